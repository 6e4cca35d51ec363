package com.brinetra.im.library.protoc;

import static org.junit.Assert.assertEquals;

import com.brinetra.im.library.protoc.Header.ApolloAppMessageHeader;
import com.brinetra.im.library.protoc.OpenLuckMoneyMessage.OpenLuckMoney;
import com.brinetra.im.library.protoc.ReceiveMomentNewItemOuterClass.ReceiveMomentNewItem;
import com.brinetra.im.library.protoc.ReceiveMomentNewOuterClass.ReceiveMomentNew;
import com.brinetra.im.library.protoc.ReceiveTransMoneyMessage.ReceiveTransMoney;
import com.brinetra.im.library.protoc.ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage;
import com.googlecode.protobuf.format.JsonFormat;

import org.junit.Test;

/**
 * The IM messages: those generated from the .proto files and the mended generated classes.
 */
public class ProtocMessagesTest {

    @Test
    public void chatMessageFromProtoRoundTripsInBytesAndOfflineJson() throws Exception {
        ReceiveWXChatMessage msg = ReceiveWXChatMessage.newBuilder()
                .setHeader(ApolloAppMessageHeader.newBuilder().setMerchantId(5).setUserId(7L))
                .setSeqId(12L).setClusterId(3).setContent("{\"text\":\"hi\"}").setMsgSvrId("900")
                .addAtWxIds("wx1").build();
        assertEquals(msg, ReceiveWXChatMessage.parseFrom(msg.toByteArray()));

        // offline items come as JSON with the proto field names
        ReceiveWXChatMessage.Builder fromJson = ReceiveWXChatMessage.newBuilder();
        JsonFormat.merge(JsonFormat.printToString(msg), fromJson);
        assertEquals(msg, fromJson.build());
    }

    @Test
    public void mendedClassesLoadTheirDescriptorsAndRoundTrip() throws Exception {
        OpenLuckMoney luck = OpenLuckMoney.newBuilder().setPayMsgId("p1").setFriendId(4).build();
        assertEquals(luck, OpenLuckMoney.parseFrom(luck.toByteArray()));

        ReceiveTransMoney trans = ReceiveTransMoney.newBuilder().setTransferId("t1").setInvalidTime(9).build();
        assertEquals(trans, ReceiveTransMoney.parseFrom(trans.toByteArray()));
        assertEquals("ApolloAppMessageHeader.proto",
                ReceiveTransMoneyMessage.getDescriptor().getDependencies().get(0).getName());

        ReceiveMomentNew moments = ReceiveMomentNew.newBuilder().setPersonalId(2)
                .addData(ReceiveMomentNewItem.newBuilder().setNickName("n").setMomentId(8)).build();
        assertEquals(moments, ReceiveMomentNew.parseFrom(moments.toByteArray()));
    }
}
