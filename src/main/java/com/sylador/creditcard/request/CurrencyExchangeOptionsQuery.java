/*
 * Asks for the currency-exchange booking options under the action CurrencyExchangeOptions, sending
 * no parameters, and leaves the reply as a RawMapResponse for the caller to read.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.RawMapResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 货币预约兑换的可选项查询(无参数): Body 的 CurrencyList(Code, Des, Rate)、BranchList、PeriodList、
 * TypeList(Code, Des)
 */
public class CurrencyExchangeOptionsQuery extends BaseRequest {

    public CurrencyExchangeOptionsQuery() {
        super(0.0, 0.0, "CurrencyExchangeOptions");
    }

    @Override
    public BaseResponse createResponse() {
        return new RawMapResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        return null;
    }
}
