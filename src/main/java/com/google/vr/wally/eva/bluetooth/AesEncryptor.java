/*
 * Implements BluetoothEncryptor by passing each payload, along with the key fixed at construction,
 * to CryptoUtilities for both directions.
 */
package com.google.vr.wally.eva.bluetooth;

import com.google.vr180.common.crypto.CryptoUtilities;
import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;

// Symmetric encryptor using a shared AES key.
public final class AesEncryptor implements BluetoothEncryptor {
    private final byte[] key;

    public AesEncryptor(byte[] key) {
        this.key = key;
    }

    /**
     * Failures from CryptoUtilities reach the caller unchanged as CryptoException.
     */
    @Override
    public final byte[] encrypt(byte[] data) throws CryptoException {
        return CryptoUtilities.encrypt(data, key);
    }

    @Override
    public final byte[] decrypt(byte[] data) throws CryptoException {
        return CryptoUtilities.decrypt(data, key);
    }
}
