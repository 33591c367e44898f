package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.widget.TextView;

import anywheresoftware.b4a.objects.MapFragmentWrapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras;

/** J13 background location (tracker: foreground notification, each fix to the main page and
 * HIST_GPS) and J28 the route map (one marker per located client in the colour of its state, the
 * colour filters, a client opened from its marker). */
@RunWith(RobolectricTestRunner.class)
public class RouteMapTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private static List<String> markers(MapFragmentWrapper.GoogleMap map) {
        List<String> l = new ArrayList<>();
        for (MapFragmentWrapper.Marker m : map.markers)
            l.add(m.title + " " + (int) m.hue);
        return l;
    }

    private void tap(String tag) {
        mapa_rutas.mostCurrent.getWindow().getDecorView().findViewWithTag(tag).performClick();
        host.pump();
    }

    @Test
    public void trackerAndRouteMap() throws Exception {
        host.start();
        host.loadDay();

        // J13: the tracker runs in the foreground and keeps the last fix
        Service tracker = host.services.get(tracker.class).get();
        Notification n = shadowOf(tracker).getLastForegroundNotification();
        assertNotNull(n);
        assertEquals("GUNA", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        host.locate(19.4400, -99.1400, 5);
        host.advance(Duration.ofSeconds(2));
        host.locate(19.4410, -99.1410, 5);
        assertEquals("19.441", b4xpages._mainpage(null)._lat_gps);
        assertEquals("-99.141", b4xpages._mainpage(null)._lon_gps);
        assertEquals("1 19.441 -99.141", host.value("SELECT COUNT(*) || ' ' || MAX(HGLAT) || ' ' || MAX(HGLON) FROM HIST_GPS"));

        // J28: C002 sold, C003 not sold today
        Day.local(host, "UPDATE kmt_info3 SET gestion = 2 WHERE CAT_CL_CODIGO = 'C002'");
        Day.local(host, "UPDATE kmt_info3 SET gestion = 3 WHERE CAT_CL_CODIGO = 'C003'");
        host.click("btn_ubicar");
        host.advance(Duration.ofSeconds(1));
        MapFragmentWrapper.GoogleMap map = mapa_rutas.mostCurrent._gmap.getObject();
        assertEquals(List.of("C001 240", "C004 240", "C002 120", "C003 0"), markers(map));
        tap("b_rojo");
        assertEquals(List.of("C003 0"), markers(map));
        tap("b_azul");
        assertEquals(List.of("C001 240", "C004 240"), markers(map));
        tap("b_todos");
        assertEquals(List.of("C001 240", "C004 240", "C002 120", "C003 0"), markers(map));

        // a tap on C004's info window opens its card
        GoogleMapsExtras.ClickInfoWindow(map, map.markers.get(1));
        host.advance(Duration.ofSeconds(1));
        assertTrue(mapa_rutas.mostCurrent.isFinishing());
        assertEquals("Cliente", host.pageId());
        assertEquals("C004", String.valueOf(((TextView) host.view("la_cuenta")).getText()));
    }
}
