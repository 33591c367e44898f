// Stand-in for the HttpUtils2 service module compiled into the app (here a code module), written from this app's callers: runs an httpjob's request with HttpURLConnection on a background thread and hands the finished job back on the main looper.
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service {
	private static httputils2service mostCurrent = new httputils2service();
	public anywheresoftware.b4a.keywords.Common __c = null;
	public static String _tempfolder = "";
	public static int _taskcounter = 0;

	public static String _process_globals() throws Exception {
		_tempfolder = "";
		_taskcounter = 0;
		return "";
	}

	/** Queues the job: the request starts once the caller has yielded (so a content type or timeout set after PostString applies). */
	public static String _submitjob(BA ba, final httpjob _job) throws Exception {
		if (_tempfolder.equals(""))
			_tempfolder = ba.context.getCacheDir().getAbsolutePath();
		_taskcounter = _taskcounter + 1;
		_job._taskid = "httpjob-" + _taskcounter;
		BA.handler.post(new Runnable() {
			public void run() {
				new Thread(new Runnable() {
					public void run() {
						execute(_job);
					}
				}, _job._taskid).start();
			}
		});
		return "";
	}

	private static void execute(final httpjob job) {
		boolean success = false;
		String error = "";
		HttpURLConnection con = null;
		try {
			anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest req = job._req;
			int timeout = req.timeout > 0 ? req.timeout : 30000;
			con = (HttpURLConnection) new URL(mapped(req.url)).openConnection();
			con.setConnectTimeout(timeout);
			con.setReadTimeout(timeout);
			con.setRequestMethod(req.method);
			if (req.body != null) {
				con.setDoOutput(true);
				if (req.contentType != null)
					con.setRequestProperty("Content-Type", req.contentType);
				con.setFixedLengthStreamingMode(req.body.length);
				OutputStream out = con.getOutputStream();
				out.write(req.body);
				out.close();
			}
			int code = con.getResponseCode();
			if (code >= 200 && code < 300) {
				InputStream in = con.getInputStream();
				OutputStream out = new FileOutputStream(new File(_tempfolder, job._taskid));
				anywheresoftware.b4a.objects.streams.File.Copy2(in, out);
				success = true;
			} else {
				InputStream in = con.getErrorStream();
				if (in != null) {
					ByteArrayOutputStream b = new ByteArrayOutputStream();
					anywheresoftware.b4a.objects.streams.File.Copy2(in, b);
					error = b.toString("UTF-8");
				}
				if (error.length() == 0)
					error = con.getResponseMessage() == null ? ("HTTP " + code) : con.getResponseMessage();
			}
		} catch (Exception e) {
			error = String.valueOf(e);
		} finally {
			if (con != null)
				con.disconnect();
		}
		final boolean fsuccess = success;
		final String ferror = error;
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					_completejob(job.ba, job, fsuccess, ferror);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	/** A run may send the requests for a host to another place (a server on this machine) with the system property
	 * httpjob.hosts = "host=http://127.0.0.1:port[,host2=...]": path and query stay. */
	static String mapped(String link) throws java.io.IOException {
		URL u = new URL(link);
		for (String pair : System.getProperty("httpjob.hosts", "").split(",")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).trim().equalsIgnoreCase(u.getHost()))
				return pair.substring(eq + 1).trim() + u.getFile();
		}
		return link;
	}

	/** Sets the job's result and raises JobDone(job) on its target (a Wait For (job) JobDone or the target's Sub JobDone). */
	public static void _completejob(BA _ba, httpjob _job, boolean _success, String _errormessage) throws Exception {
		_job._success = _success;
		_job._errormessage = _errormessage;
		Common.CallSubDelayed2(_ba, _job._target, "JobDone", _job);
	}
}
