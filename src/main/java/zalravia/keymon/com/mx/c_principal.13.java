package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public SQL.CursorWrapper _c = null;
    public ButtonWrapper _cargar = null;
    public String _conn = "";
    public ButtonWrapper _subir = null;
    public dbrequestmanager._dbcommand _cmd = null;
    public EditTextWrapper _e_ruta = null;
    public double _connecta1 = 0.0;
    public EditTextWrapper _e_ruta2 = null;
    public IME _teclado = null;
    public PanelWrapper _p_transparenteactualizacion = null;
    public LabelWrapper _l_forzaractualizacion = null;
    public starter _starter = null;
    public subs _subs = null;
    public appupdater _appupdater = null;
    public b4xpages _b4xpages = null;

    // Resumable state machine for the "connecta" button click: checks for a forced update,
    // validates the route fields and starts the connection to the server.
    public static class ResumableSub_connecta_Click extends BA.ResumableSub {
        Map _revisaactualizacion = null;
        int _i = 0;
        String _usrt = "";
        String _passt = "";
        c_principal parent;

        public ResumableSub_connecta_Click(c_principal parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                Common.LogImpl("440501249", ">>> REVISAMOS ACTUALIZACION", 0);
                                _revisaactualizacion = new Map();
                                _revisaactualizacion = subs._revisaforzaractualizacion(ba);
                                Common.LogImpl("440501251", BA.ObjectToString(_revisaactualizacion), 0);
                                continue;
                            case 1:
                                state = 40;
                                if (this.parent._e_ruta2.getText().equals(this.parent._e_ruta.getText())
                                        && !this.parent._e_ruta.getText().equals("")) {
                                    state = 3;
                                    continue;
                                }
                                state = 5;
                                continue;
                            case 3:
                                state = 40;
                                Common.Msgbox(BA.ObjectToCharSequence("La ruta principal y la de suplencia NO pueden ser la misma."),
                                        BA.ObjectToCharSequence("ERROR"), ba);
                                continue;
                            case 5:
                                state = 6;
                                continue;
                            case 6:
                                state = 39;
                                if (this.parent._e_ruta.getText().equals("KMTS1")) {
                                    state = 8;
                                    continue;
                                }
                                state = 10;
                                continue;
                            case 8:
                                state = 39;
                                this.parent._cargar.setVisible(true);
                                this.parent._subir.setVisible(true);
                                this.parent._e_ruta.setText(BA.ObjectToCharSequence(""));
                                b4xpages._mainpage(ba)._reqmanager._initialize(ba, this.parent, starter._server);
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                // "forzar": 1 = a new version must be downloaded, 2 = no connection to check
                                state = 38;
                                if (_revisaactualizacion.Get("forzar").equals(1)) {
                                    state = 13;
                                    continue;
                                }
                                if (_revisaactualizacion.Get("forzar").equals(2)) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 13:
                                state = 38;
                                this.parent._l_forzaractualizacion.setTextColor(Colors.Black);
                                this.parent._l_forzaractualizacion.setText(BA.ObjectToCharSequence("Hay una nueva actualizaci\u00f3n para la aplicaci\u00f3n, por favor revise que tenga DATOS y espere mientras se descarga."));
                                this.parent._p_transparenteactualizacion.setVisible(true);
                                this.parent._p_transparenteactualizacion.BringToFront();
                                starter._nuevolink = "https://downloads.example/movil/guna/GP_"
                                        + Common.SmartStringFormatter("", _revisaactualizacion.Get("nuevaVersion"))
                                        + ".apk";
                                Common.LogImpl("440501271", "Descargar: GP_" + starter._newapp.appLink, 0);
                                Common.CallSubDelayed(ba, appupdater.getObject(), "download_newApk");
                                continue;
                            case 15:
                                state = 38;
                                this.parent._l_forzaractualizacion.setTextColor(Colors.Red);
                                this.parent._l_forzaractualizacion.setText(BA.ObjectToCharSequence("Es necesaria una conexi\u00f3n a internet, por favor revise su conexi\u00f3n y vuelva a intentar."));
                                this.parent._p_transparenteactualizacion.setVisible(true);
                                this.parent._p_transparenteactualizacion.BringToFront();
                                Common.Sleep(ba, this, 4500);
                                state = 41;
                                return;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 37;
                                catchState = 36;
                                state = 20;
                                continue;
                            case 20:
                                state = 21;
                                catchState = 36;
                                // keep only the digits of the route
                                _i = (int) Double.parseDouble(Regex.Replace("[^0-9.]",
                                        this.parent._e_ruta.getText(), ""));
                                Common.LogImpl("440501285", "|" + Common.SmartStringFormatter("", _i) + "|", 0);
                                this.parent._e_ruta.setText(BA.ObjectToCharSequence(Integer.valueOf(_i)));
                                this.parent._p_transparenteactualizacion.setVisible(false);
                                b4xpages._mainpage(ba)._reqmanager._initialize(ba, this.parent, starter._server);
                                this.parent._teclado.HideKeyboard(ba);
                                this.parent._connecta1 = this.parent._connecta1 + 1.0;
                                this.parent._conn = "1";
                                this.parent._cmd = new dbrequestmanager._dbcommand();
                                this.parent._cmd.Initialize();
                                this.parent._cmd.Name = "select_version_GV2";
                                b4xpages._mainpage(ba)._reqmanager._executequery(this.parent._cmd, 0, "version");
                                this.parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO, PASS from usuarioa"));
                                this.parent._c.setPosition(0);
                                continue;
                            case 21:
                                state = 24;
                                if (this.parent._c.getRowCount() > 0
                                        && !this.parent._c.GetString("USUARIO").equals("KMTS1")) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                _usrt = this.parent._c.GetString("USUARIO");
                                _passt = this.parent._c.GetString("PASS");
                                this.parent._cmd.Initialize();
                                this.parent._cmd.Name = "select_usuario_guna_GV2_10";
                                this.parent._cmd.Parameters = new Object[]{_usrt, _passt};
                                b4xpages._mainpage(ba)._reqmanager._executequery(this.parent._cmd, 0, "usuarioA");
                                continue;
                            case 24:
                                state = 25;
                                this.parent._c.Close();
                                continue;
                            case 25:
                                state = 28;
                                if (this.parent._e_ruta.getText().equals("SUPER1")) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                this.parent._cargar.setVisible(true);
                                this.parent._subir.setVisible(true);
                                this.parent._e_ruta.setText(BA.ObjectToCharSequence(""));
                                continue;
                            case 28:
                                state = 29;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Validando Conexi\u00f3n."), true);
                                continue;
                            case 29:
                                state = 34;
                                if (this.parent._connecta1 / 2.0 == 1.0) {
                                    state = 31;
                                    continue;
                                }
                                state = 33;
                                continue;
                            case 31:
                                state = 34;
                                b4xpages._mainpage(ba)._reqmanager._initialize(ba, this.parent, starter._server);
                                continue;
                            case 33:
                                state = 34;
                                b4xpages._mainpage(ba)._reqmanager._initialize(ba, this.parent, starter._server);
                                continue;
                            case 34:
                                state = 37;
                                continue;
                            case 36:
                                state = 37;
                                catchState = 0;
                                Common.LogImpl("440501331", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 37:
                                state = 38;
                                catchState = 0;
                                continue;
                            case 38:
                                state = 39;
                                continue;
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = -1;
                                continue;
                            case 41:
                                // resumed after the sleep: clear the stored user and go back to login
                                state = 38;
                                starter._skmt.ExecNonQuery("delete from usuarioa");
                                this.parent._p_transparenteactualizacion.setVisible(false);
                                b4xpages._showpage(ba, "Login");
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
