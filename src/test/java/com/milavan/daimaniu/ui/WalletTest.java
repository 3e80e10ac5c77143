/*
 * Drives the app's wallet screens as a user would, then checks both what they show and the stub
 * server's state read back through state() and user(). The four tests cover a coupon code redeemed
 * only once, a learner's coupons and bonus, and a teacher's earning that is withdrawn and then
 * shown in the flow and its detail. The last test has a withdrawal refused first by the screen's
 * checks and then by the server. Most tests reach the wallet through wallet(); the refusal test
 * opens the withdraw screen itself and calls the API directly for a zero amount.
 */
package com.milavan.daimaniu.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milavan.daimaniu.AppTest;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.activity.AccountDetailActivity;
import com.milavan.daimaniu.ui.activity.BonusActivity;
import com.milavan.daimaniu.ui.activity.CheckCouponActivity;
import com.milavan.daimaniu.ui.activity.CouponActivity;
import com.milavan.daimaniu.ui.activity.EarnActivity;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.activity.TransferOutActivity;
import com.milavan.daimaniu.ui.activity.TransferOutDetailActivity;
import com.milavan.daimaniu.ui.activity.WalletActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * J36 redeem a coupon code, J37 the coupons, J38 the bonus, J39 earnings and their flow, J40
 * withdraw, J41 a withdrawal's detail.
 */
public class WalletTest extends AppTest {

    /**
     * Opens the wallet from a logged-in home screen. settle() sits between the clicks so the user
     * tab has been shown before its wallet row is clicked. next() hands back the WalletActivity
     * that the second click started.
     */
    private static WalletActivity wallet(HomeActivity home) throws Exception {
        click(home, R.id.tab_usr);
        settle();
        click(home, R.id.rl_myWallet);
        return next(WalletActivity.class);
    }

    @Test
    public void aCouponCodeIsRedeemedOnce() throws Exception {
        WalletActivity wallet = wallet(loginLearner());
        click(wallet, R.id.rl_checkCoupon);
        CheckCouponActivity check = next(CheckCouponActivity.class);
        // A click while the code box is still empty gets the prompt for a code before any code is
        // tried.
        click(check, R.id.btn_check);
        awaitText(check, "请输入兑换码");
        // An unknown code is refused with the words the server's coupons/code route answers when
        // no stored code matches.
        type(check, R.id.et_couponCode, "NOSUCH");
        click(check, R.id.btn_check);
        awaitText(check, "兑换码无效");
        type(check, R.id.et_couponCode, "DMN2026");
        click(check, R.id.btn_check);
        // A redeemed code is answered with a dialog rather than a text on the screen, so the test
        // waits until one is showing before reading it.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog() != null && dialog().isShowing();
            }
        });
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("20.00"));
        // The store's coupon list, which holds every user's coupons, grows by the one new coupon
        // to 3. The second try with the same code is refused as used, because the code now records
        // who redeemed it, so the list must still hold 3.
        assertEquals(3, state().getAsJsonArray("coupons").size());
        type(check, R.id.et_couponCode, "DMN2026");
        click(check, R.id.btn_check);
        awaitText(check, "兑换码已被使用");
        assertEquals(3, state().getAsJsonArray("coupons").size());
    }

    @Test
    public void theCouponsAndTheBonus() throws Exception {
        WalletActivity wallet = wallet(loginLearner());
        click(wallet, R.id.rl_myCoupon);
        CouponActivity coupons = next(CouponActivity.class);
        // The learner has two coupons listed, one of them usable only from 50 up.
        assertEquals(2, rows(coupons, R.id.recyclerView, 2).getAdapter().getItemCount());
        assertTrue(texts(coupons).contains("满50可用"));
        // The click is sent to the wallet activity held in wallet, not to the coupons screen now
        // in front.
        click(wallet, R.id.rl_myBonus);
        BonusActivity bonus = next(BonusActivity.class);
        // The learner's bonus list has one entry, the registration reward of 20.00.
        rows(bonus, R.id.recyclerView, 1);
        awaitText(bonus, "20.00");
        assertTrue(texts(bonus).contains("注册奖励"));
    }

    @Test
    public void earningsWithdrawnShowInTheFlowAndTheirDetail() throws Exception {
        WalletActivity wallet = wallet(loginTeacher());
        click(wallet, R.id.rl_earning);
        final EarnActivity earn = next(EarnActivity.class);
        final RecyclerView flow = rows(earn, R.id.recyclerView, 1);
        // The teacher's flow starts with one course income of 1200.00 while the balance shows
        // 300.00. The first row's detail shows that income with a plus sign.
        awaitText(earn, "1200.00");
        assertTrue(texts(earn).contains("300.00"));
        flow.getChildAt(0).performClick();
        AccountDetailActivity item = next(AccountDetailActivity.class);
        assertTrue(texts(item).containsAll(java.util.Arrays.asList("+1200.00", "类型: 课程收入")));

        click(earn, R.id.transferOut);
        TransferOutActivity transfer = next(TransferOutActivity.class);
        awaitText(transfer, "teacher@alipay.example");
        click(transfer, R.id.rl_amount);
        // In the amount dialog the second choice is 100, as the next assertion checks; confirm
        // writes it into the amount field.
        dialog().findViewById(R.id.radio2).performClick();
        dialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("100", ((TextView) transfer.findViewById(R.id.amount)).getText().toString());
        click(transfer, R.id.btn_transfer_out);
        awaitText(transfer, "已提交提现申请!");
        // The server took the 100 off the teacher's balance, 300.00 - 100 = 200.00, and stored a
        // single withdrawal.
        JsonObject teacher = user("13800000002");
        assertMoney("200.00", teacher.get("balance"));
        JsonArray withdraws = state().getAsJsonArray("withdraws");
        assertEquals(1, withdraws.size());

        // back on the earnings, the balance is the new one and the flow holds the withdrawal once
        comeBack(earn);
        comeBack(earn);
        // The server's flow route lists a user's entries newest first. Once the list holds 2, the
        // withdrawal is the first row and the income the second, so clicking child 0 opens the
        // withdrawal's detail.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return flow.getAdapter().getItemCount() == 2;
            }
        });
        awaitText(earn, "200.00");
        // The old balance of 300.00 must be gone from the screen, not only the new 200.00 shown.
        assertFalse(texts(earn).contains("300.00"));
        assertEquals(2, flow.getAdapter().getItemCount());
        flow.getChildAt(0).performClick();
        TransferOutDetailActivity detail = next(TransferOutDetailActivity.class);
        awaitText(detail, "提交成功");
        assertTrue(texts(detail).contains("-100"));
    }

    @Test
    public void aWithdrawalIsCheckedAndRefusedOverTheBalance() throws Exception {
        loginTeacher();
        TransferOutActivity transfer = start(TransferOutActivity.class, null);
        awaitText(transfer, "teacher@alipay.example");
        // The screen checks its fields in order: account, then name, then amount. Each empty field
        // is refused with its own prompt while the earlier fields are filled.
        type(transfer, R.id.account, "");
        click(transfer, R.id.btn_transfer_out);
        awaitText(transfer, "请输入支付宝账号");
        type(transfer, R.id.account, "me@alipay.example");
        type(transfer, R.id.name, "");
        click(transfer, R.id.btn_transfer_out);
        awaitText(transfer, "请输入用户姓名");
        type(transfer, R.id.name, "王老师");
        type(transfer, R.id.amount, "");
        click(transfer, R.id.btn_transfer_out);
        awaitText(transfer, "请选择提现金额");
        // 300.01 is one cent over the teacher's balance of 300.00. It is refused with the words
        // the server's withdraws route uses when the amount compares greater than the balance, and
        // the balance stays 300.00.
        type(transfer, R.id.amount, "300.01");
        click(transfer, R.id.btn_transfer_out);
        awaitText(transfer, "提现金额超出余额");
        assertMoney("300.00", user("13800000002").get("balance"));
        try {
            // Calling the API directly skips the screen, so the server's own check for an amount
            // of zero or less answers. toBlocking().first() throws the failure inside a
            // RuntimeException, so the HTTP error is read from its cause.
            AppService.getsDaimaniu().transferOut(2, 2, 0, "a", "b", new BigDecimal("0"), "alipay").toBlocking().first();
            fail("withdrew nothing");
        } catch (RuntimeException e) {
            assertEquals("请输入提现金额", HttpErrorHelper.parseMessage(e.getCause()).getMsg());
        }
    }
}
