// Stand-in for the XUI Views utilities code module compiled into the app, written from this app's callers: only the module type and its process globals are used.
package zalravia.keymon.com.mx;

public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();
	public anywheresoftware.b4a.keywords.Common __c = null;

	public static String _process_globals() throws Exception {
		return "";
	}
}
