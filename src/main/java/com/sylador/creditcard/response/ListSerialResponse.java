/*
 * Lazily reads the Body, List, Map entries through nonNullList and caches them.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 * List 包装类，对应 Body.List
 */
public class ListSerialResponse extends BaseResponse implements Serializable {
    //列表
    public List<Map> list;

    /**
     * _list 标签通用
     * @return
     */
    public List<Map> getList() {
        // The field is public; a non-null value set from outside is returned as-is, and the body
        // is never read.
        if (list == null) {
            list = nonNullList(getValueAsList(new String[]{"Body", "List", "Map"}));
        }
        return list;
    }

    @Override
    public void parseBody() {
        // 不需要解析Form;
    }
}
