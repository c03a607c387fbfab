/*
 * Shows the result of a finished function and suggests others. initView reads the function id from
 * the intent, titles the screen, records the function with SelectUtils and plays a done animation.
 * When that animation ends, after 500 ms the done view is hidden, the congratulation and fade or
 * slide animations play, and Home_Activity is started with CLEAR_TOP. initInformation fills the
 * suggestion list, and a tap on a suggestion opens Home_Activity with that function's id and
 * finishes this screen.
 */
package com.software.update.phoneupdate.junkfile.activity.answer;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.activities.Home_Activity;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.junkfile.BaseActivity;
import com.software.update.phoneupdate.junkfile.adp.AnswerAdapter;
import com.software.update.phoneupdate.junkfile.listener.DetectPartners.DetectUtils;
import com.software.update.phoneupdate.junkfile.listener.DetectPartners.timemodel.TmOnResumeShow;
import com.software.update.phoneupdate.junkfile.utilts.Arranges;
import com.software.update.phoneupdate.junkfile.utilts.SelectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AnswerAcitvity extends BaseActivity {
    RelativeLayout rvclean, rvboost, rvsaver, rvcooler;
    RecyclerView rcAnswerSuggest;
    /**
     * Null when the intent carries no id that Arranges.getTask resolves; every use checks for null
     * and falls back to defaults.
     */
    public Arranges.FUNCTION function;
    private AnswerAdapter answeradapter;
    View done;
    View mainresult;
    View background;
    View toolbar;
    NestedScrollView scrInfo;
    LottieAnimationView lottieDone;
    LottieAnimationView lottieanimationCongratulation;
    TextView tvtoolbar;

    TextView tvheader;

    ImageView ivback;


    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView so inflated strings use the stored language.
        setLocale(Ads_Const.get_languages(this));
        setContentView(R.layout.acitivty_answer);
        rcAnswerSuggest = findViewById(R.id.rcv_funtion_suggest);
        tvtoolbar = findViewById(R.id.tv_toolbar);
        ivback = findViewById(R.id.im_back_toolbar);
        lottieDone = findViewById(R.id.imgDone);
        lottieanimationCongratulation = findViewById(R.id.img_congratulations);
        scrInfo = findViewById(R.id.ll_infor);
        done = findViewById(R.id.ll_done);
        mainresult = findViewById(R.id.ll_main_result);
        background = findViewById(R.id.ll_background);
        toolbar = findViewById(R.id.layout_padding);


        rvclean = findViewById(R.id.rl_clean);
        rvboost = findViewById(R.id.ll_boost);
        rvcooler = findViewById(R.id.ll_cooler);
        rvsaver = findViewById(R.id.ll_bsaver);
        tvheader = findViewById(R.id.tv_title);


        // initView must run before initInformation, because it sets function, which the suggestion
        // filter excludes.
        initView();
        initInformation();
    }


    private void initView() {
        // Toolbar and info panel stay invisible until the fade and slide animations that follow
        // the done animation bring them in.
        toolbar.setAlpha(0);
        scrInfo.setAlpha(0);
        if (getIntent() != null) {
            // A missing extra gives id 0, which is passed to Arranges.getTask like any other id.
            int idTask = getIntent().getIntExtra("data open result screen", 0);
            function = Arranges.getTask(idTask);
        }
        if (function != null) {
            tvtoolbar.setText(getString(function.title));
            tvheader.setText(getString(function.resultHeader));

            // Recorded before initInformation builds the suggestions; the current function is then
            // excluded there explicitly by identity.
            SelectUtils.setLastTimeUseFunction(function);
        }

        ivback.setVisibility(View.VISIBLE);
        lottieDone.playAnimation();


        // Only onAnimationEnd does work; start, cancel and repeat are ignored, so a cancelled done
        // animation never reveals the result.
        lottieDone.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                answerfunc();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            public void answerfunc() {
                lottieDone.pauseAnimation();
                // The no-argument Handler posts to this thread's looper, here the main thread, so
                // the view changes after the 500 ms delay run on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        done.setVisibility(View.GONE);
                        // Each function supplies its own Lottie asset and tint colour; without a
                        // function the fixed asset is used untinted.
                        lottieanimationCongratulation.setAnimation(function != null ? function.resultAnimation : "restult_like.json");
                       if(function != null){
                           lottieanimationCongratulation.setColorFilter(getResources().getColor(function.color));
                       }
                        lottieanimationCongratulation.playAnimation();
                        YoYo.with(Techniques.SlideInUp)
                                .duration(1000)
                                .playOn(scrInfo);
                        YoYo.with(Techniques.FadeIn)
                                .duration(1000)
                                .playOn(background);
                        YoYo.with(Techniques.FadeIn)
                                .duration(1000)
                                .playOn(toolbar);
                        // Home_Activity is started in the same step the animations begin, not
                        // after they end; CLEAR_TOP removes activities above an existing
                        // Home_Activity in the task.
                        CallIntent2(AnswerAcitvity.this, Home_Activity.class);
                    }
                }, 500);


            }
        });
    }


    private void initInformation() {
        int count = 0;
        List<Arranges.FUNCTION> temp = new ArrayList<>();
        // Keeps, in LST_ALL order, the functions that pass checkLastTimeUseFunction, minus the
        // current one. Example: with four functions all passing and the current one second, the
        // list holds the first, third and fourth.
        for (int i = 0; i < Arranges.LST_ALL.length; i++) {
            if (SelectUtils.checkLastTimeUseFunction(Arranges.LST_ALL[i])) {
                if (function == null) {
                    temp.add(Arranges.LST_ALL[i]);
                } else if (Arranges.LST_ALL[i] != function) {
                    temp.add(Arranges.LST_ALL[i]);
                }
            }
        }
        // Copies the list into an array sized to the match count; with no matches the adapter gets
        // an empty array.
        Arranges.FUNCTION[] dataList = new Arranges.FUNCTION[temp.size()];
        while (count < temp.size()) {
            dataList[count] = temp.get(count);
            count++;
        }

        answeradapter = new AnswerAdapter(dataList, Arranges.TYPE_DISPLAY_ADAPTER.SUGGEST);

        answeradapter.setClickItemListener((d) -> {
            initdataanswer(d);
        });
        rcAnswerSuggest.setAdapter(answeradapter);
        // Observers on the shared DetectUtils instance get a TmOnResumeShow event once the list is
        // set up.
        DetectUtils.getInstance().notifyObservers(new TmOnResumeShow());

    }

    /**
     * Passes the suggestion id under "data open function", a different key from the one this
     * screen reads, and finishes so back does not return here.
     */
    public void initdataanswer(Arranges.FUNCTION suggest) {
        CallIntent(this, Home_Activity.class, suggest.id);
        finish();
    }

    /**
     * Unlike CallIntent, this sets CLEAR_TOP and adds no extra.
     */
    public void CallIntent2(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void CallIntent(Context context, Class<?> cls, int sc) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("data open function", sc);
        startActivity(intent);
    }

    /**
     * Super is not called, so this screen is not finished; Home_Activity opens on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Home_Activity.class));
    }
}
