/*
 * Builds the start screen from two JSON arrays in the app's assets. Each array is parsed with Gson
 * and passed, as a list, to its own adapter on one of two RecyclerViews.
 */
package com.soldavia.mytechtools

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.soldavia.mytechtools.adapter.allaiAdapter
import com.soldavia.mytechtools.adapter.trendingAdapter
import com.soldavia.mytechtools.data.allaidata
import com.soldavia.mytechtools.data.trendingdata

/** The start: the trending tools and all AI tools, from the catalogue in assets. */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Both files are read and parsed synchronously on the main thread during onCreate, before
        // the first frame is drawn.
        findViewById<RecyclerView>(R.id.trending_list).adapter =
            trendingAdapter(this, read("trending.json", Array<trendingdata>::class.java))
        findViewById<RecyclerView>(R.id.allai_list).adapter =
            allaiAdapter(this, read("allai.json", Array<allaidata>::class.java))
    }

    /**
     * Gson needs the concrete array class at run time because T is erased, so callers pass
     * Array<X>::class.java and the parsed array is copied into a List. The use block closes the
     * reader even when parsing throws.
     */
    private fun <T> read(file: String, type: Class<Array<T>>): List<T> {
        return assets.open(file).reader().use { Gson().fromJson(it, type).toList() }
    }
}
