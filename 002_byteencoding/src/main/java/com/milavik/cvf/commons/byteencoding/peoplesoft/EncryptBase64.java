/*
 * Adds Base64 output to Encrypt: the inherited encrypt produces the ciphertext bytes, which are
 * then encoded as Base64 text that DecryptBase64.decryptBase64 accepts.
 */
package com.milavik.cvf.commons.byteencoding.peoplesoft;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import net.iharder.Base64;

public class EncryptBase64 extends Encrypt 
{
	public EncryptBase64(byte[] publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException,
			InvalidKeyException {
		super(publicKey);
	}

	/**
	 * Implicitly calls Encrypt's no-argument constructor, so the embedded public key is used.
	 */
	public EncryptBase64() throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException {
	}

	public String encryptBase64(String s) 
		throws IllegalBlockSizeException, 
		BadPaddingException, 
		UnsupportedEncodingException
	{
		byte[] cipherBytes = encrypt(s);
		
		return Base64.encodeBytes(cipherBytes);
	}
	
	public static void main(String[] args)
	{
		try {
		    EncryptBase64 encrypt = new EncryptBase64();
		    // Prints the Base64 ciphertext of the first command-line argument; any failure,
		    // including a missing argument, is rethrown wrapped in a RuntimeException.
		    System.out.println(encrypt.encryptBase64(args[0]));
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

}
