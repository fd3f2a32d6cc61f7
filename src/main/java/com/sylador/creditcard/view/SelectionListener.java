/*
 * Callback receiving the zero-based index of an item chosen from a list.
 */
package com.sylador.creditcard.view;

public interface SelectionListener {

	void onItemSelected(int index);

}
