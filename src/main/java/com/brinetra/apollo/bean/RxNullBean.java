/*
 * Wraps one value of type T, null included, in a holder object.
 */
package com.brinetra.apollo.bean;

public class RxNullBean<T> {

    public T data;

    public RxNullBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
