package com.calnelin.roomclip.app.photo.external;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import kotlin.Function;

public abstract class PhotoDetailPageLoaderKt {
    // Serializes into a discarding stream to fail early when the function is not serializable.
    static final void requireSerializable(Function<?> prop) {
        // Bytes written here are dropped, so the check costs no memory for the output.
        OutputStream nullout = new OutputStream() {
            @Override
            public void write(int b) {
            }
        };
        try {
            new ObjectOutputStream(nullout).writeObject(prop);
        } catch (IOException e) {
            throw new IllegalArgumentException("関数がシリアライズ可能ではありません。処理の中で Serializable ではないオブジェクト(contextなど)をキャプチャしてないか確認してください。", e);
        }
    }
}
