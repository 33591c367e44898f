package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

import batteryprogressviewwrapper.batteryprogressviewWrapper;

/**
 * This class holds the state of the main screen as public fields. Those fields are initialized in
 * _class_globals, and the class dispatches its subs through SubDelegator.
 */
public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Every field stays null or empty until _class_globals runs. Views and cursors must not be
     * used before that call.
     */
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public String _conectado = "";
    public Timer _t1 = null;
    public Timer _t2 = null;
    public StringBuilderWrapper _sb = null;
    public Phone _phone = null;
    public GPS _g = null;
    public ButtonWrapper _trabajar = null;
    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _d = null;
    public SQL.CursorWrapper _b = null;
    public SQL.CursorWrapper _e = null;
    public SQL.CursorWrapper _f = null;
    public SQL.CursorWrapper _ro = null;
    public SQL.CursorWrapper _d2 = null;
    public ListViewWrapper _lv = null;
    public ButtonWrapper _cargar = null;
    public ButtonWrapper _pendiente = null;
    public byte[] _foto1 = null;
    public String _usuario = "";
    public ButtonWrapper _connecta = null;
    public String _conn = "";
    public ButtonWrapper _subir = null;
    public dbrequestmanager._dbcommand _cmd = null;
    public int _tope = 0;
    public int _count_clie = 0;
    public String _fecha = "";
    public double _drop = 0.0;
    public double _efectiva = 0.0;
    public LabelWrapper _l_montod = null;
    public LabelWrapper _l_cuantosc = null;
    public LabelWrapper _l_drop = null;
    public LabelWrapper _l_efectiva = null;
    public LabelWrapper _l_ctast = null;
    public ButtonWrapper _busca = null;
    public String _cuantos = "";
    public LabelWrapper _l_cuantosn = null;
    public EditTextWrapper _e_ruta = null;
    public String _rut_rep = "";
    public LabelWrapper _l_porvisitar = null;
    public ButtonWrapper _b_mapa = null;
    public LabelWrapper _l_ruta = null;
    public String _almacen = "";
    public ImageViewWrapper _img2 = null;
    public String _listo1 = "";
    public String _listo2 = "";
    public String _listo3 = "";
    public String _listo4 = "";
    public String _listo5 = "";
    public String _ejecutando = "";
    public String _res = "";
    public String _inve = "";
    public String _cuantos_pedidosc = "";
    public String _cuantos_pedido = "";
    public String _cuantos_noventa = "";
    public String _datos_iguales = "";
    public Phone.PhoneId _p = null;
    public String _imei = "";
    public ButtonWrapper _inv = null;
    public PanelWrapper _p1 = null;
    public EditTextWrapper _clave = null;
    public ButtonWrapper _b_ok_pas = null;
    public String _paso = "";
    public EditTextWrapper _usuario1 = null;
    public double _connecta1 = 0.0;
    public String _armafolio = "";
    public ButtonWrapper _nuevo = null;
    public LabelWrapper _s_cc = null;
    public LabelWrapper _s_cp = null;
    public LabelWrapper _s_ch = null;
    public ProgressBarWrapper _pb2 = null;
    public ProgressBarWrapper _pb1 = null;
    public LabelWrapper _l_p_1 = null;
    public LabelWrapper _l_p_2 = null;
    public LabelWrapper _l_p_3 = null;
    public String _carga = "";
    public String _porcentaje = "";
    public PanelWrapper _p_resumen = null;
    public ButtonWrapper _b_ok_res = null;
    public ButtonWrapper _resumen = null;
    public LabelWrapper _l_cuantost = null;
    public ImageViewWrapper _img3 = null;
    public ImageViewWrapper _imageview3 = null;
    public ImageViewWrapper _imageview5 = null;
    public LabelWrapper _l_tickprom = null;
    public ListViewWrapper _l_marcas = null;
    public PanelWrapper _p_ruta2 = null;
    public EditTextWrapper _e_ruta2 = null;
    public ImageViewWrapper _resdia = null;
    public ImageViewWrapper _hacer_ped = null;
    public ImageViewWrapper _nvo_cliente = null;
    public ImageViewWrapper _tickets_dia = null;
    public LabelWrapper _l_monto_ks = null;
    public LabelWrapper _l_monto_kp = null;
    public LabelWrapper _l_monto_k = null;
    public LabelWrapper _l_monto_c1 = null;
    public LabelWrapper _l_monto_c2 = null;
    public LabelWrapper _l_monto_c3 = null;
    public LabelWrapper _l_encuesta = null;
    public batteryprogressviewWrapper _bpv1 = null;
    public int[] _batterystatus = null;
    public batteryutilities _bu = null;
    public PanelWrapper _panel4 = null;
    public LabelWrapper _l_nes = null;
    public LabelWrapper _l_real = null;
    public LabelWrapper _l_alcance = null;
    public LabelWrapper _l_vplan = null;
    public LabelWrapper _l_vreal = null;
    public LabelWrapper _l_efec_vis = null;
    public LabelWrapper _l_visitcc = null;
    public LabelWrapper _l_efec_pv = null;
    public LabelWrapper _l_efec_pura = null;
    public LabelWrapper _l_cte_promo = null;

    // Marks clients with orders or no-sale records, flags promo products as priority,
    // and copies attendant and phone data into kmt_info3.
    public String _checapedido() throws Exception {
        // The row-count checks only skip the update when the source table is empty; the IN
        // subquery would match nothing then anyway. When the method ends, _c holds the NOVENTA
        // cursor rather than the order cursor.
        _c = new SQL.CursorWrapper();
        if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._skmt.ExecQuery("SELECT PC_CLIENTE FROM PEDIDO_CLIENTE"))).getRowCount() > 0) {
            starter._skmt.ExecNonQuery("Update kmt_info3 set gestion = 2  WHERE CAT_CL_CODIGO IN (SELECT PC_CLIENTE FROM PEDIDO_CLIENTE)");
        }
        _c = new SQL.CursorWrapper();
        if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._skmt.ExecQuery("SELECT NV_CLIENTE FROM NOVENTA"))).getRowCount() > 0) {
            // This runs after the order pass, so a client found in both PEDIDO_CLIENTE and NOVENTA
            // ends with gestion 3. Swapping the two blocks would leave such clients at 2 instead.
            starter._skmt.ExecNonQuery("Update kmt_info3 set gestion = 3  WHERE CAT_CL_CODIGO IN (SELECT NV_CLIENTE FROM NOVENTA)");
        }
        // This runs every time, with no row-count guard, and only ever sets the PRIORITARIO value.
        // Nothing in this method clears it for products that are no longer in
        // CAT_PROMOS_DESCUENTOS. The value is passed as a bound parameter rather than spliced into
        // the SQL text.
        b4xpages._mainpage(ba)._skmt
                .ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_ID IN (SELECT CAT_PD_PRODUCTO FROM CAT_PROMOS_DESCUENTOS) ",
                Common.ArrayToList(new Object[]{"PRIORITARIO"}));
        new SQL.CursorWrapper();
        // The cursor is read row by row below, and each row drives its own update on the main
        // page's database.
        SQL.CursorWrapper atiendeCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._skmt.ExecQuery("SELECT * FROM ATIENDE"));
        if (atiendeCursor.getRowCount() > 0) {
            // The last valid index is the row count minus one. For example, 5 rows give index 4.
            int lastRow = atiendeCursor.getRowCount() - 1;
            // The loop bound is inclusive, so a cursor with 3 rows visits positions 0, 1 and 2.
            // With an empty table the guard above skips the loop entirely.
            for (int row = 0; row <= lastRow; row++) {
                // The position must be set before GetString, because the column reads apply to the
                // current row.
                atiendeCursor.setPosition(row);
                // There is one UPDATE per ATIENDE row. If a client appears in several rows, the
                // last row read wins. A CLIENTE code with no matching CAT_CL_CODIGO updates
                // nothing and raises no error.
                b4xpages._mainpage(ba)._skmt
                        .ExecNonQuery2("UPDATE kmt_info3 set  CAT_CL_ATIENDE1 = ? where CAT_CL_CODIGO = ?",
                        Common.ArrayToList(new Object[]{atiendeCursor.GetString("ATIENDE"), atiendeCursor.GetString("CLIENTE")}));
            }
        }
        new SQL.CursorWrapper();
        SQL.CursorWrapper telefonoCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._skmt.ExecQuery("SELECT * FROM TELEFONO"));
        if (telefonoCursor.getRowCount() > 0) {
            // As above, the last index is the row count minus one, so 2 rows give positions 0 and
            // 1.
            int lastRow = telefonoCursor.getRowCount() - 1;
            for (int row = 0; row <= lastRow; row++) {
                telefonoCursor.setPosition(row);
                // Same rule as the attendant pass: one UPDATE per TELEFONO row, and the last row
                // for a repeated client is the value kept.
                b4xpages._mainpage(ba)._skmt
                        .ExecNonQuery2("UPDATE kmt_info3 set  CAT_CL_TELEFONO = ? where CAT_CL_CODIGO = ?",
                        Common.ArrayToList(new Object[]{telefonoCursor.GetString("TELEFONO"), telefonoCursor.GetString("CLIENTE")}));
            }
        }
        // The method always returns an empty string, so callers get no count of updated rows.
        return "";
    }

    /**
     * This sets every field to its starting value. Calling it again resets counters, strings and
     * the sale type, and replaces each view wrapper with a new one.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _conectado = "";
        _t1 = new Timer();
        _t2 = new Timer();
        _sb = new StringBuilderWrapper();
        _phone = new Phone();
        _g = new GPS();
        _trabajar = new ButtonWrapper();
        // The cursors start as unopened wrappers. The query methods replace them with cursors from
        // ExecQuery.
        _c = new SQL.CursorWrapper();
        _d = new SQL.CursorWrapper();
        _b = new SQL.CursorWrapper();
        _e = new SQL.CursorWrapper();
        _f = new SQL.CursorWrapper();
        _ro = new SQL.CursorWrapper();
        _d2 = new SQL.CursorWrapper();
        _lv = new ListViewWrapper();
        _cargar = new ButtonWrapper();
        _pendiente = new ButtonWrapper();
        // The array starts empty rather than null, so reading its length is valid before any photo
        // is stored.
        _foto1 = new byte[0];
        _usuario = "";
        _connecta = new ButtonWrapper();
        _conn = "";
        _subir = new ButtonWrapper();
        // A fresh command object is created on every init, so any fields set on a previous one are
        // discarded.
        _cmd = new dbrequestmanager._dbcommand();
        _tope = 0;
        _count_clie = 0;
        _fecha = "";
        _drop = 0.0;
        _efectiva = 0.0;
        _l_montod = new LabelWrapper();
        _l_cuantosc = new LabelWrapper();
        _l_drop = new LabelWrapper();
        _l_efectiva = new LabelWrapper();
        _l_ctast = new LabelWrapper();
        _busca = new ButtonWrapper();
        _cuantos = "";
        _l_cuantosn = new LabelWrapper();
        _e_ruta = new EditTextWrapper();
        _rut_rep = "";
        _l_porvisitar = new LabelWrapper();
        _b_mapa = new ButtonWrapper();
        _l_ruta = new LabelWrapper();
        _almacen = "";
        _img2 = new ImageViewWrapper();
        _listo1 = "";
        _listo2 = "";
        _listo3 = "";
        _listo4 = "";
        _listo5 = "";
        _ejecutando = "";
        _res = "";
        _inve = "";
        _cuantos_pedidosc = "";
        _cuantos_pedido = "";
        _cuantos_noventa = "";
        _datos_iguales = "";
        _p = new Phone.PhoneId();
        _imei = "";
        _inv = new ButtonWrapper();
        _p1 = new PanelWrapper();
        _clave = new EditTextWrapper();
        _b_ok_pas = new ButtonWrapper();
        _paso = "";
        _usuario1 = new EditTextWrapper();
        _connecta1 = 0.0;
        _armafolio = "";
        _nuevo = new ButtonWrapper();
        _s_cc = new LabelWrapper();
        _s_cp = new LabelWrapper();
        _s_ch = new LabelWrapper();
        _pb2 = new ProgressBarWrapper();
        _pb1 = new ProgressBarWrapper();
        _l_p_1 = new LabelWrapper();
        _l_p_2 = new LabelWrapper();
        _l_p_3 = new LabelWrapper();
        _carga = "";
        _porcentaje = "";
        _p_resumen = new PanelWrapper();
        _b_ok_res = new ButtonWrapper();
        _resumen = new ButtonWrapper();
        _l_cuantost = new LabelWrapper();
        _img3 = new ImageViewWrapper();
        _imageview3 = new ImageViewWrapper();
        _imageview5 = new ImageViewWrapper();
        _l_tickprom = new LabelWrapper();
        _l_marcas = new ListViewWrapper();
        _p_ruta2 = new PanelWrapper();
        _e_ruta2 = new EditTextWrapper();
        _resdia = new ImageViewWrapper();
        _hacer_ped = new ImageViewWrapper();
        _nvo_cliente = new ImageViewWrapper();
        _tickets_dia = new ImageViewWrapper();
        _l_monto_ks = new LabelWrapper();
        _l_monto_kp = new LabelWrapper();
        _l_monto_k = new LabelWrapper();
        _l_monto_c1 = new LabelWrapper();
        _l_monto_c2 = new LabelWrapper();
        _l_monto_c3 = new LabelWrapper();
        _l_encuesta = new LabelWrapper();
        _bpv1 = new batteryprogressviewWrapper();
        // The array is created with a fixed length of 11 slots, all zero until something writes
        // them.
        _batterystatus = new int[11];
        _bu = new batteryutilities();
        _panel4 = new PanelWrapper();
        _l_nes = new LabelWrapper();
        _l_real = new LabelWrapper();
        _l_alcance = new LabelWrapper();
        _l_vplan = new LabelWrapper();
        _l_vreal = new LabelWrapper();
        _l_efec_vis = new LabelWrapper();
        _l_visitcc = new LabelWrapper();
        _l_efec_pv = new LabelWrapper();
        _l_efec_pura = new LabelWrapper();
        _l_cte_promo = new LabelWrapper();
        _l_reden_promo = new LabelWrapper();
        _l_lin_tick = new LabelWrapper();
        _scroll_resdia = new ScrollViewWrapper();
        _l_acumulado = new LabelWrapper();
        _l_unilever = new LabelWrapper();
        _l_rechazop = new LabelWrapper();
        _l_rechazom = new LabelWrapper();
        _l_vta_3mes = new LabelWrapper();
        _l_vta_2mes = new LabelWrapper();
        _l_vta_1mes = new LabelWrapper();
        _l_mes_py = new LabelWrapper();
        _l_frec_de_creal = new LabelWrapper();
        _l_frec_de_cobj = new LabelWrapper();
        _l_cob_visit = new LabelWrapper();
        _l_visit_real = new LabelWrapper();
        _l_visit_plan = new LabelWrapper();
        _l_eco = new LabelWrapper();
        _l_cob_ccc = new LabelWrapper();
        _l_ctes = new LabelWrapper();
        _l_vpo_vta = new LabelWrapper();
        _l_vpo_obj = new LabelWrapper();
        _l_ds_vta = new LabelWrapper();
        _l_ds_obj = new LabelWrapper();
        _l_dra_vta = new LabelWrapper();
        _l_dra_obj = new LabelWrapper();
        _l_alcancem = new LabelWrapper();
        _l_tendencia = new LabelWrapper();
        _l_vta_acum = new LabelWrapper();
        _l_obj_mes = new LabelWrapper();
        _l_ds_objd = new LabelWrapper();
        _l_ds_vtad = new LabelWrapper();
        _lpt = "";
        _steyin = "";
        _steyout = "";
        _l_prio = new LabelWrapper();
        _l_secund = new LabelWrapper();
        _l_comp = new LabelWrapper();
        _stay_hh = "";
        _stay_mi = "";
        _stay_ss = "";
        _sdate = "";
        _stime = "";
        _horaingreso = "";
        _l_quala = new LabelWrapper();
        _l_ferrero = new LabelWrapper();
        _l_sanmarcos = new LabelWrapper();
        _l_campari = new LabelWrapper();
        _l_iberia = new LabelWrapper();
        _l_bepensa = new LabelWrapper();
        _l_scj = new LabelWrapper();
        _l_medj = new LabelWrapper();
        _l_duracell = new LabelWrapper();
        _l_guna = new LabelWrapper();
        _l_kimb = new LabelWrapper();
        _l_tresm = new LabelWrapper();
        _l_redb = new LabelWrapper();
        _btn_ubicar = new ButtonWrapper();
        _b_comm = new ButtonWrapper();
        _l_total_mm = new LabelWrapper();
        _l_total_vive = new LabelWrapper();
        _l_total_guna = new LabelWrapper();
        _l_total_ba = new LabelWrapper();
        _l_total_comis = new LabelWrapper();
        _l_total_mm_1 = new LabelWrapper();
        _l_total_vive_1 = new LabelWrapper();
        _l_total_guna_1 = new LabelWrapper();
        _l_total_ba_1 = new LabelWrapper();
        _l_total_comis_1 = new LabelWrapper();
        _b_ok_comiss = new ButtonWrapper();
        _panel_c = new PanelWrapper();
        // DipToCurrent scales by screen density. On a device with scale 2.0, 50 dip gives 100 px,
        // 100 dip gives 200 px and 5 dip gives 10 px.
        _titleheight = Common.DipToCurrent(50);
        _title2height = Common.DipToCurrent(100);
        _dividerheight = Common.DipToCurrent(5);
        _clv1 = new customlistview();
        _pnltitle = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _b_marcas = new ButtonWrapper();
        _lbltitle = new LabelWrapper();
        _b_ok_panel5 = new ButtonWrapper();
        _p_principal = new PanelWrapper();
        _teclado = new IME();
        _panel5 = new PanelWrapper();
        _panel_5 = new PanelWrapper();
        _p_marcasres = new PanelWrapper();
        _p_sombra = new PanelWrapper();
        _label22 = new LabelWrapper();
        _l_rutasuplencia = new LabelWrapper();
        _l_ru_pri = new LabelWrapper();
        _l_ru_sup = new LabelWrapper();
        _label4 = new LabelWrapper();
        _label2 = new LabelWrapper();
        _label25 = new LabelWrapper();
        _p_transparenteactualizacion = new PanelWrapper();
        _p_forzaractualizacion = new PanelWrapper();
        _l_forzaractualizacion = new LabelWrapper();
        // The sale type is read from the database once, when the globals are initialized. For that
        // reason, the database must already be usable at this point.
        _tipo_venta = subs._traetipoventadebd(ba);
        _b_abordo = new ButtonWrapper();
        _bitacora = new c_bitacora();
        _l_version = new LabelWrapper();
        _contadorsubir = 0;
        _p_somvra_2 = new PanelWrapper();
        _b_resdia = new ButtonWrapper();
        _b_hacerpedido = new ButtonWrapper();
        _b_nuevocliente = new ButtonWrapper();
        _b_clientesvisitados = new ButtonWrapper();
        _l_futura = new LabelWrapper();
        _l_preventa = new LabelWrapper();
        _l_preacordada = new LabelWrapper();
        _l_prevtotal = new LabelWrapper();
        _label13 = new LabelWrapper();
        _label19 = new LabelWrapper();
        _label21 = new LabelWrapper();
        _label33 = new LabelWrapper();
        _label35 = new LabelWrapper();
        _label43 = new LabelWrapper();
        _label51 = new LabelWrapper();
        _l_faltan = new LabelWrapper();
        _l_visitas = new LabelWrapper();
        _l_visitartotal = new LabelWrapper();
        _de = new LabelWrapper();
        return "";
    }

    /**
     * The handler starts the resumable sub and returns once that sub first waits. The rest of the
     * sub runs later, when it resumes, so any code placed after this call runs before the
     * connection work finishes.
     */
    public void _connecta_click() throws Exception {
        new ResumableSub_connecta_Click(this).resume(ba, null);
    }
}
