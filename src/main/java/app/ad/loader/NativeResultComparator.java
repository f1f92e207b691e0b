/*
 * Takes t2's height before t1's to reverse natural order: heights 2, 7, 4 sort to 7, 4, 2, and
 * sortWith keeps ties in insertion order.
 */
package app.ad.loader;

import com.rennetia.masterproxy.speedfast.entity.AdCollection;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Descending height order for AdCollection items. Elements of any other type fail the cast.
 */
public final class NativeResultComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((AdCollection) t2).getHeight(), ((AdCollection) t1).getHeight());
    }
}
