/*
 * Requests the customer's card list as "QryCARDbyCUST" and creates a CustCardResponse for the
 * reply. It overrides sendAsync so the request goes through a SilentRequestController instead of
 * the inherited path.
 */
package com.sylador.creditcard.request;

import android.content.Context;

import com.sylador.creditcard.response.CustCardResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.system.SilentRequestController;

import java.util.HashMap;
import java.util.Map;

/**
 * 静默请求新版信用卡列表请求构造器
 *
 */
public class QueryCardByCustRequest extends BaseRequest {

    /**
     * 静默请求新版信用卡列表请求构造器
     *
     */
    public QueryCardByCustRequest() {
        super(0, 0, "QryCARDbyCUST");
    }

    @Override
    public BaseResponse createResponse() {
        return new CustCardResponse();
    }

    /**
     * 重写发送异步请求方法实现静默请求
     *
     * @param context  上下文对象
     * @param callback 封装响应数据的通知对象
     */
    @Override
    public void sendAsync(Context context, ResponseCallback callback) {
        // A new controller is built from the given context on every call, and the callback is
        // handed on unchanged.
        SilentRequestController silentRequestController = new SilentRequestController(context);
        silentRequestController.request(this, callback);
    }

    @Override
    public Map<String, Object> buildParams() {
        // Returns an empty map, unlike the list requests here that return null.
        return new HashMap<String, Object>();
    }

}
