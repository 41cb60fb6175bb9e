/*
 * Adds a typed payload field to BaseResponse; toString prints the payload and then the base result
 * and error fields.
 */
package com.ixvatia.tesla.response;

/**
 * 泛型基类响应结果
 */

public class GenericResponse<T> extends BaseResponse{
    public T response;

    @Override
    public String toString() {
        return "GenericResponse{" +
                "response=" + response +
                "} " + super.toString();
    }
}
