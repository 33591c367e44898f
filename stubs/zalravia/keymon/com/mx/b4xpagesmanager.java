// Stand-in for the B4XPagesManager class module compiled into the app, written from this app's callers: pages are class instances shown one at a time in root panels filling the activity; raises B4XPage_Created/Appear/Disappear/CloseRequest/PermissionResult on the pages.
package zalravia.keymon.com.mx;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class b4xpagesmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.b4xpagesmanager");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4xpagesmanager.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public boolean _logevents = false;
	public ActivityWrapper _mactivity = null;
	/** lowercased id -> page */
	public LinkedHashMap<String, _b4apagedata> _mpages = null;
	/** shown pages, oldest first; the last one is on screen */
	public ArrayList<_b4apagedata> _mstack = null;

	public static class _b4apagedata {
		public boolean IsInitialized;
		public String Id;
		public Object B4XPage;
		public B4XViewWrapper Root;

		public void Initialize() {
			IsInitialized = true;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public String _class_globals() throws Exception {
		_logevents = false;
		_mpages = new LinkedHashMap<String, _b4apagedata>();
		_mstack = new ArrayList<_b4apagedata>();
		return "";
	}

	/** Creates the b4xmainpage, adds it as "MainPage" and shows it. */
	public String _initialize(BA _ba, ActivityWrapper _activity) throws Exception {
		innerInitialize(_ba);
		_mactivity = _activity;
		b4xpages._mmanager = this;
		if (_ba.activity != null) {
			try {
				_ba.activity.getClass().getField("dontPause").setBoolean(null, true);
			} catch (NoSuchFieldException e) {
				// an activity without the flag
			}
		}
		b4xmainpage mp = new b4xmainpage();
		mp._initialize(_ba);
		_addpage("MainPage", mp);
		_showpage("MainPage");
		return "";
	}

	/** An id already added keeps its first page (the call is logged). */
	public String _addpage(String _id, Object _page) throws Exception {
		if (_mpages.containsKey(_id.toLowerCase())) {
			Common.LogImpl("0", "B4XPages: page \"" + _id + "\" already added", 0);
			return "";
		}
		_b4apagedata pd = new _b4apagedata();
		pd.Initialize();
		pd.Id = _id;
		pd.B4XPage = _page;
		_mpages.put(_id.toLowerCase(), pd);
		return "";
	}

	private _b4apagedata find(String id) {
		_b4apagedata pd = _mpages.get(id.toLowerCase());
		if (pd == null)
			Common.LogImpl("0", "B4XPages: no page with id \"" + id + "\"", 0);
		return pd;
	}

	public Object _getpage(String _id) throws Exception {
		_b4apagedata pd = find(_id);
		return pd == null ? null : pd.B4XPage;
	}

	private Object raise(_b4apagedata pd, String event, Object... params) {
		if (_logevents)
			BA.LogInfo("** " + pd.Id + ": " + event + " **");
		return BA.findModuleBA(pd.B4XPage).raiseEvent(pd.B4XPage, event, params);
	}

	private _b4apagedata current() {
		return _mstack.isEmpty() ? null : _mstack.get(_mstack.size() - 1);
	}

	/** Shows the page: its root (a panel filling the activity) is created on first show with B4XPage_Created(root); the old page gets B4XPage_Disappear, this one B4XPage_Appear. */
	public String _showpage(String _id) throws Exception {
		_b4apagedata pd = find(_id);
		if (pd == null || pd == current())
			return "";
		if (pd.Root == null) {
			BA pba = BA.findModuleBA(pd.B4XPage);
			pd.Root = B4XViewWrapper.XUI.CreatePanel(pba, "");
			ViewGroup act = (ViewGroup) _mactivity.getObject();
			int w = act.getWidth(), h = act.getHeight();
			if (w == 0 || h == 0) {
				w = ba.context.getResources().getDisplayMetrics().widthPixels;
				h = ba.context.getResources().getDisplayMetrics().heightPixels;
			}
			_mactivity.AddView((View) pd.Root.getObject(), 0, 0, w, h);
			pd.Root.setVisible(false);
			raise(pd, "b4xpage_created", pd.Root);
		}
		_b4apagedata old = current();
		_mstack.remove(pd);
		_mstack.add(pd);
		display(old, pd);
		return "";
	}

	private void display(_b4apagedata old, _b4apagedata pd) {
		if (old != null) {
			old.Root.setVisible(false);
			raise(old, "b4xpage_disappear");
		}
		pd.Root.setVisible(true);
		((View) pd.Root.getObject()).bringToFront();
		raise(pd, "b4xpage_appear");
	}

	public String _showpageandremovepreviouspages(String _id) throws Exception {
		_showpage(_id);
		_b4apagedata pd = _mpages.get(_id.toLowerCase());
		if (pd != null) {
			_mstack.clear();
			_mstack.add(pd);
		}
		return "";
	}

	/** Closes the shown page: the previous page is shown, or the activity finishes when it is the main page. */
	public String _closepage(Object _page) throws Exception {
		_b4apagedata pd = current();
		if (pd == null || pd.B4XPage != _page)
			return "";
		if (_mstack.size() == 1 || pd == _mpages.get("mainpage")) {
			_mactivity.Finish();
			return "";
		}
		_mstack.remove(_mstack.size() - 1);
		display(pd, current());
		return "";
	}

	public String _activity_resume() throws Exception {
		return "";
	}

	public String _activity_pause() throws Exception {
		return "";
	}

	/** Back key: B4XPage_CloseRequest on the shown page (a ResumableSubWrapper answer is awaited); true (or no such sub) closes it. */
	public boolean _activity_keypress(int _keycode) throws Exception {
		if (_keycode != KeyEvent.KEYCODE_BACK || current() == null)
			return false;
		new ResumableSub_CloseRequest(this, current()).resume(ba, null);
		return true;
	}

	public String _activity_permissionresult(String _permission, boolean _result) throws Exception {
		_b4apagedata pd = current();
		if (pd != null)
			raise(pd, "b4xpage_permissionresult", _permission, _result);
		return "";
	}

	public static class ResumableSub_CloseRequest extends BA.ResumableSub {
		b4xpagesmanager parent;
		_b4apagedata _pd;
		Object _answer;

		public ResumableSub_CloseRequest(b4xpagesmanager parent, _b4apagedata _pd) {
			this.parent = parent;
			this._pd = _pd;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 2;
						_answer = parent.raise(_pd, "b4xpage_closerequest");
						if (_answer == null)
							_answer = true;
						if (_answer instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) _answer).getObject() instanceof BA.ResumableSub) {
							Common.WaitFor("complete", ba, this, _answer);
							state = 1;
							return;
						}
						continue;
					case 1:
						state = 2;
						_answer = result[0];
						continue;
					case 2:
						state = -1;
						if (Boolean.TRUE.equals(_answer))
							parent._closepage(_pd.B4XPage);
						continue;
				}
			}
		}
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
