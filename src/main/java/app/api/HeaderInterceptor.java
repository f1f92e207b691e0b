package app.api;

import java.io.IOException;

import kotlin.random.Random;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Adds the app id and a random number as query parameters and the client headers to every request.
public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        HttpUrl.Builder urlBuilder = url.newBuilder();
        urlBuilder.scheme(url.scheme());
        urlBuilder.host(url.host());
        urlBuilder.port(url.port());
        String encodedPath = url.encodedPath();
        // A path that fails this check aborts the call with IllegalArgumentException instead of
        // sending the request.
        if (encodedPath.startsWith("/")) {
            urlBuilder.encodedPath(encodedPath);
            urlBuilder.addQueryParameter("eg_c", "com.example.app");
            // A new value from 0 to 9999 is drawn for each call.
            urlBuilder.addQueryParameter("nv_n_m", String.valueOf(Random.Default.nextInt(10000)));
            Headers.Builder headersBuilder = request.headers().newBuilder();
            // This is read on each call, so a later assignment applies to the requests that
            // follow.
            String deviceInfo = AppConstants.deviceInfo;
            headersBuilder.add("hin", deviceInfo);
            headersBuilder.add("hbve", "1.0.3");
            HttpUrl newUrl = urlBuilder.build();
            Headers headers = headersBuilder.build();
            // Method, body and tags are reused unchanged; only the URL and headers are new.
            return chain.proceed(request.newBuilder().url(newUrl).headers(headers).build());
        }
        String message = "unexpected encodedPath: " + encodedPath;
        throw new IllegalArgumentException(message);
    }
}
