// Stand-in for the ad mediation SDK's request settings.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public Activity splashActivity;
    public ViewGroup splashContainer;
    public int fetchTimeout;
    public Activity rewardVideoActivity;
}
