/*
 * Dialog that shows a list of strings on a non-looping wheel. On confirm it reports the chosen
 * string and its index to a callback, together with a caller-supplied name. The list comes from
 * the constructor or is replaced by setData. The callback must be set with setIOnItemSelect,
 * because confirm does nothing without it.
 */
package com.elnolin.firequeue.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.loopview.LoopView;

import java.util.List;

/**
 * @Description 选项框
 */
public class DataPickerDialog extends Dialog {

    /** 滚轮视图 */
    private LoopView loopView;
    /** 数据 */
    private List<String> data;
    /**
     * Label passed back unchanged in each callback so one listener can tell pickers apart; null
     * until a setData call succeeds.
     */
    private String valueName;
    /** 确认 */
    private TextView tvOk;

    private IOnItemSelect iOnItemSelect;

    public DataPickerDialog(Context context) {
        // Passes a null list, so the wheel starts empty until setData supplies items.
        this(context, null);
    }

    public DataPickerDialog(Context context, List<String> dataList) {
        super(context, R.style.color_dialog);

        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.view_datapicker_dialog);
        setCanceledOnTouchOutside(true);
        init(dataList);
    }

    /**
     * 初始化View
     */
    private void init(List<String> dataList) {
        loopView = (LoopView) findViewById(R.id.loopView);
        data = dataList;
        tvOk = (TextView) findViewById(R.id.confirm);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the confirm tap neither reports nor dismisses.
                if (iOnItemSelect != null) {
                    try {
                        // The size check skips the callback when the selected index is past the
                        // list's end; the dialog still closes.
                        if (data != null && data.size() > loopView.getSelectedItem()) {
                            iOnItemSelect.onItemSelected(valueName, data.get(loopView.getSelectedItem()), loopView.getSelectedItem());
                        }
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                    // Dismissal follows any reported selection, and also runs after the bounds
                    // exception is caught.
                    dismiss();
                }
            }
        });

        if (data != null) {
            loopView.setItems(data);
        }

        //设置初始化位置
        loopView.setInitPosition(0);

        //设置字体大小
        loopView.setTextSize(18);

        //不允许循环滚动
        loopView.setNotLoop();
    }

    /**
     * 设置数据
     *
     * @param dataList     项数据列表
     * @param valueName    项名称
     * @param initSelectId 初始化选中值
     */
    public void setData(List<String> dataList, String valueName, int initSelectId) {
        // A null or empty list is ignored, keeping the previous items and valueName; here the
        // start index is set before the items are loaded.
        if (dataList != null && dataList.size() > 0) {
            data = dataList;
            loopView.setInitPosition(initSelectId);
            loopView.setItems(data);
            this.valueName = valueName;
        }
    }

    /**
     * 设置数据
     *
     * @param dataList       项数据列表
     * @param valueName      项名称
     * @param initRealSelect 初始化选中的真实值
     */
    public void setData(List<String> dataList, String valueName, String initRealSelect) {
        if (loopView == null) {
            return;
        }
        if (dataList != null && dataList.size() > 0) {
            data = dataList;
            loopView.setItems(data);
            // initRealSelect is a value rather than an index, and it is applied only after the
            // items are loaded.
            loopView.setInitItem(initRealSelect);
            this.valueName = valueName;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public void setIOnItemSelect(IOnItemSelect iOnItemSelect) {
        this.iOnItemSelect = iOnItemSelect;
    }

    /**
     * 选择抽象回调
     */
    public interface IOnItemSelect {

        /**
         * 选择回调
         *
         * @param selectName  选中哪个项
         * @param result      选择完毕的结果
         * @param resultIndex 选择完毕的结果下标
         */
        void onItemSelected(String selectName, String result, int resultIndex);
    }
}
