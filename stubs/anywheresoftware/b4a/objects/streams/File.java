// Stand-in for the B4A runtime's File (folders, file and asset access, stream wrappers), written from this app's callers.
package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Folders are plain paths, except DirAssets, a marker that sends reads to the AssetManager
 * (read-only). Other code that reads a (dir, file) pair should go through OpenInput so that
 * DirAssets works.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    private static Context ctx() {
        return BA.applicationContext;
    }

    private static boolean isAssets(String dir) {
        return ASSETS.equals(dir);
    }

    private static java.io.File file(String dir, String name) {
        return new java.io.File(dir, name);
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return ctx().getFilesDir().getAbsolutePath();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String Combine(String dir, String name) {
        return file(dir, name).toString();
    }

    public static boolean Exists(String dir, String name) {
        if (isAssets(dir)) {
            try {
                ctx().getAssets().open(name).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return file(dir, name).exists();
    }

    public static boolean IsDirectory(String dir, String name) {
        return !isAssets(dir) && file(dir, name).isDirectory();
    }

    public static void MakeDir(String parent, String dir) {
        file(parent, dir).mkdirs();
    }

    public static boolean Delete(String dir, String name) {
        return file(dir, name).delete();
    }

    public static long Size(String dir, String name) {
        return file(dir, name).length();
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(isAssets(dir) ? ctx().getAssets().open(name) : new FileInputStream(file(dir, name)));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        if (isAssets(dir))
            throw new IOException("DirAssets is read-only");
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(file(dir, name), append));
        return w;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        Copy2(OpenInput(dirSource, fileSource).getObject(), OpenOutput(dirTarget, fileTarget, false).getObject());
    }

    /** Copies all of the input to the output and closes both. */
    public static void Copy2(Object in, Object out) throws IOException {
        InputStream i = (InputStream) in;
        OutputStream o = (OutputStream) out;
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = i.read(buf)) != -1)
                o.write(buf, 0, n);
        } finally {
            i.close();
            o.close();
        }
    }

    public static byte[] ReadBytes(String dir, String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Copy2(OpenInput(dir, name).getObject(), out);
        return out.toByteArray();
    }

    public static String ReadString(String dir, String name) throws IOException {
        return new String(ReadBytes(dir, name), StandardCharsets.UTF_8);
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        OutputStream o = OpenOutput(dir, name, false).getObject();
        try {
            o.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            o.close();
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void InitializeFromBytesArray(byte[] buffer, int startOffset, int maxCount) {
            setObject(new ByteArrayInputStream(buffer, startOffset, maxCount));
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Close() throws IOException {
            getObject().close();
        }
    }
}
