/*
 * View callbacks that receive a list of choice beans or an error string.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.ChooiceBean;

import java.util.List;

public interface ChoiceView extends DialogProvider {

    void showChoices(List<ChooiceBean> list);

    void showChoiceError(String object);

}
