package org.garlebex.mio.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private final RewardVideoLoader loader = new RewardVideoLoader();

    @Before
    public void setUp() {
        RewardVideoLoader.setCallback("Game", "OnReward", "r1");
        RewardVideoLoader.rewardFailObject = "Game";
        RewardVideoLoader.rewardFailFunction = "OnFail";
        RewardVideoLoader.rewardFailId = "f1";
        RewardVideoLoader.rewardCloseObject = "Game";
        RewardVideoLoader.rewardCloseFunction = "OnClose";
        RewardVideoLoader.rewardCloseId = "c1";
        Activity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        loader.init(activity);
    }

    private static String lastMessage() {
        return ShadowLog.getLogsForTag("Unity").get(ShadowLog.getLogsForTag("Unity").size() - 1).msg;
    }

    @Test
    public void loadAndShowSendsTheReward() {
        loader.loadVideo();
        shadowOf(Looper.getMainLooper()).idle();
        loader.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UnitySendMessage Game OnReward r1", lastMessage());
        assertEquals(null, loader.getAd().getValue());
    }

    @Test
    public void skippedVideoSendsTheClose() {
        RewardVideoInteractionListener listener = new RewardVideoInteractionListener(loader);
        listener.onAdVideoSkipped(null);
        listener.onAdClosed(null);
        assertEquals("UnitySendMessage Game OnClose c1", lastMessage());
    }

    @Test
    public void showWithoutAnAdSendsTheFailAndLoads() {
        loader.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UnitySendMessage Game OnFail f1", lastMessage());
        assertNotNull(loader.getAd().getValue());
    }

    @Test
    public void loadErrorReachesGetAdError() throws Exception {
        Field field = RewardVideoLoader.class.getDeclaredField("mRewardVideoAdListener");
        field.setAccessible(true);
        MMAdError error = new MMAdError(5, "no fill");
        ((MMAdRewardVideo.RewardVideoAdListener) field.get(loader)).onRewardVideoAdLoadError(error);
        assertSame(error, loader.getAdError().getValue());
    }
}
