package com.software.update.phoneupdate.junkfile.utilts;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.File;
import java.text.DecimalFormat;

public class Const {

    public static String formatfilesize(long file) {
        // Zero and negative sizes give an empty string, since log10 has no real value there.
        if (file <= 0) {
            return "";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Count of 1024 steps: 1536 gives log10(1536)/log10(1024) ≈ 1.06, so 1, and the result is
        // "1.5 KB".
        int digitGroups = (int) (Math.log10(file) / Math.log10(1024));
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
        return decimalFormat.format(file / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Same scaling as formatfilesize but without the unit, and the result ends in a space: 1536
     * gives "1.5 ".
     */
    public static String formatonly(long file) {
        if (file <= 0) {
            return "";
        }
        StringBuilder res = new StringBuilder();

        try {
            int digitGroups = (int) (Math.log10(file) / Math.log10(1024));
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            res.append(decimalFormat.format(file / Math.pow(1024, digitGroups))).append(" ");
        } catch (Exception ignore) {
        }
        return res.toString();
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public void setMargin(Context context, ViewGroup.LayoutParams params, int m0, RelativeLayout relativeLayout) {
        // Converts dp to px, rounding half up: 3 dp at density 1.5 gives 4.5 + 0.5, so 5 px.
        // params must be MarginLayoutParams or the cast throws.
        int m = (int) (m0 * context.getResources().getDisplayMetrics().density + 0.5f);
        ((ViewGroup.MarginLayoutParams) params).setMargins(m, m, m, m);
        relativeLayout.setLayoutParams(params);
    }

    public static void setMarginslayout(Context context, View view, int m0, int m1, int m2, int m3) {
        // applyDimension returns a float and the cast truncates: 3 dp at density 1.5 gives 4 px,
        // unlike the half-up rounding elsewhere in this class.
        int me0 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, m0, context.getResources().getDisplayMetrics());
        int me1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, m1, context.getResources().getDisplayMetrics());
        int me2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, m2, context.getResources().getDisplayMetrics());
        int me3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, m3, context.getResources().getDisplayMetrics());
        // A view whose params carry no margins is left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(me0, me1, me2, me3);
            view.requestLayout();
        }

    }

    public static File[] getFileList(String filePath) {
        // A path that does not exist or is not a directory gives an empty array.
        File file = new File(filePath);
        if (!file.isDirectory()) {
            return new File[]{};
        }
        // listFiles can return null on an I/O error, and that null is returned unchanged.
        File[] files = file.listFiles();

        return files;
    }

    /**
     * Multiplies by density, so the argument is treated as dp and the result is in pixels: 10 at
     * density 2.0 gives 20.
     */
    public static int getDpFromPx(Context context, float pixel) {
        float density = context.getResources().getDisplayMetrics().density;
        int valueRound = Math.round(pixel * density);
        return valueRound;
    }

    /**
     * Keeps the other three margins. The view's params must be MarginLayoutParams or the cast
     * throws.
     */
    public static void setMarginLeft(View viewById, int size) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewById.getLayoutParams();
        layoutParams.setMargins(size, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
    }



     public void setViewMargins(Context context, ViewGroup.LayoutParams layoutParams, int leftMarginDp, int topMarginDp, int rightMarginDp, int bottomMarginDp, View rl) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Each value is rounded half up: 3 dp at density 1.5 gives 5 px. layoutParams must be
        // MarginLayoutParams.
        int leftMarginPx = (int) (leftMarginDp * scale + 0.5f);
        int topMarginPx = (int) (topMarginDp * scale + 0.5f);
        int rightMarginPx = (int) (rightMarginDp * scale + 0.5f);
        int bottomMarginPx = (int) (bottomMarginDp * scale + 0.5f);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(leftMarginPx, topMarginPx, rightMarginPx, bottomMarginPx);
        rl.setLayoutParams(layoutParams);
    }
}
