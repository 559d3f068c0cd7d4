/*
 * Builds a fixed set of platform Signature constants from Base64 text when the class is first
 * initialized, and checks whether an installed package carries any signature from a set the caller
 * chooses. Each constant comes from signatureFromBase64, which decodes the text and wraps the
 * bytes in an android.content.pm.Signature. verifySignature then compares them with
 * Signature.equals, which compares the raw signature bytes. All decoding runs during static
 * initialization, so every constant is ready before the first call. Nothing changes after that:
 * the fields are final and the check keeps no state between calls.
 */
package com.google.vr.vrcore.base.api;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

/**
 * Utility class for checking package signatures.
 */
public final class SignatureUtils {
  /**
   * Static fields are set in the order they appear, and all of them are set before the static
   * block runs. Each string is decoded once, and that one Signature instance is what every caller
   * passes to verifySignature. If this text or any of the texts below fails to decode, class
   * initialization fails, and every later use of SignatureUtils fails with it.
   */
  public static final Signature VRCORE_RELEASE_SIGNATURE = signatureFromBase64(
    "MIIDuTCCAqGgAwIBAgIJAJ5sYs0DwTtAMA0GCSqGSIb3DQEBBQUAMHMxCzAJBgNVBAYTAlVTMRMwEQYDVQQIDApD"
    + "YWxpZm9ybmlhMRYwFAYDVQQHDA1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKDAtHb29nbGUgSW5jLjEQMA4GA1UECwwH"
    + "QW5kcm9pZDEPMA0GA1UEAwwGdnJjb3JlMB4XDTE2MDEyMDA1MjE0NVoXDTQzMDYwNzA1MjE0NVowczELMAkGA1UE"
    + "BhMCVVMxEzARBgNVBAgMCkNhbGlmb3JuaWExFjAUBgNVBAcMDU1vdW50YWluIFZpZXcxFDASBgNVBAoMC0dvb2ds"
    + "ZSBJbmMuMRAwDgYDVQQLDAdBbmRyb2lkMQ8wDQYDVQQDDAZ2cmNvcmUwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAw"
    + "ggEKAoIBAQDOWHL268X/9Rb3z5JMO2gfGKzYkaZbWpa5rkJGYxk97U13ptjJWCmLj6GCwFgb4E3XOY+dT+Lwtpyp"
    + "u8HWuC88v28yHrP4db3idvqZgRGt7pqCsZ8OwLO0axt7lZbHmyjDXMhGZv6b3gU26QSiJl90U7q0kJDE7puyln05"
    + "PTbkQQuAK3BwGQfPahLvzYiKPpOoQ15Ly7D74+uz7iw77CYLQsr3aQveeJCC1CCdC9K3pWqaszaIPu2IhjLeVBGD"
    + "1clWbJ29bS58eCsCFR4hQpOU7NndrJ+CiyibNZ07EmQxX25qjdgu6WRxp7fHMw+aZJy/u90WfXcb6/ArpSLdEjY1"
    + "AgMBAAGjUDBOMB0GA1UdDgQWBBTg9K8anPkFlHUNEBENPAqgTvm50DAfBgNVHSMEGDAWgBTg9K8anPkFlHUNEBEN"
    + "PAqgTvm50DAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQA/Pm+xcYEJZm7bbLabnEYLeWcB/OkDoE5r"
    + "ggmaEB3hJuy4pqcpNo8FaTvuQaEPwIZxdr+wyJdTR4ZouCsDOISAySddYL0vFDtR1DeT8GpJX0PIQpebbO7Hp9tg"
    + "l4RYecoznZXO/MRlKztLRYQ8QfRyZ+gz+dXazxjempI0ibzSUG7lDC1tbVzVd5r3ZOZB5PteEPUbL/odpd3qJQ/p"
    + "QcqA3bWo+rhHTmjuzOdLLvZvwjz6JCK0V9ts+x2DCrpNvou1Kaqu0PR4WNik5YqBwOaU6D+KZ1Rd59XOCbYlf5ga"
    + "33SEtJ5Xe4+9J5sTcE/jXLYj3IyI98QDKPtiJq5p4DpZ");

  /**
   * Each constant is a separate Signature with its own bytes, so it matches only a package signed
   * with that exact certificate. Callers that should accept more than one constant must pass all
   * of them to verifySignature.
   */
  public static final Signature VRCORE_DEBUG_SIGNATURE = signatureFromBase64(
    "MIIDuTCCAqGgAwIBAgIJAOyCeaG1M1i8MA0GCSqGSIb3DQEBBQUAMHMxCzAJBgNVBAYTAlVTMRMwEQYDVQQIDApD"
    + "YWxpZm9ybmlhMRYwFAYDVQQHDA1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKDAtHb29nbGUgSW5jLjEQMA4GA1UECwwH"
    + "QW5kcm9pZDEPMA0GA1UEAwwGdnJjb3JlMB4XDTE2MDEyMDA1MjE0NFoXDTQzMDYwNzA1MjE0NFowczELMAkGA1UE"
    + "BhMCVVMxEzARBgNVBAgMCkNhbGlmb3JuaWExFjAUBgNVBAcMDU1vdW50YWluIFZpZXcxFDASBgNVBAoMC0dvb2ds"
    + "ZSBJbmMuMRAwDgYDVQQLDAdBbmRyb2lkMQ8wDQYDVQQDDAZ2cmNvcmUwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAw"
    + "ggEKAoIBAQC4bQmXAJecoOHgskWm0YHQkGifyF7j3d6RfYFX9mgY9miqg2LPbRXFgUnT10EhKQ+vcZtyhkxPMIs1"
    + "cxudOQeeURurZ/+ufH0GZyfgWBd6km9Ee4VW7vGr1ZPgv2AbAgDD+PK324cJWD1G6SOlpTO1p9dCLsflWvpu5XnJ"
    + "V0/s4/TvaooL2Mo//h+xglhM7lV9UzZGdcde0K/qhR5z6l1AJ6fVBf551YJ6PV7hek/XO0HQZstfLxaSPdOO4Kk0"
    + "RxzNBbcnKOkoNMZ2DczGl/p2T8QElWz4qYvTYvNjJjfw1CZvMMrVPvfqW88aKoQpdzfH0Rydgw3Y2ixtNgIZtB5/"
    + "AgMBAAGjUDBOMB0GA1UdDgQWBBRguTHVQL8376tckHNrBr9d1ofOkTAfBgNVHSMEGDAWgBRguTHVQL8376tckHNr"
    + "Br9d1ofOkTAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQAsJHzMpt1EVeo0IYg1otZAt2VMATYsG1QR"
    + "a3zsw/4SsTJsUrJesDGJUIzJCMLxvTGXGrW3yD1l6XufFMNFW+42Dai9NiJbbhRbOSFzYXuw9jxUP6WXNhGk9Ojl"
    + "ApZK0ZZSWJD0CKHRl6k7rrx2Z5wPAnzWSfzPRY1Gk7gNoORQzql4QzZKlRvoljhOAyNsjPdo3TGBxgtT1M2J0GlR"
    + "/6/+TTUyjiv1zqecRd7UAMshlz/dNDvgC+uaIy6NT++B8vOVZZhBYWjECawkBy9qH4ZXUwWJ+luhSnDk9R0GEDG0"
    + "PZ3TLi9FYQKemaG1ORCsQIIxcOsw2IszL/dEJ2CEf/HT");

  /**
   * The value is built the same way as the other constants and needs the same Base64 text rules;
   * its length differs from the others, which the decoder handles without change.
   */
  public static final Signature BLAZE_DEBUG_SIGNATURE = signatureFromBase64(
    "MIICpzCCAmWgAwIBAgIEUAV8QjALBgcqhkjOOAQDBQAwNzELMAkGA1UEBhMCVVMxEDAOBgNVBAoTB0FuZHJvaWQx"
    + "FjAUBgNVBAMTDUFuZHJvaWQgRGVidWcwHhcNMTIwNzE3MTQ1MjUwWhcNMjIwNzE1MTQ1MjUwWjA3MQswCQYDVQQGE"
    + "wJVUzEQMA4GA1UEChMHQW5kcm9pZDEWMBQGA1UEAxMNQW5kcm9pZCBEZWJ1ZzCCAbcwggEsBgcqhkjOOAQBMIIBH"
    + "wKBgQD9f1OBHXUSKVLfSpwu7OTn9hG3UjzvRADDHj+AtlEmaUVdQCJR+1k9jVj6v8X1ujD2y5tVbNeBO4AdNG/yZ"
    + "mC3a5lQpaSfn+gEexAiwk+7qdf+t8Yb+DtX58aophUPBPuD9tPFHsMCNVQTWhaRMvZ1864rYdcq7/IiAxmd0UgBxw"
    + "IVAJdgUI8VIwvMspK5gqLrhAvwWBz1AoGBAPfhoIXWmz3ey7yrXDa4V7l5lK+7+jrqgvlXTAs9B4JnUVlXjrrUWU/"
    + "mcQcQgYC0SRZxI+hMKBYTt88JMozIpuE8FnqLVHyNKOCjrh4rs6Z1kW6jfwv6ITVi8ftiegEkO8yk8b6oUZCJqIPf"
    + "4VrlnwaSi2ZegHtVJWQBTDv+z0kqA4GEAAKBgGrRG9fVZtJ69DnALkForP1FtL6FvJmMe5uOHHdUaT+MDUKKpPzhE"
    + "ISBOEJPpozRMFJO7/bxNzhjgi+mNymL/k1GoLhmZe7wQRc5AQNbHIBqoxgYDTA6qMyeWSPgam+r+nVoPEU7sgd3fP"
    + "L958+xmxQwOBSqHfe0PVsiK1cGtIuUMAsGByqGSM44BAMFAAMvADAsAhQJ0tGwRwIptb7SkCZh0RLycMXmHQIUZ1A"
    + "CBqeAULp4rscXTxYEf4Tqovc=");

  /**
   * A caller that passes this constant together with others to verifySignature accepts a package
   * signed with any one of them, because the check stops at the first match.
   */
  public static final Signature ANDROID_DEBUG_SIGNATURE = signatureFromBase64(
    "MIIEqDCCA5CgAwIBAgIJANWFuGx90071MA0GCSqGSIb3DQEBBAUAMIGUMQswCQYDVQQGEwJVUzETMBEGA1UECBMK"
    + "Q2FsaWZvcm5pYTEWMBQGA1UEBxMNTW91bnRhaW4gVmlldzEQMA4GA1UEChMHQW5kcm9pZDEQMA4GA1UECxMHQW5kc"
    + "m9pZDEQMA4GA1UEAxMHQW5kcm9pZDEiMCAGCSqGSIb3DQEJARYTYW5kcm9pZEBhbmRyb2lkLmNvbTAeFw0wODA0M"
    + "TUyMzM2NTZaFw0zNTA5MDEyMzM2NTZaMIGUMQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA"
    + "1UEBxMNTW91bnRhaW4gVmlldzEQMA4GA1UEChMHQW5kcm9pZDEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQ"
    + "W5kcm9pZDEiMCAGCSqGSIb3DQEJARYTYW5kcm9pZEBhbmRyb2lkLmNvbTCCASAwDQYJKoZIhvcNAQEBBQADggENA"
    + "DCCAQgCggEBANbOLggKv+IxTdGNs8/TGFy0PTP6DHThvbbR24kT9ixcOd9W+EaBPWW+wPPKQmsHxajtWjmQwWfna"
    + "8mZuSeJS48LIgAZlKkpFeVyxW0qMBujb8X8ETrWy550NaFtI6t9+u7hZeTfHwqNvacKhp1RbE6dBRGWynwMVX8XW8"
    + "N1+UjFaq6GCJukT4qmpN2afb8sCjUigq0GuMwYXrFVee74bQgLHWGJwPmvmLHC69EH6kWr22ijx4OKXlSIx2xT1As"
    + "SHee70w5iDBiK4aph27yH3TxkXy9V89TDdexAcKk/cVHYNnDBapcavl7y0RiQ4biu8ymM8Ga/nmzhRKya6G0cGw8C"
    + "AQOjgfwwgfkwHQYDVR0OBBYEFI0cxb6VTEM8YYY6FbBMvAPyT+CyMIHJBgNVHSMEgcEwgb6AFI0cxb6VTEM8YYY6"
    + "FbBMvAPyT+CyoYGapIGXMIGUMQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UEBxMNTW91"
    + "bnRhaW4gVmlldzEQMA4GA1UEChMHQW5kcm9pZDEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDEi"
    + "MCAGCSqGSIb3DQEJARYTYW5kcm9pZEBhbmRyb2lkLmNvbYIJANWFuGx90071MAwGA1UdEwQFMAMBAf8wDQYJKoZI"
    + "hvcNAQEEBQADggEBABnTDPEF+3iSP0wNfdIjIz1AlnrPzgAIHVvXxunW7SBrDhEglQZBbKJEk5kT0mtKoOD1JMrSu"
    + "1xuTKEBahWRbqHsXclaXjoBADb0kkjVEJu/Lh5hgYZnOjvlba8Ld7HCKePCVePoTJBdI4fvugnL8TsgK05aIskyY0"
    + "hKI9L8KfqfGTl1lzOv2KoWD0KWwtAWPoGChZxmQ+nBli+gwYMzM1vAkP+aayLe0a1EQimlOalO762r0GXO0ks+UeX"
    + "de2Z4e+8S/pf7pITEI/tP+MxJTALw9QUWEv9lKTk+jkbqxbsh8nfBUapfKqYn0eidpwq2AzVp3juYl7//fKnaPhJD"
    + "9gs=");

  // VR input method signatures; decoded at class load, the results are not kept.
  static {
    // Decoding here still runs at class load, so this text must be valid Base64 just like the
    // public constants, even though no field keeps the result.
    signatureFromBase64(
      "MIIDyzCCArOgAwIBAgIJAPOIstBNzgorMA0GCSqGSIb3DQEBCwUAMHwxCzAJBgNVBAYTAlVTMRMwEQYDVQQIDApD"
      + "YWxpZm9ybmlhMRYwFAYDVQQHDA1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKDAtHb29nbGUgSW5jLjEQMA4GA1UECwwH"
      + "QW5kcm9pZDEYMBYGA1UEAwwPdnJfaW5wdXRfbWV0aG9kMB4XDTE2MDgwOTIyMTAyMloXDTQzMTIyNjIyMTAyMlow"
      + "fDELMAkGA1UEBhMCVVMxEzARBgNVBAgMCkNhbGlmb3JuaWExFjAUBgNVBAcMDU1vdW50YWluIFZpZXcxFDASBgNV"
      + "BAoMC0dvb2dsZSBJbmMuMRAwDgYDVQQLDAdBbmRyb2lkMRgwFgYDVQQDDA92cl9pbnB1dF9tZXRob2QwggEiMA0G"
      + "CSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDGoQihmVZcFkfE5aXfZLt1iviMANJR3Vqq/zd6O8i1XngUX0tIQHYo"
      + "fRl6OkS7iwK8vnLJ8E55q1oa8Y+LYLfULmWzYJe67g1CTei2d+4B1HvlOPpI1WNbFP3NsAxBPQwAlv2BzZMNSvkx"
      + "qsVrvKbk7pSkRMzSQBK4WxcQGWxIscmg7Xo3RxpS7dAhfMCTbB+Z/J6J1BEkRd8Yoe2hGN30fPDDRyOWSvwor3xT"
      + "uaM/vXzxuSxqnh/RDXnd9P+QQ8nQhGb/RL1S/kD2zNa6rbJhoXvpojPbXgDn23zVZ/fosjKth8lBIZt/73w834F8"
      + "1zGnoSb8ImaFsq8IELb/sR1dAgMBAAGjUDBOMB0GA1UdDgQWBBQhRKbX2GDjRwNh+FgNMH1drH0llDAfBgNVHSME"
      + "GDAWgBQhRKbX2GDjRwNh+FgNMH1drH0llDAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBCwUAA4IBAQCfSVSEoK0n"
      + "CNDEF4QK/AjWzZZa+5GtGV/K19tyiVZ8Sll3c8862Hls5n6cdwcbzTUSI+myznhElOTWRsN0PLN7N9/YatfbSxWZ"
      + "8Y8gDTwUWwsCn4hksvIELFc65ZD2Nwc+BJSzvgGdTi62bDgdiqJEKL6og/w2ewuHS4eLASFliLzB8xeD9Ry3VMnE"
      + "Vo+j6z5nPzDN46LgqZJH7TBOXJLiUC0IbIfDxl8KcmgyepyzgALzHovWFVBkUXbky0PVp+zMRrsmhNWuUKAdSajA"
      + "dUqvk4E78/WasxkbwRNFI2un+rLcYSqSRtfDIQX6xdpk51zM2f3qydeo3Q9e6Jr0tFZL");

    // This block runs after the four constants above have been set. A decoding error here also
    // stops the class from initializing.
    signatureFromBase64(
      "MIIDyzCCArOgAwIBAgIJAOh0h7ehhV7nMA0GCSqGSIb3DQEBCwUAMHwxCzAJBgNVBAYTAlVTMRMwEQYDVQQIDApD"
      + "YWxpZm9ybmlhMRYwFAYDVQQHDA1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKDAtHb29nbGUgSW5jLjEQMA4GA1UECwwH"
      + "QW5kcm9pZDEYMBYGA1UEAwwPdnJfaW5wdXRfbWV0aG9kMB4XDTE2MDgwOTIyMTAyOVoXDTQzMTIyNjIyMTAyOVow"
      + "fDELMAkGA1UEBhMCVVMxEzARBgNVBAgMCkNhbGlmb3JuaWExFjAUBgNVBAcMDU1vdW50YWluIFZpZXcxFDASBgNV"
      + "BAoMC0dvb2dsZSBJbmMuMRAwDgYDVQQLDAdBbmRyb2lkMRgwFgYDVQQDDA92cl9pbnB1dF9tZXRob2QwggEiMA0G"
      + "CSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDLEjpNrDbgqf2HKratiwiNQYzeXMMxz3TLaZnoyRpBrJEs5W7rEmN2"
      + "V1veLwQYaKoYeox9bBBAw5p18WgAUbxl6Eu62WRoeKv9H3aUf4N2JQewK3F8DictgKMCrJMXyROKm4FH9hcyackuy"
      + "MHxrwT5sf0uq74JnwX+AJwn28sDZ144yQYNkgjIxAuTybGleFjy/kHIDSuG/NbJEayjWWMtFzZPLRrDHhpxFMC42V"
      + "VICVlOH0AY5Br6HRSGApCVn655Jnb/yYyHtaYrgrUovC4phLLmBLwG5Jtmb1d+8lHpPbTEWvoCMVHulzb6Za4BZg7"
      + "m1LtzcnsTiNlZOpVsH3IXAgMBAAGjUDBOMB0GA1UdDgQWBBSybPQc+zYtE1NtoPBWJXSB/13WOTAfBgNVHSMEGDA"
      + "WgBSybPQc+zYtE1NtoPBWJXSB/13WOTAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBCwUAA4IBAQA3k9rptjQ0dd"
      + "wm57AvOAjTVX5+3ksqfDcIkk7PDmPam6uh2+IZcmpcIXqc0yO0BUpF5hZ5CKLCz1EppufFzDMxOIjpu3dBW9xPaU"
      + "a7c43QjuGYVXrNSPqfuPWOX9+cf8R8W65GTEKYMe3XjIYTNgKrb0a6CIXV3JnTOgV2QlsGAPF4XYkoIMDXmpRNn"
      + "D9Vzj0o0aKK1ZPM1ql0X7/BDy+G544qCGgFsEz2g7g0aLjciO5duyljs5WqQza1+pRToY7UZsUPlJ6cWXFTgLcs"
      + "Dck8YRDq4Ve9x/jh4oZYNH/kRTWzRPxw9M7lt22nslkEseNPy1yMEr8+0D1U/iYTF8Sn");
  }

  /**
   * Check whether or not a package is signed by an approved signature.
   *
   * @return true if any of the package's signatures matches one of {@code validSignatures},
   *     otherwise false
   */
  public static boolean verifySignature(PackageInfo packageInfo, Signature... validSignatures) {
    // The package's signatures array is filled only when the PackageInfo was fetched with
    // signature data requested. If the array is null, the for-each loop throws
    // NullPointerException, and a null packageInfo throws the same way.
    for (Signature signature : packageInfo.signatures) {
      // The loops compare every package signature against every allowed signature, so the worst
      // case makes as many comparisons as the product of the two counts. For example, one package
      // signature checked against VRCORE_RELEASE_SIGNATURE and VRCORE_DEBUG_SIGNATURE takes at
      // most two comparisons. If no validSignatures are given, the inner loop never runs.
      for (Signature validSignature : validSignatures) {
        // The call is made on the allowed entry, so a null in validSignatures throws
        // NullPointerException. A null package signature is passed as the argument and compares
        // unequal under the Object.equals contract.
        if (validSignature.equals(signature)) {
          // One matching pair is enough. For example, a package signed with two certificates
          // passes when only its second certificate equals an allowed signature, and the loop
          // never reaches the remaining comparisons.
          return true;
        }
      }
    }
    // This line is reached only when no pair matched. That includes an empty package signature
    // list and a call with no allowed signatures, and in both cases the result is false.
    return false;
  }

  /**
   * Flag 0 is Base64.DEFAULT, which ignores line breaks and accepts padded input. Malformed input
   * makes Base64.decode throw IllegalArgumentException, and because every call here runs in a
   * static initializer, that error shows up as ExceptionInInitializerError. After it, later
   * accesses to the class fail with NoClassDefFoundError.
   */
  private static Signature signatureFromBase64(String base64) {
    return new Signature(Base64.decode(base64, 0));
  }
}
