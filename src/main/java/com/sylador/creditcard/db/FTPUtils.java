/*
 * Moves files over FTP with Apache Commons Net's FTPClient. downloadFile connects, logs in and
 * checks the reply code, changes directory, and reads the entry named name fully into memory as
 * UTF-8 text. uploadFile follows the same login and directory steps and then stores an input
 * stream under a file name. Both methods disconnect in a finally block whenever the client is
 * still connected. The two test methods only call uploadFile with fixed arguments.
 */
package com.sylador.creditcard.db;

import com.sylador.creditcard.util.MessageUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FTPUtils {

  /**
   * Returns the named file's content decoded as UTF-8. Returns "" when FTPReply.isPositiveCompletion(reply) is false, and
   * null on an exception or when no entry is named name. The whole file is held in memory.
   */
  public static String downloadFile(String server, String user, String pass,
      String dir, String name, String filetype) {

    FTPClient client = new FTPClient();
    String out = null;
    try {
      // No port is given, so FTPClient's default FTP port is used.
      client.connect(server);
      // 此处ftp登录服务器的帐号密码
      client.login(user, pass);

      // The reply code read here is the one from login, so a rejected login takes the else branch.
      int reply = client.getReplyCode();
      if (FTPReply.isPositiveCompletion(reply)) {
        // 转到FTP服务器目录
        client.changeWorkingDirectory(dir);
        FTPFile[] files = client.listFiles();
        // Each listed entry is compared by exact name; the filetype argument plays no part.
        for (FTPFile f : files) {
          if (f.getName().equals(name)) {
            InputStream ins = client.retrieveFileStream(f.getName());
            byte[] buf = new byte[1024];
            int len = -1;
            ByteArrayOutputStream out1 = new ByteArrayOutputStream();
            while ((len = ins.read(buf)) != -1) {
              out1.write(buf, 0, len);
            }
            out = new String(out1.toByteArray(), "UTF-8");
            MessageUtil.logTagged("ff", out);
            out1.close();
            ins.close();
            // After retrieveFileStream the transfer must be finished with completePendingCommand
            // before any further command such as logout.
            client.completePendingCommand();
          }
        }
        client.logout();
      } else {
        client.disconnect();
        return "";
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Runs on every path. Errors from client.disconnect() here are only printed.
      if (client.isConnected())
        try {
          client.disconnect();
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
    return out;
  }

  /**
   * Uploads a fixed local file through uploadFile and only prints any exception.
   */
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

  /**
   * Uploads a short UTF-8 string through uploadFile, so no local file is needed.
   */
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
    boolean result = false;
    FTPClient client = new FTPClient();
    try {
      client.connect(server, port);
      // 此处ftp登录服务器的帐号密码
      client.login(user, password);
      int reply = client.getReplyCode();
      if (FTPReply.isPositiveCompletion(reply)) {
        client.changeWorkingDirectory(path);
        // storeFile returns true only when the transfer succeeds; the input stream is closed here
        // only in that case, otherwise it is left for the caller.
        if (client.storeFile(filename, input)) {
          input.close();
          client.logout();
          result = true;
        }
      } else {
        client.disconnect();
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (client.isConnected())
        try {
          client.disconnect();
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
    return result;
  }

}
