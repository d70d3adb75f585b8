/*
 * Renders trendingdata items in the favourite layout and launches AllInfoActivity for a tapped
 * row. Each holder finds its image, title and price views once, and onBindViewHolder refills them
 * per position. The click handler copies five item fields into intent extras, indexing the same
 * constructor list as binding does.
 */
package com.soldavia.mytechtools.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.soldavia.mytechtools.AllInfoActivity
import com.soldavia.mytechtools.R
import com.soldavia.mytechtools.data.trendingdata

class trendingAdapter(private val context: Context, private val toolItems: List<trendingdata>) :
    RecyclerView.Adapter<trendingAdapter.trendingViewHolder>() {

    // Create holder and bind
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): trendingViewHolder {
        // parent supplies layout params, while attachToRoot false leaves attaching to
        // RecyclerView.
        val itemView = LayoutInflater.from(context).inflate(R.layout.favourite, parent, false)
        return trendingViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: trendingViewHolder, position: Int) {
        val currentItem = toolItems[position]
        holder.titleTextView.text = currentItem.title
        holder.priceTextView.text = currentItem.price
        // The image loads asynchronously, and rebinding a recycled holder supersedes any earlier
        // load into that ImageView.
        Picasso.get().load(currentItem.img).into(holder.imageView)
    }

    override fun getItemCount(): Int {
        // An empty list yields zero rows and no bind calls.
        return toolItems.size
    }

    // Holds the item views; a click opens the details screen for the item
    inner class trendingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val titleTextView: TextView = itemView.findViewById(R.id.name_text)
        val priceTextView: TextView = itemView.findViewById(R.id.free_text)

        init {
            itemView.setOnClickListener {
                // Read on each click since holders are recycled across items; NO_POSITION (-1)
                // appears during removal or pending layout and skips the launch.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val clickedItem = toolItems[position]
                    val intent = Intent(context, AllInfoActivity::class.java)
                    // Extras use plain string keys, so a reader must use exactly these names.
                    intent.putExtra("imgUrl", clickedItem.img)
                    intent.putExtra("title", clickedItem.title)
                    intent.putExtra("price", clickedItem.price)
                    intent.putExtra("description", clickedItem.description)
                    intent.putExtra("link", clickedItem.link)
                    // Without FLAG_ACTIVITY_NEW_TASK this launch requires an Activity context.
                    context.startActivity(intent)
                }
            }
        }
    }
}
