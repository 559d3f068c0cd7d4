package com.google.vr.wally.eva.bluetooth;

import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;

/** Encrypts and decrypts messages exchanged over Bluetooth. */
public interface BluetoothEncryptor {
  /**
   * Implementations may return the input array itself, as PlainTextEncryptor does.
   */
  byte[] encrypt(byte[] plainText) throws CryptoException;

  byte[] decrypt(byte[] encryptedMessage) throws CryptoException;
}
