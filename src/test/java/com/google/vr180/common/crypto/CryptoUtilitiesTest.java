/*
 * Runs the pairing flow twice, once with the default CryptoProvider and once with
 * CompatibleCryptoProvider. Each side makes an ECDH key pair and a 32-byte salt and derives a
 * shared key. The test checks that both keys match, that a message encrypted by one side's
 * AesEncryptor decrypts on the other side, and that a key from another pair fails. A separate test
 * checks that generateHMAC over a list of parts depends on the key and on where the parts are
 * split.
 */
package com.google.vr180.common.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.vr.wally.common.crypto.CryptoProvider;
import com.google.vr.wally.eva.communication.bluetooth.AesEncryptor;
import com.google.vr.wally.eva.compatibility.CompatibleCryptoProvider;
import com.google.vr180.common.communication.BluetoothConstants;
import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.JUnit4;

/** Pairing keys, message encryption and HMACs as the phone and the camera use them. */
@RunWith(JUnit4.class)
public final class CryptoUtilitiesTest {
  /**
   * The provider is set through a static method, so without this reset the compatible provider
   * would stay in place for whichever test runs next.
   */
  @After
  public void restoreProvider() {
    CryptoUtilities.setCryptoProvider(new CryptoProvider());
  }

  /** Each side derives the shared key from its own key pair, the other's public key and salts. */
  private static byte[] sharedKey(KeyPair own, KeyPair other, byte[] ownSalt, byte[] otherSalt)
      throws CryptoException {
    // xor gives the same value whatever the order of the salts, and ECDH gives both sides the same
    // secret, so the phone's call (phone, camera, phoneSalt, cameraSalt) and the camera's call
    // with both swapped derive the same key.
    return CryptoUtilities.generateHKDFBytes(
        CryptoUtilities.generateECDHMasterKey(
            own, CryptoUtilities.convertECDHPublicKeyToBytes(other.getPublic())),
        CryptoUtilities.xor(ownSalt, otherSalt),
        BluetoothConstants.KEY_INFO);
  }

  private static void assertPairingAndEncryptionWork() throws CryptoException {
    KeyPair phone = CryptoUtilities.generateECDHKeyPair();
    KeyPair camera = CryptoUtilities.generateECDHKeyPair();
    byte[] phoneSalt = CryptoUtilities.generateRandom(32);
    byte[] cameraSalt = CryptoUtilities.generateRandom(32);
    byte[] phoneKey = sharedKey(phone, camera, phoneSalt, cameraSalt);
    byte[] cameraKey = sharedKey(camera, phone, cameraSalt, phoneSalt);
    assertArrayEquals(phoneKey, cameraKey);
    assertEquals(32, phoneKey.length);

    byte[] request = "STATUS request".getBytes(StandardCharsets.UTF_8);
    byte[] sent = new AesEncryptor(phoneKey).encrypt(request);
    // Requires that the request does not appear in clear in the bytes from offset 12 onwards.
    assertFalse(Arrays.equals(request, Arrays.copyOfRange(sent, 12, 12 + request.length)));
    assertArrayEquals(request, new AesEncryptor(cameraKey).decrypt(sent));

    // Pairs the phone with a fresh key pair but keeps the same salts, so only the ECDH secret
    // differs, and decryption must still fail.
    byte[] otherKey =
        sharedKey(phone, CryptoUtilities.generateECDHKeyPair(), phoneSalt, cameraSalt);
    try {
      new AesEncryptor(otherKey).decrypt(sent);
      fail("decrypted with the wrong key");
    } catch (CryptoException expected) {
      // The message does not authenticate under another key.
    }
  }

  @Test
  public void pairedSidesShareKeyAndExchangeMessages() throws Exception {
    assertPairingAndEncryptionWork();
  }

  @Test
  public void compatibleProviderPairsAndEncryptsToo() throws Exception {
    CryptoUtilities.setCryptoProvider(new CompatibleCryptoProvider());
    assertPairingAndEncryptionWork();
  }

  @Test
  public void hmacIsStableAndCoversEveryPart() throws Exception {
    byte[] key = CryptoUtilities.generateRandom(32);
    byte[] hmac = hmac(key, "GET", "/media/a.jpg");
    assertArrayEquals(hmac, hmac(key, "GET", "/media/a.jpg"));
    assertFalse(Arrays.equals(hmac, hmac(key, "GET", "/media/b.jpg")));
    // "GE" plus "T/media/a.jpg" joins to the same text as "GET" plus "/media/a.jpg", so a
    // different HMAC shows that the split between parts counts, not just their concatenation.
    assertFalse(Arrays.equals(hmac, hmac(key, "GE", "T/media/a.jpg")));
    byte[] otherKey = CryptoUtilities.generateRandom(32);
    assertFalse(Arrays.equals(hmac, hmac(otherKey, "GET", "/media/a.jpg")));
  }

  /**
   * Encodes each part as UTF-8 and keeps the parts in order, one list entry per part.
   */
  private static byte[] hmac(byte[] key, String... parts) throws CryptoException {
    List<byte[]> list = new ArrayList<>();
    for (String part : parts) {
      list.add(part.getBytes(StandardCharsets.UTF_8));
    }
    return CryptoUtilities.generateHMAC(key, list);
  }
}
