// Stand-in for the B4A runtime's ListViewWrapper (ListView with single-line and two-line items), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Items are rows built from the item layouts (their Label/SecondLabel are templates:
 * text color, size, typeface, gravity and position are copied to every row).
 * Events: itemclick(position, value), itemlongclick(position, value); the value of an item is its
 * first text.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override
    protected ListView createView(Context context) {
        return new ListView(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final ListView v = getObject();
        final Adapter a = adapter();
        if (subExists(ba, eventName + "_itemclick"))
            v.setOnItemClickListener((p, view, position, id) -> ba.raiseEvent(v, eventName + "_itemclick", position, a.items.get(position).value));
        if (subExists(ba, eventName + "_itemlongclick"))
            v.setOnItemLongClickListener((p, view, position, id) -> {
                ba.raiseEvent(v, eventName + "_itemlongclick", position, a.items.get(position).value);
                return true;
            });
    }

    Adapter adapter() {
        ListView v = getObject();
        if (!(v.getAdapter() instanceof Adapter))
            v.setAdapter(new Adapter(v.getContext()));
        return (Adapter) v.getAdapter();
    }

    public void AddSingleLine(Object text) {
        adapter().add(adapter().single, text, null, text);
    }

    public void AddTwoLines(Object text1, Object text2) {
        adapter().add(adapter().two, text1, text2, text1);
    }

    public void Clear() {
        Adapter a = adapter();
        a.items.clear();
        a.notifyDataSetChanged();
    }

    public SingleLineLayout getSingleLineLayout() {
        return adapter().single;
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return adapter().two;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return adapter().twoBitmap;
    }

    static LabelWrapper templateLabel(Context c, int top, int height, float textSize) {
        LabelWrapper l = new LabelWrapper();
        TextView t = l.createView(c);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        t.setLayoutParams(new BALayout.LayoutParams(dip(c, 5), top, ViewGroup.LayoutParams.MATCH_PARENT, height));
        l.setObject(t);
        return l;
    }

    static int dip(Context c, int d) {
        return Math.round(d * c.getResources().getDisplayMetrics().density);
    }

    public static class SingleLineLayout {
        public LabelWrapper Label;
        public Drawable Background;
        int itemHeight;

        SingleLineLayout(Context c) {
            itemHeight = dip(c, 50);
            Label = templateLabel(c, 0, ViewGroup.LayoutParams.MATCH_PARENT, 16);
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    public static class TwoLinesLayout extends SingleLineLayout {
        public LabelWrapper SecondLabel;

        TwoLinesLayout(Context c) {
            super(c);
            itemHeight = dip(c, 60);
            Label = templateLabel(c, dip(c, 2), dip(c, 35), 18);
            SecondLabel = templateLabel(c, dip(c, 37), dip(c, 20), 14);
        }
    }

    public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
        /**
         * In this stub the bitmap layout holds no image view: only the two labels are moved 60dip
         * to the right. B4A's TwoLinesAndBitmap layout also has an ImageView for each item's
         * bitmap.
         */
        TwoLinesAndBitmapLayout(Context c) {
            super(c);
            ((BALayout.LayoutParams) Label.getObject().getLayoutParams()).left = dip(c, 60);
            ((BALayout.LayoutParams) SecondLabel.getObject().getLayoutParams()).left = dip(c, 60);
        }
    }

    static class Item {
        SingleLineLayout layout;
        CharSequence text1, text2;
        Object value;
    }

    static class Adapter extends BaseAdapter {
        final ArrayList<Item> items = new ArrayList<>();
        final SingleLineLayout single;
        final TwoLinesLayout two;
        final TwoLinesAndBitmapLayout twoBitmap;

        Adapter(Context c) {
            single = new SingleLineLayout(c);
            two = new TwoLinesLayout(c);
            twoBitmap = new TwoLinesAndBitmapLayout(c);
        }

        void add(SingleLineLayout layout, Object text1, Object text2, Object value) {
            Item i = new Item();
            i.layout = layout;
            i.text1 = TextViewWrapper.toText(text1);
            i.text2 = text2 == null ? null : TextViewWrapper.toText(text2);
            i.value = value;
            items.add(i);
            notifyDataSetChanged();
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position).value;
        }

        public long getItemId(int position) {
            return position;
        }

        static TextView copy(TextView template, CharSequence text) {
            TextView t = new TextView(template.getContext());
            t.setText(text);
            t.setTextColor(template.getTextColors());
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            t.setTypeface(template.getTypeface());
            t.setGravity(template.getGravity());
            t.setVisibility(template.getVisibility());
            BALayout.LayoutParams p = (BALayout.LayoutParams) ViewWrapper.lp(template);
            t.setLayoutParams(new BALayout.LayoutParams(p.left, p.top, p.width, p.height));
            return t;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Item i = items.get(position);
            BALayout row = new BALayout(parent.getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i.layout.itemHeight));
            if (i.layout.Background != null && i.layout.Background.getConstantState() != null)
                row.setBackground(i.layout.Background.getConstantState().newDrawable());
            row.addView(copy(i.layout.Label.getObject(), i.text1));
            if (i.layout instanceof TwoLinesLayout)
                row.addView(copy(((TwoLinesLayout) i.layout).SecondLabel.getObject(), i.text2));
            return row;
        }
    }
}
