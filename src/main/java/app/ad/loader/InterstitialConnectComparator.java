/*
 * Orders AdCollection entries by getHeight, highest first, because t2 is compared to t1; used to
 * sort AdmobManager.connectAds.
 */
package app.ad.loader;

import com.rennetia.masterproxy.speedfast.entity.AdCollection;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class InterstitialConnectComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((AdCollection) t2).getHeight(), ((AdCollection) t1).getHeight());
    }
}
