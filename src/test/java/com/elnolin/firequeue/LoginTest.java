/*
 * Exercises the login screens against the test backend: QR login through a simulated scan,
 * WeChat's answer, mobile and account logins with their input checks, SMS registration and
 * password reset, the paths into opening a shop, language switching, and exiting with back pressed
 * twice. UI steps go through real views, and outcomes are read from the next started intent,
 * toasts, dialogs and the application's account state. Some checks call the app's own ApiManager
 * endpoints, blocking until the first answer arrives, to confirm a server-side effect such as a
 * changed password. The helpers at the end read the shown QR code with ZXing, post scans to the
 * backend over HTTP, and catch System.exit with a temporary SecurityManager.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnotra.common.expose.OpenShop;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.MemberInfoVO;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.choose.ChooseActivity;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.module.login.view.fragment.view.LanguageSwitchActivity;
import com.elnolin.firequeue.module.selectshop.view.SelectShopActivity;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.wxapi.WXEntryActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralsalor.sdk.util.MD5Util;

import elnolin.rest.phone.openshopmodule.OpenShopActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Login screens and shop selection, against the backend replacement. */
public class LoginTest extends AppTestCase {

    @Test
    public void qrLoginOfOneShopGoesToChoose() throws Exception {
        // A scan by m0002 leads straight to ChooseActivity; the test then checks that the entity
        // id is set and that a shop-init entry is saved under it.
        Intent next = scanLogin("m0002");
        assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("e1000001", FireQueueApplication.getInstance().getEntityId());
        assertTrue(AppSetting.InitShop.getShopInitMap(RuntimeEnvironment.getApplication()).getShopInitMap().containsKey("e1000001"));
    }

    @Test
    public void qrLoginOfSeveralShopsPicksOneInSelectShop() throws Exception {
        // A scan by m0001 leads to SelectShopActivity instead, which offers two shops below.
        Intent next = scanLogin("m0001");
        assertEquals(SelectShopActivity.class.getName(), next.getComponent().getClassName());
        // another scan while the shops are offered starts no check, and so shows no loading
        EventBus.getDefault().post(new QueueEvents.ScanLogin());
        assertFalse(loadingShows());
        SelectShopActivity select = Robolectric.buildActivity(SelectShopActivity.class, next).setup().get();
        ViewGroup list = select.findViewById(R.id.rv_list);
        // The list is laid out at 480 by 800 so its rows exist before they are counted and
        // searched.
        layout(list, 480, 800);
        assertEquals(2, list.getChildCount());
        View row = findText(list, "老街火锅(南京路店)");
        // The tap goes to the row's parent, the item view holding the found text, and the choice
        // is then confirmed in the dialog.
        tap((View) row.getParent());
        clickText(ShadowDialog.getLatestDialog(), select.getString(R.string.confirm));
        Intent choose = nextStarted(select, 5000);
        assertEquals(ChooseActivity.class.getName(), choose.getComponent().getClassName());
        // The entity of the picked shop, not the one from the QR test above, becomes the account's
        // entity.
        assertEquals("e1000002", FireQueueApplication.getInstance().getAccountInfo().getEntityId());
    }

    @Test
    public void weChatLoginWithoutWeChatSaysInstallIt() {
        // The language is set first because the WeChat button is asserted visible under it before
        // being tapped.
        FireQueueApplication.getInstance().switchLanguage("LANGUAGE_SIMPLIFIED_CHINESE");
        LoginActivity login = startLogin();
        View weChat = login.findViewById(R.id.btn_logintype_wechat);
        assertEquals(View.VISIBLE, weChat.getVisibility());
        tap(weChat);
        assertTrue(textOf(ShadowDialog.getLatestDialog()).contains(login.getString(R.string.install_WeChat)));
    }

    @Test
    public void weChatAnswerForASeededUserGoesToTheShopChoice() {
        FireQueueApplication.getInstance().switchLanguage("LANGUAGE_SIMPLIFIED_CHINESE");
        LoginActivity login = startLogin();
        // WeChat's part: it starts the app's entry screen with its answer, a code for member m0001
        Intent answer = new Intent(login, WXEntryActivity.class).putExtra("_wxapi_baseresp_errcode", 0)
                .putExtra("_wxapi_sendauth_resp_token", "m0001").putExtra("_wxapi_sendauth_resp_state", "com.zmsofr.firequeue");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // The next screen is awaited for up to 8000 ms, and the entry screen must have finished
        // after passing on the answer.
        Intent next = nextStarted(login, 8000);
        assertEquals(SelectShopActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void mobileLoginOfOneShopGoesToChoose() {
        LoginActivity login = startLogin();
        open(login, R.id.btn_logintype_mobile);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "abc123");
        tap(login.findViewById(R.id.btn_login));
        Intent next = nextStarted(login, 5000);
        assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("e1000001", FireQueueApplication.getInstance().getAccountInfo().getEntityId());
    }

    @Test
    public void mobileLoginChecksPasswordCountryPatternAndServerAnswer() {
        LoginActivity login = startLogin();
        open(login, R.id.btn_logintype_mobile);
        type(login, R.id.et_phone, "13800000002");
        View button = login.findViewById(R.id.btn_login);
        tap(button);
        // With a phone number but no password, the toast shown is phone_number_error.
        assertEquals(login.getString(R.string.phone_number_error), ShadowToast.getTextOfLatestToast());

        // Taiwan's numbers start with 09: the mainland number fails its pattern.
        pick(login, R.id.tv_country_code, "+886");
        assertEquals("+886", ((TextView) login.findViewById(R.id.tv_country_code)).getText().toString());
        type(login, R.id.et_password, "abc123");
        ShadowToast.reset();
        idle(400); // the button takes taps 300 ms apart
        tap(button);
        assertEquals(login.getString(R.string.phone_number_error), ShadowToast.getTextOfLatestToast());

        // Back on +86 the number passes its pattern, so the wrong password reaches the server: no
        // screen starts within 2000 ms and account_number_error is shown.
        pick(login, R.id.tv_country_code, "+86");
        type(login, R.id.et_password, "wrong1");
        ShadowToast.reset();
        idle(400);
        tap(button);
        assertNull(nextStarted(login, 2000));
        assertEquals(login.getString(R.string.account_number_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountLoginGoesToChooseAndRemembersShopCodeAndAccount() {
        LoginActivity login = startLogin();
        open(login, R.id.btn_logintype_account);
        type(login, R.id.et_shop_code, "100001");
        type(login, R.id.et_account, "admin");
        type(login, R.id.et_password, "abc123");
        tap(login.findViewById(R.id.btn_login));
        Intent next = nextStarted(login, 5000);
        assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u0001", FireQueueApplication.getInstance().getAccountInfo().getUserId());

        // A fresh login screen fills in the shop code and account from the previous successful
        // login.
        LoginActivity again = startLogin();
        open(again, R.id.btn_logintype_account);
        assertEquals("100001", ((EditText) again.findViewById(R.id.et_shop_code)).getText().toString());
        assertEquals("admin", ((EditText) again.findViewById(R.id.et_account)).getText().toString());
    }

    @Test
    public void accountLoginRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = startLogin();
        open(login, R.id.btn_logintype_account);
        type(login, R.id.et_shop_code, "100001");
        // An account of spaces only is refused with account_number_error, and the toast is read at
        // once without waiting.
        type(login, R.id.et_account, "  ");
        type(login, R.id.et_password, "abc123");
        tap(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.account_number_error), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_account, "admin");
        type(login, R.id.et_password, "abc124");
        ShadowToast.reset();
        idle(400); // the button takes taps 300 ms apart
        tap(login.findViewById(R.id.btn_login));
        // The wrong password reaches the server, starts no screen within 2000 ms, and leaves the
        // entity id empty.
        assertNull(nextStarted(login, 2000));
        assertEquals(login.getString(R.string.account_number_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", FireQueueApplication.getInstance().getEntityId());
    }

    @Test
    public void registerWithSmsCodeAndItsCountdown() {
        LoginActivity login = startLogin();
        open(login, R.id.btn_logintype_mobile);
        open(login, R.id.tv_register);
        type(login, R.id.et_phone, "13900000001");
        TextView send = login.findViewById(R.id.tv_send_vertify_code);
        // The 1500 ms idle lets the send request finish; backend.smsCode then returns the code
        // issued to that number.
        tap(send);
        idle(1500);
        assertEquals(login.getString(R.string.send_ver_code_success), ShadowToast.getTextOfLatestToast());
        String code = backend.smsCode("13900000001");
        assertNotNull(code);
        // The regex accepts 50s to 59s only, so the countdown is running and has taken under ten
        // seconds off.
        assertTrue(send.getText().toString(), send.getText().toString().matches("5\\ds"));
        tap(send);
        idle(800);
        // A second tap during the countdown issues no new code, so the stored code is unchanged.
        assertEquals("no second code during the countdown", code, backend.smsCode("13900000001"));

        type(login, R.id.et_ver_code, code);
        type(login, R.id.et_password, "pass99");
        tap(login.findViewById(R.id.btn_register));
        idle(1500);
        assertEquals(login.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        // The new account is confirmed through the login API rather than the screen.
        assertTrue(mobileLogin("13900000001", "pass99").isSuccess());
    }

    @Test
    public void resetPasswordWithSmsCode() {
        // The number is registered through the API first, since the reset below refuses unknown
        // numbers.
        registerMember("13900000002", "first1");
        LoginActivity login = startLogin();
        open(login, R.id.btn_logintype_mobile);
        open(login, R.id.tv_forget_pwd);
        type(login, R.id.et_phone, "13900000002");
        tap(login.findViewById(R.id.tv_send_vertify_code));
        idle(1500);
        type(login, R.id.et_ver_code, backend.smsCode("13900000002"));
        type(login, R.id.et_password, "second2");
        tap(login.findViewById(R.id.btn_register));
        idle(1500);
        assertEquals(login.getString(R.string.modify_password_success), ShadowToast.getTextOfLatestToast());
        assertTrue(mobileLogin("13900000002", "second2").isSuccess());
        // After the reset, the new password works and the old one no longer does.
        assertFalse(mobileLogin("13900000002", "first1").isSuccess());
    }

    @Test
    public void smsFormsRefuseAnEmptyCodeAndAnUnknownNumberForReset() {
        LoginActivity login = startLogin();
        open(login, R.id.btn_logintype_mobile);
        open(login, R.id.tv_forget_pwd);
        type(login, R.id.et_phone, "13900000003");
        type(login, R.id.et_password, "second2");
        // Submitting without a code is refused on the form with ver_code_no_empty.
        tap(login.findViewById(R.id.btn_register));
        assertEquals(login.getString(R.string.ver_code_no_empty), ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.tv_send_vertify_code));
        idle(1500);
        // For an unregistered number the backend's refusal text is toasted, and no code is issued.
        assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
        assertNull(backend.smsCode("13900000003"));
    }

    @Test
    public void openShopAfterRegistering() {
        LoginActivity login = startLogin();
        // The left navbar button opens the shop-opening path; finishing registration there starts
        // OpenShopActivity with an empty intentType, workStatus 1 and the new member's id.
        tap(login.findViewById(R.id.tv_navbar_left));
        idle(300);
        type(login, R.id.et_phone, "13900000004");
        tap(login.findViewById(R.id.tv_send_vertify_code));
        idle(1500);
        type(login, R.id.et_ver_code, backend.smsCode("13900000004"));
        type(login, R.id.et_password, "shop44");
        tap(login.findViewById(R.id.btn_register));
        Intent next = nextStarted(login, 5000);
        assertEquals(OpenShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("intentType"));
        assertEquals(1, OpenShop.getExternalParams().getWorkStatus());
        assertEquals(mobileLogin("13900000004", "shop44").getData().getMemberId(), OpenShop.getExternalParams().getMemberId());
    }

    @Test
    public void openShopAfterLoggingInWithAnExistingAccount() {
        LoginActivity login = startLogin();
        tap(login.findViewById(R.id.tv_navbar_left));
        idle(300);
        open(login, R.id.tv_exisiting_account);
        // In the existing-account path the login button reads next_step, and logging in hands that
        // member's id and entity to OpenShop with workStatus 0.
        assertEquals(login.getString(R.string.next_step), ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "abc123");
        tap(login.findViewById(R.id.btn_login));
        Intent next = nextStarted(login, 5000);
        assertEquals(OpenShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m0002", OpenShop.getExternalParams().getMemberId());
        assertEquals("e1000001", OpenShop.getExternalParams().getEntityId());
        assertEquals(0, OpenShop.getExternalParams().getWorkStatus());
    }

    @Test
    public void languageSwitchSavesTheChoiceAndRestartsLoginInIt() {
        LanguageSwitchActivity languages = Robolectric.buildActivity(LanguageSwitchActivity.class).setup().get();
        // Child 1 of the language list is the choice saved as LANGUAGE_SIMPLIFIED_CHINESE below.
        tap(((ViewGroup) languages.findViewById(R.id.ll_language)).getChildAt(1));
        // Confirming calls System.exit with status 0 and kills the process; exitStatusOf catches
        // the exit so the test JVM keeps running.
        assertEquals(0, exitStatusOf(() -> tap(languages.findViewById(R.id.tv_navbar_right))));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals("LANGUAGE_SIMPLIFIED_CHINESE", SPUtils.get(languages, "language", ""));
        Intent restart = Shadows.shadowOf(languages).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        // The flags are compared for equality, so no other flag may be set on the restart intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        LoginActivity login = startLogin();
        // A new login screen runs in the saved language: "zh", with the WeChat button shown.
        assertEquals("zh", FireQueueApplication.getInstance().getLanguage());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_logintype_wechat).getVisibility());
        assertEquals("账号登录", ((TextView) login.findViewById(R.id.btn_logintype_account)).getText().toString());
    }

    @Test
    public void eachOfferedLanguageTranslatesEveryString() throws Exception {
        // texts a language may keep: names, date patterns, a code, a sample number
        List<String> kept = Arrays.asList("app_name", "report_date_format", "y_m_d", "table", "zg_response_mail_os_format",
                "default_country_code", "preview_ticket_no", "shop_upgrade_buy_type_alipay", "login_type_wechat");
        FireQueueApplication app = FireQueueApplication.getInstance();
        // The names come from the default strings.xml in the source tree, so every string that has
        // a default is checked.
        NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/res/values/strings.xml")).getElementsByTagName("string");
        // The first language in the loop fills this array, and each later language is compared
        // against it.
        String[] english = new String[strings.getLength()];
        for (String language : new String[]{"LANGUAGE_ENGLISH", "LANGUAGE_SIMPLIFIED_CHINESE", "LANGUAGE_TRADITIONAL_CHINESE", "LANGUAGE_THAILAND"}) {
            app.switchLanguage(language);
            app.switchLanguageSuccess();
            for (int i = 0; i < english.length; i++) {
                String name = ((Element) strings.item(i)).getAttribute("name");
                String text = app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
                if (english[i] == null) {
                    english[i] = text;
                } else {
                    // Placeholders must match as sorted lists: "%2$s %1$s" and "%1$s %2$s" both
                    // give [%1$s, %2$s].
                    assertEquals(language + " " + name, placeholders(english[i]), placeholders(text));
                    // A text equal to the English one fails unless its name is in the kept list.
                    assertTrue(language + " " + name, kept.contains(name) || !english[i].equals(text));
                }
            }
        }
    }

    @Test
    public void backTwiceExitsFromLogin() {
        LoginActivity login = startLogin();
        login.onBackPressed();
        // The first back press only shows the toast and leaves the screen open.
        assertEquals(login.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // The second back press exits with status 0, finishes the screen and kills the process.
        assertEquals(0, exitStatusOf(login::onBackPressed));
        assertTrue(login.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    // ------------------------------------------------------------------ helpers

    /** The format placeholders of a text (%s, %d, %1$s …), sorted, as a translation may move them. */
    private static List<String> placeholders(String text) {
        List<String> found = new ArrayList<>();
        // Only %s, %d and their positional forms such as %2$d match, so %% or %.1f are not
        // counted. For "%d of %1$s" the result is [%1$s, %d], because '1' sorts before 'd'.
        Matcher m = Pattern.compile("%(\\d+\\$)?[sd]").matcher(text);
        while (m.find()) {
            found.add(m.group());
        }
        Collections.sort(found);
        return found;
    }

    private static LoginActivity startLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The idle gives the first login fragment time to appear before the test looks up its
        // views.
        idle(500);
        return login;
    }

    /** Clicks a view of the current login fragment that opens another one. */
    private static void open(Activity activity, int id) {
        // The 300 ms idle lets the new fragment replace the old one before its views are looked
        // up.
        tap(activity.findViewById(id));
        idle(300);
    }

    /**
     * Sets the text directly, so text watchers fire but no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Shows the login screen, lets the boss app scan its code for the member, returns the next screen. */
    private static Intent scanLogin(String memberId) throws Exception {
        runStartedMqttService();
        LoginActivity login = startLogin();
        idle(1000);
        String qr = shownQrCode(login);
        Intent next = null;
        // A scan is repeated until a next screen appears, at most ten times with up to 1500 ms of
        // waiting each, and the assertion fails if none ever does.
        for (int i = 0; i < 10 && next == null; i++) {
            scan(qr, memberId);
            next = nextStarted(login, 1500);
        }
        assertNotNull(next);
        return next;
    }

    /**
     * The QR code the screen shows, read as the boss app's scanner would. The image is the bare
     * code, so it is read as one: without that hint, about one random code in sixty fails to read.
     */
    private static String shownQrCode(LoginActivity login) throws Exception {
        ImageView image = login.findViewById(R.id.img_qrcode);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills the array row by row with ARGB ints, the layout RGBLuminanceSource
        // expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** What the boss app does on a scan: tells the backend who scanned which code. */
    private static void scan(String qrId, String memberId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + "/stub/scan?qrId=" + qrId
                + "&memberId=" + memberId).openConnection();
        // Setting doOutput and writing an empty body sends the request as a POST with no content.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new byte[0]);
        }
        // Any answer other than 200 fails the test at this point.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** Registers a member through the app's own gateway calls (set-up for the reset test). */
    private static void registerMember(String mobile, String password) {
        // Each call blocks for its first answer, so the SMS code exists in the backend before
        // register reads it.
        ApiManager.getInstance().getBossGateWayServerApi().sendVerCode("+86", mobile, "0").toBlocking().first();
        ApiManager.getInstance().getBossGateWayServerApi().register("+86", mobile, backend.smsCode(mobile),
                MD5Util.encode(password)).toBlocking().first();
    }

    /**
     * Returns the raw response so callers can test isSuccess for a password or read the member id
     * from its data.
     */
    private static ApiResponse<MemberInfoVO> mobileLogin(String mobile, String password) {
        return ApiManager.getInstance().getLoginServerApi().getShopListByMobile("+86", mobile, MD5Util.encode(password))
                .toBlocking().first();
    }

    /** Runs the action and returns the status it passed to System.exit, or -1 if it did not exit. */
    private static int exitStatusOf(Runnable action) {
        // Extends SecurityException so it can be thrown from checkExit and carries the status out
        // to the catch below.
        class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so only exits are intercepted while the action runs.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            action.run();
            // A normal return means the action never called System.exit.
            return -1;
        } catch (Exit e) {
            return e.status;
        } finally {
            // The previous manager is restored whether the action returns, exits or throws.
            System.setSecurityManager(before);
        }
    }
}
