/*
 * Runs the catalogue survey as a seller would, using the question set and view helpers from
 * CatalogueSurveyTest, then checks the dialogs, the question on screen and the answers stored in
 * HIST_ENCUESTA.
 */
package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static zalravia.keymon.com.mx.CatalogueSurveyTest.answers;
import static zalravia.keymon.com.mx.CatalogueSurveyTest.named;
import static zalravia.keymon.com.mx.CatalogueSurveyTest.tap;
import static zalravia.keymon.com.mx.CatalogueSurveyTest.text;
import static zalravia.keymon.com.mx.CatalogueSurveyTest.tick;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J33 branches: a checkbox question with nothing ticked is refused; NO on a branching question whose NO
 * target is 'null' ends the survey there. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueSurveyBranchesTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void emptyCheckboxAnswerIsRefusedAndNoEndsTheSurvey() throws Exception {
        host.start();
        CatalogueSurveyTest.catalogue(host);
        host.loadDay();
        host.openClient("C001");
        host.click("gest");
        tap(host, "b_encuesta_1");
        // Nothing is ticked yet, so the submit gives a dialog and the checkbox question stays on
        // screen.
        tap(host, "b_chk_e");
        assertEquals("SIN RESPUESTA", Day.lastDialog(host));
        assertEquals("QUE MARCAS VENDE", text(host, "l_chk_e"));
        tick(host, "chk_2");
        tap(host, "b_chk_e");
        assertEquals("VENDE REFRESCOS", text(host, "l_txtencuesta"));
        // NO on question 8, whose NO target is 'null', so question 9 and the free-text question
        // are never asked.
        tap(host, "b_encuesta_2");
        // Three rows only: SI for question 1, the single ticked brand (chk_2 is MARCA B), and NO
        // for question 8.
        assertEquals("1=SI, 7=MARCA B, 8=NO", answers(host));
        assertNull(host.view("p_encuesta"));
        assertNotNull(named(host, "gest"));
    }
}
