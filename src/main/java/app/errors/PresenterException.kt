/*
 * Runtime exception carrying its MainPresenter, with optional settings and details beside message
 * and cause.
 */
package app.errors

import com.bumptech.glide.d_2
import playcore.MainPresenter

class PresenterException(
    val presenter: MainPresenter,
    message: String,
    cause: Throwable? = null,
    val settings: d_2? = null,
    val details: String? = null
) : RuntimeException(message, cause)
