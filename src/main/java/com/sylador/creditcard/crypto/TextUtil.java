package com.sylador.creditcard.crypto;

/**
 * Text helpers for the handshake transport.
 */
public class TextUtil {
	/**
	 * The text after the first marker found at or after from, up to the next end character (or
	 * to the end of src). Null when src lacks the marker.
	 */
	public static String extractValue(String src, String marker, int from, char end) {
		int start = src.indexOf(marker, from);
		if (start == -1)
			return null;
		start += marker.length();
		int stop = src.indexOf(end, start);
		return stop == -1 ? src.substring(start) : src.substring(start, stop);
	}
}
