/*
 * Runs as the flatMap step of FacePresenter.syncFaces: it writes the downloaded face list into the
 * local database and passes the same list on downstream.
 */
package app.account.login;

import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FaceListSaver<T, R> implements Function<List<FaceBean>, Observable<List<FaceBean>>> {
    /**
     * One shared instance serves every sync, since the class keeps no per-call state.
     */
    public static final FaceListSaver instance;
    @Override
    public final Observable<List<FaceBean>> apply(List<FaceBean> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Deleting before inserting makes the local table match the server list exactly, so faces
        // missing from the server do not stay behind.
        AppDatabase.getInstance().faceDao().deleteAll();
        AppDatabase.getInstance().faceDao().insertAll(it);
        return Observable.just(it);
    }

    static {
        FaceListSaver saver = new FaceListSaver();
        instance = saver;
    }
}
