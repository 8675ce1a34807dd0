package com.common.base.view.widget.circleDisk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.common.base.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * A custom circular slider view that allows users to select start and end values
 * within a specified range. It supports gesture-based interaction and three
 * operating modes (default, circular and limited).
 */
public class CircleDiskView extends View {

    // --- Constants ---
    private static final String LOG_TAG = "CircleTimerView";
    private static final String KEY_INSTANCE_STATUS = "instance_status";
    private static final String KEY_START_RADIAN = "status_start_radian";
    private static final String KEY_END_RADIAN = "status_end_radian";

    // Default values for UI elements (in DP)
    private static final float DEFAULT_RING_PADDING = 30.0f;
    private static final float DEFAULT_MARK_TEXT_SIZE = 10.0f;
    private static final float DEFAULT_TICK_INSET = 10.0f;
    private static final float DEFAULT_TICK_STROKE_WIDTH = 0.5f;
    private static final float DEFAULT_TICK_LENGTH = 5.0f;
    private static final float DEFAULT_RING_WIDTH = 18.0f;
    private static final float DEFAULT_ICON_INSET = 0.0f;
    private static final float DEFAULT_MAX_TEXT_SIZE = 40.0f;
    private static final float DEFAULT_VALUE_TEXT_SIZE = 25.0f;
    private static final float DEFAULT_UNIT_TEXT_SIZE = 12.0f;
    private static final float DEFAULT_UNIT_GAP = 8.0f;
    private static final float DEFAULT_TOUCH_PADDING = 5.0f;
    private static final float DEFAULT_LABEL_PADDING = 5.0f;
    private static final float DEFAULT_HORIZONTAL_GAP = 3.0f;
    private static final float DEFAULT_LABEL_SPACING = 3.0f;
    private static final float DEFAULT_SCALE_WIDTH = 5.0f;

    // --- Paints ---
    private Paint arcPaint, centerPaint, labelPaint, handlePaint, tickPaint, majorTickPaint;
    private Paint valuePaint, unitPaint, bitmapPaint;

    // --- Bitmaps & Drawables ---
    private Bitmap startIconBitmap;
    private Bitmap endIconBitmap;

    // --- State & Logic ---
    private float lastTouchRadian;
    private float startRadian, endRadian;
    private float startValue, endValue;
    private float maxValue, minValue;
    private float radius, centerX, centerY;
    private float ringWidth, ringPadding, iconInset;
    private float tickOffset, tickStrokeWidth, tickLength, scaleWidth;
    private float labelGap, horizontalGap, markTextSize;
    private float maxTextSize, valueTextSize, touchPadding, unitTextSize, unitGap;
    private int startIconSize, endIconSize;
    private OnTimeChangedListener onTimeChangedListener;
    private DecimalFormat decimalFormat;
    private boolean isValueFloat;
    private boolean isScaleFloat;
    private boolean isDraggingStart;
    private boolean isDraggingEnd;
    private boolean isEndTouched;

    // Mode flags
    private boolean isEndHandleDisabled = true;
    private boolean isCircularMode = false;
    private boolean isStartLimitedByEnd = false;

    // --- Customization Attributes ---
    private int backgroundColor = Color.WHITE;
    private int ringColor = 0xFF27AD9A;
    private int tickColor = 0xFFBBBBBB;
    private int centerColor = 0xFFF9F9F9;
    private int labelColor = 0xFFBBBBBB;
    private int valueColor = ringColor;
    private int unitColor = labelColor;

    private String unit;
    private String startLabelText;
    private String endLabelText;

    /**
     * Constructor for creating the view programmatically.
     */
    public CircleDiskView(Context context) {
        this(context, null);
    }

    /**
     * Constructor for use in XML layouts.
     */
    public CircleDiskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDiskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Draws 60 ticks around the outer edge of the circle.
     * Every 5th tick is drawn with the thicker paint.
     * @param canvas The canvas to draw on.
     */
    private void drawTicks(Canvas canvas) {
        // This save() is left open on purpose; drawLabels starts with the matching restore().
        canvas.save();
        for (int i = 0; i < 60; i++) {
            canvas.save();
            // 6° per tick covers the full circle in 60 steps, so the major ticks fall every 30°.
            canvas.rotate(i * 6, centerX, centerY);

            // Each tick starts inside the ring: the top of the ring path, plus half the ring
            // stroke, plus tickOffset. It then runs tickLength toward the center.
            float markStartY = getMeasuredHeight() / 2 - radius + iconInset / 2f + ringPadding + getRingStrokeWidth() / 2f + tickOffset;
            float markEndY = getMeasuredHeight() / 2 - radius + iconInset / 2f + ringPadding + tickLength + getRingStrokeWidth() / 2f + tickOffset;

            if (i % 5 == 0) { // Major ticks
                canvas.drawLine(centerX, markStartY, centerX, markEndY, majorTickPaint);
            } else { // Minor ticks
                canvas.drawLine(centerX, markStartY, centerX, markEndY, tickPaint);
            }
            canvas.restore();
        }
    }

    /**
     * Draws the scale values at each quarter of the circle.
     * @param canvas The canvas to draw on.
     */
    private void drawLabels(Canvas canvas) {
        // drawTicks leaves its outer save() open, and this restore() closes it. drawTicks must
        // therefore run right before this method. The save() at the end is balanced by the
        // restore() that follows in onDraw.
        canvas.restore(); // End of tick drawing save

        // Scale values at each quarter of the range
        String startLabel, quadrant1Label, quadrant2Label, quadrant3Label;
        // The labels sit at 0, ¼, ½ and ¾ of the range, placed top, right, bottom and left. With
        // min 0 and max 60 they read 0, 15, 30 and 45. max itself would share the top with min, so
        // it is not drawn.
        startLabel = formatScaleValue(minValue);
        quadrant1Label = formatScaleValue(minValue + getValueSpace() / 4);
        quadrant2Label = formatScaleValue(minValue + getValueSpace() / 2);
        quadrant3Label = formatScaleValue(minValue + (getValueSpace() / 4) * 3);

        // Top
        float topLabelY = getMeasuredHeight() / 2 - radius + iconInset / 2f + ringPadding + tickLength + labelGap + getTextHeight(labelPaint) + getRingStrokeWidth() / 2f;
        canvas.drawText(startLabel, centerX, topLabelY, labelPaint);
        // Right
        float startLabelX = labelPaint.measureText(quadrant1Label);
        // Align CENTER puts the middle of the text at x, so side labels move inward by half their
        // measured width to keep them clear of the ticks.
        canvas.drawText(quadrant1Label, centerX + radius - iconInset / 2f - ringPadding - startLabelX / 2f - labelGap - getRingStrokeWidth() / 2f - tickOffset - horizontalGap, centerY + getTextHeight(labelPaint) / 2, labelPaint);
        // Bottom
        float bottomLabelY = getMeasuredHeight() / 2 + radius - iconInset / 2f - ringPadding - tickLength - labelGap - getRingStrokeWidth() / 2f;
        canvas.drawText(quadrant2Label, centerX, bottomLabelY, labelPaint);
        // Left
        float endLabelX = labelPaint.measureText(quadrant3Label);
        canvas.drawText(quadrant3Label, centerX - radius + iconInset / 2f + ringPadding + endLabelX / 2f + labelGap + getRingStrokeWidth() / 2f + tickOffset + horizontalGap, centerY + getTextHeight(labelPaint) / 2, labelPaint);

        canvas.save(); // Start of next drawing operation
    }

    /**
     * Draws the central text values for the selected start and end values and the unit.
     * @param canvas The canvas to draw on.
     */
    private void drawValueText(Canvas canvas) {
        // availableWidth is the span between the inner edges of the right and left scale labels.
        // It is measured with the widest value text, less scaleWidth on each side. The two-value
        // modes give each value half of it, centered a quarter of it left and right of center.
        float availableWidth = centerX + radius - iconInset / 2f - ringPadding - valuePaint.measureText(getFormatMaxValue()) / 2 - labelGap - getRingStrokeWidth() / 2f - tickOffset - horizontalGap - scaleWidth
                - (centerX - radius + iconInset / 2f + ringPadding + valuePaint.measureText(getFormatMaxValue()) / 2 + labelGap + getRingStrokeWidth() / 2f + tickOffset + horizontalGap + scaleWidth);

        if (isCircularMode || isStartLimitedByEnd) {
            // The size is reset to its base before fitting on every frame. fitTextSize only
            // shrinks from the paint's current size, and the paint keeps the shrunken size between
            // draws.
            valuePaint.setTextSize(valueTextSize);
            float size = fitTextSize(valuePaint, getFormatMaxValue(), availableWidth / 2);
            valuePaint.setTextSize(size);
            canvas.drawText(getFormatStartValue(), centerX - availableWidth / 4, centerY + getTextHeight(valuePaint) / 2, valuePaint);
            canvas.drawText(getFormatEndValue(), centerX + availableWidth / 4, centerY + getTextHeight(valuePaint) / 2, valuePaint);
            canvas.drawText(startLabelText, centerX - availableWidth / 4, centerY - getTextHeight(valuePaint) + getTextHeight(unitPaint) / 2 - unitGap, unitPaint);
            canvas.drawText(endLabelText, centerX + availableWidth / 4, centerY - getTextHeight(valuePaint) + getTextHeight(unitPaint) / 2 - unitGap, unitPaint);
        } else {
            // Reset to the base size for the same reason as in the two-value branch.
            valuePaint.setTextSize(maxTextSize);
            float size = fitTextSize(valuePaint, getFormatMaxValue(), availableWidth);
            valuePaint.setTextSize(size);
            canvas.drawText(getFormatStartValue(), centerX, centerY + getTextHeight(valuePaint) / 2, valuePaint);
        }

        // Draw the unit text below the values
        canvas.drawText(unit, centerX, centerY + getTextHeight(valuePaint) + getTextHeight(unitPaint) / 2 + unitGap, unitPaint);
    }

    /**
     * Formats a scale value string based on whether it should be a float or integer.
     * @param value The value to format.
     * @return The formatted string.
     */
    private String formatScaleValue(float value) {
        if (isScaleFloat) {
            // "#.#" with HALF_UP keeps at most one decimal and drops a trailing zero: 12.34 gives
            // "12.3", and 12.0 gives "12".
            return decimalFormat.format(value);
        }
        // The cast truncates toward zero: 12.9 gives "12".
        return String.valueOf((long) value);
    }

    /**
     * Formats a value string based on whether it should be a float or integer.
     * @param value The value to format.
     * @return The formatted string.
     */
    private String formatValue(float value) {
        if (isValueFloat) {
            return decimalFormat.format(value);
        }
        return String.valueOf((long) value);
    }

    /**
     * Calculates the pixel equivalent of a DP value based on screen density.
     * @param dp The value in DP units.
     * @return The value in pixels.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Gets the height of a line of text for a given Paint object by measuring a character.
     * @param paint The Paint object.
     * @return The height of the text.
     */
    private float getTextHeight(Paint paint) {
        Rect rect = new Rect();
        // The bounds of "1" give a digit height without descenders. Callers add half of it to the
        // baseline to center digits vertically.
        paint.getTextBounds("1", 0, 1, rect);
        return rect.height();
    }

    // --- Data Getters & Calculations ---
    private String getFormatEndValue() {
        return formatValue(endValue);
    }

    private String getFormatMaxValue() {
        return formatValue(maxValue);
    }

    private String getFormatStartValue() {
        return formatValue(startValue);
    }

    private float getValueSpace() {
        return maxValue - minValue;
    }

    /**
     * Calculates the total stroke width of the ring: twice the ring width plus 8 pixels.
     * @return The total width.
     */
    private float getRingStrokeWidth() {
        // This matches the stroke of arcPaint and handlePaint. At density 2, ringWidth 18dp is
        // 36px, so the width is 80px. Half of it places ticks and labels just inside the ring.
        return ringWidth * 2 + 8;
    }

    /**
     * Calculates the angle in radians from a pixel coordinate relative to the circle's center.
     * The 0-radian point is at the top of the circle and the angle grows clockwise.
     *
     * <p>The raw {@link Math#atan(double)} result is corrected per quadrant:</p>
     * <ol>
     *   <li>If <code>x&nbsp;&gt;&nbsp;centerX</code> <strong>and</strong>
     *       <code>y&nbsp;&gt;&nbsp;centerY</code> &nbsp;→ bottom‑right quadrant
     *       : add +π (180°).</li>
     *   <li>If <code>x&nbsp;&lt;&nbsp;centerX</code> <strong>and</strong>
     *       <code>y&nbsp;&gt;&nbsp;centerY</code> &nbsp;→ bottom‑left quadrant
     *       : add +π (180°).</li>
     *   <li>If <code>x&nbsp;&lt;&nbsp;centerX</code> <strong>and</strong>
     *       <code>y&nbsp;&lt;&nbsp;centerY</code> &nbsp;→ top‑left quadrant :
     *       add +2π (360°).</li>
     * </ol>
     *
     * @param x the X coordinate, in pixels, of the touch or event point
     * @param y the Y coordinate, in pixels, of the touch or event point
     * @return the angle in radians
     */
    private float calculateAngle(float x, float y) {
        // 0 rad is at 12 o'clock and angles grow clockwise, so the ratio is dx over the upward dy.
        // A touch 10px right of and 10px above center gives atan(1) = π/4 (45°). A touch 10px left
        // and 10px above gives atan(-1) + 2π = 7π/4 (315°). Points off the axes land in [0, 2π).
        float angle = (float) Math.atan((x - centerX) / (centerY - y));
        Log.d("atan", angle + "");

        if (x > centerX && y > centerY || (x < centerX && y > centerY)) {
            angle = (float) (angle + Math.PI);
        } else if (x < centerX && y < centerY) {
            angle = (float) (angle + Math.PI * 2);
        }
        return angle;
    }

    /**
     * Dynamically adjusts the font size and returns it so that the text fits within a max width.
     * @param paint The Paint object to modify.
     * @param text The string to fit.
     * @param maxWidth The width constraint.
     * @return The adjusted text size in pixels.
     */
    private float fitTextSize(Paint paint, String text, float maxWidth) {
        // This shrinks 2px per step until the text fits or the size drops below 10px. Starting at
        // 40px that is at most 16 steps. At the floor the text may still be wider than maxWidth.
        if (paint.getTextSize() < 10) {
            return paint.getTextSize();
        }
        if (paint.measureText(text) > maxWidth) {
            paint.setTextSize(paint.getTextSize() - 2);
            return fitTextSize(paint, text, maxWidth);
        } else {
            return paint.getTextSize();
        }
    }

    private void initPaints() {
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        majorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void initMajorTickPaint() {
        majorTickPaint.setColor(tickColor);
        majorTickPaint.setStrokeWidth(5);
    }

    private void initRingPaint() {
        handlePaint.setColor(ringColor);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(ringWidth * 2 + 8);
    }

    private void initDimensions() {
        ringPadding = dpToPx(DEFAULT_RING_PADDING);
        labelGap = dpToPx(DEFAULT_LABEL_PADDING);
        markTextSize = dpToPx(DEFAULT_MARK_TEXT_SIZE);
        tickStrokeWidth = dpToPx(DEFAULT_TICK_STROKE_WIDTH);
        tickLength = dpToPx(DEFAULT_TICK_LENGTH);
        ringWidth = dpToPx(DEFAULT_RING_WIDTH);
        iconInset = dpToPx(DEFAULT_ICON_INSET);
        maxTextSize = dpToPx(DEFAULT_MAX_TEXT_SIZE);
        valueTextSize = dpToPx(DEFAULT_VALUE_TEXT_SIZE);
        unitTextSize = dpToPx(DEFAULT_UNIT_TEXT_SIZE);
        unitGap = dpToPx(DEFAULT_UNIT_GAP);
        touchPadding = dpToPx(DEFAULT_TICK_INSET);
        tickOffset = dpToPx(DEFAULT_LABEL_SPACING);
        horizontalGap = dpToPx(DEFAULT_HORIZONTAL_GAP);
        scaleWidth = dpToPx(DEFAULT_SCALE_WIDTH);
    }

    private void initTickPaint() {
        tickPaint.setColor(tickColor);
        tickPaint.setStrokeWidth(tickStrokeWidth);
    }

    private void initBitmapPaint() {
        bitmapPaint.setDither(false);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
    }

    private void initArcPaint() {
        arcPaint.setColor(ringColor);
        arcPaint.setStrokeWidth(ringWidth * 2 + 8);
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    private void initCenterPaint() {
        centerPaint.setColor(centerColor);
        centerPaint.setTextSize(markTextSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint.setStrokeWidth(getRingStrokeWidth());
    }

    private void initLabelPaint() {
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(touchPadding);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initValuePaint() {
        valuePaint.setColor(valueColor);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        valuePaint.setTextSize(maxTextSize);
    }

    private void initUnitPaint() {
        unitPaint.setColor(unitColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setTextSize(unitTextSize);
    }

    private void initAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.CircleDiskView);
            int startIconResId = attributes.getResourceId(R.styleable.CircleDiskView_sdv_start_icon, 0);
            int endIconResId = attributes.getResourceId(R.styleable.CircleDiskView_sdv_end_icon, 0);
            if (startIconResId != 0) {
                setStartIcon(startIconResId);
            }
            if (endIconResId != 0) {
                setEndIcon(endIconResId);
            }

            // 1 selects circular mode, 2 limited, and any other value or none gives default. These
            // setters only touch flags and radians, so calling them before initDimensions is fine.
            // Without attrs the field defaults already match default mode and no icons are loaded.
            int modeAttr = attributes.getInt(R.styleable.CircleDiskView_sdv_mode, 0);
            if (modeAttr == 2) {
                setLimitedMode();
            } else if (modeAttr == 1) {
                setCircularMode();
            } else {
                setDefaultMode();
            }
        }
        Log.d("CircleTimerView", "initialize");
        initDimensions();
        initPaints();
        initBitmapPaint();
        initRingPaint();
        initArcPaint();
        initTickPaint();
        initMajorTickPaint();
        initCenterPaint();
        initValuePaint();
        initUnitPaint();
        initLabelPaint();
        // The formatter is built before the first draw, which needs it whenever isValueFloat or
        // isScaleFloat is set.
        decimalFormat = new DecimalFormat("#.#");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    private boolean isTouchingEndHandle(float x, float y) {
        // Handles sit on the ring path. sin gives x and -cos gives y because 0 rad is at the top
        // and screen y grows downward. A touch counts as a hit when it is closer than ringWidth to
        // the handle center.
        float handleRadius = radius - iconInset / 2 - ringPadding; // Radius of the handle path

        // Calculate the handle's center position
        double handleX = centerX + handleRadius * Math.sin(endRadian);
        double handleY = centerY - handleRadius * Math.cos(endRadian);

        // Calculate distance from touch point to handle center
        float deltaX = x - (float) handleX;
        float deltaY = y - (float) handleY;

        // Check if distance is within handle radius
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY) < ringWidth;
    }

    private boolean isTouchingStartHandle(float x, float y) {
        // Ignore the start handle when it lies within about 7.2 degrees of the end handle in the last quarter
        if (Math.abs(startRadian - endRadian) < 0.12566370614359174 && startRadian > 4.71238898038469) {
            // Returning false lets onTouchEvent fall through to the end-handle test. Because the
            // start handle is tested first, the end handle could not otherwise be grabbed while
            // the two overlap there.
            return false;
        }

        float handleRadius = radius - iconInset / 2 - ringPadding; // Radius of the handle path

        // Calculate the handle's center position
        double handleX = centerX + handleRadius * Math.sin(startRadian);
        double handleY = centerY - handleRadius * Math.cos(startRadian);

        // Calculate distance from touch point to handle center
        float deltaX = x - (float) handleX;
        float deltaY = y - (float) handleY;

        // Check if distance is within handle radius
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY) < ringWidth;
    }

    // --- Public API Methods ---
    /**
     * Activates the limited mode where the start handle cannot move before the end handle.
     */
    public void setLimitedMode() {
        isEndHandleDisabled = false;
        isCircularMode = false;
        isStartLimitedByEnd = true;
        // Every mode setter resets both handles to the top and redraws. The stored values are left
        // unchanged.
        startRadian = 0;
        endRadian = 0;
        invalidate();
    }

    public float getEndValue() {
        return endValue;
    }

    public float getStartValue() {
        return startValue;
    }

    /**
     * Draws the inner circle, the colored arc, the handles and their icons,
     * the ticks, the scale values and the center text, and notifies the listener.
     *
     * @param canvas - Canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Inner circle
        canvas.save();
        canvas.drawCircle(centerX, centerY, radius - iconInset / 2 - ringPadding, centerPaint);

        canvas.save();
        // Rotate by -90 degrees so that arcs start at the top
        canvas.rotate(-90, centerX, centerY);

        RectF rectF = new RectF(centerX - (radius - iconInset / 2 - ringPadding), centerY - (radius - iconInset / 2 - ringPadding), centerX + (radius - iconInset / 2 - ringPadding), centerY + (radius - iconInset / 2 - ringPadding));

        // With end 300° and start 60°, the arc starts at 300° and sweeps 360 - 300 + 60 = 120°,
        // passing through the top.
        if (endRadian > startRadian) { // Arc from end through the top to start
            canvas.drawArc(rectF, (float) Math.toDegrees(endRadian), (float) Math.toDegrees((float) (Math.PI * 2)) - (float) Math.toDegrees(endRadian) + (float) Math.toDegrees(startRadian), false, arcPaint);
        } else { // Arc from end (or the top in limited mode) to start
            // The drag clamps keep endRadian ≤ startRadian in limited mode, so that mode lands
            // here. Its arc always runs from the top (0) to the start handle.
            canvas.drawArc(rectF, (float) Math.toDegrees(isStartLimitedByEnd ? 0 : endRadian), (float) Math.toDegrees(startRadian) - (float) Math.toDegrees(isStartLimitedByEnd ? 0 : endRadian), false, arcPaint);
        }

        canvas.restore();

        // Start point
        canvas.save();
        canvas.rotate((float) Math.toDegrees(startRadian), centerX, centerY);
        // The handle is a dot of radius 0.01 stroked with handlePaint, so its visible diameter is
        // the stroke width, ringWidth·2 + 8 px. It is drawn at the top and rotated into place.
        canvas.drawCircle(centerX, getMeasuredHeight() / 2 - radius + iconInset / 2 + ringPadding, 0.01f, handlePaint);
        canvas.restore();

        // End point (rotated only in circular mode)
        canvas.save();
        // Outside circular mode the end dot stays at the top whatever endRadian holds.
        canvas.rotate((float) Math.toDegrees(isCircularMode ? endRadian : 0), centerX, centerY);
        canvas.drawCircle(centerX, getMeasuredHeight() / 2 - radius + iconInset / 2 + ringPadding, 0.01f, handlePaint);
        canvas.restore();

        // Start / end point icons
        canvas.save();
        // Draw end icon if end handle is enabled
        if (!isEndHandleDisabled && startRadian != endRadian) {
            canvas.drawBitmap(endIconBitmap, (float) (centerX + (radius - iconInset / 2 - ringPadding) * Math.cos(endRadian - Math.PI / 2) - startIconSize / 2), (float) (centerY + (radius - iconInset / 2 - ringPadding) * Math.sin(endRadian - Math.PI / 2) - startIconSize / 2), bitmapPaint);
            canvas.restore();
            canvas.save();
        }
        // startIconBitmap is drawn on every frame, so a start icon must be set through
        // setStartIcon or sdv_start_icon before the first draw. Subtracting half the icon size
        // centers the bitmap on the handle.
        canvas.drawBitmap(startIconBitmap, (float) (centerX + (radius - iconInset / 2 - ringPadding) * Math.cos(startRadian - Math.PI / 2) - startIconSize / 2), (float) (centerY + (radius - iconInset / 2 - ringPadding) * Math.sin(startRadian - Math.PI / 2) - startIconSize / 2), bitmapPaint);
        canvas.restore();

        // Listener callback
        canvas.save();
        // This runs on every onDraw, so the listener fires on any redraw (layout, invalidate, mode
        // change), not only while dragging. isEndTouched picks the method and keeps its value from
        // the last ACTION_DOWN on a handle.
        if (onTimeChangedListener != null) {
            if (isEndTouched) {
                onTimeChangedListener.onEndHandleMoved(getEndValue());
            } else {
                onTimeChangedListener.onStartHandleMoved(getStartValue());
            }
        }

        drawTicks(canvas);
        drawLabels(canvas);
        canvas.restore();

        drawValueText(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(LOG_TAG, "onMeasure");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division on width and height.
        centerX = width / 2;
        centerY = height / 2;
        // With the defaults (ringPadding 30dp, iconInset 0, ringWidth 18dp) the first branch
        // applies and radius is half the width. A width of 400px gives radius 200px and, at
        // density 1, a ring path radius of 170px. Radius depends on width only.
        if (ringPadding + iconInset >= ringWidth) {
            radius = centerX - iconInset / 2;
        } else {
            radius = centerX - (ringWidth - ringPadding - iconInset / 2);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Restores the view's state from a Parcelable, such as when rotating the screen.
     * It retrieves the saved radian values for the handles and recalculates their
     * corresponding values.
     *
     * @param state The Parcelable containing the saved state.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(KEY_INSTANCE_STATUS));

            // Restore the radian values for the handles
            startRadian = bundle.getFloat(KEY_START_RADIAN);
            endRadian = bundle.getFloat(KEY_END_RADIAN);

            // Recalculate values from the restored radians
            startValue = (float) (getValueSpace() / (Math.PI * 2) * startRadian) + minValue;
            endValue = (float) (getValueSpace() / (Math.PI * 2) * endRadian) + minValue;
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Saves the view's current state for later restoration, such as when rotating the screen.
     * It saves the radian values of the start and end handles.
     *
     * @return A Parcelable object containing the state to be saved.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_INSTANCE_STATUS, super.onSaveInstanceState());

        // Save the radian values for each handle
        bundle.putFloat(KEY_START_RADIAN, startRadian);
        bundle.putFloat(KEY_END_RADIAN, endRadian);
        return bundle;
    }

    /**
     * Called when the view's size changes.
     *
     * @param w    The new width of this view.
     * @param h    The new height of this view.
     * @param oldw The old width of this view.
     * @param oldh The old height of this view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * Handles all touch events to allow user interaction with the handles.
     * On ACTION_DOWN, it checks if the user is touching a handle.
     * On ACTION_MOVE, it updates the handle's position based on the gesture.
     * On ACTION_UP, it releases any dragged handle.
     *
     * @param event The motion event.
     * @return true, to indicate that the event has been handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = (event.getAction() & event.getActionMasked());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Check if the user is touching the start handle
                if (isTouchingStartHandle(event.getX(), event.getY())
                        && isEnabled()) {
                    isDraggingStart = true;
                    isEndTouched = false;
                    lastTouchRadian = calculateAngle(event.getX(), event.getY());
                    Log.d("CircleTimerView", "In circle button");
                } else if (isTouchingEndHandle(event.getX(), event.getY())
                        && isEnabled()
                        && !isEndHandleDisabled) { // Check if the user is touching the end handle (if enabled)
                    isDraggingEnd = true;
                    isEndTouched = true;
                    lastTouchRadian = calculateAngle(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDraggingStart && isEnabled()) { // Handling the drag logic for the start handle
                    float newStartRadian = calculateAngle(event.getX(), event.getY());
                    // Crossing 12 o'clock clockwise makes the raw angle jump from near 2π to near
                    // 0. Shifting lastTouchRadian down by 2π keeps the step small: last 350° and
                    // new 10° give last -10°, so the handle moves +20° instead of -340°.
                    if (lastTouchRadian > Math.toRadians(270)
                            && newStartRadian < Math.toRadians(90)) {
                        lastTouchRadian -= Math.PI * 2f;
                    } else if (lastTouchRadian < Math.toRadians(90)
                            && newStartRadian > Math.toRadians(270)) {
                        lastTouchRadian += Math.PI * 2f;
                    }
                    // The handle moves by the change in touch angle, not to the touch angle, so
                    // grabbing a handle off its center does not make it jump.
                    startRadian += newStartRadian - lastTouchRadian;
                    lastTouchRadian = newStartRadian;
                    // In circular mode, the start handle can move freely around the circle
                    if (startRadian > Math.PI * 2) {
                        if (isCircularMode) {
                            startRadian -= (float) (Math.PI * 2);
                        } else {
                            startRadian = (float) Math.PI * 2f;
                        }
                    }
                    if (startRadian < 0) {
                        if (isCircularMode) {
                            startRadian += (float) (Math.PI * 2);
                        } else {
                            startRadian = 0;
                        }
                    }
                    // Limit the start handle movement based on the end handle's position
                    if (isStartLimitedByEnd && startRadian < endRadian) {
                        startRadian = endRadian;
                    }
                    // The value is linear in the angle: min + (max - min) · radian / 2π. With min
                    // 0 and max 60, π gives 30 and 2π gives 60.
                    startValue = (float) (getValueSpace() / (Math.PI * 2) * startRadian) + minValue;
                    invalidate();
                } else if (isDraggingEnd && isEnabled() && !isEndHandleDisabled) { // Handling the drag logic for the end handle (if enabled)
                    float newEndRadian = calculateAngle(event.getX(), event.getY());
                    if (lastTouchRadian > Math.toRadians(270)
                            && newEndRadian < Math.toRadians(90)) {
                        lastTouchRadian -= Math.PI * 2f;
                    } else if (lastTouchRadian < Math.toRadians(90)
                            && newEndRadian > Math.toRadians(270)) {
                        lastTouchRadian += Math.PI * 2f;
                    }
                    endRadian += newEndRadian - lastTouchRadian;
                    lastTouchRadian = newEndRadian;
                    // In circular mode the end angle wraps past 2π. In limited mode the next check
                    // keeps it at or below startRadian.
                    if (isCircularMode && endRadian > Math.PI * 2) {
                        endRadian -= (float) (Math.PI * 2);
                    }
                    if (isStartLimitedByEnd && endRadian > startRadian) {
                        endRadian = startRadian;
                    }
                    if (endRadian < 0) {
                        if (isCircularMode) {
                            endRadian += (float) (Math.PI * 2);
                        } else {
                            endRadian = 0;
                        }
                    }
                    endValue = (float) (getValueSpace() / (Math.PI * 2) * endRadian) + minValue;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDraggingStart && isEnabled()) { // end dragging action for start handle
                    isDraggingStart = false;
                } else if (isDraggingEnd && isEnabled()) { // end dragging action for end handle
                    isDraggingEnd = false;
                }
                break;
        }
        // Returning true for every event keeps the MOVE and UP events of a gesture coming, even
        // when DOWN hit no handle.
        return true;
    }

    /**
     * Sets the end icon using a resource ID. The icon is decoded into a Bitmap.
     *
     * @param drawableId The resource ID of the drawable to be used as the end icon.
     */
    public void setEndIcon(@DrawableRes int drawableId) {
        // Decode the drawable into a bitmap that will be drawn on the canvas.
        endIconBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        // Store the larger of the icon's width or height to maintain a square bounding box.
        endIconSize = Math.max(endIconBitmap.getWidth(), endIconBitmap.getHeight());
    }

    /**
     * Sets the end value programmatically.
     * The value is clamped within the min and max limits.
     * Also updates the corresponding radian value for the end handle.
     *
     * @param endValue The new end value to be set.
     */
    public void setEndValue(float endValue) {
        // Clamp the end value within the min and max boundaries.
        this.endValue = Math.min(endValue, maxValue);
        // This clamps to [min, max]: with min 0 and max 60, 75 becomes 60 and maps to 2π. Nothing
        // is redrawn here, so the handle shows on the next draw. max must exceed min, since equal
        // bounds make the ratio 0/0.
        endValue = Math.max(this.endValue, minValue);
        this.endValue = endValue;
        // Recalculate the radian value for the end handle based on the new end value.
        endRadian = (float) (((this.endValue - minValue) / getValueSpace()) * Math.PI * 2);
    }

    public void setIsScaleFloat(boolean isScaleFloat) {
        this.isScaleFloat = isScaleFloat;
    }

    public void setIsValueFloat(boolean isFloat) {
        isValueFloat = isFloat;
    }

    public void setMaxSize(float maxSize) {
        maxValue = maxSize;
    }

    public void setMinSize(float minSize) {
        minValue = minSize;
    }

    /**
     * Registers a callback to be invoked on every redraw of the view.
     *
     * @param listener The OnTimeChangedListener to be attached to the view.
     */
    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        // A null listener is ignored, so an existing listener stays registered.
        if (listener != null) {
            onTimeChangedListener = listener;
        }
    }

    /**
     * Sets the start icon using a drawable resource ID.
     * Decodes the drawable into a Bitmap and stores its size.
     * @param drawableId The resource ID of the start icon.
     */
    public void setStartIcon(@DrawableRes int drawableId) {
        // Decode the drawable into a bitmap that will be drawn on the canvas.
        startIconBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        // Store the larger of the icon's width or height to maintain a square bounding box.
        startIconSize = Math.max(startIconBitmap.getWidth(), startIconBitmap.getHeight());
    }

    /**
     * Sets the start value programmatically.
     * The value is clamped within the min and max limits.
     * Also updates the corresponding radian value for the start handle.
     *
     * @param startValue The new start value to be set.
     */
    public void setStartValue(float startValue) {
        // Clamp the start value within the min and max boundaries.
        this.startValue = Math.min(startValue, maxValue);
        // Same clamp and mapping as setEndValue, with no redraw.
        startValue = Math.max(this.startValue, minValue);
        this.startValue = startValue;
        // Recalculate the radian value for the start handle based on the new start value.
        startRadian = (float) (((this.startValue - minValue) / getValueSpace()) * Math.PI * 2);
    }

    /**
     * Sets the unit text drawn below the values.
     * @param unit The string representing the unit.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Sets the text labels that appear above the start and end values.
     * @param startLabel The label for the start value.
     * @param endLabel   The label for the end value.
     */
    public void setLabels(String startLabel, String endLabel) {
        this.startLabelText = startLabel;
        this.endLabelText = endLabel;
    }

    /**
     * Activates the default mode, in which only the start handle can be dragged.
     */
    public void setDefaultMode() {
        isEndHandleDisabled = true;
        isCircularMode = false;
        isStartLimitedByEnd = false;
        startRadian = 0;
        endRadian = 0;
        invalidate();
    }

    /**
     * Activates the circular mode where both handles can wrap around the circle.
     */
    public void setCircularMode() {
        isEndHandleDisabled = false;
        isCircularMode = true;
        isStartLimitedByEnd = false;
        startRadian = 0;
        endRadian = 0;
        invalidate();
    }

    /**
     * A callback interface invoked on every redraw of the view, telling which
     * handle was touched last.
     */
    public interface OnTimeChangedListener {
        /**
         * Called when the start handle was touched last.
         *
         * @param startValue The current start value.
         */
        void onStartHandleMoved(float startValue);

        /**
         * Called when the end handle was touched last.
         *
         * @param endValue The current start value.
         */
        void onEndHandleMoved(float endValue);
    }
}
