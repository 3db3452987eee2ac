/*
 * A horizontal, snapping picker built on a RecyclerView that keeps one item in the middle of an
 * odd number of full slots, with part of an item showing at each edge. Styled attributes are read
 * once at construction, and the item width is worked out from the view's width after the first
 * layout. The caller's list is padded with blank entries at both ends so that the first and last
 * real items can reach the middle slot. Drags, item clicks and the public select methods all end
 * in scrolls, and the OnSelectionListener is told only about snaps and clicks.
 */
package com.callarix.android.views.epg.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HorizontalDragBinding
import adapters.HorizontalDragAdapter
import es.belbefen.yomvi.R

class HorizontalDragLayout : FrameLayout {
    /**
     * Receives indexes into the caller's list, with the padding already taken off.
     */
    interface OnSelectionListener {
        fun onSelected(position: Int)
    }

    private val defaultVisibleItems = 3
    private val defaultEdgeFraction = 0.5f

    private lateinit var layoutMan: LinearLayoutManager
    private lateinit var smoothScroller: SmoothScroller
    private lateinit var mainAdapter: HorizontalDragAdapter
    private lateinit var binding: HorizontalDragBinding
    private lateinit var itemType: ItemType

    private var backgroundColor: Int = 0
    private var textColor: Int = 0
    private var selectedTextColor: Int = 0
    private var normalTextSize: Int = 0
    private var selectedTextSize: Int = 0
    private var itemWidth: Int = 0
    private var verticalMargin: Float = 0f
    /**
     * Set after the first layout to visibleCount + 2 * edgeFraction, for example 3 + 2 * 0.5 =
     * 4.0.
     */
    var numVisibleItems : Float = 0f
    /**
     * Set to true only when the user starts a drag. Every code-driven scroll clears it, so the
     * idle state that follows such a scroll does not snap again.
     */
    private var snapEnabled = true

    private var visibleCount: Int = defaultVisibleItems
    private var edgeFraction: Float = defaultEdgeFraction
    /**
     * Replaced by computePaddingItems() once the attributes have been read.
     */
    private var paddingItems: Int = 2
    private var showIndicator: Boolean = true
    private var selectedPosition : Int = -1
    var selectionListener : OnSelectionListener? = null

    enum class ItemType(val id: Int) {
        TEXT(0), IMAGE(1);

        companion object {
            /**
             * Any id that matches no entry falls back to TEXT.
             */
            fun fromId(id: Int): ItemType {
                return values().find { it.id == id } ?: TEXT
            }
        }
    }

    /**
     * Aligns the target item with the start edge. Because the recycler is widened by negative
     * margins, adapter item p + paddingItems (the caller's item p) then lands in the middle slot.
     */
    private class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
        var duration = 350f

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        /**
         * Returns milliseconds per pixel, so a larger duration means a slower scroll. For example,
         * 350 at 420 dpi is about 0.83 ms per pixel, and 25 (used for clicks) is about 0.06.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return duration / displayMetrics.densityDpi
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        selectedPosition = 0;
        // The binding is inflated before readAttributes because that method may restyle dragView's
        // background.
        binding = HorizontalDragBinding.inflate(LayoutInflater.from(context), this, true)
        smoothScroller = SmoothScroller(context)
        readAttributes(attrs)
        layoutMan = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter is built after readAttributes so that it gets the configured itemType.
        mainAdapter = HorizontalDragAdapter(context, itemType).apply {
            setItemClickListener(object : HorizontalDragAdapter.ItemClickListener {
                override fun onItemClick(position: Int) {
                    // The adapter position includes the leading padding. Subtracting it gives the
                    // scroll target that centres the clicked item, and also the caller's index.
                    startSmoothScroll(position - paddingItems, 25f)
                    selectionListener?.onSelected(position - paddingItems)
                }
            })
        }
        setupRecycler()
    }

    /**
     * Clears snapEnabled so that the idle state at the end of this scroll does not start a snap
     * and report a second selection.
     */
    private fun startSmoothScroll(position: Int, duration: Float) {
        snapEnabled = false
        smoothScroller.targetPosition = position
        smoothScroller.duration = duration
        layoutMan.startSmoothScroll(smoothScroller)
        selectedPosition = position
    }

    private fun readAttributes(attrs: AttributeSet?) {
        verticalMargin = 0F
        backgroundColor = ContextCompat.getColor(context, R.color.transparent)
        showIndicator = true
        itemType = ItemType.TEXT
        textColor = ContextCompat.getColor(context, R.color.white)
        selectedTextColor = ContextCompat.getColor(context, R.color.white)
        // -1 stands for "no size given", and in that case updateTextStyles leaves the text size
        // alone.
        normalTextSize = -1
        selectedTextSize = -1
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.HorizontalDragLayout,
                0,
                0
            )
            try {
                verticalMargin =
                    typedArray.getDimension(6, 0f)
                backgroundColor = typedArray.getColor(
                    5,
                    ContextCompat.getColor(context, R.color.transparent)
                )
                showIndicator =
                    typedArray.getBoolean(9, true)
                visibleCount =
                    typedArray.getInt(
                        7,
                        defaultVisibleItems
                    )
                edgeFraction =
                    typedArray.getFloat(
                        8,
                        defaultEdgeFraction
                    )
                itemType = ItemType.fromId(typedArray.getInt(4, 0))
                textColor = typedArray.getColor(2, textColor)
                selectedTextColor = typedArray.getColor(0, selectedTextColor)
                // A 2 dp stroke in the selected text colour is drawn only when that colour was set
                // explicitly. For example, a density of 2.75 gives a 5 px stroke.
                if (typedArray.hasValue(0)) {
                    val drawable = binding.dragView.background
                    (drawable as GradientDrawable).apply {
                        setStroke((2 * context.resources.displayMetrics.density).toInt(), selectedTextColor)
                    }
                }
                normalTextSize = typedArray.getDimensionPixelSize(3, -1)
                selectedTextSize = typedArray.getDimensionPixelSize(1, -1)
            } finally {
                typedArray.recycle()
            }
        }

        // If only one of the two sizes was given, it is used for both.
        if(normalTextSize == -1 && selectedTextSize != -1) {
            normalTextSize = selectedTextSize;
        }

        if(selectedTextSize == -1 && normalTextSize != -1) {
            selectedTextSize = normalTextSize;
        }

        // Only an odd count has a single middle slot. Any even or negative value, including 0,
        // falls back to 3.
        visibleCount = if (visibleCount % 2 == 1) visibleCount else defaultVisibleItems
        // With visibleCount 3 this gives (3 - 1) / 2 + 1 = 2 blank items at each end.
        paddingItems = computePaddingItems()
    }

    // Number of empty items added at each end of the list
    private fun computePaddingItems(): Int = 0 + (visibleCount - 1) / 2 + 1


    private fun setupRecycler() {
        binding.dragView.visibility = if (showIndicator) View.VISIBLE else View.GONE
        binding.recyclerView.apply {
            layoutManager = layoutMan
            setAdapter(mainAdapter)
            setBackgroundColor(this@HorizontalDragLayout.backgroundColor)
            // A drag sets snapEnabled. The idle state that ends that gesture clears it and snaps
            // to the nearest item, and every scroll step restyles the text.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> snapEnabled = true
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (snapEnabled) {
                                snapEnabled = false
                                snapToCurrentPosition()
                            }
                        }
                    }
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateTextStyles()
                }
            })
            // The width is 0 until layout, so the sizing waits for the first global layout. The
            // listener removes itself first so the sizing runs only once.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    computeItemWidth()
                    mainAdapter.setItemWidth(itemWidth.toFloat())
                    binding.dragView.layoutParams.width = itemWidth
                    (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Each side is pulled outward by (1 - edgeFraction) of an item. For
                        // example, with width 1080, visibleCount 3 and edgeFraction 0.5, itemWidth
                        // is 270 and each margin is -135, which leaves half an item showing at
                        // each edge.
                        leftMargin = (-1f * (1 - edgeFraction) * itemWidth).toInt()
                        rightMargin = (-1f * (1 - edgeFraction) * itemWidth).toInt()
                        topMargin = this@HorizontalDragLayout.verticalMargin.toInt()
                        bottomMargin = this@HorizontalDragLayout.verticalMargin.toInt()
                    }
                }
            })
        }
    }

    private fun computeItemWidth() {
        numVisibleItems = (visibleCount + 2 * edgeFraction);
        // The view's width is split into visibleCount full slots plus two edge slots of
        // edgeFraction each. For example, 1080 / 4 = 270 px.
        itemWidth = (width / (visibleCount + 2 * edgeFraction)).toInt()
    }

    /**
     * Snapping scrolls the nearest item to the start edge, which centres it, and reports it as the
     * selection. A negative index is skipped.
     */
    private fun snapToCurrentPosition() {
        val index = getCurrentScrollPosition()
        if (index > -1) {
            smoothScroller.targetPosition = index
            smoothScroller.duration = 350f
            layoutMan.startSmoothScroll(smoothScroller)
            selectedPosition = index;
            selectionListener?.onSelected(index);
        }
    }

    private fun updateTextStyles() {
        if (itemType == ItemType.TEXT) {
            // Converts to an adapter position, so that the result is the item in the middle slot.
            val position = getCurrentScrollPosition() + paddingItems
            for (i in 0 until binding.recyclerView.childCount) {
                val textView = binding.recyclerView.getChildAt(i)
                    .findViewById<TextView>(R.id.textView)!!
                val isSelected =
                    position == (layoutMan.findFirstVisibleItemPosition() + i)
                textView.setTextColor(if (isSelected) selectedTextColor else textColor)
                if (isSelected && selectedTextSize != -1) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize.toFloat())
                } else {
                    if(normalTextSize != -1) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize.toFloat())
                    }
                }
            }
        }
    }

    // First visible item, moved on by one when it is scrolled at least halfway out
    private fun getCurrentScrollPosition(): Int {
        var position = 0;
        // Before the first layout, itemWidth is 0 and the method returns 0, which also avoids a
        // division by zero.
        if(itemWidth > 0) {
            val offset = binding.recyclerView.computeHorizontalScrollOffset()
            // For example, with itemWidth 270 and offset 700, 700 % 270 = 160 is at least 135, so
            // the result moves on by one.
            if(offset % itemWidth >= itemWidth/2) {
                position += 1;
            }
            position += layoutMan.findFirstVisibleItemPosition();
        }
        return position;
    }

    /**
     * The count includes the blank padding items at both ends.
     */
    fun getNumItems(): Int {
        return mainAdapter.itemCount
    }

    /**
     * Each string becomes a triple whose other two values are the same as those of the padding
     * entries.
     */
    fun setItems(items: List<String>) {
        setTripleItems(items.map { Triple(it, true, "") })
    }

    /**
     * The value is taken as an index into the caller's list. Placing that adapter position at the
     * start puts the caller's item in the middle. No listener is called.
     */
    fun setSelectedPosition(value: Int) {
        layoutMan.scrollToPositionWithOffset(value, 0);
        selectedPosition = value;
    }

    /**
     * Scrolls faster than a snap (150 rather than 350), and does not notify the listener.
     */
    fun setSelectedPositionSmooth(value: Int) {
        startSmoothScroll(value, 150f);
    }

    /**
     * The same paddingItems count is added at both ends. Once the items are set, the progress bar
     * is hidden.
     */
    fun setTripleItems(items: List<Triple<String, Boolean, String>>?) {
        val newItems = mutableListOf<Triple<String, Boolean, String>>()
        for (i in 0 until paddingItems) {
            newItems.add(Triple("", true, ""))
        }
        newItems.addAll(items!!)
        for (i in 0 until paddingItems) {
            newItems.add(Triple("", true, ""))
        }
        mainAdapter.setItems(newItems)
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Converts items to pixels. For example, 1.5 items at an itemWidth of 270 is 405 px. The
     * result is 0 before the first layout.
     */
    fun scrollByItems(numItems: Float) {
        binding.recyclerView.scrollBy((numItems * itemWidth).toInt(), 0)
    }

    /**
     * The selection is posted to run 200 ms later on the recycler's message queue rather than
     * straight away.
     */
    fun setItemsAndSelect(items: List<String>, position: Int) {
        setItems(items)
        binding.recyclerView.postDelayed({ setSelectedPosition(position) }, 200)
    }

    fun setTripleItemsAndSelect(items: List<Triple<String, Boolean, String>>?, position: Int) {
        setTripleItems(items)
        binding.recyclerView.postDelayed({ setSelectedPosition(position) }, 200)
    }
}
