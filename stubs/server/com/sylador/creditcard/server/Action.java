package com.sylador.creditcard.server;

/**
 * The handler of one action of /service/commonInterface (the request's "action=NAME.do").
 * It reads the request's parameters, the session and the bank's state, changes that state as
 * the action does, and fills the reply's Body (or fails the reply).
 */
public interface Action {
    void handle(ActionRequest request, Reply reply);
}
