package org.garlebex.mio.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private final RewardVideoLoader loader = new RewardVideoLoader();

    @Before
    public void setUp() {
        RewardVideoLoader.setCallback("Game", "OnReward", "r1");
        RewardVideoLoader.rewardFailObject = RewardVideoLoader.rewardCloseObject = "Game";
        RewardVideoLoader.rewardFailFunction = "OnFail";
        RewardVideoLoader.rewardCloseFunction = "OnClose";
        loader.init(Robolectric.setupActivity(UnityPlayerActivity.class));
    }

    private static String lastMessage() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        return logs.get(logs.size() - 1).msg;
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
        assertEquals("UnitySendMessage Game OnClose null", lastMessage());
    }

    @Test
    public void showWithoutAnAdSendsTheFailAndLoads() {
        loader.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UnitySendMessage Game OnFail null", lastMessage());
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
