/*
 * Handles the result of one app-open load started by AdLoader.loadAppOpen and drives the next step
 * of that placement's walk. On success the ad is added to AdmobManager.openAds whatever the
 * placement was, and the list is re-sorted. On failure the next index is tried with the loader its
 * type names.
 */
package app.ad.loader;

import com.blankj.utilcode.util.GsonUtils;
import com.rennetia.masterproxy.speedfast.ad.AdmobManager;
import com.rennetia.masterproxy.speedfast.ad.LoadPos;
import com.rennetia.masterproxy.speedfast.entity.AdCollection;
import com.rennetia.masterproxy.speedfast.entity.AdDetails;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback extends j4.a_2.a_3 {
    /**
     * Arguments of the load that created this callback. $index is this entry's position and is the
     * base for the retry.
     */
    public final LoadPos $loadPos;
    public final AdDetails $adDetails;
    public final Function1<Boolean, Unit> $callback;
    public final int $index;
    public final AdLoader $loader;

    public AppOpenLoadCallback(final LoadPos loadPos, final AdDetails adDetails, final Function1<? super Boolean, Unit> callback, final int index, final AdLoader adLoader) {
        $loadPos = loadPos;
        $adDetails = adDetails;
        $callback = (Function1<Boolean, Unit>) callback;
        $index = index;
        $loader = adLoader;
    }

    @Override
    public void b(Object loadedAd) {
        j4.a_2 appOpenAd = (j4.a_2) loadedAd;
        // Sorting waits until there are two entries, since a single-entry list is already ordered;
        // OpenAdComparator keeps it highest getHeight first.
        AdmobManager.openAds.add(new AdCollection("open", appOpenAd, $adDetails.getPow_k()));
        if (AdmobManager.openAds.size() > 1) {
            CollectionsKt.sortWith(AdmobManager.openAds, new OpenAdComparator());
        }

        // Status message for this load; it is built but not printed
        String message = "-=-" + GsonUtils.toJson($adDetails) + "-=-Load Success";
        Intrinsics.checkNotNullParameter($loadPos, "loadPos");
        Intrinsics.checkNotNullParameter(message, "string");
        $callback.invoke(Boolean.TRUE);
    }

    @Override
    public void a(h4.k_2 loadAdError) {
        String message = "-=-" + GsonUtils.toJson($adDetails) + "-=-Load Failed";
        Intrinsics.checkNotNullParameter($loadPos, "loadPos");
        Intrinsics.checkNotNullParameter(message, "string");
        // Any type other than "interstitial" is retried as app-open, unlike loadFirstAd, which
        // ignores unknown types. With three entries and $index 2, 3 < 3 fails and the callback
        // gets false; with $index 0, entry 1 is loaded with the same callback.
        if ($index + 1 < AdLoader.getAdCount($loader, $loadPos)) {
            AdDetails adDetails = $loader.getAdDetails($loadPos, $index + 1);
            if (Intrinsics.areEqual("interstitial", adDetails.getHg_gg())) {
                $loader.loadInterstitial($loadPos, $index + 1, $callback);
            } else {
                $loader.loadAppOpen($loadPos, $index + 1, $callback);
            }
        } else {
            $callback.invoke(Boolean.FALSE);
        }
    }
}
