/*
 * Sends one resource file name under "RESOURCE_NAME" as the "beforeDiyVersion" request and creates
 * a ListHolderResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ListHolderResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class BeforeDiyVersionRequest extends BaseRequest {

    private String resourceName;

    /**
     * 更新前的版本检查接口请求构造器
     *
     * @param resourceName 资源文件名
     */
    public BeforeDiyVersionRequest(String resourceName) {
        super(0, 0, "beforeDiyVersion");
        this.resourceName = resourceName;
    }

    @Override
    public BaseResponse createResponse() {
        return new ListHolderResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // The map holds exactly one entry, and a null resourceName still yields the key with a
        // null value.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("RESOURCE_NAME", resourceName);
        return params;
    }
}
