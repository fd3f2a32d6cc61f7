/*
 * Holds the data shared by the customer form pages. The static formData map collects the fields
 * that pages and spinner listeners write, so later pages and callbacks read what earlier ones
 * stored. labelCodes is filled per instance and maps a category prefix plus a display label to
 * that label's code. lookupFormValue reads the shared map, and lookupCode reads one instance's
 * table.
 */
package com.sylador.creditcard.activity.diy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OptionCodeTable implements Serializable {
    /**
     * Static, so one map serves every activity and every instance for the life of the process; a
     * value stays until the same key is written again.
     */
    public static Map formData = new HashMap();
    /**
     * Keys are the category name followed by the display label: for example, duty followed by the
     * staff label gives 4.
     */
    public Map<String, String> labelCodes = new HashMap();

    public OptionCodeTable() {
        // Education labels are the only group with no category prefix, so lookupCode takes the
        // bare label for them.
        this.labelCodes.put("高中及以下", "1");
        this.labelCodes.put("中专", "2");
        this.labelCodes.put("大专", "3");
        this.labelCodes.put("本科", "4");
        this.labelCodes.put("硕士", "5");
        this.labelCodes.put("博士及以上", "6");
        this.labelCodes.put("其他", "7");
        this.labelCodes.put("marry未婚", "1");
        this.labelCodes.put("marry已婚", "2");
        this.labelCodes.put("marry其他", "3");
        this.labelCodes.put("houseCdt商品房有按揭", "1");
        this.labelCodes.put("houseCdt商品房无按揭", "2");
        this.labelCodes.put("houseCdt已购公房", "3");
        this.labelCodes.put("houseCdt租用", "4");
        this.labelCodes.put("houseCdt集体宿舍", "5");
        this.labelCodes.put("houseCdt亲戚/父母家", "6");
        this.labelCodes.put("houseCdt其他", "7");
        this.labelCodes.put("folkRelation父母", "1");
        this.labelCodes.put("folkRelation配偶", "2");
        this.labelCodes.put("folkRelation子女", "3");
        this.labelCodes.put("folkRelation其他", "4");
        // Post types map to letters rather than digits.
        this.labelCodes.put("CardPostType普通邮寄", "B");
        this.labelCodes.put("CardPostType加急邮寄", "T");
        this.labelCodes.put("PostADDR住宅地址", "1");
        this.labelCodes.put("PostADDR单位地址", "2");
        // Vocation codes run from 1 to 16 as strings, so callers compare them as text, not
        // numbers.
        this.labelCodes.put("CPY_vocation政府部门", "1");
        this.labelCodes.put("CPY_vocation科教文卫", "2");
        this.labelCodes.put("CPY_vocation邮电通讯", "3");
        this.labelCodes.put("CPY_vocation部队", "4");
        this.labelCodes.put("CPY_vocationIT/网络/计算机", "5");
        this.labelCodes.put("CPY_vocation商业/贸易", "6");
        this.labelCodes.put("CPY_vocation银行", "7");
        this.labelCodes.put("CPY_vocation证券/投资/保险", "8");
        this.labelCodes.put("CPY_vocation制造业", "9");
        this.labelCodes.put("CPY_vocation农林畜牧", "10");
        this.labelCodes.put("CPY_vocation广告", "11");
        this.labelCodes.put("CPY_vocation旅游/餐饮/娱乐", "12");
        this.labelCodes.put("CPY_vocation交通运输", "13");
        this.labelCodes.put("CPY_vocation会计/律师", "14");
        this.labelCodes.put("CPY_vocation房地产/建筑/装饰", "15");
        this.labelCodes.put("CPY_vocation其他", "16");
        this.labelCodes.put("CPY_kind机关事业单位", "1");
        this.labelCodes.put("CPY_kind三资", "2");
        this.labelCodes.put("CPY_kind国有", "3");
        this.labelCodes.put("CPY_kind股份制", "4");
        this.labelCodes.put("CPY_kind私营", "5");
        this.labelCodes.put("CPY_kind个体/自由职业者", "6");
        this.labelCodes.put("CPY_kind其他", "7");
        this.labelCodes.put("CPY_kind储蓄理财", "8");
        this.labelCodes.put("duty单位公司主管/局级以上", "1");
        this.labelCodes.put("duty部门主管/处级", "2");
        this.labelCodes.put("duty科室经理", "3");
        this.labelCodes.put("duty员工", "4");
        this.labelCodes.put("duty其他", "5");
        this.labelCodes.put("duty法人代表", "6");
        this.labelCodes.put("duty股东/合伙人", "7");
        this.labelCodes.put("", "");
    }

    /**
     * Returns the stored String, and a key that was never written gives null. A stored value that
     * is not a String makes the cast throw; the exception is caught and the empty default is
     * returned.
     */
    public static String lookupFormValue(String key) {
        String val = "";
        try {
            val = (String) formData.get(key);
            return val;
        } catch (Exception e) {
            return val;
        }
    }

    /**
     * A key not in the table returns null from get rather than the empty result.
     */
    public String lookupCode(String key) {
        String result = "";
        try {
            return (String) this.labelCodes.get(key);
        } catch (Exception e) {
            return result;
        }
    }
}
