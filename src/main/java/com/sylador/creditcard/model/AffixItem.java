package com.sylador.creditcard.model;

import java.io.Serializable;

/**
 * One uploaded tax-refund image: the storage key the upload returned and the file description
 * sent with it. Travels inside RecordList in the "affixs" extra, so it is Serializable.
 */
public class AffixItem implements Serializable {
	private String fileId;
	private String fileDesc;

	public AffixItem(String fileId, String fileDesc) {
		this.fileId = fileId;
		this.fileDesc = fileDesc;
	}

	public String getFileId() {
		return fileId;
	}

	public String getFileDesc() {
		return fileDesc;
	}
}
