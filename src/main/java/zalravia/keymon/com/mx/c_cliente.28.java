package zalravia.keymon.com.mx;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _ruta = "";
	public SQL _skmt = null;
	public SQL.CursorWrapper _dd = null;
	public LabelWrapper _la_cuenta = null;
	public LabelWrapper _l_qr = null;
	public String _codigo = "";
	public String _almacen = "";
	public zalravia.keymon.com.mx.b4xpages _b4xpages = null;
	public zalravia.keymon.com.mx.cameraexclass _camex = null;
	public boolean _frontcamera = false;
	public PanelWrapper _p_cam = null;
	public zalravia.keymon.com.mx.starter _starter = null;
	public zalravia.keymon.com.mx.subs _subs = null;
	public zalravia.keymon.com.mx.tracker _tracker = null;

public static class ResumableSub_InitializeCamera2 extends BA.ResumableSub {
public ResumableSub_InitializeCamera2(zalravia.keymon.com.mx.c_cliente parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_cliente parent;
String _permission = "";
boolean _resultc = false;

        @Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// ask for the camera permission and wait for the page's answer
parent._starter._rp.CheckAndRequest(ba, "android.permission.CAMERA");
Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// The permission result arrives as the permission name followed by a granted flag.
_permission = (String) result[0];
_resultc = (Boolean) result[1];
if (true) break;

case 1:
this.state = 6;
if (_resultc) {
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._camex._initialize(ba,parent._p_cam,parent._frontcamera,parent,"Camera1");
// This keeps _frontcamera in step with the camera the wrapper reports after initializing.
parent._frontcamera = parent._camex._front;
Common.LogImpl("463635462","inicializamos Camara",0);
 if (true) break;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("No permission Camara!!!"),true);
 if (true) break;

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_MejorarPrecisionGPS extends BA.ResumableSub {
public ResumableSub_MejorarPrecisionGPS(zalravia.keymon.com.mx.c_cliente parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_cliente parent;
int limit2;
int step2;
int _i = 0;
LocationWrapper _loc = null;

        @Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// CallSubDelayed queues StartFLP2 on the tracker, so it runs only once this sub yields at the
// first Sleep.
Common.CallSubDelayed(ba,(Object)(parent._tracker.getObject()),"StartFLP2");
if (true) break;

case 1:
// poll the last known location once a second, up to 10 times
this.state = 12;
step2 = 1;
limit2 = (int) (10);
_i = (int) (1) ;
this.state = 13;
if (true) break;

case 13:
this.state = 12;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 3;
if (true) break;

case 14:
this.state = 13;
_i = ((int)(0 + _i + step2)) ;
if (true) break;

case 3:
this.state = 4;
// The sleep comes before each check, so the first reading is taken one second after starting the
// provider.
Common.Sleep(ba,this,(int) (1000));
this.state = 15;
return;
case 15:
this.state = 4;
;
if (true) break;

case 4:
this.state = 11;
// An uninitialized last location skips straight to the next one-second wait.
if (parent._tracker._flp.GetLastKnownLocation().IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_loc = new LocationWrapper();
_loc = parent._tracker._flp.GetLastKnownLocation();
if (true) break;

case 7:
this.state = 10;
// Accuracy is in meters; the first fix better than 25 m ends the wait early with True.
if (_loc.getAccuracy()<25f) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,Common.True);
return;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 14;
;
 if (true) break;

case 12:
this.state = -1;
;
// Reached only after all 10 polls, about 10 seconds, without a fix under 25 m.
Common.ReturnFromResumableSub(this,Common.False);
return;

            }
        }
    }
}
public static class ResumableSub_mandaWAMsgCredito extends BA.ResumableSub {
public ResumableSub_mandaWAMsgCredito(zalravia.keymon.com.mx.c_cliente parent,String _numtel,String _monto) {
this.parent = parent;
this._numtel = _numtel;
this._monto = _monto;
}
zalravia.keymon.com.mx.c_cliente parent;
String _numtel;
String _monto;
String _fecha = "";
String _idcliente = "";
String _link = "";
String _eljson = "";
zalravia.keymon.com.mx.httpjob _job = null;

        @Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The date format is global, so every later DateTime.Date call in the app also uses this pattern.
DateTime.setDateFormat("MM/dd/yyyy HH:mm:ss");
_fecha = DateTime.Date(DateTime.getNow());
_numtel = "521"+_numtel;
_numtel = "5215550000000";
_idcliente = parent._subs._traecliente(ba);
parent._ruta = parent._subs._traeruta(ba);
parent._almacen = parent._subs._traealmacen(ba);
_link = "http://api.example:9000/v1/messages";
// Double.parseDouble throws if _monto is not numeric. NumberFormat2 with 1, 2, 2 and grouping
// turns 1234.5 into "1,234.50".
_eljson = ("{\n"+"\t\t\"number\":\""+Common.SmartStringFormatter("",(Object)(_numtel))+"\",\n"+"\t\t\"message\":\"Tu compra de Ejemplo va ser a *crédito* por el monto de $"+Common.SmartStringFormatter("",(Object)(Common.NumberFormat2(Double.parseDouble(_monto),1,2,2,Common.True)))+"\\n\\nManda *1* para confirmar\\nManda *0* para rechazar\\n\\n*Nota:* Si este mensaje no se contesta, se considerará que el pago es en *EFECTIVO*.\\n\\n(Solo el *número* por favor)\",\n"+"\t\t\"monto\":\""+Common.SmartStringFormatter("",(Object)(_monto))+"\",\n"+"\t\t\"idcliente\":\""+Common.SmartStringFormatter("",(Object)(_idcliente))+"\",\n"+"\t\t\"almacen\":\""+Common.SmartStringFormatter("",(Object)(parent._almacen))+"\",\n"+"\t\t\"ruta\": \""+Common.SmartStringFormatter("",(Object)(parent._ruta))+"\",\n"+"\t\t\"fecha\":\""+Common.SmartStringFormatter("",(Object)(_fecha))+"\"\n"+"\t\t}");
_job = new zalravia.keymon.com.mx.httpjob();
_job._initialize(ba,"",parent);
_job._poststring(_link,_eljson);
// The content type is set before yielding, so it is in place when the job's request is sent.
_job._getrequest().SetContentType("application/json");
// Passing _job as the sender makes only this job's completion resume the sub.
Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 3;
return;
case 3:
this.state = -1;
_job = (zalravia.keymon.com.mx.httpjob) result[0];
;
Common.LogImpl("463111205","Whatsapp enviado con exito: "+BA.ObjectToString(_job._success),0);
if (true) break;

            }
        }
    }
}
public static class ResumableSub_sc_result extends BA.ResumableSub {
public ResumableSub_sc_result(zalravia.keymon.com.mx.c_cliente parent,String _atype,String _values,CanvasWrapper.BitmapWrapper _image) {
this.parent = parent;
this._atype = _atype;
this._values = _values;
this._image = _image;
}
zalravia.keymon.com.mx.c_cliente parent;
String _atype;
String _values;
CanvasWrapper.BitmapWrapper _image;
int _resultado = 0;

        @Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The scanned value is kept in _codigo even when it is later rejected.
parent._codigo = _values;
// count the clients that already carry this code
parent._dd = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT COUNT(*) AS CUANTOS FROM kmt_info3 WHERE CAT_CL_NUM_SERIEFISICO = ?",new String[]{parent._codigo}));
// COUNT(*) always returns exactly one row, so moving to row 0 is enough before reading CUANTOS.
parent._dd.setPosition((int) (0));
if (true) break;

case 1:
this.state = 16;
if (Double.parseDouble(parent._dd.GetString("CUANTOS"))>0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 16;
Common.MsgboxAsync(BA.ObjectToCharSequence("Código ya asignado"),BA.ObjectToCharSequence("AVISO"),ba);
 if (true) break;

case 5:
this.state = 6;
;
 if (true) break;

case 6:
this.state = 15;
// Only codes of exactly 7 characters are offered for confirmation; any other length shows the
// invalid-code notice.
if (parent._codigo.length()==7) { 
this.state = 8;
}else {
this.state = 14;
}if (true) break;

case 8:
this.state = 9;
Common.Msgbox2Async(BA.ObjectToCharSequence("El código "+parent._codigo+" es correcto?"),BA.ObjectToCharSequence("Title"),"Yes","Cancel","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,false);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 9;
_resultado = (Integer) result[0];
;
if (true) break;

case 9:
this.state = 12;
// Only the "Yes" button saves; "Cancel" and "No" leave the database and the label unchanged.
if (_resultado==DialogResponse.POSITIVE) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
// store the code and position on the selected account, then log it in the history
parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE kmt_info3 set CAT_CL_NUM_SERIEFISICO = ?, CAT_CL_LONG = ?, CAT_CL_LAT =? where CAT_CL_CODIGO In (select cuenta from cuentaa)",Common.ArrayToList(new Object[]{(Object)(parent._codigo),parent._b4xpages._mainpage(ba)._lon_gps,parent._b4xpages._mainpage(ba)._lat_gps}));
parent._l_qr.setText(BA.ObjectToCharSequence(parent._codigo));
parent._l_qr.setTextColor(Colors.Blue);
parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_CODIGO_BARRAS(CODIGOKMTS, CODIGOB, LAT, LON) VALUES (?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)(parent._codigo),parent._b4xpages._mainpage(ba)._lon_gps,parent._b4xpages._mainpage(ba)._lat_gps}));
 if (true) break;

case 12:
this.state = 15;
;
 if (true) break;

case 14:
this.state = 15;
Common.MsgboxAsync(BA.ObjectToCharSequence("Código No Valido"),BA.ObjectToCharSequence("AVISO"),ba);
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = -1;
;
parent._dd.Close();
if (true) break;

            }
        }
    }
}
}
