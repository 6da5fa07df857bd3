/*
 * Binds one shop card: name, avatar, up to four photos and a follow toggle. The adapter calls bind
 * each time it reuses a holder, so bind resets every view it touches. Tapping the card opens the
 * shop's user page. Tapping the toggle runs toggleFollowState, which either sends the follow
 * request or flips the binding back to the state before the click.
 */
package com.calnelin.roomclip.app.social.internal.home.shoppages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.app.social.external.executeFollowAction
import com.calnelin.roomclip.generated.api.UserImage
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.design.handleToggleButton
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.databinding.HomeShopPagesTabCardBinding
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter
import com.calnelin.roomclip.infrastructure.misc.rxCompletable
import com.calnelin.roomclip.utils.UserDefault

class ShopCardViewHolder(private val activity: FragmentActivity, private val binding: HomeShopPagesTabCardBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates without attaching, since RecyclerView attaches item views itself.
     */
    constructor(activity: FragmentActivity, parent: ViewGroup): this(activity, DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.home_shop_pages_tab_card, parent, false))

    init {
        // Done once per holder: tints the follow button's compound drawables with the toggle
        // border color list so they take the button's state colors.
        val drawableColor = ContextCompat.getColorStateList(activity, R.color.rc_toggle_button_border_color)
        DrawableColorConverter.convertCompoundDrawables(binding.followButton, drawableColor)
    }

    fun bind(shop: ShopCardData?) {

        val maxImageSize = 320
        val subImageSize = 180
        val imageSizes = listOf(maxImageSize, subImageSize, subImageSize, subImageSize)

        // A null shop leaves the holder's views as they were.
        shop ?: return

        binding.onClickShop = View.OnClickListener { MyPageActivity.open(shop.userId.convertToIntegerValue()).execute(activity) }
        binding.shopName = shop.name
        binding.shopSubName = shop.subName

        with(binding.shopImage) {
            // A missing or blank avatar URL goes straight to the placeholder, and a load that
            // reports not showing falls back to it too.
            if (shop.image != null && !shop.image.isBlank()) {
                binding.shopImage.setOnImageShowedListener { _, showed: Boolean ->
                    if (!showed) {
                        binding.shopImage.setBlankImageResourse(R.drawable.rc_user_noimage,
                                0)
                    }
                }
                binding.shopImage.setImage(activity.imageLoader.from(UserImage(shop.image).toImageLoadInfo(), 80))
            } else {
                setBlankImageResourse(R.drawable.rc_user_noimage, 0)
            }
        }

        // Fewer than four photos clears the remaining views; extra photos beyond four are
        // ignored.
        shop.photos.orEmpty().let  {
            listOf(binding.mainImage, binding.subImage1, binding.subImage2, binding.subImage3).also { views ->
                imageSizes.forEachIndexed { index, imageSize ->
                    if (index >= views.size) return@forEachIndexed

                    // Example: two photos load mainImage at 320 and subImage1 at 180, then clear
                    // subImage2 and subImage3 so a reused holder shows no old photos.
                    if (it.size <= index) {
                        views[index].setImage(null)
                        return@forEachIndexed
                    }

                    views[index].setImage(activity.imageLoader.from(it[index].photoImage, imageSize))
                }
            }
        }

        val loggedInUser = UserDefault.getUserIdNum(activity)

        binding.hasFollowed = shop.hasFollowed
        binding.onClickFollowButton = View.OnClickListener { v ->
            toggleFollowState(v, shop)
        }

        // INVISIBLE keeps the button's space, so the user's own card keeps the same layout.
        if (loggedInUser != null && shop.userId.convertToIntegerValue() == loggedInUser){
            // 自分の場合はフォローボタン非表示
            binding.followButton.visibility = View.INVISIBLE
        } else {
            // Set explicitly because a reused holder may have been hidden for the user's own card.
            binding.followButton.visibility = View.VISIBLE
        }

    }

    fun toggleFollowState(view: View, shopData: ShopCardData) {
        // The toggle has already flipped when the click listener runs, so isChecked is the
        // requested state, and true means follow.
        val toggleButton = view as CompoundButton
        val willFollow = toggleButton.isChecked

        val isLoggedIn = UserDefault.getUserIdNum(activity) != null
        // The request runs only for a logged-in user when no provisional-user dialog was shown; a
        // null name is passed as empty.
        if (isLoggedIn && !ProvisionalUserDialogs.follow().showDialogIfNeeded(activity)) {
            //ログイン済
            rxCompletable {
                executeFollowAction(shopData.userId, shopData.name ?: "", willFollow, activity)
            }.handleToggleButton(toggleButton).subscribe(RxSupport.ConnectionSubscriber(activity))
            // Without this return, the line below would set hasFollowed back to the state before
            // the click and undo the toggle.
            return
        }

        //ログインしていないとき
        binding.hasFollowed = ! willFollow
    }
}
