// Stand-in for MPAndroidChart (not served by any registry): a small View that draws the pie.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Slices are drawn in entry order, starting at 12 o'clock and going clockwise, each sweeping
 * value / sum of values of the full circle. Negative or non-finite values count as 0.
 */
public class PieChart extends View {

    private static final float HOLE_RADIUS_PERCENT = 50f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * The Description and Legend objects are only handed out for callers to configure. onDraw
     * never draws them, whereas MPAndroidChart draws both by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private PieData data;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private boolean drawEntryLabels = true;
    private float phase = 1f;
    private ValueAnimator animator;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
        invalidate();
    }

    /**
     * The flag is stored but never read, and this stub never draws entry labels. MPAndroidChart
     * draws entry labels while this setting is enabled.
     */
    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    /** Grows the slices from nothing to their full sweep over the given time. */
    public void animateY(int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phase = 0f;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            phase = 1f;
        }
        super.onDetachedFromWindow();
    }

    private static float usable(float value) {
        return (Float.isNaN(value) || Float.isInfinite(value) || value < 0f) ? 0f : value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet dataSet = data != null ? data.getDataSet() : null;
        if (dataSet == null) {
            return;
        }
        List<PieEntry> entries = dataSet.getEntries();
        float sum = 0f;
        for (PieEntry entry : entries) {
            sum += usable(entry.getValue());
        }
        if (sum <= 0f || Float.isInfinite(sum)) {
            return;
        }

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        boolean hole = drawHole;
        int saveCount = hole ? canvas.saveLayer(oval, null) : -1;

        // Canvas angles start at 3 o'clock and go clockwise, so 12 o'clock is -90.
        float angle = -90f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = usable(entries.get(i).getValue()) / sum * 360f * phase;
            if (sweep > 0f) {
                slicePaint.setColor(dataSet.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, slicePaint);
            }
            angle += sweep;
        }

        if (hole) {
            float holeRadius = radius * HOLE_RADIUS_PERCENT / 100f;
            // Punch the hole out first so a transparent hole colour shows what is behind the view.
            canvas.drawCircle(cx, cy, holeRadius, clearPaint);
            holePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, holePaint);
            canvas.restoreToCount(saveCount);
        }
    }
}
