/*
 * Draws a thin bar. onMeasure fixes its height and onDraw paints a full-width track, then the same
 * rounded shape cut to the progress share of the width; both setters redraw at once.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** One page's segment of an article's progress indicator: a rounded track filled to its progress (0-100). */
public class DetailSection extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress = 0f;

    public DetailSection(Context context) {
        super(context);
        setColor(Color.WHITE);
    }

    /** The fill colour; the track is the same colour at a third of its opacity. */
    public void setColor(int color) {
        fillPaint.setColor(color);
        trackPaint.setColor(color);
        // An opaque colour has alpha 255, so the track gets 85.
        trackPaint.setAlpha(Color.alpha(color) / 3);
        invalidate();
    }

    public void setTargetProgress(float progress) {
        // Clamped so the fill stays within the track, e.g. 130 draws as 100.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 3 dp rounded to whole pixels: at density 2.75, 8.25 + 0.5 is cut to 8 px. The parent's
        // spec sets only the width.
        int height = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // At progress 40 on a 200 px view, the fill ends at 80 px.
        rect.right = getWidth() * progress / 100f;
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }
}
