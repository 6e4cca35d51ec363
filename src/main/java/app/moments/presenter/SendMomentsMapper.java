package app.moments.presenter;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Carries the moment fields into the flatMap so they pair with the image path list emitted
 * upstream.
 */
public final class SendMomentsMapper implements Function {
    private final int type;
    private final String text;
    private final String title;
    private final long userId;
    private final String nickname;
    private final long time;
    private final String location;
    /**
     * The time field holds the moments type flag, not a timestamp.
     */
    private final long merchantId;
    private final List tagIds;

    public SendMomentsMapper(int type, String text, String title, long userId,
                      String nickname, long time, String location, long merchantId, List tagIds) {
        this.type = type;
        this.text = text;
        this.title = title;
        this.userId = userId;
        this.nickname = nickname;
        this.time = time;
        this.location = location;
        this.merchantId = merchantId;
        this.tagIds = tagIds;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // The input is the path list from Observable.just(paths); a non-list input fails this
        // cast.
        return SendMomentsPresenter.buildUploadObservable(type, text, title, userId, nickname,
                time, location, merchantId, tagIds, (List) o);
    }
}
