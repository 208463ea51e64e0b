/*
 * A help-panel fragment that lists title/content pairs and shows an unread-message count on a
 * badge over a customer-service icon. newInstance serialises the help items and a video URL into
 * the argument bundle, onCreate restores them, and onCreateView inflates one row per item. Between
 * onResume and onPause the fragment is registered on the default EventBus, and each
 * UnReadMessageEvent updates the badge. A separate video path checks the network type and may ask
 * to confirm mobile data use; it then probes the video URL on a background thread and opens
 * VideoViewActivity when the server answers with a 2xx status.
 */
package com.alnotra.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import phone.rest.zmsoft.common.R;

public class HelpFragment extends Fragment implements IDialogConfirmCallBack {

	private final static String ARG_CONTENT = "content";

	private HelpItem[] helpItems;
	/**
	 * The single cached instance that newInstance hands out and replaces.
	 */
	private static HelpFragment fragment;
	/**
	 * Written by the probe thread in checkURL: true after a 2xx response, false otherwise.
	 */
	private boolean value;

	LinearLayout mHelpLay;
	private Context ct;

	private String videoUrl;
	private static final String ARG_VIDEOURL = "videoUrl";

	/**
	 * Set true when the user is asked to confirm playing over mobile data. It is passed to
	 * VideoViewActivity and reset to false after each launch.
	 */
	private boolean flagWifi = false;

	EventBus eventBus = EventBus.getDefault();

	RelativeLayout video_item;
	ImageView play_btn, blank_img;
	TextView video_title;
    ImageView customerView;
    private BadgeView badgeView;
	/**
	 * Returns the cached instance with new arguments, or a new one while the cached one is added to
	 * a screen, whose arguments can no longer change. A null url is stored as an empty string so it
	 * restores as a String.
	 */
	public static HelpFragment newInstance(HelpItem[] helpInfo, String videoUrl) {
		if (fragment == null || fragment.isAdded()) {
			fragment = new HelpFragment();
		}
		Bundle args = new Bundle();
		args.putByteArray(ARG_CONTENT, SerializeToFlatByte.serializeToByte(helpInfo));
		args.putByteArray(ARG_VIDEOURL, SerializeToFlatByte.serializeToByte(videoUrl == null ? "" : videoUrl));
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * 把当前类注册到eventbus上
	 */
	@Override
	public void onResume() {
		super.onResume();
		// register here and unregister in onPause must stay paired, because EventBus throws when
		// the same subscriber registers twice. While paused, unread-count events are not received.
		eventBus.register(this);
	}

	/**
	 * 取消注册
	 */
	@Override
	public void onPause() {
		super.onPause();
		eventBus.unregister(this);
	}

	public HelpFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Injector.inject(this);
		// Arguments are missing when the fragment is built with the bare constructor; helpItems
		// and videoUrl then stay null and no help rows are added.
		if (getArguments() != null) {
			helpItems = (HelpItem[]) SerializeToFlatByte.restoreObject(getArguments().getByteArray(ARG_CONTENT));
			videoUrl = (String) SerializeToFlatByte.restoreObject(getArguments().getByteArray(ARG_VIDEOURL));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_help, container, false);
		mHelpLay = (LinearLayout) view.findViewById(R.id.help_lay);

		video_item = (RelativeLayout) view.findViewById(R.id.video_item);
		video_title = (TextView) view.findViewById(R.id.video_title);
		play_btn = (ImageView) view.findViewById(R.id.play_btn);
		blank_img = (ImageView) view.findViewById(R.id.blank_img);
		customerView = (ImageView) view.findViewById(R.id.help_cusomter);
        // The badge is styled once here; customerTag later sets its text and shows or hides it.
        badgeView = new BadgeView(getContext(), customerView);
        badgeView.setTextSize(10f);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgeBackgroundColor(Color.RED);
        badgeView.setBadgePosition(2);
        badgeView.setBadgeMargin(1, 1);
        // The click casts the host activity to BaseActivityNew, so any other host makes the click
        // throw ClassCastException.
        customerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivityNew) getActivity()).conversationWrapper();
            }
        });

		// ct is later used by the dialogs and the video Intent, and it is only set once a view has
		// been created.
		ct = view.getContext();

		if (helpItems != null && helpItems.length > 0) {
			for (HelpItem helpItem : helpItems) {
				// Inflating with a null root ignores the row's root layout_ attributes; addView
				// then gives it the LinearLayout's default layout params.
				View itemlay = inflater.inflate(R.layout.fragment_help_item, null);
				TextView item_title = (TextView) itemlay.findViewById(R.id.item_title);
				TextView item_content = (TextView) itemlay.findViewById(R.id.item_content);
				item_title.setText(helpItem.getTitle());
				item_content.setText(helpItem.getContent());
				mHelpLay.addView(itemlay);
			}
		}

		// The video entry and the blank image both start hidden, whatever videoUrl holds.
		video_item.setVisibility(View.GONE);
		blank_img.setVisibility(View.GONE);
		return view;
	}

	@Override
	public void dialogCallBack(String opcode, Object... args) {
		// Any confirmation from the mobile-data dialog starts the URL probe, whatever the opcode.
		checkURL();
	}

	private void toVideoActivity() {
		// The URL and the Wi-Fi flag travel as extras under the keys "videoUrl" and "flagWifi".
		Intent intent = new Intent(ct, VideoViewActivity.class);
		Bundle data = new Bundle();
		data.putString("videoUrl", videoUrl);
		data.putBoolean("flagWifi", flagWifi);
		intent.putExtras(data);
		startActivity(intent);
		flagWifi = false;
	}

	private boolean checkURL() {

		value = false;

		// The HTTP request runs on a new thread because Android does not allow network access on
		// the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				URL url = null;

				try {
					// An empty videoUrl (newInstance stores a null one as "") makes new URL throw
					// MalformedURLException, which is only printed.
					url = new URL(videoUrl);
					// With no method set, the connection sends a GET when getResponseCode
					// connects.
					HttpURLConnection con = (HttpURLConnection) url.openConnection();
					// Any 2xx status counts as found, e.g. 206 / 100 = 2. A fragment left while the
					// check ran opens and shows nothing.
					if (con.getResponseCode() / 100 == 2) {
						value = true;
						if (isAdded()) {
							toVideoActivity();
						}
					} else if (isAdded()) {
						value = false;
						// The dialog touches views, so it is posted to the UI thread from this
						// background thread.
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								DialogUtils.showInfo(ct, ct.getString(R.string.zg_video_can_not_find));
							}
						});
					}
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}).start();

		return value;
	}

	private void connectCheck() {
		Context context = getActivity();
		Context context1 = ct;

		// CONNECTIVITY_SERVICE is the static Context constant, read here through an instance.
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(context1.CONNECTIVITY_SERVICE);
		NetworkInfo netMoblie = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo netWork = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo netInfo = conn.getActiveNetworkInfo();

		// No active network, or an unavailable one, shows the disconnected message and probes
		// nothing.
		if (netInfo != null && netInfo.isAvailable()) {

			if (netMoblie.isConnected() || netWork.isConnected() || netInfo.isAvailable()) {
				// Mobile data without Wi-Fi asks for confirmation first and sets flagWifi; the
				// probe then starts from dialogCallBack. Wi-Fi, or any other available network,
				// probes at once.
				if (netMoblie.isConnected() && !netWork.isConnected()) {
					DialogUtils.showOpInfo(ct, getString(R.string.zg_confirm_go_on_connect), this);
					flagWifi = true;
				} else if (netWork.isConnected()) {
					checkURL();
				} else if (netInfo.isAvailable()) {
					checkURL();
				}
			} else {
				DialogUtils.showInfo(getActivity(), getString(R.string.zg_disconnect_use));
			}

		} else {
			DialogUtils.showInfo(ct, getString(R.string.zg_disconnect_use));
		}
	}

	/**
	 * 通过eventbus传递的未读消息数
	 * 
	 * @param unReadMessageEvent
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void handleUnReadMessageEvent(UnReadMessageEvent unReadMessageEvent)
	{
		// ThreadMode.POSTING delivers the event on the thread that posted it, so the badge is
		// updated on that thread.
		customerTag(unReadMessageEvent.getKey());

	}

	/**
	 * A count of 10 or more shows "..." instead of the number, and zero or a negative count hides
	 * the badge; e.g. 3 shows "3" and 12 shows "...".
	 */
	private void customerTag(int value){
		if(value > 0){
			if(value >= 10){
				badgeView.setText("...");
			}else{
				badgeView.setText(String.valueOf(value));
			}
			badgeView.show();
		}else{
			badgeView.hide();
		}
	}
}
