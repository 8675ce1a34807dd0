/*
 * Stand-in for the mosaic view of the jarlen PhotoEdit library (cn.jarlen.photoedit), which is not
 * served by Maven Central or Google's registry; the app uses a customised MosaicView whose real
 * member names are unknown, so the app's names are kept (a = the effect, c_2 = the listener that
 * shows and hides the controls, a() = undo). Only the members the app calls.
 * Dragging a finger over the picture paints a stroke: every grid cell the brush touches is filled
 * with the mean colour of its pixels. A tap without dragging hides or shows the controls.
 */
package cn.jarlen.photoedit.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MosaicView extends View {

    /** The mosaic effect. */
    public enum a {
        GRID
    }

    /** Hides and shows the screen's controls on a tap. */
    public interface c_2 {
        void hide();

        void show();
    }

    private final float density = getResources().getDisplayMetrics().density;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final int gridSize = Math.max(4, Math.round(12 * density));

    private int[] pixels;
    private int[] cellColors;
    private int imageWidth, imageHeight, columns, rows;
    private Bitmap result;
    private a effect = a.GRID;
    private float pathWidth = 10 * density;

    private final List<Set<Integer>> strokes = new ArrayList<>();
    private Set<Integer> stroke;
    private float downX, downY, lastX, lastY;
    private c_2 listener;
    private boolean controlsShown = true;

    public MosaicView(Context context) {
        super(context);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMosaicBackgroundResource(Bitmap bitmap) {
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        pixels = new int[imageWidth * imageHeight];
        bitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        columns = (imageWidth + gridSize - 1) / gridSize;
        rows = (imageHeight + gridSize - 1) / gridSize;
        cellColors = new int[columns * rows];
        Arrays.fill(cellColors, 0);
        strokes.clear();
        redraw();
    }

    public void setEffect(a effect) {
        this.effect = effect;
    }

    public void setPathWidth(int width) {
        pathWidth = width * density;
    }

    public void setonShowAndHideListener(c_2 listener) {
        this.listener = listener;
    }

    /** The number of strokes painted. */
    public int getGridCount() {
        return strokes.size();
    }

    /** Takes back the last stroke. */
    public void a() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            redraw();
        }
    }

    /** The picture with the painted mosaic, at the picture's size. */
    public Bitmap getMosaicBitmap() {
        return result == null ? null : result.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (result != null) {
            canvas.drawBitmap(result, offsetX(), 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (result == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX() - offsetX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                stroke = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (stroke == null && Math.hypot(x - downX, y - downY) > touchSlop) {
                    stroke = new LinkedHashSet<>();
                    strokes.add(stroke);
                }
                if (stroke != null) {
                    paintSegment(lastX, lastY, x, y);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (stroke == null) {
                    toggleControls();
                } else if (stroke.isEmpty()) {
                    strokes.remove(stroke);
                }
                stroke = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                stroke = null;
                return true;
            default:
                return true;
        }
    }

    private void toggleControls() {
        controlsShown = !controlsShown;
        if (listener != null) {
            if (controlsShown) {
                listener.show();
            } else {
                listener.hide();
            }
        }
    }

    private float offsetX() {
        return Math.max(0, (getWidth() - imageWidth) / 2f);
    }

    /** Marks every cell the brush covers between two points and fills it with the mosaic. */
    private void paintSegment(float x0, float y0, float x1, float y1) {
        float radius = pathWidth / 2;
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) Math.ceil(length / (gridSize / 2f)));
        for (int i = 0; i <= steps; i++) {
            float x = x0 + (x1 - x0) * i / steps;
            float y = y0 + (y1 - y0) * i / steps;
            int left = (int) Math.floor((x - radius) / gridSize);
            int right = (int) Math.floor((x + radius) / gridSize);
            int top = (int) Math.floor((y - radius) / gridSize);
            int bottom = (int) Math.floor((y + radius) / gridSize);
            for (int row = Math.max(0, top); row <= Math.min(rows - 1, bottom); row++) {
                for (int column = Math.max(0, left); column <= Math.min(columns - 1, right); column++) {
                    if (stroke.add(row * columns + column)) {
                        fillCell(row * columns + column);
                    }
                }
            }
        }
    }

    private void redraw() {
        result = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        for (Set<Integer> cells : strokes) {
            for (int cell : cells) {
                fillCell(cell);
            }
        }
        invalidate();
    }

    private void fillCell(int cell) {
        int left = (cell % columns) * gridSize;
        int top = (cell / columns) * gridSize;
        int width = Math.min(gridSize, imageWidth - left);
        int height = Math.min(gridSize, imageHeight - top);
        if (cellColors[cell] == 0) {
            cellColors[cell] = meanColor(left, top, width, height);
        }
        int[] fill = new int[width * height];
        Arrays.fill(fill, cellColors[cell]);
        result.setPixels(fill, 0, width, left, top, width, height);
    }

    /** The mean colour of a cell, kept non-zero so that 0 can mean "not computed". */
    private int meanColor(int left, int top, int width, int height) {
        long alpha = 0, red = 0, green = 0, blue = 0;
        for (int y = top; y < top + height; y++) {
            for (int x = left; x < left + width; x++) {
                int c = pixels[y * imageWidth + x];
                alpha += c >>> 24;
                red += (c >> 16) & 0xff;
                green += (c >> 8) & 0xff;
                blue += c & 0xff;
            }
        }
        long n = (long) width * height;
        int color = (int) ((alpha / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n));
        return color == 0 ? 1 : color;
    }
}
