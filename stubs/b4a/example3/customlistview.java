// Stand-in for the xCustomListView custom view class module (b4a.example3.customlistview), written from this app's callers: a vertical ScrollView of item panels in the designer base; raises <event>_ItemClick(index, value) and <event>_VisibleRangeChanged(first, last).
package b4a.example3;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", customlistview.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public BA _callbackba = null;
	public Object _callback = null;
	public String _eventname = "";
	public B4XViewWrapper _mbase = null;
	public ScrollView _sv = null;
	/** holds the items, one under the other */
	public BALayout _panel = null;
	public ArrayList<_clvitem> _items = null;
	public int _firstvisibleindex = -1;
	public int _lastvisibleindex = -1;
	private boolean rangeCheckPosted;

	public static class _clvitem {
		public boolean IsInitialized;
		/** the panel given to Add, inside Outer */
		public B4XViewWrapper Panel;
		public View Outer;
		public Object Value;
		public int Offset;
		public int Size;

		public void Initialize() {
			IsInitialized = true;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public String _class_globals() throws Exception {
		_mbase = new B4XViewWrapper();
		_items = new ArrayList<_clvitem>();
		_firstvisibleindex = -1;
		_lastvisibleindex = -1;
		return "";
	}

	public String _initialize(BA _ba, Object _vcallback, String _veventname) throws Exception {
		innerInitialize(_ba);
		_callbackba = _ba;
		_callback = _vcallback;
		_eventname = _veventname.toLowerCase();
		return "";
	}

	/**
	 * The designer properties and the label are ignored here, so the list is always vertical with
	 * no divider and text items always use a fixed 16 dip size; xCustomListView reads its designer
	 * properties, such as the divider color and the list orientation, and styles text items from
	 * the designer label.
	 */
	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		ViewGroup base = (ViewGroup) _base;
		_sv = new ScrollView(base.getContext());
		_panel = new BALayout(base.getContext());
		_sv.addView(_panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		_sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			public void onScrollChange(View v, int x, int y, int oldx, int oldy) {
				checkVisibleRange();
			}
		});
		base.addView(_sv, ViewWrapper.paramsFor(base, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	private void raise(String event, Object... params) {
		BA cb = BA.findModuleBA(_callback);
		(cb != null ? cb : _callbackba).raiseEvent(this, _eventname + event, params);
	}

	public B4XViewWrapper _asview() throws Exception {
		return _mbase;
	}

	public B4XViewWrapper _getbase() throws Exception {
		return _mbase;
	}

	private int width() {
		return ViewWrapper.widthOf((View) _mbase.getObject());
	}

	/** Adds the panel (its height as set) with its value at the end of the list. */
	public String _add(B4XViewWrapper _pnl, Object _value) throws Exception {
		View p = (View) _pnl.getObject();
		int h = ViewWrapper.heightOf(p);
		final _clvitem it = new _clvitem();
		it.Initialize();
		it.Panel = _pnl;
		it.Value = _value;
		it.Size = h;
		it.Offset = totalHeight();
		BALayout outer = new BALayout(_panel.getContext());
		it.Outer = outer;
		if (p.getParent() instanceof ViewGroup)
			((ViewGroup) p.getParent()).removeView(p);
		outer.addView(p, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, h));
		outer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				raise("_itemclick", _items.indexOf(it), it.Value);
			}
		});
		_panel.addView(outer, new BALayout.LayoutParams(0, it.Offset, ViewGroup.LayoutParams.MATCH_PARENT, h));
		_items.add(it);
		setPanelHeight();
		postRangeCheck();
		return "";
	}

	/** Adds an item made of a label with the text. */
	public String _addtextitem(Object _text, Object _value) throws Exception {
		BALayout pnl = new BALayout(_panel.getContext());
		TextView lbl = new TextView(_panel.getContext());
		lbl.setText(BA.ObjectToCharSequence(_text));
		lbl.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		int pad = (int) (10 * BALayout.getDeviceScale());
		lbl.setPadding(pad, pad, pad, pad);
		lbl.measure(View.MeasureSpec.makeMeasureSpec(width(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int h = Math.max(lbl.getMeasuredHeight(), (int) (60 * BALayout.getDeviceScale()));
		pnl.addView(lbl, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, h));
		pnl.setLayoutParams(new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, h));
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(pnl);
		return _add(w, _value);
	}

	private int totalHeight() {
		if (_items.isEmpty())
			return 0;
		_clvitem last = _items.get(_items.size() - 1);
		return last.Offset + last.Size;
	}

	private void setPanelHeight() {
		ViewGroup.LayoutParams lp = _panel.getLayoutParams();
		lp.height = totalHeight();
		_panel.setLayoutParams(lp);
	}

	public String _clear() throws Exception {
		_panel.removeAllViews();
		_items.clear();
		setPanelHeight();
		_sv.scrollTo(0, 0);
		_firstvisibleindex = -1;
		_lastvisibleindex = -1;
		return "";
	}

	public String _base_resize(int _width, int _height) throws Exception {
		for (_clvitem it : _items) {
			ViewWrapper.setLayout(it.Outer, 0, it.Offset, _width, it.Size);
			ViewWrapper.setLayout((View) it.Panel.getObject(), 0, 0, _width, it.Size);
		}
		postRangeCheck();
		return "";
	}

	public int _getsize() throws Exception {
		return _items.size();
	}

	public B4XViewWrapper _getpanel(int _index) throws Exception {
		return _items.get(_index).Panel;
	}

	public Object _getvalue(int _index) throws Exception {
		return _items.get(_index).Value;
	}

	/** The index of the item that holds the view (the view or one of its parents is an item). */
	public int _getitemfromview(B4XViewWrapper _v) throws Exception {
		Object o = _v.getObject();
		View v = (View) (o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o);
		while (v != null && v.getParent() != _panel)
			v = v.getParent() instanceof View ? (View) v.getParent() : null;
		for (int i = 0; i < _items.size(); i++)
			if (_items.get(i).Outer == v)
				return i;
		return -1;
	}

	public String _jumptoitem(int _index) throws Exception {
		if (_index >= 0 && _index < _items.size())
			_sv.scrollTo(0, _items.get(_index).Offset);
		postRangeCheck();
		return "";
	}

	private void postRangeCheck() {
		if (rangeCheckPosted)
			return;
		rangeCheckPosted = true;
		BA.handler.post(new Runnable() {
			public void run() {
				rangeCheckPosted = false;
				checkVisibleRange();
			}
		});
	}

	/** Raises VisibleRangeChanged(first, last) when the items shown in the scroll position change. */
	private void checkVisibleRange() {
		if (_items.isEmpty())
			return;
		int top = _sv.getScrollY(), bottom = top + ViewWrapper.heightOf((View) _mbase.getObject());
		int first = -1, last = -1;
		for (int i = 0; i < _items.size(); i++) {
			_clvitem it = _items.get(i);
			if (it.Offset + it.Size > top && first == -1)
				first = i;
			if (it.Offset < bottom)
				last = i;
		}
		if (first == -1)
			first = last = _items.size() - 1;
		last = Math.max(first, last);
		if (first != _firstvisibleindex || last != _lastvisibleindex) {
			_firstvisibleindex = first;
			_lastvisibleindex = last;
			raise("_visiblerangechanged", first, last);
		}
	}

	/** Raises VisibleRangeChanged again for the current range (used after the items were rebuilt). */
	public String _refresh() throws Exception {
		_firstvisibleindex = -1;
		_lastvisibleindex = -1;
		postRangeCheck();
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
