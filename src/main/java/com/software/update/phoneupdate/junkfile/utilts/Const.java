/*
 * Static and instance helpers that turn byte counts into text, convert dp values to pixels to set
 * view margins, and list a directory's files. The methods share no state, and each works only on
 * its arguments. The margin helpers round differently: setMargin and setViewMargins add 0.5 before
 * truncating, setMarginslayout truncates the TypedValue result, and dpToPx uses Math.round.
 */
package com.software.update.phoneupdate.junkfile.utilts;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.File;
import java.text.DecimalFormat;

public class Const {

    /**
     * Picks the unit as floor(log base 1024 of size) and divides by that power of 1024, then
     * prints with grouping and at most one decimal. Example: for 1536 the log is 1.058, so the
     * unit index is 1 and 1536 / 1024 gives 1.5 KB. Zero or a negative size gives an empty string.
     */
    public static String formatfilesize(long size) {
        if (size <= 0) {
            return "";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
        return decimalFormat.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Uses the same scaling as formatfilesize but leaves out the unit, so 1536 gives 1.5 followed
     * by a space. Any exception leaves the result empty.
     */
    public static String formatonly(long size) {
        if (size <= 0) {
            return "";
        }
        StringBuilder res = new StringBuilder();

        try {
            int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            res.append(decimalFormat.format(size / Math.pow(1024, digitGroups))).append(" ");
        } catch (Exception ignore) {
        }
        return res.toString();
    }

    /**
     * Margins are in pixels. They are applied only when the view's params support margins;
     * otherwise nothing changes.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Converts one dp value to pixels (density times dp, plus 0.5, then truncated) and applies it
     * to all four sides. Example: 8 dp at density 2.75 gives 22.5, so 22 px. The params must be
     * MarginLayoutParams or the cast throws.
     */
    public void setMargin(Context context, ViewGroup.LayoutParams params, int marginDp, RelativeLayout relativeLayout) {
        int marginPx = (int) (marginDp * context.getResources().getDisplayMetrics().density + 0.5f);
        ((ViewGroup.MarginLayoutParams) params).setMargins(marginPx, marginPx, marginPx, marginPx);
        relativeLayout.setLayoutParams(params);
    }

    /**
     * Each dp value goes through TypedValue.applyDimension and is truncated, not rounded: 3 dp at
     * density 2.75 is 8.25, so 8 px. A view whose params lack margins is left unchanged.
     */
    public static void setMarginslayout(Context context, View view, int leftDp, int topDp, int rightDp, int bottomDp) {
        int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDp, context.getResources().getDisplayMetrics());
        int topPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topDp, context.getResources().getDisplayMetrics());
        int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDp, context.getResources().getDisplayMetrics());
        int bottomPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomDp, context.getResources().getDisplayMetrics());
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(leftPx, topPx, rightPx, bottomPx);
            view.requestLayout();
        }

    }

    /**
     * A path that is not a directory, including one that does not exist, gives an empty array.
     * Otherwise the listFiles result is returned as is, and that API returns null on an I/O error.
     */
    public static File[] getFileList(String filePath) {
        File file = new File(filePath);
        if (!file.isDirectory()) {
            return new File[]{};
        }
        File[] files = file.listFiles();

        return files;
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 1.5 gives 15.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * size is in pixels and is used without conversion; the other three margins are kept.
     */
    public static void setMarginLeft(View viewById, int size) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewById.getLayoutParams();
        layoutParams.setMargins(size, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
    }



     /**
      * Same conversion as setMargin, but per side, and the params are then set on rl.
      */
     public void setViewMargins(Context context, ViewGroup.LayoutParams layoutParams, int leftMarginDp, int topMarginDp, int rightMarginDp, int bottomMarginDp, View rl) {
        float scale = context.getResources().getDisplayMetrics().density;
        int leftMarginPx = (int) (leftMarginDp * scale + 0.5f);
        int topMarginPx = (int) (topMarginDp * scale + 0.5f);
        int rightMarginPx = (int) (rightMarginDp * scale + 0.5f);
        int bottomMarginPx = (int) (bottomMarginDp * scale + 0.5f);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(leftMarginPx, topMarginPx, rightMarginPx, bottomMarginPx);
        rl.setLayoutParams(layoutParams);
    }
}
