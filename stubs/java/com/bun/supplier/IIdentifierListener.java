// Stand-in for the OAID SDK's callback (a device service): told whether an OAID is supported.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
