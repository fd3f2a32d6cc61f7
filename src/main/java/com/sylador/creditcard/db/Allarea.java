/*
 * Holds one region row as plain strings: province, city and area ids with their names, plus a
 * distribution type. AllAreaDao.insertAllArea copies these values into matching columns.
 */
package com.sylador.creditcard.db;

public class Allarea {

	private String provid;
	private String provname;
	private String cityid;
	private String cityname;
	private String areaid;
	private String areaname;
	private String distrbtype;

	/**
	 * All seven parameters are Strings in the order province, city, area, then type, so swapped
	 * arguments compile silently.
	 */
	public Allarea(String provid, String provname, String cityid,
			String cityname, String areaid, String areaname, String distrbtype) {
		super();
		this.provid = provid;
		this.provname = provname;
		this.cityid = cityid;
		this.cityname = cityname;
		this.areaid = areaid;
		this.areaname = areaname;
		this.distrbtype = distrbtype;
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

	public String getDistrbtype() {
		return distrbtype;
	}

	public String getProvid() {
		return provid;
	}

	public String getProvname() {
		return provname;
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

	/**
	 * Despite its spelling, this sets the distrbtype field that getDistrbtype returns.
	 */
	public void setDisyrbtype(String distrbtype) {
		this.distrbtype = distrbtype;
	}

	public void setProvid(String provid) {
		this.provid = provid;
	}

	public void setProvname(String provname) {
		this.provname = provname;
	}

	@Override
	public String toString() {
		return "Allarea [provid=" + provid + ", provname=" + provname
				+ ", cityid=" + cityid + ", cityname=" + cityname + ", areaid="
				+ areaid + ", areaname=" + areaname + ", distrbtype="
				+ distrbtype + "]";
	}
}
