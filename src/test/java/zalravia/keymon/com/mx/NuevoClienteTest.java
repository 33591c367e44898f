/*
 * Registers a new client from the client card and checks that the app writes every typed field
 * into kmt_info3 and CLIENTES_NUEVOS. The test fills all fields but the reference and saves,
 * expecting a refusal and no stored row. It then adds the reference and saves again, expecting a
 * return to the card with the new client as the current one. The location is set before saving, so
 * the stored coordinates come from that fix.
 */
package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J54: a new client registered from the client card (page NuevoCliente) is stored in kmt_info3 and
 * CLIENTES_NUEVOS with every field typed, and becomes the current client; a missing field is refused. */
@RunWith(RobolectricTestRunner.class)
public class NuevoClienteTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Renders every column of every result row as name=value joined by spaces, then trims the
     * trailing space, so the expected strings compare whole rows in one assertion.
     */
    private static String row(SQLiteDatabase db, String sql) {
        Cursor c = db.rawQuery(sql, null);
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext())
            for (int i = 0; i < c.getColumnCount(); i++)
                sb.append(c.getColumnName(i)).append('=').append(c.getString(i)).append(' ');
        // Only the cursor is closed here; the database stays open for the caller.
        c.close();
        return sb.toString().trim();
    }

    @Test
    public void aNewClientIsStoredWithEveryField() throws Exception {
        host.start();
        host.loadDay();
        host.openClient("C001");
        host.click("b_inicio_fin_venta2");
        host.click("nuevo");
        assertEquals("NuevoCliente", host.pageId());
        // This fix (19.44, -99.14) is the one expected later in CAT_CL_LAT/LONG and CN_LAT/LON.
        host.locate(19.44, -99.14, 5);

        String[][] campos = {{"e_nombre", "TIENDA NUEVA"}, {"et_direccion", "CALLE SOL 5"}, {"et_atiende", "LUIS"},
                {"et_telefono", "5559876543"}, {"et_colonia", "ROMA"}, {"et_cp", "06700"}, {"et_calle1", "LUNA"},
                {"et_calle2", "ESTRELLA"}, {"et_numeroint", "2"}, {"et_numeroext", "15"}};
        for (String[] c : campos)
            host.type(c[0], c[1]);
        ((Spinner) ((ViewGroup) host.view("cb_giro")).getChildAt(0)).setSelection(2);
        // Pumping lets the spinner's selection of item 2 reach the page, which is why both tables
        // expect the business type FARMACIA.
        host.pump();
        // the reference is missing
        host.click("guarda");
        // Every field but et_referencia is filled, so this is the only check that can fail, and
        // nothing may reach CLIENTES_NUEVOS.
        assertEquals("Por favor, captura la referencia", Day.lastDialog(host));
        assertNull(host.value("SELECT 1 FROM CLIENTES_NUEVOS"));

        host.type("et_referencia", "FRENTE AL PARQUE");
        host.click("guarda");
        assertEquals("Cliente", host.pageId());
        String codigo = host.value("SELECT CN_ID FROM CLIENTES_NUEVOS");
        // The code is N, a time as hh:mm:ss, then route 101 (the CAT_CL_RUTA checked below); for
        // example, N14:05:09101 matches.
        assertTrue(codigo, codigo.matches("N\\d\\d:\\d\\d:\\d\\d101"));
        // CUENTAA holds the current client, which is now the new code.
        assertEquals(codigo, host.value("SELECT CUENTA FROM CUENTAA"));
        // A direct handle on the app's database, used for the two multi-column reads and closed
        // after them.
        SQLiteDatabase db = host.db();
        assertEquals("CAT_CL_RUTA=101 CAT_CL_NOMBRE=TIENDA NUEVA CAT_CL_GIRO=FARMACIA CAT_CL_CP=06700 CAT_CL_CALLE1=LUNA"
                        + " CAT_CL_CALLE2=ESTRELLA CAT_CL_NUMEROINT=2 CAT_CL_NUMEROEXT=15 CAT_CL_REFERENCIA=FRENTE AL PARQUE"
                        + " CAT_CL_LAT=19.44 CAT_CL_LONG=-99.14 gestion=0 CAT_CL_NUM_SERIEFISICO=0",
                row(db, "SELECT CAT_CL_RUTA, CAT_CL_NOMBRE, CAT_CL_GIRO, CAT_CL_CP, CAT_CL_CALLE1, CAT_CL_CALLE2, CAT_CL_NUMEROINT,"
                        + " CAT_CL_NUMEROEXT, CAT_CL_REFERENCIA, CAT_CL_LAT, CAT_CL_LONG, gestion, CAT_CL_NUM_SERIEFISICO FROM kmt_info3 WHERE CAT_CL_CODIGO = '" + codigo + "'"));
        assertEquals("CN_USER=VENDEDOR1 CN_LAT=19.44 CN_LON=-99.14 CN_NOMBRE=TIENDA NUEVA CN_DIRECCION=CALLE SOL 5 CN_ALMACEN=10"
                        + " CN_RUTA=101 CN_GIRO=FARMACIA CN_SOLICITA=LUIS CN_COLONIA=ROMA CN_TELEFONO=5559876543 CN_CP=06700"
                        + " CN_CALLE1=LUNA CN_CALLE2=ESTRELLA CN_NUMEROINT=2 CN_NUMEROEXT=15 CN_REFERENCIA=FRENTE AL PARQUE",
                row(db, "SELECT CN_USER, CN_LAT, CN_LON, CN_NOMBRE, CN_DIRECCION, CN_ALMACEN, CN_RUTA, CN_GIRO, CN_SOLICITA,"
                        + " CN_COLONIA, CN_TELEFONO, CN_CP, CN_CALLE1, CN_CALLE2, CN_NUMEROINT, CN_NUMEROEXT, CN_REFERENCIA FROM CLIENTES_NUEVOS"));
        // CN_FECHA is two two-digit parts, a four-digit year, then a time with seconds.
        assertTrue(host.value("SELECT CN_FECHA FROM CLIENTES_NUEVOS").matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        db.close();
        // the card shows the new client with its cross streets
        assertEquals(codigo + " TIENDA NUEVA LUNA ESTRELLA", ((TextView) host.view("la_cuenta")).getText() + " "
                + ((TextView) host.view("la_nombre")).getText() + " " + ((TextView) host.view("l_entre1")).getText() + " "
                + ((TextView) host.view("l_entre2")).getText());
    }
}
