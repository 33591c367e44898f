package zalravia.keymon.com.mx;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public SQL _skmt = null;
	public SQL.CursorWrapper _c = null;
	public EditTextWrapper _e_res_e = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rb1 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rb2 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rb3 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rb4 = null;
	public Map _encuentasmapa = null;
	public PanelWrapper _panel7 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _radiobutton17 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _radiobutton16 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _radiobutton15 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rb1_p3_m2 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rb2_p3_m2 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rb3_p3_m2 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rb4_p3_m2 = null;
	public EditTextWrapper _et_p3_m2 = null;
	public PanelWrapper _panel7_m2 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rb1_p4_m2 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rb2_p4_m2 = null;
	public PanelWrapper _panel7_p4_m2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb1_p4_m2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb2_p4_m2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb3_p4_m2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb4_p4_m2 = null;
	public String _textemp3 = "";
	public long _distance = 0L;
	public long _distancealm = 0L;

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
// The tier test is a substring match of the customer type against CAT_PD_TIER, so a tier value
// that lists several types matches any of them.
if (_dosim.GetString("CAT_PD_TIER").contains(BA.NumberToString(subs._traetipocliente(ba)))) { 
Common.LogImpl("450528267",_c.GetString("PE_COSTOU"),0);
Common.LogImpl("450528268",_dosim.GetString("CAT_PD_DESCUENTO"),0);
// The discount amount is rounded to two decimals before it is subtracted from the unit price. For
// example, a price of 120.00 with a 15 discount gives 18.00 and a new unit price of 102.00.
float _recalculo = (float) (Double.parseDouble(_c.GetString("PE_COSTOU")) - Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU")) * Double.parseDouble(_dosim.GetString("CAT_PD_DESCUENTO")) / 100.0,0,2,2,false)));
String _recalculotexto = BA.NumberToString(_recalculo);
Colors _colors = Common.Colors;
Common.LogImpl("450528270",_recalculotexto,-16776961);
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
if (_dosimtot.GetString("CAT_PD_TIER").contains(BA.NumberToString(subs._traetipocliente(ba)))) { 
Common.LogImpl("450528286",_c.GetString("PE_COSTOU"),0);
Common.LogImpl("450528287",_dosimtot.GetString("CAT_PD_DESCUENTO"),0);
float _recalculo = (float) (Double.parseDouble(_c.GetString("PE_COSTOU")) - Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU")) * Double.parseDouble(_dosimtot.GetString("CAT_PD_DESCUENTO")) / 100.0,0,2,2,false)));
String _recalculotexto = BA.NumberToString(_recalculo);
Colors _colors = Common.Colors;
Common.LogImpl("450528289",_recalculotexto,-16776961);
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
}
