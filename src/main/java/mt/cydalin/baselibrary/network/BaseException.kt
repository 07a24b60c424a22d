package mt.cydalin.baselibrary.network

/**
 * 网络请求异常，status 为错误码，msg 为错误信息
 */
class BaseException(val status: Int, val msg: String) : Throwable(msg)
