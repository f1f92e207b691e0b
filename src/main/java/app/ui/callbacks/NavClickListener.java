package app.ui.callbacks;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.i0_2;

import com.rennetia.masterproxy.speedfast.ui.ConnectionResultActivity;
import com.rennetia.masterproxy.speedfast.ui.PrivacyActivity;

/**
 * kind picks the target's type: 0 is ConnectionResultActivity, 1 is PrivacyActivity. Each
 * constructor fixes both, so the casts in onClick match.
 */
public final class NavClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public NavClickListener(ConnectionResultActivity connectionResultActivity) {
        this.kind = 0;
        this.target = connectionResultActivity;
    }

    public NavClickListener(PrivacyActivity privacyActivity) {
        this.kind = 1;
        this.target = privacyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ConnectionResultActivity connectionResultActivity = (ConnectionResultActivity) this.target;
                int value = ConnectionResultActivity.defaultValue;
                connectionResultActivity.onBackPressed();
                return;

            }
            // Any kind other than 0 lands here.
            default: {
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                int value = PrivacyActivity.defaultValue;
                i0_2 binding = privacyActivity.binding;
                // Go back through the WebView's history first, and leave the page only when it has
                // none.
                if (((WebView) binding.t).canGoBack()) {
                    i0_2 webBinding = privacyActivity.binding;
                    ((WebView) webBinding.t).goBack();
                } else {
                    privacyActivity.onBackPressed();
                }
            }
        }
    }
}
