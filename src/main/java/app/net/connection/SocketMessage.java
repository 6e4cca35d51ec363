package app.net.connection;

/**
 * Inbound frame of the IM socket as FrameCodec decodes it: type, code and the raw protobuf body.
 */
public class SocketMessage {
    public final short type;
    public final int code;
    public final byte[] body;

    public SocketMessage(short type, int code, byte[] body) {
        this.type = type;
        this.code = code;
        this.body = body;
    }

    public short getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public Object getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "SocketMessage{type=" + type + ", code=" + code + ", body=" + body.length + " bytes}";
    }
}
