package com.sylador.creditcard.server;

/**
 * The XML reply to one request: Head (IBSReturnCode, IBSReturnMsg, TransCode) and Body. It
 * starts as a success; a handler fills body() or calls fail().
 */
public class Reply {
    public static final String SUCCESS = "000000";

    private String returnCode = SUCCESS;
    private String returnMsg = "交易成功";
    private String transCode;
    private final Xml body = new Xml("Body");

    public Reply(String transCode) {
        this.transCode = transCode;
    }

    public Xml body() {
        return body;
    }

    public Reply fail(String code, String message) {
        this.returnCode = code;
        this.returnMsg = message;
        return this;
    }

    /** The head's TransCode; the app reads it as the event of a reply (e.g. after a login). */
    public Reply transCode(String transCode) {
        this.transCode = transCode;
        return this;
    }

    public String toXml() {
        Xml root = new Xml("Response");
        root.child("Head")
                .add("IBSReturnCode", returnCode)
                .add("IBSReturnMsg", returnMsg)
                .add("TransCode", transCode);
        root.add(body);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + root;
    }
}
