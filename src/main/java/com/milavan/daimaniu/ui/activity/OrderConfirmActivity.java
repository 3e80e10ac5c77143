/*
 * Shows the order form for one course passed in the launching intent. It tracks a quantity, the
 * wallet bonus applied and a coupon discount, and redraws the total as price × quantity − bonus −
 * coupon whenever one of these changes. initViews reads the course, fills the fixed fields and
 * asks the presenter for the wallet, which comes back through initBonus. The coupon choice goes
 * out with request code 48 and returns in onActivityResult. setOrder passes the current values to
 * the presenter, and startToPay opens payment and closes this screen.
 */
package com.milavan.daimaniu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.model.bean.NewOrderBean;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.OrderConfirmMvpView;
import com.milavan.daimaniu.ui.presenter.OrderConfirmPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import java.math.BigDecimal;

/**
 * 作用:订单提交页面
 */
public class OrderConfirmActivity extends BaseActivity<OrderConfirmMvpView, OrderConfirmPresenter> implements
    OrderConfirmMvpView {

  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.img_cover) ImageView imgCover;
  @Bind(R.id.txt_title) TextView txtTitle;
  @Bind(R.id.txt_price) TextView txtPrice;
  @Bind(R.id.rl_courseDetail) RelativeLayout rlCourseDetail;
  @Bind(R.id.txt_phone) EditText txtPhone;
  @Bind(R.id.txt_address) TextView txtAddress;
  @Bind(R.id.swipBackLayout) SwipeBackLayout swipBackLayout;
  @Bind(R.id.img_add) ImageView imgAdd;
  @Bind(R.id.txt_amount) TextView txtAmount;
  @Bind(R.id.img_delete) ImageView imgDelete;
  @Bind(R.id.txt_coupon) TextView txtCoupon;
  @Bind(R.id.rl_coupon) RelativeLayout rlCoupon;
  @Bind(R.id.txt_bonus) TextView txtBonus;
  @Bind(R.id.balance) RelativeLayout rlbalance;
  @Bind(R.id.txt_total) TextView txtTotal;
  @Bind(R.id.btn_order) Button btnOrder;
  @Bind(R.id.rl_contact) RelativeLayout rlContact;
  /**
   * Set in initViews; every handler that reads the course relies on it being filled there first.
   */
  private DiscoverCourseEntity discover;
  /**
   * Starts at 1, and delete never lets it fall below 1.
   */
  private int amount = 1;
  /**
   * price comes from the course; bonus is the wallet amount actually applied; totalBonus is the
   * wallet balance given to initBonus; coupons is the chosen coupon's value, or zero when there is
   * none.
   */
  private BigDecimal price, bonus = BigDecimal.ZERO,totalBonus, coupons=BigDecimal.ZERO;
  /**
   * Zero means no coupon, as onActivityResult treats it; the value is sent both to the chooser and
   * with the order.
   */
  private int couponId;

  /**
   * The bonus is capped at a tenth of the subtotal. For example, with price 30 and amount 2 the
   * cap is 6: a wallet of 4 gives bonus 4 and a total of 56元, while a wallet of 10 gives bonus 6
   * and a total of 54元.
   */
  @OnClick(R.id.img_add) void add(){
    amount++;
    txtAmount.setText(String.valueOf(amount));
    BigDecimal maxBonus = price.multiply(new BigDecimal(amount)).divide(new BigDecimal(10));
    if(maxBonus.compareTo(totalBonus)<0)
      bonus = maxBonus;
    else
      bonus = totalBonus;
    txtBonus.setText("可用: ¥" + bonus.toString());
    txtTotal.setText(price.multiply(new BigDecimal(amount)).subtract(bonus).subtract(coupons).toString() + "元");
  }
  /**
   * Same recalculation as add. When amount is already 1 it stays 1, but the texts are still
   * redrawn.
   */
  @OnClick(R.id.img_delete) void delete(){
    amount--;
    if(1 >= amount )
      amount = 1;
    txtAmount.setText(String.valueOf(amount));
    BigDecimal maxBonus = price.multiply(new BigDecimal(amount)).divide(new BigDecimal(10));
    if(maxBonus.compareTo(totalBonus)<0)
      bonus = maxBonus;
    else
      bonus = totalBonus;
    txtBonus.setText("可用: ¥" + bonus.toString());
    txtTotal.setText(price.multiply(new BigDecimal(amount)).subtract(bonus).subtract(coupons).toString() + "元");
  }

  @OnClick(R.id.rl_contact) void setContact() {
    CommonUtil.readyToEdit(txtPhone, 1);
  }

  @OnClick(R.id.rl_coupon) void checkCoupon() {
    Intent intent = new Intent(this, ChooseCouponActivity.class);
    intent.putExtra("courseId",discover.getCourse().getCourseId());
    String str = txtTotal.getText().toString();
    // The total text ends in 元, so dropping the last character sends only the number; for example,
    // "56元" becomes "56", with bonus and coupon already taken off.
    intent.putExtra("money",str.substring(0,str.length()-1));
    intent.putExtra("couponId",couponId);
    // Request code 48 must match the check in onActivityResult.
    startActivityForResult(intent,48);
  }
  @OnClick(R.id.balance) void checkBonus() {

  }
  /**
   * A blank phone number only shows a tip. Otherwise the order carries the applied bonus, not the
   * full wallet balance.
   */
  @OnClick(R.id.btn_order) void setOrder() {
    String contact = txtPhone.getText().toString().trim();
    if(StringUtils.isBlank(contact))
      showTipMessage("请输入手机号");
    else {
      mPresenter.order(amount,contact,discover.getCourse().getCourseId(),discover.getCourse().getRecordId(),couponId,bonus);
    }
  }

  @Override protected int getContentViewId() {
    return R.layout.activity_order_confirm;
  }

  @Override protected void initViews() {
    mPresenter.queryWallet();
    swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
      @Override
      public void onFinish() {
        onBackPressed();
      }
    });
    toolbar.setNavigationIcon(R.mipmap.ic_back);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    discover = (DiscoverCourseEntity) getIntent().getExtras().getSerializable("discover");
    // price must be set before initOrderConfirm, which uses it for the first total.
    price = discover.getCourse().getPrice();
    initOrderConfirm(discover);
  }

  private void initOrderConfirm(DiscoverCourseEntity entity) {
    // The cover field can hold several comma-separated URLs; only the first is shown.
    String[] url = entity.getCourse().getCover().split(",");
    Glide.with(this).load(url[0]).into(imgCover);
    txtTitle.setText(entity.getCourse().getTitle());
    txtPrice.setText(entity.getCourse().getPrice().toString() + "元");
    txtAmount.setText(String.valueOf(amount));
    txtPhone.setText(mPresenter.getCacheUser().getPhone());
    txtAddress.setText(entity.getCourse().getCity() + entity.getCourse().getArea() + entity.getCourse().getAddress());
    // The first total is the plain price, since amount is 1 and no bonus or coupon has been
    // applied yet.
    txtTotal.setText(price.toString() + "元");
  }

  @Override protected OrderConfirmMvpView obtainMvpView() {
    return this;
  }

  @Override protected OrderConfirmPresenter obtainPresenter() {
    mPresenter = new OrderConfirmPresenter();
    return mPresenter;
  }

  @Override public void onClick(View v) {

  }

  @Override public boolean isClickable() {
    return false;
  }

  @Override public void setClickable(boolean clickable) {

  }

  @Override
  public void showTipMessage(String message) {
    SnackUtil.show(swipBackLayout,message);
  }

  @Override
  public void startToPay(NewOrderBean bean) {
    Intent intent = new Intent(this, OrderPayActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("newOrder", bean);
    intent.putExtras(bundle);
    // The payment screen scales up from the button's centre, starting at zero size. Calling finish
    // means going back from payment skips this form.
    ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(btnOrder,
        btnOrder.getWidth() / 2, btnOrder.getHeight() / 2, 0, 0);
    ActivityCompat.startActivity(this, intent, options.toBundle());
    finish();
  }

  /**
   * Stores the wallet balance, then applies the same cap as add. For example, a wallet of 4 with
   * price 30 and amount 1 gives a cap of 3, so bonus is 3 and the total is 27元.
   */
  @Override
  public void initBonus(BigDecimal total) {
    BigDecimal maxBonus = price.multiply(new BigDecimal(amount)).divide(new BigDecimal(10));
    totalBonus = total;
    if(maxBonus.compareTo(totalBonus)>0)
      bonus = totalBonus;
    else
      bonus = maxBonus;
    txtBonus.setText("可用: ¥" + bonus.toString());
    txtTotal.setText(price.multiply(new BigDecimal(amount)).subtract(bonus).subtract(coupons).toString() + "元");
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from the coupon chooser is handled; a cancelled choice leaves the current
    // coupon as it was.
    if(Activity.RESULT_OK == resultCode && 48 == requestCode){
      couponId = data.getIntExtra("couponId",0);
      // couponMoney is parsed only for a nonzero couponId; an id of 0 resets the discount to zero.
      if (couponId != 0) {
        coupons = new BigDecimal(data.getExtras().getString("couponMoney"));
      }else {
        coupons=BigDecimal.ZERO;
      }
      // INVISIBLE hides the discount text but keeps its space in the layout.
      if(coupons.compareTo(BigDecimal.ZERO)>0){
        txtCoupon.setVisibility(View.VISIBLE);
        txtCoupon.setText("-"+coupons.toString());
      }else {
        txtCoupon.setVisibility(View.INVISIBLE);
      }
      txtTotal.setText(price.multiply(new BigDecimal(amount)).subtract(bonus).subtract(coupons).toString() + "元");
    }
  }
}
