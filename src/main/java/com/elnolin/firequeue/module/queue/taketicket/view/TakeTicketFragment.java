/*
 * Takes queue tickets from a form where a party size and an optional phone number are typed on an
 * on-screen number keyboard, checked, and passed to TakeTicketPresenter for one ticket or a
 * series. Text watchers keep the two take buttons enabled only for allowed field combinations. A
 * country-code picker swaps the phone regex using the application's pattern map. The presenter
 * calls back through TakeTicketView to read and clear the fields, print tickets off the main
 * thread, post refresh events and show result dialogs. EventBus registration starts in
 * onCreateView and ends in onDestroy, covering both subscriber methods.
 */
package com.elnolin.firequeue.module.queue.taketicket.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.MPStatusLayout;
import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.queue.taketicket.presenter.TakeTicketPresenter;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.PrintTicketUtils;
import com.elnolin.firequeue.utils.RegexUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.DataPickerDialog;
import com.elnolin.firequeue.widget.NumberKeyboardView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 取号页面
 */
public class TakeTicketFragment extends BaseMvpFragment<TakeTicketView, TakeTicketPresenter> implements TakeTicketView {

	@BindView(R.id.et_customer_num)
	EditText etCustomerNum;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.number_keyboard)
	NumberKeyboardView numberKeyboard;
	@BindView(R.id.btn_take_ticket)
	Button btnTakeTicket;
	@BindView(R.id.btn_take_ticket_series)
	Button btnTakeTicketSeries;
	@BindView(R.id.status_layout)
	MPStatusLayout statusLayout;
	@BindView(R.id.tv_country_code)
	TextView tvCountryCode;

	private View rootView;
	private DataPickerDialog mCountryCodePickerDialog;
	private String entityId;
	/**
	 * Default phone check, kept until a country code whose name is a key of mCheckPatternMap is
	 * picked; an empty phone skips the check altogether.
	 */
	private String checkPattern = "^(1([345789][0-9]|62|65|66|67)|880)[0-9]{8}|880[1234567890]{8}$";
	/**
	 * Country-code name to phone regex, read from the application; its key set fills the picker.
	 */
	private Map<String, String> mCheckPatternMap;
	/**
	 * 0 means not yet known: the take-ticket click then loads it from SPUtils with -1 as the
	 * fallback, and setMaxPeople or updateMaxPeople overwrite it.
	 */
	private int maxPeople = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_queue_take_ticket, container, false);
		// Binding comes before the init calls, which all dereference bound fields; registering
		// last means the RefreshSeriesBtn subscriber cannot run before the button is bound.
		ButterKnife.bind(this, rootView);
		initVariables();
		initViews();
		initEvents();
		registerEventBus();
		return rootView;
	}

	public void setMaxPeople(int maxPeople) {
		this.maxPeople = maxPeople;
	}

	@Override
	public void onDestroy() {
		// Pairs the registration in onCreateView, so no further events reach this fragment's views
		// after it is destroyed.
		unRegisterEventBus();
		super.onDestroy();
	}

	@Override
	public void initVariables() {
		mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
	}

	@Override
	public void initViews() {
		//隐藏系统键盘
		hideSysInputKeyboard();
		// Both take buttons start disabled; only the text watchers turn them on once a party size
		// is typed.
		btnTakeTicket.setEnabled(false);
		btnTakeTicketSeries.setEnabled(false);
		// Passed null because the method never reads its event argument; it only re-reads the
		// series setting.
		initBtnTakeTicketSeries(null);
		initDatapickerDialog();
	}

	private void initDatapickerDialog() {
		// The dialog and its selection listener are built once; later calls only refresh the item
		// list.
		if (mCountryCodePickerDialog == null) {
			mCountryCodePickerDialog = new DataPickerDialog(getActivity());
			mCountryCodePickerDialog.setIOnItemSelect(new DataPickerDialog.IOnItemSelect() {
				@Override
				public void onItemSelected(String id, String name, int position) {
					tvCountryCode.setText(name);
					// A name without a pattern in the map still changes the label but leaves the
					// previous checkPattern in force.
					if (mCheckPatternMap.containsKey(name)) {
						checkPattern = mCheckPatternMap.get(name);
					}
				}
			});
		}
		// The map is re-read on every call so the picker reflects the application's current
		// patterns; names follow the map's key-set order, and the currently shown code is passed
		// along.
		mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
		List<String> countryCodeNames = new ArrayList<>();
		Set<String> keySet = mCheckPatternMap.keySet();
		countryCodeNames.addAll(keySet);
		mCountryCodePickerDialog.setData(countryCodeNames, "countryCode", tvCountryCode.getText().toString());
	}

	/**
	 * Runs on the main thread for RefreshSeriesBtn events, and is called directly from initViews
	 * and onHiddenChanged. A negative series setting hides the button; otherwise the label shows
	 * the count, e.g. 3 gives the continuous_take_ticket text, then 3, then the zhang2 text.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void initBtnTakeTicketSeries(QueueEvents.RefreshSeriesBtn refreshSeriesBtn) {
		int takeTicketSeriesNum = AppSetting.Setting.getLocalSetting(ContextUtils.getContext()).getTakeTicketSeriesNum();
		if (takeTicketSeriesNum < 0) {
			btnTakeTicketSeries.setVisibility(View.GONE);
		} else {
			btnTakeTicketSeries.setVisibility(View.VISIBLE);
			btnTakeTicketSeries.setText(getString(R.string.continuous_take_ticket) + Math.abs(AppSetting.Setting.getLocalSetting(ContextUtils.getContext())
					.getTakeTicketSeriesNum()) + getString(R.string.zhang2));
			// Thai labels get a 10sp font.
			if (FireQueueApplication.getInstance().getLanguage().equals("th")) {
				btnTakeTicketSeries.setTextSize(10);
			}
		}
	}

	@Override
	public void initEvents() {
		etCustomerNum.addTextChangedListener(customerNumTextWatcher);
		etPhone.addTextChangedListener(phoneTextWatcher);
		numberKeyboard.setOnNumberKeyboardListener(new NumberKeyboardView.OnNumberKeyboardListener() {
			@Override
			public void onNumberClick(String keyValue) {
				// Input comes only from the on-screen keyboard: keys go to the phone field when it
				// has focus, and to the party-size field otherwise, including when neither field
				// is focused.
				if (etPhone.isFocused()) {
					onKeyResponse(keyValue, etPhone);
				} else {
					onKeyResponse(keyValue, etCustomerNum);
				}
			}
		});
		btnTakeTicket.setOnClickListener(new OnSingleClickListener() {
			@Override
			protected void onSingleClick(View view) {
				// Outside an active queue no ticket is taken; the else branch explains this in a
				// dialog that cannot be dismissed by tapping outside it.
				if (FireQueueApplication.getInstance().isQueueing()) {
					// A missing or empty pattern map is reloaded, and the picker refreshed, before
					// the phone is checked.
					if (mCheckPatternMap == null || mCheckPatternMap.isEmpty()) {
						initDatapickerDialog();
					}
					int customerNum = ConvertUtils.toInteger(etCustomerNum.getText().toString(), 0);
					String contactPhone = etPhone.getText().toString().trim();
					if (contactPhone.length() > 0) {
						if (!RegexUtils.isMatch(checkPattern, contactPhone)) {
							ToastUtils.showShortToast(getString(R.string.phone_error));
							return;
						}
					}

					// Loaded only while no value is set; the key is prefixed with the entity id so
					// each entity keeps its own value.
					if (maxPeople == 0) {
						maxPeople = (int) SPUtils.get(getActivity(), getEntityId() + "_maxPeople", -1);
					}
					// Sizes 1 to 10 take the ticket at once. A count of 0, which is also the
					// default passed to toInteger, gets an error toast. Anything else first asks
					// for confirmation with the number filled in, e.g. 12 shows the query for 12,
					// and only position 0 goes on to doTakeTicket.
					if (customerNum == 0) {
						ToastUtils.showShortToast(getString(R.string.take_ticket_customer_number_error));
					} else if (customerNum > 10 || customerNum <= 0) {
						new MPAlertDialog(getActivity(), getString(R.string.tip), String.format(getString(R.string.take_ticket_querycustomer),
								customerNum), getString(R.string.cancel), new String[]{getString(R.string.confirm)}, null, MPAlertDialog
								.Style.Alert, new OnItemClickListener() {
							@Override
							public void onItemClick(Object event, int position) {
								if (position == 0) {
									presenter.doTakeTicket();
								}
							}
						}).show();
					} else {
						presenter.doTakeTicket();
					}
				} else {
					MPAlertDialog mpAlertDialog = new MPAlertDialog(getActivity(), getString(R.string.tip),
							getString(R.string.queue_take_number_dialog_desc), getString(R.string.confirm), null, null, MPAlertDialog
							.Style.Alert, null);
					mpAlertDialog.show();
					mpAlertDialog.setCanceledOnTouchOutside(false);
				}
			}
		});
		btnTakeTicketSeries.setOnClickListener(new OnSingleClickListener() {
			@Override
			protected void onSingleClick(View view) {
				// Same checks as the single-ticket button, except that the pattern map is not
				// reloaded and maxPeople is not read; an in-range or confirmed count calls
				// doTakeTicketSeries.
				if (FireQueueApplication.getInstance().isQueueing()) {

					int customerNum = ConvertUtils.toInteger(etCustomerNum.getText().toString(), 0);
					String contactPhone = etPhone.getText().toString().trim();

					if (contactPhone.length() > 0) {
						if (!RegexUtils.isMatch(checkPattern, contactPhone)) {
							ToastUtils.showShortToast(getString(R.string.phone_error));
							return;
						}
					}

					if (customerNum == 0) {
						ToastUtils.showShortToast(getString(R.string.take_ticket_customer_number_error));
					} else if (customerNum > 10 || customerNum <= 0) {
						new MPAlertDialog(getActivity(), getString(R.string.tip), String.format(getString(R.string.take_ticket_querycustomer),
								customerNum), getString(R.string.cancel), new String[]{getString(R.string.confirm)}, null, MPAlertDialog
								.Style.Alert, new OnItemClickListener() {
							@Override
							public void onItemClick(Object event, int position) {
								if (position == 0) {
									presenter.doTakeTicketSeries();
								}
							}
						}).show();
					} else {
						presenter.doTakeTicketSeries();
					}
				} else {
					MPAlertDialog mpAlertDialog = new MPAlertDialog(getActivity(), getString(R.string.tip),
							getString(R.string.queue_take_number_dialog_desc), getString(R.string.confirm), null, null, MPAlertDialog
							.Style.Alert, null);
					mpAlertDialog.show();
					mpAlertDialog.setCanceledOnTouchOutside(false);
				}
			}
		});
		tvCountryCode.setOnClickListener(new OnSingleClickListener() {
			@Override
			protected void onSingleClick(View view) {
				// An empty or missing pattern map is reloaded first so the picker has items; the
				// dialog is shown only once it exists.
				if (mCheckPatternMap == null || mCheckPatternMap.isEmpty()) {
					initDatapickerDialog();
				}
				if (mCountryCodePickerDialog != null) {
					mCountryCodePickerDialog.show();
				}
			}
		});
	}

	/**
	 * Party-size watcher: any text enables the single button, and also the series button while the
	 * phone field is empty; clearing the count disables both.
	 */
	TextWatcher customerNumTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			if (editable.length() > 0) {
				btnTakeTicket.setEnabled(true);
				btnTakeTicketSeries.setEnabled(etPhone.getText().toString().length() <= 0);
			} else {
				btnTakeTicket.setEnabled(false);
				btnTakeTicketSeries.setEnabled(false);
			}
		}
	};

	/**
	 * Phone watcher, applying the same rule from the other field. E.g. count "3" with phone ""
	 * enables both buttons; typing "1" into the phone then disables the series button, while the
	 * single button stays on.
	 */
	TextWatcher phoneTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			btnTakeTicket.setEnabled(etCustomerNum.getText().length() > 0);
			if (editable.length() > 0) {
				btnTakeTicketSeries.setEnabled(false);
			} else {
				btnTakeTicketSeries.setEnabled(etCustomerNum.getText().length() > 0);
			}
		}
	};

	/**
	 * Keeps the system keyboard from appearing, so the NumberKeyboardView is the only input.
	 */
	private void hideSysInputKeyboard() {
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// setShowSoftInputOnFocus is looked up by reflection and applied to both fields. If the
		// lookup or call fails, the exception is only printed, and the window mode set above is
		// what still suppresses the keyboard.
		try {
			Class<EditText> cls = EditText.class;
			Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
			setShowSoftInputOnFocus.setAccessible(true);
			setShowSoftInputOnFocus.invoke(etCustomerNum, false);
			setShowSoftInputOnFocus.invoke(etPhone, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies one keyboard key to editText: "clear" empties it, "backspace" drops the last
	 * character when there is one, and any other value is appended. E.g. "12" becomes "1" on
	 * backspace and "125" on "5"; the cursor is then moved to the end so the next key lands after
	 * it.
	 */
	private void onKeyResponse(String keyValue, EditText editText) {
		switch (keyValue) {
		case "clear":
			editText.setText("");
			break;
		case "backspace":
			if (editText.getText().toString().length() > 0) {
				editText.setText(editText.getText().toString().substring(0, editText.getText().length() - 1));
				editText.setSelection(editText.getText().toString().length());
			}
			break;
		default:
			editText.setText(editText.getText().toString() + keyValue);
			editText.setSelection(editText.getText().toString().length());
			break;
		}
	}

	@Override
	protected TakeTicketPresenter initPresenter() {
		return new TakeTicketPresenter();
	}

	@Override
	public String getEntityId() {
		return FireQueueApplication.getInstance().getEntityId();
	}

	@Override
	public MPStatusLayout getMPStatusLayout() {
		return statusLayout;
	}

	@Override
	public int getCustomerNumber() {
		// The trimmed text is converted with 0 as the default, the same value the click handlers
		// reject.
		return ConvertUtils.toInteger(etCustomerNum.getText().toString().trim(), 0);
	}

	@Override
	public String getCustomerPhone() {
		String phone = ConvertUtils.toString(etPhone.getText().toString().trim(), "");
		return phone;
	}

	@Override
	public int getTakeSeriesNum() {
		// Returns the absolute setting, so a negative value that hides the series button still
		// gives a positive count, e.g. -4 gives 4.
		int takeTicketSeriesNum = AppSetting.Setting.getLocalSetting(ContextUtils.getContext()).getTakeTicketSeriesNum();
		takeTicketSeriesNum = Math.abs(takeTicketSeriesNum);
		return takeTicketSeriesNum;
	}

	@Override
	public void clearAllEditText() {
		etCustomerNum.getText().clear();
		etPhone.getText().clear();
		// Focus returns to the party-size field, so the next keyboard keys go there.
		etCustomerNum.requestFocus();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Each time the fragment is shown again, focus goes back to the party-size field and the
		// series button is refreshed in case the setting changed while it was hidden.
		if (!hidden) {
			etCustomerNum.requestFocus();
			initBtnTakeTicketSeries(null);
		}
	}

	@Override
	public void printTiecket(List<QueueTicketDetailDO> ticketList) {
		// Printing runs on an RxJava io thread so the main thread is not blocked; the emitted 1 is
		// only a trigger and is ignored.
		Observable.just(1)
				.subscribeOn(Schedulers.io())
				.subscribe(new Action1<Integer>() {
					@Override
					public void call(Integer integer) {
						PrintTicketUtils.printQueueTicket(ticketList);

					}
				});
	}

	@Override
	public void sendRefreshBadge() {
		// Lets other screens listening on EventBus update their queue badge after a take.
		EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
	}

	@Override
	public void sendRefreshQueueList() {
		EventBus.getDefault().post(new QueueEvents.RefreshQueueList());
	}

	@Override
	public void showTakeTicketLimitedDialog() {
		// Title and message come from the application context, with a single I_know button;
		// touching outside does not dismiss it.
		final MPAlertDialog dialog = new MPAlertDialog(getActivity(), ContextUtils.getContext().getString(R.string.tip), ContextUtils.getContext
				().getString(R.string.limit_num), null, new String[] {getString(R.string.I_know)}, null, MPAlertDialog.Style.Alert, null);
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
	}

	@Override
	public void showTakeTicketLimitedDialog(int customerNum) {
		// Shows a success message with customerNum placed between the success_take_ticket and
		// zhang strings, e.g. 3 gives that text with 3 in the middle.
		final MPAlertDialog dialog = new MPAlertDialog(getActivity(), ContextUtils.getContext().getString(R.string.tip), getString(R.string
				.success_take_ticket) + customerNum + getString(R.string.zhang), null, new String[] {getString(R.string.I_know)}, null, MPAlertDialog
				.Style.Alert, null);
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);

	}

	@Override
	public void updateMaxPeople(int maxPeople) {
		this.maxPeople = maxPeople;
	}

	/**
	 * On an UpdateMaxPeople event, asks the presenter for the seat type list; the event's contents
	 * are not read.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void doAllOverEvent(QueueEvents.UpdateMaxPeople updateMaxPeople) {
		presenter.getSeatTypeList();
	}

}
