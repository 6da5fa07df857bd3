package com.calnelin.roomclip.models.logics.exceptions;

/**
 * 強制ログアウト例外
 */
public class ForcedLogoutException extends Exception {
}
