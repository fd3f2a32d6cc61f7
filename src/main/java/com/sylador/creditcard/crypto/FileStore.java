package com.sylador.creditcard.crypto;

import android.app.Activity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileStore {
  public static final void writeFile(Activity activity, String filename, byte[] data) {
    try {
      FileOutputStream fos = activity.openFileOutput(filename, 0);
      fos.write(new byte[0]);
      fos.write(data);
      fos.flush();
      fos.close();
    } catch (FileNotFoundException e) {
    } catch (IOException e) {
    } catch (Exception e) {
    }
  }

  public static final byte[] readFile(Activity activity, String filename) {
    byte[] data = null;
    try {
      FileInputStream fis = activity.openFileInput(filename);
      data = new byte[fis.available()];
      fis.read(data);
      fis.close();
    } catch (FileNotFoundException e) {
    } catch (IOException e) {
    } catch (Exception e) {
    }
    return data;
  }
}
