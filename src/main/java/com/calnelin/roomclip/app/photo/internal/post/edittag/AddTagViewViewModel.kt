/*
 * Runs prefix tag searches for the add-tag screen and exposes the latest result as Compose state.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetTags
import com.calnelin.roomclip.generated.api.TagSearchMatch
import com.calnelin.roomclip.generated.api.TagSearchOffer

/**
 * 作成済みのタグを表示する Viewと、Viewの状態を管理するViewModel
 */
internal class AddTagViewViewModel(app: Application) : RcViewModel(app) {

    /**
     * 検索バーに入力する文字列を保存
     */
    var searchWord: String = ""
        private set

    /**
     * 作成済みのタグを取得し、状態を管理する
     */
    var initialLoad: InitialLoad<AddTagViewState>? by mutableStateOf(null)

    /**
     * リロード開始
     */
    fun reload(word: String) {
        // Set before loading because the load lambda reads searchWord when it runs, not when it is
        // created.
        searchWord = word
        val load = initialLoad
        // The first search creates the load, and later ones call load() on the same object, which
        // then queries with the newest word.
        if (load == null) {
            val ite = InitialLoad(this.scope) {
                val api = GetTags(
                    client = api
                )
                val res = api.request(
                    query = searchWord,
                    match = TagSearchMatch.Prefix,
                    filter = TagSearchOffer.AddingTag
                )
                AddTagViewState(res)
            }
            // Setting this state makes the screen add its results item.
            initialLoad = ite
        } else {
            load.load()
        }
    }
}
