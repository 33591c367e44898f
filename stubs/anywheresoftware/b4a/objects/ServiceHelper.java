// Stand-in for the B4A runtime's ServiceHelper and StarterHelper (service foreground state, starts that wait for the starter service), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;
    public int AutomaticForegroundMode;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    public void StopForeground(int id) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    /** This stand-in never puts a service in the foreground by itself, so there is nothing to stop. */
    public void StopAutomaticForeground() {
    }

    /**
     * The starter service runs first: other services and activities that start before it is ready
     * queue their start (addWaitForLayout) and start the starter; the starter's onCreate calls
     * runWaitForLayouts, which posts the queued starts to the main looper.
     */
    public static class StarterHelper {
        private static boolean starterReady;
        private static boolean starterRequested;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        private static void startStarter(Context context) {
            if (starterRequested)
                return;
            starterRequested = true;
            try {
                context.startService(new Intent(context, Class.forName(context.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        public static boolean runWaitForLayouts() {
            starterReady = true;
            for (Runnable r : waiting)
                BA.handler.post(r);
            waiting.clear();
            return true;
        }

        /** Runs the start now when the starter is ready (true); else false and the caller queues it. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (starterReady) {
                handleStart.run();
                return true;
            }
            startStarter(ba.context);
            return false;
        }

        public static void addWaitForLayout(Runnable r) {
            if (starterReady)
                BA.handler.post(r);
            else
                waiting.add(r);
        }

        /** Queued runs are dropped from the queue when they are posted, so nothing is left to remove. */
        public static void removeWaitForLayout() {
        }

        public static boolean startFromServiceCreate(BA ba, boolean unused) {
            if (starterReady)
                return true;
            startStarter(ba.context);
            return false;
        }

        public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean unused) {
            if (starterReady)
                return true;
            addWaitForLayout(waitForLayout);
            startStarter(activity);
            return false;
        }

        /** The intent that started the service; a receiver's intent travels as extra "b4a_internal_intent". */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            IntentWrapper iw = new IntentWrapper();
            iw.setObject(intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<BA> baClass) {
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                // Android 8+ refuses background starts; the service then has to call StartForeground.
                context.startForegroundService(intent);
            }
        }
    }
}
