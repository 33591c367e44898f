// Stand-in for the push-messaging library's received message (Firebase RemoteMessage wrapper), written from this app's firebasemessaging service.
package pushstandin;

import anywheresoftware.b4a.objects.collections.Map;

public class RemoteMessageWrapper {
    private final java.util.Map<Object, Object> data;

    public RemoteMessageWrapper(java.util.Map<Object, Object> data) {
        this.data = data;
    }

    /** The message's data pairs (title, body, ...). */
    public Map GetData() {
        Map m = new Map();
        m.setObject(data);
        return m;
    }
}
