/*
 * Holds one parsed result in four separate shapes: a raw list of maps, a header map, string-keyed
 * rows, and rows grouped under a string key. Setters store the reference they are given and
 * getters return that same reference, so nothing is copied or checked. Any field that was never
 * set stays null.
 */
package com.sylador.creditcard.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MapResult implements Serializable {
	private List<Map> mapList;
	private Map<String,String> header;
	private List<Map<String,String>> rows;
	private Map<String,List<Map>> groupedRows;

	public Map<String, List<Map>> getGroupedRows() {
		return groupedRows;
	}

	public void setRows(List<Map<String, String>> rows) {
		this.rows = rows;
	}

	public void setGroupedRows(Map<String, List<Map>> groupedRows) {
		this.groupedRows = groupedRows;
	}

	public List<Map<String, String>> getRows() {
		return rows;
	}

	public void setMapList(List<Map> mapList) {
		this.mapList = mapList;
	}

	public void setHeader(Map<String, String> header) {
		this.header = header;
	}

	public Map<String, String> getHeader() {
		return header;
	}

	public List<Map> getMapList() {
		return mapList;
	}
}
