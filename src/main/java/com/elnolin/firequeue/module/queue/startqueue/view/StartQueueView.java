/*
 * Declares what a start-queue view exposes beyond BaseView: its status layout.
 */
package com.elnolin.firequeue.module.queue.startqueue.view;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.module.base.view.BaseView;

public interface StartQueueView extends BaseView {

	MPStatusLayout getMPStatusLayout();
}
