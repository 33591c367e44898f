/*
 * Starts an in-process JDK HttpServer on a free local port that keeps the method, URI and body of
 * the last request. The httpjob.hosts property points server.example at it before the app starts.
 * After a sale, the test checks the phone-number rule on the send button and the one PDF written
 * under files/shared, whose text is read back with PdfTextExtractor. It also checks the multipart
 * fields the receiver got, the server rows, the printed-ticket mark and the saved visit.
 */
package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38 send the ticket as a PDF to the ticket-PDF receiver (the code's URL, sent to this machine by httpjob.hosts). */
@RunWith(RobolectricTestRunner.class)
public class TicketPdfTest {
    private final Host host = new Host();
    private HttpServer receiver;
    /**
     * volatile because the handler writes it on the server's thread and the test thread reads it.
     */
    private volatile String received = "";

    @After
    public void stop() {
        host.stop();
        receiver.stop(0);
        // Clearing the property stops later tests in the same JVM from being routed to a receiver
        // that is already stopped.
        System.clearProperty("httpjob.hosts");
    }

    @Test
    public void theTicketPdfReachesTheReceiverWithTheTypedNumber() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through
        // getAddress().getPort().
        receiver = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        receiver.createContext("/", ex -> {
            // ISO-8859-1 maps each byte to one char, so the binary PDF body can be compared with
            // the file's bytes decoded the same way.
            received = ex.getRequestMethod() + " " + ex.getRequestURI() + "\n" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            // A length of -1 sends the 200 with no response body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        receiver.start();
        System.setProperty("httpjob.hosts", "server.example=http://127.0.0.1:" + receiver.getAddress().getPort());
        host.start();
        VisitTest.toCardWithSale(host);

        assertTrue(host.view("b_enviarticket").isEnabled());
        host.click("b_enviarticket");
        // The number field starts filled with the client's phone.
        assertEquals("5550000001", Day.text(host, "et_numeropdf"));
        // A five-digit number keeps the send button disabled, and a ten-digit one enables it.
        host.type("et_numeropdf", "55512");
        assertFalse(host.view("b_enviopdf").isEnabled());
        host.type("et_numeropdf", "5512345678");
        assertTrue(host.view("b_enviopdf").isEnabled());
        host.click("b_enviopdf");
        // Four seconds covers the PDF build and the upload.
        host.advance(Duration.ofSeconds(4));

        File[] pdfs = new File(host.app.getFilesDir(), "shared").listFiles((d, n) -> n.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        String name = pdfs[0].getName();
        // The file name is today's date as ddMMyyyy followed by six digits and .pdf.
        assertTrue(name, name.matches(new SimpleDateFormat("ddMMyyyy").format(new Date()) + "\\d{6}\\.pdf"));
        PdfReader pdf = new PdfReader(pdfs[0].getPath());
        String text = new PdfTextExtractor(pdf).getTextFromPage(1);
        for (String s : new String[]{"Tienda: ABARROTES LA ESQUINA", "REFRESCO COLA 600ML", "PAPAS SAL 45G", "Total Preventa: $69.00"})
            assertTrue(s + " in\n" + text, text.replaceAll(" +", " ").contains(s));
        assertTrue(received, received.startsWith("POST /v1/ticketpdf\n"));
        // The number field gains the prefix 52: 5512345678 becomes 5215512345678. The file part
        // must match the written PDF byte for byte.
        for (String part : new String[]{"name=\"number\"\r\n\r\n5215512345678\r\n", "name=\"message\"\r\n\r\nTu recibo\r\n",
                "name=\"file\"; filename=\"" + name + "\"\r\nContent-Type: application/pdf\r\n\r\n"
                        + new String(Files.readAllBytes(pdfs[0].toPath()), StandardCharsets.ISO_8859_1)})
            assertTrue(part, received.contains(part));
        // The server logs the send by phone with its client and user, and stores the phone against
        // warehouse 10, route 101 and the client.
        assertEquals("C001|VENDEDOR1", Day.server(host, "SELECT ET_CLIENTE||'|'||ET_USUARIO FROM ENVIO_TICKET_PDF WHERE ET_TELEFONO = '5512345678'"));
        assertEquals("10|101|C001", Day.server(host, "SELECT TT_ALMACEN||'|'||TT_RUTA||'|'||TT_CLIENTE FROM TELEFONO_TICKET_PDF WHERE TT_TELEFONO = '5512345678'"));
        // Sending the PDF also marks the client's ticket as issued, as printing does.
        assertEquals("C001", host.value("SELECT idCliente FROM TICKET_IMPRESO"));
        // and the visit is saved as the save button does
        assertEquals("69", host.value("SELECT PC_MONTO FROM PEDIDO_CLIENTE WHERE PC_CLIENTE = 'C001'"));
        // After the save, the sale button reads TERMINAR VISITA.
        assertEquals("TERMINAR VISITA", Day.text(host, "b_inicio_fin_venta2"));
    }
}
