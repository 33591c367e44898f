// Stand-in for the B4XCollections code module compiled into the app, written from this app's callers: only the module type and its process globals are used.
package zalravia.keymon.com.mx;

public class b4xcollections {
	private static b4xcollections mostCurrent = new b4xcollections();
	public anywheresoftware.b4a.keywords.Common __c = null;

	public static String _process_globals() throws Exception {
		return "";
	}
}
