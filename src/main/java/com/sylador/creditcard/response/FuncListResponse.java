/*
 * Fetches func_header and func_footer items from the channel module and advert items from the
 * advert module via the inherited getModuleItems, caching each list. The nonNullList override
 * makes a missing result cache as an empty list.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 包装按内容类型分类的列表
 *
 */
public class FuncListResponse extends BaseResponse implements Serializable {

	private List<Map> advert;
	private List<Map> funcHeader;
	private List<Map> funcFooter;

	/**
	 * 页顶导航菜单
	 * @return
	 */
	public List<Map> getFuncHeader() {
		if (funcHeader == null) {
            funcHeader = nonNullList(getModuleItems("channel", "func_header"));
		}
		return funcHeader;
	}

    @Override
    public List<Map> nonNullList(List<Map> list) {
        // Worked case: if getModuleItems returns null, funcHeader becomes a new empty ArrayList,
        // and later calls return that same list without querying again.
        if(list == null)
            return new ArrayList<>();
        return list;
    }

    /**
     * 页尾导航菜单
     * @return
     */
	public List<Map> getFuncFooter() {
		if (funcFooter == null) {
            funcFooter = nonNullList(getModuleItems("channel", "func_footer"));
		}
		return funcFooter;
	}

	/**
	 * 广告位
	 * @return
	 */
	public List<Map> getAdvert() {
		if (advert == null) {
            advert = nonNullList(getModuleItems("advert", "advert"));
		}
		return advert;
	}

    @Override
    public void parseBody() {
        //不需要解析Form;
    }
}
