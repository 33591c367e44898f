package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;

/**
 * This class handles the DBRequest replies for the load and upload screen. Each result Tag selects
 * a block that copies rows into local SQLite tables and moves the progress bars and status labels.
 * State flags are kept as the strings "1" and "0".
 */
public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Timer _t1 = null;
    public SQL.CursorWrapper _f = null;
    public ButtonWrapper _cargar = null;
    public String _usuario = "";
    public ButtonWrapper _connecta = null;
    public String _conn = "";
    public ButtonWrapper _subir = null;
    /**
     * One command object is reused by several handlers, which reinitialize it before setting a new
     * Name and Parameters.
     */
    public dbrequestmanager._dbcommand _cmd = null;
    public int _count_clie = 0;
    public String _fecha = "";
    public EditTextWrapper _e_ruta = null;
    public LabelWrapper _l_ruta = null;
    public String _almacen = "";
    public ImageViewWrapper _img2 = null;
    /**
     * These flags stay "" until their group finishes loading, then become "1". All four being "1"
     * ends the loading indicator.
     */
    public String _listo1 = "";
    public String _listo2 = "";
    public String _listo3 = "";
    public String _listo4 = "";
    public String _ejecutando = "";
    public String _inve = "";
    public String _cuantos_pedidosc = "";
    public String _cuantos_pedido = "";
    public String _cuantos_noventa = "";
    /**
     * This is set to "ok" when any one of the three count checks matches. Nothing here clears it.
     */
    public String _datos_iguales = "";
    public ButtonWrapper _inv = null;
    public PanelWrapper _p1 = null;
    public ButtonWrapper _b_ok_pas = null;
    public String _paso = "";
    public LabelWrapper _s_cc = null;
    public LabelWrapper _s_cp = null;
    public LabelWrapper _s_ch = null;
    public ProgressBarWrapper _pb2 = null;
    public ProgressBarWrapper _pb1 = null;
    /**
     * The text "SUBIR" marks an upload in progress. It enables the STREAM progress steps and the
     * retry timer.
     */
    public String _carga = "";
    public String _porcentaje = "";
    public String _sdate = "";
    public String _stime = "";
    /**
     * This counts how many times the pending request list emptied during an upload. The retry
     * timer is restarted only while it is below 3.
     */
    public int _contadorsubir = 0;

    /**
     * This is called when any request job ends. It logs the result, stores it locally according to
     * its Tag, updates progress, restarts the upload timer when needed, and always returns "".
     */
    public String _jobdone(httpjob _job) throws Exception {
        // This runs first, for every job, whether it succeeded or failed.
        b4xpages._mainpage(ba)._reqmanager._tracknext(_job);
        Common.LogImpl("440304642", "JOBDONE PRINCIPAL", 0);
        // A failed job skips all result handlers but still reaches the request-list check and the
        // release at the end.
        if (!_job._success) {
            // "STREAM" failures are expected during upload and are not logged as errors. Every
            // other failure is logged in red with its parsed message.
            if (!_job._errormessage.equals("STREAM")) {
                Common.LogImpl("440304649", "Error: " + BA.ObjectToString(_job._tag) + " : "
                        + subs._parsehttperror(ba, _job._errormessage), Colors.Red);
            }
            // while uploading, each "STREAM" error advances the upload progress
            if (_job._errormessage.equals("STREAM") && _carga.equals("SUBIR")) {
                // The fractional part of each step is lost, because the sum is cast to int before
                // setProgress. With _porcentaje "12.5" and the bar at 25, the bar moves to 37, not
                // 37.5. Over eight steps the bar ends near 96 instead of 100. _porcentaje must
                // hold a numeric string whenever _carga is "SUBIR", since Double.parseDouble
                // throws on an empty or non-numeric value.
                _pb2.setProgress((int) (_pb2.getProgress() + Double.parseDouble(_porcentaje)));
                _s_cp.setText(BA.ObjectToCharSequence("SUBIENDO"));
                // "VALIDANDO" replaces "SUBIENDO" only once the accumulated progress passes 99.
                // Because of the integer truncation, a step size that never adds up past 99 leaves
                // the label at "SUBIENDO".
                if (_pb2.getProgress() > 99) {
                    _s_cp.setText(BA.ObjectToCharSequence("VALIDANDO"));
                }
            }
        } else {
            // Each block below obtains the result again from _handlejob and acts only when its Tag
            // matches. Most tags are compared exactly.
            Common.LogImpl("440304661", "JobDone: '" + BA.ObjectToString(b4xpages._mainpage(ba)._reqmanager._handlejob(_job).Tag)
                    + "' - Registros: "
                    + BA.NumberToString(b4xpages._mainpage(ba)._reqmanager._handlejob(_job).Rows.getSize()), Colors.Green);
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("usuarioA")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    String _usuario_l = "Sin Usuario";
                    // The loop keeps only the last row's USUARIO. With zero rows the value stays
                    // "Sin Usuario", which is treated like a rejected login.
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _usuario_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("USUARIO"))))]);
                    }
                    Common.LogImpl("440304670", "**************************  " + _usuario_l, Colors.Green);
                    // Only the exact text "OKActivo" continues to the route query. Any other value
                    // shows the message, clears the local usuarioa table and exits the
                    // application.
                    if (_usuario_l.equals("OKActivo")) {
                        _cmd = new dbrequestmanager._dbcommand();
                        _cmd.Initialize();
                        _cmd.Name = "select_ruta_GV2_70_13";
                        // The parameter order is warehouse, route text, then user. The reply comes
                        // back with the tag "ruta" and is handled by the route block further down.
                        _cmd.Parameters = new Object[]{_almacen, _e_ruta.getText(), _usuario};
                        b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0, "ruta");
                    } else {
                        Common.Msgbox(BA.ObjectToCharSequence("Usuario o password No validos"),
                                BA.ObjectToCharSequence(""), ba);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from usuarioa");
                        Common.ExitApplication();
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("FOTO")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO"))))]);
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CLIENTE"))))]);
                        String _cat_bfoto = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_BFOTO"))))]);
                        SQL.CursorWrapper _cursorfotos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("SELECT * FROM FOTOS WHERE CLIENTE = ?", new String[]{_codigo}));
                        // A FOTOS row is created only when none exists for this key. An existing
                        // row is touched only through the MOVIMIENTO comparison below.
                        if (_cursorfotos.getRowCount() == 0) {
                            starter._skmt.ExecNonQuery2("INSERT INTO FOTOS(CLIENTE,FOTO,MOVIMIENTO) VALUES (?,?,?)",
                                    Common.ArrayToList(new Object[]{(Object) (_codigo), (Object) (_cliente), (Object) (_cat_bfoto)}));
                        } else {
                            // The cursor has to be moved to the first row before GetString can
                            // read from it.
                            _cursorfotos.setPosition(0);
                            // Both values are compared as numbers, so MOVIMIENTO and CAT_CL_BFOTO
                            // must hold numeric text. For example, a stored 7 against an incoming
                            // 5 takes the update path, while a stored 5 against an incoming 7
                            // changes nothing.
                            if (Double.parseDouble(_cursorfotos.GetString("MOVIMIENTO")) > Double.parseDouble(_cat_bfoto)) {
                                starter._skmt.ExecNonQuery2("UPDATE FOTOS SET FOTO = ?, MOVIMIENTO = ? IN (SELECT CUENTA FROM CUENTAA)",
                                        Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_cat_bfoto)}));
                            }
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("giro")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _giro = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GR_DESCRIPCION"))))]);
                        // Like most handlers below, this only inserts and never clears the table
                        // first. Each reply adds to whatever rows are already there.
                        starter._skmt.ExecNonQuery2("INSERT INTO CAT_GIRO(GIRO) VALUES (?)",
                                Common.ArrayToList(new Object[]{(Object) (_giro)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("select_abonosp")) {
                    // ABONOSP is emptied before the insert loop, so the table mirrors the latest
                    // reply. An empty reply leaves it empty.
                    b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from ABONOSP");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _nota = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("NOTA"))))]);
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CLIENTE"))))]);
                        String _saldop = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("SALDO_PENDIENTE"))))]);
                        String _fechapreventa = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("FECHA_PREVENTA"))))]);
                        starter._skmt.ExecNonQuery2("INSERT INTO ABONOSP(NOTA,CLIENTE,SALDO_PENDIENTE,FECHA) VALUES (?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_nota), (Object) (_cliente), (Object) (_saldop), (Object) (_fechapreventa)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("CHECAENCUESTA")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    String _cuantos = "";
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _cuantos = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CUANTOS"))))]);
                        Common.LogImpl("440304744", _cuantos, 0);
                    }
                    _sdate = "";
                    _stime = "";
                    // DateTime.setDateFormat is a global setting, so every later DateTime.Date
                    // call in the app also formats as month/day/year.
                    DateTime.setDateFormat("MM/dd/yyyy");
                    _sdate = DateTime.Date(DateTime.getNow());
                    _stime = DateTime.Time(DateTime.getNow());
                    // The survey command is sent only when the server reported exactly "0". With
                    // no rows, _cuantos stays "" and nothing is sent.
                    if (_cuantos.equals("0")) {
                        // _cmd must already hold an instance here, because only Initialize is
                        // called on it. The usuarioA handler creates one with new.
                        _cmd.Initialize();
                        _cmd.Name = "insert_drop_GV2_4";
                        _cmd.Parameters = new Object[]{(Object) (_usuario), (Object) (b4xpages._mainpage(ba)._principal._e_ruta.getText()),
                                (Object) (_sdate), (Object) (""), (Object) (_stime), (Object) (""), (Object) (""), (Object) (""),
                                (Object) (""), (Object) ("ENCUESTA"), (Object) (_almacen),
                                (Object) (B4AApplication.getVersionName()), (Object) (starter._encuesta)};
                        b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd, "inst_drop");
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("traeFechaFotosGuna")) {
                    subs._logjobdoneresultados(ba, _result);
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _fecha = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO_FECHA"))))]);
                        String _codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CODIGO"))))]);
                        _f = new SQL.CursorWrapper();
                        _f = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                starter._skmt.ExecQuery2("select * from fotos where cliente = ? and fecha = ?",
                                        new String[]{_codigo, _fecha}));
                        Common.LogImpl("440304768", "==> EXISTE LA FOTO:" + BA.NumberToString(_f.getRowCount()), 0);
                        // A photo is requested only when FOTOS has no row for this client with
                        // this exact date. A changed server date triggers a new download, and each
                        // download is a separate query tagged with the client code.
                        if (_f.getRowCount() == 0) {
                            _cmd.Initialize();
                            _cmd.Name = "traeFotoGuna";
                            _cmd.Parameters = new Object[]{(Object) (_almacen), (Object) (_e_ruta.getText()), (Object) (_codigo)};
                            Common.LogImpl("440304773", "BUSCAMOS FOTO: " + _almacen + "|" + _e_ruta.getText() + "|" + _codigo, 0);
                            b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0,
                                    "traeFotoGuna_" + Common.SmartStringFormatter("", (Object) (_codigo)));
                            Common.LogImpl("440304775", "==>>  traeFotoGuna_" + Common.SmartStringFormatter("", (Object) (_codigo)), 0);
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // contains is used instead of equals because each photo request carries its own
                // tag, "traeFotoGuna_" followed by the client code. The tag "traeFechaFotosGuna"
                // does not contain this substring and so never reaches this block.
                if (BA.ObjectToString(_result.Tag).contains("traeFotoGuna_")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        // The cast requires CAT_CL_FOTO to arrive as a byte array or null. Any
                        // other type throws ClassCastException.
                        byte[] _foto = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO"))))]);
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CODIGO"))))]);
                        _fecha = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO_FECHA"))))]);
                        // The delete runs before the insert, so each client keeps a single FOTOS
                        // row holding the newest photo and its date. This insert leaves MOVIMIENTO
                        // unset.
                        starter._skmt.ExecNonQuery2("DELETE from FOTOS where CLIENTE = ?",
                                Common.ArrayToList(new Object[]{(Object) (_cliente)}));
                        starter._skmt.ExecNonQuery2("INSERT INTO FOTOS(CLIENTE,FOTO,FECHA) VALUES (?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_foto), (Object) (_fecha)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Any tag that contains "traecodigos" is handled here, not only an exact match.
                if (BA.ObjectToString(_result.Tag).contains("traecodigos")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _clabe = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CLABE"))))]);
                        String _bandera = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CTA"))))]);
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CODIGO"))))]);
                        // When _l_ruta shows "0", rows are inserted without a duplicate check.
                        // Otherwise a row is added only if the same code, flag and client triple
                        // is not already stored.
                        if (_l_ruta.getText().equals("0")) {
                            starter._skmt.ExecNonQuery2("INSERT INTO CODIGOS_CREDITO(CODIGO,BANDERA,CLIENTE) VALUES (?,?,?)",
                                    Common.ArrayToList(new Object[]{(Object) (_clabe), (Object) (_bandera), (Object) (_cliente)}));
                        } else {
                            SQL.CursorWrapper _codigo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                    starter._skmt.ExecQuery2("SELECT * FROM CODIGOS_CREDITO where CODIGO = ? and BANDERA = ? and CLIENTE = ? ",
                                            new String[]{_clabe, _bandera, _cliente}));
                            if (_codigo.getRowCount() == 0) {
                                starter._skmt.ExecNonQuery2("INSERT INTO CODIGOS_CREDITO(CODIGO,BANDERA,CLIENTE) VALUES (?,?,?)",
                                        Common.ArrayToList(new Object[]{(Object) (_clabe), (Object) (_bandera), (Object) (_cliente)}));
                            } else {
                                Common.LogImpl("440304845", "NO ENTRO", 0);
                            }
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("kmt_datos")) {
                    _s_cc.setText(BA.ObjectToCharSequence("CARGANDO"));
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CODIGO"))))]);
                        String _ruta_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_RUTA"))))]);
                        String _nombre = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOMBRE"))))]);
                        String _atiende1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_ATIENDE1"))))]);
                        // The column is spelled CAT_CL_ATIENTE2 both in the reply and in
                        // kmt_info3. A lookup under any other spelling fails.
                        String _atiende2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_ATIENTE2"))))]);
                        String _telefono = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_TELEFONO"))))]);
                        String _email = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_EMAIL"))))]);
                        String _calle = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE"))))]);
                        String _noext = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOEXT"))))]);
                        String _noint = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOINT"))))]);
                        String _calle1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE1"))))]);
                        String _calle2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE2"))))]);
                        String _colonia = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_COLONIA"))))]);
                        String _muni = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_MUNI"))))]);
                        String _edo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_EDO"))))]);
                        String _cp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CP"))))]);
                        String _long = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_LONG"))))]);
                        String _lat = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_LAT"))))]);
                        byte[] _foto = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO"))))]);
                        String _montocompra = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_MTOCOMPRA"))))]);
                        String _seriefisico = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NUM_SERIEFISICO"))))]);
                        String _tipocliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_TIPOCLIENTE"))))]);
                        String _limitecredito = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_LIMITECREDITO"))))]);
                        String _diascredito = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_DIASCREDITO"))))]);
                        String _clasificador4 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CLASIFICADOR4"))))]);
                        String _clasificador3 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CLASIFICADOR3"))))]);
                        String _clasificador2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CLASIFICADOR2"))))]);
                        String _bcredito = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_BCREDITO"))))]);
                        // The bound values follow the column list in order, except gestion, which
                        // is the literal 0 and takes no "?". A new column needs its value at the
                        // matching position, or every later value shifts into the wrong column.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO kmt_info3(CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO, gestion,CAT_CL_BCREDITO,CAT_CL_TIPOCLIENTE,FOTO,CAT_CL_LIMITECREDITO,CAT_CL_DIASCREDITO,CAT_CL_CLASIFICADOR3,CAT_CL_CLASIFICADOR2,CAT_CL_CLASIFICADOR4) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_codigo), (Object) (_ruta_l), (Object) (_nombre), (Object) (_atiende1),
                                        (Object) (_atiende2), (Object) (_telefono), (Object) (_email), (Object) (_calle), (Object) (_noext),
                                        (Object) (_noint), (Object) (_calle1), (Object) (_calle2), (Object) (_colonia), (Object) (_muni),
                                        (Object) (_edo), (Object) (_cp), (Object) (_long), (Object) (_lat), (Object) (_montocompra),
                                        (Object) (_seriefisico), (Object) (_bcredito), (Object) (_tipocliente), (Object) (_foto),
                                        (Object) (_limitecredito), (Object) (_diascredito), (Object) (_clasificador3),
                                        (Object) (_clasificador2), (Object) (_clasificador4)}));
                        // Each loaded client gets a HIST_STAY_STORE row with the in, out and total
                        // counters starting at zero.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_STAY_STORE(HSS_CODIGO,  HSS_IN , HSS_OUT , HSS_TOT) VALUES (?,0,0,0)",
                                Common.ArrayToList(new Object[]{(Object) (_codigo)}));
                    }
                    // One extra kmt_info3 row is appended after the loop, with code "0", the route
                    // typed in _e_ruta, name "ABORDO" and zero for longitude, latitude and serial.
                    // It is added even when the result has no rows. The kmt_datos2 handler adds no
                    // such row.
                    b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO kmt_info3(CAT_CL_CODIGO, CAT_CL_RUTA, CAT_CL_NOMBRE, CAT_CL_LONG, CAT_CL_LAT, CAT_CL_NUM_SERIEFISICO) VALUES (?,?,?,0,0,0)",
                            Common.ArrayToList(new Object[]{(Object) ("0"), (Object) (_e_ruta.getText()), (Object) ("ABORDO")}));
                    _listo1 = BA.NumberToString(1);
                    _s_cc.setText(BA.ObjectToCharSequence("LISTO"));
                    // The loading image is hidden and _ejecutando set to "0" only when all four
                    // flags are "1". Clients set the first flag, products the second, details or
                    // history the third, and package products the fourth.
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("kmt_datos2")) {
                    _s_cc.setText(BA.ObjectToCharSequence("CARGANDO"));
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CODIGO"))))]);
                        String _ruta_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_RUTA"))))]);
                        String _nombre = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOMBRE"))))]);
                        String _atiende1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_ATIENDE1"))))]);
                        String _atiende2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_ATIENTE2"))))]);
                        String _telefono = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_TELEFONO"))))]);
                        String _email = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_EMAIL"))))]);
                        String _calle = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE"))))]);
                        String _noext = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOEXT"))))]);
                        String _noint = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NOINT"))))]);
                        String _calle1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE1"))))]);
                        String _calle2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CALLE2"))))]);
                        String _colonia = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_COLONIA"))))]);
                        String _muni = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_MUNI"))))]);
                        String _edo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_EDO"))))]);
                        String _cp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_CP"))))]);
                        String _long = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_LONG"))))]);
                        String _lat = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_LAT"))))]);
                        String _montocompra = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_MTOCOMPRA"))))]);
                        String _seriefisico = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_NUM_SERIEFISICO"))))]);
                        String _tipocliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_TIPOCLIENTE"))))]);
                        byte[] _foto = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_FOTO"))))]);
                        String _bcredito = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CL_BCREDITO"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO kmt_info3(CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO, gestion,CAT_CL_BCREDITO,CAT_CL_TIPOCLIENTE,FOTO) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_codigo), (Object) (_ruta_l), (Object) (_nombre), (Object) (_atiende1),
                                        (Object) (_atiende2), (Object) (_telefono), (Object) (_email), (Object) (_calle), (Object) (_noext),
                                        (Object) (_noint), (Object) (_calle1), (Object) (_calle2), (Object) (_colonia), (Object) (_muni),
                                        (Object) (_edo), (Object) (_cp), (Object) (_long), (Object) (_lat), (Object) (_montocompra),
                                        (Object) (_seriefisico), (Object) (_bcredito), (Object) (_tipocliente), (Object) (_foto)}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_STAY_STORE(HSS_CODIGO,  HSS_IN , HSS_OUT , HSS_TOT) VALUES (?,0,0,0)",
                                Common.ArrayToList(new Object[]{(Object) (_codigo)}));
                    }
                    _listo1 = BA.NumberToString(1);
                    _s_cc.setText(BA.ObjectToCharSequence("LISTO"));
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("hist_promos")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HP_CLIENTE"))))]);
                        String _cod_p = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HP_CODIGO_PROMOCION"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_PROMOS(HP_CLIENTE, HP_CODIGO_PROMOCION) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_cod_p)}));
                    }
                    // Each handler that ends this way advances pb1 one step: 0 to 30, 30 to 60,
                    // then 60 to 100 with "LISTO". Four handlers share the bar (hist_promos,
                    // histespecial, hist_comp_promos and hist_datos), so whichever arrives fourth
                    // finds 100 and changes nothing. Any value other than 0, 30 or 60 is left
                    // unchanged.
                    if (_pb1.getProgress() == 0) {
                        _pb1.setProgress(30);
                        _s_ch.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb1.getProgress() == 30) {
                        _pb1.setProgress(60);
                    } else if (_pb1.getProgress() == 60) {
                        _pb1.setProgress(100);
                        _s_ch.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("histespecial")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CLIENTE"))))]);
                        String _cod = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("PRMOCION"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_PROMOS(HP_CLIENTE, HP_CODIGO_PROMOCION) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_cod)}));
                    }
                    if (_pb1.getProgress() == 0) {
                        _pb1.setProgress(30);
                        _s_ch.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb1.getProgress() == 30) {
                        _pb1.setProgress(60);
                    } else if (_pb1.getProgress() == 60) {
                        _pb1.setProgress(100);
                        _s_ch.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("hist_cliente_promos")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCCP_CLIENTE"))))]);
                        String _promo_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCCP_PROMO"))))]);
                        String _cant = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCCP_CANT"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_CLIENTE_CANT_PROMOS(HCCP_CLIENTE, HCCP_PROMO, HCCP_CANT) VALUES (?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_promo_l), (Object) (_cant)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("promodesp")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _almacen_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_ALMACEN"))))]);
                        String _cod_promo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_COD_PROMO"))))]);
                        String _rango = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_RANGO"))))]);
                        String _rango2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_RANGO2"))))]);
                        String _vigencia = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_VIGENCIA"))))]);
                        String _descuento = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_DESCUENTO"))))]);
                        String _producto = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_PRODUCTO"))))]);
                        String _tier = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PD_TIER"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_PROMOS_DESCUENTOS(CAT_PD_ALMACEN, CAT_PD_COD_PROMO, CAT_PD_RANGO, CAT_PD_VIGENCIA, CAT_PD_DESCUENTO, CAT_PD_PRODUCTO, CAT_PD_TIER,CAT_PD_RANGO2) VALUES (?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_almacen_l), (Object) (_cod_promo), (Object) (_rango), (Object) (_vigencia),
                                        (Object) (_descuento), (Object) (_producto), (Object) (_tier), (Object) (_rango2)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("HIST_PROM")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CLIENTE"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO PROMO_ESP(HVD_CLIENTE) VALUES (?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("HIST_MARCAS_CUOTAS")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _marca = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HMC_MARCA"))))]);
                        String _total = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HMC_TOTAL"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_MARCAS_CUOTAS(HMC_MARCA, HMC_TOTAL) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_marca), (Object) (_total)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("coordenadas")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _latitud = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_AL_LATITUD"))))]);
                        String _longitud = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_AL_LONGITUD"))))]);
                        String _geocerca = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_AL_GEOCERCA"))))]);
                        // Each coordinates row appends three CAT_VARIABLES entries without
                        // deleting earlier ones. Repeated replies therefore accumulate duplicate
                        // LATITUD, LONGITUD and GEOCERCA keys.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("LATITUD"), (Object) (_latitud)}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("LONGITUD"), (Object) (_longitud)}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("GEOCERCA"), (Object) (_geocerca)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("password")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _valor = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_VA_VALOR"))))]);
                        // The value is stored under the key "pasword". Readers must use that exact
                        // text.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("pasword"), (Object) (_valor)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("KMT_VENTAFUTURA")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _valor = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_RU_VENTAF"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("VENTAFUTURA"), (Object) (_valor)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("hist_comp_promos")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _id = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_ID"))))]);
                        String _maxprom = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_MAXPROM"))))]);
                        String _maxpromrec = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_MAXPROMREC"))))]);
                        String _maxpromcli = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_MAXPROMCLIE"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO PROMOS_COMP(CAT_PA_ID, CAT_PA_MAXPROM, CAT_PA_MAXPROMREC, CAT_PA_MAXPROMCLIE) VALUES (?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_id), (Object) (_maxprom), (Object) (_maxpromrec), (Object) (_maxpromcli)}));
                    }
                    if (_pb1.getProgress() == 0) {
                        _pb1.setProgress(30);
                        _s_ch.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb1.getProgress() == 30) {
                        _pb1.setProgress(60);
                    } else if (_pb1.getProgress() == 60) {
                        _pb1.setProgress(100);
                        _s_ch.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("marcas_rutas")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _marca = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_MARCA"))))]);
                        String _clientes = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CLIENTES"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO MARCAS_RUTAS(HVD_MARCA, CLIENTES) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_marca), (Object) (_clientes)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("COMISIONES")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _total_v = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCM_TOTAL_V"))))]);
                        String _total_vive = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCM_TOTAL_VIVE"))))]);
                        String _total_guna = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCM_TOTAL_GUNA"))))]);
                        String _total_beb = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HCM_TOTAL_BEB"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_COMISIONES_MOVIL (HCM_TOTAL_V , HCM_TOTAL_VIVE , HCM_TOTAL_GUNA ,\tHCM_TOTAL_BEB) VALUES (?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_total_v), (Object) (_total_vive), (Object) (_total_guna), (Object) (_total_beb)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("ENCUESTA_CLIENTE")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HEC_CLIENTE"))))]);
                        String _modulo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HEC_MODULO"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_ENCUESTA_CLIENTE (HEC_CLIENTE , HEC_MODULO) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_modulo)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("promoesp")) {
                    // CAT_PROMO_ESP is fully replaced by each reply, in the same way as ABONOSP.
                    b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_PROMO_ESP");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catpeid = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PE_ID"))))]);
                        String _catpeidp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PE_IDPROMO"))))]);
                        String _catpg = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PE_MONTO"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_PROMO_ESP(CAT_PE_ID, CAT_PE_IDPROMO, CAT_PE_MONTO) VALUES (?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catpeid), (Object) (_catpeidp), (Object) (_catpg)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("HIST_ENCUESTA2")) {
                    // The inserts are committed together. TransactionSuccessful has to run before
                    // EndTransaction, otherwise the rows are rolled back.
                    b4xpages._mainpage(ba)._skmt.BeginTransaction();
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HE_CLIENTE"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_ENCUESTA2(HE_CLIENTE) VALUES (?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente)}));
                    }
                    b4xpages._mainpage(ba)._skmt.TransactionSuccessful();
                    b4xpages._mainpage(ba)._skmt.EndTransaction();
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("gunaprod")) {
                    // "CARGANDO" is shown only while pb2 is still below 30. After that, the ladder
                    // below sets the label.
                    if (_pb2.getProgress() < 30) {
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    }
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catgpid = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ID"))))]);
                        String _catgpn = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_NOMBRE"))))]);
                        String _catgpi1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP1"))))]);
                        String _catgpi2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP2"))))]);
                        String _catgpp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_PRECIO"))))]);
                        String _catgpc = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CLASIF"))))]);
                        String _catgps = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_STS"))))]);
                        String _catgpt = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPO"))))]);
                        String _catgpst = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_SUBTIPO"))))]);
                        byte[] _imagen = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMG"))))]);
                        // ObjectToNumber returns a double and the cast truncates it, so 12.9 is
                        // stored as 12.
                        final int _catgpa = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ALMACEN"))))]));
                        String _catgpdev = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_DEV"))))]);
                        final int _catgptp = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPOPROD"))))]));
                        final int _catgpit = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_INICIATIVA"))))]));
                        String _cat_precio = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_LISTAPRECIO"))))]);
                        String _cat_conv3 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CONVERSION3"))))]);
                        String _cat_conv2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CONVERSION2"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_GUNAPROD(CAT_GP_ID,CAT_GP_NOMBRE,CAT_GP_IMP1,CAT_GP_IMP2,CAT_GP_PRECIO,CAT_GP_CLASIF,CAT_GP_STS,CAT_GP_TIPO,CAT_GP_SUBTIPO,CAT_GP_IMG,CAT_GP_ALMACEN,CAT_GP_TIPOPROD,CAT_GP_INICIATIVA,CAT_LISTAPRECIO, CAT_GP_DEV, CAT_GP_CONVERSION3,CAT_GP_CONVERSION2) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catgpid), (Object) (_catgpn), (Object) (_catgpi1), (Object) (_catgpi2),
                                        (Object) (_catgpp), (Object) (_catgpc), (Object) (_catgps), (Object) (_catgpt), (Object) (_catgpst),
                                        (Object) (_imagen), (Object) (_catgpa), (Object) (_catgptp), (Object) (_catgpit), (Object) (_cat_precio),
                                        (Object) (_catgpdev), (Object) (_cat_conv3), (Object) (_cat_conv2)}));
                    }
                    // Setting the flag before or after the progress ladder makes no difference,
                    // because only the completion check below reads it.
                    _listo2 = BA.NumberToString(1);
                    // pb2 follows the same three-step ladder of 0, 30, 60, 100, shared by
                    // gunaprod, gunaprod2, gunaprodp, gunaprodps and detallepaq. Upload progress
                    // also writes pb2, so a value off the ladder stops these steps.
                    if (_pb2.getProgress() == 0) {
                        _pb2.setProgress(30);
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb2.getProgress() == 30) {
                        _pb2.setProgress(60);
                    } else if (_pb2.getProgress() == 60) {
                        _pb2.setProgress(100);
                        _s_cp.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("gunaprod2")) {
                    if (_pb2.getProgress() < 30) {
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    }
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catgpid = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ID"))))]);
                        String _catgpn = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_NOMBRE"))))]);
                        String _catgpi1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP1"))))]);
                        String _catgpi2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP2"))))]);
                        String _catgpp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_PRECIO"))))]);
                        String _catgpc = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CLASIF"))))]);
                        String _catgps = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_STS"))))]);
                        String _catgpt = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPO"))))]);
                        String _catgpst = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_SUBTIPO"))))]);
                        byte[] _imagen = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMG"))))]);
                        final int _catgpa = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ALMACEN"))))]));
                        final int _catgptp = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPOPROD"))))]));
                        final int _catgpit = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_INICIATIVA"))))]));
                        String _codpromo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CODPROMO"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_GUNAPROD2(CAT_GP_ID,CAT_GP_NOMBRE,CAT_GP_IMP1,CAT_GP_IMP2,CAT_GP_PRECIO,CAT_GP_CLASIF,CAT_GP_STS,CAT_GP_TIPO,CAT_GP_SUBTIPO,CAT_GP_IMG,CAT_GP_ALMACEN,CAT_GP_TIPOPROD,CAT_GP_INICIATIVA,CAT_GP_CODPROMO) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catgpid), (Object) (_catgpn), (Object) (_catgpi1), (Object) (_catgpi2),
                                        (Object) (_catgpp), (Object) (_catgpc), (Object) (_catgps), (Object) (_catgpt), (Object) (_catgpst),
                                        (Object) (_imagen), (Object) (_catgpa), (Object) (_catgptp), (Object) (_catgpit), (Object) (_codpromo)}));
                    }
                    _listo2 = BA.NumberToString(1);
                    if (_pb2.getProgress() == 0) {
                        _pb2.setProgress(30);
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb2.getProgress() == 30) {
                        _pb2.setProgress(60);
                    } else if (_pb2.getProgress() == 60) {
                        _pb2.setProgress(100);
                        _s_cp.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("gunaprodp")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catgpid = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ID"))))]);
                        String _catgpn = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_NOMBRE"))))]);
                        String _catgpi1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP1"))))]);
                        String _catgpi2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP2"))))]);
                        String _catgpp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_PRECIO"))))]);
                        String _catgpc = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CLASIF"))))]);
                        String _catgps = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_STS"))))]);
                        String _catgpt = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPO"))))]);
                        String _catgpst = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_SUBTIPO"))))]);
                        byte[] _imagen = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMG"))))]);
                        final int _catgpa = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ALMACEN"))))]));
                        // read but not stored: the product type is forced to 5 below
                        BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPOPROD"))))]);
                        String _segmentape = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_BSEGMENTA"))))]);
                        String _segmentav = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_PA_SEGMENTAV"))))]);
                        // This constant fills the CAT_GP_TIPOPROD column in both inserts below. No
                        // CAT_GP_INICIATIVA value is written for these rows.
                        final int _catgpit = (int) (Double.parseDouble("5"));
                        final int _catgpa_final;
                        // The product id "PAQUNI003" is stored with warehouse 60 whatever
                        // CAT_GP_ALMACEN the server sent. Every other product keeps its received
                        // value.
                        if (_catgpid.equals("PAQUNI003")) {
                            _catgpa_final = 60;
                        } else {
                            _catgpa_final = _catgpa;
                        }
                        // The same product row is written to both CAT_GUNAPROD and CAT_GUNAPROD2
                        // with identical values. The two inserts must stay in step if a column is
                        // added.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_GUNAPROD(CAT_GP_ID,CAT_GP_NOMBRE,CAT_GP_IMP1,CAT_GP_IMP2,CAT_GP_PRECIO,CAT_GP_CLASIF,CAT_GP_STS,CAT_GP_TIPO,CAT_GP_SUBTIPO,CAT_GP_IMG,CAT_GP_ALMACEN,CAT_GP_TIPOPROD,CAT_PA_BSEGMENTA,CAT_PA_SEGMENTAV) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catgpid), (Object) (_catgpn), (Object) (_catgpi1), (Object) (_catgpi2),
                                        (Object) (_catgpp), (Object) (_catgpc), (Object) (_catgps), (Object) (_catgpt), (Object) (_catgpst),
                                        (Object) (_imagen), (Object) (_catgpa_final), (Object) (_catgpit), (Object) (_segmentape), (Object) (_segmentav)}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_GUNAPROD2(CAT_GP_ID,CAT_GP_NOMBRE,CAT_GP_IMP1,CAT_GP_IMP2,CAT_GP_PRECIO,CAT_GP_CLASIF,CAT_GP_STS,CAT_GP_TIPO,CAT_GP_SUBTIPO,CAT_GP_IMG,CAT_GP_ALMACEN,CAT_GP_TIPOPROD,CAT_PA_BSEGMENTA,CAT_PA_SEGMENTAV) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catgpid), (Object) (_catgpn), (Object) (_catgpi1), (Object) (_catgpi2),
                                        (Object) (_catgpp), (Object) (_catgpc), (Object) (_catgps), (Object) (_catgpt), (Object) (_catgpst),
                                        (Object) (_imagen), (Object) (_catgpa_final), (Object) (_catgpit), (Object) (_segmentape), (Object) (_segmentav)}));
                    }
                    if (_pb2.getProgress() == 0) {
                        _pb2.setProgress(30);
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb2.getProgress() == 30) {
                        _pb2.setProgress(60);
                    } else if (_pb2.getProgress() == 60) {
                        _pb2.setProgress(100);
                        _s_cp.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    _listo4 = BA.NumberToString(1);
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    } else if (_listo4.equals(BA.NumberToString(1)) && _listo3.equals(BA.NumberToString(1))
                            && _inve.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("gunaprodps")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catgpid = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ID"))))]);
                        String _catgpn = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_NOMBRE"))))]);
                        String _catgpi1 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP1"))))]);
                        String _catgpi2 = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMP2"))))]);
                        String _catgpp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_PRECIO"))))]);
                        String _catgpc = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_CLASIF"))))]);
                        String _catgps = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_STS"))))]);
                        String _catgpt = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPO"))))]);
                        String _catgpst = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_SUBTIPO"))))]);
                        byte[] _imagen = (byte[]) (_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_IMG"))))]);
                        final int _catgpa = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_ALMACEN"))))]));
                        final int _catgptp = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_GP_TIPOPROD"))))]));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_GUNAPROD(CAT_GP_ID,CAT_GP_NOMBRE,CAT_GP_IMP1,CAT_GP_IMP2,CAT_GP_PRECIO,CAT_GP_CLASIF,CAT_GP_STS,CAT_GP_TIPO,CAT_GP_SUBTIPO,CAT_GP_IMG,CAT_GP_ALMACEN,CAT_GP_TIPOPROD) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catgpid), (Object) (_catgpn), (Object) (_catgpi1), (Object) (_catgpi2),
                                        (Object) (_catgpp), (Object) (_catgpc), (Object) (_catgps), (Object) (_catgpt), (Object) (_catgpst),
                                        (Object) (_imagen), (Object) (_catgpa), (Object) (_catgptp)}));
                    }
                    if (_pb2.getProgress() == 0) {
                        _pb2.setProgress(30);
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb2.getProgress() == 30) {
                        _pb2.setProgress(60);
                    } else if (_pb2.getProgress() == 60) {
                        _pb2.setProgress(100);
                        _s_cp.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    _listo4 = BA.NumberToString(1);
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    } else if (_listo4.equals(BA.NumberToString(1)) && _listo3.equals(BA.NumberToString(1))
                            && _inve.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("detallepaq")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cat_almacen = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_ALMACEN"))))]);
                        String _cat_id = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_ID"))))]);
                        String _cat_idprod = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_IDPROD"))))]);
                        String _cat_tipo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_TIPO"))))]);
                        String _cat_pzas = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_PZAS"))))]);
                        String _cat_usuario = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_USUARIO"))))]);
                        String _cat_fecha = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_FECHA"))))]);
                        String _cat_regalo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_REGALO"))))]);
                        String _cat_clasif = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_CLASIF"))))]);
                        String _cat_precio = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_PRECIO"))))]);
                        String _cat_presimp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_DP_PRECIO_SIMPTOS"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_DETALLES_PAQ(CAT_DP_ALMACEN,CAT_DP_ID,CAT_DP_IDPROD,CAT_DP_TIPO,CAT_DP_PZAS,CAT_DP_USUARIO,CAT_DP_FECHA,CAT_DP_REGALO,CAT_DP_CLASIF,CAT_DP_PRECIO,CAT_DP_PRECIO_SIMPTOS) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cat_almacen), (Object) (_cat_id), (Object) (_cat_idprod), (Object) (_cat_tipo),
                                        (Object) (_cat_pzas), (Object) (_cat_usuario), (Object) (_cat_fecha), (Object) (_cat_regalo),
                                        (Object) (_cat_clasif), (Object) (_cat_precio), (Object) (_cat_presimp)}));
                    }
                    if (_pb2.getProgress() == 0) {
                        _pb2.setProgress(30);
                        _s_cp.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb2.getProgress() == 30) {
                        _pb2.setProgress(60);
                    } else if (_pb2.getProgress() == 60) {
                        _pb2.setProgress(100);
                        _s_cp.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    _listo3 = BA.NumberToString(1);
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    } else if (_listo4.equals(BA.NumberToString(1)) && _listo3.equals(BA.NumberToString(1))
                            && _inve.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("hist_datos")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _hist_codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CLIENTE"))))]);
                        String _hist_nombre = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_PRONOMBRE"))))]);
                        String _hist_cant = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CANT"))))]);
                        String _hist_costo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_COSTO_TOT"))))]);
                        String _hist_fecha = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_FECHA"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO HIST_VENTAS(HVD_CLIENTE,HVD_PRONOMBRE,HVD_CANT,HVD_COSTO_TOT, HVD_FECHA) VALUES (?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_hist_codigo), (Object) (_hist_nombre), (Object) (_hist_cant),
                                        (Object) (_hist_costo), (Object) (_hist_fecha)}));
                    }
                    _listo3 = BA.NumberToString(1);
                    if (_pb1.getProgress() == 0) {
                        _pb1.setProgress(30);
                        _s_ch.setText(BA.ObjectToCharSequence("CARGANDO"));
                    } else if (_pb1.getProgress() == 30) {
                        _pb1.setProgress(60);
                    } else if (_pb1.getProgress() == 60) {
                        _pb1.setProgress(100);
                        _s_ch.setText(BA.ObjectToCharSequence("LISTO"));
                    }
                    if (_listo1.equals(BA.NumberToString(1)) && _listo2.equals(BA.NumberToString(1))
                            && _listo3.equals(BA.NumberToString(1)) && _listo4.equals(BA.NumberToString(1))) {
                        _img2.setVisible(false);
                        _ejecutando = BA.NumberToString(0);
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("variables")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _des = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_VA_DESCRIPCION"))))]);
                        String _cat_valor = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_VA_VALOR"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_des), (Object) (_cat_valor)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("CUESTIONARIO")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _valor = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_VALOR"))))]);
                        // The delete runs per row, so only one CUESTIONARIO entry remains, holding
                        // the last row's value.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",
                                Common.ArrayToList(new Object[]{(Object) ("CUESTIONARIO")}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("CUESTIONARIO"), (Object) (_valor)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("carga_encuesta")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _catep = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_ID"))))]);
                        String _catpeidp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_IDTIPOPREGUNTA"))))]);
                        String _catce = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_CE_DESCRIPCION"))))]);
                        String _catp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_PREGUNTA"))))]);
                        String _catr1p = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_RES1_PRED"))))]);
                        String _catr2p = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_RES2_PRED"))))]);
                        String _catr3p = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_RES3_PRED"))))]);
                        String _catop = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_EP_ORDEN_PREGUNTA"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_ENCUESTA_PREGUNTA (CAT_EP_ID ,CAT_EP_IDTIPOPREGUNTA ,CAT_CE_DESCRIPCION ,CAT_EP_PREGUNTA ,CAT_EP_RES1_PRED ,CAT_EP_RES2_PRED ,CAT_EP_RES3_PRED ,CAT_EP_ORDEN_PREGUNTA ) VALUES (?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_catep), (Object) (_catpeidp), (Object) (_catce), (Object) (_catp),
                                        (Object) (_catr1p), (Object) (_catr2p), (Object) (_catr3p), (Object) (_catop)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("valida_pedido")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        final int _cuantosp = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CUANTOSP"))))]));
                        // This check passes when the server count is at least the local count, for
                        // example local "10" against server 12. The next two checks demand exact
                        // equality. _cuantos_pedido must be numeric, or parseDouble throws.
                        if (Double.parseDouble(_cuantos_pedido) <= _cuantosp) {
                            _datos_iguales = "ok";
                            _s_cp.setText(BA.ObjectToCharSequence("INFO OK"));
                            _b_ok_pas.setText(BA.ObjectToCharSequence("OK"));
                        } else {
                            // The warning toast is skipped on devices whose starter._marcacel is
                            // "Sony". The status label below still changes in either case.
                            if (!starter._marcacel.equals("Sony")) {
                                Common.ToastMessageShow(BA.ObjectToCharSequence("No se cargo bien la info P. Sync Nuevamente"
                                        + BA.NumberToString(_cuantosp) + " " + _cuantos_pedido), true);
                            }
                            _s_cp.setText(BA.ObjectToCharSequence("ENVIAR DATOS (K-2)"));
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("valida_pedidoc")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        final int _cuantosc = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CUANTOSC"))))]));
                        // This is a string comparison against the integer printed by
                        // BA.NumberToString. A local count stored as "5.0" does not match a server
                        // count of 5.
                        if (_cuantos_pedidosc.equals(BA.NumberToString(_cuantosc))) {
                            _datos_iguales = "ok";
                        } else if (!starter._marcacel.equals("Sony")) {
                            Common.ToastMessageShow(BA.ObjectToCharSequence("No se cargo bien la info C. Sync Nuevamente"
                                    + BA.NumberToString(_cuantosc) + " " + _cuantos_pedidosc), true);
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("valida_noventa")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        final int _cuantosn = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CUANTOSN"))))]));
                        // This is an exact string match, as for the pedidoc count. Any formatting
                        // difference, such as a decimal point, counts as a mismatch.
                        if (_cuantos_noventa.equals(BA.NumberToString(_cuantosn))) {
                            _datos_iguales = "ok";
                        } else if (!starter._marcacel.equals("Sony")) {
                            Common.ToastMessageShow(BA.ObjectToCharSequence("No se cargo bien la info N. Sync Nuevamente"
                                    + BA.NumberToString(_cuantosn) + " " + _cuantos_noventa), true);
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                // Only the number of rows in this reply matters. The row contents are not read.
                if (_result.Tag.equals("ins_pedido")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        // The progress moves by 5 for each returned row but is then forced to 100.
                        // With 3 rows it goes 40, 45, 50 from a start of 35, and then jumps to
                        // 100. Any total above 100 is overwritten by the fixed value.
                        _pb2.setProgress(_pb2.getProgress() + 5);
                        _s_cp.setText(BA.ObjectToCharSequence("SUBIENDO"));
                    }
                    _pb2.setProgress(100);
                    _s_cp.setText(BA.ObjectToCharSequence("ENVIANDO"));
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("version")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        // The table is cleared inside the loop, before each insert, so only the
                        // last row's version survives. With zero rows the table is left as it was.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from VERSION");
                        String _codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_VE_VERSION"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO VERSION(NOVERSION) VALUES (?)",
                                Common.ArrayToList(new Object[]{(Object) (_codigo)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("count_cli")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        // Only the last row's COUNT_CLIE is kept. With no rows the previous count
                        // stays.
                        _count_clie = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COUNT_CLIE"))))]));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("ruta")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _valido = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("VALIDO"))))]);
                        // Each row overwrites the button visibility, so the last row decides it.
                        // An invalid route hides the connect button together with the other three.
                        if (_valido.equals("OK")) {
                            _cargar.setVisible(true);
                            _subir.setVisible(true);
                            _inv.setVisible(true);
                            _connecta.setVisible(false);
                            // The connection toast appears only when _conn is "1". The buttons
                            // change either way.
                            if (_conn.equals("1")) {
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Existe Conexi\u00f3n con el Servidor."), true);
                            }
                        } else {
                            _cargar.setVisible(false);
                            _subir.setVisible(false);
                            _inv.setVisible(false);
                            _connecta.setVisible(false);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Ruta invalida."), true);
                        }
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("usuario")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    String _validou = "";
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _validou = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("VALIDO"))))]);
                    }
                    // _paso is set to "1" only on "OK" and is never reset here. A later failed
                    // check leaves an earlier "1" in place. The panel is hidden whether or not the
                    // check passed.
                    if (_validou.equals("OK")) {
                        _paso = BA.NumberToString(1);
                    }
                    _p1.setVisible(false);
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("fecha")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _fecha_l = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("FECHA"))))]);
                        // As with CUESTIONARIO, only the last returned date is kept under the
                        // FECHA key.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                                Common.ArrayToList(new Object[]{(Object) ("FECHA")}));
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                                Common.ArrayToList(new Object[]{(Object) ("FECHA"), (Object) (_fecha_l)}));
                    }
                }
            }
            if (_job._jobname.equals("DBRequest")) {
                dbrequestmanager._dbresult _result = b4xpages._mainpage(ba)._reqmanager._handlejob(_job);
                if (_result.Tag.equals("hist_pro2265")) {
                    // Each of the three HIST_PRO tables is replaced in full. The raw column value
                    // is inserted without string conversion.
                    starter._skmt.ExecNonQuery("delete from HIST_PRO2265");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        starter._skmt.ExecNonQuery2("INSERT INTO HIST_PRO2265(H_IDCLIENTE) VALUES (?)",
                                Common.ArrayToList(new Object[]{_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CLIENTE"))))]}));
                    }
                }
                if (_result.Tag.equals("hist_pro3054")) {
                    starter._skmt.ExecNonQuery("delete from HIST_PRO3054");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        starter._skmt.ExecNonQuery2("INSERT INTO HIST_PRO3054(H_IDCLIENTE) VALUES (?)",
                                Common.ArrayToList(new Object[]{_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CLIENTE"))))]}));
                    }
                }
                if (_result.Tag.equals("hist_pro3055")) {
                    starter._skmt.ExecNonQuery("delete from HIST_PRO3055");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        starter._skmt.ExecNonQuery2("INSERT INTO HIST_PRO3055(H_IDCLIENTE) VALUES (?)",
                                Common.ArrayToList(new Object[]{_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("HVD_CLIENTE"))))]}));
                    }
                }
                if (_result.Tag.equals("traeVersion")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    String _version = "";
                    String _actualizacion = "";
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _version = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_AL_VERSION"))))]);
                        _actualizacion = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_AL_ACTUALIZACION"))))]);
                    }
                    // Both keys are replaced even when the result is empty. In that case they are
                    // stored as empty strings, because the loop never assigned a value.
                    starter._skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                            Common.ArrayToList(new Object[]{(Object) ("VERSION_NUEVA")}));
                    starter._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                            Common.ArrayToList(new Object[]{(Object) ("VERSION_NUEVA"), (Object) (_version)}));
                    starter._skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                            Common.ArrayToList(new Object[]{(Object) ("FORZAR_ACTUALIZACION")}));
                    starter._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                            Common.ArrayToList(new Object[]{(Object) ("FORZAR_ACTUALIZACION"), (Object) (_actualizacion)}));
                    Common.LogImpl("440305729", ">>>>  GUARDAMOS NUEVA VERSION: " + Common.SmartStringFormatter("", (Object) (_version)) + ", "
                            + Common.SmartStringFormatter("", (Object) (_actualizacion)), 0);
                }
                if (_result.Tag.equals("tipoVenta")) {
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    String _tipov = "";
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        _tipov = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("CAT_RU_CATEGORIA"))))]);
                    }
                    // An empty result stores an empty TIPO_VENTA. With several rows, the last
                    // row's category wins.
                    starter._skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",
                            Common.ArrayToList(new Object[]{(Object) ("TIPO_VENTA")}));
                    starter._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",
                            Common.ArrayToList(new Object[]{(Object) ("TIPO_VENTA"), (Object) (_tipov)}));
                    Common.LogImpl("440305737", ">>>>  GUARDAMOS TIPO_VENTA: " + Common.SmartStringFormatter("", (Object) (_tipov)), 0);
                }
                if (_result.Tag.equals("planLealtad")) {
                    // Only rows marked DESCARGADO = 1, the ones that came from the server, are
                    // removed. Rows with any other mark are kept, and each new row is stored with
                    // mark 1.
                    b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM PLAN_LEALTAD WHERE DESCARGADO = 1");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("TMP_PL_CLIENTE"))))]);
                        String _bandera = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("TMP_PL_BANDERA"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO PLAN_LEALTAD(PL_CLIENTE, PL_BANDERA, DESCARGADO) VALUES (?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_cliente), (Object) (_bandera), (Object) (1)}));
                    }
                }
                if (_result.Tag.equals("coments")) {
                    // This follows the same rule as PLAN_LEALTAD: only previously downloaded
                    // comments are replaced. The column name COMENTARTIO must match the table
                    // exactly.
                    b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM COMENTARIOS WHERE DESCARGADO = 1");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _comentario = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("TMP_COM_COMENTARIO"))))]);
                        String _cliente = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("TMP_COM_CLIENTE"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO COMENTARIOS(COMENTARTIO, CLIENTE, DESCARGADO) VALUES (?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_comentario), (Object) (_cliente), (Object) (1)}));
                    }
                }
                if (_result.Tag.equals("objetivos")) {
                    // CAT_OBJETIVO_BAT is fully replaced on every reply, so an empty result leaves
                    // it empty.
                    b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM CAT_OBJETIVO_BAT");
                    BA.IterableList _rows = _result.Rows;
                    int _rowCount = _rows.getSize();
                    for (int i = 0; i < _rowCount; i++) {
                        Object[] _row = (Object[]) (_rows.Get(i));
                        String _volumen = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COB_VOLUMEN"))))]);
                        String _marcae = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COB_MARCAE"))))]);
                        String _portafolio = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COB_PORTAFOLIO"))))]);
                        String _objpp = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COB_OBJPP"))))]);
                        String _gev = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_result.Columns.Get((Object) ("COB_GEV"))))]);
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO CAT_OBJETIVO_BAT(COB_VOLUMEN, COB_MARCAE, COB_PORTAFOLIO, COB_OBJPP, COB_GEV) VALUES (?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{(Object) (_volumen), (Object) (_marcae), (Object) (_portafolio), (Object) (_objpp), (Object) (_gev)}));
                    }
                }
            }
        }
        // This block runs for every job, including failed ones and "STREAM" errors. It runs only
        // after all result handlers have finished.
        if (b4xpages._mainpage(ba)._reqmanager._reqslist.IsInitialized()) {
            Common.LogImpl("440305772", "REQUESTS: "
                    + Common.SmartStringFormatter("", b4xpages._mainpage(ba)._reqmanager._reqslist.getSize()), Colors.Red);
            // once every pending upload request is done, restart the retry timer (at most three times)
            if (b4xpages._mainpage(ba)._reqmanager._reqslist.getSize() == 0 && _carga.equals("SUBIR")) {
                // The timer is disabled before Initialize so that any earlier tick schedule stops.
                // It stays stopped unless the counter check below turns it on again with the 3000
                // ms interval and the "T1" event name.
                _t1.setEnabled(false);
                _t1.Initialize(ba, "T1", 3000L);
                // The counter goes up on every pass where the request list is empty during
                // "SUBIR", but the timer is re-enabled only while it is 0, 1 or 2. From the fourth
                // pass on, the timer is left disabled, because it was switched off just above.
                // Nothing shown here resets the counter.
                if (_contadorsubir < 3) {
                    _t1.setEnabled(true);
                    Common.LogImpl("440305780", "TIMER ENABLED", 0);
                }
                _contadorsubir++;
            }
        }
        // The job is released after every handler and the timer logic. An exception thrown by any
        // handler leaves the method before this line.
        _job._release();
        return "";
    }
}
