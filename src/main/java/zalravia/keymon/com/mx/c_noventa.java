package zalravia.keymon.com.mx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * No-sale page: the seller picks why the current client (cuentaa) did not buy. The page writes the
 * client's NOVENTA row, marks the client with gestion 3, closes the open visit in the visit log
 * with a "No Venta" event and returns to the client page.
 */
public class c_noventa extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	private static HashMap<String, Method> htSubs;
	
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_noventa");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", c_noventa.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
        
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_cliente = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_motivo = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv_motivos = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_comentario = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_guardar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _regresar = null;
public anywheresoftware.b4a.objects.collections.List _motivos = null;
public String _motivo = "";
public String _motivotexto = "";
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
 * The page is reused for every client, so the choice and the comment of the previous client are
 * cleared each time it is shown.
 */
public String  _b4xpage_appear() throws Exception{
String _cliente = "";
_cliente = _subs._traecliente(ba);
_motivo = "";
_motivotexto = "";
_l_cliente.setText(BA.ObjectToCharSequence(_cliente+" "+_subs._traenombrecliente(ba,_cliente)));
_l_motivo.setText(BA.ObjectToCharSequence("Seleccione el motivo de no venta"));
_et_comentario.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * The motive list is filled once. NV_MOTIVO stores the motive's number in this list (position + 1),
 * which the day's ticket page shows as "Motivo #n".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
int _i = 0;
_root = _root1;
_root.LoadLayout("noventa",ba);
_motivos.Initialize();
_motivos.Add((Object)("Tienda cerrada"));
_motivos.Add((Object)("Tiene producto suficiente"));
_motivos.Add((Object)("No tiene dinero"));
_motivos.Add((Object)("No está el encargado"));
_motivos.Add((Object)("No le interesa"));
_motivos.Add((Object)("Otro"));
_lv_motivos.Clear();
{
final int step8 = 1;
final int limit8 = (int) (_motivos.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_lv_motivos.AddSingleLine(BA.ObjectToCharSequence(BA.NumberToString(_i+1)+". "+BA.ObjectToString(_motivos.Get(_i))));
 }
};
return "";
}
/**
 * Writes the no-sale record of the current client. A client keeps one NOVENTA row: a second no-sale
 * replaces the first one.
 */
public String  _b_guardar_click() throws Exception{
String _cliente = "";
String _usuario = "";
String _formato = "";
String _fecha = "";
c_cliente _paginacliente = null;
if ((_motivo).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Seleccione el motivo de no venta"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_cliente = _subs._traecliente(ba);
_usuario = _subs._traeusuariodebd(ba);
// Same layout as PC_FECHA: MM/dd/yyyy date and time joined with no separator. The process-wide
// date format is restored afterwards.
_formato = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_fecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_formato);
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM NOVENTA WHERE NV_CLIENTE = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cliente)}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO NOVENTA(NV_CLIENTE, NV_FECHA, NV_USER, NV_MOTIVO, NV_COMM, NV_LAT, NV_LON) VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cliente),(Object)(_fecha),(Object)(_usuario),(Object)(_motivo),(Object)(_et_comentario.getText()),(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
// gestion 3 = visited without a sale, as the day load and the route map read it.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE kmt_info3 SET gestion = 3 WHERE CAT_CL_CODIGO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cliente)}));
// The open "Inicia Venta" row of the visit log is closed with the motive and sent to the server.
_paginacliente = (c_cliente)(b4xpages._getpage(ba,"Cliente"));
if (_paginacliente._bitacora.IsInitialized()) { 
_paginacliente._bitacora._mandabitacora(_subs._fechanormal(ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),_usuario,_subs._traealmacen(ba),_subs._traerutabitacora(ba),"No Venta",_cliente,"",_subs._fechanormal(ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps,BA.NumberToString(_paginacliente._bitacora._precision),_motivotexto,"",_paginacliente._bitacora._banderageocerca);
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No venta registrada"),anywheresoftware.b4a.keywords.Common.False);
b4xpages._showpage(ba,"Cliente");
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_l_cliente = new anywheresoftware.b4a.objects.LabelWrapper();
_l_motivo = new anywheresoftware.b4a.objects.LabelWrapper();
_lv_motivos = new anywheresoftware.b4a.objects.ListViewWrapper();
_et_comentario = new anywheresoftware.b4a.objects.EditTextWrapper();
_b_guardar = new anywheresoftware.b4a.objects.ButtonWrapper();
_regresar = new anywheresoftware.b4a.objects.ButtonWrapper();
_motivos = new anywheresoftware.b4a.objects.collections.List();
_motivo = "";
_motivotexto = "";
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _lv_motivos_itemclick(int _position,Object _value) throws Exception{
_motivo = BA.NumberToString(_position+1);
_motivotexto = BA.ObjectToString(_motivos.Get(_position));
_l_motivo.setText(BA.ObjectToCharSequence("Motivo: "+_motivotexto));
return "";
}
/**
 * Goes back to the client page without recording anything.
 */
public String  _regresar_click() throws Exception{
b4xpages._showpage(ba,"Cliente");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
