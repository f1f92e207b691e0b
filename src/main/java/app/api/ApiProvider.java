/*
 * Exposes ApiService through a per-instance lazy that, via ApiServiceInitializer, returns the one
 * shared ApiClient.apiService.
 */
package app.api;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ApiProvider extends BaseRepository {
    public final Lazy apiLazy = LazyKt.lazy(ApiServiceInitializer.INSTANCE);

    public static final ApiService getApi(ApiProvider apiProvider) {
        return (ApiService) apiProvider.apiLazy.getValue();
    }
}
