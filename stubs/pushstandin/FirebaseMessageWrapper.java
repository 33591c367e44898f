// Stand-in for the push-messaging library (Firebase Cloud Messaging, FirebaseMessaging wrapper), written from this app's firebasemessaging service.
package pushstandin;

import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * No push server is reached: subscribed topics are recorded for the process, and a message
 * "arrives" when the service is started with an intent whose action is ACTION_MESSAGE; the intent's
 * extras are the message data.
 */
public class FirebaseMessageWrapper {
    public static final String ACTION_MESSAGE = "pushstandin.MESSAGE";
    private static final LinkedHashSet<String> topics = new LinkedHashSet<>();
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
    }

    /** Subscribing again to the same topic changes nothing. */
    public void SubscribeToTopic(String topic) {
        synchronized (topics) {
            if (topics.add(topic))
                BA.LogInfo("Subscribed to topic: " + topic);
        }
    }

    /** The topics subscribed so far, in subscription order. */
    public static List<String> getSubscribedTopics() {
        synchronized (topics) {
            return new ArrayList<>(topics);
        }
    }

    /** True when the intent carried a message; <eventName>_MessageArrived(RemoteMessageWrapper) is then raised. */
    public boolean HandleIntent(IntentWrapper intent) {
        if (intent == null || !intent.IsInitialized() || !ACTION_MESSAGE.equals(intent.getObject().getAction()))
            return false;
        HashMap<Object, Object> data = new HashMap<>();
        Bundle extras = intent.getObject().getExtras();
        if (extras != null)
            for (String key : extras.keySet())
                data.put(key, String.valueOf(extras.get(key)));
        ba.raiseEvent(this, eventName + "_messagearrived", new RemoteMessageWrapper(data));
        return true;
    }
}
