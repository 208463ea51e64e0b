/*
 * Shows the start-queue screen: it inflates the layout, binds the start button and status layout,
 * and forwards a click on the button to the hosting activity's presenter. The entity id comes from
 * the application singleton, and the status layout is handed out through the view interface.
 */
package com.elnolin.firequeue.module.queue.startqueue.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.module.queue.startqueue.presenter.StartQueuePresenter;

/**
 * 开始排队页面
 */
public class StartQueueFragment
		extends BaseMvpFragment<StartQueueView, StartQueuePresenter>
		implements StartQueueView {

	@BindView(R.id.btn_start_queue)
	Button btnStartQueue;
	@BindView(R.id.status_layout)
	MPStatusLayout statusLayout;

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_start_queue, container, false);
		// Binding must come before the init calls, because initEvents dereferences btnStartQueue.
		ButterKnife.bind(this, rootView);
		initVariables();
		initViews();
		initEvents();
		return rootView;
	}

	@Override
	public void initVariables() {

	}

	@Override
	public void initViews() {

	}

	@Override
	public void initEvents() {
		btnStartQueue.setOnClickListener(new OnSingleClickListener() {
			@Override
			protected void onSingleClick(View view) {
				// The cast assumes the host is MainActivity; any other host throws
				// ClassCastException here.
				MainActivity mainActivity = (MainActivity) getActivity();
				mainActivity.presenter.doStartQueue();
			}
		});
	}

	@Override
	protected StartQueuePresenter initPresenter() {
		return new StartQueuePresenter();
	}

	@Override
	public String getEntityId() {
		return FireQueueApplication.getInstance().getEntityId();
	}

	@Override
	public MPStatusLayout getMPStatusLayout() {
		return statusLayout;
	}
}
