package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J27 the client list (pending clients, search, open), J29 the client card (stay, data, debt colour,
 * buttons), J44 the card's navigation and leaving it (refused while the visit waits to be ended). */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private List<String> listed() {
        ListView list = (ListView) host.view("listview1");
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            codes.add(String.valueOf(list.getItemAtPosition(i)));
        return codes;
    }

    private void open(String code) {
        ListView list = (ListView) host.view("listview1");
        list.performItemClick(null, listed().indexOf(code), 0);
        host.pump();
        host.advance(Duration.ofSeconds(1));
        host.locate(19.4342, -99.1355, 5); // at C002
        host.advance(Duration.ofSeconds(1));
    }

    @Test
    public void listSearchCardNavigationAndLeaving() throws Exception {
        host.start();
        // C002 owes a preventa of 20 days ago and has 7 credit days
        Day.server(host, "INSERT INTO ABONOS VALUES ('10', '101', 'N1', 'C002', 350, date('now', 'localtime', '-20 day'))");
        host.loadDay();
        // C003 was already sold to today
        Day.local(host, "UPDATE kmt_info3 SET gestion = 2 WHERE CAT_CL_CODIGO = 'C003'");

        // J27: the pending clients; a search by name or street narrows them; an empty one shows all
        host.click("hacer_ped");
        assertEquals("Clientes", host.pageId());
        assertEquals(List.of("C001", "C002", "C004"), listed());
        host.type("busca", "SAN");
        assertEquals(List.of("C002"), listed());
        host.type("busca", "5 DE MAYO");
        assertEquals(List.of("C004"), listed());
        host.type("busca", "");
        assertEquals(3, listed().size());

        // no visit started: leaving the card goes back to the list
        open("C001");
        assertEquals("C001", Day.text(host, "la_cuenta"));
        assertNull(host.view("l_limite")); // no credit
        host.back();
        assertEquals("Clientes", host.pageId());

        // J29: the stay starts, the card shows the client, the overdue debt in red
        open("C002");
        assertEquals("Cliente", host.pageId());
        assertEquals("C002", host.value("SELECT CUENTA FROM CUENTAA"));
        assertTrue(host.value("SELECT HSS_IN FROM HIST_STAY_STORE WHERE HSS_CODIGO = 'C002'").matches("\\d{6}"));
        assertEquals("MISCELANEA SAN JUAN", Day.text(host, "la_nombre"));
        assertEquals("CALLE REFORMA 45", Day.text(host, "la_calle"));
        assertEquals("5550000002", Day.text(host, "label19"));
        assertEquals("500", Day.text(host, "l_limite"));
        assertEquals(Color.RED, ((ColorDrawable) host.view("l_limite").getBackground()).getColor());
        assertNull(host.view("b_imp")); // no printer enabled
        assertNotNull(host.view("gest"));

        // J44: the card's pages, and back to the card
        String[][] pages = {{"b_mapa", "Mapas"}, {"hist", "historicobat"}, {"tar", "Nota"}, {"tels", "NoVenta"}, {"nuevo", "NuevoCliente"}};
        for (String[] p : pages) {
            host.click(p[0]);
            assertEquals(p[0], p[1], host.pageId());
            if (p[1].equals("Mapas")) {
                anywheresoftware.b4a.objects.MapFragmentWrapper.Marker m = b4xpages._mainpage(null)._mapas._gmap.getObject().markers.get(0);
                assertEquals("C002 19.4342 -99.1355", m.title + " " + m.latitude + " " + m.longitude);
            }
            host.back();
            assertEquals("Cliente", host.pageId());
            host.locate(19.4342, -99.1355, 5); // the card asks for a fresh fix on appear
            host.advance(Duration.ofSeconds(1));
        }

        // the visit: started, saved, then leaving is refused until it is ended
        assertTrue(host.view("b_inicio_fin_venta2").getBottom() <= host.page().getHeight());
        host.click("b_inicio_fin_venta2");
        assertEquals("Inicia Venta", host.value("SELECT eventob FROM BITACORAGPS WHERE clienteb = 'C002'"));
        host.click("guardar");
        assertEquals("TERMINAR VISITA", Day.text(host, "b_inicio_fin_venta2"));
        host.back();
        assertEquals("Cliente", host.pageId());
        assertEquals("Por favor presione el botón de TERMINAR VISITA", ShadowToast.getTextOfLatestToast());
        host.click("b_inicio_fin_venta2");
        assertEquals("Principal", host.pageId());
        assertTrue(host.value("SELECT finb FROM BITACORAGPS WHERE clienteb = 'C002'").length() > 0);
    }
}
