/*
 * Shared holder for the server list LaunchActivity builds and the server currently chosen. Both
 * are plain mutable fields.
 */
package repository

import com.rennetia.masterproxy.speedfast.entity.Server

object ServerRepository {
    @JvmField var servers: MutableList<Server> = ArrayList()
    @JvmField var selectedServer: Server? = null
}
