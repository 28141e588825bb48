package com.milavik.cvf.commons.byteencoding;

import com.milavik.cvf.commons.exceptions.ExceptionCode;
import com.milavik.cvf.commons.exceptions.ExceptionCodeMilaVik;
import com.milavik.cvf.commons.streams.UtilStream;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import net.iharder.Base64;

/**
 * Used to encode and decode several different cryptographic algorithms.
 */

public class UtilCipher {

    /**
     * Maximum size in bytes of a public or private RSA key passed in as a byte array.
     */
    public static final int PRIVATEKEY_MAXSIZE = 100000;

    /**
     * Interpret the stream as plain text (that is, do nothing to it).
     */
    public static final int ALGORITHM_PLAINTEXT = 1;

    /**
     * Apply the base 64 algorithm to the stream.
     */
    public static final int ALGORITHM_BASE64 = 2;

    /**
     * Apply RSA to the stream.
     */
    public static final int ALGORITHM_RSA = 3;
    public static final int ALGORITHM_SHA1 = 4;
    public static final int ALGORITHM_SHA256 = 5;

    /**
     * Apply the hex 16 algorithm to the stream.
     */
    public static final int ALGORITHM_HEX = 6;

    private CipherRsa cipherRsa = null;
    private MessageDigest sha1MessageDigest = null;
    private MessageDigest sha256MessageDigest = null;

    public static int toAlgorithm(String algorithmString) {
        int result;
        switch (algorithmString) {
        case "plaintext":
            result = ALGORITHM_PLAINTEXT;
            break;
        case "base64":
            result = ALGORITHM_BASE64;
            break;
        case "rsa":
            result = ALGORITHM_RSA;
            break;
        case "sha1":
            result = ALGORITHM_SHA1;
            break;
        case "sha256":
            result = ALGORITHM_SHA256;
            break;
        case "hex":
            result = ALGORITHM_HEX;
            break;
        default:
            // Only the exact lowercase names above are matched. Passing a null string to the
            // switch throws NullPointerException.
            throw new ExceptionCodeMilaVik(ExceptionCode.CODE_UNKNOWNOPTION, "Unknown Algorithm option: " + algorithmString);
        }

        return result;
    }

    /**
     * Only RSA can generate keys. The key pair is written to the two given streams.
     */
    public static void generateKey(int algorithm, OutputStream privateKeyOutputstream, OutputStream publicKeyOutputStream, int nRsaKeyBits) {
        switch (algorithm) {
        case ALGORITHM_RSA:
            CipherRsa.generateKeyPair(privateKeyOutputstream, publicKeyOutputStream, nRsaKeyBits);
            break;
        default:
            throw new RuntimeException("Cannot generate a key for algorithm " + algorithm + ".");
        }
    }

    public void encodeDecode(int algorithmCode, boolean encode, InputStream inputStream, OutputStream outputStream, byte[] keyByteArr, int bufferSize) {
        switch (algorithmCode) {
        case ALGORITHM_PLAINTEXT:
            UtilStream.copyStream(inputStream, outputStream, true, bufferSize);
            break;
        case ALGORITHM_BASE64:
            if (encode) {
                UtilStream.copyStream(new Base64.InputStream(inputStream, Base64.ENCODE), outputStream, true, bufferSize);
            } else {
                UtilStream.copyStream(new Base64.InputStream(inputStream, Base64.DECODE), outputStream, true, bufferSize);
            }
            break;

        case ALGORITHM_RSA:
            // RSA is the only branch that needs a key. Depending on the encode flag, the key is
            // the public key for encoding or the private key for decoding.
            if (keyByteArr == null) {
                throw new RuntimeException("Need to supply a private key to work with RSA.");
            }
            if (encode) {
                UtilStream.copyStream(encodeRsa(inputStream, keyByteArr), outputStream, true, bufferSize);
            } else {
                UtilStream.copyStream(decodeRsa(inputStream, keyByteArr), outputStream, true, bufferSize);
            }
            break;

        // SHA-1 and SHA-256 have no numeric constants of their own in toAlgorithm's results beyond
        // the two here; they use a digest instead of a cipher stream.
        case ALGORITHM_SHA1:
            // Note that this is a one-way algorithm, so the encode flag is ignored.
            UtilStream.copyStream(sha1(inputStream), outputStream, true, bufferSize);
            break;

        case ALGORITHM_SHA256:
            // Note that this is a one-way algorithm, so the encode flag is ignored.
            UtilStream.copyStream(sha256(inputStream), outputStream, true, bufferSize);
            break;

        case ALGORITHM_HEX:
            if (encode) {
                UtilStream.copyStream(new ReadBytesToHex(inputStream), outputStream, true, bufferSize);
            } else {
                UtilStream.copyStream(new ReadHexToBytes(inputStream), outputStream, true, bufferSize);
            }
            break;
        default:
            throw new RuntimeException("The UtilCipher class is not configured to use algorithm " + algorithmCode + ".");
        }

    }

    /**
     * @param inputStreamEncrypted
     * @param rsaPrivateKey
     *            The private key. It should be an UNENCODED byte array that
     *            specifies the modulus and the exponent and possibly some other
     *            stuff, according to the ASN.1 standard. In any case, this is
     *            NOT A BASE 64 ENCODED STRING.
     * @return An unencrypted input stream.
     */
    public InputStream decodeRsa(InputStream inputStreamEncrypted, byte[] rsaPrivateKey) {
        // One CipherRsa is created on first use and then shared by both encodeRsa and decodeRsa.
        if (cipherRsa == null) {
            cipherRsa = new CipherRsa();
        }
        return cipherRsa.decode(inputStreamEncrypted, rsaPrivateKey);
    }

    /**
     * @param inputStreamToEncrypt
     * @param rsaPublicKey
     *            The public key. It should be a byte array that specifies the
     *            modulus and the exponent, according to the ASN.1 standard. In
     *            any case, this is NOT A BASE 64 ENCODED STRING.
     * @return An input stream that returns encrypted data.
     */
    public InputStream encodeRsa(InputStream inputStreamToEncrypt, byte[] rsaPublicKey) {
        if (cipherRsa == null) {
            cipherRsa = new CipherRsa();
        }
        return cipherRsa.encode(inputStreamToEncrypt, rsaPublicKey);
    }

    /**
     * This reads the whole stream into the digest before returning the result. The cached
     * MessageDigest is not thread-safe, so concurrent calls on one instance must not overlap.
     */
    public InputStream sha1(InputStream inputStreamToDoSha1On) {
        try {
            if (sha1MessageDigest == null) {
                sha1MessageDigest = MessageDigest.getInstance("SHA-1");
            }
            byte[] buffer = new byte[1024];
            int nBytesRead = 0;
            while ((nBytesRead = inputStreamToDoSha1On.read(buffer, 0, buffer.length)) != -1) {
                sha1MessageDigest.update(buffer, 0, nBytesRead);
            }
            // digest() also resets the digest, so the next call starts from empty. Empty input
            // still yields the 20-byte hash.
            return new ByteArrayInputStream(sha1MessageDigest.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public InputStream sha256(InputStream inputStreamToDoSha256On) {
        try {
            if (sha256MessageDigest == null) {
                sha256MessageDigest = MessageDigest.getInstance("SHA-256");
            }
            byte[] buffer = new byte[1024];
            int nBytesRead = 0;
            while ((nBytesRead = inputStreamToDoSha256On.read(buffer, 0, buffer.length)) != -1) {
                sha256MessageDigest.update(buffer, 0, nBytesRead);
            }
            // The result is the 32-byte SHA-256 hash. digest() resets the digest for the next
            // call.
            return new ByteArrayInputStream(sha256MessageDigest.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
}
