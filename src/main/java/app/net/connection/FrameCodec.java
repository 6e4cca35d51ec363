package app.net.connection;

import app.core.im.client.protocol.Packet;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.MessageToByteEncoder;

import java.util.List;

/**
 * Framing of the IM socket: a big-endian int32 length of the bytes that follow, an int16 type, an
 * int32 code and the protobuf body (possibly empty). Packets are written, SocketMessages read.
 */
public class FrameCodec {
    public static final int HEADER_LENGTH = 6;
    public static final int MAX_FRAME_LENGTH = 4 * 1024 * 1024;

    /**
     * Adds the frame splitter, the decoder and the encoder to a pipeline, before its handler.
     */
    public static void install(ChannelPipeline pipeline) {
        pipeline.addLast(new LengthFieldBasedFrameDecoder(MAX_FRAME_LENGTH, 0, 4, 0, 4));
        pipeline.addLast(new Decoder());
        pipeline.addLast(new Encoder());
    }

    public static class Encoder extends MessageToByteEncoder<Packet> {
        @Override
        protected void encode(ChannelHandlerContext ctx, Packet packet, ByteBuf out) {
            byte[] body = packet.getBodyBytes();
            out.writeInt(HEADER_LENGTH + body.length);
            out.writeShort(packet.getType());
            out.writeInt(packet.getCode());
            out.writeBytes(body);
        }
    }

    /**
     * Reads one frame whose length field the splitter has already removed.
     */
    public static class Decoder extends ByteToMessageDecoder {
        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
            if (in.readableBytes() < HEADER_LENGTH) {
                in.skipBytes(in.readableBytes());
                return;
            }
            short type = in.readShort();
            int code = in.readInt();
            byte[] body = new byte[in.readableBytes()];
            in.readBytes(body);
            out.add(new SocketMessage(type, code, body));
        }
    }
}
