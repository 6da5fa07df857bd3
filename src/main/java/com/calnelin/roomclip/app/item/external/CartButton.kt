/*
 * Shows a cart button whose look follows whether the cart has items, opens the cart when tapped,
 * and reloads the cart listing each time the host activity resumes. Cart state comes from
 * ShopifyManager.hasCartItem into the binding. A tap sends an optional tracking log and then opens
 * the cart. All of this is wired up in bind, which must be called with the hosting activity.
 */
package com.calnelin.roomclip.app.item.external

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.databinding.CartButtonBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Rc_CartButton
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated and attached to this view at construction, so the child views exist before bind
     * runs.
     */
    private val binding: CartButtonBinding =
        CartButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var observer: LifecycleObserver? = null

    /**
     * Each call adds another hasCartItem observer and replaces the click listener. The resume
     * observer stays tied to the activity from the first call.
     */
    fun bind(activity: FragmentActivity, tracker: AbstractActionTracker.ViewTracker?) {
        ShopifyManager.hasCartItem.observe(activity) {
            binding.hasItem = it
        }

        setOnClickListener {
            // When tracker is null, a tap only opens the cart.
            tracker?.sendLog(it)
            ItemOpenActions.openCart().execute(activity)
        }

        // Register only once; refreshes the cart contents every time the activity resumes
        if (observer == null) {
            observer = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    // The listing runs on the IO dispatcher, so the resume callback returns
                    // without waiting for it.
                    backgroundScope.launch(Dispatchers.IO) {
                        ShopifyManager.listCartItems(activity)
                    }
                }
            }.also { activity.lifecycle.addObserver(it) }
        }
    }
}
