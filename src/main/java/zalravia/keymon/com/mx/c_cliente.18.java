package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * Page class for one customer. Its queries scope to the account listed in the cuentaa table
 * instead of using a field, so changing the selected customer means changing that table.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public SQL _skmt = null;
    public Serial _cmp20 = null;
    public File.TextWriterWrapper _printer = null;
    public Map _paireddevices = null;
    public SQL.CursorWrapper _c = null;
    public String _almacen = "";
    public dbrequestmanager _reqmanager = null;
    public cameraexclass _camex = null;
    public PanelWrapper _p_transparentepdf = null;
    public EditTextWrapper _et_numeropdf = null;
    public starter _starter = null;
    public subs _subs = null;
    public b4xpages _b4xpages = null;

    /**
     * Connects the serial printer. With one paired device it connects to it directly; with several
     * it asks the user to choose. It always returns an empty string.
     */
    public String _startprinter() throws Exception {
        _paireddevices = new Map();
        List pairedlist = new List();
        Common.ToastMessageShow(BA.ObjectToCharSequence("Printing....."), true);
        // The map is initialized before the try so that a failed GetPairedDevices leaves it empty.
        // The size check below then reports "Printer Not Found" instead of reading an
        // uninitialized map.
        _paireddevices.Initialize();
        try {
            _paireddevices = _cmp20.GetPairedDevices();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Msgbox(BA.ObjectToCharSequence("Getting Paired Devices"), BA.ObjectToCharSequence("Printer Error"), ba);
            _printer.Close();
            _cmp20.Disconnect();
        }
        if (_paireddevices.getSize() == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("Error Connecting to Printer - Printer Not Found"), BA.ObjectToCharSequence(""), ba);
            return "";
        }

        // A single paired device is used without asking. The map holds device name to address, and
        // the address is what Connect takes.
        if (_paireddevices.getSize() == 1) {
            try {
                _cmp20.Connect(ba, BA.ObjectToString(_paireddevices.Get(_paireddevices.GetKeyAt(0))));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.Msgbox(BA.ObjectToCharSequence("Connecting"), BA.ObjectToCharSequence("Printer Error"), ba);
                _printer.Close();
                _cmp20.Disconnect();
            }
        } else {
            // The user picks from the device names. The chosen index maps back to a name, and that
            // name to its address.
            pairedlist.Initialize();
            for (int i = 0; i <= (_paireddevices.getSize() - 1); i++) {
                pairedlist.Add(_paireddevices.GetKeyAt(i));
            }
            int index = Common.InputList(pairedlist, BA.ObjectToCharSequence("Choose device"), -1, ba);
            // On cancel no connection is made and the method still returns normally.
            if (index != DialogResponse.CANCEL)
                _cmp20.Connect(ba, BA.ObjectToString(_paireddevices.Get(pairedlist.Get(index))));
        }
        return "";
    }

    public String _stopcamera2() throws Exception {
        if (_camex.IsInitialized()) {
            _camex._release();
        }
        return "";
    }

    public String _tar_click() throws Exception {
        _b4xpages._showpage(ba, "Nota");
        return "";
    }

    public String _tels_click() throws Exception {
        _b4xpages._showpage(ba, "NoVenta");
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so the called sub can read it as Sender.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "GPS_LOCATIONCHANGED")) {
            return _gps_locationchanged((LocationWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "JOBDONE")) {
            return _jobdone((httpjob) args[0]);
        }
        // Any event name not listed here is reported as not handled by this class.
        return BA.SubDelegator.SubNotFound;
    }

    public void _b4xpage_permissionresult(String permission, boolean result) throws Exception {
    }

    public String _b_chk_e_click() throws Exception {
        return "";
    }

    public String _b_enviarticket_longclick() throws Exception {
        return "";
    }

    public String _b_inicio_fin_venta_click() throws Exception {
        return "";
    }

    public String _b_preventa_click() throws Exception {
        return "";
    }

    public String _ch_factura_checkedchange(boolean checked) throws Exception {
        return "";
    }

    public String _chb_com_checkedchange(boolean checked) throws Exception {
        return "";
    }

    public String _guardadoventa() throws Exception {
        return "";
    }

    public String _guardar_longclick() throws Exception {
        return "";
    }

    public String _iniciofin() throws Exception {
        return "";
    }

    public String _l_chk_e_click() throws Exception {
        return "";
    }

    public String _la_geo_longclick() throws Exception {
        return "";
    }

    public String _listview1_itemlongclick(int index, Object value) throws Exception {
        return "";
    }

    public void _msgbox_result(int Result) throws Exception {
    }

    public String _p_atiende_click() throws Exception {
        return "";
    }

    public String _p_camara_click() throws Exception {
        return "";
    }

    public String _p_cliente__click() throws Exception {
        return "";
    }

    public String _p_cliente_click() throws Exception {
        return "";
    }

    public String _p_comentario_click() throws Exception {
        return "";
    }

    public String _p_comentarios_click() throws Exception {
        return "";
    }

    public String _p_encuesta_click() throws Exception {
        return "";
    }

    public String _p_modulo5_click() throws Exception {
        return "";
    }

    public String _p_pidegeopass_click() throws Exception {
        return "";
    }

    public String _p_telefono_click() throws Exception {
        return "";
    }

    public String _p_transparenteiniciofin_click() throws Exception {
        return "";
    }

    public String _p_transparentepdf_click() throws Exception {
        return "";
    }

    public String _p_transparenteticketimpreso_click() throws Exception {
        return "";
    }

    public String _panel10_click() throws Exception {
        return "";
    }

    public String _panel4_click() throws Exception {
        return "";
    }

    public String _panel5_click() throws Exception {
        return "";
    }

    public String _pnlplanlealtad_click() throws Exception {
        return "";
    }

    /**
     * Resumable send of the ticket PDF over WhatsApp. The state numbers are jump targets, so a
     * renumbered case must be renumbered everywhere it is assigned.
     */
    public static class ResumableSub_b_envioPDF_Click extends BA.ResumableSub {
        dbrequestmanager._dbcommand _cmd = null;
        c_cliente parent;

        public ResumableSub_b_envioPDF_Click(c_cliente parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 12;
                        // Almacen is compared as text. "87" matches, but "087" or " 87" does not.
                        if (parent._almacen.equals(BA.NumberToString(87)) || parent._almacen.equals(BA.NumberToString(6))) {
                            state = 3;
                        } else {
                            state = 11;
                        }
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 9;
                        // Chooses which PDF generator to use for these two almacen values. Every
                        // other almacen always uses _pdfgenerar.
                        if (subs._traemontoprod(ba)) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        break;
                    case 6:
                        state = 9;
                        parent._pdfgenerar2();
                        break;
                    case 8:
                        state = 9;
                        parent._pdfgenerar();
                        break;
                    case 9:
                        state = 12;
                        break;
                    case 11:
                        state = 12;
                        parent._pdfgenerar();
                        break;
                    case 12:
                        // Sleep schedules a later call to resume. The state assigned after it (13)
                        // is where that call continues.
                        state = -1;
                        // give the PDF time to be written before it is sent
                        Common.Sleep(ba, this, 3000);
                        state = 13;
                        return;
                    case 13:
                        state = -1;
                        parent._enviarpdfwhatsappnumero(parent._et_numeropdf.getText());
                        // Delete-then-insert leaves exactly one TICKET_IMPRESO row for the current
                        // customer, however many times the ticket is sent.
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from TICKET_IMPRESO where idCliente In (select cuenta from cuentaa)");
                        b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into TICKET_IMPRESO (idCliente) values (?)",
                                Common.ArrayToList(new Object[]{Common.SmartStringFormatter("", subs._traecliente(ba))}));

                        // The DateTime format is global, so every later DateTime.Date call in the
                        // app also produces "yyyy/MM/dd HH:mm:ss" text, not just the two below.
                        DateTime.setDateFormat("yyyy/MM/dd HH:mm:ss");
                        _cmd = new dbrequestmanager._dbcommand();
                        _cmd.Initialize();
                        _cmd.Name = "insertEnvioTicketPDF";

                        Common.LogImpl("462652437", DateTime.Date(DateTime.getNow()), 0);
                        _cmd.Parameters = new Object[]{subs._traecliente(ba), subs._traeusuariodebd(ba), parent._et_numeropdf.getText(), DateTime.Date(DateTime.getNow())};

                        parent._reqmanager._executecommand(_cmd, "insertEnvioTicketPDF");

                        // The same command object is re-initialized. The second request gets a new
                        // name and parameter array on the same instance.
                        _cmd.Initialize();
                        _cmd.Name = "insertaTelefonoTicketPDF";
                        Common.LogImpl("462652443", DateTime.Date(DateTime.getNow()), 0);
                        _cmd.Parameters = new Object[]{subs._traealmacen(ba), subs._traeruta(ba), subs._traecliente(ba), parent._et_numeropdf.getText()};

                        parent._reqmanager._executecommand(_cmd, "insertTelefonoTicketPDF");

                        // Saving and hiding the number overlay happen only after both requests
                        // have been issued.
                        parent._guardar_click();
                        parent._p_transparentepdf.setVisible(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Resumable print of the ticket. The branches are chosen by almacen: 87 picks between
     * _impresion2 and _impresion, 88 uses _impresion4, and 81, 102 and 94 go through a credit
     * check. Any other value uses _impresion.
     */
    public static class ResumableSub_B_IMP_Click extends BA.ResumableSub {
        int _resultado = 0;
        SQL.CursorWrapper _creditocod = null;
        CSBuilder _cs = null;
        final c_cliente parent;

        public ResumableSub_B_IMP_Click(final c_cliente parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 44;
                        if (parent._almacen.equals(BA.NumberToString(87))) {
                            state = 3;
                        } else if (parent._almacen.equals(BA.NumberToString(88))) {
                            state = 11;
                        } else if (parent._almacen.equals(BA.NumberToString(81)) || parent._almacen.equals(BA.NumberToString(102)) || parent._almacen.equals(BA.NumberToString(94))) {
                            state = 13;
                        } else {
                            state = 43;
                        }
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 9;
                        if (parent._subs._traemontoprod(ba)) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        break;
                    case 6:
                        state = 9;
                        parent._impresion2();
                        break;
                    case 8:
                        state = 9;
                        parent._impresion();
                        break;
                    case 9:
                        state = 44;
                        break;
                    case 11:
                        state = 44;
                        parent._impresion4();
                        break;
                    case 13:
                        state = 14;
                        // IFNULL turns missing flags into 0, so a customer with NULL credit or
                        // confirmation data is treated as non-credit or unconfirmed.
                        parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select IFNULL(CAT_CL_BCREDITO,0) AS CAT_CL_BCREDITO, CAT_CL_LIMITECREDITO, IFNULL(CONFIRMADO,0) AS CONFIRMADO from kmt_info3 where CAT_CL_CODIGO In (Select cuenta from cuentaa)"));
                        // Only the first row is read, so the current account needs a row in
                        // kmt_info3.
                        parent._c.setPosition((int) (0));
                        break;
                    case 14:
                        state = 41;
                        // A CAT_CL_BCREDITO value other than "0" or "1" prints nothing, but still
                        // reaches state 44 and is recorded as printed.
                        if (parent._c.GetString("CAT_CL_BCREDITO").equals(BA.NumberToString(0))) {
                            state = 16;
                        } else if (parent._c.GetString("CAT_CL_BCREDITO").equals(BA.NumberToString(1))) {
                            state = 18;
                        }
                        break;
                    case 16:
                        state = 41;
                        parent._impresion4();
                        break;
                    case 18:
                        state = 19;
                        break;
                    case 19:
                        state = 40;
                        // Once CONFIRMADO is non-zero, the credit-or-cash question is not asked
                        // again and printing goes straight to _impresion4.
                        if (parent._c.GetString("CONFIRMADO").equals(BA.NumberToString(0))) {
                            state = 21;
                        } else {
                            state = 39;
                        }
                        break;
                    case 21:
                        state = 22;
                        // "Credito" is the positive button and "Contado" the cancel button. There
                        // is no negative button, and false makes the dialog non-cancelable.
                        parent.__c.Msgbox2Async(BA.ObjectToCharSequence("La entrega sera a credito o de contado?"), BA.ObjectToCharSequence("Atención"), "Credito", "Contado", "", parent.__c.LoadBitmap(File.getDirAssets(), "alert2.png"), ba, false);
                        parent.__c.WaitFor("msgbox_result", ba, this, null);
                        // State 45 stores the button code from result[0] and then continues at 22.
                        this.state = 45;
                        return;
                    case 22:
                        state = 37;
                        // Any result other than POSITIVE or CANCEL skips printing but still
                        // records the ticket.
                        if (_resultado == parent.__c.DialogResponse.POSITIVE) {
                            state = 24;
                        } else if (_resultado == parent.__c.DialogResponse.CANCEL) {
                            state = 36;
                        }
                        break;
                    case 24:
                        state = 25;
                        _creditocod = new SQL.CursorWrapper();
                        // This reads through the starter's SQL handle, while the ticket record at
                        // the end uses the main page's handle.
                        _creditocod = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery("SELECT CODIGO FROM CODIGOS_CREDITO WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)"));
                        parent.__c.LogImpl("453674025", BA.NumberToString(_creditocod.getRowCount()), 0);
                        break;
                    case 25:
                        state = 34;
                        if (_creditocod.getRowCount() > 0) {
                            state = 27;
                        } else {
                            state = 33;
                        }
                        break;
                    case 27:
                        state = 28;
                        // Only the first code found for the customer is shown.
                        _creditocod.setPosition((int) (0));
                        _cs = new CSBuilder();
                        _cs.Initialize();
                        _cs.Size(16).Append(BA.ObjectToCharSequence("Proporciona el siguiente codigo al cliente '")).Bold().Append((CharSequence) (BA.ObjectToCharSequence(_creditocod.GetString("CODIGO")))).Pop().Append((CharSequence) (BA.ObjectToCharSequence("' para su entrega"))).PopAll();
                        parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Atención"), "Ok", "", "", parent.__c.LoadBitmap(File.getDirAssets(), "alert2.png"), ba, false);
                        parent.__c.WaitFor("msgbox_result", ba, this, null);
                        // State 46 stores the button code and then continues at 28.
                        this.state = 46;
                        return;
                    case 28:
                        state = 31;
                        // Confirmation and printing happen only when OK is pressed.
                        if (_resultado == parent.__c.DialogResponse.POSITIVE) {
                            state = 30;
                        }
                        break;
                    case 30:
                        state = 31;
                        // The customer is marked confirmed and the credit code flagged before
                        // printing. A later tap then skips the question.
                        parent._starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 1  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
                        parent._starter._skmt.ExecNonQuery("Update CODIGOS_CREDITO set BANDERA = 1  WHERE CLIENTE IN (SELECT CUENTA FROM CUENTAA)");
                        parent._impresion4();
                        break;
                    case 31:
                        state = 34;
                        break;
                    // With no credit code on file, the ticket prints without marking the customer
                    // confirmed, so the question is asked again on the next print.
                    case 33:
                        state = 34;
                        parent._impresion4();
                        break;
                    case 34:
                        state = 37;
                        break;
                    case 36:
                        state = 37;
                        // Cash marks the customer confirmed but leaves CODIGOS_CREDITO untouched.
                        parent._starter._skmt.ExecNonQuery("Update kmt_info3 set CONFIRMADO = 1  WHERE CAT_CL_CODIGO IN (SELECT CUENTA FROM CUENTAA)");
                        parent._impresion4();
                        break;
                    case 37:
                        state = 40;
                        break;
                    case 39:
                        state = 40;
                        parent._impresion4();
                        break;
                    case 40:
                        state = 41;
                        break;
                    case 41:
                        state = 44;
                        break;
                    case 43:
                        state = 44;
                        parent._impresion();
                        break;
                    case 44:
                        state = -1;
                        // Every branch ends here, including those that printed nothing, so
                        // TICKET_IMPRESO reflects the attempt and not a completed print.
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from TICKET_IMPRESO where idCliente In (select cuenta from cuentaa)");
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into TICKET_IMPRESO (idCliente) values (?)",
                                Common.ArrayToList(new Object[]{Common.SmartStringFormatter("", parent._subs._traecliente(ba))}));
                        break;
                    case 45:
                        state = 22;
                        _resultado = (Integer) result[0];
                        break;
                    case 46:
                        state = 28;
                        _resultado = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
