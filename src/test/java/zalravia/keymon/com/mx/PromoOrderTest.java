package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J45 promotions (list, id, the Promos page and its checks), J49 order preview: remove a line or a
 * promo group, reject or keep the order. */
@RunWith(RobolectricTestRunner.class)
public class PromoOrderTest {
    private final Host host = new Host();
    private final Sale s = new Sale(host);

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void promotionsAndThePreview() throws Exception {
        host.start();
        s.noSurvey();
        // a product whose name the server sends with a trailing space
        Day.server(host, "INSERT INTO CAT_GUNAPROD (CAT_GP_IDALMACEN, CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_CLASIF, CAT_GP_TIPO, "
                + "CAT_GP_ALMACEN, CAT_GP_DEV, CAT_GP_TIPOPROD) VALUES ('10', 'P006', 'JUGO MANGO 1L ', 20.0, 'BEBIDAS', 'BEBIDA', 50, 0, 1)");
        // three more promotions this client (type 1) may not take: one for client type 3 only, one for
        // type 12 only, one it took as often as allowed on an earlier day
        Day.server(host, "INSERT INTO CAT_PAQUETES (CAT_PA_IDALMACEN, CAT_PA_ID, CAT_PA_NOMBRE, CAT_PA_PRECIO, CAT_PA_TIPO, CAT_PA_SUBTIPO, "
                + "CAT_PA_EXISTENCIA, CAT_PA_BSEGMENTA, CAT_PA_SEGMENTAV, CAT_PA_MAXPROMCLIE) VALUES "
                + "('10', 'PAQ002', 'PAQUETE TIENDA TIPO 3', 20, 'PROMOS', 'PROMOS', 10, 1, '3', 0), ('10', 'PAQ004', 'PAQUETE TIENDA TIPO 12', 20, 'PROMOS', 'PROMOS', 10, 1, '12', 0), ('10', 'PAQ003', 'PAQUETE UNA VEZ', 20, 'PROMOS', 'PROMOS', 10, 0, '', 1)");
        Day.server(host, "INSERT INTO CAT_DETALLES_PAQ (CAT_DP_ALMACEN, CAT_DP_ID, CAT_DP_IDPROD, CAT_DP_PZAS, CAT_DP_PRECIO) VALUES "
                + "('10', 'PAQ002', 'P004', 1, 18), ('10', 'PAQ004', 'P004', 1, 18), ('10', 'PAQ003', 'P004', 1, 18)");
        Day.server(host, "INSERT INTO PEDIDO (PE_ALMACEN, PE_RUTA, PE_CLIENTE, PE_CEDIS, PE_PROID, PE_CANT, RECIBIDO) "
                + "VALUES ('10', '101', 'C001', 'PAQ003', 'PAQ003', 1, date('now', 'localtime', '-7 day'))");
        s.sell("C001");
        // C002 took the same promotion earlier today
        for (String[] l : new String[][]{{"0", "1", "PAQUETE BOTANA + REFRESCO", "PAQ001"}, {"14", "1", "REFRESCO COLA 600ML", "P001"},
                {"12", "1", "PAPAS SAL 45G", "P003"}})
            Day.local(host, "INSERT INTO PEDIDO (PE_CEDIS, PE_COSTO_TOT, PE_COSTOU, PE_CANT, PE_PRONOMBRE, PE_PROID, PE_CLIENTE, PE_FOLIO, PE_FUTURO) "
                    + "VALUES ('PAQ001', ?, ?, ?, ?, ?, 'C002', 'PREVENTA', '0')", l[0], l[0], l[1], l[2], l[3]);

        // J45: the promotions the client can take, the id of one, the promotion page
        s.tap("lv_catalogos", "PROMOCIONES");
        assertEquals("PAQUETE BOTANA + REFRESCO", s.items("lv_promos"));
        s.press("lv_promos", "PAQUETE");
        assertEquals("ID: PAQ001\nPAQUETE BOTANA + REFRESCO", Day.text(host, "l_info"));
        host.click("l_info");
        s.tap("lv_promos", "PAQUETE");
        assertEquals("Promos", host.pageId());
        assertEquals("PAQ001  PAQUETE BOTANA + REFRESCO\n$ 26    Existencias: 30", Day.text(host, "l_promo"));
        assertEquals("P001  REFRESCO COLA 600ML | P003  PAPAS SAL 45G", s.items("lv_fijos"));
        // refused: more promotions than in stock, more than the client may take, a component short
        host.type("et_cantidad", "31");
        host.click("b_agregar");
        assertEquals("Solo hay 30 promociones en existencia", s.toast());
        host.type("et_cantidad", "3");
        host.click("b_agregar");
        assertEquals("Máximo de promociones permitidas: 2", s.toast());
        Day.local(host, "UPDATE CAT_GUNAPROD SET CAT_GP_ALMACEN = 1 WHERE CAT_GP_ID = 'P003'");
        host.type("et_cantidad", "2");
        host.click("b_agregar");
        assertEquals("Sin existencias suficientes de PAPAS SAL 45G", s.toast());
        assertNull(s.line("C001", "PAQ001", "PE_CANT"));
        Day.local(host, "UPDATE CAT_GUNAPROD SET CAT_GP_ALMACEN = 150 WHERE CAT_GP_ID = 'P003'");
        host.type("et_cantidad", "1");
        host.click("b_agregar");
        host.advance(Duration.ofSeconds(1));
        assertEquals("Productos", host.pageId());
        assertEquals("PAQ001 PAQ001 1 0|PAQ001 P003 1 12|PAQ001 P001 1 14", host.value("SELECT group_concat(PE_CEDIS||' '||PE_PROID||' '||PE_CANT||' '||PE_COSTO_TOT, '|') "
                + "FROM (SELECT * FROM PEDIDO WHERE PE_CLIENTE = 'C001' ORDER BY PE_PROID DESC)"));
        assertEquals("29 149 119", host.value("SELECT group_concat(CAT_GP_ALMACEN, ' ') FROM (SELECT * FROM CAT_GUNAPROD WHERE CAT_GP_ID IN ('PAQ001', 'P001', 'P003') ORDER BY CAT_GP_ID DESC)"));

        // J49: the preview of the order
        s.tap("lv_catalogos", "PORTAFOLIO");
        s.tapRow("JUGO", "b_prodmas");
        s.tapRow("JUGO", "b_prodmas");
        host.click("b_terminar1");
        assertEquals("JUGO MANGO 1L  \nCantidad #2 SubTotal $40 PREVENTA 10 | PAPAS SAL 45G \nCantidad #1 SubTotal $12 PREVENTA PAQ001 | "
                + "PAQUETE BOTANA + REFRESCO \nCantidad #1 SubTotal $0 PREVENTA PAQ001 | REFRESCO COLA 600ML \nCantidad #1 SubTotal $14 PREVENTA PAQ001",
                s.items("lv_prodspedido"));
        assertEquals("4", Day.text(host, "l_cant"));
        assertEquals("66.00", Day.text(host, "l_total2"));
        // one line out: its stock back, the line gone although its name ends in a space
        s.press("lv_prodspedido", "JUGO");
        assertNull(s.line("C001", "P006", "PE_CANT"));
        assertEquals("50", s.stock("P006"));
        // the promotion out: its three lines, and only this client's stock back
        s.press("lv_prodspedido", "PAQUETE");
        assertEquals("0", host.value("SELECT count(*) FROM PEDIDO WHERE PE_CLIENTE = 'C001'"));
        assertEquals("3", host.value("SELECT count(*) FROM PEDIDO WHERE PE_CLIENTE = 'C002'"));
        assertEquals("30 150 120", host.value("SELECT group_concat(CAT_GP_ALMACEN, ' ') FROM (SELECT * FROM CAT_GUNAPROD WHERE CAT_GP_ID IN ('PAQ001', 'P001', 'P003') ORDER BY CAT_GP_ID DESC)"));
        assertEquals("0", Day.text(host, "l_cant"));

        // reject: "No" keeps the order and the page, "Si" deletes it and gives the stock back
        host.back();
        host.click("b_continuar");
        s.tap("lv_catalogos", "PORTAFOLIO");
        s.tapRow("AGUA", "b_prodmas");
        host.click("b_terminar1");
        host.answer = DialogInterface.BUTTON_NEGATIVE;
        host.click("b_rechazar");
        assertEquals("Productos", host.pageId());
        assertNull(host.view("p_vistaprevia"));
        assertEquals("1", s.line("C001", "P002", "PE_CANT"));
        // the back key closes the preview, then goes back to the card; the order stays
        host.click("b_terminar1");
        host.back();
        assertNull(host.view("p_vistaprevia"));
        assertEquals("Productos", host.pageId());
        host.back();
        assertEquals("Cliente", host.pageId());
        s.again("C001");
        assertEquals("1", s.rowText("AGUA", "et_pcant"));
        host.click("b_terminar1");
        host.answer = DialogInterface.BUTTON_POSITIVE;
        host.click("b_rechazar");
        host.advance(Duration.ofSeconds(1));
        assertEquals("Cliente", host.pageId());
        assertNull(s.line("C001", "P002", "PE_CANT"));
        assertEquals("200", s.stock("P002"));
    }
}
