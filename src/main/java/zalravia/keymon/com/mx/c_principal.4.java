package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
public B4XViewWrapper _root = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _d = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _b = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _e = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _f = null;
public String _fecha = "";
public double _drop = 0;
public double _efectiva = 0;
public anywheresoftware.b4a.objects.LabelWrapper _l_montod = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_cuantosc = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_drop = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_efectiva = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_ctast = null;
public String _cuantos = "";
public anywheresoftware.b4a.objects.LabelWrapper _l_cuantosn = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_porvisitar = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_ruta = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img2 = null;
public String _ejecutando = "";
public anywheresoftware.b4a.objects.ButtonWrapper _b_ok_res = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll_resdia = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_principal = null;
public anywheresoftware.b4a.objects.LabelWrapper _label22 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_rutasuplencia = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_transparenteactualizacion = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_forzaractualizacion = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_abordo = null;
public c_bitacora _bitacora = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_version = null;

public String _b4xpage_created(B4XViewWrapper _roott) throws Exception{
String _patat = "";
_root = _roott;
_bitacora._initialize(ba,"bitacora","bitacora",_root,b4xpages._mainpage(ba)._skmt,starter._reqmanager);
_root.LoadLayout("principal",ba);
_scroll_resdia.setWidth(_root.getWidth());
_scroll_resdia.setHeight(_root.getHeight());
_b_ok_res.setColor(Colors.Red);
_b_ok_res.setTextColor(Colors.White);
// Pins the version label to the right edge of the page.
_l_version.setLeft((int) (_root.getWidth()-_l_version.getWidth()));
_l_version.setText(BA.ObjectToCharSequence(B4AApplication.getVersionName()));
_ejecutando = BA.NumberToString(1);
_img2.setVisible(false);
// copy the bundled database on first run
if (File.Exists(File.getDirInternal(),"kmt.db")==false) { 
File.Copy(File.getDirAssets(),"kmt.db",File.getDirInternal(),"kmt.db");
 };
_patat = "";
// This format is global to DateTime, so later calls to DateTime.Date anywhere in the app also
// produce MM/dd/yyyy.
DateTime.setDateFormat("MM/dd/yyyy");
_patat = DateTime.Date(DateTime.getNow());
_fecha = _patat;
// This must run after the copy above so it opens the bundled file rather than creating an empty
// one.
b4xpages._mainpage(ba)._skmt.Initialize(File.getDirInternal(),"kmt.db",true);
// A count(*) query always returns exactly one row, so position 0 is always valid here. The same
// holds for the other count queries.
_b = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("Select count(*) as CUANTOS from pedido_cliente"))));
_b.setPosition((int) (0));
_cuantos = _b.GetString("CUANTOS");
_b.Close();
_d = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as TOTAL_VISITAR from kmt_info3 where gestion = 0"))));
_d.setPosition((int) (0));
_e = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as POR_VISITAR from kmt_info3"))));
_e.setPosition((int) (0));
_f = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as CAT_CL_RUTA from kmt_info3"))));
_f.setPosition((int) (0));
_l_ruta.setText(BA.ObjectToCharSequence(_f.GetString("CAT_CL_RUTA")));
_f.Close();
// Centers the button horizontally. A width of 720 with a 200-wide button gives left = 260.
_b_abordo.setLeft((int) (_root.getWidth()/(double)2-_b_abordo.getWidth()/(double)2));
_p_principal.setWidth(_root.getWidth());
_p_principal.setHeight(_root.getHeight());
// At this point l_ruta holds the kmt_info3 row count, not a route. A zero count stays "0".
// Otherwise it is replaced by the first route that is not a substitute.
if (_l_ruta.getText().equals(BA.NumberToString(0))) { 
_l_ruta.setText(BA.ObjectToCharSequence(0));
 }else if(Double.parseDouble(_l_ruta.getText())>0.0) { 
// route of the day, excluding substitute routes
_f = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct CAT_CL_RUTA from kmt_info3 where CAT_CL_RUTA not in (select * from ruta_suplencia)"))));
_f.setPosition((int) (0));
_l_ruta.setText(BA.ObjectToCharSequence(_f.GetString("CAT_CL_RUTA")));
_f.Close();
 };
if ((subs._traetipoventadebd(ba).equals("VENTA") || subs._traetipoventadebd(ba).equals("ABORDO"))) { 
// The text "0" comes from the count branch above. So the button remains visible only for VENTA or
// ABORDO with no rows in kmt_info3.
if ((_l_ruta.getText().equals("0")==false)) { 
Common.LogImpl("439977013",BA.NumberToString(999)+"|"+_l_ruta.getText()+"|",0);
_b_abordo.setVisible(false);
 };
 }else {
_b_abordo.setVisible(false);
 };
// The count is compared as text, because GetString returns "0" for an empty table.
if ((_cuantos).equals(BA.NumberToString(0))) { 
_l_montod.setText(BA.ObjectToCharSequence(0));
_l_cuantosc.setText(BA.ObjectToCharSequence(0));
_l_cuantosn.setText(BA.ObjectToCharSequence(0));
_drop = 0.00;
_l_drop.setText(BA.ObjectToCharSequence(0));
_efectiva = 0.00;
_l_efectiva.setText(BA.ObjectToCharSequence(0));
// d and e are read in both branches, so they stay open until after the if/else and are closed
// together.
_l_ctast.setText(BA.ObjectToCharSequence(_d.GetString("TOTAL_VISITAR")));
_l_porvisitar.setText(BA.ObjectToCharSequence(_e.GetString("POR_VISITAR")));
 }else {
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select  sum(pc_monto) as MONTO_DIA, count(pc_cliente) AS CLIENTES_DIA  from pedido_cliente "))));
_b = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select count(distinct NV_CLIENTE) as CUANTOS from noventa"))));
_c.setPosition((int) (0));
_b.setPosition((int) (0));
// Always two decimals with no grouping, so 1234.5 is shown as "1234.50".
_l_montod.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_c.GetDouble("MONTO_DIA"),(int) (0),(int) (2),(int) (2),false)));
_l_cuantosc.setText(BA.ObjectToCharSequence(_c.GetString("CLIENTES_DIA")));
_l_cuantosn.setText(BA.ObjectToCharSequence(_b.GetString("CUANTOS")));
// average amount per client
_drop = (double)(Double.parseDouble(_c.GetString("MONTO_DIA"))/(double)Double.parseDouble(_c.GetString("CLIENTES_DIA")));
_l_drop.setText(BA.ObjectToCharSequence(Common.Round2(_drop,(int) (2))));
// share of clients served, shown as a percentage
_efectiva = (double)((Double.parseDouble(_c.GetString("CLIENTES_DIA"))/(double)Double.parseDouble(_e.GetString("POR_VISITAR")))/(double)1);
_l_efectiva.setText(BA.ObjectToCharSequence(Common.Round2(_efectiva*100,(int) (2))));
_l_ctast.setText(BA.ObjectToCharSequence(_d.GetString("TOTAL_VISITAR")));
_l_porvisitar.setText(BA.ObjectToCharSequence(_e.GetString("POR_VISITAR")));
_b.Close();
_c.Close();
 };
_d.Close();
_e.Close();
// Runs only after this sub returns, so the page is fully built before topic subscription starts.
Common.CallSubDelayed(ba,firebasemessaging.getObject(),"SubscribeToTopics");
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorsuplencia = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursorsuplencia = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select count(RS_RUTA) as cuenta, RS_RUTA FROM RUTA_SUPLENCIA"))));
_cursorsuplencia.setPosition((int) (0));
// The labels are shown only when ruta_suplencia has at least one row.
if ((_cursorsuplencia.GetString("cuenta").equals(BA.NumberToString(0)))) { 
_label22.setVisible(false);
_l_rutasuplencia.setVisible(false);
 }else if(Double.parseDouble(_cursorsuplencia.GetString("cuenta"))>0.0) { 
_label22.setVisible(true);
_l_rutasuplencia.setVisible(true);
_l_rutasuplencia.setText(BA.ObjectToCharSequence(_cursorsuplencia.GetString("RS_RUTA")));
 };
_p_transparenteactualizacion.setWidth(_root.getWidth());
_p_transparenteactualizacion.setHeight(_root.getHeight());
// Centers the forced-update panel within the full-page overlay sized just above.
subs._centrapanel(ba,_p_forzaractualizacion,_p_transparenteactualizacion.getWidth());
return "";
}
public String _btn_ubicar_click() throws Exception{
Common.StartActivity(ba,(Object)(mapa_rutas.getObject()));
return "";
}
public String _busca_click() throws Exception{
b4xpages._showpage(ba,"TicketsDia");
return "";
}
public String _carga_click() throws Exception{
b4xpages._showpage(ba,"Productos");
return "";
}
}
