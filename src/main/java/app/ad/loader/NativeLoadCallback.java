/*
 * Tracks one native ad load started by AdLoader.loadNativeAd. e reports success, c retries the
 * next native entry or reports failure, and r raises AdmobManager.openLoading for the MAIN
 * placement. It adds nothing to AdmobManager's ad lists.
 */
package app.ad.loader;

import com.blankj.utilcode.util.GsonUtils;
import com.rennetia.masterproxy.speedfast.ad.AdmobManager;
import com.rennetia.masterproxy.speedfast.ad.LoadPos;
import com.rennetia.masterproxy.speedfast.entity.AdDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NativeLoadCallback extends h4.b_2 {
    public final LoadPos $loadPos;
    public final AdDetails $adDetails;
    public final Function1<Boolean, Unit> $callback;
    public final int $index;
    public final AdLoader $loader;

    public NativeLoadCallback(final LoadPos loadPos, final AdDetails adDetails, final Function1<? super Boolean, Unit> callback, final int index, final AdLoader adLoader) {
        $loadPos = loadPos;
        $adDetails = adDetails;
        $callback = (Function1<Boolean, Unit>) callback;
        $index = index;
        $loader = adLoader;
    }

    @Override
    public void e() {
        // Status message for this load; it is built but not printed
        String message = "-=-" + GsonUtils.toJson($adDetails) + "-=-Load Success";
        Intrinsics.checkNotNullParameter($loadPos, "loadPos");
        Intrinsics.checkNotNullParameter(message, "string");
        $callback.invoke(Boolean.TRUE);
    }

    @Override
    public void r() {
        if ($loadPos == LoadPos.MAIN) {
            AdmobManager.openLoading = true;
        }
    }

    @Override
    public void c(h4.k_2 loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "e");
        String message = "-=-" + GsonUtils.toJson($adDetails) + "-=-Load Failed";
        Intrinsics.checkNotNullParameter($loadPos, "loadPos");
        Intrinsics.checkNotNullParameter(message, "string");
        if ($index + 1 < AdLoader.getAdCount($loader, $loadPos)) {
            $loader.loadNativeAd($loadPos, $index + 1, $callback);
        } else {
            $callback.invoke(Boolean.FALSE);
        }
    }
}
