/*
 * Shows one promotion image in a list row, with a shimmer running until the image has loaded. The
 * constructor finds the image and shimmer views and sets the image width to the width it is given.
 * bind wires the row click to the listener, shows the shimmer and starts a Glide load of the URL
 * from getImageUrl. The request listener hides the shimmer on both success and failure. Subclasses
 * can override getImageUrl to take the URL from another field.
 */
package app.modules.holders

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home2.ModuleAdapter2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.callarix.android.R
import com.callarix.android.models.database.entities.promoModel.Promocion
import com.callarix.android.views.custom.ImageViewRoundedCorners

open class PromoViewHolder : RecyclerView.ViewHolder {
    lateinit var itemView: View
    private lateinit var image: ImageViewRoundedCorners
    private lateinit var shimmerLayout: ShimmerFrameLayout

    constructor(itemView: View,  width: Int) : super(itemView) {
        bindViews(itemView, width)
    }

    private fun bindViews(itemView: View, width: Int) {
        this.itemView = itemView
        setImage(itemView.findViewById(R.id.media_image))
        setShimmerLayout(itemView.findViewById(R.id.shimmerLayout))
        // Sets the width on the existing layout params object instead of replacing it, so the
        // height and other params from the row layout are kept.
        getImage()
            .getLayoutParams()
            .width =
            width
    }

    fun bind(promocion: Promocion, listener: ModuleAdapter2.PromoClickListener, position: Int) {
        // The click reports the position that was passed to bind, not one read at click time.
        itemView.setOnClickListener(View.OnClickListener { v: View? ->
            listener.onPromoSelected(
                position
            )
        })

        showShimmer()
        Glide.with(getImage().getContext())
            .load(getImageUrl(promocion))
            .E0(
                object : RequestListener<Drawable?> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        hideShimmer()
                        // Returning false lets Glide put the drawable into the image view itself.
                        // Posting the layout request makes it run after this callback, so the row
                        // re-measures for the new image.
                        itemView.post(Runnable { itemView.requestLayout() })
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load also ends the shimmer, so it does not keep running over
                        // the row.
                        hideShimmer()
                        return false
                    }
                }
            )
            .i((if (itemView.getId() == R.id.holder_fullWidth) R.drawable.placeholder_img_16_9_lh else R.drawable.placeholder_img_lh))
            .into(getImage())
    }

    protected open fun getImageUrl(promocion: Promocion): String? {
        // A null imgOver yields an empty string rather than null.
        return if (promocion.imgOver != null) promocion.imgOver else ""
    }

    private fun showShimmer() {
        if (getShimmerLayout() != null) {
            getShimmerLayout().setVisibility(View.VISIBLE)
            getShimmerLayout().showShimmer(true)
        }
    }

    private fun hideShimmer() {
        if (getShimmerLayout() != null) {
            getShimmerLayout().f()
            getShimmerLayout().a()
            // INVISIBLE rather than GONE keeps the space the shimmer takes in the layout.
            getShimmerLayout().setVisibility(View.INVISIBLE)
        }
    }

    fun getImage(): ImageViewRoundedCorners {
        return image
    }

    fun setImage(image: ImageViewRoundedCorners) {
        this.image = image
    }

    fun getShimmerLayout(): ShimmerFrameLayout {
        return shimmerLayout
    }

    fun setShimmerLayout(shimmerLayout: ShimmerFrameLayout) {
        this.shimmerLayout =
            shimmerLayout
    }
}
