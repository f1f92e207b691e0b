/*
 * Comparing t2's height with t1's reverses natural order, so heights 1, 5, 3 sort to 5, 3, 1;
 * sortWith is stable, so equal heights keep their insertion order.
 */
package app.ad.loader;

import com.rennetia.masterproxy.speedfast.entity.AdCollection;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Sorts AdCollection items by height, largest first. Other element types fail the cast.
 */
public final class NativeMainComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((AdCollection) t2).getHeight(), ((AdCollection) t1).getHeight());
    }
}
