package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J31 start a sale (credit check, then the products), J46 search, J47 order quantities, J48 discount
 * tiers and returns. */
@RunWith(RobolectricTestRunner.class)
public class SaleTest {
    private final Host host = new Host();
    private final Sale s = new Sale(host);

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void aSaleTakesUnitsWithinTheStock() throws Exception {
        host.start();
        s.noSurvey();
        // C002 has 7 days of credit and a debt from 20 days ago
        Day.server(host, "INSERT INTO ABONOS VALUES ('10', '101', 'N1', 'C002', 350.0, date('now', 'localtime', '-20 day'))");
        host.loadDay();
        host.openClient("C002");
        host.click("b_inicio_fin_venta2");

        // J31: 20 - (7 + 1) days late: no sale
        int seen = host.dialogs.size();
        host.click("gest");
        assertTrue(s.dialog(seen).startsWith("No se puede realizar venta por que presenta 12 días de atraso"));
        assertEquals("Cliente", host.pageId());
        // within the credit days: a reminder, then the products
        Day.local(host, "UPDATE ABONOSP SET FECHA = ?", new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() - 3 * 86400000L)));
        seen = host.dialogs.size();
        host.click("gest");
        assertTrue(s.dialog(seen).startsWith("Favor de pagar su credito el día de mañana por un monto  de $350"));
        host.advance(Duration.ofSeconds(1));
        assertEquals("Productos", host.pageId());
        assertEquals("PORTAFOLIO | PROMOCIONES", s.items("lv_catalogos"));

        // J48: no sale yet, no returns
        s.tap("lv_catalogos", "PORTAFOLIO");
        seen = host.dialogs.size();
        s.pressRow("AGUA", "l_prodx");
        assertEquals("El Cliente no tiene venta para meter devoluciones", s.dialog(seen));

        // J46: three letters search the catalogue
        host.type("busca", "PAP");
        host.advance(Duration.ofSeconds(1));
        assertEquals("PAPAS SAL 45G", s.products());
        host.type("busca", "");
        host.advance(Duration.ofSeconds(1));
        assertEquals("AGUA NATURAL 1L | CACAHUATES 50G | GALLETAS CHOCOLATE 90G | PAPAS SAL 45G | REFRESCO COLA 600ML", s.products());

        // J47: +, +, +, - : a line of 2 at the list price, stock follows
        for (String b : new String[]{"b_prodmas", "b_prodmas", "b_prodmas", "b_prodmenos"})
            s.tapRow("AGUA", b);
        assertEquals("2", s.rowText("AGUA", "et_pcant"));
        assertTrue(s.onScreen("b_terminar1"));
        assertEquals("2|20|10|PREVENTA|0", s.line("C002", "P002", "PE_CANT||'|'||PE_COSTO_TOT||'|'||PE_CEDIS||'|'||PE_FOLIO||'|'||PE_FUTURO"));
        assertEquals("198", s.stock("P002"));
        assertTrue(s.rowText("AGUA", "l_prodx").endsWith("Existencias: 198   $10.00"));
        // a typed quantity above the stock is cut to the stock
        s.quantity("REFRESCO", "500");
        assertEquals("120", s.rowText("REFRESCO", "et_pcant"));
        assertEquals("120|1800", s.line("C002", "P001", "PE_CANT||'|'||PE_COSTO_TOT"));
        assertEquals("0", s.stock("P001"));
        // no stock left: + adds nothing
        s.tapRow("REFRESCO", "b_prodmas");
        assertEquals("120", s.line("C002", "P001", "PE_CANT"));
        s.quantity("REFRESCO", "12");
        assertEquals("108", s.stock("P001"));
        c_productos page = (c_productos) b4xpages._getpage(null, "Productos");
        assertEquals("Prods: 14", page._l_totprods.getText());
        assertEquals("Total: $200", page._l_total.getText());

        // J48: the discount tiers of a product for this client type, and of one without tiers
        s.tapRow("AGUA", "l_prodx");
        assertTrue(Day.text(host, "l_promodesc"), Day.text(host, "l_promodesc").startsWith("Descuento 1\n\n  Min: 12 Max: 47\n\nDescuento: 5%\n\nPrecio: 9.5"));
        host.click("b_okpromodesc");
        s.tapRow("PAPAS", "l_prodx");
        assertEquals("El producto no tiene descuento o el tipo de cliente no es apto para este descuento.", Day.text(host, "l_promodesc"));
        host.click("b_okpromodesc");
        // returns: another client's return of water is not this client's
        Day.local(host, "INSERT INTO PEDIDO (PE_CEDIS, PE_COSTO_TOT, PE_COSTOU, PE_CANT, PE_PRONOMBRE, PE_PROID, PE_CLIENTE, PE_FOLIO, PE_FUTURO) "
                + "VALUES ('DUR', -30, -10, 3, 'AGUA NATURAL 1L', 'P002', 'C001', 'PREVENTA', '0')");
        seen = host.dialogs.size();
        s.pressRow("PAPAS", "l_prodx");
        assertEquals("El producto no se puede devolver", s.dialog(seen));
        s.pressRow("AGUA", "l_prodx");
        assertEquals("0", Day.text(host, "l_cantdev"));
        host.click("b_devmas");
        assertEquals("1|-10", host.value("SELECT PE_CANT||'|'||PE_COSTO_TOT FROM PEDIDO WHERE PE_CLIENTE = 'C002' AND PE_CEDIS = 'DUR'"));
        assertEquals("198", s.stock("P002"));
        host.click("b_acep_dev");
        // returns worth more than what is left of the sale go when the quantity is typed
        Day.local(host, "UPDATE PEDIDO SET PE_CANT = 3, PE_COSTO_TOT = -30 WHERE PE_CLIENTE = 'C002' AND PE_CEDIS = 'DUR'");
        seen = host.dialogs.size();
        s.quantity("REFRESCO", "0");
        assertEquals("Las devloluciones se elimanron por que el monto de la devolucion es mayor al monto de la venta.", s.dialog(seen));
        assertNull(host.value("SELECT 1 FROM PEDIDO WHERE PE_CLIENTE = 'C002' AND PE_CEDIS = 'DUR'"));
        // the sale of water goes to 0 as well
        s.tapRow("AGUA", "b_prodmenos");
        seen = host.dialogs.size();
        s.tapRow("AGUA", "b_prodmenos");
        assertEquals("Las devloluciones se elimanron por que no hay venta.", s.dialog(seen));
        assertEquals("0", host.value("SELECT count(*) FROM PEDIDO WHERE PE_CLIENTE = 'C002'"));
        assertEquals("200", s.stock("P002"));
        assertEquals("120", s.stock("P001"));
    }
}
