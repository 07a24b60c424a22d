package mt.cydalin.baselibrary.network_report;

/**
 * The report API's envelope {"code":..,"msg":..,"data":..}.
 */
public class ResponseBean<T> {
    public Integer code;
    public String msg;
    public T data;
}
