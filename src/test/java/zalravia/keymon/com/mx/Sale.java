package zalravia.keymon.com.mx;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

/** Steps of the sale jobs on top of Host: lists, product rows, starting a sale. */
class Sale {
    final Host host;

    Sale(Host host) {
        this.host = host;
    }

    /** The server has no catalogue survey for the route, so a sale goes straight to the products. */
    void noSurvey() throws Exception {
        Day.server(host, "DELETE FROM CAT_ENCUESTA_PREGUNTA");
    }

    /** The server's sample warehouse (10) gets another id, in every table that names it. */
    void warehouse(String id) throws Exception {
        synchronized (host.server) {
            java.sql.Connection db = host.server.db();
            java.util.List<String> updates = new java.util.ArrayList<>();
            try (java.sql.ResultSet t = db.createStatement().executeQuery(
                    "SELECT m.name, p.name FROM sqlite_master m, pragma_table_info(m.name) p WHERE m.type = 'table'")) {
                while (t.next()) {
                    String column = t.getString(2);
                    if ((column.contains("ALMACEN") || column.contains("AGENCIA") || column.equals("CAT_AL_ID")) && !column.equals("CAT_GP_ALMACEN"))
                        updates.add("UPDATE " + t.getString(1) + " SET " + column + " = ? WHERE " + column + " = '10'");
                }
            }
            for (String u : updates)
                try (java.sql.PreparedStatement p = db.prepareStatement(u)) {
                    p.setString(1, id);
                    p.executeUpdate();
                }
        }
    }

    /** Logs in, loads the day, opens the client's card, starts the visit and the sale (Productos). */
    void sell(String client) throws Exception {
        host.loadDay();
        host.openClient(client);
        host.click("b_inicio_fin_venta2");
        host.click("gest");
        host.advance(Duration.ofSeconds(1));
    }

    private int fixes;

    /** A new fix at the client's coordinates (each a little apart: the card stops listening after
     * three identical fixes); the card shows its sale buttons again. */
    void fix(String client) throws Exception {
        double lat = Double.parseDouble(host.value("SELECT CAT_CL_LAT FROM kmt_info3 WHERE CAT_CL_CODIGO = ?", client));
        double lon = Double.parseDouble(host.value("SELECT CAT_CL_LONG FROM kmt_info3 WHERE CAT_CL_CODIGO = ?", client));
        host.locate(lat + ++fixes * 0.000001, lon, 5);
        host.advance(Duration.ofSeconds(1));
    }

    /** On the client list: opens this client's card, standing at the client. */
    void pick(String client) throws Exception {
        fix(client);
        tap("listview1", client);
        host.advance(Duration.ofSeconds(1));
        fix(client);
    }

    /** From the client's card: the sale again (Productos), on the portfolio. */
    void again(String client) throws Exception {
        fix(client);
        host.click("gest");
        host.advance(Duration.ofSeconds(1));
        tap("lv_catalogos", "PORTAFOLIO");
    }

    /** From Productos: the preview, accepted; back on the card. */
    void accept() {
        host.click("b_terminar1");
        host.click("b_aceptar");
        host.advance(Duration.ofSeconds(1));
    }

    ListView list(String tag) {
        ListView lv = (ListView) host.view(tag);
        if (lv == null)
            throw new AssertionError("no list " + tag + "\n" + host.screen());
        return lv;
    }

    /** The list's item values, joined with " | ". */
    String items(String tag) {
        ListView lv = list(tag);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getCount(); i++)
            sb.append(i == 0 ? "" : " | ").append(lv.getItemAtPosition(i));
        return sb.toString();
    }

    private int position(String tag, String start) {
        ListView lv = list(tag);
        for (int i = 0; i < lv.getCount(); i++)
            if (String.valueOf(lv.getItemAtPosition(i)).startsWith(start))
                return i;
        throw new AssertionError("no item " + start + " in " + tag + ": " + items(tag));
    }

    /** Taps the first item of the list whose value starts with this text. */
    void tap(String tag, String start) {
        int i = position(tag, start);
        list(tag).performItemClick(null, i, i);
        host.pump();
    }

    /** Long-presses the first item of the list whose value starts with this text. */
    void press(String tag, String start) {
        ListView lv = list(tag);
        int i = position(tag, start);
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, i, i);
        host.pump();
    }

    /** The view with this tag in the product row whose label starts with the product name. */
    View row(String product, String tag) {
        View v = row(host.view("clv_prods_ll"), product, tag);
        if (v == null)
            throw new AssertionError("no row " + product + "\n" + host.screen());
        return v;
    }

    private static View row(View v, String product, String tag) {
        if (!(v instanceof ViewGroup))
            return null;
        ViewGroup g = (ViewGroup) v;
        if ("p_prods".equals(g.getTag())) {
            TextView l = (TextView) tagged(g, "l_prodx");
            return l.getText().toString().startsWith(product) ? tagged(g, tag) : null;
        }
        for (int i = 0; i < g.getChildCount(); i++) {
            View f = row(g.getChildAt(i), product, tag);
            if (f != null)
                return f;
        }
        return null;
    }

    private static View tagged(View v, String tag) {
        if (tag.equals(v.getTag()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = tagged(((ViewGroup) v).getChildAt(i), tag);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** Taps a view of a product row (b_prodmas, b_prodmenos, l_prodx). */
    void tapRow(String product, String tag) {
        row(product, tag).performClick();
        host.pump();
    }

    /** Long-presses a view of a product row. */
    void pressRow(String product, String tag) {
        row(product, tag).performLongClick();
        host.pump();
    }

    /** Types a quantity into the product row's field, as the seller does (focus, then text). */
    void quantity(String product, String text) {
        TextView et = (TextView) row(product, "et_pcant");
        et.requestFocus();
        host.pump();
        et.setText(text);
        host.pump();
    }

    /** The first line of every product row the list shows, joined with " | ". */
    String products() {
        StringBuilder sb = new StringBuilder();
        names(host.view("clv_prods_ll"), sb);
        return sb.toString();
    }

    private static void names(View v, StringBuilder sb) {
        if ("l_prodx".equals(v.getTag()))
            sb.append(sb.length() == 0 ? "" : " | ").append(((TextView) v).getText().toString().split("\n")[0]);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                names(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Waits (real time, the user answers on their own thread) until the user has answered more than
     * `seen` dialogs; returns the text of the last one. */
    String dialog(int seen) throws InterruptedException {
        for (int i = 0; i < 300 && host.dialogs.size() <= seen; i++) {
            Thread.sleep(20);
            host.pump();
        }
        if (host.dialogs.size() <= seen)
            throw new AssertionError("no dialog answered\n" + host.screen());
        host.pump();
        return host.dialogs.get(host.dialogs.size() - 1);
    }

    /** The text of the last toast. */
    String toast() {
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** One value of the client's order lines (PEDIDO) for a product, e.g. "PE_CANT". */
    String line(String client, String product, String column) throws Exception {
        return host.value("SELECT " + column + " FROM PEDIDO WHERE PE_CLIENTE = ? AND PE_PROID = ?", client, product);
    }

    /** The stock of a product in CAT_GUNAPROD. */
    String stock(String product) throws Exception {
        return host.value("SELECT CAT_GP_ALMACEN FROM CAT_GUNAPROD WHERE CAT_GP_ID = ?", product);
    }

    /** The view with this tag lies inside the page on screen. */
    boolean onScreen(String tag) {
        View v = host.view(tag), root = host.page();
        int[] a = new int[2], r = new int[2];
        v.getLocationInWindow(a);
        root.getLocationInWindow(r);
        return a[0] >= r[0] && a[1] >= r[1] && a[0] + v.getWidth() <= r[0] + root.getWidth() && a[1] + v.getHeight() <= r[1] + root.getHeight();
    }

    String rowText(String product, String tag) {
        return String.valueOf(((TextView) row(product, tag)).getText());
    }
}
