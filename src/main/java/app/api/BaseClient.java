package app.api;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class BaseClient {

    /**
     * Each BaseClient instance gets one client, built on the first getValue(); Kotlin's lazy
     * guards that first build.
     */
    public final Lazy okHttpClient = LazyKt.lazy(new OkHttpClientFactory());

    final class OkHttpClientFactory extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Order matters: application interceptors run in the order added, so logging sits
            // innermost and logs the request after query and headers are added, and the response
            // before ResponseFixInterceptor rewrites it.
            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(new ResponseFixInterceptor());
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);
            // 3 second call timeout; the setter range-checks it and stores it in milliseconds
            // (0 means no timeout; a negative value, one beyond int range in milliseconds or a
            // positive one under a millisecond is rejected).
            builder.callTimeout(3L, TimeUnit.SECONDS);
            return builder.build();
        }

        OkHttpClientFactory() {
            super(0);
        }
    }
}
