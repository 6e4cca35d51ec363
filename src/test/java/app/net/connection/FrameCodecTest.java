package app.net.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.core.im.client.protocol.Packet;

import com.brinetra.im.library.protoc.PassThroughOuterClass.PassThrough;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.Test;

/**
 * The IM socket's framing: length | type | code | body, read back whole from split and joined
 * chunks.
 */
public class FrameCodecTest {

    @Test
    public void framesSurviveSplitAndJoinedReads() {
        EmbeddedChannel writer = new EmbeddedChannel();
        FrameCodec.install(writer.pipeline());
        PassThrough body = PassThrough.newBuilder().setCode(8036).setData("{\"a\":1}").build();
        writer.writeOutbound(new Packet(8900, body), new Packet(Packet.TYPE_CONTROL, 1, null));
        ByteBuf first = writer.readOutbound();
        ByteBuf second = writer.readOutbound();
        assertEquals(4 + 6 + body.getSerializedSize(), first.readableBytes());
        assertEquals(10, second.readableBytes());

        ByteBuf all = Unpooled.wrappedBuffer(first, second);
        EmbeddedChannel reader = new EmbeddedChannel();
        FrameCodec.install(reader.pipeline());
        // the first frame split inside its body, the rest of it joined with the second frame
        reader.writeInbound(all.readRetainedSlice(7));
        assertNull(reader.readInbound());
        reader.writeInbound(all.readRetainedSlice(all.readableBytes()));

        SocketMessage business = reader.readInbound();
        assertEquals(1, business.getType());
        assertEquals(8900, business.getCode());
        assertArrayEquals(body.toByteArray(), (byte[]) business.getBody());
        SocketMessage heartbeat = reader.readInbound();
        assertEquals(Packet.TYPE_CONTROL, heartbeat.getType());
        assertEquals(1, heartbeat.getCode());
        assertEquals(0, ((byte[]) heartbeat.getBody()).length);
    }
}
