// Stand-in for CalendarView's month view base (com.haibin.calendarview), written from this app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public abstract class MonthView extends View {
    /**
     * Colours and the 14sp text size are fixed in this stub; in CalendarView the month view takes
     * them from the calendar's attributes.
     */
    protected final Paint mCurMonthTextPaint = paint(Color.DKGRAY), mOtherMonthTextPaint = paint(Color.LTGRAY),
            mCurMonthLunarTextPaint = paint(Color.GRAY), mSelectedLunarTextPaint = paint(Color.WHITE),
            mOtherMonthLunarTextPaint = paint(Color.LTGRAY), mSchemePaint = paint(Color.LTGRAY),
            mSelectedPaint = paint(Color.parseColor("#2C77EF")), mSchemeTextPaint = paint(Color.WHITE),
            mSelectTextPaint = paint(Color.WHITE), mCurDayTextPaint = paint(Color.parseColor("#2C77EF")),
            mCurDayLunarTextPaint = paint(Color.parseColor("#2C77EF"));
    protected int mItemHeight, mItemWidth;
    protected float mTextBaseLine;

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
        mItemWidth = w / 7;
        mItemHeight = h / 6;
        mTextBaseLine = mItemHeight / 2f - (mCurMonthTextPaint.ascent() + mCurMonthTextPaint.descent()) / 2;
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
