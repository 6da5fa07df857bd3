/*
 * Creates a folder or renames an existing one, chosen by whether a folder id extra is present, and
 * can delete an existing folder. Each action runs inside a progress dialog on the foreground
 * scope. Renaming and deleting set a result and finish the screen. Creating only finishes. Callers
 * build the opening intent with openCreateMode or openEditMode and decode the returned extras with
 * getResult, which relies on the same key constants that ActivityResult.bundle writes.
 */
package com.calnelin.roomclip.app.user.internal.folder

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.design.RcProgressDialogFragment
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.databinding.FolderEditActivityBinding
import com.calnelin.roomclip.generated.api.DeleteFolder
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.UserDefault

/**
 * フォルダの名前を編集するためのActivity
 *
 * 新規作成と編集の両方に使われる
 */
class FolderEditActivity : RcActivity(true) {
    /**
     * Coroutine scope that every progress dialog launch in this class runs on.
     */
    private val scope by foregroundScopes()

    /**
     * Null means create mode. It is set once in onCreate and read by submit and by the delete
     * button setup.
     */
    private var folderId: FolderId? = null

    internal lateinit var loginUserId: UserId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Folder Id があれば編集モード、なければ新規作成モード
        folderId = intent.getSerializableExtra(FOLDER_ID) as? FolderId
        // Throws if no user id is stored, so this screen needs a logged-in user.
        loginUserId = UserId(UserDefault.getUserId(this)!!)
        val folderName = intent.getStringExtra(FOLDER_NAME)

        val binding = DataBindingUtil.setContentView<FolderEditActivityBinding>(
            this,
            R.layout.folder_edit_activity,
        )
        val editText: EditText = binding.folderNameText

        // 保存ボタン
        binding.setOnClickDone(View.OnClickListener {
            submit(editText.text.toString())
        })
        if (folderName != null) {
            editText.setText(folderName)
            // Places the cursor after the prefilled name, e.g. a 5-character name puts it at index
            // 5.
            editText.setSelection(folderName.length)
        }

        // キーバードの完了ボタンを押したとき
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit(editText.text.toString())
            }
            // Returning true consumes every editor action, not only Done.
            true
        }

        // 削除ボタン
        binding.setOnClickDeleteButton(folderId?.let { folderId ->
            View.OnClickListener {
                // Deletion runs only after the user confirms. Cancel leaves everything unchanged.
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.CLIP_FOLDER_SURE_TO_DELETE))
                    .setPositiveButton("OK") { _, _ ->
                        deleteFolder(folderId)
                    }
                    .setNegativeButton(R.string.CANCEL) { _, _ ->
                        /* Do nothing */
                    }
                    .show()
            }
        })
    }

    /** フォルダ名編集または登録のためのAPIを発行する */
    private fun submit(folderName: String) {
        // Copied into a local val because the property is a var and cannot be smart cast to
        // non-null.
        val folderId = folderId
        if (folderId == null) {
            registerFolderName(folderName)
        } else {
            editFolderName(folderId, folderName)
        }
    }

    /** フォルダ名を編集するためのAPIを発行する */
    private fun editFolderName(folderId: FolderId, folderName: String) {
        RcProgressDialogFragment.of(getString(R.string.SENDING)).launch(this, scope) {
            // Failure shows the message carried by the response. ForbiddenNameFailure shows
            // nothing here and keeps the screen open. Success hands the new name back to the
            // caller.
            when (val response = FolderForm.update(folderId, folderName, loginUserId, this@FolderEditActivity)) {
                is FolderForm.Response.Failure -> {
                    SingleOptionAlertDialog.show(
                        this@FolderEditActivity,
                        "",
                        response.getMessage(this@FolderEditActivity),
                    )
                }
                FolderForm.Response.ForbiddenNameFailure -> { /* do nothing */ }
                is FolderForm.Response.Success -> {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            // The title comes from the response name, not from the text the user
                            // typed.
                            putExtras(ActivityResult.Updated(
                                folderId = folderId,
                                title = response.name,
                            ).bundle)
                        },
                    )
                    finish()
                }
            }
        }
    }

    /** フォルダを削除するためのAPIを発行する */
    private fun deleteFolder(folderId: FolderId) {
        RcProgressDialogFragment.of(getString(R.string.DELETING)).launch(this, scope) {
            // 削除用の token を作って渡す
            val token = ApiTokenUtils.createDeleteClipFolderDeleteToken(loginUserId, folderId).tryEncode(RcApplication.get(this@FolderEditActivity)).await()

            DeleteFolder.request(this@FolderEditActivity) {
                it.folderId(folderId)
                it.userId(loginUserId)
                it.token(token)
            }
            // This line is reached only if DeleteFolder.request returns without throwing, so the
            // caller sees Deleted only after the request call completes.
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtras(ActivityResult.Deleted(folderId).bundle)
                },
            )
            finish()
        }
    }

    /** フォルダ名を登録するためのAPIを発行する */
    private fun registerFolderName(newName: String) {
        RcProgressDialogFragment.of(getString(R.string.SENDING)).launch(this, scope) {
            when (val response = FolderForm.create(newName, loginUserId, this@FolderEditActivity)) {
                is FolderForm.Response.Failure -> {
                    SingleOptionAlertDialog.show(
                        this@FolderEditActivity,
                        "",
                        response.getMessage(this@FolderEditActivity),
                    )
                }
                FolderForm.Response.ForbiddenNameFailure -> { /* do nothing */ }
                is FolderForm.Response.Success -> {
                    // Create mode finishes without calling setResult, so no ActivityResult bundle
                    // is returned for a new folder.
                    finish()
                }
            }
        }
    }

    /**
     * このActivityの結果
     */
    sealed class ActivityResult(
        val folderId: FolderId,
    ) {
        class Updated(
            folderId: FolderId,
            /** 更新後のタイトル */
            val title: String,
        ) : ActivityResult(folderId)

        class Deleted(
            folderId: FolderId,
        ) : ActivityResult(folderId)

        /**
         * Written with the companion keys and read back by createResult with the same keys, so
         * both must change together.
         */
        val bundle: Bundle
            get() {
                return when (this) {
                    is Updated -> {
                        Bundle().apply {
                            putSerializable(FOLDER_ID, folderId)
                            // IS_DELETED is written in both branches so that createResult can pick
                            // the subclass.
                            putBoolean(IS_DELETED, false)
                            putString(FOLDER_TITLE, title)
                        }
                    }

                    is Deleted -> {
                        Bundle().apply {
                            putSerializable(FOLDER_ID, folderId)
                            putBoolean(IS_DELETED, true)
                        }
                    }
                }
            }

        internal companion object {
            fun createResult(bundle: Bundle): ActivityResult {
                // The cast throws if FOLDER_ID is missing or holds another type.
                val folderId = bundle.getSerializable(FOLDER_ID) as FolderId

                // A missing IS_DELETED reads as false. Such a bundle is then treated as Updated
                // and needs FOLDER_TITLE, and the !! throws if that key is absent.
                return if (bundle.getBoolean(IS_DELETED)) {
                    Deleted(folderId)
                } else {
                    Updated(folderId, bundle.getString(FOLDER_TITLE)!!)
                }
            }
        }
    }

    companion object {
        /**
         * Empty extras leave folderId null, which puts the activity in create mode.
         */
        fun openCreateMode() = OpenAction.of(FolderEditActivity::class.java, Bundle())

        /**
         * The folder id and current name are sent so that onCreate starts in edit mode with the
         * name prefilled. The requestCode lets the caller match the returned result.
         */
        fun openEditMode(folderId: FolderId, folderName: String, requestCode: Int) =
            OpenAction.of(
                FolderEditActivity::class.java,
                Bundle().apply {
                    putSerializable(FOLDER_ID, folderId)
                    putString(FOLDER_NAME, folderName)
                },
                requestCode,
            )

        fun getResult(intent: Intent): ActivityResult {
            // Throws if the result intent carries no extras.
            return ActivityResult.createResult(intent.extras!!)
        }

        /**
         * FOLDER_ID is used both in the opening extras and in the result bundle. FOLDER_NAME is
         * used only for opening, and FOLDER_TITLE only for the result.
         */
        const val FOLDER_ID = "folder_id"
        const val FOLDER_TITLE = "folder_title"
        const val FOLDER_NAME = "folder_name"
        const val IS_DELETED = "is_deleted"
    }
}
