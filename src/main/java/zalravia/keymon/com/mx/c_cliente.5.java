package zalravia.keymon.com.mx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _root = null;
    public PanelWrapper _p_cliente = null;
    public SQL _skmt = null;
    public String _tipo_venta = "";
    public String _almacen = "";
    public ScrollViewWrapper _sv_encuesta = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb1_p3_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb2_p3_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb3_p3_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb4_p3_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb5_p3_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb1_p4_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb2_p4_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb3_p4_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb4_p4_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb5_p4_m3 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rd1_p5_m3 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rd2_p5_m3 = null;
    public EditTextWrapper _et_p6_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb1_p7_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb2_p7_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb3_p7_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb4_p7_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb1_p8_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb2_p8_m3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cb4_p8_m3 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb1_p9_m3 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb2_p9_m3 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb3_p9_m3 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb4_p9_m3 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb5_p9_m3 = null;
    public PanelWrapper _p_pregunta1 = null;
    public String _encuesta = "";
    public EditTextWrapper _et_p1_m4 = null;
    public EditTextWrapper _et_p2_m4 = null;
    public b4xcombobox _cb_p3_m4 = null;
    public b4xcombobox _cb_p4_1_m4 = null;
    public b4xcombobox _cb_p4_2_m4 = null;
    public b4xcombobox _cb_p4_3_m4 = null;
    public b4xcombobox _cb_p4_4_m4 = null;
    public b4xcombobox _cb_p4_5_m4 = null;
    public String _itemselect2 = "";
    public String _itemselect3 = "";
    public String _itemselect4 = "";
    public String _itemselect5 = "";
    public String _itemselect6 = "";
    public String _itemselect7 = "";
    public PanelWrapper _p_modulo5 = null;
    public b4xcombobox _cb_p1_m5 = null;
    public b4xcombobox _cb_p2_m5 = null;
    public b4xcombobox _cb_p3_m5 = null;
    public b4xcombobox _cb_p4_m5 = null;
    public b4xcombobox _cb_p5_m5 = null;
    public String _itemselect8 = "";
    public String _pasa = "";
    public CompoundButtonWrapper.RadioButtonWrapper _rb1_m3_p1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb2_m3_p1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb3_m3_p1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb4_m3_p1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb1_m3_p2 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb2_m3_p2 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb3_m3_p2 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb4_m3_p2 = null;
    public String _textemp4 = "";
    public String _textemp5 = "";
    public String _textemp6 = "";
    public String _textemp7 = "";
    public String _textemp8 = "";
    public CompoundButtonWrapper.CheckBoxWrapper _cb3_p8_m3 = null;
    public PanelWrapper _p_m3 = null;
    public PanelWrapper _p_m4 = null;

    /**
     * Saves module 3 of the survey. _pasa starts at "1", and any unanswered group sets it to "0".
     * The row is inserted only if every check leaves it at "1".
     */
    public String _b_guardaencuesta_m3_click() throws Exception {
        _pasa = "1";
        String respuestaP5;
        if (_rd1_p5_m3.getChecked()) {
            respuestaP5 = "SI";
        } else {
            respuestaP5 = "";
        }
        // This check runs after the "SI" check, so if both radios report checked, "NO" wins. If
        // neither is checked, the value stays "", which blocks saving.
        if (_rd2_p5_m3.getChecked()) {
            respuestaP5 = "NO";
        }
        String frecuencia;
        if (_rb1_p9_m3.getChecked()) {
            frecuencia = "DIARIO";
        } else {
            frecuencia = "";
        }
        // Each later radio overwrites the earlier one, so the last checked option in this order is
        // the one stored.
        if (_rb2_p9_m3.getChecked()) {
            frecuencia = "BISEMANAL";
        }
        if (_rb3_p9_m3.getChecked()) {
            frecuencia = "SEMANAL";
        }
        if (_rb4_p9_m3.getChecked()) {
            frecuencia = "QUINCENAL";
        }
        if (_rb5_p9_m3.getChecked()) {
            frecuencia = "MENSUAL";
        }
        if (frecuencia.equals("")) {
            _pasa = "0";
        }
        if (respuestaP5.equals("")) {
            _pasa = "0";
        }
        // Questions 3, 4, 7 and 8 each need at least one box checked.
        if (!_cb1_p3_m3.getChecked() && !_cb2_p3_m3.getChecked() && !_cb3_p3_m3.getChecked() && !_cb4_p3_m3.getChecked()
                && !_cb5_p3_m3.getChecked()) {
            _pasa = "0";
        }
        if (!_cb1_p4_m3.getChecked() && !_cb2_p4_m3.getChecked() && !_cb3_p4_m3.getChecked() && !_cb4_p4_m3.getChecked()
                && !_cb5_p4_m3.getChecked()) {
            _pasa = "0";
        }
        if (!_cb1_p7_m3.getChecked() && !_cb2_p7_m3.getChecked() && !_cb3_p7_m3.getChecked() && !_cb4_p7_m3.getChecked()) {
            _pasa = "0";
        }
        if (!_cb1_p8_m3.getChecked() && !_cb2_p8_m3.getChecked() && !_cb3_p8_m3.getChecked() && !_cb4_p8_m3.getChecked()) {
            _pasa = "0";
        }
        // Rango elegido en la pregunta 1
        String p1Rango = _rb1_m3_p1.getChecked() ? "7 A 9" : "";
        boolean rb2P1Checked = _rb2_m3_p1.getChecked();
        String p1Rango9a11 = "9 A 11";
        if (rb2P1Checked) {
            p1Rango = "9 A 11";
        }
        boolean rb3P1Checked = _rb3_m3_p1.getChecked();
        String p1Rango11a13 = "11 A 13";
        if (rb3P1Checked) {
            p1Rango = "11 A 13";
        }
        boolean rb4P1Checked = _rb4_m3_p1.getChecked();
        String p1Respuesta = "13 +";
        if (rb4P1Checked) {
            p1Rango = "13 +";
        }
        // Rango elegido en la pregunta 2
        boolean rb1P2Checked = _rb1_m3_p2.getChecked();
        String p2Rango2a4 = "2 A 4";
        String p2Rango = rb1P2Checked ? "2 A 4" : "";
        boolean rb2P2Checked = _rb2_m3_p2.getChecked();
        String p2Rango4a6 = "4 A 6";
        if (rb2P2Checked) {
            p2Rango = "4 A 6";
        }
        boolean rb3P2Checked = _rb3_m3_p2.getChecked();
        String p2Rango6a8 = "6 A 8";
        if (rb3P2Checked) {
            p2Rango = "6 A 8";
        }
        boolean rb4P2Checked = _rb4_m3_p2.getChecked();
        String p2Respuesta = "8 +";
        if (rb4P2Checked) {
            p2Rango = "8 +";
        }
        // La ultima opcion de la pregunta 4 no se puede combinar con las demas
        if (_cb5_p4_m3.getChecked() && (_cb2_p4_m3.getChecked() || _cb3_p4_m3.getChecked() || _cb4_p4_m3.getChecked()
                || _cb1_p4_m3.getChecked())) {
            _pasa = "0";
            _cb5_p4_m3.setChecked(false);
            _cb2_p4_m3.setChecked(false);
            _cb3_p4_m3.setChecked(false);
            _cb4_p4_m3.setChecked(false);
            _cb1_p4_m3.setChecked(false);
        }
        // Each step keeps its own label when its radio is checked and otherwise carries the
        // previous value forward. The result is the label of the last checked radio, or "" when
        // none is checked. Example: only rb2 checked gives "9 A 11" → "9 A 11" → "9 A 11".
        // Questions 1 and 2 are not part of the _pasa checks, so "" can be saved here.
        if (_pasa.equals("1")) {
            if (_rb1_m3_p1.getChecked()) {
                p1Rango = "7 A 9";
            }
            if (!_rb2_m3_p1.getChecked()) {
                p1Rango9a11 = p1Rango;
            }
            if (!_rb3_m3_p1.getChecked()) {
                p1Rango11a13 = p1Rango9a11;
            }
            if (!_rb4_m3_p1.getChecked()) {
                p1Respuesta = p1Rango11a13;
            }
            if (!_rb1_m3_p2.getChecked()) {
                p2Rango2a4 = p2Rango;
            }
            if (!_rb2_m3_p2.getChecked()) {
                p2Rango4a6 = p2Rango2a4;
            }
            if (!_rb3_m3_p2.getChecked()) {
                p2Rango6a8 = p2Rango4a6;
            }
            if (!_rb4_m3_p2.getChecked()) {
                p2Respuesta = p2Rango6a8;
            }
            // Free text for question 6 is appended with the same ", " separator as the accumulated
            // values, so the stripping below handles both cases the same way.
            if (!_et_p6_m3.getText().equals("")) {
                _textemp6 = _textemp6 + ", " + _et_p6_m3.getText();
            }
            // The accumulated values carry a leading ", " separator, which is removed here.
            // Example: ", Tienda, Otro" becomes "Tienda, Otro".
            if (!_textemp4.equals("") && _textemp4.substring(0, 2).equals(", ")) {
                _textemp4 = _textemp4.substring(2);
            }
            if (!_textemp5.equals("") && _textemp5.substring(0, 2).equals(", ")) {
                _textemp5 = _textemp5.substring(2);
            }
            if (!_textemp6.equals("") && _textemp6.substring(0, 2).equals(", ")) {
                _textemp6 = _textemp6.substring(2);
            }
            if (!_textemp7.equals("") && _textemp7.substring(0, 2).equals(", ")) {
                _textemp7 = _textemp7.substring(2);
            }
            if (!_textemp8.equals("") && _textemp8.substring(0, 2).equals(", ")) {
                _textemp8 = _textemp8.substring(2);
            }
            // The order of these 13 values must match the column list. P1 and P2 are always "x".
            // The question 1 and 2 ranges go to P3 and P4. The question 9 frequency goes to P11.
            _skmt.ExecNonQuery2("INSERT INTO ENCUESTA_MODULO3 (CLIENTE, ALMACEN,P1, P2, P3, P4, P5, P6,P7,P8,P9,P10,P11) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    Common.ArrayToList(new Object[]{subs._traecliente(ba), _almacen, "x", "x", p1Respuesta, p2Respuesta, _textemp4,
                    _textemp5, respuestaP5, _textemp6, _textemp7, _textemp8, frecuencia}));
            _sv_encuesta.setVisible(false);
            _p_cliente.setVisible(true);
            // _encuesta must hold a number. An empty or non-numeric value throws
            // NumberFormatException here, after the row has already been inserted. A value above 3
            // continues to module 4. Otherwise the flow returns to the products page.
            if (Double.parseDouble(_encuesta) > 3.0) {
                if (_p_m3.IsInitialized() && _p_m3.getVisible()) {
                    _p_m3.setVisible(false);
                }
                _p_pregunta1.setVisible(false);
                _p_cliente.setVisible(false);
                _sv_encuesta.setVisible(true);
                _p_pregunta1.setVisible(false);
                // The module 4 panel and combos used below are only usable after this layout has
                // been loaded into the scroll view's panel.
                _sv_encuesta.getPanel().LoadLayout("ENCUESTA_M4", ba);
                PanelWrapper panel = _p_m4;
                double rootWidth = _root.getWidth();
                // The panel takes 94% of the root width. Example: a root width of 1000 gives 940.
                // The scroll content is then sized to the panel height plus 60.
                panel.setWidth((int) (rootWidth * 0.94));
                _sv_encuesta.getPanel().setHeight(_p_m4.getHeight() + 60);
                List opciones = new List();
                opciones.Initialize();
                // The first item is a placeholder. The module 4 save handler treats this exact
                // text as unanswered, so both strings must stay identical.
                opciones.Add("Selecciona una opcion");
                opciones.Add("Propio");
                opciones.Add("Rentado");
                _cb_p3_m4._setitems(opciones);
                // Each selection field is reset to the placeholder so that module 4 cannot be
                // saved until every combo has been changed.
                _itemselect2 = "Selecciona una opcion";
                List nivelesSurtido = new List();
                nivelesSurtido.Initialize();
                nivelesSurtido.Add("Selecciona una opcion");
                nivelesSurtido.Add("Completamente Surtido");
                nivelesSurtido.Add("Bien Surtido");
                nivelesSurtido.Add("Poco Surtido");
                nivelesSurtido.Add("Muy Poco Surtido");
                nivelesSurtido.Add("Sin Existencias");
                _cb_p4_1_m4._setitems(nivelesSurtido);
                _itemselect3 = "Selecciona una opcion";
                // The same list instance feeds all five stock-level combos.
                _cb_p4_2_m4._setitems(nivelesSurtido);
                _itemselect4 = "Selecciona una opcion";
                _cb_p4_3_m4._setitems(nivelesSurtido);
                _itemselect5 = "Selecciona una opcion";
                _cb_p4_4_m4._setitems(nivelesSurtido);
                _itemselect6 = "Selecciona una opcion";
                _cb_p4_5_m4._setitems(nivelesSurtido);
                _itemselect7 = "Selecciona una opcion";
            } else {
                _p_pregunta1.setVisible(false);
                _sv_encuesta.setVisible(false);
                _p_cliente.setVisible(true);
                b4xpages._showpage(ba, "productos");
                Common.MsgboxAsync(BA.ObjectToCharSequence("Encuesta guardada"), BA.ObjectToCharSequence(""), ba);
            }
        } else {
            // This uses the blocking Msgbox, unlike the async notice shown after a successful
            // save.
            Common.Msgbox(BA.ObjectToCharSequence("FAVOR DE CONTESTAR LA ENCUESTA"), BA.ObjectToCharSequence("AVISO"),
                    ba);
        }
        return "";
    }

    /**
     * Saves module 4. All six combos must differ from the placeholder, and the text of question 1
     * must have at least two characters. Shorter text is cleared and saving is refused.
     */
    public String _b_guardaencuesta_m4_click() throws Exception {
        _pasa = "1";
        if (_itemselect2.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect3.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect4.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect5.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect6.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect7.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_et_p1_m4.getText().length() < 2) {
            _et_p1_m4.setText(BA.ObjectToCharSequence(""));
            _pasa = "0";
        }
        if (_pasa.equals("1")) {
            // The ten values map in order to CLIENTE, ALMACEN and P1–P8. P1 and P2 come from the
            // text fields, and P3–P8 come from the combo selections.
            _skmt.ExecNonQuery2("INSERT INTO ENCUESTA_MODULO4 (CLIENTE, ALMACEN,P1, P2, P3, P4, P5, P6, P7, P8) VALUES (?,?,?,?,?,?,?,?,?,?)",
                    Common.ArrayToList(new Object[]{subs._traecliente(ba), _almacen, _et_p1_m4.getText(),
                    _et_p2_m4.getText(), _itemselect2, _itemselect3, _itemselect4, _itemselect5, _itemselect6,
                    _itemselect7}));
            _sv_encuesta.setVisible(false);
            _p_cliente.setVisible(true);
            // A value above 4 continues to module 5. Otherwise the sale type is handed to the main
            // page and the products page is shown.
            if (Double.parseDouble(_encuesta) > 4.0) {
                if (_p_m4.IsInitialized() && _p_m4.getVisible()) {
                    _p_m4.setVisible(false);
                }
                _p_cliente.setVisible(false);
                _sv_encuesta.setVisible(true);
                _p_pregunta1.setVisible(false);
                // The module 5 combos and _p_modulo5 are used only after this layout has been
                // loaded.
                _sv_encuesta.getPanel().LoadLayout("ENCUESTA_M5", ba);
                PanelWrapper panel = _p_modulo5;
                double rootWidth = _root.getWidth();
                panel.setWidth((int) (rootWidth * 0.94));
                _sv_encuesta.getPanel().setHeight(_p_modulo5.getHeight() + 60);
                List nivelesSurtido = new List();
                nivelesSurtido.Initialize();
                nivelesSurtido.Add("Selecciona una opcion");
                nivelesSurtido.Add("Completamente Surtido");
                nivelesSurtido.Add("Bien Surtido");
                nivelesSurtido.Add("Poco Surtido");
                nivelesSurtido.Add("Muy Poco Surtido");
                nivelesSurtido.Add("Sin Existencias");
                // All nine module 5 combos share one list and start at the placeholder, which the
                // module 5 save handler rejects.
                _cb_p1_m5._setitems(nivelesSurtido);
                _itemselect8 = "Selecciona una opcion";
                _cb_p2_m5._setitems(nivelesSurtido);
                _itemselect9 = "Selecciona una opcion";
                _cb_p3_m5._setitems(nivelesSurtido);
                _itemselect10 = "Selecciona una opcion";
                _cb_p4_m5._setitems(nivelesSurtido);
                _itemselect11 = "Selecciona una opcion";
                _cb_p5_m5._setitems(nivelesSurtido);
                _itemselect12 = "Selecciona una opcion";
                _cb_p6_m5._setitems(nivelesSurtido);
                _itemselect13 = "Selecciona una opcion";
                _cb_p7_m5._setitems(nivelesSurtido);
                _itemselect14 = "Selecciona una opcion";
                _cb_p8_m5._setitems(nivelesSurtido);
                _itemselect15 = "Selecciona una opcion";
                _cb_p9_m5._setitems(nivelesSurtido);
                _itemselect16 = "Selecciona una opcion";
                Common.MsgboxAsync(BA.ObjectToCharSequence("Encuesta guardada"), BA.ObjectToCharSequence(""), ba);
            } else {
                b4xpages._mainpage(ba)._tipo_venta = _tipo_venta;
                _p_pregunta1.setVisible(false);
                _sv_encuesta.setVisible(false);
                _p_cliente.setVisible(true);
                b4xpages._showpage(ba, "productos");
            }
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("FAVOR DE CONTESTAR LA ENCUESTA"), BA.ObjectToCharSequence("AVISO"),
                    ba);
        }
        return "";
    }

    /**
     * Saves module 5, the final module. All nine selections must differ from the placeholder
     * before the row is inserted.
     */
    public String _b_guardaencuesta_m5_click() throws Exception {
        _pasa = "1";
        if (_itemselect8.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect9.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect10.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect11.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect12.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect13.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect14.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect15.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_itemselect16.equals("Selecciona una opcion")) {
            _pasa = "0";
        }
        if (_pasa.equals("1")) {
            // The eleven values map in order to CLIENTE, ALMACEN and P1–P9.
            _skmt.ExecNonQuery2("INSERT INTO ENCUESTA_MODULO5 (CLIENTE, ALMACEN,P1, P2, P3, P4, P5, P6, P7, P8, P9) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                    Common.ArrayToList(new Object[]{subs._traecliente(ba), _almacen, _itemselect8, _itemselect9,
                    _itemselect10, _itemselect11, _itemselect12, _itemselect13, _itemselect14, _itemselect15,
                    _itemselect16}));
            _sv_encuesta.setVisible(false);
            _p_cliente.setVisible(true);
            // The sale type is copied to the main page before the products page is shown.
            b4xpages._mainpage(ba)._tipo_venta = _tipo_venta;
            b4xpages._showpage(ba, "productos");
            Common.MsgboxAsync(BA.ObjectToCharSequence("Encuesta guardada"), BA.ObjectToCharSequence(""), ba);
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("FAVOR DE CONTESTAR LA ENCUESTA"), BA.ObjectToCharSequence("AVISO"),
                    ba);
        }
        return "";
    }

    public void _b_imp_click() throws Exception {
        // This starts the resumable print routine. The call returns as soon as that routine first
        // waits, not when printing finishes.
        new ResumableSub_B_IMP_Click(this).resume(ba, null);
    }

    /**
     * Shows panel1 and hides the action buttons and the other controls, so only that panel's
     * content remains available.
     */
    public String _b_like_click() throws Exception {
        _panel1.setVisible(true);
        _b_like.setVisible(false);
        _tar.setVisible(false);
        _tels.setVisible(false);
        _gest.setVisible(false);
        _b_venta.setVisible(false);
        _guardar.setVisible(false);
        return "";
    }

    public String _b_mapa_click() throws Exception {
        b4xpages._showpage(ba, "mapas");
        return "";
    }

    public String _b_okdeuda_click() throws Exception {
        _p_deuda.setVisible(false);
        return "";
    }
}
