/*
 * Displays a list of allaidata items using the allai layout, showing only their title, price and
 * image. onCreateViewHolder inflates a row and its holder caches the three views, and
 * onBindViewHolder then fills them for each position from the constructor's list. Rows have no
 * click handling.
 */
package com.soldavia.mytechtools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.soldavia.mytechtools.R
import com.soldavia.mytechtools.data.allaidata

class allaiAdapter(private val context: Context, private val toolItems: List<allaidata>) :
    RecyclerView.Adapter<allaiAdapter.aiViewHolder>() {

    // Create holder and bind
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): aiViewHolder {
        // With attachToRoot false, RecyclerView adds the view itself, and parent only supplies
        // layout params.
        val itemView = LayoutInflater.from(context).inflate(R.layout.allai, parent, false)
        return aiViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: aiViewHolder, position: Int) {
        val currentItem = toolItems[position]
        holder.titleTextView.text = currentItem.title
        holder.priceTextView.text = currentItem.price
        // Picasso fetches in the background and, on a recycled row, replaces the request still
        // pending for the same ImageView.
        Picasso.get().load(currentItem.img).into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return toolItems.size
    }

    // Holds the item views
    inner class aiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val titleTextView: TextView = itemView.findViewById(R.id.name_text)
        val priceTextView: TextView = itemView.findViewById(R.id.free_text)
    }
}
