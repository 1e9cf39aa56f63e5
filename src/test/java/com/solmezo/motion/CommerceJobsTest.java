/*
 * Drives a signed-in member through the coupon, membership, points, order, payment and store
 * screens under Robolectric. Each scenario starts from a row of the mine tab and checks two
 * things: what the screens show, and what the server's tables hold afterward, read through held.
 * Scenarios that need a device first release any link an earlier test left open, then bind a new
 * BleMirror and watch the frames it receives. The mine field is filled by the first fromMine call
 * and reused after that. The details field is set only by buyPage, so any step that uses details
 * needs buyPage to have run first.
 */
package com.solmezo.motion;

import static com.solmezo.motion.PlanJobsTest.dialog;
import static com.solmezo.motion.PlanJobsTest.mineTab;
import static com.solmezo.motion.PlanJobsTest.page;
import static com.solmezo.motion.PlanJobsTest.row;
import static com.solmezo.motion.PlanJobsTest.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.device.MirrorHarness;
import com.evvero.picker.AddressPicker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmezo.motion.databinding.AdapterAreaItemLayoutBinding;
import com.solmezo.motion.mvvm.ui.activity.ActiveVipActivity;
import com.solmezo.motion.mvvm.ui.activity.ChooseAreaCodeActivity;
import com.solmezo.motion.mvvm.ui.activity.pointer.EditPointerAddressActivity;
import com.solmezo.motion.mvvm.ui.dialog.PointerAddressDialog;
import com.solmezo.motion.newv.ui.mine.MyOrderActivity;
import com.solmezo.motion.newv.ui.mine.MyPlanNewActivity;
import com.solmezo.motion.ui.ChooseCouponActivity;
import com.solmezo.motion.ui.TransactionRecordActivity;
import com.solmezo.motion.ui.WebViewActivity;
import com.solmezo.motion.ui.course.CoursePackDetailsActivity;
import com.solmezo.motion.ui.member.CouponListActivity;
import com.solmezo.motion.ui.member.ExchangeCouponActivity;
import com.solmezo.motion.ui.member.PointsMallActivity;
import com.solmezo.motion.ui.member.StoreActivity;
import com.solmezo.motion.util.device.DeviceManager;
import com.solmezo.motion.util.device.NormalDevice;
import com.solmezo.motion.util.device.YouthDevice;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import mirror.BleMirror;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

/** Coupons, membership, points, orders, payment and the store, from the mine tab of a signed-in member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommerceJobsTest extends UserFlow {

    /**
     * Reuses PlanJobsTest's failure rule, handing it this instance so it can reach this test's
     * state.
     */
    @Rule
    public final TestRule printLog = PlanJobsTest.printLogOnFailure(this);

    /**
     * The mine tab fragment. It is null until the first fromMine call signs in, and is reused by
     * every later call in the same test.
     */
    private Fragment mine;
    /**
     * The plan details screen that buyPage opened. Later steps call its web view's bridge, so it
     * is null unless buyPage ran earlier in the test.
     */
    private CoursePackDetailsActivity details;

    /** The server's rows of this table that match the key and value. */
    private List<JsonObject> held(String table, String key, String value) {
        // Reads each element of the table as a JSON object and keeps the ones that have the key
        // and whose value, as a string, equals the given one. Numbers therefore match by their
        // text, so userId 1001 matches "1001". Rows without the key are skipped rather than
        // failing.
        return StreamSupport.stream(server.table(table).spliterator(), false).map(JsonElement::getAsJsonObject)
            .filter(o -> o.has(key) && value.equals(o.get(key).getAsString())).collect(Collectors.toList());
    }

    /** Lets go of a mirror another test linked (over the LAN or Bluetooth): it went with that test's radio. */
    private static void dropMirror() throws InterruptedException {
        // The wait's message names device type 1 as the LAN link. After disconnecting, the wait
        // holds until the manager reports -1, so the next step never meets a half-closed link.
        DeviceManager manager = DeviceManager.Companion.getInstance();
        if (manager.getDeviceType() == 1) {
            YouthDevice.Companion.getInstance().disconnect();
            waitFor(() -> manager.getDeviceType() == -1, "the LAN link closed");
        }
        // Checked apart from the LAN case, so when both links are open, both are closed.
        if (NormalDevice.Companion.getInstance().isConnected()) {
            NormalDevice.Companion.getInstance().disconnect();
            // the link reports its end on the main thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The stand-in mirror, bound anew. */
    private static BleMirror freshMirror() throws InterruptedException {
        // Releases any link left from another test before MirrorHarness binds the new mirror.
        dropMirror();
        BleMirror mirror = MirrorHarness.bind();
        // Drains every intent the binding started until nextStarted returns null. A later
        // nextStarted then sees only what its own step opened.
        while (nextStarted() != null) {
            // the screens the binding opened
        }
        return mirror;
    }

    /** Sign-in, then a row of the mine tab, opening its screen. */
    private <T extends Activity> T fromMine(int row, Class<T> screen) throws Exception {
        // Signs in only on the first call in a test; a second fromMine reuses the same fragment
        // and does not sign in again.
        if (mine == null) mine = mineTab(signIn());
        // Taps the row found by its id in the mine tab, then returns the screen of the given class
        // that the tap opened.
        tap(mine.requireView().findViewById(row));
        return open(screen);
    }

    private static String shown(Activity screen) {
        // All text under the activity's decor view. Many waits also pass it as their failure
        // message, so a timeout shows what the screen held.
        return texts(screen.getWindow().getDecorView());
    }

    /** The plan's buy page, as its details' pay popup opens it. */
    private WebViewActivity buyPage(String plan) throws Exception {
        // Opens the plan list, then the named plan's details, and keeps the details screen for
        // later steps.
        MyPlanNewActivity plans = fromMine(R.id.ll_plan_item, MyPlanNewActivity.class);
        details = PlanJobsTest.planDetails(plans, plan);
        // Calls the details page's jsToPay bridge with relation type 2 and id 602, the same id
        // that later order assertions look up.
        page(details.findViewById(R.id.html_web_view_pop), "jsToPay", "{\"relationType\": 2, \"relationId\": \"602\"}");
        WebViewActivity buy = open(WebViewActivity.class);
        // Signals that the buy page has mounted before any step calls its bridge.
        page(buy.findViewById(R.id.html_web_view), "jsPageMounted", "");
        return buy;
    }

    @Test
    public void redeemsACouponAndChoosesItAtCheckout() throws Exception {
        CouponListActivity coupons = fromMine(R.id.ll_coupon, CouponListActivity.class);
        // Both ends of the validity range are formatted as dates in the system zone and joined by
        // a dash, so the expected text matches however the machine's zone is set.
        String from = Instant.ofEpochSecond(1795168800L).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        String to = Instant.ofEpochSecond(1830247200L).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        waitFor(() -> shown(coupons).contains("New member 10 off\n" + from + "—" + to), shown(coupons));

        // The title bar's extra action starts the exchange screen. Its intent is taken from
        // nextStarted and the screen is built by hand from it, so the list can later receive the
        // result for that same intent.
        tap(coupons.findViewById(R.id.tv_base_title_other));
        Intent started = nextStarted();
        ExchangeCouponActivity exchange = org.robolectric.Robolectric.buildActivity(ExchangeCouponActivity.class,
            started).setup().get();
        EditText code = exchange.findViewById(R.id.edit_content);
        View redeem = exchange.findViewById(R.id.fm_btn);
        code.setText("PLAN20");
        // In this test a six-character code leaves the button disabled and an eleven-character one
        // enables it. The wrong code still reaches the server and is refused there.
        assertFalse(redeem.isEnabled());
        code.setText("WRONGCODE01");
        assertTrue(redeem.isEnabled());
        tap(redeem);
        // The wait reads the request log, where each call is recorded with the code the server
        // answered.
        waitFor(() -> log().contains("/member/v3/app/coupon/exchange -> 10003"), "refused");
        // a coupon that has ended: refused, as a failed exchange
        server.add("coupons", "{\"id\": 803, \"couponId\": 803, \"title\": \"Old 5 off\", \"coverImage\": \"\", \"start\": 1700000000,"
            + " \"end\": 1700086400, \"points\": 0, \"offPrice\": 500, \"rights\": [2], \"content\": \"\", \"code\": \"OLDCOUPON05\"}");
        code.setText("OLDCOUPON05");
        tap(redeem);
        // Both the 403 in the log and the toast's text must appear. The latest toast is
        // null-checked before its view is read.
        waitFor(() -> log().contains("/member/v3/app/coupon/exchange -> 403") && ShadowToast.getLatestToast() != null
            && texts(ShadowToast.getLatestToast().getView()).trim().equals("Redeem failed: check the code"), "an ended coupon refused");
        code.setText("PLANSAVE020");
        tap(redeem);
        // Waits for exactly one user coupon holding coupon 802, which shows the exchange went
        // through once.
        waitFor(() -> held("userCoupons", "couponId", "802").size() == 1, "redeemed");
        // Member 1001 now holds two coupons: the one the list already showed and the one just
        // redeemed. The two refused codes added none.
        assertEquals(2, held("userCoupons", "userId", "1001").size());
        exchange.finish();
        // Finishing the exchange screen is not enough to update the list. Delivering RESULT_OK for
        // the original intent to the list is what lets it show the new coupon.
        shadowOf(coupons).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> shown(coupons).contains("Plan 20 off"), shown(coupons));

        // at a plan's checkout the page opens the coupon choice: the plan's coupon alone
        WebViewActivity buy = buyPage("Boxing together");
        // Jump type 15 from the buy page starts the coupon choice screen.
        page(buy.findViewById(R.id.html_web_view), "jsCallJump", "{\"type\": 15, \"params\": {}}");
        Intent choice = nextStarted();
        // The choice screen is started with userType 5 from this page, and the new member coupon
        // is absent from its list.
        assertEquals(5, choice.getIntExtra("userType", -1));
        ChooseCouponActivity choose = org.robolectric.Robolectric.buildActivity(ChooseCouponActivity.class, choice)
            .setup().get();
        View list = choose.findViewById(R.id.recycler_content);
        tapIn(list, "Plan 20 off", R.id.item_container);
        assertFalse(shown(choose).contains("New member 10 off"));
        tap(choose.findViewById(R.id.btn_sure));
        Intent result = shadowOf(choose).getResultIntent();
        // The chosen coupon comes back as its off price with two decimals and as the user coupon's
        // own id. That id is not the coupon id 802.
        assertEquals("20.00", result.getStringExtra("coupon_offprice"));
        assertEquals(held("userCoupons", "couponId", "802").get(0).get("id").getAsString(),
            result.getStringExtra("coupon_id"));
    }

    /**
     * The coupon list, turned (recreated by the system) with a coupon's "use it" question open, lists the coupons
     * again without the question; a code redeemed from it shows its coupon there.
     */
    @Test
    public void couponListTurnedListsItsCouponsAgain() throws Exception {
        CouponListActivity coupons = fromMine(R.id.ll_coupon, CouponListActivity.class);
        waitFor(() -> shown(coupons).contains("New member 10 off"), shown(coupons));
        tapIn(coupons.findViewById(R.id.recycler_content), "New member 10 off", R.id.item_container);
        // The question is a TipDialog held in the child fragment manager of an added page
        // fragment, so the search goes one level down.
        waitFor(() -> coupons.getSupportFragmentManager().getFragments().stream().anyMatch(page -> page.isAdded()
            && page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.solmezo.motion.dialog.TipDialog)), "the question");
        // Recreates the activity as the system would, then waits for the list to fill again.
        CouponListActivity turned = turned(coupons);
        waitFor(() -> shown(turned).contains("New member 10 off"), shown(turned));
        // Runs the same search as before; after recreation no added page holds the TipDialog, so
        // the question is not restored.
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().noneMatch(page -> page.isAdded()
            && page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.solmezo.motion.dialog.TipDialog)));

        tap(turned.findViewById(R.id.tv_base_title_other));
        Intent started = nextStarted();
        ExchangeCouponActivity exchange = Robolectric.buildActivity(ExchangeCouponActivity.class, started).setup().get();
        ((EditText) exchange.findViewById(R.id.edit_content)).setText("PLANSAVE020");
        tap(exchange.findViewById(R.id.fm_btn));
        waitFor(() -> held("userCoupons", "couponId", "802").size() == 1, "redeemed");
        exchange.finish();
        // The result goes to the recreated activity, which must show the redeemed coupon in its
        // own list.
        shadowOf(turned).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> shown(turned).contains("Plan 20 off"), shown(turned));
    }

    @Test
    public void activatesTheMirrorsMembershipAndOrdersAMembershipUnpaid() throws Exception {
        // Starts with no device linked, so the activation takes its no-device branch.
        dropMirror();
        WebViewActivity member = fromMine(R.id.tv_vip_btn, WebViewActivity.class);
        String url = shadowOf((WebView) member.findViewById(R.id.html_web_view)).getLastLoadedUrl();
        // The membership page is loaded with signed-in user 1001 and a token in its query string.
        assertTrue(url, url.contains("/html/goumaihuiyuan.html?") && url.contains("&userId=1001&token="));
        // without a mirror the activation asks for one
        tap(member.findViewById(R.id.tv_base_title_other));
        // Without a device the action only shows a dialog. Once that is dismissed, nextStarted
        // returning null shows that no screen was started.
        assertTrue(shown(dialog()).contains("No device connected"));
        dialog().dismiss();
        assertNull(nextStarted());

        // freshMirror drains the screens its binding opened, so the next tap's screen is the
        // activation one.
        BleMirror mirror = freshMirror();
        tap(member.findViewById(R.id.tv_base_title_other));
        ActiveVipActivity activate = PlanJobsTest.opened(ActiveVipActivity.class);
        waitFor(() -> shown(activate).contains("365"), shown(activate));
        tap(activate.findViewById(R.id.account_count_view));
        // Polls the first device row for user 1001 until the server marks it vipActivated.
        waitFor(() -> held("devices", "userId", "1001").get(0).get("vipActivated").getAsBoolean(), "activated");

        // the page's buy button: an order for the card, unpaid, its number shown on the mirror
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Jump type 14 with relation type 13 places the order. The 19900 passed as price becomes
        // the order's amount, checked below.
        page(member.findViewById(R.id.html_web_view), "jsCallJump", "{\"type\": 14, \"params\": {\"relationType\": 13,"
            + " \"priceId\": \"1\", \"price\": \"19900\", \"finalPrice\": \"19900\"}}");
        waitFor(() -> held("orders", "relationType", "13").size() == 1, log());
        JsonObject order = held("orders", "relationType", "13").get(0);
        // Order status 1 is the same status the unpaid orders in cancelsAnUnpaidOrder carry.
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(19900, order.get("amount").getAsInt());
        assertEquals("12-month membership", order.get("title").getAsString());
        // Streams a copy of the frame list, so frames added while it is checked cannot disturb the
        // stream.
        waitFor(() -> java.util.List.copyOf(mirror.frames).stream().anyMatch(f -> f.contains("03010C")), mirror.frames);
        // my orders show it with the card's cover
        coverShown(fromMine(R.id.ll_me_order, MyOrderActivity.class).findViewById(R.id.rv_order_data), "12-month membership");
    }

    /** Waits for the order with this title in my orders, its cover shown. */
    private static void coverShown(View list, String title) throws InterruptedException {
        // Looks the row up on each poll and holds only once the row exists and its cover ImageView
        // has a drawable. The title also names the wait in a failure.
        waitFor(() -> row(list, title) != null && ((android.widget.ImageView) row(list, title)
            .findViewById(R.id.iv_item_my_order_button_bg)).getDrawable() != null, title + "'s order with its cover");
    }

    /**
     * Text of a dialog's whole window, used on dialogs that the base flow's dialog() returns.
     */
    private static String shown(android.app.Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void exchangesPointsForGoods() throws Exception {
        // An earlier exchange of another product, 903, already shipped. The record screen at the
        // end of the test shows it.
        server.add("exchanges", "{\"id\": 9101, \"userId\": 1001, \"productId\": 903, \"productTitle\": \"Yoga mat\","
            + " \"productType\": 3, \"coverImage\": \"\", \"points\": 100, \"exchangeDate\": 1796000000, \"crtDate\": 1796000000,"
            + " \"status\": 1, \"shipped\": true, \"shippedTime\": 1796100000, \"logisticsCompany\": \"SF Express\","
            + " \"logisticsNumber\": \"SF1001\", \"shippingName\": \"Lin Wei\", \"shippingPhone\": \"+8613800000001\","
            + " \"shippingAddress\": \"北京市市辖区东城区 2 Lake Road\"}");
        PointsMallActivity mall = fromMine(R.id.ll_me_points_mall, PointsMallActivity.class);
        View goods = mall.findViewById(R.id.rv_points_mall);
        waitFor(() -> row(goods, "Water bottle") != null && row(goods, "7-day membership") != null, shown(mall));
        // The list must have been laid out with a height; the tall h2000dp qualifier on the class
        // leaves room for it.
        assertTrue(((RecyclerView) goods).getHeight() > 0);
        // The member starts with 300 points.
        assertEquals("300", texts(mall.findViewById(R.id.tv_points_mall_points)).trim());

        // sold out: the server refuses, nothing is spent
        tapIn(goods, "7-day membership", R.id.btn_item_exchange);
        // Confirms the exchange in the dialog's right button.
        tap(dialog().findViewById(R.id.tv_right));
        waitFor(() -> log().contains("/points/commodity/exchange -> 403"), "refused");
        // Closes the dialog left after the refusal, before the next exchange.
        tap(dialog().findViewById(R.id.tv_right));

        tapIn(goods, "Water bottle", R.id.btn_item_exchange);
        tap(dialog().findViewById(R.id.tv_right));
        // Waits for exactly one exchange row for product 901, the one the water bottle's tap
        // placed.
        waitFor(() -> held("exchanges", "productId", "901").size() == 1, "exchanged");
        // 300 points less the bottle's cost leaves 100, both on the server and, below, on screen.
        assertEquals(100, held("users", "id", "1001").get(0).get("points").getAsInt());
        waitFor(() -> texts(mall.findViewById(R.id.tv_points_mall_points)).trim().equals("100"), "points shown");
        // a thing to send asks for the address
        assertTrue(shown(dialog()).contains("delivery address"));
        tap(dialog().findViewById(R.id.tv_right));
        Intent address = nextStarted();
        // The next screen is the address form, started with the new exchange's server id, so the
        // address goes to that record.
        assertEquals(EditPointerAddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals(held("exchanges", "productId", "901").get(0).get("id").getAsLong(),
            address.getLongExtra("exchange_id", -1));

        // the address: an area code and a region picked from their lists, sent once confirmed
        EditPointerAddressActivity form = Robolectric.buildActivity(EditPointerAddressActivity.class, address).setup().get();
        // each field says what it takes
        assertEquals("Recipient's name", String.valueOf(form.binding.secondInput.getHint()));
        assertEquals("Detailed address", String.valueOf(form.binding.firstInput.getHint()));
        form.binding.secondInput.setText("Lin Wei");
        form.binding.firstInput.setText("1 Garden Road");
        form.binding.thirdInput.setText(MOBILE);
        // Tapping the area field starts the code list for a result. The pending intent is kept so
        // the picked code can be delivered back to it.
        tap(form.binding.llTelArea);
        Intent choosing = shadowOf(form).peekNextStartedActivityForResult().intent;
        ChooseAreaCodeActivity codes = open(ChooseAreaCodeActivity.class);
        RecyclerView areas = codes.binding.recyclerView;
        waitFor(() -> row(areas, "新加坡") != null, shown(codes));
        // Taps the bound item layout of the row with that text.
        tap(((AdapterAreaItemLayoutBinding) DataBindingUtil.getBinding(row(areas, "新加坡"))).llItem);
        // Hands the list's result intent to the form as the answer to its request. The form then
        // puts that code, +65 as checked below, in front of the phone number.
        shadowOf(form).receiveResult(choosing, Activity.RESULT_OK, shadowOf(codes).getResultIntent());
        tap(form.binding.tvArea);
        // The region picker is the latest dialog. Setting its first wheel to position 1 picks the
        // region that the saved address below starts with.
        AddressPicker regions = (AddressPicker) ShadowDialog.getLatestDialog();
        regions.getFirstWheelView().setDefaultPosition(1);
        tap(regions.getOkView());
        tap(form.binding.tvSubmit);
        // A one-slot array lets the polling lambda keep the confirm button it finds.
        View[] confirm = new View[1];
        waitFor(() -> {
            for (Fragment f : form.getSupportFragmentManager().getFragments()) {
                // Takes the button only once the PointerAddressDialog fragment's view exists.
                if (f instanceof PointerAddressDialog && f.getView() != null) confirm[0] = f.requireView().findViewById(R.id.tv_enter);
            }
            return confirm[0] != null;
        }, "the address to confirm");
        tap(confirm[0]);
        // The saved address is the picked region's text, a space, then the detailed address. The
        // table's dump is the failure message.
        waitFor(() -> held("exchanges", "productId", "901").get(0).get("shippingAddress").getAsString()
            .equals("上海市市辖区黄浦区 1 Garden Road"), table("exchanges"));
        // The phone is saved as the chosen area code followed by the mobile number.
        assertEquals("+65" + MOBILE, held("exchanges", "productId", "901").get(0).get("shippingPhone").getAsString());

        // an earlier exchange on its way: its record shows where it goes and by whom
        tap(mall.findViewById(R.id.btn_points_mall_recording));
        TransactionRecordActivity records = open(TransactionRecordActivity.class);
        RecyclerView recorded = records.findViewById(R.id.rv_transaction_record);
        waitFor(() -> row(recorded, "Water bottle") != null && row(recorded, "Yoga mat") != null
            && shown(records).contains("查看地址"), shown(records));
        tap(row(recorded, "Yoga mat"));
        // The record's details dialog is read straight from the records screen once its view
        // exists.
        waitFor(() -> records.orderDialog.getView() != null, "the record's dialog");
        String sent = texts(records.orderDialog.requireView());
        // The dialog shows the full address and the logistics company and number joined by a
        // space.
        assertTrue(sent, sent.contains("北京市市辖区东城区 2 Lake Road") && sent.contains("SF Express SF1001"));
    }

    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        // Order 951 is a second unpaid order, for plan 602. The cancel step below waits on order
        // 950, the Private strength order already on the server.
        server.add("orders", "{\"id\": 951, \"mchOrderNo\": \"M951\", \"userId\": 1001,"
            + " \"relationType\": 2, \"orderType\": 2, \"relationId\": \"602\", \"courseId\": \"602\", \"title\":"
            + " \"Boxing together\", \"coverImage\": \"\", \"amount\": 9900, \"totalFee\": \"9900\","
            + " \"orderStatus\": 1, \"crtOrderTime\": 1797000000000}");
        // A product exchange with status 4 and a waybill number, listed among the product orders
        // with a process button.
        server.add("exchanges", "{\"id\": 9101, \"userId\": 1001, \"productId\": 903, \"productTitle\": \"Yoga mat\", \"points\": 100,"
            + " \"crtDate\": 1796000000, \"status\": 4, \"shippedTime\": 1796100000, \"logisticsNumber\": \"SF1001\"}");
        MyOrderActivity orders = fromMine(R.id.ll_me_order, MyOrderActivity.class);
        View list = orders.findViewById(R.id.rv_order_data);
        waitFor(() -> row(list, "Private strength") != null && row(list, "Boxing together") != null, shown(orders));
        // Both unpaid orders show the Unpaid label with the pay and cancel buttons visible.
        for (String title : new String[] {"Private strength", "Boxing together"}) {
            View order = row(list, title);
            assertTrue(texts(order).contains("Unpaid"));
            assertEquals(View.VISIBLE, order.findViewById(R.id.tv_item_my_order_button_go_pay).getVisibility());
            assertEquals(View.VISIBLE, order.findViewById(R.id.tv_item_my_order_button_cancel).getVisibility());
        }
        // paying needs the mirror
        tapIn(list, "Private strength", R.id.tv_item_my_order_button_go_pay);
        // Dismisses the dialog that the pay tap opened, so the next tap reaches the list.
        dialog().dismiss();

        tapIn(list, "Private strength", R.id.tv_item_my_order_button_cancel);
        // Cancelling sets order 950 to status 3 on the server.
        waitFor(() -> held("orders", "id", "950").get(0).get("orderStatus").getAsInt() == 3, "cancelled");
        waitFor(() -> texts(row(list, "Private strength")).contains("Cancelled"), shown(orders));
        View cancelled = row(list, "Private strength");
        // Once cancelled, the order's cancel button is gone.
        assertEquals(View.GONE, cancelled.findViewById(R.id.tv_item_my_order_button_cancel).getVisibility());
        // Order 951 keeps status 1, so only the tapped order changed.
        assertEquals(1, held("orders", "id", "951").get(0).get("orderStatus").getAsInt());

        // a product order's process shows its waybill; a section's More lists that section alone
        tapIn(list, "Yoga mat", R.id.tv_item_my_order_button_see_process);
        // The process view is some fragment whose text contains the waybill number.
        waitFor(() -> orders.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
            && texts(f.getView()).contains("SF1001")), "the order's process");
        // The service section's More starts another MyOrderActivity. Its list holding the plan
        // order but not the product order shows it lists that section alone.
        tapIn(list, orders.getString(R.string.text_service_order), R.id.tv_item_my_order_title_more);
        View services = open(MyOrderActivity.class).findViewById(R.id.rv_order_data);
        waitFor(() -> row(services, "Boxing together") != null && row(services, "Yoga mat") == null, "the service orders");
    }

    @Test
    public void paysForAPlanAndItStaysUnpaid() throws Exception {
        // buyPage runs before the mirror is bound and sets details for the join attempt at the
        // end.
        WebViewActivity buy = buyPage("Boxing together");
        BleMirror mirror = freshMirror();
        // Relation type 2 with an empty priceId orders the plan 602 that buyPage opened, at price
        // 9900.
        page(buy.findViewById(R.id.html_web_view), "jsCallJump", "{\"type\": 14, \"params\": {\"relationType\": 2,"
            + " \"priceId\": \"\", \"price\": \"9900\", \"finalPrice\": \"9900\"}}");
        waitFor(() -> held("orders", "relationId", "602").size() == 1, log());
        JsonObject order = held("orders", "relationId", "602").get(0);
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(9900, order.get("amount").getAsInt());
        // Streams a copy of the frames while waiting for this order's frame.
        waitFor(() -> java.util.List.copyOf(mirror.frames).stream().anyMatch(f -> f.contains("03010B")), mirror.frames);
        // my orders show it by the plan's name and cover
        View list = fromMine(R.id.ll_me_order, MyOrderActivity.class).findViewById(R.id.rv_order_data);
        // Takes the orders list from the mine tab and waits for this order's row with its cover.
        coverShown(list, "Boxing together");

        // unpaid, the plan can't be joined
        page(details.findViewById(R.id.html_web_view), "jsCallStart", "");
        waitFor(() -> log().contains("userAddPlan/602 -> 403"), "refused");
        assertTrue(held("planUsers", "planId", "602").isEmpty());
    }

    @Test
    public void showsTheStoreAndItsOrderPage() throws Exception {
        StoreActivity store = fromMine(R.id.ll_me_store, StoreActivity.class);
        // The store's adapter holds 19 items.
        assertEquals(19, ((RecyclerView) store.findViewById(R.id.recycler_content)).getAdapter().getItemCount());
        tap(store.findViewById(R.id.tv_confirm));
        WebViewActivity order = open(WebViewActivity.class);
        String url = shadowOf((WebView) order.findViewById(R.id.html_web_view)).getLastLoadedUrl();
        // The order page's URL carries the user and token and ends with orderStatus 0.
        assertTrue(url, url.contains("/html/artOrderInfo.html?") && url.contains("&userId=1001&token=")
            && url.endsWith("&orderStatus=0"));
        // the page's order goes to the payment page, unpaid
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // goToPay with needPay true and order 960 starts a second WebViewActivity, whose URL
        // carries that order id.
        page(order.findViewById(R.id.html_web_view), "goToPay",
            "{\"params\": {\"needPay\": true, \"orderId\": \"960\", \"fakeId\": \"12345601\"}}");
        WebViewActivity pay = open(WebViewActivity.class);
        String payUrl = shadowOf((WebView) pay.findViewById(R.id.html_web_view)).getLastLoadedUrl();
        assertTrue(payUrl, payUrl.contains("/html/querenzhifu.html?") && payUrl.contains("&orderId=960"));
    }

    /** My orders list each order once, however the screen's first requests interleave. */
    @Test
    public void listsEachOrderOnce() throws Exception {
        server.add("exchanges", "{\"id\": 9101, \"userId\": 1001, \"productId\": 903, \"productTitle\": \"Yoga mat\", \"points\": 100,"
            + " \"crtDate\": 1796000000, \"status\": 4, \"shippedTime\": 1796100000, \"logisticsNumber\": \"SF1001\"}");
        View list = fromMine(R.id.ll_me_order, MyOrderActivity.class).findViewById(R.id.rv_order_data);
        waitFor(() -> row(list, "Yoga mat") != null, "the product order");
        // Ten rounds of 600 ms main-looper idle plus 200 ms real sleep give delayed and background
        // responses time to arrive in varying order before the count.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Thread.sleep(200);
        }
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
        // occurrences: one "Yoga mat" gives two pieces, a count of 1. The list's text is the
        // failure message.
        assertEquals(texts(list), 1, texts(list).split("Yoga mat", -1).length - 1);
    }
}
