/*
 * Screen for choosing how tickets are printed (network IP, Bluetooth, serial port or local) and
 * how many characters fit on a row. onCreate loads a PrintSettingDO from AppSetting.Printer and
 * shows it in the bound views. Each handler then edits that object in place as the user picks a
 * type, a Bluetooth device or a row width. The IP field and the width label reach the object only
 * through saveTempPrintSetting, which the save path and the back-button check both run first.
 * Leaving Bluetooth mode closes and clears the application-wide Bluetooth socket. An EventBus
 * subscription redraws the connection icon whenever that state is announced.
 */
package com.elnolin.firequeue.module.setting.print.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.PrintSettingDO;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.print.bluetooth.BluetoothDevicesListActivity;
import com.elnolin.firequeue.module.setting.print.presenter.PrintSettingPresenter;
import com.elnolin.firequeue.module.setting.utils.PrinterUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.PrintTicketUtils;
import com.elnolin.firequeue.utils.RegexUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.utils.SizeUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.NavigationBar;

import java.io.IOException;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as its own PrinterSettingView. The presenter is created in initPresenter and checked for
 * null on save, but the storing itself is done by methods of this class.
 */
public class PrintSettingActivity extends BaseMvpActivity<PrinterSettingView, PrintSettingPresenter> implements PrinterSettingView {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;

    @BindView(R.id.et_ip_address)
    EditText etIpAddress;

    @BindView(R.id.rl_char_num)
    RelativeLayout rlCharNum;

    @BindView(R.id.btn_printer_test)
    Button btnPrinterTest;

    @BindView(R.id.tv_printer_char_Num)
    TextView tvPrinterCharNum;

    @BindView(R.id.tv_printer_type)
    TextView tvPrinterType;
    @BindView(R.id.rl_print_type)
    RelativeLayout rlPrintType;
    @BindView(R.id.rl_ipaddr)
    RelativeLayout rlIpaddr;
    @BindView(R.id.tv_bluetooth)
    TextView tvBluetooth;
    @BindView(R.id.rl_bluetooth)
    RelativeLayout rlBluetooth;

    /**
     * Row widths offered in the picker. The chosen text is parsed back to an int by
     * saveTempPrintSetting, with 32 passed as the fallback.
     */
    String[] charNumItems = {"32", "33", "42", "48", "64",};

    /**
     * Working copy of the printer settings that every handler edits. In this class it is written
     * to AppSetting.Printer in onCreate, on an offline save and in savePrinterConfig.
     */
    private PrintSettingDO mPrintSettingDO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        ButterKnife.bind(this);
        initVariables();
        initViews();
        initEvents();
        // Stores the freshly loaded settings back before any edit, so storage holds the same
        // values the screen starts from.
        AppSetting.Printer.add(this, mPrintSettingDO);
        // Registration comes after binding because changeBluetoothPrinterStatus draws on
        // tvBluetooth; onDestroy undoes it.
        registerEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the device list closes, with the
        // please-choose string as the fallback label.
        tvBluetooth.setText(ConvertUtils.toString(mPrintSettingDO.getBluetoothName(),getString(R.string.please_choose)));
        changeBluetoothPrinterStatus(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus();
    }



    /**
     * 根据蓝牙打印机连接状态更新图标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBluetoothPrinterStatus(QueueEvents.BluetoothPrinterStatus event){
        // The event's content is never read. Connection is judged only by whether the application
        // holds a Bluetooth socket, which is why callers in this class pass null.
        boolean isAlreadyBluetoothPrinterConnected = FireQueueApplication.getInstance().getBluetoothSocket() != null;
        Drawable leftDrawable = getResources().getDrawable(isAlreadyBluetoothPrinterConnected ? R.drawable.icon_print_bluetooth_connected : R.drawable.icon_print_bluetooth_disconnect);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height first.
        leftDrawable.setBounds(0, 0,
                leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        // The icon goes in the right-hand slot (the third argument) of the device label, 5 dp from
        // the text.
        tvBluetooth.setCompoundDrawables(null,null,leftDrawable,null);
        tvBluetooth.setCompoundDrawablePadding(SizeUtils.dp2px(5));
    }

    @Override
    public void initVariables() {
        // initViews and onResume both read this object, so it must be loaded first, as onCreate
        // orders it.
        mPrintSettingDO = AppSetting.Printer.getPrintSetting(this);
    }

    @Override
    public void initViews() {
        initNavgationBar();
        initPrinterSetting();
    }

    @Override
    public void initEvents() {
        super.initEvents();

        //1. 点击IP地址时全选
        etIpAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting all on tap lets typing replace the old address in one go.
                etIpAddress.selectAll();
            }
        });

        //2. 字符数量设置
        rlCharNum.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                new AlertDialog.Builder(PrintSettingActivity.this)
                        .setItems(charNumItems, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Clears PrintTicketUtils.templateString on any pick, even the
                                // current width. The new width reaches mPrintSettingDO only when
                                // saveTempPrintSetting later parses this label.
                                PrintTicketUtils.templateString = "";
                                tvPrinterCharNum.setText(charNumItems[i]);
                            }
                        }).show();
            }
        });

        //3. 打印测试
        btnPrinterTest.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The test needs a valid address in the IP field whatever printer type is
                // selected.
                if(!RegexUtils.isIP(getIP())){
                    ToastUtils.showShortToast(getString(R.string.printer_setting_ip_error));
                    return;
                }
                ToastUtils.showShortToast(R.string.printer_setting_send_start);
                // Runs printTest on an RxJava io thread, off the main thread. Nothing is observed
                // back, so this handler reports neither success nor failure.
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                // The IP comes straight from the field through getIP, while the
                                // other values come from mPrintSettingDO as it stands now.
                                PrinterUtils.printTest(mPrintSettingDO,getIP());
                            }
                        });
            }
        });

        //4. 打印方式设置
        rlPrintType.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                new AlertDialog.Builder(PrintSettingActivity.this)
                        .setItems(new String[]{
                                getString(R.string.network_printer),
                                getString(R.string.bluetooth_printer),
                                getString(R.string.serial_printer),
                                getString(R.string.local_print)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index matches the order of the items above and the type each
                                // branch stores: 0 network, 1 Bluetooth, 2 serial, 3 local.
                                switch (which){
                                    case 0:
                                        tvPrinterType.setText(getString(R.string.network_printer));
                                        rlIpaddr.setVisibility(View.VISIBLE);
                                        rlBluetooth.setVisibility(View.GONE);
                                        mPrintSettingDO.setType(0);
                                        // The isSerialPort preference is stored next to the type;
                                        // only the serial branch sets it to true.
                                        SPUtils.put(PrintSettingActivity.this,"isSerialPort",false);
                                        // Leaving Bluetooth closes any open socket, clears it
                                        // application-wide and redraws the icon as disconnected.
                                        // The clear also runs when there was no socket. If close
                                        // throws, the clear and the redraw are skipped.
                                        try {
                                            if(FireQueueApplication.getInstance().getBluetoothSocket() != null){
                                                FireQueueApplication.getInstance().getBluetoothSocket().close();
                                            }
                                            FireQueueApplication.getInstance().setBluetoothSocket(null);
                                            changeBluetoothPrinterStatus(null);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 1:
                                        tvPrinterType.setText(getString(R.string.bluetooth_printer));
                                        rlIpaddr.setVisibility(View.GONE);
                                        rlBluetooth.setVisibility(View.VISIBLE);
                                        // Shows the last chosen device, if any. The type becomes 1
                                        // here even before a device is picked from the list.
                                        tvBluetooth.setText(ConvertUtils.toString(mPrintSettingDO.getBluetoothName(),
                                                getString(R.string.please_choose)));
                                        mPrintSettingDO.setType(1);
                                        SPUtils.put(PrintSettingActivity.this,"isSerialPort",false);
                                        break;
                                    case 2:
                                        // Serial mode waits for confirmation. Only which 0, the
                                        // single confirm button, acts; any other index changes
                                        // nothing.
                                        new MPAlertDialog(PrintSettingActivity.this,
                                                getString(R.string.tip),
                                                getString(R.string.chg_bluetooth_print),
                                                getString(R.string.cancel),
                                                new String[]{getString(R.string.confirm)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(Object o, int which) {
                                                        switch (which){
                                                            case 0:
                                                                tvPrinterType.setText(getString(R.string.serial_printer));
                                                                rlIpaddr.setVisibility(View.GONE);
                                                                rlBluetooth.setVisibility(View.GONE);
                                                                mPrintSettingDO.setType(2);
                                                                SPUtils.put(PrintSettingActivity.this,"isSerialPort",true);
                                                                try {
                                                                    if(FireQueueApplication.getInstance().getBluetoothSocket() != null){
                                                                        FireQueueApplication.getInstance().getBluetoothSocket().close();
                                                                    }
                                                                    FireQueueApplication.getInstance().setBluetoothSocket(null);
                                                                    changeBluetoothPrinterStatus(null);
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                //打开串口
                                                                Intent intent = new Intent();
                                                                intent.setAction("action.openserial.print");
                                                                // Broadcasts action.openserial.print to any
                                                                // registered receiver at once, before the settings
                                                                // are saved.
                                                                sendBroadcast(intent);
                                                                break;
                                                        }
                                                    }
                                                }).show();
                                        break;
                                    case 3:
                                        // Local printing drops the Bluetooth socket the same way
                                        // network mode does.
                                        tvPrinterType.setText(R.string.local_print);
                                        rlIpaddr.setVisibility(View.GONE);
                                        rlBluetooth.setVisibility(View.GONE);
                                        mPrintSettingDO.setType(3);
                                        SPUtils.put(PrintSettingActivity.this,"isSerialPort",false);
                                        try {
                                            if(FireQueueApplication.getInstance().getBluetoothSocket() != null){
                                                FireQueueApplication.getInstance().getBluetoothSocket().close();
                                            }
                                            FireQueueApplication.getInstance().setBluetoothSocket(null);
                                            changeBluetoothPrinterStatus(null);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            }
                        }).show();
            }
        });

        //5. 蓝牙打印设置
        rlBluetooth.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(PrintSettingActivity.this, BluetoothDevicesListActivity.class);
                // Request code 1024 is the one onActivityResult checks to pick up the chosen
                // device.
                startActivityForResult(intent,1024);
            }
        });
    }


    /**
     * 初始化导航条
     */
    private void initNavgationBar() {
        navBar.setCenterTitle(getString(R.string.setting_print));
        navBar.setRightTitleWithIcon(getString(R.string.save), R.drawable.icon_print_save);
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {

            @Override
            public void onLeftButtonClick() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

                // Save requires a valid IP for the network printer (type 0) only. It also needs a
                // presenter.
                if ((mPrintSettingDO.getType() == 0 && !RegexUtils.isIP(etIpAddress.getText().toString())) || presenter == null) {
                    showToast(R.string.printer_setting_ip_error);
                    return;
                }
                // Offline, the field values are copied in, stored and the screen closes. Online,
                // savePrinterConfig does the same storing, also refreshes the Bluetooth name and
                // UUID from storage, and then the screen closes.
                if (FireQueueApplication.getInstance().isOffline()) {//离线状态下保存设置
                    saveTempPrintSetting();
                    AppSetting.Printer.add(PrintSettingActivity.this, mPrintSettingDO);
                    updateSuccess();
                } else {
                    savePrinterConfig();
                    updateSuccess();
                }
            }
        });
    }

    /**
     * Copies the fields into mPrintSettingDO first, which changes the working copy as a side
     * effect. It then compares its toString with that of a freshly read stored copy. Unsaved type
     * or device picks count as changes as far as PrintSettingDO.toString includes them.
     */
    private boolean settingsChanged() {
        saveTempPrintSetting();
        String newContent = mPrintSettingDO.toString();
        String oldContent = AppSetting.Printer.getPrintSetting(PrintSettingActivity.this).toString();
        return !oldContent.equals(newContent);
    }

    /**
     * 设置打印机配置项目
     */
    private void initPrinterSetting() {
        // The width is shown as text, the same form the picker writes and saveTempPrintSetting
        // parses.
        etIpAddress.setText(mPrintSettingDO.getIp());
        tvPrinterCharNum.setText(String.valueOf(mPrintSettingDO.getRowCharMaxNum()));
        int type = mPrintSettingDO.getType();
        // A type outside 0 to 3 leaves the type label and both rows as the layout defines them.
        switch (type){
            case 0:
                tvPrinterType.setText(R.string.network_printer);
                rlBluetooth.setVisibility(View.GONE);
                rlIpaddr.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvPrinterType.setText(R.string.bluetooth_printer);
                rlBluetooth.setVisibility(View.VISIBLE);
                rlIpaddr.setVisibility(View.GONE);
                tvBluetooth.setText(ConvertUtils.toString(mPrintSettingDO.getBluetoothName(),getString(R.string.please_choose)));
                break;
            case 2:
                tvPrinterType.setText(R.string.serial_printer);
                rlBluetooth.setVisibility(View.GONE);
                rlIpaddr.setVisibility(View.GONE);
                break;
            case 3:
                tvPrinterType.setText(getString(R.string.local_print));
                rlBluetooth.setVisibility(View.GONE);
                rlIpaddr.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected PrintSettingPresenter initPresenter() {
        return new PrintSettingPresenter();
    }


    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public String getIP() {
        return etIpAddress.getText().toString().trim();
    }

    /**
     * 保存打印机参数
     */
    @Override
    public void savePrinterConfig() {
        saveTempPrintSetting();
        AppSetting.Printer.add(PrintSettingActivity.this, mPrintSettingDO);
        // Reads the stored copy back right after writing it and takes the Bluetooth name and UUID
        // from it. A null UUID becomes an empty string.
        PrintSettingDO printSetting = AppSetting.Printer.getPrintSetting(ContextUtils.getContext());
        mPrintSettingDO.setBluetoothName(printSetting.getBluetoothName());
        UUID uuid = printSetting.getUuid();
        mPrintSettingDO.setUuid(uuid != null?uuid.toString():"");
    }

    private void saveTempPrintSetting() {
        mPrintSettingDO.setIp(etIpAddress.getText().toString());
        // Parses the width label, passing 32 as the fallback to ConvertUtils.toInteger.
        mPrintSettingDO.setRowCharMaxNum(ConvertUtils.toInteger(tvPrinterCharNum.getText().toString(),32));
    }

    @Override
    public void updateSuccess() {
        finish();
    }


    @Override
    public void onBackPressed() {
        // Unchanged settings close at once. Otherwise a dialog asks first: which 1 finishes the
        // screen without storing anything, and which 0 leaves it open.
        if (settingsChanged()) {
            new MPAlertDialog(this,
                    getString(R.string.tip),
                    getString(R.string.no_save),
                    null, new String[]{getString(R.string.cancel)},
                    new String[]{getString(R.string.confirm)},
                    MPAlertDialog.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int which) {
                            switch (which) {
                                case 0:
                                    break;
                                case 1:
                                    finish();
                                    break;
                            }
                        }
                    }).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled device list leaves the settings alone. A picked
        // device sets type 1 and fills in the UUID and name, but nothing is stored until save.
        if (resultCode == Activity.RESULT_OK && requestCode == 1024) {
            mPrintSettingDO.setType(1);
            String bluetoothName = data.getStringExtra("bluetoothName");
            String uuid = data.getStringExtra("uuid");
            mPrintSettingDO.setUuid(uuid);
            mPrintSettingDO.setBluetoothName(bluetoothName);
            tvBluetooth.setText(bluetoothName);
            // Redraws the icon, since the device list may have left a socket in the application.
            changeBluetoothPrinterStatus(null);
        }
    }
}
