/*
 * Applies each ValueAnimator frame to one of five kinds of target. It scales a TextView, sets the
 * collapsing-label fraction of a TextInputLayout, sets the interpolation of a bottom sheet's shape
 * drawable, or updates a ProgressLine or ProgressWheel value and redraws it. The kind code decides
 * both the cast of the target and whether the animated value is read as a Float (kinds 0 to 2) or
 * an Int (all other kinds).
 */
package com.google.android.material.internal

import android.animation.ValueAnimator
import android.widget.TextView

import com.app.progresviews.ProgressLine
import com.app.progresviews.ProgressWheel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout

// kind selects the type of target and how the animated value is applied to it
class AnimatedValueListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                // Kinds 0 to 2 need an animator that produces Floats, or this cast throws
                // ClassCastException.
                val value = animator.animatedValue as Float
                (target as TextView).apply {
                    scaleX = value
                    scaleY = value
                }
            }
            1 -> {
                val alpha = animator.animatedValue as Float
                (target as TextInputLayout).collapsingTextHelper.setExpansionFraction(alpha)
            }
            2 -> {
                val value = animator.animatedValue as Float
                val behavior = target as BottomSheetBehavior<*>
                behavior.materialShapeDrawable?.apply {
                    val state = drawableState
                    // The path is marked dirty and redrawn only when the value actually changed,
                    // which skips redundant work on repeated frames.
                    if (state.interpolation != value) {
                        state.interpolation = value
                        pathDirty = true
                        invalidateSelf()
                    }
                }
            }
            3 -> {
                val value = animator.animatedValue as Int
                val progressLine = target as ProgressLine
                progressLine.t = value
                progressLine.a()
                progressLine.b()
                val progress = progressLine.t
                // Progress is read back after a() and b() have run. Values up to 100 are scaled by
                // 0.01, so 50 gives 0.5, and anything above 100 is capped at 1.
                progressLine.v = if (progress > 100) 1f else progress * 0.01f
                progressLine.invalidate()
            }
            else -> {
                // Any kind other than 0 to 3 lands here, and it needs an Int animator and a
                // ProgressWheel target.
                val value = animator.animatedValue as Int
                val wheel = target as ProgressWheel
                wheel.y = value
                wheel.invalidate()
            }
        }
    }
}
