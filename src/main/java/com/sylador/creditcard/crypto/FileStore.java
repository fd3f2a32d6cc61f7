/*
 * Saves and loads whole byte arrays as the app's private files. Every failure is swallowed:
 * writeFile gives no sign of it, and readFile returns null.
 */
package com.sylador.creditcard.crypto;

import android.app.Activity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileStore {
  public static final void writeFile(Activity activity, String filename, byte[] data) {
    FileOutputStream fos = null;
    try {
      // Mode 0 is Context.MODE_PRIVATE, so an existing file is replaced and only this app can read
      // it.
      fos = activity.openFileOutput(filename, 0);
      fos.write(new byte[0]);
      fos.write(data);
      fos.flush();
      fos.close();
    } catch (FileNotFoundException e) {
    } catch (IOException e) {
    } catch (Exception e) {
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
        }
      }
    }
  }

  public static final byte[] readFile(Activity activity, String filename) {
    byte[] data = null;
    FileInputStream fis = null;
    try {
      fis = activity.openFileInput(filename);
      // The buffer is sized by available(), and the loop keeps reading because one read may return
      // fewer bytes than asked.
      data = new byte[fis.available()];
      int off = 0;
      while (off < data.length) {
        int n = fis.read(data, off, data.length - off);
        // A stream that ends before the buffer is full counts as a failure, so the method returns
        // null.
        if (n < 0) {
          throw new IOException();
        }
        off += n;
      }
      fis.close();
    } catch (FileNotFoundException e) {
      data = null;
    } catch (IOException e) {
      data = null;
    } catch (Exception e) {
      data = null;
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
        }
      }
    }
    return data;
  }
}
