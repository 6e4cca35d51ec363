/*
 * View callbacks that receive a list of extension beans, or a string for a tip, a failure or an
 * error.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.ExtensionBean;

import java.util.List;

public interface ExtensionView extends DialogProvider {

    void showExtensions(List<ExtensionBean> extensionBeans);

    void showExtensionTip(String s);

    void showExtensionFailure(String object);

    void showExtensionError(String m);

}
