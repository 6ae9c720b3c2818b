// Stand-in for Yandex Mobile Ads' AdRequestError.
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String)
