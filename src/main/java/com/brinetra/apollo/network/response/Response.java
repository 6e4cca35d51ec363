/*
 * Generic response envelope with a numeric code, a message, an integer status and a result of type
 * T, all kept in public fields and also reachable through plain getters and setters.
 */
package com.brinetra.apollo.network.response;

public class Response<T> {
    public int Code;
    public String Message;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public T getResult() {
        return Result;
    }

    public int getStatus() {
        return Status;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setResult(T result) {
        Result = result;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public T Result;
    public int Status;
}
