/*
 * Lazy initializer used by ApiProvider that builds nothing itself: it forces ApiClient's shared
 * apiService lazy and returns that instance.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiServiceInitializer extends Lambda implements Function0 {
    public static final ApiServiceInitializer INSTANCE = new ApiServiceInitializer();

    public ApiServiceInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (ApiService) ApiClient.apiService.getValue();
    }
}
