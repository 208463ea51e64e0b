/*
 * Drives the open-shop module's licence-code screens under Robolectric. The tests cover the way
 * from the open-shop form to getting or buying a code, the payment request, and the success screen
 * that hands a bought code on to the form or to the upgrade screen. They also cover the list of
 * bought codes grouped by month and the upgrade screen's licence and buy modes. Each test resets
 * the module in freshModule, and dropPaidOrders removes the orders a test added to the shared
 * backend. Payment checks count the requests the backend has received under a name before and
 * after a tap, so earlier traffic does not affect the result.
 */
package com.elnolin.firequeue;

import static com.elnolin.firequeue.OpenShopTest.dialog;
import static com.elnolin.firequeue.OpenShopTest.hostParams;
import static com.elnolin.firequeue.OpenShopTest.lastRequest;
import static com.elnolin.firequeue.OpenShopTest.row;
import static com.elnolin.firequeue.OpenShopTest.start;
import static com.elnolin.firequeue.OpenShopTest.str;
import static com.elnolin.firequeue.OpenShopTest.type;
import static com.elnolin.firequeue.OpenShopTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnotra.common.BasePinnedBlackAdapter;
import com.alnotra.common.SerializeToFlatByte;
import com.alnotra.common.WheelView;
import com.elnolin.firequeue.stub.PaidOrders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;

import elnolin.rest.phone.openshopmodule.ActivationCodeRecordListActivity;
import elnolin.rest.phone.openshopmodule.BuyActivationCodeActicity;
import elnolin.rest.phone.openshopmodule.BuyActivationCodeSuccessActivity;
import elnolin.rest.phone.openshopmodule.GetActivationCodeActivity;
import elnolin.rest.phone.openshopmodule.LicenceCodeSucVo;
import elnolin.rest.phone.openshopmodule.OpenShopActivity;
import elnolin.rest.phone.openshopmodule.R;
import elnolin.rest.phone.openshopmodule.UpgradeOfficialShopActivity;
import elnolin.rest.phone.openshopmodule.singleton.SingletonCenter;

/**
 * Getting, buying and using licence codes. Payment always stays unpaid and
 * a scanned code is never valid; the screens behind the purchase start with the extras the module
 * passes them, and bought codes (the record list, the member's code) are added by the tests alone
 * (PaidOrders).
 */
public class LicencePurchaseTest extends AppTestCase {

    @Before
    public void freshModule() {
        // The singleton's init flag is cleared before the host parameters are set, so each test
        // starts the module as not yet initialised.
        SingletonCenter.setIsInit(false);
        hostParams(1);
    }

    @After
    public void dropPaidOrders() {
        // PaidOrders entries live in the backend, which outlives a test; without clearing, one
        // test's codes would show up in the next test's record list or code lookup.
        PaidOrders.clear(backend);
    }

    @Test
    public void theFormLeadsToBuyingOrToTheRecords() {
        OpenShopActivity form = OpenShopTest.openShopForm(1).get();
        // The link is found by its text inside the activate_code row, not by an id of its own.
        TextView ways = findText(form.findViewById(R.id.activate_code), form.getString(R.string.open_shop_get_activation_code_ways));
        ways.performClick();
        // getNextStartedActivity hands out each started intent once, so it is read immediately
        // after the click that caused it.
        Intent next = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(GetActivationCodeActivity.class.getName(), next.getComponent().getClassName());

        // The get-code screen is built from the very intent the form started, so it receives the
        // extras the form put on it.
        GetActivationCodeActivity get = Robolectric.buildActivity(GetActivationCodeActivity.class, next).setup().get();
        get.findViewById(R.id.buynow_button).performClick();
        // The buy screen is awaited for up to 5000 ms, while the record list below is read at
        // once.
        Intent buy = nextStarted(get, 5000);
        assertEquals(BuyActivationCodeActicity.class.getName(), buy.getComponent().getClassName());
        // The default of true means this passes only when the extra is present and false, not when
        // it is missing.
        assertFalse(buy.getBooleanExtra("isFromUpgrade", true));
        get.findViewById(R.id.buy_record).performClick();
        assertEquals(ActivationCodeRecordListActivity.class.getName(),
                Shadows.shadowOf(get).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingACodeStaysUnpaid() {
        BuyActivationCodeActicity buy = start(BuyActivationCodeActicity.class, null).get();
        // The method label fills in after the screen has loaded, so price and method are read only
        // once it is non-empty.
        until(() -> !String.valueOf(((TextView) buy.findViewById(R.id.buy_code_method)).getText()).isEmpty(), 5000);
        assertEquals(buy.getString(R.string.open_shop_activation_code_price_unit, "99.0"), row(buy, R.id.buy_code_price));
        assertEquals("支付宝", ((TextView) buy.findViewById(R.id.buy_code_method)).getText().toString());

        // Counting before the tap lets the check below prove that exactly one payment request came
        // from this tap.
        int before = backend.received("alipayPay").size();
        buy.findViewById(R.id.buy_now_button).performClick();
        // A dialog offering cancel, and no started screen afterwards, is how an unpaid payment
        // shows.
        assertTrue(dialog().contains(buy.getString(R.string.sms_module_cancel)));
        assertEquals(before + 1, backend.received("alipayPay").size());
        assertEquals("m0001", str(lastRequest("alipayPay"), "member_id"));
        assertNull(Shadows.shadowOf(buy).getNextStartedActivity());
    }

    /**
     * Builds the extras the success screen reads. It holds a LicenceCodeSucVo carrying only the
     * code, serialised to bytes under "licenceCodeSucVo", and the isFromUpgrade flag that decides
     * where the next button leads.
     */
    private static Bundle bought(String code, boolean fromUpgrade) {
        LicenceCodeSucVo vo = new LicenceCodeSucVo();
        vo.setCode(code);
        Bundle bundle = new Bundle();
        bundle.putSerializable("licenceCodeSucVo", SerializeToFlatByte.serializeToByte(vo));
        bundle.putBoolean("isFromUpgrade", fromUpgrade);
        return bundle;
    }

    @Test
    public void aBoughtCodeGoesOnToOpeningOrUpgrading() {
        // The code is recorded as paid for m0001 before any screen starts, so the form's later
        // lookup can answer with it; the final 0 marks it unused, as the record-list test shows.
        PaidOrders.add(backend, "m0001", OpenShopTest.CODE, System.currentTimeMillis(), 0);
        BuyActivationCodeSuccessActivity success = start(BuyActivationCodeSuccessActivity.class, bought(OpenShopTest.CODE, false)).get();
        assertEquals(success.getString(R.string.open_shop_buy_success_code, OpenShopTest.CODE),
                ((TextView) success.findViewById(R.id.open_shorttip)).getText().toString());
        success.findViewById(R.id.next_button).performClick();
        Intent next = Shadows.shadowOf(success).getNextStartedActivity();
        assertEquals(OpenShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(OpenShopTest.CODE, next.getStringExtra("licenceCodeBought"));
        // The success screen finishes itself once it has started the form.
        assertTrue(success.isFinishing());
        // the form asks for the member's code as it shows, and the answer is the bought one
        int lookups = backend.received("licenceLookup").size();
        OpenShopActivity form = Robolectric.buildActivity(OpenShopActivity.class, next).setup().get();
        // First the test waits for one more lookup request than before, then it idles a further
        // second so the answer reaches the row before it is read.
        until(() -> backend.received("licenceLookup").size() > lookups, 5000);
        idle(1000);
        assertEquals(OpenShopTest.CODE, row(form, R.id.activate_code));

        // The same code with isFromUpgrade true relabels the button and sends the user on to the
        // upgrade screen instead of the form.
        BuyActivationCodeSuccessActivity upgrade = start(BuyActivationCodeSuccessActivity.class, bought(OpenShopTest.CODE, true)).get();
        assertEquals(upgrade.getString(R.string.open_shop_buy_success_continue_open_1),
                ((TextView) upgrade.findViewById(R.id.next_button)).getText().toString());
        upgrade.findViewById(R.id.next_button).performClick();
        next = Shadows.shadowOf(upgrade).getNextStartedActivity();
        assertEquals(UpgradeOfficialShopActivity.class.getName(), next.getComponent().getClassName());
        // The flag is checked with a mask because other flags may be set on the same intent.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void boughtCodesAreListedUnderPinnedMonths() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        PaidOrders.add(backend, "m0001", "CODE0000APRIL001", day.parse("2024-04-02").getTime(), 1);
        PaidOrders.add(backend, "m0001", "CODE0000MAY00001", day.parse("2024-05-03").getTime(), 0);
        // This order belongs to member m0002 and must not be listed: the count of five leaves room
        // only for m0001's two codes.
        PaidOrders.add(backend, "m0002", "CODE0000OTHER001", day.parse("2024-05-04").getTime(), 0);
        ActivationCodeRecordListActivity list = start(ActivationCodeRecordListActivity.class, null).get();
        ListView listView = list.findViewById(R.id.checkList);
        until(() -> listView.getAdapter() != null, 5000);
        // The list view wraps its adapter in a HeaderViewListAdapter, so the pinned adapter is
        // unwrapped to reach its row types and views.
        BasePinnedBlackAdapter adapter = (BasePinnedBlackAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();

        // newest month first: header, its code, header, its code, and the closing blank row
        assertEquals(5, adapter.getCount());
        String[] expected = {"2024-05", "CODE0000MAY00001", "2024-04", "CODE0000APRIL001"};
        // Only the first four rows are checked. Even positions are month headers and odd positions
        // are codes, so row 0 is the newer month's header, row 1 its code, row 2 the older month's
        // header and row 3 its code; row 4, the blank one, is skipped.
        for (int i = 0; i < 4; i++) {
            boolean header = i % 2 == 0;
            assertEquals(header, adapter.isItemViewTypePinned(adapter.getItemViewType(i)));
            View rowView = adapter.getView(i, null, listView);
            // Header rows and code rows use different layouts, so the text view's id is chosen by
            // row type.
            TextView text = rowView.findViewById(header ? R.id.title_item_title : R.id.code_content);
            assertEquals(header ? expected[i] : list.getString(R.string.open_shop_activation_code, expected[i]), text.getText().toString());
            if (!header) {
                assertEquals(list.getString(R.string.open_shop_activation_code_unit, "99.0"),
                        ((TextView) rowView.findViewById(R.id.purchase_num)).getText().toString());
                // Row 3 is the older month's code, the only one added with a last argument of 1,
                // so only it shows as used.
                boolean used = i == 3;
                assertEquals(used ? View.VISIBLE : View.GONE, rowView.findViewById(R.id.code_has_used).getVisibility());
                assertEquals(used ? View.GONE : View.VISIBLE, rowView.findViewById(R.id.code_has_not_used).getVisibility());
            }
        }
    }

    @Test
    public void upgradingWithALicenceIsRefused() {
        UpgradeOfficialShopActivity upgrade = start(UpgradeOfficialShopActivity.class, null).get();
        idle(500);
        // The screen opens in licence mode, shown by the type row's text.
        assertEquals(upgrade.getString(R.string.shop_upgrade_license), row(upgrade, R.id.wtvUpgradeType));
        upgrade.findViewById(R.id.btnPay).performClick();
        // Paying with the licence field empty brings up the prompt asking for a valid licence.
        assertTrue(dialog().contains(upgrade.getString(R.string.shop_upgrade_license_valid)));

        type(upgrade, R.id.wecvLiscense, OpenShopTest.CODE);
        upgrade.findViewById(R.id.btnPay).performClick();
        assertTrue(dialog().contains("许可码无效"));
        // The typed code goes out as licence_code in the shopUpgrade request, and the backend's
        // refusal leaves the screen open.
        assertEquals(OpenShopTest.CODE, str(lastRequest("shopUpgrade"), "licence_code"));
        assertFalse(upgrade.isFinishing());

        // The link under the code leads to getting a code, marked as coming from the upgrade.
        Spanned link = (Spanned) ((TextView) upgrade.findViewById(R.id.tvBuyLicense)).getText();
        // The span's onClick is called directly, because a click on the TextView itself does not
        // go through its spans.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(upgrade.findViewById(R.id.tvBuyLicense));
        Intent next = Shadows.shadowOf(upgrade).getNextStartedActivity();
        assertEquals(GetActivationCodeActivity.class.getName(), next.getComponent().getClassName());
        // The default of false means this passes only if the extra is present and true.
        assertTrue(next.getBooleanExtra("isFromUpgrade", false));
    }

    @Test
    public void upgradingByBuyingStaysUnpaid() {
        UpgradeOfficialShopActivity upgrade = start(UpgradeOfficialShopActivity.class, null).get();
        idle(500);
        // Tapping the type row opens a wheel picker; item 1 is the buy option, and btn_confirm
        // applies it.
        upgrade.findViewById(R.id.wtvUpgradeType).performClick();
        idle(300);
        ((WheelView) upgrade.findViewById(R.id.picker_wheel_date)).setCurrentItem(1);
        upgrade.findViewById(R.id.btn_confirm).performClick();
        assertEquals(upgrade.getString(R.string.shop_upgrade_buy), row(upgrade, R.id.wtvUpgradeType));
        // Buy mode hides the licence field and shows the amount to pay instead.
        assertEquals(View.GONE, upgrade.findViewById(R.id.wecvLiscense).getVisibility());
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.wtvMoney).getVisibility());

        int before = backend.received("alipayPay").size();
        upgrade.findViewById(R.id.btnPay).performClick();
        assertTrue(dialog().contains(upgrade.getString(R.string.sms_module_cancel)));
        assertEquals(before + 1, backend.received("alipayPay").size());
        // Payment stays unpaid here too: one alipayPay request, the cancel dialog, and the screen
        // still open.
        assertFalse(upgrade.isFinishing());
    }
}
