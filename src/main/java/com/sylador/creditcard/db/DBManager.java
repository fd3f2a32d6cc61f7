/*
 * Keeps a private copy of a bundled SQLite database and answers read queries against it.
 * openDatabase(String) copies the raw resource over the target file when that file is missing or
 * when the version saved in shared preferences differs from DB_VERSION, then opens it. Each query
 * method first opens the database into the shared database field, runs one parameterised query,
 * and turns each row into a string map. It then closes the cursor and the database. Region, branch
 * and place lookups use the DB_MAP_KEY_NAME and DB_MAP_KEY_CODE keys, while message rows are keyed
 * by column names.
 */
package com.sylador.creditcard.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MessageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBManager {
  public final static String PACKAGE_NAME = "com.sylador.creditcard";
  /**
   * On a device where getDataDirectory() gives "/data", this yields
   * "/data/data/com.sylador.creditcard", the app's private directory.
   */
  public final static String DB_PATH = "/data"
      + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;
  public final static String DB_NAME = "ebank.db"; // 保存的数据库文件名
  /**
   * Size in bytes of each chunk read from the raw resource while copying it to the database file.
   */
  private final int BUFFER_SIZE = 400000;
  /** 数据库版本 **/
  public final static String DB_VERSION = "2";
  /**
   * Map key under which each lookup method stores the human-readable name column, such as
   * AREA_NAME, CITY_NAME or PROV_NAME.
   */
  public static final String DB_MAP_KEY_NAME = "name";
  /**
   * Map key under which each lookup method stores the matching id column, such as AREA_ID, CITY_ID
   * or PROV_ID.
   */
  public static final String DB_MAP_KEY_CODE = "code";
  /**
   * Handle shared by every query method; the no-argument openDatabase() sets it and
   * closeDatabase() closes it, so each query opens it before use and closes it when done.
   */
  private SQLiteDatabase database;
  /**
   * Preferences file "EbankDBShared", whose "dbVersion" entry records which DB_VERSION was last
   * copied in.
   */
  private SharedPreferences sharedPreferences;
  private Context context;

  public DBManager(Context context) {
    sharedPreferences = context.getSharedPreferences("EbankDBShared", Context.MODE_PRIVATE);
    this.context = context;
  }

  // 关闭数据库
  public void closeDatabase() {
    this.database.close();
  }
  
  //打开数据库
  public SQLiteDatabase openDatabase(String dbfile) {
    SQLiteDatabase database = null;
    // The default "-1" never equals DB_VERSION, so on first run (no saved entry) the copy always
    // happens; with "2" saved and the file present, the copy is skipped.
    String dbVersionString = sharedPreferences.getString("dbVersion", "-1");
    try {
      if (!(new File(dbfile).exists()) || !DB_VERSION.equals(dbVersionString)) {
        // 数据库文件不存在或版本不一致时重新导入，否则直接打开数据库
        InputStream is = this.context.getResources().openRawResource(R.raw.ebank);
        try {
          // Opening the output stream this way truncates any existing file, so an older database
          // is replaced as a whole rather than merged.
          FileOutputStream fos = new FileOutputStream(dbfile);
          try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int count = 0;
            // read() returns -1 at end of stream; the loop stops on any count that is not
            // positive.
            while ((count = is.read(buffer)) > 0) {
              fos.write(buffer, 0, count);
            }
          } finally {
            fos.close();
          }
        } finally {
          is.close();
        }
        // The version is saved only after the copy has finished without an exception, so a failed
        // copy leaves the old value and the next open tries again; commit() writes synchronously.
        sharedPreferences.edit().putString("dbVersion", DB_VERSION).commit();
        MessageUtil.logTagged("zxc", "数据库已重新导入,当前版本：" + DB_VERSION);
      }
      // Opens the file just copied, or the existing one when no copy was needed.
      database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
      return database;
    } catch (FileNotFoundException e) {
      Log.e("Database", "File not found");
      e.printStackTrace();
    } catch (IOException e) {
      Log.e("Database", "IO exception");
      e.printStackTrace();
    }
    return database;
  }
  
  public void openDatabase() {
    // Builds the target path from the app's database directory via getDatabasePath(DB_NAME), then
    // stores the opened handle in the shared field.
    this.database = this.openDatabase(this.context.getDatabasePath(DB_NAME).getPath());
  } 
  
  /**
   *  查询所有未删除的消息数据
   *  @return 消息列表
   */
  public List<Map<String ,String>> queryAllMessage(){
    List<Map<String ,String>> result = null;
    String clientId = AppUtils.getMqttClientId(this.context);
    // With no client id the method returns an empty list and never touches the database.
    if(clientId==null||clientId.equals("")){
      result = new ArrayList<Map<String ,String>>();
      return result;
    }
    // Only rows whose CONTENTTITLE equals the client id are returned, oldest MESSAGEID first.
    String sql = "SELECT "
        +"T.MESSAGEID,"
        +"T.CONTENTTITLE,"
        +"T.MESSAGESTRING,"
        +"T.RETIME,"
        +"T.MESSAGETYPE,"
        +"T.READED,"
        +"T.MESSAGEPARAS,"
        +"T.BILLDATE "
        +"FROM "
        +"TB_MQTTMESSAGE T "
        +"WHERE T.CONTENTTITLE=? "
        +"ORDER BY T.MESSAGEID asc;";
    this.openDatabase();
    Cursor cursor = this.database.rawQuery(sql, new String[] { clientId });
    // result stays null only if rawQuery returns no cursor; with zero matching rows it is an empty
    // list.
    if(cursor!=null){
      result = new ArrayList<Map<String ,String>>();
      Map<String ,String> map = null;
      while(cursor.moveToNext()){
        // Each row becomes one map keyed by the SQLInfo.MQTTMESSAGE column-name constants, with
        // every value read as a string.
        map = new HashMap<String ,String>();
        map.put(SQLInfo.MQTTMESSAGE.MESSAGEID,cursor.getString(cursor.getColumnIndex(SQLInfo.MQTTMESSAGE.MESSAGEID)));
        map.put(SQLInfo.MQTTMESSAGE.CONTENTTITLE,cursor.getString(cursor.getColumnIndex(SQLInfo.MQTTMESSAGE.CONTENTTITLE)));
        map.put(SQLInfo.MQTTMESSAGE.MESSAGESTRING,cursor.getString(cursor.getColumnIndex(SQLInfo.MQTTMESSAGE.MESSAGESTRING)));
        map.put(SQLInfo.MQTTMESSAGE.RETIME,cursor.getString(cursor.getColumnIndex(SQLInfo.MQTTMESSAGE.RETIME)));
        map.put(SQLInfo.MQTTMESSAGE.MESSAGETYPE,cursor.getString(cursor.getColumnIndex(SQLInfo.MQTTMESSAGE.MESSAGETYPE)));
        map.put(SQLInfo.MQTTMESSAGE.MESSAGEPARAS,cursor.getString(cursor.getColumnIndex(SQLInfo.MQTTMESSAGE.MESSAGEPARAS)));
        map.put(SQLInfo.MQTTMESSAGE.READED,cursor.getString(cursor.getColumnIndex(SQLInfo.MQTTMESSAGE.READED)));
        map.put(SQLInfo.MQTTMESSAGE.BILLDATE,cursor.getString(cursor.getColumnIndex(SQLInfo.MQTTMESSAGE.BILLDATE)));
        result.add(map);
      }
      cursor.close();
    }
    this.closeDatabase();
    return result;
  }
  
  /**
   * 按城市编码查询网点编码名称,地区表
   * */
  public List<Map<String, String>> queryAllareaAreaByCityId(String cityId) {
    List<Map<String, String>> result = null;
    // Lists areas of one city, limited to rows whose DISTRBTYPE is '002', sorted by AREA_ID.
    String sql = "SELECT T.AREA_ID,"
        + "T.AREA_NAME "
        + "FROM TB_ALLAREA T "
        + "WHERE T.DISTRBTYPE = '002' "
        + "AND CITY_ID = ? "
        + "ORDER BY T.AREA_ID;";
    this.openDatabase();
    Cursor cursor = this.database.rawQuery(sql, new String[] { cityId });
    if (cursor != null) {
      result = new ArrayList<Map<String, String>>();
      Map<String, String> map = null;
      while (cursor.moveToNext()) {
        map = new HashMap<String, String>();
        map.put(DB_MAP_KEY_NAME, cursor.getString(cursor.getColumnIndex("AREA_NAME")));
        map.put(DB_MAP_KEY_CODE, cursor.getString(cursor.getColumnIndex("AREA_ID")));
        result.add(map);
      }
      cursor.close();
    }
    this.closeDatabase();
    return result;
  }

  /**
   * 按省编码查询城市编码名称,地区表
   * */
  public List<Map<String, String>> queryAllareaCityByProvId(String provId) {
    List<Map<String, String>> result = null;
    // DISTINCT collapses the many area rows of one city into a single city entry.
    String sql = "SELECT DISTINCT T.CITY_ID," + "T."
        + "CITY_NAME " + "FROM "
        + "TB_ALLAREA T " + "WHERE T.PROV_ID = ?"
        + " " + "AND T.DISTRBTYPE = '002' "
        + "ORDER BY T.CITY_ID;";
    this.openDatabase();
    Cursor cursor = this.database.rawQuery(sql, new String[] { provId });
    if (cursor != null) {
      result = new ArrayList<Map<String, String>>();
      Map<String, String> map = null;
      while (cursor.moveToNext()) {
        map = new HashMap<String, String>();
        map.put(DB_MAP_KEY_NAME, cursor.getString(cursor
            .getColumnIndex("CITY_NAME")));
        map.put(DB_MAP_KEY_CODE, cursor.getString(cursor
            .getColumnIndex("CITY_ID")));
        result.add(map);
      }
      cursor.close();
    }
    this.closeDatabase();
    return result;
  }
  
  /**
   * 按省编码查询城市编码名称,地区表
   * */
  public List<Map<String, String>> queryAllareaCityByProvIdIns(String provId) {
    List<Map<String, String>> result = null;
    // Same as queryAllareaCityByProvId but without the DISTRBTYPE = '002' filter, so it covers
    // every row of the province.
    String sql = "SELECT DISTINCT T.CITY_ID," + "T."
        + "CITY_NAME " + "FROM "
        + "TB_ALLAREA T " + "WHERE T.PROV_ID = ?"
        + " "
        + "ORDER BY T.CITY_ID;";
    this.openDatabase();
    Cursor cursor = this.database.rawQuery(sql, new String[] { provId });
    if (cursor != null) {
      result = new ArrayList<Map<String, String>>();
      Map<String, String> map = null;
      while (cursor.moveToNext()) {
        map = new HashMap<String, String>();
        map.put(DB_MAP_KEY_NAME, cursor.getString(cursor
            .getColumnIndex("CITY_NAME")));
        map.put(DB_MAP_KEY_CODE, cursor.getString(cursor
            .getColumnIndex("CITY_ID")));
        result.add(map);
      }
      cursor.close();
    }
    this.closeDatabase();
    return result;
  }

  /**
   * 查询所有省份编码和省份名称,地区表
   */
  public  List<Map<String, String>> queryAllareaProv() {
    List<Map<String, String>> result = null;
    // Each province appears once among rows with DISTRBTYPE '002'.
    String sql = "SELECT DISTINCT T.PROV_ID," + "T."
        + "PROV_NAME " + "FROM "
        + "TB_ALLAREA " + "T "
        + "WHERE T.DISTRBTYPE = '002' "
        + "ORDER BY T.PROV_ID;";
    this.openDatabase();
    Cursor cursor = this.database.rawQuery(sql, null);
    if (cursor != null) {
      result = new ArrayList<Map<String, String>>();
      Map<String, String> map = null;
      while (cursor.moveToNext()) {
        map = new HashMap<String, String>();
        map.put(DB_MAP_KEY_NAME, cursor.getString(cursor
            .getColumnIndex("PROV_NAME")));
        map.put(DB_MAP_KEY_CODE, cursor.getString(cursor
            .getColumnIndex("PROV_ID")));
        result.add(map);
      }
      cursor.close();
    }
    this.closeDatabase();
    return result;
  }
  
  /**
   * 查询所有省份编码和省份名称,地区表
   */
  public List<Map<String, String>> queryAllareaProvIns() {
    List<Map<String, String>> result = null;
    // Unlike queryAllareaProv, no DISTRBTYPE filter is applied, so provinces from all rows are
    // listed.
    String sql = "SELECT DISTINCT T.PROV_ID," + "T."
        + "PROV_NAME " + "FROM "
        + "TB_ALLAREA T "
        + "ORDER BY T.PROV_ID;";
    this.openDatabase();
    Cursor cursor = this.database.rawQuery(sql, null);
    if (cursor != null) {
      result = new ArrayList<Map<String, String>>();
      Map<String, String> map = null;
      while (cursor.moveToNext()) {
        map = new HashMap<String, String>();
        map.put(DB_MAP_KEY_NAME, cursor.getString(cursor.getColumnIndex("PROV_NAME")));
        map.put(DB_MAP_KEY_CODE, cursor.getString(cursor.getColumnIndex("PROV_ID")));
        result.add(map);
      }
      cursor.close();
    }
    this.closeDatabase();
    return result;
  }

  /**
   * 按网点名称查询网点地址,自定义网点
   * @param branchname
   */
  public String queryDiybranchAddrByBranchName(String branchname) {
    String result = null;
    String sql = "SELECT T.BRANCH_ADDR "
      + "FROM TB_DIYBRANCH T "
      + "WHERE T.BRANCH_NAME = ?;";
    this.openDatabase();
    Cursor cursor = this.database.rawQuery(sql, new String[] { branchname });
    if (cursor != null) {
      // The loop breaks after the first row, so with several branches sharing a name the first
      // returned address wins; with no match the result is null.
      while (cursor.moveToNext()) {
        result = cursor.getString(cursor.getColumnIndex("BRANCH_ADDR"));
        break;
      }
      cursor.close();
    }
    this.closeDatabase();
    return result;
  }
  
  /**
   * 查询所有领卡网点编码和名称
   * */
  public List<Map<String, String>> queryGetCardSite() {
    List<Map<String, String>> result = null;
    // No ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    String sql = "SELECT T.BRANCH_ID," + "T."
        + "BRANCH_NAME " + "FROM "
        + "TB_DIYBRANCH T;";
    this.openDatabase();
    Cursor cursor = this.database.rawQuery(sql, null);
    if (cursor != null) {
      result = new ArrayList<Map<String, String>>();
      Map<String, String> map = null;
      while (cursor.moveToNext()) {
        map = new HashMap<String, String>();
        map.put(DB_MAP_KEY_NAME, cursor.getString(cursor
            .getColumnIndex("BRANCH_NAME")));
        map.put(DB_MAP_KEY_CODE, cursor.getString(cursor
            .getColumnIndex("BRANCH_ID")));
        result.add(map);
      }
      cursor.close();
    }
    this.closeDatabase();
    return result;
  }

  /**
   * 按省编码查询单卡制卡点城市编码和名称,单卡制卡网点表
   */
  public List<Map<String, String>> queryIdissplCityByProvId(String provId) {
    List<Map<String, String>> result = null;
    // DISTINCT leaves one entry per city even when the city has several places.
    String sql = "SELECT DISTINCT T.CITY_ID," + "T."
        + "CITY_NAME " + "FROM "
        + "TB_IDISSPL T "
        + "WHERE T.PROV_ID = ? "
        + "ORDER BY T.CITY_ID;";
    this.openDatabase();
    Cursor cursor = this.database.rawQuery(sql, new String[] { provId });
    if (cursor != null) {
      result = new ArrayList<Map<String, String>>();
      Map<String, String> map = null;
      while (cursor.moveToNext()) {
        map = new HashMap<String, String>();
        map.put(DB_MAP_KEY_NAME, cursor.getString(cursor
            .getColumnIndex("CITY_NAME")));
        map.put(DB_MAP_KEY_CODE, cursor.getString(cursor
            .getColumnIndex("CITY_ID")));
        result.add(map);
      }
      cursor.close();
    }
    this.closeDatabase();
    return result;
  }

  /**
   * 按城市编码查询单卡制卡点编码和名称,单卡制卡网点表
   */
  public List<Map<String, String>> queryIdissplPlaceByCityId(String cityId) {
    List<Map<String, String>> result = null;
    // Not DISTINCT: each place row is its own entry, its name taken from AREA_NAME and its code
    // from PLACE_ID.
    String sql = "SELECT T.PLACE_ID," + "T."
        + "AREA_NAME " + "FROM "
        + "TB_IDISSPL T "
        + "WHERE T.CITY_ID = ? "
        + "ORDER BY T.PLACE_ID;";
    this.openDatabase();
    Cursor cursor = this.database.rawQuery(sql, new String[] { cityId });
    if (cursor != null) {
      result = new ArrayList<Map<String, String>>();
      Map<String, String> map = null;
      while (cursor.moveToNext()) {
        map = new HashMap<String, String>();
        map.put(DB_MAP_KEY_NAME, cursor.getString(cursor
            .getColumnIndex("AREA_NAME")));
        map.put(DB_MAP_KEY_CODE, cursor.getString(cursor
            .getColumnIndex("PLACE_ID")));
        result.add(map);
      }
      cursor.close();
    }
    this.closeDatabase();
    return result;
  }

  /**
   * 查询所有单卡制卡点省级编码和名称,单卡制卡点表.
   * */
  public List<Map<String, String>> queryIdissplProv() {
    List<Map<String, String>> result = null;
    // Reads TB_IDISSPL rather than TB_ALLAREA, with no DISTRBTYPE filter.
    String sql = "SELECT DISTINCT T.PROV_ID," + "T."
        + "PROV_NAME " + "FROM "
        + "TB_IDISSPL T "
        + "ORDER BY T.PROV_ID;";
    this.openDatabase();
    Cursor cursor = this.database.rawQuery(sql, null);
    if (cursor != null) {
      result = new ArrayList<Map<String, String>>();
      Map<String, String> map = null;
      while (cursor.moveToNext()) {
        map = new HashMap<String, String>();
        map.put(DB_MAP_KEY_NAME, cursor.getString(cursor
            .getColumnIndex("PROV_NAME")));
        map.put(DB_MAP_KEY_CODE, cursor.getString(cursor
            .getColumnIndex("PROV_ID")));
        result.add(map);
      }
      cursor.close();
    }
    this.closeDatabase();
    return result;
  }

  /**
   * Looks up the VERSION recorded in TB_VERSION for the given source name; only the first matching
   * row is read, and null means no match.
   */
  public  String queryVersionByTableName(String tableName) {
    String result = null;
    String sql = "SELECT t.VERSION "
      + "FROM TB_VERSION t "
      + "WHERE t.SOURCE_NAME = ?;";
    openDatabase();
    Cursor cursor = this.database.rawQuery(sql, new String[] { tableName });
    if (cursor != null) {
      while (cursor.moveToNext()) {
        result = cursor.getString(cursor.getColumnIndex("VERSION"));
        break;
      }
      cursor.close();
    }
    closeDatabase();
    return result;
  }
  /**
   * 查询新消息数;
   */
  public String selectedNewMessage() {
    // count(*) always yields exactly one row, so moveToFirst() then getInt(0) reads the number of
    // rows whose READED is '0'.
    String sql = "select count(*) from TB_MQTTMESSAGE where " +
      "READED='0'";
    // Stays "0" if the query throws, because the exception is caught and dropped.
    String result = "0";
    openDatabase();
    try {
      Cursor cursor = this.database.rawQuery(sql, null);
      try {
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        result = String.valueOf(count);
      } finally {
        cursor.close();
      }
    } catch (Exception e) {
    }
    closeDatabase();
    return result;
  }
  
  /**
   * 全部消息设为已读;
   */
  public void updateNewMessage() {
    openDatabase();
    try {
      ContentValues values = new ContentValues();
      values.put("READED","1");
      // Passing null as the where clause updates every row, setting READED to "1" for all
      // messages; exceptions are ignored and the database is closed either way.
      this.database.update("TB_MQTTMESSAGE",values,null,null);
    } catch (Exception e) {
    }
    closeDatabase();
  }
}
