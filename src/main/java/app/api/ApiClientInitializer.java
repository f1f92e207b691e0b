package app.api;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientInitializer extends Lambda implements Function0 {
    public static final ApiClientInitializer INSTANCE = new ApiClientInitializer();

    public ApiClientInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Builds ApiService with Retrofit.Builder, reusing ApiClient's OkHttpClient. The system
        // property "api.base.url" points the app at another server (e.g. the local stand-in).
        ApiClient apiClient = ApiClient.INSTANCE;
        String baseUrl = System.getProperty("api.base.url", "https://api.service.example/");
        OkHttpClient client = (OkHttpClient) apiClient.okHttpClient.getValue();
        Objects.requireNonNull(client, "client == null");
        HttpUrl httpUrl = HttpUrl.get(baseUrl);
        List<String> pathSegments = httpUrl.pathSegments();
        // Relative endpoint paths resolve against the base URL; without a trailing slash its last
        // segment would be replaced.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        // Every ApiService call is dispatched by the proxy Retrofit builds; GsonConverterFactory
        // uses a default Gson.
        return new Retrofit.Builder().baseUrl(httpUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
    }
}
