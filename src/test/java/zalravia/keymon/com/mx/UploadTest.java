package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20 new clients alone, J11 heartbeat, J19 upload of the day and its verification, J22 end of day. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void uploadsAndEndsTheDay() throws Exception {
        host.start();
        // the day's work: three lines for C001 (one plain, one marked 'null', one with a range price), C002 not sold
        Day.orderLine(host, "C001", "P001", 2, 15);
        Day.orderLine(host, "C001", "P003", 2, 13);
        Day.orderLine(host, "C001", "P002", 12, 10);
        Day.local(host, "UPDATE PEDIDO SET PE_RECALCULO = 'null' WHERE PE_PROID = 'P003'");
        Day.local(host, "UPDATE PEDIDO SET PE_RECALCULO = '9.50', PE_RECALCULOTOT = '114.00', PE_RECCANT = 12 WHERE PE_PROID = 'P002'");
        Day.orderHeader(host, "C001", 16, 170);
        Day.orderHeader(host, "C003", 1, 10);
        Day.local(host, "INSERT INTO NOVENTA (NV_CLIENTE, NV_FECHA, NV_USER, NV_MOTIVO, NV_COMM, NV_LAT, NV_LON) VALUES ('C002', ?, 'VENDEDOR1', 'CERRADO', '', '0', '0')", Day.date(0));
        Day.local(host, "INSERT INTO CLIENTES_NUEVOS (CN_ID, CN_FECHA, CN_USER, CN_NOMBRE, CN_RUTA, CN_GIRO) VALUES ('N1', ?, 'VENDEDOR1', 'TIENDA NUEVA', '101', 'ABARROTES')", Day.date(0));
        host.loadDay();

        // J20: a long click on connect sends the new clients alone
        host.view("connecta").performLongClick();
        host.advance(Duration.ofSeconds(1));
        assertEquals("En espera", Day.server(host, "SELECT CN_ESTATUS FROM CLIENTES_NUEVOS WHERE CN_ID = 'N1'"));

        // J11: the heartbeat, every five minutes, sends the day's totals; cigarettes count in units of 200
        Day.server(host, "DELETE FROM GUNA_ACTUAL_GPS2");
        Day.local(host, "UPDATE CAT_GUNAPROD SET CAT_GP_TIPO = 'CIGARRO', CAT_GP_CONVERSION3 = 10 WHERE CAT_GP_ID = 'P005'");
        Day.orderLine(host, "C001", "P005", 25, 11);
        host.advance(Duration.ofSeconds(300));
        assertEquals("170.00|1|2|5|250|1|101", Day.server(host, "SELECT GA_MONTO || '|' || GA_CLIENTES_VENTA || '|' || GA_CLIENTES_TOTAL"
                + " || '|' || GA_CLIENTES_VISITADOS || '|' || GA_CANTIDAD_PEDIDO || '|' || GA_MROTO || '|' || GA_RUTA FROM GUNA_ACTUAL_GPS2 WHERE GA_ALMACEN = '10'"));

        // J19: the upload sends each line once (a range price as its unit price) and C002's new phone; T1 then
        // checks the server's counts
        Day.local(host, "INSERT INTO TELEFONO (TELEFONO, CLIENTE) VALUES ('5559876543', 'C002')");
        Day.connect(host);
        host.click("subir");
        host.advance(Duration.ofSeconds(31));
        assertEquals("INFO OK", Day.text(host, "s_cp"));
        assertEquals("P001:15:30,P002:9.50:114.00,P003:13:26,P005:11:275", Day.server(host,
                "SELECT group_concat(l) FROM (SELECT PE_PROID || ':' || PE_COSTOU || ':' || PE_COSTO_TOT l FROM PEDIDO WHERE PE_RUTA = '101' ORDER BY 1)"));
        assertEquals("C001", Day.server(host, "SELECT group_concat(PC_CLIENTE) FROM PEDIDO_CLIENTE"));
        assertEquals("C002", Day.server(host, "SELECT group_concat(NV_CLIENTE) FROM NOVENTA"));
        assertEquals("5559876543", Day.server(host, "SELECT CAT_CL_TELEFONO FROM CAT_CLIENTE WHERE CAT_CL_CODIGO = 'C002'"));
        assertEquals("2", Day.server(host, "SELECT count(*) FROM CLIENTES_NUEVOS WHERE CN_ID = 'N1'"));
        assertEquals("1", Day.server(host, "SELECT count(*) FROM DROP_RUTA WHERE DR_EVENTO = 'ENVIO'"));
        host.click("b_ok_pas");
        assertNull(host.view("p1"));
        assertNotNull(host.view("connecta"));

        // J22: FIN DIA in the route field, confirmed, empties the day
        Day.route(host, "FIN DIA");
        host.advance(Duration.ofSeconds(2));
        assertTrue(Day.lastDialog(host).contains("cierre"));
        assertEquals("0", Day.text(host, "l_ruta"));
        assertEquals("0", host.value("SELECT (SELECT count(*) FROM PEDIDO) + (SELECT count(*) FROM kmt_info3) + (SELECT count(*) FROM NOVENTA)"
                + " + (SELECT count(*) FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION IN ('CARGA_DIA', 'RUTA'))"));
        assertEquals("FIN DIA", Day.server(host, "SELECT BI_NOMBRE FROM BITACORA WHERE BI_EVENTO = 'Fin Día'"));
    }
}
