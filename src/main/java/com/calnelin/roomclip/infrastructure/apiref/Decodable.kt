/*
 * Decodes a tree of plain values (maps, lists, strings, numbers, booleans) into the type that an
 * AbstractDecodeInfo describes. decode creates a one-off instance holding the string-to-number
 * flag and calls doDecodeFromInfo. That method turns a Map into an eager AttributeMap or a lazy
 * AttributeReader, or else decodes the value as the info's base source type, and hands the result
 * to info.tryDecode. Attribute values go through doDecodeAttributeValue, which recurses through
 * doDecodeObject, and that can call doDecodeFromInfo again for described and custom types.
 * Failures propagate as UnexpectedValueException, and each enclosing attribute name is prefixed to
 * its path on the way up.
 */
package com.calnelin.roomclip.infrastructure.apiref

/**
 * The constructor is private, so an instance exists only inside decode. Its flag is read only by
 * doDecodeObject, for ObjectType and IntegerType.
 */
class Decodable private constructor(
    private val convertStringToNumber: Boolean
) {
    /**
     * The message has the form "attribute path: type <- value". The path grows through nested as
     * the exception passes outward.
     */
    class UnexpectedValueException private constructor(
        private val attribute: String,
        private val typeDescription: String,
        private val value: Any?
    ) : RuntimeException("attribute ${attribute}: ${typeDescription} <- ${value}") {
        constructor(attribute: Attribute<*>, value: Any?) : this(
            attribute.name,
            attribute.typeDescription(),
            value)

        /**
         * Copying the stack trace keeps the trace at the original throw site. Example: "id" nested
         * under "user" and then under target "Room" reads "Room.user.id".
         */
        fun nested(parent: String): UnexpectedValueException =
            UnexpectedValueException("${parent}.${attribute}", typeDescription, value).also {
                it.stackTrace = this.stackTrace
            }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T, S> decode(decodeInfo: AbstractDecodeInfo<T, S>, value: Any, convertStringToNumber: Boolean = false): T =
            try {
                // Only UnexpectedValueException gets the target-name prefix; a class without a
                // simple name, such as an anonymous one, is labelled "(No Name)". Other exceptions
                // pass through unchanged.
                Decodable(convertStringToNumber).doDecodeFromInfo(decodeInfo, value).valueOrThrow()
            } catch (e: UnexpectedValueException) {
                throw e.nested(decodeInfo.target.simpleName ?: "(No Name)")
            }
    }

    /**
     * The checks run in order: attribute map, then attribute reader, then base source type. A
     * value that is not a Map always falls to doDecodeObject, even when the info accepts maps.
     */
    private fun <T, S> doDecodeFromInfo(info: AbstractDecodeInfo<T, S>, value: Any): AbstractDecodeInfo.Result<T> {
        val sourceResult: AbstractDecodeInfo.Result<*> =
            if (info.acceptsAttributeMap() && value is Map<*, *>) {
                // Every attribute is decoded up front, so the first attribute that fails aborts
                // the whole map.
                val attributeValues: List<Pair<Attribute<*>, Any>> =
                    info.target.attributes().map { attribute ->
                        attribute to attribute.cast(doDecodeAttributeValue(attribute, value))!!
                    }
                AbstractDecodeInfo.Result.Success(AttributeMap(*(attributeValues.toTypedArray())))
            } else if (info.acceptsAttributeReader() && value is Map<*, *>) {
                // The reader keeps the raw map and decodes each time get is called. Errors
                // therefore surface only when an attribute is read, and repeated reads decode
                // again.
                AbstractDecodeInfo.Result.Success(object : AttributeReader {
                    override fun <T> get(attribute: Attribute.NullSupported<*, T>): T {
                        return attribute.castFromAttributeValue(doDecodeAttributeValue(attribute.attribute, value))
                    }
                })
            } else {
                doDecodeObject(info.baseSourceType, value)
            }
        // A successful source value is handed to tryDecode through an unchecked cast to S. Failure
        // markers are returned as they are, with only their static type changed.
        return when (sourceResult) {
            is AbstractDecodeInfo.Result.Success<*> ->
                @Suppress("UNCHECKED_CAST")
                info.tryDecode(sourceResult.value as S)
            is AbstractDecodeInfo.Result.IllegalValue,
            is AbstractDecodeInfo.Result.UnsupportedValue -> {
                @Suppress("UNCHECKED_CAST")
                sourceResult as AbstractDecodeInfo.Result<T>
            }
        }
    }

    /**
     * Returns an Optional for optional attributes and a non-null value for required ones; list
     * attributes always receive a List or nothing.
     */
    private fun doDecodeAttributeValue(attribute: Attribute<*>, map: Map<*, *>): Any? {
        // A missing key and an explicit JSON null both give null here.
        val mapValue = map[attribute.name]

        // デコード結果と実値の組
        val decoded: Pair<Any?, Any?> =
            if (mapValue == null) null to null
            // List は要素ごとにデコードし、実値だけを残す
            else if (mapValue is List<*>) {
                // Null elements are dropped before decoding, and errors from inside an element get
                // this attribute's name prefixed.
                val results = mapValue.filterNotNull().map { element ->
                    try {
                        doDecodeObject(attribute.baseType, element)
                    } catch (e: UnexpectedValueException) {
                        throw e.nested(attribute.name)
                    }
                }
                // The first part (the list of Results) is used only in error messages. Unsupported
                // elements are dropped, while any illegal element throws with the whole raw list
                // as its value.
                results to results.mapNotNull { result ->
                    when (result) {
                        is AbstractDecodeInfo.Result.Success<*> ->
                            result.value
                        is AbstractDecodeInfo.Result.UnsupportedValue ->
                            null
                        else ->
                            // 実値じゃないものはthrow
                            throw UnexpectedValueException(attribute, mapValue)
                    }
                }
            }
            // String は"" の場合、空扱い
            else if (mapValue is String && mapValue == "") {
                // 空を許さないとNGなのでthrow
                if (!attribute.allowsEmpty) throw UnexpectedValueException(attribute, mapValue)
                // An allowed empty string counts as absent. A required attribute still fails at
                // the final check: "" becomes null to null, then objectValue is null, so it throws
                // with value null.
                null to null
            } else {
                // An UnsupportedValue result yields no actual value, so it is handled like a
                // missing key.
                val result = try {
                    doDecodeObject(attribute.baseType, mapValue)
                } catch (e: UnexpectedValueException) {
                    throw e.nested(attribute.name)
                }
                // 実値を取る
                val resultValue: Any? =
                    when (result) {
                        is AbstractDecodeInfo.Result.Success<*> ->
                            result.value
                        is AbstractDecodeInfo.Result.UnsupportedValue ->
                            null
                        else ->
                            // 実値じゃないものはthrow
                            throw UnexpectedValueException(attribute, mapValue)
                    }
                result to resultValue
            }
        // value, a Result or a list of Results, appears only in exception messages; object1 is the
        // plain decoded value.
        val (value, object1) = decoded

        // 実値がある場合の処理
        val objectValue: Any? =
            if (object1 != null) {
                // List値はListとしての判定をする
                if (object1 is List<*>) {
                    // An empty list, including one that was all nulls such as [null, null], is
                    // treated as empty. A list sent to a non-list attribute always throws.
                    if (attribute.isList) {
                        // そもそも要素が空
                        if (object1.isEmpty()) {
                            // 空を許さないとダメなのでthrow
                            if (!attribute.allowsEmpty) {
                                throw UnexpectedValueException(attribute, value)
                            } else {
                                null
                            }
                        } else {
                            object1
                        }
                    } else {
                        throw UnexpectedValueException(attribute, value)
                    }
                }
                // Listが必要なのにオブジェクトがきた場合
                else if (attribute.isList) {
                    // A single object sent to a list attribute is wrapped, so 5 becomes [5].
                    listOf(object1)
                } else {
                    object1
                }
            } else {
                null
            }

        if (attribute.isOptional) {
            return objectValue?.let { Optional.of(it) } ?: Optional.empty<Any>()
        } else {
            // A required attribute with nothing left, whether missing, null, empty or unsupported,
            // throws here.
            return objectValue ?: throw UnexpectedValueException(attribute, value)
        }
    }

    private fun <T> doDecodeObject(type: BaseType<T>, value: Any): AbstractDecodeInfo.Result<T> =
        when (type) {
            is BaseType.ObjectType,
            is BaseType.IntegerType ->
                (if (convertStringToNumber && value is String) {
                    try {
                        Integer.parseInt(value)
                    } catch (e: NumberFormatException) {
                        value
                    }
                } else value)
                    .let { typedValue ->
                        type.cast(typedValue)?.let {
                            // When cast returns null, the result is IllegalValue rather than an
                            // exception, so the caller decides whether to throw.
                            AbstractDecodeInfo.Result.Success(it)
                        } ?: AbstractDecodeInfo.Result.IllegalValue
                    }
            is BaseType.StringType,
            is BaseType.DoubleType,
            is BaseType.BooleanType ->
                type.cast(value)?.let {
                    AbstractDecodeInfo.Result.Success(it)
                } ?: AbstractDecodeInfo.Result.IllegalValue
            is BaseType.DescribedType -> doDecodeFromInfo(type.description, value)
            is BaseType.CustomType -> run {
                // A missing DecodeInfo throws IllegalStateException. The nested handlers catch
                // only UnexpectedValueException, so this error gets no attribute path.
                val info = type.clazz.findDecodeInfo<T>()
                    ?: throw IllegalStateException("DecodeInfo の static フィールドがみつかりませんでした: $type")
                doDecodeFromInfo(info, value)
            }
        }
}
