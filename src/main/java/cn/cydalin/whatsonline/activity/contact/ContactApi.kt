package cn.cydalin.whatsonline.activity.contact

import cn.cydalin.whatsonline.data.OnlineContactBean
import cn.cydalin.whatsonline.data.OnlineContactListBean
import cn.cydalin.whatsonline.data.RespOnlineTimeBean
import io.reactivex.Observable
import mt.cydalin.baselibrary.bean.ResponseBean
import mt.cydalin.baselibrary.network.RetrofitFactory
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's API for tracked numbers (base URL api_base_url); the device is told by the X-Client-Sn
 * header that RetrofitFactory adds.
 */
interface ContactApi {
    @POST("last-seen/v1/app/init")
    fun initApp(@Body body: RequestBody): Observable<ResponseBean<Any>>

    @POST("last-seen/v1/notification/type")
    fun updateNotificationType(@Body body: RequestBody): Observable<ResponseBean<Any>>

    @GET("last-seen/v1/contacts")
    fun getContacts(): Observable<ResponseBean<OnlineContactListBean>>

    @POST("last-seen/v1/contacts/add")
    fun addContact(@Body body: RequestBody): Observable<ResponseBean<OnlineContactBean>>

    @POST("last-seen/v1/contacts/modify")
    fun modifyContact(@Body body: RequestBody): Observable<ResponseBean<OnlineContactBean>>

    @POST("last-seen/v1/contacts/delete")
    fun deleteContact(@Body body: RequestBody): Observable<ResponseBean<Any>>

    @GET("last-seen/v1/contacts/online-logs")
    fun getOnlineLogs(
        @Query("number") number: String,
        @Query("day") day: Int,
        @Query("date") date: Long,
        @Query("tz") tz: String
    ): Observable<ResponseBean<RespOnlineTimeBean>>

    companion object {
        fun create(): ContactApi = RetrofitFactory.instance.create(ContactApi::class.java)

        fun body(vararg pairs: Pair<String, Any>): RequestBody =
            RetrofitFactory.instance.getJsonBody(JSONObject(mapOf(*pairs)).toString())
    }
}
