// Stand-in for the CameraExClass class module compiled into the app, written from this app's callers: a plain device stand-in that opens at once and "takes" a generated placeholder JPEG.
package zalravia.keymon.com.mx;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Drives no camera, unlike the real class: Initialize only posts <event>_Ready(true) to the target
 * module, and TakePicture posts a gray 640x480 JPEG at the set quality in place of a photo.
 */
public class cameraexclass extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.cameraexclass");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cameraexclass.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public Object _target = null;
	public String _event = "";
	public boolean _front = false;
	public PanelWrapper _panel = null;
	public int _jpegquality = 90;

	public static class _camerasize {
		public boolean IsInitialized;
		public int Width;
		public int Height;

		public void Initialize() {
			IsInitialized = true;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public String _class_globals() throws Exception {
		_target = null;
		_event = "";
		_front = false;
		_jpegquality = 90;
		return "";
	}

	/** Opens the (stand-in) camera and raises <event>_ready(true) once the caller has yielded. */
	public String _initialize(BA _ba, PanelWrapper _panel1, boolean _frontcamera, Object _targetmodule, String _eventname) throws Exception {
		innerInitialize(_ba);
		_panel = _panel1;
		_front = _frontcamera;
		_target = _targetmodule;
		_event = _eventname.toLowerCase();
		raiseLater(_event + "_ready", true);
		return "";
	}

	private void raiseLater(final String name, final Object arg) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA cb = BA.findModuleBA(_target);
				if (cb != null)
					cb.raiseEvent(cameraexclass.this, name, arg);
			}
		});
	}

	public String _setjpegquality(int _quality) throws Exception {
		_jpegquality = _quality;
		return "";
	}

	/**
	 * Does nothing here, as do CommitParameters, StartPreview and Release, which on the real class
	 * act on the open camera.
	 */
	public String _setcontinuousautofocus() throws Exception {
		return "";
	}

	public String _commitparameters() throws Exception {
		return "";
	}

	public String _startpreview() throws Exception {
		return "";
	}

	public _camerasize _getpreviewsize() throws Exception {
		_camerasize s = new _camerasize();
		s.Initialize();
		s.Width = 640;
		s.Height = 480;
		return s;
	}

	/** Raises <event>_picturetaken(data): a 640x480 JPEG made with Bitmap.compress at the set quality. The preview stops, as a camera's does. */
	public String _takepicture() throws Exception {
		Bitmap bmp = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.GRAY);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, _jpegquality, out);
		raiseLater(_event + "_picturetaken", out.toByteArray());
		return "";
	}

	public String _savepicturetofile(byte[] _data, String _dir, String _filename) throws Exception {
		FileOutputStream out = new FileOutputStream(new File(_dir, _filename));
		try {
			out.write(_data);
		} finally {
			out.close();
		}
		return "";
	}

	public String _release() throws Exception {
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
