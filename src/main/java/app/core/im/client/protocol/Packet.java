package app.core.im.client.protocol;

import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;

/**
 * Outbound frame of the IM socket: a type (4 for control frames such as heartbeat and
 * authorization, 1 for business frames), a code and an optional protobuf body. FrameCodec writes it
 * as length | type | code | body.
 */
public class Packet {
    public static final short TYPE_CONTROL = 4;
    public static final short TYPE_BUSINESS = 1;

    public final short type;
    public final int code;
    public final Message body;

    public Packet(short type, int code, Message body) {
        this.type = type;
        this.code = code;
        this.body = body;
    }

    public Packet(int code, Message body) {
        this(TYPE_BUSINESS, code, body);
    }

    public short getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBodyBytes() {
        return body == null ? new byte[0] : body.toByteArray();
    }

    public String describe() {
        return "type:" + type + " code:" + code + (body == null ? "" : " body:" + JsonFormat.printToString(body));
    }
}
