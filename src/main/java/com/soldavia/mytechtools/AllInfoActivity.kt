/*
 * Shows one catalogue item taken from the extras of the intent that started it: an image loaded by
 * Picasso, then the title, price and description text. The visit button turns the item's link into
 * a view intent.
 */
package com.soldavia.mytechtools

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso

/** Details of the item that trendingAdapter hands over; the button opens its link. */
class AllInfoActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_info)
        // Picasso loads the image in the background, so the image view stays empty until the load
        // completes; this is why the test polls for the drawable.
        Picasso.get().load(intent.getStringExtra("imgUrl")).into(findViewById<ImageView>(R.id.image_view))
        findViewById<TextView>(R.id.name_text).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.free_text).text = intent.getStringExtra("price")
        findViewById<TextView>(R.id.description_text).text = intent.getStringExtra("description")
        findViewById<Button>(R.id.visit_button).setOnClickListener {
            // The link extra is read when the button is tapped and parsed into the data of an
            // ACTION_VIEW intent, and Android picks the app that handles that URI.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("link"))))
        }
    }
}
