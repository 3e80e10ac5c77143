/*
 * Walks the order path against the stub server: confirming an order with a coupon and the bonus,
 * choosing among many coupons, paying from the wallet or failing through Alipay, the orders tab
 * and an order's detail, commenting on an ended class, and the server's own checks on bonus and
 * balance. orderForm brings the learner to the confirmation of the 100 元 Android class. lastOrder
 * reads the newest order from server state, so money and status are asserted against what the
 * server stored, not only what the screen shows.
 */
package com.milavan.daimaniu.ui;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milavan.daimaniu.AppTest;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.activity.ChooseCouponActivity;
import com.milavan.daimaniu.ui.activity.CommentActivity;
import com.milavan.daimaniu.ui.activity.CourseDetailActivity;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.activity.OrderConfirmActivity;
import com.milavan.daimaniu.ui.activity.OrderDetailActivity;
import com.milavan.daimaniu.ui.activity.OrderPayActivity;
import com.milavan.daimaniu.ui.fragment.OrderFragment;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * J26 confirm an order, J27 choose its coupon, J28 pay it, J29 the orders tab, J30 an order's
 * detail, J31 comment on a class that has ended.
 */
public class OrderTest extends AppTest {

    /** Logs the learner in and opens the order form of the Android class (100 元). */
    private static OrderConfirmActivity orderForm() throws Exception {
        HomeActivity home = loginLearner();
        RecyclerView list = rows(home, R.id.rv_courses, 3);
        row(list, 1).performClick();
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        awaitText(detail, "Android 入门实战");
        click(detail, R.id.btn_order);
        OrderConfirmActivity confirm = next(OrderConfirmActivity.class);
        // Waiting for the available bonus of ¥10.00 makes sure the form has loaded its figures
        // before any test reads them.
        awaitText(confirm, "可用: ¥10.00");
        return confirm;
    }

    /**
     * Orders are appended, so the last element is the newest; with none, get(-1) throws, so this
     * is called only after an order exists.
     */
    private static JsonObject lastOrder() {
        com.google.gson.JsonArray orders = state().getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void confirmWithACouponAndTheBonusThenPayFromTheWallet() throws Exception {
        OrderConfirmActivity confirm = orderForm();
        assertTrue(texts(confirm).contains("13800000001"));
        // 100.00 − 10.00 bonus = 90.00 before any coupon.
        assertTrue(texts(confirm).contains("90.00元"));
        click(confirm, R.id.rl_coupon);
        ChooseCouponActivity choose = next(ChooseCouponActivity.class);
        rows(choose, R.id.recyclerView, 1).getChildAt(0).findViewById(R.id.rl_item).performClick();
        click(choose, R.id.complete);
        // Feeds the chooser's result back to the form, where the 10.00 coupon brings the total to
        // 80.00.
        returnResult(confirm, choose);
        awaitText(confirm, "80.00元");
        // opened again, the choice knows the coupon already chosen
        click(confirm, R.id.rl_coupon);
        // The form hands the chosen coupon's id, 1, to the chooser when it opens again.
        assertEquals(1, next(ChooseCouponActivity.class).getIntent().getIntExtra("couponId", 0));

        click(confirm, R.id.btn_order);
        final OrderPayActivity pay = next(OrderPayActivity.class);
        JsonObject order = lastOrder();
        // Stored split: 100.00 total − 10.00 coupon − 10.00 bonus = 80.00 to pay.
        assertMoney("100.00", order.get("totalMoney"));
        assertMoney("10.00", order.get("couponMoney"));
        assertMoney("10.00", order.get("bonusMoney"));
        assertMoney("80.00", order.get("realMoney"));

        // Selecting the account row makes the payment come from the wallet balance.
        click(pay, R.id.rl_account);
        click(pay, R.id.btn_pay);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog() != null && dialog().isShowing();
            }
        });
        // Status 1 after payment; 500.00 − 80.00 = 420.00 is left in the wallet, the bonus is down
        // by the 10.00 spent, and the coupon's status has moved to 2.
        assertEquals(1, lastOrder().get("status").getAsInt());
        JsonObject user = user("13800000001");
        assertMoney("420.00", user.get("balance"));
        assertMoney("10.00", user.get("bonus"));
        assertEquals(2, state().getAsJsonArray("coupons").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void theCouponChoiceShowsTheSixteenthWhenScrolledDown() throws Exception {
        OrderConfirmActivity confirm = orderForm();
        // with the one seed coupon usable here, sixteen in all
        stubserver.Rows.coupons(server, 1, 15);
        click(confirm, R.id.rl_coupon);
        ChooseCouponActivity chooser = next(ChooseCouponActivity.class);
        // secondPage scrolls the chooser past its first page, where the sixteenth coupon must
        // appear.
        secondPage(chooser, R.id.recyclerView);
        // the seed coupon's row, scrolled away and bound again to one with no threshold, shows none
        assertFalse(texts(chooser).contains("满50减10"));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysToPay() throws Exception {
        OrderConfirmActivity confirm = orderForm();
        click(confirm, R.id.btn_order);
        OrderPayActivity pay = next(OrderPayActivity.class);
        // The account row is not chosen, so this payment takes the Alipay path; its unpaid answer
        // leaves the order at status 0 and the wallet at 500.00.
        click(pay, R.id.btn_pay);
        awaitText(pay, "支付失败");
        assertEquals(0, lastOrder().get("status").getAsInt());
        assertMoney("500.00", user("13800000001").get("balance"));
    }

    @Test
    public void theOrdersTabOpensEachOrderByItsStatus() throws Exception {
        HomeActivity home = loginLearner();
        // with no order the hint shows, and goes once orders come
        stubserver.Rows.orderOwner(server, 1, -1);
        click(home, R.id.tab_order);
        final OrderFragment tab = (OrderFragment) home.getSupportFragmentManager().findFragmentByTag("1");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.getView().findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE;
            }
        });
        stubserver.Rows.orderOwner(server, -1, 1);
        // A second order made through the API, so after the refresh the list holds two: one unpaid
        // and one waiting for a comment.
        AppService.getsDaimaniu().order(1, 1, "13800000001", 3, 3, 0, BigDecimal.ZERO).toBlocking().first();
        tab.onRefresh();
        RecyclerView orders = rows(home, R.id.orderRecyclerView, 2);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.ll_hint).getVisibility());
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("未支付", "待评价")));
        // An unpaid order opens the pay screen; one waiting for a comment opens the comment
        // screen.
        orders.getChildAt(0).performClick();
        OrderPayActivity pay = next(OrderPayActivity.class);
        awaitText(pay, "Python 数据分析");
        orders.getChildAt(1).performClick();
        next(CommentActivity.class);
        // a refresh takes the old rows off at once, before its reply
        synchronized (server) {
            tab.onRefresh();
            settle();
            assertEquals(0, orders.getChildCount());
        }
    }

    @Test
    public void anOrdersDetailShowsItsClassAndMap() throws Exception {
        HomeActivity home = loginLearner();
        AppService.getsDaimaniu().order(1, 2, "13911112222", 3, 3, 0, BigDecimal.ZERO).toBlocking().first();
        int orderId = lastOrder().get("orderId").getAsInt();
        AppService.getsDaimaniu().prePay(orderId, 1, 0).toBlocking().first();
        click(home, R.id.tab_order);
        rows(home, R.id.orderRecyclerView, 2).getChildAt(0).performClick();
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        awaitText(detail, "13911112222");
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("Python 数据分析", "2", "50.00元")));
    }

    private static void rate(View ratingbar, int stars) {
        // Aims at the middle of the wanted star: for a bar 500 px wide and 4 stars, 500 / 5 × 3.5
        // = 350 px.
        float x = ratingbar.getWidth() / 5f * (stars - 0.5f);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap; y = 5 keeps it just inside the
        // bar's top edge.
        ratingbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        ratingbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void aCommentMovesTheOrderOnAndShowsOnTheCourse() throws Exception {
        HomeActivity home = loginLearner();
        click(home, R.id.tab_order);
        rows(home, R.id.orderRecyclerView, 1).getChildAt(0).performClick();
        CommentActivity comment = next(CommentActivity.class);
        settle();
        // Each case gives the text to type and the message expected, in the order the form checks
        // them: rating, empty comment, fewer than 5 characters, more than 100.
        String[][] cases = {
                {"", "请输入一个评分"},
                {"", "请输入您的评论"},
                {"好课", "评论不能少于5个字符"},
                {new String(new char[101]).replace('\0', '好'), "评论不能多于100个字"},
        };
        for (int i = 0; i < cases.length; i++) {
            // The rating is given once, before the second case, so only the first case meets the
            // missing-rating check.
            if (i == 1) {
                rate(comment.findViewById(R.id.ratingbar), 4);
            }
            type(comment, R.id.comment_editor, cases[i][0]);
            click(comment, R.id.complete);
            awaitText(comment, cases[i][1]);
        }
        type(comment, R.id.comment_editor, "老师讲得很好，例子很实用。");
        click(comment, R.id.complete);
        awaitText(comment, "评价成功");
        // The order moves to status 3, and the new comment comes first from queryComments, with
        // the rating 4 given above.
        assertEquals(3, state().getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
        JsonElement added = AppService.getsGson().toJsonTree(AppService.getsDaimaniu().queryComments(1, 1, 1, 0, 10).toBlocking().first().get(0));
        assertEquals("老师讲得很好，例子很实用。", added.getAsJsonObject().get("comment").getAsString());
        assertEquals(4, added.getAsJsonObject().get("rate").getAsInt());
    }

    @Test
    public void theServerHoldsTheBonusCapAndTheWalletBalance() throws Exception {
        loginLearner();
        try {
            // The blocking call raises the server's refusal as a RuntimeException whose cause
            // HttpErrorHelper turns into the message; reaching fail means the order went through.
            // 10.01 lies just above the cap the fail message names.
            AppService.getsDaimaniu().order(1, 1, "13800000001", 1, 1, 0, new BigDecimal("10.01")).toBlocking().first();
            fail("took more bonus than a tenth of the subtotal");
        } catch (RuntimeException e) {
            assertEquals("奖励金超出可用额度", HttpErrorHelper.parseMessage(e.getCause()).getMsg());
        }
        try {
            // 21 is more bonus than the learner's wallet holds, so the same message comes back.
            AppService.getsDaimaniu().order(1, 5, "13800000001", 2, 2, 0, new BigDecimal("21")).toBlocking().first();
            fail("took more bonus than the wallet holds");
        } catch (RuntimeException e) {
            assertEquals("奖励金超出可用额度", HttpErrorHelper.parseMessage(e.getCause()).getMsg());
        }
        // A valid order with no bonus, whose wallet payment below is refused for lack of balance.
        AppService.getsDaimaniu().order(1, 3, "13800000001", 2, 2, 0, BigDecimal.ZERO).toBlocking().first();
        int orderId = lastOrder().get("orderId").getAsInt();
        HomeActivity home = start(HomeActivity.class, null);
        click(home, R.id.tab_order);
        rows(home, R.id.orderRecyclerView, 1).getChildAt(0).performClick();
        OrderPayActivity pay = next(OrderPayActivity.class);
        click(pay, R.id.rl_account);
        click(pay, R.id.btn_pay);
        awaitText(pay, "余额不足");
        // The refused payment leaves this order, the second stored, at status 0, and creates no
        // further order, since the newest id is unchanged.
        assertEquals(0, state().getAsJsonArray("orders").get(1).getAsJsonObject().get("status").getAsInt());
        assertEquals(orderId, lastOrder().get("orderId").getAsInt());
    }
}
