/*
 * Retrofit service for the reporting endpoints, each returning an RxJava Observable of a
 * ResponseBean with a String payload.
 */
package mt.cydalin.baselibrary.network_report;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ReportApi {

    /**
     * 上传contact token
     */
    @POST("/last-seen/v1/contact-token")
    Observable<ResponseBean<String>> uploadContactToken(@Body RequestBody requestBody);

    /**
     * Query parameters come from the map and the body is sent as given, so the caller builds both.
     */
    @POST("/v1/subscription/purchase")
    Observable<ResponseBean<String>> purchaseSubscription(@QueryMap Map<String, String> query, @Body RequestBody body);

    /**
     * Resolves through ServiceRegistry with whatever base URL ReportConfig holds at call time, so
     * repeated calls with the same URL return one cached proxy.
     */
    class ReportApiFactory {
        public static ReportApi create() {
            return ServiceRegistry.getInstance().getService(ReportApi.class, ReportConfig.getBaseUrl());
        }
    }
}
