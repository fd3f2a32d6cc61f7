/*
 * Lazily reads and caches the Map entries under Body, List.
 */
package com.sylador.creditcard.response;

import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 * _list通用
 *
 */
public class ListHolderResponse extends BaseResponse {

    //列表
    private List<Map> list;

    /**
     * 获取list
     * @return list
     */
    public List<Map> getList() {
        if (list == null) {
            // No nonNullList wrapping: a null result leaves the field null, so the next call looks
            // up again.
            list = getValueAsList(new String[]{"Body", "List", "Map"});
        }
        return list;
    }

    @Override
    public void parseBody() {
    }
}
