package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/**
 * beforeDiyVersion {RESOURCE_NAME "allarea$$diybranch$$idisspl"}: List/Map of each named
 * resource (RSRC_ID, RSRC_VERSION, SAVE_ADDRESS, the file under /app/picture/source/).
 */
public class BeforeDiyVersion implements Action {
    public void handle(ActionRequest request, Reply reply) {
        List<Map<String, Object>> resources = cast(request.bank.diy().get("resources"));
        Xml list = new Xml("List");
        for (String name : request.param("RESOURCE_NAME").split("\\$\\$")) {
            for (Map<String, Object> resource : resources) {
                if (name.equals(resource.get("RSRC_ID")))
                    list.child("Map").addAll(resource);
            }
        }
        if (list.isEmpty()) {
            reply.fail("DIY001", "资源不存在");
            return;
        }
        reply.body().add(list);
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object value) {
        return (T) value;
    }
}
