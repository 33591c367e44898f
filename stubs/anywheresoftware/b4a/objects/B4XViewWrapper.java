// Stand-in for the B4A runtime's B4XViewWrapper (cross-platform view access), with XUI and B4XBitmapWrapper, written from this app's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/** Works on any View; text members need a TextView, view-list members a ViewGroup. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    private ConcreteViewWrapper view() {
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject());
    }

    private PanelWrapper group() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject());
    }

    private TextViewWrapper<TextView> text() {
        return AbsObjectWrapper.ConvertToWrapper(new TextViewWrapper<TextView>(), getObject());
    }

    public void setLeft(int left) {
        view().setLeft(left);
    }

    public int getTop() {
        return view().getTop();
    }

    public int getWidth() {
        return view().getWidth();
    }

    public int getHeight() {
        return view().getHeight();
    }

    public void setHeight(int height) {
        view().setHeight(height);
    }

    /** The final position is applied at once (nothing is drawn, so no frames are shown). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        ViewWrapper.setLayout(view().getObject(), left, top, width, height);
    }

    public boolean getVisible() {
        return view().getVisible();
    }

    public void setVisible(boolean visible) {
        view().setVisible(visible);
    }

    public void setColor(int color) {
        view().setColor(color);
    }

    public void RequestFocus() {
        view().RequestFocus();
    }

    public String getText() {
        return text().getText();
    }

    public void setText(Object value) {
        text().setText(value);
    }

    public void SetTextAlignment(String vertical, String horizontal) {
        text().getObject().setGravity(TextViewWrapper.alignment(vertical, horizontal));
    }

    public void SetTextSizeAnimated(int duration, float size) {
        text().SetTextSizeAnimated(duration, size);
    }

    public void AddView(View child, int left, int top, int width, int height) {
        group().AddView(child, left, top, width, height);
    }

    public int getNumberOfViews() {
        return group().getObject().getChildCount();
    }

    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(group().getObject().getChildAt(index));
        return w;
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        group().LoadLayout(layoutFile, ba);
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** format: a Bitmap.CompressFormat. */
        public void WriteToStream(Object out, int quality, Object format) {
            // The format argument is cast to Bitmap.CompressFormat here, unlike B4A's
            // B4XBitmap.WriteToStream, which takes the format as the string "JPEG" or "PNG".
            getObject().compress((Bitmap.CompressFormat) format, quality, (OutputStream) out);
        }
    }

    public static class XUI {
        /** A new panel; its click raises {@code <eventname>_click}. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p.getObject());
            return w;
        }

        public static String getDefaultFolder() {
            return File.getDirInternal();
        }

        /** The bitmap of dir/file scaled to width x height (keeping its aspect ratio inside them if asked). */
        public static B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) {
            Bitmap b = BitmapFactory.decodeFile(new java.io.File(dir, fileName).getPath());
            if (b == null)
                throw new RuntimeException("Cannot load bitmap: " + dir + "/" + fileName);
            int w = width, h = height;
            if (keepAspectRatio) {
                float r = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
                w = Math.max(1, Math.round(b.getWidth() * r));
                h = Math.max(1, Math.round(b.getHeight() * r));
            }
            B4XBitmapWrapper bw = new B4XBitmapWrapper();
            bw.setObject(Bitmap.createScaledBitmap(b, w, h, true));
            return bw;
        }
    }
}
