/*
 * Presenter for the start-queue view; adds no behavior beyond BasePresenter.
 */
package com.elnolin.firequeue.module.queue.startqueue.presenter;

import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.queue.startqueue.view.StartQueueView;

public class StartQueuePresenter extends BasePresenter<StartQueueView> {
}
