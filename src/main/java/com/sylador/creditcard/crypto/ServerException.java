/*
 * Checked exception with a message, thrown by execute on a non-200 reply.
 */
package com.sylador.creditcard.crypto;

final class ServerException extends Exception{
	  public ServerException(String msg)
	  {
	    super(msg);
	  }
}
