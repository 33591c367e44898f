/*
 * Shows survey questions as modal dialogs over a host view, reports each answer to a caller, and
 * prepares a CUESTIONARIO SQLite table. _initialize must run first, because it stores the host
 * view, database, callback object and event name, and creates or extends the table. Each of the
 * three AgregaPregunta methods (free text, checkboxes, radio options) rebuilds the same shared
 * shade panel, question panel and Continuar button, and points _panelactual at the new question
 * panel. The change handlers of the answer views scan _panelactual, join the chosen answers with
 * "|" and store them as a map in the button's tag. The button's click hands that map to
 * PreguntaContestada, which raises <eventname>_preguntaContestada on the callback.
 */
package zalravia.keymon.com.mx;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The shade, question panel and button fields are shared by every question, so building a new
 * question reinitializes them and the handlers then work on the newest one. The event prefixes
 * given to Initialize (bAceptarPregunta, cb, r, et, pSombra) name the handler methods below.
 */
public class c_cuestionario extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Maps handler names to methods. It is static, so the first instance fills it by reflection
     * and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    /**
     * Set from B4XPAGE_CREATED; dialogs are drawn in _root2 instead of this view.
     */
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Continuar button reused by every question. Its tag carries the answer map built by the
     * change handlers and read by _baceptarpregunta_click.
     */
    public ButtonWrapper _baceptarpregunta = null;
    /**
     * Set to true when a question is built or answered; only _class_globals sets it back to false.
     */
    public boolean _encuestainiciada = false;

    /**
     * Host view passed to _initialize. Every dialog is added to it and sized and centered from its
     * width and height.
     */
    public B4XViewWrapper _root2 = null;

    /**
     * _eventname and _callback together name the target: PreguntaContestada calls
     * <_eventname>_preguntaContestada on _callback.
     */
    public String _eventname = "";
    public Object _callback = null;
    /**
     * Id of the last question built; _initialize sets it to "0".
     */
    public String _vpreguntaactual = "";
    public SQL _db = null;
    /**
     * Full-screen semi-transparent layer that holds the question panel. It is reinitialized for
     * each question and removed by _ocultpanelpregunta.
     */
    public PanelWrapper _panelsombra = null;
    /**
     * Texts of the checked boxes joined with "|", rebuilt on every checkbox change.
     */
    public String _cb_respuestas = "";
    /**
     * Question panel of the newest dialog. The change handlers search only its views, so views
     * from an older dialog are not counted.
     */
    public PanelWrapper _panelactual = null;
    public int _bringtofrontcont = 0;

    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public subs _subs = null;
    public appupdater _appupdater = null;
    public firebasemessaging _firebasemessaging = null;
    public mapa_rutas _mapa_rutas = null;
    public tracker _tracker = null;
    public newinst2 _newinst2 = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates the BA once per instance, then runs _class_globals: by reflection in shell mode,
     * otherwise as a raised event. _class_globals replaces the fields with fresh objects, so this
     * must run before _initialize assigns the host view, database and callback.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "zalravia.keymon.com.mx.c_cuestionario");
            if (htSubs == null) {
                // Only the first instance scans the class methods; the result is cached in the
                // static htSubs.
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }

        if (BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", zalravia.keymon.com.mx.c_cuestionario.class).invoke(this, new Object[]{null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender so that __c.Sender can return it inside the handler.
        BA.senderHolder.set(sender);
        // Only B4XPAGE_CREATED is dispatched directly here; any other name returns SubNotFound.
        if (BA.fastSubCompare(sub,"B4XPAGE_CREATED"))
            return _b4xpage_created((B4XViewWrapper) args[(int) (0)]);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Adds a column to a table unless it is already there, and always returns an empty string. If
     * the check query throws, it tries the ALTER TABLE anyway. If that also fails, for example
     * because the column already exists, it only logs the exception, so the caller never sees an
     * error.
     */
    public String  _agregacolumna(String _atabla,String _acolumna,String _atipo) throws Exception{
        SQL.CursorWrapper _fcol = null;
        try {
            // Adds the column only if the table does not have it yet
            _fcol = new SQL.CursorWrapper();
            _fcol.setObject((android.database.Cursor)(_db.ExecQuery("SELECT COUNT(*) AS fCol FROM pragma_table_info('"+__c.SmartStringFormatter("",(Object)(_atabla))+"') WHERE name='"+__c.SmartStringFormatter("",(Object)(_acolumna))+"'")));
            _fcol.setPosition((int) (0));
            // The count is read as text and compared with "0", the string form of zero.
            if ((_fcol.GetString("fCol")).equals(BA.NumberToString(0))) {
                _db.ExecNonQuery("ALTER TABLE "+__c.SmartStringFormatter("",(Object)(_atabla))+" ADD COLUMN "+__c.SmartStringFormatter("",(Object)(_acolumna))+" "+__c.SmartStringFormatter("",(Object)(_atipo)));
                __c.LogImpl("472613894","Columna \""+__c.SmartStringFormatter("",(Object)(_acolumna))+" "+__c.SmartStringFormatter("",(Object)(_atipo))+"\", agregada a \""+__c.SmartStringFormatter("",(Object)(_atabla))+"\".",0);
            };
            _fcol.Close();
        } 
        catch (Exception e14) {
			// The first failure is recorded as the last exception. If the fallback also fails, the
			// second exception replaces it, and the log below prints whichever is latest.
			ba.setLastException(e14);
            try {
                _db.ExecNonQuery("ALTER TABLE "+__c.SmartStringFormatter("",(Object)(_atabla))+" ADD COLUMN "+__c.SmartStringFormatter("",(Object)(_acolumna))+" "+__c.SmartStringFormatter("",(Object)(_atipo)));
                __c.LogImpl("472613899","Columna \""+__c.SmartStringFormatter("",(Object)(_acolumna))+" "+__c.SmartStringFormatter("",(Object)(_atipo))+"\", agregada a \""+__c.SmartStringFormatter("",(Object)(_atabla))+"\"..",0);
            } 
            catch (Exception e20) {
				ba.setLastException(e20);
                __c.LogImpl("472613901",BA.ObjectToString(__c.LastException(ba)),0);
            };
        };
        return "";
    }
    /**
     * Builds a free-text question: one label and one EditText per answer inside a scroll view,
     * with Continuar disabled until every field has text. _respuesta gives the label texts and
     * _idrespuesta the matching ids, read by the same index, so _idrespuesta needs at least as
     * many items as _respuesta.
     */
    public String  _agregapreguntaabierta(String _idpregunta,String _pregunta,List _idrespuesta,List _respuesta) throws Exception{
        B4XViewWrapper _i = null;
        ScrollViewWrapper _svcuestionario = null;
        PanelWrapper _pquest = null;
        PanelWrapper _panelfondo = null;
        LabelWrapper _lpregunta = null;
        StringUtils _su = null;
        LabelWrapper _lstar = null;
        ColorDrawable _cd = null;
        LabelWrapper[] _l = null;
        EditTextWrapper[] _e = null;
        int _i2 = 0;
        int _yet = 0;
        __c.LogImpl("472024065","Iniciamos PreguntaAbierta",0);
        __c.LogImpl("472024066",BA.ObjectToString(_idrespuesta),0);
        __c.LogImpl("472024067",BA.ObjectToString(_respuesta),0);
        _svcuestionario = new ScrollViewWrapper();
        _svcuestionario.Initialize(ba,__c.DipToCurrent((int) (500)));
        _encuestainiciada = __c.True;
        _vpreguntaactual = _idpregunta;
        // Running Initialize again on the shared button gives it the bAceptarPregunta event prefix
        // for this dialog, which routes its click to _baceptarpregunta_click.
        _baceptarpregunta.Initialize(ba,"bAceptarPregunta");
        _su = new StringUtils();
        _panelsombra.Initialize(ba,"pSombra");
        _cd = new ColorDrawable();
        // An alpha of 125 out of 255 makes the gray shade about half transparent over the host
        // view.
        _cd.Initialize(__c.Colors.ARGB((int) (125),(int) (98),(int) (98),(int) (98)),(int) (0));
        _panelsombra.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
        _pquest = new PanelWrapper();
        _pquest.Initialize(ba,"pQuest");
        _svcuestionario = new ScrollViewWrapper();
        _svcuestionario.Initialize(ba,__c.DipToCurrent((int) (100)));
        _panelfondo = new PanelWrapper();
        _panelfondo.Initialize(ba,"panel2");
        _panelfondo.setColor(__c.Colors.Yellow);
        // From here on, _et_textchanged scans this panel only.
        _panelactual = _pquest;
        _lpregunta = new LabelWrapper();
        _lpregunta.Initialize(ba,"");
        _lpregunta.setText(BA.ObjectToCharSequence(_pregunta));
        _lpregunta.setTextSize((float) (16));
        _lpregunta.setTextColor(__c.Colors.Black);
        // Initialize2 gives the same wrapper a white fill with corner radius 20 and a 1 pixel gray
        // border for the question panel.
        _cd.Initialize2(__c.Colors.White,(int) (20),(int) (1),__c.Colors.Gray);
        _pquest.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
        // Added at 80% of the screen width with a provisional height of 200 dip; the final height
        // and position are set near the end of the method.
        _panelsombra.AddView((android.view.View)(_pquest.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (80),ba),__c.DipToCurrent((int) (200)));
        // The shade covers the whole host and is set to the host's exact size again further down.
        _root2.AddView((android.view.View)(_panelsombra.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
        // The question panel was added first, so its width is known here; the label takes 90% of
        // it.
        _pquest.AddView((android.view.View)(_lpregunta.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (20)),(int) ((0.9d)*(_pquest.getWidth())),__c.DipToCurrent((int) (40)));
        // The label height grows to fit the wrapped question text, so the scroll view can start
        // below it.
        _lpregunta.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lpregunta.getObject()),BA.ObjectToCharSequence(_lpregunta.getText())));
        // One label and one EditText per answer. Each array slot needs its own wrapper object
        // before Initialize.
        _l = new LabelWrapper[_respuesta.getSize()];
        {
            int d0 = _l.length;
            for (int i0 = 0;i0 < d0;i0++) {
                _l[i0] = new LabelWrapper();
            }
        }
        ;
        _e = new EditTextWrapper[_respuesta.getSize()];
        {
            int d0 = _e.length;
            for (int i0 = 0;i0 < d0;i0++) {
                _e[i0] = new EditTextWrapper();
            }
        }
        ;
        _i2 = (int) (0);
        _yet = 0;
        {
            final int step124 = 1;
            final int limit124 = (int) (_respuesta.getSize()-1);
            _i = new B4XViewWrapper();
            // Runs for indexes 0 to size-1; an empty answer list builds no rows.
            for (_i2 = (int) (0) ; (step124 > 0 && _i2 <= limit124) || (step124 < 0 && _i2 >= limit124); _i2 = ((int)(0 + _i2 + step124)) ) {
                // The et prefix routes each text change to _et_textchanged.
                _e[_i2].Initialize(ba,"et");
                _l[_i2].Initialize(ba,"labelX");
                _l[_i2].setHeight(__c.DipToCurrent((int) (60)));
                // The single B4XView wrapper is pointed first at the EditText and then at the
                // label, so both texts are centered.
                _i.setObject((android.view.View)(_e[_i2].getObject()));
                _i.SetTextAlignment("CENTER","CENTER");
                _i.setObject((android.view.View)(_l[_i2].getObject()));
                _i.SetTextAlignment("CENTER","CENTER");
                _e[_i2].SetTextSizeAnimated((int) (0),(float) (10));
                // The tag ties each field back to its question. _et_textchanged reads idRespuesta
                // from every field, and the tag of the sender supplies id, pregunta and panel.
                _e[_i2].setTag((Object)(__c.createMap(new Object[] {(Object)("id"),(Object)(_idpregunta),(Object)("pregunta"),(Object)(_pregunta),(Object)("panel"),(Object)(_panelsombra.getObject()),(Object)("idRespuesta"),(Object)(_idrespuesta.Get(_i2))}).getObject()));
                _l[_i2].setText(BA.ObjectToCharSequence(_respuesta.Get(_i2)));
                _lstar = new LabelWrapper();
                _lstar = _l[_i2];
                _e[_i2].setText(BA.ObjectToCharSequence(""));
                __c.LogImpl("472024112","Agregamos ET "+__c.SmartStringFormatter("",(Object)(_l[_i2].getText()))+" - "+__c.SmartStringFormatter("",(Object) (_i2*70)),0);
                __c.LogImpl("472024114",BA.NumberToString(_l[_i2].getHeight()),0);
                // Rows start at i*70 pixels, with the label at 72% of the panel width and 60
                // pixels high; the top is corrected below.
                _svcuestionario.getPanel().AddView((android.view.View)(_l[_i2].getObject()),(int) (0),_i2*70,(int) ((0.72d)*(_pquest.getWidth())),(int) (60));
                // The EditText sits 5 pixels to the right of its label, at 20% of the panel width
                // and 115 pixels high.
                _svcuestionario.getPanel().AddView((android.view.View)(_e[_i2].getObject()),(int) (_l[_i2].getWidth()+5),_i2*70,(int) ((0.2d)*(_pquest.getWidth())),(int) (115));
                // Each row is placed right below the previous EditText
                if (_i2!=0) {
                    // Example: a previous EditText at top 0 with height 115 puts this row at 0 +
                    // 115 + 5 = 120.
                    _yet = (int) (_e[(int) (_i2-1)].getTop()+_e[(int) (_i2-1)].getHeight()+5);
                }
                else {
                    _yet = (int) (0);
                };
                // Replaces the i*70 placement, so the label and the field share the computed top.
                _e[_i2].setTop(_yet);
                _l[_i2].setTop(_yet);
            }
        }
        ;
        _baceptarpregunta.setText(BA.ObjectToCharSequence("Continuar"));
        // The scroll view starts 20 pixels below the measured question label and is resized to fit
        // later.
        _pquest.AddView((android.view.View)(_svcuestionario.getObject()),(int) (10),(int) (_lpregunta.getTop()+_lpregunta.getHeight()+20),(int) ((0.95d)*(_pquest.getWidth())),__c.DipToCurrent((int) (300)));
        // The inner panel height is the top of the last row plus 40 dip.
        _svcuestionario.getPanel().setHeight((int) (_yet+__c.DipToCurrent((int) (40))));
        _pquest.setHeight((int) (_yet+__c.DipToCurrent((int) (80))+__c.DipToCurrent((int) (35))));
        // The final panel height is 150 dip plus 80 pixels per answer; with 3 answers that is 150
        // dip + 240 pixels.
        _pquest.setHeight((int) (__c.DipToCurrent((int) (150))+_respuesta.getSize()*80));
        // Capped at 70% of the host height, so a host 1000 pixels tall limits the panel to 700.
        if (_pquest.getHeight()>_root2.getHeight()*0.7) {
            _pquest.setHeight((int) (_root2.getHeight()*0.7));
        };
        // The button is 150x50 dip and sits 55 dip above the panel bottom. It is then centered by
        // setting its left to half the panel width minus half its own width.
        _pquest.AddView((android.view.View)(_baceptarpregunta.getObject()),(int) (10),(int) (_pquest.getHeight()-__c.DipToCurrent((int) (55))),__c.DipToCurrent((int) (150)),__c.DipToCurrent((int) (50)));
        _baceptarpregunta.setLeft((int) ((_pquest.getWidth()/(double)2)-(_baceptarpregunta.getWidth()/(double)2)));
        // Stays disabled until _et_textchanged finds every field filled.
        _baceptarpregunta.setEnabled(__c.False);
        // The scroll view fills the space between the question label and the button area, so a
        // long answer list scrolls inside it.
        _svcuestionario.setHeight((int) (_pquest.getHeight()-(_lpregunta.getTop()+_lpregunta.getHeight())-__c.DipToCurrent((int) (55))));
        // Example: a 1080x1920 host and an 864x800 panel give left 108 and top 960 - 400 = 560.
        // With fewer than 10 answers, the top becomes 640 - 400 = 240, on the upper third of the
        // host.
        _pquest.setLeft((int) (_root2.getWidth()/(double)2-_pquest.getWidth()/(double)2));
        _pquest.setTop((int) (_root2.getHeight()/(double)2-_pquest.getHeight()/(double)2));
        if (_respuesta.getSize()<10) {
            _pquest.setTop((int) (_root2.getHeight()/(double)3-_pquest.getHeight()/(double)2));
        };
        _panelsombra.setWidth(_root2.getWidth());
        _panelsombra.setHeight(_root2.getHeight());
        // A 100 dip elevation together with BringToFront draws the shade above the other views in
        // the host.
        _panelsombra.setElevation((float) (__c.DipToCurrent((int) (100))));
        _panelsombra.BringToFront();
        _bringtofrontcont = (int) (0);
        return "";
    }
    /**
     * Builds a multiple-choice question with one CheckBox per answer, stacked under the question
     * and followed by a Continuar button. Answer ids are positions counted from 1.
     * _cb_checkedchange enables the button only while at least one box is checked. The list needs
     * at least one answer, because the button is placed after the last box.
     */
    public String  _agregapreguntacheckbox(String _idpregunta,String _pregunta,List _respuesta) throws Exception{
        LabelWrapper _lpregunta = null;
        StringUtils _su = null;
        PanelWrapper _pquest = null;
        ColorDrawable _cd = null;
        CompoundButtonWrapper.CheckBoxWrapper[] _r = null;
        int _i2 = 0;
        int _yr = 0;
        _encuestainiciada = __c.True;
        _vpreguntaactual = _idpregunta;
        _baceptarpregunta.Initialize(ba,"bAceptarPregunta");
        // Disabled right after being reinitialized, before any box can be checked.
        _baceptarpregunta.setEnabled(__c.False);
        _su = new StringUtils();
        _panelsombra.Initialize(ba,"pSombra");
        _cd = new ColorDrawable();
        _cd.Initialize(__c.Colors.ARGB((int) (125),(int) (98),(int) (98),(int) (98)),(int) (0));
        _panelsombra.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
        _pquest = new PanelWrapper();
        _pquest.Initialize(ba,"pQuest");
        _panelactual = _pquest;
        _lpregunta = new LabelWrapper();
        _lpregunta.Initialize(ba,"");
        _lpregunta.setText(BA.ObjectToCharSequence(_pregunta));
        _lpregunta.setTextSize((float) (16));
        _lpregunta.setTextColor(__c.Colors.Black);
        _cd.Initialize2(__c.Colors.White,(int) (20),(int) (1),__c.Colors.Gray);
        _pquest.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
        _panelsombra.AddView((android.view.View)(_pquest.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (80),ba),__c.DipToCurrent((int) (200)));
        _root2.AddView((android.view.View)(_panelsombra.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
        _pquest.AddView((android.view.View)(_lpregunta.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (20)),(int) ((0.9d)*(_pquest.getWidth())),__c.DipToCurrent((int) (40)));
        _lpregunta.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lpregunta.getObject()),BA.ObjectToCharSequence(_lpregunta.getText())));
        _r = new CompoundButtonWrapper.CheckBoxWrapper[_respuesta.getSize()];
        {
            int d0 = _r.length;
            for (int i0 = 0;i0 < d0;i0++) {
                _r[i0] = new CompoundButtonWrapper.CheckBoxWrapper();
            }
        }
        ;
        _i2 = (int) (0);
        _yr = 0;
        {
            final int step232 = 1;
            final int limit232 = (int) (_respuesta.getSize()-1);
            _i2 = (int) (0) ;
            for (;(step232 > 0 && _i2 <= limit232) || (step232 < 0 && _i2 >= limit232);_i2 = ((int)(0 + _i2 + step232)) ) {
                // The cb prefix routes every check change to _cb_checkedchange.
                _r[_i2].Initialize(ba,"cb");
                _r[_i2].setText(BA.ObjectToCharSequence(_respuesta.Get(_i2)));
                // idRespuesta is i+1, so the third box reports 3.
                _r[_i2].setTag((Object)(__c.createMap(new Object[] {(Object)("id"),(Object)(_idpregunta),(Object)("pregunta"),(Object)(_pregunta),(Object)("panel"),(Object)(_panelsombra.getObject()),(Object)("idRespuesta"),(Object)(_i2+1)}).getObject()));
                // Added at 90% of the panel width, which the text measurement below relies on; the
                // 10 pixel height is replaced by the measured height.
                _pquest.AddView((android.view.View)(_r[_i2].getObject()),__c.DipToCurrent((int) (10)),(int) ((_i2+1)*70),(int) ((0.9d)*(_pquest.getWidth())),(int) (10));
                _r[_i2].setHeight((int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_r[_i2].getObject()),BA.ObjectToCharSequence(_r[_i2].getText()))+1));
                // Example: a question label at top 40 with height 50 puts the first box at 100. If
                // that box is 41 high, the second goes to 100 + 41 + 10 = 151.
                _yr = (int) (_lpregunta.getTop()+_lpregunta.getHeight()+10);
                if (_i2!=0) {
                    _yr = (int) (_r[(int) (_i2-1)].getTop()+_r[(int) (_i2-1)].getHeight()+10);
                };
                _r[_i2].setTop(_yr);
            }
        };
        _baceptarpregunta.setText(BA.ObjectToCharSequence("Continuar"));
        // _yr holds the top of the last box, so the button sits 20 pixels below that box's bottom.
        _pquest.AddView((android.view.View)(_baceptarpregunta.getObject()),(int) (10),(int) (_yr+_r[(int) (_respuesta.getSize()-1)].getHeight()+20),__c.DipToCurrent((int) (150)),__c.DipToCurrent((int) (50)));
        _baceptarpregunta.setLeft((int) ((_pquest.getWidth()/(double)2)-(_baceptarpregunta.getWidth()/(double)2)));
        // The panel height is trimmed to end 15 dip below the button.
        _pquest.setHeight((int) (_baceptarpregunta.getTop()+_baceptarpregunta.getHeight()+__c.DipToCurrent((int) (15))));
        _pquest.setLeft((int) (_root2.getWidth()/(double)2-_pquest.getWidth()/(double)2));
        // The top is a third of the host height minus a third of the panel height; a 1920 host and
        // a 600 panel give 640 - 200 = 440.
        _pquest.setTop((int) (_root2.getHeight()/(double)3-_pquest.getHeight()/(double)3));
        _panelsombra.setWidth(_root2.getWidth());
        _panelsombra.setHeight(_root2.getHeight());
        // The elevation here is 100 pixels, not converted from dip as in the free-text form.
        _panelsombra.setElevation((float) (100));
        _panelsombra.BringToFront();
        return "";
    }
    /**
     * Builds a single-choice question with one RadioButton per answer. The layout matches the
     * checkbox form, but with 5 pixels between options and 25 pixels of extra height on each. The
     * first option starts checked and the button is left enabled. _r_checkedchange copies the
     * chosen option into the button tag. The list needs at least one answer.
     */
    public String  _agregapreguntaradio(String _idpregunta,String _pregunta,List _respuesta) throws Exception{
        PanelWrapper _pquest = null;
        LabelWrapper _lpregunta = null;
        StringUtils _su = null;
        ColorDrawable _cd = null;
        CompoundButtonWrapper.RadioButtonWrapper[] _r = null;
        int _i2 = 0;
        int _yr = 0;
        _encuestainiciada = __c.True;
        _vpreguntaactual = _idpregunta;
        _baceptarpregunta.Initialize(ba,"bAceptarPregunta");
        _su = new StringUtils();
        _panelsombra.Initialize(ba,"pSombra");
        _cd = new ColorDrawable();
        _cd.Initialize(__c.Colors.ARGB((int) (125),(int) (98),(int) (98),(int) (98)),(int) (0));
        _panelsombra.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
        _pquest = new PanelWrapper();
        _pquest.Initialize(ba,"pQuest");
        _panelactual = _pquest;
        _lpregunta = new LabelWrapper();
        _lpregunta.Initialize(ba,"");
        _lpregunta.setText(BA.ObjectToCharSequence(_pregunta));
        _lpregunta.setTextSize((float) (16));
        _lpregunta.setTextColor(__c.Colors.Black);
        _cd.Initialize2(__c.Colors.White,(int) (20),(int) (1),__c.Colors.Gray);
        _pquest.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
        _panelsombra.AddView((android.view.View)(_pquest.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (80),ba),__c.DipToCurrent((int) (200)));
        _root2.AddView((android.view.View)(_panelsombra.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
        _pquest.AddView((android.view.View)(_lpregunta.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (20)),(int) ((0.9d)*(_pquest.getWidth())),__c.DipToCurrent((int) (40)));
        _lpregunta.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lpregunta.getObject()),BA.ObjectToCharSequence(_lpregunta.getText())));
        _r = new CompoundButtonWrapper.RadioButtonWrapper[_respuesta.getSize()];
        {
            int d0 = _r.length;
            for (int i0 = 0;i0 < d0;i0++) {
                _r[i0] = new CompoundButtonWrapper.RadioButtonWrapper();
            }
        }
        ;
        _i2 = (int) (0);
        _yr = 0;
        {
            final int step205 = 1;
            final int limit205 = (int) (_respuesta.getSize()-1);
            _i2 = (int) (0) ;
            for (;(step205 > 0 && _i2 <= limit205) || (step205 < 0 && _i2 >= limit205);_i2 = ((int)(0 + _i2 + step205)) ) {
                // The r prefix routes check changes to _r_checkedchange.
                _r[_i2].Initialize(ba,"r");
                _r[_i2].setText(BA.ObjectToCharSequence(_respuesta.Get(_i2)));
                _r[_i2].setTag((Object)(__c.createMap(new Object[] {(Object)("id"),(Object)(_idpregunta),(Object)("pregunta"),(Object)(_pregunta),(Object)("panel"),(Object)(_panelsombra.getObject()),(Object)("idRespuesta"),(Object)(_i2+1)}).getObject()));
                _pquest.AddView((android.view.View)(_r[_i2].getObject()),__c.DipToCurrent((int) (10)),(int) ((_i2+1)*70),(int) ((0.9d)*(_pquest.getWidth())),(int) (10));
                _r[_i2].setHeight((int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_r[_i2].getObject()),BA.ObjectToCharSequence(_r[_i2].getText()))+25));
                _yr = (int) (_lpregunta.getTop()+_lpregunta.getHeight()+10);
                if (_i2!=0) {
                    // Options are 5 pixels apart, half the checkbox spacing.
                    _yr = (int) (_r[(int) (_i2-1)].getTop()+_r[(int) (_i2-1)].getHeight()+5);
                };
                _r[_i2].setTop(_yr);
            }
        };
        // Checking option 0 at the start means a choice exists before the user touches anything.
        _r[(int) (0)].setChecked(__c.True);
        _baceptarpregunta.setText(BA.ObjectToCharSequence("Continuar"));
        _pquest.AddView((android.view.View)(_baceptarpregunta.getObject()),(int) (10),(int) (_yr+_r[(int) (_respuesta.getSize()-1)].getHeight()+20),__c.DipToCurrent((int) (150)),__c.DipToCurrent((int) (50)));
        _baceptarpregunta.setLeft((int) ((_pquest.getWidth()/(double)2)-(_baceptarpregunta.getWidth()/(double)2)));
        _pquest.setHeight((int) (_baceptarpregunta.getTop()+_baceptarpregunta.getHeight()+__c.DipToCurrent((int) (15))));
        _pquest.setLeft((int) (_root2.getWidth()/(double)2-_pquest.getWidth()/(double)2));
        // The vertical offset subtracts half the panel height, unlike the checkbox form, which
        // subtracts a third.
        _pquest.setTop((int) (_root2.getHeight()/(double)3-_pquest.getHeight()/(double)2));
        _panelsombra.setWidth(_root2.getWidth());
        _panelsombra.setHeight(_root2.getHeight());
        _panelsombra.setElevation((float) (100));
        _panelsombra.BringToFront();
        return "";
    }
    /**
     * Keeps the page root; dialogs are built on _root2, not on this view.
     */
    public String  _b4xpage_created(B4XViewWrapper _croot) throws Exception{
        _root = _croot;
        return "";
    }
    /**
     * Passes on the map that the change handlers left in the button's tag, with keys idPregunta,
     * pregunta, idRespuesta, respuesta and panel.
     */
    public String  _baceptarpregunta_click() throws Exception{
        Map _map1 = null;
        _encuestainiciada = __c.True;
        _map1 = new Map();
        _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) ((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) __c.Sender(ba))).getTag());
        _preguntacontestada(_map1);
        return "";
    }
    /**
     * Keeps the checkbox group consistent and rebuilds the answer after any box changes. Checking
     * the "Ninguno de los anteriores" box unchecks and disables the other boxes; unchecking it
     * enables them all again. Every checked box is then collected, and its texts and ids are each
     * joined with "|" and stored in the button tag. The button ends up enabled only if at least
     * one box is checked.
     */
    public String  _cb_checkedchange(boolean _checked) throws Exception{
        CompoundButtonWrapper.CheckBoxWrapper _cb = null;
        Map _map1 = null;
        int _unchecked = 0;
        ConcreteViewWrapper _cv = null;
        String _fin = "";
        BA.IterableList _views = null;
        int _count = 0;
        _cb = new CompoundButtonWrapper.CheckBoxWrapper();
        _cb = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) __c.Sender(ba));
        _map1 = new Map();
        _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _cb.getTag());
        // "Ninguno de los anteriores" excludes every other option
        if ((_cb.getText()).equals("Ninguno de los anteriores") && _cb.getChecked()) {
            _cv = new ConcreteViewWrapper();
            _views = _panelactual.GetAllViewsRecursive();
            _count = _views.getSize();
            _unchecked = (int) (0);
            for (int _idx = 0; _idx < _count; _idx++) {
                _cv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_idx));
                if ((_getviewtype(_cv)).equals("CheckBox")) {
                    // _unchecked counts every CheckBox visited, so it is nonzero whenever the
                    // panel has boxes.
                    _unchecked = (int) (_unchecked+1);
                    ((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).setChecked(__c.False);
                    ((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).setEnabled(__c.False);
                    // The "Ninguno de los anteriores" box itself is turned back on and left
                    // checked.
                    if ((((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).getText()).equals("Ninguno de los anteriores")) {
                        ((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).setEnabled(__c.True);
                        ((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).setChecked(__c.True);
                    };
                    if (((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).getChecked()) {
                        _cb_respuestas = _cb_respuestas+"|"+((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).getText();
                    };
                };
            }
        }else {
            // Unchecking that box enables all boxes again but leaves them unchecked.
            if((_cb.getText()).equals("Ninguno de los anteriores") && _cb.getChecked()==__c.False) { 
                _cv = new ConcreteViewWrapper();
                _views = _panelactual.GetAllViewsRecursive();
                _count = _views.getSize();
                for (int _idx = 0; _idx < _count; _idx++) {
                    _cv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_idx));
                    if ((_getviewtype(_cv)).equals("CheckBox")) {
                        ((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).setEnabled(__c.True);
                    };
                }
            };
            _unchecked = (int) (0);
        };
        // Disables the button first; the collecting loop below enables it again on the first
        // checked box it finds.
        if (_unchecked==0) {
            _baceptarpregunta.setEnabled(__c.False);
        };
        // The answer text is rebuilt from scratch, dropping anything appended in the branches
        // above.
        _cb_respuestas = "";
        _cv = new ConcreteViewWrapper();
        _views = _panelactual.GetAllViewsRecursive();
        _count = _views.getSize();
        _fin = "";
        // Example: boxes 2 and 4 checked, with texts A and C, give respuesta "A|C" and idRespuesta
        // "2|4".
        for (int _idx = 0; _idx < _count; _idx++) {
            _cv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_idx));
            if ((_getviewtype(_cv)).equals("CheckBox") && ((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).getChecked()) {
                if ((_cb_respuestas).equals("")) {
                    _cb_respuestas = ((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).getText();
                    _fin = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) ((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).getTag())).Get("idRespuesta"));
                }else {
                    _cb_respuestas = _cb_respuestas+"|"+((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).getText();
                    _fin = _fin+"|"+BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) ((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv.getObject())).getTag())).Get("idRespuesta"));
                };
                _baceptarpregunta.setEnabled(__c.True);
            };
        }
        // The question id, text and panel come from the tag of the box that changed; the answer
        // parts come from the scan.
        _baceptarpregunta.setTag((Object)(__c.createMap(new Object[] {(Object)("idPregunta"),(Object)(BA.ObjectToString(_map1.Get((Object)("id")))),(Object)("pregunta"),_map1.Get((Object)("pregunta")),(Object)("idRespuesta"),(Object)(_fin),(Object)("respuesta"),(Object)(_cb_respuestas),(Object)("panel"),_map1.Get((Object)("panel"))}).getObject()));
        return "";
    }
    /**
     * Replaces every field with a fresh object. It is called from innerInitialize, so _initialize
     * must assign its values afterwards.
     */
    public String  _class_globals() throws Exception{
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _baceptarpregunta = new ButtonWrapper();
        _encuestainiciada = false;
        _root2 = new B4XViewWrapper();
        _eventname = "";
        _callback = new Object();
        _vpreguntaactual = "";
        _db = new SQL();
        _panelsombra = new PanelWrapper();
        _cb_respuestas = "";
        _panelactual = new PanelWrapper();
        _bringtofrontcont = (int) (0);
        return "";
    }
    /**
     * Returns true when CUESTIONARIO has at least one row for this client id; the id is bound as a
     * query parameter.
     */
    public boolean  _clienteconcuestionario(String _idcliente) throws Exception{
        SQL.CursorWrapper _c = null;
        _c = new SQL.CursorWrapper();
        _c.setObject((android.database.Cursor)(_db.ExecQuery2("select count(*) as q from CUESTIONARIO where Q_IDCLIENTE = ?",new String[] {__c.SmartStringFormatter("",(Object)(_idcliente))})));
        _c.setPosition((int) (0));
        boolean _tiene = _c.GetInt("q")>0;
        _c.Close();
        return _tiene;
    }
    /**
     * Recomputes the whole free-text answer on each text change. It counts the EditTexts in the
     * current panel and the non-empty ones, joins the non-empty texts and their ids with "|", and
     * stores them in the button tag. Example: three fields holding 5, nothing and 7, with ids 11,
     * 12 and 13, give respuesta "5|7" and idRespuesta "11|13". Only 2 of 3 are filled, so the
     * button stays disabled.
     */
    public String  _et_textchanged(String _old,String _new) throws Exception{
        ConcreteViewWrapper _v = null;
        int _contllenos = 0;
        int _totalents = 0;
        Map _map1 = null;
        String _idrespuesta = "";
        String _respuestas = "";
        BA.IterableList _views = null;
        int _count = 0;
        __c.LogImpl("472351745",__c.SmartStringFormatter("",(Object)(_old))+", "+__c.SmartStringFormatter("",(Object)(_new)),0);
        _v = new ConcreteViewWrapper();
        _views = _panelactual.GetAllViewsRecursive();
        _count = _views.getSize();
        for (int _idx = 0; _idx < _count; _idx++) {
            _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_idx));
            if ((_getviewtype(_v)).equals("EditText")) {
                _totalents = (int) (_totalents+1);
                if ((((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _v.getObject())).getText()).equals("") == false) {
                    _contllenos = (int) (_contllenos+1);
                    if ((_respuestas).equals("")) {
                        _respuestas = ((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _v.getObject())).getText();
                        _idrespuesta = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) ((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _v.getObject())).getTag())).Get("idRespuesta"));
                    }else {
                        _respuestas = _respuestas+"|"+((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _v.getObject())).getText();
                        _idrespuesta = _idrespuesta+"|"+BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) ((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _v.getObject())).getTag())).Get("idRespuesta"));
                    };
                };
            };
        }
        __c.LogImpl("472351768",__c.SmartStringFormatter("",(Object)(_contllenos))+", "+__c.SmartStringFormatter("",(Object)(_totalents)),0);
        _map1 = new Map();
        // The sender is the EditText that changed; its tag supplies the question id, text and
        // panel.
        _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) ((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) __c.Sender(ba))).getTag());
        _baceptarpregunta.setTag((Object)(__c.createMap(new Object[] {(Object)("idPregunta"),(Object)(BA.ObjectToString(_map1.Get((Object)("id")))),(Object)("pregunta"),_map1.Get((Object)("pregunta")),(Object)("idRespuesta"),(Object)(_idrespuesta),(Object)("respuesta"),(Object)(_respuestas),(Object)("panel"),_map1.Get((Object)("panel"))}).getObject()));
        // The button is only enabled once every answer field is filled in
        if (_contllenos==_totalents) {
            _baceptarpregunta.setEnabled(__c.True);
        }else {
            _baceptarpregunta.setEnabled(__c.False);
        };
        return "";
    }
    /**
     * Returns the short class name of a view, used to pick CheckBoxes and EditTexts out of a
     * panel.
     */
    public String  _getviewtype(ConcreteViewWrapper _v) throws Exception{
        String _s = "";
        String[] _parts = null;
        _s = __c.GetType(_v.getObject());
        _parts = Regex.Split("\\.",_s);
        // Keeps only the simple class name, e.g. "CheckBox" from "android.widget.CheckBox"
        if (_parts.length==3) { 
            _s = _parts[(int) (2)];};
        // A name with any other number of dot-separated parts is returned whole, so it will not
        // equal "CheckBox" or "EditText" in the callers.
        return _s;
    }
    /**
     * Sets up the instance and returns it. innerInitialize runs first because it resets the
     * fields; the host, event name, callback and database are stored after it.
     */
    public Object  _initialize(BA _ba,Object _callback1,String _eventname1,B4XViewWrapper _root2_1,SQL _db1) throws Exception{
        innerInitialize(_ba);
        _root2 = _root2_1;
        _eventname = _eventname1;
        _callback = _callback1;
        _db = _db1;
        // "0" marks that no question has been built yet.
        _vpreguntaactual = BA.NumberToString(0);
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is. The two calls below then
        // add Q_RUTA and Q_ALMACEN to a table that lacks them, and do nothing otherwise.
        _db.ExecNonQuery("CREATE TABLE IF NOT EXISTS CUESTIONARIO (Q_RUTA TEXT, Q_ALMACEN TEXT, Q_IDCLIENTE TEXT, Q_IDPREGUNTA TEXT, Q_PREGUNTA TEXT, Q_IDRESPUESTA TEXT, Q_RESPUESTA TEXT, Q_FECHA TEXT, Q_ENVIO_OK INTEGER DEFAULT 0)");
        _agregacolumna("CUESTIONARIO","Q_RUTA","TEXT");
        _agregacolumna("CUESTIONARIO","Q_ALMACEN","TEXT");
        return this;
    }
    /**
     * Removes the shade, with the question panel inside it, from the host. Before the first
     * question the shade is not initialized, so nothing happens.
     */
    public String  _ocultpanelpregunta() throws Exception{
        if (_panelsombra.IsInitialized()) {
            _panelsombra.RemoveView();
        };
        return "";
    }
    /**
     * Returns the id of the question built most recently.
     */
    public String  _preguntaactual() throws Exception{
        return _vpreguntaactual;
    }
    /**
     * Raises <eventname>_preguntaContestada on the callback with the answer map, but only if the
     * callback has that sub. CallSubDelayed2 queues the call, so it runs after the current click
     * handler returns. The dialog is not removed here; the map's panel entry carries the shade for
     * whoever handles the event.
     */
    public String  _preguntacontestada(Map _datos) throws Exception{
        if (__c.SubExists(ba,_callback,_eventname+"_preguntaContestada")) {
            __c.CallSubDelayed2(ba,_callback,_eventname+"_preguntaContestada",(Object)(_datos));
        };
        return "";
    }
    /**
     * Handler for the pSombra prefix given to the shade; a tap on it does nothing.
     */
    public String  _psombra_click() throws Exception{
        return "";
    }
    /**
     * Runs on each radio change and copies the sender's question id, question text, 1-based answer
     * id as text, option text and panel into the button tag, which _baceptarpregunta_click
     * forwards.
     */
    public String  _r_checkedchange(boolean _checked) throws Exception{
        CompoundButtonWrapper.RadioButtonWrapper _r = null;
        Map _map1 = null;
        _r = new CompoundButtonWrapper.RadioButtonWrapper();
        _r = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) __c.Sender(ba));
        _map1 = new Map();
        _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _r.getTag());
        _baceptarpregunta.setTag((Object)(__c.createMap(new Object[] {(Object)("idPregunta"),(Object)(BA.ObjectToString(_map1.Get((Object)("id")))),(Object)("pregunta"),_map1.Get((Object)("pregunta")),(Object)("idRespuesta"),(Object)(BA.ObjectToString(_map1.Get((Object)("idRespuesta")))),(Object)("respuesta"),(Object)(_r.getText()),(Object)("panel"),_map1.Get((Object)("panel"))}).getObject()));
        return "";
    }
    /**
     * Splits a "|"-joined string, such as the answer strings built by the handlers, into a list;
     * "A|B|C" becomes three items in order.
     */
    public List  _strtolist(String _s) throws Exception{
        String[] _parts = null;
        List _list1 = null;
        int _i = 0;
        // The bar is escaped because Regex.Split takes a pattern, where a bare | means
        // alternation.
        _parts = Regex.Split("\\|",_s);
        _list1 = new List();
        _list1.Initialize();
        {
            final int step3 = 1;
            final int limit3 = (int) (_parts.length-1);
            for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
                _list1.Add((Object)(_parts[_i]));
            }
        };
        return _list1;
    }
}
