/*
 * Two string helpers: one reorders a code in groups of four characters, the other decodes a
 * lowercase hex string into bytes.
 */
package mt.cydalin.baselibrary.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mt.cydalin.baselibrary.utils.klog.KLog;

public class ByteAndStringUtils {

    /**
     * Reverses the characters within each consecutive group of four.
     * */
    public static String dealArDCode(String code) {
        List<String> codeList = new ArrayList<>();
        StringBuilder hexStr = new StringBuilder();
        char[] ch = code.toCharArray();
        // Each group is reversed when its fourth character arrives, and a shorter tail is reversed
        // at the last character. For example, "123456" gives "4321" and "65", joined as "432165";
        // empty input gives "".
        for (int i = 0; i < ch.length; i++) {
            hexStr.append(ch[i]);
            if ((i + 1) % 4 == 0) {
                codeList.add(hexStr.reverse().toString());
                hexStr = new StringBuilder();
            } else if (i + 1 == code.length()) {
                //判断非4个数字结束时
                codeList.add(hexStr.reverse().toString());
                hexStr = new StringBuilder();
            }
        }
        // hexStr is always empty after the loop, so it is reused to join the groups.
        for (String hexLocalStr : codeList) {
            hexStr.append(hexLocalStr);
        }

        KLog.d("code=" + code + " deal end=" + hexStr.toString());
        return hexStr.toString();
    }

    private static final String hexString = "0123456789abcdef";
    /**
     * Decodes pairs of hex digits looked up in hexString; for example, "0aff" gives {0x0a, 0xff}.
     * An odd-length string throws at charAt(i + 1), which is caught, so null is returned.
     */
    public static byte[] str16DecodeToByteArray(String str) {
        ByteArrayOutputStream baos = null;
        byte[] decodedBytes = null;
        try {
            baos = new ByteArrayOutputStream(str.length() / 2);
            for (int i = 0; i < str.length(); i += 2) {
                int high = hexString.indexOf(str.charAt(i));
                int low = hexString.indexOf(str.charAt(i + 1));
                int value = (high << 4) | low;
                baos.write(value);
            }
            decodedBytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return decodedBytes;

    }
}
