package app.friend.view2;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.CollectBean;

import java.util.List;

/**
 * 描述: 会话收藏
 */
public interface CollectView extends DialogProvider {
    /**
     * View for session favourites; every method receives results already mapped for display, and
     * the dialog comes from DialogProvider.
     */
    void showToast(String msg);

    /**
     * 显示会话收藏
     *
     * @param beans 会话收藏列表
     */
    void showCollects(List<? extends CollectBean> beans);

    /**
     * 设置收藏状态
     *
     * @param status 状态
     */
    void setCollectStatus(int status);

    /**
     * 收藏错误的时候显示提示
     *
     * @param msg 错误信息
     */
    void showCollectError(String msg);
}
