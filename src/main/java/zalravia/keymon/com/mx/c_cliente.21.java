package zalravia.keymon.com.mx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * Page class that holds the survey widgets and the state shared with ResumableSub_Cuestionario.
 * _tomar_foto is used as the text flag "0" or "1". _cursor_foto keeps the row index of the step
 * that set that flag. _indicepregunta is a row index into the question cursor. _botonpresionado
 * must become 1 for any wait loop below to end.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public SQL _skmt = null;
    public String _sdate = "";
    public String _stime = "";
    public SQL.CursorWrapper _s = null;
    public LabelWrapper _la_cuenta = null;
    public String _cuantos = "";
    public String _idencuestaaguardar = "";
    /**
     * Nothing in the survey sub sets this to 1. The sub only resets it to 0 before each wait, so
     * each wait ends only when something else sets it to 1.
     */
    public int _botonpresionado = 0;
    public String _encuestares = "";
    public int _indicepregunta = 0;
    /**
     * Compared as text against "0" and "1", never as a number.
     */
    public String _tomar_foto = "";
    public int _cursor_foto = 0;
    public String _id_encuesta = "";
    public String _chk_1_valor = "";
    public String _chk_2_valor = "";
    public String _chk_3_valor = "";
    public PanelWrapper _panel10 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_2 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_1 = null;
    public LabelWrapper _l_chk_e = null;
    public ButtonWrapper _b_encuesta_continuar = null;
    public ButtonWrapper _b_encuesta_3 = null;
    public ButtonWrapper _b_encuesta_2 = null;
    public ButtonWrapper _b_encuesta_1 = null;
    public EditTextWrapper _et_encuesta = null;
    public LabelWrapper _l_txtencuesta = null;
    public LabelWrapper _l_titencuesta = null;
    public PanelWrapper _p_camara = null;
    public subs _subs = null;
    public b4xpages _b4xpages = null;

    // Survey flow: reads the survey questions from the database, shows each question type,
    // waits for the answer and stores it.
    public static class ResumableSub_Cuestionario extends BA.ResumableSub {
        /**
         * Loop limits and steps are fields, not locals, so the for-loops survive the returns made
         * at each Sleep.
         */
        int limitJ;
        int limitI;
        int stepJ;
        int stepI;
        boolean _logger = false;
        String _fecha = "";
        int _cuantos2 = 0;
        SQL.CursorWrapper _enc = null;
        List _listapreguntas = null;
        int _j = 0;
        int _i = 0;
        String _btop = "";
        c_cliente parent;

        /**
         * Each case sets the next state and breaks back to the while loop. A return after Sleep
         * suspends the run, and the next call continues at the state stored just before that
         * return. State -1 ends the run.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555265","Entramos a Cuestionario",0);
                        // Always true here, so every "_logger" branch below runs and logs.
                        _logger = anywheresoftware.b4a.keywords.Common.True;
                        parent._b_encuesta_continuar.setVisible(anywheresoftware.b4a.keywords.Common.False);
                        parent._et_encuesta.setVisible(anywheresoftware.b4a.keywords.Common.False);
                        // This format is global to DateTime, so later Date calls elsewhere also
                        // produce month/day/year text.
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
                        parent._sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        parent._stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        // One timestamp for the whole run. Every row inserted by this run gets
                        // this same HE_FECHA, even when answers come minutes apart.
                        _fecha = ("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+(" ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
                        // Preset to "0" so that when the history count below is skipped, the check
                        // at the start of the survey treats the account as having no history.
                        parent._cuantos = BA.NumberToString(0);
                        if (true) break;

                    case 1:
                        //if
                        this.state = 6;
                        if (_logger) {
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555275","Tomar_Foto = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._tomar_foto)),0);
                        if (true) break;

                    case 6:
                        this.state = 7;
                        if (true) break;

                    case 7:
                        //if
                        this.state = 16;
                        // The history count runs only when _tomar_foto is "0". A run that
                        // continues after a type 5 or type 6 step skips it, so the rows already
                        // stored for this account do not block the rest of the survey.
                        if ((parent._tomar_foto).equals(BA.NumberToString(0))) {
                            this.state = 9;
                        }if (true) break;

                    case 9:
                        this.state = 10;
                        // Counts stored answers for the accounts in cuentaa. The count stays text
                        // and is compared with "0" as text below.
                        parent._s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select COUNT(*) AS CUANTOS from HIST_ENCUESTA where HE_CLIE In (Select cuenta from cuentaa)"));
                        parent._s.setPosition((int) (0));
                        parent._cuantos = parent._s.GetString("CUANTOS");
                        _cuantos2 = (int) (0);
                        parent._s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select COUNT(*) AS CUANTOS2 from HIST_ENCUESTA2 where HE_CLIENTE In (Select cuenta from cuentaa)"));
                        parent._s.setPosition((int) (0));
                        // The second count is parsed to a number. For example, "3" becomes 3.0 and
                        // then 3.
                        _cuantos2 = (int)(Double.parseDouble(parent._s.GetString("CUANTOS2")));
                        if (true) break;

                    case 10:
                        //if
                        this.state = 15;
                        if (_logger) {
                            this.state = 12;
                        }if (true) break;

                    case 12:
                        this.state = 15;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555284","Hist:encuesta="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._cuantos))+", hist_encuesta2 = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_cuantos2),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
                        if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        //if
                        this.state = 21;
                        if (_logger) {
                            this.state = 18;
                        }if (true) break;

                    case 18:
                        this.state = 21;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555288",parent._cuantos+"|"+BA.NumberToString(_cuantos2),0);
                        if (true) break;

                    case 21:
                        this.state = 22;
                        if (true) break;

                    case 22:
                        //if
                        this.state = 224;
                        // The survey runs only when both history tables have no rows for the
                        // account. Any earlier answer sends the user straight to the "productos"
                        // page instead.
                        if ((parent._cuantos.equals(BA.NumberToString(0))) && (_cuantos2==0)) {
                            this.state = 24;
                        }else {
                            this.state = 223;
                        }if (true) break;

                    case 24:
                        this.state = 25;
                        _enc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
                        // Rows are grouped by CAT_CE_DESCRIPCION and ordered by
                        // CAT_EP_ORDEN_PREGUNTA as a number. Without the CAST, the text "10" would
                        // sort between "1" and "2".
                        _enc = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT CAT_EP_ID, CAT_EP_IDTIPOPREGUNTA, CAT_CE_DESCRIPCION, CAT_EP_PREGUNTA, CAT_EP_RES1_PRED, CAT_EP_RES2_PRED, CAT_EP_RES3_PRED, CAT_EP_ORDEN_PREGUNTA FROM CAT_ENCUESTA_PREGUNTA ORDER BY CAT_CE_DESCRIPCION, CAST(CAT_EP_ORDEN_PREGUNTA AS DECIMAL)"));
                        if (true) break;

                    case 25:
                        //if
                        this.state = 221;
                        // An empty question catalog skips the survey and shows "productos".
                        if (_enc.getRowCount()>0) {
                            this.state = 27;
                        }else {
                            this.state = 220;
                        }if (true) break;

                    case 27:
                        this.state = 28;
                        _enc.setPosition((int) (0));
                        if (true) break;

                    case 28:
                        //if
                        this.state = 33;
                        if (_logger) {
                            this.state = 30;
                        }if (true) break;

                    case 30:
                        this.state = 33;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555293","CAT_EP_ID="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enc.GetString("CAT_EP_ID"))),0);
                        if (true) break;

                    case 33:
                        this.state = 34;
                        // Question IDs in cursor row order, so IndexOf turns a CAT_EP_ID, or a
                        // branch target taken from RES1_PRED/RES2_PRED, into a row position.
                        // IndexOf gives -1 when the ID is not in the list.
                        _listapreguntas = new anywheresoftware.b4a.objects.collections.List();
                        _listapreguntas.Initialize();
                        if (true) break;

                    case 34:
                        //for
                        this.state = 37;
                        this.stepJ = 1;
                        // Inclusive upper bound. With 5 rows, _j runs 0 to 4 and every row ID is
                        // added once.
                        this.limitJ = (int) (_enc.getRowCount()-1);
                        _j = (int) (0) ;
                        this.state = 225;
                        if (true) break;

                    case 36:
                        this.state = 226;
                        _enc.setPosition(_j);
                        _listapreguntas.Add((Object)(_enc.GetString("CAT_EP_ID")));
                        if (true) break;

                    case 37:
                        //if
                        this.state = 42;
                        if (_logger) {
                            this.state = 39;
                        }if (true) break;

                    case 39:
                        this.state = 42;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555300",BA.ObjectToString(_listapreguntas),0);
                        if (true) break;

                    case 42:
                        this.state = 43;
                        _enc.setPosition((int) (0));
                        if (true) break;

                    case 43:
                        //for
                        this.state = 218;
                        this.stepI = 1;
                        // Same bounds as the ID loop. The body overwrites _i, so each step of +1
                        // starts from whatever index the previous question left in _i.
                        this.limitI = (int) (_enc.getRowCount()-1);
                        _i = (int) (0) ;
                        this.state = 227;
                        if (true) break;

                    case 45:
                        this.state = 46;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555303","########################################################",0);
                        if (true) break;

                    case 46:
                        //if
                        this.state = 51;
                        if (_logger) {
                            this.state = 48;
                        }if (true) break;

                    case 48:
                        this.state = 51;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555306",("Tipo: ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enc.GetString("CAT_EP_IDTIPOPREGUNTA")))+(", CAT_EP_ID=")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enc.GetString("CAT_EP_ID")))+(", CAT_EP_PREGUNTA=")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enc.GetString("CAT_EP_PREGUNTA")))+(""),0);
                        if (true) break;

                    case 51:
                        this.state = 52;
                        if (true) break;

                    case 52:
                        //if
                        this.state = 55;
                        // The cursor still sits on the previous question here. For any type except
                        // 4, the next row becomes that question's index + 1. For example, a
                        // previous row at index 2 gives _indicepregunta 3. A type 4 row skips
                        // this, because its own answer already set the target index. The step is
                        // also skipped while _indicepregunta is 0.
                        if ( !((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(4))) && (parent._indicepregunta!=0)) {
                            this.state = 54;
                        }if (true) break;

                    case 54:
                        this.state = 55;
                        parent._indicepregunta = (int) (_listapreguntas.IndexOf((Object)(_enc.GetString("CAT_EP_ID")))+1);
                        _i = parent._indicepregunta;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555310","i = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i)),0);
                        if (true) break;

                    case 55:
                        //if
                        this.state = 60;
                        if (_logger) {
                            this.state = 57;
                        }if (true) break;

                    case 57:
                        this.state = 60;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555312","indicePregunta: "+BA.NumberToString(parent._indicepregunta)+", TIPO: "+_enc.GetString("CAT_EP_IDTIPOPREGUNTA"),0);
                        if (true) break;

                    case 60:
                        this.state = 61;
                        if (true) break;

                    case 61:
                        //if
                        this.state = 66;
                        if (_logger) {
                            this.state = 63;
                        }if (true) break;

                    case 63:
                        this.state = 66;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555314",("EncuestaRes = ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares))+(""),0);
                        if (true) break;

                    case 66:
                        this.state = 67;
                        if (true) break;

                    case 67:
                        //if
                        this.state = 72;
                        if (_logger) {
                            this.state = 69;
                        }if (true) break;

                    case 69:
                        this.state = 72;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555315",BA.ObjectToString(_listapreguntas),0);
                        if (true) break;

                    case 72:
                        this.state = 73;
                        if (true) break;

                    case 73:
                        //if
                        this.state = 87;
                        if ((parent._tomar_foto).equals(BA.NumberToString(1))) {
                            this.state = 75;
                        }if (true) break;

                    case 75:
                        this.state = 76;
                        if (true) break;

                    case 76:
                        //if
                        this.state = 81;
                        // Continuing after a type 5 or 6 step. With 6 rows (last index 5), a
                        // _cursor_foto of 5 gives 6 > 5, so nothing is left and the run ends.
                        // Otherwise it continues at the next row.
                        if ((parent._cursor_foto+1)>_enc.getRowCount()-1) {
                            this.state = 78;
                        }else {
                            this.state = 80;
                        }if (true) break;

                    case 78:
                        this.state = 81;
                        // The flag is cleared before the run ends, so a further run counts history
                        // again.
                        parent._tomar_foto = BA.NumberToString(0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555319","TOMAR FOTO = 1",anywheresoftware.b4a.keywords.Common.Colors.Red);
                        this.state = 218;
                        if (true) break;

                    case 80:
                        this.state = 81;
                        _i = (int) (parent._cursor_foto+1);
                        if (true) break;

                    case 81:
                        //if
                        this.state = 86;
                        if (_logger) {
                            this.state = 83;
                        }if (true) break;

                    case 83:
                        this.state = 86;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555324","i = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i)),0);
                        if (true) break;

                    case 86:
                        this.state = 87;
                        // The flag is cleared so the continue-after-photo path is taken only once
                        // per run.
                        parent._tomar_foto = BA.NumberToString(0);
                        if (true) break;

                    case 87:
                        //if
                        this.state = 90;
                        // An index past the last row ends the run instead of positioning the
                        // cursor outside its rows.
                        if (_i>(_enc.getRowCount()-1)) {
                            this.state = 89;
                        }if (true) break;

                    case 89:
                        this.state = 90;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555328","MAS DE ${enc.RowCount - 1}",anywheresoftware.b4a.keywords.Common.Colors.Red);
                        this.state = 218;
                        if (true) break;

                    case 90:
                        this.state = 91;
                        // The row shown is always chosen by _indicepregunta. Whatever the steps
                        // above put in _i is replaced here.
                        _i = parent._indicepregunta;
                        _enc.setPosition(_i);
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555336","POSICION = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enc.getPosition())),0);
                        if (true) break;

                    case 91:
                        //if
                        this.state = 214;
                        // Dispatch by question type: 5 = camera step, 3 = yes/no, 4 = yes/no with
                        // branching, 2 = three choices, 6 = checkboxes, 1 = free text. Any other
                        // type shows "productos" but lets the loop go on.
                        if ((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(5))) {
                            this.state = 93;
                        }else if((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(3))) {
                            this.state = 101;
                        }else if((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(4))) {
                            this.state = 124;
                        }else if((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(2))) {
                            this.state = 163;
                        }else if((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(6))) {
                            this.state = 187;
                        }else if((_enc.GetString("CAT_EP_IDTIPOPREGUNTA")).equals(BA.NumberToString(1))) {
                            this.state = 195;
                        }else {
                            this.state = 213;
                        }if (true) break;

                    case 93:
                        this.state = 94;
                        if (true) break;

                    case 94:
                        //if
                        this.state = 99;
                        if (_logger) {
                            this.state = 96;
                        }if (true) break;

                    case 96:
                        this.state = 99;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555338","Pregunta tipo 5",0);
                        if (true) break;

                    case 99:
                        this.state = 214;
                        // Both IDs are kept on the page, so whatever handles the camera result can
                        // store it against this question.
                        parent._id_encuesta = _enc.GetString("CAT_EP_ID");
                        parent._idencuestaaguardar = _enc.GetString("CAT_EP_ID");
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555341",parent._idencuestaaguardar,anywheresoftware.b4a.keywords.Common.Colors.Blue);
                        // Marks where the run must continue. A run started with _tomar_foto "1"
                        // skips the history check and resumes after row _cursor_foto. This branch
                        // does not wait, so the loop also moves on at once.
                        parent._tomar_foto = BA.NumberToString(1);
                        parent._cursor_foto = _i;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555344",("PREGUNTA TIPO 5 SALIMOS"),anywheresoftware.b4a.keywords.Common.Colors.Red);
                        parent._initializecamera2();
                        parent._p_camara.setVisible(anywheresoftware.b4a.keywords.Common.True);
                        if (true) break;

                    case 101:
                        this.state = 102;
                        if (true) break;

                    case 102:
                        //if
                        this.state = 107;
                        if (_logger) {
                            this.state = 104;
                        }if (true) break;

                    case 104:
                        this.state = 107;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555351","Pregunta tipo 3",0);
                        if (true) break;

                    case 107:
                        this.state = 108;
                        // Reset before the buttons appear, so a press left over from the previous
                        // question does not end the wait immediately.
                        parent._botonpresionado = (int) (0);
                        parent._l_titencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_CE_DESCRIPCION")));
                        parent._l_txtencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_PREGUNTA")));
                        subs._centraetiqueta(ba,parent._l_txtencuesta,parent._root.getWidth());
                        // Two 300-wide buttons placed symmetrically. With a centre of 540, they
                        // span 190–490 and 590–890, leaving a 100 gap centred on 540.
                        parent._muestraboton(parent._b_encuesta_1,"SI",_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-350),(int) (580),(int) (300),(int) (160));
                        parent._muestraboton(parent._b_encuesta_2,"NO",_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()+50),(int) (580),(int) (300),(int) (160));
                        parent._muestraencuesta();
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555359","Esperamos respuesta",0);
                        if (true) break;

                    case 108:
                        //do while
                        this.state = 111;
                        // Polls until a press is recorded. The loop only exits once
                        // _botonpresionado is exactly 1.
                        while (parent._botonpresionado!=1) {
                            this.state = 110;
                            if (true) break;
                        }
                        if (true) break;

                    case 110:
                        this.state = 108;
                        // Sleep(0) gives the UI thread back so the button press can be handled. A
                        // busy loop without it would block the thread, and the press would never
                        // arrive.
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                        // Resume point after the Sleep. State 229 leads back to the check at 108.
                        this.state = 229;
                        return;

                    case 111:
                        //if
                        this.state = 116;
                        if (_logger) {
                            this.state = 113;
                        }if (true) break;

                    case 113:
                        this.state = 116;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555363","encuestaRes: "+parent._encuestares,0);
                        if (true) break;

                    case 116:
                        this.state = 117;
                        if (true) break;

                    case 117:
                        //if
                        this.state = 122;
                        if (_logger) {
                            this.state = 119;
                        }if (true) break;

                    case 119:
                        this.state = 122;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555364",("Guardamos tipo 3 : ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares))+(""),anywheresoftware.b4a.keywords.Common.Colors.Green);
                        if (true) break;

                    case 122:
                        this.state = 214;
                        // HE_TIPO receives the question ID, and HE_CLIE receives the account text
                        // shown in _la_cuenta. Latitude and longitude are read from the main page
                        // at insert time.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON) VALUES (?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)(parent._encuestares),(Object)(_fecha),(Object)(_enc.GetString("CAT_EP_ID")),(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
                        parent._ocultapanelencuesta();
                        if (true) break;

                    case 124:
                        this.state = 125;
                        if (true) break;

                    case 125:
                        //if
                        this.state = 130;
                        if (_logger) {
                            this.state = 127;
                        }if (true) break;

                    case 127:
                        this.state = 130;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555368","Pregunta tipo 4",0);
                        if (true) break;

                    case 130:
                        this.state = 131;
                        // Reset before the buttons appear, as for type 3.
                        parent._botonpresionado = (int) (0);
                        parent._l_titencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_CE_DESCRIPCION")));
                        parent._l_txtencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_PREGUNTA")));
                        if (true) break;

                    case 131:
                        //if
                        this.state = 136;
                        if (_logger) {
                            this.state = 133;
                        }if (true) break;

                    case 133:
                        this.state = 136;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555372",_enc.GetString("CAT_EP_PREGUNTA"),0);
                        if (true) break;

                    case 136:
                        this.state = 137;
                        subs._centraetiqueta(ba,parent._l_txtencuesta,parent._root.getWidth());
                        parent._muestraboton(parent._b_encuesta_1,"SI",_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-350),(int) (580),(int) (300),(int) (160));
                        parent._muestraboton(parent._b_encuesta_2,"NO",_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()+50),(int) (580),(int) (300),(int) (160));
                        parent._muestraencuesta();
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555377","Esperamos respuesta",0);
                        if (true) break;

                    case 137:
                        //do while
                        this.state = 140;
                        while (parent._botonpresionado!=1) {
                            this.state = 139;
                            if (true) break;
                        }
                        if (true) break;

                    case 139:
                        this.state = 137;
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                        this.state = 230;
                        return;

                    case 140:
                        //if
                        this.state = 145;
                        if (_logger) {
                            this.state = 142;
                        }if (true) break;

                    case 142:
                        this.state = 145;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555381","encuestaRes: "+parent._encuestares,0);
                        if (true) break;

                    case 145:
                        this.state = 146;
                        if (true) break;

                    case 146:
                        //if
                        this.state = 151;
                        if (_logger) {
                            this.state = 148;
                        }if (true) break;

                    case 148:
                        this.state = 151;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555382",("Guardamos tipo 4 : ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares))+(""),anywheresoftware.b4a.keywords.Common.Colors.Green);
                        if (true) break;

                    case 151:
                        this.state = 152;
                        if (true) break;

                    case 152:
                        //if
                        this.state = 161;
                        // Branching question. "SI" jumps to the row whose ID is in RES1_PRED, and
                        // "NO" to the one in RES2_PRED. Any other answer stores nothing and leaves
                        // the indices unchanged.
                        if ((parent._encuestares).equals("SI")) {
                            this.state = 154;
                        }else if((parent._encuestares).equals("NO")) {
                            this.state = 156;
                        }if (true) break;

                    case 154:
                        this.state = 161;
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON) VALUES (?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)("SI"),(Object)(_fecha),(Object)(_enc.GetString("CAT_EP_ID")),(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
                        // The next pass shows this target row. The check at 267 is skipped while
                        // the cursor is still on this type 4 row, and the cursor is then
                        // positioned by _indicepregunta.
                        parent._indicepregunta = (int) (_listapreguntas.IndexOf((Object)(_enc.GetString("CAT_EP_RES1_PRED"))));
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555386","IndicePreg = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._indicepregunta)),0);
                        _i = parent._indicepregunta;
                        if (true) break;

                    case 156:
                        this.state = 157;
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON) VALUES (?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)("NO"),(Object)(_fecha),(Object)(_enc.GetString("CAT_EP_ID")),(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
                        parent._indicepregunta = (int) (_listapreguntas.IndexOf((Object)(_enc.GetString("CAT_EP_RES2_PRED"))));
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555391","IndicePreg = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._indicepregunta)),0);
                        _i = parent._indicepregunta;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555393","I = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i)),0);
                        if (true) break;

                    case 157:
                        //if
                        this.state = 160;
                        // A "NO" whose RES2_PRED holds the text "null" ends the survey. This
                        // happens only after the "NO" row has been stored.
                        if ((_enc.GetString("CAT_EP_RES2_PRED")).equals("null") || _enc.GetString("CAT_EP_RES2_PRED")== null) {
                            this.state = 159;
                        }if (true) break;

                    case 159:
                        this.state = 160;
                        this.state = 218;
                        if (true) break;

                    case 160:
                        this.state = 161;
                        if (true) break;

                    case 161:
                        this.state = 214;
                        if (true) break;

                    case 163:
                        this.state = 164;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555399","Pregunta tipo 2",0);
                        // Reset before the buttons appear, as for type 3.
                        parent._botonpresionado = (int) (0);
                        parent._l_titencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_CE_DESCRIPCION")));
                        parent._l_txtencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_PREGUNTA")));
                        if (true) break;

                    case 164:
                        //if
                        this.state = 169;
                        if (_logger) {
                            this.state = 166;
                        }if (true) break;

                    case 166:
                        this.state = 169;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555403",_enc.GetString("CAT_EP_PREGUNTA"),0);
                        if (true) break;

                    case 169:
                        this.state = 170;
                        // Three 500-wide buttons centred at centre-250. Their tops at 580, 740 and
                        // 900 step by the 160 height, so the buttons touch without overlap.
                        parent._muestraboton(parent._b_encuesta_1,_enc.GetString("CAT_EP_RES1_PRED"),_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-250),(int) (580),(int) (500),(int) (160));
                        parent._muestraboton(parent._b_encuesta_2,_enc.GetString("CAT_EP_RES2_PRED"),_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-250),(int) (740),(int) (500),(int) (160));
                        parent._muestraboton(parent._b_encuesta_3,_enc.GetString("CAT_EP_RES3_PRED"),_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-250),(int) (900),(int) (500),(int) (160));
                        parent._muestraencuesta();
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555408","Esperamos respuesta",0);
                        if (true) break;

                    case 170:
                        //do while
                        this.state = 173;
                        while (parent._botonpresionado!=1) {
                            this.state = 172;
                            if (true) break;
                        }
                        if (true) break;

                    case 172:
                        this.state = 170;
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                        this.state = 231;
                        return;

                    case 173:
                        this.state = 174;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555412","encuestaRes: "+parent._encuestares,0);
                        if (true) break;

                    case 174:
                        //if
                        this.state = 179;
                        if (_logger) {
                            this.state = 176;
                        }if (true) break;

                    case 176:
                        this.state = 179;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555413",("Guardamos tipo 2 : ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares))+(""),anywheresoftware.b4a.keywords.Common.Colors.Green);
                        if (true) break;

                    case 179:
                        this.state = 180;
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON) VALUES (?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)(parent._encuestares),(Object)(_fecha),(Object)(_enc.GetString("CAT_EP_ID")),(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
                        // _indicepregunta becomes the row of this question. The following row is
                        // then chosen at 267 on the next pass (index + 1).
                        parent._indicepregunta = (int) (_listapreguntas.IndexOf((Object)(_enc.GetString("CAT_EP_ID"))));
                        _i = (int) (parent._indicepregunta+1);
                        if (true) break;

                    case 180:
                        //if
                        this.state = 185;
                        // With 5 rows and this question at index 3, _i becomes 4, which equals the
                        // last index, so it is pulled back to 3.
                        if (_i==(_enc.getRowCount()-1)) {
                            this.state = 182;
                        }if (true) break;

                    case 182:
                        this.state = 185;
                        _i = (int) (_i-1);
                        if (true) break;

                    case 185:
                        this.state = 214;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555419","i = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i)),0);
                        parent._ocultapanelencuesta();
                        if (true) break;

                    case 187:
                        this.state = 188;
                        if (true) break;

                    case 188:
                        //if
                        this.state = 193;
                        if (_logger) {
                            this.state = 190;
                        }if (true) break;

                    case 190:
                        this.state = 193;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555422","Pregunta tipo 6",0);
                        if (true) break;

                    case 193:
                        this.state = 214;
                        // Checkbox question. The three boxes are cleared and relabelled from
                        // RES1..RES3_PRED. Each tag carries the question ID, so whatever reads the
                        // boxes can store against it.
                        parent._panel10.setVisible(anywheresoftware.b4a.keywords.Common.True);
                        parent._l_chk_e.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_PREGUNTA")));
                        parent._chk_1.setChecked(anywheresoftware.b4a.keywords.Common.False);
                        parent._chk_2.setChecked(anywheresoftware.b4a.keywords.Common.False);
                        parent._chk_3.setChecked(anywheresoftware.b4a.keywords.Common.False);
                        parent._chk_1.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_RES1_PRED")));
                        parent._chk_2.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_RES2_PRED")));
                        parent._chk_3.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_RES3_PRED")));
                        // The raw predefined values are kept apart from the box text, for use when
                        // the choices are stored.
                        parent._chk_1_valor = _enc.GetString("CAT_EP_RES1_PRED");
                        parent._chk_2_valor = _enc.GetString("CAT_EP_RES2_PRED");
                        parent._chk_3_valor = _enc.GetString("CAT_EP_RES3_PRED");
                        parent._chk_1.setTag((Object)(_enc.GetString("CAT_EP_ID")));
                        parent._chk_2.setTag((Object)(_enc.GetString("CAT_EP_ID")));
                        parent._chk_3.setTag((Object)(_enc.GetString("CAT_EP_ID")));
                        // The run stops here (state 218) instead of waiting. Continuing depends on
                        // a new run started with _tomar_foto "1", which resumes after row
                        // _cursor_foto.
                        parent._tomar_foto = BA.NumberToString(1);
                        parent._cursor_foto = _i;
                        this.state = 218;
                        if (true) break;

                    case 195:
                        this.state = 196;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555441","Pregunta tipo 1",0);
                        // Reset before the text entry appears, as for type 3.
                        parent._botonpresionado = (int) (0);
                        parent._l_titencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_CE_DESCRIPCION")));
                        parent._l_txtencuesta.setText(BA.ObjectToCharSequence(_enc.GetString("CAT_EP_PREGUNTA")));
                        if (true) break;

                    case 196:
                        //if
                        this.state = 201;
                        if (_logger) {
                            this.state = 198;
                        }if (true) break;

                    case 198:
                        this.state = 201;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555445",_enc.GetString("CAT_EP_PREGUNTA")+"|"+_enc.GetString("CAT_EP_ORDEN_PREGUNTA"),0);
                        if (true) break;

                    case 201:
                        this.state = 202;
                        subs._centraedittext(ba,parent._et_encuesta,parent._root.getWidth());
                        parent._et_encuesta.setVisible(anywheresoftware.b4a.keywords.Common.True);
                        // "Continuar" starts disabled for each free-text question. This sub never
                        // enables it.
                        parent._b_encuesta_continuar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                        // The button sits 130 below the top of the text field. For example, a top
                        // of 400 places the button at 530.
                        _btop = BA.NumberToString(parent._et_encuesta.getTop()+130);
                        parent._muestraboton(parent._b_encuesta_continuar,"Continuar",_enc.GetString("CAT_EP_ID"),(int) (parent._centropantalla()-250),(int)(Double.parseDouble(_btop)),(int) (500),(int) (160));
                        parent._muestraencuesta();
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555452","Esperamos respuesta",0);
                        if (true) break;

                    case 202:
                        //do while
                        this.state = 205;
                        while (parent._botonpresionado!=1) {
                            this.state = 204;
                            if (true) break;
                        }
                        if (true) break;

                    case 204:
                        this.state = 202;
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                        this.state = 232;
                        return;

                    case 205:
                        this.state = 206;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555456","Respuesta: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares)),0);
                        if (true) break;

                    case 206:
                        //if
                        this.state = 211;
                        if (_logger) {
                            this.state = 208;
                        }if (true) break;

                    case 208:
                        this.state = 211;
                        anywheresoftware.b4a.keywords.Common.LogImpl("460555457",("Guardamos tipo 1 : ")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._encuestares))+(""),anywheresoftware.b4a.keywords.Common.Colors.Green);
                        if (true) break;

                    case 211:
                        this.state = 214;
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into HIST_ENCUESTA(HE_CLIE, HE_RES, HE_FECHA, HE_TIPO, HE_LAT, HE_LON) VALUES (?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._la_cuenta.getText()),(Object)(parent._encuestares),(Object)(_fecha),(Object)(_enc.GetString("CAT_EP_ID")),(Object)(b4xpages._mainpage(ba)._lat_gps),(Object)(b4xpages._mainpage(ba)._lon_gps)}));
                        parent._ocultapanelencuesta();
                        if (true) break;

                    case 213:
                        this.state = 214;
                        // An unknown type shows "productos", but the loop still continues with the
                        // next index.
                        b4xpages._showpage(ba,"productos");
                        if (true) break;

                    case 214:
                        //if
                        this.state = 217;
                        // At the last index, _i is stepped back one so the loop's +1 lands it on
                        // the last index again instead of past limitI. With 5 rows, 4 becomes 3
                        // and then 4 again.
                        if (_i==(_enc.getRowCount()-1)) {
                            this.state = 216;
                        }if (true) break;

                    case 216:
                        this.state = 217;
                        _i = (int) (_i-1);
                        if (true) break;

                    case 217:
                        this.state = 228;
                        if (true) break;

                    case 218:
                        this.state = 221;
                        // Every path that opened the question cursor reaches this close. The paths
                        // to 220 and 223 bypass it.
                        _enc.Close();
                        if (true) break;

                    case 220:
                        this.state = 221;
                        b4xpages._showpage(ba,"productos");
                        if (true) break;

                    case 221:
                        this.state = 224;
                        if (true) break;

                    case 223:
                        this.state = 224;
                        b4xpages._showpage(ba,"productos");
                        if (true) break;

                    case 224:
                        this.state = -1;
                        if (true) break;

                    case 225:
                        //for
                        this.state = 37;
                        // Generic for-check for either step sign. The step is always +1 here, so
                        // this is _j <= limitJ.
                        if ((this.stepJ > 0 && _j <= this.limitJ) || (this.stepJ < 0 && _j >= this.limitJ)) this.state = 36;
                        if (true) break;

                    case 226:
                        this.state = 225;
                        _j = ((int)(0 + _j + this.stepJ));
                        if (true) break;

                    case 227:
                        //for
                        this.state = 218;
                        // The same check for the question loop. Leaving it goes to 218, which
                        // closes the cursor.
                        if ((this.stepI > 0 && _i <= this.limitI) || (this.stepI < 0 && _i >= this.limitI)) this.state = 45;
                        if (true) break;

                    case 228:
                        this.state = 227;
                        _i = ((int)(0 + _i + this.stepI));
                        if (true) break;

                    // Re-entry after the type 3 Sleep returns to its wait check.
                    case 229:
                        this.state = 108;
                        if (true) break;

                    // Re-entry after the type 4 Sleep returns to its wait check.
                    case 230:
                        this.state = 137;
                        if (true) break;

                    // Re-entry after the type 2 Sleep returns to its wait check.
                    case 231:
                        this.state = 170;
                        if (true) break;

                    // Re-entry after the type 1 Sleep returns to its wait check.
                    case 232:
                        this.state = 202;
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }
}
