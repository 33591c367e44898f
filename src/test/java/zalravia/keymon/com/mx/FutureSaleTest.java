package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J35 future pre-sale on a route that allows it: the button (also for a client registered today), its
 * lines beside the current pre-sale's, the order's split totals. */
@RunWith(RobolectricTestRunner.class)
public class FutureSaleTest {
    private final Host host = new Host();
    private final Sale s = new Sale(host);

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void aFuturePreSale() throws Exception {
        host.start();
        s.noSurvey();
        Day.server(host, "UPDATE CAT_RUTA SET CAT_RU_VENTAF = 1");
        host.loadDay();
        // a client registered today ("N" + time + route)
        Day.local(host, "INSERT INTO kmt_info3 SELECT * FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C004'");
        Day.local(host, "UPDATE kmt_info3 SET CAT_CL_CODIGO = 'N1200101' WHERE rowid = (SELECT max(rowid) FROM kmt_info3)");
        host.openClient("N1200101");
        assertNotNull(host.view("b_preventa2"));
        host.back();
        assertEquals("Clientes", host.pageId());

        s.pick("C001");
        host.click("b_inicio_fin_venta2");
        int seen = host.dialogs.size();
        host.click("b_preventa2");
        assertEquals("¿Levantar pedido de preventa futura?", s.dialog(seen));
        host.advance(Duration.ofSeconds(1));
        assertEquals("Productos", host.pageId());
        s.tap("lv_catalogos", "PORTAFOLIO");
        s.tapRow("PAPAS", "b_prodmas");
        assertEquals("1|13|PREVENTA_FUTURA|1", s.line("C001", "P003", "PE_CANT||'|'||PE_COSTO_TOT||'|'||PE_FOLIO||'|'||PE_FUTURO"));
        assertEquals("149", s.stock("P003"));
        s.accept();
        // back on the card the sale is the route's pre-sale again
        s.again("C001");
        s.tapRow("AGUA", "b_prodmas");
        assertEquals("1|10|PREVENTA|0", s.line("C001", "P002", "PE_CANT||'|'||PE_COSTO_TOT||'|'||PE_FOLIO||'|'||PE_FUTURO"));
        s.accept();
        host.click("tar");
        assertEquals("10.00", Day.text(host, "l_preventa"));
        assertEquals("13.00", Day.text(host, "l_futuro"));
        assertEquals("23.00", Day.text(host, "l_total"));
        assertNotNull(host.view("l_descacor"));
    }
}
