/*
 * Drives the settings screens under Robolectric against the backend from the test base, and checks
 * both what each screen shows and what it writes back. serverConf reads the shop's conf JSON from
 * the backend and records the first string it sees in seedConf. The @After method writes that
 * snapshot back, so a test must call serverConf before its screen saves if the conf is to be put
 * back. Most tests log in, build an activity, wait with idle for its loading, and click its views.
 * They then assert on the views, the stored local setting, shared preferences, the application's
 * flags or the requests the backend received.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.setting.basic.view.BasicSettingActivity;
import com.elnolin.firequeue.module.setting.other.aboutus.view.AboutUsActivity;
import com.elnolin.firequeue.module.setting.other.bg.view.BgSettingActivity;
import com.elnolin.firequeue.module.setting.other.feedback.view.FeedbackActivity;
import com.elnolin.firequeue.module.setting.other.profile.view.ProfileActivity;
import com.elnolin.firequeue.module.setting.print.view.PrintSettingActivity;
import com.elnolin.firequeue.module.setting.queuelist.view.QueuePrintSettingActivity;
import com.elnolin.firequeue.module.setting.view.SettingsActivity;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ch.ielse.view.SwitchView;

/**
 * The settings hub and its screens that keep the shop's settings (basic settings, background,
 * feedback, profile, about), against the backend replacement.
 */
public class SettingsTest extends AppTestCase {

    /**
     * JUnit builds a new instance for each test, so this starts null every time and only holds a
     * value once serverConf has run in that test.
     */
    private String seedConf;

    /**
     * The shop's conf lives on the backend for the whole test JVM, and the application keeps its
     * modes in static fields: put back what a test changed.
     */
    @After
    public void restoreConfAndModes() {
        // Tests that never read the conf through serverConf leave the backend conf as it is;
        // toBlocking().first() waits for the update, so the next test starts from the seed.
        if (seedConf != null) {
            ApiManager.getInstance().getSettingServerApi().updateShopConfig("e1000001", seedConf).toBlocking().first();
        }
    }

    private JsonObject serverConf() {
        // The conf comes inside the queue status response as a JSON string, not as an object.
        String conf = ApiManager.getInstance().getSettingServerApi().getQueueStatus("e1000001")
                .toBlocking().first().getData().getConf();
        // Only the first read is kept: a read after a save would otherwise replace the snapshot
        // with the changed values and teardown would restore those.
        if (seedConf == null) {
            seedConf = conf;
        }
        // A fresh object on each call, so edits to it reach the backend only when sent with
        // updateShopConfig, as the untouched-save test does.
        return JsonParser.parseString(conf).getAsJsonObject();
    }

    @Test
    public void hubOpensEachRowAndBlocksTheQueueListRowOffline() {
        logIn();
        // setup() runs create, start and resume, so the rows are laid out and clickable.
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // clickRow takes each started intent off the shadow's queue, so every check sees only its
        // own click.
        assertEquals(BasicSettingActivity.class.getName(), clickRow(hub, R.id.view_basic_setting));
        assertEquals(PrintSettingActivity.class.getName(), clickRow(hub, R.id.view_print_setting));
        assertEquals(QueuePrintSettingActivity.class.getName(), clickRow(hub, R.id.view_queuelist_setting));

        // With the application flag set offline, the same row must start nothing and explain why
        // in a dialog.
        FireQueueApplication.getInstance().setOffline(true);
        hub.findViewById(R.id.view_queuelist_setting).performClick();
        // The queue was emptied by the clickRow calls, so null proves this click started no
        // activity.
        assertNull(Shadows.shadowOf(hub).getNextStartedActivity());
        assertTrue(dialogText().contains(hub.getString(R.string.mode_offline_desc)));
    }

    @Test
    public void basicSettingsShowTheServerConfAndSaveEverySwitchAndValue() {
        logIn();
        // Read before the screen saves, only to capture the seed for teardown.
        serverConf();
        BasicSettingActivity a = Robolectric.buildActivity(BasicSettingActivity.class).setup().get();
        // Gives the screen time to load the server conf before its views are read.
        idle(1500);
        // the seed's conf: number length 3, series of 3 on, no prefixes, no limits
        assertEquals("3", text(a, R.id.tv_call_number_length));
        assertTrue(sw(a, R.id.st_take_series_ticket).isOpened());
        assertEquals("3", text(a, R.id.tv_series_take_ticket_num));

        // number length through the wheel dialog: "default" means 1
        a.findViewById(R.id.rl_setting_call_number_length).performClick();
        // The wheel opened by the row click is the latest dialog; confirming without turning it
        // keeps its first choice, shown as the default text and saved as 1.
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.confirm).performClick();
        assertEquals(a.getString(R.string.text_default), text(a, R.id.tv_call_number_length));

        // series count through the number picker dialog
        a.findViewById(R.id.rl_setting_take_series_num).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // find searches the dialog's view tree for the picker.
        NumberPicker numberPicker = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The picker opens on the value the row shows.
        assertEquals(3, numberPicker.getValue());
        numberPicker.setValue(5);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A short wait lets the picker's result reach the row text.
        idle(100);
        assertEquals("5", text(a, R.id.tv_series_take_ticket_num));

        // Each of these is off in the seed conf, so one click must turn it on.
        for (int id : new int[]{R.id.st_combine_mode, R.id.st_predict_time, R.id.sv_audio_play_once,
                R.id.st_queue_volume_limit_mode, R.id.sv_call_number_prefix}) {
            sw(a, id).performClick();
            assertTrue(sw(a, id).isOpened());
        }
        // These two are on in the seed, so one click each turns them off; the saved conf later
        // shows showFreeTable false and remoteFetchMode 0.
        sw(a, R.id.st_free_table).performClick();
        sw(a, R.id.st_remote_fetch_mode).performClick();
        // The limit fields appear only because the volume limit switch was turned on in the loop
        // above.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_queue_volume).getVisibility());
        sw(a, R.id.st_queue_num).performClick();
        ((EditText) a.findViewById(R.id.small_desk_limit_num)).setText("12");
        ((EditText) a.findViewById(R.id.m_desk_limit_num)).setText("0");
        ((EditText) a.findViewById(R.id.six_desk_limit_num)).setText("05");
        // The prefix fields are shown because the prefix switch was turned on in the loop.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_setting_call_number_prefix).getVisibility());
        ((EditText) a.findViewById(R.id.small_desk_prefix)).setText("S");
        ((EditText) a.findViewById(R.id.six_other_desk_prefix)).setText("X");

        // The right navbar button saves; the screen finishes only after the upload, hence the long
        // wait.
        a.findViewById(R.id.tv_navbar_right).performClick();
        idle(2000);
        assertTrue(a.isFinishing());

        JsonObject conf = serverConf();
        // The wheel's default choice is stored as 1.
        assertEquals(1, conf.get("queueNumberLeastLength").getAsInt());
        assertEquals(5, conf.get("takeTicketSeriesNum").getAsInt());
        assertTrue(conf.get("isCombineMode").getAsBoolean());
        assertTrue(conf.get("predictTime").getAsBoolean());
        assertTrue(conf.get("audioPlayOnce").getAsBoolean());
        assertFalse(conf.get("showFreeTable").getAsBoolean());
        // The remote fetch switch is saved as an int, 0 when off.
        assertEquals(0, conf.get("remoteFetchMode").getAsInt());
        assertTrue(conf.get("showConQueueVolume").getAsBoolean());
        assertTrue(conf.get("queueNum").getAsBoolean());
        assertEquals(12, conf.get("smallDeskLimit").getAsInt());
        // A limit typed as 0 is saved as -1, while 12 is saved as typed.
        assertEquals(-1, conf.get("mediumDeskLimit").getAsInt());
        // The leading zero is dropped: 05 becomes 5.
        assertEquals(5, conf.get("deskLimit6").getAsInt());
        assertTrue(conf.get("settingQueuePrefix").getAsBoolean());
        assertEquals("S", conf.get("smallPrefix").getAsString());
        assertEquals("X", conf.get("sixthPrefix").getAsString());
        // the app applies the modes and keeps the setting
        assertTrue(FireQueueApplication.getInstance().isCombineMode());
        assertEquals(5, AppSetting.Setting.getLocalSetting(a).getTakeTicketSeriesNum());
    }

    /** Saving the basic settings untouched keeps the server's switch values that differ from the device's. */
    @Test
    public void savingUntouchedKeepsTheServerSwitchesOverTheDevicesOwn() {
        logIn();
        JsonObject seeded = serverConf();
        // The edited copy is sent to the backend before the screen opens, so the screen loads
        // these values rather than the seed's.
        seeded.addProperty("showFreeTable", false);
        seeded.addProperty("audioPlayOnce", true);
        seeded.addProperty("remoteFetchMode", 0);
        ApiManager.getInstance().getSettingServerApi().updateShopConfig("e1000001", seeded.toString()).toBlocking().first();
        BasicSettingActivity a = Robolectric.buildActivity(BasicSettingActivity.class).setup().get();
        idle(1500);
        // The switch shows the server's false as soon as loading ends.
        assertFalse(sw(a, R.id.st_free_table).isOpened());

        // Saves without touching a view.
        a.findViewById(R.id.tv_navbar_right).performClick();
        idle(2000);
        assertTrue(a.isFinishing());
        JsonObject conf = serverConf();
        // All three server values survive the save.
        assertFalse(conf.get("showFreeTable").getAsBoolean());
        assertTrue(conf.get("audioPlayOnce").getAsBoolean());
        assertEquals(0, conf.get("remoteFetchMode").getAsInt());
    }

    @Test
    public void savingPushesTheAudioChangeAsTypeTwo() {
        logIn();
        serverConf();
        BasicSettingActivity a = Robolectric.buildActivity(BasicSettingActivity.class).setup().get();
        idle(1500);
        // Pushes counted first, so only this save's push is checked.
        int pushes = backend.received("push").size();
        // another screen (call voice) stored a new play speed while this one was open
        LocalSetting stored = AppSetting.Setting.getLocalSetting(a);
        stored.setAudioPlaySpeed(2);
        stored.setOpenAudioPre(false);
        // Stored after the screen loaded, so the screen's own copy does not have these values.
        AppSetting.Setting.add(a, stored);

        a.findViewById(R.id.tv_navbar_right).performClick();
        idle(2000);
        assertTrue(a.isFinishing());
        List<String> received = backend.received("push");
        // The save sends exactly one push.
        assertEquals(pushes + 1, received.size());
        JsonObject push = JsonParser.parseString(received.get(received.size() - 1)).getAsJsonObject();
        // The push content is itself a JSON string, so it is parsed a second time.
        assertEquals(2, push.get("type").getAsInt());
        JsonObject msg = JsonParser.parseString(push.get("content").getAsString()).getAsJsonObject();
        // The push carries openPreAudio 1 and voiceSpeed 0, not the false and 2 stored meanwhile.
        assertEquals(1, msg.get("openPreAudio").getAsInt());
        assertEquals(0, msg.get("voiceSpeed").getAsInt());
    }

    @Test
    public void offlineNeedsLocalSeatTypesAndRecordsTheTimeItBegan() {
        logIn();
        serverConf();
        // Seat types are fetched and stored under this entity id.
        String entityId = FireQueueApplication.getInstance().getEntityId();
        BasicSettingActivity a = Robolectric.buildActivity(BasicSettingActivity.class).setup().get();
        idle(1500);
        // no seat types kept yet: the switch refuses
        sw(a, R.id.st_offline_mode).performClick();
        // The switch stays off and a dialog states that no seat types are kept.
        assertFalse(sw(a, R.id.st_offline_mode).isOpened());
        assertTrue(dialogText().contains(a.getString(R.string.no_init_desk_type)));

        List<SeatType> seatTypes = new ArrayList<>();
        // Seat types come from the backend, are converted to the local type and stored on the
        // device; after that the same switch accepts.
        for (SeatTypeDO seatTypeDO : ApiManager.getInstance().getQueueServerApi().getSeatTypeList(entityId)
                .toBlocking().first().getData()) {
            seatTypes.add(SeatType.convert(seatTypeDO));
        }
        DBManager.getInstance().insertSeatType(entityId, seatTypes);
        sw(a, R.id.st_offline_mode).performClick();
        assertTrue(sw(a, R.id.st_offline_mode).isOpened());

        // Taken before the save, so the recorded offline time must fall between this and the time
        // right after.
        long before = System.currentTimeMillis();
        a.findViewById(R.id.tv_navbar_right).performClick();
        idle(2000);
        assertTrue(a.isFinishing());
        assertTrue(FireQueueApplication.getInstance().isOffline());
        // The offline flag and its start time are kept in shared preferences under these keys.
        assertTrue((Boolean) SPUtils.get(a, "ISOFFLINE", false));
        long offlineTime = (Long) SPUtils.get(a, "OFFLINE_TIME", 0L);
        assertTrue(offlineTime >= before && offlineTime <= System.currentTimeMillis());
        // The save happened while still online, so the server conf gets isOffline true as well.
        assertTrue(serverConf().get("isOffline").getAsBoolean());

        // offline, a change is kept on the device only
        BasicSettingActivity b = Robolectric.buildActivity(BasicSettingActivity.class).setup().get();
        // A new screen opens with the switch already on.
        assertTrue(sw(b, R.id.st_offline_mode).isOpened());
        // Turns the free table off while offline.
        sw(b, R.id.st_free_table).performClick();
        b.findViewById(R.id.tv_navbar_right).performClick();
        idle(500);
        assertTrue(b.isFinishing());
        assertFalse(AppSetting.Setting.getLocalSetting(b).isShowFreeTable());
        // The device setting changed but the server conf still reports the free table on.
        assertTrue(serverConf().get("showFreeTable").getAsBoolean());
        // A save made while offline leaves the recorded start time as it was.
        assertEquals(offlineTime, (long) (Long) SPUtils.get(a, "OFFLINE_TIME", 0L));
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        logIn();
        BasicSettingActivity a = Robolectric.buildActivity(BasicSettingActivity.class).setup().get();
        idle(1500);
        // With nothing changed, the left button leaves at once.
        a.findViewById(R.id.tv_navbar_left).performClick();
        assertTrue(a.isFinishing());

        BasicSettingActivity b = Robolectric.buildActivity(BasicSettingActivity.class).setup().get();
        idle(1500);
        sw(b, R.id.st_free_table).performClick();
        // After a change, leaving opens a dialog and the screen stays.
        b.findViewById(R.id.tv_navbar_left).performClick();
        assertFalse(b.isFinishing());
        // Cancel keeps the screen open.
        clickDialogButton(b.getString(R.string.cancel));
        assertFalse(b.isFinishing());
        // The back key asks the same question; confirming then finishes the screen.
        b.onBackPressed();
        clickDialogButton(b.getString(R.string.confirm));
        assertTrue(b.isFinishing());
        // After confirming, the device's local setting reports the free table on.
        assertTrue(AppSetting.Setting.getLocalSetting(b).isShowFreeTable());
    }

    @Test
    public void backgroundChoiceIsKeptAndReturnedToMain() {
        logIn();
        BgSettingActivity a = Robolectric.buildActivity(BgSettingActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Gives the list a size so it binds its rows; without a layout there would be no child at
        // index 3.
        layout(list, 1200, 800);
        // Six background choices.
        assertEquals(6, list.getAdapter().getItemCount());
        // The fourth row's button stores index 3.
        list.getChildAt(3).findViewById(R.id.btn_bg).performClick();
        assertEquals(3, AppSetting.BackgroundIndex.getBackgroundIndex(a));
        a.findViewById(R.id.tv_navbar_left).performClick();
        assertTrue(a.isFinishing());
        // Leaving hands RESULT_OK back to the screen that opened it.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
    }

    @Test
    public void feedbackIsSentWithTheEmailAndRefusedWhenEmpty() {
        logIn();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Feedback count taken first, so only this test's sends are checked.
        int sent = backend.received("feedback").size();
        ((EditText) a.findViewById(R.id.et_feed_back)).setText("   ");
        // Text of only spaces counts as empty: a toast appears and nothing is sent.
        a.findViewById(R.id.btn_send_feedback).performClick();
        assertEquals(a.getString(R.string.setting_feedback_empty), ShadowToast.getTextOfLatestToast());
        idle(500);
        assertEquals(sent, backend.received("feedback").size());

        ((EditText) a.findViewById(R.id.et_feed_back)).setText("too slow ");
        ((EditText) a.findViewById(R.id.et_email)).setText("boss@example.com");
        // The text has a trailing space that must not reach the backend.
        a.findViewById(R.id.btn_send_feedback).performClick();
        idle(1500);
        assertTrue(a.isFinishing());
        List<String> received = backend.received("feedback");
        assertEquals(sent + 1, received.size());
        JsonObject feedback = JsonParser.parseString(received.get(received.size() - 1)).getAsJsonObject();
        // The sent text is trimmed and followed by CRLF and the shop id the tests log in with.
        assertEquals("too slow\r\ne1000001", feedback.get("suggest").getAsString());
        assertEquals("boss@example.com", feedback.get("user_email").getAsString());
        // The user id comes from the logged-in account, not from the form.
        assertEquals("u0001", feedback.get("user_id").getAsString());
    }

    @Test
    public void profileShowsTheAccountAndAboutTheVersion() {
        logIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Phone number as the account seed holds it.
        assertEquals("13800000001", text(profile, R.id.tv_phone));
        assertEquals(FireQueueApplication.getInstance().getAccountInfo().getName(), text(profile, R.id.tv_real_name));
        // the seed's "男", shown in the app's language
        assertEquals("en", FireQueueApplication.getInstance().getLanguage());
        assertEquals("male", text(profile, R.id.tv_sex));

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The about screen's version text contains the build's version name.
        assertTrue(text(about, R.id.tv_version).contains(BuildConfig.VERSION_NAME));
    }

    /**
     * Clicks a row and returns the class name of the activity it started; it fails when the click
     * started nothing.
     */
    private String clickRow(Activity hub, int id) {
        hub.findViewById(id).performClick();
        Intent next = Shadows.shadowOf(hub).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    /**
     * The generic findViewById returns the switch type directly, so callers need no cast.
     */
    private static SwitchView sw(Activity a, int id) {
        return a.findViewById(id);
    }

    /** All texts of the dialog shown last. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when no dialog has been shown.
        assertNotNull(dialog);
        return textOf(dialog);
    }
}
