/*
 * Adds Base64 input to Decrypt: the text is decoded to raw ciphertext bytes and handed to the
 * inherited decrypt, which uses the key fixed at construction.
 */
package com.milavik.cvf.commons.byteencoding.peoplesoft;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import net.iharder.Base64;

public class DecryptBase64 extends Decrypt {

	public DecryptBase64(byte[] privateKey) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException,
			InvalidKeyException {
		super(privateKey);
	}

	/**
	 * Implicitly calls Decrypt's no-argument constructor, so the embedded private key is used.
	 */
	public DecryptBase64() throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException {
	}

	public String decryptBase64(String base64) throws IllegalBlockSizeException, BadPaddingException, IOException 
	{
		// Decoding happens before decryption, so bad Base64 fails before the cipher is used.
		return decrypt(Base64.decode(base64));
	}
	
	public static void main(String[] args)
	{
		try {
		    DecryptBase64 decrypt = new DecryptBase64();
		    System.out.println(decrypt.decryptBase64(args[0]));
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
}
