// Stand-in for the B4A runtime's DialogResponse constants (the dialog button ids), written from this app's callers.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1;
    public static final int NEGATIVE = -2;
    public static final int CANCEL = -3;
}
