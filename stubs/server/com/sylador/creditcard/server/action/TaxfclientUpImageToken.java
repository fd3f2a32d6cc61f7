package com.sylador.creditcard.server.action;

import com.google.gson.GsonBuilder;
import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * TaxfclientUpImageToken {ImageCount}: one Qiniu upload for each receipt image, List/Map{Token}
 * with Token = "key uploadToken". The token is Qiniu's "accessKey:sign:policy", the policy
 * limited to that key in the desk's bucket until the token's lifetime ends and answering
 * {"key","fname"}; the session remembers the keys for TaxfclientInfoSubmit.
 */
public class TaxfclientUpImageToken implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        Map<String, Object> settings = TaxRefunds.settings(request);
        int most = ((Number) settings.get("maxImages")).intValue();
        int count;
        try {
            count = Integer.parseInt(request.param("ImageCount"));
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 1 || count > most) {
            reply.fail("TR0002", "每笔退税申请可上传1至" + most + "张凭证图片");
            return;
        }
        @SuppressWarnings("unchecked")
        Set<String> issued = (Set<String>) request.session.attributes.get(TaxRefunds.ISSUED_KEYS);
        if (issued == null) {
            issued = new HashSet<String>();
            request.session.attributes.put(TaxRefunds.ISSUED_KEYS, issued);
        }
        long deadline = System.currentTimeMillis() / 1000 + ((Number) settings.get("tokenSeconds")).longValue();
        Xml list = reply.body().child("List");
        for (int i = 0; i < count; i++) {
            String key = customer.get("CUST_NBR") + "_" + UUID.randomUUID().toString().replace("-", "");
            issued.add(key);
            list.child("Map").add("Token", key + " " + uploadToken(settings, key, deadline));
        }
    }

    private static String uploadToken(Map<String, Object> settings, String key, long deadline) {
        Map<String, Object> policy = new LinkedHashMap<String, Object>();
        policy.put("scope", settings.get("bucket") + ":" + key);
        policy.put("deadline", deadline);
        policy.put("returnBody", "{\"key\":\"$(key)\",\"fname\":\"$(fname)\"}");
        Base64.Encoder base64 = Base64.getUrlEncoder();
        String encodedPolicy = base64.encodeToString(new GsonBuilder().disableHtmlEscaping().create()
                .toJson(policy).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(((String) settings.get("secretKey")).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = base64.encodeToString(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
            return settings.get("accessKey") + ":" + sign + ":" + encodedPolicy;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
