/*
 * Builds the final DIY card submission by reusing the check request's fields and parameter map,
 * changing only the action and the reply type. Both constructors end in the parent constructor:
 * the short one goes through the long one, and the long one reorders the arguments for the parent.
 * buildParams takes the parent's map and then removes a null housing status, so that key is left
 * out of the request.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.SerialEmptyResponse;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * DIY卡申请最终提交请求构造器. Sends the whole application form under the same keys as
 * DiyApplyCheckRequest; the callers give DiySubBranch after IdnoEndDate. The existing-customer
 * form has no housing status: its constructor leaves houseCdt out of the parameters.
 */
public class ApplyRequest extends DiyApplyCheckRequest {

    public ApplyRequest(String billPostType, String idType, String isOwn, String result,
                        String getCardFlag, String customerFlag, String nameCn, String nameEn,
                        String idNo, String sex, String mobileCode, String education,
                        String email, String folkName, String folkRelation, String folkMobile,
                        String company, String addr1, String addr2, String zip,
                        String homePhone, String companyAddr1, String companyAddr2, String companyTel,
                        String companyFenji, String companyZip, String nation, String birth,
                        String imgFileName, String imgFeeFlag, String req, String marry,
                        String companyAreaCode, String homeAreaCode, String postAddr, String cardPostType,
                        String caOrgNo, String idnoEndDate, String houseCdt, String diySubBranch,
                        String companyVocation, String vocationRemark, String companyKind, String duty,
                        String wage) {
        // The parent takes diySubBranch first, while this constructor takes it after houseCdt; all
        // other arguments keep their order, so a new field must be placed to match in both lists.
        super(diySubBranch, billPostType, idType, isOwn, result, getCardFlag, customerFlag,
                nameCn, nameEn, idNo, sex, mobileCode, education, email, folkName, folkRelation,
                folkMobile, company, addr1, addr2, zip, homePhone, companyAddr1, companyAddr2,
                companyTel, companyFenji, companyZip, nation, birth, imgFileName, imgFeeFlag, req,
                marry, companyAreaCode, homeAreaCode, postAddr, cardPostType, caOrgNo, idnoEndDate,
                houseCdt, companyVocation, vocationRemark, companyKind, duty, wage);
        // Assigned after super, so it replaces any action name the parent constructor set, and
        // this form is sent as DiyApply.
        actionName = "DiyApply";
    }

    public ApplyRequest(String billPostType, String idType, String isOwn, String result,
                        String getCardFlag, String customerFlag, String nameCn, String nameEn,
                        String idNo, String sex, String mobileCode, String education,
                        String email, String folkName, String folkRelation, String folkMobile,
                        String company, String addr1, String addr2, String zip,
                        String homePhone, String companyAddr1, String companyAddr2, String companyTel,
                        String companyFenji, String companyZip, String nation, String birth,
                        String imgFileName, String imgFeeFlag, String req, String marry,
                        String companyAreaCode, String homeAreaCode, String postAddr, String cardPostType,
                        String caOrgNo, String idnoEndDate, String diySubBranch, String companyVocation,
                        String vocationRemark, String companyKind, String duty, String wage) {
        // Puts null in the houseCdt slot, just before diySubBranch, to keep the long constructor's
        // order; buildParams then drops that key.
        this(billPostType, idType, isOwn, result, getCardFlag, customerFlag,
                nameCn, nameEn, idNo, sex, mobileCode, education,
                email, folkName, folkRelation, folkMobile, company, addr1,
                addr2, zip, homePhone, companyAddr1, companyAddr2, companyTel,
                companyFenji, companyZip, nation, birth, imgFileName, imgFeeFlag,
                req, marry, companyAreaCode, homeAreaCode, postAddr, cardPostType,
                caOrgNo, idnoEndDate, null, diySubBranch, companyVocation, vocationRemark,
                companyKind, duty, wage);
    }

    @Override
    public BaseResponse createResponse() {
        return new SerialEmptyResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> map = super.buildParams();
        // Removes the key only when its value is null. For example, the short constructor's null
        // houseCdt is left out of the map, while a caller's empty string is kept and sent.
        if (map.get("houseCdt") == null) {
            map.remove("houseCdt");
        }
        return map;
    }
}
