// Stand-in for the HttpJob class module compiled into the app, written from this app's callers: GET, POST of text/bytes and multipart uploads through httputils2service; the result arrives as JobDone(job) on the target.
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * Prepares an HTTP request in _req, then hands the job to httputils2service, which gives it a
 * _taskid and runs it after the caller yields. Once the request has run, httputils2service sets
 * _success and _errormessage and raises JobDone(job) on _target. A successful response body lands
 * in a file named by _taskid in httputils2service._tempfolder, so _getbytes, _getstring and
 * _getinputstream only work after a successful JobDone and before _release deletes that file.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.httpjob");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", httpjob.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	public String _taskid = "";
	/** The request (URL, method, body, content type, timeout) that httputils2service sends; the caller may change it until it yields. */
	public OkHttpClientWrapper.OkHttpRequest _req = null;
	public Object _tag = null;

	public static class _multipartfiledata {
		public boolean IsInitialized;
		public Object Dir;
		public String FileName;
		public String KeyName;
		public String ContentType;

		public void Initialize() {
			IsInitialized = true;
			Dir = "";
			FileName = "";
			KeyName = "";
			ContentType = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public String _class_globals() throws Exception {
		_jobname = "";
		_success = false;
		_errormessage = "";
		_target = null;
		_taskid = "";
		_req = new OkHttpClientWrapper.OkHttpRequest();
		_tag = null;
		return "";
	}

	public String _initialize(BA _ba, String _name, Object _targetmodule) throws Exception {
		innerInitialize(_ba);
		_jobname = _name;
		_target = _targetmodule;
		return "";
	}

	/** POST of the bytes; the content type is the one set on the request, else the given default. */
	private String post(String link, byte[] body, String defaultContentType) throws Exception {
		_req.InitializePost2(link, body);
		if (_req.contentType == null)
			_req.contentType = defaultContentType;
		httputils2service._submitjob(ba, this);
		return "";
	}

	public String _download(String _linkx) throws Exception {
		_req.InitializeGet(_linkx);
		httputils2service._submitjob(ba, this);
		return "";
	}

	public String _poststring(String _linkx, String _text) throws Exception {
		return _postbytes(_linkx, _text.getBytes("UTF-8"));
	}

	public String _postbytes(String _linkx, byte[] _data) throws Exception {
		return post(_linkx, _data, "application/x-www-form-urlencoded");
	}

	/** multipart/form-data POST: one part per name/value of the map, then one part per _multipartfiledata of the list. */
	public String _postmultipart(String _linkx, Map _namevalues, List _files) throws Exception {
		String boundary = "---------------------------" + Long.toHexString(System.nanoTime());
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		String eol = "\r\n";
		if (_namevalues != null && _namevalues.IsInitialized()) {
			for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) _namevalues.getObject()).entrySet()) {
				b.write(("--" + boundary + eol + "Content-Disposition: form-data; name=\"" + e.getKey() + "\"" + eol + eol
						+ BA.ObjectToString(e.getValue()) + eol).getBytes("UTF-8"));
			}
		}
		if (_files != null && _files.IsInitialized()) {
			for (int i = 0; i < _files.getSize(); i++) {
				_multipartfiledata fd = (_multipartfiledata) _files.Get(i);
				b.write(("--" + boundary + eol + "Content-Disposition: form-data; name=\"" + fd.KeyName + "\"; filename=\"" + fd.FileName + "\"" + eol
						+ "Content-Type: " + fd.ContentType + eol + eol).getBytes("UTF-8"));
				b.write(Files.readAllBytes(new File(String.valueOf(fd.Dir), fd.FileName).toPath()));
				b.write(eol.getBytes("UTF-8"));
			}
		}
		b.write(("--" + boundary + "--" + eol).getBytes("UTF-8"));
		_req.contentType = null;
		return post(_linkx, b.toByteArray(), "multipart/form-data; boundary=" + boundary);
	}

	public OkHttpClientWrapper.OkHttpRequest _getrequest() throws Exception {
		return _req;
	}

	/** The response body as UTF-8 text (only after a successful JobDone). */
	public String _getstring() throws Exception {
		return new String(_getbytes(), "UTF-8");
	}

	public byte[] _getbytes() throws Exception {
		return Files.readAllBytes(new File(httputils2service._tempfolder, _taskid).toPath());
	}

	public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _getinputstream() throws Exception {
		return (anywheresoftware.b4a.objects.streams.File.InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(
				new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper(), new FileInputStream(new File(httputils2service._tempfolder, _taskid)));
	}

	/** Deletes the downloaded response file. */
	public String _release() throws Exception {
		if (_taskid.length() > 0)
			new File(httputils2service._tempfolder, _taskid).delete();
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
