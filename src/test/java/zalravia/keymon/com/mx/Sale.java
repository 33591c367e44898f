package zalravia.keymon.com.mx;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Steps the visit and ticket tests share: the day loaded, client C001's card open, the visit started and a sale
 * made on the products page (2 REFRESCO COLA 600ML at 15, 3 PAPAS SAL 45G at 13: 69.00), back on the card. */
final class Sale {
    private Sale() {
    }

    static void toCardWithSale(Host host) throws Exception {
        Day.server(host, "DELETE FROM CAT_ENCUESTA_PREGUNTA"); // no catalogue survey on this route
        host.loadDay();
        host.openClient("C001");
        host.click("b_inicio_fin_venta2"); // INICIAR VISITA
        host.click("gest");
        host.advance(Duration.ofSeconds(1));
        ((ListView) host.view("lv_catalogos")).performItemClick(null, 0, 0); // PORTAFOLIO
        host.pump();
        add(host, "REFRESCO COLA 600ML", 2);
        add(host, "PAPAS SAL 45G", 3);
        host.click("b_terminar1");
        host.click("b_aceptar");
        host.advance(Duration.ofSeconds(1));
        if (!"Cliente".equals(host.pageId()))
            throw new AssertionError("not back on the card\n" + host.screen());
    }

    /** Taps + n times on the product's row. */
    private static void add(Host host, String name, int n) {
        for (View row : views(host.page(), "p_prods"))
            if (String.valueOf(((TextView) views(row, "l_prodx").get(0)).getText()).startsWith(name)) {
                for (int i = 0; i < n; i++) {
                    views(row, "b_prodmas").get(0).performClick();
                    host.pump();
                }
                return;
            }
        throw new AssertionError("no product " + name + "\n" + host.screen());
    }

    static List<View> views(View v, String tag) {
        List<View> out = new ArrayList<>();
        if (tag.equals(v.getTag()))
            out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.addAll(views(((ViewGroup) v).getChildAt(i), tag));
        return out;
    }

    /** The lines of a list's items (each item's texts joined with " | "). */
    static List<String> items(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            StringBuilder sb = new StringBuilder();
            texts(list.getAdapter().getView(i, null, list), sb);
            out.add(sb.toString());
        }
        return out;
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView)
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), sb);
    }
}
