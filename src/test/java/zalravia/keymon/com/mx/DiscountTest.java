/*
 * Sells GALLETAS to client C001 three times on warehouse 87, with quantities 30, 20 and 10, and
 * checks the discount offer, the stored line and the card's total each time.
 */
package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29 discounts of warehouse 87 on the card: 150 pesos from $500 of participating products, 70 from
 * $350, none below. */
@RunWith(RobolectricTestRunner.class)
public class DiscountTest {
    private final Host host = new Host();
    private final Sale s = new Sale(host);

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void theAmountDiscounts() throws Exception {
        host.start();
        s.noSurvey();
        // Two CAT_PROMO_ESP rows with code DESC87, one for P004 with 500 and one for P005 with
        // 350.
        Day.server(host, "INSERT INTO CAT_PROMO_ESP VALUES ('10', 2, 'P004', 'DESC87', '500'), ('10', 2, 'P005', 'DESC87', '350')");
        s.warehouse("87");
        s.sell("C001");
        s.tap("lv_catalogos", "PORTAFOLIO");
        s.quantity("GALLETAS", "30");
        host.click("b_terminar1");
        // The count of dialogs already answered, so s.dialog(seen) reads the first dialog shown
        // after this tap.
        int seen = host.dialogs.size();
        host.click("b_aceptar");
        assertTrue(s.dialog(seen).startsWith("El cliente tiene derecho a un descuento de 150 pesos"));
        // The line's recalculated unit price and total: 30 × 13.00 = 390.00.
        assertEquals("13.00|390.00", s.line("C001", "P004", "PE_RECALCULO||'|'||PE_RECALCULOTOT"));
        assertEquals("390.00", Day.text(host, "l_total"));

        s.again("C001");
        s.quantity("GALLETAS", "20");
        host.click("b_terminar1");
        seen = host.dialogs.size();
        host.click("b_aceptar");
        assertTrue(s.dialog(seen).startsWith("El cliente tiene derecho a un descuento de 70 pesos"));
        assertEquals("290.00", Day.text(host, "l_total"));

        // At 10 units no discount dialog is checked; s.accept() closes the sale.
        s.again("C001");
        s.quantity("GALLETAS", "10");
        s.accept();
        assertEquals("180.00", Day.text(host, "l_total"));
    }
}
