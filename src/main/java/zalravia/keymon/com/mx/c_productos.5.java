package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

public class c_productos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
        
	public B4XViewWrapper _root = null;
	public SQL.CursorWrapper _c = null;
	public LabelWrapper _l_total = null;
	public String _tipo_venta = "";
	public customlistview _clv_prods_ll = null;
	public preoptimizedclv _pclv = null;
	public List _listaprods = null;
	public boolean _reiniciarlistaprods = false;
	public String _clienteid = "";
	public boolean _haypedido = false;
	public anywheresoftware.b4a.objects.collections.List _listahints = null;
	public anywheresoftware.b4a.objects.PanelWrapper _p_devo = null;
	public anywheresoftware.b4a.objects.LabelWrapper _l_proddev = null;
	public anywheresoftware.b4a.objects.LabelWrapper _l_cantdev = null;
	public double _preciodev = 0;
	public String _nombredev = "";
/**
 * Only sales other than PREVENTA_FUTURA are handled. A return needs a positive sale total and a
 * product with CAT_GP_DEV = 1 whose price is not above that total. Only then is the return panel
 * shown, with the quantity already returned.
 */
public String _l_prodx_longclick() throws Exception{
int _pos = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl_info = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl_ = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl_lab = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lab_nom = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lab_act = null;
String[] _prod = null;
String[] _n2 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
if ((_tipo_venta.equals("PREVENTA_FUTURA")) == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("467895300",_l_total.getText(),(int) (0));
// IFNULL around each SUM keeps this a single row even when there are no orders. 'DUR' rows and
// promo components are left out, so returns do not count as sales.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) AND PE_CEDIS <> 'DUR'"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
if ((double)(Double.parseDouble(_c.GetString("PC_MONTO")))>0) { 
new CSBuilder().Initialize();
// Sender is the label that was long-pressed. The GetView indexes that follow (0, then 2 and 2, or
// 1) must match the row layout, or the wrong label is read.
_pos = _clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba)));
_pnl_info = _clv_prods_ll._getpanel(_pos);
_pnl_ = _pnl_info.GetView((int) (0));
_pnl_lab = _pnl_.GetView((int) (2));
_lab_nom = _pnl_lab.GetView((int) (2));
_lab_act = _pnl_.GetView((int) (1));
_clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.LogImpl("467895319",_lab_nom.getText(),(int) (0));
// The label holds the product name on its first line and "$" followed by the price on the second
_prod = Regex.Split("\n",_lab_act.getText());
// Regex.Split takes a pattern, so "$" must be escaped or it would match only at the end of the
// text. For the label "Producto\n$12.50", _prod is ["Producto", "$12.50"], _n2 is ["", "12.50"]
// and _preciodev becomes 12.5. A label without a second line or a "$" makes the indexing throw.
_n2 = Regex.Split("\\$",_prod[(int) (1)]);
anywheresoftware.b4a.keywords.Common.LogImpl("467895322",_prod[(int) (1)],(int) (0));
_preciodev = (double)(Double.parseDouble(_n2[(int) (1)]));
_nombredev = _prod[(int) (0)];
// The product is matched by name, not id, and only the first matching row is read.
_cc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select IFNULL(CAT_GP_DEV, 0) AS CAT_GP_DEV, CAT_GP_PRECIO from CAT_GUNAPROD where CAT_GP_NOMBRE  = ?", new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_prod[(int) (0)]))}));
_cc.setPosition((int) (0));
// Values other than 0 and 1 give no message at all.
if (_cc.GetInt("CAT_GP_DEV")==1) { 
_c.GetString("PC_MONTO");
// GetInt truncates the catalogue price to a whole number before the comparison.
if ((double)(Double.parseDouble(_c.GetString("PC_MONTO")))<_cc.GetInt("CAT_GP_PRECIO")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El monto de venta es menor al precio de este producto"),BA.ObjectToCharSequence("Atenci\u00f3n"),ba);
anywheresoftware.b4a.keywords.Common.LogImpl("467895337",BA.NumberToString(1),(int) (0));
 }else {
_p_devo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_p_devo.setHeight(_root.getHeight());
_p_devo.setWidth(_root.getWidth());
_l_proddev.setText(BA.ObjectToCharSequence(_prod[(int) (0)]));
// Rows with PE_CEDIS = 'DUR' are the returns already recorded for this product.
_cc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select SUM(IFNULL(PE_CANT,0)) as suma from PEDIDO where PE_PRONOMBRE  = ?"+" AND PE_CEDIS = 'DUR'", new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_prod[(int) (0)]))}));
_cc.setPosition((int) (0));
_l_cantdev.setText(BA.ObjectToCharSequence(Integer.valueOf(_cc.GetInt("suma"))));
 };
 }else if(_cc.GetInt("CAT_GP_DEV")==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El producto no se puede devolver"),BA.ObjectToCharSequence("Atenci\u00f3n"),ba);
 };
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El Cliente no tiene venta para meter devoluciones"),BA.ObjectToCharSequence("Atenci\u00f3n"),ba);
 };
 };
 };
return "";
}
/**
 * This builds _listaprods from _rs when the caller supplies it, or else from the product table for
 * this sale type. Products with an ordered quantity are listed first, then the seek bar is
 * rescaled to the new size.
 */
public String  _llenaprodsll(anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _r = null;
anywheresoftware.b4a.objects.collections.Map _hh = null;
int _npedido = 0;
anywheresoftware.b4a.objects.collections.List _listafinal = null;
anywheresoftware.b4a.objects.collections.List _posiciones = null;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.keywords.Common.LogImpl("467567617","Iniciamos LlenaProdsLL",(int) (0));
_listaprods.Initialize();
_hh = new anywheresoftware.b4a.objects.collections.Map();
if (_haypedido) { 
// Quantities already ordered by this client, keyed by product id
_hh.Initialize();
if ((b4xpages._mainpage(ba)._tipo_venta).equals("PREVENTA_FUTURA")) { 
// PE_FOLIO is compared with the sale type name. PE_FUTURO selects future orders ('1') or current
// orders ('0').
_r = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID, PE_CANT from PEDIDO where PE_CLIENTE = ? and PE_CEDIS = ? and PE_FOLIO = ? AND PE_FUTURO = '1' ", new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_clienteid)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traealmacen(ba))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4xpages._mainpage(ba)._tipo_venta))}));
 }else {
_r = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID, PE_CANT from PEDIDO where PE_CLIENTE = ? and PE_CEDIS = ? and PE_FOLIO = ? AND PE_FUTURO = '0' ", new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_clienteid)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traealmacen(ba))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4xpages._mainpage(ba)._tipo_venta))}));
 };
while (_r.NextRow()) {
// If a product id repeats, the later row's quantity replaces the earlier one.
_hh.Put((Object)(_r.GetString("PE_PROID")),(Object)(_r.GetString("PE_CANT")));
anywheresoftware.b4a.keywords.Common.LogImpl("467567635",_clienteid+"|||||"+_r.GetString("PE_PROID")+"|||||"+_r.GetString("PE_CANT"),(int) (0));
 }
;
_r.Close();
 };
if (_rs.IsInitialized()) { 
_r = _rs;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("467567647",starter._tabla,anywheresoftware.b4a.keywords.Common.Colors.Blue);
if (subs._traetipocliente(ba)==5) { 
// Client type 5 selects CAT_LISTAPRECIO twice and no CAT_GP_PRECIO column, so its rows must read
// the price from CAT_LISTAPRECIO. The ORDER BY sorts by product category priority, then by name.
_r = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct CAT_GP_ID, CAT_GP_NOMBRE, CAT_LISTAPRECIO, CAT_LISTAPRECIO, CAT_GP_ALMACEN, CAT_GP_IMG, CAT_GP_TIPOPROD, CAT_GP_INICIATIVA from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traetablaprods(ba,_tipo_venta)))+" where CAT_GP_PRECIO > 0 AND CAT_GP_ALMACEN > 0 and CAT_GP_TIPO <> 'PROMOS' and CAT_GP_TIPO <> 'PROMOCION'\n\torder by\n\t\tCase CAT_GP_TIPOPROD when 'PRIORITARIO' THEN 0\n\t\tWHEN 'ESTRATEGICO' THEN 1\n\t\tWHEN 'COMPLEMENTARIO' then 2\n\t\tElse 3\n\t\tEnd, CAT_GP_NOMBRE"));
 }else {
_r = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_LISTAPRECIO, CAT_GP_ALMACEN, CAT_GP_IMG, CAT_GP_TIPOPROD, CAT_GP_INICIATIVA from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traetablaprods(ba,_tipo_venta)))+" where CAT_GP_PRECIO > 0 AND CAT_GP_ALMACEN > 0 and CAT_GP_TIPO <> 'PROMOS' and CAT_GP_TIPO <> 'PROMOCION'\n\torder by\n\t\tCase CAT_GP_TIPOPROD when 'PRIORITARIO' THEN 0\n\t\tWHEN 'ESTRATEGICO' THEN 1\n\t\tWHEN 'COMPLEMENTARIO' then 2\n\t\tElse 3\n\t\tEnd, CAT_GP_NOMBRE"));
 };
 };
while (_r.NextRow()) {
_npedido = (int) (0);
if (_haypedido) { 
if (_hh.ContainsKey((Object)(_r.GetString("CAT_GP_ID")))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("467567710",_r.GetString("CAT_GP_ID"),(int) (0));
_npedido = (int) (BA.ObjectToNumber(_hh.Get((Object)(_r.GetString("CAT_GP_ID")))));
 };
 };
// Client type 5 uses the list price instead of the product price
if (subs._traetipocliente(ba)==5) { 
// GUN141 and GUN142 are never listed.
if ((_r.GetString("CAT_GP_ID").equals("GUN141") == false && _r.GetString("CAT_GP_ID").equals("GUN142") == false)) { 
_listaprods.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("prod"),(Object)(_r.GetString("CAT_GP_NOMBRE")),(Object)("precio"),(Object)(_r.GetString("CAT_LISTAPRECIO")),(Object)("prioridad"),(Object)(_r.GetString("CAT_GP_TIPOPROD")),(Object)("almacen"),(Object)(_r.GetString("CAT_GP_ALMACEN")),(Object)("id"),(Object)(_r.GetString("CAT_GP_ID")),(Object)("cant"),(Object)(_npedido),(Object)("conversion"),(Object)(1),(Object)("precio_caja"),(Object)(0),(Object)("b_caja"),(Object)(0)}).getObject()));
 };
 }else {
if ((_r.GetString("CAT_GP_ID").equals("GUN141") == false && _r.GetString("CAT_GP_ID").equals("GUN142") == false)) { 
_listaprods.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("prod"),(Object)(_r.GetString("CAT_GP_NOMBRE")),(Object)("precio"),(Object)(_r.GetString("CAT_GP_PRECIO")),(Object)("prioridad"),(Object)(_r.GetString("CAT_GP_TIPOPROD")),(Object)("almacen"),(Object)(_r.GetString("CAT_GP_ALMACEN")),(Object)("id"),(Object)(_r.GetString("CAT_GP_ID")),(Object)("cant"),(Object)(_npedido),(Object)("conversion"),(Object)(1),(Object)("precio_caja"),(Object)(0),(Object)("b_caja"),(Object)(0)}).getObject()));
 };
 };
 }
;
_pclv._commit();
_clv_prods_ll._clear();
_listafinal = new anywheresoftware.b4a.objects.collections.List();
_posiciones = new anywheresoftware.b4a.objects.collections.List();
_listafinal.Initialize();
_posiciones.Initialize();
_listahints.Initialize();
// Products with an ordered quantity go first, the rest after them
{
final int step66 = 1;
final int limit66 = (int) (_listaprods.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit66 ;_i = _i + step66 ) {
// Any nonzero quantity counts as ordered, negative ones included. _posiciones keeps the source
// indexes so the second pass can skip these rows.
if ((int)(BA.ObjectToNumber(((anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listaprods.Get(_i))).Get((Object)("cant"))))!=0) { 
_listafinal.Add(_listaprods.Get(_i));
_posiciones.Add((Object)(_i));
 };
 }
};
{
final int step71 = 1;
final int limit71 = (int) (_listafinal.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit71 ;_i = _i + step71 ) {
_v = B4XViewWrapper.XUI.CreatePanel(ba,"");
// Every row is added as an empty panel of a fixed 65 dip height. The product map is passed along
// as its value.
_v.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv_prods_ll._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_clv_prods_ll._add(_v,_listafinal.Get(_i));
_listahints.Add((((anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listafinal.Get(_i))).Get((Object)("prod"))));
 }
};
{
final int step78 = 1;
final int limit78 = (int) (_listaprods.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit78 ;_i = _i + step78 ) {
// IndexOf scans the list for every product, so this pass is quadratic in the number of products.
// Both passes keep the original order within each group, and _listahints stays aligned with the
// list rows.
if (_posiciones.IndexOf((Object)(_i))==-1) { 
_v = B4XViewWrapper.XUI.CreatePanel(ba,"");
_v.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv_prods_ll._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_listahints.Add((((anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listaprods.Get(_i))).Get((Object)("prod"))));
_clv_prods_ll._add(_v,_listaprods.Get(_i));
 };
 }
};
_pclv._b4xseekbar1._maxvalue = (int) (_clv_prods_ll._getsize());
_pclv._b4xseekbar1._minvalue = (int) (0);
// The interval is the size divided by 20 and truncated. For example, 150 items give 7, and fewer
// than 20 items give 0.
_pclv._b4xseekbar1._interval = (int) (_clv_prods_ll._getsize()/(double)20);
_pclv._b4xseekbar1._setvalue(_clv_prods_ll._getsize());
_pclv._b4xseekbar1._update();
// The flag is cleared only after a complete rebuild, so an exception earlier leaves it set.
_reiniciarlistaprods = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
