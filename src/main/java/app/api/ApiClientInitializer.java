package app.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import db.b0_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientInitializer extends Lambda implements Function0 {
    public static final ApiClientInitializer INSTANCE = new ApiClientInitializer();

    public ApiClientInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Does the work of Retrofit.Builder.build() and Retrofit.create() for ApiService, reusing
        // ApiClient's OkHttpClient.
        ApiClient apiClient = ApiClient.INSTANCE;
        String baseUrl = "https://api.service.example/";
        Platform platform = Platform.PLATFORM;
        ArrayList converterFactories = new ArrayList();
        ArrayList adapterFactories = new ArrayList();
        OkHttpClient client = (OkHttpClient) apiClient.okHttpClient.getValue();
        Objects.requireNonNull(client, "client == null");
        Gson gson = new Gson(Excluder.DEFAULT, FieldNamingPolicy.IDENTITY, Collections.emptyMap(), false, false, false, true, false, false,
                false, LongSerializationPolicy.DEFAULT, null, 2, 2, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList());
        converterFactories.add(new GsonConverterFactory(gson));
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.f(null, baseUrl);
        HttpUrl httpUrl = urlBuilder.build();
        List<String> pathSegments = httpUrl.pathSegments;
        // Relative endpoint paths resolve against the base URL; without a trailing slash its last
        // segment would be replaced. The fixed URL here has an empty last segment, so this check
        // passes.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        Executor executor = platform.defaultCallbackExecutor();
        // No custom adapter factories are added, so only the platform defaults apply;
        // CompletableFuture comes before the default when Java 8 types exist.
        ArrayList callAdapterFactories = new ArrayList(adapterFactories);
        DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(executor);
        callAdapterFactories.addAll(platform.hasJava8Types
                ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // BuiltInConverters go first so raw body, Void and Unit types never reach Gson; the
        // Optional converter comes last.
        ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
        Retrofit retrofit = new Retrofit(client, httpUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(callAdapterFactories), executor, false);
        // Walks ApiService and every superinterface; a generic one anywhere is rejected.
        if (ApiService.class.isInterface()) {
            ArrayDeque arrayDeque = new ArrayDeque(1);
            arrayDeque.add(ApiService.class);
            while (!arrayDeque.isEmpty()) {
                Class cls = (Class) arrayDeque.removeFirst();
                if (cls.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(cls.getName());
                    if (cls != ApiService.class) {
                        builder.append(" which is an interface of ");
                        builder.append(ApiService.class.getName());
                    }
                    throw new IllegalArgumentException(builder.toString());
                }
                Collections.addAll(arrayDeque, cls.getInterfaces());
            }
            // validateEagerly is false here, so each method's annotations are parsed on its first
            // call instead; when enabled, default and static methods are skipped.
            if (retrofit.validateEagerly) {
                Platform eagerPlatform = Platform.PLATFORM;
                Method[] declaredMethods = ApiService.class.getDeclaredMethods();
                int length = declaredMethods.length;
                for (int i = 0; i < length; i++) {
                    Method method = declaredMethods[i];
                    if (!eagerPlatform.hasJava8Types || !method.isDefault()) {
                        if (!Modifier.isStatic(method.getModifiers())) {
                            retrofit.loadServiceMethod(method);
                        }
                    }
                }
            }
            // Every ApiService call is dispatched to the handler built with this retrofit.
            return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new b0_2(retrofit, ApiService.class));
        }
        throw new IllegalArgumentException("API declarations must be interfaces.");
    }
}
