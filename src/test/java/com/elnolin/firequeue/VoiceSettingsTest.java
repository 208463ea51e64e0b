/*
 * Tests the call-voice and idle-broadcast settings screens, the upload screen for replacing a
 * clip, and the manual broadcast screen against the test backend, all on shop 100002. @Before logs
 * into that shop. It also stores the server's current voice versions in the pad's settings, so
 * screens find them in sync. @After writes the seed config and the voice and broadcast settings
 * back, and releases the audio helper. Tests drive each screen, save, and check three things: the
 * server's stored values, the pushes the backend recorded, and the files left in the shop's call
 * and broadcast folders. Tests that upload clips also reset those clips on the server in a finally
 * block.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.CallVoiceSettingVo;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.entity.VoiceVo;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.setting.other.voice.utils.AudioUtils;
import com.elnolin.firequeue.module.setting.other.voice.view.VoiceSettingActivity;
import com.elnolin.firequeue.module.setting.voice.broadcast.view.BroadCastSettingActivity;
import com.elnolin.firequeue.module.setting.voice.call.view.CallSettingActivity;
import com.elnolin.firequeue.module.setting.voice.uploadvoice.UploadVoiceActivity;
import com.elnolin.firequeue.module.setting.voice.view.SettingVoiceActivity;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.api.SettingServerApi;
import com.elnolin.firequeue.service.udpservice.FireCallMonitorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The voice settings, on shop 100002 so that the other areas' tests
 * keep shop 100001 as seeded; each test puts back what it changed on the backend.
 */
public class VoiceSettingsTest extends AppTestCase {
    /**
     * The shop config written back by restoreShop after every test, so one test's saved settings
     * never reach the next.
     */
    static final String SEED_CONF = "{\"queueNumberLeastLength\":2,\"settingQueuePrefix\":true,\"smallPrefix\":\"S\","
            + "\"normalPrefix\":\"M\",\"showConQueueVolume\":true,\"queueNum\":false,\"smallDeskLimit\":20,\"mediumDeskLimit\":-1}";
    private String entityId;

    @Before
    public void logInToTheSecondShop() {
        // Set before login so the screens find external storage mounted when they start.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // the pad's storage
        entityId = logIn("100002", "admin", "abc123").getEntityId();
        // the pad holds the versions of the shop's voices, as the queue screen's sync leaves them
        VoiceSettingDO call = AppSetting.CallVoice.getCallVoiceSetting(RuntimeEnvironment.getApplication());
        // The call-voice version is read with type "6" and the broadcast version below with type
        // "3". Each is copied into the matching local setting, so neither screen sees a version
        // change when it opens.
        call.setVersion(api().getVoiceSetting(entityId, "6", "").toBlocking().first().getData().getVersion());
        AppSetting.CallVoice.add(RuntimeEnvironment.getApplication(), call);
        VoiceSettingDO broadcast = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(RuntimeEnvironment.getApplication());
        broadcast.setVersion(api().getVoiceSetting(entityId, "3", "").toBlocking().first().getData().getVersion());
        AppSetting.BroadcastVoice.add(RuntimeEnvironment.getApplication(), broadcast);
    }

    @After
    public void restoreShop() {
        SettingServerApi api = api();
        // Runs even when a test fails, so the shared backend is left as seeded for the next test.
        api.updateShopConfig(entityId, SEED_CONF).toBlocking().first();
        api.updateVoiceSetting(entityId, 1, 0).toBlocking().first();
        api.updateBroadcastSetting(entityId, 1, 0).toBlocking().first();
        // Only a helper that has been set up is released.
        if (AudioUtils.isInited()) {
            AudioUtils.getInstance().release();
        }
    }

    @Test
    public void voiceHubOpensCallAndBroadcastSettings() {
        SettingVoiceActivity hub = Robolectric.buildActivity(SettingVoiceActivity.class).setup().get();
        tap(hub.findViewById(R.id.view_call_setting));
        // nextStarted waits up to 1000 ms for the activity that the tap starts.
        assertEquals(CallSettingActivity.class.getName(), nextStarted(hub, 1000).getComponent().getClassName());
        tap(hub.findViewById(R.id.view_broadcast_setting));
        assertEquals(BroadCastSettingActivity.class.getName(), nextStarted(hub, 1000).getComponent().getClassName());
    }

    @Test
    public void callSettingsSaveRepeatsAndSpeedPushThemAndDownloadTheVoices() {
        CallSettingActivity call = Robolectric.buildActivity(CallSettingActivity.class).setup().get();
        idle(1500);
        // The call screen lists 10 voices and 5 suffix voices. Its save button stays hidden until
        // something changes.
        assertEquals(10, rows(call, R.id.rv_call_voice_list).getAdapter().getItemCount());
        assertEquals(5, rows(call, R.id.rv_call_voice_suffix_list).getAdapter().getItemCount());
        assertFalse(call.findViewById(R.id.tv_navbar_right).isShown());

        pick(call, R.id.rl_setting_call_voice_num, call.getString(R.string.three_times));
        pick(call, R.id.rl_setting_call_voice_sex, call.getString(R.string.male_voice));
        pick(call, R.id.rl_setting_audio_play_speed, call.getString(R.string.text_fast));
        assertEquals(call.getString(R.string.male_voice), text(call.findViewById(R.id.tv_setting_call_voice_sex)));
        // Counted before saving, so the assertions below check exactly the one push that the save
        // adds.
        int pushes = backend.received("push").size();
        tap(call.findViewById(R.id.tv_navbar_right));
        waitFor(call::isFinishing, 5000);

        CallVoiceSettingVo server = api().getCallVoiceSetting(entityId).toBlocking().first().getData();
        assertEquals(3, server.getNum());
        assertEquals(1, server.getSex());
        // The play speed is saved into the shop config string, not into the call-voice setting.
        assertTrue(conf().contains("\"audioPlaySpeed\":1"));
        List<String> pushed = backend.received("push");
        assertEquals(pushes + 1, pushed.size());
        // The push body holds the setting as a JSON string, so its inner quotes are escaped in the
        // match.
        assertTrue(pushed.get(pushes), pushed.get(pushes).startsWith("{\"type\":2,")
                && pushed.get(pushes).contains("\\\"voiceSpeed\\\":1"));
        // the voices of the new sex and speed are downloaded
        VoiceSettingDO stored = AppSetting.CallVoice.getCallVoiceSetting(call);
        assertEquals(3, stored.getNum());
        // 15 voices are stored, the 10 voices plus the 5 suffixes, and each must exist as a file
        // after the save.
        assertEquals(15, stored.getVoiceList().size());
        for (VoiceFileDO voice : stored.getVoiceList()) {
            assertTrue(voice.getCode(), new File(voice.getLocalPath()).isFile());
        }
    }

    @Test
    public void callSettingsLeftUnsavedAskBeforeClosing() {
        CallSettingActivity call = Robolectric.buildActivity(CallSettingActivity.class).setup().get();
        idle(1500);
        pick(call, R.id.rl_setting_call_voice_num, call.getString(R.string.five_times));
        assertTrue(call.findViewById(R.id.tv_navbar_right).isShown());
        // Going back to the stored value hides the save button again: the screen compares with
        // what is stored, not with the last pick.
        pick(call, R.id.rl_setting_call_voice_num, call.getString(R.string.no_repeat));
        assertFalse("back to the stored value: nothing to save", call.findViewById(R.id.tv_navbar_right).isShown());

        pick(call, R.id.rl_setting_call_voice_num, call.getString(R.string.twice_default));
        // With an unsaved change, back shows a dialog instead of closing the screen.
        call.onBackPressed();
        assertFalse(call.isFinishing());
        clickText(ShadowDialog.getLatestDialog(), call.getString(R.string.confirm));
        assertTrue(call.isFinishing());
        // Confirming closes without saving, so the server keeps a repeat count of 1.
        assertEquals(1, api().getCallVoiceSetting(entityId).toBlocking().first().getData().getNum());
    }

    @Test
    public void idleBroadcastSettingsSaveClipsIntervalAndSexAndRestartTheIdleThread() throws Exception {
        // Synchronised because the players are created on the idle thread while the test thread
        // reads the list.
        List<ShadowMediaPlayer> players = java.util.Collections.synchronizedList(new ArrayList<>());
        // Every clip reports 300 ms, so the fake players can start and finish.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        BroadCastSettingActivity broadcast = Robolectric.buildActivity(BroadCastSettingActivity.class).setup().get();
        idle(1500);
        RecyclerView list = rows(broadcast, R.id.mpr_broadcast_select);
        assertEquals(5, list.getAdapter().getItemCount());
        // Titles are numbered from 1, so row 0 reads "1、" plus the welcome text.
        assertEquals("1、" + broadcast.getString(R.string.welcome_shop),
                text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_broadcast_title)));
        // Before any save the interval is 0, and the idle thread ends by itself.
        waitFor(() -> idleThread() == null, 3000); // interval 0: the idle thread ends

        // Tapping row 0 unselects it, so the saved positions below are [1,2,3,4].
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        pick(broadcast, R.id.rl_setting_play_interval, "5s");
        pick(broadcast, R.id.rl_setting_voice_broadcast_sex, broadcast.getString(R.string.male_voice));
        int pushes = backend.received("push").size();
        tap(broadcast.findViewById(R.id.tv_navbar_right));
        waitFor(broadcast::isFinishing, 5000);

        assertEquals(1, api().getBroadcastSetting(entityId).toBlocking().first().getData().getSex());
        // The interval and the selected positions are saved together in the shop config.
        assertTrue(conf(), conf().contains("\"broadcastSetting\":{\"intervalTime\":5,\"selectedPositions\":[1,2,3,4]}"));
        assertTrue(backend.received("push").get(pushes).startsWith("{\"type\":6,"));
        assertEquals(5, AppSetting.BroadcastRuleSetting.getBroadcastRuleSetting(broadcast).getIntervalTime());
        // After the save the helper holds a live idle thread again with the new 5 s interval.
        Thread idleThread = idleThread();
        assertNotNull(idleThread);
        assertTrue(idleThread.isAlive());
        // five seconds without a call: the idle thread plays the chosen clips
        waitFor(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED, 8000);
    }

    @Test
    public void aSexPickedBeforeReplacingAClipIsStillSaved() throws Exception {
        BroadCastSettingActivity broadcast = broadcastWithMaleVoicePicked();
        // Row 1's replace button opens the upload screen for that clip.
        rows(broadcast, R.id.mpr_broadcast_select).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.rl_replace).performClick();
        Intent open = nextStarted(broadcast, 1000);
        try {
            UploadVoiceActivity upload = Robolectric.buildActivity(UploadVoiceActivity.class, open).setup().get();
            choose(upload, file(upload, "keep.mp3", "ID3 keep".getBytes(StandardCharsets.UTF_8)));
            ((EditText) upload.findViewById(R.id.edit_voice_title)).setText("保管好物品");
            tap(upload.findViewById(R.id.tv_navbar_right));
            waitFor(upload::isFinishing, 5000);
            // Hands the upload's result back to the broadcast screen as if it had been returned
            // normally. The sex picked before the replacement must survive this.
            Shadows.shadowOf(broadcast).receiveResult(open, Activity.RESULT_OK, Shadows.shadowOf(upload).getResultIntent());
            idle(400);
            saveKeepsTheMaleVoice(broadcast);
        } finally {
            // Resets the replaced clip on the server even if an assertion above fails.
            api().resetVoiceSetting(entityId, "3", 3).toBlocking().first();
        }
    }

    @Test
    public void aSexChangeIsSavedAfterTheDefaultVoicesWereLoaded() {
        VoiceSettingDO stored = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(RuntimeEnvironment.getApplication());
        // Marks the local broadcast voices as the defaults before the screen opens.
        stored.setVersion("DEFAULT"); // what loading the default voices keeps
        AppSetting.BroadcastVoice.add(RuntimeEnvironment.getApplication(), stored);
        BroadCastSettingActivity broadcast = broadcastWithMaleVoicePicked();
        try {
            saveKeepsTheMaleVoice(broadcast);
        } finally {
            api().resetVoiceSetting(entityId, "3", 3).toBlocking().first();
        }
    }

    private BroadCastSettingActivity broadcastWithMaleVoicePicked() {
        // Opened and left to load before the sex is picked, so the pick is made on a loaded
        // screen.
        BroadCastSettingActivity broadcast = Robolectric.buildActivity(BroadCastSettingActivity.class).setup().get();
        idle(1500);
        pick(broadcast, R.id.rl_setting_voice_broadcast_sex, broadcast.getString(R.string.male_voice));
        return broadcast;
    }

    /** Saves the broadcast screen; the server then keeps the male voice picked on it. */
    private void saveKeepsTheMaleVoice(BroadCastSettingActivity broadcast) {
        tap(broadcast.findViewById(R.id.tv_navbar_right));
        waitFor(broadcast::isFinishing, 5000);
        // On the server, a broadcast sex of 1 is what picking the male voice saves.
        assertEquals(1, api().getBroadcastSetting(entityId).toBlocking().first().getData().getSex());
    }

    @Test
    public void aFailedBroadcastVoiceCheckOrDownloadEndsItsLoading() throws Exception {
        // Binds a free port and closes it again at the end of the try block, so the URL points at
        // a port that refuses connections.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("firequeue.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // The APIs are cleared after each change of the URL, and again in the finally block, so
        // only the screen opened in between meets the closed port.
        ApiManager.getInstance().clearServerApi();
        try {
            Robolectric.buildActivity(VoiceSettingActivity.class).setup();
            idle(1500);
            // The failed version check must not leave the loading view up.
            assertFalse(loadingShows());
        } finally {
            System.setProperty("firequeue.url", backend.getBaseUrl() + "/");
            ApiManager.getInstance().clearServerApi();
        }
        // new clips, but the archive cannot be written where the download puts it
        uploadBroadcast("3", "今日特价", "ID3 special");
        // A directory is made at the archive's path, so writing the downloaded archive fails
        // there.
        assertTrue(new File(broadcastFolder(), "broadcast.zip").mkdirs());
        VoiceSettingActivity voices = Robolectric.buildActivity(VoiceSettingActivity.class).setup().get();
        // Polls until the load error toast shows, then checks that loading was ended here too.
        waitFor(() -> voices.getString(R.string.load_error).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(loadingShows());
    }

    @Test
    public void uploadACustomCallVoiceThenRestoreTheDefault() throws Exception {
        CallSettingActivity call = Robolectric.buildActivity(CallSettingActivity.class).setup().get();
        idle(1500);
        RecyclerView voices = rows(call, R.id.rv_call_voice_list);
        voices.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = nextStarted(call, 1000);
        // Row 1 opens the upload screen with code "1" and voice type 2.
        assertEquals("1", open.getStringExtra("code"));
        assertEquals(2, open.getIntExtra("voiceType", 0));

        UploadVoiceActivity upload = Robolectric.buildActivity(UploadVoiceActivity.class, open).setup().get();
        byte[] clip = "ID3 a custom one".getBytes(StandardCharsets.UTF_8);
        choose(upload, file(upload, "one.mp3", clip));
        assertEquals("one.mp3", text(upload.findViewById(R.id.tv_voice_file_name)));
        tap(upload.findViewById(R.id.tv_navbar_right));
        waitFor(upload::isFinishing, 5000);

        Intent result = Shadows.shadowOf(upload).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(upload).getResultCode());
        assertEquals("1", result.getStringExtra("title"));
        // The result asks the caller to copy the file and carries the uploaded name in "path".
        assertTrue(result.getBooleanExtra("isCopyFile", false));
        String uploaded = result.getStringExtra("path");
        VoiceVo one = api().getCallVoiceSetting(entityId).toBlocking().first().getData().getVoices().get(1);
        // The server keeps a path ending in the uploaded name.
        assertTrue(one.getPath(), one.getPath().endsWith("/" + uploaded));
        // The clip is copied into the shop's call folder as 1.mp3.
        assertEquals(new String(clip, StandardCharsets.UTF_8), read(new File(callFolder(), "1.mp3")));

        // Only after the call screen gets the result does row 1 show the custom-voice label.
        Shadows.shadowOf(call).receiveResult(open, Activity.RESULT_OK, result);
        idle(300);
        assertEquals(call.getString(R.string.custom_voice),
                text(voices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_call_voice_name)));

        // restore the default: the server forgets the file and the voices are fetched again
        UploadVoiceActivity reset = Robolectric.buildActivity(UploadVoiceActivity.class, open).setup().get();
        // Called directly, with null in place of a clicked view.
        reset.resetVoice(null);
        waitFor(reset::isFinishing, 5000);
        // A reset returns an empty path, and the server drops the voice's path to null.
        assertEquals("", Shadows.shadowOf(reset).getResultIntent().getStringExtra("path"));
        assertNull(api().getCallVoiceSetting(entityId).toBlocking().first().getData().getVoices().get(1).getPath());
        // Waits for the fetched file to replace the clip; a missing file reads as "" and also
        // passes.
        waitFor(() -> !read(new File(callFolder(), "1.mp3")).startsWith("ID3"), 5000);
    }

    @Test
    public void aFileThatIsNotAudioIsRefusedAndNothingIsReturned() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UploadVoiceActivity.class)
                .putExtra("code", "2").putExtra("title", "2").putExtra("voiceType", 2);
        UploadVoiceActivity upload = Robolectric.buildActivity(UploadVoiceActivity.class, open).setup().get();
        // Cleared so the count check below only counts toasts from this screen.
        ShadowToast.reset();
        tap(upload.findViewById(R.id.tv_navbar_right));
        idle(100);
        // Saving with no file chosen only shows a toast.
        assertEquals(upload.getString(R.string.not_select_files), ShadowToast.getTextOfLatestToast());

        choose(upload, file(upload, "menu.txt", "not a sound".getBytes(StandardCharsets.UTF_8)));
        idle(400); // the bar's button takes taps 300 ms apart
        tap(upload.findViewById(R.id.tv_navbar_right));
        // Waits for a second toast, the refusal, which may come after a server round trip.
        waitFor(() -> ShadowToast.shownToastCount() > 1, 5000);
        assertEquals("文件不是音频", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
        // A refused file leaves the server's voice 2 without a path and no 2.mp3 in the local
        // folder.
        assertNull(api().getCallVoiceSetting(entityId).toBlocking().first().getData().getVoices().get(2).getPath());
        assertFalse(new File(callFolder(), "2.mp3").exists());
    }

    /**
     * The broadcast screen downloads the shop's clips and a tap plays one. A clip replaced from the
     * idle-broadcast screen then lands beside the downloaded ones, which stay linked.
     */
    @Test
    public void manualBroadcastDownloadsTheClipsPlaysOneAndTellsThePadAndTheServer() throws Exception {
        // Must run first, so every message the screens send to the call service is recorded.
        List<String> padMessages = bindRecordingCallService();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Put on the server before the screen opens, so its first load downloads it as clip 3.
        uploadBroadcast("3", "今日特价", "ID3 special");
        try {
            VoiceSettingActivity voices = Robolectric.buildActivity(VoiceSettingActivity.class).setup().get();
            // Polls until row 2 shows the uploaded title, which proves the download ran.
            waitFor(() -> "今日特价".equals(rowTitle(voices, 2)), 5000);
            assertEquals(voices.getString(R.string.welcome_shop), rowTitle(voices, 0));
            File clip = new File(broadcastFolder(), "3.mp3");
            assertEquals("ID3 special", read(clip));

            int broadcasts = backend.received("broadcast").size();
            rows(voices, R.id.rv_list).findViewHolderForAdapterPosition(2).itemView.performClick();
            // The tap plays the downloaded file from the broadcast folder.
            assertEquals(DataSource.toDataSource(clip.getPath()), players.get(players.size() - 1).getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
            // The pad message carries type 202 and clip code 3, with inner quotes escaped as in a
            // JSON string.
            assertTrue(padMessages.toString(), padMessages.get(0).contains("\"type\":202")
                    && padMessages.get(0).contains("broadcastCode\\\":\\\"3"));
            waitFor(() -> backend.received("broadcast").size() > broadcasts, 5000);
            // The backend records each broadcast as the entity id, a colon and the clip code.
            assertEquals(entityId + ":3", backend.received("broadcast").get(broadcasts));

            // a clip replaced from the idle-broadcast screen goes beside the downloaded ones
            BroadCastSettingActivity broadcast = Robolectric.buildActivity(BroadCastSettingActivity.class).setup().get();
            idle(1500);
            rows(broadcast, R.id.mpr_broadcast_select).findViewHolderForAdapterPosition(1).itemView
                    .findViewById(R.id.rl_replace).performClick();
            Intent open = nextStarted(broadcast, 1000);
            // Replacing from the idle-broadcast screen opens the upload screen with voice type 3.
            assertEquals(3, open.getIntExtra("voiceType", 0));
            UploadVoiceActivity upload = Robolectric.buildActivity(UploadVoiceActivity.class, open).setup().get();
            choose(upload, file(upload, "keep.mp3", "ID3 keep".getBytes(StandardCharsets.UTF_8)));
            ((EditText) upload.findViewById(R.id.edit_voice_title)).setText("保管好物品");
            tap(upload.findViewById(R.id.tv_navbar_right));
            waitFor(upload::isFinishing, 5000);

            List<VoiceFileDO> linked = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(upload).getVoiceList();
            // The new clip goes to 2.mp3 in the same broadcast folder, and clip 3 keeps its
            // downloaded path.
            assertEquals(new File(broadcastFolder(), "2.mp3").getPath(), linked.get(1).getLocalPath());
            assertEquals("保管好物品", linked.get(1).getText());
            assertEquals(clip.getPath(), linked.get(2).getLocalPath());
        } finally {
            // Both codes changed by this test are reset, and the call service is unbound, even
            // when an assertion fails.
            api().resetVoiceSetting(entityId, "2", 3).toBlocking().first();
            api().resetVoiceSetting(entityId, "3", 3).toBlocking().first();
            FireQueueApplication.getInstance().unBindRemoteCallService();
        }
    }

    // ------------------------------------------------------------------ helpers

    static SettingServerApi api() {
        return ApiManager.getInstance().getSettingServerApi();
    }

    private String conf() {
        // The shop config is read from the queue status as a string, and tests match pieces of it.
        return api().getQueueStatus(entityId).toBlocking().first().getData().getConf();
    }

    /** A broadcast clip uploaded elsewhere (another pad of the shop), through the app's own calls. */
    private void uploadBroadcast(String code, String text, String content) {
        // Builds the same multipart map the app's own upload sends.
        java.util.Map<String, okhttp3.RequestBody> parts = new java.util.HashMap<>();
        parts.put("entity_id", okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), entityId));
        // Retrofit puts the map key inside name="…" of the part's Content-Disposition. The
        // embedded quotes close the name and add a filename, so the server sees an uploaded file.
        parts.put("file\";filename=\"x.mp3", okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"),
                content.getBytes(StandardCharsets.UTF_8)));
        // The server returns the stored file name, which then links the clip to the code and the
        // title.
        String name = api().voiceFileUpload(parts).toBlocking().first().getData();
        api().updateVoiceFile(entityId, code, name, text, 3).toBlocking().first();
    }

    /** The host's part: Robolectric binds the call service to the binder it is given. */
    private static List<String> bindRecordingCallService() {
        List<String> messages = new ArrayList<>();
        FireQueueApplication app = FireQueueApplication.getInstance();
        FireCallMonitorService service = Robolectric.buildService(FireCallMonitorService.class).get();
        // Robolectric hands this anonymous binder to any bind of the service's component.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FireCallMonitorService.class), service.new FireCallBinder() {
                    @Override
                    public void initSocket() {
                    }

                    @Override
                    public void sendMessage(String message) {
                        messages.add(message);
                    }
                });
        // Unbinding first makes the next init bind again and get the recording binder.
        app.unBindRemoteCallService();
        app.initRemoteCallService();
        // The bind answers on the looper, so the test waits until the app holds the binder.
        waitFor(() -> app.getFireCallBinder() != null, 2000);
        return messages;
    }

    private static Thread idleThread() {
        try {
            // Reads the private field by name. Any reflective failure becomes an AssertionError,
            // so the test fails instead of returning null.
            Field field = AudioUtils.class.getDeclaredField("playBroadcastInFreeTimeThread");
            field.setAccessible(true);
            return (Thread) field.get(AudioUtils.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shop's folder of call voices, beside its database. */
    private static File callFolder() {
        // Built from the entity id of the shop logged in at call time, so it follows logIn.
        return new File(DBManager.getDefaultDbFile(FireQueueApplication.getInstance().getEntityId()), "call");
    }

    private static File broadcastFolder() {
        // A sibling of the call folder under the same parent.
        return new File(callFolder().getParentFile(), "broadcast");
    }

    /** Picks the file in the system's file chooser (the host's part: it answers the app's request). */
    static void choose(Activity activity, File file) {
        activity.findViewById(R.id.rl_choose_voice_file).performClick();
        Intent request = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("audio/*", request.getType());
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static File file(Activity activity, String name, byte[] content) throws IOException {
        // Written into the activity's cache folder; a file of the same name is overwritten.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    private static String read(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable file reads as empty text, which lets callers poll for a file
            // that does not exist yet.
            return "";
        }
    }

    static RecyclerView rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Gives the list a layout pass, so view holders can be found for the positions shown.
        idle(200);
        return list;
    }

    private static String rowTitle(Activity activity, int position) {
        RecyclerView.ViewHolder row = rows(activity, R.id.rv_list).findViewHolderForAdapterPosition(position);
        // Null while that row is not laid out, so a polling caller keeps waiting instead of
        // failing.
        return row == null ? null : text(row.itemView.findViewById(R.id.tv_title));
    }

    static String text(android.view.View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
