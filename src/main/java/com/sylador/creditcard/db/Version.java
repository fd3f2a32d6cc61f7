/*
 * Holds a data table's version string together with the name of its data source. The constructor
 * sets both fields, the getters and setters access them one at a time, and toString prints both
 * for logging.
 */
package com.sylador.creditcard.db;

/** 标识版本数据表 */
public class Version {
	// 版本
	private String version;
	// 数据来源
	private String source_name;
	
	public Version(String version, String source_name) {
		this.version = version;
		this.source_name = source_name;
	}
	public String getSource_name() {
		return source_name;
	}

	public String getVersion() {
		return version;
	}

	public void setSource_name(String source_name) {
		this.source_name = source_name;
	}

	public void setVersion(String versoin) {
		this.version = versoin;
	}
	
	@Override
	public String toString() {
		return "Version [version=" + version + ", source_name=" + source_name
				+ "]";
	}
}
