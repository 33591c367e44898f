/*
 * Walks a sale through the store-type question, the privacy notice and survey modules 1 to 3,
 * starting from toStoreType, which StoreTypeTest also uses. Each module's save button is first
 * tapped with answers missing, to check the refusal dialog, and tapped again once boxes are ticked
 * and fields typed. row() reads the module table's single row as one pipe-joined string, so one
 * assertion covers every column in order. The helpers pump the host after each widget change so
 * the app's listeners run before the next step.
 */
package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static zalravia.keymon.com.mx.CatalogueSurveyTest.named;
import static zalravia.keymon.com.mx.CatalogueSurveyTest.tap;
import static zalravia.keymon.com.mx.CatalogueSurveyTest.tick;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J32: with the warehouse's CUESTIONARIO on, a sale started while the catalogue survey waits on its
 * checkbox question asks the store type and the privacy notice, then survey modules 1, 2 and 3; each
 * unanswered module is refused, each answered one is stored in its table, column by column. */
@RunWith(RobolectricTestRunner.class)
public class SurveyModulesTest {
    /**
     * The store-type text the tests expect after picking spinner item 1, checked in both HEAV_GIRO
     * and the client's CAT_CL_GIRO.
     */
    static final String ABARROTES = "Tienda de Abarrotes (Abarrotes, Misceláneas, Minisupers, Particulares con Venta y Cremerías)";
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    /** Catalogue of one checkbox question, CUESTIONARIO on; the day loaded, client C001's sale started
     * twice: the store-type question shows. */
    static void toStoreType(Host host) throws Exception {
        host.start();
        // The server catalogue is cut to one question of type '6' for warehouse 10 and
        // CUESTIONARIO is set to '1'. Both happen before loadDay so the day the app loads carries
        // them.
        Day.server(host, "DELETE FROM CAT_ENCUESTA_PREGUNTA");
        Day.server(host, "INSERT INTO CAT_ENCUESTA_PREGUNTA (CAT_EP_ALMACEN, CAT_EP_ID, CAT_EP_IDTIPOPREGUNTA, CAT_CE_DESCRIPCION,"
                + " CAT_EP_PREGUNTA, CAT_EP_RES1_PRED, CAT_EP_RES2_PRED, CAT_EP_RES3_PRED, CAT_EP_ORDEN_PREGUNTA) VALUES"
                + " ('10', '7', '6', 'SERVICIO', 'QUE MARCAS VENDE', 'MARCA A', 'MARCA B', 'MARCA C', 1)");
        Day.server(host, "UPDATE CAT_VARIABLES SET CAT_VA_VALOR = '1' WHERE CAT_VA_DESCRIPCION = 'CUESTIONARIO'");
        host.loadDay();
        host.openClient("C001");
        // The first tap on gest opens the catalogue survey on its checkbox question, found by
        // l_chk_e. The second tap, made while that question waits, brings up the store-type
        // question.
        host.click("gest");
        named(host, "l_chk_e");
        host.click("gest");
        named(host, "cb_pregunta");
        // The question panel must span the whole page width.
        assertEquals(host.page().getWidth(), host.view("p_pregunta1").getWidth());
    }

    /**
     * Selects an entry of the spinner held as the first child of the cb_pregunta wrapper. It then
     * pumps so the selection listener runs, and advances 300 ms for work the app posts with a
     * delay.
     */
    static void pick(Host host, int item) {
        ((Spinner) ((ViewGroup) named(host, "cb_pregunta")).getChildAt(0)).setSelection(item);
        host.pump();
        host.advance(Duration.ofMillis(300));
    }

    /**
     * Sets the text directly and pumps so the app's change handlers see it before the next step.
     */
    private void type(String name, String text) {
        ((TextView) named(host, name)).setText(text);
        host.pump();
    }

    /**
     * Clears a box ticked earlier so the stored answer can be checked to leave it out.
     */
    private void untick(String name) {
        ((CompoundButton) named(host, name)).setChecked(false);
        host.pump();
    }

    /**
     * For example, row("ENCUESTA_MODULO2", 6) queries SELECT CLIENTE || '|' || ALMACEN || '|' ||
     * P1 … || '|' || P6 FROM ENCUESTA_MODULO2. With no row the value is null, which the refused
     * module-2 save expects.
     */
    private String row(String table, int columns) throws Exception {
        StringBuilder sql = new StringBuilder("SELECT CLIENTE || '|' || ALMACEN");
        for (int i = 1; i <= columns; i++)
            sql.append(" || '|' || P").append(i);
        return host.value(sql + " FROM " + table);
    }

    @Test
    public void storeTypePrivacyAndModulesOneToThree() throws Exception {
        toStoreType(host);
        // Item 1 with the notice accepted stores ACEPTA and the type, and copies the type to the
        // client.
        pick(host, 1);
        tap(host, "b_preguntag");
        assertEquals("C001|3|ACEPTA|" + ABARROTES, host.value("SELECT HEAV_CLIENTE || '|' || HEAV_MODULO || '|' || HEAV_AVISO"
                + " || '|' || HEAV_GIRO FROM HIST_ENCUESTA_AVISO_GIRO"));
        assertEquals(ABARROTES, host.value("SELECT CAT_CL_GIRO FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C001'"));

        // An untouched module 1 is refused.
        tap(host, "b_guardaencuesta");
        assertEquals("FALTAN DATOS DE CAPTURA FAVOR DE VALIDAR", Day.lastDialog(host));
        // checkbox2, checkbox4 and checkbox6 are ticked and checkbox6 cleared again, so the
        // multi-choice column ends up "Opción 2, Opción 4".
        for (String v : new String[]{"rb3_e1", "radiobutton16", "radiobutton2", "radiobutton7", "radiobutton14", "checkbox2", "checkbox4", "checkbox6"})
            tick(host, v);
        untick("checkbox6");
        // The typed numbers become P6 to P8 as 5, 12 and 3.
        type("p6", "5");
        type("p7", "12");
        type("p8", "3");
        tap(host, "b_guardaencuesta");
        assertEquals("C001|10|Opción 3|Opción 2|Opción 2|Opción 3|Opción 5|5|12|3|Opción 2, Opción 4", row("ENCUESTA_MODULO1", 9));

        // Module 2 is filled only in part, so it is refused with its own message and no row is
        // written.
        type("et_p1_m2", "4");
        type("et_p2_m2", "7");
        tick(host, "rd2_p4_m2");
        type("et_p5_m2", "150");
        tick(host, "rb3_p6_m2");
        tap(host, "b_guardaencuesta_m2");
        assertEquals("FAVOR DE CONTESTAR LA ENCUESTA", Day.lastDialog(host));
        assertEquals(null, row("ENCUESTA_MODULO2", 6));
        // These ticks complete module 2, and the second save stores all six columns.
        for (String v : new String[]{"cb2_p3_m2", "rb1_p4_m2", "rb2_p3_m2", "cb1_p4_m2"})
            tick(host, v);
        tap(host, "b_guardaencuesta_m2");
        assertEquals("C001|10|4|7|Opción 2|SI|Coca Cola|Opción 1|MEDIO|150|MIERCOLES", row("ENCUESTA_MODULO2", 6));

        // An untouched module 3 is refused the same way as module 2.
        tap(host, "b_guardaencuesta_m3");
        assertEquals("FAVOR DE CONTESTAR LA ENCUESTA", Day.lastDialog(host));
        for (String v : new String[]{"rb2_m3_p1", "rb1_m3_p2", "cb1_p3_m3", "cb2_p4_m3", "rd1_p5_m3", "cb3_p6_m3", "cb1_p7_m3", "cb2_p8_m3", "cb3_p8_m3", "rb4_p9_m3"})
            tick(host, v);
        // cb3_p8_m3 is cleared after being ticked. Question 6's ticked option and the typed OTRO
        // share one column, stored as "Opción 3, OTRO".
        untick("cb3_p8_m3");
        type("et_p6_m3", "OTRO");
        tap(host, "b_guardaencuesta_m3");
        assertEquals("C001|10|x|x|9 A 11|2 A 4|Opción 1|Opción 2|SI|Opción 3, OTRO|Opción 1|Opción 2|QUINCENAL", row("ENCUESTA_MODULO3", 11));
        // Saving module 3 ends the survey, opens Productos and confirms with "Encuesta guardada".
        assertEquals("Productos", host.pageId());
        assertEquals("Encuesta guardada", Day.lastDialog(host));
    }
}
