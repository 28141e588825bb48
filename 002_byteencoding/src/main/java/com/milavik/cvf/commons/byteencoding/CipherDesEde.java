package com.milavik.cvf.commons.byteencoding;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encode or decode data using DESede (3DES, TripleDES).
 */
public class CipherDesEde {
	
	/**
	 * One Cipher is shared by every call, so each init or decode resets it, and a stream returned
	 * earlier must be fully read before the next call. An instance is not usable from several
	 * threads at once.
	 */
	private final Cipher cipher;

	public CipherDesEde() {
		try {
			// Get cipher for DESede with CBC and PKCS5 padding.
			this.cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		} catch (GeneralSecurityException e) {
			// The checked exception is wrapped so callers need not declare it. It can only come
			// from a provider lacking DESede, CBC or PKCS5 padding.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The mode is a Cipher mode constant such as Cipher.ENCRYPT_MODE. For CBC the IV must be 8
	 * bytes, the DES block size, and the key bytes must suit DESede, or init fails and the error
	 * is rethrown unchecked.
	 */
	public void init(int mode, final byte[] initializationVectorBytes, final byte[] keyBytes) {
		try {
			// Initialize cipher.
			final AlgorithmParameterSpec algorithmParameterSpec = new IvParameterSpec(initializationVectorBytes);
			final Key key = new SecretKeySpec(keyBytes, "DESede");

			this.cipher.init(mode, key, algorithmParameterSpec);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Decode the specified data and return the decoded data.
	 * @param encryptedInputStream Data to decode.
	 * @return Decoded data.
	 */
	public InputStream decode(final InputStream encryptedInputStream, byte[] initializationVectorBytes, byte[] keyBytes) {
		try {
			final AlgorithmParameterSpec algorithmParameterSpec = new IvParameterSpec(initializationVectorBytes);
			final Key key = new SecretKeySpec(keyBytes, "DESede");

			this.cipher.init(Cipher.DECRYPT_MODE, key, algorithmParameterSpec);
			// The returned stream decrypts lazily as it is read, and padding is checked only at
			// end of input, so a wrong key or IV may not fail until the last block.
			return new CipherInputStream(encryptedInputStream, this.cipher);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Encode or decode the data represented by the specified {@link InputStream}.
	 * The {@link #init(int, byte[], byte[])} function must be called before performing any work by this function.
	 * @param inputStream {@link InputStream} to read and encode or decode.
	 * @return {@link InputStream} with the encoded or decoded data.
	 */
	public InputStream process(final InputStream inputStream) {
		try {
			// This relies on the state left by the last init or decode call. Without any init, the
			// stream fails when it is read.
			return new CipherInputStream(inputStream, this.cipher);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
