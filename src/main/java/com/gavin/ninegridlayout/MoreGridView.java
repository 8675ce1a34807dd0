/*
 * Lays out adapter images in a grid of equal cells, or in one size-capped cell when there is a
 * single image. setAdapter must come first: it trims the list to maxSize, works out rowCount (and,
 * in MODE_FILL, the column count) and adds one ImageView child per item. onMeasure then derives
 * the cell size from the available width, spacing and ratio. onLayout places the children row by
 * row, using the column, itemWidth and itemHeight fields that the other two methods set. XML
 * attributes are read only in the constructors.
 */
package com.gavin.ninegridlayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess", "SameParameterValue"})
public class MoreGridView extends ViewGroup {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_FILL = 1;

    private static final int DEFAULT_COLUMN_COUNT = 3; // 默认列数

    // Set only in setAdapter; onMeasure multiplies by it to get the total height.
    private int rowCount; // 行数
    // Starts in dp and is converted to pixels in initAttributes; a value of 0 switches off the
    // single-image sizing in onMeasure.
    private int singleImageSize = 250; // 单张图片大小
    // Cell width divided by cell height; for example, 2.0 makes cells half as tall as they are
    // wide.
    private float singleImageRatio = 1.f; // 单张图片长宽比
    // A value of 0 or less means setAdapter keeps every item.
    private int maxSize = 9; // 最多个数
    private int gridSpacing = 3; // 间距
    // In MODE_FILL, every count other than 4 is forced to 3 columns.
    private int mode = MODE_DEFAULT; // 显示模式，MODE_FILL 时 4 张图片按 2x2 显示
    private int column = DEFAULT_COLUMN_COUNT;//默认每行3格

    // itemWidth and itemHeight are computed in onMeasure and reused by onLayout, so layout relies
    // on a prior measure pass.
    private int itemWidth; // 每个item的宽
    private int itemHeight; // 每个item的高

    private GridAdapter adapter;

    // Code-only creation: attrs is null, so only the dp defaults apply.
    public MoreGridView(Context context) {
        this(context, null);
    }

    // Builds the child for item i through the adapter and reports clicks to the adapter with the
    // same index; i is final so the listener can capture it.
    private ImageView createImageView(final int i) {

        ImageView imageView = adapter.createImageView(getContext());

        adapter.loadImage(getContext(), imageView, adapter.getData().get(i));

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onItemClick(getContext(), i, adapter.getData());
            }
        });
        return imageView;
    }

    // Converts the dp defaults to pixels first, then lets XML override them. When attrs is present
    // but lacks ngv_singleImageSize, that size becomes 0, not the converted default, which turns
    // off single-image sizing.
    private void initAttributes(Context context, AttributeSet attrs) {

        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();

        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gridSpacing, dm);
        singleImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, singleImageSize, dm);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MoreGridView);
            // getDimension already returns pixels, so no further conversion is needed.
            gridSpacing = (int) array.getDimension(R.styleable.MoreGridView_ngv_gridSpacing, gridSpacing);
            singleImageSize = array.getDimensionPixelSize(R.styleable.MoreGridView_ngv_singleImageSize, 0);
            singleImageRatio = array.getFloat(R.styleable.MoreGridView_ngv_singleImageRatio, singleImageRatio);
            maxSize = array.getInt(R.styleable.MoreGridView_ngv_maxSize, maxSize);
            mode = array.getInt(R.styleable.MoreGridView_ngv_mode, mode);
            column = array.getInt(R.styleable.MoreGridView_ngv_column, column);
            // Returns the TypedArray to the system; it must not be read after this.
            array.recycle();
        }
    }

    public int getMaxSize() {
        return maxSize;
    }

    // Child i goes to row i / column and column i % column, offset from the top-left padding by
    // the cell size plus spacing. Example: with 96 px cells, 6 px spacing and 3 columns, child 4
    // lands in row 1, column 1, with left = 102 + paddingLeft.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            return;
        }

        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            ImageView child = (ImageView) getChildAt(i);
            // Items past maxSize were never added as children, so getChildAt returns null for them
            // and they are skipped.
            if (child != null) {
                int row = i / column;
                int column = i % this.column;
                int l = column * (itemWidth + gridSpacing) + getPaddingLeft();
                int t = row * (itemHeight + gridSpacing) + getPaddingTop();
                int r = l + itemWidth;
                int b = t + itemHeight;
                child.layout(l, t, r, b);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Records the default size, so the early return below still leaves a valid measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (adapter == null) {
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int itemSpace = width - getPaddingLeft() - getPaddingRight();
        int height = 0;

        if (adapter.getData() != null && adapter.getData().size() > 0) {
            // A lone item with a nonzero singleImageSize gets one cell capped by that size on both
            // sides, keeping the ratio. Example: size 250, ratio 0.5 and 300 px of space give 250
            // x 500; height exceeds 250, so both sides scale by 0.5 to 125 x 250.
            if (adapter.getData().size() == 1 && singleImageSize != 0) {
                itemWidth = singleImageSize > itemSpace ? itemSpace : singleImageSize;
                itemHeight = (int) (itemWidth / singleImageRatio);
                if (itemHeight > singleImageSize) {
                    float ratio = singleImageSize * 1f / itemHeight;
                    itemWidth = (int) (itemWidth * ratio);
                    itemHeight = singleImageSize;
                }
            } else {
                //根据 列数 自动设置每个item的大小
                itemWidth = (itemSpace - gridSpacing * (column - 1)) / column;
                // Example: 300 px of space, 6 px spacing and 3 columns give (300 - 12) / 3 = 96 px
                // cells, and 96 px tall at ratio 1.
                itemHeight = (int) (itemWidth / singleImageRatio);
            }
            // Width is rebuilt from whole cells, which drops the remainder of the integer
            // division. Height stacks rowCount rows: 2 rows of 96 px with 6 px spacing give 198 px
            // plus padding.
            width = itemWidth * column + gridSpacing * (column - 1) + getPaddingLeft() + getPaddingRight();
            height = itemHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }

        // With no items, height stays 0.
        setMeasuredDimension(width, height);
    }

    // Must be called before measuring, because rowCount and the children come only from here.
    public void setAdapter(@NonNull GridAdapter adapter) {
        this.adapter = adapter;
        List data = adapter.getData();

        if (data != null && !data.isEmpty()) {
            setVisibility(VISIBLE);
            int size = data.size();
            // Example: 12 items with maxSize 9 keep the first 9; the adapter's own list is not
            // shortened.
            if (maxSize > 0 && size > maxSize) {
                data = data.subList(0, maxSize);
                size = data.size();
            }
            // Ceiling division: 7 items in 3 columns give 2 + 1 = 3 rows.
            rowCount = size / column + (size % column == 0 ? 0 : 1);

            // 自动调整
            if (mode == MODE_FILL) {
                // This overwrites the column field itself, so the change carries into layout and
                // into the rowCount of any later setAdapter call.
                if (size == 4) {
                    column = 2;
                    rowCount = 2;
                } else {
                    column = 3;
                    rowCount = size / column + (size % column == 0 ? 0 : 1);
                }
            }

            // Clears an earlier adapter's children so that child indices match item indices in
            // onLayout.
            removeAllViews();

            for (int i = 0; i < size; i++) {
                addView(createImageView(i), generateDefaultLayoutParams());
            }
        } else {
            // Null or empty data hides the view without taking up space.
            setVisibility(GONE);
        }
    }

    // Takes pixels, unlike the dp default; only later measures use it.
    public void setGridSpacing(int gridSpacing) {
        this.gridSpacing = gridSpacing;
    }

    // Read only by setAdapter, so it must be set before the adapter is.
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setSingleImageRatio(float singleImageRatio) {
        this.singleImageRatio = singleImageRatio;
    }

    // Takes pixels; 0 turns off the single-image sizing.
    public void setSingleImageSize(int singleImageSize) {
        this.singleImageSize = singleImageSize;
    }

    public MoreGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    // This four-argument super constructor exists only from API 21, hence the target annotation.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MoreGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

}
