package zalravia.keymon.com.mx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import ice.zxing.b4aZXingLib;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client's data on the card: the store's QR code (J40), its photo (J41), comments, contact name, phone,
 * call, debt, loyalty plan and invoice flag (J42). */
@RunWith(RobolectricTestRunner.class)
public class ClienteDatosTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    /** The store's code in front of the scanner, then the seller taps QR. */
    private void scan(String code) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 120, 120);
        Bitmap b = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++)
            for (int y = 0; y < 120; y++)
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        b4aZXingLib.SetScanPicture(b);
        host.click("bt_qr");
    }

    @Test
    public void qrPhotoAndClientData() throws Exception {
        host.start();
        // C001's store already carries a code; C002 (credit client) owes a balance from 12 days ago
        Day.server(host, "UPDATE CAT_CLIENTE SET CAT_CL_NUM_SERIEFISICO = 'ABC1234' WHERE CAT_CL_CODIGO = 'C001'");
        Day.server(host, "INSERT INTO ABONOS VALUES ('10', '101', 'N1', 'C002', 350.5, date('now', 'localtime', '-12 day'))");
        host.loadDay();
        // the loyalty plan is offered in warehouses 46 and 6 only
        Day.local(host, "UPDATE CAT_ALMACEN SET ID_ALMACEN = '46'");
        host.openClient("C002");
        host.click("b_inicio_fin_venta2");

        // J40: a code another client holds and a code of the wrong length are refused; a new one is stored
        assertEquals("SIN CODIGO", Day.text(host, "l_qr"));
        scan("ABC1234");
        scan("QR1");
        assertNull(host.value("SELECT 1 FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C002' AND CAT_CL_NUM_SERIEFISICO <> '0'"));
        scan("QR12345");
        assertEquals("[Código ya asignado, Código No Valido, El código QR12345 es correcto?]",
                host.dialogs.subList(host.dialogs.size() - 3, host.dialogs.size()).toString());
        assertEquals("QR12345 19.4342 -99.1355", host.value("SELECT CAT_CL_NUM_SERIEFISICO || ' ' || CAT_CL_LAT || ' ' || CAT_CL_LONG FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C002'"));
        assertEquals("C002 QR12345 19.4342 -99.1355", host.value("SELECT CODIGOKMTS || ' ' || CODIGOB || ' ' || LAT || ' ' || LON FROM HIST_CODIGO_BARRAS"));
        assertEquals("QR12345", Day.text(host, "l_qr"));

        // J41: the camera's picture is kept full size and reduced; the reduced copy is the client's photo
        host.click("imageview4");
        host.click("b_foto");
        File[] fotos = new File(host.app.getFilesDir(), "md").listFiles(File::isFile);
        assertEquals(1, fotos.length);
        File reducida = new File(host.app.getFilesDir(), "md/reduccion/" + fotos[0].getName());
        SQLiteDatabase db = host.db();
        android.database.Cursor c = db.rawQuery("SELECT foto FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C002'", null);
        c.moveToFirst();
        byte[] blob = c.getBlob(0);
        db.close();
        assertArrayEquals(Files.readAllBytes(reducida.toPath()), blob);
        Bitmap foto = BitmapFactory.decodeByteArray(blob, 0, blob.length);
        assertTrue(foto.getWidth() <= 225 && foto.getHeight() <= 300 && fotos[0].length() > 0);

        // J42: a comment (kept as temporary)
        host.click("b_comentarios");
        host.type("et_comentario", "Pide mas refresco");
        host.click("chb_com");
        host.click("b_agregarcom");
        assertEquals("Pide mas refresco C002 1", host.value("SELECT COMENTARTIO || ' ' || CLIENTE || ' ' || comentario_tmp FROM COMENTARIOS"));
        assertEquals("Pide mas refresco", String.valueOf(((ListView) host.view("lv_comentarios")).getItemAtPosition(0)));
        host.click("b_cerarcom");

        // the contact's name
        host.view("l_atiende").performLongClick();
        host.type("et_atiende", "PEDRO SOLIS");
        host.click("b_acepatiende");
        assertEquals("PEDRO SOLIS PEDRO SOLIS", host.value("SELECT ATIENDE || ' ' || (SELECT CAT_CL_ATIENDE1 FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C002') FROM ATIENDE WHERE CLIENTE = 'C002'"));
        assertEquals("PEDRO SOLIS", Day.text(host, "l_atiende"));

        // the phone: not 10 digits is refused, 10 are stored
        host.view("label19").performLongClick();
        host.type("et_telefono", "55512");
        host.click("b_aceptelefono");
        assertEquals("Por favor captura un numero de teléfono valido.", Day.lastDialog(host));
        assertNull(host.value("SELECT TELEFONO FROM TELEFONO"));
        host.type("et_telefono", "5551234567");
        host.click("b_aceptelefono");
        assertEquals("5551234567 5551234567", host.value("SELECT TELEFONO || ' ' || (SELECT CAT_CL_TELEFONO FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C002') FROM TELEFONO WHERE CLIENTE = 'C002'"));

        // a tap on the phone opens the dialer with it
        host.view("label19").performClick();
        Intent dial = shadowOf(host.app).peekNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:5551234567", dial.getAction() + " " + dial.getData());

        // the debt: balance and days late beyond the 7 credit days (+1 of grace)
        host.click("l_limite");
        assertTrue(Day.text(host, "l_deuda"), Day.text(host, "l_deuda").matches("(?s)Monto de la deuda:\\s+\\$ 350\\.5\\s+Dias de atraso:\\s+4"));
        host.click("b_okdeuda");

        // the loyalty plan: joined once, then no longer offered
        host.click("btnplanlealtad");
        host.click("btnaceptaplanlealtad");
        assertEquals("1", host.value("SELECT PL_BANDERA FROM PLAN_LEALTAD WHERE PL_CLIENTE = 'C002'"));
        assertNull(host.view("btnplanlealtad"));

        // the invoice flag goes with the order when the visit is saved (the order line stands for one taken)
        Day.local(host, "INSERT INTO PEDIDO (PE_CEDIS, PE_COSTO_TOT, PE_COSTOU, PE_CANT, PE_PRONOMBRE, PE_PROID, PE_CLIENTE, PE_COSTO_SIN) VALUES ('', 30, 15, 2, 'REFRESCO COLA 600ML', 'P001', 'C002', 30)");
        host.click("ch_factura");
        host.click("guardar");
        assertEquals("1", host.value("SELECT PC_FACTURA FROM PEDIDO_CLIENTE WHERE PC_CLIENTE = 'C002'"));
    }
}
