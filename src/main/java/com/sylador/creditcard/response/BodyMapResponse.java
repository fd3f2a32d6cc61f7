/*
 * Exposes the entire Body node as a raw Map, cached after lookup.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

public class BodyMapResponse extends BaseResponse implements Serializable {
	//Map
	private Map map;
	
	/**
	 * 获取map
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Map getMap() {
		// A null result isn't kept, so a missing Body is looked up again on the next call.
		if (map == null) {
			map = (Map) getValue(new String[]{"Body"});
		}
		return map;
	}
	

	@Override
	public void parseBody() {
		//不需要解析Form;
	}
}
