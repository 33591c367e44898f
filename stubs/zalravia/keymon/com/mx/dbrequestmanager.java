// Stand-in for the remote-database request manager class module compiled into the app, written from this app's callers: posts named commands to the DB request server (wire form of the project's contract 6) as httpjobs named "DBRequest" and decodes their replies.
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class dbrequestmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.dbrequestmanager");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", dbrequestmanager.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public Object _mtarget = null;
	public String _link = "";
	/** Jobs sent since _trackinit and not yet passed to _tracknext (uninitialized until _trackinit). */
	public List _reqslist = null;
	private httpjob lastJob;
	private _dbresult lastResult;

	public static class _dbcommand {
		public boolean IsInitialized;
		public String Name;
		public Object[] Parameters;

		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Parameters = new Object[0];
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _dbresult {
		public boolean IsInitialized;
		public Object Tag;
		/** column name -> column index */
		public Map Columns;
		/** each row an Object[] */
		public List Rows;

		public void Initialize() {
			IsInitialized = true;
			Tag = new Object();
			Columns = new Map();
			Rows = new List();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public String _class_globals() throws Exception {
		_mtarget = null;
		_link = "";
		_reqslist = new List();
		return "";
	}

	public String _initialize(BA _ba, Object _target, String _connectorlink) throws Exception {
		innerInitialize(_ba);
		_mtarget = _target;
		_link = _connectorlink;
		return "";
	}

	public String _executequery(_dbcommand _command, int _limit, Object _tag) throws Exception {
		return send("query", _command, _limit, _tag);
	}

	public String _executecommand(_dbcommand _command, Object _tag) throws Exception {
		return send("command", _command, 0, _tag);
	}

	private String send(String method, _dbcommand cmd, int limit, Object tag) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(b);
		out.writeObject(new Object[] {method, cmd.Name, cmd.Parameters == null ? new Object[0] : cmd.Parameters, Integer.valueOf(limit)});
		out.close();
		httpjob j = new httpjob();
		j._initialize(ba, "DBRequest", _mtarget);
		j._tag = tag;
		j._getrequest().SetContentType("application/octet-stream");
		if (_reqslist.IsInitialized())
			_reqslist.Add(j);
		j._postbytes(_link, b.toByteArray());
		return "";
	}

	/** Decodes the reply of a finished DBRequest job (the same object again when asked twice for the same job). */
	public _dbresult _handlejob(httpjob _job) throws Exception {
		if (_job == lastJob)
			return lastResult;
		Object[] reply;
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(_job._getbytes()));
		try {
			reply = (Object[]) in.readObject();
		} finally {
			in.close();
		}
		String[] columns = (String[]) reply[0];
		@SuppressWarnings("unchecked")
		ArrayList<Object[]> rows = (ArrayList<Object[]>) reply[1];
		_dbresult res = new _dbresult();
		res.Initialize();
		res.Tag = _job._tag;
		res.Columns.Initialize();
		for (int i = 0; i < columns.length; i++)
			res.Columns.Put(columns[i], Integer.valueOf(i));
		res.Rows.Initialize();
		for (Object[] row : rows)
			res.Rows.Add(row);
		lastJob = _job;
		lastResult = res;
		return res;
	}

	/** Starts tracking: every request sent from now on is kept in _reqslist until _tracknext gets its job. */
	public String _trackinit() throws Exception {
		_reqslist.Initialize();
		return "";
	}

	public String _tracknext(httpjob _job) throws Exception {
		if (_reqslist.IsInitialized()) {
			int i = _reqslist.IndexOf(_job);
			if (i > -1)
				_reqslist.RemoveAt(i);
		}
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
