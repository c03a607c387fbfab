// Stand-in for the User Messaging Platform (not served by any registry): no form is ever required.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** formError is null when there was no error. */
        void onConsentFormDismissed(FormError formError);
    }
}
