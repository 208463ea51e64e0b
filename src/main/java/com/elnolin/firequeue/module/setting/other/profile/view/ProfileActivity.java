/*
 * Shows the signed-in account's avatar, phone, real name and sex, read once from the
 * application-wide account info. onCreate sets the layout, binds the views, then loads the account
 * before filling the views, so initViews depends on initVariables having run first. The stored sex
 * value is translated for English and Thai. The presenter is a plain base presenter with no work
 * of its own.
 */
package com.elnolin.firequeue.module.setting.other.profile.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.base.view.BaseView;
import com.elnolin.firequeue.utils.ImageLoadUtils;
import com.elnolin.firequeue.widget.NavigationBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Description：显示人员信息界面<br>
 */

public class ProfileActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * Account snapshot taken in initVariables; initViews reads every displayed field from it.
     */
    private AccountInfo mAccountInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding has to follow setContentView so the annotated fields can find their views;
        // initViews would otherwise meet null fields.
        ButterKnife.bind(this);
        initVariables();
        initViews();
    }

    @Override
    public void initVariables() {
        mAccountInfo= FireQueueApplication.getInstance().getAccountInfo();
    }

    @Override
    public void initViews() {
        initNavgationBar();
        ImageLoadUtils.showAvatar(this, mAccountInfo.getAvatarUrl(), R.drawable.default_avatar, imgAvatar);
        tvPhone.setText(mAccountInfo.getMobile());
        tvRealName.setText(mAccountInfo.getName());
        String language= FireQueueApplication.getInstance().getLanguage();
        String sex= mAccountInfo.getSex();
        // Only the values 男 and 女 are translated, and only for "en" and "th"; any other language
        // or value is shown as stored. For example, language "en" with sex 女 shows "female".
        if(language.equals("en")){
            if(sex.equals("男")){
                sex="male";
            }else if(sex.equals("女")){
                sex="female";
            }
        }else if(language.equals("th")){
            if(sex.equals("男")){
                sex="ชาย";
            }else if(sex.equals("女")){
                sex="หญิง";
            }
        }
        tvSex.setText(sex);

    }
    private void initNavgationBar() {
        navBar.setCenterTitle(getString(R.string.setting_profile));
        navBar.showLeft();
        navBar.hideRight();
        // The left button closes the screen; the right button is hidden and its callback does
        // nothing.
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }


        });
    }



    @Override
    protected BasePresenter<BaseView> initPresenter() {
        // A bare base presenter, as nothing on this screen calls into it.
        return new BasePresenter<>();
    }

    @Override
    public String getEntityId() {
        return null;
    }
}
