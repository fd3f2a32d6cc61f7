/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.sylador.creditcard.util;

public interface TagInterface {
}
