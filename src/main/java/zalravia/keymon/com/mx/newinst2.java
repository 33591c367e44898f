/*
 * Wraps a service in the same BA-driven lifecycle as the other services, with its real work in
 * _service_start, which opens main and then stops the service. The nested receiver newinst2_BR
 * takes any broadcast it gets, wraps it in an explicit intent for this service and starts the
 * service through StarterHelper. onCreate builds the process-wide BA and process globals once.
 * onStartCommand then sends each start to handleStart, either directly or after a queued
 * service_create.
 */
package zalravia.keymon.com.mx;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

/**
 * Helper service of the self-update (appupdater downloads and installs a new APK): its receiver is
 * meant for MY_PACKAGE_REPLACED, so once the new version is installed the service reopens the app
 * and stops.
 */
public class newinst2 extends Service {

	/**
	 * Set in onCreate and cleared in onDestroy, after service_destroy has been raised.
	 */
	static newinst2 mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
    public static Class<?> getObject() {
		return newinst2.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // Only the first creation in the process builds the BA and sub table. Later instances
        // reuse them.
        if (processBA == null) {
            processBA = new BA(this, null, null, "zalravia.keymon.com.mx", "zalravia.keymon.com.mx.newinst2");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                // initializeProcessGlobals is guarded by main.processGlobalsRun, so if the
                // activity already ran it, this call does nothing more.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "zalravia.keymon.com.mx.newinst2", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is left to the queued runnable in
        // onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (newinst2) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// A true result means the helper runs handleStart itself. A false result queues create and
    	// start together, so create comes first.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        }))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				@Override
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (newinst2) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, the system does not recreate the service after killing it unless
		// a new start is delivered.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (newinst2) Start **");
    	// _service_start takes a parameter, so each start wraps the intent through
    	// handleStartIntent even though this sub never reads it.
    	Method startEvent = processBA.htSubs.get("service_start");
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
		BA.LogInfo("** Service (newinst2) Destroy **");
    	// The event is raised before service and mostCurrent are cleared, so service_destroy still
    	// runs with them set.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public zalravia.keymon.com.mx.main _main = null;
public zalravia.keymon.com.mx.starter _starter = null;
public zalravia.keymon.com.mx.subs _subs = null;
public zalravia.keymon.com.mx.appupdater _appupdater = null;
public zalravia.keymon.com.mx.firebasemessaging _firebasemessaging = null;
public zalravia.keymon.com.mx.mapa_rutas _mapa_rutas = null;
public zalravia.keymon.com.mx.tracker _tracker = null;
public zalravia.keymon.com.mx.b4xpages _b4xpages = null;
public zalravia.keymon.com.mx.b4xcollections _b4xcollections = null;
public zalravia.keymon.com.mx.httputils2service _httputils2service = null;
public zalravia.keymon.com.mx.xuiviewsutils _xuiviewsutils = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The activity start is requested before StopService stops this same service.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
return "";
}
public static class newinst2_BR extends android.content.BroadcastReceiver {
	@Override
	public void onReceive(android.content.Context context, Intent intent) {
		BA.LogInfo("** Receiver (newinst2) OnReceive **");
		Intent in = new Intent(context, newinst2.class);
		// The original broadcast is attached only when it is non-null. The service is started
		// either way.
		if (intent != null) {
			in.putExtra("b4a_internal_intent", intent);
		}
		// The explicit intent names newinst2, so the receiver always starts this service whatever
		// broadcast arrived.
		ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
	}
}
}
