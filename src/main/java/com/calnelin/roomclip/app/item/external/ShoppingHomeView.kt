/*
 * Hosts the shopping home Compose screen inside a classic Android view, with logging and
 * navigation wired in for each tap. `initView` must run first: it sets the activity and tracker,
 * attaches a full-size `ComposeView`, and builds an `InitialLoad` that fetches
 * `GetShoppingHomeScreen` through the activity's api and wraps the result in
 * `ShoppingHomeResultState`. `setListContent` then passes that load and a set of tap callbacks to
 * `ShoppingHomeScreen`. Each callback logs through a `ShoppingHomePageTracker` entry, then opens
 * its destination with the activity.
 */
package com.calnelin.roomclip.app.item.external

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.calnelin.roomclip.app.item.internal.home.ShoppingHomeResultState
import com.calnelin.roomclip.app.item.internal.home.ShoppingHomeScreen
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.generated.api.GetShoppingHomeScreen
import com.calnelin.roomclip.generated.tracking.ShoppingHomePageTracker
import java.net.URI

class ShoppingHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    /**
     * Assigned only in `initView`, so reading `page` before that call throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var actionTracker: ShoppingHomePageTracker

    private lateinit var activity: LandingActivity

    val page: ActionLog.Page
        get() = actionTracker.page

    fun initView(context: LandingActivity) {
        this.activity = context
        // The tracker comes from the activity's page types, so this view's logs sit under the
        // landing activity's page.
        val tracker = activity.pageTypes.subPage()
        actionTracker = ShoppingHomePageTracker(tracker)

        val content = ComposeView(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // `lifecycleScope` is cancelled when the activity is destroyed, so the load is tied to the
        // activity's lifetime.
        val scope = activity.lifecycleScope
        val load = InitialLoad(scope, {
            GetShoppingHomeScreen(activity.api).request()
                .let { ShoppingHomeResultState(it) }
        })
        setListContent(content, load)
    }

    private fun setListContent(view: ComposeView, load: InitialLoad<ShoppingHomeResultState>) {
        view.setContent {
            RcTheme {
                with(actionTracker) {
                    // The lambdas are passed by position, so their order must match the parameter
                    // order of `ShoppingHomeScreen`.
                    ShoppingHomeScreen(
                        load,
                        pointAcquireButton.click {
                            PointAcquireItemsBottomSheet.open()
                                .execute(activity)
                        },
                        { header ->
                            if (header.url != null) {
                                actionTracker.contentHeader.at(header.position, header.url)
                                    .seeMoreButton
                                    .click {
                                        // `URI(header.url)` throws `URISyntaxException` on a
                                        // malformed url string.
                                        URIHandler.handle(URI(header.url))
                                            .openAction()
                                            .execute(activity)
                                    }()
                            }
                        },
                        { header ->
                            if (header.url != null) {
                                actionTracker.contentHeader.at(header.position, header.url)
                                    .seeMoreButton
                                    .click {
                                        URIHandler.handle(URI(header.url))
                                            .openAction()
                                            .execute(activity)
                                    }()
                            }
                        },
                        {
                            // The banner is always logged at position 0, whatever its place in the
                            // list.
                            actionTracker.contents.at(0, it.url)
                                .bannerContentButton.click {
                                    URIHandler.handle(it.url).openAction().execute(activity)
                                }()
                        },
                        {
                            actionTracker.productCategories.at(it.position, it.name)
                                .sectionItem
                                .click {
                                    URIHandler.handle(it.url).openAction().execute(activity)
                                }()
                        },
                        { i, r ->
                            actionTracker.items.at(i, r.toItemIdOrOldProductId())
                                .sectionItem
                                .click {
                                    // The item detail opens with `itemHomeViewCategoryPhotos` as
                                    // its referer.
                                    ItemOpenActions.openItemDetail(r.toItemIdOrOldProductId(), r, null)
                                        .execute(activity, ItemReferer.itemHomeViewCategoryPhotos())
                                }()
                        }
                    )
                }
            }
        }

    }

}
