/*
 * Reads four version-update strings from the nested node Body/versionUpdate, under the keys
 * isForce, downUrl, updateMsg and fileName. Each getter queries on first use and again while
 * isBlank reports its field blank.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.io.Serializable;

/**
 * 版本信息响应类
 */
public class VersionUpdateInfoResponse extends BaseResponse implements Serializable {
    private String force;
    private String downUrl;
    private String updateMsg;
    private String fileName;

    @Override
    public void parseBody() {

    }


    public String getForce() {
        if (isBlank(force)) {
            // The field force maps to the key isForce, and the value stays a string, so callers
            // decide how to read it as true or false.
            force = (String) getValue(new String[]{"Body", "versionUpdate", "isForce"});
        }
        return force;
    }

    public String getDownUrl() {
        if (isBlank(downUrl)) {
            // The URL is returned exactly as stored; nothing here checks its form.
            downUrl = (String) getValue(new String[]{"Body", "versionUpdate", "downUrl"});
        }
        return downUrl;
    }

    public String getUpdateMsg() {
        if (isBlank(updateMsg)) {
            updateMsg = (String) getValue(new String[]{"Body", "versionUpdate", "updateMsg"});
        }
        return updateMsg;
    }

    public String getFileName() {
        if (isBlank(fileName)) {
            fileName = (String) getValue(new String[]{"Body", "versionUpdate", "fileName"});
        }
        return fileName;
    }
}
