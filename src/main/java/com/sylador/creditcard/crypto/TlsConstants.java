package com.sylador.creditcard.crypto;

/**
 * Wire values of the handshake: the type byte of each message, indexed by
 * HandshakeMessageType.ordinal(), and the two values the client hello offers after the
 * session id.
 */
public class TlsConstants {
	// hello_request, client_hello, server_hello, certificate, server_key_exchange,
	// certificate_request, ChangeCipherSpec, certificate_verify, client_key_exchange, finished,
	// InitContent
	public static final byte[] messageTypes = { 0, 1, 2, 11, 12, 13, 19, 15, 16, 20, 21 };
	public static final byte[] recordVersion = { 3, 1 };
	public static final byte[] handshakeVersion = { 3, 1 };
}
