// Stand-in for the B4XComboBox custom view class module compiled into the app, written from this app's callers: an android.widget.Spinner in the designer base; a user selection raises <event>_SelectedIndexChanged(index), SetItems does not.
package zalravia.keymon.com.mx;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the items as text in a list that backs an Android Spinner through an ArrayAdapter. A user
 * pick that changes the index stores it and raises <event>_SelectedIndexChanged through the
 * callback's module BA, or through the BA given to Initialize when none is found. SetItems only
 * resets the index to 0, or to -1 when there are no items.
 */
public class b4xcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.b4xcombobox");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4xcombobox.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public BA _callbackba = null;
	public Object _mcallback = null;
	public String _meventname = "";
	public B4XViewWrapper _mbase = null;
	public Spinner _cmbbox = null;
	public ArrayList<String> _items = null;
	public int _selectedindex = -1;
	private ArrayAdapter<String> adapter;

	public String _class_globals() throws Exception {
		_mcallback = null;
		_meventname = "";
		_mbase = new B4XViewWrapper();
		_items = new ArrayList<String>();
		_selectedindex = -1;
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
		_cmbbox = new Spinner(base.getContext());
		adapter = new ArrayAdapter<String>(base.getContext(), android.R.layout.simple_spinner_item, _items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		_cmbbox.setAdapter(adapter);
		_cmbbox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position != _selectedindex) {
					_selectedindex = position;
					raise("_selectedindexchanged", position);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		base.addView(_cmbbox, ViewWrapper.paramsFor(base, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	private void raise(String event, Object... params) {
		BA cb = BA.findModuleBA(_mcallback);
		(cb != null ? cb : _callbackba).raiseEvent(this, _meventname + event, params);
	}

	/** Replaces the items (as text); the first one becomes selected. */
	public String _setitems(List _newitems) throws Exception {
		_items.clear();
		for (int i = 0; i < _newitems.getSize(); i++)
			_items.add(BA.ObjectToString(_newitems.Get(i)));
		_selectedindex = _items.isEmpty() ? -1 : 0;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			if (_selectedindex == 0)
				_cmbbox.setSelection(0, false);
		}
		return "";
	}

	/** The selected item's text ("" when there is none). */
	public String _getselecteditem() throws Exception {
		return _selectedindex < 0 ? "" : _items.get(_selectedindex);
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
