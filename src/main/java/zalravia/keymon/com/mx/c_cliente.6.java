package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import ice.zxing.b4aZXingLib;

/*
 * Client screen page: store type question and survey modules, sale buttons,
 * page lifecycle callbacks and QR scan start.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _root = null;
    public PanelWrapper _p_cliente = null;
    public c_cuestionario _cuest = null;
    public String _ruta = "";
    public SQL _skmt = null;
    public String _clie_id = "";
    public String _sdate = "";
    public String _stime = "";
    public String _total_cliente = "";
    public Serial.BluetoothAdmin _btadmin = null;
    public Serial _cmp20 = null;
    public String _cuenta = "";
    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _s = null;
    public LabelWrapper _la_cuenta = null;
    public LabelWrapper _la_nombre = null;
    public LabelWrapper _la_calle = null;
    public LabelWrapper _la_edo = null;
    public LabelWrapper _la_col = null;
    public ButtonWrapper _gest = null;
    public LabelWrapper _la_saldotot = null;
    public LabelWrapper _la_saldooper = null;
    public ButtonWrapper _tels = null;
    public LabelWrapper _l_entre1 = null;
    public LabelWrapper _l_entre2 = null;
    public LabelWrapper _l_atiende = null;
    public LabelWrapper _l_atiende2 = null;
    public LabelWrapper _l_total = null;
    public String _monto_compra = "";
    public int _result = 0;
    public b4aZXingLib _sc = null;
    public ScrollViewWrapper _sv_encuesta = null;
    public PanelWrapper _panel7 = null;
    public PanelWrapper _panel7_m2 = null;
    public String _girotienda = "";
    public PanelWrapper _p_pregunta1 = null;
    public String _encuesta = "";
    public b4xcombobox _cb_p3_m4 = null;
    public b4xcombobox _cb_p4_1_m4 = null;
    public b4xcombobox _cb_p4_2_m4 = null;
    public b4xcombobox _cb_p4_3_m4 = null;
    public b4xcombobox _cb_p4_4_m4 = null;
    public b4xcombobox _cb_p4_5_m4 = null;
    public String _itemselect2 = "";
    public String _itemselect3 = "";
    public String _itemselect4 = "";
    public String _itemselect5 = "";
    public String _itemselect6 = "";
    public String _itemselect7 = "";
    public PanelWrapper _p_modulo5 = null;
    public b4xcombobox _cb_p1_m5 = null;
    public b4xcombobox _cb_p2_m5 = null;
    public b4xcombobox _cb_p3_m5 = null;
    public b4xcombobox _cb_p4_m5 = null;
    public b4xcombobox _cb_p5_m5 = null;
    public b4xcombobox _cb_p6_m5 = null;
    public b4xcombobox _cb_p7_m5 = null;
    public b4xcombobox _cb_p8_m5 = null;
    public b4xcombobox _cb_p9_m5 = null;
    public String _itemselect8 = "";
    public String _itemselect9 = "";
    public String _itemselect10 = "";
    public String _itemselect11 = "";
    public String _itemselect12 = "";
    public String _itemselect13 = "";
    public String _itemselect14 = "";
    public String _itemselect15 = "";
    public String _itemselect16 = "";
    public String _que_modulo = "";
    public PanelWrapper _p_m1 = null;
    public PanelWrapper _p_m2 = null;
    public PanelWrapper _p_m3 = null;
    public PanelWrapper _p_m4 = null;
    public String _tomar_foto = "";
    public dbrequestmanager _reqmanager = null;
    public LabelWrapper _l_version = null;
    public c_bitacora _bitacora = null;
    public PanelWrapper _p_transparenteticketimpreso = null;
    public PanelWrapper _p_ticketimpreso = null;
    public PanelWrapper _p_transparentepdf = null;
    public PanelWrapper _p_enviopdf = null;
    public PanelWrapper _p_comentarios = null;
    public PanelWrapper _p_comentario = null;
    public ButtonWrapper _b_preventa2 = null;

    public String _b_preguntag_click() throws Exception {
        // Both writes run before the placeholder check below. They execute on every click, even
        // when no store type was chosen, and each click adds one more history row.
        b4xpages._mainpage(ba)._skmt
                .ExecNonQuery2("UPDATE kmt_info3 SET CAT_CL_GIRO = ? WHERE CAT_CL_CODIGO = ? And CAT_CL_NOMBRE = ?",
                Common.ArrayToList(new Object[]{_girotienda, _la_cuenta.getText(), _la_nombre.getText()}));
        _skmt.ExecNonQuery2("INSERT INTO HIST_ENCUESTA_AVISO_GIRO(HEAV_CLIENTE , HEAV_MODULO , HEAV_AVISO ,HEAV_GIRO  ) VALUES (?,?,?,?) ",
                Common.ArrayToList(new Object[]{_clie_id, _encuesta, "ACEPTA", _girotienda}));
        if (!_girotienda.equals("Selecciona una opcion")) {
            // Only this exact store-type text leads to the privacy notice and the survey. Any
            // other answer goes straight to the products page.
            if (_girotienda.equals("Tienda de Abarrotes (Abarrotes, Miscel\u00e1neas, Minisupers, Particulares con Venta y Cremer\u00edas)")) {
                // Ask for the privacy notice until the user accepts or declines
                _result = DialogResponse.CANCEL;
                // The loop repeats only while the dialog returns CANCEL, which happens when it is
                // dismissed without pressing either button. ACEPTO and NO ACEPTO both leave
                // _result at POSITIVE or NEGATIVE, so every `continue` below ends the loop on its
                // next check.
                while (_result == DialogResponse.CANCEL) {
                    CharSequence sequence = BA.ObjectToCharSequence("Entiendo, acepto y consiento que EMPRESA EJEMPLO usar\u00e1 mis datos Personales y ser\u00e1n tratados acorde con lo establecido en la Ley Federal de Protecci\u00f3n de Datos Personales en Posesi\u00f3n de los Particulares (en lo sucesivo la \u201cLey\u201d), y su respectivo Reglamento; bajo lo manifestado en el Aviso de Privacidad \u2013 Texto Completo \u2013 que se encuentra en la p\u00e1gina www.empresa-ejemplo.example");
                    CharSequence sequence1 = BA.ObjectToCharSequence("AVISO DE PRIVACIDAD");
                    // The modal dialog blocks until answered. The empty middle text means only two
                    // buttons are shown.
                    Integer integer = _result = Common.Msgbox2(sequence, sequence1, "ACEPTO", "", "NO ACEPTO",
                            Common.LoadBitmap(File.getDirAssets(), "alert2.png").getObject(), ba);
                    Object[] os = new Object[2];
                    os[0] = DialogResponse.POSITIVE;
                    os[1] = DialogResponse.NEGATIVE;
                    // The index is 0 for POSITIVE and 1 for NEGATIVE. It is -1 for anything else,
                    // which falls through to the first `continue` and shows the dialog again.
                    int switchObjectToInt = BA.switchObjectToInt(integer, os);
                    if (switchObjectToInt != 0) {
                        if (switchObjectToInt != 1) {
                            continue;
                        }
                        // Declining skips the survey and opens the products page. The loop then
                        // ends because _result is NEGATIVE.
                        b4xpages._showpage(ba, "productos");
                        continue;
                    }
                    Common.LogImpl("451576859", _que_modulo, 0);
                    String s = _que_modulo;
                    // Only null or a single space is mapped to module "1". An empty or non-numeric
                    // value reaches parseDouble below and throws NumberFormatException.
                    if (s == null || s.equals(" ")) {
                        _que_modulo = "1";
                    }
                    // The comparison is numeric, so "10" counts as greater than "5". When the next
                    // module is past the number held in _encuesta, the survey is over and the
                    // products page opens instead.
                    if (Double.parseDouble(_que_modulo) <= Double.parseDouble(_encuesta)) {
                        if (_que_modulo.equals("1")) {
                            // Only the first visible panel found in this chain is hidden before
                            // module 1 loads.
                            if (_p_m2.IsInitialized() && _p_m2.getVisible()) {
                                _p_m2.setVisible(false);
                            } else if (_p_m3.IsInitialized() && _p_m3.getVisible()) {
                                _p_m3.setVisible(false);
                            } else if (_p_m4.IsInitialized() && _p_m4.getVisible()) {
                                _p_m4.setVisible(false);
                            } else if (_p_modulo5.IsInitialized() && _p_modulo5.getVisible()) {
                                _p_modulo5.setVisible(false);
                            }
                            // The question panel and client panel are hidden so the survey scroll
                            // view is the only visible content.
                            _p_pregunta1.setVisible(false);
                            _p_cliente.setVisible(false);
                            _sv_encuesta.setVisible(true);
                            // The resize below reads _p_m1 after this layout is loaded, so it has
                            // to stay after this call.
                            _sv_encuesta.getPanel().LoadLayout("ENCUESTA", ba);
                            PanelWrapper wrapper = _p_m1;
                            double d = _root.getWidth();
                            // The module panel takes 94% of the root width; a 1000-wide root gives
                            // 940.
                            wrapper.setWidth((int) (d * 0.94));
                            // The scroll panel is made 60 taller than the module so the module's
                            // bottom edge can be scrolled fully into view. Module 5 uses 30.
                            _sv_encuesta.getPanel().setHeight(_p_m1.getHeight() + 60);
                            _panel7.setVisible(false);
                            continue;
                        }
                        if (_que_modulo.equals("2")) {
                            if (_p_m1.IsInitialized() && _p_m1.getVisible()) {
                                _p_m1.setVisible(false);
                            }
                            _p_pregunta1.setVisible(false);
                            _p_cliente.setVisible(false);
                            _sv_encuesta.setVisible(true);
                            _sv_encuesta.getPanel().LoadLayout("ESNCUESTA_m2", ba);
                            PanelWrapper wrapper = _p_m2;
                            double d = _root.getWidth();
                            wrapper.setWidth((int) (d * 0.94));
                            _sv_encuesta.getPanel().setHeight(_p_m2.getHeight() + 60);
                            _panel7_m2.setVisible(false);
                            continue;
                        }
                        if (_que_modulo.equals("3")) {
                            if (_p_m2.IsInitialized() && _p_m2.getVisible()) {
                                _p_m2.setVisible(false);
                            }
                            _p_pregunta1.setVisible(false);
                            _p_cliente.setVisible(false);
                            _sv_encuesta.setVisible(true);
                            _sv_encuesta.getPanel().LoadLayout("ENCUESSTA_M3", ba);
                            PanelWrapper wrapper = _p_m3;
                            double d = _root.getWidth();
                            wrapper.setWidth((int) (d * 0.94));
                            _sv_encuesta.getPanel().setHeight(_p_m3.getHeight() + 60);
                            continue;
                        }
                        if (_que_modulo.equals("4")) {
                            if (_p_m3.IsInitialized() && _p_m3.getVisible()) {
                                _p_m3.setVisible(false);
                            }
                            _p_pregunta1.setVisible(false);
                            _p_cliente.setVisible(false);
                            _sv_encuesta.setVisible(true);
                            _p_pregunta1.setVisible(false);
                            _sv_encuesta.getPanel().LoadLayout("ENCUESTA_M4", ba);
                            PanelWrapper wrapper = _p_m4;
                            double d = _root.getWidth();
                            wrapper.setWidth((int) (d * 0.94));
                            _sv_encuesta.getPanel().setHeight(_p_m4.getHeight() + 60);
                            // Each combo lists the placeholder first, and its selection field is
                            // reset to the same text. An untouched combo therefore still reads as
                            // unanswered.
                            List list = new List();
                            list.Initialize();
                            list.Add("Selecciona una opcion");
                            list.Add("Propio");
                            list.Add("Rentado");
                            _cb_p3_m4._setitems(list);
                            _itemselect2 = "Selecciona una opcion";
                            // One list instance feeds all five stock-level combos in module 4.
                            List list1 = new List();
                            list1.Initialize();
                            list1.Add("Selecciona una opcion");
                            list1.Add("Completamente Surtido");
                            list1.Add("Bien Surtido");
                            list1.Add("Poco Surtido");
                            list1.Add("Muy Poco Surtido");
                            list1.Add("Sin Existencias");
                            _cb_p4_1_m4._setitems(list1);
                            _itemselect3 = "Selecciona una opcion";
                            _cb_p4_2_m4._setitems(list1);
                            _itemselect4 = "Selecciona una opcion";
                            _cb_p4_3_m4._setitems(list1);
                            _itemselect5 = "Selecciona una opcion";
                            _cb_p4_4_m4._setitems(list1);
                            _itemselect6 = "Selecciona una opcion";
                            _cb_p4_5_m4._setitems(list1);
                            _itemselect7 = "Selecciona una opcion";
                            continue;
                        }
                        if (_que_modulo.equals("5")) {
                            if (_p_m4.IsInitialized() && _p_m4.getVisible()) {
                                _p_m4.setVisible(false);
                            }
                            _p_cliente.setVisible(false);
                            _sv_encuesta.setVisible(true);
                            _p_pregunta1.setVisible(false);
                            _sv_encuesta.getPanel().LoadLayout("ENCUESTA_M5", ba);
                            PanelWrapper wrapper = _p_modulo5;
                            double d = _root.getWidth();
                            wrapper.setWidth((int) (d * 0.94));
                            _sv_encuesta.getPanel().setHeight(_p_modulo5.getHeight() + 30);
                            List list = new List();
                            list.Initialize();
                            list.Add("Selecciona una opcion");
                            list.Add("Completamente Surtido");
                            list.Add("Bien Surtido");
                            list.Add("Poco Surtido");
                            list.Add("Muy Poco Surtido");
                            list.Add("Sin Existencias");
                            _cb_p1_m5._setitems(list);
                            _itemselect8 = "Selecciona una opcion";
                            _cb_p2_m5._setitems(list);
                            _itemselect9 = "Selecciona una opcion";
                            _cb_p3_m5._setitems(list);
                            _itemselect10 = "Selecciona una opcion";
                            _cb_p4_m5._setitems(list);
                            _itemselect11 = "Selecciona una opcion";
                            _cb_p5_m5._setitems(list);
                            _itemselect12 = "Selecciona una opcion";
                            _cb_p6_m5._setitems(list);
                            _itemselect13 = "Selecciona una opcion";
                            _cb_p7_m5._setitems(list);
                            _itemselect14 = "Selecciona una opcion";
                            _cb_p8_m5._setitems(list);
                            _itemselect15 = "Selecciona una opcion";
                            _cb_p9_m5._setitems(list);
                            _itemselect16 = "Selecciona una opcion";
                        }
                        continue;
                    }
                    _p_pregunta1.setVisible(false);
                    b4xpages._showpage(ba, "productos");
                }
            } else {
                _p_pregunta1.setVisible(false);
                b4xpages._showpage(ba, "productos");
            }
        } else {
            // An unanswered question shows a notice and leaves the page as it is.
            Common.Msgbox(BA.ObjectToCharSequence("Contesta la pregunta por favor"), BA.ObjectToCharSequence("AVISO"),
                    ba);
        }
        return "";
    }

    public void _b_preventa2_click() throws Exception {
        // The resumable sub runs until its first wait and then returns control. The rest of the
        // sub continues when that wait completes.
        new ResumableSub_b_preventa2_Click(this).resume(this.ba, null);
    }

    public String _b_preventa2_longclick() throws Exception {
        Common.LogImpl("453936130",
                Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango4(ba, subs._traecliente(ba))),
                0, 2, 2, false), 0);
        Common.LogImpl("453936131",
                Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango1(ba, subs._traecliente(ba))),
                0, 2, 2, false), 0);
        Common.LogImpl("453936132",
                Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango4(ba, subs._traecliente(ba)))
                - Double.parseDouble(subs._calculatotalconpromoxrango1(ba, subs._traecliente(ba))), 0, 2, 2, false), 0);
        Common.LogImpl("453936133",
                Common.NumberFormat2((Double.parseDouble(subs._calculatotalconpromoxrango4(ba, subs._traecliente(ba)))
                - Double.parseDouble(subs._calculatotalconpromoxrango1(ba, subs._traecliente(ba)))) * 100.0
                / Double.parseDouble(Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango4(ba,
                subs._traecliente(ba))), 0, 2, 2, false)), 0, 2, 2, false), 0);
        return "";
    }

    public String _b_venta_click() throws Exception {
        // The date format set here is global. Every later DateTime.Date call in the app uses
        // month/day/year until it is changed again.
        DateTime.setDateFormat("MM/dd/yyyy");
        _sdate = DateTime.Date(DateTime.getNow());
        _stime = DateTime.Time(DateTime.getNow());
        return "";
    }

    public void _b4xpage_appear() throws Exception {
        new ResumableSub_B4XPage_Appear(this).resume(this.ba, null);
    }

    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(this.ba, null);
        // The wrapper lets the page framework wait for the resumable close handler to finish and
        // read its result.
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _root.LoadLayout("cliente", ba);
        _ruta = File.getDirInternal();
        // The database is copied from assets only when it is absent, so data already in internal
        // storage is kept. Assets cannot be opened for writing in place.
        if (!File.Exists(_ruta, "kmt.db")) {
            File.Copy(File.getDirAssets(), "kmt.db", _ruta, "kmt.db");
        }
        _skmt.Initialize(_ruta, "kmt.db", true);
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("select CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA  from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
        // An aggregate without GROUP BY always returns exactly one row, so position 0 is valid
        // even when the client has no orders.
        _s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
        _s.setPosition(0);
        // Only the first matching client row is shown. With no match the labels keep their layout
        // text, and _cuenta and _monto_compra stay empty.
        if (_c.getRowCount() > 0) {
            _c.setPosition(0);
            _la_cuenta.setText(BA.ObjectToCharSequence(_c.GetString("CAT_CL_CODIGO")));
            _cuenta = _c.GetString("CAT_CL_CODIGO");
            _la_nombre.setText(BA.ObjectToCharSequence(_c.GetString("CAT_CL_NOMBRE")));
            _la_calle.setText(BA.ObjectToCharSequence(_c.GetString("CAT_CL_CALLE") + _c.GetString("CAT_CL_NOEXT")));
            _la_col.setText(BA.ObjectToCharSequence(_c.GetString("CAT_CL_COLONIA")));
            _la_edo.setText(BA.ObjectToCharSequence(_c.GetString("CAT_CL_EDO")));
            _l_entre1.setText(BA.ObjectToCharSequence(_c.GetString("CAT_CL_CALLE1")));
            _l_entre2.setText(BA.ObjectToCharSequence(_c.GetString("CAT_CL_CALLE2")));
            _l_atiende.setText(BA.ObjectToCharSequence(_c.GetString("CAT_CL_ATIENDE1")));
            _l_atiende2.setText(BA.ObjectToCharSequence(_c.GetString("CAT_CL_ATIENTE2")));
            _la_saldotot.setText(BA.ObjectToCharSequence(_c.GetString("CAT_CL_TELEFONO")));
            _la_saldooper.setText(BA.ObjectToCharSequence(_c.GetString("CAT_CL_EMAIL")));
            _l_total.setText(BA.ObjectToCharSequence(_s.GetString("TOTAL_CLIE")));
            _total_cliente = _s.GetString("TOTAL_CLIE");
            _monto_compra = _c.GetString("CAT_CL_MTOCOMPRA");
        }
        // Both cursors are closed only after every field has been read.
        _c.Close();
        _s.Close();
        File.Copy(File.getDirAssets(), "guna-fondo.jpg", B4XViewWrapper.XUI.getDefaultFolder(), "guna-fondo.jpg");
        _tomar_foto = BA.NumberToString(0);
        // The strings are event prefixes. Bluetooth and serial callbacks arrive at subs whose
        // names start with them.
        _btadmin.Initialize(ba, "BlueTeeth");
        _cmp20.Initialize("Printer");
        _sv_encuesta.setHeight(_root.getHeight());
        _sv_encuesta.setWidth(_root.getHeight());
        _p_pregunta1.setHeight(_root.getHeight());
        _p_pregunta1.setWidth(_root.getHeight());
        _p_transparenteticketimpreso.setLeft(0);
        _p_transparenteticketimpreso.setTop(0);
        _p_transparentepdf.setLeft(0);
        _p_transparentepdf.setTop(0);
        _p_transparenteticketimpreso.setWidth(_root.getWidth());
        _p_transparenteticketimpreso.setHeight(_root.getHeight());
        _p_transparentepdf.setWidth(_root.getWidth());
        _p_transparentepdf.setHeight(_root.getHeight());
        // Centering uses the overlay width, so the overlays must be sized first.
        subs._centrapanel(ba, _p_ticketimpreso, _p_transparenteticketimpreso.getWidth());
        subs._centrapanel(ba, _p_enviopdf, _p_transparentepdf.getWidth());
        _p_comentario.setLeft(0);
        _p_comentario.setTop(0);
        _p_comentario.setWidth(_root.getWidth());
        _p_comentario.setHeight(_root.getHeight());
        subs._centrapanel(ba, _p_comentarios, _p_comentario.getWidth());
        _tels.setVisible(false);
        _gest.setVisible(false);
        _b_preventa2.setVisible(false);
        _l_version.setLeft(_root.getWidth() - (_l_version.getWidth() + 10));
        // Both helpers receive _root and the main page's connection, so they are created after the
        // layout is loaded.
        _cuest._initialize(ba, this, "cuest", _root, b4xpages._mainpage(ba)._skmt);
        _bitacora._initialize(ba, "bitacora", "bitacora", _root, b4xpages._mainpage(ba)._skmt, _reqmanager);
        // This placement, flush with the right edge, is the one that remains. It replaces the
        // placement with a margin of 10 set above.
        _l_version.setLeft(_root.getWidth() - _l_version.getWidth());
        return "";
    }

    public String _bt_qr_click() throws Exception {
        // These are static fields on the scanner class, so they apply to every scan started
        // afterwards, not just this one.
        b4aZXingLib.isportrait = true;
        b4aZXingLib.timeoutDuration = 45;
        // The viewfinder factors are 0.7 of the width and 0.5 of the height.
        b4aZXingLib.theViewFinderXfactor = 0.7;
        b4aZXingLib.theViewFinderYfactor = 0.5;
        b4aZXingLib.theResultColor = Colors.Green;
        b4aZXingLib.mustVibrate = true;
        // The scan result arrives later through events prefixed "sc". This method returns
        // immediately.
        _sc.BeginScan(ba, "sc");
        return "";
    }
}
