package com.sylador.creditcard.server;

import com.sylador.creditcard.crypto.Base64Util;
import com.sylador.creditcard.crypto.CipherUtil;
import com.sylador.creditcard.crypto.CryptoUtil;
import com.sylador.creditcard.server.action.Actions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * /service/commonInterface: the request body is Base64(Base64(E)), E the Base64 of the form
 * "action=NAME.do&k=v..." encrypted with the session's client key and IV (system/BaseRequest).
 * The reply is Base64 of the reply XML, unencrypted. A request without an established session
 * is answered "timeout", one that fails its signature or decryption "验证失败": the texts the
 * app turns into its timeout and verificationFailed replies.
 */
class CommonInterface {
    private final Handshake handshake;
    private final Bank bank;

    CommonInterface(Handshake handshake, Bank bank) {
        this.handshake = handshake;
        this.bank = bank;
    }

    String handle(String cookie, String signature, byte[] body) throws Exception {
        Session session = handshake.session(sessionId(cookie));
        if (session == null || !session.established())
            return "timeout";
        String text = new String(body, "UTF-8");
        if (signature != null && !signature.equals(CryptoUtil.computeHmac(text, session.clientMacKey, "HmacSHA1")))
            return "验证失败";
        String form;
        try {
            byte[] encrypted = Base64Util.decodeToBytes(Base64Util.decode(Base64Util.decode(text)));
            form = new String(CipherUtil.decrypt(encrypted, session.clientKey, session.clientIv), "UTF-8");
        } catch (Exception e) {
            return "验证失败";
        }
        Map<String, String> params = parseForm(form);
        String action = params.remove("action");
        if (action == null)
            action = "";
        if (action.endsWith(".do"))
            action = action.substring(0, action.length() - ".do".length());
        Action handler = Actions.get(action);
        String xml;
        if (handler == null)
            xml = new Reply(action).fail("999999", "暂不支持该交易").toXml();
        else
            xml = perform(handler, action, params, session, bank);
        return Base64Util.encode(xml);
    }

    /** Runs one action (one at a time against the bank's data) and gives its reply XML. */
    static String perform(Action handler, String action, Map<String, String> params, Session session, Bank bank) {
        Reply reply = new Reply(action);
        try {
            synchronized (bank) {
                handler.handle(new ActionRequest(action, params, session, bank), reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(action).fail("999999", "系统繁忙，请稍后再试");
        }
        return reply.toXml();
    }

    /** k=v pairs split at '&' and the first '='; the app does not URL-encode the values. */
    static Map<String, String> parseForm(String form) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0)
                params.put(pair.substring(0, equals), pair.substring(equals + 1));
        }
        return params;
    }

    /** The session_id value of a cookie "session_id=...;gdid=...". */
    static String sessionId(String cookie) {
        if (cookie == null)
            return null;
        for (String part : cookie.split(";")) {
            part = part.trim();
            if (part.startsWith("session_id="))
                return part.substring("session_id=".length());
        }
        return null;
    }
}
