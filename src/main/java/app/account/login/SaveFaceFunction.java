package app.account.login;

import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Removes the given face (deleted on the server) from the database, then passes its input through
 * unchanged.
 */
public final class SaveFaceFunction<T, R> implements Function<T, ObservableSource<? extends R>> {
  public SaveFaceFunction(FaceBean faceBean) {
    this.face = faceBean;
  }

  @Override
  public final Observable<Object> apply(Object it) {
    // The write runs on whatever thread calls apply.
    AppDatabase.getInstance().getFaceDao().delete(this.face);
    return Observable.just(it);
  }

  public final FaceBean face;
}
