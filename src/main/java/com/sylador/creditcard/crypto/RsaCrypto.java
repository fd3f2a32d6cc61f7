/*
 * Encrypts a string of decimal digits with an RSA public key carried in a Base64 blob. hexToBytes
 * frames the digits into bytes, the modulus and exponent are sliced out of the decoded blob,
 * buildPublicKeySpec and KeyFactory turn them into a key, doRsaCipher encrypts with PKCS#1
 * padding, and bytesToHex renders the ciphertext. The class also parses X.509 certificates and
 * checks their signatures against a public key. Every method is static and none writes shared
 * state.
 */
package com.sylador.creditcard.crypto;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import com.sylador.creditcard.util.MessageUtil;

public class RsaCrypto {
	
    // RSA public key modulus (129 bytes); placeholder value
    static final byte[] publicKeyData = new byte[129];

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String encryptRsa(String txt_context, String public_key) {
		String encryptbuf = null;
		byte[] temp = hexToBytes(txt_context);
		byte[] pkbs = Base64Util.decodeToBytes(public_key);
		byte[] M = null;
		byte[] E = null;
		// the modulus starts at offset 6; 2048-bit keys are longer than 257 bytes
		if(pkbs.length > (256+1)) {
			M = new byte[256+1];
			System.arraycopy(pkbs, 6, M, 0, 256+1);
		} else {
			M = new byte[128+1];
			System.arraycopy(pkbs, 6, M, 0, 128+1);
		} 
		// the public exponent is the last 3 bytes
		E = new byte[3];
		System.arraycopy(pkbs, pkbs.length - 3, E, 0, 3);
		String resultbuf = null;
		try {
			
			// BigInteger reads these bytes as big-endian two's complement, so the first byte of
			// the slice decides the sign. Any failure from here through encryption is printed, and
			// the method returns null.
			RSAPublicKeySpec pu = buildPublicKeySpec(M, E);
			RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(pu);
			if(publicKey != null) {
				
				byte[] encryptbs = doRsaCipher(temp, publicKey, "RSA/ECB/PKCS1Padding");
				resultbuf = bytesToHex(encryptbs);
				MessageUtil.logTagged("ff", resultbuf.length()+"");
				logDebug(">>>>>>>"+resultbuf);
			} 
		} catch(Exception e){
			e.printStackTrace();
		}
		return resultbuf;
	}
    
    static void logDebug(String msg) {
	}
    
    /**
     * Renders each byte as two lowercase hex characters, padding values below 0x10 with a zero, so
     * 0x0A gives "0a". Null or empty input returns null rather than "".
     */
    public static String bytesToHex(byte[] bytes) {
		StringBuilder stringBuilder = new StringBuilder("");
		int i;
		if (bytes == null || bytes.length <= 0) {
			return null;
		}
		for (i = 0; i < bytes.length; i++) {
			int v = bytes[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}
    
    /**
     * Parses one X.509 certificate from the stream and throws CertificateException if the data
     * cannot be parsed.
     */
    public static X509Certificate loadCertificate(InputStream in) throws CertificateException {
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
	    return (X509Certificate) cf.generateCertificate(in);
	}
	
	public static RSAPublicKeySpec buildPublicKeySpec(byte[] modulus, byte[] pbe) {
		try {
			BigInteger M = new BigInteger(modulus);
			BigInteger E = new BigInteger(pbe);
			return new RSAPublicKeySpec(M, E);
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Reports true only when verify returns without throwing. Every exception, whether a bad key,
	 * a bad signature or a missing algorithm, collapses to false.
	 */
	public static boolean verifyCertificate(Certificate certificate, PublicKey publicKey) {
		boolean status = false;
		try {
			certificate.verify(publicKey);
			status = true;
		} catch (InvalidKeyException e) {
		} catch (CertificateException e) {
		} catch (NoSuchAlgorithmException e) {
		} catch (NoSuchProviderException e) {
		} catch (SignatureException e) {
		} catch (Exception e) {
		}
		return status;
	}
	
	// packs decimal digit pairs into bytes, prefixed with 0x06 and followed by four 0xFF bytes
	public static byte[] hexToBytes(String hexString){
		// Sizes the array for one leading byte, one byte per digit pair and four trailing bytes.
		// Input must have even length and hold only 0-9: a letter makes parseInt throw, and an odd
		// length makes substring throw. Example: "1234" gives 06 12 34 FF FF FF FF.
		byte [] data =  new byte[hexString.length()/2+1+4];
		byte [] buffer;
		int index = 0;
		int nn =0;
		buffer = new byte[1] ;
		buffer[0] = 0x06;
		data[nn++]=buffer[0];
		while (index<hexString.length()){
			buffer[0] =
					(byte)(Integer.parseInt(hexString.substring(index, index+1))<<4 |
							Integer.parseInt(hexString.substring(index+1, index+2)));
			data[nn++]=buffer[0];
			index+=2;
		}
		buffer[0] = (byte)0xFF;
		data[nn++]=buffer[0];
		data[nn++]=buffer[0];
		data[nn++]=buffer[0];
		data[nn++]=buffer[0];
		return data;
	}
	
	/**
	 * Any failure in lookup, init or doFinal is replaced by a new Exception carrying a fixed
	 * message.
	 */
	public static byte[] doRsaCipher(byte[] src, RSAPublicKey pbk, String cipher_algo) throws Exception {
		try {
			Cipher cp = Cipher.getInstance(cipher_algo);
			cp.init(Cipher.ENCRYPT_MODE, pbk);
			return cp.doFinal(src);
		}catch (Exception e) {
			throw new Exception("RSA加密出出错！");
		}
	}
}
