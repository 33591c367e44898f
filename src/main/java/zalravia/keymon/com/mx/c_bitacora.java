/*
 * Keeps a visit log (BITACORAGPS) for a page and sends its entries to a server through the
 * supplied dbrequestmanager. _initialize must run first: it sets up the BA context, stores the
 * database, root view and request manager, makes sure the table and its BAN_GEOB column exist, and
 * loads the overlay with the start/end visit button. A button click reads the button text to
 * decide whether to log "Inicia Venta" or "Termina Venta", passing date, user, warehouse, route,
 * client and the main page's GPS position to _mandabitacora. That method inserts or updates local
 * rows, then for every event except "Inicia Venta" builds a command from the newest matching row
 * and executes it. _enventa, _precision and the two motive fields are shared between the click
 * handler, _iniciofin and _iniciamosventa.
 */
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the framework can reach the page-created and job-done events by name
 * through callSub.
 */
public class c_bitacora extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	
	/**
	 * Static, so every instance shares one table of subs; it is filled on the first initialization
	 * only.
	 */
	static private HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	
	public B4XViewWrapper.XUI _xui = null;
	
	public SQL _db = null;
	public B4XViewWrapper _root2 = null;
	public PanelWrapper _p_transparenteiniciofin2 = null;
	public ButtonWrapper _b_inicio_fin_venta2 = null;
	
	/**
	 * Reset to 0 at the start of each click and raised once for "INICIAR VISITA", so inside a
	 * click it is 0 or 1.
	 */
	public int _contadoriniciarventa = 0;
	/**
	 * Set to 1 on a click only while _dentrodegeocerca is true; otherwise it keeps its previous
	 * value (0 after class_globals) and is sent as text.
	 */
	public int _precision = 0;
	public boolean _inivenno = false;
	public boolean _dentrodegeocerca = false;
	/**
	 * True between a logged "Inicia Venta" and the end of a visit; _iniciofin uses it to decide
	 * whether to show the overlay.
	 */
	public boolean _enventa = false;
	public String _motivonoventa = "";
	public String _motivonovisita = "";
	/**
	 * Passed unchanged as the BAN_GEOB value of every log entry made by the click handler.
	 */
	public String _banderageocerca = "";
	public dbrequestmanager _reqmanager = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public subs _subs = null;
	public appupdater _appupdater = null;
	public firebasemessaging _firebasemessaging = null;
	public mapa_rutas _mapa_rutas = null;
	public tracker _tracker = null;
	public newinst2 _newinst2 = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
	
	/**
	 * The BA is created only once per instance. Both branches run class_globals, which resets
	 * every field to its default, so _initialize assigns its arguments after this call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_bitacora");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", c_bitacora.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}
	
	public String  _agregacolumna(String _tabla,String _columna,String _tipo) throws Exception{
		try {
			SQL.CursorWrapper _resultado = new SQL.CursorWrapper();
			_resultado = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_resultado, b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT COUNT(*) AS fCol FROM pragma_table_info('"+_tabla+"') WHERE name='"+_columna+"'"));
			_resultado.setPosition(0);
			
			// The count is compared as text, so "0" means the column was not found.
			if (_resultado.GetString("fCol").equals(BA.NumberToString(0))){
				b4xpages._mainpage(ba)._skmt.ExecNonQuery("ALTER TABLE "+_tabla+" ADD COLUMN " + _columna + " "+_tipo);
				Common.LogImpl("469533702", "Columna \""+_columna+" "+_tipo+"\", agregada a \""+_tabla+"\".", 0);
			}
			_resultado.Close();
		} catch (Exception e) {
			ba.setLastException(e);
			try {
				b4xpages._mainpage(ba)._skmt.ExecNonQuery("ALTER TABLE "+_tabla+" ADD COLUMN " + _columna + " "+_tipo);
				Common.LogImpl("469533708", "Columna \""+_columna+" "+_tipo+"\", agregada a \""+_tabla+"\"..", 0);
			}
			catch (Exception ex9) {
				ba.setLastException(ex9);
				Common.LogImpl("469533710", BA.ObjectToString(Common.LastException(ba)), 0);
			}
			Common.LogImpl("469533712", BA.NumberToString(2), 0);
		}
			return "";
	}
	
	/**
	 * Clears the counter, flag and both motives, then branches on the button text. For "TERMINAR
	 * VISITA" it logs the end, resets the button and opens the "Principal" page, removing earlier
	 * pages. For "INICIAR VISITA" it logs the start and marks the visit as in progress.
	 */
	public String _b_inicio_fin_venta2_click() throws Exception{
		_contadoriniciarventa = 0;
		_inivenno = false;
		if (_dentrodegeocerca == true) {
			_precision = 1;
		}
		
		Common.LogImpl("469271559", ">>>>>>>>>>>>   EN VENTA : " + _enventa + "    <<<<<<<<<<<<", Colors.Blue);
		_motivonoventa = "";
		_motivonovisita = "";  
		_p_transparenteiniciofin2.setVisible(false);
		//envio bitacora al server
		
		if (_b_inicio_fin_venta2.getText().equals("TERMINAR VISITA")) {
				// Argument order: date, user, warehouse, route, event, client, start, end,
				// latitude, longitude, precision, no-sale motive, no-visit motive, geofence flag.
				// Here start is empty and end is now.
				_mandabitacora(subs._fechanormal(ba, BA.NumberToString(DateTime.getNow())), subs._traeusuariodebd(ba), subs._traealmacen(ba), subs._traerutabitacora(ba), "Termina Venta", subs._traecliente(ba), "", subs._fechanormal(ba, BA.NumberToString(DateTime.getNow())), b4xpages._mainpage(ba)._lat_gps, b4xpages._mainpage(ba)._lon_gps, BA.NumberToString(_precision), _motivonoventa, _motivonovisita, _banderageocerca);
				
				_enventa = false;
				Common.LogImpl("469271566", ">>>>>> EN VENTA: " + _enventa, Colors.Red);
				// Sets _enventa to false again and relabels the button "INICIAR VISITA" before
				// leaving the page.
				_iniciamosventa();
				
				b4xpages._showpageandremovepreviouspages(ba, "Principal");
		}
		else if (_b_inicio_fin_venta2.getText().equals("INICIAR VISITA")) {
				_contadoriniciarventa = 0;
				_inivenno = false;
				_contadoriniciarventa = _contadoriniciarventa + 1;
				// _motivonoventa was cleared above and the counter is 1, so a click on "INICIAR
				// VISITA" takes this branch and logs the start with empty motives.
				if (_contadoriniciarventa == 1 && 0 == 0 && !_motivonoventa.equals("NO VENTA")) {
					_inivenno = true;
					_mandabitacora(subs._fechanormal(ba, BA.NumberToString(DateTime.getNow())), subs._traeusuariodebd(ba), subs._traealmacen(ba), subs._traerutabitacora(ba), "Inicia Venta", subs._traecliente(ba), subs._fechanormal(ba, BA.NumberToString(DateTime.getNow())), "", b4xpages._mainpage(ba)._lat_gps, b4xpages._mainpage(ba)._lon_gps, BA.NumberToString(_precision), "", "", _banderageocerca);
					_enventa = true;
					Common.LogImpl("469271578", ">>>>>> EN VENTA: " + _enventa, Colors.Red);
				}
				else {
					if (_contadoriniciarventa == 1 && !_inivenno && _motivonoventa.equals("NO VENTA")) {
						_inivenno = true;
						_mandabitacora(subs._fechanormal(ba, BA.NumberToString(DateTime.getNow())), subs._traeusuariodebd(ba), subs._traealmacen(ba), subs._traerutabitacora(ba), "Inicia Venta", subs._traecliente(ba), subs._fechanormal(ba, BA.NumberToString(DateTime.getNow())), "", b4xpages._mainpage(ba)._lat_gps, b4xpages._mainpage(ba)._lon_gps, BA.NumberToString(_precision), _motivonoventa, "", _banderageocerca);
						_enventa = true;
						Common.LogImpl("469271584", ">>>>>> EN VENTA: " + _enventa, Colors.Red);
					}
					else {
						if (_contadoriniciarventa > 1) {
							_p_transparenteiniciofin2.setVisible(false);
						}
					}
				}
				
		}
		
		// Hides the overlay whichever branch ran.
		_p_transparenteiniciofin2.setVisible(false);
		Common.LogImpl("469271590", ">>>>>>>>>>>>   EN VENTA : " + _enventa + "    <<<<<<<<<<<<", Colors.Blue);
		
		return "";
	}
	public String  _b4xpage_created(B4XViewWrapper _root) throws Exception{
		this._root = _root;
		return "";
	}
	/**
	 * Defaults only. _initialize replaces _db, _root2 and _reqmanager with the caller's objects
	 * right after this runs.
	 */
	public String  _class_globals() throws Exception{
		_root = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_db = new SQL();
		_root2 = new B4XViewWrapper();
		_p_transparenteiniciofin2 = new PanelWrapper();
		_b_inicio_fin_venta2 = new ButtonWrapper();
		_contadoriniciarventa = 0;
		_precision = 0;
		_inivenno = false;
		_dentrodegeocerca = false;
		_enventa = false;
		_motivonoventa = "";
		_motivonovisita = "";
		_banderageocerca = "";
		_reqmanager = new dbrequestmanager();
		return "";
	}
	public String  _iniciamosventa() throws Exception{
		_enventa = false;
		_b_inicio_fin_venta2.setText(BA.ObjectToCharSequence("INICIAR VISITA"));
		return "";
	}
	/**
	 * When no visit is in progress, brings the overlay to the front and shows it so the user can
	 * start one. During a visit it hides the overlay unless the button reads "TERMINAR VISITA", in
	 * which case the overlay is left as it is.
	 */
	public String _iniciofin() throws Exception{
		Common.LogImpl("469206017", ">>>>>>>>>>>>   XX EN VENTA : " + _enventa + "    <<<<<<<<<<<<", Colors.Blue);
		Common.LogImpl("469206018", _b_inicio_fin_venta2.getText(), 0);
		if (_enventa==false) { 
			_p_transparenteiniciofin2.BringToFront();
			_p_transparenteiniciofin2.setVisible(true);
		}
		else if (_b_inicio_fin_venta2.getText().equals("TERMINAR VISITA")==false) { 
			_p_transparenteiniciofin2.setVisible(false);
			return "";
		};
		return "";
	}
	public String _p_transparenteiniciofin2_click() throws Exception{
		return "";
	}
	/**
	 * _root2 must be set before _cargamospanel, which loads the layout into it. CREATE TABLE IF
	 * NOT EXISTS leaves an existing table untouched, so _agregacolumna covers an older table that
	 * lacks BAN_GEOB.
	 */
	public Object  _initialize(BA ba,Object _page,String _template,B4XViewWrapper _root2,SQL _sql,dbrequestmanager _manager) throws Exception{
		innerInitialize(ba);
		_db = _sql;
		this._root2 = _root2;
		_reqmanager = _manager;
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS BITACORAGPS(fechab TEXT, usuariob TEXT, almacenb TEXT, rutab TEXT, eventob TEXT, clienteb TEXT, iniciob TEXT, finb TEXT, latitudb TEXT, longitudb TEXT, precision TEXT, motivonoventa TEXT, motivonovisita TEXT, BAN_GEOB TEXT)");
		_agregacolumna("BITACORAGPS","BAN_GEOB","TEXT");
		_contadoriniciarventa = (int) (0);
		_cargamospanel();
		return this;
	}
	/**
	 * Only "DBRequest" jobs are decoded through the request manager, whose result tag is logged. A
	 * failed job of any name logs its error message.
	 */
	public String  _jobdone(httpjob _job) throws Exception{
		Common.LogImpl("469664769", "JOBDONE BITACORA", 0);
		if ((_job._jobname).equals("DBRequest")) { 
			Common.LogImpl("469664772", "Tag: "+Common.SmartStringFormatter("", _reqmanager._handlejob(_job).Tag)+", success="+Common.SmartStringFormatter("", _job._success), 0);
		};
		if (_job._success==false) { 
			Common.LogImpl("469664777", "Error: "+_job._errormessage, Colors.Red);
		};
		return "";
	}
	
	// Records the event locally in BITACORAGPS and sends the latest matching row to the server.
	public String  _mandabitacora(String _pfechab,String _usuariob,String _almacenb,String _rutab,String _eventob,String _clienteb,String _iniciob,String _finb,String _latitudb,String _longitudb,String _precision,String _motivonoventa,String _motivonovisita,String _ban_geob) throws Exception{
		dbrequestmanager._dbcommand _cmd = null;
		SQL.CursorWrapper _resultado = null;
		Common.LogImpl("469009409", _motivonovisita, 0);
		_cmd = new dbrequestmanager._dbcommand();
		_cmd.Initialize();
		// Server command name. Its parameter array is filled further down, and the order depends
		// on the event.
		_cmd.Name = "mandaBitacora3_GUNA";
		String _clienteb2 = _clienteb;
		String _clientenom = _traenombrecliente(_clienteb);
		String _finb2;
		// A warehouse arrival is logged without a client key, "BOLETA" is sent as the name, and
		// the end time copies the start time.
		if ((_eventob).equals("Llega a almacen")) { 
			_clientenom = "BOLETA";
			_clienteb2 = "";
			_finb2 = _iniciob;
		}
		else {
			_finb2 = _finb;
		};
		if ((_eventob).equals("Salida almacen")) { 
			_clientenom = "CHECKLIST";
		};
		if ((_eventob).equals("Fin D\u00eda")) { 
			_clientenom = "FIN DIA";
		};
		if ((_eventob).equals("Carga d\u00eda")) { 
			_clientenom = "CARGA DIA";
		};
		if ((_eventob).equals("Carga d\u00eda suplencia")) { 
			// For a substitute load, the name field carries the comma-separated list of all routes
			// from _traerutassup.
			_clientenom = _traerutassup();
		};
		// Every other event adds a new row. "Termina Venta" and "No Venta" instead close the
		// newest "Inicia Venta" row with the same user, warehouse, route and client.
		if (!(_eventob).equals("Termina Venta") && !(_eventob).equals("No Venta")) { 
			_db.ExecNonQuery2("INSERT INTO BITACORAGPS (fechab, usuariob , almacenb , rutab , eventob , clienteb , iniciob , finb , latitudb, longitudb , precision , motivonoventa , motivonovisita, BAN_GEOB) VALUES (? ,? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?, ?)", Common.ArrayToList(new Object[]{String.valueOf(_pfechab),String.valueOf(_usuariob),String.valueOf(_almacenb),String.valueOf(_rutab),String.valueOf(_eventob),String.valueOf(_clienteb2),String.valueOf(_iniciob),String.valueOf(_finb2),String.valueOf(_latitudb),String.valueOf(_longitudb),String.valueOf(_precision),String.valueOf(_motivonoventa),String.valueOf(_motivonovisita),String.valueOf(_ban_geob)}));
		}
		else { 
			_resultado = new SQL.CursorWrapper();
			// Rows are ordered by fechab as text, so "newest" depends on the date format produced
			// by subs._fechanormal.
			_resultado = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_resultado, _db.ExecQuery2("select fechab from BITACORAGPS where usuariob = ? and almacenb = ? and rutab = ? and clienteb = ? and eventob = 'Inicia Venta' order by fechab desc", new String[]{String.valueOf(_usuariob),String.valueOf(_almacenb),String.valueOf(_rutab),String.valueOf(_clienteb2)}));
			// With no matching start row nothing is updated locally, but the send step below still
			// runs.
			if (_resultado.getRowCount()>0) { 
				_resultado.setPosition((int) (0));
				Common.LogImpl("469009431", "ACTUALIZA BITACORA", 0);
				if ((_eventob).equals("Termina Venta")) { 
					// fechab from the chosen start row narrows the update to that one entry.
					_db.ExecNonQuery2("update BITACORAGPS set finb = ? where rutab = ? and almacenb = ? and usuariob = ? and clienteb = ? and fechab = ? ", Common.ArrayToList(new Object[]{String.valueOf(_finb2),String.valueOf(_rutab),String.valueOf(_almacenb),String.valueOf(_usuariob),String.valueOf(_clienteb2),String.valueOf(_resultado.GetString("fechab"))}));
					_cmd.Parameters = new Object[]{(Object)(_finb2),(Object)(_rutab),(Object)(_almacenb),(Object)(_usuariob),(Object)(_clienteb2),(Object)("Inicia Venta"),(Object)(_resultado.GetString("fechab"))};
				}
				else if ((_eventob).equals("No Venta")) { 
					_db.ExecNonQuery2("update BITACORAGPS set finb = ?, motivonoventa = ?, motivonovisita = ? where rutab = ? and almacenb = ? and usuariob = ? and clienteb = ? and fechab = ? ", Common.ArrayToList(new Object[]{String.valueOf(_finb2),String.valueOf(_motivonoventa),String.valueOf(_motivonovisita),String.valueOf(_rutab),String.valueOf(_almacenb),String.valueOf(_usuariob),String.valueOf(_clienteb2),String.valueOf(_resultado.GetString("fechab"))}));
					_cmd.Parameters = new Object[]{(Object)(_finb2),(Object)(_motivonoventa),(Object)(_motivonovisita),(Object)(_rutab),(Object)(_almacenb),(Object)(_usuariob),(Object)(_clienteb2),(Object)("Inicia Venta"),(Object)(_resultado.GetString("fechab"))};
				};
			};
			_resultado.Close();
		};
		// Every event except "Inicia Venta" is sent, so a start reaches the server only when its
		// row is sent with a later event. When a row is found here, its parameters replace any set
		// in the update branch above.
		if ((_eventob).equals("Inicia Venta")==false) { 
			_resultado = new SQL.CursorWrapper();
			// For "Llega a almacen" the client key is empty, so the newest row with an empty
			// client is picked.
			_resultado = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_resultado, _db.ExecQuery2("select * from BITACORAGPS where usuariob = ? and almacenb = ? and rutab = ? and clienteb = ? order by fechab desc", new String[]{String.valueOf(_usuariob),String.valueOf(_almacenb),String.valueOf(_rutab),String.valueOf(_clienteb2)}));
			if (_resultado.getRowCount()>0) { 
				_resultado.setPosition((int) (0));
				// Fifteen values in the server's order: warehouse, user, route, event, client,
				// then the computed name (not a stored column), start, end, position, precision,
				// motives, and finally fechab and BAN_GEOB.
				_cmd.Parameters = new Object[]{(Object)(_resultado.GetString("almacenb")),(Object)(_resultado.GetString("usuariob")),(Object)(_resultado.GetString("rutab")),(Object)(_resultado.GetString("eventob")),(Object)(_resultado.GetString("clienteb")),(Object)(_clientenom),(Object)(_resultado.GetString("iniciob")),(Object)(_resultado.GetString("finb")),(Object)(_resultado.GetString("latitudb")),(Object)(_resultado.GetString("longitudb")),(Object)(_resultado.GetString("precision")),(Object)(_resultado.GetString("motivonoventa")),(Object)(_resultado.GetString("motivonovisita")),(Object)(_resultado.GetString("fechab")),(Object)(_resultado.GetString("BAN_GEOB"))};
				// If the query found no row, nothing is sent.
				_reqmanager._executecommand(_cmd,"mandaBitacora");
			};
			_resultado.Close();
		};
		return "";
	}
	/**
	 * Looks up the client name in kmt_info3 of the main page's database. It returns "N/A" when
	 * there is no match, and the last row's name when there are several.
	 */
	public String  _traenombrecliente(String _clavecliente) throws Exception{
		SQL.ResultSetWrapper _rscliente = null;
		String _nom = "";
		_rscliente = new SQL.ResultSetWrapper();
		_rscliente = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rscliente, b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_CL_NOMBRE from kmt_info3 where CAT_CL_CODIGO = ?", new String[]{String.valueOf(_clavecliente)}));
		_nom = "N/A";
		while (_rscliente.NextRow()) {
			_nom = _rscliente.GetString("CAT_CL_NOMBRE");
		}
		_rscliente.Close();
		return _nom;
	}
	/**
	 * Joins every CAT_CL_RUTA in kmt_info3 in cursor order. For example, routes 12 and 15 give
	 * "12, 15, ", which is trimmed to "12, 15". An empty table gives "".
	 */
	public String  _traerutassup() throws Exception{
		SQL.CursorWrapper _rutas = null;
		String _losnumeros = "";
		int _ik = 0;
		_rutas = new SQL.CursorWrapper();
		_rutas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_rutas, b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT CAT_CL_RUTA FROM kmt_info3"));
		_losnumeros = "";
		if (_rutas.getRowCount()>0) { 
			{
				final int step21 = 1;
				final int limit21 = (int) (_rutas.getRowCount()-1);
				_ik = (int) (0) ;
				// The step is fixed at 1, so this visits positions 0 through rowCount-1 once each.
				for (;(step21 > 0 && _ik <= limit21) || (step21 < 0 && _ik >= limit21) ;_ik = ((int)(0 + _ik + step21))  ) {
					_rutas.setPosition(_ik);
					_losnumeros = _losnumeros+_rutas.GetString("CAT_CL_RUTA")+", ";
				}
			};
			// drop the trailing ", "
			if (_losnumeros.length()>0) { 
				_losnumeros = _losnumeros.substring((int) (0),(int) (_losnumeros.length()-2));
			};
		};
		_rutas.Close();
		return _losnumeros;
	}
	/**
	 * Removes every row of BITACORAGPS in _db, including "Inicia Venta" rows that a later end
	 * event would look for.
	 */
	public String  _borradatosbitacora() throws Exception{
		_db.ExecNonQuery("DELETE FROM BITACORAGPS");
		return "";
	}
	/**
	 * The layout is loaded only while the panel is uninitialized, so repeated calls do not load it
	 * twice. The panel is sized to _root2. The button is placed 700 from the top and 5 from the
	 * left, with a width of _root2 minus 20 (a 720-wide root gives 700), and it starts as "INICIAR
	 * VISITA".
	 */
	public String  _cargamospanel() throws Exception{
		Common.LogImpl("469337089", BA.ObjectToString(_p_transparenteiniciofin2.IsInitialized()), 0);
		if (_p_transparenteiniciofin2.IsInitialized()==false) { 
			Common.LogImpl("469337092", ">>>>>>>   CARGAMOS PANEL BITACORA", Colors.Red);
			_root2.LoadLayout("inicioFinVenta",ba);
			_p_transparenteiniciofin2.setWidth(_root2.getWidth());
			_p_transparenteiniciofin2.setHeight(_root2.getHeight());
			_b_inicio_fin_venta2.setTop((int) (700));
			_b_inicio_fin_venta2.setLeft((int) (5));
			_b_inicio_fin_venta2.setWidth((int) (_root2.getWidth()-20));
			_b_inicio_fin_venta2.setText(BA.ObjectToCharSequence("INICIAR VISITA"));
			_p_transparenteiniciofin2.BringToFront();
		};
		return "";
	}
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Stores the sender before dispatching. Any event name other than these two returns
		// SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
			return _b4xpage_created((B4XViewWrapper) args[0]);
		if (BA.fastSubCompare(sub, "JOBDONE"))
			return _jobdone((httpjob) args[0]);
		return BA.SubDelegator.SubNotFound;
	}
}
