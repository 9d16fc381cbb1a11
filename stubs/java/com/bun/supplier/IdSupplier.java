// Stand-in for the OAID SDK's identifier supplier (a device service).
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
