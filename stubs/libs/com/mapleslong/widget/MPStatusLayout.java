// Stand-in for the mapleslong MPStatusLayout (not served), written from its callers: a FrameLayout
// that shows its own children (status 0, content) or, over them, a state view for status
// 1 empty, 2 error, 3 no network and 4 loading: image, title and, for error and no network when a
// listener is given, a reload button calling onReloadListener.onReLoad. Images, titles, colours and
// sizes come from the global MPStatusLayoutConfig.
package com.mapleslong.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class MPStatusLayout extends FrameLayout {

    private static final int STATUS_CONTENT = 0;
    private static final int STATUS_EMPTY = 1;
    private static final int STATUS_ERROR = 2;
    private static final int STATUS_NO_NETWORK = 3;
    private static final int STATUS_LOADING = 4;

    private LinearLayout statusView;
    private ImageView statusImage;
    private TextView statusTitle;
    private TextView reloadButton;

    public MPStatusLayout(Context context) {
        this(context, null);
    }

    public MPStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(int status) {
        setStatus(status, null);
    }

    public void setStatus(int status, final onReloadListener listener) {
        if (statusView == null) {
            createStatusView();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusView) {
                child.setVisibility(status == STATUS_CONTENT ? VISIBLE : INVISIBLE);
            }
        }
        if (status == STATUS_CONTENT) {
            statusView.setVisibility(GONE);
            return;
        }
        int image;
        String title;
        switch (status) {
            case STATUS_EMPTY:
                image = MPStatusLayoutConfig.emptyImage;
                title = MPStatusLayoutConfig.emptyTitle;
                break;
            case STATUS_ERROR:
                image = MPStatusLayoutConfig.errorImage;
                title = MPStatusLayoutConfig.errorTitle;
                break;
            case STATUS_NO_NETWORK:
                image = MPStatusLayoutConfig.noNetworkImage;
                title = MPStatusLayoutConfig.noNetworkTitle;
                break;
            case STATUS_LOADING:
            default:
                image = MPStatusLayoutConfig.loadingImage;
                title = MPStatusLayoutConfig.loadingTitle;
                break;
        }
        statusImage.setImageResource(image);
        Drawable drawable = statusImage.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        statusTitle.setText(title);
        applyTextStyle(statusTitle, MPStatusLayoutConfig.textTipColor, MPStatusLayoutConfig.textTipSize);

        boolean canReload = listener != null && (status == STATUS_ERROR || status == STATUS_NO_NETWORK);
        reloadButton.setVisibility(canReload ? VISIBLE : GONE);
        if (canReload) {
            reloadButton.setText(MPStatusLayoutConfig.reloadButtonText);
            applyTextStyle(reloadButton, MPStatusLayoutConfig.reloadTextColor, MPStatusLayoutConfig.reloadTextSize);
            if (MPStatusLayoutConfig.reloadBackground != 0) {
                reloadButton.setBackgroundResource(MPStatusLayoutConfig.reloadBackground);
            }
            reloadButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReLoad(v);
                }
            });
        }
        statusView.setVisibility(VISIBLE);
        statusView.bringToFront();
    }

    private void createStatusView() {
        Context context = getContext();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        statusView = new LinearLayout(context);
        statusView.setOrientation(LinearLayout.VERTICAL);
        statusView.setGravity(Gravity.CENTER);
        statusImage = new ImageView(context);
        statusView.addView(statusImage);
        statusTitle = new TextView(context);
        statusTitle.setGravity(Gravity.CENTER);
        statusTitle.setPadding(pad, pad, pad, pad);
        statusView.addView(statusTitle);
        reloadButton = new TextView(context);
        reloadButton.setGravity(Gravity.CENTER);
        reloadButton.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        statusView.addView(reloadButton);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void applyTextStyle(TextView tv, int colorRes, int sizeSp) {
        tv.setTextColor(colorRes != 0 ? ContextCompat.getColor(getContext(), colorRes) : Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public interface onReloadListener {
        void onReLoad(View v);
    }

    /**
     * 全局配置：每个 setter 立即修改所有 MPStatusLayout 此后显示状态时使用的默认值
     */
    public static class MPStatusLayoutConfig {

        static int textTipColor;
        static int textTipSize = 14;
        static int reloadTextColor;
        static int reloadTextSize = 14;
        static String reloadButtonText;
        static int reloadBackground;
        static int errorImage;
        static int loadingImage;
        static int emptyImage;
        static int noNetworkImage;
        static String loadingTitle;
        static String emptyTitle;
        static String noNetworkTitle;
        static String errorTitle;

        public MPStatusLayoutConfig setTextTipColor(int colorRes) {
            textTipColor = colorRes;
            return this;
        }

        public MPStatusLayoutConfig setTextTipSize(int sizeSp) {
            textTipSize = sizeSp;
            return this;
        }

        public MPStatusLayoutConfig setReloadTextColor(int colorRes) {
            reloadTextColor = colorRes;
            return this;
        }

        public MPStatusLayoutConfig setReloadTextSize(int sizeSp) {
            reloadTextSize = sizeSp;
            return this;
        }

        public MPStatusLayoutConfig setReloadButtonText(String text) {
            reloadButtonText = text;
            return this;
        }

        public MPStatusLayoutConfig setReloadBackground(int drawableRes) {
            reloadBackground = drawableRes;
            return this;
        }

        public MPStatusLayoutConfig setErrorImage(int drawableRes) {
            errorImage = drawableRes;
            return this;
        }

        public MPStatusLayoutConfig setLoadingImage(int drawableRes) {
            loadingImage = drawableRes;
            return this;
        }

        public MPStatusLayoutConfig setLoadingTitle(String title) {
            loadingTitle = title;
            return this;
        }

        public MPStatusLayoutConfig setEmptyTitle(String title) {
            emptyTitle = title;
            return this;
        }

        public MPStatusLayoutConfig setEmptyImage(int drawableRes) {
            emptyImage = drawableRes;
            return this;
        }

        public MPStatusLayoutConfig setNoNetworkTitle(String title) {
            noNetworkTitle = title;
            return this;
        }

        public MPStatusLayoutConfig setErrorTitle(String title) {
            errorTitle = title;
            return this;
        }

        public MPStatusLayoutConfig setNoNetworkImage(int drawableRes) {
            noNetworkImage = drawableRes;
            return this;
        }
    }
}
