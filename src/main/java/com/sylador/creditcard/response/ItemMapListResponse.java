/*
 * Returns the Map entries under Body/List as an item list, fetched on the first call and cached
 * once non-null.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class ItemMapListResponse extends BaseResponse {
    private List<Map> itemList;

    public List<Map> getItemList() {
        if (itemList == null) {
            itemList = getValueAsList("Body", "List", "Map");
        }
        return itemList;
    }

    @Override
    public void parseBody() {

    }
}
