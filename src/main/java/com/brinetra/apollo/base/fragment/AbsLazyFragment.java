/*
 * Fragment base that defers a data load until its view exists and it is marked visible to the
 * user. onCreateView keeps the view and sets isViewCreated, and both onViewCreated and
 * setUserVisibleHint call tryLoadData. tryLoadData calls onLazyLoad at most once per view lifetime
 * and onLazyUnload on later calls. onDestroyView resets both flags and empties the cache, so the
 * next view gets loaded again.
 */
package com.brinetra.apollo.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BasePresenter;

import com.brinetra.apollo.base.BMVPFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * 实现Fragment懒加载
 */
public abstract class AbsLazyFragment<P extends BasePresenter<?>> extends BMVPFragment<P> {
    /**
     * Raw map emptied by clearCache; a null map is left as it is.
     */
    public HashMap cache;

    //缓存当前 view
    public View mView;
    // 懒加载 可见未加载标志
    public boolean isViewCreated = false;
    public boolean isLazyLoaded = false;

    @Override
    public void onLazyCleanup() {

    }


    /**
     * 触发懒加载
     */
    public final void tryLoadData() {
        // A visibility hint that arrives before onCreateView is ignored; onViewCreated calls this
        // again once the view exists.
        if (!isViewCreated) {
            return;
        }
        // Trace: a hint of true before the view exists returns early, then onViewCreated loads and
        // sets isLazyLoaded. Any later call, visible or not, takes the else branch, because
        // isLazyLoaded stays true until onDestroyView.
        if (getUserVisibleHint() && !isLazyLoaded) {
            View mView2 = mView;
            if (mView2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            onLazyLoad(mView2);
            // Set only after the callback returns, so an exception in onLazyLoad leaves it false
            // and a later call tries again.
            isLazyLoaded = true;
        } else if (isLazyLoaded) {
            onLazyUnload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept before the flag is set, so tryLoadData can pass this view to onLazyLoad.
        mView = view;
        isViewCreated = true;
        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //Fragment 消除,只是view被销毁,fragment实例还在内存中
        //所以这里需要设置变量为 false;
        isViewCreated = false;
        isLazyLoaded = false;
        clearCache();
    }


    public void clearCache() {
        HashMap hashMap = cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        tryLoadData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

    //数据懒加载回调
    public abstract void onLazyLoad(View rootView);

    //懒加载 卸载事件
    public final void onLazyUnload() {
    }
}
