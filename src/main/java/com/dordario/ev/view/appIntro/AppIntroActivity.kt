/*
 * Shows a three-page intro in which each page takes the title, description, icon and background at
 * the same index of four parallel resource arrays, and pages move with a parallax transformer.
 * Skip and Done both close the screen after the library's own handling, returning to whatever
 * started it.
 */
package com.dordario.ev.view.appIntro

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dordario.ev.R
import com.github.appintro.AppIntro2
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType

class AppIntroActivity: AppIntro2() {

    companion object {
        /**
         * The four arrays must stay the same length: the slide count comes from titleIds, so a
         * shorter sibling array would throw an index-out-of-range error in onCreate.
         */
        private val titleIds = intArrayOf(
            R.string.app_intro_1_title,
            R.string.app_intro_2_title,
            R.string.app_intro_3_title
        )
        private val msgIds = intArrayOf(
            R.string.app_intro_1_desc,
            R.string.app_intro_2_desc,
            R.string.app_intro_3_desc
        )
        private val iconIds = intArrayOf(
            R.drawable.ic_appintro1,
            R.drawable.ic_appintro2,
            R.drawable.ic_appintro3
        )
        private val bgIds = intArrayOf(
            R.drawable.ic_bg_parallax_1,
            R.drawable.ic_bg_parallax_2,
            R.drawable.ic_bg_parallax_3
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        titleIds.indices.forEach {
            addSlide(AppIntroFragment.newInstance(
                title = getString(titleIds[it]),
                description = getString(msgIds[it]),
                imageDrawable = iconIds[it],
                titleTypefaceFontRes = R.font.nunito_bold,
                descriptionTypefaceFontRes = R.font.nunito_regular,
                backgroundDrawable = bgIds[it]
            ))
        }

        setTransformer(AppIntroPageTransformerType.Parallax(
            titleParallaxFactor = 2.0
        ))
    }

    /**
     * Skip and Done end the same way, by finishing the activity after the superclass handler runs.
     */
    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        finish()
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        finish()
    }
}
