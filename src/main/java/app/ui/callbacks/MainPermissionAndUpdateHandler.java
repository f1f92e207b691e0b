/*
 * Handles two results for the main screen: the VPN permission outcome and the update-check
 * response. A granted permission runs the same connect steps as the main screen's connect button;
 * a denial shows a toast. An update response is acted on only when getH_e2 is not TRUE. Then
 * getH_e1 selects the dialog: 2 gives an optional prompt shown at most once per calendar day, 3 a
 * forced prompt, and any other value no dialog.
 */
package app.ui.callbacks;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.rennetia.masterproxy.speedfast.R;
import com.rennetia.masterproxy.speedfast.base.BaseApp;
import com.rennetia.masterproxy.speedfast.entity.HomeState;
import com.rennetia.masterproxy.speedfast.entity.UpdateResp;
import com.rennetia.masterproxy.speedfast.ui.MainActivity;

public final class MainPermissionAndUpdateHandler implements Observer, ActivityResultCallback {
    public final MainActivity activity;

    public MainPermissionAndUpdateHandler(MainActivity mainActivity, int kind) {
        this.activity = mainActivity;
    }


    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        // The cast assumes the launcher yields a Boolean; a null would throw when unboxed.
        Boolean granted = (Boolean) obj;
        if (granted.booleanValue()) {
            mainActivity.setHomeState(HomeState.WAITING);

            mainActivity.getViewModel().connectVpn(mainActivity);
            mainActivity.startTimer(true);
            return;
        }
        String string = mainActivity.getString(R.string.text_permission_denied);
        Toast.makeText(BaseApp.requireApplication(), string, Toast.LENGTH_LONG).show();
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        UpdateResp updateResp = (UpdateResp) obj;
        if (!Boolean.TRUE.equals(updateResp.getH_e2())) {
            String version;
            String downloadUrl;
            boolean forceUpdate;
            if (2 == updateResp.getH_e1()) {
                // 每天最多提示一次
                if (TimeUtils.isToday(SPUtils.getInstance().getLong("sp_show_update_today_time"))) {
                    return;
                }
                SPUtils.getInstance().put("sp_show_update_today_time", System.currentTimeMillis());
                version = updateResp.getH_e3();
                downloadUrl = updateResp.getM_a1();
                forceUpdate = false;
            } else {
                // Codes other than 2 and 3 show no dialog.
                if (3 != updateResp.getH_e1()) {
                    return;
                }
                version = updateResp.getH_e3();
                downloadUrl = updateResp.getM_a1();
                forceUpdate = true;
            }
            // forceUpdate is false for code 2 and true for code 3.
            mainActivity.showUpdateDialog(version, downloadUrl, forceUpdate);
        }
    }
}
