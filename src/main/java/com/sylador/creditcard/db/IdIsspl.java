/*
 * Holds one place record as plain strings: a place id, province, city and county id/name pairs,
 * and a level flag. The constructor sets all eight fields. The getters and setters read and
 * replace one field at a time. toString lists the fields in constructor order for logging. None of
 * the values is checked, so any of them may be null.
 */
package com.sylador.creditcard.db;

/** 地区信息 */
public class IdIsspl {
	// 地区ID
	private String placeid;
	//省份ID
	private String provid;
	//省份名称
	private String provname;
	//城市ID
	private String cityid;
	//城市名称
	private String cityname;
	//县区ID
	private String areaid;
	//县区名称
	private String areaname;
	//级别标志
	private String arealevel;
	
	/**
	 * All eight parameters are Strings, so passing two in the wrong order, such as cityid and
	 * cityname, still compiles and silently mixes up the fields.
	 */
	public IdIsspl(String placeid, String provid, String provname,
			String cityid, String cityname, String areaid, String areaname,
			String arealevel) {
		this.placeid = placeid;
		this.provid = provid;
		this.provname = provname;
		this.cityid = cityid;
		this.cityname = cityname;
		this.areaid = areaid;
		this.areaname = areaname;
		this.arealevel = arealevel;
	}
	/**
	 * The accessors for arealevel and placeid use underscore names (getArea_level, getPlace_id and
	 * their setters), unlike the other accessors, so callers must use these exact names.
	 */
	public String getArea_level() {
		return arealevel;
	}
	public String getAreaid() {
		return areaid;
	}
	public String getAreaname() {
		return areaname;
	}
	public String getCityid() {
		return cityid;
	}
	public String getCityname() {
		return cityname;
	}
	public String getPlace_id() {
		return placeid;
	}
	public String getProvid() {
		return provid;
	}
	public String getProvname() {
		return provname;
	}
	public void setArea_level(String arealevel) {
		this.arealevel = arealevel;
	}
	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}
	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public void setPlace_id(String placeid) {
		this.placeid = placeid;
	}
	public void setProvid(String provid) {
		this.provid = provid;
	}
	public void setProvname(String provname) {
		this.provname = provname;
	}
	@Override
	public String toString() {
		return "IdIsspl [placeid=" + placeid + ", provid="
				+ provid + ", provname=" + provname + ", cityid=" + cityid
				+ ", cityname=" + cityname + ", areaid=" + areaid
				+ ", areaname=" + areaname + ", arealevel=" + arealevel + "]";
	}
	
}
