/*
 * Helpers for screens that draw under the status bar and for showing a byte count as separate
 * number and unit views. getHeightStatusBar gives the padding height a screen needs after calling
 * setStatusBarTransparent.
 */
package com.software.update.phoneupdate.junkfile.utilts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class BoxTool {

    public static int getHeightStatusBar(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, so the ternary then
        // gives a height of 0 instead of failing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Draws the layout under a transparent status bar; the caller pads its top panel.
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN lets the content extend behind the status bar, and LAYOUT_STABLE keeps
        // the reported insets the same when system bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Splits a size into number and unit on the scale of Const.formatfilesize: 1536 gives "1.5"
     * and "KB"; 0 or less gives "0" and "B".
     */
    public static void setSizeText(long bytes, TextView number, TextView unit) {
        if (bytes <= 0) {
            number.setText("0");
            unit.setText("B");
            return;
        }
        // The formatted text must hold a space, because text[1] is read as the unit. With no space
        // the split gives one element and the next-but-one line throws.
        String[] text = Const.formatfilesize(bytes).split(" ");
        number.setText(text[0]);
        unit.setText(text[1]);
    }
}
