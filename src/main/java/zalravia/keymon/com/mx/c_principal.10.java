package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

/**
 * This is the page controller for the main screen. It holds the views bound from its layouts and
 * the cursors shared by its queries.
 */
public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * These are shared cursors reused by many queries. Each one is closed before it is reassigned
     * from a new query.
     */
    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _d = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _cargar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _connecta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _subir = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_cuantosc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _busca = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_porvisitar = null;
/**
 * This value filters orders by PE_CEDIS in the promo client count.
 */
public String _almacen = "";
public anywheresoftware.b4a.objects.ButtonWrapper _nuevo = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_resumen = null;
public anywheresoftware.b4a.objects.ButtonWrapper _resumen = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_cuantost = null;
public anywheresoftware.b4a.objects.ListViewWrapper _l_marcas = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_monto_ks = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_monto_kp = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_monto_k = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_monto_c1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_monto_c2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_monto_c3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_encuesta = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_nes = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_real = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_alcance = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_vplan = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_vreal = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_efec_vis = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_visitcc = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_efec_pv = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_efec_pura = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_cte_promo = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_reden_promo = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_lin_tick = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll_resdia = null;
/**
 * This text is shown as lines per ticket until the summary computes its own ratio.
 */
public String _lpt = "";
public anywheresoftware.b4a.objects.LabelWrapper _l_prio = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_secund = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_comp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_ubicar = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_ru_pri = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_ru_sup = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
/**
 * This value is passed to subs._traetablaprods to choose the product table used in the SQL text.
 */
public String _tipo_venta = "";
public anywheresoftware.b4a.objects.LabelWrapper _l_futura = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_preventa = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_preacordada = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_prevtotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _label13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label21 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label33 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label35 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label43 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label51 = null;
/**
 * Fills the RESDIA layout with the day's counts, totals and ratios from the local database.
 * Several labels are written more than once, and the user sees the last write. Ratio steps read
 * labels in between, so moving a block changes both the inputs and the displayed results.
 */
public String  _resdia_click() throws Exception{
String _comisiones_monto = "";
_btn_ubicar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_scroll_resdia.getPanel().RemoveAllViews();
_scroll_resdia.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The old views are removed first so that repeated clicks do not stack copies of the layout.
_scroll_resdia.getPanel().LoadLayout("RESDIA",ba);
// The height is read from _panel4 after the layout is loaded, so the scrollable content is as tall
// as that panel.
_scroll_resdia.getPanel().setHeight(_panel4.getHeight());
_panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
_nuevo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_busca.setVisible(anywheresoftware.b4a.keywords.Common.False);
_connecta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_subir.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cargar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_resumen.setVisible(anywheresoftware.b4a.keywords.Common.False);
// COUNT always returns a single row, so position 0 is valid even with no surveys.
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select COUNT(*) AS CUANTOS FROM HIST_ENCUESTA WHERE  HE_TIPO = ?",new String[]{"TELEFONO"}));
_d.setPosition((int) (0));
_l_encuesta.setText(BA.ObjectToCharSequence(_d.GetString("CUANTOS")));
_d.Close();
_l_marcas.Clear();
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select distinct HE_CLIE AS CLIENTE FROM HIST_ENCUESTA WHERE  HE_TIPO = ?",new String[]{"TELEFONO"}));
if (_d.getRowCount()>0) { 
{
final int step32 = 1;
final int limit32 = (int) (_d.getRowCount()-1);
for (int i = (int) (0); (step32 > 0 && i <= limit32) || (step32 < 0 && i >= limit32); i = ((int)(0 + i + step32))  ) {
_d.setPosition(i);
// Only the first HE_RES row of each client is shown. The cursor is opened and closed once per
// client.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select  HE_RES from HIST_ENCUESTA where  HE_CLIE = ?  AND HE_TIPO = ?",new String[]{_d.GetString("CLIENTE"),"TELEFONO"}));
_c.setPosition((int) (0));
anywheresoftware.b4a.objects.LabelWrapper _l1 = new anywheresoftware.b4a.objects.LabelWrapper();
// The two-line layout is shared by every item in the list, so this styling applies to the whole
// list.
_l1 = _l_marcas.getTwoLinesLayout().Label;
_l1.setTextSize((float) (13));
_l1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = _l_marcas.getTwoLinesLayout().SecondLabel;
_label2.setTextSize((float) (13));
_label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l_marcas.AddTwoLines(BA.ObjectToCharSequence(_d.GetString("CLIENTE")),BA.ObjectToCharSequence("TELEFONO :"+_c.GetString("HE_RES")));
_c.Close();
 }
};
 };
_d.Close();
// SUM over no matching rows still returns one row, but its value is NULL and shows as the text
// "null". The check after the query replaces that text with "0". The product table name comes from
// _tipo_venta and is joined into the SQL text, because a table name cannot be a bound parameter.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select  sum(PE_COSTO_TOT) As MONTO_DIA from pedido where PE_CLIENTE <> 0 and pe_proid in (Select CAT_GP_ID from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traetablaprods(ba,_tipo_venta))+" where CAT_GP_TIPO = ? )",new String[]{"RTEC"}));
_c.setPosition((int) (0));
_l_monto_k.setText(BA.ObjectToCharSequence(_c.GetString("MONTO_DIA")));
if (_l_monto_k.getText().equals("null")) { 
_l_monto_k.setText(BA.ObjectToCharSequence("0"));
 };
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select  sum(PE_COSTO_TOT) As MONTO_DIA from pedido where PE_CLIENTE <> 0 and pe_proid in (Select CAT_GP_ID from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traetablaprods(ba,_tipo_venta))+" where CAT_GP_TIPO = ? )",new String[]{"PING"}));
_c.setPosition((int) (0));
_l_monto_kp.setText(BA.ObjectToCharSequence(_c.GetString("MONTO_DIA")));
if (_l_monto_kp.getText().equals("null")) { 
_l_monto_kp.setText(BA.ObjectToCharSequence("0"));
 };
_c.Close();
// This total covers all products for orders with a nonzero client, with no product-type filter.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  sum(PE_COSTO_TOT) As MONTO_DIA from pedido where PE_CLIENTE <> 0 "));
_c.setPosition((int) (0));
_l_monto_ks.setText(BA.ObjectToCharSequence(_c.GetString("MONTO_DIA")));
if (_l_monto_ks.getText().equals("null")) { 
_l_monto_ks.setText(BA.ObjectToCharSequence("0"));
 };
_c.Close();
SQL.CursorWrapper _cursor1x = new SQL.CursorWrapper();
SQL.CursorWrapper _cursor2pedidos = new SQL.CursorWrapper();
SQL.CursorWrapper _cursor2 = new SQL.CursorWrapper();
SQL.CursorWrapper _cursor3 = new SQL.CursorWrapper();
SQL.CursorWrapper _cursor4 = new SQL.CursorWrapper();
SQL.CursorWrapper _cursor5 = new SQL.CursorWrapper();
_comisiones_monto = BA.NumberToString(0);
_cursor2pedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor2pedidos.getRowCount()>0) { 
{
final int step75 = 1;
final int limit75 = (int) (_cursor2pedidos.getRowCount()-1);
for (int i = (int) (0); (step75 > 0 && i <= limit75) || (step75 < 0 && i >= limit75); i = ((int)(0 + i + step75))  ) {
_cursor2pedidos.setPosition(i);
// The running total is kept as text and parsed again on each addition. Every per-client result
// must therefore parse as a double, or the exception ends the whole handler.
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango(ba,_cursor2pedidos.GetString("PE_CLIENTE"))));
 }
};
// NumberFormat2 with zero minimum integer digits, exactly two decimals and grouping off turns
// 1234.5 into "1234.50". With no thousands separators, the ratio step can parse the text back with
// Double.parseDouble.
_l_real.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_real.setText(BA.ObjectToCharSequence(0));
 };
_cursor2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor2.getRowCount()>0) { 
{
final int step83 = 1;
final int limit83 = (int) (_cursor2.getRowCount()-1);
for (int i = (int) (0); (step83 > 0 && i <= limit83) || (step83 < 0 && i >= limit83); i = ((int)(0 + i + step83))  ) {
_cursor2.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango1(ba,_cursor2.GetString("PE_CLIENTE"))));
 }
};
_l_preacordada.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_preacordada.setText(BA.ObjectToCharSequence(0));
 };
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor3.getRowCount()>0) { 
{
final int step91 = 1;
final int limit91 = (int) (_cursor3.getRowCount()-1);
for (int i = (int) (0); (step91 > 0 && i <= limit91) || (step91 < 0 && i >= limit91); i = ((int)(0 + i + step91))  ) {
_cursor3.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango2(ba,_cursor3.GetString("PE_CLIENTE"))));
 }
};
_l_prevtotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_prevtotal.setText(BA.ObjectToCharSequence(0));
 };
// orders on routes that are not substitute routes
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT distinct pe_cliente, pe_ruta FROM PEDIDO LEFT JOIN RUTA_SUPLENCIA ON PE_RUTA = RS_RUTA WHERE RS_RUTA IS NULL",(String[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("441353378","#####   "+BA.NumberToString(_cursor3.getRowCount()),0);
_comisiones_monto = BA.NumberToString(0);
if (_cursor3.getRowCount()>0) { 
{
final int step104 = 1;
final int limit104 = (int) (_cursor3.getRowCount()-1);
for (int i = (int) (0); (step104 > 0 && i <= limit104) || (step104 < 0 && i >= limit104); i = ((int)(0 + i + step104))  ) {
_cursor3.setPosition(i);
_cursor3.GetString("PE_RUTA");
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango(ba,_cursor3.GetString("PE_CLIENTE"))));
 }
};
 };
// This formats even when no rows matched, and the accumulator then stays at zero.
_l_ru_pri.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// orders on substitute routes
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT IFNULL(PE_RUTA, 0) As PE_RUTA, IFNULL(SUM(PE_COSTO_TOT), 0) As TOTAL_CLIE FROM PEDIDO LEFT JOIN RUTA_SUPLENCIA ON PE_RUTA = RS_RUTA WHERE RS_RUTA Is Not Null",(String[])(anywheresoftware.b4a.keywords.Common.Null)));
_cursor3.setPosition((int) (0));
// A PE_RUTA of "0" means no order sits on a substitute route. In that case the label is not
// written here.
if ((_cursor3.GetString("PE_RUTA")).equals(BA.NumberToString(0)) == false) { 
_cursor3.GetString("PE_RUTA");
_cursor3.setPosition((int) (0));
_l_ru_sup.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor3.GetDouble("TOTAL_CLIE"),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
_cursor3.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  count(*) AS TOTAL from HIST_MARCAS_CUOTAS   "));
_c.setPosition((int) (0));
String _cuantos1 = "";
_cuantos1 = _c.GetString("TOTAL");
_c.Close();
// When HIST_MARCAS_CUOTAS is empty, nes keeps its earlier text. The alcance step then parses
// whatever that text is.
if ((double)(Double.parseDouble(_cuantos1))>0) { 
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  SUM(HMC_TOTAL) AS TOTAL from HIST_MARCAS_CUOTAS   "));
_c.setPosition((int) (0));
if ((double)(Double.parseDouble(_c.GetString("TOTAL")))>0) { 
// The rounded total divided by 25 goes into nes. For example, a total of 1260 gives 50.4, shown as
// 50. The count query above makes sure this SUM runs only when rows exist.
_l_nes.setText(BA.ObjectToCharSequence(Long.valueOf(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_c.GetString("TOTAL"))/(double)25))));
 }else {
_l_nes.setText(BA.ObjectToCharSequence(_c.GetString("TOTAL")));
 };
_c.Close();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("441353422",_l_nes.getText(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("441353423",_l_real.getText(),0);
// Alcance is nes divided by real, plus one, rounded to two places. For example, nes 50 and real
// 200.00 give 0.25 + 1 = 1.25. Both values are read back from label text, so they must be numeric
// at this point. A zero real divides in floating point without throwing.
_l_alcance.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(((double)(Double.parseDouble(_l_nes.getText()))/(double)Double.parseDouble(_l_real.getText()))+1,(int) (2))));
_l_vplan.setText(BA.ObjectToCharSequence(_l_porvisitar.getText()));
_l_vreal.setText(BA.ObjectToCharSequence(_l_cuantost.getText()));
// Visit effectiveness is real visits over planned visits. For example, 18 / 24 gives 0.75. The
// source labels belong to the main screen, and their text must be numeric.
_l_efec_vis.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(((double)(Double.parseDouble(_l_vreal.getText()))/(double)Double.parseDouble(_l_vplan.getText())),(int) (2))));
_l_visitcc.setText(BA.ObjectToCharSequence(_l_cuantosc.getText()));
_l_efec_pv.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(((double)(Double.parseDouble(_l_visitcc.getText()))/(double)Double.parseDouble(_l_vreal.getText())),(int) (2))));
_l_efec_pura.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(((double)(Double.parseDouble(_l_visitcc.getText()))/(double)Double.parseDouble(_l_vplan.getText())),(int) (2))));
// Preventa and futura here are for the client returned by subs._traecliente only, not summed over
// clients.
_l_preventa.setText(BA.ObjectToCharSequence(subs._calculatotalconpromoxrango2(ba,subs._traecliente(ba))));
_l_futura.setText(BA.ObjectToCharSequence(subs._calculatotalconpromoxrango1(ba,subs._traecliente(ba))));
_l_lin_tick.setText(BA.ObjectToCharSequence(_lpt));
// The comparison is on text. The else branch runs when the total is exactly the "0" written by the
// null check above.
if ((_l_monto_ks.getText()).equals("0") == false) { 
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select  COUNT(DISTINCT(PE_CLIENTE)) AS CUANTOS FROM PEDIDO WHERE PE_CEDIS =  ? ",new String[]{_almacen}));
_c.setPosition((int) (0));
_l_cte_promo.setText(BA.ObjectToCharSequence(_c.GetString("CUANTOS")));
_c.Close();
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select sum(PE_COSTO_TOT) AS MONTO_DIA FROM PEDIDO WHERE PE_PROID IN (select CAT_GP_ID from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traetablaprods(ba,_tipo_venta))+" where  CAT_GP_TIPOPROD = ?) ",new String[]{"PRIORITARIO"}));
_d.setPosition((int) (0));
_l_prio.setText(BA.ObjectToCharSequence(_d.GetString("MONTO_DIA")));
_d.Close();
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select sum(PE_COSTO_TOT) AS MONTO_DIA FROM PEDIDO WHERE PE_PROID IN (select CAT_GP_ID from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traetablaprods(ba,_tipo_venta))+" where  CAT_GP_TIPOPROD = ?) ",new String[]{"ESTRATEGICO"}));
_d.setPosition((int) (0));
_l_secund.setText(BA.ObjectToCharSequence(_d.GetString("MONTO_DIA")));
_d.Close();
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select sum(PE_COSTO_TOT) AS MONTO_DIA FROM PEDIDO WHERE PE_PROID IN (select CAT_GP_ID from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traetablaprods(ba,_tipo_venta))+" where  CAT_GP_TIPOPROD = ?) ",new String[]{"COMPLEMENTARIO"}));
_d.setPosition((int) (0));
_l_comp.setText(BA.ObjectToCharSequence(_d.GetString("MONTO_DIA")));
_d.Close();
 }else {
_l_prio.setText(BA.ObjectToCharSequence("0"));
_l_secund.setText(BA.ObjectToCharSequence("0"));
_l_comp.setText(BA.ObjectToCharSequence("0"));
 };
// Rows where PE_CEDIS equals PE_PROID are counted first. The sum and the ratio run only when such
// rows exist, which keeps the division below off a zero count.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  COUNT(*) AS CUANTOS FROM PEDIDO WHERE PE_CEDIS = PE_PROID "));
_c.setPosition((int) (0));
if ((double)(Double.parseDouble(_c.GetString("CUANTOS")))>0) { 
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  sum(pe_cant) AS CUANTOS FROM PEDIDO WHERE PE_CEDIS = PE_PROID "));
_d.setPosition((int) (0));
// This replaces the distinct-client count written to the same label earlier.
_l_cte_promo.setText(BA.ObjectToCharSequence(_d.GetString("CUANTOS")));
_d.Close();
// Redemption is visits with purchase divided by the promo quantity. For example, 12 / 4 gives 3.0.
_l_reden_promo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(((double)(Double.parseDouble(_l_visitcc.getText()))/(double)Double.parseDouble(_l_cte_promo.getText())),(int) (2))));
 }else {
_l_cte_promo.setText(BA.ObjectToCharSequence(0));
_l_reden_promo.setText(BA.ObjectToCharSequence(0));
 };
_c.Close();
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  COUNT(*) AS CUANTOS FROM PEDIDO "));
_d.setPosition((int) (0));
// Lines per ticket is the order row count divided by visits with purchase. For example, 30 / 12
// gives 2.5. This replaces the _lpt text set earlier.
_l_lin_tick.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2((double)(Double.parseDouble(_d.GetString("CUANTOS")))/(double)Double.parseDouble(_l_visitcc.getText()),(int) (2))));
_d.Close();
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  count(*) as CUANTOS  from HIST_CUOTAS "));
_d.setPosition((int) (0));
// default quotas when none are stored
if (((double)(Double.parseDouble(_d.GetString("CUANTOS")))>0)==false) { 
// These defaults apply only when HIST_CUOTAS is empty. Otherwise the three labels are left
// unchanged here.
_l_monto_c1.setText(BA.ObjectToCharSequence(4000));
_l_monto_c2.setText(BA.ObjectToCharSequence(2000));
_l_monto_c3.setText(BA.ObjectToCharSequence(1000));
 };
_d.Close();
_cursor1x = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor1x.getRowCount()>0) { 
{
final int step190 = 1;
final int limit190 = (int) (_cursor1x.getRowCount()-1);
for (int i = (int) (0); (step190 > 0 && i <= limit190) || (step190 < 0 && i >= limit190); i = ((int)(0 + i + step190))  ) {
_cursor1x.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango(ba,_cursor1x.GetString("PE_CLIENTE"))));
 }
};
// This recomputes real after the ratio step has already read it. The partnership quantity below
// then replaces it again.
_l_real.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_real.setText(BA.ObjectToCharSequence(0));
 };
_cursor2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor2.getRowCount()>0) { 
{
final int step199 = 1;
final int limit199 = (int) (_cursor2.getRowCount()-1);
for (int i = (int) (0); (step199 > 0 && i <= limit199) || (step199 < 0 && i >= limit199); i = ((int)(0 + i + step199))  ) {
_cursor2.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango1(ba,_cursor2.GetString("PE_CLIENTE"))));
 }
};
_l_preacordada.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_preacordada.setText(BA.ObjectToCharSequence(0));
 };
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor3.getRowCount()>0) { 
{
final int step207 = 1;
final int limit207 = (int) (_cursor3.getRowCount()-1);
for (int i = (int) (0); (step207 > 0 && i <= limit207) || (step207 < 0 && i >= limit207); i = ((int)(0 + i + step207))  ) {
_cursor3.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango2(ba,_cursor3.GetString("PE_CLIENTE"))));
 }
};
_l_prevtotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_prevtotal.setText(BA.ObjectToCharSequence(0));
 };
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select Ifnull(SUM(PE_CANT),0) AS PE_CANT, PE_PROID FROM PEDIDO WHERE PE_PROID IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_TIPO = 'CIGARRO') GROUP BY PE_PROID"));
if (_cursor3.getRowCount()>0) { 
int _pt = 0;
_pt = (int) (0);
{
final int step213 = 1;
final int limit213 = (int) (_cursor3.getRowCount()-1);
for (int i = (int) (0); (step213 > 0 && i <= limit213) || (step213 < 0 && i >= limit213); i = ((int)(0 + i + step213))  ) {
_cursor3.setPosition(i);
anywheresoftware.b4a.keywords.Common.LogImpl("441353562","ENTRE AQUI",0);
// The ID comes from the CAT_GUNAPROD subquery above, so a matching row exists for position 0.
_cursor4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT CAT_GP_CONVERSION3 FROM CAT_GUNAPROD WHERE CAT_GP_ID = ?",new String[]{_cursor3.GetString("PE_PROID")}));
_cursor4.setPosition((int) (0));
// quantity converted to units with the product's conversion factor
_pt = (int) (_pt+((double)(Double.parseDouble(_cursor3.GetString("PE_CANT")))*(double)(Double.parseDouble(_cursor4.GetString("CAT_GP_CONVERSION3")))));
 }
};
// Whole units are divided by 200 and truncated. For example, 399 gives 1 and 400 gives 2.
_l_ru_pri.setText(BA.ObjectToCharSequence((int) (_pt/(double)200)));
 }else {
_l_ru_pri.setText(BA.ObjectToCharSequence(0));
 };
// This aggregate has no GROUP BY, so it always returns one row. IFNULL gives 0 when no partnership
// product was ordered.
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select Ifnull(SUM(PE_CANT),0) AS PE_CANT FROM PEDIDO WHERE PE_PROID IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_TIPO = 'PARTNERSHIP')"));
if (_cursor3.getRowCount()>0) { 
_cursor3.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("441353577",_cursor3.GetString("PE_CANT"),0);
_l_real.setText(BA.ObjectToCharSequence(_cursor3.GetString("PE_CANT")));
 }else {
_l_real.setText(BA.ObjectToCharSequence(0));
 };
// These resets must come before the CAT_OBJETIVO_BAT block, which writes objectives into some of
// the same labels. In the other order, those objectives would be cleared.
_l_nes.setText(BA.ObjectToCharSequence(0));
_l_ru_sup.setText(BA.ObjectToCharSequence(0));
_l_alcance.setText(BA.ObjectToCharSequence(0));
_l_vplan.setText(BA.ObjectToCharSequence(0));
_l_vreal.setText(BA.ObjectToCharSequence(0));
_l_efec_vis.setText(BA.ObjectToCharSequence(0));
_l_visitcc.setText(BA.ObjectToCharSequence(0));
_l_efec_pv.setText(BA.ObjectToCharSequence(0));
_l_efec_pura.setText(BA.ObjectToCharSequence(0));
_l_preventa.setText(BA.ObjectToCharSequence(0));
_l_futura.setText(BA.ObjectToCharSequence(0));
_label13.setText(BA.ObjectToCharSequence(0));
_label19.setText(BA.ObjectToCharSequence(0));
_label21.setText(BA.ObjectToCharSequence(0));
// COUNT always returns one row, and it is 0 when no client ordered the product type.
_cursor5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count(distinct(PE_CLIENTE)) AS PE_CANT FROM PEDIDO WHERE PE_PROID IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_TIPO = 'CIGARRO')"));
if (_cursor5.getRowCount()>0) { 
_cursor5.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("441353602",_cursor5.GetString("PE_CANT"),0);
_label33.setText(BA.ObjectToCharSequence(_cursor5.GetString("PE_CANT")));
 }else {
_label33.setText(BA.ObjectToCharSequence(0));
 };
_cursor2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor2.getRowCount()>0) { 
{
final int step249 = 1;
final int limit249 = (int) (_cursor2.getRowCount()-1);
for (int i = (int) (0); (step249 > 0 && i <= limit249) || (step249 < 0 && i >= limit249); i = ((int)(0 + i + step249))  ) {
_cursor2.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango5(ba,_cursor2.GetString("PE_CLIENTE"))));
 }
};
_label35.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_label35.setText(BA.ObjectToCharSequence(0));
 };
_cursor5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count(distinct(PE_CLIENTE)) AS PE_CANT FROM PEDIDO WHERE PE_PROID IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_TIPO = 'PARTNERSHIP')"));
if (_cursor5.getRowCount()>0) { 
_cursor5.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("441353627",_cursor5.GetString("PE_CANT"),0);
_label43.setText(BA.ObjectToCharSequence(_cursor5.GetString("PE_CANT")));
 }else {
_label43.setText(BA.ObjectToCharSequence(0));
 };
_cursor2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor2.getRowCount()>0) { 
{
final int step266 = 1;
final int limit266 = (int) (_cursor2.getRowCount()-1);
for (int i = (int) (0); (step266 > 0 && i <= limit266) || (step266 < 0 && i >= limit266); i = ((int)(0 + i + step266))  ) {
_cursor2.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango6(ba,_cursor2.GetString("PE_CLIENTE"))));
 }
};
_label51.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_label51.setText(BA.ObjectToCharSequence(0));
 };
// Only the first row of CAT_OBJETIVO_BAT is used. IFNULL keeps Double.parseDouble from receiving
// null. Zero decimals round the value, so 1234.6 shows as "1235".
_cursor4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(COB_VOLUMEN,0) AS COB_VOLUMEN, IFNULL(COB_MARCAE,0) AS COB_MARCAE, IFNULL(COB_PORTAFOLIO,0) AS COB_PORTAFOLIO, IFNULL(COB_OBJPP,0) AS COB_OBJPP, IFNULL(COB_GEV,0) as COB_GEV FROM CAT_OBJETIVO_BAT"));
if (_cursor4.getRowCount()>0) { 
_cursor4.setPosition((int) (0));
_l_nes.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cursor4.GetString("COB_VOLUMEN")),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
_l_efec_pura.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cursor4.GetString("COB_MARCAE")),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
_l_visitcc.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cursor4.GetString("COB_PORTAFOLIO")),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
_l_ru_sup.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cursor4.GetString("COB_OBJPP")),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
_l_futura.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cursor4.GetString("COB_GEV")),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_nes.setText(BA.ObjectToCharSequence(0));
_l_efec_pura.setText(BA.ObjectToCharSequence(0));
_l_visitcc.setText(BA.ObjectToCharSequence(0));
_l_ru_sup.setText(BA.ObjectToCharSequence(0));
_l_futura.setText(BA.ObjectToCharSequence(0));
 };
return "";
}
/**
 * This only shows the summary panel. It does not run any query or refresh any value.
 */
public String  _resumen_click() throws Exception{
_p_resumen.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
