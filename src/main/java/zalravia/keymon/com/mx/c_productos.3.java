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
import b4a.example3.customlistview;

/**
 * Product catalog page: lists products by type, lets quantities be set per item, and tracks order
 * totals for the current client.
 */
public class c_productos extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
    public float _totalcompra = 0.0F;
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
    public double _preciodev = 0.0;
    public String _nombredev = "";

    /**
     * Runs as a resumable sub, so this call returns at the first wait inside it.
     */
    public void _b4xpage_appear() throws Exception {
        new ResumableSub_B4XPage_Appear(this).resume(ba, null);
    }

    /**
     * Returns the resumable sub's wrapper so the caller can wait for the close decision.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Builds the product page: loads the layout, ensures the local database exists, fills the type
     * list and resets the order collections.
     */
    public String _b4xpage_created(B4XViewWrapper Root1) throws Exception {
        _root = Root1;
        _root.LoadLayout("productos", ba);
        _ruta = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
        // copy the bundled database on first run
        if (anywheresoftware.b4a.keywords.Common.File.Exists(_ruta, "kmt.db")==anywheresoftware.b4a.keywords.Common.False) {
            // The copy happens only when the file is absent, so an existing database is never
            // overwritten.
            anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kmt.db",_ruta,"kmt.db");
        };
        // PCLV wraps _clv_prods_ll, which therefore has to exist before the list is filled. Its
        // events arrive under the "PCLV" prefix.
        _pclv._initialize(ba,this,"PCLV",_clv_prods_ll);
        _ciclo = BA.NumberToString(1);
        // The info label takes 80% of the root width and is centered. With a root width of 1000,
        // the width is 800 and left is 500 - 400 = 100.
        _l_info.setWidth((int) (_root.getWidth()*0.8));
        _l_info.setLeft((int) (_root.getWidth()/(double)2-_l_info.getWidth()/(double)2));
        // The cursor is assigned inside the condition, so _c is set and the Close below runs
        // whether or not any rows came back.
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
        _c.Close();
        // These collections are initialized only after the query, so they start empty each time
        // the page is created.
        _listatiempos.Initialize();
        _listaprods.Initialize();
        _pedidomap.Initialize();
        _listahints.Initialize();
        // Clears any items left in the product list before new ones are added.
        _clv_prods_ll._clear();
        _prodsmap.Initialize();
        return "";
    }

    public void _busca_textchanged(String _old, String _new) throws Exception {
        new ResumableSub_Busca_TextChanged(this, _old, _new).resume(ba, null);
    }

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
        // The sale type is read from the database once, when the class globals are set up.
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
     * Lazily fills item panels near the visible range and colours each one by quantity or
     * priority.
     */
    public String _clv_prods_ll_visiblerangechanged(int _firstindex,int _lastindex) throws Exception {
        int _maxsize = 0;
        anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
        CSBuilder _sb = null;
        String _tot = "";
        // The upper bound is clamped to the last valid index. With an empty list it is -1, so the
        // loop, which starts at 0 or above, never runs.
        _maxsize = (int) (anywheresoftware.b4a.keywords.Common.Min(_lastindex+15,_clv_prods_ll._getsize()-1));
        // item layouts are loaded lazily, only for panels near the visible range
        for (int _k = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_firstindex-15)); _k <= _maxsize; _k++) {
            _p = _clv_prods_ll._getpanel(_k);
            // A panel gets its layout only once, while it has no child views. Only indices
            // strictly inside firstindex-15 .. lastindex+15 qualify: with firstindex 20 and
            // lastindex 25, the loop runs 5..40 but loads 6..39.
            if (_k>_firstindex-15 && _k<_lastindex+15 && _p.getNumberOfViews()==0) {
                _p.LoadLayout("proditem",ba);
                // LoadLayout rebinds the page's view fields, such as _p_prods, _p_botmasmen and
                // _l_prodx, to the views of the layout just loaded, so these setters act on this
                // item and must stay after LoadLayout.
                _p_prods.setWidth((int) (_root.getWidth()*0.92));
                // Both plus/minus panels are right-aligned 5 px from the product panel's edge,
                // using the width of _p_botmasmen.
                _p_botmasmen.setLeft((int) (_p_prods.getWidth()-(_p_botmasmen.getWidth()+5)));
                _p_botmasmenc.setLeft((int) (_p_prods.getWidth()-(_p_botmasmen.getWidth()+5)));
                _p_prods.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(134));
                // The item panel is 145dip tall, leaving room around the 134dip product panel.
                _p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_p.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(145));
                _sb = new CSBuilder();
                _sb.Initialize();
                _l_prodx.SetTextSizeAnimated((int) (0),(float) (13));
                // A positive "cant" takes precedence over the priority colour and marks the
                // quantity fields red. Once an order is saved, quantity editing and the minus
                // button are disabled, but the plus button stays enabled.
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
                // The price is shown with at least one integer digit, exactly two decimals and no
                // grouping. For example, 1234.5 becomes "1234.50".
                _tot = anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("precio")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
                if (((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("cant")!= null) {
                    _et_pcant.setText(BA.ObjectToCharSequence(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("cant")));
                };
                // The first line is the product name in red. The second line shows stock and price
                // in green.
                _l_prodx.setText(BA.ObjectToCharSequence(_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("prod"))).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Existencias: "+BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_k))).Get("almacen")))).Color(((int)0xff017f01)).Append(BA.ObjectToCharSequence("   $"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tot)))).PopAll().getObject()));
            };
            // The seek bar is set to the number of items from the first visible one to the end.
            // For example, 100 items with firstindex 20 give 80.
            _pclv._b4xseekbar1._setvalue(_clv_prods_ll._getsize()-_firstindex);
        }
        return "";
    }

    /**
     * Sums cost and quantity of the current client's PEDIDO rows and brings up the sales buttons
     * panel.
     */
    public String _cuentaprods() throws Exception {
        anywheresoftware.b4a.keywords.Common.LogImpl("466584578","===========================",0);
        _c = new SQL.CursorWrapper();
        // An aggregate query without GROUP BY always returns exactly one row, so setPosition(0) is
        // valid even when the client has no PEDIDO rows. In that case the sums are null.
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery2("select sum(PE_COSTO_TOT) as total, sum(PE_CANT) as cant from PEDIDO where PE_CLIENTE = ?",
                new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_clienteid))}));
        // The sales buttons panel is shown and raised above the list every time the totals are
        // counted.
        _p_botonesventa.setVisible(anywheresoftware.b4a.keywords.Common.True);
        _p_botonesventa.BringToFront();
        _c.setPosition((int) (0));
        _c.Close();
        return "";
    }

    /**
     * Normalizes empty quantity fields to "0", then recomputes the boxes-plus-pieces total and the
     * inventory total for the edited item.
     */
    public String _et_pcant_focuschanged(boolean _hasfocus) throws Exception {
        int _x = 0;
        String _prod = "";
        anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
        // This local _root shadows the page's _root field. Inside this method it is the first
        // child view of the sender's item panel.
        anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
        anywheresoftware.b4a.objects.B4XViewWrapper _et_pcc = null;
        anywheresoftware.b4a.objects.B4XViewWrapper _et_ppp = null;
        anywheresoftware.b4a.keywords.Common.LogImpl("466453505","focus changed="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_hasfocus)),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
        // An empty field is set to "0" so that the parseDouble calls below do not throw on it.
        if ((_et_pcant.getText()).equals("")) {
            _et_pcant.setText(BA.ObjectToCharSequence("0"));
        };
        // Sender is the quantity EditText that fired the event. Its list index identifies which
        // product was edited.
        _x = _clv_prods_ll._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba)));
        _p = _clv_prods_ll._getpanel(_x);
        _root = _p.GetView((int) (0));
        // boxes and pieces quantity fields of the item
        _et_pcc = _root.GetView((int) (2)).GetView((int) (2));
        _et_ppp = _root.GetView((int) (3)).GetView((int) (2));
        _prod = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(_x))).Get("id"));
        if ((_et_pcc.getText()).equals("")) {
            _et_pcc.setText(BA.ObjectToCharSequence("0"));
        };
        // Stores the focus state so other handlers can tell whether the quantity field is being
        // edited.
        _etcanthasfocus = _hasfocus;
        anywheresoftware.b4a.keywords.Common.LogImpl("466453515",_et_pcc.getText(),anywheresoftware.b4a.keywords.Common.Colors.Red);
        // The total is boxes plus pieces when the pieces field exists, otherwise boxes alone,
        // truncated to int. For example, 2 and 3 give 5.
        if (_et_ppp.IsInitialized()) {
            _totalcajasmaspiezas = (int) (Double.parseDouble(_et_pcc.getText())+Double.parseDouble(_et_ppp.getText()));
        }else {
            _totalcajasmaspiezas = (int) (Double.parseDouble(_et_pcc.getText()));
        };
        // The inventory from the database is added to the boxes-plus-pieces total. For example, 5
        // plus "12" gives 17. _traeinventario must return a numeric string, or parseDouble throws.
        _invtotal = (int) (_totalcajasmaspiezas+(double)(Double.parseDouble(subs._traeinventario(ba,_prod))));
        _cuentaprods();
        return "";
    }
}
