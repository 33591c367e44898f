package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15 dashboard, J24 reports (summary, RESDIA, commissions, brand totals), J26 navigation and back key. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView)
            out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), out);
    }

    private void opens(String tag, String page) {
        host.click(tag);
        assertEquals(page, host.pageId());
        host.back();
        assertEquals("Principal", host.pageId());
    }

    @Test
    public void showsTheDayFiguresAndNavigates() throws Exception {
        host.start();
        Day.server(host, "INSERT INTO HIST_COMISIONES VALUES ('10', '101', 100, 200, 300, 400)");
        // the day so far: C001 bought drinks, C002 snacks, C003 bought nothing
        Day.orderLine(host, "C001", "P001", 2, 15);
        Day.orderLine(host, "C002", "P003", 3, 13);
        Day.orderHeader(host, "C001", 2, 30);
        Day.orderHeader(host, "C002", 3, 39);
        Day.local(host, "INSERT INTO NOVENTA (NV_CLIENTE, NV_FECHA, NV_USER, NV_MOTIVO) VALUES ('C003', ?, 'VENDEDOR1', 'CERRADO')", Day.date(0));
        host.loadDay();

        // J15: the dashboard figures of the day (the summary card)
        host.click("resumen");
        assertEquals("69.00|2|1|3|60|40|5", Day.text(host, "l_montod") + "|" + Day.text(host, "l_cuantosc") + "|" + Day.text(host, "l_cuantosn")
                + "|" + Day.text(host, "l_cuantost") + "|" + Day.text(host, "l_drop") + "|" + Day.text(host, "l_efectiva") + "|" + Day.text(host, "l_porvisitar"));

        // J24: detailed results (RESDIA)
        host.click("b_resdia");
        assertEquals("69", Day.text(host, "l_monto_ks"));
        assertEquals("69.00", Day.text(host, "l_prevtotal"));
        assertEquals("1", Day.text(host, "l_lin_tick"));
        // the back key closes it and stays on the page
        host.back();
        assertEquals("Principal", host.pageId());
        assertNull(host.view("scroll_resdia"));

        // brand totals against the route's quotas
        host.click("resumen");
        host.click("b_marcas");
        List<String> items = new ArrayList<>();
        texts(host.view("clv1"), items);
        assertEquals("[BEBIDAS, TOTAL  PREVENTA = $30, META MES= $3, META DIA= $0, FALTA DIA= $-30, CLIENTES  = 1,"
                + " BOTANAS, TOTAL  PREVENTA = $39, META MES= $2, META DIA= $0, FALTA DIA= $-39, CLIENTES  = 1]", items.toString());
        host.click("b_ok_panel5");

        // commissions, then again after the next load: the new day's figures
        host.click("resumen");
        host.click("b_comm");
        assertEquals("100|200|300|400", Day.text(host, "l_total_mm") + "|" + Day.text(host, "l_total_vive") + "|" + Day.text(host, "l_total_guna")
                + "|" + Day.text(host, "l_total_ba"));
        host.click("b_ok_comiss");
        Day.server(host, "UPDATE HIST_COMISIONES SET HCM_TOTAL_V = 250");
        Day.connect(host);
        host.click("cargar");
        host.advance(Duration.ofSeconds(1));
        host.click("b_ok_pas");
        host.click("resumen");
        host.click("b_comm");
        assertEquals("250", Day.text(host, "l_total_mm"));
        host.click("b_ok_comiss");

        // J26: the page's buttons open the other pages and the route map; back comes back, and on Principal goes to login
        opens("hacer_ped", "Clientes");
        opens("b_mapa", "Mapas");
        host.click("btn_ubicar");
        assertTrue(String.valueOf(host.top), host.top instanceof mapa_rutas);
        host.back();
        assertEquals("Login", host.pageId());
        assertNotNull(host.view("entrar"));
    }
}
