package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

/**
 * Product page: keeps per-product quantities in _prodsmap and the PEDIDO table in step, and shows
 * the order preview panels.
 */
public class c_productos extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _root = null;
    public SQL.CursorWrapper _c = null;
    public ListViewWrapper _lv_catalogos = null;
    public ListViewWrapper _lv_promos = null;
    public String _ya_entro = "";
    public String _ciclo = "";
    public LabelWrapper _l_total = null;
    public LabelWrapper _l_totprods = null;
    public int _totalprods = 0;
    public float _totalcompra = 0.0F;
    public boolean _etcanthasfocus = false;
    public Map _prodsmap = null;
    public PanelWrapper _p_vistapreviatrans = null;
    public ListViewWrapper _lv_prodspedido = null;
    public PanelWrapper _p_vistaprevia = null;
    public String _folio = "";
    public String _result = "";
    public LabelWrapper _l_cant = null;
    public LabelWrapper _l_total2 = null;
    public String _tipo_venta = "";
    public customlistview _clv_prods_ll = null;
    public String _clienteid = "";
    public String _rutausuario = "";
    public List _vamoaver = null;
    public int _invtotal = 0;
    public int _totalcajasmaspiezas = 0;

    public String _b_prodmenos_click() throws Exception {
        Integer zero = 0;
        // Reset on every click. _invtotal below adds this field to the inventory of the product.
        _totalcajasmaspiezas = 0;
        _etcanthasfocus = false;
        _root.RequestFocus();
        // Sender is the pressed button. Its list index selects both the item panel and the item's
        // value map.
        int index = _clv_prods_ll._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Common.Sender(ba)));
        B4XViewWrapper itemPanel = _clv_prods_ll._getpanel(index);
        B4XViewWrapper content = itemPanel.GetView(0);
        // Depends on the item layout: the quantity field is child 2 of child 2, and the
        // description is child 1. Reordering the layout's views breaks these lookups.
        B4XViewWrapper quantityField = content.GetView(2).GetView(2);
        content.GetView(3);
        B4XViewWrapper descriptionLabel = content.GetView(1);
        content.GetView(2);
        // An empty field counts as 0, so parseDouble below never sees "". Example: "" becomes "0",
        // then "-1", and the clamp brings it back to "0".
        if (quantityField.getText().equals("")) {
            quantityField.setText(BA.ObjectToCharSequence(zero));
        }
        // Decrease the quantity by one, never below zero
        quantityField.setText(BA.ObjectToCharSequence("" + Common.SmartStringFormatter("",
                Common.NumberFormat2(Double.parseDouble(quantityField.getText()) - 1.0, 0, 0, 0, false))));
        if (Double.parseDouble(quantityField.getText()) < 0.0) {
            quantityField.setText(BA.ObjectToCharSequence(zero));
        }
        Map itemValue = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _clv_prods_ll._getvalue(index));
        String price = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (java.util.Map) _clv_prods_ll._getvalue(index))).Get("precio"));
        String productId = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (java.util.Map) _clv_prods_ll._getvalue(index))).Get("id"));
        Map productEntry = Common.createMap(new Object[]{"precio", price, "cant", quantityField.getText(), "almacen",
                subs._traealmacen(ba)});
        String productName = subs._traeprodnombre(ba, productId);
        String itemValueText = BA.ObjectToString(itemValue);
        Common.LogImpl("466322456", itemValueText, -65281);
        // The entry is written first and removed below at zero, so a non-zero quantity always
        // replaces the previous entry for this id.
        _prodsmap.Put(productId, productEntry.getObject());
        // The text is "0" both after the clamp and when 1 - 1 is formatted with no decimals.
        // Either way the product leaves _prodsmap, so the map never holds a zero quantity.
        if (quantityField.getText().equals(BA.NumberToString(0))) {
            _prodsmap.Remove(productId);
        }
        String prodsMapLog = "prodsMap=" + BA.ObjectToString(_prodsmap);
        Common.LogImpl("466322470", prodsMapLog, -16776961);
        Common.LogImpl("466322472",
                Common.SmartStringFormatter("", subs._traealmacen(ba)) + ", " + Common.SmartStringFormatter("", price)
                + ", " + Common.SmartStringFormatter("", quantityField.getText()) + ", "
                + Common.SmartStringFormatter("", subs._traeprodnombre(ba, productId)) + ", "
                + Common.SmartStringFormatter("", productId) + ", " + Common.SmartStringFormatter("", _clienteid), 0);
        // The two calls differ only in their last argument, which is "1" for PREVENTA_FUTURA and
        // "0" otherwise.
        if (b4xpages._mainpage(ba)._tipo_venta.equals("PREVENTA_FUTURA")) {
            subs._actualizaproducto(ba, subs._traealmacen(ba), price, quantityField.getText(), subs._traeprodnombre(ba, productId), productId,
                    _clienteid, subs._traefecha(ba), subs._traeusuariodebd(ba), _rutausuario, BA.NumberToString(0),
                    b4xpages._mainpage(ba)._tipo_venta, BA.NumberToString(0), BA.NumberToString(1));
        } else {
            subs._actualizaproducto(ba, subs._traealmacen(ba), price, quantityField.getText(), subs._traeprodnombre(ba, productId), productId,
                    _clienteid, subs._traefecha(ba), subs._traeusuariodebd(ba), _rutausuario, BA.NumberToString(0),
                    b4xpages._mainpage(ba)._tipo_venta, BA.NumberToString(0), BA.NumberToString(0));
        }
        _cuentaprods();
        String prodsMapLog2 = "prodsMap=" + BA.ObjectToString(_prodsmap);
        Common.LogImpl("466322479", prodsMapLog2, -16776961);
        Common.LogImpl("466322480",
                "Total Prods: " + Common.SmartStringFormatter("", _totalprods) + ", Total Compra: $"
                + Common.SmartStringFormatter("1.2", _totalcompra), 0);
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        // The product table is chosen from this page's _tipo_venta, not from the main page's. A
        // product with no row shows stock "0".
        SQL.CursorWrapper stockCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._skmt.ExecQuery2("select CAT_GP_ALMACEN from "
                + Common.SmartStringFormatter("", subs._traetablaprods(ba, _tipo_venta)) + " where CAT_GP_ID = ?",
                new String[]{productId}));
        String stock;
        if (stockCursor.getRowCount() > 0) {
            stockCursor.setPosition(0);
            stock = stockCursor.GetString("CAT_GP_ALMACEN");
        } else {
            stock = "0";
        }
        // The name is drawn in red. The second line holds the stock and the price with exactly two
        // decimals, e.g. 12.5 shows as "$12.50".
        descriptionLabel.setText(BA.ObjectToCharSequence(builder.Color(-65536).Append(BA.ObjectToCharSequence(productName)).Pop()
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Existencias: " + stock))
                .Color(-16679167)
                .Append(BA.ObjectToCharSequence("   $"
                + Common.SmartStringFormatter("", Common.NumberFormat2(Double.parseDouble(price), 1, 2, 2, false))))
                .PopAll().getObject()));
        // Only the field is reset here. _prodsmap and PEDIDO were already updated above.
        if (Double.parseDouble(subs._totalpedido(ba)) < 1.0) {
            quantityField.setText(BA.ObjectToCharSequence("0"));
        }
        double boxesAndPieces = _totalcajasmaspiezas;
        double inventory = Double.parseDouble(subs._traeinventario(ba, productId));
        _invtotal = (int) (boxesAndPieces + inventory);
        // IFNULL makes the sums 0 when no line matches, so the query still returns one row. Lines
        // whose product id is in PROMOS_COMP are left out of the count and amount.
        if ((_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) ")))
                .getRowCount() > 0) {
            _c.setPosition(0);
            Common.LogImpl("466322537",
                    "registros: " + Common.SmartStringFormatter("", _c.getRowCount()) + ", arts: "
                    + Common.SmartStringFormatter("", _c.GetString("PC_NOART")) + ", monto:"
                    + Common.SmartStringFormatter("", _c.GetString("PC_MONTO")), 0);
            _l_totprods.setText(BA.ObjectToCharSequence("Prods: " + _c.GetString("PC_NOART")));
            _l_total.setText(BA.ObjectToCharSequence("Total: $" + _c.GetString("PC_MONTO")));
            // Fallback text in case the sums still come back as null or empty.
            if (_l_total.getText() == null || _l_total.getText().equals("null") || _l_total.getText().equals("")) {
                _l_total.setText(BA.ObjectToCharSequence("Total: $0.0"));
            }
            if (_l_totprods.getText() == null || _l_totprods.getText().equals("null")
                    || _l_totprods.getText().equals("")) {
                _l_totprods.setText(BA.ObjectToCharSequence("Prods: 0"));
            }
        }
        // Amount of the order lines from the 'DUR' CEDIS
        SQL.CursorWrapper durCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) and PE_CEDIS = 'DUR'"));
        double durAmount;
        if (durCursor.getRowCount() > 0) {
            durCursor.setPosition(0);
            durAmount = Double.parseDouble(durCursor.GetString("PC_MONTO"));
        } else {
            durAmount = 0.0;
        }
        // Amount of the remaining order lines
        SQL.CursorWrapper otherCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("select IFNULL(sum(PE_CANT),0) as PC_NOART, IFNULL(sum (PE_COSTO_TOT),0) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) and PE_CEDIS <> 'DUR' "));
        double otherAmount;
        if (otherCursor.getRowCount() > 0) {
            otherCursor.setPosition(0);
            otherAmount = Double.parseDouble(otherCursor.GetString("PC_MONTO"));
        } else {
            otherAmount = 0.0;
        }
        Common.LogImpl("466322563", BA.NumberToString(durAmount) + "       " + BA.NumberToString(otherAmount), 0);
        // DUR lines are deleted when there is no other sale, or when their negative total
        // outweighs it. Example: durAmount -150 and otherAmount 100 gives 100 < 150, so they are
        // deleted. With durAmount -80 they stay. These checks run after _actualizaproducto so they
        // see the new quantity.
        if (otherAmount == 0.0) {
            b4xpages._mainpage(ba)._skmt
                    .ExecNonQuery("delete from pedido where PE_CLIENTE In (select cuenta from cuentaa) AND PE_CEDIS = 'DUR'");
            Common.MsgboxAsync(BA.ObjectToCharSequence("Las devloluciones se elimanron por que no hay venta."),
                    BA.ObjectToCharSequence("Atenci\u00f3n"), ba);
        } else if (otherAmount < durAmount * -1.0) {
            b4xpages._mainpage(ba)._skmt
                    .ExecNonQuery("delete from pedido where PE_CLIENTE In (select cuenta from cuentaa) AND PE_CEDIS = 'DUR'");
            Common.MsgboxAsync(BA.ObjectToCharSequence("Las devloluciones se elimanron por que el monto de la devolucion es mayor al monto de la venta."),
                    BA.ObjectToCharSequence("Atenci\u00f3n"), ba);
        }
        return "";
    }

    public String _b_qr_click() throws Exception {
        // Cycles through 1..5 and reloads the page
        if (_ciclo.equals(BA.NumberToString(1))) {
            _ciclo = BA.NumberToString(2);
            _ya_entro = "0";
            _b4xpage_appear();
        } else if (_ciclo.equals(BA.NumberToString(2))) {
            _ciclo = BA.NumberToString(3);
            _ya_entro = "0";
            _b4xpage_appear();
        } else if (_ciclo.equals(BA.NumberToString(3))) {
            _ciclo = BA.NumberToString(4);
            _ya_entro = "0";
            _b4xpage_appear();
        } else if (_ciclo.equals(BA.NumberToString(4))) {
            _ciclo = BA.NumberToString(5);
            _ya_entro = "0";
            _b4xpage_appear();
        } else if (_ciclo.equals(BA.NumberToString(5))) {
            _ciclo = BA.NumberToString(1);
            _ya_entro = "0";
            _b4xpage_appear();
        }
        return "";
    }

    public String _b_rechazar_click() throws Exception {
        CharSequence message = BA.ObjectToCharSequence("Seguro que desea borrar el pedido completo?"
                + Common.SmartStringFormatter("", "\n")
                + "Haciendo clic largo sobre un producto se pueden borrar articulos independientes.");
        CharSequence title = BA.ObjectToCharSequence("Rechazar Pedido");
        // Msgbox2 blocks until the user answers, and the answer is also kept in _result.
        String answer = _result = BA.NumberToString(Common.Msgbox2(message, title, "Si", "", "No",
                Common.LoadBitmap(File.getDirAssets(), "alert2.png").getObject(), ba));
        // -1 is the positive dialog response
        if (answer.equals(BA.NumberToString(-1))) {
            subs._borrapedidoclienteactual(ba);
            // Clears local state after the stored order is deleted, so the page keeps no stale
            // quantities.
            _prodsmap.Initialize();
            _clv_prods_ll._clear();
            Common.LogImpl("467108874", "Positivo", 0);
            b4xpages._showpage(ba, "Cliente");
        } else {
            Common.LogImpl("467108877", "NO Positivo", 0);
            _p_vistapreviatrans.setVisible(false);
        }
        // Runs after either answer, so "No" also hides the panel and returns to Cliente.
        _p_vistapreviatrans.setVisible(false);
        b4xpages._showpage(ba, "Cliente");
        return "";
    }

    public String _b_terminar1_click() throws Exception {
        // This delete has no client filter: every PEDIDO row named "N/A" is removed before the
        // list is built.
        b4xpages._mainpage(ba)._skmt
                .ExecNonQuery2("delete from PEDIDO WHERE PE_PRONOMBRE = ? ", Common.ArrayToList(new Object[]{"N/A"}));
        _lv_promos.setVisible(false);
        _clv_prods_ll._asview().setVisible(false);
        _lv_catalogos.setVisible(true);
        _lv_prodspedido.Clear();
        _lv_prodspedido.getTwoLinesLayout().Label.setHeight(Common.DipToCurrent(35));
        _lv_prodspedido.getTwoLinesLayout().SecondLabel.setHeight(Common.DipToCurrent(25));
        SQL.CursorWrapper orderCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                b4xpages._mainpage(ba)._skmt
                .ExecQuery("select PE_PRONOMBRE,PE_COSTO_TOT, PE_CANT, PE_FOLIO, PE_CEDIS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) order by PE_CEDIS, PE_PRONOMBRE"));
        if (orderCursor.getRowCount() > 0) {
            CSBuilder builder = new CSBuilder();
            _vamoaver.Initialize();
            int lastRow = orderCursor.getRowCount() - 1;
            for (int row = 0; row <= lastRow; row++) {
                builder.Initialize();
                orderCursor.setPosition(row);
                LabelWrapper firstLabel = _lv_prodspedido.getTwoLinesLayout().Label;
                firstLabel.setTextSize(15.0F);
                firstLabel.setTextColor(-16777216);
                firstLabel.setColor(-1);
                // Name color depends on the sale type and on whether the CEDIS is numeric
                int nameColor;
                // VENTA gets blue, PREVENTA, ABORDO and RECARGA get red, and any other folio gets
                // black.
                if (orderCursor.GetString("PE_FOLIO").equals("VENTA")) {
                    nameColor = Colors.RGB(48, 3, 195);
                } else if (!orderCursor.GetString("PE_FOLIO").equals("PREVENTA")
                        && !orderCursor.GetString("PE_FOLIO").equals("ABORDO")
                        && !orderCursor.GetString("PE_FOLIO").equals("RECARGA")) {
                    nameColor = -16777216;
                } else {
                    nameColor = Colors.RGB(166, 0, 0);
                }
                // A non-numeric CEDIS overrides the colour with lighter shades, but only for VENTA
                // and PREVENTA.
                if (Common.Not(Common.IsNumber(orderCursor.GetString("PE_CEDIS")))
                        && orderCursor.GetString("PE_FOLIO").equals("VENTA")) {
                    nameColor = Colors.RGB(154, 131, 231);
                } else if (Common.Not(Common.IsNumber(orderCursor.GetString("PE_CEDIS")))
                        && orderCursor.GetString("PE_FOLIO").equals("PREVENTA")) {
                    nameColor = Colors.RGB(255, 111, 111);
                }
                LabelWrapper secondLabel = _lv_prodspedido.getTwoLinesLayout().SecondLabel;
                secondLabel.setTextSize(10.0F);
                secondLabel.setTextColor(-16776961);
                ListViewWrapper listView = _lv_prodspedido;
                CSBuilder nameBuilder = builder.Color(nameColor).Size(15)
                        .Append(BA.ObjectToCharSequence(orderCursor.GetString("PE_PRONOMBRE") + " ")).Pop()
                        .Append(BA.ObjectToCharSequence("\n")).Size(10);
                listView.AddSingleLine(BA.ObjectToCharSequence(nameBuilder.Color(-16777216)
                        .Append(BA.ObjectToCharSequence("Cantidad #" + orderCursor.GetString("PE_CANT")))
                        .Append(BA.ObjectToCharSequence(" SubTotal $" + orderCursor.GetString("PE_COSTO_TOT")))
                        .Append(BA.ObjectToCharSequence(" " + orderCursor.GetString("PE_FOLIO") + " "
                        + orderCursor.GetString("PE_CEDIS"))).PopAll().getObject()));
                firstLabel.setHeight(Common.DipToCurrent(120));
                _lv_prodspedido.getSingleLineLayout().setItemHeight(Common.DipToCurrent(90));
                // _vamoaver holds one folio per listed line in display order. _folio ends as the
                // folio of the last line.
                _vamoaver.Add(orderCursor.GetString("PE_FOLIO"));
                _folio = orderCursor.GetString("PE_FOLIO");
            }
            (_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    b4xpages._mainpage(ba)._skmt
                    .ExecQuery("select sum(PE_CANT) as PC_NOART, sum (PE_COSTO_TOT) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )")))
                    .setPosition(0);
            _l_cant.setText(BA.ObjectToCharSequence(_c.GetString("PC_NOART")));
            _l_total2.setText(BA.ObjectToCharSequence(_c.GetString("PC_MONTO")));
            _c.Close();
        }
        orderCursor.Close();
        // This replaces the PC_MONTO text set above in every case, so the preview shows the
        // promo-by-range total.
        _l_total2.setText(BA.ObjectToCharSequence(subs._calculatotalconpromoxrango(ba, subs._traecliente(ba))));
        // The translucent panel is sized to the whole root, and the preview panel is centred over
        // it.
        _p_vistapreviatrans.setWidth(_root.getWidth());
        _p_vistapreviatrans.setHeight(_root.getHeight());
        subs._centrapanel(ba, _p_vistaprevia, _root.getWidth());
        _p_vistaprevia.setVisible(true);
        _p_vistapreviatrans.setVisible(true);
        return "";
    }
}
