/*
 * Subclasses PromoViewHolder unchanged, passing view and view type straight through.
 */
package app.cardholders

import android.view.View
import app.ui.modules.PromoViewHolder

class ItemViewHolderA(itemView: View, viewType: Int) :
    PromoViewHolder(itemView, viewType)
