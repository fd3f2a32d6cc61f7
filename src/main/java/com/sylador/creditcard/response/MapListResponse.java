/*
 * Lazily reads and caches the Map entries under Body, List.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

public class MapListResponse extends BaseResponse implements Serializable {
	// List
	public List<Map> mapList;

	/**
	 * 获取List
	 *
	 * @return list List
	 */
	public List<Map> getMapList() {
		// mapList is public; any non-null value assigned to it is returned instead of the body's
		// entries.
		if (mapList == null) {
			mapList = getValueAsList(new String[]{"Body", "List", "Map"});
		}
		return mapList;
	}

    @Override
    public void parseBody() {
        // 不需要解析Form;
    }
}
