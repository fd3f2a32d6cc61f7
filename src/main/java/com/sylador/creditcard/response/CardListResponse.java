/*
 * Lazily reads and caches the Map entries under Body, CardList.
 */
package com.sylador.creditcard.response;

import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 *
 * 卡列表Response
 *
 *
 */
public class CardListResponse extends BaseResponse {

	//卡列表
	private List<Map> cardList;

	/**
	 * 获取卡列表
	 * @return cardList 卡列表
	 */
	public List<Map> getCardList() {
		if (cardList == null) {
			// No nonNullList here: if getValueAsList returns null, the field stays null and is
			// fetched again on the next call.
			cardList = getValueAsList(new String[]{"Body", "CardList", "Map"});
		}
		return cardList;
	}
	
	
	@Override
	public void parseBody() {	
		// 不需要解析Form;

	}
}
