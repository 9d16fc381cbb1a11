/*
 * A splash activity whose onCreate and onStart first call the Activity superclass, then pass
 * themselves to Vmp.call1. The permission-result callback forwards the request code and both
 * arrays unchanged. Private helpers are thin wrappers with their own indices, and the view, splash
 * and OAID fields are kept on the instance.
 */
package org.garlebex.mio.media;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.garlebex.vmp.Vmp;

public class SplashActivity extends Activity {
    private ViewGroup container;
    private ViewGroup slogan_view_group;
    private TextView app_name_text;
    private static int TIME_OUT = 1000;

    private static int REQ_PERMISSION_CODE = 1001;
    private MMAdSplash mAdSplash;
    private String OAID = "";
    /**
     * The array reference is final, but its elements could still be reassigned.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void DataUploadBySplash() {
        Vmp.call1(183, new Object[]{this});
    }

    private void checkAndRequestPermissions() {
        Vmp.call1(186, new Object[]{this});
    }

    /**
     * check one permission is granted or not.
     *
     * @param permission the permission to check.
     * @return true if the permission has been granted, otherwise false
     */
    private boolean hasPermission(String permission) {
        // Unboxing the Boolean result throws NullPointerException if the call returns null.
        return (Boolean) Vmp.call1(188, new Object[]{this, permission});
    }

    /**
     * fetch ad.
     */
    private void fetchAD() {
        Vmp.call1(187, new Object[]{this});
    }

    private void startEntertain() {
        Vmp.call1(189, new Object[]{this});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because Activity throws SuperNotCalledException when a
        // subclass skips it.
        super.onCreate(savedInstanceState);
        Vmp.call1(190, new Object[]{this, savedInstanceState});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The request code is autoboxed, and the permission and result arrays go through as the
        // same references.
        Vmp.call1(191, new Object[]{this, requestCode, permissions, grantResults});
    }

    @Override
    protected void onStart() {
        // As in onCreate, the superclass runs first, because Activity requires super.onStart.
        super.onStart();
        Vmp.call1(192, new Object[]{this});
    }
}
