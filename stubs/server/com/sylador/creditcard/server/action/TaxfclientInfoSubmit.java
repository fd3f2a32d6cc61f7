package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TaxfclientInfoSubmit {CARD_NBR, ImageInfo "key##name$$key##name...", ApplyName}: a new
 * application (STATUS 02, 已提交待受理) for one of the customer's cards, made by the cardholder,
 * with receipts uploaded under keys this session was given. Body: CARD_NBR, CusApplyNo,
 * POSTADDRESS (where to post the stamped refund forms) and the images, List/Map{Token}.
 */
public class TaxfclientInfoSubmit implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        String cardNbr = request.param("CARD_NBR");
        if (request.bank.card(customer, cardNbr) == null) {
            reply.fail("TR0003", "请选择本人名下的信用卡");
            return;
        }
        if (!request.param("ApplyName").trim().equals(customer.get("name"))) {
            reply.fail("TR0004", "退税申请人须为持卡人本人");
            return;
        }
        Set<String> issued = (Set<String>) request.session.attributes.get(TaxRefunds.ISSUED_KEYS);
        List<String> images = new ArrayList<String>();
        for (String affix : request.param("ImageInfo").split("\\$\\$")) {
            String key = affix.split("##")[0];
            if (issued == null || !issued.contains(key) || !TaxRefunds.stored(request, key).isFile()) {
                reply.fail("TR0005", "凭证图片未上传成功，请重新上传");
                return;
            }
            images.add(key);
        }
        issued.removeAll(images);

        int made = 0;
        for (List<Map<String, Object>> applications : request.bank.taxRefunds().values())
            made += applications.size();
        Date now = new Date();
        Map<String, Object> application = new LinkedHashMap<String, Object>();
        application.put("CusApplyNo", "TR" + new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%06d", made + 1));
        application.put("CARD_NBR", cardNbr);
        application.put("ApplyName", customer.get("name"));
        application.put("APPLYDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        application.put("STATUS", "02");
        application.put("STATUSDESC", "");
        application.put("images", images);
        TaxRefunds.applications(request, customer).add(application);

        reply.body().add("CARD_NBR", cardNbr)
                .add("CusApplyNo", application.get("CusApplyNo"))
                .add("POSTADDRESS", TaxRefunds.settings(request).get("postAddress"));
        TaxRefunds.addImages(request, reply.body(), application);
    }
}
