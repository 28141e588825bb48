/*
 * Decrypts RSA ciphertext back into UTF-8 text using a private key supplied as PKCS#8 bytes. The
 * constructor builds a single Cipher in decrypt mode, and decrypt and decryptHex both reuse it, so
 * the key is fixed when the object is made. decryptHex first turns a hex string into bytes, and
 * main decrypts its first argument with the embedded key.
 */
package com.milavik.cvf.commons.byteencoding.peoplesoft;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Decrypt 
{
	// PKCS#8 encoded RSA private key (placeholder)
	private static final byte[] PRIVATE_KEY = 
		{ 0 };

	private Cipher cipher;
	
	public Decrypt(byte[] privateKey) 
			throws NoSuchAlgorithmException,
			InvalidKeySpecException,
			NoSuchPaddingException, 
			InvalidKeyException
	{
		PKCS8EncodedKeySpec ks = new PKCS8EncodedKeySpec(privateKey);
		KeyFactory kf = KeyFactory.getInstance("RSA");
		PrivateKey privKey = kf.generatePrivate(ks);
		
		// Encrypt asks for the same "RSA" transformation, so the two classes pair up on one
		// provider.
		cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.DECRYPT_MODE, privKey);
	}
	
	public Decrypt() 
			throws java.security.InvalidKeyException,
			java.security.NoSuchAlgorithmException,
			java.security.spec.InvalidKeySpecException,
			javax.crypto.NoSuchPaddingException
	{
		this(PRIVATE_KEY);
	}
	
	public static byte[] hexStringToByteArray(String s) 
	{
	    int len = s.length();
	    // Each pair of hex digits gives one byte, so "0aFF" yields {0x0a, (byte)0xFF}.
	    byte[] data = new byte[len / 2];
	    for (int i = 0; i < len; i += 2) {
	        data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
	                             + Character.digit(s.charAt(i+1), 16));
	    }
	    return data;
	}
	
	public String decrypt(byte[] input) 
			throws IllegalBlockSizeException, 
			BadPaddingException, 
			UnsupportedEncodingException 
	{
		// doFinal handles the whole input in one call, so the input must be a single RSA block.
		return new String(cipher.doFinal(input),"UTF-8");
	}
	
	public String decryptHex(String hex)
			throws IllegalBlockSizeException, 
			BadPaddingException, 
			UnsupportedEncodingException 
	{
		return decrypt(hexStringToByteArray(hex));
	}
	
	public static void main(String[] args)
	{
		try {
		    Decrypt decrypt = new Decrypt();
		    System.out.println(decrypt.decryptHex(args[0]));
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
}
