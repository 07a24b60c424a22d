package mt.cydalin.baselibrary.bean

/**
 * The API envelope {"code":..,"msg":..,"data":..}.
 */
class ResponseBean<T> {
    var code: Int? = null
    var msg: String? = null
    var data: T? = null
}
