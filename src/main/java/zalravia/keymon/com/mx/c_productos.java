package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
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
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class c_productos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // BA is built only once per instance. htSubs is static, so the first instance loads
            // the sub table and later instances reuse it.
            ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_productos");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called through reflection; otherwise it is raised as an
        // event. Either way it runs on every initialize call, not only the first.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", c_productos.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public String _ruta = "";
    public String _q_buscar = "";
    public boolean _forzarbusqueda = false;
    public SQL _skmt = null;
    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _c2 = null;
    public SQL.CursorWrapper _c3 = null;
    public SQL.CursorWrapper _s = null;
    public ListViewWrapper _lv_catalogos = null;
    public ListViewWrapper _lv_promos = null;
    public String _entro = "";
    public ButtonWrapper _gest = null;
    public LabelWrapper _lfila = null;
    public String _marca = "";
    public String _tipo = "";
    public String _subtipo = "";
    public EditTextWrapper _busca = null;
    public String _ya_entro = "";
    public String _tiene_promos = "";
    public String _res = "";
    public SQL.CursorWrapper _s1 = null;
    public CanvasWrapper.BitmapWrapper _bmp = null;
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
    public int _totalprods = 0;
    public float _totalcompra = 0f;
    public boolean _etcanthasfocus = false;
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
    public String _folio = "";
    public String _result = "";
    public LabelWrapper _l_cant = null;
    public LabelWrapper _l_total2 = null;
    public String _prodspedidoactual = "";
    public String _montopedidoactual = "";
    public String _tipo_venta = "";
    public customlistview _clv_prods_ll = null;
    public preoptimizedclv _pclv = null;
    public List _listaprods = null;
    public Map _pedidomap = null;
    public PanelWrapper _p_botmasmen = null;
    public boolean _reiniciarlistaprods = false;
    public List _listatiempos = null;
    public String _clienteid = "";
    public String _rutausuario = "";
    public boolean _haypedido = false;
    public List _listahints = null;
    public SQL.CursorWrapper _r = null;
    public List _vamoaver = null;
    public SQL.CursorWrapper _j3 = null;
    public int _invtotal = 0;
    public EditTextWrapper _et_pcantc = null;
    public ButtonWrapper _b_prodmenosc = null;
    public ButtonWrapper _b_prodmasc = null;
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
    public double _preciodev = 0d;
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
    public String  _b_acep_dev_click() throws Exception{
_p_devo.setVisible(__c.False);
return "";
}
public String  _b_aceptar_click() throws Exception{
// The preview is hidden before the page switch, so it is not showing on return.
_p_vistapreviatrans.setVisible(__c.False);
_b4xpages._showpage(ba,"Cliente");
return "";
}
public String  _b_continuar_click() throws Exception{
Map _r1 = null;
__c.LogImpl("466715649","b_continuar_Click",0);
// Products are counted first, so the log below shows the refreshed _prodsmap.
_cuentaprods();
__c.LogImpl("466715652","prodsMap="+__c.SmartStringFormatter("",_prodsmap.getObject()),0);
__c.LogImpl("466715660","promos-inv, prods-inv, cat-vis",0);
_lv_promos.setVisible(__c.False);
_clv_prods_ll._asview().setVisible(__c.False);
_lv_subtipo.setVisible(__c.False);
_lv_tipo.setVisible(__c.False);
// Leaving the product list returns to the catalog list, with promos, products, types and subtypes
// hidden.
_lv_catalogos.setVisible(__c.True);
__c.LogImpl("466715666","Continuar",0);
_r1 = new Map();
// The Map created above is replaced by the one _traetotalesclienteactual returns. Both totals are
// kept as strings.
_r1 = _subs._traetotalesclienteactual(ba);
_prodspedidoactual = BA.ObjectToString(_r1.Get((Object)("productos")));
_montopedidoactual = BA.ObjectToString(_r1.Get((Object)("monto")));
return "";
}
public String  _b_devmas_click() throws Exception{
SQL.CursorWrapper _s2 = null;
SQL.CursorWrapper _s3 = null;
_s2 = new SQL.CursorWrapper();
// The sum skips rows with cedis 'DUR', which are the return rows written below, and promo
// component products, so PC_MONTO is the sale amount before returns.
_s2.setObject((android.database.Cursor)(_b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) and PE_CEDIS <> 'DUR' ")));
if (_s2.getRowCount()>0) { 
_s2.setPosition((int) (0));
// With PC_MONTO 100 and _preciodev 30, a third returned unit passes (100 - 90 = 10) and a fourth
// is refused (100 - 120 < 0).
__c.LogImpl("468091912",BA.NumberToString((_preciodev*((double)(Double.parseDouble(_l_cantdev.getText())+1)))),0);
// the sale amount must still cover the returned units
if (Double.parseDouble(_s2.GetString("PC_MONTO"))-(_preciodev*((double)(Double.parseDouble(_l_cantdev.getText())+1)))>=0) { 
_s3 = new SQL.CursorWrapper();
_s3.setObject((android.database.Cursor)(_b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_GP_ID from CAT_GUNAPROD where CAT_GP_NOMBRE  = ?",new String[]{_nombredev})));
_s3.setPosition((int) (0));
// The label is raised before the write, so the stored quantity is the new count.
_l_cantdev.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_l_cantdev.getText())+1,(int) (0),(int) (0),(int) (0),__c.False)));
if ((_b4xpages._mainpage(ba)._tipo_venta).equals("PREVENTA_FUTURA")) { 
// Returns are written under almacen "DUR" with a negated price. The next-to-last argument is 1
// here and 0 in _b_prodmas_click. The last argument is 1 only for PREVENTA_FUTURA.
_subs._actualizaproducto(ba,"DUR",BA.NumberToString((-1*_preciodev)),_l_cantdev.getText(),_nombredev,_s3.GetString("CAT_GP_ID"),_clienteid,_subs._traefecha(ba),_subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),_b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(1),BA.NumberToString(1));
 }else {
_subs._actualizaproducto(ba,"DUR",BA.NumberToString((-1*_preciodev)),_l_cantdev.getText(),_nombredev,_s3.GetString("CAT_GP_ID"),_clienteid,_subs._traefecha(ba),_subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),_b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(1),BA.NumberToString(0));
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("El monto de venta es menor al precio de este producto"),BA.ObjectToCharSequence("Atención"),ba);
 };
 };
return "";
}
public String  _b_devmenos_click() throws Exception{
SQL.CursorWrapper _s3 = null;
// the returned quantity never goes below zero
if (Double.parseDouble(__c.NumberFormat2(Double.parseDouble(_l_cantdev.getText())-1,(int) (0),(int) (0),(int) (0),__c.False))>=0) { 
// At zero the tap is ignored and nothing is written.
_s3 = new SQL.CursorWrapper();
_s3.setObject((android.database.Cursor)(_b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_GP_ID from CAT_GUNAPROD where CAT_GP_NOMBRE  = ?",new String[]{_nombredev})));
_s3.setPosition((int) (0));
// The count is formatted with no decimals and no grouping, so the label stays readable by
// Double.parseDouble.
_l_cantdev.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_l_cantdev.getText())-1,(int) (0),(int) (0),(int) (0),__c.False)));
if ((_b4xpages._mainpage(ba)._tipo_venta).equals("PREVENTA_FUTURA")) { 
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
// Reset here, so _invtotal at the end holds only the inventory from _traeinventario.
_totalcajasmaspiezas = (int) (0);
_etcanthasfocus = __c.False;
// Moving focus to the root takes it off the quantity field, matching _etcanthasfocus being
// cleared.
_root.RequestFocus();
_ind = 0;
// Sender is the tapped button. Its item index selects both the row panel and the row's value map.
_ind = _clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), __c.Sender(ba)));
_b1 = new B4XViewWrapper();
_b1 = _clv_prods_ll._getpanel(_ind);
_p1 = new B4XViewWrapper();
// Row layout: child 2 of p1 is a panel whose child 2 is the quantity field.
_p1 = _b1.GetView((int) (0));
_e2 = new B4XViewWrapper();
_e2 = _p1.GetView((int) (2)).GetView((int) (2));
_p2 = new B4XViewWrapper();
_p2 = _p1.GetView((int) (2));
// label with the product name
_l2 = new B4XViewWrapper();
_l2 = _p1.GetView((int) (1));
_entra = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_ind))).Get((Object)("precio")));
_exis = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_ind))).Get((Object)("almacen")));
__c.LogImpl("466387987","Existencias: "+__c.SmartStringFormatter("",BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_ind))).Get((Object)("almacen")))),0);
// An empty field becomes 0, so the parseDouble calls below do not throw.
if ((_e2.getText()).equals("")) { 
_e2.setText(BA.ObjectToCharSequence(0));
 };
_idprod = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_ind))).Get((Object)("id")));
__c.LogImpl("466388006",_e2.getText(),__c.Colors.Red);
// only add a unit while there is stock left
if (Double.parseDouble(_subs._traeinventario(ba,_idprod))>0 && Double.parseDouble(_e2.getText())<=Double.parseDouble(_e2.getText())+Double.parseDouble(_subs._traeinventario(ba,_idprod))) { 
((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_ind))).Put((Object)("almacen"),(Object)(Double.parseDouble(_exis)-1));
BA.NumberToString(Double.parseDouble(_exis)-1);
// The row's cached almacen drops by one with each added unit. The format keeps at least one
// integer digit and no decimals or grouping, so 3 becomes "4".
_e2.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_e2.getText())+1,(int) (1),(int) (0),(int) (0),__c.False)));
 };
_nom = _subs._traeprodnombre(ba,_idprod);
__c.LogImpl("466388025",_e2.getText(),__c.Colors.Red);
__c.LogImpl("466388031",_b4xpages._mainpage(ba)._tipo_venta,0);
if ((_b4xpages._mainpage(ba)._tipo_venta).equals("PREVENTA_FUTURA")) { 
// The sale row uses the warehouse from _traealmacen and the row's catalog price. The last argument
// is 1 only for PREVENTA_FUTURA.
_subs._actualizaproducto(ba,_subs._traealmacen(ba),_entra,_e2.getText(),_subs._traeprodnombre(ba,_idprod),_idprod,_clienteid,_subs._traefecha(ba),_subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),_b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(0),BA.NumberToString(1));
 }else {
_subs._actualizaproducto(ba,_subs._traealmacen(ba),_entra,_e2.getText(),_subs._traeprodnombre(ba,_idprod),_idprod,_clienteid,_subs._traefecha(ba),_subs._traeusuariodebd(ba),_rutausuario,BA.NumberToString(0),_b4xpages._mainpage(ba)._tipo_venta,BA.NumberToString(0),BA.NumberToString(0));
 };
_cuentaprods();
_cs = new CSBuilder();
_cs.Initialize();
_s3 = new SQL.CursorWrapper();
// The product table depends on the sale type, so stock is read from the table for the current
// tipo_venta. A missing row shows stock 0.
_s3.setObject((android.database.Cursor)(_starter._skmt.ExecQuery2("select CAT_GP_ALMACEN from "+__c.SmartStringFormatter("",_subs._traetablaprods(ba,_b4xpages._mainpage(ba)._tipo_venta))+" where CAT_GP_ID = ?",new String[]{_idprod})));
if (_s3.getRowCount()>0) { 
_s3.setPosition((int) (0));
_ex = _s3.GetString("CAT_GP_ALMACEN");
 }else {
_ex = "0";
 };
// The name is shown in red, then a second line with stock and price in green. The price always has
// two decimals, so 12.5 shows as "$12.50".
_l2.setText(BA.ObjectToCharSequence(_cs.Color(__c.Colors.Red).Append(BA.ObjectToCharSequence(_nom)).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Existencias: "+_ex)).Color(__c.Colors.RGB((int) (1),(int) (127),(int) (1))).Append(BA.ObjectToCharSequence("   $"+__c.SmartStringFormatter("",__c.NumberFormat2((double)(Double.parseDouble(_entra)),(int) (1),(int) (2),(int) (2),__c.False)))).PopAll().getObject()));
_invtotal = (int) (_totalcajasmaspiezas+Double.parseDouble(_subs._traeinventario(ba,_idprod)));
_c = new SQL.CursorWrapper();
// Unlike the check in _b_devmas_click, this sum keeps the 'DUR' rows, so the shown totals also
// count the return rows.
_c.setObject((android.database.Cursor)(_b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) ")));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
__c.LogImpl("466388064","registros: "+__c.SmartStringFormatter("",_c.getRowCount())+", arts: "+__c.SmartStringFormatter("",_c.GetString("PC_NOART"))+", monto:"+__c.SmartStringFormatter("",_c.GetString("PC_MONTO")),0);
_l_totprods.setText(BA.ObjectToCharSequence("Prods: "+_c.GetString("PC_NOART")));
_l_total.setText(BA.ObjectToCharSequence("Total: $"+_c.GetString("PC_MONTO")));
// Falls back to a zero total if the text came out empty or as "null".
if (_l_total.getText()== null || (_l_total.getText()).equals("null") || (_l_total.getText()).equals("") || (_l_total.getText()).equals("Total: $null")) { 
_l_total.setText(BA.ObjectToCharSequence("Total: $0.0"));
 };
if (_l_totprods.getText()== null || (_l_totprods.getText()).equals("null") || (_l_totprods.getText()).equals("") || (_l_totprods.getText()).equals("Prods: null")) { 
_l_totprods.setText(BA.ObjectToCharSequence("Prods: 0"));
 };
 };
return "";
}
}
