package zalravia.keymon.com.mx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (README): launches the app from its launcher activity and prints what the screen shows.
 * Not part of the test run: `mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dtest.redirect=false`. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.start();
        System.out.println(host.screen());
        host.stop();
    }
}
