/*
 * Lazily reads and caches the Map entries under Body, PromotionsList.
 */
package com.sylador.creditcard.response;

import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
* 当前营销活动列表
*/
public class PromotionsResponse extends BaseResponse {

    //PromotionsList
    private List<Map> promotionsList;

    /**
     * 获取List
     * @return promotionsList promotionsList
     */
    public List<Map> getPromotionsList() {
        if (promotionsList == null) {
            // The raw getValueAsList result is returned without nonNullList; if it is null, the
            // next call looks up again.
            promotionsList = getValueAsList(new String[]{"Body", "PromotionsList", "Map"});
        }
        return promotionsList;
    }


    @Override
    public void parseBody() {
        // 不需要解析Form;

    }
}
