// Stand-in for the B4A runtime's Msgbox (blocking dialogs over a nested main-looper loop), written from this app's callers.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Modal> open = new ArrayList<Modal>();

    /** A blocking dialog: value is the DialogResponse (or list index) set by the click; CANCEL (-3) if dismissed otherwise. */
    public static class Modal {
        public int value = -3;
        public boolean done;
        public Dialog dialog;

        public void answer(int value) {
            if (!done) {
                this.value = value;
                done = true;
            }
        }
    }

    /** Shows the dialog and runs the main looper's messages until the modal is answered; returns its value. */
    public static int showAndWait(Dialog dialog, final Modal modal) {
        modal.dialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                modal.answer(-3);
            }
        });
        try {
            dialog.show();
        } catch (RuntimeException e) {
            BA.LogInfo("Msgbox: the dialog cannot be shown: " + e);
            return modal.value;
        }
        open.add(modal);
        try {
            loopUntil(modal);
        } finally {
            open.remove(modal);
        }
        return modal.value;
    }

    /** Takes each message from this thread's queue (MessageQueue.next) and dispatches it until modal.done. */
    public static void loopUntil(Modal modal) {
        try {
            MessageQueue q = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Method recycle = null;
            try {
                recycle = Message.class.getDeclaredMethod("recycleUnchecked");
                recycle.setAccessible(true);
            } catch (NoSuchMethodException e) {
                // no recycling then
            }
            while (!modal.done) {
                Message m = (Message) next.invoke(q);
                if (m == null)
                    return;
                m.getTarget().dispatchMessage(m);
                if (recycle != null) {
                    try {
                        recycle.invoke(m);
                    } catch (Exception e) {
                        recycle = null;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw BA.asRuntime("Msgbox loop", e);
        }
    }

    /** Dismisses the open blocking dialogs (they return CANCEL). */
    public static void dismiss(boolean includeAsync) {
        isDismissing = true;
        for (Modal m : new ArrayList<Modal>(open)) {
            m.answer(-3);
            if (m.dialog != null && m.dialog.isShowing())
                m.dialog.dismiss();
        }
    }
}
