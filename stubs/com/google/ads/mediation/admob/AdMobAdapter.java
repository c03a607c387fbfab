// Stand-in for the AdMob mediation adapter (not served by any registry): only a class to name
// in AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
