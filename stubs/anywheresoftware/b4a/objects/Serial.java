// Stand-in for the B4A runtime's Serial and BluetoothAdmin (Bluetooth serial link; here a plain device stand-in), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Paired devices come from the device's Bluetooth adapter. No serial link is made: Connect
 * answers {@code <eventname>_connected(false)} on the main looper.
 */
public class Serial {
    private String eventName;

    private static BluetoothAdapter adapter() {
        BluetoothManager m = (BluetoothManager) BA.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return m == null ? null : m.getAdapter();
    }

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase();
    }

    /** Device name to MAC address. */
    public Map GetPairedDevices() {
        Map m = new Map();
        m.Initialize();
        BluetoothAdapter a = adapter();
        if (a != null)
            for (BluetoothDevice d : a.getBondedDevices())
                m.Put(d.getName(), d.getAddress());
        return m;
    }

    public void Connect(final BA ba, String macAddress) {
        ba.raiseEventFromUI(this, eventName + "_connected", false);
    }

    public void Disconnect() {
    }

    /** Raises {@code <eventname>_statechanged(newState, oldState)} when the adapter's state changes. */
    public static class BluetoothAdmin {
        public void Initialize(final BA ba, String eventName) {
            final String event = eventName.toLowerCase() + "_statechanged";
            final BluetoothAdmin sender = this;
            BroadcastReceiver r = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ba.raiseEvent(sender, event, intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0),
                            intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, 0));
                }
            };
            IntentFilter f = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            if (Build.VERSION.SDK_INT >= 33)
                BA.applicationContext.registerReceiver(r, f, Context.RECEIVER_EXPORTED);
            else
                BA.applicationContext.registerReceiver(r, f);
        }
    }
}
