/*
 * Shows a shopping cart as a list with three row kinds: a total row with a purchase button, one
 * row per cart item, and an empty-cart row. Each Entry subtype maps to a view type number and a
 * data-binding layout. Item rows let the user pick a quantity from a popup or remove the item.
 * Both changes go through ShopifyManager under a progress dialog on the activity's foreground
 * scope, then ask the activity to refresh with reload = false. The purchase button leads to
 * sign-up, email registration or the Shopify web checkout, depending on the user and the row's SSO
 * URL.
 */
package com.calnelin.roomclip.app.item.internal.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ShopifyManager
import com.calnelin.roomclip.app.user.external.AccountSettingActionsImpl
import com.calnelin.roomclip.app.user.external.SignUpAndLoginOpenActions
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.design.RcProgressDialogFragment
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.CartEmptyBinding
import com.calnelin.roomclip.databinding.CartItemBinding
import com.calnelin.roomclip.databinding.CartTotalBinding
import com.calnelin.roomclip.generated.tracking.CartDetailPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.utils.UserDefault
import java.net.URI

/**
 * Items must be Entry instances, because getItemViewType and onBindViewHolder cast every item to
 * Entry before dispatching on its subtype.
 */
class CartAdapter(
    val activity: CartActivity,
    private val tracker: CartDetailPageTracker
) : ListAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(RecyclerViewItem.itemCallback())
{
    /**
     * Builds the quantity choices for one cart item. Each entry's text equals its index, so a
     * clicked row position is the chosen quantity itself.
     */
    private fun createQuantityListPopupWindow(cartItem: Entry.CartItem): ListPopupWindow
    {
        val list =
            mutableListOf<String>()
        // Caps the choices at 100, so stock 5 gives "0".."5" (six rows) and stock 250 gives
        // "0".."100" (101 rows). A negative stock makes 0..count empty and leaves the popup with
        // no rows.
        val count = if (cartItem.stock > 100) 100 else cartItem.stock
        for (i in 0..count) {
            list.add(i.toString())
        }

        val popup =
            ListPopupWindow(activity, null, android.R.attr.listPopupWindowStyle)
        popup.setAdapter(
            ArrayAdapter(
                activity, R.layout.cart_item_quantity_list_item, list
            )
        )
        return popup
    }

    /**
     * The numbers returned here must match the branches of onCreateViewHolder, which throws for
     * any other value.
     */
    override fun getItemViewType(position: Int): Int
    {

        // The when has no else branch, so a new Entry subtype needs a number here and a layout in
        // onCreateViewHolder.
        return when (val item = getItem(position) as Entry)
        {
            is Entry.CartTotal -> 1
            is Entry.CartItem -> 2
            is Entry.CartEmpty -> 3
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    )
    {
        val item = getItem(position) as Entry

        val viewBinding = BindingViewHolder.binding(holder)
        if (item is Entry.CartItem && viewBinding is CartItemBinding)
        {
            // Tracking is scoped to the adapter position and the item id, and is skipped entirely
            // when the item has no id.
            val itemTracker = item.itemId?.let { tracker.items.at(position, it) }
            viewBinding.content = item
            // A recycled holder may still show a previous item's image, so it is cleared when this
            // item has no URL.
            if (item.imageUrl != null)
            {
                viewBinding.imageShoppingItemImage.setImage(
                    viewBinding.imageShoppingItemImage.context.imageLoader
                        .fromUrl(item.imageUrl)
                )
            }
            else
            {
                viewBinding.imageShoppingItemImage.clearImage()
            }

            viewBinding.setOnClickItem {
                itemTracker?.itemButton?.sendLog(it)
                item.itemId?.let {
                    ItemOpenActions.openItemDetail(it).execute(activity, null)
                }
            }

            viewBinding.spnShoppingQuantity.text = item.quantity

            // A new popup is made and anchored on every bind, so its choices always reflect the
            // current item's stock.
            val popup = createQuantityListPopupWindow(item)

            popup.setAnchorView(viewBinding.spnShoppingQuantity)
            viewBinding.spnShoppingQuantity.setOnClickListener {
                itemTracker?.changeQuantityButton?.sendLog(it)
                popup.show()
            }
            // 数量が選択されたタイミング
            popup.setOnItemClickListener { parent, view, position, id ->
                popup.dismiss()
                // Here position is the popup row index, which shadows the adapter position.
                // Because rows start at "0", picking the fourth row means quantity 3; choosing the
                // quantity already in the cart sends no request.
                if (item.quantity == position.toString()) {
                    return@setOnItemClickListener // do nothing
                }

                // ここでUIだけ先に更新しておく
                viewBinding.spnShoppingQuantity.text = position.toString()
                // The label was set to the new quantity just before this, ahead of the server
                // update.
                val dialog = RcProgressDialogFragment.of(
                    activity.getString(R.string.CART_UPDATING_ITEM)
                )
                dialog.launch(activity, activity.foregroundScope) {
                    try {
                        // Sends the line id, variant id and new quantity; the refresh runs only if
                        // this call returns normally.
                        ShopifyManager.updateCartItem(item.lineId, item.valiantId, position)
                        activity.refresh(reload = false)
                    } catch (t: Throwable) {
                        // Puts back the old quantity shown on the label, then rethrows so the
                        // failure still leaves the launched block.
                        viewBinding.spnShoppingQuantity.text = item.quantity
                        throw t
                    }
                }
            }

            viewBinding.linkShoppingDelete.setOnClickListener {
                itemTracker?.removeButton?.sendLog(it)
                onItemDelete(viewBinding)
            }
        }

        if (item is Entry.CartTotal && viewBinding is CartTotalBinding)
        {
            // 仮ユーザーなら会員登録、SSOのurlがなければメール登録、あればShopifyの購入画面へ
            viewBinding.content = item
            viewBinding.buttonPurchase.setOnClickListener(
                tracker.purchaseButton
                    .onClick {
                        // Checked in this order: a provisional user is sent to sign-up even when
                        // an SSO URL exists.
                        if (UserDefault.isProvisionalUser(activity))
                        {
                            ConfirmationDialog.create(
                                activity.getString(R.string.CART_SIGN_UP_DIALOG_TITLE),
                                activity.getString(R.string.CART_SIGN_UP_DIALOG_MESSAGE),
                                activity.getString(R.string.CART_SIGN_UP_DIALOG_BUTTON)
                            )
                                .setOnPositiveClickListener {
                                    // Stores the cart id in ShopifyManager before sign-up opens,
                                    // so that code elsewhere can use it afterwards to reopen this
                                    // cart.
                                    ShopifyManager.idForAutomaticCartOpening = item.cartId
                                    SignUpAndLoginOpenActions.openSignUpView().execute(activity)
                                }
                                .show(activity)
                        }
                        else if (item.ssoUrl == null)
                        {
                            ConfirmationDialog.create(
                                activity.getString(R.string.CART_EMAIL_REQUIRED_DIALOG_TITLE),
                                activity.getString(R.string.CART_EMAIL_REQUIRED_DIALOG_BODY),
                                activity.getString(R.string.CART_EMAIL_REQUIRED_DIALOG_CONTINUE_BUTTON)
                            )
                                .setOnPositiveClickListener {
                                    // Users without an SSO URL must first register an email, so
                                    // account settings are opened as a dialog.
                                    AccountSettingActionsImpl.INSTANCE.openAsDialog(
                                        13052
                                    )
                                        .execute(activity)
                                }
                                .show(activity)
                        } else
                        {
                            // Only reached when ssoUrl is non-null, and the sales info is passed
                            // along with the checkout URL.
                            ShopifyWebViewActivity
                                .open(
                                    URI.create(item.ssoUrl),
                                    13055,
                                    item.salesInfo
                                ).execute(activity)
                        }
                    }
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding>
    {
        // Each branch inflates its layout without attaching it to the parent; RecyclerView
        // attaches it later.
        when (viewType)
        {
            1 ->
            {
                val binding =
                    CartTotalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return BindingViewHolder.of(binding)
            }
            2 ->
            {
                val binding =
                    CartItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return BindingViewHolder.of(binding)
            }

            3 ->
            {
                val binding =
                    CartEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return BindingViewHolder.of(binding)
            }
            else ->
            {
                // Reached only if getItemViewType returns a number that has no branch here.
                error("不明なtypeです $viewType")
            }
        }
    }

    private fun onItemDelete(binding: CartItemBinding)
    {
        // The dialog has an empty title, so only the delete question and the remove button are
        // shown.
        ConfirmationDialog.create(
            "", activity.getString(
                R.string.CART_MESSAGE_CONFIRM_DELETE
            ), activity.getString(
                R.string.CART_REMOVE
            )
        ).setOnPositiveClickListener {
            val dialog = RcProgressDialogFragment.of(
                activity.getString(R.string.CART_UPDATING_ITEM)
            )
            dialog.launch(activity, activity.foregroundScope) {
                // The line id is read from the binding's content when the user confirms, not when
                // the row was bound, so a rebound holder removes whatever item it currently shows.
                ShopifyManager.removeCartItem(binding.content?.lineId)
                Toast.makeText(
                    activity,
                    R.string.CART_REMOVED_ITEM,
                    Toast.LENGTH_SHORT
                ).show()
                // Runs only after the removal succeeded and the toast was shown; if removeCartItem
                // throws, neither happens.
                activity.refresh(reload = false)
            }
        }.show(activity)
    }
}
