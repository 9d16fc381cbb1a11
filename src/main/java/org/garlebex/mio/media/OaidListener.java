/*
 * Adapts the IIdentifierListener support callback to Vmp.call1 and keeps the SplashActivity it was
 * built for.
 */
package org.garlebex.mio.media;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import org.garlebex.vmp.Vmp;

class OaidListener implements IIdentifierListener {

    final SplashActivity activity;

    OaidListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSupport(boolean isSupported, IdSupplier supplier) {
        // isSupported is autoboxed to Boolean to fit the Object array, after this listener.
        Vmp.call1(177, new Object[]{this, isSupported, supplier});
    }

}
