package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/**
 * GetSidePage {ClientVersion}: the side menu as List/channel, each top-level channel (parentid
 * "") followed by its children (parentid = its channelId).
 */
public class GetSidePage implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Xml list = reply.body().child("List");
        for (Map<String, Object> top : request.bank.channels()) {
            add(list, top, "");
            for (Map<String, Object> child : request.bank.children(top)) {
                add(list, child, (String) top.get("channelId"));
            }
        }
    }

    private static void add(Xml list, Map<String, Object> channel, String parentId) {
        list.child("channel")
                .add("channelId", channel.get("channelId"))
                .add("channelName", channel.get("channelName"))
                .add("channelTitle", channel.get("channelTitle"))
                .add("parentid", parentId)
                .add("valid", channel.get("valid"))
                .add("channelInterface", channel.get("channelInterface"));
    }
}
