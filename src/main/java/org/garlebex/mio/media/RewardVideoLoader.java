/*
 * Holds a rewarded-video flow's state: the SDK reward-video object, its config, the host activity
 * and two MutableLiveData holders for a loaded ad and a load error. Each method, including the
 * load listener's two callbacks, hands its arguments to Vmp.call1 under a fixed index. This class
 * itself enforces no call order.
 */
package org.garlebex.mio.media;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.garlebex.vmp.Vmp;

public class RewardVideoLoader {
    /**
     * Static, so every loader instance shares it; it starts false.
     */
    private static boolean isComplete = false;
    private MMAdRewardVideo mAdRewardVideo;
    private MMAdConfig adConfig;

    private Activity mActivity;

     /**
      * Created with each instance, so both holders exist, empty, before init runs.
      */
     private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();

    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private void initAdConfig() {
        Vmp.call1(233,new Object[]{this});
    }

     public static void sendMessage(String object, String function, String id){
        Vmp.call1(234,new Object[]{object, function, id});
    }

    /**
     * Nine static strings forming object, function and id triples, the same shape setCallback and
     * sendMessage take.
     */
    public static String rewardFunction;
    public static String rewardId;
    public static String rewardObject;
    public static String rewardFailFunction;
    public static String rewardFailId;
    public static String rewardFailObject;
    public static String rewardCloseFunction;
    public static String rewardCloseId;
    public static String rewardCloseObject;

    public static void setCallback(String object, String function,String id){
        Vmp.call1(235,new Object[]{object, function, id});
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
        // The cast is unchecked: because of erasure, only MutableLiveData itself is checked at run
        // time, not its element type.
        return (MutableLiveData<MMRewardVideoAd>) Vmp.call1(236,new Object[]{this});
    }

    public MutableLiveData<MMAdError> getAdError() {
        return (MutableLiveData<MMAdError>) Vmp.call1(237,new Object[]{this});
    }

    public void init(Activity activity) {
        Vmp.call1(238,new Object[]{this, activity});
    }

    public void loadVideo() {
        Vmp.call1(239,new Object[]{this});
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener =
            new MMAdRewardVideo.RewardVideoAdListener() {
                @Override
                public void onRewardVideoAdLoadError(MMAdError error) {
                    // Inside the anonymous class, this is the listener instance, not the enclosing
                    // RewardVideoLoader.
                    Vmp.call1(193,new Object[]{this, error});
                }

                @Override
                public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                    Vmp.call1(194,new Object[]{this, ad});
                }

            };

    public void requestAd() {
        Vmp.call1(240,new Object[]{this});
    }

    public void showAd() {
        Vmp.call1(241,new Object[]{this});
    }
}
