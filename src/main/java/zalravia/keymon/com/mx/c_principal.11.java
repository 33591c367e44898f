package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;

/**
 * This page class holds the main screen's counters, labels and buttons, and the routine that
 * queues every local table for upload through the main page's request manager.
 */
public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public B4XViewWrapper _root = null;
	public Timer _t1 = null;
	public SQL.CursorWrapper _c = null;
	public SQL.CursorWrapper _d = null;
	public byte[] _foto1 = null;
	public ButtonWrapper _cargar = null;
	public ButtonWrapper _busca = null;
	public ButtonWrapper _b_ok_pas = null;
	/**
	 * A step marker compared as text against BA.NumberToString values.
	 */
	public String _paso = "";
	public ButtonWrapper _connecta = null;
	public ButtonWrapper _subir = null;
	public LabelWrapper _l_drop = null;
	public LabelWrapper _l_cuantosc = null;
	public LabelWrapper _l_efectiva = null;
	public LabelWrapper _l_porvisitar = null;
	public LabelWrapper _l_cuantosn = null;
	public LabelWrapper _l_ruta = null;
	/**
	 * COUNT(*) results are kept as strings and only parsed to double when _porcentaje is computed.
	 */
	public String _cuantos_pedidosc = "";
	public String _cuantos_pedido = "";
	public String _cuantos_noventa = "";
	public PanelWrapper _p1 = null;
	public String _carga = "";
	public LabelWrapper _l_p_1 = null;
	public LabelWrapper _l_p_2 = null;
	public LabelWrapper _l_p_3 = null;
	public PanelWrapper _p_principal = null;
	public String _usuario = "";
	public dbrequestmanager._dbcommand _cmd = null;
	public String _almacen = "";
	public ImageViewWrapper _img2 = null;
	/**
	 * The share of progress per item, stored as text. It is computed at 487 as 100 divided by the
	 * total item count plus one.
	 */
	public String _porcentaje = "";
	public LabelWrapper _de = null;
	public LabelWrapper _s_cc = null;
	public LabelWrapper _l_faltan = null;
	public LabelWrapper _s_cp = null;
	public LabelWrapper _l_visitas = null;
	public LabelWrapper _s_ch = null;
	public LabelWrapper _l_cuantost = null;
	public ProgressBarWrapper _pb2 = null;
	public ProgressBarWrapper _pb1 = null;
	/**
	 * Only element 0 is read, as the battery value sent with each GPS update.
	 */
	public int[] _batterystatus = null;
	public String _lpt = "";
	public String _steyin = "";
	public String _steyout = "";
	public String _sdate = "";
	public String _stime = "";
	public ButtonWrapper _nuevo = null;
	public ButtonWrapper _resumen = null;
	public LabelWrapper _l_visitartotal = null;

	// Shows the progress panel and sends every locally stored record to the server.
    public String _subir_click() throws Exception{
		String _c_a = "";
		_checapedido();
		_carga = "SUBIR";
		_p1.setVisible(anywheresoftware.b4a.keywords.Common.True);
		_p1.BringToFront();
		// Hiding the upload, load, connect and other action buttons stops a second upload or a
		// load from being started while commands are still queued. Only the progress panel p1
		// stays visible.
		_nuevo.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_busca.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_connecta.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_subir.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_cargar.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_l_p_1.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_s_cc.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_l_p_3.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_s_ch.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_resumen.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_l_visitartotal.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_de.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_l_faltan.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_l_visitas.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_p_principal.setVisible(anywheresoftware.b4a.keywords.Common.False);
		// The panel is made visible, then centered horizontally and vertically against the root
		// view's current width and height.
		subs._panelvisible(ba,_p1,(int) (0),(int) (0));
		subs._centrapanel(ba,_p1,_root.getWidth());
		subs._centrapanelv(ba,_p1,_root.getHeight());
		// The request manager's _trackinit is called before the first command of this run is
		// queued.
		b4xpages._mainpage(ba)._reqmanager._trackinit();
		_l_p_2.setText(BA.ObjectToCharSequence("Envio de Pedidos"));
		_l_p_3.setText(BA.ObjectToCharSequence("Envio de Pedidos"));
		_s_ch.setText(BA.ObjectToCharSequence("EN PROCESO"));
		_s_cp.setText(BA.ObjectToCharSequence("EN PROCESO"));
		_b_ok_pas.setText(BA.ObjectToCharSequence("ENVIANDO"));
		_pb1.setProgress((int) (0));
		_pb2.setProgress((int) (0));
		// _paso is set to "1" right here, so the block below always runs.
		_paso = BA.NumberToString(1);
		if ((_paso).equals(BA.NumberToString(1))) {
			// Order headers with no matching lines in pedido are purged first. The header upload
			// and CUANTOS_PEDIDOSC then only cover clients that actually have order lines.
			b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE not In (select PE_CLIENTE from pedido)");
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select usuario from usuarioa"));
			// This expects at least one row in usuarioa. Only the first row's user is kept, and it
			// is later sent with the drop record at 484.
			_c.setPosition((int) (0));
			_usuario = _c.GetString("USUARIO");
			_c.Close();
			// Every GPS history row is sent with the same current summary values: amount, label
			// counters, battery, stay times, warehouse and route. Only latitude and longitude
			// change from row to row.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select HGDATE, HGLAT, HGLON from HIST_GPS"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "UPDATE_GUNA_ACTUAL2_GPS";
						// montoactual must parse as a number or Double.parseDouble throws before
						// anything in this loop is queued. _batterystatus must hold at least one
						// element.
						_cmd.Parameters = new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(b4xpages._mainpage(ba)._montoactual),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)),(Object)(_l_cuantost.getText()),(Object)(_l_cuantosc.getText()),(Object)(_l_porvisitar.getText()),(Object)(_c.GetString("hglat")),(Object)(_c.GetString("hglon")),(Object)(_batterystatus[(int) (0)]),(Object)(_lpt),(Object)(_steyin),(Object)(_steyout),(Object)(_almacen),(Object)(_l_ruta.getText())};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_visitas");
					}
				};
			};
			_c.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT, PC_COSTO_SIN, PC_RUTA, PC_ALMACEN, PC_FACTURA FROM PEDIDO_CLIENTE "));
			// The count is read from the same table right after the purge, so it equals the number
			// of header rows sent by the loop below. COUNT(*) always returns exactly one row, so
			// position 0 is valid even when the table is empty.
			_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT COUNT(*) as CUANTOS_PEDIDOSC FROM PEDIDO_CLIENTE "));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_pedidos_GV3";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("PC_CLIENTE")),(Object)(_c.GetString("PC_FECHA")),(Object)(_c.GetString("PC_USER")),(Object)(_c.GetString("PC_NOART")),(Object)(_c.GetString("PC_MONTO")),(Object)(_c.GetString("PC_LON")),(Object)(_c.GetString("PC_LAT")),(Object)(_almacen),(Object)(_l_ruta.getText()),(Object)(_c.GetString("PC_COSTO_SIN")),(Object)(_c.GetString("PC_FACTURA"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedidos");
					}
				};
			};
			_c.Close();
			_d.setPosition((int) (0));
			_cuantos_pedidosc = _d.GetString("CUANTOS_PEDIDOSC");
			_d.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT CODIGOKMTS, CODIGOB, LAT, LON FROM HIST_CODIGO_BARRAS"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_QR_2_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("CODIGOKMTS")),(Object)(_c.GetString("CODIGOB")),(Object)(_c.GetString("LON")),(Object)(_c.GetString("LAT")),(Object)(_almacen),(Object)(_l_ruta.getText())};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_QR2");
					}
				};
			};
			_c.Close();
			// Only loyalty-plan rows whose DESCARGADO is still NULL are sent. Warehouse and route
			// come from subs, not from _almacen and the route label.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT * FROM PLAN_LEALTAD WHERE DESCARGADO IS NULL"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_plan_lealtad_GUNA";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("PL_BANDERA")),(Object)(_c.GetString("PL_CLIENTE")),(Object)(subs._traealmacen(ba)),(Object)(subs._traeruta(ba))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insPlanLealtad");
					}
				};
			};
			_c.Close();
			// As with the loyalty plan, only comments whose DESCARGADO is NULL are sent. The
			// temporary comment id is read as an int.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT * FROM COMENTARIOS WHERE DESCARGADO IS NULL"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_coments_GUNA2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("COMENTARTIO")),(Object)(_c.GetString("CLIENTE")),(Object)(subs._traealmacen(ba)),(Object)(subs._traeruta(ba)),(Object)(_c.GetInt("comentario_tmp"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"INS_coment");
					}
				};
			};
			_c.Close();
			// This query goes through starter's database handle, not the main page's _skmt used by
			// the other sections.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT * FROM CLIENTES_NUEVOS"));
			if ((_c.getRowCount()>0)) { 
				// Clearing _c_a once, before the loop, is what makes the Sunday case send an empty
				// string instead of a value left over from an earlier run.
				_c_a = "";
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						// Day name for the new client; on Sunday the previous value is kept
						int _diasemana = DateTime.GetDayOfWeek(DateTime.getNow());
						// DateTime.GetDayOfWeek numbers Sunday as 1 and Saturday as 7. The value
						// comes from the current clock for every row, not from CN_FECHA. Since
						// _c_a is cleared before the loop, an upload run on a Sunday sends an
						// empty day for all rows.
						if (_diasemana == 2) {
							_c_a = "LUNES";
						}
						else if (_diasemana == 3) {
							_c_a = "MARTES";
						}
						else if (_diasemana == 4) {
							_c_a = "MIERCOLES";
						}
						else if (_diasemana == 5) {
							_c_a = "JUEVES";
						}
						else if (_diasemana == 6) {
							_c_a = "VIERNES";
						}
						else if (_diasemana == 7) {
							_c_a = "SABADO";
						};
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_clientesnuevos_GUNA2";
						anywheresoftware.b4a.keywords.Common.LogImpl("440173711",_c.GetString("CN_ID")+"    ,"+_c.GetString("CN_FECHA")+"    ,"+_c.GetString("CN_USER")+"    ,"+_c.GetString("CN_LAT")+"    ,"+_c.GetString("CN_LON")+"    ,"+_c.GetString("CN_NOMBRE")+"    ,"+_c.GetString("CN_DIRECCION")+"    ,"+_almacen+_c.GetString("CN_RUTA")+"    ,"+"En espera"+_c.GetString("CN_GIRO")+"    ,"+_c_a+_c.GetString("CN_SOLICITA")+"    ,"+_c.GetString("CN_COLONIA")+"    ,"+_c.GetString("CN_TELEFONO")+" ,"+_c.GetString("CN_CALLE1")+" ,"+_c.GetString("CN_CALLE2"),0);
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("CN_ID")),(Object)(_c.GetString("CN_FECHA")),(Object)(_c.GetString("CN_USER")),(Object)(_c.GetString("CN_LAT")),(Object)(_c.GetString("CN_LON")),(Object)(_c.GetString("CN_NOMBRE")),(Object)(_c.GetString("CN_DIRECCION")),(Object)(_almacen),(Object)(_c.GetString("CN_RUTA")),(Object)("En espera"),(Object)(_c.GetString("CN_GIRO")),(Object)(_c_a),(Object)(_c.GetString("CN_SOLICITA")),(Object)(_c.GetString("CN_COLONIA")),(Object)(_c.GetString("CN_TELEFONO")),(Object)(_c.GetString("CN_CP")),(Object)(_c.GetString("CN_CALLE1")),(Object)(_c.GetString("CN_CALLE2")),(Object)(_c.GetString("CN_NUMEROINT")),(Object)(_c.GetString("CN_NUMEROEXT")),(Object)(_c.GetString("CN_REFERENCIA"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_clientesn");
					}
				};
			};
			_c.Close();
			new SQL.CursorWrapper();
			// Only kmt_info3 rows that hold a photo are sent. Each blob is read into a local
			// variable and sent with the client code.
			SQL.CursorWrapper _cursor_contador = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT * FROM kmt_info3 where foto is not NULL"));
			if ((_cursor_contador.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_cursor_contador.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_cursor_contador.setPosition(_contador);
						byte[] _foto = _cursor_contador.GetBlob("foto");
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "UPDATE_FOTO_GUNA";
						_cmd.Parameters = new Object[]{(Object)(_foto),(Object)(_cursor_contador.GetString("CAT_CL_CODIGO")),(Object)(subs._traealmacen(ba)),(Object)(subs._traeruta(ba))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"INS_coment");
					}
				};
			};
			_cursor_contador.Close();
			// In SQL a comparison with NULL is never true, so rows whose gestion is NULL are
			// excluded along with those equal to '0'.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT CAT_CL_NUM_SERIEFISICO,CAT_CL_CODIGO ,CAT_CL_LONG,CAT_CL_LAT, CAT_CL_FOTO FROM kmt_info3 where CAT_CL_NUM_SERIEFISICO IS NOT NULL and gestion <> '0'"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						// _foto1 is a field, so after the loop it still holds the last row's
						// CAT_CL_FOTO blob.
						_foto1 = _c.GetBlob("CAT_CL_FOTO");
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_QR_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("CAT_CL_NUM_SERIEFISICO")),(Object)(_c.GetString("CAT_CL_CODIGO")),(Object)(_c.GetString("CAT_CL_LONG")),(Object)(_c.GetString("CAT_CL_LAT")),(Object)(_almacen),(Object)(_l_ruta.getText()),(Object)(_foto1)};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_QR");
					}
				};
			};
			_c.Close();
			// Both this query and the phone query at 290 select the same client set, the clients
			// listed in ATIENDE. The route is looked up separately for each client through
			// _traeruta2.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CAT_CL_ATIENDE1, CAT_CL_CODIGO from kmt_info3 where CAT_CL_CODIGO IN (SELECT CLIENTE FROM ATIENDE)"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "update_atiende_guna";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("CAT_CL_ATIENDE1")),(Object)(_c.GetString("CAT_CL_CODIGO")),(Object)(_almacen),(Object)(subs._traeruta2(ba,_c.GetString("CAT_CL_CODIGO")))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"up_coordenadas");
					}
				};
			};
			_c.Close();
			// Only credit codes flagged with BANDERA = 1 are sent. The route is resolved per
			// client, as in the ATIENDE sections.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select * from CODIGOS_CREDITO where BANDERA = 1"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "update_ventacredito_guna";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("BANDERA")),(Object)(_c.GetString("CLIENTE")),(Object)(_almacen),(Object)(subs._traeruta2(ba,_c.GetString("CLIENTE")))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"up_coordenadas");
					}
				};
			};
			_c.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CAT_CL_TELEFONO, CAT_CL_CODIGO from kmt_info3 where CAT_CL_CODIGO IN (SELECT CLIENTE FROM ATIENDE)"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "update_telefono_guna";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("CAT_CL_TELEFONO")),(Object)(_c.GetString("CAT_CL_CODIGO")),(Object)(_almacen),(Object)(subs._traeruta2(ba,_c.GetString("CAT_CL_CODIGO")))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"up_coordenadas");
					}
				};
			};
			_c.Close();
			new SQL.ResultSetWrapper();
			// bitacoraGPS is read with NextRow, not by position, so an empty table simply skips
			// the loop.
			SQL.ResultSetWrapper _cp = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select * from bitacoraGPS"));
			while (_cp.NextRow()) {
				_cmd.Initialize();
				String _evento = _cp.GetString("eventob");
				_cmd.Name = "mandaBitacora3_GUNA";
				String _cliente = _cp.GetString("clienteb");
				String _boleta = _cp.GetString("finb");
				String _cliente1 = subs._traenombrecliente(ba,_cp.GetString("clienteb"));
				// Arrival at the warehouse is the one event that changes the data fields. It sends
				// iniciob as the boleta and a blank client. The other matched events only replace
				// the display name, and any unmatched event keeps the client name looked up from
				// clienteb.
				if (_evento.equals("Llega a almacen")) {
					_boleta = _cp.GetString("iniciob");
					_cliente1 = "BOLETA";
					_cliente = "";
				};
				if (_evento.equals("Salida almacen")) {
					_cliente1 = "CHECKLIST";
				};
				if (_evento.equals("Fin D\u00eda")) {
					_cliente1 = "FIN DIA";
				};
				if (_evento.equals("Carga d\u00eda")) {
					_cliente1 = "CARGA DIA";
				};
				if (_evento.equals("Carga d\u00eda suplencia")) {
					// For the substitute-route load event, the name slot carries the result of
					// subs._traerutassup, not a client name.
					_cliente1 = subs._traerutassup(ba);
				};
				_cmd.Parameters = new Object[]{(Object)(_cp.GetString("almacenb")),(Object)(_cp.GetString("usuariob")),(Object)(_cp.GetString("rutab")),(Object)(_evento),(Object)(_cliente),(Object)(_cliente1),(Object)(_cp.GetString("iniciob")),(Object)(_boleta),(Object)(_cp.GetString("latitudb")),(Object)(_cp.GetString("longitudb")),(Object)(_cp.GetString("precision")),(Object)(_cp.GetString("motivonoventa")),(Object)(_cp.GetString("motivonovisita")),(Object)(_cp.GetString("fechab")),(Object)(_cp.GetString("BAN_GEOB"))};
				b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"mandaBitacora");
			}
;
			anywheresoftware.b4a.keywords.Common.LogImpl("440173818","MANDAMOS BITACORA",0);
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON, HE_FOTO FROM HIST_ENCUESTA"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_encuesta2_GUNA";
						// The ninth parameter is always an empty string. The survey photo blob
						// goes last.
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("HE_CLIE")),(Object)(_c.GetString("HE_RES")),(Object)(_c.GetString("HE_FECHA")),(Object)(_c.GetString("HE_TIPO")),(Object)(subs._traealmacen(ba)),(Object)(subs._traeruta(ba)),(Object)(_c.GetString("HE_LAT")),(Object)(_c.GetString("HE_LON")),(Object)(""),(Object)(_c.GetBlob("HE_FOTO"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_encuesta");
					}
				};
			};
			_c.Close();
			// These are order lines with no recalculation: PE_RECALCULO is empty, the literal text
			// "null", or SQL NULL. They go out with their original total and unit cost.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO, PE_COSTO_SIN, PE_RUTA, PE_DESC, PE_FOLIO FROM PEDIDO WHERE (PE_RECALCULO = ? or PE_RECALCULO = ? or PE_RECALCULO IS NULL)",new String[]{"","null"}));
			_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT COUNT(*) as CUANTOS_PEDIDO FROM PEDIDO"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_pedido_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_COSTO_TOT")),(Object)(_c.GetString("PE_COSTOU")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedido");
					}
				};
			};
			_c.Close();
			_d.setPosition((int) (0));
			_cuantos_pedido = _d.GetString("CUANTOS_PEDIDO");
			_d.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_RECALCULO,PE_RECALCULOTOT,ifnull(PE_RECCEDIS,'') as PE_RECCEDIS,PE_CEDIS,PE_COSTO_TOT,PE_COSTOU,ifnull(PE_CANT,0) as PE_CANT,PE_PRONOMBRE,PE_PROID,PE_CLIENTE,PE_FECHA,PE_USUARIO, PE_COSTO_SIN, PE_RUTA, PE_DESC, PE_FOLIO, IFNULL(PE_RECCANT,0) AS PE_RECCANT FROM PEDIDO WHERE PE_RECALCULO <> ? or PE_RECALCULO <> ? or PE_RECALCULO IS NOT NULL",new String[]{"","null"}));
			// This count is filtered by the current route and overwrites the unfiltered count
			// taken at 352. It is this value that feeds _porcentaje at 487.
			_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT COUNT(*) as CUANTOS_PEDIDO FROM PEDIDO where PE_RUTA = ?",new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traeruta(ba))}));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						// Because of the ifnull in the query, an empty PE_RECCEDIS means no
						// separate CEDIS was recorded. The line keeps PE_CEDIS but sends the
						// recalculated total and unit cost in place of PE_COSTO_TOT and PE_COSTOU.
						if ((_c.GetString("PE_RECCEDIS")).equals("")) { 
							(_cmd = new dbrequestmanager._dbcommand()).Initialize();
							_cmd.Name = "insert_pedido_GV2";
							_cmd.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
							b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedido");
						}
						else {
							// The two quantities are compared as text after ifnull turns NULL into
							// 0. Equal text means the whole quantity belongs to PE_RECCEDIS, so a
							// single line is sent with the recalculated unit and total.
							if ((_c.GetString("PE_RECCANT")).equals(_c.GetString("PE_CANT"))) { 
								(_cmd = new dbrequestmanager._dbcommand()).Initialize();
								_cmd.Name = "insert_pedido_GV2";
								_cmd.Parameters = new Object[]{(Object)(_c.GetString("PE_RECCEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_CANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
								b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedido");
							}
							else {
								// Split the line: the recalculated part from PE_RECCEDIS and the rest from PE_CEDIS
								(_cmd = new dbrequestmanager._dbcommand()).Initialize();
								_cmd.Name = "insert_pedido_GV2";
								_cmd.Parameters = new Object[]{(Object)(_c.GetString("PE_RECCEDIS")),(Object)(_almacen),(Object)(_c.GetString("PE_RECALCULOTOT")),(Object)(_c.GetString("PE_RECALCULO")),(Object)(_c.GetString("PE_RECCANT")),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
								b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedido");
								(_cmd = new dbrequestmanager._dbcommand()).Initialize();
								_cmd.Name = "insert_pedido_GV2";
								// The remainder goes out under the original PE_CEDIS, priced at
								// the unit cost. With PE_CANT 10, PE_RECCANT 4 and PE_COSTOU 12.5,
								// this sends 6 units and "75.00": at least one integer digit,
								// exactly two decimals, no grouping. PE_COSTOU is not wrapped in
								// ifnull, so it must hold a number on rows that reach this branch.
								_cmd.Parameters = new Object[]{(Object)(_c.GetString("PE_CEDIS")),(Object)(_almacen),(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2((Double.parseDouble(_c.GetString("PE_CANT"))-Double.parseDouble(_c.GetString("PE_RECCANT")))*Double.parseDouble(_c.GetString("PE_COSTOU")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)),(Object)(_c.GetString("PE_COSTOU")),(Object)(Double.parseDouble(_c.GetString("PE_CANT"))-Double.parseDouble(_c.GetString("PE_RECCANT"))),(Object)(_c.GetString("PE_PRONOMBRE")),(Object)(_c.GetString("PE_PROID")),(Object)(_c.GetString("PE_CLIENTE")),(Object)(_c.GetString("PE_FECHA")),(Object)(_c.GetString("PE_USUARIO")),(Object)(_c.GetString("PE_RUTA")),(Object)(_c.GetString("PE_COSTO_SIN")),(Object)(_c.GetString("PE_DESC")),(Object)(_c.GetString("PE_FOLIO"))};
								b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_pedido");
							};
						};
					}
				};
			};
			_c.Close();
			_d.setPosition((int) (0));
			// _cuantos_pedido now holds the route-filtered count from 371.
			_cuantos_pedido = _d.GetString("CUANTOS_PEDIDO");
			_d.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select * from cuestionario"));
			// The route is looked up once and reused for every questionnaire row.
			String _paradesp = subs._traeruta(ba);
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_CUESTIONARIO_GUNA";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("Q_IDCLIENTE")),(Object)(_paradesp),(Object)(_almacen),(Object)(_c.GetString("Q_FECHA")),(Object)(_c.GetString("Q_IDPREGUNTA")),(Object)(_c.GetString("Q_PREGUNTA")),(Object)(_c.GetString("Q_IDRESPUESTA")),(Object)(_c.GetString("Q_RESPUESTA"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"ins_cuestionario");
					}
				};
			};
			_c.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT NV_CLIENTE,NV_FECHA,NV_USER,NV_MOTIVO,NV_COMM,NV_LAT,NV_LON FROM NOVENTA"));
			_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT COUNT(*) AS CUANTOS_NOVENTA FROM NOVENTA"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_noventa_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("NV_CLIENTE")),(Object)(_c.GetString("NV_FECHA")),(Object)(_c.GetString("NV_USER")),(Object)(_c.GetString("NV_MOTIVO")),(Object)(_c.GetString("NV_COMM")),(Object)(_c.GetString("NV_LAT")),(Object)(_c.GetString("NV_LON")),(Object)(_almacen),(Object)(_l_ruta.getText())};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_noventa");
					}
				};
			};
			_c.Close();
			_d.setPosition((int) (0));
			// The no-sale count is one of the three terms of the divisor used for _porcentaje.
			_cuantos_noventa = _d.GetString("CUANTOS_NOVENTA");
			_d.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select HGCLIENTE, HGDATE, HGLAT, HGLON from HIST_GEOCERCA"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_geocerca_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("HGCLIENTE")),(Object)(_c.GetString("HGDATE")),(Object)(_c.GetString("HGLAT")),(Object)(_c.GetString("HGLON"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_hist_geo");
					}
				};
			};
			_c.Close();
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select HFCLIENTE, HFALIAS,HFRUTA,HFALMACEN from HIST_FACE"));
			if ((_c.getRowCount()>0)) { 
				{
					final int step = 1;
					final int limit = (int) (_c.getRowCount()-1);
					for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
						_c.setPosition(_contador);
						(_cmd = new dbrequestmanager._dbcommand()).Initialize();
						_cmd.Name = "insert_face_like_GV2";
						_cmd.Parameters = new Object[]{(Object)(_c.GetString("HFCLIENTE")),(Object)(_c.GetString("HFALIAS")),(Object)(_c.GetString("HFRUTA")),(Object)(_c.GetString("HFALMACEN"))};
						b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_hist_face");
					}
				};
			};
			_c.Close();
			// T1 is started only after every upload command above has been queued. It ticks every
			// 30000 ms, that is every 30 seconds.
			_t1.Initialize(ba,"T1",(long) (30000));
			_t1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
			_sdate = "";
			_stime = "";
			// DateTime.setDateFormat is a global setting. After this runs, every later
			// DateTime.Date call in the app uses MM/dd/yyyy.
			anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
			_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
			_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
			(_cmd = new dbrequestmanager._dbcommand()).Initialize();
			_cmd.Name = "insert_drop_GV2_3";
			// _sdate and _stime are joined with no separator, so the timestamp reads as MM/dd/yyyy
			// immediately followed by the time text. The amount is formatted the same way as in
			// the GPS update at 120.
			_cmd.Parameters = new Object[]{(Object)(_usuario),(Object)(_l_ruta.getText()),(Object)(_sdate+_stime),(Object)(_l_porvisitar.getText()),(Object)(_l_drop.getText()),(Object)(_l_efectiva.getText()),(Object)(_l_cuantosc.getText()),(Object)(_l_cuantosn.getText()),(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(b4xpages._mainpage(ba)._montoactual),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)),(Object)("ENVIO"),(Object)(_almacen),(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionName())};
			b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"inst_drop");
			_img2.setVisible(anywheresoftware.b4a.keywords.Common.False);
			// The +1 keeps the divisor above zero when all three counts are 0, which gives 100.
			// With 3 no-sale rows, 5 order lines and 1 order header, 100 / (3 + 5 + 1 + 1) = 10.
			// Each count string must parse as a number or parseDouble throws.
			_porcentaje = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(100/(double)(Double.parseDouble(_cuantos_noventa)+Double.parseDouble(_cuantos_pedido)+Double.parseDouble(_cuantos_pedidosc)+1)));
			// The toast is skipped only when starter._marcacel equals the single brand string
			// checked here.
			if ((starter._marcacel).equals("Sony") == false) { 
				anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Se Actualizaran los datos, Este proceso podria tardar hasta un minuto, gracias "+_l_ruta.getText()),anywheresoftware.b4a.keywords.Common.True);
			};
		};
		new SQL.CursorWrapper();
		// The five survey-module uploads sit outside the _paso block. They are queued after the
		// drop record and after T1 has been started.
		SQL.CursorWrapper _modulo1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CLIENTE, ALMACEN, P1, P2, P3, P4, P5, P6, P7, P8, P9 from ENCUESTA_MODULO1"));
		if ((_modulo1.getRowCount()>0)) { 
			{
				final int step = 1;
				final int limit = (int) (_modulo1.getRowCount()-1);
				for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
					_modulo1.setPosition(_contador);
					(_cmd = new dbrequestmanager._dbcommand()).Initialize();
					_cmd.Name = "insert_ENCUESTA_MODULO1";
					_cmd.Parameters = new Object[]{(Object)(_modulo1.GetString("CLIENTE")),(Object)(_modulo1.GetString("ALMACEN")),(Object)(_modulo1.GetString("P1")),(Object)(_modulo1.GetString("P2")),(Object)(_modulo1.GetString("P3")),(Object)(_modulo1.GetString("P4")),(Object)(_modulo1.GetString("P5")),(Object)(_modulo1.GetString("P6")),(Object)(_modulo1.GetString("P7")),(Object)(_modulo1.GetString("P8")),(Object)(_modulo1.GetString("P9"))};
					b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insert_ENCUESTA_MODULO1");
				}
			};
		};
		_modulo1.Close();
		new SQL.CursorWrapper();
		SQL.CursorWrapper _modulo2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CLIENTE, ALMACEN, P1, P2, P3, P4, P5, P6 from ENCUESTA_MODULO2"));
		if ((_modulo2.getRowCount()>0)) { 
			{
				final int step = 1;
				final int limit = (int) (_modulo2.getRowCount()-1);
				for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
					_modulo2.setPosition(_contador);
					(_cmd = new dbrequestmanager._dbcommand()).Initialize();
					_cmd.Name = "insert_ENCUESTA_MODULO2";
					_cmd.Parameters = new Object[]{(Object)(_modulo2.GetString("CLIENTE")),(Object)(_modulo2.GetString("ALMACEN")),(Object)(_modulo2.GetString("P1")),(Object)(_modulo2.GetString("P2")),(Object)(_modulo2.GetString("P3")),(Object)(_modulo2.GetString("P4")),(Object)(_modulo2.GetString("P5")),(Object)(_modulo2.GetString("P6"))};
					b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insert_ENCUESTA_MODULO2");
				}
			};
		};
		_modulo2.Close();
		new SQL.CursorWrapper();
		SQL.CursorWrapper _modulo3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CLIENTE, ALMACEN, P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11 from ENCUESTA_MODULO3"));
		if ((_modulo3.getRowCount()>0)) { 
			{
				final int step = 1;
				final int limit = (int) (_modulo3.getRowCount()-1);
				for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
					_modulo3.setPosition(_contador);
					(_cmd = new dbrequestmanager._dbcommand()).Initialize();
					_cmd.Name = "insert_ENCUESTA_MODULO3";
					_cmd.Parameters = new Object[]{(Object)(_modulo3.GetString("CLIENTE")),(Object)(_modulo3.GetString("ALMACEN")),(Object)(_modulo3.GetString("P1")),(Object)(_modulo3.GetString("P2")),(Object)(_modulo3.GetString("P3")),(Object)(_modulo3.GetString("P4")),(Object)(_modulo3.GetString("P5")),(Object)(_modulo3.GetString("P6")),(Object)(_modulo3.GetString("P7")),(Object)(_modulo3.GetString("P8")),(Object)(_modulo3.GetString("P9")),(Object)(_modulo3.GetString("P10")),(Object)(_modulo3.GetString("P11"))};
					b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insert_ENCUESTA_MODULO3");
				}
			};
		};
		_modulo3.Close();
		new SQL.CursorWrapper();
		SQL.CursorWrapper _modulo4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CLIENTE, ALMACEN, P1, P2, P3, P4, P5, P6, P7, P8 from ENCUESTA_MODULO4"));
		if ((_modulo4.getRowCount()>0)) { 
			{
				final int step = 1;
				final int limit = (int) (_modulo4.getRowCount()-1);
				for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
					_modulo4.setPosition(_contador);
					(_cmd = new dbrequestmanager._dbcommand()).Initialize();
					_cmd.Name = "insert_ENCUESTA_MODULO4";
					_cmd.Parameters = new Object[]{(Object)(_modulo4.GetString("CLIENTE")),(Object)(_modulo4.GetString("ALMACEN")),(Object)(_modulo4.GetString("P1")),(Object)(_modulo4.GetString("P2")),(Object)(_modulo4.GetString("P3")),(Object)(_modulo4.GetString("P4")),(Object)(_modulo4.GetString("P5")),(Object)(_modulo4.GetString("P6")),(Object)(_modulo4.GetString("P7")),(Object)(_modulo4.GetString("P8"))};
					b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insert_ENCUESTA_MODULO4");
				}
			};
		};
		_modulo4.Close();
		new SQL.CursorWrapper();
		SQL.CursorWrapper _modulo5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CLIENTE, ALMACEN, P1, P2, P3, P4, P5, P6, P7, P8, P9 from ENCUESTA_MODULO5"));
		if ((_modulo5.getRowCount()>0)) { 
			{
				final int step = 1;
				final int limit = (int) (_modulo5.getRowCount()-1);
				for (int _contador = (int) (0) ; (step > 0 && _contador <= limit) || (step < 0 && _contador >= limit) ; _contador = ((int)(0 + _contador + step)) ) {
					_modulo5.setPosition(_contador);
					(_cmd = new dbrequestmanager._dbcommand()).Initialize();
					_cmd.Name = "insert_ENCUESTA_MODULO5";
					_cmd.Parameters = new Object[]{(Object)(_modulo5.GetString("CLIENTE")),(Object)(_modulo5.GetString("ALMACEN")),(Object)(_modulo5.GetString("P1")),(Object)(_modulo5.GetString("P2")),(Object)(_modulo5.GetString("P3")),(Object)(_modulo5.GetString("P4")),(Object)(_modulo5.GetString("P5")),(Object)(_modulo5.GetString("P6")),(Object)(_modulo5.GetString("P7")),(Object)(_modulo5.GetString("P8")),(Object)(_modulo5.GetString("P9"))};
					b4xpages._mainpage(ba)._reqmanager._executecommand(_cmd,"insert_ENCUESTA_MODULO5");
				}
			};
		};
		_modulo5.Close();
		return "";
	}
}
