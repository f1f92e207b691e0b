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
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1);
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC;
            builder.addInterceptor(loggingInterceptor);
            // 3 second timeout, range-checked before it is stored in milliseconds
            TimeUnit unit = TimeUnit.SECONDS;
            // 3 s gives 3000 ms; a value beyond int range or equal to zero is rejected before the
            // cast.
            long toMillis = unit.toMillis(3L);
            if (toMillis > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("timeout too large.");
            }
            if (toMillis == 0L) {
                throw new IllegalArgumentException("timeout too small.");
            }
            builder.r = (int) toMillis;
            return new OkHttpClient(builder);
        }

        OkHttpClientFactory() {
            super(0);
        }
    }
}
