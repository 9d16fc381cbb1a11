/*
 * Two public signing entry points, one for text and one for bytes, plus a private hex helper, each
 * hand their arguments to Vmp.call1 and cast the result.
 */
package org.garlebex.util;

import org.garlebex.vmp.Vmp;

public class HmacSHA1Encryption {

    private static final String MAC_NAME = "HmacSHA1";

    private static final String ENCODING = "UTF-8";

    /**
     * 使用 HMAC-SHA1 签名方法对对encryptText进行签名
     *
     * @param encryptText 被签名的字符串
     * @param encryptKey 密钥
     * @return 返回被加密后的字符串
     * @throws Exception
     */
    public static String HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
        return (String) Vmp.call1(374, new Object[]{encryptText, encryptKey});
    }

    private static StringBuilder bytesToHexString(byte[] bytes) {
        return (StringBuilder) Vmp.call1(375, new Object[]{bytes});
    }

    /**
     * Differs from HmacSHA1Encrypt only in taking byte[] input and in its index. The two names
     * differ just by the case of the first letter.
     */
    public static String hmacSHA1Encrypt(byte[] encryptText, String encryptKey) throws Exception {
        return (String) Vmp.call1(376, new Object[]{encryptText, encryptKey});
    }


}
