// Stand-in for the Bluetooth ESC/POS printer class module compiled into the app, written from this app's callers: a plain device stand-in that connects to a paired device of the Bluetooth adapter (the one at starter's printer address, else the first) and appends the printed bytes (code page 437, the printers' default) to <files dir>/escpos-printer.bin.
package zalravia.keymon.com.mx;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.HashMap;

public class escposprinter extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.escposprinter");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", escposprinter.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public Object _mcallback = null;
	public String _meventname = "";
	public boolean _connected = false;
	public String _filename = "escpos-printer.bin";

	public String _class_globals() throws Exception {
		_mcallback = null;
		_meventname = "";
		_connected = false;
		return "";
	}

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(_ba);
		_mcallback = _callback;
		_meventname = _eventname.toLowerCase();
		return "";
	}

	/** Connects to the paired device at starter._mac_impresora, else to the first paired device (its address
	 * goes to starter._mac_impresora), and raises <event>_connected(success) once the caller has yielded;
	 * with no paired device it fails. */
	public String _connect() throws Exception {
		BA.handler.post(new Runnable() {
			public void run() {
				BluetoothManager m = (BluetoothManager) ba.context.getSystemService(Context.BLUETOOTH_SERVICE);
				BluetoothAdapter a = m == null ? null : m.getAdapter();
				String mac = null;
				if (a != null)
					for (BluetoothDevice d : a.getBondedDevices())
						if (mac == null || d.getAddress().equals(starter._mac_impresora))
							mac = d.getAddress();
				_connected = mac != null;
				if (_connected)
					starter._mac_impresora = mac;
				BA cb = BA.findModuleBA(_mcallback);
				if (cb != null)
					cb.raiseEvent(escposprinter.this, _meventname + "_connected", _connected);
			}
		});
		return "";
	}

	public String _disconnect() throws Exception {
		_connected = false;
		return "";
	}

	public boolean _isconnected() throws Exception {
		return _connected;
	}

	/** Appends the text, encoded in code page 437, to the printer file. */
	public String _writestring(String _data) throws Exception {
		Charset cs = Charset.isSupported("IBM437") ? Charset.forName("IBM437") : Charset.forName("ISO-8859-1");
		FileOutputStream out = new FileOutputStream(new File(ba.context.getFilesDir(), _filename), true);
		try {
			out.write(_data.getBytes(cs));
		} finally {
			out.close();
		}
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
