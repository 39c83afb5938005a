/*
 * Hashes byte arrays with MD5 and renders the digest as lowercase hex: md5Hex calls md5 for the
 * raw digest, then toHexString turns each byte into two characters from HEX_DIGITS.
 */
package com.alibaba.mtl.log.d;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 使用MD5算法加密，并输出成16进制字符串。
 */
public class HexMd5Util {
	/** char for hex output */
	public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * 转换为16进制字符串
	 */
	public static String toHexString(byte[] data) {
		StringBuilder builder = new StringBuilder(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			// The high nibble comes first and is masked before shifting, so a negative byte such
			// as 0xAB yields index 10, then 11, giving "ab".
			builder.append(HEX_DIGITS[(data[i] & 0xf0) >>> 4]);
			builder.append(HEX_DIGITS[data[i] & 0x0f]);
		}
		return builder.toString();
	}

	/**
	 * 先md5加密再转换为16进制字符串
	 */
	public static String md5Hex(byte[] data) {
		byte[] mdata = md5(data);
		if (mdata != null) {
			return toHexString(mdata);
		} else {
			// Reached when md5 returns null, that is for null input or when MD5 is unavailable; a
			// fixed string is returned instead of null.
			return "0000000000000000";
		}
	}

	/**
	 * 先md5加密
	 */
	public static byte[] md5(byte[] data) {
		if (data != null) {
			try {
				MessageDigest messageDigest = MessageDigest.getInstance("MD5");
				messageDigest.update(data);
				return messageDigest.digest();
			} catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}

}
