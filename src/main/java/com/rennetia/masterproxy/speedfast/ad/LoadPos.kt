/*
 * Keys for ad settings and pools; NativeAdListener sends MAIN to mainAds and the rest to
 * resultAds.
 */
package com.rennetia.masterproxy.speedfast.ad

enum class LoadPos { OPEN, CONNECT, DISCONNECT, SERVER, MAIN, RESULT }
