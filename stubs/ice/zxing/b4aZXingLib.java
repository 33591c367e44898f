// Stand-in for the b4aZXingLib B4A barcode scanner library, written from this app's callers; decoding is zxing core's.
package ice.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.io.File;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * The camera is a device, so the picture in front of it is given by the run: a Bitmap set with
 * {@link #SetScanPicture(Bitmap)} (used by the next scan only), else the image file
 * {@code <files dir>/scan.png} (File.DirInternal), read on every scan.
 * BeginScan posts to the main looper: a code found raises {@code <event>_result(format, text, bitmap)}
 * (format = zxing's name, e.g. "QR_CODE", "CODE_128"); a picture without a code raises
 * {@code <event>_timedout(true)}; no picture at all raises {@code <event>_usercancelled(true)}.
 */
public class b4aZXingLib {
    public static boolean isportrait;
    public static int timeoutDuration;
    public static double theViewFinderXfactor;
    public static double theViewFinderYfactor;
    public static int theResultColor;
    public static boolean mustVibrate;

    private static Bitmap nextPicture;

    /** The run puts a picture in front of the scanner for the next BeginScan. */
    public static void SetScanPicture(Bitmap picture) {
        nextPicture = picture;
    }

    public void BeginScan(final BA ba, String eventName) {
        final String ev = eventName.toLowerCase(Locale.ROOT);
        BA.handler.post(() -> {
            Bitmap picture = nextPicture;
            nextPicture = null;
            if (picture == null) {
                File f = new File(ba.context.getFilesDir(), "scan.png");
                if (f.exists()) picture = BitmapFactory.decodeFile(f.getAbsolutePath());
            }
            if (picture == null) {
                ba.raiseEvent(this, ev + "_usercancelled", true);
                return;
            }
            Result r = decode(picture);
            if (r == null) {
                ba.raiseEvent(this, ev + "_timedout", true);
                return;
            }
            CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
            bmp.setObject(picture);
            ba.raiseEvent(this, ev + "_result", r.getBarcodeFormat().name(), r.getText(), bmp);
        });
    }

    private static Result decode(Bitmap picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
