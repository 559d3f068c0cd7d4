/*
 * Wraps the JCA primitives behind a replaceable CryptoProvider so phone and camera derive the same
 * keys and read each other's messages. In pairing, each side runs generateECDHKeyPair and
 * convertECDHPublicKeyToBytes, the encodings are exchanged, and generateECDHMasterKey computes the
 * shared secret that generateHKDFBytes stretches into a 32-byte key, the size generateHMAC,
 * encrypt and decrypt can take. One SecureRandom serves key generation, nonces and generateRandom,
 * and checked failures surface as CryptoException.
 */
package com.google.vr180.common.crypto;

import com.google.vr.wally.common.crypto.CryptoProvider;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cryptography shared by the phone and the camera: ECDH on P-256 for pairing, HKDF-SHA256 for
 * the shared key, HMAC-SHA256 for authentication, and AES-GCM for messages. An encrypted message is
 * its random 12-byte nonce followed by the ciphertext and its 16-byte tag.
 */
public final class CryptoUtilities {
  private static final int NONCE_LENGTH = 12;
  private static final int TAG_BITS = 128;
  private static final int KEY_LENGTH = 32;
  private static final SecureRandom random = new SecureRandom();
  /**
   * Volatile so a provider set by setCryptoProvider on one thread is used by later calls on any
   * thread; each method reads it when it fetches a primitive.
   */
  private static volatile CryptoProvider cryptoProvider = new CryptoProvider();

  private CryptoUtilities() {}

  /** Any failure of the cryptography, for example a message that does not authenticate. */
  public static class CryptoException extends Exception {
    public CryptoException(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /** Replaces where the algorithms come from, for platforms that lack some of them. */
  public static void setCryptoProvider(CryptoProvider provider) {
    cryptoProvider = provider;
  }

  public static KeyPair generateECDHKeyPair() throws CryptoException {
    try {
      KeyPairGenerator generator = cryptoProvider.getKeyPairGenerator();
      // secp256r1 is the P-256 curve; both sides must use it for the agreement to succeed.
      generator.initialize(new ECGenParameterSpec("secp256r1"), random);
      return generator.generateKeyPair();
    } catch (GeneralSecurityException e) {
      throw new CryptoException("Unable to generate key pair", e);
    }
  }

  /** Returns the key in its X.509 encoding, as it is sent to the other side. */
  public static byte[] convertECDHPublicKeyToBytes(PublicKey publicKey) {
    // Gives X.509 SubjectPublicKeyInfo bytes, which generateECDHMasterKey on the other side parses
    // with X509EncodedKeySpec.
    return publicKey.getEncoded();
  }

  /** Returns the ECDH secret of our key pair and the other side's encoded public key. */
  public static byte[] generateECDHMasterKey(KeyPair keyPair, byte[] otherPublicKey)
      throws CryptoException {
    try {
      PublicKey publicKey =
          cryptoProvider.getKeyFactory().generatePublic(new X509EncodedKeySpec(otherPublicKey));
      KeyAgreement agreement = cryptoProvider.getKeyAgreement();
      agreement.init(keyPair.getPrivate());
      agreement.doPhase(publicKey, true);
      return agreement.generateSecret();
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      throw new CryptoException("Unable to agree on a key", e);
    }
  }

  /** HKDF-SHA256 (RFC 5869) of the master key, giving a 32-byte key. */
  public static byte[] generateHKDFBytes(byte[] masterKey, byte[] salt, byte[] info)
      throws CryptoException {
    try {
      Mac mac = cryptoProvider.getMac();
      // SecretKeySpec refuses an empty key with IllegalArgumentException, so an empty salt is
      // replaced by a 32-byte array, the SHA-256 output size.
      mac.init(new SecretKeySpec(salt.length == 0 ? new byte[32] : salt, "HmacSHA256"));
      byte[] pseudoRandomKey = mac.doFinal(masterKey);
      mac.init(new SecretKeySpec(pseudoRandomKey, "HmacSHA256"));
      ByteBuffer out = ByteBuffer.allocate(KEY_LENGTH);
      byte[] block = new byte[0];
      // Each block is the HMAC, under the pseudo-random key, of the previous block, the info and a
      // one-byte counter starting at 1; with 32-byte blocks and KEY_LENGTH 32 the loop runs once
      // and copies the whole first block.
      for (byte counter = 1; out.hasRemaining(); counter++) {
        mac.update(block);
        mac.update(info);
        mac.update(counter);
        block = mac.doFinal();
        out.put(block, 0, Math.min(block.length, out.remaining()));
      }
      return out.array();
    } catch (GeneralSecurityException e) {
      throw new CryptoException("Unable to derive key", e);
    }
  }

  /**
   * HMAC-SHA256 of the parts. Each part is preceded by its length, so moving bytes from one part
   * to the next changes the result.
   */
  public static byte[] generateHMAC(byte[] key, List<byte[]> parts) throws CryptoException {
    try {
      Mac mac = cryptoProvider.getMac();
      mac.init(new SecretKeySpec(key, "HmacSHA256"));
      for (byte[] part : parts) {
        // For example parts "ab","c" feed 00000002 ab 00000001 c, while "a","bc" feed 00000001 a
        // 00000002 bc, so the two give different MACs.
        mac.update(ByteBuffer.allocate(4).putInt(part.length).array());
        mac.update(part);
      }
      return mac.doFinal();
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      throw new CryptoException("Unable to compute HMAC", e);
    }
  }

  public static byte[] generateRandom(int length) {
    byte[] bytes = new byte[length];
    random.nextBytes(bytes);
    return bytes;
  }

  /** Byte-wise XOR of two arrays of the same length. */
  public static byte[] xor(byte[] a, byte[] b) {
    // The result takes a's length: extra bytes of a longer b are ignored, and a shorter b throws
    // ArrayIndexOutOfBoundsException.
    byte[] result = new byte[a.length];
    for (int i = 0; i < a.length; i++) {
      result[i] = (byte) (a[i] ^ b[i]);
    }
    return result;
  }

  public static byte[] encrypt(byte[] data, byte[] key) throws CryptoException {
    try {
      // A new random nonce per call, carried in front of the ciphertext so that decrypt needs only
      // the key.
      byte[] nonce = generateRandom(NONCE_LENGTH);
      Cipher cipher = cryptoProvider.getCipher();
      cipher.init(
          Cipher.ENCRYPT_MODE,
          new SecretKeySpec(key, "AES"),
          new GCMParameterSpec(TAG_BITS, nonce));
      byte[] sealed = cipher.doFinal(data);
      // Output length is data length plus 28: 10 bytes of data give 12 nonce bytes, 10 ciphertext
      // bytes and a 16-byte tag, 38 in all.
      byte[] result = Arrays.copyOf(nonce, NONCE_LENGTH + sealed.length);
      System.arraycopy(sealed, 0, result, NONCE_LENGTH, sealed.length);
      return result;
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      throw new CryptoException("Unable to encrypt", e);
    }
  }

  public static byte[] decrypt(byte[] data, byte[] key) throws CryptoException {
    try {
      Cipher cipher = cryptoProvider.getCipher();
      cipher.init(
          Cipher.DECRYPT_MODE,
          new SecretKeySpec(key, "AES"),
          new GCMParameterSpec(TAG_BITS, data, 0, NONCE_LENGTH));
      // doFinal checks the tag over the rest; a changed byte or a wrong key throws
      // AEADBadTagException, a GeneralSecurityException, so the caller gets CryptoException and no
      // plaintext.
      return cipher.doFinal(data, NONCE_LENGTH, data.length - NONCE_LENGTH);
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      throw new CryptoException("Unable to decrypt", e);
    }
  }
}
