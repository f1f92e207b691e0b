/*
 * Orders by ping ascending, so entries given 9999 as unreachable sort last.
 */
package server

import com.rennetia.masterproxy.speedfast.entity.DetailInfo

class ServerComparator : Comparator<DetailInfo> {
    override fun compare(a: DetailInfo, b: DetailInfo): Int = a.ping.compareTo(b.ping)
}
