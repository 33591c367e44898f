package zalravia.keymon.com.mx;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Handles the checked-change events of several checkbox groups. A box's group is its name suffix
 * (p3_m2, p4_m2, p3_m3, p4_m3, p6_m3, p7_m3, p8_m3), and each group writes its own _textemp
 * string. The checkbox fields start as null, so every box a handler reads must be assigned before
 * any event arrives.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p3_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb5_p3_m2 = null;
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
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb5_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb6_p6_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p7_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p7_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p7_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p7_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p8_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p8_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p8_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p4_m2 = null;
/**
 * Each string holds only the list built by the most recent event in its group. The pairs are
 * _textemp2 for p3_m2, _textemp3 for p4_m2, _textemp4 for p3_m3, _textemp5 for p4_m3, _textemp6
 * for p6_m3, _textemp7 for p7_m3 and _textemp8 for p8_m3.
 */
public String _textemp2 = "";
public String _textemp3 = "";
public String _textemp4 = "";
public String _textemp5 = "";
public String _textemp6 = "";
public String _textemp7 = "";
public String _textemp8 = "";
/**
 * These two belong to the p8_m3 and p6_m3 groups and are read by those groups' handlers like the
 * other members.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p8_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb7_p6_m3 = null;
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
// In this group the firing box's text is taken whether it was checked or unchecked, so it always
// leads the list. Unchecking 2 while 1 is checked gives "B, A", and with nothing else checked the
// result is just "B".
_textemp8 = _cb2_p8_m3.getText();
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
// The firing box's text is used whatever its checked state, as in the box-2 handler of this group.
_textemp8 = _cb3_p8_m3.getText();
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
// The firing box's text is used whatever its checked state, as in the other handlers of this
// group.
_textemp8 = _cb4_p8_m3.getText();
if (_cb1_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb1_p8_m3.getText();};
if (_cb2_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb2_p8_m3.getText();};
if (_cb3_p8_m3.getChecked()) { 
_textemp8 = _textemp8+", "+_cb3_p8_m3.getText();};
Common.LogImpl("460489734",_textemp8,0);
return "";
}
}
