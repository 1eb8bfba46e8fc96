/*
 * Single-method callback that delivers one result value of type T.
 */
package com.heygame.jni;

public interface CompletionHandler<T> {
    void complete(T result);
}
