/*
 * Moves the launch screen on once its ad is finished. Dismissal and a failure to show both call
 * proceed, so a broken ad cannot block startup, and load results are ignored.
 */
package app.ui.callbacks;

import com.rennetia.masterproxy.speedfast.ad.AdmobManager;
import com.rennetia.masterproxy.speedfast.ui.LaunchActivity;

/**
 * 启动页面的广告回调.
 */


public final class LaunchAdCallback implements AdmobManager.AdCallBack {
    public final LaunchActivity activity;

    public LaunchAdCallback(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public void isSuccess(boolean success) {
    }

    @Override
    public void onAdDismiss() {
        this.activity.proceed();
    }

    @Override
    public void onAdFailedToShow() {
        this.activity.proceed();
    }
}
