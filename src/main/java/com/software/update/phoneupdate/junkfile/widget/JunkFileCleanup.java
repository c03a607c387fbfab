/*
 * Full-screen overlay that plays a Lottie cleaning animation while one icon spins and cycles
 * through the given items. A ValueAnimator drives both the icon choice and the spin over the
 * requested time, and its end stops the Lottie view and hands control back through
 * Animation.onStop. The inflated layout must contain av_clean_file and im_iconApp, which init
 * looks up once.
 */
package com.software.update.phoneupdate.junkfile.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.junkfile.lister.Animation;
import com.software.update.phoneupdate.junkfile.model.SmallItem;

import java.util.List;

/**
 * Overlay shown while the ticked entries are cleaned: the cleaning animation plays and the
 * entries' icons pass by, then the listener is told once that it has stopped.
 */
public class JunkFileCleanup extends FrameLayout {

    private LottieAnimationView avCleanFile;
    private ImageView imIconApp;

    public JunkFileCleanup(Context context) {
        super(context);
        init(context);
    }

    public JunkFileCleanup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JunkFileCleanup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing true attaches the layout's views as children of this FrameLayout, so
        // findViewById on this view finds them straight after.
        LayoutInflater.from(context).inflate(R.layout.layout_junkcleaner_animation, this, true);
        avCleanFile = findViewById(R.id.av_clean_file);
        imIconApp = findViewById(R.id.im_iconApp);
        // Keeps taps from reaching the list underneath while cleaning.
        setClickable(true);
    }

    /**
     * Shows this view, plays for time ms, then calls listener.onStop() on the main thread.
     */
    public void startAnimationClean(final List<SmallItem> items, int time, final Animation listener) {
        setVisibility(View.VISIBLE);
        // Raises the overlay above its siblings in the parent, so it covers the list even if it
        // was added earlier.
        bringToFront();
        avCleanFile.playAnimation();
        // The animated value is the item index. With 5 items it runs 0 to 4 over time ms, so each
        // icon shows for about time/5 ms. Math.max keeps an empty list at ofInt(0, 0) rather than
        // ofInt(0, -1).
        ValueAnimator animator = ValueAnimator.ofInt(0, Math.max(items.size() - 1, 0));
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int index = (int) animation.getAnimatedValue();
                // Guards the empty list: index 0 is then not below size 0, so no icon is set and
                // only the rotation runs.
                if (index < items.size()) {
                    imIconApp.setImageDrawable(items.get(index).getIcon());
                }
                // Animated fraction 0 to 1 maps to 0 to 360 degrees, so the icon makes exactly one
                // full turn over the whole duration.
                imIconApp.setRotation(360f * animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator also calls onAnimationEnd after a cancel, so the Lottie view is
                // stopped and the listener told in both cases.
                avCleanFile.cancelAnimation();
                listener.onStop();
            }
        });
        animator.start();
    }
}
