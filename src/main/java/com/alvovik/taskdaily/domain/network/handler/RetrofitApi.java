/*
 * Builds the Retrofit stack used to reach the server. builder() wires Gson conversion, RxJava2
 * call adapters, the base URL from the app's string resources and a newly made OkHttp client.
 * getInstance() lazily keeps one such Retrofit for getService(). The client logs traffic, runs
 * ParamsInterceptor on each request and keeps cookies in memory.
 */
package com.alvovik.taskdaily.domain.network.handler;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.domain.network.ParamsInterceptor;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApi {

    private Retrofit retrofit;

    /**
     * Marked volatile so a thread reading the field outside the lock sees a fully constructed
     * instance.
     */
    private static volatile RetrofitApi instance;

    public RetrofitApi() {
        retrofit = builder().build();
    }

    /**
     * A new builder on a new client; AppModule builds the injected Retrofit from it too.
     */
    public static Retrofit.Builder builder() {
        // Each call makes a new client, so Retrofit objects from separate builder() calls share
        // neither a connection pool nor a cookie store. TaskApp.getInstance() must already be set
        // before this runs.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(TaskApp.getInstance().getString(R.string.server_url))
                .client(getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }


    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each creating an instance.
     */
    public static RetrofitApi getInstance() {
        if (instance == null) {
            synchronized (RetrofitApi.class) {
                if (instance == null) {
                    instance = new RetrofitApi();
                }
            }
        }
        return instance;
    }

    private static OkHttpClient getClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        // Interceptors run in the order they are added, so the logger sees each request before
        // ParamsInterceptor changes it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new ParamsInterceptor())
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);

        builder.cookieJar(new CookieJar() {
                    // Held in memory only and owned by this one client.
                    private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Cookies are kept per request host
                        cookieStore.put(HttpUrl.parse(url.host()), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(HttpUrl.parse(url.host()));
                        // An unknown key yields an empty list rather than null, as the jar must
                        // return a list.
                        return cookies != null ? cookies : new ArrayList<>();
                    }
                });

        return builder.build();
    }

}
