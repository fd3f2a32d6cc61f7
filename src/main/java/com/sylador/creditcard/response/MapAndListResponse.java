/*
 * Lazily reads the single Map node under Body and the Map entries under Body, List, caching each
 * separately.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

public class MapAndListResponse extends BaseResponse implements Serializable {
	//Map
	private Map map;
	//List
	private List<Map> list;
	
	/**
	 * 获取map
	 * @return map
	 */
	@SuppressWarnings("unchecked")
	public Map getMap() {
		if (map == null) {
            // Re-fetched only while null; the cast throws ClassCastException if the node is not a
            // Map.
            map = (Map)getValue(new String[]{"Body", "Map"});
		}
		return map;
	}
	/**
	 * 获取list
	 * @return list
	 */
	public List<Map> getList() {
		if (list == null) {
			list = getValueAsList(new String[]{"Body", "List", "Map"});
		}
		return list;
	}

    @Override
    public void parseBody() {
    }
}
