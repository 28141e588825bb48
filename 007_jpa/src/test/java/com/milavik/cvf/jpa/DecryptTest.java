/*
 * Round-trips a password through Decrypt.decrypt. A fresh 2048-bit RSA pair is generated,
 * UtilCipher encrypts the text with the public key, and the ciphertext and private key go into an
 * rsadecrypt expression as base64decode arguments. A second case passes a lone base64decode
 * expression, showing that decrypt accepts that function alone too.
 */
package com.milavik.cvf.jpa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.milavik.cvf.commons.byteencoding.UtilCipher;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class DecryptTest
{
    @Test
    void decryptsPasswordFunctionOfBasicAndCipherFunctions() throws Exception {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        keyPairGenerator.initialize(2048);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        // encodeRsa takes the plaintext as a stream and the X.509-encoded public key bytes, and
        // returns a stream that is read to its end.
        byte[] encrypted = new UtilCipher().encodeRsa(
                new ByteArrayInputStream("s3cret-Pa55".getBytes(StandardCharsets.UTF_8)),
                keyPair.getPublic().getEncoded()).readAllBytes();
        Base64.Encoder base64 = Base64.getEncoder();

        // Named arguments and line breaks, as a password function is written in a settings file.
        String passwordFunction = "rsadecrypt(\n"
                + "    encrypted=base64decode('" + base64.encodeToString(encrypted) + "'),\n"
                + "    key=base64decode('" + base64.encodeToString(keyPair.getPrivate().getEncoded()) + "')\n"
                + ")";
        assertEquals("s3cret-Pa55", Decrypt.decrypt(passwordFunction));
        // A password longer than the 128 byte read buffer comes back whole.
        String longPassword = "p".repeat(300);
        assertEquals(longPassword, Decrypt.decrypt("base64decode('"
                + base64.encodeToString(longPassword.getBytes(StandardCharsets.UTF_8)) + "')"));
    }
}
