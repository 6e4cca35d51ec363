/*
 * A view contract for showing one Page of items or an error, plus dialogs.
 */
package app.base.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.Page;

public interface PageView<T> extends DialogProvider {

    void showPage(Page<T> page);

    void showError(int code,String message);
}
