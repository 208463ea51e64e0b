/*
 * Drives the call-screen ad settings end to end: each test builds a settings activity under
 * Robolectric, works its views, then checks the screen and the shop data read back through api().
 * The hub starts the four ad screens. The video chooser and the library pass the current selection
 * to each other as parcelled intents. logInToTheSecondShop sets entityId before each test, and
 * restoreShop puts the shop's config, word ad, pictures and videos back afterwards so no test sees
 * another's saves.
 */
package com.elnolin.firequeue;

import static com.elnolin.firequeue.VoiceSettingsTest.SEED_CONF;
import static com.elnolin.firequeue.VoiceSettingsTest.api;
import static com.elnolin.firequeue.VoiceSettingsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolin.firequeue.entity.FileResVo;
import com.elnolin.firequeue.entity.VideoLibraryVO;
import com.elnolin.firequeue.module.setting.ad.member.view.MemberMarketingAdActivity;
import com.elnolin.firequeue.module.setting.ad.photo.view.PhotoAdActivity;
import com.elnolin.firequeue.module.setting.ad.video.choose.view.VideoChooseActivity;
import com.elnolin.firequeue.module.setting.ad.video.list.view.VideoListActivity;
import com.elnolin.firequeue.module.setting.ad.view.SettingCallAdActivity;
import com.elnolin.firequeue.module.setting.ad.word.view.WordAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/** The calling screen's ads, on shop 100002 (no word ad, pictures or videos). */
public class CallAdsTest extends AppTestCase {
    /**
     * Id of the logged-in shop, set before each test and passed to the server calls that take a
     * shop.
     */
    private String entityId;

    @Before
    public void logInToTheSecondShop() {
        entityId = logIn("100002", "admin", "abc123").getEntityId();
    }

    /**
     * JUnit runs this after every test, failed ones too, so each test starts from the same shop
     * state.
     */
    @After
    public void restoreShop() {
        api().updateShopConfig(entityId, SEED_CONF).toBlocking().first();
        api().updateWordAd(entityId, null).toBlocking().first();
        for (FileResVo picture : pictures()) {
            api().deletePicture(entityId, picture.getId()).toBlocking().first();
        }
        // Codes "0" and "1" are cleared; the video test ticks two library videos and expects a
        // cover under key "0".
        for (int code = 0; code < 2; code++) {
            api().deleteVideo(String.valueOf(code)).toBlocking().first();
        }
    }

    /**
     * The two arrays are walked in step, so a row's tap must start the screen at the same index;
     * keep their order and length matched.
     */
    @Test
    public void adHubOpensTheFourAdScreens() {
        SettingCallAdActivity hub = Robolectric.buildActivity(SettingCallAdActivity.class).setup().get();
        int[] rows = {R.id.view_word_ad_setting, R.id.view_photo_ad_setting, R.id.view_video_ad_setting,
                R.id.view_member_marketing_ad_setting};
        Class<?>[] screens = {WordAdActivity.class, PhotoAdActivity.class, VideoChooseActivity.class,
                MemberMarketingAdActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(hub.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextStarted(hub, 1000).getComponent().getClassName());
        }
    }

    /**
     * Reopening after the save shows the screen loads the stored ad on start; with the text
     * unchanged, the left button closes at once.
     */
    @Test
    public void wordAdIsSavedAndShownAgain() {
        WordAdActivity word = startWordAd();
        assertEquals("", wordField(word).getText().toString());
        wordField(word).setText("今日锅底八折");
        tap(word.findViewById(R.id.tv_navbar_right));
        waitFor(word::isFinishing, 5000);
        assertEquals("今日锅底八折", api().queryWordAdText(entityId).toBlocking().first().getData());

        word = startWordAd();
        assertEquals("今日锅底八折", wordField(word).getText().toString());
        tap(word.findViewById(R.id.tv_navbar_left));
        assertTrue("unchanged: closes without asking", word.isFinishing());
    }

    /**
     * An old ad is stored first so that emptying the field counts as a change; saving the empty
     * text must store "" rather than keep the old ad.
     */
    @Test
    public void anEmptyWordAdAsksBeforeLeavingAndClearsTheAdWhenSaved() {
        api().updateWordAd(entityId, "旧文案").toBlocking().first();
        WordAdActivity word = startWordAd();
        wordField(word).setText("");
        tap(word.findViewById(R.id.tv_navbar_left));
        assertFalse(word.isFinishing());
        assertTrue(textOf(ShadowDialog.getLatestDialog()).contains(word.getString(R.string.no_save)));
        // Dismissed without a choice, so the screen stays open for the save below.
        ShadowDialog.getLatestDialog().dismiss();

        tap(word.findViewById(R.id.tv_navbar_right));
        waitFor(word::isFinishing, 5000);
        assertEquals("", api().queryWordAdText(entityId).toBlocking().first().getData());
    }

    /**
     * The add tile starts ACTION_PICK, the pick result makes the screen start a crop request, and
     * the crop result triggers the upload and a list refresh; the delete then passes a confirm
     * dialog.
     */
    @Test
    public void photoAdIsPickedCroppedUploadedListedAndDeleted() throws IOException {
        PhotoAdActivity photo = Robolectric.buildActivity(PhotoAdActivity.class).setup().get();
        idle(1000);
        RecyclerView list = rows(photo, R.id.rl_photo_ad);
        assertEquals(0, list.getAdapter().getItemCount());

        tap(photo.findViewById(R.id.view_add_custom_image));
        Intent pickRequest = Shadows.shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pickRequest.getAction());
        // The picked image's content URI returns as the pick request's result.
        Shadows.shadowOf(photo).receiveResult(pickRequest, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // the crop screen writes the cropped picture where the app asked
        Intent cropRequest = Shadows.shadowOf(photo).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", cropRequest.getAction());
        // The path comes from the Uri in EXTRA_OUTPUT, so the upload reads the very file the crop
        // was asked to fill.
        File cropped = new File(((Uri) cropRequest.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // Seven bytes are written; the download below must return the same count.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        Shadows.shadowOf(photo).receiveResult(cropRequest, Activity.RESULT_OK, new Intent());
        waitFor(() -> list.getAdapter().getItemCount() == 1, 5000);
        assertEquals(photo.getString(R.string.save_photo_success), ShadowToast.getTextOfLatestToast());
        List<FileResVo> saved = pictures();
        assertEquals(1, saved.size());
        try (java.io.InputStream in = new java.net.URL(saved.get(0).getPicUrl()).openStream()) {
            // One read into a 16-byte buffer returns 7, so the stored file holds the written bytes
            // and no more.
            assertEquals(7, in.read(new byte[16]));
        }

        rows(photo, R.id.rl_photo_ad).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.btn_delete_image).performClick();
        clickText(ShadowDialog.getLatestDialog(), photo.getString(R.string.confirm));
        waitFor(() -> list.getAdapter().getItemCount() == 0, 5000);
        assertEquals(photo.getString(R.string.del_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, pictures().size());
    }

    /**
     * Fifteen pictures are saved before the screen starts; once all 15 are listed, the add tile is
     * GONE.
     */
    @Test
    public void fifteenPhotoAdsHideTheAddButton() {
        for (int i = 0; i < 15; i++) {
            api().savePhotoAdFile(entityId, backend.getBaseUrl() + "/stub/files/shop-logo.png").toBlocking().first();
        }
        PhotoAdActivity photo = Robolectric.buildActivity(PhotoAdActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) photo.findViewById(R.id.rl_photo_ad)).getAdapter().getItemCount() == 15, 5000);
        assertEquals(View.GONE, photo.findViewById(R.id.view_add_custom_image).getVisibility());
    }

    /**
     * Checks the round trip between chooser and library, the save into server flags and shop
     * config, and that a second chooser sends the saved choice back to the library.
     */
    @Test
    public void videoAdsAreChosenFromTheLibrarySavedAndOneDeleted() {
        VideoChooseActivity choose = Robolectric.buildActivity(VideoChooseActivity.class).setup().get();
        idle(1000);
        assertEquals(0, rows(choose, R.id.rv_list).getAdapter().getItemCount());
        choose.findViewById(R.id.ll_add_video).performClick();
        Intent open = Shadows.shadowOf(choose).getNextStartedActivity();
        // With nothing chosen, no currentVideo extra is sent at all, not an empty map.
        assertFalse(open.hasExtra("currentVideo"));

        VideoListActivity library = Robolectric.buildActivity(VideoListActivity.class, open).setup().get();
        waitFor(() -> rows(library, R.id.mpr_video_list).getAdapter().getItemCount() == 2, 5000);
        rows(library, R.id.mpr_video_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        rows(library, R.id.mpr_video_list).findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(library.findViewById(R.id.tv_navbar_right));
        assertTrue(library.isFinishing());
        // The library's result is parcelled before delivery, so its extras arrive as they would
        // across processes.
        Shadows.shadowOf(choose).receiveResult(open, Activity.RESULT_OK, parcelled(Shadows.shadowOf(library).getResultIntent()));
        assertEquals(2, rows(choose, R.id.rv_list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, choose.findViewById(R.id.ll_add_video).getVisibility());

        tap(choose.findViewById(R.id.tv_navbar_right));
        waitFor(choose::isFinishing, 5000);
        List<VideoLibraryVO> library2 = api().getVideoList(entityId, 1).toBlocking().first().getData();
        assertTrue(library2.get(0).isChecked() && library2.get(1).isChecked());
        // The config is the failure message, so a failure shows the whole string.
        assertTrue(conf(), conf().contains("\"coverUrlMap\":{\"0\":\"" + library2.get(0).getCoverUrl()));

        // the screen shows the saved covers again; the library opens with them ticked
        VideoChooseActivity again = Robolectric.buildActivity(VideoChooseActivity.class).setup().get();
        waitFor(() -> rows(again, R.id.rv_list).getAdapter().getItemCount() == 2, 5000);
        again.findViewById(R.id.ll_add_video).performClick();
        // Parcelling turns currentVideo into a deserialized copy, so the cast checks what survives
        // serialization.
        Intent reopen = parcelled(Shadows.shadowOf(again).getNextStartedActivity());
        assertEquals(2, ((Map<?, ?>) reopen.getSerializableExtra("currentVideo")).size());
        VideoListActivity ticked = Robolectric.buildActivity(VideoListActivity.class, reopen).setup().get();
        waitFor(() -> rows(ticked, R.id.mpr_video_list).getAdapter().getItemCount() == 2, 5000);
        assertEquals(View.VISIBLE, rows(ticked, R.id.mpr_video_list).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.iv_video_select_status).getVisibility());

        // Deleting a cover saves at once: exactly one video stays checked, which the != between
        // the two flags tests, and the chooser stays open.
        rows(again, R.id.rv_list).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_delete_video_cover).performClick();
        clickText(ShadowDialog.getLatestDialog(), again.getString(R.string.confirm));
        waitFor(() -> rows(again, R.id.rv_list).getAdapter().getItemCount() == 1, 5000);
        List<VideoLibraryVO> after = api().getVideoList(entityId, 1).toBlocking().first().getData();
        assertTrue(after.get(0).isChecked() != after.get(1).isChecked());
        assertFalse(again.isFinishing());
    }

    /**
     * A second save with nothing changed must add no push, so the total stays one above the count
     * taken before the first save.
     */
    @Test
    public void memberMarketingAdIsTickedSavedAndPushedOnlyWhenChanged() {
        MemberMarketingAdActivity member = Robolectric.buildActivity(MemberMarketingAdActivity.class).setup().get();
        idle(1500);
        RecyclerView list = rows(member, R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, member.findViewById(R.id.ll_no_data).getVisibility());
        CheckBox activity = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_activity_name);
        assertFalse(activity.isChecked());
        activity.performClick();
        // Counted before saving, so index pushes in the received list is the first push this save
        // causes.
        int pushes = backend.received("push").size();
        tap(member.findViewById(R.id.tv_navbar_right));
        waitFor(member::isFinishing, 5000);
        String pushed = backend.received("push").get(pushes);
        assertTrue(pushed, pushed.startsWith("{\"type\":8,") && pushed.contains("act-1") && pushed.contains("marketing-1.png"));
        assertTrue(conf(), conf().contains("\"memberMarketingActivityList\":[{\"id\":\"act-1\""));

        MemberMarketingAdActivity again = Robolectric.buildActivity(MemberMarketingAdActivity.class).setup().get();
        idle(1500);
        // A fresh screen shows the box ticked, so the saved choice is read back on start.
        assertTrue(((CheckBox) rows(again, R.id.rv_list).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.cb_activity_name)).isChecked());
        tap(again.findViewById(R.id.tv_navbar_right));
        waitFor(again::isFinishing, 5000);
        assertEquals("nothing changed: no push", pushes + 1, backend.received("push").size());
    }

    // ------------------------------------------------------------------ helpers

    private String conf() {
        // Tests search this config text with contains, so key order and spacing in the stored JSON
        // matter.
        return api().getQueueStatus(entityId).toBlocking().first().getData().getConf();
    }

    private static List<FileResVo> pictures() {
        // Unlike the other calls here, no entity id is passed.
        return api().queryPhotoAdFile(0).toBlocking().first().getData();
    }

    private static WordAdActivity startWordAd() {
        WordAdActivity word = Robolectric.buildActivity(WordAdActivity.class).setup().get();
        // Gives the start-up query time to answer before callers read the field.
        idle(1000);
        return word;
    }

    private static EditText wordField(Activity activity) {
        return activity.findViewById(R.id.cet_worc_ad);
    }

    /** The intent as another process would get it: its Serializable extras written and read back. */
    private static Intent parcelled(Intent intent) {
        // The parcel comes from the shared pool; finally returns it through recycle even when
        // reading fails.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Writing leaves the position at the end; rewinding to 0 lets createFromParcel read
            // from the first byte.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
