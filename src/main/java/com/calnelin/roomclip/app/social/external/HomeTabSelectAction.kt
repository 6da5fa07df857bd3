/*
 * Serializable commands that tell LandingActivity which screen to show: a home top tab, reached
 * through the HOME bottom item, or a bottom navigation item alone. The companion maps a HomeScope
 * directly, or maps a URI by its path, to one of these commands.
 */
package com.calnelin.roomclip.app.social.external

import com.calnelin.roomclip.app.system.external.RcBottomNavigationId
import com.calnelin.roomclip.app.system.external.URIType
import com.calnelin.roomclip.app.system.external.getType
import com.calnelin.roomclip.controllers.activities.LandingActivity
import java.io.Serializable
import java.net.URI

interface HomeTabSelectAction: Serializable {

    fun execute(activity: LandingActivity)

    data class SelectTopTabAction(private val scope: HomeScope) : HomeTabSelectAction {
        override fun execute(activity: LandingActivity) {
            // Switches to HOME before selecting the scope, so the tab is chosen within the home
            // screen.
            activity.changeViewWithBottomNavigation(RcBottomNavigationId.HOME)
            activity.selectTab(scope)
        }
    }

    data class SelectBottomTabAction(val id: RcBottomNavigationId) : HomeTabSelectAction {
        override fun execute(activity: LandingActivity) {
            activity.changeViewWithBottomNavigation(id)
        }
    }

    companion object {
        fun select(scope: HomeScope): HomeTabSelectAction = SelectTopTabAction(scope)

        /**
         * Returns null for URIs that are not ROOMCLIP type and for paths matching no pattern.
         */
        fun select(uri: URI): HomeTabSelectAction? {
            when (uri.getType()) {
                URIType.ROOMCLIP -> {
                    // A missing path becomes empty, which matches no pattern and so yields null.
                    val path = uri.path.orEmpty()
                    return when {
                        // The patterns are anchored and allow one trailing slash, so "/timeline"
                        // and "/timeline/" match but "/timeline/1" does not.
                        Regex("^/timeline/?$").matches(path) -> SelectTopTabAction(HomeScope.FOLLOWING)
                        Regex("^/contest/?$").matches(path) -> SelectTopTabAction(HomeScope.EVENT)
                        Regex("^/mag/?$").matches(path) -> SelectTopTabAction(HomeScope.MAG_ARTICLES)
                        // Shopping and news are bottom navigation items rather than home tabs, so
                        // only the bottom item changes.
                        Regex("^/shopping/?$").matches(path) -> SelectBottomTabAction(RcBottomNavigationId.ITEM)
                        Regex("^/news/?$").matches(path) -> SelectBottomTabAction(RcBottomNavigationId.NEWS)
                        else -> null
                    }
                }
                else -> return null
            }
        }
    }
}
