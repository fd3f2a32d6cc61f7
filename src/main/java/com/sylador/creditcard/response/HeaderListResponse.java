/*
 * Lazily reads and caches the entries directly under Body, header, with no Map level below.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 * (Body.header)标签集合，根据小写header匹对标签
 */
public class HeaderListResponse extends BaseResponse implements Serializable {
	// List
	private List<Map> header;

	/**
	 * 获取（Body.header）列表
	 * @return
	 */
	public List<Map> getHeader() {
		if (header == null) {
			// The nonNullList result is cached; once non-null, it is returned without another
			// lookup.
			header = nonNullList(getValueAsList(new String[]{"Body", "header"}));
		}
		return header;
	}

    @Override
    public void parseBody() {
        // 不需要解析Form;
    }
}
