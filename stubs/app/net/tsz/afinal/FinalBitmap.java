/*
 * Stand-in for net.tsz.afinal.FinalBitmap of the afinal library (yangfuhai/afinal), which no
 * package registry serves. It holds only the members the app calls, with the library's names:
 * create(Context), display(View, String) and display(View, String, int, int). It does their work
 * as the library does: the image is looked up in a memory cache, then in a disk cache (the app's
 * cache folder, "afinalCache"), else fetched through a Downloader (http/https GET, or a local
 * file) on a worker thread and stored in both caches; it is decoded (sampled down towards the
 * requested width and height when they are given) and set on the view on the main thread: an
 * ImageView gets the bitmap, any other view gets it as its background. A view that was given a
 * newer URL meanwhile keeps the newer image. A failed download leaves the view as it is.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import net.tsz.afinal.bitmap.download.Downloader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FinalBitmap {
	private static FinalBitmap instance;

	private final Context context;
	private final Downloader downloader = new SimpleDownloader();
	private final LruCache<String, Bitmap> memoryCache;
	private final File diskCacheDir;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "FinalBitmap");
			thread.setDaemon(true);
			return thread;
		}
	});
	/** The URL each view was given last, so that an older load does not overwrite it. */
	private final Map<View, String> pendingUris = new WeakHashMap<View, String>();

	private FinalBitmap(Context context) {
		this.context = context;
		int cacheKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		memoryCache = new LruCache<String, Bitmap>(cacheKb) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return Math.max(1, bitmap.getByteCount() / 1024);
			}
		};
		diskCacheDir = new File(context.getCacheDir(), "afinalCache");
	}

	public static synchronized FinalBitmap create(Context ctx) {
		if (instance == null) {
			instance = new FinalBitmap(ctx.getApplicationContext());
		}
		return instance;
	}

	public void display(View imageView, String uri) {
		display(imageView, uri, 0, 0);
	}

	public void display(final View imageView, final String uri, final int imageWidth, final int imageHeight) {
		if (imageView == null || uri == null || uri.length() == 0) {
			return;
		}
		final String cacheKey = uri + "#" + imageWidth + "x" + imageHeight;
		synchronized (pendingUris) {
			pendingUris.put(imageView, cacheKey);
		}
		Bitmap cached = memoryCache.get(cacheKey);
		if (cached != null) {
			setBitmap(imageView, cached);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(uri, imageWidth, imageHeight);
				if (bitmap == null) {
					return;
				}
				memoryCache.put(cacheKey, bitmap);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						String latest;
						synchronized (pendingUris) {
							latest = pendingUris.get(imageView);
						}
						if (cacheKey.equals(latest)) {
							setBitmap(imageView, bitmap);
						}
					}
				});
			}
		});
	}

	private void setBitmap(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}

	/** Reads the image from the disk cache, else downloads it and keeps the bytes there. */
	private Bitmap load(String uri, int width, int height) {
		File cacheFile = new File(diskCacheDir, md5(uri));
		byte[] data = null;
		if (cacheFile.isFile()) {
			data = readFile(cacheFile);
		}
		if (data == null) {
			data = downloader.download(uri);
			if (data == null) {
				return null;
			}
			writeFile(cacheFile, data);
		}
		return decode(data, width, height);
	}

	private static Bitmap decode(byte[] data, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (width > 0 && height > 0) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			int sample = 1;
			while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
			options.inSampleSize = sample;
			options.inJustDecodeBounds = false;
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return String.valueOf(text.hashCode());
		}
	}

	private static byte[] readFile(File file) {
		try {
			return readAll(new FileInputStream(file));
		} catch (IOException e) {
			return null;
		}
	}

	private void writeFile(File file, byte[] data) {
		if (!diskCacheDir.isDirectory() && !diskCacheDir.mkdirs()) {
			return;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(data);
		} catch (IOException e) {
			file.delete();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** Fetches http/https URLs with a GET, and reads local files named by a path or a file: URI. */
	private static class SimpleDownloader implements Downloader {
		@Override
		public byte[] download(String urlString) {
			String trimmed = urlString.trim();
			String lower = trimmed.toLowerCase();
			try {
				if (lower.startsWith("http")) {
					HttpURLConnection connection = (HttpURLConnection) new URL(trimmed).openConnection();
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					try {
						if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
							return null;
						}
						return readAll(connection.getInputStream());
					} finally {
						connection.disconnect();
					}
				}
				File file = lower.startsWith("file:") ? new File(new URI(trimmed)) : new File(trimmed);
				return file.isFile() && file.canRead() ? readAll(new FileInputStream(file)) : null;
			} catch (Exception e) {
				return null;
			}
		}
	}
}
