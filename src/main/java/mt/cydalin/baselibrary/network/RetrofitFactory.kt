/*
 * Builds one shared Retrofit client on OkHttp and offers helpers to make request bodies and to
 * subscribe to RxJava results. init(baseUrl) must run before create(), because it is what sets the
 * lateinit retrofit field. The client runs three interceptors in order: header stamping with GET
 * retry, then logging, then a response rewrite. Each request reloads the stored access token into
 * the companion field, and getHeaders then reads that field to choose the Authorization header.
 * The subscribe helpers run work on the IO scheduler, deliver on the main thread and report
 * results to a RequestCallBack.
 */
package mt.cydalin.baselibrary.network

import android.text.TextUtils
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.bean.ResponseBean
import mt.cydalin.baselibrary.config.ConfigStore
import mt.cydalin.baselibrary.network_report.DeviceIdHelper
import mt.cydalin.baselibrary.utils.RequestCallBack
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.ToolUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import okhttp3.Cache
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitFactory private constructor() {

    companion object {

        const val TAG = "RetrofitFactory"
        /**
         * Lazy singleton; Kotlin's default lazy is synchronized, so every caller gets the same
         * instance.
         */
        val instance: RetrofitFactory by lazy {
            RetrofitFactory()
        }

        /**
         * Overwritten from storage by the request interceptor on every call, so a value assigned
         * here directly lasts only until the next request.
         */
        var accessToken: String? = null
        val versionName = UIUtils.versionName
        /**
         * When not empty, this value is sent as X-Client-Sn in place of the id from
         * DeviceIdHelper.
         */
        var removingDId = ""
    }

    /**
     * Assigned only in init; calling create before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit

    private val userAgent: String = ToolUtil.getUserAgent()

    /**
     * Writes the body into an okio buffer and reads it back as UTF-8 text; a null body yields an
     * empty string.
     */
    private fun bodyToString(request: RequestBody?): String? {
        return try {
            val buffer = Buffer()
            request ?: return "";
            request.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            e.message
        }
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * Outermost interceptor: it stamps the common headers onto each request and retries GET calls
     * that fail with an I/O error.
     */
    private val interceptor: Interceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var url = request.url().toString()

            // Must happen before getHeaders, which reads the companion accessToken rather than
            // storage.
            accessToken = SaveUtils.getInstance(UIUtils.getContext()).getString("acc_token", "")
            val newRequest = request.newBuilder()
                .headers(getHeaders(request))
                .url(url)
                .build()

            val response: Response

            response = try {
                chain.proceed(newRequest)
            } catch (e: Exception) {
                // Only GET requests are retried. EOFException is itself an IOException, so both
                // match the first branch. A failing GET gets up to two more attempts, three in
                // total, and the third failure becomes an Exception carrying the localized network
                // error text. Any other method, or a non-I/O exception, fails at once with that
                // same text.
                if (chain.request().method() == "GET") {
                    when (e) {
                        is EOFException, is IOException -> {
                            try {
                                KLog.e(TAG, "EOFException or IOException to retry")
                                chain.proceed(newRequest.newBuilder().build())
                            } catch (e: Exception) {
                                KLog.e(TAG, "EOFException or IOException to retry2222")
                                try {
                                    chain.proceed(newRequest.newBuilder().build())
                                } catch (error: Exception) {
                                    throw Exception(UIUtils.getString(R.string.wutsapper_net_err))
                                }
                            }
                        }
                        else -> throw Exception(UIUtils.getString(R.string.wutsapper_net_err))
                    }
                } else {
                    throw Exception(UIUtils.getString(R.string.wutsapper_net_err))
                }
            }

            return response
        }
    }


    /**
     * Innermost interceptor. Retrofit treats non-2xx codes as errors and keeps their body out of
     * the converter. Relabelling JSON 400/401 replies as 200 lets the converter read the server's
     * error payload like a normal response.
     */
    private val respInterceptor: Interceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var proceed = chain.proceed(request)
            // Example: a 401 with Content-Type "application/json; charset=utf-8" comes back as
            // code 200 with the same body and headers. A 401 served as text/html passes through
            // unchanged.
            if (proceed != null && (proceed.code() == 400 || proceed.code() == 401)){
                if (proceed.headers() != null){
                    if (proceed.headers().get("Content-Type") != null){
                        var type = proceed.headers().get("Content-Type")!!
                        if (type.contains("application/json")){
                            proceed = Response.Builder()
                                .body(proceed.body())
                                .headers(proceed.headers())
                                .code(200)
                                .request(request)
                                .message(proceed.message())
                                .protocol(proceed.protocol())
                                .build()
                        }
                    }
                }
            }

            return proceed
        }
    }


    private fun getHeaders(oldRequest: Request): Headers {

        // Uses add, which appends, so a header the request already carries, such as Content-Type,
        // stays next to the new one. X-Client-Sn takes removingDId when it is set and otherwise
        // the id from DeviceIdHelper.
        val headers = oldRequest
            .headers()
            .newBuilder()
            .add("Content-Type", "application/json")
            .add("charset", "utf-8")
            .add("X-Client-Sn", if(removingDId.isEmpty()) DeviceIdHelper.getDeviceId(UIUtils.getContext()) else removingDId)
            .add("X-Client-Type", "4")
            .add("X-Lang", ToolUtil.getDeviceDefaultLanguage())
            .add("User-Agent", userAgent)
            .add("X-Prod-Ver", versionName)
            .add("X-Ver", "3")
            .add("X-App-Key", ConfigStore.getInstance().getAppKey())
            .add("X-Prod-Id", ConfigStore.getInstance().getAppId())



        // The stored token is used only when the request has no Authorization header of its own.
        // Otherwise, if the request has none, a non-empty once_token is appended.
        if (!TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(oldRequest.header("Authorization"))) {
            headers.add("Authorization", "Bearer $accessToken")
        } else if (TextUtils.isEmpty(oldRequest.header("Authorization"))) {
            //添加一次性token
            var onceToken = SaveUtils.getInstance(UIUtils.getContext()).getString("once_token", "")
            if (!TextUtils.isEmpty(onceToken)){
                headers.add("Authorization", "Bearer $onceToken")
            }

        }

        return headers.build()
    }

    class UnSafeHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String, session: SSLSession): Boolean {
            return true
        }
    }

    private fun setCertificates(certificates: InputStream?): SSLSocketFactory? {
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            var keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null)
            keyStore.setCertificateEntry(0.toString(), certificateFactory.generateCertificate(certificates))
            if (certificates != null) {
                try {
                    certificates.close()
                } catch (e: IOException) {
                }

            }
            val sslContext = SSLContext.getInstance("TLS")
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            trustManagerFactory.init(keyStore)
            sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
            return sslContext.socketFactory
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Application interceptors run in the order they are added. Headers are therefore stamped
     * before logging, and the logger already sees the 400/401-to-200 rewrite.
     */
    private fun initClient(): OkHttpClient {
        val context = UIUtils.getContext()
        val httpCacheDirectory = File(context.getCacheDir(), "wuts_apper_to_ios")
        // A 10 * 1024 * 1024 = 10,485,760 byte HTTP cache in the app cache directory.
        val cache = Cache(httpCacheDirectory, 10 * 1024 * 1024)
        // callTimeout bounds the whole call, so the up to three GET attempts in the interceptor
        // share one 30-second budget.
        return OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(initLogInterceptor())
            .addInterceptor(respInterceptor)
            .build()
    }

    private fun initLogInterceptor(): Interceptor {
        var logInterceptor = HttpLoggingInterceptor()
        //HttpLoggingInterceptor.Level.NONE : 不记录任何内容
        //HttpLoggingInterceptor.Level.BASIC : 只记录基本信息：组成是请求方法、URL、响应状态码以及传输数据的大小
        //HttpLoggingInterceptor.Level.HEADERS : 记录基本信息和请求和响应的标头。
        //HttpLoggingInterceptor.Level.BODY : 记录基本信息，请求和响应的正文和标头。

        if (!UIUtils.isDebug()) {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        } else {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        }

        return logInterceptor
    }

    /**
     * Builds the client and Retrofit instance and returns this, so
     * init(url).create(Api::class.java) can be chained. Calling it again replaces the instance
     * that later create calls use.
     */
    fun init(baseUrl: String): RetrofitFactory {
        var builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.addConverterFactory(ResponseConverterFactory.create())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(initClient())
        retrofit = builder.build()
        return this
    }

    /**
     * Wraps a ready-made JSON string as a UTF-8 JSON body; the string is not validated.
     */
    fun getJsonBody(requestStr: String): RequestBody {

        return RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            requestStr
        )
    }

    /**
     * Form-encodes the map, turns it back into text, then re-wraps that text with an explicit
     * UTF-8 form content type.
     */
    fun getPostBody(dataMaps: Map<String, String>): RequestBody {
        val bodyBuilder = FormBody.Builder()
        if (dataMaps.isNotEmpty()) {
            for ((key, value) in dataMaps) {
                bodyBuilder.add(key, value)
            }
        }

        // Example: {"a":"1","b":"2"} becomes "a=1&b=2"; an empty map gives an empty body.
        val body = bodyBuilder.build()
        return RequestBody.create(
            MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"),
            bodyToString(body)
        )
    }

    /**
     * Plain alias of getPostBody.
     */
    fun getRequestBody(dataMaps: Map<String, String>): RequestBody {
        return getPostBody(dataMaps)
    }

    fun <T> parseResponseBean(
        responseBeanObservable: Observable<ResponseBean<T>>,
        back: RequestCallBack<T?>?,
        lifecycle: ObservableTransformer<ResponseBean<T>, ResponseBean<T>>
    ): Disposable {

        // The lifecycle transformer is applied first, so disposal on the lifecycle event stops
        // both the network call and delivery.
        return responseBeanObservable
            .compose(lifecycle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { responseBean ->
                if (responseBean.code == NetErrorCode.SUCCESS.value && back != null) {
                    back.success(responseBean.data)
                    KLog.e("subsResultForBean", "subsResultForBean: ${responseBean.data}")
                } else {
                    KLog.e("subsResultForBean", "subsResultForBean: ${responseBean.code ?: null}")
                    if (back != null) {
                        // Reached for any non-success code, or for a success code when back is
                        // null. The server message is used if present, else the code as text,
                        // always with status -1.
                        back.onError(responseBean.msg?:responseBean.code.toString(), -1)
                    }
                }
            }, Consumer { throwable ->

                if (throwable is BaseException) {
                    // BaseException keeps its own message and status; every other throwable is
                    // reported with its localized message and -1.
                    if (back != null) {
                        back.onError(throwable.msg, throwable.status)
                    }
                } else {
                    if (back != null) {
                        back.onError(throwable.localizedMessage, -1)
                    }
                }
            })

    }

    fun <T> subsResultForDesign(
        responseBeanObservable: Observable<T?>,
        back: RequestCallBack<T?>?,
        lifecycle: Observable<FragmentEvent>? = null
    ): Disposable {
        // With a lifecycle, emissions stop at FragmentEvent.STOP; without one, the observable is
        // used as given.
        val observable = lifecycle?.let {
            responseBeanObservable.compose(
                RxLifecycle.bindUntilEvent<T?, FragmentEvent>(
                    lifecycle,
                        FragmentEvent.STOP
                )
            )
        } ?: responseBeanObservable
        // Each emitted value, null included, goes to success; errors go to onError with status -1.
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (back != null) {
                        back.success(it)
                    } else {
                        back?.onError("Request Error",-1)
                    }
                },
                {
                    if (back != null) {
                        back.onError(it.localizedMessage, -1)
                    }
                }
            )
    }

    fun <T> subsResultForDesign1(
        responseBeanObservable: Observable<T?>,
        back: RequestCallBack<T?>?,
        lifecycle: Observable<ActivityEvent>?
    ): Disposable {
        // Same flow as subsResultForDesign, but bound to an Activity and ending at
        // ActivityEvent.DESTROY; lifecycle has no default here, so callers must pass null
        // explicitly to skip binding.
        val observable = lifecycle?.let {
            responseBeanObservable.compose(
                RxLifecycle.bindUntilEvent<T?, ActivityEvent>(
                    lifecycle,
                        ActivityEvent.DESTROY
                )
            )
        } ?: responseBeanObservable
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (back != null) {
                        back.success(it)
                    } else {
                        back?.onError("Request Error",-1)
                    }
                },
                {
                    if (back != null) {
                        back.onError(it.localizedMessage, -1)
                    }
                }
            )
    }
}
