/*
 * Retrofit converter factory that turns request objects into bodies and response bodies into
 * objects through one shared Gson instance. The constructor is private, so the static create
 * methods are the only way to get one; the no-argument form builds a default Gson. Retrofit calls
 * the two overrides for each body type and response type, and they pass the Gson on to
 * GsonRequestBodyConverter and GsonResponseBodyConverter.
 */
package mt.cydalin.baselibrary.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 *
 * @ClassName:ResponseConverterFactory
 * @Description:封装RequestBody和ResponseBody
 */

public class ResponseConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    //构建器
    public static ResponseConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    //根据json转化return new ResponseConverterFactory(gson)
    public static ResponseConverterFactory create(Gson gson) {
        return new ResponseConverterFactory(gson);
    }

    private final Gson gson;

    //初始化gson
    private ResponseConverterFactory(Gson gson) {
        // Rejects a missing Gson when the factory is built rather than at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    //重写父类-requestBodyConverter方法
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                    Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The request side looks up the Gson adapter for the type here and passes it on, while the
        // response side passes the raw Type instead.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    //重写父类-responseBodyConverter方法
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                      Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
