package app.reconnect

/**
 * 재연결 시 우회 상태를 나타내는 데이터 입니다.
 *
 * @property lazyCallNotAllowed Lazy 하게 로그인 요청을 보내는 상태 제한 여부
 * @property shouldCallReconnectEvent 재연결 이벤트 호출 여부
 */
internal data class ReconnectBypass(
    val lazyCallNotAllowed: Boolean,
    val shouldCallReconnectEvent: Boolean = true
)
