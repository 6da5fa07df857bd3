package com.calnelin.roomclip.app.photo.internal.post.edittag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.PostTag
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

class AddTagViewActivity : RcActivity(true) {

    companion object {

        fun tags(intent: Intent): List<TagInfo> {
            // The extra must be an array of TagInfo; a missing extra or another type throws here
            // rather than returning an empty list.
            val tags: Array<*> = intent.getSerializableExtra("tags") as Array<*>
            return tags.map { it as TagInfo }.toList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {

            AddTagScreen(
                onBack = { finish() },
                onComplete = { tags ->

                    val intent = Intent()
                    val userId = UserDefault.getUserIdNum(baseContext)?.let { UserId(it.toInt()) }
                    if (userId != null) {
                        // If no user id is stored, nothing is launched, so the activity neither
                        // finishes nor sets a result.
                        lifecycleScope.launch {
                            try {
                                // One token is encoded up front and reused for every new tag in
                                // this save.
                                val encoded = ApiTokenUtils.createTagAddToken(userId.convertToIntegerValue())
                                    .tryEncode(RcApplication.getFromContext(baseContext))
                                    .await()
                                // Tags are registered one at a time in order; if any request
                                // fails, the catch below discards all results, including tags
                                // already created.
                                val newTags = tags.map { tag ->
                                    if (tag.id == null) {
                                        val request = PostTag(
                                            api = this@AddTagViewActivity.api
                                        )
                                        val result = request.request(
                                            tagName = tag.name,
                                            token = encoded!!,
                                            userId = userId
                                        )
                                        // Only the id is filled in from the server response; the
                                        // name and other fields stay as entered.
                                        tag.copy(id = result.body.tagId)
                                    } else {
                                        // TagId を持っているタグはそのまま使う
                                        tag
                                    }
                                }
                                // Sent back under the same "tags" key that tags() reads.
                                intent.putExtra("tags", newTags.toTypedArray())
                                setResult(Activity.RESULT_OK, intent)
                            } catch (e: Exception) {
                                // On failure no result is set, so the caller receives the default
                                // canceled result.
                                Toast.makeText(
                                    this@AddTagViewActivity,
                                    R.string.CONNECTION_FAILED,
                                    Toast.LENGTH_LONG
                                ).show()
                            } finally {
                                // Runs after success or failure, so the screen always closes once
                                // the save is attempted.
                                finish()
                            }
                        }
                    }
                }
            )
        }
    }
}
