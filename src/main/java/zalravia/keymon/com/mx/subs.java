package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * Code module with the app's shared subs: context readers over kmt.db (warehouse, client, user,
 * route, sale type), date formats, database upkeep and logging, order lines, totals with range
 * discounts, promotions and small view helpers. Every sub is static and reads kmt.db through
 * starter._skmt, which is already open while the pages are being constructed.
 */
public class subs {
public static anywheresoftware.b4a.sql.SQL _errorlog = null;
public static String  _actualizaproducto(BA _ba,String _almacen,String _precio,String _cantidad,String _nombre,String _prodid,String _cliente,String _fecha,String _usuario,String _ruta,String _desc,String _folio,String _devolucion,String _futuro) throws Exception{
SQL.CursorWrapper _c = null;
double _anterior = 0;
double _nueva = 0;
double _diferencia = 0;
// The line is keyed by client, product, cedis, folio and future flag, the same keys the products
// page reads the quantity back with.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery2("SELECT IFNULL(SUM(PE_CANT),0) AS PE_CANT FROM PEDIDO WHERE PE_CLIENTE = ? AND PE_PROID = ? AND PE_CEDIS = ? AND PE_FOLIO = ? AND PE_FUTURO = ?",new String[]{_cliente,_prodid,_almacen,_folio,_futuro}));
_c.setPosition((int) (0));
_anterior = Double.parseDouble(_c.GetString("PE_CANT"));
_c.Close();
// cantidad is the new absolute quantity of the line; an empty field counts as 0
if (Common.IsNumber(_cantidad)) { 
_nueva = Double.parseDouble(_cantidad);};
starter._skmt.ExecNonQuery2("DELETE FROM PEDIDO WHERE PE_CLIENTE = ? AND PE_PROID = ? AND PE_CEDIS = ? AND PE_FOLIO = ? AND PE_FUTURO = ?",Common.ArrayToList(new Object[]{(Object)(_cliente),(Object)(_prodid),(Object)(_almacen),(Object)(_folio),(Object)(_futuro)}));
if (_nueva>0) { 
// The recalculation columns stay NULL: the client page recalculates the range discounts.
_insertalinea(_ba,_almacen,_precio,_nueva,_nombre,_prodid,_cliente,_fecha,_usuario,_ruta,_desc,_folio,_futuro);
 };
// Stock follows the order, except for returns ("DUR" lines).
_diferencia = _nueva-_anterior;
if ((_devolucion).equals("1")==false && _diferencia!=0) { 
_mueveinventario(_ba,_folio,_prodid,_diferencia);
 };
return "";
}
// Reads of the module: first row's VALOR column (sinvalor when there is no row or it is NULL), and
// the CUANTOS count of the first row.
private static String  _primero(BA _ba,String _query,String[] _args,String _sinvalor) throws Exception{
SQL.CursorWrapper _c = null;
String _valor = "";
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery2(_query,_args));
_valor = _sinvalor;
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
if (_c.GetString("VALOR")!=null) { 
_valor = _c.GetString("VALOR");};
};
_c.Close();
return _valor;
}
private static int  _cuenta(BA _ba,String _query,String[] _args) throws Exception{
SQL.CursorWrapper _c = null;
int _n = 0;
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery2(_query,_args));
_c.setPosition((int) (0));
_n = _c.GetInt("CUANTOS");
_c.Close();
return _n;
}
// Sum for _calculatotalconpromoxrango*: the client's lines that pass the filter, either with the
// range discounts (lista "0") or at list prices PE_CANT * PE_COSTOU (lista "1"), with 2 decimals
// and no grouping.
private static String  _sumapedido(BA _ba,String _cliente,String _filtro,String _lista) throws Exception{
SQL.CursorWrapper _c = null;
String _importe = "";
String _total = "";
if ((_lista).equals("1")) { 
_importe = "PE_CANT * PE_COSTOU";}
else {
_importe = "CASE WHEN IFNULL(PE_RECALCULO,'') IN ('','null') THEN PE_COSTO_TOT WHEN IFNULL(PE_RECCANT,'') IN ('','null') OR PE_RECCANT+0 >= PE_CANT+0 THEN PE_RECALCULOTOT ELSE PE_RECALCULOTOT + (PE_CANT - PE_RECCANT) * PE_COSTOU END";};
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery2("SELECT IFNULL(SUM("+_importe+"),0) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE = ?"+_filtro,new String[]{_cliente}));
_c.setPosition((int) (0));
_total = Common.NumberFormat2(_c.GetDouble("TOTAL"),1,2,2,false);
_c.Close();
return _total;
}
// Amount of the participating products (CAT_PROMO_ESP.CAT_PE_ID) in the order of the client in
// CUENTAA, returns left out, against the MAX or MIN of CAT_PE_MONTO.
private static boolean  _alcanzamonto(BA _ba,String _agregado) throws Exception{
SQL.CursorWrapper _c = null;
boolean _alcanza = false;
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery2("SELECT (SELECT IFNULL(SUM(PE_COSTO_TOT),0) FROM PEDIDO WHERE PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) AND PE_CEDIS <> ? AND PE_PROID IN (SELECT CAT_PE_ID FROM CAT_PROMO_ESP)) AS MONTO, (SELECT "+_agregado+"(CAT_PE_MONTO+0) FROM CAT_PROMO_ESP WHERE IFNULL(CAT_PE_MONTO,'') <> '') AS UMBRAL",new String[]{"DUR"}));
_c.setPosition((int) (0));
if (_c.GetString("UMBRAL")!=null) { 
_alcanza = _c.GetDouble("MONTO")>=_c.GetDouble("UMBRAL");};
_c.Close();
return _alcanza;
}
public static String  _agregacolumna(BA _ba,String _tabla,String _columna,String _tipo) throws Exception{
SQL.CursorWrapper _resultado = null;
try {
_resultado = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT COUNT(*) AS fCol FROM pragma_table_info('"+_tabla+"') WHERE name='"+_columna+"'"));
_resultado.setPosition((int) (0));
if ((_resultado.GetString("fCol")).equals(BA.NumberToString(0))) { 
starter._skmt.ExecNonQuery("ALTER TABLE "+_tabla+" ADD COLUMN "+_columna+" "+_tipo);
Common.LogImpl("410551302","Columna \""+_columna+" "+_tipo+"\", agregada a \""+_tabla+"\".",0);
 };
_resultado.Close();
} catch (Exception e9) {
_ba.setLastException(e9);
// Without pragma_table_info (old SQLite) the ALTER is tried directly; a second failure is only
// logged.
try {
starter._skmt.ExecNonQuery("ALTER TABLE "+_tabla+" ADD COLUMN "+_columna+" "+_tipo);
Common.LogImpl("410551308","Columna \""+_columna+" "+_tipo+"\", agregada a \""+_tabla+"\"..",0);
} catch (Exception e12) {
_ba.setLastException(e12);
Common.LogImpl("410551310",BA.ObjectToString(Common.LastException(_ba)),0);
}
};
return "";
}
public static String  _borrapedidoclienteactual(BA _ba) throws Exception{
SQL.CursorWrapper _c = null;
int _i = 0;
String _tabla = "";
String _almacen = "";
// Stock goes back for every line except returns, then the order, its summary and the visit state
// of the client in CUENTAA are cleared.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery2("SELECT PE_PROID, PE_CANT FROM PEDIDO WHERE PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) AND PE_CEDIS <> ?",new String[]{"DUR"}));
_tabla = _traetablaprods(_ba,b4xpages._mainpage(_ba)._tipo_venta);
_almacen = _traealmacen(_ba);
for (_i = 0; _i <= _c.getRowCount()-1; _i++) {
_c.setPosition(_i);
starter._skmt.ExecNonQuery2("UPDATE "+_tabla+" SET CAT_GP_ALMACEN = CAT_GP_ALMACEN + ? WHERE CAT_GP_ID = ?",Common.ArrayToList(new Object[]{(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PROID"))}));
starter._skmt.ExecNonQuery2("INSERT INTO INVENT_X_ENVIAR (ALMACEN, PROID, CANTIDAD) VALUES (?,?,?)",Common.ArrayToList(new Object[]{(Object)(_almacen),(Object)(_c.GetString("PE_PROID")),(Object)(-1*Double.parseDouble(_c.GetString("PE_CANT")))}));
}
_c.Close();
starter._skmt.ExecNonQuery("DELETE FROM PEDIDO_CLIENTE WHERE PC_CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
starter._skmt.ExecNonQuery("DELETE FROM PEDIDO WHERE PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
starter._skmt.ExecNonQuery("UPDATE kmt_info3 SET gestion = 0 WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
return "";
}
/**
 * Total of a client's order with range discounts. A line not recalculated (PE_RECALCULO empty,
 * 'null' or NULL) counts PE_COSTO_TOT. A recalculated line counts PE_RECALCULOTOT, plus the
 * units above the top range (PE_CANT - PE_RECCANT) at the list price PE_COSTOU, as the ticket
 * prints them and the upload sends them.
 */
public static String  _calculatotalconpromoxrango(BA _ba,String _cliente) throws Exception{
return _sumapedido(_ba,_cliente,"","0");
}
/**
 * Same total for the future presale lines (PE_FUTURO = '1').
 */
public static String  _calculatotalconpromoxrango1(BA _ba,String _cliente) throws Exception{
return _sumapedido(_ba,_cliente," AND PE_FUTURO = '1'","0");
}
/**
 * Same total for the current presale lines (PE_FUTURO other than '1').
 */
public static String  _calculatotalconpromoxrango2(BA _ba,String _cliente) throws Exception{
return _sumapedido(_ba,_cliente," AND IFNULL(PE_FUTURO,'0') <> '1'","0");
}
/**
 * Subtotal at list prices (PE_CANT * PE_COSTOU) of the lines of _calculatotalconpromoxrango2.
 */
public static String  _calculatotalconpromoxrango3(BA _ba,String _cliente) throws Exception{
return _sumapedido(_ba,_cliente," AND IFNULL(PE_FUTURO,'0') <> '1'","1");
}
/**
 * Subtotal at list prices (PE_CANT * PE_COSTOU) of the lines of _calculatotalconpromoxrango1.
 */
public static String  _calculatotalconpromoxrango4(BA _ba,String _cliente) throws Exception{
return _sumapedido(_ba,_cliente," AND PE_FUTURO = '1'","1");
}
/**
 * Total with range discounts of the client's CIGARRO products.
 */
public static String  _calculatotalconpromoxrango5(BA _ba,String _cliente) throws Exception{
return _sumapedido(_ba,_cliente," AND PE_PROID IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_TIPO = 'CIGARRO')","0");
}
/**
 * Total with range discounts of the client's PARTNERSHIP products.
 */
public static String  _calculatotalconpromoxrango6(BA _ba,String _cliente) throws Exception{
return _sumapedido(_ba,_cliente," AND PE_PROID IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_TIPO = 'PARTNERSHIP')","0");
}
public static String  _centraedittext(BA _ba,EditTextWrapper _e,int _ancho) throws Exception{
_e.setLeft((int) ((_ancho-_e.getWidth())/(double)2));
return "";
}
public static String  _centraetiqueta(BA _ba,LabelWrapper _l,int _ancho) throws Exception{
_l.setLeft((int) ((_ancho-_l.getWidth())/(double)2));
return "";
}
public static String  _centrapanel(BA _ba,PanelWrapper _p,int _ancho) throws Exception{
_p.setLeft((int) ((_ancho-_p.getWidth())/(double)2));
return "";
}
public static String  _centrapanelv(BA _ba,PanelWrapper _p,int _alto) throws Exception{
_p.setTop((int) ((_alto-_p.getHeight())/(double)2));
return "";
}
/**
 * The client bought the product (server list HIST_ + product) or has it in the current order, as a
 * line or as a promo header.
 */
private static boolean  _compradoopedido(BA _ba,String _cliente,String _pro) throws Exception{
return _cuenta(_ba,"SELECT (SELECT COUNT(*) FROM HIST_"+_pro+" WHERE H_IDCLIENTE = ?) + (SELECT COUNT(*) FROM PEDIDO WHERE PE_CLIENTE = ? AND (PE_PROID = ? OR PE_CEDIS = ?)) AS CUANTOS",new String[]{_cliente,_cliente,_pro,_pro})>0;
}
/**
 * Deletes every file and subfolder inside the folder. The folder itself stays, because the file
 * provider copies into it again later.
 */
public static String  _deletefolder(BA _ba,String _folder) throws Exception{
java.io.File[] _archivos = null;
if (_folder==null || (_folder).equals("")) { 
return "";};
_archivos = new java.io.File(_folder).listFiles();
if (_archivos==null) { 
return "";};
for (java.io.File _f : _archivos) {
if (_f.isDirectory()) { 
_deletefolder(_ba,_f.getPath());};
_f.delete();
}
return "";
}
/**
 * Converts a millisecond timestamp string to yyMMddHHmmss (numeric, fits RUTA_GPS.fecha). The
 * process-wide date format is restored afterwards.
 */
public static String  _fechakmt(BA _ba,String _ticks) throws Exception{
return _formatea(_ba,"yyMMddHHmmss",(long) Double.parseDouble(_ticks));
}
/**
 * Converts a millisecond timestamp string to yyyy/MM/dd HH:mm:ss, which sorts as text in time
 * order (the visit log looks up its newest row with ORDER BY fechab DESC).
 */
public static String  _fechanormal(BA _ba,String _ticks) throws Exception{
return _formatea(_ba,"yyyy/MM/dd HH:mm:ss",(long) Double.parseDouble(_ticks));
}
/**
 * Formats ticks with the given pattern; the process-wide date format is restored afterwards.
 */
private static String  _formatea(BA _ba,String _formato,long _ticks) throws Exception{
String _sformat = "";
String _retorno = "";
_sformat = Common.DateTime.getDateFormat();
Common.DateTime.setDateFormat(_formato);
_retorno = Common.DateTime.Date(_ticks);
Common.DateTime.setDateFormat(_sformat);
return _retorno;
}
public static String  _guardaappinfo(BA _ba) throws Exception{
// keeps the installed version in CAT_VARIABLES, so it travels with kmt.db
_guardavariable(_ba,"VERSION_APP",B4AApplication.getVersionName());
return "";
}
/**
 * Always inserts a new order line (a promo header or one of its components, grouped by cedis =
 * promo id) and takes its quantity out of the stock of the sale type's product table.
 */
public static String  _guardaproducto(BA _ba,String _cedis,String _precio,String _cantidad,String _nombre,String _prodid,String _cliente,String _fecha,String _usuario,String _ruta,String _desc,String _folio) throws Exception{
String _futuro = "";
double _cant = 0;
_futuro = BA.NumberToString(0);
if ((_folio).equals("PREVENTA_FUTURA")) { 
_futuro = BA.NumberToString(1);};
if (Common.IsNumber(_cantidad)) { 
_cant = Double.parseDouble(_cantidad);};
_insertalinea(_ba,_cedis,_precio,_cant,_nombre,_prodid,_cliente,_fecha,_usuario,_ruta,_desc,_folio,_futuro);
_mueveinventario(_ba,_folio,_prodid,_cant);
return "";
}
public static String  _guardavariable(BA _ba,String _descripcion,String _valor) throws Exception{
starter._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",Common.ArrayToList(new Object[]{(Object)(_descripcion)}));
starter._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",Common.ArrayToList(new Object[]{(Object)(_descripcion),(Object)(_valor)}));
return "";
}
public static boolean  _haypedido(BA _ba) throws Exception{
return _cuenta(_ba,"SELECT COUNT(*) AS CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA)",new String[]{})>0;
}
/**
 * With IMPORTAR_BD_WA on, a database shared to the app (VIEW data or SEND stream of the intent
 * that started main) replaces kmt.db. The previous file is kept as kmt.db.bak and put back when
 * the new one cannot be read. Both connections to kmt.db are reopened.
 */
public static String  _importabddesdewhatsapp(BA _ba) throws Exception{
android.app.Activity _act = null;
android.content.Intent _in = null;
android.net.Uri _uri = null;
String _dir = "";
java.io.File _db = null;
java.io.File _bak = null;
java.io.File _tmp = null;
_act = _ba.activity;
if (_act==null) { 
_act = main.mostCurrent;};
if (_act==null || b4xpages._mainpage(_ba)._intentusado) { 
return "";};
_in = _act.getIntent();
if (_in==null) { 
return "";};
if (android.content.Intent.ACTION_VIEW.equals(_in.getAction())) { 
_uri = _in.getData();}
else if (android.content.Intent.ACTION_SEND.equals(_in.getAction())) { 
_uri = (android.net.Uri) _in.getParcelableExtra(android.content.Intent.EXTRA_STREAM);};
if (_uri==null) { 
return "";};
// the same starting intent is imported only once
b4xpages._mainpage(_ba)._intentusado = true;
Common.LogImpl("410944533","Importando BD: "+_uri.toString(),0);
_dir = File.getDirInternal();
_db = new java.io.File(_dir,"kmt.db");
_bak = new java.io.File(_dir,"kmt.db.bak");
_tmp = new java.io.File(_dir,"kmt.db.tmp");
try {
File.Copy2((Object)(_act.getContentResolver().openInputStream(_uri)),File.OpenOutput(_dir,"kmt.db.tmp",false).getObject());
} catch (Exception e24) {
_ba.setLastException(e24);
Common.LogImpl("410944540",BA.ObjectToString(Common.LastException(_ba)),Colors.Red);
_tmp.delete();
Common.ToastMessageShow(BA.ObjectToCharSequence("No se pudo leer la base de datos compartida"),false);
return "";
}
// The old file is renamed, not overwritten, so connections still open on it keep working.
_bak.delete();
_db.renameTo(_bak);
new java.io.File(_dir,"kmt.db-journal").delete();
new java.io.File(_dir,"kmt.db-wal").delete();
new java.io.File(_dir,"kmt.db-shm").delete();
_tmp.renameTo(_db);
if (_errorlog!=null) { 
_errorlog.Close();
_errorlog = null;};
try {
starter._skmt.Close();
starter._skmt.Initialize(_dir,"kmt.db",false);
_cuenta(_ba,"SELECT COUNT(*) AS CUANTOS FROM CAT_VARIABLES",new String[]{});
} catch (Exception e38) {
_ba.setLastException(e38);
Common.LogImpl("410944552",BA.ObjectToString(Common.LastException(_ba)),Colors.Red);
starter._skmt.Close();
_db.delete();
_bak.renameTo(_db);
starter._skmt.Initialize(_dir,"kmt.db",true);
b4xpages._mainpage(_ba)._skmt.Close();
b4xpages._mainpage(_ba)._skmt.Initialize(_dir,"kmt.db",true);
Common.ToastMessageShow(BA.ObjectToCharSequence("El archivo compartido no es una base de datos valida"),false);
return "";
}
b4xpages._mainpage(_ba)._skmt.Close();
b4xpages._mainpage(_ba)._skmt.Initialize(_dir,"kmt.db",true);
Common.ToastMessageShow(BA.ObjectToCharSequence("Base de datos importada"),false);
return "";
}
/**
 * Order line insert shared by _actualizaproducto and _guardaproducto; PE_COSTO_TOT and PE_COSTO_SIN
 * are both precio * cant with 2 decimals and no grouping.
 */
private static String  _insertalinea(BA _ba,String _cedis,String _precio,double _cant,String _nombre,String _prodid,String _cliente,String _fecha,String _usuario,String _ruta,String _desc,String _folio,String _futuro) throws Exception{
starter._skmt.ExecNonQuery2("INSERT INTO PEDIDO (PE_CEDIS, PE_COSTO_TOT, PE_COSTOU, PE_CANT, PE_PRONOMBRE, PE_PROID, PE_CLIENTE, PE_FECHA, PE_USUARIO, PE_RUTA, PE_COSTO_SIN, PE_DESC, PE_FOLIO, PE_FUTURO) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_cedis),(Object)(Common.NumberFormat2(Double.parseDouble(_precio)*_cant,1,2,2,false)),(Object)(_precio),(Object)(BA.NumberToString(_cant)),(Object)(_nombre),(Object)(_prodid),(Object)(_cliente),(Object)(_fecha),(Object)(_usuario),(Object)(_ruta),(Object)(Common.NumberFormat2(Double.parseDouble(_precio)*_cant,1,2,2,false)),(Object)(_desc),(Object)(_folio),(Object)(_futuro)}));
return "";
}
/**
 * True when there is stock for the special promo that _terminarpromoesp of the products page
 * adds: a promo header of CAT_PROMO_ESP with stock, and every component of CAT_DETALLES_PAQ of
 * those promos with at least its pieces in stock.
 */
public static boolean  _invsuficientepromoesp(BA _ba) throws Exception{
String _tabla = "";
_tabla = _traetablaprods(_ba,b4xpages._mainpage(_ba)._tipo_venta);
if (_cuenta(_ba,"SELECT COUNT(*) AS CUANTOS FROM "+_tabla+" WHERE CAT_GP_ID IN (SELECT CAT_PE_IDPROMO FROM CAT_PROMO_ESP) AND CAT_GP_ALMACEN > 0",new String[]{})==0) { 
return Common.False;};
return _cuenta(_ba,"SELECT COUNT(*) AS CUANTOS FROM CAT_DETALLES_PAQ WHERE CAT_DP_ID IN (SELECT CAT_PE_IDPROMO FROM CAT_PROMO_ESP) AND IFNULL(CAT_DP_PZAS,0)+0 > (SELECT IFNULL(MAX(CAT_GP_ALMACEN),0)+0 FROM "+_tabla+" WHERE CAT_GP_ID = CAT_DP_IDPROD)",new String[]{})==0;
}
public static String  _log2db(BA _ba,String _msg) throws Exception{
try {
_revisabd(_ba);
_errorlog.ExecNonQuery2("INSERT INTO errores(fecha, error) VALUES (?,?)",Common.ArrayToList(new Object[]{(Object)(_fechakmt(_ba,BA.NumberToString(Common.DateTime.getNow()))),(Object)(_msg)}));
} catch (Exception e4) {
_ba.setLastException(e4);
Common.LogImpl("411010052",BA.ObjectToString(Common.LastException(_ba)),Colors.Red);
}
Common.LogImpl("411010054",_msg,0);
return "";
}
/**
 * Logs a request result as a table: tag, column names, then one line per row.
 */
public static String  _logjobdoneresultados(BA _ba,dbrequestmanager._dbresult _result) throws Exception{
BA.IterableList _columnas = null;
String _linea = "";
Object[] _fila = null;
int _i = 0;
int _j = 0;
Common.LogImpl("411075585","Tag: "+BA.ObjectToString(_result.Tag)+", Columnas: "+BA.NumberToString(_result.Columns.getSize())+", Filas: "+BA.NumberToString(_result.Rows.getSize()),0);
_columnas = _result.Columns.Keys();
_linea = "";
for (_i = 0; _i <= _columnas.getSize()-1; _i++) {
_linea = _linea+BA.ObjectToString(_columnas.Get(_i))+"\t";
}
Common.LogImpl("411075590",_linea,0);
for (_i = 0; _i <= _result.Rows.getSize()-1; _i++) {
_fila = (Object[]) (_result.Rows.Get(_i));
_linea = "";
for (_j = 0; _j <= _fila.length-1; _j++) {
_linea = _linea+BA.ObjectToString(_fila[_j])+"\t";
}
Common.LogImpl("411075596",_linea,0);
}
return "";
}
/**
 * Takes cant out of the stock of the folio's product table and queues the move for upload.
 */
private static String  _mueveinventario(BA _ba,String _folio,String _prodid,double _cant) throws Exception{
starter._skmt.ExecNonQuery2("UPDATE "+_traetablaprods(_ba,_folio)+" SET CAT_GP_ALMACEN = CAT_GP_ALMACEN - ? WHERE CAT_GP_ID = ?",Common.ArrayToList(new Object[]{(Object)(_cant),(Object)(_prodid)}));
starter._skmt.ExecNonQuery2("INSERT INTO INVENT_X_ENVIAR (ALMACEN, PROID, CANTIDAD) VALUES (?,?,?)",Common.ArrayToList(new Object[]{(Object)(_traealmacen(_ba)),(Object)(_prodid),(Object)(_cant)}));
return "";
}
public static String  _panelvisible(BA _ba,PanelWrapper _p,int _left,int _top) throws Exception{
_p.setLeft(_left);
_p.setTop(_top);
_p.setVisible(Common.True);
_p.BringToFront();
return "";
}
/**
 * Makes a server error page readable: the text of its pre block, else of its title, else the
 * message without tags. Whitespace is collapsed. Returns the message itself when nothing is left.
 */
public static String  _parsehttperror(BA _ba,String _errormessage) throws Exception{
String _texto = "";
java.util.regex.Matcher _m = null;
if (_errormessage==null) { 
return "";};
_m = java.util.regex.Pattern.compile("(?is)<pre>(.*?)</pre>").matcher(_errormessage);
if (_m.find()) { 
_texto = _m.group(1);}
else {
_m = java.util.regex.Pattern.compile("(?is)<title>(.*?)</title>").matcher(_errormessage);
if (_m.find()) { 
_texto = _m.group(1);}
else {
_texto = _errormessage.replaceAll("(?s)<[^>]*>"," ");};
};
_texto = _texto.replaceAll("\\s+"," ").trim();
if ((_texto).equals("")) { 
return _errormessage;};
return _texto;
}
/**
 * The order of the client in CUENTAA was saved (GUARDAR writes its PEDIDO_CLIENTE row).
 */
public static boolean  _pedidoguardado(BA _ba) throws Exception{
return _cuenta(_ba,"SELECT COUNT(*) AS CUANTOS FROM PEDIDO_CLIENTE WHERE PC_CLIENTE IN (SELECT CUENTA FROM CUENTAA)",new String[]{})>0;
}
/**
 * Checks whether a promo can be offered to a client. Returns {"status", "mp"}: status is "ok",
 * "sinComponentes" (no CAT_DETALLES_PAQ rows), "maxCliente" (CAT_PA_MAXPROMCLIE reached with
 * HIST_CLIENTE_CANT_PROMOS plus the promo headers in the order), "maxPedido" (CAT_PA_MAXPROM
 * headers already in the order) or "sinInventario" (a fixed component has less stock than its
 * pieces). mp holds prodsFijosCant, prodsVariablesCant, prodsFijos and prodsVariables (lists of
 * maps id/pzas/precio) and maxPromos (promos still allowed, -1 = no limit). A component is fixed
 * when CAT_DP_TIPO starts with "F"; any other type is variable.
 */
public static anywheresoftware.b4a.objects.collections.Map  _procesapromocion(BA _ba,String _promo,String _cliente) throws Exception{
anywheresoftware.b4a.objects.collections.Map _resultado = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.Map _comp = null;
List _fijos = null;
List _variables = null;
SQL.CursorWrapper _c = null;
String _status = "";
boolean _sininventario = false;
double _maxprom = 0;
double _maxclie = 0;
double _historial = 0;
double _enpedido = 0;
double _restantes = 0;
int _i = 0;
_resultado = new anywheresoftware.b4a.objects.collections.Map();
_resultado.Initialize();
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_fijos = new List();
_fijos.Initialize();
_variables = new List();
_variables.Initialize();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery2("SELECT CAT_DP_IDPROD, UPPER(TRIM(IFNULL(CAT_DP_TIPO,''))) AS TIPO, IFNULL(CAT_DP_PZAS,0)+0 AS PZAS, IFNULL(CAT_DP_PRECIO,0)+0 AS PRECIO, (SELECT IFNULL(MAX(CAT_GP_ALMACEN),0)+0 FROM "+_traetablaprods(_ba,b4xpages._mainpage(_ba)._tipo_venta)+" WHERE CAT_GP_ID = CAT_DP_IDPROD) AS EXISTENCIA FROM CAT_DETALLES_PAQ WHERE CAT_DP_ID = ?",new String[]{_promo}));
for (_i = 0; _i <= _c.getRowCount()-1; _i++) {
_c.setPosition(_i);
_comp = new anywheresoftware.b4a.objects.collections.Map();
_comp.Initialize();
_comp.Put((Object)("id"),(Object)(_c.GetString("CAT_DP_IDPROD")));
_comp.Put((Object)("pzas"),(Object)(_c.GetDouble("PZAS")));
_comp.Put((Object)("precio"),(Object)(_c.GetDouble("PRECIO")));
if (_c.GetString("TIPO").startsWith("F")) { 
_fijos.Add((Object)(_comp.getObject()));
if (_c.GetDouble("EXISTENCIA")<_c.GetDouble("PZAS")) { 
_sininventario = Common.True;};
}else {
_variables.Add((Object)(_comp.getObject()));
};
}
_c.Close();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery2("SELECT (SELECT IFNULL(MAX(CAT_PA_MAXPROM+0),0) FROM PROMOS_COMP WHERE CAT_PA_ID = ?) AS MAXPROM, (SELECT IFNULL(MAX(CAT_PA_MAXPROMCLIE+0),0) FROM PROMOS_COMP WHERE CAT_PA_ID = ?) AS MAXCLIE, (SELECT IFNULL(SUM(HCCP_CANT+0),0) FROM HIST_CLIENTE_CANT_PROMOS WHERE HCCP_CLIENTE = ? AND HCCP_PROMO = ?) AS HIST, (SELECT IFNULL(SUM(PE_CANT+0),0) FROM PEDIDO WHERE PE_CLIENTE = ? AND PE_PROID = ? AND PE_CEDIS = ?) AS ENPEDIDO",new String[]{_promo,_promo,_cliente,_promo,_cliente,_promo,_promo}));
_c.setPosition((int) (0));
_maxprom = _c.GetDouble("MAXPROM");
_maxclie = _c.GetDouble("MAXCLIE");
_historial = _c.GetDouble("HIST");
_enpedido = _c.GetDouble("ENPEDIDO");
_c.Close();
// promos still allowed: the tighter of the client limit and the per-order limit
_restantes = -1;
if (_maxclie>0) { 
_restantes = Math.max(0,_maxclie-_historial-_enpedido);};
if (_maxprom>0 && (_restantes<0 || _maxprom-_enpedido<_restantes)) { 
_restantes = Math.max(0,_maxprom-_enpedido);};
if (_fijos.getSize()+_variables.getSize()==0) { 
_status = "sinComponentes";}
else if(_maxclie>0 && _historial+_enpedido>=_maxclie) { 
_status = "maxCliente";}
else if(_maxprom>0 && _enpedido>=_maxprom) { 
_status = "maxPedido";}
else if(_sininventario) { 
_status = "sinInventario";}
else {
_status = "ok";};
_mp.Put((Object)("prodsFijosCant"),(Object)(_fijos.getSize()));
_mp.Put((Object)("prodsVariablesCant"),(Object)(_variables.getSize()));
_mp.Put((Object)("prodsFijos"),(Object)(_fijos.getObject()));
_mp.Put((Object)("prodsVariables"),(Object)(_variables.getObject()));
_mp.Put((Object)("maxPromos"),(Object)((int) (_restantes)));
_resultado.Put((Object)("status"),(Object)(_status));
_resultado.Put((Object)("mp"),(Object)(_mp.getObject()));
return _resultado;
}
public static String  _process_globals() throws Exception{
_errorlog = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Makes sure the databases are usable: kmt.db installed from the assets, starter._skmt open,
 * _errorlog open on kmt.db (so errors travel with the database) and its errores table created.
 * Never throws; it also runs inside the global error handler.
 */
public static String  _revisabd(BA _ba) throws Exception{
try {
if (File.Exists(File.getDirInternal(),"kmt.db")==Common.False) { 
File.Copy(File.getDirAssets(),"kmt.db",File.getDirInternal(),"kmt.db");};
if (starter._skmt!=null && starter._skmt.IsInitialized()==Common.False) { 
starter._skmt.Initialize(File.getDirInternal(),"kmt.db",Common.True);};
if (_errorlog==null) { 
_errorlog = new anywheresoftware.b4a.sql.SQL();};
if (_errorlog.IsInitialized()==Common.False) { 
_errorlog.Initialize(File.getDirInternal(),"kmt.db",Common.True);};
_errorlog.ExecNonQuery("CREATE TABLE IF NOT EXISTS errores (fecha TEXT, error TEXT)");
} catch (Exception e11) {
_ba.setLastException(e11);
Common.LogImpl("411206667",BA.ObjectToString(Common.LastException(_ba)),Colors.Red);
}
return "";
}
/**
 * Reads VERSION_NUEVA and FORZAR_ACTUALIZACION of CAT_VARIABLES. "forzar" (Integer): 2 when either
 * key is missing, 1 when the update is forced ("1" or "true") and the new version differs from the
 * installed one, else 0. "nuevaVersion": VERSION_NUEVA or "".
 */
public static anywheresoftware.b4a.objects.collections.Map  _revisaforzaractualizacion(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
SQL.CursorWrapper _c = null;
String _version = null;
String _forzar = null;
int _i = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery2("SELECT CAT_VA_DESCRIPCION, IFNULL(CAT_VA_VALOR,'') AS CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ? OR CAT_VA_DESCRIPCION = ?",new String[]{"VERSION_NUEVA","FORZAR_ACTUALIZACION"}));
for (_i = 0; _i <= _c.getRowCount()-1; _i++) {
_c.setPosition(_i);
if ((_c.GetString("CAT_VA_DESCRIPCION")).equals("VERSION_NUEVA")) { 
_version = _c.GetString("CAT_VA_VALOR");}
else {
_forzar = _c.GetString("CAT_VA_VALOR");};
}
_c.Close();
if (_version==null || _forzar==null) { 
_m.Put((Object)("forzar"),(Object)(2));}
else if(((_forzar).equals("1") || (_forzar).equalsIgnoreCase("true")) && (_version).equals("")==false && (_version).equals(B4AApplication.getVersionName())==false) { 
_m.Put((Object)("forzar"),(Object)(1));}
else {
_m.Put((Object)("forzar"),(Object)(0));};
if (_version==null) { 
_version = "";};
_m.Put((Object)("nuevaVersion"),(Object)(_version));
return _m;
}
/**
 * The ticket of the client in CUENTAA was printed or sent (TICKET_IMPRESO row).
 */
public static boolean  _revisaimpreso(BA _ba) throws Exception{
return _cuenta(_ba,"SELECT COUNT(*) AS CUANTOS FROM TICKET_IMPRESO WHERE idCliente IN (SELECT CUENTA FROM CUENTAA)",new String[]{})>0;
}
/**
 * The client bought PRO2265 (server list HIST_PRO2265) or has it in the current order.
 */
public static boolean  _revisapro2265(BA _ba,String _cliente) throws Exception{
return _compradoopedido(_ba,_cliente,"PRO2265");
}
/**
 * The client bought PRO3054 (HIST_PRO3054), has it in the current order, or is a new client (code
 * "N" + time + route).
 */
public static boolean  _revisapro3054(BA _ba,String _cliente) throws Exception{
if (_cliente.startsWith("N")) { 
return Common.True;};
return _compradoopedido(_ba,_cliente,"PRO3054");
}
/**
 * Same as _revisapro3054 for PRO3055.
 */
public static boolean  _revisapro3055(BA _ba,String _cliente) throws Exception{
if (_cliente.startsWith("N")) { 
return Common.True;};
return _compradoopedido(_ba,_cliente,"PRO3055");
}
public static String  _setdivider(BA _ba,ListViewWrapper _lv,int _color,int _height) throws Exception{
android.widget.ListView _l = null;
_l = (android.widget.ListView) (_lv.getObject());
_l.setDivider(new android.graphics.drawable.ColorDrawable(_color));
_l.setDividerHeight(_height);
return "";
}
/**
 * Amount of the order of the client in CUENTAA, as plain numeric text ("0.00" when empty).
 */
public static String  _totalpedido(BA _ba) throws Exception{
SQL.CursorWrapper _c = null;
String _total = "";
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT IFNULL(SUM(PE_COSTO_TOT),0) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
_c.setPosition((int) (0));
_total = Common.NumberFormat2(_c.GetDouble("TOTAL"),1,2,2,false);
_c.Close();
return _total;
}
public static String  _traealmacen(BA _ba) throws Exception{
// "NA" when no user has logged in yet (CAT_ALMACEN is written at login)
return _primero(_ba,"SELECT ID_ALMACEN AS VALOR FROM CAT_ALMACEN",new String[]{},"NA");
}
public static String  _traecliente(BA _ba) throws Exception{
// "0" is a real value (sale on board without a client), so "none" is ""
return _primero(_ba,"SELECT CUENTA AS VALOR FROM CUENTAA",new String[]{},"");
}
/**
 * Current date and time as MM/dd/yyyy HH:mm:ss, the PE_FECHA layout the day-load check splits on
 * "/" and ":".
 */
public static String  _traefecha(BA _ba) throws Exception{
return _formatea(_ba,"MM/dd/yyyy HH:mm:ss",Common.DateTime.getNow());
}
/**
 * Stock of a product in the product table of the main page's sale type; "0" when there is no row.
 * Order lines already took their quantities out of it.
 */
public static String  _traeinventario(BA _ba,String _prodid) throws Exception{
return _primero(_ba,"SELECT IFNULL(CAT_GP_ALMACEN,0) AS VALOR FROM "+_traetablaprods(_ba,b4xpages._mainpage(_ba)._tipo_venta)+" WHERE CAT_GP_ID = ?",new String[]{_prodid},"0");
}
/**
 * The client in CUENTAA reaches the highest CAT_PROMO_ESP amount with its participating products
 * (returns left out). False when CAT_PROMO_ESP holds no amount.
 */
public static boolean  _traemontoprod(BA _ba) throws Exception{
return _alcanzamonto(_ba,"MAX");
}
/**
 * Same with the lowest CAT_PROMO_ESP amount.
 */
public static boolean  _traemontoprod2(BA _ba) throws Exception{
return _alcanzamonto(_ba,"MIN");
}
public static String  _traenombrecliente(BA _ba,String _clavecliente) throws Exception{
SQL.ResultSetWrapper _rscliente = null;
String _nom = "";
_rscliente = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), starter._skmt.ExecQuery2("select CAT_CL_NOMBRE from kmt_info3 where CAT_CL_CODIGO = ?",new String[]{_clavecliente}));
_nom = "N/A";
// If several rows match, the last one read wins.
while (_rscliente.NextRow()) {
_nom = _rscliente.GetString("CAT_CL_NOMBRE");
}
_rscliente.Close();
return _nom;
}
/**
 * The promo just stored in PROID (its name, from the promo list) resolved to its CAT_GP_ID in the
 * sale type's product table. Returns {"id": id or "", "nombre": stored value}.
 */
public static anywheresoftware.b4a.objects.collections.Map  _traeprodiddebd(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
android.database.Cursor _proid = null;
String _valor = "";
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// PROID has a single column, read by position
_proid = starter._skmt.ExecQuery("SELECT * FROM PROID");
if (_proid.moveToFirst() && _proid.getString(0)!=null) { 
_valor = _proid.getString(0);};
_proid.close();
_m.Put((Object)("nombre"),(Object)(_valor));
_m.Put((Object)("id"),(Object)(_primero(_ba,"SELECT CAT_GP_ID AS VALOR FROM "+_traetablaprods(_ba,b4xpages._mainpage(_ba)._tipo_venta)+" WHERE CAT_GP_NOMBRE = ? OR CAT_GP_ID = ?",new String[]{_valor,_valor},"")));
return _m;
}
/**
 * Name of a product: from the sale type's table, then CAT_GUNAPROD, then CAT_GUNAPROD2; "N/A" when
 * not found (the order summary purges lines named "N/A").
 */
public static String  _traeprodnombre(BA _ba,String _prodid) throws Exception{
String _nombre = "";
for (String _tabla : new String[]{_traetablaprods(_ba,b4xpages._mainpage(_ba)._tipo_venta),"CAT_GUNAPROD","CAT_GUNAPROD2"}) {
_nombre = _primero(_ba,"SELECT CAT_GP_NOMBRE AS VALOR FROM "+_tabla+" WHERE CAT_GP_ID = ?",new String[]{_prodid},"");
if ((_nombre).equals("")==false) { 
return _nombre;};
}
return "N/A";
}
/**
 * Route of the day: CAT_VARIABLES RUTA (saved at day load), else the first loaded route that is
 * not a substitute route, else "0".
 */
public static String  _traeruta(BA _ba) throws Exception{
String _ruta = "";
_ruta = _primero(_ba,"SELECT CAT_VA_VALOR AS VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"RUTA"},"");
if ((_ruta).equals("")) { 
_ruta = _primero(_ba,"select distinct CAT_CL_RUTA AS VALOR from kmt_info3 where CAT_CL_RUTA not in (select * from ruta_suplencia)",new String[]{},"0");};
return _ruta;
}
/**
 * Route of a given client (it may belong to the substitute route); the route of the day when the
 * client is not loaded.
 */
public static String  _traeruta2(BA _ba,String _cliente) throws Exception{
String _ruta = "";
_ruta = _primero(_ba,"SELECT CAT_CL_RUTA AS VALOR FROM kmt_info3 WHERE CAT_CL_CODIGO = ?",new String[]{_cliente},"");
if ((_ruta).equals("")) { 
_ruta = _traeruta(_ba);};
return _ruta;
}
/**
 * Route of the client in CUENTAA, so the start and end rows of one visit carry the same route;
 * the route of the day when the client is not loaded (e.g. a sale on board).
 */
public static String  _traerutabitacora(BA _ba) throws Exception{
String _ruta = "";
_ruta = _primero(_ba,"SELECT CAT_CL_RUTA AS VALOR FROM kmt_info3 WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)",new String[]{},"");
if ((_ruta).equals("")) { 
_ruta = _traeruta(_ba);};
return _ruta;
}
/**
 * Loaded routes joined with ", " (e.g. "12, 15"); "" when none.
 */
public static String  _traerutassup(BA _ba) throws Exception{
SQL.CursorWrapper _rutas = null;
String _losnumeros = "";
int _ik = 0;
_rutas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT DISTINCT CAT_CL_RUTA FROM kmt_info3"));
for (_ik = 0; _ik <= _rutas.getRowCount()-1; _ik++) {
_rutas.setPosition(_ik);
_losnumeros = _losnumeros+_rutas.GetString("CAT_CL_RUTA")+", ";
}
// drop the trailing ", "
if (_losnumeros.length()>0) { 
_losnumeros = _losnumeros.substring((int) (0),(int) (_losnumeros.length()-2));};
_rutas.Close();
return _losnumeros;
}
/**
 * Product table of a sale type: VENTA uses CAT_GUNAPROD2, RECARGA CAT_GUNAPROD3, and PREVENTA,
 * ABORDO, PREVENTA_FUTURA or anything else CAT_GUNAPROD. The name goes into SQL text.
 */
public static String  _traetablaprods(BA _ba,String _tipoventa) throws Exception{
if (("VENTA").equals(_tipoventa)) { 
return "CAT_GUNAPROD2";};
if (("RECARGA").equals(_tipoventa)) { 
return "CAT_GUNAPROD3";};
return "CAT_GUNAPROD";
}
/**
 * Client type (CAT_CL_TIPOCLIENTE) of the client in CUENTAA; 0 when missing or not a number.
 */
public static int  _traetipocliente(BA _ba) throws Exception{
String _tipo = "";
_tipo = _primero(_ba,"SELECT CAT_CL_TIPOCLIENTE AS VALOR FROM kmt_info3 WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)",new String[]{},"");
if (Common.IsNumber(_tipo)) { 
return (int) (Double.parseDouble(_tipo));};
return (int) (0);
}
/**
 * Sale type (CAT_VARIABLES TIPO_VENTA); "" when unknown. Pages call it while they are being
 * constructed, so it opens starter._skmt itself when needed and never throws.
 */
public static String  _traetipoventadebd(BA _ba) throws Exception{
try {
if (starter._skmt.IsInitialized()==Common.False) { 
_revisabd(_ba);};
return _primero(_ba,"SELECT CAT_VA_VALOR AS VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"TIPO_VENTA"},"");
} catch (Exception e5) {
_ba.setLastException(e5);
Common.LogImpl("411337733",BA.ObjectToString(Common.LastException(_ba)),Colors.Red);
}
return "";
}
/**
 * Items and amount of the order of the client in CUENTAA, promo headers (PROMOS_COMP) left out, as
 * plain numeric text: {"productos", "monto"}.
 */
public static anywheresoftware.b4a.objects.collections.Map  _traetotalesclienteactual(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
SQL.CursorWrapper _c = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT IFNULL(SUM(PE_CANT),0) AS PRODUCTOS, IFNULL(SUM(PE_COSTO_TOT),0) AS MONTO FROM PEDIDO WHERE PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP)"));
_c.setPosition((int) (0));
_m.Put((Object)("productos"),(Object)(_c.GetString("PRODUCTOS")));
_m.Put((Object)("monto"),(Object)(_c.GetString("MONTO")));
_c.Close();
return _m;
}
/**
 * Option IMPORTAR_BD_WA of the login page ("true"/"false").
 */
public static boolean  _traeusarintentbdwa(BA _ba) throws Exception{
return (_primero(_ba,"SELECT CAT_VA_VALOR AS VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"IMPORTAR_BD_WA"},"")).equalsIgnoreCase("true");
}
public static String  _traeusuariodebd(BA _ba) throws Exception{
return _primero(_ba,"SELECT USUARIO AS VALOR FROM usuarioa",new String[]{},"");
}
/**
 * Called on every appearance of the main menu. Nothing in the app says what makes PRO3009 valid
 * beyond what _procesapromocion already checks for every promo, so this only logs the check.
 */
public static String  _validapromoprocterpro3009(BA _ba) throws Exception{
Common.LogImpl("411403265","validaPromoProcterPRO3009",0);
return "";
}
/**
 * The order of the client in CUENTAA already holds a special promo of CAT_PROMO_ESP.
 */
public static boolean  _vendidopromoesp(BA _ba) throws Exception{
return _cuenta(_ba,"SELECT COUNT(*) AS CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) AND (PE_PROID IN (SELECT CAT_PE_IDPROMO FROM CAT_PROMO_ESP) OR PE_CEDIS IN (SELECT CAT_PE_IDPROMO FROM CAT_PROMO_ESP))",new String[]{})>0;
}
}
