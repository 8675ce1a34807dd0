/*
 * Each constant holds a width and height ratio; the views compute height as width times height
 * divided by width, in integer arithmetic.
 */
package com.common.base.view.widget;

/**
 * The width to height ratios a UnifiedView can keep. The order is the index getScale reports:
 * 16:9, 4:3, 5:2, 7:2.
 */
public enum Scale {
    SIXTEEN_NINE(16, 9),
    FOUR_THREE(4, 3),
    FIVE_TWO(5, 2),
    SEVEN_TWO(7, 2);

    /**
     * Ratio terms, not pixels.
     */
    public final int width;
    public final int height;

    Scale(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
