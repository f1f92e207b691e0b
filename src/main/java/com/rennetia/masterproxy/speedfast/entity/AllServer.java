/*
 * Holds two separate ServerBean lists, each exposed by its own getter; both are stored as passed,
 * with no null check, copy or merging between them.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class AllServer {
    private final List<ServerBean> uwv_cz;
    private final List<ServerBean> ses_we;

    public AllServer(List<ServerBean> uwv_cz, List<ServerBean> ses_we) {
        this.uwv_cz = uwv_cz;
        this.ses_we = ses_we;
    }

    public final List<ServerBean> getSes_we() {
        return ses_we;
    }

    public final List<ServerBean> getUwv_cz() {
        return uwv_cz;

    }
}
