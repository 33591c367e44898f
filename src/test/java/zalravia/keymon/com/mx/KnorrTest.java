/*
 * Drives one sale for client C001 in warehouse 4 through the shared Host and its Sale helper: the
 * "like" bonus first, then the "gallina" bundle, and finally a return to the client card. After
 * each step it reads back the local rows the app wrote (PEDIDO, HIST_FACE, PEDIDO_CLIENTE,
 * kmt_info3). The steps run in one fixed order, so each assertion sees the rows left by the steps
 * before it.
 */
package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J34 KNORR "like" bonus and "gallina" bundle (warehouse 4, which offers both). */
@RunWith(RobolectricTestRunner.class)
public class KnorrTest {
    private final Host host = new Host();
    /**
     * Sale wraps the same Host, so its helpers act on the same running app and database.
     */
    private final Sale s = new Sale(host);

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void theLikeBonusAndTheBundle() throws Exception {
        host.start();
        s.noSurvey();
        s.warehouse("4");
        host.loadDay();
        host.openClient("C001");
        host.click("b_inicio_fin_venta2");

        // like: the store's alias, a bonus line of 2 at 0.01
        host.click("b_like");
        assertNotNull(host.view("panel1"));
        host.type("i_compra", "abarrotes_esquina");
        host.click("b_guarda_c");
        // The panel closing after b_guarda_c shows the save ran before the rows are read.
        assertNull(host.view("panel1"));
        assertEquals("4|2|0.01|KNORR RINDE MAS 70 GR", s.line("C001", "GUNA2", "PE_CEDIS||'|'||PE_CANT||'|'||PE_COSTOU||'|'||PE_PRONOMBRE"));
        assertEquals("abarrotes_esquina|101|4", host.value("SELECT HFALIAS||'|'||HFRUTA||'|'||HFALMACEN FROM HIST_FACE WHERE HFCLIENTE = 'C001'"));

        // gallina: the client never bought the chicken broth, the bundle is offered
        host.click("b_gallina");
        assertNotNull(host.view("p_gallina"));
        host.click("b_acepta_gallina");
        assertNull(host.view("p_gallina"));
        // Ordering by PE_PROID keeps the group_concat output stable: the bundle row itself at 0,
        // then its two items at 139.5 each.
        assertEquals("PRO1771 0|UNI047 139.5|UNI860 139.5", host.value("SELECT group_concat(PE_PROID||' '||PE_COSTO_TOT, '|') "
                + "FROM (SELECT * FROM PEDIDO WHERE PE_CLIENTE = 'C001' AND PE_CEDIS = 'PRO1771' ORDER BY PE_PROID)"));
        assertEquals("5|279.01", host.value("SELECT PC_NOART||'|'||PC_MONTO FROM PEDIDO_CLIENTE WHERE PC_CLIENTE = 'C001'"));
        // gestion becomes 2 once the order holds these lines.
        assertEquals("2", host.value("SELECT gestion FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C001'"));
        // once in the order it is not offered again
        host.click("tar");
        host.click("regresar");
        // One simulated second lets the page change finish before pageId is read.
        host.advance(Duration.ofSeconds(1));
        assertEquals("Cliente", host.pageId());
        assertNull(host.view("b_gallina"));
    }
}
