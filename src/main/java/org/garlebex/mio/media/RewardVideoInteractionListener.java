/*
 * Relays each rewarded-video interaction event from MMRewardVideoAd to Vmp.call1 under its own
 * fixed index. This listener goes first, then the SDK's arguments in their declared order. No
 * method returns a value or does other work.
 */
package org.garlebex.mio.media;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.garlebex.vmp.Vmp;

class RewardVideoInteractionListener implements
        MMRewardVideoAd.RewardVideoAdInteractionListener {

    /**
     * The RewardVideoLoader passed at construction, final and package-visible, so whatever
     * receives this listener can reach it.
     */
    final RewardVideoLoader loader;

    RewardVideoInteractionListener(RewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdError(MMRewardVideoAd ad, MMAdError error) {
        Vmp.call1(246, new Object[]{this, ad, error});
    }

    @Override
    public void onAdShown(MMRewardVideoAd ad) {
        Vmp.call1(248, new Object[]{this, ad});
    }

    @Override
    public void onAdClicked(MMRewardVideoAd ad) {
        Vmp.call1(244, new Object[]{this, ad});
    }

    /**
     * The only callback with two SDK arguments: the reward object goes after the ad.
     */
    @Override
    public void onAdReward(MMRewardVideoAd ad, MMAdReward adReward) {
        // 用户完整观看视频后回调，可进行奖励
        Vmp.call1(247, new Object[]{this, ad,adReward});
    }

    @Override
    public void onAdVideoComplete(MMRewardVideoAd ad) {
        // 视频播放完成回调
        Vmp.call1(249, new Object[]{this, ad});
    }

    @Override
    public void onAdVideoSkipped(MMRewardVideoAd ad) {
        // 视频播放跳过
        Vmp.call1(250, new Object[]{this, ad});
    }

    @Override
    public void onAdClosed(MMRewardVideoAd ad) {
        Vmp.call1(245, new Object[]{this, ad});
    }

}
