/*
 * Serializable wrapper for a list of AffixItem records, stored and returned by reference without
 * copying.
 */
package com.sylador.creditcard.model;

import java.io.Serializable;
import java.util.List;

public class RecordList implements Serializable {
	private List<AffixItem> records;

	public List<AffixItem> getRecords() {
		return records;
	}

	public void setRecords(List<AffixItem> records) {
		this.records = records;
	}
}
