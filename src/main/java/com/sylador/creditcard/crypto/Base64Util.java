package com.sylador.creditcard.crypto;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 in the standard alphabet, encoded without line breaks. Decoding also takes line-broken
 * input. Text is read and written as UTF-8.
 */
public class Base64Util {
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static String encode(String text) {
		return encode(text.getBytes(UTF_8));
	}

	public static String decode(String text) {
		return new String(decodeToBytes(text), UTF_8);
	}

	public static byte[] decodeToBytes(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
