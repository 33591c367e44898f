/*
 * The page loads the "mapas" layout when created and draws nothing until the map fragment reports
 * ready. At that point _mapfragment1_ready takes the map into _gmap and calls _muestracliente, and
 * _b4xpage_appear repeats the drawing on later appearances. _muestracliente reads the client code
 * from subs, the client's row from kmt_info3 in the main page's database, and the seller's GPS
 * text from the main page. The regresar button returns to the "Cliente" page.
 */
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Map of the current client (cuentaa): a marker on the client's stored position and one on the
 * seller's last position, with the camera on the client. The route map of all clients is the
 * mapa_rutas activity.
 */
public class c_mapas extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * The sub table is static and is filled from the first instance, then reused by the others.
	 */
	private static HashMap<String, Method> htSubs;
	
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_mapas");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised through
        // ba.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", c_mapas.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
        
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mapfragment1 = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmap = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _mark_cliente = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _mark_vendedor = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_cliente = null;
public anywheresoftware.b4a.objects.ButtonWrapper _regresar = null;
public b4a.example.dateutils _dateutils = null;
public zalravia.keymon.com.mx.main _main = null;
public zalravia.keymon.com.mx.starter _starter = null;
public zalravia.keymon.com.mx.subs _subs = null;
public zalravia.keymon.com.mx.appupdater _appupdater = null;
public zalravia.keymon.com.mx.firebasemessaging _firebasemessaging = null;
public zalravia.keymon.com.mx.mapa_rutas _mapa_rutas = null;
public zalravia.keymon.com.mx.tracker _tracker = null;
public zalravia.keymon.com.mx.newinst2 _newinst2 = null;
public zalravia.keymon.com.mx.b4xpages _b4xpages = null;
public zalravia.keymon.com.mx.b4xcollections _b4xcollections = null;
public zalravia.keymon.com.mx.httputils2service _httputils2service = null;
public zalravia.keymon.com.mx.xuiviewsutils _xuiviewsutils = null;
/**
 * The client may have changed since the last time, so the markers are redrawn on every appearance
 * once the map is ready.
 */
public String  _b4xpage_appear() throws Exception{
// _gmap starts as an empty wrapper from _class_globals and holds a real map only after
// _mapfragment1_ready. Before that the check is false, and the ready handler does the first
// drawing instead.
if (_gmap.IsInitialized()) { 
_muestracliente();
 };
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
// The layout holds the map fragment, the client label and the back button.
_root.LoadLayout("mapas",ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_mapfragment1 = new anywheresoftware.b4a.objects.MapFragmentWrapper();
_gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
_mark_cliente = new anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper();
_mark_vendedor = new anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper();
_l_cliente = new anywheresoftware.b4a.objects.LabelWrapper();
_regresar = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _mapfragment1_ready() throws Exception{
// The map is taken only here, so every later draw goes through this same _gmap.
_gmap = _mapfragment1.GetMap();
_muestracliente();
return "";
}
/**
 * Positions are stored as text. Empty, blank or zero coordinates mean "no position" and get no
 * marker, as on the route map.
 */
public String  _muestracliente() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _cliente = "";
String _lat = "";
String _lon = "";
boolean _haycliente = false;
boolean _haycamara = false;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cp = null;
// Clear drops both markers from the previous call, so each draw starts from an empty map.
_gmap.Clear();
_cliente = _subs._traecliente(ba);
// The label shows the bare code first, so it is still set when kmt_info3 has no row for the
// client.
_l_cliente.setText(BA.ObjectToCharSequence(_cliente));
_haycliente = anywheresoftware.b4a.keywords.Common.False;
_haycamara = anywheresoftware.b4a.keywords.Common.False;
_cp = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
// IFNULL and TRIM turn a null or padded coordinate into plain text, so IsNumber gets "" rather
// than null. Only the first matching row is used.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_CL_CODIGO, IFNULL(CAT_CL_NOMBRE,'') AS CAT_CL_NOMBRE, TRIM(IFNULL(CAT_CL_LAT,'')) AS CAT_CL_LAT, TRIM(IFNULL(CAT_CL_LONG,'')) AS CAT_CL_LONG from kmt_info3 where CAT_CL_CODIGO = ?",new String[]{_cliente}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_lat = _c.GetString("CAT_CL_LAT");
_lon = _c.GetString("CAT_CL_LONG");
_l_cliente.setText(BA.ObjectToCharSequence(_cliente+" "+_c.GetString("CAT_CL_NOMBRE")));
// Both values must be numeric and nonzero. For example, "19.43" and "-99.13" pass, while "0" or ""
// fail, and the client then gets no marker.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_lat) && anywheresoftware.b4a.keywords.Common.IsNumber(_lon) && Double.parseDouble(_lat)!=0 && Double.parseDouble(_lon)!=0) { 
_haycliente = anywheresoftware.b4a.keywords.Common.True;
// The marker is titled with the client code at hue 240, which is blue in Google Maps. The seller
// marker below uses 120, which is green.
_mark_cliente = _gmap.AddMarker2(Double.parseDouble(_lat),Double.parseDouble(_lon),_cliente,(float) (240.0));
_mark_cliente.setSnippet(_c.GetString("CAT_CL_NOMBRE"));
// The camera is first aimed at the client at zoom level 15.
_cp.Initialize(Double.parseDouble(_lat),Double.parseDouble(_lon),(float) (15.0));
_haycamara = anywheresoftware.b4a.keywords.Common.True;
 };
 };
_c.Close();
// When the client has no valid position, the toast is shown, but the seller's marker is still
// drawn below.
if (_haycliente==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("El cliente no tiene ubicación registrada"),anywheresoftware.b4a.keywords.Common.False);
 };
// The seller position is the main page's last GPS reading, stored as text and checked by the same
// rules as the client's.
_lat = b4xpages._mainpage(ba)._lat_gps;
_lon = b4xpages._mainpage(ba)._lon_gps;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_lat) && anywheresoftware.b4a.keywords.Common.IsNumber(_lon) && Double.parseDouble(_lat)!=0 && Double.parseDouble(_lon)!=0) { 
_mark_vendedor = _gmap.AddMarker2(Double.parseDouble(_lat),Double.parseDouble(_lon),"Mi ubicación",(float) (120.0));
// Without a client position the camera goes to the seller instead.
if (_haycliente==anywheresoftware.b4a.keywords.Common.False) { 
_cp.Initialize(Double.parseDouble(_lat),Double.parseDouble(_lon),(float) (15.0));
_haycamara = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// When neither position is valid, no camera move is made and the map keeps its previous view.
if (_haycamara) { 
_gmap.AnimateCamera(_cp.getObject());
 };
return "";
}
public String  _regresar_click() throws Exception{
// Returns to the client page and draws nothing.
b4xpages._showpage(ba,"Cliente");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only the created event is dispatched directly; any other name gets SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
