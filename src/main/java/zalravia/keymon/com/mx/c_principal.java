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

import b4a.example.dateutils;
import b4a.example3.customlistview;

import batteryprogressviewwrapper.batteryprogressviewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Screen controller for the main page. Button and image handlers here show or hide panels and fill
 * labels and lists from the local database. Many cursor fields (_c, _d, _e, _f) are reused across
 * handlers, so each handler overwrites whatever a previous one left in them.
 */
public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Value stored with each title row of _clv1, so the list can hand back the title text of a
     * row.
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
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Shared by all instances: the name-to-method table is built by the first instance and then
     * reused by every later one.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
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
    public int _titleheight = 0;
    public int _title2height = 0;
    public int _dividerheight = 0;
    public customlistview _clv1 = null;
    public B4XViewWrapper _pnltitle = null;
    public ButtonWrapper _b_marcas = null;
    public LabelWrapper _lbltitle = null;
    public ButtonWrapper _b_ok_panel5 = null;
    public PanelWrapper _p_principal = null;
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
    public String _tipo_venta = "";
    public ButtonWrapper _b_abordo = null;
    public c_bitacora _bitacora = null;
    public LabelWrapper _l_version = null;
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
     * Creates the BA context only once per instance. It then runs class_globals to reset every
     * field to its declared default.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "zalravia.keymon.com.mx.c_principal");
            // Loading the sub table by reflection is done only on the first construction, because
            // htSubs is static.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is called directly by reflection. Otherwise it is raised as
        // an event through the BA context.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", c_principal.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Appends a non-text title row to _clv1. The panel is as wide as the list and _titleheight
     * tall, and the returned empty string carries no meaning.
     */
    public String _addtitle(String _title) throws Exception {
        B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _p.SetLayoutAnimated(0, 0, 0, _clv1._asview().getWidth(), _titleheight);
        // LoadLayout must come before setText, because loading "CellTitle" is what binds _lbltitle
        // to the new row's label.
        _p.LoadLayout("CellTitle", ba);
        _lbltitle.setText(BA.ObjectToCharSequence(_title));
        // Only Title is set; Initialize is not called, so IsInitialized stays false on these
        // values.
        _titledata _t = new _titledata();
        _t.Title = _title;
        _clv1._add(_p, _t);
        return "";
    }

    /**
     * Resets cuentaa so it holds exactly one row with cuenta '0', then opens the "Cliente" page.
     */
    public String _b_abordo_click() throws Exception {
        // The delete must run before the insert; otherwise earlier rows would remain next to the
        // new '0' row.
        starter._skmt.ExecNonQuery("delete from cuentaa");
        starter._skmt.ExecNonQuery("insert into cuentaa (cuenta) values ('0')");
        b4xpages._showpage(ba, "Cliente");
        return "";
    }

    /**
     * Same action as tapping the day's tickets image.
     */
    public String _b_clientesvisitados_click() throws Exception {
        _tickets_dia_click();
        return "";
    }

    /**
     * Shows the commissions view and hides the other main buttons and panels.
     */
    public String _b_comm_click() throws Exception {
        _btn_ubicar.setVisible(Common.False);
        _scroll_resdia.setVisible(Common.True);
        // Loading "COMIS" comes first because it supplies _panel_c and the total labels that the
        // following lines size and fill.
        _scroll_resdia.getPanel().LoadLayout("COMIS", ba);
        _scroll_resdia.getPanel().setHeight(_panel_c.getHeight());
        _panel4.setVisible(Common.False);
        _panel_c.setVisible(Common.True);
        // Width is 90% of the root, e.g. a root 720 wide gives 648.
        _panel_c.setWidth((int) (_root.getWidth() * 0.9));
        _nuevo.setVisible(Common.False);
        _busca.setVisible(Common.False);
        _connecta.setVisible(Common.False);
        _subir.setVisible(Common.False);
        _cargar.setVisible(Common.False);
        _resumen.setVisible(Common.False);
        // A route label reading "0" skips the query and shows all totals as 0.
        if ((_l_ruta.getText()).equals(BA.NumberToString(0)) == false) {
            _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    b4xpages._mainpage(ba)._skmt
                    .ExecQuery("Select HCM_TOTAL_V, HCM_TOTAL_VIVE, HCM_TOTAL_GUNA,\tHCM_TOTAL_BEB from HIST_COMISIONES_MOVIL"));
            // Only the first row is read. With no rows the labels keep whatever text they already
            // had.
            if (_c.getRowCount() > 0) {
                _c.setPosition(0);
                _l_total_ba.setText(BA.ObjectToCharSequence(_c.GetString("HCM_TOTAL_BEB")));
                _l_total_guna.setText(BA.ObjectToCharSequence(_c.GetString("HCM_TOTAL_GUNA")));
                _l_total_mm.setText(BA.ObjectToCharSequence(_c.GetString("HCM_TOTAL_V")));
                _l_total_vive.setText(BA.ObjectToCharSequence(_c.GetString("HCM_TOTAL_VIVE")));
                _c.Close();
                // The commission total is set to 0 in both branches; no value is computed for it.
                _l_total_comis.setText(BA.ObjectToCharSequence(0));
            }
        } else {
            _l_total_ba.setText(BA.ObjectToCharSequence(0));
            _l_total_guna.setText(BA.ObjectToCharSequence(0));
            _l_total_mm.setText(BA.ObjectToCharSequence(0));
            _l_total_vive.setText(BA.ObjectToCharSequence(0));
            _l_total_comis.setText(BA.ObjectToCharSequence(0));
        }
        return "";
    }

    /**
     * Same action as tapping the make-order image.
     */
    public String _b_hacerpedido_click() throws Exception {
        _hacer_ped_click();
        return "";
    }

    public String _b_mapa_click() throws Exception {
        b4xpages._getpage(ba, "Mapas");
        return "";
    }

    /**
     * Shows brand totals grouped by CAT_GP_CLASIF in _clv1, over a shadow panel that covers the
     * whole root.
     */
    public String _b_marcas_click() throws Exception {
        _scroll_resdia.setVisible(Common.True);
        _p_sombra.setWidth(_root.getWidth());
        _p_sombra.setHeight(_root.getHeight());
        subs._panelvisible(ba, _p_sombra, 0, 0);
        _p_marcasres.setVisible(Common.True);
        // The brand panel takes 80% of the root height, e.g. 1000 gives 800.
        _p_marcasres.setHeight((int) (_root.getHeight() * 0.8));
        _p_marcasres.BringToFront();
        _pnltitle.setVisible(Common.False);
        // Keeps the OK button 20 pixels above the panel bottom, e.g. panel 800 and button 50 give
        // a top of 730.
        _b_ok_panel5.setTop(_p_marcasres.getHeight() - (_b_ok_panel5.getHeight() + 20));
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("Select CAT_GP_CLASIF, SUM(TOTAL) AS TOTAL FROM TOTAL_MARCAS GROUP BY CAT_GP_CLASIF"));
        // The list is cleared before refilling, so repeated taps do not stack duplicate rows.
        _clv1._clear();
        if (_c.getRowCount() > 0) {
            // Every classification gets a title row followed by its text rows. A classification
            // that has a quota row gets five lines; one without gets four. "PROMOS" gets a single
            // line.
            final int lastRow = _c.getRowCount() - 1;
            for (int row = 0; row <= lastRow; row++) {
                _c.setPosition(row);
                _addtitle(_c.GetString("CAT_GP_CLASIF"));
                // "PROMOS" only counts units on order lines where PE_CEDIS equals PE_PROID; it
                // shows no amounts or quota.
                if ((_c.GetString("CAT_GP_CLASIF")).equals("PROMOS")) {
                    _d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                            b4xpages._mainpage(ba)._skmt
                            .ExecQuery("SELECT SUM(PE_CANT) AS CUANTOS FROM PEDIDO WHERE PE_CEDIS = PE_PROID"));
                    // An aggregate query without GROUP BY always returns one row, so position 0
                    // exists even when PEDIDO is empty.
                    _d.setPosition(0);
                    _clv1._addtextitem("CANTIDAD DE PROMOS = " + _d.GetString("CUANTOS"), "1");
                    _d.Close();
                } else {
                    // Counts quota rows for this classification to decide between the stored quota
                    // and the fixed 1000.
                    _f = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                            b4xpages._mainpage(ba)._skmt
                            .ExecQuery2("select COUNT(*) AS CUANTOS from HIST_MARCAS_CUOTAS where HMC_MARCA = ?",
                            new String[]{_c.GetString("CAT_GP_CLASIF")}));
                    _f.setPosition(0);
                    // CUANTOS comes back as text and is parsed. Any value above zero selects the
                    // stored quota.
                    if (Double.parseDouble(_f.GetString("CUANTOS")) > 0) {
                        _e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                b4xpages._mainpage(ba)._skmt
                                .ExecQuery2("select HMC_MARCA, HMC_TOTAL from HIST_MARCAS_CUOTAS where HMC_MARCA = ?",
                                new String[]{_c.GetString("CAT_GP_CLASIF")}));
                        _e.setPosition(0);

                        // The product table name comes from subs._traetablaprods for the current
                        // _tipo_venta and is joined into the SQL text. Only the classification is
                        // passed as a bound parameter.
                        _d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                b4xpages._mainpage(ba)._skmt
                                .ExecQuery2("SELECT count(distinct(PE_CLIENTE)) AS CUANTOS FROM PEDIDO WHERE PE_PROID in (select CAT_GP_ID from "
                                + Common.SmartStringFormatter("", subs._traetablaprods(ba, _tipo_venta))
                                + " WHERE CAT_GP_CLASIF =?)", new String[]{_c.GetString("CAT_GP_CLASIF")}));
                        _d.setPosition(0);
                        _clv1._addtextitem("TOTAL  PREVENTA = " + "$" + _c.GetString("TOTAL"), "1");
                        _clv1._addtextitem("META MES= " + "$" + _e.GetString("HMC_TOTAL"), "1");
                        // Daily goal is the monthly quota over 25 days, rounded, e.g. 50000 / 25 =
                        // 2000.
                        _clv1._addtextitem("META DIA= " + "$" + BA.NumberToString(Common.Round(Double.parseDouble(_e.GetString("HMC_TOTAL")) / (double) 25)), "1");
                        // Remaining for the day is the daily goal minus the order total, rounded.
                        // For example, 2000 - 1500 = 500; once the total passes the goal, the
                        // result is negative.
                        _clv1._addtextitem("FALTA DIA= " + "$" + BA.NumberToString(Common.Round(Double.parseDouble(_e.GetString("HMC_TOTAL")) / (double) 25 - Double.parseDouble(_c.GetString("TOTAL")))), "1");
                        _clv1._addtextitem("CLIENTES  = " + _d.GetString("CUANTOS"), "1");
                        _d.Close();
                        _e.Close();
                    } else {
                        // Same client count as above, used when the classification has no quota
                        // rows.
                        _d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                b4xpages._mainpage(ba)._skmt
                                .ExecQuery2("SELECT count(distinct(pe_cliente)) AS CUANTOS FROM PEDIDO WHERE PE_PROID in (select CAT_GP_ID from "
                                + Common.SmartStringFormatter("", subs._traetablaprods(ba, _tipo_venta))
                                + " WHERE CAT_GP_CLASIF =?)", new String[]{_c.GetString("CAT_GP_CLASIF")}));
                        _d.setPosition(0);
                        _clv1._addtextitem("TOTAL  PREVENTA = " + "$" + _c.GetString("TOTAL"), "1");
                        // Without a stored quota the goal is a fixed 1000 for the classification.
                        _clv1._addtextitem("M E T A  = $1000", "1");
                        // Unrounded 1000 minus the order total, e.g. a total of 250.5 shows 749.5.
                        // It is negative when the total exceeds 1000.
                        _clv1._addtextitem("FALTA  = " + "$" + BA.NumberToString((1000 - Double.parseDouble(_c.GetString("TOTAL")))), "1");
                        _clv1._addtextitem("CLIENTES  = " + _d.GetString("CUANTOS"), "1");
                        _d.Close();

                    }
                    // _f is closed after either quota branch. _d and _e are closed inside their
                    // own branch.
                    _f.Close();
                }
            }
        }
        // The outer cursor is closed after the loop, including when it returned no rows.
        _c.Close();
        return "";
    }
}
