package com.milavik.cvf.commons.byteencoding;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

/**
 * Encode or decode data using RSA. 
 */
public class CipherRsa {
	/**
	 * "RSA" leaves mode and padding to the provider's defaults. Data encrypted here must be
	 * decrypted with the same defaults.
	 */
	private final Cipher rsaCipher;
	private final KeyFactory rsaKeyFactory;
	
	public CipherRsa() {
		try {
			// Get RSA cipher.
			this.rsaCipher = Cipher.getInstance("RSA");

			// Get RSA key factory.
			this.rsaKeyFactory = KeyFactory.getInstance("RSA");
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Keys are written raw in DER form: PKCS8 for the private key and X509 for the public key.
	 * These are the formats decode and encode expect.
	 */
	public static void generateKeyPair(OutputStream privateKeyOutputStream, OutputStream publicKeyOutputStream, int keySize) {
		try {
			// Generate an RSA key pair.
			final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
			// An unsupported keySize makes initialize throw, which is rethrown unchecked.
			keyPairGenerator.initialize(keySize);
			final KeyPair keyPair = keyPairGenerator.generateKeyPair();

			// Output key pair in DER format.
			privateKeyOutputStream.write(keyPair.getPrivate().getEncoded());
			// The streams are neither flushed nor closed here. That is left to the caller.
			publicKeyOutputStream.write(keyPair.getPublic().getEncoded());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Decrypt the InputStream using the privateKey.
	 * @param encryptedInputStream Encrypted data to decode.
	 * @param privateKeyBytes Private key to decrypt the data.
	 * @return Decrypted data.
	 */
	public InputStream decode(InputStream encryptedInputStream, byte[] privateKeyBytes) {
		try {
			// Store the private key.
			final KeySpec privateKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
			final PrivateKey rsaPrivateKey = this.rsaKeyFactory.generatePrivate(privateKeySpec);

			// Decrypt the data.
			this.rsaCipher.init(Cipher.DECRYPT_MODE, rsaPrivateKey);
			return new CipherInputStream(encryptedInputStream, this.rsaCipher);

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Decrypt data written to the returned OutputStream using the privateKey.
	 * @param encryptedOutputStream Stream that receives the decrypted data.
	 * @param privateKeyBytes Private key to decrypt the data.
	 * @return OutputStream that decrypts the data written to it.
	 */
	public OutputStream decode(OutputStream encryptedOutputStream, byte[] privateKeyBytes) {
		try {
			// Store the private key.
			final KeySpec privateKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
			final PrivateKey rsaPrivateKey = this.rsaKeyFactory.generatePrivate(privateKeySpec);

			// Decrypt the data.
			this.rsaCipher.init(Cipher.DECRYPT_MODE, rsaPrivateKey);
			// With CipherOutputStream, the final block is processed only on close(). The caller
			// must close the returned stream or the output is incomplete.
			return new CipherOutputStream(encryptedOutputStream, this.rsaCipher);

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public InputStream encode(InputStream inputStreamToEncrypt, byte[] publicKeyBytes) {
		try {
			// Load the rsaPublicKey.
			final KeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
			final PublicKey publicKey = this.rsaKeyFactory.generatePublic(publicKeySpec);

			this.rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);
			return new CipherInputStream(inputStreamToEncrypt, this.rsaCipher);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public OutputStream encode(OutputStream outputStreamToEncrypt, byte[] publicKeyBytes) {
		try {
			// Load the rsaPublicKey.
			final KeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
			final PublicKey publicKey = this.rsaKeyFactory.generatePublic(publicKeySpec);

			this.rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);
			// RSA encrypts a single block, so input longer than the key's capacity fails at close
			// or final processing.
			return new CipherOutputStream(outputStreamToEncrypt, this.rsaCipher);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
