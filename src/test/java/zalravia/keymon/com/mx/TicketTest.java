/*
 * Prints a sale's ticket on a paired Bluetooth printer and checks the ESC/POS bytes the app writes
 * to escpos-printer.bin in its files directory. It then checks the lock a printed ticket places on
 * the sale: a wrong authorization code leaves it, and the server's code clears it once. Last, with
 * warehouse 88, printing again sends each order line to the server once.
 */
package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.view.ViewGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J37 print the ticket on the Bluetooth printer, J39 unlock a printed ticket with an authorization code. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void theTicketPrintsAndOnlyAValidCodeUnlocksIt() throws Exception {
        host.start();
        // the printer option on the login page's settings, and a paired printer
        host.click("i_engrane");
        ((ViewGroup) host.view("b4xswitch1")).getChildAt(0).performClick();
        // The printer switch was turned on in the login settings above. The adapter's shadow now
        // gets one bonded device, whose address the app later stores as MACIMP.
        BluetoothAdapter adapter = ((BluetoothManager) host.app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice("00:11:22:AA:BB:CC")));
        Sale sale = VisitTest.toCardWithSale(host);

        host.click("b_imp");
        // Five seconds lets the print job finish and write its output.
        host.advance(Duration.ofSeconds(5));
        File printed = new File(host.app.getFilesDir(), "escpos-printer.bin");
        // ISO-8859-1 keeps every byte as one char, so ESC/POS control bytes do not disturb the
        // text checks.
        String ticket = new String(Files.readAllBytes(printed.toPath()), StandardCharsets.ISO_8859_1);
        // Each line is quantity X unit price and line total: 2 × 15 = 30 and 3 × 13 = 39. Total
        // Preventa is 69 and Total Articulos is 2 + 3 = 5, each line ending in CRLF.
        for (String line : new String[]{"Tienda: ABARROTES LA ESQUINA\r\n", "ID.Cliente: C001\r\n", "REFRESCO COLA 600ML\r\n",
                " 2 X $15   $30\r\n", "PAPAS SAL 45G\r\n", " 3 X $13   $39\r\n", "Total Preventa:   $69\r\n", "Total Articulos:   5\r\n"})
            assertTrue(line + " in\n" + ticket, ticket.contains(line));
        assertEquals("C001", host.value("SELECT idCliente FROM TICKET_IMPRESO"));
        assertEquals("00:11:22:AA:BB:CC", host.value("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'MACIMP'"));

        // J39: a printed ticket locks the sale; a wrong code keeps it locked, the server's code unlocks it once
        sale.fix("C001");
        // With a printed ticket, gest asks for an authorization code instead of reopening the
        // sale.
        host.click("gest");
        host.type("et_codigoautorizacion", "NOPE");
        host.click("b_codigoautorizacion");
        // A wrong code only shows the toast, and the TICKET_IMPRESO row stays.
        assertEquals("El codigo es incorrecto, por favor revise y vuelva a intentar!!", ShadowToast.getTextOfLatestToast());
        assertEquals("C001", host.value("SELECT idCliente FROM TICKET_IMPRESO"));
        host.type("et_codigoautorizacion", "AUT123");
        host.click("b_codigoautorizacion");
        // The right code deletes the printed mark and closes the overlay panel.
        assertNull(host.value("SELECT idCliente FROM TICKET_IMPRESO"));
        assertNull(host.view("p_transparenteticketimpreso"));
        // The server marks the code inactive and records the user, so the code works only once.
        assertEquals("0|VENDEDOR1", Day.server(host, "SELECT CA_ACTIVO||'|'||CA_USUARIO FROM CODIGO_AUTORIZACION WHERE CA_CODIGO = 'AUT123'"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Codigo Borrado!!")));
        // With the lock gone, gest opens Productos again.
        host.click("gest");
        assertEquals("Productos", host.pageId());

        // warehouse 88 sends the order lines when it prints: each line once, also when its discount was cleared to ''
        Day.local(host, "UPDATE CAT_ALMACEN SET ID_ALMACEN = '88'");
        // The order is finished and confirmed before the second print.
        host.click("b_terminar1");
        host.click("b_aceptar");
        host.advance(Duration.ofSeconds(1));
        // Every line's PE_RECALCULO is set to the empty string, the cleared-discount case the
        // print must still send.
        Day.local(host, "UPDATE PEDIDO SET PE_RECALCULO = ''");
        host.click("b_imp");
        host.advance(Duration.ofSeconds(5));
        // The inner ORDER BY fixes group_concat's order, so each product appears once as
        // P001:2,P003:3.
        assertEquals("P001:2,P003:3", Day.server(host, "SELECT group_concat(PE_PROID||':'||PE_CANT) FROM (SELECT * FROM PEDIDO WHERE PE_CLIENTE = 'C001' ORDER BY PE_PROID)"));
        // The second print leaves the sale marked as printed again.
        assertNotNull(host.value("SELECT idCliente FROM TICKET_IMPRESO"));
    }
}
