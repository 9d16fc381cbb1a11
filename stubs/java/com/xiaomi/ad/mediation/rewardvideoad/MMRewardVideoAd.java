// Stand-in for the ad mediation SDK's loaded rewarded video: showing it
// plays it through at once.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {
        void onAdError(MMRewardVideoAd ad, MMAdError error);
        void onAdShown(MMRewardVideoAd ad);
        void onAdClicked(MMRewardVideoAd ad);
        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
        void onAdVideoComplete(MMRewardVideoAd ad);
        void onAdVideoSkipped(MMRewardVideoAd ad);
        void onAdClosed(MMRewardVideoAd ad);
    }

    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays nothing, unlike the real SDK's video: it fires shown, complete, reward and closed at
     * once, all synchronously.
     */
    public void showAd(Activity activity) {
        listener.onAdShown(this);
        listener.onAdVideoComplete(this);
        listener.onAdReward(this, new MMAdReward());
        listener.onAdClosed(this);
    }
}
