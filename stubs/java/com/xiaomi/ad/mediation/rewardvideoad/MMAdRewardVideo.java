// Stand-in for the ad mediation SDK's rewarded video loader.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.*;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    private final String adId;

    public MMAdRewardVideo(Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    /**
     * Skips the real SDK's network fetch and posts a loaded ad at once unless adId is empty.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onRewardVideoAdLoadError(new MMAdError(-1, "no ad id"));
            } else {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
            }
        });
    }
}
