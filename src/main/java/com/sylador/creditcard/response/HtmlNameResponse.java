/*
 * Returns the HtmlName string from the Body section, looked up on the first call and again
 * whenever the cached value is null or empty.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class HtmlNameResponse extends BaseResponse {
    private String htmlName;

    public String getHtmlName() {
        if (htmlName == null || "".equals(htmlName)) {
            htmlName = (String) getValue("Body", "HtmlName");
        }
        return htmlName;
    }

    @Override
    public void parseBody() {

    }
}
