/*
 * Reads the response text once, parses it as a generic Response to check its status, and throws
 * ApiException if the status is not 1. Otherwise it decodes the same text into the declared target
 * type.
 */
package app.network.convert;

import app.network.error.ApiException;
import app.util.UserSession;

import com.brinetra.apollo.network.response.Response;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson        gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // string() consumes the body stream, so the text is kept in a variable and parsed twice
        // from memory.
        String response = value.string();

        // Parsing as the raw Response class gives the status, code and message without knowing the
        // target type.
        Response resultResponse = gson.fromJson(response, Response.class);
        if (resultResponse.getStatus() != 1) {
            value.close();
            // Server code 100034 logs the session out and throws 1006, which ApiObserver shows as
            // a toast. Any other failed status throws 1003 with the server's message.
            if (resultResponse.getCode() == 100034) {
                UserSession.getInstance().logout(true);
                throw new ApiException(1006, resultResponse.getMessage());
            } else {
                throw new ApiException(1003, resultResponse.getMessage());
            }
        }

        try {
            return adapter.fromJson(response);
        } finally {
            value.close();
        }
    }
}
