package zalravia.keymon.com.mx;
import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * Client screen logic driven by location updates. It decides from GPS distance and database flags
 * whether the sale buttons are shown.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public SQL _skmt = null;
    public String _sdate = "";
    public String _stime = "";
    public String _m_lat = "";
    public String _m_lon = "";
    public String _cuenta = "";
    public LocationWrapper _location2 = null;
    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _c2 = null;
    public ButtonWrapper _gest = null;
    public ButtonWrapper _tels = null;
    public ButtonWrapper _bt_qr = null;
    public String _almacen = "";
    public LabelWrapper _la_gps = null;
    public LabelWrapper _la_geo = null;
    public ButtonWrapper _b_gps = null;
    public long _distance = 0L;
    public long _distancealm = 0L;
    public String _precision = "";
    public c_bitacora _bitacora = null;
    public int _contiguales = 0;
    public ButtonWrapper _b_preventa2 = null;

public String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{

anywheresoftware.b4a.keywords.Common.LogImpl("450855937","Entrando a Cliente.GPS_LocationChanged",anywheresoftware.b4a.keywords.Common.Colors.Red);
if (_location1.equals(_location2)) { 
_contiguales = (int) (_contiguales+1);
anywheresoftware.b4a.keywords.Common.LogImpl("450855942","Coords Iguales",0);
// Stop the location provider after three identical fixes in a row
if (_contiguales>=3) { 
// CallSubDelayed queues StopFLP to run after this event returns. Because _location2 is not updated
// on this path, every later identical fix calls StopFLP again.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,tracker.getObject(),"StopFLP");
if (true) return "";
 };
 }else {
// Any differing fix restarts the identical-fix count from zero.
_contiguales = (int) (0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("450855952","################################################################################",0);
anywheresoftware.b4a.keywords.Common.LogImpl("450855953","################################################################################",0);
anywheresoftware.b4a.keywords.Common.LogImpl("450855954","################################################################################",0);
// Stored before the accuracy checks, so an inaccurate fix still counts toward the identical-fix
// run.
_location2 = _location1;
// Accuracy is in metres. A fix worse than 50 m returns here, so the labels, the buttons and
// HIST_GPS are not updated for it.
if (_location1.getAccuracy()>50) { 
_mejorarprecisiongps();
if (true) return "";
 };
if (_location1.getAccuracy()>50) { 
if (true) return "";
 };
List _puntos = new anywheresoftware.b4a.objects.collections.List();
if (!_puntos.IsInitialized()) {
_puntos.Initialize();
}
_puntos.Add((Object)(_location1.getObject()));
if (_puntos.getSize()>5) { 
_puntos.RemoveAt((int) (0));
 };
LocationWrapper _promedio = new anywheresoftware.b4a.gps.LocationWrapper();
double _latprom = 0;
double _lonprom = 0;
// Average latitude and longitude of the stored points
final int size = _puntos.getSize();
for (int _i = 0; _i < size; _i++) {
_promedio = (anywheresoftware.b4a.gps.LocationWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.gps.LocationWrapper(), (Location)(_puntos.Get(_i)));
anywheresoftware.b4a.keywords.Common.LogImpl("450855989","***",0);
_latprom = _latprom+_promedio.getLatitude();
_lonprom = _lonprom+_promedio.getLongitude();
 }
// The divisor is never zero, because a point was just added. For example, latitudes 19.40 and
// 19.42 average to 19.41.
_latprom = _latprom/(double)_puntos.getSize();
_lonprom = _lonprom/(double)_puntos.getSize();
// The main page's lat/lon are replaced by the raw fix when accuracy is under 30 m.
b4xpages._mainpage(ba)._lat_gps = BA.NumberToString(_latprom);
b4xpages._mainpage(ba)._lon_gps = BA.NumberToString(_lonprom);
if (_tels.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
String _lat_alm = "";
String _lon_alm = "";
// A missing LATITUD or LONGITUD row leaves "0", so the warehouse distance is measured to 0,0. That
// gives a very large value, well over 50 m.
_lon_alm = BA.NumberToString(0);
_lat_alm = BA.NumberToString(0);
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"LATITUD"}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_lat_alm = _c.GetString("CAT_VA_VALOR");
 };
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"LONGITUD"}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_lon_alm = _c.GetString("CAT_VA_VALOR");
 };
_c.Close();
LocationWrapper _loc1 = new anywheresoftware.b4a.gps.LocationWrapper();
LocationWrapper _loc3 = new anywheresoftware.b4a.gps.LocationWrapper();
_loc1.Initialize2(b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps);
_loc3.Initialize2(_lat_alm,_lon_alm);
// DistanceTo gives metres, and the cast to long drops the fraction, so 49.9 m becomes 49.
_distancealm = (long) (_loc1.DistanceTo((Location)(_loc3.getObject())));
 };
if (_la_gps.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
// NumberFormat2 keeps exactly one decimal with no grouping, so an accuracy of 12.34 shows as
// "12.3m".
_la_gps.setText(BA.ObjectToCharSequence("UBICACI\u00d3N - Precisi\u00f3n: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat2(_location1.getAccuracy(),(int) (0),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False))+"m"));
 };
// Fixes from 30 m to 50 m skip all geofence logic and only show the red low-precision label.
if (_location1.getAccuracy()<30) { 
b4xpages._mainpage(ba)._lat_gps = BA.NumberToString(_location1.getLatitude());
b4xpages._mainpage(ba)._lon_gps = BA.NumberToString(_location1.getLongitude());
// With no client coordinates, _distance, the buttons and the geofence state are not touched.
if (_m_lat.length()>0) { 
// This is an exact text match against "0", so a latitude such as "0.0" would not match.
if ((b4xpages._mainpage(ba)._lat_gps).equals(BA.NumberToString(0))) { 
 }else {
LocationWrapper _loc1 = new anywheresoftware.b4a.gps.LocationWrapper();
LocationWrapper _loc3 = new anywheresoftware.b4a.gps.LocationWrapper();
_loc1.Initialize2(b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps);
_loc3.Initialize2(_m_lat,_m_lon);
_bt_qr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_b_gps.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_distance = (long) (0);
// Distance in metres to the client. It decides the 100 m geofence and feeds the kms label.
_distance = (long) (_loc1.DistanceTo((Location)(_loc3.getObject())));
String _geocerca = "";
String _habilitadogps = "";
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("SELECT HABILITADO FROM GPS"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_habilitadogps = _c.GetString("HABILITADO");
 };
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'GEOCERCA'"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_geocerca = _c.GetString("CAT_VA_VALOR");
 };
_c.Close();
// GEOCERCA "0" shows the buttons regardless of distance. GEOCERCA "1" hides them here, and the
// block below shows them again within 100 m. Any other value, or a missing row, leaves visibility
// as it was.
if (_gest.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _tels.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if ((_geocerca).equals(BA.NumberToString(0))) { 
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// VENTAFUTURA 1 shows preventa2 and 0 hides it. Any other value, or no row, leaves it unchanged.
// The same rule repeats in every branch below.
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_iniciofin();
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
 }else if((_geocerca).equals(BA.NumberToString(1))) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
if ((_geocerca).equals(BA.NumberToString(1))) { 
if (_distance<100) { 
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// This branch calls the bitacora's _iniciofin, not this class's.
_bitacora._iniciofin();
_precision = BA.NumberToString(1);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
 }else {
// Outside 100 m, HABILITADO "1" falls back to the warehouse distance. Values other than "1" and
// "0" go to the final else, which hides everything.
if (_habilitadogps.equals(BA.NumberToString(1))) { 
// A warehouse distance of exactly 50 m matches neither this test nor the > 50 test below, so the
// buttons, label colour and flag are all left as they were.
if (_distancealm<50) { 
_precision = BA.NumberToString(0);
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Only the near-warehouse case and the "N" account case set the geocerca flag to "1". Every other
// branch sets it to "0".
_bitacora._banderageocerca /*String*/  = BA.NumberToString(1);
_iniciofin();
 }else if(_distancealm>50) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("450856122",BA.NumberToString(998),0);
// An order for an account listed in cuentaa unlocks the buttons even when far from the warehouse.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("SELECT PC_CLIENTE FROM PEDIDO_CLIENTE WHERE PC_CLIENTE IN (Select CUENTA from cuentaa)"));
if (_c.getRowCount()>0) { 
_precision = BA.NumberToString(0);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 }else if(_c.getRowCount()==0) { 
SQL.CursorWrapper _novta = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_novta.setObject((android.database.Cursor)(_skmt.ExecQuery("SELECT NV_CLIENTE FROM NOVENTA CLIENTE WHERE NV_CLIENTE IN (Select CUENTA from cuentaa)")));
if (_novta.getRowCount()>0) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_precision = BA.NumberToString(0);
_iniciofin();
 }else if(_novta.getRowCount()==0) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("450856162",BA.NumberToString(997),0);
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_almacen).equals(BA.NumberToString(1))) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 };
 };
_novta.Close();
 };
_c.Close();
// This runs after the order checks whatever they found. With _almacen "1", the label ends red and
// _iniciofin can run a second time in the same event.
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_almacen).equals(BA.NumberToString(1))) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 };
 };
 }else if((_habilitadogps).equals(BA.NumberToString(0))) { 
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("SELECT PC_CLIENTE  FROM PEDIDO_CLIENTE WHERE PC_CLIENTE IN (Select CUENTA from cuentaa)"));
if (_c.getRowCount()>0) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 }else if(_c.getRowCount()==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("450856208",BA.NumberToString(996),0);
_c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("SELECT NV_CLIENTE FROM NOVENTA CLIENTE WHERE NV_CLIENTE IN (Select CUENTA from cuentaa)"));
if (_c2.getRowCount()>0) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 }else if(_c2.getRowCount()==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("450856231",BA.NumberToString(995),0);
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_almacen).equals(BA.NumberToString(1))) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 };
 };
_c2.Close();
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_almacen).equals(BA.NumberToString(1))) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 };
 };
_c.Close();
 }else {
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("450856260",BA.NumberToString(994),0);
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_almacen).equals(BA.NumberToString(1))) { 
_tels.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bitacora._banderageocerca /*String*/  = BA.NumberToString(0);
_iniciofin();
 };
 };
 };
 };
 };
 };
 }else if (_la_gps.IsInitialized()) {
_la_gps.setText(BA.ObjectToCharSequence("BAJA PRECISI\u00d3N ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat2(_location1.getAccuracy(),(int) (0),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False))+"m)"));
_la_gps.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// Accounts starting with "N" override every geofence result above. This runs whether or not the
// fix was under 30 m, but only for fixes that got past the 50 m early return.
if (_cuenta.startsWith("N")) { 
_precision = BA.NumberToString(0);
_la_geo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_tels.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gest.setVisible(anywheresoftware.b4a.keywords.Common.True);
SQL.CursorWrapper _ventafutura = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventafutura.setObject((android.database.Cursor)(b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"})));
if (_ventafutura.getRowCount()>0) { 
_ventafutura.setPosition((int) (0));
if (_ventafutura.GetInt("CAT_VA_VALOR")==1) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_ventafutura.GetInt("CAT_VA_VALOR")==0) { 
_b_preventa2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_bitacora._banderageocerca /*String*/  = BA.NumberToString(1);
_iniciofin();
 };
if (_la_geo.IsInitialized()) { 
// The "1.2" format keeps at least one integer digit and up to two decimals, so 1534 m shows as
// "1.53 kms". If _distance was not recomputed in this event, it keeps its previous value.
_la_geo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_distance/(double)1000))+" kms"));
 };
// HIST_GPS holds a single row, so the old row is deleted before the insert. The date is _sdate and
// _stime joined with no separator.
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_GPS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO  HIST_GPS (HGDATE, HGLAT, HGLON) VALUES(?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_sdate+_stime),b4xpages._mainpage(ba)._lat_gps,b4xpages._mainpage(ba)._lon_gps}));
return "";
}
}
