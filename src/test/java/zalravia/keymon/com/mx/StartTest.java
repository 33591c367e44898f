package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01: main starts starter, B4XPages creates the main page, every page is added, kmt.db is copied and
 * migrated, the login page shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void startShowsTheLoginPageOnAMigratedDatabase() throws Exception {
        host.start();
        assertEquals("MainPage", host.pageId());
        for (String tag : new String[]{"user", "pass", "entrar", "l_version"})
            assertNotNull(tag + "\n" + host.screen(), host.view(tag));
        for (String page : new String[]{"Principal", "Clientes", "Cliente", "Productos", "Nota", "NoVenta", "Promos", "TicketsDia"})
            assertNotNull(page, b4xpages._getpage(null, page));
        // tables and columns the code creates at start-up, beside the shipped ones
        assertEquals("1", host.value("SELECT count(*) FROM sqlite_master WHERE name = 'kmt_info3'"));
        assertEquals("1", host.value("SELECT count(*) FROM pragma_table_info('kmt_info3') WHERE name = 'CONFIRMADO'"));
        assertEquals("1", host.value("SELECT count(*) FROM HIST_STAY_OUT"));
        // the server's date, asked for on a fresh install
        assertTrue(host.value("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'FECHA'").matches("\\d{8}"));
    }
}
