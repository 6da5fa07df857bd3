package com.calnelin.roomclip.common.failsafe;

/**
 * 一時的な通信エラーを表す。
 */
public interface ConnectionError {
}
