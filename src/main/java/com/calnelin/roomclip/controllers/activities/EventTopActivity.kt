/*
 * Hosts EventTopFragment in the event_top layout and offers an OpenAction that launches this
 * screen with no arguments.
 */
package com.calnelin.roomclip.controllers.activities

import android.os.Bundle
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.internal.home.EventTopFragment
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction

class EventTopActivity : RcActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.event_top)

        // This adds the fragment only on first creation; after recreation the restored
        // EventTopFragment is kept.
        if (savedInstanceState == null) {
            // The fragment receives the activity's pageLocation and is tagged with its simple
            // class name, so it can be found later with findFragmentByTag.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, EventTopFragment.create(pageLocation), EventTopFragment::class.java.simpleName)
                    .commit()
        }
    }

    companion object {

        fun open(): OpenAction {
            // No extras are supplied, so the Bundle stays empty.
            return OpenAction.of(EventTopActivity::class.java, Bundle())
        }
    }
}
