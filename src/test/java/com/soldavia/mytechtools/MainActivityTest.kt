/*
 * Robolectric tests that start the manifest's launcher activity and check every row of both lists
 * against the same asset files, parsed separately with org.json. The second test taps each
 * trending row and builds the details activity from the captured intent. It then checks the
 * details text and image and confirms that the visit button sends an ACTION_VIEW intent with the
 * item's link. Each test calls launch first, which sets up Picasso's provider before building the
 * activity. rows checks the item count and pairs each JSON object with its bound row view, and
 * assertShows compares the texts and waits for the image.
 */
package com.soldavia.mytechtools

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun launch(): Activity {
        // The host creates the manifest's providers; under Robolectric the test does.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The activity under test comes from the launcher intent instead of being named directly;
        // !! fails the test if the package has no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun rows(activity: Activity, list: Int, file: String): List<Pair<JSONObject, View>> {
        val items = JSONArray(app.assets.open(file).reader().readText())
        val recycler = activity.findViewById<RecyclerView>(list)
        // Comparing counts first makes a missing or extra row fail here, not later as a null view
        // holder.
        assertEquals(items.length(), recycler.adapter!!.itemCount)
        return (0 until items.length()).map {
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // so every row must fit in the test window or !! throws.
            items.getJSONObject(it) to recycler.findViewHolderForAdapterPosition(it)!!.itemView
        }
    }

    private fun assertShows(item: JSONObject, view: View) {
        // optString returns "" for a missing key, so an item without a title expects empty text.
        assertEquals(item.optString("title"), view.findViewById<TextView>(R.id.name_text).text.toString())
        assertEquals(item.optString("price"), view.findViewById<TextView>(R.id.free_text).text.toString())
        // Picasso decodes on its own threads and hands the image over after a delay on the clock.
        val image = view.findViewById<ImageView>(R.id.image_view)
        // At most 50 rounds, each sleeping 20 ms for Picasso's threads and advancing the main
        // looper by 250 ms for posted work, which is about 1 s of real time in the worst case.
        // Once the image arrives, the remaining rounds do nothing.
        repeat(50) {
            if (image.drawable == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            }
        }
        assertNotNull(image.drawable)
    }

    @Test
    fun listsShowEachItemOfTheCatalogue() {
        val activity = launch()
        rows(activity, R.id.trending_list, "trending.json").forEach { (item, row) -> assertShows(item, row) }
        rows(activity, R.id.allai_list, "allai.json").forEach { (item, row) -> assertShows(item, row) }
    }

    @Test
    fun tappingTrendingRowShowsItsDetailsAndOpensItsLink() {
        val activity = launch()
        rows(activity, R.id.trending_list, "trending.json").forEach { (item, row) ->
            row.performClick()
            // nextStartedActivity removes the intent recorded by this click, so each loop pass
            // sees only its own tap.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(AllInfoActivity::class.java.name, started.component!!.className)
            val details = Robolectric.buildActivity(AllInfoActivity::class.java, started).setup().get()
            val screen = details.window.decorView
            assertShows(item, screen)
            assertEquals(item.optString("description"), screen.findViewById<TextView>(R.id.description_text).text.toString())
            screen.findViewById<View>(R.id.visit_button).performClick()
            val browse = shadowOf(details).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browse.action)
            // dataString is the URI parsed in AllInfoActivity, so the link must survive Uri.parse
            // unchanged to match.
            assertEquals(item.optString("link"), browse.dataString)
        }
    }
}
