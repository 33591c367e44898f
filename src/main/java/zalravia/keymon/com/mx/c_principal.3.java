package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * Page controller for the daily summary: every time the page appears it rebuilds all counts and
 * totals from the local database and copies the results to the main page.
 */
public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public SQL.CursorWrapper _c = null;
	public SQL.CursorWrapper _d = null;
	public SQL.CursorWrapper _b = null;
	public SQL.CursorWrapper _e = null;
	public SQL.CursorWrapper _f = null;
	public SQL.CursorWrapper _d2 = null;
	public String _usuario = "";
	public dbrequestmanager._dbcommand _cmd = null;
	public String _fecha = "";
	public double _drop = 0;
	public double _efectiva = 0;

	public LabelWrapper _l_montod = null;
	public LabelWrapper _l_cuantosc = null;
	public LabelWrapper _l_drop = null;
	public LabelWrapper _l_efectiva = null;
	public LabelWrapper _l_ctast = null;
	public String _cuantos = "";
	public LabelWrapper _l_cuantosn = null;
	public LabelWrapper _l_porvisitar = null;
	public LabelWrapper _l_ruta = null;
	public String _almacen = "";
	public ImageViewWrapper _img2 = null;
	public String _listo1 = "";
	public String _listo2 = "";
	public String _listo3 = "";
	public String _listo4 = "";
	public String _listo5 = "";
	public String _ejecutando = "";
	public String _inve = "";
	public String _paso = "";
	public LabelWrapper _l_cuantost = null;

	public ImageViewWrapper _imageview3 = null;
	public PanelWrapper _p_ruta2 = null;
	public EditTextWrapper _e_ruta2 = null;
	public int[] _batterystatus = null;
	public batteryutilities _bu = null;
	public PanelWrapper _panel4 = null;
	public String _lpt = "";
	public String _sdate = "", _stime = "", _horaingreso = "";
	public ButtonWrapper _btn_ubicar = null;
	public PanelWrapper _p_principal = null;
	public LabelWrapper _label22 = null;
	public LabelWrapper _l_rutasuplencia = null;
	public PanelWrapper _p_somvra_2 = null;
	public LabelWrapper _l_faltan = null;
	public LabelWrapper _l_visitas = null;

	/**
	 * Reads everything through the main page's _skmt, except the visit counts, which use
	 * starter._skmt. The transient flags are reset only when _ejecutando is "0".
	 */
	public String _b4xpage_appear() throws Exception {
	_p_principal.setVisible(true);
	_e_ruta2.setText(BA.ObjectToCharSequence(""));
	_p_ruta2.setVisible(false);
	_e_ruta2.setVisible(false);
	_p_somvra_2.setVisible(false);
	subs._validapromoprocterpro3009(ba);
	_horaingreso = "000000";
	// Centres the button. For example, a panel 400 wide and a button 120 wide give 200 - 60 = 140.
	_btn_ubicar.setLeft((int) (_panel4.getWidth()/(double)2-_btn_ubicar.getWidth()/(double)2));
	_paso = BA.NumberToString(0);

	// The settings screen opens whether or not the toast is shown. On "Sony" devices the toast is
	// skipped.
	if (Common.Not(starter._gps.getGPSEnabled())) {
	if ( ! starter._marcacel.equals("Sony") ) {
		Common.ToastMessageShow(BA.ObjectToCharSequence("Es necesario tener el GPS encendido"), true);
	}
	Common.StartActivity(ba, starter._gps.getLocationSettingsIntent());
	}
	// Counting first ensures the value query below only runs when a FECHA row exists.
	_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select count(*) as CUANTOS from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"FECHA"}));
	_c.setPosition(0);

	if (_c.GetString("CUANTOS").equals(BA.NumberToString(0))) {
		// no stored date yet: request it from the server and show the page again
		_cmd.Initialize();
		_cmd.Name = "select_fecha";
		b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0,"fecha");
		Common.Msgbox(BA.ObjectToCharSequence("AJUSTAR FECHA"), BA.ObjectToCharSequence("AVISO"), ba);
		_b4xpage_appear();
	} else {
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"FECHA"}));
		_c.setPosition(0);

		_sdate = "";
		_stime = "";
		// The yyyyMMdd format makes the date comparable as a number, because year, month and day
		// go from most to least significant.
		DateTime.setDateFormat("yyyyMMdd");
		_sdate = DateTime.Date(DateTime.getNow());
		// stored date is later than the device date
		if (Double.parseDouble(_c.GetString("CAT_VA_VALOR"))>Double.parseDouble(_sdate)) {
			Common.Msgbox(BA.ObjectToCharSequence("AJUSTAR LA FECHA YA QUE ES MENOR AL SISTEMA"), BA.ObjectToCharSequence("AVISO"), ba);
			_c.Close();
			_b4xpage_appear();
		}
		_c.Close();
	}
	_c.Close();

	if (_ejecutando.equals(BA.NumberToString(0))) {
		_listo1 = BA.NumberToString(0);
		_listo2 = BA.NumberToString(0);
		_listo3 = BA.NumberToString(0);
		_listo4 = BA.NumberToString(0);
		_listo5 = BA.NumberToString(0);
		_inve = BA.NumberToString(0);
		_img2.setVisible(false);
	}
	// DateTime's format is a global setting, so every later DateTime.Date call in the app also
	// gets MM/dd/yyyy until it is changed again.
	DateTime.setDateFormat("MM/dd/yyyy");
	_fecha = DateTime.Date(DateTime.getNow());
	_b = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery( "Select count(*) as CUANTOS from pedido_cliente"));
	_b.setPosition(0);
	_cuantos = _b.GetString("CUANTOS");
	_b.Close();

	if ( ! starter._marcacel.equals("Sony") ) {
		Common.ToastMessageShow(BA.ObjectToCharSequence(_cuantos), true);
	}
	// _d and _e stay open because both branches below read them. _f counts the same table only to
	// decide whether it is empty.
	_d = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery( "select count(*) as TOTAL_VISITAR from kmt_info3 where gestion = 0"));
	_d.setPosition(0);

	_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as POR_VISITAR from kmt_info3"));
	_e.setPosition(0);

	_f = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as CAT_CL_RUTA from kmt_info3"));
	_f.setPosition(0);
	_l_ruta.setText(BA.ObjectToCharSequence(_f.GetString("CAT_CL_RUTA")));
	_f.Close();
	// An empty kmt_info3 zeroes the route and visit labels. Otherwise the route shown is the first
	// one not listed in ruta_suplencia.
	if (_l_ruta.getText().equals(BA.NumberToString(0))) {
		_l_ruta.setText(BA.ObjectToCharSequence(0));
		_l_visitas.setText(BA.ObjectToCharSequence(0));
		_l_faltan.setText(BA.ObjectToCharSequence(0));
	} else {
		_f = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct CAT_CL_RUTA from kmt_info3 where CAT_CL_RUTA not in (select * from ruta_suplencia)"));
		_f.setPosition(0);
		_l_ruta.setText(BA.ObjectToCharSequence(_f.GetString("CAT_CL_RUTA")));
		_f.Close();

		SQL.CursorWrapper cur_visitas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT COUNT(*) AS CUENTA FROM KMT_INFO3 where cat_cl_codigo <> 0"));
		cur_visitas.setPosition(0);
		_l_visitas.setText(BA.ObjectToCharSequence(cur_visitas.GetInt("CUENTA")));

		SQL.CursorWrapper cur_faltantes = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._skmt.ExecQuery("SELECT COUNT(*) AS CUENTA FROM KMT_INFO3 WHERE gestion = 0 and cat_cl_codigo <> 0"));
		cur_faltantes.setPosition(0);
		_l_faltan.setText(BA.ObjectToCharSequence(cur_faltantes.GetInt("CUENTA")));
	}
	// The branch depends on the pedido_cliente count, but the amounts below are read from PEDIDO.
	if (_cuantos.equals(BA.NumberToString(0))) {
		_l_montod.setText(BA.ObjectToCharSequence(0));
		_l_cuantosc.setText(BA.ObjectToCharSequence(0));
		_l_cuantosn.setText(BA.ObjectToCharSequence(0));
		_l_cuantost.setText(BA.ObjectToCharSequence(0));
		_drop = 0	;
		_l_drop.setText(BA.ObjectToCharSequence(0));
		_efectiva = 0;
		_l_efectiva.setText(BA.ObjectToCharSequence(0));
		_l_ctast.setText(BA.ObjectToCharSequence(_d.GetString("TOTAL_VISITAR")));
		_l_porvisitar.setText(BA.ObjectToCharSequence(_e.GetString("POR_VISITAR")));
		_d.Close();
		_e.Close();

		_b = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count( distinct NV_CLIENTE) as CUANTOS from noventa"));
		_b.setPosition(0);
		_l_cuantosn.setText(BA.ObjectToCharSequence(_b.GetString("CUANTOS")));
		_b.Close();

	} else {
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select SUM(PE_COSTO_TOT) as MONTO_DIA, COUNT(DISTINCT(PE_CLIENTE)) AS CLIENTES_DIA from PEDIDO" ));
		_b = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count( distinct NV_CLIENTE) as CUANTOS from noventa"));

		_c.setPosition(0);
		_b.setPosition(0);

		// Always two decimals and no grouping, so 1234.5 shows as "1234.50".
		_l_montod.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_c.GetDouble("MONTO_DIA"),0,2,2,false)));
		_l_cuantosc.setText(BA.ObjectToCharSequence(_c.GetString("CLIENTES_DIA")));

		_d2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select  COUNT(*) AS CUANTOS   from PEDIDO "));
		_d2.setPosition(0);
		// Orders per client with an order. For example, 12 rows across 4 clients gives 3.
		_lpt = BA.NumberToString(Double.parseDouble(_d2.GetString("CUANTOS"))/(Double.parseDouble( _l_cuantosc.getText())));
		_d2.Close();
		_l_cuantosn.setText(BA.ObjectToCharSequence(_b.GetString("CUANTOS")));

		// Clients with an order divided by all kmt_info3 rows, shown as a percent with two
		// decimals. For example, 15 / 40 gives 37.5.
		_efectiva = Double.parseDouble(_c.GetString("CLIENTES_DIA"))/(Double.parseDouble(_e.GetString("POR_VISITAR")));
		_l_efectiva.setText(BA.ObjectToCharSequence(Common.Round2(_efectiva*100, 2)));

		_l_ctast.setText(BA.ObjectToCharSequence(_d.GetString("TOTAL_VISITAR")));
		_d.Close();
		_l_porvisitar.setText(BA.ObjectToCharSequence(_e.GetString("POR_VISITAR")));
		// The total is clients with an order plus distinct clients in noventa. It is parsed back
		// from label text, so those labels must hold plain numbers.
		_l_cuantost.setText(BA.ObjectToCharSequence(Double.parseDouble(_l_cuantosc.getText())+Double.parseDouble(_l_cuantosn.getText())));
		_drop = Double.parseDouble(_l_cuantost.getText())/(Double.parseDouble(_l_porvisitar.getText()));
		// Common.Round gives a whole percent. For example, 25 / 40 = 0.625, which becomes 62.5 and
		// then 63.
		_l_drop.setText(BA.ObjectToCharSequence(Common.Round(_drop*100)));

		// status icon by number of clients served today
		if (Double.parseDouble(_l_cuantost.getText())<40) {
			_imageview3.setBitmap((Common.LoadBitmap(File.getDirAssets(),"tache_rojo.png")).getObject());

		} else {
			if (Double.parseDouble(_l_cuantost.getText())>=40 && Double.parseDouble(_l_cuantost.getText())<50) {
			_imageview3.setBitmap((Common.LoadBitmap(File.getDirAssets(),"alerta_amarilla.png")).getObject());

			} else {
				_imageview3.setBitmap((Common.LoadBitmap(File.getDirAssets(),"palomita_verde.png")).getObject());
			}
		}
		Common.LogImpl("440042621","|"+_c.GetString("MONTO_DIA")+"|",0);
		Common.LogImpl("440042622","|"+_c.GetString("CLIENTES_DIA")+"|",0);
		_b.Close();
		_c.Close() ;
	}
	_c.Close();
	_b.Close();
	_e.Close();

	_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select  ID_ALMACEN from CAT_ALMACEN"));
	_c.setPosition(0);
	// Only the first row of CAT_ALMACEN is used.
	_almacen  = _c.GetString("ID_ALMACEN");
	_c.Close();

	_bu._initialize(ba);
	_batterystatus = _bu._getbatteryinformation();

	_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select usuario from usuarioa"));
	_c.setPosition(0);
	_usuario = _c.GetString("USUARIO");
	_c.Close();

	// sum of the promo-adjusted totals of every client with an order
	SQL.CursorWrapper cursorTotal = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select distinct(pe_cliente) FROM PEDIDO"));
	if (cursorTotal.getRowCount()>0) {
		String _montoactual = BA.NumberToString(0);
		int lastRow = cursorTotal.getRowCount() - 1,limit = lastRow;
		for (int row = 0 ; row <= limit ; row++ ) {
			cursorTotal.setPosition(row);
			_montoactual = BA.NumberToString(Double.parseDouble(_montoactual)+Double.parseDouble(subs._calculatotalconpromoxrango(ba,cursorTotal.GetString("PE_CLIENTE"))));
		}
		b4xpages._mainpage(ba)._montoactual = Common.NumberFormat2(Double.parseDouble(_montoactual),0,2,2,false);
	} else {
		b4xpages._mainpage(ba)._montoactual = BA.NumberToString(0);
	}
	// These values are copied from label text, so every label must already be filled by the
	// branches above.
	b4xpages._mainpage(ba)._clientestotal = _l_cuantost.getText();
	b4xpages._mainpage(ba)._clientesventa = _l_cuantosc.getText();
	b4xpages._mainpage(ba)._clientesvisitados = _l_porvisitar.getText();
	b4xpages._mainpage(ba)._almacen = _almacen;
	b4xpages._mainpage(ba)._rutapreventa = _l_ruta.getText();
	_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select usuario from usuarioa"));
	_c.setPosition(0);
	_usuario = _c.GetString("USUARIO");
	b4xpages._mainpage(ba)._usuario = _usuario;
	_c.Close();
	// Runs only after the user and totals are stored on the main page.
	Common.CallSubNew(ba, starter.getObject(), "ENVIA_ULTIMA_GPS");

	// An aggregate with a bare column always returns one row, even when RUTA_SUPLENCIA is empty.
	// When rows exist, RS_RUTA comes from one of them, so only one substitute route is shown.
	SQL.CursorWrapper cursor_suplencia = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select count(RS_RUTA) as cuenta, RS_RUTA FROM RUTA_SUPLENCIA"));
	cursor_suplencia.setPosition(0);
	if (cursor_suplencia.GetString("cuenta").equals(BA.NumberToString(0))) {
		_label22.setVisible(false);
		_l_rutasuplencia.setVisible(false);
		_l_rutasuplencia.setText(BA.ObjectToCharSequence(""));
	} else {
		if (Double.parseDouble(cursor_suplencia.GetString("cuenta"))>0) {
			_label22.setVisible(true);
			_l_rutasuplencia.setVisible(true);
			_l_rutasuplencia.setText(BA.ObjectToCharSequence(cursor_suplencia.GetString("RS_RUTA")));
		}
	}
	return "";
	}

	/**
	 * Starts the close-request resumable sub and returns its wrapper so the caller can wait for
	 * the result.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
}
