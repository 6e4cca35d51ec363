/*
 * Holds one batch of offline messages: a StartId and EndId pair, an optional request id and a list
 * of Data entries. Each entry carries a code, content text, merchant id, sequence id and user id.
 * The class only stores what it is given; it neither sorts Data nor checks the entries against the
 * id range.
 */
package com.brinetra.apollo.bean;

import java.util.List;

public class OfflineMsgResult {

    public long EndId;
    /**
     * Boxed Long, unlike the other ids, so it can be null when no value was set, while StartId and
     * EndId default to 0.
     */
    public Long RequestId;
    public long StartId;
    /**
     * The field is named Data and typed with the nested class Data. Java keeps variable names and
     * type names apart, so both resolve.
     */
    public List<Data> Data;

    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> Data) {
        this.Data = Data;
    }

    public long getEndId() {
        return EndId;
    }

    public void setEndId(long EndId) {
        this.EndId = EndId;
    }

    public Long getRequestId() {
        return RequestId;
    }

    public void setRequestId(Long RequestId) {
        this.RequestId = RequestId;
    }

    public long getStartId() {
        return StartId;
    }

    public void setStartId(long StartId) {
        this.StartId = StartId;
    }

    public static class Data {

        public int Code;
        public String Content;
        public long MerchantId;
        public long SeqId;
        public long UserId;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public long getMerchantId() {
            return MerchantId;
        }

        public void setMerchantId(long MerchantId) {
            this.MerchantId = MerchantId;
        }

        public long getSeqId() {
            return SeqId;
        }

        public void setSeqId(long SeqId) {
            this.SeqId = SeqId;
        }

        public long getUserId() {
            return UserId;
        }

        public void setUserId(long UserId) {
            this.UserId = UserId;
        }
    }
}
