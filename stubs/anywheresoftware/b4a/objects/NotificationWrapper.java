// Stand-in for the B4A runtime's NotificationWrapper (android.app.Notification through NotificationManager), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

/** Settings are kept until the notification is built (getObject / Notify); on Android 8+ it goes to a channel per importance. */
public class NotificationWrapper {
    private int importance;
    private String icon;
    private CharSequence title, body;
    private PendingIntent content;
    private boolean light = true, vibrate = true, sound = true, ongoing, autoCancel;

    private static Context ctx() {
        return BA.applicationContext;
    }

    private static NotificationManager nm() {
        return (NotificationManager) ctx().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void Initialize() {
        Initialize2(NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** importance: 2 low, 3 default, 4 high. */
    public void Initialize2(int importance) {
        this.importance = importance;
    }

    /** Name of a drawable of the app (e.g. "icon"). */
    public void setIcon(String name) {
        icon = name;
    }

    public void setLight(boolean v) {
        light = v;
    }

    public void setVibrate(boolean v) {
        vibrate = v;
    }

    public void setSound(boolean v) {
        sound = v;
    }

    public void setOnGoingEvent(boolean v) {
        ongoing = v;
    }

    public void setAutoCancel(boolean v) {
        autoCancel = v;
    }

    /** target: the module class (activity or service) that a tap opens; anything else opens the app. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object target) {
        this.title = title;
        this.body = body;
        Context c = ctx();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        if (target instanceof Class && Service.class.isAssignableFrom((Class<?>) target)) {
            content = PendingIntent.getService(c, 0, new Intent(c, (Class<?>) target), flags);
        } else {
            Intent i = target instanceof Class ? new Intent(c, (Class<?>) target)
                    : c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
            content = i == null ? null : PendingIntent.getActivity(c, 0, i, flags);
        }
    }

    public Notification getObject() {
        Context c = ctx();
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            String id = "b4a_channel_" + importance;
            nm().createNotificationChannel(new NotificationChannel(id, "Notifications", importance));
            b = new Notification.Builder(c, id);
        } else {
            b = new Notification.Builder(c);
            b.setDefaults((light ? Notification.DEFAULT_LIGHTS : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0)
                    | (sound ? Notification.DEFAULT_SOUND : 0));
        }
        int res = icon == null ? 0 : c.getResources().getIdentifier(icon, "drawable", c.getPackageName());
        if (res == 0)
            res = c.getApplicationInfo().icon != 0 ? c.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon;
        b.setSmallIcon(res).setContentTitle(title).setContentText(body).setOngoing(ongoing).setAutoCancel(autoCancel);
        if (content != null)
            b.setContentIntent(content);
        return b.build();
    }

    public void Notify(int id) {
        nm().notify(id, getObject());
    }

    public void Cancel(int id) {
        nm().cancel(id);
    }
}
