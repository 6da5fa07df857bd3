package com.calnelin.roomclip.infrastructure.apiref

import java.lang.reflect.Constructor

/**
 * API Union型のベースクラス。
 *
 *
 * 常に1つの値を保持するベースクラスとなる。
 */
abstract class AbstractUnion {
    companion object {
        /**
         * UnionのAttributeから値を生成して返す。
         * @param value 変換元の値
         * @param attributes 値の生成ルール
         * @param <T> 生成値の型
         * @return 生成した値。値が複数ある場合には IllegalArgumentException をスロー
         * @throws AbstractDecodeInfo.Result.UnsupportedValue 値がない場合
         */
        fun <T> findUnionValue(
            value: AttributeMap,
            vararg attributes: ValueChecker<out T>
        ): T {
            // Every checker is asked for a value; those with no value present give null and are
            // dropped.
            val list = attributes.mapNotNull { it.valueFrom(value) }
            // No value at all counts as unsupported input, not as an error.
            if (list.isEmpty()) throw AbstractDecodeInfo.Result.UnsupportedValue
            // More than one value breaks the rule that a union holds exactly one.
            require(list.size == 1) { "Unionの値が複数あります: $value" }
            return list[0]
        }
    }

    abstract val value: Any

    /** 保持している値を文字列として返す */
    override fun toString(): String {
        // Output looks like Outer.Inner[value]. With no enclosing class the prefix becomes "null".
        return javaClass.enclosingClass?.simpleName + "." + javaClass.simpleName + "[" + value + "]"
    }

    /**
     * Attributeの値から変換先クラスの値を生成するクラス
     *
     * @param <T> 生成する値の型
     */
    class ValueChecker<out T>
    /**
     * 紐つく値を設定
     * @param source 変換元アトリビュート
     * @param target 変換先クラス
     */
        (
        /** 紐つく値 */
        private val source: Attribute<out Optional<*>>,
        /** 変換先クラス */
        private val target: Class<out T>
    ) {
        private val targetConstructor: Constructor<*>

        /** 変換先クラスの1引数コンストラクタ */
        init {
            // The first declared one-argument constructor is used, including private ones. With
            // none, first throws NoSuchElementException at construction.
            targetConstructor = target.declaredConstructors
                .first { it.parameterTypes.size == 1 }
        }

        /**
         * 変換
         * @param value 変換元の値
         * @return 値がある場合は変換後の値、ない場合はnull
         */
        fun valueFrom(value: AttributeMap): T? {
            val s = value[source]
            if (!s.isPresent) return null
            // The present value is passed straight to the constructor. An argument of the wrong
            // type fails here through reflection.
            return target.cast(targetConstructor.newInstance(s.get()))
        }
    }
}
