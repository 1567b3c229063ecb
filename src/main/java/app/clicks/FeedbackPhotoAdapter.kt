/*
 * Shows up to six picked photo URIs as tiles, plus a trailing add tile while fewer than six are
 * held. Binding decides for each position whether it is a photo or the add tile, and sends taps to
 * the FeedbackPhotoListener. The listener owns changes to uris, and the adapter must be notified
 * afterwards because it keeps no copy of the list.
 */
package app.clicks

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.lazy.LazyUtils

class FeedbackPhotoAdapter(
    private val context: Context,
    private val darkMode: Boolean,
    private val rtl: Boolean,
    val uris: ArrayList<Uri>,
    private val feedbackPageConfigAdapter: FeedbackUtils,
    val listener: FeedbackPhotoListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cap on photo tiles; once reached, getItemCount drops the add tile.
     */
    private val maxPhotos = 6

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            if (rtl) R.layout.fb_item_photo_rtl else R.layout.fb_item_photo,
            parent,
            false
        )
        return PhotoViewHolder(view)
    }

    override fun getItemCount(): Int {
        // With 4 URIs this returns 5, the last being the add tile; with 6 it returns 6 and no add
        // tile is shown.
        return if (uris.size < maxPhotos) uris.size + 1 else uris.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PhotoViewHolder
        val dataPhotoSize = uris.size
        // Any position at or past uris.size can only be the single trailing add tile.
        if (position >= dataPhotoSize) {
            // The delete icon is hidden here because a recycled holder may still show it from an
            // earlier photo tile.
            holder.deleteIv.visibility = View.GONE
            holder.photoIv.setImageResource(if (darkMode) R.drawable.fb_ic_feedback_addpic_dark else R.drawable.fb_ic_feedback_addpic)
            holder.itemView.setOnClickListener {
                listener.onAddPhotoClicked()
            }
        } else {
            holder.itemView.setOnClickListener {
                // The position is captured at bind time, so the list must be rebound after a
                // removal for later taps to report indexes that match uris.
                listener.onPhotoClicked(position)
            }
            val uri = uris[position]
            // Image loading is left to FeedbackUtils, so this adapter does not decode the URI
            // itself.
            feedbackPageConfigAdapter.loadImage(context, uri, holder.photoIv)
            holder.deleteIv.visibility = View.VISIBLE
            holder.deleteIv.setOnClickListener {
                listener.onPhotoRemoved(position)
            }
        }
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoIv: ImageView by LazyUtils.createLazy { itemView.findViewById<ImageView>(R.id.photo_iv) }
        val deleteIv: ImageView by LazyUtils.createLazy { itemView.findViewById<ImageView>(R.id.delete_img) }
        private val cv: MaterialCardView by LazyUtils.createLazy { itemView.findViewById<MaterialCardView>(R.id.photo_cv) }
    }

    interface FeedbackPhotoListener {
        fun onPhotoRemoved(position: Int)
        fun onAddPhotoClicked()
        fun onPhotoClicked(position: Int)
    }
}
