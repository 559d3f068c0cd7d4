/*
 * Passes bytes through unchanged: encrypt and decrypt return the same array instance and never
 * throw.
 */
package com.google.vr.wally.eva.communication.bluetooth;

import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;

/** Default "encryptor" that does nothing. */
public final class PlainTextEncryptor implements BluetoothEncryptor {
  @Override
  public byte[] encrypt(byte[] bytes) throws CryptoException {
    return bytes;
  }

  @Override
  public byte[] decrypt(byte[] bytes) throws CryptoException {
    return bytes;
  }
}
