/*
 * Handles taps on the main screen, with kind picking the action: 0 opens the drawer, 1 toggles the
 * VPN, 2 opens the location list, 3 opens the store page, and any other value opens the privacy
 * page. Actions 0 and 2 run only once MainActivity.firstStateCheck is set. Connecting and
 * disconnecting both put the home state into WAITING and start the activity's timer, passing true
 * for a connect and false for a disconnect.
 */
package app.ui.callbacks;

import coroutines.AppScope;

import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.rennetia.masterproxy.speedfast.ad.AdmobManager;
import com.rennetia.masterproxy.speedfast.base.BaseApp;
import com.rennetia.masterproxy.speedfast.base.DisconnectVpnCoroutine;
import com.rennetia.masterproxy.speedfast.entity.HomeState;
import com.rennetia.masterproxy.speedfast.ui.LocationActivity;
import com.rennetia.masterproxy.speedfast.ui.MainActivity;
import com.rennetia.masterproxy.speedfast.ui.PrivacyActivity;

import viewbinding.MainBinding;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0 to 3 falls through to the privacy-page
     * branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                if (MainActivity.firstStateCheck) {
                    MainBinding mHomeBinding = mainActivity.binding;
                    DrawerLayout drawerLayout = mHomeBinding.drawerLayout;
                    // A layout without a start drawer throws IllegalArgumentException here instead of
                    // failing silently.
                    drawerLayout.openDrawer(Gravity.START, true);
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                // AdmobManager gets the connection state from before the toggle, then the click
                // event.
                AdmobManager.setConnected(mainActivity.getViewModel().isConnected());
                AdmobManager.onConnectClick();
                // Already connected means this tap disconnects; the VPN is stopped in a coroutine
                // launched on AppScope.
                if (mainActivity.getViewModel().isConnected()) {
                    mainActivity.setHomeState(HomeState.WAITING);

                    // Throws NullPointerException if the view model is missing, before any
                    // coroutine is launched.
                    Objects.requireNonNull(mainActivity.getViewModel());
                    // 在协程中断开 VPN
                    BuildersKt.launch(AppScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisconnectVpnCoroutine());
                    mainActivity.startTimer(false);
                    return;
                }
                // prepare returns null when VPN consent is already granted, so connecting can
                // start at once; otherwise the returned intent needs the user's approval.
                Intent prepare = VpnService.prepare(mainActivity);
                if (prepare == null) {
                    mainActivity.setHomeState(HomeState.WAITING);
                    mainActivity.getViewModel().connectVpn(mainActivity);
                    mainActivity.startTimer(true);
                    return;
                }

                // Requests consent with null input; connecting then depends on the result
                // delivered to the launcher's callback.
                mainActivity.vpnPermissionLauncher.launch(null, null);
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                if (MainActivity.firstStateCheck) {
                    AdmobManager.onLocationClick();
                    mainActivity.startActivity(new Intent(mainActivity, LocationActivity.class));
                    return;
                }
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                MainBinding mHomeBinding = mainActivity.binding;
                // The drawer is closed without animation before the store page opens.
                mHomeBinding.drawerLayout.closeDrawer(Gravity.START, false);
                try {
                    // Opens the app's page in the Play Store app.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.rennetia.masterproxy.speedfast"));
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(BaseApp.requireApplication(), "No GooglePlay Store", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            default: {
                MainActivity mainActivity = this.activity;
                // The privacy page is started first, then the drawer closes without animation.
                mainActivity.startActivity(new Intent(mainActivity, PrivacyActivity.class));
                MainBinding mHomeBinding = mainActivity.binding;
                mHomeBinding.drawerLayout.closeDrawer(Gravity.START, false);
                return;
            }
        }
    }
}
