package com.sylador.creditcard.crypto;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The session's symmetric cipher: AES in CBC mode with PKCS#5 padding, 32-byte keys and 16-byte
 * IVs. The handshake sets the session keys.
 */
public class CipherUtil {
	public static byte[] clientKey;
	public static byte[] clientIv;
	public static byte[] serverKey;
	public static byte[] serverIv;
	// clientKey and clientIv as Base64 text, the form the request body is encrypted with
	public static String cipherKey;
	public static String cipherIv;

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return cipher.doFinal(data);
	}

	/**
	 * Encrypts the UTF-8 bytes of plain under the Base64 key and IV, and returns the cipher text
	 * as Base64.
	 */
	public static String encrypt(String plain, String key, String iv) throws UnsupportedEncodingException,
			NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
			InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64Util.decodeToBytes(key), "AES"),
				new IvParameterSpec(Base64Util.decodeToBytes(iv)));
		return Base64Util.encode(cipher.doFinal(plain.getBytes("UTF-8")));
	}
}
