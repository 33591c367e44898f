package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J02: log in on the login page against the server stand-in: each user status of the server's data, a
 * wrong password, then an active user enters; a stored user, KMTS1 and DEMO1 enter without the server;
 * IMEI and ALTERNO only fill the user box. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private void refused(String user, String pass, String message) throws Exception {
        host.dialogs.clear();
        host.login(user, pass);
        assertTrue(user + " " + host.dialogs, host.dialogs.contains(message));
        assertEquals("MainPage", host.pageId());
        assertEquals("0", host.value("SELECT count(*) FROM usuarioa"));
    }

    @Test
    public void eachUserStatusWrongPasswordStoredAndSpecialUsers() throws Exception {
        Settings.Secure.putString(host.app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        host.start();
        refused("VENDEDOR2", "pass2", "Usuario Expirado llamar al administrador");
        refused("VENDEDOR3", "pass3", "Usuario Cancelado llamar al administrador");
        refused("VENDEDOR1", "pass2", "Usuario o password No validos");
        // IMEI shows the device id, ALTERNO the other configured server (the address in use stays)
        refused("IMEI", "", "Usuario o password No validos");
        assertEquals("a1b2c3", Day.text(host, "user"));
        refused("ALTERNO", "", "Usuario o password No validos");
        assertEquals("http://10.0.0.205:1782", Day.text(host, "user"));
        assertEquals("2", host.value("SELECT CAT_CO_RESULTADO FROM CAT_CODIGOS WHERE CAT_CO_ACCION = 'SERVER' AND CAT_CO_PONDERACION = 1"));
        assertEquals(host.server.url(), starter._server);

        host.login("VENDEDOR1", "pass1");
        assertEquals("Principal", host.pageId());
        assertEquals("VENDEDOR1|pass1", host.value("SELECT usuario || '|' || pass FROM usuarioa"));
        assertEquals("10", host.value("SELECT ID_ALMACEN FROM CAT_ALMACEN"));
        assertEquals("1.0", host.value("SELECT NOVERSION FROM VERSION"));
        assertEquals("1.0", host.value("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'VERSION_NUEVA'"));

        // the stored user enters with any password, whatever the server now says of it
        Day.server(host, "UPDATE CAT_LOGIN SET CAT_LO_CANCELADO = 1");
        host.back();
        assertEquals("Login", host.pageId());
        host.login("VENDEDOR1", "other");
        assertEquals("Principal", host.pageId());
        assertEquals("VENDEDOR1|pass1", host.value("SELECT usuario || '|' || pass FROM usuarioa"));

        // KMTS1: the password is the warehouse; DEMO1: warehouse 1
        host.back();
        host.login("KMTS1", "10");
        assertEquals("Principal", host.pageId());
        assertEquals("KMTS1|10|10|2.1", host.value("SELECT usuario || '|' || pass || '|' || (SELECT ID_ALMACEN FROM CAT_ALMACEN) "
                + "|| '|' || (SELECT NOVERSION FROM VERSION) FROM usuarioa"));
        host.back();
        host.login("DEMO1", "");
        assertEquals("Principal", host.pageId());
        assertEquals("DEMO1|1|1", host.value("SELECT usuario || '|' || pass || '|' || (SELECT ID_ALMACEN FROM CAT_ALMACEN) FROM usuarioa"));
    }
}
