package app.friend.view2;

import app.base.DialogProvider;

/**
 * View for a friend screen that can fail to load or come back empty.
 */
public interface FriendView extends DialogProvider {
    /**
     * 加载错误时候显示提示信息
     *
     * @param msg 提示信息
     */
    void showLoadError(String msg);

    /**
     * 显示空状态视图
     *
     * @param msg 错误信息
     */
    void showEmptyState(String msg);
}
