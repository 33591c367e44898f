/*
 * Builds an accumulated sales-history page for the accounts listed in the cuentaa table.
 * _b4xpage_created loads the "nota2" layout, which binds the label, list and panel fields.
 * _b4xpage_appear then reads HIST_VENTAS three times through the shared cursor _c: once to count
 * rows, once to fill listview1 with every sale, and once to fill the quantity and amount totals.
 * For each distinct product it also runs a four-date query and hands the results to
 * _createlistitem, which builds one card for customlistview1. Each card load rebinds the
 * _l_productohist, _l_s1 to _l_s4 and _l_promediohist fields to that card's views.
 */
package zalravia.keymon.com.mx;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class c_historicobat extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Sub-method table shared by every instance; only the first instance to initialize fills it
	 * through loadHtSubs, and later instances pass the cached map to their BA.
	 */
	private static HashMap<String, Method> htSubs;
	
    /**
     * Creates this instance's BA only once, but runs class_globals on every call, so calling
     * _initialize again resets all view and string fields to fresh defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_historicobat");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", c_historicobat.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
        
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.gps.GPS _g = null;
public String _clie_id = "";
public String _sdate = "";
public String _stime = "";
public String _usuario = "";
/**
 * One cursor reused by the count, detail and sum queries in _b4xpage_appear, so each query's
 * cursor is closed before the next one replaces it.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
public String _ruta = "";
public anywheresoftware.b4a.objects.ButtonWrapper _regresar = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_cant = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_total = null;
public anywheresoftware.b4a.objects.ButtonWrapper _borra = null;
/**
 * Holds the row count as text, and is compared with "0" before the totals query runs.
 */
public String _existe = "";
public String _result = "";
public anywheresoftware.b4a.objects.LabelWrapper _titulo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_desc = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview2 = null;
public com.rootsoft.togglelibrary.ToggleLibrary _tgl = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_nota = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_productohist = null;
/**
 * The _l_s1 to _l_s4 labels hold the four weekly quantities; after _createlistitem they point at
 * the most recently built card.
 */
public anywheresoftware.b4a.objects.LabelWrapper _l_s1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_s2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_s3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_s4 = null;
public b4a.example3.customlistview _customlistview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_promediohist = null;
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
 * Refreshes the whole page each time it appears. It shows the detailed sale list and totals, then
 * rebuilds every product card from scratch, because customlistview1 is cleared first.
 */
public String  _b4xpage_appear() throws Exception{
_panel1.setVisible(false);
// Without GPS the location settings are opened
if (anywheresoftware.b4a.keywords.Common.Not(_starter._gps.getGPSEnabled())) { 
// StartActivity does not block, so the rest of the method still runs while the settings screen
// opens, whether or not GPS gets switched on.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Es necesario tener el GPS encendido"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_starter._gps.getLocationSettingsIntent()));
 };
// The totals are blanked first, so they stay empty when the client has no history rows.
_l_cant.setText(BA.ObjectToCharSequence(""));
_l_total.setText(BA.ObjectToCharSequence(""));
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as EXISTE from HIST_VENTAS "+"WHERE HVD_CLIENTE IN (Select CUENTA from cuentaa)"));
// count(*) always returns exactly one row, so position 0 is valid even for an empty table.
_c.setPosition((int) (0));
_existe = _c.GetString("EXISTE");
_c.Close();
// HVD_FECHA is dd/mm/yyyy text, so the order is built from its year, month and day parts.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select HVD_CLIENTE,"+"HVD_PRONOMBRE,"+"HVD_CANT,"+"HVD_COSTO_TOT, "+"HVD_FECHA from HIST_VENTAS WHERE HVD_CLIENTE IN (Select CUENTA from cuentaa) order by SUBSTR(HVD_FECHA, 7, 4) asc, SUBSTR(HVD_FECHA, 4, 2) asc, SUBSTR(HVD_FECHA, 1, 2) asc"));
_listview1.Clear();
if (_c.getRowCount()>0) { 
{
final int step7 = 1;
final int limit7 = (int) (_c.getRowCount()-1);
// The step is fixed at 1, so only the first clause of the condition applies; i runs from 0 to
// rowCount-1.
for (int i = (int) (0); (step7 > 0 && i <= limit7) || (step7 < 0 && i >= limit7); i = ((int)(0 + i + step7)) ) {
_c.setPosition(i);
// The two-lines layout labels act as shared styling for every item, so setting them inside the
// loop reapplies the same white 15-point text.
anywheresoftware.b4a.objects.LabelWrapper _l1 = _listview1.getTwoLinesLayout().Label;
_l1.setTextSize((float) (15));
_l1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
anywheresoftware.b4a.objects.LabelWrapper _l2 = _listview1.getTwoLinesLayout().SecondLabel;
_l2.setTextSize((float) (15));
_l2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The first line shows the product name and the second shows quantity, subtotal and date, e.g.
// "Cantidad #3 SubTotal $45      Fecha: dd/mm/yyyy".
_listview1.AddTwoLines(BA.ObjectToCharSequence(_c.GetString("HVD_PRONOMBRE")),BA.ObjectToCharSequence("Cantidad #"+_c.GetString("HVD_CANT")+" SubTotal $"+_c.GetString("HVD_COSTO_TOT")+"      Fecha: "+_c.GetString("HVD_FECHA")));
 }
};
 };
_c.Close();
// The sums are only queried when the count is not "0". With no rows, SUM would return NULL and the
// labels would get no value.
if ((_existe).equals(BA.NumberToString(0)) == false) { 
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select SUM(HVD_CANT) AS PC_NOART,"+" SUM(HVD_COSTO_TOT) AS "+"PC_MONTO from HIST_VENTAS where HVD_CLIENTE in (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
_l_cant.setText(BA.ObjectToCharSequence(_c.GetString("PC_NOART")));
_l_total.setText(BA.ObjectToCharSequence(_c.GetString("PC_MONTO")));
_c.Close();
 };
// listview1 is filled but hidden, so the product cards in customlistview1 are what the user sees.
_listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The card list takes 45% of the page height; a 1000 px root gives a 450 px list.
_customlistview1._asview().setHeight((int) ((_root.getHeight())*0.45));
_customlistview1._clear();
// Gives one row per product name in ascending order, and each row becomes one card.
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct HVD_PRONOMBRE from HIST_VENTAS WHERE HVD_CLIENTE IN (Select CUENTA from cuentaa) order by HVD_PRONOMBRE asc"));
if (_cc.getRowCount()>0) { 
{
final int step55 = 1;
final int limit55 = (int) (_cc.getRowCount()-1);
for (int i = (int) (0); (step55 > 0 && i <= limit55) || (step55 < 0 && i >= limit55); i = ((int)(0 + i + step55)) ) {
_cc.setPosition(i);
String _nombreproducto = _cc.GetString("HVD_PRONOMBRE");
// Sales of the product on the same weekday of each of the last four weeks
String _sqlhistorico = ("\n"+"    WITH FechasObjetivo (Fecha) AS (\n"+"        SELECT strftime('%d/%m/%Y', date('now', 'localtime', '-28 days'))\n"+"        UNION ALL\n"+"        SELECT strftime('%d/%m/%Y', date('now', 'localtime', '-21 days'))\n"+"        UNION ALL\n"+"        SELECT strftime('%d/%m/%Y', date('now', 'localtime', '-14 days'))\n"+"        UNION ALL\n"+"        SELECT strftime('%d/%m/%Y', date('now', 'localtime', '-7 days'))\n"+"    )\n"+"    SELECT \n"+"        COALESCE(SUM(H.HVD_CANT), 0) AS HVD_CANT_TOTAL,\n"+"        -- Si el mes de la fecha es igual al mes actual, devuelve 1, si no 0\n"+"        CASE WHEN SUBSTR(F.Fecha, 4, 2) = strftime('%m', 'now', 'localtime') THEN 1 ELSE 0 END AS EsMesActual\n"+"    FROM \n"+"        FechasObjetivo AS F\n"+"    LEFT JOIN \n"+"        HIST_VENTAS AS H \n"+"        ON F.Fecha = H.HVD_FECHA\n"+"        AND H.HVD_CLIENTE IN (SELECT CUENTA FROM cuentaa)\n"+"        AND H.HVD_PRONOMBRE = ?\n"+"    GROUP BY F.Fecha\n"+"    ORDER BY SUBSTR(F.Fecha, 7, 4), SUBSTR(F.Fecha, 4, 2), SUBSTR(F.Fecha, 1, 2)\n");
// The product name is bound as the ? parameter, so quotes inside a name do not break the SQL.
anywheresoftware.b4a.sql.SQL.CursorWrapper _h = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2(_sqlhistorico, new String[] {_nombreproducto}));
String _s1 = "";
String _s2 = "";
String _s3 = "";
String _s4 = "";
int _s11 = 0;
int _s22 = 0;
int _s33 = 0;
int _s44 = 0;
double _promediohist = 0;
// Four rows are expected, one per target date. Any other count logs an error and falls back to
// zero quantities; the month flags then stay 0, so all four cells take the non-current-month
// colours.
if (_h.getRowCount()==4) { 
_h.setPosition((int) (0));
_s1 = _h.GetString("HVD_CANT_TOTAL");
_s11 = _h.GetInt("EsMesActual");
_h.setPosition((int) (1));
_s2 = _h.GetString("HVD_CANT_TOTAL");
_s22 = _h.GetInt("EsMesActual");
_h.setPosition((int) (2));
_s3 = _h.GetString("HVD_CANT_TOTAL");
_s33 = _h.GetInt("EsMesActual");
_h.setPosition((int) (3));
_s4 = _h.GetString("HVD_CANT_TOTAL");
_s44 = _h.GetInt("EsMesActual");
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("474186917","Error en filas",0);
_s1 = "0";
_s2 = "0";
_s3 = "0";
_s4 = "0";
 };
_h.Close();
// The average always divides by 4, counting weeks without sales as zero: quantities 3, 0, 5 and 4
// give 12/4 = 3.0. The texts are parsed as doubles so decimal sums are accepted, then cast to int
// below, which truncates them for display.
_promediohist = (Double.parseDouble(_s1)+Double.parseDouble(_s2)+Double.parseDouble(_s3)+Double.parseDouble(_s4))/(double)4;
// Each card is added with the value 1, so every item carries the same value.
_customlistview1._add((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createlistitem(_nombreproducto,(int)(Double.parseDouble(_s1)),(int)(Double.parseDouble(_s2)),(int)(Double.parseDouble(_s3)),(int)(Double.parseDouble(_s4)),_promediohist,_s11,_s22,_s33,_s44).getObject()),(int) (1));
 }
};
 };
_cc.Close();
return "";
}
/**
 * Stores the page root and loads "nota2", which binds the layout's views to the matching fields.
 * It then hides the delete and b_desc buttons and sets the title to "Acumulado". This has to run
 * before _b4xpage_appear uses those views.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("nota2",ba);
_borra.setVisible(anywheresoftware.b4a.keywords.Common.False);
_titulo.setText(BA.ObjectToCharSequence("Acumulado"));
_b_desc.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Replaces every view and cursor field with a new, uninitialized wrapper and empties the strings;
 * the module reference fields are not touched here.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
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
_titulo = new anywheresoftware.b4a.objects.LabelWrapper();
_b_desc = new anywheresoftware.b4a.objects.ButtonWrapper();
_listview2 = new anywheresoftware.b4a.objects.ListViewWrapper();
_tgl = new com.rootsoft.togglelibrary.ToggleLibrary();
_p_nota = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_l_productohist = new anywheresoftware.b4a.objects.LabelWrapper();
_l_s1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l_s2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l_s3 = new anywheresoftware.b4a.objects.LabelWrapper();
_l_s4 = new anywheresoftware.b4a.objects.LabelWrapper();
_customlistview1 = new b4a.example3.customlistview();
_l_promediohist = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Creates a 288x170 dip panel and loads "historicobat" into it, which rebinds the label fields to
 * this panel's views, so the setText and colour calls below target only this card. Quantities s1
 * to s4 run oldest to newest, and cols1 to cols4 are the matching EsMesActual flags.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(String _text1,int _s1,int _s2,int _s3,int _s4,double _promedio,int _cols1,int _cols2,int _cols3,int _cols4) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _xlabel = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_xlabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xlabel = _xui.CreatePanel(ba,"");
_xlabel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (288)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)));
_xlabel.LoadLayout("historicobat",ba);
_l_productohist.setText(BA.ObjectToCharSequence(_text1));
_l_s1.setText(BA.ObjectToCharSequence(_s1));
_l_s2.setText(BA.ObjectToCharSequence(_s2));
_l_s3.setText(BA.ObjectToCharSequence(_s3));
_l_s4.setText(BA.ObjectToCharSequence(_s4));
// Weeks of the current month are shown in blue, the others in yellow
_l_s1.setColor((int) (BA.ObjectToNumber(((_cols1==1) ? anywheresoftware.b4a.keywords.Common.Colors.Blue : anywheresoftware.b4a.keywords.Common.Colors.Yellow))));
_l_s2.setColor((int) (BA.ObjectToNumber(((_cols2==1) ? anywheresoftware.b4a.keywords.Common.Colors.Blue : anywheresoftware.b4a.keywords.Common.Colors.Yellow))));
_l_s3.setColor((int) (BA.ObjectToNumber(((_cols3==1) ? anywheresoftware.b4a.keywords.Common.Colors.Blue : anywheresoftware.b4a.keywords.Common.Colors.Yellow))));
_l_s4.setColor((int) (BA.ObjectToNumber(((_cols4==1) ? anywheresoftware.b4a.keywords.Common.Colors.Blue : anywheresoftware.b4a.keywords.Common.Colors.Yellow))));
// Text colour follows the same flag, so current-month cells are white on blue and the others black
// on yellow.
_l_s1.setTextColor((int) (BA.ObjectToNumber(((_cols1==1) ? anywheresoftware.b4a.keywords.Common.Colors.White : anywheresoftware.b4a.keywords.Common.Colors.Black))));
_l_s2.setTextColor((int) (BA.ObjectToNumber(((_cols2==1) ? anywheresoftware.b4a.keywords.Common.Colors.White : anywheresoftware.b4a.keywords.Common.Colors.Black))));
_l_s3.setTextColor((int) (BA.ObjectToNumber(((_cols3==1) ? anywheresoftware.b4a.keywords.Common.Colors.White : anywheresoftware.b4a.keywords.Common.Colors.Black))));
_l_s4.setTextColor((int) (BA.ObjectToNumber(((_cols4==1) ? anywheresoftware.b4a.keywords.Common.Colors.White : anywheresoftware.b4a.keywords.Common.Colors.Black))));
// NumberFormat keeps at least 1 integer digit and at most 2 decimals: an average of 3.25 shows
// "Promedio 3.25" and 3.0 shows "Promedio 3".
_l_promediohist.setText(BA.ObjectToCharSequence("Promedio "+anywheresoftware.b4a.keywords.Common.NumberFormat(_promedio,(int) (1),(int) (2))));
// Wraps the same underlying view as a PanelWrapper so the caller can pass it to customlistview1.
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup) _xlabel.getObject());
return _pnl;
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Only B4XPAGE_CREATED is dispatched directly here; any other name returns SubNotFound and is
 * resolved through the htSubs table instead.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the caller so the sub can read the sender during the call.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
