/*
 * Decodes an encoded shape S into a target type T by running a factory function. fromClass builds
 * that factory reflectively from a one-argument constructor of the target.
 */
package com.calnelin.roomclip.infrastructure.apiref;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class DecodeInfo<T, S> extends AbstractDecodeInfo<T, S> {

    private final Function<S, T> factory;

    public DecodeInfo(Class<T> type, Class<S> shaped, Function<S, T> factory) {
        super(ApiTypeCompatKt.kotlinClassOf(type), ApiTypeCompatKt.baseTypeOf(shaped));
        this.factory = factory;
    }

    public static <T, S> DecodeInfo<T, S> fromClass(final Class<T> target, final Class<S> wrapped) {
        // getDeclaredConstructors returns constructors in no defined order, so when several
        // constructors fit, which one gets used is not fixed.
        for (final Constructor<?> constructor : target.getDeclaredConstructors()) {
            if (constructor.getParameterTypes().length == 1 && DecodeInfoUtil.isAssignable(constructor.getParameterTypes()[0], wrapped)) {
                // Making the constructor accessible lets private or package-private constructors
                // be used.
                constructor.setAccessible(true);
                return new DecodeInfo<T, S>(target, wrapped, new Function<S,T>() {
                    @Override
                    public T apply(S input) {
                        try {
                            // Any reflective failure, including an exception thrown by the
                            // constructor itself, surfaces as an IllegalStateException.
                            return target.cast(constructor.newInstance(input));
                        } catch (InstantiationException e) {
                            throw new IllegalStateException(e);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        } catch (InvocationTargetException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
            }
        }
        // Reached only when no constructor takes a single parameter matching the wrapped type.
        throw new IllegalStateException("コンストラクタがみつかりませんでした: " + target);
    }

    @Override
    public T decode(S encoded) {
        return factory.apply(encoded);
    }
}
