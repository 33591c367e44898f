// Stand-in for the B4A runtime's BALayout (absolute-position ViewGroup), written from this app's callers.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

/**
 * A ViewGroup that places each child at its LayoutParams left/top with its width/height in pixels
 * (MATCH_PARENT = to the parent's right/bottom edge, WRAP_CONTENT = the child's own size).
 * Inflated from XML, a child's left/top come from android:layout_x / android:layout_y.
 */
public class BALayout extends ViewGroup {
    private static float deviceScale = 1f;

    public BALayout(Context context) {
        super(context);
    }

    public BALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDeviceScale(float scale) {
        deviceScale = scale;
    }

    public static float getDeviceScale() {
        return deviceScale;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }

        public LayoutParams() {
            this(0, 0, WRAP_CONTENT, WRAP_CONTENT);
        }
    }

    private static int childSpec(int size, int avail, int availMode) {
        if (size >= 0)
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (availMode == MeasureSpec.UNSPECIFIED)
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        return MeasureSpec.makeMeasureSpec(Math.max(0, avail),
                size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec), hMode = MeasureSpec.getMode(heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        int maxRight = 0, maxBottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE)
                continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.measure(childSpec(lp.width, w - lp.left, wMode), childSpec(lp.height, h - lp.top, hMode));
            maxRight = Math.max(maxRight, lp.left + c.getMeasuredWidth());
            maxBottom = Math.max(maxBottom, lp.top + c.getMeasuredHeight());
        }
        // Inside a ScrollView the height comes UNSPECIFIED: an explicit own height then wins.
        ViewGroup.LayoutParams own = getLayoutParams();
        if (own != null && own.width >= 0 && wMode == MeasureSpec.UNSPECIFIED)
            maxRight = own.width;
        if (own != null && own.height >= 0 && hMode == MeasureSpec.UNSPECIFIED)
            maxBottom = own.height;
        setMeasuredDimension(wMode == MeasureSpec.EXACTLY ? w : wMode == MeasureSpec.AT_MOST ? Math.min(w, maxRight) : maxRight,
                hMode == MeasureSpec.EXACTLY ? h : hMode == MeasureSpec.AT_MOST ? Math.min(h, maxBottom) : maxBottom);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE)
                continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        @SuppressWarnings("deprecation")
        AbsoluteLayout.LayoutParams a = new AbsoluteLayout.LayoutParams(getContext(), attrs);
        return new LayoutParams(a.x, a.y, a.width, a.height);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams)
            return new LayoutParams(((MarginLayoutParams) p).leftMargin, ((MarginLayoutParams) p).topMargin, p.width, p.height);
        return new LayoutParams(0, 0, p.width, p.height);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
