package zalravia.keymon.com.mx;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;

public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public anywheresoftware.b4a.objects.PanelWrapper _p_cliente = null;
	public anywheresoftware.b4a.sql.SQL _skmt = null;
	public String _almacen = "";
	public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_encuesta = null;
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
	public String _encuesta = "";
	public String _pasa = "";
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb1_p4_m2 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb2_p4_m2 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p4_m2 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p4_m2 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p4_m2 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p4_m2 = null;
	public String _textemp2 = "";
	public String _textemp3 = "";
	public anywheresoftware.b4a.objects.PanelWrapper _p_m2 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _p_m3 = null;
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
if (_cb1_p3_m2.getChecked()==false && _cb2_p3_m2.getChecked()==false && _cb3_p3_m2.getChecked()==false && _cb4_p3_m2.getChecked()==false && _cb5_p3_m2.getChecked()==false && _cb6_p3_m2.getChecked()==false && _rb1_p3_m2.getChecked()==false && _rb2_p3_m2.getChecked()==false && _rb3_p3_m2.getChecked()==false && _et_p3_m2.getText().equals(BA.ObjectToString(false)) && _cb1_p4_m2.getChecked()==false && _cb2_p4_m2.getChecked()==false && _cb3_p4_m2.getChecked()==false && _cb4_p4_m2.getChecked()==false) { 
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
}
