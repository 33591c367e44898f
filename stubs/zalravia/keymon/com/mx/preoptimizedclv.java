// Stand-in for the PreoptimizedCLV class module compiled into the app, written from this app's callers: a fast-scroll B4XSeekBar beside a customlistview with a hint overlay; dragging jumps the list and shows the text <event>_HintRequested(index) returns.
package zalravia.keymon.com.mx;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class preoptimizedclv extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.preoptimizedclv");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", preoptimizedclv.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public BA _callbackba = null;
	public Object _mcallback = null;
	public String _meventname = "";
	public customlistview _mclv = null;
	public b4xseekbar _b4xseekbar1 = null;
	public B4XViewWrapper _pnloverlay = null;
	public B4XViewWrapper _lblhint = null;

	public String _class_globals() throws Exception {
		_b4xseekbar1 = new b4xseekbar();
		_pnloverlay = new B4XViewWrapper();
		_lblhint = new B4XViewWrapper();
		return "";
	}

	/** Adds to the list's base a hidden overlay with the hint label and, at the right edge, the seek bar (B4XSeekBar1 events come here). */
	public String _initialize(BA _ba, Object _callback, String _eventname, customlistview _clv) throws Exception {
		innerInitialize(_ba);
		_callbackba = _ba;
		_mcallback = _callback;
		_meventname = _eventname.toLowerCase();
		_mclv = _clv;
		ViewGroup base = (ViewGroup) _clv._getbase().getObject();
		int w = ViewWrapper.widthOf(base), h = ViewWrapper.heightOf(base);
		float scale = BALayout.getDeviceScale();
		BALayout overlay = new BALayout(base.getContext());
		overlay.setBackgroundColor(0x80000000);
		overlay.setVisibility(View.GONE);
		TextView hint = new TextView(base.getContext());
		hint.setTextColor(Color.WHITE);
		hint.setGravity(Gravity.CENTER);
		overlay.addView(hint, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		base.addView(overlay, ViewWrapper.paramsFor(base, 0, 0, w, h));
		_pnloverlay.setObject(overlay);
		_lblhint.setObject(hint);
		BALayout sb = new BALayout(base.getContext());
		int sbw = (int) (30 * scale);
		base.addView(sb, ViewWrapper.paramsFor(base, w - sbw, 0, sbw, h));
		_b4xseekbar1._initialize(ba, this, "B4XSeekBar1");
		Map props = new Map();
		props.Initialize();
		_b4xseekbar1._designercreateview(sb, null, props);
		return "";
	}

	/** The items were (re)built: the list raises VisibleRangeChanged again. */
	public String _commit() throws Exception {
		_mclv._refresh();
		return "";
	}

	/** Seek bar value = list size - index (its top is the first item): jumps there and shows the hint for that item. */
	public String _b4xseekbar1_valuechanged(int _value) throws Exception {
		int size = _mclv._getsize();
		if (size == 0)
			return "";
		int index = Math.max(0, Math.min(size - 1, size - _value));
		BA cb = BA.findModuleBA(_mcallback);
		Object text = (cb != null ? cb : _callbackba).raiseEvent(this, _meventname + "_hintrequested", index);
		_lblhint.setText(text == null ? "" : text);
		_mclv._jumptoitem(index);
		return "";
	}

	public String _b4xseekbar1_touchstatechanged(boolean _pressed) throws Exception {
		_pnloverlay.setVisible(_pressed);
		if (_pressed)
			((View) _pnloverlay.getObject()).bringToFront();
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
