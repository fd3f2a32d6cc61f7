/*
 * Lazily reads and caches the Body, Map node as a raw Map.
 */
package com.sylador.creditcard.response;

import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

public class MapOnlyResponse extends BaseResponse {
    /**
     * Silences raw-type warnings for the untyped Map field.
     */
    @SuppressWarnings("rawtypes")
    private Map map;

    //获取map
    @SuppressWarnings("unchecked")
    public Map getMap() {
        if (map == null) {
            map = (Map) getValue(new String[]{"Body", "Map"});
        }
        return map;
    }

    @Override
    public void parseBody() {
        //不需要解析Form;
    }
}
