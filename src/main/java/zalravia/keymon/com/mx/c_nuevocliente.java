/*
 * Drives a B4XPages screen for registering a new customer. When the page is created it loads its
 * layout, copies kmt.db from the assets into internal storage if it is not there yet, and asks in
 * turn for write and then read storage permission. Each time the page appears it reloads and
 * centers the form, starts location tracking and fills the business-type combo from CAT_GIRO. GPS
 * fixes, from callSub or from the tracker's last known location, update the coordinates, the
 * accuracy label and the save button. Saving checks the fields in a fixed order, then writes the
 * new customer to several tables of the starter's shared database.
 */
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.rootsoft.togglelibrary.ToggleLibrary;

import java.lang.reflect.Method;
import java.util.HashMap;

public class c_nuevocliente extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances: filled from the class's methods on the first innerInitialize and
	 * reused by every later BA.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root;
	public B4XViewWrapper.XUI _xui;
	public GPS _g;
	/**
	 * Internal storage directory, set when the page is created; kmt.db is checked for and copied
	 * there.
	 */
	public String _ruta = "";
	/**
	 * One cursor reused by every query; each query reassigns it, so it is closed before the next
	 * query replaces it.
	 */
	public SQL.CursorWrapper _c;
	public ButtonWrapper _cancela,_guarda;
	public String _cuenta="",_usuario="",_sdate="",_stime="",_sdate2="",_stime2="";
	public String _no_cliente="",_no_ruta="";
	public List _lista_punta;
	public CompoundButtonWrapper.RadioButtonWrapper _r_4;
	public EditTextWrapper _e_nombre;
	public ToggleLibrary _tgl;
	public LabelWrapper _l_sinubicacion;
	public PanelWrapper _p_nuevocliente,_p_botones,_p_cam,_p_camara;
	public LabelWrapper _label1;
	public ButtonWrapper _b_foto_inci;
	public boolean _frontcamera=false;
	public String _fototomada="";
	public String _almacen="";//toma el almacen de un usuario
	public EditTextWrapper _et_direccion;
	public LabelWrapper _label2;
	/**
	 * Coordinates of the last fix accepted by _gps_locationchanged. They stay 0 until then, and
	 * saving refuses while _lat is 0.
	 */
	public double _lat,_lon;
	public LabelWrapper _b_ubicacion;
	public LabelWrapper _label3;
	public b4xcombobox _cb_giro;
	/**
	 * Text of the chosen business type. _b4xpage_appear resets it to the placeholder, so saving
	 * fails until the user picks an item.
	 */
	public String _giros="";
	public LabelWrapper _l_atiende;
	public EditTextWrapper _et_atiende;
	public LabelWrapper _label5;
	public EditTextWrapper _et_colonia;
	public EditTextWrapper _et_telefono;
	public EditTextWrapper _et_cp;
	public LabelWrapper _label6;
	public PanelWrapper _panel1;
	public EditTextWrapper _et_calle1;
	public EditTextWrapper _et_calle2;
	public ScrollViewWrapper _scv_nuevocliente;
	public LabelWrapper _label9;
	public EditTextWrapper _et_numeroint;
	public LabelWrapper _label10;
	public EditTextWrapper _et_numeroext;
	public LabelWrapper _label11;
	public EditTextWrapper _et_referencia;
	public dateutils _dateutils;
	public main _main;
	public starter _starter;
	public subs _subs;
	public appupdater _appupdater;
	public firebasemessaging _firebasemessaging;
	public mapa_rutas _mapa_rutas;
	public tracker _tracker;
	public newinst2 _newinst2;
	public b4xpages _b4xpages;
	public b4xcollections _b4xcollections;
	public httputils2service _httputils2service;
	public xuiviewsutils _xuiviewsutils;

	/**
	 * Creates the BA only once per instance, then resets the globals through _class_globals.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_nuevocliente");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			// In shell mode _class_globals is called by reflection; otherwise it is raised as the
			// class_globals event.
			getClass().getMethod("_class_globals", c_nuevocliente.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

    /**
     * Runs as a resumable sub: it returns at the first WaitFor and continues when the
     * b4xpage_permissionresult event arrives.
     */
    public void  _b4xpage_created (anywheresoftware.b4a.objects.B4XViewWrapper _p) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_p);
rsub.resume(ba, null);
}
/**
 * State machine for _b4xpage_created. Each case sets the next state before it breaks or returns,
 * state -1 ends it, and states 17 and 18 are where it resumes after the two permission waits.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(c_nuevocliente parent,anywheresoftware.b4a.objects.B4XViewWrapper _p) {
this.parent = parent;
this._p = _p;
}
c_nuevocliente parent;
anywheresoftware.b4a.objects.B4XViewWrapper _p;
boolean _result = false;
String _permission = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// _root must be set before LoadLayout, because the layout is loaded into it; the scroll view is
// then sized to fill the root.
parent._root = _p;
parent._root.LoadLayout("nuevocliente",ba);
parent._scv_nuevocliente.setHeight(parent._root.getHeight());
parent._scv_nuevocliente.setWidth(parent._root.getWidth());
parent._ruta = File.getDirInternal();
if (true) break;

case 1:
//if
this.state = 4;
// copia la base de datos de los assets si aun no existe
if (parent.__c.Not(File.Exists(parent._ruta,"kmt.db"))) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// The copy runs only when the file is missing, so a database that already holds data is never
// overwritten.
File.Copy(File.getDirAssets(),"kmt.db",parent._ruta,"kmt.db");
 if (true) break;

case 4:
//C
this.state = 5;
starter._rp.CheckAndRequest(ba,"android.permission.WRITE_EXTERNAL_STORAGE");
// The state is set to 17 before returning, so the next resume reads this request's result.
parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 17;
return;
case 17:
//C
this.state = 5;
// The event's arguments arrive in order: the permission name, then the granted flag.
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 5:
//if
this.state = 10;
// A granted permission is only logged and a denied one only shows a toast; either way the flow
// goes on to the read request.
if (_result) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
//C
this.state = 10;
parent.__c.LogImpl("475431963","Con permisos para escritura",0);
 if (true) break;

case 9:
//C
this.state = 10;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Sin permisos de escritura!!!"),parent.__c.True);
 if (true) break;

case 10:
//C
this.state = 11;
// The read permission is asked for only after the write request has answered, because each request
// needs its own wait.
starter._rp.CheckAndRequest(ba,"android.permission.READ_EXTERNAL_STORAGE");
parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 18;
return;
case 18:
//C
this.state = 11;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 11:
//if
this.state = 16;
if (_result) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
//C
this.state = 16;
parent.__c.LogImpl("475431971","Con permisos para escritura",0);
 if (true) break;

case 15:
//C
this.state = 16;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Sin permisos de lectura!!!"),parent.__c.True);
 if (true) break;

case 16:
//C
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Runs every time the page is shown. RemoveAllViews followed by LoadLayout recreates every form
 * control, so no text from the last visit is left; the 1100 dip height lets the form scroll.
 */
public String  _b4xpage_appear() throws Exception{
_scv_nuevocliente.getPanel().RemoveAllViews();
_scv_nuevocliente.getPanel().LoadLayout("Panel_Nuevocliente",ba);
_scv_nuevocliente.getPanel().setHeight(__c.DipToCurrent((int) (1100)));
_panel1.setVisible(__c.False);
_p_nuevocliente.setVisible(__c.False);
_p_nuevocliente.setVisible(__c.True);
_panel1.setVisible(__c.True);
_et_direccion.setText(BA.ObjectToCharSequence(""));
_e_nombre.setText(BA.ObjectToCharSequence(""));
_et_atiende.setText(BA.ObjectToCharSequence(""));
_et_colonia.setText(BA.ObjectToCharSequence(""));
_et_telefono.setText(BA.ObjectToCharSequence(""));
_et_cp.setText(BA.ObjectToCharSequence(""));
// With the GPS off, the user is told and sent to the location settings; the same check runs again
// after tracking starts.
if (__c.Not(_starter._gps.getGPSEnabled())) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Es necesario tener el GPS encendido"),__c.True);
__c.StartActivity(ba,(Object)(_starter._gps.getLocationSettingsIntent()));
 };
// The save button stays hidden until the main page holds a latitude other than "0.0".
_guarda.setVisible(__c.False);
_subs._panelvisible(ba,_p_nuevocliente,(int) (0),(int) (0));
_subs._panelvisible(ba,_panel1,(int) (0),(int) (0));
_p_nuevocliente.setWidth(_root.getWidth());
_panel1.setWidth(_root.getWidth());
_panel1.setHeight(_p_nuevocliente.getHeight());
_subs._centraetiqueta(ba,_label1,_root.getWidth());
_subs._centraetiqueta(ba,_label5,_root.getWidth());
_subs._centraetiqueta(ba,_label6,_root.getWidth());
_subs._centraetiqueta(ba,_label2,_root.getWidth());
_subs._centraetiqueta(ba,_label3,_root.getWidth());
_subs._centraetiqueta(ba,_l_sinubicacion,_root.getWidth());
_subs._centraetiqueta(ba,_b_ubicacion,_root.getWidth());
_subs._centrapanel(ba,_p_botones,_root.getWidth());
// Centers each field: left = round(width/2) - fieldWidth/2. For example, with a 720 px root and a
// 600 px field, left is 360 - 300 = 60.
_e_nombre.setLeft((int) (__c.Round(_root.getWidth()/(double)2)-(_e_nombre.getWidth()/(double)2)));
_et_cp.setLeft((int) (__c.Round(_root.getWidth()/(double)2)-(_et_cp.getWidth()/(double)2)));
_et_colonia.setLeft((int) (__c.Round(_root.getWidth()/(double)2)-(_et_colonia.getWidth()/(double)2)));
_et_direccion.setLeft((int) (__c.Round(_root.getWidth()/(double)2)-(_et_direccion.getWidth()/(double)2)));
if ((_b4xpages._mainpage(ba)._lat_gps).equals("0.0") == false) { 
_guarda.setVisible(__c.True);
_l_sinubicacion.setVisible(__c.True);
 };
// CallSubDelayed queues these tracker calls, so they run after this method returns.
__c.CallSubDelayed(ba,(Object)(tracker.getObject()),"Track");
__c.CallSubDelayed(ba,(Object)(tracker.getObject()),"StartFLPSmall");
// The last known location is copied into the main page's strings before _gps_locationchanged is
// called, so that method's "0.0" check already sees the new value and can show the save button at
// once.
if (_tracker._flp.IsInitialized() && _tracker._flp.GetLastKnownLocation().IsInitialized()) { 
_b4xpages._mainpage(ba)._lat_gps = BA.NumberToString(_tracker._flp.GetLastKnownLocation().getLatitude());
_b4xpages._mainpage(ba)._lon_gps = BA.NumberToString(_tracker._flp.GetLastKnownLocation().getLongitude());
_gps_locationchanged(_tracker._flp.GetLastKnownLocation());
 };
if (__c.Not(_starter._gps.getGPSEnabled())) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Debe Activar el GPS del Equipo."),__c.True);
__c.StartActivity(ba,(Object)(_starter._gps.getLocationSettingsIntent()));
 }else {
// Start(0, 0) asks for updates with no minimum time and no minimum distance between them.
_starter._gps.Start(ba,(long) (0),(float) (0));
 };
__c.CallSubDelayed(ba,(Object)(_tracker.getObject()),"StartFLPSmall");
// The combo list starts with the placeholder, followed by each GIRO in query order. With 3 rows it
// gets 4 items, and index 0 is the placeholder.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _starter._skmt.ExecQuery("SELECT GIRO FROM CAT_GIRO order by 1"));
List _lista_cb_giro = new List();
_lista_cb_giro.Initialize();
_lista_cb_giro.Add((Object)("SELECCIONA UNA OPCIÓN"));
if (_c.getRowCount()>0) { 
{
final int step19 = 1;
final int limit19 = (int) (_c.getRowCount()-1);
for (int i = (int) (0) ; (step19 > 0 && i <= limit19) || (step19 < 0 && i >= limit19); i = ((int)(0 + i + step19)) ) {
_c.setPosition(i);
_lista_cb_giro.Add((Object)(_c.GetString("GIRO")));
 }
};
// The items are set only when CAT_GIRO has rows; with an empty table the combo keeps whatever it
// held before.
_cb_giro._setitems(_lista_cb_giro);
 };
_giros = "SELECCIONA UNA OPCIÓN";
_c.Close();
return "";
}
public void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
public String  _cancela_click() throws Exception{
// Cancelling returns to the Principal page and switches the tracker back to its full StartFLP
// mode.
_b4xpages._showpage(ba,"Principal");
__c.CallSubDelayed(ba,(Object)(_tracker.getObject()),"StartFLP");
return "";
}
public String  _cb_giro_selectedindexchanged(int _index) throws Exception{
_giros = _cb_giro._getselecteditem();
return "";
}
/**
 * Gives every field a new wrapper or a default value. It runs from innerInitialize before the page
 * is used; _fototomada starts as "0".
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_g = new anywheresoftware.b4a.gps.GPS();
_ruta = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cancela = new anywheresoftware.b4a.objects.ButtonWrapper();
_guarda = new anywheresoftware.b4a.objects.ButtonWrapper();
_cuenta = "";
_usuario = "";
_sdate = "";
_stime = "";
_sdate2 = "";
_stime2 = "";
_no_cliente = "";
_no_ruta = "";
_lista_punta = new anywheresoftware.b4a.objects.collections.List();
_r_4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_e_nombre = new anywheresoftware.b4a.objects.EditTextWrapper();
_tgl = new com.rootsoft.togglelibrary.ToggleLibrary();
_l_sinubicacion = new anywheresoftware.b4a.objects.LabelWrapper();
_p_nuevocliente = new anywheresoftware.b4a.objects.PanelWrapper();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_p_botones = new anywheresoftware.b4a.objects.PanelWrapper();
_p_cam = new anywheresoftware.b4a.objects.PanelWrapper();
_p_camara = new anywheresoftware.b4a.objects.PanelWrapper();
_b_foto_inci = new anywheresoftware.b4a.objects.ButtonWrapper();
_frontcamera = __c.False;
_fototomada = "0";
_almacen = "";
_et_direccion = new anywheresoftware.b4a.objects.EditTextWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lat = 0;
_lon = 0;
_b_ubicacion = new anywheresoftware.b4a.objects.LabelWrapper();
_label3 = new anywheresoftware.b4a.objects.LabelWrapper();
_cb_giro = new b4xcombobox();
_giros = "";
_l_atiende = new anywheresoftware.b4a.objects.LabelWrapper();
_et_atiende = new anywheresoftware.b4a.objects.EditTextWrapper();
_label5 = new anywheresoftware.b4a.objects.LabelWrapper();
_et_colonia = new anywheresoftware.b4a.objects.EditTextWrapper();
_et_telefono = new anywheresoftware.b4a.objects.EditTextWrapper();
_et_cp = new anywheresoftware.b4a.objects.EditTextWrapper();
_label6 = new anywheresoftware.b4a.objects.LabelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_et_calle1 = new anywheresoftware.b4a.objects.EditTextWrapper();
_et_calle2 = new anywheresoftware.b4a.objects.EditTextWrapper();
_scv_nuevocliente = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_label9 = new anywheresoftware.b4a.objects.LabelWrapper();
_et_numeroint = new anywheresoftware.b4a.objects.EditTextWrapper();
_label10 = new anywheresoftware.b4a.objects.LabelWrapper();
_et_numeroext = new anywheresoftware.b4a.objects.EditTextWrapper();
_label11 = new anywheresoftware.b4a.objects.LabelWrapper();
_et_referencia = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * For example, typing a sixth digit into "12345" puts the text back to "12345".
 */
public String  _et_cp_textchanged(String _old,String _new) throws Exception{
// maximo 5 caracteres, sin saltos de linea ni comillas
if (_new.length()>5) { 
_et_cp.setText(BA.ObjectToCharSequence(_old));
 }else if(_new.length()>0 && _new.length()<=5) { 
// CRLF is the line-feed character, Chr(13) is a carriage return and Chr(34) is a double quote; any
// of them in the text restores the previous value.
if (_new.contains(__c.CRLF) || _new.contains(BA.ObjectToString(__c.Chr((int) (13)))) || _new.contains(BA.ObjectToString(__c.Chr((int) (34))))) { 
_et_cp.setText(BA.ObjectToCharSequence(_old));
 };
 };
return "";
}
/**
 * The same rule as the postal code with a 10-character limit: an 11th digit puts the text back to
 * the previous 10.
 */
public String  _et_telefono_textchanged(String _old,String _new) throws Exception{
// maximo 10 caracteres, sin saltos de linea ni comillas
if (_new.length()>10) { 
_et_telefono.setText(BA.ObjectToCharSequence(_old));
 }else if(_new.length()>0 && _new.length()<=10) { 
if (_new.contains(__c.CRLF) || _new.contains(BA.ObjectToString(__c.Chr((int) (13)))) || _new.contains(BA.ObjectToString(__c.Chr((int) (34))))) { 
_et_telefono.setText(BA.ObjectToCharSequence(_old));
 };
 };
return "";
}
/**
 * Called through callSub for the GPS LocationChanged event, and directly from _b4xpage_appear.
 */
public String  _gps_locationchanged(LocationWrapper _g2) throws Exception{
// The coordinates are taken only when the main page has a latitude and the save button exists;
// otherwise _lat stays 0 and saving is blocked.
if ((_b4xpages._mainpage(ba)._lat_gps).equals("0.0") == false && _guarda.IsInitialized()) { 
_guarda.setVisible(__c.True);
_l_sinubicacion.setVisible(__c.True);
_lat = _g2.getLatitude();
_lon = _g2.getLongitude();
_l_sinubicacion.setText(BA.ObjectToCharSequence("Latitud: "+BA.NumberToString(_lat)+", Longotud: "+BA.NumberToString(_lon)));
 };
// The accuracy is formatted with no decimals. For example, 250.4 m is over 200, so the label
// becomes red and shows "Mala señal 250 m".
if (_b_ubicacion.IsInitialized()) { 
_b_ubicacion.setTextSize((float) (13));
_b_ubicacion.setText(BA.ObjectToCharSequence("Precisión GPS "+__c.SmartStringFormatter("1.0",Float.valueOf(_g2.getAccuracy()))+" m"));
if (_g2.getAccuracy()>200) { 
_b_ubicacion.setTextColor(__c.Colors.Red);
_b_ubicacion.setTextSize((float) (16));
_b_ubicacion.setText(BA.ObjectToCharSequence("Mala señal "+__c.SmartStringFormatter("1.0",Float.valueOf(_g2.getAccuracy()))+" m"));
 };
 };
return "";
}
/**
 * The fields are checked in this order: name, address longer than 3 characters, _lat not 0,
 * business type, then who attends, phone, colonia, postal code, both cross streets, interior and
 * exterior numbers, and reference. The first failure shows its message and nothing is written.
 */
public String  _guarda_click() throws Exception{
_b4xpages._showpage(ba,"NuevoCliente");
if ((_e_nombre.getText()).equals("")) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor captura el nombre de la Tienda"),BA.ObjectToCharSequence("Atención"),ba);
 }else if (_et_direccion.getText().length()>3) { 
if (_lat!=0) { 
// The giro check fails only when both the stored text and the combo's current item are still the
// placeholder.
if ((_giros).equals("SELECCIONA UNA OPCIÓN") && (_cb_giro._getselecteditem()).equals("SELECCIONA UNA OPCIÓN")) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor captura el giro del cliente"),BA.ObjectToCharSequence("Atención"),ba);
 }else {
if (__c.Not((_et_atiende.getText()).equals(""))) { 
if (__c.Not((_et_telefono.getText()).equals(""))) { 
if (__c.Not((_et_colonia.getText()).equals(""))) { 
if (__c.Not((_et_cp.getText()).equals(""))) { 
if (__c.Not((_et_calle1.getText()).equals(""))) { 
if (__c.Not((_et_calle2.getText()).equals(""))) { 
if (__c.Not((_et_numeroint.getText()).equals(""))) { 
if (__c.Not((_et_numeroext.getText()).equals(""))) { 
if (__c.Not((_et_referencia.getText()).equals(""))) { 
// These DateTime formats apply globally and are changed again further down for the second
// timestamp.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmmss");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
__c.LogImpl("475759669"," ////////////   Date: "+__c.SmartStringFormatter("",(Object)(_sdate))+" - Time: "+__c.SmartStringFormatter("",(Object)(_stime))+" ////////////////",0);
// Puts colons back into the HHmmss time, for example "143005" becomes "14:30:05"; this needs the
// 6-character string the format gives.
_stime = _stime.substring((int) (0),(int) (2))+":"+_stime.substring((int) (2),(int) (4))+":"+_stime.substring((int) (4));
anywheresoftware.b4a.keywords.Common.Regex.Split("/",_sdate);
__c.LogImpl("475759676","////////////// sTime: "+_stime+" ////////////////",0);
// kmt_info3 must already hold at least one row, because the route is read from row 0.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _starter._skmt.ExecQuery("select CAT_CL_RUTA FROM kmt_info3"));
_c.setPosition((int) (0));
_no_ruta = _c.GetString("CAT_CL_RUTA");
// codigo del cliente nuevo: N + hora + ruta
_no_cliente = "N"+_stime+_no_ruta;
// For example, at 14:30:05 on route R12 the code becomes "N14:30:05R12".
__c.LogImpl("475759681","++ ++ no_cliente = "+_no_cliente,0);
_c.Close();
// Starts the new customer's stay history with zero in, out and total.
_starter._skmt.ExecNonQuery2("INSERT INTO HIST_STAY_STORE(HSS_CODIGO,  HSS_IN , HSS_OUT , HSS_TOT) VALUES (?,0,0,0)",__c.ArrayToList(new Object[]{(Object)(_no_cliente)}));
// CUENTAA is emptied first, so after this insert it holds only the new customer's code.
_starter._skmt.ExecNonQuery("delete from CUENTAA");
_starter._skmt.ExecNonQuery2("INSERT INTO CUENTAA VALUES (?)",__c.ArrayToList(new Object[]{(Object)(_no_cliente)}));
// The warehouse is read only when CAT_ALMACEN has rows; otherwise _almacen keeps its last value.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _starter._skmt.ExecQuery("select ID_ALMACEN from CAT_ALMACEN"));
if ((_c.getRowCount()>0)) { 
_c.setPosition((int) (0));
_almacen = _c.GetString("ID_ALMACEN");
 };
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _starter._skmt.ExecQuery("select usuario from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
// A second format, dd/MM/yyyy with HH:mm:ss, is used to build the CN_FECHA timestamp.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_sdate2 = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime2 = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The 22 values fill the placeholders in order: code, route, name, ten literal "null" strings
// (text, not SQL NULL), the main page's longitude and latitude strings, then giro, CP, the two
// cross streets, int and ext numbers, and the reference. MTOCOMPRA, NUM_SERIEFISICO and gestion
// are fixed at 0 in the SQL itself.
_starter._skmt.ExecNonQuery2("INSERT INTO kmt_info3(CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO, gestion, CAT_CL_GIRO,CAT_CL_CP,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_NUMEROINT,CAT_CL_NUMEROEXT,CAT_CL_REFERENCIA) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0,0,?,?,?,?,?,?,?) ",__c.ArrayToList(new Object[]{
_no_cliente,_no_ruta,_e_nombre.getText(),"null","null","null","null","null","null","null","null","null","null",_b4xpages._mainpage(ba)._lon_gps,_b4xpages._mainpage(ba)._lat_gps,_cb_giro._getselecteditem(),_et_cp.getText(),_et_calle1.getText(),_et_calle2.getText(),_et_numeroint.getText(),_et_numeroext.getText(),_et_referencia.getText()}));
// These 19 values match the column list in order. Here latitude and longitude come from this
// page's doubles, while kmt_info3 above used the main page's strings; CN_SOLICITA gets who attends
// the business.
_starter._skmt.ExecNonQuery2("INSERT INTO CLIENTES_NUEVOS(CN_ID, CN_FECHA, CN_USER, CN_LAT, CN_LON, CN_NOMBRE, CN_DIRECCION, CN_ALMACEN, CN_RUTA, CN_GIRO, CN_SOLICITA,CN_COLONIA, CN_TELEFONO,CN_CP,CN_CALLE1,CN_CALLE2,CN_NUMEROINT,CN_NUMEROEXT,CN_REFERENCIA) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",__c.ArrayToList(new String[]{
_no_cliente,_sdate2+" "+_stime2,_usuario,BA.NumberToString(_lat),BA.NumberToString(_lon),_e_nombre.getText(),_et_direccion.getText(),_almacen,_no_ruta,_cb_giro._getselecteditem(),_et_atiende.getText(),_et_colonia.getText(),_et_telefono.getText(),_et_cp.getText(),_et_calle1.getText(),_et_calle2.getText(),_et_numeroint.getText(),_et_numeroext.getText(),_et_referencia.getText()}));
// The Cliente page opens and full tracking restarts only after both inserts have run.
_b4xpages._showpage(ba,"Cliente");
__c.CallSubDelayed(ba,(Object)(_tracker.getObject()),"StartFLP");
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor, captura la referencia"),BA.ObjectToCharSequence("Atención"),ba);
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor, captura el número ext"),BA.ObjectToCharSequence("Atención"),ba);
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor, captura el número int"),BA.ObjectToCharSequence("Atención"),ba);
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor, captura  Entre calle2"),BA.ObjectToCharSequence("Atención"),ba);
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor, captura Entre calle1"),BA.ObjectToCharSequence("Atención"),ba);
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor, debe capturar el C.P. el negocio."),BA.ObjectToCharSequence("Atención"),ba);
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor, debe capturar la colonia el negocio."),BA.ObjectToCharSequence("Atención"),ba);
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor, debe capturar el telefono."),BA.ObjectToCharSequence("Atención"),ba);
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor, debe capturar al encargado que atiende el negocio."),BA.ObjectToCharSequence("Atención"),ba);
 };
 };
 }else {
// Reached when _lat is still 0, that is, no fix has been accepted since the page was created.
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor revisa que tengas señal GPS"),BA.ObjectToCharSequence("Atención"),ba);
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor captura la dirección del cliente"),BA.ObjectToCharSequence("Atención"),ba);
 };
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
// ray casting: cuenta cuantas aristas del poligono cruza un rayo horizontal desde el punto
public boolean  _pointinpolygon(anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _pnt,anywheresoftware.b4a.objects.collections.List _polygon) throws Exception{
double _x = 0;
double _y = 0;
boolean _ret = false;
int _i = 0;
int _jj = 0;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _pt1 = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _pt2 = null;
double _x1 = 0;
double _y1 = 0;
double _x2 = 0;
double _y2 = 0;
boolean _condition1 = false;
_x = _pnt.getLongitude();
_y = _pnt.getLatitude();
_ret = __c.False;
{
final int step5 = 1;
final int limit5 = (int) (_polygon.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// The modulo closes the polygon: with 4 vertices, i = 3 pairs with vertex 0. An empty list skips
// the loop and returns false.
_jj = (int) ((_i+1)%_polygon.getSize());
_pt1 = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_pt2 = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_pt1.setObject((com.google.android.gms.maps.model.LatLng)(_polygon.Get(_i)));
_pt2.setObject((com.google.android.gms.maps.model.LatLng)(_polygon.Get(_jj)));
_x1 = _pt1.getLongitude();
_y1 = _pt1.getLatitude();
_x2 = _pt2.getLongitude();
_y2 = _pt2.getLatitude();
// The first test keeps only edges whose ends lie on opposite sides of the point's latitude, which
// also makes y2 - y1 non-zero. The second test checks that the edge crosses to the right of the
// point. For example, in the square (0,0), (2,0), (2,2), (0,2) the point (1,1) crosses only the
// x=2 edge, so one toggle returns true.
_condition1 = ((_y1>_y)!=(_y2>_y)) && (_x<(_x2-_x1)*(_y-_y1)/(_y2-_y1)+_x1);
if (_condition1==__c.True) { 
_ret = __c.Not(_ret);};
 }
};
return _ret;
}
public String  _p_nuevocliente_click() throws Exception{
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
// The sender is stored before dispatch so the handler can read it. Only GPS_LOCATIONCHANGED is
// matched here; every other name returns SubNotFound.
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "GPS_LOCATIONCHANGED")) {
return _gps_locationchanged((LocationWrapper) _args[0]);
}
return BA.SubDelegator.SubNotFound;
}
}
