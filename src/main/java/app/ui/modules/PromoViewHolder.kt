/*
 * Binds one promotion to a recycler row. Clicks report the row's bound position to a listener, and
 * Glide loads the promo image into a rounded image view. Construction finds the image and shimmer
 * views once and fixes the image width. Each bind starts the shimmer before the load, and a
 * request listener stops it whether the load succeeds or fails. Subclasses can override which URL
 * is loaded.
 */
package app.ui.modules

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.PromoGridAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.callarix.android.models.database.entities.promoModel.Promocion
import com.callarix.android.views.custom.ImageViewRoundedCorners
import es.belbefen.yomvi.R

open class PromoViewHolder(itemView: View, imageWidth: Int) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Views
     */
    lateinit var containerView: View
    lateinit var image: ImageViewRoundedCorners
    lateinit var shimmerLayout: ShimmerFrameLayout

    /**
     * Init
     */
    init {
        initViews(itemView, imageWidth)
    }

    /**
     * Bind data
     * @param promocion Data for this item
     * @param listener Click listener for this item
     * @param position Position of this item
     */
    fun bind(
        promocion: Promocion,
        listener: PromoGridAdapter.OnPromoClickListener,
        position: Int
    ) {

        // On item click
        itemView.setOnClickListener {
            // The position is captured when bind runs, so a click reports the position given to
            // the most recent bind of this holder.
            listener.onPromoClick(position)
        }

        // Show shimmer and prepare loading listener
        showShimmer()
        val requestListener: RequestListener<Drawable> = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                hideShimmer()
                // Returning false lets Glide carry on with its default handling of the failure on
                // the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                hideShimmer()
                // Returning false lets Glide set the loaded drawable into the image view itself.
                return false
            }
        }

        // Load image
        Glide.with(image.context).load(getImageUrl(promocion)).listener(requestListener).placeholder(
            if (itemView.id == R.id.container_promo_vertical) {
                // A row whose root id is the vertical promo container gets the vertical
                // placeholder; every other row gets the horizontal one.
                R.drawable.placeholder_ver
            } else R.drawable.placeholder_hor
        ).into(image)
    }

    /**
     * Initialize the view
     * @param itemView Item view
     * @param imageWidth Image width
     */
    private fun initViews(itemView: View, imageWidth: Int) {
        containerView = itemView
        // The non-null assertions make construction throw if the inflated layout lacks either id.
        image = itemView.findViewById<ImageViewRoundedCorners>(R.id.image_promo)!!
        shimmerLayout = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)!!
        // LayoutParams.width is in pixels, so imageWidth is applied as a pixel width.
        image.layoutParams.width = imageWidth
    }

    /**
     * Make shimmer visible
     */
    private fun showShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.showShimmer(true)
        }
    }

    /**
     * Make shimmer invisible
     */
    private fun hideShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer()
            shimmerLayout.hideShimmer()
            // INVISIBLE keeps the shimmer's space in the layout, unlike GONE.
            shimmerLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Get image url from the given data, overridable.
     * @param promocion Data for this item
     */
    protected open fun getImageUrl(promocion: Promocion): String {
        // A null imgOver is replaced with an empty string.
        return promocion.imgOver ?: ""
    }

}
