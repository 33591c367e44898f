package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.DialogInterface;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The branches the day load rests on (J23 route field modes, substitute route, an order of an earlier day, an
 * incomplete load), the on-board sale (J25) and the crash log (J12). */
@RunWith(RobolectricTestRunner.class)
public class DayLoadBranchesTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private void load() {
        host.click("cargar");
        host.advance(Duration.ofSeconds(1));
    }

    @Test
    public void routeFieldModesAndLoadBranches() throws Exception {
        host.start();
        Day.server(host, "INSERT INTO CAT_RUTA (CAT_RU_ALMACEN, CAT_RU_RUTA, CAT_RU_USUARIO) VALUES ('10', '102', 'VENDEDOR9')");
        Day.server(host, "INSERT INTO CAT_CLIENTE (CAT_CL_ALMACEN, CAT_CL_CODIGO, CAT_CL_RUTA, CAT_CL_NOMBRE) VALUES ('10', 'C201', '102', 'TIENDA SUPLENCIA')");
        // J25: an on-board seller (sale type kept from an earlier day) loads route 0, which brings only client 0, and sells on board
        Day.server(host, "INSERT INTO CAT_RUTA (CAT_RU_ALMACEN, CAT_RU_RUTA, CAT_RU_USUARIO, CAT_RU_CATEGORIA) VALUES ('10', '0', 'VENDEDOR1', 'ABORDO')");
        host.setting("TIPO_VENTA", "ABORDO");
        host.login("VENDEDOR1", "pass1");
        host.type("e_ruta", "0");
        host.click("connecta");
        host.advance(Duration.ofSeconds(1));
        load();
        host.click("b_ok_pas");
        assertEquals("0", Day.text(host, "l_ruta"));
        host.click("b_abordo");
        assertEquals("Cliente", host.pageId());
        assertEquals("0", host.value("SELECT group_concat(CUENTA) FROM CUENTAA"));
        assertEquals("ABORDO", Day.text(host, "la_nombre"));
        b4xpages._showpage(null, "Principal");
        host.pump();

        // the route field keeps only letters, digits and spaces
        host.type("e_ruta", "10#");
        assertEquals("10", Day.text(host, "e_ruta"));
        // SUPLENCIA opens the substitute route; the same route twice is refused
        Day.route(host, "SUPLENCIA");
        assertEquals("", Day.text(host, "e_ruta"));
        host.type("e_ruta", "101");
        host.type("e_ruta2", "101");
        host.click("connecta");
        assertTrue(Day.lastDialog(host), Day.lastDialog(host).contains("NO pueden ser la misma"));
        assertNull(host.view("cargar"));
        // a substitute day loads both routes' clients and is logged as such
        host.type("e_ruta2", "102");
        host.click("connecta");
        host.advance(Duration.ofSeconds(1));
        load();
        host.click("b_ok_pas");
        assertEquals("102", Day.text(host, "l_rutasuplencia"));
        assertEquals("C201", host.value("SELECT CAT_CL_CODIGO FROM kmt_info3 WHERE CAT_CL_RUTA = '102'"));
        assertEquals("6", host.value("SELECT count(*) FROM kmt_info3"));
        assertEquals("102", host.value("SELECT RS_RUTA FROM RUTA_SUPLENCIA"));
        String routes = Day.server(host, "SELECT BI_NOMBRE FROM BITACORA WHERE BI_EVENTO = 'Carga día suplencia'");
        assertTrue(routes, routes.contains("101") && routes.contains("102"));

        // an order of an earlier day still stored: the load is refused and nothing is emptied
        Day.local(host, "INSERT INTO PEDIDO (PE_CLIENTE, PE_PROID, PE_CANT, PE_FECHA) VALUES ('C001', 'P001', 1, ?)", Day.date(-1));
        Day.connect(host);
        load();
        assertTrue(Day.lastDialog(host), Day.lastDialog(host).contains("no puedes tener venta del d\u00eda anterior"));
        assertEquals("6", host.value("SELECT count(*) FROM kmt_info3"));
        Day.local(host, "DELETE FROM PEDIDO");

        // J12: a route with no digits makes the load fail; the crash is logged in errores
        host.type("e_ruta", "ABC");
        try {
            host.click("cargar");
            fail("the load ran without a route");
        } catch (RuntimeException e) {
            assertTrue(host.value("SELECT error FROM errores").contains("NumberFormatException"));
        }

        // an incomplete load (the clients' request fails): "No" keeps the panel, "Si" empties the tables and ends the app
        Day.server(host, "ALTER TABLE CAT_CLIENTE RENAME TO CAT_CLIENTE_OLD");
        host.type("e_ruta", "101");
        load();
        assertEquals("EN PROCESO", Day.text(host, "s_cc"));
        assertEquals("LISTO", Day.text(host, "s_cp"));
        host.answer = DialogInterface.BUTTON_NEGATIVE;
        host.click("b_ok_pas");
        assertNotNull(host.view("p1"));
        assertFalse(host.main.get().isFinishing());
        host.answer = DialogInterface.BUTTON_POSITIVE;
        host.click("b_ok_pas");
        assertTrue(Day.lastDialog(host).contains("abortar"));
        assertTrue(host.main.get().isFinishing());
        assertEquals("0", host.value("SELECT count(*) FROM kmt_info3"));
        assertEquals("0", host.value("SELECT count(*) FROM CAT_GUNAPROD"));
    }
}
