/*
 * Exercises the app's network layer, reached through ApiManager, against the test backend: ticket
 * numbering on the queue server, a call with a rejected session that returns the app to the login
 * screen, and an upload whose bytes are then downloaded again. Each test signs in first with
 * logIn() from the base class. Results that arrive asynchronously are written into one-element
 * arrays, and the test polls idle(100) until the array is filled or ten seconds pass. The
 * assertions run after the wait either way, so a timeout shows up as a failed assertion and not as
 * a hang.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueTakeTicketOfflineDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.network.api.QueueServerApi;
import com.elnolin.firequeue.utils.ContextUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/** The app's network layer (ApiManager, its interceptors and error handling) against the backend replacement. */
public class NetworkTest extends AppTestCase {

    @Test
    public void twoTicketsOfOneSeatTypeGetConsecutiveNumbers() {
        String entityId = logIn().getEntityId();
        QueueServerApi api = ApiManager.getInstance().getQueueServerApi();
        // The line is started before any take, and both takes below go to the same entity and seat
        // type 2.
        api.startLine(entityId, "3.5.30").toBlocking().first();
        // Only the first ticket of each answer's list is read; both answers come from the same
        // seat type, so their codes share a letter, for example S07 then S08.
        String first = api.doOfflineTakeTicket(entityId, 2, "").toBlocking().first().getData().getQueueVOList().get(0).getCode();
        QueueTakeTicketOfflineDO second = api.doOfflineTakeTicket(entityId, 2, "").toBlocking().first().getData();
        String next = second.getQueueVOList().get(0).getCode();
        assertEquals(first.charAt(0), next.charAt(0));
        // The code is read as one prefix letter followed by a number, so "S07" becomes 7 and the
        // next code is expected to parse to 8.
        assertEquals(Integer.parseInt(first.substring(1)) + 1, Integer.parseInt(next.substring(1)));
    }

    @Test
    public void callWithAStaleSessionLeadsBackToLogin() {
        AccountInfo account = logIn();
        // The account keeps its entity but gets a token the backend does not know, and it is saved
        // so the following request is sent with it.
        account.setToken("stale-session");
        AppSetting.Account.add(ContextUtils.getContext(), account);
        // A one-element array lets the anonymous callback write a result that the local wait loop
        // can read; it stays null until onFailure runs.
        final String[] failed = new String[1];
        ApiManager.getInstance().getQueueServerApi().getQueueStatus(account.getEntityId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberCallback<ApiResponse>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse model) {
                    }

                    @Override
                    public void onFailure(String errorCode, String msg, Throwable throwable) {
                        failed[0] = errorCode;
                        // The assertions below expect this handler to start LoginActivity and to
                        // leave the stored token null or empty.
                        FireQueueErrorHandler.handleError(errorCode, msg, throwable);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
        // The callback is delivered on the main thread, so the test keeps idling in short steps
        // for up to ten seconds instead of blocking on the observable.
        long end = System.currentTimeMillis() + 10000;
        while (failed[0] == null && System.currentTimeMillis() < end) {
            idle(100);
        }
        // The started activity is read from the application's shadow, because the error handler
        // has no activity of its own to start from.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppSetting.Account.getAccountInfo(ContextUtils.getContext()).getToken() == null
                || AppSetting.Account.getAccountInfo(ContextUtils.getContext()).getToken().isEmpty());
    }

    @Test
    public void downloadReturnsTheBytesUploadedBefore() throws Exception {
        String entityId = logIn().getEntityId();
        byte[] bytes = "a picture of the shop".getBytes(StandardCharsets.UTF_8);
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("entity_id", RequestBody.create(MediaType.parse("text/plain"), entityId));
        // The map key closes the part name's quote and adds a filename, so the part's form-data
        // header names both the field "file" and the file "shop.png".
        parts.put("file\";filename=\"shop.png", RequestBody.create(MediaType.parse("application/octet-stream"), bytes));
        // The upload answer's data is the URL of the stored file, which is then passed straight to
        // the download call.
        String url = ApiManager.getInstance().getSettingServerApi().uploadPhotoAdFile(parts).toBlocking().first().getData();
        // The target lies under a "download" folder in the app's files directory, so the download
        // has to create or reuse that folder.
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/shop.png");
        final File[] done = new File[1];
        ApiManager.getInstance().getDownloadServerApi(null).download(url, target,
                new Subscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        done[0] = file;
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the byte comparison below is what fails the
                        // test when the download did not complete.
                        e.printStackTrace();
                    }
                });
        long end = System.currentTimeMillis() + 10000;
        while (done[0] == null && System.currentTimeMillis() < end) {
            idle(100);
        }
        // The file on disk is compared, not done[0], so this also fails when nothing was written
        // before the ten-second wait ran out.
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
    }
}
