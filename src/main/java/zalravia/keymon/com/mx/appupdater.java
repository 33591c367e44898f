/*
 * Runs an Android service that checks for a newer app build and can download and launch its
 * installer. On start, Service_Start fetches a tab-separated version file, fills the shared
 * _newapp record, shows the updateAvailable page and stops the service. download_newApk later
 * fetches the APK from _newapp.appLink, or from the starter's override link, into _sharedfolder
 * and opens it with an ACTION_VIEW intent. Both downloads are resumable subs that suspend on the
 * jobdone event of an httpjob and resume with the finished job. In the shown code only
 * Service_Start calls _fileprovider_init, which sets _sharedfolder and _usefileprovider, so a
 * download depends on an earlier check in the same process.
 */
package zalravia.keymon.com.mx;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;

/**
 * State lives in static fields, so it outlives any one service instance; mostCurrent points at the
 * live instance while it runs.
 */
public class appupdater extends Service {
	
	/**
	 * Set in onCreate and cleared in onDestroy; static subs reach _service through it, so
	 * _service_create and _download_destroy need a live instance.
	 */
	static appupdater mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
    
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // Process-wide setup runs only for the first instance in the process; later instances
        // reuse processBA and its loaded subs.
        if (processBA == null) {
            processBA = new BA(this, null, null, "zalravia.keymon.com.mx", "zalravia.keymon.com.mx.appupdater");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                // Reflection calls main's initializeProcessGlobals so process globals exist before
                // any event is raised; any failure aborts creation with a RuntimeException.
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
            processBA.raiseEvent2(null, true, "CREATE", true, "zalravia.keymon.com.mx.appupdater", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise the
        // deferred runnable in onStartCommand raises it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (appupdater) Create ***");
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
    	// When the helper returns true it runs the runnable itself, calling handleStart; when
    	// false, create and start are queued until layout in that order, so service_create
    	// precedes service_start.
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
                    BA.LogInfo("** Service (appupdater) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: a service killed by the system is not recreated until it is explicitly
		// started again.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (appupdater) Start **");
    	// The lookup decides the call: a service_start sub with parameters gets the start intent
    	// wrapped by the starter helper, one without gets nothing, and with no such sub nothing is
    	// raised.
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
		BA.LogInfo("** Service (appupdater) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        // References are cleared only after service_destroy has run, so its handler can still use
        // them.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
    public static Class<?> getObject() {
		return appupdater.class;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _lnk = "";
public static anywheresoftware.b4a.objects.NotificationWrapper _nnewapp = null;
public static int _nnewappnid = 0;
public static JavaObject _nativeme = null;
public static NotificationWrapper _n2 = null;
public static int _n2id = 0;
public static String _sharedfolder = "";
public static boolean _usefileprovider = false;
public static RuntimePermissions _rp = null;
public static zalravia.keymon.com.mx.appupdater._mnewversion _newapp = null;
public dateutils _dateutils = null;
public zalravia.keymon.com.mx.main _main = null;
public zalravia.keymon.com.mx.starter _starter = null;
public zalravia.keymon.com.mx.subs _subs = null;
public zalravia.keymon.com.mx.firebasemessaging _firebasemessaging = null;
public zalravia.keymon.com.mx.mapa_rutas _mapa_rutas = null;
public zalravia.keymon.com.mx.tracker _tracker = null;
public zalravia.keymon.com.mx.newinst2 _newinst2 = null;
public zalravia.keymon.com.mx.b4xpages _b4xpages = null;
public zalravia.keymon.com.mx.b4xcollections _b4xcollections = null;
public zalravia.keymon.com.mx.httputils2service _httputils2service = null;
public zalravia.keymon.com.mx.xuiviewsutils _xuiviewsutils = null;

/**
 * Re-initializes the shared _n2 on each call and posts it as an ongoing notification under
 * _nnewappnid; it returns null, not the notification.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper  _createnotification(String _s1,String _s2,String _iconfile,Object _post,boolean _makesoundwhenshows,boolean _makevibrate) throws Exception{
_n2.Initialize();
_n2.setLight(false);
_n2.setVibrate(_makevibrate);
_n2.setSound(_makesoundwhenshows);
_n2.setOnGoingEvent(true);
_n2.setIcon(_iconfile);
_n2.SetInfoNew(processBA,BA.ObjectToCharSequence(_s1),BA.ObjectToCharSequence(_s2),_post);
_n2.Notify(_nnewappnid);
return null;
}
/**
 * Builds an auto-cancelling notification on the caller's wrapper, posts it under the given id and
 * returns that same wrapper.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper  _createnotification2(String _s1,String _s2,String _iconfile,Object _post,boolean _makesoundwhenshows,boolean _makevibrate,anywheresoftware.b4a.objects.NotificationWrapper _s,int _id) throws Exception{
_s.Initialize2(4);
_s.setVibrate(_makevibrate);
_s.setSound(_makesoundwhenshows);
_s.setIcon(_iconfile);
_s.setAutoCancel(true);
_s.SetInfoNew(processBA,BA.ObjectToCharSequence(_s1),BA.ObjectToCharSequence(_s2),_post);
_s.Notify(_id);
return _s;
}
/**
 * Starts an httpjob with an empty name that reports to _callback; callers wait on jobdone with the
 * returned job as sender.
 */
public static zalravia.keymon.com.mx.httpjob  _download(Object _callback,String _link) throws Exception{
zalravia.keymon.com.mx.httpjob _job = null;
_job = new zalravia.keymon.com.mx.httpjob();
_job._initialize(processBA,"",_callback);
_job._download(_link);
return _job;
}
/**
 * _n2id equals _nnewappnid (both 16), so this cancels and stops the same notification slot that
 * _createnotification posts to.
 */
public static String  _download_destroy() throws Exception{
_n2.Cancel(_n2id);
mostCurrent._service.StopForeground(_n2id);
return "";
}
public static void  _download_newapk() throws Exception{
ResumableSub_download_newApk rsub = new ResumableSub_download_newApk(null);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state and breaks back to the loop; WaitFor and Sleep store a resume
 * state (27, 28) and return, and resume is called again later with the event's result. parent is
 * null, but every member reached through it is static, so Java resolves those accesses by class
 * without a NullPointerException.
 */
public static class ResumableSub_download_newApk extends BA.ResumableSub {
public ResumableSub_download_newApk(zalravia.keymon.com.mx.appupdater parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.appupdater parent;
zalravia.keymon.com.mx.httpjob _job_newapp = null;
boolean _downladsuccess = false;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outnewapk = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
Common.LogImpl("469992451","Descargando actualizaci\u00f3n",0);
// The starter's progress flag is "1" while downloading and goes back to "0" in case 26.
parent.mostCurrent._starter._muestraprogreso = BA.NumberToString(1);
parent.mostCurrent._b4xpages._mainpage(mostCurrent.processBA)._muestraprogreso("Descargando nueva versi\u00f3n, un momento por favor.");
_job_newapp = new zalravia.keymon.com.mx.httpjob();
if (true) break;

case 1:
this.state = 6;
if (_job_newapp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_job_newapp._release();
if (true) break;

case 6:
this.state = 7;
Common.LogImpl("469992457",">>>>  LOGIN LINK2: "+parent.mostCurrent._starter._nuevolink,0);
if (true) break;

case 7:
this.state = 12;
// A non-empty link from starter replaces the appLink parsed from the version file; an empty one
// leaves the parsed link in use.
if ((parent.mostCurrent._starter._nuevolink.equals("") == false)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._newapp.appLink = parent.mostCurrent._starter._nuevolink;
if (true) break;

case 12:
this.state = 13;
// the timestamp parameter keeps caches from serving an old file
_job_newapp._initialize(processBA,"job_newAPP",parent.getObject());
// Each DateTime.getNow() call reads the clock again, so the logged URLs may carry dummy values
// that differ from the one downloaded.
Common.LogImpl("469992460",parent._newapp.appLink+"?dummy="+BA.NumberToString(DateTime.getNow()),0);
_job_newapp._download(parent._newapp.appLink+"?dummy="+BA.NumberToString(DateTime.getNow()));
Common.LogImpl("469992462","Vamos a descargar: "+parent._newapp.appLink+"?dummy="+BA.NumberToString(DateTime.getNow()),0);
// Suspends until jobdone fires with this job as sender; case 27 then takes the job from result[0].
Common.WaitFor("jobdone", processBA, this, (Object)(_job_newapp));
this.state = 27;
return;
case 27:
this.state = 13;
_job_newapp = (zalravia.keymon.com.mx.httpjob) result[0];
// Only case 15 sets this to true, so any failed job ends in the error branch of case 25.
_downladsuccess = false;
if (true) break;

case 13:
this.state = 20;
if (_job_newapp._success) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_downladsuccess = true;
if (true) break;

case 16:
this.state = 19;
// An old newapp.apk is deleted first, then the response stream is copied into a fresh file opened
// without append.
if (File.Exists(parent._sharedfolder,"newapp.apk")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
File.Delete(parent._sharedfolder,"newapp.apk");
if (true) break;

case 19:
this.state = 20;
_outnewapk = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outnewapk = File.OpenOutput(parent._sharedfolder,"newapp.apk",false);
File.Copy2(_job_newapp._getinputstream().getObject(),_outnewapk.getObject());
_outnewapk.Close();
Common.LogImpl("469992476","APK dir: "+parent._sharedfolder,0);
if (true) break;

case 20:
this.state = 21;
// Runs for success and failure alike: releases the job, removes the _nnewappnid notification and
// hides the progress view before branching.
_job_newapp._release();
parent._n2.Cancel(parent._nnewappnid);
parent.mostCurrent._b4xpages._mainpage(mostCurrent.processBA)._ocultaprogreso();
if (true) break;

case 21:
this.state = 26;
if (_downladsuccess) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
// opens the downloaded APK with the package installer
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"");
// The URI and the read-grant flag come from _setfileuriasintentdata, whose result depends on
// _usefileprovider and _sharedfolder from _fileprovider_init.
_setfileuriasintentdata(_in,"newapp.apk");
_in.SetType("application/vnd.android.package-archive");
Common.StartActivity(processBA,(Object)(_in.getObject()));
if (true) break;

case 25:
this.state = 26;
// Principal's views exist only once that page has been shown (a download from the login page comes before)
if (parent.mostCurrent._b4xpages._mainpage(mostCurrent.processBA)._principal._l_forzaractualizacion.IsInitialized()) { 
parent.mostCurrent._b4xpages._mainpage(mostCurrent.processBA)._principal._l_forzaractualizacion.setTextColor(Colors.Red);
parent.mostCurrent._b4xpages._mainpage(mostCurrent.processBA)._principal._l_forzaractualizacion.setText(BA.ObjectToCharSequence("Hubo un error en la descarga, por favor revise que tenga conexion a internet e intente de nuevo."));
};
Common.LogImpl("469992492","ERROR EN CONEXION",0);
// The error text stays visible for 5000 ms, then case 28 exits the application.
Common.Sleep(processBA,this,5000);
this.state = 28;
return;
case 28:
this.state = 26;
Common.ExitApplication();
 if (true) break;

// Shared tail for both outcomes: clears the progress flag, hides the overlay panel if its view
// exists and stops this service.
case 26:
this.state = -1;
parent.mostCurrent._starter._muestraprogreso = BA.NumberToString(0);
if (parent.mostCurrent._b4xpages._mainpage(mostCurrent.processBA)._principal._p_transparenteactualizacion.IsInitialized()) { 
parent.mostCurrent._b4xpages._mainpage(mostCurrent.processBA)._principal._p_transparenteactualizacion.setVisible(false);};
Common.StopService(processBA,parent.getObject());
if (true) break;

            }
        }
    }
}
/**
 * Starts the APK download; the starting intent is not passed on.
 */
public static String  _download_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_download_newapk();
return "";
}
public static String  _fileprovider_init() throws Exception{
// below API 24 a plain external folder is used, otherwise the FileProvider with an internal folder
if ((new Phone().getSdkVersion()<24 && File.getExternalWritable())) { 
_usefileprovider = false;
_sharedfolder = _rp.GetSafeDirDefaultExternal("shared");
 }else {
_usefileprovider = true;
_sharedfolder = File.Combine(File.getDirInternal(),"shared");
if (Common.Not(File.IsDirectory(File.getDirInternal(),"shared"))) { 
File.MakeDir("",_sharedfolder);
 };
 };
Common.LogImpl("470385676","Using FileProvider? "+Common.SmartStringFormatter("",(Object)(_usefileprovider)),0);
return "";
}
public static Object  _getfileuri(String _fname) throws Exception{
anywheresoftware.b4j.object.JavaObject _javauri = null;
anywheresoftware.b4j.object.JavaObject _file2 = null;
anywheresoftware.b4j.object.JavaObject _fp = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
try {
if (Common.Not(_usefileprovider)) { 
_javauri = new anywheresoftware.b4j.object.JavaObject();
return _javauri.InitializeStatic("android.net.Uri").RunMethod("parse",new Object[]{(Object)("file://"+File.Combine(_sharedfolder,_fname))});
 }else {
_file2 = new anywheresoftware.b4j.object.JavaObject();
_file2.InitializeNewInstance("java.io.File",new Object[]{(Object)(_sharedfolder),(Object)(_fname)});
_fp = new anywheresoftware.b4j.object.JavaObject();
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(processBA);
return _fp.InitializeStatic("androidx.core.content.FileProvider").RunMethod("getUriForFile",new Object[]{_ctxt.getObject(),(Object)(B4AApplication.getPackageName()+".provider"),_file2.getObject()});
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("470451214","FileProvider::GetFileUri - error - "+Common.LastException(processBA).getMessage(),0);
return (Object)("");
 }
}
public static String  _process_globals() throws Exception{
_lnk = "https://updates.example/app/latest.ver";
_nnewapp = new anywheresoftware.b4a.objects.NotificationWrapper();
// _nnewappnid and _n2id are both 16, so the progress notification and the foreground stop in
// _download_destroy use one id.
_nnewappnid = (int) (16);
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_n2 = new anywheresoftware.b4a.objects.NotificationWrapper();
_n2id = (int) (16);
_sharedfolder = "";
_usefileprovider = false;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_newapp = new zalravia.keymon.com.mx.appupdater._mnewversion();
return "";
}
public static String  _service_create() throws Exception{
Common.LogImpl("469795841","appUpdater(), Service_Create",0);
_newapp.Initialize();
mostCurrent._service.AutomaticForegroundMode = 1;
// _n2 is initialized here and again on every _createnotification call.
_n2.Initialize();
_nativeme.InitializeContext(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
Common.LogImpl("470320129","appUpdater(), Service_Destroy",0);
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
/**
 * catchState 15 covers cases 6 through 13: an exception there, for example a response with fewer
 * than four fields making _app[3] throw, is recorded with setLastException and sends the machine
 * to case 15 to log it. With catchState 0 the exception propagates to the caller.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(zalravia.keymon.com.mx.appupdater parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
zalravia.keymon.com.mx.appupdater parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;
zalravia.keymon.com.mx.httpjob _j = null;
String[] _app = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("469861377","appUpdater(), Service_Start",0);
parent.mostCurrent._b4xpages._mainpage(mostCurrent.processBA)._muestraprogreso("Buscando actualizaciones, un momento por favor.");
Common.LogImpl("469861380","Buscando actualizaci\u00f3n",0);
_fileprovider_init();
Common.WaitFor("jobdone", processBA, this, _download(parent.getObject(),parent._lnk));
this.state = 20;
return;
case 20:
this.state = 1;
_j = (zalravia.keymon.com.mx.httpjob) result[0];
if (true) break;

case 1:
this.state = 19;
// A failed job skips parsing and only logs _lnk in case 18; either way case 19 releases the job,
// hides progress and stops the service.
if (_j._success) { 
this.state = 3;
}else {
this.state = 18;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 16;
this.catchState = 15;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 15;
// tab separated: version, new message, ok message, download link
_app = Regex.Split(BA.ObjectToString(Common.Chr(9)),_j._getstring());
parent._newapp.appLink = _app[(int) (3)];
parent._newapp.newMsg = _app[(int) (1)];
parent._newapp.okMsg = _app[(int) (2)];
parent._newapp.version = _app[(int) (0)];
Common.LogImpl("469861392","Application.VersionName="+Common.SmartStringFormatter("",(Object)(B4AApplication.getVersionName()))+", newApp="+Common.SmartStringFormatter("",(Object)(parent._newapp)),0);
if (true) break;

case 7:
this.state = 10;
// Comparison is plain string equality with the app's version name, so any difference, such as
// "1.2" against "1.2.0" or an older version, sets update to true. Cases 7 and 10 test opposite
// conditions, so exactly one runs, and both show the updateAvailable page.
if (parent._newapp.version.equals(B4AApplication.getVersionName())) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._newapp.update = false;
Common.LogImpl("469861397","No new app",0);
parent.mostCurrent._b4xpages._showpage(mostCurrent.processBA,"updateAvailable");
 if (true) break;

case 10:
this.state = 13;
if ((parent._newapp.version.equals(B4AApplication.getVersionName()) == false)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._newapp.update = true;
Common.LogImpl("469861404","New app true",0);
parent.mostCurrent._b4xpages._showpage(mostCurrent.processBA,"updateAvailable");
 if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
Common.LogImpl("469861410","appUpdater(), Job Failed, error  "+Common.LastException(processBA).getMessage(),0);
 if (true) break;

case 16:
this.state = 19;
this.catchState = 0;
 if (true) break;

case 18:
this.state = 19;
Common.LogImpl("469861413","appUpdater(), Job Failed "+parent._lnk,0);
 if (true) break;

case 19:
this.state = -1;
_j._release();
parent.mostCurrent._b4xpages._mainpage(mostCurrent.processBA)._ocultaprogreso();
Common.StopService(processBA,parent.getObject());
if (true) break;

            }
        } 
        catch (Exception e) {
			if (catchState == 0) throw e;
			else {state = catchState;
            processBA.setLastException(e);}
		}
    }
}
}
/**
 * Wraps the intent as a JavaObject to call Intent.setData with whatever _getfileuri returns, then
 * ORs in the read-grant flag so the receiving app may open a content URI.
 */
public static String  _setfileuriasintentdata(anywheresoftware.b4a.objects.IntentWrapper _in,String _fname) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _in.getObject());
_jo.RunMethod("setData",new Object[]{_getfileuri(_fname)});
// 1 = Intent.FLAG_GRANT_READ_URI_PERMISSION
_in.setFlags(Bit.Or(_in.getFlags(),1));
return "";
}

/**
 * Record for the parsed version file: Service_Start fills version, newMsg, okMsg and appLink and
 * sets update, and download_newApk reads appLink. Initialize resets every field to false or an
 * empty string.
 */
public static class _mnewversion{
public boolean IsInitialized;
public boolean update;
public boolean nonewAPP;
public boolean notifyUser;
public String version;
public String newMsg;
public String okMsg;
public String appLink;
public void Initialize() {
IsInitialized = true;
update = false;
nonewAPP = false;
notifyUser = false;
version = "";
newMsg = "";
okMsg = "";
appLink = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Has no body; both downloads take their results through WaitFor inside the resumable subs.
 */
public static void  _jobdone(zalravia.keymon.com.mx.httpjob _j) throws Exception{
}
/**
 * Starts appupdater from a broadcast, passing the received intent along as the b4a_internal_intent
 * extra when one is present.
 */
public static class appupdater_BR extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		BA.LogInfo("** Receiver (appupdater) OnReceive **");
		Intent in = new Intent(context, appupdater.class);
		if (intent != null) {
			in.putExtra("b4a_internal_intent", intent);
		}
		ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
	}
}
}
