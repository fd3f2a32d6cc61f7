/*
 * main switches on the fixed constant A_AREA, so only the A_AREA branch is taken, and every branch
 * does nothing.
 */
package com.sylador.creditcard.db;

public class Source {

    public static void main(String[] args) {
        switch( SourceEnum.A_AREA ){
            case A_AREA:
                break;
            case B_AREA:
                break;
            case ALL_AREA:
            default:
                break;
        }
    }
}
