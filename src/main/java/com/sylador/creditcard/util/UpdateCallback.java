package com.sylador.creditcard.util;

public interface UpdateCallback {
	/**
	 * @param forceUpdateio
	 *            :true/false :强制升级/正常升级
	 * @param MessageDialogResult
	 *            :保留字段
	 */
	public void onResult(boolean forceUpdateio, String MessageDialogResult);
}
