/*
 * Drives the queue-ticket print-template screen and its chooser against a backend that keeps one
 * shop for the whole JVM. serverStatus fetches the shop status and keeps the first one a test sees
 * as seedStatus. After each test, restoreShop writes back the seed status's config and remark and
 * resets the applied-template relation, so the next test starts from the same shop. Each test
 * clicks QueuePrintSettingActivity, answers the activities it starts (chooser, gallery, crop)
 * through the shadow activity, saves, and then checks the server's config, remark and template
 * list. params builds the request map the template endpoints take.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.MultiApplyTmplBean;
import com.elnolin.firequeue.entity.PrintTemplateSetting;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.setting.queuelist.view.QueuePrintSettingActivity;
import com.elnolin.firequeue.module.setting.queuelist.view.QueuePrintTemplateActivity;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.utils.FileUtils;
import com.elnolin.firequeue.utils.GsonUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The queue-ticket print template: built-in templates with their images uploaded, the remark, the
 * shop's applied template, and the template chooser, against the backend replacement.
 */
public class QueuePrintSettingTest extends AppTestCase {
    /**
     * The shop id used by every server call here and by the custom image path.
     */
    private static final String ENTITY = "e1000001";
    /**
     * Null until serverStatus first runs. restoreShop does nothing while it is null.
     */
    private ShopStatusDO seedStatus;

    private ShopStatusDO serverStatus() {
        ShopStatusDO status = ApiManager.getInstance().getSettingServerApi().getQueueStatus(ENTITY).toBlocking().first().getData();
        // Only the first call stores its result, so statuses fetched after a save never replace
        // the baseline.
        if (seedStatus == null) {
            seedStatus = status;
        }
        return status;
    }

    /** The shop lives on the backend for the whole test JVM: put back what a test saved. */
    @After
    public void restoreShop() {
        if (seedStatus != null) {
            ApiManager.getInstance().getSettingServerApi().updateShopConfig(ENTITY, seedStatus.getConf()).toBlocking().first();
            ApiManager.getInstance().getSettingServerApi().updateShopRemark(seedStatus.getQueueRemark()).toBlocking().first();
            // The relation is reset along with config and remark because some tests put an applied
            // template in use.
            ApiManager.getInstance().getBossGateWayServerApi().updateApplyRelationUse(params("")).toBlocking().first();
        }
    }

    @Test
    public void aQrTemplateUploadsItsCroppedImageAndSavesWithTheRemark() throws Exception {
        logIn();
        serverStatus();
        // the shop had its applied template in use: a built-in one takes its place
        ApiManager.getInstance().getBossGateWayServerApi().updateApplyRelationUse(params("tmpl-1")).toBlocking().first();
        QueuePrintSettingActivity a = Robolectric.buildActivity(QueuePrintSettingActivity.class).setup().get();
        idle(1500);
        // The screen opens on the default built-in label even though an applied template is in
        // use.
        assertEquals(a.getString(R.string.text_default), text(a, R.id.tv_print_templet));

        // the chooser hands back template 2 (QR)
        a.findViewById(R.id.view_choose_print_templte).performClick();
        Intent choose = Shadows.shadowOf(a).getNextStartedActivity();
        // The chooser request carries template_type 1 at this point.
        assertEquals(1, choose.getIntExtra("template_type", 0));
        // Answers for the chooser with type 2. The label becomes the QR one and the upload area
        // appears.
        Shadows.shadowOf(a).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("template_type", 2));
        assertEquals(a.getString(R.string.template_qr), text(a, R.id.tv_print_templet));
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_upload_qr).getVisibility());

        // pick, crop (the crop app writes the file the screen names), upload
        a.findViewById(R.id.view_add_qr_image).performClick();
        Intent pick = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result is a content URI. The screen then starts the crop action with its own
        // output file.
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop output file comes from EXTRA_OUTPUT. The test writes the PNG there itself, in
        // place of a crop app.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        byte[] png = png();
        // The folder may not exist yet, and FileOutputStream does not create it.
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(png);
        }
        // The crop result carries no data. The screen reads the file it named.
        Shadows.shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        idle(1500);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_print_template_show).getVisibility());
        String qrUrl = AppSetting.Setting.getPrinTemplateSetting(a).getQrUrl();
        assertNotNull(qrUrl);
        // The uploaded image is fetched back from its URL and must match byte for byte.
        assertArrayEquals(png, download(qrUrl));

        ((EditText) a.findViewById(R.id.edit_custom_qr_title)).setText("Scan to follow us");
        ((EditText) a.findViewById(R.id.edit_shop_name)).setText("Old Street Hotpot");
        ((EditText) a.findViewById(R.id.edit_shop_mobile)).setText("0571-88880000");
        ((EditText) a.findViewById(R.id.edit_print_templte_mark)).setText("Please wait for your number");
        // The navbar's right action saves. The activity finishes only after a successful save.
        a.findViewById(R.id.tv_navbar_right).performClick();
        idle(2000);
        assertTrue(a.isFinishing());

        ShopStatusDO status = serverStatus();
        assertEquals("Please wait for your number", status.getQueueRemark());
        // The shop config is a JSON string of LocalSetting, and the template settings are nested
        // inside it.
        PrintTemplateSetting saved = GsonUtils.gson().fromJson(status.getConf(), LocalSetting.class).getPrintTemplateSetting();
        assertEquals(2, saved.getTemplateType());
        assertEquals(qrUrl, saved.getQrUrl());
        assertEquals("Scan to follow us", saved.getCustomTitle());
        assertEquals("Old Street Hotpot", saved.getShopName());
        assertEquals("0571-88880000", saved.getShopMobile());
        // Saving a built-in template clears the applied-template flag both locally and on the
        // server.
        assertFalse(AppSetting.PrintTemplateData.getUseApplyStatus(a));
        assertFalse(ApiManager.getInstance().getBossGateWayServerApi().getMultiApplyTmplList(params(null))
                .toBlocking().first().getData().getData().get(0).used);
    }

    @Test
    public void theShopsAppliedTemplateIsChosenAndPutInUse() {
        logIn();
        serverStatus();
        List<MultiApplyTmplBean> templates = ApiManager.getInstance().getBossGateWayServerApi()
                .getMultiApplyTmplList(params(null)).toBlocking().first().getData().getData();
        // Stores the server's template list locally, the way the app keeps it, so the chooser can
        // offer it.
        AppSetting.PrintTemplateData.add(FireQueueApplication.getInstance(), templates);
        MultiApplyTmplBean offered = templates.get(0);

        QueuePrintSettingActivity a = Robolectric.buildActivity(QueuePrintSettingActivity.class).setup().get();
        idle(1500);
        a.findViewById(R.id.view_choose_print_templte).performClick();
        Intent choose = Shadows.shadowOf(a).getNextStartedActivity();
        QueuePrintTemplateActivity chooser = Robolectric.buildActivity(QueuePrintTemplateActivity.class, choose).setup().get();
        ViewPager pages = chooser.findViewById(R.id.viewPager_queue_template);
        // Seven pages, starting at 0. Page index plus one is the template type: page 6 returns
        // type 7, the applied template.
        assertEquals(7, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
        pages.setCurrentItem(6);
        chooser.findViewById(R.id.tv_navbar_right).performClick();
        assertTrue(chooser.isFinishing());
        Intent chosen = Shadows.shadowOf(chooser).getResultIntent();
        assertEquals(7, chosen.getIntExtra("template_type", 0));
        assertEquals(offered.tmplId, chosen.getStringExtra("tmplId"));
        // The remark extra is the template's remark lines joined with "\n".
        assertEquals(String.join("\n", offered.multiRemarkList), chosen.getStringExtra("remark"));

        Shadows.shadowOf(a).receiveResult(choose, Activity.RESULT_OK, chosen);
        assertEquals(offered.name, text(a, R.id.tv_print_templet));
        EditText remark = a.findViewById(R.id.edit_print_templte_mark);
        assertEquals(chosen.getStringExtra("remark"), remark.getText().toString());
        // The remark comes from the applied template, so the field stops taking focus.
        assertFalse(remark.isFocusable());

        ((EditText) a.findViewById(R.id.edit_shop_name)).setText("Old Street Hotpot");
        ((EditText) a.findViewById(R.id.edit_shop_mobile)).setText("0571-88880000");
        a.findViewById(R.id.tv_navbar_right).performClick();
        idle(2000);
        assertTrue(a.isFinishing());
        // Saving an applied template sets the use flag locally and marks it used on the server.
        assertTrue(AppSetting.PrintTemplateData.getUseApplyStatus(a));
        List<MultiApplyTmplBean> after = ApiManager.getInstance().getBossGateWayServerApi()
                .getMultiApplyTmplList(params(null)).toBlocking().first().getData().getData();
        assertTrue(after.get(0).used);
        assertEquals(7, GsonUtils.gson().fromJson(serverStatus().getConf(), LocalSetting.class)
                .getPrintTemplateSetting().getTemplateType());

        // the chooser opens on the template in use
        QueuePrintTemplateActivity again = Robolectric.buildActivity(QueuePrintTemplateActivity.class,
                new Intent().putExtra("template_type", 1)).setup().get();
        // Opened with type 1, the chooser still lands on page 6 because the applied template is
        // now in use.
        assertEquals(6, ((ViewPager) again.findViewById(R.id.viewPager_queue_template)).getCurrentItem());
    }

    @Test
    public void aTemplateSavedOnAnotherPadIsShownWithItsImageFetched() {
        logIn();
        serverStatus();
        PrintTemplateSetting remote = new PrintTemplateSetting();
        remote.setTemplateType(3);
        // The image lives on the backend replacement's file path. The screen must download it to
        // show it.
        remote.setCustomImageUrl(backend.getBaseUrl() + "/stub/files/shop-logo.png");
        remote.setCustomImageFilename("remote-logo");
        LocalSetting conf = GsonUtils.gson().fromJson(seedStatus.getConf(), LocalSetting.class);
        conf.setPrintTemplateSetting(remote);
        // The changed config is sent in its toString form.
        ApiManager.getInstance().getSettingServerApi().updateShopConfig(ENTITY, conf.toString()).toBlocking().first();

        QueuePrintSettingActivity a = Robolectric.buildActivity(QueuePrintSettingActivity.class).setup().get();
        // A longer idle gives the image download time to finish.
        idle(2500);
        // The image is saved under the shop's custom image path, using the filename from the
        // config.
        assertTrue(new File(FileUtils.getCustomImagePath(ENTITY, "remote-logo")).length() > 0);
        assertEquals(a.getString(R.string.template_cuatom_img), text(a, R.id.tv_print_templet));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_print_template_show).getVisibility());
        // An image is already present, so the add-image button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.view_add_custom_image).getVisibility());
    }

    @Test
    public void savingNeedsTheTitleImageAndShopDetailsOfTheTemplate() {
        logIn();
        serverStatus();
        QueuePrintSettingActivity a = Robolectric.buildActivity(QueuePrintSettingActivity.class).setup().get();
        idle(1500);
        ((EditText) a.findViewById(R.id.edit_shop_mobile)).setText("");
        a.findViewById(R.id.tv_navbar_right).performClick();
        idle(400);
        // With the mobile emptied, the shop name and phone check fails first.
        assertEquals(a.getString(R.string.shop_name_and_tel_not_null), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.view_choose_print_templte).performClick();
        Shadows.shadowOf(a).receiveResult(Shadows.shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("template_type", 2));
        a.findViewById(R.id.tv_navbar_right).performClick();
        idle(400);
        // Type 2 with no custom title fails on the title before the image is checked.
        assertEquals(a.getString(R.string.custom_title_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_custom_qr_title)).setText("Scan");
        a.findViewById(R.id.tv_navbar_right).performClick();
        idle(400);
        // With the title filled in, the missing QR image is the next failure.
        assertEquals(a.getString(R.string.please_select_picture), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.view_choose_print_templte).performClick();
        Shadows.shadowOf(a).receiveResult(Shadows.shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("template_type", 6));
        a.findViewById(R.id.tv_navbar_right).performClick();
        idle(400);
        // Type 6 fails on its own image check. Through all four failures the screen stays open and
        // the server remark keeps its seed value.
        assertEquals(a.getString(R.string.choose_left_pic), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(seedStatus.getQueueRemark(), serverStatus().getQueueRemark());
    }

    private static Map<String, Object> params(String tmplId) {
        // tmplId is left out when null, which the list queries rely on. Any other value, empty
        // included, is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("entityId", ENTITY);
        params.put("tmplType", "PAD_QUEUE_TAKEOUT");
        if (tmplId != null) {
            params.put("tmplId", tmplId);
        }
        return params;
    }

    private static byte[] png() {
        // A 30 × 30 square filled with one colour. PNG is lossless, so the quality argument of 100
        // has no effect.
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1565C0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static byte[] download(String url) throws Exception {
        // Uses Java 9's readAllBytes. The stream is closed even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
