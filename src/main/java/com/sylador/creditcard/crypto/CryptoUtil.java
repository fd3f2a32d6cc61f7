package com.sylador.creditcard.crypto;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests, HMACs and the handshake's pseudo-random function with its labels.
 */
public class CryptoUtil {
	private static final Charset ASCII = Charset.forName("US-ASCII");

	/**
	 * The TLS 1.0 PRF: P_MD5 over the first half of the secret XOR P_SHA1 over the second half
	 * (the halves share the middle byte when the length is odd), each fed label + seed.
	 */
	public static byte[] prf(byte[] secret, byte[] label, byte[] seed, int length)
			throws NoSuchAlgorithmException, InvalidKeyException {
		int half = (secret.length + 1) / 2;
		byte[] s1 = new byte[half];
		byte[] s2 = new byte[half];
		System.arraycopy(secret, 0, s1, 0, half);
		System.arraycopy(secret, secret.length - half, s2, 0, half);
		byte[] labelSeed = new byte[label.length + seed.length];
		System.arraycopy(label, 0, labelSeed, 0, label.length);
		System.arraycopy(seed, 0, labelSeed, label.length, seed.length);
		byte[] md5Part = pHash("HmacMD5", s1, labelSeed, length);
		byte[] sha1Part = pHash("HmacSHA1", s2, labelSeed, length);
		byte[] result = new byte[length];
		for (int i = 0; i < length; i++) {
			result[i] = (byte) (md5Part[i] ^ sha1Part[i]);
		}
		return result;
	}

	// P_hash(secret, seed) = HMAC(secret, A(1) + seed) + HMAC(secret, A(2) + seed) + ..., A(0) = seed
	private static byte[] pHash(String algorithm, byte[] secret, byte[] seed, int length)
			throws NoSuchAlgorithmException, InvalidKeyException {
		Mac mac = Mac.getInstance(algorithm);
		mac.init(new SecretKeySpec(secret, algorithm));
		byte[] result = new byte[length];
		byte[] a = seed;
		int filled = 0;
		while (filled < length) {
			a = mac.doFinal(a);
			mac.update(a);
			byte[] block = mac.doFinal(seed);
			int n = Math.min(block.length, length - filled);
			System.arraycopy(block, 0, result, filled, n);
			filled += n;
		}
		return result;
	}

	/** Label that turns the server's key material into the session master secret. */
	public static byte[] defaultKey() {
		return "session secret".getBytes(ASCII);
	}

	public static byte[] keyBlockLabel() {
		return "key expansion".getBytes(ASCII);
	}

	public static byte[] masterSecretLabel() {
		return "master secret".getBytes(ASCII);
	}

	public static byte[] preMasterLabel() {
		return "pre master secret".getBytes(ASCII);
	}

	public static byte[] clientFinishedLabel() {
		return "client finished".getBytes(ASCII);
	}

	public static byte[] serverFinishedLabel() {
		return "server finished".getBytes(ASCII);
	}

	public static byte[] md5(byte[] data) throws NoSuchAlgorithmException {
		return MessageDigest.getInstance("MD5").digest(data);
	}

	public static byte[] sha1(byte[] data) throws NoSuchAlgorithmException {
		return MessageDigest.getInstance("SHA-1").digest(data);
	}

	public static byte[] hmac(byte[] data, byte[] key, String algorithm)
			throws NoSuchAlgorithmException, InvalidKeyException {
		Mac mac = Mac.getInstance(algorithm);
		mac.init(new SecretKeySpec(key, algorithm));
		return mac.doFinal(data);
	}

	public static byte[] computeHmac(byte[] data, byte[] key, String algorithm)
			throws NoSuchAlgorithmException, InvalidKeyException {
		return hmac(data, key, algorithm);
	}

	/** Base64 of the HMAC of the UTF-8 bytes of data: the X-Emp-Signature header value. */
	public static String computeHmac(String data, byte[] key, String algorithm)
			throws NoSuchAlgorithmException, InvalidKeyException {
		return Base64Util.encode(hmac(data.getBytes(Charset.forName("UTF-8")), key, algorithm));
	}

	public static String signHmac(String data, byte[] key, String algorithm)
			throws NoSuchAlgorithmException, InvalidKeyException {
		return computeHmac(data, key, algorithm);
	}
}
