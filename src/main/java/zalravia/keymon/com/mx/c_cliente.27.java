package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.sql.SQL;

/**
 * Holds the database handle, the shared cursors, the customer labels and the layout counters that
 * the print routine below reads and resets.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.sql.SQL _skmt = null;
    public String _sdate = "";
    public String _stime = "";
    public String _usuario = "";
    /**
     * _tamano sums the character lengths of the values on one price line. _espacio starts at 21
     * and becomes the padding count, and _blanco is the padding string. All three go back to 0, 21
     * and " " after every printed item.
     */
    public int _tamano = 0;
    public int _espacio = 0;
    public String _blanco = "";
    public zalravia.keymon.com.mx.escposprinter _printer1 = null;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
    public anywheresoftware.b4a.objects.LabelWrapper _la_cuenta = null;
    public anywheresoftware.b4a.objects.LabelWrapper _la_nombre = null;
    public anywheresoftware.b4a.objects.LabelWrapper _la_calle = null;
    public anywheresoftware.b4a.objects.LabelWrapper _la_col = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_entre1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l_entre2 = null;
    /**
     * The wait loops below end once this flag is true. It is cleared after each wait, so the next
     * print waits again.
     */
    public boolean _impresoraconectada = false;
    public zalravia.keymon.com.mx.starter _starter = null;
    public zalravia.keymon.com.mx.subs _subs = null;

 /**
  * The print routine runs as a resumable state machine. Each Sleep stores the resume state and
  * returns, and resume() re-enters the switch at that state until the state reaches -1.
  */
 public static class ResumableSub_Impresion5 extends BA.ResumableSub {
// loop bounds and steps of the For loops in the state machine
int preOrderLimit;
int preOrderStep;
int listPadLimit;
int listPadStep;
int recalcPadLimit;
int recalcPadStep;
int partialPadLimit;
int partialPadStep;
int remainderPadLimit;
int remainderPadStep;
int futureOrderLimit;
int futureOrderStep;
int futurePadLimit;
int futurePadStep;
zalravia.keymon.com.mx.c_cliente parent;
String _elinefeed = "";
int _cont = 0;
int _i = 0;
int _e = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _descpro = null;
String _subtot = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _precioprom = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Every case sets the next state before its work, so a break moves to that state on the
        // next pass.
        while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
// Expects usuarioa to hold at least one row. Only the first row's USUARIO is printed as the
// seller.
parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select USUARIO from usuarioa"));
parent._c.setPosition((int) (0));
parent._usuario = parent._c.GetString("USUARIO");
// DateTime's format is process-wide, so this also changes DateTime.Date output elsewhere in the
// app.
DateTime.setDateFormat("dd/MM/yyyy");
parent._sdate = DateTime.Date(DateTime.getNow());
parent._stime = DateTime.Time(DateTime.getNow());
parent._c.Close();
// CR LF line ending sent after every printed line.
_elinefeed = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Imprimiendo, un momento ..."));
// Dropping the link first means both branches below go through a fresh connect call.
parent._printer1._disconnect();
if (true) break;

case 1:
this.state = 38;
if (Common.Not(parent._printer1._isconnected())) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
parent._printer1._connect();
_cont = (int) (0);
if (true) break;

case 4:
// wait until the printer reports a connection
this.state = 19;
// Each pass sleeps one second, and connect is retried once at the seventh pass. After the
// sixteenth sleep the flag is forced true, so this wait ends after about 16 seconds whether or not
// the printer answered.
if (Common.Not(parent._impresoraconectada)) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
Common.Sleep(ba, this, 1000);
this.state = 107;
return;
case 107:
this.state = 7;
_cont = (int) (_cont+1);
 if (true) break;

case 7:
this.state = 12;
if (_cont==7) { 
this.state = 9;
}
if (true) break;

case 9:
this.state = 12;
parent._printer1._connect();
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 18;
if (_cont>15) { 
this.state = 15;
}
if (true) break;

case 15:
this.state = 18;
parent._impresoraconectada = true;
if (true) break;

case 18:
this.state = 4;
if (true) break;

case 19:
this.state = 38;
Common.Sleep(ba, this, 500);
this.state = 108;
return;
case 108:
this.state = 38;
// Cleared so the next print waits for the flag again.
parent._impresoraconectada = false;
 if (true) break;

case 21:
this.state = 22;
parent._printer1._connect();
_cont = (int) (0);
if (true) break;

case 22:
this.state = 37;
// The loop needs both the flag set and _isconnected() true. The flag is forced true after the
// fifth sleep, with one reconnect at the second, but _isconnected() must still report true.
if (Common.Not(parent._impresoraconectada) || Common.Not(parent._printer1._isconnected())) {
this.state = 24;
}
if (true) break;

case 24:
this.state = 25;
Common.Sleep(ba, this, 1000);
this.state = 109;
return;
case 109:
this.state = 25;
_cont = (int) (_cont+1);
 if (true) break;

case 25:
this.state = 30;
if (_cont==2) { 
this.state = 27;
}
if (true) break;

case 27:
this.state = 30;
parent._printer1._connect();
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 36;
if (_cont>4) { 
this.state = 33;
}
if (true) break;

case 33:
this.state = 36;
parent._impresoraconectada = true;
if (true) break;

case 36:
this.state = 22;
if (true) break;

case 37:
this.state = 38;
Common.Sleep(ba, this, 500);
this.state = 110;
return;
case 110:
this.state = 38;
parent._impresoraconectada = false;
 if (true) break;

case 38:
this.state = 39;
// Layout counters start from 0, 21 and one space before the first item.
parent._tamano = (int) (0);
parent._espacio = (int) (21);
parent._blanco = BA.ObjectToString(" ");
parent._printer1._writestring("Centro de atencion a Clientes Ejemplo"+_elinefeed);
parent._printer1._writestring("Telefono: 800 555 0100"+_elinefeed);
parent._printer1._writestring(_elinefeed);
parent._printer1._writestring(_elinefeed);
parent._printer1._writestring("COMERCIALIZADORA MODELO CENTRO"+_elinefeed);
parent._printer1._writestring("RFC: XEX-000101-AB1"+_elinefeed);
parent._printer1._writestring(parent._sdate+_elinefeed);
parent._printer1._writestring(parent._stime+_elinefeed);
parent._printer1._writestring("Vendedor:"+parent._usuario+_elinefeed);
parent._printer1._writestring("Tienda: "+parent._la_nombre.getText()+_elinefeed);
parent._printer1._writestring("ID.Cliente: "+parent._la_cuenta.getText()+_elinefeed);
parent._printer1._writestring("Calle: "+parent._la_calle.getText()+_elinefeed);
parent._printer1._writestring("Colonia: "+parent._la_col.getText()+_elinefeed);
parent._printer1._writestring("Entre calle1: "+parent._l_entre1.getText()+_elinefeed);
parent._printer1._writestring("Entre Calle2: "+parent._l_entre2.getText()+_elinefeed);
parent._printer1._writestring("--------------PEDIDO PREACORDADO----------------"+_elinefeed);
// Preagreed future-order lines for the current warehouse and the accounts in cuentaa. The SQL also
// returns value lengths for column alignment and reads a NULL PE_RECALCULO as 0.
parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC, PE_CANT * PE_COSTOU AS PE_COSTO_TOT, PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT, length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC, PE_PROID, PE_CEDIS, PE_RECCANT FROM PEDIDO WHERE PE_CEDIS = ? AND PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_FUTURO = '1' order by  PE_PROID", new String[]{parent._subs._traealmacen(ba)}));
if (true) break;

case 39:
this.state = 76;
if (parent._s.getRowCount()>0) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 75;
preOrderStep = 1;
preOrderLimit = (int) (parent._s.getRowCount()-1);
_i = (int) (0) ;
this.state = 111;
if (true) break;

case 44:
this.state = 45;
parent._s.setPosition(_i);
if (true) break;

case 45:
this.state = 74;
// Rows whose PE_CEDIS equals PE_PROID print only the product name, with no quantity or price line.
if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) { 
this.state = 47;
}else {
this.state = 49;
}if (true) break;

case 47:
this.state = 74;
parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
 if (true) break;

case 49:
this.state = 50;
 if (true) break;

case 50:
this.state = 73;
// There are three layouts. Without a recalculated price, the list price is printed. If the whole
// quantity was recalculated, the recalculated price is printed. Otherwise PE_RECCANT units are
// printed at the recalculated price, then the rest at list price.
if (parent._s.GetInt("PE_RECALCULO")==0) { 
this.state = 52;
}else if(parent._s.GetInt("PE_CANT")==parent._s.GetInt("PE_RECCANT")) { 
this.state = 58;
}else if(parent._s.GetInt("PE_CANT")!=parent._s.GetInt("PE_RECCANT")) { 
this.state = 64;
}if (true) break;

case 52:
this.state = 53;
parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+parent._tamano);
// Padding is 21 minus the summed lengths. For example, "3", "12.5" and "37.5" give 1+4+4=9, so 12
// spaces are added to the one already in _blanco, giving a 13-space prefix.
parent._espacio = (int) (int) (parent._espacio-parent._tamano);
if (true) break;

case 53:
this.state = 56;
listPadStep = 1;
// The loop runs _espacio times. When the lengths reach 21 or more, the limit is below 0, no space
// is added, and the prefix stays one space.
listPadLimit = (int) (parent._espacio-1);
_e = (int) (0) ;
this.state = 113;
if (true) break;

case 55:
this.state = 114;
parent._blanco = BA.ObjectToString(" ")+parent._blanco;
 if (true) break;

case 56:
this.state = 73;
parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+parent._s.GetString("PE_COSTO_TOT")+_elinefeed+_elinefeed);
parent._tamano = (int) (0);
parent._espacio = (int) (21);
// Reset so the next item starts from a fresh width budget. Otherwise lengths would accumulate
// across rows.
parent._blanco = BA.ObjectToString(" ");
 if (true) break;

case 58:
this.state = 59;
parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC")+parent._tamano);
parent._espacio = (int) (int) (parent._espacio-parent._tamano);
if (true) break;

case 59:
this.state = 62;
recalcPadStep = 1;
recalcPadLimit = (int) (parent._espacio-1);
_e = (int) (0) ;
this.state = 115;
if (true) break;

case 61:
this.state = 116;
parent._blanco = BA.ObjectToString(" ")+parent._blanco;
 if (true) break;

case 62:
this.state = 73;
_descpro = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Both sides of the tier match are wrapped in commas, so only whole list items match. The tier
// "A,BC" becomes ",A,BC," and matches ",BC," but not ",B,".
_descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ", new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE")), Common.SmartStringFormatter("", parent._subs._traetipocliente(ba))}));
// Expects at least one matching discount row. Only the first row's CAT_PD_DESCUENTO is printed.
_descpro.setPosition((int) (0));
parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_RECALCULO")+"   $"+parent._s.GetString("PE_COSTO_TOTREC")+_elinefeed+_elinefeed);
parent._printer1._writestring(parent._blanco+"PL $"+parent._s.GetString("PE_COSTOU")+" Desc.: "+BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO"))+"%"+_elinefeed+_elinefeed);
parent._tamano = (int) (0);
parent._espacio = (int) (21);
parent._blanco = BA.ObjectToString(" ");
 if (true) break;

case 64:
this.state = 65;
Common.LogImpl("453870716", BA.NumberToString(parent._s.GetInt("PE_RECCANT")), 0);
Common.LogImpl("453870717", BA.NumberToString(parent._s.GetInt("PE_CANT")), 0);
Common.LogImpl("453870718", "aqui", 0);
parent._printer1._writestring(parent._s.GetString("PE_RECCANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC")+parent._tamano);
parent._espacio = (int) (int) (parent._espacio-parent._tamano);
if (true) break;

case 65:
this.state = 68;
partialPadStep = 1;
partialPadLimit = (int) (parent._espacio-1);
_e = (int) (0) ;
this.state = 117;
if (true) break;

case 67:
this.state = 118;
parent._blanco = BA.ObjectToString(" ")+parent._blanco;
 if (true) break;

case 68:
this.state = 69;
_descpro = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ", new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE")), Common.SmartStringFormatter("", parent._subs._traetipocliente(ba))}));
_descpro.setPosition((int) (0));
// NumberFormat2 with 1, 2, 2, false gives at least one integer digit, exactly two decimals and no
// grouping, so 4 × 12.5 prints 50.00.
parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_RECCANT")+" X $"+parent._s.GetString("PE_RECALCULO")+"   $"+Common.NumberFormat2(Double.parseDouble(parent._s.GetString("PE_RECCANT"))*Double.parseDouble(parent._s.GetString("PE_RECALCULO")), 1, 2, 2, false)+_elinefeed+_elinefeed);
parent._printer1._writestring(parent._blanco+"PL $"+parent._s.GetString("PE_COSTOU")+" Desc.: "+BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO"))+"%"+_elinefeed+_elinefeed);
// _subtot is the units not recalculated, at list price. For example, PE_CANT 10, PE_RECCANT 4 and
// PE_COSTOU 12.5 give 75.
_subtot = BA.NumberToString((Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT")))*Double.parseDouble(parent._s.GetString("PE_COSTOU")));
parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
parent._tamano = (int) (Double.parseDouble(_subtot)+parent._tamano);
parent._espacio = (int) (int) (parent._espacio-parent._tamano);
 if (true) break;

case 69:
this.state = 72;
remainderPadStep = 1;
remainderPadLimit = (int) (parent._espacio-1);
_e = (int) (0) ;
this.state = 119;
if (true) break;

case 71:
this.state = 120;
parent._blanco = BA.ObjectToString(" ")+parent._blanco;
 if (true) break;

case 72:
this.state = 73;
parent._printer1._writestring((BA.NumberToString((Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT"))))+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed));
parent._printer1._writestring((parent._blanco+BA.NumberToString((Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT"))))+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+Common.NumberFormat2(Double.parseDouble(_subtot), 1, 2, 2, false)+_elinefeed+_elinefeed));
parent._tamano = (int) (0);
parent._espacio = (int) (21);
parent._blanco = BA.ObjectToString(" ");
 if (true) break;

case 73:
this.state = 74;
 if (true) break;

case 74:
this.state = 112;
 if (true) break;

case 75:
this.state = 76;
 if (true) break;

case 76:
this.state = 77;
parent._s.Close();
// The second section holds future orders whose PE_CEDIS is longer than three characters, sorted by
// PE_CEDIS then price. There is no warehouse parameter here.
parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa)  and PE_FUTURO = '1' order by  PE_CEDIS, PE_COSTOU"));
 if (true) break;

case 77:
this.state = 102;
if (parent._s.getRowCount()>0) { 
this.state = 79;
}if (true) break;

case 79:
this.state = 80;
if (true) break;

case 80:
this.state = 101;
futureOrderStep = 1;
futureOrderLimit = (int) (parent._s.getRowCount()-1);
_i = (int) (0) ;
this.state = 121;
if (true) break;

case 82:
this.state = 83;
parent._s.setPosition(_i);
if (true) break;

case 83:
this.state = 100;
// Rows with PE_CEDIS equal to PE_PROID print nothing in this section.
if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) { 
this.state = 85;
}else {
this.state = 87;
}if (true) break;

case 85:
this.state = 100;
if (true) break;

case 87:
this.state = 88;
parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+parent._tamano);
parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+parent._tamano);
parent._espacio = (int) (int) (parent._espacio-parent._tamano);
if (true) break;

case 88:
this.state = 91;
futurePadStep = 1;
futurePadLimit = (int) (parent._espacio-1);
_e = (int) (0) ;
this.state = 123;
if (true) break;

case 90:
this.state = 124;
parent._blanco = BA.ObjectToString(" ")+parent._blanco;
 if (true) break;

case 91:
this.state = 92;
parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+parent._s.GetString("PE_COSTO_TOT")+_elinefeed);
_precioprom = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_precioprom = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery2("SELECT CAT_GP_PRECIO FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ? ", new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE"))}));
 if (true) break;

case 92:
this.state = 99;
// The list price and discount line appear only when the product name is found in CAT_GUNAPROD.
if (_precioprom.getRowCount()>0) { 
this.state = 94;
}if (true) break;

case 94:
this.state = 95;
_precioprom.setPosition((int) (0));
Common.LogImpl("453870786", _precioprom.GetString("CAT_GP_PRECIO"), 0);
Common.LogImpl("453870787", parent._s.GetString("PE_COSTOU"), 0);
 if (true) break;

case 95:
// print the list price and discount only when the sold price differs
this.state = 98;
// Both prices are rounded to two decimals and compared as text, so 12.5 and 12.50 count as equal.
if (!Common.NumberFormat2(Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO")), 0, 2, 2, false).equals(Common.NumberFormat2(Double.parseDouble(parent._s.GetString("PE_COSTOU")), 0, 2, 2, false))) { 
this.state = 97;
}if (true) break;

case 97:
this.state = 98;
// The discount percent is (list − sold) × 100 / list. For example, list 20 and sold 17 give 15.00.
parent._printer1._writestring(parent._blanco+"PL $"+_precioprom.GetString("CAT_GP_PRECIO")+" Desc.: "+Common.NumberFormat2(((Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO"))-Double.parseDouble(parent._s.GetString("PE_COSTOU")))*100.0/Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO"))), 0, 2, 2, false)+"%"+_elinefeed+_elinefeed);
 if (true) break;

case 98:
this.state = 99;
 if (true) break;

case 99:
this.state = 100;
parent._tamano = (int) (0);
parent._espacio = (int) (21);
parent._blanco = BA.ObjectToString(" ");
 if (true) break;

case 100:
this.state = 122;
 if (true) break;

case 101:
this.state = 102;
parent._printer1._writestring(" "+_elinefeed);
 if (true) break;

case 102:
this.state = 103;
parent._s.Close();
// _calculatotalconpromoxrango4 is printed as the subtotal and _calculatotalconpromoxrango1 as the
// total. Both return strings that are parsed as doubles here.
parent._printer1._writestring("Subtotal Preventa:   $"+Common.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango4(ba,parent._subs._traecliente(ba))), 0, 2, 2, false)+_elinefeed);
 if (true) break;

case 103:
this.state = 106;
// The discount line appears only when the two totals differ after rounding to two decimals. The
// printed amount is rango4 minus rango1.
if (!Common.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango4(ba,parent._subs._traecliente(ba))), 0, 2, 2, false).equals(Common.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango1(ba,parent._subs._traecliente(ba))), 0, 2, 2, false))) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
parent._printer1._writestring("Descuento:   $"+Common.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango4(ba,parent._subs._traecliente(ba)))-Double.parseDouble(parent._subs._calculatotalconpromoxrango1(ba,parent._subs._traecliente(ba))), 0, 2, 2, false)+_elinefeed);
 if (true) break;

case 106:
this.state = -1;
parent._printer1._writestring("Total Preventa:   $"+Common.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango1(ba,parent._subs._traecliente(ba))), 0, 2, 2, false)+_elinefeed);
parent._printer1._writestring(" "+_elinefeed);
parent._printer1._writestring("------------------------------------------------"+_elinefeed);
parent._printer1._writestring("ENTREGA EN :"+_elinefeed);
parent._printer1._writestring(parent._la_calle.getText()+_elinefeed);
parent._printer1._writestring("--------------ESTE TICKET NO ES UN--------------"+_elinefeed);
parent._printer1._writestring("----------COMPROBANTE FISCAL, SOLO ES-----------"+_elinefeed);
parent._printer1._writestring("------------------INFORMATIVO-------------------"+_elinefeed);
parent._printer1._writestring("------------------------------------------------"+_elinefeed);
parent._printer1._writestring(" "+_elinefeed);
// One-second pause after the last write, before the link is closed and the progress dialog hidden.
Common.Sleep(ba, this, 1000);
this.state = 125;
return;

case 111:
this.state = 75;
// Row loop over _s: _i runs from 0 to the row count − 1 with a step of 1.
if (preOrderStep > 0 && _i <= preOrderLimit || preOrderStep < 0 && _i >= preOrderLimit) this.state = 44;
if (true) break;

case 112:
this.state = 111;
_i = ((int)(0 + _i + preOrderStep)) ;
if (true) break;

case 113:
this.state = 56;
if (listPadStep > 0 && _e <= listPadLimit || listPadStep < 0 && _e >= listPadLimit) this.state = 55;
if (true) break;

case 114:
this.state = 113;
_e = ((int)(0 + _e + listPadStep)) ;
if (true) break;

case 115:
this.state = 62;
if (recalcPadStep > 0 && _e <= recalcPadLimit || recalcPadStep < 0 && _e >= recalcPadLimit) this.state = 61;
if (true) break;

case 116:
this.state = 115;
_e = ((int)(0 + _e + recalcPadStep)) ;
if (true) break;

case 117:
this.state = 68;
if (partialPadStep > 0 && _e <= partialPadLimit || partialPadStep < 0 && _e >= partialPadLimit) this.state = 67;
if (true) break;

case 118:
this.state = 117;
_e = ((int)(0 + _e + partialPadStep)) ;
if (true) break;

case 119:
this.state = 72;
if (remainderPadStep > 0 && _e <= remainderPadLimit || remainderPadStep < 0 && _e >= remainderPadLimit) this.state = 71;
if (true) break;

case 120:
this.state = 119;
_e = ((int)(0 + _e + remainderPadStep)) ;
if (true) break;

case 121:
this.state = 101;
if (futureOrderStep > 0 && _i <= futureOrderLimit || futureOrderStep < 0 && _i >= futureOrderLimit) this.state = 82;
if (true) break;

case 122:
this.state = 121;
_i = ((int)(0 + _i + futureOrderStep)) ;
if (true) break;

case 123:
this.state = 91;
if (futurePadStep > 0 && _e <= futurePadLimit || futurePadStep < 0 && _e >= futurePadLimit) this.state = 90;
if (true) break;

case 124:
this.state = 123;
_e = ((int)(0 + _e + futurePadStep)) ;
if (true) break;

case 125:
this.state = -1;
parent._printer1._disconnect();
Common.ProgressDialogHide();
 if (true) break;

            }
        }
    }
}
}
