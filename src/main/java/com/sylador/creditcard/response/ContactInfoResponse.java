/*
 * Exposes contact data read lazily from Body: EcifNo, PostWay, PostWayDes, Addr, Email, CanModify
 * and AlertMsg as strings, and the SupportPostWayList entries as a list of maps. Each getter
 * checks its field and, on a miss, calls the inherited getValue or getValueAsList with a fixed
 * path, then stores the result and returns it. The getters are independent, so they can be called
 * in any order.
 */
package com.sylador.creditcard.response;

import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 *
 * 联系方式查询
 *
 */
public class ContactInfoResponse extends BaseResponse {

    // ecifNo
    private String ecifNo;

    // 通讯方式
    private String postWay;

    //通讯方式描述
    private String postWayDes;

    // 通讯地址
    private String addr;

    // 邮箱地址
    private String email;

    //是否可以修改通讯方式
    private String canModify;

    // 提示信息
    private String alertMsg;

    // 可修改的通讯方式列表
    private List<Map> supportPostWayList;

    /**
     * 获取Ecif
     * @return ecifNo
     */
    public String getEcifNo() {
        // For each string getter here, a null or empty field forces a new lookup, so only a
        // non-empty result is served from the cache.
        if (ecifNo == null || "".equals(ecifNo)) {
            ecifNo = (String)getValue(new String[]{"Body", "EcifNo"});
        }
        return ecifNo;
    }

    /**
     * 获取通讯方式
     * @return postWay 通讯方式
     */
    public String getPostWay() {
        if (postWay == null || "".equals(postWay)) {
            // The cast throws ClassCastException if the PostWay node is not a String.
            postWay = (String)getValue(new String[]{"Body", "PostWay"});
        }
        return postWay;
    }

    /**
     *获取通讯方式描述
     * @return postWayDes 通讯方式描述
     */
    public String getPostWayDes() {
        if (postWayDes == null || "".equals(postWayDes)) {
            postWayDes = (String)getValue(new String[]{"Body", "PostWayDes"});
        }
        return postWayDes;
    }

    /**
     * 获取地址
     * @return addr
     */
    public String getAddr() {
        if (addr == null || "".equals(addr)) {
            addr = (String)getValue(new String[]{"Body", "Addr"});
        }
        return addr;
    }

    /**
     * 获取邮箱地址
     * @return email
     */
    public String getEmail() {
        if (email == null || "".equals(email)) {
            email = (String)getValue(new String[]{"Body", "Email"});
        }
        return email;
    }

    /**
     * 获取是否可以修改通讯方式
     * @return canModify
     */
    public String getCanModify() {
        if (canModify == null || "".equals(canModify)) {
            canModify = (String)getValue(new String[]{"Body", "CanModify"});
        }
        return canModify;
    }

    /**
     * 提示信息
     * @return
     */
    public String getAlertMsg() {
        if(alertMsg==null||"".equals(alertMsg)) {
            alertMsg = (String) this.getValue(new String[]{"Body", "AlertMsg"});
        }
        return alertMsg;
    }

    /**
     * 获取可修改的通讯方式列表
     * @return
     */
    public List<Map> getSupportPostWayList() {
        if (supportPostWayList == null || "".equals(supportPostWayList)) {
            // Fetched without nonNullList, so a null from getValueAsList leaves the field null and
            // the next call looks up again.
            supportPostWayList = getValueAsList(new String[]{"Body", "SupportPostWayList", "Map"});
        }
        return supportPostWayList;
    }

    /**
     * Empty: the getters fill their fields on demand rather than here.
     */
    @Override
    public void parseBody() {

    }

}
