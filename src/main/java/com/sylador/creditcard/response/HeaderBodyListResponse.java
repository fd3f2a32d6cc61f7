/*
 * Lazily reads two lists of maps, the Map entries under Body, header, List and under Body, bodyer,
 * List, caching each in its field.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 * header/bodyer 列表共通
 *
 */
public class HeaderBodyListResponse extends BaseResponse implements Serializable {

	/**
	 * 头部列表
	 */
	private List<Map> headerList;

	/**
	 * bodyer列表
	 */
	private List<Map> bodyerList;

	/**
	 * 获取头部列表
	 * @return
	 */
	public List<Map> getHeaderList() {
		if (headerList == null) {
			// Not wrapped in nonNullList: a null result is not cached, and the lookup repeats on
			// the next call.
			headerList = getValueAsList(new String[]{"Body", "header", "List", "Map"});
		}
		return headerList;
	}

	/**
	 * 获取bodyer列表
	 * @return
	 */
	public List<Map> getBodyerList() {
		if (bodyerList == null) {
			bodyerList = getValueAsList(new String[]{"Body", "bodyer", "List", "Map"});
		}
		return bodyerList;
	}
	
	@Override
	public void parseBody() {
		//不需要解析Form;
	}
}
