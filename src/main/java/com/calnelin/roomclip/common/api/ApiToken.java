/*
 * Builds a request token by passing the stored parameter followed by a key to PassCrypt.sha1Hash.
 * The KeyType chooses which key is read from a TokenKeyEntity. tryEncode gets the entity from the
 * application's loadTokenKey Single, while the deprecated encode reads the entity already cached
 * on RcApplication. A null entity gives an empty string. An empty key also gives an empty string,
 * and in that case an exception is recorded to ErrorReport first.
 */
package com.calnelin.roomclip.common.api;

import android.content.Context;
import android.text.TextUtils;

import com.calnelin.roomclip.common.failsafe.ErrorReport;
import com.calnelin.roomclip.controllers.activities.RcApplication;
import com.calnelin.roomclip.infrastructure.misc.PassCrypt;
import com.calnelin.roomclip.models.entities.TokenKeyEntity;

import rx.Single;
import rx.functions.Func1;

/**
 * トークンを生成するためのクラス
 */
public class ApiToken {

    /**
     * The type must be non-null, because the switch in realTokenKey would throw
     * NullPointerException on a null value.
     */
    private KeyType type;
    private String parameter;
    public ApiToken(KeyType type, String parameter) {
        this.type = type;
        this.parameter = parameter;
    }

    /**
     * TokenKeyから {@link String} のトークンを生成します。
     *
     * @param entity API通信を行って取得した{@link TokenKeyEntity}の値。
     *
     * @return 生成されたトークン
     */
    static String encodeForEntity(ApiToken token, TokenKeyEntity entity) {
        return token.encodeUsingKeyEntity(entity);
    }

    private String encodeUsingKeyEntity(TokenKeyEntity entity) {
        String tokenKey = realTokenKey(entity);

        // TextUtils.isEmpty treats both null and "" as empty, so a missing key and a blank key
        // take this branch.
        if (TextUtils.isEmpty(tokenKey)) {
            ErrorReport.INSTANCE.recordException(new RuntimeException("データが正しくありません。 (tokenKeyが空です)"));
            return "";
        } else {
            // The order matters: the parameter comes first and the key second, and the
            // concatenation is hashed.
            return PassCrypt.sha1Hash(parameter + tokenKey);
        }
    }

    private String realTokenKey(TokenKeyEntity entity) {
        if (entity != null) {
            switch (type) {
                case PushOpen:
                    return entity.getPushOpenTokenKey();
                case Delete:
                    return entity.getDeleteTokenKey();
                case Post:
                    return entity.getPostTokenKey();
                case LoginClassinfication:
                    return entity.getLoginClassificationTokenKey();
                case AdTracking:
                    return entity.getAdTrackingTokenKey();
            }
        }
        // Reached for a null entity or when no case returns a value, so the caller sees an empty
        // key.
        return "";
    }

    /**
     * 鍵をRcApplicationから取得し、トークンを生成します。
     *
     * @param context RcApplicationを取得するためのContext
     *
     * @return 生成されたトークン
     */
    @Deprecated
    public String encode(Context context) {
        TokenKeyEntity tokenKeyEntity = RcApplication.getFromContext(context).getTokenKeyEntity();
        // A missing cached entity returns "" without recording an error, unlike an empty key.
        return tokenKeyEntity != null ? encodeUsingKeyEntity(tokenKeyEntity) : "";
    }

    public Single<String> tryEncode(RcApplication application) {
        // Each TokenKeyEntity emitted by loadTokenKey is turned into a token string. If loading
        // fails, the Single's error passes through unchanged.
        return application.loadTokenKey.map(new Func1<TokenKeyEntity, String>() {
            @Override
            public String call(TokenKeyEntity tokenKeyEntity) {
                return encodeForEntity(ApiToken.this, tokenKeyEntity);
            }
        });
    }

    public enum KeyType {
        PushOpen,
        Delete,
        Post,
        LoginClassinfication,
        AdTracking
    }
}
