/*
 * An IOException that carries a numeric error code and message, so Retrofit converters can throw
 * it from convert.
 */
package app.network.error;

import java.io.IOException;

public class ApiException extends IOException {
    public int    code;
    public String errorMessage;

    public ApiException(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }


    @Override
    public String getMessage() {
        // The constructor never passes a message to super, so this returns errorMessage.
        if (super.getMessage() == null) {
            return errorMessage;
        } else {
            return super.getMessage();
        }
    }
}
