/*
 * Builds the setInstallment request, which sends card number, org and an install-account flag
 * under upper-case keys and reads the reply as an InstallmentSettingResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.InstallmentSettingResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class InstallmentSettingRequest extends BaseRequest {
    private String cardNbr;
    private String org;
    /**
     * Passed through as a string under INSTALL_ACCT_FLAG; this class puts no limit on its values.
     */
    private String installAcctFlag;

    public InstallmentSettingRequest(String cardNbr, String org, String installAcctFlag) {
        super(0.0, 0.0, "setInstallment");
        this.cardNbr = cardNbr;
        this.org = org;
        this.installAcctFlag = installAcctFlag;

    }

    @Override
    public BaseResponse createResponse() {
        return new InstallmentSettingResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        // The key names CARD_NBR and ORG match those used by the other card requests in this
        // package.
        params.put("CARD_NBR", cardNbr);
        params.put("ORG", org);
        params.put("INSTALL_ACCT_FLAG", installAcctFlag);
        return params;
    }
}
