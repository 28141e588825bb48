/*
 * Encrypts UTF-8 text with an RSA public key supplied as X.509 bytes and returns the ciphertext as
 * raw bytes or as an uppercase hex string. The constructor builds a single Cipher in encrypt mode
 * that every encrypt call reuses, so the key is fixed per object. main encrypts its first argument
 * with the embedded key and prints the hex form.
 */
package com.milavik.cvf.commons.byteencoding.peoplesoft;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Encrypt 
{
	// X.509 encoded RSA public key (placeholder)
	private static final byte[] PUBLIC_KEY = 
		{ 0 };


	private Cipher cipher;
	
	public Encrypt(byte[] publicKey) 
		throws NoSuchAlgorithmException,
		InvalidKeySpecException,
		NoSuchPaddingException, 
		InvalidKeyException
	{
		X509EncodedKeySpec ks = new X509EncodedKeySpec(publicKey);
		KeyFactory kf = KeyFactory.getInstance("RSA");
		PublicKey pubKey = kf.generatePublic(ks);
		
		cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.ENCRYPT_MODE, pubKey);
	}
	
	public Encrypt() 
		throws NoSuchAlgorithmException, 
			InvalidKeySpecException,
			NoSuchPaddingException,
			InvalidKeyException
	{
		this(PUBLIC_KEY);
	}
	
	public byte[] encrypt(String s) 
		throws IllegalBlockSizeException, 
		BadPaddingException, 
		UnsupportedEncodingException
	{
		// The whole string goes through one doFinal, so its UTF-8 bytes must fit in one RSA block.
		return cipher.doFinal(s.getBytes("UTF-8"));
	}
	
	public String encryptHex(String s) 
			throws IllegalBlockSizeException, 
			BadPaddingException, 
			UnsupportedEncodingException
	{
		byte[] rawBytes = encrypt(s);
		
		StringBuilder hexString = new StringBuilder();
		for (byte rawByte: rawBytes)
		{
			// %02X gives two uppercase digits per byte, so -1 prints as FF and Decrypt.decryptHex
			// can read the text back.
			hexString.append(String.format("%02X",rawByte));
		}
		
		return hexString.toString();
	}
	
	public static void main(String[] args)
	{
		try {
		    Encrypt encrypt = new Encrypt();
		    System.out.println(encrypt.encryptHex(args[0]));
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

}
