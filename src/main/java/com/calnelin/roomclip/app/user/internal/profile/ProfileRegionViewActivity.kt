/*
 * Lets the user pick a region, either for their own profile or as a search filter, based on the
 * extras set by open. In onCreate, an InitialLoad finds the country id for the "country" extra in
 * a bundled text resource, fetches that country's region list and turns it into display names for
 * the ProfileList screen. When the user confirms a choice, the "isSearch" extra picks the path.
 * Search mode sends a local "content_changed" broadcast. Profile mode sends a profile update
 * request and then a ProfileUpdate broadcast. Both paths close the activity afterwards.
 */
package com.calnelin.roomclip.app.user.internal.profile

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.ProfileUpdate
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.infrastructure.android.ReadTXT
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto
import com.calnelin.roomclip.models.dtos.params.RegionListHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.RegionListHttpResultDto
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask
import com.calnelin.roomclip.models.logics.async.RegionListHttpAsyncTask
import com.calnelin.roomclip.utils.FixupProfile
import com.calnelin.roomclip.utils.UserDefault

import kotlinx.coroutines.launch

class ProfileRegionViewActivity : RcActivity(true) {

    private val foregroundScope by foregroundScopes()
    private var originallySelectedRegion: String? = null

    /**
     * Builds the list of names to show. The NOT_SELECTED label always comes first, so index 0
     * never maps to a server region.
     */
    private fun createSelectionList(dto: RegionListHttpResultDto): List<String> {
        val regions = dto.regionList
        val regionListNames = mutableListOf<String>()
        regionListNames.add(getString(R.string.NOT_SELECTED))
        val countryName = intent.getStringExtra("country")
        // For Japan with the app language set to Japanese, the server's regionList is ignored and
        // a fixed list of 47 names is shown instead. updateRegion converts these names back with
        // FixupProfile.regionJaToEn before sending them.
        if (countryName == "Japan" && NSLocale.lang() == "ja") {
            val prefectures = arrayOf(
                "北海道",
                "青森県",
                "岩手県",
                "宮城県",
                "秋田県",
                "山形県",
                "福島県",
                "茨城県",
                "栃木県",
                "群馬県",
                "埼玉県",
                "千葉県",
                "東京都",
                "神奈川県",
                "新潟県",
                "富山県",
                "石川県",
                "福井県",
                "山梨県",
                "長野県",
                "岐阜県",
                "静岡県",
                "愛知県",
                "三重県",
                "滋賀県",
                "京都府",
                "大阪府",
                "兵庫県",
                "奈良県",
                "和歌山県",
                "鳥取県",
                "島根県",
                "岡山県",
                "広島県",
                "山口県",
                "徳島県",
                "香川県",
                "愛媛県",
                "高知県",
                "福岡県",
                "佐賀県",
                "長崎県",
                "熊本県",
                "大分県",
                "宮崎県",
                "鹿児島県",
                "沖縄県"
            )
            for (region in prefectures) {
                regionListNames.add(region)
            }
        } else {
            // In every other case, the names come straight from the server response, in the order
            // the server returned them.
            for (region in regions) {
                regionListNames.add(region.regionName)
            }
        }
        return regionListNames
    }

    /**
     * Scans the bundled countries resource line by line and returns the id from the first line
     * whose second column exactly matches the "country" extra.
     */
    private fun getCountryId(): Int {
        //国コードを取得
        val countriesContent = ReadTXT.getString(this, R.raw.countries)
        var countryId = ""
        // The text is split on the platform line separator, so the resource's line endings must
        // match it for the rows to separate. Trailing empty pieces are dropped, and blank lines
        // inside the text are skipped below.
        val countries = countriesContent.split(System.lineSeparator()).dropLastWhile { it.isEmpty() }
        for (value in countries) {
            if (value.isNotEmpty()) {
                val values = value.split("\t").dropLastWhile { it.isEmpty() }
                // Each non-blank line must hold at least two tab-separated columns, the id first
                // and the country name second. Otherwise this index fails.
                val country = values[1]
                if (intent.getStringExtra("country") == country) {
                    countryId = values[0]
                    break
                }
            }
        }
        // The id column must be numeric. If no line matched, countryId is still empty when it is
        // converted here.
        return countryId.toInt()
    }

    /**
     * Sends the chosen region to the profile update task. It then tells other screens through
     * ProfileUpdate, so the value they receive is the same one that was sent to the server.
     */
    private fun updateRegion(region: String?) {
        //プロフィールを更新
        val asyncTask = ProfileModifyingHttpAsyncTask(this)

        foregroundScope.launch {
            //プロフィール更新メッセージの準備
            val broadCast = ProfileUpdate()
            val dto =
                (ProfileModifyingHttpRequestDto::class.java.newInstance() as ProfileModifyingHttpRequestDto).apply {
                    // A null choice is sent and broadcast as an empty string.
                    if (region != null) {
                        // 日本語モードの場合は都道府県名を英訳
                        val normalizedRegion = if (NSLocale.lang() == "ja") {
                            FixupProfile.regionJaToEn(region.toString())
                        } else {
                            region.toString()
                        }
                        this.region = normalizedRegion
                        broadCast.region = normalizedRegion
                    } else {
                        this.region = ""
                        broadCast.region = ""
                    }
                }
            // The stored user id is a string and must parse as an Int for the request.
            val userId = UserDefault.getUserId(applicationContext)
            dto.userId = userId.toInt()
            // The broadcast and finish() run only after doExec returns inside the coroutine. This
            // way listeners are notified only after the request call has finished.
            asyncTask.doExec(dto)
            broadCast.broadCast(applicationContext)
            finish()
        }
    }

    /**
     * Search mode never touches the server. It hands the choice back through a local broadcast,
     * tagged with the REGION label as the column, and closes the screen.
     */
    private fun updateSearchRegion(region: String?) {
        val intent = Intent("content_changed")
        intent.putExtra("column", getString(R.string.REGION))
        intent.putExtra("content", region)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All of these extras are written by open. The "profile" extra is cast without a null
        // check, so it must always be present.
        val isSearch = intent.getBooleanExtra("isSearch", false)
        val profile = intent.getSerializableExtra("profile") as UserProfileEntity
        val content = intent.getStringExtra("content")

        // The network work runs inside InitialLoad on lifecycleScope. The country lookup and
        // region request therefore happen inside that load rather than before setContent.
        val load = InitialLoad(lifecycleScope) {
            val asyncTask = RegionListHttpAsyncTask(this@ProfileRegionViewActivity)
            val param =
                RegionListHttpRequestDto::class.java.newInstance() as RegionListHttpRequestDto
            param.setCountryId(getCountryId())
            val result = asyncTask.doExec(param) as RegionListHttpResultDto

            val names = createSelectionList(result)
            ProfileListState(list = names)
        }
        setContent {
            // The "content" extra preselects the current value. onDone receives the chosen name,
            // or null.
            ProfileList(initialLoad = load, title = getString(R.string.REGION), initialSelectedItem = content, onDone = {
                if (isSearch) {
                    // Search mode replaces null with an empty string, while profile mode passes
                    // null on to updateRegion.
                    updateSearchRegion(it ?: "")
                } else {
                    updateRegion(it)
                }
            }, onBack = { finish() })
        }

        originallySelectedRegion = profile.region
    }

    companion object {
        /**
         * Packs the four values under the exact extra keys that onCreate and the helper methods
         * read back.
         */
        fun open(content: String?, country: String?, profile: UserProfileEntity, isSearch: Boolean): OpenAction {
            val extras = bundleOf("content" to content, "country" to country, "profile" to profile, "isSearch" to isSearch)
            return OpenAction.of(ProfileRegionViewActivity::class.java, extras)
        }
    }
}
