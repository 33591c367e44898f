package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J33: starting a sale asks the catalogue survey (CAT_ENCUESTA_PREGUNTA) in its order and records each
 * answer type in HIST_ENCUESTA. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueSurveyTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    /** The server's catalogue for warehouse 10: yes/no, checkboxes, a yes/no that goes on to a three-choice
     * question on SI and ends the survey on NO, the three choices, free text. */
    static void catalogue(Host host) throws Exception {
        Day.server(host, "UPDATE CAT_ENCUESTA_PREGUNTA SET CAT_EP_ORDEN_PREGUNTA = 5 WHERE CAT_EP_ID = '2'");
        Day.server(host, "INSERT INTO CAT_ENCUESTA_PREGUNTA (CAT_EP_ALMACEN, CAT_EP_ID, CAT_EP_IDTIPOPREGUNTA, CAT_CE_DESCRIPCION,"
                + " CAT_EP_PREGUNTA, CAT_EP_RES1_PRED, CAT_EP_RES2_PRED, CAT_EP_RES3_PRED, CAT_EP_ORDEN_PREGUNTA) VALUES"
                + " ('10', '7', '6', 'SERVICIO', 'QUE MARCAS VENDE', 'MARCA A', 'MARCA B', 'MARCA C', 2),"
                + " ('10', '8', '4', 'SERVICIO', 'VENDE REFRESCOS', '9', 'null', '', 3),"
                + " ('10', '9', '2', 'SERVICIO', 'CUANTAS CAJAS POR SEMANA', '1 A 5', '6 A 10', 'MAS DE 10', 4)");
    }

    /** The view loaded with this designer name on the page on screen (the survey puts question ids in the
     * tags), checked to be shown inside the screen. */
    static View named(Host host, String name) {
        View v = find(host.page(), name);
        if (v != null) // as a user scrolls a survey module to it
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        Rect r = new Rect();
        assertTrue(name + " shown\n" + host.screen(), v != null && v.isShown() && v.getGlobalVisibleRect(r)
                && r.left >= 0 && r.top >= 0 && r.right <= host.page().getWidth() && r.bottom <= host.page().getHeight());
        return v;
    }

    private static View find(View v, String name) {
        if (name.equalsIgnoreCase(LayoutBuilder.getName(v)))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), name);
                if (f != null)
                    return f;
            }
        return null;
    }

    static void tap(Host host, String name) {
        named(host, name).performClick();
        host.pump();
        host.advance(Duration.ofMillis(300));
    }

    static void tick(Host host, String name) {
        ((CompoundButton) named(host, name)).setChecked(true);
        host.pump();
    }

    static String text(Host host, String name) {
        return String.valueOf(((TextView) named(host, name)).getText());
    }

    static String answers(Host host) throws Exception {
        return host.value("SELECT group_concat(HE_TIPO || '=' || HE_RES, ', ') FROM (SELECT * FROM HIST_ENCUESTA"
                + " WHERE HE_CLIE = 'C001' ORDER BY rowid)");
    }

    @Test
    public void startingASaleAsksTheStoredQuestionsInOrder() throws Exception {
        host.start();
        catalogue(host);
        host.loadDay();
        host.openClient("C001");
        host.click("gest");
        assertEquals("EL CLIENTE TIENE EXHIBIDOR", text(host, "l_txtencuesta"));
        tap(host, "b_encuesta_1");
        assertEquals("QUE MARCAS VENDE", text(host, "l_chk_e"));
        tick(host, "chk_1");
        tick(host, "chk_3");
        tap(host, "b_chk_e");
        assertEquals("VENDE REFRESCOS", text(host, "l_txtencuesta"));
        tap(host, "b_encuesta_1");
        assertEquals("CUANTAS CAJAS POR SEMANA", text(host, "l_txtencuesta"));
        assertEquals("MAS DE 10", text(host, "b_encuesta_3"));
        tap(host, "b_encuesta_2");
        assertEquals("COMENTARIOS DEL CLIENTE", text(host, "l_txtencuesta"));
        ((TextView) named(host, "et_encuesta")).setText("BUEN CLIENTE");
        tap(host, "b_encuesta_continuar");
        assertEquals("1=SI, 7=MARCA A, 7=MARCA C, 8=SI, 9=6 A 10, 2=BUEN CLIENTE", answers(host));
        assertEquals(null, host.view("p_encuesta"));
        // the survey is answered: starting the sale again opens the products
        host.click("gest");
        assertEquals("Productos", host.pageId());
    }
}
