/*
 * Reads seven version-check strings directly under Body, each cached by its getter once a
 * non-empty value has been found. Unlike VersionUpdateInfoResponse, the keys sit at the top of
 * Body and start with a capital letter, so the two classes look in different places. parseBody
 * does nothing, so every value comes from its getter.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class VersionUpdateResponse extends BaseResponse {
    private String hasNewVersion;
    private String lastVersion;
    private String downloadUrl;
    private String updateMsg;
    private String updateType;
    private String versionValue;
    private String msg;

    @Override
    public void parseBody() {

    }

    public String getHasNewVersion() {
        // HasNewVersion stays a raw string; nothing here compares or parses it.
        if (null == hasNewVersion || "".equals(hasNewVersion)) {
            hasNewVersion = (String) getValue(new String[]{"Body", "HasNewVersion"});
        }
        return hasNewVersion;
    }

    public String getLastVersion() {
        if (null == lastVersion || "".equals(lastVersion)) {
            lastVersion = (String) getValue(new String[]{"Body", "LastVersion"});
        }
        return lastVersion;
    }

    public String getDownloadUrl() {
        if (null == downloadUrl || "".equals(downloadUrl)) {
            downloadUrl = (String) getValue(new String[]{"Body", "DownloadUrl"});
        }
        return downloadUrl;
    }

    public String getUpdateMsg() {
        if (null == updateMsg || "".equals(updateMsg)) {
            updateMsg = (String) getValue(new String[]{"Body", "UpdateMsg"});
        }
        return updateMsg;
    }

    public String getUpdateType() {
        if (null == updateType || "".equals(updateType)) {
            // UpdateType is returned as stored, and its meaning is left to the code that branches
            // on it.
            updateType = (String) getValue(new String[]{"Body", "UpdateType"});
        }
        return updateType;
    }

    public String getVersionValue() {
        if (null == versionValue || "".equals(versionValue)) {
            // VersionValue and LastVersion are separate keys read independently, and no comparison
            // between them happens in this class.
            versionValue = (String) getValue(new String[]{"Body", "VersionValue"});
        }
        return versionValue;
    }

    public String getMsg() {
        if (null == msg || "".equals(msg)) {
            // The key is mixed-case Msg, unlike the upper-case MSG read by StatusMsgResponse.
            msg = (String) getValue(new String[]{"Body", "Msg"});
        }
        return msg;
    }
}
