/*
 * Runs the main screen of a B4A route-sales page. It reads counts and money totals from the local
 * SQLite file kmt.db into labels, pulls a route's catalogues from the server at the start of a
 * day, pushes the day's records back at the end, and wipes local tables on a day close. A load
 * starts in _cargar_click, which empties tables and queues named queries; each reply comes back
 * through _jobdone, where a Tag match inserts the rows and steps the progress bars and _listo
 * flags. An upload starts in _subir_click, which queues one command per stored row, after which
 * _t1_tick asks the server for counts that _jobdone checks against the local ones. _b_ok_pas_click
 * then reads _carga and the status label texts to finish, warn or abort, and _b4xpage_appear
 * rebuilds the labels after each stage.
 */
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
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
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import batteryprogressviewwrapper.batteryprogressviewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Screen controller for the main page. Button and image handlers here show or hide panels and fill
 * labels and lists from the local database. Many cursor fields (_c, _d, _e, _f) are reused across
 * handlers, so each handler overwrites whatever a previous one left in them.
 *
 * Page controller for the daily summary: every time the page appears it rebuilds all counts and
 * totals from the local database and copies the results to the main page.
 *
 * Main page state and the handler for the "load day" action, which checks the last
 * sale date, resets local tables and requests the catalogues for the route.
 *
 * This class holds the state of the main screen as public fields. Those fields are initialized in
 * _class_globals, and the class dispatches its subs through SubDelegator.
 *
 * This class handles the DBRequest replies for the load and upload screen. Each result Tag selects
 * a block that copies rows into local SQLite tables and moves the progress bars and status labels.
 * State flags are kept as the strings "1" and "0".
 *
 * This is the page controller for the main screen. It holds the views bound from its layouts and
 * the cursors shared by its queries.
 *
 * This page class holds the main screen's counters, labels and buttons, and the routine that
 * queues every local table for upload through the main page's request manager.
 */
public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Value attached to each title item that _addtitle puts into _clv1. Only Title is filled
     * there, by direct assignment, and Initialize is not called on those instances, so their
     * IsInitialized flag stays false.
     */
    public static class _titledata {
        public boolean IsInitialized;
        public String Title;

        public void Initialize() {
            IsInitialized = true;
            Title = "";
        }

        @Override
        public String toString() {
            // Renders the fields through BA.TypeToString, which is the text log calls print for
            // this type.
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Sub-name-to-Method table shared by every instance of the class. The first innerInitialize
     * fills it through loadHtSubs, and later instances hand the same table to their new BA instead
     * of scanning the class again.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Root view handed in by _b4xpage_created. Widths and heights of several panels are copied
     * from it, so it must be set before any sizing code in the click handlers runs.
     */
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public String _conectado = "";
    /**
     * Timer named "T1". _subir_click starts it at 30 seconds, and _jobdone re-arms it at 3 seconds
     * when the upload request list empties. Its tick, _t1_tick, asks the server for the counts
     * used to validate the upload and then disables the timer again.
     */
    public Timer _t1 = null;
    /**
     * Timer named "t2". The "FIN DIA" entry in _e_ruta_enterpressed arms it for one second;
     * _t2_tick wipes the route's local data and disables it, so it fires once per confirmed day
     * close.
     */
    public Timer _t2 = null;
    public StringBuilderWrapper _sb = null;
    public Phone _phone = null;
    public GPS _g = null;
    public ButtonWrapper _trabajar = null;
    /**
     * Shared cursors. _c, _d, _b, _e and _f are reassigned by almost every handler, and
     * _b4xpage_appear keeps _d and _e open across several later queries. Any handler that reuses
     * one of them while another still reads it replaces the result the first one expects.
     */
    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _d = null;
    public SQL.CursorWrapper _b = null;
    public SQL.CursorWrapper _e = null;
    public SQL.CursorWrapper _f = null;
    public SQL.CursorWrapper _ro = null;
    /**
     * Cursor used only for the order-line count behind _lpt in _b4xpage_appear.
     */
    public SQL.CursorWrapper _d2 = null;
    public ListViewWrapper _lv = null;
    public ButtonWrapper _cargar = null;
    public ButtonWrapper _pendiente = null;
    /**
     * Blob buffer that _subir_click refills with each kmt_info3 row's CAT_CL_FOTO while it builds
     * the serial-number commands.
     */
    public byte[] _foto1 = null;
    public String _usuario = "";
    public ButtonWrapper _connecta = null;
    /**
     * Set to "1" by the connect state machine. The "ruta" reply shows its connection toast only
     * when this reads "1".
     */
    public String _conn = "";
    public ButtonWrapper _subir = null;
    /**
     * Single DB command object reused for most requests. Each use calls Initialize, then sets Name
     * and Parameters before passing it to the request manager. Several loops in _subir_click and
     * the long-click handler create a fresh instance per row instead.
     */
    public dbrequestmanager._dbcommand _cmd = null;
    public int _tope = 0;
    /**
     * Filled from the COUNT_CLIE column of a "count_cli" reply; with several rows the last row
     * wins.
     */
    public int _count_clie = 0;
    /**
     * Date text whose format depends on who wrote it last: MM/dd/yyyy from the page events, the
     * first order's PE_FECHA in _cargar_click, or a photo date written by the photo replies in
     * _jobdone.
     */
    public String _fecha = "";
    /**
     * Ratio whose meaning depends on the writer. _b4xpage_created stores amount per client, while
     * _b4xpage_appear stores served clients over all kmt_info3 rows; both then show it in _l_drop.
     */
    public double _drop = 0.0;
    /**
     * Clients with orders divided by all kmt_info3 rows; the label shows it times 100.
     */
    public double _efectiva = 0.0;
    public LabelWrapper _l_montod = null;
    public LabelWrapper _l_cuantosc = null;
    public LabelWrapper _l_drop = null;
    public LabelWrapper _l_efectiva = null;
    public LabelWrapper _l_ctast = null;
    public ButtonWrapper _busca = null;
    /**
     * Count of pedido_cliente rows kept as text. The exact string "0" selects the branch that
     * zeroes the money labels in both page events.
     */
    public String _cuantos = "";
    public LabelWrapper _l_cuantosn = null;
    public EditTextWrapper _e_ruta = null;
    /**
     * Route text "main" or "main substitute" built by _cargar_click, such as "12 34". It is only
     * written to the log.
     */
    public String _rut_rep = "";
    public LabelWrapper _l_porvisitar = null;
    public ButtonWrapper _b_mapa = null;
    public LabelWrapper _l_ruta = null;
    /**
     * ID_ALMACEN from the first CAT_ALMACEN row, refreshed on each appear. Most server commands
     * send it, and _cargar_click compares it with fixed values to decide which extra promotion
     * queries to queue.
     */
    public String _almacen = "";
    public ImageViewWrapper _img2 = null;
    /**
     * Completion flags kept as "1" or "0". _listo1 is set by the client replies, _listo2 by the
     * two product replies, _listo3 by the package-detail and sales-history replies, and _listo4 by
     * the package replies. When the first four all read "1", the handler that set the last one
     * hides _img2 and sets _ejecutando to "0". _listo5 is only reset.
     */
    public String _listo1 = "";
    public String _listo2 = "";
    public String _listo3 = "";
    public String _listo4 = "";
    public String _listo5 = "";
    /**
     * Reads "1" while a load or an inventory refresh runs. _b4xpage_appear resets the _listo flags
     * and _inve only when this reads "0", so a refresh during a load keeps the progress already
     * recorded.
     */
    public String _ejecutando = "";
    /**
     * Dialog answer stored as text and compared with the text of DialogResponse.POSITIVE.
     */
    public String _res = "";
    /**
     * Becomes "1" after _inv_click. It lets the package replies end the busy state once _listo3
     * and _listo4 are set, without waiting for the client data that an inventory refresh does not
     * request.
     */
    public String _inve = "";
    /**
     * Local row counts captured by _subir_click: pedido_cliente headers, order lines and no-sale
     * rows. The valida_* replies compare server counts with them, and their sum sets the step in
     * _porcentaje.
     */
    public String _cuantos_pedidosc = "";
    public String _cuantos_pedido = "";
    public String _cuantos_noventa = "";
    public String _datos_iguales = "";
    public Phone.PhoneId _p = null;
    /**
     * Sent as an empty string in the load's event command.
     */
    public String _imei = "";
    public ButtonWrapper _inv = null;
    public PanelWrapper _p1 = null;
    public EditTextWrapper _clave = null;
    public ButtonWrapper _b_ok_pas = null;
    /**
     * Text "0" or "1". _b4xpage_appear resets it, _subir_click sets "1" and tests it at once, and
     * a "usuario" reply with VALIDO "OK" also sets it.
     */
    public String _paso = "";
    public EditTextWrapper _usuario1 = null;
    /**
     * Click counter for the connect button. The state machine compares half of it with 1, which
     * holds only on the second click.
     */
    public double _connecta1 = 0.0;
    public String _armafolio = "";
    public ButtonWrapper _nuevo = null;
    /**
     * Status labels for clients (_s_cc), products (_s_cp) and history (_s_ch). Their texts double
     * as state: _b_ok_pas_click tests them for "LISTO", "INFO OK" and "ERROR", so changing a
     * wording breaks that check.
     */
    public LabelWrapper _s_cc = null;
    public LabelWrapper _s_cp = null;
    public LabelWrapper _s_ch = null;
    /**
     * Product progress during a load and upload progress during an upload. The reply handlers move
     * it along 0, 30, 60, 100, stream errors add _porcentaje, and _t1_tick reads 0 as "nothing
     * confirmed yet".
     */
    public ProgressBarWrapper _pb2 = null;
    /**
     * History progress during a load, stepped 0, 30, 60, 100 by the history replies.
     */
    public ProgressBarWrapper _pb1 = null;
    public LabelWrapper _l_p_1 = null;
    public LabelWrapper _l_p_2 = null;
    public LabelWrapper _l_p_3 = null;
    /**
     * "CARGAR" during a load, "SUBIR" during an upload, and "" after a successful upload is
     * closed. It selects the branch in _b_ok_pas_click and decides whether stream errors and
     * request-list drains count toward an upload.
     */
    public String _carga = "";
    /**
     * Whole-number step, kept as text, that each failed "STREAM" job adds to _pb2 during an
     * upload.
     */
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
    /**
     * Eleven battery values filled by _bu in _b4xpage_appear; _subir_click sends element 0 with
     * each GPS row.
     */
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
    public LabelWrapper _l_reden_promo = null;
    public LabelWrapper _l_lin_tick = null;
    public ScrollViewWrapper _scroll_resdia = null;
    public LabelWrapper _l_acumulado = null;
    public LabelWrapper _l_unilever = null;
    public LabelWrapper _l_rechazop = null;
    public LabelWrapper _l_rechazom = null;
    public LabelWrapper _l_vta_3mes = null;
    public LabelWrapper _l_vta_2mes = null;
    public LabelWrapper _l_vta_1mes = null;
    public LabelWrapper _l_mes_py = null;
    public LabelWrapper _l_frec_de_creal = null;
    public LabelWrapper _l_frec_de_cobj = null;
    public LabelWrapper _l_cob_visit = null;
    public LabelWrapper _l_visit_real = null;
    public LabelWrapper _l_visit_plan = null;
    public LabelWrapper _l_eco = null;
    public LabelWrapper _l_cob_ccc = null;
    public LabelWrapper _l_ctes = null;
    public LabelWrapper _l_vpo_vta = null;
    public LabelWrapper _l_vpo_obj = null;
    public LabelWrapper _l_ds_vta = null;
    public LabelWrapper _l_ds_obj = null;
    public LabelWrapper _l_dra_vta = null;
    public LabelWrapper _l_dra_obj = null;
    public LabelWrapper _l_alcancem = null;
    public LabelWrapper _l_tendencia = null;
    public LabelWrapper _l_vta_acum = null;
    public LabelWrapper _l_obj_mes = null;
    public LabelWrapper _l_ds_objd = null;
    public LabelWrapper _l_ds_vtad = null;
    /**
     * Order lines per client with orders, as text. _b4xpage_appear computes it, _subir_click sends
     * it with every GPS update, and _resdia_click shows it before replacing the label with a fresh
     * ratio.
     */
    public String _lpt = "";
    public String _steyin = "";
    public String _steyout = "";
    public LabelWrapper _l_prio = null;
    public LabelWrapper _l_secund = null;
    public LabelWrapper _l_comp = null;
    public String _stay_hh = "";
    public String _stay_mi = "";
    public String _stay_ss = "";
    public String _sdate = "";
    public String _stime = "";
    public String _horaingreso = "";
    public LabelWrapper _l_quala = null;
    public LabelWrapper _l_ferrero = null;
    public LabelWrapper _l_sanmarcos = null;
    public LabelWrapper _l_campari = null;
    public LabelWrapper _l_iberia = null;
    public LabelWrapper _l_bepensa = null;
    public LabelWrapper _l_scj = null;
    public LabelWrapper _l_medj = null;
    public LabelWrapper _l_duracell = null;
    public LabelWrapper _l_guna = null;
    public LabelWrapper _l_kimb = null;
    public LabelWrapper _l_tresm = null;
    public LabelWrapper _l_redb = null;
    public ButtonWrapper _btn_ubicar = null;
    public ButtonWrapper _b_comm = null;
    public LabelWrapper _l_total_mm = null;
    public LabelWrapper _l_total_vive = null;
    public LabelWrapper _l_total_guna = null;
    public LabelWrapper _l_total_ba = null;
    public LabelWrapper _l_total_comis = null;
    public LabelWrapper _l_total_mm_1 = null;
    public LabelWrapper _l_total_vive_1 = null;
    public LabelWrapper _l_total_guna_1 = null;
    public LabelWrapper _l_total_ba_1 = null;
    public LabelWrapper _l_total_comis_1 = null;
    public ButtonWrapper _b_ok_comiss = null;
    public PanelWrapper _panel_c = null;
    /**
     * Title rows in _clv1 are _titleheight tall, which _class_globals sets from 50 dip converted
     * to pixels.
     */
    public int _titleheight = 0;
    public int _title2height = 0;
    public int _dividerheight = 0;
    /**
     * Custom list that _b_marcas_click clears and refills with one title item and several text
     * items per product classification.
     */
    public customlistview _clv1 = null;
    public B4XViewWrapper _pnltitle = null;
    public ButtonWrapper _b_marcas = null;
    public LabelWrapper _lbltitle = null;
    public ButtonWrapper _b_ok_panel5 = null;
    public PanelWrapper _p_principal = null;
    /**
     * Keyboard helper; the connect state machine hides the soft keyboard through it after
     * normalizing the route.
     */
    public IME _teclado = null;
    public PanelWrapper _panel5 = null;
    public PanelWrapper _panel_5 = null;
    public PanelWrapper _p_marcasres = null;
    public PanelWrapper _p_sombra = null;
    public LabelWrapper _label22 = null;
    public LabelWrapper _l_rutasuplencia = null;
    public LabelWrapper _l_ru_pri = null;
    public LabelWrapper _l_ru_sup = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label25 = null;
    public PanelWrapper _p_transparenteactualizacion = null;
    public PanelWrapper _p_forzaractualizacion = null;
    public LabelWrapper _l_forzaractualizacion = null;
    /**
     * TIPO_VENTA read once in _class_globals. It picks the product table name that
     * subs._traetablaprods splices into several summary queries.
     */
    public String _tipo_venta = "";
    public ButtonWrapper _b_abordo = null;
    /**
     * Event logger. _b4xpage_created initializes it with the main page's database and the
     * starter's request manager, and the load finish and the day close send entries through it.
     */
    public c_bitacora _bitacora = null;
    public LabelWrapper _l_version = null;
    /**
     * Counts how many times the upload request list drained while uploading; T1 is re-armed only
     * while this is below 3.
     */
    public int _contadorsubir = 0;
    public PanelWrapper _p_somvra_2 = null;
    public ButtonWrapper _b_resdia = null;
    public ButtonWrapper _b_hacerpedido = null;
    public ButtonWrapper _b_nuevocliente = null;
    public ButtonWrapper _b_clientesvisitados = null;
    public LabelWrapper _l_futura = null;
    public LabelWrapper _l_preventa = null;
    public LabelWrapper _l_preacordada = null;
    public LabelWrapper _l_prevtotal = null;
    public LabelWrapper _label13 = null;
    public LabelWrapper _label19 = null;
    public LabelWrapper _label21 = null;
    public LabelWrapper _label33 = null;
    public LabelWrapper _label35 = null;
    public LabelWrapper _label43 = null;
    public LabelWrapper _label51 = null;
    public LabelWrapper _l_faltan = null;
    public LabelWrapper _l_visitas = null;
    public LabelWrapper _l_visitartotal = null;
    public LabelWrapper _de = null;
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
     * Binds this instance to a BA the first time it is called: the BA gets the shared sub table,
     * loading it on first use, and then the class globals run, by reflection in shell mode or as a
     * raised event otherwise. Every view and cursor field is null until this has run, so
     * _initialize must come before any handler.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "zalravia.keymon.com.mx.c_principal");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", c_principal.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Adds one title row to _clv1. A panel as wide as the list and _titleheight tall loads the
     * CellTitle layout, which rebinds _lbltitle to the label just loaded, so the text must be set
     * after LoadLayout and before the next title is added.
     */
    public String _addtitle(String _title) throws Exception {
        B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _p.SetLayoutAnimated(0, 0, 0, _clv1._asview().getWidth(), _titleheight);
        _p.LoadLayout("CellTitle", ba);
        _lbltitle.setText(BA.ObjectToCharSequence(_title));
        _titledata _t = new _titledata();
        _t.Title = _title;
        _clv1._add(_p, _t);
        return "";
    }

    /**
     * Resets the CUENTAA table to the single account "0" before opening the Cliente page. "0" is
     * the code of the ABORDO placeholder client that the client reply adds to kmt_info3, so the
     * Cliente page opens on that row.
     */
    public String _b_abordo_click() throws Exception {
        starter._skmt.ExecNonQuery("delete from cuentaa");
        starter._skmt.ExecNonQuery("insert into cuentaa (cuenta) values ('0')");
        b4xpages._showpage(ba, "Cliente");
        return "";
    }

    public String _b_clientesvisitados_click() throws Exception {
        _tickets_dia_click();
        return "";
    }

    /**
     * Shows the commission panel. The COMIS layout is loaded into the scroll panel on every call,
     * the main buttons are hidden, and the totals come from the first HIST_COMISIONES_MOVIL row.
     * _b_ok_comiss_click removes the loaded views again, so the two calls must alternate or the
     * layouts stack up.
     */
    public String _b_comm_click() throws Exception {
        _btn_ubicar.setVisible(Common.False);
        _scroll_resdia.setVisible(Common.True);
        _scroll_resdia.getPanel().LoadLayout("COMIS", ba);
        _scroll_resdia.getPanel().setHeight(_panel_c.getHeight());
        _panel4.setVisible(Common.False);
        _panel_c.setVisible(Common.True);
        // Panel width is 90 % of the root, so a 720 px root gives 648 px.
        _panel_c.setWidth((int) (_root.getWidth() * 0.9));
        _nuevo.setVisible(Common.False);
        _busca.setVisible(Common.False);
        _connecta.setVisible(Common.False);
        _subir.setVisible(Common.False);
        _cargar.setVisible(Common.False);
        _resumen.setVisible(Common.False);
        // _l_ruta reads "0" when kmt_info3 was empty at the last refresh; every total then shows 0
        // and the commission table is not queried.
        if ((_l_ruta.getText()).equals(BA.NumberToString(0)) == false) {
            _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    b4xpages._mainpage(ba)._skmt
                    .ExecQuery("Select HCM_TOTAL_V, HCM_TOTAL_VIVE, HCM_TOTAL_GUNA,\tHCM_TOTAL_BEB from HIST_COMISIONES_MOVIL"));
            // Only the first row is used. With no rows the four total labels keep whatever text
            // they had, and with a row the commission total is still set to 0.
            if (_c.getRowCount() > 0) {
                _c.setPosition(0);
                _l_total_ba.setText(BA.ObjectToCharSequence(_c.GetString("HCM_TOTAL_BEB")));
                _l_total_guna.setText(BA.ObjectToCharSequence(_c.GetString("HCM_TOTAL_GUNA")));
                _l_total_mm.setText(BA.ObjectToCharSequence(_c.GetString("HCM_TOTAL_V")));
                _l_total_vive.setText(BA.ObjectToCharSequence(_c.GetString("HCM_TOTAL_VIVE")));
                _l_total_comis.setText(BA.ObjectToCharSequence(0));
            }
            _c.Close();
        } else {
            _l_total_ba.setText(BA.ObjectToCharSequence(0));
            _l_total_guna.setText(BA.ObjectToCharSequence(0));
            _l_total_mm.setText(BA.ObjectToCharSequence(0));
            _l_total_vive.setText(BA.ObjectToCharSequence(0));
            _l_total_comis.setText(BA.ObjectToCharSequence(0));
        }
        return "";
    }

    public String _b_hacerpedido_click() throws Exception {
        _hacer_ped_click();
        return "";
    }

    public String _b_mapa_click() throws Exception {
        b4xpages._showpage(ba, "Mapas");
        return "";
    }

    /**
     * Builds the per-classification panel. The shade panel covers the root, the results panel
     * takes 80 % of the root height, and _clv1 is cleared and refilled with one title per
     * CAT_GP_CLASIF found in TOTAL_MARCAS, each followed by text items that depend on the group.
     */
    public String _b_marcas_click() throws Exception {
        _scroll_resdia.setVisible(Common.True);
        _p_sombra.setWidth(_root.getWidth());
        _p_sombra.setHeight(_root.getHeight());
        subs._panelvisible(ba, _p_sombra, 0, 0);
        _p_marcasres.setVisible(Common.True);
        _p_marcasres.setHeight((int) (_root.getHeight() * 0.8));
        _p_marcasres.BringToFront();
        _pnltitle.setVisible(Common.False);
        // The OK button sits 20 px above the panel's bottom edge; a 1200 px panel and a 100 px
        // button give a top of 1080.
        _b_ok_panel5.setTop(_p_marcasres.getHeight() - (_b_ok_panel5.getHeight() + 20));
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("Select CAT_GP_CLASIF, SUM(TOTAL) AS TOTAL FROM TOTAL_MARCAS GROUP BY CAT_GP_CLASIF"));
        _clv1._clear();
        if (_c.getRowCount() > 0) {
            final int lastRow = _c.getRowCount() - 1;
            // Rows are visited in the order the GROUP BY returns them. Every branch below opens
            // its own cursors on _d, _e and _f and closes them before the next row, while _c stays
            // open until the loop ends.
            for (int row = 0; row <= lastRow; row++) {
                _c.setPosition(row);
                _addtitle(_c.GetString("CAT_GP_CLASIF"));
                // The "PROMOS" group shows the total quantity of order lines whose PE_CEDIS equals
                // PE_PROID instead of money figures; the same condition marks promotion lines in
                // _resdia_click.
                if ((_c.GetString("CAT_GP_CLASIF")).equals("PROMOS")) {
                    _d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                            b4xpages._mainpage(ba)._skmt
                            .ExecQuery("SELECT SUM(PE_CANT) AS CUANTOS FROM PEDIDO WHERE PE_CEDIS = PE_PROID"));
                    // SUM over no matching rows yields NULL, which GetString returns as null, so
                    // the item then reads "... = null".
                    _d.setPosition(0);
                    _clv1._addtextitem("CANTIDAD DE PROMOS = " + _d.GetString("CUANTOS"), "1");
                    _d.Close();
                } else {
                    _f = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                            b4xpages._mainpage(ba)._skmt
                            .ExecQuery2("select COUNT(*) AS CUANTOS from HIST_MARCAS_CUOTAS where HMC_MARCA = ?",
                            new String[]{_c.GetString("CAT_GP_CLASIF")}));
                    _f.setPosition(0);
                    // A classification with rows in HIST_MARCAS_CUOTAS gets month and day targets
                    // from there; one without gets a fixed target of 1000 and a remaining amount
                    // against it.
                    if (Double.parseDouble(_f.GetString("CUANTOS")) > 0) {
                        _e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                b4xpages._mainpage(ba)._skmt
                                .ExecQuery2("select HMC_MARCA, HMC_TOTAL from HIST_MARCAS_CUOTAS where HMC_MARCA = ?",
                                new String[]{_c.GetString("CAT_GP_CLASIF")}));
                        // Only the first quota row for the classification is read.
                        _e.setPosition(0);

                        // Client count is the number of distinct clients with order lines whose
                        // product belongs to the classification. The table name comes from
                        // subs._traetablaprods for _tipo_venta and is concatenated into the SQL;
                        // the classification itself is a bound parameter.
                        _d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                b4xpages._mainpage(ba)._skmt
                                .ExecQuery2("SELECT count(distinct(PE_CLIENTE)) AS CUANTOS FROM PEDIDO WHERE PE_PROID in (select CAT_GP_ID from "
                                + Common.SmartStringFormatter("", subs._traetablaprods(ba, _tipo_venta))
                                + " WHERE CAT_GP_CLASIF =?)", new String[]{_c.GetString("CAT_GP_CLASIF")}));
                        _d.setPosition(0);
                        _clv1._addtextitem("TOTAL  PREVENTA = " + "$" + _c.GetString("TOTAL"), "1");
                        _clv1._addtextitem("META MES= " + "$" + _e.GetString("HMC_TOTAL"), "1");
                        // Day target is the month target divided by 25 and rounded to a whole
                        // number, so 50000 gives 2000.
                        _clv1._addtextitem("META DIA= " + "$" + BA.NumberToString(Common.Round(Double.parseDouble(_e.GetString("HMC_TOTAL")) / (double) 25)), "1");
                        // Remaining for the day is day target minus the group's sales, rounded;
                        // with a target of 2000 and sales of 1200 it shows 800, and a negative
                        // number means sales passed the target.
                        _clv1._addtextitem("FALTA DIA= " + "$" + BA.NumberToString(Common.Round(Double.parseDouble(_e.GetString("HMC_TOTAL")) / (double) 25 - Double.parseDouble(_c.GetString("TOTAL")))), "1");
                        _clv1._addtextitem("CLIENTES  = " + _d.GetString("CUANTOS"), "1");
                        _d.Close();
                        _e.Close();
                    } else {
                        _d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                b4xpages._mainpage(ba)._skmt
                                .ExecQuery2("SELECT count(distinct(pe_cliente)) AS CUANTOS FROM PEDIDO WHERE PE_PROID in (select CAT_GP_ID from "
                                + Common.SmartStringFormatter("", subs._traetablaprods(ba, _tipo_venta))
                                + " WHERE CAT_GP_CLASIF =?)", new String[]{_c.GetString("CAT_GP_CLASIF")}));
                        _d.setPosition(0);
                        _clv1._addtextitem("TOTAL  PREVENTA = " + "$" + _c.GetString("TOTAL"), "1");
                        _clv1._addtextitem("M E T A  = $1000", "1");
                        // With the fixed target, sales of 350 leave 1000 - 350 = 650.
                        _clv1._addtextitem("FALTA  = " + "$" + BA.NumberToString((1000 - Double.parseDouble(_c.GetString("TOTAL")))), "1");
                        _clv1._addtextitem("CLIENTES  = " + _d.GetString("CUANTOS"), "1");
                        _d.Close();

                    }
                    _f.Close();
                }
            }
        }
        _c.Close();
        return "";
    }

	public String  _b_nuevocliente_click() throws Exception{
_nvo_cliente_click();
return "";
}
/**
 * Closes the commission panel and empties the scroll panel, so the next _b_comm_click or
 * _resdia_click loads its layout into an empty container. _subir and _cargar are not made visible
 * again here.
 */
public String  _b_ok_comiss_click() throws Exception{
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_p_resumen.setVisible(false);
_panel_c.setVisible(false);
_scroll_resdia.setVisible(false);
_btn_ubicar.setVisible(true);
_p_principal.setVisible(true);
_scroll_resdia.getPanel().RemoveAllViews();
return "";
}
/**
 * Closes the classification panel and its shade. The scroll panel is hidden but its views are left
 * in place.
 */
public String  _b_ok_panel5_click() throws Exception{
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_p_resumen.setVisible(false);
_panel4.setVisible(false);
_scroll_resdia.setVisible(false);
_p_marcasres.setVisible(false);
_p_sombra.setVisible(false);
_btn_ubicar.setVisible(true);
_p_principal.setVisible(true);
return "";
}
/**
 * OK button of the progress panel; its action depends on _carga and the status texts. A confirmed
 * upload closes the panel and refreshes. An upload error asks for a resend. An unconfirmed upload
 * or an unfinished load offers to abort, which exits the app. A finished load refreshes, re-adds
 * new clients, adjusts stock and re-marks clients.
 */
public String  _b_ok_pas_click() throws Exception{
SQL.CursorWrapper _skmt1 = null;
int _i = 0;
// An upload counts as finished only after the order-count check reply has set _s_cp to "INFO OK".
if ((_carga).equals("SUBIR") && ((_s_cp.getText()).equals("INFO OK"))) { 
_p1.setVisible(false);
_btn_ubicar.setVisible(true);
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_img2.setVisible(false);
// Clearing _carga stops later stream errors and request-list drains from counting toward the
// upload.
_carga = "";
_e_ruta2.setText(BA.ObjectToCharSequence(""));
_e_ruta.setText(BA.ObjectToCharSequence(""));
_label4.setVisible(true);
_l_ruta.setVisible(true);
// Rebuilds every label from the database now that the upload is confirmed.
_b4xpage_appear();
 }else 
{
// An "ERROR" status keeps _carga as "SUBIR", so a later OK after a resend still goes through these
// checks.
if ((_carga).equals("SUBIR") && (_s_cp.getText()).equals("ERROR")) { 
Common.Msgbox(BA.ObjectToCharSequence("Tiene que subir de nuevo la información"),BA.ObjectToCharSequence("Atención"),ba);
_p1.setVisible(false);
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_img2.setVisible(false);
 }else 
{
// Any other upload status, such as "SUBIENDO", "VALIDANDO" or "ENVIAR DATOS (K-2)", means the
// server has not confirmed the data. Confirming the dialog exits the application and leaves the
// local data untouched.
if ((_carga).equals("SUBIR") && (Common.Not((_s_cp.getText()).equals("INFO OK")))) { 
_res = BA.NumberToString(Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desa abortar el proceso"),BA.ObjectToCharSequence("Cierre"),"Si","","No",Common.LoadBitmap(File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_res).equals(BA.NumberToString(DialogResponse.POSITIVE))) { 
_p1.setVisible(false);
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_img2.setVisible(false);
_l_visitartotal.setVisible(true);
_de.setVisible(true);
_l_faltan.setVisible(true);
_l_visitas.setVisible(true);
Common.ExitApplication();
 };
 }}
;
 };
// A load counts as complete only when all three status labels read "LISTO". The reply handlers set
// them once clients, products and history have arrived.
if ((_carga).equals("CARGAR") && (_s_cp.getText()).equals("LISTO") && (_s_cc.getText()).equals("LISTO") && (_s_ch.getText()).equals("LISTO")) { 
_p1.setVisible(false);
_btn_ubicar.setVisible(true);
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_img2.setVisible(false);
_label4.setVisible(true);
_l_ruta.setVisible(true);
_l_visitartotal.setVisible(true);
_de.setVisible(true);
_l_faltan.setVisible(true);
_l_visitas.setVisible(true);
// The labels are refreshed first, so the counts reflect the new kmt_info3 rows before the fix-ups
// below.
_b4xpage_appear();
_skmt1 = new SQL.CursorWrapper();
// New clients captured earlier are copied into the freshly loaded kmt_info3 so they can still be
// visited. Missing address fields are stored as the text "null", and amount, serial number and
// gestion are literal zeros.
_skmt1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT * FROM CLIENTES_NUEVOS"));
if (_skmt1.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_skmt1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_skmt1.setPosition(_i);
starter._skmt.ExecNonQuery2("INSERT INTO kmt_info3(CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO, gestion, CAT_CL_GIRO,CAT_CL_NUMEROINT,CAT_CL_NUMEROEXT,CAT_CL_REFERENCIA) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0,0,?,?,?,?) ",Common.ArrayToList(new Object[]{_skmt1.GetString("CN_ID"),_skmt1.GetString("CN_RUTA"),_skmt1.GetString("CN_NOMBRE"),"null","null","null","null","null","null","null",_skmt1.GetString("CN_CALLE1"),_skmt1.GetString("CN_CALLE2"),"null","null","null","null",_skmt1.GetString("CN_LON"),_skmt1.GetString("CN_LAT"),_skmt1.GetString("CN_GIRO"),_skmt1.GetString("CN_NUMEROINT"),_skmt1.GetString("CN_NUMEROEXT"),_skmt1.GetString("CN_REFERENCIA")}));
 }
};
 };
// Replaces the CARGA_DIA variable with 1 to record that a day load finished; _cargar_click deletes
// it when the next load starts, and _t2_tick deletes it on a day close.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",Common.ArrayToList(new String[]{"CARGA_DIA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",Common.ArrayToList(new Object[]{"CARGA_DIA",(Object)(1)}));
// The substitute-route label, shown by the refresh above when RUTA_SUPLENCIA has a row, marks a
// substitute-route load. Only the event text sent to the log changes.
if (_l_rutasuplencia.getVisible()==Common.True) { 
_bitacora._mandabitacora(subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),_usuario,subs._traealmacen(ba),subs._traeruta(ba),"Carga día suplencia","",subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps,"2","","","");
 }else {
_bitacora._mandabitacora(subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),_usuario,subs._traealmacen(ba),subs._traeruta(ba),"Carga día","",subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),subs._fechanormal(ba,BA.NumberToString(DateTime.getNow())),b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps,"2","","","");
 };
_skmt1 = new SQL.CursorWrapper();
// Stock adjustment: each PREVENTA and ABORDO order line still stored lowers CAT_GP_ALMACEN of its
// product in the first product table. With stock 24 and PE_CANT 5 the row is left at 19. The
// catalogue was just reloaded, so orders taken before the reload are subtracted from the server's
// new figures.
_skmt1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("Select  PE_PRONOMBRE, PE_PROID, PE_CANT FROM PEDIDO WHERE PE_FOLIO = 'PREVENTA'"));
if (_skmt1.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_skmt1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_skmt1.setPosition(_i);
starter._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_ALMACEN = CAT_GP_ALMACEN - ?  WHERE CAT_GP_ID = ?",Common.ArrayToList(new Object[]{_skmt1.GetString("PE_CANT"),_skmt1.GetString("PE_PROID")}));
 }
};
 };
_skmt1.Close();
_skmt1 = new SQL.CursorWrapper();
_skmt1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("Select  PE_PRONOMBRE, PE_PROID, PE_CANT FROM PEDIDO WHERE PE_FOLIO = 'ABORDO'"));
if (_skmt1.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_skmt1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_skmt1.setPosition(_i);
starter._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_ALMACEN = CAT_GP_ALMACEN - ?  WHERE CAT_GP_ID = ?",Common.ArrayToList(new Object[]{_skmt1.GetString("PE_CANT"),_skmt1.GetString("PE_PROID")}));
 }
};
 };
_skmt1.Close();
_skmt1 = new SQL.CursorWrapper();
_skmt1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("Select  PE_PRONOMBRE, PE_PROID, PE_CANT FROM PEDIDO WHERE PE_FOLIO = 'VENTA'"));
if (_skmt1.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_skmt1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_skmt1.setPosition(_i);
// VENTA lines adjust the second product table instead of the first.
starter._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD2 SET CAT_GP_ALMACEN = CAT_GP_ALMACEN - ?  WHERE CAT_GP_ID = ?",Common.ArrayToList(new Object[]{_skmt1.GetString("PE_CANT"),_skmt1.GetString("PE_PROID")}));
 }
};
 };
_skmt1.Close();
// Re-applies visit marks, priority flags, attendants and phone numbers onto the reloaded kmt_info3
// rows.
_checapedido();
 }else 
{
// Any status other than "LISTO" during a load offers an abort. Confirming deletes the partly
// loaded tables below and exits, so the next start does not run with half a catalogue.
if ((_carga).equals("CARGAR") && (Common.Not((_s_cp.getText()).equals("LISTO")) || Common.Not((_s_cc.getText()).equals("LISTO")) || Common.Not((_s_ch.getText()).equals("LISTO")))) { 
_res = BA.NumberToString(Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desa abortar el proceso"),BA.ObjectToCharSequence("Cierre"),"Si","","No",Common.LoadBitmap(File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_res).equals(BA.NumberToString(DialogResponse.POSITIVE))) { 
_p1.setVisible(false);
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_img2.setVisible(false);
_b4xpage_appear();
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from kmt_info3");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cod_result");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from hist_gest");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_DETALLES_PAQ");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from telefonos");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_VENTAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_PROMOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_CLIENTE_CANT_PROMOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from PROMOS_COMP");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_VERIFICACION");
Common.ExitApplication();
 };
 }}
;
// The a-bordo button is hidden unless the stored sale type is VENTA or ABORDO and _l_ruta reads
// "0". This block only hides it and never shows it.
if (Common.Not(subs._traetipoventadebd(ba).equals("VENTA")) && Common.Not(subs._traetipoventadebd(ba).equals("ABORDO"))) { 
_b_abordo.setVisible(false);
 }else {
if (Common.Not((_l_ruta.getText()).equals("0"))) { 
Common.LogImpl("440960136",BA.NumberToString(888)+"|"+_l_ruta.getText()+"|",0);
_b_abordo.setVisible(false);
 };
 };
return "";
}
/**
 * Closes the day summary and restores the main buttons. The close request calls it too when the
 * summary scroll panel is visible.
 */
public String  _b_ok_res_click() throws Exception{
_nuevo.setVisible(true);
_busca.setVisible(true);
_connecta.setVisible(true);
_resumen.setVisible(true);
_p_resumen.setVisible(false);
_panel4.setVisible(false);
_scroll_resdia.setVisible(false);
_btn_ubicar.setVisible(true);
_p_principal.setVisible(true);
return "";
}
public String  _b_resdia_click() throws Exception{
_resdia_click();
return "";
}
public String  _b_ubicar_click() throws Exception{
_btn_ubicar_click();
return "";
}

	/**
	 * Refreshes the whole page from the database every time it appears. It checks GPS and the
	 * stored server date, resets load flags when idle, and recomputes visit counts, order totals
	 * and ratios. It then reloads the warehouse id and user and publishes the totals to the main
	 * page fields that uploads read.
	 */
	public String _b4xpage_appear() throws Exception {
	_p_principal.setVisible(true);
	_e_ruta2.setText(BA.ObjectToCharSequence(""));
	_p_ruta2.setVisible(false);
	_e_ruta2.setVisible(false);
	_p_somvra_2.setVisible(false);
	subs._validapromoprocterpro3009(ba);
	_horaingreso = "000000";
	// Centres the locate button on _panel4 with left = panel width / 2 - button width / 2, so 400
	// and 120 give 140.
	_btn_ubicar.setLeft((int) (_panel4.getWidth()/(double)2-_btn_ubicar.getWidth()/(double)2));
	_paso = BA.NumberToString(0);

	// With GPS off the location settings screen is opened, but the refresh carries on. The toast
	// is skipped when starter._marcacel matches the brand string tested here.
	if (Common.Not(starter._gps.getGPSEnabled())) {
	if ( ! starter._marcacel.equals("Sony") ) {
		Common.ToastMessageShow(BA.ObjectToCharSequence("Es necesario tener el GPS encendido"), true);
	}
	Common.StartActivity(ba, starter._gps.getLocationSettingsIntent());
	}
	// The count query always returns one row, so position 0 is valid even when CAT_VARIABLES is
	// empty.
	_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select count(*) as CUANTOS from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"FECHA"}));
	_c.setPosition(0);

	if (_c.GetString("CUANTOS").equals(BA.NumberToString(0))) {
		// no stored date yet: request it from the server and show the page again
		_cmd.Initialize();
		_cmd.Name = "select_fecha";
		// The "fecha" reply later replaces the FECHA variable; this call returns before that reply
		// arrives.
		b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0,"fecha");
		Common.Msgbox(BA.ObjectToCharSequence("AJUSTAR FECHA"), BA.ObjectToCharSequence("AVISO"), ba);
		// The nested call runs the whole refresh; when it returns, this call continues with the
		// steps below as well.
		_b4xpage_appear();
	} else {
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"FECHA"}));
		_c.setPosition(0);

		_sdate = "";
		_stime = "";
		// The device date is formatted as yyyyMMdd so it can be compared as a number with the
		// stored FECHA, where a later day is always a larger number. DateTime's format is global,
		// and it is switched to MM/dd/yyyy a few steps later.
		DateTime.setDateFormat("yyyyMMdd");
		_sdate = DateTime.Date(DateTime.getNow());
		// stored date is later than the device date
		if (Double.parseDouble(_c.GetString("CAT_VA_VALOR"))>Double.parseDouble(_sdate)) {
			Common.Msgbox(BA.ObjectToCharSequence("AJUSTAR LA FECHA YA QUE ES MENOR AL SISTEMA"), BA.ObjectToCharSequence("AVISO"), ba);
			_c.Close();
			_b4xpage_appear();
		}
		_c.Close();
	}
	_c.Close();

	// Flags are reset only when no load is running, so a refresh triggered during a load keeps the
	// progress already recorded.
	if (_ejecutando.equals(BA.NumberToString(0))) {
		_listo1 = BA.NumberToString(0);
		_listo2 = BA.NumberToString(0);
		_listo3 = BA.NumberToString(0);
		_listo4 = BA.NumberToString(0);
		_listo5 = BA.NumberToString(0);
		_inve = BA.NumberToString(0);
		_img2.setVisible(false);
	}
	DateTime.setDateFormat("MM/dd/yyyy");
	// _fecha becomes today's date in MM/dd/yyyy form.
	_fecha = DateTime.Date(DateTime.getNow());
	_b = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery( "Select count(*) as CUANTOS from pedido_cliente"));
	_b.setPosition(0);
	// Order-header count, read as text, decides below between the empty branch and the totals
	// branch.
	_cuantos = _b.GetString("CUANTOS");
	_b.Close();

	if ( ! starter._marcacel.equals("Sony") ) {
		Common.ToastMessageShow(BA.ObjectToCharSequence(_cuantos), true);
	}
	// _d counts clients not yet visited (gestion 0), and _e counts every kmt_info3 row; both stay
	// open until the branch below reads them.
	_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery( "select count(*) as TOTAL_VISITAR from kmt_info3 where gestion = 0"));
	_d.setPosition(0);

	_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as POR_VISITAR from kmt_info3"));
	_e.setPosition(0);

	// The row count is written into _l_ruta only to test for an empty table; when rows exist it is
	// replaced with the route code itself.
	_f = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as CAT_CL_RUTA from kmt_info3"));
	_f.setPosition(0);
	_l_ruta.setText(BA.ObjectToCharSequence(_f.GetString("CAT_CL_RUTA")));
	_f.Close();
	if (_l_ruta.getText().equals(BA.NumberToString(0))) {
		_l_ruta.setText(BA.ObjectToCharSequence(0));
		_l_visitas.setText(BA.ObjectToCharSequence(0));
		_l_faltan.setText(BA.ObjectToCharSequence(0));
	} else {
		// Takes the first route found among rows whose route is not in ruta_suplencia, so a
		// substitute route loaded alongside never becomes the main label.
		_f = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct CAT_CL_RUTA from kmt_info3 where CAT_CL_RUTA not in (select * from ruta_suplencia)"));
		_f.setPosition(0);
		_l_ruta.setText(BA.ObjectToCharSequence(_f.GetString("CAT_CL_RUTA")));
		_f.Close();

		// Code 0 is the ABORDO placeholder row the client reply inserts, so it is left out of the
		// visit counts; 31 rows with one placeholder show 30 clients.
		SQL.CursorWrapper cur_visitas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT COUNT(*) AS CUENTA FROM KMT_INFO3 where cat_cl_codigo <> 0"));
		cur_visitas.setPosition(0);
		_l_visitas.setText(BA.ObjectToCharSequence(cur_visitas.GetInt("CUENTA")));
		cur_visitas.Close();

		// Clients still to visit have gestion 0 and are not the placeholder. _checapedido sets
		// gestion 2 or 3 for clients with orders or no-sale records.
		SQL.CursorWrapper cur_faltantes = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT COUNT(*) AS CUENTA FROM KMT_INFO3 WHERE gestion = 0 and cat_cl_codigo <> 0"));
		cur_faltantes.setPosition(0);
		_l_faltan.setText(BA.ObjectToCharSequence(cur_faltantes.GetInt("CUENTA")));
		cur_faltantes.Close();
	}
	// No order headers: money figures and ratios are zero, but the unvisited and total counts and
	// the distinct no-sale client count are still shown.
	if (_cuantos.equals(BA.NumberToString(0))) {
		_l_montod.setText(BA.ObjectToCharSequence(0));
		_l_cuantosc.setText(BA.ObjectToCharSequence(0));
		_l_cuantosn.setText(BA.ObjectToCharSequence(0));
		_l_cuantost.setText(BA.ObjectToCharSequence(0));
		_drop = 0	;
		_l_drop.setText(BA.ObjectToCharSequence(0));
		_efectiva = 0;
		_l_efectiva.setText(BA.ObjectToCharSequence(0));
		_l_ctast.setText(BA.ObjectToCharSequence(_d.GetString("TOTAL_VISITAR")));
		_l_porvisitar.setText(BA.ObjectToCharSequence(_e.GetString("POR_VISITAR")));
		_d.Close();
		_e.Close();

		_b = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count( distinct NV_CLIENTE) as CUANTOS from noventa"));
		_b.setPosition(0);
		_l_cuantosn.setText(BA.ObjectToCharSequence(_b.GetString("CUANTOS")));
		_b.Close();

	} else {
		// Day amount and ordering clients come from the PEDIDO lines here, while _b4xpage_created
		// reads them from pedido_cliente.
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select SUM(PE_COSTO_TOT) as MONTO_DIA, COUNT(DISTINCT(PE_CLIENTE)) AS CLIENTES_DIA from PEDIDO" ));
		_b = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count( distinct NV_CLIENTE) as CUANTOS from noventa"));

		_c.setPosition(0);
		_b.setPosition(0);

		// Amount shown with exactly two decimals and no grouping, so 1234.5 becomes "1234.50".
		_l_montod.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_c.GetDouble("MONTO_DIA"),0,2,2,false)));
		_l_cuantosc.setText(BA.ObjectToCharSequence(_c.GetString("CLIENTES_DIA")));

		_d2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select  COUNT(*) AS CUANTOS   from PEDIDO "));
		_d2.setPosition(0);
		// Lines per ordering client; 45 PEDIDO lines over 9 clients gives 5. It is kept as text
		// for the upload and the summary.
		_lpt = BA.NumberToString(Double.parseDouble(_d2.GetString("CUANTOS"))/(Double.parseDouble( _l_cuantosc.getText())));
		_d2.Close();
		_l_cuantosn.setText(BA.ObjectToCharSequence(_b.GetString("CUANTOS")));

		// Ordering clients over all kmt_info3 rows, shown as a percentage rounded to two decimals;
		// 9 of 30 rows gives 30.
		_efectiva = Double.parseDouble(_c.GetString("CLIENTES_DIA"))/(Double.parseDouble(_e.GetString("POR_VISITAR")));
		_l_efectiva.setText(BA.ObjectToCharSequence(Common.Round2(_efectiva*100, 2)));

		_l_ctast.setText(BA.ObjectToCharSequence(_d.GetString("TOTAL_VISITAR")));
		_d.Close();
		_l_porvisitar.setText(BA.ObjectToCharSequence(_e.GetString("POR_VISITAR")));
		// Served clients are ordering clients plus distinct no-sale clients, so 9 + 6 = 15; a
		// client found in both tables counts twice.
		_l_cuantost.setText(BA.ObjectToCharSequence(Double.parseDouble(_l_cuantosc.getText())+Double.parseDouble(_l_cuantosn.getText())));
		// Served clients over all rows, shown as a rounded whole percentage; 15 of 30 gives 50.
		_drop = Double.parseDouble(_l_cuantost.getText())/(Double.parseDouble(_l_porvisitar.getText()));
		_l_drop.setText(BA.ObjectToCharSequence(Common.Round(_drop*100)));

		// status icon by number of clients served today
		if (Double.parseDouble(_l_cuantost.getText())<40) {
			_imageview3.setBitmap((Common.LoadBitmap(File.getDirAssets(),"tache_rojo.png")).getObject());

		} else {
			// Bands by served clients: below 40 the red icon, 40 to 49 the yellow one, 50 or more
			// the green one; 45 gives yellow.
			if (Double.parseDouble(_l_cuantost.getText())>=40 && Double.parseDouble(_l_cuantost.getText())<50) {
			_imageview3.setBitmap((Common.LoadBitmap(File.getDirAssets(),"alerta_amarilla.png")).getObject());

			} else {
				_imageview3.setBitmap((Common.LoadBitmap(File.getDirAssets(),"palomita_verde.png")).getObject());
			}
		}
		Common.LogImpl("440042621","|"+_c.GetString("MONTO_DIA")+"|",0);
		Common.LogImpl("440042622","|"+_c.GetString("CLIENTES_DIA")+"|",0);
		_b.Close();
		_c.Close() ;
	}
	_c.Close();
	_b.Close();
	_e.Close();

	// The warehouse id is re-read on every appear. _cargar_click, _inv_click and the upload read
	// _almacen, so the page must have appeared at least once before they run.
	_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select  ID_ALMACEN from CAT_ALMACEN"));
	_c.setPosition(0);
	_almacen  = _c.GetString("ID_ALMACEN");
	_c.Close();

	// Battery data is refreshed here so that uploads send the current level.
	_bu._initialize(ba);
	_batterystatus = _bu._getbatteryinformation();

	// USUARIO comes from the first usuarioa row; it is read again a few steps below before being
	// copied to the main page.
	_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select usuario from usuarioa"));
	_c.setPosition(0);
	_usuario = _c.GetString("USUARIO");
	_c.Close();

	// sum of the promo-adjusted totals of every client with an order
	SQL.CursorWrapper cursorTotal = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
	if (cursorTotal.getRowCount()>0) {
		String _montoactual = BA.NumberToString(0);
		int lastRow = cursorTotal.getRowCount() - 1,limit = lastRow;
		for (int row = 0 ; row <= limit ; row++ ) {
			cursorTotal.setPosition(row);
			_montoactual = BA.NumberToString(Double.parseDouble(_montoactual)+Double.parseDouble(subs._calculatotalconpromoxrango(ba,cursorTotal.GetString("PE_CLIENTE"))));
		}
		b4xpages._mainpage(ba)._montoactual = Common.NumberFormat2(Double.parseDouble(_montoactual),0,2,2,false);
	} else {
		b4xpages._mainpage(ba)._montoactual = BA.NumberToString(0);
	}
	cursorTotal.Close();
	// The main page keeps copies of these label texts; they are taken after every label above is
	// final.
	b4xpages._mainpage(ba)._clientestotal = _l_cuantost.getText();
	b4xpages._mainpage(ba)._clientesventa = _l_cuantosc.getText();
	b4xpages._mainpage(ba)._clientesvisitados = _l_porvisitar.getText();
	b4xpages._mainpage(ba)._almacen = _almacen;
	b4xpages._mainpage(ba)._rutapreventa = _l_ruta.getText();
	_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select usuario from usuarioa"));
	_c.setPosition(0);
	_usuario = _c.GetString("USUARIO");
	b4xpages._mainpage(ba)._usuario = _usuario;
	_c.Close();
	// Asks the starter service to run its ENVIA_ULTIMA_GPS sub by name.
	Common.CallSubNew(ba, starter.getObject(), "ENVIA_ULTIMA_GPS");

	// The aggregate query returns one row even on an empty table. A count of "0" hides the
	// substitute labels and clears the text; otherwise an RS_RUTA is shown, which with several
	// rows is whichever row SQLite pairs with the count.
	SQL.CursorWrapper cursor_suplencia = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count(RS_RUTA) as cuenta, RS_RUTA FROM RUTA_SUPLENCIA"));
	cursor_suplencia.setPosition(0);
	if (cursor_suplencia.GetString("cuenta").equals(BA.NumberToString(0))) {
		_label22.setVisible(false);
		_l_rutasuplencia.setVisible(false);
		_l_rutasuplencia.setText(BA.ObjectToCharSequence(""));
	} else {
		if (Double.parseDouble(cursor_suplencia.GetString("cuenta"))>0) {
			_label22.setVisible(true);
			_l_rutasuplencia.setVisible(true);
			_l_rutasuplencia.setText(BA.ObjectToCharSequence(cursor_suplencia.GetString("RS_RUTA")));
		}
	}
	cursor_suplencia.Close();
	return "";
	}

	/**
	 * Builds the close-request state machine, runs it until it yields, and returns its wrapper so
	 * B4XPages can wait for the boolean it produces.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

/**
 * Runs once when the page is created. It initializes the logger, loads the "principal" layout,
 * copies the bundled database on first run and opens it. It then fills the first counts and totals
 * and prepares the update overlay.
 */
public String _b4xpage_created(B4XViewWrapper _roott) throws Exception{
String _patat = "";
_root = _roott;
// The logger receives the main page's database object and the starter's request manager.
_bitacora._initialize(ba,"bitacora","bitacora",_root,b4xpages._mainpage(ba)._skmt,starter._reqmanager);
// LoadLayout binds the designer views to the fields of the same names, replacing the empty
// wrappers made in _class_globals.
_root.LoadLayout("principal",ba);
_scroll_resdia.setWidth(_root.getWidth());
_scroll_resdia.setHeight(_root.getHeight());
_b_ok_res.setColor(Colors.Red);
_b_ok_res.setTextColor(Colors.White);
_l_version.setLeft((int) (_root.getWidth()-_l_version.getWidth()));
_l_version.setText(BA.ObjectToCharSequence(B4AApplication.getVersionName()));
// "1" here makes the first appear leave the _listo flags and the busy image as they are, since it
// resets them only when _ejecutando reads "0".
_ejecutando = BA.NumberToString(1);
_img2.setVisible(false);
// copy the bundled database on first run
if (File.Exists(File.getDirInternal(),"kmt.db")==false) { 
File.Copy(File.getDirAssets(),"kmt.db",File.getDirInternal(),"kmt.db");
 };
_patat = "";
DateTime.setDateFormat("MM/dd/yyyy");
_patat = DateTime.Date(DateTime.getNow());
_fecha = _patat;
// Opens kmt.db in the internal folder on the main page's shared SQL object, creating it if
// missing; every query after this step depends on it.
b4xpages._mainpage(ba)._skmt.Initialize(File.getDirInternal(),"kmt.db",true);
_b = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("Select count(*) as CUANTOS from pedido_cliente"))));
_b.setPosition((int) (0));
_cuantos = _b.GetString("CUANTOS");
_b.Close();
_d = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as TOTAL_VISITAR from kmt_info3 where gestion = 0"))));
_d.setPosition((int) (0));
_e = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as POR_VISITAR from kmt_info3"))));
_e.setPosition((int) (0));
_f = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as CAT_CL_RUTA from kmt_info3"))));
_f.setPosition((int) (0));
_l_ruta.setText(BA.ObjectToCharSequence(_f.GetString("CAT_CL_RUTA")));
_f.Close();
// Centres the a-bordo button with left = root width / 2 - button width / 2.
_b_abordo.setLeft((int) (_root.getWidth()/(double)2-_b_abordo.getWidth()/(double)2));
_p_principal.setWidth(_root.getWidth());
_p_principal.setHeight(_root.getHeight());
// Route label: "0" when kmt_info3 is empty, otherwise the first route that is not in
// ruta_suplencia.
if (_l_ruta.getText().equals(BA.NumberToString(0))) { 
_l_ruta.setText(BA.ObjectToCharSequence(0));
 }else if(Double.parseDouble(_l_ruta.getText())>0.0) { 
// route of the day, excluding substitute routes
_f = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct CAT_CL_RUTA from kmt_info3 where CAT_CL_RUTA not in (select * from ruta_suplencia)"))));
_f.setPosition((int) (0));
_l_ruta.setText(BA.ObjectToCharSequence(_f.GetString("CAT_CL_RUTA")));
_f.Close();
 };
// Same a-bordo rule as in _b_ok_pas_click: the button stays visible only for sale type VENTA or
// ABORDO with an empty client table.
if ((subs._traetipoventadebd(ba).equals("VENTA") || subs._traetipoventadebd(ba).equals("ABORDO"))) { 
if ((_l_ruta.getText().equals("0")==false)) { 
Common.LogImpl("439977013",BA.NumberToString(999)+"|"+_l_ruta.getText()+"|",0);
_b_abordo.setVisible(false);
 };
 }else {
_b_abordo.setVisible(false);
 };
if ((_cuantos).equals(BA.NumberToString(0))) { 
_l_montod.setText(BA.ObjectToCharSequence(0));
_l_cuantosc.setText(BA.ObjectToCharSequence(0));
_l_cuantosn.setText(BA.ObjectToCharSequence(0));
_drop = 0.00;
_l_drop.setText(BA.ObjectToCharSequence(0));
_efectiva = 0.00;
_l_efectiva.setText(BA.ObjectToCharSequence(0));
_l_ctast.setText(BA.ObjectToCharSequence(_d.GetString("TOTAL_VISITAR")));
_l_porvisitar.setText(BA.ObjectToCharSequence(_e.GetString("POR_VISITAR")));
 }else {
// Totals here come from pedido_cliente (sum of pc_monto and count of pc_cliente rows); the appear
// event later recomputes them from PEDIDO.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select  sum(pc_monto) as MONTO_DIA, count(pc_cliente) AS CLIENTES_DIA  from pedido_cliente "))));
_b = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select count(distinct NV_CLIENTE) as CUANTOS from noventa"))));
_c.setPosition((int) (0));
_b.setPosition((int) (0));
_l_montod.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_c.GetDouble("MONTO_DIA"),(int) (0),(int) (2),(int) (2),false)));
_l_cuantosc.setText(BA.ObjectToCharSequence(_c.GetString("CLIENTES_DIA")));
_l_cuantosn.setText(BA.ObjectToCharSequence(_b.GetString("CUANTOS")));
// average amount per client
_drop = (double)(Double.parseDouble(_c.GetString("MONTO_DIA"))/(double)Double.parseDouble(_c.GetString("CLIENTES_DIA")));
// 1800 over 9 clients shows 200, rounded to two decimals.
_l_drop.setText(BA.ObjectToCharSequence(Common.Round2(_drop,(int) (2))));
// share of clients served, shown as a percentage
_efectiva = (double)((Double.parseDouble(_c.GetString("CLIENTES_DIA"))/(double)Double.parseDouble(_e.GetString("POR_VISITAR")))/(double)1);
// 9 clients over 30 rows gives 0.3, shown as 30.
_l_efectiva.setText(BA.ObjectToCharSequence(Common.Round2(_efectiva*100,(int) (2))));
_l_ctast.setText(BA.ObjectToCharSequence(_d.GetString("TOTAL_VISITAR")));
_l_porvisitar.setText(BA.ObjectToCharSequence(_e.GetString("POR_VISITAR")));
_b.Close();
_c.Close();
 };
_d.Close();
_e.Close();
// The topic subscription runs later through the message queue, after this sub has returned.
Common.CallSubDelayed(ba,firebasemessaging.getObject(),"SubscribeToTopics");
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorsuplencia = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Same substitute-route label logic as in _b4xpage_appear, except that the text is not cleared
// when there is no substitute route.
_cursorsuplencia = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("select count(RS_RUTA) as cuenta, RS_RUTA FROM RUTA_SUPLENCIA"))));
_cursorsuplencia.setPosition((int) (0));
if ((_cursorsuplencia.GetString("cuenta").equals(BA.NumberToString(0)))) { 
_label22.setVisible(false);
_l_rutasuplencia.setVisible(false);
 }else if(Double.parseDouble(_cursorsuplencia.GetString("cuenta"))>0.0) { 
_label22.setVisible(true);
_l_rutasuplencia.setVisible(true);
_l_rutasuplencia.setText(BA.ObjectToCharSequence(_cursorsuplencia.GetString("RS_RUTA")));
 };
// The update overlay is sized to cover the root, and the forced-update panel is centred
// horizontally inside it.
_p_transparenteactualizacion.setWidth(_root.getWidth());
_p_transparenteactualizacion.setHeight(_root.getHeight());
subs._centrapanel(ba,_p_forzaractualizacion,_p_transparenteactualizacion.getWidth());
return "";
}
/**
 * Opens the route map activity.
 */
public String _btn_ubicar_click() throws Exception{
Common.StartActivity(ba,(Object)(mapa_rutas.getObject()));
return "";
}
public String _busca_click() throws Exception{
b4xpages._showpage(ba,"TicketsDia");
return "";
}
public String _carga_click() throws Exception{
b4xpages._showpage(ba,"Productos");
return "";
}

/**
 * Starts a day load. It refuses when a stored order is from an earlier day. Otherwise it
 * normalizes the route fields, clears per-day variables and route tables, records the login time,
 * and queues every catalogue query, each with a tag that _jobdone uses to store the reply.
 */
public String _cargar_click() throws Exception{
SQL.CursorWrapper i = null;
int _varrut = 0;
String _finicio = "";
boolean _ehoy = false;
// Only the first PEDIDO row's date is checked.
i = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select * from PEDIDO"));
if (i.getRowCount()>0) { 
i.setPosition((int) (0));
_fecha = i.GetString("PE_FECHA");
// builds yyyyMMdd from the stored order date to compare it with today
String[] _tando = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_fecha);
String[] _tando1 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\:",_tando[(int) (2)]);
_finicio = _tando1[(int) (0)].substring((int) (0),(int) (4))+_tando[(int) (0)]+_tando[(int) (1)];
anywheresoftware.b4a.keywords.Common.LogImpl("440239114",_tando1[(int) (0)],0);
anywheresoftware.b4a.keywords.Common.LogImpl("440239115",_finicio,0);
String _mes = "";
// Month and day are zero-padded so that _hoy has the same yyyyMMdd shape as _finicio; month 3
// becomes "03".
if (BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).length()==1) { 
_mes = "0"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
_mes = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
String _dia = "";
_dia = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.LogImpl("440239125",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),0);
if (_dia.length()==1) { 
_dia = "0"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
_dia = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
String _hoy = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+_mes+_dia;
anywheresoftware.b4a.keywords.Common.LogImpl("440239135",_finicio+" , "+_hoy,0);
anywheresoftware.b4a.keywords.Common.LogImpl("440239136","SI PASO",0);
// Both strings are compared as numbers, so a later day is always larger. True means the stored
// order is older than today, and the load is refused.
_ehoy = (double)(Double.parseDouble(_finicio))<(double)(Double.parseDouble(_hoy));
 }else {
// With no orders stored the load is allowed.
_ehoy = anywheresoftware.b4a.keywords.Common.False;
 };
// loading is refused while an order from an earlier day is still stored
if (_ehoy==anywheresoftware.b4a.keywords.Common.False) { 
// Keeps only digits and dots before parsing, then truncates to int, so "Ruta 07" gives 7 and
// "12.9" gives 12. The normalized number is written back so that every command below sends it.
_varrut = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Replace("[^0-9.]",_e_ruta.getText(),"")));
_e_ruta.setText(BA.ObjectToCharSequence(_varrut));
i = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT RS_RUTA FROM RUTA_SUPLENCIA"));
// When an earlier load stored a substitute route and the second field is hidden and empty, the
// field is prefilled and shown so that this load requests that route again.
if ((_e_ruta2.getVisible()==anywheresoftware.b4a.keywords.Common.False && _e_ruta2.getText().equals("")) && i.getRowCount()>0) { 
i.setPosition((int) (0));
_e_ruta2.setText(BA.ObjectToCharSequence(i.GetString("RS_RUTA")));
_e_ruta2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_e_ruta2.getVisible()) { 
// The substitute route gets the same digit-only normalization.
int _varrut2 = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Replace("[^0-9.]",_e_ruta2.getText(),"")));
_e_ruta2.setText(BA.ObjectToCharSequence(_varrut2));
_rut_rep = _e_ruta.getText()+" "+_e_ruta2.getText();
 }else {
_rut_rep = _e_ruta.getText();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("440239161",_rut_rep,0);
// Turns GPS tracking rows off; the same update is repeated after the deletions below.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE GPS SET HABILITADO = (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(0)}));
// These per-day variables are removed because their replies insert new rows without deleting
// first; removing them here keeps one row per key.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"CARGA_DIA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"pasword"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"VENTAFUTURA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"LATITUD"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"GEOCERCA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"LONGITUD"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE GPS SET HABILITADO = (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(0)}));
// Marks the run as a load for _b_ok_pas_click and for the reply handlers.
_carga = "CARGAR";
_l_p_1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_s_cc.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btn_ubicar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p_principal.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The progress panel is made visible and centred on both axes of the root.
subs._panelvisible(ba,_p1,(int) (0),(int) (0));
subs._centrapanel(ba,_p1,_root.getWidth());
subs._centrapanelv(ba,_p1,_root.getHeight());
_label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_ruta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_label22.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_rutasuplencia.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_visitartotal.setVisible(anywheresoftware.b4a.keywords.Common.False);
_de.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_faltan.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_visitas.setVisible(anywheresoftware.b4a.keywords.Common.False);
_nuevo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_busca.setVisible(anywheresoftware.b4a.keywords.Common.False);
_connecta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_p_3.setVisible(anywheresoftware.b4a.keywords.Common.True);
_s_ch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pb1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_resumen.setVisible(anywheresoftware.b4a.keywords.Common.False);
_l_p_1.setText(BA.ObjectToCharSequence("Catalogo de Clientes"));
_l_p_2.setText(BA.ObjectToCharSequence("Catalogos de Productos"));
_l_p_3.setText(BA.ObjectToCharSequence("Catalogos Historicos"));
// All three statuses start as "EN PROCESO" and both bars start at 0, the first rung of the 0, 30,
// 60, 100 ladder that the reply handlers climb.
_s_cc.setText(BA.ObjectToCharSequence("EN PROCESO"));
_s_ch.setText(BA.ObjectToCharSequence("EN PROCESO"));
_s_cp.setText(BA.ObjectToCharSequence("EN PROCESO"));
_pb1.setProgress((int) (0));
_pb2.setProgress((int) (0));
_ejecutando = BA.NumberToString(1);
_tope = (int) (0);
// Route tables are emptied before the queries are queued, because most of their reply handlers
// only insert.
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from kmt_info3");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from PROMO_ESP");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cod_result");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from ABONOSP");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from hist_gest");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod2");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_DETALLES_PAQ");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from telefonos");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_VENTAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_PROMOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_CLIENTE_CANT_PROMOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from PROMOS_COMP");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_VERIFICACION");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_PROMOS_DESCUENTOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM MARCAS_RUTAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_STAY_STORE");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_GEOCERCA");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_MARCAS_CUOTAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_ENCUESTA_CLIENTE");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM CAT_ENCUESTA_PREGUNTA");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_COMISIONES_MOVIL");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_PROMO_ESP");
// HoraIngreso is updated if present and inserted otherwise, with the time as HHmmss. The time
// format is then set back to HH:mm:ss for _stime below.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select count(CAT_VA_DESCRIPCION) as HoraIngreso from cat_variables where CAT_VA_DESCRIPCION = ? ",new String[]{"HoraIngreso"}));
_c.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmmss");
if (Double.parseDouble(_c.GetString("HoraIngreso"))>0) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("Update cat_variables set CAT_VA_VALOR = ?  WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),"HoraIngreso"}));
 }else {
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_VALOR,CAT_VA_DESCRIPCION)  VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),"HoraIngreso"}));
 };
_c.Close();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select usuario from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
_sdate = "";
_stime = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Each request below reinitializes _cmd, names the server command, sets its parameters, and passes
// the tag that _jobdone matches on the reply.
_cmd.Initialize();
_cmd.Name = "select_planLealtad_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"planLealtad");
subs._guardavariable(ba,"RUTA",_e_ruta.getText());
_p = new Phone.PhoneId();
_imei = "";
_cmd.Initialize();
_cmd.Name = "insert_drop_GV2_3";
// Records a "CARGA" event on the server with user, route, date, time, warehouse id and app
// version; the device id is sent empty.
_cmd.Parameters = new Object[]{(Object)(_usuario),(Object)(_e_ruta.getText()),(Object)(_sdate),(Object)(_imei),(Object)(_stime),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("CARGA"),(Object)(_almacen),(Object)(B4AApplication.getVersionName())};
b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_drop");
_cmd.Initialize();
_cmd.Name = "select_TipoVenta";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"tipoVenta");
_cmd.Initialize();
_cmd.Name = "select_cat_GIRO_GUNA";
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"giro");
_cmd.Initialize();
_cmd.Name = "select_coments_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"coments");
_cmd.Initialize();
_cmd.Name = "traeFechaFotosGuna";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"traeFechaFotosGuna");
_cmd.Initialize();
_cmd.Name = "traecodigosGUNA";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"traecodigos");
_cmd.Initialize();
_cmd.Name = "select_objetivosbat_GUNA_VN";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"objetivos");
_cmd.Initialize();
_cmd.Name = "select_cat_gunaprod_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprod");
_cmd.Initialize();
_cmd.Name = "Select_promo_descuento_guna";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"promodesp");
_cmd.Initialize();
_cmd.Name = "select_cat_gunaprod2_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprod2");
_cmd.Initialize();
_cmd.Name = "select_abonosp_GUNA_pre";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText()),(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"select_abonosp");
_cmd.Initialize();
_cmd.Name = "select_HIST_ESPECIAL_GUNA";
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"histespecial");
_cmd.Initialize();
_cmd.Name = "select_cat_paquetes_GV6";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprodp");
// Extra promotion queries depend on _almacen. "32" adds one, "87" or "6" adds another, and "88" or
// "6" adds a third, so "6" queues two queries whose rows both land in CAT_PROMO_ESP through the
// same tag.
if ((_almacen).equals(BA.NumberToString(32))) { 
_cmd.Initialize();
_cmd.Name = "select_cat_promoesp_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"promoesp");
 };
if ((_almacen).equals(BA.NumberToString(87)) || (_almacen).equals(BA.NumberToString(6))) { 
_cmd.Initialize();
_cmd.Name = "select_cat_promoesp_GUNA2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"promoesp");
 };
if ((_almacen).equals(BA.NumberToString(88)) || (_almacen).equals(BA.NumberToString(6))) { 
_cmd.Initialize();
_cmd.Name = "select_cat_promoesp_GUNA3";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"promoesp");
 };
_cmd.Initialize();
// This second package query reuses the tag of the package query above, so that reply handler runs
// twice per load and steps _pb2 twice.
_cmd.Name = "select_cat_paquetess_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprodp");
_cmd.Initialize();
_cmd.Name = "select_cat_detallepa_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"detallepaq");
_cmd.Initialize();
// Clients of the main route; their reply fills kmt_info3 and adds the ABORDO placeholder row.
_cmd.Name = "select_cat_clientes2_guna_GV2";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"kmt_datos");
_cmd.Initialize();
_cmd.Name = "select_preventa_futura";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"KMT_VENTAFUTURA");
_cmd.Initialize();
_cmd.Name = "select_hist_datos_GV2_3";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen),(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_datos");
_cmd.Initialize();
_cmd.Name = "select_hist_promos_GV2";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_promos");
_cmd.Initialize();
_cmd.Name = "select_hist_cliente_promos_GV2";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_cliente_promos");
_cmd.Initialize();
_cmd.Name = "select_HIST_MARCAS_CUOTAS";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"HIST_MARCAS_CUOTAS");
_cmd.Initialize();
_cmd.Name = "select_cat_encuesta_p_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"carga_encuesta");
_cmd.Initialize();
_cmd.Name = "SELECT_HIST_PRODPROM_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"HIST_PROM");
_cmd.Initialize();
_cmd.Name = "selectPromo2265JulAgo_Guna";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_pro2265");
_cmd.Initialize();
_cmd.Name = "selectPromo3054Jul-Sep_Guna";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_pro3054");
_cmd.Initialize();
_cmd.Name = "selectPromo3055Jul-Sep_Guna";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_pro3055");
// a substitute route also loads its own customers and history
if (!_e_ruta2.getText().equals("")) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO RUTA_SUPLENCIA(RS_RUTA) VALUES(?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_e_ruta2.getText()}));
_e_ruta2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p_ruta2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p_somvra_2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cmd.Initialize();
_cmd.Name = "select_cat_clientes2_guna_GV2";
_cmd.Parameters = new Object[]{(Object)(_e_ruta2.getText()),(Object)(_almacen)};
// Client rows for the substitute route use a separate tag whose handler inserts no placeholder.
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"kmt_datos2");
_cmd.Initialize();
_cmd.Name = "select_hist_datos_GV2_3";
_cmd.Parameters = new Object[]{(Object)(_e_ruta2.getText()),(Object)(_almacen),(Object)(_e_ruta2.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_datos");
_cmd.Initialize();
_cmd.Name = "select_hist_promos_GV2";
_cmd.Parameters = new Object[]{(Object)(_e_ruta2.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_promos");
_cmd.Initialize();
_cmd.Name = "select_hist_cliente_promos_GV2";
_cmd.Parameters = new Object[]{(Object)(_e_ruta2.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_cliente_promos");
_cmd.Initialize();
_cmd.Name = "SELECT_HIST_PRODPROM_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta2.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"HIST_PROM");
 };
_cmd.Initialize();
_cmd.Name = "select_promo_comp_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"hist_comp_promos");
_cmd.Initialize();
_cmd.Name = "select_coordenadas_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"coordenadas");
_cmd.Initialize();
_cmd.Name = "select_PASS_GUNA";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"password");
_cmd.Initialize();
_cmd.Name = "select_fecha";
_cmd.Parameters = new Object[]{(Object)(_e_ruta.getText()),(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"fecha");
_cmd.Initialize();
_cmd.Name = "select_marcas_rutas";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"marcas_rutas");
_cmd.Initialize();
_cmd.Name = "select_CUEST2_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"CUESTIONARIO");
_cmd.Initialize();
_cmd.Name = "select_comis_cedex";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"COMISIONES");
// Load, upload and inventory buttons stay hidden until the connect flow or a route check shows
// them again.
_cargar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_subir.setVisible(anywheresoftware.b4a.keywords.Common.False);
_inv.setVisible(anywheresoftware.b4a.keywords.Common.False);
_e_ruta2.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((starter._marcacel).equals("Sony") == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Se Actualizaran los datos, Este proceso podria tardar hasta un minuto, gracias"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("440239539","XXXX",0);
// Refused load: an asynchronous message tells the user to close the previous day first.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Para poder cargar d\u00eda no puedes tener venta del d\u00eda anterior. Por favor haz FIN DIA e intenta nuevamente."),BA.ObjectToCharSequence("Atenci\u00f3n"),ba);
 };
return "";
}

    // Marks clients with orders or no-sale records, flags promo products as priority,
    // and copies attendant and phone data into kmt_info3.
    public String _checapedido() throws Exception {
        // Marks visited clients and copies local edits into kmt_info3. Clients with a
        // pedido_cliente header get gestion 2, then clients with a no-sale row get 3, so a client
        // in both tables ends at 3. Promotion products are flagged, and attendant and phone
        // overrides are applied row by row.
        _c = new SQL.CursorWrapper();
        if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._skmt.ExecQuery("SELECT PC_CLIENTE FROM PEDIDO_CLIENTE"))).getRowCount() > 0) {
            starter._skmt.ExecNonQuery("Update kmt_info3 set gestion = 2  WHERE CAT_CL_CODIGO IN (SELECT PC_CLIENTE FROM PEDIDO_CLIENTE)");
        }
        _c.Close();
        _c = new SQL.CursorWrapper();
        if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._skmt.ExecQuery("SELECT NV_CLIENTE FROM NOVENTA"))).getRowCount() > 0) {
            starter._skmt.ExecNonQuery("Update kmt_info3 set gestion = 3  WHERE CAT_CL_CODIGO IN (SELECT NV_CLIENTE FROM NOVENTA)");
        }
        _c.Close();
        // Products listed in CAT_PROMOS_DESCUENTOS get CAT_GP_TIPOPROD "PRIORITARIO" in the first
        // product table; _resdia_click sums orders by that value.
        b4xpages._mainpage(ba)._skmt
                .ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_ID IN (SELECT CAT_PD_PRODUCTO FROM CAT_PROMOS_DESCUENTOS) ",
                Common.ArrayToList(new Object[]{"PRIORITARIO"}));
        new SQL.CursorWrapper();
        SQL.CursorWrapper atiendeCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._skmt.ExecQuery("SELECT * FROM ATIENDE"));
        // Each ATIENDE row overwrites CAT_CL_ATIENDE1 of its client, so later rows for the same
        // client win.
        if (atiendeCursor.getRowCount() > 0) {
            int lastRow = atiendeCursor.getRowCount() - 1;
            for (int row = 0; row <= lastRow; row++) {
                atiendeCursor.setPosition(row);
                b4xpages._mainpage(ba)._skmt
                        .ExecNonQuery2("UPDATE kmt_info3 set  CAT_CL_ATIENDE1 = ? where CAT_CL_CODIGO = ?",
                        Common.ArrayToList(new Object[]{atiendeCursor.GetString("ATIENDE"), atiendeCursor.GetString("CLIENTE")}));
            }
        }
        atiendeCursor.Close();
        new SQL.CursorWrapper();
        SQL.CursorWrapper telefonoCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._skmt.ExecQuery("SELECT * FROM TELEFONO"));
        // Each TELEFONO row overwrites CAT_CL_TELEFONO in the same way.
        if (telefonoCursor.getRowCount() > 0) {
            int lastRow = telefonoCursor.getRowCount() - 1;
            for (int row = 0; row <= lastRow; row++) {
                telefonoCursor.setPosition(row);
                b4xpages._mainpage(ba)._skmt
                        .ExecNonQuery2("UPDATE kmt_info3 set  CAT_CL_TELEFONO = ? where CAT_CL_CODIGO = ?",
                        Common.ArrayToList(new Object[]{telefonoCursor.GetString("TELEFONO"), telefonoCursor.GetString("CLIENTE")}));
            }
        }
        telefonoCursor.Close();
        return "";
    }

    /**
     * Gives every field its starting value: fresh wrappers for views and cursors, empty strings
     * for text state, pixel sizes for list rows, and the stored sale type.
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
        _foto1 = new byte[0];
        _usuario = "";
        _connecta = new ButtonWrapper();
        _conn = "";
        _subir = new ButtonWrapper();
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
        // Buffer sized for the eleven values the battery helper returns.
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
        // 50, 100 and 5 dip converted to the device's pixels.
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
        // Read from the database when the instance is built, so a later TIPO_VENTA stored by a
        // "tipoVenta" reply does not reach this field.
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
     * Starts the connect state machine, which resumes by itself after any sleep.
     */
    public void _connecta_click() throws Exception {
        new ResumableSub_connecta_Click(this).resume(ba, null);
    }

/**
 * Sends each locally captured new client to the server as a new-client insert command with status
 * "En espera" and today's weekday name.
 */
public String  _connecta_longclick() throws Exception{
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT CN_ID, CN_FECHA , CN_USER, CN_LAT, CN_LON, CN_NOMBRE, CN_DIRECCION, CN_FOTO, CN_ALMACEN, CN_RUTA, CN_GIRO, CN_SOLICITA, CN_COLONIA, CN_TELEFONO, CN_CP FROM CLIENTES_NUEVOS"));
if (_c.getRowCount()>0) { 
String _dia = "";
int _index;
{
final int step6 = 1;
final int limit6 = (int) (_c.getRowCount()-1);
_index = (int) (0);
for (;(step6 > 0 && _index <= limit6) || (step6 < 0 && _index >= limit6) ;_index = ((int)(0 + _index + step6))  ) {
_c.setPosition(_index);
// day of week: 2 = Monday ... 7 = Saturday; Sunday keeps the previous value
switch (BA.switchObjectToInt(Common.DateTime.GetDayOfWeek(Common.DateTime.getNow()),2,3,4,5,6,7)) {
case 0: {
_dia = "LUNES";
 break; }
case 1: {
_dia = "MARTES";
 break; }
case 2: {
_dia = "MIERCOLES";
 break; }
case 3: {
_dia = "JUEVES";
 break; }
case 4: {
_dia = "VIERNES";
 break; }
case 5: {
_dia = "SABADO";
 break; }
default: {
 break; }
}
;
// A new command object is made for each row instead of reinitializing the shared one.
_cmd = new dbrequestmanager._dbcommand();
_cmd.Initialize();
_cmd.Name = "insert_clientesnuevos_GUNA";
Common.LogImpl("440370205",_c.GetString("CN_ID")+"    ,"+_c.GetString("CN_FECHA")+"    ,"+_c.GetString("CN_USER")+"    ,"+_c.GetString("CN_LAT")+"    ,"+_c.GetString("CN_LON")+"    ,"+_c.GetString("CN_NOMBRE")+"    ,"+_c.GetString("CN_DIRECCION")+"    ,"+_almacen+""+_c.GetString("CN_RUTA")+"    ,"+"En espera"+_c.GetString("CN_GIRO")+"    ,"+_dia+""+_c.GetString("CN_SOLICITA")+"    ,"+_c.GetString("CN_COLONIA")+"    ,"+_c.GetString("CN_TELEFONO"),0);
_cmd.Parameters = new Object[]{(Object)(_c.GetString("CN_ID")),(Object)(_c.GetString("CN_FECHA")),(Object)(_c.GetString("CN_USER")),(Object)(_c.GetString("CN_LAT")),(Object)(_c.GetString("CN_LON")),(Object)(_c.GetString("CN_NOMBRE")),(Object)(_c.GetString("CN_DIRECCION")),(Object)(_almacen),(Object)(_c.GetString("CN_RUTA")),(Object)("En espera"),(Object)(_c.GetString("CN_GIRO")),(Object)(_dia),(Object)(_c.GetString("CN_SOLICITA")),(Object)(_c.GetString("CN_COLONIA")),(Object)(_c.GetString("CN_TELEFONO")),(Object)(_c.GetString("CN_CP"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_clientesn");
 }
};
 };
_c.Close();
return "";
}
/**
 * Tapping the route field checks the forced-update data. When the check reports 2, the latest
 * version info is requested, and the "traeVersion" reply stores VERSION_NUEVA and
 * FORZAR_ACTUALIZACION.
 */
public String  _e_ruta_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _verificaavanza = null;
_verificaavanza = new anywheresoftware.b4a.objects.collections.Map();
_verificaavanza = subs._revisaforzaractualizacion(ba);
Common.LogImpl("442205186","revisaActualizacion = "+BA.ObjectToString(_verificaavanza),0);
// equals((Object)2) compares with an Integer, so the map must hold Integer 2, not a string or a
// double.
if ((_verificaavanza.Get((Object)("forzar"))).equals((Object)(2))) { 
Common.LogImpl("442205188","No hay info de versi\u00f3n para actualizar en CAT_VARIABLES, traemos la informaci\u00f3n!",Common.Colors.Red);
_cmd.Initialize();
_cmd.Name = "selectVersionAppGuna";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"traeVersion");
 };
return "";
}
/**
 * Enter on the route field accepts three command words. "FIN DIA" asks to confirm a day close,
 * logs it and arms the one-second t2 timer whose tick wipes the data. "IWL" hides the main buttons
 * and shows _img3. "SUPLENCIA" clears the field and shows the substitute-route input.
 */
public String  _e_ruta_enterpressed() throws Exception{
if ((_e_ruta.getText()).equals("FIN DIA")) { 
_res = BA.NumberToString(Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desea hacer el cierre? Todos los datos se borrar\u00e1n."),BA.ObjectToCharSequence("Cierre"),"Si","","No",Common.LoadBitmap(Common.File.getDirAssets(),"alert2.png").getObject(),ba));
if ((_res).equals(BA.NumberToString(Common.DialogResponse.POSITIVE))) { 
_bitacora._mandabitacora(subs._fechanormal(ba,BA.NumberToString(Common.DateTime.getNow())),_usuario,subs._traealmacen(ba),subs._traeruta(ba),"Fin D\u00eda","",subs._fechanormal(ba,BA.NumberToString(Common.DateTime.getNow())),subs._fechanormal(ba,BA.NumberToString(Common.DateTime.getNow())),b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps,"2","","","");
_label22.setVisible(Common.False);
_l_rutasuplencia.setVisible(Common.False);
_l_rutasuplencia.setText(BA.ObjectToCharSequence(""));
_b_abordo.setVisible(Common.False);
// The wipe runs on the tick, after this handler has returned.
_t2.Initialize(ba,"t2",(long) (1000));
_t2.setEnabled(Common.True);
 };
 };
if ((_e_ruta.getText()).equals("IWL")) { 
_nuevo.setVisible(Common.False);
_busca.setVisible(Common.False);
_connecta.setVisible(Common.False);
_img3.setVisible(Common.True);
_resumen.setVisible(Common.False);
 };
if ((_e_ruta.getText()).equals("SUPLENCIA")) { 
_e_ruta.setText(BA.ObjectToCharSequence(""));
_e_ruta2.setVisible(Common.True);
_p_ruta2.setVisible(Common.True);
_p_somvra_2.setVisible(Common.False);
 };
return "";
}
/**
 * Filters characters typed into the route field, except when the previous text was "KMTS1". Only
 * the last character is checked, so "12-" becomes "12". When the field becomes empty,
 * substring(-1) throws and the catch only records the exception, which lets the field be cleared.
 */
public String  _e_ruta_textchanged(String _old,String _new) throws Exception{
if ((_old).equals("KMTS1") == false) { 
try {
// only letters, digits and spaces are accepted; the last typed character is removed otherwise
final String _valides = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 ";
if (_valides.contains(_new.substring((int) (_new.length()-1)))==Common.False) { 
// Setting the text fires this handler again with the shortened text, which then passes the check.
_e_ruta.setText(BA.ObjectToCharSequence(_new.substring((int) (0),(int) (_new.length()-1))));
// The cursor is moved to the end so that typing continues after the kept text.
_e_ruta.setSelectionStart(_e_ruta.getText().length());
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
 };
 };
return "";
}
/**
 * Load is disabled while the substitute route equals the main route and is not empty, such as both
 * being "12".
 */
public String  _e_ruta2_textchanged(String _old,String _new) throws Exception{
if ((_new).equals(_e_ruta.getText()) && (_new).equals("") == false) { 
_cargar.setEnabled(Common.False);
Common.ToastMessageShow(BA.ObjectToCharSequence("Las rutas NO PUEDEN ser iguales!!"),Common.False);
 }else {
_cargar.setEnabled(Common.True);
 };
return "";
}
public String  _hacer_ped_click() throws Exception{
b4xpages._showpage(ba,"Clientes");
return "";
}
/**
 * Entry point called after construction; it returns this instance.
 */
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
/**
 * Refreshes only the product catalogues: the three product tables are cleared and four catalogue
 * queries are queued. _inve set to "1" lets the package replies end the busy state without client
 * or history replies.
 */
public String  _inv_click() throws Exception{
_img2.setVisible(Common.True);
_ejecutando = BA.NumberToString(1);
_inve = BA.NumberToString(1);
// The tables are emptied first because the product reply handlers only insert.
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod2");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_DETALLES_PAQ");
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select usuario from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
_cmd.Initialize();
_cmd.Name = "select_cat_gunaprod_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprod");
_cmd.Initialize();
_cmd.Name = "select_cat_gunaprod2_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen),(Object)(_e_ruta.getText())};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprod2");
_cmd.Initialize();
// This refresh sends the GV2 package query, while a full load also sends the GV6 one.
_cmd.Name = "select_cat_paquetes_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"gunaprodp");
_cmd.Initialize();
_cmd.Name = "select_cat_detallepa_GV2";
_cmd.Parameters = new Object[]{(Object)(_almacen)};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd,(int) (0),"detallepaq");
_cargar.setVisible(Common.False);
_subir.setVisible(Common.False);
_connecta.setVisible(Common.True);
_inv.setVisible(Common.False);
Common.ToastMessageShow(BA.ObjectToCharSequence("Se Actualizaran los datos, Este proceso podria tardar hasta un minuto, gracias"),Common.True);
return "";
}

    /**
     * Receives every HTTP job for this page. The request manager is told the job finished, then
     * failures are logged and, while uploading, counted as progress. Successful DBRequest jobs are
     * matched by Tag against the blocks below, each storing rows and updating labels or flags.
     * Afterwards the upload timer may be re-armed and the job released.
     */
    public String _jobdone(httpjob _job) throws Exception {
        // Tracking is updated first, for failed jobs as well.
        b4xpages._mainpage(ba)._reqmanager._tracknext(_job);
        Common.LogImpl("440304642", "JOBDONE PRINCIPAL", 0);
        if (!_job._success) {
            // "STREAM" errors are left out of the error log.
            if (!_job._errormessage.equals("STREAM")) {
                Common.LogImpl("440304649", "Error: " + BA.ObjectToString(_job._tag) + " : "
                        + subs._parsehttperror(ba, _job._errormessage), Colors.Red);
            }
            // while uploading, each "STREAM" error advances the upload progress
            if (_job._errormessage.equals("STREAM") && _carga.equals("SUBIR")) {
                // With _porcentaje at "4", each such job adds 4; after 25 of them _pb2 reads 100
                // and the status becomes "VALIDANDO".
                _pb2.setProgress((int) (_pb2.getProgress() + Double.parseDouble(_porcentaje)));
                _s_cp.setText(BA.ObjectToCharSequence("SUBIENDO"));
                if (_pb2.getProgress() > 99) {
                    _s_cp.setText(BA.ObjectToCharSequence("VALIDANDO"));
                }
            }
        } else {
            // handlejob is called again in every block below, so each block gets the result from
            // the job itself rather than from a shared variable.
            Common.LogImpl("440304661", "JobDone: '" + BA.ObjectToString(b4xpages._mainpage(ba)._reqmanager._handlejob(_job).Tag)
                    + "' - Registros: "
                    + BA.NumberToString(b4xpages._mainpage(ba)._reqmanager._handlejob(_job).Rows.getSize()), Colors.Green);
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Login check: the last row's USUARIO decides. "OKActivo" queues the
                // route-validity query tagged "ruta". Anything else, including no rows, which
                // leaves "Sin Usuario", deletes the stored user and exits.
                if (_result.Tag.equals("usuarioA")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    String _usuario_l = "Sin Usuario";
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _usuario_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("USUARIO"))))]);
                    }
                    Common.LogImpl("440304670", "**************************  " + _usuario_l, Colors.Green);
                    if (_usuario_l.equals("OKActivo")) {
                        _cmd = new dbrequestmanager._dbcommand();
                        _cmd.Initialize();
                        _cmd.Name = "select_ruta_GV2_70_13";
                        // The route check sends the warehouse id, the route typed in the field,
                        // and the stored user.
                        _cmd.Parameters = new Object[]{_almacen, _e_ruta.getText(), _usuario};
                        b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0, "ruta");
                    } else {
                        Common.Msgbox(BA.ObjectToCharSequence("Usuario o password No validos"),
                                BA.ObjectToCharSequence(""), ba);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from usuarioa");
                        Common.ExitApplication();
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Photo rows: a client with no FOTOS row gets one inserted. An existing row is
                // updated only when its stored MOVIMIENTO is greater than the incoming
                // CAT_CL_BFOTO, such as 5 against 3, and the update applies to the clients listed
                // in CUENTAA.
                if (_result.Tag.equals("FOTO")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO"))))]);
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CLIENTE"))))]);
                        String _cat_bfoto = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_BFOTO"))))]);
                        SQL.CursorWrapper _cursorfotos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("SELECT * FROM FOTOS WHERE CLIENTE = ?", new String[]{_codigo}));
                        if (_cursorfotos.getRowCount() == 0) {
                            starter._skmt.ExecNonQuery2("INSERT INTO FOTOS(CLIENTE,FOTO,MOVIMIENTO) VALUES (?,?,?)",
                                    Common.ArrayToList(new Object[]{(Object) (_codigo), (Object) (_cliente), (Object) (_cat_bfoto)}));
                        } else {
                            _cursorfotos.setPosition(0);
                            if (Double.parseDouble(_cursorfotos.GetString("MOVIMIENTO")) > Double.parseDouble(_cat_bfoto)) {
                                starter._skmt.ExecNonQuery2("UPDATE FOTOS SET FOTO = ?, MOVIMIENTO = ? WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)",
                                        Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_cat_bfoto)}));
                            }
                        }
                        _cursorfotos.Close();
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("giro")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _giro = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GR_DESCRIPCION"))))]);
                        // Each row appends a CAT_GIRO entry; the table is emptied by the day
                        // close.
                        starter._skmt.ExecNonQuery2("INSERT INTO CAT_GIRO(GIRO) VALUES (?)",
                                Common.ArrayToList(new Object[]{(Object) (_giro)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("select_abonosp")) {
                    // The ABONOSP table is emptied before inserting, so a repeated reply replaces
                    // rather than duplicates.
                    b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from ABONOSP");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _nota = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("NOTA"))))]);
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CLIENTE"))))]);
                        String _saldop = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("SALDO_PENDIENTE"))))]);
                        String _fechapreventa = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("FECHA_PREVENTA"))))]);
                        starter._skmt.ExecNonQuery2("INSERT INTO ABONOSP(NOTA,CLIENTE,SALDO_PENDIENTE,FECHA) VALUES (?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_nota), (Object) (_cliente), (Object) (_saldop), (Object) (_fechapreventa)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Survey check: the last row's CUANTOS, as text, must be exactly "0" to send an
                // "ENCUESTA" event with starter._encuesta. With no rows the value stays "" and
                // nothing is sent.
                if (_result.Tag.equals("CHECAENCUESTA")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    String _cuantos = "";
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _cuantos = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CUANTOS"))))]);
                        Common.LogImpl("440304744", _cuantos, 0);
                    }
                    _sdate = "";
                    _stime = "";
                    DateTime.setDateFormat("MM/dd/yyyy");
                    _sdate = DateTime.Date(DateTime.getNow());
                    _stime = DateTime.Time(DateTime.getNow());
                    if (_cuantos.equals("0")) {
                        _cmd.Initialize();
                        _cmd.Name = "insert_drop_GV2_4";
                        // The route text is read through the main page's _principal field.
                        _cmd.Parameters = new Object[]{(Object) (_usuario), (Object) (b4xpages._mainpage(ba)._principal._e_ruta.getText()),
                                (Object) (_sdate), (Object) (""), (Object) (_stime), (Object) (""), (Object) (""), (Object) (""),
                                (Object) (""), (Object) ("ENCUESTA"), (Object) (_almacen),
                                (Object) (B4AApplication.getVersionName()), (Object) (starter._encuesta)};
                        b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd, "inst_drop");
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Photo dates: for each client, FOTOS is checked for a row with that client and
                // date. When none exists, the photo itself is requested under a per-client tag
                // made of a fixed prefix and the client code, which the prefix check below
                // recognizes.
                if (_result.Tag.equals("traeFechaFotosGuna")) {
                    subs._logjobdoneresultados(ba, _result);
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _fecha = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO_FECHA"))))]);
                        String _codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CODIGO"))))]);
                        _f = new SQL.CursorWrapper();
                        _f = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("select * from fotos where cliente = ? and fecha = ?",
                                        new String[]{_codigo, _fecha}));
                        Common.LogImpl("440304768", "==> EXISTE LA FOTO:" + BA.NumberToString(_f.getRowCount()), 0);
                        if (_f.getRowCount() == 0) {
                            _cmd.Initialize();
                            _cmd.Name = "traeFotoGuna";
                            _cmd.Parameters = new Object[]{(Object) (_almacen), (Object) (_e_ruta.getText()), (Object) (_codigo)};
                            Common.LogImpl("440304773", "BUSCAMOS FOTO: " + _almacen + "|" + _e_ruta.getText() + "|" + _codigo, 0);
                            b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0,
                                    "traeFotoGuna_" + Common.SmartStringFormatter("", (Object) (_codigo)));
                            Common.LogImpl("440304775", "==>>  traeFotoGuna_" + Common.SmartStringFormatter("", (Object) (_codigo)), 0);
                        }
                        _f.Close();
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // The prefix match catches every per-client photo reply. The client's old FOTOS
                // row is deleted before the new one is inserted, so each client keeps one photo.
                if (BA.ObjectToString(_result.Tag).contains("traeFotoGuna_")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        byte[] _foto = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO"))))]);
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CODIGO"))))]);
                        _fecha = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO_FECHA"))))]);
                        starter._skmt.ExecNonQuery2("DELETE from FOTOS where CLIENTE = ?",
                                Common.ArrayToList(new Object[]{(Object) (_cliente)}));
                        starter._skmt.ExecNonQuery2("INSERT INTO FOTOS(CLIENTE,FOTO,FECHA) VALUES (?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_foto), (Object) (_fecha)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Credit codes: while _l_ruta reads "0" every row is inserted. Otherwise a row is
                // inserted only when the same code, flag and client triple is not already stored.
                if (BA.ObjectToString(_result.Tag).contains("traecodigos")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _clabe = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CLABE"))))]);
                        String _bandera = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CTA"))))]);
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CODIGO"))))]);
                        if (_l_ruta.getText().equals("0")) {
                            starter._skmt.ExecNonQuery2("INSERT INTO CODIGOS_CREDITO(CODIGO,BANDERA,CLIENTE) VALUES (?,?,?)",
                                    Common.ArrayToList(new Object[]{(Object) (_clabe), (Object) (_bandera), (Object) (_cliente)}));
                        } else {
                            SQL.CursorWrapper _codigo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                    starter._skmt.ExecQuery2("SELECT * FROM CODIGOS_CREDITO where CODIGO = ? and BANDERA = ? and CLIENTE = ? ",
                                            new String[]{_clabe, _bandera, _cliente}));
                            if (_codigo.getRowCount() == 0) {
                                starter._skmt.ExecNonQuery2("INSERT INTO CODIGOS_CREDITO(CODIGO,BANDERA,CLIENTE) VALUES (?,?,?)",
                                        Common.ArrayToList(new Object[]{(Object) (_clabe), (Object) (_bandera), (Object) (_cliente)}));
                            } else {
                                Common.LogImpl("440304845", "NO ENTRO", 0);
                            }
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Client catalogue: each row becomes a kmt_info3 client with gestion 0 plus a
                // zeroed HIST_STAY_STORE row. After the loop one placeholder client is added with
                // code "0", the typed route and the name "ABORDO". 30 clients therefore give 31
                // rows, and the visit counters skip code 0.
                if (_result.Tag.equals("kmt_datos")) {
                    _s_cc.setText(BA.ObjectToCharSequence("CARGANDO"));
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CODIGO"))))]);
                        String _ruta_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_RUTA"))))]);
                        String _nombre = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOMBRE"))))]);
                        String _atiende1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_ATIENDE1"))))]);
                        String _atiende2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_ATIENTE2"))))]);
                        String _telefono = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_TELEFONO"))))]);
                        String _email = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_EMAIL"))))]);
                        String _calle = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE"))))]);
                        String _noext = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOEXT"))))]);
                        String _noint = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOINT"))))]);
                        String _calle1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE1"))))]);
                        String _calle2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE2"))))]);
                        String _colonia = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_COLONIA"))))]);
                        String _muni = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_MUNI"))))]);
                        String _edo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_EDO"))))]);
                        String _cp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CP"))))]);
                        String _long = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_LONG"))))]);
                        String _lat = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_LAT"))))]);
                        byte[] _foto = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO"))))]);
                        String _montocompra = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_MTOCOMPRA"))))]);
                        String _seriefisico = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NUM_SERIEFISICO"))))]);
                        String _tipocliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_TIPOCLIENTE"))))]);
                        String _limitecredito = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_LIMITECREDITO"))))]);
                        String _diascredito = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_DIASCREDITO"))))]);
                        String _clasificador4 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CLASIFICADOR4"))))]);
                        String _clasificador3 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CLASIFICADOR3"))))]);
                        String _clasificador2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CLASIFICADOR2"))))]);
                        String _bcredito = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_BCREDITO"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO kmt_info3(CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO, gestion,CAT_CL_BCREDITO,CAT_CL_TIPOCLIENTE,FOTO,CAT_CL_LIMITECREDITO,CAT_CL_DIASCREDITO,CAT_CL_CLASIFICADOR3,CAT_CL_CLASIFICADOR2,CAT_CL_CLASIFICADOR4) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_codigo), (Object) (_ruta_l), (Object) (_nombre), (Object) (_atiende1),
                                        (Object) (_atiende2), (Object) (_telefono), (Object) (_email), (Object) (_calle), (Object) (_noext),
                                        (Object) (_noint), (Object) (_calle1), (Object) (_calle2), (Object) (_colonia), (Object) (_muni),
                                        (Object) (_edo), (Object) (_cp), (Object) (_long), (Object) (_lat), (Object) (_montocompra),
                                        (Object) (_seriefisico), (Object) (_bcredito), (Object) (_tipocliente), (Object) (_foto),
                                        (Object) (_limitecredito), (Object) (_diascredito), (Object) (_clasificador3),
                                        (Object) (_clasificador2), (Object) (_clasificador4)}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_STAY_STORE(HSS_CODIGO,  HSS_IN , HSS_OUT , HSS_TOT) VALUES (?,0,0,0)",
                                Common.ArrayToList(new Object[]{(Object) (_codigo)}));
                    }
                    b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO kmt_info3(CAT_CL_CODIGO, CAT_CL_RUTA, CAT_CL_NOMBRE, CAT_CL_LONG, CAT_CL_LAT, CAT_CL_NUM_SERIEFISICO) VALUES (?,?,?,0,0,0)",
                            Common.ArrayToList(new Object[]{(Object) ("0"), (Object) (_e_ruta.getText()), (Object) ("ABORDO")}));
                    _listo1 = BA.NumberToString(1);
                    _s_cc.setText(BA.ObjectToCharSequence("LISTO"));
                    // The same completion check is repeated in each handler that sets a _listo
                    // flag, so whichever reply arrives last ends the busy state.
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Substitute-route clients: the same insert with fewer columns and no placeholder;
                // it also sets _listo1 and puts "LISTO" in _s_cc.
                if (_result.Tag.equals("kmt_datos2")) {
                    _s_cc.setText(BA.ObjectToCharSequence("CARGANDO"));
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CODIGO"))))]);
                        String _ruta_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_RUTA"))))]);
                        String _nombre = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOMBRE"))))]);
                        String _atiende1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_ATIENDE1"))))]);
                        String _atiende2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_ATIENTE2"))))]);
                        String _telefono = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_TELEFONO"))))]);
                        String _email = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_EMAIL"))))]);
                        String _calle = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE"))))]);
                        String _noext = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOEXT"))))]);
                        String _noint = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOINT"))))]);
                        String _calle1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE1"))))]);
                        String _calle2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE2"))))]);
                        String _colonia = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_COLONIA"))))]);
                        String _muni = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_MUNI"))))]);
                        String _edo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_EDO"))))]);
                        String _cp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CP"))))]);
                        String _long = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_LONG"))))]);
                        String _lat = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_LAT"))))]);
                        String _montocompra = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_MTOCOMPRA"))))]);
                        String _seriefisico = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NUM_SERIEFISICO"))))]);
                        String _tipocliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_TIPOCLIENTE"))))]);
                        byte[] _foto = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO"))))]);
                        String _bcredito = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_BCREDITO"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO kmt_info3(CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO, gestion,CAT_CL_BCREDITO,CAT_CL_TIPOCLIENTE,FOTO) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_codigo), (Object) (_ruta_l), (Object) (_nombre), (Object) (_atiende1),
                                        (Object) (_atiende2), (Object) (_telefono), (Object) (_email), (Object) (_calle), (Object) (_noext),
                                        (Object) (_noint), (Object) (_calle1), (Object) (_calle2), (Object) (_colonia), (Object) (_muni),
                                        (Object) (_edo), (Object) (_cp), (Object) (_long), (Object) (_lat), (Object) (_montocompra),
                                        (Object) (_seriefisico), (Object) (_bcredito), (Object) (_tipocliente), (Object) (_foto)}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_STAY_STORE(HSS_CODIGO,  HSS_IN , HSS_OUT , HSS_TOT) VALUES (?,0,0,0)",
                                Common.ArrayToList(new Object[]{(Object) (_codigo)}));
                    }
                    _listo1 = BA.NumberToString(1);
                    _s_cc.setText(BA.ObjectToCharSequence("LISTO"));
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("hist_promos")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HP_CLIENTE"))))]);
                        String _cod_p = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HP_CODIGO_PROMOCION"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_PROMOS(HP_CLIENTE, HP_CODIGO_PROMOCION) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_cod_p)}));
                    }
                    // History ladder: the first history reply moves _pb1 from 0 to 30 and shows
                    // "CARGANDO", the second moves it to 60, and the third to 100 with "LISTO".
                    // Any further reply finds 100 and changes nothing. A plain load sends four
                    // history replies, so "LISTO" appears at the third.
                    if (_pb1.getProgress() == 0) {
                        _pb1.setProgress(30);
                        _s_ch.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb1.getProgress() == 30) {
                        _pb1.setProgress(60);
                    } else if (_pb1.getProgress() == 60) {
                        _pb1.setProgress(100);
                        _s_ch.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Special history rows also go into HIST_PROMOS, taken from the CLIENTE and
                // PRMOCION columns.
                if (_result.Tag.equals("histespecial")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CLIENTE"))))]);
                        String _cod = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("PRMOCION"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_PROMOS(HP_CLIENTE, HP_CODIGO_PROMOCION) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_cod)}));
                    }
                    if (_pb1.getProgress() == 0) {
                        _pb1.setProgress(30);
                        _s_ch.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb1.getProgress() == 30) {
                        _pb1.setProgress(60);
                    } else if (_pb1.getProgress() == 60) {
                        _pb1.setProgress(100);
                        _s_ch.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Promotion counts per client; this reply does not move any progress bar.
                if (_result.Tag.equals("hist_cliente_promos")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCCP_CLIENTE"))))]);
                        String _promo_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCCP_PROMO"))))]);
                        String _cant = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCCP_CANT"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_CLIENTE_CANT_PROMOS(HCCP_CLIENTE, HCCP_PROMO, HCCP_CANT) VALUES (?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_promo_l), (Object) (_cant)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Discount ranges per product, read later by _recalculoxcant and by the priority
                // flag in _checapedido.
                if (_result.Tag.equals("promodesp")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _almacen_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_ALMACEN"))))]);
                        String _cod_promo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_COD_PROMO"))))]);
                        String _rango = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_RANGO"))))]);
                        String _rango2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_RANGO2"))))]);
                        String _vigencia = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_VIGENCIA"))))]);
                        String _descuento = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_DESCUENTO"))))]);
                        String _producto = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_PRODUCTO"))))]);
                        String _tier = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_TIER"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_PROMOS_DESCUENTOS(CAT_PD_ALMACEN, CAT_PD_COD_PROMO, CAT_PD_RANGO, CAT_PD_VIGENCIA, CAT_PD_DESCUENTO, CAT_PD_PRODUCTO, CAT_PD_TIER,CAT_PD_RANGO2) VALUES (?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_almacen_l), (Object) (_cod_promo), (Object) (_rango), (Object) (_vigencia),
                                        (Object) (_descuento), (Object) (_producto), (Object) (_tier), (Object) (_rango2)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Clients with the special promotion history go into PROMO_ESP.
                if (_result.Tag.equals("HIST_PROM")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CLIENTE"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO PROMO_ESP(HVD_CLIENTE) VALUES (?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Quotas per classification, read later by _b_marcas_click and _resdia_click.
                if (_result.Tag.equals("HIST_MARCAS_CUOTAS")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _marca = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HMC_MARCA"))))]);
                        String _total = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HMC_TOTAL"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_MARCAS_CUOTAS(HMC_MARCA, HMC_TOTAL) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_marca), (Object) (_total)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Each row adds LATITUD, LONGITUD and GEOCERCA variables. _cargar_click deleted
                // the old ones, so one set remains when the reply has one row.
                if (_result.Tag.equals("coordenadas")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _latitud = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_AL_LATITUD"))))]);
                        String _longitud = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_AL_LONGITUD"))))]);
                        String _geocerca = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_AL_GEOCERCA"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("LATITUD"), (Object) (_latitud)}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("LONGITUD"), (Object) (_longitud)}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("GEOCERCA"), (Object) (_geocerca)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Stored under the key "pasword", the same spelling that _cargar_click and
                // _t2_tick delete.
                if (_result.Tag.equals("password")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _valor = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_VA_VALOR"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("pasword"), (Object) (_valor)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // VENTAFUTURA comes from CAT_RU_VENTAF; _cargar_click removed the previous value
                // before the query was sent.
                if (_result.Tag.equals("KMT_VENTAFUTURA")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _valor = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_RU_VENTAF"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("VENTAFUTURA"), (Object) (_valor)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("hist_comp_promos")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _id = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_ID"))))]);
                        String _maxprom = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_MAXPROM"))))]);
                        String _maxpromrec = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_MAXPROMREC"))))]);
                        String _maxpromcli = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_MAXPROMCLIE"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO PROMOS_COMP(CAT_PA_ID, CAT_PA_MAXPROM, CAT_PA_MAXPROMREC, CAT_PA_MAXPROMCLIE) VALUES (?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_id), (Object) (_maxprom), (Object) (_maxpromrec), (Object) (_maxpromcli)}));
                    }
                    // Third history source on the same _pb1 ladder.
                    if (_pb1.getProgress() == 0) {
                        _pb1.setProgress(30);
                        _s_ch.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb1.getProgress() == 30) {
                        _pb1.setProgress(60);
                    } else if (_pb1.getProgress() == 60) {
                        _pb1.setProgress(100);
                        _s_ch.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("marcas_rutas")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _marca = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_MARCA"))))]);
                        String _clientes = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CLIENTES"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO MARCAS_RUTAS(HVD_MARCA, CLIENTES) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_marca), (Object) (_clientes)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Commission totals shown by _b_comm_click, which reads only the first row.
                if (_result.Tag.equals("COMISIONES")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _total_v = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCM_TOTAL_V"))))]);
                        String _total_vive = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCM_TOTAL_VIVE"))))]);
                        String _total_guna = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCM_TOTAL_GUNA"))))]);
                        String _total_beb = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCM_TOTAL_BEB"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_COMISIONES_MOVIL (HCM_TOTAL_V , HCM_TOTAL_VIVE , HCM_TOTAL_GUNA ,\tHCM_TOTAL_BEB) VALUES (?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_total_v), (Object) (_total_vive), (Object) (_total_guna), (Object) (_total_beb)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("ENCUESTA_CLIENTE")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HEC_CLIENTE"))))]);
                        String _modulo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HEC_MODULO"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_ENCUESTA_CLIENTE (HEC_CLIENTE , HEC_MODULO) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_modulo)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Promotion rows; for one warehouse value two queries feed this tag and both
                // append.
                if (_result.Tag.equals("promoesp")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catpeid = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PE_ID"))))]);
                        String _catpeidp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PE_IDPROMO"))))]);
                        String _catpg = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PE_MONTO"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_PROMO_ESP(CAT_PE_ID, CAT_PE_IDPROMO, CAT_PE_MONTO) VALUES (?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catpeid), (Object) (_catpeidp), (Object) (_catpg)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("HIST_ENCUESTA2")) {
                    // Rows are inserted inside one transaction. TransactionSuccessful before
                    // EndTransaction commits them together.
                    b4xpages._mainpage(ba)._skmt.BeginTransaction();
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HE_CLIENTE"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_ENCUESTA2(HE_CLIENTE) VALUES (?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente)}));
                    }
                    b4xpages._mainpage(ba)._skmt.TransactionSuccessful();
                    b4xpages._mainpage(ba)._skmt.EndTransaction();
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("gunaprod")) {
                    // The status shows "CARGANDO" while the bar is still below its first rung.
                    if (_pb2.getProgress() < 30) {
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    }
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catgpid = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ID"))))]);
                        String _catgpn = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_NOMBRE"))))]);
                        String _catgpi1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP1"))))]);
                        String _catgpi2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP2"))))]);
                        String _catgpp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_PRECIO"))))]);
                        String _catgpc = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CLASIF"))))]);
                        String _catgps = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_STS"))))]);
                        String _catgpt = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPO"))))]);
                        String _catgpst = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_SUBTIPO"))))]);
                        byte[] _imagen = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMG"))))]);
                        // Numeric columns are converted with ObjectToNumber and truncated to int
                        // before the insert.
                        final int _catgpa = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ALMACEN"))))]));
                        String _catgpdev = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_DEV"))))]);
                        final int _catgptp = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPOPROD"))))]));
                        final int _catgpit = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_INICIATIVA"))))]));
                        String _cat_precio = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_LISTAPRECIO"))))]);
                        String _cat_conv3 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CONVERSION3"))))]);
                        String _cat_conv2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CONVERSION2"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_GUNAPROD(CAT_GP_ID,CAT_GP_NOMBRE,CAT_GP_IMP1,CAT_GP_IMP2,CAT_GP_PRECIO,CAT_GP_CLASIF,CAT_GP_STS,CAT_GP_TIPO,CAT_GP_SUBTIPO,CAT_GP_IMG,CAT_GP_ALMACEN,CAT_GP_TIPOPROD,CAT_GP_INICIATIVA,CAT_LISTAPRECIO, CAT_GP_DEV, CAT_GP_CONVERSION3,CAT_GP_CONVERSION2) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catgpid), (Object) (_catgpn), (Object) (_catgpi1), (Object) (_catgpi2),
                                        (Object) (_catgpp), (Object) (_catgpc), (Object) (_catgps), (Object) (_catgpt), (Object) (_catgpst),
                                        (Object) (_imagen), (Object) (_catgpa), (Object) (_catgptp), (Object) (_catgpit), (Object) (_cat_precio),
                                        (Object) (_catgpdev), (Object) (_cat_conv3), (Object) (_cat_conv2)}));
                    }
                    _listo2 = BA.NumberToString(1);
                    // Product ladder on _pb2: the first product-side reply moves it from 0 to 30
                    // with "CARGANDO", the second to 60, and the third to 100 with "LISTO". A load
                    // sends five such replies (two product, two package, one package detail), so
                    // "LISTO" appears at the third and the last two leave it at 100.
                    if (_pb2.getProgress() == 0) {
                        _pb2.setProgress(30);
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb2.getProgress() == 30) {
                        _pb2.setProgress(60);
                    } else if (_pb2.getProgress() == 60) {
                        _pb2.setProgress(100);
                        _s_cp.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("gunaprod2")) {
                    if (_pb2.getProgress() < 30) {
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    }
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catgpid = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ID"))))]);
                        String _catgpn = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_NOMBRE"))))]);
                        String _catgpi1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP1"))))]);
                        String _catgpi2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP2"))))]);
                        String _catgpp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_PRECIO"))))]);
                        String _catgpc = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CLASIF"))))]);
                        String _catgps = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_STS"))))]);
                        String _catgpt = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPO"))))]);
                        String _catgpst = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_SUBTIPO"))))]);
                        byte[] _imagen = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMG"))))]);
                        final int _catgpa = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ALMACEN"))))]));
                        final int _catgptp = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPOPROD"))))]));
                        final int _catgpit = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_INICIATIVA"))))]));
                        String _codpromo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CODPROMO"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_GUNAPROD2(CAT_GP_ID,CAT_GP_NOMBRE,CAT_GP_IMP1,CAT_GP_IMP2,CAT_GP_PRECIO,CAT_GP_CLASIF,CAT_GP_STS,CAT_GP_TIPO,CAT_GP_SUBTIPO,CAT_GP_IMG,CAT_GP_ALMACEN,CAT_GP_TIPOPROD,CAT_GP_INICIATIVA,CAT_GP_CODPROMO) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catgpid), (Object) (_catgpn), (Object) (_catgpi1), (Object) (_catgpi2),
                                        (Object) (_catgpp), (Object) (_catgpc), (Object) (_catgps), (Object) (_catgpt), (Object) (_catgpst),
                                        (Object) (_imagen), (Object) (_catgpa), (Object) (_catgptp), (Object) (_catgpit), (Object) (_codpromo)}));
                    }
                    // Both product replies set _listo2, so the flag reads "1" after whichever
                    // arrives first.
                    _listo2 = BA.NumberToString(1);
                    if (_pb2.getProgress() == 0) {
                        _pb2.setProgress(30);
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb2.getProgress() == 30) {
                        _pb2.setProgress(60);
                    } else if (_pb2.getProgress() == 60) {
                        _pb2.setProgress(100);
                        _s_cp.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Packages are written to both product tables with CAT_GP_TIPOPROD forced to 5 and
                // with the segmentation columns. Package "PAQUNI003" always gets stock 60 instead
                // of the server's value.
                if (_result.Tag.equals("gunaprodp")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catgpid = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ID"))))]);
                        String _catgpn = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_NOMBRE"))))]);
                        String _catgpi1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP1"))))]);
                        String _catgpi2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP2"))))]);
                        String _catgpp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_PRECIO"))))]);
                        String _catgpc = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CLASIF"))))]);
                        String _catgps = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_STS"))))]);
                        String _catgpt = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPO"))))]);
                        String _catgpst = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_SUBTIPO"))))]);
                        byte[] _imagen = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMG"))))]);
                        final int _catgpa = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ALMACEN"))))]));
                        // read but not stored: the product type is forced to 5 below
                        BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPOPROD"))))]);
                        String _segmentape = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_BSEGMENTA"))))]);
                        String _segmentav = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_SEGMENTAV"))))]);
                        final int _catgpit = (int) (Double.parseDouble("5"));
                        final int _catgpa_final;
                        if (_catgpid.equals("PAQUNI003")) {
                            _catgpa_final = 60;
                        } else {
                            _catgpa_final = _catgpa;
                        }
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_GUNAPROD(CAT_GP_ID,CAT_GP_NOMBRE,CAT_GP_IMP1,CAT_GP_IMP2,CAT_GP_PRECIO,CAT_GP_CLASIF,CAT_GP_STS,CAT_GP_TIPO,CAT_GP_SUBTIPO,CAT_GP_IMG,CAT_GP_ALMACEN,CAT_GP_TIPOPROD,CAT_PA_BSEGMENTA,CAT_PA_SEGMENTAV) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catgpid), (Object) (_catgpn), (Object) (_catgpi1), (Object) (_catgpi2),
                                        (Object) (_catgpp), (Object) (_catgpc), (Object) (_catgps), (Object) (_catgpt), (Object) (_catgpst),
                                        (Object) (_imagen), (Object) (_catgpa_final), (Object) (_catgpit), (Object) (_segmentape), (Object) (_segmentav)}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_GUNAPROD2(CAT_GP_ID,CAT_GP_NOMBRE,CAT_GP_IMP1,CAT_GP_IMP2,CAT_GP_PRECIO,CAT_GP_CLASIF,CAT_GP_STS,CAT_GP_TIPO,CAT_GP_SUBTIPO,CAT_GP_IMG,CAT_GP_ALMACEN,CAT_GP_TIPOPROD,CAT_PA_BSEGMENTA,CAT_PA_SEGMENTAV) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catgpid), (Object) (_catgpn), (Object) (_catgpi1), (Object) (_catgpi2),
                                        (Object) (_catgpp), (Object) (_catgpc), (Object) (_catgps), (Object) (_catgpt), (Object) (_catgpst),
                                        (Object) (_imagen), (Object) (_catgpa_final), (Object) (_catgpit), (Object) (_segmentape), (Object) (_segmentav)}));
                    }
                    if (_pb2.getProgress() == 0) {
                        _pb2.setProgress(30);
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb2.getProgress() == 30) {
                        _pb2.setProgress(60);
                    } else if (_pb2.getProgress() == 60) {
                        _pb2.setProgress(100);
                        _s_cp.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    // _listo4 marks packages as received. The second test lets an inventory
                    // refresh (_inve "1") finish with package and detail data only.
                    _listo4 = BA.NumberToString(1);
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    } else if (_listo4.equals(BA.NumberToString(1)) && _listo3.equals(BA.NumberToString(1))
                            && _inve.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Same as the package handler, but it writes only the first product table and
                // keeps the server's product type.
                if (_result.Tag.equals("gunaprodps")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catgpid = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ID"))))]);
                        String _catgpn = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_NOMBRE"))))]);
                        String _catgpi1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP1"))))]);
                        String _catgpi2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP2"))))]);
                        String _catgpp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_PRECIO"))))]);
                        String _catgpc = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CLASIF"))))]);
                        String _catgps = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_STS"))))]);
                        String _catgpt = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPO"))))]);
                        String _catgpst = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_SUBTIPO"))))]);
                        byte[] _imagen = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMG"))))]);
                        final int _catgpa = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ALMACEN"))))]));
                        final int _catgptp = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPOPROD"))))]));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_GUNAPROD(CAT_GP_ID,CAT_GP_NOMBRE,CAT_GP_IMP1,CAT_GP_IMP2,CAT_GP_PRECIO,CAT_GP_CLASIF,CAT_GP_STS,CAT_GP_TIPO,CAT_GP_SUBTIPO,CAT_GP_IMG,CAT_GP_ALMACEN,CAT_GP_TIPOPROD) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catgpid), (Object) (_catgpn), (Object) (_catgpi1), (Object) (_catgpi2),
                                        (Object) (_catgpp), (Object) (_catgpc), (Object) (_catgps), (Object) (_catgpt), (Object) (_catgpst),
                                        (Object) (_imagen), (Object) (_catgpa), (Object) (_catgptp)}));
                    }
                    if (_pb2.getProgress() == 0) {
                        _pb2.setProgress(30);
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb2.getProgress() == 30) {
                        _pb2.setProgress(60);
                    } else if (_pb2.getProgress() == 60) {
                        _pb2.setProgress(100);
                        _s_cp.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    _listo4 = BA.NumberToString(1);
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    } else if (_listo4.equals(BA.NumberToString(1)) && _listo3.equals(BA.NumberToString(1))
                            && _inve.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Package details; this reply sets _listo3, as the sales-history reply also does.
                if (_result.Tag.equals("detallepaq")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cat_almacen = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_ALMACEN"))))]);
                        String _cat_id = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_ID"))))]);
                        String _cat_idprod = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_IDPROD"))))]);
                        String _cat_tipo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_TIPO"))))]);
                        String _cat_pzas = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_PZAS"))))]);
                        String _cat_usuario = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_USUARIO"))))]);
                        String _cat_fecha = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_FECHA"))))]);
                        String _cat_regalo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_REGALO"))))]);
                        String _cat_clasif = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_CLASIF"))))]);
                        String _cat_precio = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_PRECIO"))))]);
                        String _cat_presimp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_PRECIO_SIMPTOS"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_DETALLES_PAQ(CAT_DP_ALMACEN,CAT_DP_ID,CAT_DP_IDPROD,CAT_DP_TIPO,CAT_DP_PZAS,CAT_DP_USUARIO,CAT_DP_FECHA,CAT_DP_REGALO,CAT_DP_CLASIF,CAT_DP_PRECIO,CAT_DP_PRECIO_SIMPTOS) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cat_almacen), (Object) (_cat_id), (Object) (_cat_idprod), (Object) (_cat_tipo),
                                        (Object) (_cat_pzas), (Object) (_cat_usuario), (Object) (_cat_fecha), (Object) (_cat_regalo),
                                        (Object) (_cat_clasif), (Object) (_cat_precio), (Object) (_cat_presimp)}));
                    }
                    if (_pb2.getProgress() == 0) {
                        _pb2.setProgress(30);
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb2.getProgress() == 30) {
                        _pb2.setProgress(60);
                    } else if (_pb2.getProgress() == 60) {
                        _pb2.setProgress(100);
                        _s_cp.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    _listo3 = BA.NumberToString(1);
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    } else if (_listo4.equals(BA.NumberToString(1)) && _listo3.equals(BA.NumberToString(1))
                            && _inve.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Sales history goes into HIST_VENTAS; it sets _listo3 and steps _pb1.
                if (_result.Tag.equals("hist_datos")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _hist_codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CLIENTE"))))]);
                        String _hist_nombre = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_PRONOMBRE"))))]);
                        String _hist_cant = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CANT"))))]);
                        String _hist_costo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_COSTO_TOT"))))]);
                        String _hist_fecha = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_FECHA"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_VENTAS(HVD_CLIENTE,HVD_PRONOMBRE,HVD_CANT,HVD_COSTO_TOT, HVD_FECHA) VALUES (?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_hist_codigo), (Object) (_hist_nombre), (Object) (_hist_cant),
                                        (Object) (_hist_costo), (Object) (_hist_fecha)}));
                    }
                    _listo3 = BA.NumberToString(1);
                    if (_pb1.getProgress() == 0) {
                        _pb1.setProgress(30);
                        _s_ch.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb1.getProgress() == 30) {
                        _pb1.setProgress(60);
                    } else if (_pb1.getProgress() == 60) {
                        _pb1.setProgress(100);
                        _s_ch.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Generic variables appended to CAT_VARIABLES as description and value pairs.
                if (_result.Tag.equals("variables")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _des = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_VA_DESCRIPCION"))))]);
                        String _cat_valor = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_VA_VALOR"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_des), (Object) (_cat_valor)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // The CUESTIONARIO variable is deleted and reinserted for each row, so only the
                // last row's CAT_VALOR remains; with three rows the third is kept.
                if (_result.Tag.equals("CUESTIONARIO")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _valor = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_VALOR"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",
                                Common.ArrayToList(new Object[]{(Object) ("CUESTIONARIO")}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("CUESTIONARIO"), (Object) (_valor)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("carga_encuesta")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catep = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_ID"))))]);
                        String _catpeidp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_IDTIPOPREGUNTA"))))]);
                        String _catce = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CE_DESCRIPCION"))))]);
                        String _catp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_PREGUNTA"))))]);
                        String _catr1p = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_RES1_PRED"))))]);
                        String _catr2p = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_RES2_PRED"))))]);
                        String _catr3p = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_RES3_PRED"))))]);
                        String _catop = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_ORDEN_PREGUNTA"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_ENCUESTA_PREGUNTA (CAT_EP_ID ,CAT_EP_IDTIPOPREGUNTA ,CAT_CE_DESCRIPCION ,CAT_EP_PREGUNTA ,CAT_EP_RES1_PRED ,CAT_EP_RES2_PRED ,CAT_EP_RES3_PRED ,CAT_EP_ORDEN_PREGUNTA ) VALUES (?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catep), (Object) (_catpeidp), (Object) (_catce), (Object) (_catp),
                                        (Object) (_catr1p), (Object) (_catr2p), (Object) (_catr3p), (Object) (_catop)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Order-line check after an upload. When the local count is at most the server's
                // CUANTOSP, such as 40 against 40 or 42, _s_cp becomes "INFO OK" and the button
                // reads "OK", which _b_ok_pas_click needs to finish. Otherwise the status asks for
                // a resend.
                if (_result.Tag.equals("valida_pedido")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        final int _cuantosp = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CUANTOSP"))))]));
                        // _cuantos_pedido is parsed here, so it must already hold a number, which
                        // _subir_click sets.
                        if (Double.parseDouble(_cuantos_pedido) <= _cuantosp) {
                            _datos_iguales = "ok";
                            _s_cp.setText(BA.ObjectToCharSequence("INFO OK"));
                            _b_ok_pas.setText(BA.ObjectToCharSequence("OK"));
                        } else {
                            if (!starter._marcacel.equals("Sony")) {
                                Common.ToastMessageShow(BA.ObjectToCharSequence("No se cargo bien la info P. Sync Nuevamente"
                                        + BA.NumberToString(_cuantosp) + " " + _cuantos_pedido), true);
                            }
                            _s_cp.setText(BA.ObjectToCharSequence("ENVIAR DATOS (K-2)"));
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // The header check is an exact text match of the local count with the server
                // number, such as "12" against 12.
                if (_result.Tag.equals("valida_pedidoc")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        final int _cuantosc = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CUANTOSC"))))]));
                        if (_cuantos_pedidosc.equals(BA.NumberToString(_cuantosc))) {
                            _datos_iguales = "ok";
                        } else if (!starter._marcacel.equals("Sony")) {
                            Common.ToastMessageShow(BA.ObjectToCharSequence("No se cargo bien la info C. Sync Nuevamente"
                                    + BA.NumberToString(_cuantosc) + " " + _cuantos_pedidosc), true);
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("valida_noventa")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        final int _cuantosn = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CUANTOSN"))))]));
                        if (_cuantos_noventa.equals(BA.NumberToString(_cuantosn))) {
                            _datos_iguales = "ok";
                        } else if (!starter._marcacel.equals("Sony")) {
                            Common.ToastMessageShow(BA.ObjectToCharSequence("No se cargo bien la info N. Sync Nuevamente"
                                    + BA.NumberToString(_cuantosn) + " " + _cuantos_noventa), true);
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Each returned row advances _pb2 by 5, then the bar is set to 100 and the status
                // to "ENVIANDO".
                if (_result.Tag.equals("ins_pedido")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        _pb2.setProgress(_pb2.getProgress() + 5);
                        _s_cp.setText(BA.ObjectToCharSequence("SUBIENDO"));
                    }
                    _pb2.setProgress(100);
                    _s_cp.setText(BA.ObjectToCharSequence("ENVIANDO"));
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("version")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        // VERSION is cleared inside the loop, so only the last row stays.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from VERSION");
                        String _codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_VE_VERSION"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO VERSION(NOVERSION) VALUES (?)",
                                Common.ArrayToList(new Object[]{(Object) (_codigo)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("count_cli")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _count_clie = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COUNT_CLIE"))))]));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Route validity: "OK" shows the load, upload and inventory buttons; anything else
                // hides them and shows an invalid-route toast. The connect button is hidden either
                // way.
                if (_result.Tag.equals("ruta")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _valido = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("VALIDO"))))]);
                        if (_valido.equals("OK")) {
                            _cargar.setVisible(true);
                            _subir.setVisible(true);
                            _inv.setVisible(true);
                            _connecta.setVisible(false);
                            if (_conn.equals("1")) {
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Existe Conexi\u00f3n con el Servidor."), true);
                            }
                        } else {
                            _cargar.setVisible(false);
                            _subir.setVisible(false);
                            _inv.setVisible(false);
                            _connecta.setVisible(false);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Ruta invalida."), true);
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("usuario")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    String _validou = "";
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _validou = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("VALIDO"))))]);
                    }
                    // Only the last row's VALIDO counts, and the panel is hidden regardless of the
                    // result.
                    if (_validou.equals("OK")) {
                        _paso = BA.NumberToString(1);
                    }
                    _p1.setVisible(false);
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // The server date replaces the single FECHA variable that _b4xpage_appear compares
                // with the device date.
                if (_result.Tag.equals("fecha")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _fecha_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("FECHA"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                                Common.ArrayToList(new Object[]{(Object) ("FECHA")}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("FECHA"), (Object) (_fecha_l)}));
                    }
                }
            }
            // The remaining tag tests sit inside this one DBRequest block; each empties its table
            // or key before inserting.
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("hist_pro2265")) {
                    // Each of the three promotion-history tables is emptied and refilled with the
                    // HVD_CLIENTE values of its reply.
                    starter._skmt.ExecNonQuery("delete from HIST_PRO2265");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        starter._skmt.ExecNonQuery2("INSERT INTO HIST_PRO2265(H_IDCLIENTE) VALUES (?)",
                                Common.ArrayToList(new Object[]{_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CLIENTE"))))]}));
                    }
                }
                if (_result.Tag.equals("hist_pro3054")) {
                    starter._skmt.ExecNonQuery("delete from HIST_PRO3054");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        starter._skmt.ExecNonQuery2("INSERT INTO HIST_PRO3054(H_IDCLIENTE) VALUES (?)",
                                Common.ArrayToList(new Object[]{_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CLIENTE"))))]}));
                    }
                }
                if (_result.Tag.equals("hist_pro3055")) {
                    starter._skmt.ExecNonQuery("delete from HIST_PRO3055");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        starter._skmt.ExecNonQuery2("INSERT INTO HIST_PRO3055(H_IDCLIENTE) VALUES (?)",
                                Common.ArrayToList(new Object[]{_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CLIENTE"))))]}));
                    }
                }
                // Only the last row's version and update flag are kept, and both variables are
                // replaced.
                if (_result.Tag.equals("traeVersion")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    String _version = "";
                    String _actualizacion = "";
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _version = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_AL_VERSION"))))]);
                        _actualizacion = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_AL_ACTUALIZACION"))))]);
                    }
                    starter._skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                            Common.ArrayToList(new Object[]{(Object) ("VERSION_NUEVA")}));
                    starter._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                            Common.ArrayToList(new Object[]{(Object) ("VERSION_NUEVA"), (Object) (_version)}));
                    starter._skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                            Common.ArrayToList(new Object[]{(Object) ("FORZAR_ACTUALIZACION")}));
                    starter._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                            Common.ArrayToList(new Object[]{(Object) ("FORZAR_ACTUALIZACION"), (Object) (_actualizacion)}));
                    Common.LogImpl("440305729", ">>>>  GUARDAMOS NUEVA VERSION: " + Common.SmartStringFormatter("", (Object) (_version)) + ", "
                            + Common.SmartStringFormatter("", (Object) (_actualizacion)), 0);
                }
                if (_result.Tag.equals("tipoVenta")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    String _tipov = "";
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _tipov = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_RU_CATEGORIA"))))]);
                    }
                    starter._skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                            Common.ArrayToList(new Object[]{(Object) ("TIPO_VENTA")}));
                    starter._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                            Common.ArrayToList(new Object[]{(Object) ("TIPO_VENTA"), (Object) (_tipov)}));
                    Common.LogImpl("440305737", ">>>>  GUARDAMOS TIPO_VENTA: " + Common.SmartStringFormatter("", (Object) (_tipov)), 0);
                }
                // Rows marked DESCARGADO 1 came from the server and are replaced. Rows made on the
                // device have NULL there and are kept, because _subir_click sends exactly those.
                if (_result.Tag.equals("planLealtad")) {
                    b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM PLAN_LEALTAD WHERE DESCARGADO = 1");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("TMP_PL_CLIENTE"))))]);
                        String _bandera = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("TMP_PL_BANDERA"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO PLAN_LEALTAD(PL_CLIENTE, PL_BANDERA, DESCARGADO) VALUES (?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_bandera), (Object) (1)}));
                    }
                }
                // Same split for comments: downloaded rows are replaced and local ones stay for
                // the upload.
                if (_result.Tag.equals("coments")) {
                    b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM COMENTARIOS WHERE DESCARGADO = 1");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _comentario = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("TMP_COM_COMENTARIO"))))]);
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("TMP_COM_CLIENTE"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO COMENTARIOS(COMENTARTIO, CLIENTE, DESCARGADO) VALUES (?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_comentario), (Object) (_cliente), (Object) (1)}));
                    }
                }
                // The objectives table is replaced; _resdia_click shows its first row.
                if (_result.Tag.equals("objetivos")) {
                    b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM CAT_OBJETIVO_BAT");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _volumen = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COB_VOLUMEN"))))]);
                        String _marcae = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COB_MARCAE"))))]);
                        String _portafolio = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COB_PORTAFOLIO"))))]);
                        String _objpp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COB_OBJPP"))))]);
                        String _gev = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COB_GEV"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_OBJETIVO_BAT(COB_VOLUMEN, COB_MARCAE, COB_PORTAFOLIO, COB_OBJPP, COB_GEV) VALUES (?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_volumen), (Object) (_marcae), (Object) (_portafolio), (Object) (_objpp), (Object) (_gev)}));
                    }
                }
            }
        }
        // After any job while uploading, an empty request list restarts T1 at 3 seconds, but only
        // while _contadorsubir is below 3. The counter rises on every such drain, so counts 0, 1
        // and 2 enable the timer and 3 onward does not.
        if (b4xpages._mainpage(ba)._reqmanager._reqslist.IsInitialized()) {
            Common.LogImpl("440305772", "REQUESTS: "
                    + Common.SmartStringFormatter("", b4xpages._mainpage(ba)._reqmanager._reqslist.getSize()), Colors.Red);
            // once every pending upload request is done, restart the retry timer (at most three times)
            if (b4xpages._mainpage(ba)._reqmanager._reqslist.getSize() == 0 && _carga.equals("SUBIR")) {
                _t1.setEnabled(false);
                _t1.Initialize(ba, "T1", 3000L);
                if (_contadorsubir < 3) {
                    _t1.setEnabled(true);
                    Common.LogImpl("440305780", "TIMER ENABLED", 0);
                }
                _contadorsubir++;
            }
        }
        // The job is released last, after every block has read it.
        _job._release();
        return "";
    }

public String  _nuevo_click() throws Exception{
		b4xpages._showpage(ba,"NuevoCliente");
		return "";
	}

public String  _nvo_cliente_click() throws Exception{
		b4xpages._showpage(ba,"NuevoCliente");
		return "";
	}

// Applies quantity-based promotion discounts to the pending orders of the current warehouse
public String  _recalculoxcant() throws Exception{
		_c = new SQL.CursorWrapper();
		// Only rows of the current warehouse with PE_RECCEDIS set and not yet recalculated are
		// processed. A range containing the quantity sets the unit price to PE_COSTOU minus the
		// discount rounded to two decimals, so 25.50 with 10 gives 25.50 - 2.55 = 22.95, and four
		// units total 91.80.
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO WHERE PE_CEDIS = ? and PE_RECCEDIS IS NOT NULL AND PE_RECALCULADO IS NULL ",new String[]{subs._traealmacen(ba)}));
		if (_c.getRowCount() >0 ) { 
			for (int _i = 0;(_i<=_c.getRowCount()-1) ;_i = _i + 1){
				_c.setPosition(_i);
				SQL.CursorWrapper _cursor2 = new SQL.CursorWrapper();
				// Ranges whose lower bound is at most the line's quantity and whose upper bound is
				// at least it.
				_cursor2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO = ? AND CAT_PD_RANGO <= ? AND CAT_PD_RANGO2 >= ?",new String[]{_c.GetString("PE_PROID"),BA.NumberToString(_c.GetInt("PE_CANT")),BA.NumberToString(_c.GetInt("PE_CANT"))}));
				// If ranges match but none lists the client's tier, no update runs and the line
				// keeps PE_RECALCULADO null.
				if (_cursor2.getRowCount()>0) { 
					for (int _j = 0;(_j<=_cursor2.getRowCount()-1) ;_j = _j + 1){
						_cursor2.setPosition(_j);
						// The customer type must be one of the comma-separated entries of
						// CAT_PD_TIER: type 1 matches "1,2" but not "12".
						if (("," + _cursor2.GetString("CAT_PD_TIER") + ",").contains("," + BA.NumberToString(subs._traetipocliente(ba)) + ",")) { 
							Common.LogImpl("440108043",_c.GetString("PE_COSTOU"),0);
							Common.LogImpl("440108044",_cursor2.GetString("CAT_PD_DESCUENTO"),0);
							float _nvoprecio = (float) (Double.parseDouble(_c.GetString("PE_COSTOU"))-
                            Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU"))*
                            Double.parseDouble(_cursor2.GetString("CAT_PD_DESCUENTO"))/100,0,2,2,false)));
							Common.LogImpl("440108046",BA.NumberToString(_nvoprecio),Colors.Blue);
							Common.LogImpl("440108047",_c.GetString("PE_COSTOU"),0);
							Common.LogImpl("440108048",Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU"))*Double.parseDouble(_cursor2.GetString("CAT_PD_DESCUENTO"))/100,0,2,2,false),0);
							Common.LogImpl("440108049",_cursor2.GetString("CAT_PD_DESCUENTO"),0);
					// Every matching range for the client's tier updates the line, so with several
					// matches the last one wins. PE_RECCANT copies the full quantity, and
					// PE_RECALCULADO 1 stops later passes from reprocessing the line.
					b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ?, PE_RECCEDIS = ?, PE_RECCANT = PE_CANT, PE_RECALCULADO = 1 WHERE PE_PROID = ? AND PE_CLIENTE = ? AND PE_CEDIS = ? and PE_FOLIO = ? ",Common.ArrayToList(new String[]{Common.NumberFormat2(_nvoprecio,0,2,2,false),Common.NumberFormat2((float) (Double.parseDouble(_c.GetString("PE_CANT"))*_nvoprecio),0,2,2,false),_cursor2.GetString("CAT_PD_COD_PROMO"),_c.GetString("PE_PROID"),_c.GetString("PE_CLIENTE"),subs._traealmacen(ba),_c.GetString("PE_FOLIO")}));
        
                        }
						}
				}else {
					// No range contains the quantity: a range whose upper bound is below it
					// applies its price to RANGO2 units only. 15 units with RANGO2 12 give
					// PE_RECCANT 12 and a total of 12 × 22.95 = 275.40, and the upload sends the
					// other 3 at the normal price.
					SQL.CursorWrapper _cursor3 = new SQL.CursorWrapper();
					_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO = ? and ? > cat_pd_rango2",new String[]{_c.GetString("PE_PROID"),BA.NumberToString(_c.GetInt("PE_CANT"))}));
					if (_cursor3.getRowCount() >0) { 
						for (int _j = 0;(_j<=_cursor3.getRowCount()-1) ;_j = _j + 1){
							_cursor3.setPosition(_j);
							if (("," + _cursor3.GetString("CAT_PD_TIER") + ",").contains("," + BA.NumberToString(subs._traetipocliente(ba)) + ",")) { 
								Common.LogImpl("440108062",_c.GetString("PE_COSTOU"),0);
								Common.LogImpl("440108063",_cursor3.GetString("CAT_PD_DESCUENTO"),0);
								float _nvoprecio = (float) (Double.parseDouble(_c.GetString("PE_COSTOU"))-
                                Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU"))*
                                Double.parseDouble(_cursor3.GetString("CAT_PD_DESCUENTO"))/100,0,2,2,false)));
								Common.LogImpl("440108065",BA.NumberToString(_nvoprecio),Colors.Blue);
								Common.LogImpl("440108066",_c.GetString("PE_COSTOU"),0);
								Common.LogImpl("440108067",Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU"))*
                                Double.parseDouble(_cursor3.GetString("CAT_PD_DESCUENTO"))/100,0,2,2,false),0);
								Common.LogImpl("440108068",_cursor3.GetString("CAT_PD_DESCUENTO"),0);
					b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ?, PE_RECCEDIS = ?, PE_RECCANT = ? , PE_RECALCULADO = 1 WHERE PE_PROID = ? AND PE_CLIENTE = ? AND PE_CEDIS = ? AND PE_FOLIO = ?",Common.ArrayToList(new String[]{Common.NumberFormat2(_nvoprecio,0,2,2,false),Common.NumberFormat2((float) (Double.parseDouble(_cursor3.GetString("CAT_PD_RANGO2"))*_nvoprecio),0,2,2,false),_cursor3.GetString("CAT_PD_COD_PROMO"),_cursor3.GetString("CAT_PD_RANGO2"),_c.GetString("PE_PROID"),_c.GetString("PE_CLIENTE"),subs._traealmacen(ba),_c.GetString("PE_FOLIO")}));
        
								}
							}
					}else {
        
   // No range applies at all: the recalculation fields are cleared and the line is marked done.
   b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = NULL, PE_RECALCULOTOT = NULL, PE_RECCEDIS = NULL, PE_RECCANT = NULL, PE_RECALCULADO = 1 WHERE PE_PROID = ? AND PE_CLIENTE = ? AND PE_CEDIS = ? AND PE_FOLIO = ?",Common.ArrayToList(new String[]{_c.GetString("PE_PROID"),_c.GetString("PE_CLIENTE"),subs._traealmacen(ba),_c.GetString("PE_FOLIO")}));
        
					}
					_cursor3.Close();
				};
				_cursor2.Close();
				}
			};
   // Lines of other warehouses are marked done without a recalculation.
   b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = NULL, PE_RECALCULOTOT = NULL, PE_RECCEDIS = NULL, PE_RECCANT = NULL, PE_RECALCULADO = 1 WHERE PE_CEDIS <> ? AND PE_RECALCULADO IS NULL ",Common.ArrayToList(new String[]{subs._traealmacen(ba)}));
        
		return "";
	}

/**
 * Builds the day summary: loads the RESDIA layout into an emptied scroll panel, lists phone survey
 * answers, sums money by product type and price rule, and fills ratio labels. Several labels are
 * written twice. The CIGARRO units, PARTNERSHIP quantity and objective figures near the end
 * replace earlier values of _l_ru_pri, _l_real, _l_nes, _l_ru_sup, _l_visitcc, _l_efec_pura and
 * _l_futura.
 */
public String  _resdia_click() throws Exception{
String _comisiones_monto = "";
_btn_ubicar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Views from an earlier summary or commission panel are removed before the layout loads again.
_scroll_resdia.getPanel().RemoveAllViews();
_scroll_resdia.setVisible(anywheresoftware.b4a.keywords.Common.True);
_scroll_resdia.getPanel().LoadLayout("RESDIA",ba);
_scroll_resdia.getPanel().setHeight(_panel4.getHeight());
_panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
_nuevo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_busca.setVisible(anywheresoftware.b4a.keywords.Common.False);
_connecta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_subir.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cargar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_resumen.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Number of survey rows of type TELEFONO.
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select COUNT(*) AS CUANTOS FROM HIST_ENCUESTA WHERE  HE_TIPO = ?",new String[]{"TELEFONO"}));
_d.setPosition((int) (0));
_l_encuesta.setText(BA.ObjectToCharSequence(_d.GetString("CUANTOS")));
_d.Close();
_l_marcas.Clear();
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select distinct HE_CLIE AS CLIENTE FROM HIST_ENCUESTA WHERE  HE_TIPO = ?",new String[]{"TELEFONO"}));
if (_d.getRowCount()>0) { 
{
final int step32 = 1;
final int limit32 = (int) (_d.getRowCount()-1);
for (int i = (int) (0); (step32 > 0 && i <= limit32) || (step32 < 0 && i >= limit32); i = ((int)(0 + i + step32))  ) {
_d.setPosition(i);
// For each client only the first TELEFONO answer is listed.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select  HE_RES from HIST_ENCUESTA where  HE_CLIE = ?  AND HE_TIPO = ?",new String[]{_d.GetString("CLIENTE"),"TELEFONO"}));
_c.setPosition((int) (0));
anywheresoftware.b4a.objects.LabelWrapper _l1 = new anywheresoftware.b4a.objects.LabelWrapper();
// Two-line item styling is shared by every item in the list. It is set again on each pass, and the
// _label2 field is pointed at the shared second label.
_l1 = _l_marcas.getTwoLinesLayout().Label;
_l1.setTextSize((float) (13));
_l1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = _l_marcas.getTwoLinesLayout().SecondLabel;
_label2.setTextSize((float) (13));
_label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l_marcas.AddTwoLines(BA.ObjectToCharSequence(_d.GetString("CLIENTE")),BA.ObjectToCharSequence("TELEFONO :"+_c.GetString("HE_RES")));
_c.Close();
 }
};
 };
_d.Close();
// Sums PE_COSTO_TOT for non-zero clients whose product has CAT_GP_TIPO "RTEC" in the table chosen
// by _tipo_venta. SUM over no rows is NULL and is read as the text "null", which the next check
// turns into "0".
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select  sum(PE_COSTO_TOT) As MONTO_DIA from pedido where PE_CLIENTE <> 0 and pe_proid in (Select CAT_GP_ID from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traetablaprods(ba,_tipo_venta))+" where CAT_GP_TIPO = ? )",new String[]{"RTEC"}));
_c.setPosition((int) (0));
_l_monto_k.setText(BA.ObjectToCharSequence(_c.GetString("MONTO_DIA")));
if (_l_monto_k.getText().equals("null")) { 
_l_monto_k.setText(BA.ObjectToCharSequence("0"));
 };
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select  sum(PE_COSTO_TOT) As MONTO_DIA from pedido where PE_CLIENTE <> 0 and pe_proid in (Select CAT_GP_ID from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traetablaprods(ba,_tipo_venta))+" where CAT_GP_TIPO = ? )",new String[]{"PING"}));
_c.setPosition((int) (0));
_l_monto_kp.setText(BA.ObjectToCharSequence(_c.GetString("MONTO_DIA")));
if (_l_monto_kp.getText().equals("null")) { 
_l_monto_kp.setText(BA.ObjectToCharSequence("0"));
 };
_c.Close();
// All non-zero client orders; when this reads "0" the product-rank sums below are skipped and
// shown as 0.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  sum(PE_COSTO_TOT) As MONTO_DIA from pedido where PE_CLIENTE <> 0 "));
_c.setPosition((int) (0));
_l_monto_ks.setText(BA.ObjectToCharSequence(_c.GetString("MONTO_DIA")));
if (_l_monto_ks.getText().equals("null")) { 
_l_monto_ks.setText(BA.ObjectToCharSequence("0"));
 };
_c.Close();
SQL.CursorWrapper _cursor1x = new SQL.CursorWrapper();
SQL.CursorWrapper _cursor2pedidos = new SQL.CursorWrapper();
SQL.CursorWrapper _cursor2 = new SQL.CursorWrapper();
SQL.CursorWrapper _cursor3 = new SQL.CursorWrapper();
SQL.CursorWrapper _cursor4 = new SQL.CursorWrapper();
SQL.CursorWrapper _cursor5 = new SQL.CursorWrapper();
_comisiones_monto = BA.NumberToString(0);
// Three totals over the distinct clients in PEDIDO: subs._calculatotalconpromoxrango goes into
// _l_real, the "1" variant into _l_preacordada and the "2" variant into _l_prevtotal, each with
// two decimals.
_cursor2pedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor2pedidos.getRowCount()>0) { 
{
final int step75 = 1;
final int limit75 = (int) (_cursor2pedidos.getRowCount()-1);
for (int i = (int) (0); (step75 > 0 && i <= limit75) || (step75 < 0 && i >= limit75); i = ((int)(0 + i + step75))  ) {
_cursor2pedidos.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango(ba,_cursor2pedidos.GetString("PE_CLIENTE"))));
 }
};
_l_real.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_real.setText(BA.ObjectToCharSequence(0));
 };
_cursor2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor2.getRowCount()>0) { 
{
final int step83 = 1;
final int limit83 = (int) (_cursor2.getRowCount()-1);
for (int i = (int) (0); (step83 > 0 && i <= limit83) || (step83 < 0 && i >= limit83); i = ((int)(0 + i + step83))  ) {
_cursor2.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango1(ba,_cursor2.GetString("PE_CLIENTE"))));
 }
};
_l_preacordada.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_preacordada.setText(BA.ObjectToCharSequence(0));
 };
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor3.getRowCount()>0) { 
{
final int step91 = 1;
final int limit91 = (int) (_cursor3.getRowCount()-1);
for (int i = (int) (0); (step91 > 0 && i <= limit91) || (step91 < 0 && i >= limit91); i = ((int)(0 + i + step91))  ) {
_cursor3.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango2(ba,_cursor3.GetString("PE_CLIENTE"))));
 }
};
_l_prevtotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_prevtotal.setText(BA.ObjectToCharSequence(0));
 };
// orders on routes that are not substitute routes
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT distinct pe_cliente, pe_ruta FROM PEDIDO LEFT JOIN RUTA_SUPLENCIA ON PE_RUTA = RS_RUTA WHERE RS_RUTA IS NULL",(String[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("441353378","#####   "+BA.NumberToString(_cursor3.getRowCount()),0);
_comisiones_monto = BA.NumberToString(0);
if (_cursor3.getRowCount()>0) { 
{
final int step104 = 1;
final int limit104 = (int) (_cursor3.getRowCount()-1);
for (int i = (int) (0); (step104 > 0 && i <= limit104) || (step104 < 0 && i >= limit104); i = ((int)(0 + i + step104))  ) {
_cursor3.setPosition(i);
_cursor3.GetString("PE_RUTA");
// Summed per distinct client and route pair, so a client with orders on two routes is added twice.
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango(ba,_cursor3.GetString("PE_CLIENTE"))));
 }
};
 };
_l_ru_pri.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// orders on substitute routes
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT IFNULL(PE_RUTA, 0) As PE_RUTA, IFNULL(SUM(PE_COSTO_TOT), 0) As TOTAL_CLIE FROM PEDIDO LEFT JOIN RUTA_SUPLENCIA ON PE_RUTA = RS_RUTA WHERE RS_RUTA Is Not Null",(String[])(anywheresoftware.b4a.keywords.Common.Null)));
_cursor3.setPosition((int) (0));
// The aggregate always returns one row; PE_RUTA 0 means there is no substitute order and leaves
// _l_ru_sup unchanged.
if ((_cursor3.GetString("PE_RUTA")).equals(BA.NumberToString(0)) == false) { 
_cursor3.GetString("PE_RUTA");
_cursor3.setPosition((int) (0));
_l_ru_sup.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor3.GetDouble("TOTAL_CLIE"),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
_cursor3.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  count(*) AS TOTAL from HIST_MARCAS_CUOTAS   "));
_c.setPosition((int) (0));
String _cuantos1 = "";
_cuantos1 = _c.GetString("TOTAL");
_c.Close();
// The daily quota is the total quota divided by 25 and rounded, so 50000 gives 2000; a total of 0
// or less is shown as stored.
if ((double)(Double.parseDouble(_cuantos1))>0) { 
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  SUM(HMC_TOTAL) AS TOTAL from HIST_MARCAS_CUOTAS   "));
_c.setPosition((int) (0));
if ((double)(Double.parseDouble(_c.GetString("TOTAL")))>0) { 
_l_nes.setText(BA.ObjectToCharSequence(Long.valueOf(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_c.GetString("TOTAL"))/(double)25))));
 }else {
_l_nes.setText(BA.ObjectToCharSequence(_c.GetString("TOTAL")));
 };
_c.Close();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("441353422",_l_nes.getText(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("441353423",_l_real.getText(),0);
// Reach is quota / real + 1, rounded to two decimals, so 2000 / 1600 + 1 = 2.25.
_l_alcance.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(((double)(Double.parseDouble(_l_nes.getText()))/(double)Double.parseDouble(_l_real.getText()))+1,(int) (2))));
_l_vplan.setText(BA.ObjectToCharSequence(_l_porvisitar.getText()));
_l_vreal.setText(BA.ObjectToCharSequence(_l_cuantost.getText()));
// Ratios from main-page labels: 15 served of 30 planned gives 0.5, and ordering over served and
// ordering over planned follow the same pattern.
_l_efec_vis.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(((double)(Double.parseDouble(_l_vreal.getText()))/(double)Double.parseDouble(_l_vplan.getText())),(int) (2))));
_l_visitcc.setText(BA.ObjectToCharSequence(_l_cuantosc.getText()));
_l_efec_pv.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(((double)(Double.parseDouble(_l_visitcc.getText()))/(double)Double.parseDouble(_l_vreal.getText())),(int) (2))));
_l_efec_pura.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(((double)(Double.parseDouble(_l_visitcc.getText()))/(double)Double.parseDouble(_l_vplan.getText())),(int) (2))));
_l_preventa.setText(BA.ObjectToCharSequence(subs._calculatotalconpromoxrango2(ba,subs._traecliente(ba))));
_l_futura.setText(BA.ObjectToCharSequence(subs._calculatotalconpromoxrango1(ba,subs._traecliente(ba))));
_l_lin_tick.setText(BA.ObjectToCharSequence(_lpt));
if ((_l_monto_ks.getText()).equals("0") == false) { 
// Client count for the current warehouse; it is replaced a few steps below when promotion lines
// exist.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select  COUNT(DISTINCT(PE_CLIENTE)) AS CUANTOS FROM PEDIDO WHERE PE_CEDIS =  ? ",new String[]{_almacen}));
_c.setPosition((int) (0));
_l_cte_promo.setText(BA.ObjectToCharSequence(_c.GetString("CUANTOS")));
_c.Close();
// Money by product rank (CAT_GP_TIPOPROD PRIORITARIO, ESTRATEGICO and COMPLEMENTARIO), looked up
// in the table chosen by _tipo_venta.
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select sum(PE_COSTO_TOT) AS MONTO_DIA FROM PEDIDO WHERE PE_PROID IN (select CAT_GP_ID from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traetablaprods(ba,_tipo_venta))+" where  CAT_GP_TIPOPROD = ?) ",new String[]{"PRIORITARIO"}));
_d.setPosition((int) (0));
_l_prio.setText(BA.ObjectToCharSequence(_d.GetString("MONTO_DIA")));
_d.Close();
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select sum(PE_COSTO_TOT) AS MONTO_DIA FROM PEDIDO WHERE PE_PROID IN (select CAT_GP_ID from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traetablaprods(ba,_tipo_venta))+" where  CAT_GP_TIPOPROD = ?) ",new String[]{"ESTRATEGICO"}));
_d.setPosition((int) (0));
_l_secund.setText(BA.ObjectToCharSequence(_d.GetString("MONTO_DIA")));
_d.Close();
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("Select sum(PE_COSTO_TOT) AS MONTO_DIA FROM PEDIDO WHERE PE_PROID IN (select CAT_GP_ID from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traetablaprods(ba,_tipo_venta))+" where  CAT_GP_TIPOPROD = ?) ",new String[]{"COMPLEMENTARIO"}));
_d.setPosition((int) (0));
_l_comp.setText(BA.ObjectToCharSequence(_d.GetString("MONTO_DIA")));
_d.Close();
 }else {
_l_prio.setText(BA.ObjectToCharSequence("0"));
_l_secund.setText(BA.ObjectToCharSequence("0"));
_l_comp.setText(BA.ObjectToCharSequence("0"));
 };
// Lines where PE_CEDIS equals PE_PROID count as promotion lines. Their quantity sum replaces the
// client count, and redemption is ordering clients over that sum, so 9 / 18 = 0.5.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  COUNT(*) AS CUANTOS FROM PEDIDO WHERE PE_CEDIS = PE_PROID "));
_c.setPosition((int) (0));
if ((double)(Double.parseDouble(_c.GetString("CUANTOS")))>0) { 
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  sum(pe_cant) AS CUANTOS FROM PEDIDO WHERE PE_CEDIS = PE_PROID "));
_d.setPosition((int) (0));
_l_cte_promo.setText(BA.ObjectToCharSequence(_d.GetString("CUANTOS")));
_d.Close();
_l_reden_promo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(((double)(Double.parseDouble(_l_visitcc.getText()))/(double)Double.parseDouble(_l_cte_promo.getText())),(int) (2))));
 }else {
_l_cte_promo.setText(BA.ObjectToCharSequence(0));
_l_reden_promo.setText(BA.ObjectToCharSequence(0));
 };
_c.Close();
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  COUNT(*) AS CUANTOS FROM PEDIDO "));
_d.setPosition((int) (0));
// Lines per ordering client, such as 45 / 9 = 5, replacing the _lpt value shown earlier.
_l_lin_tick.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2((double)(Double.parseDouble(_d.GetString("CUANTOS")))/(double)Double.parseDouble(_l_visitcc.getText()),(int) (2))));
_d.Close();
_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select  count(*) as CUANTOS  from HIST_CUOTAS "));
_d.setPosition((int) (0));
// default quotas when none are stored
if (((double)(Double.parseDouble(_d.GetString("CUANTOS")))>0)==false) { 
// The default quotas 4000, 2000 and 1000 are shown only when HIST_CUOTAS is empty.
_l_monto_c1.setText(BA.ObjectToCharSequence(4000));
_l_monto_c2.setText(BA.ObjectToCharSequence(2000));
_l_monto_c3.setText(BA.ObjectToCharSequence(1000));
 };
_d.Close();
// These three totals repeat the sums computed above and write the same labels.
_cursor1x = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor1x.getRowCount()>0) { 
{
final int step190 = 1;
final int limit190 = (int) (_cursor1x.getRowCount()-1);
for (int i = (int) (0); (step190 > 0 && i <= limit190) || (step190 < 0 && i >= limit190); i = ((int)(0 + i + step190))  ) {
_cursor1x.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango(ba,_cursor1x.GetString("PE_CLIENTE"))));
 }
};
_l_real.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_real.setText(BA.ObjectToCharSequence(0));
 };
_cursor2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor2.getRowCount()>0) { 
{
final int step199 = 1;
final int limit199 = (int) (_cursor2.getRowCount()-1);
for (int i = (int) (0); (step199 > 0 && i <= limit199) || (step199 < 0 && i >= limit199); i = ((int)(0 + i + step199))  ) {
_cursor2.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango1(ba,_cursor2.GetString("PE_CLIENTE"))));
 }
};
_l_preacordada.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_preacordada.setText(BA.ObjectToCharSequence(0));
 };
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor3.getRowCount()>0) { 
{
final int step207 = 1;
final int limit207 = (int) (_cursor3.getRowCount()-1);
for (int i = (int) (0); (step207 > 0 && i <= limit207) || (step207 < 0 && i >= limit207); i = ((int)(0 + i + step207))  ) {
_cursor3.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango2(ba,_cursor3.GetString("PE_CLIENTE"))));
 }
};
_l_prevtotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_prevtotal.setText(BA.ObjectToCharSequence(0));
 };
// CIGARRO lines grouped by product: units add quantity × CAT_GP_CONVERSION3. 10 × 20 plus 5 × 50
// gives 450, and 450 / 200 truncated shows 2 in _l_ru_pri.
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select Ifnull(SUM(PE_CANT),0) AS PE_CANT, PE_PROID FROM PEDIDO WHERE PE_PROID IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_TIPO = 'CIGARRO') GROUP BY PE_PROID"));
if (_cursor3.getRowCount()>0) { 
int _pt = 0;
_pt = (int) (0);
{
final int step213 = 1;
final int limit213 = (int) (_cursor3.getRowCount()-1);
for (int i = (int) (0); (step213 > 0 && i <= limit213) || (step213 < 0 && i >= limit213); i = ((int)(0 + i + step213))  ) {
_cursor3.setPosition(i);
anywheresoftware.b4a.keywords.Common.LogImpl("441353562","ENTRE AQUI",0);
_cursor4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT CAT_GP_CONVERSION3 FROM CAT_GUNAPROD WHERE CAT_GP_ID = ?",new String[]{_cursor3.GetString("PE_PROID")}));
_cursor4.setPosition((int) (0));
// quantity converted to units with the product's conversion factor
_pt = (int) (_pt+((double)(Double.parseDouble(_cursor3.GetString("PE_CANT")))*(double)(Double.parseDouble(_cursor4.GetString("CAT_GP_CONVERSION3")))));
_cursor4.Close();
 }
};
_l_ru_pri.setText(BA.ObjectToCharSequence((int) (_pt/(double)200)));
 }else {
_l_ru_pri.setText(BA.ObjectToCharSequence(0));
 };
// The sum of PARTNERSHIP quantities replaces _l_real; IFNULL makes it 0 when there are none.
_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select Ifnull(SUM(PE_CANT),0) AS PE_CANT FROM PEDIDO WHERE PE_PROID IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_TIPO = 'PARTNERSHIP')"));
if (_cursor3.getRowCount()>0) { 
_cursor3.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("441353577",_cursor3.GetString("PE_CANT"),0);
_l_real.setText(BA.ObjectToCharSequence(_cursor3.GetString("PE_CANT")));
 }else {
_l_real.setText(BA.ObjectToCharSequence(0));
 };
// These labels are zeroed, and some are refilled from the objectives below.
_l_nes.setText(BA.ObjectToCharSequence(0));
_l_ru_sup.setText(BA.ObjectToCharSequence(0));
_l_alcance.setText(BA.ObjectToCharSequence(0));
_l_vplan.setText(BA.ObjectToCharSequence(0));
_l_vreal.setText(BA.ObjectToCharSequence(0));
_l_efec_vis.setText(BA.ObjectToCharSequence(0));
_l_visitcc.setText(BA.ObjectToCharSequence(0));
_l_efec_pv.setText(BA.ObjectToCharSequence(0));
_l_efec_pura.setText(BA.ObjectToCharSequence(0));
_l_preventa.setText(BA.ObjectToCharSequence(0));
_l_futura.setText(BA.ObjectToCharSequence(0));
_label13.setText(BA.ObjectToCharSequence(0));
_label19.setText(BA.ObjectToCharSequence(0));
_label21.setText(BA.ObjectToCharSequence(0));
// Distinct clients buying CIGARRO products.
_cursor5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count(distinct(PE_CLIENTE)) AS PE_CANT FROM PEDIDO WHERE PE_PROID IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_TIPO = 'CIGARRO')"));
if (_cursor5.getRowCount()>0) { 
_cursor5.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("441353602",_cursor5.GetString("PE_CANT"),0);
_label33.setText(BA.ObjectToCharSequence(_cursor5.GetString("PE_CANT")));
 }else {
_label33.setText(BA.ObjectToCharSequence(0));
 };
_cursor2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor2.getRowCount()>0) { 
{
final int step249 = 1;
final int limit249 = (int) (_cursor2.getRowCount()-1);
for (int i = (int) (0); (step249 > 0 && i <= limit249) || (step249 < 0 && i >= limit249); i = ((int)(0 + i + step249))  ) {
_cursor2.setPosition(i);
// The rango5 variant is summed into _label35; _label51 gets the rango6 variant below.
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango5(ba,_cursor2.GetString("PE_CLIENTE"))));
 }
};
_label35.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_label35.setText(BA.ObjectToCharSequence(0));
 };
_cursor5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count(distinct(PE_CLIENTE)) AS PE_CANT FROM PEDIDO WHERE PE_PROID IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_TIPO = 'PARTNERSHIP')"));
if (_cursor5.getRowCount()>0) { 
_cursor5.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("441353627",_cursor5.GetString("PE_CANT"),0);
_label43.setText(BA.ObjectToCharSequence(_cursor5.GetString("PE_CANT")));
 }else {
_label43.setText(BA.ObjectToCharSequence(0));
 };
_cursor2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
_comisiones_monto = BA.NumberToString(0);
if (_cursor2.getRowCount()>0) { 
{
final int step266 = 1;
final int limit266 = (int) (_cursor2.getRowCount()-1);
for (int i = (int) (0); (step266 > 0 && i <= limit266) || (step266 < 0 && i >= limit266); i = ((int)(0 + i + step266))  ) {
_cursor2.setPosition(i);
_comisiones_monto = BA.NumberToString(Double.parseDouble(_comisiones_monto)+Double.parseDouble(subs._calculatotalconpromoxrango6(ba,_cursor2.GetString("PE_CLIENTE"))));
 }
};
_label51.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_comisiones_monto),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_label51.setText(BA.ObjectToCharSequence(0));
 };
// First row of CAT_OBJETIVO_BAT, with nulls as 0, shown as whole numbers in five labels; with no
// rows they show 0.
_cursor4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(COB_VOLUMEN,0) AS COB_VOLUMEN, IFNULL(COB_MARCAE,0) AS COB_MARCAE, IFNULL(COB_PORTAFOLIO,0) AS COB_PORTAFOLIO, IFNULL(COB_OBJPP,0) AS COB_OBJPP, IFNULL(COB_GEV,0) as COB_GEV FROM CAT_OBJETIVO_BAT"));
if (_cursor4.getRowCount()>0) { 
_cursor4.setPosition((int) (0));
_l_nes.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cursor4.GetString("COB_VOLUMEN")),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
_l_efec_pura.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cursor4.GetString("COB_MARCAE")),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
_l_visitcc.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cursor4.GetString("COB_PORTAFOLIO")),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
_l_ru_sup.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cursor4.GetString("COB_OBJPP")),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
_l_futura.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cursor4.GetString("COB_GEV")),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_l_nes.setText(BA.ObjectToCharSequence(0));
_l_efec_pura.setText(BA.ObjectToCharSequence(0));
_l_visitcc.setText(BA.ObjectToCharSequence(0));
_l_ru_sup.setText(BA.ObjectToCharSequence(0));
_l_futura.setText(BA.ObjectToCharSequence(0));
 };
return "";
}
/**
 * Only shows the summary panel; its labels are filled by the page refresh and by _resdia_click.
 */
public String  _resumen_click() throws Exception{
_p_resumen.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}

	// Shows the progress panel and sends every locally stored record to the server.
    public String _subir_click() throws Exception{
		String _c_a = "";
		// Runs first so that gestion, attendant and phone values in kmt_info3 are current for the
		// queries below that select from it.
		_checapedido();
		// Marks the run as an upload for the reply handler, the timer restart and _b_ok_pas_click.
		_carga = "SUBIR";
		_p1.setVisible(anywheresoftware.b4a.keywords.Common.True);
		_p1.BringToFront();
		_nuevo.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_busca.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_connecta.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_subir.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_cargar.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_l_p_1.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_s_cc.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_l_p_3.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_s_ch.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_resumen.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_l_visitartotal.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_de.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_l_faltan.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_l_visitas.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_p_principal.setVisible(anywheresoftware.b4a.keywords.Common.False);
		subs._panelvisible(ba,_p1,(int) (0),(int) (0));
		subs._centrapanel(ba,_p1,_root.getWidth());
		subs._centrapanelv(ba,_p1,_root.getHeight());
		// Request tracking is reset before any command is queued.
		b4xpages._mainpage(ba)._reqmanager._trackinit();
		_l_p_2.setText(BA.ObjectToCharSequence("Envio de Pedidos"));
		_l_p_3.setText(BA.ObjectToCharSequence("Envio de Pedidos"));
		_s_ch.setText(BA.ObjectToCharSequence("EN PROCESO"));
		_s_cp.setText(BA.ObjectToCharSequence("EN PROCESO"));
		_b_ok_pas.setText(BA.ObjectToCharSequence("ENVIANDO"));
		_pb1.setProgress((int) (0));
		_pb2.setProgress((int) (0));
		// _paso is set and tested at once, so the block below always runs.
		_paso = BA.NumberToString(1);
		if ((_paso).equals(BA.NumberToString(1))) {
			// Order headers without any order line are dropped before sending.
			b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE not In (select PE_CLIENTE from pedido)");
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select usuario from usuarioa"));
			_c.setPosition((int) (0));
			_usuario = _c.GetString("USUARIO");
			_c.Close();
			// One GPS update command per HIST_GPS row, each carrying the current totals, battery
			// level, lines per ticket, warehouse and route with that row's coordinates.
			// _montoactual must hold a number, which _b4xpage_appear sets.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select HGDATE, HGLAT, HGLON from HIST_GPS"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "UPDATE_GUNA_ACTUAL2_GPS";
						_cmd.Parameters = new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(b4xpages._mainpage(ba)._montoactual),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)),(Object)(_l_cuantost.getText()),(Object)(_l_cuantosc.getText()),(Object)(_l_porvisitar.getText()),(Object)(_c.GetString("hglat")),(Object)(_c.GetString("hglon")),(Object)(_batterystatus[(int) (0)]),(Object)(_lpt),(Object)(_steyin),(Object)(_steyout),(Object)(_almacen),(Object)(_l_ruta.getText())};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_visitas");
					}
				};
			};
			_c.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT, PC_COSTO_SIN, PC_RUTA, PC_ALMACEN, PC_FACTURA FROM PEDIDO_CLIENTE "));
			// The header count is taken from the table being sent and kept after the loop for the
			// "valida_pedidoc" check.
			_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT COUNT(*) as CUANTOS_PEDIDOSC FROM PEDIDO_CLIENTE "));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_pedidos_GV3";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("PC_CLIENTE")),(Object)(_c.GetString("PC_FECHA")),(Object)(_c.GetString("PC_USER")),(Object)(_c.GetString("PC_NOART")),(Object)(_c.GetString("PC_MONTO")),(Object)(_c.GetString("PC_LON")),(Object)(_c.GetString("PC_LAT")),(Object)(_almacen),(Object)(_l_ruta.getText()),(Object)(_c.GetString("PC_COSTO_SIN")),(Object)(_c.GetString("PC_FACTURA"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedidos");
					}
				};
			};
			_c.Close();
			_d.setPosition((int) (0));
			_cuantos_pedidosc = _d.GetString("CUANTOS_PEDIDOSC");
			_d.Close();
			// Scanned barcodes with their coordinates.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT CODIGOKMTS, CODIGOB, LAT, LON FROM HIST_CODIGO_BARRAS"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_QR_2_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("CODIGOKMTS")),(Object)(_c.GetString("CODIGOB")),(Object)(_c.GetString("LON")),(Object)(_c.GetString("LAT")),(Object)(_almacen),(Object)(_l_ruta.getText())};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_QR2");
					}
				};
			};
			_c.Close();
			// Only loyalty rows made on the device (DESCARGADO NULL) are sent; downloaded ones
			// carry 1.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT * FROM PLAN_LEALTAD WHERE DESCARGADO IS NULL"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_plan_lealtad_GUNA";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("PL_BANDERA")),(Object)(_c.GetString("PL_CLIENTE")),(Object)(subs._traealmacen(ba)),(Object)(subs._traeruta(ba))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insPlanLealtad");
					}
				};
			};
			_c.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT * FROM COMENTARIOS WHERE DESCARGADO IS NULL"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_coments_GUNA2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("COMENTARTIO")),(Object)(_c.GetString("CLIENTE")),(Object)(subs._traealmacen(ba)),(Object)(subs._traeruta(ba)),(Object)(_c.GetInt("comentario_tmp"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"INS_coment");
					}
				};
			};
			_c.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT * FROM CLIENTES_NUEVOS"));
			if ((_c.getRowCount()>0)) { 
				// _c_a starts empty and the weekday is the same for every row, so on a Sunday
				// every row sends an empty day.
				_c_a = "";
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						// Day name for the new client; on Sunday the previous value is kept
						int _diasemana = DateTime.GetDayOfWeek(DateTime.getNow());
						if (_diasemana == 2) {
							_c_a = "LUNES";
						}
						else if (_diasemana == 3) {
							_c_a = "MARTES";
						}
						else if (_diasemana == 4) {
							_c_a = "MIERCOLES";
						}
						else if (_diasemana == 5) {
							_c_a = "JUEVES";
						}
						else if (_diasemana == 6) {
							_c_a = "VIERNES";
						}
						else if (_diasemana == 7) {
							_c_a = "SABADO";
						};
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_clientesnuevos_GUNA2";
						anywheresoftware.b4a.keywords.Common.LogImpl("440173711",_c.GetString("CN_ID")+"    ,"+_c.GetString("CN_FECHA")+"    ,"+_c.GetString("CN_USER")+"    ,"+_c.GetString("CN_LAT")+"    ,"+_c.GetString("CN_LON")+"    ,"+_c.GetString("CN_NOMBRE")+"    ,"+_c.GetString("CN_DIRECCION")+"    ,"+_almacen+_c.GetString("CN_RUTA")+"    ,"+"En espera"+_c.GetString("CN_GIRO")+"    ,"+_c_a+_c.GetString("CN_SOLICITA")+"    ,"+_c.GetString("CN_COLONIA")+"    ,"+_c.GetString("CN_TELEFONO")+" ,"+_c.GetString("CN_CALLE1")+" ,"+_c.GetString("CN_CALLE2"),0);
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("CN_ID")),(Object)(_c.GetString("CN_FECHA")),(Object)(_c.GetString("CN_USER")),(Object)(_c.GetString("CN_LAT")),(Object)(_c.GetString("CN_LON")),(Object)(_c.GetString("CN_NOMBRE")),(Object)(_c.GetString("CN_DIRECCION")),(Object)(_almacen),(Object)(_c.GetString("CN_RUTA")),(Object)("En espera"),(Object)(_c.GetString("CN_GIRO")),(Object)(_c_a),(Object)(_c.GetString("CN_SOLICITA")),(Object)(_c.GetString("CN_COLONIA")),(Object)(_c.GetString("CN_TELEFONO")),(Object)(_c.GetString("CN_CP")),(Object)(_c.GetString("CN_CALLE1")),(Object)(_c.GetString("CN_CALLE2")),(Object)(_c.GetString("CN_NUMEROINT")),(Object)(_c.GetString("CN_NUMEROEXT")),(Object)(_c.GetString("CN_REFERENCIA"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_clientesn");
					}
				};
			};
			_c.Close();
			new SQL.CursorWrapper();
			// Client photos held in kmt_info3.foto, sent under the same tag as the comments.
			SQL.CursorWrapper _cursor_contador = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT * FROM kmt_info3 where foto is not NULL"));
			if ((_cursor_contador.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_cursor_contador.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_cursor_contador.setPosition(_contador);
						byte[] _foto = _cursor_contador.GetBlob("foto");
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "UPDATE_FOTO_GUNA";
						_cmd.Parameters = new Object[]{(Object)(_foto),(Object)(_cursor_contador.GetString("CAT_CL_CODIGO")),(Object)(subs._traealmacen(ba)),(Object)(subs._traeruta(ba))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"INS_coment");
					}
				};
			};
			_cursor_contador.Close();
			// Serial numbers of visited clients (gestion not '0'), each with its photo blob.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT CAT_CL_NUM_SERIEFISICO,CAT_CL_CODIGO ,CAT_CL_LONG,CAT_CL_LAT, CAT_CL_FOTO FROM kmt_info3 where CAT_CL_NUM_SERIEFISICO IS NOT NULL and gestion <> '0'"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						_foto1 = _c.GetBlob("CAT_CL_FOTO");
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_QR_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("CAT_CL_NUM_SERIEFISICO")),(Object)(_c.GetString("CAT_CL_CODIGO")),(Object)(_c.GetString("CAT_CL_LONG")),(Object)(_c.GetString("CAT_CL_LAT")),(Object)(_almacen),(Object)(_l_ruta.getText()),(Object)(_foto1)};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_QR");
					}
				};
			};
			_c.Close();
			// This query selects the clients listed in ATIENDE; the phone query at 290 selects
			// those listed in TELEFONO. The route is looked up separately for each client through
			// _traeruta2.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CAT_CL_ATIENDE1, CAT_CL_CODIGO from kmt_info3 where CAT_CL_CODIGO IN (SELECT CLIENTE FROM ATIENDE)"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "update_atiende_guna";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("CAT_CL_ATIENDE1")),(Object)(_c.GetString("CAT_CL_CODIGO")),(Object)(_almacen),(Object)(subs._traeruta2(ba,_c.GetString("CAT_CL_CODIGO")))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"up_coordenadas");
					}
				};
			};
			_c.Close();
			// Credit codes with flag 1, each with its client's route from subs._traeruta2.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select * from CODIGOS_CREDITO where BANDERA = 1"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "update_ventacredito_guna";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("BANDERA")),(Object)(_c.GetString("CLIENTE")),(Object)(_almacen),(Object)(subs._traeruta2(ba,_c.GetString("CLIENTE")))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"up_coordenadas");
					}
				};
			};
			_c.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CAT_CL_TELEFONO, CAT_CL_CODIGO from kmt_info3 where CAT_CL_CODIGO IN (SELECT CLIENTE FROM TELEFONO)"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "update_telefono_guna";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("CAT_CL_TELEFONO")),(Object)(_c.GetString("CAT_CL_CODIGO")),(Object)(_almacen),(Object)(subs._traeruta2(ba,_c.GetString("CAT_CL_CODIGO")))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"up_coordenadas");
					}
				};
			};
			_c.Close();
			new SQL.ResultSetWrapper();
			// Every bitacoraGPS row becomes a log command, and the event text decides the client
			// name and slip sent. Arriving at the warehouse sends "BOLETA" with the start value as
			// slip and no client. Leaving sends "CHECKLIST", day close and day load send fixed
			// labels, and a substitute load sends the substitute routes.
			SQL.ResultSetWrapper _cp = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select * from bitacoraGPS"));
			while (_cp.NextRow()) {
				_cmd.Initialize();
				String _evento = _cp.GetString("eventob");
				_cmd.Name = "mandaBitacora3_GUNA";
				String _cliente = _cp.GetString("clienteb");
				String _boleta = _cp.GetString("finb");
				String _cliente1 = subs._traenombrecliente(ba,_cp.GetString("clienteb"));
				if (_evento.equals("Llega a almacen")) {
					_boleta = _cp.GetString("iniciob");
					_cliente1 = "BOLETA";
					_cliente = "";
				};
				if (_evento.equals("Salida almacen")) {
					_cliente1 = "CHECKLIST";
				};
				if (_evento.equals("Fin D\u00eda")) {
					_cliente1 = "FIN DIA";
				};
				if (_evento.equals("Carga d\u00eda")) {
					_cliente1 = "CARGA DIA";
				};
				if (_evento.equals("Carga d\u00eda suplencia")) {
					_cliente1 = subs._traerutassup(ba);
				};
				_cmd.Parameters = new Object[]{(Object)(_cp.GetString("almacenb")),(Object)(_cp.GetString("usuariob")),(Object)(_cp.GetString("rutab")),(Object)(_evento),(Object)(_cliente),(Object)(_cliente1),(Object)(_cp.GetString("iniciob")),(Object)(_boleta),(Object)(_cp.GetString("latitudb")),(Object)(_cp.GetString("longitudb")),(Object)(_cp.GetString("precision")),(Object)(_cp.GetString("motivonoventa")),(Object)(_cp.GetString("motivonovisita")),(Object)(_cp.GetString("fechab")),(Object)(_cp.GetString("BAN_GEOB"))};
				b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"mandaBitacora");
			}
;
			anywheresoftware.b4a.keywords.Common.LogImpl("440173818","MANDAMOS BITACORA",0);
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON, HE_FOTO FROM HIST_ENCUESTA"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_encuesta2_GUNA";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("HE_CLIE")),(Object)(_c.GetString("HE_RES")),(Object)(_c.GetString("HE_FECHA")),(Object)(_c.GetString("HE_TIPO")),(Object)(subs._traealmacen(ba)),(Object)(subs._traeruta(ba)),(Object)(_c.GetString("HE_LAT")),(Object)(_c.GetString("HE_LON")),(Object)(""),(Object)(_c.GetBlob("HE_FOTO"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_encuesta");
					}
				};
			};
			_c.Close();
			// Lines without a recalculated price (empty, the text "null", or NULL) are sent as
			// stored.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO, PE_COSTO_SIN, PE_RUTA, PE_DESC, PE_FOLIO FROM PEDIDO WHERE (PE_RECALCULO = ? or PE_RECALCULO = ? or PE_RECALCULO IS NULL)",new String[]{"","null"}));
			// This count is replaced below by the count for the current route, which is the value
			// the order check compares.
			_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT COUNT(*) as CUANTOS_PEDIDO FROM PEDIDO"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_pedido_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_COSTO_TOT")),(Object)(_c.GetString("PE_COSTOU")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedido");
					}
				};
			};
			_c.Close();
			_d.setPosition((int) (0));
			_cuantos_pedido = _d.GetString("CUANTOS_PEDIDO");
			_d.Close();
			// Recalculated lines: with no promotion warehouse they go with the recalculated price.
			// With one, a full recalculation goes as one line under PE_RECCEDIS, and a partial one
			// is split in two.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_RECALCULO,PE_RECALCULOTOT,ifnull(PE_RECCEDIS,'') as PE_RECCEDIS,PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,ifnull(PE_CANT,0) as PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO, PE_COSTO_SIN, PE_RUTA, PE_DESC, PE_FOLIO, IFNULL(PE_RECCANT,0) AS PE_RECCANT FROM PEDIDO WHERE PE_RECALCULO <> ? and PE_RECALCULO <> ? and PE_RECALCULO IS NOT NULL",new String[]{"","null"}));
			_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT COUNT(*) as CUANTOS_PEDIDO FROM PEDIDO where PE_RUTA = ?",new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traeruta(ba))}));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						if ((_c.GetString("PE_RECCEDIS")).equals("")) { 
							(_cmd = new dbrequestmanager._dbcommand()).Initialize();
							_cmd.Name = "insert_pedido_GV2";
							_cmd.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
							b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedido");
						}
						else {
							if ((_c.GetString("PE_RECCANT")).equals(_c.GetString("PE_CANT"))) { 
								(_cmd = new dbrequestmanager._dbcommand()).Initialize();
								_cmd.Name = "insert_pedido_GV2";
								_cmd.Parameters = new Object[]{(Object)(_c.GetString("PE_RECCEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
								b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedido");
							}
							else {
								// Split the line: the recalculated part from PE_RECCEDIS and the rest from PE_CEDIS
								(_cmd = new dbrequestmanager._dbcommand()).Initialize();
								_cmd.Name = "insert_pedido_GV2";
								_cmd.Parameters = new Object[]{(Object)(_c.GetString("PE_RECCEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_RECCANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
								b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedido");
								(_cmd = new dbrequestmanager._dbcommand()).Initialize();
								_cmd.Name = "insert_pedido_GV2";
								// Remainder: quantity minus recalculated quantity at the normal
								// unit price, so 15 - 12 = 3 units × 25.50 = 76.50, formatted with
								// at least one integer digit and two decimals.
								_cmd.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2((Double.parseDouble(_c.GetString("PE_CANT"))-Double.parseDouble(_c.GetString("PE_RECCANT")))*Double.parseDouble(_c.GetString("PE_COSTOU")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)),(Object)(_c.GetString("PE_COSTOU")),(Object)(Double.parseDouble(_c.GetString("PE_CANT"))-Double.parseDouble(_c.GetString("PE_RECCANT"))),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
								b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedido");
							};
						};
					}
				};
			};
			_c.Close();
			_d.setPosition((int) (0));
			_cuantos_pedido = _d.GetString("CUANTOS_PEDIDO");
			_d.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select * from cuestionario"));
			// The route is read once for all questionnaire rows.
			String _paradesp = subs._traeruta(ba);
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_CUESTIONARIO_GUNA";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("Q_IDCLIENTE")),(Object)(_paradesp),(Object)(_almacen),(Object)(_c.GetString("Q_FECHA")),(Object)(_c.GetString("Q_IDPREGUNTA")),(Object)(_c.GetString("Q_PREGUNTA")),(Object)(_c.GetString("Q_IDRESPUESTA")),(Object)(_c.GetString("Q_RESPUESTA"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_cuestionario");
					}
				};
			};
			_c.Close();
			// No-sale rows; their count feeds the "valida_noventa" check.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT NV_CLIENTE,NV_FECHA,NV_USER,NV_MOTIVO,NV_COMM,NV_LAT,NV_LON FROM NOVENTA"));
			_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT COUNT(*) AS CUANTOS_NOVENTA FROM NOVENTA"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_noventa_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("NV_CLIENTE")),(Object)(_c.GetString("NV_FECHA")),(Object)(_c.GetString("NV_USER")),(Object)(_c.GetString("NV_MOTIVO")),(Object)(_c.GetString("NV_COMM")),(Object)(_c.GetString("NV_LAT")),(Object)(_c.GetString("NV_LON")),(Object)(_almacen),(Object)(_l_ruta.getText())};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_noventa");
					}
				};
			};
			_c.Close();
			_d.setPosition((int) (0));
			_cuantos_noventa = _d.GetString("CUANTOS_NOVENTA");
			_d.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select HGCLIENTE, HGDATE, HGLAT, HGLON from HIST_GEOCERCA"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_geocerca_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("HGCLIENTE")),(Object)(_c.GetString("HGDATE")),(Object)(_c.GetString("HGLAT")),(Object)(_c.GetString("HGLON"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_hist_geo");
					}
				};
			};
			_c.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select HFCLIENTE, HFALIAS,HFRUTA,HFALMACEN from HIST_FACE"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_face_like_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("HFCLIENTE")),(Object)(_c.GetString("HFALIAS")),(Object)(_c.GetString("HFRUTA")),(Object)(_c.GetString("HFALMACEN"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_hist_face");
					}
				};
			};
			_c.Close();
			// T1 fires after 30 seconds to ask the server for counts; _jobdone may re-arm it
			// sooner when the request list empties.
			_t1.Initialize(ba,"T1",(long) (30000));
			_t1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
			_sdate = "";
			_stime = "";
			anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
			_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
			_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
			(_cmd = new dbrequestmanager._dbcommand()).Initialize();
			_cmd.Name = "insert_drop_GV2_3";
			// Upload summary event "ENVIO" with date and time joined, the visit labels and the
			// promotion-adjusted amount.
			_cmd.Parameters = new Object[]{(Object)(_usuario),(Object)(_l_ruta.getText()),(Object)(_sdate+_stime),(Object)(_l_porvisitar.getText()),(Object)(_l_drop.getText()),(Object)(_l_efectiva.getText()),(Object)(_l_cuantosc.getText()),(Object)(_l_cuantosn.getText()),(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(b4xpages._mainpage(ba)._montoactual),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)),(Object)("ENVIO"),(Object)(_almacen),(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionName())};
			b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_drop");
			_img2.setVisible(anywheresoftware.b4a.keywords.Common.False);
			// Progress step per stream error: 100 / (no-sale + lines + headers + 1), rounded; 10 +
			// 12 + 3 + 1 = 26 gives 3.85, which rounds to 4.
			_porcentaje = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(100/(double)(Double.parseDouble(_cuantos_noventa)+Double.parseDouble(_cuantos_pedido)+Double.parseDouble(_cuantos_pedidosc)+1)));
			if ((starter._marcacel).equals("Sony") == false) { 
				anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Se Actualizaran los datos, Este proceso podria tardar hasta un minuto, gracias "+_l_ruta.getText()),anywheresoftware.b4a.keywords.Common.True);
			};
		};
		new SQL.CursorWrapper();
		// Survey modules are sent after the block above, each row through its own insert command.
		SQL.CursorWrapper _modulo1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CLIENTE, ALMACEN, P1, P2, P3, P4, P5, P6, P7, P8, P9 from ENCUESTA_MODULO1"));
		if ((_modulo1.getRowCount()>0)) { 
			{
				final int step = 1;
				final int limit = (int) (_modulo1.getRowCount()-1);
				for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
					_modulo1.setPosition(_contador);
					(_cmd = new dbrequestmanager._dbcommand()).Initialize();
					_cmd.Name = "insert_ENCUESTA_MODULO1";
					_cmd.Parameters = new Object[]{(Object)(_modulo1.GetString("CLIENTE")),(Object)(_modulo1.GetString("ALMACEN")),(Object)(_modulo1.GetString("P1")),(Object)(_modulo1.GetString("P2")),(Object)(_modulo1.GetString("P3")),(Object)(_modulo1.GetString("P4")),(Object)(_modulo1.GetString("P5")),(Object)(_modulo1.GetString("P6")),(Object)(_modulo1.GetString("P7")),(Object)(_modulo1.GetString("P8")),(Object)(_modulo1.GetString("P9"))};
					b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insert_ENCUESTA_MODULO1");
				}
			};
		};
		_modulo1.Close();
		new SQL.CursorWrapper();
		SQL.CursorWrapper _modulo2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CLIENTE, ALMACEN, P1, P2, P3, P4, P5, P6 from ENCUESTA_MODULO2"));
		if ((_modulo2.getRowCount()>0)) { 
			{
				final int step = 1;
				final int limit = (int) (_modulo2.getRowCount()-1);
				for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
					_modulo2.setPosition(_contador);
					(_cmd = new dbrequestmanager._dbcommand()).Initialize();
					_cmd.Name = "insert_ENCUESTA_MODULO2";
					_cmd.Parameters = new Object[]{(Object)(_modulo2.GetString("CLIENTE")),(Object)(_modulo2.GetString("ALMACEN")),(Object)(_modulo2.GetString("P1")),(Object)(_modulo2.GetString("P2")),(Object)(_modulo2.GetString("P3")),(Object)(_modulo2.GetString("P4")),(Object)(_modulo2.GetString("P5")),(Object)(_modulo2.GetString("P6"))};
					b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insert_ENCUESTA_MODULO2");
				}
			};
		};
		_modulo2.Close();
		new SQL.CursorWrapper();
		SQL.CursorWrapper _modulo3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CLIENTE, ALMACEN, P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11 from ENCUESTA_MODULO3"));
		if ((_modulo3.getRowCount()>0)) { 
			{
				final int step = 1;
				final int limit = (int) (_modulo3.getRowCount()-1);
				for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
					_modulo3.setPosition(_contador);
					(_cmd = new dbrequestmanager._dbcommand()).Initialize();
					_cmd.Name = "insert_ENCUESTA_MODULO3";
					_cmd.Parameters = new Object[]{(Object)(_modulo3.GetString("CLIENTE")),(Object)(_modulo3.GetString("ALMACEN")),(Object)(_modulo3.GetString("P1")),(Object)(_modulo3.GetString("P2")),(Object)(_modulo3.GetString("P3")),(Object)(_modulo3.GetString("P4")),(Object)(_modulo3.GetString("P5")),(Object)(_modulo3.GetString("P6")),(Object)(_modulo3.GetString("P7")),(Object)(_modulo3.GetString("P8")),(Object)(_modulo3.GetString("P9")),(Object)(_modulo3.GetString("P10")),(Object)(_modulo3.GetString("P11"))};
					b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insert_ENCUESTA_MODULO3");
				}
			};
		};
		_modulo3.Close();
		new SQL.CursorWrapper();
		SQL.CursorWrapper _modulo4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CLIENTE, ALMACEN, P1, P2, P3, P4, P5, P6, P7, P8 from ENCUESTA_MODULO4"));
		if ((_modulo4.getRowCount()>0)) { 
			{
				final int step = 1;
				final int limit = (int) (_modulo4.getRowCount()-1);
				for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
					_modulo4.setPosition(_contador);
					(_cmd = new dbrequestmanager._dbcommand()).Initialize();
					_cmd.Name = "insert_ENCUESTA_MODULO4";
					_cmd.Parameters = new Object[]{(Object)(_modulo4.GetString("CLIENTE")),(Object)(_modulo4.GetString("ALMACEN")),(Object)(_modulo4.GetString("P1")),(Object)(_modulo4.GetString("P2")),(Object)(_modulo4.GetString("P3")),(Object)(_modulo4.GetString("P4")),(Object)(_modulo4.GetString("P5")),(Object)(_modulo4.GetString("P6")),(Object)(_modulo4.GetString("P7")),(Object)(_modulo4.GetString("P8"))};
					b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insert_ENCUESTA_MODULO4");
				}
			};
		};
		_modulo4.Close();
		new SQL.CursorWrapper();
		SQL.CursorWrapper _modulo5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CLIENTE, ALMACEN, P1, P2, P3, P4, P5, P6, P7, P8, P9 from ENCUESTA_MODULO5"));
		if ((_modulo5.getRowCount()>0)) { 
			{
				final int step = 1;
				final int limit = (int) (_modulo5.getRowCount()-1);
				for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
					_modulo5.setPosition(_contador);
					(_cmd = new dbrequestmanager._dbcommand()).Initialize();
					_cmd.Name = "insert_ENCUESTA_MODULO5";
					_cmd.Parameters = new Object[]{(Object)(_modulo5.GetString("CLIENTE")),(Object)(_modulo5.GetString("ALMACEN")),(Object)(_modulo5.GetString("P1")),(Object)(_modulo5.GetString("P2")),(Object)(_modulo5.GetString("P3")),(Object)(_modulo5.GetString("P4")),(Object)(_modulo5.GetString("P5")),(Object)(_modulo5.GetString("P6")),(Object)(_modulo5.GetString("P7")),(Object)(_modulo5.GetString("P8")),(Object)(_modulo5.GetString("P9"))};
					b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insert_ENCUESTA_MODULO5");
				}
			};
		};
		_modulo5.Close();
		return "";
	}

/**
 * Asks the server how many lines, no-sale rows and headers it holds for this warehouse and route;
 * _jobdone checks the three replies. If _pb2 is still 0 the status invites a resend. The timer
 * stops itself after this one tick.
 */
public String _t1_tick() throws Exception{
_cmd.Initialize();
_cmd.Name = "select_cuantos_pedido_GV2";
_cmd.Parameters = new Object[]{_almacen, _l_ruta.getText()};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0, "valida_pedido");
_cmd.Initialize();
_cmd.Name = "select_cuantos_noventa_GV2";
_cmd.Parameters = new Object[]{_almacen, _l_ruta.getText()};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0, "valida_noventa");
_cmd.Initialize();
_cmd.Name = "select_cuantos_pedidoc_GV2";
_cmd.Parameters = new Object[]{_almacen, _l_ruta.getText()};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0, "valida_pedidoc");
if (_pb2.getProgress() == 0) {
_s_cp.setText(BA.ObjectToCharSequence("ENVIAR DATOS (K-1)"));
}
Common.LogImpl("440894484", "TIMER DISABLED", 0);
_img2.setVisible(false);
_t1.setEnabled(false);
return "";
}

// Clears the local data of the route and brings the page back to its initial state.
public String _t2_tick() throws Exception{
Common.LogImpl("440697858", "-------->  BORRAMOS", 0);
// The product list on the products page is cleared only if its view has been created.
if (b4xpages._mainpage(ba)._productos._lv_catalogos.IsInitialized()) {
b4xpages._mainpage(ba)._productos._lv_catalogos.Clear();
}
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from noventa");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from COMENTARIOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_PROMOS_DESCUENTOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from TELEFONO");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from ATIENDE");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from PLAN_LEALTAD");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from clie_act");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from kmt_info3");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM CLIENTES_NUEVOS");
starter._skmt.ExecNonQuery("delete from CAT_GIRO");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod2");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_DETALLES_PAQ");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_VENTAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_VERIFICACION");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_ENCUESTA");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_ENCUESTA2");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_STAY_OUT");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_GPS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE from CODIGOS_CREDITO");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_FACE");
// HIST_STAY_OUT is emptied above and reseeded here with one zero row.
b4xpages._mainpage(ba)._skmt.ExecNonQuery("INSERT INTO HIST_STAY_OUT(HSO_INI, HSO_FIN) VALUES (0,0)");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_CODIGO_BARRAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM ENCUESTA_MODULO1");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM ENCUESTA_MODULO2");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM ENCUESTA_MODULO3");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM ENCUESTA_MODULO4");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM ENCUESTA_MODULO5");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM BITACORAGPS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM RUTA_SUPLENCIA");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM TICKET_IMPRESO");
// Per-day variables, including the stored route, are removed; FECHA is kept.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"CARGA_DIA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"VENTAFUTURA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"pasword"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"LATITUD"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"LONGITUD"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"RUTA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE GPS SET HABILITADO = (?)", Common.ArrayToList(new Object[]{Integer.valueOf(0)}));
// The shared file-provider folder is deleted.
subs._deletefolder(ba, starter._ffileprovider._sharedfolder);
_e_ruta2.setVisible(false);
_b_abordo.setVisible(false);
_cargar.setVisible(false);
_subir.setVisible(false);
_connecta.setVisible(true);
// The timer is disabled so the wipe runs once per day close.
_t2.setEnabled(false);
_e_ruta.setText(BA.ObjectToCharSequence(""));
// The page is refreshed with the empty tables, so the counters show 0.
_b4xpage_appear();
return "";
}

public String _tickets_dia_click() throws Exception{
b4xpages._showpage(ba, "TicketsDia");
return "";
}

/**
 * Fast dispatch for three events raised by name: page created, location changed and HTTP job done.
 * Any other name returns SubNotFound.
 */
@Override
public Object callSub(String subName, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(subName, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
if (BA.fastSubCompare(subName, "GPS_LOCATIONCHANGED")) {
return _gps_locationchanged((LocationWrapper) args[0]);
}
if (BA.fastSubCompare(subName, "JOBDONE")) {
return _jobdone((httpjob) args[0]);
}
return BA.SubDelegator.SubNotFound;
}

/**
 * Location events are accepted and ignored.
 */
public String _gps_locationchanged(LocationWrapper location) throws Exception{
return "";
}

public String _p1_click() throws Exception{
return "";
}

public String _p_marcasres_click() throws Exception{
return "";
}

public String _p_resumen_click() throws Exception{
return "";
}

public String _p_sombra_click() throws Exception{
return "";
}

public String _p_transparenteactualizacion_click() throws Exception{
return "";
}

// Close request: hides the day summary if it is shown, otherwise goes to the login page; the page itself stays open.
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
	c_principal parent;

	public ResumableSub_B4XPage_CloseRequest(c_principal parent) {
		this.parent = parent;
	}

	@Override
	public void resume(BA ba, Object[] result) throws Exception {
		// States: 0 moves to 1, and 1 checks the summary scroll panel. State 3 hides it and calls
		// _b_ok_res_click, state 5 shows the login page, and state 6 ends. Both ending paths hand
		// false back to the waiting B4XPages call.
		while (true) {
			int state = this.state;
			if (state == -1) {
				break;
			}
			if (state != 0) {
				if (state != 1) {
					if (state != 3) {
						if (state != 5) {
							if (state != 6) {
								continue;
							}
							this.state = -1;
							Common.ReturnFromResumableSub(this, false);
							return;
						}
						this.state = 6;
						b4xpages._showpage(ba, "login");
						continue;
					}
					this.state = 6;
					parent._scroll_resdia.setVisible(false);
					parent._b_ok_res_click();
					Common.ReturnFromResumableSub(this, false);
					return;
				}
				this.state = 6;
				if (parent._scroll_resdia.getVisible()) {
					this.state = 3;
					continue;
				}
				this.state = 5;
				continue;
			}
			this.state = 1;
		}
		Common.ReturnFromResumableSub(this, null);
	}
}

    // Resumable state machine for the "connecta" button click: checks for a forced update,
    // validates the route fields and starts the connection to the server.
    public static class ResumableSub_connecta_Click extends BA.ResumableSub {
        /**
         * Result of the forced-update check: "forzar" holds 1, 2 or another value, and
         * "nuevaVersion" names the version to download.
         */
        Map _revisaactualizacion = null;
        /**
         * Route number after keeping only its digits.
         */
        int _i = 0;
        /**
         * Stored user and password read from usuarioa for the server login check.
         */
        String _usrt = "";
        String _passt = "";
        c_principal parent;

        public ResumableSub_connecta_Click(c_principal parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop re-enters the state switch after an exception has been caught and
            // redirected.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                Common.LogImpl("440501249", ">>> REVISAMOS ACTUALIZACION", 0);
                                _revisaactualizacion = new Map();
                                _revisaactualizacion = subs._revisaforzaractualizacion(ba);
                                Common.LogImpl("440501251", BA.ObjectToString(_revisaactualizacion), 0);
                                continue;
                            // A main route equal to the non-empty substitute route shows an error
                            // and ends; otherwise the checks continue.
                            case 1:
                                state = 40;
                                if (this.parent._e_ruta2.getText().equals(this.parent._e_ruta.getText())
                                        && !this.parent._e_ruta.getText().equals("")) {
                                    state = 3;
                                    continue;
                                }
                                state = 5;
                                continue;
                            case 3:
                                state = 40;
                                Common.Msgbox(BA.ObjectToCharSequence("La ruta principal y la de suplencia NO pueden ser la misma."),
                                        BA.ObjectToCharSequence("ERROR"), ba);
                                continue;
                            case 5:
                                state = 6;
                                continue;
                            case 6:
                                state = 39;
                                // "KMTS1" in the route field shows the load and upload buttons
                                // without any server check and clears the field.
                                if (this.parent._e_ruta.getText().equals("KMTS1")) {
                                    state = 8;
                                    continue;
                                }
                                state = 10;
                                continue;
                            case 8:
                                state = 39;
                                this.parent._cargar.setVisible(true);
                                this.parent._subir.setVisible(true);
                                this.parent._e_ruta.setText(BA.ObjectToCharSequence(""));
                                b4xpages._mainpage(ba)._reqmanager._initialize(ba, this.parent, starter._server);
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                // "forzar": 1 = a new version must be downloaded, 2 = no connection to check
                                state = 38;
                                if (_revisaactualizacion.Get("forzar").equals(1)) {
                                    state = 13;
                                    continue;
                                }
                                if (_revisaactualizacion.Get("forzar").equals(2)) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 13:
                                state = 38;
                                this.parent._l_forzaractualizacion.setTextColor(Colors.Black);
                                this.parent._l_forzaractualizacion.setText(BA.ObjectToCharSequence("Hay una nueva actualizaci\u00f3n para la aplicaci\u00f3n, por favor revise que tenga DATOS y espere mientras se descarga."));
                                this.parent._p_transparenteactualizacion.setVisible(true);
                                this.parent._p_transparenteactualizacion.BringToFront();
                                // The download link is built from the map's nuevaVersion and
                                // stored on the starter; the updater service is then asked to
                                // download it.
                                starter._nuevolink = "https://downloads.example/movil/guna/GP_"
                                        + Common.SmartStringFormatter("", _revisaactualizacion.Get("nuevaVersion"))
                                        + ".apk";
                                Common.LogImpl("440501271", "Descargar: GP_" + starter._newapp.appLink, 0);
                                Common.CallSubDelayed(ba, appupdater.getObject(), "download_newApk");
                                continue;
                            case 15:
                                state = 38;
                                this.parent._l_forzaractualizacion.setTextColor(Colors.Red);
                                this.parent._l_forzaractualizacion.setText(BA.ObjectToCharSequence("Es necesaria una conexi\u00f3n a internet, por favor revise su conexi\u00f3n y vuelva a intentar."));
                                this.parent._p_transparenteactualizacion.setVisible(true);
                                this.parent._p_transparenteactualizacion.BringToFront();
                                // Sleep hands control back; after 4.5 seconds the machine resumes
                                // in state 41.
                                Common.Sleep(ba, this, 4500);
                                state = 41;
                                return;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 37;
                                // From here on, exceptions jump to state 36, which logs them and
                                // ends normally.
                                catchState = 36;
                                state = 20;
                                continue;
                            case 20:
                                state = 21;
                                catchState = 36;
                                // keep only the digits of the route
                                _i = (int) Double.parseDouble(Regex.Replace("[^0-9.]",
                                        this.parent._e_ruta.getText(), ""));
                                Common.LogImpl("440501285", "|" + Common.SmartStringFormatter("", _i) + "|", 0);
                                // "Ruta 07" is written back as 7.
                                this.parent._e_ruta.setText(BA.ObjectToCharSequence(Integer.valueOf(_i)));
                                this.parent._p_transparenteactualizacion.setVisible(false);
                                // The request manager is pointed at this page and the starter's
                                // server, so replies arrive in _jobdone.
                                b4xpages._mainpage(ba)._reqmanager._initialize(ba, this.parent, starter._server);
                                this.parent._teclado.HideKeyboard(ba);
                                this.parent._connecta1 = this.parent._connecta1 + 1.0;
                                this.parent._conn = "1";
                                this.parent._cmd = new dbrequestmanager._dbcommand();
                                this.parent._cmd.Initialize();
                                this.parent._cmd.Name = "select_version_GV2";
                                b4xpages._mainpage(ba)._reqmanager._executequery(this.parent._cmd, 0, "version");
                                this.parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO, PASS from usuarioa"));
                                this.parent._c.setPosition(0);
                                continue;
                            case 21:
                                state = 24;
                                // The server login runs only for a stored user other than "KMTS1";
                                // its reply is handled under "usuarioA".
                                if (this.parent._c.getRowCount() > 0
                                        && !this.parent._c.GetString("USUARIO").equals("KMTS1")) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                _usrt = this.parent._c.GetString("USUARIO");
                                _passt = this.parent._c.GetString("PASS");
                                this.parent._cmd.Initialize();
                                this.parent._cmd.Name = "select_usuario_guna_GV2_10";
                                this.parent._cmd.Parameters = new Object[]{_usrt, _passt};
                                b4xpages._mainpage(ba)._reqmanager._executequery(this.parent._cmd, 0, "usuarioA");
                                continue;
                            case 24:
                                state = 25;
                                this.parent._c.Close();
                                continue;
                            case 25:
                                state = 28;
                                // "SUPER1" shows the load and upload buttons directly and clears
                                // the field.
                                if (this.parent._e_ruta.getText().equals("SUPER1")) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                this.parent._cargar.setVisible(true);
                                this.parent._subir.setVisible(true);
                                this.parent._e_ruta.setText(BA.ObjectToCharSequence(""));
                                continue;
                            case 28:
                                state = 29;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Validando Conexi\u00f3n."), true);
                                continue;
                            case 29:
                                state = 34;
                                // Half the click count equals 1 only on the second click; both
                                // branches reinitialize the request manager in the same way.
                                if (this.parent._connecta1 / 2.0 == 1.0) {
                                    state = 31;
                                    continue;
                                }
                                state = 33;
                                continue;
                            case 31:
                                state = 34;
                                b4xpages._mainpage(ba)._reqmanager._initialize(ba, this.parent, starter._server);
                                continue;
                            case 33:
                                state = 34;
                                b4xpages._mainpage(ba)._reqmanager._initialize(ba, this.parent, starter._server);
                                continue;
                            case 34:
                                state = 37;
                                continue;
                            case 36:
                                state = 37;
                                catchState = 0;
                                Common.LogImpl("440501331", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 37:
                                state = 38;
                                catchState = 0;
                                continue;
                            case 38:
                                state = 39;
                                continue;
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = -1;
                                continue;
                            case 41:
                                // resumed after the sleep: clear the stored user and go back to login
                                state = 38;
                                // No connection: the stored user is deleted and the login page is
                                // shown.
                                starter._skmt.ExecNonQuery("delete from usuarioa");
                                this.parent._p_transparenteactualizacion.setVisible(false);
                                b4xpages._showpage(ba, "Login");
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no catch state set, the exception propagates; otherwise it is stored
                    // and the machine jumps to the catch state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
