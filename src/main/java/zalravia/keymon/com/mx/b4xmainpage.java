/*
 * Login page of a B4XPages app. On creation it registers every other page, opens the local SQLite
 * database kmt.db (copying it from the assets on first run), and creates or widens its tables. It
 * then handles sign-in, server choice, the printer and GPS switches, update checks and database
 * export. Sign-in either accepts a user already stored in usuarioa or sends remote queries through
 * _reqmanager; their answers arrive in _jobdone, keyed by a tag string, and decide which page
 * opens. Most handlers share the _skmt connection and the reusable _c cursor, so _b4xpage_created
 * must have run before any of them query. Multi-step flows are nested resumable-sub classes whose
 * resume method advances an integer state and returns whenever it waits for a sleep, a permission
 * answer or an HTTP job.
 */
package zalravia.keymon.com.mx;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import batteryprogressviewwrapper.batteryprogressviewWrapper;

import com.rootsoft.rspopupmenu.RSPopupMenu;
import com.rootsoft.togglelibrary.ToggleLibrary;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The page object itself. BA.SubDelegator lets the runtime raise events by name through callSub.
 * The underscore-prefixed fields are the page's globals, and every object-valued one is rebuilt by
 * _class_globals each time _initialize runs.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static map from sub name to reflected Method, shared by every instance of this class.
     * innerInitialize fills it once from the first instance's BA, and later instances pass the
     * cached map into their BA constructor.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * A second instance of this same class, created in _class_globals and registered in
     * _b4xpage_created as the page with id "Login". It is a different object from the instance
     * running that method.
     */
    public b4xmainpage _login = null;
    public c_principal _principal = null;
    public c_clientes _clientes = null;
    public c_cliente _cliente = null;
    public c_productos _productos = null;
    public c_updateavailable _updateavailable = null;
    public c_mapas _mapas = null;
    public c_nuevocliente _nuevocliente = null;
    public c_ticketsdia _ticketsdia = null;
    public c_noventa _noventa = null;
    public c_nota _nota = null;
    public c_pedidos _pedidos = null;
    public c_promos _promos = null;
    public c_historico _historico = null;
    public c_historicobat _historicobat = null;
    /**
     * Remote query client. It is initialized with this page as its second argument (see
     * _b_regesar_click, _lv_server_itemclick and the appear flow). Replies reach _jobdone, where
     * _handlejob turns each job into a result with Tag, Rows and Columns.
     */
    public dbrequestmanager _reqmanager = null;
    public String _v = "";
    public String _ruta = "";
    public ToggleLibrary _tgl = null;
    public String _lat_gps = "";
    public String _lon_gps = "";
    public String _usuario = "";
    /**
     * Holds element 0 of the array returned by the battery utility, read during the appear flow.
     */
    public int _batt = 0;
    /**
     * Connection to kmt.db in internal storage, opened in _b4xpage_created. Every local read and
     * write in this page goes through it except the checkbox handler, which uses starter's
     * connection.
     */
    public SQL _skmt = null;
    public String _montoactual = "";
    public String _clientestotal = "";
    public String _clientesventa = "";
    public String _clientesvisitados = "";
    public String _almacen = "";
    public String _rutapreventa = "";
    public String _server = "";
    public String _fecharuta = "";
    public boolean _logger = false;
    public String _mac_impresora = "";
    public Phone.PhoneId _phn = null;
    public EditTextWrapper _user = null;
    public EditTextWrapper _pass = null;
    /**
     * Cursor field reused by many methods, each of which reassigns it. A method that calls another
     * one (the appear flow calls _dameusuario, for example) cannot rely on its own cursor still
     * being in _c afterwards.
     */
    public SQL.CursorWrapper _c = null;
    /**
     * Row count from usuarioa as text, exactly as SQLite returns it, so "0" means the typed user
     * is not stored locally.
     */
    public String _existe = "";
    /**
     * Set to "1" when a usuario or usuario_10 reply has been processed in _jobdone; it opens the
     * decision block at the end of that method. That block resets it to "0" in two of its four
     * paths.
     */
    public String _paso1 = "";
    public LabelWrapper _imen = null;
    /**
     * Device identifier computed in _entrar_click. It is emptied by a usuario_10 reply and by the
     * appear flow when the phone-state permission is granted, and an empty value selects the
     * no-phone-match branch of the login decision.
     */
    public String _imei = "";
    /**
     * CAT_CO_RESULTADO of the currently active server row in CAT_CODIGOS, compared against "1" and
     * "2" in the ALTERNO switch.
     */
    public String _alterno = "";
    public ButtonWrapper _b_menu = null;
    public RSPopupMenu _popupmenu = null;
    public dbrequestmanager._dbcommand _cmd = null;
    public ButtonWrapper _pdf = null;
    public batteryprogressviewWrapper _bpv1 = null;
    /**
     * Placeholder of 11 ints from _class_globals. The appear flow replaces it with the array
     * returned by _getbatteryinformation.
     */
    public int[] _batterystatus = null;
    public batteryutilities _bu = null;
    public ButtonWrapper _b_apk = null;
    public ImageViewWrapper _i_engrane = null;
    public PanelWrapper _p_main = null;
    public PanelWrapper _p_appupdate = null;
    public ButtonWrapper _b_regesar = null;
    public LabelWrapper _l_version = null;
    public ImageViewWrapper _imageview1 = null;
    public LabelWrapper _label2 = null;
    public ButtonWrapper _entrar = null;
    public String _tipo_venta = "";
    public boolean _bterminarclicked = false;
    public ListViewWrapper _lv_server = null;
    public LabelWrapper _l_server = null;
    public ButtonWrapper _b_enviobd = null;
    public fileprovider _provider = null;
    /**
     * Directory that copiaDB copied the database into: the external root plus "/kmts", or the bare
     * root when the folder could not be created.
     */
    public String _rutabdbackup = "";
    public b4xswitch _b4xswitch1 = null;
    public PanelWrapper _p_validacion = null;
    public b4xswitch _b4xswitch2 = null;
    public int _x = 0;
    public EditTextWrapper _et_codigo = null;
    public boolean _buscandoactualizacion = false;
    public boolean _actualizacionrevisada = false;
    public ButtonWrapper _b_actualizacion = null;
    public EditTextWrapper _et_server = null;
    public boolean _intentusado = false;
    public PanelWrapper _p_importarbdwa = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb_importarbdwa = null;
    public PackageManagerWrapper _pkg = null;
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
     * Builds this instance's BA only once (guarded by this.ba == null) and loads the sub map by
     * reflection for the first instance of the class. It then runs class_globals, so every call to
     * _initialize resets all globals to fresh objects.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "zalravia.keymon.com.mx.b4xmainpage");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell (debug) mode class_globals is invoked reflectively with a null argument;
        // otherwise it is raised as an event. Either way it runs before _initialize returns.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Handler for the confirm button on the validation panel opened by switch 2. A non-empty code
     * is sent to the server as select_geoPass_GUNA with (code, warehouse id, route) under the tag
     * "geopass". The server's reply, handled in _jobdone, turns switch 2 and the GPS table on or
     * off.
     */
    public String _b_aceptar_click() throws Exception {
        if (!_et_codigo.getText().equals("")) {
            SQL.CursorWrapper routeCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _skmt.ExecQuery("select distinct CAT_CL_RUTA from kmt_info3 where CAT_CL_RUTA not in (select * from ruta_suplencia)"));
            // Only the first row is used. The query is DISTINCT over kmt_info3 excluding routes
            // listed in ruta_suplencia, so when several routes remain the first one returned wins.
            routeCursor.setPosition(0);
            String ruta = routeCursor.GetString("CAT_CL_RUTA");
            routeCursor.Close();
            SQL.CursorWrapper warehouseCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _skmt.ExecQuery("SELECT ID_ALMACEN FROM CAT_ALMACEN"));
            warehouseCursor.setPosition(0);
            String almacenId = warehouseCursor.GetString("ID_ALMACEN");
            warehouseCursor.Close();
            (_cmd = new dbrequestmanager._dbcommand()).Initialize();
            _cmd.Name = "select_geoPass_GUNA";
            // Parameter order is (code, warehouse, route). The remote command named in _cmd.Name
            // expects its arguments by position.
            _cmd.Parameters = new Object[]{_et_codigo.getText(), almacenId, ruta};
            _reqmanager._executequery(_cmd, 0, "geopass");
        } else if (_et_codigo.getText().equals("")) {
            // The condition above is the exact complement of the first branch, so this runs for
            // every empty code. It rejects the attempt and puts switch, panel and GPS flag back to
            // off.
            Common.MsgboxAsync(BA.ObjectToCharSequence("Ingresa un codigo"), BA.ObjectToCharSequence("Atenci\u00f3n"),
                    ba);
            _p_validacion.setVisible(false);
            _b4xswitch2._setvalue(false);
            // The UPDATE has no WHERE clause and changes every row in GPS. _i_engrane_click and
            // the appear flow each insert a single row with value 0 when the table is empty.
            _skmt.ExecNonQuery2("UPDATE GPS SET HABILITADO = (?)", Common.ArrayToList(new Object[]{Integer.valueOf(0)}));
            _et_codigo.setText(BA.ObjectToCharSequence(""));
        }
        return "";
    }

    public String _b_actualizacion_click() throws Exception {
        // CallSubDelayed queues download_newApk on the appupdater service, so it runs after this
        // click event has returned.
        Common.CallSubDelayed(ba, appupdater.getObject(), "download_newApk");
        return "";
    }

    public String _b_apk_click() throws Exception {
        Common.StartService(ba, appupdater.getObject());
        return "";
    }

    /**
     * Closes the validation panel without contacting the server. Unlike the empty-code path in
     * _b_aceptar_click, it does not write to the GPS table.
     */
    public String _b_cancelarcodigo_click() throws Exception {
        _p_validacion.setVisible(false);
        _et_codigo.setText(BA.ObjectToCharSequence(""));
        _b4xswitch2._setvalue(false);
        return "";
    }

    public void _b_enviobd_click() throws Exception {
        // The resumable sub returns from resume at its first Sleep, so this click handler finishes
        // right away while the export continues later.
        new ResumableSub_b_envioBD_Click(this).resume(ba, null);
    }

    public String _b_menu_click() throws Exception {
        _popupmenu.Show();
        return "";
    }

    /**
     * Back button of the settings panel; it also commits the server typed into _et_server.
     * Deleting before inserting keeps exactly one DBReqServer row in CAT_VARIABLES. Both starter's
     * request manager and this page's are re-initialized with the new address, so later queries
     * from either go there.
     */
    public String _b_regesar_click() throws Exception {
        _p_appupdate.setVisible(false);
        _skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                Common.ArrayToList(new Object[]{"DBReqServer"}));
        _skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                Common.ArrayToList(new Object[]{"DBReqServer", _et_server.getText()}));
        starter._server = _et_server.getText();
        starter._reqmanager._initialize(ba, this, _et_server.getText());
        _reqmanager._initialize(ba, this, _et_server.getText());
        return "";
    }

    public void _b4xpage_appear() throws Exception {
        // Runs the appear flow described on ResumableSub_B4XPage_Appear. This method returns as
        // soon as that flow first waits for a permission answer or a sleep.
        new ResumableSub_B4XPage_Appear(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        // The resumable sub is started before being wrapped and returned. B4XPages waits on the
        // wrapper for the boolean passed to ReturnFromResumableSub: false keeps the page open and
        // true allows the close.
        ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
        request.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
    }

    /**
     * Runs once when B4XPages creates this page's root. It loads the login layout, creates and
     * registers the other pages under their string ids, prepares the database and seeds its rows,
     * then sets up the popup menu and starting values. Other handlers depend on _skmt, which is
     * opened here.
     */
    public String _b4xpage_created(B4XViewWrapper root1) throws Exception {
        Common.LogImpl("437814273", "#####   CREAMOS MAINPAGE LOGIN", 0);
        // Turns on the page manager's event logging.
        b4xpages._getmanager(ba)._logevents = true;
        _root = root1;
        // Loading the "login" layout binds its views to the fields with matching names (_user,
        // _pass, _p_main, _b_menu and others), so view fields are usable only after this line.
        root1.LoadLayout("login", ba);
        // Each page object must be initialized before it is registered. The id string given to
        // _addpage is the one later passed to _showpage; "Principal", for example, is opened after
        // a successful login.
        _login._initialize(ba);
        b4xpages._addpage(ba, "Login", _login);
        _principal._initialize(ba);
        b4xpages._addpage(ba, "Principal", _principal);
        _clientes._initialize(ba);
        b4xpages._addpage(ba, "Clientes", _clientes);
        _cliente._initialize(ba);
        b4xpages._addpage(ba, "Cliente", _cliente);
        _productos._initialize(ba);
        b4xpages._addpage(ba, "Productos", _productos);
        _updateavailable._initialize(ba);
        b4xpages._addpage(ba, "updateAvailable", _updateavailable);
        _mapas._initialize(ba);
        b4xpages._addpage(ba, "Mapas", _mapas);
        _nuevocliente._initialize(ba);
        b4xpages._addpage(ba, "NuevoCliente", _nuevocliente);
        _ticketsdia._initialize(ba);
        b4xpages._addpage(ba, "TicketsDia", _ticketsdia);
        _noventa._initialize(ba);
        b4xpages._addpage(ba, "NoVenta", _noventa);
        _nota._initialize(ba);
        b4xpages._addpage(ba, "Nota", _nota);
        _pedidos._initialize(ba);
        b4xpages._addpage(ba, "Pedidos", _pedidos);
        _promos._initialize(ba);
        b4xpages._addpage(ba, "Promos", _promos);
        _historico._initialize(ba);
        b4xpages._addpage(ba, "Historico", _historico);
        _historicobat._initialize(ba);
        b4xpages._addpage(ba, "historicobat", _historicobat);
        // Stretches the main panel to the root view's current size.
        _p_main.setHeight(_root.getHeight());
        _p_main.setWidth(_root.getWidth());
        _ruta = starter._ruta;
        _provider._initialize(ba);
        // First run: copy the bundled database into internal storage
        if (!File.Exists(File.getDirInternal(), "kmt.db")) {
            // The bundled database is copied only when none exists in internal storage, so data
            // already on the device survives restarts.
            File.Copy(File.getDirAssets(), "kmt.db", File.getDirInternal(), "kmt.db");
        }
        // Opens the database with create set to true.
        _skmt.Initialize(File.getDirInternal(), "kmt.db", true);
        // Each CREATE ... IF NOT EXISTS is a no-op when the table exists, so this block runs on
        // every launch. Existing tables keep their old columns, which is why later columns are
        // added through subs._agregacolumna instead.
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS IMPRESORA (HABILITADA)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS FOTOS (CLIENTE TEXT, FOTO BLOB, MOVIMIENTO TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS PLAN_LEALTAD (PL_CLIENTE TEXT, PL_BANDERA TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS ABONOSP(NOTA TEXT, CLIENTE TEXT, SALDO_PENDIENTE TEXT, FECHA TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS COMENTARIOS (COMENTARTIO TEXT, CLIENTE TEXT, DESCARGADO TEXT)");
        // Each _agregacolumna call passes table, column name and SQL type. These calls run on
        // every launch together with the CREATE statements.
        subs._agregacolumna(ba, "PLAN_LEALTAD", "DESCARGADO", "TEXT");
        subs._agregacolumna(ba, "PEDIDO_CLIENTE", "PC_FACTURA", "INTEGER");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS GPS (HABILITADO)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS CAT_OBJETIVO_BAT (COB_VOLUMEN TEXT, COB_MARCAE TEXT, COB_PORTAFOLIO TEXT, COB_OBJPP TEXT, COB_GEV TEXT )");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS CAT_GIRO(GIRO TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS CLIENTES_NUEVOS(CN_ID TEXT, CN_FECHA TEXT, CN_USER TEXT, CN_LAT TEXT, CN_LON TEXT, CN_NOMBRE TEXT, CN_DIRECCION TEXT, CN_FOTO TEXT, CN_ALMACEN TEXT, CN_RUTA TEXT,CN_GIRO TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS CAT_PROMOS_DESCUENTOS (CAT_PD_ALMACEN TEXT, CAT_PD_COD_PROMO TEXT, CAT_PD_RANGO INT, CAT_PD_VIGENCIA TEXT, CAT_PD_DESCUENTO TEXT, CAT_PD_PRODUCTO TEXT, CAT_PD_TIER TEXT)");
        subs._agregacolumna(ba, "CAT_PROMOS_DESCUENTOS", "CAT_PD_RANGO2", "INT");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS CAT_GUNAPROD2 (CAT_GP_CODPROMO TEXT, CAT_GP_INICIATIVA TEXT, CAT_GP_TIPOPROD TEXT, CAT_GP_DEV TEXT, CAT_GP_ALMACEN NUM, CAT_GP_ID TEXT, CAT_GP_NOMBRE TEXT, CAT_GP_IMP1 TEXT, CAT_GP_IMP2 TEXT, CAT_GP_PRECIO TEXT, CAT_GP_CLASIF TEXT, CAT_GP_STS TEXT, CAT_GP_TIPO TEXT, CAT_GP_SUBTIPO TEXT, CAT_GP_IMG )");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS PROMO_ESP (HVD_CLIENTE)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS CAT_PROMO_ESP(CAT_PE_ID TEXT,CAT_PE_IDPROMO TEXT,CAT_PE_MONTO TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_CUOTAS (HC_META6 TEXT, HC_META5 TEXT, HC_META4 TEXT, HC_META3 TEXT, HC_META2 TEXT, HC_META1 TEXT, HC_RUTA TEXT, HC_CUOTA1 TEXT, HC_CUOTA2 TEXT, HC_CUOTA3 TEXT, HC_CUOTA4 TEXT, HC_CUOTA5 TEXT, HC_CUOTA6 TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_GPS (HGDATE TEXT, HGLAT TEXT, HGLON TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_STAY_STORE (HSS_CODIGO TEXT, HSS_IN TEXT, HSS_OUT TEXT, HSS_TOT TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_STAY_OUT (HSO_INI TEXT, HSO_FIN TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS INVENT_X_ENVIAR (ALMACEN TEXT, PROID TEXT, CANTIDAD TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_RESUM_APK (HIST_RA_OBJMES TEXT, HIST_RA_VENTA TEXT, HIST_RA_TENDENCIA TEXT, HIST_RA_ALCANCE TEXT, HISR_RA_DRAOBJ TEXT, HIST_RA_DRAVTA TEXT, HIST_RA_DSOBJ TEXT, HIST_RA_DSVTA TEXT, HIST_RA_VPOOBJ TEXT, HIST_RA_VPOVTA TEXT, HIST_RA_COBCCC TEXT, HIST_RA_CTES TEXT, HIST_RA_ECO TEXT, HIST_RA_VISITPLAN TEXT, HIST_RA_VISIREAL TEXT, HIST_RA_COBVISIT TEXT, HIST_RA_FRECCOMPOBJ TEXT, HIST_RA_FRECCOMREAL TEXT, HIST_RA_VENTAMES1 TEXT, HIST_RA_VENTAMES2 TEXT, HIST_RA_VENTAMES3 TEXT, HIST_RA_VENTAMES4 TEXT, HIST_RA_RECHAZO TEXT, HIST_RA_RECHAZOPORCEN TEXT, HIST_RA_SEMANA1 TEXT, HIST_RA_SEMANA1_DIAS TEXT, HIST_RA_SEMANA1_DRA TEXT, HIST_RA_SEMANA2 TEXT, HIST_RA_SEMANA2_DIAS TEXT, HIST_RA_SEMANA2_DRA TEXT, HIST_RA_SEMANA3 TEXT, HIST_RA_SEMANA3_DIAS TEXT, HIST_RA_SEMANA4 TEXT, HIST_RA_SEMANA3_DRA TEXT, HIST_RA_SEMANA4_DIAS TEXT, HIST_RA_SEMANA4_DRA TEXT, HIST_RA_SEMANA5 TEXT, HIST_RA_SEMANA5_DIAS TEXT, HIST_RA_SEMANA5_DRA TEXT, HIST_RA_SEMANA1_LPT TEXT, HIST_RA_SEMANA2_LPT TEXT, HIST_RA_SEMANA3_LPT TEXT, HIST_RA_SEMANA4_LPT TEXT, HIST_RA_SEMANA5_LPT TEXT, HIST_RA_RUTA TEXT, HIST_RA_IDALMACEN TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_COMISIONES_MOVIL (HCM_IDALMACEN TEXT, HCM_RUTA TEXT, HCM_TOTAL_V TEXT, HCM_TOTAL_VIVE TEXT, HCM_TOTAL_GUNA TEXT,\tHCM_TOTAL_BEB TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_GEOCERCA (HGCLIENTE TEXT, HGDATE TEXT, HGLAT TEXT, HGLON TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_FACE (HFCLIENTE TEXT, HFALIAS TEXT, HFRUTA TEXT, HFALMACEN TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS RUTA_GPS(FECHA INTEGER, LAT TEXT, LON TEXT)");
        // CATALOGO reads CAT_GUNAPROD, which is not created in this method and must come with the
        // bundled database. total_marcas on the next line selects from CATALOGO, so the order of
        // these two statements matters.
        _skmt.ExecNonQuery("CREATE VIEW IF NOT EXISTS CATALOGO AS Select CAT_GP_CLASIF, CAT_GP_ID FROM CAT_GUNAPROD UNION Select CAT_GP_CLASIF, CAT_GP_ID FROM CAT_GUNAPROD GROUP BY CAT_GP_CLASIF, CAT_GP_ID");
        _skmt.ExecNonQuery("CREATE VIEW IF NOT EXISTS total_marcas AS \tSelect  cat_gp_clasif, sum(pe_costo_tot) As total from CATALOGO, pedido where pe_proid = cat_gp_id \tAnd pe_cliente <> 0 \tgroup by cat_gp_clasif");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_MARCAS_CUOTAS ( HMC_MARCA TEXT, HMC_TOTAL TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_CODIGO_BARRAS(CODIGOKMTS TEXT, CODIGOB TEXT, LAT TEXT, LON TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS ENCUESTA_MODULO1(CLIENTE TEXT,ALMACEN TEXT, P1 TEXT, P2 TEXT, P3 TEXT, P4 TEXT, P5 TEXT, P6 TEXT, P7 TEXT, P8 TEXT, P9 TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS ENCUESTA_MODULO2 (CLIENTE TEXT, ALMACEN TEXT,P1 TEXT, P2 TEXT, P3 TEXT , P4 TEXT, P5 TEXT, P6 TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS CAT_ENCUESTA_PREGUNTA (CAT_EP_ID TEXT,CAT_EP_IDTIPOPREGUNTA TEXT,CAT_CE_DESCRIPCION TEXT,CAT_EP_PREGUNTA TEXT,CAT_EP_RES1_PRED TEXT,CAT_EP_RES2_PRED TEXT,CAT_EP_RES3_PRED TEXT,CAT_EP_ORDEN_PREGUNTA TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS ENCUESTA_MODULO3(CLIENTE TEXT,ALMACEN TEXT, P1 TEXT, P2 TEXT, P3 TEXT, P4 TEXT, P5 TEXT, P6 TEXT, P7 TEXT, P8 TEXT, P9 TEXT, P10 TEXT, P11 TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS ENCUESTA_MODULO4 (CLIENTE TEXT, ALMACEN TEXT,P1 TEXT, P2 TEXT, P3 TEXT , P4 TEXT, P5 TEXT, P6 TEXT, P7 TEXT, P8 TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS ENCUESTA_MODULO5 (CLIENTE TEXT, ALMACEN TEXT,P1 TEXT, P2 TEXT, P3 TEXT , P4 TEXT, P5 TEXT, P6 TEXT, P7 TEXT, P8 TEXT, P9 TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_ENCUESTA2(HE_CLIENTE TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_ENCUESTA_CLIENTE (HEC_CLIENTE TEXT, HEC_MODULO TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_ENCUESTA_AVISO_GIRO (HEAV_CLIENTE TEXT, HEAV_MODULO TEXT, HEAV_AVISO TEXT, HEAV_GIRO TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_ENCUESTA (HE_CLIE TEXT, HE_RES TEXT, HE_FECHA TEXT, HE_TIPO TEXT, HE_LAT TEXT, HE_LON TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS kmt_info3(CAT_CL_FOTO BLOB, CAT_CL_NUM_SERIEFISICO TEXT, CAT_CL_MTOCOMPRA TEXT, CAT_CL_CEDIS TEXT, CAT_CL_LAT TEXT, CAT_CL_LONG TEXT, CAT_CL_FBAJA TEXT, CAT_CL_FALTA TEXT, CAT_CL_CP TEXT, CAT_CL_EDO TEXT, CAT_CL_MUNI TEXT, CAT_CL_COLONIA TEXT, CAT_CL_CALLE2 TEXT, CAT_CL_CALLE1 TEXT, CAT_CL_NOINT TEXT, CAT_CL_NOEXT TEXT, CAT_CL_CALLE TEXT, CAT_CL_EMAIL TEXT, CAT_CL_TELEFONO TEXT, CAT_CL_ATIENTE2 TEXT, CAT_CL_ATIENDE1 TEXT, CAT_CL_NOMBRE TEXT, CAT_CL_GIRO TEXT, CAT_CL_DIAS_VISITA TEXT, CAT_CL_TIPO_RUTA TEXT, CAT_CL_RUTA TEXT, CAT_CL_CODIGO TEXT, gestion NUMERIC)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_PRO2265(H_IDCLIENTE TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS ATIENDE(ATIENDE TEXT, CLIENTE TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS CODIGOS_CREDITO(CODIGO TEXT, BANDERA TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS TELEFONO(TELEFONO TEXT, CLIENTE TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_PRO3054(H_IDCLIENTE TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS HIST_PRO3055(H_IDCLIENTE TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS RUTA_SUPLENCIA(RS_RUTA TEXT)");
        _skmt.ExecNonQuery("CREATE TABLE IF NOT EXISTS TICKET_IMPRESO (idCliente TEXT)");
        // More columns added after the tables exist. Each call passes table, column and type in
        // the same way as above.
        subs._agregacolumna(ba, "HIST_ENCUESTA", "HE_LAT", "TEXT");
        subs._agregacolumna(ba, "HIST_ENCUESTA", "HE_FOTO", "BLOB");
        subs._agregacolumna(ba, "kmt_info3", "foto", "BLOB");
        subs._agregacolumna(ba, "PEDIDO", "PE_RECALCULO", "TEXT");
        subs._agregacolumna(ba, "PEDIDO", "PE_RECALCULADO", "TEXT");
        subs._agregacolumna(ba, "CODIGOS_CREDITO", "CLIENTE", "TEXT");
        subs._agregacolumna(ba, "PEDIDO", "PE_RECCEDIS", "TEXT");
        subs._agregacolumna(ba, "PEDIDO", "PE_FUTURO", "TEXT");
        subs._agregacolumna(ba, "PEDIDO", "PE_RECALCULOTOT", "TEXT");
        subs._agregacolumna(ba, "HIST_ENCUESTA", "HE_LON", "TEXT");
        subs._agregacolumna(ba, "HIST_VENTAS", "HVD_FECHA", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "CAT_CL_NUMEROINT", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "CAT_CL_NUMEROEXT", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "CAT_CL_REFERENCIA", "TEXT");
        subs._agregacolumna(ba, "CLIENTES_NUEVOS", "CN_NUMEROINT", "TEXT");
        subs._agregacolumna(ba, "CLIENTES_NUEVOS", "CN_NUMEROEXT", "TEXT");
        subs._agregacolumna(ba, "CLIENTES_NUEVOS", "CN_REFERENCIA", "TEXT");
        subs._agregacolumna(ba, "COMENTARIOS", "comentario_tmp", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "encuesta", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "CAT_CL_CLASIFICADOR4", "TEXT");
        subs._agregacolumna(ba, "CAT_GUNAPROD", "CAT_GP_CONVERSION3", "TEXT");
        subs._agregacolumna(ba, "CAT_GUNAPROD", "CAT_GP_CONVERSION2", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "CAT_CL_CLASIFICADOR3", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "CAT_CL_CLASIFICADOR2", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "CAT_CL_TIPOCLIENTE", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "CAT_CL_LIMITECREDITO", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "CAT_CL_DIASCREDITO", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "CONFIRMADO", "TEXT");
        subs._agregacolumna(ba, "kmt_info3", "CAT_CL_BCREDITO", "TEXT");
        subs._agregacolumna(ba, "CAT_GUNAPROD", "CAT_GP_DEV", "TEXT");
        subs._agregacolumna(ba, "CAT_GUNAPROD", "CAT_PA_BSEGMENTA", "TEXT");
        subs._agregacolumna(ba, "CAT_GUNAPROD", "CAT_LISTAPRECIO", "TEXT");
        subs._agregacolumna(ba, "CAT_GUNAPROD", "CAT_PA_SEGMENTAV", "TEXT");
        subs._agregacolumna(ba, "CAT_GUNAPROD2", "CAT_PA_BSEGMENTA", "TEXT");
        subs._agregacolumna(ba, "CAT_GUNAPROD2", "CAT_PA_SEGMENTAV", "TEXT");
        subs._agregacolumna(ba, "CLIENTES_NUEVOS", "CN_SOLICITA", "TEXT");
        subs._agregacolumna(ba, "CLIENTES_NUEVOS", "CN_COLONIA", "TEXT");
        subs._agregacolumna(ba, "CLIENTES_NUEVOS", "CN_TELEFONO", "TEXT");
        subs._agregacolumna(ba, "CLIENTES_NUEVOS", "CN_CP", "TEXT");
        subs._agregacolumna(ba, "CLIENTES_NUEVOS", "CN_CALLE1", "TEXT");
        subs._agregacolumna(ba, "CLIENTES_NUEVOS", "CN_CALLE2", "TEXT");
        subs._agregacolumna(ba, "PEDIDO", "PE_RECCANT", "TEXT");
        subs._agregacolumna(ba, "FOTOS", "FECHA", "TEXT");
        // Older databases may lack columns P10/P11 in ENCUESTA_MODULO3
        try {
            (_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _skmt.ExecQuery("SELECT COUNT(*) AS fCol FROM pragma_table_info('ENCUESTA_MODULO3') WHERE name='P10'")))
                    .setPosition(0);
            if (_c.GetString("fCol").equals(BA.NumberToString(0))) {
                _skmt.ExecNonQuery("ALTER TABLE ENCUESTA_MODULO3 ADD COLUMN P10 TEXT");
            }
            _c.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            try {
                _skmt.ExecNonQuery("ALTER TABLE ENCUESTA_MODULO3 ADD COLUMN P10 TEXT");
            } catch (Exception e1) {
                ba.setLastException(e1);
                Common.LogImpl("437814433", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        // A separate try block for P11, so a failure while checking P10 does not skip this column.
        try {
            (_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _skmt.ExecQuery("SELECT COUNT(*) AS fCol FROM pragma_table_info('ENCUESTA_MODULO3') WHERE name='P11'")))
                    .setPosition(0);
            if (_c.GetString("fCol").equals(BA.NumberToString(0))) {
                _skmt.ExecNonQuery("ALTER TABLE ENCUESTA_MODULO3 ADD COLUMN P11 TEXT");
            }
            _c.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            try {
                _skmt.ExecNonQuery("ALTER TABLE ENCUESTA_MODULO3 ADD COLUMN P11 TEXT");
            } catch (Exception e1) {
                ba.setLastException(e1);
                Common.LogImpl("437814446", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        (_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _skmt.ExecQuery("select  COUNT(*) AS CUANTOS from HIST_STAY_OUT "))).setPosition(0);
        // Guarantees HIST_STAY_OUT holds at least one row, seeded with (0,0), when the table is
        // empty.
        if (_c.GetString("CUANTOS").equals(BA.NumberToString(0))) {
            _skmt.ExecNonQuery("INSERT INTO HIST_STAY_OUT(HSO_INI, HSO_FIN) VALUES (0,0)");
        }
        _c.Close();
        // Shows the installed app version name on the version label.
        _l_version.setText(BA.ObjectToCharSequence(B4AApplication.getVersionName()));
        // Anchors the popup to the menu button. The event prefix "PopupMenu" routes its events to
        // _popupmenu_menuitemclick and _popupmenu_dismiss.
        _popupmenu.Initialize(ba, "PopupMenu",
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _b_menu.getObject()));
        // The first argument of each item, 0 to 3 here, is the value that arrives as itemId in
        // _popupmenu_menuitemclick.
        _popupmenu.AddMenuItem(0, 0, "View");
        _popupmenu.AddMenuItem(1, 1, "Edit");
        _popupmenu.AddMenuItem(2, 2, "Details");
        _popupmenu.AddMenuItem(3, 3, "Remove");
        // The summary counters start as the string "0" rather than the empty string set in
        // _class_globals.
        _montoactual = BA.NumberToString(0);
        _clientestotal = BA.NumberToString(0);
        _clientesventa = BA.NumberToString(0);
        _clientesvisitados = BA.NumberToString(0);
        _almacen = BA.NumberToString(0);
        _rutapreventa = BA.NumberToString(0);
        // The settings panel starts hidden. _i_engrane_click shows it and _b_regesar_click or a
        // close request hides it.
        _p_appupdate.setVisible(false);
        // The import runs only when subs._traeusarintentbdwa returns true. The appear flow uses
        // the same function to set the _cb_importarbdwa checkbox.
        if (subs._traeusarintentbdwa(ba)) {
            subs._importabddesdewhatsapp(ba);
        }
        return "";
    }

    /**
     * Stores the printer switch state as 1 or 0 in every row of IMPRESORA. The appear flow reads
     * HABILITADA back to restore the switch position.
     */
    public String _b4xswitch1_valuechanged(boolean value) throws Exception {
        if (value) {
            Common.LogImpl("439190530", "1", 0);
            _skmt.ExecNonQuery2("UPDATE IMPRESORA SET HABILITADA = (?)",
                    Common.ArrayToList(new Object[]{Integer.valueOf(1)}));
        } else {
            Common.LogImpl("439190533", "desactivado", 0);
            _skmt.ExecNonQuery2("UPDATE IMPRESORA SET HABILITADA = (?)",
                    Common.ArrayToList(new Object[]{Integer.valueOf(0)}));
        }
        return "";
    }

    /**
     * Switch 2 may only be used after the day's load: CAT_VARIABLES must contain a CARGA_DIA row
     * whose value is "1". If the row is missing or holds anything else, a message is shown and the
     * switch is forced back off.
     */
    public String _b4xswitch2_valuechanged(boolean value) throws Exception {
        if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _skmt.ExecQuery2("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",
                new String[]{"CARGA_DIA"}))).getRowCount() > 0) {
            _c.setPosition(0);
            if (_c.GetString("CAT_VA_VALOR").equals(BA.NumberToString(1))) {
                // Turning the switch on only opens the validation panel. GPS.HABILITADO becomes 1
                // later, when _jobdone receives a "geopass" reply with CUENTA "1". Turning it off
                // writes 0 at once.
                if (value) {
                    _p_validacion.setVisible(true);
                    _p_validacion.setLeft((int) (_root.getWidth() / 2.0 - _p_appupdate.getWidth() / 2.0));
                    // The panel is made visible through the helper and then stretched to the
                    // root's full size.
                    subs._panelvisible(ba, _p_validacion, 0, 0);
                    _p_validacion.setHeight(_root.getHeight());
                    _p_validacion.setWidth(_root.getWidth());
                } else {
                    _skmt.ExecNonQuery2("UPDATE GPS SET HABILITADO = (?)",
                            Common.ArrayToList(new Object[]{Integer.valueOf(0)}));
                }
            } else {
                Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor primero haz carga de d\u00eda"),
                        BA.ObjectToCharSequence("Atenci\u00f3n"), ba);
                _b4xswitch2._setvalue(false);
            }
        } else {
            Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor primero haz carga de d\u00eda"),
                    BA.ObjectToCharSequence("Atenci\u00f3n"), ba);
            _b4xswitch2._setvalue(false);
        }
        return "";
    }

    public String _cb_importarbdwa_checkedchange(boolean checked) throws Exception {
        // Uses starter's connection, not _skmt. Deleting first keeps a single IMPORTAR_BD_WA row,
        // whose value is the checkbox state formatted as text.
        starter._skmt.ExecNonQuery("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = 'IMPORTAR_BD_WA'");
        starter._skmt.ExecNonQuery("insert into CAT_VARIABLES (CAT_VA_DESCRIPCION, CAT_VA_VALOR) values ('IMPORTAR_BD_WA', '"
                + Common.SmartStringFormatter("", checked) + "')");
        return "";
    }

    /**
     * Creates a fresh object for every global. The page objects are only constructed here; they
     * are initialized and registered in _b4xpage_created. _tipo_venta is read through subs at this
     * point, before this page opens _skmt.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _login = new b4xmainpage();
        _principal = new c_principal();
        _clientes = new c_clientes();
        _cliente = new c_cliente();
        _productos = new c_productos();
        _updateavailable = new c_updateavailable();
        _mapas = new c_mapas();
        _nuevocliente = new c_nuevocliente();
        _ticketsdia = new c_ticketsdia();
        _noventa = new c_noventa();
        _nota = new c_nota();
        _pedidos = new c_pedidos();
        _promos = new c_promos();
        _historico = new c_historico();
        _historicobat = new c_historicobat();
        _reqmanager = new dbrequestmanager();
        _v = B4AApplication.getVersionName();
        _ruta = "";
        _tgl = new ToggleLibrary();
        _lat_gps = "";
        _lon_gps = "";
        _usuario = "";
        _batt = 0;
        _skmt = new SQL();
        _montoactual = "";
        _clientestotal = "";
        _clientesventa = "";
        _clientesvisitados = "";
        _almacen = "";
        _rutapreventa = "";
        _server = "";
        _fecharuta = "";
        _logger = false;
        _mac_impresora = "";
        _phn = new Phone.PhoneId();
        _user = new EditTextWrapper();
        _pass = new EditTextWrapper();
        _c = new SQL.CursorWrapper();
        _existe = "";
        _paso1 = "";
        _imen = new LabelWrapper();
        _imei = "";
        _alterno = "";
        _b_menu = new ButtonWrapper();
        _popupmenu = new RSPopupMenu();
        _cmd = new dbrequestmanager._dbcommand();
        _pdf = new ButtonWrapper();
        _bpv1 = new batteryprogressviewWrapper();
        // Placeholder array of 11 ints; the appear flow replaces it with the battery utility's
        // result.
        _batterystatus = new int[11];
        _bu = new batteryutilities();
        _b_apk = new ButtonWrapper();
        _i_engrane = new ImageViewWrapper();
        _p_main = new PanelWrapper();
        _p_appupdate = new PanelWrapper();
        _b_regesar = new ButtonWrapper();
        _l_version = new LabelWrapper();
        _imageview1 = new ImageViewWrapper();
        _label2 = new LabelWrapper();
        _entrar = new ButtonWrapper();
        _tipo_venta = subs._traetipoventadebd(ba);
        _bterminarclicked = false;
        _lv_server = new ListViewWrapper();
        _l_server = new LabelWrapper();
        _b_enviobd = new ButtonWrapper();
        _provider = new fileprovider();
        _rutabdbackup = "";
        _b4xswitch1 = new b4xswitch();
        _p_validacion = new PanelWrapper();
        _b4xswitch2 = new b4xswitch();
        _x = 0;
        _et_codigo = new EditTextWrapper();
        _buscandoactualizacion = false;
        _actualizacionrevisada = false;
        _b_actualizacion = new ButtonWrapper();
        _et_server = new EditTextWrapper();
        _intentusado = false;
        _p_importarbdwa = new PanelWrapper();
        _cb_importarbdwa = new CompoundButtonWrapper.CheckBoxWrapper();
        _pkg = new PackageManagerWrapper();
        return "";
    }

    public void _copiadb() throws Exception {
        // Starts the database backup flow. This method returns when the flow first waits for the
        // storage permission answer.
        new ResumableSub_copiaDB(this).resume(ba, null);
    }

    /**
     * Sets _usuario from the local usuarioa table. If at least one row matches the typed user
     * name, _usuario takes USUARIO from the first row of an unfiltered select on usuarioa;
     * otherwise it becomes "SINUSUARIO".
     */
    public String _dameusuario() throws Exception {
        (_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _skmt.ExecQuery2("select count(*) as EXISTE1 from usuarioa where usuario = ?",
                new String[]{_user.getText()}))).setPosition(0);
        _existe = _c.GetString("EXISTE1");
        _c.Close();
        // The count arrives as text, for example "1", and is parsed to 1.0 for the
        // greater-than-zero test.
        if (Double.parseDouble(_existe) > 0.0) {
            (_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _skmt.ExecQuery("select USUARIO from usuarioa"))).setPosition(0);
            _usuario = _c.GetString("USUARIO");
        } else {
            _usuario = "SINUSUARIO";
        }
        return "";
    }

    /**
     * Login button. It trims the user name, works out the device id, handles the special user
     * names ALTERNO, KMTS1, DEMO1 and IMEI, and then looks the user up locally. A known user opens
     * Principal directly. An unknown user triggers remote queries whose answers _jobdone uses to
     * finish the login.
     */
    public String _entrar_click() throws Exception {
        Reflection reflection = new Reflection();
        _user.setText(BA.ObjectToCharSequence(_user.getText().trim()));
        String server = starter._server;
        Common.LogImpl("437945349", server, Common.Colors.Blue);
        // Device identifier: a stored random id on very old Android versions, otherwise the build serial
        if ((int) BA.ObjectToNumber(reflection.GetStaticField("android.os.Build$VERSION", "SDK_INT")) < 9) {
            if (File.Exists(File.getDirInternal(), "__id")) {
                _imei = File.ReadString(File.getDirInternal(), "__id");
                Common.LogImpl("437945355", BA.NumberToString(1) + "-" + _imei, 0);
            } else {
                // The random number is written to "__id", so every later login on the same device
                // reads back the same value.
                int randomId = Common.Rnd(268435456, Integer.MAX_VALUE);
                File.WriteString(File.getDirInternal(), "__id", BA.NumberToString(randomId));
                _imei = BA.NumberToString(randomId);
                Common.LogImpl("437945361", BA.NumberToString(2) + "-" + _imei, 0);
            }
        } else {
            // Build.SERIAL returns the text "unknown" when the serial is not available to the app;
            // the check below falls back to android_id in that case.
            _imei = BA.ObjectToString(reflection.GetStaticField("android.os.Build", "SERIAL"));
            Common.LogImpl("437945366", BA.NumberToString(3) + "-" + _imei, 0);
        }
        if (_imei.toLowerCase().equals("unknown")) {
            _imei = Phone.GetSettings("android_id");
        }
        Common.LogImpl("437945371", "IMEI = " + _imei, 0);
        if (_user.getText().equals("ALTERNO")) {
            // Switches between the two configured servers
            (_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _skmt.ExecQuery2("select CAT_CO_CONFIGURACION, CAT_CO_RESULTADO from CAT_CODIGOS where CAT_CO_PONDERACION =1 AND CAT_CO_ACCION = ?",
                    new String[]{"SERVER"}))).setPosition(0);
            // ALTERNO switches between the two SERVER rows in CAT_CODIGOS. The active row is the
            // one with CAT_CO_PONDERACION = 1. For example, if the active row has RESULTADO "1",
            // row 2 gets weight 1 and row 1 gets 0, and the re-query then returns row 2's
            // configuration.
            _server = _c.GetString("CAT_CO_CONFIGURACION");
            _alterno = _c.GetString("CAT_CO_RESULTADO");
            _c.Close();
            if (_alterno.equals(BA.NumberToString(1))) {
                _skmt.ExecNonQuery2("UPDATE CAT_CODIGOS SET CAT_CO_PONDERACION = 1 WHERE CAT_CO_ACCION = ? AND CAT_CO_RESULTADO = 2",
                        Common.ArrayToList(new String[]{"SERVER"}));
                _skmt.ExecNonQuery2("UPDATE CAT_CODIGOS SET CAT_CO_PONDERACION = 0 WHERE CAT_CO_ACCION = ? AND CAT_CO_RESULTADO = 1",
                        Common.ArrayToList(new String[]{"SERVER"}));
            } else if (_alterno.equals(BA.NumberToString(2))) {
                _skmt.ExecNonQuery2("UPDATE CAT_CODIGOS SET CAT_CO_PONDERACION = 1 WHERE CAT_CO_ACCION = ? AND CAT_CO_RESULTADO = 1",
                        Common.ArrayToList(new String[]{"SERVER"}));
                _skmt.ExecNonQuery2("UPDATE CAT_CODIGOS SET CAT_CO_PONDERACION = 0 WHERE CAT_CO_ACCION = ? AND CAT_CO_RESULTADO = 2",
                        Common.ArrayToList(new String[]{"SERVER"}));
            }
            (_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _skmt.ExecQuery2("select CAT_CO_CONFIGURACION, CAT_CO_RESULTADO from CAT_CODIGOS where CAT_CO_PONDERACION =1 AND CAT_CO_ACCION = ?",
                    new String[]{"SERVER"}))).setPosition(0);
            _server = _c.GetString("CAT_CO_CONFIGURACION");
            // The user field now shows the newly active server's configuration string. Execution
            // continues to the usuarioa lookup below with that text as the user name.
            _user.setText(BA.ObjectToCharSequence(_server));
            _c.Close();
        } else if (_user.getText().equals("KMTS1")) {
            // KMTS1 replaces the stored user with the typed credentials, stores the typed password
            // as the warehouse id, sets VERSION to 2.1 and opens Principal. The code after the
            // if-chain still runs for this user.
            _skmt.ExecNonQuery("delete from usuarioa");
            _skmt.ExecNonQuery2("INSERT INTO USUARIOA VALUES (?,?)",
                    Common.ArrayToList(new Object[]{_user.getText(), _pass.getText()}));
            _skmt.ExecNonQuery("delete from cat_almacen");
            _skmt.ExecNonQuery2("INSERT INTO CAT_ALMACEN(ID_ALMACEN) VALUES (?)",
                    Common.ArrayToList(new Object[]{_pass.getText()}));
            _skmt.ExecNonQuery("delete from VERSION");
            _skmt.ExecNonQuery2("INSERT INTO VERSION(NOVERSION) VALUES (?)", Common.ArrayToList(new Object[]{"2.1"}));
            b4xpages._showpage(ba, "Principal");
        } else if (_user.getText().equals("DEMO1")) {
            // DEMO1 works like KMTS1 but stores the fixed password "1" and warehouse "1" instead
            // of the typed values.
            _skmt.ExecNonQuery("delete from usuarioa");
            _skmt.ExecNonQuery2("INSERT INTO USUARIOA VALUES (?,?)",
                    Common.ArrayToList(new Object[]{_user.getText(), "1"}));
            _skmt.ExecNonQuery("delete from cat_almacen");
            _skmt.ExecNonQuery2("INSERT INTO CAT_ALMACEN(ID_ALMACEN) VALUES (?)", Common.ArrayToList(new Object[]{"1"}));
            _skmt.ExecNonQuery("delete from VERSION");
            _skmt.ExecNonQuery2("INSERT INTO VERSION(NOVERSION) VALUES (?)", Common.ArrayToList(new Object[]{"2.1"}));
            b4xpages._showpage(ba, "Principal");
        } else if (_user.getText().equals("IMEI")) {
            // Typing IMEI replaces the user field with the computed device id, so the user can
            // read it.
            _user.setText(BA.ObjectToCharSequence(_imei));
        }
        (_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _skmt.ExecQuery2("select count(*) as EXISTE1 from usuarioa where usuario = ?",
                new String[]{_user.getText()}))).setPosition(0);
        // _existe is the number of local usuarioa rows matching the user text as it stands now,
        // which may have been rewritten by one of the branches above.
        _existe = _c.GetString("EXISTE1");
        _c.Close();
        // When a warehouse is known, asks the server for the app version configured for it.
        // _jobdone handles the reply under the "traeVersion" tag and stores VERSION_NUEVA and
        // FORZAR_ACTUALIZACION.
        if (!subs._traealmacen(ba).equals("NA")) {
            _cmd.Initialize();
            _cmd.Name = "selectVersionAppGuna";
            _cmd.Parameters = new Object[]{subs._traealmacen(ba)};
            _reqmanager._executequery(_cmd, 0, "traeVersion");
        }
        if (_existe.equals(BA.NumberToString(0))) {
            (_cmd = new dbrequestmanager._dbcommand()).Initialize();
            // An unknown user is checked remotely with trimmed user and password. The reply,
            // tagged "usuario_10", sets _paso1 to "1" and clears _imei, which leads _jobdone into
            // its no-phone-match login branch.
            _cmd.Name = "select_usuario_guna_GV2_10";
            _cmd.Parameters = new Object[]{_user.getText().trim(), _pass.getText().trim()};
            _reqmanager._executequery(_cmd, 0, "usuario_10");
            (_cmd = new dbrequestmanager._dbcommand()).Initialize();
            _cmd.Name = "select_version_GV2";
            _reqmanager._executequery(_cmd, 0, "version");
        } else {
            // A user already stored locally opens Principal without any server check.
            _usuario = _user.getText();
            b4xpages._showpage(ba, "Principal");
        }
        return "";
    }

    public String _gps_locationchanged(LocationWrapper location) throws Exception {
        // Typing GPS as the user name turns the two text fields into a readout of the current
        // latitude and longitude on each location update.
        if (_user.getText().equals("GPS")) {
            _user.setText(BA.ObjectToCharSequence(Double.valueOf(location.getLatitude())));
            _pass.setText(BA.ObjectToCharSequence(Double.valueOf(location.getLongitude())));
        }
        return "";
    }

    public String _i_engrane_click() throws Exception {
        // Opens the settings panel centred horizontally, with the server list, the current server,
        // and a guaranteed single row in IMPRESORA and in GPS. The switch handlers UPDATE those
        // rows, so an empty table would leave them with nothing to change.
        _p_appupdate.setLeft((int) (_root.getWidth() / 2.0 - _p_appupdate.getWidth() / 2.0));
        _lv_server.Clear();
        _lv_server.AddSingleLine(BA.ObjectToCharSequence("http://server.example:1782"));
        if (_user.getText().equals("KMTS1")) {
            // The second server choice is listed only when the user field holds KMTS1.
            _lv_server.AddSingleLine(BA.ObjectToCharSequence("http://10.0.0.205:1782"));
        }
        _l_server.setText(BA.ObjectToCharSequence(starter._server));
        _et_server.setText(BA.ObjectToCharSequence(starter._server));
        subs._panelvisible(ba, _p_appupdate, 0, 0);
        _p_appupdate.setHeight(_root.getHeight());
        _p_appupdate.setWidth(_root.getWidth());
        // IMPRESORA gets one row with value 0 when empty. GPS is handled the same way just below.
        if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _skmt.ExecQuery("SELECT HABILITADA FROM IMPRESORA"))).getRowCount() == 0) {
            _skmt.ExecNonQuery2("INSERT INTO IMPRESORA VALUES (?)",
                    Common.ArrayToList(new Object[]{Integer.valueOf(0)}));
        }
        _c.Close();
        if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _skmt.ExecQuery("SELECT HABILITADO FROM GPS"))).getRowCount() == 0) {
            _skmt.ExecNonQuery2("INSERT INTO GPS VALUES (?)", Common.ArrayToList(new Object[]{Integer.valueOf(0)}));
        }
        _c.Close();
        // The database-import options panel is visible only to the KMTS1 user. The appear flow
        // applies the same rule.
        if (_user.getText().trim().equals("KMTS1")) {
            _p_importarbdwa.setVisible(true);
        } else {
            _p_importarbdwa.setVisible(false);
        }
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        // Public entry point; it must be called before the page is used, because it creates the BA
        // and resets the globals.
        innerInitialize(ba);
        return "";
    }

    /**
     * Central handler for finished HTTP jobs. A failed job is logged and released. For a
     * successful "DBRequest" job, independent if-blocks compare the result's Tag with each known
     * query tag, and normally at most one matches. After the job is released, the login decision
     * block runs whenever _paso1 is "1".
     */
    public String _jobdone(httpjob job) throws Exception {
        Common.LogImpl("438141953", "JOBDONE MAINPAGE", 0);
        Common.LogImpl("438141954", BA.ObjectToString(job._success), 0);
        String status;
        String almacenId;
        String phoneIdBase;
        // On failure, status, phone id and warehouse stay empty, so if _paso1 is still "1" from an
        // earlier reply, the decision block sees empty values.
        if (!job._success) {
            String message = "Error: " + BA.ObjectToString(job._tag) + " : "
                    + subs._parsehttperror(ba, job._errormessage);
            Common.LogImpl("438141956", message, Common.Colors.Red);
            job._release();
            status = "";
            phoneIdBase = "";
            almacenId = "";
        } else {
            // Logs the reply's tag and its row count.
            String message = "JobDone: '" + BA.ObjectToString(_reqmanager._handlejob(job).Tag) + "' - Registros: "
                    + BA.NumberToString(_reqmanager._handlejob(job).Rows.getSize());
            Common.LogImpl("438141959", message, Common.Colors.Green);
            if (job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult result = _reqmanager._handlejob(job);
                // Rows hold values by position, and result.Columns maps a column name to that
                // position. VERSION is cleared inside the loop, so with three rows it ends up
                // holding only the third row's CAT_VE_VERSION.
                if (result.Tag.equals("version")) {
                    BA.IterableList rows = result.Rows;
                    int size = rows.getSize();
                    for (int i = 0; i < size; i++) {
                        Object[] row = (Object[]) rows.Get(i);
                        _skmt.ExecNonQuery("delete from VERSION");
                        String version = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_VE_VERSION"))]);
                        _skmt.ExecNonQuery2("INSERT INTO VERSION(NOVERSION) VALUES (?)",
                                Common.ArrayToList(new Object[]{version}));
                    }
                }
                // "select_fechat" replies are only logged, one line per column of every row.
                if (result.Tag.equals("select_fechat")) {
                    BA.IterableList rows = result.Rows;
                    int size = rows.getSize();
                    for (int i = 0; i < size; i++) {
                        Object[] row = (Object[]) rows.Get(i);
                        BA.IterableList columns = result.Columns.Keys();
                        int columnCount = columns.getSize();
                        for (int col = 0; col < columnCount; col++) {
                            String column = BA.ObjectToString(columns.Get(col));
                            Common.LogImpl("438141973",
                                    "select_fechat: " + column + ": "
                                    + BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get(column))]), 0);
                        }
                    }
                }
            }
            dbrequestmanager._dbresult agenciaResult;
            // For an "agencia" reply, almacenId takes ID_ALMACEN from the last row. For any other
            // job it starts empty, ready for the later branches.
            if (job._jobname.equals("DBRequest")
                    && (agenciaResult = _reqmanager._handlejob(job)).Tag.equals("agencia")) {
                BA.IterableList rows = agenciaResult.Rows;
                int size = rows.getSize();
                almacenId = "";
                for (int i = 0; i < size; i++) {
                    almacenId = BA.ObjectToString(((Object[]) rows.Get(i))[(int) BA.ObjectToNumber(agenciaResult.Columns.Get("ID_ALMACEN"))]);
                }
            } else {
                almacenId = "";
            }
            if (job._jobname.equals("DBRequest")) {
                // For CHECAENCUESTA, count takes CUANTOS from the last row. An insert_drop_GV2_4
                // command marked "ENCUESTA" is sent only when count is exactly "0". With no rows
                // count stays "" and nothing is sent.
                dbrequestmanager._dbresult result = b4xpages._mainpage(ba)._reqmanager._handlejob(job);
                if (result.Tag.equals("CHECAENCUESTA")) {
                    BA.IterableList rows = result.Rows;
                    int size = rows.getSize();
                    String count = "";
                    for (int i = 0; i < size; i++) {
                        count = BA.ObjectToString(((Object[]) rows.Get(i))[(int) BA.ObjectToNumber(result.Columns.Get("CUANTOS"))]);
                        Common.LogImpl("438141993", count, 0);
                    }
                    // DateTime.DateFormat is process-wide in B4X. This MM/dd/yyyy setting stays in
                    // force for later Date calls until another method sets its own format, as the
                    // yyyyMMdd users in this page do.
                    DateTime.setDateFormat("MM/dd/yyyy");
                    String date = DateTime.Date(DateTime.getNow());
                    String time = DateTime.Time(DateTime.getNow());
                    if (count.equals("0")) {
                        _cmd.Initialize();
                        _cmd.Name = "insert_drop_GV2_4";
                        // The 13 parameters are positional for the remote command. Unused slots
                        // are sent as empty strings.
                        Object[] parameters = new Object[13];
                        parameters[0] = _usuario;
                        parameters[1] = subs._traeruta(ba);
                        parameters[2] = date;
                        parameters[3] = "";
                        parameters[4] = time;
                        parameters[5] = "";
                        parameters[6] = "";
                        parameters[7] = "";
                        parameters[8] = "";
                        parameters[9] = "ENCUESTA";
                        parameters[10] = _almacen;
                        parameters[11] = B4AApplication.getVersionName();
                        parameters[12] = starter._encuesta;
                        _cmd.Parameters = parameters;
                        b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd, "inst_drop");
                    }
                }
            }
            if (job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult result = _reqmanager._handlejob(job);
                // A "fecha" reply replaces the FECHA row in CAT_VARIABLES, and the last row wins.
                // The appear flow compares that value with today's yyyyMMdd date.
                if (result.Tag.equals("fecha")) {
                    BA.IterableList rows = result.Rows;
                    int size = rows.getSize();
                    for (int i = 0; i < size; i++) {
                        String fecha = BA.ObjectToString(((Object[]) rows.Get(i))[(int) BA.ObjectToNumber(result.Columns.Get("FECHA"))]);
                        _skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                                Common.ArrayToList(new Object[]{"FECHA"}));
                        _skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{"FECHA", fecha}));
                    }
                }
            }
            dbrequestmanager._dbresult usuarioResult;
            // For a "usuario" reply, status, warehouse and registered phone id are taken from the
            // last row. Setting _paso1 to "1" makes the decision block at the end of this method
            // act on them, and the status text is also shown as a toast.
            if (job._jobname.equals("DBRequest")
                    && (usuarioResult = _reqmanager._handlejob(job)).Tag.equals("usuario")) {
                BA.IterableList rows = usuarioResult.Rows;
                int size = rows.getSize();
                status = "";
                phoneIdBase = "";
                for (int i = 0; i < size; i++) {
                    Object[] row = (Object[]) rows.Get(i);
                    status = BA.ObjectToString(row[(int) BA.ObjectToNumber(usuarioResult.Columns.Get("USUARIO"))]);
                    almacenId = BA.ObjectToString(row[(int) BA.ObjectToNumber(usuarioResult.Columns.Get("CAT_LO_AGENCIA"))]);
                    phoneIdBase = BA.ObjectToString(row[(int) BA.ObjectToNumber(usuarioResult.Columns.Get("CAT_LO_IDTELEFONO"))]);
                    Common.LogImpl("438142026",
                            BA.ObjectToString(row[(int) BA.ObjectToNumber(usuarioResult.Columns.Get("CAT_LO_IDTELEFONO"))]),
                            0);
                }
                _paso1 = BA.NumberToString(1);
                Common.ToastMessageShow(BA.ObjectToCharSequence(status), false);
            } else {
                status = "";
                phoneIdBase = "";
            }
            if (job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult result = _reqmanager._handlejob(job);
                String forceUpdate;
                String newVersion;
                // For a "usuario_10" reply, status, warehouse, version and force flag are taken
                // from the last row and the two update values are stored in CAT_VARIABLES.
                // Clearing _imei sends the decision block into its first branch, which does not
                // compare phone ids.
                if (result.Tag.equals("usuario_10")) {
                    BA.IterableList rows = result.Rows;
                    int size = rows.getSize();
                    forceUpdate = "";
                    newVersion = "";
                    for (int i = 0; i < size; i++) {
                        Object[] row = (Object[]) rows.Get(i);
                        status = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("USUARIO"))]);
                        almacenId = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_LO_AGENCIA"))]);
                        BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_LO_IDTELEFONO"))]);
                        newVersion = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_AL_VERSION"))]);
                        BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_AL_VERSIONADOR"))]);
                        forceUpdate = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_AL_ACTUALIZACION"))]);
                    }
                    _skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                            Common.ArrayToList(new Object[]{"VERSION_NUEVA"}));
                    _skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                            Common.ArrayToList(new Object[]{"VERSION_NUEVA", newVersion}));
                    _skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                            Common.ArrayToList(new Object[]{"FORZAR_ACTUALIZACION"}));
                    _skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                            Common.ArrayToList(new Object[]{"FORZAR_ACTUALIZACION", forceUpdate}));
                    Common.LogImpl("438142050", "|" + status + "|", 0);
                    Common.LogImpl("438142051",
                            ">>>>  GUARDAMOS NUEVA VERSION: " + Common.SmartStringFormatter("", newVersion) + ", "
                            + Common.SmartStringFormatter("", forceUpdate), 0);
                    _paso1 = BA.NumberToString(1);
                    _imei = "";
                    phoneIdBase = "";
                } else {
                    forceUpdate = "";
                    newVersion = "";
                }
                // For a "traeVersion" reply, the same two CAT_VARIABLES rows are replaced.
                // newVersion and forceUpdate were reset to "" above, so a reply with no rows
                // stores empty values.
                if (result.Tag.equals("traeVersion")) {
                    BA.IterableList rows = result.Rows;
                    int size = rows.getSize();
                    for (int i = 0; i < size; i++) {
                        Object[] row = (Object[]) rows.Get(i);
                        newVersion = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_AL_VERSION"))]);
                        forceUpdate = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_AL_ACTUALIZACION"))]);
                    }
                    _skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                            Common.ArrayToList(new Object[]{"VERSION_NUEVA"}));
                    _skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                            Common.ArrayToList(new Object[]{"VERSION_NUEVA", newVersion}));
                    _skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                            Common.ArrayToList(new Object[]{"FORZAR_ACTUALIZACION"}));
                    _skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                            Common.ArrayToList(new Object[]{"FORZAR_ACTUALIZACION", forceUpdate}));
                    Common.LogImpl("438142066",
                            ">>>>  GUARDAMOS NUEVA VERSION: " + Common.SmartStringFormatter("", newVersion) + ", "
                            + Common.SmartStringFormatter("", forceUpdate), 0);
                }
            }
            if (job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult result = _reqmanager._handlejob(job);
                // For a "geopass" reply, CUENTA of the last row decides. "1" accepts the code and
                // "0" rejects it. Any other value, including "" when no rows came back, changes
                // nothing and leaves the validation panel as it was.
                if (result.Tag.equals("geopass")) {
                    BA.IterableList rows = result.Rows;
                    int size = rows.getSize();
                    String count = "";
                    for (int i = 0; i < size; i++) {
                        count = BA.ObjectToString(((Object[]) rows.Get(i))[(int) BA.ObjectToNumber(result.Columns.Get("CUENTA"))]);
                    }
                    // After acceptance, switch 2 and the GPS table are set on. Then
                    // delete_geoPass_GUNA is sent for the same warehouse and route that
                    // _b_aceptar_click queried.
                    if (count.equals("1")) {
                        _p_validacion.setVisible(false);
                        _b4xswitch2._setvalue(true);
                        _skmt.ExecNonQuery2("UPDATE GPS SET HABILITADO = (?)",
                                Common.ArrayToList(new Object[]{Integer.valueOf(1)}));
                        _et_codigo.setText(BA.ObjectToCharSequence(""));
                        SQL.CursorWrapper routeCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                _skmt.ExecQuery("select distinct CAT_CL_RUTA from kmt_info3 where CAT_CL_RUTA not in (select * from ruta_suplencia)"));
                        routeCursor.setPosition(0);
                        String ruta = routeCursor.GetString("CAT_CL_RUTA");
                        routeCursor.Close();
                        SQL.CursorWrapper warehouseCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                _skmt.ExecQuery("SELECT ID_ALMACEN FROM CAT_ALMACEN"));
                        warehouseCursor.setPosition(0);
                        String warehouse = warehouseCursor.GetString("ID_ALMACEN");
                        warehouseCursor.Close();
                        (_cmd = new dbrequestmanager._dbcommand()).Initialize();
                        _cmd.Name = "delete_geoPass_GUNA";
                        _cmd.Parameters = new Object[]{warehouse, ruta};
                        _reqmanager._executecommand(_cmd, "traeGeoPass");
                    } else if (count.equals("0")) {
                        // Rejection returns panel, switch, GPS flag and code field to off or
                        // empty, the same as the empty-code path in _b_aceptar_click.
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Codigo incorrecto"),
                                BA.ObjectToCharSequence("Atenci\u00f3n"), ba);
                        _p_validacion.setVisible(false);
                        _b4xswitch2._setvalue(false);
                        _skmt.ExecNonQuery2("UPDATE GPS SET HABILITADO = (?)",
                                Common.ArrayToList(new Object[]{Integer.valueOf(0)}));
                        _et_codigo.setText(BA.ObjectToCharSequence(""));
                    }
                }
            }
            if (job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult result = _reqmanager._handlejob(job);
                // Each "carga_encuesta" row is appended to CAT_ENCUESTA_PREGUNTA in column order.
                // The table is not cleared here.
                if (result.Tag.equals("carga_encuesta")) {
                    BA.IterableList rows = result.Rows;
                    int size = rows.getSize();
                    for (int i = 0; i < size; i++) {
                        Object[] row = (Object[]) rows.Get(i);
                        String id = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_EP_ID"))]);
                        String questionType = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_EP_IDTIPOPREGUNTA"))]);
                        String description = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_CE_DESCRIPCION"))]);
                        String question = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_EP_PREGUNTA"))]);
                        String answer1 = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_EP_RES1_PRED"))]);
                        String answer2 = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_EP_RES2_PRED"))]);
                        String answer3 = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_EP_RES3_PRED"))]);
                        String order = BA.ObjectToString(row[(int) BA.ObjectToNumber(result.Columns.Get("CAT_EP_ORDEN_PREGUNTA"))]);
                        _skmt.ExecNonQuery2("INSERT INTO CAT_ENCUESTA_PREGUNTA (CAT_EP_ID ,CAT_EP_IDTIPOPREGUNTA ,CAT_CE_DESCRIPCION ,CAT_EP_PREGUNTA ,CAT_EP_RES1_PRED ,CAT_EP_RES2_PRED ,CAT_EP_RES3_PRED ,CAT_EP_ORDEN_PREGUNTA ) VALUES (?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{id, questionType, description, question, answer1, answer2, answer3, order}));
                    }
                }
            }
            // Successful jobs are released here and failed ones earlier, so each job is released
            // exactly once on either path.
            job._release();
        }
        Common.LogImpl("438142124",
                "Paso1 = " + Common.SmartStringFormatter("", _paso1) + " - Name: " + Common.SmartStringFormatter("", status)
                + " - IMEI: " + Common.SmartStringFormatter("", _imei) + " - IMEI_BASE: "
                + Common.SmartStringFormatter("", phoneIdBase), 0);
        // Login decision, reached whenever _paso1 is "1". With an empty _imei, the status alone
        // decides, and KMTS1 is forced to "OKActivo". Otherwise the status must equal "OKActivo"
        // followed by the device id, and the device id must equal the phone id from the server.
        // For example, id ABC with status OKActivoABC and server id ABC logs in.
        if (_paso1.equals(BA.NumberToString(1))) {
            if (_imei.equals("")) {
                if (_user.getText().equals("KMTS1")) {
                    status = "OKActivo";
                }
                if (status.equals("OKActivo")) {
                    // A successful login replaces the single stored user and warehouse, so later
                    // logins with these credentials take the local fast path in _entrar_click.
                    _skmt.ExecNonQuery("delete from usuarioa");
                    _skmt.ExecNonQuery2("INSERT INTO USUARIOA VALUES (?,?)",
                            Common.ArrayToList(new Object[]{_user.getText(), _pass.getText()}));
                    _skmt.ExecNonQuery("delete from cat_almacen");
                    _skmt.ExecNonQuery2("INSERT INTO CAT_ALMACEN(ID_ALMACEN) VALUES (?)",
                            Common.ArrayToList(new Object[]{almacenId}));
                    _usuario = _user.getText();
                    b4xpages._showpage(ba, "Principal");
                } else if (status.equals("OKExpirado")) {
                    Common.Msgbox(BA.ObjectToCharSequence("Usuario Expirado llamar al administrador"),
                            BA.ObjectToCharSequence(""), ba);
                } else if (status.equals("OKCancelado")) {
                    Common.Msgbox(BA.ObjectToCharSequence("Usuario Cancelado llamar al administrador"),
                            BA.ObjectToCharSequence(""), ba);
                } else {
                    Common.Msgbox(BA.ObjectToCharSequence("Usuario o password No validos"), BA.ObjectToCharSequence(""),
                            ba);
                }
                _paso1 = BA.NumberToString(0);
            } else if (status.equals("OKActivo" + _imei) && _imei.equals(phoneIdBase)) {
                // Only reached when status is "OKActivo" plus the device id and that id matches
                // the server's. The user and warehouse are stored exactly as in the branch above.
                if (status.equals("OKActivo" + _imei)) {
                    _skmt.ExecNonQuery("delete from usuarioa");
                    _skmt.ExecNonQuery2("INSERT INTO USUARIOA VALUES (?,?)",
                            Common.ArrayToList(new Object[]{_user.getText(), _pass.getText()}));
                    _skmt.ExecNonQuery("delete from cat_almacen");
                    _skmt.ExecNonQuery2("INSERT INTO CAT_ALMACEN(ID_ALMACEN) VALUES (?)",
                            Common.ArrayToList(new Object[]{almacenId}));
                    _usuario = _user.getText();
                    b4xpages._showpage(ba, "Principal");
                } else if (status.equals("OKExpirado" + _imei)) {
                    Common.Msgbox(BA.ObjectToCharSequence("Usuario Expirado llamar al administrador"),
                            BA.ObjectToCharSequence(""), ba);
                } else if (status.equals("OKCancelado" + _imei)) {
                    Common.Msgbox(BA.ObjectToCharSequence("Usuario Cancelado llamar al administrador"),
                            BA.ObjectToCharSequence(""), ba);
                } else {
                    Common.Msgbox(BA.ObjectToCharSequence("Usuario o password No validos"), BA.ObjectToCharSequence(""),
                            ba);
                }
                _paso1 = BA.NumberToString(0);
            } else if (status.equals("OKActivo")) {
                // The account is active but a device id is present and was not registered to it,
                // for example a plain "OKActivo" status while _imei holds a serial. In this branch
                // and the next, _paso1 keeps its value "1".
                Common.Msgbox(BA.ObjectToCharSequence("Telefono no VALIDO!"), BA.ObjectToCharSequence(""), ba);
            } else {
                Common.Msgbox(BA.ObjectToCharSequence("Usuario o password No validos"), BA.ObjectToCharSequence(""), ba);
            }
        }
        return "";
    }

    public String _lv_server_itemclick(int position, Object value) throws Exception {
        // Same persistence and re-initialization as _b_regesar_click, but the address comes from
        // the tapped list entry and a toast confirms the change.
        starter._server = BA.ObjectToString(value);
        _l_server.setText(BA.ObjectToCharSequence(value));
        _et_server.setText(BA.ObjectToCharSequence(value));
        _skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                Common.ArrayToList(new Object[]{"DBReqServer"}));
        _skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                Common.ArrayToList(new Object[]{"DBReqServer", value}));
        starter._reqmanager._initialize(ba, this, BA.ObjectToString(value));
        _reqmanager._initialize(ba, this, BA.ObjectToString(value));
        Common.ToastMessageShow(BA.ObjectToCharSequence("Servidor modificado"), false);
        return "";
    }

    public String _muestraprogreso(String message) throws Exception {
        // Shows a modal progress dialog with the given text; _ocultaprogreso hides it.
        Common.ProgressDialogShow(ba, BA.ObjectToCharSequence(message));
        return "";
    }

    public String _ocultaprogreso() throws Exception {
        Common.ProgressDialogHide();
        return "";
    }

    public String _popupmenu_dismiss() throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("PopupMenu dismissed"), false);
        return "";
    }

    public boolean _popupmenu_menuitemclick(int itemId) throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("Item " + BA.NumberToString(itemId) + " clicked."), false);
        // Returns false after showing the toast naming the clicked item id.
        return false;
    }

    public void _revisaactualizacion() throws Exception {
        new ResumableSub_revisaActualizacion(this).resume(ba, null);
    }

    public httpjob _traearchivover(Object target, String link) throws Exception {
        // The job has an empty name and sends its completion event to the given target. Its
        // timeout is 5000 ms. The job is returned so the caller can Wait For its jobdone event.
        httpjob job = new httpjob();
        job._initialize(ba, "", target);
        job._getrequest().setTimeout(5000);
        job._download(link);
        return job;
    }

    public String _user_enterpressed() throws Exception {
        // Pressing enter enables the login button only for KMTS1. Otherwise the button is enabled
        // by revisaActualizacion when no new APK exists.
        if (_user.getText().equals("KMTS1")) {
            _entrar.setEnabled(true);
        }
        return "";
    }

    /**
     * Returns true only when CAT_VARIABLES holds a REVISION_APK value equal to today's date in
     * yyyyMMdd form. revisaActualizacion writes that value after a successful check; a missing row
     * or a different day returns false. This method also leaves the global date format set to
     * yyyyMMdd.
     */
    public boolean _versionrevisadahoy() throws Exception {
        if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",
                new String[]{"REVISION_APK"}))).getRowCount() > 0) {
            _c.setPosition(0);
            DateTime.setDateFormat("yyyyMMdd");
            if (DateTime.Date(DateTime.getNow()).equals(_c.GetString("CAT_VA_VALOR"))) {
                Common.LogImpl("439649288", "La versi\u00f3n ya se revis\u00f3 el d\u00eda de hoy.", Common.Colors.Red);
                return true;
            }
        }
        return false;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender so the event code can read it. Then three event names are matched; any
        // other name returns SubNotFound.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "GPS_LOCATIONCHANGED")) {
            return _gps_locationchanged((LocationWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "JOBDONE")) {
            return _jobdone((httpjob) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * The body is empty. Resumable subs use Wait For on this event name and receive the permission
     * and result values directly.
     */
    public void _b4xpage_permissionresult(String permission, boolean result) throws Exception {}

    public String _entrar_longclick() throws Exception {
        return "";
    }

    public String _p_validacion_click() throws Exception {
        return "";
    }

    public String _pdf_click() throws Exception {
        return "";
    }

    /**
     * Export flow: after a one-second sleep, copies kmt.db into the file provider's shared folder.
     * It then starts an email intent with the copy's provider URI as the attachment.
     */
    public static class ResumableSub_b_envioBD_Click extends BA.ResumableSub {
        String _filename = "";
        Phone.Email _email = null;
        IntentWrapper _in = null;
        b4xmainpage parent;

        public ResumableSub_b_envioBD_Click(b4xmainpage parent) {
            this.parent = parent;
        }

        /**
         * State -1 ends the sub. Each case stores the next state before continuing or returning,
         * and a return suspends the sub until the runtime calls resume again.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        _filename = "kmt.db";
                        Common.LogImpl("439124997", "xxxxxx:" + parent._provider._sharedfolder, 0);
                        // state is set to 1 before returning, so when the runtime resumes after
                        // 1000 ms the copy step runs.
                        Common.Sleep(ba, this, 1000);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        // The attachment URI is requested for the copy in the shared folder, not
                        // for the file in internal storage.
                        File.Copy(File.getDirInternal(), _filename, parent._provider._sharedfolder, _filename);
                        (_email = new Phone.Email()).To.Add("soporte@example.com");
                        _email.Subject = "subject";
                        _email.Attachments.Add(parent._provider._getfileuri(_filename));
                        // Flag 1 grants read access to the attached file URI
                        (_in = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), _email.GetIntent()))
                                .setFlags(1);
                        Common.StartActivity(ba, _in.getObject());
                        // state is already -1, so the next loop pass hits case -1 and returns.
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Appear flow. It syncs the import checkbox and panel, re-initializes the request manager, and
     * may show the download progress dialog. It then asks in turn for phone-state and
     * fine-location permission and starts the tracker if location is granted. Next come the
     * GPS-enabled and stored-date checks, the battery reading, topic subscription and user lookup,
     * and finally the two switches are restored from the IMPRESORA and GPS tables.
     */
    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        Phone _ph = null;
        String _deviceid = "";
        String _permission = "";
        boolean _result = false;
        String _sdate = "";
        String _stime = "";
        b4xmainpage parent;

        public ResumableSub_B4XPage_Appear(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The checkbox is set from the same function that _b4xpage_created uses to
                        // decide on the import.
                        parent._cb_importarbdwa.setChecked(subs._traeusarintentbdwa(ba));
                        continue;
                    case 1:
                        state = 6;
                        if (parent._user.getText().trim().equals("KMTS1")) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        parent._p_importarbdwa.setVisible(true);
                        continue;
                    case 5:
                        state = 6;
                        parent._p_importarbdwa.setVisible(false);
                        continue;
                    case 6:
                        state = 7;
                        // Re-initialized on every appearance with starter's current server, so a
                        // change made elsewhere takes effect here.
                        parent._reqmanager._initialize(ba, parent, starter._server);
                        continue;
                    case 7:
                        state = 10;
                        // The progress dialog shows once: starter's flag is reset to "0" right
                        // after the dialog opens.
                        if (starter._muestraprogreso.equals(BA.NumberToString(1))) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        parent._muestraprogreso("Descargando nueva versi\u00f3n, un momento por favor.");
                        starter._muestraprogreso = BA.NumberToString(0);
                        continue;
                    case 10:
                        state = 11;
                        _ph = new Phone();
                        _deviceid = Phone.GetSettings("android_id").toUpperCase();
                        Common.LogImpl("437879831", "Revisa permisos Phone_State", Common.Colors.Green);
                        // Wait For suspends until the permission event fires. State 63 then copies
                        // the event's permission name and granted flag into fields and moves on to
                        // state 11.
                        starter._rp.CheckAndRequest(ba, "android.permission.READ_PHONE_STATE");
                        Common.WaitFor("b4xpage_permissionresult", ba, this, null);
                        state = 63;
                        return;
                    case 11:
                        state = 14;
                        // When phone-state permission is granted, the label and the device id
                        // field are cleared.
                        if (_result) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        parent._imen.setText(BA.ObjectToCharSequence(""));
                        parent._imei = "";
                        parent._imei = "";
                        continue;
                    case 14:
                        state = 15;
                        // Same suspend and resume pattern for location. State 64 stores the answer
                        // and moves to state 15.
                        starter._rp.CheckAndRequest(ba, "android.permission.ACCESS_FINE_LOCATION");
                        Common.WaitFor("b4xpage_permissionresult", ba, this, null);
                        state = 64;
                        return;
                    case 15:
                        state = 20;
                        if (_result) {
                            state = 17;
                            continue;
                        }
                        state = 19;
                        continue;
                    case 17:
                        state = 20;
                        // The tracker service is started only when location permission was
                        // granted; otherwise a long toast is shown.
                        Common.StartService(ba, tracker.getObject());
                        Common.LogImpl("437879844", "Start Tracker", 0);
                        continue;
                    case 19:
                        state = 20;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Sin permisos de ubicacion"), true);
                        continue;
                    case 20:
                        state = 21;
                        parent._server = starter._server;
                        parent._tgl.Initialize(ba);
                        continue;
                    case 21:
                        state = 24;
                        // If GPS is off, a toast is shown, and after 500 ms state 65 opens the
                        // location settings screen. The flow then continues at state 24 without
                        // waiting for GPS to be switched on.
                        if (Common.Not(starter._gps.getGPSEnabled())) {
                            state = 23;
                        }
                        continue;
                    case 23:
                        state = 24;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Es necesario tener el GPS encendido"), true);
                        Common.Sleep(ba, this, 500);
                        state = 65;
                        return;
                    case 24:
                        state = 25;
                        // Counts the FECHA rows in CAT_VARIABLES, which are stored by _jobdone
                        // when a "fecha" reply arrives.
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery2("select count(*) as CUANTOS from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",
                                new String[]{"FECHA"}));
                        parent._c.setPosition(0);
                        continue;
                    case 25:
                        state = 34;
                        if (parent._c.GetString("CUANTOS").equals(BA.NumberToString(0))) {
                            state = 27;
                            continue;
                        }
                        state = 29;
                        continue;
                    case 27:
                        {
                            state = 34;
                            String message = "No hay fecha: "
                                    + Common.SmartStringFormatter("", parent._c.GetString("CUANTOS"));
                            Common.LogImpl("437879858", message, Common.Colors.Red);
                            // With no stored date, the flow asks the server for it under the
                            // "fecha" tag and shows a modal notice. It then starts a fresh run of
                            // this appear flow, while this run also continues at state 34.
                            parent._cmd.Initialize();
                            parent._cmd.Name = "select_fecha";
                            parent._reqmanager._executequery(parent._cmd, 0, "fecha");
                            Common.Msgbox(BA.ObjectToCharSequence("AJUSTAR FECHA"), BA.ObjectToCharSequence("AVISO"),
                                    ba);
                            parent._b4xpage_appear();
                            continue;
                        }
                    case 29:
                        {
                            state = 30;
                            String message = "Si hay fecha: "
                                    + Common.SmartStringFormatter("", parent._c.GetString("CUANTOS"));
                            Common.LogImpl("437879865", message, Common.Colors.Green);
                            parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                    parent._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",
                                    new String[]{"FECHA"}));
                            parent._c.setPosition(0);
                            _sdate = "";
                            _stime = "";
                            DateTime.setDateFormat("yyyyMMdd");
                            _sdate = DateTime.Date(DateTime.getNow());
                            continue;
                        }
                    case 30:
                        state = 33;
                        // Both sides are yyyyMMdd strings parsed as numbers, so a later calendar
                        // date is always the larger number. A stored date one day ahead of today's
                        // triggers the notice and a fresh run of the appear flow.
                        if (Double.parseDouble(parent._c.GetString("CAT_VA_VALOR")) > Double.parseDouble(_sdate)) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 33;
                        Common.Msgbox(BA.ObjectToCharSequence("AJUSTAR LA FECHA YA QUE ES MENOR AL SISTEMA"),
                                BA.ObjectToCharSequence("AVISO"), ba);
                        parent._b4xpage_appear();
                        continue;
                    case 33:
                        state = 34;
                        continue;
                    case 34:
                        state = 35;
                        parent._bu._initialize(ba);
                        // The battery utility must be initialized before its information is read.
                        // Only the first element of the result is kept in _batt.
                        parent._batterystatus = parent._bu._getbatteryinformation();
                        parent._batt = parent._batterystatus[0];
                        // CallSubDelayed runs the topic subscription on the messaging service
                        // after the current event finishes.
                        Common.CallSubDelayed(ba, firebasemessaging.getObject(), "SubscribeToTopics");
                        // _dameusuario reassigns _c, so the IMPRESORA query is made only after it
                        // returns.
                        parent._dameusuario();
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery("SELECT HABILITADA FROM IMPRESORA"));
                        continue;
                    case 35:
                        state = 46;
                        // Printer switch: no row or "0" turns it off and "1" turns it on. Any
                        // other stored value leaves it unchanged.
                        if (parent._c.getRowCount() > 0) {
                            state = 37;
                            continue;
                        }
                        state = 45;
                        continue;
                    case 37:
                        state = 38;
                        parent._c.setPosition(0);
                        continue;
                    case 38:
                        state = 43;
                        if (parent._c.GetString("HABILITADA").equals(BA.NumberToString(1))) {
                            state = 40;
                            continue;
                        }
                        if (parent._c.GetString("HABILITADA").equals(BA.NumberToString(0))) {
                            state = 42;
                        }
                        continue;
                    case 40:
                        state = 43;
                        parent._b4xswitch1._setvalue(true);
                        continue;
                    case 42:
                        state = 43;
                        parent._b4xswitch1._setvalue(false);
                        continue;
                    case 43:
                        state = 46;
                        continue;
                    case 45:
                        state = 46;
                        parent._b4xswitch1._setvalue(false);
                        continue;
                    case 46:
                        state = 47;
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery("SELECT HABILITADO FROM GPS"));
                        continue;
                    case 47:
                        state = 50;
                        // GPS gets a single 0 row when empty, then is queried again, so the switch
                        // logic below always sees at least one row.
                        if (parent._c.getRowCount() == 0) {
                            state = 49;
                        }
                        continue;
                    case 49:
                        state = 50;
                        parent._skmt.ExecNonQuery2("INSERT INTO GPS VALUES (?)",
                                Common.ArrayToList(new Object[]{Integer.valueOf(0)}));
                        continue;
                    case 50:
                        state = 51;
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery("SELECT HABILITADO FROM GPS"));
                        continue;
                    case 51:
                        state = 62;
                        if (parent._c.getRowCount() > 0) {
                            state = 53;
                            continue;
                        }
                        state = 61;
                        continue;
                    case 53:
                        state = 54;
                        parent._c.setPosition(0);
                        continue;
                    case 54:
                        state = 59;
                        // Switch 2 follows HABILITADO in the same way: "1" on, "0" off, other
                        // values unchanged.
                        if (parent._c.GetString("HABILITADO").equals(BA.NumberToString(1))) {
                            state = 56;
                            continue;
                        }
                        if (parent._c.GetString("HABILITADO").equals(BA.NumberToString(0))) {
                            state = 58;
                        }
                        continue;
                    case 56:
                        state = 59;
                        parent._b4xswitch2._setvalue(true);
                        continue;
                    case 58:
                        state = 59;
                        parent._b4xswitch2._setvalue(false);
                        continue;
                    case 59:
                        state = 62;
                        continue;
                    case 61:
                        state = 62;
                        parent._b4xswitch2._setvalue(false);
                        continue;
                    case 62:
                        state = -1;
                        // Final step of the appear flow, reached on every path through it.
                        subs._guardaappinfo(ba);
                        continue;
                    case 63:
                        state = 11;
                        // The permission event delivers two values, the permission name and the
                        // granted flag, in that order.
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        continue;
                    case 64:
                        state = 15;
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        continue;
                    case 65:
                        state = 24;
                        Common.StartActivity(ba, starter._gps.getLocationSettingsIntent());
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Close handling. After yielding once, it hides the settings panel and refuses the close if
     * that panel is showing. Otherwise it exits the application and reports true.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        b4xmainpage parent;

        public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("438207489", "closreq", 0);
                        // Sleep(0) lets the close request return its wrapper before this logic
                        // runs. State 8 then resumes at state 1.
                        Common.Sleep(ba, this, 0);
                        state = 8;
                        return;
                    case 1:
                        state = 4;
                        if (parent._p_appupdate.IsInitialized() && parent._p_appupdate.getVisible()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        // Closes the settings panel instead of the page
                        state = 4;
                        // Returning false tells B4XPages to keep the page, so the back action only
                        // dismisses the panel.
                        parent._p_appupdate.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 4:
                        state = 7;
                        if (Common.Not(parent._p_appupdate.getVisible())) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.LogImpl("438207496", "ExitApplication", 0);
                        // ExitApplication ends the process. The following true result is only
                        // reached if the runtime lets the call return.
                        Common.ExitApplication();
                        continue;
                    case 7:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 8:
                        state = 1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Backup flow. It asks for external write permission and, if granted, creates a "kmts" folder
     * on the external root, then copies kmt.db there as cedex_kmt.db. The outcome is reported in a
     * toast, and the final target path is always logged.
     */
    public static class ResumableSub_copiaDB extends BA.ResumableSub {
        String _permission = "";
        boolean _result = false;
        String _thedir = "";
        b4xmainpage parent;

        public ResumableSub_copiaDB(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                starter._rp.CheckAndRequest(ba, "android.permission.WRITE_EXTERNAL_STORAGE");
                                Common.WaitFor("b4xpage_permissionresult", ba, this, null);
                                state = 19;
                                return;
                            case 1:
                                state = 18;
                                if (_result) {
                                    state = 3;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 3:
                                state = 4;
                                _thedir = "";
                                continue;
                            case 4:
                                state = 9;
                                // catchState marks a protected region. While it is non-zero, an
                                // exception caught by the outer try sends the machine to that
                                // state instead of propagating. Here a MakeDir failure leads to
                                // state 8.
                                catchState = 8;
                                state = 6;
                                continue;
                            case 6:
                                state = 9;
                                catchState = 8;
                                File.MakeDir(File.getDirRootExternal(), "kmts");
                                _thedir = "/kmts";
                                continue;
                            case 8:
                                state = 9;
                                catchState = 0;
                                // If the folder could not be created, _thedir is emptied so the
                                // copy goes straight to the external root.
                                _thedir = "";
                                continue;
                            case 9:
                                state = 10;
                                catchState = 0;
                                // For example, _rutabdbackup is the external root plus "/kmts"
                                // after a successful MakeDir, and the bare root after a failure.
                                parent._rutabdbackup = File.getDirRootExternal() + _thedir;
                                continue;
                            case 10:
                                state = 15;
                                // A failed copy leads to state 14, which shows a long toast with
                                // the exception text instead of aborting the flow.
                                catchState = 14;
                                state = 12;
                                continue;
                            case 12:
                                state = 15;
                                catchState = 14;
                                File.Copy(File.getDirInternal(), "kmt.db", File.getDirRootExternal() + _thedir,
                                        "cedex_kmt.db");
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Listo"), false);
                                continue;
                            case 14:
                                state = 15;
                                catchState = 0;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("No se pudo hacer la copia: "
                                        + BA.ObjectToString(Common.LastException(ba))), true);
                                continue;
                            case 15:
                                state = 18;
                                catchState = 0;
                                continue;
                            case 17:
                                state = 18;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Sin permisos"), false);
                                continue;
                            case 18:
                                state = -1;
                                Common.LogImpl("438666262", parent._rutabdbackup, 0);
                                continue;
                            case 19:
                                state = 1;
                                _permission = (String) result[0];
                                _result = (Boolean) result[1];
                                _thedir = "";
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Exceptions outside a protected region (catchState 0) propagate to the
                    // caller. Inside one, the state jumps to the handler and the exception is kept
                    // for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Update check. It downloads the version file and, on success, fills starter._newapp and
     * records REVISION_APK with today's date. If the version matches the installed one, the login
     * button is enabled; if not, the update button is shown and the download starts. A parse
     * error, or a failed download, shows a modal message and exits on OK. The job is released at
     * the end.
     */
    public static class ResumableSub_revisaActualizacion extends BA.ResumableSub {
        String _link = "";
        httpjob _j = null;
        String[] _app = null;
        b4xmainpage parent;

        public ResumableSub_revisaActualizacion(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                Common.LogImpl("439518214", "Buscarmos archivo Ver", Common.Colors.Red);
                                _link = "https://updates.example/movil/app/preventa.ver";
                                // Wait For jobdone with this job as the sender, so only this job's
                                // completion resumes the flow. State 28 then stores the job and
                                // moves to state 1.
                                Common.WaitFor("jobdone", ba, this, parent._traearchivover(parent, _link));
                                state = 28;
                                return;
                            case 1:
                                state = 27;
                                if (_j._success) {
                                    state = 3;
                                    continue;
                                }
                                state = 22;
                                continue;
                            case 3:
                                state = 4;
                                Common.LogImpl("439518218", "Archivo .VER encontrado.", Common.Colors.Red);
                                continue;
                            case 4:
                                state = 20;
                                catchState = 15;
                                state = 6;
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    catchState = 15;
                                    // Version file fields are tab-separated: version, new message, ok message, link
                                    _app = Regex.Split(BA.ObjectToString(Common.Chr(9)), _j._getstring());
                                    // A file with fewer than four fields makes index 3 throw.
                                    // Since catchState is 15, the flow moves to the error log and
                                    // the modal message instead of crashing.
                                    starter._newapp.appLink = _app[3];
                                    starter._newapp.newMsg = _app[1];
                                    starter._newapp.okMsg = _app[2];
                                    starter._newapp.version = _app[0];
                                    String versionName = Common.SmartStringFormatter("", B4AApplication.getVersionName());
                                    Common.LogImpl("439518226",
                                            "Application.VersionName=" + versionName + ", newApp="
                                            + Common.SmartStringFormatter("", starter._newapp), 0);
                                    DateTime.setDateFormat("yyyyMMdd");
                                    parent._skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                                            Common.ArrayToList(new Object[]{"REVISION_APK"}));
                                    Object[] values = new Object[2];
                                    values[0] = "REVISION_APK";
                                    // Today's date in yyyyMMdd form, the same format
                                    // _versionrevisadahoy compares against.
                                    values[1] = DateTime.Date(DateTime.getNow());
                                    parent._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                            Common.ArrayToList(values));
                                    continue;
                                }
                            case 7:
                                state = 10;
                                // The comparison is plain string equality. Any different version
                                // string, older or newer, counts as a new APK in state 12.
                                if (starter._newapp.version.equals(B4AApplication.getVersionName())) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                starter._newapp.update = false;
                                Common.LogImpl("439518234", "No hay nuevo APK", Common.Colors.Red);
                                // Enables the login button on the registered main page, reached
                                // through the page manager rather than this instance.
                                b4xpages._mainpage(ba)._entrar.setEnabled(true);
                                continue;
                            case 10:
                                state = 13;
                                if (!starter._newapp.version.equals(B4AApplication.getVersionName())) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                starter._newapp.update = true;
                                Common.LogImpl("439518239", "Hay nuevo APK", Common.Colors.Red);
                                parent._b_actualizacion.setVisible(true);
                                // Queued with CallSubDelayed, so the download starts after this
                                // flow has moved on.
                                Common.CallSubDelayed(ba, appupdater.getObject(), "download_newApk");
                                continue;
                            case 13:
                                state = 20;
                                continue;
                            case 15:
                                {
                                    state = 16;
                                    catchState = 0;
                                    String message = "appUpdater(), Job Failed, error  "
                                            + Common.LastException(ba).getMessage();
                                    Common.LogImpl("439518244", message, Common.Colors.Red);
                                    continue;
                                }
                            case 16:
                                {
                                    state = 19;
                                    // Msgbox2 blocks until the user answers. Only the positive OK
                                    // button leads to state 18 and exits the app.
                                    int answer = Common.Msgbox2(BA.ObjectToCharSequence("Hubo un error: "
                                            + Common.LastException(ba).getMessage()),
                                            BA.ObjectToCharSequence("FALLO LA ACTUALIZACI\u00d3N"), "OK", "", "",
                                            (Bitmap) Common.Null, ba);
                                    if (answer == DialogResponse.POSITIVE) {
                                        state = 18;
                                    }
                                    continue;
                                }
                            case 18:
                                state = 19;
                                Common.ExitApplication();
                                continue;
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 27;
                                catchState = 0;
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                {
                                    state = 26;
                                    int answer = Common.Msgbox2(BA.ObjectToCharSequence("Es necesaria una conexi\u00f3n a internet, por favor revise su conexi\u00f3n y vuelva a intentar"),
                                            BA.ObjectToCharSequence("ATENCI\u00d3N"), "OK", "", "", (Bitmap) Common.Null, ba);
                                    // A failed download, such as no connection or the 5000 ms
                                    // timeout, also exits the app when OK is pressed.
                                    if (answer == DialogResponse.POSITIVE) {
                                        state = 25;
                                    }
                                    continue;
                                }
                            case 25:
                                state = 26;
                                Common.ExitApplication();
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = -1;
                                // State 27 is reached after success, a parse error or a download
                                // failure, so the job is released once in each case.
                                _j._release();
                                continue;
                            case 28:
                                state = 1;
                                _j = (httpjob) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Same catch dispatch as in copiaDB: rethrow outside a protected region,
                    // otherwise jump to catchState and keep the exception.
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
