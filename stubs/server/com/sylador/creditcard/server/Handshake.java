package com.sylador.creditcard.server;

import com.sylador.creditcard.crypto.CryptoUtil;
import com.sylador.creditcard.crypto.HandshakeMessageType;
import com.sylador.creditcard.crypto.TlsConstants;
import com.sylador.creditcard.server.action.InitContent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server side of the app's handshake (crypto/HandshakeClient), with the app's own message
 * types, labels and PRF.
 * <ul>
 * <li>/user/hello: ClientHello in; ServerHello and the server certificate out, plus the
 * session_id and gdid cookies.</li>
 * <li>/user/exchange: ClientKeyExchange, ChangeCipherSpec and Finished in; the server key
 * material (encrypted), ChangeCipherSpec, Finished and the home data (InitContent, encrypted
 * with the server key) out.</li>
 * <li>//user/handshake (resume): answered with the single byte 1, which sends the app back to
 * the full handshake.</li>
 * </ul>
 * Key material in data/: server-cert.der (the server certificate) and server-key.pk8 (its
 * private key, PKCS#8 DER), issued by the test CA whose certificate is the app's asset
 * rootCA/xx_ca.png. Made once with openssl:
 * <pre>
 * openssl req -x509 -newkey rsa:2048 -nodes -keyout ca.key -subj "/C=CN/O=Stand-in Bank/CN=Stand-in Bank Test CA" -days 7300 -sha256 -out ca.pem
 * openssl req -newkey rsa:2048 -nodes -keyout server.key -subj "/C=CN/O=Stand-in Bank/CN=server.example" -out server.csr
 * openssl x509 -req -in server.csr -CA ca.pem -CAkey ca.key -CAcreateserial -days 7300 -sha256 -out server.pem
 * openssl x509 -in ca.pem -outform DER -out src/main/assets/rootCA/xx_ca.png
 * openssl x509 -in server.pem -outform DER -out stubs/server/data/server-cert.der
 * openssl pkcs8 -topk8 -nocrypt -in server.key -outform DER -out stubs/server/data/server-key.pk8
 * </pre>
 */
class Handshake {
    private final Bank bank;
    private final byte[] certificate;
    private final PrivateKey privateKey;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();

    Handshake(Bank bank, File dataDir) throws IOException, GeneralSecurityException {
        this.bank = bank;
        this.certificate = Files.readAllBytes(new File(dataDir, "server-cert.der").toPath());
        byte[] key = Files.readAllBytes(new File(dataDir, "server-key.pk8").toPath());
        this.privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
    }

    Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    /** A new session for a ClientHello, with the reply (ServerHello, Certificate) stored in it. */
    Session hello(byte[] request) throws IOException {
        Message clientHello = Message.read(request, 0);
        if (clientHello.type != type(HandshakeMessageType.client_hello))
            throw new IOException("not a client hello");
        byte[] body = clientHello.body;
        // version(2) client_random(32) session_id_length(1) session_id suites_length(2) suites ...
        byte[] clientRandom = Arrays.copyOfRange(body, 2, 34);
        int at = 34 + 1 + (body[34] & 0xFF);
        int suitesLength = ((body[at] & 0xFF) << 8) | (body[at + 1] & 0xFF);
        byte[] suite = suitesLength >= 2 ? Arrays.copyOfRange(body, at + 2, at + 4) : new byte[2];

        Session session = new Session(hex(randomBytes(16)), hex(randomBytes(8)));
        session.clientRandom = clientRandom;
        session.serverRandom = join(timeBytes(), randomBytes(28));
        session.clientHello = request;
        byte[] sessionId = session.id.getBytes("US-ASCII");
        byte[] serverHello = join(new byte[] { 1, 0 }, session.serverRandom,
                new byte[] { (byte) sessionId.length }, sessionId, suite);
        session.helloReply = join(message(HandshakeMessageType.server_hello, serverHello),
                message(HandshakeMessageType.certificate, certificate));
        sessions.put(session.id, session);
        return session;
    }

    /** The reply to the key exchange of a session that has said hello; gives the session its keys. */
    byte[] exchange(Session session, byte[] request) throws IOException, GeneralSecurityException {
        byte[] clientKeyExchange = null;
        byte[] clientFinished = null;
        int finishedStart = -1;
        for (int at = 0; at < request.length; ) {
            Message message = Message.read(request, at);
            if (message.type == type(HandshakeMessageType.client_key_exchange))
                clientKeyExchange = message.body;
            else if (message.type == type(HandshakeMessageType.finished)) {
                clientFinished = message.body;
                finishedStart = at;
            }
            at = message.end;
        }
        if (clientKeyExchange == null || clientFinished == null)
            throw new IOException("key exchange or finished missing");

        // pre_master(48) server_random(32) 00
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] exchanged = rsa.doFinal(clientKeyExchange);
        if (exchanged.length < 80 || !Arrays.equals(Arrays.copyOfRange(exchanged, 48, 80), session.serverRandom))
            throw new GeneralSecurityException("server random does not match");
        byte[] preMaster = Arrays.copyOf(exchanged, 48);
        byte[] randoms = join(session.clientRandom, session.serverRandom);
        byte[] exchangeSecret = CryptoUtil.prf(preMaster, CryptoUtil.masterSecretLabel(), randoms, 68);

        byte[] clientTranscript = join(session.clientHello, session.helloReply,
                Arrays.copyOf(request, finishedStart));
        byte[] expected = CryptoUtil.prf(exchangeSecret, CryptoUtil.clientFinishedLabel(), digests(clientTranscript), 12);
        if (clientFinished.length < 12 || !Arrays.equals(expected, Arrays.copyOf(clientFinished, 12)))
            throw new GeneralSecurityException("client finished does not verify");

        // seed(32) key_material(48) HMAC-SHA1(seed + key_material), encrypted under the exchange secret
        byte[] seed = join(timeBytes(), randomBytes(28));
        byte[] keyMaterial = join(new byte[] { 1, 0 }, randomBytes(46));
        byte[] mac = CryptoUtil.hmac(join(seed, keyMaterial), Arrays.copyOfRange(exchangeSecret, 48, 68), "HmacSHA1");
        byte[] serverKeyExchange = aes(Cipher.ENCRYPT_MODE, Arrays.copyOf(exchangeSecret, 32),
                Arrays.copyOfRange(exchangeSecret, 32, 48), join(seed, keyMaterial, mac));

        byte[] master = CryptoUtil.prf(keyMaterial, CryptoUtil.defaultKey(), randoms, 48);
        byte[] block = CryptoUtil.prf(master, CryptoUtil.keyBlockLabel(), randoms, 136);
        byte[] head = join(message(HandshakeMessageType.server_key_exchange, serverKeyExchange),
                message(HandshakeMessageType.ChangeCipherSpec, new byte[] { 0 }));
        byte[] serverTranscript = join(session.clientHello, session.helloReply, request, head);
        byte[] finished = CryptoUtil.prf(master, CryptoUtil.serverFinishedLabel(), digests(serverTranscript), 12);

        session.clientKey = Arrays.copyOfRange(block, 0, 32);
        session.clientIv = Arrays.copyOfRange(block, 32, 48);
        session.clientMacKey = Arrays.copyOfRange(block, 48, 68);
        session.serverKey = Arrays.copyOfRange(block, 68, 100);
        session.serverIv = Arrays.copyOfRange(block, 100, 116);
        session.serverMacKey = Arrays.copyOfRange(block, 116, 136);

        String homeData = CommonInterface.perform(new InitContent(), "InitContent",
                new LinkedHashMap<String, String>(), session, bank);
        byte[] initContent = aes(Cipher.ENCRYPT_MODE, session.serverKey, session.serverIv, homeData.getBytes("UTF-8"));
        return join(head, message(HandshakeMessageType.finished, finished),
                message(HandshakeMessageType.InitContent, initContent));
    }

    /** The reply to a resumed handshake: 1 asks the app for the full one. */
    byte[] resume() {
        return new byte[] { 1 };
    }

    static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    private static byte[] digests(byte[] transcript) throws GeneralSecurityException {
        return join(CryptoUtil.md5(transcript), CryptoUtil.sha1(transcript));
    }

    private static byte type(HandshakeMessageType type) {
        return TlsConstants.messageTypes[type.ordinal()];
    }

    /** type(1) length(4, big-endian) body */
    private static byte[] message(HandshakeMessageType type, byte[] body) {
        byte[] message = new byte[5 + body.length];
        message[0] = type(type);
        message[1] = (byte) (body.length >>> 24);
        message[2] = (byte) (body.length >>> 16);
        message[3] = (byte) (body.length >>> 8);
        message[4] = (byte) body.length;
        System.arraycopy(body, 0, message, 5, body.length);
        return message;
    }

    private static final class Message {
        byte type;
        byte[] body;
        int end;

        static Message read(byte[] data, int at) throws IOException {
            if (at + 5 > data.length)
                throw new IOException("truncated message");
            Message message = new Message();
            message.type = data[at];
            int length = ((data[at + 1] & 0xFF) << 24) | ((data[at + 2] & 0xFF) << 16)
                    | ((data[at + 3] & 0xFF) << 8) | (data[at + 4] & 0xFF);
            if (length < 0 || length > data.length - at - 5)
                throw new IOException("truncated message");
            message.body = Arrays.copyOfRange(data, at + 5, at + 5 + length);
            message.end = at + 5 + length;
            return message;
        }
    }

    /** hours(2) minutes(2), as the app's randoms begin */
    private static byte[] timeBytes() {
        Calendar now = Calendar.getInstance();
        int hours = now.get(Calendar.HOUR_OF_DAY);
        int minutes = now.get(Calendar.MINUTE);
        return new byte[] { (byte) (hours >> 8), (byte) hours, (byte) (minutes >> 8), (byte) minutes };
    }

    private byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b & 0xFF));
        }
        return out.toString();
    }

    static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
