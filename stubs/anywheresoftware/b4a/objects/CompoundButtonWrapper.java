// Stand-in for the B4A runtime's CompoundButtonWrapper (CheckBox, RadioButton), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

/** Event: checkedchange(checked). RadioButtons in the same parent form one group. */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final T v = getObject();
        final boolean raise = subExists(ba, eventName + "_checkedchange");
        if (raise || v instanceof RadioButton)
            v.setOnCheckedChangeListener((b, checked) -> {
                if (checked && v instanceof RadioButton && v.getParent() instanceof ViewGroup) {
                    ViewGroup p = (ViewGroup) v.getParent();
                    for (int i = 0; i < p.getChildCount(); i++) {
                        View c = p.getChildAt(i);
                        if (c != v && c instanceof RadioButton)
                            ((RadioButton) c).setChecked(false);
                    }
                }
                if (raise)
                    ba.raiseEvent(v, eventName + "_checkedchange", checked);
            });
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context context) {
            return new CheckBox(context);
        }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton createView(Context context) {
            return new RadioButton(context);
        }
    }
}
