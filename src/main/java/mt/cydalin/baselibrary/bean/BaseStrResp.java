package mt.cydalin.baselibrary.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The code and message of an API envelope {"code":..,"msg":..,"data":..}, both read as text.
 */
public class BaseStrResp {
    @JSONField(name = "code")
    public String resCode;
    @JSONField(name = "msg")
    public String resMsg;

    @Override
    public String toString() {
        return "BaseStrResp{resCode='" + resCode + "', resMsg='" + resMsg + "'}";
    }
}
