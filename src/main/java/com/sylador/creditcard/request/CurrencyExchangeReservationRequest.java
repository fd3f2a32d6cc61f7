package com.sylador.creditcard.request;

import com.sylador.creditcard.response.RawMapResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 货币预约兑换请求: the reply's Body holds the booking the bank kept, with its ReservationNo.
 */
public class CurrencyExchangeReservationRequest extends BaseRequest {

    private Map<String, String> booking;

    /**
     * @param booking CurrencyCode, Amount, BranchCode, PeriodCode, TypeCode, ExchangeDate, Remark
     */
    public CurrencyExchangeReservationRequest(Map<String, String> booking) {
        super(0.0, 0.0, "CurrencyExchangeReservation");
        this.booking = booking;
    }

    @Override
    public BaseResponse createResponse() {
        return new RawMapResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        for (String key : new String[] { "CurrencyCode", "Amount", "BranchCode", "PeriodCode", "TypeCode",
                "ExchangeDate", "Remark" }) {
            params.put(key, booking.get(key));
        }
        return params;
    }
}
