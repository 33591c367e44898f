package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29 the card recalculates range discounts when it opens, J51 the current order (Nota): lines and
 * totals, delete a line, a promotion, the whole order, refused once printed except for warehouse 94. */
@RunWith(RobolectricTestRunner.class)
public class NotaTest {
    private final Host host = new Host();
    private final Sale s = new Sale(host);

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void theCurrentOrder() throws Exception {
        host.start();
        s.noSurvey();
        s.sell("C001");
        s.tap("lv_catalogos", "PORTAFOLIO");
        s.quantity("AGUA", "11");
        s.accept();
        // J29: 11 bottles are below the first range (12) of client type 1
        assertEquals("110.00", Day.text(host, "l_total"));
        assertNull(s.line("C001", "P002", "PE_RECALCULO"));
        s.again("C001");
        s.tapRow("AGUA", "b_prodmas");
        s.tapRow("PAPAS", "b_prodmas");
        s.accept();
        // 12 bottles: 5 % off
        assertEquals("9.50|114.00", s.line("C001", "P002", "PE_RECALCULO||'|'||PE_RECALCULOTOT"));
        assertEquals("127.00", Day.text(host, "l_total"));
        // a promotion too; C002 took it earlier today
        s.again("C001");
        host.click("b_continuar");
        s.tap("lv_catalogos", "PROMOCIONES");
        s.tap("lv_promos", "PAQUETE");
        host.click("b_agregar");
        host.advance(Duration.ofSeconds(1));
        for (String[] l : new String[][]{{"0", "PAQUETE BOTANA + REFRESCO", "PAQ001"}, {"14", "REFRESCO COLA 600ML", "P001"}, {"12", "PAPAS SAL 45G", "P003"}})
            Day.local(host, "INSERT INTO PEDIDO (PE_CEDIS, PE_COSTO_TOT, PE_COSTOU, PE_CANT, PE_PRONOMBRE, PE_PROID, PE_CLIENTE, PE_FOLIO, PE_FUTURO) "
                    + "VALUES ('PAQ001', ?, ?, 1, ?, ?, 'C002', 'PREVENTA', '0')", l[0], l[0], l[1], l[2]);
        s.tap("lv_catalogos", "PORTAFOLIO");
        s.accept();

        // J51: the order, its totals
        host.click("tar");
        assertEquals("Nota", host.pageId());
        assertEquals(5, s.list("listview1").getCount());
        assertTrue(s.items("listview1"), s.items("listview1").contains("AGUA NATURAL 1L\n Cant: 12   Total: $114.00\n Folio: PREVENTA | 10"));
        assertEquals("153.00", Day.text(host, "l_total"));
        assertEquals("153.00", Day.text(host, "l_preventa"));
        assertEquals("0.00", Day.text(host, "l_futuro"));
        assertEquals("6.00", Day.text(host, "l_desct"));
        // one line out
        s.press("listview1", "PAPAS SAL 45G\n Cant: 1   Total: $13.00");
        assertNull(host.value("SELECT PE_CANT FROM PEDIDO WHERE PE_CLIENTE = 'C001' AND PE_PROID = 'P003' AND PE_CEDIS = '10'"));
        assertEquals("149", s.stock("P003"));
        assertEquals("140.00", Day.text(host, "l_total"));
        // the promotion out: its lines, this client's stock back
        s.press("listview1", "PAQUETE");
        assertNull(s.line("C001", "PAQ001", "PE_CANT"));
        assertEquals("30 150 120", host.value("SELECT group_concat(CAT_GP_ALMACEN, ' ') FROM (SELECT * FROM CAT_GUNAPROD WHERE CAT_GP_ID IN ('PAQ001', 'P001', 'P003') ORDER BY CAT_GP_ID DESC)"));
        assertEquals("114.00", Day.text(host, "l_total"));
        // a recalculated line takes the whole order: not when the question is dismissed
        host.answer = DialogInterface.BUTTON_NEUTRAL;
        s.press("listview1", "AGUA");
        assertEquals("12", s.line("C001", "P002", "PE_CANT"));
        host.answer = DialogInterface.BUTTON_POSITIVE;
        s.press("listview1", "AGUA");
        assertEquals("0", host.value("SELECT count(*) FROM PEDIDO WHERE PE_CLIENTE = 'C001'"));
        assertEquals("200", s.stock("P002"));
        assertEquals("0", host.value("SELECT gestion FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C001'"));

        // a printed order is not deleted
        host.click("regresar");
        host.advance(Duration.ofSeconds(1));
        s.again("C001");
        s.tapRow("AGUA", "b_prodmas");
        s.accept();
        host.click("tar");
        Day.local(host, "INSERT INTO TICKET_IMPRESO (idCliente) VALUES ('C001')");
        host.click("borra");
        assertEquals("La venta ya esta impresa, no se puede modificar!!", s.toast());
        assertEquals("Cliente", host.pageId());
        assertEquals("1", s.line("C001", "P002", "PE_CANT"));
        // except in warehouse 94
        Day.local(host, "UPDATE CAT_ALMACEN SET ID_ALMACEN = '94'");
        host.click("tar");
        host.click("borra");
        assertNull(s.line("C001", "P002", "PE_CANT"));
        assertEquals("200", s.stock("P002"));
    }
}
