package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Bank;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/**
 * The home data the handshake sends encrypted at its end (not an action of commonInterface):
 * Module func_header and func_footer with the channels of the home screen's two rows, and
 * Module advert with the adverts running today. A module with nothing to list is left out.
 */
public class InitContent implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Bank bank = request.bank;
        addChannels(reply.body(), "func_header", bank, bank.homeRow("header"));
        addChannels(reply.body(), "func_footer", bank, bank.homeRow("footer"));
        Xml adverts = new Xml("List");
        String today = Bank.today();
        for (Map<String, Object> advert : bank.adverts()) {
            if (today.compareTo((String) advert.get("AD_STARTDATE")) >= 0
                    && today.compareTo((String) advert.get("AD_ENDDATE")) <= 0) {
                adverts.child("advert")
                        .add("GLOBAL_ID", advert.get("GLOBAL_ID"))
                        .add("AD_TYPE", advert.get("AD_TYPE"))
                        .add("AD_NAME", advert.get("AD_NAME"))
                        .add("URL", advert.get("URL"))
                        .add("PIC", advert.get("PIC"))
                        .add("AD_ENDDATE", advert.get("AD_ENDDATE"));
            }
        }
        addModule(reply.body(), "advert", adverts);
    }

    private static void addChannels(Xml body, String type, Bank bank, List<String> names) {
        Xml list = new Xml("List");
        for (String name : names) {
            Map<String, Object> channel = bank.channel(name);
            if (channel != null) {
                list.child("channel")
                        .add("channelId", channel.get("channelId"))
                        .add("channelName", channel.get("channelName"))
                        .add("channelTitle", channel.get("channelTitle"))
                        .add("valid", channel.get("valid"));
            }
        }
        addModule(body, type, list);
    }

    private static void addModule(Xml body, String type, Xml list) {
        if (!list.isEmpty())
            body.child("Module").add("Type", type).add(list);
    }
}
