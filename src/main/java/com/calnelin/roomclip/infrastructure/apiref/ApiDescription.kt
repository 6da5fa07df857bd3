package com.calnelin.roomclip.infrastructure.apiref

/**
 * APIの記述情報の基底クラス。
 */
abstract class ApiDescription constructor(
    val method: String,
    val url: String,
    val isV1: Boolean,
)
