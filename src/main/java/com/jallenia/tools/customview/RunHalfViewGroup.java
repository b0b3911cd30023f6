/*
 * A LinearLayout that paints a pair of coloured arcs turning behind its children. Each constructor
 * fills a list of colour arrays and starts an animator that repeats forever. Each update of the
 * animator's integer value selects an array and invalidates the view. On each draw, dispatchDraw
 * builds a SweepGradient from the selected array, fills an oversized circle with it, and then lets
 * LinearLayout draw the children on top. onLayout records the size used for the gradient centre
 * and the circle radius, and detaching from the window cancels and drops the animator.
 */
package com.jallenia.tools.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class RunHalfViewGroup extends LinearLayout {
    /**
     * Created and started in initAnimation, which every constructor calls; set to null on
     * detachment.
     */
    private ValueAnimator animator;
    private Paint paint;
    /**
     * Rebuilt on every draw from the current pattern, so no gradient is reused between frames.
     */
    private SweepGradient gradient;
    private int height = 0;
    float viewHeightF;
    float viewWidthF;
    /**
     * Set in onLayout and read in dispatchDraw for the gradient centre and the circle radius; 0
     * until the first layout.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Circle centre in pixels. Zero means not yet computed, so dispatchDraw fills it in on a draw
     * where it comes out nonzero and keeps that value afterwards, even if the size later changes.
     */
    int centerX;
    int centerY;

    public void setHeight(int height) {
        this.height = height;
    }

    public RunHalfViewGroup(Context context) {
        super(context);
        initAnimation();
    }

    public RunHalfViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    public RunHalfViewGroup(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimation();
    }

    private final int baseOffset = 0;
    private int colorIndex = 0;
    private int colorEnd = 0;
    /**
     * Latest animator value, from 0 to 21; the update listener copies it into colorIndex to choose
     * the pattern.
     */
    private int frame;

    private void initAnimation() {
        // Clearing first keeps the list at exactly 21 entries if this runs again on the same
        // instance; list position i holds pattern i+1.
        patterns.clear();
        patterns.add(pattern1);
        patterns.add(pattern2);
        patterns.add(pattern3);
        patterns.add(pattern4);
        patterns.add(pattern5);
        patterns.add(pattern6);
        patterns.add(pattern7);
        patterns.add(pattern8);
        patterns.add(pattern9);
        patterns.add(pattern10);
        patterns.add(pattern11);
        patterns.add(pattern12);
        patterns.add(pattern13);
        patterns.add(pattern14);
        patterns.add(pattern15);
        patterns.add(pattern16);
        patterns.add(pattern17);
        patterns.add(pattern18);
        patterns.add(pattern19);
        patterns.add(pattern20);
        patterns.add(pattern21);
        // Twenty-one steps over 1800 ms with a linear interpolator give one step roughly every 86
        // ms, so the arcs advance at a steady rate.
        animator = ValueAnimator.ofInt(0, 21);
        animator.setDuration(1800);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // With RESTART, the value jumps from 21 back to 0 at the end of each cycle.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                frame = (int) valueAnimator.getAnimatedValue();
                colorIndex = frame;
                colorEnd = frame + 20;
                // Requesting a redraw is what makes dispatchDraw pick up the new index; without it
                // the gradient would change only when something else redraws the view.
                invalidate();
            }
        });
        animator.start();
        // The default style is fill, so drawCircle paints a solid disc coloured entirely by the
        // shader.
        paint = new Paint();
    }


    /**
     * dispatchDraw runs for a ViewGroup even when it skips onDraw. Drawing here before
     * super.dispatchDraw places the gradient beneath the children.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The index is the frame modulo 20, so frames 0 to 19 map to patterns 1 to 20, and frames
        // 20 and 21 wrap to indices 0 and 1. Null positions spread the 21 colours evenly over the
        // full turn, one every 18 degrees, with the first and last at the same angle. The centre
        // here uses the full laid-out size, not the padded area.
        gradient = new SweepGradient(viewWidth / 2, viewHeight / 2, patterns.get(colorIndex % 20), null);
        paint.setShader(gradient);
        paint.setShader(gradient);

        if (centerX == 0) {
            // Middle of the content area: for width 400 with padding 20 left and 40 right, centerX
            // = 20 + (400 - 20 - 40) / 2 = 190.
            centerX = getPaddingLeft() + ((getWidth() - getPaddingLeft() - getPaddingRight()) / 2);
        }
        if (centerY == 0) {
            centerY = getPaddingTop() + ((getHeight() - getPaddingTop() - getPaddingBottom()) / 2);
        }

        // The radius exceeds the view's larger side by 100 px, so a circle centred in the middle
        // of the view reaches past every corner. For example, a 400 by 300 view has a
        // half-diagonal of 250 against a radius of 500.
        int r = Math.max(viewHeight, viewWidth);
        canvas.drawCircle(centerX, centerY, r + 100, paint);

        super.dispatchDraw(canvas);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the update callbacks, so no further invalidate calls reach a detached
        // view. The null check covers a second detachment.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // LinearLayout positions the children first, then the final size is cached. Before the
        // first layout these values stay 0, so an early draw would centre the gradient at the
        // origin and use a radius of 100.
        super.onLayout(changed, l, t, r, b);
        viewWidth = getWidth();
        viewWidthF = getWidth();
        viewHeight = getHeight();
        viewHeightF = getHeight();
    }


    /**
     * Each pattern holds 21 colours: transparent zeros and two runs of three opaque entries
     * roughly half a turn apart. From one pattern to the next, each run moves forward one slot, or
     * 18 degrees, wrapping past the end of the array. Stepping through the patterns makes the arcs
     * appear to rotate.
     */
    private final int[] pattern1 = new int[]{
            0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0, 0, 0, 0,
            Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0
    };


    private final int[] pattern2 = new int[]{
            0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0, 0, 0, 0,
            Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0
    };
    private final int[] pattern3 = new int[]{
            0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0, 0, 0, 0,
            Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0
    };
    private final int[] pattern4 = new int[]{
            0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0, 0, 0, 0,
            Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0
    };
    private final int[] pattern5 = new int[]{
            0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0, 0, 0, 0,
            Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49)
    };
    /**
     * Here the second run has wrapped: its entries sit at the last two slots and at slot 0, and
     * slots 20 and 0 fall on the same seam angle of the gradient.
     */
    private final int[] pattern6 = new int[]{
            Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0, 0, 0, 0,
            Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49)
    };
    private final int[] pattern7 = new int[]{
            Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0, 0, 0, 0,
            Color.argb(255, 244, 79, 49)
    };
    private final int[] pattern8 = new int[]{
            Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0, 0, 0, 0
    };
    private final int[] pattern9 = new int[]{
            0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0, 0, 0
    };
    private final int[] pattern10 = new int[]{
            0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0, 0
    };
    private final int[] pattern11 = new int[]{
            0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0, 0
    };
    private final int[] pattern12 = new int[]{
            0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0, 0
    };
    private final int[] pattern13 = new int[]{
            0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0, 0
    };
    private final int[] pattern14 = new int[]{
            0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49),
            0
    };
    private final int[] pattern15 = new int[]{
            0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49)
    };
    private final int[] pattern16 = new int[]{
            Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49)
    };
    private final int[] pattern17 = new int[]{
            Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49)
    };
    private final int[] pattern18 = new int[]{
            Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, 0
    };
    private final int[] pattern19 = new int[]{
            0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0
    };
    private final int[] pattern20 = new int[]{
            0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0
    };
    private final int[] pattern21 = new int[]{
            0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0, 0, 0, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), 0, 0, 0, 0, 0
    };
    /**
     * Filled in initAnimation. Field initialisers run before any constructor body, so this list
     * and every pattern array already exist when initAnimation adds them.
     */
    private final ArrayList<int[]> patterns = new ArrayList<>();

}
