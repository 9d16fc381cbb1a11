package org.garlebex.mio.media;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

// Android's part of the splash: launch, grant the permissions asked for, let the ad run out.
@RunWith(RobolectricTestRunner.class)
public class SplashExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(1001, asked, new int[asked.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("started next: " + shadowOf(activity).getNextStartedActivity().getComponent());
        Thread.sleep(3000);
    }
}
