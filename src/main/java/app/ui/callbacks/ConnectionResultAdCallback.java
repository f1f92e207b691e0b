/*
 * Passes ad-load outcomes to the connection-result screen. A successful load makes the activity
 * show its native ad, while failed loads, dismissal and show errors leave the screen unchanged.
 */
package app.ui.callbacks;

import com.rennetia.masterproxy.speedfast.ad.AdmobManager;
import com.rennetia.masterproxy.speedfast.ui.ConnectionResultActivity;

/**
 * 链接结果页面的广告回调
 */

public final class ConnectionResultAdCallback implements AdmobManager.AdCallBack {

    public final ConnectionResultActivity activity;

    public ConnectionResultAdCallback(ConnectionResultActivity connectionResultActivity) {
        this.activity = connectionResultActivity;
    }

    @Override
    public void isSuccess(boolean success) {
        if (success) {
            this.activity.showNativeAd();
        }
    }

    @Override
    public void onAdDismiss() {
    }

    @Override
    public void onAdFailedToShow() {
    }
}
