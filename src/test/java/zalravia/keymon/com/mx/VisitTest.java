package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J36 end of the visit (save, visit log) and J52 the tickets of the day. */
@RunWith(RobolectricTestRunner.class)
public class VisitTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    /** The day loaded, client C001's card open, the visit started and a sale made on the products page (2 REFRESCO
     * COLA 600ML at 15, 3 PAPAS SAL 45G at 13: 69.00), back on the card. */
    static Sale toCardWithSale(Host host) throws Exception {
        Sale sale = new Sale(host);
        sale.noSurvey();
        sale.sell("C001");
        sale.tap("lv_catalogos", "PORTAFOLIO");
        for (int i = 0; i < 5; i++)
            sale.tapRow(i < 2 ? "REFRESCO COLA 600ML" : "PAPAS SAL 45G", "b_prodmas");
        sale.accept();
        assertEquals("Cliente", host.pageId());
        return sale;
    }

    /** The texts of a list's items (each item's lines joined with " | "). */
    private static List<String> items(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            out.add(texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    private static String texts(View v) {
        if (v instanceof TextView)
            return String.valueOf(((TextView) v).getText());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            sb.append(sb.length() > 0 ? " | " : "").append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    @Test
    public void savingTheVisitRecordsTheSaleAndTheLogAndTheTicketsOfTheDayListIt() throws Exception {
        host.start();
        Sale sale = toCardWithSale(host);
        // 12 bottles of water take the range discount (114.00); the plain lines count too
        sale.again("C001");
        sale.quantity("AGUA", "12");
        sale.accept();
        host.click("guardar");
        assertEquals("C001|17|183|0", host.value("SELECT PC_CLIENTE||'|'||PC_NOART||'|'||PC_MONTO||'|'||PC_FACTURA FROM PEDIDO_CLIENTE"));
        assertEquals("2", host.value("SELECT gestion FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C001'"));
        // the stay: out time and its length in seconds from the in time
        assertNotEquals("0", host.value("SELECT HSS_OUT FROM HIST_STAY_STORE WHERE HSS_CODIGO = 'C001'"));
        assertEquals("1", host.value("SELECT HSS_TOT + 0 = (substr(HSS_OUT,1,2)*3600 + substr(HSS_OUT,3,2)*60 + substr(HSS_OUT,5,2))"
                + " - (substr(HSS_IN,1,2)*3600 + substr(HSS_IN,3,2)*60 + substr(HSS_IN,5,2)) FROM HIST_STAY_STORE WHERE HSS_CODIGO = 'C001'"));
        // the seller ends the visit: the log row is closed and sent, the app goes back to Principal
        assertEquals("TERMINAR VISITA", Day.text(host, "b_inicio_fin_venta2"));
        host.click("b_inicio_fin_venta2");
        host.advance(Duration.ofSeconds(1));
        assertEquals("Principal", host.pageId());
        String fin = host.value("SELECT finb FROM BITACORAGPS WHERE clienteb = 'C001' AND eventob = 'Inicia Venta'");
        assertTrue(fin, fin.length() > 0);
        assertEquals("ABARROTES LA ESQUINA|" + fin, Day.server(host, "SELECT BI_NOMBRE||'|'||BI_FIN FROM BITACORA WHERE BI_CLIENTE = 'C001'"
                + " AND BI_EVENTO = 'Inicia Venta' AND BI_USUARIO = 'VENDEDOR1' AND BI_RUTA = '101'"));

        // J52: the sale with its quantity and total
        host.click("tickets_dia");
        ListView list = (ListView) host.view("listview1");
        assertEquals("[C001 | ABARROTES LA ESQUINA   Cantidad #17 SubTotal $183.00]", items(list).toString());
        // lines whose discount was cleared to '' (as the card does) are counted once, the water at its plain price; a no-sale shows its motive
        Day.local(host, "UPDATE PEDIDO SET PE_RECALCULO = ''");
        Day.local(host, "INSERT INTO NOVENTA (NV_CLIENTE, NV_FECHA, NV_USER, NV_MOTIVO, NV_COMM) VALUES ('C003', ?, 'VENDEDOR1', '2', 'CERRADO')", Day.date(0));
        host.click("regresar");
        assertEquals("Principal", host.pageId());
        host.click("tickets_dia");
        assertEquals("[C001 | ABARROTES LA ESQUINA   Cantidad #17 SubTotal $189.00]", items(list).toString());
        host.click("b_noventa");
        assertEquals("[C003 | TIENDA DON PEPE  Motivo #2 Comentario $CERRADO]", items(list).toString());
        // a long tap on a client opens its card
        sale.press("listview1", "C003");
        host.advance(Duration.ofSeconds(1));
        assertEquals("Cliente", host.pageId());
        assertEquals("C003", host.value("SELECT CUENTA FROM CUENTAA"));
    }
}
