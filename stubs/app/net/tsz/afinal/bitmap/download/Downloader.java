/*
 * Stand-in for net.tsz.afinal.bitmap.download.Downloader of the afinal library (yangfuhai/afinal),
 * which no package registry serves: the library's interface for fetching the bytes of an image
 * named by a URL (http/https) or a local file (path or file: URI). FinalBitmap, the stand-in
 * beside it, downloads through it.
 */
package net.tsz.afinal.bitmap.download;

public interface Downloader {
	/** Returns the bytes the URL names, or null when they cannot be fetched. */
	byte[] download(String urlString);
}
