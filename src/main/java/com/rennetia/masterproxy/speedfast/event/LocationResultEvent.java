/*
 * Event with one boolean, posted on the EventBus by LocationActivity after a tap; it is true only
 * when the tapped server was not already selected.
 */
package com.rennetia.masterproxy.speedfast.event;

import androidx.annotation.Keep;

@Keep
public final class LocationResultEvent {
    private boolean isChangeServer;

    public LocationResultEvent(boolean isChangeServer) {
        this.isChangeServer = isChangeServer;
    }

    public final boolean isChangeServer() {
        return isChangeServer;
    }

    public final void setChangeServer(boolean isChangeServer) {
        this.isChangeServer = isChangeServer;
    }
}
