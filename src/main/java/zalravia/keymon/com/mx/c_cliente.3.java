package zalravia.keymon.com.mx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Client screen: holds the client panel's views and writes the survey answers into the SQL
 * database _skmt. Every checkbox and button used below must already be bound from a loaded layout.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.objects.B4XViewWrapper _root;
public anywheresoftware.b4a.objects.PanelWrapper _p_cliente;
public anywheresoftware.b4a.sql.SQL _skmt;
public String _clie_id = "";
public String _sdate = "";
public String _stime = "";
public String _usuario = "";
/**
 * Shared cursor for the one-row lookups. Each use closes it before the next query reopens it, so
 * only one result set is open at a time.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _gest;
public anywheresoftware.b4a.objects.ButtonWrapper _tels;
public anywheresoftware.b4a.objects.ButtonWrapper _tar;
public anywheresoftware.b4a.objects.ButtonWrapper _guardar;
public anywheresoftware.b4a.objects.PanelWrapper _panel1;
public anywheresoftware.b4a.objects.EditTextWrapper _i_compra;
public String _almacen = "";
public anywheresoftware.b4a.objects.ButtonWrapper _b_like;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_encuesta;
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
// On failure nothing is written and nothing is cleared, so the user can complete the missing
// answers and press again.
if ((_errores).equals(BA.NumberToString(1))) { 
// CLIENTE comes from subs._traecliente, not from _clie_id. P6 to P8 are read straight from the
// text fields rather than from the map.
_skmt.ExecNonQuery2("INSERT INTO ENCUESTA_MODULO1 (CLIENTE, ALMACEN,P1, P2, P3, P4, P5, P6, P7, P8, P9) VALUES (?,?,?,?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(subs._traecliente(ba)),(Object)(_almacen),(Object)(_encuentasmapa.Get((Object)("P3"))),(Object)(_encuentasmapa.Get((Object)("P1"))),(Object)(_encuentasmapa.Get((Object)("P2"))),(Object)(_encuentasmapa.Get((Object)("P4"))),(Object)(_encuentasmapa.Get((Object)("P5"))),(Object)(_p6.getText()),(Object)(_p7.getText()),(Object)(_p8.getText()),(Object)(_encuentasmapa.Get((Object)("P9")))}));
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
}
