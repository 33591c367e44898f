package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

// Main page state and the handler for the "load day" action, which checks the last
// sale date, resets local tables and requests the catalogues for the route.
public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public B4XViewWrapper _root = null;
public SQL.CursorWrapper  _c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cargar = null;
public String _usuario = "";
public anywheresoftware.b4a.objects.ButtonWrapper _connecta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _subir = null;
public dbrequestmanager._dbcommand _cmd = null;
public int _tope = 0;
public String _fecha = "";
public anywheresoftware.b4a.objects.ButtonWrapper _busca = null;
public anywheresoftware.b4a.objects.EditTextWrapper _e_ruta = null;
public String _rut_rep = "";
public anywheresoftware.b4a.objects.LabelWrapper _l_ruta = null;
public String _almacen = "";
public String _ejecutando = "";
public anywheresoftware.b4a.phone.Phone.PhoneId _p = null;
public String _imei = "";
public anywheresoftware.b4a.objects.ButtonWrapper _inv = null;
public anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nuevo = null;
public anywheresoftware.b4a.objects.LabelWrapper _s_cc = null;
public anywheresoftware.b4a.objects.LabelWrapper _s_cp = null;
public anywheresoftware.b4a.objects.LabelWrapper _s_ch = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pb2 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pb1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_p_1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_p_2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_p_3 = null;
public String _carga = "";
public anywheresoftware.b4a.objects.ButtonWrapper _resumen = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_ruta2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _e_ruta2 = null;
public String _sdate = "";
public String _stime = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btn_ubicar = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_principal = null;
public anywheresoftware.b4a.objects.LabelWrapper _label22 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_rutasuplencia = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_somvra_2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_faltan = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_visitas = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_visitartotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _de = null;
/**
 * Handles the load-day tap. It either refuses with a message and changes nothing, or clears local
 * tables, resets the progress panel and queues the catalogue requests. It always returns "".
 */
public String _cargar_click() throws Exception{
SQL.CursorWrapper i = null;
int _varrut = 0;
String _finicio = "";
boolean _ehoy = false;
// Only the first PEDIDO row's date is checked, so any stored order stands for all of them.
i = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select * from PEDIDO"));
if (i.getRowCount()>0) { 
i.setPosition((int) (0));
_fecha = i.GetString("PE_FECHA");
// builds yyyyMMdd from the stored order date to compare it with today
String[] _tando = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_fecha);
// Splitting the third piece on ":" and keeping its first four characters isolates the year. The
// hour that follows the space is dropped.
String[] _tando1 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\:",_tando[(int) (2)]);
// Result is yyyyMMdd. For example, pieces "03", "07" and year "2024" give "20240307". Month and
// day must already be two digits in the stored text, or the length and comparison change.
_finicio = _tando1[(int) (0)].substring((int) (0),(int) (4))+_tando[(int) (0)]+_tando[(int) (1)];
anywheresoftware.b4a.keywords.Common.LogImpl("440239114",_tando1[(int) (0)],0);
anywheresoftware.b4a.keywords.Common.LogImpl("440239115",_finicio,0);
String _mes = "";
// Today is built in the same yyyyMMdd layout. Month 3 is padded to "03", and month 11 stays "11".
if (BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).length()==1) { 
_mes = "0"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
_mes = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
String _dia = "";
_dia = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.LogImpl("440239125",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),0);
// Day 9 is padded to "09", so both strings are eight digits and compare correctly as numbers.
if (_dia.length()==1) { 
_dia = "0"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
_dia = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
String _hoy = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+_mes+_dia;
anywheresoftware.b4a.keywords.Common.LogImpl("440239135",_finicio+" , "+_hoy,0);
anywheresoftware.b4a.keywords.Common.LogImpl("440239136","SI PASO",0);
// True only when the stored order's day is strictly before today. An order dated today or later
// does not block loading. A PE_FECHA in another layout makes the split or parse throw and ends the
// handler.
_ehoy = (double)(Double.parseDouble(_finicio))<(double)(Double.parseDouble(_hoy));
 }else {
// With no stored orders, loading is always allowed.
_ehoy = anywheresoftware.b4a.keywords.Common.False;
 };
// loading is refused while an order from an earlier day is still stored
if (_ehoy==anywheresoftware.b4a.keywords.Common.False) { 
// Everything except digits and dots is stripped, then the value is truncated to an int and written
// back. For example, "R-012" becomes 12 and "7.9" becomes 7. A field with no digits, or with two
// dots, throws here, before anything is deleted.
_varrut = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Replace("[^0-9.]",_e_ruta.getText(),"")));
_e_ruta.setText(BA.ObjectToCharSequence(_varrut));
i = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT RS_RUTA FROM RUTA_SUPLENCIA"));
// When the substitute field is hidden and empty, the route saved in RUTA_SUPLENCIA by an earlier
// load is restored and shown.
if ((_e_ruta2.getVisible()==anywheresoftware.b4a.keywords.Common.False && _e_ruta2.getText().equals("")) && i.getRowCount()>0) { 
i.setPosition((int) (0));
_e_ruta2.setText(BA.ObjectToCharSequence(i.GetString("RS_RUTA")));
_e_ruta2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// A visible substitute field must hold a number, because empty text throws in the parse below.
// _rut_rep joins both routes with a space, for example "12 34".
if (_e_ruta2.getVisible()) { 
int _varrut2 = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Replace("[^0-9.]",_e_ruta2.getText(),"")));
_e_ruta2.setText(BA.ObjectToCharSequence(_varrut2));
_rut_rep = _e_ruta.getText()+" "+_e_ruta2.getText();
 }else {
_rut_rep = _e_ruta.getText();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("440239161",_rut_rep,0);
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE GPS SET HABILITADO = (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(0)}));
// These CAT_VARIABLES keys are removed so that no value from the previous load survives this one.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"CARGA_DIA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"pasword"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"VENTAFUTURA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"LATITUD"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"GEOCERCA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"LONGITUD"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE GPS SET HABILITADO = (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(0)}));
_carga = "CARGAR";
_l_p_1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_s_cc.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btn_ubicar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p_principal.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The progress panel is shown centred on the root view, while the main panel and its route and
// visit labels are hidden.
subs._panelvisible(ba,_p1,(int) (0),(int) (0));
subs._centrapanel(ba,_p1,_root.getWidth());
subs._centrapanelv(ba,_p1,_root.getHeight());
_label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_ruta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_label22.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_rutasuplencia.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_visitartotal.setVisible(anywheresoftware.b4a.keywords.Common.False);
_de.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_faltan.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_visitas.setVisible(anywheresoftware.b4a.keywords.Common.False);
_nuevo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_busca.setVisible(anywheresoftware.b4a.keywords.Common.False);
_connecta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_p_3.setVisible(anywheresoftware.b4a.keywords.Common.True);
_s_ch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pb1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_resumen.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_p_1.setText(BA.ObjectToCharSequence("Catalogo de Clientes"));
_l_p_2.setText(BA.ObjectToCharSequence("Catalogos de Productos"));
_l_p_3.setText(BA.ObjectToCharSequence("Catalogos Historicos"));
_s_cc.setText(BA.ObjectToCharSequence("EN PROCESO"));
_s_ch.setText(BA.ObjectToCharSequence("EN PROCESO"));
_s_cp.setText(BA.ObjectToCharSequence("EN PROCESO"));
// Bars and counters are reset before any request is sent, so each load starts from zero.
_pb1.setProgress((int) (0));
_pb2.setProgress((int) (0));
_ejecutando = BA.NumberToString(1);
_tope = (int) (0);
// Local tables are emptied before any request below is issued. Rows written from the responses
// therefore do not mix with the previous load.
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from kmt_info3");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from PROMO_ESP");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cod_result");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from ABONOSP");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from hist_gest");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod2");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_DETALLES_PAQ");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from telefonos");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_VENTAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_PROMOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_CLIENTE_CANT_PROMOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from PROMOS_COMP");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_VERIFICACION");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_PROMOS_DESCUENTOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM MARCAS_RUTAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_STAY_STORE");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_GEOCERCA");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_MARCAS_CUOTAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_ENCUESTA_CLIENTE");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM CAT_ENCUESTA_PREGUNTA");
// Upsert of HoraIngreso: the row is updated when the key already exists and inserted otherwise, so
// the key never appears twice from this path.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select count(CAT_VA_DESCRIPCION) as HoraIngreso from cat_variables where CAT_VA_DESCRIPCION = ? ",new String[]{"HoraIngreso"}));
_c.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmmss");
if (Double.parseDouble(_c.GetString("HoraIngreso"))>0) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("Update cat_variables set CAT_VA_VALOR = ?  WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),"HoraIngreso"}));
 }else {
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_VALOR,CAT_VA_DESCRIPCION)  VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),"HoraIngreso"}));
 };
_c.Close();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// usuarioa must contain at least one row. Moving to position 0 of an empty cursor fails, and only
// the first user is used.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select usuario from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
_sdate = "";
_stime = "";
// The MM/dd/yyyy date format stays in effect after this method for every later DateTime.Date call.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_cmd.Initialize();
_cmd.Name = "select_planLealtad_GUNA";
// Parameter order differs between commands: some take warehouse then route, others route then
// warehouse. Each array must match its command's placeholders exactly.
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"planLealtad");
subs._guardavariable(ba,"RUTA",_e_ruta.getText());
_p = new Phone.PhoneId();
_imei = "";
_cmd.Initialize();
_cmd.Name = "insert_drop_GV2_3";
// Twelve positional values: user, route, date, _imei (always empty here), time, four empty
// strings, "CARGA", warehouse and app version name. Adding or moving one shifts every later
// column.
_cmd.Parameters = new Object[]{(Object)(_usuario),(Object)(_e_ruta.getText()),(Object)(_sdate),(Object)(_imei),(Object)(_stime),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("CARGA"),(Object)(_almacen),(Object)(B4AApplication.getVersionName())};
b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_drop");
_cmd.Initialize();
_cmd.Name = "select_TipoVenta";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"tipoVenta");
_cmd.Initialize();
_cmd.Name = "select_cat_GIRO_GUNA";
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"giro");
_cmd.Initialize();
_cmd.Name = "select_coments_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"coments");
_cmd.Initialize();
_cmd.Name = "traeFechaFotosGuna";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"traeFechaFotosGuna");
_cmd.Initialize();
_cmd.Name = "traecodigosGUNA";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"traecodigos");
_cmd.Initialize();
_cmd.Name = "select_objetivosbat_GUNA_VN";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"objetivos");
_cmd.Initialize();
_cmd.Name = "select_cat_gunaprod_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprod");
_cmd.Initialize();
_cmd.Name = "Select_promo_descuento_guna";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"promodesp");
_cmd.Initialize();
_cmd.Name = "select_cat_gunaprod2_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprod2");
_cmd.Initialize();
_cmd.Name = "select_abonosp_GUNA_pre";
// The warehouse and route each appear twice because the command takes four placeholders in this
// order.
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText()),(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"select_abonosp");
_cmd.Initialize();
_cmd.Name = "select_HIST_ESPECIAL_GUNA";
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"histespecial");
_cmd.Initialize();
_cmd.Name = "select_cat_paquetes_GV6";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprodp");
// The warehouse is compared as text against the decimal strings of these numbers. Warehouse 6
// matches both blocks below and sends two extra commands.
if ((_almacen).equals(BA.NumberToString(32))) { 
_cmd.Initialize();
_cmd.Name = "select_cat_promoesp_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"promoesp");
 };
if ((_almacen).equals(BA.NumberToString(87)) || (_almacen).equals(BA.NumberToString(6))) { 
_cmd.Initialize();
// Every variant answers under the same "promoesp" tag, so one warehouse can receive several
// "promoesp" results.
_cmd.Name = "select_cat_promoesp_GUNA2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"promoesp");
 };
if ((_almacen).equals(BA.NumberToString(88)) || (_almacen).equals(BA.NumberToString(6))) { 
_cmd.Initialize();
_cmd.Name = "select_cat_promoesp_GUNA3";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"promoesp");
 };
_cmd.Initialize();
// This command and select_cat_paquetes_GV6 both answer under "gunaprodp".
_cmd.Name = "select_cat_paquetess_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprodp");
_cmd.Initialize();
_cmd.Name = "select_cat_detallepa_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"detallepaq");
_cmd.Initialize();
_cmd.Name = "select_cat_clientes2_guna_GV2";
// The main route's customers come back under "kmt_datos". The substitute route below uses
// "kmt_datos2".
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"kmt_datos");
_cmd.Initialize();
_cmd.Name = "select_preventa_futura";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"KMT_VENTAFUTURA");
_cmd.Initialize();
_cmd.Name = "select_hist_datos_GV2_3";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen),(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_datos");
_cmd.Initialize();
_cmd.Name = "select_hist_promos_GV2";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_promos");
_cmd.Initialize();
_cmd.Name = "select_hist_cliente_promos_GV2";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_cliente_promos");
_cmd.Initialize();
_cmd.Name = "select_HIST_MARCAS_CUOTAS";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"HIST_MARCAS_CUOTAS");
_cmd.Initialize();
_cmd.Name = "select_cat_encuesta_p_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"carga_encuesta");
_cmd.Initialize();
_cmd.Name = "SELECT_HIST_PRODPROM_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"HIST_PROM");
_cmd.Initialize();
_cmd.Name = "selectPromo2265JulAgo_Guna";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_pro2265");
_cmd.Initialize();
_cmd.Name = "selectPromo3054Jul-Sep_Guna";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_pro3054");
_cmd.Initialize();
_cmd.Name = "selectPromo3055Jul-Sep_Guna";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_pro3055");
// a substitute route also loads its own customers and history
if (!_e_ruta2.getText().equals("")) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO RUTA_SUPLENCIA(RS_RUTA) VALUES(?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_e_ruta2.getText()}));
_e_ruta2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p_ruta2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p_somvra_2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cmd.Initialize();
_cmd.Name = "select_cat_clientes2_guna_GV2";
_cmd.Parameters = new Object[]{(Object)(_e_ruta2.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"kmt_datos2");
_cmd.Initialize();
_cmd.Name = "select_hist_datos_GV2_3";
_cmd.Parameters = new Object[]{(Object)(_e_ruta2.getText()),(Object)(_almacen),(Object)(_e_ruta2.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_datos");
_cmd.Initialize();
_cmd.Name = "select_hist_promos_GV2";
_cmd.Parameters = new Object[]{(Object)(_e_ruta2.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_promos");
_cmd.Initialize();
_cmd.Name = "select_hist_cliente_promos_GV2";
_cmd.Parameters = new Object[]{(Object)(_e_ruta2.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_cliente_promos");
_cmd.Initialize();
_cmd.Name = "SELECT_HIST_PRODPROM_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta2.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"HIST_PROM");
 };
_cmd.Initialize();
_cmd.Name = "select_promo_comp_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_comp_promos");
_cmd.Initialize();
_cmd.Name = "select_coordenadas_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"coordenadas");
_cmd.Initialize();
_cmd.Name = "select_PASS_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"password");
_cmd.Initialize();
_cmd.Name = "select_fecha";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"fecha");
_cmd.Initialize();
_cmd.Name = "select_marcas_rutas";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"marcas_rutas");
_cmd.Initialize();
_cmd.Name = "select_CUEST2_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"CUESTIONARIO");
_cmd.Initialize();
_cmd.Name = "select_comis_cedex";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"COMISIONES");
// Hiding the load, upload and inventory buttons stops a second tap from starting another load
// while this one is running.
_cargar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_subir.setVisible(anywheresoftware.b4a.keywords.Common.False);
_inv.setVisible(anywheresoftware.b4a.keywords.Common.False);
_e_ruta2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The comparison is exact and case-sensitive. Any other value of _marcacel, including an empty
// one, shows the toast.
if ((starter._marcacel).equals("Sony") == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Se Actualizaran los datos, Este proceso podria tardar hasta un minuto, gracias"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("440239539","XXXX",0);
// On this path nothing is deleted and no request is sent. Only the dialog is shown.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Para poder cargar d\u00eda no puedes tener venta del d\u00eda anterior. Por favor haz FIN DIA e intenta nuevamente."),BA.ObjectToCharSequence("Atenci\u00f3n"),ba);
 };
return "";
}
}
