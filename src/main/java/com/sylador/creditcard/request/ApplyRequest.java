package com.sylador.creditcard.request;

import com.sylador.creditcard.response.SerialEmptyResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * DIY卡申请最终提交请求构造器. Sends the whole application form under the same keys as
 * DiyApplyCheckRequest. The existing-customer form has no housing status: its constructor leaves
 * houseCdt out of the parameters.
 */
public class ApplyRequest extends BaseRequest {

    private String billPostType;
    private String idType;
    private String isOwn;
    private String result;
    private String getCardFlag;
    private String customerFlag;
    private String nameCn;
    private String nameEn;
    private String idNo;
    private String sex;
    private String mobileCode;
    private String education;
    private String email;
    private String folkName;
    private String folkRelation;
    private String folkMobile;
    private String company;
    private String addr1;
    private String addr2;
    private String zip;
    private String homePhone;
    private String companyAddr1;
    private String companyAddr2;
    private String companyTel;
    private String companyFenji;
    private String companyZip;
    private String nation;
    private String birth;
    private String imgFileName;
    private String imgFeeFlag;
    private String req;
    private String marry;
    private String companyAreaCode;
    private String homeAreaCode;
    private String postAddr;
    private String cardPostType;
    private String caOrgNo;
    private String idnoEndDate;
    private String houseCdt;
    private String diySubBranch;
    private String companyVocation;
    private String vocationRemark;
    private String companyKind;
    private String duty;
    private String wage;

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
        super(0, 0, "DiyApply");
        this.billPostType = billPostType;
        this.idType = idType;
        this.isOwn = isOwn;
        this.result = result;
        this.getCardFlag = getCardFlag;
        this.customerFlag = customerFlag;
        this.nameCn = nameCn;
        this.nameEn = nameEn;
        this.idNo = idNo;
        this.sex = sex;
        this.mobileCode = mobileCode;
        this.education = education;
        this.email = email;
        this.folkName = folkName;
        this.folkRelation = folkRelation;
        this.folkMobile = folkMobile;
        this.company = company;
        this.addr1 = addr1;
        this.addr2 = addr2;
        this.zip = zip;
        this.homePhone = homePhone;
        this.companyAddr1 = companyAddr1;
        this.companyAddr2 = companyAddr2;
        this.companyTel = companyTel;
        this.companyFenji = companyFenji;
        this.companyZip = companyZip;
        this.nation = nation;
        this.birth = birth;
        this.imgFileName = imgFileName;
        this.imgFeeFlag = imgFeeFlag;
        this.req = req;
        this.marry = marry;
        this.companyAreaCode = companyAreaCode;
        this.homeAreaCode = homeAreaCode;
        this.postAddr = postAddr;
        this.cardPostType = cardPostType;
        this.caOrgNo = caOrgNo;
        this.idnoEndDate = idnoEndDate;
        this.houseCdt = houseCdt;
        this.diySubBranch = diySubBranch;
        this.companyVocation = companyVocation;
        this.vocationRemark = vocationRemark;
        this.companyKind = companyKind;
        this.duty = duty;
        this.wage = wage;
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
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("BillPostType", billPostType);
        map.put("idType", idType);
        map.put("isown", isOwn);
        map.put("Result", result);
        map.put("GetCardFlag", getCardFlag);
        map.put("CustomerFlag", customerFlag);
        map.put("nameCn", nameCn);
        map.put("nameEn", nameEn);
        map.put("idNo", idNo);
        map.put("Sex", sex);
        map.put("mobileCode", mobileCode);
        map.put("education", education);
        map.put("email", email);
        map.put("folkName", folkName);
        map.put("folkRelation", folkRelation);
        map.put("folkMobile", folkMobile);
        map.put("company", company);
        map.put("ADDR1", addr1);
        map.put("ADDR2", addr2);
        map.put("ZIP", zip);
        map.put("H_Phone", homePhone);
        map.put("CPY_ADDR1", companyAddr1);
        map.put("CPY_ADDR2", companyAddr2);
        map.put("CPY_Tel", companyTel);
        map.put("CPY_Fenji", companyFenji);
        map.put("CPY_zip", companyZip);
        map.put("Nation", nation);
        map.put("birth", birth);
        map.put("IMGFILENAME", imgFileName);
        map.put("ImgFeeFlag", imgFeeFlag);
        map.put("REQ", req);
        map.put("marry", marry);
        map.put("CPY_Quhao", companyAreaCode);
        map.put("H_Quhao", homeAreaCode);
        map.put("PostADDR", postAddr);
        map.put("CardPostType", cardPostType);
        map.put("CAORGNO", caOrgNo);
        map.put("IdnoEndDate", idnoEndDate);
        if (houseCdt != null) {
            map.put("houseCdt", houseCdt);
        }
        map.put("DiySubBranch", diySubBranch);
        map.put("CPY_vocation", companyVocation);
        map.put("VocationRemark", vocationRemark);
        map.put("CPY_kind", companyKind);
        map.put("duty", duty);
        map.put("wage", wage);
        return map;
    }
}
