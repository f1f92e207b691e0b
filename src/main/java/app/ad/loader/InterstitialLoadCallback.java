/*
 * Handles the result of one interstitial load started by AdLoader.loadInterstitial. On success the
 * ad goes into the AdmobManager list for its placement (open, connect, disconnect or server), that
 * list is kept in descending getHeight order, and the caller's callback gets true. On failure it
 * moves to the next entry of the same placement, choosing the interstitial or app-open loader by
 * that entry's getHg_gg, and reports false only when the list is used up.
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

public final class InterstitialLoadCallback extends q4.b_2 {
    /**
     * Arguments of the load that created this callback; $index plus one is the next entry tried on
     * failure.
     */
    public final LoadPos $loadPos;
    public final AdDetails $adDetails;
    public final Function1<Boolean, Unit> $callback;
    public final int $index;
    public final AdLoader $loader;

    public InterstitialLoadCallback(final LoadPos loadPos, final AdDetails adDetails, final Function1<? super Boolean, Unit> callback, final int index, final AdLoader adLoader) {
        $loadPos = loadPos;
        $adDetails = adDetails;
        $callback = (Function1<Boolean, Unit>) callback;
        $index = index;
        $loader = adLoader;
    }

    @Override
    public void b(Object loadedAd) {
        q4.a_2 adMobInterstitialAd = (q4.a_2) loadedAd;
        switch ($loadPos) {
            case OPEN:
                AdmobManager.openAds.add(new AdCollection("interstitial", adMobInterstitialAd, $adDetails.getPow_k()));
                // A list is re-sorted only once it holds two or more entries. Each placement has
                // its own comparator, but all of them order by getHeight descending.
                if (AdmobManager.openAds.size() > 1) {
                    CollectionsKt.sortWith(AdmobManager.openAds, new InterstitialOpenComparator());
                    break;
                }
                break;
            case CONNECT:
                AdmobManager.connectAds.add(new AdCollection("interstitial", adMobInterstitialAd, $adDetails.getPow_k()));
                if (AdmobManager.connectAds.size() > 1) {
                    CollectionsKt.sortWith(AdmobManager.connectAds, new InterstitialConnectComparator());
                    break;
                }
                break;
            case DISCONNECT:
                AdmobManager.disconnectAds.add(new AdCollection("interstitial", adMobInterstitialAd, $adDetails.getPow_k()));
                if (AdmobManager.disconnectAds.size() > 1) {
                    CollectionsKt.sortWith(AdmobManager.disconnectAds, new InterstitialDisconnectComparator());
                    break;
                }
                break;
            case SERVER:
                AdmobManager.serverAds.add(new AdCollection("interstitial", adMobInterstitialAd, $adDetails.getPow_k()));
                if (AdmobManager.serverAds.size() > 1) {
                    CollectionsKt.sortWith(AdmobManager.serverAds, new InterstitialServerComparator());
                    break;
                }
                break;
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
