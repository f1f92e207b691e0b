/*
 * Fixes the setup order for subclasses. After super.onCreate, initData runs before initViews, so a
 * binding and content view made in initData can be used in initViews.
 */
package com.rennetia.masterproxy.speedfast.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class ScaledActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initViews()
    }

    abstract fun initData()

    abstract fun initViews()
}
