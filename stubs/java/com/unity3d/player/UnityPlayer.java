// Stand-in for the game engine's message entry (Unity, not rebuilt): logs each message.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String object, String function, String message) {
        Log.i("Unity", "UnitySendMessage " + object + " " + function + " " + message);
    }
}
