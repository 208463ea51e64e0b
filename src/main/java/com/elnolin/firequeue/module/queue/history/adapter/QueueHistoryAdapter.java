/*
 * Binds each queue ticket into a history list row. A row shows a status image chosen by status,
 * country and language, the ticket code and take time, a badge count from the local database, and
 * undo and dining buttons for some statuses. Offline, the buttons change the ticket in the local
 * database directly. Online, they call the queue server first and update the local record only
 * after success. Both paths then set the ticket's in-memory status and ask the
 * HistoryAdapterListener to refresh the list. Tapping the detail area opens TicketDetailActivity
 * with the ticket id.
 */
package com.elnolin.firequeue.module.queue.history.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.queue.ticketdetail.view.TicketDetailActivity;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.SizeUtils;
import com.elnolin.firequeue.utils.TimeUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.CallBadgeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 *
 * <p>
 *     历史记录页面的adapter
 */
public class QueueHistoryAdapter extends CommonAdapter<QueueTicket> {

	/**
	 * Overwritten on every convert call, so these fields hold the views of the last bound row; the
	 * click listeners use final local copies instead.
	 */
	CallBadgeView badgeView;
	Button btnUndo;
	Button btnDining;
	/**
	 * May be null, in which case the list refresh after a status change is skipped.
	 */
	private HistoryAdapterListener mHistoryAdapterListener;
	private BaseMvpFragment mFragment;

	public QueueHistoryAdapter(Context context, int layoutId, List<QueueTicket> datas,
			HistoryAdapterListener listener, BaseMvpFragment fragment) {
		super(context, layoutId, datas);

		mHistoryAdapterListener = listener;
		mFragment = fragment;
	}

	/**
	 * Recycled holders arrive with the previous row's state, so visibility is reset before the
	 * status decides what to show.
	 */
	@Override protected void convert(ViewHolder holder, final QueueTicket queueHistory, int position) {

		btnUndo = holder.getView(R.id.btn_undo);
		btnDining = holder.getView(R.id.btn_dining);
		final Button undoButton = btnUndo;
		final Button diningButton = btnDining;
		badgeView = holder.getView(R.id.badge_call);

		// Counts operation records for this ticket and its entity, with 10 passed as the third
		// argument. The count is set even when the badge ends up hidden.
		int count = DBManager.getInstance().getOprationRecordCount(queueHistory.getEntityId(), queueHistory.getId(), 10);
		badgeView.setCount(count);
		setchgTextSize(btnUndo, btnDining);
		RelativeLayout rlBtnDetail = holder.getView(R.id.rl_btn_detail);

		// Everything starts hidden and the switch re-shows only what the status allows. For
		// example, status 2 shows undo and the badge, and status 3 adds dining.
		badgeView.setVisibility(View.GONE);
		btnUndo.setVisibility(View.GONE);
		btnDining.setVisibility(View.GONE);

		ImageView imgQueueStatus = holder.getView(R.id.img_queue_status);

		String languageSelect = FireQueueApplication.getInstance().getLanguage();
		String cuntry = FireQueueApplication.getInstance().getCountry();
		// Country TW picks the _f image variants for statuses 1, 3, 4 and 6. Thai enlarges the
		// image through imgSize on the non-TW branch of those cases, and for statuses 2 and 5
		// regardless of country.
		switch (queueHistory.getStatus()) {

			case 1://等位中的禁用退号
				if(cuntry.equals("TW")){
					imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_queueing_f);
				}else {
					if (languageSelect.equals("th")) {
						imgSize(imgQueueStatus);
					}
					imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_queueing);
				}
				break;
			case 2:
				imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_dining);
				if (languageSelect.equals("th")) {
					imgSize(imgQueueStatus);
				}
				btnUndo.setVisibility(View.VISIBLE);
				badgeView.setVisibility(View.VISIBLE);

				break;
			case 3:
				if(cuntry.equals("TW")){
					imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_over_f);
				}else{
					if (languageSelect.equals("th")) {
						imgSize(imgQueueStatus);
					}
					imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_over);
				}
				btnUndo.setVisibility(View.VISIBLE);
				badgeView.setVisibility(View.VISIBLE);
				btnDining.setVisibility(View.VISIBLE);

				break;
			case 4:
				if(cuntry.equals("TW")){
					imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_customer_cancel_f);
				}else{
					if (languageSelect.equals("th")) {
						imgSize(imgQueueStatus);
					}
					imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_customer_cancel);
				}
				break;
			case 5:
				imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_shop_cancel);

				if (languageSelect.equals("th")) {
					imgSize(imgQueueStatus);
				}
				btnUndo.setVisibility(View.VISIBLE);
				badgeView.setVisibility(View.VISIBLE);

				break;
			case 6:
				if(cuntry.equals("TW")){
					imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_done_f);
				}else{
					if (languageSelect.equals("th")) {
						imgSize(imgQueueStatus);
					}
					imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_done);
				}
				break;
			// Any other status leaves the image as the holder had it, with all three controls
			// hidden.
			default:
				break;
		}
		holder.setText(R.id.tv_seat_code, queueHistory.getCode())
				.setText(R.id.tv_take_time,
						mContext.getString(R.string.take_the_time) + TimeUtils.millis2String(queueHistory.getTakeTime(),
								"yy-MM-dd HH:mm"));

		// The button stays disabled while the action runs: offline it is re-enabled right after
		// the local change, online in onCompleted.
		btnUndo.setOnClickListener(new OnSingleClickListener() {
			@Override protected void onSingleClick(View v) {
				undoButton.setEnabled(false);
				if (FireQueueApplication.getInstance().isOffline()) {
					doUndoQueueTicket(queueHistory);
					undoButton.setEnabled(true);
				} else {
					// Results are observed on the main thread because the callbacks touch views
					// and the adapter.
					ApiManager.getInstance()
							.getQueueServerApi()
							.doQueueUndo(queueHistory.getEntityId(), queueHistory.getId())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new SubscriberCallback<ApiResponse>(new ApiCallback<ApiResponse>() {
								@Override public void onSuccess(ApiResponse model) {
									// The local record returns to status 1 only after the server
									// accepts. The events then ask other screens to reload the
									// queue list and badge.
									doUndoQueueTicket(queueHistory);

									EventBus.getDefault().post(new QueueEvents.RefreshQueueList());

									EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
								}

								@Override public void onFailure(String code, String msg, Throwable t) {
									FireQueueErrorHandler.handleError(code, msg, t);
								}

								@Override public void onCompleted() {
									undoButton.setEnabled(true);
								}
							}));
				}
			}
		});
		// Follows the undo pattern, but a successful server call only updates local data and
		// refreshes this list; no events are posted.
		btnDining.setOnClickListener(new OnSingleClickListener() {
			@Override protected void onSingleClick(View v) {
				diningButton.setEnabled(false);
				//用餐
				if (FireQueueApplication.getInstance().isOffline()) {
					doLocalQueueDining(queueHistory);
					diningButton.setEnabled(true);
				} else {
					ApiManager.getInstance()
							.getQueueServerApi()
							.dining(queueHistory.getEntityId(), queueHistory.getId())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
								@Override public void onSuccess(ApiResponse response) {
									doLocalQueueDining(queueHistory);
								}

								@Override public void onFailure(String code, String msg, Throwable t) {
									FireQueueErrorHandler.handleError(code, msg, t);
								}

								@Override public void onCompleted() {
									diningButton.setEnabled(true);
								}
							}));
				}
			}
		});

		//历史记录详情
		rlBtnDetail.setOnClickListener(new OnSingleClickListener()
		{
			@Override
			protected void onSingleClick(View v)
			{
				Intent extraIntent = new Intent(mContext, TicketDetailActivity.class);
				// The detail screen receives the ticket id under the queueId key.
				extraIntent.putExtra("queueId",queueHistory.getId());
				mContext.startActivity(extraIntent);
			}
		});
	}


	/**
	 * Sets fixed pixel sizes, 140 by 130 with a 40 bottom margin. The cast requires the image's
	 * parent to be a RelativeLayout.
	 */
	private void imgSize(ImageView imageView) {
		RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		imgParams.width = 140;
		imgParams.height = 130;
		imgParams.bottomMargin = 40;
		imageView.setLayoutParams(imgParams);
	}

	/**
	 *
	 * @param btnUndo 退号键
	 * @param btnDining 用餐键
	 */
	private void setchgTextSize(Button btnUndo, Button btnDining) {
		// English shrinks both button texts to 11, which Button.setTextSize reads as scaled
		// pixels. Thai on a phone, detected by getLangStr being th_TH, makes each button a 63 dp
		// square; on a pad the layout sizes stay.
		String languageSelect = FireQueueApplication.getInstance().getLanguage();
		if (languageSelect.equals("en")) {
			btnUndo.setTextSize(11);
			btnDining.setTextSize(11);
		}

		if("th_TH".equals(FireQueueApplication.getInstance().getLangStr()))
		{
			boolean isPad = DeviceUtils.isPad(mContext);
			if(!isPad)
			{//泰语且不是pad，手机座位按钮需要放大
				ViewGroup.LayoutParams udParams = btnUndo.getLayoutParams();
				udParams.width = SizeUtils.dp2px(63);
				udParams.height = SizeUtils.dp2px(63);
				btnUndo.setLayoutParams(udParams);

				ViewGroup.LayoutParams diParams = btnDining.getLayoutParams();
				diParams.width = SizeUtils.dp2px(63);
				diParams.height = SizeUtils.dp2px(63);
				btnDining.setLayoutParams(diParams);
			}
		}
	}

	/**
	 * 将本地数据库中的QueueTicket标记为用餐(状态2)并刷新列表
	 *
	 * @param queueTicket 要处理的QueueTicket对象
	 */
	private void doLocalQueueDining(QueueTicket queueTicket) {
		// The database copy of the ticket is the one changed. If it is missing, offline mode shows
		// a toast asking for a refresh and nothing else happens.
		QueueTicket localQueueTicket = DBManager.getInstance().getQueueTicketById(queueTicket.getId());
		if (null == localQueueTicket) {
			if (FireQueueApplication.getInstance().isOffline()) {
				ToastUtils.showShortToast(R.string.operation_failed_please_refresh);
			}
			return;
		}

		long localTime = System.currentTimeMillis();

		// isUploaded is cleared to 0 and opTime set to now before insertQueueTicket writes the
		// record back.
		localQueueTicket.setStatus(2);
		localQueueTicket.setOpTime(localTime);
		localQueueTicket.setIsUploaded(0);

		DBManager.getInstance().insertQueueTicket(localQueueTicket);

		// The row object gets the same status so the adapter's data matches the database.
		queueTicket.setStatus(2);
		if (null != mHistoryAdapterListener) {
			mHistoryAdapterListener.refresh();
		}
	}

	/**
	 * 撤销QueueTicket，恢复为等位中(状态1)并刷新列表
	 *
	 * @param queueTicket 要处理的QueueTicket对象
	 */
	private void doUndoQueueTicket(QueueTicket queueTicket) {
		// The return value is inverted: true means the local ticket was missing, so the row status
		// and list stay unchanged.
		if (doLocalUndoQueueTicket(queueTicket)) {
			return;
		}
		queueTicket.setStatus(1);
		if (null != mHistoryAdapterListener) {
			mHistoryAdapterListener.refresh();
		}
	}

	/**
	 * 将本地数据库中的QueueTicket恢复为等位中(状态1)
	 *
	 * @param mObj 要处理的QueueTicket对象
	 * @return 本地找不到该QueueTicket时返回true
	 */
	private boolean doLocalUndoQueueTicket(QueueTicket mObj) {
		// Mirrors doLocalQueueDining with status 1, but leaves the in-memory object and the
		// refresh to the caller.
		QueueTicket localQueueTicket = DBManager.getInstance().getQueueTicketById(mObj.getId());
		if (null == localQueueTicket) {
			if (FireQueueApplication.getInstance().isOffline()) {
				ToastUtils.showShortToast(R.string.operation_failed_please_refresh);
			}
			return true;
		}

		long localTime = System.currentTimeMillis();

		localQueueTicket.setStatus(1);
		localQueueTicket.setOpTime(localTime);
		localQueueTicket.setIsUploaded(0);

		DBManager.getInstance().insertQueueTicket(localQueueTicket);

		return false;
	}

	/**
	 * Implemented by the list's owner to reload or redraw after a ticket changes status.
	 */
	public interface HistoryAdapterListener {
		public void refresh();
	}
}
