package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public B4XViewWrapper _root = null;
	public SQL _skmt = null;
	public String _m_lat = "";
	public String _m_lon = "";
	public SQL.CursorWrapper _c = null;
	public long _distance = 0L;
	public PanelWrapper _p_pidegeopass = null;
	public EditTextWrapper _et_geopass = null;
	public dbrequestmanager _reqmanager = null;
	public IME _teclado = null;
	public int _geocont = 0;
	public PanelWrapper _p_transparenteticketimpreso = null;
	public EditTextWrapper _et_codigoautorizacion = null;
	public LabelWrapper _label19 = null;
	public ImageViewWrapper _imageview4 = null;
	public LabelWrapper _l_deuda = null;
	public PanelWrapper _p_deuda = null;
	public PanelWrapper _p_atiende = null;
	public PanelWrapper _p_telefono = null;

	/**
	 * Handles every finished HTTP job and dispatches on the result Tag. The job is released at the
	 * end on both the success and the error path.
	 */
	public String _jobdone(httpjob _job) throws Exception{
		if (!_job._success) {
			Common.LogImpl("451183619", "Error: "+BA.ObjectToString(_job._tag)+" : "+subs._parsehttperror(ba, _job._errormessage), Colors.Red);
		} else {
			Common.LogImpl("451183622", "JobDone: '"+BA.ObjectToString(_reqmanager._handlejob(_job).Tag)+"' - Registros: "+BA.NumberToString(_reqmanager._handlejob(_job).Rows.getSize()), Colors.Green);
			dbrequestmanager._dbresult _res = null;
			if (_job._jobname.equals("DBRequest")) {
				_res = _reqmanager._handlejob(_job);
				if (_res.Tag.equals("traeGeoPass")) {
					Common.LogImpl("451183626", "SIN REGISTROS "+BA.NumberToString(_res.Rows.getSize()), 0);
					// An empty result means the geo password did not match. The row loop below
					// then does nothing.
					if (_res.Rows.getSize()==0){
						anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Contraseña equivocada, por favor intente de nuevo."), BA.ObjectToCharSequence("ATENCION"), ba);
					}
					BA.IterableList rows = _res.Rows;
					for (int i = 0; i < rows.getSize(); i++) {
						Object[] rs = (Object[]) rows.Get(i);
						BA.IterableList keys = _res.Columns.Keys();
						for (int k = 0; k < keys.getSize(); k++) {
							String s = BA.ObjectToString(keys.Get(k));
							Common.LogImpl("451183630", s+": "+BA.ObjectToString(rs[(int)(BA.ObjectToNumber(_res.Columns.Get(s)))]), 0);
						}
						Common.LogImpl("451183633", "|"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_res.Columns.Get("'OK'"))+"|", 0);
						if(BA.ObjectToString(_res.Columns.Get("'OK'")).equals("OK")){
							/**INSERTAR COORDENADAS LAT Y LONG DE LA GEOPASS CORRECTA**/
							_m_lat = b4xpages._mainpage(ba)._lat_gps;
							_m_lon = b4xpages._mainpage(ba)._lon_gps;
							_gps_locationchanged(starter._ubicacionactual);
							_skmt.ExecNonQuery("update kmt_info3 set CAT_CL_LAT = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",b4xpages._mainpage(ba)._lat_gps)+"', CAT_CL_LONG = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",b4xpages._mainpage(ba)._lon_gps)+"' where CAT_CL_CODIGO = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",subs._traecliente(ba))+"'");
							/**BORRAR LA GEOPASS DE LA BASE DE DATOS**/
							dbrequestmanager._dbcommand d = new dbrequestmanager._dbcommand();
							d.Initialize();
							d.Name = "delete_geoPass_GUNA";
							// Parameter order must match the placeholders of the named server
							// command: almacen first, then ruta.
							d.Parameters = new Object[] { subs._traealmacen(ba), subs._traeruta(ba)};
							_reqmanager._executequery(d, 0, "traeGeoPass");
						}else{
							anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Contraseña equivocada, por favor intente de nuevo."), BA.ObjectToCharSequence("ATENCION"), ba);
						}
					}
				}
				/**CODIGO AUTORIZACION**/
				if(_res.Tag.equals("codigoAutorizacion")) {
					if(_res.Rows.getSize()>0) {
						Common.LogImpl("451183656", "Si  hay codigo de autorizaion", 0);
						BA.IterableList rows = _res.Rows;
						for (int i = 0; i < rows.getSize(); i++) {
							Object[] rs = (Object[]) rows.Get(i);
							BA.IterableList keys = _res.Columns.Keys();
							for (int k = 0; k < keys.getSize(); k++) {
								String s = BA.ObjectToString(keys.Get(k));
								Common.LogImpl("451183659", s+": "+BA.ObjectToString(rs[(int)(BA.ObjectToNumber(_res.Columns.Get(s)))]), 0);
							}
						}
						// The delete and update commands run once, after all rows have been
						// logged, no matter how many rows came back.
						dbrequestmanager._dbcommand d = new dbrequestmanager._dbcommand();
						d.Initialize();
						d.Name = "delete_codigoAutorizacion";
						d.Parameters = new Object[]{_et_codigoautorizacion.getText().trim(), subs._traeruta(ba), subs._traealmacen(ba)};
						_reqmanager._executecommand(d, "deleteCodigoAutorizacion");
						// This date format stays in effect for every later DateTime call until it
						// is changed; _l_limite_click switches it to dd/MM/yyyy.
						anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd HH:mm:ss");
						d.Initialize();
						d.Name = "update_codigoAutorizacion";
						d.Parameters = new Object[]{anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()), subs._traeusuariodebd(ba), _et_codigoautorizacion.getText().trim(), subs._traeruta(ba), subs._traealmacen(ba)};
						_reqmanager._executecommand(d, "updateCodigoAutorizacion");
						// The local cleanup runs right away. It does not wait for the results of
						// the two server commands sent above.
						starter._skmt.ExecNonQuery("delete from ticket_impreso where idCliente in (select cuenta from cuentaa)");
						_p_transparenteticketimpreso.setVisible(false);
						_et_codigoautorizacion.setText(BA.ObjectToCharSequence(""));
						_teclado.HideKeyboard(ba);
						starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 0  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
						starter._skmt.ExecNonQuery("Update CODIGOS_CREDITO set BANDERA = 0  WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
						anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Listo, ya se puede modificar la venta."), true);
					}else {
						anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("El codigo es incorrecto, por favor revise y vuelva a intentar!!"), true);
					}
				}
				if(_res.Tag.equals("delete_codigoAutorizacion")) {
					Common.LogImpl("451183685", "Codigo Borrado!!", 0);
				}
				if(_res.Tag.equals("updateCodigoAutorizacion")) {
					Common.LogImpl("451183688", "Codigo Actualizado", 0);
				}
				if(_res.Tag.equals("insertEnvioTicketPDF")) {
					Common.LogImpl("451183691", "Información de ticket enviada a web!!", 0);
				}
			}
			// Only DBRequest jobs carry a result
			if(_res != null && _res.Tag.equals("kmt_datos_foto")){
				// If several rows arrive, only the last row's blob is kept. With zero rows, NULL
				// is written to foto, and the placeholder image is shown below.
				byte[] mBlob = null;
				BA.IterableList rows = _res.Rows;
				for (int i = 0; i < rows.getSize(); i++) {
					mBlob=(byte[])((Object[]) rows.Get(i))[(int)(BA.ObjectToNumber(_res.Columns.Get("CAT_CL_FOTO")))];
				}
				Common.LogImpl("451183717", "si paso", 0);
				b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE kmt_info3 SET foto = (?) WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mBlob}));
				anywheresoftware.b4a.sql.SQL.CursorWrapper obs =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
				obs.setObject( (android.database.Cursor)( starter._skmt.ExecQuery("SELECT foto FROM kmt_info3 where CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)")  ));
				// If the current account has no kmt_info3 row, the image view is left as it was.
				if(obs.getRowCount()>0) {
					anywheresoftware.b4a.sql.SQL.CursorWrapper obs0 =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
					obs0.setObject( (android.database.Cursor)( starter._skmt.ExecQuery("SELECT foto FROM kmt_info3 where CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA) AND foto IS NULL")  ));
					if(obs0.getRowCount()>0) {
						_imageview4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "images.png").getObject()));
						Common.LogImpl("451183725", "aqui no hay foto", 0);
					}else {
						obs.setPosition(0);
						byte[] blob = obs.GetBlob("foto");
						anywheresoftware.b4a.objects.streams.File.InputStreamWrapper stream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
						stream.InitializeFromBytesArray(blob, 0, blob.length);
						anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
						bmp.Initialize2(stream.getObject());
						// The stream is closed only after the bitmap has been decoded from it.
						stream.Close();
						_imageview4.setBitmap((android.graphics.Bitmap)(bmp.getObject()));
						Common.LogImpl("451183735", "aqui si hay foto", 0);
					}
				}
			}
		}

		_job._release();
		return "";
	}
	public String _l_atiende_longclick() throws Exception{
		// The overlay is stretched to the full root size before it is shown, so it covers the
		// whole page.
		_p_atiende.setHeight(_root.getHeight());
		_p_atiende.setWidth(_root.getWidth());
		_p_atiende.setVisible(true);
		return "";
	}
	public String _l_limite_click() throws Exception{
		SQL.CursorWrapper abonos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select FECHA, SALDO_PENDIENTE FROM ABONOSP WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
		if(abonos.getRowCount()>0) {
			anywheresoftware.b4a.objects.CSBuilder cs = new anywheresoftware.b4a.objects.CSBuilder();
			cs = cs.Initialize();
			_p_deuda.setVisible(true);
			_p_deuda.setWidth(_root.getWidth());
			_p_deuda.setHeight(_root.getHeight());

			// Only the first ABONOSP row of the account is used for the date and the balance.
			abonos.setPosition(0);
			DateTime.setDateFormat("dd/MM/yyyy"); 
			Common.LogImpl("464225295", abonos.GetString("FECHA"), 0);

			long fechaEntrada = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(abonos.GetString("FECHA"));
			long fechaActual = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
			long millisEnUnDia = 24 * 60 * 60 * 1000;
			int diasTranscurridos =(int) ((fechaActual - fechaEntrada) / millisEnUnDia);
			Common.LogImpl("464225305", "Días transcurridos: "+BA.NumberToString(diasTranscurridos)+"", 0);
			// IFNULL turns missing credit days into 0, so the one-day margin still applies.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_DIASCREDITO,0) AS CAT_CL_DIASCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));	
			_c.setPosition(0);
			
			// One extra day is allowed beyond the credit days. With 7 credit days, up to 8 elapsed
			// days shows the balance in green. At 10 days, the overdue count is 10 - (7 + 1) = 2.
			if(diasTranscurridos<=(_c.GetInt("CAT_CL_DIASCREDITO")+1)) {
				_l_deuda.setText(BA.ObjectToCharSequence(cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("Monto de la deuda:"+"\n"+"\n")).Pop().Size((int) (18)).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB(48, 109, 00)).Append(BA.ObjectToCharSequence("$ "+abonos.GetString("SALDO_PENDIENTE"))).PopAll().getObject()));

			}else if(diasTranscurridos>(_c.GetInt("CAT_CL_DIASCREDITO")+1)) {
				_l_deuda.setText(BA.ObjectToCharSequence(cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("Monto de la deuda:"+"\n"+"\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Size((int) (18)).Append(BA.ObjectToCharSequence("$ "+abonos.GetString("SALDO_PENDIENTE") + "\n"+"\n")).Pop().Size((int) (14)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("Dias de atraso:"+"\n"+"\n")).Pop().Size((int)(18)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(Integer.valueOf((diasTranscurridos)-(_c.GetInt("CAT_CL_DIASCREDITO")+1)))).PopAll().getObject()));
			}
			
		}else {
			_p_deuda.setVisible(true);
			_p_deuda.setWidth(_root.getWidth());
			_p_deuda.setHeight(_root.getHeight());
			_l_deuda.setText(BA.ObjectToCharSequence("No tiene adeudo"));
		}
		return "";
	}
	public String _la_geo_click() throws Exception{
		anywheresoftware.b4a.keywords.Common.LogImpl("461669377", BA.NumberToString(_geocont), 0);
		// The counter is checked before it is incremented, so the first open happens on the fourth
		// tap. After a reset, the counter ends at 1, so the next open needs three more taps.
		if(_geocont==3) {			
			subs._centrapanel(ba, _p_pidegeopass, _root.getWidth());
			_geocont = 0;
			// The password panel appears only when _distance is above 99. It is centred on every
			// fourth tap either way.
			if(_distance>99) {
				_p_pidegeopass.BringToFront();
				_et_geopass.RequestFocus();
				_p_pidegeopass.setVisible(true);
			}
		}
		_geocont = _geocont +1;
		return "";
	}

	public String _la_gps_click() throws Exception{
		_mejorarprecisiongps();
		anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Mejorando precisión GPS..."), false);
		return "";
	}

	public String _label19_click() throws Exception {
		// Only spaces, dashes and parentheses are removed. "(12) 345-678" becomes "12345678", and
		// other characters such as '+' are kept.
		String numero = _label19.getText().replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
		
		if (numero.length() > 0) {
			anywheresoftware.b4a.objects.IntentWrapper callIntent = new anywheresoftware.b4a.objects.IntentWrapper();
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call,
			// so no call permission is needed.
			callIntent.Initialize("android.intent.action.DIAL", "tel:" + numero);
			anywheresoftware.b4a.keywords.Common.StartActivity(ba, callIntent.getObject());
		} else {
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Número no válido"), false);
		}
		return BA.ObjectToString(true);
	}

	public String _label19_longclick() throws Exception{
		_p_telefono.setHeight(_root.getHeight());
		_p_telefono.setWidth(_root.getWidth());
		_p_telefono.setVisible(true);
		
		return "";
	}
}
