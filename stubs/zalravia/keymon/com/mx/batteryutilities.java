// Stand-in for the BatteryUtilities class module compiled into the app, written from this app's callers: reads the sticky ACTION_BATTERY_CHANGED broadcast.
package zalravia.keymon.com.mx;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class batteryutilities extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.batteryutilities");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", batteryutilities.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;

	public String _class_globals() throws Exception {
		return "";
	}

	public String _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return "";
	}

	/**
	 * [0] level in percent (level * 100 / scale; the code sends this one), [1] level, [2] scale,
	 * [3] health, [4] voltage (mV), [5] temperature (tenths of a degree C), [6] plugged, [7] status,
	 * [8] present (1/0), [9] charging (1/0), [10] icon small id. All 0 when no battery broadcast is known.
	 */
	public int[] _getbatteryinformation() throws Exception {
		int[] r = new int[11];
		Intent in = ba.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (in == null)
			return r;
		r[1] = in.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		r[2] = in.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		r[0] = r[2] > 0 ? r[1] * 100 / r[2] : 0;
		r[3] = in.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
		r[4] = in.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
		r[5] = in.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
		r[6] = in.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		r[7] = in.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
		r[8] = in.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false) ? 1 : 0;
		r[9] = (r[7] == BatteryManager.BATTERY_STATUS_CHARGING || r[7] == BatteryManager.BATTERY_STATUS_FULL) ? 1 : 0;
		r[10] = in.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
		return r;
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
