/*
 * Receives a finished request on the controller's handler thread, with onSuccess when isSuccess is
 * true and onFailure otherwise.
 */
package com.sylador.creditcard.system;

public interface ResponseCallback {
    void onSuccess(BaseResponse resp);
    void onFailure(BaseResponse resp);
}
