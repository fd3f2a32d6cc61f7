package com.sylador.creditcard.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One client session, named by the session_id cookie set on /user/hello: the handshake's
 * values, the keys it derives, and what later requests keep (e.g. the logged-in customer).
 */
public class Session {
    public final String id;
    final String gdid;

    byte[] clientRandom;
    byte[] serverRandom;
    byte[] clientHello;
    byte[] helloReply;

    byte[] clientKey;
    byte[] clientIv;
    byte[] clientMacKey;
    byte[] serverKey;
    byte[] serverIv;
    byte[] serverMacKey;

    /** Values the actions keep for this session, by name. */
    public final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();

    Session(String id, String gdid) {
        this.id = id;
        this.gdid = gdid;
    }

    /** True once the key exchange has given the session its keys. */
    public boolean established() {
        return clientKey != null;
    }
}
