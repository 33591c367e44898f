// Stand-in for the B4A runtime's EditTextWrapper (an EditText), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** Events: textchanged(old, new), enterpressed, focuschanged(hasFocus), click, longclick. */
public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText createView(Context context) {
        return new EditText(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final EditText v = getObject();
        if (subExists(ba, eventName + "_textchanged"))
            v.addTextChangedListener(new TextWatcher() {
                String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ba.raiseEvent(v, eventName + "_textchanged", old, s.toString());
                }

                public void afterTextChanged(Editable s) {
                }
            });
        if (subExists(ba, eventName + "_enterpressed"))
            v.setOnEditorActionListener((t, actionId, event) -> {
                if (actionId == EditorInfo.IME_NULL && event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                    return true;
                ba.raiseEvent(v, eventName + "_enterpressed");
                return false;
            });
        if (subExists(ba, eventName + "_focuschanged"))
            v.setOnFocusChangeListener((x, hasFocus) -> ba.raiseEvent(v, eventName + "_focuschanged", hasFocus));
    }

    public void setSelectionStart(int position) {
        getObject().setSelection(position);
    }
}
