/*
 * Shows the privacy policy in a WebView. initData inflates a layout with a return button and the
 * WebView and sets it as the content view. initViews then sets a NavClickListener on the button
 * and loads a fixed policy address. initViews needs the binding from initData and throws without
 * it.
 */
package com.rennetia.masterproxy.speedfast.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rennetia.masterproxy.speedfast.R;
import com.rennetia.masterproxy.speedfast.base.ScaledActivity;

import app.ui.callbacks.NavClickListener;
import viewbinding.ActivityWebviewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyActivity extends ScaledActivity {
    public ActivityWebviewBinding binding;

    @Override
    public void initData() {
        View view = getLayoutInflater().inflate(R.layout.activity_webview, null, false);
        // id holds the view being looked up, so the exception names the first missing one, either
        // btnReturn or web.
        int id = R.id.btnReturn;
        AppCompatImageView btnReturn = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnReturn);
        if (btnReturn != null) {
            id = R.id.web;
            WebView web = (WebView) ViewBindings.findChildViewById(view, R.id.web);
            if (web != null) {
                // The root is cast to ConstraintLayout; any other root type fails here with
                // ClassCastException.
                this.binding = new ActivityWebviewBinding((ConstraintLayout) view, btnReturn, web);
                setContentView((ConstraintLayout) this.binding.root);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        ActivityWebviewBinding webviewBinding = this.binding;
        if (webviewBinding != null) {
            ((AppCompatImageView) webviewBinding.btnReturn).setOnClickListener(new NavClickListener(this));
            ActivityWebviewBinding pageBinding = this.binding;
            if (pageBinding != null) {
                // loadUrl only starts loading the constant address, and the method returns before
                // the page is shown.
                pageBinding.web.loadUrl("https://policy.example/privacy");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
