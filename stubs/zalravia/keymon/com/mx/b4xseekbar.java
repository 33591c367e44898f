// Stand-in for the B4XSeekBar custom view class module compiled into the app, written from this app's callers: an android.widget.SeekBar in its base; a user drag raises <event>_ValueChanged(value) and <event>_TouchStateChanged(pressed), setting Value from code does not.
package zalravia.keymon.com.mx;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.SeekBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Wraps an Android SeekBar whose progress 0..(max - min) stands for the values min..max, whereas
 * the real B4XSeekBar draws its own bar and thumb on a canvas; Color1, Color2 and ThumbColor here
 * become tint lists of the platform widget.
 */
public class b4xseekbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.b4xseekbar");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4xseekbar.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public BA _callbackba = null;
	public Object _mcallback = null;
	public String _meventname = "";
	public B4XViewWrapper _mbase = null;
	public SeekBar _bar = null;
	public int _minvalue = 0;
	public int _maxvalue = 100;
	/** step of the values a drag gives (0 or 1 = every value) */
	public int _interval = 1;
	public int _value = 0;
	public Object _color1 = 0xFF2196F3;
	public Object _color2 = 0xFFB0B0B0;
	public Object _thumbcolor = 0xFF2196F3;

	public String _class_globals() throws Exception {
		_mbase = new B4XViewWrapper();
		_minvalue = 0;
		_maxvalue = 100;
		_interval = 1;
		_value = 0;
		return "";
	}

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(_ba);
		_callbackba = _ba;
		_mcallback = _callback;
		_meventname = _eventname.toLowerCase();
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		ViewGroup base = (ViewGroup) _base;
		_bar = new SeekBar(base.getContext());
		_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
				if (!fromUser)
					return;
				int v = _minvalue + progress;
				if (_interval > 1)
					v = _minvalue + Math.round(progress / (float) _interval) * _interval;
				v = Math.min(_maxvalue, v);
				if (v != _value) {
					_value = v;
					raise("_valuechanged", v);
				}
			}

			public void onStartTrackingTouch(SeekBar s) {
				raise("_touchstatechanged", true);
			}

			public void onStopTrackingTouch(SeekBar s) {
				raise("_touchstatechanged", false);
			}
		});
		base.addView(_bar, ViewWrapper.paramsFor(base, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		_update();
		return "";
	}

	private void raise(String event, Object... params) {
		BA cb = BA.findModuleBA(_mcallback);
		(cb != null ? cb : _callbackba).raiseEvent(this, _meventname + event, params);
	}

	public int _getvalue() throws Exception {
		return _value;
	}

	public String _setvalue(int _v) throws Exception {
		_value = Math.max(_minvalue, Math.min(_maxvalue, _v));
		if (_bar != null)
			_bar.setProgress(_value - _minvalue);
		return "";
	}

	/** Applies min, max, value and colors to the bar. */
	public String _update() throws Exception {
		if (_bar == null)
			return "";
		_bar.setMax(Math.max(0, _maxvalue - _minvalue));
		_setvalue(_value);
		_bar.setProgressTintList(ColorStateList.valueOf((int) BA.ObjectToNumber(_color1)));
		_bar.setProgressBackgroundTintList(ColorStateList.valueOf((int) BA.ObjectToNumber(_color2)));
		_bar.setThumbTintList(ColorStateList.valueOf((int) BA.ObjectToNumber(_thumbcolor)));
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
