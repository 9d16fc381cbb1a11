// Stand-in for the game engine's activity (Unity, not rebuilt): a plain activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
