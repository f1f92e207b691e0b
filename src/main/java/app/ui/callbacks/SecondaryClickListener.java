/*
 * Handles more taps on the main and location screens. Kind 0 opens the location list once
 * MainActivity.firstStateCheck is set, 1 composes a support email, 2 shares the store link as
 * plain text, and any other kind goes back from the location screen. The location constructor
 * always uses kind 3, which reaches the default branch. The main-screen constructor takes the kind
 * from its caller, and each branch casts target to the activity type it expects.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.rennetia.masterproxy.speedfast.ad.AdmobManager;
import com.rennetia.masterproxy.speedfast.ui.LocationActivity;
import com.rennetia.masterproxy.speedfast.ui.MainActivity;

import viewbinding.MainBinding;

public final class SecondaryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Kind 3 has no case of its own and is handled by the default branch.
     */
    public SecondaryClickListener(LocationActivity locationActivity) {
        this.kind = 3;
        this.target = locationActivity;
    }

    public SecondaryClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.target = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                if (MainActivity.firstStateCheck) {
                    AdmobManager.onLocationClick();
                    mainActivity.startActivity(new Intent(mainActivity, LocationActivity.class));
                    return;
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                MainBinding mHomeBinding = mainActivity.binding;
                // The drawer is closed without animation before the mail app opens.
                mHomeBinding.drawerLayout.closeDrawer(Gravity.START, false);
                // SENDTO with mailto: data matches only email apps; the recipient goes in as a
                // one-element array.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                return;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) this.target;
                MainBinding mHomeBinding = mainActivity.binding;
                // The drawer is closed without animation before sharing.
                mHomeBinding.drawerLayout.closeDrawer(Gravity.START, false);
                // SEND with text/plain can go to any app that accepts plain text; the store link
                // is the message body.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.rennetia.masterproxy.speedfast");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                return;

            }
            default: {
                LocationActivity locationActivity = (LocationActivity) this.target;
                locationActivity.onBackPressed();
                return;
            }
        }
    }
}
