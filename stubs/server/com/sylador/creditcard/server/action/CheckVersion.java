package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/**
 * CheckVersion {ClientVersion}: versionUpdate with the download of the latest version when the
 * client's is older (downUrl empty otherwise); isForce "1" when it is older than the minimum.
 */
public class CheckVersion implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> app = request.bank.app();
        String client = request.param("ClientVersion");
        boolean outdated = compare(client, (String) app.get("latestVersion")) < 0;
        boolean forced = compare(client, (String) app.get("minimumVersion")) < 0;
        Xml update = reply.body().child("versionUpdate");
        update.add("isForce", forced ? "1" : "0");
        update.add("downUrl", outdated ? app.get("downUrl") : "");
        update.add("updateMsg", outdated ? app.get("updateMsg") : "已经是最新版本");
        update.add("fileName", outdated ? app.get("fileName") : "");
    }

    /** Dotted versions compared number by number; a part that is no number counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int difference = number(x, i) - number(y, i);
            if (difference != 0)
                return difference;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
