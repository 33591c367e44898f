/*
 * Runs as an Android service whose lifecycle callbacks are passed into the shared BA event
 * runtime. onCreate builds the process-wide BA once, runs every module's process globals through
 * main and raises service_create. Each start goes through onStartCommand to handleStart, which
 * raises service_start with the starting intent wrapped. The static _fm is created in
 * _process_globals, initialized in _service_create with the event prefix "fm", and also used by
 * _subscribetotopics. _fm_messagearrived matches that prefix and posts the notification.
 */
package zalravia.keymon.com.mx;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

/**
 * Push messaging service: subscribes the device to the app's topics and shows a notification for
 * each message that arrives. Messages reach it as the intent that starts it.
 */
public class firebasemessaging extends Service {

	/**
	 * Set in onCreate and cleared in onDestroy. _service_start dereferences it without a null
	 * check, so that sub relies on a live instance.
	 */
	static firebasemessaging mostCurrent;
	/**
	 * Static and created only by the first onCreate in the process. onDestroy clears only its
	 * service field, so later instances reuse the same BA and sub table.
	 */
	public static BA processBA;
	private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // Only the first creation in a process builds the BA, runs the process globals (which
        // create _fm) and loads the sub table that handleStart reads.
        if (processBA == null) {
            processBA = new BA(this, null, null, "zalravia.keymon.com.mx", "zalravia.keymon.com.mx.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                // The class name is the package name plus ".main". Any reflection failure is
                // rethrown unchecked and aborts service creation.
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
            processBA.raiseEvent2(null, true, "CREATE", true, "zalravia.keymon.com.mx.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here. The queued runnable in
        // onStartCommand is the other place that raises it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(Intent intent, int startId) {
		// The legacy callback forwards with zero flags and startId.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper accepts the runnable, it runs handleStart. Otherwise
    	// service_create and the start are queued together, so create still comes before start.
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
                    BA.LogInfo("** Service (firebasemessaging) Create **");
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
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	// The intent is wrapped only when service_start declares a parameter, as _service_start
    	// here does.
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
		BA.LogInfo("** Service (firebasemessaging) Destroy **");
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
public static pushstandin.FirebaseMessageWrapper _fm = null;
public b4a.example.dateutils _dateutils = null;
public zalravia.keymon.com.mx.main _main = null;
public zalravia.keymon.com.mx.starter _starter = null;
public zalravia.keymon.com.mx.subs _subs = null;
public zalravia.keymon.com.mx.appupdater _appupdater = null;
public zalravia.keymon.com.mx.mapa_rutas _mapa_rutas = null;
public zalravia.keymon.com.mx.tracker _tracker = null;
public zalravia.keymon.com.mx.newinst2 _newinst2 = null;
public zalravia.keymon.com.mx.b4xpages _b4xpages = null;
public zalravia.keymon.com.mx.b4xcollections _b4xcollections = null;
public zalravia.keymon.com.mx.httputils2service _httputils2service = null;
public zalravia.keymon.com.mx.xuiviewsutils _xuiviewsutils = null;
/**
 * A tap on the notification opens main. The message's data carries the title and the body.
 */
public static String  _fm_messagearrived(pushstandin.RemoteMessageWrapper _message) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize2((int) (4));
_n.setIcon("icon");
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(_message.GetData().Get((Object)("title"))),BA.ObjectToCharSequence(_message.GetData().Get((Object)("body"))),(Object)(main.getObject()));
// The id is always 1, so every message is posted under the same notification id.
_n.Notify((int) (1));
return "";
}
public static String  _process_globals() throws Exception{
// Only constructs the wrapper. Initialize with processBA and the prefix "fm" waits for
// _service_create.
_fm = new pushstandin.FirebaseMessageWrapper();
return "";
}
public static String  _service_create() throws Exception{
_fm.Initialize(processBA,"fm");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * A start that carries a message is handled by fm; any other start (such as the one CallSubDelayed
 * makes to reach SubscribeToTopics) leaves the service in the background.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Both outcomes call StopAutomaticForeground the same way. The HandleIntent result only decides
// which return is taken.
if (_fm.HandleIntent(_startingintent)) { 
mostCurrent._service.StopAutomaticForeground();
return "";};
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Called from the starter and from the login and Principal pages, so it runs several times;
 * subscribing again to a topic is harmless. Every device gets "general"; once a user has logged in
 * (CAT_ALMACEN filled) it also gets the topic of its warehouse.
 */
public static String  _subscribetotopics() throws Exception{
String _almacen = "";
_fm.SubscribeToTopic("general");
_almacen = subs._traealmacen(processBA);
// Any value other than exactly "NA" is appended to "almacen_". For example, "12" gives the topic
// "almacen_12". The comparison is case-sensitive, so "na" would still subscribe.
if ((_almacen).equals("NA")==false) { 
_fm.SubscribeToTopic("almacen_"+_almacen);};
return "";
}
}
