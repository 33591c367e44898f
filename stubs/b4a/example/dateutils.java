// Stand-in for the B4X DateUtils code module (b4a.example.dateutils), written from this app's callers: only the module type and its process globals are used.
package b4a.example;

public class dateutils {
	private static dateutils mostCurrent = new dateutils();
	public anywheresoftware.b4a.keywords.Common __c = null;

	public static String _process_globals() throws Exception {
		return "";
	}
}
