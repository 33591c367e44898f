package zalravia.keymon.com.mx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Page class for the catalog screen. Choosing "PORTAFOLIO" shows the product list with the order
 * totals; any other value shows the promotions list.
 */
public class c_productos extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public B4XViewWrapper _root = null;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
    public anywheresoftware.b4a.objects.ListViewWrapper _lv_catalogos = null;
    public anywheresoftware.b4a.objects.ListViewWrapper _lv_promos = null;
    public String _entro = "";
    public anywheresoftware.b4a.objects.LabelWrapper _lfila = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_total = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_totprods = null;
    public anywheresoftware.b4a.objects.PanelWrapper _p_botonesventa = null;
    public b4a.example3.customlistview _clv_prods_ll = null;
    public boolean _haypedido = false;

/**
 * Both branches hide the catalog list and show only one of the two lists. The method always
 * returns an empty string.
 */
public String  _lv_catalogos_itemclick(int position,Object value) throws Exception{
if ((value).equals((Object)("PORTAFOLIO"))) { 
_lfila.setText(BA.ObjectToCharSequence("PRODUCTOS"));
_lv_catalogos.setVisible(false);
// The product list is filled only while it is empty, so going back to the portfolio keeps the rows
// already loaded.
if (_clv_prods_ll._getsize()==0) { 
_llenaprodsll((anywheresoftware.b4a.sql.SQL.ResultSetWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null)));
 };
_clv_prods_ll._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_haypedido==anywheresoftware.b4a.keywords.Common.True) { 
_p_botonesventa.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// The totals leave out order lines whose product is a promo component in PROMOS_COMP. IFNULL turns
// an empty sum into 0. An aggregate query without GROUP BY always returns one row.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) "))));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("465863694","registros: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c.getRowCount()))+", arts: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c.GetString("PC_NOART")))+", monto:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c.GetString("PC_MONTO"))),0);
_l_totprods.setText(BA.ObjectToCharSequence("Prods: "+_c.GetString("PC_NOART")));
_l_total.setText(BA.ObjectToCharSequence("Total: $"+_c.GetString("PC_MONTO")));
// Fallback in case the label text came out empty or as the literal "null".
if (_l_total.getText()== null || (_l_total.getText()).equals("null") || (_l_total.getText()).equals("")) { 
_l_total.setText(BA.ObjectToCharSequence("Total: $0.0"));};
if (_l_totprods.getText()== null || (_l_totprods.getText()).equals("null") || (_l_totprods.getText()).equals("")) { 
_l_totprods.setText(BA.ObjectToCharSequence("Prods: 0"));};
 };
 }else {
_clv_prods_ll._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
_lv_promos.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lfila.setText(BA.ObjectToCharSequence("PROMOCIONES"));
_lv_catalogos.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lv_promos.Clear();
// The list is sized from the root view. For example, a root of 1000x720 px gives a list of 650x691
// px.
_lv_promos.setHeight((int) (_root.getHeight()*.65));
_lv_promos.setWidth((int) (_root.getWidth()*.96));
// Both the two-line and the two-line-with-bitmap layouts get the same style: 20 pt white text on
// white at alpha 58 of 255.
final anywheresoftware.b4a.objects.LabelWrapper _labelone = new anywheresoftware.b4a.objects.LabelWrapper();
_labelone.setObject((android.widget.TextView)(_lv_promos.getTwoLinesLayout().Label.getObject()));
_labelone.setTextSize((float) (20));
_labelone.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_labelone.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (58),(int) (255),(int) (255),(int) (255)));
final anywheresoftware.b4a.objects.LabelWrapper _labeltwo = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltwo.setObject((android.widget.TextView)(_lv_promos.getTwoLinesLayout().SecondLabel.getObject()));
_labeltwo.setTextSize((float) (20));
_labeltwo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_labeltwo.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (58),(int) (255),(int) (255),(int) (255)));
final anywheresoftware.b4a.objects.LabelWrapper _labelthree = new anywheresoftware.b4a.objects.LabelWrapper();
_labelthree.setObject((android.widget.TextView)(_lv_promos.getTwoLinesAndBitmap().Label.getObject()));
_labelthree.setTextSize((float) (20));
_labelthree.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_labelthree.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (58),(int) (255),(int) (255),(int) (255)));
final anywheresoftware.b4a.objects.LabelWrapper _labelfour = new anywheresoftware.b4a.objects.LabelWrapper();
_labelfour.setObject((android.widget.TextView)(_lv_promos.getTwoLinesAndBitmap().SecondLabel.getObject()));
_labelfour.setTextSize((float) (20));
_labelfour.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_labelfour.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (58),(int) (255),(int) (255),(int) (255)));
// In future presale, promos already in this client's future order (PE_FUTURO = '1') are left out.
// Otherwise, promos in the current order (PE_FUTURO = '0') are left out. Only promos with a price
// and stock above 0 are listed.
if ((b4xpages._mainpage(ba)._tipo_venta).equals("PREVENTA_FUTURA")) { 
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select  CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, CAT_GP_IMG, CAT_PA_BSEGMENTA, CAT_PA_SEGMENTAV from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(starter._tabla))+" where CAT_GP_PRECIO > 0 AND  CAT_GP_ALMACEN > 0 AND CAT_GP_TIPO = ? AND CAT_GP_SUBTIPO = ?  AND CAT_GP_ID NOT IN (SELECT PE_PROID FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa) AND PE_FUTURO = '1' )",new String[]{"PROMOS","PROMOS"}))));
 }else {
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select  CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, CAT_GP_IMG, CAT_PA_BSEGMENTA, CAT_PA_SEGMENTAV from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(starter._tabla))+" where CAT_GP_PRECIO > 0 AND  CAT_GP_ALMACEN > 0 AND CAT_GP_TIPO = ? AND CAT_GP_SUBTIPO = ?  AND CAT_GP_ID NOT IN (SELECT PE_PROID FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa) AND PE_FUTURO = '0' )",new String[]{"PROMOS","PROMOS"}))));
 };
// These checks are done once before the loop, because they depend only on the client.
final boolean _haypedido2265 = subs._revisapro2265(ba,subs._traecliente(ba));
final boolean _haypedido3054 = subs._revisapro3054(ba,subs._traecliente(ba));
final boolean _haypedido3055 = subs._revisapro3055(ba,subs._traecliente(ba));
final int _tiposcliente = subs._traetipocliente(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("465863769",BA.NumberToString(_c2.getRowCount()),0);
if (_c2.getRowCount()>0) { 
final int limit65 = (int) (_c2.getRowCount()-1);
for (int _j = 0 ; _j <= limit65; _j++) {
_c2.setPosition(_j);
// Every promo is shown by default. Only a segmented promo can clear this flag.
boolean _soclientearegistradoyensegv = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("465863791","SEGMENTADA: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c2.GetString("CAT_PA_BSEGMENTA"))),0);
// a segmented promo is only shown to the client types listed in CAT_PA_SEGMENTAV
if (_c2.GetInt("CAT_PA_BSEGMENTA")==1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863793","#######   PROMO SEGMENTADA ####  "+_c2.GetString("CAT_GP_ID"),anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("465863794","#######   SEGV: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c2.GetString("CAT_PA_SEGMENTAV")))+" ####",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("465863795","#######   TIPOCLIE: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tiposcliente))+" ####",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("465863796","#######   ¿ENTRA?: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c2.GetString("CAT_PA_SEGMENTAV").contains(BA.NumberToString(_tiposcliente))))+" ####",anywheresoftware.b4a.keywords.Common.Colors.Blue);
// This is a substring test on the text of CAT_PA_SEGMENTAV. For example, client type 1 passes for
// a value of "12", and type 2 passes for "3,12".
if (anywheresoftware.b4a.keywords.Common.Not(_c2.GetString("CAT_PA_SEGMENTAV").contains(BA.NumberToString(_tiposcliente)))) { 
_soclientearegistradoyensegv = anywheresoftware.b4a.keywords.Common.False;
 };
 };
final anywheresoftware.b4a.objects.collections.Map _tm = subs._procesapromocion(ba,_c2.GetString("CAT_GP_ID"),subs._traecliente(ba));
anywheresoftware.b4a.keywords.Common.LogImpl("465863804","TM="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_tm.getObject()),0);
// A promo is listed only when subs._procesapromocion reports status "ok". Its "mp" map supplies
// the fixed and variable counts shown in the row.
if ((_tm.Get("status")).equals((Object)("ok"))) { 
// PRO3015 is hidden once the client has PRO2265. PRO3054 and PRO3055 are each hidden by their own
// check.
if (_haypedido2265 && (_c2.GetString("CAT_GP_ID")).equals("PRO3015")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863807","Ya compro la PRO2265, ya no se muestra la PRO3015",anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else 
if ((_haypedido3054 && (_c2.GetString("CAT_GP_ID")).equals("PRO3054")) || (_haypedido3055 && (_c2.GetString("CAT_GP_ID")).equals("PRO3055"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863811","Ya compro prods de la PRO3054 o PRO3055 o es cliente nuevo, ya no se muestra.",anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
// In warehouse 88, MYKONOS_01 is listed only when subs._traemontoprod is true. In every other
// warehouse, it passes through like any other promo.
if ((subs._traealmacen(ba)).equals(BA.NumberToString(88))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863814","SI ENTRE1",0);
anywheresoftware.b4a.keywords.Common.LogImpl("465863815",_c2.GetString("CAT_GP_ID"),0);
if ((_c2.GetString("CAT_GP_ID")).equals("MYKONOS_01") && subs._traemontoprod(ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863817","SI ENTRE",0);
if (_soclientearegistradoyensegv) { 
// The second line reads "# stock    $ price    F:fixed     V:variable". For example, stock 12,
// price 150, F 2 and V 3 show as "# 12    $ 150    F:2     V:3".
_lv_promos.AddTwoLines(BA.ObjectToCharSequence(_c2.GetString("CAT_GP_NOMBRE")),BA.ObjectToCharSequence("# "+_c2.GetString("CAT_GP_ALMACEN")+"    $ "+_c2.GetString("CAT_GP_PRECIO")+"    F:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp")))).Get("prodsFijosCant")))+"     V:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp")))).Get("prodsVariablesCant")))));
 };
 }else 
if (!(_c2.GetString("CAT_GP_ID")).equals("MYKONOS_01")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863820","SI ENTRE2",0);
if (_soclientearegistradoyensegv) { 
_lv_promos.AddTwoLines(BA.ObjectToCharSequence(_c2.GetString("CAT_GP_NOMBRE")),BA.ObjectToCharSequence("# "+_c2.GetString("CAT_GP_ALMACEN")+"    $ "+_c2.GetString("CAT_GP_PRECIO")+"    F:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp")))).Get("prodsFijosCant")))+"     V:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp")))).Get("prodsVariablesCant")))));
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("465863824","SI ENTRE3",0);
if (_soclientearegistradoyensegv) { 
_lv_promos.AddTwoLines(BA.ObjectToCharSequence(_c2.GetString("CAT_GP_NOMBRE")),BA.ObjectToCharSequence("# "+_c2.GetString("CAT_GP_ALMACEN")+"    $ "+_c2.GetString("CAT_GP_PRECIO")+"    F:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp")))).Get("prodsFijosCant")))+"     V:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp")))).Get("prodsVariablesCant")))));
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("465863827","################################"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","\n")+"       "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_soclientearegistradoyensegv))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","\n")+"################################",0);
 };
 };
 }
// Layout sizes are set after the rows are added. The 95 dip item height equals the 50 dip first
// label plus the 45 dip second label, which starts where the first label ends.
_labelone.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_labeltwo.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_labeltwo.setTop(_labelone.getHeight());
_lv_promos.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)));
subs._setdivider(ba,_lv_promos,anywheresoftware.b4a.keywords.Common.Colors.White,2);
 }else {
// This toast appears only when the query returns no rows. If rows exist but every one is filtered
// out, the list is left empty with no message.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No hay PROMOS disponibles."),anywheresoftware.b4a.keywords.Common.False);
 };
// The promo cursor is closed on both paths, whether or not it had rows.
_c2.Close();
// _entro is set only in the promotions branch.
_entro = "4";
 };
return "";
}

/**
 * Starts a resumable sub. The call returns to the caller at its first wait, and the rest runs
 * later.
 */
public void _lv_catalogos2_itemclick(int position,Object value) throws Exception{
new ResumableSub_lv_catalogos2_ItemClick(this,position,value).resume(ba, null);
}
}
