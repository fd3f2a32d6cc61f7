package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getMethods {FLAG (group id), CurrentPage}: header/List/Map the group's banner designs,
 * bodyer/List/Map the page's designs of the group (GLOBAL_ID, IMGFILENAME, IMGTYPE); a page
 * past the last has no bodyer.
 */
public class GetMethods implements Action {
    public void handle(ActionRequest request, Reply reply) {
        String group = request.param("FLAG");
        List<Map<String, Object>> designs = new ArrayList<Map<String, Object>>();
        Xml banner = new Xml("List");
        for (Map<String, Object> design : request.bank.designs()) {
            if (group.equals(design.get("group"))) {
                designs.add(design);
                if ("Y".equals(design.get("banner")))
                    tile(banner, design);
            }
        }
        reply.body().child("header").add(banner);
        reply.body().child("bodyer").add(page(designs, request));
    }

    /** The designs of the requested page (CurrentPage from 1, the seed's pageSize to a page). */
    static Xml page(List<Map<String, Object>> designs, ActionRequest request) {
        int size = Integer.parseInt((String) request.bank.diy().get("pageSize"));
        int first;
        try {
            first = (Integer.parseInt(request.param("CurrentPage")) - 1) * size;
        } catch (NumberFormatException e) {
            first = 0;
        }
        Xml list = new Xml("List");
        for (int i = Math.max(first, 0); i < Math.min(first + size, designs.size()); i++)
            tile(list, designs.get(i));
        return list;
    }

    static void tile(Xml list, Map<String, Object> design) {
        list.child("Map")
                .add("GLOBAL_ID", design.get("GLOBAL_ID"))
                .add("IMGFILENAME", design.get("IMGFILENAME"))
                .add("IMGTYPE", design.get("IMGTYPE"));
    }
}
