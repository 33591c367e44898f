// Stand-in for the B4A runtime's TextViewWrapper (text members shared by labels, buttons, edit texts), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    static CharSequence toText(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(Object text) {
        getObject().setText(toText(text));
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void SetTextSizeAnimated(int duration, float size) {
        // The duration is ignored here and the new size is set at once, while B4A animates the
        // text size over the given duration.
        setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    static int alignment(String vertical, String horizontal) {
        int g = "TOP".equalsIgnoreCase(vertical) ? Gravity.TOP : "BOTTOM".equalsIgnoreCase(vertical) ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        return g | ("LEFT".equalsIgnoreCase(horizontal) ? Gravity.LEFT : "RIGHT".equalsIgnoreCase(horizontal) ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
    }
}
