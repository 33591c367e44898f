package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16 connect, J17 day load and its confirmation, J18 inventory refresh, J21 version check from the route field, J23 IWL mode. */
@RunWith(RobolectricTestRunner.class)
public class DayLoadTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private String var(String name) throws Exception {
        return host.value("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", name);
    }

    @Test
    public void loadsTheDayFromTheServer() throws Exception {
        host.start();
        // an order of today taken before the load: confirming the load takes it from the stock
        Day.orderLine(host, "C001", "P001", 2, 15);
        host.loadDay();

        assertEquals("101", Day.text(host, "l_ruta"));
        assertEquals("4", Day.text(host, "l_faltan"));
        assertEquals("0,C001,C002,C003,C004", host.value("SELECT group_concat(c) FROM (SELECT CAT_CL_CODIGO c FROM kmt_info3 ORDER BY 1)"));
        assertEquals("6", host.value("SELECT count(*) FROM CAT_GUNAPROD"));
        assertEquals("6", host.value("SELECT count(*) FROM CAT_GUNAPROD2"));
        assertEquals("118", host.value("SELECT CAT_GP_ALMACEN FROM CAT_GUNAPROD WHERE CAT_GP_ID = 'P001'"));
        assertEquals("2", host.value("SELECT count(*) FROM CAT_DETALLES_PAQ"));
        assertEquals("4", host.value("SELECT count(*) FROM HIST_VENTAS"));
        assertEquals("2", host.value("SELECT count(*) FROM CAT_PROMOS_DESCUENTOS"));
        assertEquals("PREVENTA", var("TIPO_VENTA"));
        assertEquals("4321", var("pasword"));
        assertEquals("1", var("CARGA_DIA"));
        assertEquals("1", Day.server(host, "SELECT count(*) FROM DROP_RUTA WHERE DR_EVENTO = 'CARGA' AND DR_RUTA = '101'"));
        assertEquals("CARGA DIA", Day.server(host, "SELECT BI_NOMBRE FROM BITACORA WHERE BI_EVENTO = 'Carga día'"));

        // J18: the inventory refresh brings the server's stock
        Day.server(host, "UPDATE CAT_GUNAPROD SET CAT_GP_ALMACEN = 50 WHERE CAT_GP_ID = 'P001'");
        Day.connect(host);
        host.click("inv");
        host.advance(Duration.ofSeconds(1));
        assertEquals("50", host.value("SELECT CAT_GP_ALMACEN FROM CAT_GUNAPROD WHERE CAT_GP_ID = 'P001'"));
        assertEquals("6", host.value("SELECT count(*) FROM CAT_GUNAPROD2"));
        assertNull(host.view("cargar"));
        assertNotNull(host.view("connecta"));

        // J21: with no version stored, tapping the route field asks the server for it
        Day.local(host, "DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION IN ('VERSION_NUEVA', 'FORZAR_ACTUALIZACION')");
        Day.server(host, "UPDATE CAT_ALMACEN SET CAT_AL_VERSION = '2.0', CAT_AL_ACTUALIZACION = 1");
        host.click("e_ruta");
        host.advance(Duration.ofSeconds(1));
        assertEquals("2.0", var("VERSION_NUEVA"));
        assertEquals("1", var("FORZAR_ACTUALIZACION"));

        // J23: IWL in the route field hides the page's actions behind a picture
        Day.route(host, "IWL");
        assertNotNull(host.view("img3"));
        assertNull(host.view("connecta"));
        assertNull(host.view("resumen"));
    }
}
