/*
 * Runs a suspending action at most once at a time: the stored ActionValue records the latest input
 * and a busy flag. A call made while the flag is set returns at once without running its block.
 * The LiveData class and the MutableState extension follow the same steps. They set the flag with
 * the new input, run the block, then clear the flag. On failure they restore the earlier input and
 * rethrow.
 */
package com.calnelin.roomclip.common.lifecycle

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData

/**
 * 重複呼び出しをブロックするLiveData
 *
 * ブロックを引数として execute を呼び出すと、ブロックが処理中の間は次の呼び出しがブロックされずにスキップされます。
 * 処理の成否に関わらず処理中状態は解除されます。
 */
class ActionLiveData<T> : MutableLiveData<ActionValue<T>>() {
    companion object {
        /**
         * 引数なし
         */
        fun stateless(): ActionLiveData<Unit> {
            // Seeding the value with Unit lets execute run at once instead of throwing.
            return ActionLiveData<Unit>().apply { resetState(Unit) }
        }
    }

    private val onSuccessHandlers = mutableListOf<(T) -> Unit>()

    /**
     * 処理
     */
    suspend fun execute(input: T, block: suspend () -> Unit) {
        // resetState or stateless must run first, otherwise execute throws here.
        val current = value ?: throw IllegalArgumentException("値が初期化されていません")

        // 処理中の場合は処理しない
        if (current.inProgress) return

        // 次の状態をセット
        val nextState = ActionValue(input, inProgress = true)
        // The busy state is set before the block runs, so overlapping calls return early.
        value = nextState

        try {
            block()
            // 成功時
            value = nextState.copy(inProgress = false)
            onSuccessHandlers.forEach { it(input) }
        } catch (e: Throwable) {
            // 失敗時
            value = current.copy(inProgress = false)
            throw e
        }
    }

    /**
     * 入力の状態のリセット。
     */
    fun resetState(input: T) {
        val nextState = ActionValue(input, inProgress = false)
        value = nextState
    }
}

/**
 * 引数なしの場合に使用できる
 */
suspend fun ActionLiveData<Unit>.execute(block: suspend () -> Unit) = execute(Unit, block)

/**
 * 処理
 */
suspend fun <T> MutableState<ActionValue<T>>.executeAndUpdate(input: T, block: suspend () -> Unit) {
    val current = value

    // 処理中の場合は処理しない
    if (current.inProgress) return

    // 次の状態をセット
    val nextState = ActionValue(input, inProgress = true)
    value = nextState

    try {
        block()
        // 成功時
        value = nextState.copy(inProgress = false)
    } catch (e: Throwable) {
        // 失敗時は元の状態に戻す
        value = current.copy(inProgress = false)
        throw e
    }
}
