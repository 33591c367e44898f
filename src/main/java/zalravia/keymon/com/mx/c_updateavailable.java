/*
 * Runs the page shown after an update check. On each appear it keeps asking the user to allow
 * package installs and opens this app's unknown-sources settings screen until the permission is
 * granted. It then branches on appupdater's newapp.update flag: it either offers the download or
 * reports that the app is current and moves to the login page. Because _b4xpage_appear is a
 * resumable state machine, waiting for the message box does not block the UI thread. Errors raised
 * during the permission loop are logged and do not stop the update decision.
 */
package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class c_updateavailable extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Sub-method table cached once for all instances, filled by the first instance that
	 * initializes.
	 */
	private static HashMap<String, Method> htSubs;
	
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_updateavailable");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", c_updateavailable.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
        
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example.dateutils _dateutils = null;
public zalravia.keymon.com.mx.main _main = null;
public zalravia.keymon.com.mx.starter _starter = null;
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
 * Each appearance starts a fresh state machine at state 0, so any earlier wait in progress is not
 * reused.
 */
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
/**
 * The state field selects the next step, and catchState names the state that handles an exception;
 * 0 means the exception is rethrown.
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(zalravia.keymon.com.mx.c_updateavailable parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_updateavailable parent;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The outer loop re-enters the switch after a caught exception, resuming at the state taken
    // from catchState.
    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// Errors raised from here on are handled in state 9
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
break;

case 4:
// Repeats until the app is allowed to install packages
this.state = 7;
if (parent.__c.Not(parent._canrequestpackageinstalls())) { 
this.state = 6;
}
break;

case 6:
this.state = 4;
// The package name is inserted into the request text, and the dialog is asynchronous.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Por favor permita que "+parent.__c.SmartStringFormatter("",(Object)(parent.__c.Application.getPackageName()))+" instale actualizaciones"),BA.ObjectToCharSequence("Instalar actualización"),ba);
// Registers this sub for the msgbox_result event and returns, so execution resumes in state 16
// with the pressed button in result[0].
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 16;
return;

case 7:
this.state = 10;
break;

case 9:
this.state = 10;
this.catchState = 0;
// Logs the exception message and falls through to the update decision instead of ending the sub.
parent.__c.LogImpl("478381066","updateAvailable() Error - "+parent.__c.LastException(ba).getMessage(),0);
break;

case 10:
this.state = 15;
this.catchState = 0;
if (parent._appupdater._newapp.update) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
parent._ofreceactualizacion();
break;

case 14:
this.state = 15;
parent._sinactualizacion();
break;

case 15:
this.state = -1;
break;

case 16:
this.state = 4;
// The pressed button is stored, but the settings screen opens whichever button was chosen. Control
// then goes back to state 4 to re-check the permission.
_result = (int) (result[0]);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// The "package:" URI scopes the unknown-sources settings screen to this app.
_in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+parent.__c.Application.getPackageName());
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
break;
}
}
    } catch (Exception e) {
        // With no handler active (catchState 0), the exception propagates to the caller of resume.
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        ba.setLastException(e);
    }
    }
}
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
/**
 * Reaches the Android PackageManager through JavaObject by calling
 * context.getPackageManager().canRequestPackageInstalls() and converting the result to a boolean.
 */
public boolean  _canrequestpackageinstalls() throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _packagemanager = null;
boolean _canrequest = false;
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
_packagemanager = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _context.RunMethod("getPackageManager",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_canrequest = BA.ObjectToBoolean(_packagemanager.RunMethod("canRequestPackageInstalls",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return _canrequest;
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Shows newapp.newMsg in a blocking Yes/No dialog. Yes queues appupdater's download_newApk to run
 * later. Either way, the main page's progress indicator is hidden and the main activity is
 * started.
 */
public String  _ofreceactualizacion() throws Exception{
int _msgresult = 0;
_msgresult = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_appupdater._newapp.newMsg),BA.ObjectToCharSequence("Actualización disponible"),"Si","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_msgresult==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(_appupdater.getObject()),"download_newApk");
 };
_b4xpages._mainpage(ba)._ocultaprogreso();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
return "";
}
/**
 * Shows newapp.okMsg, hides the main page's progress indicator and switches to the login page.
 */
public String  _sinactualizacion() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_appupdater._newapp.okMsg),BA.ObjectToCharSequence("Aplicación al corriente"),ba);
_b4xpages._mainpage(ba)._ocultaprogreso();
_b4xpages._showpage(ba,"login");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty handler; the resumable sub receives the msgbox_result event through WaitFor instead.
 */
public void  _msgbox_result(int _result) throws Exception{
}
}
