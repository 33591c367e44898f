/*
 * Checks that a sale adds a special promo package to the order once the refresco line reaches the
 * amount set in CAT_PROMO_ESP, and removes it when the line drops below. The server tables are
 * seeded first, then their warehouse 10 is renamed to 32, and C001 buys refrescos. Each pass
 * checks the PEDIDO lines and the CAT_GUNAPROD stock, and the second pass also checks that another
 * client's promo lines stay.
 */
package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J50 special promo package (warehouse 32): offered on the card once the participating products reach
 * the amount, taken back out when the order falls below it. */
@RunWith(RobolectricTestRunner.class)
public class PromoEspTest {
    private final Host host = new Host();
    private final Sale s = new Sale(host);

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void theSpecialPromoFollowsTheAmount() throws Exception {
        host.start();
        s.noSurvey();
        // PROUNI01 (a bag of peanuts) for $120 of refresco
        Day.server(host, "INSERT INTO CAT_PAQUETES (CAT_PA_IDALMACEN, CAT_PA_ID, CAT_PA_NOMBRE, CAT_PA_PRECIO, CAT_PA_EXISTENCIA) "
                + "VALUES ('10', 'PROUNI01', 'PROMO CACAHUATE', 0, 10)");
        Day.server(host, "INSERT INTO CAT_DETALLES_PAQ (CAT_DP_ALMACEN, CAT_DP_ID, CAT_DP_IDPROD, CAT_DP_PZAS, CAT_DP_PRECIO) VALUES ('10', 'PROUNI01', 'P005', 1, 0)");
        Day.server(host, "INSERT INTO CAT_PROMO_ESP VALUES ('10', 1, 'P001', 'PROUNI01', '120')");
        // Runs after the server inserts so the rows written with '10' are renamed too; the
        // CAT_GP_ALMACEN stock column is left alone.
        s.warehouse("32");
        s.sell("C001");
        s.tap("lv_catalogos", "PORTAFOLIO");
        s.quantity("REFRESCO", "8");
        host.click("b_terminar1");
        // The dialog count is taken before the click, so s.dialog(seen) waits for a newly answered
        // dialog.
        int seen = host.dialogs.size();
        host.click("b_aceptar");
        assertTrue(s.dialog(seen).startsWith("El cliente tiene derecho a una promo"));
        // The descending PE_PROID order fixes the group_concat order, with the package line first.
        assertEquals("PROUNI01 PROUNI01 1|PROUNI01 P005 1", host.value("SELECT group_concat(PE_CEDIS||' '||PE_PROID||' '||PE_CANT, '|') "
                + "FROM (SELECT * FROM PEDIDO WHERE PE_CLIENTE = 'C001' AND PE_CEDIS = 'PROUNI01' ORDER BY PE_PROID DESC)"));
        // Stock drops by one for each line: PROUNI01 10 to 9, P005 60 to 59.
        assertEquals("9 59", host.value("SELECT group_concat(CAT_GP_ALMACEN, ' ') FROM (SELECT * FROM CAT_GUNAPROD WHERE CAT_GP_ID IN ('PROUNI01', 'P005') ORDER BY CAT_GP_ID DESC)"));
        // C002 got the promo earlier today
        for (String[] l : new String[][]{{"PROMO CACAHUATE", "PROUNI01"}, {"CACAHUATES 50G", "P005"}})
            Day.local(host, "INSERT INTO PEDIDO (PE_CEDIS, PE_COSTO_TOT, PE_COSTOU, PE_CANT, PE_PRONOMBRE, PE_PROID, PE_CLIENTE, PE_FOLIO, PE_FUTURO) "
                    + "VALUES ('PROUNI01', 0, 0, 1, ?, ?, 'C002', 'PREVENTA', '0')", l[0], l[1]);

        // $105 of refresco: the promo goes, its stock comes back
        s.again("C001");
        s.quantity("REFRESCO", "7");
        s.accept();
        // The 105.00 total below gives 15 per unit, so 8 units make 120 (promo given) and 7 make
        // 105 (promo removed).
        assertEquals("0", host.value("SELECT count(*) FROM PEDIDO WHERE PE_CLIENTE = 'C001' AND PE_CEDIS = 'PROUNI01'"));
        // C002's two lines survive, so the removal is limited to the current client.
        assertEquals("2", host.value("SELECT count(*) FROM PEDIDO WHERE PE_CLIENTE = 'C002'"));
        assertEquals("10 60", host.value("SELECT group_concat(CAT_GP_ALMACEN, ' ') FROM (SELECT * FROM CAT_GUNAPROD WHERE CAT_GP_ID IN ('PROUNI01', 'P005') ORDER BY CAT_GP_ID DESC)"));
        assertEquals("105.00", Day.text(host, "l_total"));
    }
}
