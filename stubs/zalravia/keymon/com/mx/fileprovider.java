// Stand-in for the FileProvider class module compiled into the app, written from this app's callers: a shared folder under the app's files dir and content:// URIs (authority <package>.provider) for its files.
package zalravia.keymon.com.mx;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.fileprovider");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fileprovider.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _sharedfolder = "";

	public String _class_globals() throws Exception {
		_sharedfolder = "";
		return "";
	}

	/** The shared folder is <files dir>/shared, created when missing. */
	public String _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		File f = new File(ba.context.getFilesDir(), "shared");
		f.mkdirs();
		_sharedfolder = f.getAbsolutePath();
		return "";
	}

	/** content://<package>.provider/shared/<name> for a file of the shared folder (an android.net.Uri). */
	public Object _getfileuri(String _filename) throws Exception {
		return new Uri.Builder().scheme("content").authority(ba.context.getPackageName() + ".provider")
				.appendPath("shared").appendPath(_filename).build();
	}

	public String _setfileuriasintentdata(IntentWrapper _intent, String _filename) throws Exception {
		Intent in = (Intent) _intent.getObject();
		in.setData((Uri) _getfileuri(_filename));
		in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
