/*
 * Checked I/O exception that NetworkClient.execute rethrows to its caller unchanged.
 */
package com.sylador.creditcard.crypto;

import java.io.IOException;

final class ConnectionException extends IOException {
}
