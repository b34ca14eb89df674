/*
 * Computes a request signature. The map is turned into key=value strings, sorted and joined with
 * "&", then placed between the upper-cased HTTP method and the secret on separate lines. That text
 * is hashed with MD5, turned into lowercase hex, and passed through Codec.encode, whose output is
 * returned.
 */
package com.teltevel.live.net.sign;

import com.teltevel.live.net.codec.Codec;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Signer 计算签名
 */
public class RequestSigner {
    /**
     * 计算摘要，转为小写十六进制后再编码
     */
    private static String md5Hex(String value)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(value.getBytes("UTF-8"));
        byte[] digest = md.digest();

        StringBuffer hexstr = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            // Masking makes each byte unsigned, and the padding keeps two hex digits per byte. For
            // example, -1 becomes 255 and then "ff", while 10 becomes "0a".
            int unsigned = digest[i] & 0xFF;
            if (unsigned < 0x10) {
                hexstr.append("0");
            }
            hexstr.append(Integer.toHexString(unsigned));
        }
        // The 32-character hex string is converted with the platform default charset before
        // Codec.encode.
        return Codec.encode(hexstr.toString().toLowerCase().getBytes());
    }

    /**
     * 签名: 摘要(requestMethod + "\n" + 排序后的 key=value&key=value + "\n" + secret)
     */
    public static String sign(String httpMethod, Map<String, String> params, String secret)
            throws Exception {
        // For GET with {b=2, a=1} and secret s, the hashed text is "GET\na=1&b=2\ns". With a null
        // map the middle line is empty: "GET\n\ns".
        String temp = httpMethod.toUpperCase() + "\n" + joinSorted(toPairList(params)) + "\n"
                + secret;
        return md5Hex(temp);
    }

    /**
     * map 转为 key=value 列表，map 为 null 时返回空列表
     */
    private static List<String> toPairList(Map<String, String> params) {
        List<String> list = new ArrayList<String>();
        if (params != null) {
            for (String key : params.keySet()) {
                list.add(key + "=" + params.get(key));
            }
        }
        return list;
    }

    /**
     * 排序后用 & 拼接参数
     */
    private static String joinSorted(List<String> pairList) {
        // Whole "key=value" strings are compared, not bare keys. For example, "a=1" sorts before
        // "ab=2" because '=' is below 'b'.
        Collections.sort(pairList, new KeyComparator());
        String joined = "";
        for (int i = 0; i < pairList.size(); i++) {
            joined += pairList.get(i);
            if (i != pairList.size() - 1) {
                joined += "&";
            }
        }
        return joined;
    }

    private static class KeyComparator implements Comparator<String> {
        @Override
        public int compare(String left, String right) {
            return left.compareTo(right);
        }
    }
}
