package com.sylador.creditcard.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database file named name in the context's database folder, the same file that
 * DBManager copies from R.raw.ebank, so DBTools writes where DBManager reads.
 */
public abstract class SDSQLiteOpenHelper extends SQLiteOpenHelper {

  public SDSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    super(context, name, factory, version);
  }

  public synchronized SQLiteDatabase getWritableDatebase() {
    return getWritableDatabase();
  }
}
