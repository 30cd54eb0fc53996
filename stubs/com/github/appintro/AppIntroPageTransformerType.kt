// Small stand-in for AppIntro (com.github.appintro), which is not served here: the slide
// animations that AppIntro2.setTransformer takes.
package com.github.appintro

import android.view.View
import androidx.viewpager2.widget.ViewPager2

sealed class AppIntroPageTransformerType {

    internal abstract fun toPageTransformer(): ViewPager2.PageTransformer

    /**
     * The title, image and description of a slide move at their own speeds as it scrolls: each
     * is shifted against the page by its width divided by its factor (0 keeps it on the page).
     */
    class Parallax @JvmOverloads constructor(
        val titleParallaxFactor: Double = 1.0,
        val imageParallaxFactor: Double = -1.0,
        val descriptionParallaxFactor: Double = 2.0,
    ) : AppIntroPageTransformerType() {

        override fun toPageTransformer() = ViewPager2.PageTransformer { page, position ->
            shift(page.findViewWithTag(AppIntroFragment.TAG_TITLE), page, position, titleParallaxFactor)
            shift(page.findViewWithTag(AppIntroFragment.TAG_IMAGE), page, position, imageParallaxFactor)
            shift(page.findViewWithTag(AppIntroFragment.TAG_DESCRIPTION), page, position, descriptionParallaxFactor)
        }

        private fun shift(view: View?, page: View, position: Float, factor: Double) {
            if (view == null) return
            view.translationX = if (factor == 0.0 || position <= -1f || position >= 1f) {
                0f
            } else {
                (-position * page.width / factor).toFloat()
            }
        }
    }
}
