/*
 * Three area sources, each paired with a numeric code from 1 to 3 and a text description.
 */
package com.sylador.creditcard.db;

public enum SourceEnum {

    ALL_AREA(1, "地区码"),
    A_AREA(2, "A地区码"),
    B_AREA (3, "B地区码");

    private int code;
    private String des;

    SourceEnum(int code, String des){
        this.code = code;
        this.des = des;
    }
}
