/*
 * Drives the open-shop module's activities under Robolectric and checks both what they show and
 * what they send to the backend replacement kept by the base class. Tests seed the module's host
 * parameters through hostParams, and freshModule makes the module build its singletons again from
 * them. start launches an activity with extras. row, type, dialog and lastRequest read or fill
 * form rows, collect the texts of shown dialogs and parse the newest request of a kind. The form
 * tests submit the open-shop form and check its validation messages and request fields; the scan
 * test pushes synthetic camera frames; the success tests check the login that binds the opened
 * shop.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnotra.common.ActivationCodeVo;
import com.alnotra.common.CommonItemNew;
import com.alnotra.common.DialogUtils;
import com.alnotra.common.ResideMenu;
import com.alnotra.common.ResidentMenuShowEvent;
import com.alnotra.common.SerializeToFlatByte;
import com.alnotra.common.WheelView;
import com.alnotra.common.expose.ExternalParams;
import com.alnotra.common.expose.JumpUtil;
import com.alnotra.common.zxing.CameraManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import elnolin.rest.phone.openshopmodule.ActivationCodeScanActivity;
import elnolin.rest.phone.openshopmodule.OpenShopActivity;
import elnolin.rest.phone.openshopmodule.OpenShopSuccessActivity;
import elnolin.rest.phone.openshopmodule.R;
import elnolin.rest.phone.openshopmodule.singleton.SingletonCenter;

/**
 * The open-shop module: the form behind the login screen's open-shop
 * button, the activation-code scan, and the login after a shop was opened. Activation and licence
 * look-ups are refused by the backend replacement; what lies behind them starts from the extras
 * the module itself passes.
 */
public class OpenShopTest extends AppTestCase {

    /**
     * Sixteen characters: the form test types it split by spaces and expects it sent as is, the
     * scan test encodes it into a QR frame, and a 15-character cut of it trips the code rule.
     */
    static final String CODE = "ABCD1234EFGH5678";

    /** A fresh process: the module's singletons are built again from the host's parameters. */
    @Before
    public void freshModule() {
        // Runs before every test, so host parameters seeded by one test are not kept by the module
        // into the next.
        SingletonCenter.setIsInit(false);
    }

    /** The parameters LoginRegisterFragment (no shop yet) or LoginMobileFragment (a shop) hands on. */
    static void hostParams(int workStatus) {
        // workStatus 0 is the caller with a shop: only then are entity, user and shop name set,
        // which the entity_id assertion in aMemberWithAShopGetsTheEntityStatusFirst relies on;
        // with 1 they stay unset.
        ExternalParams params = new ExternalParams();
        params.setToken("token");
        params.setMemberId("m0001");
        if (workStatus == 0) {
            params.setEntityId("e1000001");
            params.setUserId("u0001");
            params.setShopName("老街火锅(人民路店)");
        }
        params.setWorkStatus(workStatus);
        params.setHideChainShop(false);
        params.setBuildConfig("publish");
        // Called only after every field is set, so the module receives the complete parameter set
        // before any activity starts.
        JumpUtil.initOpenShopParams(params);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() runs create, start, post-create, resume and visible in turn, so the returned
        // controller holds a shown, resumed activity.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static ActivityController<OpenShopActivity> openShopForm(int workStatus) {
        hostParams(workStatus);
        Bundle bundle = new Bundle();
        // Every start of the module in these tests carries an empty intentType extra.
        bundle.putString("intentType", "");
        ActivityController<OpenShopActivity> form = start(OpenShopActivity.class, bundle);
        // Waits up to 5 s until the open-mode row has text, which the assertions on the default
        // rows need.
        until(() -> row(form.get(), R.id.widget_open_mode) != null, 5000);
        return form;
    }

    static String row(Activity activity, int id) {
        // Unchecked cast: the id must name a CommonItemNew row, otherwise this throws.
        return ((CommonItemNew) activity.findViewById(id)).getOnNewText();
    }

    static void type(Activity activity, int id, String text) {
        ((CommonItemNew) activity.findViewById(id)).setNewText(text);
    }

    /** Runs the main looper (at least once, as a frame passes between two taps) until done or timed out. */
    static void until(BooleanSupplier done, long millis) {
        // Wall-clock deadline. Because the check follows idle, the looper always runs at least one
        // 100 ms step even when done is already true, and the loop can overrun the deadline by one
        // step.
        long end = System.currentTimeMillis() + millis;
        do {
            idle(100);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** The texts of the dialogs on screen (waiting up to 3 s for one); they are closed afterwards. */
    static String dialog() {
        StringBuilder sb = new StringBuilder();
        // After 3 s without a dialog this goes on and returns an empty string, which then fails
        // the contains assertions.
        until(() -> showing() > 0, 3000);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                // Every visible TextView of each showing dialog is appended with a '|' after it,
                // so one string can hold several messages.
                texts(d.getWindow().getDecorView(), sb);
                // Dismissing here means a later dialog() call sees only dialogs shown after this
                // one.
                d.dismiss();
            }
        }
        return sb.toString();
    }

    private static int showing() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Progress dialogs are not counted, so a loading spinner does not end the wait before
            // the message dialog appears.
            if (d.isShowing() && !(d instanceof android.app.ProgressDialog)) {
                n++;
            }
        }
        return n;
    }

    static void texts(View v, StringBuilder sb) {
        // A GONE or INVISIBLE view cuts off its whole subtree, so hidden texts never reach the
        // string.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // Buttons are TextViews too, so their labels land in the string as well.
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The last request the backend kept under this kind, as JSON. */
    static JsonObject lastRequest(String kind) {
        List<String> list = backend.received(kind);
        // null when nothing of this kind was received; otherwise the newest entry, parsed as one
        // JSON object.
        return list.isEmpty() ? null : JsonParser.parseString(list.get(list.size() - 1)).getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        // A missing key gives null instead of throwing, so assertEquals reports which field was
        // absent.
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    // ------------------------------------------------------------------ open a shop

    @Test
    public void openingAShopSubmitsTheFormAndShowsTheRefusal() {
        // A member without a shop yet: no entity, user or shop name in the host parameters.
        ActivityController<OpenShopActivity> controller = openShopForm(1);
        OpenShopActivity form = controller.get();
        // The form's defaults before any input: country, open mode, the no-brand choice and an
        // empty code.
        assertEquals("中国", row(form, R.id.wtvCountry));
        assertEquals("中餐", row(form, R.id.widget_open_mode));
        assertEquals(form.getString(R.string.open_shop_brand_no), row(form, R.id.widget_brand));
        assertEquals("", row(form, R.id.activate_code));

        type(form, R.id.shop_name, "新开的店");
        type(form, R.id.activate_code, "ABCD 1234 EFGH 5678");
        // Counting first isolates this submit from requests kept by earlier tests.
        int before = backend.received("activeShop").size();
        form.findViewById(R.id.btn_open_shop_submit).performClick();
        // The backend replacement refuses every activation, so this refusal text is the expected
        // end of a form that passed its rules.
        assertTrue(dialog().contains("许可码无效"));
        assertEquals(before + 1, backend.received("activeShop").size());
        JsonObject sent = lastRequest("activeShop");
        assertEquals("新开的店", str(sent, "shop_name"));
        assertEquals("m0001", str(sent, "member_id"));
        // The spaced input arrives as the plain 16-character code, so the form drops the spaces
        // before sending.
        assertEquals(CODE, str(sent, "code"));
        // Default open mode, country and no-brand choice arrive as these ids.
        assertEquals("1", str(sent, "operation_mode_id"));
        assertEquals("001", str(sent, "country_id"));
        assertEquals("1", str(sent, "shop_type"));
        // A refusal leaves the form open and starts no next activity.
        assertFalse(form.isFinishing());
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void formRulesStopBeforeTheServerAndANewBrandIsSentAsSuch() {
        OpenShopActivity form = openShopForm(1).get();
        // Every rule below must stop the submit before any request; the count is compared again
        // after the brand rules.
        int before = backend.received("activeShop").size();
        View submit = form.findViewById(R.id.btn_open_shop_submit);
        submit.performClick();
        assertTrue(dialog().contains(form.getString(R.string.open_shop_shopname_tip1)));
        // 31 characters trips the second shop-name message.
        type(form, R.id.shop_name, "0123456789012345678901234567890");
        submit.performClick();
        assertTrue(dialog().contains(form.getString(R.string.open_shop_shopname_tip2)));
        type(form, R.id.shop_name, "新开的店");
        // 15 characters, one short of CODE, trips the code-length message.
        type(form, R.id.activate_code, "ABCD1234EFGH567");
        submit.performClick();
        assertTrue(dialog().contains(form.getString(R.string.open_shop_activatecode_tip2)));
        // An empty code passes the form: the later submits with no code reach the backend.
        type(form, R.id.activate_code, "");

        // "New brand" from the brand picker asks for a brand name of 3 to 20 characters, no spaces.
        form.findViewById(R.id.widget_brand).performClick();
        // Gives the picker dialog time to show before its wheel is looked up.
        idle(300);
        ((WheelView) form.findViewById(R.id.picker_wheel_date)).setCurrentItem(1);
        // Item 1 on the wheel is the new-brand entry; confirming it shows the brand-name row.
        form.findViewById(R.id.btn_confirm).performClick();
        idle(300);
        assertEquals(form.getString(R.string.open_shop_brand_new), row(form, R.id.widget_brand));
        assertEquals(View.VISIBLE, form.findViewById(R.id.widget_brand_name).getVisibility());
        submit.performClick();
        assertTrue(dialog().contains(form.getString(R.string.open_shop_brand_name_null)));
        // Two characters, below the minimum of three.
        type(form, R.id.widget_brand_name, "老街");
        submit.performClick();
        assertTrue(dialog().contains(form.getString(R.string.open_shop_brand_name_three)));
        // The space inside trips the no-spaces rule.
        type(form, R.id.widget_brand_name, "老街 火锅");
        submit.performClick();
        assertTrue(dialog().contains(form.getString(R.string.open_shop_brand_name_space)));
        // None of the rejected submits reached the backend.
        assertEquals(before, backend.received("activeShop").size());

        type(form, R.id.widget_brand_name, "老街火锅");
        submit.performClick();
        assertTrue(dialog().contains("许可码无效"));
        JsonObject sent = lastRequest("activeShop");
        // shop_type 2 with a brand_name for a new brand, against 1 with the default brand choice.
        assertEquals("2", str(sent, "shop_type"));
        assertEquals("老街火锅", str(sent, "brand_name"));
    }

    @Test
    public void theSideMenuOpensOnItsEvent() {
        OpenShopActivity form = openShopForm(1).get();
        // Posting the right-side event on the form's bus is enough to open the menu; no tap is
        // involved.
        form.getEventBus().post(new ResidentMenuShowEvent(ResidentMenuShowEvent.RESIDENT_MENU_SHOW_RIGHT));
        ViewGroup content = form.findViewById(android.R.id.content);
        // The menu is added as the last child of the content view, which is where the test looks
        // for it.
        View menu = content.getChildAt(content.getChildCount() - 1);
        assertTrue(menu instanceof ResideMenu);
        assertEquals(View.VISIBLE, menu.getVisibility());
    }

    @Test
    public void aMemberWithAShopGetsTheEntityStatusFirst() {
        // workStatus 0 seeds entity, user and shop name.
        OpenShopActivity form = openShopForm(0).get();
        // entity type 0, chain shops not hidden: the brand is kept as it is (status 5), no brand rows
        assertEquals(View.GONE, form.findViewById(R.id.widget_brand).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.widget_brand_name).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.widgetBrandSwitch).getVisibility());
        type(form, R.id.shop_name, "新开的店");
        form.findViewById(R.id.btn_open_shop_submit).performClick();
        assertTrue(dialog().contains("许可码无效"));
        JsonObject sent = lastRequest("activeShop");
        // The entity id comes from the host parameters, not from any form row.
        assertEquals("e1000001", str(sent, "entity_id"));
        assertEquals("1", str(sent, "shop_type"));
    }

    @Test
    public void anUnreachableGatewayIsReportedAndOffersAReload() {
        // The gateway address is read from this system property; it is saved here and restored in
        // finally, so later tests reach the backend replacement again.
        String gateway = System.getProperty("openshop.url.GATEWAY");
        int reports = backend.received("reachability").size();
        int feedbacks = backend.received("bossFeedback").size();
        // Nothing answers on port 1 of the loopback, so the connection fails with a
        // ConnectException.
        System.setProperty("openshop.url.GATEWAY", "http://127.0.0.1:1/");
        OpenShopActivity form;
        try {
            hostParams(1);
            Bundle bundle = new Bundle();
            bundle.putString("intentType", "");
            form = start(OpenShopActivity.class, bundle).get();
            // The failed call is reported under reachability before the server-error dialog is
            // checked.
            until(() -> backend.received("reachability").size() > reports, 5000);
            assertTrue(dialog().contains(form.getString(R.string.zg_fuwuqikaixiaochale)));
        } finally {
            System.setProperty("openshop.url.GATEWAY", gateway);
        }
        assertEquals("testReachability", backend.received("reachability").get(reports));
        until(() -> backend.received("bossFeedback").size() > feedbacks, 3000);
        // The feedback report carries the exception's class name.
        assertTrue(backend.received("bossFeedback").get(feedbacks).contains("ConnectException"));

        // The failed code look-up leaves the error panel with its reload button, which asks again.
        View panel = form.findViewById(R.id.processDiv);
        // The failed code look-up leaves this panel shown.
        assertEquals(View.VISIBLE, panel.getVisibility());
        int lookups = backend.received("licenceLookup").size();
        // Reload repeats the licence look-up, now against the restored gateway; it sends the
        // member id and hides the panel.
        form.findViewById(R.id.btnRedo).performClick();
        until(() -> backend.received("licenceLookup").size() > lookups, 3000);
        assertEquals("m0001", str(lastRequest("licenceLookup"), "member_id"));
        assertFalse(panel.getVisibility() == View.VISIBLE);
    }

    /** A confirm dialog, which the back key may not cancel, stays open on a tap outside its panel. */
    @Test
    public void aConfirmDialogIgnoresATapOutside() {
        OpenShopActivity form = openShopForm(1).get();
        List<String> answers = new ArrayList<>();
        // The callback records each answer's key, so any dismissal before confirm would show up
        // here.
        DialogUtils.showOpInfo(form, "许可码无效", (key, args) -> answers.add(key));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The content frame's first child is the area outside the panel; a click on it must not
        // dismiss the dialog.
        assertTrue("closed by a tap outside", dialog.isShowing());
        assertTrue(answers.isEmpty());
        // Confirm closes the dialog and reports exactly one OPT_TYPE_OPERATION answer.
        clickText(dialog, form.getString(R.string.confirm));
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList(DialogUtils.OPT_TYPE_OPERATION), answers);
    }

    // ------------------------------------------------------------------ scan a code

    @Test
    public void aScannedCodeIsLookedUpAndAValidOneFillsTheForm() throws Exception {
        ActivityController<OpenShopActivity> formController = openShopForm(1);
        OpenShopActivity form = formController.get();
        // The scan icon inside the code row starts the scan activity for a result.
        find(form.findViewById(R.id.activate_code), ImageView.class).performClick();
        Intent scanIntent = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ActivationCodeScanActivity.class.getName(), scanIntent.getComponent().getClassName());

        // The host's part: a camera that may be used, a beep that can be played, a surface.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The camera permission is granted before the scan activity is built, so its setup may
        // open the camera.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivationCodeScanActivity scan = Robolectric.buildActivity(ActivationCodeScanActivity.class, scanIntent).setup().get();
        SurfaceView preview = scan.findViewById(R.id.preview_view);
        SurfaceHolder holder = Shadows.shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            // Robolectric creates no real surface, so surfaceCreated is called by hand on each
            // registered callback, which lets the preview start.
            callback.surfaceCreated(holder);
        }
        // The camera sits in a private field of the CameraManager singleton; reflection reaches it
        // so frames can be pushed through its shadow.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        assertTrue(Shadows.shadowOf(camera).isPreviewing());

        // A frame without a code: the scanner asks for the next frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // width × height × 3/2 bytes is one YUV 4:2:0 frame, a full luminance plane followed by
        // half as much chroma; for example, 640×480 gives 460800 bytes.
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        // All-255 luminance is a white frame with no code in it.
        java.util.Arrays.fill(blank, (byte) 255);
        Shadows.shadowOf(camera).invokePreviewCallback(blank);
        // Gives the decoder time to finish the empty frame and ask for the next.
        idle(500);
        // A frame with the code in the middle: it is looked up, and refused.
        byte[] frame = blank.clone();
        BitMatrix qr = new QRCodeWriter().encode(CODE, BarcodeFormat.QR_CODE, 200, 200);
        // Centres the 200×200 code; a 640×480 preview gives left 220 and top 140.
        int left = (size.width - 200) / 2;
        int top = (size.height - 200) / 2;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (qr.get(x, y)) {
                    // Only the luminance plane is written, at row × width + column: dark modules
                    // become 0, and the chroma bytes stay as they were.
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        Shadows.shadowOf(camera).invokePreviewCallback(frame);
        // The look-up is refused too, so the scan stays open with the invalid-code message.
        assertTrue(dialog().contains("该激活码无效"));
        assertEquals(CODE, str(lastRequest("queryLicenceCode"), "licence_code"));
        assertFalse(scan.isFinishing());

        // Behind the look-up: the form gets the code the scan returns, and keeps it on resuming.
        formController.pause();
        Intent result = new Intent().putExtra("licenceCodeBought", CODE);
        // Delivers, with request code 1, the result a successful scan would return, since the
        // refused scan stays open.
        Shadows.shadowOf(form).receiveResult(scanIntent, 1, result);
        formController.resume();
        // Gives the resumed form time to write the code into its row.
        idle(1500);
        assertEquals(CODE, row(form, R.id.activate_code));
    }

    // ------------------------------------------------------------------ after opening

    static Bundle openedShop(String password) {
        ActivationCodeVo vo = new ActivationCodeVo();
        ActivationCodeVo.ShopBean shop = new ActivationCodeVo.ShopBean();
        shop.setShopName("老街火锅(人民路店)");
        shop.setShopCode("100001");
        shop.setMobile("13800000001");
        shop.setName("admin");
        // The password decides the bind in the success tests: abc123 logs in, and wrong is refused
        // by the backend replacement.
        shop.setPassword(password);
        shop.setOtherPassword("888888");
        shop.setIsOccupy("1");
        vo.setShop(shop);
        Bundle bundle = new Bundle();
        // The shop travels as a flat-byte serialised array under the ActivationCodeVo key.
        bundle.putByteArray("ActivationCodeVo", SerializeToFlatByte.serializeToByte(vo));
        bundle.putString("intentType", "");
        bundle.putString("openShopStatus", "0");
        return bundle;
    }

    @Test
    public void theOpenedShopIsBoundAndLoggedIn() {
        hostParams(1);
        // The success screen shows the mobile, shop code, admin name and other password from the
        // extras.
        OpenShopSuccessActivity success = start(OpenShopSuccessActivity.class, openedShop("abc123")).get();
        assertEquals(success.getString(R.string.open_shop_success_tip, "13800000001"),
                ((TextView) success.findViewById(R.id.tv_success_tip)).getText().toString());
        assertEquals("100001", ((TextView) success.findViewById(R.id.tv_open_shop_shopcode_edit)).getText().toString());
        assertEquals("admin", ((TextView) success.findViewById(R.id.tv_open_shop_admin_name_edit)).getText().toString());
        assertEquals("888888", ((TextView) success.findViewById(R.id.tv_open_shop_money_pwd_edit)).getText().toString());

        success.findViewById(R.id.btn_login).performClick();
        // The login binds the opened shop; the activity finishes only on success, waited for up to
        // 5 s.
        until(success::isFinishing, 5000);
        assertTrue(success.isFinishing());
        com.alnotra.common.Platform platform = SingletonCenter.getmPlatform();
        // The platform singleton now carries the bound entity and user; session_key ends with the
        // entity id followed by the user id.
        assertEquals("e1000001", platform.getApiParams().get("s_eid"));
        assertEquals("200006e1000001u0001", platform.getApiParams().get("session_key"));
        assertEquals("u0001", platform.getUserId());
        assertNotNull(platform.getToken());
    }

    @Test
    public void aRefusedBindShowsTheLoginFailure() {
        hostParams(1);
        OpenShopSuccessActivity success = start(OpenShopSuccessActivity.class, openedShop("wrong")).get();
        success.findViewById(R.id.btn_login).performClick();
        assertTrue(dialog().contains(success.getString(R.string.open_shop_error_login)));
        assertFalse(success.isFinishing());
        // A refused bind leaves no entity id on the platform.
        assertNull(SingletonCenter.getmPlatform().getApiParams().get("s_eid"));
    }
}
