package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public String _usuario = "";
	public ButtonWrapper _connecta = null;
	public ButtonWrapper _busca = null;
	public EditTextWrapper _e_ruta = null;
	public LabelWrapper _l_ruta = null;
	public ImageViewWrapper _img2 = null;
	public String _res = "";
	public PanelWrapper _p1 = null;
	public ButtonWrapper _nuevo = null;
	public LabelWrapper _s_cc = null;
	public LabelWrapper _s_cp = null;
	public LabelWrapper _s_ch = null;
	public String _carga = "";
	public PanelWrapper _p_resumen = null;
	public ButtonWrapper _resumen = null;
	public EditTextWrapper _e_ruta2 = null;
	public PanelWrapper _panel4 = null;
	public ScrollViewWrapper _scroll_resdia = null;
	public ButtonWrapper _btn_ubicar = null;

	public PanelWrapper _panel_c = null;

	public PanelWrapper _p_principal = null;

	public PanelWrapper _p_marcasres = null;

	public PanelWrapper _p_sombra = null;

	public LabelWrapper _label4 = null;

	public ButtonWrapper _b_abordo = null;
	public c_bitacora _bitacora = null;
	public LabelWrapper _l_faltan = null;
	public LabelWrapper _l_visitas = null;

	public LabelWrapper _l_visitartotal = null;

	public LabelWrapper _de = null;

	/**
	 * Kept as a separate handler so that a different control can reuse the new-client flow.
	 */
	public String  _b_nuevocliente_click() throws Exception{
_nvo_cliente_click();
return "";
}
public String  _b_ok_comiss_click() throws Exception{
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_p_resumen.setVisible(false);
_panel_c.setVisible(false);
_scroll_resdia.setVisible(false);
_btn_ubicar.setVisible(true);
_p_principal.setVisible(true);
// Old summary rows are removed, so the next summary does not stack on top of them.
_scroll_resdia.getPanel().RemoveAllViews();
return "";
}
/**
 * Also hides the brand summary and its shadow panel, which the commission close leaves alone.
 */
public String  _b_ok_panel5_click() throws Exception{
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_p_resumen.setVisible(false);
_panel4.setVisible(false);
_scroll_resdia.setVisible(false);
_p_marcasres.setVisible(false);
_p_sombra.setVisible(false);
_btn_ubicar.setVisible(true);
_p_principal.setVisible(true);
return "";
}
public String  _b_ok_pas_click() throws Exception{
SQL.CursorWrapper _skmt1 = null;
int _i = 0;
// In SUBIR mode, the panel closes quietly only when the status label reads exactly "INFO OK".
// "ERROR" shows a retry message. Any other text leads to an abort prompt.
if ((_carga).equals("SUBIR") && ((_s_cp.getText()).equals("INFO OK"))) { 
_p1.setVisible(false);
_btn_ubicar.setVisible(true);
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_img2.setVisible(false);
_carga = "";
_e_ruta2.setText(BA.ObjectToCharSequence(""));
_e_ruta.setText(BA.ObjectToCharSequence(""));
_label4.setVisible(true);
_l_ruta.setVisible(true);
_b4xpage_appear();
 }else 
{
if ((_carga).equals("SUBIR") && (_s_cp.getText()).equals("ERROR")) { 
Common.Msgbox(BA.ObjectToCharSequence("Tiene que subir de nuevo la información"),BA.ObjectToCharSequence("Atención"),ba);
_p1.setVisible(false);
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_img2.setVisible(false);
 }else 
{
// This branch is only reached for states other than "INFO OK" and "ERROR", so an upload in
// progress asks before quitting.
if ((_carga).equals("SUBIR") && (Common.Not((_s_cp.getText()).equals("INFO OK")))) { 
_res = BA.NumberToString(Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desa abortar el proceso"),BA.ObjectToCharSequence("Cierre"),"Si","","No",Common.LoadBitmap(File.getDirAssets(),"alert2.png").getObject(),ba));
// Msgbox2 returns an int, so it is compared as text with POSITIVE. Only "Si" counts as
// confirmation, and it closes the whole application.
if ((_res).equals(BA.NumberToString(DialogResponse.POSITIVE))) { 
_p1.setVisible(false);
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_img2.setVisible(false);
_l_visitartotal.setVisible(true);
_de.setVisible(true);
_l_faltan.setVisible(true);
_l_visitas.setVisible(true);
Common.ExitApplication();
 };
 }}
;
 };
// Runs on its own after the SUBIR checks above. It needs all three status labels to read exactly
// "LISTO". A partial load falls to the else branch and its abort prompt.
if ((_carga).equals("CARGAR") && (_s_cp.getText()).equals("LISTO") && (_s_cc.getText()).equals("LISTO") && (_s_ch.getText()).equals("LISTO")) { 
_p1.setVisible(false);
_btn_ubicar.setVisible(true);
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_img2.setVisible(false);
_label4.setVisible(true);
_l_ruta.setVisible(true);
_l_visitartotal.setVisible(true);
_de.setVisible(true);
_l_faltan.setVisible(true);
_l_visitas.setVisible(true);
_b4xpage_appear();
_skmt1 = new SQL.CursorWrapper();
// Each new client becomes a kmt_info3 row. Fields it has no data for get the literal text "null".
// Purchase amount, physical serial and gestion are fixed at 0. The 22 placeholders must stay in
// the same order as the 22 array values.
_skmt1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT * FROM CLIENTES_NUEVOS"));
// The row-count check skips the loop for an empty result. The loop then visits rows 0 to count-1.
if (_skmt1.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_skmt1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_skmt1.setPosition(_i);
starter._skmt.ExecNonQuery2("INSERT INTO kmt_info3(CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO, gestion, CAT_CL_GIRO,CAT_CL_NUMEROINT,CAT_CL_NUMEROEXT,CAT_CL_REFERENCIA) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0,0,?,?,?,?) ",Common.ArrayToList(new Object[]{_skmt1.GetString("CN_ID"),_skmt1.GetString("CN_RUTA"),_skmt1.GetString("CN_NOMBRE"),"null","null","null","null","null","null","null",_skmt1.GetString("CN_CALLE1"),_skmt1.GetString("CN_CALLE2"),"null","null","null","null",_skmt1.GetString("CN_LON"),_skmt1.GetString("CN_LAT"),_skmt1.GetString("CN_GIRO"),_skmt1.GetString("CN_NUMEROINT"),_skmt1.GetString("CN_NUMEROEXT"),_skmt1.GetString("CN_REFERENCIA")}));
 }
};
 };
// Deleting before inserting leaves one CARGA_DIA row with value 1, however many times the load is
// confirmed.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",Common.ArrayToList(new String[]{"CARGA_DIA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",Common.ArrayToList(new Object[]{"CARGA_DIA",(Object)(1)}));
// A visible second route field marks a substitute-route load. Only the event text sent to the log
// changes.
if (_e_ruta2.getVisible()==Common.True) { 
_bitacora._mandabitacora(subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),_usuario,subs._traealmacen(ba),subs._traeruta(ba),"Carga día suplencia","",subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps,"2","","","");
 }else {
_bitacora._mandabitacora(subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),_usuario,subs._traealmacen(ba),subs._traeruta(ba),"Carga día","",subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps,"2","","","");
 };
_skmt1 = new SQL.CursorWrapper();
// Ordered quantities are taken from stock. PREVENTA and ABORDO lines reduce CAT_GUNAPROD, and
// VENTA lines reduce CAT_GUNAPROD2. Each confirmed load subtracts again. For example, stock 10
// with PE_CANT 3 becomes 7, and 4 after a second run.
_skmt1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("Select  PE_PRONOMBRE, PE_PROID, PE_CANT FROM PEDIDO WHERE PE_FOLIO = 'PREVENTA'"));
if (_skmt1.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_skmt1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_skmt1.setPosition(_i);
starter._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_ALMACEN = CAT_GP_ALMACEN - ?  WHERE CAT_GP_ID = ?",Common.ArrayToList(new Object[]{_skmt1.GetString("PE_CANT"),_skmt1.GetString("PE_PROID")}));
 }
};
 };
_skmt1.Close();
_skmt1 = new SQL.CursorWrapper();
_skmt1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("Select  PE_PRONOMBRE, PE_PROID, PE_CANT FROM PEDIDO WHERE PE_FOLIO = 'ABORDO'"));
if (_skmt1.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_skmt1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_skmt1.setPosition(_i);
starter._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_ALMACEN = CAT_GP_ALMACEN - ?  WHERE CAT_GP_ID = ?",Common.ArrayToList(new Object[]{_skmt1.GetString("PE_CANT"),_skmt1.GetString("PE_PROID")}));
 }
};
 };
_skmt1.Close();
_skmt1 = new SQL.CursorWrapper();
_skmt1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("Select  PE_PRONOMBRE, PE_PROID, PE_CANT FROM PEDIDO WHERE PE_FOLIO = 'VENTA'"));
if (_skmt1.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_skmt1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_skmt1.setPosition(_i);
starter._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD2 SET CAT_GP_ALMACEN = CAT_GP_ALMACEN - ?  WHERE CAT_GP_ID = ?",Common.ArrayToList(new Object[]{_skmt1.GetString("PE_CANT"),_skmt1.GetString("PE_PROID")}));
 }
};
 };
_skmt1.Close();
_checapedido();
 }else 
{
// On confirmation, the aborted load's downloaded tables are emptied before exit. A later start
// then finds no half-loaded catalog.
if ((_carga).equals("CARGAR") && (Common.Not((_s_cp.getText()).equals("LISTO")) || Common.Not((_s_cc.getText()).equals("LISTO")) || Common.Not((_s_ch.getText()).equals("LISTO")))) { 
_res = BA.NumberToString(Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desa abortar el proceso"),BA.ObjectToCharSequence("Cierre"),"Si","","No",Common.LoadBitmap(File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_res).equals(BA.NumberToString(DialogResponse.POSITIVE))) { 
_p1.setVisible(false);
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_img2.setVisible(false);
_b4xpage_appear();
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from kmt_info3");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cod_result");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from hist_gest");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_DETALLES_PAQ");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from telefonos");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_VENTAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_PROMOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_CLIENTE_CANT_PROMOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from PROMOS_COMP");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_VERIFICACION");
Common.ExitApplication();
 };
 }}
;
// Runs for every mode, including an empty _carga. The on-board button is hidden unless the sale
// type stored in the database is VENTA or ABORDO. Even then it is hidden when the route label is
// not "0".
if (Common.Not(subs._traetipoventadebd(ba).equals("VENTA")) && Common.Not(subs._traetipoventadebd(ba).equals("ABORDO"))) { 
_b_abordo.setVisible(false);
 }else {
if (Common.Not((_l_ruta.getText()).equals("0"))) { 
// Logs the route label with the 888 tag, so this hiding shows up in the log.
Common.LogImpl("440960136",BA.NumberToString(888)+"|"+_l_ruta.getText()+"|",0);
_b_abordo.setVisible(false);
 };
 };
return "";
}
public String  _b_ok_res_click() throws Exception{
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_p_resumen.setVisible(false);
_panel4.setVisible(false);
_scroll_resdia.setVisible(false);
_btn_ubicar.setVisible(true);
_p_principal.setVisible(true);
return "";
}
public String  _b_resdia_click() throws Exception{
_resdia_click();
return "";
}
public String  _b_ubicar_click() throws Exception{
_btn_ubicar_click();
return "";
}
}
