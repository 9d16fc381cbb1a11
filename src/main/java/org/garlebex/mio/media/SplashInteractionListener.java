/*
 * Forwards each of the five splash-ad interaction callbacks to Vmp.call1 with this listener first.
 * The SplashActivity it was built with stays reachable through the final activity field.
 */
package org.garlebex.mio.media;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.garlebex.vmp.Vmp;

class SplashInteractionListener implements
        MMAdSplash.SplashAdInteractionListener {

    final SplashActivity activity;

    SplashInteractionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MMAdError errorInfo) {
        // Only onError carries an argument, and the error object is passed through as given.
        Vmp.call1(182, new Object[]{this, errorInfo});
    }

    @Override
    public void onAdDismissed() {
        Vmp.call1(179, new Object[]{this});
    }

    @Override
    public void onAdShow() {
       Vmp.call1(180, new Object[]{this});
    }

    @Override
    public void onAdClicked() {
        Vmp.call1(178, new Object[]{this});
    }

    @Override
    public void onAdSkip() {
        Vmp.call1(181, new Object[]{this});
    }
}
