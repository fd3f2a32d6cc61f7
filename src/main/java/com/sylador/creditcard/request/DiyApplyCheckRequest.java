/*
 * Packs a full card application for the DiyApplyCheck call and returns a DiyApplyCheckResponse for
 * the reply. The application covers the applicant's identity, contact details, relative, home and
 * company details, posting choices and image file data. The constructor takes forty-five String
 * arguments and stores each in the field of the same name. buildParams then maps the fields to key
 * names that often differ from the field names in case and spelling. Nothing is validated or
 * trimmed, so values reach the map exactly as passed.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.DiyApplyCheckResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

public class DiyApplyCheckRequest extends BaseRequest {
    /*分支代码，构造函数中不赋值*/
    private String branchCode;

    /*预约网点*/
    private String diySubBranch;

    /*申领卡账单 邮寄方式 */
    private String billPostType;

    /*本人证件类型 */
    private String idType;

    /*是否本人申领 */
    private String isOwn;

    /*审批结果   */
    private String result;

    /*领卡方式 */
    private String getCardFlag;

    /*客户标示符 */
    private String customerFlag;

    /*中文姓名*/
    private String nameCn;

    /*英文姓名*/
    private String nameEn;

    /*证件号 */
    private String idNo;

    /*性别*/
    private String sex;

    /*手机区号*/
    private String mobileCode;

    /*教育程度 */
    private String education;

    /*电子邮箱*/
    private String email;

    /*直系亲属 姓名*/
    private String folkName;

    /*直系亲属 与本人关系 */
    private String folkRelation;

    /*直系亲属 移动电话*/
    private String folkMobile;

    /*公司名称*/
    private String company;

    /*住宅 地址信息*/
    private String addr1;
    /**
     * This is the companion to addr1 under the home-address comment, and is sent as ADDR2.
     */
    private String addr2;

    /*住宅 邮政编码*/
    private String zip;

    /*住宅 电话*/
    private String homePhone;

    /*公司 地址信息*/
    private String companyAddr1;
    /**
     * This is the companion to companyAddr1, and is sent as CPY_ADDR2.
     */
    private String companyAddr2;

    /*公司 电话*/
    private String companyTel;

    /*公司 分机*/
    private String companyFenji;

    /*公司 邮政编码*/
    private String companyZip;

    /*国籍*/
    private String nation;

    /*公司 区号*/
    private String companyAreaCode;

    /*住宅 区号*/
    private String homeAreaCode;

    /*出生日期*/
    private String birth;

    /*影像文件名*/
    private String imgFileName;

    /*影像费标志*/
    private String imgFeeFlag;

    /*办理业务*/
    private String req;

    /*婚姻状况 */
    private String marry;

    /*邮寄地址*/
    private String postAddr;

    /*卡片邮寄方式*/
    private String cardPostType;

    /*申请机构*/
    private String caOrgNo;

    /*证件有效期截止日期*/
    private String idnoEndDate;

    /*住宅状况*/
    private String houseCdt;

    /*公司 行业 */
    private String companyVocation;

    /*公司行业其他*/
    private String vocationRemark;

    /*企业性质*/
    private String companyKind;

    /*职位*/
    private String duty;

    /*月薪*/
    private String wage;

    /**
     * All forty-five parameters are Strings, so a misplaced argument still compiles. The order
     * differs from the field list: companyAreaCode and homeAreaCode come after marry and before
     * postAddr, and branchCode is absent.
     */
    public DiyApplyCheckRequest(String diySubBranch, String billPostType, String idType, String isOwn, String result,
                                String getCardFlag, String customerFlag, String nameCn, String nameEn, String idNo, String sex, String mobileCode, String education,
                                String email, String folkName, String folkRelation, String folkMobile,
                                String company, String addr1,
                                String addr2, String zip, String homePhone, String companyAddr1, String companyAddr2, String companyTel, String companyFenji,
                                String companyZip, String nation, String birth, String imgFileName,
                                String imgFeeFlag, String req, String marry,
                                String companyAreaCode, String homeAreaCode, String postAddr, String cardPostType,
                                String caOrgNo, String idnoEndDate, String houseCdt, String companyVocation,
                                String vocationRemark, String companyKind, String duty, String wage) {
        super(0.0, 0.0, "DiyApplyCheck");
        this.diySubBranch = diySubBranch;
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
        this.companyVocation = companyVocation;
        this.vocationRemark = vocationRemark;
        this.companyKind = companyKind;
        this.duty = duty;
        this.wage = wage;

    }

    @Override
    public BaseResponse createResponse() {
        return new DiyApplyCheckResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // A fresh HashMap holds forty-six entries, one per field including branchCode. HashMap
        // accepts the null values that null arguments produce.
        Map<String, Object> map = new HashMap<String, Object>();
        // The keys follow no single convention. Some match the field name (idType, nameCn), some
        // are capitalized (DiySubBranch, Result), and some are upper-case or prefixed (ADDR1,
        // CPY_Tel, H_Phone), so each must be kept exactly as written.
        map.put("DiySubBranch", diySubBranch);
        map.put("BillPostType", billPostType);
        map.put("idType", idType);
        // isOwn is sent under the all-lower-case key isown.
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
        // Home address, zip and phone use upper-case or H_ keys, while the company block below
        // uses the CPY_ prefix.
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
        // The image file name and fee flag travel as plain strings. No file is read or attached
        // here.
        map.put("IMGFILENAME", imgFileName);
        map.put("ImgFeeFlag", imgFeeFlag);
        map.put("REQ", req);
        map.put("marry", marry);
        // companyAreaCode and homeAreaCode go out as CPY_Quhao and H_Quhao.
        map.put("CPY_Quhao", companyAreaCode);
        map.put("H_Quhao", homeAreaCode);
        map.put("PostADDR", postAddr);
        map.put("CardPostType", cardPostType);
        map.put("CAORGNO", caOrgNo);
        map.put("IdnoEndDate", idnoEndDate);

        // This key appears in every map even though its value is null, so the key itself is always
        // sent.
        map.put("BranchCode", branchCode);
        map.put("houseCdt", houseCdt);
        // companyVocation and companyKind share the CPY_ prefix with the company address fields,
        // while vocationRemark keeps a plain capitalized key.
        map.put("CPY_vocation", companyVocation);
        map.put("VocationRemark", vocationRemark);
        map.put("CPY_kind", companyKind);
        map.put("duty", duty);
        map.put("wage", wage);

        // The request does not keep the returned map, so each call yields a new, independent map.
        return map;
    }

}
