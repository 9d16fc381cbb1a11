package org.garlebex.mio.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private RewardVideoLoader loader;

    @Before
    public void setUp() {
        loader = RewardVideoExample.start();
    }

    private static void assertSent(String message) {
        assertEquals(message, ShadowLog.getLogsForTag("Unity").get(0).msg);
        ShadowLog.clear();
    }

    @Test
    public void showWithoutAnAdFailsAndLoadsThenShowRewards() {
        loader.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertSent("UnitySendMessage Game OnFail null");
        loader.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertSent("UnitySendMessage Game OnReward r1");
        assertNull(loader.getAd().getValue());
    }

    @Test
    public void skippedVideoClosesAndLoadErrorIsKept() throws Exception {
        RewardVideoInteractionListener listener = new RewardVideoInteractionListener(loader);
        listener.onAdVideoSkipped(null);
        listener.onAdClosed(null);
        assertSent("UnitySendMessage Game OnClose null");
        Field field = RewardVideoLoader.class.getDeclaredField("mRewardVideoAdListener");
        field.setAccessible(true);
        MMAdError error = new MMAdError(5, "no fill");
        ((MMAdRewardVideo.RewardVideoAdListener) field.get(loader)).onRewardVideoAdLoadError(error);
        assertSame(error, loader.getAdError().getValue());
    }
}
