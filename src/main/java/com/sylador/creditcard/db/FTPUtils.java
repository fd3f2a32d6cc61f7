package com.sylador.creditcard.db;

import com.sylador.creditcard.util.MessageUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.a.a.a.a.c;
import org.a.a.a.a.i;
import org.a.a.a.a.r;

public class FTPUtils {

  /**
   * Returns the named file's content decoded as UTF-8. Returns "" when r.b(reply) is false, and
   * null on an exception or when no entry is named name. The whole file is held in memory.
   */
  public static String downloadFile(String server, String user, String pass,
      String dir, String name, String filetype) {

    c client = new c();
    String out = null;
    try {
      client.a(server);
      // 此处ftp登录服务器的帐号密码
      client.d(user, pass);

      int reply = client.k();
      if (r.b(reply)) {
        // 转到FTP服务器目录
        client.i(dir);
        i[] files = client.x();
        for (i f : files) {
          // If several entries match, out holds the last one read.
          if (f.c().equals(name)) {
            InputStream ins = client.j(f.c());
            byte[] buf = new byte[1024];
            int len = -1;
            ByteArrayOutputStream out1 = new ByteArrayOutputStream();
            while ((len = ins.read(buf)) != -1) {
              out1.write(buf, 0, len);
            }
            out = new String(out1.toByteArray(), "UTF-8");
            MessageUtil.logTagged("ff", out);
            out1.close();
          }
        }
        client.u();
      } else {
        client.b();
        return "";
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Runs on every path. Errors from client.b() here are only printed.
      if (client.c())
        try {
          client.b();
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
    return out;
  }

  public void testUploadFromDisk() {
    try {
      InputStream ins = new FileInputStream(new File("D:/test.txt"));
      {
        uploadFile("203.0.113.10", 21, "admin", "YOUR_FTP_PASSWORD",
            "c:/inetpub/ftproot", "a.txt", ins);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void testUploadFromString() {
    try {
      String str = "test ftp";
      InputStream input = new ByteArrayInputStream(str.getBytes("utf-8"));
      {
        uploadFile("203.0.113.10", 21, "admin", "YOUR_FTP_PASSWORD", "D:/ftp",
            "test.txt", input);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 上传文件
  public boolean uploadFile(String server, int port, String user,
      String password, String path, String filename, InputStream input) {
    // Returns true only when every step has completed. input is closed here only on that path, so
    // after a failure the caller still owns it.
    boolean result = false;
    c client = new c();
    try {
      // Unlike downloadFile, this call passes an explicit port.
      client.a(server, port);
      // 此处ftp登录服务器的帐号密码
      client.d(user, password);
      int reply = client.k();
      if (r.b(reply)) {
        client.i(path);
        client.a(filename, input);
        input.close();
        client.u();
        result = true;
      } else {
        client.b();
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (client.c())
        try {
          client.b();
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
    return result;
  }

}
