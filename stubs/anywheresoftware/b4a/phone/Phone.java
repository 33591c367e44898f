// Stand-in for the B4A runtime's Phone library (device info, settings, e-mail intent, logcat, wake lock), written from this app's callers.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** A Settings.Secure value (e.g. "android_id"); "" when unset. */
    public static String GetSettings(String name) {
        String v = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
        return v == null ? "" : v;
    }

    public static class PhoneId {
    }

    /** An e-mail to send through the user's mail app; attachments are content or file Uris. */
    public static class Email {
        public List To = new List();
        public List Attachments = new List();
        public String Subject = "";

        public Email() {
            To.Initialize();
            Attachments.Initialize();
        }

        public Intent GetIntent() {
            Intent i = new Intent(Attachments.getSize() > 0 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
            i.setType("message/rfc822");
            String[] to = new String[To.getSize()];
            for (int k = 0; k < to.length; k++)
                to[k] = String.valueOf(To.Get(k));
            i.putExtra(Intent.EXTRA_EMAIL, to);
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            if (Attachments.getSize() > 0) {
                ArrayList<Uri> uris = new ArrayList<Uri>();
                for (int k = 0; k < Attachments.getSize(); k++) {
                    Object a = Attachments.Get(k);
                    uris.add(a instanceof Uri ? (Uri) a : Uri.parse(String.valueOf(a)));
                }
                i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            return i;
        }
    }

    /**
     * Runs the device's logcat with the given arguments on a thread and raises
     * {@code <eventname>_logcatdata(byte[] buffer, int length)} on the main looper for each chunk read.
     * Where no logcat program exists (a host JVM) nothing is raised.
     */
    public static class LogCat {
        private static Process process;

        public static void LogCatStart(final BA ba, String[] args, String eventName) {
            LogCatStop();
            final String event = eventName.toLowerCase() + "_logcatdata";
            ArrayList<String> cmd = new ArrayList<String>();
            cmd.add("logcat");
            cmd.addAll(Arrays.asList(args));
            final Process p;
            try {
                p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            } catch (Exception e) {
                BA.LogInfo("logcat not available: " + e);
                return;
            }
            process = p;
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream in = p.getInputStream();
                        byte[] buf = new byte[4096];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            final byte[] chunk = Arrays.copyOf(buf, n);
                            final int len = n;
                            BA.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ba.raiseEvent(null, event, chunk, len);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // the stream ends when LogCatStop destroys the process
                    }
                }
            });
            t.setDaemon(true);
            t.start();
        }

        public static void LogCatStop() {
            if (process != null)
                process.destroy();
            process = null;
        }
    }

    /** Keeps the CPU running while the partial wake lock is held. */
    public static class PhoneWakeState {
        private static PowerManager.WakeLock partial;

        public static void PartialLock(BA ba) {
            if (partial == null)
                partial = ((PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE))
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:partial");
            if (!partial.isHeld())
                partial.acquire();
        }

        public static void ReleasePartialLock() {
            if (partial != null && partial.isHeld())
                partial.release();
        }
    }
}
