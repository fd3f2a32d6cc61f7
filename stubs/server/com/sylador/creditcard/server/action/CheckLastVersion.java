package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * CheckLastVersion {os, ver}: HasNewVersion "1" with the latest version's LastVersion,
 * DownloadUrl, UpdateMsg and VersionValue (the file the app saves it as) when the client's is
 * older, UpdateType "1" when it is older than the minimum; Msg tells the client it is up to date
 * otherwise.
 */
public class CheckLastVersion implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> app = request.bank.app();
        String client = request.param("ver");
        boolean outdated = CheckVersion.compare(client, (String) app.get("latestVersion")) < 0;
        reply.body()
                .add("HasNewVersion", outdated ? "1" : "0")
                .add("LastVersion", app.get("latestVersion"))
                .add("DownloadUrl", outdated ? app.get("downUrl") : "")
                .add("UpdateMsg", outdated ? app.get("updateMsg") : "")
                .add("VersionValue", outdated ? app.get("fileName") : "")
                .add("UpdateType", CheckVersion.compare(client, (String) app.get("minimumVersion")) < 0 ? "1" : "0")
                .add("Msg", outdated ? "" : "当前已是最新版本V" + client);
    }
}
