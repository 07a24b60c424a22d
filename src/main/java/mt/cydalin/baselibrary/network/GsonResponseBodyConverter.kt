/*
 * Turns each Retrofit response body into T by first reading the server's result code through a
 * fastjson envelope parse and then choosing how Gson builds the result. Success codes parse the
 * real body, falling back to synthetic success envelopes whose data is an empty object and then an
 * empty array. A few known failure codes also return such stubs instead of failing. Other failures
 * that carry a message become a BaseException with that code, and read or parse exceptions
 * collapse into status -1 with the localized network error text.
 */
package mt.cydalin.baselibrary.network

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.google.gson.Gson

import java.lang.reflect.Type

import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.bean.BaseStrResp
import mt.cydalin.baselibrary.utils.StringUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

import okhttp3.ResponseBody

import retrofit2.Converter

/**
 * 功能：自定义数据解析转化器
 */
class GsonResponseBodyConverter<T>(private val gson: Gson, private val type: Type) :
    Converter<ResponseBody, T?> {

    /**
     * Every Exception inside the try is rethrown as BaseException(-1, net error text); a
     * BaseException thrown there (a Throwable, not an Exception) reaches the caller with its code.
     */
    override fun convert(value: ResponseBody): T? {
        // Holds any Exception from the try block so it can be logged and replaced after it; result
        // holds whatever value the chosen branch built.
        var throwable: Exception? = null
        var result: T? = null
        val errorMsg = UIUtils.getString(R.string.wutsapper_net_err)
        try {
            // A response body can be consumed only once, so everything below works on this single
            // string.
            val body = value.string()
            if (type == String::class.java) {
                return body as T
            }
            // For object bodies, a literal "data":null is swapped for an empty string only in this
            // envelope parse; the later Gson parses still see the untouched body.
            var resp = when {
                body.startsWith("{") -> {
                    JSON.parseObject(
                        if (body.contains("\"data\":null")) {
                            body.replace("\"data\":null", "\"data\":\"\"")
                        } else {
                            body
                        }, BaseStrResp::class.java
                    )
                }
                // A top-level array has no envelope, so it goes to Gson directly and no result
                // code is checked.
                body.startsWith("[") -> {
                    return gson.fromJson<T>(body, type)
                }
                else -> {
                    // A body starting with neither brace, such as an HTML error page or an empty
                    // response, ends here with status -1.
                    throw BaseException(-1, errorMsg)
                }
            }
            // These three codes count as success; for example, resCode "10117" takes this branch
            // exactly like "200".
            if (resp?.resCode == "0" || resp?.resCode == "200" || resp?.resCode == "10117") {
                result = when {
                    type == String::class.java -> {
                        body as T
                    }
                    // A BaseStrResp target is re-parsed from the original body, so a null data
                    // stays null here rather than becoming the empty string used above.
                    type == BaseStrResp::class.java -> {
                        JSON.parseObject(body, BaseStrResp::class.java) as T
                    }
                    (body.startsWith("{") || body.startsWith("[")) -> {
                        // For null top-level data, try a stub envelope with {} and then [] so either
                        // shape of T's data field parses; otherwise parse the real body.
                        if (body.contains("\"data\":null") && JSON.parseObject(body)
                                ?.let { it.containsKey("data") && it["data"] == null } == true) {
                            // Null data is confirmed on the parsed top-level object, so a nested
                            // "data":null alone does not choose this path; the stubs carry code
                            // 200 and msg success, not the server's own message.
                            try {
                                gson.fromJson<T>(
                                    "{\"code\":200,\"msg\":\"success\",\"data\":{}}",
                                    type
                                )
                            } catch (e: Exception) {
                                try {
                                    gson.fromJson<T>(
                                        "{\"code\":200,\"msg\":\"success\",\"data\":[]}",
                                        type
                                    )
                                } catch (e: Exception) {
                                    gson.fromJson<T>(body, type)
                                }
                            }
                        } else {
                            // Otherwise the real body comes first; the stub envelopes are tried
                            // only if Gson rejects it, and if all three fail, the last exception
                            // reaches the outer catch.
                            try {
                                gson.fromJson<T>(body, type)
                            } catch (e: Exception) {
                                try {
                                    gson.fromJson<T>(
                                        "{\"code\":200,\"msg\":\"success\",\"data\":{}}",
                                        type
                                    )
                                } catch (e: Exception) {
                                    gson.fromJson<T>(
                                        "{\"code\":200,\"msg\":\"success\",\"data\":[]}",
                                        type
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        // 被解析的字符串不是json格式返回空数据
                        try {
                            gson.fromJson<T>(
                                "{\"code\":200,\"msg\":\"success\",\"data\":{}}",
                                type
                            )
                        } catch (e: Exception) {
                            try {
                                gson.fromJson<T>(
                                    "{\"code\":200,\"msg\":\"success\",\"data\":[]}",
                                    type
                                )
                            } catch (e: Exception) {
                                gson.fromJson<T>(body, type)
                            }
                        }
                    }
                }
            } else {
                if (resp == null) {
                    throw BaseException(-1, errorMsg)
                } else {
                    // Callers do not see 140013 as an error: it yields the same success stubs as
                    // an empty success response.
                    if (resp.resCode == "140013") {
                        result = try {
                            gson.fromJson<T>(
                                "{\"code\":200,\"msg\":\"success\",\"data\":{}}",
                                type
                            )
                        } catch (e: Exception) {
                            try {
                                gson.fromJson<T>(
                                    "{\"code\":200,\"msg\":\"success\",\"data\":[]}",
                                    type
                                )
                            } catch (e: Exception) {
                                gson.fromJson<T>(body, type)
                            }
                        }
                        return result
                    } else if (resp.resCode == "60101") {
                        // Codes 60101 and 60103 are passed through as a stub that keeps the
                        // server's code and message, so the caller can react to them without an
                        // exception.
                        result = try {
                            gson.fromJson<T>(
                                "{\"code\":60101,\"msg\":\"${resp.resMsg}\",\"data\":{}}",
                                type
                            )
                        } catch (e: Exception) {
                            try {
                                gson.fromJson<T>(
                                    "{\"code\":60101,\"msg\":\"${resp.resMsg}\",\"data\":[]}",
                                    type
                                )
                            } catch (e: Exception) {
                                gson.fromJson<T>(body, type)
                            }
                        }

                        return result
                    } else if (resp.resCode == "60103") {
                        result = try {
                            gson.fromJson<T>(
                                "{\"code\":60103,\"msg\":\"${resp.resMsg}\",\"data\":{}}",
                                type
                            )
                        } catch (e: Exception) {
                            try {
                                gson.fromJson<T>(
                                    "{\"code\":60103,\"msg\":\"${resp.resMsg}\",\"data\":[]}",
                                    type
                                )
                            } catch (e: Exception) {
                                gson.fromJson<T>(body, type)
                            }
                        }

                        return result
                    } else if (!TextUtils.isEmpty(resp.resMsg)) {
                        KLog.e("GsonResponseBodyConverter", resp.toString())
                        // Any other code with a message becomes a BaseException whose status is
                        // resCode converted by StringUtils.toInt with -1 as the default, and whose
                        // message is the server's text.
                        throw BaseException(
                            StringUtils.toInt(resp.resCode, -1),
                            resp.resMsg ?: UIUtils.getString(R.string.wutsapper_net_err)
                        )
                    } else {
                        // A failure code with no message is parsed into T as it is, leaving the
                        // caller to inspect the code itself.
                        result = gson.fromJson<T>(body, type)
                    }
                }

            }
        } catch (e: Exception) {
            // Read and parse failures, including a failed final fallback, are held here rather
            // than thrown so they can be logged below.
            throwable = e
        }

        if (throwable == null) {
            return result
        }
        KLog.e("GsonResponseBodyConverter:::" + throwable)
        throw BaseException(-1, errorMsg)
    }

}
