/*
 * Implements BluetoothEncryptor by passing each byte array, together with the key supplied at
 * construction, to CryptoUtilities.encrypt or CryptoUtilities.decrypt.
 */
package com.google.vr.wally.eva.communication.bluetooth;

import com.google.vr180.common.crypto.CryptoUtilities;
import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;

/** An implementation of BluetoothEncryptor using the Aes encryption scheme. */
public final class AesEncryptor implements BluetoothEncryptor {
  /**
   * The constructor stores the array reference as is, so later changes to it by the caller affect
   * both directions.
   */
  private final byte[] key;

  public AesEncryptor(byte[] key) {
    this.key = key;
  }

  @Override
  public final byte[] encrypt(byte[] data) throws CryptoUtilities.CryptoException {
    return CryptoUtilities.encrypt(data, key);
  }

  @Override
  public final byte[] decrypt(byte[] data) throws CryptoUtilities.CryptoException {
    return CryptoUtilities.decrypt(data, key);
  }
}
