/*
 * Runs an Android background service that keeps a fused location provider connected, requests
 * frequent location updates and passes each new fix to the main page, a local SQLite table and
 * other pages. Android lifecycle callbacks go through processBA, which raises the service_create,
 * service_start and service_destroy events handled by the static _service_* methods. Static fields
 * hold the provider, the current request, the tracking flags and the last stored fix, and they
 * outlive any single service instance. The _startflp* methods are resumable state machines that
 * poll every 500 ms until the provider is connected and then register a request. Each start
 * schedules the next start five minutes later, and tracker_BR starts the service from broadcasts.
 */
package zalravia.keymon.com.mx;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest;

public class tracker extends Service {
	/**
	 * Set in onCreate and cleared in onDestroy; the static helpers that reach other modules or the
	 * service helper through it, such as _createnotification, _service_start and
	 * _flp_locationchanged, need a live instance.
	 */
	static tracker mostCurrent;
	/**
	 * Built once per process by the first onCreate and reused by every later instance of the
	 * service.
	 */
	public static BA processBA;
	private ServiceHelper _service;
	//variables 
	public static int _nid;
	/**
	 * Set by _track after the request loop is started; it makes later _track calls return early
	 * and is cleared in _service_destroy.
	 */
	public static boolean _tracking;
	public static Phone.PhoneWakeState _lock;
	public static FusedLocationProviderWrapper _flp;
	/**
	 * Holds whichever request a _createlocationrequest* method built last; _track reads
	 * IsInitialized on it and StartFLP2 logs its displacement.
	 */
	public static LocationRequest _actuallr;
	/**
	 * Set only by StartFLP, after RequestLocationUpdates; _stopflp removes updates only while this
	 * is true.
	 */
	public static boolean _flpstarted;
	/**
	 * Reference fix for distance checks; each location change and each _revisauug pass replaces
	 * it.
	 */
	public static LocationWrapper _uugcoords;

    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public subs _subs = null;
    public appupdater _appupdater = null;
    public firebasemessaging _firebasemessaging = null;
    public mapa_rutas _mapa_rutas = null;
    public newinst2 _newinst2 = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Passed to StartService and StartServiceAt to name this service.
	 */
	public static Class<?> getObject() {
		return tracker.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
        // Published first so that event handlers raised later in this method can reach the
        // instance.
        this.mostCurrent = this;
        // Only the first creation in a process does the one-time setup; later creations reuse
        // processBA and its handler table.
        if (processBA == null) {
			processBA = new BA(this, null, null, "zalravia.keymon.com.mx", "zalravia.keymon.com.mx.tracker");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            // Runs main's process-global initialization by reflection; any failure is rethrown
            // unchecked and aborts service creation.
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").
					getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "zalravia.keymon.com.mx.tracker", processBA, _service, Common.Density);
		}
		// When the helper says creation can go ahead now, service_create is raised here; otherwise
		// it is raised later by the runnable queued in onStartCommand.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (tracker) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// Legacy entry point; it forwards with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the helper accepts the runnable, it handles running handleStart; otherwise the queued
    	// runnable raises the deferred service_create first, then handleStart, so creation always
    	// precedes start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (tracker) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not recreate the service after killing it; restarts come from the alarm
		// set in _service_start and from tracker_BR.
		return Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(Intent rootIntent) {
	    super.onTaskRemoved(rootIntent);
		
	}
	
    /**
     * Looks up the service_start handler in processBA's table and passes a wrapped intent only
     * when the handler takes a parameter, as _service_start does.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (tracker) Start **");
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
        BA.LogInfo("** Service (tracker) Destroy **");
    		// service_destroy runs while processBA.service and mostCurrent are still set; both are
    		// cleared only afterwards.
    		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported.
		return null;
	}

	/**
	 * Continuous request: 2000 ms interval, fastest interval 2000 / 2 = 1000 ms, and no update for
	 * moves under 15 m. It also stores the request in _actuallr.
	 */
	public static LocationRequest _createlocationrequest() throws Exception{
		LocationRequest r = null;
		Common.LogImpl("492340225","CreateLocationRequest",0);
		r = new LocationRequest();
		r.Initialize();
		r.SetInterval((int) (2000));
		r.SetFastestInterval((int) (r.GetInterval() / 2));
		r.SetSmallestDisplacement((float) (15));
		r.SetPriority(100);
		_actuallr = r;
		return r;
	}
	/**
	 * Short-lived request: 1000 ms interval, fastest 500 ms, it stops after two updates and reacts
	 * to moves of 1 m.
	 */
	public static LocationRequest _createlocationrequest2() throws Exception{
		LocationRequest r = null;
		Common.LogImpl("492471298","Iniciamos CreateLocationRequest2",0);
		r = new LocationRequest();
		r.Initialize();
		r.SetInterval((int) (1000));
		r.SetFastestInterval((int) (r.GetInterval() / 2));
		r.SetNumUpdates(2);
		r.SetSmallestDisplacement((float) (1));
		r.SetPriority(100);
		_actuallr = r;
		return r;
	}
	/**
	 * Like _createlocationrequest2 but with a 2000 ms interval and a 3 m displacement; 2000 / 2.0
	 * = 1000.0 is cast back to an int fastest interval of 1000 ms.
	 */
	public static LocationRequest _createlocationrequestsmalld() throws Exception{
		LocationRequest r = null;
		Common.LogImpl("492405761","Iniciamos CreateLocationRequestSmallD",0);
		r = new LocationRequest();
		r.Initialize();
		r.SetInterval((int) (2000));
		r.SetFastestInterval((int) (r.GetInterval() / (double) 2));
		r.SetNumUpdates(2);
		r.SetSmallestDisplacement((float) (3));
		r.SetPriority(100);
		_actuallr = r;
		return r;
	}
	/**
	 * Builds the foreground notification; tapping it opens main. It needs mostCurrent to be
	 * non-null.
	 */
	public static anywheresoftware.b4a.objects.NotificationWrapper  _createnotification(String _text) throws Exception{
		anywheresoftware.b4a.objects.NotificationWrapper  _n = null;
		_n = new anywheresoftware.b4a.objects.NotificationWrapper();
		_n.Initialize2(2);
		_n.setIcon("icon");
		_n.SetInfoNew(processBA, BA.ObjectToCharSequence("GUNA"), BA.ObjectToCharSequence(_text), (Object)(mostCurrent._main.getObject()));
		return _n;
	}
	/**
	 * Reads the provider's last known location again for each value. Its effect is the log line,
	 * written only when the starter's logger flag is on, and it returns an empty string in every
	 * case.
	 */
	public static String  _dameultimaubicacionconocida() throws Exception{
		if (_flp.GetLastKnownLocation().IsInitialized()) {
			if (mostCurrent._starter._logger) {
				Common.LogImpl("492536835","Mandamos UUC \"" + Common.SmartStringFormatter("",(Object)(mostCurrent._subs._fechakmt(processBA,BA.NumberToString(_flp.GetLastKnownLocation().getTime())))) + "|Acc:" + Common.SmartStringFormatter("0.2",(Object)(_flp.GetLastKnownLocation().getAccuracy())) + "|" + Common.SmartStringFormatter("0.8",(Object)(_flp.GetLastKnownLocation().getLatitude())) + "|" + Common.SmartStringFormatter("0.8",(Object)(_flp.GetLastKnownLocation().getLongitude())) + "|Spd:" + Common.SmartStringFormatter("0.2",(Object)(_flp.GetLastKnownLocation().getSpeed())) + "|",Colors.RGB(255,112,35));
			}
			BA.NumberToString(_flp.GetLastKnownLocation().getLatitude());
			BA.NumberToString(_flp.GetLastKnownLocation().getLongitude());
			_formatofecha(BA.NumberToString(_flp.GetLastKnownLocation().getTime()));
		}
		return "";
	}
	/**
	 * Handlers are named flp_* because the provider is initialized with the event prefix "flp".
	 */
	public static String  _flp_connectionfailed(int _connectionresult) throws Exception{
		Common.LogImpl("491947009","Failed to connect to location provider",0);
		return "";
	}
	public static String  _flp_connectionsuccess() throws Exception{
		return "";
	}
	/**
	 * For each fix it updates the main page's lat/lon strings, makes it the reference fix,
	 * replaces the stored history row, then forwards the fix to the starter and to whichever
	 * client pages are initialized.
	 */
	public static String  _flp_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
		Common.LogImpl("492667905","Loc changed:" + Common.SmartStringFormatter("",(Object)(_location1.getLongitude())) + "," + Common.SmartStringFormatter("",(Object)(_location1.getLatitude())),0);
		mostCurrent._b4xpages._mainpage(processBA)._lat_gps = BA.NumberToString(_location1.getLatitude());
		mostCurrent._b4xpages._mainpage(processBA)._lon_gps = BA.NumberToString(_location1.getLongitude());
		_uugcoords = _location1;
		
		String _femail = "";
		String _ftime = "";
		// This changes the process-wide date format and leaves it set to MM/dd/yyyy after this
		// handler returns.
		Common.DateTime.setDateFormat("MM/dd/yyyy");
		// The date and time parts are joined with no separator before they are stored.
		_femail = Common.DateTime.Date(Common.DateTime.getNow());
		_ftime = Common.DateTime.Time(Common.DateTime.getNow());
		
		// Opens kmt.db in the starter's folder on first use; the true flag creates the file if it
		// is missing.
		if (Common.Not(mostCurrent._b4xpages._mainpage(processBA)._skmt.IsInitialized())) {
			mostCurrent._b4xpages._mainpage(processBA)._skmt.Initialize(mostCurrent._starter._ruta,"kmt.db",true);}
		try {
			// Delete followed by insert keeps only the newest fix in HIST_GPS. If the insert
			// fails, the table is left empty and the error is only logged.
			mostCurrent._b4xpages._mainpage(processBA)._skmt.ExecNonQuery("DELETE FROM HIST_GPS");
			mostCurrent._b4xpages._mainpage(processBA)._skmt.ExecNonQuery2("INSERT INTO  HIST_GPS (HGDATE, HGLAT, HGLON) VALUES(?,?,?) ",Common.ArrayToList(new Object[]{(Object)(_femail+_ftime),(Object)(mostCurrent._b4xpages._mainpage(processBA)._lat_gps),(Object)(mostCurrent._b4xpages._mainpage(processBA)._lon_gps)}));
		} catch (Exception e29) {
			processBA.setLastException(e29);Common.LogImpl("492667926",BA.ObjectToString(Common.LastException(processBA)),Colors.Red);}
		
		BA.NumberToString(_location1.getLatitude());
		BA.NumberToString(_location1.getLongitude());
		_formatofecha(BA.NumberToString(_location1.getTime()));
		_location1.getAccuracy();
		// The starter is notified before any client page.
		Common.CallSubNew2(processBA,(Object)(mostCurrent._starter.getObject()),"GPS_LocationChanged",(Object)(_location1));
		// The Cliente page gets the fix only while the starter's _encliente flag is set;
		// nuevocliente needs only to be initialized.
		if ((mostCurrent._b4xpages._mainpage(processBA)._cliente).IsInitialized()) {
			if (mostCurrent._starter._encliente) {
				Common.CallSubNew2(processBA,(Object)(mostCurrent._b4xpages._getpage(processBA,"Cliente")),"GPS_LocationChanged",(Object)(_location1));
			}
		}
		if ((mostCurrent._b4xpages._mainpage(processBA)._nuevocliente).IsInitialized()) {
			Common.CallSubNew2(processBA,(Object)(mostCurrent._b4xpages._getpage(processBA,"nuevocliente")),"GPS_LocationChanged",(Object)(_location1));
		}
		return "";
	}
	/**
	 * Parses the millisecond time through a double, formats it as twelve digits (yyMMddHHmmss, two
	 * per field) and then restores the caller's date format.
	 */
	public static String  _formatofecha(String _sdate) throws Exception{
		String _sformat = "";
		String _retorno = "";
		_sformat = Common.DateTime.getDateFormat();
		Common.DateTime.setDateFormat("yyMMddHHmmss");
		_retorno = Common.DateTime.Date((long) Double.parseDouble(_sdate));
		Common.DateTime.setDateFormat(_sformat);
		return _retorno;
	}
	/**
	 * Runs at process start; the new wrappers begin uninitialized, so _track and _service_create
	 * must initialize the provider before it is used.
	 */
	public static String  _process_globals() throws Exception{
		_nid = 51042;
		_tracking = false;
		_lock = new Phone.PhoneWakeState();
		_flp = new FusedLocationProviderWrapper();
		_actuallr = new LocationRequest();
		_flpstarted = false;
		_uugcoords = new LocationWrapper();
		return "";
	}
	/**
	 * Runs three checks in order: initialize if needed, reconnect if needed, and restart the
	 * service if the provider's last fix is more than 500 m from the stored fix. Each check has
	 * its own try so one failure does not skip the rest, and the result only decides the success
	 * log.
	 */
	public static String  _revisaflp() throws Exception{
		boolean _retorno = false;
		Common.LogImpl("492930049","**** **** Revisamos FLP **** ****",Colors.RGB(78,0,227));
		// stays true while no reinitialization, reconnection or restart was needed
		_retorno = true;
		try {
			if (Common.Not(_flp.IsInitialized())) {
				mostCurrent._subs._log2db(processBA,"revisaFLP: No esta inicializado ... 'Reinicializando FLP'");
				// Initializes without connecting, so the next check finds it not connected and
				// calls _startflp.
				_flp.Initialize(processBA,"flp");
			_retorno = false;}
		} catch (Exception e8) {
			processBA.setLastException(e8);Common.LogImpl("492930058","If Not(Tracker.FLP.IsInitialized) --> " + BA.ObjectToString(Common.LastException(processBA)),Colors.Red);
		}
		try {
			if (_flp.IsInitialized()) {
				try {
					if (Common.Not(_flp.IsConnected())) {
						mostCurrent._subs._log2db(processBA,"revisaFLP: No esta conectado ... 'Reconectando FLP'");
						_startflp();
					_retorno = false;}
				} catch (Exception e13) {
					processBA.setLastException(e13);Common.LogImpl("492930070","If Not(Tracker.FLP.IsConnected) --> " + BA.ObjectToString(Common.LastException(processBA)),Colors.Red);
				}
				try {
					if (_flp.IsConnected() && _flp.GetLastKnownLocation().IsInitialized()) {
						// DistanceTo is in metres: a gap of 600 m triggers a restart, a gap of 400
						// m does not.
						if (_flp.GetLastKnownLocation().DistanceTo(_uugcoords.getObject())>500) {
							mostCurrent._subs._log2db(processBA,"revisaFLP: 'No se esta actualizando, lo reiniciamos ...'");
							// Starting the running service raises service_start again, which
							// re-posts the notification, calls _track and re-arms the five-minute
							// alarm.
							Common.StartService(processBA,tracker.getObject());
							_retorno = false;
						}}
				} catch (Exception e21) {
					processBA.setLastException(e21);Common.LogImpl("492930081","If FLP.IsConnectctd and FLP.getLKL.IsInitialized --> " + BA.ObjectToString(Common.LastException(processBA)),Colors.Red);
				}
			}
			if (_retorno) {
				Common.LogImpl("492930084"," +++ +++ Sin errores en FLP",Colors.Green);
			}
		} catch (Exception e27) {
			processBA.setLastException(e27);Common.LogImpl("492930086","If Tracker.FLP.IsInitialized --> " + BA.ObjectToString(Common.LastException(processBA)),Colors.Red);
		}
		
		return "";
	}
	/**
	 * Adds a RUTA_GPS point when the provider's last fix moved enough from the reference fix and
	 * is accurate enough, then always makes it the new reference. If the provider is not both
	 * initialized and connected, it calls _startflp instead.
	 */
	public static String  _revisauug() throws Exception{
		int _diff = 0;
		try {
			if (_flp.IsInitialized() && _flp.IsConnected()) {
				try {
					if (_flp.GetLastKnownLocation().IsInitialized()) {
						// The cast truncates: a 40.9 m gap becomes 40 and fails the check below.
						_diff = (int) (_uugcoords.DistanceTo((android.location.Location)(_flp.GetLastKnownLocation().getObject())));
						if (mostCurrent._starter._logger) {
							Common.LogImpl("492995592","**** UUC \"" + Common.SmartStringFormatter("",(Object)(mostCurrent._subs._fechakmt(processBA,BA.NumberToString(_flp.GetLastKnownLocation().getTime())))) + "|" + Common.SmartStringFormatter("0.2",(Object)(_flp.GetLastKnownLocation().getAccuracy())) + "|" + Common.SmartStringFormatter("0.8",(Object)(_flp.GetLastKnownLocation().getLatitude())) + "|" + Common.SmartStringFormatter("0.8",(Object)(_flp.GetLastKnownLocation().getLongitude())) + "|" + Common.SmartStringFormatter("0.2",(Object)(_flp.GetLastKnownLocation().getSpeed())) + "|",Colors.RGB(255,112,35));
						}
						// Example: a 55 m move with 20 m accuracy is inserted; a 55 m move with 50
						// m accuracy is not inserted, but the reference still moves to it.
						if ((_diff>40) && (_flp.GetLastKnownLocation().getAccuracy()<35)) {
							mostCurrent._b4xpages._mainpage(processBA)._skmt.ExecNonQuery2("INSERT INTO RUTA_GPS(fecha, lat, lon) VALUES (?,?,?)",Common.ArrayToList(new Object[]{(Object)(mostCurrent._subs._fechakmt(processBA,BA.NumberToString(_flp.GetLastKnownLocation().getTime()))),(Object)(_flp.GetLastKnownLocation().getLatitude()),(Object)(_flp.GetLastKnownLocation().getLongitude())}));
							if (mostCurrent._starter._logger) {
								Common.LogImpl("492995595","++++ Distancia a anterior=" + BA.NumberToString(_diff) + "|Precision=" + BA.NumberToString(_flp.GetLastKnownLocation().getAccuracy()),0);
							}
						}
						_uugcoords = _flp.GetLastKnownLocation();
					}
				} catch (Exception e20) {
					processBA.setLastException(e20);Common.LogImpl("492995600","FLP.GetLastKnownLocation.IsInitialized --> " + BA.ObjectToString(Common.LastException(processBA)),Colors.Red);
				}
			}
			else {
				Common.LogImpl("492995603","StartFLP",0);
				_startflp();
			}
		} catch (Exception e24) {
			processBA.setLastException(e24);Common.LogImpl("492995607","If FLP.IsInitialized --> " + BA.ObjectToString(Common.LastException(processBA)),Colors.Red);
		}
		return "";
	}
	/**
	 * Initializes and connects the provider, takes a partial wake lock so the CPU keeps running
	 * with the screen off, and starts the request loop.
	 */
	public static String  _service_create() throws Exception{
		mostCurrent._service.AutomaticForegroundMode = 1;
		_flp.Initialize(processBA,"flp");
		_flp.Connect();
		Phone.PhoneWakeState.PartialLock(processBA);
		_startflp();
		return "";
	}
	public static String  _service_destroy() throws Exception{
		if (_tracking) {
			_stopflp();}
		_tracking = false;
		// Releases the lock taken in _service_create.
		Phone.PhoneWakeState.ReleasePartialLock();
		return "";
	}
	public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
		mostCurrent._service.StopAutomaticForeground();
		// Replaces automatic foreground mode with this service's own notification under id _nid.
		mostCurrent._service.StartForeground(_nid,(Notification)(_createnotification("...").getObject()));
		_track();
		// Schedules the next start 5 * 60 * 1000 = 300000 ms from now; the true flag lets it fire
		// while the device sleeps.
		Common.StartServiceAt(processBA,(Object)(tracker.getObject()),Common.DateTime.getNow()+(5*60*1000L),true);
		_flp.GetLastKnownLocation().Initialize();
		return "";
	}
	/**
	 * The first resume runs at once, up to the first Sleep; later steps run when the Sleep
	 * callback resumes the same object. The parent is null because only static members are used.
	 */
	public static void  _startflp() throws Exception{
ResumableSub_StartFLP rsub = new ResumableSub_StartFLP(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_StartFLP extends BA.ResumableSub {
public ResumableSub_StartFLP(tracker parent) {
this.parent = parent;
}
tracker parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state; break loops back to the switch, and return pauses until Sleep
    // resumes or, in state -1, ends.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("492143617","StartFLP - flpStarted=" + BA.ObjectToString(_flpstarted),0);
// The always-true break leaves the switch so the loop dispatches the new state.
if (true) break;

case 1:
// wait in 500 ms steps until the provider is connected
this.state = 4;
if (Common.Not(_flp.IsConnected())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 1;
// The state is set to 5 before returning, so the resume goes to case 5 and then back to 1 to
// recheck the connection. There is no timeout, so polling continues while the provider stays
// disconnected.
Common.Sleep(processBA,this,500);
this.state = 5;
return;
case 5:
this.state = 1;
if (true) break;

case 4:
this.state = -1;
// Once connected it registers the continuous 15 m request and marks updates as started.
_flp.RequestLocationUpdates(_createlocationrequest().getObject());
_flpstarted = true;
if (true) break;
}
}
}
}
/**
 * Waits for a connection like StartFLP, logs the last known location, then registers the
 * two-update 1 m request. Unlike StartFLP, it leaves _flpstarted unchanged.
 */
public static void  _startflp2() throws Exception{
ResumableSub_StartFLP2 rsub = new ResumableSub_StartFLP2(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_StartFLP2 extends BA.ResumableSub {
public ResumableSub_StartFLP2(tracker parent) {
this.parent = parent;
}
tracker parent;
/**
 * Set true in case 0, so every logging branch below is taken.
 */
boolean _logger = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("492209153","StartFLP2",0);
_logger = true;
if (true) break;

case 1:
this.state = 6;
if (_logger) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
Common.LogImpl("492209155","StartFLP2 - flpStarted=" + BA.ObjectToString(_flpstarted),0);
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// wait in 500 ms steps until the provider is connected
this.state = 16;
if (Common.Not(_flp.IsConnected())) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.Sleep(processBA,this,500);
this.state = 23;
return;
case 23:
this.state = 10;
if (true) break;

// Logs once after each 500 ms wait.
case 10:
this.state = 15;
if (_logger) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
Common.LogImpl("492209158","kll - sleeping",0);
if (true) break;

case 15:
this.state = 7;
if (true) break;

case 16:
this.state = 17;
_dameultimaubicacionconocida();
_flp.RequestLocationUpdates(_createlocationrequest2().getObject());
if (true) break;

case 17:
this.state = 22;
if (_logger) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 22;
// Reads the displacement from the request just built, so it logs 1.
Common.LogImpl("492209162","Buscamos ubicacion (movimientoMinimo = " + BA.NumberToString(_actuallr.GetSmallestDisplacement())+")",Colors.RGB(255,0,255));
if (true) break;

case 22:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Same wait loop, then logs the last known location and registers the two-update 3 m request;
 * _flpstarted is left unchanged.
 */
public static void  _startflpsmall() throws Exception{
ResumableSub_StartFLPSmall rsub = new ResumableSub_StartFLPSmall(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_StartFLPSmall extends BA.ResumableSub {
public ResumableSub_StartFLPSmall(tracker parent) {
this.parent = parent;
}
tracker parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("492274689","StartFLPSmall - flpStarted=" + BA.ObjectToString(_flpstarted),0);
if (true) break;

case 1:
// wait in 500 ms steps until the provider is connected
this.state = 4;
if (Common.Not(_flp.IsConnected())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 1;
Common.Sleep(processBA,this,500);
this.state = 5;
return;
case 5:
this.state = 1;
Common.LogImpl("492274692","sleeping",0);
if (true) break;

case 4:
this.state = -1;
_dameultimaubicacionconocida();
_flp.RequestLocationUpdates(_createlocationrequestsmalld().getObject());
if (true) break;
}
}
}
}
/**
 * Does nothing unless StartFLP set the flag, so repeated calls are harmless.
 */
public static String  _stopflp() throws Exception{
Common.LogImpl("492602369","StopFLP",0);
if (_flpstarted) { 
_flp.RemoveLocationUpdates();
_flpstarted = false;
 };
return "";
}
/**
 * Ensures the provider is initialized and connected, then returns early if tracking is already on
 * with a request built or if fine location permission is missing. Otherwise it starts the loop and
 * sets _tracking at once, even though the request is registered only after the connection is made.
 */
public static String  _track() throws Exception{
Common.LogImpl("492078081","Inicia Track - Tracking : " + BA.ObjectToString(_tracking),0);
if (Common.Not(_flp.IsInitialized())) { 
_flp.Initialize(processBA,"flp");
 };
if (Common.Not(_flp.IsConnected())) { 
_flp.Connect();
 };
if (_tracking && _actuallr.IsInitialized()) { 
if (true) return "";
 };
if (Common.Not(mostCurrent._starter._rp.Check(mostCurrent._starter._rp.PERMISSION_ACCESS_FINE_LOCATION))) { 
Common.LogImpl("492078089","No permission",0);
if (true) return "";
 };
_startflp();
_tracking = true;
return "";
}

/**
 * Starts the service for each broadcast and carries the received intent as the b4a_internal_intent
 * extra so the start handler can recover it; a null intent starts the service without it.
 */
public static class tracker_BR extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		BA.LogInfo("** Receiver (tracker) OnReceive **");
		Intent in = new Intent(context, tracker.class);
		if (intent != null) {
			in.putExtra("b4a_internal_intent", intent);
		}
		ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
	}
}
}
