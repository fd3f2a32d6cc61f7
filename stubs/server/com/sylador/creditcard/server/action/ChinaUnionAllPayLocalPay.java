package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * ChinaUnionAllPayLocalPay (no params): the logged-in customer's order for the UnionPay plugin:
 * the bank's MerchantId, the customer as MerchantUserId and Mobile, Sign (SHA-256 of those with
 * the merchant key, seed "unionPay") and ClientSign, the signature the genuine plugin carries.
 */
public class ChinaUnionAllPayLocalPay implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = request.customer();
        if (customer == null) {
            reply.fail("UP0001", "请先登录");
            return;
        }
        Map<String, Object> unionPay = request.bank.entry("unionPay");
        String merchantId = (String) unionPay.get("merchantId");
        String userId = (String) customer.get("CCUSER_ID");
        String mobile = (String) customer.get("mobile");
        reply.body()
                .add("MerchantId", merchantId)
                .add("MerchantUserId", userId)
                .add("Mobile", mobile)
                .add("Sign", sha256(merchantId + "|" + userId + "|" + mobile + "|" + unionPay.get("merchantKey")))
                .add("ClientSign", unionPay.get("pluginSignature"));
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
