// Stand-in for the RSPopupMenu B4A library (an android.widget.PopupMenu), written from this app's callers.
package com.rootsoft.rspopupmenu;

import android.view.View;
import android.widget.PopupMenu;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import java.util.Locale;

/** Item clicks raise {@code <event>_menuitemclick(itemId)}; closing raises {@code <event>_dismiss}. */
public class RSPopupMenu {
    private PopupMenu popup;

    public void Initialize(final BA ba, String eventName, ConcreteViewWrapper anchor) {
        final String ev = eventName.toLowerCase(Locale.ROOT);
        View v = (View) anchor.getObject();
        popup = new PopupMenu(v.getContext(), v);
        popup.setOnMenuItemClickListener(item ->
                Boolean.TRUE.equals(ba.raiseEvent(RSPopupMenu.this, ev + "_menuitemclick", item.getItemId())));
        popup.setOnDismissListener(menu -> ba.raiseEvent(RSPopupMenu.this, ev + "_dismiss"));
    }

    public void AddMenuItem(int itemId, int order, String title) {
        popup.getMenu().add(0, itemId, order, title);
    }

    public void Show() {
        popup.show();
    }
}
