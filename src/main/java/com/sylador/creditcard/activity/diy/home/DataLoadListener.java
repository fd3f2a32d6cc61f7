/*
 * Empty interface; PageControlView only stores an instance of it.
 */
package com.sylador.creditcard.activity.diy.home;

public interface DataLoadListener {

}
