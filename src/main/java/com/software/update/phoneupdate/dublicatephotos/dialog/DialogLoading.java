/*
 * A loading dialog with no title, the AppCompat DayNight dialog theme and the layout_dialogloader
 * layout; back presses and outside taps can't cancel it, so only its caller can dismiss it.
 */
package com.software.update.phoneupdate.dublicatephotos.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.software.update.phoneupdate.R;

public class DialogLoading extends Dialog {

    private Context mContext;

    public DialogLoading(Context context) {
        super(context,  R.style.Theme_AppCompat_DayNight_Dialog);
        this.mContext = context;
        // Window features must be requested before setContentView below, or the request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_dialogloader);
    }
}
