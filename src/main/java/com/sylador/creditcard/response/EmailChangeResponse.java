/*
 * Exposes five strings for an email change: the EcifNo value, post way, old and new email, and
 * address. Each is read from a key under Body that matches its field with a capital first letter.
 * A getter queries only while its field is null or empty, then keeps the result.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class EmailChangeResponse extends BaseResponse {
    private String ecifNo;
    private String postWay;
    private String oldEmail;// 旧电子邮箱地址
    private String newEmail;// 新电子邮箱地址
    private String addr;// 通讯地址

    @Override
    public void parseBody() {

    }

    public String getEcifNo() {
        if (null == ecifNo || "".equals(ecifNo)) {
            // A missing key leaves the field null, so the next call looks it up again rather than
            // caching the absence.
            ecifNo = (String) getValue(new String[]{"Body", "EcifNo"});
        }
        return ecifNo;
    }

    public String getPostWay() {
        if (null == postWay || "".equals(postWay)) {
            postWay = (String) getValue(new String[]{"Body", "PostWay"});
        }
        return postWay;
    }

    public String getOldEmail() {
        if (null == oldEmail || "".equals(oldEmail)) {
            oldEmail = (String) getValue(new String[]{"Body", "OldEmail"});
        }
        return oldEmail;
    }

    public String getNewEmail() {
        if (null == newEmail || "".equals(newEmail)) {
            // The old and new addresses are read separately, and nothing here compares them or
            // checks their format.
            newEmail = (String) getValue(new String[]{"Body", "NewEmail"});
        }
        return newEmail;
    }

    public String getAddr() {
        if (null == addr || "".equals(addr)) {
            addr = (String) getValue(new String[]{"Body", "Addr"});
        }
        return addr;
    }
}
