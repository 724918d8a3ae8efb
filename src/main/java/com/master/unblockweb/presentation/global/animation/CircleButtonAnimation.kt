/*
 * Runs an endless pulse on each given view. Each view gets its own AnimatorSet that scales X from
 * 1 to 1.2 and Y from 1 to 1.6 and fades alpha from 1 to 0 over 1500 ms, repeating forever after
 * that view's start delay. For example, delays of 0 and 750 make two rings pulse half a cycle
 * apart. As a lifecycle observer it starts the sets on ON_START and cancels them on ON_DESTROY.
 */
package com.master.unblockweb.presentation.global.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleObserver

/**
 * The map's keys are the views to animate, and each value is that view's start delay in
 * milliseconds, applied once when its set starts.
 */
class CircleButtonAnimation constructor(viewWithStartDelay: Map<View, Long>) : LifecycleObserver {
    private val className = CircleButtonAnimation::class.java.simpleName

    private val scaleXProperty = "scaleX"

    private val scaleXStart = 1f

    private val scaleXEnd = 1.2f

    private val scaleYProperty = "scaleY"

    private val scaleYStart = 1f

    private val scaleYEnd = 1.6f

    private val alphaProperty = "alpha"

    private val alphaStart = 1f

    private var alphaEnd = 0f

    private val resetScale = 1f

    private val animationDuration = 1_500L

    private var animatorSets: ArrayList<AnimatorSet> = arrayListOf()

    /**
     * One set is built for each entry in the map, in the map's order, so the first entry is the
     * one startAnimations checks.
     */
    init {
        viewWithStartDelay.map { item ->
            animatorSets.add(
                this.createAnimatorSet(
                    item.key,
                    item.value
                )
            )
        }
    }

    fun createAnimatorSet(view: View, startDelay: Long): AnimatorSet {
        val set = AnimatorSet()
        val animationScaleX = ObjectAnimator.ofFloat(view, scaleXProperty, scaleXStart, scaleXEnd)
        val animationScaleY = ObjectAnimator.ofFloat(view, scaleYProperty, scaleYStart, scaleYEnd)
        val animationAlpha = ObjectAnimator.ofFloat(view, alphaProperty, alphaStart, alphaEnd)

        animationScaleX.repeatCount = ValueAnimator.INFINITE
        animationScaleY.repeatCount = ValueAnimator.INFINITE
        animationAlpha.repeatCount = ValueAnimator.INFINITE
        // Only the scaleX animator carries the listener, so the visibility and scale reset happen
        // once for each view.
        animationScaleX.addListener(ResetVisibilityListener(view, this))

        set.playTogether(animationScaleX, animationScaleY, animationAlpha)
        set.duration = animationDuration
        set.startDelay = startDelay
        set.interpolator = DecelerateInterpolator()

        return set
    }

    fun startAnimations() {
        // Checks only the first set, to avoid restarting sets that are already running; with an
        // empty map this index throws.
        if (animatorSets[0].isRunning) return
        animatorSets.forEach {
            it.start()
        }
    }

    fun cancelAnimations() {
        animatorSets.forEach {
            it.cancel()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Suppress("unused")
    fun onDestroy() {
        cancelAnimations()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Suppress("unused")
    fun onStart() {
        startAnimations()
    }

    class ResetVisibilityListener(private val view: View, private val buttonAnimation: CircleButtonAnimation)
        : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animator: Animator) = Unit

        /**
         * On cancel the view is reset to full size and opacity and then hidden; it becomes visible
         * again only when a later run first repeats.
         */
        override fun onAnimationCancel(animator: Animator) {
            view.scaleX = buttonAnimation.resetScale
            view.scaleY = buttonAnimation.resetScale
            view.alpha = buttonAnimation.resetScale
            view.visibility = View.GONE
        }

        override fun onAnimationStart(animator: Animator) = Unit
    }
}
