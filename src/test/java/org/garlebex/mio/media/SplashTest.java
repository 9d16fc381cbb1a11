package org.garlebex.mio.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.garlebex.resfix.ResFix;
import org.garlebex.util.HmacSHA1Encryption;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static void assertGameStarted(SplashActivity activity) {
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static ViewGroup container(SplashActivity activity) {
        return activity.findViewById(ResFix.getResourceId("container"));
    }

    @Test
    public void grantedShowsTheAdThenStartsTheGame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("Mio Media", ((TextView) activity.findViewById(ResFix.getResourceId("app_name_text"))).getText());
        assertEquals(2, container(activity).getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMAdSplash.SHOW_MILLIS));
        assertGameStarted(activity);
    }

    @Test
    public void deniedGoesStraightToTheGame() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(PERMISSIONS[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1001, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, 0});
        assertEquals(0, container(activity).getChildCount());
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
        BlockingQueue<String[]> uploads = new ArrayBlockingQueue<>(1);
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        URL url = new URL(activity.getString(ResFix.getResourceString("upload_url")));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            uploads.add(new String[]{exchange.getRequestHeaders().getFirst("sign"),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            new OaidListener(activity).OnSupport(true, () -> "oaid-42");
            activity.onRequestPermissionsResult(1001, PERMISSIONS, new int[0]);
            String[] upload = uploads.poll(20, TimeUnit.SECONDS);
            JSONObject json = new JSONObject(upload[1]);
            assertEquals("oaid-42", json.getString("oaid"));
            assertEquals("org.garlebex.mio.media", json.getString("package"));
            assertEquals(HmacSHA1Encryption.HmacSHA1Encrypt(upload[1],
                    activity.getString(ResFix.getResourceString("upload_key"))), upload[0]);
        } finally {
            server.stop(0);
        }
    }
}
