/*
 * Builds new, uninitialized JCA objects for EC key pairs, ECDH agreement, EC key decoding,
 * HMAC-SHA256 and AES-GCM, each looked up by standard name, so callers must init each one.
 */
package com.google.vr.wally.common.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

/** Utility class to mediate instantiation of cryptography objects. */
public class CryptoProvider {

  public CryptoProvider() {}

  public KeyPairGenerator getKeyPairGenerator() throws GeneralSecurityException {
    return KeyPairGenerator.getInstance("EC");
  }

  /**
   * Agreement runs over EC keys from the generator or factory here.
   */
  public KeyAgreement getKeyAgreement() throws GeneralSecurityException {
    return KeyAgreement.getInstance("ECDH");
  }

  public KeyFactory getKeyFactory() throws GeneralSecurityException {
    return KeyFactory.getInstance("EC");
  }

  public Mac getMac() throws GeneralSecurityException {
    return Mac.getInstance("HmacSHA256");
  }

  /**
   * GCM needs no padding; each encryption under one key needs a fresh IV.
   */
  public Cipher getCipher() throws GeneralSecurityException {
    return Cipher.getInstance("AES/GCM/NoPadding");
  }
}
