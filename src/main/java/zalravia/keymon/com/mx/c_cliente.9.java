package zalravia.keymon.com.mx;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Change handlers for a screen of check boxes. Every handler dereferences the view fields
 * directly, so the layout must have bound them before any change event fires. The checkbox1 to
 * checkbox8 handlers also need _encuentasmapa assigned, because calling Put on a null field
 * throws.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public B4XViewWrapper _root = null;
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
	public Map _encuentasmapa = null;
	public PanelWrapper _panel7_m2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb1_p3_m2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb2_p3_m2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb3_p3_m2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb4_p3_m2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb5_p3_m2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb6_p3_m2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb1_p3_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb2_p3_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb3_p3_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb4_p3_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb5_p3_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb1_p4_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb2_p4_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb3_p4_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb4_p4_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb5_p4_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb1_p6_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb2_p6_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb3_p6_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb4_p6_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb5_p6_m3 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cb6_p6_m3 = null;
	/**
	 * Each _textempN holds only the string built by the latest change event of its group.
	 * _textemp6 is rebuilt by three handlers, so whichever of them fired last decides its content.
	 */
	public String _textemp2 = "";
	public String _textemp4 = "";
	public String _textemp5 = "";
	public String _textemp6 = "";
	public CompoundButtonWrapper.CheckBoxWrapper _cb7_p6_m3 = null;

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
		// The firing box's caption is added unconditionally, so it leads the value even when this
		// change unchecked it. The other boxes follow in numeric order, skipping the firing one,
		// so no caption appears twice. With captions A to H, boxes 3 and 6 checked and box 1 just
		// unchecked, the value is "A, C, F".
		_val = _checkbox1.getText();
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
		// Same rule as checkbox1: box 2's caption always leads, then the checked boxes among 1 and
		// 3 to 8.
		_val = _checkbox2.getText();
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
		// Box 3's caption always leads, then the checked boxes among 1, 2 and 4 to 8.
		_val = _checkbox3.getText();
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
		// Box 4's caption always leads, then the checked boxes among 1 to 3 and 5 to 8.
		_val = _checkbox4.getText();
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
		// Box 5's caption always leads, then the checked boxes among 1 to 4 and 6 to 8.
		_val = _checkbox5.getText();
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
		// Box 6's caption always leads, then the checked boxes among 1 to 5, 7 and 8.
		_val = _checkbox6.getText();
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
		// Box 7's caption always leads, then the checked boxes among 1 to 6 and 8.
		_val = _checkbox7.getText();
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
		// Box 8's caption always leads, then the checked boxes among 1 to 7. If box 8 is unchecked
		// and no others are checked, the value is box 8's caption alone.
		_val = _checkbox8.getText();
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
}
