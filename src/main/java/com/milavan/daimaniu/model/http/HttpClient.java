package com.milavan.daimaniu.model.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HttpApi. The server's base URL is the one setting "daimaniu.api.url" (a system
 * property); after addAuth every call carries the Authorization header.
 */
public class HttpClient {

    public static final String BASE_URL_KEY = "daimaniu.api.url";

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private volatile String mAuth;

    private final HttpApi mDaimaniu;

    public HttpClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if (mAuth != null) {
                            request = request.newBuilder().header("Authorization", mAuth).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mDaimaniu = retrofit.create(HttpApi.class);
    }

    public HttpApi getDaimaniu() {
        return mDaimaniu;
    }

    /**
     * Puts the header on every later call; null takes it off. Base64 ends its text with a line
     * break, which a header may not hold, so the value is trimmed.
     */
    public void addAuth(String auth) {
        mAuth = auth == null ? null : auth.trim();
    }
}
