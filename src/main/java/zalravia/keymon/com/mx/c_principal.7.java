package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;

public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Timer _t2 = null;
public SQL.CursorWrapper _c = null;
public ButtonWrapper _cargar = null;
public String _usuario = "";
public ButtonWrapper _connecta = null;
public ButtonWrapper _subir = null;
public dbrequestmanager._dbcommand _cmd = null;
public ButtonWrapper _busca = null;
public EditTextWrapper _e_ruta = null;
public String _almacen = "";
public ImageViewWrapper _img2 = null;
public String _ejecutando = "";
public String _res = "";
public String _inve = "";
public ButtonWrapper _inv = null;
public ButtonWrapper _nuevo = null;
public ButtonWrapper _resumen = null;
public ImageViewWrapper _img3 = null;
public PanelWrapper _p_ruta2 = null;
public EditTextWrapper _e_ruta2 = null;
public LabelWrapper _label22 = null;
public LabelWrapper _l_rutasuplencia = null;
public ButtonWrapper _b_abordo = null;
public c_bitacora _bitacora = null;
public PanelWrapper _p_somvra_2 = null;
public String  _connecta_longclick() throws Exception{
// Every row in CLIENTES_NUEVOS is sent as its own insert request. Nothing here deletes them, so a
// second long click sends the same rows again.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT CN_ID, CN_FECHA , CN_USER, CN_LAT, CN_LON, CN_NOMBRE, CN_DIRECCION, CN_FOTO, CN_ALMACEN, CN_RUTA, CN_GIRO, CN_SOLICITA, CN_COLONIA, CN_TELEFONO, CN_CP FROM CLIENTES_NUEVOS"));
if (_c.getRowCount()>0) { 
String _dia = "";
int _index;
{
final int step6 = 1;
// The loop runs from 0 to rowCount-1 with step 1, and only runs when the row count is above zero.
final int limit6 = (int) (_c.getRowCount()-1);
_index = (int) (0);
for (;(step6 > 0 && _index <= limit6) || (step6 < 0 && _index >= limit6) ;_index = ((int)(0 + _index + step6))  ) {
_c.setPosition(_index);
// day of week: 2 = Monday ... 7 = Saturday; Sunday keeps the previous value
switch (BA.switchObjectToInt(Common.DateTime.GetDayOfWeek(Common.DateTime.getNow()),2,3,4,5,6,7)) {
case 0: {
_dia = "LUNES";
 break; }
case 1: {
_dia = "MARTES";
 break; }
case 2: {
_dia = "MIERCOLES";
 break; }
case 3: {
_dia = "JUEVES";
 break; }
case 4: {
_dia = "VIERNES";
 break; }
case 5: {
_dia = "SABADO";
 break; }
// _dia starts as "", so on Sunday every row is sent with an empty day.
default: {
 break; }
}
;
// A new command is built for each row, so each queued request gets its own instance.
_cmd = new dbrequestmanager._dbcommand();
_cmd.Initialize();
_cmd.Name = "insert_clientesnuevos_GUNA";
Common.LogImpl("440370205",_c.GetString("CN_ID")+"    ,"+_c.GetString("CN_FECHA")+"    ,"+_c.GetString("CN_USER")+"    ,"+_c.GetString("CN_LAT")+"    ,"+_c.GetString("CN_LON")+"    ,"+_c.GetString("CN_NOMBRE")+"    ,"+_c.GetString("CN_DIRECCION")+"    ,"+_almacen+""+_c.GetString("CN_RUTA")+"    ,"+"En espera"+_c.GetString("CN_GIRO")+"    ,"+_dia+""+_c.GetString("CN_SOLICITA")+"    ,"+_c.GetString("CN_COLONIA")+"    ,"+_c.GetString("CN_TELEFONO"),0);
// The values are positional, 16 in all, and their order must match the insert_clientesnuevos_GUNA
// command. _almacen goes in 8th, "En espera" 10th and _dia 12th.
_cmd.Parameters = new Object[]{(Object)(_c.GetString("CN_ID")),(Object)(_c.GetString("CN_FECHA")),(Object)(_c.GetString("CN_USER")),(Object)(_c.GetString("CN_LAT")),(Object)(_c.GetString("CN_LON")),(Object)(_c.GetString("CN_NOMBRE")),(Object)(_c.GetString("CN_DIRECCION")),(Object)(_almacen),(Object)(_c.GetString("CN_RUTA")),(Object)("En espera"),(Object)(_c.GetString("CN_GIRO")),(Object)(_dia),(Object)(_c.GetString("CN_SOLICITA")),(Object)(_c.GetString("CN_COLONIA")),(Object)(_c.GetString("CN_TELEFONO")),(Object)(_c.GetString("CN_CP"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_clientesn");
 }
};
 };
// The cursor is closed whether or not any rows were found.
_c.Close();
return "";
}
public String  _e_ruta_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _verificaavanza = null;
_verificaavanza = new anywheresoftware.b4a.objects.collections.Map();
_verificaavanza = subs._revisaforzaractualizacion(ba);
Common.LogImpl("442205186","revisaActualizacion = "+BA.ObjectToString(_verificaavanza),0);
// equals compares against the Integer 2, so a value of "2" stored as a String does not match.
if ((_verificaavanza.Get((Object)("forzar"))).equals((Object)(2))) { 
Common.LogImpl("442205188","No hay info de versi\u00f3n para actualizar en CAT_VARIABLES, traemos la informaci\u00f3n!",Common.Colors.Red);
// _cmd must already hold a command object, since this method only re-initializes it.
_cmd.Initialize();
_cmd.Name = "selectVersionAppGuna";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"traeVersion");
 };
return "";
}
public String  _e_ruta_enterpressed() throws Exception{
if ((_e_ruta.getText()).equals("FIN DIA")) { 
// Msgbox2 returns an int, so it is compared as text against POSITIVE turned into a string.
_res = BA.NumberToString(Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desea hacer el cierre? Todos los datos se borrar\u00e1n."),BA.ObjectToCharSequence("Cierre"),"Si","","No",Common.LoadBitmap(Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_res).equals(BA.NumberToString(Common.DialogResponse.POSITIVE))) { 
_bitacora._mandabitacora(subs._fechanormal(ba,BA.NumberToString(Common.DateTime.getNow())),_usuario,subs._traealmacen(ba),subs._traeruta(ba),"Fin D\u00eda","",subs._fechanormal(ba,BA.NumberToString(Common.DateTime.getNow())),subs._fechanormal(ba,BA.NumberToString(Common.DateTime.getNow())),b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps,"2","","","");
_label22.setVisible(Common.False);
_l_rutasuplencia.setVisible(Common.False);
_l_rutasuplencia.setText(BA.ObjectToCharSequence(""));
_b_abordo.setVisible(Common.False);
// Once enabled, t2 fires every 1000 ms.
_t2.Initialize(ba,"t2",(long) (1000));
_t2.setEnabled(Common.True);
 };
 };
if ((_e_ruta.getText()).equals("IWL")) { 
_nuevo.setVisible(Common.False);
_busca.setVisible(Common.False);
_connecta.setVisible(Common.False);
_img3.setVisible(Common.True);
_resumen.setVisible(Common.False);
 };
if ((_e_ruta.getText()).equals("SUPLENCIA")) { 
_e_ruta.setText(BA.ObjectToCharSequence(""));
_e_ruta2.setVisible(Common.True);
_p_ruta2.setVisible(Common.True);
_p_somvra_2.setVisible(Common.False);
 };
return "";
}
public String  _e_ruta_textchanged(String _old,String _new) throws Exception{
// While the previous text is "KMTS1", no filtering is done.
if ((_old).equals("KMTS1") == false) { 
try {
// only letters, digits and spaces are accepted; the last typed character is removed otherwise
final String _valides = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 ";
// Only the last character is checked, so pasted text can bring in other characters earlier in the
// string. When the text is empty, substring(-1) throws and the catch below absorbs it.
if (_valides.contains(_new.substring((int) (_new.length()-1)))==Common.False) { 
// setText fires this handler again with the shortened text.
_e_ruta.setText(BA.ObjectToCharSequence(_new.substring((int) (0),(int) (_new.length()-1))));
_e_ruta.setSelectionStart(_e_ruta.getText().length());
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
 };
 };
return "";
}
public String  _e_ruta2_textchanged(String _old,String _new) throws Exception{
// The two routes must differ. An empty second route always enables cargar.
if ((_new).equals(_e_ruta.getText()) && (_new).equals("") == false) { 
_cargar.setEnabled(Common.False);
Common.ToastMessageShow(BA.ObjectToCharSequence("Las rutas NO PUEDEN ser iguales!!"),Common.False);
 }else {
_cargar.setEnabled(Common.True);
 };
return "";
}
public String  _hacer_ped_click() throws Exception{
b4xpages._showpage(ba,"Clientes");
return "";
}
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
public String  _inv_click() throws Exception{
_img2.setVisible(Common.True);
_ejecutando = BA.NumberToString(1);
_inve = BA.NumberToString(1);
// The local catalogs are emptied before the four downloads below refill them under the tags
// gunaprod, gunaprod2, gunaprodp and detallepaq.
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod2");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_DETALLES_PAQ");
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select usuario from usuarioa"));
// This expects usuarioa to hold at least one row.
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
_cmd.Initialize();
_cmd.Name = "select_cat_gunaprod_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprod");
_cmd.Initialize();
_cmd.Name = "select_cat_gunaprod2_GV2";
// The route sent is the current text of e_ruta.
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprod2");
_cmd.Initialize();
_cmd.Name = "select_cat_paquetes_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprodp");
_cmd.Initialize();
_cmd.Name = "select_cat_detallepa_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"detallepaq");
_cargar.setVisible(Common.False);
_subir.setVisible(Common.False);
_connecta.setVisible(Common.True);
_inv.setVisible(Common.False);
Common.ToastMessageShow(BA.ObjectToCharSequence("Se Actualizaran los datos, Este proceso podria tardar hasta un minuto, gracias"),Common.True);
return "";
}
}
