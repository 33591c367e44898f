/*
 * Runs as an Android service that sets up the app's process-wide runtime and then sends the
 * device's status on a repeating timer. onCreate builds the shared processBA once, calls main's
 * initializeProcessGlobals by reflection and raises service_create. onStartCommand then reaches
 * handleStart, which raises service_start with or without the wrapped intent. The static handlers
 * below open the local kmt.db, GPS, Bluetooth admin, log capture and the timer, and each timer
 * tick runs _envia_ultima_gps to upload a status row. Static fields carry state shared by all
 * these handlers, and _logs feeds the error rows written by _application_error.
 */
package zalravia.keymon.com.mx;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

public class starter extends  android.app.Service{
	/**
	 * Forwards any broadcast to the service, keeping the received intent as the
	 * "b4a_internal_intent" extra so the service start can still see it.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }
    }
	/**
	 * Holds the most recently created instance; the static handlers reach instance fields such as
	 * _subs, _b4xpages and _service through it, so they depend on onCreate having run first.
	 */
	static starter mostCurrent;
	/**
	 * Shared by the whole process; it is created on the first onCreate and reused by every later
	 * instance.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The null check means the globals and the sub table are set up only once per process; a
        // recreated service goes straight to building a new ServiceHelper.
        if (processBA == null) {
            processBA = new BA(this, null, null, "zalravia.keymon.com.mx", "zalravia.keymon.com.mx.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
	        }
            try {
                
                // Looks up the main class from the package name; any reflection failure is
                // rethrown as a RuntimeException, which aborts onCreate.
                Class<?> runtime = Class.forName(BA.applicationContext.getPackageName() + ".main");
                runtime.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
                
            } catch (Exception e) {
		        throw new RuntimeException(e);
            }
            // Fills htSubs, where handleStart later looks up "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "zalravia.keymon.com.mx.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When runWaitForLayouts returns false, the freshly created service stops itself right
        // after creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
		    BA.LogInfo("stopping spontaneous created service");
		    stopSelf();
        }
	}

 @Override
	public void onStart(android.content.Intent intent, final int startId) {
       // The legacy entry point passes zero for both flags and startId.
       onStartCommand(intent, 0, 0);
	}
	

	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // A false result defers the start: the queued runnable raises service_create, runs
        // handleStart with the same intent and then removes itself from the wait list.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
    }
            })) {
		    ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
		        public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
				    ServiceHelper.StarterHelper.removeWaitForLayout();}
                    });
	    
		}
        
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
	    
		// With START_NOT_STICKY, the system does not recreate the service after killing it unless
		// a new start request arrives.
		return android.app.Service.START_NOT_STICKY;
	}
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    processBA.raiseEvent(null, "service_taskremoved");
    }

    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (starter) Start **");

        // A missing entry means nothing is raised; a sub that takes parameters receives the intent
        // wrapped by handleStartIntent.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs, so processBA and all static fields stay in place for the next onCreate.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Waits 500 ms, stops log capture, appends the database error text to _logs and runs _revisabd
 * before inserting one errores row with the formatted current time and the whole collected log. It
 * always returns true.
 */
public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _e,String _dberror) throws Exception{
// blocking pause so pending log output can arrive before the log is stored
new JavaObject().InitializeStatic("java.lang.Thread").RunMethod("sleep",new Object[]{500L});
anywheresoftware.b4a.phone.Phone.LogCat.LogCatStop();
_logs.Append(_dberror);
mostCurrent._subs._revisabd(processBA);
mostCurrent._subs._errorlog.ExecNonQuery2("INSERT INTO errores(fecha, error) VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._subs._fechakmt(processBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))),(Object)(_logs.getObject())}));
return true;
}
public static Serial.BluetoothAdmin _btadmin = null;
/**
 * Logs only when _logger is set; the flag stored afterwards is true only for state 12.
 */
public static String _btadmin_statechanged(int _newstate,int _oldstate) throws Exception{
if (_logger) { 
anywheresoftware.b4a.keywords.Common.LogImpl("437027841","BT state changed: "+BA.NumberToString(_newstate),0);};
// 12 is the Bluetooth "on" state
_bluetoothstate = _newstate==12;
return "";
}
/**
 * Reopens _skmt on kmt.db under _ruta, but its per-product queries go through the main page's
 * _skmt. Each CIGARRO product's summed PE_CANT is multiplied by its conversion factor and added to
 * the running total, which is truncated to int on every step. For example, with sums 10 and 5 and
 * factors 20 and 10, the total goes from 200 to 250, and _mroto becomes 250/200 = 1.25, truncated
 * to 1. The totals, main-page counters and position are then sent as one command, and the timer is
 * rearmed.
 */
public static String _envia_ultima_gps() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _cantidadpedidok = 0;
int _mroto = 0;
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("437421057","Iniciamos ENVIA_ULTIMA_GPS",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
if (_skmt.IsInitialized()) { _skmt.Close(); };
_skmt = new anywheresoftware.b4a.sql.SQL();
_skmt.Initialize(_ruta,"kmt.db",anywheresoftware.b4a.keywords.Common.True);
dbrequestmanager._dbcommand _cmd1 = new dbrequestmanager._dbcommand();
_cmd1.Initialize();
_cmd1.Name = "UPDATE_GUNA_ACTUAL2_GPS2";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent._b4xpages._mainpage(processBA)._skmt.ExecQuery("select SUM(PE_CANT) AS PE_CANT, PE_PROID FROM PEDIDO WHERE PE_PROID IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_TIPO = 'CIGARRO') GROUP BY PE_PROID")));
_cantidadpedidok = 0;
_mroto = 0;
if (_c.getRowCount()>0) { 
{
final int step9 = 1;
final int limit9 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_c.setPosition(_i);
anywheresoftware.b4a.keywords.Common.LogImpl("437421072","ENTRE AQUI",0);
anywheresoftware.b4a.sql.SQL.CursorWrapper _resulta = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_resulta.setObject((android.database.Cursor)(mostCurrent._b4xpages._mainpage(processBA)._skmt.ExecQuery2("SELECT ifnull(CAT_GP_CONVERSION3,0) as CAT_GP_CONVERSION3 FROM CAT_GUNAPROD WHERE CAT_GP_ID = ?",new String[]{_c.GetString("PE_PROID")})));
// Expects CAT_GUNAPROD to hold a row for each PE_PROID; ifnull turns a missing factor into 0.
_resulta.setPosition((int) (0));
// quantity converted with the product's conversion factor
_cantidadpedidok = (int) (_cantidadpedidok+(Double.parseDouble(_c.GetString("PE_CANT")))*(Double.parseDouble(_resulta.GetString("CAT_GP_CONVERSION3"))));
_resulta.Close();
// Recomputed on every row, so only the value after the last row is sent.
_mroto = (int) (_cantidadpedidok/(double)200);
anywheresoftware.b4a.keywords.Common.LogImpl("437421079",BA.NumberToString(_mroto),0);
 }
};
 };
_c.Close();
// The parameters are positional: amount, client counts, latitude, longitude, battery, a literal 0,
// _mroto, the total, _encuesta, warehouse and route. The amount is written with exactly two
// decimals and no grouping, so 1234.5 becomes "1234.50".
_cmd1.Parameters = new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._b4xpages._mainpage(processBA)._montoactual),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)),(Object)(mostCurrent._b4xpages._mainpage(processBA)._clientestotal),(Object)(mostCurrent._b4xpages._mainpage(processBA)._clientesventa),(Object)(mostCurrent._b4xpages._mainpage(processBA)._clientesvisitados),(Object)(mostCurrent._b4xpages._mainpage(processBA)._lat_gps),(Object)(mostCurrent._b4xpages._mainpage(processBA)._lon_gps),(Object)(mostCurrent._b4xpages._mainpage(processBA)._batt),(Object)(0),(Object)(_mroto),(Object)(_cantidadpedidok),(Object)(_encuesta),(Object)(mostCurrent._b4xpages._mainpage(processBA)._almacen),(Object)(mostCurrent._b4xpages._mainpage(processBA)._rutapreventa)};
// The tag string "actualizaUltimaGPS" is passed along with the command.
_reqmanager._executecommand(_cmd1,"actualizaUltimaGPS");
// Saves the current time under HoraIngreso in the local variables table.
_skmt.ExecNonQuery2("Update cat_variables set CAT_VA_VALOR = ?  WHERE CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(Object)("HoraIngreso")}));
// restart the timer with the configured interval
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Converts seconds to milliseconds, so the default 300 becomes 300000 ms.
_timer1.setInterval((long) (_interval*1000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public b4a.example.dateutils _dateutils = null;
public zalravia.keymon.com.mx.main _main = null;
public zalravia.keymon.com.mx.subs _subs = null;
public zalravia.keymon.com.mx.appupdater _appupdater = null;
public zalravia.keymon.com.mx.firebasemessaging _firebasemessaging = null;
public zalravia.keymon.com.mx.mapa_rutas _mapa_rutas = null;
public zalravia.keymon.com.mx.tracker _tracker = null;
public zalravia.keymon.com.mx.newinst2 _newinst2 = null;
public zalravia.keymon.com.mx.b4xpages _b4xpages = null;
public zalravia.keymon.com.mx.b4xcollections _b4xcollections = null;
public zalravia.keymon.com.mx.httputils2service _httputils2service = null;
public zalravia.keymon.com.mx.xuiviewsutils _xuiviewsutils = null;
/**
 * On success, a job named DBRequest is passed to the main page's request manager and its Tag is
 * logged; successful jobs with any other name are ignored. On failure, the error message is logged
 * in red.
 */
public static String  _jobdone(zalravia.keymon.com.mx.httpjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("437617665","JOBDONE STARTER",0);
if (_job._success) { 
if ((_job._jobname).equals("DBRequest")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("437617673","Tag: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._b4xpages._mainpage(processBA)._reqmanager._handlejob(_job).Tag))+", success="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_job._success)),0);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("437617669","Error: "+_job._errormessage,anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
/**
 * Decodes each captured chunk as UTF-8 and appends it to _logs, which _application_error later
 * writes out.
 */
public static String  _logcat_logcatdata(byte[] _buffer,int _length) throws Exception{
_logs.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_length,"utf8"));
// keep only the most recent part of the collected log
if (_logs.getLength()>4000) { 
// Removing length minus 2000 characters from the start leaves the newest 2000; for example, 4100
// characters lose the first 2100.
_logs.Remove((int) (0),(int) (_logs.getLength()-2000));
 };
return "";
}
public static anywheresoftware.b4a.gps.GPS _gps = null;
public static anywheresoftware.b4a.sql.SQL _skmt = null;
public static String _ruta = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static String _mac_impresora = "";
public static boolean _encliente = false;
public static String _tabla = "";
public static anywheresoftware.b4a.gps.LocationWrapper _ubicacionactual = null;
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _logs = null;
public static anywheresoftware.b4a.phone.Phone.LogCat _logcat = null;
public static boolean _logger = false;
public static anywheresoftware.b4a.phone.Phone _ph = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static int _interval = 0;
public static String _marcacel = "";
public static boolean _bluetoothstate = false;
public static String _muestraprogreso = "";
public static uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper _flp = null;
public static appupdater._mnewversion _newapp = null;
public static String _nuevolink = "";
public static String _idcliente = "";
public static boolean _enventa = false;
public static fileprovider _ffileprovider = null;
public static String _encuesta = "";
public static String _server = "";
public static dbrequestmanager  _reqmanager = null;
/**
 * Keeps only the latest fix; nothing here uses it beyond storing it.
 */
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
_ubicacionactual = _location1;
return "";
}
/**
 * Sets the process-wide defaults: a 300-second interval, the internal directory as _ruta, logging
 * off, and "0" strings for _encuesta and _muestraprogreso.
 */
public static String  _process_globals() throws Exception{
_gps = new anywheresoftware.b4a.gps.GPS();
_ph = new anywheresoftware.b4a.phone.Phone();
_skmt = new anywheresoftware.b4a.sql.SQL();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_flp = new uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
_reqmanager = new dbrequestmanager();
_server = "http://server.example:1782";
_timer1 = new anywheresoftware.b4a.objects.Timer();
// seconds between position updates
_interval = (int) (300);
_ruta = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_logs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_logcat = new anywheresoftware.b4a.phone.Phone.LogCat();
_logger = anywheresoftware.b4a.keywords.Common.False;
_marcacel = _ph.getManufacturer();
_btadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_mac_impresora = "";
_bluetoothstate = anywheresoftware.b4a.keywords.Common.False;
_ubicacionactual = new anywheresoftware.b4a.gps.LocationWrapper();
_enventa = anywheresoftware.b4a.keywords.Common.False;
_muestraprogreso = BA.NumberToString(0);
_newapp = new appupdater._mnewversion();
_nuevolink = "";
_idcliente = "";
_encuesta = BA.NumberToString(0);
_ffileprovider = new fileprovider();
_tabla = "";
_encliente = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Initializes GPS, Bluetooth admin and the timer under their event prefixes, starts log capture,
 * and opens kmt.db last, after copying it from the bundled assets if it is missing.
 */
public static String  _service_create() throws Exception{
_gps.Initialize("GPS");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
_btadmin.Initialize(processBA,"admin");
_timer1.Initialize(processBA,"Timer1",(long) (_interval*1000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Captures only fatal lines from every tag plus verbose lines from the B4A tag, in raw format;
// each chunk arrives at _logcat_logcatdata through the "logcat" prefix.
anywheresoftware.b4a.phone.Phone.LogCat.LogCatStart(processBA,new String[]{"-v","raw","*:F","B4A:v"},"logcat");
_logs.Initialize();
_ffileprovider._initialize(processBA);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
_ubicacionactual.Initialize();
// copy the bundled database on first run
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kmt.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kmt.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kmt.db");
 };
_skmt.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kmt.db",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Leaves automatic foreground mode, checks the database, and then picks the server address before
 * starting the request manager.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
mostCurrent._service.StopAutomaticForeground();
mostCurrent._subs._revisabd(processBA);
anywheresoftware.b4a.keywords.Common.LogImpl("437093379",_marcacel,0);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(_skmt.ExecQuery("select * from cat_variables where cat_va_descripcion = 'DBReqServer'")));
// use the stored server address, or store the default one
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_server = _c.GetString("CAT_VA_VALOR");
 }else {
// Deleting before inserting keeps a single DBReqServer row, which holds the default _server.
_skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("DBReqServer")}));
_skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("DBReqServer"),(Object)(_server)}));
 };
_c.Close();
// Hands the request manager this service's class together with the chosen server address.
_reqmanager._initialize(processBA,getObject(),_server);
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Each tick sends one status update; _envia_ultima_gps also restarts the timer with the current
 * _interval.
 */
public static String  _timer1_tick() throws Exception{
_envia_ultima_gps();
return "";
}
}
