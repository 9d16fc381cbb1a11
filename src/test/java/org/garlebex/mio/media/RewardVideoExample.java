package org.garlebex.mio.media;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

// The game's part of a rewarded video: targets, init, load, show, and a show with nothing loaded.
@RunWith(RobolectricTestRunner.class)
public class RewardVideoExample {
    /** The targets, as the game sets them, and a loader initialised in the game's activity. */
    static RewardVideoLoader start() {
        RewardVideoLoader.setCallback("Game", "OnReward", "r1");
        RewardVideoLoader.rewardFailObject = RewardVideoLoader.rewardCloseObject = "Game";
        RewardVideoLoader.rewardFailFunction = "OnFail";
        RewardVideoLoader.rewardCloseFunction = "OnClose";
        RewardVideoLoader loader = new RewardVideoLoader();
        loader.init(Robolectric.setupActivity(UnityPlayerActivity.class));
        return loader;
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        RewardVideoLoader loader = start();
        loader.loadVideo();
        shadowOf(Looper.getMainLooper()).idle();
        loader.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        loader.showAd();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
