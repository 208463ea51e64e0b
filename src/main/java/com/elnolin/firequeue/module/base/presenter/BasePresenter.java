package com.elnolin.firequeue.module.base.presenter;

import com.elnolin.firequeue.module.base.view.BaseView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * MVP基类Presenter：持有View，统一管理网络请求的订阅
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    private CompositeSubscription mCompositeSubscription;

    public void attach(V view) {
        this.mView = view;
    }

    /**
     * Drops the view and cancels every request still running, so no callback reaches a detached
     * view. A later attach starts with a fresh subscription set.
     */
    public void dettach() {
        this.mView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    public V getView() {
        return mView;
    }

    /**
     * Requests run on the io scheduler and their callbacks on the main thread, because the
     * callbacks touch views.
     */
    protected void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
