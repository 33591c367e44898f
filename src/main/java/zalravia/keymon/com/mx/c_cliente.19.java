package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public PanelWrapper _p_cliente = null;
	public String _ruta = "";
	public SQL _skmt = null;
	public String _total_cliente = "";
	public String _m_lat = "";
	public String _m_lon = "";
	public String _tipo_venta = "";
	public String _mac_impresora = "";
	public escposprinter _printer1 = null;
	public SQL.CursorWrapper _c = null;
	public SQL.CursorWrapper _s = null;
	public SQL.CursorWrapper _dd = null;
	public SQL.CursorWrapper _c2 = null;
	public LabelWrapper _la_cuenta = null;
	public LabelWrapper _la_nombre = null;
	public LabelWrapper _la_calle = null;
	public LabelWrapper _la_edo = null;
	public LabelWrapper _la_col = null;
	public ButtonWrapper _gest = null;
	public LabelWrapper _la_saldotot = null;
	public LabelWrapper _la_saldooper = null;
	public LabelWrapper _l_cajetillas = null;
	public ButtonWrapper _tels = null;
	public LabelWrapper _l_entre1 = null;
	public LabelWrapper _l_entre2 = null;
	public LabelWrapper _l_atiende = null;
	public LabelWrapper _l_atiende2 = null;
	public LabelWrapper _l_total = null;
	public SQL.CursorWrapper _s2 = null;
	public String _monto_compra = "";
	public String _meta2 = "";
	public LabelWrapper _l_qr = null;
	public ButtonWrapper _bt_qr = null;
	public String _cuantos = "";
	public ButtonWrapper _b_imp = null;
	public String _almacen = "";
	public LabelWrapper _la_gps = null;
	public PanelWrapper _panel2 = null;
	public String _telefono = "";
	public LabelWrapper _la_geo = null;
	public String _cercavalor = "";
	public String _la_ruta = "";
	public ButtonWrapper _b_like = null;
	public ButtonWrapper _b_gps = null;
	public ScrollViewWrapper _sv_encuesta = null;
	public Map _encuentasmapa = null;
	public PanelWrapper _p_gallina = null;
	public ButtonWrapper _b_gallina = null;
	public LabelWrapper _la_cuenta_gallina = null;
	public PanelWrapper _p_pregunta1 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _ch_factura = null;
	public String _que_modulo = "";
	public int _indicepregunta = 0;
	public String _tomar_foto = "";
	public PanelWrapper _panel10 = null;
	public PanelWrapper _p_encuesta = null;
	public long _distance = 0L;
	public dbrequestmanager _reqmanager = null;
	public PanelWrapper _p_camara = null;
	public String _precision = "";
	public ButtonWrapper _b_inicio_fin_venta = null;
	public boolean _dentrodegeocerca = false;
	public LabelWrapper _l_version = null;
	public ButtonWrapper _b_preventa = null;
	public c_bitacora _bitacora = null;
	public PanelWrapper _p_transparenteticketimpreso = null;
	public ButtonWrapper _b_enviarticket = null;
	public PanelWrapper _p_transparentepdf = null;
	public ButtonWrapper _btnplanlealtad = null;
	public PanelWrapper _pnlplanlealtad = null;
	public String _bcredito = "";
	public PanelWrapper _p_comentario = null;
	public LabelWrapper _label19 = null;
	public ImageViewWrapper _imageview4 = null;
	public PanelWrapper _p_cliente_ = null;
	public LabelWrapper _l_limite = null;
	public LabelWrapper _l_credito = null;
	public LabelWrapper _l_tipocliente = null;
	public LabelWrapper _label22 = null;
	public LabelWrapper _l_animal = null;
	public ButtonWrapper _b_preventa2 = null;
	public PanelWrapper _p_atiende = null;
	public PanelWrapper _p_telefono = null;
	public starter _starter = null;
	public subs _subs = null;
	public tracker _tracker = null;
	public b4xpages _b4xpages = null;

	/**
	 * Body of B4XPage_Appear, run as resumable steps. Each case is one step, and `state` holds the
	 * next step to run. A step that waits stores the step to resume at and returns. Values needed
	 * across a wait are therefore kept in the fields of this object, not in locals.
	 */
	public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
		// bounds and steps of the for-loops driven by the state machine
		int restoreLimit;
		int recalc150Limit;
		int recalc150ExtLimit;
		int recalc70Limit;
		int recalc70ExtLimit;
		int clearLimit;
		int restoreStep;
		int recalc150Step;
		int recalc150ExtStep;
		int recalc70Step;
		int recalc70ExtStep;
		int clearStep;
		String _permission = "";
		boolean _resultc = false;
		SQL.CursorWrapper _fotomostrar1 = null;
		SQL.CursorWrapper _fotomostrar = null;
		byte[] _fotomostrarfinal = null;
		File.InputStreamWrapper _inputstream1 = null;
		CanvasWrapper.BitmapWrapper _bitmap1 = null;
		SQL.CursorWrapper _future = null;
		int _resultado = 0;
		SQL.CursorWrapper _j3 = null;
		int _i = 0;
		float _des = 0.0F;
		SQL.CursorWrapper _c3 = null;
		float _rec = 0.0F;
		float _cantres = 0.0F;
		SQL.CursorWrapper _c5 = null;
		SQL.CursorWrapper _c4 = null;
		float _recalculo = 0.0F;
		float _recalculototal = 0.0F;
		String _geo = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						// Marks in the starter service that the client screen is open. This is set
						// before anything else on this page runs.
						parent._starter._encliente = parent.__c.True;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.False);
						parent._b_preventa2.setVisible(parent.__c.False);
						// Runs before the client data is read, so the totals read further down see
						// its effect on the order table.
						parent._recalculoxcant();
						// Placeholder image first. Steps 22 to 32 replace it when a stored photo
						// exists.
						parent._imageview4.setBitmap(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"images.png").getObject());
						parent._btnplanlealtad.setVisible(parent.__c.False);
						parent._bitacora._iniciofin();
						// Module marker reset to 1 on every appear. Step 142 sets it to 1 again.
						parent._que_modulo = BA.NumberToString(1);
						parent._dentrodegeocerca = parent.__c.False;
						parent._indicepregunta = (int) (0);
						parent._l_credito.setVisible(parent.__c.False);
						parent._l_limite.setVisible(parent.__c.False);
						parent._pnlplanlealtad.setTop((int) (0));
						parent._pnlplanlealtad.setLeft((int) (0));
						parent._pnlplanlealtad.setWidth(parent._root.getWidth());
						parent._pnlplanlealtad.setHeight(parent._root.getHeight());
						parent._p_cliente.setWidth(parent._root.getWidth());
						parent._p_cliente.setHeight(parent._root.getHeight());
						parent._p_cliente_.setWidth(parent._root.getWidth());
						parent._subs._centrapanel(ba,parent._p_atiende,parent._root.getWidth());
						parent._subs._centrapanel(ba,parent._p_telefono,parent._root.getWidth());
						// This break only leaves the switch. The while loop then runs the step now
						// held in state. Every step ends this way unless it has to wait.
						if (true) break;

					case 1:
						this.state = 6;
						// Any value of _tomar_foto other than "0", including empty text, runs the
						// questionnaire before the client data is loaded.
						if (parent._tomar_foto.equals(BA.NumberToString(0))==false) {
						this.state = 3;}
						if (true) break;

					case 3:
						this.state = 6;
						parent._cuestionario();
						if (true) break;

					case 6:
						this.state = 7;
						// The id is read again in step 7, so the value stored here and the value
						// tested there come from separate calls.
						parent._starter._idcliente = parent._subs._traecliente(ba);
						if (true) break;

					case 7:
						this.state = 12;
						// Client id "0" fixes the sale type to "ABORDO" without asking the
						// database. Any other id reads the type stored for the client.
						if (parent._subs._traecliente(ba).equals("0")) {
						this.state = 9;
						}else {
						this.state = 11;
						}
						if (true) break;

					case 9:
						this.state = 12;
						parent._tipo_venta = "ABORDO";
						parent.__c.LogImpl("450397222",BA.NumberToString(1),0);
						parent.__c.LogImpl("450397223",parent._tipo_venta,0);
						if (true) break;

					case 11:
						this.state = 12;
						parent._tipo_venta = parent._subs._traetipoventadebd(ba);
						parent.__c.LogImpl("450397227",parent._subs._traetipoventadebd(ba),0);
						if (true) break;

					case 12:
						this.state = 13;
						// The main page keeps its own copy of the sale type, overwritten each time
						// this page appears.
						parent._b4xpages._mainpage(ba)._tipo_venta = parent._tipo_venta;
						parent.__c.LogImpl("450397230","TIPO_VENTA: "+parent.__c.SmartStringFormatter("",parent._tipo_venta),0);
						// The survey map is emptied on every appear.
						parent._encuentasmapa.Initialize();
						parent._starter._rp.CheckAndRequest(ba,"android.permission.CAMERA");
						// Waits for the camera permission answer. The sub returns here and resumes
						// at step 554 with the permission name and grant flag.
						parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
						this.state = 554;
						return;

					case 13:
						this.state = 18;
						if (parent._subs._haypedido(ba)) {
						this.state = 15;
						}else {
						this.state = 17;
						}
						if (true) break;

					case 15:
						this.state = 18;
						parent.__c.LogImpl("450397256",">>>>>     HAY PEDIDO",0);
						parent._tels.setEnabled(parent.__c.False);
						if (true) break;

					case 17:
						this.state = 18;
						parent._tels.setEnabled(parent.__c.True);
						if (true) break;

					case 18:
						this.state = 21;
						// Without GPS the user is sent to the location settings, but the sub does
						// not wait. The remaining steps run at once, so location data may still be
						// missing.
						if (parent.__c.Not(parent._starter._gps.getGPSEnabled())) {
						this.state = 20;
						}
						if (true) break;

					case 20:
						this.state = 21;
						parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Es necesario tener el GPS encendido"),parent.__c.True);
						parent.__c.StartActivity(ba,parent._starter._gps.getLocationSettingsIntent());
						if (true) break;

					case 21:
						this.state = 22;
						// Reopens kmt.db under _ruta on every appear, creating it if absent.
						// Queries below are spread over this handle, the starter's handle and the
						// main page's handle.
						parent._skmt.Initialize(parent._ruta,"kmt.db",parent.__c.True);
						parent._reqmanager._initialize(ba,parent,parent._starter._server);
						_fotomostrar1 = new SQL.CursorWrapper();
						// The photo from kmt_info3 wins. The FOTOS table is only consulted when no
						// non-null photo exists there.
						_fotomostrar1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._starter._skmt.ExecQuery("SELECT foto FROM kmt_info3 where CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA) AND foto IS NOT NULL"));
						if (true) break;

					case 22:
						this.state = 33;
						if (_fotomostrar1.getRowCount()==0) {
						this.state = 24;
						}else {
						this.state = 32;
						}
						if (true) break;

					case 24:
						this.state = 25;
						_fotomostrar = new SQL.CursorWrapper();
						// Only the first row is shown when a client has several photos.
						_fotomostrar = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._starter._skmt.ExecQuery("SELECT FOTO FROM FOTOS where CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
						if (true) break;

					case 25:
						this.state = 30;
						if (_fotomostrar.getRowCount()>0) {
						this.state = 27;
						}else {
						this.state = 29;
						}
						if (true) break;

					case 27:
						this.state = 30;
						_fotomostrar.setPosition((int) (0));
						_fotomostrarfinal = _fotomostrar.GetBlob("FOTO");
						_inputstream1 = new File.InputStreamWrapper();
						// The whole blob is wrapped in a stream. The stream is closed once the
						// bitmap has been decoded from it.
						_inputstream1.InitializeFromBytesArray(_fotomostrarfinal,(int) (0),_fotomostrarfinal.length);
						_bitmap1 = new CanvasWrapper.BitmapWrapper();
						_bitmap1.Initialize2(_inputstream1.getObject());
						_inputstream1.Close();
						parent._imageview4.setBitmap(_bitmap1.getObject());
						parent.__c.LogImpl("450397304","aqui si hay foto",0);
						if (true) break;

					case 29:
						this.state = 30;
						parent._imageview4.setBitmap(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"images.png").getObject());
						parent.__c.LogImpl("450397307","aqui no hay foto",0);
						if (true) break;

					case 30:
						this.state = 33;
						if (true) break;

					case 32:
						this.state = 33;
						_fotomostrar1.setPosition((int) (0));
						_fotomostrarfinal = _fotomostrar1.GetBlob("foto");
						_inputstream1 = new File.InputStreamWrapper();
						_inputstream1.InitializeFromBytesArray(_fotomostrarfinal,(int) (0),_fotomostrarfinal.length);
						_bitmap1 = new CanvasWrapper.BitmapWrapper();
						_bitmap1.Initialize2(_inputstream1.getObject());
						_inputstream1.Close();
						parent._imageview4.setBitmap(_bitmap1.getObject());
						parent.__c.LogImpl("450397319","aqui si hay foto",0);
						if (true) break;

					case 33:
						this.state = 34;
						parent._l_tipocliente.setText(BA.ObjectToCharSequence(parent._subs._traetipocliente(ba)));
						parent._p_camara.setWidth(parent._root.getWidth());
						parent._p_camara.setHeight(parent._root.getHeight());
						// count(*) always returns exactly one row, so setPosition(0) is safe
						// without a row check.
						parent._s2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) AS CUANTOS from HIST_VENTAS WHERE HVD_CLIENTE IN (Select CUENTA from cuentaa)"));
						parent._s2.setPosition((int) (0));
						parent._cuantos = parent._s2.GetString("CUANTOS");
						parent._s2.Close();
						if (true) break;

					case 34:
						this.state = 39;
						// The count comes back as text and is parsed as a number before the
						// comparison.
						if (Double.parseDouble(parent._cuantos)>0) {
						this.state = 36;
						}else {
						this.state = 38;
						}
						if (true) break;

					case 36:
						this.state = 39;
						parent._c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(HVD_COSTO_TOT) AS TOTAL from HIST_VENTAS WHERE HVD_CLIENTE IN (Select CUENTA from cuentaa)"));
						parent._c2.setPosition((int) (0));
						parent._monto_compra = parent._c2.GetString("TOTAL");
						parent._c2.Close();
						if (true) break;

					case 38:
						this.state = 39;
						parent._monto_compra = "0";
						if (true) break;

					case 39:
						this.state = 40;
						parent._la_saldotot.setText(BA.ObjectToCharSequence(parent._monto_compra));
						if (true) break;

					case 40:
						this.state = 45;
						// The comparison is by text, so a sum read as "0.0" takes the other
						// branch. Both branches then give 300, since 300 - 0 = 300.
						if (parent._monto_compra.equals("0")==false) {
						this.state = 42;
						}else {
						this.state = 44;
						}
						if (true) break;

					case 42:
						this.state = 45;
						// Amount still missing to reach 300. A purchase of 120 leaves 180; a
						// purchase of 350 gives -50.
						parent._meta2 = BA.NumberToString(300-Double.parseDouble(parent._monto_compra));
						if (true) break;

					case 44:
						this.state = 45;
						parent._meta2 = BA.NumberToString(300);
						if (true) break;

					case 45:
						this.state = 48;
						// Less than 1 left counts as reached. This includes negative values (-50)
						// and fractions below 1 (0.5).
						if (Double.parseDouble(parent._meta2)<1) {
						this.state = 47;
						}
						if (true) break;

					case 47:
						this.state = 48;
						parent._meta2 = "CUBIERTO";
						if (true) break;

					case 48:
						this.state = 53;
						if (parent.__c.IsNumber(parent._meta2)) {
						this.state = 50;
						}
						if (true) break;

					case 50:
						this.state = 53;
						// Only numbers are formatted, since "CUBIERTO" would not parse. The output
						// has 2 decimals with grouping, so 1234.5 shows as "1,234.50".
						parent._meta2 = parent.__c.NumberFormat2(Double.parseDouble(parent._meta2),0,2,2,parent.__c.True);
						if (true) break;

					case 53:
						this.state = 54;
						parent._la_saldooper.setText(BA.ObjectToCharSequence(parent._meta2));
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select ID_ALMACEN from CAT_ALMACEN"));
						if (true) break;

					case 54:
						this.state = 57;
						// Only the first warehouse row is used. With an empty table, _almacen
						// keeps whatever value it held before this appear.
						if (parent._c.getRowCount()>0) {
						this.state = 56;
						}
						if (true) break;

					case 56:
						this.state = 57;
						parent._c.setPosition((int) (0));
						parent._almacen = parent._c.GetString("ID_ALMACEN");
						if (true) break;

					case 57:
						this.state = 58;
						parent._c.Close();
						if (true) break;

					case 58:
						this.state = 61;
						// The warehouse code decides which buttons show. Later steps overwrite
						// several of these settings, so the last step to set a view wins.
						if (parent._almacen.equals("1")) {
						this.state = 60;
						}
						if (true) break;

					case 60:
						this.state = 61;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.True);
						parent._b_gps.setVisible(parent.__c.False);
						if (true) break;

					case 61:
						this.state = 78;
						if (parent._almacen.equals("4")) {
						this.state = 63;
						}else {
						this.state = 77;
						}
						if (true) break;

					case 63:
						this.state = 64;
						parent._b_like.setVisible(parent.__c.False);
						// Counts past sales of one named product for the current client. The name
						// is passed as a parameter and must match HVD_PRONOMBRE exactly.
						parent._dd = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT COUNT(*) AS CUANTOS FROM HIST_VENTAS WHERE HVD_CLIENTE IN (Select cuenta from cuentaa) AND HVD_PRONOMBRE =?",new String[]{"KNORR RINDE MAS 70 GR"}));
						parent._dd.setPosition((int) (0));
						if (true) break;

					case 64:
						this.state = 75;
						if (parent._dd.GetString("CUANTOS").equals(BA.NumberToString(0))) {
						this.state = 66;
						}else {
						this.state = 74;
						}
						if (true) break;

					case 66:
						this.state = 67;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT COUNT(*) AS CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa) AND PE_PRONOMBRE =?",new String[]{"KNORR RINDE MAS 70 GR"}));
						parent._c.setPosition((int) (0));
						if (true) break;

					case 67:
						this.state = 72;
						if (parent._c.GetString("CUANTOS").equals(BA.NumberToString(0))) {
						this.state = 69;
						}else {
						this.state = 71;
						}
						if (true) break;

					case 69:
						this.state = 72;
						parent._b_like.setVisible(parent.__c.False);
						if (true) break;

					case 71:
						this.state = 72;
						parent._b_like.setVisible(parent.__c.False);
						if (true) break;

					case 72:
						this.state = 75;
						parent._c.Close();
						if (true) break;

					case 74:
						this.state = 75;
						parent._b_like.setVisible(parent.__c.False);
						if (true) break;

					case 75:
						this.state = 78;
						parent._dd.Close();
						if (true) break;

					case 77:
						this.state = 78;
						parent._b_like.setVisible(parent.__c.False);
						if (true) break;

					case 78:
						this.state = 81;
						if (parent._almacen.equals("16") || parent._almacen.equals("13")) {
						this.state = 80;
						}
						if (true) break;

					case 80:
						this.state = 81;
						parent._tels.setVisible(parent.__c.True);
						parent._gest.setVisible(parent.__c.True);
						if (true) break;

					case 81:
						this.state = 82;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery("SELECT PC_CLIENTE  FROM PEDIDO_CLIENTE WHERE PC_CLIENTE IN (Select CUENTA from cuentaa)"));
						if (true) break;

					case 82:
						this.state = 121;
						// The order header table decides whether sale buttons are offered. A
						// client without a header row goes on to the NOVENTA check instead.
						if (parent._c.getRowCount()>0) {
						this.state = 84;
						}else if (parent._c.getRowCount()==0) {
						this.state = 96;
						}
						if (true) break;

					case 84:
						this.state = 85;
						parent._tels.setVisible(parent.__c.True);
						parent._gest.setVisible(parent.__c.True);
						_future = new SQL.CursorWrapper();
						// VENTAFUTURA = 1 shows b_preventa2 and 0 hides it. Any other value, or a
						// missing row, leaves it as it was.
						_future = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"}));
						if (true) break;

					case 85:
						this.state = 94;
						if (_future.getRowCount()>0) {
						this.state = 87;
						}
						if (true) break;

					case 87:
						this.state = 88;
						_future.setPosition((int) (0));
						if (true) break;

					case 88:
						this.state = 93;
						if (_future.GetInt("CAT_VA_VALOR")==1) {
						this.state = 90;
						}else if (_future.GetInt("CAT_VA_VALOR")==0) {
						this.state = 92;
						}
						if (true) break;

					case 90:
						this.state = 93;
						parent._b_preventa2.setVisible(parent.__c.True);
						if (true) break;

					case 92:
						this.state = 93;
						parent._b_preventa2.setVisible(parent.__c.False);
						if (true) break;

					case 93:
						this.state = 94;
						if (true) break;

					case 94:
						this.state = 121;
						if (true) break;

					case 96:
						this.state = 97;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.False);
						parent._b_preventa2.setVisible(parent.__c.False);
						// The fallback query; its rows decide the same buttons for clients without
						// an order header.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery("SELECT NV_CLIENTE FROM NOVENTA CLIENTE WHERE NV_CLIENTE IN (Select CUENTA from cuentaa)"));
						if (true) break;

					case 97:
						this.state = 116;
						if (parent._c.getRowCount()>0) {
						this.state = 99;
						}else if (parent._c.getRowCount()==0) {
						this.state = 111;
						}
						if (true) break;

					case 99:
						this.state = 100;
						parent._tels.setVisible(parent.__c.True);
						parent._gest.setVisible(parent.__c.True);
						_future = new SQL.CursorWrapper();
						_future = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"}));
						if (true) break;

					case 100:
						this.state = 109;
						if (_future.getRowCount()>0) {
						this.state = 102;
						}
						if (true) break;

					case 102:
						this.state = 103;
						_future.setPosition((int) (0));
						if (true) break;

					case 103:
						this.state = 108;
						if (_future.GetInt("CAT_VA_VALOR")==1) {
						this.state = 105;
						}else if (_future.GetInt("CAT_VA_VALOR")==0) {
						this.state = 107;
						}
						if (true) break;

					case 105:
						this.state = 108;
						parent._b_preventa2.setVisible(parent.__c.True);
						if (true) break;

					case 107:
						this.state = 108;
						parent._b_preventa2.setVisible(parent.__c.False);
						if (true) break;

					case 108:
						this.state = 109;
						if (true) break;

					case 109:
						this.state = 116;
						if (true) break;

					case 111:
						this.state = 112;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.False);
						parent._b_preventa2.setVisible(parent.__c.False);
						// Step 116 paints la_geo red again on both branches, so this colour holds
						// either way.
						parent._la_geo.setTextColor(parent.__c.Colors.Red);
						if (true) break;

					case 112:
						this.state = 115;
						if (parent._almacen.equals("1")) {
						this.state = 114;
						}
						if (true) break;

					case 114:
						this.state = 115;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.True);
						if (true) break;

					case 115:
						this.state = 116;
						if (true) break;

					case 116:
						this.state = 117;
						parent._la_geo.setTextColor(parent.__c.Colors.Red);
						if (true) break;

					case 117:
						this.state = 120;
						if (parent._almacen.equals("1")) {
						this.state = 119;
						}
						if (true) break;

					case 119:
						this.state = 120;
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.True);
						if (true) break;

					case 120:
						this.state = 121;
						if (true) break;

					case 121:
						this.state = 122;
						// CallSubDelayed only queues the call. StartFLPSmall runs after this step,
						// so the location read next may come from before it starts.
						parent.__c.CallSubDelayed(ba,parent._tracker.getObject(),"StartFLPSmall");
						if (true) break;

					case 122:
						this.state = 125;
						// No last known location skips the update. Step 555 has already shown "SIN
						// UBICACION GPS" by then.
						if (parent._tracker._flp.GetLastKnownLocation().IsInitialized()) {
						this.state = 124;
						}
						if (true) break;

					case 124:
						this.state = 125;
						// Coordinates are handed to the main page as number text.
						parent._b4xpages._mainpage(ba)._lat_gps = BA.NumberToString(parent._tracker._flp.GetLastKnownLocation().getLatitude());
						parent._b4xpages._mainpage(ba)._lon_gps = BA.NumberToString(parent._tracker._flp.GetLastKnownLocation().getLongitude());
						parent.__c.LogImpl("450397444","Tenemos UUC: "+parent.__c.SmartStringFormatter("",parent._tracker._flp.GetLastKnownLocation().getLatitude())+","+parent.__c.SmartStringFormatter("",parent._tracker._flp.GetLastKnownLocation().getLongitude()),0);
						// Feeds the cached location through the same handler that live updates
						// use.
						parent._gps_locationchanged(parent._tracker._flp.GetLastKnownLocation());
						if (true) break;

					case 125:
						this.state = 142;
						if (parent._almacen.equals("1") || parent._almacen.equals("2") || parent._almacen.equals("4") || parent._almacen.equals("5") || parent._almacen.equals("25")) {
						this.state = 127;
						}else {
						this.state = 141;
						}
						if (true) break;

					case 127:
						this.state = 128;
						// Same past-sales and pending-order check as above, for another product
						// name. The button shows only when the product is in neither table.
						parent._dd = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery2("SELECT COUNT(*) AS CUANTOS FROM HIST_VENTAS WHERE HVD_CLIENTE IN (Select cuenta from cuentaa) AND HVD_PRONOMBRE =?",new String[]{"KNORR SUIZA GALLINA"}));
						parent._dd.setPosition((int) (0));
						if (true) break;

					case 128:
						this.state = 139;
						if (parent._dd.GetString("CUANTOS").equals(BA.NumberToString(0))) {
						this.state = 130;
						}else {
						this.state = 138;
						}
						if (true) break;

					case 130:
						this.state = 131;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery2("SELECT COUNT(*) AS CUANTOS FROM PEDIDO  WHERE PE_CLIENTE  IN (Select cuenta from cuentaa) AND PE_PRONOMBRE =?",new String[]{"KNORR SUIZA GALLINA"}));
						parent._c.setPosition((int) (0));
						if (true) break;

					case 131:
						this.state = 136;
						if (parent._c.GetString("CUANTOS").equals(BA.NumberToString(0))) {
						this.state = 133;
						}else {
						this.state = 135;
						}
						if (true) break;

					case 133:
						this.state = 136;
						parent._b_gallina.setVisible(parent.__c.True);
						if (true) break;

					case 135:
						this.state = 136;
						parent._b_gallina.setVisible(parent.__c.False);
						if (true) break;

					case 136:
						this.state = 139;
						parent._c.Close();
						if (true) break;

					case 138:
						this.state = 139;
						parent._b_gallina.setVisible(parent.__c.False);
						if (true) break;

					case 139:
						this.state = 142;
						parent._dd.Close();
						if (true) break;

					case 141:
						this.state = 142;
						parent._b_gallina.setVisible(parent.__c.False);
						if (true) break;

					case 142:
						this.state = 143;
						// Both the panel and its button are hidden here, whatever steps 125 to 141
						// decided.
						parent._p_gallina.setVisible(parent.__c.False);
						parent._b_gallina.setVisible(parent.__c.False);
						parent._que_modulo = BA.NumberToString(1);
						if (true) break;

					case 143:
						this.state = 148;
						if (parent._almacen.equals("2") || parent._almacen.equals("4") || parent._almacen.equals("5") || parent._almacen.equals("4") || parent._almacen.equals("53") || parent._almacen.equals("64") || parent._almacen.equals("25")) {
						this.state = 145;
						}else {
						this.state = 147;
						}
						if (true) break;

					case 145:
						this.state = 148;
						parent._b_like.setVisible(parent.__c.True);
						if (true) break;

					case 147:
						this.state = 148;
						parent._b_like.setVisible(parent.__c.False);
						if (true) break;

					case 148:
						this.state = 149;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"MACIMP"}));
						if (true) break;

					case 149:
						this.state = 152;
						if (parent._c.getRowCount()>0) {
						this.state = 151;
						}
						if (true) break;

					case 151:
						this.state = 152;
						parent._c.setPosition((int) (0));
						// Without a MACIMP row, the starter keeps the printer address it already
						// had.
						parent._starter._mac_impresora = parent._c.GetString("CAT_VA_VALOR");
						if (true) break;

					case 152:
						this.state = 157;
						// Empty text becomes "0", so later code never sees an empty printer
						// address.
						if (parent._starter._mac_impresora.equals("")) {
						this.state = 154;
						}
						if (true) break;

					case 154:
						this.state = 157;
						parent._starter._mac_impresora = "0";
						if (true) break;

					case 157:
						this.state = 158;
						parent._printer1._initialize(ba,parent,"Printer1");
						if (true) break;

					case 158:
						this.state = 163;
						// A printer that is not connected is left alone. A connected one is
						// disconnected and connected again.
						if (parent._printer1._isconnected()==parent.__c.False) {
						this.state = 160;
						}else {
						this.state = 162;
						}
						if (true) break;

					case 160:
						this.state = 163;
						if (true) break;

					case 162:
						this.state = 163;
						parent._printer1._disconnect();
						parent._printer1._connect();
						parent.__c.LogImpl("450397489","2",0);
						if (true) break;

					case 163:
						this.state = 164;
						// HABILITADA "1" shows the print button and "0" hides it. Other values
						// keep its state. No row hides it.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery("SELECT HABILITADA FROM IMPRESORA"));
						if (true) break;

					case 164:
						this.state = 175;
						if (parent._c.getRowCount()>0) {
						this.state = 166;
						}else if (parent._c.getRowCount()==0) {
						this.state = 174;
						}
						if (true) break;

					case 166:
						this.state = 167;
						parent._c.setPosition((int) (0));
						if (true) break;

					case 167:
						this.state = 172;
						if (parent._c.GetString("HABILITADA").equals(BA.NumberToString(1))) {
						this.state = 169;
						}else if (parent._c.GetString("HABILITADA").equals(BA.NumberToString(0))) {
						this.state = 171;
						}
						if (true) break;

					case 169:
						this.state = 172;
						parent._b_imp.setVisible(parent.__c.True);
						if (true) break;

					case 171:
						this.state = 172;
						parent._b_imp.setVisible(parent.__c.False);
						if (true) break;

					case 172:
						this.state = 175;
						if (true) break;

					case 174:
						this.state = 175;
						parent._b_imp.setVisible(parent.__c.False);
						if (true) break;

					case 175:
						this.state = 201;
						if (parent._almacen.equals(BA.NumberToString(32))) {
						this.state = 177;
						}
						if (true) break;

					case 177:
						this.state = 178;
						if (true) break;

					case 178:
						this.state = 187;
						// The promo is offered only when all three checks hold: the amount is
						// reached, there is enough stock for the promo, and the promo was not sold
						// yet.
						if (parent._subs._traemontoprod(ba)==parent.__c.True && parent._subs._invsuficientepromoesp(ba)==parent.__c.True && parent._subs._vendidopromoesp(ba)==parent.__c.False) {
						this.state = 180;
						}else {
						this.state = 186;
						}
						if (true) break;

					case 180:
						this.state = 181;
						parent.__c.Msgbox2Async(BA.ObjectToCharSequence("El cliente tiene derecho a una promo por la compra de mas de $120 en productos Helmanns, Maizena y/o Knorr"),BA.ObjectToCharSequence("Promo disponible"),"Aceptar","","",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"alert2.png"),ba,parent.__c.False);
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						this.state = 556;
						return;

					case 181:
						this.state = 184;
						if (_resultado==parent.__c.DialogResponse.POSITIVE) {
						this.state = 183;
						}
						if (true) break;

					case 183:
						this.state = 184;
						parent._b4xpages._mainpage(ba)._productos._terminarpromoesp();
						if (true) break;

					case 184:
						this.state = 187;
						if (true) break;

					case 186:
						this.state = 187;
						if (true) break;

					case 187:
						this.state = 200;
						// Amount no longer reached but the promo was already sold: the promo lines
						// are taken back out of the order.
						if (parent.__c.Not(parent._subs._traemontoprod(ba))==parent.__c.True && parent._subs._vendidopromoesp(ba)==parent.__c.True) {
						this.state = 189;
						}else {
						this.state = 199;
						}
						if (true) break;

					case 189:
						this.state = 190;
						_j3 = new SQL.CursorWrapper();
						parent.__c.LogImpl("450397517","SI PROMO",0);
						// Finds every order line sharing a PE_CEDIS with a line of the given
						// product id.
						_j3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS, PE_CANT,PE_PROID, PE_PRONOMBRE FROM PEDIDO WHERE PE_CEDIS IN (SELECT PE_CEDIS FROM PEDIDO WHERE PE_PROID = ?)",new String[]{"PROUNI01"}));
						parent.__c.LogImpl("450397519",BA.NumberToString(_j3.getRowCount()),0);
						if (true) break;

					case 190:
						this.state = 197;
						if (_j3.getRowCount()==0) {
						this.state = 192;
						}
						if (true) break;

					case 192:
						this.state = 193;
						parent.__c.LogImpl("450397521","estoy aqui",0);
						if (true) break;

					case 193:
						this.state = 196;
						restoreStep = 1;
						// Limit is rowCount - 1, so the loop below visits each row once.
						restoreLimit = (int) (_j3.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 557;
						if (true) break;

					case 195:
						// gives the promo quantity back to stock and removes the promo lines from the order
						this.state = 558;
						parent.__c.LogImpl("450397523","aqui tronare?",0);
						_j3.setPosition(_i);
						// The stock table is chosen by sale type. The line's quantity is added
						// back to cat_gp_almacen of that product.
						parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update "+parent.__c.SmartStringFormatter("",parent._subs._traetablaprods(ba,parent._tipo_venta))+" set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?",parent.__c.ArrayToList(new Object[]{_j3.GetString("PE_CANT"),_j3.GetString("PE_PROID")}));
						// Deletes the order lines of the client whose cedis matches the product
						// name of this row and whose folio equals the sale type.
						parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where  pe_cedis in (select pe_cedis from pedido where pe_pronombre = ?) and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",parent.__c.ArrayToList(new Object[]{_j3.GetString("PE_PRONOMBRE"),parent._tipo_venta}));
						if (true) break;

					case 196:
						this.state = 197;
						if (true) break;

					case 197:
						this.state = 200;
						_j3.Close();
						if (true) break;

					case 199:
						this.state = 200;
						if (true) break;

					case 200:
						this.state = 201;
						if (true) break;

					case 201:
						this.state = 321;
						if (parent._almacen.equals(BA.NumberToString(87)) || parent._almacen.equals(BA.NumberToString(6))) {
						this.state = 203;
						}
						if (true) break;

					case 203:
						this.state = 204;
						if (true) break;

					case 204:
						this.state = 301;
						// The 150 offer is checked first. A client who meets both thresholds is
						// only offered the 150 discount. Both offers need a client id other than
						// "0".
						if ((parent._subs._traemontoprod(ba)==parent.__c.True && parent._subs._traecliente(ba).equals("0")==parent.__c.False)) {
						this.state = 206;
						}else if (parent._subs._traemontoprod2(ba)==parent.__c.True && parent._subs._traecliente(ba).equals("0")==parent.__c.False) {
						this.state = 254;
						}
						if (true) break;

					case 206:
						this.state = 207;
						// One-button dialog. The sub waits for msgbox_result and resumes at 559,
						// which stores the answer and continues at 207. Any answer other than
						// POSITIVE skips the recalculation.
						parent.__c.Msgbox2Async(BA.ObjectToCharSequence("El cliente tiene derecho a un descuento de 150 pesos por la compra de mas de $500 en productos participantes"),BA.ObjectToCharSequence("Descuento disponible"),"Aceptar","","",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"alert2.png"),ba,parent.__c.False);
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						this.state = 559;
						return;

					case 207:
						this.state = 252;
						if (_resultado==parent.__c.DialogResponse.POSITIVE) {
						this.state = 209;
						}
						if (true) break;

					case 209:
						this.state = 210;
						parent._c = new SQL.CursorWrapper();
						// SUM over no matching lines still returns one row holding NULL, so the
						// row-count check that follows passes whenever the query runs.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT SUM(PE_CANT) AS PIEZAS FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA)"));
						if (true) break;

					case 210:
						this.state = 251;
						if (parent._c.getRowCount()>0) {
						this.state = 212;
						}
						if (true) break;

					case 212:
						// spreads the 150 discount over the pieces of the order
						this.state = 213;
						parent._c.setPosition((int) (0));
						// Discount per piece: 150 divided by the pieces of the order that are in
						// CAT_PROMO_ESP, rounded to 2 decimals. For example, 40 pieces give 3.75.
						// Grouping is off so the formatted text parses back with
						// Double.parseDouble; a thousands separator would make the parse fail. No
						// piece count gives a division by zero or a parse of null here, so this
						// relies on PIEZAS being a positive number.
						_des = (float) (Double.parseDouble(parent.__c.NumberFormat2((150/Double.parseDouble(parent._c.GetString("PIEZAS"))),0,2,2,parent.__c.False)));
						parent.__c.LogImpl("450397543",parent.__c.NumberFormat2(_des,0,2,2,parent.__c.False),0);
						parent._c2 = new SQL.CursorWrapper();
						// Pieces whose unit cost is below the per-piece discount. Those lines
						// cannot absorb their whole share, so their shortfall is spread over the
						// others in step 219. IFNULL makes this "0" instead of null when no line
						// is that cheap.
						parent._c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT Ifnull(SUM(PE_CANT),0) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU < ?",new String[]{BA.NumberToString(_des)}));
						if (true) break;

					case 213:
						this.state = 216;
						if (parent._c2.getRowCount()>0) {
						this.state = 215;
						}
						if (true) break;

					case 215:
						this.state = 216;
						parent._c2.setPosition((int) (0));
						parent.__c.LogImpl("450397547",parent._c2.GetString("PE_CANT"),0);
						if (true) break;

					case 216:
						this.state = 217;
						_c3 = new SQL.CursorWrapper();
						_c3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT SUM(PE_CANT) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{BA.NumberToString(_des)}));
						if (true) break;

					case 217:
						this.state = 250;
						if (_c3.getRowCount()>0) {
						this.state = 219;
						}
						if (true) break;

					case 219:
						this.state = 220;
						_c3.setPosition((int) (0));
						parent.__c.LogImpl("450397552",_c3.GetString("PE_CANT"),0);
						// Redistribution: the shortfall of the cheap pieces is spread over the
						// pieces that can carry it. With a discount of 3.75, 10 cheap pieces and
						// 30 others: rec = 3.75 * 10 / 30 = 1.25, so cantres = 5.00 per remaining
						// piece.
						_rec = (float) (_des*Double.parseDouble(parent._c2.GetString("PE_CANT"))/Double.parseDouble(_c3.GetString("PE_CANT")));
						parent.__c.LogImpl("450397554",parent.__c.NumberFormat2(_rec,0,2,2,parent.__c.False),0);
						_cantres = _des+_rec;
						parent.__c.LogImpl("450397556",parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False),0);
						_c5 = new SQL.CursorWrapper();
						// Counts pieces whose cost lies strictly between the first per-piece
						// discount and the raised one (5.00 in the example). Those pieces could
						// carry the first amount but not the raised one. When this is "0", one
						// pass is enough (step 225); otherwise a second spreading pass runs (step
						// 235).
						_c5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT Ifnull(SUM(PE_CANT),0) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU > ? and PE_COSTOU < ?",new String[]{BA.NumberToString(_des),BA.NumberToString(_cantres)}));
						if (true) break;

					case 220:
						this.state = 249;
						if (_c5.getRowCount()>0) {
						this.state = 222;
						}
						if (true) break;

					case 222:
						this.state = 223;
						_c5.setPosition((int) (0));
						parent.__c.LogImpl("450397560",_c5.GetString("PE_CANT"),0);
						if (true) break;

					case 223:
						this.state = 248;
						if (_c5.GetString("PE_CANT").equals("0")) {
						this.state = 225;
						}else {
						this.state = 235;
						}
						if (true) break;

					case 225:
						this.state = 226;
						_c4 = new SQL.CursorWrapper();
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False)}));
						if (true) break;

					case 226:
						this.state = 233;
						if (_c4.getRowCount()>0) {
						this.state = 228;
						}
						if (true) break;

					case 228:
						this.state = 229;
						if (true) break;

					case 229:
						this.state = 232;
						recalc150Step = 1;
						// One pass over every order line at or above cantres, writing its
						// recalculated price.
						recalc150Limit = (int) (_c4.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 560;
						if (true) break;

					case 231:
						this.state = 561;
						_c4.setPosition(_i);
						// New unit price = unit cost minus cantres. cantres is rounded to 2
						// decimals first so the stored price matches the value used in the query
						// above. A line costing 20.00 with cantres 5.00 gets 15.00.
						_recalculo = (float) (Double.parseDouble(_c4.GetString("PE_COSTOU"))-Double.parseDouble(parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False)));
						parent.__c.LogImpl("450397567",BA.NumberToString(_recalculo),parent.__c.Colors.Blue);
						// Line total = quantity × the rounded new unit price. For example, 3 ×
						// 15.00 = 45.00. Both values are written as 2-decimal text without
						// grouping.
						_recalculototal = (float) (Double.parseDouble(_c4.GetString("PE_CANT"))*Double.parseDouble(parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False)));
						// The row is matched by product id and the current client's accounts. Any
						// order lines of the same product for those accounts get the same
						// recalculated values.
						parent._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ? WHERE PE_PROID = ? AND PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) ",parent.__c.ArrayToList(new String[]{parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False),parent.__c.NumberFormat2(_recalculototal,0,2,2,parent.__c.False),_c4.GetString("PE_PROID")}));
						if (true) break;

					case 232:
						this.state = 233;
						if (true) break;

					case 233:
						this.state = 248;
						_c4.Close();
						if (true) break;

					case 235:
						this.state = 236;
						_c6 = new SQL.CursorWrapper();
						_c6 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT SUM(PE_CANT) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{BA.NumberToString(_cantres)}));
						if (true) break;

					case 236:
						this.state = 247;
						if (_c6.getRowCount()>0) {
						this.state = 238;
						}
						if (true) break;

					case 238:
						this.state = 239;
						_c6.setPosition((int) (0));
						parent.__c.LogImpl("450397578",_c6.GetString("PE_CANT"),0);
						// Second spreading pass: the pieces caught between the two thresholds hand
						// their load to the pieces costing at least cantres. With cantres 5.00, 4
						// such pieces and 20 able pieces: rec1 = 5.00 * 4 / 20 = 1.00, so cantres1
						// = 6.00.
						_rec1 = (float) (_cantres*Double.parseDouble(_c5.GetString("PE_CANT"))/Double.parseDouble(_c6.GetString("PE_CANT")));
						parent.__c.LogImpl("450397580",parent.__c.NumberFormat2(_rec1,0,2,2,parent.__c.False),0);
						_cantres1 = _cantres+_rec1;
						parent.__c.LogImpl("450397582",parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False),0);
						_c4 = new SQL.CursorWrapper();
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False)}));
						if (true) break;

					case 239:
						this.state = 246;
						if (_c4.getRowCount()>0) {
						this.state = 241;
						}
						if (true) break;

					case 241:
						this.state = 242;
						if (true) break;

					case 242:
						this.state = 245;
						recalc150ExtStep = 1;
						recalc150ExtLimit = (int) (_c4.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 562;
						if (true) break;

					case 244:
						this.state = 563;
						_c4.setPosition(_i);
						// Same rule as the single-pass branch, but using cantres1. A 20.00 line
						// becomes 14.00.
						_recalculo = (float) (Double.parseDouble(_c4.GetString("PE_COSTOU"))-Double.parseDouble(parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False)));
						parent.__c.LogImpl("450397588",BA.NumberToString(_recalculo),parent.__c.Colors.Blue);
						_recalculototal = (float) (Double.parseDouble(_c4.GetString("PE_CANT"))*Double.parseDouble(parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False)));
						parent._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ? WHERE PE_PROID = ? AND PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) ",parent.__c.ArrayToList(new String[]{parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False),parent.__c.NumberFormat2(_recalculototal,0,2,2,parent.__c.False),_c4.GetString("PE_PROID")}));
						if (true) break;

					case 245:
						this.state = 246;
						if (true) break;

					case 246:
						this.state = 247;
						_c4.Close();
						if (true) break;

					case 247:
						this.state = 248;
						if (true) break;

					case 248:
						this.state = 249;
						if (true) break;

					case 249:
						this.state = 250;
						if (true) break;

					case 250:
						this.state = 251;
						if (true) break;

					case 251:
						this.state = 252;
						if (true) break;

					case 252:
						this.state = 301;
						// The three cursors opened by the discount steps are closed here, after
						// every branch of the 150 recalculation has finished with them.
						parent._c.Close();
						parent._c2.Close();
						_c3.Close();
						if (true) break;

					case 254:
						this.state = 255;
						parent.__c.Msgbox2Async(BA.ObjectToCharSequence("El cliente tiene derecho a un descuento de 70 pesos por la compra de mas de $350 en productos participantes"),BA.ObjectToCharSequence("Descuento disponible"),"Aceptar","","",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"alert2.png"),ba,parent.__c.False);
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						this.state = 564;
						return;

					case 255:
						this.state = 300;
						if (_resultado==parent.__c.DialogResponse.POSITIVE) {
						this.state = 257;
						}
						if (true) break;

					case 257:
						this.state = 258;
						parent._c = new SQL.CursorWrapper();
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT SUM(PE_CANT) AS PIEZAS FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA)"));
						if (true) break;

					case 258:
						this.state = 299;
						if (parent._c.getRowCount()>0) {
						this.state = 260;
						}
						if (true) break;

					case 260:
						// spreads the 70 discount over the pieces of the order
						this.state = 261;
						parent._c.setPosition((int) (0));
						// The 70 branch rounds the per-piece discount to 5 decimals, not 2 as in
						// the 150 branch. For example, 30 pieces give 2.33333. Later steps still
						// format cantres to 2 decimals before subtracting, so small rounding
						// differences from the 150 branch are expected.
						_des = (float) (Double.parseDouble(parent.__c.NumberFormat2((70/Double.parseDouble(parent._c.GetString("PIEZAS"))),0,5,5,parent.__c.False)));
						parent.__c.LogImpl("450397612",BA.NumberToString(_des),0);
						parent._c2 = new SQL.CursorWrapper();
						parent._c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT Ifnull(SUM(PE_CANT),0) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU < ?",new String[]{BA.NumberToString(_des)}));
						if (true) break;

					case 261:
						this.state = 264;
						if (parent._c2.getRowCount()>0) {
						this.state = 263;
						}
						if (true) break;

					case 263:
						this.state = 264;
						parent._c2.setPosition((int) (0));
						parent.__c.LogImpl("450397616",parent._c2.GetString("PE_CANT"),0);
						if (true) break;

					case 264:
						this.state = 265;
						_c3 = new SQL.CursorWrapper();
						_c3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT SUM(PE_CANT) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{BA.NumberToString(_des)}));
						if (true) break;

					case 265:
						this.state = 298;
						if (_c3.getRowCount()>0) {
						this.state = 267;
						}
						if (true) break;

					case 267:
						this.state = 268;
						_c3.setPosition((int) (0));
						parent.__c.LogImpl("450397621",_c3.GetString("PE_CANT"),0);
						// Same redistribution as the 150 branch. With 2.33333 per piece, 6 cheap
						// pieces and 24 others: rec = 2.33333 * 6 / 24 ≈ 0.58, so cantres ≈ 2.92.
						_rec = (float) (_des*Double.parseDouble(parent._c2.GetString("PE_CANT"))/Double.parseDouble(_c3.GetString("PE_CANT")));
						parent.__c.LogImpl("450397623",parent.__c.NumberFormat2(_rec,0,2,2,parent.__c.False),0);
						_cantres = _des+_rec;
						parent.__c.LogImpl("450397625",parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False),0);
						_c5 = new SQL.CursorWrapper();
						_c5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT Ifnull(SUM(PE_CANT),0) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU > ? and PE_COSTOU < ?",new String[]{BA.NumberToString(_des),BA.NumberToString(_cantres)}));
						if (true) break;

					case 268:
						this.state = 297;
						if (_c5.getRowCount()>0) {
						this.state = 270;
						}
						if (true) break;

					case 270:
						this.state = 271;
						_c5.setPosition((int) (0));
						parent.__c.LogImpl("450397629",_c5.GetString("PE_CANT"),0);
						if (true) break;

					case 271:
						this.state = 296;
						if (_c5.GetString("PE_CANT").equals("0")) {
						this.state = 273;
						}else {
						this.state = 283;
						}
						if (true) break;

					case 273:
						this.state = 274;
						_c4 = new SQL.CursorWrapper();
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False)}));
						if (true) break;

					case 274:
						this.state = 281;
						if (_c4.getRowCount()>0) {
						this.state = 276;
						}
						if (true) break;

					case 276:
						this.state = 277;
						if (true) break;

					case 277:
						this.state = 280;
						recalc70Step = 1;
						recalc70Limit = (int) (_c4.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 565;
						if (true) break;

					case 279:
						this.state = 566;
						_c4.setPosition(_i);
						// New unit price for the 70 discount: cost minus cantres rounded to 2
						// decimals. A 10.00 line with cantres 2.92 becomes 7.08.
						_recalculo = (float) (Double.parseDouble(_c4.GetString("PE_COSTOU"))-Double.parseDouble(parent.__c.NumberFormat2(_cantres,0,2,2,parent.__c.False)));
						parent.__c.LogImpl("450397636",BA.NumberToString(_recalculo),parent.__c.Colors.Blue);
						_recalculototal = (float) (Double.parseDouble(_c4.GetString("PE_CANT"))*Double.parseDouble(parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False)));
						// The log line carries new price, line total and product id, separated by
						// runs of bars.
						parent.__c.LogImpl("450397638",BA.NumberToString(_recalculo)+"|||||"+BA.NumberToString(_recalculototal)+"|||||||||||||||||||"+_c4.GetString("PE_PROID"),0);
						parent._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ? WHERE PE_PROID = ? AND PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) ",parent.__c.ArrayToList(new String[]{parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False),parent.__c.NumberFormat2(_recalculototal,0,2,2,parent.__c.False),_c4.GetString("PE_PROID")}));
						if (true) break;

					case 280:
						this.state = 281;
						if (true) break;

					case 281:
						this.state = 296;
						_c4.Close();
						if (true) break;

					case 283:
						this.state = 284;
						_c6 = new SQL.CursorWrapper();
						_c6 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT SUM(PE_CANT) AS PE_CANT FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{BA.NumberToString(_cantres)}));
						if (true) break;

					case 284:
						this.state = 295;
						if (_c6.getRowCount()>0) {
						this.state = 286;
						}
						if (true) break;

					case 286:
						this.state = 287;
						_c6.setPosition((int) (0));
						parent.__c.LogImpl("450397647",_c6.GetString("PE_CANT"),0);
						_rec1 = (float) (_cantres*Double.parseDouble(_c5.GetString("PE_CANT"))/Double.parseDouble(_c6.GetString("PE_CANT")));
						parent.__c.LogImpl("450397649",parent.__c.NumberFormat2(_rec1,0,2,2,parent.__c.False),0);
						_cantres1 = _cantres+_rec1;
						parent.__c.LogImpl("450397651",parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False),0);
						_c4 = new SQL.CursorWrapper();
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND PE_COSTOU >= ?",new String[]{parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False)}));
						if (true) break;

					case 287:
						this.state = 294;
						if (_c4.getRowCount()>0) {
						this.state = 289;
						}
						if (true) break;

					case 289:
						this.state = 290;
						if (true) break;

					case 290:
						this.state = 293;
						recalc70ExtStep = 1;
						recalc70ExtLimit = (int) (_c4.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 567;
						if (true) break;

					case 292:
						this.state = 568;
						_c4.setPosition(_i);
						// Second pass for the 70 discount, using cantres1 in place of cantres.
						_recalculo = (float) (Double.parseDouble(_c4.GetString("PE_COSTOU"))-Double.parseDouble(parent.__c.NumberFormat2(_cantres1,0,2,2,parent.__c.False)));
						parent.__c.LogImpl("450397657",BA.NumberToString(_recalculo),parent.__c.Colors.Blue);
						_recalculototal = (float) (Double.parseDouble(_c4.GetString("PE_CANT"))*Double.parseDouble(parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False)));
						parent._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ? WHERE PE_PROID = ? AND PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) ",parent.__c.ArrayToList(new String[]{parent.__c.NumberFormat2(_recalculo,0,2,2,parent.__c.False),parent.__c.NumberFormat2(_recalculototal,0,2,2,parent.__c.False),_c4.GetString("PE_PROID")}));
						if (true) break;

					case 293:
						this.state = 294;
						if (true) break;

					case 294:
						this.state = 295;
						_c4.Close();
						if (true) break;

					case 295:
						this.state = 296;
						if (true) break;

					case 296:
						this.state = 297;
						if (true) break;

					case 297:
						this.state = 298;
						if (true) break;

					case 298:
						this.state = 299;
						if (true) break;

					case 299:
						this.state = 300;
						if (true) break;

					case 300:
						this.state = 301;
						// Same closing as after the 150 branch, for the cursors of the 70
						// recalculation.
						parent._c.Close();
						parent._c2.Close();
						_c3.Close();
						if (true) break;

					case 301:
						this.state = 320;
						// Only when neither amount threshold is met are prices recalculated
						// earlier cleared. Empty text is written, and the total queries further
						// down treat empty text as "not recalculated".
						if (parent.__c.Not(parent._subs._traemontoprod(ba))==parent.__c.True) {
						this.state = 303;
						}else {
						this.state = 319;
						}
						if (true) break;

					case 303:
						this.state = 304;
						if (true) break;

					case 304:
						this.state = 317;
						if (parent.__c.Not(parent._subs._traemontoprod2(ba))==parent.__c.True) {
						this.state = 306;
						}else {
						this.state = 316;
						}
						if (true) break;

					case 306:
						this.state = 307;
						_c4 = new SQL.CursorWrapper();
						// The parameter is the four-letter text "null", not SQL NULL.
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO JOIN CAT_PROMO_ESP ON CAT_PE_ID = PE_PROID WHERE PE_CLIENTE IN (Select CUENTA FROM CUENTAA) AND (PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{"null"}));
						if (true) break;

					case 307:
						this.state = 314;
						if (_c4.getRowCount()>0) {
						this.state = 309;
						}
						if (true) break;

					case 309:
						this.state = 310;
						if (true) break;

					case 310:
						this.state = 313;
						clearStep = 1;
						clearLimit = (int) (_c4.getRowCount()-1);
						_i = (int) (0) ;
						this.state = 569;
						if (true) break;

					case 312:
						// the discount no longer applies: clear the recalculated prices
						this.state = 570;
						_c4.setPosition(_i);
						// Both columns are set to empty text, so the line falls back to
						// PE_COSTO_TOT in the totals.
						parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ? WHERE PE_CLIENTE IN (SELECT CUENTA FROM CUENTAA) AND PE_PROID = ? ",parent.__c.ArrayToList(new String[]{"","",_c4.GetString("PE_PROID")}));
						if (true) break;

					case 313:
						this.state = 314;
						if (true) break;

					case 314:
						this.state = 317;
						if (true) break;

					case 316:
						this.state = 317;
						if (true) break;

					case 317:
						this.state = 320;
						if (true) break;

					case 319:
						this.state = 320;
						if (true) break;

					case 320:
						this.state = 321;
						if (true) break;

					// Runs for every warehouse, whether or not a discount branch ran above.
					case 321:
						this.state = 322;
						_s3 = new SQL.CursorWrapper();
						_s3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_RECALCULO <> ? OR PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL",new String[]{"","null"}));
						if (true) break;

					case 322:
						this.state = 419;
						if (_s3.getRowCount()>0) {
						this.state = 324;
						}else if (_s3.getRowCount()==0) {
						this.state = 372;
						}
						if (true) break;

					case 324:
						this.state = 325;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO,IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						// Regular part of the total: lines whose PE_RECALCULO is empty, the text
						// "null" or NULL are summed at their original cost. IFNULL turns "no
						// lines" into 0.
						parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO = ? or PE_RECALCULO = ? or PE_RECALCULO IS NULL)",new String[]{"","null"}));
						parent._s.setPosition((int) (0));
						_s5 = new SQL.CursorWrapper();
						// Recalculated part of the total. With regular lines worth 100 and
						// recalculated totals of 45, the label shows 145.00.
						_s5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(PE_RECALCULOTOT),0) as TOTAL_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO <> ? or PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{"","null"}));
						_s5.setPosition((int) (0));
						if (true) break;

					case 325:
						this.state = 370;
						if (parent._c.getRowCount()>0) {
						this.state = 327;
						}
						if (true) break;

					case 327:
						this.state = 328;
						parent._c.setPosition((int) (0));
						parent.__c.LogImpl("450397705",">>>>>>  "+parent._c.GetString("CAT_CL_CODIGO"),0);
						parent._la_cuenta.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CODIGO")));
						parent._la_cuenta_gallina.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CODIGO")));
						parent._la_nombre.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_NOMBRE")));
						parent._la_calle.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE")+" "+parent._c.GetString("CAT_CL_NOEXT")));
						parent._la_col.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_COLONIA")));
						parent._la_edo.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_EDO")));
						parent._l_entre1.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE1")));
						parent._l_entre2.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE2")));
						parent._l_atiende.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_ATIENDE1")));
						parent._l_atiende2.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_ATIENTE2")));
						parent._telefono = parent._c.GetString("CAT_CL_TELEFONO");
						parent._label19.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_TELEFONO")));
						parent._bcredito = parent._c.GetString("CAT_CL_BCREDITO");
						if (true) break;

					case 328:
						this.state = 333;
						// With IFNULL in the query above, the sum is never null on this path, so
						// the else branch is the one taken.
						if (parent._s.GetString("TOTAL_CLIE")==null) {
						this.state = 330;
						}else {
						this.state = 332;
						}
						if (true) break;

					case 330:
						this.state = 333;
						parent._l_total.setText(BA.ObjectToCharSequence(0));
						if (true) break;

					case 332:
						this.state = 333;
						// Total shown = regular sum + recalculated sum, 2 decimals, no grouping.
						parent._l_total.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("TOTAL_CLIE"))+Double.parseDouble(_s5.GetString("TOTAL_CLIE")),0,2,2,parent.__c.False)));
						if (true) break;

					case 333:
						this.state = 334;
						// The total kept for later use is the same sum, as unformatted number
						// text.
						parent._total_cliente = BA.NumberToString(Double.parseDouble(parent._s.GetString("TOTAL_CLIE"))+Double.parseDouble(_s5.GetString("TOTAL_CLIE")));
						parent._m_lat = "0";
						if (true) break;

					case 334:
						this.state = 339;
						// Latitude stays "0" when the column is empty.
						if (parent._c.GetString("CAT_CL_LAT").equals("")==parent.__c.False) {
						this.state = 336;
						}
						if (true) break;

					case 336:
						this.state = 339;
						parent._m_lat = parent._c.GetString("CAT_CL_LAT");
						if (true) break;

					case 339:
						this.state = 340;
						if (true) break;

					case 340:
						this.state = 345;
						// Text shorter than 5 characters is treated as no coordinate. "19.4"
						// becomes "0"; "19.43" is kept.
						if (parent._m_lat.length()<5) {
						this.state = 342;
						}
						if (true) break;

					case 342:
						this.state = 345;
						parent._m_lat = "0";
						if (true) break;

					case 345:
						this.state = 346;
						parent._m_lon = "0";
						if (true) break;

					case 346:
						this.state = 351;
						if (parent._c.GetString("CAT_CL_LONG").equals("")==parent.__c.False) {
						this.state = 348;
						}
						if (true) break;

					case 348:
						this.state = 351;
						parent._m_lon = parent._c.GetString("CAT_CL_LONG");
						if (true) break;

					case 351:
						this.state = 352;
						if (true) break;

					case 352:
						this.state = 357;
						// Same 5-character minimum for the longitude.
						if (parent._m_lon.length()<5) {
						this.state = 354;
						}
						if (true) break;

					case 354:
						this.state = 357;
						parent._m_lon = "0";
						if (true) break;

					case 357:
						this.state = 358;
						parent._la_ruta = parent._c.GetString("CAT_CL_RUTA");
						if (true) break;

					case 358:
						this.state = 369;
						// Serial "0" means no code: the label shows "SIN CODIGO" in red and the QR
						// button appears.
						if (parent._c.GetString("CAT_CL_NUM_SERIEFISICO").equals("0")) {
						this.state = 360;
						}else {
						this.state = 368;
						}
						if (true) break;

					case 360:
						this.state = 361;
						parent._l_qr.setText(BA.ObjectToCharSequence("SIN CODIGO"));
						parent._l_qr.setTextColor(parent.__c.Colors.Red);
						if (true) break;

					case 361:
						this.state = 366;
						// Except for warehouses "32", "33" and "6", gest follows whatever
						// visibility tels has at this point.
						if (!parent._almacen.equals("32") && !parent._almacen.equals("33") && !parent._almacen.equals(BA.NumberToString(6))) {
						this.state = 363;
						}
						if (true) break;

					case 363:
						this.state = 366;
						parent._gest.setVisible(parent._tels.getVisible()==parent.__c.True);
						if (true) break;

					case 366:
						this.state = 369;
						parent._bt_qr.setVisible(parent.__c.True);
						if (true) break;

					case 368:
						this.state = 369;
						parent._l_qr.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_NUM_SERIEFISICO")));
						parent._l_qr.setTextColor(parent.__c.Colors.Blue);
						parent._bt_qr.setVisible(parent.__c.False);
						if (true) break;

					case 369:
						this.state = 370;
						if (true) break;

					case 370:
						this.state = 419;
						parent._c.Close();
						parent._s.Close();
						if (true) break;

					case 372:
						this.state = 373;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO,IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						// Without IFNULL, the sum is NULL when the client has no order lines. Step
						// 376 then shows 0, and step 381 stores null in _total_cliente.
						parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
						parent._s.setPosition((int) (0));
						if (true) break;

					case 373:
						this.state = 418;
						if (parent._c.getRowCount()>0) {
						this.state = 375;
						}
						if (true) break;

					case 375:
						this.state = 376;
						parent._c.setPosition((int) (0));
						parent._la_cuenta.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CODIGO")));
						parent._la_cuenta_gallina.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CODIGO")));
						parent._la_nombre.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_NOMBRE")));
						parent._la_calle.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE")+" "+parent._c.GetString("CAT_CL_NOEXT")));
						parent._la_col.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_COLONIA")));
						parent._la_edo.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_EDO")));
						parent._l_entre1.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE1")));
						parent._l_entre2.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_CALLE2")));
						parent._l_atiende.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_ATIENDE1")));
						parent._l_atiende2.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_ATIENTE2")));
						parent._telefono = parent._c.GetString("CAT_CL_TELEFONO");
						parent._label19.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_TELEFONO")));
						parent._bcredito = parent._c.GetString("CAT_CL_BCREDITO");
						if (true) break;

					case 376:
						this.state = 381;
						if (parent._s.GetString("TOTAL_CLIE")==null) {
						this.state = 378;
						}else {
						this.state = 380;
						}
						if (true) break;

					case 378:
						this.state = 381;
						parent._l_total.setText(BA.ObjectToCharSequence(0));
						if (true) break;

					case 380:
						this.state = 381;
						parent._l_total.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("TOTAL_CLIE")),0,2,2,parent.__c.False)));
						if (true) break;

					case 381:
						this.state = 382;
						// Stores the raw text of the sum. This is null when there are no order
						// lines.
						parent._total_cliente = parent._s.GetString("TOTAL_CLIE");
						parent._m_lat = "0";
						if (true) break;

					case 382:
						this.state = 387;
						if (parent._c.GetString("CAT_CL_LAT").equals("")==parent.__c.False) {
						this.state = 384;
						}
						if (true) break;

					case 384:
						this.state = 387;
						parent._m_lat = parent._c.GetString("CAT_CL_LAT");
						if (true) break;

					case 387:
						this.state = 388;
						if (true) break;

					case 388:
						this.state = 393;
						if (parent._m_lat.length()<5) {
						this.state = 390;
						}
						if (true) break;

					case 390:
						this.state = 393;
						parent._m_lat = "0";
						if (true) break;

					case 393:
						this.state = 394;
						parent._m_lon = "0";
						if (true) break;

					case 394:
						this.state = 399;
						if (parent._c.GetString("CAT_CL_LONG").equals("")==parent.__c.False) {
						this.state = 396;
						}
						if (true) break;

					case 396:
						this.state = 399;
						parent._m_lon = parent._c.GetString("CAT_CL_LONG");
						if (true) break;

					case 399:
						this.state = 400;
						if (true) break;

					case 400:
						this.state = 405;
						if (parent._m_lon.length()<5) {
						this.state = 402;
						}
						if (true) break;

					case 402:
						this.state = 405;
						parent._m_lon = "0";
						if (true) break;

					case 405:
						this.state = 406;
						parent._la_ruta = parent._c.GetString("CAT_CL_RUTA");
						if (true) break;

					case 406:
						this.state = 417;
						if (parent._c.GetString("CAT_CL_NUM_SERIEFISICO").equals("0")) {
						this.state = 408;
						}else {
						this.state = 416;
						}
						if (true) break;

					case 408:
						this.state = 409;
						parent._l_qr.setText(BA.ObjectToCharSequence("SIN CODIGO"));
						parent._l_qr.setTextColor(parent.__c.Colors.Red);
						if (true) break;

					case 409:
						this.state = 414;
						if (!parent._almacen.equals("32") && !parent._almacen.equals("33") && !parent._almacen.equals(BA.NumberToString(6))) {
						this.state = 411;
						}
						if (true) break;

					case 411:
						this.state = 414;
						parent._gest.setVisible(parent._tels.getVisible()==parent.__c.True);
						if (true) break;

					case 414:
						this.state = 417;
						parent._bt_qr.setVisible(parent.__c.True);
						if (true) break;

					case 416:
						this.state = 417;
						parent._l_qr.setText(BA.ObjectToCharSequence(parent._c.GetString("CAT_CL_NUM_SERIEFISICO")));
						parent._l_qr.setTextColor(parent.__c.Colors.Blue);
						parent._bt_qr.setVisible(parent.__c.False);
						if (true) break;

					case 417:
						this.state = 418;
						if (true) break;

					case 418:
						this.state = 419;
						parent._c.Close();
						parent._s.Close();
						if (true) break;

					case 419:
						this.state = 420;
						// The client id in the starter now comes from the label. On this path it
						// replaces the value read in step 6.
						parent._starter._idcliente = parent._la_cuenta.getText();
						// GEOCERCA decides whether the fence applies. With no row, _geo stays
						// empty and neither branch runs.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._skmt.ExecQuery("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'GEOCERCA'"));
						if (true) break;

					case 420:
						this.state = 423;
						if (parent._c.getRowCount()>0) {
						this.state = 422;
						}
						if (true) break;

					case 422:
						this.state = 423;
						parent._c.setPosition((int) (0));
						_geo = parent._c.GetString("CAT_VA_VALOR");
						if (true) break;

					case 423:
						this.state = 424;
						parent._c.Close();
						if (true) break;

					case 424:
						this.state = 443;
						// "0" turns the fence off and shows the sale buttons. "1" with _distance
						// above 100 hides them. "1" within 100, or any other value, leaves them as
						// they are.
						if (_geo.equals("0")) {
						this.state = 426;
						}else if (_geo.equals("1") && parent._distance > 100L) {
						this.state = 438;
						}
						if (true) break;

					case 426:
						this.state = 427;
						parent._gest.setVisible(parent.__c.True);
						parent._tels.setVisible(parent.__c.True);
						_future = new SQL.CursorWrapper();
						_future = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_VA_VALOR from CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?",new String[]{"VENTAFUTURA"}));
						if (true) break;

					case 427:
						this.state = 436;
						if (_future.getRowCount()>0) {
						this.state = 429;
						}
						if (true) break;

					case 429:
						this.state = 430;
						_future.setPosition((int) (0));
						if (true) break;

					case 430:
						this.state = 435;
						if (_future.GetInt("CAT_VA_VALOR")==1) {
						this.state = 432;
						}else if (_future.GetInt("CAT_VA_VALOR")==0) {
						this.state = 434;
						}
						if (true) break;

					case 432:
						this.state = 435;
						parent._b_preventa2.setVisible(parent.__c.True);
						if (true) break;

					case 434:
						this.state = 435;
						parent._b_preventa2.setVisible(parent.__c.False);
						if (true) break;

					case 435:
						this.state = 436;
						if (true) break;

					case 436:
						this.state = 443;
						// Precision is only set on the fence-off path.
						parent._precision = "1";
						if (true) break;

					case 438:
						this.state = 439;
						parent._gest.setVisible(parent.__c.False);
						parent._b_preventa2.setVisible(parent.__c.False);
						parent._tels.setVisible(parent.__c.False);
						if (true) break;

					case 439:
						this.state = 442;
						// The start/end-sale button is hidden only if it was initialised.
						if (parent._b_inicio_fin_venta.IsInitialized()) {
						this.state = 441;
						}
						if (true) break;

					case 441:
						this.state = 442;
						parent._b_inicio_fin_venta.setVisible(parent.__c.False);
						if (true) break;

					case 442:
						this.state = 443;
						if (true) break;

					case 443:
						this.state = 444;
						parent._gest.setTypeface(parent.__c.Typeface.CreateNew(parent.__c.Typeface.getFONTAWESOME(),parent.__c.Typeface.STYLE_BOLD));
						parent._gest.setText(BA.ObjectToCharSequence("\uF155  Preventa"));
						if (true) break;

					case 444:
						this.state = 449;
						// The label defaults to "Preventa" and changes only when the stored type
						// is exactly "VENTA".
						if (parent._subs._traetipoventadebd(ba).equals("VENTA")) {
						this.state = 446;
						}
						if (true) break;

					case 446:
						this.state = 449;
						parent._gest.setText(BA.ObjectToCharSequence("\uF155  Venta"));
						if (true) break;

					case 449:
						this.state = 450;
						if (true) break;

					case 450:
						this.state = 455;
						// Account "0" overrides either label with "Carga Abordo". Surrounding
						// spaces are trimmed before the test.
						if (parent._la_cuenta.getText().trim().equals("0")) {
						this.state = 452;
						}
						if (true) break;

					case 452:
						this.state = 455;
						parent._gest.setText(BA.ObjectToCharSequence("Carga Abordo"));
						if (true) break;

					case 455:
						this.state = 456;
						parent.__c.LogImpl("450397838",parent._subs._traeruta(ba),0);
						if (true) break;

					case 456:
						this.state = 461;
						// Printing is enabled only when an order exists. b_enviarticket is
						// disabled in both cases.
						if (parent._subs._haypedido(ba)) {
						this.state = 458;
						}else {
						this.state = 460;
						}
						if (true) break;

					case 458:
						this.state = 461;
						parent._b_imp.setEnabled(parent.__c.True);
						parent._b_enviarticket.setEnabled(parent.__c.False);
						if (true) break;

					case 460:
						this.state = 461;
						parent._b_imp.setEnabled(parent.__c.False);
						parent._b_enviarticket.setEnabled(parent.__c.False);
						if (true) break;

					case 461:
						this.state = 478;
						if (parent._almacen.equals(BA.NumberToString(46)) || parent._almacen.equals(BA.NumberToString(6))) {
						this.state = 463;
						}else {
						this.state = 477;
						}
						if (true) break;

					case 463:
						this.state = 464;
						// No loyalty row, or a flag of 0, shows the loyalty button. Any other flag
						// hides it. Warehouses other than "46" and "6" always hide it.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._starter._skmt.ExecQuery("SELECT IfNull(PL_BANDERA, 0) AS PL_BANDERA FROM PLAN_LEALTAD WHERE PL_CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
						if (true) break;

					case 464:
						this.state = 475;
						if (parent._c.getRowCount()>0) {
						this.state = 466;
						}else {
						this.state = 474;
						}
						if (true) break;

					case 466:
						this.state = 467;
						parent._c.setPosition((int) (0));
						if (true) break;

					case 467:
						this.state = 472;
						if (parent._c.GetString("PL_BANDERA").equals(BA.NumberToString(0))) {
						this.state = 469;
						}else {
						this.state = 471;
						}
						if (true) break;

					case 469:
						this.state = 472;
						parent._btnplanlealtad.setVisible(parent.__c.True);
						if (true) break;

					case 471:
						this.state = 472;
						parent._btnplanlealtad.setVisible(parent.__c.False);
						if (true) break;

					case 472:
						this.state = 475;
						if (true) break;

					case 474:
						this.state = 475;
						parent._btnplanlealtad.setVisible(parent.__c.True);
						if (true) break;

					case 475:
						this.state = 478;
						if (true) break;

					case 477:
						this.state = 478;
						parent._btnplanlealtad.setVisible(parent.__c.False);
						if (true) break;

					case 478:
						this.state = 511;
						if (parent._almacen.equals(BA.NumberToString(88))) {
						this.state = 480;
						}
						if (true) break;

					case 480:
						this.state = 481;
						if (true) break;

					case 481:
						this.state = 510;
						if (parent.__c.Not(parent._subs._traemontoprod(ba))==parent.__c.True) {
						this.state = 483;
						}
						if (true) break;

					case 483:
						this.state = 484;
						// Removes the order lines with the fixed cedis for this client and folio.
						// The totals are then rebuilt without them.
						parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where  pe_cedis = 'MYKONOS_01' and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",parent.__c.ArrayToList(new Object[]{(Object)(parent._tipo_venta)}));
						_s3 = new SQL.CursorWrapper();
						_s3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select * FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and PE_RECALCULO <> ? OR PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL",new String[]{"","null"}));
						if (true) break;

					case 484:
						this.state = 509;
						if (_s3.getRowCount()>0) {
						this.state = 486;
						}else {
						this.state = 498;
						}
						if (true) break;

					case 486:
						this.state = 487;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO,IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(pe_costo_tot),0) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO = ? or PE_RECALCULO = ? or PE_RECALCULO IS NULL)",new String[]{"","null"}));
						parent._s.setPosition((int) (0));
						_s5 = new SQL.CursorWrapper();
						_s5 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select iFNULL(sum(PE_RECALCULOTOT),0) as TOTAL_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and (PE_RECALCULO <> ? or PE_RECALCULO <> ? OR PE_RECALCULO IS NOT NULL)",new String[]{"","null"}));
						_s5.setPosition((int) (0));
						if (true) break;

					case 487:
						this.state = 496;
						if (parent._c.getRowCount()>0) {
						this.state = 489;
						}
						if (true) break;

					case 489:
						this.state = 490;
						parent._c.setPosition((int) (0));
						if (true) break;

					case 490:
						this.state = 495;
						if (parent._s.GetString("TOTAL_CLIE")==null) {
						this.state = 492;
						}else {
						this.state = 494;
						}
						if (true) break;

					case 492:
						this.state = 495;
						parent._l_total.setText(BA.ObjectToCharSequence(0));
						if (true) break;

					case 494:
						this.state = 495;
						parent._l_total.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("TOTAL_CLIE"))+Double.parseDouble(_s5.GetString("TOTAL_CLIE")),0,2,2,parent.__c.False)));
						if (true) break;

					case 495:
						this.state = 496;
						// Same regular plus recalculated total as step 333, recomputed after the
						// delete.
						parent._total_cliente = BA.NumberToString(Double.parseDouble(parent._s.GetString("TOTAL_CLIE"))+Double.parseDouble(_s5.GetString("TOTAL_CLIE")));
						if (true) break;

					case 496:
						this.state = 509;
						if (true) break;

					case 498:
						this.state = 499;
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select CAT_CL_CODIGO,CAT_CL_RUTA,CAT_CL_NOMBRE,CAT_CL_ATIENDE1,CAT_CL_ATIENTE2,CAT_CL_TELEFONO,CAT_CL_EMAIL,CAT_CL_CALLE,CAT_CL_NOEXT,CAT_CL_NOINT,CAT_CL_CALLE1,CAT_CL_CALLE2,CAT_CL_COLONIA,CAT_CL_MUNI,CAT_CL_EDO,CAT_CL_CP,CAT_CL_LONG,CAT_CL_LAT,CAT_CL_MTOCOMPRA,CAT_CL_NUM_SERIEFISICO,IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
						parent._s.setPosition((int) (0));
						if (true) break;

					case 499:
						this.state = 508;
						if (parent._c.getRowCount()>0) {
						this.state = 501;
						}
						if (true) break;

					case 501:
						this.state = 502;
						parent._c.setPosition((int) (0));
						if (true) break;

					case 502:
						this.state = 507;
						if (parent._s.GetString("TOTAL_CLIE")==null) {
						this.state = 504;
						}else {
						this.state = 506;
						}
						if (true) break;

					case 504:
						this.state = 507;
						parent._l_total.setText(BA.ObjectToCharSequence(0));
						if (true) break;

					case 506:
						this.state = 507;
						parent._l_total.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("TOTAL_CLIE")),0,2,2,parent.__c.False)));
						if (true) break;

					case 507:
						this.state = 508;
						parent._total_cliente = parent._s.GetString("TOTAL_CLIE");
						if (true) break;

					case 508:
						this.state = 509;
						if (true) break;

					case 509:
						this.state = 510;
						if (true) break;

					case 510:
						this.state = 511;
						if (true) break;

					case 511:
						this.state = 512;
						parent.__c.LogImpl("450397909","============================================================",0);
						parent.__c.LogImpl("450397910","============================================================",0);
						parent.__c.LogImpl("450397911","============================================================",0);
						// Whatever total earlier steps put in l_total, it is replaced here by the
						// value from calculatotalconpromoxrango for the current client.
						parent._l_total.setText(BA.ObjectToCharSequence(parent._subs._calculatotalconpromoxrango(ba,parent._subs._traecliente(ba))));
						parent._sv_encuesta.setVisible(parent.__c.False);
						parent._p_gallina.setVisible(parent.__c.False);
						parent._p_pregunta1.setVisible(parent.__c.False);
						parent._p_camara.setVisible(parent.__c.False);
						parent._panel2.setVisible(parent.__c.False);
						parent._p_comentario.setVisible(parent.__c.False);
						parent._p_transparenteticketimpreso.setVisible(parent.__c.False);
						parent._p_encuesta.setVisible(parent.__c.False);
						parent._pnlplanlealtad.setVisible(parent.__c.False);
						parent._panel10.setVisible(parent.__c.False);
						parent._p_transparentepdf.setVisible(parent.__c.False);
						parent._ch_factura.setChecked(parent.__c.False);
						_fac = new SQL.CursorWrapper();
						// The inner join on the order header means a client without a header row
						// still gets one row. PC_FACTURA is NULL there, so _factura stays "0".
						_fac = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("Select ifnull(SUM(PE_COSTO_TOT), 0)  As TOTAL_CLIE, SUM(PE_CANT)  As CANT_CLIE, PC_FACTURA FROM PEDIDO_CLIENTE INNER JOIN PEDIDO ON PEDIDO_CLIENTE.PC_CLIENTE = PEDIDO.PE_CLIENTE WHERE (PE_CLIENTE IN (Select cuenta from cuentaa))"));
						_fac.setPosition((int) (0));
						_factura = BA.NumberToString(0);
						if (true) break;

					case 512:
						this.state = 517;
						// Only numeric text is taken; the checkbox is ticked only for "1".
						if (_fac.GetString("PC_FACTURA")!=null && parent.__c.IsNumber(_fac.GetString("PC_FACTURA"))) {
						this.state = 514;
						}
						if (true) break;

					case 514:
						this.state = 517;
						_factura = _fac.GetString("PC_FACTURA");
						if (true) break;

					case 517:
						this.state = 518;
						if (true) break;

					case 518:
						this.state = 523;
						if (_factura.equals("1")) {
						this.state = 520;
						}
						if (true) break;

					case 520:
						this.state = 523;
						parent._ch_factura.setChecked(parent.__c.True);
						if (true) break;

					case 523:
						this.state = 524;
						// Credit flag and limit come from the first client row. IFNULL turns a
						// missing flag into 0, meaning no credit.
						parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO, CAT_CL_LIMITECREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						parent._c.setPosition((int) (0));
						if (true) break;

					case 524:
						this.state = 541;
						// A value other than 1 or 0 leaves the credit labels as step 0 set them,
						// which is hidden.
						if (parent._c.GetInt("CAT_CL_BCREDITO")==1) {
						this.state = 526;
						}else if (parent._c.GetInt("CAT_CL_BCREDITO")==0) {
						this.state = 540;
						}
						if (true) break;

					case 526:
						this.state = 527;
						_pagarepen = new SQL.CursorWrapper();
						_pagarepen = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select FECHA, SALDO_PENDIENTE FROM ABONOSP WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
						if (true) break;

					case 527:
						this.state = 538;
						// Only the first pending payment row is used to colour the labels.
						if (_pagarepen.getRowCount()>0) {
						this.state = 529;
						}else {
						this.state = 537;
						}
						if (true) break;

					case 529:
						// days elapsed since the pending payment, compared later against the credit days
						this.state = 530;
						_pagarepen.setPosition((int) (0));
						// Sets the format used by DateTime for parsing and formatting, app-wide.
						// FECHA in ABONOSP must be stored as day/month/year for DateParse to read
						// it.
						DateTime.setDateFormat("dd/MM/yyyy");
						_fechainicio = _pagarepen.GetString("FECHA");
						parent.__c.LogImpl("450397945",_pagarepen.GetString("FECHA"),0);
						_ticksinicio = DateTime.DateParse(_fechainicio);
						// Today is formatted and parsed back so that it becomes midnight, like
						// FECHA. The difference is then a whole number of days.
						_tickshoy = DateTime.DateParse(DateTime.Date(DateTime.getNow()));
						// Ticks to days, truncated by the int cast. A payment dated ten days back
						// gives 10. A difference just short of a full day, as around a clock
						// change, drops to the lower day.
						_diferenciadias = (int) ((_tickshoy-_ticksinicio)/(double)(DateTime.TicksPerDay));
						parent.__c.LogImpl("450397954","Días transcurridos: "+parent.__c.SmartStringFormatter("",_diferenciadias),0);
						_c4 = new SQL.CursorWrapper();
						_c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_DIASCREDITO,0) AS CAT_CL_DIASCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						_c4.setPosition((int) (0));
						if (true) break;

					case 530:
						this.state = 535;
						// One day of grace over the credit days. With 30 credit days, 31 elapsed
						// days are still green and 32 turn red.
						if (_diferenciadias<=_c4.GetInt("CAT_CL_DIASCREDITO")+1) {
						this.state = 532;
						}else if (_diferenciadias>_c4.GetInt("CAT_CL_DIASCREDITO")+1) {
						this.state = 534;
						}
						if (true) break;

					case 532:
						this.state = 535;
						parent._l_credito.setColor(parent.__c.Colors.Green);
						parent._l_limite.setColor(parent.__c.Colors.Green);
						if (true) break;

					case 534:
						this.state = 535;
						parent._l_credito.setColor(parent.__c.Colors.Red);
						parent._l_limite.setColor(parent.__c.Colors.Red);
						if (true) break;

					case 535:
						this.state = 538;
						if (true) break;

					case 537:
						this.state = 538;
						// No pending payment row: the labels are shown in step 538 but without a
						// status colour.
						parent._l_credito.setColor(parent.__c.Colors.Transparent);
						parent._l_limite.setColor(parent.__c.Colors.Transparent);
						if (true) break;

					case 538:
						this.state = 541;
						parent._l_credito.setVisible(parent.__c.True);
						parent._l_limite.setVisible(parent.__c.True);
						// GetInt drops any fraction of the stored limit. For example, 1500.75
						// shows as 1500.
						parent._l_limite.setText(BA.ObjectToCharSequence(parent._c.GetInt("CAT_CL_LIMITECREDITO")));
						if (true) break;

					case 540:
						this.state = 541;
						parent._l_credito.setVisible(parent.__c.False);
						parent._l_limite.setVisible(parent.__c.False);
						if (true) break;

					case 541:
						this.state = 542;
						// Whatever earlier steps decided, tels, gest and b_preventa2 all end up
						// hidden once this step runs. Their earlier visibility settings only
						// matter between the steps.
						parent._tels.setVisible(parent.__c.False);
						parent._gest.setVisible(parent.__c.False);
						parent._b_preventa2.setVisible(parent.__c.False);
						_coloressaldo = new SQL.CursorWrapper();
						// IFNULL gives 0 for the two counters and empty text for the
						// classification. An unset value therefore shows "0" and falls through to
						// the transparent colour in step 542.
						_coloressaldo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_CLASIFICADOR3,0) AS CAT_CL_CLASIFICADOR3, IFNULL(CAT_CL_CLASIFICADOR4,0) AS CAT_CL_CLASIFICADOR4, IFNULL(CAT_CL_CLASIFICADOR2,'') AS CAT_CL_CLASIFICADOR2 from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
						_coloressaldo.setPosition((int) (0));
						// No decimals and no grouping for both counters.
						parent._la_saldooper.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(_coloressaldo.GetDouble("CAT_CL_CLASIFICADOR3"),0,0,0,parent.__c.False)));
						parent._l_cajetillas.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(_coloressaldo.GetDouble("CAT_CL_CLASIFICADOR4"),0,0,0,parent.__c.False)));
						parent._l_animal.setText(BA.ObjectToCharSequence(_coloressaldo.GetString("CAT_CL_CLASIFICADOR2")));
						if (true) break;

					case 542:
						this.state = 553;
						// The match is exact, including case and accents. Any other text,
						// including empty, gets the transparent background in step 552.
						if (_coloressaldo.GetString("CAT_CL_CLASIFICADOR2").equals("Chimpancé KIN")) {
						this.state = 544;
						}else if (_coloressaldo.GetString("CAT_CL_CLASIFICADOR2").equals("Delfín Niky")) {
						this.state = 546;
						}else if (_coloressaldo.GetString("CAT_CL_CLASIFICADOR2").equals("Tortuga KOPI")) {
						this.state = 548;
						}else if (_coloressaldo.GetString("CAT_CL_CLASIFICADOR2").equals("Lechuza MON")) {
						this.state = 550;
						}else {
						this.state = 552;
						}
						if (true) break;

					case 544:
						this.state = 553;
						parent._l_animal.setColor(parent.__c.Colors.RGB(84,255,172));
						parent._label22.setColor(parent.__c.Colors.RGB(84,255,172));
						if (true) break;

					case 546:
						this.state = 553;
						parent._l_animal.setColor(parent.__c.Colors.RGB(84,255,245));
						parent._label22.setColor(parent.__c.Colors.RGB(84,255,245));
						if (true) break;

					case 548:
						this.state = 553;
						parent._l_animal.setColor(parent.__c.Colors.RGB(255,123,84));
						parent._label22.setColor(parent.__c.Colors.RGB(255,123,84));
						if (true) break;

					case 550:
						this.state = 553;
						parent._l_animal.setColor(parent.__c.Colors.RGB(255,250,140));
						parent._label22.setColor(parent.__c.Colors.RGB(255,250,140));
						if (true) break;

					case 552:
						this.state = 553;
						parent._l_animal.setColor(parent.__c.Colors.Transparent);
						parent._label22.setColor(parent.__c.Colors.Transparent);
						if (true) break;

					case 553:
						this.state = -1;
						if (true) break;

					// Camera permission answered. Neither the name nor the grant flag changes the
					// flow; the storage request follows either way.
					case 554:
						// camera permission answered; ask for storage next
						this.state = 13;
						_permission = (String) result[0];
						_resultc = (Boolean) result[1];
						parent._starter._rp.CheckAndRequest(ba,"android.permission.WRITE_EXTERNAL_STORAGE");
						parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
						// Setting state 13 above has no effect: the step to resume at is 555,
						// after the storage answer.
						this.state = 555;
						return;

					// Storage permission answered. The page then continues at step 13, with the
					// GPS label reset to "no location" and the fence value set to 0.
					case 555:
						this.state = 13;
						_permission = (String) result[0];
						_resultc = (Boolean) result[1];
						parent._la_gps.setTextColor(parent.__c.Colors.Red);
						parent._la_gps.setText(BA.ObjectToCharSequence("SIN UBICACION GPS"));
						parent._cercavalor = BA.NumberToString(0);
						parent._l_version.setText(BA.ObjectToCharSequence(parent.__c.Application.getVersionName()));
						// Centres b_preventa horizontally. With a root width of 720 and a button
						// width of 200, left = 360 - 100 = 260.
						parent._b_preventa.setLeft((int) (parent._root.getWidth()/(double)2-parent._b_preventa.getWidth()/(double)2));
						if (true) break;

					case 556:
						// Resume point for the promo message box; continues at 181.
						this.state = 181;
						_resultado = (int) result[0];
						if (true) break;

					case 557:
						// Loop test shared by the for-loop pattern: step > 0 counts up to the
						// limit, inclusive. Limits are always rowCount - 1, so 3 rows give i = 0,
						// 1, 2, and 0 rows give limit -1 and no pass at all.
						this.state = 196;
						if (restoreStep > 0 && _i <= restoreLimit || restoreStep < 0 && _i >= restoreLimit) {
						this.state = 195;
						}
						if (true) break;

					case 558:
						this.state = 557;
						// Loop increment. The loop jumps back to the test at 557, which leaves
						// through 196 once _i passes the limit.
						_i = _i + 0 + restoreStep;
						if (true) break;

					// Resume point for the 150 discount message box; continues at 207.
					case 559:
						this.state = 207;
						_resultado = (int) result[0];
						if (true) break;

					case 560:
						this.state = 232;
						if (recalc150Step > 0 && _i <= recalc150Limit || recalc150Step < 0 && _i >= recalc150Limit) {
						this.state = 231;
						}
						if (true) break;

					case 561:
						this.state = 560;
						_i = _i + 0 + recalc150Step;
						if (true) break;

					case 562:
						this.state = 245;
						if (recalc150ExtStep > 0 && _i <= recalc150ExtLimit || recalc150ExtStep < 0 && _i >= recalc150ExtLimit) {
						this.state = 244;
						}
						if (true) break;

					case 563:
						this.state = 562;
						_i = _i + 0 + recalc150ExtStep;
						if (true) break;

					// Resume point for the 70 discount message box; continues at 255.
					case 564:
						this.state = 255;
						_resultado = (int) result[0];
						if (true) break;

					case 565:
						this.state = 280;
						if (recalc70Step > 0 && _i <= recalc70Limit || recalc70Step < 0 && _i >= recalc70Limit) {
						this.state = 279;
						}
						if (true) break;

					case 566:
						this.state = 565;
						_i = _i + 0 + recalc70Step;
						if (true) break;

					case 567:
						this.state = 293;
						if (recalc70ExtStep > 0 && _i <= recalc70ExtLimit || recalc70ExtStep < 0 && _i >= recalc70ExtLimit) {
						this.state = 292;
						}
						if (true) break;

					case 568:
						this.state = 567;
						_i = _i + 0 + recalc70ExtStep;
						if (true) break;

					case 569:
						this.state = 313;
						if (clearStep > 0 && _i <= clearLimit || clearStep < 0 && _i >= clearLimit) {
						this.state = 312;
						}
						if (true) break;

					case 570:
						this.state = 569;
						_i = _i + 0 + clearStep;
						if (true) break;
				}
			}
		}
	}
}
