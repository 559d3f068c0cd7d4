/*
 * Holds a fixed table of attribute identifiers for a button style, plus named index constants into
 * that table, all set once in the static initializer so lookups can find each attribute's slot by
 * position.
 */
package com.google.android.material.button;

public final class R$styleable {
    /**
     * Entries are in ascending order, and each MaterialButton_* constant is a position in this
     * array, not an identifier itself.
     */
    public static final int[] MaterialButton;
    public static final int MaterialButton_android_checkable;
    public static final int MaterialButton_android_insetBottom;
    public static final int MaterialButton_android_insetLeft;
    public static final int MaterialButton_android_insetRight;
    public static final int MaterialButton_android_insetTop;
    public static final int MaterialButton_backgroundTint;
    public static final int MaterialButton_backgroundTintMode;
    public static final int MaterialButton_cornerRadius;
    public static final int MaterialButton_elevation;
    public static final int MaterialButton_icon;
    public static final int MaterialButton_iconGravity;
    public static final int MaterialButton_iconPadding;
    public static final int MaterialButton_iconSize;
    public static final int MaterialButton_iconTint;
    public static final int MaterialButton_iconTintMode;
    public static final int MaterialButton_rippleColor;
    public static final int MaterialButton_strokeColor;
    public static final int MaterialButton_strokeWidth;

    public R$styleable() {
    }

    static {
        // Each index must equal its entry's position in the array built below; for example,
        // MaterialButton_cornerRadius = 7 selects attrs[7], so reordering the array without
        // updating these constants would shift every lookup.
        MaterialButton_android_checkable = 4;
        MaterialButton_android_insetBottom = 3;
        MaterialButton_android_insetLeft = 0;
        MaterialButton_android_insetRight = 1;
        MaterialButton_android_insetTop = 2;
        MaterialButton_backgroundTint = 5;
        MaterialButton_backgroundTintMode = 6;
        MaterialButton_cornerRadius = 7;
        MaterialButton_elevation = 8;
        MaterialButton_icon = 9;
        MaterialButton_iconGravity = 10;
        MaterialButton_iconPadding = 11;
        MaterialButton_iconSize = 12;
        MaterialButton_iconTint = 13;
        MaterialButton_iconTintMode = 14;
        MaterialButton_rippleColor = 15;
        MaterialButton_strokeColor = 18;
        MaterialButton_strokeWidth = 19;
        // There are twenty entries, at positions 0 through 19, and positions 16 and 17 have no
        // named constant here.
        int[] attrs = {16843191, 16843192, 16843193, 16843194, 16843237, 2130968647, 2130968648, 2130968815, 2130968864, 2130968950, 2130968952, 2130968953, 2130968954, 2130968956, 2130968957, 2130969191, 2130969208, 2130969211, 2130969254, 2130969255};
        MaterialButton = attrs;
    }
}
