/*
 * Turns strings into lowercase hexadecimal digests with two characters per byte. encodePassdigest
 * hashes the platform default charset bytes with MD5, and toHashValue hashes UTF-8 bytes with
 * SHA-1 or SHA-256. The results are 32, 40 or 64 characters long.
 */
package com.calnelin.roomclip.infrastructure.misc;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class PassCrypt {
	private static String bytesToHexString(byte[] hashBytes)  {
		StringBuilder builder = new StringBuilder();
		for( int i = 0; i < hashBytes.length; i++ ){
			// Masking maps a signed byte to 0–255, and the padding keeps two digits, so byte 10
			// becomes "0a", not "a".
			int value = hashBytes[i] & 0xFF;
			if( value < 0x10 ){
				builder.append("0");
			}
			builder.append(Integer.toHexString(value));
		}
		return builder.toString();
	}

	public static String encodePassdigest(String password) {
		byte[] bsPass = null;
		try {
			MessageDigest hash = MessageDigest.getInstance("MD5");
			hash.update(password.getBytes());
			bsPass = hash.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return bytesToHexString(bsPass);
	}


	public static String sha1Hash(String value){
		return toHashValue(value, "SHA-1");
	}

	public static String sha256Hash(String value){
		return toHashValue(value, "SHA-256");
	}

	private static String toHashValue( String value, String algorithm ){

		try{
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			byte[] bytes = value.getBytes("UTF-8");
			digest.update( bytes, 0, bytes.length );
			bytes = digest.digest();

			StringBuilder sb = new StringBuilder();
			for( byte b : bytes ){
				// Formatter prints a negative byte as its 8-bit unsigned value, so -1 becomes
				// "ff".
				sb.append( String.format("%02x", b) );
			}
			return sb.toString();

		}catch( NoSuchAlgorithmException e ){
			e.printStackTrace();
		}catch( UnsupportedEncodingException e ){
			e.printStackTrace();
		}

		// Reached only when the algorithm or the charset is unavailable.
		return null;
	}
}
