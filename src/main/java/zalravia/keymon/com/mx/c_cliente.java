package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.streams.File;
import ice.zxing.b4aZXingLib;
import anywheresoftware.b4a.objects.collections.Map;
import android.location.Location;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import java.util.Objects;
import android.graphics.Bitmap;
import android.widget.RadioButton;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.CSBuilder;

public class c_cliente extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.sql.SQL _skmt = null;
public String _clie_id = "";
public String _sdate = "";
public String _stime = "";
public String _usuario = "";
/**
 * Shared cursor for the one-row lookups. Each use closes it before the next query reopens it, so
 * only one result set is open at a time.
 *
 * _c, _s and _s2 are reused for successive queries, and each new assignment replaces the
 * previous cursor.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
public anywheresoftware.b4a.objects.LabelWrapper _la_cuenta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _gest = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tels = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tar = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_atiende = null;
public anywheresoftware.b4a.objects.ButtonWrapper _guardar = null;
public String _almacen = "";
public String _la_ruta = "";
public anywheresoftware.b4a.objects.ButtonWrapper _b_like = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_gallina = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_gallina = null;
public String _textemp6 = "";
public String _textemp7 = "";
public String _textemp8 = "";
/**
 * These two belong to the p8_m3 and p6_m3 groups and are read by those groups' handlers like the
 * other members.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p8_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb7_p6_m3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_m1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_m2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_m3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_m4 = null;
/**
 * Connection flag polled by the print wait loops. The routine sets it true when it stops
 * waiting and false after each wait.
 *
 * The wait loops below end once this flag is true. It is cleared after each wait, so the next
 * print waits again.
 */
public boolean _impresoraconectada = false;
public int _errorimpresora = 0;
public String _idencuestaaguardar = "";
/**
 * Nothing in the survey sub sets this to 1. The sub only resets it to 0 before each wait, so
 * each wait ends only when something else sets it to 1.
 */
public int _botonpresionado = 0;
public String _encuestares = "";
public int _indicepregunta = 0;
/**
 * Compared as text against "0" and "1", never as a number.
 */
public String _tomar_foto = "";
public int _cursor_foto = 0;
public String _id_encuesta = "";
public String _chk_1_valor = "";
public String _chk_2_valor = "";
public String _chk_3_valor = "";
public anywheresoftware.b4a.objects.PanelWrapper _panel10 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_chk_e = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_chk_e = null;
public anywheresoftware.b4a.objects.LabelWrapper _label28 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_encuesta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_encuesta_continuar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_encuesta_3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_encuesta_2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_encuesta_1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_encuesta = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_txtencuesta = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_titencuesta = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview11 = null;
public long _distance = 0L;
public long _distancealm = 0L;
public anywheresoftware.b4a.objects.PanelWrapper _p_pidegeopass = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_geopass = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_geopass = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_geopass = null;
public dbrequestmanager _reqmanager = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public zalravia.keymon.com.mx.cameraexclass _camex = null;
public boolean _frontcamera = false;
public anywheresoftware.b4a.objects.PanelWrapper _p_cam = null;
public String _nombrefoto = "";
public anywheresoftware.b4a.objects.PanelWrapper _p_camara = null;
public anywheresoftware.b4a.objects.IME _teclado = null;
public String _fototomada = "";
public anywheresoftware.b4a.objects.ButtonWrapper _b_foto = null;
public String _precision = "";
public anywheresoftware.b4a.objects.ButtonWrapper _b_inicio_fin_venta = null;
public boolean _dentrodegeocerca = false;
public String _motivonoventa = "";
public String _motivonovisita = "";
public int _contadoriniciarventa = 0;
public boolean _inivenno = false;
public int _geocont = 0;
public anywheresoftware.b4a.objects.LabelWrapper _l_version = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_preventa = null;
public zalravia.keymon.com.mx.c_bitacora _bitacora = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_transparenteticketimpreso = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_codigoautorizacion = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_codigoautorizacion = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_cancelarcodigoautorizacion = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_ticketimpreso = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_enviarticket = null;
public String _archivoticketpdf = "";
public anywheresoftware.b4a.objects.PanelWrapper _p_transparentepdf = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_enviopdf = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_cancelarenviopdf = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_enviopdf = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_numeropdf = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplanlealtad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_btns = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlplanlealtad = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgplanlealtad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaceptaplanlealtad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancelarplanlealtad = null;
public String _bcredito = "";
public anywheresoftware.b4a.objects.PanelWrapper _p_comentarios = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_comentario = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_agregarcom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_cerarcom = null;
public anywheresoftware.b4a.objects.LabelWrapper _label19 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_comentario = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv_comentarios = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_cliente_ = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_limite = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_credito = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_tipocliente = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_deuda = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_deuda = null;
public anywheresoftware.b4a.objects.LabelWrapper _label22 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_animal = null;
public int _contiguales = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _b_preventa2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_atiende = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_atiende = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_cancelatiende = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_acepatiende = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_telefono = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_canceltelefono = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_aceptelefono = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_telefono = null;
public double _totalpromos = 0.0;
public double _totalpromostotal = 0.0;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_com = null;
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
public String _m_lat = "";
public String _m_lon = "";
public ButtonWrapper _hist = null;
public ButtonWrapper _bt_qr = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1;
public anywheresoftware.b4a.objects.EditTextWrapper _i_compra;
public ButtonWrapper _b_venta = null;
public EditTextWrapper _e_res_e = null;
public PanelWrapper _panel2 = null;
public String _telefono = "";
public int _result = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_cliente = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_encuesta = null;
public String _encuesta = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_01;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_02;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_03;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_04;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_05;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_06;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_07;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_08;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_09;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_10;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_11;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_12;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_13;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_14;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_15;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_16;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_17;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_18;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_19;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kp_20;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kg_01;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kg_02;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kg_03;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kg_04;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kg_05;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kg_06;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _pk_01;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _pk_02;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _pk_03;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _pk_04;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _pk_05;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _pk_06;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _pk_07;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _pk_08;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hpg_01;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hpg_02;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hpg_03;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hpg_04;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hpg_05;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hpg_06;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hpg_07;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hpg_08;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hpg_09;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hpg_10;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hc_01;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hc_02;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hc_03;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hc_04;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _b_01;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _b_02;
public anywheresoftware.b4a.objects.EditTextWrapper _et_p1_m2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_p2_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb7_p6_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb6_p6_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb5_p6_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb4_p6_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb3_p6_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb2_p6_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb1_p6_m2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_p5_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rd3_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rd2_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rd1_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb1_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb2_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb3_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb4_p3_m2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_p3_m2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel7_m2 = null;
public String _p4_m2 = "";
public String _p3_m2 = "";
public String _p6_m2 = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb5_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb6_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb5_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb6_p6_m3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_pregunta1 = null;
public String _pasa = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb1_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb2_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p4_m2 = null;
/**
 * Each holds the checked texts of one checkbox group, joined with ", ", and is rebuilt whenever a
 * box in that group changes.
 *
 * Each string holds only the list built by the most recent event in its group. The pairs are
 * _textemp2 for p3_m2, _textemp3 for p4_m2, _textemp4 for p3_m3, _textemp5 for p4_m3, _textemp6
 * for p6_m3, _textemp7 for p7_m3 and _textemp8 for p8_m3.
 *
 * Each _textempN holds only the string built by the latest change event of its group.
 * _textemp6 is rebuilt by three handlers, so whichever of them fired last decides its content.
 */
public String _textemp2 = "";
public String _textemp3 = "";
public String _tipo_venta = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p3_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p3_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p3_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p3_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb5_p3_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p4_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p4_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p4_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p4_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb5_p4_m3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rd1_p5_m3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rd2_p5_m3 = null;
public EditTextWrapper _et_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p7_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p7_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p7_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p7_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p8_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p8_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p8_m3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb1_p9_m3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb2_p9_m3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb3_p9_m3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb4_p9_m3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb5_p9_m3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_p1_m4 = null;
public EditTextWrapper _et_p2_m4 = null;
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
public String _itemselect8 = "";
public CompoundButtonWrapper.RadioButtonWrapper _rb1_m3_p1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb2_m3_p1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb3_m3_p1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb4_m3_p1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb1_m3_p2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb2_m3_p2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb3_m3_p2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb4_m3_p2 = null;
public String _textemp4 = "";
public String _textemp5 = "";
public zalravia.keymon.com.mx.c_cuestionario _cuest = null;
public String _ruta = "";
public String _total_cliente = "";
public Serial.BluetoothAdmin _btadmin = null;
public Serial _cmp20 = null;
public String _cuenta = "";
public anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
public anywheresoftware.b4a.objects.LabelWrapper _la_nombre = null;
public anywheresoftware.b4a.objects.LabelWrapper _la_calle = null;
public LabelWrapper _la_edo = null;
public anywheresoftware.b4a.objects.LabelWrapper _la_col = null;
public LabelWrapper _la_saldotot = null;
public LabelWrapper _la_saldooper = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_entre1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_entre2 = null;
public LabelWrapper _l_atiende2 = null;
public LabelWrapper _l_total = null;
public String _monto_compra = "";
public b4aZXingLib _sc = null;
public PanelWrapper _panel7 = null;
/**
 * Each holds the text of the last item picked in one combo box, and stays empty until that box
 * fires.
 */
public String _girotienda = "";
public b4xcombobox _cb_p6_m5 = null;
public b4xcombobox _cb_p7_m5 = null;
public b4xcombobox _cb_p8_m5 = null;
public b4xcombobox _cb_p9_m5 = null;
public String _itemselect9 = "";
public String _itemselect10 = "";
public String _itemselect11 = "";
public String _itemselect12 = "";
public String _itemselect13 = "";
public String _itemselect14 = "";
public String _itemselect15 = "";
public String _itemselect16 = "";
public String _que_modulo = "";
public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox2 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox3 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox4 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox5 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox6 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox7 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox8 = null;
/**
 * Only the "P9" key is written in this class, and each checkbox1 to checkbox8 change replaces
 * its previous value.
 */
public anywheresoftware.b4a.objects.collections.Map _encuentasmapa = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_imp = null;
public String _existe = "";
public String _existe2 = "";
public String _existe3 = "";
public String _existe4 = "";
public String _existe5 = "";
public b4xcombobox _cb_pregunta = null;
public String _cuenta_modulo = "";
public LocationWrapper _location2 = null;
public SQL.CursorWrapper _c2 = null;
public LabelWrapper _la_gps = null;
public LabelWrapper _la_geo = null;
public ButtonWrapper _b_gps = null;
public GPS _g = null;
public String _stay_hh = "";
public String _stay_mi = "";
public String _stay_ss = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ch_factura = null;
public EditTextWrapper _p6 = null;
public EditTextWrapper _p7 = null;
public EditTextWrapper _p8 = null;
/**
 * Column-alignment state for amounts lines: _tamano is the digit count, _espacio the padding
 * left from a base of 21, and _blanco the padding string, which starts at one space.
 *
 * _tamano sums the character lengths of the values on one price line. _espacio starts at 21
 * and becomes the padding count, and _blanco is the padding string. All three go back to 0, 21
 * and " " after every printed item.
 */
public int _tamano = 0;
public int _espacio = 0;
public String _blanco = "";
public SQL.CursorWrapper _s2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb4 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton17 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton16 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton15 = null;
public PanelWrapper _panel7_p4_m2 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public File.TextWriterWrapper _printer = null;
public Map _paireddevices = null;
public String _mac_impresora = "";
public zalravia.keymon.com.mx.escposprinter _printer1 = null;
public SQL.CursorWrapper _dd = null;
public LabelWrapper _l_cajetillas = null;
public String _meta2 = "";
public LabelWrapper _l_qr = null;
public String _cuantos = "";
public String _cercavalor = "";
public LabelWrapper _la_cuenta_gallina = null;
public String _codigo = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton5 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton6 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton7 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton8 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton9 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton10 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton11 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton12 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton13 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton14 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb1_e1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb2_e1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb3_e1 = null;
    /**
     * Creates the BA only once per instance. The static htSubs method map is filled by the first
     * instance and reused by every later one.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_cliente");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, class_globals is invoked through reflection; otherwise it is raised as an
        // event. Either way the field defaults above are applied at that point.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", zalravia.keymon.com.mx.c_cliente.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _b_acepatiende_click() throws Exception{
SQL.CursorWrapper _cur = null;
// Only the exact empty string is rejected; text made of spaces is accepted.
if ((_et_atiende.getText()).equals("") == false) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT * from ATIENDE where CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
// Checking for an existing row chooses between insert and update, so ATIENDE holds one row per
// account.
if (_cur.getRowCount()==0) { 
_skmt.ExecNonQuery2("INSERT INTO ATIENDE(ATIENDE,CLIENTE) VALUES (?,?)",Common.ArrayToList(new String[]{_et_atiende.getText(),subs._traecliente(ba)}));
// kmt_info3 is updated in both branches, so the catalog stays in step with ATIENDE.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE kmt_info3 set CAT_CL_ATIENDE1 = ?  where CAT_CL_CODIGO In (select cuenta from cuentaa)",Common.ArrayToList(new String[]{_et_atiende.getText()}));
Common.MsgboxAsync(BA.ObjectToCharSequence("Datos actualizados."),BA.ObjectToCharSequence("Atención"),ba);
// The label is set from the field before the field is cleared; the order must stay this way.
_l_atiende.setText(BA.ObjectToCharSequence(_et_atiende.getText()));
_ime.HideKeyboard(ba);
_p_atiende.setVisible(anywheresoftware.b4a.keywords.Common.False);
_et_atiende.setText(BA.ObjectToCharSequence(""));
 }else {
_skmt.ExecNonQuery2("UPDATE ATIENDE SET ATIENDE = ? where CLIENTE IN (SELECT CUENTA FROM CUENTAA)",Common.ArrayToList(new String[]{_et_atiende.getText()}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE kmt_info3 set CAT_CL_ATIENDE1 = ?  where CAT_CL_CODIGO In (select cuenta from cuentaa)",Common.ArrayToList(new String[]{_et_atiende.getText()}));
Common.MsgboxAsync(BA.ObjectToCharSequence("Datos actualizados."),BA.ObjectToCharSequence("Atención"),ba);
_l_atiende.setText(BA.ObjectToCharSequence(_et_atiende.getText()));
_ime.HideKeyboard(ba);
_p_atiende.setVisible(anywheresoftware.b4a.keywords.Common.False);
_et_atiende.setText(BA.ObjectToCharSequence(""));
 };
 }else {
// Nothing is written when the name is empty.
Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor captura un nombre valido."),BA.ObjectToCharSequence("Atención"),ba);
 };
return "";
}
public String  _b_acepta_gallina_click() throws Exception{
// The date format is a global DateTime setting. Every later DateTime.Date call in the app will
// also use MM/dd/yyyy.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("Select CUENTA from cuentaa"));
// Requires at least one row in CUENTAA. Position 0 on an empty cursor throws before any order line
// is written.
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("select ID_ALMACEN from CAT_ALMACEN"));
// When CAT_ALMACEN is empty, _almacen keeps whatever value it held before this call.
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_almacen = _c.GetString("ID_ALMACEN");
 };
_c.Close();
// Promotion bundle: a zero-priced header line plus its two component products
_skmt.ExecNonQuery2("INSERT INTO  PEDIDO (PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO,PE_RUTA,PE_FOLIO,PE_FUTURO) VALUES(?,?,?,?,?,?,?,?,?,?,?,?) ",Common.ArrayToList(new Object[]{"PRO1771",(Object)(0),(Object)(0),(Object)(1),"1 KNORR SUIZA EXH C/50/22 GR +1 KNORR SUIZA GALLINA $279.00","PRO1771",_la_cuenta.getText(),_sdate+_stime,_usuario,_la_ruta,_tipo_venta,"0"}));
// Both component lines carry PE_CEDIS of the bundle header, which groups the three rows together.
_skmt.ExecNonQuery2("INSERT INTO  PEDIDO (PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO,PE_RUTA,PE_FOLIO,PE_FUTURO) VALUES(?,?,?,?,?,?,?,?,?,?,?,?) ",Common.ArrayToList(new Object[]{"PRO1771",(Object)(139.5),(Object)(139.5),(Object)(1),"KNORR SUIZA EXH C/50/22 GR","UNI047",_la_cuenta.getText(),_sdate+_stime,_usuario,_la_ruta,_tipo_venta,"0"}));
_skmt.ExecNonQuery2("INSERT INTO  PEDIDO (PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO,PE_RUTA,PE_FOLIO,PE_FUTURO) VALUES(?,?,?,?,?,?,?,?,?,?,?,?) ",Common.ArrayToList(new Object[]{"PRO1771",(Object)(139.5),(Object)(139.5),(Object)(1),"KNORR SUIZA GALLINA","UNI860",_la_cuenta.getText(),_sdate+_stime,_usuario,_la_ruta,_tipo_venta,"0"}));
// Must run after the three inserts so the bundle is counted. The totals cover every PEDIDO row of
// the CUENTAA account, so earlier order lines are included too. The bundle alone adds 0 + 139.5 +
// 139.5 = 279.0 to TOTAL_CLIE and 3 to CANT_CLIE.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, SUM(PE_COSTO_SIN) AS TOTAL_CLIE_SIN FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
// The delete comes before the insert so that pedido_cliente keeps a single summary row per
// account.
_skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
// Stores the GPS position the main page holds at save time, along with the aggregates read as
// strings.
_skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT,PC_ALMACEN,PC_RUTA,PC_COSTO_SIN) VALUES (?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_clie_id),_sdate+_stime,_usuario,(Object)(_c.GetString("CANT_CLIE")),(Object)(_c.GetString("TOTAL_CLIE")),b4xpages._mainpage(ba)._lon_gps,b4xpages._mainpage(ba)._lat_gps,_almacen,_la_ruta,(Object)(_c.GetString("TOTAL_CLIE_SIN"))}));
_skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 2  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
// Restores the action buttons and closes the panel. _b_like ends hidden because the later
// setVisible call wins.
_b_gallina.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.False);
_guardar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_p_gallina.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _b_aceptelefono_click() throws Exception{
SQL.CursorWrapper _cur = null;
if ((_et_telefono.getText()).equals("") == false) { 
// Accepts exactly 10 characters. Shorter or longer input gets the same message as empty input.
if (_et_telefono.getText().length()==10) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT * from TELEFONO where CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
// Same insert-or-update choice as the ATIENDE dialog, which keeps one TELEFONO row per account.
if (_cur.getRowCount()==0) { 
_skmt.ExecNonQuery2("INSERT INTO TELEFONO(TELEFONO,CLIENTE) VALUES (?,?)",Common.ArrayToList(new String[]{_et_telefono.getText(),subs._traecliente(ba)}));
// kmt_info3 is updated in both branches so the stored phone matches TELEFONO.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE kmt_info3 set CAT_CL_TELEFONO = ?  where CAT_CL_CODIGO In (select cuenta from cuentaa)",Common.ArrayToList(new String[]{_et_telefono.getText()}));
Common.MsgboxAsync(BA.ObjectToCharSequence("Datos actualizados."),BA.ObjectToCharSequence("Atención"),ba);
// Shows the new number before the input is cleared.
_label19.setText(BA.ObjectToCharSequence(_et_telefono.getText()));
_ime.HideKeyboard(ba);
_p_telefono.setVisible(anywheresoftware.b4a.keywords.Common.False);
_et_telefono.setText(BA.ObjectToCharSequence(""));
 }else {
_skmt.ExecNonQuery2("UPDATE TELEFONO SET TELEFONO = ? where CLIENTE IN (SELECT CUENTA FROM CUENTAA)",Common.ArrayToList(new String[]{_et_telefono.getText()}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE kmt_info3 set CAT_CL_TELEFONO = ?  where CAT_CL_CODIGO In (select cuenta from cuentaa)",Common.ArrayToList(new String[]{_et_telefono.getText()}));
Common.MsgboxAsync(BA.ObjectToCharSequence("Datos actualizados."),BA.ObjectToCharSequence("Atención"),ba);
_label19.setText(BA.ObjectToCharSequence(_et_telefono.getText()));
_ime.HideKeyboard(ba);
_p_telefono.setVisible(anywheresoftware.b4a.keywords.Common.False);
_et_telefono.setText(BA.ObjectToCharSequence(""));
 };
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor captura un numero de teléfono valido."),BA.ObjectToCharSequence("Atención"),ba);
 };
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor captura un numero de teléfono valido."),BA.ObjectToCharSequence("Atención"),ba);
 };
return "";
}
public String  _b_agregarcom_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
String _s = "";
// An empty comment neither writes a row nor refreshes the list.
if ((_et_comentario.getText()).equals("") == false) { 
// The checkbox decides the comentario_tmp flag: checked stores 1, unchecked stores 0.
if (_chb_com.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into COMENTARIOS (COMENTARTIO, CLIENTE,comentario_tmp) values (?,?,1)",Common.ArrayToList(new String[]{_et_comentario.getText(),subs._traecliente(ba)}));
 }else if(_chb_com.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into COMENTARIOS (COMENTARTIO, CLIENTE,comentario_tmp) values (?,?,0)",Common.ArrayToList(new String[]{_et_comentario.getText(),subs._traecliente(ba)}));
 };
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// The single-line layout label is shared by every row, so styling it styles the whole list.
_l = _lv_comentarios.getSingleLineLayout().Label;
_l.setTextSize((float) (16));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The list reloads every comment for the CUENTAA account, not only the one just added.
_c.setObject((android.database.Cursor)(starter._skmt.ExecQuery("select COMENTARTIO FROM COMENTARIOS WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)")));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = _lv_comentarios.getSingleLineLayout().Label;
// This black text color replaces the white set above; only the last color applies.
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The list is cleared before refilling so that no entry appears twice.
_lv_comentarios.Clear();
if (_c.getRowCount()>0) { 
{
final int step22 = 1;
final int limit22 = (int) (_c.getRowCount()-1);
// Walks rows 0 to rowCount-1 in order. For example, 3 comments produce positions 0, 1 and 2.
for (int i = (int) (0); (step22 > 0 && i <= limit22) || (step22 < 0 && i >= limit22); i = ((int)(0 + i + step22)) ) {
_c.setPosition(i);
_s = ""+Common.SmartStringFormatter("",(Object)(_c.GetString("COMENTARTIO")));
_lv_comentarios.AddSingleLine(BA.ObjectToCharSequence(_s));
 }
};
 }else {
// Placeholder entry shown when the account has no comments.
_lv_comentarios.AddSingleLine(BA.ObjectToCharSequence("No hay datos disponibles."));
 };
_c.Close();
// The input is cleared only after a comment was saved.
_et_comentario.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Leaves the buttons in the same state as accepting the promotion, but writes no order rows.
 */
public String  _b_cancela_gallina_click() throws Exception{
_p_gallina.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_gallina.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.False);
_guardar.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Only hides the authorization overlay. Any typed code stays in its field.
 */
public String  _b_cancelarcodigoautorizacion_click() throws Exception{
_p_transparenteticketimpreso.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Only hides the PDF overlay. The typed number stays in its field.
 */
public String  _b_cancelarenviopdf_click() throws Exception{
_p_transparentepdf.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Clears the field so the dialog opens empty the next time.
 */
public String  _b_cancelatiende_click() throws Exception{
_p_atiende.setVisible(anywheresoftware.b4a.keywords.Common.False);
_et_atiende.setText(BA.ObjectToCharSequence(""));
// The keyboard is hidden because the input panel is no longer shown.
_ime.HideKeyboard(ba);
return "";
}

public String  _b_canceltelefono_click() throws Exception{
_p_telefono.setVisible(anywheresoftware.b4a.keywords.Common.False);
_et_telefono.setText(BA.ObjectToCharSequence(""));
_ime.HideKeyboard(ba);
return "";
}
public String  _b_cerarcom_click() throws Exception{
_p_comentario.setVisible(anywheresoftware.b4a.keywords.Common.False);
_et_comentario.setText(BA.ObjectToCharSequence(""));
return "";
}
public String  _b_codigoautorizacion_click() throws Exception{
dbrequestmanager._dbcommand _req = null;
if ((_et_codigoautorizacion.getText()).equals("KMTS1") == false) { 
// Validate the code against the server
_req = new dbrequestmanager._dbcommand();
_req.Initialize();
_req.Name = "select_codigoAutorizacion";
_req.Parameters = new Object[]{(Object)(_et_codigoautorizacion.getText().trim()),(Object)(subs._traeruta(ba)),(Object)(subs._traealmacen(ba))};
_reqmanager._executequery(_req,(int) (0),"codigoAutorizacion");
 }else {
starter._skmt.ExecNonQuery("delete from ticket_impreso where idCliente in (select cuenta from cuentaa)");
_p_transparenteticketimpreso.setVisible(anywheresoftware.b4a.keywords.Common.False);
_et_codigoautorizacion.setText(BA.ObjectToCharSequence(""));
starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 0  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
starter._skmt.ExecNonQuery("Update CODIGOS_CREDITO set BANDERA = 0  WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
 };
_teclado.HideKeyboard(ba);
return "";
}
public String  _b_comentarios_click() throws Exception{
LabelWrapper _label1 = null;
int _n = 0;
_p_comentario.setVisible(anywheresoftware.b4a.keywords.Common.True);
_et_comentario.setText(BA.ObjectToCharSequence(""));
_label1 = new LabelWrapper();
_label1 = _lv_comentarios.getSingleLineLayout().Label;
_label1.setTextSize((float) (16));
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_c = new SQL.CursorWrapper();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("select COMENTARTIO FROM COMENTARIOS WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
_lv_comentarios.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lv_comentarios.Clear();
if (_c.getRowCount()>0) { 
{
final int step11 = 1;
final int limit11 = (int) (_c.getRowCount()-1);
for (_n = (int) (0) ; (step11 > 0 && _n <= limit11) || (step11 < 0 && _n >= limit11) ; _n = ((int)(0 + _n + step11))  ) {
_c.setPosition(_n);
_lv_comentarios.AddSingleLine(BA.ObjectToCharSequence(""+Common.SmartStringFormatter("",_c.GetString("COMENTARTIO"))));
 }
};
 }else {
_lv_comentarios.AddSingleLine(BA.ObjectToCharSequence("No hay datos disponibles."));
 };
return "";
}
public String  _b_e_next_click() throws Exception{
if ((_e_res_e.getText()).equals("") == false) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO) VALUES (?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_la_cuenta.getText()),(Object)(_e_res_e.getText()),(Object)(_sdate+_stime),(Object)("DONDE")}));
_panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
b4xpages._showpage(ba,"Productos");
 }else {
Common.Msgbox(BA.ObjectToCharSequence("SIN RESPUESTA"),BA.ObjectToCharSequence("AVISO"),ba);
 };
return "";
}
public String  _b_encuesta_1_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _s = null;
anywheresoftware.b4a.keywords.Common.LogImpl("460817409","BOTON 1 CLICK",0);
_s = new anywheresoftware.b4a.objects.ButtonWrapper();
_s = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.LogImpl("460817411","BOTON 1 CLICKED  clicked - "+_s.getText()+" - "+BA.ObjectToString(_s.getTag()),0);
_encuestares = _s.getText();
// The button's tag holds the question index
_indicepregunta = (int)(BA.ObjectToNumber(_s.getTag()));
_ocultapanelencuesta();
_botonpresionado = (int) (1);
return "";
}
public String  _b_encuesta_2_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _s = null;
anywheresoftware.b4a.keywords.Common.LogImpl("460882945","BOTON 2 CLICK",0);
_s = new anywheresoftware.b4a.objects.ButtonWrapper();
_s = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.LogImpl("460882947","BOTON 2 CLICKED  clicked - "+_s.getText()+" - "+BA.ObjectToString(_s.getTag()),0);
_encuestares = _s.getText();
_indicepregunta = (int)(BA.ObjectToNumber(_s.getTag()));
_ocultapanelencuesta();
_botonpresionado = (int) (1);
return "";
}
public String  _b_encuesta_3_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _s = null;
anywheresoftware.b4a.keywords.Common.LogImpl("460948481","BOTON 3 CLICK",0);
_s = new anywheresoftware.b4a.objects.ButtonWrapper();
_s = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.LogImpl("460948483","BOTON 3 CLICKED  clicked - "+_s.getText()+" - "+BA.ObjectToString(_s.getTag()),0);
_encuestares = _s.getText();
_indicepregunta = (int)(BA.ObjectToNumber(_s.getTag()));
_ocultapanelencuesta();
_botonpresionado = (int) (1);
return "";
}
public String  _b_encuesta_continuar_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _s = null;
_s = new anywheresoftware.b4a.objects.ButtonWrapper();
_s = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.LogImpl("461014018","BOTON CONTINUAR CLICK - "+_s.getText()+" - "+BA.ObjectToString(_s.getTag()),0);
// Free-text answer comes from the edit field
_encuestares = _et_encuesta.getText();
_indicepregunta = (int)(BA.ObjectToNumber(_s.getTag()));
_et_encuesta.setText(BA.ObjectToCharSequence(""));
_et_encuesta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_encuesta_continuar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ocultapanelencuesta();
_botonpresionado = (int) (1);
return "";
}
public String  _b_enviarticket_click() throws Exception{
_et_numeropdf.setText(BA.ObjectToCharSequence(_telefono.trim()));
_p_transparentepdf.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("462324746","Progress 2",0);
return "";
}
public void  _b_enviopdf_click() throws Exception{
ResumableSub_b_envioPDF_Click rsub = new ResumableSub_b_envioPDF_Click(this);
rsub.resume(ba, null);
}
public String  _b_foto_click() throws Exception{
_camex._takepicture();
_p_camara.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _b_gallina_click() throws Exception{
_p_gallina.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b_gallina.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bt_qr.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_venta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_guardar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_hist.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _b_geopass_click() throws Exception{
dbrequestmanager._dbcommand _req = null;
if (_et_geopass.getText().trim().equals("KMTS1")) { 
// Fixed code: take the current position locally without asking the server
_m_lat = b4xpages._mainpage(ba)._lat_gps;
_m_lon = b4xpages._mainpage(ba)._lon_gps;
_gps_locationchanged(starter._ubicacionactual);
_skmt.ExecNonQuery2("update kmt_info3 set CAT_CL_LAT = ?, CAT_CL_LONG = ? where CAT_CL_CODIGO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(Common.SmartStringFormatter("",(Object)(b4xpages._mainpage(ba)._lat_gps))),(Object)(Common.SmartStringFormatter("",(Object)(b4xpages._mainpage(ba)._lon_gps))),(Object)(Common.SmartStringFormatter("",(Object)(subs._traecliente(ba))))}));
_et_geopass.setText(BA.ObjectToCharSequence(""));
 }else {
_req = new dbrequestmanager._dbcommand();
_req.Initialize();
_req.Name = "select_geoPass_GUNA";
_req.Parameters = new Object[]{(Object)(_et_geopass.getText().trim()),(Object)(subs._traealmacen(ba)),(Object)(subs._traeruta(ba))};
_reqmanager._executequery(_req,(int) (0),"traeGeoPass");
anywheresoftware.b4a.keywords.Common.LogImpl("451052557",anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(starter._server))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_et_geopass.getText()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traealmacen(ba)))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(subs._traeruta(ba))),0);
_et_geopass.setText(BA.ObjectToCharSequence(""));
 };
_p_pidegeopass.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _b_gps_click() throws Exception{
_result = (int) (0);
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Esta seguro de cambiar las coordenadas de este cliente"),BA.ObjectToCharSequence("Aviso GPS"),"SI","","NO",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alerta.jpg").getObject(),ba);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE kmt_info3 SET CAT_CL_LAT = ?, CAT_CL_LONG = ? where CAT_CL_CODIGO In (Select cuenta from cuentaa)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
_b4xpage_appear();
 };
return "";
}
public String  _b_guarda_c_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO "+" PEDIDO (PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO,PE_RUTA,PE_FOLIO,PE_FUTURO) VALUES(?,?,?,?,?,?,?,?,?,?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("4"),(Object)(0.01),(Object)(0.01),(Object)(2),(Object)("KNORR RINDE MAS 70 GR"),(Object)("GUNA2"),(Object)(_la_cuenta.getText()),(Object)(_sdate+_stime),(Object)(_usuario),(Object)(_la_ruta),(Object)(_tipo_venta),(Object)("0")}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_FACE(HFCLIENTE, HFALIAS,HFRUTA,HFALMACEN) VALUES (?,?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_la_cuenta.getText()),(Object)(_i_compra.getText()),(Object)(_la_ruta),(Object)(_almacen)}));
_panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"}));
// VENTAFUTURA toggles the pre-sale button
if (_cc.getRowCount()>0) { 
_cc.setPosition((int) (0));
if (_cc.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_cc.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.False);
_guardar.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Client screen: holds the client panel's views and writes the survey answers into the SQL
 * database _skmt. Every checkbox and button used below must already be bound from a loaded layout.
 */
/**
 * Loads account, user and warehouse, stores every checkbox state in two history tables, then
 * resets this screen and shows the "productos" page.
 */
public String _b_guarda_ce_ped_click() throws Exception{
// The B4A date format is process-wide, so every later DateTime.Date call in the app also formats
// month first.
DateTime.setDateFormat("MM/dd/yyyy");
_sdate = DateTime.Date(DateTime.getNow());
_stime = DateTime.Time(DateTime.getNow());
// Only the first row is read. The table must hold at least one row, because position 0 is set
// without checking the row count.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _skmt.ExecQuery("Select CUENTA from cuentaa"));
_c.setPosition((int) (0));
_clie_id = _c.GetString("CUENTA");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _skmt.ExecQuery("select USUARIO from usuarioa"));
_c.setPosition((int) (0));
_usuario = _c.GetString("USUARIO");
_c.Close();
// Unlike the two lookups above, an empty CAT_ALMACEN is allowed. _almacen then keeps whatever it
// held before, initially "", and that value is what gets inserted.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _skmt.ExecQuery("select ID_ALMACEN from CAT_ALMACEN"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_almacen = _c.GetString("ID_ALMACEN");
 };
_c.Close();
// The 36 placeholders must match the column list one for one: ALMACEN, TIENDA, 20 KP, 6 KG and 8
// PK (2 + 20 + 6 + 8 = 36). The list below follows the same order, so adding a column means adding
// both a placeholder and a value in the same position. TIENDA receives the account read into
// _clie_id.
_skmt.ExecNonQuery2("INSERT INTO HIST_ENCUESTA_PED_DIST_1(ALMACEN , TIENDA , KP_01  , KP_02  , KP_03  , KP_04  , KP_05  , KP_06  , KP_07  , KP_08  , KP_09  , KP_10  , KP_11  , KP_12  , KP_13  , KP_14  , KP_15  , KP_16  , KP_17  , KP_18  , KP_19  , KP_20  , KG_01  , KG_02  , KG_03  , KG_04  , KG_05  , KG_06  , PK_01  , PK_02  , PK_03  , PK_04  , PK_05  , PK_06  , PK_07  , PK_08) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ",
         Common.ArrayToList(new Object[]{(Object)(_almacen),(Object)(_clie_id),(Object)(_kp_01.getChecked()),(Object)(_kp_02.getChecked()),(Object)(_kp_03.getChecked()),(Object)(_kp_04.getChecked()),(Object)(_kp_05.getChecked()),(Object)(_kp_06.getChecked()),(Object)(_kp_07.getChecked()),(Object)(_kp_08.getChecked()),(Object)(_kp_09.getChecked()),(Object)(_kp_10.getChecked()),(Object)(_kp_11.getChecked()),(Object)(_kp_12.getChecked()),(Object)(_kp_13.getChecked()),(Object)(_kp_14.getChecked()),(Object)(_kp_15.getChecked()),(Object)(_kp_16.getChecked()),(Object)(_kp_17.getChecked()),(Object)(_kp_18.getChecked()),
         (Object)(_kp_19.getChecked()),(Object)(_kp_20.getChecked()),(Object)(_kg_01.getChecked()),(Object)(_kg_02.getChecked()),(Object)(_kg_03.getChecked()),(Object)(_kg_04.getChecked()),(Object)(_kg_05.getChecked()),(Object)(_kg_06.getChecked()),(Object)(_pk_01.getChecked()),(Object)(_pk_02.getChecked()),(Object)(_pk_03.getChecked()),(Object)(_pk_04.getChecked()),(Object)(_pk_05.getChecked()),(Object)(_pk_06.getChecked()),(Object)(_pk_07.getChecked()),(Object)(_pk_08.getChecked())}));
// The same rule applies to this table, with 18 values: 2 + 10 HPG + 4 HC + 2 B. The two inserts
// are separate statements, so if this one throws, the row above is already written.
_skmt.ExecNonQuery2("INSERT INTO HIST_ENCUESTA_PED_DIST_2(ALMACEN , TIENDA , HPG_01  , HPG_02  , HPG_03  , HPG_04  , HPG_05  , HPG_06  , HPG_07  , HPG_08  , HPG_09  , HPG_10  , HC_01  , HC_02  , HC_03  , HC_04  , B_01  , B_02) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ",
         Common.ArrayToList(new Object[]{(Object)(_almacen),(Object)(_clie_id),(Object)(_hpg_01.getChecked()),(Object)(_hpg_02.getChecked()),(Object)(_hpg_03.getChecked()),(Object)(_hpg_04.getChecked()),(Object)(_hpg_05.getChecked()),(Object)(_hpg_06.getChecked()),(Object)(_hpg_07.getChecked()),(Object)(_hpg_08.getChecked()),(Object)(_hpg_09.getChecked()),(Object)(_hpg_10.getChecked()),(Object)(_hc_01.getChecked()),(Object)(_hc_02.getChecked()),(Object)(_hc_03.getChecked()),(Object)(_hc_04.getChecked()),(Object)(_b_01.getChecked()),(Object)(_b_02.getChecked())}));
// Clears the purchase field and restores the client buttons before returning to the product page.
_i_compra.setText(BA.ObjectToCharSequence(""));
_sv_encuesta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b_like.setVisible(anywheresoftware.b4a.keywords.Common.False);
_guardar.setVisible(anywheresoftware.b4a.keywords.Common.True);
b4xpages._showpage(ba,"productos");
return "";
}
/**
 * Validates the module answers and, only when all are present, saves them to ENCUESTA_MODULO1. It
 * then either loads the next survey module or returns to the products page.
 */
public String _b_guardaencuesta_click() throws Exception{
String _errores = "";
// stays "1" only while every required answer has been given
_errores = BA.NumberToString(1);
// A radio group counts as answered when any one of its buttons is checked. This group has three
// options.
if (_rb1_e1.getChecked()==anywheresoftware.b4a.keywords.Common.False && _rb2_e1.getChecked()==anywheresoftware.b4a.keywords.Common.False && _rb3_e1.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_errores = BA.NumberToString(0);
 };
// The question on _panel7 is required only while that panel is shown. When the panel is hidden,
// its radio buttons are not checked at all.
if (_panel7.getVisible()) { 
if (_radiobutton15.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton16.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton17.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_errores = BA.NumberToString(0);
 };
 };
if (_radiobutton1.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton2.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton3.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton4.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_errores = BA.NumberToString(0);
 };
if (_radiobutton5.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton6.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton7.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton8.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton9.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_errores = BA.NumberToString(0);
 };
if (_radiobutton10.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton11.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton12.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton13.getChecked()==anywheresoftware.b4a.keywords.Common.False && _radiobutton14.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_errores = BA.NumberToString(0);
 };
// Only an exactly empty text fails this check. A field holding just spaces counts as answered.
if ((_p6.getText()).equals("")) { 
_errores = BA.NumberToString(0);
 };
if ((_p7.getText()).equals("")) { 
_errores = BA.NumberToString(0);
 };
if ((_p8.getText()).equals("")) { 
_errores = BA.NumberToString(0);
 };
// question 9 is optional: with no box ticked it is stored empty
if (_checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.False && _checkbox2.getChecked()==anywheresoftware.b4a.keywords.Common.False && _checkbox3.getChecked()==anywheresoftware.b4a.keywords.Common.False && _checkbox4.getChecked()==anywheresoftware.b4a.keywords.Common.False && _checkbox5.getChecked()==anywheresoftware.b4a.keywords.Common.False && _checkbox6.getChecked()==anywheresoftware.b4a.keywords.Common.False && _checkbox7.getChecked()==anywheresoftware.b4a.keywords.Common.False && _checkbox8.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
// When at least one box is ticked, P9 keeps whatever the map already holds for it.
_encuentasmapa.Put((Object)("P9"),(Object)(""));
anywheresoftware.b4a.keywords.Common.LogImpl("452625446",BA.ObjectToString(_encuentasmapa),0);
 };
// A leading ", " (the last box changed was unticked) is dropped, as module 3 does when it saves.
if (BA.ObjectToString(_encuentasmapa.Get((Object)("P9"))).startsWith(", ")) {
_encuentasmapa.Put((Object)("P9"),(Object)(BA.ObjectToString(_encuentasmapa.Get((Object)("P9"))).substring(2)));
 };
// On failure nothing is written and nothing is cleared, so the user can complete the missing
// answers and press again.
if ((_errores).equals(BA.NumberToString(1))) { 
// CLIENTE comes from subs._traecliente, not from _clie_id. P6 to P8 are read straight from the
// text fields rather than from the map.
_skmt.ExecNonQuery2("INSERT INTO ENCUESTA_MODULO1 (CLIENTE, ALMACEN,P1, P2, P3, P4, P5, P6, P7, P8, P9) VALUES (?,?,?,?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(subs._traecliente(ba)),(Object)(_almacen),(Object)(_encuentasmapa.Get((Object)("P1"))),(Object)(_encuentasmapa.Get((Object)("P2"))),(Object)(_encuentasmapa.Get((Object)("P3"))),(Object)(_encuentasmapa.Get((Object)("P4"))),(Object)(_encuentasmapa.Get((Object)("P5"))),(Object)(_p6.getText()),(Object)(_p7.getText()),(Object)(_p8.getText()),(Object)(_encuentasmapa.Get((Object)("P9")))}));
// Clears every answer after a successful insert so the next survey starts blank.
_rb1_e1.setChecked(anywheresoftware.b4a.keywords.Common.False);
_rb2_e1.setChecked(anywheresoftware.b4a.keywords.Common.False);
_rb3_e1.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton15.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton16.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton17.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton1.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton2.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton3.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton4.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton5.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton6.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton7.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton8.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton9.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton10.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton11.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton12.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton13.setChecked(anywheresoftware.b4a.keywords.Common.False);
_radiobutton14.setChecked(anywheresoftware.b4a.keywords.Common.False);
_p6.setText(BA.ObjectToCharSequence(""));
_p7.setText(BA.ObjectToCharSequence(""));
_p8.setText(BA.ObjectToCharSequence(""));
_checkbox1.setChecked(anywheresoftware.b4a.keywords.Common.False);
_checkbox2.setChecked(anywheresoftware.b4a.keywords.Common.False);
_checkbox3.setChecked(anywheresoftware.b4a.keywords.Common.False);
_checkbox4.setChecked(anywheresoftware.b4a.keywords.Common.False);
_checkbox5.setChecked(anywheresoftware.b4a.keywords.Common.False);
_checkbox6.setChecked(anywheresoftware.b4a.keywords.Common.False);
_checkbox7.setChecked(anywheresoftware.b4a.keywords.Common.False);
_checkbox8.setChecked(anywheresoftware.b4a.keywords.Common.False);
// more than one survey module: move on to the second one
if (Double.parseDouble(_encuesta)>1) { 
// The first-module panel may never have been created. The initialization check keeps an
// uninitialized view from being touched.
if (_p_m1.IsInitialized()) { 
if (_p_m1.getVisible()) { 
_p_m1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_p_pregunta1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p_cliente.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sv_encuesta.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Loads the second module's layout into the scroll view's inner panel.
_sv_encuesta.getPanel().LoadLayout("ESNCUESTA_m2",ba);
// The panel takes 94% of the root width. For example, a root 1000 px wide gives 940 px.
_p_m2.setWidth((int) (_root.getWidth()*0.94));
// The inner panel must be taller than its content for the scroll view to reach the bottom. For
// example, a module 1200 px tall gives 1200 + 60 = 1260 px.
_sv_encuesta.getPanel().setHeight((int) (_p_m2.getHeight()+(20*3)));
// This module's conditional question starts hidden.
_panel7_m2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// With a single module, the survey is finished: the client panel is shown again and the app moves
// to the products page.
_p_pregunta1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sv_encuesta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p_cliente.setVisible(anywheresoftware.b4a.keywords.Common.True);
b4xpages._showpage(ba,"productos");
if (true) return "";
 };
 }else {
// Shown when any required answer above is missing.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("FALTAN DATOS DE CAPTURA FAVOR DE VALIDAR"),BA.ObjectToCharSequence("AVISO"),ba);
if (true) return "";
 };
return "";
}
/**
 * Saves the module 2 survey for the current client when every required answer is present, clears
 * the form, then opens module 3 or returns to the products page. Always returns an empty string.
 */
public String  _b_guardaencuesta_m2_click() throws Exception{
_p3_m2 = "";
_p6_m2 = "";
_p4_m2 = "";
// "1" means the form is complete. Each missing answer below sets it to "0", and only "1" leads to
// the insert.
_pasa = "1";
if ((_et_p1_m2.getText()).equals("")) { 
_pasa = "0";};
if ((_et_p2_m2.getText()).equals("")) { 
_pasa = "0";};
_p4_m2 = "";
// If more than one of these is checked, the last check wins, so BAJO beats MEDIO and ALTO.
if (_rd1_p4_m2.getChecked()) { 
_p4_m2 = "ALTO";};
if (_rd2_p4_m2.getChecked()) { 
_p4_m2 = "MEDIO";};
if (_rd3_p4_m2.getChecked()) { 
_p4_m2 = "BAJO";};
if ((_p4_m2).equals("")) { 
_pasa = "0";};
_p6_m2 = "";
// Same rule as P4: the later day overrides an earlier one if several are checked.
if (_rb1_p6_m2.getChecked()) { 
_p6_m2 = "LUNES";};
if (_rb2_p6_m2.getChecked()) { 
_p6_m2 = "MARTES";};
if (_rb3_p6_m2.getChecked()) { 
_p6_m2 = "MIERCOLES";};
if (_rb4_p6_m2.getChecked()) { 
_p6_m2 = "JUEVES";};
if (_rb5_p6_m2.getChecked()) { 
_p6_m2 = "VIERNES";};
if (_rb6_p6_m2.getChecked()) { 
_p6_m2 = "SABADO";};
if (_rb7_p6_m2.getChecked()) { 
_p6_m2 = "DOMINGO";};
if ((_p6_m2).equals("")) { 
_pasa = "0";};
if (_cb1_p3_m2.getChecked()==false && _cb2_p3_m2.getChecked()==false && _cb3_p3_m2.getChecked()==false && _cb4_p3_m2.getChecked()==false && _cb5_p3_m2.getChecked()==false && _cb6_p3_m2.getChecked()==false && _rb1_p3_m2.getChecked()==false && _rb2_p3_m2.getChecked()==false && _rb3_p3_m2.getChecked()==false && _et_p3_m2.getText().equals("") && _cb1_p4_m2.getChecked()==false && _cb2_p4_m2.getChecked()==false && _cb3_p4_m2.getChecked()==false && _cb4_p4_m2.getChecked()==false) { 
_pasa = "0";};
if ((_et_p5_m2.getText()).equals("")) { 
_pasa = "0";};
Common.LogImpl("457016349",_textemp2,0);
if ((_textemp2).equals("") == false) { 
// _textemp2 must be empty or at least two characters long, since substring(0, 2) throws on a
// single character.
if ((_textemp2.substring((int) (0),(int) (2))).equals(", ")) { 
_textemp2 = _textemp2.substring((int) (2));
 };
 };
Common.LogImpl("457016351",_textemp2,0);
// P3 is built as segments joined by "|". Example: _textemp2 ", A, B", SI, Coca Cola, free text "X"
// and an empty _textemp3 give "A, B|SI|Coca Cola, X|". The trailing "|" stays whenever _textemp3
// is empty.
_p3_m2 = _textemp2;
// With neither P4 radio checked, no SI/NO segment or brand segment is added.
if (_rb2_p4_m2.getChecked()) { 
_p3_m2 = _p3_m2+"|"+"NO";
 }else if(_rb1_p4_m2.getChecked()) { 
_p3_m2 = _p3_m2+"|"+"SI";
if ((_et_p3_m2.getText()).equals("")) { 
if (_rb1_p3_m2.getChecked()) { 
_p3_m2 = _p3_m2+"|"+"Rappi";};
if (_rb2_p3_m2.getChecked()) { 
_p3_m2 = _p3_m2+"|"+"Coca Cola";};
if (_rb3_p3_m2.getChecked()) { 
_p3_m2 = _p3_m2+"|"+"Modelo";};
if (_rb4_p3_m2.getChecked()) { 
_p3_m2 = _p3_m2+"|"+"Rabbit";};
 }else if(_et_p3_m2.getText().equals("") == false) { 
if (_rb1_p3_m2.getChecked()) { 
_p3_m2 = _p3_m2+"|"+"Rappi";};
if (_rb2_p3_m2.getChecked()) { 
_p3_m2 = _p3_m2+"|"+"Coca Cola";};
if (_rb3_p3_m2.getChecked()) { 
_p3_m2 = _p3_m2+"|"+"Modelo";};
if (_rb4_p3_m2.getChecked()) { 
_p3_m2 = _p3_m2+"|"+"Rabbit";};
_p3_m2 = _p3_m2+", "+_et_p3_m2.getText();
 };
 };
if ((_textemp3).equals("") == false) { 
// Same length precondition as _textemp2: a one-character value throws here.
if ((_textemp3.substring((int) (0),(int) (2))).equals(", ")) { 
_textemp3 = _textemp3.substring((int) (2));
 };
 };
_p3_m2 = _p3_m2+"|"+_textemp3;
// Removes one leading ", " from the combined value. A value starting with "|" is left unchanged.
if ((_p3_m2).equals("") == false) { 
if (_p3_m2.startsWith(", ")) { 
_p3_m2 = _p3_m2.substring((int) (2));
 };
 };
Common.LogImpl("457016376",_p3_m2,Colors.Blue);
if ((_pasa).equals("1")) { 
// The parameter order must match the column list. CLIENTE comes from subs._traecliente, while
// ALMACEN is this object's _almacen field, not subs._traealmacen.
_skmt.ExecNonQuery2("INSERT INTO ENCUESTA_MODULO2 (CLIENTE, ALMACEN,P1, P2, P3, P4, P5, P6) VALUES (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{subs._traecliente(ba),(Object)(_almacen),(_et_p1_m2.getText()),(_et_p2_m2.getText()),(Object)(_p3_m2),(Object)(_p4_m2),(_et_p5_m2.getText()),(Object)(_p6_m2)}));
_sv_encuesta.setVisible(false);
_p_cliente.setVisible(true);
// The form is cleared only after a successful insert, so the next client starts with blank
// answers.
_et_p1_m2.setText(BA.ObjectToCharSequence(""));
_et_p2_m2.setText(BA.ObjectToCharSequence(""));
_rb7_p6_m2.setChecked(false);
_rb6_p6_m2.setChecked(false);
_rb5_p6_m2.setChecked(false);
_rb4_p6_m2.setChecked(false);
_rb3_p6_m2.setChecked(false);
_rb2_p6_m2.setChecked(false);
_rb1_p6_m2.setChecked(false);
_et_p5_m2.setText(BA.ObjectToCharSequence(""));
_rd3_p4_m2.setChecked(false);
_rd2_p4_m2.setChecked(false);
_rd1_p4_m2.setChecked(false);
_rb1_p3_m2.setChecked(false);
_rb2_p3_m2.setChecked(false);
_rb3_p3_m2.setChecked(false);
_rb4_p3_m2.setChecked(false);
_cb1_p3_m2.setChecked(false);
_cb2_p3_m2.setChecked(false);
_cb3_p3_m2.setChecked(false);
_cb4_p3_m2.setChecked(false);
_cb5_p3_m2.setChecked(false);
_cb6_p3_m2.setChecked(false);
_et_p3_m2.setText(BA.ObjectToCharSequence(""));
_p3_m2 = "";
_p4_m2 = "";
_p6_m2 = "";
_panel7_m2.setVisible(false);
// _encuesta must hold a number; an empty or non-numeric value makes parseDouble throw. Values
// above 2 go on to module 3, anything else ends the survey.
if ((double)(Double.parseDouble(_encuesta))>2) { 
// _p_m2 may never have been loaded, so it is checked for initialization before its visibility is
// read.
if (_p_m2.IsInitialized() && _p_m2.getVisible()==true) { 
_p_m2.setVisible(false);
 };
_p_pregunta1.setVisible(false);
_p_cliente.setVisible(false);
_sv_encuesta.setVisible(true);
// LoadLayout fills _p_m3 and the _cb*_p6_m3 boxes, so it must run before they are sized or
// relabeled below.
_sv_encuesta.getPanel().LoadLayout("ENCUESSTA_M3",ba);
// Example: a root 1000 px wide gives a panel 940 px wide.
_p_m3.setWidth((int) (0.94*_root.getWidth()));
// The extra 60 px leaves room below the panel. Example: a panel 800 px tall gives a scroll content
// height of 860.
_sv_encuesta.getPanel().setHeight((int) (_p_m3.getHeight()+60));
 // the module 3 check box labels depend on the warehouse
if ((subs._traealmacen(ba)).equals(BA.NumberToString(1)) || (subs._traealmacen(ba)).equals(BA.NumberToString(2)) || (subs._traealmacen(ba)).equals(BA.NumberToString(4)) || (subs._traealmacen(ba)).equals(BA.NumberToString(5)) || (subs._traealmacen(ba)).equals(BA.NumberToString(35)) || (subs._traealmacen(ba)).equals(BA.NumberToString(36)) || (subs._traealmacen(ba)).equals(BA.NumberToString(45)) || (subs._traealmacen(ba)).equals(BA.NumberToString(46)) || (subs._traealmacen(ba)).equals(BA.NumberToString(47)) || (subs._traealmacen(ba)).equals(BA.NumberToString(54)) || (subs._traealmacen(ba)).equals(BA.NumberToString(64)) || (subs._traealmacen(ba)).equals(BA.NumberToString(65)) || (subs._traealmacen(ba)).equals(BA.NumberToString(71)) || (subs._traealmacen(ba)).equals(BA.NumberToString(3)) || (subs._traealmacen(ba)).equals(BA.NumberToString(25)) || (subs._traealmacen(ba)).equals(BA.NumberToString(27)) || (subs._traealmacen(ba)).equals(BA.NumberToString(38))) { 
_cb1_p6_m3.setText(BA.ObjectToCharSequence("GARIS"));
_cb2_p6_m3.setText(BA.ObjectToCharSequence("SAHUAYO"));
_cb3_p6_m3.setText(BA.ObjectToCharSequence("ZORRO"));
_cb4_p6_m3.setText(BA.ObjectToCharSequence("ESCORPION"));
_cb5_p6_m3.setText(BA.ObjectToCharSequence("RABBIT"));
_cb6_p6_m3.setText(BA.ObjectToCharSequence("SAMS"));
 }else if((subs._traealmacen(ba)).equals(BA.NumberToString(12))) { 
_cb1_p6_m3.setText(BA.ObjectToCharSequence("DECASA"));
_cb2_p6_m3.setText(BA.ObjectToCharSequence("ZETA"));
_cb3_p6_m3.setText(BA.ObjectToCharSequence("SAHUAYO"));
_cb4_p6_m3.setText(BA.ObjectToCharSequence("DUERO"));
_cb5_p6_m3.setText(BA.ObjectToCharSequence("HUGOSS"));
_cb6_p6_m3.setText(BA.ObjectToCharSequence("ZORRO"));
 }else if((subs._traealmacen(ba)).equals(BA.NumberToString(13))) { 
_cb1_p6_m3.setText(BA.ObjectToCharSequence("DECASA"));
_cb2_p6_m3.setText(BA.ObjectToCharSequence("ZETA"));
_cb3_p6_m3.setText(BA.ObjectToCharSequence("SAHUAYO"));
_cb4_p6_m3.setText(BA.ObjectToCharSequence("SCORPION"));
_cb5_p6_m3.setText(BA.ObjectToCharSequence("ZORRO"));
_cb6_p6_m3.setText(BA.ObjectToCharSequence("GARIS"));
 }else if((subs._traealmacen(ba)).equals(BA.NumberToString(14)) || (subs._traealmacen(ba)).equals(BA.NumberToString(69)) || (subs._traealmacen(ba)).equals(BA.NumberToString(37))) { 
_cb1_p6_m3.setText(BA.ObjectToCharSequence("DECASA"));
_cb2_p6_m3.setText(BA.ObjectToCharSequence("ZETA"));
_cb3_p6_m3.setText(BA.ObjectToCharSequence("SAHUAYO"));
_cb4_p6_m3.setText(BA.ObjectToCharSequence("DUERO"));
_cb5_p6_m3.setText(BA.ObjectToCharSequence("RIVERA/GRAN BODEGA"));
_cb6_p6_m3.setText(BA.ObjectToCharSequence("ZORRO"));
 }else if((subs._traealmacen(ba)).equals(BA.NumberToString(16)) || (subs._traealmacen(ba)).equals(BA.NumberToString(70))) { 
_cb1_p6_m3.setText(BA.ObjectToCharSequence("DECASA"));
_cb2_p6_m3.setText(BA.ObjectToCharSequence("ZETA"));
_cb3_p6_m3.setText(BA.ObjectToCharSequence("SAHUAYO"));
_cb4_p6_m3.setText(BA.ObjectToCharSequence("DUERO"));
_cb5_p6_m3.setText(BA.ObjectToCharSequence("RIVERA/GRAN BODEGA"));
_cb6_p6_m3.setText(BA.ObjectToCharSequence("SAMS"));
 }else if((subs._traealmacen(ba)).equals(BA.NumberToString(17))) { 
_cb1_p6_m3.setText(BA.ObjectToCharSequence("DECASA"));
_cb2_p6_m3.setText(BA.ObjectToCharSequence("SAHUAYO"));
// Warehouse 17 offers only two options; boxes 3 to 6 get empty labels.
_cb3_p6_m3.setText(BA.ObjectToCharSequence(""));
_cb4_p6_m3.setText(BA.ObjectToCharSequence(""));
_cb5_p6_m3.setText(BA.ObjectToCharSequence(""));
_cb6_p6_m3.setText(BA.ObjectToCharSequence(""));
 }else if((subs._traealmacen(ba)).equals(BA.NumberToString(29)) || (subs._traealmacen(ba)).equals(BA.NumberToString(31))) { 
_cb1_p6_m3.setText(BA.ObjectToCharSequence("DECASA"));
_cb2_p6_m3.setText(BA.ObjectToCharSequence("ZETA"));
_cb3_p6_m3.setText(BA.ObjectToCharSequence("SAHUAYO"));
_cb4_p6_m3.setText(BA.ObjectToCharSequence("DUERO"));
_cb5_p6_m3.setText(BA.ObjectToCharSequence("SAMS"));
_cb6_p6_m3.setText(BA.ObjectToCharSequence("RIVERA/GRAN BODEGA"));
 }else if((subs._traealmacen(ba)).equals(BA.NumberToString(32)) || (subs._traealmacen(ba)).equals(BA.NumberToString(33))) { 
_cb1_p6_m3.setText(BA.ObjectToCharSequence("MAS BODEGA"));
_cb2_p6_m3.setText(BA.ObjectToCharSequence("SAHUAYO"));
_cb3_p6_m3.setText(BA.ObjectToCharSequence("TREVIÑO"));
_cb4_p6_m3.setText(BA.ObjectToCharSequence("HUGOSS"));
_cb5_p6_m3.setText(BA.ObjectToCharSequence("RABBIT"));
_cb6_p6_m3.setText(BA.ObjectToCharSequence("SAMS"));
 }else if((subs._traealmacen(ba)).equals(BA.NumberToString(66)) || (subs._traealmacen(ba)).equals(BA.NumberToString(67))) { 
_cb1_p6_m3.setText(BA.ObjectToCharSequence("DECASA"));
_cb2_p6_m3.setText(BA.ObjectToCharSequence("ZETA"));
_cb3_p6_m3.setText(BA.ObjectToCharSequence("SAHUAYO"));
_cb4_p6_m3.setText(BA.ObjectToCharSequence("DUERO"));
_cb5_p6_m3.setText(BA.ObjectToCharSequence("SCORPION"));
_cb6_p6_m3.setText(BA.ObjectToCharSequence("SAMS"));
 }else if((subs._traealmacen(ba)).equals(BA.NumberToString(22)) || (subs._traealmacen(ba)).equals(BA.NumberToString(34))) { 
// This branch sets only five labels, so box 6 keeps its layout text.
_cb1_p6_m3.setText(BA.ObjectToCharSequence("DECASA"));
_cb2_p6_m3.setText(BA.ObjectToCharSequence("ZETA"));
_cb3_p6_m3.setText(BA.ObjectToCharSequence("SAHUAYO"));
_cb4_p6_m3.setText(BA.ObjectToCharSequence("MERZA/DUERO"));
_cb5_p6_m3.setText(BA.ObjectToCharSequence("HUGOSS"));
 };
 }else {
_p_pregunta1.setVisible(false);
_sv_encuesta.setVisible(false);
_p_cliente.setVisible(true);
// The page switch happens before the notice, and MsgboxAsync does not wait for the user.
b4xpages._showpage(ba,"productos");
Common.MsgboxAsync(BA.ObjectToCharSequence("Encuesta guardada"),BA.ObjectToCharSequence(""),ba);
 };
 }else {
// Nothing is saved and the answers stay on screen so they can be completed.
Common.Msgbox(BA.ObjectToCharSequence("FAVOR DE CONTESTAR LA ENCUESTA"),BA.ObjectToCharSequence("AVISO"),ba);
 };
return "";
}

    /**
     * Saves module 3 of the survey. _pasa starts at "1", and any unanswered group sets it to "0".
     * The row is inserted only if every check leaves it at "1".
     */
    public String _b_guardaencuesta_m3_click() throws Exception {
        _pasa = "1";
        String respuestaP5;
        if (_rd1_p5_m3.getChecked()) {
            respuestaP5 = "SI";
        } else {
            respuestaP5 = "";
        }
        // This check runs after the "SI" check, so if both radios report checked, "NO" wins. If
        // neither is checked, the value stays "", which blocks saving.
        if (_rd2_p5_m3.getChecked()) {
            respuestaP5 = "NO";
        }
        String frecuencia;
        if (_rb1_p9_m3.getChecked()) {
            frecuencia = "DIARIO";
        } else {
            frecuencia = "";
        }
        // Each later radio overwrites the earlier one, so the last checked option in this order is
        // the one stored.
        if (_rb2_p9_m3.getChecked()) {
            frecuencia = "BISEMANAL";
        }
        if (_rb3_p9_m3.getChecked()) {
            frecuencia = "SEMANAL";
        }
        if (_rb4_p9_m3.getChecked()) {
            frecuencia = "QUINCENAL";
        }
        if (_rb5_p9_m3.getChecked()) {
            frecuencia = "MENSUAL";
        }
        if (frecuencia.equals("")) {
            _pasa = "0";
        }
        if (respuestaP5.equals("")) {
            _pasa = "0";
        }
        // Questions 3, 4, 7 and 8 each need at least one box checked.
        if (!_cb1_p3_m3.getChecked() && !_cb2_p3_m3.getChecked() && !_cb3_p3_m3.getChecked() && !_cb4_p3_m3.getChecked()
                && !_cb5_p3_m3.getChecked()) {
            _pasa = "0";
        }
        if (!_cb1_p4_m3.getChecked() && !_cb2_p4_m3.getChecked() && !_cb3_p4_m3.getChecked() && !_cb4_p4_m3.getChecked()
                && !_cb5_p4_m3.getChecked()) {
            _pasa = "0";
        }
        if (!_cb1_p7_m3.getChecked() && !_cb2_p7_m3.getChecked() && !_cb3_p7_m3.getChecked() && !_cb4_p7_m3.getChecked()) {
            _pasa = "0";
        }
        if (!_cb1_p8_m3.getChecked() && !_cb2_p8_m3.getChecked() && !_cb3_p8_m3.getChecked() && !_cb4_p8_m3.getChecked()) {
            _pasa = "0";
        }
        // Rango elegido en la pregunta 1
        String p1Rango = _rb1_m3_p1.getChecked() ? "7 A 9" : "";
        boolean rb2P1Checked = _rb2_m3_p1.getChecked();
        String p1Rango9a11 = "9 A 11";
        if (rb2P1Checked) {
            p1Rango = "9 A 11";
        }
        boolean rb3P1Checked = _rb3_m3_p1.getChecked();
        String p1Rango11a13 = "11 A 13";
        if (rb3P1Checked) {
            p1Rango = "11 A 13";
        }
        boolean rb4P1Checked = _rb4_m3_p1.getChecked();
        String p1Respuesta = "13 +";
        if (rb4P1Checked) {
            p1Rango = "13 +";
        }
        // Rango elegido en la pregunta 2
        boolean rb1P2Checked = _rb1_m3_p2.getChecked();
        String p2Rango2a4 = "2 A 4";
        String p2Rango = rb1P2Checked ? "2 A 4" : "";
        boolean rb2P2Checked = _rb2_m3_p2.getChecked();
        String p2Rango4a6 = "4 A 6";
        if (rb2P2Checked) {
            p2Rango = "4 A 6";
        }
        boolean rb3P2Checked = _rb3_m3_p2.getChecked();
        String p2Rango6a8 = "6 A 8";
        if (rb3P2Checked) {
            p2Rango = "6 A 8";
        }
        boolean rb4P2Checked = _rb4_m3_p2.getChecked();
        String p2Respuesta = "8 +";
        if (rb4P2Checked) {
            p2Rango = "8 +";
        }
        // La ultima opcion de la pregunta 4 no se puede combinar con las demas
        if (_cb5_p4_m3.getChecked() && (_cb2_p4_m3.getChecked() || _cb3_p4_m3.getChecked() || _cb4_p4_m3.getChecked()
                || _cb1_p4_m3.getChecked())) {
            _pasa = "0";
            _cb5_p4_m3.setChecked(false);
            _cb2_p4_m3.setChecked(false);
            _cb3_p4_m3.setChecked(false);
            _cb4_p4_m3.setChecked(false);
            _cb1_p4_m3.setChecked(false);
        }
        // Each step keeps its own label when its radio is checked and otherwise carries the
        // previous value forward. The result is the label of the last checked radio, or "" when
        // none is checked. Example: only rb2 checked gives "9 A 11" → "9 A 11" → "9 A 11".
        // Questions 1 and 2 are not part of the _pasa checks, so "" can be saved here.
        if (_pasa.equals("1")) {
            if (_rb1_m3_p1.getChecked()) {
                p1Rango = "7 A 9";
            }
            if (!_rb2_m3_p1.getChecked()) {
                p1Rango9a11 = p1Rango;
            }
            if (!_rb3_m3_p1.getChecked()) {
                p1Rango11a13 = p1Rango9a11;
            }
            if (!_rb4_m3_p1.getChecked()) {
                p1Respuesta = p1Rango11a13;
            }
            if (!_rb1_m3_p2.getChecked()) {
                p2Rango2a4 = p2Rango;
            }
            if (!_rb2_m3_p2.getChecked()) {
                p2Rango4a6 = p2Rango2a4;
            }
            if (!_rb3_m3_p2.getChecked()) {
                p2Rango6a8 = p2Rango4a6;
            }
            if (!_rb4_m3_p2.getChecked()) {
                p2Respuesta = p2Rango6a8;
            }
            // Free text for question 6 is appended with the same ", " separator as the accumulated
            // values, so the stripping below handles both cases the same way.
            if (!_et_p6_m3.getText().equals("")) {
                _textemp6 = _textemp6 + ", " + _et_p6_m3.getText();
            }
            // The accumulated values carry a leading ", " separator, which is removed here.
            // Example: ", Tienda, Otro" becomes "Tienda, Otro".
            if (!_textemp4.equals("") && _textemp4.substring(0, 2).equals(", ")) {
                _textemp4 = _textemp4.substring(2);
            }
            if (!_textemp5.equals("") && _textemp5.substring(0, 2).equals(", ")) {
                _textemp5 = _textemp5.substring(2);
            }
            if (!_textemp6.equals("") && _textemp6.substring(0, 2).equals(", ")) {
                _textemp6 = _textemp6.substring(2);
            }
            if (!_textemp7.equals("") && _textemp7.substring(0, 2).equals(", ")) {
                _textemp7 = _textemp7.substring(2);
            }
            if (!_textemp8.equals("") && _textemp8.substring(0, 2).equals(", ")) {
                _textemp8 = _textemp8.substring(2);
            }
            // The order of these 13 values must match the column list. P1 and P2 are always "x".
            // The question 1 and 2 ranges go to P3 and P4. The question 9 frequency goes to P11.
            _skmt.ExecNonQuery2("INSERT INTO ENCUESTA_MODULO3 (CLIENTE, ALMACEN,P1, P2, P3, P4, P5, P6,P7,P8,P9,P10,P11) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    Common.ArrayToList(new Object[]{subs._traecliente(ba), _almacen, "x", "x", p1Respuesta, p2Respuesta, _textemp4,
                    _textemp5, respuestaP5, _textemp6, _textemp7, _textemp8, frecuencia}));
            _sv_encuesta.setVisible(false);
            _p_cliente.setVisible(true);
            // _encuesta must hold a number. An empty or non-numeric value throws
            // NumberFormatException here, after the row has already been inserted. A value above 3
            // continues to module 4. Otherwise the flow returns to the products page.
            if (Double.parseDouble(_encuesta) > 3.0) {
                if (_p_m3.IsInitialized() && _p_m3.getVisible()) {
                    _p_m3.setVisible(false);
                }
                _p_pregunta1.setVisible(false);
                _p_cliente.setVisible(false);
                _sv_encuesta.setVisible(true);
                _p_pregunta1.setVisible(false);
                // The module 4 panel and combos used below are only usable after this layout has
                // been loaded into the scroll view's panel.
                _sv_encuesta.getPanel().LoadLayout("ENCUESTA_M4", ba);
                PanelWrapper panel = _p_m4;
                double rootWidth = _root.getWidth();
                // The panel takes 94% of the root width. Example: a root width of 1000 gives 940.
                // The scroll content is then sized to the panel height plus 60.
                panel.setWidth((int) (rootWidth * 0.94));
                _sv_encuesta.getPanel().setHeight(_p_m4.getHeight() + 60);
                List opciones = new List();
                opciones.Initialize();
                // The first item is a placeholder. The module 4 save handler treats this exact
                // text as unanswered, so both strings must stay identical.
                opciones.Add("Selecciona una opcion");
                opciones.Add("Propio");
                opciones.Add("Rentado");
                _cb_p3_m4._setitems(opciones);
                // Each selection field is reset to the placeholder so that module 4 cannot be
                // saved until every combo has been changed.
                _itemselect2 = "Selecciona una opcion";
                List nivelesSurtido = new List();
                nivelesSurtido.Initialize();
                nivelesSurtido.Add("Selecciona una opcion");
                nivelesSurtido.Add("Completamente Surtido");
                nivelesSurtido.Add("Bien Surtido");
                nivelesSurtido.Add("Poco Surtido");
                nivelesSurtido.Add("Muy Poco Surtido");
                nivelesSurtido.Add("Sin Existencias");
                _cb_p4_1_m4._setitems(nivelesSurtido);
                _itemselect3 = "Selecciona una opcion";
                // The same list instance feeds all five stock-level combos.
                _cb_p4_2_m4._setitems(nivelesSurtido);
                _itemselect4 = "Selecciona una opcion";
                _cb_p4_3_m4._setitems(nivelesSurtido);
                _itemselect5 = "Selecciona una opcion";
                _cb_p4_4_m4._setitems(nivelesSurtido);
                _itemselect6 = "Selecciona una opcion";
                _cb_p4_5_m4._setitems(nivelesSurtido);
                _itemselect7 = "Selecciona una opcion";
            } else {
                _p_pregunta1.setVisible(false);
                _sv_encuesta.setVisible(false);
                _p_cliente.setVisible(true);
                b4xpages._showpage(ba, "productos");
                Common.MsgboxAsync(BA.ObjectToCharSequence("Encuesta guardada"), BA.ObjectToCharSequence(""), ba);
            }
        } else {
            // This uses the blocking Msgbox, unlike the async notice shown after a successful
            // save.
            Common.Msgbox(BA.ObjectToCharSequence("FAVOR DE CONTESTAR LA ENCUESTA"), BA.ObjectToCharSequence("AVISO"),
                    ba);
        }
        return "";
    }

    /**
     * Saves module 4. All six combos must differ from the placeholder, and the text of question 1
     * must have at least two characters. Shorter text is cleared and saving is refused.
     */
    public String _b_guardaencuesta_m4_click() throws Exception {
        _pasa = "1";
        if (_itemselect2.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect3.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect4.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect5.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect6.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect7.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_et_p1_m4.getText().length() < 2) {
            _et_p1_m4.setText(BA.ObjectToCharSequence(""));
            _pasa = "0";
        }
        if (_pasa.equals("1")) {
            // The ten values map in order to CLIENTE, ALMACEN and P1–P8. P1 and P2 come from the
            // text fields, and P3–P8 come from the combo selections.
            _skmt.ExecNonQuery2("INSERT INTO ENCUESTA_MODULO4 (CLIENTE, ALMACEN,P1, P2, P3, P4, P5, P6, P7, P8) VALUES (?,?,?,?,?,?,?,?,?,?)",
                    Common.ArrayToList(new Object[]{subs._traecliente(ba), _almacen, _et_p1_m4.getText(),
                    _et_p2_m4.getText(), _itemselect2, _itemselect3, _itemselect4, _itemselect5, _itemselect6,
                    _itemselect7}));
            _sv_encuesta.setVisible(false);
            _p_cliente.setVisible(true);
            // A value above 4 continues to module 5. Otherwise the sale type is handed to the main
            // page and the products page is shown.
            if (Double.parseDouble(_encuesta) > 4.0) {
                if (_p_m4.IsInitialized() && _p_m4.getVisible()) {
                    _p_m4.setVisible(false);
                }
                _p_cliente.setVisible(false);
                _sv_encuesta.setVisible(true);
                _p_pregunta1.setVisible(false);
                // The module 5 combos and _p_modulo5 are used only after this layout has been
                // loaded.
                _sv_encuesta.getPanel().LoadLayout("ENCUESTA_M5", ba);
                PanelWrapper panel = _p_modulo5;
                double rootWidth = _root.getWidth();
                panel.setWidth((int) (rootWidth * 0.94));
                _sv_encuesta.getPanel().setHeight(_p_modulo5.getHeight() + 60);
                List nivelesSurtido = new List();
                nivelesSurtido.Initialize();
                nivelesSurtido.Add("Selecciona una opcion");
                nivelesSurtido.Add("Completamente Surtido");
                nivelesSurtido.Add("Bien Surtido");
                nivelesSurtido.Add("Poco Surtido");
                nivelesSurtido.Add("Muy Poco Surtido");
                nivelesSurtido.Add("Sin Existencias");
                // All nine module 5 combos share one list and start at the placeholder, which the
                // module 5 save handler rejects.
                _cb_p1_m5._setitems(nivelesSurtido);
                _itemselect8 = "Selecciona una opcion";
                _cb_p2_m5._setitems(nivelesSurtido);
                _itemselect9 = "Selecciona una opcion";
                _cb_p3_m5._setitems(nivelesSurtido);
                _itemselect10 = "Selecciona una opcion";
                _cb_p4_m5._setitems(nivelesSurtido);
                _itemselect11 = "Selecciona una opcion";
                _cb_p5_m5._setitems(nivelesSurtido);
                _itemselect12 = "Selecciona una opcion";
                _cb_p6_m5._setitems(nivelesSurtido);
                _itemselect13 = "Selecciona una opcion";
                _cb_p7_m5._setitems(nivelesSurtido);
                _itemselect14 = "Selecciona una opcion";
                _cb_p8_m5._setitems(nivelesSurtido);
                _itemselect15 = "Selecciona una opcion";
                _cb_p9_m5._setitems(nivelesSurtido);
                _itemselect16 = "Selecciona una opcion";
                Common.MsgboxAsync(BA.ObjectToCharSequence("Encuesta guardada"), BA.ObjectToCharSequence(""), ba);
            } else {
                b4xpages._mainpage(ba)._tipo_venta = _tipo_venta;
                _p_pregunta1.setVisible(false);
                _sv_encuesta.setVisible(false);
                _p_cliente.setVisible(true);
                b4xpages._showpage(ba, "productos");
            }
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("FAVOR DE CONTESTAR LA ENCUESTA"), BA.ObjectToCharSequence("AVISO"),
                    ba);
        }
        return "";
    }

    /**
     * Saves module 5, the final module. All nine selections must differ from the placeholder
     * before the row is inserted.
     */
    public String _b_guardaencuesta_m5_click() throws Exception {
        _pasa = "1";
        if (_itemselect8.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect9.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect10.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect11.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect12.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect13.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect14.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect15.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect16.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_pasa.equals("1")) {
            // The eleven values map in order to CLIENTE, ALMACEN and P1–P9.
            _skmt.ExecNonQuery2("INSERT INTO ENCUESTA_MODULO5 (CLIENTE, ALMACEN,P1, P2, P3, P4, P5, P6, P7, P8, P9) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                    Common.ArrayToList(new Object[]{subs._traecliente(ba), _almacen, _itemselect8, _itemselect9,
                    _itemselect10, _itemselect11, _itemselect12, _itemselect13, _itemselect14, _itemselect15,
                    _itemselect16}));
            _sv_encuesta.setVisible(false);
            _p_cliente.setVisible(true);
            // The sale type is copied to the main page before the products page is shown.
            b4xpages._mainpage(ba)._tipo_venta = _tipo_venta;
            b4xpages._showpage(ba, "productos");
            Common.MsgboxAsync(BA.ObjectToCharSequence("Encuesta guardada"), BA.ObjectToCharSequence(""), ba);
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("FAVOR DE CONTESTAR LA ENCUESTA"), BA.ObjectToCharSequence("AVISO"),
                    ba);
        }
        return "";
    }

    public void _b_imp_click() throws Exception {
        // This starts the resumable print routine. The call returns as soon as that routine first
        // waits, not when printing finishes.
        new ResumableSub_B_IMP_Click(this).resume(ba, null);
    }

    /**
     * Shows panel1 and hides the action buttons and the other controls, so only that panel's
     * content remains available.
     */
    public String _b_like_click() throws Exception {
        _panel1.setVisible(true);
        _b_like.setVisible(false);
        _tar.setVisible(false);
        _tels.setVisible(false);
        _gest.setVisible(false);
        _b_venta.setVisible(false);
        _guardar.setVisible(false);
        return "";
    }

    public String _b_mapa_click() throws Exception {
        b4xpages._showpage(ba, "mapas");
        return "";
    }

    public String _b_okdeuda_click() throws Exception {
        _p_deuda.setVisible(false);
        return "";
    }
/*
 * Client screen page: store type question and survey modules, sale buttons,
 * page lifecycle callbacks and QR scan start.
 */

    public String _b_preguntag_click() throws Exception {
        if (!_girotienda.equals("Selecciona una opcion")) {
            // A chosen store type is written. The notice's answer is recorded once it is given; a store
            // type that shows no notice is recorded as ACEPTA.
            b4xpages._mainpage(ba)._skmt
                    .ExecNonQuery2("UPDATE kmt_info3 SET CAT_CL_GIRO = ? WHERE CAT_CL_CODIGO = ? And CAT_CL_NOMBRE = ?",
                    Common.ArrayToList(new Object[]{_girotienda, _la_cuenta.getText(), _la_nombre.getText()}));
            String _aviso = "ACEPTA";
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
                        _aviso = "NO ACEPTA";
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
            _skmt.ExecNonQuery2("INSERT INTO HIST_ENCUESTA_AVISO_GIRO(HEAV_CLIENTE , HEAV_MODULO , HEAV_AVISO ,HEAV_GIRO  ) VALUES (?,?,?,?) ",
                    Common.ArrayToList(new Object[]{_la_cuenta.getText(), _encuesta, _aviso, _girotienda}));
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
        _sv_encuesta.setWidth(_root.getWidth());
        _p_pregunta1.setHeight(_root.getHeight());
        _p_pregunta1.setWidth(_root.getWidth());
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
/**
 * Page class that keeps a client's answers, loyalty-plan flag and photo, driven by button, combo
 * box, checkbox and camera events.
 */
public String  _btnaceptaplanlealtad_click() throws Exception{
// Looks up the loyalty-plan rows for the accounts in CUENTAA, to decide between adding a row and
// updating the flag.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT * FROM PLAN_LEALTAD WHERE PL_CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
_c.setPosition((int) (0));
// With no row yet, one is inserted with flag '1' for the client returned by subs._traecliente;
// otherwise every matching row gets flag 1.
if (_c.getRowCount()==0) { 
b4xpages._mainpage(ba)._skmt.ExecNonQuery("insert into PLAN_LEALTAD (PL_BANDERA, PL_CLIENTE) values ('1','"+Common.SmartStringFormatter("",(Object)(subs._traecliente(ba)))+"')");
_pnlplanlealtad.setVisible(Common.False);
Common.LogImpl("463045640","AQUI",0);
// The page is run through its appear handler again so it reflects the new flag.
_b4xpage_appear();
 }else {
starter._skmt.ExecNonQuery("UPDATE PLAN_LEALTAD SET PL_BANDERA = 1 where PL_CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
_pnlplanlealtad.setVisible(Common.False);
Common.LogImpl("463045645","AQUI2",0);
_b4xpage_appear();
 };
return "";
}
public String  _btncancelarplanlealtad_click() throws Exception{
_pnlplanlealtad.setVisible(Common.False);
return "";
}
public String  _btnplanlealtad_click() throws Exception{
// Centres the plan panel over the button panel, using the plan panel's width, before it is shown.
subs._centrapanel(ba,_pnl_btns,_pnlplanlealtad.getWidth());
_pnlplanlealtad.setVisible(Common.True);
return "";
}
// Appends the EAN check digit: digits are weighted 1 and 3 alternately.
public String  _calc_ean_checksum(String _input) throws Exception{
double _weight = 0;
int _checksum = 0;
int _i = 0;
{
final int step = 1;
final int limit = (int) (_input.length()-1);
_i = (int) (0);
for (;_i <= limit ;_i = _i + step ) {
// Index 0, 2, 4… gets weight 1 and index 1, 3, 5… gets weight 3.
_weight = (_i%2)*2+1;
// A character that is not a digit makes parseDouble throw. An empty input skips the loop and
// returns "0".
_checksum = _checksum+(int) ((float)(Double.parseDouble(_input.substring(_i,(int) (_i+1))))*_weight);
 }
};
// The outer modulo turns a remainder of 0 into digit 0 rather than 10. For "1234": 1+6+3+12 = 22,
// 10-2 = 8, so the result is "12348".
_checksum = (int) ((10-(_checksum%10))%10);
return _input+BA.NumberToString(_checksum);
}
public String  _camera1_picturetaken(byte[] _data) throws Exception{
String _mddir = "";
String _reddir = "";
String _nombre = "";
String _interno = "";
B4XViewWrapper.B4XBitmapWrapper _b = null;
File.OutputStreamWrapper _out = null;
_mddir = "/md";
_reddir = "/reduccion";
DateTime.setDateFormat("ddMMyyyyHHmmss");
// The name is built from the raw tick count, so the date format set above plays no part in it.
_nombrefoto = BA.NumberToString(DateTime.getNow())+"_FOTO1.jpg";
_teclado.HideKeyboard(ba);
_fototomada = _nombrefoto;
Common.LogImpl("463766536","tome foto",0);
_nombre = _fototomada;
_interno = File.getDirInternal();
// If the "/md" folder cannot be made, the photo falls back to the internal root.
try {
File.MakeDir(_interno,_mddir);
Common.LogImpl("463766544","creado en promotoria "+_interno+_mddir,0);
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
Common.LogImpl("463766547","creado en raiz",0);
_mddir = "";
 };
try {
// if the folder for the reduced copy cannot be made, the copy goes to the parent folder
try {
File.MakeDir(_interno+_mddir,_reddir);
 } 
       catch (Exception makeDirError) {
_reddir = "";
throw makeDirError;
 };
Common.LogImpl("463766553","creado en promotoria "+_interno+_mddir+_reddir,0);
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
Common.LogImpl("463766556","creado en raiz",0);
// Clearing _mddir here as well means both the full photo and the reduced copy go to the internal
// root under the same name, so the reduced copy overwrites the full one.
_mddir = "";
 };
// The full-size JPEG is written first, because the reduced copy is loaded from this file.
_camex._savepicturetofile(_data,_interno+_mddir,_nombre);
// The camera preview stops after a picture is taken, so it is restarted here.
_camex._startpreview();
Common.LogImpl("463766562",("Picture saved.\nFile size: "+BA.NumberToString(File.Size(_interno+_mddir,_nombre))+_mddir+","+_nombre),0);
_p_camara.setVisible(Common.False);
Common.LogImpl("463766565",_nombrefoto,0);
_b = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// Scaled to fit 225 by 300 with the aspect ratio kept.
_b = B4XViewWrapper.XUI.LoadBitmapResize(File.getDirInternal()+_mddir,_nombre,(int) (225),(int) (300),Common.True);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = File.OpenOutput(File.getDirInternal()+_mddir+_reddir,_nombre,Common.False);
// The copy is written as PNG under the ".jpg" name. PNG ignores the quality value of 100.
_b.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
// _nombrefoto equals _nombre here, so this shows the reduced copy just written.
_imageview4.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirInternal()+_mddir+_reddir,_nombrefoto).getObject()));
// Stores the reduced copy's bytes, passed as a bound parameter, in the foto column of every
// kmt_info3 row whose code is in CUENTAA.
_skmt.ExecNonQuery2("UPDATE kmt_info3 SET foto = (?) WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)",Common.ArrayToList(new Object[]{(Object)(File.ReadBytes(File.getDirInternal()+_mddir+_reddir,_nombrefoto))}));
_stopcamera2();
return "";
}
public String  _camera1_ready(boolean _success) throws Exception{
Common.LogImpl("463700993","Camara ready",0);
if (_success) { 
// Parameters are only applied by the commit below, which has to come before the preview starts.
_camex._setjpegquality((int) (90));
_camex._setcontinuousautofocus();
_camex._commitparameters();
_camex._startpreview();
Common.LogImpl("463700999",BA.ObjectToString(_camex._getpreviewsize()),0);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot open camera."),Common.True);
Common.LogImpl("463701002","Cannot open camera",0);
 };
return "";
}
/**
 * The cast through Sender only holds when this sub is raised by a b4xcombobox. Every selection
 * handler below follows the same pattern with its own field.
 */
public String  _cb_p1_m5_selectedindexchanged(int _index) throws Exception{
_itemselect8 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("452035586",_itemselect8,0);
Common.LogImpl("452035587",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p2_m5_selectedindexchanged(int _index) throws Exception{
_itemselect9 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("452101122",_itemselect9,0);
Common.LogImpl("452101123",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p3_m4_selectedindexchanged(int _index) throws Exception{
_itemselect2 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("451642370",_itemselect2,0);
Common.LogImpl("451642371",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p3_m5_selectedindexchanged(int _index) throws Exception{
_itemselect10 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("452166658",_itemselect10,0);
Common.LogImpl("452166659",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p4_1_m4_selectedindexchanged(int _index) throws Exception{
_itemselect3 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("451707906",_itemselect3,0);
Common.LogImpl("451707907",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p4_2_m4_selectedindexchanged(int _index) throws Exception{
_itemselect4 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("451773442",_itemselect4,0);
Common.LogImpl("451773443",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p4_3_m4_selectedindexchanged(int _index) throws Exception{
_itemselect5 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("451838978",_itemselect5,0);
Common.LogImpl("451838979",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p4_4_m4_selectedindexchanged(int _index) throws Exception{
_itemselect6 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("451904514",_itemselect6,0);
Common.LogImpl("451904515",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p4_5_m4_selectedindexchanged(int _index) throws Exception{
_itemselect7 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("451970050",_itemselect7,0);
Common.LogImpl("451970051",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p4_m5_selectedindexchanged(int _index) throws Exception{
_itemselect11 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("452232194",_itemselect11,0);
Common.LogImpl("452232195",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p5_m5_selectedindexchanged(int _index) throws Exception{
_itemselect12 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("452297730",_itemselect12,0);
Common.LogImpl("452297731",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p6_m5_selectedindexchanged(int _index) throws Exception{
_itemselect13 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("452363266",_itemselect13,0);
Common.LogImpl("452363267",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p7_m5_selectedindexchanged(int _index) throws Exception{
_itemselect14 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("452428802",_itemselect14,0);
Common.LogImpl("452428803",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p8_m5_selectedindexchanged(int _index) throws Exception{
_itemselect15 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("452494338",_itemselect15,0);
Common.LogImpl("452494339",BA.NumberToString(_index),0);
return "";
}
public String  _cb_p9_m5_selectedindexchanged(int _index) throws Exception{
_itemselect16 = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("452559874",_itemselect16,0);
Common.LogImpl("452559875",BA.NumberToString(_index),0);
return "";
}
public String  _cb_pregunta_selectedindexchanged(int _index) throws Exception{
_girotienda = ((b4xcombobox) Common.Sender(ba))._getselecteditem();
Common.LogImpl("451511298",_girotienda,0);
Common.LogImpl("451511299",BA.NumberToString(_index),0);
return "";
}
public String  _cb1_p3_m2_checkedchange(boolean _checked) throws Exception{
// Every box in the group is read on each change, so the checked parameter is not needed. If the
// first box is clear and later ones are checked, the text starts with ", ".
_textemp2 = "";
if (_cb1_p3_m2.getChecked()==Common.True) { 
_textemp2 = _cb1_p3_m2.getText();
 }else {
_textemp2 = "";
 };
if (_cb2_p3_m2.getChecked()==Common.True) { 
_textemp2 = _textemp2+", "+_cb2_p3_m2.getText();
 };
if (_cb3_p3_m2.getChecked()==Common.True) { 
_textemp2 = _textemp2+", "+_cb3_p3_m2.getText();
 };
if (_cb4_p3_m2.getChecked()==Common.True) { 
_textemp2 = _textemp2+", "+_cb4_p3_m2.getText();
 };
if (_cb5_p3_m2.getChecked()==Common.True) { 
_textemp2 = _textemp2+", "+_cb5_p3_m2.getText();
 };
Common.LogImpl("458327051",_textemp2,0);
return "";
}
public String  _cb1_p3_m3_checkedchange(boolean _checked) throws Exception{
_textemp4 = "";
if (_cb1_p3_m3.getChecked()==Common.True) { 
_textemp4 = _cb1_p3_m3.getText();
 }else {
_textemp4 = "";
 };
if (_cb2_p3_m3.getChecked()==Common.True) { 
_textemp4 = _textemp4+", "+_cb2_p3_m3.getText();
 };
if (_cb3_p3_m3.getChecked()==Common.True) { 
_textemp4 = _textemp4+", "+_cb3_p3_m3.getText();
 };
if (_cb4_p3_m3.getChecked()==Common.True) { 
_textemp4 = _textemp4+", "+_cb4_p3_m3.getText();
 };
if (_cb5_p3_m3.getChecked()==Common.True) { 
_textemp4 = _textemp4+", "+_cb5_p3_m3.getText();
 };
Common.LogImpl("458916875",_textemp4,0);
return "";
}
public String  _cb1_p4_m2_checkedchange(boolean _checked) throws Exception{
_textemp3 = "";
if (_cb1_p4_m2.getChecked()==Common.True) { 
_textemp3 = _cb1_p4_m2.getText();
 }else {
_textemp3 = "";
 };
if (_cb2_p4_m2.getChecked()==Common.True) { 
_textemp3 = _textemp3+", "+_cb2_p4_m2.getText();
 };
if (_cb3_p4_m2.getChecked()==Common.True) { 
_textemp3 = _textemp3+", "+_cb3_p4_m2.getText();
 };
if (_cb4_p4_m2.getChecked()==Common.True) { 
_textemp3 = _textemp3+", "+_cb4_p4_m2.getText();
 };
Common.LogImpl("458654730",_textemp3,0);
return "";
}
public String  _cb1_p4_m3_checkedchange(boolean _checked) throws Exception{
_textemp5 = "";
// Box 5 is cleared on every change in this group before the text is built.
_cb5_p4_m3.setChecked(Common.False);
if (_cb1_p4_m3.getChecked()==Common.True) { 
_textemp5 = _cb1_p4_m3.getText();
 }else {
_textemp5 = "";
 };
if (_cb2_p4_m3.getChecked()==Common.True) { 
_textemp5 = _textemp5+", "+_cb2_p4_m3.getText();
 };
if (_cb3_p4_m3.getChecked()==Common.True) { 
_textemp5 = _textemp5+", "+_cb3_p4_m3.getText();
 };
if (_cb4_p4_m3.getChecked()==Common.True) { 
_textemp5 = _textemp5+", "+_cb4_p4_m3.getText();
 };
if (_cb5_p4_m3.getChecked()==Common.True) { 
_textemp5 = _textemp5+", "+_cb5_p4_m3.getText();
 };
Common.LogImpl("459244556",_textemp5,0);
return "";
}
public String  _cb1_p6_m3_checkedchange(boolean _checked) throws Exception{
_textemp6 = "";
if (_cb1_p6_m3.getChecked()==Common.True) { 
_textemp6 = _cb1_p6_m3.getText();
 }else {
_textemp6 = "";
 };
if (_cb2_p6_m3.getChecked()==Common.True) { 
_textemp6 = _textemp6+", "+_cb2_p6_m3.getText();
 };
if (_cb3_p6_m3.getChecked()==Common.True) { 
_textemp6 = _textemp6+", "+_cb3_p6_m3.getText();
 };
if (_cb4_p6_m3.getChecked()==Common.True) { 
_textemp6 = _textemp6+", "+_cb4_p6_m3.getText();
 };
if (_cb5_p6_m3.getChecked()==Common.True) { 
_textemp6 = _textemp6+", "+_cb5_p6_m3.getText();
 };
if (_cb6_p6_m3.getChecked()==Common.True) { 
_textemp6 = _textemp6+", "+_cb6_p6_m3.getText();
 };
if (_cb7_p6_m3.getChecked()==Common.True) { 
_textemp6 = _textemp6+", "+_cb7_p6_m3.getText();
 };
Common.LogImpl("459572237",_textemp6,0);
return "";
}
public String  _cb1_p7_m3_checkedchange(boolean _checked) throws Exception{
_textemp7 = "";
if (_cb1_p7_m3.getChecked()==Common.True) { 
_textemp7 = _cb1_p7_m3.getText();
 }else {
_textemp7 = "";
 };
if (_cb2_p7_m3.getChecked()==Common.True) { 
_textemp7 = _textemp7+", "+_cb2_p7_m3.getText();
 };
if (_cb3_p7_m3.getChecked()==Common.True) { 
_textemp7 = _textemp7+", "+_cb3_p7_m3.getText();
 };
if (_cb4_p7_m3.getChecked()==Common.True) { 
_textemp7 = _textemp7+", "+_cb4_p7_m3.getText();
 };
Common.LogImpl("460030986",_textemp7,0);
return "";
}
public String  _cb1_p8_m3_checkedchange(boolean _checked) throws Exception{
_textemp8 = "";
// The firing box's text leads when it is checked (a leading ", " is dropped when saved).
_textemp8 = _cb1_p8_m3.getChecked() ? _cb1_p8_m3.getText() : "";
if (_cb2_p8_m3.getChecked()==Common.True) { 
_textemp8 = _textemp8+", "+_cb2_p8_m3.getText();
 };
if (_cb3_p8_m3.getChecked()==Common.True) { 
_textemp8 = _textemp8+", "+_cb3_p8_m3.getText();
 };
if (_cb4_p8_m3.getChecked()==Common.True) { 
_textemp8 = _textemp8+", "+_cb4_p8_m3.getText();
 };
Common.LogImpl("460293126",_textemp8,0);
return "";
}
/**
 * Handles the checked-change events of several checkbox groups. A box's group is its name suffix
 * (p3_m2, p4_m2, p3_m3, p4_m3, p6_m3, p7_m3, p8_m3), and each group writes its own _textemp
 * string. The checkbox fields start as null, so every box a handler reads must be assigned before
 * any event arrives.
 */
// Each handler rebuilds a comma-separated list of the checked options of its group and logs it.
public String  _cb2_p3_m2_checkedchange(boolean _b) throws Exception{
// The box that fired goes first and the others follow in number order, so the order depends on
// which box changed last. Say boxes 1, 2 and 3 read A, B and C, and 1 and 3 are checked. Checking
// 2 gives "B, A, C", while the earlier event from 3 gave "C, A".
_textemp2 = "";
if (_cb2_p3_m2.getChecked()) { 
_textemp2 = _cb2_p3_m2.getText();}
else {
// If the box that fired is unchecked, the list starts empty but each later entry still adds its
// separator. Unchecking 2 while 1 and 3 are checked yields ", A, C", and with nothing checked the
// result stays "".
_textemp2 = "";};
if (_cb1_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb1_p3_m2.getText();};
if (_cb3_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb3_p3_m2.getText();};
if (_cb4_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb4_p3_m2.getText();};
if (_cb5_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb5_p3_m2.getText();};
// The list is logged on every event, including when it is empty.
Common.LogImpl("458392587",_textemp2,0);
return "";
}
public String  _cb2_p3_m3_checkedchange(boolean _b) throws Exception{
_textemp4 = "";
if (_cb2_p3_m3.getChecked()) { 
_textemp4 = _cb2_p3_m3.getText();}
else {
_textemp4 = "";};
if (_cb1_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb1_p3_m3.getText();};
if (_cb3_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb3_p3_m3.getText();};
if (_cb4_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb4_p3_m3.getText();};
if (_cb5_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb5_p3_m3.getText();};
Common.LogImpl("458982411",_textemp4,0);
return "";
}
/**
 * This group has four boxes, so only 1 to 4 are read.
 */
public String  _cb2_p4_m2_checkedchange(boolean _b) throws Exception{
_textemp3 = "";
if (_cb2_p4_m2.getChecked()) { 
_textemp3 = _cb2_p4_m2.getText();}
else {
_textemp3 = "";};
if (_cb1_p4_m2.getChecked()) { 
_textemp3 = _textemp3+", "+_cb1_p4_m2.getText();};
if (_cb3_p4_m2.getChecked()) { 
_textemp3 = _textemp3+", "+_cb3_p4_m2.getText();};
if (_cb4_p4_m2.getChecked()) { 
_textemp3 = _textemp3+", "+_cb4_p4_m2.getText();};
Common.LogImpl("458720266",_textemp3,0);
return "";
}
public String  _cb2_p4_m3_checkedchange(boolean _b) throws Exception{
_textemp5 = "";
// Any change to 2, 3 or 4 in this group clears 5 first. The reads below run after the clearing, so
// the list reflects 5 as cleared.
_cb5_p4_m3.setChecked(false);
if (_cb2_p4_m3.getChecked()) { 
_textemp5 = _cb2_p4_m3.getText();}
else {
_textemp5 = "";};
if (_cb1_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb1_p4_m3.getText();};
if (_cb3_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb3_p4_m3.getText();};
if (_cb4_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb4_p4_m3.getText();};
if (_cb5_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb5_p4_m3.getText();};
Common.LogImpl("459310092",_textemp5,0);
return "";
}
/**
 * This group has seven boxes, including _cb7_p6_m3, which is declared apart from the others.
 */
public String  _cb2_p6_m3_checkedchange(boolean _b) throws Exception{
_textemp6 = "";
if (_cb2_p6_m3.getChecked()) { 
_textemp6 = _cb2_p6_m3.getText();}
else {
_textemp6 = "";};
if (_cb1_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb1_p6_m3.getText();};
if (_cb3_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb3_p6_m3.getText();};
if (_cb4_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb4_p6_m3.getText();};
if (_cb5_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb5_p6_m3.getText();};
if (_cb6_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb6_p6_m3.getText();};
if (_cb7_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb7_p6_m3.getText();};
Common.LogImpl("459637773",_textemp6,0);
return "";
}
public String  _cb2_p7_m3_checkedchange(boolean _b) throws Exception{
_textemp7 = "";
if (_cb2_p7_m3.getChecked()) { 
_textemp7 = _cb2_p7_m3.getText();}
else {
_textemp7 = "";};
if (_cb1_p7_m3.getChecked()) { 
_textemp7 = _textemp7+", "+_cb1_p7_m3.getText();};
if (_cb3_p7_m3.getChecked()) { 
_textemp7 = _textemp7+", "+_cb3_p7_m3.getText();};
if (_cb4_p7_m3.getChecked()) { 
_textemp7 = _textemp7+", "+_cb4_p7_m3.getText();};
Common.LogImpl("460096522",_textemp7,0);
return "";
}
public String  _cb2_p8_m3_checkedchange(boolean _b) throws Exception{
_textemp8 = "";
// The firing box's text leads when it is checked (a leading ", " is dropped when saved).
_textemp8 = _cb2_p8_m3.getChecked() ? _cb2_p8_m3.getText() : "";
if (_cb1_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb1_p8_m3.getText();};
if (_cb3_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb3_p8_m3.getText();};
if (_cb4_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb4_p8_m3.getText();};
Common.LogImpl("460358662",_textemp8,0);
return "";
}
public String  _cb3_p3_m2_checkedchange(boolean _b) throws Exception{
// Box 3 leads here, then 1, 2, 4 and 5 in that order.
_textemp2 = "";
if (_cb3_p3_m2.getChecked()) { 
_textemp2 = _cb3_p3_m2.getText();}
else {
_textemp2 = "";};
if (_cb1_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb1_p3_m2.getText();};
if (_cb2_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb2_p3_m2.getText();};
if (_cb4_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb4_p3_m2.getText();};
if (_cb5_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb5_p3_m2.getText();};
Common.LogImpl("458458123",_textemp2,0);
return "";
}
public String  _cb3_p3_m3_checkedchange(boolean _b) throws Exception{
_textemp4 = "";
if (_cb3_p3_m3.getChecked()) { 
_textemp4 = _cb3_p3_m3.getText();}
else {
_textemp4 = "";};
if (_cb1_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb1_p3_m3.getText();};
if (_cb2_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb2_p3_m3.getText();};
if (_cb4_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb4_p3_m3.getText();};
if (_cb5_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb5_p3_m3.getText();};
Common.LogImpl("459047947",_textemp4,0);
return "";
}
public String  _cb3_p4_m2_checkedchange(boolean _b) throws Exception{
_textemp3 = "";
if (_cb3_p4_m2.getChecked()) { 
_textemp3 = _cb3_p4_m2.getText();}
else {
_textemp3 = "";};
if (_cb1_p4_m2.getChecked()) { 
_textemp3 = _textemp3+", "+_cb1_p4_m2.getText();};
if (_cb2_p4_m2.getChecked()) { 
_textemp3 = _textemp3+", "+_cb2_p4_m2.getText();};
if (_cb4_p4_m2.getChecked()) { 
_textemp3 = _textemp3+", "+_cb4_p4_m2.getText();};
Common.LogImpl("458785802",_textemp3,0);
return "";
}
public String  _cb3_p4_m3_checkedchange(boolean _b) throws Exception{
_textemp5 = "";
// As with box 2, changing 3 clears 5 before the list is read.
_cb5_p4_m3.setChecked(false);
if (_cb3_p4_m3.getChecked()) { 
_textemp5 = _cb3_p4_m3.getText();}
else {
_textemp5 = "";};
if (_cb1_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb1_p4_m3.getText();};
if (_cb2_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb2_p4_m3.getText();};
if (_cb4_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb4_p4_m3.getText();};
if (_cb5_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb5_p4_m3.getText();};
Common.LogImpl("459375628",_textemp5,0);
return "";
}
public String  _cb3_p6_m3_checkedchange(boolean _b) throws Exception{
_textemp6 = "";
if (_cb3_p6_m3.getChecked()) { 
_textemp6 = _cb3_p6_m3.getText();}
else {
_textemp6 = "";};
if (_cb1_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb1_p6_m3.getText();};
if (_cb2_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb2_p6_m3.getText();};
if (_cb4_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb4_p6_m3.getText();};
if (_cb5_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb5_p6_m3.getText();};
if (_cb6_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb6_p6_m3.getText();};
if (_cb7_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb7_p6_m3.getText();};
Common.LogImpl("459703309",_textemp6,0);
return "";
}
public String  _cb3_p7_m3_checkedchange(boolean _b) throws Exception{
_textemp7 = "";
if (_cb3_p7_m3.getChecked()) { 
_textemp7 = _cb3_p7_m3.getText();}
else {
_textemp7 = "";};
if (_cb1_p7_m3.getChecked()) { 
_textemp7 = _textemp7+", "+_cb1_p7_m3.getText();};
if (_cb2_p7_m3.getChecked()) { 
_textemp7 = _textemp7+", "+_cb2_p7_m3.getText();};
if (_cb4_p7_m3.getChecked()) { 
_textemp7 = _textemp7+", "+_cb4_p7_m3.getText();};
Common.LogImpl("460162058",_textemp7,0);
return "";
}
public String  _cb3_p8_m3_checkedchange(boolean _b) throws Exception{
_textemp8 = "";
// The firing box's text leads when it is checked (a leading ", " is dropped when saved).
_textemp8 = _cb3_p8_m3.getChecked() ? _cb3_p8_m3.getText() : "";
if (_cb1_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb1_p8_m3.getText();};
if (_cb2_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb2_p8_m3.getText();};
if (_cb4_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb4_p8_m3.getText();};
Common.LogImpl("460424198",_textemp8,0);
return "";
}
public String  _cb4_p3_m2_checkedchange(boolean _b) throws Exception{
// Box 4 leads here, then 1, 2, 3 and 5.
_textemp2 = "";
if (_cb4_p3_m2.getChecked()) { 
_textemp2 = _cb4_p3_m2.getText();}
else {
_textemp2 = "";};
if (_cb1_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb1_p3_m2.getText();};
if (_cb2_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb2_p3_m2.getText();};
if (_cb3_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb3_p3_m2.getText();};
if (_cb5_p3_m2.getChecked()) { 
_textemp2 = _textemp2+", "+_cb5_p3_m2.getText();};
Common.LogImpl("458523659",_textemp2,0);
return "";
}
public String  _cb4_p3_m3_checkedchange(boolean _b) throws Exception{
_textemp4 = "";
if (_cb4_p3_m3.getChecked()) { 
_textemp4 = _cb4_p3_m3.getText();}
else {
_textemp4 = "";};
if (_cb1_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb1_p3_m3.getText();};
if (_cb2_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb2_p3_m3.getText();};
if (_cb3_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb3_p3_m3.getText();};
if (_cb5_p3_m3.getChecked()) { 
_textemp4 = _textemp4+", "+_cb5_p3_m3.getText();};
Common.LogImpl("459113483",_textemp4,0);
return "";
}
public String  _cb4_p4_m2_checkedchange(boolean _b) throws Exception{
_textemp3 = "";
if (_cb4_p4_m2.getChecked()) { 
_textemp3 = _cb4_p4_m2.getText();}
else {
_textemp3 = "";};
if (_cb1_p4_m2.getChecked()) { 
_textemp3 = _textemp3+", "+_cb1_p4_m2.getText();};
if (_cb2_p4_m2.getChecked()) { 
_textemp3 = _textemp3+", "+_cb2_p4_m2.getText();};
if (_cb3_p4_m2.getChecked()) { 
_textemp3 = _textemp3+", "+_cb3_p4_m2.getText();};
Common.LogImpl("458851338",_textemp3,0);
return "";
}
public String  _cb4_p4_m3_checkedchange(boolean _b) throws Exception{
_textemp5 = "";
// As with boxes 2 and 3, changing 4 clears 5 before the list is read.
_cb5_p4_m3.setChecked(false);
if (_cb4_p4_m3.getChecked()) { 
_textemp5 = _cb4_p4_m3.getText();}
else {
_textemp5 = "";};
if (_cb1_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb1_p4_m3.getText();};
if (_cb2_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb2_p4_m3.getText();};
if (_cb3_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb3_p4_m3.getText();};
if (_cb5_p4_m3.getChecked()) { 
_textemp5 = _textemp5+", "+_cb5_p4_m3.getText();};
Common.LogImpl("459441164",_textemp5,0);
return "";
}
public String  _cb4_p6_m3_checkedchange(boolean _b) throws Exception{
_textemp6 = "";
if (_cb4_p6_m3.getChecked()) { 
_textemp6 = _cb4_p6_m3.getText();}
else {
_textemp6 = "";};
if (_cb1_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb1_p6_m3.getText();};
if (_cb2_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb2_p6_m3.getText();};
if (_cb3_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb3_p6_m3.getText();};
if (_cb5_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb5_p6_m3.getText();};
if (_cb6_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb6_p6_m3.getText();};
if (_cb7_p6_m3.getChecked()) { 
_textemp6 = _textemp6+", "+_cb7_p6_m3.getText();};
Common.LogImpl("459768845",_textemp6,0);
return "";
}
public String  _cb4_p7_m3_checkedchange(boolean _b) throws Exception{
_textemp7 = "";
if (_cb4_p7_m3.getChecked()) { 
_textemp7 = _cb4_p7_m3.getText();}
else {
_textemp7 = "";};
if (_cb1_p7_m3.getChecked()) { 
_textemp7 = _textemp7+", "+_cb1_p7_m3.getText();};
if (_cb2_p7_m3.getChecked()) { 
_textemp7 = _textemp7+", "+_cb2_p7_m3.getText();};
if (_cb3_p7_m3.getChecked()) { 
_textemp7 = _textemp7+", "+_cb3_p7_m3.getText();};
Common.LogImpl("460227594",_textemp7,0);
return "";
}
public String  _cb4_p8_m3_checkedchange(boolean _b) throws Exception{
_textemp8 = "";
// The firing box's text leads when it is checked (a leading ", " is dropped when saved).
_textemp8 = _cb4_p8_m3.getChecked() ? _cb4_p8_m3.getText() : "";
if (_cb1_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb1_p8_m3.getText();};
if (_cb2_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb2_p8_m3.getText();};
if (_cb3_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb3_p8_m3.getText();};
Common.LogImpl("460489734",_textemp8,0);
return "";
}
/**
 * Change handlers for a screen of check boxes. Every handler dereferences the view fields
 * directly, so the layout must have bound them before any change event fires. The checkbox1 to
 * checkbox8 handlers also need _encuentasmapa assigned, because calling Put on a null field
 * throws.
 */

	public String  _cb5_p3_m2_checkedchange(boolean _checked) throws Exception{
		// Rebuilt from scratch on every change, with cb5 first and then cb1 to cb4 in order. cb6
		// of this group is not included; its own handler only toggles _panel7_m2.
		_textemp2 = "";
		if (_cb5_p3_m2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp2 = _cb5_p3_m2.getText();
		}else {
			_textemp2 = "";
		};
		// When cb5 is unchecked the string starts empty, so the first caption added keeps a
		// leading separator. With captions A and C on checked cb1 and cb3, the result is ", A, C".
		if (_cb1_p3_m2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp2 = _textemp2+", "+_cb1_p3_m2.getText();
		};
		if (_cb2_p3_m2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp2 = _textemp2+", "+_cb2_p3_m2.getText();
		};
		if (_cb3_p3_m2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp2 = _textemp2+", "+_cb3_p3_m2.getText();
		};
		if (_cb4_p3_m2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp2 = _textemp2+", "+_cb4_p3_m2.getText();
		};
		// The result stays in _textemp2 and the log; nothing here puts it into _encuentasmapa.
		anywheresoftware.b4a.keywords.Common.LogImpl("458589195",_textemp2,0);
		return "";
	}
	public String  _cb5_p3_m3_checkedchange(boolean _checked) throws Exception{
		// Same layout as the cb5_p3_m2 group: cb5 first, then cb1 to cb4. An unchecked cb5 again
		// leaves a leading ", ".
		_textemp4 = "";
		if (_cb5_p3_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp4 = _cb5_p3_m3.getText();
		}else {
			_textemp4 = "";
		};
		if (_cb1_p3_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp4 = _textemp4+", "+_cb1_p3_m3.getText();
		};
		if (_cb2_p3_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp4 = _textemp4+", "+_cb2_p3_m3.getText();
		};
		if (_cb3_p3_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp4 = _textemp4+", "+_cb3_p3_m3.getText();
		};
		if (_cb4_p3_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp4 = _textemp4+", "+_cb4_p3_m3.getText();
		};
		anywheresoftware.b4a.keywords.Common.LogImpl("459179019",_textemp4,0);
		return "";
	}
	public String  _cb5_p4_m3_checkedchange(boolean _checked) throws Exception{
		_textemp5 = "";
		// cb1 to cb4 are cleared before they are read, so this group keeps at most cb5 checked
		// after every cb5 change.
		_cb1_p4_m3.setChecked(anywheresoftware.b4a.keywords.Common.False);
		_cb2_p4_m3.setChecked(anywheresoftware.b4a.keywords.Common.False);
		_cb3_p4_m3.setChecked(anywheresoftware.b4a.keywords.Common.False);
		_cb4_p4_m3.setChecked(anywheresoftware.b4a.keywords.Common.False);
		if (_cb5_p4_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp5 = _cb5_p4_m3.getText();
		}else {
			_textemp5 = "";
		};
		// After the clearing above, these checks find the boxes unchecked. _textemp5 therefore
		// ends as cb5's caption when it is checked, or empty otherwise.
		if (_cb1_p4_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp5 = _textemp5+", "+_cb1_p4_m3.getText();
		};
		if (_cb2_p4_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp5 = _textemp5+", "+_cb2_p4_m3.getText();
		};
		if (_cb3_p4_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp5 = _textemp5+", "+_cb3_p4_m3.getText();
		};
		if (_cb4_p4_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp5 = _textemp5+", "+_cb4_p4_m3.getText();
		};
		anywheresoftware.b4a.keywords.Common.LogImpl("459506703",_textemp5,0);
		return "";
	}
	public String  _cb5_p6_m3_checkedchange(boolean _checked) throws Exception{
		// In this group the box that fired leads, and the rest follow in numeric order, skipping
		// it. The same selection can therefore give different strings depending on which box
		// changed last. With cb2 (B) and cb7 (G) checked, a cb7 change gives "G, B", while a cb5
		// change that unchecks cb5 gives ", B, G".
		_textemp6 = "";
		if (_cb5_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _cb5_p6_m3.getText();
		}else {
			_textemp6 = "";
		};
		if (_cb1_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb1_p6_m3.getText();
		};
		if (_cb2_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb2_p6_m3.getText();
		};
		if (_cb3_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb3_p6_m3.getText();
		};
		if (_cb4_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb4_p6_m3.getText();
		};
		if (_cb6_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb6_p6_m3.getText();
		};
		if (_cb7_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb7_p6_m3.getText();
		};
		anywheresoftware.b4a.keywords.Common.LogImpl("459834381",_textemp6,0);
		return "";
	}
	public String  _cb6_p3_m2_checkedchange(boolean _checked) throws Exception{
		if (_cb6_p3_m2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			// Panel visibility follows this box on every change, both ways.
			_panel7_m2.setVisible(anywheresoftware.b4a.keywords.Common.True);
		}else {
			_panel7_m2.setVisible(anywheresoftware.b4a.keywords.Common.False);
		};
		return "";
	}
	public String  _cb6_p6_m3_checkedchange(boolean _checked) throws Exception{
		// Same rule as the cb5 handler of this group, with cb6 leading and cb5 moved into the
		// numeric sequence.
		_textemp6 = "";
		if (_cb6_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _cb6_p6_m3.getText();
		}else {
			_textemp6 = "";
		};
		if (_cb1_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb1_p6_m3.getText();
		};
		if (_cb2_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb2_p6_m3.getText();
		};
		if (_cb3_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb3_p6_m3.getText();
		};
		if (_cb4_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb4_p6_m3.getText();
		};
		if (_cb5_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb5_p6_m3.getText();
		};
		if (_cb7_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb7_p6_m3.getText();
		};
		anywheresoftware.b4a.keywords.Common.LogImpl("459899917",_textemp6,0);
		return "";
	}
	public String  _cb7_p6_m3_checkedchange(boolean _checked) throws Exception{
		// Same rule again, with cb7 leading. Whichever of the three handlers ran last owns
		// _textemp6.
		_textemp6 = "";
		if (_cb7_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _cb7_p6_m3.getText();
		}else {
			_textemp6 = "";
		};
		if (_cb1_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb1_p6_m3.getText();
		};
		if (_cb2_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb2_p6_m3.getText();
		};
		if (_cb3_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb3_p6_m3.getText();
		};
		if (_cb4_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb4_p6_m3.getText();
		};
		if (_cb5_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb5_p6_m3.getText();
		};
		if (_cb6_p6_m3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_textemp6 = _textemp6+", "+_cb6_p6_m3.getText();
		};
		anywheresoftware.b4a.keywords.Common.LogImpl("459965453",_textemp6,0);
		return "";
	}
	// Horizontal centre of the root view.
	public int  _centropantalla() throws Exception{
		int _devicewidth = Common.GetDeviceLayoutValues(ba).Width;
		// The int cast drops the fraction: a root width of 721 gives 360, and a width of 0 gives
		// 0.
		return (int) (_root.getWidth()/(double)2);
	}
	// Each CheckBoxN handler stores the captions of the checked boxes under "P9".
	public String  _checkbox1_checkedchange(boolean _checked) throws Exception{
		String _val = "";
		// The firing box's caption leads the value when it is checked; the other checked boxes
		// follow in numeric order. A leading ", " (firing box unchecked) is dropped when stored.
		_val = _checkbox1.getChecked() ? _checkbox1.getText() : "";
		if (_checkbox2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox2.getText();
		};
		if (_checkbox3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox3.getText();
		};
		if (_checkbox4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox4.getText();
		};
		if (_checkbox5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox5.getText();
		};
		if (_checkbox6.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox6.getText();
		};
		if (_checkbox7.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox7.getText();
		};
		if (_checkbox8.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox8.getText();
		};
		// Put replaces the earlier "P9" value. All eight handlers write the same key, so only the
		// string from the latest change survives.
		_encuentasmapa.Put((Object)("P9"),(Object)(_val));
		// Logs the whole map, not just the "P9" entry.
		anywheresoftware.b4a.keywords.Common.LogImpl("456492043",BA.ObjectToString(_encuentasmapa),0);
		return "";
	}
	public String  _checkbox2_checkedchange(boolean _checked) throws Exception{
		String _val = "";
		// Same rule as checkbox1.
		_val = _checkbox2.getChecked() ? _checkbox2.getText() : "";
		if (_checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox1.getText();
		};
		if (_checkbox3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox3.getText();
		};
		if (_checkbox4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox4.getText();
		};
		if (_checkbox5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox5.getText();
		};
		if (_checkbox6.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox6.getText();
		};
		if (_checkbox7.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox7.getText();
		};
		if (_checkbox8.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox8.getText();
		};
		_encuentasmapa.Put((Object)("P9"),(Object)(_val));
		anywheresoftware.b4a.keywords.Common.LogImpl("456557579",BA.ObjectToString(_encuentasmapa),0);
		return "";
	}
	public String  _checkbox3_checkedchange(boolean _checked) throws Exception{
		String _val = "";
		// Same rule as checkbox1.
		_val = _checkbox3.getChecked() ? _checkbox3.getText() : "";
		if (_checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox1.getText();
		};
		if (_checkbox2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox2.getText();
		};
		if (_checkbox4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox4.getText();
		};
		if (_checkbox5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox5.getText();
		};
		if (_checkbox6.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox6.getText();
		};
		if (_checkbox7.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox7.getText();
		};
		if (_checkbox8.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox8.getText();
		};
		_encuentasmapa.Put((Object)("P9"),(Object)(_val));
		anywheresoftware.b4a.keywords.Common.LogImpl("456623115",BA.ObjectToString(_encuentasmapa),0);
		return "";
	}
	public String  _checkbox4_checkedchange(boolean _checked) throws Exception{
		String _val = "";
		// Same rule as checkbox1.
		_val = _checkbox4.getChecked() ? _checkbox4.getText() : "";
		if (_checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox1.getText();
		};
		if (_checkbox2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox2.getText();
		};
		if (_checkbox3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox3.getText();
		};
		if (_checkbox5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox5.getText();
		};
		if (_checkbox6.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox6.getText();
		};
		if (_checkbox7.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox7.getText();
		};
		if (_checkbox8.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox8.getText();
		};
		_encuentasmapa.Put((Object)("P9"),(Object)(_val));
		anywheresoftware.b4a.keywords.Common.LogImpl("456688651",BA.ObjectToString(_encuentasmapa),0);
		return "";
	}
	public String  _checkbox5_checkedchange(boolean _checked) throws Exception{
		String _val = "";
		// Same rule as checkbox1.
		_val = _checkbox5.getChecked() ? _checkbox5.getText() : "";
		if (_checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox1.getText();
		};
		if (_checkbox2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox2.getText();
		};
		if (_checkbox3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox3.getText();
		};
		if (_checkbox4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox4.getText();
		};
		if (_checkbox6.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox6.getText();
		};
		if (_checkbox7.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox7.getText();
		};
		if (_checkbox8.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox8.getText();
		};
		_encuentasmapa.Put((Object)("P9"),(Object)(_val));
		anywheresoftware.b4a.keywords.Common.LogImpl("456754187",BA.ObjectToString(_encuentasmapa),0);
		return "";
	}
	public String  _checkbox6_checkedchange(boolean _checked) throws Exception{
		String _val = "";
		// Same rule as checkbox1.
		_val = _checkbox6.getChecked() ? _checkbox6.getText() : "";
		if (_checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox1.getText();
		};
		if (_checkbox2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox2.getText();
		};
		if (_checkbox3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox3.getText();
		};
		if (_checkbox4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox4.getText();
		};
		if (_checkbox5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox5.getText();
		};
		if (_checkbox7.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox7.getText();
		};
		if (_checkbox8.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox8.getText();
		};
		_encuentasmapa.Put((Object)("P9"),(Object)(_val));
		anywheresoftware.b4a.keywords.Common.LogImpl("456819723",BA.ObjectToString(_encuentasmapa),0);
		return "";
	}
	public String  _checkbox7_checkedchange(boolean _checked) throws Exception{
		String _val = "";
		// Same rule as checkbox1.
		_val = _checkbox7.getChecked() ? _checkbox7.getText() : "";
		if (_checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox1.getText();
		};
		if (_checkbox2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox2.getText();
		};
		if (_checkbox3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox3.getText();
		};
		if (_checkbox4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox4.getText();
		};
		if (_checkbox5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox5.getText();
		};
		if (_checkbox6.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox6.getText();
		};
		if (_checkbox8.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox8.getText();
		};
		_encuentasmapa.Put((Object)("P9"),(Object)(_val));
		anywheresoftware.b4a.keywords.Common.LogImpl("456885259",BA.ObjectToString(_encuentasmapa),0);
		return "";
	}
	public String  _checkbox8_checkedchange(boolean _checked) throws Exception{
		String _val = "";
		// Same rule as checkbox1.
		_val = _checkbox8.getChecked() ? _checkbox8.getText() : "";
		if (_checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox1.getText();
		};
		if (_checkbox2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox2.getText();
		};
		if (_checkbox3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox3.getText();
		};
		if (_checkbox4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox4.getText();
		};
		if (_checkbox5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox5.getText();
		};
		if (_checkbox6.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox6.getText();
		};
		if (_checkbox7.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_val = _val+", "+_checkbox7.getText();
		};
		_encuentasmapa.Put((Object)("P9"),(Object)(_val));
		anywheresoftware.b4a.keywords.Common.LogImpl("456950795",BA.ObjectToString(_encuentasmapa),0);
		return "";
	}
public String  _class_globals() throws Exception{
_skmt = new anywheresoftware.b4a.sql.SQL();
_clie_id = "";
_sdate = "";
_stime = "";
_usuario = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_la_cuenta = new anywheresoftware.b4a.objects.LabelWrapper();
_gest = new anywheresoftware.b4a.objects.ButtonWrapper();
_tels = new anywheresoftware.b4a.objects.ButtonWrapper();
_tar = new anywheresoftware.b4a.objects.ButtonWrapper();
_l_atiende = new anywheresoftware.b4a.objects.LabelWrapper();
_guardar = new anywheresoftware.b4a.objects.ButtonWrapper();
_almacen = "";
_la_ruta = "";
_b_like = new anywheresoftware.b4a.objects.ButtonWrapper();
_p_gallina = new anywheresoftware.b4a.objects.PanelWrapper();
_b_gallina = new anywheresoftware.b4a.objects.ButtonWrapper();
_textemp6 = "";
_textemp7 = "";
_textemp8 = "";
_cb3_p8_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb7_p6_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_p_m1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p_m2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p_m3 = new anywheresoftware.b4a.objects.PanelWrapper();
_p_m4 = new anywheresoftware.b4a.objects.PanelWrapper();
_impresoraconectada = false;
_errorimpresora = 0;
_idencuestaaguardar = "";
_botonpresionado = 0;
_encuestares = "";
_indicepregunta = 0;
_tomar_foto = "";
_cursor_foto = 0;
_id_encuesta = "";
_chk_1_valor = "";
_chk_2_valor = "";
_chk_3_valor = "";
_panel10 = new anywheresoftware.b4a.objects.PanelWrapper();
_b_chk_e = new anywheresoftware.b4a.objects.ButtonWrapper();
_chk_3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk_2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk_1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_l_chk_e = new anywheresoftware.b4a.objects.LabelWrapper();
_label28 = new anywheresoftware.b4a.objects.LabelWrapper();
_p_encuesta = new anywheresoftware.b4a.objects.PanelWrapper();
_b_encuesta_continuar = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_encuesta_3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_encuesta_2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_encuesta_1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_et_encuesta = new anywheresoftware.b4a.objects.EditTextWrapper();
_l_txtencuesta = new anywheresoftware.b4a.objects.LabelWrapper();
_l_titencuesta = new anywheresoftware.b4a.objects.LabelWrapper();
_imageview11 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_distance = 0L;
_distancealm = 0L;
_p_pidegeopass = new anywheresoftware.b4a.objects.PanelWrapper();
_b_geopass = new anywheresoftware.b4a.objects.ButtonWrapper();
_et_geopass = new anywheresoftware.b4a.objects.EditTextWrapper();
_l_geopass = new anywheresoftware.b4a.objects.LabelWrapper();
_reqmanager = new dbrequestmanager();
_ime = new anywheresoftware.b4a.objects.IME();
_camex = new zalravia.keymon.com.mx.cameraexclass();
_frontcamera = false;
_p_cam = new anywheresoftware.b4a.objects.PanelWrapper();
_nombrefoto = "";
_p_camara = new anywheresoftware.b4a.objects.PanelWrapper();
_teclado = new anywheresoftware.b4a.objects.IME();
_fototomada = "";
_b_foto = new anywheresoftware.b4a.objects.ButtonWrapper();
_precision = "";
_b_inicio_fin_venta = new anywheresoftware.b4a.objects.ButtonWrapper();
_dentrodegeocerca = false;
_motivonoventa = "";
_motivonovisita = "";
_contadoriniciarventa = 0;
_inivenno = false;
_geocont = 0;
_l_version = new anywheresoftware.b4a.objects.LabelWrapper();
_b_preventa = new anywheresoftware.b4a.objects.ButtonWrapper();
_bitacora = new zalravia.keymon.com.mx.c_bitacora();
_p_transparenteticketimpreso = new anywheresoftware.b4a.objects.PanelWrapper();
_et_codigoautorizacion = new anywheresoftware.b4a.objects.EditTextWrapper();
_b_codigoautorizacion = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_cancelarcodigoautorizacion = new anywheresoftware.b4a.objects.ButtonWrapper();
_p_ticketimpreso = new anywheresoftware.b4a.objects.PanelWrapper();
_b_enviarticket = new anywheresoftware.b4a.objects.ButtonWrapper();
_archivoticketpdf = "";
_p_transparentepdf = new anywheresoftware.b4a.objects.PanelWrapper();
_p_enviopdf = new anywheresoftware.b4a.objects.PanelWrapper();
_b_cancelarenviopdf = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_enviopdf = new anywheresoftware.b4a.objects.ButtonWrapper();
_et_numeropdf = new anywheresoftware.b4a.objects.EditTextWrapper();
_btnplanlealtad = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl_btns = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlplanlealtad = new anywheresoftware.b4a.objects.PanelWrapper();
_imgplanlealtad = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btnaceptaplanlealtad = new anywheresoftware.b4a.objects.ButtonWrapper();
_btncancelarplanlealtad = new anywheresoftware.b4a.objects.ButtonWrapper();
_bcredito = "";
_p_comentarios = new anywheresoftware.b4a.objects.PanelWrapper();
_p_comentario = new anywheresoftware.b4a.objects.PanelWrapper();
_b_agregarcom = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_cerarcom = new anywheresoftware.b4a.objects.ButtonWrapper();
_label19 = new anywheresoftware.b4a.objects.LabelWrapper();
_et_comentario = new anywheresoftware.b4a.objects.EditTextWrapper();
_lv_comentarios = new anywheresoftware.b4a.objects.ListViewWrapper();
_imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_p_cliente_ = new anywheresoftware.b4a.objects.PanelWrapper();
_l_limite = new anywheresoftware.b4a.objects.LabelWrapper();
_l_credito = new anywheresoftware.b4a.objects.LabelWrapper();
_l_tipocliente = new anywheresoftware.b4a.objects.LabelWrapper();
_l_deuda = new anywheresoftware.b4a.objects.LabelWrapper();
_p_deuda = new anywheresoftware.b4a.objects.PanelWrapper();
_label22 = new anywheresoftware.b4a.objects.LabelWrapper();
_l_animal = new anywheresoftware.b4a.objects.LabelWrapper();
_contiguales = 0;
_b_preventa2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_p_atiende = new anywheresoftware.b4a.objects.PanelWrapper();
_et_atiende = new anywheresoftware.b4a.objects.EditTextWrapper();
_b_cancelatiende = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_acepatiende = new anywheresoftware.b4a.objects.ButtonWrapper();
_p_telefono = new anywheresoftware.b4a.objects.PanelWrapper();
_b_canceltelefono = new anywheresoftware.b4a.objects.ButtonWrapper();
_b_aceptelefono = new anywheresoftware.b4a.objects.ButtonWrapper();
_et_telefono = new anywheresoftware.b4a.objects.EditTextWrapper();
_totalpromos = 0;
_totalpromostotal = 0;
_chb_com = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_m_lat = "";
_m_lon = "";
_hist = new ButtonWrapper();
_bt_qr = new ButtonWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_i_compra = new anywheresoftware.b4a.objects.EditTextWrapper();
_b_venta = new ButtonWrapper();
_e_res_e = new EditTextWrapper();
_panel2 = new PanelWrapper();
_telefono = "";
_result = 0;
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p_cliente = new anywheresoftware.b4a.objects.PanelWrapper();
_sv_encuesta = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_encuesta = "";
_kp_01 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_02 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_03 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_04 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_05 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_06 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_07 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_08 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_09 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_10 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_11 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_12 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_13 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_14 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_15 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_16 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_17 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_18 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_19 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kp_20 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kg_01 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kg_02 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kg_03 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kg_04 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kg_05 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kg_06 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_pk_01 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_pk_02 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_pk_03 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_pk_04 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_pk_05 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_pk_06 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_pk_07 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_pk_08 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hpg_01 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hpg_02 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hpg_03 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hpg_04 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hpg_05 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hpg_06 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hpg_07 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hpg_08 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hpg_09 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hpg_10 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hc_01 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hc_02 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hc_03 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_hc_04 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_b_01 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_b_02 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_et_p1_m2 = new anywheresoftware.b4a.objects.EditTextWrapper();
_et_p2_m2 = new anywheresoftware.b4a.objects.EditTextWrapper();
_rb7_p6_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb6_p6_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb5_p6_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb4_p6_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb3_p6_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb2_p6_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb1_p6_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_et_p5_m2 = new anywheresoftware.b4a.objects.EditTextWrapper();
_rd3_p4_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rd2_p4_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rd1_p4_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb1_p3_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb2_p3_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb3_p3_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb4_p3_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_et_p3_m2 = new anywheresoftware.b4a.objects.EditTextWrapper();
_panel7_m2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p4_m2 = "";
_p3_m2 = "";
_p6_m2 = "";
_cb1_p3_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb2_p3_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb3_p3_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb4_p3_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb5_p3_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb6_p3_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb1_p6_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb2_p6_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb3_p6_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb4_p6_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb5_p6_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb6_p6_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_p_pregunta1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pasa = "";
_rb1_p4_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb2_p4_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_cb1_p4_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb2_p4_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb3_p4_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb4_p4_m2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_textemp2 = "";
_textemp3 = "";
_tipo_venta = "";
_cb1_p3_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb2_p3_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb3_p3_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb4_p3_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb5_p3_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb1_p4_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb2_p4_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb3_p4_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb4_p4_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb5_p4_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_rd1_p5_m3 = new CompoundButtonWrapper.RadioButtonWrapper();
_rd2_p5_m3 = new CompoundButtonWrapper.RadioButtonWrapper();
_et_p6_m3 = new EditTextWrapper();
_cb1_p7_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb2_p7_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb3_p7_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb4_p7_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb1_p8_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb2_p8_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb4_p8_m3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_rb1_p9_m3 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb2_p9_m3 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb3_p9_m3 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb4_p9_m3 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb5_p9_m3 = new CompoundButtonWrapper.RadioButtonWrapper();
_et_p1_m4 = new anywheresoftware.b4a.objects.EditTextWrapper();
_et_p2_m4 = new EditTextWrapper();
_cb_p3_m4 = new b4xcombobox();
_cb_p4_1_m4 = new b4xcombobox();
_cb_p4_2_m4 = new b4xcombobox();
_cb_p4_3_m4 = new b4xcombobox();
_cb_p4_4_m4 = new b4xcombobox();
_cb_p4_5_m4 = new b4xcombobox();
_itemselect2 = "";
_itemselect3 = "";
_itemselect4 = "";
_itemselect5 = "";
_itemselect6 = "";
_itemselect7 = "";
_p_modulo5 = new PanelWrapper();
_cb_p1_m5 = new b4xcombobox();
_cb_p2_m5 = new b4xcombobox();
_cb_p3_m5 = new b4xcombobox();
_cb_p4_m5 = new b4xcombobox();
_cb_p5_m5 = new b4xcombobox();
_itemselect8 = "";
_rb1_m3_p1 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb2_m3_p1 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb3_m3_p1 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb4_m3_p1 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb1_m3_p2 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb2_m3_p2 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb3_m3_p2 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb4_m3_p2 = new CompoundButtonWrapper.RadioButtonWrapper();
_textemp4 = "";
_textemp5 = "";
_cuest = new zalravia.keymon.com.mx.c_cuestionario();
_ruta = "";
_total_cliente = "";
_btadmin = new Serial.BluetoothAdmin();
_cmp20 = new Serial();
_cuenta = "";
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_la_nombre = new anywheresoftware.b4a.objects.LabelWrapper();
_la_calle = new anywheresoftware.b4a.objects.LabelWrapper();
_la_edo = new LabelWrapper();
_la_col = new anywheresoftware.b4a.objects.LabelWrapper();
_la_saldotot = new LabelWrapper();
_la_saldooper = new LabelWrapper();
_l_entre1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l_entre2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l_atiende2 = new LabelWrapper();
_l_total = new LabelWrapper();
_monto_compra = "";
_sc = new b4aZXingLib();
_panel7 = new PanelWrapper();
_girotienda = "";
_cb_p6_m5 = new b4xcombobox();
_cb_p7_m5 = new b4xcombobox();
_cb_p8_m5 = new b4xcombobox();
_cb_p9_m5 = new b4xcombobox();
_itemselect9 = "";
_itemselect10 = "";
_itemselect11 = "";
_itemselect12 = "";
_itemselect13 = "";
_itemselect14 = "";
_itemselect15 = "";
_itemselect16 = "";
_que_modulo = "";
_checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
_checkbox2 = new CompoundButtonWrapper.CheckBoxWrapper();
_checkbox3 = new CompoundButtonWrapper.CheckBoxWrapper();
_checkbox4 = new CompoundButtonWrapper.CheckBoxWrapper();
_checkbox5 = new CompoundButtonWrapper.CheckBoxWrapper();
_checkbox6 = new CompoundButtonWrapper.CheckBoxWrapper();
_checkbox7 = new CompoundButtonWrapper.CheckBoxWrapper();
_checkbox8 = new CompoundButtonWrapper.CheckBoxWrapper();
_encuentasmapa = new anywheresoftware.b4a.objects.collections.Map();
_b_imp = new anywheresoftware.b4a.objects.ButtonWrapper();
_existe = "";
_existe2 = "";
_existe3 = "";
_existe4 = "";
_existe5 = "";
_cb_pregunta = new b4xcombobox();
_cuenta_modulo = "";
_location2 = new LocationWrapper();
_c2 = new SQL.CursorWrapper();
_la_gps = new LabelWrapper();
_la_geo = new LabelWrapper();
_b_gps = new ButtonWrapper();
_g = new GPS();
_stay_hh = "";
_stay_mi = "";
_stay_ss = "";
_ch_factura = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_p6 = new EditTextWrapper();
_p7 = new EditTextWrapper();
_p8 = new EditTextWrapper();
_tamano = 0;
_espacio = (int) (21);
_blanco = " ";
_s2 = new SQL.CursorWrapper();
_rb1 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb2 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb3 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb4 = new CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton17 = new CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton16 = new CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton15 = new CompoundButtonWrapper.RadioButtonWrapper();
_panel7_p4_m2 = new PanelWrapper();
_printer = new File.TextWriterWrapper();
_paireddevices = new Map();
_mac_impresora = "";
_printer1 = new zalravia.keymon.com.mx.escposprinter();
_dd = new SQL.CursorWrapper();
_l_cajetillas = new LabelWrapper();
_meta2 = "";
_l_qr = new LabelWrapper();
_cuantos = "";
_cercavalor = "";
_la_cuenta_gallina = new LabelWrapper();
_codigo = "";
_radiobutton1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton6 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton7 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton8 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton9 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton10 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton11 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton12 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton13 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobutton14 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb1_e1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb2_e1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb3_e1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
return "";
}
/**
 * Client page. Module counts are kept as the strings SQLite returns and are compared against "0".
 * Every query filters on the account held in cuentaa.
 */
public String  _compra() throws Exception{
anywheresoftware.b4a.objects.collections.List _variablesm1 = null;
anywheresoftware.b4a.objects.collections.List _variablesm2 = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
_variablesm1 = new anywheresoftware.b4a.objects.collections.List();
_variablesm1.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{702,703,707,718,730,732,733,734}));
_variablesm2 = new anywheresoftware.b4a.objects.collections.List();
_variablesm2.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{15,35,43,54,56,73,75,79}));
// When _tomar_foto is "0", the user goes straight to the questionnaire. The store-type list and
// the module counts below are prepared only otherwise.
if ((_tomar_foto).equals(BA.NumberToString(0))) { 
_cuestionario();
 }else {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// Index 0 is a placeholder, so real store types start at index 1.
_lst.Add((Object)("Selecciona una opcion"));
_lst.Add((Object)("Tienda de Abarrotes (Abarrotes, Misceláneas, Minisupers, Particulares con Venta y Cremerías)"));
_lst.Add((Object)("Recaudería (Frutas y Verduras)"));
_lst.Add((Object)("Vinos y Licores"));
_lst.Add((Object)("Carnicería o Pollería"));
_lst.Add((Object)("Farmacia"));
_lst.Add((Object)("Jarciería (Productos de Limpieza)"));
_lst.Add((Object)("Papelería y Regalos"));
_lst.Add((Object)("Tortillería"));
_lst.Add((Object)("Escuelas"));
_lst.Add((Object)("Estanquillos (Puestos Semifijos)"));
_lst.Add((Object)("Fonda, Cocina Económica, Cafetería)"));
_lst.Add((Object)("Tlapalería, Ferretería"));
_lst.Add((Object)("Dulcería, Materias Primas"));
_lst.Add((Object)("Semillas y Chiles Secos"));
_lst.Add((Object)("Cybercafé"));
_lst.Add((Object)("Hotel"));
_lst.Add((Object)("Veterinaria"));
_lst.Add((Object)("Tienda de Mascotas"));
_lst.Add((Object)("Otros"));
_cb_pregunta._setitems(_lst);
_girotienda = "Selecciona una opcion";
// COUNT(*) always returns exactly one row, so position 0 exists even for a client without history.
// The count comes back as text and is parsed here.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _skmt.ExecQuery("SELECT COUNT(*) AS CUANTOS FROM HIST_ENCUESTA_CLIENTE WHERE HEC_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
_cuenta_modulo = _c.GetString("CUANTOS");
_c.Close();
if (Double.parseDouble(_cuenta_modulo)>0.0) { 
// Runs only when the count is above zero, because position 0 needs a row. With several history
// rows, only the first row's HEC_MODULO is kept.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _skmt.ExecQuery("SELECT HEC_MODULO FROM HIST_ENCUESTA_CLIENTE WHERE HEC_CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
_que_modulo = _c.GetString("HEC_MODULO");
_c.Close();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("451445830",subs._traealmacen(ba),0);
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _skmt.ExecQuery("SELECT COUNT(*) AS CUANTOS FROM ENCUESTA_MODULO1 WHERE CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
_existe = _c.GetString("CUANTOS");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _skmt.ExecQuery("SELECT COUNT(*) AS CUANTOS FROM ENCUESTA_MODULO2 WHERE CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
_existe2 = _c.GetString("CUANTOS");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _skmt.ExecQuery("SELECT COUNT(*) AS CUANTOS FROM ENCUESTA_MODULO3 WHERE CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
_existe3 = _c.GetString("CUANTOS");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _skmt.ExecQuery("SELECT COUNT(*) AS CUANTOS FROM ENCUESTA_MODULO4 WHERE CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
_existe4 = _c.GetString("CUANTOS");
_c.Close();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _skmt.ExecQuery("SELECT COUNT(*) AS CUANTOS FROM ENCUESTA_MODULO5 WHERE CLIENTE IN (Select CUENTA from cuentaa)"));
_c.setPosition((int) (0));
_existe5 = _c.GetString("CUANTOS");
_c.Close();
// The questionnaire setting is read only when none of the five module tables has a row for this
// account. An answer in any of them goes straight to the products page.
if (_existe.equals(BA.NumberToString(0)) && _existe2.equals(BA.NumberToString(0)) && _existe3.equals(BA.NumberToString(0)) && _existe4.equals(BA.NumberToString(0)) && _existe5.equals(BA.NumberToString(0))) { 
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _skmt.ExecQuery2("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"CUESTIONARIO"}));
_s.setPosition((int) (0));
// Only the sign of CAT_VA_VALOR matters. Any positive value ends with _encuesta = "3", and zero or
// less opens the products page. The stored value must parse as a number.
if (Double.parseDouble(_s.GetString("CAT_VA_VALOR"))>Double.parseDouble("0")) { 
_encuesta = _s.GetString("CAT_VA_VALOR");
_encuesta = BA.NumberToString(3);
_p_pregunta1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_p_pregunta1.BringToFront();
 }else {
b4xpages._showpage(ba,"productos");
 };
 }else {
b4xpages._showpage(ba,"productos");
 };
_s.Close();
 };
return "";
}
public String  _cuest_preguntacontestada(anywheresoftware.b4a.objects.collections.Map _respuestas) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("461538306",BA.ObjectToString(_respuestas),0);
anywheresoftware.b4a.objects.PanelWrapper _p = new anywheresoftware.b4a.objects.PanelWrapper();
// The answered question's panel arrives in the map under "panel" and is removed before any
// follow-up question is added.
_p.setObject((android.view.ViewGroup)(_respuestas.Get((Object)("panel"))));
_p.RemoveView();
// DateTime formats are process-wide and stay changed after this call. Q_FECHA below is built from
// them in the form "dd/MM/yyyy HH:mm:ss".
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// Deleting first keeps one row per client and question, so answering a question again replaces the
// earlier answer instead of adding a second row.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from CUESTIONARIO where Q_IDCLIENTE = ? and Q_IDPREGUNTA = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traecliente(ba)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_respuestas.Get((Object)("idPregunta")))}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into CUESTIONARIO (Q_RUTA, Q_ALMACEN, Q_IDCLIENTE, Q_IDPREGUNTA, Q_PREGUNTA, Q_IDRESPUESTA, Q_RESPUESTA, Q_FECHA) values (?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traeruta(ba)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traealmacen(ba)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traecliente(ba)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_respuestas.Get((Object)("idPregunta"))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_respuestas.Get((Object)("pregunta"))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_respuestas.Get((Object)("idRespuesta"))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_respuestas.Get((Object)("respuesta"))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))}));
anywheresoftware.b4a.keywords.Common.LogImpl("461538314",">> RESP: "+BA.ObjectToString(_respuestas.Get((Object)("respuesta"))),0);
// idPregunta "1".."7" maps to cases 0..6. Any other id is stored but adds no follow-up question.
// Questions 1 and 3 branch: only an answer equal to "Ninguno de los anteriores" skips the price
// question (2 or 4). Any other answer opens it.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_respuestas.Get((Object)("idPregunta")),"1","2","3","4","5","6","7")) {
case 0:
if ((_respuestas.Get((Object)("respuesta"))).equals("Ninguno de los anteriores")) { 
_cuest._agregapreguntacheckbox("3","¿Qué productos de Kileo Gato encuentras en esta tienda?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Whiskas","KITEKAT","PAL GATO","CAT CHOW","GATINA","MININO","MI MISHI","OTROS","Ninguno de los anteriores"}));
 }else {
// The price question is built from the items chosen in question 1, passed both as ids and as
// texts.
_cuest._agregapreguntaabierta("2","Captura el precio por kilo de los articulos seleccionados anteriormente",_cuest._strtolist(BA.ObjectToString(_respuestas.Get((Object)("idRespuesta")))),_cuest._strtolist(BA.ObjectToString(_respuestas.Get((Object)("respuesta")))));
 };
 break;
case 1:
_cuest._agregapreguntacheckbox("3","¿Qué productos de Kileo Gato encuentras en esta tienda?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Whiskas","KITEKAT","PAL GATO","CAT CHOW","GATINA","MININO","MI MISHI","OTROS","Ninguno de los anteriores"}));
 break;
case 2:
if ((_respuestas.Get((Object)("respuesta"))).equals("Ninguno de los anteriores")) { 
_cuest._agregapreguntacheckbox("5","¿Qué productos de húmedo MARS encuentras en esta tienda?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Pedigree Adulto res","Pedigree Adulto Pollo","Pedigree Cachorro res","Pedigree Cachorro Pollo","Pedigree Raz Peq res","Pedigree Raz Peq Pollo","Pedigree Adulto Cordero","Pedigree Adulto Lata res","Whiskas Atún","Whiskas Pollo","Whiskas res","Whiskas Salmón","Whiskas Parrillada Mixta","Whiskas Pescado BLANCO","Whiskas Souffle","Ninguno de los anteriores"}));
 }else {
_cuest._agregapreguntaabierta("4","Captura el precio por kilo de los articulos seleccionados anteriormente",_cuest._strtolist(BA.ObjectToString(_respuestas.Get((Object)("idRespuesta")))),_cuest._strtolist(BA.ObjectToString(_respuestas.Get((Object)("respuesta")))));
 };
 break;
case 3:
_cuest._agregapreguntacheckbox("5","¿Qué productos de húmedo MARS encuentras en esta tienda?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Pedigree Adulto res","Pedigree Adulto Pollo","Pedigree Cachorro res","Pedigree Cachorro Pollo","Pedigree Raz Peq res","Pedigree Raz Peq Pollo","Pedigree Adulto Cordero","Pedigree Adulto Lata res","Whiskas Atún","Whiskas Pollo","Whiskas res","Whiskas Salmón","Whiskas Parrillada Mixta","Whiskas Pescado BLANCO","Whiskas Souffle","Ninguno de los anteriores"}));
 break;
case 4:
_cuest._agregapreguntacheckbox("6","¿Qué productos de húmedo otros encuentras en esta tienda?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Dog Chow (cualquier sabor)","Ganador (cualquier sabor)","Felix (cualquier sabor)","Minino plus (cualquier sabor)","Cat Chow (cualquier sabor)","Beneful (cualquier sabor)","Amigo Gourmet (cualquier sabor)","Ninguno de los anteriores"}));
 break;
case 5:
_cuest._agregapreguntacheckbox("7","¿Qué productos de botanas encuentras en esta tienda?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Dentastix","Biscrok","Ninguno de los anteriores"}));
 break;
case 6:
// Question 7 is the last one: the questionnaire is marked as no longer started and the page is
// refreshed through _b4xpage_appear.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_respuestas.Get((Object)("respuesta"))),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("461538346",">>>>>>>>>>  "+BA.ObjectToString(_cuest._encuestainiciada),0);
_cuest._encuestainiciada = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("461538348",">>>>>>>>>>  "+BA.ObjectToString(_cuest._encuestainiciada),0);
_b4xpage_appear();
 break;
}
;
return "";
}
public void  _cuestionario() throws Exception{
// The resumable sub runs until its first wait and then hands control back. The caller carries on
// before the questionnaire is finished.
ResumableSub_Cuestionario rsub = new ResumableSub_Cuestionario(this);
rsub.resume(ba, null);
}
public String  _datos_click() throws Exception{
b4xpages._showpage(ba,"telefonos");
return "";
}
public void  _enviarpdfwhatsappnumero(String _arch) throws Exception{
ResumableSub_EnviarPDFWhatsAppNumero rsub = new ResumableSub_EnviarPDFWhatsAppNumero(this,_arch);
rsub.resume(ba, null);
}
public void  _enviarpdfwhatsappnumero2(String _arch) throws Exception{
ResumableSub_EnviarPDFWhatsAppNumero2 rsub = new ResumableSub_EnviarPDFWhatsAppNumero2(this,_arch);
rsub.resume(ba, null);
}
public void  _enviaticket() throws Exception{
ResumableSub_enviaTicket rsub = new ResumableSub_enviaTicket(this);
rsub.resume(ba, null);
}
public String  _et_encuesta_textchanged(String _old,String _new) throws Exception{
// Together the two checks cover every length: any text enables Continue and an empty field
// disables it.
if (_new.length()>0) { 
_b_encuesta_continuar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (_new.length()<1) { 
_b_encuesta_continuar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _et_numeropdf_textchanged(String _old,String _new) throws Exception{
// Exactly ten characters enable sending. Length is the only check, so anything shorter or longer
// disables the button.
if (_new.length()==10) { 
_b_enviopdf.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_b_enviopdf.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _et_p1_m2_textchanged(String _old,String _new) throws Exception{
// Accepts one or two characters other than a lone "0": "7" and "00" pass, while "0" and "123"
// raise the notice and clear the field. Clearing fires this handler again with empty text, which
// passes.
if (_et_p1_m2.getText().length()>2 || (_et_p1_m2.getText()).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Valida tu respuesta, dato no valido"),BA.ObjectToCharSequence("Aviso"),ba);
_et_p1_m2.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public String  _et_p1_m4_textchanged(String _old,String _new) throws Exception{
// Up to five characters pass. The content itself is not checked here.
if (_et_p1_m4.getText().length()>5) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Valida tu respuesta, dato no valido"),BA.ObjectToCharSequence("Aviso"),ba);
_et_p1_m4.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public String  _et_p2_m2_textchanged(String _old,String _new) throws Exception{
// Same rule as the first field: at most two characters, and a lone "0" is rejected.
if (_et_p2_m2.getText().length()>2 || (_et_p2_m2.getText()).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Valida tu respuesta, dato no valido"),BA.ObjectToCharSequence("Aviso"),ba);
_et_p2_m2.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public String  _et_p5_m2_textchanged(String _old,String _new) throws Exception{
// Up to four characters pass.
if (_et_p5_m2.getText().length()>4) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Valida tu respuesta, dato no valido"),BA.ObjectToCharSequence("Aviso"),ba);
_et_p5_m2.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public void  _gest_click() throws Exception{
ResumableSub_gest_Click rsub = new ResumableSub_gest_Click(this);
rsub.resume(ba, null);
}
public String  _gestionar() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _inta = null;
String _salida = "";
// Value stored in kmt_info3.encuesta once the survey link is launched.
Integer _encuestaenviada = 1;
// Routing: a hidden print button always leads to the survey check. A visible one leads there when
// the ticket is not printed yet. A printed ticket continues only for almacen "94"; any other
// almacen shows the overlay panel and starts no purchase.
if (_b_imp.getVisible()) { 
if (anywheresoftware.b4a.keywords.Common.Not(subs._revisaimpreso(ba))) { 
// IFNULL turns a missing flag into 0, so NULL and 0 both mean the survey is still pending. Reading
// position 0 needs a kmt_info3 row for the current account.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(encuesta,0) AS encuesta from kmt_info3 where CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)"));
_c.setPosition((int) (0));
if ((_c.GetString("encuesta")).equals("0")) { 
_inta = new anywheresoftware.b4a.objects.IntentWrapper();
_salida = "guna://tienda360/config?clienteId="+_la_cuenta.getText()+"&almacen="+_almacen+"&ruta="+subs._traeruta(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("451380232",_salida,0);
_inta.Initialize("android.intent.action.VIEW",_salida);
// if the survey app cannot be opened, the purchase still goes on
try { 
starter._encuesta = BA.NumberToString(1);
new dbrequestmanager._dbcommand();
// The flag is written before StartActivity, so if the launch then fails, kmt_info3 keeps encuesta
// = 1 while the catch only resets starter._encuesta to "0". This method then never offers the link
// again for this account.
_skmt.ExecNonQuery2("UPDATE kmt_info3 SET encuesta = (?) WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_encuestaenviada}));
// StartActivity only queues the launch. _compra runs right away on this page, not after the survey
// app closes.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_inta.getObject()));
_compra();
 } 
       catch (Exception e) {
			ba.setLastException(e);
starter._encuesta = BA.NumberToString(0);
_compra();
 };
 }else {
_compra();
 };
 }else {
if ((subs._traealmacen(ba)).equals(BA.NumberToString(94))) { 
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(encuesta,0) AS encuesta from kmt_info3 where CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)"));
_c.setPosition((int) (0));
if ((_c.GetString("encuesta")).equals("0")) { 
_inta = new anywheresoftware.b4a.objects.IntentWrapper();
_salida = "guna://tienda360/config?clienteId="+_la_cuenta.getText()+"&almacen="+_almacen+"&ruta="+subs._traeruta(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("451380261",_salida,0);
_inta.Initialize("android.intent.action.VIEW",_salida);
try { 
starter._encuesta = BA.NumberToString(1);
new dbrequestmanager._dbcommand();
_skmt.ExecNonQuery2("UPDATE kmt_info3 SET encuesta = (?) WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_encuestaenviada}));
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_inta.getObject()));
_compra();
 } 
       catch (Exception e) {
			ba.setLastException(e);
starter._encuesta = BA.NumberToString(0);
_compra();
 };
 }else {
_compra();
 };
 }else {
_p_transparenteticketimpreso.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(encuesta,0) AS encuesta from kmt_info3 where CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)"));
_c.setPosition((int) (0));
if ((_c.GetString("encuesta")).equals("0")) { 
_inta = new anywheresoftware.b4a.objects.IntentWrapper();
_salida = "guna://tienda360/config?clienteId="+_la_cuenta.getText()+"&almacen="+_almacen+"&ruta="+subs._traeruta(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("451380293",_salida,0);
_inta.Initialize("android.intent.action.VIEW",_salida);
try { 
starter._encuesta = BA.NumberToString(1);
new dbrequestmanager._dbcommand();
_skmt.ExecNonQuery2("UPDATE kmt_info3 SET encuesta = (?) WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_encuestaenviada}));
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_inta.getObject()));
_compra();
 } 
       catch (Exception e) {
			ba.setLastException(e);
starter._encuesta = BA.NumberToString(0);
_compra();
 };
 }else {
_compra();
 };
 };
return "";
}
/**
 * Client screen logic driven by location updates. It decides from GPS distance and database flags
 * whether the sale buttons are shown.
 */

public String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{

anywheresoftware.b4a.keywords.Common.LogImpl("450855937","Entrando a Cliente.GPS_LocationChanged",anywheresoftware.b4a.keywords.Common.Colors.Red);
if (_location1.equals(_location2)) { 
_contiguales = (int) (_contiguales+1);
anywheresoftware.b4a.keywords.Common.LogImpl("450855942","Coords Iguales",0);
// Stop the location provider after three identical fixes in a row
if (_contiguales>=3) { 
// CallSubDelayed queues StopFLP to run after this event returns. Because _location2 is not updated
// on this path, every later identical fix calls StopFLP again.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,tracker.getObject(),"StopFLP");
if (true) return "";
 };
 }else {
// Any differing fix restarts the identical-fix count from zero.
_contiguales = (int) (0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("450855952","################################################################################",0);
anywheresoftware.b4a.keywords.Common.LogImpl("450855953","################################################################################",0);
anywheresoftware.b4a.keywords.Common.LogImpl("450855954","################################################################################",0);
// Stored before the accuracy checks, so an inaccurate fix still counts toward the identical-fix
// run.
_location2 = _location1;
// Accuracy is in metres. A fix worse than 50 m returns here, so the labels, the buttons and
// HIST_GPS are not updated for it.
if (_location1.getAccuracy()>50) { 
_mejorarprecisiongps();
if (true) return "";
 };
if (_location1.getAccuracy()>50) { 
if (true) return "";
 };
List _puntos = new anywheresoftware.b4a.objects.collections.List();
if (!_puntos.IsInitialized()) {
_puntos.Initialize();
}
_puntos.Add((Object)(_location1.getObject()));
if (_puntos.getSize()>5) { 
_puntos.RemoveAt((int) (0));
 };
LocationWrapper _promedio = new anywheresoftware.b4a.gps.LocationWrapper();
double _latprom = 0;
double _lonprom = 0;
// Average latitude and longitude of the stored points
final int size = _puntos.getSize();
for (int _i = 0; _i < size; _i++) {
_promedio = (anywheresoftware.b4a.gps.LocationWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.gps.LocationWrapper(), (Location)(_puntos.Get(_i)));
anywheresoftware.b4a.keywords.Common.LogImpl("450855989","***",0);
_latprom = _latprom+_promedio.getLatitude();
_lonprom = _lonprom+_promedio.getLongitude();
 }
// The divisor is never zero, because a point was just added. For example, latitudes 19.40 and
// 19.42 average to 19.41.
_latprom = _latprom/(double)_puntos.getSize();
_lonprom = _lonprom/(double)_puntos.getSize();
// The main page's lat/lon are replaced by the raw fix when accuracy is under 30 m.
b4xpages._mainpage(ba)._lat_gps = BA.NumberToString(_latprom);
b4xpages._mainpage(ba)._lon_gps = BA.NumberToString(_lonprom);
if (_tels.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
String _lat_alm = "";
String _lon_alm = "";
// A missing LATITUD or LONGITUD row leaves "0", so the warehouse distance is measured to 0,0. That
// gives a very large value, well over 50 m.
_lon_alm = BA.NumberToString(0);
_lat_alm = BA.NumberToString(0);
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"LATITUD"}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_lat_alm = _c.GetString("CAT_VA_VALOR");
 };
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"LONGITUD"}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_lon_alm = _c.GetString("CAT_VA_VALOR");
 };
_c.Close();
LocationWrapper _loc1 = new anywheresoftware.b4a.gps.LocationWrapper();
LocationWrapper _loc3 = new anywheresoftware.b4a.gps.LocationWrapper();
_loc1.Initialize2(b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps);
_loc3.Initialize2(_lat_alm,_lon_alm);
// DistanceTo gives metres, and the cast to long drops the fraction, so 49.9 m becomes 49.
_distancealm = (long) (_loc1.DistanceTo((Location)(_loc3.getObject())));
 };
if (_la_gps.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
// NumberFormat2 keeps exactly one decimal with no grouping, so an accuracy of 12.34 shows as
// "12.3m".
_la_gps.setText(BA.ObjectToCharSequence("UBICACI\u00d3N - Precisi\u00f3n: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat2(_location1.getAccuracy(),(int) (0),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False))+"m"));
 };
// Fixes from 30 m to 50 m skip all geofence logic and only show the red low-precision label.
if (_location1.getAccuracy()<30) { 
b4xpages._mainpage(ba)._lat_gps = BA.NumberToString(_location1.getLatitude());
b4xpages._mainpage(ba)._lon_gps = BA.NumberToString(_location1.getLongitude());
// With no client coordinates, _distance, the buttons and the geofence state are not touched.
if (_m_lat.length()>0) { 
// This is an exact text match against "0", so a latitude such as "0.0" would not match.
if ((b4xpages._mainpage(ba)._lat_gps).equals(BA.NumberToString(0))) { 
 }else {
LocationWrapper _loc1 = new anywheresoftware.b4a.gps.LocationWrapper();
LocationWrapper _loc3 = new anywheresoftware.b4a.gps.LocationWrapper();
_loc1.Initialize2(b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps);
_loc3.Initialize2(_m_lat,_m_lon);
_bt_qr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_b_gps.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_distance = (long) (0);
// Distance in metres to the client. It decides the 100 m geofence and feeds the kms label.
_distance = (long) (_loc1.DistanceTo((Location)(_loc3.getObject())));
String _geocerca = "";
String _habilitadogps = "";
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("SELECT HABILITADO FROM GPS"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_habilitadogps = _c.GetString("HABILITADO");
 };
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'GEOCERCA'"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_geocerca = _c.GetString("CAT_VA_VALOR");
 };
_c.Close();
// GEOCERCA "0" shows the buttons regardless of distance. GEOCERCA "1" hides them here, and the
// block below shows them again within 100 m. Any other value, or a missing row, leaves visibility
// as it was.
if (_gest.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _tels.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if ((_geocerca).equals(BA.NumberToString(0))) { 
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// VENTAFUTURA 1 shows preventa2 and 0 hides it. Any other value, or no row, leaves it unchanged.
// The same rule repeats in every branch below.
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_iniciofin();
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
 }else if((_geocerca).equals(BA.NumberToString(1))) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
if ((_geocerca).equals(BA.NumberToString(1))) { 
if (_distance<100) { 
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// This branch calls the bitacora's _iniciofin, not this class's.
_bitacora._iniciofin();
_precision = BA.NumberToString(1);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
 }else {
// Outside 100 m, HABILITADO "1" falls back to the warehouse distance. Values other than "1" and
// "0" go to the final else, which hides everything.
if (_habilitadogps.equals(BA.NumberToString(1))) { 
// A warehouse distance of exactly 50 m matches neither this test nor the > 50 test below, so the
// buttons, label colour and flag are all left as they were.
if (_distancealm<50) { 
_precision = BA.NumberToString(0);
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Only the near-warehouse case and the "N" account case set the geocerca flag to "1". Every other
// branch sets it to "0".
_bitacora._banderageocerca /*String*/  = BA.NumberToString(1);
_iniciofin();
 }else if(_distancealm>50) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("450856122",BA.NumberToString(998),0);
// An order for an account listed in cuentaa unlocks the buttons even when far from the warehouse.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("SELECT PC_CLIENTE FROM PEDIDO_CLIENTE WHERE PC_CLIENTE IN (Select CUENTA from cuentaa)"));
if (_c.getRowCount()>0) { 
_precision = BA.NumberToString(0);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 }else if(_c.getRowCount()==0) { 
SQL.CursorWrapper _novta = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_novta.setObject((android.database.Cursor)(_skmt.ExecQuery("SELECT NV_CLIENTE FROM NOVENTA CLIENTE WHERE NV_CLIENTE IN (Select CUENTA from cuentaa)")));
if (_novta.getRowCount()>0) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_precision = BA.NumberToString(0);
_iniciofin();
 }else if(_novta.getRowCount()==0) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("450856162",BA.NumberToString(997),0);
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_almacen).equals(BA.NumberToString(1))) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 };
 };
_novta.Close();
 };
_c.Close();
// This runs after the order checks whatever they found. With _almacen "1", the label ends red and
// _iniciofin can run a second time in the same event.
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_almacen).equals(BA.NumberToString(1))) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 };
 };
 }else if((_habilitadogps).equals(BA.NumberToString(0))) { 
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("SELECT PC_CLIENTE  FROM PEDIDO_CLIENTE WHERE PC_CLIENTE IN (Select CUENTA from cuentaa)"));
if (_c.getRowCount()>0) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 }else if(_c.getRowCount()==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("450856208",BA.NumberToString(996),0);
_c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("SELECT NV_CLIENTE FROM NOVENTA CLIENTE WHERE NV_CLIENTE IN (Select CUENTA from cuentaa)"));
if (_c2.getRowCount()>0) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 }else if(_c2.getRowCount()==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("450856231",BA.NumberToString(995),0);
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_almacen).equals(BA.NumberToString(1))) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 };
 };
_c2.Close();
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_almacen).equals(BA.NumberToString(1))) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 };
 };
_c.Close();
 }else {
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("450856260",BA.NumberToString(994),0);
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_almacen).equals(BA.NumberToString(1))) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 };
 };
 };
 };
 };
 };
 }else if (_la_gps.IsInitialized()) {
_la_gps.setText(BA.ObjectToCharSequence("BAJA PRECISI\u00d3N ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat2(_location1.getAccuracy(),(int) (0),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False))+"m)"));
_la_gps.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// Accounts starting with "N" override every geofence result above. This runs whether or not the
// fix was under 30 m, but only for fixes that got past the 50 m early return.
if (_cuenta.startsWith("N")) { 
_precision = BA.NumberToString(0);
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_bitacora._banderageocerca /*String*/  = BA.NumberToString(1);
_iniciofin();
 };
if (_la_geo.IsInitialized()) { 
// The "1.2" format keeps at least one integer digit and up to two decimals, so 1534 m shows as
// "1.53 kms". If _distance was not recomputed in this event, it keeps its previous value.
_la_geo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_distance/(double)1000))+" kms"));
 };
// HIST_GPS holds a single row, so the old row is deleted before the insert. The date is _sdate and
// _stime joined with no separator.
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_GPS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO  HIST_GPS (HGDATE, HGLAT, HGLON) VALUES(?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_sdate+_stime),b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps}));
return "";
}

    public String _guardar_click() throws Exception {
        _guardar.SendToBack();
        _bitacora._b_inicio_fin_venta2.setText(BA.ObjectToCharSequence("TERMINAR VISITA"));
        _bitacora._enventa = false;
        _bitacora._iniciofin();

        DateTime.setDateFormat("MM/dd/yyyy");
        _sdate = DateTime.Date(DateTime.getNow());
        _stime = DateTime.Time(DateTime.getNow());

        _c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
        _c.setPosition(0);
        _clie_id = _c.GetString("CUENTA");
        _c.Close();

        _c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
        _c.setPosition(0);
        _usuario = _c.GetString("USUARIO");
        _c.Close();

        // This cursor stays open until the close after the sale block, because CUANTOS and
        // CANT_CLIE are read from it there. COUNT(*) always returns one row, even when there are
        // no orders.
        _c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, COUNT(*) AS CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
        _c.setPosition(0);

        float _com = 0;

        SQL.CursorWrapper _lista_com = new SQL.CursorWrapper();
        // "No recalculation" is SQL NULL, empty, the text "null" or BA.ObjectToString(Common.Null).
        // Any other PE_RECALCULO value marks a recalculated line.
        _lista_com = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_RECALCULO <> ? AND PE_RECALCULO <> ? AND PE_RECALCULO <> ?", new String[]{"", "null", BA.ObjectToString(Common.Null)}));

        // When any line is recalculated, the total is pe_costo_tot of the plain lines plus
        // PE_RECALCULOTOT of the recalculated ones. For example, a plain line costing 100 and a
        // recalculated line with total 80 give 180.
        if (_lista_com.getRowCount() > 0) {

            //// SUMA LOS ARTICULOS SIN RECALCULO

            _s = new SQL.CursorWrapper();
            // IFNULL makes the sum 0 when no rows match, so parseDouble below never receives a
            // null.
            _s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO = ? OR PE_RECALCULO = ? OR PE_RECALCULO = ? OR PE_RECALCULO IS NULL)", new String[]{"", "null", BA.ObjectToString(Common.Null)}));
            _s.setPosition(0);

            //// SUMA LOS ARTICULOS CON RECALCULO

            SQL.CursorWrapper _s2 = new SQL.CursorWrapper();
            _s2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(PE_RECALCULOTOT),0) as TOTAL_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_RECALCULO <> ? AND PE_RECALCULO <> ? AND PE_RECALCULO <> ?", new String[]{"", "null", BA.ObjectToString(Common.Null)}));
            _s2.setPosition(0);

            ///TOTAL DE TODOS LOS ARTICULOS SUMANDO  CON RECALCULO Y SIN RECALCULO

            _com = (float) (((Double.parseDouble(_s.GetString("TOTAL_CLIE")) + Double.parseDouble(_s2.GetString("TOTAL_CLIE")))));
            _s.Close();

        } else if (_lista_com.getRowCount() == 0) {

            //// SUMA LOS ARTICULOS SIN RECALCULO

            _s = new SQL.CursorWrapper();
            _s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
            _s.setPosition(0);

            ///TOTAL DE TODOS LOS ARTICULOS SUMANDO  CON RECALCULO Y SIN RECALCULO

            _com = (float) (((Double.parseDouble(_s.GetString("TOTAL_CLIE")))));
            _s.Close();

        } else {

            _com = 0;
        }

        int _facturar = 0;

        // The sale record is written only when the client has at least one PEDIDO row.
        if (Double.parseDouble(_c.GetString("CUANTOS")) > 0) {

            _facturar = _ch_factura.getChecked() ? 1 : 0;

            // Both deletes run before the insert, so each account keeps a single pedido_cliente
            // row and no NOVENTA row once it has a sale.
            b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from NOVENTA where NV_CLIENTE In (select cuenta from cuentaa)");

            b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");

            // PC_FECHA joins the MM/dd/yyyy date and the current time with no separator. PC_MONTO
            // always has exactly two decimals and no grouping, so 1234.5 becomes "1234.50".
            b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT,PC_FACTURA,PC_ALMACEN,PC_RUTA) VALUES (?,?,?,?,?,?,?,?,?,?)", Common.ArrayToList(new Object[]{
                    _clie_id, _sdate + _stime, _usuario, _c.GetString("CANT_CLIE"), Common.NumberFormat2(_com, 0, 2, 2,
                    false), b4xpages._mainpage(ba)._lon_gps, b4xpages._mainpage(ba)._lat_gps, Integer.valueOf(_facturar), subs._traealmacen(ba)
                    , subs._traeruta(ba)
            }));

            b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 2  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
        }
        _c.Close();

        // HSS_OUT must be six digits, hhmmss, because the duration query slices it at positions 1,
        // 3 and 5.
        DateTime.setTimeFormat("HHmmss");
        _stime = DateTime.Time(DateTime.getNow());

        // This must run before the duration query, which reads HSS_OUT. Only open stays, where
        // HSS_OUT = 0, are closed.
        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE HIST_STAY_STORE set HSS_OUT = ?  where HSS_OUT = 0 AND  HSS_CODIGO In (select cuenta from cuentaa)", Common.ArrayToList(new Object[]{
                _stime
        }));
        try {
            // Borrows are done per field. For example, IN 093015 and OUT 101005 give 0 hours, 39
            // minutes and 50 seconds.
            _c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),
                    b4xpages._mainpage(ba)._skmt.ExecQuery(
                            // SQL sin var
                            " Select (substr(HSS_OUT,1,2) - substr(HSS_IN,1,2)) - " +
                                    "Case when  (substr(HSS_OUT,3,2) - substr(HSS_IN,3,2)) < 0 Then 1 Else 0 end HORAS_TOTALES, "
                                    + "Case when  (substr(HSS_OUT,3,2) - substr(HSS_IN,3,2)) < 0 Then (substr(HSS_OUT,3,2) + 60 - substr(HSS_IN,3,2)) "
                                    + "\tElse (substr(HSS_OUT,3,2) - substr(HSS_IN,3,2)) End - "
                                    + "Case when  (substr(HSS_OUT,5,2) - substr(HSS_IN,5,2)) < 0 Then 1 Else 0 end  MINUTOS_TOTALES, "
                                    + "Case when  (substr(HSS_OUT,5,2) - substr(HSS_IN,5,2)) < 0 Then (substr(HSS_OUT,5,2) + 60 - substr(HSS_IN,5,2)) "
                                    + "\tElse (substr(HSS_OUT,5,2) - substr(HSS_IN,5,2)) end SEGUNDOS_TOTALES "
                                    + "\tfrom HIST_STAY_STORE where HSS_CODIGO In (Select cuenta from cuentaa) "));

            // Only the first row is read. Every HIST_STAY_STORE row of the account then gets that
            // same total.
            _c.setPosition(0);
            // a horas
            _stay_hh = BA.NumberToString((Double.parseDouble(_c.GetString("HORAS_TOTALES")) * 60 * 60));
            // a minutos
            _stay_mi = BA.NumberToString((Double.parseDouble(_c.GetString("MINUTOS_TOTALES")) * 60));
            // a segundos
            _stay_ss = _c.GetString("SEGUNDOS_TOTALES");

            // Everything is in seconds. For the example above, 0 + 39*60 + 50 = 2390.
            b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE HIST_STAY_STORE set HSS_TOT = ?  where HSS_CODIGO In (select cuenta from cuentaa)", Common.ArrayToList(new Object[]{
                    (double) (Double.parseDouble(_stay_hh) + Double.parseDouble(_stay_mi) + Double.parseDouble(_stay_ss))
            }));

            // There is no WHERE clause, so every HIST_STAY_OUT row gets this end time.
            b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE HIST_STAY_OUT set HSO_FIN = ?  ", Common.ArrayToList(new Object[]{
                    _stime
            }));

            _c.Close();

        } catch (Exception e) {
            ba.setLastException(e);

            Common.ToastMessageShow(BA.ObjectToCharSequence("."), true);
        }

        // DateTime formats are global, so the time format is set back to HH:mm:ss here so later
        // DateTime.Time calls don't return HHmmss.
        DateTime.setTimeFormat("HH:mm:ss");

        Common.LogImpl("452953159", _bcredito, 0);

        return "";
    }

    /**
     * The guard skips everything when the layout holding _tels isn't loaded. Disabling only hides
     * the buttons and leaves their enabled state as it is.
     */
    public String _habilitarbotones(boolean _prender) throws Exception {
        if (_prender) {

            if (_tels.IsInitialized()) {
                _tels.setVisible(true);
                _gest.setVisible(true);
                _tels.setEnabled(true);
                _gest.setEnabled(true);

                SQL.CursorWrapper _lista_salida = new SQL.CursorWrapper();
                _lista_salida = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", new String[]{"VENTAFUTURA"}));
                // The preventa button changes only for VENTAFUTURA values 1 or 0. A missing row or
                // any other value leaves it as it was.
                if (_lista_salida.getRowCount() > 0) {
                    _lista_salida.setPosition(0);
                    if (_lista_salida.GetInt("CAT_VA_VALOR") == 1) {
                        _b_preventa2.setVisible(true);
                        _b_preventa2.setEnabled(true);
                    } else if (_lista_salida.GetInt("CAT_VA_VALOR") == 0) {
                        _b_preventa2.setEnabled(false);
                        _b_preventa2.setVisible(false);
                    }
                }
            }
        } else {
            if (_tels.IsInitialized()) {
                _b_preventa2.setVisible(false);
                _tels.setVisible(false);
                _gest.setVisible(false);
            }
        }

        return "";
    }

    public String _hist_click() throws Exception {
        b4xpages._showpage(ba, "historicobat");
        return "";
    }

    public String _imageview4_click() throws Exception {
        // The camera setup is resumable and may still be running when the panel appears.
        _initializecamera2();
        _p_camara.setVisible(true);
        subs._centrapanel(ba, _p_cam, _p_camara.getWidth());
        _p_camara.BringToFront();
        return "";
    }

    public void _impresion() throws Exception {
        // Each of these returns at the printing routine's first wait, not when printing finishes.
        new ResumableSub_Impresion(this).resume(ba, null);
    }

    public void _impresion2() throws Exception {
        new ResumableSub_Impresion2(this).resume(ba, null);
    }

    public void _impresion3() throws Exception {
        new ResumableSub_Impresion3(this).resume(ba, null);
    }

    public void _impresion4() throws Exception {
        new ResumableSub_Impresion4(this).resume(ba, null);
    }

    public void _impresion5() throws Exception {
        new ResumableSub_Impresion5(this).resume(ba, null);
    }

    public String _inicializarlocalizacionmejorada() throws Exception {
        anywheresoftware.b4j.object.JavaObject _jo = new anywheresoftware.b4j.object.JavaObject();
        _jo.InitializeStatic("android.location.LocationManager");
        // A minimum time and distance of 0 request every update the provider sends.
        _g.Start(ba, 0, 0);
        return "";
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    public void _initializecamera2() throws Exception {
        new ResumableSub_InitializeCamera2(this).resume(ba, null);
    }

	/**
	 * Handles every finished HTTP job and dispatches on the result Tag. The job is released at the
	 * end on both the success and the error path.
	 */
	public String _jobdone(httpjob _job) throws Exception{
		if (!_job._success) {
			Common.LogImpl("451183619", "Error: "+BA.ObjectToString(_job._tag)+" : "+subs._parsehttperror(ba, _job._errormessage), Colors.Red);
		} else {
			Common.LogImpl("451183622", "JobDone: '"+BA.ObjectToString(_reqmanager._handlejob(_job).Tag)+"' - Registros: "+BA.NumberToString(_reqmanager._handlejob(_job).Rows.getSize()), Colors.Green);
			dbrequestmanager._dbresult _res = null;
			if (_job._jobname.equals("DBRequest")) {
				_res = _reqmanager._handlejob(_job);
				if (_res.Tag.equals("traeGeoPass")) {
					Common.LogImpl("451183626", "SIN REGISTROS "+BA.NumberToString(_res.Rows.getSize()), 0);
					// An empty result means the geo password did not match. The row loop below
					// then does nothing.
					if (_res.Rows.getSize()==0){
						anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Contraseña equivocada, por favor intente de nuevo."), BA.ObjectToCharSequence("ATENCION"), ba);
					}
					BA.IterableList rows = _res.Rows;
					for (int i = 0; i < rows.getSize(); i++) {
						Object[] rs = (Object[]) rows.Get(i);
						BA.IterableList keys = _res.Columns.Keys();
						for (int k = 0; k < keys.getSize(); k++) {
							String s = BA.ObjectToString(keys.Get(k));
							Common.LogImpl("451183630", s+": "+BA.ObjectToString(rs[(int)(BA.ObjectToNumber(_res.Columns.Get(s)))]), 0);
						}
						Common.LogImpl("451183633", "|"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_res.Columns.Get("'OK'"))+"|", 0);
						if(BA.ObjectToString(rs[(int)(BA.ObjectToNumber(_res.Columns.Get("'OK'")))]).equals("OK")){
							/**INSERTAR COORDENADAS LAT Y LONG DE LA GEOPASS CORRECTA**/
							_m_lat = b4xpages._mainpage(ba)._lat_gps;
							_m_lon = b4xpages._mainpage(ba)._lon_gps;
							_gps_locationchanged(starter._ubicacionactual);
							_skmt.ExecNonQuery("update kmt_info3 set CAT_CL_LAT = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",b4xpages._mainpage(ba)._lat_gps)+"', CAT_CL_LONG = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",b4xpages._mainpage(ba)._lon_gps)+"' where CAT_CL_CODIGO = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traecliente(ba))+"'");
							/**BORRAR LA GEOPASS DE LA BASE DE DATOS**/
							dbrequestmanager._dbcommand d = new dbrequestmanager._dbcommand();
							d.Initialize();
							d.Name = "delete_geoPass_GUNA";
							// Parameter order must match the placeholders of the named server
							// command: almacen first, then ruta.
							d.Parameters = new Object[] { subs._traealmacen(ba), subs._traeruta(ba)};
							_reqmanager._executecommand(d, "deleteGeoPass");
						}else{
							anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Contraseña equivocada, por favor intente de nuevo."), BA.ObjectToCharSequence("ATENCION"), ba);
						}
					}
				}
				/**CODIGO AUTORIZACION**/
				if(_res.Tag.equals("codigoAutorizacion")) {
					if(_res.Rows.getSize()>0) {
						Common.LogImpl("451183656", "Si  hay codigo de autorizaion", 0);
						BA.IterableList rows = _res.Rows;
						for (int i = 0; i < rows.getSize(); i++) {
							Object[] rs = (Object[]) rows.Get(i);
							BA.IterableList keys = _res.Columns.Keys();
							for (int k = 0; k < keys.getSize(); k++) {
								String s = BA.ObjectToString(keys.Get(k));
								Common.LogImpl("451183659", s+": "+BA.ObjectToString(rs[(int)(BA.ObjectToNumber(_res.Columns.Get(s)))]), 0);
							}
						}
						// The delete and update commands run once, after all rows have been
						// logged, no matter how many rows came back.
						dbrequestmanager._dbcommand d = new dbrequestmanager._dbcommand();
						d.Initialize();
						d.Name = "delete_codigoAutorizacion";
						d.Parameters = new Object[]{_et_codigoautorizacion.getText().trim(), subs._traeruta(ba), subs._traealmacen(ba)};
						_reqmanager._executecommand(d, "deleteCodigoAutorizacion");
						// This date format stays in effect for every later DateTime call until it
						// is changed; _l_limite_click switches it to dd/MM/yyyy.
						anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd HH:mm:ss");
						d.Initialize();
						d.Name = "update_codigoAutorizacion";
						d.Parameters = new Object[]{anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()), subs._traeusuariodebd(ba), _et_codigoautorizacion.getText().trim(), subs._traeruta(ba), subs._traealmacen(ba)};
						_reqmanager._executecommand(d, "updateCodigoAutorizacion");
						// The local cleanup runs right away. It does not wait for the results of
						// the two server commands sent above.
						starter._skmt.ExecNonQuery("delete from ticket_impreso where idCliente in (select cuenta from cuentaa)");
						_p_transparenteticketimpreso.setVisible(false);
						_et_codigoautorizacion.setText(BA.ObjectToCharSequence(""));
						_teclado.HideKeyboard(ba);
						starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 0  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
						starter._skmt.ExecNonQuery("Update CODIGOS_CREDITO set BANDERA = 0  WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
						anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Listo, ya se puede modificar la venta."), true);
					}else {
						anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("El codigo es incorrecto, por favor revise y vuelva a intentar!!"), true);
					}
				}
				if(_res.Tag.equals("deleteCodigoAutorizacion")) {
					Common.LogImpl("451183685", "Codigo Borrado!!", 0);
				}
				if(_res.Tag.equals("updateCodigoAutorizacion")) {
					Common.LogImpl("451183688", "Codigo Actualizado", 0);
				}
				if(_res.Tag.equals("insertEnvioTicketPDF")) {
					Common.LogImpl("451183691", "Información de ticket enviada a web!!", 0);
				}
			}
			// Only DBRequest jobs carry a result
			if(_res != null && _res.Tag.equals("kmt_datos_foto")){
				// If several rows arrive, only the last row's blob is kept. With zero rows, NULL
				// is written to foto, and the placeholder image is shown below.
				byte[] mBlob = null;
				BA.IterableList rows = _res.Rows;
				for (int i = 0; i < rows.getSize(); i++) {
					mBlob=(byte[])((Object[]) rows.Get(i))[(int)(BA.ObjectToNumber(_res.Columns.Get("CAT_CL_FOTO")))];
				}
				Common.LogImpl("451183717", "si paso", 0);
				b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE kmt_info3 SET foto = (?) WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mBlob}));
				anywheresoftware.b4a.sql.SQL.CursorWrapper obs =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
				obs.setObject( (android.database.Cursor)( starter._skmt.ExecQuery("SELECT foto FROM kmt_info3 where CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)")  ));
				// If the current account has no kmt_info3 row, the image view is left as it was.
				if(obs.getRowCount()>0) {
					anywheresoftware.b4a.sql.SQL.CursorWrapper obs0 =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
					obs0.setObject( (android.database.Cursor)( starter._skmt.ExecQuery("SELECT foto FROM kmt_info3 where CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA) AND foto IS NULL")  ));
					if(obs0.getRowCount()>0) {
						_imageview4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "images.png").getObject()));
						Common.LogImpl("451183725", "aqui no hay foto", 0);
					}else {
						obs.setPosition(0);
						byte[] blob = obs.GetBlob("foto");
						anywheresoftware.b4a.objects.streams.File.InputStreamWrapper stream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
						stream.InitializeFromBytesArray(blob, 0, blob.length);
						anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
						bmp.Initialize2(stream.getObject());
						// The stream is closed only after the bitmap has been decoded from it.
						stream.Close();
						_imageview4.setBitmap((android.graphics.Bitmap)(bmp.getObject()));
						Common.LogImpl("451183735", "aqui si hay foto", 0);
					}
				}
			}
		}

		_job._release();
		return "";
	}
	public String _l_atiende_longclick() throws Exception{
		// The overlay is stretched to the full root size before it is shown, so it covers the
		// whole page.
		_p_atiende.setHeight(_root.getHeight());
		_p_atiende.setWidth(_root.getWidth());
		_p_atiende.setVisible(true);
		return "";
	}
	public String _l_limite_click() throws Exception{
		SQL.CursorWrapper abonos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select FECHA, SALDO_PENDIENTE FROM ABONOSP WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
		if(abonos.getRowCount()>0) {
			anywheresoftware.b4a.objects.CSBuilder cs = new anywheresoftware.b4a.objects.CSBuilder();
			cs = cs.Initialize();
			_p_deuda.setVisible(true);
			_p_deuda.setWidth(_root.getWidth());
			_p_deuda.setHeight(_root.getHeight());

			// Only the first ABONOSP row of the account is used for the date and the balance.
			abonos.setPosition(0);
			DateTime.setDateFormat("dd/MM/yyyy"); 
			Common.LogImpl("464225295", abonos.GetString("FECHA"), 0);

			long fechaEntrada = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(abonos.GetString("FECHA"));
			long fechaActual = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
			long millisEnUnDia = 24 * 60 * 60 * 1000;
			int diasTranscurridos =(int) ((fechaActual - fechaEntrada) / millisEnUnDia);
			Common.LogImpl("464225305", "Días transcurridos: "+BA.NumberToString(diasTranscurridos)+"", 0);
			// IFNULL turns missing credit days into 0, so the one-day margin still applies.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_DIASCREDITO,0) AS CAT_CL_DIASCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));	
			_c.setPosition(0);
			
			// One extra day is allowed beyond the credit days. With 7 credit days, up to 8 elapsed
			// days shows the balance in green. At 10 days, the overdue count is 10 - (7 + 1) = 2.
			if(diasTranscurridos<=(_c.GetInt("CAT_CL_DIASCREDITO")+1)) {
				_l_deuda.setText(BA.ObjectToCharSequence(cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("Monto de la deuda:"+"\n"+"\n")).Pop().Size((int) (18)).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB(48, 109, 00)).Append(BA.ObjectToCharSequence("$ "+abonos.GetString("SALDO_PENDIENTE"))).PopAll().getObject()));

			}else if(diasTranscurridos>(_c.GetInt("CAT_CL_DIASCREDITO")+1)) {
				_l_deuda.setText(BA.ObjectToCharSequence(cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("Monto de la deuda:"+"\n"+"\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Size((int) (18)).Append(BA.ObjectToCharSequence("$ "+abonos.GetString("SALDO_PENDIENTE") + "\n"+"\n")).Pop().Size((int) (14)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("Dias de atraso:"+"\n"+"\n")).Pop().Size((int)(18)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(Integer.valueOf((diasTranscurridos)-(_c.GetInt("CAT_CL_DIASCREDITO")+1)))).PopAll().getObject()));
			}
			
		}else {
			_p_deuda.setVisible(true);
			_p_deuda.setWidth(_root.getWidth());
			_p_deuda.setHeight(_root.getHeight());
			_l_deuda.setText(BA.ObjectToCharSequence("No tiene adeudo"));
		}
		return "";
	}
	public String _la_geo_click() throws Exception{
		anywheresoftware.b4a.keywords.Common.LogImpl("461669377", BA.NumberToString(_geocont), 0);
		// The counter is checked before it is incremented, so the first open happens on the fourth
		// tap. After a reset, the counter ends at 1, so the next open needs three more taps.
		if(_geocont==3) {			
			subs._centrapanel(ba, _p_pidegeopass, _root.getWidth());
			_geocont = 0;
			// The password panel appears only when _distance is above 99. It is centred on every
			// fourth tap either way.
			if(_distance>99) {
				_p_pidegeopass.BringToFront();
				_et_geopass.RequestFocus();
				_p_pidegeopass.setVisible(true);
			}
		}
		_geocont = _geocont +1;
		return "";
	}

	public String _la_gps_click() throws Exception{
		_mejorarprecisiongps();
		anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Mejorando precisión GPS..."), false);
		return "";
	}

	public String _label19_click() throws Exception {
		// Only spaces, dashes and parentheses are removed. "(12) 345-678" becomes "12345678", and
		// other characters such as '+' are kept.
		String numero = _label19.getText().replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
		
		if (numero.length() > 0) {
			anywheresoftware.b4a.objects.IntentWrapper callIntent = new anywheresoftware.b4a.objects.IntentWrapper();
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call,
			// so no call permission is needed.
			callIntent.Initialize("android.intent.action.DIAL", "tel:" + numero);
			anywheresoftware.b4a.keywords.Common.StartActivity(ba, callIntent.getObject());
		} else {
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Número no válido"), false);
		}
		return BA.ObjectToString(true);
	}

	public String _label19_longclick() throws Exception{
		_p_telefono.setHeight(_root.getHeight());
		_p_telefono.setWidth(_root.getWidth());
		_p_telefono.setVisible(true);
		
		return "";
	}

public String  _mandap() throws Exception{
SQL.CursorWrapper _headers = null;
dbrequestmanager._dbcommand _c_pedido = null;
String _ruta = "";
// Orders without a recalculation
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO, PE_COSTO_SIN, PE_RUTA, PE_DESC, PE_FOLIO FROM PEDIDO WHERE (PE_RECALCULO = ? or PE_RECALCULO = ? or PE_RECALCULO IS NULL)",new String[]{"",BA.ObjectToString("null")})));
_headers = new SQL.CursorWrapper();
_headers = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT COUNT(*) as CUANTOS_PEDIDO FROM PEDIDO")));
if (_c.getRowCount()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (_c.getRowCount()-1);
// The loop visits rows 0 to count-1, and the row count is checked above, so an empty cursor sends
// nothing. Each row becomes its own request tagged "ins_pedido".
for (int _i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_c.setPosition(_i);
_c_pedido = new dbrequestmanager._dbcommand();
_c_pedido.Initialize();
_c_pedido.Name = "insert_pedido_GV2";
// The parameters are positional for the command insert_pedido_GV2: cedis, almacen, total, unit
// cost, quantity, name, product id, client, date, user, route, cost without, discount, folio.
// PE_RUTA comes before PE_COSTO_SIN here, unlike in the SELECT. Every insert in this method must
// keep this order.
_c_pedido.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_COSTO_TOT")),(Object)(_c.GetString("PE_COSTOU")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_c_pedido,"ins_pedido");
 }
};
 };
// The cursor is closed before _c is reassigned to the second query.
_c.Close();
_headers.setPosition((int) (0));
_headers.Close();
// Recalculated orders; a partial recalculation also sends the remaining quantity at the original cedis
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_RECALCULO,PE_RECALCULOTOT,ifnull(PE_RECCEDIS,'') as PE_RECCEDIS,PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,ifnull(PE_CANT,0) as PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO, PE_COSTO_SIN, PE_RUTA, PE_DESC, PE_FOLIO, IFNULL(PE_RECCANT,0) AS PE_RECCANT FROM PEDIDO WHERE PE_RECALCULO <> ? AND PE_RECALCULO <> ? AND PE_RECALCULO IS NOT NULL",new String[]{"",BA.ObjectToString("null")})));
_ruta = subs._traeruta(ba);
_headers = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT COUNT(*) as CUANTOS_PEDIDO FROM PEDIDO where PE_RUTA = ?",new String[]{Common.SmartStringFormatter("",_ruta)})));
if (_c.getRowCount()>0) { 
{
final int step18 = 1;
final int limit18 = (int) (_c.getRowCount()-1);
for (int _i = (int) (0) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
_c.setPosition(_i);
// PE_RECCEDIS comes back as '' when the column is NULL (the query wraps it in ifnull), so this
// branch covers rows with no new cedis. They are sent at PE_CEDIS with the recalculated total and
// unit cost.
if ((_c.GetString("PE_RECCEDIS")).equals("")) { 
_c_pedido = new dbrequestmanager._dbcommand();
_c_pedido.Initialize();
_c_pedido.Name = "insert_pedido_GV2";
// In recalculated rows the total slot takes PE_RECALCULOTOT and the unit cost slot takes
// PE_RECALCULO.
_c_pedido.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_c_pedido,"ins_pedido");
 }
else if ((_c.GetString("PE_RECCANT")).equals(_c.GetString("PE_CANT"))) { 
_c_pedido = new dbrequestmanager._dbcommand();
_c_pedido.Initialize();
_c_pedido.Name = "insert_pedido_GV2";
_c_pedido.Parameters = new Object[]{(Object)(_c.GetString("PE_RECCEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_c_pedido,"ins_pedido");
 }
else {
_c_pedido = new dbrequestmanager._dbcommand();
_c_pedido.Initialize();
_c_pedido.Name = "insert_pedido_GV2";
// This is the partial case. The recalculated part goes to PE_RECCEDIS with quantity PE_RECCANT,
// and a second row for the remainder follows.
_c_pedido.Parameters = new Object[]{(Object)(_c.GetString("PE_RECCEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_RECCANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_c_pedido,"ins_pedido");
_c_pedido = new dbrequestmanager._dbcommand();
_c_pedido.Initialize();
_c_pedido.Name = "insert_pedido_GV2";
// The second row sends the quantity left at the original cedis, PE_CANT minus PE_RECCANT, priced
// at the original PE_COSTOU. The total is formatted with at least 1 integer digit, exactly 2
// decimals and no grouping. For example, CANT 10, RECCANT 4 and COSTOU 12.5 give quantity 6.0 and
// total "75.00". PE_CANT and PE_RECCANT are ifnull'd to 0 in the query, but PE_COSTOU is not. Any
// non-numeric text makes parseDouble throw.
_c_pedido.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(Common.NumberFormat2((Double.parseDouble(_c.GetString("PE_CANT"))-Double.parseDouble(_c.GetString("PE_RECCANT")))*Double.parseDouble(_c.GetString("PE_COSTOU")),(int) (1),(int) (2),(int) (2),Common.False)),(Object)(_c.GetString("PE_COSTOU")),(Object)((Double.parseDouble(_c.GetString("PE_CANT"))-Double.parseDouble(_c.GetString("PE_RECCANT")))),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
b4xpages._mainpage(ba)._reqmanager._executecommand(_c_pedido,"ins_pedido");
}
 }
};
 };
_c.Close();
_headers.setPosition((int) (0));
_headers.Close();
return "";
}
public void  _mandawamsgcredito(String _numero_telefono,String _msg) throws Exception{
ResumableSub_mandaWAMsgCredito rsub = new ResumableSub_mandaWAMsgCredito(this,_numero_telefono,_msg);
rsub.resume(ba, null);
}
public  Common.ResumableSubWrapper  _mejorarprecisiongps() throws Exception{
ResumableSub_MejorarPrecisionGPS rsub = new ResumableSub_MejorarPrecisionGPS(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _muestraboton(ButtonWrapper _boton,String _texto,String _tag,int _left,int _top,int _width,int _height) throws Exception{
_boton.setText(BA.ObjectToCharSequence(_texto));
_boton.setTag((Object)(_tag));
_boton.setLeft(_left);
_boton.setTop(_top);
_boton.setWidth(_width);
_boton.setHeight(_height);
_boton.setVisible(true);
return "";
}
public String  _muestrabotoncentrado(ButtonWrapper _boton,String _texto,String _tag,int _top,int _width,int _height) throws Exception{
_boton.setText(BA.ObjectToCharSequence(_texto));
_boton.setTag((Object)(_tag));
// Centre the button horizontally on the screen
_boton.setLeft((int) (Common.GetDeviceLayoutValues(ba).Width/(double)2-_width/(double)2));
_boton.setTop(_top);
_boton.setWidth(_width);
_boton.setHeight(_height);
_boton.setVisible(true);
return "";
}
public String  _muestraencuesta() throws Exception{
Common.LogImpl("460620801","Muestra Encuesta",0);
_p_encuesta.setTop((int) (0));
_p_encuesta.setLeft((int) (0));
_p_encuesta.setHeight(Common.GetDeviceLayoutValues(ba).Height);
_p_encuesta.setWidth(Common.GetDeviceLayoutValues(ba).Width);
// The high elevation and BringToFront keep the full-screen panel drawn above the other views.
_p_encuesta.SetVisibleAnimated((int) (200),true);
_p_encuesta.setElevation((float) (90));
_p_encuesta.BringToFront();
return "";
}
public String  _nuevo_click() throws Exception{
b4xpages._showpage(ba,"NuevoCliente");
return "";
}
public String  _ocultapanelencuesta() throws Exception{
_b_encuesta_1.setVisible(false);
_b_encuesta_2.setVisible(false);
_b_encuesta_3.setVisible(false);
_p_encuesta.setVisible(false);
return "";
}
public String  _openpdf(String _filename) throws Exception{
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","");
// The file provider supplies the content URI for the PDF as the intent data.
starter._ffileprovider._setfileuriasintentdata(_intent,_filename);
_intent.SetComponent("android/com.android.internal.app.ResolverActivity");
_intent.SetType("application/pdf");
Common.StartActivity(ba,(Object)(_intent.getObject()));
return "";
}
public String  _p_deuda_click() throws Exception{
_p_deuda.setVisible(false);
return "";
}
public String  _p6_textchanged(String _old,String _new) throws Exception{
// The field accepts at most two characters. Clearing it fires this event again with empty text,
// which passes the check.
if (_p6.getText().length()>2) { 
Common.Msgbox(BA.ObjectToCharSequence("Valida tu respuesta, dato no valido1"),BA.ObjectToCharSequence("Aviso"),ba);
_p6.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public String  _p7_textchanged(String _old,String _new) throws Exception{
if (_p7.getText().length()>2) { 
Common.Msgbox(BA.ObjectToCharSequence("Valida tu respuesta, dato no valido2"),BA.ObjectToCharSequence("Aviso"),ba);
_p7.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public String  _p8_textchanged(String _old,String _new) throws Exception{
if (_p8.getText().length()>2) { 
Common.Msgbox(BA.ObjectToCharSequence("Valida tu respuesta, dato no valido3"),BA.ObjectToCharSequence("Aviso"),ba);
_p8.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Builds the ticket PDF of the pending PREVENTA order for the accounts in table cuentaa, drawing
 * from the top down using the header labels and the PEDIDO rows.
 */

	/**
	 * Requires _skmt to be open and the four labels to be set. Saves the file named in
	 * _archivoticketpdf and always returns an empty string.
	 */
	public String _pdfgenerar() throws Exception{
		//llena los datos de la venta
		int _vvalor1 = 0;
		_espacio = (int) (0);
		// DateTime formats are shared. They are set here before reading the date because the end
		// of this method leaves them in the file name formats.
		DateTime.setDateFormat("dd/MM/yyyy");
		DateTime.setTimeFormat("HH:mm:ss");
		_sdate = DateTime.Date(DateTime.getNow());
		_stime = DateTime.Time(DateTime.getNow());
		cpdf _pdf = new cpdf();
		_pdf._initialize(ba,"mm");
		_pdf._sproperty(_pdf._propertyauthor,"Examplesoft")._sproperty(_pdf._propertytitle,"Ticket")._sproperty(_pdf._propertykeywords,"B4X,PDF,Cross platform");
		// These two cursors only size the page. Rows whose PE_CEDIS has fewer than 4 characters
		// are regular products, and longer ones are promotions.
		SQL.CursorWrapper _cursorsinpromo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU,IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT,PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_PROID",new String[]{"PREVENTA"}));
		SQL.CursorWrapper _cursorpromo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU,IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT,PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa) order by  PE_CEDIS, PE_COSTOU",new String[]{"PREVENTA"}));
		//alto de la pagina segun el numero de renglones
		int _vvalor = (int) (18+(_cursorsinpromo.getRowCount()*2)+(_cursorpromo.getRowCount()*2));
		double _vc = (_vvalor*6)+25;
		_pdf._pageadd(-300,_vc);
		_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
		_pdf._outimage(B4XViewWrapper.XUI.getDefaultFolder(),"guna-fondo.jpg",1,_vc-45,45,0);
		_pdf._outtext(1,_vc-6,"EJEMPLO");
		_pdf._outtext(1,_vc-12,_sdate+" "+_stime);
		_pdf._outtext(1,_vc-18,"Vendedor:"+subs._traeusuariodebd(ba));
		_pdf._outtext(1,_vc-24,"Tienda: "+_la_nombre.getText());
		_pdf._outtext(1,_vc-30,"ID.Cliente: "+_la_cuenta.getText());
		_pdf._outtext(1,_vc-36,"Calle: "+_la_calle.getText());
		_pdf._outtext(1,_vc-42,"Colonia: "+_la_col.getText());
		_pdf._outtext(1,_vc-48," ");
		_pdf._outtext(1,_vc-54," ");
		// Without any PREVENTA row the table and totals are skipped, and the footer starts at slot
		// 10.
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("SELECT * FROM PEDIDO WHERE PE_FOLIO = ?",new String[]{"PREVENTA"}));
		if (_c.getRowCount()>0) { 
		// Only when _almacen is the text "88" does the ticket use recalculated prices and
		// PE_RECCANT. This branch prints no promotions section.
		if ((_almacen).equals(BA.NumberToString(88))) { 
		_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU,IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT,PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC,PE_PROID, PE_CEDIS, PE_RECCANT FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_PROID",new String[]{"PREVENTA"}));
		if (_s.getRowCount()>0) { 
		_pdf._outtext(1,_vc-60,"------------------------------------PREVENTA-----------------------------------------");
		_pdf._outtext(1,_vc-66,"Cant.                                    Precio                                    Importe");
		_pdf._outtext(1,_vc-72,"-----------------------------------------------------------------------------------------");
		_vvalor1 = (int) (12);
		{
			final int step91 = 1;
			final int limit91 = (int) (_s.getRowCount()-1);
			// Every ticket line sits at y = _vc - _vvalor1*6, and _vvalor1 is raised before each
			// write, so it always holds the slot of the last line drawn. Slots 1 to 9 are the
			// fixed header and slots 10 to 12 the table heading, which is why the rows start
			// counting from 12.
			for (int _i = (int) (0) ; (step91 > 0 && _i <= limit91) || (step91 < 0 && _i >= limit91); _i = ((int)(0 + _i + step91)) ) {
				_s.setPosition(_i);
				// IFNULL in the query turns a missing PE_RECALCULO into 0, so 0 means the row
				// keeps its original unit cost.
				if (_s.GetDouble("PE_RECALCULO")==0) { 
				// When PE_CEDIS equals PE_PROID only the name is printed, so the row takes a
				// single slot.
				if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
				_vvalor1 = (int) (_vvalor1+1);
				_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
				 }else {
					// The name is drawn in 7 point and the figures in 10 point, so the font must
					// be set back to 10 before the figures line.
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOT"));
					//espacios para repartir las columnas en los 92 caracteres del ticket
					_espacio = (int) (92);
					_blanco = " ";
					_espacio = (int) (_espacio-_tamano);
					_espacio = (int) (_espacio/(double)2);
					{
						final int step113 = 1;
						final int limit113 = (int) (_espacio-1);
						for (int _p = (int) (0) ; (step113 > 0 && _p <= limit113) || (step113 < 0 && _p >= limit113); _p = ((int)(0 + _p + step113))) {
							_blanco = " "+_blanco;
						}
					};
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_COSTOU")+_blanco+_s.GetString("PE_COSTO_TOT"));
				}
				
				 }else if(Objects.equals(_s.GetDouble("PE_CANT"),_s.GetDouble("PE_RECCANT"))) { 
				if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
				_vvalor1 = (int) (_vvalor1+1);
				_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
				 }else {
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOREC")+_s.GetLong("L_COSTO_TOTREC"));
					_espacio = (int) (92);
					_blanco = " ";
					_espacio = (int) (_espacio-_tamano);
					_espacio = (int) (_espacio/(double)2);
					{
						final int step146 = 1;
						final int limit146 = (int) (_espacio-1);
						for (int _p = (int) (0) ; (step146 > 0 && _p <= limit146) || (step146 < 0 && _p >= limit146); _p = ((int)(0 + _p + step146))) {
							_blanco = " "+_blanco;
						}
					};
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_RECALCULO")+_blanco+_s.GetString("PE_COSTO_TOTREC"));
				}
				
				 }else if(!Objects.equals(_s.GetDouble("PE_CANT"),_s.GetDouble("PE_RECCANT"))) { 
				if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
				_vvalor1 = (int) (_vvalor1+1);
				_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
				 }else {
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOREC")+_s.GetLong("L_COSTO_TOTREC"));
					_espacio = (int) (92);
					_blanco = " ";
					_espacio = (int) (_espacio-_tamano);
					_espacio = (int) (_espacio/(double)2);
					{
						final int step179 = 1;
						final int limit179 = (int) (_espacio-1);
						for (int _p = (int) (0) ; (step179 > 0 && _p <= limit179) || (step179 < 0 && _p >= limit179); _p = ((int)(0 + _p + step179))) {
							_blanco = " "+_blanco;
						}
					};
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					// PE_RECCANT is parsed from text, so a null value throws NullPointerException
					// and a non-numeric one throws NumberFormatException. NumberFormat2 with 1, 2,
					// 2, false prints at least one integer digit, exactly two decimals and no
					// grouping.
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_RECCANT")+_blanco+_s.GetString("PE_RECALCULO")+_blanco+Common.NumberFormat2((Double.parseDouble(_s.GetString("PE_RECCANT"))*Double.parseDouble(_s.GetString("PE_RECALCULO"))),1,2,2,false));
				}
				if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
				_vvalor1 = (int) (_vvalor1+1);
				_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
				 }else {
					//importe de las piezas no recalculadas
					String _si = BA.NumberToString((Double.parseDouble(_s.GetString("PE_CANT"))-Double.parseDouble(_s.GetString("PE_RECCANT")))*Double.parseDouble(_s.GetString("PE_COSTOU")));
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOTREC"));
					_espacio = (int) (92);
					_blanco = " ";
					_espacio = (int) (_espacio-_tamano);
					_espacio = (int) (_espacio/(double)2);
					{
						final int step219 = 1;
						final int limit219 = (int) (_espacio-1);
						for (int _p = (int) (0) ; (step219 > 0 && _p <= limit219) || (step219 < 0 && _p >= limit219); _p = ((int)(0 + _p + step219))) {
							_blanco = " "+_blanco;
						}
					};
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),BA.NumberToString(Double.parseDouble(_s.GetString("PE_CANT"))-Double.parseDouble(_s.GetString("PE_RECCANT")))+_blanco+_s.GetString("PE_COSTOU")+_blanco+Common.NumberFormat2(Double.parseDouble(_si),1,2,2,false));
				}
				}
			}
		};
		_pdf._outtext(1,54," ");
		 }else {
			// With no rows, the counter goes back to the end of the fixed header so the next line
			// takes slot 10.
			_vvalor1 = (int) (9);
		};
		_s.Close();
		 }else {
			_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_PROID",new String[]{"PREVENTA"}));
			if (_s.getRowCount()>0) { 
			_pdf._outtext(1,_vc-60,"------------------------------------PREVENTA-----------------------------------------");
			_pdf._outtext(1,_vc-66,"Cant.                                    Precio                                    Importe");
			_pdf._outtext(1,_vc-72,"-----------------------------------------------------------------------------------------");
			_vvalor1 = (int) (12);
			{
				final int step299 = 1;
				final int limit299 = (int) (_s.getRowCount()-1);
				for (int _t = (int) (0) ; (step299 > 0 && _t <= limit299) || (step299 < 0 && _t >= limit299); _t = ((int)(0 + _t + step299)) ) {
					_s.setPosition(_t);
					if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					 }else {
						_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
						_vvalor1 = (int) (_vvalor1+1);
						_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
						_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOT"));
						_espacio = (int) (92);
						_blanco = " ";
						_espacio = (int) (_espacio-_tamano);
						_espacio = (int) (_espacio/(double)2);
						{
							final int step334 = 1;
							final int limit334 = (int) (_espacio-1);
							for (int _p = (int) (0) ; (step334 > 0 && _p <= limit334) || (step334 < 0 && _p >= limit334); _p = ((int)(0 + _p + step334))) {
								_blanco = " "+_blanco;
							}
						};
						_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
						_vvalor1 = (int) (_vvalor1+1);
						_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_COSTOU")+_blanco+_s.GetString("PE_COSTO_TOT"));
					}
				}
			};
			_pdf._outtext(1,54," ");
			 }else {
				_vvalor1 = (int) (9);
			};
			_s.Close();
			_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa) order by  PE_CEDIS, PE_COSTOU",new String[]{"PREVENTA"}));
			if (_s.getRowCount()>0) { 
			// The promotions heading takes three slots directly after the regular rows.
			_vvalor1 = (int) (_vvalor1+1);
			_pdf._outtext(1,_vc-(_vvalor1*6),"--------------------------PROMOS PREVENTA-------------------------------------");
			_vvalor1 = (int) (_vvalor1+1);
			_pdf._outtext(1,_vc-(_vvalor1*6),"Cant.                                   Precio                                    Importe");
			_vvalor1 = (int) (_vvalor1+1);
			_pdf._outtext(1,_vc-(_vvalor1*6),"-----------------------------------------------------------------------------------------");
			{
				final int step328 = 1;
				final int limit328 = (int) (_s.getRowCount()-1);
				for (int _p = (int) (0) ; (step328 > 0 && _p <= limit328) || (step328 < 0 && _p >= limit328); _p = ((int)(0 + _p + step328)) ) {
					_s.setPosition(_p);
					if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					 }else {
						_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
						_vvalor1 = (int) (_vvalor1+1);
						_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
						Common.LogImpl("462062818",BA.NumberToString(_s.GetLong("L_CANT")),Common.Colors.Magenta);
						Common.LogImpl("462062819",BA.NumberToString(_s.GetLong("L_COSTOU")),Common.Colors.Magenta);
						Common.LogImpl("462062820",BA.NumberToString(_s.GetLong("L_COSTO_TOT")),Common.Colors.Magenta);
						_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOT"));
						//espacio total del ticket
						_espacio = (int) (92);
						_blanco = " ";
						_espacio = (int) (_espacio-_tamano);
						_espacio = (int) (_espacio/(double)2);
						{
							final int step349 = 1;
							final int limit349 = (int) (_espacio-1);
							for (int _i = (int) (0) ; (step349 > 0 && _i <= limit349) || (step349 < 0 && _i >= limit349); _i = ((int)(0 + _i + step349))) {
								_blanco = " "+_blanco;
							}
						};
						_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
						_vvalor1 = (int) (_vvalor1+1);
						_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_COSTOU")+_blanco+_s.GetString("PE_COSTO_TOT"));
					}
				}
			};
			 };
		 };
		_s.Close();
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"-----------------------------------------------------------------------------------------");
		_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
		_s.setPosition((int) (0));
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"Subtotal preventa:   $"+_s.GetString("TOTAL"));
		// The article count leaves out products listed in PROMOS_COMP.
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select sum(PE_CANT) as PC_NOART from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) AND PE_FOLIO = ?",new String[]{"PREVENTA"}));
		_c.setPosition((int) (0));
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"Total articulos preventa:   "+_c.GetString("PC_NOART"));
		SQL.CursorWrapper _totalsinrecalculo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("select IFNULL(SUM(PE_COSTO_TOT),0) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and IFNULL(PE_RECALCULO,0) = 0"));
		_totalsinrecalculo.setPosition((int) (0));
		_s2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("select IFNULL(SUM(PE_RECALCULOTOT),0) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and IFNULL(PE_RECALCULO,0) <> 0"));
		_s2.setPosition((int) (0));
		//si el total con recalculo difiere del subtotal se imprime el descuento
		if ((Common.NumberFormat2((Double.parseDouble(_totalsinrecalculo.GetString("TOTAL"))+Double.parseDouble(_s2.GetString("TOTAL"))),0,2,2,false)).equals(_s.GetString("TOTAL")) == false) { 
			_vvalor1 = (int) (_vvalor1+1);
			Common.LogImpl("462062870",_s.GetString("TOTAL")+"|"+subs._calculatotalconpromoxrango(ba,subs._traecliente(ba)),0);
			// The discount is the subtotal minus the total that subs computes with range
			// promotions for the current client. Both values are parsed from text.
			_pdf._outtext(1,_vc-(_vvalor1*6),"Descuento:   $"+Common.NumberFormat2((Double.parseDouble(_s.GetString("TOTAL"))-Double.parseDouble(subs._calculatotalconpromoxrango(ba,subs._traecliente(ba)))),0,2,2,false));
		};
		_vvalor1 = (int) (_vvalor1+1);
		// With zero minimum integer digits, an amount below 1 prints without a leading 0.
		_pdf._outtext(1,_vc-(_vvalor1*6),"Total Preventa:   $"+Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango(ba,subs._traecliente(ba))),0,2,2,false));
		 }else {
			_vvalor1 = (int) (9);
		};
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"-----------------------------------------------------------------------------------------");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"--------------------------ESTE TICKET NO ES UN ---------------------------");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"-------------------COMPROBANTE FISCAL, SOLO ES--------------------");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"---------------------------------INFORMATIVO-----------------------------------");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"-----------------------------------------------------------------------------------------");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		//nombre del archivo con fecha y hora
		DateTime.setDateFormat("ddMMyyyy");
		DateTime.setTimeFormat("HHmmss");
		_sdate = DateTime.Date(DateTime.getNow());
		_stime = DateTime.Time(DateTime.getNow());
		_archivoticketpdf = _sdate+_stime+".pdf";
		_savepdf(_pdf,_archivoticketpdf,_pdf._compressalways);
		return "";
	}
/**
 * Builds the ticket PDF for the client's "PREVENTA" order, records printer connection results and
 * stores survey answers from radio buttons.
 */
public String  _pdfgenerar2() throws Exception{
_espacio = (int) (0);
// DateTime formats are shared by the whole app. They are set here for the header, and the end of
// this method leaves them as ddMMyyyy and HHmmss.
DateTime.setDateFormat("MM/dd/yyyy");
DateTime.setTimeFormat("HH:mm:ss");
_sdate = DateTime.Date(DateTime.getNow());
_stime = DateTime.Time(DateTime.getNow());
cpdf pdf = new cpdf();
pdf._initialize /* String */ (ba,"mm");
pdf._sproperty /* cpdf */ (pdf._propertyauthor /* String */ ,"Keymonsoft")._sproperty /* cpdf */ (pdf._propertytitle /* String */ ,"Ticket")._sproperty /* cpdf */ (pdf._propertykeywords /* String */ ,"B4X,PDF,Cross platform");
// These two cursors are only used to size the page
SQL.CursorWrapper preventaCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS "+" PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS "+" FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa) "+" order by  PE_PROID",new String[]{"PREVENTA"}));
SQL.CursorWrapper promosCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS "+" PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS "+" FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa)"+" order by  PE_CEDIS, PE_COSTOU",new String[]{"PREVENTA"}));
// Page height: header lines plus two lines per item, six units per line
double altura = (preventaCursor.getRowCount()*2+18+promosCursor.getRowCount()*2)*6+12;
pdf._pageadd /* int */ (300*-1,altura);
pdf._sfont /* cpdf */ (pdf._fonthelvetica /* String */ ,(int) (0),10,pdf._colorblack /* int */ );
pdf._outimage /* int */ (B4XViewWrapper.XUI.getDefaultFolder(),"guna-fondo.jpg",1,altura-45,45,0);
pdf._outtext /* int */ (1,altura-6,"GUNA");
pdf._outtext /* int */ (1,altura-12,_sdate+" "+_stime);
pdf._outtext /* int */ (1,altura-18,"Vendedor:"+subs._traeusuariodebd /* String */ (ba));
pdf._outtext /* int */ (1,altura-24,"Tienda: "+_la_nombre.getText());
pdf._outtext /* int */ (1,altura-30,"ID.Cliente: "+_la_cuenta.getText());
pdf._outtext /* int */ (1,altura-36,"Calle: "+_la_calle.getText());
pdf._outtext /* int */ (1,altura-42,"Colonia: "+_la_col.getText());
pdf._outtext /* int */ (1,altura-48," ");
pdf._outtext /* int */ (1,altura-54," ");
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("SELECT * FROM PEDIDO WHERE PE_FOLIO = ?",new String[]{"PREVENTA"}));
int linea = (int) (9);
// Item sections, totals and article count are printed only when the folio has at least one row.
// Otherwise only the header and footer appear.
if (_c.getRowCount()>0) { 
_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS "+" PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS "+" FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa) "+" order by  PE_PROID",new String[]{"PREVENTA"}));
if (_s.getRowCount()>0) { 
pdf._outtext /* int */ (1,altura-60,"------------------------------------PREVENTA-----------------------------------------");
pdf._outtext /* int */ (1,altura-66,"Cant.                                    Precio                                    Importe");
pdf._outtext /* int */ (1,altura-72,"-----------------------------------------------------------------------------------------");
linea = (int) (12);
{
final int lastRow = (int) (_s.getRowCount()-1);
for (int i = 0; i <= lastRow; i++) {
_s.setPosition(i);
// A row whose PE_CEDIS equals PE_PROID prints only its name, as a heading line. Any other row
// prints its name in 7-point type, then quantity, price and amount in 10-point type on the next
// line.
if (_s.GetString("PE_CEDIS").equals(_s.GetString("PE_PROID"))) { 
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_PRONOMBRE"));
 }else {
pdf._sfont /* cpdf */ (pdf._fonthelvetica /* String */ ,(int) (0),7,pdf._colorblack /* int */ );
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_PRONOMBRE"));
// Widths are the SQL length() of each value's text, so they count characters, not printed width.
_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOT"));
_espacio = (int) (92);
_blanco = " ";
// Spread the free width of the line evenly between the three columns
_espacio = (int) (_espacio-_tamano);
// The result is truncated toward zero. For example, lengths 1 + 5 + 6 = 12 give (92 - 12) / 2 =
// 40, so _blanco holds 41 spaces, used for both gaps. A total of 91 or more leaves a single space.
_espacio = (int) (_espacio/(double)2);
{
final int lastBlank = (int) (_espacio-1);
for (int x = 0; x <= lastBlank; x++) {
_blanco = " "+_blanco;
 }
};
// The font goes back to 10 point after every item, so the next heading line is not printed small.
pdf._sfont /* cpdf */ (pdf._fonthelvetica /* String */ ,(int) (0),10,pdf._colorblack /* int */ );
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_COSTOU")+_blanco+_s.GetString("PE_COSTO_TOT"));
 }
}
};
pdf._outtext /* int */ (1,54," ");
 };
_s.Close();
// This query matches the promosCursor query used to size the page, so the promo row count and the
// height stay in step.
_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS "+" PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS "+" FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa)"+" order by  PE_CEDIS, PE_COSTOU",new String[]{"PREVENTA"}));
if (_s.getRowCount()>0) { 
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"--------------------------PROMOS PREVENTA-------------------------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"Cant.                                   Precio                                    Importe");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"-----------------------------------------------------------------------------------------");
{
final int lastRow = (int) (_s.getRowCount()-1);
for (int i = 0; i <= lastRow; i++) {
_s.setPosition(i);
if (_s.GetString("PE_CEDIS").equals(_s.GetString("PE_PROID"))) { 
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_PRONOMBRE"));
 }else {
pdf._sfont /* cpdf */ (pdf._fonthelvetica /* String */ ,(int) (0),7,pdf._colorblack /* int */ );
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_PRONOMBRE"));
anywheresoftware.b4a.keywords.Common.LogImpl("462128231",BA.NumberToString(_s.GetLong("L_CANT")),Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("462128232",BA.NumberToString(_s.GetLong("L_COSTOU")),Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("462128233",BA.NumberToString(_s.GetLong("L_COSTO_TOT")),Colors.Magenta);
_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOT"));
_espacio = (int) (92);
_blanco = " ";
// Spread the free width of the line evenly between the three columns
_espacio = (int) (_espacio-_tamano);
_espacio = (int) (_espacio/(double)2);
{
final int lastBlank = (int) (_espacio-1);
for (int x = 0; x <= lastBlank; x++) {
_blanco = " "+_blanco;
 }
};
pdf._sfont /* cpdf */ (pdf._fonthelvetica /* String */ ,(int) (0),10,pdf._colorblack /* int */ );
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_COSTOU")+_blanco+_s.GetString("PE_COSTO_TOT"));
 };
 }
};
 };
_s.Close();
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6)," ");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"-----------------------------------------------------------------------------------------");
// PE_FOLIO is always bound to "PREVENTA" here, as in every query in this method.
_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) AND PE_FOLIO = ?",new String[]{"PREVENTA"}));
_s.setPosition((int) (0));
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"Descuento:   $"+BA.NumberToString(150));
linea = (int) (linea+1);
// The 150 discount is fixed and subtracted from the summed total. For example, a sum of 1000
// prints 850.
pdf._outtext /* int */ (1,altura-(linea*6),"Total preventa:   $"+BA.NumberToString(Double.parseDouble(_s.GetString("TOTAL"))-150.0));
_s.Close();
// Quantities of products whose ID appears in PROMOS_COMP are left out of the article count.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select sum(PE_CANT) as PC_NOART from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) AND PE_FOLIO = ?",new String[]{"PREVENTA"}));
_c.setPosition((int) (0));
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"Total articulos preventa:   "+_c.GetString("PC_NOART"));
_c.Close();
 };
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura - (linea*6),"-----------------------------------------------------------------------------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"--------------------------ESTE TICKET NO ES UN ---------------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"-------------------COMPROBANTE FISCAL, SOLO ES--------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"---------------------------------INFORMATIVO-----------------------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"-----------------------------------------------------------------------------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6)," ");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6)," ");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6)," ");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura - (linea*6)," ");
pdf._outtext /* int */ (1,altura - (linea*6),"-----------------------------------------------------------------------------------------");
// Date and time without separators form the PDF file name
DateTime.setDateFormat("ddMMyyyy");
DateTime.setTimeFormat("HHmmss");
_sdate = DateTime.Date(DateTime.getNow());
_stime = DateTime.Time(DateTime.getNow());
// The name has second resolution, so two tickets created within the same second get the same file
// name.
_archivoticketpdf = _sdate+_stime+".pdf";
_savepdf(pdf,_archivoticketpdf,pdf._compressalways /* int */ );
return "";
}
public String  _printer_connected(boolean _success) throws Exception{
if (!_success) { 
// The dialog blocks until answered. Only "Reprint" starts the printer again, and "Cancel" leaves
// it as is.
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("Printer Error"),"Reprint","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_result==DialogResponse.POSITIVE) { 
_startprinter();
 };
 };
return "";
}
public String  _printer1_connected(boolean _success) throws Exception{
if (_success) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Impresora conectada"),false);
// Remember the printer's MAC address for the next connection
starter._skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("MACIMP")}));
starter._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("MACIMP"),starter._mac_impresora}));
_impresoraconectada = true;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("454198284","Error conectando la impresora",Colors.Red);
_errorimpresora = (int) (_errorimpresora+1);
// After repeated failures forget the stored printer address
if (_errorimpresora>1) { 
// The count resets on every second failure. The MACIMP row in CAT_VARIABLES stays; only the
// in-memory address becomes "0".
starter._mac_impresora = BA.NumberToString(0);
_errorimpresora = (int) (0);
 };
 };
return "";
}
public String  _printer1_error() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("454263809","error printer",0);
return "";
}
public String  _radiobutton1_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
// _checked is not read, so the sender's text is written whenever the button changes state, whether
// it was checked or unchecked. A later change overwrites the earlier answer under the same key.
_encuentasmapa.Put((Object)("P3"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("455574530",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton10_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
// Radio buttons 10 through 14 all write P5, so P5 holds the text of whichever of them changed
// last.
_encuentasmapa.Put((Object)("P5"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("456164354",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton11_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
_encuentasmapa.Put((Object)("P5"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("456229890",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton12_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
_encuentasmapa.Put((Object)("P5"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("456295426",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton13_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
_encuentasmapa.Put((Object)("P5"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("456360962",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton14_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
_encuentasmapa.Put((Object)("P5"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("456426498",BA.ObjectToString(_encuentasmapa),0);
return "";
}

public String  _radiobutton15_checkedchange(boolean _checked) throws Exception{
// Checked-change also fires when a button is unchecked, and the sender's text is stored either
// way. The answer kept under "P2" is the text of the last button whose event fired.
_encuentasmapa.Put("P2",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
Common.LogImpl("455508994",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton16_checkedchange(boolean _checked) throws Exception{
_encuentasmapa.Put("P2",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
Common.LogImpl("455443458",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton17_checkedchange(boolean _checked) throws Exception{
_encuentasmapa.Put("P2",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
Common.LogImpl("455377922",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton2_checkedchange(boolean _checked) throws Exception{
// Same rule as "P2": the answer under "P3" is the text of the last sender.
_encuentasmapa.Put("P3",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
Common.LogImpl("455640066",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton3_checkedchange(boolean _checked) throws Exception{
_encuentasmapa.Put("P3",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
Common.LogImpl("455705602",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton4_checkedchange(boolean _checked) throws Exception{
_encuentasmapa.Put("P3",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
Common.LogImpl("455771138",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton5_checkedchange(boolean _checked) throws Exception{
// The answer under "P4" is the text of the last sender among radiobutton5 to 9.
_encuentasmapa.Put("P4",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
Common.LogImpl("455836674",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton6_checkedchange(boolean _checked) throws Exception{
_encuentasmapa.Put("P4",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
Common.LogImpl("455902210",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton7_checkedchange(boolean _checked) throws Exception{
_encuentasmapa.Put("P4",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
Common.LogImpl("455967746",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton8_checkedchange(boolean _checked) throws Exception{
_encuentasmapa.Put("P4",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
Common.LogImpl("456033282",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton9_checkedchange(boolean _checked) throws Exception{
_encuentasmapa.Put("P4",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
Common.LogImpl("456098818",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _rb1_checkedchange(boolean _checked) throws Exception{
// Uncheck events are ignored, so the field keeps the text of the last button that was checked.
if (_rb1.getChecked()) { 
_e_res_e.setText(BA.ObjectToCharSequence("CENTRAL DE ABASTOS"));
 };
return "";
}
public String  _rb1_e1_checkedchange(boolean _checked) throws Exception{
Common.LogImpl("455181313","RB1 Clicked - chk:"+Common.SmartStringFormatter("",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getChecked()),0);
// Choosing this first answer hides the follow-up panel, so its stale "P2" answer and button states
// are dropped.
_encuentasmapa.Put("P1",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
_encuentasmapa.Remove("P2");
_panel7.setVisible(false);
_radiobutton17.setChecked(false);
_radiobutton16.setChecked(false);
_radiobutton15.setChecked(false);
// Unchecking a button that was checked fires its own handler, which puts "P2" back into the map
// with that button's text, so "P2" is removed again after the unchecking.
_encuentasmapa.Remove("P2");
Common.LogImpl("455181321",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _rb1_p4_m2_checkedchange(boolean _checked) throws Exception{
// This is the mirror of _rb2_p4_m2_checkedchange: both panels are shown only while this button is
// checked.
if (_rb1_p4_m2.getChecked()) { 
_panel7_m2.setVisible(true);
_panel7_p4_m2.setVisible(true);
 }else {
_panel7_m2.setVisible(false);
_panel7_p4_m2.setVisible(false);
 };
return "";
}
public String  _rb2_checkedchange(boolean _checked) throws Exception{
if (_rb2.getChecked()) { 
_e_res_e.setText(BA.ObjectToCharSequence("AUTOSERVICIO"));
 };
return "";
}
public String  _rb2_e1_checkedchange(boolean _checked) throws Exception{
Common.LogImpl("455246849","RB2 Clicked - chk:"+Common.SmartStringFormatter("",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getChecked()),0);
_encuentasmapa.Put("P1",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
_radiobutton17.setChecked(false);
_encuentasmapa.Remove("P2");
_radiobutton17.setChecked(false);
_radiobutton16.setChecked(false);
_radiobutton15.setChecked(false);
_panel7.setVisible(false);
// Removed a second time because unchecking radiobutton15 to 17 above can re-add "P2" through their
// handlers.
_encuentasmapa.Remove("P2");
Common.LogImpl("455246858",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _rb2_p4_m2_checkedchange(boolean _checked) throws Exception{
// Choosing the second answer hides both follow-up panels and resets every P3 and P4 control and
// _textemp3. This way no hidden answer stays selected.
if (_rb2_p4_m2.getChecked()) { 
_panel7_m2.setVisible(false);
_panel7_p4_m2.setVisible(false);
_rb1_p3_m2.setChecked(false);
_rb2_p3_m2.setChecked(false);
_rb3_p3_m2.setChecked(false);
_rb4_p3_m2.setChecked(false);
_et_p3_m2.setText(BA.ObjectToCharSequence(""));
_cb1_p4_m2.setChecked(false);
_cb2_p4_m2.setChecked(false);
_cb3_p4_m2.setChecked(false);
_cb4_p4_m2.setChecked(false);
_textemp3 = "";
 }else {
_panel7_m2.setVisible(true);
_panel7_p4_m2.setVisible(true);
 };
return "";
}
public String  _rb3_checkedchange(boolean _checked) throws Exception{
if (_rb3.getChecked()) { 
_e_res_e.setText(BA.ObjectToCharSequence("CLUB DE PRECIO"));
 };
return "";
}
public String  _rb3_e1_checkedchange(boolean _checked) throws Exception{
Common.LogImpl("455312385","RB3 Clicked - chk:"+Common.SmartStringFormatter("",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getChecked()),0);
_encuentasmapa.Put("P1",((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton) Common.Sender(ba))).getText());
// Only this first answer shows the "P2" follow-up panel. Existing "P2" values are kept.
_panel7.setVisible(true);
Common.LogImpl("455312389",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _rb4_checkedchange(boolean _checked) throws Exception{
if (_rb4.getChecked()) { 
_e_res_e.setText(BA.ObjectToCharSequence("DIRECTO PEDEGREE"));
 };
return "";
}
// Recalculates discounted unit prices and totals of the order lines from the promo ranges.
public String  _recalculoxcant() throws Exception{
_c = new SQL.CursorWrapper();
// Only order lines of the accounts in CUENTAA and the current warehouse are recalculated. With no
// rows, only the clearing step at the end runs.
if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_CEDIS = ? ",new String[]{subs._traealmacen(ba)}))).getRowCount()>0) { 
int _ultimafila = _c.getRowCount()-1;
for (int _i = 0; _i <= _ultimafila; _i++) {
_c.setPosition(_i);
new SQL.CursorWrapper();
SQL.CursorWrapper _dosim = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO = ? AND CAT_PD_RANGO <= ? AND CAT_PD_RANGO2 >= ?",new String[]{_c.GetString("PE_PROID"),BA.NumberToString(_c.GetInt("PE_CANT")),BA.NumberToString(_c.GetInt("PE_CANT"))}));
// Quantity within a promo range
if (_dosim.getRowCount()>0) { 
int _ultimapromo = _dosim.getRowCount()-1;
for (int _j = 0; _j <= _ultimapromo; _j++) {
_dosim.setPosition(_j);
// The customer type must be one of the comma-separated entries of CAT_PD_TIER, as in the
// INSTR tests of the range queries: type 1 matches "1,2" but not "12".
if (("," + _dosim.GetString("CAT_PD_TIER") + ",").contains("," + BA.NumberToString(subs._traetipocliente(ba)) + ",")) { 
Common.LogImpl("450528267",_c.GetString("PE_COSTOU"),0);
Common.LogImpl("450528268",_dosim.GetString("CAT_PD_DESCUENTO"),0);
// The discount amount is rounded to two decimals before it is subtracted from the unit price. For
// example, a price of 120.00 with a 15 discount gives 18.00 and a new unit price of 102.00.
float _recalculo = (float) (Double.parseDouble(_c.GetString("PE_COSTOU")) - Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU")) * Double.parseDouble(_dosim.GetString("CAT_PD_DESCUENTO")) / 100.0,0,2,2,false)));
String _recalculotexto = BA.NumberToString(_recalculo);
Colors _colors = Common.Colors;
Common.LogImpl("450528270",_recalculotexto,Common.Colors.Blue);
Common.LogImpl("450528271",_c.GetString("PE_COSTOU"),0);
Common.LogImpl("450528272",Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU")) * Double.parseDouble(_dosim.GetString("CAT_PD_DESCUENTO")) / 100.0,0,2,2,false),0);
Common.LogImpl("450528273",_dosim.GetString("CAT_PD_DESCUENTO"),0);
// PE_CANT is read as text and parsed, so a non-numeric value throws here.
double _cantidad = Double.parseDouble(_c.GetString("PE_CANT"));
double _recalculodoble = _recalculo;
// The WHERE clause matches on product and folio, so every line for that product in the folio gets
// the same values. If several promo rows match the tier, each one overwrites the last, and the
// last matching row wins. The total uses the ordered quantity, so with 3 units at 102.00 it is
// 306.00.
_skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ?, PE_RECCEDIS = ?, PE_RECCANT = PE_CANT WHERE PE_PROID = ? AND PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) AND PE_CEDIS = ? and PE_FOLIO = ? ",Common.ArrayToList(new String[]{Common.NumberFormat2(_recalculodoble,0,2,2,false),Common.NumberFormat2((float) (_cantidad * _recalculodoble),0,2,2,false),_dosim.GetString("CAT_PD_COD_PROMO"),_c.GetString("PE_PROID"),subs._traealmacen(ba),_c.GetString("PE_FOLIO")}));
 }
};
 }else {
new SQL.CursorWrapper();
// Quantity above the promo range: the top of the range is applied
SQL.CursorWrapper _dosimtot = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO = ? and ? > cat_pd_rango2",new String[]{_c.GetString("PE_PROID"),BA.NumberToString(_c.GetInt("PE_CANT"))}));
if (_dosimtot.getRowCount()>0) { 
int _ultimapromo = _dosimtot.getRowCount()-1;
for (int _k = 0; _k <= _ultimapromo; _k++) {
_dosimtot.setPosition(_k);
if (("," + _dosimtot.GetString("CAT_PD_TIER") + ",").contains("," + BA.NumberToString(subs._traetipocliente(ba)) + ",")) { 
Common.LogImpl("450528286",_c.GetString("PE_COSTOU"),0);
Common.LogImpl("450528287",_dosimtot.GetString("CAT_PD_DESCUENTO"),0);
float _recalculo = (float) (Double.parseDouble(_c.GetString("PE_COSTOU")) - Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU")) * Double.parseDouble(_dosimtot.GetString("CAT_PD_DESCUENTO")) / 100.0,0,2,2,false)));
String _recalculotexto = BA.NumberToString(_recalculo);
Colors _colors = Common.Colors;
Common.LogImpl("450528289",_recalculotexto,Common.Colors.Blue);
Common.LogImpl("450528290",_c.GetString("PE_COSTOU"),0);
Common.LogImpl("450528291",Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU")) * Double.parseDouble(_dosimtot.GetString("CAT_PD_DESCUENTO")) / 100.0,0,2,2,false),0);
Common.LogImpl("450528292",_dosimtot.GetString("CAT_PD_DESCUENTO"),0);
// The quantity is capped at the top of the range, CAT_PD_RANGO2. For example, with a range of 1 to
// 10, an order of 12 at 102.00 gives a total of 1020.00, and PE_RECCANT is set to 10.
double _cantidad = Double.parseDouble(_dosimtot.GetString("CAT_PD_RANGO2"));
double _recalculodoble = _recalculo;
_skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ?, PE_RECCEDIS = ?, PE_RECCANT = ? WHERE PE_PROID = ? AND PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) AND PE_CEDIS = ? AND PE_FOLIO = ?",Common.ArrayToList(new String[]{Common.NumberFormat2(_recalculodoble,0,2,2,false),Common.NumberFormat2((float) (_cantidad * _recalculodoble),0,2,2,false),_dosimtot.GetString("CAT_PD_COD_PROMO"),_dosimtot.GetString("CAT_PD_RANGO2"),_c.GetString("PE_PROID"),subs._traealmacen(ba),_c.GetString("PE_FOLIO")}));
 }
};
 }else {
// No range contains the quantity and none lies below it, so any earlier recalculation for this
// line is cleared.
_skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = NULL, PE_RECALCULOTOT = NULL, PE_RECCEDIS = NULL, PE_RECCANT = NULL WHERE PE_PROID = ? AND PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) AND PE_CEDIS = ? AND PE_FOLIO = ?",Common.ArrayToList(new String[]{_c.GetString("PE_PROID"),subs._traealmacen(ba),_c.GetString("PE_FOLIO")}));
 };
_dosimtot.Close();
 }
_dosim.Close();
}
 };
// Lines of the same accounts that belong to other warehouses are cleared, so only lines of the
// current warehouse keep recalculated prices.
_skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = NULL, PE_RECALCULOTOT = NULL, PE_RECCEDIS = NULL, PE_RECCANT = NULL WHERE PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) AND PE_CEDIS <> ?",Common.ArrayToList(new String[]{subs._traealmacen(ba)}));
return "";
}
public String  _revisargeocerca() throws Exception{
Common.LogImpl("450659331",BA.NumberToString(_distancealm),0);
Common.LogImpl("450659332",BA.NumberToString(_distance),0);
// The buttons change only when this test passes. Both inner branches enable them, and when the
// test fails the buttons are left as they were.
if (_distancealm > 0L || _distance > 50L) { 
if (_distancealm >= 100L && _distance >= 50L) { 
_habilitarbotones(true);
 }else {
_habilitarbotones(true);
 };
 }
return "";
}
public String  _savepdf(cpdf _pdf,String _filename,int _size) throws Exception{
// The file is written to the shared folder of the starter's file provider.
_pdf._savetofile(starter._ffileprovider._sharedfolder,_filename,_size);
return "";
}
public void  _sc_result(String _resultcode,String _contents,CanvasWrapper.BitmapWrapper _bmp) throws Exception{
// Event handling continues in the resumable sub. This call returns at its first wait.
new ResumableSub_sc_result(this,_resultcode,_contents,_bmp).resume(ba, null);
}
public String  _sc_timedout(boolean _timedout) throws Exception{
Common.LogImpl("453411841","timedOut "+BA.ObjectToString(_timedout),0);
return "";
}
public String  _sc_usercancelled(boolean _usercancelled) throws Exception{
Common.LogImpl("453477377","userCancelled "+BA.ObjectToString(_usercancelled),0);
return "";
}
/**
 * Page class for one customer. Its queries scope to the account listed in the cuentaa table
 * instead of using a field, so changing the selected customer means changing that table.
 */

    /**
     * Connects the serial printer. With one paired device it connects to it directly; with several
     * it asks the user to choose. It always returns an empty string.
     */
    public String _startprinter() throws Exception {
        _paireddevices = new Map();
        List pairedlist = new List();
        Common.ToastMessageShow(BA.ObjectToCharSequence("Printing....."), true);
        // The map is initialized before the try so that a failed GetPairedDevices leaves it empty.
        // The size check below then reports "Printer Not Found" instead of reading an
        // uninitialized map.
        _paireddevices.Initialize();
        try {
            _paireddevices = _cmp20.GetPairedDevices();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Msgbox(BA.ObjectToCharSequence("Getting Paired Devices"), BA.ObjectToCharSequence("Printer Error"), ba);
            _printer.Close();
            _cmp20.Disconnect();
        }
        if (_paireddevices.getSize() == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("Error Connecting to Printer - Printer Not Found"), BA.ObjectToCharSequence(""), ba);
            return "";
        }

        // A single paired device is used without asking. The map holds device name to address, and
        // the address is what Connect takes.
        if (_paireddevices.getSize() == 1) {
            try {
                _cmp20.Connect(ba, BA.ObjectToString(_paireddevices.Get(_paireddevices.GetKeyAt(0))));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.Msgbox(BA.ObjectToCharSequence("Connecting"), BA.ObjectToCharSequence("Printer Error"), ba);
                _printer.Close();
                _cmp20.Disconnect();
            }
        } else {
            // The user picks from the device names. The chosen index maps back to a name, and that
            // name to its address.
            pairedlist.Initialize();
            for (int i = 0; i <= (_paireddevices.getSize() - 1); i++) {
                pairedlist.Add(_paireddevices.GetKeyAt(i));
            }
            int index = Common.InputList(pairedlist, BA.ObjectToCharSequence("Choose device"), -1, ba);
            // On cancel no connection is made and the method still returns normally.
            if (index != DialogResponse.CANCEL)
                _cmp20.Connect(ba, BA.ObjectToString(_paireddevices.Get(pairedlist.Get(index))));
        }
        return "";
    }

    public String _stopcamera2() throws Exception {
        if (_camex.IsInitialized()) {
            _camex._release();
        }
        return "";
    }

    public String _tar_click() throws Exception {
        _b4xpages._showpage(ba, "Nota");
        return "";
    }

    public String _tels_click() throws Exception {
        _b4xpages._showpage(ba, "NoVenta");
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so the called sub can read it as Sender.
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
        // Any event name not listed here is reported as not handled by this class.
        return BA.SubDelegator.SubNotFound;
    }

    public void _b4xpage_permissionresult(String permission, boolean result) throws Exception {
    }

    public String _b_chk_e_click() throws Exception {
        // Continue step of a type 6 question: one HIST_ENCUESTA row per ticked box, stored against the
        // question id the boxes carry in their tags; then a new run of the survey goes on after this
        // question (_tomar_foto is "1" and _cursor_foto holds its row).
        if (!_chk_1.getChecked() && !_chk_2.getChecked() && !_chk_3.getChecked()) {
            Common.Msgbox(BA.ObjectToCharSequence("SIN RESPUESTA"), BA.ObjectToCharSequence("AVISO"), ba);
            return "";
        }
        CompoundButtonWrapper.CheckBoxWrapper[] _chks = {_chk_1, _chk_2, _chk_3};
        String[] _valores = {_chk_1_valor, _chk_2_valor, _chk_3_valor};
        for (int _k = 0; _k < 3; _k++) {
            if (_chks[_k].getChecked()) {
                b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON) VALUES (?,?,?,?,?,?)",
                        Common.ArrayToList(new Object[]{_la_cuenta.getText(), _valores[_k], _sdate + " " + _stime, _chks[_k].getTag(),
                        b4xpages._mainpage(ba)._lat_gps, b4xpages._mainpage(ba)._lon_gps}));
            }
        }
        _panel10.setVisible(false);
        _cuestionario();
        return "";
    }

    public String _b_enviarticket_longclick() throws Exception {
        return "";
    }

    public String _b_inicio_fin_venta_click() throws Exception {
        return "";
    }

    public String _b_preventa_click() throws Exception {
        return "";
    }

    public String _ch_factura_checkedchange(boolean checked) throws Exception {
        return "";
    }

    public String _chb_com_checkedchange(boolean checked) throws Exception {
        return "";
    }

    public String _guardadoventa() throws Exception {
        return "";
    }

    public String _guardar_longclick() throws Exception {
        return "";
    }

    public String _iniciofin() throws Exception {
        // The visit's start/end overlay is the bitacora's (loaded into this page's root).
        _bitacora._iniciofin();
        return "";
    }

    public String _l_chk_e_click() throws Exception {
        return "";
    }

    public String _la_geo_longclick() throws Exception {
        return "";
    }

    public String _listview1_itemlongclick(int index, Object value) throws Exception {
        return "";
    }

    public void _msgbox_result(int Result) throws Exception {
    }

    public String _p_atiende_click() throws Exception {
        return "";
    }

    public String _p_camara_click() throws Exception {
        return "";
    }

    public String _p_cliente__click() throws Exception {
        return "";
    }

    public String _p_cliente_click() throws Exception {
        return "";
    }

    public String _p_comentario_click() throws Exception {
        return "";
    }

    public String _p_comentarios_click() throws Exception {
        return "";
    }

    public String _p_encuesta_click() throws Exception {
        return "";
    }

    public String _p_modulo5_click() throws Exception {
        return "";
    }

    public String _p_pidegeopass_click() throws Exception {
        return "";
    }

    public String _p_telefono_click() throws Exception {
        return "";
    }

    public String _p_transparenteiniciofin_click() throws Exception {
        return "";
    }

    public String _p_transparentepdf_click() throws Exception {
        return "";
    }

    public String _p_transparenteticketimpreso_click() throws Exception {
        return "";
    }

    public String _panel10_click() throws Exception {
        return "";
    }

    public String _panel4_click() throws Exception {
        return "";
    }

    public String _panel5_click() throws Exception {
        return "";
    }

    public String _pnlplanlealtad_click() throws Exception {
        return "";
    }

    /**
     * Resumable send of the ticket PDF over WhatsApp. The state numbers are jump targets, so a
     * renumbered case must be renumbered everywhere it is assigned.
     */
    public static class ResumableSub_b_envioPDF_Click extends BA.ResumableSub {
        dbrequestmanager._dbcommand _cmd = null;
        c_cliente parent;

        public ResumableSub_b_envioPDF_Click(c_cliente parent) {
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
                        break;
                    case 1:
                        state = 12;
                        // Almacen is compared as text. "87" matches, but "087" or " 87" does not.
                        if (parent._almacen.equals(BA.NumberToString(87)) || parent._almacen.equals(BA.NumberToString(6))) {
                            state = 3;
                        } else {
                            state = 11;
                        }
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 9;
                        // Chooses which PDF generator to use for these two almacen values. Every
                        // other almacen always uses _pdfgenerar.
                        if (subs._traemontoprod(ba)) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        break;
                    case 6:
                        state = 9;
                        parent._pdfgenerar2();
                        break;
                    case 8:
                        state = 9;
                        parent._pdfgenerar();
                        break;
                    case 9:
                        state = 12;
                        break;
                    case 11:
                        state = 12;
                        parent._pdfgenerar();
                        break;
                    case 12:
                        // Sleep schedules a later call to resume. The state assigned after it (13)
                        // is where that call continues.
                        state = -1;
                        // give the PDF time to be written before it is sent
                        Common.Sleep(ba, this, 3000);
                        state = 13;
                        return;
                    case 13:
                        state = -1;
                        parent._enviarpdfwhatsappnumero(parent._et_numeropdf.getText());
                        // Delete-then-insert leaves exactly one TICKET_IMPRESO row for the current
                        // customer, however many times the ticket is sent.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from TICKET_IMPRESO where idCliente In (select cuenta from cuentaa)");
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into TICKET_IMPRESO (idCliente) values (?)",
                                Common.ArrayToList(new Object[]{Common.SmartStringFormatter("", subs._traecliente(ba))}));

                        // The DateTime format is global, so every later DateTime.Date call in the
                        // app also produces "yyyy/MM/dd HH:mm:ss" text, not just the two below.
                        DateTime.setDateFormat("yyyy/MM/dd HH:mm:ss");
                        _cmd = new dbrequestmanager._dbcommand();
                        _cmd.Initialize();
                        _cmd.Name = "insertEnvioTicketPDF";

                        Common.LogImpl("462652437", DateTime.Date(DateTime.getNow()), 0);
                        _cmd.Parameters = new Object[]{subs._traecliente(ba), subs._traeusuariodebd(ba), parent._et_numeropdf.getText(), DateTime.Date(DateTime.getNow())};

                        parent._reqmanager._executecommand(_cmd, "insertEnvioTicketPDF");

                        // The same command object is re-initialized. The second request gets a new
                        // name and parameter array on the same instance.
                        _cmd.Initialize();
                        _cmd.Name = "insertaTelefonoTicketPDF";
                        Common.LogImpl("462652443", DateTime.Date(DateTime.getNow()), 0);
                        _cmd.Parameters = new Object[]{subs._traealmacen(ba), subs._traeruta(ba), subs._traecliente(ba), parent._et_numeropdf.getText()};

                        parent._reqmanager._executecommand(_cmd, "insertTelefonoTicketPDF");

                        // Saving and hiding the number overlay happen only after both requests
                        // have been issued.
                        parent._guardar_click();
                        parent._p_transparentepdf.setVisible(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Resumable print of the ticket. The branches are chosen by almacen: 87 picks between
     * _impresion2 and _impresion, 88 uses _impresion4, and 81, 102 and 94 go through a credit
     * check. Any other value uses _impresion.
     */
    public static class ResumableSub_B_IMP_Click extends BA.ResumableSub {
        int _resultado = 0;
        SQL.CursorWrapper _creditocod = null;
        CSBuilder _cs = null;
        final c_cliente parent;

        public ResumableSub_B_IMP_Click(final c_cliente parent) {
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
                        break;
                    case 1:
                        state = 44;
                        if (parent._almacen.equals(BA.NumberToString(87))) {
                            state = 3;
                        } else if (parent._almacen.equals(BA.NumberToString(88))) {
                            state = 11;
                        } else if (parent._almacen.equals(BA.NumberToString(81)) || parent._almacen.equals(BA.NumberToString(102)) || parent._almacen.equals(BA.NumberToString(94))) {
                            state = 13;
                        } else {
                            state = 43;
                        }
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 9;
                        if (parent._subs._traemontoprod(ba)) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        break;
                    case 6:
                        state = 9;
                        parent._impresion2();
                        break;
                    case 8:
                        state = 9;
                        parent._impresion();
                        break;
                    case 9:
                        state = 44;
                        break;
                    case 11:
                        state = 44;
                        parent._impresion4();
                        break;
                    case 13:
                        state = 14;
                        // IFNULL turns missing flags into 0, so a customer with NULL credit or
                        // confirmation data is treated as non-credit or unconfirmed.
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO, CAT_CL_LIMITECREDITO, IFNULL(CONFIRMADO,0) AS CONFIRMADO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
                        // Only the first row is read, so the current account needs a row in
                        // kmt_info3.
                        parent._c.setPosition((int) (0));
                        break;
                    case 14:
                        state = 41;
                        // A CAT_CL_BCREDITO value other than "0" or "1" prints nothing, but still
                        // reaches state 44 and is recorded as printed.
                        if (parent._c.GetString("CAT_CL_BCREDITO").equals(BA.NumberToString(0))) {
                            state = 16;
                        } else if (parent._c.GetString("CAT_CL_BCREDITO").equals(BA.NumberToString(1))) {
                            state = 18;
                        }
                        break;
                    case 16:
                        state = 41;
                        parent._impresion4();
                        break;
                    case 18:
                        state = 19;
                        break;
                    case 19:
                        state = 40;
                        // Once CONFIRMADO is non-zero, the credit-or-cash question is not asked
                        // again and printing goes straight to _impresion4.
                        if (parent._c.GetString("CONFIRMADO").equals(BA.NumberToString(0))) {
                            state = 21;
                        } else {
                            state = 39;
                        }
                        break;
                    case 21:
                        state = 22;
                        // "Credito" is the positive button and "Contado" the cancel button. There
                        // is no negative button, and false makes the dialog non-cancelable.
                        parent.__c.Msgbox2Async(BA.ObjectToCharSequence("La entrega sera a credito o de contado?"), BA.ObjectToCharSequence("Atención"), "Credito", "Contado", "", parent.__c.LoadBitmap(File.getDirAssets(), "alert2.png"), ba, false);
                        parent.__c.WaitFor("msgbox_result", ba, this, null);
                        // State 45 stores the button code from result[0] and then continues at 22.
                        this.state = 45;
                        return;
                    case 22:
                        state = 37;
                        // Any result other than POSITIVE or CANCEL skips printing but still
                        // records the ticket.
                        if (_resultado == parent.__c.DialogResponse.POSITIVE) {
                            state = 24;
                        } else if (_resultado == parent.__c.DialogResponse.CANCEL) {
                            state = 36;
                        }
                        break;
                    case 24:
                        state = 25;
                        _creditocod = new SQL.CursorWrapper();
                        // This reads through the starter's SQL handle, while the ticket record at
                        // the end uses the main page's handle.
                        _creditocod = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery("SELECT CODIGO FROM CODIGOS_CREDITO WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
                        parent.__c.LogImpl("453674025", BA.NumberToString(_creditocod.getRowCount()), 0);
                        break;
                    case 25:
                        state = 34;
                        if (_creditocod.getRowCount() > 0) {
                            state = 27;
                        } else {
                            state = 33;
                        }
                        break;
                    case 27:
                        state = 28;
                        // Only the first code found for the customer is shown.
                        _creditocod.setPosition((int) (0));
                        _cs = new CSBuilder();
                        _cs.Initialize();
                        _cs.Size(16).Append(BA.ObjectToCharSequence("Proporciona el siguiente codigo al cliente '")).Bold().Append((CharSequence) (BA.ObjectToCharSequence(_creditocod.GetString("CODIGO")))).Pop().Append((CharSequence) (BA.ObjectToCharSequence("' para su entrega"))).PopAll();
                        parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Atención"), "Ok", "", "", parent.__c.LoadBitmap(File.getDirAssets(), "alert2.png"), ba, false);
                        parent.__c.WaitFor("msgbox_result", ba, this, null);
                        // State 46 stores the button code and then continues at 28.
                        this.state = 46;
                        return;
                    case 28:
                        state = 31;
                        // Confirmation and printing happen only when OK is pressed.
                        if (_resultado == parent.__c.DialogResponse.POSITIVE) {
                            state = 30;
                        }
                        break;
                    case 30:
                        state = 31;
                        // The customer is marked confirmed and the credit code flagged before
                        // printing. A later tap then skips the question.
                        parent._starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 1  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
                        parent._starter._skmt.ExecNonQuery("Update CODIGOS_CREDITO set BANDERA = 1  WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
                        parent._impresion4();
                        break;
                    case 31:
                        state = 34;
                        break;
                    // With no credit code on file, the ticket prints without marking the customer
                    // confirmed, so the question is asked again on the next print.
                    case 33:
                        state = 34;
                        parent._impresion4();
                        break;
                    case 34:
                        state = 37;
                        break;
                    case 36:
                        state = 37;
                        // Cash marks the customer confirmed but leaves CODIGOS_CREDITO untouched.
                        parent._starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 1  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
                        parent._impresion4();
                        break;
                    case 37:
                        state = 40;
                        break;
                    case 39:
                        state = 40;
                        parent._impresion4();
                        break;
                    case 40:
                        state = 41;
                        break;
                    case 41:
                        state = 44;
                        break;
                    case 43:
                        state = 44;
                        parent._impresion();
                        break;
                    case 44:
                        state = -1;
                        // Every branch ends here, including those that printed nothing, so
                        // TICKET_IMPRESO reflects the attempt and not a completed print.
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from TICKET_IMPRESO where idCliente In (select cuenta from cuentaa)");
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into TICKET_IMPRESO (idCliente) values (?)",
                                Common.ArrayToList(new Object[]{Common.SmartStringFormatter("", parent._subs._traecliente(ba))}));
                        break;
                    case 45:
                        state = 22;
                        _resultado = (Integer) result[0];
                        break;
                    case 46:
                        state = 28;
                        _resultado = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }
/**
 * Future pre-sale: once confirmed, the main page's sale type becomes PREVENTA_FUTURA and the
 * products page opens, so the lines it writes to PEDIDO carry PE_FUTURO = '1'. The next appear of
 * this page sets the client's own sale type again.
 */
public static class ResumableSub_b_preventa2_Click extends BA.ResumableSub {
public ResumableSub_b_preventa2_Click(zalravia.keymon.com.mx.c_cliente parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_cliente parent;
int _resultado = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("¿Levantar pedido de preventa futura?"),BA.ObjectToCharSequence("Preventa futura"),"Si","","No",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"alert2.png"),ba,false);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_resultado = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_resultado==parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
b4xpages._mainpage(ba)._tipo_venta = "PREVENTA_FUTURA";
b4xpages._showpage(ba,"productos");
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}

	/**
	 * Body of B4XPage_Appear, run as resumable steps. Each case is one step, and `state` holds the
	 * next step to run. A step that waits stores the step to resume at and returns. Values needed
	 * across a wait are therefore kept in the fields of this object, not in locals.
	 */
	public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
		public ResumableSub_B4XPage_Appear(zalravia.keymon.com.mx.c_cliente parent) {
			this.parent = parent;
		}
		zalravia.keymon.com.mx.c_cliente parent;
		// bounds and steps of the for-loops driven by the state machine
		int restoreLimit;
		int recalc150Limit;
		int recalc150ExtLimit;
		int recalc70Limit;
		int recalc70ExtLimit;
		int clearLimit;
		int restoreStep;
		int recalc150Step;
		int recalc150ExtStep;
		int recalc70Step;
		int recalc70ExtStep;
		int clearStep;
		String _permission = "";
		boolean _resultc = false;
		SQL.CursorWrapper _fotomostrar1 = null;
		SQL.CursorWrapper _fotomostrar = null;
		byte[] _fotomostrarfinal = null;
		File.InputStreamWrapper _inputstream1 = null;
		CanvasWrapper.BitmapWrapper _bitmap1 = null;
		SQL.CursorWrapper _future = null;
		int _resultado = 0;
		SQL.CursorWrapper _j3 = null;
		int _i = 0;
		float _des = 0.0F;
		SQL.CursorWrapper _c3 = null;
		float _rec = 0.0F;
		float _cantres = 0.0F;
		SQL.CursorWrapper _c5 = null;
		SQL.CursorWrapper _c4 = null;
		float _recalculo = 0.0F;
		float _recalculototal = 0.0F;
		String _geo = "";
		SQL.CursorWrapper _c6 = null;
		float _rec1 = 0.0F;
		float _cantres1 = 0.0F;
		SQL.CursorWrapper _s3 = null;
		SQL.CursorWrapper _s5 = null;
		SQL.CursorWrapper _fac = null;
		String _factura = "";
		SQL.CursorWrapper _pagarepen = null;
		String _fechainicio = "";
		long _ticksinicio = 0L;
		long _tickshoy = 0L;
		int _diferenciadias = 0;
		SQL.CursorWrapper _coloressaldo = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						// Marks in the starter service that the client screen is open. This is set
						// before anything else on this page runs.
						parent._starter._encliente = parent.__c.True;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.False);
						parent._b_preventa2.setVisible(parent.__c.False);
						// Runs before the client data is read, so the totals read further down see
						// its effect on the order table.
						parent._recalculoxcant();
						// Placeholder image first. Steps 22 to 32 replace it when a stored photo
						// exists.
						parent._imageview4.setBitmap(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"images.png").getObject());
						parent._btnplanlealtad.setVisible(parent.__c.False);
						parent._bitacora._iniciofin();
						// Module marker reset to 1 on every appear. Step 142 sets it to 1 again.
						parent._que_modulo = BA.NumberToString(1);
						parent._dentrodegeocerca = parent.__c.False;
						parent._indicepregunta = (int) (0);
						parent._l_credito.setVisible(parent.__c.False);
						parent._l_limite.setVisible(parent.__c.False);
						parent._pnlplanlealtad.setTop((int) (0));
						parent._pnlplanlealtad.setLeft((int) (0));
						parent._pnlplanlealtad.setWidth(parent._root.getWidth());
						parent._pnlplanlealtad.setHeight(parent._root.getHeight());
						parent._p_cliente.setWidth(parent._root.getWidth());
						parent._p_cliente.setHeight(parent._root.getHeight());
						parent._p_cliente_.setWidth(parent._root.getWidth());
						parent._subs._centrapanel(ba,parent._p_atiende,parent._root.getWidth());
						parent._subs._centrapanel(ba,parent._p_telefono,parent._root.getWidth());
						// This break only leaves the switch. The while loop then runs the step now
						// held in state. Every step ends this way unless it has to wait.
						if (true) break;

					case 1:
						this.state = 6;
						// Any value of _tomar_foto other than "0", including empty text, runs the
						// questionnaire before the client data is loaded.
						if (parent._tomar_foto.equals(BA.NumberToString(0))==false) {
						this.state = 3;}
						if (true) break;

					case 3:
						this.state = 6;
						parent._cuestionario();
						if (true) break;

					case 6:
						this.state = 7;
						// The id is read again in step 7, so the value stored here and the value
						// tested there come from separate calls.
						parent._starter._idcliente = parent._subs._traecliente(ba);
						if (true) break;

					case 7:
						this.state = 12;
						// Client id "0" fixes the sale type to "ABORDO" without asking the
						// database. Any other id reads the type stored for the client.
						if (parent._subs._traecliente(ba).equals("0")) {
						this.state = 9;
						}else {
						this.state = 11;
						}
						if (true) break;

					case 9:
						this.state = 12;
						parent._tipo_venta = "ABORDO";
						parent.__c.LogImpl("450397222",BA.NumberToString(1),0);
						parent.__c.LogImpl("450397223",parent._tipo_venta,0);
						if (true) break;

					case 11:
						this.state = 12;
						parent._tipo_venta = parent._subs._traetipoventadebd(ba);
						parent.__c.LogImpl("450397227",parent._subs._traetipoventadebd(ba),0);
						if (true) break;

					case 12:
						this.state = 13;
						// The main page keeps its own copy of the sale type, overwritten each time
						// this page appears.
						parent._b4xpages._mainpage(ba)._tipo_venta = parent._tipo_venta;
						parent.__c.LogImpl("450397230","TIPO_VENTA: "+parent.__c.SmartStringFormatter("",parent._tipo_venta),0);
						// The survey map is emptied on every appear.
						parent._encuentasmapa.Initialize();
						parent._starter._rp.CheckAndRequest(ba,"android.permission.CAMERA");
						// Waits for the camera permission answer. The sub returns here and resumes
						// at step 554 with the permission name and grant flag.
						parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
						this.state = 554;
						return;

					case 13:
						this.state = 18;
						if (parent._subs._haypedido(ba)) {
						this.state = 15;
						}else {
						this.state = 17;
						}
						if (true) break;

					case 15:
						this.state = 18;
						parent.__c.LogImpl("450397256",">>>>>     HAY PEDIDO",0);
						parent._tels.setEnabled(parent.__c.False);
						if (true) break;

					case 17:
						this.state = 18;
						parent._tels.setEnabled(parent.__c.True);
						if (true) break;

					case 18:
						this.state = 21;
						// Without GPS the user is sent to the location settings, but the sub does
						// not wait. The remaining steps run at once, so location data may still be
						// missing.
						if (parent.__c.Not(parent._starter._gps.getGPSEnabled())) {
						this.state = 20;
						}
						if (true) break;

					case 20:
						this.state = 21;
						parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Es necesario tener el GPS encendido"),parent.__c.True);
						parent.__c.StartActivity(ba,parent._starter._gps.getLocationSettingsIntent());
						if (true) break;

					case 21:
						this.state = 22;
						// Reopens kmt.db under _ruta on every appear, creating it if absent.
						// Queries below are spread over this handle, the starter's handle and the
						// main page's handle.
						parent._skmt.Initialize(parent._ruta,"kmt.db",parent.__c.True);
						parent._reqmanager._initialize(ba,parent,parent._starter._server);
						_fotomostrar1 = new SQL.CursorWrapper();
						// The photo from kmt_info3 wins. The FOTOS table is only consulted when no
						// non-null photo exists there.
						_fotomostrar1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._starter._skmt.ExecQuery("SELECT foto FROM kmt_info3 where CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA) AND foto IS NOT NULL"));
						if (true) break;

					case 22:
						this.state = 33;
						if (_fotomostrar1.getRowCount()==0) {
						this.state = 24;
						}else {
						this.state = 32;
						}
						if (true) break;

					case 24:
						this.state = 25;
						_fotomostrar = new SQL.CursorWrapper();
						// Only the first row is shown when a client has several photos.
						_fotomostrar = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._starter._skmt.ExecQuery("SELECT FOTO FROM FOTOS where CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
						if (true) break;

					case 25:
						this.state = 30;
						if (_fotomostrar.getRowCount()>0) {
						this.state = 27;
						}else {
						this.state = 29;
						}
						if (true) break;

					case 27:
						this.state = 30;
						_fotomostrar.setPosition((int) (0));
						_fotomostrarfinal = _fotomostrar.GetBlob("FOTO");
						_inputstream1 = new File.InputStreamWrapper();
						// The whole blob is wrapped in a stream. The stream is closed once the
						// bitmap has been decoded from it.
						_inputstream1.InitializeFromBytesArray(_fotomostrarfinal,(int) (0),_fotomostrarfinal.length);
						_bitmap1 = new CanvasWrapper.BitmapWrapper();
						_bitmap1.Initialize2(_inputstream1.getObject());
						_inputstream1.Close();
						parent._imageview4.setBitmap(_bitmap1.getObject());
						parent.__c.LogImpl("450397304","aqui si hay foto",0);
						if (true) break;

					case 29:
						this.state = 30;
						parent._imageview4.setBitmap(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"images.png").getObject());
						parent.__c.LogImpl("450397307","aqui no hay foto",0);
						if (true) break;

					case 30:
						this.state = 33;
						if (true) break;

					case 32:
						this.state = 33;
						_fotomostrar1.setPosition((int) (0));
						_fotomostrarfinal = _fotomostrar1.GetBlob("foto");
						_inputstream1 = new File.InputStreamWrapper();
						_inputstream1.InitializeFromBytesArray(_fotomostrarfinal,(int) (0),_fotomostrarfinal.length);
						_bitmap1 = new CanvasWrapper.BitmapWrapper();
						_bitmap1.Initialize2(_inputstream1.getObject());
						_inputstream1.Close();
						parent._imageview4.setBitmap(_bitmap1.getObject());
						parent.__c.LogImpl("450397319","aqui si hay foto",0);
						if (true) break;

					case 33:
						this.state = 34;
						parent._l_tipocliente.setText(BA.ObjectToCharSequence(parent._subs._traetipocliente(ba)));
						parent._p_camara.setWidth(parent._root.getWidth());
						parent._p_camara.setHeight(parent._root.getHeight());
						// count(*) always returns exactly one row, so setPosition(0) is safe
						// without a row check.
						parent._s2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) AS CUANTOS from HIST_VENTAS WHERE HVD_CLIENTE IN (Select CUENTA from cuentaa)"));
						parent._s2.setPosition((int) (0));
						parent._cuantos = parent._s2.GetString("CUANTOS");
						parent._s2.Close();
						if (true) break;

					case 34:
						this.state = 39;
						// The count comes back as text and is parsed as a number before the
						// comparison.
						if (Double.parseDouble(parent._cuantos)>0) {
						this.state = 36;
						}else {
						this.state = 38;
						}
						if (true) break;

					case 36:
						this.state = 39;
						parent._c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(HVD_COSTO_TOT) AS TOTAL from HIST_VENTAS WHERE HVD_CLIENTE IN (Select CUENTA from cuentaa)"));
						parent._c2.setPosition((int) (0));
						parent._monto_compra = parent._c2.GetString("TOTAL");
						parent._c2.Close();
						if (true) break;

					case 38:
						this.state = 39;
						parent._monto_compra = "0";
						if (true) break;

					case 39:
						this.state = 40;
						parent._la_saldotot.setText(BA.ObjectToCharSequence(parent._monto_compra));
						if (true) break;

					case 40:
						this.state = 45;
						// The comparison is by text, so a sum read as "0.0" takes the other
						// branch. Both branches then give 300, since 300 - 0 = 300.
						if (parent._monto_compra.equals("0")==false) {
						this.state = 42;
						}else {
						this.state = 44;
						}
						if (true) break;

					case 42:
						this.state = 45;
						// Amount still missing to reach 300. A purchase of 120 leaves 180; a
						// purchase of 350 gives -50.
						parent._meta2 = BA.NumberToString(300-Double.parseDouble(parent._monto_compra));
						if (true) break;

					case 44:
						this.state = 45;
						parent._meta2 = BA.NumberToString(300);
						if (true) break;

					case 45:
						this.state = 48;
						// Less than 1 left counts as reached. This includes negative values (-50)
						// and fractions below 1 (0.5).
						if (Double.parseDouble(parent._meta2)<1) {
						this.state = 47;
						}
						if (true) break;

					case 47:
						this.state = 48;
						parent._meta2 = "CUBIERTO";
						if (true) break;

					case 48:
						this.state = 53;
						if (parent.__c.IsNumber(parent._meta2)) {
						this.state = 50;
						}
						if (true) break;

					case 50:
						this.state = 53;
						// Only numbers are formatted, since "CUBIERTO" would not parse. The output
						// has 2 decimals with grouping, so 1234.5 shows as "1,234.50".
						parent._meta2 = parent.__c.NumberFormat2(Double.parseDouble(parent._meta2),0,2,2,parent.__c.True);
						if (true) break;

					case 53:
						this.state = 54;
						parent._la_saldooper.setText(BA.ObjectToCharSequence(parent._meta2));
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select ID_ALMACEN from CAT_ALMACEN"));
						if (true) break;

					case 54:
						this.state = 57;
						// Only the first warehouse row is used. With an empty table, _almacen
						// keeps whatever value it held before this appear.
						if (parent._c.getRowCount()>0) {
						this.state = 56;
						}
						if (true) break;

					case 56:
						this.state = 57;
						parent._c.setPosition((int) (0));
						parent._almacen = parent._c.GetString("ID_ALMACEN");
						if (true) break;

					case 57:
						this.state = 58;
						parent._c.Close();
						if (true) break;

					case 58:
						this.state = 61;
						// The warehouse code decides which buttons show. Later steps overwrite
						// several of these settings, so the last step to set a view wins.
						if (parent._almacen.equals("1")) {
						this.state = 60;
						}
						if (true) break;

					case 60:
						this.state = 61;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.True);
						parent._b_gps.setVisible(parent.__c.False);
						if (true) break;

					case 61:
						this.state = 78;
						if (parent._almacen.equals("4")) {
						this.state = 63;
						}else {
						this.state = 77;
						}
						if (true) break;

					case 63:
						this.state = 64;
						parent._b_like.setVisible(parent.__c.False);
						// Counts past sales of one named product for the current client. The name
						// is passed as a parameter and must match HVD_PRONOMBRE exactly.
						parent._dd = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT COUNT(*) AS CUANTOS FROM HIST_VENTAS WHERE HVD_CLIENTE IN (Select cuenta from cuentaa) AND HVD_PRONOMBRE =?",new String[]{"KNORR RINDE MAS 70 GR"}));
						parent._dd.setPosition((int) (0));
						if (true) break;

					case 64:
						this.state = 75;
						if (parent._dd.GetString("CUANTOS").equals(BA.NumberToString(0))) {
						this.state = 66;
						}else {
						this.state = 74;
						}
						if (true) break;

					case 66:
						this.state = 67;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT COUNT(*) AS CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa) AND PE_PRONOMBRE =?",new String[]{"KNORR RINDE MAS 70 GR"}));
						parent._c.setPosition((int) (0));
						if (true) break;

					case 67:
						this.state = 72;
						if (parent._c.GetString("CUANTOS").equals(BA.NumberToString(0))) {
						this.state = 69;
						}else {
						this.state = 71;
						}
						if (true) break;

					case 69:
						this.state = 72;
						parent._b_like.setVisible(parent.__c.False);
						if (true) break;

					case 71:
						this.state = 72;
						parent._b_like.setVisible(parent.__c.False);
						if (true) break;

					case 72:
						this.state = 75;
						parent._c.Close();
						if (true) break;

					case 74:
						this.state = 75;
						parent._b_like.setVisible(parent.__c.False);
						if (true) break;

					case 75:
						this.state = 78;
						parent._dd.Close();
						if (true) break;

					case 77:
						this.state = 78;
						parent._b_like.setVisible(parent.__c.False);
						if (true) break;

					case 78:
						this.state = 81;
						if (parent._almacen.equals("16") || parent._almacen.equals("13")) {
						this.state = 80;
						}
						if (true) break;

					case 80:
						this.state = 81;
						parent._tels.setVisible(parent.__c.True);
						parent._gest.setVisible(parent.__c.True);
						if (true) break;

					case 81:
						this.state = 82;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery("SELECT PC_CLIENTE  FROM PEDIDO_CLIENTE WHERE PC_CLIENTE IN (Select CUENTA from cuentaa)"));
						if (true) break;

					case 82:
						this.state = 121;
						// The order header table decides whether sale buttons are offered. A
						// client without a header row goes on to the NOVENTA check instead.
						if (parent._c.getRowCount()>0) {
						this.state = 84;
						}else if (parent._c.getRowCount()==0) {
						this.state = 96;
						}
						if (true) break;

					case 84:
						this.state = 85;
						parent._tels.setVisible(parent.__c.True);
						parent._gest.setVisible(parent.__c.True);
						_future = new SQL.CursorWrapper();
						// VENTAFUTURA = 1 shows b_preventa2 and 0 hides it. Any other value, or a
						// missing row, leaves it as it was.
						_future = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"}));
						if (true) break;

					case 85:
						this.state = 94;
						if (_future.getRowCount()>0) {
						this.state = 87;
						}
						if (true) break;

					case 87:
						this.state = 88;
						_future.setPosition((int) (0));
						if (true) break;

					case 88:
						this.state = 93;
						if (_future.GetInt("CAT_VA_VALOR")==1) {
						this.state = 90;
						}else if (_future.GetInt("CAT_VA_VALOR")==0) {
						this.state = 92;
						}
						if (true) break;

					case 90:
						this.state = 93;
						parent._b_preventa2.setVisible(parent.__c.True);
						if (true) break;

					case 92:
						this.state = 93;
						parent._b_preventa2.setVisible(parent.__c.False);
						if (true) break;

					case 93:
						this.state = 94;
						if (true) break;

					case 94:
						this.state = 121;
						if (true) break;

					case 96:
						this.state = 97;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.False);
						parent._b_preventa2.setVisible(parent.__c.False);
						// The fallback query; its rows decide the same buttons for clients without
						// an order header.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery("SELECT NV_CLIENTE FROM NOVENTA CLIENTE WHERE NV_CLIENTE IN (Select CUENTA from cuentaa)"));
						if (true) break;

					case 97:
						this.state = 116;
						if (parent._c.getRowCount()>0) {
						this.state = 99;
						}else if (parent._c.getRowCount()==0) {
						this.state = 111;
						}
						if (true) break;

					case 99:
						this.state = 100;
						parent._tels.setVisible(parent.__c.True);
						parent._gest.setVisible(parent.__c.True);
						_future = new SQL.CursorWrapper();
						_future = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"}));
						if (true) break;

					case 100:
						this.state = 109;
						if (_future.getRowCount()>0) {
						this.state = 102;
						}
						if (true) break;

					case 102:
						this.state = 103;
						_future.setPosition((int) (0));
						if (true) break;

					case 103:
						this.state = 108;
						if (_future.GetInt("CAT_VA_VALOR")==1) {
						this.state = 105;
						}else if (_future.GetInt("CAT_VA_VALOR")==0) {
						this.state = 107;
						}
						if (true) break;

					case 105:
						this.state = 108;
						parent._b_preventa2.setVisible(parent.__c.True);
						if (true) break;

					case 107:
						this.state = 108;
						parent._b_preventa2.setVisible(parent.__c.False);
						if (true) break;

					case 108:
						this.state = 109;
						if (true) break;

					case 109:
						this.state = 116;
						if (true) break;

					case 111:
						this.state = 112;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.False);
						parent._b_preventa2.setVisible(parent.__c.False);
						// Step 116 paints la_geo red again on both branches, so this colour holds
						// either way.
						parent._la_geo.setTextColor(parent.__c.Colors.Red);
						if (true) break;

					case 112:
						this.state = 115;
						if (parent._almacen.equals("1")) {
						this.state = 114;
						}
						if (true) break;

					case 114:
						this.state = 115;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.True);
						if (true) break;

					case 115:
						this.state = 116;
						if (true) break;

					case 116:
						this.state = 117;
						parent._la_geo.setTextColor(parent.__c.Colors.Red);
						if (true) break;

					case 117:
						this.state = 120;
						if (parent._almacen.equals("1")) {
						this.state = 119;
						}
						if (true) break;

					case 119:
						this.state = 120;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.True);
						if (true) break;

					case 120:
						this.state = 121;
						if (true) break;

					case 121:
						this.state = 122;
						// CallSubDelayed only queues the call. StartFLPSmall runs after this step,
						// so the location read next may come from before it starts.
						parent.__c.CallSubDelayed(ba,parent._tracker.getObject(),"StartFLPSmall");
						if (true) break;

					case 122:
						this.state = 125;
						// No last known location skips the update. Step 555 has already shown "SIN
						// UBICACION GPS" by then.
						if (parent._tracker._flp.GetLastKnownLocation().IsInitialized()) {
						this.state = 124;
						}
						if (true) break;

					case 124:
						this.state = 125;
						// Coordinates are handed to the main page as number text.
						parent._b4xpages._mainpage(ba)._lat_gps = BA.NumberToString(parent._tracker._flp.GetLastKnownLocation().getLatitude());
						parent._b4xpages._mainpage(ba)._lon_gps = BA.NumberToString(parent._tracker._flp.GetLastKnownLocation().getLongitude());
						parent.__c.LogImpl("450397444","Tenemos UUC: "+parent.__c.SmartStringFormatter("",parent._tracker._flp.GetLastKnownLocation().getLatitude())+","+parent.__c.SmartStringFormatter("",parent._tracker._flp.GetLastKnownLocation().getLongitude()),0);
						// Feeds the cached location through the same handler that live updates
						// use.
						parent._gps_locationchanged(parent._tracker._flp.GetLastKnownLocation());
						if (true) break;

					case 125:
						this.state = 142;
						if (parent._almacen.equals("1") || parent._almacen.equals("2") || parent._almacen.equals("4") || parent._almacen.equals("5") || parent._almacen.equals("25")) {
						this.state = 127;
						}else {
						this.state = 141;
						}
						if (true) break;

					case 127:
						this.state = 128;
						// Same past-sales and pending-order check as above, for another product
						// name. The button shows only when the product is in neither table.
						parent._dd = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery2("SELECT COUNT(*) AS CUANTOS FROM HIST_VENTAS WHERE HVD_CLIENTE IN (Select cuenta from cuentaa) AND HVD_PRONOMBRE =?",new String[]{"KNORR SUIZA GALLINA"}));
						parent._dd.setPosition((int) (0));
						if (true) break;

					case 128:
						this.state = 139;
						if (parent._dd.GetString("CUANTOS").equals(BA.NumberToString(0))) {
						this.state = 130;
						}else {
						this.state = 138;
						}
						if (true) break;

					case 130:
						this.state = 131;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery2("SELECT COUNT(*) AS CUANTOS FROM PEDIDO  WHERE PE_CLIENTE  IN (Select cuenta from cuentaa) AND PE_PRONOMBRE =?",new String[]{"KNORR SUIZA GALLINA"}));
						parent._c.setPosition((int) (0));
						if (true) break;

					case 131:
						this.state = 136;
						if (parent._c.GetString("CUANTOS").equals(BA.NumberToString(0))) {
						this.state = 133;
						}else {
						this.state = 135;
						}
						if (true) break;

					case 133:
						this.state = 136;
						parent._b_gallina.setVisible(parent.__c.True);
						if (true) break;

					case 135:
						this.state = 136;
						parent._b_gallina.setVisible(parent.__c.False);
						if (true) break;

					case 136:
						this.state = 139;
						parent._c.Close();
						if (true) break;

					case 138:
						this.state = 139;
						parent._b_gallina.setVisible(parent.__c.False);
						if (true) break;

					case 139:
						this.state = 142;
						parent._dd.Close();
						if (true) break;

					case 141:
						this.state = 142;
						parent._b_gallina.setVisible(parent.__c.False);
						if (true) break;

					case 142:
						this.state = 143;
						// The bundle's panel starts hidden; its button keeps what steps 125 to 141
						// decided.
						parent._p_gallina.setVisible(parent.__c.False);
						parent._que_modulo = BA.NumberToString(1);
						if (true) break;

					case 143:
						this.state = 148;
						if (parent._almacen.equals("2") || parent._almacen.equals("4") || parent._almacen.equals("5") || parent._almacen.equals("4") || parent._almacen.equals("53") || parent._almacen.equals("64") || parent._almacen.equals("25")) {
						this.state = 145;
						}else {
						this.state = 147;
						}
						if (true) break;

					case 145:
						this.state = 148;
						parent._b_like.setVisible(parent.__c.True);
						if (true) break;

					case 147:
						this.state = 148;
						parent._b_like.setVisible(parent.__c.False);
						if (true) break;

					case 148:
						this.state = 149;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"MACIMP"}));
						if (true) break;

					case 149:
						this.state = 152;
						if (parent._c.getRowCount()>0) {
						this.state = 151;
						}
						if (true) break;

					case 151:
						this.state = 152;
						parent._c.setPosition((int) (0));
						// Without a MACIMP row, the starter keeps the printer address it already
						// had.
						parent._starter._mac_impresora = parent._c.GetString("CAT_VA_VALOR");
						if (true) break;

					case 152:
						this.state = 157;
						// Empty text becomes "0", so later code never sees an empty printer
						// address.
						if (parent._starter._mac_impresora.equals("")) {
						this.state = 154;
						}
						if (true) break;

					case 154:
						this.state = 157;
						parent._starter._mac_impresora = "0";
						if (true) break;

					case 157:
						this.state = 158;
						parent._printer1._initialize(ba,parent,"Printer1");
						if (true) break;

					case 158:
						this.state = 163;
						// A printer that is not connected is left alone. A connected one is
						// disconnected and connected again.
						if (parent._printer1._isconnected()==parent.__c.False) {
						this.state = 160;
						}else {
						this.state = 162;
						}
						if (true) break;

					case 160:
						this.state = 163;
						if (true) break;

					case 162:
						this.state = 163;
						parent._printer1._disconnect();
						parent._printer1._connect();
						parent.__c.LogImpl("450397489","2",0);
						if (true) break;

					case 163:
						this.state = 164;
						// HABILITADA "1" shows the print button and "0" hides it. Other values
						// keep its state. No row hides it.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery("SELECT HABILITADA FROM IMPRESORA"));
						if (true) break;

					case 164:
						this.state = 175;
						if (parent._c.getRowCount()>0) {
						this.state = 166;
						}else if (parent._c.getRowCount()==0) {
						this.state = 174;
						}
						if (true) break;

					case 166:
						this.state = 167;
						parent._c.setPosition((int) (0));
						if (true) break;

					case 167:
						this.state = 172;
						if (parent._c.GetString("HABILITADA").equals(BA.NumberToString(1))) {
						this.state = 169;
						}else if (parent._c.GetString("HABILITADA").equals(BA.NumberToString(0))) {
						this.state = 171;
						}
						if (true) break;

					case 169:
						this.state = 172;
						parent._b_imp.setVisible(parent.__c.True);
						if (true) break;

					case 171:
						this.state = 172;
						parent._b_imp.setVisible(parent.__c.False);
						if (true) break;

					case 172:
						this.state = 175;
						if (true) break;

					case 174:
						this.state = 175;
						parent._b_imp.setVisible(parent.__c.False);
						if (true) break;

					case 175:
						this.state = 201;
						if (parent._almacen.equals(BA.NumberToString(32))) {
						this.state = 177;
						}
						if (true) break;

					case 177:
						this.state = 178;
						if (true) break;

					case 178:
						this.state = 187;
						// The promo is offered only when all three checks hold: the amount is
						// reached, there is enough stock for the promo, and the promo was not sold
						// yet.
						if (parent._subs._traemontoprod(ba)==parent.__c.True && parent._subs._invsuficientepromoesp(ba)==parent.__c.True && parent._subs._vendidopromoesp(ba)==parent.__c.False) {
						this.state = 180;
						}else {
						this.state = 186;
						}
						if (true) break;

					case 180:
						this.state = 181;
						parent.__c.Msgbox2Async(BA.ObjectToCharSequence("El cliente tiene derecho a una promo por la compra de mas de $120 en productos Helmanns, Maizena y/o Knorr"),BA.ObjectToCharSequence("Promo disponible"),"Aceptar","","",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"alert2.png"),ba,parent.__c.False);
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						this.state = 556;
						return;

					case 181:
						this.state = 184;
						if (_resultado==parent.__c.DialogResponse.POSITIVE) {
						this.state = 183;
						}
						if (true) break;

					case 183:
						this.state = 184;
						parent._b4xpages._mainpage(ba)._productos._terminarpromoesp();
						if (true) break;

					case 184:
						this.state = 187;
						if (true) break;

					case 186:
						this.state = 187;
						if (true) break;

					case 187:
						this.state = 200;
						// Amount no longer reached but the promo was already sold: the promo lines
						// are taken back out of the order.
						if (parent.__c.Not(parent._subs._traemontoprod(ba))==parent.__c.True && parent._subs._vendidopromoesp(ba)==parent.__c.True) {
						this.state = 189;
						}else {
						this.state = 199;
						}
						if (true) break;

					case 189:
						this.state = 190;
						_j3 = new SQL.CursorWrapper();
						parent.__c.LogImpl("450397517","SI PROMO",0);
						// Finds this client's order lines sharing a PE_CEDIS with a line of the
						// given product id.
						_j3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS, PE_CANT,PE_PROID, PE_PRONOMBRE FROM PEDIDO WHERE PE_CEDIS IN (SELECT PE_CEDIS FROM PEDIDO WHERE PE_PROID = ?) AND PE_CLIENTE IN (Select CUENTA from cuentaa)",new String[]{"PROUNI01"}));
						parent.__c.LogImpl("450397519",BA.NumberToString(_j3.getRowCount()),0);
						if (true) break;

					case 190:
						this.state = 197;
						if (_j3.getRowCount()>0) {
						this.state = 192;
						}
						if (true) break;

					case 192:
						this.state = 193;
						parent.__c.LogImpl("450397521","estoy aqui",0);
						if (true) break;

					case 193:
						this.state = 196;
						restoreStep = 1;
						// Limit is rowCount - 1, so the loop below visits each row once.
						restoreLimit = (int) (_j3.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 557;
						if (true) break;

					case 195:
						// gives the promo quantity back to stock and removes the promo lines from the order
						this.state = 558;
						parent.__c.LogImpl("450397523","aqui tronare?",0);
						_j3.setPosition(_i);
						// The stock table is chosen by sale type. The line's quantity is added
						// back to cat_gp_almacen of that product.
						parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+parent.__c.SmartStringFormatter("",parent._subs._traetablaprods(ba,parent._tipo_venta))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",parent.__c.ArrayToList(new Object[]{_j3.GetString("PE_CANT"),_j3.GetString("PE_PROID")}));
						// Deletes the order lines of the client whose cedis matches the product
						// name of this row and whose folio equals the sale type.
						parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where  pe_cedis in (select pe_cedis from pedido where pe_pronombre = ?) and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",parent.__c.ArrayToList(new Object[]{_j3.GetString("PE_PRONOMBRE"),parent._tipo_venta}));
						if (true) break;

					case 196:
						this.state = 197;
						if (true) break;

					case 197:
						this.state = 200;
						_j3.Close();
						if (true) break;

					case 199:
						this.state = 200;
						if (true) break;

					case 200:
						this.state = 201;
						if (true) break;

					case 201:
						this.state = 321;
						if (parent._almacen.equals(BA.NumberToString(87)) || parent._almacen.equals(BA.NumberToString(6))) {
						this.state = 203;
						}
						if (true) break;

					case 203:
						this.state = 204;
						if (true) break;

					case 204:
						this.state = 301;
						// The 150 offer is checked first. A client who meets both thresholds is
						// only offered the 150 discount. Both offers need a client id other than
						// "0".
						if ((parent._subs._traemontoprod(ba)==parent.__c.True && parent._subs._traecliente(ba).equals("0")==parent.__c.False)) {
						this.state = 206;
						}else if (parent._subs._traemontoprod2(ba)==parent.__c.True && parent._subs._traecliente(ba).equals("0")==parent.__c.False) {
						this.state = 254;
						}
						if (true) break;

					case 206:
						this.state = 207;
						// One-button dialog. The sub waits for msgbox_result and resumes at 559,
						// which stores the answer and continues at 207. Any answer other than
						// POSITIVE skips the recalculation.
						parent.__c.Msgbox2Async(BA.ObjectToCharSequence("El cliente tiene derecho a un descuento de 150 pesos por la compra de mas de $500 en productos participantes"),BA.ObjectToCharSequence("Descuento disponible"),"Aceptar","","",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"alert2.png"),ba,parent.__c.False);
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						this.state = 559;
						return;

					case 207:
						this.state = 252;
						if (_resultado==parent.__c.DialogResponse.POSITIVE) {
						this.state = 209;
						}
						if (true) break;

					case 209:
						this.state = 210;
						parent._c = new SQL.CursorWrapper();
						// SUM over no matching lines still returns one row holding NULL, so the
						// row-count check that follows passes whenever the query runs.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT SUM(PE_CANT) AS PIEZAS FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA)"));
						if (true) break;

					case 210:
						this.state = 251;
						if (parent._c.getRowCount()>0) {
						this.state = 212;
						}
						if (true) break;

					case 212:
						// spreads the 150 discount over the pieces of the order
						this.state = 213;
						parent._c.setPosition((int) (0));
						// Discount per piece: 150 divided by the pieces of the order that are in
						// CAT_PROMO_ESP, rounded to 2 decimals. For example, 40 pieces give 3.75.
						// Grouping is off so the formatted text parses back with
						// Double.parseDouble; a thousands separator would make the parse fail. No
						// piece count gives a division by zero or a parse of null here, so this
						// relies on PIEZAS being a positive number.
						_des = (float) (Double.parseDouble(parent.__c.NumberFormat2((150/Double.parseDouble(parent._c.GetString("PIEZAS"))),0,2,2,parent.__c.False)));
						parent.__c.LogImpl("450397543",parent.__c.NumberFormat2(_des,0,2,2,parent.__c.False),0);
						parent._c2 = new SQL.CursorWrapper();
						// Pieces whose unit cost is below the per-piece discount. Those lines
						// cannot absorb their whole share, so their shortfall is spread over the
						// others in step 219. IFNULL makes this "0" instead of null when no line
						// is that cheap.
						parent._c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT Ifnull(SUM(PE_CANT),0) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU < ?",new String[]{BA.NumberToString(_des)}));
						if (true) break;

					case 213:
						this.state = 216;
						if (parent._c2.getRowCount()>0) {
						this.state = 215;
						}
						if (true) break;

					case 215:
						this.state = 216;
						parent._c2.setPosition((int) (0));
						parent.__c.LogImpl("450397547",parent._c2.GetString("PE_CANT"),0);
						if (true) break;

					case 216:
						this.state = 217;
						_c3 = new SQL.CursorWrapper();
						_c3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT SUM(PE_CANT) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{BA.NumberToString(_des)}));
						if (true) break;

					case 217:
						this.state = 250;
						if (_c3.getRowCount()>0) {
						this.state = 219;
						}
						if (true) break;

					case 219:
						this.state = 220;
						_c3.setPosition((int) (0));
						parent.__c.LogImpl("450397552",_c3.GetString("PE_CANT"),0);
						// Redistribution: the shortfall of the cheap pieces is spread over the
						// pieces that can carry it. With a discount of 3.75, 10 cheap pieces and
						// 30 others: rec = 3.75 * 10 / 30 = 1.25, so cantres = 5.00 per remaining
						// piece.
						_rec = (float) (_des*Double.parseDouble(parent._c2.GetString("PE_CANT"))/Double.parseDouble(_c3.GetString("PE_CANT")));
						parent.__c.LogImpl("450397554",parent.__c.NumberFormat2(_rec,0,2,2,parent.__c.False),0);
						_cantres = _des+_rec;
						parent.__c.LogImpl("450397556",parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False),0);
						_c5 = new SQL.CursorWrapper();
						// Counts pieces whose cost lies strictly between the first per-piece
						// discount and the raised one (5.00 in the example). Those pieces could
						// carry the first amount but not the raised one. When this is "0", one
						// pass is enough (step 225); otherwise a second spreading pass runs (step
						// 235).
						_c5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT Ifnull(SUM(PE_CANT),0) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU > ? and PE_COSTOU < ?",new String[]{BA.NumberToString(_des),BA.NumberToString(_cantres)}));
						if (true) break;

					case 220:
						this.state = 249;
						if (_c5.getRowCount()>0) {
						this.state = 222;
						}
						if (true) break;

					case 222:
						this.state = 223;
						_c5.setPosition((int) (0));
						parent.__c.LogImpl("450397560",_c5.GetString("PE_CANT"),0);
						if (true) break;

					case 223:
						this.state = 248;
						if (_c5.GetString("PE_CANT").equals("0")) {
						this.state = 225;
						}else {
						this.state = 235;
						}
						if (true) break;

					case 225:
						this.state = 226;
						_c4 = new SQL.CursorWrapper();
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False)}));
						if (true) break;

					case 226:
						this.state = 233;
						if (_c4.getRowCount()>0) {
						this.state = 228;
						}
						if (true) break;

					case 228:
						this.state = 229;
						if (true) break;

					case 229:
						this.state = 232;
						recalc150Step = 1;
						// One pass over every order line at or above cantres, writing its
						// recalculated price.
						recalc150Limit = (int) (_c4.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 560;
						if (true) break;

					case 231:
						this.state = 561;
						_c4.setPosition(_i);
						// New unit price = unit cost minus cantres. cantres is rounded to 2
						// decimals first so the stored price matches the value used in the query
						// above. A line costing 20.00 with cantres 5.00 gets 15.00.
						_recalculo = (float) (Double.parseDouble(_c4.GetString("PE_COSTOU"))-Double.parseDouble(parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False)));
						parent.__c.LogImpl("450397567",BA.NumberToString(_recalculo),parent.__c.Colors.Blue);
						// Line total = quantity × the rounded new unit price. For example, 3 ×
						// 15.00 = 45.00. Both values are written as 2-decimal text without
						// grouping.
						_recalculototal = (float) (Double.parseDouble(_c4.GetString("PE_CANT"))*Double.parseDouble(parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False)));
						// The row is matched by product id and the current client's accounts. Any
						// order lines of the same product for those accounts get the same
						// recalculated values.
						parent._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ? WHERE PE_PROID = ? AND PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) ",parent.__c.ArrayToList(new String[]{parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False),parent.__c.NumberFormat2(_recalculototal,0,2,2,parent.__c.False),_c4.GetString("PE_PROID")}));
						if (true) break;

					case 232:
						this.state = 233;
						if (true) break;

					case 233:
						this.state = 248;
						_c4.Close();
						if (true) break;

					case 235:
						this.state = 236;
						_c6 = new SQL.CursorWrapper();
						_c6 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT SUM(PE_CANT) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{BA.NumberToString(_cantres)}));
						if (true) break;

					case 236:
						this.state = 247;
						if (_c6.getRowCount()>0) {
						this.state = 238;
						}
						if (true) break;

					case 238:
						this.state = 239;
						_c6.setPosition((int) (0));
						parent.__c.LogImpl("450397578",_c6.GetString("PE_CANT"),0);
						// Second spreading pass: the pieces caught between the two thresholds hand
						// their load to the pieces costing at least cantres. With cantres 5.00, 4
						// such pieces and 20 able pieces: rec1 = 5.00 * 4 / 20 = 1.00, so cantres1
						// = 6.00.
						_rec1 = (float) (_cantres*Double.parseDouble(_c5.GetString("PE_CANT"))/Double.parseDouble(_c6.GetString("PE_CANT")));
						parent.__c.LogImpl("450397580",parent.__c.NumberFormat2(_rec1,0,2,2,parent.__c.False),0);
						_cantres1 = _cantres+_rec1;
						parent.__c.LogImpl("450397582",parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False),0);
						_c4 = new SQL.CursorWrapper();
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False)}));
						if (true) break;

					case 239:
						this.state = 246;
						if (_c4.getRowCount()>0) {
						this.state = 241;
						}
						if (true) break;

					case 241:
						this.state = 242;
						if (true) break;

					case 242:
						this.state = 245;
						recalc150ExtStep = 1;
						recalc150ExtLimit = (int) (_c4.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 562;
						if (true) break;

					case 244:
						this.state = 563;
						_c4.setPosition(_i);
						// Same rule as the single-pass branch, but using cantres1. A 20.00 line
						// becomes 14.00.
						_recalculo = (float) (Double.parseDouble(_c4.GetString("PE_COSTOU"))-Double.parseDouble(parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False)));
						parent.__c.LogImpl("450397588",BA.NumberToString(_recalculo),parent.__c.Colors.Blue);
						_recalculototal = (float) (Double.parseDouble(_c4.GetString("PE_CANT"))*Double.parseDouble(parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False)));
						parent._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ? WHERE PE_PROID = ? AND PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) ",parent.__c.ArrayToList(new String[]{parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False),parent.__c.NumberFormat2(_recalculototal,0,2,2,parent.__c.False),_c4.GetString("PE_PROID")}));
						if (true) break;

					case 245:
						this.state = 246;
						if (true) break;

					case 246:
						this.state = 247;
						_c4.Close();
						if (true) break;

					case 247:
						this.state = 248;
						if (true) break;

					case 248:
						this.state = 249;
						if (true) break;

					case 249:
						this.state = 250;
						if (true) break;

					case 250:
						this.state = 251;
						if (true) break;

					case 251:
						this.state = 252;
						if (true) break;

					case 252:
						this.state = 301;
						// The three cursors opened by the discount steps are closed here, after
						// every branch of the 150 recalculation has finished with them.
						parent._c.Close();
						parent._c2.Close();
						_c3.Close();
						if (true) break;

					case 254:
						this.state = 255;
						parent.__c.Msgbox2Async(BA.ObjectToCharSequence("El cliente tiene derecho a un descuento de 70 pesos por la compra de mas de $350 en productos participantes"),BA.ObjectToCharSequence("Descuento disponible"),"Aceptar","","",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"alert2.png"),ba,parent.__c.False);
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						this.state = 564;
						return;

					case 255:
						this.state = 300;
						if (_resultado==parent.__c.DialogResponse.POSITIVE) {
						this.state = 257;
						}
						if (true) break;

					case 257:
						this.state = 258;
						parent._c = new SQL.CursorWrapper();
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT SUM(PE_CANT) AS PIEZAS FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA)"));
						if (true) break;

					case 258:
						this.state = 299;
						if (parent._c.getRowCount()>0) {
						this.state = 260;
						}
						if (true) break;

					case 260:
						// spreads the 70 discount over the pieces of the order
						this.state = 261;
						parent._c.setPosition((int) (0));
						// The 70 branch rounds the per-piece discount to 5 decimals, not 2 as in
						// the 150 branch. For example, 30 pieces give 2.33333. Later steps still
						// format cantres to 2 decimals before subtracting, so small rounding
						// differences from the 150 branch are expected.
						_des = (float) (Double.parseDouble(parent.__c.NumberFormat2((70/Double.parseDouble(parent._c.GetString("PIEZAS"))),0,5,5,parent.__c.False)));
						parent.__c.LogImpl("450397612",BA.NumberToString(_des),0);
						parent._c2 = new SQL.CursorWrapper();
						parent._c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT Ifnull(SUM(PE_CANT),0) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU < ?",new String[]{BA.NumberToString(_des)}));
						if (true) break;

					case 261:
						this.state = 264;
						if (parent._c2.getRowCount()>0) {
						this.state = 263;
						}
						if (true) break;

					case 263:
						this.state = 264;
						parent._c2.setPosition((int) (0));
						parent.__c.LogImpl("450397616",parent._c2.GetString("PE_CANT"),0);
						if (true) break;

					case 264:
						this.state = 265;
						_c3 = new SQL.CursorWrapper();
						_c3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT SUM(PE_CANT) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{BA.NumberToString(_des)}));
						if (true) break;

					case 265:
						this.state = 298;
						if (_c3.getRowCount()>0) {
						this.state = 267;
						}
						if (true) break;

					case 267:
						this.state = 268;
						_c3.setPosition((int) (0));
						parent.__c.LogImpl("450397621",_c3.GetString("PE_CANT"),0);
						// Same redistribution as the 150 branch. With 2.33333 per piece, 6 cheap
						// pieces and 24 others: rec = 2.33333 * 6 / 24 ≈ 0.58, so cantres ≈ 2.92.
						_rec = (float) (_des*Double.parseDouble(parent._c2.GetString("PE_CANT"))/Double.parseDouble(_c3.GetString("PE_CANT")));
						parent.__c.LogImpl("450397623",parent.__c.NumberFormat2(_rec,0,2,2,parent.__c.False),0);
						_cantres = _des+_rec;
						parent.__c.LogImpl("450397625",parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False),0);
						_c5 = new SQL.CursorWrapper();
						_c5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT Ifnull(SUM(PE_CANT),0) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU > ? and PE_COSTOU < ?",new String[]{BA.NumberToString(_des),BA.NumberToString(_cantres)}));
						if (true) break;

					case 268:
						this.state = 297;
						if (_c5.getRowCount()>0) {
						this.state = 270;
						}
						if (true) break;

					case 270:
						this.state = 271;
						_c5.setPosition((int) (0));
						parent.__c.LogImpl("450397629",_c5.GetString("PE_CANT"),0);
						if (true) break;

					case 271:
						this.state = 296;
						if (_c5.GetString("PE_CANT").equals("0")) {
						this.state = 273;
						}else {
						this.state = 283;
						}
						if (true) break;

					case 273:
						this.state = 274;
						_c4 = new SQL.CursorWrapper();
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False)}));
						if (true) break;

					case 274:
						this.state = 281;
						if (_c4.getRowCount()>0) {
						this.state = 276;
						}
						if (true) break;

					case 276:
						this.state = 277;
						if (true) break;

					case 277:
						this.state = 280;
						recalc70Step = 1;
						recalc70Limit = (int) (_c4.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 565;
						if (true) break;

					case 279:
						this.state = 566;
						_c4.setPosition(_i);
						// New unit price for the 70 discount: cost minus cantres rounded to 2
						// decimals. A 10.00 line with cantres 2.92 becomes 7.08.
						_recalculo = (float) (Double.parseDouble(_c4.GetString("PE_COSTOU"))-Double.parseDouble(parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False)));
						parent.__c.LogImpl("450397636",BA.NumberToString(_recalculo),parent.__c.Colors.Blue);
						_recalculototal = (float) (Double.parseDouble(_c4.GetString("PE_CANT"))*Double.parseDouble(parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False)));
						// The log line carries new price, line total and product id, separated by
						// runs of bars.
						parent.__c.LogImpl("450397638",BA.NumberToString(_recalculo)+"|||||"+BA.NumberToString(_recalculototal)+"|||||||||||||||||||"+_c4.GetString("PE_PROID"),0);
						parent._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ? WHERE PE_PROID = ? AND PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) ",parent.__c.ArrayToList(new String[]{parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False),parent.__c.NumberFormat2(_recalculototal,0,2,2,parent.__c.False),_c4.GetString("PE_PROID")}));
						if (true) break;

					case 280:
						this.state = 281;
						if (true) break;

					case 281:
						this.state = 296;
						_c4.Close();
						if (true) break;

					case 283:
						this.state = 284;
						_c6 = new SQL.CursorWrapper();
						_c6 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT SUM(PE_CANT) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{BA.NumberToString(_cantres)}));
						if (true) break;

					case 284:
						this.state = 295;
						if (_c6.getRowCount()>0) {
						this.state = 286;
						}
						if (true) break;

					case 286:
						this.state = 287;
						_c6.setPosition((int) (0));
						parent.__c.LogImpl("450397647",_c6.GetString("PE_CANT"),0);
						_rec1 = (float) (_cantres*Double.parseDouble(_c5.GetString("PE_CANT"))/Double.parseDouble(_c6.GetString("PE_CANT")));
						parent.__c.LogImpl("450397649",parent.__c.NumberFormat2(_rec1,0,2,2,parent.__c.False),0);
						_cantres1 = _cantres+_rec1;
						parent.__c.LogImpl("450397651",parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False),0);
						_c4 = new SQL.CursorWrapper();
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False)}));
						if (true) break;

					case 287:
						this.state = 294;
						if (_c4.getRowCount()>0) {
						this.state = 289;
						}
						if (true) break;

					case 289:
						this.state = 290;
						if (true) break;

					case 290:
						this.state = 293;
						recalc70ExtStep = 1;
						recalc70ExtLimit = (int) (_c4.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 567;
						if (true) break;

					case 292:
						this.state = 568;
						_c4.setPosition(_i);
						// Second pass for the 70 discount, using cantres1 in place of cantres.
						_recalculo = (float) (Double.parseDouble(_c4.GetString("PE_COSTOU"))-Double.parseDouble(parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False)));
						parent.__c.LogImpl("450397657",BA.NumberToString(_recalculo),parent.__c.Colors.Blue);
						_recalculototal = (float) (Double.parseDouble(_c4.GetString("PE_CANT"))*Double.parseDouble(parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False)));
						parent._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ? WHERE PE_PROID = ? AND PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) ",parent.__c.ArrayToList(new String[]{parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False),parent.__c.NumberFormat2(_recalculototal,0,2,2,parent.__c.False),_c4.GetString("PE_PROID")}));
						if (true) break;

					case 293:
						this.state = 294;
						if (true) break;

					case 294:
						this.state = 295;
						_c4.Close();
						if (true) break;

					case 295:
						this.state = 296;
						if (true) break;

					case 296:
						this.state = 297;
						if (true) break;

					case 297:
						this.state = 298;
						if (true) break;

					case 298:
						this.state = 299;
						if (true) break;

					case 299:
						this.state = 300;
						if (true) break;

					case 300:
						this.state = 301;
						// Same closing as after the 150 branch, for the cursors of the 70
						// recalculation.
						parent._c.Close();
						parent._c2.Close();
						_c3.Close();
						if (true) break;

					case 301:
						this.state = 320;
						// Only when neither amount threshold is met are prices recalculated
						// earlier cleared. Empty text is written, and the total queries further
						// down treat empty text as "not recalculated".
						if (parent.__c.Not(parent._subs._traemontoprod(ba))==parent.__c.True) {
						this.state = 303;
						}else {
						this.state = 319;
						}
						if (true) break;

					case 303:
						this.state = 304;
						if (true) break;

					case 304:
						this.state = 317;
						if (parent.__c.Not(parent._subs._traemontoprod2(ba))==parent.__c.True) {
						this.state = 306;
						}else {
						this.state = 316;
						}
						if (true) break;

					case 306:
						this.state = 307;
						_c4 = new SQL.CursorWrapper();
						// The parameter is the four-letter text "null", not SQL NULL.
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND (PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{"null"}));
						if (true) break;

					case 307:
						this.state = 314;
						if (_c4.getRowCount()>0) {
						this.state = 309;
						}
						if (true) break;

					case 309:
						this.state = 310;
						if (true) break;

					case 310:
						this.state = 313;
						clearStep = 1;
						clearLimit = (int) (_c4.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 569;
						if (true) break;

					case 312:
						// the discount no longer applies: clear the recalculated prices
						this.state = 570;
						_c4.setPosition(_i);
						// Both columns are set to empty text, so the line falls back to
						// PE_COSTO_TOT in the totals.
						parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ? WHERE PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) AND PE_PROID = ? ",parent.__c.ArrayToList(new String[]{"","",_c4.GetString("PE_PROID")}));
						if (true) break;

					case 313:
						this.state = 314;
						if (true) break;

					case 314:
						this.state = 317;
						if (true) break;

					case 316:
						this.state = 317;
						if (true) break;

					case 317:
						this.state = 320;
						if (true) break;

					case 319:
						this.state = 320;
						if (true) break;

					case 320:
						this.state = 321;
						if (true) break;

					// Runs for every warehouse, whether or not a discount branch ran above.
					case 321:
						this.state = 322;
						_s3 = new SQL.CursorWrapper();
						_s3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO <> ? OR PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{"","null"}));
						if (true) break;

					case 322:
						this.state = 419;
						if (_s3.getRowCount()>0) {
						this.state = 324;
						}else if (_s3.getRowCount()==0) {
						this.state = 372;
						}
						if (true) break;

					case 324:
						this.state = 325;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO,IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						// Regular part of the total: lines whose PE_RECALCULO is empty, the text
						// "null" or NULL are summed at their original cost. IFNULL turns "no
						// lines" into 0.
						parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO = ? or PE_RECALCULO = ? or PE_RECALCULO IS NULL)",new String[]{"","null"}));
						parent._s.setPosition((int) (0));
						_s5 = new SQL.CursorWrapper();
						// Recalculated part of the total. With regular lines worth 100 and
						// recalculated totals of 45, the label shows 145.00.
						_s5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(PE_RECALCULOTOT),0) as TOTAL_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO <> ? or PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{"","null"}));
						_s5.setPosition((int) (0));
						if (true) break;

					case 325:
						this.state = 370;
						if (parent._c.getRowCount()>0) {
						this.state = 327;
						}
						if (true) break;

					case 327:
						this.state = 328;
						parent._c.setPosition((int) (0));
						parent.__c.LogImpl("450397705",">>>>>>  "+parent._c.GetString("CAT_CL_CODIGO"),0);
						parent._la_cuenta.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CODIGO")));
						parent._la_cuenta_gallina.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CODIGO")));
						parent._la_nombre.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_NOMBRE")));
						parent._la_calle.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE")+" "+parent._c.GetString("CAT_CL_NOEXT")));
						parent._la_col.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_COLONIA")));
						parent._la_edo.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_EDO")));
						parent._l_entre1.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE1")));
						parent._l_entre2.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE2")));
						parent._l_atiende.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_ATIENDE1")));
						parent._l_atiende2.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_ATIENTE2")));
						parent._telefono = parent._c.GetString("CAT_CL_TELEFONO");
						parent._label19.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_TELEFONO")));
						parent._bcredito = parent._c.GetString("CAT_CL_BCREDITO");
						if (true) break;

					case 328:
						this.state = 333;
						// With IFNULL in the query above, the sum is never null on this path, so
						// the else branch is the one taken.
						if (parent._s.GetString("TOTAL_CLIE")==null) {
						this.state = 330;
						}else {
						this.state = 332;
						}
						if (true) break;

					case 330:
						this.state = 333;
						parent._l_total.setText(BA.ObjectToCharSequence(0));
						if (true) break;

					case 332:
						this.state = 333;
						// Total shown = regular sum + recalculated sum, 2 decimals, no grouping.
						parent._l_total.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("TOTAL_CLIE"))+Double.parseDouble(_s5.GetString("TOTAL_CLIE")),0,2,2,parent.__c.False)));
						if (true) break;

					case 333:
						this.state = 334;
						// The total kept for later use is the same sum, as unformatted number
						// text.
						parent._total_cliente = BA.NumberToString(Double.parseDouble(parent._s.GetString("TOTAL_CLIE"))+Double.parseDouble(_s5.GetString("TOTAL_CLIE")));
						parent._m_lat = "0";
						if (true) break;

					case 334:
						this.state = 339;
						// Latitude stays "0" when the column is empty.
						if (parent._c.GetString("CAT_CL_LAT").equals("")==parent.__c.False) {
						this.state = 336;
						}
						if (true) break;

					case 336:
						this.state = 339;
						parent._m_lat = parent._c.GetString("CAT_CL_LAT");
						if (true) break;

					case 339:
						this.state = 340;
						if (true) break;

					case 340:
						this.state = 345;
						// Text shorter than 5 characters is treated as no coordinate. "19.4"
						// becomes "0"; "19.43" is kept.
						if (parent._m_lat.length()<5) {
						this.state = 342;
						}
						if (true) break;

					case 342:
						this.state = 345;
						parent._m_lat = "0";
						if (true) break;

					case 345:
						this.state = 346;
						parent._m_lon = "0";
						if (true) break;

					case 346:
						this.state = 351;
						if (parent._c.GetString("CAT_CL_LONG").equals("")==parent.__c.False) {
						this.state = 348;
						}
						if (true) break;

					case 348:
						this.state = 351;
						parent._m_lon = parent._c.GetString("CAT_CL_LONG");
						if (true) break;

					case 351:
						this.state = 352;
						if (true) break;

					case 352:
						this.state = 357;
						// Same 5-character minimum for the longitude.
						if (parent._m_lon.length()<5) {
						this.state = 354;
						}
						if (true) break;

					case 354:
						this.state = 357;
						parent._m_lon = "0";
						if (true) break;

					case 357:
						this.state = 358;
						parent._la_ruta = parent._c.GetString("CAT_CL_RUTA");
						if (true) break;

					case 358:
						this.state = 369;
						// Serial "0" means no code: the label shows "SIN CODIGO" in red and the QR
						// button appears.
						if (parent._c.GetString("CAT_CL_NUM_SERIEFISICO").equals("0")) {
						this.state = 360;
						}else {
						this.state = 368;
						}
						if (true) break;

					case 360:
						this.state = 361;
						parent._l_qr.setText(BA.ObjectToCharSequence("SIN CODIGO"));
						parent._l_qr.setTextColor(parent.__c.Colors.Red);
						if (true) break;

					case 361:
						this.state = 366;
						// Except for warehouses "32", "33" and "6", gest follows whatever
						// visibility tels has at this point.
						if (!parent._almacen.equals("32") && !parent._almacen.equals("33") && !parent._almacen.equals(BA.NumberToString(6))) {
						this.state = 363;
						}
						if (true) break;

					case 363:
						this.state = 366;
						parent._gest.setVisible(parent._tels.getVisible()==parent.__c.True);
						if (true) break;

					case 366:
						this.state = 369;
						parent._bt_qr.setVisible(parent.__c.True);
						if (true) break;

					case 368:
						this.state = 369;
						parent._l_qr.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_NUM_SERIEFISICO")));
						parent._l_qr.setTextColor(parent.__c.Colors.Blue);
						parent._bt_qr.setVisible(parent.__c.False);
						if (true) break;

					case 369:
						this.state = 370;
						if (true) break;

					case 370:
						this.state = 419;
						parent._c.Close();
						parent._s.Close();
						if (true) break;

					case 372:
						this.state = 373;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO,IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						// Without IFNULL, the sum is NULL when the client has no order lines. Step
						// 376 then shows 0, and step 381 stores null in _total_cliente.
						parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
						parent._s.setPosition((int) (0));
						if (true) break;

					case 373:
						this.state = 418;
						if (parent._c.getRowCount()>0) {
						this.state = 375;
						}
						if (true) break;

					case 375:
						this.state = 376;
						parent._c.setPosition((int) (0));
						parent._la_cuenta.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CODIGO")));
						parent._la_cuenta_gallina.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CODIGO")));
						parent._la_nombre.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_NOMBRE")));
						parent._la_calle.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE")+" "+parent._c.GetString("CAT_CL_NOEXT")));
						parent._la_col.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_COLONIA")));
						parent._la_edo.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_EDO")));
						parent._l_entre1.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE1")));
						parent._l_entre2.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE2")));
						parent._l_atiende.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_ATIENDE1")));
						parent._l_atiende2.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_ATIENTE2")));
						parent._telefono = parent._c.GetString("CAT_CL_TELEFONO");
						parent._label19.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_TELEFONO")));
						parent._bcredito = parent._c.GetString("CAT_CL_BCREDITO");
						if (true) break;

					case 376:
						this.state = 381;
						if (parent._s.GetString("TOTAL_CLIE")==null) {
						this.state = 378;
						}else {
						this.state = 380;
						}
						if (true) break;

					case 378:
						this.state = 381;
						parent._l_total.setText(BA.ObjectToCharSequence(0));
						if (true) break;

					case 380:
						this.state = 381;
						parent._l_total.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("TOTAL_CLIE")),0,2,2,parent.__c.False)));
						if (true) break;

					case 381:
						this.state = 382;
						// Stores the raw text of the sum. This is null when there are no order
						// lines.
						parent._total_cliente = parent._s.GetString("TOTAL_CLIE");
						parent._m_lat = "0";
						if (true) break;

					case 382:
						this.state = 387;
						if (parent._c.GetString("CAT_CL_LAT").equals("")==parent.__c.False) {
						this.state = 384;
						}
						if (true) break;

					case 384:
						this.state = 387;
						parent._m_lat = parent._c.GetString("CAT_CL_LAT");
						if (true) break;

					case 387:
						this.state = 388;
						if (true) break;

					case 388:
						this.state = 393;
						if (parent._m_lat.length()<5) {
						this.state = 390;
						}
						if (true) break;

					case 390:
						this.state = 393;
						parent._m_lat = "0";
						if (true) break;

					case 393:
						this.state = 394;
						parent._m_lon = "0";
						if (true) break;

					case 394:
						this.state = 399;
						if (parent._c.GetString("CAT_CL_LONG").equals("")==parent.__c.False) {
						this.state = 396;
						}
						if (true) break;

					case 396:
						this.state = 399;
						parent._m_lon = parent._c.GetString("CAT_CL_LONG");
						if (true) break;

					case 399:
						this.state = 400;
						if (true) break;

					case 400:
						this.state = 405;
						if (parent._m_lon.length()<5) {
						this.state = 402;
						}
						if (true) break;

					case 402:
						this.state = 405;
						parent._m_lon = "0";
						if (true) break;

					case 405:
						this.state = 406;
						parent._la_ruta = parent._c.GetString("CAT_CL_RUTA");
						if (true) break;

					case 406:
						this.state = 417;
						if (parent._c.GetString("CAT_CL_NUM_SERIEFISICO").equals("0")) {
						this.state = 408;
						}else {
						this.state = 416;
						}
						if (true) break;

					case 408:
						this.state = 409;
						parent._l_qr.setText(BA.ObjectToCharSequence("SIN CODIGO"));
						parent._l_qr.setTextColor(parent.__c.Colors.Red);
						if (true) break;

					case 409:
						this.state = 414;
						if (!parent._almacen.equals("32") && !parent._almacen.equals("33") && !parent._almacen.equals(BA.NumberToString(6))) {
						this.state = 411;
						}
						if (true) break;

					case 411:
						this.state = 414;
						parent._gest.setVisible(parent._tels.getVisible()==parent.__c.True);
						if (true) break;

					case 414:
						this.state = 417;
						parent._bt_qr.setVisible(parent.__c.True);
						if (true) break;

					case 416:
						this.state = 417;
						parent._l_qr.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_NUM_SERIEFISICO")));
						parent._l_qr.setTextColor(parent.__c.Colors.Blue);
						parent._bt_qr.setVisible(parent.__c.False);
						if (true) break;

					case 417:
						this.state = 418;
						if (true) break;

					case 418:
						this.state = 419;
						parent._c.Close();
						parent._s.Close();
						if (true) break;

					case 419:
						this.state = 420;
						// The client id in the starter now comes from the label. On this path it
						// replaces the value read in step 6.
						parent._starter._idcliente = parent._la_cuenta.getText();
						// GEOCERCA decides whether the fence applies. With no row, _geo stays
						// empty and neither branch runs.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'GEOCERCA'"));
						if (true) break;

					case 420:
						this.state = 423;
						if (parent._c.getRowCount()>0) {
						this.state = 422;
						}
						if (true) break;

					case 422:
						this.state = 423;
						parent._c.setPosition((int) (0));
						_geo = parent._c.GetString("CAT_VA_VALOR");
						if (true) break;

					case 423:
						this.state = 424;
						parent._c.Close();
						if (true) break;

					case 424:
						this.state = 443;
						// "0" turns the fence off and shows the sale buttons. "1" with _distance
						// above 100 hides them. "1" within 100, or any other value, leaves them as
						// they are.
						if (_geo.equals("0")) {
						this.state = 426;
						}else if (_geo.equals("1") && parent._distance > 100L) {
						this.state = 438;
						}
						if (true) break;

					case 426:
						this.state = 427;
						parent._gest.setVisible(parent.__c.True);
						parent._tels.setVisible(parent.__c.True);
						_future = new SQL.CursorWrapper();
						_future = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"}));
						if (true) break;

					case 427:
						this.state = 436;
						if (_future.getRowCount()>0) {
						this.state = 429;
						}
						if (true) break;

					case 429:
						this.state = 430;
						_future.setPosition((int) (0));
						if (true) break;

					case 430:
						this.state = 435;
						if (_future.GetInt("CAT_VA_VALOR")==1) {
						this.state = 432;
						}else if (_future.GetInt("CAT_VA_VALOR")==0) {
						this.state = 434;
						}
						if (true) break;

					case 432:
						this.state = 435;
						parent._b_preventa2.setVisible(parent.__c.True);
						if (true) break;

					case 434:
						this.state = 435;
						parent._b_preventa2.setVisible(parent.__c.False);
						if (true) break;

					case 435:
						this.state = 436;
						if (true) break;

					case 436:
						this.state = 443;
						// Precision is only set on the fence-off path.
						parent._precision = "1";
						if (true) break;

					case 438:
						this.state = 439;
						parent._gest.setVisible(parent.__c.False);
						parent._b_preventa2.setVisible(parent.__c.False);
						parent._tels.setVisible(parent.__c.False);
						if (true) break;

					case 439:
						this.state = 442;
						// The start/end-sale button is hidden only if it was initialised.
						if (parent._b_inicio_fin_venta.IsInitialized()) {
						this.state = 441;
						}
						if (true) break;

					case 441:
						this.state = 442;
						parent._b_inicio_fin_venta.setVisible(parent.__c.False);
						if (true) break;

					case 442:
						this.state = 443;
						if (true) break;

					case 443:
						this.state = 444;
						parent._gest.setTypeface(parent.__c.Typeface.CreateNew(parent.__c.Typeface.getFONTAWESOME(),parent.__c.Typeface.STYLE_BOLD));
						parent._gest.setText(BA.ObjectToCharSequence("\uF155  Preventa"));
						if (true) break;

					case 444:
						this.state = 449;
						// The label defaults to "Preventa" and changes only when the stored type
						// is exactly "VENTA".
						if (parent._subs._traetipoventadebd(ba).equals("VENTA")) {
						this.state = 446;
						}
						if (true) break;

					case 446:
						this.state = 449;
						parent._gest.setText(BA.ObjectToCharSequence("\uF155  Venta"));
						if (true) break;

					case 449:
						this.state = 450;
						if (true) break;

					case 450:
						this.state = 455;
						// Account "0" overrides either label with "Carga Abordo". Surrounding
						// spaces are trimmed before the test.
						if (parent._la_cuenta.getText().trim().equals("0")) {
						this.state = 452;
						}
						if (true) break;

					case 452:
						this.state = 455;
						parent._gest.setText(BA.ObjectToCharSequence("Carga Abordo"));
						if (true) break;

					case 455:
						this.state = 456;
						parent.__c.LogImpl("450397838",parent._subs._traeruta(ba),0);
						if (true) break;

					case 456:
						this.state = 461;
						// Printing and sending the ticket are enabled only when an order exists.
						if (parent._subs._haypedido(ba)) {
						this.state = 458;
						}else {
						this.state = 460;
						}
						if (true) break;

					case 458:
						this.state = 461;
						parent._b_imp.setEnabled(parent.__c.True);
						parent._b_enviarticket.setEnabled(parent.__c.True);
						if (true) break;

					case 460:
						this.state = 461;
						parent._b_imp.setEnabled(parent.__c.False);
						parent._b_enviarticket.setEnabled(parent.__c.False);
						if (true) break;

					case 461:
						this.state = 478;
						if (parent._almacen.equals(BA.NumberToString(46)) || parent._almacen.equals(BA.NumberToString(6))) {
						this.state = 463;
						}else {
						this.state = 477;
						}
						if (true) break;

					case 463:
						this.state = 464;
						// No loyalty row, or a flag of 0, shows the loyalty button. Any other flag
						// hides it. Warehouses other than "46" and "6" always hide it.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._starter._skmt.ExecQuery("SELECT IfNull(PL_BANDERA, 0) AS PL_BANDERA FROM PLAN_LEALTAD WHERE PL_CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
						if (true) break;

					case 464:
						this.state = 475;
						if (parent._c.getRowCount()>0) {
						this.state = 466;
						}else {
						this.state = 474;
						}
						if (true) break;

					case 466:
						this.state = 467;
						parent._c.setPosition((int) (0));
						if (true) break;

					case 467:
						this.state = 472;
						if (parent._c.GetString("PL_BANDERA").equals(BA.NumberToString(0))) {
						this.state = 469;
						}else {
						this.state = 471;
						}
						if (true) break;

					case 469:
						this.state = 472;
						parent._btnplanlealtad.setVisible(parent.__c.True);
						if (true) break;

					case 471:
						this.state = 472;
						parent._btnplanlealtad.setVisible(parent.__c.False);
						if (true) break;

					case 472:
						this.state = 475;
						if (true) break;

					case 474:
						this.state = 475;
						parent._btnplanlealtad.setVisible(parent.__c.True);
						if (true) break;

					case 475:
						this.state = 478;
						if (true) break;

					case 477:
						this.state = 478;
						parent._btnplanlealtad.setVisible(parent.__c.False);
						if (true) break;

					case 478:
						this.state = 511;
						if (parent._almacen.equals(BA.NumberToString(88))) {
						this.state = 480;
						}
						if (true) break;

					case 480:
						this.state = 481;
						if (true) break;

					case 481:
						this.state = 510;
						if (parent.__c.Not(parent._subs._traemontoprod(ba))==parent.__c.True) {
						this.state = 483;
						}
						if (true) break;

					case 483:
						this.state = 484;
						// Removes the order lines with the fixed cedis for this client and folio.
						// The totals are then rebuilt without them.
						parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where  pe_cedis = 'MYKONOS_01' and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",parent.__c.ArrayToList(new Object[]{(Object)(parent._tipo_venta)}));
						_s3 = new SQL.CursorWrapper();
						_s3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO <> ? OR PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{"","null"}));
						if (true) break;

					case 484:
						this.state = 509;
						if (_s3.getRowCount()>0) {
						this.state = 486;
						}else {
						this.state = 498;
						}
						if (true) break;

					case 486:
						this.state = 487;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO,IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO = ? or PE_RECALCULO = ? or PE_RECALCULO IS NULL)",new String[]{"","null"}));
						parent._s.setPosition((int) (0));
						_s5 = new SQL.CursorWrapper();
						_s5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(PE_RECALCULOTOT),0) as TOTAL_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO <> ? or PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{"","null"}));
						_s5.setPosition((int) (0));
						if (true) break;

					case 487:
						this.state = 496;
						if (parent._c.getRowCount()>0) {
						this.state = 489;
						}
						if (true) break;

					case 489:
						this.state = 490;
						parent._c.setPosition((int) (0));
						if (true) break;

					case 490:
						this.state = 495;
						if (parent._s.GetString("TOTAL_CLIE")==null) {
						this.state = 492;
						}else {
						this.state = 494;
						}
						if (true) break;

					case 492:
						this.state = 495;
						parent._l_total.setText(BA.ObjectToCharSequence(0));
						if (true) break;

					case 494:
						this.state = 495;
						parent._l_total.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("TOTAL_CLIE"))+Double.parseDouble(_s5.GetString("TOTAL_CLIE")),0,2,2,parent.__c.False)));
						if (true) break;

					case 495:
						this.state = 496;
						// Same regular plus recalculated total as step 333, recomputed after the
						// delete.
						parent._total_cliente = BA.NumberToString(Double.parseDouble(parent._s.GetString("TOTAL_CLIE"))+Double.parseDouble(_s5.GetString("TOTAL_CLIE")));
						if (true) break;

					case 496:
						this.state = 509;
						if (true) break;

					case 498:
						this.state = 499;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO,IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
						parent._s.setPosition((int) (0));
						if (true) break;

					case 499:
						this.state = 508;
						if (parent._c.getRowCount()>0) {
						this.state = 501;
						}
						if (true) break;

					case 501:
						this.state = 502;
						parent._c.setPosition((int) (0));
						if (true) break;

					case 502:
						this.state = 507;
						if (parent._s.GetString("TOTAL_CLIE")==null) {
						this.state = 504;
						}else {
						this.state = 506;
						}
						if (true) break;

					case 504:
						this.state = 507;
						parent._l_total.setText(BA.ObjectToCharSequence(0));
						if (true) break;

					case 506:
						this.state = 507;
						parent._l_total.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("TOTAL_CLIE")),0,2,2,parent.__c.False)));
						if (true) break;

					case 507:
						this.state = 508;
						parent._total_cliente = parent._s.GetString("TOTAL_CLIE");
						if (true) break;

					case 508:
						this.state = 509;
						if (true) break;

					case 509:
						this.state = 510;
						if (true) break;

					case 510:
						this.state = 511;
						if (true) break;

					case 511:
						this.state = 512;
						parent.__c.LogImpl("450397909","============================================================",0);
						parent.__c.LogImpl("450397910","============================================================",0);
						parent.__c.LogImpl("450397911","============================================================",0);
						// Whatever total earlier steps put in l_total, it is replaced here by the
						// value from calculatotalconpromoxrango for the current client.
						parent._l_total.setText(BA.ObjectToCharSequence(parent._subs._calculatotalconpromoxrango(ba,parent._subs._traecliente(ba))));
						parent._sv_encuesta.setVisible(parent.__c.False);
						parent._p_gallina.setVisible(parent.__c.False);
						parent._p_pregunta1.setVisible(parent.__c.False);
						parent._p_camara.setVisible(parent.__c.False);
						parent._panel2.setVisible(parent.__c.False);
						parent._p_comentario.setVisible(parent.__c.False);
						parent._p_transparenteticketimpreso.setVisible(parent.__c.False);
						parent._p_encuesta.setVisible(parent.__c.False);
						parent._pnlplanlealtad.setVisible(parent.__c.False);
						parent._panel10.setVisible(parent.__c.False);
						parent._p_transparentepdf.setVisible(parent.__c.False);
						parent._ch_factura.setChecked(parent.__c.False);
						_fac = new SQL.CursorWrapper();
						// The inner join on the order header means a client without a header row
						// still gets one row. PC_FACTURA is NULL there, so _factura stays "0".
						_fac = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("Select ifnull(SUM(PE_COSTO_TOT), 0)  As TOTAL_CLIE, SUM(PE_CANT)  As CANT_CLIE, PC_FACTURA FROM PEDIDO_CLIENTE INNER JOIN PEDIDO ON PEDIDO_CLIENTE.PC_CLIENTE = PEDIDO.PE_CLIENTE WHERE (PE_CLIENTE IN (Select cuenta from cuentaa))"));
						_fac.setPosition((int) (0));
						_factura = BA.NumberToString(0);
						if (true) break;

					case 512:
						this.state = 517;
						// Only numeric text is taken; the checkbox is ticked only for "1".
						if (_fac.GetString("PC_FACTURA")!=null && parent.__c.IsNumber(_fac.GetString("PC_FACTURA"))) {
						this.state = 514;
						}
						if (true) break;

					case 514:
						this.state = 517;
						_factura = _fac.GetString("PC_FACTURA");
						if (true) break;

					case 517:
						this.state = 518;
						if (true) break;

					case 518:
						this.state = 523;
						if (_factura.equals("1")) {
						this.state = 520;
						}
						if (true) break;

					case 520:
						this.state = 523;
						parent._ch_factura.setChecked(parent.__c.True);
						if (true) break;

					case 523:
						this.state = 524;
						// Credit flag and limit come from the first client row. IFNULL turns a
						// missing flag into 0, meaning no credit.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO, CAT_CL_LIMITECREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						parent._c.setPosition((int) (0));
						if (true) break;

					case 524:
						this.state = 541;
						// A value other than 1 or 0 leaves the credit labels as step 0 set them,
						// which is hidden.
						if (parent._c.GetInt("CAT_CL_BCREDITO")==1) {
						this.state = 526;
						}else if (parent._c.GetInt("CAT_CL_BCREDITO")==0) {
						this.state = 540;
						}
						if (true) break;

					case 526:
						this.state = 527;
						_pagarepen = new SQL.CursorWrapper();
						_pagarepen = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select FECHA, SALDO_PENDIENTE FROM ABONOSP WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
						if (true) break;

					case 527:
						this.state = 538;
						// Only the first pending payment row is used to colour the labels.
						if (_pagarepen.getRowCount()>0) {
						this.state = 529;
						}else {
						this.state = 537;
						}
						if (true) break;

					case 529:
						// days elapsed since the pending payment, compared later against the credit days
						this.state = 530;
						_pagarepen.setPosition((int) (0));
						// Sets the format used by DateTime for parsing and formatting, app-wide.
						// FECHA in ABONOSP must be stored as day/month/year for DateParse to read
						// it.
						DateTime.setDateFormat("dd/MM/yyyy");
						_fechainicio = _pagarepen.GetString("FECHA");
						parent.__c.LogImpl("450397945",_pagarepen.GetString("FECHA"),0);
						_ticksinicio = DateTime.DateParse(_fechainicio);
						// Today is formatted and parsed back so that it becomes midnight, like
						// FECHA. The difference is then a whole number of days.
						_tickshoy = DateTime.DateParse(DateTime.Date(DateTime.getNow()));
						// Ticks to days, truncated by the int cast. A payment dated ten days back
						// gives 10. A difference just short of a full day, as around a clock
						// change, drops to the lower day.
						_diferenciadias = (int) ((_tickshoy-_ticksinicio)/(double)(DateTime.TicksPerDay));
						parent.__c.LogImpl("450397954","Días transcurridos: "+parent.__c.SmartStringFormatter("",_diferenciadias),0);
						_c4 = new SQL.CursorWrapper();
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_DIASCREDITO,0) AS CAT_CL_DIASCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						_c4.setPosition((int) (0));
						if (true) break;

					case 530:
						this.state = 535;
						// One day of grace over the credit days. With 30 credit days, 31 elapsed
						// days are still green and 32 turn red.
						if (_diferenciadias<=_c4.GetInt("CAT_CL_DIASCREDITO")+1) {
						this.state = 532;
						}else if (_diferenciadias>_c4.GetInt("CAT_CL_DIASCREDITO")+1) {
						this.state = 534;
						}
						if (true) break;

					case 532:
						this.state = 535;
						parent._l_credito.setColor(parent.__c.Colors.Green);
						parent._l_limite.setColor(parent.__c.Colors.Green);
						if (true) break;

					case 534:
						this.state = 535;
						parent._l_credito.setColor(parent.__c.Colors.Red);
						parent._l_limite.setColor(parent.__c.Colors.Red);
						if (true) break;

					case 535:
						this.state = 538;
						if (true) break;

					case 537:
						this.state = 538;
						// No pending payment row: the labels are shown in step 538 but without a
						// status colour.
						parent._l_credito.setColor(parent.__c.Colors.Transparent);
						parent._l_limite.setColor(parent.__c.Colors.Transparent);
						if (true) break;

					case 538:
						this.state = 541;
						parent._l_credito.setVisible(parent.__c.True);
						parent._l_limite.setVisible(parent.__c.True);
						// GetInt drops any fraction of the stored limit. For example, 1500.75
						// shows as 1500.
						parent._l_limite.setText(BA.ObjectToCharSequence(parent._c.GetInt("CAT_CL_LIMITECREDITO")));
						if (true) break;

					case 540:
						this.state = 541;
						parent._l_credito.setVisible(parent.__c.False);
						parent._l_limite.setVisible(parent.__c.False);
						if (true) break;

					case 541:
						this.state = 542;
						// Whatever earlier steps decided, tels, gest and b_preventa2 all end up
						// hidden once this step runs. Their earlier visibility settings only
						// matter between the steps.
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.False);
						parent._b_preventa2.setVisible(parent.__c.False);
						_coloressaldo = new SQL.CursorWrapper();
						// IFNULL gives 0 for the two counters and empty text for the
						// classification. An unset value therefore shows "0" and falls through to
						// the transparent colour in step 542.
						_coloressaldo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_CLASIFICADOR3,0) AS CAT_CL_CLASIFICADOR3, IFNULL(CAT_CL_CLASIFICADOR4,0) AS CAT_CL_CLASIFICADOR4, IFNULL(CAT_CL_CLASIFICADOR2,'') AS CAT_CL_CLASIFICADOR2 from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						_coloressaldo.setPosition((int) (0));
						// No decimals and no grouping for both counters.
						parent._la_saldooper.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(_coloressaldo.GetDouble("CAT_CL_CLASIFICADOR3"),0,0,0,parent.__c.False)));
						parent._l_cajetillas.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(_coloressaldo.GetDouble("CAT_CL_CLASIFICADOR4"),0,0,0,parent.__c.False)));
						parent._l_animal.setText(BA.ObjectToCharSequence(_coloressaldo.GetString("CAT_CL_CLASIFICADOR2")));
						if (true) break;

					case 542:
						this.state = 553;
						// The match is exact, including case and accents. Any other text,
						// including empty, gets the transparent background in step 552.
						if (_coloressaldo.GetString("CAT_CL_CLASIFICADOR2").equals("Chimpancé KIN")) {
						this.state = 544;
						}else if (_coloressaldo.GetString("CAT_CL_CLASIFICADOR2").equals("Delfín Niky")) {
						this.state = 546;
						}else if (_coloressaldo.GetString("CAT_CL_CLASIFICADOR2").equals("Tortuga KOPI")) {
						this.state = 548;
						}else if (_coloressaldo.GetString("CAT_CL_CLASIFICADOR2").equals("Lechuza MON")) {
						this.state = 550;
						}else {
						this.state = 552;
						}
						if (true) break;

					case 544:
						this.state = 553;
						parent._l_animal.setColor(parent.__c.Colors.RGB(84,255,172));
						parent._label22.setColor(parent.__c.Colors.RGB(84,255,172));
						if (true) break;

					case 546:
						this.state = 553;
						parent._l_animal.setColor(parent.__c.Colors.RGB(84,255,245));
						parent._label22.setColor(parent.__c.Colors.RGB(84,255,245));
						if (true) break;

					case 548:
						this.state = 553;
						parent._l_animal.setColor(parent.__c.Colors.RGB(255,123,84));
						parent._label22.setColor(parent.__c.Colors.RGB(255,123,84));
						if (true) break;

					case 550:
						this.state = 553;
						parent._l_animal.setColor(parent.__c.Colors.RGB(255,250,140));
						parent._label22.setColor(parent.__c.Colors.RGB(255,250,140));
						if (true) break;

					case 552:
						this.state = 553;
						parent._l_animal.setColor(parent.__c.Colors.Transparent);
						parent._label22.setColor(parent.__c.Colors.Transparent);
						if (true) break;

					case 553:
						this.state = -1;
						if (true) break;

					// Camera permission answered. Neither the name nor the grant flag changes the
					// flow; the storage request follows either way.
					case 554:
						// camera permission answered; ask for storage next
						this.state = 13;
						_permission = (String) result[0];
						_resultc = (Boolean) result[1];
						parent._starter._rp.CheckAndRequest(ba,"android.permission.WRITE_EXTERNAL_STORAGE");
						parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
						// Setting state 13 above has no effect: the step to resume at is 555,
						// after the storage answer.
						this.state = 555;
						return;

					// Storage permission answered. The page then continues at step 13, with the
					// GPS label reset to "no location" and the fence value set to 0.
					case 555:
						this.state = 13;
						_permission = (String) result[0];
						_resultc = (Boolean) result[1];
						parent._la_gps.setTextColor(parent.__c.Colors.Red);
						parent._la_gps.setText(BA.ObjectToCharSequence("SIN UBICACION GPS"));
						parent._cercavalor = BA.NumberToString(0);
						parent._l_version.setText(BA.ObjectToCharSequence(parent.__c.Application.getVersionName()));
						// Centres b_preventa horizontally. With a root width of 720 and a button
						// width of 200, left = 360 - 100 = 260.
						parent._b_preventa.setLeft((int) (parent._root.getWidth()/(double)2-parent._b_preventa.getWidth()/(double)2));
						if (true) break;

					case 556:
						// Resume point for the promo message box; continues at 181.
						this.state = 181;
						_resultado = (int) result[0];
						if (true) break;

					case 557:
						// Loop test shared by the for-loop pattern: step > 0 counts up to the
						// limit, inclusive. Limits are always rowCount - 1, so 3 rows give i = 0,
						// 1, 2, and 0 rows give limit -1 and no pass at all.
						this.state = 196;
						if (restoreStep > 0 && _i <= restoreLimit || restoreStep < 0 && _i >= restoreLimit) {
						this.state = 195;
						}
						if (true) break;

					case 558:
						this.state = 557;
						// Loop increment. The loop jumps back to the test at 557, which leaves
						// through 196 once _i passes the limit.
						_i = _i + 0 + restoreStep;
						if (true) break;

					// Resume point for the 150 discount message box; continues at 207.
					case 559:
						this.state = 207;
						_resultado = (int) result[0];
						if (true) break;

					case 560:
						this.state = 232;
						if (recalc150Step > 0 && _i <= recalc150Limit || recalc150Step < 0 && _i >= recalc150Limit) {
						this.state = 231;
						}
						if (true) break;

					case 561:
						this.state = 560;
						_i = _i + 0 + recalc150Step;
						if (true) break;

					case 562:
						this.state = 245;
						if (recalc150ExtStep > 0 && _i <= recalc150ExtLimit || recalc150ExtStep < 0 && _i >= recalc150ExtLimit) {
						this.state = 244;
						}
						if (true) break;

					case 563:
						this.state = 562;
						_i = _i + 0 + recalc150ExtStep;
						if (true) break;

					// Resume point for the 70 discount message box; continues at 255.
					case 564:
						this.state = 255;
						_resultado = (int) result[0];
						if (true) break;

					case 565:
						this.state = 280;
						if (recalc70Step > 0 && _i <= recalc70Limit || recalc70Step < 0 && _i >= recalc70Limit) {
						this.state = 279;
						}
						if (true) break;

					case 566:
						this.state = 565;
						_i = _i + 0 + recalc70Step;
						if (true) break;

					case 567:
						this.state = 293;
						if (recalc70ExtStep > 0 && _i <= recalc70ExtLimit || recalc70ExtStep < 0 && _i >= recalc70ExtLimit) {
						this.state = 292;
						}
						if (true) break;

					case 568:
						this.state = 567;
						_i = _i + 0 + recalc70ExtStep;
						if (true) break;

					case 569:
						this.state = 313;
						if (clearStep > 0 && _i <= clearLimit || clearStep < 0 && _i >= clearLimit) {
						this.state = 312;
						}
						if (true) break;

					case 570:
						this.state = 569;
						_i = _i + 0 + clearStep;
						if (true) break;
				}
			}
		}
	}
/**
 * Handles a close request for this page. The result is always False, so the page is never closed
 * here and each press backs out only one level.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(zalravia.keymon.com.mx.c_cliente parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_cliente parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

            case 0:
//cuest.encuestainiciada = False
this.state = 1;
// The survey is marked not started before any check, so even a blocked close (open visit, pending
// order) still clears it.
parent._cuest._encuestainiciada = parent.__c.False;
//cuest.ocultpanelpregunta
parent._cuest._ocultpanelpregunta /*String*/ ();
break;

case 1:
//pick the branch; every branch ends in state 16, which returns False
this.state = 16;
// Order matters: an open visit or an unsaved order blocks leaving before any panel is hidden. The
// label match is exact and case-sensitive.
if (parent._bitacora._p_transparenteiniciofin2.getVisible() /*boolean*/ 
        && parent._bitacora._b_inicio_fin_venta2.getText().equals("TERMINAR VISITA")) { 
this.state = 3;
}else if(parent._subs._haypedido /*boolean*/ (ba)) { 
this.state = 5;
}else if(parent._p_encuesta.getVisible() /*boolean*/ ) { 
this.state = 7;
}else if(parent._p_camara.getVisible() /*boolean*/ ) { 
// The camera panel stays visible; this branch only refuses the close.
this.state = 9;
}else if(parent._p_pregunta1.getVisible() /*boolean*/ ) { 
this.state = 11;
}else if(parent._sv_encuesta.getVisible() /*boolean*/ ) { 
this.state = 13;
}else {
// Nothing is open on this page, so leave the customer and show the Clientes page.
this.state = 15;
}
break;

case 3:
//visit still open: ask the user to end it first
this.state = 16;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Por favor presione el botón de TERMINAR VISITA"),parent.__c.True);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 5:
//pending order: ask the user to save it first
this.state = 16;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Por favor presione el botón de GUARDAR"),parent.__c.True);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 7:
//p_encuesta.Visible = False
this.state = 16;
parent._p_encuesta.setVisible(parent.__c.False);
break;

case 9:
//Return False
this.state = 16;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 11:
//p_pregunta1.Visible = False
this.state = 16;
parent._p_pregunta1.setVisible(parent.__c.False);
break;

case 13:
//back from the survey to the customer panel
this.state = 16;
parent._sv_encuesta.setVisible(parent.__c.False);
parent._p_cliente.setVisible(parent.__c.True);
break;

case 15:
//starter.encliente = False
this.state = 16;
parent._starter._encliente /*boolean*/  = parent.__c.False;
//b4xpages.ShowPage("Clientes")
parent._b4xpages._showpage /*String*/ (ba,"Clientes");
break;

case 16:
//Return False
this.state = -1;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

            }
        }
    }
}
/**
 * Page class that holds the survey widgets and the state shared with ResumableSub_Cuestionario.
 * _tomar_foto is used as the text flag "0" or "1". _cursor_foto keeps the row index of the step
 * that set that flag. _indicepregunta is a row index into the question cursor. _botonpresionado
 * must become 1 for any wait loop below to end.
 */

    // Survey flow: reads the survey questions from the database, shows each question type,
    // waits for the answer and stores it.
    @SuppressWarnings("WeakerAccess")
    public static class ResumableSub_Cuestionario extends BA.ResumableSub {
        public ResumableSub_Cuestionario(c_cliente parent) {
            this.parent = parent;

        }
        /**
         * Loop limits and steps are fields, not locals, so the for-loops survive the returns made
         * at each Sleep.
         */
        int limitJ;
        int limitI;
        int stepJ;
        int stepI;
        boolean _logger = false;
        String _fecha = "";
        int _cuantos2 = 0;
        SQL.CursorWrapper _enc = null;
        List _listapreguntas = null;
        int _j = 0;
        int _i = 0;
        String _btop = "";
        c_cliente parent;

        /**
         * Each case sets the next state and breaks back to the while loop. A return after Sleep
         * suspends the run, and the next call continues at the state stored just before that
         * return. State -1 ends the run.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555265","Entramos a Cuestionario",0);
                        // Always true here, so every "_logger" branch below runs and logs.
                        _logger = anywheresoftware.b4a.keywords.Common.True;
                        parent._b_encuesta_continuar.setVisible(anywheresoftware.b4a.keywords.Common.False);
                        parent._et_encuesta.setVisible(anywheresoftware.b4a.keywords.Common.False);
                        // This format is global to DateTime, so later Date calls elsewhere also
                        // produce month/day/year text.
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
                        parent._sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        parent._stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        // One timestamp for the whole run. Every row inserted by this run gets
                        // this same HE_FECHA, even when answers come minutes apart.
                        _fecha = ("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+(" ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
                        // Preset to "0" so that when the history count below is skipped, the check
                        // at the start of the survey treats the account as having no history.
                        parent._cuantos = BA.NumberToString(0);
                        if (true) break;

                    case 1:
                        //if
                        this.state = 6;
                        if (_logger) {
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555275","Tomar_Foto = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._tomar_foto)),0);
                        if (true) break;

                    case 6:
                        this.state = 7;
                        if (true) break;

                    case 7:
                        //if
                        this.state = 16;
                        // The history count runs only when _tomar_foto is "0". A run that
                        // continues after a type 5 or type 6 step skips it, so the rows already
                        // stored for this account do not block the rest of the survey.
                        if ((parent._tomar_foto).equals(BA.NumberToString(0))) {
                            this.state = 9;
                        }if (true) break;

                    case 9:
                        this.state = 10;
                        // Counts stored answers for the accounts in cuentaa. The count stays text
                        // and is compared with "0" as text below.
                        parent._s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select COUNT(*) AS CUANTOS from HIST_ENCUESTA where HE_CLIE In (Select cuenta from cuentaa)"));
                        parent._s.setPosition((int) (0));
                        parent._cuantos = parent._s.GetString("CUANTOS");
                        _cuantos2 = (int) (0);
                        parent._s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select COUNT(*) AS CUANTOS2 from HIST_ENCUESTA2 where HE_CLIENTE In (Select cuenta from cuentaa)"));
                        parent._s.setPosition((int) (0));
                        // The second count is parsed to a number. For example, "3" becomes 3.0 and
                        // then 3.
                        _cuantos2 = (int)(Double.parseDouble(parent._s.GetString("CUANTOS2")));
                        if (true) break;

                    case 10:
                        //if
                        this.state = 15;
                        if (_logger) {
                            this.state = 12;
                        }if (true) break;

                    case 12:
                        this.state = 15;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555284","Hist:encuesta="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._cuantos))+", hist_encuesta2 = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_cuantos2),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
                        if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        //if
                        this.state = 21;
                        if (_logger) {
                            this.state = 18;
                        }if (true) break;

                    case 18:
                        this.state = 21;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555288",parent._cuantos+"|"+BA.NumberToString(_cuantos2),0);
                        if (true) break;

                    case 21:
                        this.state = 22;
                        if (true) break;

                    case 22:
                        //if
                        this.state = 224;
                        // The survey runs only when both history tables have no rows for the
                        // account. Any earlier answer sends the user straight to the "productos"
                        // page instead.
                        if ((parent._cuantos.equals(BA.NumberToString(0))) && (_cuantos2==0)) {
                            this.state = 24;
                        }else {
                            this.state = 223;
                        }if (true) break;

                    case 24:
                        this.state = 25;
                        _enc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
                        // Rows are grouped by CAT_CE_DESCRIPCION and ordered by
                        // CAT_EP_ORDEN_PREGUNTA as a number. Without the CAST, the text "10" would
                        // sort between "1" and "2".
                        _enc = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT CAT_EP_ID, CAT_EP_IDTIPOPREGUNTA, CAT_CE_DESCRIPCION, CAT_EP_PREGUNTA, CAT_EP_RES1_PRED, CAT_EP_RES2_PRED, CAT_EP_RES3_PRED, CAT_EP_ORDEN_PREGUNTA FROM CAT_ENCUESTA_PREGUNTA ORDER BY CAT_CE_DESCRIPCION, CAST(CAT_EP_ORDEN_PREGUNTA AS DECIMAL)"));
                        if (true) break;

                    case 25:
                        //if
                        this.state = 221;
                        // An empty question catalog skips the survey and shows "productos".
                        if (_enc.getRowCount()>0) {
                            this.state = 27;
                        }else {
                            this.state = 220;
                        }if (true) break;

                    case 27:
                        this.state = 28;
                        _enc.setPosition((int) (0));
                        if (true) break;

                    case 28:
                        //if
                        this.state = 33;
                        if (_logger) {
                            this.state = 30;
                        }if (true) break;

                    case 30:
                        this.state = 33;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555293","CAT_EP_ID="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enc.GetString("CAT_EP_ID"))),0);
                        if (true) break;

                    case 33:
                        this.state = 34;
                        // Question IDs in cursor row order, so IndexOf turns a CAT_EP_ID, or a
                        // branch target taken from RES1_PRED/RES2_PRED, into a row position.
                        // IndexOf gives -1 when the ID is not in the list.
                        _listapreguntas = new anywheresoftware.b4a.objects.collections.List();
                        _listapreguntas.Initialize();
                        if (true) break;

                    case 34:
                        //for
                        this.state = 37;
                        this.stepJ = 1;
                        // Inclusive upper bound. With 5 rows, _j runs 0 to 4 and every row ID is
                        // added once.
                        this.limitJ = (int) (_enc.getRowCount()-1);
                        _j = (int) (0) ;
                        this.state = 225;
                        if (true) break;

                    case 36:
                        this.state = 226;
                        _enc.setPosition(_j);
                        _listapreguntas.Add((Object)(_enc.GetString("CAT_EP_ID")));
                        if (true) break;

                    case 37:
                        //if
                        this.state = 42;
                        if (_logger) {
                            this.state = 39;
                        }if (true) break;

                    case 39:
                        this.state = 42;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555300",BA.ObjectToString(_listapreguntas),0);
                        if (true) break;

                    case 42:
                        this.state = 43;
                        _enc.setPosition((int) (0));
                        if (true) break;

                    case 43:
                        //for
                        this.state = 218;
                        this.stepI = 1;
                        // Same bounds as the ID loop. The body overwrites _i, so each step of +1
                        // starts from whatever index the previous question left in _i.
                        this.limitI = (int) (_enc.getRowCount()-1);
                        _i = (int) (0) ;
                        this.state = 227;
                        if (true) break;

                    case 45:
                        this.state = 46;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555303","########################################################",0);
                        if (true) break;

                    case 46:
                        //if
                        this.state = 51;
                        if (_logger) {
                            this.state = 48;
                        }if (true) break;

                    case 48:
                        this.state = 51;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555306",("Tipo: ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enc.GetString("CAT_EP_IDTIPOPREGUNTA")))+(", CAT_EP_ID=")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enc.GetString("CAT_EP_ID")))+(", CAT_EP_PREGUNTA=")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enc.GetString("CAT_EP_PREGUNTA")))+(""),0);
                        if (true) break;

                    case 51:
                        this.state = 52;
                        if (true) break;

                    case 52:
                        //if
                        this.state = 55;
                        // The cursor still sits on the previous question here. For any type except
                        // 4, the next row becomes that question's index + 1. For example, a
                        // previous row at index 2 gives _indicepregunta 3. A type 4 row skips
                        // this, because its own answer already set the target index. The step is
                        // also skipped while _indicepregunta is 0.
                        if ( !((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(4))) && (parent._indicepregunta!=0)) {
                            this.state = 54;
                        }if (true) break;

                    case 54:
                        this.state = 55;
                        parent._indicepregunta = (int) (_listapreguntas.IndexOf((Object)(_enc.GetString("CAT_EP_ID")))+1);
                        _i = parent._indicepregunta;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555310","i = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i)),0);
                        if (true) break;

                    case 55:
                        //if
                        this.state = 60;
                        if (_logger) {
                            this.state = 57;
                        }if (true) break;

                    case 57:
                        this.state = 60;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555312","indicePregunta: "+BA.NumberToString(parent._indicepregunta)+", TIPO: "+_enc.GetString("CAT_EP_IDTIPOPREGUNTA"),0);
                        if (true) break;

                    case 60:
                        this.state = 61;
                        if (true) break;

                    case 61:
                        //if
                        this.state = 66;
                        if (_logger) {
                            this.state = 63;
                        }if (true) break;

                    case 63:
                        this.state = 66;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555314",("EncuestaRes = ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares))+(""),0);
                        if (true) break;

                    case 66:
                        this.state = 67;
                        if (true) break;

                    case 67:
                        //if
                        this.state = 72;
                        if (_logger) {
                            this.state = 69;
                        }if (true) break;

                    case 69:
                        this.state = 72;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555315",BA.ObjectToString(_listapreguntas),0);
                        if (true) break;

                    case 72:
                        this.state = 73;
                        if (true) break;

                    case 73:
                        //if
                        this.state = 87;
                        if ((parent._tomar_foto).equals(BA.NumberToString(1))) {
                            this.state = 75;
                        }if (true) break;

                    case 75:
                        this.state = 76;
                        if (true) break;

                    case 76:
                        //if
                        this.state = 81;
                        // Continuing after a type 5 or 6 step. With 6 rows (last index 5), a
                        // _cursor_foto of 5 gives 6 > 5, so nothing is left and the run ends.
                        // Otherwise it continues at the next row.
                        if ((parent._cursor_foto+1)>_enc.getRowCount()-1) {
                            this.state = 78;
                        }else {
                            this.state = 80;
                        }if (true) break;

                    case 78:
                        this.state = 81;
                        // The flag is cleared before the run ends, so a further run counts history
                        // again.
                        parent._tomar_foto = BA.NumberToString(0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555319","TOMAR FOTO = 1",anywheresoftware.b4a.keywords.Common.Colors.Red);
                        this.state = 218;
                        if (true) break;

                    case 80:
                        this.state = 81;
                        _i = (int) (parent._cursor_foto+1);
                        parent._indicepregunta = _i;
                        if (true) break;

                    case 81:
                        //if
                        this.state = 86;
                        if (_logger) {
                            this.state = 83;
                        }if (true) break;

                    case 83:
                        this.state = 86;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555324","i = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i)),0);
                        if (true) break;

                    case 86:
                        this.state = 87;
                        // The flag is cleared so the continue-after-photo path is taken only once
                        // per run.
                        parent._tomar_foto = BA.NumberToString(0);
                        if (true) break;

                    case 87:
                        //if
                        this.state = 90;
                        // An index past the last row ends the run instead of positioning the
                        // cursor outside its rows.
                        if (_i>(_enc.getRowCount()-1)) {
                            this.state = 89;
                        }if (true) break;

                    case 89:
                        this.state = 90;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555328","MAS DE ${enc.RowCount - 1}",anywheresoftware.b4a.keywords.Common.Colors.Red);
                        this.state = 218;
                        if (true) break;

                    case 90:
                        this.state = 91;
                        // The row shown is always chosen by _indicepregunta. Whatever the steps
                        // above put in _i is replaced here.
                        _i = parent._indicepregunta;
                        _enc.setPosition(_i);
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555336","POSICION = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enc.getPosition())),0);
                        if (true) break;

                    case 91:
                        //if
                        this.state = 214;
                        // Dispatch by question type: 5 = camera step, 3 = yes/no, 4 = yes/no with
                        // branching, 2 = three choices, 6 = checkboxes, 1 = free text. Any other
                        // type shows "productos" but lets the loop go on.
                        if ((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(5))) {
                            this.state = 93;
                        }else if((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(3))) {
                            this.state = 101;
                        }else if((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(4))) {
                            this.state = 124;
                        }else if((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(2))) {
                            this.state = 163;
                        }else if((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(6))) {
                            this.state = 187;
                        }else if((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(1))) {
                            this.state = 195;
                        }else {
                            this.state = 213;
                        }if (true) break;

                    case 93:
                        this.state = 94;
                        if (true) break;

                    case 94:
                        //if
                        this.state = 99;
                        if (_logger) {
                            this.state = 96;
                        }if (true) break;

                    case 96:
                        this.state = 99;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555338","Pregunta tipo 5",0);
                        if (true) break;

                    case 99:
                        this.state = 214;
                        // Both IDs are kept on the page, so whatever handles the camera result can
                        // store it against this question.
                        parent._id_encuesta = _enc.GetString("CAT_EP_ID");
                        parent._idencuestaaguardar = _enc.GetString("CAT_EP_ID");
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555341",parent._idencuestaaguardar,anywheresoftware.b4a.keywords.Common.Colors.Blue);
                        // Marks where the run must continue. A run started with _tomar_foto "1"
                        // skips the history check and resumes after row _cursor_foto. This branch
                        // does not wait, so the loop also moves on at once.
                        parent._tomar_foto = BA.NumberToString(1);
                        parent._cursor_foto = _i;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555344",("PREGUNTA TIPO 5 SALIMOS"),anywheresoftware.b4a.keywords.Common.Colors.Red);
                        parent._initializecamera2();
                        parent._p_camara.setVisible(anywheresoftware.b4a.keywords.Common.True);
                        if (true) break;

                    case 101:
                        this.state = 102;
                        if (true) break;

                    case 102:
                        //if
                        this.state = 107;
                        if (_logger) {
                            this.state = 104;
                        }if (true) break;

                    case 104:
                        this.state = 107;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555351","Pregunta tipo 3",0);
                        if (true) break;

                    case 107:
                        this.state = 108;
                        // Reset before the buttons appear, so a press left over from the previous
                        // question does not end the wait immediately.
                        parent._botonpresionado = (int) (0);
                        parent._l_titencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_CE_DESCRIPCION")));
                        parent._l_txtencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_PREGUNTA")));
                        subs._centraetiqueta(ba,parent._l_txtencuesta,parent._root.getWidth());
                        // Two 300-wide buttons placed symmetrically. With a centre of 540, they
                        // span 190–490 and 590–890, leaving a 100 gap centred on 540.
                        parent._muestraboton(parent._b_encuesta_1,"SI",_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-350),(int) (580),(int) (300),(int) (160));
                        parent._muestraboton(parent._b_encuesta_2,"NO",_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()+50),(int) (580),(int) (300),(int) (160));
                        parent._muestraencuesta();
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555359","Esperamos respuesta",0);
                        if (true) break;

                    case 108:
                        //do while
                        this.state = 111;
                        // Polls until a press is recorded. The loop only exits once
                        // _botonpresionado is exactly 1.
                        while (parent._botonpresionado!=1) {
                            this.state = 110;
                            if (true) break;
                        }
                        if (true) break;

                    case 110:
                        this.state = 108;
                        // Sleep(0) gives the UI thread back so the button press can be handled. A
                        // busy loop without it would block the thread, and the press would never
                        // arrive.
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                        // Resume point after the Sleep. State 229 leads back to the check at 108.
                        this.state = 229;
                        return;

                    case 111:
                        //if
                        this.state = 116;
                        if (_logger) {
                            this.state = 113;
                        }if (true) break;

                    case 113:
                        this.state = 116;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555363","encuestaRes: "+parent._encuestares,0);
                        if (true) break;

                    case 116:
                        this.state = 117;
                        if (true) break;

                    case 117:
                        //if
                        this.state = 122;
                        if (_logger) {
                            this.state = 119;
                        }if (true) break;

                    case 119:
                        this.state = 122;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555364",("Guardamos tipo 3 : ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares))+(""),anywheresoftware.b4a.keywords.Common.Colors.Green);
                        if (true) break;

                    case 122:
                        this.state = 214;
                        // HE_TIPO receives the question ID, and HE_CLIE receives the account text
                        // shown in _la_cuenta. Latitude and longitude are read from the main page
                        // at insert time.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON) VALUES (?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)(parent._encuestares),(Object)(_fecha),(Object)(_enc.GetString("CAT_EP_ID")),(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
                        parent._ocultapanelencuesta();
                        if (true) break;

                    case 124:
                        this.state = 125;
                        if (true) break;

                    case 125:
                        //if
                        this.state = 130;
                        if (_logger) {
                            this.state = 127;
                        }if (true) break;

                    case 127:
                        this.state = 130;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555368","Pregunta tipo 4",0);
                        if (true) break;

                    case 130:
                        this.state = 131;
                        // Reset before the buttons appear, as for type 3.
                        parent._botonpresionado = (int) (0);
                        parent._l_titencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_CE_DESCRIPCION")));
                        parent._l_txtencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_PREGUNTA")));
                        if (true) break;

                    case 131:
                        //if
                        this.state = 136;
                        if (_logger) {
                            this.state = 133;
                        }if (true) break;

                    case 133:
                        this.state = 136;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555372",_enc.GetString("CAT_EP_PREGUNTA"),0);
                        if (true) break;

                    case 136:
                        this.state = 137;
                        subs._centraetiqueta(ba,parent._l_txtencuesta,parent._root.getWidth());
                        parent._muestraboton(parent._b_encuesta_1,"SI",_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-350),(int) (580),(int) (300),(int) (160));
                        parent._muestraboton(parent._b_encuesta_2,"NO",_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()+50),(int) (580),(int) (300),(int) (160));
                        parent._muestraencuesta();
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555377","Esperamos respuesta",0);
                        if (true) break;

                    case 137:
                        //do while
                        this.state = 140;
                        while (parent._botonpresionado!=1) {
                            this.state = 139;
                            if (true) break;
                        }
                        if (true) break;

                    case 139:
                        this.state = 137;
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                        this.state = 230;
                        return;

                    case 140:
                        //if
                        this.state = 145;
                        if (_logger) {
                            this.state = 142;
                        }if (true) break;

                    case 142:
                        this.state = 145;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555381","encuestaRes: "+parent._encuestares,0);
                        if (true) break;

                    case 145:
                        this.state = 146;
                        if (true) break;

                    case 146:
                        //if
                        this.state = 151;
                        if (_logger) {
                            this.state = 148;
                        }if (true) break;

                    case 148:
                        this.state = 151;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555382",("Guardamos tipo 4 : ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares))+(""),anywheresoftware.b4a.keywords.Common.Colors.Green);
                        if (true) break;

                    case 151:
                        this.state = 152;
                        if (true) break;

                    case 152:
                        //if
                        this.state = 161;
                        // Branching question. "SI" jumps to the row whose ID is in RES1_PRED, and
                        // "NO" to the one in RES2_PRED. Any other answer stores nothing and leaves
                        // the indices unchanged.
                        if ((parent._encuestares).equals("SI")) {
                            this.state = 154;
                        }else if((parent._encuestares).equals("NO")) {
                            this.state = 156;
                        }if (true) break;

                    case 154:
                        this.state = 161;
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON) VALUES (?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)("SI"),(Object)(_fecha),(Object)(_enc.GetString("CAT_EP_ID")),(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
                        // The next pass shows this target row. The check at 267 is skipped while
                        // the cursor is still on this type 4 row, and the cursor is then
                        // positioned by _indicepregunta.
                        parent._indicepregunta = (int) (_listapreguntas.IndexOf((Object)(_enc.GetString("CAT_EP_RES1_PRED"))));
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555386","IndicePreg = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._indicepregunta)),0);
                        _i = parent._indicepregunta;
                        if (true) break;

                    case 156:
                        this.state = 157;
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON) VALUES (?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)("NO"),(Object)(_fecha),(Object)(_enc.GetString("CAT_EP_ID")),(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
                        parent._indicepregunta = (int) (_listapreguntas.IndexOf((Object)(_enc.GetString("CAT_EP_RES2_PRED"))));
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555391","IndicePreg = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._indicepregunta)),0);
                        _i = parent._indicepregunta;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555393","I = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i)),0);
                        if (true) break;

                    case 157:
                        //if
                        this.state = 160;
                        // A "NO" whose RES2_PRED is NULL or holds the text "null" ends the survey. This
                        // happens only after the "NO" row has been stored.
                        if (_enc.GetString("CAT_EP_RES2_PRED")== null || (_enc.GetString("CAT_EP_RES2_PRED")).equals("null")) {
                            this.state = 159;
                        }if (true) break;

                    case 159:
                        this.state = 160;
                        this.state = 218;
                        if (true) break;

                    case 160:
                        this.state = 161;
                        if (true) break;

                    case 161:
                        this.state = 214;
                        if (true) break;

                    case 163:
                        this.state = 164;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555399","Pregunta tipo 2",0);
                        // Reset before the buttons appear, as for type 3.
                        parent._botonpresionado = (int) (0);
                        parent._l_titencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_CE_DESCRIPCION")));
                        parent._l_txtencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_PREGUNTA")));
                        if (true) break;

                    case 164:
                        //if
                        this.state = 169;
                        if (_logger) {
                            this.state = 166;
                        }if (true) break;

                    case 166:
                        this.state = 169;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555403",_enc.GetString("CAT_EP_PREGUNTA"),0);
                        if (true) break;

                    case 169:
                        this.state = 170;
                        // Three 500-wide buttons centred at centre-250. Their tops at 580, 740 and
                        // 900 step by the 160 height, so the buttons touch without overlap.
                        parent._muestraboton(parent._b_encuesta_1,_enc.GetString("CAT_EP_RES1_PRED"),_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-250),(int) (580),(int) (500),(int) (160));
                        parent._muestraboton(parent._b_encuesta_2,_enc.GetString("CAT_EP_RES2_PRED"),_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-250),(int) (740),(int) (500),(int) (160));
                        parent._muestraboton(parent._b_encuesta_3,_enc.GetString("CAT_EP_RES3_PRED"),_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-250),(int) (900),(int) (500),(int) (160));
                        parent._muestraencuesta();
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555408","Esperamos respuesta",0);
                        if (true) break;

                    case 170:
                        //do while
                        this.state = 173;
                        while (parent._botonpresionado!=1) {
                            this.state = 172;
                            if (true) break;
                        }
                        if (true) break;

                    case 172:
                        this.state = 170;
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                        this.state = 231;
                        return;

                    case 173:
                        this.state = 174;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555412","encuestaRes: "+parent._encuestares,0);
                        if (true) break;

                    case 174:
                        //if
                        this.state = 179;
                        if (_logger) {
                            this.state = 176;
                        }if (true) break;

                    case 176:
                        this.state = 179;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555413",("Guardamos tipo 2 : ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares))+(""),anywheresoftware.b4a.keywords.Common.Colors.Green);
                        if (true) break;

                    case 179:
                        this.state = 180;
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON) VALUES (?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)(parent._encuestares),(Object)(_fecha),(Object)(_enc.GetString("CAT_EP_ID")),(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
                        // _indicepregunta becomes the row of this question. The following row is
                        // then chosen at 267 on the next pass (index + 1).
                        parent._indicepregunta = (int) (_listapreguntas.IndexOf((Object)(_enc.GetString("CAT_EP_ID"))));
                        _i = (int) (parent._indicepregunta+1);
                        if (true) break;

                    case 180:
                        //if
                        this.state = 185;
                        // With 5 rows and this question at index 3, _i becomes 4, which equals the
                        // last index, so it is pulled back to 3.
                        if (_i==(_enc.getRowCount()-1)) {
                            this.state = 182;
                        }if (true) break;

                    case 182:
                        this.state = 185;
                        _i = (int) (_i-1);
                        if (true) break;

                    case 185:
                        this.state = 214;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555419","i = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i)),0);
                        parent._ocultapanelencuesta();
                        if (true) break;

                    case 187:
                        this.state = 188;
                        if (true) break;

                    case 188:
                        //if
                        this.state = 193;
                        if (_logger) {
                            this.state = 190;
                        }if (true) break;

                    case 190:
                        this.state = 193;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555422","Pregunta tipo 6",0);
                        if (true) break;

                    case 193:
                        this.state = 214;
                        // Checkbox question. The three boxes are cleared and relabelled from
                        // RES1..RES3_PRED. Each tag carries the question ID, so whatever reads the
                        // boxes can store against it.
                        parent._panel10.setVisible(anywheresoftware.b4a.keywords.Common.True);
                        parent._l_chk_e.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_PREGUNTA")));
                        parent._chk_1.setChecked(anywheresoftware.b4a.keywords.Common.False);
                        parent._chk_2.setChecked(anywheresoftware.b4a.keywords.Common.False);
                        parent._chk_3.setChecked(anywheresoftware.b4a.keywords.Common.False);
                        parent._chk_1.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_RES1_PRED")));
                        parent._chk_2.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_RES2_PRED")));
                        parent._chk_3.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_RES3_PRED")));
                        // The raw predefined values are kept apart from the box text, for use when
                        // the choices are stored.
                        parent._chk_1_valor = _enc.GetString("CAT_EP_RES1_PRED");
                        parent._chk_2_valor = _enc.GetString("CAT_EP_RES2_PRED");
                        parent._chk_3_valor = _enc.GetString("CAT_EP_RES3_PRED");
                        parent._chk_1.setTag((Object)(_enc.GetString("CAT_EP_ID")));
                        parent._chk_2.setTag((Object)(_enc.GetString("CAT_EP_ID")));
                        parent._chk_3.setTag((Object)(_enc.GetString("CAT_EP_ID")));
                        // The run stops here (state 218) instead of waiting. Continuing depends on
                        // a new run started with _tomar_foto "1", which resumes after row
                        // _cursor_foto.
                        parent._tomar_foto = BA.NumberToString(1);
                        parent._cursor_foto = _i;
                        this.state = 218;
                        if (true) break;

                    case 195:
                        this.state = 196;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555441","Pregunta tipo 1",0);
                        // Reset before the text entry appears, as for type 3.
                        parent._botonpresionado = (int) (0);
                        parent._l_titencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_CE_DESCRIPCION")));
                        parent._l_txtencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_PREGUNTA")));
                        if (true) break;

                    case 196:
                        //if
                        this.state = 201;
                        if (_logger) {
                            this.state = 198;
                        }if (true) break;

                    case 198:
                        this.state = 201;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555445",_enc.GetString("CAT_EP_PREGUNTA")+"|"+_enc.GetString("CAT_EP_ORDEN_PREGUNTA"),0);
                        if (true) break;

                    case 201:
                        this.state = 202;
                        subs._centraedittext(ba,parent._et_encuesta,parent._root.getWidth());
                        parent._et_encuesta.setVisible(anywheresoftware.b4a.keywords.Common.True);
                        // "Continuar" starts disabled for each free-text question. This sub never
                        // enables it.
                        parent._b_encuesta_continuar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                        // The button sits 130 below the top of the text field. For example, a top
                        // of 400 places the button at 530.
                        _btop = BA.NumberToString(parent._et_encuesta.getTop()+130);
                        parent._muestraboton(parent._b_encuesta_continuar,"Continuar",_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-250),(int)(Double.parseDouble(_btop)),(int) (500),(int) (160));
                        parent._muestraencuesta();
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555452","Esperamos respuesta",0);
                        if (true) break;

                    case 202:
                        //do while
                        this.state = 205;
                        while (parent._botonpresionado!=1) {
                            this.state = 204;
                            if (true) break;
                        }
                        if (true) break;

                    case 204:
                        this.state = 202;
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                        this.state = 232;
                        return;

                    case 205:
                        this.state = 206;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555456","Respuesta: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares)),0);
                        if (true) break;

                    case 206:
                        //if
                        this.state = 211;
                        if (_logger) {
                            this.state = 208;
                        }if (true) break;

                    case 208:
                        this.state = 211;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555457",("Guardamos tipo 1 : ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares))+(""),anywheresoftware.b4a.keywords.Common.Colors.Green);
                        if (true) break;

                    case 211:
                        this.state = 214;
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON) VALUES (?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)(parent._encuestares),(Object)(_fecha),(Object)(_enc.GetString("CAT_EP_ID")),(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
                        parent._ocultapanelencuesta();
                        if (true) break;

                    case 213:
                        this.state = 214;
                        // An unknown type shows "productos", but the loop still continues with the
                        // next index.
                        b4xpages._showpage(ba,"productos");
                        if (true) break;

                    case 214:
                        //if
                        this.state = 217;
                        // At the last index, _i is stepped back one so the loop's +1 lands it on
                        // the last index again instead of past limitI. With 5 rows, 4 becomes 3
                        // and then 4 again.
                        if (_i==(_enc.getRowCount()-1)) {
                            this.state = 216;
                        }if (true) break;

                    case 216:
                        this.state = 217;
                        _i = (int) (_i-1);
                        if (true) break;

                    case 217:
                        this.state = 228;
                        if (true) break;

                    case 218:
                        this.state = 221;
                        // Every path that opened the question cursor reaches this close. The paths
                        // to 220 and 223 bypass it.
                        _enc.Close();
                        if (true) break;

                    case 220:
                        this.state = 221;
                        b4xpages._showpage(ba,"productos");
                        if (true) break;

                    case 221:
                        this.state = 224;
                        if (true) break;

                    case 223:
                        this.state = 224;
                        b4xpages._showpage(ba,"productos");
                        if (true) break;

                    case 224:
                        this.state = -1;
                        if (true) break;

                    case 225:
                        //for
                        this.state = 37;
                        // Generic for-check for either step sign. The step is always +1 here, so
                        // this is _j <= limitJ.
                        if ((this.stepJ > 0 && _j <= this.limitJ) || (this.stepJ < 0 && _j >= this.limitJ)) this.state = 36;
                        if (true) break;

                    case 226:
                        this.state = 225;
                        _j = ((int)(0 + _j + this.stepJ));
                        if (true) break;

                    case 227:
                        //for
                        this.state = 218;
                        // The same check for the question loop. Leaving it goes to 218, which
                        // closes the cursor.
                        if ((this.stepI > 0 && _i <= this.limitI) || (this.stepI < 0 && _i >= this.limitI)) this.state = 45;
                        if (true) break;

                    case 228:
                        this.state = 227;
                        _i = ((int)(0 + _i + this.stepI));
                        if (true) break;

                    // Re-entry after the type 3 Sleep returns to its wait check.
                    case 229:
                        this.state = 108;
                        if (true) break;

                    // Re-entry after the type 4 Sleep returns to its wait check.
                    case 230:
                        this.state = 137;
                        if (true) break;

                    // Re-entry after the type 2 Sleep returns to its wait check.
                    case 231:
                        this.state = 170;
                        if (true) break;

                    // Re-entry after the type 1 Sleep returns to its wait check.
                    case 232:
                        this.state = 202;
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }
/**
 * Per-client class that holds the warehouse code and the ticket PDF file name. Its coroutines read
 * these through parent.
 */

/**
 * Uploads the ticket PDF to the HTTP endpoint as a multipart form with the "number" and "message"
 * fields, then suspends until the job finishes.
 */
public static class ResumableSub_EnviarPDFWhatsAppNumero extends BA.ResumableSub {
public ResumableSub_EnviarPDFWhatsAppNumero(zalravia.keymon.com.mx.c_cliente parent,String _numerotelefono) {
this.parent = parent;
this._numerotelefono = _numerotelefono;
}
zalravia.keymon.com.mx.c_cliente parent;
String _numerotelefono;
zalravia.keymon.com.mx.httpjob._multipartfiledata _fd = null;
String _link = "";
anywheresoftware.b4a.objects.collections.Map _campos = null;
zalravia.keymon.com.mx.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before break. A return suspends the sub, resume re-enters at
    // the saved state, and -1 ends it.
    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// 10-digit numbers get the 521 prefix
if (_numerotelefono.length()==10) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// For example, 5512345678 becomes 5215512345678. Numbers of any other length are sent unchanged.
_numerotelefono = "521"+_numerotelefono;
 if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 12;
// Sending is skipped with a toast when the file is missing, so postmultipart never gets a missing
// file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(zalravia.keymon.com.mx.starter._ffileprovider._sharedfolder,parent._archivoticketpdf)) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_fd = new zalravia.keymon.com.mx.httpjob._multipartfiledata();
_fd.Initialize();
_fd.KeyName = "file";
_fd.Dir = zalravia.keymon.com.mx.starter._ffileprovider._sharedfolder;
_fd.FileName = parent._archivoticketpdf;
_fd.ContentType = "application/pdf";
_link = "http://server.example:9001/v1/ticketpdf";
_campos = new anywheresoftware.b4a.objects.collections.Map();
_campos = parent.__c.createMap(new Object[]{(Object)("message"),(Object)("Tu compra de Tienda Ejemplo va ser a *cr\u00e9dito* por el monto de $${NumberFormat2(monto, 1, 2, 2, True)}\\n\\nManda *1* para confirmar\\nManda *0* para rechazar\\n\\n*Nota:* Si este mensaje no se contesta, se considerar\u00e1 que el pago es en *EFECTIVO*.\\n\\n(Solo el *n\u00famero* por favor)")});
_campos.Put((Object)("number"),(Object)(_numerotelefono));
parent.__c.LogImpl("462521362",_numerotelefono,0);
// the message set above is replaced before sending
_campos.Put((Object)("message"),(Object)("Tu recibo"));
parent.__c.LogImpl("462521364",BA.ObjectToString(_campos),0);
_job = new zalravia.keymon.com.mx.httpjob();
_job._initialize(ba,"",parent);
_job._postmultipart(_link,_campos,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_fd)}));
parent.__c.LogImpl("462521369",BA.NumberToString(5555),0);
// Suspends here. The sub resumes at state 13 with the finished job in result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 13;
return;
case 13:
this.state = 12;
_job = (zalravia.keymon.com.mx.httpjob) result[0];
;
 if (true) break;

case 11:
this.state = 12;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("El archivo PDF no existe."),parent.__c.True);
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Opens the WhatsApp chat through a wa.me link, then after a pause offers the PDF through the
 * system share sheet. The file itself is not attached to the chat.
 */
public static class ResumableSub_EnviarPDFWhatsAppNumero2 extends BA.ResumableSub {
public ResumableSub_EnviarPDFWhatsAppNumero2(zalravia.keymon.com.mx.c_cliente parent,String _numerotelefono) {
this.parent = parent;
this._numerotelefono = _numerotelefono;
}
zalravia.keymon.com.mx.c_cliente parent;
String _numerotelefono;
String _rutaarchivo = "";
String _uriwhatsapp = "";
anywheresoftware.b4a.objects.IntentWrapper _intentwhatsapp = null;
Object _uri0 = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// 10-digit numbers get the 521 prefix
if (_numerotelefono.length()==10) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_numerotelefono = "521"+_numerotelefono;
 if (true) break;

case 6:
this.state = 7;
;
// The joined path is only logged. The existence check and the share both take folder and name
// separately.
_rutaarchivo = zalravia.keymon.com.mx.starter._ffileprovider._sharedfolder+"/"+parent._archivoticketpdf;
parent.__c.LogImpl("462586884",_rutaarchivo,0);
if (true) break;

case 7:
this.state = 12;
if (anywheresoftware.b4a.keywords.Common.File.Exists(zalravia.keymon.com.mx.starter._ffileprovider._sharedfolder,parent._archivoticketpdf)) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// The number must already carry its country prefix, because the link holds only digits.
_uriwhatsapp = "https://wa.me/"+_numerotelefono;
_intentwhatsapp = new anywheresoftware.b4a.objects.IntentWrapper();
_intentwhatsapp.Initialize("android.intent.action.VIEW",_uriwhatsapp);
parent.__c.StartActivity(ba,_intentwhatsapp.getObject());
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Por favor, comparte el archivo manualmente en WhatsApp."),parent.__c.True);
// give the chat time to open before offering the PDF share
parent.__c.Sleep(ba,this,3000);
this.state = 13;
return;
case 13:
this.state = 12;
;
_uri0 = zalravia.keymon.com.mx.starter._ffileprovider._getfileuri(parent._archivoticketpdf);
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
// The URI stays empty. The PDF travels only as EXTRA_STREAM with the type set below.
_intent1.Initialize(_intent1.ACTION_SEND,"");
_intent1.SetType("application/pdf");
_intent1.PutExtra(_intent1.EXTRA_STREAM,_uri0);
// Flag 1 grants the receiving app read access to the FileProvider URI. Without it the receiver
// cannot open the PDF.
_intent1.setFlags(1);
parent.__c.StartActivity(ba,_intent1.getObject());
 if (true) break;

case 11:
this.state = 12;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("El archivo PDF no existe."),parent.__c.True);
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Waits one second, then opens an email intent with the ticket PDF attached.
 */
public static class ResumableSub_enviaTicket extends BA.ResumableSub {
public ResumableSub_enviaTicket(zalravia.keymon.com.mx.c_cliente parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_cliente parent;
anywheresoftware.b4a.phone.Phone.Email _email = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
parent.__c.Sleep(ba,this,1000);
this.state = 1;
return;
case 1:
this.state = -1;
;
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add((Object)("usuario@correo.example"));
_email.Subject = "subject";
_email.Attachments.Add(zalravia.keymon.com.mx.starter._ffileprovider._getfileuri(parent._archivoticketpdf));
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in = (anywheresoftware.b4a.objects.IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), _email.GetIntent());
// Read grant so the mail app can open the attached FileProvider URI.
_in.setFlags(1);
parent.__c.StartActivity(ba,_in.getObject());
if (true) break;

            }
        }
    }
}
/**
 * Credit check before _gestionar. With no pending payment it proceeds directly. Otherwise it shows
 * a reminder or blocks the sale depending on days elapsed.
 */
public static class ResumableSub_gest_Click extends BA.ResumableSub {
public ResumableSub_gest_Click(zalravia.keymon.com.mx.c_cliente parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_cliente parent;
anywheresoftware.b4a.sql.SQL.CursorWrapper _pagarepen = null;
String _fechainicio = "";
long _ticksinicio = 0L;
long _tickshoy = 0L;
int _diferenciadias = 0;
int _resultado = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_pagarepen = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first returned row is used.
_pagarepen = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select FECHA, SALDO_PENDIENTE FROM ABONOSP WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
if (true) break;

case 1:
this.state = 32;
if (_pagarepen.getRowCount()>0) { 
this.state = 3;
}else {
this.state = 31;
}if (true) break;

case 3:
this.state = 4;
_pagarepen.setPosition((int) (0));
// The date format is global. FECHA is parsed as dd/MM/yyyy, and today is formatted and parsed the
// same way, so both ticks fall on midnight and the time of day drops out.
DateTime.setDateFormat("dd/MM/yyyy");
_fechainicio = _pagarepen.GetString("FECHA");
parent.__c.LogImpl("451314699",_pagarepen.GetString("FECHA"),0);
_ticksinicio = DateTime.DateParse(_fechainicio);
_tickshoy = DateTime.DateParse(DateTime.Date(DateTime.getNow()));
// whole days since the pending payment date
_diferenciadias = (int) ((_tickshoy-_ticksinicio)/(double)DateTime.TicksPerDay);
parent.__c.LogImpl("451314709","Días transcurridos: "+parent.__c.SmartStringFormatter("",_diferenciadias),0);
// A null credit period counts as 0 days.
parent._c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_DIASCREDITO,0) AS CAT_CL_DIASCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
parent._c.setPosition((int) (0));
if (true) break;

case 4:
this.state = 29;
// warehouses 81 and 94 allow more days of grace
if (parent._almacen.equals(BA.NumberToString(81)) || parent._almacen.equals(BA.NumberToString(94))) { 
this.state = 6;
}else {
this.state = 18;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
// For warehouses 81 and 94 with 15 credit days: up to 23 days shows the reminder, and 24 or more
// blocks the sale. The else branch is reached only past credit + 8.
if (_diferenciadias<=(parent._c.GetInt("CAT_CL_DIASCREDITO")+8)) { 
this.state = 9;
}else if(_diferenciadias>(parent._c.GetInt("CAT_CL_DIASCREDITO")+1)) { 
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
// The wait resumes at state 33 with the dialog response. Only a positive answer continues to
// _gestionar.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Favor de pagar su credito el día de mañana por un monto  de $"+parent.__c.SmartStringFormatter("",_pagarepen.GetString("SALDO_PENDIENTE"))),BA.ObjectToCharSequence("Recordatorio"),"Ok","","",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"alert2.png"),ba,false);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 33;
return;
case 33:
this.state = 10;
_resultado = (Integer) result[0];
;
if (true) break;

case 10:
this.state = 13;
if (_resultado==parent.__c.DialogResponse.POSITIVE) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._gestionar();
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
// Overdue days count from credit + 1. With 15 credit days and 24 elapsed, this shows 8.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("No se puede realizar venta por que presenta "+parent.__c.SmartStringFormatter("",(int) (_diferenciadias-(parent._c.GetInt("CAT_CL_DIASCREDITO")+1)))+" días de atraso en el credito, por un monto de $"+parent.__c.SmartStringFormatter("",_pagarepen.GetString("SALDO_PENDIENTE"))),BA.ObjectToCharSequence("Atención"),ba);
 if (true) break;

case 16:
this.state = 29;
;
 if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 28;
// Other warehouses with 15 credit days: up to 16 days shows the reminder, and 17 blocks the sale,
// shown as 1 day late.
if (_diferenciadias<=(parent._c.GetInt("CAT_CL_DIASCREDITO")+1)) { 
this.state = 21;
}else if(_diferenciadias>(parent._c.GetInt("CAT_CL_DIASCREDITO")+1)) { 
this.state = 27;
}if (true) break;

case 21:
this.state = 22;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Favor de pagar su credito el día de mañana por un monto  de $"+parent.__c.SmartStringFormatter("",_pagarepen.GetString("SALDO_PENDIENTE"))),BA.ObjectToCharSequence("Recordatorio"),"Ok","","",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"alert2.png"),ba,false);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 34;
return;
case 34:
this.state = 22;
_resultado = (Integer) result[0];
;
if (true) break;

case 22:
this.state = 25;
if (_resultado==parent.__c.DialogResponse.POSITIVE) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
parent._gestionar();
 if (true) break;

case 25:
this.state = 28;
 if (true) break;

case 27:
this.state = 28;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("No se puede realizar venta por que presenta "+parent.__c.SmartStringFormatter("",(int) (_diferenciadias-(parent._c.GetInt("CAT_CL_DIASCREDITO")+1)))+" días de atraso en el credito, por un monto de $"+parent.__c.SmartStringFormatter("",_pagarepen.GetString("SALDO_PENDIENTE"))),BA.ObjectToCharSequence("Atención"),ba);
 if (true) break;

case 28:
this.state = 29;
;
 if (true) break;

case 29:
this.state = 32;
;
 if (true) break;

case 31:
this.state = 32;
parent._gestionar();
 if (true) break;

case 32:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
// Holds the resumable routine that connects to the printer, prints the customer's header,
// the preorder lines, the bonus lines and the totals, then disconnects.
	
	public static class ResumableSub_Impresion extends BA.ResumableSub {
		

		public ResumableSub_Impresion(c_cliente parent) {	
		this.parent = parent;
			
		}
		c_cliente parent;
		
		String _elinefeed = "";
		int itemStep;
		int itemLimit;
		int padStep;
		int padLimit;
		int bonusPadStep;
		int bonusPadLimit;
		int bonusItemStep;
		int bonusItemLimit;
		int _cont = 0;
		int _i = 0;
		int _e = 0;
		
        @Override
		public void resume(BA ba, Object[] result) throws Exception{
        	
        	
		    while (true) {
		    switch (state) {
                case -1:
                    return;

            case 0:
                this.state = 1;
             
                
    				parent._c =
    						(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
    								parent._skmt.ExecQuery("select USUARIO from usuarioa"));

    	       		// Expects at least one row in usuarioa. Only the first row's USUARIO is
    	       		// printed as the seller.
    	       		parent._c.setPosition(0);
    	       		parent._usuario = (String) (parent._c.GetString("USUARIO"));
					 // DateTime.setDateFormat is process-wide, so every later DateTime.Date call
					 // in the app also uses dd/MM/yyyy.
					 DateTime.setDateFormat("dd/MM/yyyy");
					 parent._sdate = DateTime.Date(DateTime.getNow());
					 parent._stime = DateTime.Time(DateTime.getNow());
					 parent._c.Close();
					 // Lines are ended with CR LF (13, 10).
					 _elinefeed = BA.ObjectToString(parent. __c.Chr((int) (13))) + BA.ObjectToString(parent. __c.Chr((int) (10)));

				    parent.__c.ProgressDialogShow(ba,(CharSequence) ("Imprimiendo, un momento ..."));
				    // The printer is disconnected before the connection check in state 1, and that
				    // check decides which wait path runs.
				    parent._printer1._disconnect();
                if (true) break;

            case 1:
                this.state = 38;
                // Two wait paths follow. If not connected, the routine waits for
                // _impresoraconectada alone. If connected, it reconnects and waits for both the
                // flag and _isconnected().
                if (parent. __c.Not(parent._printer1._isconnected())) { 
                    this.state = 3;
                }
                else {
                    this.state = 21;
                }
                if (true) break;

            case 3:
                this.state = 4;
                parent._printer1._connect();
                _cont = (int)(0);
                if (true) break;

            case 4:
                // wait until the printer reports it is connected
                this.state = 19;
                if (parent. __c.Not(parent._impresoraconectada)) { 
                    this.state = 6;
                } 
                if (true) break;

            case 6:
                this.state = 7;
              parent.  __c.Sleep(ba, this, (int)(1000));
                // Sleep resumes this object later. Returning here and continuing at state 63 is
                // what lets the wait count seconds without blocking.
                this.state = 63;
                return;
            case 63:
                this.state = 7;
                _cont = (int)(_cont+1);
                if (true) break;

            case 7:
                this.state = 12;
                // A second connect attempt is made once, on the seventh second of waiting.
                if (_cont== 7) { 
                    this.state = 9;
                } 
                if (true) break;

            case 9:
                this.state = 12;
                parent._printer1._connect();
                if (true) break;

            case 12:
                this.state = 13;
                ;
                if (true) break;

            case 13:
                this.state = 18;
                // After more than 15 one-second sleeps the flag is forced true, so this wait lasts
                // at most about 16 seconds and printing then goes ahead whether or not a
                // connection was made.
                if (_cont> 15) { 
                    this.state = 15;
                } 
                if (true) break;

            case 15:
                this.state = 18;
                parent._impresoraconectada = parent. __c.True;
                if (true) break;

            case 18:
                this.state = 4;
                ;
                if (true) break;

            case 19:
                this.state = 38;
                ;
                this.state = 64;
                parent. __c.Sleep(ba, this, (int)(500));
                return;
            case 64:
                this.state = 38;
                // Clears the flag after a half-second pause so the next print run waits for a
                // fresh connection report.
                parent._impresoraconectada = parent. __c.False;
                if (true) break;

            case 21:
                this.state = 22;
                parent._printer1._connect();
                _cont = (int)(0);
                if (true) break;

            case 22:
                this.state = 37;
                // This wait ends only when both the flag and _isconnected() are true. Forcing the
                // flag after five sleeps ends it only once the printer also reports connected.
                if (parent. __c.Not(parent._impresoraconectada) || parent. __c.Not(parent._printer1._isconnected())) { 
                    this.state = 24;
                } 
                if (true) break;

            case 24:
                this.state = 25;
                parent. __c.Sleep(ba, this, (int)(1000));
                this.state = 65;
                return;
            case 65:
                this.state = 25;
                _cont = (int)(_cont+1);
                if (true) break;

            case 25:
                this.state = 30;
                // In the already-connected path, connect is retried once, after two seconds.
                if (_cont== 2) { 
                    this.state = 27;
                 
                } 
                if (true) break;

            case 27:
                this.state = 30;
                parent._printer1._connect();
                if (true) break;

            case 30:
                this.state = 31;
               ;
                if (true) break;

            case 31:
                this.state = 36;
                if (_cont> 4) { 
                    this.state = 33;
                } 
                if (true) break;

            case 33:
                this.state = 36;
                parent._impresoraconectada = parent. __c.True;
                if (true) break;

            case 36:
                this.state = 22;
               ;
                if (true) break;

            case 37:
                this.state = 38;
                ;
                this.state = 66;
                parent. __c.Sleep(ba, this, (int)(500));
                return;
            case 66:
                this.state = 38;
                parent._impresoraconectada = parent. __c.False;
                if (true) break;

            case 38:
                this.state = 39;
                parent._tamano = (int)(0);
                parent._espacio = (int)(21);
                parent._blanco = " ";
                parent._printer1._writestring("RFC: DRT-110316-9J1" + _elinefeed);
                parent._printer1._writestring(parent._sdate+ _elinefeed);
                parent._printer1._writestring(parent._stime+ _elinefeed);
                parent._printer1._writestring("Vendedor:" + parent._usuario + _elinefeed);   
            
                parent._printer1._writestring("Tienda: " + (String)(parent._la_nombre.getText()) + _elinefeed);
                parent._printer1._writestring("ID.Cliente: " + (String)(parent._la_cuenta.getText()) + _elinefeed);
                parent._printer1._writestring("Calle: " + (String)(parent._la_calle.getText()) + _elinefeed);
                parent._printer1._writestring("Colonia: " + (String)(parent._la_col.getText()) + _elinefeed);
                parent._printer1._writestring("Entre calle1: " + (String)(parent._l_entre1.getText()) + _elinefeed);
                parent._printer1._writestring("Entre Calle2: " + (String)(parent._l_entre2.getText()) + _elinefeed);
                parent._printer1._writestring("-----------PREVENTA-----------"+ _elinefeed);
    			// Regular preorder lines are rows with unit cost above 0.01, grouped per product,
    			// for the accounts in cuentaa, and excluding the "DUR" PE_CEDIS.
    			parent._s =
    					(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
    							parent._skmt.ExecQuery2("select PE_PRONOMBRE, SUM(PE_CANT) AS PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,SUM(PE_CANT) * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_CEDIS <> ?  AND PE_CLIENTE IN (Select CUENTA from cuentaa) AND PE_COSTOU > 0.01  GROUP by  PE_PROID",
    									new String[] { "DUR" }));
 	
                if (true) break;

            case 39:
                this.state = 50;
                // With no preorder rows, only the section header is printed before moving to the
                // bonus query.
                if (parent._s.getRowCount()> 0) { 
                    this.state = 41;
                } 
                if (true) break;

            case 41:
                this.state = 42;
               
                if (true) break;
                
            case 42:
				this.state = 49; 
		        this.itemStep = 1; 
		        this.itemLimit =parent._s.getRowCount() - 1; 
		        _i = (int)(0);
		          
		        this.state = 67;    
                if (true) break;

            case 44:
                this.state = 45;
                parent._s.setPosition(_i);
                parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE")+ _elinefeed);
                parent._tamano = (int) (parent._s.GetLong("L_CANT")+ parent._tamano);
                parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+ parent._tamano);
                parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+ parent._tamano);
                // Left-pads the amounts to a 21-column budget minus the combined lengths of
                // L_CANT, L_COSTOU and L_COSTO_TOT. For lengths 1, 5 and 6 the budget is 21 - 12 =
                // 9, so nine blanks are prepended to the starting " ", giving ten in all. If the
                // lengths reach 21 or more the loop adds nothing and only the single starting
                // blank remains.
                parent._espacio = (int)(parent._espacio- parent._tamano);

                
                if (true) break;

            case 45:
                // pad the amounts line with blanks up to the ticket width
				this.state = 48;
		        this.padStep = 1; 
		        this.padLimit =parent._espacio - 1; 
		        _e = (int)(0);
		        this.state = 69;
                if (true) break;
                
            case 47:
                this.state = 70;
                parent._blanco = " " + parent._blanco;
                if (true) break;

            case 48:
                this.state = 68;
                parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT") + " X $" + parent._s.GetString("PE_COSTOU") + "   $" +parent._s.GetString("PE_COSTO_TOT") +_elinefeed);
                // Resetting _tamano, _espacio and _blanco after each row is required, or the next
                // row's width would subtract from an already reduced budget and keep the previous
                // padding.
                parent._tamano = (int)(0);
                parent._espacio = (int)(21);
                parent._blanco = " ";

                
                if (true) break;
            case 49:
            	this.state = 50;
				;
					if (true) break;

            case 50:
                this.state = 51;
                parent._s.Close();
                parent._printer1._writestring(" " + _elinefeed);
    			// Bonus lines are the same query restricted to a unit cost of exactly 0.01. The
    			// same cursor field is reused, so the previous cursor is closed first.
    			parent._s =
    					(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
    							parent._skmt.ExecQuery2("select PE_PRONOMBRE, SUM(PE_CANT) AS PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,SUM(PE_CANT) * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_CEDIS <> ?  AND PE_CLIENTE IN (Select CUENTA from cuentaa) AND PE_COSTOU = 0.01  GROUP by  PE_PROID",
    									new String[] { "DUR" }));
                if (true) break;

            case 51:
                this.state = 62;
                if (parent._s.getRowCount()> 0) { 
                    this.state = 53;
                } 
                if (true) break;

            case 53:
                this.state = 54;
                // The bonus header is printed only when at least one bonus row exists.
                parent._printer1._writestring("--------BONIFICACIONES--------"+ _elinefeed);
                if (true) break;

            case 54:
                this.state = 61;
                this.bonusItemStep = 1; 
                this.bonusItemLimit=parent._s.getRowCount() - 1; 
                // _i is shared with the preorder loop and must be reset here.
                _i = (int)(0);
                this.state = 71;
                if (true) break;

            case 56:
                this.state = 57;
                parent._s.setPosition(_i);
                parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE")+ _elinefeed);
                parent._tamano = (int) (parent._s.GetLong("L_CANT")+ parent._tamano);
                parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+ parent._tamano);
                parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+ parent._tamano);
                parent._espacio = (int)(parent._espacio- parent._tamano);

                 
                if (true) break;

            case 57:
                this.state = 60;
                this.bonusPadStep = 1; 
                this.bonusPadLimit =parent._espacio - 1; 
                _e = (int)(0);
                this.state = 73;
                if (true) break;

            case 59:
                this.state = 74;
                parent._blanco = " " + parent._blanco;
                if (true) break;

            case 60:
                this.state = 72;
                parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT") + " X $" + parent._s.GetString("PE_COSTOU") + "   $" +parent._s.GetString("PE_COSTO_TOT") +_elinefeed);
                parent._tamano = (int)(0);
                parent._espacio = (int)(21);
                parent._blanco = " ";

                 
                if (true) break;

            case 61:
                this.state = 62;
                parent._printer1._writestring(" " + _elinefeed); 
                if (true) break;

            case 62:
            	this.state = -1;
               parent._s.Close();
            	// The total sums PE_COSTO_TOT over every PEDIDO row of the accounts, with no
            	// unit-cost or PE_CEDIS filter. It can therefore differ from the sum of the lines
            	// printed above.
            	parent._s =
            			(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
            					parent._skmt.ExecQuery("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));

        		parent._s.setPosition(0);
        		parent._printer1._writestring("Total Preventa:   $" + parent._s.GetString("TOTAL") + _elinefeed);
        		parent._s.Close();
        		// The article count leaves out products listed in PROMOS_COMP.
        		parent._c =
    					(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
    							parent._skmt.ExecQuery("select sum(PE_CANT) as PC_NOART from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )"));
    		
    				parent._c.setPosition(0);		
    				parent._printer1._writestring("Total Articulos:   " + parent._c.GetString("PC_NOART") + _elinefeed);
                	parent._c.Close();            	
            		parent._printer1._writestring(" " + _elinefeed);
            		parent._printer1._writestring("------------------------------" + _elinefeed);
            		parent._printer1._writestring("ENTREGA EN :" + _elinefeed);
            		parent._printer1._writestring((String)(parent._la_calle.getText()) + _elinefeed);
            		parent._printer1._writestring("----ESTE TICKET NO ES UN -----" + _elinefeed);
            		parent._printer1._writestring("--COMPROBANTE FISCAL, SOLO ES-" + _elinefeed);
            		parent._printer1._writestring("--------INFORMATIVO-----------" + _elinefeed);
            		parent._printer1._writestring("------------------------------" + _elinefeed);
            		parent._printer1._writestring(" " + _elinefeed);
            		
            		// The state is overwritten before returning, so after a one-second pause the
            		// routine resumes at state 75 to disconnect and hide the progress dialog.
            		parent. __c.Sleep(ba, this, (int)(1000));
					    this.state =75;
						return;

            case 67:
                // loop over the preorder rows
                this.state = 49;
                // itemStep is always 1, so this visits rows 0 through getRowCount() - 1.
                if (this.itemStep > 0 && _i <= this.itemLimit || this.itemStep < 0 && _i >= this.itemLimit) {
                    this.state = 44;
                }
                if (true) break;

            case 68:
                this.state = 67;
                _i = ((int)(0 + _i + this.itemStep));
                if (true) break;

            case 69:
                this.state = 48;
                // Runs _espacio times. With _espacio at zero or below it does not run.
                if (this.padStep > 0 && _e <= this.padLimit || this.padStep < 0 && _e >= this.padLimit) {
                    this.state = 47;
                }
                if (true) break;

            case 70:
                this.state = 69;
                _e = ((int)(0 + _e + this.padStep));
                if (true) break;

            case 71:
                // loop over the bonus rows
                this.state = 61;
                if (this.bonusItemStep > 0 && _i <= this.bonusItemLimit || this.bonusItemStep < 0 && _i >= this.bonusItemLimit) {
                    this.state = 56;
                }
                if (true) break;

            case 72:
                this.state = 71;
                _i = ((int)(0 + _i + this.bonusItemStep));
                if (true) break;

            case 73:
                this.state = 60;
                // Same padding rule as the preorder lines, with its own step and limit fields.
                if (this.bonusPadStep > 0 && _e <= this.bonusPadLimit || this.bonusPadStep < 0 && _e >= this.bonusPadLimit) {
                    this.state = 59;
                }
                if (true) break;

            case 74:
                this.state = 73;
                _e = ((int)(0 + _e + this.bonusPadStep));
                if (true) break;

			case 75:
					this.state =-1;
					 parent._printer1._disconnect();
				     parent. __c.ProgressDialogHide();
				    
            if (true) break;            
    }
		    }
}
	}
/*
 * Client screen. Holds the resumable print routines that build and send the
 * client's receipt to the printer, including the preventa and promos
 * sections and the totals.
 */

    /**
     * Resumable print routine for the client receipt: printer connection, header, preventa rows,
     * promo rows, then totals.
     */
    public static class ResumableSub_Impresion2 extends BA.ResumableSub {
        int limitPre;
        int limitSpace;
        int limitPromo;
        int limitPromoSpace;
        int stepPre;
        int stepSpace;
        int stepPromo;
        int stepPromoSpace;
        String _elinefeed = "";
        int _cont = 0;
        int _i = 0;
        int _e = 0;
        c_cliente parent;

        public ResumableSub_Impresion2(c_cliente parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Each case runs one step and sets the next state, and the loop keeps dispatching
            // until the state is -1. A Sleep stores its resume state and returns. Locals are
            // fields so they keep their values across resumes.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Only the first row of usuarioa is read, so the table must hold at least
                        // one row.
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select USUARIO from usuarioa"));
                        parent._c.setPosition((int) (0));
                        parent._usuario = parent._c.GetString("USUARIO");
                        // DateTime's date format is shared by the whole app, so this also changes
                        // how dates format elsewhere.
                        DateTime.setDateFormat("dd/MM/yyyy");
                        parent._sdate = DateTime.Date(DateTime.getNow());
                        parent._stime = DateTime.Time(DateTime.getNow());
                        parent._c.Close();
                        // CR LF ends every printed line.
                        _elinefeed = BA.ObjectToString(parent.__c.Chr((int) (13))) + BA.ObjectToString(parent.__c.Chr((int) (10)));
                        // The dialog is hidden only in the final state, after the last write.
                        parent.__c.ProgressDialogShow(ba, BA.ObjectToCharSequence("Imprimiendo, un momento ..."));
                        parent._printer1._disconnect();
                        if (true) break;

                    case 1:
                        //if
                        this.state = 38;
                        if (parent.__c.Not(parent._printer1._isconnected())) {
                            this.state = 3;
                        } else {
                            this.state = 21;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;
                        parent._printer1._connect();
                        _cont = (int) (0);
                        if (true) break;

                    case 4:
                        // wait until the printer reports a connection
                        this.state = 19;
                        // This wait ends only when _impresoraconectada turns true, either from
                        // outside this routine or through the give-up step below. Each pass sleeps
                        // one second, and _cont counts the finished sleeps.
                        if (parent.__c.Not(parent._impresoraconectada)) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 7;
                        parent.__c.Sleep(ba, this, (int) (1000));
                        // Sleep resumes the routine in state 75, which counts the wait and then
                        // returns to state 7. The state 7 set just above is overwritten.
                        this.state = 75;
                        return;

                    case 7:
                        //if
                        this.state = 12;
                        // After seven one-second waits, connect is called once more.
                        if (_cont == 7) {
                            this.state = 9;
                        }
                        if (true) break;

                    case 9:
                        this.state = 12;
                        parent._printer1._connect();
                        if (true) break;

                    case 12:
                        this.state = 13;
                        if (true) break;

                    case 13:
                        //if
                        this.state = 18;
                        // Giving up takes 16 waits, roughly 16 seconds.
                        if (_cont > 15) {
                            this.state = 15;
                        }
                        if (true) break;

                    case 15:
                        // give up waiting and go on as connected
                        this.state = 18;
                        parent._impresoraconectada = parent.__c.True;
                        if (true) break;

                    case 18:
                        this.state = 4;
                        if (true) break;

                    case 19:
                        this.state = 38;
                        parent.__c.Sleep(ba, this, (int) (500));
                        this.state = 76;
                        return;

                    case 21:
                        this.state = 22;
                        parent._printer1._connect();
                        _cont = (int) (0);
                        if (true) break;

                    case 22:
                        // wait until the printer reports a connection
                        this.state = 37;
                        // This wait also needs _isconnected to be true, so setting the flag in the
                        // give-up step does not end it on its own.
                        if (parent.__c.Not(parent._impresoraconectada) || parent.__c.Not(parent._printer1._isconnected())) {
                            this.state = 24;
                        }
                        if (true) break;

                    case 24:
                        this.state = 25;
                        parent.__c.Sleep(ba, this, (int) (1000));
                        this.state = 77;
                        return;

                    case 25:
                        //if
                        this.state = 30;
                        // Connect is called again after the second one-second wait, and the check
                        // below stops waiting after the fifth.
                        if (_cont == 2) {
                            this.state = 27;
                        }
                        if (true) break;

                    case 27:
                        this.state = 30;
                        parent._printer1._connect();
                        if (true) break;

                    case 30:
                        this.state = 31;
                        if (true) break;

                    case 31:
                        //if
                        this.state = 36;
                        if (_cont > 4) {
                            this.state = 33;
                        }
                        if (true) break;

                    case 33:
                        // give up waiting and go on as connected
                        this.state = 36;
                        parent._impresoraconectada = parent.__c.True;
                        if (true) break;

                    case 36:
                        this.state = 22;
                        if (true) break;

                    case 37:
                        this.state = 38;
                        parent.__c.Sleep(ba, this, (int) (500));
                        this.state = 78;
                        return;

                    case 38:
                        this.state = 39;
                        parent._tamano = (int) (0);
                        // These are the same base values as the per-row reset after each amounts
                        // line.
                        parent._espacio = (int) (21);
                        parent._blanco = " ";
                        parent._printer1._writestring("RFC: ABC-010101-AB1" + _elinefeed);
                        parent._printer1._writestring(parent._sdate + _elinefeed);
                        parent._printer1._writestring(parent._stime + _elinefeed);
                        parent._printer1._writestring("Vendedor:" + parent._usuario + _elinefeed);
                        parent._printer1._writestring("Tienda: " + parent._la_nombre.getText() + _elinefeed);
                        parent._printer1._writestring("ID.Cliente: " + parent._la_cuenta.getText() + _elinefeed);
                        parent._printer1._writestring("Calle: " + parent._la_calle.getText() + _elinefeed);
                        parent._printer1._writestring("Colonia: " + parent._la_col.getText() + _elinefeed);
                        parent._printer1._writestring("Entre calle1: " + parent._l_entre1.getText() + _elinefeed);
                        parent._printer1._writestring("Entre Calle2: " + parent._l_entre2.getText() + _elinefeed);
                        parent._printer1._writestring("-----------PREVENTA-----------" + _elinefeed);
                        // Preventa rows have a PE_CEDIS shorter than 4 characters that is not
                        // "DUR", and are ordered by PE_PROID. Rows with PE_CEDIS "DUR" appear in
                        // neither section, since the promos query needs a length above 3.
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_CEDIS <> ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_PROID", new String[]{"DUR"}));
                        if (true) break;

                    case 39:
                        //if
                        this.state = 56;
                        if (parent._s.getRowCount() > 0) {
                            this.state = 41;
                        }
                        if (true) break;

                    case 41:
                        this.state = 42;
                        if (true) break;

                    case 42:
                        //for
                        this.state = 55;
                        stepPre = 1;
                        // Both sections share _i and reset it to 0 before their loop.
                        limitPre = (int) (parent._s.getRowCount() - 1);
                        _i = (int) (0);
                        this.state = 79;
                        if (true) break;

                    case 44:
                        this.state = 45;
                        parent._s.setPosition(_i);
                        if (true) break;

                    case 45:
                        //if
                        this.state = 54;
                        // A row whose PE_CEDIS equals its PE_PROID prints as a bare name line,
                        // with no quantity, amounts or padding. It leaves the width counters
                        // untouched.
                        if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) {
                            this.state = 47;
                        } else {
                            this.state = 49;
                        }
                        if (true) break;

                    case 47:
                        this.state = 54;
                        parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        if (true) break;

                    case 49:
                        this.state = 50;
                        parent._printer1._writestring(parent._s.GetString("PE_CANT") + " " + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        // These lengths come from SQLite's length() on the stored values, so the
                        // alignment holds only while they match the text GetString prints.
                        parent._tamano = (int) ((parent._s.GetLong("L_CANT") + parent._tamano));
                        parent._tamano = (int) ((parent._s.GetLong("L_COSTOU") + parent._tamano));
                        parent._tamano = (int) ((parent._s.GetLong("L_COSTO_TOT") + parent._tamano));
                        // Padding left for the amounts line is 21 minus the combined digit counts
                        // of quantity, unit cost and line total. With "2", "15.5" and "31" that is
                        // 21 - 7 = 14.
                        parent._espacio = (int) (parent._espacio - parent._tamano);
                        if (true) break;

                    case 50:
                        //for: left padding so the amounts line up
                        this.state = 53;
                        stepSpace = 1;
                        // This loop adds _espacio spaces to the single starting space, so _blanco
                        // ends up 22 - _tamano long. With the fixed " X $" and "   $" (8
                        // characters), every amounts line is then 30 columns wide, the width of
                        // the dashed rules. In the example it prints 15 spaces + "2 X $15.5
                        // $31". When _tamano is 21 or more, the loop runs zero times and the line
                        // is longer than 30.
                        limitSpace = (int) (parent._espacio - 1);
                        _e = (int) (0);
                        this.state = 81;
                        if (true) break;

                    case 52:
                        this.state = 82;
                        parent._blanco = " " + parent._blanco;
                        if (true) break;

                    case 53:
                        this.state = 54;
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_CANT") + " X $" + parent._s.GetString("PE_COSTOU") + "   $" + parent._s.GetString("PE_COSTO_TOT") + _elinefeed);
                        // Reset per row, because _tamano accumulates and _espacio is decremented
                        // in place. Without it, the next row's padding would shrink by this row's
                        // width.
                        parent._tamano = (int) (0);
                        parent._espacio = (int) (21);
                        parent._blanco = " ";
                        if (true) break;

                    case 54:
                        this.state = 80;
                        if (true) break;

                    case 55:
                        this.state = 56;
                        if (true) break;

                    case 56:
                        this.state = 57;
                        parent._s.Close();
                        // The preventa cursor is closed before _s is reused for the promos query,
                        // even when it had no rows.
                        parent._printer1._writestring(" " + _elinefeed);
                        // Promo rows are the complement on length (PE_CEDIS of 4 or more
                        // characters), minus any PE_PROID listed in PROMOS_COMP. They are ordered
                        // by PE_CEDIS, then unit cost.
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE LENGTH(PE_CEDIS) > 3 AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_CEDIS, PE_COSTOU"));
                        if (true) break;

                    case 57:
                        //if
                        this.state = 74;
                        // The PROMOS header prints only when there are promo rows, while the
                        // PREVENTA header always prints.
                        if (parent._s.getRowCount() > 0) {
                            this.state = 59;
                        }
                        if (true) break;

                    case 59:
                        this.state = 60;
                        parent._printer1._writestring("------------PROMOS------------" + _elinefeed);
                        if (true) break;

                    case 60:
                        //for
                        this.state = 73;
                        stepPromo = 1;
                        limitPromo = (int) (parent._s.getRowCount() - 1);
                        _i = (int) (0);
                        this.state = 83;
                        if (true) break;

                    case 62:
                        this.state = 63;
                        parent._s.setPosition(_i);
                        if (true) break;

                    case 63:
                        //if
                        this.state = 72;
                        if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) {
                            this.state = 65;
                        } else {
                            this.state = 67;
                        }
                        if (true) break;

                    case 65:
                        this.state = 72;
                        parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        if (true) break;

                    case 67:
                        this.state = 68;
                        parent._printer1._writestring(parent._s.GetString("PE_CANT") + " " + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        parent._tamano = (int) ((parent._s.GetLong("L_CANT") + parent._tamano));
                        parent._tamano = (int) ((parent._s.GetLong("L_COSTOU") + parent._tamano));
                        parent._tamano = (int) ((parent._s.GetLong("L_COSTO_TOT") + parent._tamano));
                        parent._espacio = (int) (parent._espacio - parent._tamano);
                        if (true) break;

                    case 68:
                        //for: left padding so the amounts line up
                        this.state = 71;
                        stepPromoSpace = 1;
                        limitPromoSpace = (int) (parent._espacio - 1);
                        _e = (int) (0);
                        this.state = 85;
                        if (true) break;

                    case 70:
                        this.state = 86;
                        parent._blanco = " " + parent._blanco;
                        if (true) break;

                    case 71:
                        this.state = 72;
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_CANT") + " X $" + parent._s.GetString("PE_COSTOU") + "   $" + parent._s.GetString("PE_COSTO_TOT") + _elinefeed);
                        parent._tamano = (int) (0);
                        parent._espacio = (int) (21);
                        parent._blanco = " ";
                        if (true) break;

                    case 72:
                        this.state = 84;
                        if (true) break;

                    case 73:
                        this.state = 74;
                        parent._printer1._writestring(" " + _elinefeed);
                        if (true) break;

                    case 74:
                        // The -1 set here is overwritten by the Sleep target below, so the routine
                        // ends in state 87.
                        this.state = -1;
                        parent._s.Close();
                        // The subtotal sums PE_COSTO_TOT over all of the client's rows, including
                        // the "DUR" and PROMOS_COMP rows left out of both listings.
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
                        parent._s.setPosition((int) (0));
                        parent._printer1._writestring("Subtotal Preventa:   $" + parent._s.GetString("TOTAL") + _elinefeed);
                        parent._s.Close();
                        // Unlike the subtotal, the article count leaves out PROMOS_COMP products.
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select sum(PE_CANT) as PC_NOART from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )"));
                        parent._c.setPosition((int) (0));
                        parent._printer1._writestring("Total Articulos:   " + parent._c.GetString("PC_NOART") + _elinefeed);
                        parent._c.Close();
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
                        parent._s.setPosition((int) (0));
                        parent._printer1._writestring("Descuento:   $" + BA.NumberToString(150) + _elinefeed);
                        // A fixed discount of 150 is subtracted from the same sum as the subtotal,
                        // so a total of 500 prints "Total Preventa:   $350". SUM is NULL when the
                        // client has no PEDIDO rows, so this parse relies on at least one row.
                        parent._printer1._writestring("Total Preventa:   $" + BA.NumberToString((double) (Double.parseDouble(parent._s.GetString("TOTAL")) - 150)) + _elinefeed);
                        parent._printer1._writestring(" " + _elinefeed);
                        parent._printer1._writestring("------------------------------" + _elinefeed);
                        parent._printer1._writestring("ENTREGA EN :" + _elinefeed);
                        parent._printer1._writestring(parent._la_calle.getText() + _elinefeed);
                        parent._printer1._writestring("----ESTE TICKET NO ES UN -----" + _elinefeed);
                        parent._printer1._writestring("--COMPROBANTE FISCAL, SOLO ES-" + _elinefeed);
                        parent._printer1._writestring("--------INFORMATIVO-----------" + _elinefeed);
                        parent._printer1._writestring("------------------------------" + _elinefeed);
                        parent._printer1._writestring(" " + _elinefeed);
                        // A one-second pause keeps the disconnect from running straight after the
                        // last write.
                        parent.__c.Sleep(ba, this, (int) (1000));
                        this.state = 87;
                        return;

                    case 75:
                        this.state = 7;
                        _cont++;
                        if (true) break;

                    case 76:
                        this.state = 38;
                        // The flag is cleared after the half-second pause, so the next print
                        // starts by waiting for a fresh connection report.
                        parent._impresoraconectada = parent.__c.False;
                        if (true) break;

                    case 77:
                        this.state = 25;
                        _cont++;
                        if (true) break;

                    case 78:
                        this.state = 38;
                        parent._impresoraconectada = parent.__c.False;
                        if (true) break;

                    case 79:
                        //for
                        this.state = 55;
                        if ((stepPre > 0 && _i <= limitPre) || (stepPre < 0 && _i >= limitPre)) this.state = 44;
                        if (true) break;

                    case 80:
                        this.state = 79;
                        _i = ((int) (0 + _i + stepPre));
                        if (true) break;

                    case 81:
                        //for
                        this.state = 53;
                        if ((stepSpace > 0 && _e <= limitSpace) || (stepSpace < 0 && _e >= limitSpace)) this.state = 52;
                        if (true) break;

                    case 82:
                        this.state = 81;
                        _e = ((int) (0 + _e + stepSpace));
                        if (true) break;

                    case 83:
                        //for
                        this.state = 73;
                        if ((stepPromo > 0 && _i <= limitPromo) || (stepPromo < 0 && _i >= limitPromo)) this.state = 62;
                        if (true) break;

                    case 84:
                        this.state = 83;
                        _i = ((int) (0 + _i + stepPromo));
                        if (true) break;

                    case 85:
                        //for
                        this.state = 71;
                        if ((stepPromoSpace > 0 && _e <= limitPromoSpace) || (stepPromoSpace < 0 && _e >= limitPromoSpace)) this.state = 70;
                        if (true) break;

                    case 86:
                        this.state = 85;
                        _e = ((int) (0 + _e + stepPromoSpace));
                        if (true) break;

                    case 87:
                        this.state = -1;
                        parent._printer1._disconnect();
                        parent.__c.ProgressDialogHide();
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }
/**
 * tamano, espacio and blanco hold the per-line layout state of the printed ticket and are reset
 * after each priced row. The labels supply the header text.
 */

/**
 * Resumable body of the ticket print. It connects to the printer, writes the header, order lines,
 * promos and totals, then disconnects.
 * State for the Impresion3 print routine; its locals are fields so they keep their values
 * across each Sleep.
 */
public static class ResumableSub_Impresion3 extends BA.ResumableSub {
    public ResumableSub_Impresion3(zalravia.keymon.com.mx.c_cliente parent) {
        this.parent = parent;
    }
    zalravia.keymon.com.mx.c_cliente parent;
    SQL.CursorWrapper _descpro = null;
    int _cont = 0;
    String _elinefeed = "";
    String _subtot = "";
    SQL.CursorWrapper _s3 = null;
    int _e = 0;
    int _i = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        // Each case is one step of the sub. Sleep stores the state to resume at and returns; a
        // later call to resume continues from that state. State -1 ends the sub.
        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    state = 1;
                    // Assumes usuarioa has at least one row; only the first user name is printed.
                    parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select USUARIO from usuarioa"));
                    parent._c.setPosition((int) (0));
                    parent._usuario = parent._c.GetString("USUARIO");
                    // DateTime's date format is shared, so this also changes how later Date calls
                    // format dates elsewhere in the app.
                    parent.__c.DateTime.setDateFormat("dd/MM/yyyy");
                    parent._sdate = parent.__c.DateTime.Date(parent.__c.DateTime.getNow());
                    parent._stime = parent.__c.DateTime.Time(parent.__c.DateTime.getNow());
                    parent._c.Close();
                    // Every printed line ends with CR LF.
                    _elinefeed = BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
                    parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Imprimiendo, un momento ..."));
                    // Whether state 3 or state 21 runs next depends on what _isconnected reports
                    // after this call.
                    parent._printer1._disconnect();
                    break;
                case 1:
                    //if
                    this.state = 38;
                    if (parent.__c.Not(parent._printer1._isconnected())) { 
                        this.state = 3;
                    }
                    else {
                        this.state = 21;
                    }if (true) break;

                case 3:
                    //C
                    this.state = 4;
                    parent._printer1._connect();
                    _cont = (int) (0);
                    break;
                case 4:
                    //do while: wait for the printer, reconnecting after some attempts
                    this.state = 19;
                    // This loop ends only through the counter. The flag is set once the count
                    // passes 15, after the sixteenth one-second wait, with one reconnect after the
                    // seventh. The connection state itself is never checked in this loop.
                    if (parent.__c.Not(parent._impresoraconectada)) { 
                        this.state = 6;
                    }if (true) break;

                case 6:
                    //C
                    this.state = 7;
                    // Sleep returns here. resume later continues at state 99, which counts the
                    // finished wait.
                    parent.__c.Sleep(ba,this,(int) (1000));
                    this.state = 99;
                    return;
                case 7:
                    //if
                    this.state = 12;
                    // The count is incremented in state 99 before this check, so this reconnect
                    // happens once, after the seventh wait.
                    if (_cont==7) { 
                        this.state = 9;
                    }if (true) break;

                case 9:
                    //C
                    this.state = 12;
                    parent._printer1._connect();
                    break;
                case 12:
                    //C
                    this.state = 13;
                    ;
                    break;
                case 13:
                    //if
                    this.state = 18;
                    if (_cont>15) { 
                        this.state = 15;
                    }if (true) break;

                case 15:
                    //C
                    this.state = 18;
                    parent._impresoraconectada = parent.__c.True;
                    break;
                case 18:
                    //C
                    this.state = 4;
                    ;
                    break;
                case 19:
                    //C
                    this.state = 38;
                    // A short pause after the wait loop ends, before any ticket text is written.
                    parent.__c.Sleep(ba,this,(int) (500));
                    this.state = 100;
                    return;
                case 21:
                    //C
                    this.state = 22;
                    parent._printer1._connect();
                    _cont = (int) (0);
                    break;
                case 22:
                    //do while: wait until the printer reports itself connected
                    this.state = 37;
                    // The loop ends only when the flag is set and the printer also reports
                    // connected. The flag needs more than four one-second waits, so this path
                    // waits at least five seconds.
                    if (parent.__c.Not(parent._impresoraconectada) || parent.__c.Not(parent._printer1._isconnected())) { 
                        this.state = 24;
                    }if (true) break;

                case 24:
                    //C
                    this.state = 25;
                    parent.__c.Sleep(ba,this,(int) (1000));
                    this.state = 101;
                    return;
                case 25:
                    //if
                    this.state = 30;
                    // This path reconnects only once, after the second wait.
                    if (_cont==2) { 
                        this.state = 27;
                    }if (true) break;

                case 27:
                    //C
                    this.state = 30;
                    parent._printer1._connect();
                    break;
                case 30:
                    //C
                    this.state = 31;
                    ;
                    break;
                case 31:
                    //if
                    this.state = 36;
                    if (_cont>4) { 
                        this.state = 33;
                    }if (true) break;

                case 33:
                    //C
                    this.state = 36;
                    parent._impresoraconectada = parent.__c.True;
                    break;
                case 36:
                    //C
                    this.state = 22;
                    ;
                    break;
                case 37:
                    //C
                    this.state = 38;
                    parent.__c.Sleep(ba,this,(int) (500));
                    this.state = 102;
                    return;
                case 38:
                    //C
                    this.state = 39;
                    parent._tamano = (int) (0);
                    parent._espacio = (int) (21);
                    parent._blanco = " ";
                    parent._printer1._writestring("RFC: XAXX-010101-000"+_elinefeed);
                    parent._printer1._writestring(parent._sdate+_elinefeed);
                    parent._printer1._writestring(parent._stime+_elinefeed);
                    parent._printer1._writestring("Vendedor:"+parent._usuario+_elinefeed);
                    // Header values are read from the labels at print time, so the ticket shows
                    // whatever the labels currently display.
                    parent._printer1._writestring("Tienda: "+parent._la_nombre.getText()+_elinefeed);
                    parent._printer1._writestring("ID.Cliente: "+parent._la_cuenta.getText()+_elinefeed);
                    parent._printer1._writestring("Calle: "+parent._la_calle.getText()+_elinefeed);
                    parent._printer1._writestring("Colonia: "+parent._la_col.getText()+_elinefeed);
                    parent._printer1._writestring("Entre calle1: "+parent._l_entre1.getText()+_elinefeed);
                    parent._printer1._writestring("Entre Calle2: "+parent._l_entre2.getText()+_elinefeed);
                    parent._printer1._writestring("-----------PREVENTA-----------"+_elinefeed);
                    // The L_ columns are SQL string lengths of the quantity, prices and totals,
                    // used only to compute padding. Rows are limited to the current warehouse and
                    // to the accounts in cuentaa.
                    parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC, PE_CANT * PE_COSTOU AS PE_COSTO_TOT, PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT, length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC, PE_PROID, PE_CEDIS, PE_RECCANT FROM PEDIDO WHERE PE_CEDIS = ? AND PE_CLIENTE IN (Select CUENTA from cuentaa) order by  PE_PROID",new String[]{parent._subs._traealmacen(ba)}));
                    break;
                case 39:
                    //if
                    this.state = 76;
                    // With no rows the section prints nothing, but state 76 still closes the
                    // cursor.
                    if (parent._s.getRowCount()>0) { 
                        this.state = 41;
                    }if (true) break;

                case 41:
                    //C
                    this.state = 42;
                    break;
                case 42:
                    //for
                    this.state = 75;
                    step50 = 1;
                    limit50 = (int) (parent._s.getRowCount()-1);
                    _i = (int) (0) ;
                    this.state = 103;
                    if (true) break;

                case 44:
                    //C
                    this.state = 45;
                    parent._s.setPosition(_i);
                    break;
                case 45:
                    //if
                    this.state = 74;
                    // Rows whose PE_CEDIS equals PE_PROID print only the product name, with no
                    // quantity or price line.
                    if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) { 
                        this.state = 47;
                    }
                    else {
                        this.state = 49;
                    }if (true) break;

                case 47:
                    //C
                    this.state = 74;
                    parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    break;
                case 49:
                    //C
                    this.state = 50;
                    break;
                case 50:
                    //if
                    this.state = 73;
                    // The query turns a null PE_RECALCULO into 0, so null and zero both take the
                    // list-price branch. The second and third tests are exact opposites, so every
                    // other row takes one of them.
                    if (parent._s.GetInt("PE_RECALCULO")==0) { 
                        this.state = 52;
                    }
                    else if (parent._s.GetInt("PE_CANT")==parent._s.GetInt("PE_RECCANT")) { 
                        this.state = 58;
                    }
                    else if (parent._s.GetInt("PE_CANT")!=parent._s.GetInt("PE_RECCANT")) { 
                        this.state = 64;
                    }if (true) break;

                case 52:
                    //C
                    this.state = 53;
                    parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+parent._tamano);
                    // If the three lengths add up to more than 21, espacio goes negative. The
                    // padding loop then runs zero times and the line grows past 30 characters.
                    parent._espacio = (int) (parent._espacio-parent._tamano);
                    break;
                case 53:
                    //for
                    this.state = 56;
                    step61 = 1;
                    limit61 = (int) (parent._espacio-1);
                    _e = (int) (0) ;
                    this.state = 105;
                    if (true) break;

                case 55:
                    //C
                    this.state = 106;
                    parent._blanco = " "+parent._blanco;
                    break;
                case 56:
                    //C
                    this.state = 73;
                    parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+parent._s.GetString("PE_COSTO_TOT")+_elinefeed+_elinefeed);
                    // tamano, espacio and blanco are shared fields that accumulate over a row.
                    // They must be reset to 0, 21 and one space before the next row is measured.
                    parent._tamano = (int) (0);
                    parent._espacio = (int) (21);
                    parent._blanco = " ";
                    break;
                case 58:
                    //C
                    this.state = 59;
                    // The whole quantity was recalculated. The entry shows the recalculated unit
                    // price and total, then the list price and the first matching discount.
                    parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC")+parent._tamano);
                    parent._espacio = (int) (parent._espacio-parent._tamano);
                    break;
                case 59:
                    //for
                    this.state = 62;
                    step74 = 1;
                    limit74 = (int) (parent._espacio-1);
                    _e = (int) (0) ;
                    this.state = 107;
                    if (true) break;

                case 61:
                    //C
                    this.state = 108;
                    parent._blanco = " "+parent._blanco;
                    break;
                case 62:
                    //C
                    this.state = 73;
                    _descpro = new SQL.CursorWrapper();
                    // Tier lists are comma separated, and wrapping both sides in commas matches
                    // whole entries only. Example: tier "A,B,C" becomes ",A,B,C," and type "B"
                    // becomes ",B,", which matches. Type "A" would not match a tier of "AB".
                    _descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ",new String[]{parent.__c.SmartStringFormatter("",parent._s.GetString("PE_PRONOMBRE")),parent.__c.SmartStringFormatter("",parent._subs._traetipocliente(ba))}));
                    // Only the first matching discount row is used. This assumes at least one row
                    // matches.
                    _descpro.setPosition((int) (0));
                    parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_RECALCULO")+"   $"+parent._s.GetString("PE_COSTO_TOTREC")+_elinefeed+_elinefeed);
                    parent._printer1._writestring(parent._blanco+"PL $"+parent._s.GetString("PE_COSTOU")+" Desc.: "+BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO"))+"%"+_elinefeed+_elinefeed);
                    parent._tamano = (int) (0);
                    parent._espacio = (int) (21);
                    parent._blanco = " ";
                    break;
                case 64:
                    //C
                    this.state = 65;
                    parent.__c.LogImpl("454001784",BA.NumberToString(parent._s.GetInt("PE_RECCANT")),0);
                    parent.__c.LogImpl("454001785",BA.NumberToString(parent._s.GetInt("PE_CANT")),0);
                    parent.__c.LogImpl("454001786","aqui",0);
                    // The quantities differ. The first entry shows the PE_RECCANT units at the
                    // recalculated price; the second shows the remaining PE_CANT minus PE_RECCANT
                    // units at list price.
                    parent._printer1._writestring(parent._s.GetString("PE_RECCANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC")+parent._tamano);
                    parent._espacio = (int) (parent._espacio-parent._tamano);
                    break;
                case 65:
                    //for
                    this.state = 68;
                    step93 = 1;
                    limit93 = (int) (parent._espacio-1);
                    _e = (int) (0) ;
                    this.state = 109;
                    if (true) break;

                case 67:
                    //C
                    this.state = 110;
                    parent._blanco = " "+parent._blanco;
                    break;
                case 68:
                    //C
                    this.state = 69;
                    _descpro = new SQL.CursorWrapper();
                    _descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ",new String[]{parent.__c.SmartStringFormatter("",parent._s.GetString("PE_PRONOMBRE")),parent.__c.SmartStringFormatter("",parent._subs._traetipocliente(ba))}));
                    _descpro.setPosition((int) (0));
                    // NumberFormat2 with exactly two fraction digits and no grouping, so 3 units
                    // at 12.5 print as 37.50.
                    parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_RECCANT")+" X $"+parent._s.GetString("PE_RECALCULO")+"   $"+parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("PE_RECCANT"))*Double.parseDouble(parent._s.GetString("PE_RECALCULO")),1,2,2,false)+_elinefeed+_elinefeed);
                    parent._printer1._writestring(parent._blanco+"PL $"+parent._s.GetString("PE_COSTOU")+" Desc.: "+BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO"))+"%"+_elinefeed+_elinefeed);
                    // Remaining units at list price. Example: PE_CANT 5, PE_RECCANT 3 and
                    // PE_COSTOU 10 give 20.
                    _subtot = BA.NumberToString((Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT")))*Double.parseDouble(parent._s.GetString("PE_COSTOU")));
                    parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
                    parent._tamano = (int) (Double.parseDouble(_subtot)+parent._tamano);
                    parent._espacio = (int) (parent._espacio-parent._tamano);
                    break;
                case 69:
                    //for
                    this.state = 72;
                    step105 = 1;
                    limit105 = (int) (parent._espacio-1);
                    _e = (int) (0) ;
                    this.state = 111;
                    if (true) break;

                case 71:
                    //C
                    this.state = 112;
                    parent._blanco = " "+parent._blanco;
                    break;
                case 72:
                    //C
                    this.state = 73;
                    parent._printer1._writestring(BA.NumberToString(Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT")))+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    parent._printer1._writestring(parent._blanco+BA.NumberToString(Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT")))+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+parent.__c.NumberFormat2(Double.parseDouble(_subtot),1,2,2,false)+_elinefeed+_elinefeed);
                    parent._tamano = (int) (0);
                    parent._espacio = (int) (21);
                    parent._blanco = " ";
                    break;
                case 73:
                    //C
                    this.state = 74;
                    ;
                    break;
                case 74:
                    //C
                    this.state = 104;
                    ;
                    break;
                case 75:
                    //C
                    this.state = 76;
                    ;
                    break;
                case 76:
                    //C
                    this.state = 77;
                    parent._s.Close();
                    parent._printer1._writestring(" "+_elinefeed);
                    // Promo rows are those whose PE_CEDIS is longer than three characters,
                    // excluding PROMOS_COMP products. They end with a single line feed, unlike the
                    // double spacing of the order section.
                    parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE LENGTH(PE_CEDIS) > 3 AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_CEDIS, PE_COSTOU"));
                    break;
                case 77:
                    //if
                    this.state = 94;
                    // The PROMOS heading is printed only when at least one promo row exists.
                    if (parent._s.getRowCount()>0) { 
                        this.state = 79;
                    };
                    break;
                case 79:
                    //C
                    this.state = 80;
                    parent._printer1._writestring("------------PROMOS------------"+_elinefeed);
                    break;
                case 80:
                    //for
                    this.state = 93;
                    step122 = 1;
                    limit122 = (int) (parent._s.getRowCount()-1);
                    _i = (int) (0) ;
                    this.state = 113;
                    if (true) break;

                case 82:
                    //C
                    this.state = 83;
                    parent._s.setPosition(_i);
                    break;
                case 83:
                    //if
                    this.state = 92;
                    if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) { 
                        this.state = 85;
                    }
                    else {
                        this.state = 87;
                    };
                    if (true) break;

                case 85:
                    //C
                    this.state = 92;
                    parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    break;
                case 87:
                    //C
                    this.state = 88;
                    parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+parent._tamano);
                    parent._espacio = (int) (parent._espacio-parent._tamano);
                    break;
                case 88:
                    //for
                    this.state = 91;
                    step132 = 1;
                    limit132 = (int) (parent._espacio-1);
                    _e = (int) (0) ;
                    this.state = 115;
                    if (true) break;

                case 90:
                    //C
                    this.state = 116;
                    parent._blanco = " "+parent._blanco;
                    break;
                case 91:
                    //C
                    this.state = 92;
                    parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+parent._s.GetString("PE_COSTO_TOT")+_elinefeed);
                    parent._tamano = (int) (0);
                    parent._espacio = (int) (21);
                    parent._blanco = " ";
                    break;
                case 92:
                    //C
                    this.state = 114;
                    ;
                    break;
                case 93:
                    //C
                    this.state = 94;
                    parent._printer1._writestring(" "+_elinefeed);
                    break;
                case 94:
                    //C
                    this.state = 95;
                    parent._s.Close();
                    // Unlike the item query, this total is not filtered by warehouse. It covers
                    // every PEDIDO row of the accounts in cuentaa.
                    parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
                    parent._s.setPosition((int) (0));
                    parent._printer1._writestring("Subtotal Preventa:   $"+parent._s.GetString("TOTAL")+_elinefeed);
                    // The article count leaves out products listed in PROMOS_COMP, just as the
                    // promo section does.
                    parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select sum(PE_CANT) as PC_NOART from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )"));
                    parent._c.setPosition((int) (0));
                    parent._printer1._writestring("Total Articulos:   "+parent._c.GetString("PC_NOART")+_elinefeed);
                    parent._c.Close();
                    _s3 = new SQL.CursorWrapper();
                    _s3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select IFNULL(SUM(PE_COSTO_TOT),0) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and IFNULL(PE_RECALCULO,0) = 0"));
                    _s3.setPosition((int) (0));
                    // IFNULL keeps both partial totals at 0 when no row matches, so the parse in
                    // the next check gets a number.
                    parent._s2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select IFNULL(SUM(PE_RECALCULOTOT),0) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and IFNULL(PE_RECALCULO,0) <> 0"));
                    parent._s2.setPosition((int) (0));
                    break;
                case 95:
                    //if
                    this.state = 98;
                    // This is a text comparison. The left side always has exactly two decimals,
                    // while the right side is TOTAL as the cursor returns it. The discount line is
                    // printed only when the two differ.
                    if (!parent.__c.NumberFormat2(Double.parseDouble(_s3.GetString("TOTAL"))+Double.parseDouble(parent._s2.GetString("TOTAL")),0,2,2,false).equals(parent._s.GetString("TOTAL"))) { 
                        this.state = 97;
                    };
                    if (true) break;

                case 97:
                    //C
                    this.state = 98;
                    // The discount is the stored order total minus the promo-by-range total for
                    // the current client.
                    parent._printer1._writestring("Descuento:   $"+parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("TOTAL"))-Double.parseDouble(parent._subs._calculatotalconpromoxrango(ba,parent._subs._traecliente(ba))),0,2,2,false)+_elinefeed);
                    break;
                case 98:
                    //C
                    this.state = -1;
                    parent._printer1._writestring("Total Preventa:   $"+parent.__c.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango(ba,parent._subs._traecliente(ba))),0,2,2,false)+_elinefeed);
                    parent._printer1._writestring(" "+_elinefeed);
                    parent._printer1._writestring("------------------------------"+_elinefeed);
                    parent._printer1._writestring("ENTREGA EN :"+_elinefeed);
                    parent._printer1._writestring(parent._la_calle.getText()+_elinefeed);
                    parent._printer1._writestring("----ESTE TICKET NO ES UN -----"+_elinefeed);
                    parent._printer1._writestring("--COMPROBANTE FISCAL, SOLO ES-"+_elinefeed);
                    parent._printer1._writestring("--------INFORMATIVO-----------"+_elinefeed);
                    parent._printer1._writestring("------------------------------"+_elinefeed);
                    parent._printer1._writestring(" "+_elinefeed);
                    // Disconnecting and hiding the progress dialog happen only after this
                    // one-second pause, in state 117.
                    parent.__c.Sleep(ba,this,(int) (1000));
                    this.state = 117;
                    return;
                case 99:
                    //C
                    this.state = 7;
                    _cont = (int) (_cont+1);
                    break;
                case 100:
                    //C
                    this.state = 38;
                    // Clearing the flag makes the next print start with a full wait loop again.
                    parent._impresoraconectada = parent.__c.False;
                    break;
                case 101:
                    //C
                    this.state = 25;
                    _cont = (int) (_cont+1);
                    break;
                case 102:
                    //C
                    this.state = 38;
                    parent._impresoraconectada = parent.__c.False;
                    break;
                case 103:
                    //if
                    this.state = 75;
                    // With no rows, limit is -1 and the body never runs. The row count has already
                    // been checked in state 39.
                    if ((step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50)) { 
                        this.state = 44;
                    };
                    if (true) break;

                case 104:
                    //C
                    this.state = 103;
                    _i = ((int)(0 + _i + step50)) ;
                    if (true) break;

                case 105:
                    //if
                    this.state = 56;
                    // step is always 1, so only the first half of the test applies. A zero or
                    // negative espacio gives no iterations, and blanco keeps its single space.
                    if ((step61 > 0 && _e <= limit61) || (step61 < 0 && _e >= limit61)) { 
                        this.state = 55;
                    };
                    if (true) break;

                case 106:
                    //C
                    this.state = 105;
                    _e = ((int)(0 + _e + step61)) ;
                    if (true) break;

                case 107:
                    //if
                    this.state = 62;
                    if ((step74 > 0 && _e <= limit74) || (step74 < 0 && _e >= limit74)) { 
                        this.state = 61;
                    };
                    if (true) break;

                case 108:
                    //C
                    this.state = 107;
                    _e = ((int)(0 + _e + step74)) ;
                    if (true) break;

                case 109:
                    //if
                    this.state = 68;
                    if ((step93 > 0 && _e <= limit93) || (step93 < 0 && _e >= limit93)) { 
                        this.state = 67;
                    };
                    if (true) break;

                case 110:
                    //C
                    this.state = 109;
                    _e = ((int)(0 + _e + step93)) ;
                    if (true) break;

                case 111:
                    //if
                    this.state = 72;
                    if ((step105 > 0 && _e <= limit105) || (step105 < 0 && _e >= limit105)) { 
                        this.state = 71;
                    };
                    if (true) break;

                case 112:
                    //C
                    this.state = 111;
                    _e = ((int)(0 + _e + step105)) ;
                    if (true) break;

                case 113:
                    //if
                    this.state = 93;
                    if ((step122 > 0 && _i <= limit122) || (step122 < 0 && _i >= limit122)) { 
                        this.state = 82;
                    };
                    if (true) break;

                case 114:
                    //C
                    this.state = 113;
                    _i = ((int)(0 + _i + step122)) ;
                    if (true) break;

                case 115:
                    //if
                    this.state = 91;
                    if ((step132 > 0 && _e <= limit132) || (step132 < 0 && _e >= limit132)) { 
                        this.state = 90;
                    };
                    if (true) break;

                case 116:
                    //C
                    this.state = 115;
                    _e = ((int)(0 + _e + step132)) ;
                    if (true) break;

                case 117:
                    //C
                    this.state = -1;
                    parent._printer1._disconnect();
                    parent.__c.ProgressDialogHide();
                    ;
                    if (true) break;

            }
        }
    }
    int step50;
    int limit50;
    int step61;
    int limit61;
    int step74;
    int limit74;
    int step93;
    int limit93;
    int step105;
    int limit105;
    int step122;
    int limit122;
    int step132;
    int limit132;

}
/**
 * Holds the customer labels, the database handle and the ticket padding state (_tamano, _espacio,
 * _blanco) that the print routines read and reset between items.
 */

    // Prints the ticket for the current pre-sale; afterwards, if there are future orders, hands over to _impresion5.
    public static class ResumableSub_Impresion4 extends BA.ResumableSub {
    public ResumableSub_Impresion4(zalravia.keymon.com.mx.c_cliente parent) {
        this.parent = parent;
    }
        int limit102;
        int limit114;
        int limit131;
        int limit140;
        int limit58;
        int limit68;
        int limit81;
        int step102;
        int step114;
        int step131;
        int step140;
        int step58;
        int step68;
        int step81;
        SQL.CursorWrapper _pedinow = null;
        String _elinefeed = "";
        int _cont = 0;
        int _i = 0;
        int _e = 0;
        SQL.CursorWrapper _descpro = null;
        String _subtot = "";
        SQL.CursorWrapper _precioprom = null;
        SQL.CursorWrapper _contadocredito = null;
        SQL.CursorWrapper _pedifutu = null;
        /**
         * All padding, cursor and printer state lives on the parent, so these values are shared by
         * every print routine of this c_cliente.
         */
        c_cliente parent;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _pedinow = new SQL.CursorWrapper();
                        _pedinow = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery("select * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) AND PE_FUTURO = '0' "));
                        continue;

                    case 1:
                        state = 125;
                        // With no current orders (PE_FUTURO '0'), nothing is printed and no
                        // printer connection is made. Flow jumps straight to the future-order
                        // check.
                        if (_pedinow.getRowCount() > 0) {
                            state = 3;
                        }
                        continue;

                    case 3:
                        state = 4;
                        parent._mandap();
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery("select USUARIO from usuarioa"));
                        // The first row of usuarioa is read without a count check, so the table
                        // must hold at least one row.
                        parent._c.setPosition(0);
                        parent._usuario = parent._c.GetString("USUARIO");
                        // DateTime.DateFormat is a process-wide setting, so this format also
                        // applies to later date output elsewhere in the app.
                        DateTime.setDateFormat("dd/MM/yyyy");
                        parent._sdate = DateTime.Date(DateTime.getNow());
                        parent._stime = DateTime.Time(DateTime.getNow());
                        parent._c.Close();
                        // Each printed line ends with CR LF.
                        _elinefeed = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
                        Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Imprimiendo, un momento ..."));
                        // The printer is disconnected before the connected check, so each ticket
                        // goes through a fresh connect in one of the two branches below.
                        parent._printer1._disconnect();
                        continue;

                    case 4:
                        state = 41;
                        if (Common.Not(parent._printer1._isconnected())) {
                            state = 6;
                        } else {
                            state = 24;
                        }
                        continue;

                    // Printer not connected: retry until the flag is set
                    case 6:
                        // First connect attempt. The loop below waits in one-second steps while
                        // _impresoraconectada is false, retries the connect after the 7th wait and
                        // forces the flag to true after the 16th, so printing starts after at most
                        // about 16 seconds whether or not the printer answered.
                        state = 7;
                        parent._printer1._connect();
                        _cont = 0;
                        continue;

                    case 7:
                        state = 22;
                        if (Common.Not(parent._impresoraconectada)) {
                            state = 9;
                        }
                        continue;

                    case 9:
                        state = 10;
                        Common.Sleep(ba, this, 1000);
                        // Sleep hands control back. Resumption re-enters at state 130 after one
                        // second, and only there does the wait counter advance.
                        state = 130;
                        return;

                    case 130:
                        state = 10;
                        _cont++;
                        continue;

                    case 10:
                        state = 15;
                        if (_cont == 7) {
                            state = 12;
                        }
                        continue;

                    case 12:
                        state = 15;
                        parent._printer1._connect();
                        continue;

                    case 15:
                        state = 16;
                        continue;

                    case 16:
                        state = 21;
                        if (_cont > 15) {
                            state = 18;
                        }
                        continue;

                    case 18:
                        state = 21;
                        parent._impresoraconectada = true;
                        continue;

                    case 21:
                        state = 7;
                        continue;

                    case 22:
                        state = 41;
                        Common.Sleep(ba, this, 500);
                        // After a half-second pause the flag is cleared, so every print starts by
                        // waiting for the connection again.
                        state = 131;
                        return;

                    case 131:
                        state = 41;
                        parent._impresoraconectada = false;
                        continue;

                    // Printer reported as connected: reconnect and wait until it really is
                    case 24:
                        state = 25;
                        parent._printer1._connect();
                        _cont = 0;
                        continue;

                    case 25:
                        state = 40;
                        // This wait continues while either the flag or _isconnected is false. The
                        // connect is retried after the 2nd wait and the flag is forced to true
                        // after the 5th. _isconnected is not forced, so it must turn true on its
                        // own before this wait ends.
                        if (Common.Not(parent._impresoraconectada) || Common.Not(parent._printer1._isconnected())) {
                            state = 27;
                        }
                        continue;

                    case 27:
                        state = 28;
                        Common.Sleep(ba, this, 1000);
                        state = 132;
                        return;

                    case 132:
                        state = 28;
                        _cont++;
                        continue;

                    case 28:
                        state = 33;
                        if (_cont == 2) {
                            state = 30;
                        }
                        continue;

                    case 30:
                        state = 33;
                        parent._printer1._connect();
                        continue;

                    case 33:
                        state = 34;
                        continue;

                    case 34:
                        state = 39;
                        if (_cont > 4) {
                            state = 36;
                        }
                        continue;

                    case 36:
                        state = 39;
                        parent._impresoraconectada = true;
                        continue;

                    case 39:
                        state = 25;
                        continue;

                    case 40:
                        state = 41;
                        Common.Sleep(ba, this, 500);
                        state = 133;
                        return;

                    case 133:
                        state = 41;
                        parent._impresoraconectada = false;
                        continue;

                    // Ticket header
                    case 41:
                        state = 42;
                        // These are the padding baseline values: no width used yet, 21 columns
                        // available, and one leading space.
                        parent._tamano = 0;
                        parent._espacio = 21;
                        parent._blanco = " ";
                        parent._printer1._writestring("Centro de atencion a Clientes Ejemplo" + _elinefeed);
                        parent._printer1._writestring("Telefono: 800 000 0000" + _elinefeed);
                        parent._printer1._writestring(_elinefeed);
                        parent._printer1._writestring(_elinefeed);
                        parent._printer1._writestring("DISTRIBUIDORA EJEMPLO" + _elinefeed);
                        parent._printer1._writestring("RFC: XAXX-010101-000" + _elinefeed);
                        parent._printer1._writestring(parent._sdate + _elinefeed);
                        parent._printer1._writestring(parent._stime + _elinefeed);
                        parent._printer1._writestring("Vendedor:" + parent._usuario + _elinefeed);
                        parent._printer1._writestring("Tienda: " + parent._la_nombre.getText() + _elinefeed);
                        parent._printer1._writestring("ID.Cliente: " + parent._la_cuenta.getText() + _elinefeed);
                        parent._printer1._writestring("Calle: " + parent._la_calle.getText() + _elinefeed);
                        parent._printer1._writestring("Colonia: " + parent._la_col.getText() + _elinefeed);
                        parent._printer1._writestring("Entre calle1: " + parent._l_entre1.getText() + _elinefeed);
                        parent._printer1._writestring("Entre Calle2: " + parent._l_entre2.getText() + _elinefeed);
                        parent._printer1._writestring("--------------------PREVENTA--------------------" + _elinefeed);
                        // The query is restricted to the warehouse returned by subs._traealmacen
                        // and to accounts in cuentaa.
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC, PE_CANT * PE_COSTOU AS PE_COSTO_TOT, PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT, length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC, PE_PROID, PE_CEDIS, PE_RECCANT FROM PEDIDO WHERE PE_CEDIS = ? AND PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_FUTURO = '0' order by  PE_PROID",
                                        new String[]{subs._traealmacen(ba)}));
                        continue;

                    case 42:
                        state = 79;
                        if (parent._s.getRowCount() > 0) {
                            state = 44;
                        }
                        continue;

                    case 44:
                        state = 45;
                        continue;

                    case 45:
                        state = 78;
                        step58 = 1;
                        limit58 = parent._s.getRowCount() - 1;
                        _i = 0;
                        state = 134;
                        continue;

                    case 134:
                        state = 78;
                        if ((step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58)) {
                            state = 47;
                        }
                        continue;

                    case 135:
                        state = 134;
                        _i = _i + 0 + step58;
                        continue;

                    case 47:
                        state = 48;
                        parent._s.setPosition(_i);
                        continue;

                    case 48:
                        state = 77;
                        // Rows whose PE_CEDIS equals their PE_PROID are skipped. Since this query
                        // fixes PE_CEDIS to the warehouse value, a product whose id equals that
                        // value never prints here.
                        if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) {
                            state = 50;
                        } else {
                            state = 52;
                        }
                        continue;

                    case 50:
                        state = 77;
                        continue;

                    case 52:
                        state = 53;
                        continue;

                    case 53:
                        state = 76;
                        // IFNULL in the query turns a missing PE_RECALCULO into 0, so such rows
                        // take the list-price branch.
                        if (parent._s.GetInt("PE_RECALCULO") == 0) {
                            state = 55;
                        } else if (parent._s.GetInt("PE_CANT") == parent._s.GetInt("PE_RECCANT")) {
                            state = 61;
                        } else if (parent._s.GetInt("PE_CANT") != parent._s.GetInt("PE_RECCANT")) {
                            state = 67;
                        }
                        continue;

                    // No recalculated price
                    case 55:
                        state = 56;
                        parent._printer1._writestring(parent._s.GetString("PE_CANT") + " "
                                + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        parent._tamano = (int) (parent._s.GetLong("L_CANT") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTOU") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT") + parent._tamano);
                        // _espacio starts at 21 and loses the summed text lengths of quantity,
                        // unit price and line total, which right-aligns the price line. All three
                        // padding values must be reset after each item, or the next line starts
                        // from leftover widths.
                        parent._espacio = parent._espacio - parent._tamano;
                        continue;

                    case 56:
                        state = 59;
                        step68 = 1;
                        limit68 = parent._espacio - 1;
                        _e = 0;
                        // The padding loop prepends one space per unit of _espacio to a _blanco
                        // that starts as one space, so the price line begins with _espacio + 1
                        // spaces. For example, quantity "2", unit cost "12.50" and total "25.0"
                        // have lengths 1 + 5 + 4 = 10, so _espacio is 21 - 10 = 11 and 12 spaces
                        // are printed. When the lengths add up to more than 21, _espacio is
                        // negative, the loop body never runs and only the single space remains.
                        state = 136;
                        continue;

                    case 136:
                        state = 59;
                        if ((step68 > 0 && _e <= limit68) || (step68 < 0 && _e >= limit68)) {
                            state = 58;
                        }
                        continue;

                    case 137:
                        state = 136;
                        _e = _e + 0 + step68;
                        continue;

                    case 58:
                        state = 137;
                        parent._blanco = " " + parent._blanco;
                        continue;

                    case 59:
                        state = 76;
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_CANT") + " X $"
                                + parent._s.GetString("PE_COSTOU") + "   $" + parent._s.GetString("PE_COSTO_TOT")
                                + _elinefeed + _elinefeed);
                        parent._tamano = 0;
                        parent._espacio = 21;
                        parent._blanco = " ";
                        continue;

                    // Recalculated price, full quantity
                    case 61:
                        state = 62;
                        parent._printer1._writestring(parent._s.GetString("PE_CANT") + " "
                                + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        parent._tamano = (int) (parent._s.GetLong("L_CANT") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTOREC") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC") + parent._tamano);
                        parent._espacio = parent._espacio - parent._tamano;
                        continue;

                    case 62:
                        state = 65;
                        step81 = 1;
                        limit81 = parent._espacio - 1;
                        _e = 0;
                        state = 138;
                        continue;

                    case 138:
                        state = 65;
                        if ((step81 > 0 && _e <= limit81) || (step81 < 0 && _e >= limit81)) {
                            state = 64;
                        }
                        continue;

                    case 139:
                        state = 138;
                        _e = _e + 0 + step81;
                        continue;

                    case 64:
                        state = 139;
                        parent._blanco = " " + parent._blanco;
                        continue;

                    case 65:
                        state = 76;
                        _descpro = new SQL.CursorWrapper();
                        _descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ",
                                        new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE")),
                                                Common.SmartStringFormatter("", subs._traetipocliente(ba))}));
                        // A matching discount row must exist, because the first row is read
                        // without checking the count. When several rows match, only the first
                        // one's discount is printed.
                        _descpro.setPosition(0);
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_CANT") + " X $"
                                + parent._s.GetString("PE_RECALCULO") + "   $" + parent._s.GetString("PE_COSTO_TOTREC")
                                + _elinefeed + _elinefeed);
                        Common.LogImpl("453739645", parent._s.GetString("PE_PRONOMBRE"), 0);
                        Common.LogImpl("453739646", BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO")), 0);
                        parent._printer1._writestring(parent._blanco + "PL $" + parent._s.GetString("PE_COSTOU")
                                + " Desc.: " + BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO")) + "%"
                                + _elinefeed + _elinefeed);
                        parent._tamano = 0;
                        parent._espacio = 21;
                        parent._blanco = " ";
                        continue;

                    // Recalculated price for part of the quantity, the rest at list price
                    case 67:
                        state = 68;
                        // This branch splits one order line in two. PE_RECCANT units are printed
                        // at PE_RECALCULO, and the remaining PE_CANT - PE_RECCANT units are
                        // printed at the list price PE_COSTOU. For example, with 10 ordered, 6
                        // recalculated at 9.5 and a list price of 10, it prints "6 X $9.5 $57.00"
                        // and then "4 X $10 $40.00".
                        Common.LogImpl("453739652", BA.NumberToString(parent._s.GetInt("PE_RECCANT")), 0);
                        Common.LogImpl("453739653", BA.NumberToString(parent._s.GetInt("PE_CANT")), 0);
                        Common.LogImpl("453739654", "aqui", 0);
                        parent._printer1._writestring(parent._s.GetString("PE_RECCANT") + " "
                                + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        parent._tamano = (int) (parent._s.GetLong("L_CANT") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTOREC") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC") + parent._tamano);
                        parent._espacio = parent._espacio - parent._tamano;
                        continue;

                    case 68:
                        state = 71;
                        step102 = 1;
                        limit102 = parent._espacio - 1;
                        _e = 0;
                        state = 140;
                        continue;

                    case 140:
                        state = 71;
                        if ((step102 > 0 && _e <= limit102) || (step102 < 0 && _e >= limit102)) {
                            state = 70;
                        }
                        continue;

                    case 141:
                        state = 140;
                        _e = _e + 0 + step102;
                        continue;

                    case 70:
                        state = 141;
                        parent._blanco = " " + parent._blanco;
                        continue;

                    case 71:
                        state = 72;
                        _descpro = new SQL.CursorWrapper();
                        _descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ",
                                        new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE")),
                                                Common.SmartStringFormatter("", subs._traetipocliente(ba))}));
                        _descpro.setPosition(0);
                        // NumberFormat2 with 1 minimum integer digit, exactly 2 decimals and no
                        // grouping prints 57 as "57.00". Note that the PE_COSTO_TOTREC column is
                        // not used here.
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_RECCANT") + " X $"
                                + parent._s.GetString("PE_RECALCULO") + "   $"
                                + Common.NumberFormat2(Double.parseDouble(parent._s.GetString("PE_RECCANT"))
                                        * Double.parseDouble(parent._s.GetString("PE_RECALCULO")), 1, 2, 2, false)
                                + _elinefeed + _elinefeed);
                        parent._printer1._writestring(parent._blanco + "PL $" + parent._s.GetString("PE_COSTOU")
                                + " Desc.: " + BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO")) + "%"
                                + _elinefeed + _elinefeed);
                        // _subtot is the remaining quantity times the list price, kept as a
                        // string. It is parsed again for the padding width and for the second
                        // price line.
                        _subtot = BA.NumberToString((Double.parseDouble(parent._s.GetString("PE_CANT"))
                                - Double.parseDouble(parent._s.GetString("PE_RECCANT")))
                                * Double.parseDouble(parent._s.GetString("PE_COSTOU")));
                        parent._tamano = (int) (parent._s.GetLong("L_CANT") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTOREC") + parent._tamano);
                        parent._tamano = (int) (Double.parseDouble(_subtot) + parent._tamano);
                        parent._espacio = parent._espacio - parent._tamano;
                        continue;

                    case 72:
                        state = 75;
                        step114 = 1;
                        limit114 = parent._espacio - 1;
                        _e = 0;
                        state = 142;
                        continue;

                    case 142:
                        state = 75;
                        if ((step114 > 0 && _e <= limit114) || (step114 < 0 && _e >= limit114)) {
                            state = 74;
                        }
                        continue;

                    case 143:
                        state = 142;
                        _e = _e + 0 + step114;
                        continue;

                    case 74:
                        state = 143;
                        parent._blanco = " " + parent._blanco;
                        continue;

                    case 75:
                        state = 76;
                        parent._printer1._writestring(BA.NumberToString(Double.parseDouble(parent._s.GetString("PE_CANT"))
                                - Double.parseDouble(parent._s.GetString("PE_RECCANT"))) + " "
                                + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        // This line uses the padding computed in the preceding steps and _subtot
                        // formatted to two decimals. _blanco is reset only after this second line
                        // is written.
                        parent._printer1._writestring(parent._blanco
                                + BA.NumberToString(Double.parseDouble(parent._s.GetString("PE_CANT"))
                                        - Double.parseDouble(parent._s.GetString("PE_RECCANT")))
                                + " X $" + parent._s.GetString("PE_COSTOU") + "   $"
                                + Common.NumberFormat2(Double.parseDouble(_subtot), 1, 2, 2, false)
                                + _elinefeed + _elinefeed);
                        parent._tamano = 0;
                        parent._espacio = 21;
                        parent._blanco = " ";
                        continue;

                    case 76:
                        state = 77;
                        continue;

                    case 77:
                        state = 135;
                        continue;

                    case 78:
                        state = 79;
                        continue;

                    // Promotion lines
                    case 79:
                        state = 80;
                        parent._s.Close();
                        // Both promotion totals are cleared before each print. They are not read
                        // anywhere in this routine.
                        parent._totalpromos = 0;
                        parent._totalpromostotal = 0;
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_FUTURO = '0' order by  PE_CEDIS, PE_COSTOU"));
                        continue;

                    case 80:
                        state = 110;
                        if (parent._s.getRowCount() > 0) {
                            state = 82;
                        }
                        continue;

                    case 82:
                        state = 83;
                        continue;

                    case 83:
                        state = 109;
                        step131 = 1;
                        limit131 = parent._s.getRowCount() - 1;
                        _i = 0;
                        state = 144;
                        continue;

                    case 144:
                        state = 109;
                        if ((step131 > 0 && _i <= limit131) || (step131 < 0 && _i >= limit131)) {
                            state = 85;
                        }
                        continue;

                    case 145:
                        state = 144;
                        _i = _i + 0 + step131;
                        continue;

                    case 85:
                        state = 86;
                        parent._s.setPosition(_i);
                        continue;

                    case 86:
                        state = 108;
                        if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) {
                            state = 88;
                        } else {
                            state = 90;
                        }
                        continue;

                    case 88:
                        state = 108;
                        continue;

                    case 90:
                        state = 91;
                        parent._printer1._writestring(parent._s.GetString("PE_CANT") + " "
                                + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        parent._tamano = (int) (parent._s.GetLong("L_CANT") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTOU") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT") + parent._tamano);
                        parent._espacio = parent._espacio - parent._tamano;
                        continue;

                    case 91:
                        state = 94;
                        step140 = 1;
                        limit140 = parent._espacio - 1;
                        _e = 0;
                        state = 146;
                        continue;

                    case 146:
                        state = 94;
                        if ((step140 > 0 && _e <= limit140) || (step140 < 0 && _e >= limit140)) {
                            state = 93;
                        }
                        continue;

                    case 147:
                        state = 146;
                        _e = _e + 0 + step140;
                        continue;

                    case 93:
                        state = 147;
                        parent._blanco = " " + parent._blanco;
                        continue;

                    case 94:
                        state = 95;
                        // Promotion price lines end with a single line feed; a discount line, when
                        // printed, adds the blank line.
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_CANT") + " X $"
                                + parent._s.GetString("PE_COSTOU") + "   $" + parent._s.GetString("PE_COSTO_TOT")
                                + _elinefeed);
                        continue;

                    case 95:
                        state = 100;
                        // Client type 5 is priced against CAT_LISTAPRECIO, and every other type
                        // against CAT_GP_PRECIO.
                        if (subs._traetipocliente(ba) == 5) {
                            state = 97;
                        } else {
                            state = 99;
                        }
                        continue;

                    case 97:
                        state = 100;
                        _precioprom = new SQL.CursorWrapper();
                        // CAT_LISTAPRECIO is aliased to CAT_GP_PRECIO, so the steps below read one
                        // column name for both client-type branches.
                        _precioprom = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("SELECT CAT_LISTAPRECIO AS CAT_GP_PRECIO FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ? ",
                                        new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE"))}));
                        continue;

                    case 99:
                        state = 100;
                        _precioprom = new SQL.CursorWrapper();
                        _precioprom = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("SELECT CAT_GP_PRECIO FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ? ",
                                        new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE"))}));
                        continue;

                    case 100:
                        state = 107;
                        // When the product name has no catalog row, no list price or discount line
                        // is printed, but the padding is still reset.
                        if (_precioprom.getRowCount() > 0) {
                            state = 102;
                        }
                        continue;

                    case 102:
                        state = 103;
                        _precioprom.setPosition(0);
                        Common.LogImpl("453739731", _precioprom.GetString("CAT_GP_PRECIO"), 0);
                        Common.LogImpl("453739732", parent._s.GetString("PE_COSTOU"), 0);
                        continue;

                    case 103:
                        state = 106;
                        // List and sold prices are compared as strings rounded to two decimals, so
                        // a difference below half a cent prints no discount line.
                        if (!Common.NumberFormat2(Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO")), 0, 2, 2, false)
                                .equals(Common.NumberFormat2(Double.parseDouble(parent._s.GetString("PE_COSTOU")), 0, 2, 2, false))) {
                            state = 105;
                        }
                        continue;

                    case 105:
                        state = 106;
                        // The discount percentage is (list - sold) * 100 / list. For example, a
                        // list price of 20 and a sold price of 17 print "Desc.: 15.00%".
                        parent._printer1._writestring(parent._blanco + "PL $" + _precioprom.GetString("CAT_GP_PRECIO")
                                + " Desc.: "
                                + Common.NumberFormat2((Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO"))
                                        - Double.parseDouble(parent._s.GetString("PE_COSTOU"))) * 100.0
                                        / Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO")), 0, 2, 2, false)
                                + "%" + _elinefeed + _elinefeed);
                        continue;

                    case 106:
                        state = 107;
                        continue;

                    case 107:
                        state = 108;
                        parent._tamano = 0;
                        parent._espacio = 21;
                        parent._blanco = " ";
                        continue;

                    case 108:
                        state = 145;
                        continue;

                    case 109:
                        state = 110;
                        // This blank separator is written only when promotion rows exist.
                        parent._printer1._writestring(" " + _elinefeed);
                        continue;

                    // Totals
                    case 110:
                        state = 111;
                        parent._s.Close();
                        // The subtotal comes from _calculatotalconpromoxrango3 and the total from
                        // _calculatotalconpromoxrango2. Each total is requested again from subs
                        // every time it is used.
                        parent._printer1._writestring("Subtotal Preventa:   $"
                                + Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango3(ba,
                                        subs._traecliente(ba))), 0, 2, 2, false)
                                + _elinefeed);
                        continue;

                    case 111:
                        state = 114;
                        // The discount line appears only when the two totals differ after rounding
                        // to two decimals. The amount shown is the subtotal minus the total, for
                        // example 500.00 - 450.00 = 50.00.
                        if (!Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango3(ba,
                                subs._traecliente(ba))), 0, 2, 2, false)
                                .equals(Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango2(ba,
                                        subs._traecliente(ba))), 0, 2, 2, false))) {
                            state = 113;
                        }
                        continue;

                    case 113:
                        state = 114;
                        parent._printer1._writestring("Descuento:   $"
                                + Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango3(ba,
                                        subs._traecliente(ba)))
                                        - Double.parseDouble(subs._calculatotalconpromoxrango2(ba,
                                                subs._traecliente(ba))), 0, 2, 2, false)
                                + _elinefeed);
                        continue;

                    case 114:
                        state = 115;
                        parent._printer1._writestring("Total Preventa:   $"
                                + Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango2(ba,
                                        subs._traecliente(ba))), 0, 2, 2, false)
                                + _elinefeed);
                        parent._printer1._writestring(" " + _elinefeed);
                        _contadocredito = new SQL.CursorWrapper();
                        _contadocredito = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery("SELECT BANDERA FROM CODIGOS_CREDITO WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA) "));
                        continue;

                    case 115:
                        state = 124;
                        if (_contadocredito.getRowCount() > 0) {
                            state = 117;
                        }
                        continue;

                    case 117:
                        state = 118;
                        _contadocredito.setPosition(0);
                        continue;

                    case 118:
                        state = 123;
                        // Only the first credit row is read. BANDERA "1" prints CREDITO, and any
                        // other value prints CONTADO. With no row, no delivery type is printed.
                        if (_contadocredito.GetString("BANDERA").equals("1")) {
                            state = 120;
                        } else {
                            state = 122;
                        }
                        continue;

                    case 120:
                        state = 123;
                        parent._printer1._writestring("Tipo de entrega:   CREDITO" + _elinefeed);
                        continue;

                    case 122:
                        state = 123;
                        parent._printer1._writestring("Tipo de entrega:   CONTADO" + _elinefeed);
                        continue;

                    case 123:
                        state = 124;
                        continue;

                    // Footer
                    case 124:
                        state = 125;
                        parent._printer1._writestring(" " + _elinefeed);
                        parent._printer1._writestring("------------------------------------------------" + _elinefeed);
                        parent._printer1._writestring("ENTREGA EN :" + _elinefeed);
                        parent._printer1._writestring(parent._la_calle.getText() + _elinefeed);
                        parent._printer1._writestring("--------------ESTE TICKET NO ES UN--------------" + _elinefeed);
                        parent._printer1._writestring("----------COMPROBANTE FISCAL, SOLO ES-----------" + _elinefeed);
                        parent._printer1._writestring("------------------INFORMATIVO-------------------" + _elinefeed);
                        parent._printer1._writestring("------------------------------------------------" + _elinefeed);
                        parent._printer1._writestring(" " + _elinefeed);
                        // The ticket ends with a one-second pause before disconnecting and hiding
                        // the progress dialog.
                        Common.Sleep(ba, this, 1000);
                        state = 148;
                        return;

                    case 148:
                        state = 125;
                        parent._printer1._disconnect();
                        Common.ProgressDialogHide();
                        continue;

                    case 125:
                        // This pause runs on both paths, after a printed ticket and when there was
                        // nothing to print.
                        state = 126;
                        Common.Sleep(ba, this, 1000);
                        state = 149;
                        return;

                    case 149:
                        state = 126;
                        // Future orders (PE_FUTURO '1') are checked whether or not a current
                        // ticket was printed. When any exist, printing continues in _impresion5.
                        _pedifutu = new SQL.CursorWrapper();
                        _pedifutu = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery("select * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) AND PE_FUTURO = '1' "));
                        continue;

                    case 126:
                        state = 129;
                        if (_pedifutu.getRowCount() > 0) {
                            state = 128;
                        }
                        continue;

                    case 128:
                        state = 129;
                        parent._impresion5();
                        continue;

                    case 129:
                        state = -1;
                        continue;

                    default:
                        continue;
                }
            }
        }
    }
/**
 * Holds the database handle, the shared cursors, the customer labels and the layout counters that
 * the print routine below reads and resets.
 */

 /**
  * The print routine runs as a resumable state machine. Each Sleep stores the resume state and
  * returns, and resume() re-enters the switch at that state until the state reaches -1.
  * Holds the locals of _impresion5 across its waits, with parent linking back to the owning
  * c_cliente.
  */
 public static class ResumableSub_Impresion5 extends BA.ResumableSub {
        public ResumableSub_Impresion5(c_cliente parent) {
            this.parent = parent;
        }
// loop bounds and steps of the For loops in the state machine
int preOrderLimit;
int preOrderStep;
int listPadLimit;
int listPadStep;
int recalcPadLimit;
int recalcPadStep;
int partialPadLimit;
int partialPadStep;
int remainderPadLimit;
int remainderPadStep;
int futureOrderLimit;
int futureOrderStep;
int futurePadLimit;
int futurePadStep;
zalravia.keymon.com.mx.c_cliente parent;
String _elinefeed = "";
int _cont = 0;
int _i = 0;
int _e = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _descpro = null;
String _subtot = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _precioprom = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Every case sets the next state before its work, so a break moves to that state on the
        // next pass.
        while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
// Expects usuarioa to hold at least one row. Only the first row's USUARIO is printed as the
// seller.
parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select USUARIO from usuarioa"));
parent._c.setPosition((int) (0));
parent._usuario = parent._c.GetString("USUARIO");
// DateTime's format is process-wide, so this also changes DateTime.Date output elsewhere in the
// app.
DateTime.setDateFormat("dd/MM/yyyy");
parent._sdate = DateTime.Date(DateTime.getNow());
parent._stime = DateTime.Time(DateTime.getNow());
parent._c.Close();
// CR LF line ending sent after every printed line.
_elinefeed = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Imprimiendo, un momento ..."));
// Dropping the link first means both branches below go through a fresh connect call.
parent._printer1._disconnect();
if (true) break;

case 1:
this.state = 38;
if (Common.Not(parent._printer1._isconnected())) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
parent._printer1._connect();
_cont = (int) (0);
if (true) break;

case 4:
// wait until the printer reports a connection
this.state = 19;
// Each pass sleeps one second, and connect is retried once at the seventh pass. After the
// sixteenth sleep the flag is forced true, so this wait ends after about 16 seconds whether or not
// the printer answered.
if (Common.Not(parent._impresoraconectada)) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
Common.Sleep(ba, this, 1000);
this.state = 107;
return;
case 107:
this.state = 7;
_cont = (int) (_cont+1);
 if (true) break;

case 7:
this.state = 12;
if (_cont==7) { 
this.state = 9;
}
if (true) break;

case 9:
this.state = 12;
parent._printer1._connect();
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 18;
if (_cont>15) { 
this.state = 15;
}
if (true) break;

case 15:
this.state = 18;
parent._impresoraconectada = true;
if (true) break;

case 18:
this.state = 4;
if (true) break;

case 19:
this.state = 38;
Common.Sleep(ba, this, 500);
this.state = 108;
return;
case 108:
this.state = 38;
// Cleared so the next print waits for the flag again.
parent._impresoraconectada = false;
 if (true) break;

case 21:
this.state = 22;
parent._printer1._connect();
_cont = (int) (0);
if (true) break;

case 22:
this.state = 37;
// The loop needs both the flag set and _isconnected() true. The flag is forced true after the
// fifth sleep, with one reconnect at the second, but _isconnected() must still report true.
if (Common.Not(parent._impresoraconectada) || Common.Not(parent._printer1._isconnected())) {
this.state = 24;
}
if (true) break;

case 24:
this.state = 25;
Common.Sleep(ba, this, 1000);
this.state = 109;
return;
case 109:
this.state = 25;
_cont = (int) (_cont+1);
 if (true) break;

case 25:
this.state = 30;
if (_cont==2) { 
this.state = 27;
}
if (true) break;

case 27:
this.state = 30;
parent._printer1._connect();
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 36;
if (_cont>4) { 
this.state = 33;
}
if (true) break;

case 33:
this.state = 36;
parent._impresoraconectada = true;
if (true) break;

case 36:
this.state = 22;
if (true) break;

case 37:
this.state = 38;
Common.Sleep(ba, this, 500);
this.state = 110;
return;
case 110:
this.state = 38;
parent._impresoraconectada = false;
 if (true) break;

case 38:
this.state = 39;
// Layout counters start from 0, 21 and one space before the first item.
parent._tamano = (int) (0);
parent._espacio = (int) (21);
parent._blanco = BA.ObjectToString(" ");
parent._printer1._writestring("Centro de atencion a Clientes Ejemplo"+_elinefeed);
parent._printer1._writestring("Telefono: 800 555 0100"+_elinefeed);
parent._printer1._writestring(_elinefeed);
parent._printer1._writestring(_elinefeed);
parent._printer1._writestring("COMERCIALIZADORA MODELO CENTRO"+_elinefeed);
parent._printer1._writestring("RFC: XEX-000101-AB1"+_elinefeed);
parent._printer1._writestring(parent._sdate+_elinefeed);
parent._printer1._writestring(parent._stime+_elinefeed);
parent._printer1._writestring("Vendedor:"+parent._usuario+_elinefeed);
parent._printer1._writestring("Tienda: "+parent._la_nombre.getText()+_elinefeed);
parent._printer1._writestring("ID.Cliente: "+parent._la_cuenta.getText()+_elinefeed);
parent._printer1._writestring("Calle: "+parent._la_calle.getText()+_elinefeed);
parent._printer1._writestring("Colonia: "+parent._la_col.getText()+_elinefeed);
parent._printer1._writestring("Entre calle1: "+parent._l_entre1.getText()+_elinefeed);
parent._printer1._writestring("Entre Calle2: "+parent._l_entre2.getText()+_elinefeed);
parent._printer1._writestring("--------------PEDIDO PREACORDADO----------------"+_elinefeed);
// Preagreed future-order lines for the current warehouse and the accounts in cuentaa. The SQL also
// returns value lengths for column alignment and reads a NULL PE_RECALCULO as 0.
parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC, PE_CANT * PE_COSTOU AS PE_COSTO_TOT, PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT, length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC, PE_PROID, PE_CEDIS, PE_RECCANT FROM PEDIDO WHERE PE_CEDIS = ? AND PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_FUTURO = '1' order by  PE_PROID", new String[]{parent._subs._traealmacen(ba)}));
if (true) break;

case 39:
this.state = 76;
if (parent._s.getRowCount()>0) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 75;
preOrderStep = 1;
preOrderLimit = (int) (parent._s.getRowCount()-1);
_i = (int) (0) ;
this.state = 111;
if (true) break;

case 44:
this.state = 45;
parent._s.setPosition(_i);
if (true) break;

case 45:
this.state = 74;
// Rows whose PE_CEDIS equals PE_PROID print only the product name, with no quantity or price line.
if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) { 
this.state = 47;
}else {
this.state = 49;
}if (true) break;

case 47:
this.state = 74;
parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
 if (true) break;

case 49:
this.state = 50;
 if (true) break;

case 50:
this.state = 73;
// There are three layouts. Without a recalculated price, the list price is printed. If the whole
// quantity was recalculated, the recalculated price is printed. Otherwise PE_RECCANT units are
// printed at the recalculated price, then the rest at list price.
if (parent._s.GetInt("PE_RECALCULO")==0) { 
this.state = 52;
}else if(parent._s.GetInt("PE_CANT")==parent._s.GetInt("PE_RECCANT")) { 
this.state = 58;
}else if(parent._s.GetInt("PE_CANT")!=parent._s.GetInt("PE_RECCANT")) { 
this.state = 64;
}if (true) break;

case 52:
this.state = 53;
parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+parent._tamano);
// Padding is 21 minus the summed lengths. For example, "3", "12.5" and "37.5" give 1+4+4=9, so 12
// spaces are added to the one already in _blanco, giving a 13-space prefix.
parent._espacio = (int) (int) (parent._espacio-parent._tamano);
if (true) break;

case 53:
this.state = 56;
listPadStep = 1;
// The loop runs _espacio times. When the lengths reach 21 or more, the limit is below 0, no space
// is added, and the prefix stays one space.
listPadLimit = (int) (parent._espacio-1);
_e = (int) (0) ;
this.state = 113;
if (true) break;

case 55:
this.state = 114;
parent._blanco = BA.ObjectToString(" ")+parent._blanco;
 if (true) break;

case 56:
this.state = 73;
parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+parent._s.GetString("PE_COSTO_TOT")+_elinefeed+_elinefeed);
parent._tamano = (int) (0);
parent._espacio = (int) (21);
// Reset so the next item starts from a fresh width budget. Otherwise lengths would accumulate
// across rows.
parent._blanco = BA.ObjectToString(" ");
 if (true) break;

case 58:
this.state = 59;
parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC")+parent._tamano);
parent._espacio = (int) (int) (parent._espacio-parent._tamano);
if (true) break;

case 59:
this.state = 62;
recalcPadStep = 1;
recalcPadLimit = (int) (parent._espacio-1);
_e = (int) (0) ;
this.state = 115;
if (true) break;

case 61:
this.state = 116;
parent._blanco = BA.ObjectToString(" ")+parent._blanco;
 if (true) break;

case 62:
this.state = 73;
_descpro = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Both sides of the tier match are wrapped in commas, so only whole list items match. The tier
// "A,BC" becomes ",A,BC," and matches ",BC," but not ",B,".
_descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ", new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE")), Common.SmartStringFormatter("", parent._subs._traetipocliente(ba))}));
// Expects at least one matching discount row. Only the first row's CAT_PD_DESCUENTO is printed.
_descpro.setPosition((int) (0));
parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_RECALCULO")+"   $"+parent._s.GetString("PE_COSTO_TOTREC")+_elinefeed+_elinefeed);
parent._printer1._writestring(parent._blanco+"PL $"+parent._s.GetString("PE_COSTOU")+" Desc.: "+BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO"))+"%"+_elinefeed+_elinefeed);
parent._tamano = (int) (0);
parent._espacio = (int) (21);
parent._blanco = BA.ObjectToString(" ");
 if (true) break;

case 64:
this.state = 65;
Common.LogImpl("453870716", BA.NumberToString(parent._s.GetInt("PE_RECCANT")), 0);
Common.LogImpl("453870717", BA.NumberToString(parent._s.GetInt("PE_CANT")), 0);
Common.LogImpl("453870718", "aqui", 0);
parent._printer1._writestring(parent._s.GetString("PE_RECCANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC")+parent._tamano);
parent._espacio = (int) (int) (parent._espacio-parent._tamano);
if (true) break;

case 65:
this.state = 68;
partialPadStep = 1;
partialPadLimit = (int) (parent._espacio-1);
_e = (int) (0) ;
this.state = 117;
if (true) break;

case 67:
this.state = 118;
parent._blanco = BA.ObjectToString(" ")+parent._blanco;
 if (true) break;

case 68:
this.state = 69;
_descpro = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ", new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE")), Common.SmartStringFormatter("", parent._subs._traetipocliente(ba))}));
_descpro.setPosition((int) (0));
// NumberFormat2 with 1, 2, 2, false gives at least one integer digit, exactly two decimals and no
// grouping, so 4 × 12.5 prints 50.00.
parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_RECCANT")+" X $"+parent._s.GetString("PE_RECALCULO")+"   $"+Common.NumberFormat2(Double.parseDouble(parent._s.GetString("PE_RECCANT"))*Double.parseDouble(parent._s.GetString("PE_RECALCULO")), 1, 2, 2, false)+_elinefeed+_elinefeed);
parent._printer1._writestring(parent._blanco+"PL $"+parent._s.GetString("PE_COSTOU")+" Desc.: "+BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO"))+"%"+_elinefeed+_elinefeed);
// _subtot is the units not recalculated, at list price. For example, PE_CANT 10, PE_RECCANT 4 and
// PE_COSTOU 12.5 give 75.
_subtot = BA.NumberToString((Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT")))*Double.parseDouble(parent._s.GetString("PE_COSTOU")));
parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
parent._tamano = (int) (Double.parseDouble(_subtot)+parent._tamano);
parent._espacio = (int) (int) (parent._espacio-parent._tamano);
 if (true) break;

case 69:
this.state = 72;
remainderPadStep = 1;
remainderPadLimit = (int) (parent._espacio-1);
_e = (int) (0) ;
this.state = 119;
if (true) break;

case 71:
this.state = 120;
parent._blanco = BA.ObjectToString(" ")+parent._blanco;
 if (true) break;

case 72:
this.state = 73;
parent._printer1._writestring((BA.NumberToString((Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT"))))+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed));
parent._printer1._writestring((parent._blanco+BA.NumberToString((Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT"))))+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+Common.NumberFormat2(Double.parseDouble(_subtot), 1, 2, 2, false)+_elinefeed+_elinefeed));
parent._tamano = (int) (0);
parent._espacio = (int) (21);
parent._blanco = BA.ObjectToString(" ");
 if (true) break;

case 73:
this.state = 74;
 if (true) break;

case 74:
this.state = 112;
 if (true) break;

case 75:
this.state = 76;
 if (true) break;

case 76:
this.state = 77;
parent._s.Close();
// The second section holds future orders whose PE_CEDIS is longer than three characters, sorted by
// PE_CEDIS then price. There is no warehouse parameter here.
parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa)  and PE_FUTURO = '1' order by  PE_CEDIS, PE_COSTOU"));
 if (true) break;

case 77:
this.state = 102;
if (parent._s.getRowCount()>0) { 
this.state = 79;
}if (true) break;

case 79:
this.state = 80;
if (true) break;

case 80:
this.state = 101;
futureOrderStep = 1;
futureOrderLimit = (int) (parent._s.getRowCount()-1);
_i = (int) (0) ;
this.state = 121;
if (true) break;

case 82:
this.state = 83;
parent._s.setPosition(_i);
if (true) break;

case 83:
this.state = 100;
// Rows with PE_CEDIS equal to PE_PROID print nothing in this section.
if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) { 
this.state = 85;
}else {
this.state = 87;
}if (true) break;

case 85:
this.state = 100;
if (true) break;

case 87:
this.state = 88;
parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+parent._tamano);
parent._espacio = (int) (int) (parent._espacio-parent._tamano);
if (true) break;

case 88:
this.state = 91;
futurePadStep = 1;
futurePadLimit = (int) (parent._espacio-1);
_e = (int) (0) ;
this.state = 123;
if (true) break;

case 90:
this.state = 124;
parent._blanco = BA.ObjectToString(" ")+parent._blanco;
 if (true) break;

case 91:
this.state = 92;
parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+parent._s.GetString("PE_COSTO_TOT")+_elinefeed);
_precioprom = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_precioprom = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery2("SELECT CAT_GP_PRECIO FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ? ", new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE"))}));
 if (true) break;

case 92:
this.state = 99;
// The list price and discount line appear only when the product name is found in CAT_GUNAPROD.
if (_precioprom.getRowCount()>0) { 
this.state = 94;
}if (true) break;

case 94:
this.state = 95;
_precioprom.setPosition((int) (0));
Common.LogImpl("453870786", _precioprom.GetString("CAT_GP_PRECIO"), 0);
Common.LogImpl("453870787", parent._s.GetString("PE_COSTOU"), 0);
 if (true) break;

case 95:
// print the list price and discount only when the sold price differs
this.state = 98;
// Both prices are rounded to two decimals and compared as text, so 12.5 and 12.50 count as equal.
if (!Common.NumberFormat2(Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO")), 0, 2, 2, false).equals(Common.NumberFormat2(Double.parseDouble(parent._s.GetString("PE_COSTOU")), 0, 2, 2, false))) { 
this.state = 97;
}if (true) break;

case 97:
this.state = 98;
// The discount percent is (list − sold) × 100 / list. For example, list 20 and sold 17 give 15.00.
parent._printer1._writestring(parent._blanco+"PL $"+_precioprom.GetString("CAT_GP_PRECIO")+" Desc.: "+Common.NumberFormat2(((Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO"))-Double.parseDouble(parent._s.GetString("PE_COSTOU")))*100.0/Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO"))), 0, 2, 2, false)+"%"+_elinefeed+_elinefeed);
 if (true) break;

case 98:
this.state = 99;
 if (true) break;

case 99:
this.state = 100;
parent._tamano = (int) (0);
parent._espacio = (int) (21);
parent._blanco = BA.ObjectToString(" ");
 if (true) break;

case 100:
this.state = 122;
 if (true) break;

case 101:
this.state = 102;
parent._printer1._writestring(" "+_elinefeed);
 if (true) break;

case 102:
this.state = 103;
parent._s.Close();
// _calculatotalconpromoxrango4 is printed as the subtotal and _calculatotalconpromoxrango1 as the
// total. Both return strings that are parsed as doubles here.
parent._printer1._writestring("Subtotal Preventa:   $"+Common.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango4(ba,parent._subs._traecliente(ba))), 0, 2, 2, false)+_elinefeed);
 if (true) break;

case 103:
this.state = 106;
// The discount line appears only when the two totals differ after rounding to two decimals. The
// printed amount is rango4 minus rango1.
if (!Common.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango4(ba,parent._subs._traecliente(ba))), 0, 2, 2, false).equals(Common.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango1(ba,parent._subs._traecliente(ba))), 0, 2, 2, false))) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
parent._printer1._writestring("Descuento:   $"+Common.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango4(ba,parent._subs._traecliente(ba)))-Double.parseDouble(parent._subs._calculatotalconpromoxrango1(ba,parent._subs._traecliente(ba))), 0, 2, 2, false)+_elinefeed);
 if (true) break;

case 106:
this.state = -1;
parent._printer1._writestring("Total Preventa:   $"+Common.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango1(ba,parent._subs._traecliente(ba))), 0, 2, 2, false)+_elinefeed);
parent._printer1._writestring(" "+_elinefeed);
parent._printer1._writestring("------------------------------------------------"+_elinefeed);
parent._printer1._writestring("ENTREGA EN :"+_elinefeed);
parent._printer1._writestring(parent._la_calle.getText()+_elinefeed);
parent._printer1._writestring("--------------ESTE TICKET NO ES UN--------------"+_elinefeed);
parent._printer1._writestring("----------COMPROBANTE FISCAL, SOLO ES-----------"+_elinefeed);
parent._printer1._writestring("------------------INFORMATIVO-------------------"+_elinefeed);
parent._printer1._writestring("------------------------------------------------"+_elinefeed);
parent._printer1._writestring(" "+_elinefeed);
// One-second pause after the last write, before the link is closed and the progress dialog hidden.
Common.Sleep(ba, this, 1000);
this.state = 125;
return;

case 111:
this.state = 75;
// Row loop over _s: _i runs from 0 to the row count − 1 with a step of 1.
if (preOrderStep > 0 && _i <= preOrderLimit || preOrderStep < 0 && _i >= preOrderLimit) this.state = 44;
if (true) break;

case 112:
this.state = 111;
_i = ((int)(0 + _i + preOrderStep)) ;
if (true) break;

case 113:
this.state = 56;
if (listPadStep > 0 && _e <= listPadLimit || listPadStep < 0 && _e >= listPadLimit) this.state = 55;
if (true) break;

case 114:
this.state = 113;
_e = ((int)(0 + _e + listPadStep)) ;
if (true) break;

case 115:
this.state = 62;
if (recalcPadStep > 0 && _e <= recalcPadLimit || recalcPadStep < 0 && _e >= recalcPadLimit) this.state = 61;
if (true) break;

case 116:
this.state = 115;
_e = ((int)(0 + _e + recalcPadStep)) ;
if (true) break;

case 117:
this.state = 68;
if (partialPadStep > 0 && _e <= partialPadLimit || partialPadStep < 0 && _e >= partialPadLimit) this.state = 67;
if (true) break;

case 118:
this.state = 117;
_e = ((int)(0 + _e + partialPadStep)) ;
if (true) break;

case 119:
this.state = 72;
if (remainderPadStep > 0 && _e <= remainderPadLimit || remainderPadStep < 0 && _e >= remainderPadLimit) this.state = 71;
if (true) break;

case 120:
this.state = 119;
_e = ((int)(0 + _e + remainderPadStep)) ;
if (true) break;

case 121:
this.state = 101;
if (futureOrderStep > 0 && _i <= futureOrderLimit || futureOrderStep < 0 && _i >= futureOrderLimit) this.state = 82;
if (true) break;

case 122:
this.state = 121;
_i = ((int)(0 + _i + futureOrderStep)) ;
if (true) break;

case 123:
this.state = 91;
if (futurePadStep > 0 && _e <= futurePadLimit || futurePadStep < 0 && _e >= futurePadLimit) this.state = 90;
if (true) break;

case 124:
this.state = 123;
_e = ((int)(0 + _e + futurePadStep)) ;
if (true) break;

case 125:
this.state = -1;
parent._printer1._disconnect();
Common.ProgressDialogHide();
 if (true) break;

            }
        }
    }
}

public static class ResumableSub_InitializeCamera2 extends BA.ResumableSub {
public ResumableSub_InitializeCamera2(zalravia.keymon.com.mx.c_cliente parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_cliente parent;
String _permission = "";
boolean _resultc = false;

        @Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// ask for the camera permission and wait for the page's answer
parent._starter._rp.CheckAndRequest(ba, "android.permission.CAMERA");
Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// The permission result arrives as the permission name followed by a granted flag.
_permission = (String) result[0];
_resultc = (Boolean) result[1];
if (true) break;

case 1:
this.state = 6;
if (_resultc) {
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._camex._initialize(ba,parent._p_cam,parent._frontcamera,parent,"Camera1");
// This keeps _frontcamera in step with the camera the wrapper reports after initializing.
parent._frontcamera = parent._camex._front;
Common.LogImpl("463635462","inicializamos Camara",0);
 if (true) break;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("No permission Camara!!!"),true);
 if (true) break;

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_MejorarPrecisionGPS extends BA.ResumableSub {
public ResumableSub_MejorarPrecisionGPS(zalravia.keymon.com.mx.c_cliente parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_cliente parent;
int limit2;
int step2;
int _i = 0;
LocationWrapper _loc = null;

        @Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// CallSubDelayed queues StartFLP2 on the tracker, so it runs only once this sub yields at the
// first Sleep.
Common.CallSubDelayed(ba,(Object)(parent._tracker.getObject()),"StartFLP2");
if (true) break;

case 1:
// poll the last known location once a second, up to 10 times
this.state = 12;
step2 = 1;
limit2 = (int) (10);
_i = (int) (1) ;
this.state = 13;
if (true) break;

case 13:
this.state = 12;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 3;
if (true) break;

case 14:
this.state = 13;
_i = ((int)(0 + _i + step2)) ;
if (true) break;

case 3:
this.state = 4;
// The sleep comes before each check, so the first reading is taken one second after starting the
// provider.
Common.Sleep(ba,this,(int) (1000));
this.state = 15;
return;
case 15:
this.state = 4;
;
if (true) break;

case 4:
this.state = 11;
// An uninitialized last location skips straight to the next one-second wait.
if (parent._tracker._flp.GetLastKnownLocation().IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_loc = new LocationWrapper();
_loc = parent._tracker._flp.GetLastKnownLocation();
if (true) break;

case 7:
this.state = 10;
// Accuracy is in meters; the first fix better than 25 m ends the wait early with True.
if (_loc.getAccuracy()<25f) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,Common.True);
return;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 14;
;
 if (true) break;

case 12:
this.state = -1;
;
// Reached only after all 10 polls, about 10 seconds, without a fix under 25 m.
Common.ReturnFromResumableSub(this,Common.False);
return;

            }
        }
    }
}
public static class ResumableSub_mandaWAMsgCredito extends BA.ResumableSub {
public ResumableSub_mandaWAMsgCredito(zalravia.keymon.com.mx.c_cliente parent,String _numtel,String _monto) {
this.parent = parent;
this._numtel = _numtel;
this._monto = _monto;
}
zalravia.keymon.com.mx.c_cliente parent;
String _numtel;
String _monto;
String _fecha = "";
String _idcliente = "";
String _link = "";
String _eljson = "";
zalravia.keymon.com.mx.httpjob _job = null;

        @Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The date format is global, so every later DateTime.Date call in the app also uses this pattern.
DateTime.setDateFormat("MM/dd/yyyy HH:mm:ss");
_fecha = DateTime.Date(DateTime.getNow());
_numtel = "521"+_numtel;
_idcliente = parent._subs._traecliente(ba);
parent._ruta = parent._subs._traeruta(ba);
parent._almacen = parent._subs._traealmacen(ba);
_link = "http://api.example:9000/v1/messages";
// Double.parseDouble throws if _monto is not numeric. NumberFormat2 with 1, 2, 2 and grouping
// turns 1234.5 into "1,234.50".
_eljson = ("{\n"+"\t\t\"number\":\""+Common.SmartStringFormatter("",(Object)(_numtel))+"\",\n"+"\t\t\"message\":\"Tu compra de Ejemplo va ser a *crédito* por el monto de $"+Common.SmartStringFormatter("",(Object)(Common.NumberFormat2(Double.parseDouble(_monto),1,2,2,Common.True)))+"\\n\\nManda *1* para confirmar\\nManda *0* para rechazar\\n\\n*Nota:* Si este mensaje no se contesta, se considerará que el pago es en *EFECTIVO*.\\n\\n(Solo el *número* por favor)\",\n"+"\t\t\"monto\":\""+Common.SmartStringFormatter("",(Object)(_monto))+"\",\n"+"\t\t\"idcliente\":\""+Common.SmartStringFormatter("",(Object)(_idcliente))+"\",\n"+"\t\t\"almacen\":\""+Common.SmartStringFormatter("",(Object)(parent._almacen))+"\",\n"+"\t\t\"ruta\": \""+Common.SmartStringFormatter("",(Object)(parent._ruta))+"\",\n"+"\t\t\"fecha\":\""+Common.SmartStringFormatter("",(Object)(_fecha))+"\"\n"+"\t\t}");
_job = new zalravia.keymon.com.mx.httpjob();
_job._initialize(ba,"",parent);
_job._poststring(_link,_eljson);
// The content type is set before yielding, so it is in place when the job's request is sent.
_job._getrequest().SetContentType("application/json");
// Passing _job as the sender makes only this job's completion resume the sub.
Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 3;
return;
case 3:
this.state = -1;
_job = (zalravia.keymon.com.mx.httpjob) result[0];
;
Common.LogImpl("463111205","Whatsapp enviado con exito: "+BA.ObjectToString(_job._success),0);
if (true) break;

            }
        }
    }
}
public static class ResumableSub_sc_result extends BA.ResumableSub {
public ResumableSub_sc_result(zalravia.keymon.com.mx.c_cliente parent,String _atype,String _values,CanvasWrapper.BitmapWrapper _image) {
this.parent = parent;
this._atype = _atype;
this._values = _values;
this._image = _image;
}
zalravia.keymon.com.mx.c_cliente parent;
String _atype;
String _values;
CanvasWrapper.BitmapWrapper _image;
int _resultado = 0;

        @Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The scanned value is kept in _codigo even when it is later rejected.
parent._codigo = _values;
// count the clients that already carry this code
parent._dd = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT COUNT(*) AS CUANTOS FROM kmt_info3 WHERE CAT_CL_NUM_SERIEFISICO = ?",new String[]{parent._codigo}));
// COUNT(*) always returns exactly one row, so moving to row 0 is enough before reading CUANTOS.
parent._dd.setPosition((int) (0));
if (true) break;

case 1:
this.state = 16;
if (Double.parseDouble(parent._dd.GetString("CUANTOS"))>0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 16;
Common.MsgboxAsync(BA.ObjectToCharSequence("Código ya asignado"),BA.ObjectToCharSequence("AVISO"),ba);
 if (true) break;

case 5:
this.state = 6;
;
 if (true) break;

case 6:
this.state = 15;
// Only codes of exactly 7 characters are offered for confirmation; any other length shows the
// invalid-code notice.
if (parent._codigo.length()==7) { 
this.state = 8;
}else {
this.state = 14;
}if (true) break;

case 8:
this.state = 9;
Common.Msgbox2Async(BA.ObjectToCharSequence("El código "+parent._codigo+" es correcto?"),BA.ObjectToCharSequence("Title"),"Yes","Cancel","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,false);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 9;
_resultado = (Integer) result[0];
;
if (true) break;

case 9:
this.state = 12;
// Only the "Yes" button saves; "Cancel" and "No" leave the database and the label unchanged.
if (_resultado==DialogResponse.POSITIVE) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
// store the code and position on the selected account, then log it in the history
parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE kmt_info3 set CAT_CL_NUM_SERIEFISICO = ?, CAT_CL_LONG = ?, CAT_CL_LAT =? where CAT_CL_CODIGO In (select cuenta from cuentaa)",Common.ArrayToList(new Object[]{(Object)(parent._codigo),parent._b4xpages._mainpage(ba)._lon_gps,parent._b4xpages._mainpage(ba)._lat_gps}));
parent._l_qr.setText(BA.ObjectToCharSequence(parent._codigo));
parent._l_qr.setTextColor(Colors.Blue);
parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_CODIGO_BARRAS(CODIGOKMTS, CODIGOB, LAT, LON) VALUES (?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)(parent._codigo),parent._b4xpages._mainpage(ba)._lat_gps,parent._b4xpages._mainpage(ba)._lon_gps}));
 if (true) break;

case 12:
this.state = 15;
;
 if (true) break;

case 14:
this.state = 15;
Common.MsgboxAsync(BA.ObjectToCharSequence("Código No Valido"),BA.ObjectToCharSequence("AVISO"),ba);
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = -1;
;
parent._dd.Close();
if (true) break;

            }
        }
    }
}
}
