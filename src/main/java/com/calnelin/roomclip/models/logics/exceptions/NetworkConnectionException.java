package com.calnelin.roomclip.models.logics.exceptions;

// ネットワーク接続失敗した場合にスローされる例外
public class NetworkConnectionException extends Exception{}
