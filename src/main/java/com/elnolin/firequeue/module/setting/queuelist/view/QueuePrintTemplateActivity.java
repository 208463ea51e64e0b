/*
 * Lets the user pick a queue print template by swiping through preview pages, then returns the
 * choice to the calling screen. Six built-in previews come first, followed by one page per
 * template stored in local settings. The starting page comes from the template_type extra, or from
 * a stored template flagged as used. The incoming type is decremented to get a page index, and the
 * selected page is incremented back to a type. Choosing a stored template also returns its id, its
 * name and its remark lines joined together.
 */
package com.elnolin.firequeue.module.setting.queuelist.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.MultiApplyTmplBean;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.base.view.BaseView;
import com.elnolin.firequeue.utils.ImageLoadUtils;
import com.elnolin.firequeue.widget.IndicatorView;
import com.elnolin.firequeue.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板选择
 */
public class QueuePrintTemplateActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {


    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.viewPager_queue_template)
    ViewPager viewPager;
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;
    /**
     * Pages in pager order; the page at index i stands for template type i + 1.
     */
    private List<View> templateViews;
    /**
     * One-based template type received from the caller. It defaults to 1, the first page.
     */
    private int chooseType;
    /**
     * Templates read from local settings; the template at index k is shown on page 6 + k.
     */
    private List<MultiApplyTmplBean> multiApplyTmplBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_template);
        ButterKnife.bind(this);
        // Loaded before initVariables and initViews run; initViews needs this list to build the
        // extra pages and find the used template.
        List<MultiApplyTmplBean> list = AppSetting.PrintTemplateData.getPrintTemplateData(this);
        if(list != null && !list.isEmpty()){
            multiApplyTmplBeans.addAll(list);
        }
        initVariables();
        initViews();
        initEvents();

    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    protected BasePresenter<BaseView> initPresenter() {
        // A plain base presenter, because this screen makes no requests and only reads local data.
        return new BasePresenter<>();
    }

    @Override
    public void initVariables() {
        chooseType = getIntent().getIntExtra("template_type", 1);
    }

    @Override
    public void initViews() {
        templateViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Zero-based starting page; for example, template_type 3 opens page 2.
        int type = chooseType - 1;

        if (TextUtils.equals("ralsalor", "novotill")){
            View noImageView = inflater.inflate(R.layout.view_queue_template_show_no_image, null);
            templateViews.add(noImageView);
        } else {
            View defaultView = inflater.inflate(R.layout.view_queue_template_show_defalut, null);
            View noTip = inflater.inflate(R.layout.view_queue_template_show_no_tip, null);
            View queue = inflater.inflate(R.layout.view_queue_template_show_qr, null);
            View image = inflater.inflate(R.layout.view_queue_template_show_image, null);
            View noImageView = inflater.inflate(R.layout.view_queue_template_show_no_image, null);
            View customLayout = inflater.inflate(R.layout.view_queue_template_show_custom, null);

            // The order of these add calls fixes page indices 0 to 5, and so types 1 to 6,
            // whatever order the layouts were inflated in.
            templateViews.add(defaultView);
            templateViews.add(queue);
            templateViews.add(image);
            templateViews.add(noTip);
            templateViews.add(noImageView);
            templateViews.add(customLayout);

            //门店中的模板，动态展示
            if(!multiApplyTmplBeans.isEmpty()){
                // The first stored template lands on page 6, which matches position - 6 in the
                // select handler.
                int tempType = 6; //从线上获取的模板type默认从6开始往后走
                for(int i = 0 ; i < multiApplyTmplBeans.size(); i++){
                    MultiApplyTmplBean multiApplyTmplBean = multiApplyTmplBeans.get(i);
                    if(multiApplyTmplBean.used){ //当前模版已选中
                        // A used template overrides the requested page, and if several are flagged
                        // the last one wins. With two stored templates where the second is used,
                        // type becomes 7.
                        type = tempType;
                    }
                    View appleTemplateView = inflater.inflate(R.layout.view_queue_template_show_apply_from_store, null);
                    ImageView imageView = (ImageView) appleTemplateView.findViewById(R.id.img);
                    ImageLoadUtils.showImage(this, multiApplyTmplBean.previewPath, imageView);
                    templateViews.add(appleTemplateView);
                    tempType ++;
                }
            }
        }

        viewPager.setAdapter(new MyAdapter(templateViews));
        // The pager and the indicator start on the same page so that they stay in step.
        viewPager.setCurrentItem(type);
        indicatorView.setViewPager(viewPager, type);

        initNavgationBar();
    }

    @Override
    public void initEvents() {

    }

    private void initNavgationBar() {
        navBar.setCenterTitle(getString(R.string.choose_templet));
        navBar.setRightTitleWithIcon(getString(R.string.select), R.drawable.icon_print_save);
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                // Finishing without setResult leaves the caller with a canceled result.
                finish();
            }

            @Override
            public void onRightButtonClick() {
                int position = viewPager.getCurrentItem();
                Intent intent = new Intent();
                // Converts the page back to a one-based type; for example, page 7 returns
                // template_type 8.
                intent.putExtra("template_type", position + 1);
                // Pages after the six built-ins are stored templates; page 7 maps to
                // multiApplyTmplBeans index 1.
                if(position > 5){//门店中的模板
                    MultiApplyTmplBean multiApplyTmplBean = multiApplyTmplBeans.get(position - 6);
                    intent.putExtra("tmplId",multiApplyTmplBean.tmplId);
                    if(multiApplyTmplBean.multiRemarkList != null && !multiApplyTmplBean.multiRemarkList.isEmpty()){
                        StringBuffer sb = new StringBuffer();
                        // Puts line breaks only between entries, so remarks A and B become A, a
                        // break, then B, with no trailing break. A null or empty list adds no
                        // remark extra.
                        for(int i =0; i < multiApplyTmplBean.multiRemarkList.size(); i ++){
                            sb.append(multiApplyTmplBean.multiRemarkList.get(i));
                            if(i != multiApplyTmplBean.multiRemarkList.size() -1){
                                sb.append("\n");
                            }
                        }
                        intent.putExtra("remark",sb.toString());
                    }
                    intent.putExtra("name",multiApplyTmplBean.name);
                }
                // -1 is Activity.RESULT_OK.
                setResult(-1, intent);
                finish();

            }
        });
    }

    /**
     * Serves the views inflated up front. Each page object is its own view, so isViewFromObject
     * compares by identity, and pages are added and removed rather than rebuilt.
     */
    class MyAdapter extends PagerAdapter {
        List<View> views;

        public MyAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
}
