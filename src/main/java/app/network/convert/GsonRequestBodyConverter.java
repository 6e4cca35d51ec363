/*
 * Serializes an outgoing value to a UTF-8 JSON request body using a Gson TypeAdapter.
 */
package app.network.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType     MEDIA_TYPE = MediaType
            .get("application/json; charset=UTF-8");
    public static final Charset UTF_8      = Charset.forName("UTF-8");

    public final Gson        gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // Characters are encoded as UTF-8 into an in-memory okio buffer through the writer.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; without this step
        // the buffer could miss characters still held in the writer.
        jsonWriter.close();
        // The buffered bytes are read out as a ByteString and marked with the JSON media type.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
