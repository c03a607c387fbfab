/*
 * Wraps the consent state the User Messaging Platform keeps for one activity. canRequestAds only
 * reads what the SDK has already stored. gatherConsent chains an info update into the form step,
 * so the update failure, the form result and the normal finish all end in the same listener
 * method.
 */
package com.software.update.phoneupdate.GDPR;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's consent for ads: updates the consent information, shows the consent form if
 * one is required, then reports once to the listener (with the error, or null).
 */
public class GoogleMobileAdsConsentManager {
    private final Activity activity;
    /**
     * Fetched once in the constructor and shared by both methods.
     */
    private final ConsentInformation consentInformation;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public GoogleMobileAdsConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void gatherConsent(final OnConsentGatheringCompleteListener listener) {
        // Sent with default parameters. On success the form is loaded and shown only when the SDK
        // reports it as required, and the listener gets null or the form error. An update failure
        // goes straight to the listener, and no form is tried.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }
}
