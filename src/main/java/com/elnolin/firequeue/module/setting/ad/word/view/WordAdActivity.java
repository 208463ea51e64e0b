/*
 * Lets the user view and edit the word ad text and save it to the server. onCreate binds views,
 * builds the navigation bar and, unless the app is offline, asks the presenter for the saved text;
 * queryWordAdTextSuccess then fills the field and records that value as the baseline in text.
 * Cancel compares the field with that baseline and asks for confirmation before discarding a
 * change. Save hands the current field text to the presenter, whose success callback closes the
 * screen.
 */
package com.elnolin.firequeue.module.setting.ad.word.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.ad.word.presenter.WordAdPresenter;
import com.elnolin.firequeue.widget.ClearEditText;
import com.elnolin.firequeue.widget.NavigationBar;

public class WordAdActivity extends BaseMvpActivity<WordAdActivity, WordAdPresenter> implements WordAdView {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.cet_worc_ad)
    ClearEditText cetWordAd;

    /**
     * Text last loaded from the server, used as the baseline for detecting edits; stays null until
     * a query succeeds.
     */
    private String text;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_ad);
        ButterKnife.bind(this);
        initVariables();
        initViews();

        if (!FireQueueApplication.getInstance().isOffline()) {
            //查询设置的文字广告文案
            presenter.queryWordAdText();
        }

    }

    @Override
    public void initVariables() { }

    @Override
    public void initViews() {
        //标题栏
        navBar.setLongTitle(true);
        navBar.setCenterTitle(getString(R.string.call_word_setting));
        navBar.setLeftTitleWithIcon(getString(R.string.cancel), R.drawable.cancel);
        navBar.setRightTitleWithIcon(getString(R.string.save), R.drawable.icon_print_save);
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                if (isChgText()) {
                    new MPAlertDialog(WordAdActivity.this, getString(R.string.tip), getString(R.string.no_save),
                            getString(R.string.cancel),
                            new String[]{getString(R.string.confirm)},
                            null,
                            MPAlertDialog.Style.Alert,
                            new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object item, int position) {
                                    // Position 0 is the only item, the confirm button, so only it
                                    // closes the screen without saving.
                                    if (position == 0) {
                                        finish();
                                    }
                                }
                            }).show();
                } else {
                    finish();
                }
            }

            @Override
            public void onRightButtonClick() {
                presenter.updateWordAd();
            }
        });
    }

    @Override
    public void initEvents() {
        super.initEvents();
        //初始化textWatcher
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change re-runs initViews, which sets the title, icons and callback on
                // the navigation bar again.
                initViews();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initViews();
            }
        };
        cetWordAd.addTextChangedListener(textWatcher);
    }

    /**
     * 设置文案是否改变
     * @return boolean
     */
    private boolean isChgText(){
        // While text is null, because the app was offline or the query did not succeed, equals
        // returns false and any content, even an empty field, counts as a change, so cancel always
        // prompts.
        return !getText().equals(this.text);
    }

    @Override
    protected WordAdPresenter initPresenter() {
        return new WordAdPresenter();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public String getText() {
        return cetWordAd.getText().toString();
    }

    @Override
    public void updateWordAdSuccess() {
        finish();
    }

    @Override
    public void queryWordAdTextSuccess(String text) {
        // The field is set before text is recorded; afterwards both hold the same value, so
        // isChgText returns false until the user edits.
        cetWordAd.setText(text);
        this.text = text;
    }
}
