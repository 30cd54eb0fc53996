package unnamed;

import com.dordario.ev.util.preferences.AppPreferences;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances that NetworkService is created from. Requests run on the io
 * scheduler; each method returns an ApiCall. A JsonResponse body is the raw response text (the
 * response mappers parse it); other bodies and request bodies go through gson.
 */
public final class ServiceFactory {
    /**
     * Placeholder used while no server address is stored: it resolves nowhere, so every call
     * fails the way an unreachable server does.
     */
    private static final String PLACEHOLDER_BASE_URL = "https://api.example/";

    private ServiceFactory() {
    }

    /**
     * The service on the first stored api server address, or on the placeholder when none is
     * stored.
     */
    public static Retrofit defaultInstance() {
        return forBaseUrl(AppPreferences.INSTANCE.getSearchHistoryItem(0));
    }

    /**
     * The service on the given base URL. A missing trailing slash is added; a URL that does not
     * parse falls back to the placeholder.
     */
    public static Retrofit forBaseUrl(String url) {
        HttpUrl baseUrl = url != null ? HttpUrl.parse(url.endsWith("/") ? url : url + "/") : null;
        if (baseUrl == null) {
            baseUrl = HttpUrl.get(PLACEHOLDER_BASE_URL);
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        AppUtils.enableTls(client);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addCallAdapterFactory(new ApiCallAdapterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(new RawBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(AppUtils.getGson()))
                .build();
    }

    /**
     * Makes ApiCall<T> from the Observable<T> that the RxJava adapter gives.
     */
    private static final class ApiCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Type observableType = TypeToken.getParameterized(Observable.class, bodyType).getType();
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Observable<Object>> delegate =
                    (CallAdapter<Object, Observable<Object>>) retrofit.nextCallAdapter(this, observableType, annotations);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<>(delegate.adapt(call));
                }
            };
        }
    }

    /**
     * Reads a JsonResponse body as plain text.
     */
    private static final class RawBodyConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != JsonResponse.class) {
                return null;
            }
            return (Converter<ResponseBody, JsonResponse>) body -> new JsonResponse(body.string());
        }
    }
}
