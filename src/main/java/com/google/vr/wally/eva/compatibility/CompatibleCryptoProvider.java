/*
 * Supplies the primitives that the base CryptoProvider asks for: EC key pairs and key factories,
 * ECDH agreement, HMAC-SHA256 and AES-GCM ciphers. Each one is requested from a single
 * BouncyCastle Provider instance held by this object, not from whichever provider the platform
 * ranks first.
 */
package com.google.vr.wally.eva.compatibility;

import com.google.vr.wally.common.crypto.CryptoProvider;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Takes every algorithm from BouncyCastle, for old Android versions whose own providers lack EC or
 * AES-GCM.
 */
public final class CompatibleCryptoProvider extends CryptoProvider {
  /**
   * Passed explicitly to every getInstance call, so it never has to be registered with
   * java.security.Security.
   */
  private final Provider provider = new BouncyCastleProvider();

  @Override
  public KeyPairGenerator getKeyPairGenerator() throws GeneralSecurityException {
    return KeyPairGenerator.getInstance("EC", provider);
  }

  @Override
  public KeyAgreement getKeyAgreement() throws GeneralSecurityException {
    return KeyAgreement.getInstance("ECDH", provider);
  }

  @Override
  public KeyFactory getKeyFactory() throws GeneralSecurityException {
    return KeyFactory.getInstance("EC", provider);
  }

  @Override
  public Mac getMac() throws GeneralSecurityException {
    return Mac.getInstance("HmacSHA256", provider);
  }

  @Override
  public Cipher getCipher() throws GeneralSecurityException {
    // Each call returns a new, uninitialized Cipher, which the caller must initialize with its key
    // and nonce before use.
    return Cipher.getInstance("AES/GCM/NoPadding", provider);
  }
}
