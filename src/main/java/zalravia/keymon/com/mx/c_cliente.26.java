package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Holds the customer labels, the database handle and the ticket padding state (_tamano, _espacio,
 * _blanco) that the print routines read and reset between items.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public SQL _skmt = null;
    public String _sdate = "";
    public String _stime = "";
    public String _usuario = "";
    public int _tamano = 0;
    public int _espacio = 0;
    public String _blanco = "";
    public escposprinter _printer1 = null;
    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _s = null;
    public LabelWrapper _la_cuenta = null;
    public LabelWrapper _la_nombre = null;
    public LabelWrapper _la_calle = null;
    public LabelWrapper _la_col = null;
    public LabelWrapper _l_entre1 = null;
    public LabelWrapper _l_entre2 = null;
    public boolean _impresoraconectada = false;
    public double _totalpromos = 0;
    public double _totalpromostotal = 0;
    public starter _starter = null;
    public subs _subs = null;

    // Prints the ticket for the current pre-sale; afterwards, if there are future orders, hands over to _impresion5.
    public static class ResumableSub_Impresion4 extends BA.ResumableSub {
        int limit102;
        int limit114;
        int limit131;
        int limit140;
        int limit58;
        int limit68;
        int limit81;
        int step102;
        int step114;
        int step131;
        int step140;
        int step58;
        int step68;
        int step81;
        SQL.CursorWrapper _pedinow = null;
        String _elinefeed = "";
        int _cont = 0;
        int _i = 0;
        int _e = 0;
        SQL.CursorWrapper _descpro = null;
        String _subtot = "";
        SQL.CursorWrapper _precioprom = null;
        SQL.CursorWrapper _contadocredito = null;
        SQL.CursorWrapper _pedifutu = null;
        /**
         * All padding, cursor and printer state lives on the parent, so these values are shared by
         * every print routine of this c_cliente.
         */
        c_cliente parent;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _pedinow = new SQL.CursorWrapper();
                        _pedinow = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery("select * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) AND PE_FUTURO = '0' "));
                        continue;

                    case 1:
                        state = 125;
                        // With no current orders (PE_FUTURO '0'), nothing is printed and no
                        // printer connection is made. Flow jumps straight to the future-order
                        // check.
                        if (_pedinow.getRowCount() > 0) {
                            state = 3;
                        }
                        continue;

                    case 3:
                        state = 4;
                        parent._mandap();
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery("select USUARIO from usuarioa"));
                        // The first row of usuarioa is read without a count check, so the table
                        // must hold at least one row.
                        parent._c.setPosition(0);
                        parent._usuario = parent._c.GetString("USUARIO");
                        // DateTime.DateFormat is a process-wide setting, so this format also
                        // applies to later date output elsewhere in the app.
                        DateTime.setDateFormat("dd/MM/yyyy");
                        parent._sdate = DateTime.Date(DateTime.getNow());
                        parent._stime = DateTime.Time(DateTime.getNow());
                        parent._c.Close();
                        // Each printed line ends with CR LF.
                        _elinefeed = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
                        Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Imprimiendo, un momento ..."));
                        // The printer is disconnected before the connected check, so each ticket
                        // goes through a fresh connect in one of the two branches below.
                        parent._printer1._disconnect();
                        continue;

                    case 4:
                        state = 41;
                        if (Common.Not(parent._printer1._isconnected())) {
                            state = 6;
                        } else {
                            state = 24;
                        }
                        continue;

                    // Printer not connected: retry until the flag is set
                    case 6:
                        // First connect attempt. The loop below waits in one-second steps while
                        // _impresoraconectada is false, retries the connect after the 7th wait and
                        // forces the flag to true after the 16th, so printing starts after at most
                        // about 16 seconds whether or not the printer answered.
                        state = 7;
                        parent._printer1._connect();
                        _cont = 0;
                        continue;

                    case 7:
                        state = 22;
                        if (Common.Not(parent._impresoraconectada)) {
                            state = 9;
                        }
                        continue;

                    case 9:
                        state = 10;
                        Common.Sleep(ba, this, 1000);
                        // Sleep hands control back. Resumption re-enters at state 130 after one
                        // second, and only there does the wait counter advance.
                        state = 130;
                        return;

                    case 130:
                        state = 10;
                        _cont++;
                        continue;

                    case 10:
                        state = 15;
                        if (_cont == 7) {
                            state = 12;
                        }
                        continue;

                    case 12:
                        state = 15;
                        parent._printer1._connect();
                        continue;

                    case 15:
                        state = 16;
                        continue;

                    case 16:
                        state = 21;
                        if (_cont > 15) {
                            state = 18;
                        }
                        continue;

                    case 18:
                        state = 21;
                        parent._impresoraconectada = true;
                        continue;

                    case 21:
                        state = 7;
                        continue;

                    case 22:
                        state = 41;
                        Common.Sleep(ba, this, 500);
                        // After a half-second pause the flag is cleared, so every print starts by
                        // waiting for the connection again.
                        state = 131;
                        return;

                    case 131:
                        state = 41;
                        parent._impresoraconectada = false;
                        continue;

                    // Printer reported as connected: reconnect and wait until it really is
                    case 24:
                        state = 25;
                        parent._printer1._connect();
                        _cont = 0;
                        continue;

                    case 25:
                        state = 40;
                        // This wait continues while either the flag or _isconnected is false. The
                        // connect is retried after the 2nd wait and the flag is forced to true
                        // after the 5th. _isconnected is not forced, so it must turn true on its
                        // own before this wait ends.
                        if (Common.Not(parent._impresoraconectada) || Common.Not(parent._printer1._isconnected())) {
                            state = 27;
                        }
                        continue;

                    case 27:
                        state = 28;
                        Common.Sleep(ba, this, 1000);
                        state = 132;
                        return;

                    case 132:
                        state = 28;
                        _cont++;
                        continue;

                    case 28:
                        state = 33;
                        if (_cont == 2) {
                            state = 30;
                        }
                        continue;

                    case 30:
                        state = 33;
                        parent._printer1._connect();
                        continue;

                    case 33:
                        state = 34;
                        continue;

                    case 34:
                        state = 39;
                        if (_cont > 4) {
                            state = 36;
                        }
                        continue;

                    case 36:
                        state = 39;
                        parent._impresoraconectada = true;
                        continue;

                    case 39:
                        state = 25;
                        continue;

                    case 40:
                        state = 41;
                        Common.Sleep(ba, this, 500);
                        state = 133;
                        return;

                    case 133:
                        state = 41;
                        parent._impresoraconectada = false;
                        continue;

                    // Ticket header
                    case 41:
                        state = 42;
                        // These are the padding baseline values: no width used yet, 21 columns
                        // available, and one leading space.
                        parent._tamano = 0;
                        parent._espacio = 21;
                        parent._blanco = " ";
                        parent._printer1._writestring("Centro de atencion a Clientes Ejemplo" + _elinefeed);
                        parent._printer1._writestring("Telefono: 800 000 0000" + _elinefeed);
                        parent._printer1._writestring(_elinefeed);
                        parent._printer1._writestring(_elinefeed);
                        parent._printer1._writestring("DISTRIBUIDORA EJEMPLO" + _elinefeed);
                        parent._printer1._writestring("RFC: XAXX-010101-000" + _elinefeed);
                        parent._printer1._writestring(parent._sdate + _elinefeed);
                        parent._printer1._writestring(parent._stime + _elinefeed);
                        parent._printer1._writestring("Vendedor:" + parent._usuario + _elinefeed);
                        parent._printer1._writestring("Tienda: " + parent._la_nombre.getText() + _elinefeed);
                        parent._printer1._writestring("ID.Cliente: " + parent._la_cuenta.getText() + _elinefeed);
                        parent._printer1._writestring("Calle: " + parent._la_calle.getText() + _elinefeed);
                        parent._printer1._writestring("Colonia: " + parent._la_col.getText() + _elinefeed);
                        parent._printer1._writestring("Entre calle1: " + parent._l_entre1.getText() + _elinefeed);
                        parent._printer1._writestring("Entre Calle2: " + parent._l_entre2.getText() + _elinefeed);
                        parent._printer1._writestring("--------------------PREVENTA--------------------" + _elinefeed);
                        // The query is restricted to the warehouse returned by subs._traealmacen
                        // and to accounts in cuentaa.
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC, PE_CANT * PE_COSTOU AS PE_COSTO_TOT, PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT, length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC, PE_PROID, PE_CEDIS, PE_RECCANT FROM PEDIDO WHERE PE_CEDIS = ? AND PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_FUTURO = '0' order by  PE_PROID",
                                        new String[]{subs._traealmacen(ba)}));
                        continue;

                    case 42:
                        state = 79;
                        if (parent._s.getRowCount() > 0) {
                            state = 44;
                        }
                        continue;

                    case 44:
                        state = 45;
                        continue;

                    case 45:
                        state = 78;
                        step58 = 1;
                        limit58 = parent._s.getRowCount() - 1;
                        _i = 0;
                        state = 134;
                        continue;

                    case 134:
                        state = 78;
                        if ((step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58)) {
                            state = 47;
                        }
                        continue;

                    case 135:
                        state = 134;
                        _i = _i + 0 + step58;
                        continue;

                    case 47:
                        state = 48;
                        parent._s.setPosition(_i);
                        continue;

                    case 48:
                        state = 77;
                        // Rows whose PE_CEDIS equals their PE_PROID are skipped. Since this query
                        // fixes PE_CEDIS to the warehouse value, a product whose id equals that
                        // value never prints here.
                        if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) {
                            state = 50;
                        } else {
                            state = 52;
                        }
                        continue;

                    case 50:
                        state = 77;
                        continue;

                    case 52:
                        state = 53;
                        continue;

                    case 53:
                        state = 76;
                        // IFNULL in the query turns a missing PE_RECALCULO into 0, so such rows
                        // take the list-price branch.
                        if (parent._s.GetInt("PE_RECALCULO") == 0) {
                            state = 55;
                        } else if (parent._s.GetInt("PE_CANT") == parent._s.GetInt("PE_RECCANT")) {
                            state = 61;
                        } else if (parent._s.GetInt("PE_CANT") != parent._s.GetInt("PE_RECCANT")) {
                            state = 67;
                        }
                        continue;

                    // No recalculated price
                    case 55:
                        state = 56;
                        parent._printer1._writestring(parent._s.GetString("PE_CANT") + " "
                                + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        parent._tamano = (int) (parent._s.GetLong("L_CANT") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTOU") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT") + parent._tamano);
                        // _espacio starts at 21 and loses the summed text lengths of quantity,
                        // unit price and line total, which right-aligns the price line. All three
                        // padding values must be reset after each item, or the next line starts
                        // from leftover widths.
                        parent._espacio = parent._espacio - parent._tamano;
                        continue;

                    case 56:
                        state = 59;
                        step68 = 1;
                        limit68 = parent._espacio - 1;
                        _e = 0;
                        // The padding loop prepends one space per unit of _espacio to a _blanco
                        // that starts as one space, so the price line begins with _espacio + 1
                        // spaces. For example, quantity "2", unit cost "12.50" and total "25.0"
                        // have lengths 1 + 5 + 4 = 10, so _espacio is 21 - 10 = 11 and 12 spaces
                        // are printed. When the lengths add up to more than 21, _espacio is
                        // negative, the loop body never runs and only the single space remains.
                        state = 136;
                        continue;

                    case 136:
                        state = 59;
                        if ((step68 > 0 && _e <= limit68) || (step68 < 0 && _e >= limit68)) {
                            state = 58;
                        }
                        continue;

                    case 137:
                        state = 136;
                        _e = _e + 0 + step68;
                        continue;

                    case 58:
                        state = 137;
                        parent._blanco = " " + parent._blanco;
                        continue;

                    case 59:
                        state = 76;
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_CANT") + " X $"
                                + parent._s.GetString("PE_COSTOU") + "   $" + parent._s.GetString("PE_COSTO_TOT")
                                + _elinefeed + _elinefeed);
                        parent._tamano = 0;
                        parent._espacio = 21;
                        parent._blanco = " ";
                        continue;

                    // Recalculated price, full quantity
                    case 61:
                        state = 62;
                        parent._printer1._writestring(parent._s.GetString("PE_CANT") + " "
                                + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        parent._tamano = (int) (parent._s.GetLong("L_CANT") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTOREC") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC") + parent._tamano);
                        parent._espacio = parent._espacio - parent._tamano;
                        continue;

                    case 62:
                        state = 65;
                        step81 = 1;
                        limit81 = parent._espacio - 1;
                        _e = 0;
                        state = 138;
                        continue;

                    case 138:
                        state = 65;
                        if ((step81 > 0 && _e <= limit81) || (step81 < 0 && _e >= limit81)) {
                            state = 64;
                        }
                        continue;

                    case 139:
                        state = 138;
                        _e = _e + 0 + step81;
                        continue;

                    case 64:
                        state = 139;
                        parent._blanco = " " + parent._blanco;
                        continue;

                    case 65:
                        state = 76;
                        _descpro = new SQL.CursorWrapper();
                        _descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ",
                                        new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE")),
                                                Common.SmartStringFormatter("", subs._traetipocliente(ba))}));
                        // A matching discount row must exist, because the first row is read
                        // without checking the count. When several rows match, only the first
                        // one's discount is printed.
                        _descpro.setPosition(0);
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_CANT") + " X $"
                                + parent._s.GetString("PE_RECALCULO") + "   $" + parent._s.GetString("PE_COSTO_TOTREC")
                                + _elinefeed + _elinefeed);
                        Common.LogImpl("453739645", parent._s.GetString("PE_PRONOMBRE"), 0);
                        Common.LogImpl("453739646", BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO")), 0);
                        parent._printer1._writestring(parent._blanco + "PL $" + parent._s.GetString("PE_COSTOU")
                                + " Desc.: " + BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO")) + "%"
                                + _elinefeed + _elinefeed);
                        parent._tamano = 0;
                        parent._espacio = 21;
                        parent._blanco = " ";
                        continue;

                    // Recalculated price for part of the quantity, the rest at list price
                    case 67:
                        state = 68;
                        // This branch splits one order line in two. PE_RECCANT units are printed
                        // at PE_RECALCULO, and the remaining PE_CANT - PE_RECCANT units are
                        // printed at the list price PE_COSTOU. For example, with 10 ordered, 6
                        // recalculated at 9.5 and a list price of 10, it prints "6 X $9.5 $57.00"
                        // and then "4 X $10 $40.00".
                        Common.LogImpl("453739652", BA.NumberToString(parent._s.GetInt("PE_RECCANT")), 0);
                        Common.LogImpl("453739653", BA.NumberToString(parent._s.GetInt("PE_CANT")), 0);
                        Common.LogImpl("453739654", "aqui", 0);
                        parent._printer1._writestring(parent._s.GetString("PE_RECCANT") + " "
                                + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        parent._tamano = (int) (parent._s.GetLong("L_CANT") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTOREC") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC") + parent._tamano);
                        parent._espacio = parent._espacio - parent._tamano;
                        continue;

                    case 68:
                        state = 71;
                        step102 = 1;
                        limit102 = parent._espacio - 1;
                        _e = 0;
                        state = 140;
                        continue;

                    case 140:
                        state = 71;
                        if ((step102 > 0 && _e <= limit102) || (step102 < 0 && _e >= limit102)) {
                            state = 70;
                        }
                        continue;

                    case 141:
                        state = 140;
                        _e = _e + 0 + step102;
                        continue;

                    case 70:
                        state = 141;
                        parent._blanco = " " + parent._blanco;
                        continue;

                    case 71:
                        state = 72;
                        _descpro = new SQL.CursorWrapper();
                        _descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ",
                                        new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE")),
                                                Common.SmartStringFormatter("", subs._traetipocliente(ba))}));
                        _descpro.setPosition(0);
                        // NumberFormat2 with 1 minimum integer digit, exactly 2 decimals and no
                        // grouping prints 57 as "57.00". Note that the PE_COSTO_TOTREC column is
                        // not used here.
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_RECCANT") + " X $"
                                + parent._s.GetString("PE_RECALCULO") + "   $"
                                + Common.NumberFormat2(Double.parseDouble(parent._s.GetString("PE_RECCANT"))
                                        * Double.parseDouble(parent._s.GetString("PE_RECALCULO")), 1, 2, 2, false)
                                + _elinefeed + _elinefeed);
                        parent._printer1._writestring(parent._blanco + "PL $" + parent._s.GetString("PE_COSTOU")
                                + " Desc.: " + BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO")) + "%"
                                + _elinefeed + _elinefeed);
                        // _subtot is the remaining quantity times the list price, kept as a
                        // string. It is parsed again for the padding width and for the second
                        // price line.
                        _subtot = BA.NumberToString((Double.parseDouble(parent._s.GetString("PE_CANT"))
                                - Double.parseDouble(parent._s.GetString("PE_RECCANT")))
                                * Double.parseDouble(parent._s.GetString("PE_COSTOU")));
                        parent._tamano = (int) (parent._s.GetLong("L_CANT") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTOREC") + parent._tamano);
                        parent._tamano = (int) (Double.parseDouble(_subtot) + parent._tamano);
                        parent._espacio = parent._espacio - parent._tamano;
                        continue;

                    case 72:
                        state = 75;
                        step114 = 1;
                        limit114 = parent._espacio - 1;
                        _e = 0;
                        state = 142;
                        continue;

                    case 142:
                        state = 75;
                        if ((step114 > 0 && _e <= limit114) || (step114 < 0 && _e >= limit114)) {
                            state = 74;
                        }
                        continue;

                    case 143:
                        state = 142;
                        _e = _e + 0 + step114;
                        continue;

                    case 74:
                        state = 143;
                        parent._blanco = " " + parent._blanco;
                        continue;

                    case 75:
                        state = 76;
                        parent._printer1._writestring(BA.NumberToString(Double.parseDouble(parent._s.GetString("PE_CANT"))
                                - Double.parseDouble(parent._s.GetString("PE_RECCANT"))) + " "
                                + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        // This line uses the padding computed in the preceding steps and _subtot
                        // formatted to two decimals. _blanco is reset only after this second line
                        // is written.
                        parent._printer1._writestring(parent._blanco
                                + BA.NumberToString(Double.parseDouble(parent._s.GetString("PE_CANT"))
                                        - Double.parseDouble(parent._s.GetString("PE_RECCANT")))
                                + " X $" + parent._s.GetString("PE_COSTOU") + "   $"
                                + Common.NumberFormat2(Double.parseDouble(_subtot), 1, 2, 2, false)
                                + _elinefeed + _elinefeed);
                        parent._tamano = 0;
                        parent._espacio = 21;
                        parent._blanco = " ";
                        continue;

                    case 76:
                        state = 77;
                        continue;

                    case 77:
                        state = 135;
                        continue;

                    case 78:
                        state = 79;
                        continue;

                    // Promotion lines
                    case 79:
                        state = 80;
                        parent._s.Close();
                        // Both promotion totals are cleared before each print. They are not read
                        // anywhere in this routine.
                        parent._totalpromos = 0;
                        parent._totalpromostotal = 0;
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_FUTURO = '0' order by  PE_CEDIS, PE_COSTOU"));
                        continue;

                    case 80:
                        state = 110;
                        if (parent._s.getRowCount() > 0) {
                            state = 82;
                        }
                        continue;

                    case 82:
                        state = 83;
                        continue;

                    case 83:
                        state = 109;
                        step131 = 1;
                        limit131 = parent._s.getRowCount() - 1;
                        _i = 0;
                        state = 144;
                        continue;

                    case 144:
                        state = 109;
                        if ((step131 > 0 && _i <= limit131) || (step131 < 0 && _i >= limit131)) {
                            state = 85;
                        }
                        continue;

                    case 145:
                        state = 144;
                        _i = _i + 0 + step131;
                        continue;

                    case 85:
                        state = 86;
                        parent._s.setPosition(_i);
                        continue;

                    case 86:
                        state = 108;
                        if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) {
                            state = 88;
                        } else {
                            state = 90;
                        }
                        continue;

                    case 88:
                        state = 108;
                        continue;

                    case 90:
                        state = 91;
                        parent._printer1._writestring(parent._s.GetString("PE_CANT") + " "
                                + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        parent._tamano = (int) (parent._s.GetLong("L_CANT") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTOU") + parent._tamano);
                        parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT") + parent._tamano);
                        parent._espacio = parent._espacio - parent._tamano;
                        continue;

                    case 91:
                        state = 94;
                        step140 = 1;
                        limit140 = parent._espacio - 1;
                        _e = 0;
                        state = 146;
                        continue;

                    case 146:
                        state = 94;
                        if ((step140 > 0 && _e <= limit140) || (step140 < 0 && _e >= limit140)) {
                            state = 93;
                        }
                        continue;

                    case 147:
                        state = 146;
                        _e = _e + 0 + step140;
                        continue;

                    case 93:
                        state = 147;
                        parent._blanco = " " + parent._blanco;
                        continue;

                    case 94:
                        state = 95;
                        // Promotion price lines end with a single line feed; a discount line, when
                        // printed, adds the blank line.
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_CANT") + " X $"
                                + parent._s.GetString("PE_COSTOU") + "   $" + parent._s.GetString("PE_COSTO_TOT")
                                + _elinefeed);
                        continue;

                    case 95:
                        state = 100;
                        // Client type 5 is priced against CAT_LISTAPRECIO, and every other type
                        // against CAT_GP_PRECIO.
                        if (subs._traetipocliente(ba) == 5) {
                            state = 97;
                        } else {
                            state = 99;
                        }
                        continue;

                    case 97:
                        state = 100;
                        _precioprom = new SQL.CursorWrapper();
                        // CAT_LISTAPRECIO is aliased to CAT_GP_PRECIO, so the steps below read one
                        // column name for both client-type branches.
                        _precioprom = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("SELECT CAT_LISTAPRECIO AS CAT_GP_PRECIO FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ? ",
                                        new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE"))}));
                        continue;

                    case 99:
                        state = 100;
                        _precioprom = new SQL.CursorWrapper();
                        _precioprom = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("SELECT CAT_GP_PRECIO FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ? ",
                                        new String[]{Common.SmartStringFormatter("", parent._s.GetString("PE_PRONOMBRE"))}));
                        continue;

                    case 100:
                        state = 107;
                        // When the product name has no catalog row, no list price or discount line
                        // is printed, but the padding is still reset.
                        if (_precioprom.getRowCount() > 0) {
                            state = 102;
                        }
                        continue;

                    case 102:
                        state = 103;
                        _precioprom.setPosition(0);
                        Common.LogImpl("453739731", _precioprom.GetString("CAT_GP_PRECIO"), 0);
                        Common.LogImpl("453739732", parent._s.GetString("PE_COSTOU"), 0);
                        continue;

                    case 103:
                        state = 106;
                        // List and sold prices are compared as strings rounded to two decimals, so
                        // a difference below half a cent prints no discount line.
                        if (!Common.NumberFormat2(Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO")), 0, 2, 2, false)
                                .equals(Common.NumberFormat2(Double.parseDouble(parent._s.GetString("PE_COSTOU")), 0, 2, 2, false))) {
                            state = 105;
                        }
                        continue;

                    case 105:
                        state = 106;
                        // The discount percentage is (list - sold) * 100 / list. For example, a
                        // list price of 20 and a sold price of 17 print "Desc.: 15.00%".
                        parent._printer1._writestring(parent._blanco + "PL $" + _precioprom.GetString("CAT_GP_PRECIO")
                                + " Desc.: "
                                + Common.NumberFormat2((Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO"))
                                        - Double.parseDouble(parent._s.GetString("PE_COSTOU"))) * 100.0
                                        / Double.parseDouble(_precioprom.GetString("CAT_GP_PRECIO")), 0, 2, 2, false)
                                + "%" + _elinefeed + _elinefeed);
                        continue;

                    case 106:
                        state = 107;
                        continue;

                    case 107:
                        state = 108;
                        parent._tamano = 0;
                        parent._espacio = 21;
                        parent._blanco = " ";
                        continue;

                    case 108:
                        state = 145;
                        continue;

                    case 109:
                        state = 110;
                        // This blank separator is written only when promotion rows exist.
                        parent._printer1._writestring(" " + _elinefeed);
                        continue;

                    // Totals
                    case 110:
                        state = 111;
                        parent._s.Close();
                        // The subtotal comes from _calculatotalconpromoxrango3 and the total from
                        // _calculatotalconpromoxrango2. Each total is requested again from subs
                        // every time it is used.
                        parent._printer1._writestring("Subtotal Preventa:   $"
                                + Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango3(ba,
                                        subs._traecliente(ba))), 0, 2, 2, false)
                                + _elinefeed);
                        continue;

                    case 111:
                        state = 114;
                        // The discount line appears only when the two totals differ after rounding
                        // to two decimals. The amount shown is the subtotal minus the total, for
                        // example 500.00 - 450.00 = 50.00.
                        if (!Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango3(ba,
                                subs._traecliente(ba))), 0, 2, 2, false)
                                .equals(Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango2(ba,
                                        subs._traecliente(ba))), 0, 2, 2, false))) {
                            state = 113;
                        }
                        continue;

                    case 113:
                        state = 114;
                        parent._printer1._writestring("Descuento:   $"
                                + Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango3(ba,
                                        subs._traecliente(ba)))
                                        - Double.parseDouble(subs._calculatotalconpromoxrango2(ba,
                                                subs._traecliente(ba))), 0, 2, 2, false)
                                + _elinefeed);
                        continue;

                    case 114:
                        state = 115;
                        parent._printer1._writestring("Total Preventa:   $"
                                + Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango2(ba,
                                        subs._traecliente(ba))), 0, 2, 2, false)
                                + _elinefeed);
                        parent._printer1._writestring(" " + _elinefeed);
                        _contadocredito = new SQL.CursorWrapper();
                        _contadocredito = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery("SELECT BANDERA FROM CODIGOS_CREDITO WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA) "));
                        continue;

                    case 115:
                        state = 124;
                        if (_contadocredito.getRowCount() > 0) {
                            state = 117;
                        }
                        continue;

                    case 117:
                        state = 118;
                        _contadocredito.setPosition(0);
                        continue;

                    case 118:
                        state = 123;
                        // Only the first credit row is read. BANDERA "1" prints CREDITO, and any
                        // other value prints CONTADO. With no row, no delivery type is printed.
                        if (_contadocredito.GetString("BANDERA").equals("1")) {
                            state = 120;
                        } else {
                            state = 122;
                        }
                        continue;

                    case 120:
                        state = 123;
                        parent._printer1._writestring("Tipo de entrega:   CREDITO" + _elinefeed);
                        continue;

                    case 122:
                        state = 123;
                        parent._printer1._writestring("Tipo de entrega:   CONTADO" + _elinefeed);
                        continue;

                    case 123:
                        state = 124;
                        continue;

                    // Footer
                    case 124:
                        state = 125;
                        parent._printer1._writestring(" " + _elinefeed);
                        parent._printer1._writestring("------------------------------------------------" + _elinefeed);
                        parent._printer1._writestring("ENTREGA EN :" + _elinefeed);
                        parent._printer1._writestring(parent._la_calle.getText() + _elinefeed);
                        parent._printer1._writestring("--------------ESTE TICKET NO ES UN--------------" + _elinefeed);
                        parent._printer1._writestring("----------COMPROBANTE FISCAL, SOLO ES-----------" + _elinefeed);
                        parent._printer1._writestring("------------------INFORMATIVO-------------------" + _elinefeed);
                        parent._printer1._writestring("------------------------------------------------" + _elinefeed);
                        parent._printer1._writestring(" " + _elinefeed);
                        // The ticket ends with a one-second pause before disconnecting and hiding
                        // the progress dialog.
                        Common.Sleep(ba, this, 1000);
                        state = 148;
                        return;

                    case 148:
                        state = 125;
                        parent._printer1._disconnect();
                        Common.ProgressDialogHide();
                        continue;

                    case 125:
                        // This pause runs on both paths, after a printed ticket and when there was
                        // nothing to print.
                        state = 126;
                        Common.Sleep(ba, this, 1000);
                        state = 149;
                        return;

                    case 149:
                        state = 126;
                        // Future orders (PE_FUTURO '1') are checked whether or not a current
                        // ticket was printed. When any exist, printing continues in _impresion5.
                        _pedifutu = new SQL.CursorWrapper();
                        _pedifutu = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                parent._skmt.ExecQuery("select * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) AND PE_FUTURO = '1' "));
                        continue;

                    case 126:
                        state = 129;
                        if (_pedifutu.getRowCount() > 0) {
                            state = 128;
                        }
                        continue;

                    case 128:
                        state = 129;
                        parent._impresion5();
                        continue;

                    case 129:
                        state = -1;
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Holds the locals of _impresion5 across its waits, with parent linking back to the owning
     * c_cliente.
     */
    public static class ResumableSub_Impresion5 extends BA.ResumableSub {
        int limit110;
        int limit125;
        int limit134;
        int limit55;
        int limit66;
        int limit79;
        int limit98;
        int step110;
        int step125;
        int step134;
        int step55;
        int step66;
        int step79;
        int step98;
        String _elinefeed = "";
        int _cont = 0;
        int _i = 0;
        int _e = 0;
        SQL.CursorWrapper _descpro = null;
        String _subtot = "";
        SQL.CursorWrapper _precioprom = null;
        c_cliente parent;

        public ResumableSub_Impresion5(c_cliente parent) {
            this.parent = parent;
        }
    }
}
