// Stand-in for FastLib's FastRetrofit (com.aries.library.fast.retrofit): Retrofit 2 on OkHttp with Gson and
// RxJava 2, on the base URL the app sets with setBaseUrl; plus streamed file downloads.
package com.aries.library.fast.retrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class FastRetrofit {
    private static final FastRetrofit INSTANCE = new FastRetrofit();
    private Retrofit mRetrofit;

    private interface DownloadService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url, @HeaderMap Map<String, Object> headers);
    }

    public static FastRetrofit getInstance() {
        return INSTANCE;
    }

    public FastRetrofit setBaseUrl(String baseUrl) {
        mRetrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return this;
    }

    public <T> T createService(Class<T> service) {
        return mRetrofit.create(service);
    }

    public Observable<ResponseBody> downloadFile(String url) {
        return downloadFile(url, null);
    }

    /** The body arrives on the io scheduler, where FastDownloadObserver writes it. */
    public Observable<ResponseBody> downloadFile(String url, Map<String, Object> headers) {
        return createService(DownloadService.class)
                .download(url, headers == null ? new HashMap<>() : headers)
                .subscribeOn(Schedulers.io());
    }
}
