package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.BankServer;
import com.sylador.creditcard.server.Xml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tax-refund desk's data shared by the Taxfclient* actions: the seed's "taxRefund" settings
 * (Qiniu bucket and keys, token lifetime, most receipts per application, image address, post
 * address) and "taxRefunds", each customer's applications by CUST_NBR.
 */
final class TaxRefunds {
    // the upload keys this session was given tokens for
    static final String ISSUED_KEYS = "taxRefund.issuedKeys";

    private TaxRefunds() {
    }

    static Map<String, Object> settings(ActionRequest request) {
        return request.bank.taxRefund();
    }

    /** The customer's applications, oldest first (a new, empty list the first time). */
    static List<Map<String, Object>> applications(ActionRequest request, Map<String, Object> customer) {
        Map<String, List<Map<String, Object>>> all = request.bank.taxRefunds();
        String custNbr = (String) customer.get("CUST_NBR");
        List<Map<String, Object>> list = all.get(custNbr);
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            all.put(custNbr, list);
        }
        return list;
    }

    /** Where the Qiniu stand-in stores the bytes of an upload key (as UploadManager does). */
    static File stored(ActionRequest request, String key) {
        return new File(new File(BankServer.uploads(), (String) settings(request).get("bucket")), key);
    }

    /** Body/List/Map{Token}: the address each of the application's images is served at. */
    static void addImages(ActionRequest request, Xml body, Map<String, Object> application) {
        Xml list = body.child("List");
        String base = (String) settings(request).get("imageUrl");
        for (Object key : (List<?>) application.get("images"))
            list.child("Map").add("Token", base + settings(request).get("bucket") + "/" + key);
    }
}
