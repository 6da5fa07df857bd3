/*
 * Shows the search form with transition animations turned off both when it opens and when it
 * closes. open puts the keyword into a Bundle and returns an OpenAction that starts this activity
 * with that Bundle. onCreate then passes the keyword to SearchFormPageController.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.BaseFragmentActivity

public class SearchFormActivity : BaseFragmentActivity() {
    companion object {
        fun open(keyword: String): OpenAction {
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            return object : OpenAction() {
                override fun execute(context: Activity) {
                    val intent = Intent(context, SearchFormActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    // The zero resources turn off the enter and exit animations, and finish does
                    // the same when the screen closes.
                    context.overridePendingTransition(0,0)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null if the activity was started without the Bundle that open builds.
        val keyword = intent.getStringExtra("keyword")
        SearchFormPageController(this, keyword)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0,0)
    }
}
