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

/**
 * The bank's data as the stand-in server keeps it: read once from the seed file
 * (data/bank-seed.json beside the server) and then changed in memory by the actions.
 */
public class Bank {
    private final Map<String, Object> data;
    private final Map<String, byte[]> photos = new java.util.HashMap<String, byte[]>();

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

    public List<Map<String, Object>> customers() {
        return cast(data.get("customers"));
    }

    /** The customer who holds the card of that number, or null. */
    public Map<String, Object> customerOfCard(String cardNbr) {
        for (Map<String, Object> customer : customers()) {
            for (Map<String, Object> card : this.<List<Map<String, Object>>>cast(customer.get("cards"))) {
                if (card.get("CARD_NBR").equals(cardNbr))
                    return customer;
            }
        }
        return null;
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
