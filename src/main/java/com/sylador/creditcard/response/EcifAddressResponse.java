/*
 * Reads four strings from Body on first use (EcifNo, PostWay, Addr and Email) and caches each; the
 * getters depend neither on one another nor on call order.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

/**
 * Ecif通用地址
 *
 */
public class EcifAddressResponse extends BaseResponse {
	   // ecifNo
    private String ecifNo;
    // 通讯方式
    private String postWay;
    // 地址
    private String addr;
    // 邮箱地址
	private String email;


    /**
     * 获取EcifNo
     * @return ecifNo
     */
    public String getEcifNo() {
	    // A null or empty field triggers a lookup; only a non-empty string stops later calls from
	    // re-reading the body.
	    if (ecifNo == null || "".equals(ecifNo)) {
            ecifNo = (String)getValue(new String[]{"Body", "EcifNo"});
        }
        return ecifNo;
    }

    /**
     * 获取通讯方式
     * @return postWay
     */
    public String getPostWay() {
        if (postWay == null || "".equals(postWay)) {
           postWay = (String)getValue(new String[]{"Body", "PostWay"});
        }
        return postWay;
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
           // The cast throws ClassCastException if the node at Body, Email holds something other
           // than a String.
           email = (String)getValue(new String[]{"Body", "Email"});
        }
        return email;
    }

    @Override
    public void parseBody() {

    }

}
