/*
 * Holds an image downloader together with disk cache settings: a directory named original under
 * the given cache path, and a size limit.
 */
package net.tsz.afinal.bitmap.core;

import java.io.File;

import net.tsz.afinal.bitmap.download.Downloader;

public class RoundBitmapProcess {

    private File originalCacheDir;

    private int cacheSize;
    private Downloader downloader;
    private boolean enabled = true;
    private final Object lock = new Object();
    private boolean paused = false;

    public RoundBitmapProcess(Downloader downloader, String cachePath, int size) {
        // String.valueOf turns a null cachePath into the text "null", which gives the relative
        // path null/original.
        this.originalCacheDir = new File(String.valueOf(cachePath) + "/original");
        this.downloader = downloader;
        // default to 20 MB when no positive size is given
        this.cacheSize = size <= 0 ? 20971520 : size;
    }
}
