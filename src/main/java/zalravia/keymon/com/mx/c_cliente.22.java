package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Per-client class that holds the warehouse code and the ticket PDF file name. Its coroutines read
 * these through parent.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _skmt = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
public String _almacen = "";
public String _archivoticketpdf = "";
public zalravia.keymon.com.mx.starter _starter = null;
public zalravia.keymon.com.mx.b4xpages _b4xpages = null;

/**
 * Uploads the ticket PDF to the HTTP endpoint as a multipart form with the "number" and "message"
 * fields, then suspends until the job finishes.
 */
public static class ResumableSub_EnviarPDFWhatsAppNumero extends BA.ResumableSub {
public ResumableSub_EnviarPDFWhatsAppNumero(zalravia.keymon.com.mx.c_cliente parent,String _numerotelefono) {
this.parent = parent;
this._numerotelefono = _numerotelefono;
}
zalravia.keymon.com.mx.c_cliente parent;
String _numerotelefono;
zalravia.keymon.com.mx.httpjob._multipartfiledata _fd = null;
String _link = "";
anywheresoftware.b4a.objects.collections.Map _campos = null;
zalravia.keymon.com.mx.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before break. A return suspends the sub, resume re-enters at
    // the saved state, and -1 ends it.
    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// 10-digit numbers get the 521 prefix
if (_numerotelefono.length()==10) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// For example, 5512345678 becomes 5215512345678. Numbers of any other length are sent unchanged.
_numerotelefono = "521"+_numerotelefono;
 if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 12;
// Sending is skipped with a toast when the file is missing, so postmultipart never gets a missing
// file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(zalravia.keymon.com.mx.starter._ffileprovider._sharedfolder,parent._archivoticketpdf)) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_fd = new zalravia.keymon.com.mx.httpjob._multipartfiledata();
_fd.Initialize();
_fd.KeyName = "file";
_fd.Dir = zalravia.keymon.com.mx.starter._ffileprovider._sharedfolder;
_fd.FileName = parent._archivoticketpdf;
_fd.ContentType = "application/pdf";
_link = "http://server.example:9001/v1/ticketpdf";
_campos = new anywheresoftware.b4a.objects.collections.Map();
_campos = parent.__c.createMap(new Object[]{(Object)("message"),(Object)("Tu compra de Tienda Ejemplo va ser a *cr\u00e9dito* por el monto de $${NumberFormat2(monto, 1, 2, 2, True)}\\n\\nManda *1* para confirmar\\nManda *0* para rechazar\\n\\n*Nota:* Si este mensaje no se contesta, se considerar\u00e1 que el pago es en *EFECTIVO*.\\n\\n(Solo el *n\u00famero* por favor)")});
_campos.Put((Object)("number"),(Object)(_numerotelefono));
parent.__c.LogImpl("462521362",_numerotelefono,0);
// the message set above is replaced before sending
_campos.Put((Object)("message"),(Object)("Tu recibo"));
parent.__c.LogImpl("462521364",BA.ObjectToString(_campos),0);
_job = new zalravia.keymon.com.mx.httpjob();
_job._initialize(ba,"",parent);
_job._postmultipart(_link,_campos,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_fd)}));
parent.__c.LogImpl("462521369",BA.NumberToString(5555),0);
// Suspends here. The sub resumes at state 13 with the finished job in result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 13;
return;
case 13:
this.state = 12;
_job = (zalravia.keymon.com.mx.httpjob) result[0];
;
 if (true) break;

case 11:
this.state = 12;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("El archivo PDF no existe."),parent.__c.True);
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Opens the WhatsApp chat through a wa.me link, then after a pause offers the PDF through the
 * system share sheet. The file itself is not attached to the chat.
 */
public static class ResumableSub_EnviarPDFWhatsAppNumero2 extends BA.ResumableSub {
public ResumableSub_EnviarPDFWhatsAppNumero2(zalravia.keymon.com.mx.c_cliente parent,String _numerotelefono) {
this.parent = parent;
this._numerotelefono = _numerotelefono;
}
zalravia.keymon.com.mx.c_cliente parent;
String _numerotelefono;
String _rutaarchivo = "";
String _uriwhatsapp = "";
anywheresoftware.b4a.objects.IntentWrapper _intentwhatsapp = null;
Object _uri0 = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// 10-digit numbers get the 521 prefix
if (_numerotelefono.length()==10) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_numerotelefono = "521"+_numerotelefono;
 if (true) break;

case 6:
this.state = 7;
;
// The joined path is only logged. The existence check and the share both take folder and name
// separately.
_rutaarchivo = zalravia.keymon.com.mx.starter._ffileprovider._sharedfolder+"/"+parent._archivoticketpdf;
parent.__c.LogImpl("462586884",_rutaarchivo,0);
if (true) break;

case 7:
this.state = 12;
if (anywheresoftware.b4a.keywords.Common.File.Exists(zalravia.keymon.com.mx.starter._ffileprovider._sharedfolder,parent._archivoticketpdf)) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// The number must already carry its country prefix, because the link holds only digits.
_uriwhatsapp = "https://wa.me/"+_numerotelefono;
_intentwhatsapp = new anywheresoftware.b4a.objects.IntentWrapper();
_intentwhatsapp.Initialize("android.intent.action.VIEW",_uriwhatsapp);
parent.__c.StartActivity(ba,_intentwhatsapp.getObject());
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Por favor, comparte el archivo manualmente en WhatsApp."),parent.__c.True);
// give the chat time to open before offering the PDF share
parent.__c.Sleep(ba,this,3000);
this.state = 13;
return;
case 13:
this.state = 12;
;
_uri0 = zalravia.keymon.com.mx.starter._ffileprovider._getfileuri(parent._archivoticketpdf);
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
// The URI stays empty. The PDF travels only as EXTRA_STREAM with the type set below.
_intent1.Initialize(_intent1.ACTION_SEND,"");
_intent1.SetType("application/pdf");
_intent1.PutExtra(_intent1.EXTRA_STREAM,_uri0);
// Flag 1 grants the receiving app read access to the FileProvider URI. Without it the receiver
// cannot open the PDF.
_intent1.setFlags(1);
parent.__c.StartActivity(ba,_intent1.getObject());
 if (true) break;

case 11:
this.state = 12;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("El archivo PDF no existe."),parent.__c.True);
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Waits one second, then opens an email intent with the ticket PDF attached.
 */
public static class ResumableSub_enviaTicket extends BA.ResumableSub {
public ResumableSub_enviaTicket(zalravia.keymon.com.mx.c_cliente parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_cliente parent;
anywheresoftware.b4a.phone.Phone.Email _email = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
parent.__c.Sleep(ba,this,1000);
this.state = 1;
return;
case 1:
this.state = -1;
;
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add((Object)("usuario@correo.example"));
_email.Subject = "subject";
_email.Attachments.Add(zalravia.keymon.com.mx.starter._ffileprovider._getfileuri(parent._archivoticketpdf));
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in = (anywheresoftware.b4a.objects.IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), _email.GetIntent());
// Read grant so the mail app can open the attached FileProvider URI.
_in.setFlags(1);
parent.__c.StartActivity(ba,_in.getObject());
if (true) break;

            }
        }
    }
}
/**
 * Credit check before _gestionar. With no pending payment it proceeds directly. Otherwise it shows
 * a reminder or blocks the sale depending on days elapsed.
 */
public static class ResumableSub_gest_Click extends BA.ResumableSub {
public ResumableSub_gest_Click(zalravia.keymon.com.mx.c_cliente parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_cliente parent;
anywheresoftware.b4a.sql.SQL.CursorWrapper _pagarepen = null;
String _fechainicio = "";
long _ticksinicio = 0L;
long _tickshoy = 0L;
int _diferenciadias = 0;
int _resultado = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_pagarepen = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first returned row is used.
_pagarepen = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select FECHA, SALDO_PENDIENTE FROM ABONOSP WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
if (true) break;

case 1:
this.state = 32;
if (_pagarepen.getRowCount()>0) { 
this.state = 3;
}else {
this.state = 31;
}if (true) break;

case 3:
this.state = 4;
_pagarepen.setPosition((int) (0));
// The date format is global. FECHA is parsed as dd/MM/yyyy, and today is formatted and parsed the
// same way, so both ticks fall on midnight and the time of day drops out.
DateTime.setDateFormat("dd/MM/yyyy");
_fechainicio = _pagarepen.GetString("FECHA");
parent.__c.LogImpl("451314699",_pagarepen.GetString("FECHA"),0);
_ticksinicio = DateTime.DateParse(_fechainicio);
_tickshoy = DateTime.DateParse(DateTime.Date(DateTime.getNow()));
// whole days since the pending payment date
_diferenciadias = (int) ((_tickshoy-_ticksinicio)/(double)DateTime.TicksPerDay);
parent.__c.LogImpl("451314709","Días transcurridos: "+parent.__c.SmartStringFormatter("",_diferenciadias),0);
// A null credit period counts as 0 days.
parent._c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_DIASCREDITO,0) AS CAT_CL_DIASCREDITO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
parent._c.setPosition((int) (0));
if (true) break;

case 4:
this.state = 29;
// warehouses 81 and 94 allow more days of grace
if (parent._almacen.equals(BA.NumberToString(81)) || parent._almacen.equals(BA.NumberToString(94))) { 
this.state = 6;
}else {
this.state = 18;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
// For warehouses 81 and 94 with 15 credit days: up to 23 days shows the reminder, and 24 or more
// blocks the sale. The else branch is reached only past credit + 8.
if (_diferenciadias<=(parent._c.GetInt("CAT_CL_DIASCREDITO")+8)) { 
this.state = 9;
}else if(_diferenciadias>(parent._c.GetInt("CAT_CL_DIASCREDITO")+1)) { 
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
// The wait resumes at state 33 with the dialog response. Only a positive answer continues to
// _gestionar.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Favor de pagar su credito el día de mañana por un monto  de $"+parent.__c.SmartStringFormatter("",_pagarepen.GetString("SALDO_PENDIENTE"))),BA.ObjectToCharSequence("Recordatorio"),"Ok","","",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"alert2.png"),ba,false);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 33;
return;
case 33:
this.state = 10;
_resultado = (Integer) result[0];
;
if (true) break;

case 10:
this.state = 13;
if (_resultado==parent.__c.DialogResponse.POSITIVE) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._gestionar();
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
// Overdue days count from credit + 1. With 15 credit days and 24 elapsed, this shows 8.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("No se puede realizar venta por que presenta "+parent.__c.SmartStringFormatter("",(int) (_diferenciadias-(parent._c.GetInt("CAT_CL_DIASCREDITO")+1)))+" días de atraso en el credito, por un monto de $"+parent.__c.SmartStringFormatter("",_pagarepen.GetString("SALDO_PENDIENTE"))),BA.ObjectToCharSequence("Atención"),ba);
 if (true) break;

case 16:
this.state = 29;
;
 if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 28;
// Other warehouses with 15 credit days: up to 16 days shows the reminder, and 17 blocks the sale,
// shown as 1 day late.
if (_diferenciadias<=(parent._c.GetInt("CAT_CL_DIASCREDITO")+1)) { 
this.state = 21;
}else if(_diferenciadias>(parent._c.GetInt("CAT_CL_DIASCREDITO")+1)) { 
this.state = 27;
}if (true) break;

case 21:
this.state = 22;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Favor de pagar su credito el día de mañana por un monto  de $"+parent.__c.SmartStringFormatter("",_pagarepen.GetString("SALDO_PENDIENTE"))),BA.ObjectToCharSequence("Recordatorio"),"Ok","","",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"alert2.png"),ba,false);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 34;
return;
case 34:
this.state = 22;
_resultado = (Integer) result[0];
;
if (true) break;

case 22:
this.state = 25;
if (_resultado==parent.__c.DialogResponse.POSITIVE) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
parent._gestionar();
 if (true) break;

case 25:
this.state = 28;
 if (true) break;

case 27:
this.state = 28;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("No se puede realizar venta por que presenta "+parent.__c.SmartStringFormatter("",(int) (_diferenciadias-(parent._c.GetInt("CAT_CL_DIASCREDITO")+1)))+" días de atraso en el credito, por un monto de $"+parent.__c.SmartStringFormatter("",_pagarepen.GetString("SALDO_PENDIENTE"))),BA.ObjectToCharSequence("Atención"),ba);
 if (true) break;

case 28:
this.state = 29;
;
 if (true) break;

case 29:
this.state = 32;
;
 if (true) break;

case 31:
this.state = 32;
parent._gestionar();
 if (true) break;

case 32:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
