package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * DiyApplyCard {REQ, ImgFileName, idType, ImgFeeFlag, nameCn, idNo, isown}: checks the applicant
 * and the card picture (a design of the bank, or with isown "yes" the applicant's uploaded
 * picture). Map/Result "1" with CustomerFlag ("1" for a customer of the bank, with the profile
 * the bank holds, "0" otherwise); Result "0" with Message when the name does not match the ID
 * number or an application is already under way, "-1" when the picture is unknown. The
 * application then lives in the session until DiyApply files it.
 */
public class DiyApplyCard implements Action {
    static final String APPLICATION = "diyApplication";

    public void handle(ActionRequest request, Reply reply) {
        Xml map = reply.body().child("Map");
        String picture = request.param("ImgFileName");
        boolean own = "yes".equals(request.param("isown"));
        if (own ? !request.bank.photos().containsKey(picture) : design(request, picture) == null) {
            map.add("Result", "-1").add("Message", own ? "卡面图片未上传，请重新上传" : "该卡面不存在");
            return;
        }
        String idNo = request.param("idNo");
        for (Map<String, Object> filed : applications(request)) {
            if (idNo.equals(filed.get("idNo"))) {
                map.add("Result", "0").add("Message", "您已有一笔DIY卡申请正在处理中");
                return;
            }
        }
        Map<String, Object> customer = null;
        for (Map<String, Object> candidate : request.bank.customers()) {
            if (idNo.equalsIgnoreCase((String) candidate.get("idNo")))
                customer = candidate;
        }
        if (customer != null && !request.param("nameCn").equals(customer.get("name"))) {
            map.add("Result", "0").add("Message", "姓名与证件号码不符，请核对后重新输入");
            return;
        }
        Map<String, Object> application = new LinkedHashMap<String, Object>();
        application.put("nameCn", request.param("nameCn"));
        application.put("idNo", idNo);
        application.put("IMGFILENAME", picture);
        application.put("isown", own ? "yes" : "no");
        application.put("CustomerFlag", customer == null ? "0" : "1");
        map.add("Result", "1").add("CustomerFlag", application.get("CustomerFlag"))
                .add("isown", application.get("isown")).add("pic_id", picture);
        if (customer != null) {
            Map<String, Object> profile = BeforeDiyVersion.cast(customer.get("diyProfile"));
            map.add("mobileCode", customer.get("mobile")).add("email", customer.get("email")).addAll(profile);
            application.put("mobileCode", customer.get("mobile"));
        }
        request.session.attributes.put(APPLICATION, application);
    }

    static Map<String, Object> design(ActionRequest request, String picture) {
        for (Map<String, Object> design : request.bank.designs()) {
            if (picture.equals(design.get("IMGFILENAME")))
                return design;
        }
        return null;
    }

    static List<Map<String, Object>> applications(ActionRequest request) {
        return BeforeDiyVersion.cast(request.bank.diy().get("applications"));
    }

    /** The session's application whose applicant the request names, or null (the reply then fails). */
    static Map<String, Object> application(ActionRequest request, Reply reply) {
        Map<String, Object> application = BeforeDiyVersion.cast(request.session.attributes.get(APPLICATION));
        if (application == null || (request.params.containsKey("idNo") && !request.param("idNo").equals(application.get("idNo")))) {
            reply.fail("DIY003", "请先完成申请人身份验证");
            return null;
        }
        return application;
    }

    /** Fails the reply with {@code message} unless {@code value} is a mobile number of 11 digits. */
    static boolean mobile(String value, Reply reply, String message) {
        if (value.matches("1\\d{10}"))
            return true;
        reply.fail("DIY004", message);
        return false;
    }
}
