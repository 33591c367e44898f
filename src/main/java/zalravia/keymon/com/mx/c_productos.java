/*
 * Runs the product screen of an order flow: it lists catalog products for the current client,
 * saves every quantity change as an order line in the PEDIDO table, and keeps the product and
 * amount labels in step with that table. Quantity changes come from the plus and minus buttons and
 * from typing in an item's field; each path calls subs._actualizaproducto, then recounts. Returns
 * are order lines with PE_CEDIS 'DUR' and a negative amount, and they are capped by the sales
 * amount. Much state is shared through fields, such as the reused cursor _c, _clienteid,
 * _tipo_venta, _entro and _etcanthasfocus. _initialize must run first, then B4XPage_Created loads
 * the layout and initializes the collections, and B4XPage_Appear picks the catalog table and fills
 * the lists before any item handler can fire.
 */
package zalravia.keymon.com.mx;

import android.database.Cursor;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Product page: keeps per-product quantities in _prodsmap and the PEDIDO table in step, and shows
 * the order preview panels.
 *
 * Product catalog page: lists products by type, lets quantities be set per item, and tracks order
 * totals for the current client.
 *
 * Product list for one client (_clienteid). Typing a quantity saves that product line, refreshes
 * the item label and the order totals, and drops returns that the sales no longer cover.
 *
 * Page class for the catalog screen. Choosing "PORTAFOLIO" shows the product list with the order
 * totals; any other value shows the promotions list.
 *
 * Page for the products in the current client's order: removing order lines, opening promotions
 * and storing special promo packages. Every query is limited to the accounts in cuentaa.
 *
 * Product page. Holds the resumable routines that show and hide the product
 * views when the page is closed and that rebuild the product list when the
 * search text changes.
 */
public class c_productos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances of this page; the first instance to initialize
     * fills it, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Sets up the BA runtime object for this instance, then runs _class_globals so every field
     * holds a fresh wrapper before the page is used.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The BA is built only while ba is null, so calling _initialize again keeps the
            // existing runtime object.
            ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_productos");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it runs as the
        // "class_globals" event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", c_productos.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Internal files folder, where _b4xpage_created copies kmt.db from the assets on first run.
     */
    public String _ruta = "";
    public String _q_buscar = "";
    /**
     * Lets a one- or two-character search run in ResumableSub_Busca_TextChanged; that routine sets
     * it back to false before each search.
     */
    public boolean _forzarbusqueda = false;
    public SQL _skmt = null;
    /**
     * Cursor shared by many methods, each of which reassigns it; any cursor left in _c is replaced
     * by the next method that queries through it.
     */
    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _c2 = null;
    public SQL.CursorWrapper _c3 = null;
    public SQL.CursorWrapper _s = null;
    public ListViewWrapper _lv_catalogos = null;
    public ListViewWrapper _lv_promos = null;
    /**
     * Screen mode marker: "3" after B4XPage_Appear resets the catalog, "4" once a promo list has
     * been built, "5" when PROMOCIONES is chosen for an account of "N". _lv_promos_itemclick and
     * the close request branch on it.
     */
    public String _entro = "";
    public ButtonWrapper _gest = null;
    public LabelWrapper _lfila = null;
    public String _marca = "";
    public String _tipo = "";
    public String _subtipo = "";
    public EditTextWrapper _busca = null;
    /**
     * When this is not "1", B4XPage_Appear clears the search box and resets the catalog list;
     * _b_qr_click sets it to "0" to force that reset.
     */
    public String _ya_entro = "";
    public String _tiene_promos = "";
    public String _res = "";
    public SQL.CursorWrapper _s1 = null;
    public CanvasWrapper.BitmapWrapper _bmp = null;
    /**
     * Counter kept as text, set to "1" in _b4xpage_created and stepped through "1" to "5" by
     * _b_qr_click.
     */
    public String _ciclo = "";
    public ButtonWrapper _b_qr = null;
    public PanelWrapper _p_productos = null;
    public customlistview _clv_productos = null;
    public ImageViewWrapper _imageview1 = null;
    public PanelWrapper _panel3 = null;
    public PanelWrapper _p_prods = null;
    public ImageViewWrapper _i_prod = null;
    public LabelWrapper _l_prodx = null;
    public ButtonWrapper _b_prodmas = null;
    public LabelWrapper _l_pcant = null;
    public EditTextWrapper _et_pcant = null;
    public ButtonWrapper _b_prodmenos = null;
    public ButtonWrapper _b_terminar1 = null;
    public ButtonWrapper _b_continuar = null;
    public LabelWrapper _l_total = null;
    public LabelWrapper _l_totprods = null;
    /**
     * Item count for _clienteid as summed by _cuentaprods from PE_CANT.
     */
    public int _totalprods = 0;
    /**
     * Order amount for _clienteid as summed by _cuentaprods from PE_COSTO_TOT.
     */
    public float _totalcompra = 0f;
    /**
     * Gate for _et_pcant_textchanged: order lines are saved from typed text only while this is
     * true. The focus handler sets it, and the plus and minus buttons clear it before they change
     * the field themselves.
     */
    public boolean _etcanthasfocus = false;
    /**
     * Product id to a map of precio, cant and almacen, written by _b_prodmenos_click; an entry is
     * removed when its quantity reaches 0, and _b_rechazar_click empties the whole map.
     */
    public Map _prodsmap = null;
    public LabelWrapper _l_cargando = null;
    public LabelWrapper _l_info = null;
    public ButtonWrapper _b_buscar = null;
    public PanelWrapper _p_botonesventa = null;
    public ListViewWrapper _lv_tipo = null;
    public ListViewWrapper _lv_subtipo = null;
    public PanelWrapper _p_vistapreviatrans = null;
    public ListViewWrapper _lv_prodspedido = null;
    public ButtonWrapper _b_rechazar = null;
    public ButtonWrapper _b_aceptar = null;
    public PanelWrapper _p_vistaprevia = null;
    /**
     * Folio of the last row shown in the order preview, set on each pass of the loop in
     * _b_terminar1_click.
     */
    public String _folio = "";
    public String _result = "";
    public LabelWrapper _l_cant = null;
    public LabelWrapper _l_total2 = null;
    /**
     * Product count of the current order as text, taken from subs._traetotalesclienteactual on
     * appear and on Continuar.
     */
    public String _prodspedidoactual = "";
    public String _montopedidoactual = "";
    /**
     * Sale type read from the database, both at construction and on each appear; several queries
     * pick their product table from it through subs._traetablaprods.
     */
    public String _tipo_venta = "";
    public customlistview _clv_prods_ll = null;
    /**
     * Fast-scroll helper wrapped around _clv_prods_ll, with a seek bar and hint label; it is
     * initialized with the event prefix "PCLV", so hints come from _pclv_hintrequested.
     */
    public preoptimizedclv _pclv = null;
    /**
     * One map per product built by _llenaprodsll, with keys prod, precio, prioridad, almacen, id,
     * cant, conversion, precio_caja and b_caja; each map is also the value of its list item.
     */
    public List _listaprods = null;
    public Map _pedidomap = null;
    public PanelWrapper _p_botmasmen = null;
    /**
     * When true on appear, the product list is cleared and rebuilt; _llenaprodsll sets it back to
     * false.
     */
    public boolean _reiniciarlistaprods = false;
    public List _listatiempos = null;
    /**
     * Client id for the current visit, set on each appear from subs._traecliente; _cuentaprods and
     * the order-line writes use it.
     */
    public String _clienteid = "";
    public String _rutausuario = "";
    /**
     * Whether subs._haypedido reported an order on the last appear; when true, _llenaprodsll loads
     * the ordered quantities and the sale buttons are shown.
     */
    public boolean _haypedido = false;
    /**
     * Hint text per list position, built in the same order as the items of _clv_prods_ll, so a
     * seek bar position maps straight to a product name.
     */
    public List _listahints = null;
    public SQL.CursorWrapper _r = null;
    /**
     * Folio of each row in the order preview, added in display order, so a row index from
     * _lv_prodspedido_itemlongclick reads back that row's folio.
     */
    public List _vamoaver = null;
    public SQL.CursorWrapper _j3 = null;
    /**
     * Upper bound for a typed quantity: the boxes plus pieces fields plus the inventory from
     * subs._traeinventario, recomputed when a quantity field gets or loses focus and after each
     * plus or minus press.
     */
    public int _invtotal = 0;
    public EditTextWrapper _et_pcantc = null;
    public ButtonWrapper _b_prodmenosc = null;
    public ButtonWrapper _b_prodmasc = null;
    /**
     * Sum of the boxes and pieces fields of the focused item; the plus and minus buttons reset it
     * to 0.
     */
    public int _totalcajasmaspiezas = 0;
    public int _cajas = 0;
    public int _piezas = 0;
    public PanelWrapper _p_calatolos = null;
    public PanelWrapper _panel2 = null;
    public PanelWrapper _p_botmasmenc = null;
    public PanelWrapper _p_promodesc = null;
    public LabelWrapper _l_promodesc = null;
    public ButtonWrapper _b_okpromodesc = null;
    public PanelWrapper _p_devo = null;
    public LabelWrapper _l_proddev = null;
    public ButtonWrapper _b_devmas = null;
    public LabelWrapper _l_cantdev = null;
    public ButtonWrapper _b_devmenos = null;
    public ButtonWrapper _b_acep_dev = null;
    /**
     * Unit price of the product chosen for a return, parsed from its item label by
     * _l_prodx_longclick and used as a negative amount by the return buttons.
     */
    public double _preciodev = 0d;
    /**
     * Product name chosen for a return, taken from the first line of its item label; the return
     * buttons look up its id by this name.
     */
    public String _nombredev = "";
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public subs _subs = null;
    public appupdater _appupdater = null;
    public firebasemessaging _firebasemessaging = null;
    public mapa_rutas _mapa_rutas = null;
    public tracker _tracker = null;
    public newinst2 _newinst2 = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
    /**
     * Only hides the return panel; each plus or minus press on that panel has already written its
     * line, so there is nothing left to save.
     */
    public String  _b_acep_dev_click() throws Exception{
_p_devo.setVisible(__c.False);
return "";
}
/**
 * Closes the preview and returns to the client page; the order lines already sit in PEDIDO, so
 * nothing is written here.
 */
public String  _b_aceptar_click() throws Exception{
_p_vistapreviatrans.setVisible(__c.False);
_b4xpages._showpage(ba,"Cliente");
return "";
}
/**
 * Recounts the order, hides every product view in favour of the catalog list, and refreshes the
 * current-order strings from subs._traetotalesclienteactual.
 */
public String  _b_continuar_click() throws Exception{
Map _r1 = null;
__c.LogImpl("466715649","b_continuar_Click",0);
// Refreshes _totalprods and _totalcompra and brings the sale buttons to the front before the views
// are switched.
_cuentaprods();
__c.LogImpl("466715652","prodsMap="+__c.SmartStringFormatter("",_prodsmap.getObject()),0);
__c.LogImpl("466715660","promos-inv, prods-inv, cat-vis",0);
_lv_promos.setVisible(__c.False);
_clv_prods_ll._asview().setVisible(__c.False);
_lv_subtipo.setVisible(__c.False);
_lv_tipo.setVisible(__c.False);
_lv_catalogos.setVisible(__c.True);
__c.LogImpl("466715666","Continuar",0);
_r1 = new Map();
_r1 = _subs._traetotalesclienteactual(ba);
_prodspedidoactual = BA.ObjectToString(_r1.Get((Object)("productos")));
_montopedidoactual = BA.ObjectToString(_r1.Get((Object)("monto")));
return "";
}
/**
 * Adds one returned unit of _nombredev. It first checks that the non-return sales of the client's
 * accounts can still cover the returns, then writes the new count as a 'DUR' line.
 */
public String  _b_devmas_click() throws Exception{
SQL.CursorWrapper _s2 = null;
SQL.CursorWrapper _s3 = null;
_s2 = new SQL.CursorWrapper();
// Sums PE_COSTO_TOT over the non-'DUR' lines of every account in cuentaa, leaving out promo
// component products; IFNULL turns an empty sum into 0.
_s2.setObject((android.database.Cursor)(_b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) and PE_CEDIS <> 'DUR' ")));
if (_s2.getRowCount()>0) { 
_s2.setPosition((int) (0));
// Logs the return amount that would result: price times the current count plus one.
__c.LogImpl("468091912",BA.NumberToString((_preciodev*((double)(Double.parseDouble(_l_cantdev.getText())+1)))),0);
// the sale amount must still cover the returned units
if (Double.parseDouble(_s2.GetString("PC_MONTO"))-(_preciodev*((double)(Double.parseDouble(_l_cantdev.getText())+1)))>=0) { 
// The product id is found by name; setPosition(0) expects the name to exist in CAT_GUNAPROD.
_s3 = new SQL.CursorWrapper();
_s3.setObject((android.database.Cursor)(_b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_GP_ID from CAT_GUNAPROD where CAT_GP_NOMBRE  = ?",new String[]{_nombredev})));
_s3.setPosition((int) (0));
// NumberFormat2 with no decimals gives whole-number text, so "3" becomes "4". With sales of 500
// and a price of 120, going from 3 to 4 passes (500 - 480 = 20), while going from 4 to 5 fails
// (500 - 600 < 0).
_l_cantdev.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_l_cantdev.getText())+1,(int) (0),(int) (0),(int) (0),__c.False)));
// The line goes under cedis "DUR" with the price negated, so the return lowers the order amount.
// The thirteenth argument is 1 for returns, and the last one is 1 only for PREVENTA_FUTURA.
if ((_b4xpages._mainpage(ba)._tipo_venta).equals("PREVENTA_FUTURA")) { 
_subs._actualizaproducto(ba,"DUR",BA.NumberToString((-1*_preciodev)),_l_cantdev.getText(),_nombredev,_s3.GetString("CAT_GP_ID"),_clienteid,_subs._traefecha(ba),_subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),_b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(1),BA.NumberToString(1));
 }else {
_subs._actualizaproducto(ba,"DUR",BA.NumberToString((-1*_preciodev)),_l_cantdev.getText(),_nombredev,_s3.GetString("CAT_GP_ID"),_clienteid,_subs._traefecha(ba),_subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),_b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(1),BA.NumberToString(0));
 };
 }else {
// The count is left unchanged when the sales amount cannot cover one more unit.
__c.MsgboxAsync(BA.ObjectToCharSequence("El monto de venta es menor al precio de este producto"),BA.ObjectToCharSequence("Atención"),ba);
 };
 };
return "";
}
/**
 * Removes one returned unit of _nombredev and writes the new count as a 'DUR' line. A decrease
 * needs no sales check.
 */
public String  _b_devmenos_click() throws Exception{
SQL.CursorWrapper _s3 = null;
// the returned quantity never goes below zero
if (Double.parseDouble(__c.NumberFormat2(Double.parseDouble(_l_cantdev.getText())-1,(int) (0),(int) (0),(int) (0),__c.False))>=0) { 
_s3 = new SQL.CursorWrapper();
_s3.setObject((android.database.Cursor)(_b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_GP_ID from CAT_GUNAPROD where CAT_GP_NOMBRE  = ?",new String[]{_nombredev})));
_s3.setPosition((int) (0));
// A count of "2" becomes "1". At "0" the check above computes -1 and nothing is written.
_l_cantdev.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_l_cantdev.getText())-1,(int) (0),(int) (0),(int) (0),__c.False)));
if ((_b4xpages._mainpage(ba)._tipo_venta).equals("PREVENTA_FUTURA")) { 
// Same write as _b_devmas_click, with the lowered count and the negated unit price.
_subs._actualizaproducto(ba,"DUR",BA.NumberToString((-1*_preciodev)),_l_cantdev.getText(),_nombredev,_s3.GetString("CAT_GP_ID"),_clienteid,_subs._traefecha(ba),_subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),_b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(1),BA.NumberToString(1));
 }else {
_subs._actualizaproducto(ba,"DUR",BA.NumberToString((-1*_preciodev)),_l_cantdev.getText(),_nombredev,_s3.GetString("CAT_GP_ID"),_clienteid,_subs._traefecha(ba),_subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),_b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(1),BA.NumberToString(0));
 };
 };
return "";
}
public String  _b_okpromodesc_click() throws Exception{
_p_promodesc.setVisible(__c.False);
return "";
}
/**
 * Adds one unit to the tapped product: it updates the field and the cached stock, writes the order
 * line, relabels the item, and refreshes the total labels.
 */
public String  _b_prodmas_click() throws Exception{
int _ind = 0;
B4XViewWrapper _b1 = null;
B4XViewWrapper _p1 = null;
B4XViewWrapper _e2 = null;
B4XViewWrapper _p2 = null;
B4XViewWrapper _l2 = null;
String _entra = "";
String _exis = "";
String _idprod = "";
String _nom = "";
SQL.CursorWrapper _s3 = null;
String _ex = "";
CSBuilder _cs = null;
// The boxes and pieces sum is reset, so the _invtotal computed at the end is just the inventory
// figure.
_totalcajasmaspiezas = (int) (0);
// The flag is cleared and focus moved away, so the setText calls below do not save the line a
// second time through _et_pcant_textchanged.
_etcanthasfocus = __c.False;
_root.RequestFocus();
_ind = 0;
// The sender is the plus button; getitemfromview walks up to the list item that holds it.
_ind = _clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), __c.Sender(ba)));
_b1 = new B4XViewWrapper();
_b1 = _clv_prods_ll._getpanel(_ind);
_p1 = new B4XViewWrapper();
// The "proditem" item tree: view 0 holds the info label at index 1 and a button panel at index 2,
// whose view 2 is the quantity field. Changing that layout's view order breaks these indexes.
_p1 = _b1.GetView((int) (0));
_e2 = new B4XViewWrapper();
_e2 = _p1.GetView((int) (2)).GetView((int) (2));
_p2 = new B4XViewWrapper();
_p2 = _p1.GetView((int) (2));
// label with the product name
_l2 = new B4XViewWrapper();
_l2 = _p1.GetView((int) (1));
// Price and cached stock come from the item's value map built by _llenaprodsll.
_entra = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_ind))).Get((Object)("precio")));
_exis = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_ind))).Get((Object)("almacen")));
__c.LogImpl("466387987","Existencias: "+__c.SmartStringFormatter("",BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_ind))).Get((Object)("almacen")))),0);
// An empty field becomes 0, so the parseDouble calls below get a number.
if ((_e2.getText()).equals("")) { 
_e2.setText(BA.ObjectToCharSequence(0));
 };
_idprod = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_ind))).Get((Object)("id")));
__c.LogImpl("466388006",_e2.getText(),__c.Colors.Red);
// only add a unit while there is stock left
if (Double.parseDouble(_subs._traeinventario(ba,_idprod))>0 && Double.parseDouble(_e2.getText())<=Double.parseDouble(_e2.getText())+Double.parseDouble(_subs._traeinventario(ba,_idprod))) { 
((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_ind))).Put((Object)("almacen"),(Object)(Double.parseDouble(_exis)-1));
// Also decrements the value map's "almacen", which _clv_prods_ll_visiblerangechanged shows if the
// item's layout is loaded again.
BA.NumberToString(Double.parseDouble(_exis)-1);
// Whole-number text with at least one digit, so "0" becomes "1".
_e2.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_e2.getText())+1,(int) (1),(int) (0),(int) (0),__c.False)));
 };
_nom = _subs._traeprodnombre(ba,_idprod);
__c.LogImpl("466388025",_e2.getText(),__c.Colors.Red);
__c.LogImpl("466388031",_b4xpages._mainpage(ba)._tipo_venta,0);
// Saves the line with the warehouse from subs._traealmacen and the item's price; the last argument
// is 1 only for PREVENTA_FUTURA.
if ((_b4xpages._mainpage(ba)._tipo_venta).equals("PREVENTA_FUTURA")) { 
_subs._actualizaproducto(ba,_subs._traealmacen(ba),_entra,_e2.getText(),_subs._traeprodnombre(ba,_idprod),_idprod,_clienteid,_subs._traefecha(ba),_subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),_b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(0),BA.NumberToString(1));
 }else {
_subs._actualizaproducto(ba,_subs._traealmacen(ba),_entra,_e2.getText(),_subs._traeprodnombre(ba,_idprod),_idprod,_clienteid,_subs._traefecha(ba),_subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),_b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(0),BA.NumberToString(0));
 };
_cuentaprods();
_cs = new CSBuilder();
_cs.Initialize();
_s3 = new SQL.CursorWrapper();
// Reads the stored stock from the table that subs._traetablaprods gives for the main page's sale
// type; a missing row shows as "0".
_s3.setObject((android.database.Cursor)(_starter._skmt.ExecQuery2("select CAT_GP_ALMACEN from "+__c.SmartStringFormatter("",_subs._traetablaprods(ba,_b4xpages._mainpage(ba)._tipo_venta))+" where CAT_GP_ID = ?",new String[]{_idprod})));
if (_s3.getRowCount()>0) { 
_s3.setPosition((int) (0));
_ex = _s3.GetString("CAT_GP_ALMACEN");
 }else {
_ex = "0";
 };
// Builds, for example, the product name in red, then "Existencias: 12   $15.50" in green. The
// price has two decimals and no grouping, which _l_prodx_longclick relies on when it splits the
// label at "$".
_l2.setText(BA.ObjectToCharSequence(_cs.Color(__c.Colors.Red).Append(BA.ObjectToCharSequence(_nom)).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Existencias: "+_ex)).Color(__c.Colors.RGB((int) (1),(int) (127),(int) (1))).Append(BA.ObjectToCharSequence("   $"+__c.SmartStringFormatter("",__c.NumberFormat2((double)(Double.parseDouble(_entra)),(int) (1),(int) (2),(int) (2),__c.False)))).PopAll().getObject()));
// Since the boxes sum was reset to 0, this equals the inventory reported by subs._traeinventario.
_invtotal = (int) (_totalcajasmaspiezas+Double.parseDouble(_subs._traeinventario(ba,_idprod)));
_c = new SQL.CursorWrapper();
// Totals over every account in cuentaa, leaving out promo component products. IFNULL keeps a
// single row of zeros when there are no lines.
_c.setObject((android.database.Cursor)(_b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) ")));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
__c.LogImpl("466388064","registros: "+__c.SmartStringFormatter("",_c.getRowCount())+", arts: "+__c.SmartStringFormatter("",_c.GetString("PC_NOART"))+", monto:"+__c.SmartStringFormatter("",_c.GetString("PC_MONTO")),0);
_l_totprods.setText(BA.ObjectToCharSequence("Prods: "+_c.GetString("PC_NOART")));
_l_total.setText(BA.ObjectToCharSequence("Total: $"+_c.GetString("PC_MONTO")));
// Any text that is empty or ends in "null" falls back to a zero total.
if (_l_total.getText()== null || (_l_total.getText()).equals("null") || (_l_total.getText()).equals("") || (_l_total.getText()).equals("Total: $null")) { 
_l_total.setText(BA.ObjectToCharSequence("Total: $0.0"));
 };
if (_l_totprods.getText()== null || (_l_totprods.getText()).equals("null") || (_l_totprods.getText()).equals("") || (_l_totprods.getText()).equals("Prods: null")) { 
_l_totprods.setText(BA.ObjectToCharSequence("Prods: 0"));
 };
 };
return "";
}

    /**
     * Removes one unit from the tapped product, updates _prodsmap and the order line, relabels the
     * item, refreshes the totals, and then drops the returns if the sales no longer cover them.
     */
    public String _b_prodmenos_click() throws Exception {
        // Boxed zero used to reset the field text.
        Integer zero = 0;
        _totalcajasmaspiezas = 0;
        _etcanthasfocus = false;
        _root.RequestFocus();
        // The sender is the minus button; its list item is found the same way as in
        // _b_prodmas_click.
        int index = _clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Common.Sender(ba)));
        B4XViewWrapper itemPanel = _clv_prods_ll._getpanel(index);
        B4XViewWrapper content = itemPanel.GetView(0);
        // Same item tree as in _b_prodmas_click: content view 2, then child 2, is the quantity
        // field.
        B4XViewWrapper quantityField = content.GetView(2).GetView(2);
        content.GetView(3);
        B4XViewWrapper descriptionLabel = content.GetView(1);
        content.GetView(2);
        if (quantityField.getText().equals("")) {
            quantityField.setText(BA.ObjectToCharSequence(zero));
        }
        // Decrease the quantity by one, never below zero
        quantityField.setText(BA.ObjectToCharSequence("" + Common.SmartStringFormatter("",
                Common.NumberFormat2(Double.parseDouble(quantityField.getText()) - 1.0, 0, 0, 0, false))));
        // Going from "0" gives "-1" here, so the field is set back to 0; "3" simply becomes "2".
        if (Double.parseDouble(quantityField.getText()) < 0.0) {
            quantityField.setText(BA.ObjectToCharSequence(zero));
        }
        // Only logged; price and id are read again from the same value map below.
        Map itemValue = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(index));
        String price = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (java.util.Map) _clv_prods_ll._getvalue(index))).Get("precio"));
        String productId = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (java.util.Map) _clv_prods_ll._getvalue(index))).Get("id"));
        // New entry for _prodsmap. "almacen" here holds the warehouse id from subs._traealmacen,
        // not a stock count, and it replaces any earlier entry for the same id.
        Map productEntry = Common.createMap(new Object[]{"precio", price, "cant", quantityField.getText(), "almacen",
                subs._traealmacen(ba)});
        String productName = subs._traeprodnombre(ba, productId);
        String itemValueText = BA.ObjectToString(itemValue);
        Common.LogImpl("466322456", itemValueText, Common.Colors.Magenta);
        _prodsmap.Put(productId, productEntry.getObject());
        // At quantity 0 the entry just put is removed, so _prodsmap keeps only products with a
        // quantity set.
        if (quantityField.getText().equals(BA.NumberToString(0))) {
            _prodsmap.Remove(productId);
        }
        String prodsMapLog = "prodsMap=" + BA.ObjectToString(_prodsmap);
        Common.LogImpl("466322470", prodsMapLog, Common.Colors.Blue);
        Common.LogImpl("466322472",
                Common.SmartStringFormatter("", subs._traealmacen(ba)) + ", " + Common.SmartStringFormatter("", price)
                + ", " + Common.SmartStringFormatter("", quantityField.getText()) + ", "
                + Common.SmartStringFormatter("", subs._traeprodnombre(ba, productId)) + ", "
                + Common.SmartStringFormatter("", productId) + ", " + Common.SmartStringFormatter("", _clienteid), 0);
        // Writes the lowered quantity; a line at 0 goes through subs._actualizaproducto like any
        // other.
        if (b4xpages._mainpage(ba)._tipo_venta.equals("PREVENTA_FUTURA")) {
            subs._actualizaproducto(ba, subs._traealmacen(ba), price, quantityField.getText(), subs._traeprodnombre(ba, productId), productId,
                    _clienteid, subs._traefecha(ba), subs._traeusuariodebd(ba), _rutausuario, BA.NumberToString(0),
                    b4xpages._mainpage(ba)._tipo_venta, BA.NumberToString(0), BA.NumberToString(1));
        } else {
            subs._actualizaproducto(ba, subs._traealmacen(ba), price, quantityField.getText(), subs._traeprodnombre(ba, productId), productId,
                    _clienteid, subs._traefecha(ba), subs._traeusuariodebd(ba), _rutausuario, BA.NumberToString(0),
                    b4xpages._mainpage(ba)._tipo_venta, BA.NumberToString(0), BA.NumberToString(0));
        }
        // Recounts before logging, so the log shows totals that include this change.
        _cuentaprods();
        String prodsMapLog2 = "prodsMap=" + BA.ObjectToString(_prodsmap);
        Common.LogImpl("466322479", prodsMapLog2, Common.Colors.Blue);
        Common.LogImpl("466322480",
                "Total Prods: " + Common.SmartStringFormatter("", _totalprods) + ", Total Compra: $"
                + Common.SmartStringFormatter("1.2", _totalcompra), 0);
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        // Stock lookup uses this page's _tipo_venta to pick the table, where _b_prodmas_click uses
        // the main page's value.
        SQL.CursorWrapper stockCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._skmt.ExecQuery2("select CAT_GP_ALMACEN from "
                + Common.SmartStringFormatter("", subs._traetablaprods(ba, _tipo_venta)) + " where CAT_GP_ID = ?",
                new String[]{productId}));
        String stock;
        if (stockCursor.getRowCount() > 0) {
            stockCursor.setPosition(0);
            stock = stockCursor.GetString("CAT_GP_ALMACEN");
        } else {
            stock = "0";
        }
        // -65536 is opaque red and -16679167 is 0xFF017F01, the same green as RGB(1,127,1) in
        // _b_prodmas_click, so both buttons draw the label alike.
        descriptionLabel.setText(BA.ObjectToCharSequence(builder.Color(-65536).Append(BA.ObjectToCharSequence(productName)).Pop()
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Existencias: " + stock))
                .Color(-16679167)
                .Append(BA.ObjectToCharSequence("   $"
                + Common.SmartStringFormatter("", Common.NumberFormat2(Double.parseDouble(price), 1, 2, 2, false))))
                .PopAll().getObject()));
        // When subs._totalpedido reports less than 1, the field shows "0".
        if (Double.parseDouble(subs._totalpedido(ba)) < 1.0) {
            quantityField.setText(BA.ObjectToCharSequence("0"));
        }
        double boxesAndPieces = _totalcajasmaspiezas;
        double inventory = Double.parseDouble(subs._traeinventario(ba, productId));
        // For example, an inventory of 7 with the boxes sum reset to 0 gives 7.
        _invtotal = (int) (boxesAndPieces + inventory);
        // Same totals query as in _b_prodmas_click; IFNULL guarantees a row.
        if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) ")))
                .getRowCount() > 0) {
            _c.setPosition(0);
            Common.LogImpl("466322537",
                    "registros: " + Common.SmartStringFormatter("", _c.getRowCount()) + ", arts: "
                    + Common.SmartStringFormatter("", _c.GetString("PC_NOART")) + ", monto:"
                    + Common.SmartStringFormatter("", _c.GetString("PC_MONTO")), 0);
            _l_totprods.setText(BA.ObjectToCharSequence("Prods: " + _c.GetString("PC_NOART")));
            _l_total.setText(BA.ObjectToCharSequence("Total: $" + _c.GetString("PC_MONTO")));
            if (_l_total.getText() == null || _l_total.getText().equals("null") || _l_total.getText().equals("")) {
                _l_total.setText(BA.ObjectToCharSequence("Total: $0.0"));
            }
            if (_l_totprods.getText() == null || _l_totprods.getText().equals("null")
                    || _l_totprods.getText().equals("")) {
                _l_totprods.setText(BA.ObjectToCharSequence("Prods: 0"));
            }
        }
        // Amount of the order lines from the 'DUR' CEDIS
        SQL.CursorWrapper durCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) and PE_CEDIS = 'DUR'"));
        // Return amounts are stored negative, so this is 0 or less.
        double durAmount;
        if (durCursor.getRowCount() > 0) {
            durCursor.setPosition(0);
            durAmount = Double.parseDouble(durCursor.GetString("PC_MONTO"));
        } else {
            durAmount = 0.0;
        }
        durCursor.Close();
        // Amount of the remaining order lines
        SQL.CursorWrapper otherCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) and PE_CEDIS <> 'DUR' "));
        // Sum over the sale lines, the ones not marked 'DUR'.
        double otherAmount;
        if (otherCursor.getRowCount() > 0) {
            otherCursor.setPosition(0);
            otherAmount = Double.parseDouble(otherCursor.GetString("PC_MONTO"));
        } else {
            otherAmount = 0.0;
        }
        otherCursor.Close();
        Common.LogImpl("466322563", BA.NumberToString(durAmount) + "       " + BA.NumberToString(otherAmount), 0);
        // For example, returns of -300 against sales of 250 are deleted because 250 < 300, and
        // they are also deleted whenever the sales are 0. With sales of 400 they stay.
        if (otherAmount == 0.0) {
            b4xpages._mainpage(ba)._skmt
                    .ExecNonQuery("delete from pedido where PE_CLIENTE In (select cuenta from cuentaa) AND PE_CEDIS = 'DUR'");
            Common.MsgboxAsync(BA.ObjectToCharSequence("Las devloluciones se elimanron por que no hay venta."),
                    BA.ObjectToCharSequence("Atenci\u00f3n"), ba);
        } else if (otherAmount < durAmount * -1.0) {
            b4xpages._mainpage(ba)._skmt
                    .ExecNonQuery("delete from pedido where PE_CLIENTE In (select cuenta from cuentaa) AND PE_CEDIS = 'DUR'");
            Common.MsgboxAsync(BA.ObjectToCharSequence("Las devloluciones se elimanron por que el monto de la devolucion es mayor al monto de la venta."),
                    BA.ObjectToCharSequence("Atenci\u00f3n"), ba);
        }
        return "";
    }

    /**
     * _ciclo starts at "1" from _b4xpage_created; any value outside "1" to "5" leaves both the
     * counter and the page unchanged.
     */
    public String _b_qr_click() throws Exception {
        // Cycles through 1..5 and reloads the page
        if (_ciclo.equals(BA.NumberToString(1))) {
            _ciclo = BA.NumberToString(2);
            _ya_entro = "0";
            _b4xpage_appear();
        } else if (_ciclo.equals(BA.NumberToString(2))) {
            _ciclo = BA.NumberToString(3);
            _ya_entro = "0";
            _b4xpage_appear();
        } else if (_ciclo.equals(BA.NumberToString(3))) {
            _ciclo = BA.NumberToString(4);
            _ya_entro = "0";
            _b4xpage_appear();
        } else if (_ciclo.equals(BA.NumberToString(4))) {
            _ciclo = BA.NumberToString(5);
            _ya_entro = "0";
            _b4xpage_appear();
        } else if (_ciclo.equals(BA.NumberToString(5))) {
            _ciclo = BA.NumberToString(1);
            _ya_entro = "0";
            _b4xpage_appear();
        }
        return "";
    }

    /**
     * Asks whether to reject the whole order, using a dialog that waits for the answer.
     */
    public String _b_rechazar_click() throws Exception {
        CharSequence message = BA.ObjectToCharSequence("Seguro que desea borrar el pedido completo?"
                + Common.SmartStringFormatter("", "\n")
                + "Haciendo clic largo sobre un producto se pueden borrar articulos independientes.");
        CharSequence title = BA.ObjectToCharSequence("Rechazar Pedido");
        String answer = _result = BA.NumberToString(Common.Msgbox2(message, title, "Si", "", "No",
                Common.LoadBitmap(File.getDirAssets(), "alert2.png").getObject(), ba));
        // -1 is the positive dialog response
        if (answer.equals(BA.NumberToString(-1))) {
            // Deletes the current client's order through subs, then empties _prodsmap and the list
            // so the next fill starts from catalog quantities.
            subs._borrapedidoclienteactual(ba);
            _prodsmap.Initialize();
            _clv_prods_ll._clear();
            Common.LogImpl("467108874", "Positivo", 0);
            // The positive answer leaves for the client page.
            b4xpages._showpage(ba, "Cliente");
        } else {
            Common.LogImpl("467108877", "NO Positivo", 0);
            _p_vistapreviatrans.setVisible(false);
        }
        // Runs after either answer and hides the panel.
        _p_vistapreviatrans.setVisible(false);
        return "";
    }

    /**
     * Builds the order preview: it removes "N/A" lines, lists every order line of the client's
     * accounts with name, quantity, subtotal, folio and cedis, fills the count and total labels,
     * and shows the preview panel at full size.
     */
    public String _b_terminar1_click() throws Exception {
        // The delete has no client condition, so "N/A" lines of any client are removed.
        b4xpages._mainpage(ba)._skmt
                .ExecNonQuery2("delete from PEDIDO WHERE PE_PRONOMBRE = ? ", Common.ArrayToList(new Object[]{"N/A"}));
        _lv_promos.setVisible(false);
        _clv_prods_ll._asview().setVisible(false);
        _lv_catalogos.setVisible(true);
        _lv_prodspedido.Clear();
        _lv_prodspedido.getTwoLinesLayout().Label.setHeight(Common.DipToCurrent(35));
        _lv_prodspedido.getTwoLinesLayout().SecondLabel.setHeight(Common.DipToCurrent(25));
        // Rows are ordered by cedis then name; _vamoaver gets the folios in this same order, so a
        // row index in the long-click handler reads the right folio.
        SQL.CursorWrapper orderCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("select PE_PRONOMBRE,PE_COSTO_TOT, PE_CANT, PE_FOLIO, PE_CEDIS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) order by PE_CEDIS, PE_PRONOMBRE"));
        if (orderCursor.getRowCount() > 0) {
            CSBuilder builder = new CSBuilder();
            _vamoaver.Initialize();
            // Zero rows skip the loop and the label update; the panel still opens with the
            // promo-range total.
            int lastRow = orderCursor.getRowCount() - 1;
            for (int row = 0; row <= lastRow; row++) {
                // The builder is reset for each row, so each list entry holds only its own row.
                builder.Initialize();
                orderCursor.setPosition(row);
                // The layout labels are shared by every row, so setting them on each pass changes
                // the look of the whole list.
                LabelWrapper firstLabel = _lv_prodspedido.getTwoLinesLayout().Label;
                firstLabel.setTextSize(15.0F);
                firstLabel.setTextColor(-16777216);
                firstLabel.setColor(-1);
                // Name color depends on the sale type and on whether the CEDIS is numeric
                int nameColor;
                // A VENTA folio gets a blue name; any folio other than PREVENTA, ABORDO or RECARGA
                // gets black; those three get dark red.
                if (orderCursor.GetString("PE_FOLIO").equals("VENTA")) {
                    nameColor = Colors.RGB(48, 3, 195);
                } else if (!orderCursor.GetString("PE_FOLIO").equals("PREVENTA")
                        && !orderCursor.GetString("PE_FOLIO").equals("ABORDO")
                        && !orderCursor.GetString("PE_FOLIO").equals("RECARGA")) {
                    nameColor = -16777216;
                } else {
                    nameColor = Colors.RGB(166, 0, 0);
                }
                // A cedis that is not a number marks promo lines; these override the colour for
                // VENTA and PREVENTA folios only.
                if (Common.Not(Common.IsNumber(orderCursor.GetString("PE_CEDIS")))
                        && orderCursor.GetString("PE_FOLIO").equals("VENTA")) {
                    nameColor = Colors.RGB(154, 131, 231);
                } else if (Common.Not(Common.IsNumber(orderCursor.GetString("PE_CEDIS")))
                        && orderCursor.GetString("PE_FOLIO").equals("PREVENTA")) {
                    nameColor = Colors.RGB(255, 111, 111);
                }
                LabelWrapper secondLabel = _lv_prodspedido.getTwoLinesLayout().SecondLabel;
                secondLabel.setTextSize(10.0F);
                secondLabel.setTextColor(-16776961);
                ListViewWrapper listView = _lv_prodspedido;
                // The entry reads like "AGUA 1L \nCantidad #2 SubTotal $30 VENTA 5".
                // _lv_prodspedido_itemlongclick splits this text on spaces to recover the name and
                // the cedis.
                CSBuilder nameBuilder = builder.Color(nameColor).Size(15)
                        .Append(BA.ObjectToCharSequence(orderCursor.GetString("PE_PRONOMBRE") + " ")).Pop()
                        .Append(BA.ObjectToCharSequence("\n")).Size(10);
                listView.AddSingleLine(BA.ObjectToCharSequence(nameBuilder.Color(-16777216)
                        .Append(BA.ObjectToCharSequence("Cantidad #" + orderCursor.GetString("PE_CANT")))
                        .Append(BA.ObjectToCharSequence(" SubTotal $" + orderCursor.GetString("PE_COSTO_TOT")))
                        .Append(BA.ObjectToCharSequence(" " + orderCursor.GetString("PE_FOLIO") + " "
                        + orderCursor.GetString("PE_CEDIS"))).PopAll().getObject()));
                firstLabel.setHeight(Common.DipToCurrent(120));
                // Item height is set inside the loop, so it also applies when only one row exists.
                _lv_prodspedido.getSingleLineLayout().setItemHeight(Common.DipToCurrent(90));
                _vamoaver.Add(orderCursor.GetString("PE_FOLIO"));
                _folio = orderCursor.GetString("PE_FOLIO");
            }
            (_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    b4xpages._mainpage(ba)._skmt
                    .ExecQuery("select sum(PE_CANT) as PC_NOART, sum (PE_COSTO_TOT) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )")))
                    .setPosition(0);
            // Plain sums without IFNULL; this branch runs only when the order query found rows.
            _l_cant.setText(BA.ObjectToCharSequence(_c.GetString("PC_NOART")));
            _l_total2.setText(BA.ObjectToCharSequence(_c.GetString("PC_MONTO")));
            _c.Close();
        }
        orderCursor.Close();
        // Replaces the plain sum with the total from subs._calculatotalconpromoxrango for the
        // current client.
        _l_total2.setText(BA.ObjectToCharSequence(subs._calculatotalconpromoxrango(ba, subs._traecliente(ba))));
        _p_vistapreviatrans.setWidth(_root.getWidth());
        _p_vistapreviatrans.setHeight(_root.getHeight());
        // Centers the inner preview panel across the root width; the outer panel covers the whole
        // page.
        subs._centrapanel(ba, _p_vistaprevia, _root.getWidth());
        _p_vistaprevia.setVisible(true);
        _p_vistapreviatrans.setVisible(true);
        return "";
    }

    /**
     * Starts the appear state machine; it returns at the first Sleep and continues later.
     */
    public void _b4xpage_appear() throws Exception {
        new ResumableSub_B4XPage_Appear(this).resume(ba, null);
    }

    /**
     * Runs the close-request state machine and hands its wrapper back, so B4XPages can wait for
     * the True or False answer.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Loads the "productos" layout into the page root, prepares the database file and the
     * fast-scroll helper, fills the type list, and initializes the collections later methods fill.
     */
    public String _b4xpage_created(B4XViewWrapper Root1) throws Exception {
        _root = Root1;
        _root.LoadLayout("productos", ba);
        _ruta = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
        // copy the bundled database on first run
        if (anywheresoftware.b4a.keywords.Common.File.Exists(_ruta, "kmt.db")==anywheresoftware.b4a.keywords.Common.False) {
            anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kmt.db",_ruta,"kmt.db");
        };
        // The "PCLV" event prefix routes hint requests to _pclv_hintrequested.
        _pclv._initialize(ba,this,"PCLV",_clv_prods_ll);
        _ciclo = BA.NumberToString(1);
        // The info label gets 80% of the root width and is centred: a root of 1000 px gives a
        // width of 800 and a left of 100.
        _l_info.setWidth((int) (_root.getWidth()*0.8));
        _l_info.setLeft((int) (_root.getWidth()/(double)2-_l_info.getWidth()/(double)2));
        // Distinct product types other than PROMOS, in name order, fill _lv_tipo with black
        // 17-size text.
        if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("select distinct CAT_GP_TIPO from cat_gunaprod where CAT_GP_TIPO <> 'PROMOS' order by CAT_GP_TIPO")))
                .getRowCount()>0) {
            anywheresoftware.b4a.objects.LabelWrapper _lab = _lv_tipo.getSingleLineLayout().Label;
            _lab.setTextSize((float) (17));
            _lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
            _lv_tipo.Clear();
            final int limit = _c.getRowCount()-1;
            for (int _f = 0; _f <= limit; _f++) {
                _c.setPosition(_f);
                anywheresoftware.b4a.keywords.Common.LogImpl("465667094","ENTRE AQUI EN PROMOS create",0);
                _lv_tipo.AddSingleLine(BA.ObjectToCharSequence(_c.GetString("CAT_GP_TIPO")));
            }
        };
        // Closed even when the query found no rows.
        _c.Close();
        // These collections must be initialized here, before _llenaprodsll, the button handlers
        // and the hint callback use them.
        _listatiempos.Initialize();
        _listaprods.Initialize();
        _pedidomap.Initialize();
        _listahints.Initialize();
        _clv_prods_ll._clear();
        _prodsmap.Initialize();
        return "";
    }

    /**
     * Passes the old and new text to the search state machine.
     */
    public void _busca_textchanged(String _old, String _new) throws Exception {
        new ResumableSub_Busca_TextChanged(this, _old, _new).resume(ba, null);
    }

    /**
     * Gives each field a fresh wrapper; loading the layout later binds the view fields to the
     * views of the same name.
     */
    public String _class_globals() throws Exception {
        _root = new anywheresoftware.b4a.objects.B4XViewWrapper();
        _xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
        _ruta = "";
        _q_buscar = "";
        _forzarbusqueda = false;
        _skmt = new anywheresoftware.b4a.sql.SQL();
        _c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _c3 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _lv_catalogos = new anywheresoftware.b4a.objects.ListViewWrapper();
        _lv_promos = new anywheresoftware.b4a.objects.ListViewWrapper();
        _entro = "";
        _gest = new anywheresoftware.b4a.objects.ButtonWrapper();
        // row to subtract from or add to
        _lfila = new anywheresoftware.b4a.objects.LabelWrapper();
        _marca = "";
        _tipo = "";
        _subtipo = "";
        _busca = new anywheresoftware.b4a.objects.EditTextWrapper();
        _ya_entro = "";
        _tiene_promos = "";
        _res = "";
        _s1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        _ciclo = "";
        _b_qr = new anywheresoftware.b4a.objects.ButtonWrapper();
        _p_productos = new anywheresoftware.b4a.objects.PanelWrapper();
        _clv_productos = new b4a.example3.customlistview();
        _imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
        _panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
        _p_prods = new anywheresoftware.b4a.objects.PanelWrapper();
        _i_prod = new anywheresoftware.b4a.objects.ImageViewWrapper();
        _l_prodx = new anywheresoftware.b4a.objects.LabelWrapper();
        _b_prodmas = new anywheresoftware.b4a.objects.ButtonWrapper();
        _l_pcant = new anywheresoftware.b4a.objects.LabelWrapper();
        _et_pcant = new anywheresoftware.b4a.objects.EditTextWrapper();
        _b_prodmenos = new anywheresoftware.b4a.objects.ButtonWrapper();
        _b_terminar1 = new anywheresoftware.b4a.objects.ButtonWrapper();
        _b_continuar = new anywheresoftware.b4a.objects.ButtonWrapper();
        _l_total = new anywheresoftware.b4a.objects.LabelWrapper();
        _l_totprods = new anywheresoftware.b4a.objects.LabelWrapper();
        _totalprods = 0;
        _totalcompra = 0f;
        _etcanthasfocus = false;
        _prodsmap = new anywheresoftware.b4a.objects.collections.Map();
        _l_cargando = new anywheresoftware.b4a.objects.LabelWrapper();
        _l_info = new anywheresoftware.b4a.objects.LabelWrapper();
        _b_buscar = new anywheresoftware.b4a.objects.ButtonWrapper();
        _p_botonesventa = new anywheresoftware.b4a.objects.PanelWrapper();
        _lv_tipo = new anywheresoftware.b4a.objects.ListViewWrapper();
        _lv_subtipo = new anywheresoftware.b4a.objects.ListViewWrapper();
        _p_vistapreviatrans = new anywheresoftware.b4a.objects.PanelWrapper();
        _lv_prodspedido = new anywheresoftware.b4a.objects.ListViewWrapper();
        _b_rechazar = new anywheresoftware.b4a.objects.ButtonWrapper();
        _b_aceptar = new anywheresoftware.b4a.objects.ButtonWrapper();
        _p_vistaprevia = new anywheresoftware.b4a.objects.PanelWrapper();
        _folio = "";
        _result = "";
        _l_cant = new anywheresoftware.b4a.objects.LabelWrapper();
        _l_total2 = new anywheresoftware.b4a.objects.LabelWrapper();
        _prodspedidoactual = "";
        _montopedidoactual = "";
        // The sale type is read once here; the appear routine reads it again on every appear.
        _tipo_venta = subs._traetipoventadebd(ba);
        _clv_prods_ll = new b4a.example3.customlistview();
        _pclv = new preoptimizedclv();
        _listaprods = new anywheresoftware.b4a.objects.collections.List();
        _pedidomap = new anywheresoftware.b4a.objects.collections.Map();
        _p_botmasmen = new anywheresoftware.b4a.objects.PanelWrapper();
        _reiniciarlistaprods = false;
        _listatiempos = new anywheresoftware.b4a.objects.collections.List();
        _clienteid = "";
        _rutausuario = "";
        _haypedido = false;
        _listahints = new anywheresoftware.b4a.objects.collections.List();
        _r = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _vamoaver = new anywheresoftware.b4a.objects.collections.List();
        _j3 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _invtotal = (int) (0);
        _et_pcantc = new anywheresoftware.b4a.objects.EditTextWrapper();
        _b_prodmenosc = new anywheresoftware.b4a.objects.ButtonWrapper();
        _b_prodmasc = new anywheresoftware.b4a.objects.ButtonWrapper();
        _totalcajasmaspiezas = (int) (0);
        _cajas = (int) (0);
        _piezas = (int) (0);
        _p_calatolos = new anywheresoftware.b4a.objects.PanelWrapper();
        _panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
        _p_botmasmenc = new anywheresoftware.b4a.objects.PanelWrapper();
        _p_promodesc = new anywheresoftware.b4a.objects.PanelWrapper();
        _l_promodesc = new anywheresoftware.b4a.objects.LabelWrapper();
        _b_okpromodesc = new anywheresoftware.b4a.objects.ButtonWrapper();
        _p_devo = new anywheresoftware.b4a.objects.PanelWrapper();
        _l_proddev = new anywheresoftware.b4a.objects.LabelWrapper();
        _b_devmas = new anywheresoftware.b4a.objects.ButtonWrapper();
        _l_cantdev = new anywheresoftware.b4a.objects.LabelWrapper();
        _b_devmenos = new anywheresoftware.b4a.objects.ButtonWrapper();
        _b_acep_dev = new anywheresoftware.b4a.objects.ButtonWrapper();
        _preciodev = 0;
        _nombredev = "";
        return "";
    }

    /**
     * Loads item layouts on demand: item panels start empty at 65dip, and for items within 15 of
     * the visible range the "proditem" layout is loaded and filled from the item's value map.
     */
    public String _clv_prods_ll_visiblerangechanged(int _firstindex,int _lastindex) throws Exception {
        int _maxsize = 0;
        anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
        CSBuilder _sb = null;
        String _tot = "";
        // For items 20 to 30 of 100, the loop runs from 5 to 45; the check below loads only 6 to
        // 44, and item 5 and item 45 are left for a later call.
        _maxsize = (int) (anywheresoftware.b4a.keywords.Common.Min(_lastindex+15,_clv_prods_ll._getsize()-1));
        // item layouts are loaded lazily, only for panels near the visible range
        for (int _k = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_firstindex-15)); _k <= _maxsize; _k++) {
            _p = _clv_prods_ll._getpanel(_k);
            // A panel that already has views is skipped, so each item's layout is loaded only
            // once.
            if (_k>_firstindex-15 && _k<_lastindex+15 && _p.getNumberOfViews()==0) {
                _p.LoadLayout("proditem",ba);
                // After LoadLayout these fields point to the views just loaded, so the sizing and
                // colours below apply to this item alone.
                _p_prods.setWidth((int) (_root.getWidth()*0.92));
                _p_botmasmen.setLeft((int) (_p_prods.getWidth()-(_p_botmasmen.getWidth()+5)));
                _p_botmasmenc.setLeft((int) (_p_prods.getWidth()-(_p_botmasmen.getWidth()+5)));
                _p_prods.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(134));
                // The panel grows from the 65dip placeholder to 145dip to fit the loaded layout.
                _p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_p.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(145));
                _sb = new CSBuilder();
                _sb.Initialize();
                _l_prodx.SetTextSizeAnimated((int) (0),(float) (13));
                // A quantity above 0 wins over priority colouring. When subs._pedidoguardado
                // reports a saved order, that item's field and minus button are disabled.
                if (((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("cant")!= null && BA.ObjectToNumber(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("cant"))>0.0) {
                    _p_prods.setColor(((int)0xffe2eeff));
                    _et_pcant.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
                    _et_pcantc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
                    if (subs._pedidoguardado(ba)) {
                        _et_pcant.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                        _b_prodmenos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                    };
                }else if(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("prioridad").equals("PRIORITARIO")) {
                    _p_prods.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (212),(int) (163)));
                }else if(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("prioridad").equals("COMPLEMENTARIO")) {
                    _p_prods.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (177),(int) (200),(int) (249)));
                }else if(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("prioridad").equals("CATALOGO REGULAR")) {
                    _p_prods.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
                }else if(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("prioridad").equals("ESTRATEGICO")) {
                    _p_prods.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (241),(int) (255),(int) (163)));
                };
                // Two-decimal price text without grouping, the form _l_prodx_longclick parses.
                _tot = anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("precio")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
                if (((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("cant")!= null) {
                    _et_pcant.setText(BA.ObjectToCharSequence(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("cant")));
                };
                _l_prodx.setText(BA.ObjectToCharSequence(_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("prod"))).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Existencias: "+BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("almacen")))).Color(((int)0xff017f01)).Append(BA.ObjectToCharSequence("   $"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tot)))).PopAll().getObject()));
            };
            // The seek bar counts from the bottom: with 100 items and item 20 first visible, it is
            // set to 80.
            _pclv._b4xseekbar1._setvalue(_clv_prods_ll._getsize()-_firstindex);
        }
        return "";
    }

    /**
     * Sums the order lines of _clienteid alone into _totalcompra and _totalprods, and brings the
     * sale buttons to the front. The label totals elsewhere sum every account in cuentaa instead.
     */
    public String _cuentaprods() throws Exception {
        anywheresoftware.b4a.keywords.Common.LogImpl("466584578","===========================",0);
        _c = new SQL.CursorWrapper();
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery2("select sum(PE_COSTO_TOT) as total, sum(PE_CANT) as cant from PEDIDO where PE_CLIENTE = ?",
                new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_clienteid))}));
        _p_botonesventa.setVisible(anywheresoftware.b4a.keywords.Common.True);
        _p_botonesventa.BringToFront();
        // Aggregate queries return one row even when nothing matches, so position 0 always exists.
        _c.setPosition((int) (0));
        _totalcompra = (float) (double) _c.GetDouble("total");
        _totalprods = _c.GetInt("cant");
        _c.Close();
        return "";
    }

    /**
     * Records whether the quantity field has focus, then computes _invtotal for that item from its
     * boxes and pieces fields plus its inventory, and recounts.
     */
    public String _et_pcant_focuschanged(boolean _hasfocus) throws Exception {
        int _x = 0;
        String _prod = "";
        anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
        // This local hides the page's _root field inside this method only.
        anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
        anywheresoftware.b4a.objects.B4XViewWrapper _et_pcc = null;
        anywheresoftware.b4a.objects.B4XViewWrapper _et_ppp = null;
        anywheresoftware.b4a.keywords.Common.LogImpl("466453505","focus changed="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_hasfocus)),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
        if ((_et_pcant.getText()).equals("")) {
            _et_pcant.setText(BA.ObjectToCharSequence("0"));
        };
        _x = _clv_prods_ll._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba)));
        _p = _clv_prods_ll._getpanel(_x);
        _root = _p.GetView((int) (0));
        // boxes and pieces quantity fields of the item
        _et_pcc = _root.GetView((int) (2)).GetView((int) (2));
        // The pieces field sits in the item's third panel; the boxes field in the second.
        _et_ppp = _root.GetView((int) (3)).GetView((int) (2));
        _prod = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_x))).Get("id"));
        if ((_et_pcc.getText()).equals("")) {
            _et_pcc.setText(BA.ObjectToCharSequence("0"));
        };
        _etcanthasfocus = _hasfocus;
        anywheresoftware.b4a.keywords.Common.LogImpl("466453515",_et_pcc.getText(),anywheresoftware.b4a.keywords.Common.Colors.Red);
        if (_et_ppp.IsInitialized()) {
            // Boxes 2 plus pieces 3 give 5; with an inventory of 10, _invtotal becomes 15.
            _totalcajasmaspiezas = (int) (Double.parseDouble(_et_pcc.getText())+Double.parseDouble(_et_ppp.getText()));
        }else {
            _totalcajasmaspiezas = (int) (Double.parseDouble(_et_pcc.getText()));
        };
        _invtotal = (int) (_totalcajasmaspiezas+(double)(Double.parseDouble(subs._traeinventario(ba,_prod))));
        _cuentaprods();
        return "";
    }

    /**
     * Saves typed quantities: while the field has focus, it caps the value at _invtotal, writes
     * the order line, relabels the item, refreshes the totals, and drops the returns when the
     * sales no longer cover them.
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
// Nothing runs unless focus is flagged, so text set by code outside focus, such as by the plus and
// minus buttons, writes nothing.
if (_etcanthasfocus) { 
anywheresoftware.b4a.keywords.Common.LogImpl("466519044","txt changed: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_old))+"|"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_new))+", hasfocus="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_etcanthasfocus)),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// The sender is the edited field; its list item gives the product's value map.
_index = _clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba)));
_item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_index));
_panel = (anywheresoftware.b4a.objects.B4XViewWrapper)(_clv_prods_ll._getpanel(_index));
_base = _panel.GetView((int) (0));
_etcant = _base.GetView((int) (2)).GetView((int) (2));
_lblinfo = _base.GetView((int) (1));
_id = BA.ObjectToString(_item.Get((Object)("id")));
_precio = BA.ObjectToString(_item.Get((Object)("precio")));
BA.ObjectToString(_item.Get((Object)("almacen")));
subs._traeinventario(ba,_id);
_nom = subs._traeprodnombre(ba,_id);
_base.GetView((int) (2));
// An empty field or a lone minus sign counts as 0.
if ((_new).equals("") || (_new)== null || (_new).equals("-")) { 
_new = BA.NumberToString(0);
 };
// For example, with _invtotal 10, typing 12 sets the field to 10.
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
// Writes the field's current text as the line quantity; the last argument is 1 only for
// PREVENTA_FUTURA.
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
anywheresoftware.b4a.sql.SQL.CursorWrapper _alm = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery2("select CAT_GP_ALMACEN from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(starter._tabla))+" where CAT_GP_ID = ?", new String[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_id))}));
_alm.setPosition((int) (0));
_alm.Close();
subs._traeinventario(ba,_id);
anywheresoftware.b4a.keywords.Common.LogImpl("466519112",subs._traeinventario(ba,_id),0);
// Here the stock shown comes from subs._traeinventario, unlike the plus and minus buttons, which
// read CAT_GP_ALMACEN.
_lblinfo.setText(BA.ObjectToCharSequence(_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_nom)).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Existencias: "+subs._traeinventario(ba,_id))).Color(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (1),(int) (127),(int) (1))).Append(BA.ObjectToCharSequence("   $"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_precio),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False))))).PopAll().getObject()));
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
// Returns are stored negative, so this sum is 0 or less.
_devolucionesdur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) and PE_CEDIS = 'DUR'"));
if (_devolucionesdur.getRowCount()>0) { 
_devolucionesdur.setPosition((int) (0));
_dsumdevdur = (double)(Double.parseDouble(_devolucionesdur.GetString("PC_MONTO")));
 }else {
_dsumdevdur = (double)(0);
 };
_devolucionesdur.Close();
_vtas = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) and PE_CEDIS <> 'DUR' "));
if (_vtas.getRowCount()>0) { 
_vtas.setPosition((int) (0));
_vventa = (double)(Double.parseDouble(_vtas.GetString("PC_MONTO")));
 }else {
_vventa = (double)(0);
 };
_vtas.Close();
// Returns (PE_CEDIS = 'DUR') are dropped when there is no sale or they exceed the sale amount
if (_vventa==0) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido where PE_CLIENTE In (select cuenta from cuentaa) AND PE_CEDIS = 'DUR'");
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Las devloluciones se elimanron por que no hay venta."),BA.ObjectToCharSequence("Atención"),ba);
 }else if(_vventa<_dsumdevdur*-1) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido where PE_CLIENTE In (select cuenta from cuentaa) AND PE_CEDIS = 'DUR'");
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Las devloluciones se elimanron por que el monto de la devolucion es mayor al monto de la venta."),BA.ObjectToCharSequence("Atención"),ba);
 };
 };
return "";
}
/**
 * Runs the one-time setup and returns this instance, so the caller can keep the page object.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Tapping the info label hides it.
 */
public String  _l_info_click() throws Exception{
_l_info.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Opens the discount panel for the tapped product. It lists every discount row in
 * CAT_PROMOS_DESCUENTOS whose tier list includes the client type, showing the range, the
 * percentage and the discounted price.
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
// The index is taken as text and parsed back to an int for getpanel.
_index = BA.NumberToString(_clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
_panel = (anywheresoftware.b4a.objects.B4XViewWrapper)(_clv_prods_ll._getpanel((int)(Double.parseDouble(_index))));
_base = _panel.GetView((int) (0));
_etcant = _base.GetView((int) (2)).GetView((int) (2));
_lblinfo = _base.GetView((int) (1));
_index = BA.NumberToString(_clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
anywheresoftware.b4a.keywords.Common.LogImpl("467371020",_etcant.getText(),0);
// The first line of the item label holds the product name
_nombre = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_lblinfo.getText());
// Logs the label's second line, the stock and price text.
anywheresoftware.b4a.keywords.Common.LogImpl("467371022",_nombre[(int) (1)],0);
_p_promodesc.setVisible(anywheresoftware.b4a.keywords.Common.True);
_p_promodesc.setHeight(_root.getHeight());
_p_promodesc.setWidth(_root.getWidth());
// Each tier list is wrapped in commas before the search, so ",2,5," matches client type 5 and does
// not match type 25.
_cl = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ", new String[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_nombre[(int) (0)])), anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traetipocliente(ba)))}));
anywheresoftware.b4a.keywords.Common.LogImpl("467371028","SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_nombre[(int) (0)]))+"') AND INSTR(',' || CAT_DP_TIER || ',' , ',"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traetipocliente(ba)))+",') > 0 ",0);
anywheresoftware.b4a.keywords.Common.LogImpl("467371029",BA.NumberToString(_cl.getRowCount()),0);
if (_cl.getRowCount()>0) { 
_l_promodesc.setText(BA.ObjectToCharSequence(""));
{
final int step39 = 1;
final int limit39 = (int) (_cl.getRowCount()-1);
for (int i = (int) (0) ; (step39 > 0 && i <= limit39) || (step39 < 0 && i >= limit39); i = ((int)(0 + i + step39)) ) {
_cl.setPosition(i);
// The list price is read again on each pass; it is the same for every discount row.
_ca = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), starter._skmt.ExecQuery2("SELECT CAT_GP_PRECIO FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?", new String[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_nombre[(int) (0)]))}));
_ca.setPosition((int) (0));
// Discounted price: list price minus the discount rounded to two decimals
_preciox = (float) (Double.parseDouble(_ca.GetString("CAT_GP_PRECIO"))-Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_ca.GetString("CAT_GP_PRECIO"))*Double.parseDouble(_cl.GetString("CAT_PD_DESCUENTO"))/100.0,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// For a price of 100 with a 15% discount, the discount is 15.00 and the price shows as 85. Min and
// max come from CAT_PD_RANGO and CAT_PD_RANGO2.
_r = BA.ObjectToString(_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("Descuento "+BA.NumberToString((i+1))+"\n\n  Min: "+BA.NumberToString(_cl.GetInt("CAT_PD_RANGO"))+" Max: "+BA.NumberToString(_cl.GetInt("CAT_PD_RANGO2"))+"\n\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Size((int) (18)).Append(BA.ObjectToCharSequence("Descuento: "+BA.NumberToString(_cl.GetDouble("CAT_PD_DESCUENTO"))+"%\n\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Size((int) (18)).Append(BA.ObjectToCharSequence("Precio: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_preciox,(int) (0),(int) (0),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"\n\n")).PopAll());
_l_promodesc.setText(BA.ObjectToCharSequence(""));
// The builder is shared across passes, so its content grows, and the label ends up holding every
// discount appended so far.
_l_promodesc.setText(BA.ObjectToCharSequence(_r));
 }
};
 }else {
// With no matching rows, the panel explains that there is no discount for this product or client
// type.
_l_promodesc.setText(BA.ObjectToCharSequence("El producto no tiene descuento o el tipo de cliente no es apto para este descuento."));
 };
return "";
}

/**
 * Opens the return panel for the long-pressed product. This works only outside PREVENTA_FUTURA,
 * only when the client has sales, and only for a product marked returnable whose list price the
 * sales amount covers.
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
// Sales amount over non-'DUR' lines of every account in cuentaa, leaving out promo components.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) AND PE_CEDIS <> 'DUR'"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
if ((double)(Double.parseDouble(_c.GetString("PC_MONTO")))>0) { 
new CSBuilder().Initialize();
_pos = _clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba)));
_pnl_info = _clv_prods_ll._getpanel(_pos);
_pnl_ = _pnl_info.GetView((int) (0));
_pnl_lab = _pnl_.GetView((int) (2));
// Holds the item's quantity field; it is only logged.
_lab_nom = _pnl_lab.GetView((int) (2));
_lab_act = _pnl_.GetView((int) (1));
_clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.LogImpl("467895319",_lab_nom.getText(),(int) (0));
// The label holds the product name on its first line and "$" followed by the price on the second
_prod = Regex.Split("\n",_lab_act.getText());
// A second line of "Existencias: 12   $15.50" splits at "$" into "Existencias: 12   " and "15.50",
// so the unit price becomes 15.5.
_n2 = Regex.Split("\\$",_prod[(int) (1)]);
anywheresoftware.b4a.keywords.Common.LogImpl("467895322",_prod[(int) (1)],(int) (0));
_preciodev = (double)(Double.parseDouble(_n2[(int) (1)]));
_nombredev = _prod[(int) (0)];
_cc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select IFNULL(CAT_GP_DEV, 0) AS CAT_GP_DEV, CAT_GP_PRECIO from CAT_GUNAPROD where CAT_GP_NOMBRE  = ?", new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_prod[(int) (0)]))}));
_cc.setPosition((int) (0));
// CAT_GP_DEV of 1 allows returns, and 0 gets a refusal message; a null is read as 0 through
// IFNULL.
if (_cc.GetInt("CAT_GP_DEV")==1) { 
_c.GetString("PC_MONTO");
// The sales amount is compared with the catalog price read as an int.
if ((double)(Double.parseDouble(_c.GetString("PC_MONTO")))<_cc.GetInt("CAT_GP_PRECIO")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El monto de venta es menor al precio de este producto"),BA.ObjectToCharSequence("Atenci\u00f3n"),ba);
anywheresoftware.b4a.keywords.Common.LogImpl("467895337",BA.NumberToString(1),(int) (0));
 }else {
_p_devo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_p_devo.setHeight(_root.getHeight());
_p_devo.setWidth(_root.getWidth());
_l_proddev.setText(BA.ObjectToCharSequence(_prod[(int) (0)]));
// Rows with PE_CEDIS = 'DUR' are the returns already recorded for this product and client.
_cc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select SUM(IFNULL(PE_CANT,0)) as suma from PEDIDO where PE_PRONOMBRE  = ?"+" AND PE_CEDIS = 'DUR' AND PE_CLIENTE IN (SELECT CUENTA FROM cuentaa)", new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_prod[(int) (0)]))}));
_cc.setPosition((int) (0));
// The panel starts from the units already returned, so the plus and minus buttons adjust an
// existing count.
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
 * Rebuilds the product list from _rs when it is initialized (search results), or else from the
 * product table. Ordered quantities come from PEDIDO, products with a quantity are placed first,
 * and the seek bar and hints are reset.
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
// Ordered quantities are loaded only when the last appear found an order.
if (_haypedido) { 
// Quantities already ordered by this client, keyed by product id
_hh.Initialize();
if ((b4xpages._mainpage(ba)._tipo_venta).equals("PREVENTA_FUTURA")) { 
// Lines of this client in the current warehouse whose folio equals the main page's sale type;
// PE_FUTURO is '1' only for PREVENTA_FUTURA.
_r = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID, PE_CANT from PEDIDO where PE_CLIENTE = ? and PE_CEDIS = ? and PE_FOLIO = ? AND PE_FUTURO = '1' ", new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_clienteid)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traealmacen(ba))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4xpages._mainpage(ba)._tipo_venta))}));
 }else {
_r = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID, PE_CANT from PEDIDO where PE_CLIENTE = ? and PE_CEDIS = ? and PE_FOLIO = ? AND PE_FUTURO = '0' ", new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_clienteid)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traealmacen(ba))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4xpages._mainpage(ba)._tipo_venta))}));
 };
while (_r.NextRow()) {
// A product with several lines keeps the quantity of the last one read.
_hh.Put((Object)(_r.GetString("PE_PROID")),(Object)(_r.GetString("PE_CANT")));
anywheresoftware.b4a.keywords.Common.LogImpl("467567635",_clienteid+"|||||"+_r.GetString("PE_PROID")+"|||||"+_r.GetString("PE_CANT"),(int) (0));
 }
;
_r.Close();
 };
// A caller's result set must hold CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_LISTAPRECIO,
// CAT_GP_ALMACEN and CAT_GP_TIPOPROD, the columns read below.
if (_rs.IsInitialized()) { 
_r = _rs;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("467567647",starter._tabla,anywheresoftware.b4a.keywords.Common.Colors.Blue);
if (subs._traetipocliente(ba)==5) { 
// Priced, in-stock, non-promo products ranked PRIORITARIO, ESTRATEGICO, COMPLEMENTARIO and then
// the rest, each group by name.
_r = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct CAT_GP_ID, CAT_GP_NOMBRE, CAT_LISTAPRECIO, CAT_LISTAPRECIO, CAT_GP_ALMACEN, CAT_GP_IMG, CAT_GP_TIPOPROD, CAT_GP_INICIATIVA from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traetablaprods(ba,_tipo_venta)))+" where CAT_GP_PRECIO > 0 AND CAT_GP_ALMACEN > 0 and CAT_GP_TIPO <> 'PROMOS' and CAT_GP_TIPO <> 'PROMOCION'\n\torder by\n\t\tCase CAT_GP_TIPOPROD when 'PRIORITARIO' THEN 0\n\t\tWHEN 'ESTRATEGICO' THEN 1\n\t\tWHEN 'COMPLEMENTARIO' then 2\n\t\tElse 3\n\t\tEnd, CAT_GP_NOMBRE"));
 }else {
_r = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_LISTAPRECIO, CAT_GP_ALMACEN, CAT_GP_IMG, CAT_GP_TIPOPROD, CAT_GP_INICIATIVA from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traetablaprods(ba,_tipo_venta)))+" where CAT_GP_PRECIO > 0 AND CAT_GP_ALMACEN > 0 and CAT_GP_TIPO <> 'PROMOS' and CAT_GP_TIPO <> 'PROMOCION'\n\torder by\n\t\tCase CAT_GP_TIPOPROD when 'PRIORITARIO' THEN 0\n\t\tWHEN 'ESTRATEGICO' THEN 1\n\t\tWHEN 'COMPLEMENTARIO' then 2\n\t\tElse 3\n\t\tEnd, CAT_GP_NOMBRE"));
 };
 };
while (_r.NextRow()) {
_npedido = (int) (0);
if (_haypedido) { 
// A product without an order line keeps quantity 0.
if (_hh.ContainsKey((Object)(_r.GetString("CAT_GP_ID")))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("467567710",_r.GetString("CAT_GP_ID"),(int) (0));
_npedido = (int) (BA.ObjectToNumber(_hh.Get((Object)(_r.GetString("CAT_GP_ID")))));
 };
 };
// Client type 5 uses the list price instead of the product price
if (subs._traetipocliente(ba)==5) { 
// GUN141 and GUN142 never enter the list.
if ((_r.GetString("CAT_GP_ID").equals("GUN141") == false && _r.GetString("CAT_GP_ID").equals("GUN142") == false)) { 
// The map shape matches what the visible-range loader and the button handlers read; conversion is
// fixed at 1, and precio_caja and b_caja at 0.
_listaprods.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("prod"),(Object)(_r.GetString("CAT_GP_NOMBRE")),(Object)("precio"),(Object)(_r.GetString("CAT_LISTAPRECIO")),(Object)("prioridad"),(Object)(_r.GetString("CAT_GP_TIPOPROD")),(Object)("almacen"),(Object)(_r.GetString("CAT_GP_ALMACEN")),(Object)("id"),(Object)(_r.GetString("CAT_GP_ID")),(Object)("cant"),(Object)(_npedido),(Object)("conversion"),(Object)(1),(Object)("precio_caja"),(Object)(0),(Object)("b_caja"),(Object)(0)}).getObject()));
 };
 }else {
if ((_r.GetString("CAT_GP_ID").equals("GUN141") == false && _r.GetString("CAT_GP_ID").equals("GUN142") == false)) { 
_listaprods.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("prod"),(Object)(_r.GetString("CAT_GP_NOMBRE")),(Object)("precio"),(Object)(_r.GetString("CAT_GP_PRECIO")),(Object)("prioridad"),(Object)(_r.GetString("CAT_GP_TIPOPROD")),(Object)("almacen"),(Object)(_r.GetString("CAT_GP_ALMACEN")),(Object)("id"),(Object)(_r.GetString("CAT_GP_ID")),(Object)("cant"),(Object)(_npedido),(Object)("conversion"),(Object)(1),(Object)("precio_caja"),(Object)(0),(Object)("b_caja"),(Object)(0)}).getObject()));
 };
 };
 }
;
_r.Close();
// Commits the fast-scroll helper, and only then clears and refills the list.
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
// _posiciones keeps the original index of each product with a quantity, so the second pass can
// skip them.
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
// Each item starts as an empty 65dip panel; its layout is loaded later by
// _clv_prods_ll_visiblerangechanged.
_v = B4XViewWrapper.XUI.CreatePanel(ba,"");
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
// Products not placed in the first pass follow in their original query order, and their hints
// follow in step.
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
// One step per twentieth of the list: 250 items give 12.5, stored as 12.
_pclv._b4xseekbar1._interval = (int) (_clv_prods_ll._getsize()/(double)20);
// The value starts at the maximum, which the visible-range handler treats as the top of the list.
_pclv._b4xseekbar1._setvalue(_clv_prods_ll._getsize());
_pclv._b4xseekbar1._update();
_reiniciarlistaprods = anywheresoftware.b4a.keywords.Common.False;
return "";
}

/**
 * "PORTAFOLIO" shows the product list with the order totals; any other value builds the promo list
 * from the promos this client can still take.
 */
public String  _lv_catalogos_itemclick(int position,Object value) throws Exception{
if ((value).equals((Object)("PORTAFOLIO"))) { 
_lfila.setText(BA.ObjectToCharSequence("PRODUCTOS"));
_lv_catalogos.setVisible(false);
// The list is filled only when empty, so the quantities already shown are kept.
if (_clv_prods_ll._getsize()==0) { 
_llenaprodsll((anywheresoftware.b4a.sql.SQL.ResultSetWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null)));
 };
_clv_prods_ll._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_haypedido==anywheresoftware.b4a.keywords.Common.True) { 
_p_botonesventa.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// Totals across every account in cuentaa, leaving out promo components.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) "))));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("465863694","registros: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c.getRowCount()))+", arts: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c.GetString("PC_NOART")))+", monto:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c.GetString("PC_MONTO"))),0);
_l_totprods.setText(BA.ObjectToCharSequence("Prods: "+_c.GetString("PC_NOART")));
_l_total.setText(BA.ObjectToCharSequence("Total: $"+_c.GetString("PC_MONTO")));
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
// The promo list takes 65% of the root height and 96% of its width.
_lv_promos.setHeight((int) (_root.getHeight()*.65));
_lv_promos.setWidth((int) (_root.getWidth()*.96));
// Every label of both two-line layouts gets 20-size white text on a translucent white background.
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
// Promos already in the order are left out; PE_FUTURO '1' is matched only for PREVENTA_FUTURA.
if ((b4xpages._mainpage(ba)._tipo_venta).equals("PREVENTA_FUTURA")) { 
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select  CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, CAT_GP_IMG, CAT_PA_BSEGMENTA, CAT_PA_SEGMENTAV from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(starter._tabla))+" where CAT_GP_PRECIO > 0 AND  CAT_GP_ALMACEN > 0 AND CAT_GP_TIPO = ? AND CAT_GP_SUBTIPO = ?  AND CAT_GP_ID NOT IN (SELECT PE_PROID FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa) AND PE_FUTURO = '1' )",new String[]{"PROMOS","PROMOS"}))));
 }else {
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select  CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, CAT_GP_IMG, CAT_PA_BSEGMENTA, CAT_PA_SEGMENTAV from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(starter._tabla))+" where CAT_GP_PRECIO > 0 AND  CAT_GP_ALMACEN > 0 AND CAT_GP_TIPO = ? AND CAT_GP_SUBTIPO = ?  AND CAT_GP_ID NOT IN (SELECT PE_PROID FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa) AND PE_FUTURO = '0' )",new String[]{"PROMOS","PROMOS"}))));
 };
// These three flags and the client type are read once, before the loop.
final boolean _haypedido2265 = subs._revisapro2265(ba,subs._traecliente(ba));
final boolean _haypedido3054 = subs._revisapro3054(ba,subs._traecliente(ba));
final boolean _haypedido3055 = subs._revisapro3055(ba,subs._traecliente(ba));
final int _tiposcliente = subs._traetipocliente(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("465863769",BA.NumberToString(_c2.getRowCount()),0);
if (_c2.getRowCount()>0) { 
final int limit65 = (int) (_c2.getRowCount()-1);
for (int _j = 0 ; _j <= limit65; _j++) {
_c2.setPosition(_j);
// Stays true unless the promo is segmented and the client type is not listed.
boolean _soclientearegistradoyensegv = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("465863791","SEGMENTADA: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c2.GetString("CAT_PA_BSEGMENTA"))),0);
// a segmented promo is only shown to the client types listed in CAT_PA_SEGMENTAV
if (_c2.GetInt("CAT_PA_BSEGMENTA")==1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863793","#######   PROMO SEGMENTADA ####  "+_c2.GetString("CAT_GP_ID"),anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("465863794","#######   SEGV: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c2.GetString("CAT_PA_SEGMENTAV")))+" ####",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("465863795","#######   TIPOCLIE: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tiposcliente))+" ####",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("465863796","#######   ¿ENTRA?: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c2.GetString("CAT_PA_SEGMENTAV").contains(BA.NumberToString(_tiposcliente))))+" ####",anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Each comma-separated entry of CAT_PA_SEGMENTAV is compared whole with the client type, as
// CAT_PD_TIER is: client type 1 does not pass for "12", and type 12 passes for "3,12".
if (anywheresoftware.b4a.keywords.Common.Not(("," + _c2.GetString("CAT_PA_SEGMENTAV") + ",").contains("," + BA.NumberToString(_tiposcliente) + ","))) { 
_soclientearegistradoyensegv = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// A promo is listed only when subs._procesapromocion returns status "ok"; its "mp" map supplies
// the fixed and variable product counts.
final anywheresoftware.b4a.objects.collections.Map _tm = subs._procesapromocion(ba,_c2.GetString("CAT_GP_ID"),subs._traecliente(ba));
anywheresoftware.b4a.keywords.Common.LogImpl("465863804","TM="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_tm.getObject()),0);
if ((_tm.Get("status")).equals((Object)("ok"))) { 
// PRO3015 is hidden when subs._revisapro2265 reports the client already took PRO2265.
if (_haypedido2265 && (_c2.GetString("CAT_GP_ID")).equals("PRO3015")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863807","Ya compro la PRO2265, ya no se muestra la PRO3015",anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else 
if ((_haypedido3054 && (_c2.GetString("CAT_GP_ID")).equals("PRO3054")) || (_haypedido3055 && (_c2.GetString("CAT_GP_ID")).equals("PRO3055"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863811","Ya compro prods de la PRO3054 o PRO3055 o es cliente nuevo, ya no se muestra.",anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
// In warehouse 88, MYKONOS_01 appears only when subs._traemontoprod allows it; other promos appear
// there as anywhere else.
if ((subs._traealmacen(ba)).equals(BA.NumberToString(88))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863814","SI ENTRE1",0);
anywheresoftware.b4a.keywords.Common.LogImpl("465863815",_c2.GetString("CAT_GP_ID"),0);
if ((_c2.GetString("CAT_GP_ID")).equals("MYKONOS_01") && subs._traemontoprod(ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863817","SI ENTRE",0);
if (_soclientearegistradoyensegv) { 
// The second line shows stock, price, and the F and V counts from the promo map.
_lv_promos.AddTwoLines(BA.ObjectToCharSequence(_c2.GetString("CAT_GP_NOMBRE")),BA.ObjectToCharSequence("# "+_c2.GetString("CAT_GP_ALMACEN")+"    $ "+_c2.GetString("CAT_GP_PRECIO")+"    F:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp"))))).Get("prodsFijosCant"))+"     V:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp"))))).Get("prodsVariablesCant"))));
 };
 }else 
if (!(_c2.GetString("CAT_GP_ID")).equals("MYKONOS_01")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("465863820","SI ENTRE2",0);
if (_soclientearegistradoyensegv) { 
_lv_promos.AddTwoLines(BA.ObjectToCharSequence(_c2.GetString("CAT_GP_NOMBRE")),BA.ObjectToCharSequence("# "+_c2.GetString("CAT_GP_ALMACEN")+"    $ "+_c2.GetString("CAT_GP_PRECIO")+"    F:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp"))))).Get("prodsFijosCant"))+"     V:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp"))))).Get("prodsVariablesCant"))));
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("465863824","SI ENTRE3",0);
if (_soclientearegistradoyensegv) { 
_lv_promos.AddTwoLines(BA.ObjectToCharSequence(_c2.GetString("CAT_GP_NOMBRE")),BA.ObjectToCharSequence("# "+_c2.GetString("CAT_GP_ALMACEN")+"    $ "+_c2.GetString("CAT_GP_PRECIO")+"    F:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp"))))).Get("prodsFijosCant"))+"     V:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get("mp"))))).Get("prodsVariablesCant"))));
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("465863827","################################"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","\n")+"       "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_soclientearegistradoyensegv))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","\n")+"################################",0);
 };
 };
 }
_labelone.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_labeltwo.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_labeltwo.setTop(_labelone.getHeight());
// The two-line items are 95dip tall: 50dip for the name label and 45dip for the detail label below
// it.
_lv_promos.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)));
subs._setdivider(ba,_lv_promos,anywheresoftware.b4a.keywords.Common.Colors.White,2);
 }else {
// A short toast when no promo rows are found.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No hay PROMOS disponibles."),anywheresoftware.b4a.keywords.Common.False);
 };
_c2.Close();
// "4" tells _lv_promos_itemclick that a tapped item is a promo to open.
_entro = "4";
 };
return "";
}

/**
 * Starts the catalog-item state machine with the tapped position and value.
 */
public void _lv_catalogos2_itemclick(int position,Object value) throws Exception{
new ResumableSub_lv_catalogos2_ItemClick(this,position,value).resume(ba, null);
}

	/**
	 * Only B4XPAGE_CREATED is dispatched here directly; any other name is reported as not found,
	 * so the BA falls back to its sub table.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
			return _b4xpage_created((B4XViewWrapper) args[0]);
		return BA.SubDelegator.SubNotFound;
	}
	
	
/**
 * Deletes the long-pressed preview row after confirmation. It puts the stock back and records it,
 * removes the line, or every line of a promo, recomputes the labels and the client's order
 * summary, and rebuilds the preview.
 */
public String _lv_prodspedido_itemlongclick(int pos,Object value) throws Exception{
	    
	Common.LogImpl("467239937", BA.ObjectToString(value), 0);
		int i;
		// Works on text shaped like "AGUA 1L \nCantidad #2 SubTotal $30 VENTA 5", which gives the
		// name "AGUA 1L" and the cedis "5".
		String[] arr = Regex.Split(" ", BA.ObjectToString(value));
		Common.LogImpl("467239939", BA.NumberToString(arr.length), 0);
		String nombre_prod = "";
		String cedis = "";
		String final_nombre = "";
		// the product name is the text before the first line break; the last word is the cedis (or promo key)
		for (i = 0; i <= arr.length - 1; i++) {
			if (Common.Not(arr[i].contains("\n"))) {
				nombre_prod = nombre_prod + " " + arr[i];
			} else
				break;
		}
		// The loop joins words with a leading space, so trim removes it.
		final_nombre = nombre_prod.trim();	
		cedis = arr[arr.length - 1];
		Common.LogImpl("467239952", final_nombre, 0);
		Common.LogImpl("467239953", cedis, 0);
		// Modal confirmation; only the positive answer deletes anything.
		_result = BA.NumberToString(Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desea borrar este articulo?"), BA.ObjectToCharSequence("Borrar Articulo"), "Si", "", "No", (Common.LoadBitmap(File.getDirAssets(),"alert2.png").getObject()), ba));
		if (_result.equals(BA.NumberToString(DialogResponse.POSITIVE))) {
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID,PE_CANT, PE_FOLIO FROM PEDIDO where pe_pronombre = ? and pe_cliente in (Select CUENTA from cuentaa) ",new String[]{BA.ObjectToString(value)}));
			_c.setPosition((int) (0));
			// The row's folio picks the product table: VENTA uses CAT_GUNAPROD2, any other folio
			// CAT_GUNAPROD.
			Common.LogImpl("467239960", BA.ObjectToString(_vamoaver.Get(pos)), 0);
			if (_vamoaver.Get(pos).equals("VENTA")) {
				Common.LogImpl("467239962", "CAT_GUNAPROD2", 0);
				Common.LogImpl("467239963", BA.NumberToString(pos), 0);
				Common.LogImpl("467239964", BA.ObjectToString(value), 0);
				starter._tabla = "CAT_GUNAPROD2";
			} else {
				Common.LogImpl("467239967", "CAT_GUNAPROD", 0);
				Common.LogImpl("467239968", BA.NumberToString(pos), 0);
				Common.LogImpl("467239969", BA.ObjectToString(value), 0);
				starter._tabla = "CAT_GUNAPROD";
				
			}
			
			_c.Close();
			// The name is matched with and without a trailing space, since preview names are shown
			// with one appended.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS, PE_PRONOMBRE FROM PEDIDO where (pe_pronombre = ? or pe_pronombre = ?) AND PE_CEDIS = ? and pe_cliente in (Select CUENTA from cuentaa)", new String[]{final_nombre, final_nombre + " ", cedis}));
			Common.LogImpl("467240030", "select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS FROM PEDIDO where pe_pronombre = '" + final_nombre + "' AND PE_CEDIS = '" + cedis + "' and pe_cliente in (Select CUENTA from cuentaa)", 0);
			Common.LogImpl("467240031", BA.NumberToString(_c.getRowCount()), 0);
			_c.setPosition((int) (0));
			// The quantity is recorded in INVENT_X_ENVIAR as negative for the current warehouse.
			b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO INVENT_X_ENVIAR (ALMACEN , PROID , CANTIDAD) VALUES(?,?,?) ",(List)(Common.ArrayToList(new Object[]{subs._traealmacen(ba),_c.GetString("PE_PROID"),Double.parseDouble(_c.GetString("PE_CANT")) * -1})));
			
			if (Common.Not(Common.IsNumber(cedis))) {
				// promo: every item stored under this cedis key is given back and removed
				_j3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS, PE_CANT,PE_PROID, PE_PRONOMBRE, PE_FOLIO FROM PEDIDO WHERE PE_CEDIS IN (SELECT PE_CEDIS FROM PEDIDO WHERE PE_CEDIS = ?) AND PE_CLIENTE IN (Select CUENTA from cuentaa)",new String[]{cedis}));
				Common.LogImpl("467240045", BA.NumberToString(_j3.getRowCount()), Colors.Yellow);
				if (_j3.getRowCount() > 0) {
					Common.LogImpl("467240047", "Soy promo", 0);
					int step22 = 1;
					int limit22 = (int) (_j3.getRowCount() - 1);
					for (int k = 0; (step22 > 0 && k <= limit22) || (step22 < 0 && k >= limit22); k = k + step22 * 1) {
						Common.LogImpl("467240049", "aqui tronare?", 0);
						_j3.setPosition((int) (k));
						// Each product of the promo goes back into the stock of the table for this
						// page's sale type, and its line is deleted.
						b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update " + 
	                         subs._traetablaprods(ba,_tipo_venta) + " set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?", (List)(Common.ArrayToList(new Object[]{_j3.GetString("PE_CANT"), _j3.GetString("PE_PROID")})));

						b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?" + 
	                    " AND PE_PROID = ?", (List)(Common.ArrayToList(new Object[]{cedis, _j3.GetString("PE_FOLIO"), _j3.GetString("PE_PROID")})));
					}
					 _c.Close();
					 _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(PE_CANT) as PC_NOART, sum (PE_COSTO_TOT) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )"));
	                _c.setPosition((int) (0));
	                
	                // A null sum means no lines are left, so both labels show 0.
	                if (_c.GetString("PC_NOART") == null) {
	                    _l_cant.setText(BA.ObjectToCharSequence((0)));
	                    _l_total2.setText(BA.ObjectToCharSequence((0)));
	                } else {
	                	_l_cant.setText(BA.ObjectToCharSequence(_c.GetString("PC_NOART")));
	                	_l_total2.setText(BA.ObjectToCharSequence(_c.GetString("PC_MONTO")));
	                	
	                }
					 _c.Close();
				}
				_j3.Close();
			} else {
				// A plain line puts its own quantity back into stock and is deleted by name, cedis
				// and folio.
				b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update " + 
	             subs._traetablaprods(ba,_tipo_venta) + " set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?", (List)(Common.ArrayToList(new Object[]{_c.GetString("PE_CANT"), _c.GetString("PE_PROID")})));
				b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where (pe_pronombre = ? or pe_pronombre = ?) and pe_cedis = ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",(List)(Common.ArrayToList(new Object[]{(Object)(final_nombre),(Object)(final_nombre + " "),(Object)(cedis),(Object)(_c.GetString("PE_FOLIO"))})));
				_c.Close();
			
	             _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(PE_CANT) as PC_NOART, sum (PE_COSTO_TOT) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )"));
	             _c.setPosition((int) (0));
	            if (_c.GetString("PC_NOART") == null) {
	                _l_cant.setText(BA.ObjectToCharSequence((0)));
	                _l_total2.setText(BA.ObjectToCharSequence((0)));
	            } else {
	            	_l_cant.setText(BA.ObjectToCharSequence(_c.GetString("PC_NOART")));
	            	_l_total2.setText(BA.ObjectToCharSequence(_c.GetString("PC_MONTO")));
	            	
	            }
	            _c.Close();
			}
			
			
				 _c.Close();
				// DateTime's date format is global, so MM/dd/yyyy stays in effect for later date
				// formatting elsewhere.
				DateTime.setDateFormat("MM/dd/yyyy");
				// The timestamp is the date text followed directly by the time text, with no
				// separator.
				String nuevo_hora = DateTime.Date(DateTime.getNow()) + BA.ObjectToString(DateTime.Time(DateTime.getNow()));
				_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
				_c.setPosition((int) (0));
				String cuenta = _c.GetString("CUENTA");
				_c.Close();
				_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
				_c.setPosition((int) (0));
				String usuario = _c.GetString("USUARIO");
				_c.Close();
				_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, count(*) as CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
				_c.setPosition((int) (0));
				// If lines remain, the client summary row is replaced with fresh sums, user,
				// timestamp and GPS position, and gestion is set to 2; if none remain, the row is
				// deleted and gestion set to 0.
				if (Double.parseDouble(_c.GetString("CUANTOS")) > 0) {
					b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
					b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT) VALUES (?,?,?,?,?,?,?)",(List)(Common.ArrayToList(new Object[]{(Object)(cuenta),nuevo_hora,usuario,_c.GetString("CANT_CLIE"),_c.GetString("TOTAL_CLIE"),b4xpages._mainpage(ba)._lon_gps,b4xpages._mainpage(ba)._lat_gps})));
					b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 2  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
				} else {
					b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
					b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 0  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
				}
				_c.Close();
				// Rebuilds the preview so the deleted row disappears and _vamoaver matches the new
				// rows.
				_b_terminar1_click();
		}
		
		return "";
	}
/**
 * Opens the tapped promo on the Promos page when the promo list was built (_entro "4"). A
 * "PROMOCIONES" value either sets promo mode or sends an "N" account back to the client page.
 */
public String _lv_promos_itemclick(int pos,Object value) throws Exception{
		
		_clv_prods_ll._asview().setVisible(false);
		// The Cliente page's _cuenta decides whether PROMOCIONES is allowed.
		c_cliente cliente = (c_cliente) b4xpages._getpage(ba, "Cliente");

		
		if (value.equals("PROMOCIONES") && !cliente._cuenta.equals("N")) {
			_entro = "3";
			_marca = "PROMOS";
			_tipo = "PROMOS";
		} else if (value.equals("PROMOCIONES") && cliente._cuenta.equals("N")) {
			_entro = "5";
			b4xpages._showpage(ba,"Cliente");
		} 
		if (_entro.equals("3") == false) {
		    if (_entro.equals("4")) {
				// PROID holds a single row: the old value is deleted before the tapped value is
				// stored, and subs._traeprodiddebd reads it back for the Promos page.
				b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from PROID");
				b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO PROID VALUES (?)",(List)(Common.ArrayToList(new Object[]{value})));
				c_promos promos = (c_promos) b4xpages._getpage(ba, "Promos");
				promos._lapromo = BA.ObjectToString(subs._traeprodiddebd(ba).Get("id"));
				promos._elcliente = subs._traeusuariodebd(ba);
				b4xpages._showpage(ba,"Promos");  
		    }
		}
		
		
		return "";
	}
/**
 * Shows the id and name of the long-pressed promo in the info label; the id is looked up by name
 * in the current product table, or left empty when not found.
 */
public String _lv_promos_itemlongclick(int position,Object id) throws Exception{
	    String lid = "";
		Common.LogImpl("466846721", "Promo longclic = " + BA.ObjectToString(id), 0);
		_c = new SQL.CursorWrapper();
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_GP_ID from " + starter._tabla + " where CAT_GP_TIPO = 'PROMOS' and CAT_GP_NOMBRE = ?", new String[]{BA.ObjectToString(id)}));
		if (_c.getRowCount() > 0) {
			_c.setPosition((int) (0));
			lid = _c.GetString("CAT_GP_ID");
		} else {
			lid = "";
		}
		_l_info.setText(BA.ObjectToCharSequence("ID: " + lid + "\n" + BA.ObjectToString(id)));
		_l_info.setVisible(true);
		
		
		return "";
	}
/**
 * Tapping the discount panel closes it, as its OK button does.
 */
public String _p_promodesc_click() throws Exception{
		_p_promodesc.setVisible(false);
		return "";
	}
/**
 * Position indexes _listahints, which _llenaprodsll builds in the same order as the list items.
 */
public Object _pclv_hintrequested(int position) throws Exception{
		return (Object)(BA.ObjectToString(_listahints.Get(position)));
	}
/**
 * Stores a special promo package: the first product row whose id appears in CAT_PROMO_ESP is saved
 * with price 0 and quantity 1, and then every detail line of CAT_DETALLES_PAQ for the
 * CAT_PROMO_ESP ids is saved under that row's id with its own price and pieces.
 */
public String _terminarpromoesp() throws Exception{
		
		_c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select * from " + subs._traetablaprods(ba,_tipo_venta) + " WHERE CAT_GP_ID IN (SELECT DISTINCT CAT_PE_IDPROMO FROM CAT_PROMO_ESP)"));
		
		if (_c2.getRowCount() > 0) {
			_c2.setPosition((int) (0));
			subs._guardaproducto(ba,_c2.GetString("CAT_GP_ID"),BA.NumberToString(0), BA.NumberToString(1), _c2.GetString("CAT_GP_NOMBRE"), _c2.GetString("CAT_GP_ID"), subs._traecliente(ba), subs._traefecha(ba), subs._traeusuariodebd(ba),_rutausuario, BA.NumberToString(0), b4xpages._mainpage(ba)._tipo_venta);
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select * from CAT_DETALLES_PAQ WHERE CAT_DP_ID IN (SELECT DISTINCT CAT_PE_IDPROMO FROM CAT_PROMO_ESP)"));
				if (_c.getRowCount() > 0) {
					int step26 = 1;
					int limit26 = (int) (_c.getRowCount() - 1);
					for (int i = 0; (step26 > 0 && i <= limit26) || (step26 < 0 && i >= limit26); i = i + step26 * 1) {
						_c.setPosition((int) (i));
						String nombre = "";
						// Detail lines carry only a product id, so the name is looked up for each
						// one.
						nombre = subs._traeprodnombre(ba,_c.GetString("CAT_DP_IDPROD"));
						subs._guardaproducto(ba,_c2.GetString("CAT_GP_ID"),_c.GetString("CAT_DP_PRECIO"), _c.GetString("CAT_DP_PZAS"), nombre, _c.GetString("CAT_DP_IDPROD"), subs._traecliente(ba), subs._traefecha(ba), subs._traeusuariodebd(ba),_rutausuario, BA.NumberToString(0), b4xpages._mainpage(ba)._tipo_venta);
					}
				}
				
				_c.Close();
		}
		_c2.Close();
		return "";
	}
public PanelWrapper _createlistitem(String name,String name2,int i,int idx,int i2,CanvasWrapper.BitmapWrapper bmp,String key,int width,int height) throws Exception{
		return null;
	}
public String _clv_prods_ll_itemclick(int pos,Object value) throws Exception{
		return "";
	}
public String _llenacatalogo(String key2) throws Exception{
		return "";
	}
public String _lv_subtipo_itemclick(int pos,Object value) throws Exception{
		return "";
	}
public String _lv_tipo_itemclick(int pos,Object value) throws Exception{
		return "";
	}
public String _p_devo_click() throws Exception{
		return "";
	}
public String _p_vistapreviatrans_click() throws Exception{
		return "";
	}
public String _pclv_addprods() throws Exception{
		return "";
	}

    /**
     * State machine behind B4XPage_Appear; each Sleep returns and later resumes at the stored state.
     */
    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        /**
         * Keeps the page so each state can read and change its fields.
         */
        public ResumableSub_B4XPage_Appear(c_productos parent) {
            this.parent = parent;
        }
        c_productos parent;
        anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
        boolean _haypromos = false;
        /**
         * Loop bounds are kept as fields because the loop runs across separate states (28, 57, 30
         * and 58).
         */
        int step59;
        int limit59;
        int _i = 0;
        anywheresoftware.b4a.objects.collections.Map _tm = null;
        anywheresoftware.b4a.objects.collections.Map _m = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        // Refreshes this page's sale type; the table choice below reads the main
                        // page's value instead.
                        parent._tipo_venta = parent._subs._traetipoventadebd(ba);
                        if (true) break;

                    case 1:
                        state = 8;
                        // PREVENTA, ABORDO and PREVENTA_FUTURA use CAT_GUNAPROD, VENTA uses
                        // CAT_GUNAPROD2 and RECARGA uses CAT_GUNAPROD3; any other value keeps the
                        // previous table.
                        if (parent._b4xpages._mainpage(ba)._tipo_venta.equals("PREVENTA") || parent._b4xpages._mainpage(ba)._tipo_venta.equals("ABORDO") || parent._b4xpages._mainpage(ba)._tipo_venta.equals("PREVENTA_FUTURA")) { 
                            state = 3;
                        }
                        else if (parent._b4xpages._mainpage(ba)._tipo_venta.equals("VENTA")) { 
                            state = 5;
                        }
                        else if (parent._b4xpages._mainpage(ba)._tipo_venta.equals("RECARGA")) { 
                            state = 7;
                        }
                        if (true) break;

                    case 3:
                        state = 8;
                        parent._starter._tabla = "CAT_GUNAPROD";
                        if (true) break;

                    case 5:
                        state = 8;
                        parent._starter._tabla = "CAT_GUNAPROD2";
                        if (true) break;

                    case 7:
                        state = 8;
                        parent._starter._tabla = "CAT_GUNAPROD3";
                        if (true) break;

                    case 8:
                        state = 9;
                        Common.LogImpl("465732617",parent._starter._tabla,0);
                        parent._clienteid = parent._subs._traecliente(ba);
                        parent._rutausuario = parent._subs._traeruta(ba);
                        // Rewrites the numeric type codes 1, 2, 3 and 0 as the names that the
                        // visible-range colouring and _llenaprodsll's ranking compare against, and
                        // tags PROMOS-classified products as PROMOS.
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_TIPOPROD = (?) ", Common.ArrayToList(new Object[]{(Object)("PRIORITARIO"),(Object)("1")}));
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_TIPOPROD = (?) ", Common.ArrayToList(new Object[]{(Object)("ESTRATEGICO"),(Object)("2")}));
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_TIPOPROD = (?) ", Common.ArrayToList(new Object[]{(Object)("COMPLEMENTARIO"),(Object)("3")}));
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_TIPOPROD = (?) ", Common.ArrayToList(new Object[]{(Object)("CATALOGO REGULAR"),(Object)("0")}));
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_CLASIF = (?) ", Common.ArrayToList(new Object[]{(Object)("PROMOS"),(Object)("PROMOS")}));
                        // The list sits 130dip from the top and fills 74% of the root height.
                        parent._clv_prods_ll._getbase().SetLayoutAnimated((int) (0),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (130)),(int) (parent._root.getWidth()+10),(int) (parent._root.getHeight()*0.74));
                        parent._clv_prods_ll._base_resize(parent._clv_prods_ll._getbase().getWidth(),parent._clv_prods_ll._getbase().getHeight());
                        if (true) break;

                    case 9:
                        state = 12;
                        // When the main page reports its finish button was pressed, the catalog
                        // list is shown again and the flag is reset.
                        if (parent._b4xpages._mainpage(ba)._bterminarclicked==parent.__c.True) { 
                            state = 11;
                        }if (true) break;

                    case 11:
                        state = 12;
                        parent._lv_catalogos.setVisible(parent.__c.True);
                        parent._lv_promos.setVisible(parent.__c.False);
                        parent._lv_tipo.setVisible(parent.__c.False);
                        parent._lv_subtipo.setVisible(parent.__c.False);
                        parent._clv_prods_ll._asview().setVisible(parent.__c.False);
                        parent._b4xpages._mainpage(ba)._bterminarclicked = parent.__c.False;
                        if (true) break;

                    case 12:
                        state = 21;
                        // Any value other than "1" runs the reset path: it clears the search, sets
                        // _entro to "3", and sleeps 100 ms before resuming at state 56, which then
                        // continues at 21.
                        if (parent._ya_entro.equals("1")==parent.__c.False) { 
                            state = 14;
                        }if (true) break;

                    case 14:
                        state = 15;
                        if (true) break;

                    case 15:
                        state = 20;
                        if (parent._busca.getText().equals("")==parent.__c.False) { 
                            state = 17;
                        }if (true) break;

                    case 17:
                        state = 20;
                        parent._busca.setText(BA.ObjectToCharSequence(""));
                        if (true) break;

                    case 20:
                        state = 21;
                        parent._entro = "3";
                        parent._lv_catalogos.Clear();
                        Common.Sleep(ba,this,100);
                        this.state = 56;
                        return;

                    case 21:
                        state = 22;
                        _label1 = new anywheresoftware.b4a.objects.LabelWrapper();
                        _label1 = parent._lv_catalogos.getSingleLineLayout().Label;
                        _label1.setTextSize((float) (20));
                        _label1.setTextColor(parent.__c.Colors.White);
                        _label1.setColor(parent.__c.Colors.ARGB((int) (58),(int) (255),(int) (255),(int) (255)));
                        _label1.setTypeface(parent.__c.Typeface.CreateNew(parent.__c.Typeface.DEFAULT_BOLD,parent.__c.Typeface.STYLE_BOLD));
                        parent._lv_catalogos.setWidth((int) (parent._root.getWidth()*.99));
                        parent._lv_catalogos.Clear();
                        // PORTAFOLIO is always the first entry; PROMOCIONES is added only if at
                        // least one promo passes.
                        parent._lv_catalogos.AddSingleLine(BA.ObjectToCharSequence("PORTAFOLIO"));
                        parent._c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as hayPromos from "+parent.__c.SmartStringFormatter("",(Object)(parent._subs._traetablaprods(ba,parent._tipo_venta)))+" where CAT_GP_TIPO = 'PROMOS'"));
                        parent._c.setPosition((int) (0));
                        parent._c.Close();
                        parent._c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT CUENTA FROM CUENTAA"));
                        parent._c.setPosition((int) (0));
                        if (true) break;

                    case 22:
                        state = 44;
                        // Accounts "0" and "1" skip the promo check, so they never get a
                        // PROMOCIONES entry.
                        if (parent._c.GetString("CUENTA").equals("0")== false && parent._c.GetString("CUENTA").equals("1")==false) { 
                            state = 24;
                        }
                        parent._c.Close();
                        if (true) break;

                    case 24:
                        state = 25;
                        // Candidate promos: priced and in stock, and not already in the order of
                        // any account in cuentaa.
                        parent._c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, IFNULL(CAT_GP_IMG,0) AS CAT_GP_IMG from "+parent.__c.SmartStringFormatter("",(Object)(parent._subs._traetablaprods(ba,parent._tipo_venta)))+" where CAT_GP_PRECIO > 0 AND  CAT_GP_ALMACEN > 0 AND CAT_GP_TIPO = ? AND CAT_GP_SUBTIPO = ?  AND CAT_GP_ID NOT IN (SELECT PE_PROID FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa))",new String[]{"PROMOS","PROMOS"}));
                        Common.LogImpl("465732665","select CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, IFNULL(CAT_GP_IMG,0) AS CAT_GP_IMG from "+parent.__c.SmartStringFormatter("",(Object)(parent._subs._traetablaprods(ba,parent._tipo_venta)))+" where CAT_GP_PRECIO > 0 AND  CAT_GP_ALMACEN > 0 AND CAT_GP_TIPO = ? AND CAT_GP_SUBTIPO = ?  AND CAT_GP_ID NOT IN (SELECT PE_PROID FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa))",parent.__c.Colors.Cyan);
                        _haypromos = false;
                        if (true) break;

                    case 25:
                        state = 43;
                        if (parent._c2.getRowCount()>0) { 
                            state = 27;
                        }
                        else {
                            state = 42;
                        }if (true) break;

                    case 27:
                        state = 28;
                        Common.LogImpl("465732669","Esto es un conteo --->"+BA.NumberToString(parent._c2.getRowCount()),0);
                        if (true) break;

                    case 28:
                        state = 35;
                        step59 = 1;
                        limit59 = (int) (parent._c2.getRowCount()-1);
                        _i = (int) (0) ;
                        this.state = 57;
                        if (true) break;

                    case 30:
                        state = 31;
                        parent._c2.setPosition(_i);
                        Common.LogImpl("465732672","Esto es i----->"+BA.NumberToString(_i),0);
                        _tm = new anywheresoftware.b4a.objects.collections.Map();
                        // Each candidate goes through subs._procesapromocion; one "ok" is enough,
                        // though the loop still visits every row.
                        _tm = parent._subs._procesapromocion(ba,parent._c2.GetString("CAT_GP_ID"),parent._clienteid);
                        if (true) break;

                    case 31:
                        state = 34;
                        if (_tm.Get((Object)("status")).equals((Object)("ok"))) { 
                            state = 33;
                        }if (true) break;

                    case 33:
                        state = 34;
                        _haypromos = parent.__c.True;
                        if (true) break;

                    case 34:
                        state = 58;
                        if (true) break;

                    case 35:
                        state = 40;
                        if (_haypromos==parent.__c.True) { 
                            state = 37;
                        }if (true) break;

                    case 37:
                        state = 40;
                        parent._lv_catalogos.AddSingleLine(BA.ObjectToCharSequence("PROMOCIONES"));
                        if (true) break;

                    case 40:
                        state = 43;
                        if (true) break;

                    case 42:
                        state = 43;
                        Common.LogImpl("465732680","NO HAY PROMOS",0);
                        if (true) break;

                    case 43:
                        state = 44;
                        parent._c2.Close();
                        if (true) break;

                    case 44:
                        state = 45;
                        // The 100 ms sleep resumes at state 59, which lays out the total labels
                        // and loads the current order totals.
                        Common.Sleep(ba,this,100);
                        this.state = 59;
                        return;

                    case 59:
                        state = 45;
                        parent._l_total.setVisible(parent.__c.False);
                        parent._l_totprods.setVisible(parent.__c.False);
                        parent._l_total.setLeft(parent.__c.DipToCurrent((int) (5)));
                        // The product count label takes 19% of the width, and the total label 25%,
                        // placed 20 px past it.
                        parent._l_totprods.setWidth((int) (parent._root.getWidth()*.19));
                        parent._l_total.setLeft((int) (parent._l_totprods.getWidth()+20));
                        parent._l_total.setWidth((int) (parent._root.getWidth()*.25));
                        _m = new anywheresoftware.b4a.objects.collections.Map();
                        _m = parent._subs._traetotalesclienteactual(ba);
                        parent._prodspedidoactual = BA.ObjectToString(_m.Get((Object)("productos")));
                        parent._montopedidoactual = BA.ObjectToString(_m.Get((Object)("monto")));
                        parent._haypedido = parent._subs._haypedido(ba);
                        parent._b4xpages._mainpage(ba)._productos._clv_prods_ll._clear();
                        if (true) break;

                    case 45:
                        state = 50;
                        // A forced restart or an existing order both clear the list, so the refill
                        // below reflects PEDIDO.
                        if (parent._reiniciarlistaprods==parent.__c.True) { 
                            state = 47;
                        }else if(parent._haypedido==parent.__c.True) { 
                            state = 49;
                        }if (true) break;

                    case 47:
                        state = 50;
                        parent._clv_prods_ll._clear();
                        if (true) break;

                    case 49:
                        state = 50;
                        parent._clv_prods_ll._clear();
                        if (true) break;

                    case 50:
                        state = 55;
                        if (parent._clv_prods_ll._getsize()==0) { 
                            state = 52;
                        }if (true) break;

                    case 52:
                        state = 55;
                        // An uninitialized result set makes _llenaprodsll query the product table
                        // itself.
                        parent._llenaprodsll((anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (Cursor) anywheresoftware.b4a.keywords.Common.Null));
                        if (true) break;

                    case 55:
                        state = -1;
                        parent._clv_prods_ll._jumptoitem((int) (0));
                        parent._pclv._lblhint.SetTextSizeAnimated((int) (0),(float) (13));
                        parent._pclv._b4xseekbar1._color1 = parent.__c.Colors.DarkGray;
                        parent._pclv._b4xseekbar1._color2 = parent.__c.Colors.DarkGray;
                        parent._pclv._b4xseekbar1._thumbcolor = parent.__c.Colors.Red;
                        // The seek bar sits at 91% of the root width and matches the list's
                        // height, as does the overlay.
                        parent._pclv._b4xseekbar1._mbase.setLeft((int) (parent._root.getWidth()*.91));
                        parent._pclv._b4xseekbar1._mbase.setHeight(parent._clv_prods_ll._asview().getHeight());
                        parent._pclv._pnloverlay.setHeight(parent._clv_prods_ll._asview().getHeight());
                        parent._pclv._b4xseekbar1._update();
                        if (true) break;

                    case 56:
                        state = 21;
                        parent._lfila.setText(BA.ObjectToCharSequence("PORTAFOLIO"));
                        parent._p_productos.setHeight((int) (parent._root.getHeight()*1));
                        parent._clv_prods_ll._asview().setVisible(parent.__c.False);
                        parent._lv_catalogos.setVisible(parent.__c.True);
                        parent._p_botonesventa.setVisible(parent.__c.False);
                        // The sale buttons sit 10 px above the bottom edge of the product list.
                        parent._p_botonesventa.setTop((int) (parent._clv_prods_ll._asview().getTop()+parent._clv_prods_ll._asview().getHeight()-10));
                        parent._lv_promos.setVisible(parent.__c.False);
                        if (true) break;

                    case 57:
                        state = 35;
                        // Counts from 0 up to the row count minus one; when past the end, the
                        // machine moves to state 35.
                        if ((step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59)) this.state = 30;
                        if (true) break;

                    case 58:
                        state = 57;
                        _i = ((int)(0 + _i + step59)) ;
                        if (true) break;

                }
            }
        }
    }

public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(zalravia.keymon.com.mx.c_productos parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_productos parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
// Close the innermost view that is showing, otherwise go back to the client page
this.state = 16;
if (parent._l_info.getVisible()) { 
this.state = 3;
}else if (parent._p_vistapreviatrans.getVisible()) {
this.state = 5;
}else if (parent._lv_promos.getVisible()) {
this.state = 7;
}else if (parent._clv_prods_ll._asview().getVisible()) {
this.state = 9;
}else if ((parent._entro).equals("4")) {
this.state = 11;
}else if ((parent._entro).equals("3")) {
this.state = 13;
}else {
this.state = 15;
}
break;

case 3:
this.state = 16;
parent._l_info.setVisible(Common.False);
Common.LogImpl("466125829","AQUI",0);
// B4XPages closes the page only when the answer is True, so closing the info label keeps this page
// open.
Common.ReturnFromResumableSub(this,Common.False);
return;

case 5:
this.state = 16;
parent._p_vistapreviatrans.setVisible(Common.False);
Common.LogImpl("466125833","AQUI",0);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 7:
this.state = 16;
parent._lv_promos.setVisible(Common.False);
parent._lv_catalogos.setVisible(Common.True);
parent._p_botonesventa.setVisible(Common.False);
parent._l_total.setVisible(Common.False);
parent._l_totprods.setVisible(Common.False);
Common.LogImpl("466125841","AQUI",0);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 9:
this.state = 16;
parent._lfila.setText(BA.ObjectToCharSequence("PORTAFOLIO"));
parent._clv_prods_ll._asview().setVisible(Common.False);
parent._lv_subtipo.setVisible(Common.False);
parent._p_botonesventa.setVisible(Common.False);
parent._l_total.setVisible(Common.False);
parent._l_totprods.setVisible(Common.False);
parent._lv_catalogos.setVisible(Common.True);
Common.LogImpl("466125851","AQUI",0);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 11:
this.state = 16;
Common.LogImpl("466125865","AQUI",0);
parent._b4xpages._showpage(ba,"Cliente");
// The only branch that answers True, reached when _entro is "4".
Common.ReturnFromResumableSub(this,Common.True);
return;

case 13:
this.state = 16;
parent._b4xpages._showpage(ba,"Cliente");
Common.LogImpl("466125871","AQUI",0);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 15:
this.state = 16;
parent._b4xpages._showpage(ba,"Cliente");
Common.LogImpl("466125875","AQUI",0);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 16:
this.state = -1;
break;

            }
        }
    }
}
public static class ResumableSub_Busca_TextChanged extends BA.ResumableSub {
public ResumableSub_Busca_TextChanged(zalravia.keymon.com.mx.c_productos parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
zalravia.keymon.com.mx.c_productos parent;
String _old;
String _new;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (Common.Not(parent._clv_prods_ll._asview().getVisible())) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
parent._clv_prods_ll._asview().setVisible(Common.True);
break;

case 6:
this.state = 7;
break;

case 7:
// One or two characters only start a search when it is forced
this.state = 12;
// For example, "ag" does nothing while "agu" searches; an empty text passes and becomes the
// pattern "%%", which matches every name.
if (_new.length()==1 || _new.length()==2) { 
if (Common.Not(parent._forzarbusqueda)) { 
this.state = 9;
}
}
break;

case 9:
this.state = 12;
// Returning here schedules no resume, so the routine ends without clearing or searching.
return;

case 12:
this.state = -1;
parent._forzarbusqueda = Common.False;
parent._clv_prods_ll._clear();
parent._listaprods.Initialize();
parent._listahints.Initialize();
// Sleep(0) lets the cleared list be drawn before the query runs.
Common.Sleep(ba,this,0);
this.state = 13;
return;

case 13:
this.state = -1;
_p = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// Names containing the text, priced, in stock and not promos, plus zero-stock products already in
// the client's order whatever their name; all rows are ordered by name, and the LEFT JOIN can
// repeat a product once per order line.
_p = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select DISTINCT CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_ALMACEN, CAT_GP_PRECIO, CAT_GP_TIPOPROD, CAT_LISTAPRECIO from "+Common.SmartStringFormatter("",(Object)(parent._starter._tabla))+" LEFT JOIN PEDIDO ON CAT_GP_ID = PE_PROID "+ "where CAT_GP_NOMBRE like ? "+ "AND CAT_GP_PRECIO > 0 And CAT_GP_ALMACEN > 0 "+"And CAT_GP_CLASIF <> 'PROMOS' AND CAT_GP_TIPO <> 'PROMOCION' "+ "union all "+ "select DISTINCT CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_ALMACEN, CAT_GP_PRECIO, CAT_GP_TIPOPROD, CAT_LISTAPRECIO "+ "from "+Common.SmartStringFormatter("",(Object)(parent._starter._tabla))+" LEFT JOIN PEDIDO ON CAT_GP_ID = PE_PROID "+ "where CAT_GP_PRECIO > 0 And CAT_GP_ALMACEN = 0 "+ "And CAT_GP_CLASIF <> 'PROMOS' and cat_gp_id in (select pe_proid from pedido where pe_cliente in (select cuenta from cuentaa)) "+ "order by 2", new String[] {"%"+Common.SmartStringFormatter("",(Object)(_new))+"%"}));
Common.LogImpl("467502095","Llamamos LlenaProdsLL",0);
parent._llenaprodsll(_p);
break;

            }
        }
    }
}




public static class ResumableSub_lv_catalogos2_ItemClick extends BA.ResumableSub {
/**
 * Keeps the tapped position and value for the later states.
 */
public ResumableSub_lv_catalogos2_ItemClick(zalravia.keymon.com.mx.c_productos parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
zalravia.keymon.com.mx.c_productos parent;
int _position;
Object _value;
zalravia.keymon.com.mx.c_cliente _cliente = null;
String _iniciocontador = "";
int limit58;
int step58;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _tm = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
anywheresoftware.b4a.objects.LabelWrapper _label13 = null;
anywheresoftware.b4a.objects.LabelWrapper _label14 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent._clv_prods_ll._asview().setVisible(parent.__c.False);
parent._busca.setText(BA.ObjectToCharSequence(""));
_cliente = (zalravia.keymon.com.mx.c_cliente)(parent._b4xpages._getpage(ba,"Cliente"));
parent.__c.LogImpl("465929220","value="+parent.__c.SmartStringFormatter("",_value),0);
 if (true) break;

case 1:
//if
this.state = 6;
// The Cliente page's _cuenta decides between promo mode and going back to the client page.
if ((_value).equals((Object)("PROMOCIONES")) && parent.__c.Not((_cliente._cuenta).equals("N"))) { 
this.state = 3;
}else if((_value).equals((Object)("PROMOCIONES")) && _cliente._cuenta.equals("N")) { 
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
parent._entro = BA.NumberToString(3);
parent._marca = "PROMOS";
parent._tipo = "PROMOS";
 if (true) break;

case 5:
//C
this.state = 6;
parent._entro = BA.NumberToString(5);
parent._b4xpages._showpage(ba,"Cliente");
 if (true) break;

case 6:
//if
this.state = 11;
if ((_value).equals((Object)("PROMOCIONES"))) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
//C
this.state = 11;
parent.__c.LogImpl("465929230","Promos",parent.__c.Colors.Red);
// Promo rows of the current _marca and _tipo that are not yet in the order, ordered by id.
parent._c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select  CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, CAT_GP_IMG from "+parent.__c.SmartStringFormatter("",parent._starter._tabla)+" where CAT_GP_PRECIO > 0 AND  CAT_GP_ALMACEN > 0 and CAT_GP_TIPOPROD = ? AND CAT_GP_TIPO = ? AND CAT_GP_SUBTIPO = ?  AND CAT_GP_ID NOT IN (SELECT PE_PROID FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa) ) ORDER BY 1",new String[]{"PROMOS",parent._marca,parent._tipo}));
 if (true) break;

case 10:
//C
this.state = 11;
parent.__c.LogImpl("465929233","Catalogo",parent.__c.Colors.Red);
// Any value other than PROMOCIONES loads the priced, in-stock, non-promo catalog into _c2.
parent._c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, CAT_GP_IMG, CAT_GP_TIPOPROD, CAT_GP_INICIATIVA from "+parent.__c.SmartStringFormatter("",parent._starter._tabla)+" where CAT_GP_PRECIO > 0 AND CAT_GP_ALMACEN > 0 and CAT_GP_TIPOPROD <> 'PROMOS' "));
 if (true) break;

case 11:
//if
this.state = 28;
if ((_value).equals((Object)("PORTAFOLIO"))) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
//C
this.state = 28;
parent._lv_catalogos.setVisible(parent.__c.False);
parent._lv_promos.setVisible(parent.__c.False);
parent._lfila.setText(BA.ObjectToCharSequence("PORTAFOLIO"));
parent.__c.LogImpl("465929260","PGS",0);
// The 100 ms sleep lets the progress dialog appear before the catalog is loaded.
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Cargando catalogo ..."));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 29;
return;
case 29:
//C
this.state = 28;
;
_iniciocontador = BA.NumberToString(parent.__c.DateTime.getNow());
parent._llenacatalogo(BA.ObjectToString(parent.__c.False));
parent._clv_prods_ll._asview().setVisible(parent.__c.True);
parent.__c.LogImpl("465929266","PGH",0);
// Elapsed time in seconds: 2500 ms prints 2.5.
parent.__c.LogImpl("465929267","TIEMPO DE PROCESO DEL CATALOGO: "+BA.NumberToString((parent.__c.DateTime.getNow()-(double)(Double.parseDouble(_iniciocontador)))/(double)1000),parent.__c.Colors.Red);
parent.__c.ProgressDialogHide();
parent._c2.Close();
 if (true) break;

case 15:
//C
this.state = 16;
parent.__c.LogImpl("465929271","ENTRAMOS A PROMOS",0);
parent._clv_prods_ll._asview().setVisible(parent.__c.False);
parent._lv_promos.setVisible(parent.__c.True);
parent._lv_catalogos.setVisible(parent.__c.False);
parent._lv_promos.Clear();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label13 = new anywheresoftware.b4a.objects.LabelWrapper();
_label14 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1 = parent._lv_promos.getTwoLinesLayout().Label;
_label1.setTextSize((float) (15));
_label1.setTextColor(parent.__c.Colors.Black);
_label2 = parent._lv_promos.getTwoLinesLayout().SecondLabel;
_label2.setTextSize((float) (15));
_label2.setTextColor(parent.__c.Colors.Black);
_label13 = parent._lv_promos.getTwoLinesAndBitmap().Label;
_label13.setTextSize((float) (15));
_label13.setTextColor(parent.__c.Colors.Black);
_label14 = parent._lv_promos.getTwoLinesAndBitmap().SecondLabel;
_label14.setTextSize((float) (15));
_label14.setTextColor(parent.__c.Colors.Black);
parent._lfila.setText(BA.ObjectToCharSequence("PROMOCIONES"));
 if (true) break;

case 16:
//if
this.state = 27;
// Any value other than PORTAFOLIO lists the rows of _c2 as promos, whichever query above filled
// it.
if (parent._c2.getRowCount()>0) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
if (true) break;

case 19:
//for
this.state = 26;
step58 = 1;
limit58 = (int) (parent._c2.getRowCount()-1);
_i = (int) (0) ;
this.state = 30;
if (true) break;

case 21:
//C
this.state = 22;
parent._c2.setPosition(_i);
_tm = new anywheresoftware.b4a.objects.collections.Map();
// Only promos with status "ok" from subs._procesapromocion are added.
_tm = parent._subs._procesapromocion(ba,parent._c2.GetString("CAT_GP_ID"),parent._clienteid);
if (true) break;

case 22:
//if
this.state = 25;
if ((_tm.Get((Object)("status"))).equals((Object)("ok"))) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
parent._lv_promos.AddTwoLines(BA.ObjectToCharSequence(parent._c2.GetString("CAT_GP_NOMBRE")),BA.ObjectToCharSequence("# "+parent._c2.GetString("CAT_GP_ALMACEN")+" $ "+parent._c2.GetString("CAT_GP_PRECIO")+" F:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get((Object)("mp")))))).Get((Object)("prodsFijosCant")))+" V:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get((Object)("mp")))))).Get((Object)("prodsVariablesCant")))));
 if (true) break;

case 25:
//C
this.state = 31;
;
if (true) break;

case 26:
//C
this.state = 27;
;
if (true) break;

case 27:
//C
this.state = 28;
parent._c2.Close();
 if (true) break;

case 28:
//C
this.state = -1;
;
// Marks the promo list as built, whichever branch ran.
parent._entro = BA.NumberToString(4);
if (true) break;

case 30:
//for
this.state = 26;
// Loops over rows 0 to the row count minus one, then closes the cursor at state 27.
if ((step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58)) this.state = 21;
if (true) break;

case 31:
//for
this.state = 30;
_i = ((int)(0 + _i + step58)) ;
if (true) break;
}
}
}
}
}
