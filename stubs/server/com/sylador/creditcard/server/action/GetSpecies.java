package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** getSpecies {FLAG (group id), Species (class), CurrentPage}: List/Map the page's designs of that class. */
public class GetSpecies implements Action {
    public void handle(ActionRequest request, Reply reply) {
        List<Map<String, Object>> designs = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> design : request.bank.designs()) {
            if (request.param("FLAG").equals(design.get("group"))
                    && request.param("Species").equals(design.get("IMGCLASS")))
                designs.add(design);
        }
        reply.body().add(GetMethods.page(designs, request));
    }
}
