package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/** getGroups {ClientVersion}: one header per design group (headerId, headerName, List/Map of its classes). */
public class GetGroups implements Action {
    public void handle(ActionRequest request, Reply reply) {
        List<Map<String, Object>> groups = BeforeDiyVersion.cast(request.bank.diy().get("groups"));
        for (Map<String, Object> group : groups) {
            Xml header = reply.body().child("header")
                    .add("headerId", group.get("headerId"))
                    .add("headerName", group.get("headerName"));
            Xml list = header.child("List");
            List<Map<String, Object>> classes = BeforeDiyVersion.cast(group.get("classes"));
            for (Map<String, Object> imageClass : classes)
                list.child("Map").addAll(imageClass);
        }
    }
}
