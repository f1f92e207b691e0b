package app.api;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.EmptyMap;
import kotlin.random.Random;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

// Adds the app id and a random number as query parameters and the client headers to every request.
public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        HttpUrl url = request.url;
        HttpUrl.Builder urlBuilder = url.newBuilder();
        urlBuilder.e(url.e);
        urlBuilder.g(url.f);
        urlBuilder.i(url.b);
        String encodedPath = url.encodedPath();
        // A path that fails this check aborts the call with IllegalArgumentException instead of
        // sending the request.
        if (z9.l_2.C(encodedPath, "/", false, 2)) {
            urlBuilder.resolvePath(encodedPath, 0, encodedPath.length());
            urlBuilder.a("eg_c", "com.example.app");
            // A new value from 0 to 9999 is drawn for each call.
            urlBuilder.a("nv_n_m", String.valueOf(Random.defaultRandom.nextInt(10000)));
            String method = request.method;
            RequestBody body = request.body;
            // Tags are copied into a new map and then frozen; an empty set becomes EmptyMap.
            Map tags = request.tags.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.tags);
            Headers.Builder headersBuilder = request.headers.newBuilder();
            // This is read on each call, so a later assignment applies to the requests that
            // follow.
            String deviceInfo = AppConstants.deviceInfo;
            headersBuilder.a("hin", deviceInfo);
            headersBuilder.a("hbve", "1.0.3");
            HttpUrl newUrl = urlBuilder.build();
            Headers headers = headersBuilder.build();
            // Method and body are reused unchanged; only the URL, headers and tags are new.
            return realChain.proceed(new Request(newUrl, method, headers, body, tags.isEmpty() ? EmptyMap.INSTANCE : Collections.unmodifiableMap(new LinkedHashMap(tags))));
        }
        String message = "unexpected encodedPath: " + encodedPath;
        throw new IllegalArgumentException(message);
    }
}
