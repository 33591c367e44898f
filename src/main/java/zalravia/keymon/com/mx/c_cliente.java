package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class c_cliente extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    	public SQL _skmt = null;
public String _clie_id = "";
public String _sdate = "";
public String _stime = "";
public String _usuario = "";
public SQL.CursorWrapper _c = null;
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
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p8_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb7_p6_m3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_m1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_m2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_m3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_m4 = null;
public boolean _impresoraconectada = false;
public int _errorimpresora = 0;
public String _idencuestaaguardar = "";
public int _botonpresionado = 0;
public String _encuestares = "";
public int _indicepregunta = 0;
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
_skmt.ExecNonQuery2("INSERT INTO  PEDIDO (PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO,PE_RUTA) VALUES(?,?,?,?,?,?,?,?,?,?) ",Common.ArrayToList(new Object[]{"PRO1771",(Object)(0),(Object)(0),(Object)(1),"1 KNORR SUIZA EXH C/50/22 GR +1 KNORR SUIZA GALLINA $279.00","PRO1771",_la_cuenta.getText(),_sdate+_stime,_usuario,_la_ruta}));
// Both component lines carry PE_CEDIS of the bundle header, which groups the three rows together.
_skmt.ExecNonQuery2("INSERT INTO  PEDIDO (PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO,PE_RUTA) VALUES(?,?,?,?,?,?,?,?,?,?) ",Common.ArrayToList(new Object[]{"PRO1771",(Object)(139.5),(Object)(139.5),(Object)(1),"KNORR SUIZA EXH C/50/22 GR","UNI047",_la_cuenta.getText(),_sdate+_stime,_usuario,_la_ruta}));
_skmt.ExecNonQuery2("INSERT INTO  PEDIDO (PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO,PE_RUTA) VALUES(?,?,?,?,?,?,?,?,?,?) ",Common.ArrayToList(new Object[]{"PRO1771",(Object)(139.5),(Object)(139.5),(Object)(1),"KNORR SUIZA GALLINA","UNI860",_la_cuenta.getText(),_sdate+_stime,_usuario,_la_ruta}));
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
}
