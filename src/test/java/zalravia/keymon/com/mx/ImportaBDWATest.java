package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import anywheresoftware.b4a.sql.SQL;


import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J09: with the option IMPORTAR_BD_WA on, a kmt.db shared to the app (the intent main is started with) replaces
 * the app's database on start; ImportaBDWAOffTest runs it with the option off. */
@RunWith(RobolectricTestRunner.class)
public class ImportaBDWATest {
    final Host host = new Host();

    boolean option() {
        return true;
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void aSharedDatabaseReplacesKmtDbOnStart() throws Exception {
        host.setting("IMPORTAR_BD_WA", String.valueOf(option()));
        // a kmt.db from another phone with this version of the app (made from this one's when the app reads it),
        // shared through a chat app's content provider
        Uri uri = Uri.parse("content://com.chat.provider/media/kmt.db");
        shadowOf(host.app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                File shared = new File(host.app.getCacheDir(), "shared.db");
                Files.copy(new File(host.app.getFilesDir(), "kmt.db").toPath(), shared.toPath(), StandardCopyOption.REPLACE_EXISTING);
                SQLiteDatabase db = SQLiteDatabase.openDatabase(shared.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                db.execSQL("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES ('ORIGEN', 'otro telefono')");
                db.close();
                return new FileInputStream(shared);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        host.start(new Intent(Intent.ACTION_SEND).setClass(host.app, main.class).setType("application/octet-stream")
                .putExtra(Intent.EXTRA_STREAM, uri));

        String expected = option() ? "otro telefono" : null;
        assertEquals(expected, host.value("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'ORIGEN'"));
        // the app works on the database it has now
        for (SQL sql : new SQL[]{starter._skmt, b4xpages._mainpage(null)._skmt})
            try (Cursor c = sql.ExecQuery("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'ORIGEN'")) {
                assertEquals(expected, c.moveToFirst() ? c.getString(0) : null);
            }
    }
}
