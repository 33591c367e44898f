// Stand-in for the B4XPages code module compiled into the app, written from this app's callers: the app-wide entry to the pages manager (pages by case-insensitive id, the main page).
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.BA;

public class b4xpages {
	private static b4xpages mostCurrent = new b4xpages();
	public anywheresoftware.b4a.keywords.Common __c = null;
	/** Set by b4xpagesmanager._initialize (main's Activity_Create). */
	public static b4xpagesmanager _mmanager = null;

	public static String _process_globals() throws Exception {
		return "";
	}

	public static b4xpagesmanager _getmanager(BA _ba) throws Exception {
		return _mmanager;
	}

	public static String _addpage(BA _ba, String _id, Object _page) throws Exception {
		_mmanager._addpage(_id, _page);
		return "";
	}

	public static String _showpage(BA _ba, String _id) throws Exception {
		_mmanager._showpage(_id);
		return "";
	}

	public static String _showpageandremovepreviouspages(BA _ba, String _id) throws Exception {
		_mmanager._showpageandremovepreviouspages(_id);
		return "";
	}

	/** The page object added under the id, or null (logged) when there is none. */
	public static Object _getpage(BA _ba, String _id) throws Exception {
		return _mmanager._getpage(_id);
	}

	public static b4xmainpage _mainpage(BA _ba) throws Exception {
		return (b4xmainpage) _mmanager._getpage("MainPage");
	}
}
