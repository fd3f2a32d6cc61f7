/*
 * Gives the RMB, MY and OY entries of the Body section as raw Maps, each fetched on first use and
 * then cached.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.io.Serializable;
import java.util.Map;

public class AmountMapResponse extends BaseResponse implements Serializable {
   private Map rmb;
   private Map my;
   private Map oy;

    @Override
    public void parseBody() {

    }

    public Map getRmb() {
        // Only null triggers a lookup, so an empty Map is cached while a missing key is fetched
        // again on each call.
        if (rmb == null) {
            rmb = (Map) getValue("Body", "RMB");
        }
        return rmb;
    }

    public Map getMy() {
        if (my == null) {
            my = (Map) getValue("Body", "MY");
        }
        return my;
    }

    public Map getOy() {
        if (oy == null) {
            oy = (Map) getValue("Body", "OY");
        }
        return oy;
    }
}
