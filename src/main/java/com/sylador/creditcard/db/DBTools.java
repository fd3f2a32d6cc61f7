/*
 * Wraps one process-wide writable SQLiteDatabase on ebank.db behind a singleton. init(Context)
 * must run before getInstance() and before any other method, and it builds the shared
 * DatabaseHelper and opens the writable handle. The other methods pass straight through to that
 * handle for insert, update, delete, query and manual transactions, and open() or close() swap or
 * release it. The helper's create and upgrade callbacks are empty, so it creates no tables of its
 * own.
 */
package com.sylador.creditcard.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylador.creditcard.util.MessageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DBTools {
  private static final String TAG = "DBTools";
  private static final int DB_VERSION = 1;
  public static final String DB_NAME = "ebank.db";
  /**
   * Instance handed out by getInstance(); each init() call replaces it.
   */
  private static DBTools tools = null;
  private static Context context = null;
  private SQLiteOpenHelper openHelper;
  private SQLiteDatabase db = null;
  /**
   * Shared with DatabaseHelper.getInstance, which creates it only while it is null, so later
   * init() calls reuse the helper built with the first context.
   */
  static DatabaseHelper dbHelper = null;

  public static DBTools getInstance() {
    assert (null != tools) : "Please init DBTools First";
    return tools;
  }

  public static DBTools init(Context ctx) {
    tools = new DBTools(ctx);
    return tools;
  }

  private DBTools(Context ctx) {
    context = ctx;
    dbHelper = DatabaseHelper.getInstance(context);
    db = dbHelper.getWritableDatebase();
  }

  public void updateDB(int oldVer, int newVer) {
    db = dbHelper.getWritableDatebase();
    // Calls the helper's onUpgrade directly; in DatabaseHelper that callback is empty, so this
    // only refreshes db.
    dbHelper.onUpgrade(db, oldVer, newVer);
  }

  public void beginTran() {
    db.beginTransaction();
  }

  /**
   * 删除已读消息;
   * */
  public Boolean deleteMqttMessage(List messageTitles, HashMap messageTexts) {
    boolean flag = true;
    try {
      this.beginTran();
      for (int i = 0; i < messageTitles.size(); i++) {
        Map<String, String> map = (Map<String, String>) messageTitles
            .get(i);
        String key = map.get(SQLInfo.MQTTMESSAGE.MESSAGEID).toString();
        String isRead = messageTexts.get(key).toString();
        // Only messages whose value in messageTexts is "1" are deleted; any other value leaves the
        // row.
        if (isRead.equals("1")) {
          db.execSQL("delete from TB_MQTTMESSAGE where MESSAGEID =?",
              new Object[] { key });
        }
      }
      this.setTranSuc();
    } catch (Exception e) {
      flag = false;
      e.printStackTrace();
    } finally {
      db.endTransaction();
    }
    return flag;
  }

  public void setTranSuc() {
    db.setTransactionSuccessful();
  }

  public void endTran() {
    try {
      // Catches the IllegalStateException raised when no transaction is open.
      db.endTransaction();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  public long insert(String Tbl_Name, String noColHack, ContentValues contVal) {
    long value = db.insert(Tbl_Name, noColHack, contVal);
    // insert returns -1 on failure; the keys whose value is null are then logged under the table
    // name to point at the offending column.
    if (value == -1) {
      Set<Map.Entry<String, Object>> valueSet = contVal.valueSet();
      for (Map.Entry<String, Object> entry : valueSet) {
        if (entry.getValue() == null) {
          MessageUtil.logTagged(Tbl_Name, "null值=====================" + entry.getKey());
        }
      }
    }
    return value;
  }
  
  public long update(String Tbl_Name, ContentValues contVal, String wheClaus,
      String[] paraVal) {
    return db.update(Tbl_Name, contVal, wheClaus, paraVal);
  }

  public long delete(String Tbl_Name, String wheClaus, String[] paraVal) {
    return db.delete(Tbl_Name, wheClaus, paraVal);
  }

  public long deleteAllData(String Tbl_Name) {
    return db.delete(Tbl_Name, null, null);
  }

  public Cursor querySql(String sql) {
    return db.rawQuery(sql, null);
  }

  public Cursor querySql(String sql, String[] paraVal) {
    return db.rawQuery(sql, paraVal);
  }

  public Cursor queryWhere(String _table, String _where, String[] clause,
      String groupBy) {
    // A null column list selects every column.
    return db.query(_table, null, _where, clause, groupBy, null, null);
  }

  public Cursor getAllData(String Tbl_Name) {
    return db.query(Tbl_Name, null, null, null, null, null, null);
  }

  public boolean isClose() {
    return !(db.isOpen());
  }

  public void open() {
    db = dbHelper.getWritableDatebase();
  }

  public void close() {
    db.close();
  }

  static class DatabaseHelper extends SDSQLiteOpenHelper {
    public DatabaseHelper(Context ctx) {
      super(ctx, DBTools.DB_NAME, null, DBTools.DB_VERSION);
    }

    static synchronized DatabaseHelper getInstance(Context context) {
      if (null == DBTools.dbHelper)
        DBTools.dbHelper = new DatabaseHelper(context);
      return DBTools.dbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int j) {
    }
  }
}
