// Stand-in for the Reflection library's Reflection (static fields by class and field name), written from this app's callers.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }
}
