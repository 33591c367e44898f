package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

public class c_cliente  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public SQL _skmt = null;
public String _clie_id = "";
public String _sdate = "";
public String _stime = "";
public String _usuario = "";
public String _m_lat = "";
public String _m_lon = "";
public SQL.CursorWrapper _c = null;
public LabelWrapper _la_cuenta = null;
public ButtonWrapper _gest = null;
public ButtonWrapper _tels = null;
public ButtonWrapper _tar = null;
public ButtonWrapper _guardar = null;
public ButtonWrapper _hist = null;
public ButtonWrapper _bt_qr = null;
public PanelWrapper _panel1 = null;
public EditTextWrapper _i_compra = null;
public ButtonWrapper _b_venta = null;
public String _almacen = "";
public EditTextWrapper _e_res_e = null;
public PanelWrapper _panel2 = null;
public String _telefono = "";
public int _result = 0;
public String _la_ruta = "";
public ButtonWrapper _b_like = null;
public PanelWrapper _p_gallina = null;
public ButtonWrapper _b_gallina = null;
public int _botonpresionado = 0;
public String _encuestares = "";
public int _indicepregunta = 0;
public ButtonWrapper _b_encuesta_continuar = null;
public EditTextWrapper _et_encuesta = null;
public PanelWrapper _p_pidegeopass = null;
public EditTextWrapper _et_geopass = null;
public dbrequestmanager _reqmanager = null;
public IME _ime = null;
public cameraexclass _camex = null;
public PanelWrapper _p_camara = null;
public IME _teclado = null;
public PanelWrapper _p_transparenteticketimpreso = null;
public EditTextWrapper _et_codigoautorizacion = null;
public PanelWrapper _p_transparentepdf = null;
public EditTextWrapper _et_numeropdf = null;
public PanelWrapper _p_comentario = null;
public EditTextWrapper _et_comentario = null;
public ListViewWrapper _lv_comentarios = null;
public ButtonWrapper _b_preventa2 = null;
public PanelWrapper _p_telefono = null;
public EditTextWrapper _et_telefono = null;

public String  _b_canceltelefono_click() throws Exception{
_p_telefono.setVisible(anywheresoftware.b4a.keywords.Common.False);
_et_telefono.setText(BA.ObjectToCharSequence(""));
_ime.HideKeyboard(ba);
return "";
}
public String  _b_cerarcom_click() throws Exception{
_p_comentario.setVisible(anywheresoftware.b4a.keywords.Common.False);
_et_comentario.setText(BA.ObjectToCharSequence(""));
return "";
}
public String  _b_codigoautorizacion_click() throws Exception{
dbrequestmanager._dbcommand _req = null;
if ((_et_codigoautorizacion.getText()).equals("KMTS1") == false) { 
// Validate the code against the server
_req = new dbrequestmanager._dbcommand();
_req.Initialize();
_req.Name = "select_codigoAutorizacion";
_req.Parameters = new Object[]{(Object)(_et_codigoautorizacion.getText().trim()),(Object)(subs._traeruta(ba)),(Object)(subs._traealmacen(ba))};
_reqmanager._executequery(_req,(int) (0),"codigoAutorizacion");
 }else {
starter._skmt.ExecNonQuery("delete from ticket_impreso where idCliente in (select cuenta from cuentaa)");
_p_transparenteticketimpreso.setVisible(anywheresoftware.b4a.keywords.Common.False);
_et_codigoautorizacion.setText(BA.ObjectToCharSequence(""));
starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 0  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
starter._skmt.ExecNonQuery("Update CODIGOS_CREDITO set BANDERA = 0  WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
 };
_teclado.HideKeyboard(ba);
return "";
}
public String  _b_comentarios_click() throws Exception{
LabelWrapper _label1 = null;
int _n = 0;
_p_comentario.setVisible(anywheresoftware.b4a.keywords.Common.True);
_et_comentario.setText(BA.ObjectToCharSequence(""));
_label1 = new LabelWrapper();
_label1 = _lv_comentarios.getSingleLineLayout().Label;
_label1.setTextSize((float) (16));
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_c = new SQL.CursorWrapper();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("select COMENTARTIO FROM COMENTARIOS WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
_lv_comentarios.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lv_comentarios.Clear();
if (_c.getRowCount()>0) { 
{
final int step11 = 1;
final int limit11 = (int) (_c.getRowCount()-1);
for (_n = (int) (0) ; (step11 > 0 && _n <= limit11) || (step11 < 0 && _n >= limit11) ; _n = ((int)(0 + _n + step11))  ) {
_c.setPosition(_n);
_lv_comentarios.AddSingleLine(BA.ObjectToCharSequence(""+Common.SmartStringFormatter("",_c.GetString("COMENTARTIO"))));
 }
};
 }else {
_lv_comentarios.AddSingleLine(BA.ObjectToCharSequence("No hay datos disponibles."));
 };
return "";
}
public String  _b_e_next_click() throws Exception{
if ((_e_res_e.getText()).equals("") == false) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO) VALUES (?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_la_cuenta.getText()),(Object)(_e_res_e.getText()),(Object)(_sdate+_stime),(Object)("DONDE")}));
_panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
b4xpages._showpage(ba,"Productos");
 }else {
Common.Msgbox(BA.ObjectToCharSequence("SIN RESPUESTA"),BA.ObjectToCharSequence("AVISO"),ba);
 };
return "";
}
public String  _b_encuesta_1_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _s = null;
anywheresoftware.b4a.keywords.Common.LogImpl("460817409","BOTON 1 CLICK",0);
_s = new anywheresoftware.b4a.objects.ButtonWrapper();
_s = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.LogImpl("460817411","BOTON 1 CLICKED  clicked - "+_s.getText()+" - "+BA.ObjectToString(_s.getTag()),0);
_encuestares = _s.getText();
// The button's tag holds the question index
_indicepregunta = (int)(BA.ObjectToNumber(_s.getTag()));
_ocultapanelencuesta();
_botonpresionado = (int) (1);
return "";
}
public String  _b_encuesta_2_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _s = null;
anywheresoftware.b4a.keywords.Common.LogImpl("460882945","BOTON 2 CLICK",0);
_s = new anywheresoftware.b4a.objects.ButtonWrapper();
_s = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.LogImpl("460882947","BOTON 2 CLICKED  clicked - "+_s.getText()+" - "+BA.ObjectToString(_s.getTag()),0);
_encuestares = _s.getText();
_indicepregunta = (int)(BA.ObjectToNumber(_s.getTag()));
_ocultapanelencuesta();
_botonpresionado = (int) (1);
return "";
}
public String  _b_encuesta_3_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _s = null;
anywheresoftware.b4a.keywords.Common.LogImpl("460948481","BOTON 3 CLICK",0);
_s = new anywheresoftware.b4a.objects.ButtonWrapper();
_s = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.LogImpl("460948483","BOTON 3 CLICKED  clicked - "+_s.getText()+" - "+BA.ObjectToString(_s.getTag()),0);
_encuestares = _s.getText();
_indicepregunta = (int)(BA.ObjectToNumber(_s.getTag()));
_ocultapanelencuesta();
_botonpresionado = (int) (1);
return "";
}
public String  _b_encuesta_continuar_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _s = null;
_s = new anywheresoftware.b4a.objects.ButtonWrapper();
_s = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.LogImpl("461014018","BOTON CONTINUAR CLICK - "+_s.getText()+" - "+BA.ObjectToString(_s.getTag()),0);
// Free-text answer comes from the edit field
_encuestares = _et_encuesta.getText();
_indicepregunta = (int)(BA.ObjectToNumber(_s.getTag()));
_et_encuesta.setText(BA.ObjectToCharSequence(""));
_et_encuesta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_encuesta_continuar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ocultapanelencuesta();
_botonpresionado = (int) (1);
return "";
}
public String  _b_enviarticket_click() throws Exception{
_et_numeropdf.setText(BA.ObjectToCharSequence(_telefono.trim()));
_p_transparentepdf.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("462324746","Progress 2",0);
return "";
}
public void  _b_enviopdf_click() throws Exception{
ResumableSub_b_envioPDF_Click rsub = new ResumableSub_b_envioPDF_Click(this);
rsub.resume(ba, null);
}
public String  _b_foto_click() throws Exception{
_camex._takepicture();
_p_camara.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _b_gallina_click() throws Exception{
_p_gallina.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b_gallina.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bt_qr.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_venta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_guardar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_hist.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _b_geopass_click() throws Exception{
dbrequestmanager._dbcommand _req = null;
if (_et_geopass.getText().trim().equals("KMTS1")) { 
// Fixed code: take the current position locally without asking the server
_m_lat = b4xpages._mainpage(ba)._lat_gps;
_m_lon = b4xpages._mainpage(ba)._lon_gps;
_gps_locationchanged(starter._ubicacionactual);
_skmt.ExecNonQuery2("update kmt_info3 set CAT_CL_LAT = ?, CAT_CL_LONG = ? where CAT_CL_CODIGO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(Common.SmartStringFormatter("",(Object)(b4xpages._mainpage(ba)._lat_gps))),(Object)(Common.SmartStringFormatter("",(Object)(b4xpages._mainpage(ba)._lon_gps))),(Object)(Common.SmartStringFormatter("",(Object)(subs._traecliente(ba))))}));
_et_geopass.setText(BA.ObjectToCharSequence(""));
 }else {
_req = new dbrequestmanager._dbcommand();
_req.Initialize();
_req.Name = "select_geoPass_GUNA";
_req.Parameters = new Object[]{(Object)(_et_geopass.getText().trim()),(Object)(subs._traealmacen(ba)),(Object)(subs._traeruta(ba))};
_reqmanager._executequery(_req,(int) (0),"traeGeoPass");
anywheresoftware.b4a.keywords.Common.LogImpl("451052557",anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(starter._server))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_et_geopass.getText()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traealmacen(ba)))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traeruta(ba))),0);
_et_geopass.setText(BA.ObjectToCharSequence(""));
 };
_p_pidegeopass.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _b_gps_click() throws Exception{
_result = (int) (0);
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Esta seguro de cambiar las coordenadas de este cliente"),BA.ObjectToCharSequence("Aviso GPS"),"SI","","NO",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alerta.jpg").getObject(),ba);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE kmt_info3 SET CAT_CL_LAT = ?, CAT_CL_LONG = ? where CAT_CL_CODIGO In (Select cuenta from cuentaa)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
_b4xpage_appear();
 };
return "";
}
public String  _b_guarda_c_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO "+" PEDIDO (PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO,PE_RUTA) VALUES(?,?,?,?,?,?,?,?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("4"),(Object)(0.01),(Object)(0.01),(Object)(2),(Object)("KNORR RINDE MAS 70 GR"),(Object)("GUNA2"),(Object)(_la_cuenta.getText()),(Object)(_sdate+_stime),(Object)(_usuario),(Object)(_la_ruta)}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_FACE(HFCLIENTE, HFALIAS,HFRUTA,HFALMACEN) VALUES (?,?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_la_cuenta.getText()),(Object)(_i_compra.getText()),(Object)(_la_ruta),(Object)(_almacen)}));
_panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"}));
// VENTAFUTURA toggles the pre-sale button
if (_cc.getRowCount()>0) { 
_cc.setPosition((int) (0));
if (_cc.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_cc.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.False);
_guardar.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
