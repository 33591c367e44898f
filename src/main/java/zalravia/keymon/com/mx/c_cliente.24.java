package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

/*
 * Client screen. Holds the resumable print routines that build and send the
 * client's receipt to the printer, including the preventa and promos
 * sections and the totals.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public SQL _skmt = null;
    public String _sdate = "";
    public String _stime = "";
    public String _usuario = "";
    /**
     * Column-alignment state for amounts lines: _tamano is the digit count, _espacio the padding
     * left from a base of 21, and _blanco the padding string, which starts at one space.
     */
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
    /**
     * Connection flag polled by the print wait loops. The routine sets it true when it stops
     * waiting and false after each wait.
     */
    public boolean _impresoraconectada = false;

    /**
     * Resumable print routine for the client receipt: printer connection, header, preventa rows,
     * promo rows, then totals.
     */
    public static class ResumableSub_Impresion2 extends BA.ResumableSub {
        int limitPre;
        int limitSpace;
        int limitPromo;
        int limitPromoSpace;
        int stepPre;
        int stepSpace;
        int stepPromo;
        int stepPromoSpace;
        String _elinefeed = "";
        int _cont = 0;
        int _i = 0;
        int _e = 0;
        c_cliente parent;

        public ResumableSub_Impresion2(c_cliente parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Each case runs one step and sets the next state, and the loop keeps dispatching
            // until the state is -1. A Sleep stores its resume state and returns. Locals are
            // fields so they keep their values across resumes.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Only the first row of usuarioa is read, so the table must hold at least
                        // one row.
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select USUARIO from usuarioa"));
                        parent._c.setPosition((int) (0));
                        parent._usuario = parent._c.GetString("USUARIO");
                        // DateTime's date format is shared by the whole app, so this also changes
                        // how dates format elsewhere.
                        DateTime.setDateFormat("dd/MM/yyyy");
                        parent._sdate = DateTime.Date(DateTime.getNow());
                        parent._stime = DateTime.Time(DateTime.getNow());
                        parent._c.Close();
                        // CR LF ends every printed line.
                        _elinefeed = BA.ObjectToString(parent.__c.Chr((int) (13))) + BA.ObjectToString(parent.__c.Chr((int) (10)));
                        // The dialog is hidden only in the final state, after the last write.
                        parent.__c.ProgressDialogShow(ba, BA.ObjectToCharSequence("Imprimiendo, un momento ..."));
                        parent._printer1._disconnect();
                        if (true) break;

                    case 1:
                        //if
                        this.state = 38;
                        if (parent.__c.Not(parent._printer1._isconnected())) {
                            this.state = 3;
                        } else {
                            this.state = 21;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;
                        parent._printer1._connect();
                        _cont = (int) (0);
                        if (true) break;

                    case 4:
                        // wait until the printer reports a connection
                        this.state = 19;
                        // This wait ends only when _impresoraconectada turns true, either from
                        // outside this routine or through the give-up step below. Each pass sleeps
                        // one second, and _cont counts the finished sleeps.
                        if (parent.__c.Not(parent._impresoraconectada)) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 7;
                        parent.__c.Sleep(ba, this, (int) (1000));
                        // Sleep resumes the routine in state 75, which counts the wait and then
                        // returns to state 7. The state 7 set just above is overwritten.
                        this.state = 75;
                        return;

                    case 7:
                        //if
                        this.state = 12;
                        // After seven one-second waits, connect is called once more.
                        if (_cont == 7) {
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
                        //if
                        this.state = 18;
                        // Giving up takes 16 waits, roughly 16 seconds.
                        if (_cont > 15) {
                            this.state = 15;
                        }
                        if (true) break;

                    case 15:
                        // give up waiting and go on as connected
                        this.state = 18;
                        parent._impresoraconectada = parent.__c.True;
                        if (true) break;

                    case 18:
                        this.state = 4;
                        if (true) break;

                    case 19:
                        this.state = 38;
                        parent.__c.Sleep(ba, this, (int) (500));
                        this.state = 76;
                        return;

                    case 21:
                        this.state = 22;
                        parent._printer1._connect();
                        _cont = (int) (0);
                        if (true) break;

                    case 22:
                        // wait until the printer reports a connection
                        this.state = 37;
                        // This wait also needs _isconnected to be true, so setting the flag in the
                        // give-up step does not end it on its own.
                        if (parent.__c.Not(parent._impresoraconectada) || parent.__c.Not(parent._printer1._isconnected())) {
                            this.state = 24;
                        }
                        if (true) break;

                    case 24:
                        this.state = 25;
                        parent.__c.Sleep(ba, this, (int) (1000));
                        this.state = 77;
                        return;

                    case 25:
                        //if
                        this.state = 30;
                        // Connect is called again after the second one-second wait, and the check
                        // below stops waiting after the fifth.
                        if (_cont == 2) {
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
                        //if
                        this.state = 36;
                        if (_cont > 4) {
                            this.state = 33;
                        }
                        if (true) break;

                    case 33:
                        // give up waiting and go on as connected
                        this.state = 36;
                        parent._impresoraconectada = parent.__c.True;
                        if (true) break;

                    case 36:
                        this.state = 22;
                        if (true) break;

                    case 37:
                        this.state = 38;
                        parent.__c.Sleep(ba, this, (int) (500));
                        this.state = 78;
                        return;

                    case 38:
                        this.state = 39;
                        parent._tamano = (int) (0);
                        // These are the same base values as the per-row reset after each amounts
                        // line.
                        parent._espacio = (int) (21);
                        parent._blanco = " ";
                        parent._printer1._writestring("RFC: ABC-010101-AB1" + _elinefeed);
                        parent._printer1._writestring(parent._sdate + _elinefeed);
                        parent._printer1._writestring(parent._stime + _elinefeed);
                        parent._printer1._writestring("Vendedor:" + parent._usuario + _elinefeed);
                        parent._printer1._writestring("Tienda: " + parent._la_nombre.getText() + _elinefeed);
                        parent._printer1._writestring("ID.Cliente: " + parent._la_cuenta.getText() + _elinefeed);
                        parent._printer1._writestring("Calle: " + parent._la_calle.getText() + _elinefeed);
                        parent._printer1._writestring("Colonia: " + parent._la_col.getText() + _elinefeed);
                        parent._printer1._writestring("Entre calle1: " + parent._l_entre1.getText() + _elinefeed);
                        parent._printer1._writestring("Entre Calle2: " + parent._l_entre2.getText() + _elinefeed);
                        parent._printer1._writestring("-----------PREVENTA-----------" + _elinefeed);
                        // Preventa rows have a PE_CEDIS shorter than 4 characters that is not
                        // "DUR", and are ordered by PE_PROID. Rows with PE_CEDIS "DUR" appear in
                        // neither section, since the promos query needs a length above 3.
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_CEDIS <> ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_PROID", new String[]{"DUR"}));
                        if (true) break;

                    case 39:
                        //if
                        this.state = 56;
                        if (parent._s.getRowCount() > 0) {
                            this.state = 41;
                        }
                        if (true) break;

                    case 41:
                        this.state = 42;
                        if (true) break;

                    case 42:
                        //for
                        this.state = 55;
                        stepPre = 1;
                        // Both sections share _i and reset it to 0 before their loop.
                        limitPre = (int) (parent._s.getRowCount() - 1);
                        _i = (int) (0);
                        this.state = 79;
                        if (true) break;

                    case 44:
                        this.state = 45;
                        parent._s.setPosition(_i);
                        if (true) break;

                    case 45:
                        //if
                        this.state = 54;
                        // A row whose PE_CEDIS equals its PE_PROID prints as a bare name line,
                        // with no quantity, amounts or padding. It leaves the width counters
                        // untouched.
                        if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) {
                            this.state = 47;
                        } else {
                            this.state = 49;
                        }
                        if (true) break;

                    case 47:
                        this.state = 54;
                        parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        if (true) break;

                    case 49:
                        this.state = 50;
                        parent._printer1._writestring(parent._s.GetString("PE_CANT") + " " + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        // These lengths come from SQLite's length() on the stored values, so the
                        // alignment holds only while they match the text GetString prints.
                        parent._tamano = (int) ((parent._s.GetLong("L_CANT") + parent._tamano));
                        parent._tamano = (int) ((parent._s.GetLong("L_COSTOU") + parent._tamano));
                        parent._tamano = (int) ((parent._s.GetLong("L_COSTO_TOT") + parent._tamano));
                        // Padding left for the amounts line is 21 minus the combined digit counts
                        // of quantity, unit cost and line total. With "2", "15.5" and "31" that is
                        // 21 - 7 = 14.
                        parent._espacio = (int) (parent._espacio - parent._tamano);
                        if (true) break;

                    case 50:
                        //for: left padding so the amounts line up
                        this.state = 53;
                        stepSpace = 1;
                        // This loop adds _espacio spaces to the single starting space, so _blanco
                        // ends up 22 - _tamano long. With the fixed " X $" and "   $" (8
                        // characters), every amounts line is then 30 columns wide, the width of
                        // the dashed rules. In the example it prints 15 spaces + "2 X $15.5
                        // $31". When _tamano is 21 or more, the loop runs zero times and the line
                        // is longer than 30.
                        limitSpace = (int) (parent._espacio - 1);
                        _e = (int) (0);
                        this.state = 81;
                        if (true) break;

                    case 52:
                        this.state = 82;
                        parent._blanco = " " + parent._blanco;
                        if (true) break;

                    case 53:
                        this.state = 54;
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_CANT") + " X $" + parent._s.GetString("PE_COSTOU") + "   $" + parent._s.GetString("PE_COSTO_TOT") + _elinefeed);
                        // Reset per row, because _tamano accumulates and _espacio is decremented
                        // in place. Without it, the next row's padding would shrink by this row's
                        // width.
                        parent._tamano = (int) (0);
                        parent._espacio = (int) (21);
                        parent._blanco = " ";
                        if (true) break;

                    case 54:
                        this.state = 80;
                        if (true) break;

                    case 55:
                        this.state = 56;
                        if (true) break;

                    case 56:
                        this.state = 57;
                        parent._s.Close();
                        // The preventa cursor is closed before _s is reused for the promos query,
                        // even when it had no rows.
                        parent._printer1._writestring(" " + _elinefeed);
                        // Promo rows are the complement on length (PE_CEDIS of 4 or more
                        // characters), minus any PE_PROID listed in PROMOS_COMP. They are ordered
                        // by PE_CEDIS, then unit cost.
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE LENGTH(PE_CEDIS) > 3 AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_CEDIS, PE_COSTOU"));
                        if (true) break;

                    case 57:
                        //if
                        this.state = 74;
                        // The PROMOS header prints only when there are promo rows, while the
                        // PREVENTA header always prints.
                        if (parent._s.getRowCount() > 0) {
                            this.state = 59;
                        }
                        if (true) break;

                    case 59:
                        this.state = 60;
                        parent._printer1._writestring("------------PROMOS------------" + _elinefeed);
                        if (true) break;

                    case 60:
                        //for
                        this.state = 73;
                        stepPromo = 1;
                        limitPromo = (int) (parent._s.getRowCount() - 1);
                        _i = (int) (0);
                        this.state = 83;
                        if (true) break;

                    case 62:
                        this.state = 63;
                        parent._s.setPosition(_i);
                        if (true) break;

                    case 63:
                        //if
                        this.state = 72;
                        if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) {
                            this.state = 65;
                        } else {
                            this.state = 67;
                        }
                        if (true) break;

                    case 65:
                        this.state = 72;
                        parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        if (true) break;

                    case 67:
                        this.state = 68;
                        parent._printer1._writestring(parent._s.GetString("PE_CANT") + " " + parent._s.GetString("PE_PRONOMBRE") + _elinefeed);
                        parent._tamano = (int) ((parent._s.GetLong("L_CANT") + parent._tamano));
                        parent._tamano = (int) ((parent._s.GetLong("L_COSTOU") + parent._tamano));
                        parent._tamano = (int) ((parent._s.GetLong("L_COSTO_TOT") + parent._tamano));
                        parent._espacio = (int) (parent._espacio - parent._tamano);
                        if (true) break;

                    case 68:
                        //for: left padding so the amounts line up
                        this.state = 71;
                        stepPromoSpace = 1;
                        limitPromoSpace = (int) (parent._espacio - 1);
                        _e = (int) (0);
                        this.state = 85;
                        if (true) break;

                    case 70:
                        this.state = 86;
                        parent._blanco = " " + parent._blanco;
                        if (true) break;

                    case 71:
                        this.state = 72;
                        parent._printer1._writestring(parent._blanco + parent._s.GetString("PE_CANT") + " X $" + parent._s.GetString("PE_COSTOU") + "   $" + parent._s.GetString("PE_COSTO_TOT") + _elinefeed);
                        parent._tamano = (int) (0);
                        parent._espacio = (int) (21);
                        parent._blanco = " ";
                        if (true) break;

                    case 72:
                        this.state = 84;
                        if (true) break;

                    case 73:
                        this.state = 74;
                        parent._printer1._writestring(" " + _elinefeed);
                        if (true) break;

                    case 74:
                        // The -1 set here is overwritten by the Sleep target below, so the routine
                        // ends in state 87.
                        this.state = -1;
                        parent._s.Close();
                        // The subtotal sums PE_COSTO_TOT over all of the client's rows, including
                        // the "DUR" and PROMOS_COMP rows left out of both listings.
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
                        parent._s.setPosition((int) (0));
                        parent._printer1._writestring("Subtotal Preventa:   $" + parent._s.GetString("TOTAL") + _elinefeed);
                        parent._s.Close();
                        // Unlike the subtotal, the article count leaves out PROMOS_COMP products.
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select sum(PE_CANT) as PC_NOART from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )"));
                        parent._c.setPosition((int) (0));
                        parent._printer1._writestring("Total Articulos:   " + parent._c.GetString("PC_NOART") + _elinefeed);
                        parent._c.Close();
                        parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
                        parent._s.setPosition((int) (0));
                        parent._printer1._writestring("Descuento:   $" + BA.NumberToString(150) + _elinefeed);
                        // A fixed discount of 150 is subtracted from the same sum as the subtotal,
                        // so a total of 500 prints "Total Preventa:   $350". SUM is NULL when the
                        // client has no PEDIDO rows, so this parse relies on at least one row.
                        parent._printer1._writestring("Total Preventa:   $" + BA.NumberToString((double) (Double.parseDouble(parent._s.GetString("TOTAL")) - 150)) + _elinefeed);
                        parent._printer1._writestring(" " + _elinefeed);
                        parent._printer1._writestring("------------------------------" + _elinefeed);
                        parent._printer1._writestring("ENTREGA EN :" + _elinefeed);
                        parent._printer1._writestring(parent._la_calle.getText() + _elinefeed);
                        parent._printer1._writestring("----ESTE TICKET NO ES UN -----" + _elinefeed);
                        parent._printer1._writestring("--COMPROBANTE FISCAL, SOLO ES-" + _elinefeed);
                        parent._printer1._writestring("--------INFORMATIVO-----------" + _elinefeed);
                        parent._printer1._writestring("------------------------------" + _elinefeed);
                        parent._printer1._writestring(" " + _elinefeed);
                        // A one-second pause keeps the disconnect from running straight after the
                        // last write.
                        parent.__c.Sleep(ba, this, (int) (1000));
                        this.state = 87;
                        return;

                    case 75:
                        this.state = 7;
                        _cont++;
                        if (true) break;

                    case 76:
                        this.state = 38;
                        // The flag is cleared after the half-second pause, so the next print
                        // starts by waiting for a fresh connection report.
                        parent._impresoraconectada = parent.__c.False;
                        if (true) break;

                    case 77:
                        this.state = 25;
                        _cont++;
                        if (true) break;

                    case 78:
                        this.state = 38;
                        parent._impresoraconectada = parent.__c.False;
                        if (true) break;

                    case 79:
                        //for
                        this.state = 55;
                        if ((stepPre > 0 && _i <= limitPre) || (stepPre < 0 && _i >= limitPre)) this.state = 44;
                        if (true) break;

                    case 80:
                        this.state = 79;
                        _i = ((int) (0 + _i + stepPre));
                        if (true) break;

                    case 81:
                        //for
                        this.state = 53;
                        if ((stepSpace > 0 && _e <= limitSpace) || (stepSpace < 0 && _e >= limitSpace)) this.state = 52;
                        if (true) break;

                    case 82:
                        this.state = 81;
                        _e = ((int) (0 + _e + stepSpace));
                        if (true) break;

                    case 83:
                        //for
                        this.state = 73;
                        if ((stepPromo > 0 && _i <= limitPromo) || (stepPromo < 0 && _i >= limitPromo)) this.state = 62;
                        if (true) break;

                    case 84:
                        this.state = 83;
                        _i = ((int) (0 + _i + stepPromo));
                        if (true) break;

                    case 85:
                        //for
                        this.state = 71;
                        if ((stepPromoSpace > 0 && _e <= limitPromoSpace) || (stepPromoSpace < 0 && _e >= limitPromoSpace)) this.state = 70;
                        if (true) break;

                    case 86:
                        this.state = 85;
                        _e = ((int) (0 + _e + stepPromoSpace));
                        if (true) break;

                    case 87:
                        this.state = -1;
                        parent._printer1._disconnect();
                        parent.__c.ProgressDialogHide();
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }

    /**
     * State for the Impresion3 print routine; its locals are fields so they keep their values
     * across each Sleep.
     */
    public static class ResumableSub_Impresion3 extends BA.ResumableSub {
        int limitFifthLoop;
        int limitSixthLoop;
        int limitSeventhLoop;
        int limitFirstLoop;
        int limitSecondLoop;
        int limitThirdLoop;
        int limitFourthLoop;
        int stepFifthLoop;
        int stepSixthLoop;
        int stepSeventhLoop;
        int stepFirstLoop;
        int stepSecondLoop;
        int stepThirdLoop;
        int stepFourthLoop;
        String _elinefeed = "";
        int _cont = 0;
        int _i = 0;
        int _e = 0;
        SQL.CursorWrapper _descpro = null;
        String _subtot = "";
        SQL.CursorWrapper _s3 = null;
        c_cliente parent;

        public ResumableSub_Impresion3(c_cliente parent) {
            this.parent = parent;
        }
    }
}
