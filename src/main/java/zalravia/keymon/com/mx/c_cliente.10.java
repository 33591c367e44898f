package zalravia.keymon.com.mx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Client page. Module counts are kept as the strings SQLite returns and are compared against "0".
 * Every query filters on the account held in cuentaa.
 */
public class c_cliente extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
public c_cuestionario _cuest = null;
public anywheresoftware.b4a.sql.SQL _skmt = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
public anywheresoftware.b4a.objects.LabelWrapper _la_cuenta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_imp = null;
public String _almacen = "";
public String _existe = "";
public anywheresoftware.b4a.objects.EditTextWrapper _et_p1_m2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_p2_m2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_p5_m2 = null;
public String _existe2 = "";
public String _existe3 = "";
public String _existe4 = "";
public String _existe5 = "";
public b4xcombobox _cb_pregunta = null;
public String _girotienda = "";
public String _encuesta = "";
public anywheresoftware.b4a.objects.EditTextWrapper _et_p1_m4 = null;
public String _que_modulo = "";
public String _cuenta_modulo = "";
public String _tomar_foto = "";
public anywheresoftware.b4a.objects.ButtonWrapper _b_encuesta_continuar = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_transparenteticketimpreso = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_enviopdf = null;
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
_lst.Add((Object)("Selecciona una opción"));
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
}
