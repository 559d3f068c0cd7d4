package com.google.vr.wally.eva.communication.wifi;

import com.google.vr180.common.logging.Log;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

/** Used to validate the certificate presented by the camera.

    <p>
    The Camera presents a self-signed certificate. It is trusted only if its signature
    matches the expected signature and verifies against the certificate's own public key.

    <p>
    This TrustManager extracts the public key from the incoming cert chain and
    uses it to verify the signature of the first certificate.
  */
public final class CameraTrustManager implements X509TrustManager {
  private final byte[] cameraSignature;

  public CameraTrustManager(byte[] cameraSignature) {
    this.cameraSignature = cameraSignature;
  }

  /**
   * Checks if the client's certificates are trusted.
   *
   * @throws java.security.cert.CertificateException We never trust any client certificates with
   * this trust manager. if told to check a clients certificates it will always throw an exception.
   */
  public void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
    throw new CertificateException("We don't trust any client's with this manager.");
  }

  /**
   Checks if the server's certificates are trusted.
   <p>
   Certificates are untrusted if they don't have a valid signature. See class docs.
   */
  public void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
    // Rejected up front so the chain[0] reads below cannot go out of bounds.
    if (chain.length == 0) {
      Log.e("HttpTrustManager", "Cert chain empty.");
      throw new CertificateException("Cert chain empty.");
    }

    // Only the first certificate is checked, and any others in the chain are ignored. Its
    // signature must match the expected bytes exactly.
    if (!MessageDigest.isEqual(cameraSignature, chain[0].getSignature())) {
      Log.e("HttpTrustManager", "Cert signature doesn't match: "
            + Arrays.toString(chain[0].getSignature()));
      throw new CertificateException(
              "Cert signature doesn't match expected.");
    }

    // A matching signature could be copied onto other certificate contents. Verifying it with the
    // certificate's own public key ties it to these exact contents, so the certificate must be
    // self-signed.
    try {
      chain[0].verify(chain[0].getPublicKey());
    } catch (GeneralSecurityException e) {
      Log.e("HttpTrustManager", "Unable to verify camera certificate. "
              + chain[0].getSigAlgName()
              + " " + Arrays.toString(chain[0].getSignature()), e);
      throw new CertificateException("Unable to verify camera certificate.");
    }
  }

  public X509Certificate[] getAcceptedIssuers() {
    return null;
  }
}
