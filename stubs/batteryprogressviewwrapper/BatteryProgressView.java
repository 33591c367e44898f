// Stand-in view for the battery progress view B4A library: a plain View drawing the battery level, written from this app's callers.
package batteryprogressviewwrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.View;

/** Shows the battery level (from the ACTION_BATTERY_CHANGED broadcast) as a filled bar and a percentage.
 *  A layout names it as {@code <batteryprogressviewwrapper.BatteryProgressView android:tag="bpv1" .../>}. */
public class BatteryProgressView extends View {
    private int level = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update(intent);
        }
    };

    public BatteryProgressView(Context context) {
        this(context, null);
    }

    public BatteryProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void update(Intent intent) {
        if (intent == null) return;
        int l = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int s = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        level = l < 0 || s <= 0 ? -1 : l * 100 / s;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update(getContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawRect(1, 1, w - 1, h - 1, paint);
        if (level < 0) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(level <= 20 ? Color.RED : Color.GREEN);
        canvas.drawRect(2, 2, 2 + (w - 4) * level / 100f, h - 2, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(h / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(level + "%", w / 2f, h * 0.68f, paint);
    }
}
