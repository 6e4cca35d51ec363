/*
 * Wraps the values passed to the varargs constructor as one array; passing none gives an empty
 * array.
 */
package com.brinetra.apollo.bean;

public class RxResult<T> {

    public T[] datas;

    public RxResult(T... data){
        this.datas = data;
    }

    public T[] getDatas() {
        return datas;
    }
}
