// Stand-in for the B4A runtime's PackageManagerWrapper, written from this app's callers (the app only creates one).
package anywheresoftware.b4a.phone;

public class PackageManagerWrapper {
}
