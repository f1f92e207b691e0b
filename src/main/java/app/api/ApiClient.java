/*
 * Singleton whose lazy apiService is built by ApiClientInitializer on first getValue().
 */
package app.api;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ApiClient extends BaseClient {
    public static final ApiClient INSTANCE = new ApiClient();
    public static final Lazy apiService = LazyKt.lazy(ApiClientInitializer.INSTANCE);

}
