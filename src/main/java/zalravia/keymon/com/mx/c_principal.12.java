package zalravia.keymon.com.mx;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;

public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static class _titledata {
		public boolean IsInitialized;
		public String Title;
		public void Initialize() {
			IsInitialized = true;
			Title = "";
		}
	@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _t1 = null;
public anywheresoftware.b4a.objects.Timer _t2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cargar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _connecta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _subir = null;
public dbrequestmanager._dbcommand _cmd = null;
public anywheresoftware.b4a.objects.EditTextWrapper _e_ruta = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_ruta = null;
public String _almacen = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _img2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _s_cp = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pb2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _e_ruta2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll_resdia = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_abordo = null;
public b4xpages _b4xpages = null;

/**
 * Runs once per enable: sends three count queries for the current warehouse and route, then
 * switches itself off at the end.
 */
public String _t1_tick() throws Exception{
_cmd.Initialize();
_cmd.Name = "select_cuantos_pedido_GV2";
// Each query takes the warehouse and the route label text as its two parameters, in that order.
_cmd.Parameters = new Object[]{_almacen, _l_ruta.getText()};
// The tag passed here ("valida_pedido", "valida_noventa", "valida_pedidoc") is what tells the
// three results apart when they come back.
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0, "valida_pedido");
_cmd.Initialize();
_cmd.Name = "select_cuantos_noventa_GV2";
_cmd.Parameters = new Object[]{_almacen, _l_ruta.getText()};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0, "valida_noventa");
_cmd.Initialize();
_cmd.Name = "select_cuantos_pedidoc_GV2";
_cmd.Parameters = new Object[]{_almacen, _l_ruta.getText()};
b4xpages._mainpage(ba)._reqmanager._executequery(_cmd, 0, "valida_pedidoc");
// The label is reset only while the progress bar is at zero, so text shown during a nonzero
// progress is left as it is.
if (_pb2.getProgress() == 0) {
_s_cp.setText(BA.ObjectToCharSequence("ENVIAR DATOS (K-1)"));
}
Common.LogImpl("440894484", "TIMER DISABLED", 0);
_img2.setVisible(false);
_t1.setEnabled(false);
return "";
}

// Clears the local data of the route and brings the page back to its initial state.
public String _t2_tick() throws Exception{
Common.LogImpl("440697858", "-------->  BORRAMOS", 0);
if (b4xpages._mainpage(ba)._productos._lv_catalogos.IsInitialized()) {
b4xpages._mainpage(ba)._productos._lv_catalogos.Clear();
}
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from noventa");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from COMENTARIOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_PROMOS_DESCUENTOS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from TELEFONO");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from ATIENDE");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from PLAN_LEALTAD");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from clie_act");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from kmt_info3");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM CLIENTES_NUEVOS");
starter._skmt.ExecNonQuery("delete from CAT_GIRO");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from cat_gunaprod2");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from CAT_DETALLES_PAQ");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_VENTAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from HIST_VERIFICACION");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_ENCUESTA");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_ENCUESTA2");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_STAY_OUT");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_GPS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE from CODIGOS_CREDITO");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_FACE");
// This row must be inserted after the delete above, or it would be removed with the rest; after a
// reset the table always holds exactly this one row.
b4xpages._mainpage(ba)._skmt.ExecNonQuery("INSERT INTO HIST_STAY_OUT(HSO_INI, HSO_FIN) VALUES (0,0)");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM HIST_CODIGO_BARRAS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM ENCUESTA_MODULO1");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM ENCUESTA_MODULO2");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM ENCUESTA_MODULO3");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM ENCUESTA_MODULO4");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM ENCUESTA_MODULO5");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM BITACORAGPS");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM RUTA_SUPLENCIA");
b4xpages._mainpage(ba)._skmt.ExecNonQuery("DELETE FROM TICKET_IMPRESO");
// Only these named CAT_VARIABLES entries are removed; every other variable stays.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"CARGA_DIA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"VENTAFUTURA"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"pasword"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"LATITUD"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"LONGITUD"}));
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", Common.ArrayToList(new String[]{"RUTA"}));
// GPS rows are kept and only switched off, unlike the tables above.
b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE GPS SET HABILITADO = (?)", Common.ArrayToList(new Object[]{Integer.valueOf(0)}));
subs._deletefolder(ba, starter._ffileprovider._sharedfolder);
// After the reset only the connect button is left visible.
_e_ruta2.setVisible(false);
_b_abordo.setVisible(false);
_cargar.setVisible(false);
_subir.setVisible(false);
_connecta.setVisible(true);
// Disabling here makes the reset run once per enable of the timer.
_t2.setEnabled(false);
_e_ruta.setText(BA.ObjectToCharSequence(""));
// Refreshes the page as if it had just been shown.
_b4xpage_appear();
return "";
}

public String _tickets_dia_click() throws Exception{
b4xpages._showpage(ba, "TicketsDia");
return "";
}

@Override
public Object callSub(String subName, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so the called handler can read it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(subName, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
if (BA.fastSubCompare(subName, "GPS_LOCATIONCHANGED")) {
return _gps_locationchanged((LocationWrapper) args[0]);
}
if (BA.fastSubCompare(subName, "JOBDONE")) {
return _jobdone((httpjob) args[0]);
}
// Any event name other than the three above is reported as not handled.
return BA.SubDelegator.SubNotFound;
}

public String _gps_locationchanged(LocationWrapper location) throws Exception{
return "";
}

public String _p1_click() throws Exception{
return "";
}

public String _p_marcasres_click() throws Exception{
return "";
}

public String _p_resumen_click() throws Exception{
return "";
}

public String _p_sombra_click() throws Exception{
return "";
}

public String _p_transparenteactualizacion_click() throws Exception{
return "";
}

// Close request: hides the day summary if it is shown, otherwise goes to the login page; the page itself stays open.
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
	c_principal parent;

	public ResumableSub_B4XPage_CloseRequest(c_principal parent) {
		this.parent = parent;
	}

	@Override
	public void resume(BA ba, Object[] result) throws Exception {
		// State -1 means finished; the loop steps through the states until one of them returns.
		while (true) {
			int state = this.state;
			if (state == -1) {
				break;
			}
			// Path: state 0 goes to 1, which picks 3 if the summary is visible and 5 otherwise.
			if (state != 0) {
				if (state != 1) {
					if (state != 3) {
						if (state != 5) {
							if (state != 6) {
								continue;
							}
							this.state = -1;
							// False is the answer given to the close request.
							Common.ReturnFromResumableSub(this, false);
							return;
						}
						this.state = 6;
						b4xpages._showpage(ba, "login");
						continue;
					}
					this.state = 6;
					parent._scroll_resdia.setVisible(false);
					parent._b_ok_res_click();
					// This branch returns directly and never reaches state 6.
					Common.ReturnFromResumableSub(this, false);
					return;
				}
				this.state = 6;
				if (parent._scroll_resdia.getVisible()) {
					this.state = 3;
					continue;
				}
				this.state = 5;
				continue;
			}
			this.state = 1;
		}
		// Reached only when resume is entered after the sub has already finished, and then answers
		// null.
		Common.ReturnFromResumableSub(this, null);
	}
}
}
