package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * Page class that keeps a client's answers, loyalty-plan flag and photo, driven by button, combo
 * box, checkbox and camera events.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public SQL _skmt = null;
public SQL.CursorWrapper _c = null;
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
/**
 * Each holds the text of the last item picked in one combo box, and stays empty until that box
 * fires.
 */
public String _girotienda = "";
public String _itemselect2 = "";
public String _itemselect3 = "";
public String _itemselect4 = "";
public String _itemselect5 = "";
public String _itemselect6 = "";
public String _itemselect7 = "";
public String _itemselect8 = "";
public String _itemselect9 = "";
public String _itemselect10 = "";
public String _itemselect11 = "";
public String _itemselect12 = "";
public String _itemselect13 = "";
public String _itemselect14 = "";
public String _itemselect15 = "";
public String _itemselect16 = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb1_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb2_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p4_m2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb4_p4_m2 = null;
/**
 * Each holds the checked texts of one checkbox group, joined with ", ", and is rebuilt whenever a
 * box in that group changes.
 */
public String _textemp2 = "";
public String _textemp3 = "";
public String _textemp4 = "";
public String _textemp5 = "";
public String _textemp6 = "";
public String _textemp7 = "";
public String _textemp8 = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb3_p8_m3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb7_p6_m3 = null;
public cameraexclass _camex = null;
public String _nombrefoto = "";
public anywheresoftware.b4a.objects.PanelWrapper _p_camara = null;
public anywheresoftware.b4a.objects.IME _teclado = null;
public String _fototomada = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnl_btns = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlplanlealtad = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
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
// Box 1's text is always the first entry, whether it is checked or not.
_textemp8 = _cb1_p8_m3.getText();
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
}
