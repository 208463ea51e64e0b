/*
 * Loads an image into an HsFrescoImageView through Fresco, using settings fixed when the loader is
 * built. The Builder collects options, with -1 or zero meaning "unset", and the private
 * constructor swaps several unset values for defaults from HsImageDefaultConfig. Each String or
 * resource-id overload turns its argument into a Uri and calls the matching Uri overload. That
 * overload validates the view and Uri, then calls fetchImage. fetchImage first changes the view's
 * existing hierarchy, then builds an ImageRequest and a controller that reuses the view's old one,
 * and finally sets that controller on the view.
 */
package com.hs.libs.frescoimageview.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.hs.libs.frescoimageview.callback.HsImageLoadCallBack;
import com.hs.libs.frescoimageview.callback.HsImageLoadListener;
import com.hs.libs.frescoimageview.config.HsImageDefaultConfig;
import com.hs.libs.frescoimageview.util.HsParamCheckUtil;
import com.hs.libs.frescoimageview.util.HsUriUtils;
import com.hs.libs.frescoimageview.view.HsFrescoImageView;

/**
 * <p>
 * 功能描述：SimpleDraweeViewImageLoader实现
 * </p>
 */
public class HsFrescoImageLoader extends HsLoader<HsFrescoImageView>{
    /**
     * Used to resolve every drawable resource id into a Drawable during fetchImage and
     * buildOverlay.
     */
    private Context context;
    private boolean autoRotateEnabled;
    private int fadeDuration;
    private Postprocessor postprocessor;
    /**
     * For the overlay, progress and pressed ids, -1 means no drawable. For the failure,
     * placeholder and retry ids, -1 has already been replaced by a default in the constructor.
     */
    private int failureDrawableResId;
    /**
     * Low-resolution Uri handed to the controller alongside the main request; stays null unless
     * the Builder set it.
     */
    private Uri lowImageUril;
    private int placeholderImageResId;
    private int overlayDrawableResId;
    private int progressDrawableResId;
    private int retryDrawableResId;
    private int pressedDrawableResId;
    /**
     * Zero means no resize; fetchImage applies the pair only when both are positive.
     */
    private int resizeWidth,resizeHeight;
    private ScalingUtils.ScaleType scaleType;
    private boolean autoPlayAnimations;
    private boolean tapToRetryEnabled;
    /**
     * Only used when asCircle is false and the value is positive.
     */
    private float roundedCornerRadius;
    private boolean asCircle;

    /**
     * Normalises Builder values: for example fadeDuration 0 or -5 becomes 300, resizeWidth -10
     * becomes 0, and a radius of -2f becomes 0. Only an id of exactly -1 selects a default
     * drawable.
     */
    private HsFrescoImageLoader(Builder builder){
        this.context = builder.context;
        this.autoRotateEnabled = builder.autoRotateEnabled;
        this.fadeDuration = builder.fadeDuration <= 0 ? 300 : builder.fadeDuration;
        this.failureDrawableResId = builder.failureDrawableResId == -1 ?HsImageDefaultConfig.DEFAULT_ERR : builder.failureDrawableResId;
        this.placeholderImageResId = builder.placeholderImageResId == -1 ? HsImageDefaultConfig.DEFAULT_LOADING : builder.placeholderImageResId;
        this.overlayDrawableResId = builder.overlayDrawableResId;
        this.progressDrawableResId = builder.progressDrawableResId;
        this.retryDrawableResId = builder.retryDrawableResId == -1 ? HsImageDefaultConfig.DEFAULT_RETRY : builder.retryDrawableResId;
        this.pressedDrawableResId = builder.pressedDrawableResId;
        this.autoPlayAnimations = builder.autoPlayAnimations;
        this.tapToRetryEnabled = builder.tapToRetryEnabled;
        this.asCircle = builder.asCircle;
        this.lowImageUril = builder.lowImageUril;
        this.resizeWidth = builder.resizeWidth <= 0 ? 0 : builder.resizeWidth;
        this.resizeHeight = builder.resizeHeight <= 0 ? 0 : builder.resizeHeight;
        // The same scale type is also used for the failure image in fetchImage.
        this.scaleType = builder.scaleType == null ? HsImageDefaultConfig.DEFAULT_ACTUAL_IMAGE_SCALE_TYPE : builder.scaleType;
        this.roundedCornerRadius = builder.roundedCornerRadius <= 0 ? 0 :  builder.roundedCornerRadius;
        this.postprocessor = builder.postprocessor;
    }

    /**
     * Sole way to obtain a Builder, whose constructor is private.
     */
    public static Builder newLoadBuilder(Context context){
        return new Builder(context);
    }

    /**
     * A null callback is passed on to HsImageLoadListener.newInstance, so this call differs from
     * the callback overload only in that argument.
     */
    @Override
    public void load(HsFrescoImageView imageView, Uri targetUri){
        checkVaild(imageView, targetUri);
        fetchImage(imageView,targetUri,null);
    }

    @Override
    public void load(HsFrescoImageView imageView, String url){
        // The String is parsed first; validation then happens in the Uri overload on the parsed
        // result.
        load(imageView, HsUriUtils.parseUri(url));
    }

    @Override
    public void load(HsFrescoImageView imageView, int resId){
        // The resource id becomes a Uri and follows the same validation and fetch path.
        load(imageView, HsUriUtils.parseUriFromResId(resId));
    }

    @Override
    public void load(HsFrescoImageView imageView, Uri targetUri, HsImageLoadCallBack<ImageInfo> callBack){
        // Same path as the no-callback overload, but the callback reaches the controller listener.
        checkVaild(imageView, targetUri);
        fetchImage(imageView, targetUri, callBack);
    }

    @Override
    public void load(HsFrescoImageView imageView, String url, HsImageLoadCallBack<ImageInfo> callBack){
        load(imageView, HsUriUtils.parseUri(url),callBack);
    }

    @Override
    public void load(HsFrescoImageView imageView, int resId, HsImageLoadCallBack<ImageInfo> callBack){
        load(imageView, HsUriUtils.parseUriFromResId(resId),callBack);
    }

    /**
     * Combines the overlay and pressed drawables. If both ids are set, the result is a
     * LayerDrawable with the pressed state drawn above the overlay. With only the overlay, it is
     * the overlay itself; with only pressed, it is the StateListDrawable. With neither, it returns
     * null, although fetchImage calls it only when at least one id is set.
     */
    private Drawable buildOverlay(){
        Drawable overlay = overlayDrawableResId != -1 ? context.getResources().getDrawable(overlayDrawableResId) : null;
        if(pressedDrawableResId == -1) {
            return overlay;
        }
        // The list has only a pressed state, so this layer shows a drawable only while the view is
        // pressed.
        StateListDrawable pressed = new StateListDrawable();
        pressed.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(pressedDrawableResId));
        return overlay == null ? pressed : new LayerDrawable(new Drawable[]{overlay, pressed});
    }

    /**
     * Both checks are delegated to HsParamCheckUtil before any hierarchy or request work starts.
     */
    private void checkVaild(HsFrescoImageView imageView, Uri uri){
        HsParamCheckUtil.checkNotNull(imageView);
        HsParamCheckUtil.checkUriIsLegal(uri);
    }

    /**
     * Every setting is written into the view's own hierarchy, which persists between loads.
     * Anything this loader skips keeps its earlier value: an id of -1, no circle, or a radius of 0
     * leaves the drawable or rounding from a previous load on the same view in place.
     */
    private void fetchImage(HsFrescoImageView imageView, Uri targetUri, HsImageLoadCallBack<ImageInfo> callBack){
        GenericDraweeHierarchy builder = imageView.getHierarchy();
        builder.setFadeDuration(fadeDuration);
        // Circle takes priority; a corner radius is ignored whenever asCircle is true.
        if(asCircle){//设置图片为圆形
            builder.setRoundingParams(RoundingParams.asCircle());
        } else{
            if (roundedCornerRadius > 0) {//设置为圆角
                builder.setRoundingParams(RoundingParams.fromCornersRadius(roundedCornerRadius));
            }
        }

        //设置实际展示图片的ScaleType
        builder.setActualImageScaleType(scaleType);
        // The placeholder is always centre-cropped, whatever scaleType is configured.
        if(placeholderImageResId != -1) {
            builder.setPlaceholderImage(context.getResources().getDrawable(placeholderImageResId), ScalingUtils.ScaleType.CENTER_CROP);//设置初始加载Drawable
        }

        if(retryDrawableResId != -1) {
            builder.setRetryImage(context.getResources().getDrawable(retryDrawableResId));//设置加载失败时重试Drawable
        }

        if(failureDrawableResId != -1) {
            // Unlike the placeholder, the failure image follows the configured scaleType.
            builder.setFailureImage(context.getResources().getDrawable(failureDrawableResId), scaleType);//设置加载失败Drawable
        }

        if(progressDrawableResId != -1) {
            builder.setProgressBarImage(context.getResources().getDrawable(progressDrawableResId));//设置进度条Drawable
        }

        //设置覆盖层及按压状态Drawable
        if(overlayDrawableResId != -1 || pressedDrawableResId != -1) {
            // Only reached when at least one of the two ids is set, so buildOverlay does not
            // return null here.
            builder.setOverlayImage(buildOverlay());
        }

        // The request is built fresh on each call, so per-request options come only from this
        // loader's fields.
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(targetUri);
        imageRequestBuilder.setAutoRotateEnabled(autoRotateEnabled);

        //添加后置处理器
        if(postprocessor != null) {
            imageRequestBuilder.setPostprocessor(postprocessor);
        }

        //动态调整待加载图片大小
        if(resizeWidth > 0 && resizeHeight > 0) {
            // Both sides must be positive: for example 200 by 0 gives no ResizeOptions and the
            // image decodes at its own size.
            imageRequestBuilder.setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight));
        }
        // The built request is passed to the controller below together with a low-resolution
        // request made from lowImageUril.
        ImageRequest request = imageRequestBuilder.build();

        //构造DraweeController
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())//复用之前的DraweeController
                .setAutoPlayAnimations(autoPlayAnimations)
                .setTapToRetryEnabled(tapToRetryEnabled)//设置加载失败后重试
                .setImageRequest(request)
                .setLowResImageRequest(ImageRequest.fromUri(lowImageUril))
                .setControllerListener(HsImageLoadListener.newInstance(callBack))
                .build();

        // Attaching the controller makes the view use the new request; the old controller passed
        // above lets Fresco reuse it rather than create a fresh one.
        imageView.setController(controller);
    }

    /**
     * Holds options until build. Drawable ids start at -1, numeric options at zero and scaleType
     * at null, and the loader constructor turns these into final values. Each setter returns this
     * for chaining, and a repeated setter keeps the last value.
     */
    public static final class Builder{
        private Context context;
        private boolean autoRotateEnabled = false;
        private int fadeDuration;
        private int failureDrawableResId = -1;
        private Uri lowImageUril;
        private int placeholderImageResId = -1;
        private int overlayDrawableResId = -1;
        private int progressDrawableResId = -1;
        private int retryDrawableResId = -1;
        private int pressedDrawableResId = -1;
        private boolean autoPlayAnimations = false;
        private int resizeWidth,resizeHeight;
        private ScalingUtils.ScaleType scaleType;
        private boolean tapToRetryEnabled = false;
        private float roundedCornerRadius;
        private boolean asCircle = false;
        private Postprocessor postprocessor;

        /**
         * Only newLoadBuilder calls this, so every Builder carries the Context later used to
         * resolve drawables.
         */
        private Builder(Context context){
            this.context = context;
        }

        /**
         * 设置是否自动旋转图片。默认为false
         * @param autoRotate
         * @return
         */
        public Builder withAutoRotateEnabled(boolean autoRotate){
            this.autoRotateEnabled = autoRotate;
            return this;
        }

        /**
         * 设置过渡动画所需时间，单位ms。
         * @param fadeDuration
         * @return
         */
        public Builder withFadeDuration(int fadeDuration){
            // Values of zero or below become 300 ms when build runs.
            this.fadeDuration = fadeDuration;
            return this;
        }

        /**
         * 设置失败后显示的图片
         * @param failureDrawableResId
         * @return
         */
        public Builder withFailureDrawable(int failureDrawableResId){
            // Passing -1 selects HsImageDefaultConfig.DEFAULT_ERR.
            this.failureDrawableResId = failureDrawableResId;
            return this;
        }

        /**
         * 原始图像加载之前显示的Drawable
         * @param placeholderImageResId
         * @return
         */
        public Builder withplaceholderDrawable(int placeholderImageResId){
            // Passing -1 selects HsImageDefaultConfig.DEFAULT_LOADING.
            this.placeholderImageResId = placeholderImageResId;
            return this;
        }

        /**
         * 设置被装饰的Drawable。
         * @param overlayDrawableResId
         * @return
         */
        public Builder withOverlayDrawable(int overlayDrawableResId){
            // Passing -1 means no overlay unless a pressed drawable is also set.
            this.overlayDrawableResId = overlayDrawableResId;
            return this;
        }

        /**
         * 设置加载进度条的Drawable。
         * @param progressDrawableResId
         * @return
         */
        public Builder withProgressDrawable(int progressDrawableResId){
            this.progressDrawableResId = progressDrawableResId;
            return this;
        }

        /**
         * 设置重试加载的Drawable
         * @param retryDrawableResId
         * @return
         */
        public Builder withRetryDrawable(int retryDrawableResId){
            // Passing -1 selects HsImageDefaultConfig.DEFAULT_RETRY.
            this.retryDrawableResId = retryDrawableResId;
            return this;
        }

        /**
         * 设置图片按压样式。
         * @param pressedDrawableResId
         * @return
         */
        public Builder withPressedDrawable(int pressedDrawableResId){
            // Passing -1 means no pressed state; when set, it is combined with any overlay in
            // buildOverlay.
            this.pressedDrawableResId = pressedDrawableResId;
            return this;
        }

        /**
         * 设置图片在解码前调整到的宽度
         * @param width
         * @return
         */
        public Builder withResizeWidth(int width){
            // Has no effect unless the height is also set to a positive value.
            this.resizeWidth = width;
            return this;
        }

        /**
         * 设置图片在解码前调整到的高度
         * @param height
         * @return
         */
        public Builder withResizeHeight(int height){
            this.resizeHeight = height;
            return this;
        }

        /**
         * 设置缩放类型
         * @param scaleType ScalingUtils.ScaleType
         * @return
         */
        public Builder withScaleType(ScalingUtils.ScaleType scaleType){
            // Passing null falls back to HsImageDefaultConfig.DEFAULT_ACTUAL_IMAGE_SCALE_TYPE.
            this.scaleType = scaleType;
            return this;
        }

        /**
         * 设置圆角大小
         * @param roundedCornerRadius
         * @return
         */
        public Builder withRoundedCornerRadius(float roundedCornerRadius){
            // Values of zero or below mean square corners; ignored when asCircle is true.
            this.roundedCornerRadius = roundedCornerRadius;
            return this;
        }

        /**
         * 设置自动播放动画的标志
         * @param autoPlayAnimations
         * @return
         */
        public Builder withAutoPlayAnimations(boolean autoPlayAnimations){
            this.autoPlayAnimations = autoPlayAnimations;
            return this;
        }

        /**
         * 设置图片加载失败后是否能点击重试加载
         * @param tapToRetryEnabled
         * @return
         */
        public Builder withTapToRetryEnabled(boolean tapToRetryEnabled){
            this.tapToRetryEnabled = tapToRetryEnabled;
            return this;
        }

        /**
         * 设置后置处理器
         * @param postprocessor 后置处理器
         * @return
         */
        public Builder withPostprocessor(Postprocessor postprocessor){
            this.postprocessor = postprocessor;
            return this;
        }

        /**
         * 设置圆角为圆形
         * @param asCircle
         * @return
         */
        public Builder asCircle(boolean asCircle){
            // When true, this overrides any rounded corner radius.
            this.asCircle = asCircle;
            return this;
        }

        /**
         * 设置待加载的low版本图片，一般先加载该图片，显示出来后再加载high版本的图片
         * @param lowImageUril
         * @return
         */
        public Builder withLowImageUri(Uri lowImageUril){
            this.lowImageUril = lowImageUril;
            return this;
        }

        public Builder withLowImageUri(String imageUrl){
            // The String is parsed as soon as this is called, not when an image loads.
            this.lowImageUril = HsUriUtils.parseUri(imageUrl);
            return this;
        }

        public Builder withLowImageUri(int resId){
            // The resource id is turned into a Uri immediately, the same way load does for its
            // main image.
            this.lowImageUril = HsUriUtils.parseUriFromResId(resId);
            return this;
        }

        /**
         * Values are copied into the new loader, so changing this Builder afterwards does not
         * affect loaders already built.
         */
        public HsFrescoImageLoader build(){
            return new HsFrescoImageLoader(this);
        }
    }
}
