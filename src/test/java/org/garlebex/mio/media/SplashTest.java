package org.garlebex.mio.media;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.garlebex.resfix.ResFix;
import org.garlebex.util.HmacSHA1Encryption;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static int adViews(SplashActivity activity) {
        return ((ViewGroup) activity.findViewById(ResFix.getResourceId("container"))).getChildCount();
    }

    private static void assertGameStarted(SplashActivity activity) {
        assertEquals("com.unity3d.player.UnityPlayerActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedShowsTheAdThenStartsTheGame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("Mio Media", ((TextView) activity.findViewById(ResFix.getResourceId("app_name_text"))).getText());
        assertEquals(2, adViews(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMAdSplash.SHOW_MILLIS));
        assertGameStarted(activity);
    }

    @Test
    public void deniedGoesStraightToTheGame() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(1001, PERMISSIONS, new int[]{PERMISSION_DENIED, PERMISSION_GRANTED});
        assertEquals(0, adViews(activity));
        assertGameStarted(activity);
    }

    @Test
    public void adErrorStartsTheGame() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        new SplashInteractionListener(activity).onError(new MMAdError(3, "no fill"));
        assertGameStarted(activity);
    }

    @Test
    public void uploadArrivesSignedWithTheOaid() throws Exception {
        ArrayBlockingQueue<String[]> uploads = new ArrayBlockingQueue<>(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/upload", exchange -> {
            uploads.add(new String[]{exchange.getRequestHeaders().getFirst("sign"),
                    new String(exchange.getRequestBody().readAllBytes())});
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
            new OaidListener(activity).OnSupport(true, () -> "oaid-42");
            activity.onRequestPermissionsResult(1001, PERMISSIONS, new int[0]);
            String[] upload = uploads.poll(20, TimeUnit.SECONDS);
            assertEquals("oaid-42", new JSONObject(upload[1]).getString("oaid"));
            assertEquals(HmacSHA1Encryption.HmacSHA1Encrypt(upload[1], "splash-upload-key"), upload[0]);
        } finally {
            server.stop(0);
        }
    }
}
