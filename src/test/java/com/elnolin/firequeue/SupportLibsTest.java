/*
 * Checks the monitoring uploads by reading the log records the backend receives. awaitLog polls
 * every 200 ms for up to 30 seconds until lastLog finds a record containing the given text.
 * awaitToken waits the same way for the log client's token before a test uploads records of its
 * own. The refresh test expires the backend's tokens and checks that a new token is fetched and
 * the record refused on the way still arrives.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertTrue;

import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.utils.MonitorHelper;
import com.elnolin.uploadsls.SLSToken;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The APM (nezha) and its log upload (uploadsls) as the application starts them. */
public class SupportLibsTest extends AppTestCase {

    @Test
    public void apmUploadsAScreensTimingAndItsHttpCalls() {
        // Running the screen through to destroy makes it emit its exit record; its QR code request
        // appears as a network record.
        Robolectric.buildActivity(LoginActivity.class).setup().pause().stop().destroy();
        assertTrue(awaitLog("\"page_status\":\"exit\""));
        String exit = lastLog("\"page_status\":\"exit\"");
        assertTrue(exit.contains("\"page_name\":\"" + LoginActivity.class.getName() + "\""));
        assertTrue(exit.contains("\"show_time\":"));
        assertTrue(awaitLog("\"__logType__\":\"network\""));
        assertTrue(lastLog("\"__logType__\":\"network\"").contains("get_login_qrcode"));
    }

    @Test
    public void customRecordReachesTheLogIntake() {
        awaitToken();
        MonitorHelper.uploadCustomData("isOffline", "true");
        assertTrue(awaitLog("\"isOffline\":\"true\""));
    }

    @Test
    public void refusedTokenIsRefreshedAndTheRecordSentAgain() {
        awaitToken();
        MonitorHelper.uploadCustomData("beforeRefresh", "1");
        assertTrue(awaitLog("\"beforeRefresh\":\"1\""));
        // Token requests counted before expiring, so the loop below waits for a new one.
        int tokens = backend.received("slsToken").size();
        backend.expireLogTokens();
        MonitorHelper.uploadCustomData("afterRefresh", "1");
        long end = System.currentTimeMillis() + 30000;
        // Waits up to 30 seconds for the client to request a fresh token.
        while (backend.received("slsToken").size() == tokens && System.currentTimeMillis() < end) {
            idle(200);
        }
        // the refused record goes again with the next one, under the new token
        MonitorHelper.uploadCustomData("next", "1");
        assertTrue(awaitLog("\"afterRefresh\":\"1\""));
        assertTrue(backend.received("slsToken").size() > tokens);
    }

    /** Records are dropped until the log client has its token (AliyunSLSClient). */
    private static void awaitToken() {
        long end = System.currentTimeMillis() + 30000;
        while (SLSToken.INSTANCE.getSecurityToken() == null && System.currentTimeMillis() < end) {
            idle(200);
        }
        idle(500);
    }

    private boolean awaitLog(String part) {
        long end = System.currentTimeMillis() + 30000;
        while (lastLog(part) == null && System.currentTimeMillis() < end) {
            idle(200);
        }
        return lastLog(part) != null;
    }

    private String lastLog(String part) {
        String found = null;
        // Later matches replace earlier ones, so the latest record wins; null when none matches.
        for (String log : backend.received("sls")) {
            if (log.contains(part)) {
                found = log;
            }
        }
        return found;
    }
}
