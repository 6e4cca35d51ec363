/*
 * Makes the local face table match each face list it receives by deleting all saved faces and then
 * inserting the new ones.
 */
package app.account.login;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.dao.AppDatabase;

import java.util.List;

public class FaceSaveSubscriber extends SafeObserver<List<FaceBean>> {
    public final LoginResultCallback parent;

    public FaceSaveSubscriber(LoginResultCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void accept(List<FaceBean> value) {
        AppDatabase.getInstance().
                faceDao().deleteAll();
        AppDatabase.getInstance().
                faceDao().insertAll(value);
    }
}
