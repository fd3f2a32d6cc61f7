/*
 * Holds a server reply parsed into nested maps and reads values out of it. RequestTask calls
 * setBody, then parseHead, which copies three fields under "Head" into a ResultHead, then the
 * subclass's parseBody. getValue and getValueAsList walk a key path through nested maps.
 * getModuleItems searches the Body and Module entries for one with a given Type. isSuccess needs
 * head to be set, by parseHead or setHead, before it is called.
 */
package com.sylador.creditcard.system;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseResponse implements Serializable {
    public ResultHead head;
    @SuppressWarnings("rawtypes")
    public Map body;

    /**
     * The path is walked one key at a time, and each key before the last must map to a Map or the
     * walk stops with null. The last key's value is returned as it is. For example,
     * {"Head","TransCode"} reads body.Head and then its TransCode entry. An empty path returns
     * null.
     */
    private Object findNestedValue(String[] path) {
        Object value = null;
        @SuppressWarnings("rawtypes")
        Map map = body;
        for (int i = 0; i < path.length; i++) {
            if (map == null) {
                break;
            }else {
                if (i == path.length - 1) {
                    value = map.get(path[i]);
                }else if (map.get(path[i]) instanceof Map) {
                    map = (Map) map.get(path[i]);
                }else {
                    map = null;
                }
            }
        }
        return value;
    }

    public Object getValue(String... path) {
        return null == body ? null : findNestedValue(path);
    }

    @SuppressWarnings("rawtypes")
	public List<Map> getModuleItems(String detailName, String moduleType) {
       List<Map> items = null;     	

            if (body != null){
            Object bodySection = body.get("Body");
            Object module = bodySection instanceof Map ? ((Map) bodySection).get("Module") : null;
            List moduleList;
            if (module instanceof List) {
                moduleList = (List) module;
            } else {           	              
                moduleList = new ArrayList<Map>();
                moduleList.add((Map) module);
            }
            for(int i = 0; i < moduleList.size(); i++) {
                Object type = moduleList.get(i) instanceof Map ? ((Map) moduleList.get(i)).get("Type") : null;
                // Type is cast to String, so a Type of any other class throws ClassCastException.
                if (type != null && ((String) type).equals(moduleType)) {               
                    Object details = ((Map) moduleList.get(i)).get("List");
                    Map detailsMap = null;
                    if (details instanceof Map) {
                        detailsMap = (Map) details;
                    }
                    if(detailsMap != null) {
                        Object v = detailsMap.get(detailName);
                        if (v instanceof List) {
                            items = (List<Map>) v;
                            break;
                        }
                        items = new ArrayList<Map>();
                        items.add((Map) v);
                        break;
                    }else {
                    	items = null;
                        break;
                    }
                }
            }
        }

        return items;
    }

    /**
     * This lets callers loop over results from getModuleItems without checking for null.
     */
    public List<Map> nonNullList(List<Map> list) {
        return list == null ? new ArrayList<Map>() : list;
    }

    public void setHead(ResultHead head) { 
        this.head = head;
    }
    
    @SuppressWarnings("rawtypes")
    public void setBody(Map result) throws Exception {
        // A null map from the executor becomes an exception, which makes RequestTask replace the
        // head with an error head.
        if(result == null) {
            throw new Exception("网络连接失败reqtask");
        }
        this.body = result;
    }
    
    public boolean isSuccess() {
        String returnCode = this.head.getReturnCode();
        if (returnCode == null || "".equals(returnCode)) {
            return false;
        }
        else {
            // Only the exact code "000000" counts as success. Null or empty codes fail.
            return "000000".equals(returnCode);
        }
    }

    public boolean isBlank(String s) {
        return s == null || "".equals(s);
    }

    public ResultHead getHead() {
        return this.head;
    }

    public void parseHead() {
         ResultHead head1 = new ResultHead();
         head1.setReturnCode((String) getValue(new String[] { "Head", "IBSReturnCode" }));
         head1.setReturnMsg((String) getValue(new String[] { "Head", "IBSReturnMsg" }));
         head1.setTransCode((String) getValue(new String[] { "Head", "TransCode" }));
         this.head = head1;
    }

    @SuppressWarnings("rawtypes")
    public List<Map> getValueAsList(String... keys) {
        List<Map> result = null;
        if (body == null) {
            result = null;
        } else {
            Object value = findNestedValue(keys);
            if (value instanceof List) {
                result = (List<Map>) value;
            } else if (value instanceof Map) {
                result = new ArrayList<Map>();
                if (value != null) {
                    result.add((Map) value);
                }
            } else {
                result = new ArrayList<Map>();
            }
        }
        return result;
    }

    public abstract void parseBody(); 

}
