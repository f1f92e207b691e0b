/*
 * Shows how a connection attempt ended and, when one is queued, a native ad. initData inflates the
 * layout and builds the binding. initViews then sets the title, image and location text from the
 * intent extra and ServerRepository.selectedServer, so initData must run first or every binding
 * check throws. onResume puts this activity's ConnectionResultAdCallback in the static
 * AdmobManager.resultCallback and tries to show an ad. onDestroy clears that static field only if
 * it still belongs to this activity.
 */
package com.rennetia.masterproxy.speedfast.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rennetia.masterproxy.speedfast.R;
import com.rennetia.masterproxy.speedfast.ad.AdmobManager;
import com.rennetia.masterproxy.speedfast.ad.LoadPos;
import com.rennetia.masterproxy.speedfast.base.ScaledActivity;
import com.rennetia.masterproxy.speedfast.entity.Server;

import viewbinding.ActivityConnectionResultBinding;
import repository.ServerRepository;
import app.ui.callbacks.ConnectionResultAdCallback;
import app.ui.callbacks.NavClickListener;

import kotlin.jvm.internal.Intrinsics;

import u4.b_2;

public final class ConnectionResultActivity extends ScaledActivity {
    /**
     * Set only in initData; each method reading it throws if it is still null.
     */
    public ActivityConnectionResultBinding binding;
    /**
     * Starts true, the same as the intent extra's default; initViews overwrites it.
     */
    public boolean connected = true;
    /**
     * Ad taken from the queue by showNativeAd, kept so onDestroy can call a() on it.
     */
    public b_2 nativeAd;

    @Override
    @SuppressLint("SetTextI18n")
    public void initViews() {
        // Needs the binding from initData; without it the outer else throws.
        ActivityConnectionResultBinding activityConnectionResultBinding = this.binding;
        if (activityConnectionResultBinding != null) {
            ((AppCompatImageView) activityConnectionResultBinding.btnReturn).setOnClickListener(new NavClickListener(this));
            // With no extra the connection counts as successful, so the succeed title and image
            // are shown.
            this.connected = getIntent().getBooleanExtra("connection_result", true);
            if (this.connected) {
                ActivityConnectionResultBinding titleBinding = this.binding;
                if (titleBinding != null) {
                    ((AppCompatTextView) titleBinding.title).setText(getString(R.string.text_connection_succeed));
                    ActivityConnectionResultBinding imageBinding = this.binding;
                    if (imageBinding != null) {
                        ((AppCompatImageView) imageBinding.imgConnection).setImageResource(R.mipmap.ic_connection_succeed);
                    } else {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it and after each similar call is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ActivityConnectionResultBinding titleBinding = this.binding;
                if (titleBinding != null) {
                    ((AppCompatTextView) titleBinding.title).setText(getString(R.string.text_connection_disconnected));
                    ActivityConnectionResultBinding imageBinding = this.binding;
                    if (imageBinding != null) {
                        ((AppCompatImageView) imageBinding.imgConnection).setImageResource(R.mipmap.ic_connection_disconnected);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Server currentServer = ServerRepository.selectedServer;
            // If the selected server's country equals the text_faster string, only that label is
            // shown, with no city. A null server makes the comparison false because the resource
            // string itself is non-null.
            if (Intrinsics.areEqual(getString(R.string.text_faster), currentServer == null ? null : currentServer.getCountry())) {
                ActivityConnectionResultBinding countryBinding = this.binding;
                if (countryBinding != null) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) countryBinding.tvConnection;
                    Server selectedServer = ServerRepository.selectedServer;
                    // A null server or a null country shows as empty text.
                    String string = "";
                    if (selectedServer != null) {
                        String country = selectedServer.getCountry();
                        if (country != null) {
                            string = country;
                        }
                    }
                    appCompatTextView.setText(string);
                    // Returning here skips the country-city format below.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Otherwise the text is country-city with each missing part left empty: country Japan
            // with city Tokyo gives Japan-Tokyo, a null city gives Japan-, and no selected server
            // gives a lone hyphen.
            ActivityConnectionResultBinding locationBinding = this.binding;
            if (locationBinding != null) {
                AppCompatTextView locationView = (AppCompatTextView) locationBinding.tvConnection;
                Server countryServer = ServerRepository.selectedServer;
                String country;
                if (countryServer == null || (country = countryServer.getCountry()) == null) {
                    country = "";
                }
                Server cityServer = ServerRepository.selectedServer;
                String cityText = "";
                if (cityServer != null) {
                    String city = cityServer.getCity();
                    if (city != null) {
                        cityText = city;
                    }
                }
                locationView.setText(country + "-" + cityText);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void initData() {
        // Inflated without a parent so the root can be passed straight to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_connection_result, null, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // missing one; a layout without title reports title's resource name.
        int id = R.id.btnReturn;
        AppCompatImageView btnReturn = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnReturn);
        if (btnReturn != null) {
            id = R.id.imgConnection;
            AppCompatImageView imgConnection = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgConnection);
            if (imgConnection != null) {
                id = R.id.nativeParent;
                FrameLayout nativeParent = (FrameLayout) ViewBindings.findChildViewById(view, R.id.nativeParent);
                if (nativeParent != null) {
                    id = R.id.title;
                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        id = R.id.tvConnection;
                        AppCompatTextView tvConnection = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvConnection);
                        if (tvConnection != null) {
                            // The root is cast to ConstraintLayout; a layout with any other root
                            // type fails here with ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new ActivityConnectionResultBinding(root, btnReturn, imgConnection, nativeParent, title, tvConnection);
                            setContentView(root);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        // Needs the binding from initData to inspect the ad container.
        ActivityConnectionResultBinding activityConnectionResultBinding = this.binding;
        if (activityConnectionResultBinding != null) {
            // a() is called on the held ad only when the container has children; if the container
            // is empty it is skipped, even when nativeAd is set.
            if (((FrameLayout) activityConnectionResultBinding.nativeParent).getChildCount() != 0) {
                b_2 ad = this.nativeAd;
                if (ad != null) {
                    ad.a();
                }
            }
            // Another activity may have registered its own callback since. Clearing only when the
            // field still points at this activity keeps the newer callback and stops the static
            // field holding this destroyed activity.
            if (AdmobManager.resultCallback instanceof ConnectionResultAdCallback && ((ConnectionResultAdCallback) AdmobManager.resultCallback).activity == this) {
                AdmobManager.resultCallback = null;
            }
            super.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume, so this activity gets the static callback back after
        // another screen replaced it.
        ConnectionResultAdCallback adCallBack = new ConnectionResultAdCallback(this);
        Intrinsics.checkNotNullParameter(adCallBack, "adCallBack");
        AdmobManager.resultCallback = adCallBack;
        showNativeAd();
    }

    /**
     * Shows at most one ad per activity instance. It does nothing when the queue is empty, when
     * the container already holds a view (as on a second resume), or when the activity is
     * finishing or destroyed.
     */
    public final void showNativeAd() {
        if (!AdmobManager.resultAds.isEmpty()) {
            ActivityConnectionResultBinding activityConnectionResultBinding = this.binding;
            if (activityConnectionResultBinding != null) {
                if (((FrameLayout) activityConnectionResultBinding.nativeParent).getChildCount() == 0 && !isDestroyed() && !isFinishing()) {
                    // Takes the head of the result queue; the cast requires that entry's ad to be
                    // a b_2.
                    this.nativeAd = (b_2) AdmobManager.resultAds.get(0).getAd();
                    ActivityConnectionResultBinding parentBinding = this.binding;
                    if (parentBinding != null) {
                        FrameLayout frameLayout = (FrameLayout) parentBinding.nativeParent;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeParent");
                        b_2 ad = this.nativeAd;
                        Intrinsics.checkNotNull(ad);
                        AdmobManager.populateNativeAd(frameLayout, ad);
                        // The ad is removed only after it is placed, so each queued ad is shown
                        // once; if populateNativeAd throws, the ad stays at the head of the queue.
                        AdmobManager.resultAds.remove(0);
                        Intrinsics.checkNotNullParameter(LoadPos.RESULT, "loadPos");
                        Intrinsics.checkNotNullParameter("show", "string");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
