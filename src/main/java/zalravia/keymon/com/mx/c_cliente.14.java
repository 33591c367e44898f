package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public SQL.CursorWrapper _c = null;
public String _almacen = "";
public EditTextWrapper _p6 = null;
public EditTextWrapper _p7 = null;
public EditTextWrapper _p8 = null;
public PanelWrapper _p_encuesta = null;
public ButtonWrapper _b_encuesta_3 = null;
public ButtonWrapper _b_encuesta_2 = null;
public ButtonWrapper _b_encuesta_1 = null;
public PanelWrapper _p_deuda = null;

public String  _mandap() throws Exception{
SQL.CursorWrapper _headers = null;
dbrequestmanager._dbcommand _c_pedido = null;
String _ruta = "";
// Orders without a recalculation
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO, PE_COSTO_SIN, PE_RUTA, PE_DESC, PE_FOLIO FROM PEDIDO WHERE (PE_RECALCULO = ? or PE_RECALCULO = ? or PE_RECALCULO IS NULL)",new String[]{"",BA.ObjectToString("null")})));
_headers = new SQL.CursorWrapper();
_headers = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT COUNT(*) as CUANTOS_PEDIDO FROM PEDIDO")));
if (_c.getRowCount()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (_c.getRowCount()-1);
// The loop visits rows 0 to count-1, and the row count is checked above, so an empty cursor sends
// nothing. Each row becomes its own request tagged "ins_pedido".
for (int _i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_c.setPosition(_i);
_c_pedido = new dbrequestmanager._dbcommand();
_c_pedido.Initialize();
_c_pedido.Name = "insert_pedido_GV2";
// The parameters are positional for the command insert_pedido_GV2: cedis, almacen, total, unit
// cost, quantity, name, product id, client, date, user, route, cost without, discount, folio.
// PE_RUTA comes before PE_COSTO_SIN here, unlike in the SELECT. Every insert in this method must
// keep this order.
_c_pedido.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_COSTO_TOT")),(Object)(_c.GetString("PE_COSTOU")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_c_pedido,"ins_pedido");
 }
};
 };
// The cursor is closed before _c is reassigned to the second query.
_c.Close();
_headers.setPosition((int) (0));
_headers.Close();
// Recalculated orders; a partial recalculation also sends the remaining quantity at the original cedis
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_RECALCULO,PE_RECALCULOTOT,ifnull(PE_RECCEDIS,'') as PE_RECCEDIS,PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,ifnull(PE_CANT,0) as PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO, PE_COSTO_SIN, PE_RUTA, PE_DESC, PE_FOLIO, IFNULL(PE_RECCANT,0) AS PE_RECCANT FROM PEDIDO WHERE PE_RECALCULO <> ? or PE_RECALCULO <> ? or PE_RECALCULO IS NOT NULL",new String[]{"",BA.ObjectToString("null")})));
_ruta = subs._traeruta(ba);
_headers = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT COUNT(*) as CUANTOS_PEDIDO FROM PEDIDO where PE_RUTA = ?",new String[]{Common.SmartStringFormatter("",_ruta)})));
if (_c.getRowCount()>0) { 
{
final int step18 = 1;
final int limit18 = (int) (_c.getRowCount()-1);
for (int _i = (int) (0) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
_c.setPosition(_i);
// PE_RECCEDIS comes back as '' when the column is NULL (the query wraps it in ifnull), so this
// branch covers rows with no new cedis. They are sent at PE_CEDIS with the recalculated total and
// unit cost.
if ((_c.GetString("PE_RECCEDIS")).equals("")) { 
_c_pedido = new dbrequestmanager._dbcommand();
_c_pedido.Initialize();
_c_pedido.Name = "insert_pedido_GV2";
// In recalculated rows the total slot takes PE_RECALCULOTOT and the unit cost slot takes
// PE_RECALCULO.
_c_pedido.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_c_pedido,"ins_pedido");
 }
else if ((_c.GetString("PE_RECCANT")).equals(_c.GetString("PE_CANT"))) { 
_c_pedido = new dbrequestmanager._dbcommand();
_c_pedido.Initialize();
_c_pedido.Name = "insert_pedido_GV2";
_c_pedido.Parameters = new Object[]{(Object)(_c.GetString("PE_RECCEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_c_pedido,"ins_pedido");
 }
else {
_c_pedido = new dbrequestmanager._dbcommand();
_c_pedido.Initialize();
_c_pedido.Name = "insert_pedido_GV2";
// This is the partial case. The recalculated part goes to PE_RECCEDIS with quantity PE_RECCANT,
// and a second row for the remainder follows.
_c_pedido.Parameters = new Object[]{(Object)(_c.GetString("PE_RECCEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_RECCANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_c_pedido,"ins_pedido");
_c_pedido = new dbrequestmanager._dbcommand();
_c_pedido.Initialize();
_c_pedido.Name = "insert_pedido_GV2";
// The second row sends the quantity left at the original cedis, PE_CANT minus PE_RECCANT, priced
// at the original PE_COSTOU. The total is formatted with at least 1 integer digit, exactly 2
// decimals and no grouping. For example, CANT 10, RECCANT 4 and COSTOU 12.5 give quantity 6.0 and
// total "75.00". PE_CANT and PE_RECCANT are ifnull'd to 0 in the query, but PE_COSTOU is not. Any
// non-numeric text makes parseDouble throw.
_c_pedido.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(Common.NumberFormat2((Double.parseDouble(_c.GetString("PE_CANT"))-Double.parseDouble(_c.GetString("PE_RECCANT")))*Double.parseDouble(_c.GetString("PE_COSTOU")),(int) (1),(int) (2),(int) (2),Common.False)),(Object)(_c.GetString("PE_COSTOU")),(Object)((Double.parseDouble(_c.GetString("PE_CANT"))-Double.parseDouble(_c.GetString("PE_RECCANT")))),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_c_pedido,"ins_pedido");
}
 }
};
 };
_c.Close();
_headers.setPosition((int) (0));
_headers.Close();
return "";
}
public void  _mandawamsgcredito(String _numero_telefono,String _msg) throws Exception{
ResumableSub_mandaWAMsgCredito rsub = new ResumableSub_mandaWAMsgCredito(this,_numero_telefono,_msg);
rsub.resume(ba, null);
}
public  Common.ResumableSubWrapper  _mejorarprecisiongps() throws Exception{
ResumableSub_MejorarPrecisionGPS rsub = new ResumableSub_MejorarPrecisionGPS(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _muestraboton(ButtonWrapper _boton,String _texto,String _tag,int _left,int _top,int _width,int _height) throws Exception{
_boton.setText(BA.ObjectToCharSequence(_texto));
_boton.setTag((Object)(_tag));
_boton.setLeft(_left);
_boton.setTop(_top);
_boton.setWidth(_width);
_boton.setHeight(_height);
_boton.setVisible(true);
return "";
}
public String  _muestrabotoncentrado(ButtonWrapper _boton,String _texto,String _tag,int _top,int _width,int _height) throws Exception{
_boton.setText(BA.ObjectToCharSequence(_texto));
_boton.setTag((Object)(_tag));
// Centre the button horizontally on the screen
_boton.setLeft((int) (Common.GetDeviceLayoutValues(ba).Width/(double)2-_width/(double)2));
_boton.setTop(_top);
_boton.setWidth(_width);
_boton.setHeight(_height);
_boton.setVisible(true);
return "";
}
public String  _muestraencuesta() throws Exception{
Common.LogImpl("460620801","Muestra Encuesta",0);
_p_encuesta.setTop((int) (0));
_p_encuesta.setLeft((int) (0));
_p_encuesta.setHeight(Common.GetDeviceLayoutValues(ba).Height);
_p_encuesta.setWidth(Common.GetDeviceLayoutValues(ba).Width);
// The high elevation and BringToFront keep the full-screen panel drawn above the other views.
_p_encuesta.SetVisibleAnimated((int) (200),true);
_p_encuesta.setElevation((float) (90));
_p_encuesta.BringToFront();
return "";
}
public String  _nuevo_click() throws Exception{
b4xpages._showpage(ba,"NuevoCliente");
return "";
}
public String  _ocultapanelencuesta() throws Exception{
_b_encuesta_1.setVisible(false);
_b_encuesta_2.setVisible(false);
_b_encuesta_3.setVisible(false);
_p_encuesta.setVisible(false);
return "";
}
public String  _openpdf(String _filename) throws Exception{
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","");
// The file provider supplies the content URI for the PDF as the intent data.
starter._ffileprovider._setfileuriasintentdata(_intent,_filename);
_intent.SetComponent("android/com.android.internal.app.ResolverActivity");
_intent.SetType("application/pdf");
Common.StartActivity(ba,(Object)(_intent.getObject()));
return "";
}
public String  _p_deuda_click() throws Exception{
_p_deuda.setVisible(false);
return "";
}
public String  _p6_textchanged(String _old,String _new) throws Exception{
// The field accepts at most two characters. Clearing it fires this event again with empty text,
// which passes the check.
if (_p6.getText().length()>2) { 
Common.Msgbox(BA.ObjectToCharSequence("Valida tu respuesta, dato no valido1"),BA.ObjectToCharSequence("Aviso"),ba);
_p6.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public String  _p7_textchanged(String _old,String _new) throws Exception{
if (_p7.getText().length()>2) { 
Common.Msgbox(BA.ObjectToCharSequence("Valida tu respuesta, dato no valido2"),BA.ObjectToCharSequence("Aviso"),ba);
_p7.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public String  _p8_textchanged(String _old,String _new) throws Exception{
if (_p8.getText().length()>2) { 
Common.Msgbox(BA.ObjectToCharSequence("Valida tu respuesta, dato no valido3"),BA.ObjectToCharSequence("Aviso"),ba);
_p8.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
}
