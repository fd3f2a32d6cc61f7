/*
 * Runs a handshake modelled on TLS with the server over HTTP and leaves the session keys in static
 * fields for the rest of the app. Every message is framed as one type byte from
 * TlsConstants.messageTypes, indexed by the HandshakeMessageType ordinal, then a four-byte
 * big-endian length, then the body. Builders produce these frames, and the parse methods walk a
 * reply by index, each returning the offset after what it consumed. connect chooses between a full
 * exchange (sendHello: hello, certificate reply, key exchange, final reply) and a one-request
 * exchange (performHandshake) that reuses a stored server certificate and a stored 32-byte seed,
 * and every step reads fields that an earlier step filled in.
 */
package com.sylador.creditcard.crypto;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.sylador.creditcard.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;
import java.util.Date;

public class HandshakeClient {
	/**
	 * Static fields are process-wide, so every HandshakeClient and every other reader share one
	 * set of session values; performHandshake clears the key fields before a new exchange.
	 */
	public static String sessionToken;
	public static String userAgent;
	/**
	 * Its public key encrypts the pre-master secret; it is set from the hello reply in
	 * verifyCertificate or from the stored file in connect.
	 */
	private static X509Certificate serverCertificate;
	private final String defaultDeviceId = "00000000";
	private final String rootCertAlias = "rootCA";
	/**
	 * 48 bytes from generatePreMaster, the input to the master secret.
	 */
	private byte[] preMasterSecret;
	/**
	 * 32 bytes, four time bytes and 28 random bytes, replaced on each buildClientHello call.
	 */
	private byte[] clientRandom;
	/**
	 * 32 bytes from the server hello, or the stored seed when connect takes the one-request path.
	 */
	private byte[] serverRandom;
	/**
	 * 32 bytes taken from the decrypted server key exchange and written to the rns2 file for the
	 * next connect.
	 */
	private byte[] handshakeSeed;
	/**
	 * The whole hello reply, kept because it is part of the finished transcript.
	 */
	private byte[] serverCertBytes;
	/**
	 * The first bytes sent; on the one-request path this is the whole record bundle.
	 */
	private byte[] clientHelloBytes;
	/**
	 * Client messages of the second request, including its finished, kept for the server finished
	 * check.
	 */
	private byte[] exchangeBytes;
	/**
	 * 20-byte MAC keys cut from the client and server blocks by deriveKeys.
	 */
	public static byte[] clientMacKey;
	public static byte[] serverMacKey;
	/**
	 * 68 bytes set in computeFinishedData; processKeyBlock slices its key, IV and MAC key from it.
	 */
	private byte[] masterSecret;
	public static byte[] keyBlock;
	public static byte[] pendingKeys;
	/**
	 * 48 bytes; it keys verifyFinished and is expanded into session keys by deriveKeys.
	 */
	byte[] finishedKey;
	/**
	 * headBytes plus the 46 secret bytes, 2 + 46 = 48 bytes.
	 */
	public byte[] keyMaterial;
	/**
	 * Prefix of the server reply up to the end of change cipher spec.
	 */
	private byte[] transcriptHead;
	NetworkClient httpTransport;
	public static String baseUrl;
	public static String appVersion;

	int recordState = -1;

	// TMS-side user code
	public static String tmsUserCode = "";
	// bank-side user code
	public static String bankUserCode = "";
	public static String secureCookie = "";
	public static String flashCookie = "";

	public static String exchangeUrl = baseUrl + "user/exchange?";
	/**
	 * performHandshake rebuilds this from the base URL it is given.
	 */
	public static String handshakeUrl = baseUrl + "/user/handshake?";
	public static String helloUrl = baseUrl + "user/hello?";

	/**
	 * The transport is created even for a null activity; only a non-null activity sets appVersion
	 * and userAgent, and appVersion is concatenated into every request query.
	 */
	public HandshakeClient(Activity instance) {
		httpTransport = new NetworkClient(instance);
		if (instance != null) {
			// Below SDK level 3 the version is fixed and userAgent is left unset.
			int version = Integer.parseInt(Build.VERSION.SDK);
			if (version < 3) {
				appVersion = "1.1.0";
				return;
			}
			PackageManager manager = instance.getPackageManager();
			try {
				String packageName = instance.getPackageName();
				if (packageName != null) {
					PackageInfo info = manager.getPackageInfo(packageName,
							PackageManager.GET_ACTIVITIES);
					// Prefixing an empty string turns a null versionName into the text null rather
					// than leaving appVersion null.
					appVersion = "" + info.versionName;
					userAgent = new StringBuffer("LightPole/")
							.append(appVersion).append("/")
							.append("Android1.5".toLowerCase()).toString();
				}
			} catch (android.content.pm.PackageManager.NameNotFoundException e) {

				// A missing package leaves appVersion and userAgent at their previous values.
				e.printStackTrace();
			}
			return;
		}
	}

	/**
	 * When the type byte matches, the certificate body is verified and stored, and the returned
	 * index is past it. With fewer than two bytes left the index comes back unchanged, and with
	 * any other type only the five header bytes are consumed.
	 */
	private final int readCertificate(byte[] response, int index,
			Activity instance) throws Exception {
		int i = index;
		if (i <= response.length - 2) {
			byte[] messageType = new byte[1];
			System.arraycopy(response, i, messageType, 0, 1);
			i++;
			byte[] lengthBytes = readFourBytes(response, i);
			i += 4;
			int length = readInt32(lengthBytes, 0);
			byte[] certBytes;
			if (messageType[0] == TlsConstants.messageTypes[HandshakeMessageType.certificate
					.ordinal()]) {
				// checkedLength throws before the copy if the declared length runs past the end of
				// the reply.
				certBytes = new byte[checkedLength(response, i, length)];
				System.arraycopy(response, i, certBytes, 0, certBytes.length);
				i += certBytes.length;
				verifyCertificate(certBytes, instance);
			}
		}
		return i;
	}

	/**
	 * Any failure, including a missing database, gives an empty string, so the query parameter is
	 * simply blank.
	 */
	public static String loadTmsUserCode(Activity instance) {
		try {
			StorageHelper context = new StorageHelper(instance);

			return context.database.readFromDB("TmsUserCode_DB");
		} catch (Exception e) {

			return "";

		}
	}

	/**
	 * The name is cer_ with an empty serial, the same name connect and buildRnsExtension read
	 * back. A swallowed write error only means the next connect cannot take the one-request path.
	 */
	private static final void saveCertificate(byte[] data, Activity instance) {

		try {
			FileStore.writeFile(instance, "cer_" + "", data);
		} catch (Exception e) {
		}
	}

	/**
	 * Computes HmacSHA1 over the data with bytes 48 to 67 of keyBlock as the key and compares it
	 * byte by byte with mac, throwing on the first difference; a null digest also throws.
	 */
	private final void verifyMac(byte[] keyBlock, byte[] response, byte[] mac)
			throws Exception {
		byte[] serverMac = CryptoUtil.hmac(response, getMacKey(keyBlock),
				"HmacSHA1");

		if (serverMac == null)
			throw new Exception("HMac verify failed!");
		for (int i = 0; i < serverMac.length; i++) {
			if (serverMac[i] != mac[i])
				throw new Exception("HMac verify failed!");
		}
	}

	/**
	 * Packs the local hour and minute as two big-endian 16-bit values; at 14:05 the result is {0,
	 * 14, 0, 5}.
	 */
	public static final byte[] currentTimeBytes() {
		Calendar now = Calendar.getInstance();
		Date d = now.getTime();
		byte[] result = new byte[4];
		int id = d.getHours();
		result[0] = (byte) ((id & 0x0000FF00) >> 8);
		result[1] = (byte) (id & 0x000000FF);
		id = d.getMinutes();
		result[2] = (byte) ((id & 0x0000FF00) >> 8);
		result[3] = (byte) (id & 0x000000FF);
		return result;
	}

	/**
	 * Returns null when the file is missing or cannot be read.
	 */
	public static final byte[] loadCertificateBytes(String serial,
			Activity instance) {
		try {
			byte[] cBytes = FileStore.readFile(instance, "cer_" + serial);
			return cBytes;

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Bytes 32 to 47 of a 68-byte block. getFirst32 and getMacKey take bytes 0 to 31 and 48 to 67,
	 * so the three slices cover the block exactly: 32 + 16 + 20 = 68.
	 */
	public static byte[] getIv(byte[] keyBlock) {
		byte[] iv = new byte[16];
		System.arraycopy(keyBlock, 32, iv, 0, 16);
		return iv;
	}

	/**
	 * Throws an index error if fewer than four bytes remain after offset.
	 */
	private byte[] readFourBytes(byte[] buffer, int offset) {
		byte[] into = new byte[4];
		System.arraycopy(buffer, offset, into, 0, 4);
		return into;
	}

	/**
	 * PRF over buffer with CryptoUtil.defaultKey() as label and the given seed, asking for 48
	 * bytes.
	 */
	private final byte[] encryptRecord(byte[] buffer, byte[] intoMaybe)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException {
		return encryptWithKey(buffer, CryptoUtil.defaultKey(), intoMaybe, 48);
	}

	/**
	 * Passes straight through to CryptoUtil.prf; the last argument is the number of output bytes
	 * requested.
	 */
	private final byte[] encryptWithKey(byte[] buffer, byte[] secret,
			byte[] seed, int offset) throws IOException, InvalidKeyException,
			NoSuchAlgorithmException {
		return CryptoUtil.prf(buffer, secret, seed, offset);
	}

	private static final byte[] joinBytes(byte[]... buffers) throws IOException {
		return concatArrays(buffers);

	}

	/**
	 * Steps over a change cipher spec message; its one-byte body is length-checked but not used.
	 * There is no remaining-bytes pre-check, so at least five bytes must remain at index.
	 */
	private int skipChangeCipherSpec(byte[] response, int index) {
		int i = index;
		byte[] messageType = new byte[1];
		System.arraycopy(response, i, messageType, 0, 1);
		i++;
		byte[] lengthBytes = readFourBytes(response, i);
		i += 4;
		int length = readInt32(lengthBytes, 0);
		if (messageType[0] == TlsConstants.messageTypes[HandshakeMessageType.ChangeCipherSpec
				.ordinal()]) {
			checkedLength(response, i, length);
			byte changeCipherSpec = response[i];
			i += length;
		}
		return i;
	}

	public static String loadBankUserCode(Activity instance) {
		try {
			StorageHelper context = new StorageHelper(instance);

			return context.database.readFromDB("BankUserCode_DB");
		} catch (Exception e) {

			return "";

		}
	}

	public static String loadSecureCookie(Activity instance) {
		try {
			StorageHelper context = new StorageHelper(instance);

			return context.database.readFromDB("SECURECOOKIE_DB");
		} catch (Exception e) {

			return "";

		}
	}

	/**
	 * connect treats a non-empty rns2 file, together with a stored certificate, as the signal to
	 * use the one-request handshake.
	 */
	private static final void saveRns2(byte[] data, Activity instance) {
		try {

			FileStore.writeFile(instance, "rns2", data);
		} catch (Exception e) {

		}
	}

	/**
	 * Expands finishedKey with the key block label and client+server randoms into 136 bytes, split
	 * into a 68-byte client block and a 68-byte server block. Each block gives a 32-byte cipher
	 * key, a 16-byte IV and a 20-byte MAC key. The client key and IV, plus Base64 copies of them,
	 * go into CipherUtil statics, and the server key and IV decrypt the initial content.
	 */
	private final void deriveKeys(byte[] intoMaybe, byte[] buffer)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException {
		byte[] finalMaterial = CryptoUtil.prf(intoMaybe,
				CryptoUtil.keyBlockLabel(), buffer, 136);

		byte[] clientKeyBlock = new byte[68];
		System.arraycopy(finalMaterial, 0, clientKeyBlock, 0, 68);
		// Only the client block is kept in the static keyBlock.
		keyBlock = clientKeyBlock;
		byte[] serverKeyBlock = new byte[68];
		System.arraycopy(finalMaterial, 68, serverKeyBlock, 0, 68);
		CipherUtil.clientKey = getFirst32(clientKeyBlock);
		CipherUtil.clientIv = getIv(clientKeyBlock);
		CipherUtil.serverKey = getFirst32(serverKeyBlock);
		CipherUtil.serverIv = getIv(serverKeyBlock);
		CipherUtil.cipherKey = Base64Util.encode(CipherUtil.clientKey);
		CipherUtil.cipherIv = Base64Util.encode(CipherUtil.clientIv);
		clientMacKey = getMacKey(clientKeyBlock);
		serverMacKey = getMacKey(serverKeyBlock);

	}

	/**
	 * The bytes {0, 4} followed by the record and handshake version bytes from TlsConstants,
	 * placed in the client hello after its one-byte zero field.
	 */
	private static final byte[] buildRecord() throws IOException {
		byte[] versionBytes = TlsConstants.recordVersion;
		byte[] version2 = TlsConstants.handshakeVersion;

		byte[] something = new byte[2];
		something[1] = 4;
		byte[] zeroByte = concatArrays(something, versionBytes, version2);
		return zeroByte;
	}

	/**
	 * Big-endian encoding used for every frame length, the inverse of readInt32; 258 becomes {0,
	 * 0, 1, 2}.
	 */
	private static byte[] intToBytes4(int i) {
		byte[] b = new byte[4];
		for (int j = 0; j < 4; j++) {
			int offset = (b.length - 1 - j) * 8;
			b[j] = (byte) ((i >>> offset) & 0xFF);
		}

		return b;

	}

	/**
	 * Second request of the full handshake: client key exchange, change cipher spec and client
	 * finished, Base64-encoded in one body. It needs serverRandom and serverCertificate from the
	 * hello reply and clientHelloBytes from sendHello.
	 */
	private final byte[] postExchange(String hostname, Activity instance)
			throws Exception {
		hostname += "user/exchange?";
		byte[] clientKeyExchange = buildClientKeyExchange();
		byte[] nullCertificate;
		byte[] certificateVerify;
		// Both builders throw on their null bodies, so both parts end up null and concatArrays
		// leaves them out.
		try {
			nullCertificate = buildCertificateMessage();
		} catch (Exception e) {
			nullCertificate = null;
		}
		try {
			certificateVerify = buildCertificateVerify();
		} catch (Exception e) {
			certificateVerify = null;
		}
		byte[] changeData = buildChangeCipherMessage();
		byte[] noninclusiveVerifyChange = joinBytes(clientKeyExchange,
				nullCertificate, certificateVerify, changeData);

		// Finished covers the client hello, the whole hello reply and the messages before
		// finished. Building it also sets masterSecret, which the reply parse needs.
		exchangeBytes = joinBytes(clientKeyExchange, nullCertificate,
				certificateVerify, changeData,
				buildFinishedMessage(joinBytes(new byte[][] { clientHelloBytes,
						serverCertBytes, noninclusiveVerifyChange })));
		String encodeStr = Base64Util.encode(exchangeBytes);
		// getDeviceId may return null, which becomes an empty devicecode.
		String imei = ((TelephonyManager) instance
				.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		if (imei == null) {
			imei = "";
		}
		hostname = hostname.concat("&ota_version=").concat("AD-UMP-")
				.concat(appVersion).concat("-080901").concat("&devicecode=")
				.concat(imei).concat("&client_type=").concat("android");
		byte[] receiving = (byte[]) httpTransport.send(hostname, encodeStr,
				null, "application/octet-stream");
		return receiving;
	}

	public static byte[] getFirst32(byte[] first) {
		byte[] second = new byte[32];
		System.arraycopy(first, 0, second, 0, 32);
		return second;
	}

	public static byte[] getMacKey(byte[] keyBlock) {
		byte[] macKey = new byte[20];
		System.arraycopy(keyBlock, 48, macKey, 0, 20);
		return macKey;
	}

	/**
	 * Null entries are skipped, so optional messages can be passed as null: {1, 2}, null, {3}
	 * gives {1, 2, 3}. With no arguments the result is null, while only null arguments give an
	 * empty array.
	 */
	private static byte[] concatArrays(byte[]... buffers) throws IOException {
		if (buffers.length == 0)
			return null;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		for (int i = 0; i < buffers.length; i++) {
			if (buffers[i] != null) {
				byteArrayOutputStream.write(buffers[i]);
			}
		}

		try {
			byteArrayOutputStream.flush();
		} catch (Exception e) {
		}
		byte[] concats = byteArrayOutputStream.toByteArray();
		try {
			byteArrayOutputStream.close();
		} catch (Exception e) {
		}
		return concats;
	}

	/**
	 * If the next message is not finished, finished stays null and verifyFinished throws, so a
	 * reply without it fails the handshake.
	 */
	private int handleFinished(byte[] response, int index) throws Exception {
		int i = index;
		byte[] finished = null;
		byte[] messageType = new byte[1];
		System.arraycopy(response, i, messageType, 0, 1);
		i++;
		byte[] lengthBytes = readFourBytes(response, i);
		i += 4;
		int length = readInt32(lengthBytes, 0);
		if (messageType[0] == TlsConstants.messageTypes[HandshakeMessageType.finished
				.ordinal()]) {
			finished = new byte[checkedLength(response, i, length)];
			System.arraycopy(response, i, finished, 0, finished.length);
			i += finished.length;
		}
		verifyFinished(finished);
		return i;
	}

	public static String loadFlashCookie(Activity instance) {
		try {
			StorageHelper context = new StorageHelper(instance);

			return context.database.readFromDB("FLASHCOOKIE_DB");
		} catch (Exception e) {

			return "";

		}
	}

	// Full handshake reply: server hello, certificate, key exchange,
	// change cipher spec, finished and the encrypted initial content.
	private String processHandshakeResponse(byte[] response, Activity instance)
			throws Exception {
		// parseServerKeyExchange must run before handleFinished, because processKeyBlock sets the
		// finishedKey used to check the server finished.
		int i = parseServerHello(response, 0);
		i = readCertificate(response, i, instance);
		i = parseServerKeyExchange(response, i);
		i = skipChangeCipherSpec(response, i);
		// handshakeTranscript appends this prefix to the messages the client sent.
		transcriptHead = new byte[i];
		System.arraycopy(response, 0, transcriptHead, 0, transcriptHead.length);

		String result = decryptInitContent(response, handleFinished(response, i));
		// The seed is saved only after the finished check, since handleFinished is evaluated first
		// and throws on a mismatch.
		saveRns2(handshakeSeed, instance);

		return result;
	}

	/**
	 * Decodes the plaintext with the platform default charset. A different message type or any
	 * exception gives an empty string instead of failing the handshake.
	 */
	private String decryptInitContent(byte[] response, int index) {
		String s = "";
		try {
			int i = index;
			byte[] messageType = new byte[1];
			System.arraycopy(response, i, messageType, 0, 1);

			i++;
			byte[] lengthBytes = readFourBytes(response, i);
			i += 4;
			int length = readInt32(lengthBytes, 0);
			if (messageType[0] == TlsConstants.messageTypes[HandshakeMessageType.InitContent
					.ordinal()]) {
				byte[] initContent = new byte[checkedLength(response, i, length)];
				System.arraycopy(response, i, initContent, 0,
						initContent.length);
				i += initContent.length;
				byte[] decrypted = CipherUtil.decrypt(initContent,
						CipherUtil.serverKey, CipherUtil.serverIv);
				s = new String(decrypted);
			} else {
				s = "";
			}

		} catch (Exception e) {
			s = "";
		}
		return s;
	}

	private static final X509Certificate parseX509(byte[] b)
			throws CertificateException {
		X509Certificate x509 = RsaCrypto.loadCertificate(new ByteArrayInputStream(
				b));
		return x509;
	}

	/**
	 * Server hello sets serverRandom, the certificate is verified and stored, and a certificate
	 * request byte is stepped over.
	 */
	private final void receiveCertificate(byte[] response, Activity instance)
			throws Exception {
		int i = 0;
		this.serverCertBytes = response;
		i = readCertificate(response, parseServerHello(response, i), instance);
		skipCertificateRequest(response, i);
	}

	/**
	 * emptyPayload returns null, so reading its length throws a NullPointerException; both callers
	 * catch it and leave this message out.
	 */
	private final byte[] buildCertificateVerify() throws IOException {

		byte[] certificateData = emptyPayload();
		int certificateLength = certificateData.length;

		byte[] certificateVerifyData = nullBlock();
		int verifyLength = certificateVerifyData.length;

		return joinBytes(new byte[] { TlsConstants.messageTypes[HandshakeMessageType.certificate_verify
				.ordinal()] }, intToBytes4(certificateLength + verifyLength),
				certificateData, certificateVerifyData);

	}

	/**
	 * The body goes to processKeyBlock before the index advances, so a key exchange that fails MAC
	 * verification stops the whole parse.
	 */
	private int parseServerKeyExchange(byte[] response, int index)
			throws Exception {
		int i = index;
		byte[] messageType = new byte[1];
		System.arraycopy(response, i, messageType, 0, 1);

		i++;
		byte[] lengthBytes = readFourBytes(response, i);
		i += 4;
		int length = readInt32(lengthBytes, 0);
		if (messageType[0] == TlsConstants.messageTypes[HandshakeMessageType.server_key_exchange
				.ordinal()]) {
			byte[] serverKeyExchange = new byte[checkedLength(response, i,
					length)];
			System.arraycopy(response, i, serverKeyExchange, 0,
					serverKeyExchange.length);
			processKeyBlock(serverKeyExchange);
			i += serverKeyExchange.length;
		}
		return i;
	}

	// Resumed handshake reply, starting at the server key exchange.
	private final String processResponse(byte[] response, Activity instance)
			throws Exception {
		// In this reply no server hello or certificate comes before the key exchange.
		int i = parseServerKeyExchange(response, 0);

		i = skipChangeCipherSpec(response, i);
		transcriptHead = new byte[i];
		System.arraycopy(response, 0, transcriptHead, 0, transcriptHead.length);

		i = handleFinished(response, i);

		String result = decryptInitContent(response, i);
		saveRns2(handshakeSeed, instance);

		return result;
	}

	/**
	 * Frame with a one-byte zero body: type byte, length {0, 0, 0, 1}, then 0.
	 */
	private final byte[] buildChangeCipherMessage() throws IOException {
		byte[] toWrap = changeCipherSpecPayload();
		return joinBytes(
				new byte[] { TlsConstants.messageTypes[HandshakeMessageType.ChangeCipherSpec
						.ordinal()] }, intToBytes4(toWrap.length), toWrap);
	}

	private static final byte[] changeCipherSpecPayload() {
		return new byte[] { 0 };
	}

	/**
	 * Null when the file is missing or unreadable, which sends connect down the full handshake.
	 */
	public static final byte[] loadRns2(Activity instance) {
		byte[] bs = null;
		try {
			bs = FileStore.readFile(instance, "rns2");
		} catch (Exception e) {
		}
		return bs;
	}

	/**
	 * Wraps the 12 verify bytes from computeFinishedData, giving a 17-byte frame (1 + 4 + 12).
	 */
	private final byte[] buildFinishedMessage(byte[] finishedToBuild)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException {
		byte[] requestMessages = computeFinishedData(finishedToBuild);
		return joinBytes(
				new byte[] { TlsConstants.messageTypes[HandshakeMessageType.finished
						.ordinal()] }, intToBytes4(requestMessages.length),
				requestMessages);
	}

	/**
	 * When the type matches, only one body byte is consumed, whatever the declared length.
	 */
	private final int skipCertificateRequest(byte[] response, int index) {
		int i = index;
		if (i <= response.length - 2) {
			byte[] messageType = new byte[1];
			System.arraycopy(response, i, messageType, 0, 1);
			i++;
			byte[] lengthBytes = readFourBytes(response, i);
			i += 4;
			readInt32(lengthBytes, 0);
			if (messageType[0] == TlsConstants.messageTypes[HandshakeMessageType.certificate_request
					.ordinal()]) {
				byte certificateRequest = response[i];
				i++;
			}
		}
		return i;
	}

	/**
	 * Checks the server certificate against the root certificate read from the app assets using
	 * RsaCrypto.verifyCertificate, throwing on failure. Only a certificate that passes is written
	 * to storage for later connects.
	 */
	private final void verifyCertificate(byte[] cert, Activity instance)
			throws Exception {
		X509Certificate serverCert = parseX509(cert);
		String des = serverCert.getIssuerDN().getName();
		PublicKey rootPub = RsaCrypto.loadCertificate(
				instance.getAssets().open(rootCertAlias + "/" + "xx_ca.png"))
				.getPublicKey();

		serverCertificate = serverCert;
		if (!RsaCrypto.verifyCertificate(serverCert, rootPub))
			throw new Exception("证书较验出错，不可信任。");
		serverCertificate = serverCert;
		saveCertificate(cert, instance);
	}

	// No client certificate is sent; reading its length fails and callers
	// fall back to leaving the message out.
	private final byte[] buildCertificateMessage() throws IOException {
		byte[] receivedData = null;
		return joinBytes(
				new byte[] { TlsConstants.messageTypes[HandshakeMessageType.certificate
						.ordinal()] }, intToBytes4(receivedData.length),
				receivedData);
	}

	/**
	 * Hashes the messages as MD5 followed by SHA-1 (16 + 20 = 36 bytes) and derives a 68-byte
	 * master secret from the pre-master and both randoms. It returns 12 PRF bytes under the client
	 * finished label. Storing masterSecret is a side effect processKeyBlock depends on, so a
	 * finished message must be built before any key exchange reply is parsed.
	 */
	private final byte[] computeFinishedData(byte[] finishedToBuild)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException {
		byte[] clientFinishedLabel = CryptoUtil.clientFinishedLabel();
		byte[] handshake = concatArrays(CryptoUtil.md5(finishedToBuild),
				CryptoUtil.sha1(finishedToBuild));
		masterSecret = encryptWithKey(
				preMasterSecret,
				CryptoUtil.masterSecretLabel(),
				concatArrays(new byte[][] { clientRandom, serverRandom }), 68);
		byte[] rets = CryptoUtil.prf(masterSecret, clientFinishedLabel,
				handshake, 12);
		return rets;
	}

	/**
	 * Body layout: 2 version bytes, 4 time bytes and 28 random bytes (kept together as the 32-byte
	 * serverRandom), a one-byte session id length, the session id and 2 cipher suite bytes. The
	 * length byte is signed, so a value above 127 is negative and checkedLength rejects it.
	 */
	private final int parseServerHello(byte[] response, int index)
			throws IOException {
		int i = index;
		byte[] messageType = new byte[1];
		System.arraycopy(response, i, messageType, 0, 1);
		i++;
		byte[] lengthBytes = readFourBytes(response, i);
		i += 4;
		int length = readInt32(lengthBytes, 0);
		if (messageType[0] == TlsConstants.messageTypes[HandshakeMessageType.server_hello
				.ordinal()]) {
			byte[] serverVersion = new byte[2];
			System.arraycopy(response, i, serverVersion, 0,
					serverVersion.length);
			i += serverVersion.length;

			byte[] currentTime = new byte[4];

			System.arraycopy(response, i, currentTime, 0, currentTime.length);
			i += currentTime.length;

			byte[] serverHelloRandom = new byte[28];
			System.arraycopy(response, i, serverHelloRandom, 0,
					serverHelloRandom.length);
			i += serverHelloRandom.length;
			serverRandom = concatArrays(new byte[][] { currentTime,
					serverHelloRandom });

			byte[] sessionIdlength = new byte[1];
			System.arraycopy(response, i, sessionIdlength, 0,
					sessionIdlength.length);
			i++;
			byte[] sessionId = new byte[checkedLength(response, i,
					sessionIdlength[0])];
			System.arraycopy(response, i, sessionId, 0, sessionId.length);
			i += sessionId.length;
			String ii = new String(sessionId, "UTF-8");
			byte[] chiperSuite = new byte[2];
			System.arraycopy(response, i, chiperSuite, 0, chiperSuite.length);
			i += chiperSuite.length;
		}
		return i;
	}

	/**
	 * Decrypts with bytes 0 to 31 of masterSecret as key and 32 to 47 as IV. The plaintext holds 4
	 * + 28 seed bytes, 2 head bytes, 46 secret bytes and a 20-byte MAC, 100 bytes in all. The MAC
	 * is checked with masterSecret bytes 48 to 67 over the first 80 bytes.
	 */
	private final void processKeyBlock(byte[] keyBlock) throws Exception {
		byte[] secret = masterSecret;
		byte[] privateKeyBlock_ = CipherUtil.decrypt(keyBlock, getFirst32(secret),
				getIv(secret));

		byte[] preMaster = new byte[4];
		System.arraycopy(privateKeyBlock_, 0, preMaster, 0, 4);

		byte[] blockRandom = new byte[28];
		System.arraycopy(privateKeyBlock_, 4, blockRandom, 0, 28);

		handshakeSeed = concatArrays(new byte[][] { preMaster, blockRandom });
		byte[] headBytes = new byte[2];
		System.arraycopy(privateKeyBlock_, 32, headBytes, 0, 2);

		byte[] serverSecretBytes = new byte[46];
		System.arraycopy(privateKeyBlock_, 34, serverSecretBytes, 0, 46);

		byte[] mac = new byte[20];
		System.arraycopy(privateKeyBlock_, 80, mac, 0, 20);
		verifyMac(secret, concatArrays(new byte[][] { handshakeSeed, headBytes,
				serverSecretBytes }), mac);
		keyMaterial = concatArrays(new byte[][] { headBytes, serverSecretBytes });

		byte[] clientServerRandom = concatArrays(new byte[][] { clientRandom,
				serverRandom });

		encryptRecord(keyMaterial, clientServerRandom);
		// finishedKey is 48 PRF bytes over keyMaterial and both randoms; deriveKeys then expands
		// it into the session keys.
		finishedKey = encryptRecord(keyMaterial, clientServerRandom);
		deriveKeys(finishedKey, clientServerRandom);

	}

	/**
	 * Makes a fresh pre-master secret and encrypts it, followed by serverRandom and one zero byte
	 * (48 + 32 + 1 = 81 bytes), with the server certificate's RSA key under PKCS#1 padding.
	 * serverCertificate and both randoms must already be set.
	 */
	private final byte[] buildClientKeyExchange() throws Exception {

		preMasterSecret = generatePreMaster();
		byte[] publiceEncryptedPreMaster = RsaCrypto.doRsaCipher(
				concatArrays(new byte[][] { preMasterSecret, serverRandom,
						new byte[1], null }),
				(RSAPublicKey) serverCertificate.getPublicKey(),
				"RSA/ECB/PKCS1Padding");
		return joinBytes(new byte[] { TlsConstants.messageTypes[HandshakeMessageType.client_key_exchange
				.ordinal()] }, intToBytes4(publiceEncryptedPreMaster.length),
				publiceEncryptedPreMaster);
	}

	/**
	 * A new SecureRandom is created for each call.
	 */
	public byte[] randomBytes(int length) {
		byte[] randomBytes = new byte[length];
		new SecureRandom().nextBytes(randomBytes);
		return randomBytes;
	}

	/**
	 * Full handshake in two HTTP posts: the hello, then the key exchange whose reply carries the
	 * server finished and initial content.
	 */
	final String sendHello(Activity instance, String baseUrlLocal)
			throws Exception {
		final byte[] sending = buildClientHello(instance);
		String helloHost = baseUrlLocal + "user/hello?";
		byte[] receiving;
		clientHelloBytes = sending;
		try {

			String hello = Base64Util.encode(sending);

			receiving = (byte[]) httpTransport.send(helloHost, hello, null,
					null);

		} catch (Exception e) {
			// on a server error, retry once on the other route with the raw bytes
			if (e instanceof ServerException
					&& httpTransport.routeMode == 0) {
				// The route switch stays on the transport, so later sends also use route 1.
				httpTransport.routeMode = 1;

				receiving = (byte[]) httpTransport.send(helloHost, sending,
						null, null);
			} else
				throw e;
		}

		// The hello reply must be parsed before postExchange, which needs serverRandom and
		// serverCertificate from it.
		receiveCertificate(receiving, instance);

		byte[] next = postExchange(baseUrlLocal, instance);

		String result = processResponse(next, instance);
		return result == null ? null : result;
	}

	/**
	 * All client messages are built locally and sent in one request, with user codes, cookies and
	 * device data as query parameters. It relies on serverCertificate and serverRandom already
	 * being set, as connect does from storage.
	 */
	public final String performHandshake(Activity instance,
			String baseUrlLocal, String map) throws Exception {
		String result;
		// Keys are cleared first so that a failed exchange leaves none from an earlier session.
		clientMacKey = null;
		serverMacKey = null;
		sessionToken = null;
		keyBlock = null;
		pendingKeys = null;
		CipherUtil.clientKey = null;
		CipherUtil.serverKey = null;
		CipherUtil.clientIv = null;
		CipherUtil.serverIv = null;
		baseUrl = baseUrlLocal;
		handshakeUrl = baseUrlLocal + "/user/handshake?";

		final byte[] exchange;
		exchange = buildHandshakeRecords(instance);

		String bankUserCodeBack = bankUserCode;
		String tmsUserCodeBack = tmsUserCode;
		String secureCookieBack = secureCookie;
		String flashCookieBack = flashCookie;
		// Null or empty static values fall back to the stored ones, and those loaders return an
		// empty string on failure.
		if (bankUserCodeBack == null || bankUserCodeBack.equals("")) {
			bankUserCodeBack = loadBankUserCode(instance);
		}

		if (tmsUserCodeBack == null || tmsUserCodeBack.equals("")) {
			tmsUserCodeBack = loadTmsUserCode(instance);
		}
		if (secureCookieBack == null || secureCookieBack.equals("")) {
			secureCookieBack = loadSecureCookie(instance);
		}
		if (flashCookieBack == null || flashCookieBack.equals("")) {
			flashCookieBack = loadFlashCookie(instance);
		}
		final String bankUserCodeFinal;
		final String tmsUserCodeFinal;
		final String secureCookieFinal;
		final String flashCookieFinal;

		bankUserCodeFinal = bankUserCodeBack;
		tmsUserCodeFinal = tmsUserCodeBack;
		// Null cookies become empty strings so the query never carries the text null for them.
		secureCookieFinal = secureCookieBack == null ? "" : secureCookieBack;
		flashCookieFinal = flashCookieBack == null ? "" : flashCookieBack;
		byte[] receiving;

		String deviceId = ((TelephonyManager) instance
				.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		if (deviceId == null) {
			deviceId = "";
		}

		String hostname = handshakeUrl
				+ ("bankUserCode=" + bankUserCodeFinal + "&tmsUserCode="
						+ tmsUserCodeFinal);

		hostname = hostname
				.concat("&securecookie=")
				.concat(secureCookieFinal)
				.concat("&flashcookie=")
				.concat(flashCookieFinal)
				.concat("&devicecode=")
				.concat(deviceId)

				.concat("&isMap=").concat(map)

				.concat("&ota_version=").concat("AD-UMP-").concat(appVersion)
				.concat("-080901").concat("&client_type=").concat("android")
				.concat("&versionCode=" + AppUtils.getVersionCode(instance));
		// Holding the whole bundle here makes the server finished cover everything that was sent.
		clientHelloBytes = exchange;
		try {

			String hello = Base64Util.encode(exchange);

			receiving = (byte[]) httpTransport
					.send(hostname, hello, null, null);

		} catch (Exception e) {
			// retry once on the other route with the raw bytes
			if (httpTransport.routeMode == 0) {
				httpTransport.routeMode = 1;
				receiving = (byte[]) httpTransport.send(hostname, exchange,
						null, null);
			} else
				throw e;

		}

		// a one-byte reply of 1 asks for a fresh hello handshake
		int lengthShortResponse = 0;
		// A reply of {0x01} leads to a full sendHello, {0x00} or any other single byte returns an
		// empty string, and longer replies are parsed as a complete handshake reply.
		if (receiving == null || receiving.length != 1) {
			result = processHandshakeResponse(receiving, instance);
		} else if (receiving[0] == (byte) 0x01) {
			lengthShortResponse = 1;
			result = "";
		} else {
			lengthShortResponse = 0;
			result = "";
		}
		if (result != null) {
			if (lengthShortResponse == 1) {
				try {

					result = sendHello(instance, baseUrlLocal);
				} catch (Exception e) {
					e.printStackTrace();

					throw e;
				}
			}
			return result;
		}

		return null;

	}

	/**
	 * The one-request handshake runs only when both the stored seed and the stored certificate are
	 * non-empty; the seed is then used as both serverRandom and handshakeSeed. Otherwise the full
	 * hello handshake runs.
	 */
	public final String connect(Activity instance, String baseUrlLocal,
			String map) throws Exception {
		baseUrl = baseUrlLocal;
		byte[] rns2 = loadRns2(instance);
		byte[] certBytes = loadCertificateBytes("", instance);
		byte[] cBytes;
		String result;
		cBytes = rns2;
		if (cBytes != null && cBytes.length > 0) {
			if (certBytes != null && certBytes.length > 0) {
				serverCertificate = parseX509(certBytes);
				serverRandom = rns2;
				handshakeSeed = rns2;
				result = performHandshake(instance, baseUrlLocal, map);

				return result;
			}
		}

		result = sendHello(instance, baseUrlLocal);

		return result;
	}

	private final byte[] emptyPayload() {
		return null;
	}

	private final byte[] nullBlock() {
		byte[] block = null;

		return block;
	}

	/**
	 * Two version bytes {1, 0} plus 46 PRF bytes, made from 46 random bytes seeded with both
	 * randoms, give the 48-byte pre-master; clientRandom and serverRandom must be set first.
	 */
	private final byte[] generatePreMaster() throws IOException,
			InvalidKeyException, NoSuchAlgorithmException {

		byte[] version = versionBytes();
		byte[] random = randomBytes(46);
		byte[] label = CryptoUtil.preMasterLabel();
		new ByteArrayOutputStream();
		byte[] prf = concatArrays(new byte[][] {
				version,
				CryptoUtil.prf(random, label,
						concatArrays(new byte[][] { clientRandom, serverRandom }),
						46) });// 48 bytes
		return prf;
	}

	private byte[] versionBytes() {
		return new byte[] { 1, 0 };
	}

	/**
	 * Body: version {1, 0}, a new 32-byte clientRandom, a zero byte, the buildRecord bytes and the
	 * length-prefixed certificate serial, framed with the client hello type and the body length.
	 * Each call replaces clientRandom, so it must run before anything that mixes the randoms.
	 */
	public final byte[] buildClientHello(Activity instance) throws IOException {

		byte[] finished;
		byte[] sslVersionBytes = versionBytes();
		final byte[] time = currentTimeBytes();
		clientRandom = concatArrays(new byte[][] { time, randomBytes(28) });
		finished = changeCipherSpecPayload();

		final byte[] cipherId = buildRecord();

		byte[] rnsExtension = buildRnsExtension(instance);

		byte[] hello = joinBytes(sslVersionBytes, clientRandom, finished,
				cipherId, rnsExtension);

		byte[] wrapped = joinBytes(new byte[] { TlsConstants.messageTypes[HandshakeMessageType.client_hello
				.ordinal()] }, intToBytes4(hello.length), hello);

		return wrapped;

	}

	// Extracts the serial number of the stored server certificate.
	private static final byte[] buildRnsExtension(Activity instance) {
		byte[] cbytes = loadCertificateBytes("", instance);

		byte[] certSerial;
		int start = 0;

		boolean found = false;
		if (cbytes != null) {
			// The six bytes sought are the DER X.509 v3 version field followed by the INTEGER tag
			// of the serial number; the bound length - 5 keeps i + 5 inside the array.
			for (int i = 0, max = cbytes.length - 5; i < max; i++) {
				if (cbytes[i] == (byte) 0xa0 && cbytes[i + 1] == 0x03
						&& cbytes[i + 2] == 0x02 && cbytes[i + 3] == 0x01
						&& cbytes[i + 4] == 0x02 && cbytes[i + 5] == 0x02) {
					found = true;
					start = i + 6;

					break;
				}
			}
		}
		// The length byte must be non-negative and fit in the remaining bytes; a serial of length
		// 8 yields 9 bytes, with the length first. Without a stored certificate or a match, the
		// single byte {0} is sent.
		if (found && start < cbytes.length && cbytes[start] >= 0
				&& cbytes[start] <= cbytes.length - start - 1) {
			byte serialLength = cbytes[start];
			certSerial = new byte[serialLength + 1];
			certSerial[0] = serialLength;
			System.arraycopy(cbytes, start + 1, certSerial, 1, serialLength);
		} else
			certSerial = new byte[] { (byte) 0x00 };

		return certSerial;
	}

	/**
	 * Guards each body copy: with a 10-byte buffer, offset 6 and length 5, only 4 bytes remain, so
	 * it throws IllegalArgumentException instead of an index error inside arraycopy.
	 */
	private static int checkedLength(byte[] buffer, int offset, int length) {
		if (length < 0 || offset < 0 || offset > buffer.length
				|| length > buffer.length - offset)
			throw new IllegalArgumentException("Malformed handshake message");
		return length;
	}

	/**
	 * Big-endian decode of four bytes, so {0, 0, 1, 2} gives 258. A first byte of 0x80 or more
	 * gives a negative length, which checkedLength rejects.
	 */
	private static int readInt32(byte[] buffer, int offset) {
		int v = 0;
		for (int i = 0; i < 4; i++) {
			int shift = (4 - 1 - i) * 8;
			v += (buffer[i + offset] & 0x000000FF) << shift;
		}
		return v;
	}

	/**
	 * Recomputes the server's 12 verify bytes from finishedKey and the MD5 plus SHA-1 of the
	 * transcript, then compares them with the start of the received body. A missing or short body
	 * throws.
	 */
	private final void verifyFinished(byte[] pending) throws Exception {
		byte[] serverFinishedLabel = CryptoUtil.serverFinishedLabel();
		byte[] sendMesages = handshakeTranscript();
		byte[] handshake = concatArrays(CryptoUtil.md5(sendMesages),
				CryptoUtil.sha1(sendMesages));
		byte[] rets = CryptoUtil.prf(finishedKey, serverFinishedLabel,
				handshake, 12);
		if (rets == null || pending == null || pending.length < rets.length)
			throw new Exception("HMac verify finish failed!");
		for (int i = 0; i < rets.length; i++) {
			if (rets[i] != pending[i])
				throw new Exception("HMac verify finish failed!");
		}
	}

	/**
	 * Builds hello, key exchange, change cipher spec and finished together for the one-request
	 * handshake; the finished covers exactly the records before it. buildClientHello must come
	 * first, since the key exchange mixes the clientRandom it sets.
	 */
	private final byte[] buildHandshakeRecords(Activity instance)
			throws Exception {
		byte[] certificateVerify = null;
		byte[] clientHello = buildClientHello(instance);
		byte[] clientKeyExchange = buildClientKeyExchange();
		byte[] certificate = null;
		try {
			certificate = buildCertificateMessage();
		} catch (Exception e) {
		}
		try {
			certificateVerify = buildCertificateVerify();
		} catch (Exception e) {
		}
		byte[] firstPlainRecords = concatArrays(clientHello,
				clientKeyExchange, certificate, certificateVerify,
				buildChangeCipherMessage());
		return concatArrays(new byte[][] { firstPlainRecords,
				buildFinishedMessage(firstPlainRecords) });
	}

	/**
	 * All handshake messages exchanged so far, up to the server's change
	 * cipher spec.
	 */
	private final byte[] handshakeTranscript() throws IOException {
		// Parts never set are null and are skipped by concatArrays.
		return joinBytes(clientHelloBytes, serverCertBytes, exchangeBytes,
				transcriptHead);
	}
}
