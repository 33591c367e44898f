// Stand-in for the B4A runtime's B4AClass (base of class modules), written from this app's callers.
package anywheresoftware.b4a;

public interface B4AClass {
    boolean IsInitialized();

    class ImplB4AClass implements B4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
