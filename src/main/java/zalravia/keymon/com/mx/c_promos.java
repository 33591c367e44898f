/*
 * On each appearance the promo's name, price and stock are read from the product table that
 * matches the main page's _tipo_venta, and its status, limit and component lists come from
 * subs._procesapromocion. Each component is a map with the keys id, pzas and precio. Taps on the
 * variable list toggle an index in _seleccion and redraw the list. The add button validates the
 * order completely before any write, then stores each line through subs._guardaproducto. Both
 * buttons go to the "Productos" page.
 */
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Promotion page. The products page sets _lapromo (the promo's CAT_GP_ID) and _elcliente before
 * showing it. The page lists the promo's fixed components and lets the seller pick the variable
 * ones and the number of promos, then writes the promo to the current client's order: a header line
 * priced 0 for the promo itself and one line per component, all with PE_CEDIS = promo id, as the
 * special promo package does. Then it returns to the products page.
 */
public class c_promos extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	private static HashMap<String, Method> htSubs;
	
    /**
     * The sub table is static: it is loaded on the first instance and then shared.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_promos");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub runs by reflection; otherwise it is raised through ba.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", c_promos.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
        
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Key of the product query and of the promo check, and the group id passed with every line
 * written.
 */
public String _lapromo = "";
public String _elcliente = "";
public String _nombrepromo = "";
/**
 * Promo stock from CAT_GP_ALMACEN. It stays 0 when the promo has no row, and then every quantity
 * fails the stock check.
 */
public double _existencia = 0;
/**
 * Taken from the maxPromos entry on each appearance; a negative value skips the limit check.
 */
public int _maxpromos = 0;
/**
 * Only the value "ok" enables the add button; any other value is shown to the seller.
 */
public String _status = "";
public anywheresoftware.b4a.objects.collections.List _fijos = null;
public anywheresoftware.b4a.objects.collections.List _variables = null;
/**
 * Keys are indexes into _variables and every value is True, so only a key's presence matters.
 */
public anywheresoftware.b4a.objects.collections.Map _seleccion = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_promo = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_info = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv_fijos = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv_variables = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_cantidad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_agregar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _regresar = null;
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
 * _lapromo changes before every show, so the promo is read here and not in B4XPage_Created.
 */
public String  _b4xpage_appear() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.Map _tm = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
String _precio = "";
int _i = 0;
// These are reset first so that a missing promo row shows an empty name, price 0 and stock 0
// rather than the values of the previous promo.
_nombrepromo = "";
_precio = "0";
_existencia = 0;
// The table name comes from subs and depends on the sale type, so the same promo id is looked up
// in the table for that sale type.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_GP_NOMBRE, IFNULL(CAT_GP_PRECIO,0) AS CAT_GP_PRECIO, IFNULL(CAT_GP_ALMACEN,0) AS CAT_GP_ALMACEN from "+_subs._traetablaprods(ba,b4xpages._mainpage(ba)._tipo_venta)+" where CAT_GP_ID = ?",new String[]{_lapromo}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_nombrepromo = _c.GetString("CAT_GP_NOMBRE");
_precio = _c.GetString("CAT_GP_PRECIO");
_existencia = _c.GetDouble("CAT_GP_ALMACEN");
 };
_c.Close();
// The first line shows the id and name; after a line break come the price and stock.
_l_promo.setText(BA.ObjectToCharSequence(_lapromo+"  "+_nombrepromo+anywheresoftware.b4a.keywords.Common.CRLF+"$ "+_precio+"    Existencias: "+BA.NumberToString(_existencia)));
// status, limits and the component lists come from the shared promo check
_tm = _subs._procesapromocion(ba,_lapromo,_subs._traecliente(ba));
_status = BA.ObjectToString(_tm.Get((Object)("status")));
// The limits and the component lists are nested in the "mp" map of the result.
_mp = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get((Object)("mp"))));
_maxpromos = (int)(BA.ObjectToNumber(_mp.Get((Object)("maxPromos"))));
_fijos = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mp.Get((Object)("prodsFijos"))));
_variables = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mp.Get((Object)("prodsVariables"))));
// The selection is cleared because its keys are indexes into the previous promo's variable list.
_seleccion.Initialize();
_lv_fijos.Clear();
{
final int step20 = 1;
final int limit20 = (int) (_fijos.getSize()-1);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
// Fixed components are only listed; they cannot be tapped to toggle anything.
_lv_fijos.AddTwoLines(BA.ObjectToCharSequence(_textocomponente(_i,_fijos)),BA.ObjectToCharSequence(_detallecomponente(_i,_fijos)));
 }
};
_llenavariables();
// The quantity box is reset to one promo on each appearance.
_et_cantidad.setText(BA.ObjectToCharSequence("1"));
// A status other than "ok" disables the add button, but the lists are still shown.
if ((_status).equals("ok")) { 
_b_agregar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_variables.getSize()>0) { 
_l_info.setText(BA.ObjectToCharSequence("Toque los productos variables que llevará la promoción"));
}else {
_l_info.setText(BA.ObjectToCharSequence(""));
 };
 }else {
_b_agregar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_l_info.setText(BA.ObjectToCharSequence("Promoción no disponible ("+_status+")"));
 };
return "";
}
/**
 * Only the layout is loaded here; its contents are filled on each appearance.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("promos",ba);
return "";
}
/**
 * Checks the quantity against the promo's stock, the promos still allowed and the stock of every
 * component, then writes the header and the component lines. Pieces are per promo, so each
 * component line carries pieces x promos.
 */
public String  _b_agregar_click() throws Exception{
int _cantidad = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _componentes = null;
anywheresoftware.b4a.objects.collections.Map _comp = null;
String _id = "";
double _pzas = 0;
String _cliente = "";
String _fecha = "";
String _ruta = "";
String _folio = "";
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_et_cantidad.getText()))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Escriba el número de promociones"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// The cast truncates the value: "2.7" becomes 2, and "0.5" becomes 0, which the next check
// rejects.
_cantidad = (int)(Double.parseDouble(_et_cantidad.getText()));
if (_cantidad<1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Escriba el número de promociones"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// For example, with a stock of 3, a request for 5 promos stops here.
if (_cantidad>_existencia) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Solo hay "+BA.NumberToString(_existencia)+" promociones en existencia"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// -1 = no limit
if (_maxpromos>=0 && _cantidad>_maxpromos) { 
// For example, with maxPromos 2 and a quantity of 3, the seller sees this message and nothing is
// written.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Máximo de promociones permitidas: "+BA.NumberToString(_maxpromos)),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// When the promo has variable components, at least one must be chosen. Any number of them from one
// upward passes.
if (_variables.getSize()>0 && _seleccion.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Seleccione los productos variables"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// the lines to write: every fixed component and the chosen variable ones
_componentes = new anywheresoftware.b4a.objects.collections.List();
// The fixed components come first, then the chosen variable ones, in list order and not in the
// order they were tapped.
_componentes.Initialize();
{
final int step27 = 1;
final int limit27 = (int) (_fijos.getSize()-1);
for (_i = (int) (0) ; (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27); _i = ((int)(0 + _i + step27)) ) {
_componentes.Add(_fijos.Get(_i));
 }
};
{
final int step31 = 1;
final int limit31 = (int) (_variables.getSize()-1);
for (_i = (int) (0) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
// Indexes that are not in _seleccion are skipped, so an unselected variable product is neither
// checked nor written.
if (_seleccion.ContainsKey((Object)(_i))) { 
_componentes.Add(_variables.Get(_i));
 };
 }
};
{
final int step37 = 1;
final int limit37 = (int) (_componentes.getSize()-1);
for (_i = (int) (0) ; (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i = ((int)(0 + _i + step37)) ) {
// Stock is checked for every component before anything is written, so a shortage leaves the order
// unchanged. Example: pzas 2 with 3 promos needs 6 pieces, and an inventory of 5 stops here.
_comp = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_componentes.Get(_i)));
_id = BA.ObjectToString(_comp.Get((Object)("id")));
_pzas = BA.ObjectToNumber(_comp.Get((Object)("pzas")))*_cantidad;
if (Double.parseDouble(_subs._traeinventario(ba,_id))<_pzas) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sin existencias suficientes de "+_subs._traeprodnombre(ba,_id)),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
 }
};
// The client, date and route are read once and shared by the header and every component line.
_cliente = _subs._traecliente(ba);
_fecha = _subs._traefecha(ba);
_ruta = _subs._traeruta(ba);
// The main page's sale type is passed as the last argument of each line.
_folio = b4xpages._mainpage(ba)._tipo_venta;
// _elcliente holds the user: the products page fills it from traeUsuarioDeBD.
_subs._guardaproducto(ba,_lapromo,BA.NumberToString(0),BA.NumberToString(_cantidad),_nombrepromo,_lapromo,_cliente,_fecha,_elcliente,_ruta,BA.NumberToString(0),_folio);
{
final int step50 = 1;
final int limit50 = (int) (_componentes.getSize()-1);
// This loop writes the same component list that was just checked for stock.
for (_i = (int) (0) ; (step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50); _i = ((int)(0 + _i + step50)) ) {
_comp = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_componentes.Get(_i)));
_id = BA.ObjectToString(_comp.Get((Object)("id")));
_pzas = BA.ObjectToNumber(_comp.Get((Object)("pzas")))*_cantidad;
// The price is the component's precio from its map, and the name is looked up by the component id.
_subs._guardaproducto(ba,_lapromo,BA.NumberToString(BA.ObjectToNumber(_comp.Get((Object)("precio")))),BA.NumberToString(_pzas),_subs._traeprodnombre(ba,_id),_id,_cliente,_fecha,_elcliente,_ruta,BA.NumberToString(0),_folio);
 }
};
// After the writes the page goes back to the products page; it does not stay open for a second
// promo.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Promoción agregada"),anywheresoftware.b4a.keywords.Common.False);
b4xpages._showpage(ba,"Productos");
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lapromo = "";
_elcliente = "";
_nombrepromo = "";
_existencia = 0;
_maxpromos = 0;
_status = "";
_fijos = new anywheresoftware.b4a.objects.collections.List();
_variables = new anywheresoftware.b4a.objects.collections.List();
_seleccion = new anywheresoftware.b4a.objects.collections.Map();
_l_promo = new anywheresoftware.b4a.objects.LabelWrapper();
_l_info = new anywheresoftware.b4a.objects.LabelWrapper();
_lv_fijos = new anywheresoftware.b4a.objects.ListViewWrapper();
_lv_variables = new anywheresoftware.b4a.objects.ListViewWrapper();
_et_cantidad = new anywheresoftware.b4a.objects.EditTextWrapper();
_b_agregar = new anywheresoftware.b4a.objects.ButtonWrapper();
_regresar = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * The detail line shows the per-promo values, not multiplied by the quantity. For example, pzas 2
 * and precio 15 give "Pzas: 2    $ 15".
 */
public String  _detallecomponente(int _i,anywheresoftware.b4a.objects.collections.List _lista) throws Exception{
anywheresoftware.b4a.objects.collections.Map _comp = null;
_comp = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lista.Get(_i)));
return "Pzas: "+BA.NumberToString(BA.ObjectToNumber(_comp.Get((Object)("pzas"))))+"    $ "+BA.NumberToString(BA.ObjectToNumber(_comp.Get((Object)("precio"))));
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Chosen variable products are marked with [X].
 */
public String  _llenavariables() throws Exception{
int _i = 0;
String _marca = "";
// The whole list is rebuilt each time, so its row positions always match the indexes in
// _variables.
_lv_variables.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_variables.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// The mark depends only on whether the index is a key in _seleccion.
if (_seleccion.ContainsKey((Object)(_i))) { 
_marca = "[X] ";
}else {
_marca = "[  ] ";
 };
_lv_variables.AddTwoLines(BA.ObjectToCharSequence(_marca+_textocomponente(_i,_variables)),BA.ObjectToCharSequence(_detallecomponente(_i,_variables)));
 }
};
return "";
}
public String  _lv_variables_itemclick(int _position,Object _value) throws Exception{
// Each tap toggles the index: tapping row 1 once selects it, and tapping it again removes it.
if (_seleccion.ContainsKey((Object)(_position))) { 
_seleccion.Remove((Object)(_position));
}else {
_seleccion.Put((Object)(_position),(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
// The list is redrawn so the [X] marks follow the new selection.
_llenavariables();
return "";
}
/**
 * Back to the products page without adding the promo.
 */
public String  _regresar_click() throws Exception{
b4xpages._showpage(ba,"Productos");
return "";
}
/**
 * The first line shows the component id followed by the product name that subs finds for that id.
 */
public String  _textocomponente(int _i,anywheresoftware.b4a.objects.collections.List _lista) throws Exception{
anywheresoftware.b4a.objects.collections.Map _comp = null;
String _id = "";
_comp = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lista.Get(_i)));
_id = BA.ObjectToString(_comp.Get((Object)("id")));
return _id+"  "+_subs._traeprodnombre(ba,_id);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only the created event is dispatched here; other names return SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
