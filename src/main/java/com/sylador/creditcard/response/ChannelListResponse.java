/*
 * Returns the channel entries found under Body/List and hands callers a non-null list.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelListResponse extends BaseResponse implements Serializable {
    private List<Map> channelList;

    public List<Map> getChannelList() {
        // There is no cache check: the list is re-read on each call and replaces the previous
        // value, then falls back to an empty ArrayList if still null.
        channelList = nonNullList(getValueAsList( "Body", "List","channel"));
        if (channelList == null) {
            channelList = new ArrayList<Map>();
        }

        return channelList;
    }


    @Override
    public void parseBody() {

    }
}
