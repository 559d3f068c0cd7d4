/*
 * Identity BluetoothEncryptor: both methods return the very array they were given, not a copy, so
 * the caller and receiver share it.
 */
package com.google.vr.wally.eva.bluetooth;

import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;

/** Passes messages through without encrypting them. */
public final class PlainTextEncryptor implements BluetoothEncryptor {

  @Override
  public byte[] encrypt(byte[] plainText) throws CryptoException {
    return plainText;
  }

  @Override
  public byte[] decrypt(byte[] encryptedMessage) throws CryptoException {
    return encryptedMessage;
  }
}
