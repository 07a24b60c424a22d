/*
 * Builds one shared OkHttpClient, and Retrofit builders on top of it. Each request passes through
 * three interceptors in the order they are added. The header interceptor adds client headers, a
 * timestamp and a "vc" signature query parameter. The error recovery interceptor retries failed
 * GETs and rewrites JSON 400/401 responses as 200. The logging interceptor retries again, buffers
 * the body and logs it in debug builds. The header interceptor caches the device ID on the
 * singleton and refreshes the access token for each request.
 */
package mt.cydalin.baselibrary.network_report;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import mt.cydalin.baselibrary.network.ResponseConverterFactory;
import mt.cydalin.baselibrary.utils.SaveUtils;
import mt.cydalin.baselibrary.utils.ToolUtil;
import mt.cydalin.baselibrary.utils.UIUtils;
import mt.cydalin.baselibrary.utils.klog.KLog;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;

public class HttpClientManager {

    public interface HeadersProvider {
        HashMap<String, String> getHeaders();
    }

    /**
     * Static, so every caller shares it; getOkHttpClient creates it on first use.
     */
    private static OkHttpClient client;
    /**
     * The holder defers creating the instance until getInstance first runs, and class
     * initialization makes that creation happen exactly once.
     */
    private static class SingletonHolder {
        private static final HttpClientManager INSTANCE = new HttpClientManager();
    }

    public static HttpClientManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns an unbuilt builder so callers can still add settings; it already carries the shared
     * client, the response converter and the RxJava2 call adapter.
     */
    public Retrofit.Builder createRetrofit(String url) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(getOkHttpClient())
                .baseUrl(url)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return builder;
    }

    /**
     * Runs after the header interceptor, so its retries resend the already signed request with the
     * same timestamp and vc.
     */
    private final Interceptor errorRecoveryInterceptor = chain -> {
        Request request = chain.request();
        Response response = null;
        try {
            response = chain.proceed(request);
        }catch (Exception e){
            // Only a GET that failed with an IOException is retried, with up to two more attempts.
            // Other methods, other exception types and a failed last attempt propagate to the
            // caller.
            if (chain.request().method().equals("GET")
                    && (e instanceof EOFException || e instanceof IOException)){
                try {
                    KLog.e("EOFException or IOException to retry");
                    response = chain.proceed(request.newBuilder().build());
                } catch (Exception e2) {
                    KLog.e("EOFException or IOException to retry2222");
                    try {
                        response = chain.proceed(request.newBuilder().build());
                    }catch (Exception e22){
                        throw e22;
                    }
                }
            }else {
                throw e;
            }
        }


        // A 400 or 401 whose Content-Type contains application/json is passed upward as code 200
        // with the same body, headers and message, so the converter receives the JSON error body
        // as a normal response. For example, a 401 with "application/json; charset=utf-8" becomes
        // a 200; all other responses pass through unchanged.
        if ((response != null) && (response.code() == 400 || response.code() == 401) && response.headers() != null && response.headers().get("Content-Type") != null && (response.headers().get("Content-Type").contains("application/json"))) {

            return new Response.Builder()
                    .body(response.body())
                    .headers(response.headers())
                    .code(HttpURLConnection.HTTP_OK)
                    .request(request)
                    .message(response.message())
                    .protocol(response.protocol())
                    .build();

        } else {
            return response;
        }
    };

    /**
     * Holds the platform default trust managers, which getOkHttpClient passes to the TLS context.
     */
    final TrustManager[] trustAllCerts = platformTrustManagers();

    /**
     * Initialising the factory with a null KeyStore loads the system default trust store. A
     * failure becomes an unchecked IllegalStateException, which surfaces while the singleton is
     * constructed.
     */
    private static TrustManager[] platformTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * deviceId is looked up once and then kept; accessToken is re-read on every request.
     */
    private String deviceId = "";
    private String accessToken = "";
    private HeadersProvider headersProvider;

    /**
     * An inner class, so it can read and update the manager's fields.
     */
    private class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // An empty deviceId triggers a lookup through DeviceIdHelper, which reads or creates
            // the persisted ID.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceIdHelper.getDeviceId(UIUtils.getContext());
            }
            // Read on every request, so a newly saved token takes effect without rebuilding the
            // client; when no token is stored, Authorization is sent empty.
            accessToken = SaveUtils.getInstance(UIUtils.getContext()).getString("acc_token", "");
            // User-Agent is removed first so only this value is sent. The other headers are added
            // without being removed, so a request that already carries one of them sends both
            // values.
            builder.removeHeader("User-Agent")
                    .addHeader("User-Agent", KLog.mGlobalTag + "/" + UIUtils.versionName + " (Android " + Build.VERSION.RELEASE + ")")
                    .addHeader("X-Client-Type", "4")
                    .addHeader("X-Platform", "1")
                    .addHeader("X-Client-Sn", deviceId)
                    .addHeader("X-App-Key", ReportConfig.appId)
                    .addHeader("X-Client-Ver", UIUtils.versionName)
                    .addHeader("X-Lang", ToolUtil.getDeviceDefaultLanguage())
                    .addHeader("X-Timezone", TimeZone.getDefault().getID())
                    .addHeader("Accept-Language", ToolUtil.getLanguage())
                    .addHeader("X-Prod-Ver", UIUtils.versionName)
                    .addHeader("Authorization", accessToken);
            // When a provider is set, its entries replace same-named headers; removing the header
            // first leaves one value per key. A null value for a listed key throws
            // NullPointerException, and getHeaders is called again for each lookup.
            if (headersProvider != null && !headersProvider.getHeaders().isEmpty()) {
                for (String key : headersProvider.getHeaders().keySet()) {
                    builder.removeHeader(key);
                    builder.addHeader(key, Objects.requireNonNull(headersProvider.getHeaders().get(key)));
                }
            }
            // sign
            HashMap<String, String> paramMap = new HashMap<>(10);
            // The signature input is every query parameter plus the timestamp and, when non-empty,
            // the body as a string under "body". A repeated query name contributes only the value
            // returned by queryParameter.
            for (String paramKey : request.url().queryParameterNames()) {
                paramMap.put(paramKey, request.url().queryParameter(paramKey));
            }
            long timeMillis = System.currentTimeMillis();
            paramMap.put("timestamp", String.valueOf(timeMillis));
            String body = RequestSigner.bodyToString(request.body());
            if (!TextUtils.isEmpty(body)) {
                paramMap.put("body", body);
            }
            // The URL and the signed map carry the same timestamp. setEncodedQueryParameter
            // replaces any existing timestamp or vc parameter rather than adding a second one.
            HttpUrl httpUrl = request.url().newBuilder()
                    .setEncodedQueryParameter("timestamp", String.valueOf(timeMillis))
                    .setEncodedQueryParameter("vc", RequestSigner.sign(paramMap))
                    .build();
            builder.url(httpUrl);
            return chain.proceed(builder.build());
        }
    }

    /**
     * Added last, so it sits nearest the network and its timing covers only the network call and
     * its own retries.
     */
    private final Interceptor loggingInterceptor = chain -> {
        try {
            Request request = chain.request();
            long start = System.nanoTime();
            if (UIUtils.isDebug()) {
                KLog.d(String.format("Sending %s request %s %n%s",
                        request.method(),
                        request.url(),
                        request.headers()));
            }

            Response response =null;
            try {
                response = chain.proceed(request);
            }catch (Exception e){
                if (chain.request().method().equals("GET")
                        && (e instanceof EOFException || e instanceof IOException)){
                    try {
                        KLog.e("EOFException or IOException to retry");
                        response = chain.proceed(request.newBuilder().build());
                    } catch (Exception e2) {
                        KLog.e("EOFException or IOException to retry2222");
                        try {
                            response = chain.proceed(request.newBuilder().build());
                        }catch (Exception e22){
                            throw e22;
                        }
                    }
                }else {
                    throw e;
                }
            }
            // When proceed returned normally, response is already set; this proceeds again only if
            // that result was null.
            response = response==null? chain.proceed(request): response;
            long end = System.nanoTime();
            ResponseBody responseBody = response.body();
            String responseStr = "";
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone
                // leaves the buffer unread, so the caller can still consume the body.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                // UTF-8 is the default when the response has no Content-Type.
                Charset charset = StandardCharsets.UTF_8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = parseCharset(contentType);
                }
                if (charset != null) {
                    responseStr = buffer.clone().readString(charset);
                }
            }
            // Elapsed nanoseconds become milliseconds with one decimal; for example, 12,345,678 ns
            // prints as 12.3ms.
            if (UIUtils.isDebug()) {
                KLog.d(String.format(Locale.getDefault(), "Received %s response for %s in %.1fms %d %n %s",
                        response.request().method(),
                        response.request().url(),
                        (end - start) / 1e6d,
                        response.code(), responseStr));

            }
            return response;
        } catch (Exception e) {
            // Every failure is printed and rethrown. An IOException keeps its type, and anything
            // else is wrapped in an IOException, because intercept can only declare IOException.
            e.printStackTrace();
            try {
                throw e;
            } catch (Exception exception) {
                exception.printStackTrace();
                if (exception instanceof IOException) {
                    throw (IOException) exception;
                }
                throw new IOException(exception);
            }
        }

    };

    /**
     * Returns the charset named in the content type, or UTF-8 when none is named or the named one
     * is unsupported.
     */
    public Charset parseCharset(MediaType contentType) {
        try {
            return contentType.charset(StandardCharsets.UTF_8);
        } catch (UnsupportedCharsetException e) {
            KLog.e("exception:" + e.toString());
            return StandardCharsets.UTF_8;
        }
    }

    /**
     * Synchronized, so concurrent first calls build only one client. If building fails, the error
     * is only logged, null is returned, and the next call tries again.
     */
    @SuppressLint("CheckResult")
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, trustAllCerts, new SecureRandom());
                // retryOnConnectionFailure is off, so retries after an IO failure come from the
                // interceptors rather than from OkHttp itself.
                client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .addInterceptor(new HeaderInterceptor())
                        .addInterceptor(errorRecoveryInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .build();

            } catch (Exception e) {
                KLog.e("exception:" + e.toString());
            }
        }
        return client;
    }
}
