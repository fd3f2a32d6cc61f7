package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.math.BigDecimal;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * What the repayment actions share: the logged-in customer and his cards, his debit cards, the
 * card's statement, amounts, and the PIN check. The app encrypts a PIN with the RSA public key a
 * reply hands it (crypto/RsaCrypto, PKCS#1 v1.5); this server makes its own 1024-bit key pair at
 * start, sends the public half and decrypts with the private half.
 */
final class Repayments {
    private static KeyPair keys;

    private Repayments() {
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object value) {
        return (T) value;
    }

    /** The session's customer; a reply to a session that has not logged in fails. */
    static Map<String, Object> customer(ActionRequest request, Reply reply) {
        Map<String, Object> customer = request.customer();
        if (customer == null)
            reply.fail("RP0001", "请先登录");
        return customer;
    }

    /** The card's statement: Amt1 (billed), PMT_AMT (still due), AMT_DUE (minimum still due). */
    static Map<String, Object> statement(ActionRequest request, String cardNbr) {
        Map<String, Object> statements = cast(request.bank.repayment().get("statements"));
        return cast(statements.get(cardNbr));
    }

    /** The customer's debit cards, of this bank and of others. */
    static List<Map<String, Object>> debitCards(ActionRequest request, Map<String, Object> customer) {
        Map<String, Object> all = cast(request.bank.repayment().get("debitCards"));
        List<Map<String, Object>> cards = cast(all.get(customer.get("CUST_NBR")));
        return cards == null ? new ArrayList<Map<String, Object>>() : cards;
    }

    /** The customer's debit cards of this bank, the accounts a quick repayment may debit. */
    static List<Map<String, Object>> ownDebitCards(ActionRequest request, Map<String, Object> customer) {
        List<Map<String, Object>> own = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> card : debitCards(request, customer)) {
            if (card.get("IssuerBankId").equals(request.bank.repayment().get("ownBankId")))
                own.add(card);
        }
        return own;
    }

    /** The card of that number in the list, or null. */
    static Map<String, Object> find(List<Map<String, Object>> cards, String cardNo) {
        for (Map<String, Object> card : cards) {
            if (card.get("CardNo").equals(cardNo))
                return card;
        }
        return null;
    }

    /** The name of the bank of that BankId, "" if there is none. */
    static Object bankName(ActionRequest request, Object bankId) {
        for (Map<String, Object> bank : Repayments.<List<Map<String, Object>>>cast(request.bank.repayment().get("banks"))) {
            if (bank.get("BankId").equals(bankId))
                return bank.get("BankName");
        }
        return "";
    }

    /** A positive amount with at most two decimals, or null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static BigDecimal money(Object value) {
        return new BigDecimal((String) value);
    }

    static String text(BigDecimal amount) {
        return amount.setScale(2).toPlainString();
    }

    /** Lowers the value under key by amount, to no less than zero. */
    static void lower(Map<String, Object> values, String key, BigDecimal amount) {
        values.put(key, text(money(values.get(key)).subtract(amount).max(BigDecimal.ZERO)));
    }

    private static synchronized KeyPair keys() {
        if (keys == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                keys = generator.generateKeyPair();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return keys;
    }

    /**
     * The public key as the app reads it: Base64 of the PKCS#1 DER RSAPublicKey, the 129-byte
     * modulus at offset 6 and the 3-byte exponent at the end.
     */
    static String publicKey() {
        RSAPublicKey key = (RSAPublicKey) keys().getPublic();
        byte[] modulus = key.getModulus().toByteArray();
        byte[] exponent = key.getPublicExponent().toByteArray();
        byte[] der = new byte[3 + 3 + modulus.length + 2 + exponent.length];
        int at = 0;
        der[at++] = 0x30;
        der[at++] = (byte) 0x81;
        der[at++] = (byte) (der.length - 3);
        der[at++] = 0x02;
        der[at++] = (byte) 0x81;
        der[at++] = (byte) modulus.length;
        System.arraycopy(modulus, 0, der, at, modulus.length);
        at += modulus.length;
        der[at++] = 0x02;
        der[at++] = (byte) exponent.length;
        System.arraycopy(exponent, 0, der, at, exponent.length);
        return Base64.getEncoder().encodeToString(der);
    }

    /**
     * True when the hex text is the PIN encrypted with publicKey(): the block is 0x06, the digits
     * two to a byte, then four 0xFF bytes.
     */
    static boolean pinMatches(String encryptedHex, Object pin) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys().getPrivate());
            byte[] block = cipher.doFinal(hex(encryptedHex));
            if (block.length < 5 || block[0] != 0x06)
                return false;
            for (int i = block.length - 4; i < block.length; i++) {
                if (block[i] != (byte) 0xFF)
                    return false;
            }
            StringBuilder digits = new StringBuilder();
            for (int i = 1; i < block.length - 4; i++)
                digits.append(String.format("%02x", block[i] & 0xFF));
            return digits.toString().equals(pin);
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
