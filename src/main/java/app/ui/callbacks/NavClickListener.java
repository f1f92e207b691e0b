/*
 * Back-navigation tap handler shared by two screens, with the constructor setting which one. Kind
 * 0 sends the connection-result screen back. Kind 1 steps the privacy page's web view back through
 * its history and leaves the screen only when no earlier page remains.
 */
package app.ui.callbacks;

import android.view.View;

import com.rennetia.masterproxy.speedfast.ui.ConnectionResultActivity;
import com.rennetia.masterproxy.speedfast.ui.PrivacyActivity;

import viewbinding.ActivityWebviewBinding;

public final class NavClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Held as Object and cast according to kind, so each constructor sets kind and target together
     * to keep them matched.
     */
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
                connectionResultActivity.onBackPressed();
                return;

            }
            default: {
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                ActivityWebviewBinding binding = privacyActivity.binding;
                // Each tap goes back one web page; the activity closes only when the history is
                // empty.
                if (binding.web.canGoBack()) {
                    binding.web.goBack();
                } else {
                    privacyActivity.onBackPressed();
                }
            }
        }
    }
}
