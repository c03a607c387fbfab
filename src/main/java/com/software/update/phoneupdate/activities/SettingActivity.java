/*
 * Shows the settings screen: it applies the saved language, then wires rows for language, rating,
 * sharing, the privacy policy and the version label. The language and rating rows are hidden
 * unless Ads_Const reports "true" for them. Rating runs through rate(), whose star dialog leads
 * either to RateApp and the Play in-app review or to feedback(). Both paths record their outcome
 * in Ads_Const, and the rating row reads that back on its next tap. Sharing sets
 * MyAppOpen.outercount to 1 before the chooser opens, and onResume sets it back to 0 when this
 * screen returns.
 */
package com.software.update.phoneupdate.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.adds.PrivacyPolicy;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;

import java.util.Locale;

public class SettingActivity extends AppCompatActivity {

    ImageView ivexit, ivback, back;
    RelativeLayout relative_language, relative_rates, relative_share, relative_privacypolicy, relative_version;
    public String rate = "false";
    /**
     * Holds one tap counter per star of the rating dialog. They live on the activity so the
     * listeners created inside rate() can change them between taps, and rate() zeroes them each
     * time it builds the dialog.
     */
    int firstStarTaps = 0, secondStarTaps = 0, fourthStarTaps = 0, fifthStarTaps = 0, thirdStarTaps = 0, exit = 0, val = 0, val1 = 0, val2 = 0, val3 = 0, val4 = 0;
    TextView versioncode;

    /**
     * Builds a Locale from a language code, makes it the JVM default and writes it into the
     * resources' configuration. String lookups made after this call then resolve in that language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language must be applied before setContentView because the layout's text is resolved
        // from resources during inflation. Switching afterwards would leave this screen in the
        // previous language.
        final String languagePref = Ads_Const.get_languages(SettingActivity.this);
        setLocale(languagePref);

        setContentView(R.layout.activity_setting);

        ivexit = (ImageView) findViewById(R.id.ivexit);
        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        relative_language = findViewById(R.id.relative_language);
        relative_rates = (RelativeLayout) findViewById(R.id.relative_rates);
        relative_share = (RelativeLayout) findViewById(R.id.relative_share);
        relative_privacypolicy = (RelativeLayout) findViewById(R.id.relative_privacypolicy);
        relative_version = (RelativeLayout) findViewById(R.id.relative_version);
        versioncode = (TextView) findViewById(R.id.versioncode);


        // Only a case-insensitive "true" shows the row. Any other stored value hides it with GONE,
        // so it takes no space in the list.
        if (Ads_Const.getIs_language(SettingActivity.this).equalsIgnoreCase("true")) {
            relative_language.setVisibility(View.VISIBLE);
        } else {
            relative_language.setVisibility(View.GONE);
        }

        // The rating row follows the same rule, driven by its own flag.
        if (Ads_Const.getIs_Rating(SettingActivity.this).equalsIgnoreCase("true")) {
            relative_rates.setVisibility(View.VISIBLE);
        } else {
            relative_rates.setVisibility(View.GONE);
        }

        relative_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, LanguagesActivity.class));
            }
        });


        relative_rates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In this class getrate becomes true when the rate button is tapped or non-empty
                // feedback is submitted. While it is true the row only shows a toast. Cancelling
                // the feedback dialog sets it back to false, which lets the dialog open again.
                if (Ads_Const.getrate(SettingActivity.this)) {
                    Toast.makeText(SettingActivity.this, getResources().getString(R.string.givenre), Toast.LENGTH_SHORT).show();
                } else {
                    rate = "true";
                    rate();
                }
            }
        });

        relative_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags that the app is leaving for the share chooser; onResume clears it when
                // this screen is shown again.
                MyAppOpen.outercount = 1;
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String shareMessage = getResources().getString(R.string.share);
                    // The message is the localized share text, followed directly by the store link
                    // built from this app's package name and two newlines. Any failure while
                    // starting the chooser is caught and ignored.
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        relative_privacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, PrivacyPolicy.class));
            }
        });


        // Reads versionName from the installed package. If the lookup fails, the label keeps
        // whatever text the layout gave it.
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pinfo.versionName;
            versioncode.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, including after the share chooser, so
        // outercount is reset each time this screen comes back to the foreground.
        MyAppOpen.outercount = 0;
    }

    /**
     * Opens the five-star dialog, in which star taps decide which action is offered. The rate
     * button appears only when a tap on the fifth star fills all five; every other star tap hides
     * it and shows the feedback button. Cancel, rate and feedback each set the exit value to 0 and
     * dismiss the dialog before doing anything else.
     */
    public void rate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        View view = getLayoutInflater().inflate(R.layout.dialog_rating, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Recorded as soon as the dialog is built, whether or not the user goes on to rate.
        Ads_Const.setfirsttrate(SettingActivity.this, true);
        // Each dialog starts its star counters afresh.
        thirdStarTaps = firstStarTaps = secondStarTaps = fourthStarTaps = fifthStarTaps = 0;

        final ImageView star = view.findViewById(R.id.star);
        final ImageView star1 = view.findViewById(R.id.star1);
        final ImageView star2 = view.findViewById(R.id.star2);
        final ImageView star3 = view.findViewById(R.id.star3);
        final ImageView star4 = view.findViewById(R.id.star4);

        final TextView ratebtn = view.findViewById(R.id.rateapp);
        final TextView feedback = view.findViewById(R.id.feedback);

        TextView cancle = view.findViewById(R.id.cancle);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling leaves the rate flag as it was, so the rating row can open this
                // dialog again.
                Ads_Const.set_exit(SettingActivity.this, 0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        ratebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks rating as given before leaving, so the next tap on the rating row shows
                // the toast instead of this dialog. The review flow starts after dismiss, and its
                // outcome does not change these flags.
                Ads_Const.setrate(SettingActivity.this, true);
                Ads_Const.set_exit(SettingActivity.this, 0);
                Ads_Const.setrateDone(SettingActivity.this, true);
                if (dialog != null) {
                    dialog.dismiss();
                }
                RateApp(SettingActivity.this);
            }
        });

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads_Const.set_exit(SettingActivity.this, 0);
                if (dialog != null) {
                    dialog.dismiss();
                }
                feedback();

            }
        });

        // Each star toggles between two fill levels on repeated taps; the counters are the activity's fields
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the first star, an odd count fills just this star and an even count empties
                // all five. A second tap therefore clears the rating to zero.
                firstStarTaps++;
                if (firstStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.icon_star);
                    star1.setImageResource(R.drawable.icon_star);
                    star2.setImageResource(R.drawable.icon_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);

                } else {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.icon_star);
                    star2.setImageResource(R.drawable.icon_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);
                }
                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);

            }
        });

        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An odd count fills two stars and an even count falls back to one. The third and
                // fourth stars follow the same pattern, each dropping back by one on every second
                // tap.
                secondStarTaps++;
                if (secondStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.icon_star);
                    star2.setImageResource(R.drawable.icon_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);


                } else {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.icon_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);
                }
                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);
            }
        });

        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdStarTaps++;
                if (thirdStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.icon_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);


                } else {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.fill_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);
                }

                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);

            }
        });


        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fourthStarTaps++;
                if (fourthStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.fill_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);


                } else {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.fill_star);
                    star3.setImageResource(R.drawable.fill_star);
                    star4.setImageResource(R.drawable.icon_star);
                }

                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);
            }
        });


        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parity of this star's own counter decides the fill, not the images currently
                // shown. For example, tap this star once (five filled), then the fourth star once
                // (four filled), then this star again. Its count is now 2, so four stay filled
                // rather than five.
                fifthStarTaps++;
                if (fifthStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.fill_star);
                    star3.setImageResource(R.drawable.fill_star);
                    star4.setImageResource(R.drawable.icon_star);
                    ratebtn.setVisibility(View.GONE);
                    feedback.setVisibility(View.VISIBLE);

                } else {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.fill_star);
                    star3.setImageResource(R.drawable.fill_star);
                    star4.setImageResource(R.drawable.fill_star);
                    // This is the only place the rate button is shown; feedback is hidden at the
                    // same time.
                    ratebtn.setVisibility(View.VISIBLE);
                    feedback.setVisibility(View.GONE);
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows a feedback form. Cancel clears the rate flag so the rating row opens the star dialog
     * again, and a non-empty submit marks rating as given and done. This method passes the typed
     * text nowhere; it only uses it to decide whether submit is allowed.
     */
    public void feedback() {

        final Dialog dialog = new Dialog(SettingActivity.this);
        dialog.setContentView(LayoutInflater.from(SettingActivity.this).inflate(R.layout.feedback_dailog, null));
        // Blocks the back key and outside touches, so the cancel and submit buttons are the only
        // ways to close the form.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        RelativeLayout cancel = (RelativeLayout) dialog.findViewById(R.id.cancle);

        RelativeLayout submit = (RelativeLayout) dialog.findViewById(R.id.submit);

        EditText edit_text = (EditText) dialog.findViewById(R.id.edit_text);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Ads_Const.setrate(SettingActivity.this, false);

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // equalsIgnoreCase(null) is always false for a String, so only the non-empty test
                // decides; a single space counts as text. Empty input keeps the dialog open and
                // shows an error on the field.
                if (!edit_text.getText().toString().equalsIgnoreCase("") && !edit_text.getText().toString().equalsIgnoreCase(null)) {

                    Ads_Const.setrate(SettingActivity.this, true);
                    Ads_Const.setrateDone(SettingActivity.this, true);

                    if (dialog != null) {
                        dialog.dismiss();
                    }

                } else {
                    edit_text.setError("Please Enter Some Text");
                }
            }
        });

    }


    /**
     * Starts the Play in-app review. requestReviewFlow fetches a ReviewInfo asynchronously, and
     * only on success is launchReviewFlow called with mContext, which must therefore be an
     * Activity. Failures of either task reach empty listeners, so the user may see nothing. The
     * surrounding try covers only the synchronous setup, not code that runs later in the
     * callbacks.
     */
    public void RateApp(final Context mContext) {
        try {
            final ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();

            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        // gets the reviewInfo object
                        ReviewInfo reviewInfo = task.getResult();

                        Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);
                        flow.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                            }
                        }).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                            }
                        });
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
