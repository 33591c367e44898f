// Stand-in for the B4A runtime's CanvasWrapper.BitmapWrapper (android.graphics.Bitmap), written from this app's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Decodes (dir, file); DirAssets works. */
        public void Initialize(String dir, String fileName) throws IOException {
            InputStream in = File.OpenInput(dir, fileName).getObject();
            try {
                Initialize2(in);
            } finally {
                in.close();
            }
        }

        /** Decodes the image in the stream (an InputStream). */
        public void Initialize2(Object inputStream) throws IOException {
            Bitmap b = BitmapFactory.decodeStream((InputStream) inputStream);
            if (b == null)
                throw new IOException("Error loading bitmap.");
            setObject(b);
        }
    }
}
