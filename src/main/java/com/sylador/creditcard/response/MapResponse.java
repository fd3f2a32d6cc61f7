/*
 * Lazily reads and caches the Body, Map node as a raw Map.
 */
package com.sylador.creditcard.response;

import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 * Body.Map 包装
 */
public class MapResponse extends BaseResponse {
	//Map
	private Map map;
	
	/**
	 * 获取Map
	 * @return map Map
	 */
	@SuppressWarnings("unchecked")
	public Map getMap()  {
		if (map == null) {
			// Repeats on later calls for as long as getValue returns null.
			map = (Map) getValue(new String[]{"Body", "Map"});
		}
		return map;
	}
	

	@Override
	public void parseBody() { //不需要解析Form;
	}
}
