// Stand-in for CalendarView's month view base (com.haibin.calendarview), written from this app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public abstract class MonthView extends View {
    protected final Paint b = paint(Color.DKGRAY), c_3 = paint(Color.LTGRAY), d = paint(Color.GRAY), e = paint(Color.WHITE),
            f = paint(Color.LTGRAY), h = paint(Color.LTGRAY), i = paint(Color.parseColor("#2C77EF")), j = paint(Color.WHITE),
            k = paint(Color.WHITE), l = paint(Color.parseColor("#2C77EF")), m = paint(Color.parseColor("#2C77EF"));
    protected int p, q;
    protected float r;

    public MonthView(Context context) {
        super(context);
    }

    private Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        q = w / 7;
        p = h / 6;
        r = p / 2f - (b.ascent() + b.descent()) / 2;
    }

    protected abstract void t(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean u(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void v(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
