package zalravia.keymon.com.mx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.sql.SQL;

public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public GPS _g = null;

    public String _clie_id = "";
    public String _sdate = "";
    public String _stime = "";
    public String _usuario = "";
    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _s = null;

    public anywheresoftware.b4a.objects.ButtonWrapper _gest = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _tels = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _guardar = null;

    public String _stay_hh = "";
    public String _stay_mi = "";
    public String _stay_ss = "";
    public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ch_factura = null;

    public anywheresoftware.b4a.objects.PanelWrapper _p_cam = null;
    public anywheresoftware.b4a.objects.PanelWrapper _p_camara = null;
    public c_bitacora _bitacora = null;
    public String _bcredito = "";

    public anywheresoftware.b4a.objects.ButtonWrapper _b_preventa2 = null;

    public String _guardar_click() throws Exception {
        _guardar.SendToBack();
        _bitacora._b_inicio_fin_venta2.setText(BA.ObjectToCharSequence("TERMINAR VISITA"));
        _bitacora._enventa = false;
        _bitacora._iniciofin();

        DateTime.setDateFormat("MM/dd/yyyy");
        _sdate = DateTime.Date(DateTime.getNow());
        _stime = DateTime.Time(DateTime.getNow());

        _c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
        _c.setPosition(0);
        _clie_id = _c.GetString("CUENTA");
        _c.Close();

        _c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
        _c.setPosition(0);
        _usuario = _c.GetString("USUARIO");
        _c.Close();

        // This cursor stays open until the close after the sale block, because CUANTOS and
        // CANT_CLIE are read from it there. COUNT(*) always returns one row, even when there are
        // no orders.
        _c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, COUNT(*) AS CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
        _c.setPosition(0);

        float _com = 0;

        SQL.CursorWrapper _lista_com = new SQL.CursorWrapper();
        // Three values count as "no recalculation": empty, the text "null", and
        // BA.ObjectToString(Common.Null). Any other PE_RECALCULO value marks a recalculated line.
        _lista_com = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_RECALCULO <> ? AND PE_RECALCULO <> ? AND PE_RECALCULO <> ?", new String[]{"", "null", BA.ObjectToString(Common.Null)}));

        // When any line is recalculated, the total is pe_costo_tot of the plain lines plus
        // PE_RECALCULOTOT of the recalculated ones. For example, a plain line costing 100 and a
        // recalculated line with total 80 give 180.
        if (_lista_com.getRowCount() > 0) {

            //// SUMA LOS ARTICULOS SIN RECALCULO

            _s = new SQL.CursorWrapper();
            // IFNULL makes the sum 0 when no rows match, so parseDouble below never receives a
            // null.
            _s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO = ? OR PE_RECALCULO = ? OR PE_RECALCULO = ?)", new String[]{"", "null", BA.ObjectToString(Common.Null)}));
            _s.setPosition(0);

            //// SUMA LOS ARTICULOS CON RECALCULO

            SQL.CursorWrapper _s2 = new SQL.CursorWrapper();
            _s2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(PE_RECALCULOTOT),0) as TOTAL_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_RECALCULO <> ? AND PE_RECALCULO <> ? AND PE_RECALCULO <> ?", new String[]{"", "null", BA.ObjectToString(Common.Null)}));
            _s2.setPosition(0);

            ///TOTAL DE TODOS LOS ARTICULOS SUMANDO  CON RECALCULO Y SIN RECALCULO

            _com = (float) (((Double.parseDouble(_s.GetString("TOTAL_CLIE")) + Double.parseDouble(_s2.GetString("TOTAL_CLIE")))));
            _s.Close();

        } else if (_lista_com.getRowCount() == 0) {

            //// SUMA LOS ARTICULOS SIN RECALCULO

            _s = new SQL.CursorWrapper();
            _s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
            _s.setPosition(0);

            ///TOTAL DE TODOS LOS ARTICULOS SUMANDO  CON RECALCULO Y SIN RECALCULO

            _com = (float) (((Double.parseDouble(_s.GetString("TOTAL_CLIE")))));
            _s.Close();

        } else {

            _com = 0;
        }

        int _facturar = 0;

        // The sale record is written only when the client has at least one PEDIDO row.
        if (Double.parseDouble(_c.GetString("CUANTOS")) > 0) {

            _facturar = _ch_factura.getChecked() ? 1 : 0;

            // Both deletes run before the insert, so each account keeps a single pedido_cliente
            // row and no NOVENTA row once it has a sale.
            b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from NOVENTA where NV_CLIENTE In (select cuenta from cuentaa)");

            b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");

            // PC_FECHA joins the MM/dd/yyyy date and the current time with no separator. PC_MONTO
            // always has exactly two decimals and no grouping, so 1234.5 becomes "1234.50".
            b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT,PC_FACTURA,PC_ALMACEN,PC_RUTA) VALUES (?,?,?,?,?,?,?,?,?,?)", Common.ArrayToList(new Object[]{
                    _clie_id, _sdate + _stime, _usuario, _c.GetString("CANT_CLIE"), Common.NumberFormat2(_com, 0, 2, 2,
                    false), b4xpages._mainpage(ba)._lon_gps, b4xpages._mainpage(ba)._lat_gps, Integer.valueOf(_facturar), subs._traealmacen(ba)
                    , subs._traeruta(ba)
            }));

            b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 2  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
        }
        _c.Close();

        // HSS_OUT must be six digits, hhmmss, because the duration query slices it at positions 1,
        // 3 and 5.
        DateTime.setTimeFormat("HHmmss");
        _stime = DateTime.Time(DateTime.getNow());

        // This must run before the duration query, which reads HSS_OUT. Only open stays, where
        // HSS_OUT = 0, are closed.
        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE HIST_STAY_STORE set HSS_OUT = ?  where HSS_OUT = 0 AND  HSS_CODIGO In (select cuenta from cuentaa)", Common.ArrayToList(new Object[]{
                _stime
        }));
        try {
            // Borrows are done per field. For example, IN 093015 and OUT 101005 give 0 hours, 39
            // minutes and 50 seconds.
            _c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),
                    b4xpages._mainpage(ba)._skmt.ExecQuery(
                            // SQL sin var
                            " Select (substr(HSS_OUT,1,2) - substr(HSS_IN,1,2)) - " +
                                    "Case when  (substr(HSS_OUT,3,2) - substr(HSS_IN,3,2)) < 0 Then 1 Else 0 end HORAS_TOTALES, "
                                    + "Case when  (substr(HSS_OUT,3,2) - substr(HSS_IN,3,2)) < 0 Then (substr(HSS_OUT,3,2) + 60 - substr(HSS_IN,3,2)) "
                                    + "\tElse (substr(HSS_OUT,3,2) - substr(HSS_IN,3,2)) End - "
                                    + "Case when  (substr(HSS_OUT,5,2) - substr(HSS_IN,5,2)) < 0 Then 1 Else 0 end  MINUTOS_TOTALES, "
                                    + "Case when  (substr(HSS_OUT,5,2) - substr(HSS_IN,5,2)) < 0 Then (substr(HSS_OUT,5,2) + 60 - substr(HSS_IN,5,2)) "
                                    + "\tElse (substr(HSS_OUT,5,2) - substr(HSS_IN,5,2)) end SEGUNDOS_TOTALES "
                                    + "\tfrom HIST_STAY_STORE where HSS_CODIGO In (Select cuenta from cuentaa) "));

            // Only the first row is read. Every HIST_STAY_STORE row of the account then gets that
            // same total.
            _c.setPosition(0);
            // a horas
            _stay_hh = BA.NumberToString((Double.parseDouble(_c.GetString("HORAS_TOTALES")) * 60 * 60));
            // a minutos
            _stay_mi = BA.NumberToString((Double.parseDouble(_c.GetString("MINUTOS_TOTALES")) * 60));
            // a segundos
            _stay_ss = _c.GetString("SEGUNDOS_TOTALES");

            // Everything is in seconds. For the example above, 0 + 39*60 + 50 = 2390.
            b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE HIST_STAY_STORE set HSS_TOT = ?  where HSS_CODIGO In (select cuenta from cuentaa)", Common.ArrayToList(new Object[]{
                    (double) (Double.parseDouble(_stay_hh) + Double.parseDouble(_stay_mi) + Double.parseDouble(_stay_ss))
            }));

            // There is no WHERE clause, so every HIST_STAY_OUT row gets this end time.
            b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE HIST_STAY_OUT set HSO_FIN = ?  ", Common.ArrayToList(new Object[]{
                    _stime
            }));

            _c.Close();

        } catch (Exception e) {
            ba.setLastException(e);

            Common.ToastMessageShow(BA.ObjectToCharSequence("."), true);
        }

        // DateTime formats are global, so the time format is set back to HH:mm:ss here so later
        // DateTime.Time calls don't return HHmmss.
        DateTime.setTimeFormat("HH:mm:ss");

        Common.LogImpl("452953159", _bcredito, 0);

        return "";
    }

    /**
     * The guard skips everything when the layout holding _tels isn't loaded. Disabling only hides
     * the buttons and leaves their enabled state as it is.
     */
    public String _habilitarbotones(boolean _prender) throws Exception {
        if (_prender) {

            if (_tels.IsInitialized()) {
                _tels.setVisible(true);
                _gest.setVisible(true);
                _tels.setEnabled(true);
                _gest.setEnabled(true);

                SQL.CursorWrapper _lista_salida = new SQL.CursorWrapper();
                _lista_salida = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", new String[]{"VENTAFUTURA"}));
                // The preventa button changes only for VENTAFUTURA values 1 or 0. A missing row or
                // any other value leaves it as it was.
                if (_lista_salida.getRowCount() > 0) {
                    _lista_salida.setPosition(0);
                    if (_lista_salida.GetInt("CAT_VA_VALOR") == 1) {
                        _b_preventa2.setVisible(true);
                        _b_preventa2.setEnabled(true);
                    } else if (_lista_salida.GetInt("CAT_VA_VALOR") == 0) {
                        _b_preventa2.setEnabled(false);
                        _b_preventa2.setVisible(false);
                    }
                }
            }
        } else {
            if (_tels.IsInitialized()) {
                _b_preventa2.setVisible(false);
                _tels.setVisible(false);
                _gest.setVisible(false);
            }
        }

        return "";
    }

    public String _hist_click() throws Exception {
        b4xpages._showpage(ba, "historicobat");
        return "";
    }

    public String _imageview4_click() throws Exception {
        // The camera setup is resumable and may still be running when the panel appears.
        _initializecamera2();
        _p_camara.setVisible(true);
        subs._centrapanel(ba, _p_cam, _p_camara.getWidth());
        _p_camara.BringToFront();
        return "";
    }

    public void _impresion() throws Exception {
        // Each of these returns at the printing routine's first wait, not when printing finishes.
        new ResumableSub_Impresion(this).resume(ba, null);
    }

    public void _impresion2() throws Exception {
        new ResumableSub_Impresion2(this).resume(ba, null);
    }

    public void _impresion3() throws Exception {
        new ResumableSub_Impresion3(this).resume(ba, null);
    }

    public void _impresion4() throws Exception {
        new ResumableSub_Impresion4(this).resume(ba, null);
    }

    public void _impresion5() throws Exception {
        new ResumableSub_Impresion5(this).resume(ba, null);
    }

    public String _inicializarlocalizacionmejorada() throws Exception {
        anywheresoftware.b4j.object.JavaObject _jo = new anywheresoftware.b4j.object.JavaObject();
        _jo.InitializeStatic("android.location.LocationManager");
        // A minimum time and distance of 0 request every update the provider sends.
        _g.Start(ba, 0, 0);
        return "";
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    public void _initializecamera2() throws Exception {
        new ResumableSub_InitializeCamera2(this).resume(ba, null);
    }

}
