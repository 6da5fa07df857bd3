/*
 * Owner gives each named page a generated PageLocation and tracks which ActionLog.Page is
 * currently selected. It keeps both across recreation by reading them from the
 * "pageTrackingUnitOwner" entry at construction, and onSaveInstanceState writes them back under
 * the same key. The location generator and action logger are built lazily, on first use.
 * selectPage passes only a changed page to onUpdatePage.
 */
package com.calnelin.roomclip.common.tracking.firebase

import android.os.Bundle
import androidx.fragment.app.Fragment

interface PageTrackingUnit {
    fun pageTrackingUnitOwner(): Owner

    class Owner(
        private val parentPage: PageLocation?,
        bundle: Bundle?,
        initPageLocationGenerator: () -> PageLocationGenerator,
        initActionLogger: () -> ActionLogger,
        private val onUpdatePage: (ActionLog.Page) -> Unit
    ) {
        /**
         * Derives the parent page from the fragment's arguments and registers each newly selected
         * page with the fragment page tracker; initPageTrackingManager runs only when a page
         * actually changes.
         */
        constructor(
            fragment: Fragment,
            bundle: Bundle?,
            initPageTrackingManager: () -> PageTrackingManager,
            initPageLocationGenerator: () -> PageLocationGenerator,
            initActionLogger: () -> ActionLogger
        ) : this(
            parentPage = fragment.arguments?.let(PageLocation::createParent),
            bundle = bundle,
            initPageLocationGenerator = initPageLocationGenerator,
            initActionLogger = initActionLogger,
            onUpdatePage = { page ->
                initPageTrackingManager().fragmentPageTracker.registerFragmentPage(
                    fragment,
                    page
                )
            }
        )

        /**
         * A null bundle or missing entry starts with no locations and no current page.
         */
        private val state = State(bundle?.getBundle("pageTrackingUnitOwner"))
        private val pageLocationGenerator: PageLocationGenerator by lazy {
            initPageLocationGenerator()
        }
        private val actionLogger: ActionLogger by lazy {
            initActionLogger()
        }

        internal fun actionTrackerDelegate(
            name: String,
            onCreatePage: (ActionLog.Page) -> Unit,
        ): AbstractActionTracker.Delegate = AbstractActionTracker.Delegate(
            actionLogger,
            pageLocation(name),
            onCreatePage
        )

        internal val actionTrackerFactory: ActionTrackerFactory
            get() = ActionTrackerFactory(actionLogger, pageLocationGenerator, parentPage)

        fun onSaveInstanceState(outState: Bundle) {
            outState.putBundle("pageTrackingUnitOwner", state.toBundle())
        }

        /**
         * getOrPut caches by name, so a name keeps the same location for this owner's life and
         * after restore; location only matters on the first call for that name.
         */
        fun pageLocation(
            name: String,
            location: PageLocation? = this.parentPage
        ): PageLocation = state.locations.getOrPut(name) {
            pageLocationGenerator.create(location)
        }

        fun selectPage(page: ActionLog.Page) {
            // Ignoring an equal page avoids registering the same page with onUpdatePage again.
            if (page == state.currentPage) return
            state.currentPage = page
            onUpdatePage(page)
        }
    }

    private class State private constructor(
        val locations: MutableMap<String, PageLocation>,
        var currentPage: ActionLog.Page?
    ) {
        constructor(bundle: Bundle?) : this(
            bundle?.getBundle("locations")?.toLocations()?.toMutableMap() ?: mutableMapOf(),
            bundle?.getBundle("currentPage")?.let(ActionLog::Page)
        )

        fun toBundle(): Bundle = Bundle().also { bundle ->
            bundle.putBundle(
                "locations",
                locations.toBundle()
            )
            // A null currentPage stores a null bundle, which the restoring constructor reads back
            // as null.
            bundle.putBundle(
                "currentPage",
                currentPage?.bundle
            )
        }
    }
}
