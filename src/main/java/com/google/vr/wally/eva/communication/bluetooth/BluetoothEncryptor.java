package com.google.vr.wally.eva.communication.bluetooth;

import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;

/** Interface for encrypting and decrypting bluetooth messages */
public interface BluetoothEncryptor {
  /**
   * Returns the transformed bytes. Failures are reported as CryptoException.
   */
  byte[] encrypt(byte[] bytes) throws CryptoException;

  byte[] decrypt(byte[] bytes) throws CryptoException;
}
