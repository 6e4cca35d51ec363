/*
 * Screen contract for a paged, searchable face list. Pages are loaded or appended per search
 * string and delivered through showFaces.
 */
package app.contact.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.FaceBean;

import java.util.List;

public interface FaceListView extends DialogProvider {

    void showMessage(String message);

    void loadPage(int pageNum, String searchString);

    void appendPage(int pageNum, String searchString);

    void showFaces(List<? extends FaceBean> datas);
}
