package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/** The statement delivery of the customer a session logged in as, shared by the delivery actions. */
final class BillPost {
    private BillPost() {
    }

    /**
     * The logged-in customer's delivery settings (Bank.billPost). Null, with the reply failed,
     * without a login or when the request names another customer's ecifNo.
     */
    static Map<String, Object> settings(ActionRequest request, Reply reply) {
        Map<String, Object> customer = request.customer();
        if (customer == null) {
            reply.fail("BP0001", "请先登录");
            return null;
        }
        Map<String, Object> settings = request.bank.billPost((String) customer.get("CUST_NBR"));
        if (request.params.containsKey("ecifNo") && !settings.get("EcifNo").equals(request.param("ecifNo"))) {
            reply.fail("BP0002", "客户信息不符，请重新查询");
            return null;
        }
        return settings;
    }

    /** The way of that code (Code, Des, RepostFee), or null when the bank does not send statements that way. */
    static Map<String, Object> way(ActionRequest request, String code) {
        for (Map<String, Object> way : request.bank.postWays()) {
            if (way.get("Code").equals(code))
                return way;
        }
        return null;
    }

    /** The way the request's postWay names, or null with the reply failed when the bank does not send statements that way. */
    static Map<String, Object> requestedWay(ActionRequest request, Reply reply) {
        Map<String, Object> way = way(request, request.param("postWay"));
        if (way == null)
            reply.fail("BP0006", "不支持该寄送方式");
        return way;
    }

    /**
     * The checks of ConfirmBillPostEmail and ModifyBillPostEmail: the settings, or null with the
     * reply failed when the new address is missing, has no '@' or is the current one.
     */
    static Map<String, Object> emailChange(ActionRequest request, Reply reply) {
        Map<String, Object> settings = settings(request, reply);
        if (settings == null)
            return null;
        String newEmail = request.param("newEmail");
        if (newEmail.indexOf('@') < 1) {
            reply.fail("BP0003", "电子邮箱地址有误");
            return null;
        }
        if (newEmail.equals(request.customer().get("email"))) {
            reply.fail("BP0004", "新邮箱与当前邮箱相同，请重新输入");
            return null;
        }
        return settings;
    }

    /**
     * The checks of ConfirmBillPostWay and ModifyBillPostWay: the way of newPostWay, or null with the
     * reply failed when the settings may not change (CanModify N: AlertMsg), the way is not served or
     * is the current one, or the way is e-mail and no address is bound or given.
     */
    static Map<String, Object> wayChange(ActionRequest request, Reply reply) {
        Map<String, Object> settings = settings(request, reply);
        if (settings == null)
            return null;
        Map<String, Object> way = way(request, request.param("newPostWay"));
        if ("N".equals(settings.get("CanModify"))) {
            reply.fail("BP0005", (String) settings.get("AlertMsg"));
        } else if (way == null) {
            reply.fail("BP0006", "不支持该寄送方式");
        } else if (way.get("Code").equals(settings.get("PostWay"))) {
            reply.fail("BP0007", "新寄送方式与当前寄送方式相同");
        } else if (way.get("Code").equals("M") && email(request).isEmpty()) {
            reply.fail("BP0003", "电子邮箱地址有误");
        } else {
            return way;
        }
        return null;
    }

    /** The address a way change sends e-mail to: the new one when given, else the bound one. */
    static String email(ActionRequest request) {
        String newEmail = request.param("newEmail");
        return newEmail.isEmpty() || newEmail.equals("null") ? String.valueOf(request.customer().get("email")) : newEmail;
    }
}
