// Small stand-in for AppIntro (com.github.appintro), which is not served here: one slide with a
// title, an image and a description over a background, built in code.
package com.github.appintro

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    companion object {
        internal const val TAG_TITLE = "appintro_title"
        internal const val TAG_IMAGE = "appintro_image"
        internal const val TAG_DESCRIPTION = "appintro_description"

        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_IMAGE = "image_drawable"
        private const val ARG_TITLE_FONT = "title_typeface_font_res"
        private const val ARG_DESCRIPTION_FONT = "description_typeface_font_res"
        private const val ARG_BACKGROUND = "background_drawable"

        /** A slide; 0 for a resource leaves it out. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: CharSequence? = null,
            description: CharSequence? = null,
            imageDrawable: Int = 0,
            titleTypefaceFontRes: Int = 0,
            descriptionTypefaceFontRes: Int = 0,
            backgroundDrawable: Int = 0,
        ): AppIntroFragment {
            val fragment = AppIntroFragment()
            fragment.arguments = Bundle().apply {
                putCharSequence(ARG_TITLE, title)
                putCharSequence(ARG_DESCRIPTION, description)
                putInt(ARG_IMAGE, imageDrawable)
                putInt(ARG_TITLE_FONT, titleTypefaceFontRes)
                putInt(ARG_DESCRIPTION_FONT, descriptionTypefaceFontRes)
                putInt(ARG_BACKGROUND, backgroundDrawable)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = arguments ?: Bundle()
        val density = resources.displayMetrics.density
        val pad = (24 * density).toInt()

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
        root.setPadding(pad, pad, pad, pad * 3)
        val background = args.getInt(ARG_BACKGROUND)
        if (background != 0) root.setBackgroundResource(background)

        val title = TextView(context)
        title.tag = TAG_TITLE
        title.gravity = Gravity.CENTER
        title.setTextColor(Color.WHITE)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
        title.text = args.getCharSequence(ARG_TITLE)
        title.typeface = font(args.getInt(ARG_TITLE_FONT), Typeface.DEFAULT_BOLD)
        root.addView(title, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val image = ImageView(context)
        image.tag = TAG_IMAGE
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        val drawable = args.getInt(ARG_IMAGE)
        if (drawable != 0) image.setImageResource(drawable)
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f).apply {
            topMargin = pad
            bottomMargin = pad
        })

        val description = TextView(context)
        description.tag = TAG_DESCRIPTION
        description.gravity = Gravity.CENTER
        description.setTextColor(Color.WHITE)
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        description.text = args.getCharSequence(ARG_DESCRIPTION)
        description.typeface = font(args.getInt(ARG_DESCRIPTION_FONT), Typeface.DEFAULT)
        root.addView(description, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    private fun font(res: Int, fallback: Typeface): Typeface {
        if (res == 0) return fallback
        return try {
            ResourcesCompat.getFont(requireContext(), res) ?: fallback
        } catch (e: RuntimeException) {
            fallback
        }
    }
}
