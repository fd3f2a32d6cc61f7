package com.sylador.creditcard.response;

import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 * Map 通用
 *
 */
public class MapPlainResponse extends BaseResponse {
    //Map
    private Map map;

    /**
     * 单 Map 对应 Body.Map 标签
     * @return 单 Map 对象
     */
    @SuppressWarnings({"unchecked"})
    public Map getMap() {
        if (map == null) {
            // A null result is not kept, so Body.Map is looked up again on the next call.
            map = (Map) getValue(new String[]{"Body", "Map"});
        }
        return map;
    }

    @Override
    public void parseBody() {

    }
}
