/*
 * Pins the camera's TLS identity: a server is trusted only when the first certificate of its chain
 * carries exactly the expected signature bytes and also verifies against its own public key.
 * Client authentication is always refused. Every failure is logged and raised as a
 * CertificateException, which aborts the handshake.
 */
package com.google.vr.wally.eva.camera;

import com.google.vr180.common.logging.Log;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

/**
 * Verifies the camera HTTPS server identity.
 *
 * <p>The server certificate must carry the expected signature and verify against its own public
 * key.
 */
public final class CameraTrustManager implements X509TrustManager {
    /**
     * Expected signature bytes of the camera certificate, compared with
     * certificates[0].getSignature().
     */
    private final byte[] cameraSignature;

    public CameraTrustManager(byte[] cameraSignature) {
        this.cameraSignature = cameraSignature;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType)
            throws CertificateException {
        throw new CertificateException("We don't trust any client's with this manager.");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String authType)
            throws CertificateException {
        if (certificates.length == 0) {
            Log.e("HttpTrustManager", "Cert chain empty.");
            throw new CertificateException("Cert chain empty.");
        }
        // Only the first certificate is checked and any later chain entries are ignored;
        // MessageDigest.isEqual compares the two arrays in constant time.
        if (!MessageDigest.isEqual(
                cameraSignature, certificates[0].getSignature())) {
            String signatureString =
                    String.valueOf(Arrays.toString(certificates[0].getSignature()));
            Log.e(
                    "HttpTrustManager",
                    signatureString.length() != 0
                            ? "Cert signature doesn't match: ".concat(signatureString)
                            : new String("Cert signature doesn't match: "));
            throw new CertificateException("Cert signature doesn't match expected.");
        }
        try {
            // Beyond the matching bytes, this confirms that the signature was made by the key the
            // certificate itself contains, so only a self-signed certificate passes.
            certificates[0].verify(certificates[0].getPublicKey());
        } catch (GeneralSecurityException e) {
            String sigAlgName = certificates[0].getSigAlgName();
            String signature = Arrays.toString(certificates[0].getSignature());
            StringBuilder stringBuilder = new StringBuilder(38 + String.valueOf(sigAlgName).length() + String.valueOf(signature).length());
            stringBuilder.append("Unable to verify camera certificate. ").append(sigAlgName).append(" ").append(signature);
            Log.e("HttpTrustManager", stringBuilder.toString(), e);
            throw new CertificateException("Unable to verify camera certificate.");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
