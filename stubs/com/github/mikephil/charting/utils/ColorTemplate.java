// Stand-in for MPAndroidChart (not served by any registry): a ready-made colour palette.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {

    /**
     * This stub's six colours are not the same palette as MPAndroidChart's own MATERIAL_COLORS.
     */
    public static final int[] MATERIAL_COLORS = {
            0xFF26A69A, // teal
            0xFFEF5350, // red
            0xFFFFCA28, // amber
            0xFF42A5F5, // blue
            0xFFAB47BC, // purple
            0xFF66BB6A, // green
    };

    private ColorTemplate() {
    }
}
