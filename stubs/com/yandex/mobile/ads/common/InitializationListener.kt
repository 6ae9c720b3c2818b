// Stand-in for the Yandex Mobile Ads InitializationListener.
package com.yandex.mobile.ads.common

fun interface InitializationListener {
    fun onInitializationCompleted()
}
