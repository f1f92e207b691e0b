/*
 * Puts the object from each successful load into one of AdmobManager's shared static pools, tagged
 * with the type native and the setting's getPow_k() value, which the tests read back as the
 * entry's height. The loader that creates the listener fixes both the position and the setting, so
 * one instance serves one load.
 */
package app.ad.loader;

import com.rennetia.masterproxy.speedfast.ad.AdmobManager;
import com.rennetia.masterproxy.speedfast.ad.LoadPos;
import com.rennetia.masterproxy.speedfast.entity.AdCollection;
import com.rennetia.masterproxy.speedfast.entity.AdDetails;

import kotlin.collections.CollectionsKt;

/**
 * Receives each loaded native ad and puts it in its pool: mainAds for MAIN, resultAds for any
 * other position, kept sorted by height, largest first.
 */
public final class NativeAdListener implements u4.b_2.a_3 {
    private final LoadPos loadPos;
    private final AdDetails adDetails;

    public NativeAdListener(LoadPos loadPos, AdDetails adDetails) {
        this.loadPos = loadPos;
        this.adDetails = adDetails;
    }

    @Override
    public void a(u4.b_2 ad) {
        // Every position other than MAIN, OPEN and SERVER included, takes the else branch.
        if (loadPos == LoadPos.MAIN) {
            AdmobManager.mainAds.add(new AdCollection("native", ad, adDetails.getPow_k()));
            // One entry is already in order, so sorting starts at two; heights 3 then 5 become 5,
            // 3.
            if (AdmobManager.mainAds.size() > 1) {
                CollectionsKt.sortWith(AdmobManager.mainAds, new NativeMainComparator());
            }
        } else {
            AdmobManager.resultAds.add(new AdCollection("native", ad, adDetails.getPow_k()));
            if (AdmobManager.resultAds.size() > 1) {
                CollectionsKt.sortWith(AdmobManager.resultAds, new NativeResultComparator());
            }
        }
    }
}
