/*
 * Builds the getSpecies request from a flag, a species string and a page number, and reads the
 * reply as a ResultMapListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ResultMapListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class SpeciesQuery extends BaseRequest {
    private String flag;
    private String species;
    /**
     * Boxed to an Integer in the map. No bound is checked, so zero or negative values are sent.
     */
    private int currentPage;

    public SpeciesQuery(String flag, String species, int currentPage) {
        super(0.0, 0.0, "getSpecies");
        this.flag = flag;
        this.species = species;
        this.currentPage = currentPage;
    }

    @Override
    public BaseResponse createResponse() {
        return new ResultMapListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("FLAG", flag);
        // Keys mix styles: FLAG is upper case, while Species and CurrentPage are capitalized
        // words.
        params.put("Species", species);
        params.put("CurrentPage", currentPage);
        return params;
    }
}
