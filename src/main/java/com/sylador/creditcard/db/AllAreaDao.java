/*
 * Writes region and branch reference data through the shared DBTools instance. Each insert method
 * maps one row object's getters onto the column names in the nested Columns constants and targets
 * its own table. deleteTable empties a named table by passing no where clause, and updateVersion
 * stores a version string against a source name in the version table.
 */
package com.sylador.creditcard.db;

import android.content.ContentValues;

public class AllAreaDao {

	protected DBTools db = DBTools.getInstance();
	private static final String TABLE_ALLAREA = "TB_ALLAREA";
	private static final String TABLE_DIYBRANCH = "TB_DIYBRANCH";
	private static final String TABLE_IDISSPL = "TB_IDISSPL";
	private static final String TABLE_VERSION = "TB_VERSION";

	public AllAreaDao() {
		super();
	}

	/**
	 * Takes any table name from the caller, so the TABLE_ constants here are not enforced.
	 */
	public long deleteTable(String tableName) {
		return db.delete(tableName, null, null);
	}

	public long insertAllArea(Allarea allarea) {
		ContentValues contentvalues = new ContentValues();
		contentvalues.put(Columns.AREA_ID, allarea.getAreaid());
		contentvalues.put(Columns.AREA_NAME, allarea.getAreaname());
		contentvalues.put(Columns.CITY_ID, allarea.getCityid());
		contentvalues.put(Columns.CITY_NAME, allarea.getCityname());
		contentvalues.put(Columns.PROV_ID, allarea.getProvid());
		contentvalues.put(Columns.PROV_NAME, allarea.getProvname());
		contentvalues.put(Columns.DISTRBTYPE, allarea.getDistrbtype());
		return db.insert(TABLE_ALLAREA, null, contentvalues);
	}

	public long insertDiyBranch(DiyBranch diybranch) {
		ContentValues contentvalues = new ContentValues();
		contentvalues.put(Columns.BRANCH_ID, diybranch.getBranchid());
		contentvalues.put(Columns.BRANCH_NAME, diybranch.getBranchname());
		contentvalues.put(Columns.BRANCH_ADDR, diybranch.getBranchaddr());
		return db.insert(TABLE_DIYBRANCH, null, contentvalues);
	}

	/**
	 * Uses the same province, city and area columns as insertAllArea, plus PLACE_ID and without
	 * DISTRBTYPE.
	 */
	public long insertIdisspl(IdIsspl idisspl) {
		ContentValues contentvalues = new ContentValues();
		contentvalues.put(Columns.PLACE_ID, idisspl.getPlace_id());
		contentvalues.put(Columns.PROV_ID, idisspl.getProvid());
		contentvalues.put(Columns.PROV_NAME, idisspl.getProvname());
		contentvalues.put(Columns.CITY_ID, idisspl.getCityid());
		contentvalues.put(Columns.CITY_NAME, idisspl.getCityname());
		contentvalues.put(Columns.AREA_ID, idisspl.getAreaid());
		contentvalues.put(Columns.AREA_NAME, idisspl.getAreaname());
		return db.insert(TABLE_IDISSPL, null, contentvalues);
	}

	/**
	 * Binds sourceName to the ? placeholder rather than concatenating it, so only rows whose
	 * SOURCE_NAME equals it get the new VERSION.
	 */
	public long updateVersion(String version, String sourceName) {
		ContentValues contentvalues = new ContentValues();
		contentvalues.put(Columns.VERSION, version);
		return db.update(TABLE_VERSION, contentvalues, Columns.SOURCE_NAME
				+ "=?", new String[] { sourceName });

	}

	/**
	 * Column names shared by all four tables; a name such as PROV_ID means the same column
	 * wherever it appears.
	 */
	public static class Columns {

		public static final String AREA_NAME = "AREA_NAME";
		public static final String AREA_ID = "AREA_ID";
		public static final String CITY_NAME = "CITY_NAME";
		public static final String CITY_ID = "CITY_ID";
		public static final String PROV_NAME = "PROV_NAME";
		public static final String PROV_ID = "PROV_ID";
		public static final String DISTRBTYPE = "DISTRBTYPE";
		public static final String BRANCH_ADDR = "BRANCH_ADDR";
		public static final String BRANCH_NAME = "BRANCH_NAME";
		public static final String BRANCH_ID = "BRANCH_ID";
		public static final String PLACE_ID = "PLACE_ID";
		public static final String VERSION = "VERSION";
		public static final String SOURCE_NAME = "SOURCE_NAME";
		public static final String AREA_LEVEL = "AREA_LEVEL";
	}

}
