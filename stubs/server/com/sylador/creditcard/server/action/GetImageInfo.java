package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/**
 * getImageInfo {ID}: Map the design's details (IMGFILENAME, IMGFEEFLAG, IMGTYPE, AUTHOR,
 * AUTHORMEMO, COOPERATION, USEDCOUNT), List/Map the other designs of its class.
 */
public class GetImageInfo implements Action {
    private static final String[] DETAILS = {"IMGFILENAME", "IMGFEEFLAG", "IMGTYPE", "AUTHOR", "AUTHORMEMO",
            "COOPERATION", "USEDCOUNT"};

    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> found = null;
        for (Map<String, Object> design : request.bank.designs()) {
            if (request.param("ID").equals(design.get("GLOBAL_ID")))
                found = design;
        }
        if (found == null) {
            reply.fail("DIY002", "该卡面不存在");
            return;
        }
        Xml map = reply.body().child("Map");
        for (String key : DETAILS)
            map.add(key, found.get(key));
        Xml related = reply.body().child("List");
        for (Map<String, Object> design : request.bank.designs()) {
            if (design != found && found.get("IMGCLASS").equals(design.get("IMGCLASS")))
                GetMethods.tile(related, design);
        }
    }
}
