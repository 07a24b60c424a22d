package mt.cydalin.baselibrary.network_report;

import io.reactivex.o;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.p.l;
import retrofit2.p.r;

public interface ReportApi {

    /**
     * 上传contact token
     */
    @l("/last-seen/v1/contact-token")
    o<ResponseBean<String>> uploadContactToken(@retrofit2.p.a RequestBody requestBody);

    @l("/v1/subscription/purchase")
    o<ResponseBean<String>> purchaseSubscription(@r Map<String, String> query, @retrofit2.p.a RequestBody body);

    class ReportApiFactory {
        public static ReportApi create() {
            return ServiceRegistry.getInstance().getService(ReportApi.class, ReportConfig.getBaseUrl());
        }
    }
}
