/*
 * Lets the user pick one of five display languages from a list of rows, then applies the choice by
 * restarting the app. Each row tap passes that language's key to
 * FireQueueApplication.switchLanguage and records it in the language field. The confirm button
 * stores the key in SPUtils under "language", relaunches LoginActivity in a new cleared task and
 * ends the process. When the screen opens, the row for the current language is ticked; the left
 * button just finishes without writing the preference.
 */
package com.elnolin.firequeue.module.login.view.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.widget.NavigationBar;

public class LanguageSwitchActivity extends BaseMvpActivity<LanguageSwitchView, LanguageSwitchPresenter> implements LanguageSwitchView {
    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.ll_language)
    LinearLayout llLanguage;
    private LocalSetting mLocalSetting;
    /**
     * Row labels in the same order as the tags, the switch cases and the mTextViews indices: 0
     * follow system, 1 simplified Chinese, 2 traditional Chinese, 3 English, 4 Thai.
     */
    private String[] languageStr;
    private TextView[] mTextViews;
    /**
     * Key of the row chosen last, starting from the current language; this is the value confirm
     * saves.
     */
    private String language;
    /**
     * These keys are passed to the application, stored as preference values and compared in
     * initLanguage, so renaming one stops its row being ticked when the screen reopens.
     */
    private final static String LANGUAGE_FOLLOWING_SYSTOM = "LANGUAGE_FOLLOWING_SYSTOM";
    private final static String LANGUAGE_SIMPLIFIED_CHINESE = "LANGUAGE_SIMPLIFIED_CHINESE";
    private final static String LANGUAGE_TRADITIONAL_CHINESE = "LANGUAGE_TRADITIONAL_CHINESE";
    private final static String LANGUAGE_ENGLISH = "LANGUAGE_ENGLISH";
    private final static String LANGUAGE_THAILAND = "LANGUAGE_THAILAND";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_switch);
        ButterKnife.bind(this);
        // initVariables has to run first, because initLanguage sizes mTextViews from languageStr.
        initVariables();
        initViews();
    }

    @Override
    public void initVariables() {
        mLocalSetting = AppSetting.Setting.getLocalSetting(this);
        languageStr = new String[]{getString(R.string.following_system), getString(R.string.simplified_chinese), getString(R.string.traditional_chinese), getString(R.string.english), getString(R.string.language_thailand)};
        language = FireQueueApplication.getInstance().getCurrentLanguage();
    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.language_switch));
        navBar.setRightTitle(getString(R.string.confirm));
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                FireQueueApplication.getInstance().switchLanguageSuccess();
                // Written before the process is killed; if confirm is pressed without tapping a
                // row, the current language is saved again unchanged.
                SPUtils.put(LanguageSwitchActivity.this, "language", language);
                // Restart the app so the new language is applied everywhere
                startActivity(new Intent(LanguageSwitchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // Killing the process right after startActivity makes the relaunched LoginActivity
                // come up in a new process rather than this one.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        initLanguage();
    }

    private void initLanguage() {
        // Requires ll_language to have at least five children, all TextViews; child i becomes row
        // i and carries the Integer i as its tag.
        mTextViews = new TextView[languageStr.length];
        for (int i = 0; i < languageStr.length; i++) {
            mTextViews[i] = (TextView) llLanguage.getChildAt(i);
            mTextViews[i].setText(languageStr[i]);
            mTextViews[i].setTextColor(getResources().getColor(R.color.white));
            mTextViews[i].setTag(i);
            mTextViews[i].setGravity(Gravity.CENTER_VERTICAL);
            mTextViews[i].setBackgroundResource(R.color.white_trans10);
            mTextViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tick is cleared before one is set, so exactly one row is marked after
                    // any tap.
                    for (int j = 0; j < mTextViews.length; j++) {
                        mTextViews[j].setCompoundDrawables(null, null, null, null);
                    }
                    mTextViews[(int) v.getTag()].setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.right), null);
                    // Example: tapping row 3 calls switchLanguage(LANGUAGE_ENGLISH) and sets
                    // language to LANGUAGE_ENGLISH; since tags run only from 0 to 4, the default
                    // branch is never reached.
                    switch ((int) v.getTag()) {
                        case 0:
                            FireQueueApplication.getInstance().switchLanguage(LANGUAGE_FOLLOWING_SYSTOM);
                            language = LANGUAGE_FOLLOWING_SYSTOM;
                            break;
                        case 1:
                            FireQueueApplication.getInstance().switchLanguage(LANGUAGE_SIMPLIFIED_CHINESE);
                            language = LANGUAGE_SIMPLIFIED_CHINESE;
                            break;
                        case 2:
                            FireQueueApplication.getInstance().switchLanguage(LANGUAGE_TRADITIONAL_CHINESE);
                            language = LANGUAGE_TRADITIONAL_CHINESE;
                            break;
                        case 3:
                            FireQueueApplication.getInstance().switchLanguage(LANGUAGE_ENGLISH);
                            language = LANGUAGE_ENGLISH;
                            break;
                        case 4:
                            FireQueueApplication.getInstance().switchLanguage(LANGUAGE_THAILAND);
                            language = LANGUAGE_THAILAND;
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        // Ticks the row for the language in effect when the screen opened; a value matching no key
        // ticks nothing, and a null value makes the String switch throw NullPointerException.
        switch ((String) FireQueueApplication.getInstance().getCurrentLanguage()) {
            case LANGUAGE_FOLLOWING_SYSTOM:
                mTextViews[0].setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.right), null);
                break;
            case LANGUAGE_SIMPLIFIED_CHINESE:
                mTextViews[1].setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.right), null);
                break;
            case LANGUAGE_TRADITIONAL_CHINESE:
                mTextViews[2].setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.right), null);
                break;
            case LANGUAGE_ENGLISH:
                mTextViews[3].setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.right), null);
                break;
            case LANGUAGE_THAILAND:
                mTextViews[4].setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.right), null);
                break;
            default:
                break;
        }
    }

    @Override
    protected LanguageSwitchPresenter initPresenter() {
        return new LanguageSwitchPresenter();
    }

    @Override
    public String getEntityId() {
        return "";
    }
}
