package com.sylador.creditcard.crypto;

/**
 * This class contains constants related to the handshake.
 */

public enum HandshakeMessageType {


	hello_request,client_hello,server_hello,

	certificate,server_key_exchange,certificate_request,ChangeCipherSpec,certificate_verify,
	client_key_exchange,finished,InitContent
}
