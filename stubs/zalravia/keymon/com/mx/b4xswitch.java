// Stand-in for the B4XSwitch custom view class module compiled into the app, written from this app's callers: an android.widget.Switch in the designer base; a user toggle raises <event>_ValueChanged(value), setting Value from code does not.
package zalravia.keymon.com.mx;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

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
 * Wraps an Android Switch, whereas the real B4XSwitch draws and animates its own thumb and track
 * on a canvas; the fromCode flag lets SetValue move the switch without raising
 * <event>_ValueChanged, while a user toggle raises it.
 */
public class b4xswitch extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.b4xswitch");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4xswitch.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public BA _callbackba = null;
	public Object _mcallback = null;
	public String _meventname = "";
	public B4XViewWrapper _mbase = null;
	public Switch _mswitch = null;
	public boolean _mvalue = false;
	private boolean fromCode;

	public String _class_globals() throws Exception {
		_mcallback = null;
		_meventname = "";
		_mbase = new B4XViewWrapper();
		_mvalue = false;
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
		if (_props != null && _props.IsInitialized() && _props.ContainsKey("Value"))
			_mvalue = BA.ObjectToBoolean(_props.Get("Value"));
		_mswitch = new Switch(base.getContext());
		_mswitch.setChecked(_mvalue);
		_mswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton b, boolean checked) {
				_mvalue = checked;
				if (!fromCode)
					raise("_valuechanged", checked);
			}
		});
		base.addView(_mswitch, ViewWrapper.paramsFor(base, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	private void raise(String event, Object... params) {
		BA cb = BA.findModuleBA(_mcallback);
		(cb != null ? cb : _callbackba).raiseEvent(this, _meventname + event, params);
	}

	public boolean _getvalue() throws Exception {
		return _mvalue;
	}

	public String _setvalue(boolean _b) throws Exception {
		_mvalue = _b;
		if (_mswitch != null) {
			fromCode = true;
			try {
				_mswitch.setChecked(_b);
			} finally {
				fromCode = false;
			}
		}
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
