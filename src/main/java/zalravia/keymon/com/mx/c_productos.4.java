package zalravia.keymon.com.mx;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

/**
 * Product list for one client (_clienteid). Typing a quantity saves that product line, refreshes
 * the item label and the order totals, and drops returns that the sales no longer cover.
 */
public class c_productos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public B4XViewWrapper _root = null;
    public SQL.CursorWrapper _c = null;
    public LabelWrapper _l_total = null;
    public LabelWrapper _l_totprods = null;
    public boolean _etcanthasfocus = false;
    public LabelWrapper _l_info = null;
    public customlistview _clv_prods_ll = null;
    public String _clienteid = "";
    public String _rutausuario = "";
    public int _invtotal = 0;
    public PanelWrapper _p_promodesc = null;
    public LabelWrapper _l_promodesc = null;

    /**
     * TextChanged handler shared by the quantity fields of every list item; the field that fired
     * is found through Sender. Nothing happens unless _etcanthasfocus is set, so text set in code
     * while the field has no focus is not saved.
     */
    public String  _et_pcant_textchanged(String _old,String _new) throws Exception{
Map _item = null;
anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lblinfo = null;
int _index = 0;
String _id = "";
String _precio = "";
String _nom = "";
anywheresoftware.b4a.objects.B4XViewWrapper _etcant = null;
anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
anywheresoftware.b4a.objects.CSBuilder _sb = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _devolucionesdur = null;
double _dsumdevdur = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vtas = null;
double _vventa = 0;
if (_etcanthasfocus) { 
anywheresoftware.b4a.keywords.Common.LogImpl("466519044","txt changed: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_old))+"|"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_new))+", hasfocus="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_etcanthasfocus)),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_index = _clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba)));
_item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_index));
_panel = (anywheresoftware.b4a.objects.B4XViewWrapper)(_clv_prods_ll._getpanel(_index));
_base = _panel.GetView((int) (0));
// View path within an item: child 1 of the base panel is the info label and child 2 of child 2 is
// the quantity field. The item layout must keep this order.
_etcant = _base.GetView((int) (2)).GetView((int) (2));
_lblinfo = _base.GetView((int) (1));
_id = BA.ObjectToString(_item.Get((Object)("id")));
_precio = BA.ObjectToString(_item.Get((Object)("precio")));
BA.ObjectToString(_item.Get((Object)("almacen")));
subs._traeinventario(ba,_id);
_nom = subs._traeprodnombre(ba,_id);
_base.GetView((int) (2));
// An empty or lone "-" entry counts as 0 so the parse below accepts it; any other text must be a
// number.
if ((_new).equals("") || (_new)== null || (_new).equals("-")) { 
_new = BA.NumberToString(0);
 };
if ((Double.parseDouble(_new)>_invtotal)) { 
((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) anywheresoftware.b4a.keywords.Common.Sender(ba))).setText(BA.ObjectToCharSequence(_invtotal));
 };
if ((_new).equals("")) { 
_new = BA.NumberToString(0);
 };
if ((_etcant.getText()).equals("")) { 
_etcant.setText(BA.ObjectToCharSequence(0));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("466519069",_etcant.getText(),anywheresoftware.b4a.keywords.Common.Colors.Red);
if (anywheresoftware.b4a.keywords.Common.Not((_old).equals("0") && (_new).equals(""))) { 
if (_etcant.getText()!= null && (_etcant.getText()).equals("") == false && _etcanthasfocus) { 
anywheresoftware.b4a.keywords.Common.LogImpl("466519084","actualizamos producto",0);
// The two calls differ only in the last argument, 1 for PREVENTA_FUTURA and 0 for any other sale
// type.
if ((b4xpages._mainpage(ba)._tipo_venta).equals("PREVENTA_FUTURA")) { 
subs._actualizaproducto(ba,subs._traealmacen(ba),_precio,_etcant.getText(),subs._traeprodnombre(ba,_id),_id,_clienteid,subs._traefecha(ba),subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(0),BA.NumberToString(1));
 }else {
subs._actualizaproducto(ba,subs._traealmacen(ba),_precio,_etcant.getText(),subs._traeprodnombre(ba,_id),_id,_clienteid,subs._traefecha(ba),subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(0),BA.NumberToString(0));
 };
_cuentaprods();
 };
 };
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize();
((SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery2("select CAT_GP_ALMACEN from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(starter._tabla))+" where CAT_GP_ID = ?", new String[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_id))}))).setPosition((int) (0));
subs._traeinventario(ba,_id);
anywheresoftware.b4a.keywords.Common.LogImpl("466519112",subs._traeinventario(ba,_id),0);
// The label's first line is the product name; l_prodx_click relies on this. The price shows two
// decimals, so 12.5 reads "$12.50".
_lblinfo.setText(BA.ObjectToCharSequence(_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_nom)).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Existencias: "+subs._traeinventario(ba,_id))).Color(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (1),(int) (127),(int) (1))).Append(BA.ObjectToCharSequence("   $"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_precio),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False))))).PopAll().getObject()));
// An aggregate with no GROUP BY always returns one row, and IFNULL makes the sums 0 when nothing
// matches. Products listed in PROMOS_COMP are left out of the totals.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) "));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("466519140","registros: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c.getRowCount()))+", arts: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_c.GetString("PC_NOART"))+", monto:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_c.GetString("PC_MONTO")),0);
_l_totprods.setText(BA.ObjectToCharSequence("Prods: "+_c.GetString("PC_NOART")));
_l_total.setText(BA.ObjectToCharSequence("Total: $"+_c.GetString("PC_MONTO")));
if (_l_total.getText()== null || (_l_total.getText()).equals("null") || (_l_total.getText()).equals("")) { 
_l_total.setText(BA.ObjectToCharSequence("Total: $0.0"));
 };
if (_l_totprods.getText()== null || (_l_totprods.getText()).equals("null") || (_l_totprods.getText()).equals("")) { 
_l_totprods.setText(BA.ObjectToCharSequence("Prods: "+BA.NumberToString(0)));
 };
 };
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) "));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("466519150","registros: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c.getRowCount()))+", arts: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_c.GetString("PC_NOART"))+", monto:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_c.GetString("PC_MONTO")),0);
_l_totprods.setText(BA.ObjectToCharSequence("Prods: "+_c.GetString("PC_NOART")));
_l_total.setText(BA.ObjectToCharSequence("Total: $"+_c.GetString("PC_MONTO")));
if (_l_total.getText()== null || (_l_total.getText()).equals("null") || (_l_total.getText()).equals("")) { 
_l_total.setText(BA.ObjectToCharSequence("Total: $0.0"));
 };
if (_l_totprods.getText()== null || (_l_totprods.getText()).equals("null") || (_l_totprods.getText()).equals("")) { 
_l_totprods.setText(BA.ObjectToCharSequence("Prods: "+BA.NumberToString(0)));
 };
 };
// Returns are the rows with PE_CEDIS = 'DUR'; sales are the query below with <>. A row whose
// PE_CEDIS is NULL matches neither.
_devolucionesdur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) and PE_CEDIS = 'DUR'"));
if (_devolucionesdur.getRowCount()>0) { 
_devolucionesdur.setPosition((int) (0));
_dsumdevdur = (double)(Double.parseDouble(_devolucionesdur.GetString("PC_MONTO")));
 }else {
_dsumdevdur = (double)(0);
 };
_vtas = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) and PE_CEDIS <> 'DUR' "));
if (_vtas.getRowCount()>0) { 
_vtas.setPosition((int) (0));
_vventa = (double)(Double.parseDouble(_vtas.GetString("PC_MONTO")));
 }else {
_vventa = (double)(0);
 };
// Returns (PE_CEDIS = 'DUR') are dropped when there is no sale or they exceed the sale amount
if (_vventa==0) { 
// Deletes every 'DUR' row of the client's accounts, including rows for products listed in
// PROMOS_COMP.
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido where PE_CLIENTE In (select cuenta from cuentaa) AND PE_CEDIS = 'DUR'");
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Las devloluciones se elimanron por que no hay venta."),BA.ObjectToCharSequence("Atención"),ba);
 }else if(_vventa<_dsumdevdur) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido where PE_CLIENTE In (select cuenta from cuentaa) AND PE_CEDIS = 'DUR'");
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Las devloluciones se elimanron por que el monto de la devolucion es mayor al monto de la venta."),BA.ObjectToCharSequence("Atención"),ba);
 };
 };
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _l_info_click() throws Exception{
_l_info.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Click on an item's product label. Opens the full-page overlay listing the discount tiers that
 * apply to this product for the current client type.
 */
public String  _l_prodx_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _lblinfo = null;
String _index = "";
anywheresoftware.b4a.objects.CSBuilder _sb = null;
anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
anywheresoftware.b4a.objects.B4XViewWrapper _etcant = null;
String[] _nombre = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _ca = null;
float _preciox = 0f;
String _r = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cl = null;
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize();
_index = BA.NumberToString(_clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
_panel = (anywheresoftware.b4a.objects.B4XViewWrapper)(_clv_prods_ll._getpanel((int)(Double.parseDouble(_index))));
_base = _panel.GetView((int) (0));
_etcant = _base.GetView((int) (2)).GetView((int) (2));
_lblinfo = _base.GetView((int) (1));
_index = BA.NumberToString(_clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
anywheresoftware.b4a.keywords.Common.LogImpl("467371020",_etcant.getText(),0);
// The first line of the item label holds the product name
_nombre = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_lblinfo.getText());
// Index 1 needs the label text to have at least two lines, as the label built in the quantity
// handler has.
anywheresoftware.b4a.keywords.Common.LogImpl("467371022",_nombre[(int) (1)],0);
_p_promodesc.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The overlay is sized to the root view so it covers the whole page.
_p_promodesc.setHeight(_root.getHeight());
_p_promodesc.setWidth(_root.getWidth());
// Wrapping both sides in commas matches the client type only as a whole entry of CAT_PD_TIER. With
// a tier list "A,B,C", ",A,B,C," contains ",B,", but a client type "AB" never matches. Discounts
// of every product with this name are included.
_cl = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ", new String[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_nombre[(int) (0)])), anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traetipocliente(ba)))}));
anywheresoftware.b4a.keywords.Common.LogImpl("467371028","SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_nombre[(int) (0)]))+"') AND INSTR(',' || CAT_DP_TIER || ',' , ',"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traetipocliente(ba)))+",') > 0 ",0);
anywheresoftware.b4a.keywords.Common.LogImpl("467371029",BA.NumberToString(_cl.getRowCount()),0);
if (_cl.getRowCount()>0) { 
_l_promodesc.setText(BA.ObjectToCharSequence(""));
{
final int step39 = 1;
// A zero-row result never reaches this loop because of the row count check above.
final int limit39 = (int) (_cl.getRowCount()-1);
for (int i = (int) (0) ; (step39 > 0 && i <= limit39) || (step39 < 0 && i >= limit39); i = ((int)(0 + i + step39)) ) {
_cl.setPosition(i);
// The price is looked up by name, so when several products share a name only the first row's price
// is used.
_ca = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), starter._skmt.ExecQuery2("SELECT CAT_GP_PRECIO FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?", new String[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_nombre[(int) (0)]))}));
_ca.setPosition((int) (0));
// Discounted price: list price minus the discount rounded to two decimals
_preciox = (float) (Double.parseDouble(_ca.GetString("CAT_GP_PRECIO"))-Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_ca.GetString("CAT_GP_PRECIO"))*Double.parseDouble(_cl.GetString("CAT_PD_DESCUENTO"))/100.0,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// _sb is set up once before the loop, so each pass adds to the text of earlier passes and the last
// setText shows every tier. For example, a price of 100 with a 15% discount lists a price of 85.
_r = BA.ObjectToString(_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("Descuento "+BA.NumberToString((i+1))+"\n\n  Min: "+BA.NumberToString(_cl.GetInt("CAT_PD_RANGO"))+" Max: "+BA.NumberToString(_cl.GetInt("CAT_PD_RANGO2"))+"\n\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Size((int) (18)).Append(BA.ObjectToCharSequence("Descuento: "+BA.NumberToString(_cl.GetDouble("CAT_PD_DESCUENTO"))+"%\n\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Size((int) (18)).Append(BA.ObjectToCharSequence("Precio: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_preciox,(int) (0),(int) (0),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"\n\n")).PopAll());
_l_promodesc.setText(BA.ObjectToCharSequence(""));
_l_promodesc.setText(BA.ObjectToCharSequence(_r));
 }
};
 }else {
_l_promodesc.setText(BA.ObjectToCharSequence("El producto no tiene descuento o el tipo de cliente no es apto para este descuento."));
 };
return "";
}
}
