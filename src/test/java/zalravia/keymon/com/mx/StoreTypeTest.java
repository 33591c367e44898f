/*
 * Checks the store-type question's refusals and the declined privacy notice, reusing
 * SurveyModulesTest's setup and helpers so the app is on the same screen. Spinner item 0 is
 * refused both on the untouched spinner and after a real type was picked and undone. Each refusal
 * leaves HIST_ENCUESTA_AVISO_GIRO empty and the client's CAT_CL_GIRO unchanged.
 */
package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static zalravia.keymon.com.mx.CatalogueSurveyTest.tap;
import static zalravia.keymon.com.mx.SurveyModulesTest.ABARROTES;
import static zalravia.keymon.com.mx.SurveyModulesTest.pick;

import android.content.DialogInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J32 branches: the store-type placeholder is refused, also when picked again after a store type, and
 * records nothing; a declined privacy notice is recorded as declined and opens the products. */
@RunWith(RobolectricTestRunner.class)
public class StoreTypeTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void placeholderRefusedAndPrivacyDeclined() throws Exception {
        SurveyModulesTest.toStoreType(host);
        // IFNULL lets the before and after reads compare equal whether or not the column starts
        // out null.
        String giro = host.value("SELECT IFNULL(CAT_CL_GIRO, '') FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C001'");
        tap(host, "b_preguntag");
        assertEquals("Contesta la pregunta por favor", Day.lastDialog(host));
        // Picking item 1 and then item 0 again proves the placeholder is still refused after a
        // real store type was chosen.
        pick(host, 1);
        pick(host, 0);
        tap(host, "b_preguntag");
        assertEquals("Contesta la pregunta por favor", Day.lastDialog(host));
        assertEquals("0", host.value("SELECT count(*) FROM HIST_ENCUESTA_AVISO_GIRO"));
        assertEquals(giro, host.value("SELECT IFNULL(CAT_CL_GIRO, '') FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C001'"));

        pick(host, 1);
        // The privacy notice shown after the store type gets the negative button, which is stored
        // as NO ACEPTA.
        host.answer = DialogInterface.BUTTON_NEGATIVE;
        tap(host, "b_preguntag");
        assertEquals("Productos", host.pageId());
        // The store type is still recorded with the declined notice, and HEAV_MODULO holds 3.
        assertEquals("C001|3|NO ACEPTA|" + ABARROTES, host.value("SELECT HEAV_CLIENTE || '|' || HEAV_MODULO || '|' || HEAV_AVISO"
                + " || '|' || HEAV_GIRO FROM HIST_ENCUESTA_AVISO_GIRO"));
    }
}
