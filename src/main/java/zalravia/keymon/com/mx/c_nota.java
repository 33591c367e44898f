/*
 * Runs a B4XPages page that lists the current order lines in table PEDIDO for the account in
 * cuentaa and fills the quantity and total labels. It lets the user delete one line by long click,
 * delete the whole order with _borra, or apply and undo a 5% discount with _b_desc. Database work
 * goes through the main page's _skmt connection, plus the _starter module's for two flag updates.
 * Order queries are scoped with PE_CLIENTE IN (SELECT CUENTA FROM cuentaa). Deletions add
 * quantities back to cat_gp_almacen in the table named by _subs._traetablaprods and, on most
 * paths, queue a negated quantity in INVENT_X_ENVIAR. They then rebuild or drop the single
 * pedido_cliente summary row, set kmt_info3.gestion and call _b4xpage_appear, which clears and
 * refills the page; the handlers share the _c cursor and the _sdate, _stime, _clie_id and _usuario
 * fields.
 */
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Implements BA.SubDelegator so that events raised by name reach callSub first; callSub returns
 * SubNotFound for any name it does not handle.
 */
public class c_nota extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the name-to-method table is built by loadHtSubs for the first instance only and
     * handed to the BA of every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, but runs _class_globals on every call, so calling
     * _initialize again resets each field below to its starting value.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_nota");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is found and invoked by reflection; otherwise it is raised
        // as the class_globals event through the BA just created.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", c_nota.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public anywheresoftware.b4a.sql.SQL _skmt = null;
    public anywheresoftware.b4a.gps.GPS _g = null;
    public String _clie_id = "";
    public String _sdate = "";
    public String _stime = "";
    public String _usuario = "";
    /**
     * Cursor field shared by every method here; each query assigns a new cursor to it, so any
     * value needed from one query must be read before the next query overwrites _c.
     */
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
    public String _ruta = "";
    public anywheresoftware.b4a.objects.ButtonWrapper _regresar = null;
    public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_cant = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_total = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _borra = null;
    /**
     * COUNT(*) of the account's pedido_cliente rows, kept as text such as "0" or "2";
     * _b4xpage_appear fills the quantity label from the order lines only when it is not "0".
     */
    public String _existe = "";
    /**
     * Dialog answer from Msgbox2 stored as text, then compared with DialogResponse.POSITIVE
     * converted to text in the same way.
     */
    public String _result = "";
    /**
     * Sum of PE_DESC over the account's order lines, read as text by _b4xpage_appear; three lines
     * at 5 give "15".
     */
    public String _desc = "";
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
    /**
     * Cursor over every order line sharing the pressed item's cedis, used by the long-click
     * handler; _b4xpage_appear declares a local of the same name, so it never touches this field.
     */
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _j3 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _titulo = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _b_desc = null;
    /**
     * Selects what _b_desc_click does: "MENOS" applies the 5% discount, "MAS" removes it, and any
     * other text, including the empty start value, makes the click do nothing.
     */
    public String _descuento = "";
    public String _folio = "";
    public com.rootsoft.togglelibrary.ToggleLibrary _tgl = null;
    /**
     * Written as the ALMACEN column of each INVENT_X_ENVIAR row this class inserts.
     */
    public String _almacen = "";
    public anywheresoftware.b4a.objects.PanelWrapper _p_nota = null;
    /**
     * Passed to _subs._traetablaprods to name the product table whose cat_gp_almacen stock is
     * changed when lines are deleted.
     */
    public String _tipo_venta = "";
    public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_futuro = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_preventa = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_descacor = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_descpre = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_ocul = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_desct = null;
    /**
     * Module references; of these, the code in this class calls only _b4xpages, _subs and
     * _starter.
     */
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
 * Rebuilds the page from the database when B4XPages shows it and after each change made here. It
 * sizes the panels, refills _listview1 with one three-line item per order line, then fills _l_cant
 * and _l_total. Depending on the VENTAFUTURA value in CAT_VARIABLES, it fills either the panel3
 * labels or _l_desct. Other methods call it to refresh the view after they write to the database.
 */
public String  _b4xpage_appear() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _r = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _j2 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _j4 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _j3 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c3 = null;
int _i = 0;
// Hidden at the start of every appearance, before any query runs.
_b_desc.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A disabled GPS does not stop the refresh: the toast is shown, the system location settings
// screen is started, and the rest of the method still runs.
if (anywheresoftware.b4a.keywords.Common.Not(_starter._gps.getGPSEnabled())) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Es necesario tener el GPS encendido"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_starter._gps.getLocationSettingsIntent()));
 };
// The order panel takes 90% of the root view in each direction, e.g. a 1080 x 1920 root gives 972
// x 1728; the int cast drops any fraction.
_p_nota.setHeight((int) (_root.getHeight()*.9));
_p_nota.setWidth((int) (_root.getWidth()*.9));
_panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_listview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_r = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_r.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0));
// Every single-line item gets a plain white ColorDrawable background with corner radius 0,
// matching the list colour set just above.
_listview1.getSingleLineLayout().Background = (android.graphics.drawable.Drawable)(_r.getObject());
// Clearing first keeps repeated calls from adding the same lines a second time.
_listview1.Clear();
// 55% of the root height, e.g. 1920 gives 1056; it is set again on each call.
_listview1.setHeight((int) (_root.getHeight()*0.55));
// DipToCurrent scales by screen density, so at density 2 the item height is 220 px; the three text
// lines built below, at sizes 19, 15 and 13, share it.
_listview1.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)));
_listview1.getSingleLineLayout().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
// The label starts 15 dip in and is 30 dip narrower than the list, which leaves 15 dip on each
// side; at density 2 a 1000 px list gives a 940 px label.
_listview1.getSingleLineLayout().Label.setWidth((int) (_listview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
// Sorting by PE_CEDIS descending keeps lines that share a cedis next to each other. The item index
// is never used to find a line later; the long-click handler parses the item text instead.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT PE_PRONOMBRE, PE_COSTO_TOT, PE_CANT, PE_FOLIO, PE_CEDIS, IFNULL(PE_RECALCULOTOT,0) AS PE_RECALCULOTOT FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) order by PE_CEDIS desc"));
// With no rows the loop is skipped, the list stays empty, and _c is still closed afterwards.
if (_c.getRowCount()>0) { 
{
final int step33 = 1;
final int limit33 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
// For loop with step 1: i runs from 0 to rowCount - 1, moving the shared cursor to each row in
// turn.
for (;(step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33) ;_i = ((int)(0 + _i + step33))  ) {
_c.setPosition(_i);
String _pronombre = _c.GetString("PE_PRONOMBRE");
// Quantity, folio and cedis are read as text and shown exactly as stored.
String _cant = _c.GetString("PE_CANT");
String _folio = _c.GetString("PE_FOLIO");
String _cedis = _c.GetString("PE_CEDIS");
// The recalculated total takes precedence over the original cost when present
double _costototal = BA.ObjectToNumber(((_c.GetDouble("PE_RECALCULOTOT")).doubleValue()==0)?_c.GetDouble("PE_COSTO_TOT"):_c.GetDouble("PE_RECALCULOTOT"));
// Dark grey for the label words and green for the total amount.
int _ctext = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (50),(int) (50),(int) (50));
int _cpreciototal = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (120),(int) (0));
int _colorproducto;
// Name colour starts as red for lines whose folio is PREVENTA_FUTURA and black otherwise; the next
// test may replace it.
if ((_c.GetString("PE_FOLIO")).equals("PREVENTA_FUTURA")) { 
_colorproducto = anywheresoftware.b4a.keywords.Common.Colors.Red;
 }else {
_colorproducto = anywheresoftware.b4a.keywords.Common.Colors.Black;
 };
// A cedis containing "PRO" or not numeric gets other shades: dark red for PREVENTA_FUTURA, blue
// otherwise. For example cedis "12" with folio "A1" stays black, while "DUR" with folio "A1" turns
// blue.
if (_cedis.contains("PRO") || anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_cedis))) { 
if ((_c.GetString("PE_FOLIO")).equals("PREVENTA_FUTURA")) { 
_colorproducto = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (166),(int) (0),(int) (0));
 }else {
_colorproducto = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (70),(int) (180));
 };
 };
// Collects one item's styled text; each Size, Typeface and Color call opens a span that Pop
// closes, and PopAll at the end closes whatever the earlier lines left open.
anywheresoftware.b4a.objects.CSBuilder _csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize();
_csb.Size((int) (19)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Color(_colorproducto).Append(BA.ObjectToCharSequence(_pronombre)).Pop().Pop();
// _listview1_itemlongclick looks for this line break to find where the product name ends in the
// item text.
_csb.Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF));
// NumberFormat2 with at least one integer digit, exactly two decimals and grouping: 1234.5 shows
// as "$1,234.50" and 0.5 as "$0.50".
_csb.Size((int) (15)).Color(_ctext).Append(BA.ObjectToCharSequence(" Cant: ")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(_cant)).Append(BA.ObjectToCharSequence("   ")).Color(_ctext).Append(BA.ObjectToCharSequence("Total: ")).Color(_cpreciototal).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Append(BA.ObjectToCharSequence("$"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_costototal,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True))).Pop().Pop().Pop();
_csb.Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF));
// _listview1_itemlongclick splits the item text on single spaces and takes the last token as the
// cedis and the third from last as the folio. The "Folio: F | C" layout here must stay in step
// with that parser.
_csb.Size((int) (13)).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100))).Append(BA.ObjectToCharSequence(" Folio: "+_folio+" | "+_cedis)).PopAll();
// AddSingleLine without a separate value makes the item's text its value, which is what the
// long-click handler receives in _value.
_listview1.AddSingleLine(BA.ObjectToCharSequence(_csb.getObject()));
 }
};
 };
// Closed on both paths, whether or not the loop ran.
_c.Close();
// COUNT(*) returns exactly one row, so moving to position 0 needs no row-count check.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as EXISTE from pedido_cliente WHERE pc_cliente IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
_existe = _c.GetString("EXISTE");
_c.Close();
// Reset to 0 first, so the label shows 0 when the account has no pedido_cliente row and the block
// below is skipped.
_l_cant.setText(BA.ObjectToCharSequence(0));
// _existe is text, so the test compares it against "0"; any other count, such as "1", runs the
// block.
if ((_existe).equals(BA.NumberToString(0)) == false) { 
// Quantities of products listed in PROMOS_COMP.CAT_PA_ID are left out: lines of 3 regular units
// and 1 such unit show 3.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select SUM(PE_CANT) AS PE_CANT from pedido where pe_cliente in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) "));
_c.setPosition((int) (0));
_l_cant.setText(BA.ObjectToCharSequence(_c.GetString("PE_CANT")));
_c.Close();
// IFNULL turns a missing PE_DESC into 0 before summing.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select SUM(IFNULL(PE_DESC,0)) AS DESCUENTO FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
_desc = _c.GetString("DESCUENTO");
_c.Close();
_b_desc.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Its row count only chooses which of the two total queries below runs; the rows themselves are
// not read.
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("select * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO <> ? OR PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{"", "null"}));
// Logs that row count in yellow.
anywheresoftware.b4a.keywords.Common.LogImpl("474711137",BA.NumberToString(_c2.getRowCount()),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if (_c2.getRowCount()>0) { 
// Sums PE_COSTO_TOT over lines whose PE_RECALCULO is '', 'null' or NULL; IFNULL gives 0 instead of
// NULL when none match.
_j2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO = ? or PE_RECALCULO = ? or PE_RECALCULO IS NULL)",new String[]{"", "null"}));
_j2.setPosition((int) (0));
// Sums PE_RECALCULOTOT over the lines that match the c2 condition; the result is 0 when none
// match.
_j4 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(PE_RECALCULOTOT),0) as TOTAL_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO <> ? or PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{"", "null"}));
_j4.setPosition((int) (0));
// Adds both sums and formats them with no forced integer digit, two decimals and grouping:
// "1500.5" plus "200" shows 1,700.50, and 0.5 alone would show .50. parseDouble throws if either
// sum text is not a number.
_l_total.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_j2.GetString("TOTAL_CLIE")))+(double)(Double.parseDouble(_j4.GetString("TOTAL_CLIE"))),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
_j2.Close();
_j4.Close();
 }else if(_c2.getRowCount()==0) { 
// When c2 found no rows, the label is the plain sum of PE_COSTO_TOT.
_j3 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
_j3.setPosition((int) (0));
// Same format as the other branch: a sum of "980" shows 980.00.
_l_total.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(((double)(Double.parseDouble(_j3.GetString("TOTAL_CLIE")))),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
_j3.Close();
 };
_c2.Close();
_l_total.setText(BA.ObjectToCharSequence(_subs._calculatotalconpromoxrango(ba,_subs._traecliente(ba))));
 };
// Runs on every call, whether or not the block above ran, so _l_total finally shows the text
// returned by calculatotalconpromoxrango for the client given by _subs._traecliente.
_l_total.setText(BA.ObjectToCharSequence(_subs._calculatotalconpromoxrango(ba,_subs._traecliente(ba))));
// The VENTAFUTURA row in CAT_VARIABLES decides which summary labels are shown; with no such row,
// the panel and labels keep their previous state.
_c3 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"}));
if (_c3.getRowCount()>0) { 
_c3.setPosition((int) (0));
if (_c3.GetInt("CAT_VA_VALOR")==1) { 
_panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
_l_ocul.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_desct.setVisible(anywheresoftware.b4a.keywords.Common.False);
// _l_descacor gets rango4 minus rango1 with two decimals and no grouping, e.g. "1500" and "1450"
// give 50.00, and 1500 alone would show 1500.00. Each parseDouble throws if a helper returns text
// that is not a number.
_l_descacor.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_subs._calculatotalconpromoxrango4(ba,_subs._traecliente(ba))))-(double)(Double.parseDouble(_subs._calculatotalconpromoxrango1(ba,_subs._traecliente(ba)))),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// _l_descpre gets rango3 minus rango2 in the same format.
_l_descpre.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_subs._calculatotalconpromoxrango3(ba,_subs._traecliente(ba))))-(double)(Double.parseDouble(_subs._calculatotalconpromoxrango2(ba,_subs._traecliente(ba)))),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// These two labels show the helpers' text as returned, without formatting.
_l_preventa.setText(BA.ObjectToCharSequence(_subs._calculatotalconpromoxrango2(ba,_subs._traecliente(ba))));
_l_futuro.setText(BA.ObjectToCharSequence(_subs._calculatotalconpromoxrango1(ba,_subs._traecliente(ba))));
 }else if(_c3.GetInt("CAT_VA_VALOR")==0) { 
_panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_ocul.setVisible(anywheresoftware.b4a.keywords.Common.True);
_l_desct.setVisible(anywheresoftware.b4a.keywords.Common.True);
_l_desct.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_subs._calculatotalconpromoxrango3(ba,_subs._traecliente(ba))))-(double)(Double.parseDouble(_subs._calculatotalconpromoxrango2(ba,_subs._traecliente(ba)))),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_l_preventa.setText(BA.ObjectToCharSequence(_subs._calculatotalconpromoxrango2(ba,_subs._traecliente(ba))));
_l_futuro.setText(BA.ObjectToCharSequence(_subs._calculatotalconpromoxrango1(ba,_subs._traecliente(ba))));
 };
 };
return "";
}
/**
 * Starts the resumable close handler and returns its wrapper, which B4XPages waits on for the
 * Boolean answer.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for B4XPage_CloseRequest: case 0 sets state to -1 before doing its work, so a
 * second resume would only return null.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(zalravia.keymon.com.mx.c_nota parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_nota parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
{
Common.ReturnFromResumableSub(this,null);
return;
}
case 0:
{
this.state = -1;
// The back action shows the Cliente page instead of closing this one.
parent._b4xpages._showpage(ba,"Cliente");
// Returning False tells B4XPages not to close this page.
Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;
}
}
}
}
};
/**
 * Raised by B4XPages once, when the page is created; it runs before _b4xpage_appear, which needs
 * the views loaded here.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_ruta = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
// Loading the "nota" layout replaces the placeholder wrappers set in _class_globals with the
// layout's views of the same names.
_root.LoadLayout("nota",ba);
// The delete-order button is made visible and the title set once here, not on each appearance.
_borra.setVisible(anywheresoftware.b4a.keywords.Common.True);
_titulo.setText(BA.ObjectToCharSequence("Pedido Actual"));
return "";
}
/**
 * Applies or removes a flat 5% discount on every order line of the account, as chosen by
 * _descuento, after a Si/No dialog. It then rewrites the pedido_cliente summary row and refreshes
 * the page.
 */
public String  _b_desc_click() throws Exception{
if ((_descuento).equals("MENOS")) { 
// DateTime.DateFormat is a process-wide setting, so this also changes how date formatting looks
// everywhere else in the app afterwards.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Reads only the first CUENTA row of cuentaa; an empty cuentaa makes reading CUENTA fail because
// there is no row 0.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
// The first USUARIO row of usuarioa becomes PC_USER in the summary row.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
// Msgbox2 blocks until answered; the empty middle text hides that button, which leaves Si
// (POSITIVE), No, or dismissing the dialog.
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desa dar descuento del 5%?"),BA.ObjectToCharSequence("Dar descuento"),"Si","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
// Applies to every line of the account: a line at 200 becomes 190 and gets PE_DESC 5.
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE pedido SET PE_COSTO_TOT = PE_COSTO_TOT * .95, PE_DESC = 5 WHERE PE_CLIENTE In (select cuenta from cuentaa)");
// Read after the update, so TOTAL_CLIE already holds discounted amounts, e.g. lines at 200 and 100
// sum to 285.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, count(*) as CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
// Deleting before inserting keeps a single pedido_cliente row for the account; _c stays open
// because the insert reads from it, and it is closed only afterwards.
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
// PC_FECHA is the date text followed directly by the time text; PC_LON and PC_LAT come from the
// main page's current _lon_gps and _lat_gps.
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT) VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_clie_id),(Object)(_sdate+_stime),(Object)(_usuario),(Object)(_c.GetString("CANT_CLIE")),(Object)(_c.GetString("TOTAL_CLIE")),_b4xpages._mainpage(ba)._lon_gps,_b4xpages._mainpage(ba)._lat_gps}));
_c.Close();
// Refreshes the list and labels so the new totals show at once.
_b4xpage_appear();
 };
 }else if((_descuento).equals("MAS")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desa CANCELAR el descuento?"),BA.ObjectToCharSequence("Cancelar descuento"),"Si","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
// Dividing by .95 undoes one discount: 190 becomes 200 again, and PE_DESC goes back to 0.
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE pedido SET PE_COSTO_TOT = PE_COSTO_TOT / .95, PE_DESC = 0 WHERE PE_CLIENTE In (select cuenta from cuentaa)");
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, count(*) as CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT) VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_clie_id),(Object)(_sdate+_stime),(Object)(_usuario),(Object)(_c.GetString("CANT_CLIE")),(Object)(_c.GetString("TOTAL_CLIE")),_b4xpages._mainpage(ba)._lon_gps,_b4xpages._mainpage(ba)._lat_gps}));
_c.Close();
_b4xpage_appear();
 };
 };
return "";
}
/**
 * Deletes the account's whole order after a Si/No dialog. Non-DUR quantities go back into stock
 * and are queued as negatives in INVENT_X_ENVIAR; then the summary and order rows are deleted and
 * gestion is set to 0. A sale that _subs._revisaimpreso reports is deleted only when
 * _subs._traealmacen returns 94, and that path also resets CONFIRMADO and the CODIGOS_CREDITO
 * BANDERA flag.
 */
public String  _borra_click() throws Exception{
int _i = 0;
// _subs._revisaimpreso false: confirm, then delete.
if (anywheresoftware.b4a.keywords.Common.Not(_subs._revisaimpreso(ba))) { 
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desa borrar el pedido?"),BA.ObjectToCharSequence("Cancelar pedido"),"Si","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
// Lines whose PE_CEDIS is 'DUR' get no stock change here, but they are still deleted with the rest
// of the order below.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select PE_PROID,PE_CANT FROM PEDIDO where pe_cliente in (Select CUENTA from cuentaa) AND PE_CEDIS <> 'DUR'"));
if (_c.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_c.setPosition(_i);
// The table name from _subs._traetablaprods is joined into the SQL text, while the amounts are
// bound; stock 10 with PE_CANT "3" becomes 13.
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PROID"))}));
// The queued change is the negated quantity: PE_CANT "3" is stored as -3.0.
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO  INVENT_X_ENVIAR (ALMACEN , PROID , CANTIDAD ) VALUES(?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_almacen),(Object)(_c.GetString("PE_PROID")),(Object)(-1*(double)(Double.parseDouble(_c.GetString("PE_CANT"))))}));
 }
};
 };
// Runs even when the cursor had no rows.
_c.Close();
// Summary row first, then the order lines, then gestion 0 for the account; the refresh that
// follows shows an empty list.
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where pc_cliente in (Select CUENTA from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido where pe_cliente in (Select CUENTA from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 0  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
_b4xpage_appear();
 };
 }else {
// _subs._revisaimpreso true: these log lines trace the branch and the value from
// _subs._traealmacen.
anywheresoftware.b4a.keywords.Common.LogImpl("475038746","Aqui",0);
anywheresoftware.b4a.keywords.Common.LogImpl("475038747",_subs._traealmacen(ba),0);
// The text from _subs._traealmacen is compared with "94"; only that value lets this sale be
// deleted.
if ((_subs._traealmacen(ba)).equals(BA.NumberToString(94))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475038749","Aqui",0);
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desa borrar el pedido?"),BA.ObjectToCharSequence("Cancelar pedido"),"Si","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select PE_PROID,PE_CANT FROM PEDIDO where pe_cliente in (Select CUENTA from cuentaa) AND PE_CEDIS <> 'DUR'"));
if (_c.getRowCount()>0) { 
{
final int step29 = 1;
final int limit29 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;(step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29) ;_i = ((int)(0 + _i + step29))  ) {
_c.setPosition(_i);
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO  INVENT_X_ENVIAR (ALMACEN , PROID , CANTIDAD ) VALUES(?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_almacen),(Object)(_c.GetString("PE_PROID")),(Object)(-1*(double)(Double.parseDouble(_c.GetString("PE_CANT"))))}));
 }
};
 };
_c.Close();
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where pc_cliente in (Select CUENTA from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido where pe_cliente in (Select CUENTA from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 0  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
// These two updates run through the _starter module's _skmt rather than the main page's; they set
// CONFIRMADO to 0 in kmt_info3 and BANDERA to 0 in CODIGOS_CREDITO for the account.
_starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 0  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
_starter._skmt.ExecNonQuery("Update CODIGOS_CREDITO set BANDERA = 0  WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
_b4xpage_appear();
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("475038772","aqui",0);
// Any other value: nothing is deleted, the toast says the sale is printed, and the user is sent to
// the cliente page.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("La venta ya esta impresa, no se puede modificar!!"),anywheresoftware.b4a.keywords.Common.True);
// Makes the cliente page's _p_transparenteticketimpreso panel visible before that page is shown.
_b4xpages._mainpage(ba)._cliente._p_transparenteticketimpreso.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b4xpages._showpage(ba,"cliente");
 };
 };
return "";
}
/**
 * Sets every field to a fresh object or empty text; innerInitialize calls it on each _initialize,
 * before the layout is loaded.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_skmt = new anywheresoftware.b4a.sql.SQL();
_g = new anywheresoftware.b4a.gps.GPS();
_clie_id = "";
_sdate = "";
_stime = "";
_usuario = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ruta = "";
_regresar = new anywheresoftware.b4a.objects.ButtonWrapper();
_listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
_l_cant = new anywheresoftware.b4a.objects.LabelWrapper();
_l_total = new anywheresoftware.b4a.objects.LabelWrapper();
_borra = new anywheresoftware.b4a.objects.ButtonWrapper();
_existe = "";
_result = "";
_desc = "";
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_j3 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_titulo = new anywheresoftware.b4a.objects.LabelWrapper();
_b_desc = new anywheresoftware.b4a.objects.ButtonWrapper();
_descuento = "";
_folio = "";
_tgl = new com.rootsoft.togglelibrary.ToggleLibrary();
_almacen = "";
_p_nota = new anywheresoftware.b4a.objects.PanelWrapper();
// The sale type is read from the database here, once per _initialize; a later change in the
// database is not seen until the class is initialized again.
_tipo_venta = _subs._traetipoventadebd(ba);
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
_l_futuro = new anywheresoftware.b4a.objects.LabelWrapper();
_l_preventa = new anywheresoftware.b4a.objects.LabelWrapper();
_l_descacor = new anywheresoftware.b4a.objects.LabelWrapper();
_l_descpre = new anywheresoftware.b4a.objects.LabelWrapper();
_l_ocul = new anywheresoftware.b4a.objects.LabelWrapper();
_l_desct = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * No body.
 */
public String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Dispatched by callSub for GPS_LOCATIONCHANGED, but it does nothing with the location.
 */
public String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _currentlocation) throws Exception{
return "";
}
/**
 * Returns this instance so the caller can keep the initialized object.
 */
public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

                    /**
                     * Stores the sender for later Sender lookups, then matches the name against
                     * B4XPAGE_CREATED and GPS_LOCATIONCHANGED; every other name, the click and
                     * appear handlers included, gets SubNotFound.
                     */
                    @Override
                    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
                        BA.senderHolder.set(sender);
                        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
                            return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
                        if (BA.fastSubCompare(sub, "GPS_LOCATIONCHANGED"))
                            return _gps_locationchanged((anywheresoftware.b4a.gps.LocationWrapper) args[0]);
                        return BA.SubDelegator.SubNotFound;
                    }public String  _listview1_itemlongclick(int _position,Object _value) throws Exception{
String[] _parts = null;
String _base = "";
String _pronombre = "";
String _cedis = "";
String _folio = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rec = null;
int _i = 0;
// Logs the product table name and the raw item text before parsing.
anywheresoftware.b4a.keywords.Common.LogImpl("475104257",_subs._traetablaprods(ba,_tipo_venta),0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104258",BA.ObjectToString(_value),0);
// Item text: product name, then " Cant: ... Total: ...", then " Folio: <folio> | <cedis>"
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",BA.ObjectToString(_value));
// Example: the text "Jugo Mango 1L\n Cant: 3   Total: $45.00\n Folio: F7 | 12" splits into "Jugo",
// "Mango", "1L\n", "Cant:", and so on. The loop joins tokens up to and including the first one
// holding a line break, so _base becomes " Jugo Mango 1L".
_base = "";
{
final int step28 = 1;
final int limit28 = (int) (_parts.length-1);
_i = (int) (0) ;
for (;(step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28) ;_i = ((int)(0 + _i + step28))  ) {
// A name stored with a trailing space yields an empty token and then "\n", giving " Jugo Mango 1L
// " before the trim; this is why the lookups also try the name followed by a space.
if (_parts[_i].contains("\n")) { 
_base = _base+" "+_parts[_i].replace("\n","");
if (true) break;
 };
_base = _base+" "+_parts[_i];
 }
};
_pronombre = _base.trim();
// From the end of the example text: the last token "12" is the cedis and the third from last,
// "F7", is the folio, with "|" skipped.
_cedis = _parts[_parts.length-1];
_folio = _parts[_parts.length-3];
anywheresoftware.b4a.keywords.Common.LogImpl("475104280",_pronombre,0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104281",_cedis,0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104282",_folio,0);
// SQLite turns PE_CEDIS/1 into a number, 0 for text that does not start with one, so is_numeric >
// 0 keeps only lines whose cedis starts with a positive number: '12' passes, 'DUR' does not. Of
// those, only lines with PE_RECALCULO > 0 count.
_rec = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS, PE_PRONOMBRE, PE_CEDIS/1 AS is_numeric FROM PEDIDO where (pe_pronombre = ? or pe_pronombre = ?) AND PE_CEDIS = ? and is_numeric > 0 and pe_cliente in (Select CUENTA from cuentaa) and PE_RECALCULO > 0",new String[]{_pronombre, _pronombre+" ", _cedis}));
anywheresoftware.b4a.keywords.Common.LogImpl("475104284","Recalculados: "+BA.NumberToString(_rec.getRowCount()),0);
// rec is closed on both paths: here before the dialog, or below when there is no match.
if (_rec.getRowCount()>0) { 
_rec.Close();
// Answering Si here still leads to _borra_click's own confirmation, so the user answers two
// dialogs before anything is deleted.
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Si se borra este producto, se va a borrar el pedido COMPLETO, \u00bfdesea continuar?"),BA.ObjectToCharSequence("Borrar pedido completo"),"Si","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert2.png").getObject(),ba));
// Only "Si" (POSITIVE) goes on to the delete; "No" or a dismissed dialog stops here.
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) == false) { 
if (true) return "";
 };
// The whole order goes as the delete button takes it: stock back, gestion 0, and refused once
// printed (except for warehouse 94).
_borra_click();
if (true) return "";
 };
_rec.Close();
// The first IMPRESORA row decides the flow: HABILITADA "1" and "0" each have a branch, no row at
// all takes the last branch, and any other value deletes nothing.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT HABILITADA FROM IMPRESORA"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
// Printer setting "1": the line is looked up by name, cedis and folio.
if ((_c.GetString("HABILITADA")).equals(BA.NumberToString(1))) { 
_c.Close();
// _subs._revisaimpreso false: confirm, then delete.
if (anywheresoftware.b4a.keywords.Common.Not(_subs._revisaimpreso(ba))) { 
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desea borrar este articulo?"),BA.ObjectToCharSequence("Borrar Articulo"),"Si","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
// Matches the name with or without a trailing space, plus the cedis and folio from the item text,
// for the current account.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS, PE_PRONOMBRE FROM PEDIDO where (pe_pronombre = ? or pe_pronombre = ?) AND PE_CEDIS = ? AND PE_FOLIO = ? and pe_cliente in (Select CUENTA from cuentaa)",new String[]{_pronombre, _pronombre+" ", _cedis, _folio}));
anywheresoftware.b4a.keywords.Common.LogImpl("475104304","select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS, PE_PRONOMBRE FROM PEDIDO where (pe_pronombre = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pronombre))+"' or pe_pronombre = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pronombre))+"') AND PE_CEDIS = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_cedis))+"' AND PE_FOLIO = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_folio))+"' and pe_cliente in (Select CUENTA from cuentaa)",0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104305",BA.NumberToString(_c.getRowCount()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104306","AQUI ESTOY",0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104307",_cedis,0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104308",_folio,0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104309",_pronombre,0);
// Only the first matching row is read; with no match, GetString fails because there is no row 0.
_c.setPosition((int) (0));
// Queues the selected line's quantity negated, e.g. "2" as -2.0, before any delete runs.
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO INVENT_X_ENVIAR (ALMACEN , PROID , CANTIDAD) VALUES(?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_almacen),(Object)(_c.GetString("PE_PROID")),(Object)(-1*(double)(Double.parseDouble(_c.GetString("PE_CANT"))))}));
// A non-numeric cedis, such as "DUR", marks a group: every line of the account with that cedis is
// handled in the loop below.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_cedis))) { 
// The j3 query runs inside this log call's argument, so removing the log line would also remove
// the query that the loop below reads.
anywheresoftware.b4a.keywords.Common.LogImpl("475104323",BA.NumberToString((_j3 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS, PE_CANT,PE_PROID, PE_PRONOMBRE, PE_FOLIO FROM PEDIDO WHERE PE_CEDIS IN (SELECT PE_CEDIS FROM PEDIDO WHERE PE_CEDIS = ?) AND PE_CLIENTE IN (Select CUENTA from cuentaa)",new String[]{_cedis}))).getRowCount()),0);
if (_j3.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475104325","Soy promo",0);
{
final int step61 = 1;
final int limit61 = (int) (_j3.getRowCount()-1);
_i = (int) (0) ;
for (;(step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61) ;_i = ((int)(0 + _i + step61))  ) {
anywheresoftware.b4a.keywords.Common.LogImpl("475104327","aqui tronare?",0);
_j3.setPosition(_i);
anywheresoftware.b4a.keywords.Common.LogImpl("475104330",_pronombre,0);
// Tested on the pressed cedis, which is the same for every row, so a "DUR" group skips the stock
// return and only deletes by cedis and folio.
if ((_cedis).equals("DUR") == false) { 
// For a non-DUR group, each row's product gets its quantity back; then that product's line is
// deleted by cedis, folio and product, and after that every line with the same cedis and folio.
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_j3.GetString("PE_CANT")),(Object)(_j3.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ? AND PE_PROID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio),(Object)(_j3.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio)}));
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio)}));
 };
 }
};
 };
_j3.Close();
 }else {
// A numeric cedis is a single line. Its quantity goes back to stock, and only the line with this
// name (or the name with a trailing space, as the lookup matches), cedis and folio is deleted.
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where (pe_pronombre = ? or pe_pronombre = ?) and pe_cedis = ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pronombre),(Object)(_pronombre+" "),(Object)(_cedis),(Object)(_folio)}));
 };
// Closes the lookup cursor; the recount below starts fresh on _c.
_c.Close();
// Same summary rebuild as in _b_desc_click: date and time text, the first CUENTA and USUARIO rows,
// then the totals of what remains.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
// CUANTOS counts the lines left after the delete; parseDouble turns "0" into 0.0 for the test.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, count(*) as CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
// If lines remain, the summary row is replaced with the new totals and gestion is set to 2. If
// none remain, the summary row is dropped and gestion is set to 0.
if ((double)(Double.parseDouble(_c.GetString("CUANTOS")))>0) { 
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT) VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_clie_id),(Object)(_sdate+_stime),(Object)(_usuario),(Object)(_c.GetString("CANT_CLIE")),(Object)(_c.GetString("TOTAL_CLIE")),_b4xpages._mainpage(ba)._lon_gps,_b4xpages._mainpage(ba)._lat_gps}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 2  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 0  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 };
_c.Close();
// Refreshes the page so the deleted line disappears.
_b4xpage_appear();
 };
 }else if((_subs._traealmacen(ba)).equals(BA.NumberToString(94))) { 
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desea borrar este articulo?"),BA.ObjectToCharSequence("Borrar Articulo"),"Si","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS, PE_PRONOMBRE FROM PEDIDO where (pe_pronombre = ? or pe_pronombre = ?) AND PE_CEDIS = ? AND PE_FOLIO = ? and pe_cliente in (Select CUENTA from cuentaa)",new String[]{_pronombre, _pronombre+" ", _cedis, _folio}));
anywheresoftware.b4a.keywords.Common.LogImpl("475104375","select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS, PE_PRONOMBRE FROM PEDIDO where (pe_pronombre = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pronombre))+"' or pe_pronombre = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pronombre))+"') AND PE_CEDIS = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_cedis))+"' AND PE_FOLIO = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_folio))+"' and pe_cliente in (Select CUENTA from cuentaa)",0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104376",BA.NumberToString(_c.getRowCount()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104377","AQUI ESTOY",0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104378",_cedis,0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104379",_folio,0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104380",_pronombre,0);
_c.setPosition((int) (0));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO INVENT_X_ENVIAR (ALMACEN , PROID , CANTIDAD) VALUES(?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_almacen),(Object)(_c.GetString("PE_PROID")),(Object)(-1*(double)(Double.parseDouble(_c.GetString("PE_CANT"))))}));
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_cedis))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475104394",BA.NumberToString((_j3 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS, PE_CANT,PE_PROID, PE_PRONOMBRE, PE_FOLIO FROM PEDIDO WHERE PE_CEDIS IN (SELECT PE_CEDIS FROM PEDIDO WHERE PE_CEDIS = ?) AND PE_CLIENTE IN (Select CUENTA from cuentaa)",new String[]{_cedis}))).getRowCount()),0);
if (_j3.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475104396","Soy promo",0);
{
final int step72 = 1;
final int limit72 = (int) (_j3.getRowCount()-1);
_i = (int) (0) ;
for (;(step72 > 0 && _i <= limit72) || (step72 < 0 && _i >= limit72) ;_i = ((int)(0 + _i + step72))  ) {
anywheresoftware.b4a.keywords.Common.LogImpl("475104398","aqui tronare?",0);
_j3.setPosition(_i);
anywheresoftware.b4a.keywords.Common.LogImpl("475104401",_pronombre,0);
if ((_cedis).equals("DUR") == false) { 
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_j3.GetString("PE_CANT")),(Object)(_j3.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ? AND PE_PROID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio),(Object)(_j3.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio)}));
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio)}));
 };
 }
};
 };
_j3.Close();
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where (pe_pronombre = ? or pe_pronombre = ?) and pe_cedis = ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pronombre),(Object)(_pronombre+" "),(Object)(_cedis),(Object)(_folio)}));
 };
_c.Close();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, count(*) as CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
if ((double)(Double.parseDouble(_c.GetString("CUANTOS")))>0) { 
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT) VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_clie_id),(Object)(_sdate+_stime),(Object)(_usuario),(Object)(_c.GetString("CANT_CLIE")),(Object)(_c.GetString("TOTAL_CLIE")),_b4xpages._mainpage(ba)._lon_gps,_b4xpages._mainpage(ba)._lat_gps}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 2  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 0  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 };
_c.Close();
_starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 0  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
_starter._skmt.ExecNonQuery("Update CODIGOS_CREDITO set BANDERA = 0  WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
_b4xpage_appear();
 };
 }else {
// Printed sale with any other value: the line stays; the cliente page is shown with its
// _p_transparenteticketimpreso panel, then the toast appears.
anywheresoftware.b4a.keywords.Common.LogImpl("475104443","aqui",0);
_b4xpages._mainpage(ba)._cliente._p_transparenteticketimpreso.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b4xpages._showpage(ba,"cliente");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("La venta ya esta impresa, no se puede modificar!!"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else if((_c.GetString("HABILITADA")).equals(BA.NumberToString(0))) { 
_c.Close();
if (anywheresoftware.b4a.keywords.Common.Not(_subs._revisaimpreso(ba))) { 
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desea borrar este articulo?"),BA.ObjectToCharSequence("Borrar Articulo"),"Si","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
// Same split and name join as at the top of the method, so _pronombre comes out the same.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",BA.ObjectToString(_value));
anywheresoftware.b4a.keywords.Common.LogImpl("475104454",BA.ObjectToString(_parts),0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104455",BA.NumberToString(_parts.length),0);
_base = "";
{
final int step99 = 1;
final int limit99 = (int) (_parts.length-1);
_i = (int) (0) ;
for (;(step99 > 0 && _i <= limit99) || (step99 < 0 && _i >= limit99) ;_i = ((int)(0 + _i + step99))  ) {
_parts[_i].contains("\n");
if (_parts[_i].contains("\n")) { 
_base = _base+" "+_parts[_i].replace("\n","");
if (true) break;
 };
_base = _base+" "+_parts[_i];
 }
};
_pronombre = _base.trim();
// When the last token is ".01", the cedis is the last two tokens joined by a space: tokens ending
// "PRO", ".01" give "PRO .01".
if (anywheresoftware.b4a.keywords.Common.Not((_parts[_parts.length-1]).equals(".01"))) { 
_cedis = _parts[_parts.length-1];
 }else {
_cedis = _parts[_parts.length-2]+" "+_parts[_parts.length-1];
 };
anywheresoftware.b4a.keywords.Common.LogImpl("475104476",_pronombre,0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104477",_cedis,0);
// No folio in this lookup, but the deletes below still use the _folio taken from the item text at
// the start; only the first matching row is read.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS, PE_PRONOMBRE FROM PEDIDO where (pe_pronombre = ? or pe_pronombre = ?) AND PE_CEDIS = ? and pe_cliente in (Select CUENTA from cuentaa)",new String[]{_pronombre, _pronombre+" ", _cedis}));
anywheresoftware.b4a.keywords.Common.LogImpl("475104479","select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS FROM PEDIDO where (pe_pronombre = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pronombre))+"' or pe_pronombre = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pronombre))+" ') AND PE_CEDIS = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_cedis))+"' and pe_cliente in (Select CUENTA from cuentaa)",0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104480",BA.NumberToString(_c.getRowCount()),0);
_c.setPosition((int) (0));
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_cedis))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475104493",BA.NumberToString((_j3 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS, PE_CANT,PE_PROID, PE_PRONOMBRE, PE_FOLIO FROM PEDIDO WHERE PE_CEDIS IN (SELECT PE_CEDIS FROM PEDIDO WHERE PE_CEDIS = ?) AND PE_CLIENTE IN (Select CUENTA from cuentaa)",new String[]{_cedis}))).getRowCount()),0);
if (_j3.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475104495","Soy promo",0);
{
final int step127 = 1;
final int limit127 = (int) (_j3.getRowCount()-1);
_i = (int) (0) ;
for (;(step127 > 0 && _i <= limit127) || (step127 < 0 && _i >= limit127) ;_i = ((int)(0 + _i + step127))  ) {
anywheresoftware.b4a.keywords.Common.LogImpl("475104497","aqui tronare?",0);
_j3.setPosition(_i);
// As in the first branch, a "DUR" cedis skips the stock return for the whole group.
if ((_cedis).equals("DUR") == false) { 
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_j3.GetString("PE_CANT")),(Object)(_j3.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ? AND PE_PROID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio),(Object)(_j3.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio)}));
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio)}));
 };
 }
};
 };
_j3.Close();
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where (pe_pronombre = ? or pe_pronombre = ?) and pe_cedis = ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pronombre),(Object)(_pronombre+" "),(Object)(_cedis),(Object)(_folio)}));
 };
_c.Close();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, count(*) as CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
if ((double)(Double.parseDouble(_c.GetString("CUANTOS")))>0) { 
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT) VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_clie_id),(Object)(_sdate+_stime),(Object)(_usuario),(Object)(_c.GetString("CANT_CLIE")),(Object)(_c.GetString("TOTAL_CLIE")),_b4xpages._mainpage(ba)._lon_gps,_b4xpages._mainpage(ba)._lat_gps}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 2  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 0  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 };
_c.Close();
_b4xpage_appear();
if (true) return "";
 };
 }else if((_subs._traealmacen(ba)).equals(BA.NumberToString(94))) { 
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desea borrar este articulo?"),BA.ObjectToCharSequence("Borrar Articulo"),"Si","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",BA.ObjectToString(_value));
anywheresoftware.b4a.keywords.Common.LogImpl("475104542",BA.ObjectToString(_parts),0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104543",BA.NumberToString(_parts.length),0);
_base = "";
{
final int step140 = 1;
final int limit140 = (int) (_parts.length-1);
_i = (int) (0) ;
for (;(step140 > 0 && _i <= limit140) || (step140 < 0 && _i >= limit140) ;_i = ((int)(0 + _i + step140))  ) {
_parts[_i].contains("\n");
if (_parts[_i].contains("\n")) { 
_base = _base+" "+_parts[_i].replace("\n","");
if (true) break;
 };
_base = _base+" "+_parts[_i];
 }
};
_pronombre = _base.trim();
if (anywheresoftware.b4a.keywords.Common.Not((_parts[_parts.length-1]).equals(".01"))) { 
_cedis = _parts[_parts.length-1];
 }else {
_cedis = _parts[_parts.length-2]+" "+_parts[_parts.length-1];
 };
anywheresoftware.b4a.keywords.Common.LogImpl("475104564",_pronombre,0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104565",_cedis,0);
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS, PE_PRONOMBRE FROM PEDIDO where (pe_pronombre = ? or pe_pronombre = ?) AND PE_CEDIS = ? and pe_cliente in (Select CUENTA from cuentaa)",new String[]{_pronombre, _pronombre+" ", _cedis}));
anywheresoftware.b4a.keywords.Common.LogImpl("475104567","select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS FROM PEDIDO where (pe_pronombre = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pronombre))+"' or pe_pronombre = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pronombre))+" ') AND PE_CEDIS = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_cedis))+"' and pe_cliente in (Select CUENTA from cuentaa)",0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104568",BA.NumberToString(_c.getRowCount()),0);
_c.setPosition((int) (0));
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_cedis))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475104581",BA.NumberToString((_j3 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS, PE_CANT,PE_PROID, PE_PRONOMBRE, PE_FOLIO FROM PEDIDO WHERE PE_CEDIS IN (SELECT PE_CEDIS FROM PEDIDO WHERE PE_CEDIS = ?) AND PE_CLIENTE IN (Select CUENTA from cuentaa)",new String[]{_cedis}))).getRowCount()),0);
if (_j3.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475104583","Soy promo",0);
{
final int step160 = 1;
final int limit160 = (int) (_j3.getRowCount()-1);
_i = (int) (0) ;
for (;(step160 > 0 && _i <= limit160) || (step160 < 0 && _i >= limit160) ;_i = ((int)(0 + _i + step160))  ) {
anywheresoftware.b4a.keywords.Common.LogImpl("475104585","aqui tronare?",0);
_j3.setPosition(_i);
if ((_cedis).equals("DUR") == false) { 
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_j3.GetString("PE_CANT")),(Object)(_j3.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ? AND PE_PROID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio),(Object)(_j3.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio)}));
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio)}));
 };
 }
};
 };
_j3.Close();
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where (pe_pronombre = ? or pe_pronombre = ?) and pe_cedis = ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pronombre),(Object)(_pronombre+" "),(Object)(_cedis),(Object)(_folio)}));
 };
_c.Close();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, count(*) as CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
if ((double)(Double.parseDouble(_c.GetString("CUANTOS")))>0) { 
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT) VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_clie_id),(Object)(_sdate+_stime),(Object)(_usuario),(Object)(_c.GetString("CANT_CLIE")),(Object)(_c.GetString("TOTAL_CLIE")),_b4xpages._mainpage(ba)._lon_gps,_b4xpages._mainpage(ba)._lat_gps}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 2  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 0  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 };
_c.Close();
_starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 0  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
_starter._skmt.ExecNonQuery("Update CODIGOS_CREDITO set BANDERA = 0  WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
_b4xpage_appear();
if (true) return "";
 };
 }else {
// Printed sale with any other value: no delete; the cliente page and panel are shown and the toast
// follows.
anywheresoftware.b4a.keywords.Common.LogImpl("475104628","aqui",0);
_b4xpages._mainpage(ba)._cliente._p_transparenteticketimpreso.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b4xpages._showpage(ba,"cliente");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("La venta ya esta impresa, no se puede modificar!!"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Also reached after each branch above, and it is the only step for a HABILITADA value other than
// "0" or "1".
_c.Close();
 }else if(_c.getRowCount()==0) { 
_c.Close();
if (anywheresoftware.b4a.keywords.Common.Not(_subs._revisaimpreso(ba))) { 
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desea borrar este articulo?"),BA.ObjectToCharSequence("Borrar Articulo"),"Si","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",BA.ObjectToString(_value));
anywheresoftware.b4a.keywords.Common.LogImpl("475104640",BA.ObjectToString(_parts),0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104641",BA.NumberToString(_parts.length),0);
_base = "";
{
final int step168 = 1;
final int limit168 = (int) (_parts.length-1);
_i = (int) (0) ;
for (;(step168 > 0 && _i <= limit168) || (step168 < 0 && _i >= limit168) ;_i = ((int)(0 + _i + step168))  ) {
_parts[_i].contains("\n");
if (_parts[_i].contains("\n")) { 
_base = _base+" "+_parts[_i].replace("\n","");
if (true) break;
 };
_base = _base+" "+_parts[_i];
 }
};
_pronombre = _base.trim();
// Here the cedis is always the last token, with no ".01" handling.
_cedis = _parts[_parts.length-1];
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS, PE_PRONOMBRE FROM PEDIDO where (pe_pronombre = ? or pe_pronombre = ?) AND PE_CEDIS = ? and pe_cliente in (Select CUENTA from cuentaa)",new String[]{_pronombre, _pronombre+" ", _cedis}));
anywheresoftware.b4a.keywords.Common.LogImpl("475104659","select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS FROM PEDIDO where pe_pronombre = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pronombre))+"' AND PE_CEDIS = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_cedis))+"' and pe_cliente in (Select CUENTA from cuentaa)",0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104660",BA.NumberToString(_c.getRowCount()),0);
_c.setPosition((int) (0));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO INVENT_X_ENVIAR (ALMACEN , PROID , CANTIDAD) VALUES(?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_almacen),(Object)(_c.GetString("PE_PROID")),(Object)(-1*(double)(Double.parseDouble(_c.GetString("PE_CANT"))))}));
// Every line of the group, DUR or not, gets its quantity back in stock and is deleted by cedis,
// folio and product.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_cedis))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475104673",BA.NumberToString((_j3 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS, PE_CANT,PE_PROID, PE_PRONOMBRE, PE_FOLIO FROM PEDIDO WHERE PE_CEDIS IN (SELECT PE_CEDIS FROM PEDIDO WHERE PE_CEDIS = ?) AND PE_CLIENTE IN (Select CUENTA from cuentaa)",new String[]{_cedis}))).getRowCount()),0);
if (_j3.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475104675","Soy promo",0);
{
final int step210 = 1;
final int limit210 = (int) (_j3.getRowCount()-1);
_i = (int) (0) ;
for (;(step210 > 0 && _i <= limit210) || (step210 < 0 && _i >= limit210) ;_i = ((int)(0 + _i + step210))  ) {
anywheresoftware.b4a.keywords.Common.LogImpl("475104677","aqui tronare?",0);
_j3.setPosition(_i);
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_j3.GetString("PE_CANT")),(Object)(_j3.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ? AND PE_PROID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio),(Object)(_j3.GetString("PE_PROID"))}));
 }
};
 };
_j3.Close();
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where (pe_pronombre = ? or pe_pronombre = ?) and pe_cedis = ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pronombre),(Object)(_pronombre+" "),(Object)(_cedis),(Object)(_folio)}));
 };
_c.Close();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, count(*) as CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
if ((double)(Double.parseDouble(_c.GetString("CUANTOS")))>0) { 
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT) VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_clie_id),(Object)(_sdate+_stime),(Object)(_usuario),(Object)(_c.GetString("CANT_CLIE")),(Object)(_c.GetString("TOTAL_CLIE")),_b4xpages._mainpage(ba)._lon_gps,_b4xpages._mainpage(ba)._lat_gps}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 2  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 0  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 };
_c.Close();
_b4xpage_appear();
if (true) return "";
 };
 }else if((_subs._traealmacen(ba)).equals(BA.NumberToString(94))) { 
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desea borrar este articulo?"),BA.ObjectToCharSequence("Borrar Articulo"),"Si","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",BA.ObjectToString(_value));
anywheresoftware.b4a.keywords.Common.LogImpl("475104717",BA.ObjectToString(_parts),0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104718",BA.NumberToString(_parts.length),0);
_base = "";
{
final int step223 = 1;
final int limit223 = (int) (_parts.length-1);
_i = (int) (0) ;
for (;(step223 > 0 && _i <= limit223) || (step223 < 0 && _i >= limit223) ;_i = ((int)(0 + _i + step223))  ) {
_parts[_i].contains("\n");
if (_parts[_i].contains("\n")) { 
_base = _base+" "+_parts[_i].replace("\n","");
if (true) break;
 };
_base = _base+" "+_parts[_i];
 }
};
_pronombre = _base.trim();
_cedis = _parts[_parts.length-1];
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS, PE_PRONOMBRE FROM PEDIDO where (pe_pronombre = ? or pe_pronombre = ?) AND PE_CEDIS = ? and pe_cliente in (Select CUENTA from cuentaa)",new String[]{_pronombre, _pronombre+" ", _cedis}));
anywheresoftware.b4a.keywords.Common.LogImpl("475104736","select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS FROM PEDIDO where pe_pronombre = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pronombre))+"' AND PE_CEDIS = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_cedis))+"' and pe_cliente in (Select CUENTA from cuentaa)",0);
anywheresoftware.b4a.keywords.Common.LogImpl("475104737",BA.NumberToString(_c.getRowCount()),0);
_c.setPosition((int) (0));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO INVENT_X_ENVIAR (ALMACEN , PROID , CANTIDAD) VALUES(?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_almacen),(Object)(_c.GetString("PE_PROID")),(Object)(-1*(double)(Double.parseDouble(_c.GetString("PE_CANT"))))}));
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_cedis))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475104750",BA.NumberToString((_j3 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS, PE_CANT,PE_PROID, PE_PRONOMBRE, PE_FOLIO FROM PEDIDO WHERE PE_CEDIS IN (SELECT PE_CEDIS FROM PEDIDO WHERE PE_CEDIS = ?) AND PE_CLIENTE IN (Select CUENTA from cuentaa)",new String[]{_cedis}))).getRowCount()),0);
if (_j3.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("475104752","Soy promo",0);
{
final int step248 = 1;
final int limit248 = (int) (_j3.getRowCount()-1);
_i = (int) (0) ;
for (;(step248 > 0 && _i <= limit248) || (step248 < 0 && _i >= limit248) ;_i = ((int)(0 + _i + step248))  ) {
anywheresoftware.b4a.keywords.Common.LogImpl("475104754","aqui tronare?",0);
_j3.setPosition(_i);
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_j3.GetString("PE_CANT")),(Object)(_j3.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ? AND PE_PROID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(_folio),(Object)(_j3.GetString("PE_PROID"))}));
 }
};
 };
_j3.Close();
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_subs._traetablaprods(ba,_tipo_venta)))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PROID"))}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where (pe_pronombre = ? or pe_pronombre = ?) and pe_cedis = ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pronombre),(Object)(_pronombre+" "),(Object)(_cedis),(Object)(_folio)}));
 };
_c.Close();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, count(*) as CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
if ((double)(Double.parseDouble(_c.GetString("CUANTOS")))>0) { 
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT) VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_clie_id),(Object)(_sdate+_stime),(Object)(_usuario),(Object)(_c.GetString("CANT_CLIE")),(Object)(_c.GetString("TOTAL_CLIE")),_b4xpages._mainpage(ba)._lon_gps,_b4xpages._mainpage(ba)._lat_gps}));
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 2  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 }else {
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
_b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 0  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
 };
_c.Close();
_starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 0  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
_starter._skmt.ExecNonQuery("Update CODIGOS_CREDITO set BANDERA = 0  WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
_b4xpage_appear();
if (true) return "";
 };
 }else {
// Printed sale with any other value: no delete; the cliente page is shown and the toast follows.
anywheresoftware.b4a.keywords.Common.LogImpl("475104792","aqui",0);
_b4xpages._mainpage(ba)._cliente._p_transparenteticketimpreso.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b4xpages._showpage(ba,"cliente");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("La venta ya esta impresa, no se puede modificar!!"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Returns to the Cliente page without changing any data.
 */
public String  _regresar_click() throws Exception{
_b4xpages._showpage(ba,"Cliente");
return "";
}
/**
 * Empty click handler for the _p_nota panel.
 */
public String  _p_nota_click() throws Exception{
return "";
}
}
