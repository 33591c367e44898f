/*
 * Shows client locations from the local kmt.db SQLite database as coloured markers on a Google
 * map, and opens the Cliente page for a client whose info window is tapped. The Activity callbacks
 * pass Android events to the runtime's event dispatch. onCreate builds the root layout,
 * WaitForLayout polls until the layout has a size, and afterFirstLayout then runs process globals,
 * Globals, activity_create and activity_resume in that order. The map routine is a resumable state
 * machine: it waits for the location permission result, then queries kmt_info3 by gestion value
 * and adds markers according to four string flags set by the filter buttons. The database handle,
 * cursors, GPS object and flags are static, so every instance in the process shares them.
 */
package zalravia.keymon.com.mx;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap.OnInfoWindowClickListener;
import uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras;

/**
 * Activity whose static fields (mostCurrent, processBA, flags, cursors, database) outlive any
 * single instance, so a re-created screen starts from the state the previous one left behind.
 */
public class mapa_rutas extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set; most callbacks compare it with this so that work for a replaced instance
	 * is dropped.
	 */
	public static mapa_rutas mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width, and reset on every onCreate
	 * so each new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first activity_create of this process has run; it is passed as FirstTime,
     * which limits GPS initialization to a single call per process.
     */
    static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * two copies of this screen do not stack, and the weak reference lets it be collected in the
     * meantime.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the process
     * BA marked as running.
     */
    public static boolean dontPause;
    /**
     * Cached subExists results for activity_keypress and activity_keyup; null means not yet
     * checked, so each lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Runs on every creation of the activity; the process-wide BA is built once and reused, and
 * everything that needs the view's size is deferred to WaitForLayout because the layout has not
 * been measured yet.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is null only for the first instance in the process; that first pass also loads
        // the handler subs of this class and records the display density BALayout uses for
        // scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "zalravia.keymon.com.mx", "zalravia.keymon.com.mx.mapa_rutas");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mapa_rutas).");
				p.finish();
			}
		}
		// Stays paused until afterFirstLayout clears the flag after activity_create has run.
		processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView; Android throws if a window feature is
		// requested after content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

		// Clears the shared activity BA so nothing reaches the old instance's BA before
		// afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poller is handed to the starter helper, and the first poll is scheduled here only
        // when it returns true, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is still 0; once measured (say 1080 by
	 * 1920 pixels) it pins those sizes and continues startup, and it returns early if startup
	 * already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the layout params to the measured pixels keeps the root size fixed for
			// layout files loaded into it later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Startup sequence after measurement: create the activity BA, publish it weakly to the process
	 * BA, reset view ids, then run process globals and Globals before activity_create, because
	 * activity_create uses wrappers that Globals allocates (the lists and markers).
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "zalravia.keymon.com.mx", "zalravia.keymon.com.mx.mapa_rutas");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the shell receives SHELL on the first creation and CREATE every time, and
        // the activity wrapper is then rebound to the activity BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "zalravia.keymon.com.mx.mapa_rutas", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mapa_rutas) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is read here and cleared on the next line, so only the first creation in the
        // process passes true to activity_create.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity; checking again keeps activity_resume from
		// being raised on an instance that is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mapa_rutas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection so that menu items
        // added during activity_create are rebuilt; a reflection failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}		
	/**
	 * Collects items added by user code; onCreateOptionsMenu turns them into real entries, so an
	 * item added later appears on the next menu build.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick handler exists;
	 * a hook returning true takes over the whole menu, and with no collected items it returns
	 * false so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
    			Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
    					getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            // setShowAsAction(1) is SHOW_AS_ACTION_IF_ROOM, which places items flagged addToBar on
            // the action bar when there is space; it is called by reflection because the method
            // exists only from API 11.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's locale, so an item whose event name
			// is Mnu1 raises mnu1_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
            
		}
        		
		return true;
	}	
 /**
  * The home button (android.R.id.home) raises activity_actionbarhomeclick and consumes the
  * selection; other ids go to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to hooks; the screen's own logic runs in the create, resume and
  * pause events.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Focus changes are raised only when a handler exists, so nothing is dispatched for an absent
     * sub.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Per-item listener that holds the lower-cased event name and raises <name>_click with the
	 * item title as sender, consuming the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return mapa_rutas.class;
	}
	/**
	 * Hooks get the first chance. With an activity_keypress handler, Back on API 18 and later is
	 * consumed at once and posted to HandleKeyDelayed, which reads the handler's answer later;
	 * other keys are raised synchronously and consumed only if the handler asks for it. Without a
	 * handler the default behaviour applies.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * A null or true result from activity_keyup consumes the key; false passes it on to Android's
     * default handling.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls see this newest intent rather than the one that
	 * started the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips instances whose creation has not finished (_activity null) or that are no longer
     * current, and dismisses open message boxes. activity_pause receives isFinishing as UserClosed
     * and stops the GPS.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mapa_rutas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
            BA.LogInfo("** Activity (mapa_rutas) Pause event (activity is not paused). **");
		if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, marks the process paused and clears mostCurrent, so queued
        // WaitForLayout and ResumeMessage runnables drop out.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
		}
        // Only an instance that can come back is remembered; a finishing one is not kept for the
        // next onCreate to finish again.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    /**
     * Clearing previousOne keeps the next onCreate from finishing an instance that is already
     * destroyed.
     */
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Reclaims mostCurrent. A non-null activityBA means creation has completed, so the resume
     * event is posted; during creation afterFirstLayout raises activity_resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	 /**
	  * The process BA handles the result for pending requests first; hooks then receive only the
	  * request and result codes.
	  */
	 @Override
	  protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }

/**
 * Raising "globals" runs _globals, which allocates this instance's wrappers and resets the screen
 * statics.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Each permission is raised separately as activity_permissionresult with (name, granted). For
 * example, a granted fine-location request yields (android.permission.ACCESS_FINE_LOCATION, true),
 * which resumes the map routine waiting in state 76.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
    	Object[] o = new Object[] {permissions[i], (grantResults[i] == PackageManager.PERMISSION_GRANTED)};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
    
}
/**
 * Runs initializeProcessGlobals of the package's main class by reflection; any failure, including
 * a missing class or method, becomes an unchecked RuntimeException that aborts startup.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}
public Common __c = null;
public MapFragmentWrapper.GoogleMapWrapper _gmap = null;
public MapFragmentWrapper _mapfragment1 = null;
public LocationWrapper _p1 = null;
public LocationWrapper _p2 = null;
public static double _latitud = 0;
public static double _longitud = 0;
public static double _lat2 = 0;
public static double _lon2 = 0;
public static float _distance = 0f;
public static GPS _gps = null;
public ButtonWrapper _boton1 = null;
public static float _hue_blue = 0f;
public static float _hue_red = 0f;
public static float _hue_green = 0f;
public ButtonWrapper _b_azul = null;
public ButtonWrapper _b_rojo = null;
public ButtonWrapper _b_verde = null;
public ButtonWrapper _b_todos = null;
public static RuntimePermissions _rp = null;
public static String _tienda = "";
public static String _ruta = "";
/**
 * Coordinates of the marker being added; once the map routine ends they hold the last row read,
 * and the camera is animated to that point.
 */
public static double _latitudru = 0;
public static double _longitudru = 0;
/**
 * Per-colour lists of marker objects; after each colour pass the marker held in the matching mark_
 * field is added.
 */
public List _list_azul = null;
public List _list_rojo = null;
public List _list_verde = null;
/**
 * Shared handle on kmt.db in internal storage; opened in activity_create and used by the map
 * routine and the info-window handler.
 */
public static SQL _skmt = null;
/**
 * Shared cursors; c is also reused for the SEMANA queries in activity_create, and each pass closes
 * its cursor before the next query reuses the field.
 */
public static SQL.CursorWrapper _c = null;
public static SQL.CursorWrapper _c2 = null;
public static SQL.CursorWrapper _c22 = null;
public static SQL.CursorWrapper _c3 = null;
public MapFragmentWrapper.MarkerWrapper _mark_azul = null;
public MapFragmentWrapper.MarkerWrapper _mark_rojo = null;
public MapFragmentWrapper.MarkerWrapper _mark_verde = null;
public MapFragmentWrapper.MarkerWrapper _mark_cedis = null;
/**
 * Filter flags kept as strings; each button sets its own flag to the string of 1 and the other
 * three to the string of 0, and the map routine compares against the same NumberToString(1).
 */
public static String _rojo = "";
public static String _azul = "";
public static String _verde = "";
public static String _todos = "";
public static int _numserie = 0;
public static String _codigo = "";
public static String _semana = "";
public OnInfoWindowClickListener _oninfowindowclicklistener1 = null;
public GoogleMapsExtras _googlemapextra = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public subs _subs = null;
public appupdater _appupdater = null;
public firebasemessaging _firebasemessaging = null;
public tracker _tracker = null;
public newinst2 _newinst2 = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLineNum = 71;BA.debugLine="Activity.LoadLayout(\"MAPA_RUTAS\")";
mostCurrent._activity.LoadLayout("MAPA_RUTAS",mostCurrent.activityBA);
 //BA.debugLine="ruta = File.DirInternal";
_ruta = File.getDirInternal();
 //BA.debugLine="If File.Exists(ruta,\"kmt.db\") =False Then";
if (!File.Exists(_ruta,"kmt.db")) { 
 //BA.debugLine="File.Copy(File.DirAssets,\"kmt.db\", ruta, \"kmt.db";
File.Copy(File.getDirAssets(),"kmt.db",_ruta,"kmt.db");
 };
 //BA.debugLine="skmt.Initialize(ruta,\"kmt.db\",True)";
if (_skmt.IsInitialized()) _skmt.Close();
// Any open handle is closed before reopening so a re-created activity does not leave the previous
// connection open; the True argument creates the file if it is absent.
_skmt.Initialize(_ruta,"kmt.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="If FirstTime Then gps.Initialize(\"GPS\")";
if (_firsttime) { 
// gps is process-global, so it is initialized only on the first creation; its events arrive as
// GPS_LocationChanged.
_gps.Initialize("GPS");};
 //BA.debugLine="If Not(MapFragment1.IsGooglePlayServicesAvailable)";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mapfragment1.IsGooglePlayServicesAvailable(mostCurrent.activityBA))) { 
 //BA.debugLine="ToastMessageShow(\"Please install Google Play Ser";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please install Google Play Services."),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="mark_azul.IsInitialized";
mostCurrent._mark_azul.IsInitialized();
 //BA.debugLine="mark_rojo.IsInitialized";
mostCurrent._mark_rojo.IsInitialized();
 //BA.debugLine="mark_verde.IsInitialized";
mostCurrent._mark_verde.IsInitialized();
 //BA.debugLine="list_azul.Initialize";
mostCurrent._list_azul.Initialize();
 //BA.debugLine="list_rojo.Initialize";
mostCurrent._list_rojo.Initialize();
 //BA.debugLine="list_verde.Initialize";
mostCurrent._list_verde.Initialize();
 //BA.debugLine="verde=0";
_verde = BA.NumberToString(0);
 //BA.debugLine="azul=0";
_azul = BA.NumberToString(0);
 //BA.debugLine="rojo=0";
_rojo = BA.NumberToString(0);
 //BA.debugLine="todos=1";
_todos = BA.NumberToString(1);
 //BA.debugLine="c = skmt.ExecQuery2(\"select count(*) AS CUANTOS";
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select count(*) AS CUANTOS from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"SEMANA"}));
 //BA.debugLine="c.Position = 0";
_c.setPosition((int) (0));
 //BA.debugLine="semana = c.GetString(\"CUANTOS\")";
_semana = _c.GetString("CUANTOS");
 //BA.debugLine="c.Close";
_c.Close();
 //BA.debugLine="If semana>0 Then";
if ((double)(Double.parseDouble(_semana))>0) { 
 //BA.debugLine="c = skmt.ExecQuery2(\"select CAT_VA_VALOR from";
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"SEMANA"}));
 //BA.debugLine="c.Position = 0";
_c.setPosition((int) (0));
 //BA.debugLine="semana = c.GetString(\"CAT_VA_VALOR\")";
_semana = _c.GetString("CAT_VA_VALOR");
 //BA.debugLine="c.Close";
_c.Close();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Location updates stop on every pause and are restarted by activity_resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="gps.Stop";
_gps.Stop();
 //BA.debugLine="End Sub";
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
 //BA.debugLine="Sub Activity_PermissionResult (Permission As Strin";
 //BA.debugLine="End Sub";
}
/**
 * With the GPS provider off, shows a toast and opens the location settings screen; otherwise
 * starts updates with a 0 ms minimum interval and 0 m minimum distance, so every fix the provider
 * delivers is reported.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="If gps.GPSEnabled = False Then";
if (!_gps.getGPSEnabled()) { 
 //BA.debugLine="ToastMessageShow(\"Debe Activar el GPS del Equipo";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Debe Activar el GPS del Equipo."),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="StartActivity(gps.LocationSettingsIntent)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_gps.getLocationSettingsIntent()));
 }else {
 //BA.debugLine="gps.Start(0,0)";
_gps.Start(processBA,(long) (0),(float) (0));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Each filter button follows this pattern: set its own flag to 1 and the others to 0, clear every
 * marker from the map so colours do not pile up, and rerun the map routine. Blue selects the
 * gestion = 0 rows.
 */
public static String  _b_azul_click() throws Exception{
 //BA.debugLine="Sub b_azul_Click";
 //BA.debugLine="azul=1";
_azul = BA.NumberToString(1);
 //BA.debugLine="verde=0";
_verde = BA.NumberToString(0);
 //BA.debugLine="rojo=0";
_rojo = BA.NumberToString(0);
 //BA.debugLine="todos=0";
_todos = BA.NumberToString(0);
 //BA.debugLine="gmap.Clear";
mostCurrent._gmap.Clear();
 //BA.debugLine="MapFragment1_Ready";
_mapfragment1_ready();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Red flag only: the rerun queries just the gestion = 3 rows.
 */
public static String  _b_rojo_click() throws Exception{
 //BA.debugLine="Sub b_rojo_Click";
 //BA.debugLine="rojo=1";
_rojo = BA.NumberToString(1);
 //BA.debugLine="verde=0";
_verde = BA.NumberToString(0);
 //BA.debugLine="azul=0";
_azul = BA.NumberToString(0);
 //BA.debugLine="todos=0";
_todos = BA.NumberToString(0);
 //BA.debugLine="gmap.Clear";
mostCurrent._gmap.Clear();
 //BA.debugLine="MapFragment1_Ready";
_mapfragment1_ready();
 //BA.debugLine="End Sub";
return "";
}
public static String  _b_todos_click() throws Exception{
 //BA.debugLine="Sub b_todos_Click";
 //BA.debugLine="todos=1";
_todos = BA.NumberToString(1);
 //BA.debugLine="verde=0";
_verde = BA.NumberToString(0);
 //BA.debugLine="azul=0";
_azul = BA.NumberToString(0);
 //BA.debugLine="rojo=0";
_rojo = BA.NumberToString(0);
 //BA.debugLine="gmap.Clear";
mostCurrent._gmap.Clear();
 //BA.debugLine="MapFragment1_Ready";
_mapfragment1_ready();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Green flag only: the rerun queries just the gestion = 2 rows.
 */
public static String  _b_verde_click() throws Exception{
 //BA.debugLine="Sub b_verde_Click";
 //BA.debugLine="verde=1";
_verde = BA.NumberToString(1);
 //BA.debugLine="azul=0";
_azul = BA.NumberToString(0);
 //BA.debugLine="rojo=0";
_rojo = BA.NumberToString(0);
 //BA.debugLine="todos=0";
_todos = BA.NumberToString(0);
 //BA.debugLine="gmap.Clear";
mostCurrent._gmap.Clear();
 //BA.debugLine="MapFragment1_Ready";
_mapfragment1_ready();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs on every creation, allocating fresh per-instance wrappers and resetting the screen statics;
 * activity_create later initializes the lists and sets the flags.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Private gmap As GoogleMap";
mostCurrent._gmap = new MapFragmentWrapper.GoogleMapWrapper();
 //BA.debugLine="Private MapFragment1 As MapFragment";
mostCurrent._mapfragment1 = new MapFragmentWrapper();
 //BA.debugLine="Private latitud As Double";
_latitud = 0;
 //BA.debugLine="Private longitud As Double";
_longitud = 0;
 //BA.debugLine="Private lat2 As Double";
_lat2 = 0;
 //BA.debugLine="Private lon2 As Double";
_lon2 = 0;
 //BA.debugLine="Private p1 As Location";
mostCurrent._p1 = new LocationWrapper();
 //BA.debugLine="Private p2 As Location";
mostCurrent._p2 = new LocationWrapper();
 //BA.debugLine="Private distance As Float";
_distance = 0f;
 //BA.debugLine="Private boton1 As Button";
mostCurrent._boton1 = new ButtonWrapper();
 //BA.debugLine="Private hue_blue As Float";
_hue_blue = 0f;
 //BA.debugLine="Private hue_red As Float";
_hue_red = 0f;
 //BA.debugLine="Private hue_green As Float";
_hue_green = 0f;
 //BA.debugLine="Private b_azul As Button";
mostCurrent._b_azul = new ButtonWrapper();
 //BA.debugLine="Private b_rojo As Button";
mostCurrent._b_rojo = new ButtonWrapper();
 //BA.debugLine="Private b_verde As Button";
mostCurrent._b_verde = new ButtonWrapper();
 //BA.debugLine="Private b_todos As Button";
mostCurrent._b_todos = new ButtonWrapper();
 //BA.debugLine="Private tienda As String";
_tienda = "";
 //BA.debugLine="Private latitudru As Double";
_latitudru = 0;
 //BA.debugLine="Private longitudru As Double";
_longitudru = 0;
 //BA.debugLine="Private list_azul As List";
mostCurrent._list_azul = new List();
 //BA.debugLine="Private list_rojo As List";
mostCurrent._list_rojo = new List();
 //BA.debugLine="Private list_verde As List";
mostCurrent._list_verde = new List();
 //BA.debugLine="Private mark_azul As Marker";
mostCurrent._mark_azul = new MapFragmentWrapper.MarkerWrapper();
 //BA.debugLine="Private mark_rojo As Marker";
mostCurrent._mark_rojo = new MapFragmentWrapper.MarkerWrapper();
 //BA.debugLine="Private mark_verde As Marker";
mostCurrent._mark_verde = new MapFragmentWrapper.MarkerWrapper();
 //BA.debugLine="Private mark_cedis As Marker";
mostCurrent._mark_cedis = new MapFragmentWrapper.MarkerWrapper();
 //BA.debugLine="Private rojo As String";
_rojo = "";
 //BA.debugLine="Private azul As String";
_azul = "";
 //BA.debugLine="Private verde As String";
_verde = "";
 //BA.debugLine="Private todos As String";
_todos = "";
 //BA.debugLine="Private numserie As Int";
_numserie = 0;
 //BA.debugLine="Private OnInfoWindowClickListener1 As OnInfoWindo";
mostCurrent._oninfowindowclicklistener1 = new OnInfoWindowClickListener();
 //BA.debugLine="Private GoogleMapExtra As GoogleMapsExtras";
mostCurrent._googlemapextra = new GoogleMapsExtras();
 //BA.debugLine="Private codigo As String";
_codigo = "";
 //BA.debugLine="Private semana As String";
_semana = "";
 //BA.debugLine="End Sub";
return "";
}
public static String  _gps_locationchanged(LocationWrapper _location1) throws Exception{
 //BA.debugLine="Sub GPS_LocationChanged (Location1 As Location)";
 //BA.debugLine="If mark_cedis.IsInitialized Then";
if (mostCurrent._mark_cedis.IsInitialized()) { 
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Each call starts a new run, whether it comes from the map-ready event or a filter button, and
 * each run requests the location permission again and waits for its result.
 */
public static void  _mapfragment1_ready() throws Exception{
// parent is null; every member reached through it is static, so Java resolves those accesses by
// class and no NullPointerException occurs.
ResumableSub_MapFragment1_Ready rsub = new ResumableSub_MapFragment1_Ready(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the map routine. Each case runs one straight piece, sets the next state, and
 * `if (true) break;` leaves the switch so the while loop dispatches again; state -1 ends the run.
 * Each for-loop is split into init, test and increment states.
 */
public static class ResumableSub_MapFragment1_Ready extends BA.ResumableSub {
public ResumableSub_MapFragment1_Ready(mapa_rutas parent) {
this.parent = parent;
}
mapa_rutas parent;
/**
 * Limit and step of each for-loop, one pair per loop; every step is set to 1.
 */
int limit15;
int limit33;
int limit46;
int limit62;
int limit75;
int step15;
int step33;
int step46;
int step62;
int step75;
String _permission = "";
boolean _result = false;
JavaObject _javamapsobject = null;
int _i = 0;
MapFragmentWrapper.CameraPositionWrapper _aa = null;

/**
 * Called first with a null result and called again by the runtime with the event's arguments once
 * the awaited permission event fires.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("491160577","ENTRANDO MapFragment1_Ready",0);
 //BA.debugLine="gmap = MapFragment1.GetMap";
parent.mostCurrent._gmap = parent.mostCurrent._mapfragment1.GetMap();
 //BA.debugLine="gmap.IsInitialized";
parent.mostCurrent._gmap.IsInitialized();
 //BA.debugLine="rp.CheckAndRequest(rp.PERMISSION_ACCESS_FINE_LOC";
_rp.CheckAndRequest(parent.processBA,_rp.PERMISSION_ACCESS_FINE_LOCATION);
 //BA.debugLine="Wait For Activity_PermissionResult (Permission As";
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
// Parks the routine in state 76 and returns; the runtime calls resume again when
// activity_permissionresult arrives.
this.state = 76;
return;
case 76:
//C
this.state = 1;
// result holds [permission, granted]; granted enables the map's my-location layer only when fine
// location was allowed.
_permission = (String) result[0];
_result = (Boolean) result[1];
 //BA.debugLine="gmap.MyLocationEnabled = result";
parent.mostCurrent._gmap.setMyLocationEnabled(_result);
 //BA.debugLine="Dim javaMapsObject As JavaObject = gmap.GetUiSet";
_javamapsobject = new JavaObject();
// The UI settings object is wrapped as a JavaObject so setMapToolbarEnabled(true) can be called by
// reflection.
_javamapsobject = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(parent.mostCurrent._gmap.GetUiSettings().getObject())));
 //BA.debugLine="javaMapsObject.RunMethod(\"setMapToolbarEnabled\",";
_javamapsobject.RunMethod("setMapToolbarEnabled",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
 //BA.debugLine="If azul=1 Or todos=1 Then";
if (true) break;

case 1:
//if
this.state = 30;
if ((parent.mostCurrent._azul).equals(BA.NumberToString(1)) || (parent.mostCurrent._todos).equals(BA.NumberToString(1))) { 
this.state = 3;
}if (true) break;

// Blue rows are gestion = 0 with latitude and longitude not null, not 0 and not a single space.
case 3:
//C
this.state = 4;
 //BA.debugLine="c.IsInitialized";
parent._c.IsInitialized();
 //BA.debugLine="c=skmt.ExecQuery($\"select CAT_CL_CODIGO,CAT_CL_";
parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select CAT_CL_CODIGO,CAT_CL_NOMBRE,CAT_CL_LAT,CAT_CL_LONG from kmt_info3 where gestion = 0 and CAT_CL_LAT is not null and CAT_CL_LONG is not null and CAT_CL_LAT <> 0 and CAT_CL_LONG <> 0 and CAT_CL_LAT <> ' ' and CAT_CL_LONG <> ' ' "));
 //BA.debugLine="skmt.Initialize(ruta,\"kmt.db\",True)";
if (!parent._skmt.IsInitialized()) parent._skmt.Initialize(parent._ruta,"kmt.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="If c.RowCount > 0 Then";
if (true) break;

case 4:
//if
this.state = 23;
// The blue loop runs only when rows exist; with none it still reaches state 23, which closes the
// cursor.
if (parent._c.getRowCount()>0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="For i=0 To c.RowCount-1";
if (true) break;

case 7:
//for
this.state = 22;
step15 = 1;
// Example: 3 rows give limit 2, so i takes 0, 1 and 2; at 3 the test in state 77 fails and control
// moves to state 22.
limit15 = (int) (parent._c.getRowCount()-1);
_i = (int) (0) ;
this.state = 77;
if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="c.Position=i";
parent._c.setPosition(_i);
 //BA.debugLine="latitudru=0";
parent._latitudru = 0;
if (true) break;

// Latitude is parsed only when the column is non-empty, because Double.parseDouble throws on an
// empty string; otherwise the 0 set in state 9 remains. Longitude gets the same treatment in
// states 15 to 18.
case 10:
//if
this.state = 15;
if ((parent._c.GetString("CAT_CL_LAT")).equals("") == false) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 15;
 //BA.debugLine="latitudru = c.GetString(\"CAT_CL_LAT\")";
parent._latitudru = (double)(Double.parseDouble(parent._c.GetString("CAT_CL_LAT")));
 if (true) break;

case 15:
//C
this.state = 16;
 //BA.debugLine="longitudru = 0";
parent._longitudru = 0;
if (true) break;

case 16:
//if
this.state = 21;
if ((parent._c.GetString("CAT_CL_LONG")).equals("") == false) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
 //BA.debugLine="longitudru = c.GetString(\"CAT_CL_LONG\")";
parent._longitudru = (double)(Double.parseDouble(parent._c.GetString("CAT_CL_LONG")));
 if (true) break;

// The marker title is the client code and the snippet the client name; hue 240 is the blue marker
// hue. The title is what the info-window click later writes to CUENTAA.
case 21:
//C
this.state = 78;
 //BA.debugLine="codigo = c.GetString(\"CAT_CL_CODIGO\")";
parent.mostCurrent._codigo = parent._c.GetString("CAT_CL_CODIGO");
 //BA.debugLine="tienda = c.GetString(\"CAT_CL_NOMBRE\")";
parent.mostCurrent._tienda = parent._c.GetString("CAT_CL_NOMBRE");
 //BA.debugLine="mark_azul=gmap.AddMarker2(latitudru, longitudru,";
parent.mostCurrent._mark_azul = parent.mostCurrent._gmap.AddMarker2(parent._latitudru,parent._longitudru,parent.mostCurrent._codigo,240.0F);
 //BA.debugLine="mark_azul.Snippet = tienda";
parent.mostCurrent._mark_azul.setSnippet(parent.mostCurrent._tienda);
 if (true) break;

case 22:
//C
this.state = 23;
;
 if (true) break;

case 23:
//C
this.state = 24;
 //BA.debugLine="c.Close";
parent._c.Close();
 //BA.debugLine="If mark_azul.IsInitialized Then list_azul.Add(mar";
if (true) break;

case 24:
//if
this.state = 29;
// Adds the marker currently held in mark_azul, the last one assigned, to list_azul.
if (parent.mostCurrent._mark_azul.IsInitialized()) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 29;
parent.mostCurrent._list_azul.Add(parent.mostCurrent._mark_azul.getObject());
 if (true) break;

case 29:
//C
this.state = 30;
;
 if (true) break;

case 30:
//if
this.state = 53;
 //BA.debugLine="If (verde=1 Or todos=1) Then";
if ((parent.mostCurrent._verde).equals(BA.NumberToString(1)) || (parent.mostCurrent._todos).equals(BA.NumberToString(1))) { 
this.state = 32;
}else {
this.state = 38;
}if (true) break;

case 32:
//C
this.state = 33;
 //BA.debugLine="c2.IsInitialized";
parent._c2.IsInitialized();
 //BA.debugLine="c2=skmt.ExecQuery($\"select CAT_CL_CODIGO, CAT_CL";
parent._c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select CAT_CL_CODIGO, CAT_CL_NOMBRE,CAT_CL_LONG,CAT_CL_LAT from kmt_info3 where gestion = 2 and CAT_CL_LAT is not null and CAT_CL_LONG is not null and CAT_CL_LAT <> 0 and CAT_CL_LONG <> 0"));
 //BA.debugLine="For i=0 To c2.RowCount-1";
if (true) break;

case 33:
//for
this.state = 36;
step33 = 1;
// A cursor with no rows gives limit -1, so the test in state 79 fails at once and the body is
// skipped.
limit33 = (int) (parent._c2.getRowCount()-1);
_i = (int) (0) ;
this.state = 79;
if (true) break;

// Coordinates are parsed without an empty check; hue 120 is the green marker hue.
case 35:
//C
this.state = 80;
 //BA.debugLine="c2.Position=i";
parent._c2.setPosition(_i);
 //BA.debugLine="longitudru = c2.GetString(\"CAT_CL_LONG\")";
parent._longitudru = (double)(Double.parseDouble(parent._c2.GetString("CAT_CL_LONG")));
 //BA.debugLine="latitudru = c2.GetString(\"CAT_CL_LAT\")";
parent._latitudru = (double)(Double.parseDouble(parent._c2.GetString("CAT_CL_LAT")));
 //BA.debugLine="codigo = c2.GetString(\"CAT_CL_CODIGO\")";
parent.mostCurrent._codigo = parent._c2.GetString("CAT_CL_CODIGO");
 //BA.debugLine="tienda=c2.GetString(\"CAT_CL_NOMBRE\")";
parent.mostCurrent._tienda = parent._c2.GetString("CAT_CL_NOMBRE");
 //BA.debugLine="mark_verde=gmap.AddMarker2(latitudru, longitudru";
parent.mostCurrent._mark_verde = parent.mostCurrent._gmap.AddMarker2(parent._latitudru,parent._longitudru,parent.mostCurrent._codigo,120.0F);
 //BA.debugLine="mark_verde.Snippet = tienda";
parent.mostCurrent._mark_verde.setSnippet(parent.mostCurrent._tienda);
 if (true) break;

// Closes c2 and continues to the red check in state 53.
case 36:
//C
this.state = 53;
parent._c2.Close();
;
 if (true) break;

case 38:
//if
this.state = 39;
 //BA.debugLine="If (verde=1 Or todos=1) Then";
if (true) break;

case 39:
//if
this.state = 52;
if ((parent.mostCurrent._verde).equals(BA.NumberToString(1)) || (parent.mostCurrent._todos).equals(BA.NumberToString(1))) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
 //BA.debugLine="c2.IsInitialized";
parent._c2.IsInitialized();
 //BA.debugLine="c2=skmt.ExecQuery($\"select CAT_CL_CODIGO, CAT_CL";
parent._c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select CAT_CL_CODIGO, CAT_CL_NOMBRE,CAT_CL_LONG,CAT_CL_LAT from kmt_info3 where gestion = 2 and CAT_CL_LAT is not null and CAT_CL_LONG is not null and CAT_CL_LAT <> 0 and CAT_CL_LONG <> 0"));
 //BA.debugLine="For i=0 To c2.RowCount-1";
if (true) break;

case 42:
//for
this.state = 45;
step46 = 1;
limit46 = (int) (parent._c2.getRowCount()-1);
_i = (int) (0) ;
this.state = 81;
if (true) break;

case 44:
//C
this.state = 82;
 //BA.debugLine="c2.Position=i";
parent._c2.setPosition(_i);
 //BA.debugLine="longitudru = c2.GetString(\"CAT_CL_LONG\")";
parent._longitudru = (double)(Double.parseDouble(parent._c2.GetString("CAT_CL_LONG")));
 //BA.debugLine="latitudru = c2.GetString(\"CAT_CL_LAT\")";
parent._latitudru = (double)(Double.parseDouble(parent._c2.GetString("CAT_CL_LAT")));
 //BA.debugLine="codigo = c2.GetString(\"CAT_CL_CODIGO\")";
parent.mostCurrent._codigo = parent._c2.GetString("CAT_CL_CODIGO");
 //BA.debugLine="tienda=c2.GetString(\"CAT_CL_NOMBRE\")";
parent.mostCurrent._tienda = parent._c2.GetString("CAT_CL_NOMBRE");
 //BA.debugLine="mark_verde=gmap.AddMarker2(latitudru, longitudru";
parent.mostCurrent._mark_verde = parent.mostCurrent._gmap.AddMarker2(parent._latitudru,parent._longitudru,parent.mostCurrent._codigo,120.0F);
 //BA.debugLine="mark_verde.Snippet = tienda";
parent.mostCurrent._mark_verde.setSnippet(parent.mostCurrent._tienda);
 if (true) break;

case 45:
//C
this.state = 46;
;
 //BA.debugLine="c2.Close";
parent._c2.Close();
 //BA.debugLine="If mark_verde.IsInitialized Then list_verde.Add(m";
if (true) break;

case 46:
//if
this.state = 51;
if (parent.mostCurrent._mark_verde.IsInitialized()) { 
this.state = 48;
}if (true) break;

case 48:
//C
this.state = 51;
parent.mostCurrent._list_verde.Add(parent.mostCurrent._mark_verde.getObject());
 if (true) break;

case 51:
//C
this.state = 52;
;
 if (true) break;

case 52:
//C
this.state = 53;
;
 if (true) break;

case 53:
//if
this.state = 75;
 //BA.debugLine="If (rojo=1 Or todos=1) Then";
if ((parent.mostCurrent._rojo).equals(BA.NumberToString(1)) || (parent.mostCurrent._todos).equals(BA.NumberToString(1))) { 
this.state = 55;
}else {
this.state = 61;
}if (true) break;

case 55:
//C
this.state = 56;
 //BA.debugLine="c3.IsInitialized";
parent._c3.IsInitialized();
 //BA.debugLine="c3=skmt.ExecQuery($\"select CAT_CL_CODIGO, CAT_CL";
parent._c3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select CAT_CL_CODIGO, CAT_CL_NOMBRE,CAT_CL_LONG,CAT_CL_LAT from kmt_info3 where gestion = 3 and CAT_CL_LAT is not null and CAT_CL_LONG is not null and CAT_CL_LAT <> 0 and CAT_CL_LONG <> 0"));
 //BA.debugLine="For i=0 To c3.RowCount-1";
if (true) break;

case 56:
//for
this.state = 59;
step62 = 1;
limit62 = (int) (parent._c3.getRowCount()-1);
_i = (int) (0) ;
this.state = 83;
if (true) break;

// Coordinates are read with GetDouble instead of being parsed from strings; hue 0 is the red
// marker hue.
case 58:
//C
this.state = 84;
 //BA.debugLine="c3.Position=i";
parent._c3.setPosition(_i);
 //BA.debugLine="longitudru = c3.GetDouble(\"CAT_CL_LONG\")";
parent._longitudru = parent._c3.GetDouble("CAT_CL_LONG");
 //BA.debugLine="latitudru = c3.GetDouble(\"CAT_CL_LAT\")";
parent._latitudru = parent._c3.GetDouble("CAT_CL_LAT");
 //BA.debugLine="codigo = c3.GetString(\"CAT_CL_CODIGO\")";
parent.mostCurrent._codigo = parent._c3.GetString("CAT_CL_CODIGO");
 //BA.debugLine="tienda=c3.GetString(\"CAT_CL_NOMBRE\")";
parent.mostCurrent._tienda = parent._c3.GetString("CAT_CL_NOMBRE");
 //BA.debugLine="mark_rojo=gmap.AddMarker2(latitudru, longitudru,";
parent.mostCurrent._mark_rojo = parent.mostCurrent._gmap.AddMarker2(parent._latitudru,parent._longitudru,parent.mostCurrent._codigo,0.0F);
 //BA.debugLine="mark_rojo.Snippet = tienda";
parent.mostCurrent._mark_rojo.setSnippet(parent.mostCurrent._tienda);
 if (true) break;

case 59:
//C
this.state = 75;
parent._c3.Close();
;
 if (true) break;

case 61:
//if
this.state = 62;
 //BA.debugLine="If (rojo=1 Or todos=1) Then";
if (true) break;

case 62:
//if
this.state = 74;
if ((parent.mostCurrent._rojo).equals(BA.NumberToString(1)) || (parent.mostCurrent._todos).equals(BA.NumberToString(1))) { 
this.state = 64;
}if (true) break;

case 64:
//C
this.state = 65;
 //BA.debugLine="c3.IsInitialized";
parent._c3.IsInitialized();
 //BA.debugLine="c3=skmt.ExecQuery($\"select CAT_CL_CODIGO, CAT_CL";
parent._c3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select CAT_CL_CODIGO, CAT_CL_NOMBRE,CAT_CL_LONG,CAT_CL_LAT from kmt_info3 where gestion = 3 and CAT_CL_LAT is not null and CAT_CL_LONG is not null and CAT_CL_LAT <> 0 and CAT_CL_LONG <> 0"));
 //BA.debugLine="For i=0 To c3.RowCount-1";
if (true) break;

case 65:
//for
this.state = 68;
step75 = 1;
limit75 = (int) (parent._c3.getRowCount()-1);
_i = (int) (0) ;
this.state = 85;
if (true) break;

case 67:
//C
this.state = 86;
 //BA.debugLine="c3.Position=i";
parent._c3.setPosition(_i);
 //BA.debugLine="longitudru = c3.GetDouble(\"CAT_CL_LONG\")";
parent._longitudru = parent._c3.GetDouble("CAT_CL_LONG");
 //BA.debugLine="latitudru = c3.GetDouble(\"CAT_CL_LAT\")";
parent._latitudru = parent._c3.GetDouble("CAT_CL_LAT");
 //BA.debugLine="codigo = c3.GetString(\"CAT_CL_CODIGO\")";
parent.mostCurrent._codigo = parent._c3.GetString("CAT_CL_CODIGO");
 //BA.debugLine="tienda=c3.GetString(\"CAT_CL_NOMBRE\")";
parent.mostCurrent._tienda = parent._c3.GetString("CAT_CL_NOMBRE");
 //BA.debugLine="mark_rojo=gmap.AddMarker2(latitudru, longitudru,";
parent.mostCurrent._mark_rojo = parent.mostCurrent._gmap.AddMarker2(parent._latitudru,parent._longitudru,parent.mostCurrent._codigo,0.0F);
 //BA.debugLine="mark_rojo.Snippet = tienda";
parent.mostCurrent._mark_rojo.setSnippet(parent.mostCurrent._tienda);
 if (true) break;

case 68:
//if
this.state = 73;
 //BA.debugLine="If mark_rojo.IsInitialized Then list_rojo.Add(ma";
if (parent.mostCurrent._mark_rojo.IsInitialized()) { 
this.state = 70;
}if (true) break;

case 70:
//C
this.state = 73;
parent.mostCurrent._list_rojo.Add(parent.mostCurrent._mark_rojo.getObject());
 if (true) break;

case 73:
//C
this.state = 74;
;
 //BA.debugLine="c3.Close";
parent._c3.Close();
 if (true) break;

case 74:
//C
this.state = 75;
;
 if (true) break;

// Final state: animates the camera to the last coordinates read, at zoom 15. If no pass read a
// row, it uses whatever latitudru and longitudru held before.
case 75:
//C
this.state = -1;
;
 //BA.debugLine="Dim aa As CameraPosition";
_aa = new MapFragmentWrapper.CameraPositionWrapper();
 //BA.debugLine="aa.Initialize(latitudru, longitudru, 15.0)";
_aa.Initialize(parent._latitudru,parent._longitudru,(float) (15.0));
 //BA.debugLine="gmap.AnimateCamera(aa)";
parent.mostCurrent._gmap.AnimateCamera(_aa.getObject());
// The listener is rebuilt and registered through GoogleMapsExtras on each run, so tapping a
// marker's info window raises OnInfoWindowClickListener1_Click with that marker.
parent.mostCurrent._oninfowindowclicklistener1 = new OnInfoWindowClickListener();
 //BA.debugLine="OnInfoWindowClickListener1.Initialize(\"OnInfoWind";
parent.mostCurrent._oninfowindowclicklistener1.Initialize(parent.mostCurrent.activityBA,"OnInfoWindowClickListener1");
 //BA.debugLine="GoogleMapExtra.SetOnInfoWindowClickListener(gmap";
GoogleMapsExtras.SetOnInfoWindowClickListener(parent.mostCurrent._gmap.getObject(),parent.mostCurrent._oninfowindowclicklistener1.getObject());
 //BA.debugLine="End Sub";
if (true) break;

case 77:
//C
this.state = 22;
// Loop test for the blue pass: with a positive step it continues to the body in state 9 while i is
// at most limit, and otherwise falls through to state 22.
if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) this.state = 9;
if (true) break;

case 78:
//C
this.state = 77;
// Increment state: adds the step and returns to the test in state 77; the other loops below repeat
// this test and increment pattern with their own states.
_i = ((int)(0 + _i + step15)) ;
if (true) break;

case 79:
//C
this.state = 36;
// Green loop test: the body is state 35, the exit is state 36.
if ((step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33)) this.state = 35;
if (true) break;

case 80:
//C
this.state = 79;
_i = ((int)(0 + _i + step33)) ;
if (true) break;

case 81:
//C
this.state = 45;
if ((step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46)) this.state = 44;
if (true) break;

case 82:
//C
this.state = 81;
_i = ((int)(0 + _i + step46)) ;
if (true) break;

case 83:
//C
this.state = 59;
// Red loop test: the body is state 58, the exit is state 59, which closes c3.
if ((step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62)) this.state = 58;
if (true) break;

case 84:
//C
this.state = 83;
_i = ((int)(0 + _i + step62)) ;
if (true) break;

case 85:
//C
this.state = 68;
if ((step75 > 0 && _i <= limit75) || (step75 < 0 && _i >= limit75)) this.state = 67;
if (true) break;

case 86:
//C
this.state = 85;
_i = ((int)(0 + _i + step75)) ;
if (true) break;
}
}

}
}
/**
 * CUENTAA is emptied and then given one row holding the tapped marker's title, the client code, so
 * a reader finds exactly one code. The activity then finishes and the Cliente page is shown.
 */
public static String  _oninfowindowclicklistener1_click(MapFragmentWrapper.MarkerWrapper _marker) throws Exception{
 //BA.debugLine="Sub OnInfoWindowClickListener1_Click (Marker As Ma";
 //BA.debugLine="skmt.ExecNonQuery(\"delete from CUENTAA\")";
_skmt.ExecNonQuery("delete from CUENTAA");
 //BA.debugLine="skmt.ExecNonQuery2(\"INSERT INTO CUENTAA VALUES (?)";
_skmt.ExecNonQuery2("INSERT INTO CUENTAA VALUES (?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_marker.getTitle())}));
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLine="B4XPages.ShowPage(\"Cliente\")";
b4xpages._showpage(mostCurrent.activityBA,"Cliente");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Allocates the static GPS object, permission helper, database wrapper and cursors that all
 * instances of this screen share.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Private gps As GPS";
_gps = new GPS();
 //BA.debugLine="Private rp As RuntimePermissions";
_rp = new RuntimePermissions();
 //BA.debugLine="Private ruta As String";
_ruta = "";
 //BA.debugLine="Private skmt As SQL";
_skmt = new SQL();
 //BA.debugLine="Private c As Cursor";
_c = new SQL.CursorWrapper();
 //BA.debugLine="Private c2 As Cursor";
_c2 = new SQL.CursorWrapper();
 //BA.debugLine="Private c22 As Cursor";
_c22 = new SQL.CursorWrapper();
 //BA.debugLine="Private c3 As Cursor";
_c3 = new SQL.CursorWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Posted by onResume so the resume event runs after the current callback; the weak reference keeps
 * the instance collectable, and the run stops if that instance is no longer current.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		mapa_rutas mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mapa_rutas) Resume **");
        // Checked again after the pause flag changes, so activity_resume is raised only for the
        // instance still in front.
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}

/**
 * run() serves the posted Back key. runDirectly raises activity_keypress: null or true consumes
 * the key, false on Back finishes the activity and consumes it, and false for any other key
 * returns false so Android's default handling applies.
 */
private class HandleKeyDelayed implements Runnable {
    int kc;
    public void run() {
        runDirectly(kc);
        
    }
    public boolean runDirectly(int keyCode) {
        Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
        
    }
}
}
