/*
 * Holds a DaemonCryptoTest reference that is set once at construction.
 */
package com.tridium.crypto.core.daemon.test;

final class DaemonCryptoTestClosure
{
    final DaemonCryptoTest outer;

    DaemonCryptoTestClosure(DaemonCryptoTest outer)
    {
        this.outer = outer;
    }
}
