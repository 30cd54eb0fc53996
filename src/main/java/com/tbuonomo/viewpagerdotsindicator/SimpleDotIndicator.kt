/*
 * Draws one dot per pager page inside a centred, wrapping FlexboxLayout, so a long run of dots
 * spills onto extra rows. The overrides b, s and l add, remove and recolour dots, and the listener
 * built by d paints the selected dot with selectedDotsColor. Each dot's own colour is stored in
 * dotsColorsList, so l can restore it, while setDotColor never repaints the selected dot.
 */
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper as sf2

class SimpleDotIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseDotsIndicator(context, attrs, defStyleAttr) {

    private var dotsStrokeWidth = 0

    @ColorInt
    private var selectedDotsColor: Int

    @ColorInt
    private var dotsStrokeColor: Int
    private var flexboxLayout: FlexboxLayout =
        FlexboxLayout(context).also {
            it.justifyContent = JustifyContent.CENTER
            it.flexWrap = FlexWrap.WRAP
        }
    /**
     * Position last reported to the listener's b; setDotColor leaves the dot at this position
     * untouched.
     */
    private var currentPosition = 0
    /**
     * Per-position custom colours; a null entry, or a position past the end, means the default
     * fill.
     */
    private var dotsColorsList: MutableList<Int?>

    init {
        val padding = e(5)
        this.setPadding(padding, 0, padding, 0)
        clipToPadding = false
        dotsStrokeWidth = e(2)
        selectedDotsColor = g(context)
        dotsStrokeColor = selectedDotsColor
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.SimpleDotIndicator,
            ).apply {
                setDotsColor(
                    getColor(
                        R.styleable.SimpleDotIndicator_dotsBackgroundColor,
                        selectedDotsColor,
                    ),
                )
                selectedDotsColor = getColor(R.styleable.SimpleDotIndicator_dotsColor, selectedDotsColor)
                // Defaults to the dotsColor just read, so setting only dotsColor also colours the
                // stroke.
                dotsStrokeColor =
                    getColor(R.styleable.SimpleDotIndicator_dotsStrokeColor, selectedDotsColor)
                dotsStrokeWidth =
                    getDimension(
                        R.styleable.SimpleDotIndicator_dotsStrokeWidth,
                        dotsStrokeWidth.toFloat(),
                    ).toInt()
                recycle()
            }
        }
        // In the layout editor an unbacked dot is added directly to this view, not to the flexbox.
        if (isInEditMode) {
            c(5)
            addView(createDotView(false))
        }
        addView(flexboxLayout)
        checkPagerEmpty()
        dotsColorsList = ArrayList()
    }

    fun setDotsColorsList(colorsList: List<Int?>) {
        this.dotsColorsList = colorsList.toMutableList()
    }

    fun setStrokeDotsIndicatorColor(@ColorInt newColor: Int) {
        this.dotsStrokeColor = newColor
        // Restyles every existing dot as a backed dot, which resets only its stroke and corners,
        // not its fill.
        for (i in a) {
            val currentDot = i
            applyDotStyle(true, currentDot)
        }
    }

    fun setDotColor(@ColorInt newColor: Int?, position: Int) {
        val dotView: ImageView = a.getOrNull(position) ?: return
        // Pads with nulls so the index exists: setting position 3 on a one-entry list gives
        // [first, null, null, colour].
        while (dotsColorsList.size <= position) dotsColorsList.add(null)
        dotsColorsList[position] = newColor
        // The selected dot keeps its highlight; its stored colour is applied later by l.
        if (position != currentPosition) {
            updateDotColor(dotView, newColor)
        }
    }

    override fun b(index: Int) {
        val newDot: ViewGroup = createDotView(true)
        // Clicks only move the pager when dots are clickable and the index is below the pager's
        // current count.
        newDot.setOnClickListener {
            if (dotsClickable &&
                index < (pager?.count ?: 0)
            ) {
                pager!!.a(index, true)
            }
        }
        a.add(newDot.findViewById(R.id.dot) as ImageView)
        flexboxLayout.addView(newDot)
    }

    override fun s(oldItemCount: Int) {
        // Always drops the last dot, whatever oldItemCount is; dotsColorsList keeps its entry.
        flexboxLayout.removeViewAt(flexboxLayout.childCount - 1)
        a.removeAt(a.size - 1)
    }

    override fun l(position: Int) {
        // A missing entry gives null, which updateDotColor turns into the default colours.
        val color = dotsColorsList.getOrNull(position)
        updateDotColor(a[position], color)
    }

    override fun d(): sf2 =
        object : sf2 {
            override fun b(position: Int, positionOffset: Float) {
                currentPosition = position
                val dots = a.getOrNull(position) as ImageView?
                o()
                dots?.let {
                    updateDotColor(it, selectedDotsColor)
                }
            }

            override fun a(): Int = a.size

            override fun c(
                position: Int,
                index: Int,
                positionOffset: Float,
            ) {
                // No-op
            }

            override fun d(position: Int) {
                // No-op
            }
        }

    override fun getType(): Type = Type.SIMPLE

    private fun checkPagerEmpty() {
        pager?.let {
            if (it.isEmpty) {
                return
            }
        }
    }

    private fun createDotView(withBacking: Boolean): ViewGroup {
        val rootView =
            LayoutInflater.from(context).inflate(
                R.layout.simple_dot_layout,
                this,
                false,
            ) as ViewGroup
        rootView.layoutDirection = ViewGroup.LAYOUT_DIRECTION_LTR
        val dot = rootView.findViewById<View>(R.id.dot)
        // Backed dots get the stroke background and the unbacked preview dot the plain one;
        // applyDotStyle then strokes or fills the dot to match.
        dot.setBackgroundResource(if (withBacking) R.drawable.worm_dot_stroke_background else R.drawable.worm_dot_background)
        val params = dot.layoutParams as RelativeLayout.LayoutParams
        params.width = dotsSize.toInt()
        params.height = params.width
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        // dotsSpacing pads both sides and dotsSpacingVertical only the bottom, which spaces out
        // wrapped rows.
        params.setMargins(
            dotsSpacing.toInt(),
            0,
            dotsSpacing.toInt(),
            dotsSpacingVertical.toInt(),
        )
        applyDotStyle(withBacking, dot)
        return rootView
    }

    /**
     * A null colour fills with dotsColor and strokes with selectedDotsColor; a given colour is
     * used for both fill and stroke, so red gives a solid red dot.
     */
    private fun updateDotColor(dots: ImageView, @ColorInt newColor: Int?) {
        val dotsDrawable = dots.background as GradientDrawable
        val strokeColor = newColor ?: selectedDotsColor
        dotsDrawable.setColor(newColor ?: dotsColor)
        dotsDrawable.setStroke(dotsStrokeWidth, strokeColor)
        dotsDrawable.cornerRadius = dotsCornerRadius
    }

    private fun applyDotStyle(withBacking: Boolean, dot: View) {
        val dotDrawable = dot.background as GradientDrawable
        // Backed dots get only a stroke, leaving the fill to updateDotColor; the unbacked preview
        // dot is filled with selectedDotsColor.
        if (withBacking) {
            dotDrawable.setStroke(dotsStrokeWidth, dotsStrokeColor)
        } else {
            dotDrawable.setColor(selectedDotsColor)
        }
        dotDrawable.cornerRadius = dotsCornerRadius
    }
}
