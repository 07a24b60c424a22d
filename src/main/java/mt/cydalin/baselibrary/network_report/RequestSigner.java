/*
 * Helpers for the reporting API: turning a JSON string into a request body, reading a body back as
 * text, and computing a signature over request parameters. sign builds a canonical string from the
 * parameters sorted by key and wraps it with ReportConfig's prefix and suffix. It returns the
 * lowercase hex MD5 of that string through CryptoUtils.toHex. toRequestBody is reached through the
 * lazily created singleton, while the other two methods are static.
 */
package mt.cydalin.baselibrary.network_report;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mt.cydalin.baselibrary.utils.UIUtils;
import mt.cydalin.baselibrary.utils.klog.KLog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 *
 * @ClassName:RequestSigner
 */

public class RequestSigner {

    /**
     * Returns an empty string for a null body and, if writing fails, the exception message in
     * place of the content.
     */
    public static String bodyToString(final RequestBody body) {
        try {
            final Buffer buffer = new Buffer();
            if (body != null)
                body.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return e.getMessage();
        }
    }

    public static String sign(Map<String, String> params) {
        // 对请求参数的设置进行排序
        List<String> paramsKeyList = new ArrayList<>();
        // Keys are sorted in natural String order and entries with null values are dropped, so for
        // {b=2, a=1} the joined text is a:1;b:2.
        paramsKeyList.addAll(params.keySet());
        Collections.sort(paramsKeyList);
        StringBuilder paramsStr = new StringBuilder();
        for (String key : paramsKeyList) {
            if (params.get(key) != null) {
                // The value is encoded and then decoded so that characters URLDecoder would alter
                // survive. For example, a+b becomes a%2Bb and decodes back to a+b, whereas
                // decoding alone would give a b.
                paramsStr.append(key).append(":").append(URLDecoder.decode(urlEncode(params.get(key)))).append(";");
            }
        }
        // Drops the separator after the last entry; with no entries there is none and the index is
        // -1.
        int lastSeparator = paramsStr.lastIndexOf(";");
        if (lastSeparator >= 0) {
            paramsStr.deleteCharAt(lastSeparator);
        }
        // For the example above, the digested text is the prefix, a:1;b:2 and the suffix joined by
        // semicolons.
        String url = String.format("%s;%s;%s", ReportConfig.signPrefix, paramsStr.toString(), ReportConfig.signSuffix);
        KLog.v("ApiConstants", paramsStr.toString());
        // The result is an empty string when MD5 is unavailable or UTF-8 encoding fails.
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            KLog.e("exception:" + e.toString());
        }
        byte[] hash = {};
        if (md != null) {
            try {
                hash = md.digest(url.getBytes("UTF-8"));
                return CryptoUtils.toHex(hash).toLowerCase();
            } catch (UnsupportedEncodingException e) {
                KLog.e("exception:" + e.toString());
                return "";
            }
        }
        return "";
    }

    private static class SingletonHolder {
        private static final RequestSigner instance = new RequestSigner();
    }

    public static RequestSigner getInstance() {
        return RequestSigner.SingletonHolder.instance;
    }

    private static String urlEncode(String source) {
        return source.replace("%", "%25").replace("+", "%2B").replace("'", "%27").replace("#", "%23").replace("=", "%3D").replace("?", "%3F").replace(" ", "%20").replace("&", "%26").replace("\"", "%22");
    }

    public RequestBody toRequestBody(String jsonData) {
        if (UIUtils.isDebug())
            KLog.d("request data:" + jsonData);
        return
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
    }
}
