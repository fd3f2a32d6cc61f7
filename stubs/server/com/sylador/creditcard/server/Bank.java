package com.sylador.creditcard.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The bank's data as the stand-in server keeps it: read once from the seed file
 * (data/bank-seed.json beside the server) and then changed in memory by the actions.
 */
public class Bank {
    private final Map<String, Object> data;
    private final Map<String, byte[]> photos = new java.util.HashMap<String, byte[]>();
    /** The last SMS code sent to each mobile number: the phone a test reads it from. */
    public final Map<String, String> sms = new ConcurrentHashMap<String, String>();
    private final Random random = new Random();

    Bank(File seedFile) throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(seedFile), "UTF-8");
        try {
            data = new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
        } finally {
            reader.close();
        }
    }

    /** The folder with the seed file and the server's key material. */
    static File dataDir() {
        return new File(System.getProperty("user.dir"), "stubs/server/data");
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }

    /** Versions and download of the app (latestVersion, minimumVersion, downUrl, fileName, updateMsg). */
    public Map<String, Object> app() {
        return cast(data.get("app"));
    }

    /** The channel tree: top-level channels, each with its "children". */
    public List<Map<String, Object>> channels() {
        return cast(data.get("channels"));
    }

    /** The channel of that name anywhere in the tree, or null. */
    public Map<String, Object> channel(String channelName) {
        for (Map<String, Object> top : channels()) {
            if (channelName.equals(top.get("channelName")))
                return top;
            for (Map<String, Object> child : children(top)) {
                if (channelName.equals(child.get("channelName")))
                    return child;
            }
        }
        return null;
    }

    public List<Map<String, Object>> children(Map<String, Object> channel) {
        List<Map<String, Object>> children = cast(channel.get("children"));
        return children == null ? new ArrayList<Map<String, Object>>() : children;
    }

    /** Names of the channels on the home screen's top ("header") or bottom ("footer") row. */
    public List<String> homeRow(String row) {
        Map<String, Object> home = cast(data.get("home"));
        return cast(home.get(row));
    }

    public List<Map<String, Object>> adverts() {
        return cast(data.get("adverts"));
    }

    public Map<String, Object> advert(String globalId) {
        for (Map<String, Object> advert : adverts()) {
            if (advert.get("GLOBAL_ID").equals(globalId))
                return advert;
        }
        return null;
    }

    /** The free insurance products, each with its RULE, "agreements" and the ID numbers in "claimedBy". */
    public List<Map<String, Object>> insurances() {
        return cast(data.get("insurances"));
    }

    public Map<String, Object> insurance(String insId) {
        for (Map<String, Object> insurance : insurances()) {
            if (insurance.get("ins_id").equals(insId))
                return insurance;
        }
        return null;
    }

    /** The ways a statement can be sent: Code, Des and the fee for re-sending a bill (RepostFee). */
    public List<Map<String, Object>> postWays() {
        return cast(data.get("postWays"));
    }

    /**
     * The customer's statement delivery: EcifNo, PostWay, Addr, CanModify, AlertMsg, and the past
     * bills that can be re-sent ("bills": BillDay, SourceCode). The e-mail is the customer's own.
     */
    public Map<String, Object> billPost(String custNbr) {
        return cast(this.<Map<String, Object>>cast(data.get("billPost")).get(custNbr));
    }

    public List<Map<String, Object>> customers() {
        return cast(data.get("customers"));
    }

    /** The seed's top-level entry of that name (an area's own data), as the actions left it. */
    public <T> T entry(String key) {
        return cast(data.get(key));
    }

    /** The customer who holds the card of that number, or null. */
    public Map<String, Object> customerOfCard(String cardNbr) {
        for (Map<String, Object> customer : customers()) {
            if (card(customer, cardNbr) != null)
                return customer;
        }
        return null;
    }

    /** The customer's card of that number, or null. */
    public Map<String, Object> card(Map<String, Object> customer, String cardNbr) {
        for (Map<String, Object> card : this.<List<Map<String, Object>>>cast(customer.get("cards"))) {
            if (card.get("CARD_NBR").equals(cardNbr))
                return card;
        }
        return null;
    }

    /**
     * The applicant for new cards with that ID number and name, or null; an applicant holds
     * name, idNo, mobile and the "applications" with their approval state.
     */
    public Map<String, Object> applicant(String idNo, String name) {
        for (Map<String, Object> applicant : this.<List<Map<String, Object>>>cast(data.get("cardApplications"))) {
            if (applicant.get("idNo").equals(idNo) && applicant.get("name").equals(name))
                return applicant;
        }
        return null;
    }

    /** The kinds of identity document (Code, Des) a card holder registers with. */
    public List<Map<String, Object>> idTypes() {
        return cast(data.get("idTypes"));
    }

    /** Makes a new six-digit SMS code, sends it to the mobile number and returns it. */
    public String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, code);
        return code;
    }

    /** Whether the code is the last one sent to the mobile number. */
    public boolean smsMatches(String mobile, String code) {
        return code.equals(sms.get(mobile));
    }

    /** The statements of the card, newest first (STATEMENTDATE, PAYMENTDUEDATE, transactions). */
    public List<Map<String, Object>> statements(String cardNbr) {
        return listUnder("statements", cardNbr);
    }

    /** The card's transactions not yet on a statement. */
    public List<Map<String, Object>> unbilled(String cardNbr) {
        return listUnder("unbilled", cardNbr);
    }

    /** The customer's point changes, each dated daysAgo days before today. */
    public List<Map<String, Object>> pointHistory(String custNbr) {
        return listUnder("pointHistory", custNbr);
    }

    /** The instalment terms the bank offers (TERM, RATE: the fee per period in percent). */
    public List<Map<String, Object>> instalmentTerms() {
        return cast(data.get("instalmentTerms"));
    }

    /** The days of the month a customer may choose as bill day. */
    public List<String> billDays() {
        return cast(data.get("billDays"));
    }

    private List<Map<String, Object>> listUnder(String key, String name) {
        Map<String, List<Map<String, Object>>> lists = cast(data.get(key));
        List<Map<String, Object>> list = lists.get(name);
        return list == null ? new ArrayList<Map<String, Object>>() : list;
    }

    /** Repayment data: own bank, banks, statements, debit cards and auto-repayment settings by card. */
    public Map<String, Object> repayment() {
        return cast(data.get("repayment"));
    }

    /**
     * A card service's data, by card number (the seed's "paymentLimits", "transactionStaging",
     * "autoInstalment", "cardDisplay", "queryPasswords").
     */
    public Map<String, Object> byCard(String service) {
        return cast(data.get(service));
    }

    /** The tax-refund desk's settings: Qiniu bucket and keys, token lifetime, receipts, addresses. */
    public Map<String, Object> taxRefund() {
        return cast(data.get("taxRefund"));
    }

    /** Each customer's tax-refund applications, by CUST_NBR. */
    public Map<String, List<Map<String, Object>>> taxRefunds() {
        return cast(data.get("taxRefunds"));
    }

    /** The DIY card data: resources (area tables), groups with their classes, designs, applications. */
    public Map<String, Object> diy() {
        return cast(data.get("diy"));
    }

    /** The seed's DIY designs, in their order. */
    public List<Map<String, Object>> designs() {
        return cast(diy().get("designs"));
    }

    /** The customers' own card pictures, uploaded in chunks, by token (the picture's IMGFILENAME). */
    public Map<String, byte[]> photos() {
        return photos;
    }

    /** Today as yyyy-MM-dd, the form of the seed's dates. */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
