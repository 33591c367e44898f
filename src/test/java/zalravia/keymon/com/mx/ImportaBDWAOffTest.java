package zalravia.keymon.com.mx;

/** J09 with the option IMPORTAR_BD_WA off: the shared database is left alone, kmt.db stays. */
public class ImportaBDWAOffTest extends ImportaBDWATest {
    @Override
    boolean option() {
        return false;
    }
}
