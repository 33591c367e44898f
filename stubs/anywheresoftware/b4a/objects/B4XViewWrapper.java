// Stand-in for the B4A runtime's B4XViewWrapper (cross-platform view access), with XUI and B4XBitmapWrapper, written from this app's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** Works on any View; text members need a TextView, view-list members a ViewGroup. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    private View view() {
        return (View) getObject();
    }

    private ViewGroup group() {
        return (ViewGroup) getObject();
    }

    private TextView text() {
        return (TextView) getObject();
    }

    public void setLeft(int left) {
        View v = view();
        ViewWrapper.setLayout(v, left, ViewWrapper.topOf(v), ViewWrapper.lp(v).width, ViewWrapper.lp(v).height);
    }

    public int getTop() {
        return ViewWrapper.topOf(view());
    }

    public int getWidth() {
        return ViewWrapper.widthOf(view());
    }

    public int getHeight() {
        return ViewWrapper.heightOf(view());
    }

    public void setHeight(int height) {
        View v = view();
        ViewWrapper.setLayout(v, ViewWrapper.leftOf(v), ViewWrapper.topOf(v), ViewWrapper.lp(v).width, height);
    }

    /** The final position is applied at once (nothing is drawn, so no frames are shown). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        ViewWrapper.setLayout(view(), left, top, width, height);
    }

    public boolean getVisible() {
        return view().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        view().setBackgroundColor(color);
    }

    public void RequestFocus() {
        view().requestFocus();
    }

    public String getText() {
        return text().getText().toString();
    }

    public void setText(Object value) {
        text().setText(TextViewWrapper.toText(value));
    }

    public void SetTextAlignment(String vertical, String horizontal) {
        text().setGravity(TextViewWrapper.alignment(vertical, horizontal));
    }

    public void SetTextSizeAnimated(int duration, float size) {
        text().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void AddView(View child, int left, int top, int width, int height) {
        group().addView(child, ViewWrapper.paramsFor(group(), left, top, width, height));
    }

    public int getNumberOfViews() {
        return group().getChildCount();
    }

    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(group().getChildAt(index));
        return w;
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(group(), layoutFile, ba);
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** format: a Bitmap.CompressFormat. */
        public void WriteToStream(Object out, int quality, Object format) {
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
            return BA.applicationContext.getFilesDir().getAbsolutePath();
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
