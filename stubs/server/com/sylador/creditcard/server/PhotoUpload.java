package com.sylador.creditcard.server;

import com.sylador.creditcard.crypto.Base64Util;
import com.sylador.creditcard.crypto.CryptoUtil;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The DIY card's own-photo upload (util/PhotoUploader): POST /ebank/photo_ets, one 10 KB chunk
 * of the picture a request, raw in the body. Header "others" is "token|chunkCount|chunkSeq"
 * (seq from 1), X-Emp-Signature the Base64 HMAC-SHA1 of the chunk with the session's client MAC
 * key. Answers in plain text: "ok" for the next chunk, "oksignatureend" once the last chunk has
 * come (the picture then lies in the bank under the token), "timeout" without a session,
 * "error" for a bad signature, "error pid" for a chunk out of order.
 */
class PhotoUpload {
    private final Handshake handshake;
    private final Bank bank;
    // the pictures being received, by token
    private final Map<String, ByteArrayOutputStream> receiving = new HashMap<String, ByteArrayOutputStream>();
    private final Map<String, Integer> received = new HashMap<String, Integer>();

    PhotoUpload(Handshake handshake, Bank bank) {
        this.handshake = handshake;
        this.bank = bank;
    }

    synchronized String handle(String cookie, String signature, String others, byte[] chunk) throws Exception {
        Session session = handshake.session(CommonInterface.sessionId(cookie));
        if (session == null || !session.established())
            return "timeout";
        if (!Base64Util.encode(CryptoUtil.computeHmac(chunk, session.clientMacKey, "HmacSHA1")).equals(signature))
            return "error";
        String[] parts = others == null ? new String[0] : others.split("\\|");
        int count;
        int seq;
        try {
            count = Integer.parseInt(parts[1]);
            seq = Integer.parseInt(parts[2]);
        } catch (RuntimeException e) {
            return "error pid";
        }
        String token = parts[0];
        if (seq == 1) {
            receiving.put(token, new ByteArrayOutputStream());
            received.put(token, 0);
        }
        if (!receiving.containsKey(token) || received.get(token) != seq - 1 || seq > count)
            return "error pid";
        receiving.get(token).write(chunk);
        received.put(token, seq);
        if (seq < count)
            return "ok";
        synchronized (bank) {
            bank.photos().put(token, receiving.remove(token).toByteArray());
        }
        received.remove(token);
        return "oksignatureend";
    }
}
