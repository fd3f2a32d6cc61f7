/*
 * Lazily reads the Map entries under Body, List and keeps them in a field.
 */
package com.sylador.creditcard.response;

import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 * List 包装类，对应 Body.List
 *
 */
public class ListWrapperResponse extends BaseResponse {
    //列表
    private List<Map> list;

    /**
     * _list 标签通用
     * @return
     */
    public List<Map> getList() {
        if (list == null) {
            // If getValueAsList returns null, nothing sticks and the next call queries again.
            list = getValueAsList(new String[]{"Body", "List", "Map"});
        }
        return list;
    }

    @Override
    public void parseBody() {
    }
}
