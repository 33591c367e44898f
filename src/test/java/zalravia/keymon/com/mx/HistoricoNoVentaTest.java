package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the client card: the client's sales history by week (J53, page historicobat) and a visit without a sale
 * (J43, page NoVenta). */
@RunWith(RobolectricTestRunner.class)
public class HistoricoNoVentaTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    /** The texts of the tagged labels on screen, in order. */
    private static void texts(View v, List<String> out) {
        if (v.getTag() != null && v instanceof TextView && v.getVisibility() == View.VISIBLE)
            out.add(v.getTag() + "=" + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void salesByWeekAndNoSale() throws Exception {
        host.start();
        // C001 also bought cola 2 and 4 weeks ago (it bought 12 colas and 6 chips a week ago)
        Day.server(host, "INSERT INTO HIST_VENTAS VALUES ('10', '101', 'C001', 'P001', 'REFRESCO COLA 600ML', 7, 105.0, date('now', 'localtime', '-14 day')),"
                + " ('10', '101', 'C001', 'P001', 'REFRESCO COLA 600ML', 3, 45.0, date('now', 'localtime', '-28 day'))");
        host.loadDay();
        host.openClient("C001");
        host.click("b_inicio_fin_venta2");

        // J53: one card per product with the quantities 4, 3, 2 and 1 weeks ago and their average; the totals
        host.click("hist");
        assertEquals("historicobat", host.pageId());
        List<String> shown = new ArrayList<>();
        texts(host.page(), shown);
        assertEquals("[titulo=Acumulado,"
                + " l_productohist=PAPAS SAL 45G, l_s1=0, l_s2=0, l_s3=0, l_s4=6, l_promediohist=Promedio 1.5,"
                + " l_productohist=REFRESCO COLA 600ML, l_s1=3, l_s2=0, l_s3=7, l_s4=12, l_promediohist=Promedio 5.5,"
                + " l_cant=28, l_total=408]", shown.toString());
        host.back();
        assertEquals("Cliente", host.pageId());

        // J43: no motive picked, nothing is written
        host.locate(19.4330, -99.1340, 5);
        host.click("tels");
        assertEquals("NoVenta", host.pageId());
        host.click("b_guardar");
        assertEquals("Seleccione el motivo de no venta", ShadowToast.getTextOfLatestToast());
        assertNull(host.value("SELECT 1 FROM NOVENTA"));
        // the motive and a comment: NOVENTA, the client visited without a sale, the open visit closed with the motive
        ListView motivos = (ListView) host.view("lv_motivos");
        motivos.performItemClick(null, 2, 2);
        host.type("et_comentario", "Regresar el lunes");
        host.click("b_guardar");
        assertEquals("Cliente", host.pageId());
        assertEquals("C001 VENDEDOR1 3 Regresar el lunes 19.433 -99.134",
                host.value("SELECT NV_CLIENTE || ' ' || NV_USER || ' ' || NV_MOTIVO || ' ' || NV_COMM || ' ' || NV_LAT || ' ' || NV_LON FROM NOVENTA"));
        assertEquals("3", host.value("SELECT gestion FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C001'"));
        synchronized (host.server) {
            ResultSet r = host.server.db().createStatement().executeQuery("SELECT BI_EVENTO, BI_MOTIVONOVENTA, BI_FIN <> '' FROM BITACORA WHERE BI_CLIENTE = 'C001'");
            r.next();
            assertEquals("Inicia Venta No tiene dinero 1", r.getString(1) + " " + r.getString(2) + " " + r.getInt(3));
        }
    }
}
