// Stand-in for the B4A runtime's B4AException (the exception caught by the last Try/Catch), written from this app's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    /** The exception's message, or its class name when it has none. */
    public String getMessage() {
        String m = getObject().getMessage();
        return m != null ? m : getObject().toString();
    }
}
