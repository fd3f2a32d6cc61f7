package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.List;
import java.util.Map;

/**
 * InsuranceInfo {pid, ins_id, area, name}: claims the free insurance for the person of that ID
 * number in that city. Body FLAG "true" and MSG; FLAG "false" when that person has claimed it before.
 */
public class InsuranceInfo implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> insurance = request.bank.insurance(request.param("ins_id"));
        String pid = request.param("pid");
        String area = request.param("area");
        if (insurance == null) {
            reply.fail("IN0001", "该保险产品不存在");
        } else if (request.param("name").isEmpty() || pid.length() != 18) {
            reply.fail("IN0002", "被保险人姓名或身份证号有误");
        } else if (area.isEmpty() || area.equals("null")) {
            reply.fail("IN0003", "请选择所在城市");
        } else {
            List<Object> claimedBy = (List<Object>) insurance.get("claimedBy");
            boolean claimed = claimedBy.contains(pid);
            if (!claimed)
                claimedBy.add(pid);
            reply.body().add("FLAG", claimed ? "false" : "true")
                    .add("MSG", claimed ? "该被保险人已领取过" + insurance.get("ins_name") + "，不能重复领取"
                            : request.param("name") + "已成功领取" + insurance.get("ins_name") + "，保险凭证将以短信发送");
        }
    }
}
