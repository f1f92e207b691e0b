/*
 * Rewrites successful response bodies: it reads a full copy of the body as text, removes a fixed
 * wrapper prefix and one trailing character when the prefix is present, then rebuilds the response
 * around the new body. Every other field of the response is copied over unchanged. Non-2xx
 * responses, and any Exception raised during the rewrite, leave the original response as it was.
 */
package app.api;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;

import okio.Buffer;
import okio.BufferedSource;

// Strips the wrapper prefix from successful responses; on any failure the original response is returned.
public final class ResponseFixInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The logging interceptor is added after this one, so it logs the raw body before this
        // rewrite.
        Response response = chain.proceed(chain.request());
        // Only codes 200 to 299 pass this check.
        if (response.isSuccessful()) {
            try {
                ResponseBody responseBody = response.body();
                MediaType contentType = responseBody == null ? null : responseBody.contentType();
                // Long.MAX_VALUE makes the peek copy the whole body, while the original stays
                // unread for the fallback return.
                ResponseBody peekedBody = response.peekBody(Long.MAX_VALUE);
                BufferedSource bufferedSource = peekedBody.source();
                String json;
                try {
                    MediaType peekedType = peekedBody.contentType();
                    Charset sourceCharset;
                    // Uses the declared charset when there is one and UTF-8 otherwise.
                    if (peekedType == null || (sourceCharset = peekedType.charset(Charsets.UTF_8)) == null) {
                        sourceCharset = Charsets.UTF_8;
                    }
                    // A byte order mark, when present, overrides that charset and is consumed
                    // before the text is read.
                    json = bufferedSource.readString(Util.readBomAsCharset(bufferedSource, sourceCharset));
                } catch (Throwable th) {
                    // Closes the source and attaches any close failure to th as a suppressed
                    // exception.
                    CloseableKt.closeFinally(bufferedSource, th);
                    throw th;
                }
                CloseableKt.closeFinally(bufferedSource, null);
                String wrapperPrefix = "[{\"ff_ii\":\"per_v1\"},";
                // Bodies that fail this check keep their text and are only re-wrapped. Otherwise
                // every copy of the prefix goes, then the character before the last one (the
                // closing "]" of a body that ends in "]" and a newline).
                if (json.contains(wrapperPrefix)) {
                    String unwrapped = json.replace(wrapperPrefix, "");
                    // Removes the range from length-2 up to length-1. For example, "{"a":1}]\n"
                    // has length 9, so index 7 ("]") goes and "{"a":1}\n" remains. A result
                    // shorter than 2 characters throws, which falls back to the original response.
                    json = StringsKt.removeRange(unwrapped, unwrapped.length() - 2, unwrapped.length() - 1).toString();
                }
                Charset charset = Charsets.UTF_8;
                MediaType mediaType = contentType;
                if (contentType != null) {
                    // Passing null yields null when the media type declares no charset.
                    Charset contentCharset = contentType.charset(null);
                    if (contentCharset == null) {
                        try {
                            // Appending an explicit utf-8 parameter makes the new body declare the
                            // charset it is written in. If that string fails to parse, the body
                            // gets no media type.
                            mediaType = MediaType.Companion.get(contentType + "; charset=utf-8");
                        } catch (IllegalArgumentException unused) {
                            mediaType = null;
                        }
                    } else {
                        charset = contentCharset;
                    }
                }
                Buffer buffer = new Buffer();
                buffer.writeString(json, 0, json.length(), charset);
                // The length is the encoded byte count, which exceeds json.length() when
                // characters take more than one byte.
                ResponseBody newBody = ResponseBody.create(buffer, mediaType, buffer.size());
                Request request = response.request();
                Protocol protocol = response.protocol();
                int code = response.code();
                String message = response.message();
                Handshake handshake = response.handshake();
                Headers.Builder headersBuilder = response.headers().newBuilder();
                Response networkResponse = response.networkResponse();
                Response cacheResponse = response.cacheResponse();
                Response priorResponse = response.priorResponse();
                long sentRequestAtMillis = response.sentRequestAtMillis();
                long receivedResponseAtMillis = response.receivedResponseAtMillis();
                Exchange exchange = response.exchange();
                // These are the same checks Response.Builder makes. Each throw here is caught
                // below, so the original response is returned.
                if (!(code >= 0)) {
                    String codeMessage = "code < 0: " + code;
                    throw new IllegalStateException(codeMessage);
                } else if (request == null) {
                    throw new IllegalStateException("request == null");
                } else if (protocol == null) {
                    throw new IllegalStateException("protocol == null");
                } else if (message != null) {
                    // The constructor takes message before code, the reverse of the order the
                    // locals are read in above.
                    return new Response(request, protocol, message, code, handshake, headersBuilder.build(), newBody, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                } else {
                    throw new IllegalStateException("message == null");
                }
            } catch (Exception e) {
            }
        }
        // Reached for non-successful responses and after any caught Exception. Errors are not
        // caught and still propagate.
        return response;
    }
}
