/*
 * Draws a horizontal BMI scale: eight coloured segments separated by narrow gaps, seven boundary
 * labels under the bar, and a marker bitmap above the bar at the current value's position.
 * setBMIValue rounds the value, picks the segment index and the state colour and text, rasterizes
 * the marker, and sizes the strip above the bar, then asks for layout and redraw. onMeasure turns
 * the view width into segment start and end x values and builds the paints. onDraw reads those
 * bounds together with rangeBounds and rangeIndex, so it relies on onMeasure having run first.
 * Getters fill in dp-scaled defaults whenever their fields are still zero.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.bmi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import java.math.BigDecimal;

import androidx.core.content.ContextCompat;

import strings.StringDecoder;

import app.model.ui.ChartConfig;

import app.prefs.AppSettings;


public class BMIView extends View {
    public float density;
    /**
     * These margins come from dimension resources in field initializers, which run after the View
     * constructor, so getResources already works; all of them feed the height sum in
     * getViewHeight.
     */
    public final float barTopMargin = this.getResources().getDimension(R.dimen.dp_4);
    public final float labelMargin = this.getResources().getDimension(R.dimen.dp_2);
    public final float bottomMargin = this.getResources().getDimension(R.dimen.dp_1);
    /**
     * Segment holding the current value, 0 to 7; setBMIValue sets it and onDraw uses it to pick
     * the bounds pair for interpolation.
     */
    public int rangeIndex = 0;
    public String lowestStateText;
    public final String[] stateTexts;
    public String highestStateText;
    public final float[] rangeBounds;
    public final String[] xCoordinateLabels;
    public final float barHeight;
    public final float[] segmentBounds;
    public float blankPercent;
    public float bmiValue;
    public int stateColor;
    public float blankWidth;
    /**
     * Marker image drawn at the top of the view; it stays null until setBMIValue runs with a
     * context, and until then onDraw draws no marker.
     */
    public Bitmap sliceBitmap;
    public int[] segmentColors;
    public int viewWidth;
    public String stateText;
    /**
     * Height of the strip above the bar where the marker sits; zero means unset, and
     * getRulerOffsetHeight then defaults it to 2 dp.
     */
    public float rulerOffsetHeight;
    public float unitTextSize;
    public float xCoordinateSize;
    public float rulerWidth;
    public float rulerValueTextSize;
    public float stateTextSize;
    public Paint coordinatePaint;
    public Paint statePaint;
    public Paint unitPaint;
    public Paint rulerPaint;
    public String bmiText;
    public String unitTextColor;
    public String rulerColor;

    public BMIView(final Context context, final AttributeSet set) {
        super(context, set);
        this.lowestStateText = StringDecoder.decode("", "");
        this.stateTexts = new String[] { StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") };
        this.highestStateText = StringDecoder.decode("", "");
        // Nine values bound the eight segments: segment i covers rangeBounds[i] to
        // rangeBounds[i+1], with 14.15 and 40.85 as the outer ends of the scale.
        this.rangeBounds = new float[] { 14.15f, 15.0f, 16.0f, 18.5f, 25.0f, 30.0f, 35.0f, 40.0f, 40.85f };
        this.xCoordinateLabels = new String[] { StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") };
        this.barHeight = this.getResources().getDimension(R.dimen.dp_11);
        // Start and end x of each of the eight segments, stored as pairs at 2i and 2i+1 and filled
        // in by onMeasure.
        this.segmentBounds = new float[16];
        // Width of each of the seven gaps, as a fraction of the view width.
        this.blankPercent = 0.009f;
        // Below rangeBounds[0], so until setBMIValue is called the marker is placed at x = 0.
        this.bmiValue = 3.0f;
        this.bmiText = StringDecoder.decode("", "");
        this.stateColor = Color.parseColor(StringDecoder.decode("", ""));
        this.stateText = "";
        this.unitTextColor = "";
        this.rulerColor = "";
        // Pixels per dp, used by the getters to turn their dp defaults into pixels.
        this.density = context.getResources().getDisplayMetrics().density;
        this.lowestStateText = context.getString(R.string.account_settings_underweight);
        // stateTexts[0] and stateTexts[7] use the same resources as lowestStateText and
        // highestStateText, so the overrides in setBMIValue for values under 15 or over 40 leave
        // the shown text unchanged.
        this.stateTexts[0] = context.getString(R.string.account_settings_underweight);
        this.stateTexts[1] = context.getString(R.string.account_settings_minimal_hunger);
        this.stateTexts[2] = context.getString(R.string.account_settings_light_hunger);
        this.stateTexts[3] = context.getString(R.string.account_settings_looks_slim);
        this.stateTexts[4] = context.getString(R.string.account_settings_overweight);
        this.stateTexts[5] = context.getString(R.string.account_settings_extremely_overweight);
        this.stateTexts[6] = context.getString(R.string.account_settings_obese_1);
        this.stateTexts[7] = context.getString(R.string.account_settings_obese_class_3);
        this.highestStateText = context.getString(R.string.account_settings_obese_class_3);
        // One colour per segment, in the same order as stateTexts; setBMIValue also takes the
        // state colour from this array.
        this.segmentColors = new int[] { Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")) };
    }

    @Override
    public final void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        // Falls back to getWidth when the measured width is zero.
        if ((this.viewWidth = this.getMeasuredWidth()) == 0) {
            this.viewWidth = this.getWidth();
        }
        final float blankPercent = this.getBlankPercent();
        // Unit width: the eight segment weights (1, 1.17, 1.76, 4.22, 3.04, 3.04, 3.04, 1) sum to
        // 18.27 and share what the seven gaps leave. With blankPercent 0.009, n3 = (1 - 0.063) /
        // 18.333 ≈ 0.0511, so segments and gaps together span about 99.7% of the width.
        final float n3 = (1.0f - this.getBlankPercent() * 7.0f) / 18.333f;
        final float n4 = n3 * 1.17f;
        final float n5 = n3 * 1.76f;
        final float n6 = n3 * 4.22f;
        final float n7 = n3 * 3.04f;
        final float[] array = new float[8];
        array[0] = n3;
        array[1] = n4;
        array[2] = n5;
        array[3] = n6;
        array[4] = n7;
        array[5] = n7;
        array[6] = n7;
        array[7] = n3;
        final float[] array2 = new float[8];
        for (int i = 0; i < 8; ++i) {
            // Turns the fractions into pixels: at 1000 px wide the segments are about 51.1, 59.8,
            // 90.0, 215.7, 155.4, 155.4, 155.4 and 51.1 px.
            array2[i] = this.viewWidth * array[i];
        }
        this.blankWidth = this.viewWidth * blankPercent;
        float n8 = 0.0f;
        // Start and end x of each coloured segment, separated by blank gaps
        for (int j = 0; j < 8; ++j) {
            this.segmentBounds[j * 2] = n8;
            this.segmentBounds[j * 2 + 1] = array2[j] + n8;
            // Moves past the segment and one gap: at 1000 px the first segment spans 0 to 51.1,
            // the second 60.1 to 119.9, and segment 3 starts at 227.9.
            n8 += array2[j] + this.blankWidth;
        }
        (this.unitPaint = new Paint()).setAntiAlias(true);
        this.unitPaint.setColor(Color.parseColor(this.getUnitTextColor()));
        this.unitPaint.setTextSize(this.getUnitTextSize());
        (this.coordinatePaint = new Paint()).setAntiAlias(true);
        this.coordinatePaint.setColor(Color.parseColor(this.getxCoordinateColor()));
        final Typeface typeface = Typeface.create(this.getResources().getString(R.string.typeface_family_medium), 0);
        this.coordinatePaint.setTypeface(typeface);
        this.coordinatePaint.setTextSize(this.getResources().getDimension(R.dimen.sp_12));
        (this.statePaint = new Paint()).setAntiAlias(true);
        this.statePaint.setTextSize(this.getStateTextSize());
        (this.rulerPaint = new Paint()).setAntiAlias(true);
        this.rulerPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.rulerPaint.setColor(Color.parseColor(this.getRulerColor()));
        this.rulerPaint.setTextSize(this.getRulerValueTextSize());
        this.unitPaint.getFontSpacing();
        this.unitPaint.descent();
        this.unitPaint.descent();
        this.unitPaint.descent();
        this.coordinatePaint.getFontSpacing();
        this.coordinatePaint.descent();
        this.statePaint.getFontSpacing();
        this.statePaint.descent();
        // Besides returning a value, this call gives rulerOffsetHeight its 2 dp default while it
        // is still zero, because getViewHeight reads the field directly.
        this.getRulerOffsetHeight();
        this.rulerPaint.descent();
        this.rulerPaint.getFontSpacing();
        this.rulerPaint.descent();
        // Adds 0.5 before the int cast so the float height rounds to the nearest pixel.
        this.setMeasuredDimension(this.viewWidth, (int)(this.getViewHeight() + 0.5));
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Top of the bar, below the marker strip and barTopMargin.
        final float n = this.rulerOffsetHeight + this.barTopMargin;
        int i = 0;
        while (i < this.segmentColors.length) {
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(this.segmentColors[i]);
            // The first and last segments get a rounded outer end. A barHeight-wide rounded rect
            // with radius barHeight/2 draws a half-circle cap, and a plain rect from the cap's
            // centre to the inner end fills the rest, so the inner end stays square.
            if (i == 0 || i == this.segmentColors.length - 1) {
                RectF rf;
                RectF rf2;
                if (i == 0) {
                    rf = new RectF(this.segmentBounds[i * 2], n, this.segmentBounds[i * 2] + this.barHeight, n + this.barHeight);
                    rf2 = new RectF(this.barHeight / 2.0f + this.segmentBounds[i * 2], n, this.segmentBounds[i * 2 + 1], n + this.barHeight);
                }
                else {
                    rf = new RectF(this.segmentBounds[i * 2 + 1] - this.barHeight, n, this.segmentBounds[i * 2 + 1], n + this.barHeight);
                    rf2 = new RectF(this.segmentBounds[i * 2], n, this.segmentBounds[i * 2 + 1] - this.barHeight / 2.0f, n + this.barHeight);
                }
                canvas.drawRoundRect(rf, this.barHeight / 2.0f, this.barHeight / 2.0f, paint);
                canvas.drawRect(rf2, paint);
            }
            else {
                // Middle segments are plain rectangles between their start and end x.
                canvas.drawRect(new RectF(this.segmentBounds[i * 2], n, this.segmentBounds[i * 2 + 1], n + this.barHeight), paint);
            }
            ++i;
        }
        final float n3 = this.rulerOffsetHeight + this.barTopMargin + this.barHeight + this.labelMargin;
        // Label baseline: one font spacing below the top of the label area under the bar.
        final float n4 = this.coordinatePaint.getFontSpacing() + n3;
        // Seven labels, one for each boundary between segments j-1 and j; boundary j uses label
        // j-1.
        for (int j = 1; j < this.segmentColors.length; ++j) {
            this.coordinatePaint.setTextAlign(Paint.Align.CENTER);
            if (j == 1) {
                // The first label is centred on the start of segment 1, while the others are
                // centred in the middle of the gap before their segment.
                canvas.drawText(this.xCoordinateLabels[j - 1], this.segmentBounds[j * 2], n4, this.coordinatePaint);
            }
            else {
                canvas.drawText(this.xCoordinateLabels[j - 1], this.segmentBounds[j * 2] - this.blankWidth / 2.0f, n4, this.coordinatePaint);
            }
        }
        float markerX;
        // Below 14.15 the marker sits at the left edge, and above 40.85 its right edge meets the
        // view's right edge. Otherwise it is interpolated inside segment rangeIndex: for value 22
        // at 1000 px, index 3 gives (22 - 18.5) / (25 - 18.5) ≈ 0.538 of the 215.7 px segment
        // starting at 227.9, so markerX ≈ 344.0.
        if (this.bmiValue < this.rangeBounds[0]) {
            markerX = 0.0f;
        }
        else if (this.bmiValue > this.rangeBounds[this.rangeBounds.length - 1]) {
            int n5;
            if (this.sliceBitmap != null) {
                n5 = this.sliceBitmap.getWidth();
            }
            else {
                n5 = 0;
            }
            markerX = (float)(this.viewWidth - n5);
        }
        else {
            // Interpolate the value's position inside its segment
            markerX = this.segmentBounds[this.rangeIndex * 2] + (this.bmiValue - this.rangeBounds[this.rangeIndex]) / (this.rangeBounds[this.rangeIndex + 1] - this.rangeBounds[this.rangeIndex]) * (this.segmentBounds[this.rangeIndex * 2 + 1] - this.segmentBounds[this.rangeIndex * 2]);
        }
        // Half the width of bmiText in rulerPaint. The alignment below keeps text anchored at
        // markerX inside the view: LEFT if centring would cross the left edge, RIGHT if it would
        // cross the right edge, otherwise CENTER.
        final float n6 = this.rulerPaint.measureText(this.bmiText) / 2.0f;
        if (markerX - n6 < 0.0f) {
            this.rulerPaint.setTextAlign(Paint.Align.LEFT);
        }
        else if (n6 + markerX - this.viewWidth > 0.0f) {
            this.rulerPaint.setTextAlign(Paint.Align.RIGHT);
        }
        else {
            this.rulerPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (this.sliceBitmap != null) {
            float n7 = markerX;
            // Moves the marker left by its overflow so its right edge lands on viewWidth; it is
            // drawn at y = 0, in the strip that setBMIValue sized to the bitmap height.
            if (markerX + this.sliceBitmap.getWidth() > this.viewWidth) {
                n7 = markerX - (this.sliceBitmap.getWidth() + markerX - this.viewWidth);
            }
            canvas.drawBitmap(this.sliceBitmap, n7, 0.0f, this.rulerPaint);
        }
    }

    public String getxCoordinateColor() {
        // Settings are read on every call, so a chart config change appears the next time
        // onMeasure builds coordinatePaint. DARK selects one decoded colour and any other config
        // selects the other.
        final AppSettings settings = AppSettings.Companion.getInstance(this.getContext());
        String first;
        String second;
        // Label colour depends on the chart config setting
        if (settings.getChartConfig() == ChartConfig.DARK) {
            first = "";
            second = "";
        }
        else {
            first = "";
            second = "";
        }
        return StringDecoder.decode(first, second);
    }
    
    public float getxCoordinateSize() {
        // Zero means unset: the first call stores 9 dp in pixels, so passing 0 to the setter
        // brings back this default; the other size getters below follow the same pattern.
        if (this.xCoordinateSize == 0.0f) {
            this.xCoordinateSize = this.density * 9.0f;
        }
        return this.xCoordinateSize;
    }
    
    public float getRulerOffsetHeight() {
        if (this.rulerOffsetHeight == 0.0f) {
            this.rulerOffsetHeight = this.density * 2.0f;
        }
        return this.rulerOffsetHeight;
    }
    
    public float getStateTextSize() {
        if (this.stateTextSize == 0.0f) {
            this.stateTextSize = this.density * 14.0f;
        }
        return this.stateTextSize;
    }
    
    public float getUnitTextSize() {
        if (this.unitTextSize == 0.0f) {
            this.unitTextSize = this.density * 16.0f;
        }
        return this.unitTextSize;
    }
    
    public String getUnitTextColor() {
        // Null or empty means unset, and the value falls back to a decoded default that onMeasure
        // passes to Color.parseColor.
        if (this.unitTextColor == null || this.unitTextColor.equals("")) {
            this.unitTextColor = StringDecoder.decode("", "");
        }
        return this.unitTextColor;
    }
    
    public float getRulerValueTextSize() {
        if (this.rulerValueTextSize == 0.0f) {
            this.rulerValueTextSize = this.density * 16.0f;
        }
        return this.rulerValueTextSize;
    }
    
    public float getBlankPercent() {
        return this.blankPercent;
    }
    
    private float getViewHeight() {
        // Total height: marker strip, top margin, bar, label margin, one label line (font spacing
        // cut to an int) and bottom margin. It needs coordinatePaint, so it only works after
        // onMeasure has built that paint.
        return this.rulerOffsetHeight + this.barTopMargin + this.barHeight + this.labelMargin + (int)this.coordinatePaint.getFontSpacing() + this.bottomMargin;
    }
    
    public float getRulerWidth() {
        if (this.rulerWidth == 0.0f) {
            this.rulerWidth = this.density * 4.0f;
        }
        return this.rulerWidth;
    }
    
    public float getBMIValue() {
        return this.bmiValue;
    }
    
    public String getRulerColor() {
        // Null or empty falls back to a decoded default, which onMeasure parses for rulerPaint.
        if (this.rulerColor == null || this.rulerColor.equals("")) {
            this.rulerColor = StringDecoder.decode("", "");
        }
        return this.rulerColor;
    }
    
    /**
     * The size and colour setters only store the value and do not request layout, unlike
     * setRulerOffsetHeight, so the new value takes effect at the next measure.
     */
    public void setxCoordinateSize(final float size) {
        this.xCoordinateSize = size;
    }
    
    public void setxCoordinateColor(final String str) {
    }
    
    public void setUnitTextSize(final float n) {
        this.unitTextSize = n;
    }
    
    public void setBlankPercent(final float percent) {
        this.blankPercent = percent;
    }
    
    public void setRulerValueTextSize(final float size) {
        this.rulerValueTextSize = size;
    }
    
    public void setRulerWidth(final float width) {
        this.rulerWidth = width;
    }
    
    public void setRulerColor(final String color) {
        this.rulerColor = color;
    }
    
    public void setRulerOffsetHeight(final float rulerOffsetHeight) {
        this.rulerOffsetHeight = rulerOffsetHeight;
        // Asks for layout because the strip height is part of getViewHeight and also sets where
        // the bar starts.
        this.requestLayout();
    }
    
    public void setBMIValue(final double n) {
        // Rounds to two decimals with rounding mode 4 (half up), so 22.456 becomes 22.46 and
        // bmiText becomes "22.46". new BigDecimal throws NumberFormatException for NaN or infinite
        // input.
        final BigDecimal setScale = new BigDecimal(n).setScale(2, 4);
        this.bmiValue = setScale.floatValue();
        this.bmiText = setScale.toPlainString();
        // The segment is picked from the unrounded n against rangeBounds[1] to [7]. For example,
        // 18.5 is not below 18.5 but is below 25, which gives index 3; any value from 40 up,
        // including those past 40.85, gets index 7.
        if (n < this.rangeBounds[1]) {
            this.rangeIndex = 0;
        }
        else if (n < this.rangeBounds[2]) {
            this.rangeIndex = 1;
        }
        else if (n < this.rangeBounds[3]) {
            this.rangeIndex = 2;
        }
        else if (n < this.rangeBounds[4]) {
            this.rangeIndex = 3;
        }
        else if (n < this.rangeBounds[5]) {
            this.rangeIndex = 4;
        }
        else if (n < this.rangeBounds[6]) {
            this.rangeIndex = 5;
        }
        else if (n < this.rangeBounds[7]) {
            this.rangeIndex = 6;
        }
        else {
            this.rangeIndex = 7;
        }
        this.stateColor = this.segmentColors[this.rangeIndex];
        this.stateText = this.stateTexts[this.rangeIndex];
        // Under 15 or over 40 the colour is swapped for a separate decoded colour. These ranges
        // lie inside index 0 and index 7, and exactly 40 keeps segment 7's colour.
        if (n < 15.0) {
            this.stateColor = Color.parseColor(StringDecoder.decode("", ""));
            this.stateText = this.lowestStateText;
        }
        else if (n > 40.0) {
            this.stateColor = Color.parseColor(StringDecoder.decode("", ""));
            this.stateText = this.highestStateText;
        }
        if (this.getContext() != null) {
            final Context context = this.getContext();
            final AppSettings settings = AppSettings.Companion.getInstance(this.getContext());
            settings.getChartConfig();
            // Rasterizes the vector marker at its intrinsic size into a new ARGB_8888 bitmap on
            // each call; setRulerOffsetHeight then makes the strip above the bar as tall as the
            // bitmap and asks for layout.
            final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.vector_ic_bmi_slice);
            final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            this.sliceBitmap = bitmap;
            this.setRulerOffsetHeight(bitmap.getHeight());
        }
        // Schedules a redraw so onDraw uses the new marker position and bitmap.
        this.postInvalidate();
    }
}
