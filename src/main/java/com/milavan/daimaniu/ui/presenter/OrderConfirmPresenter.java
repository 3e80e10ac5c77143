/*
 * Backs order confirmation: it places an order and hands the created order to the view for
 * payment, reads the cached login user, and fetches the wallet bonus. The network calls run on the
 * IO scheduler and report on the main thread. getCacheUser runs its database query on whatever
 * thread calls it.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.dao.User;
import com.milavan.daimaniu.dao.UserDao;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.model.bean.NewOrderBean;
import com.milavan.daimaniu.model.bean.WalletEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.OrderConfirmMvpView;

import de.greenrobot.dao.query.Query;

import java.math.BigDecimal;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderConfirmPresenter extends BasePresenter<OrderConfirmMvpView> {

    public void order(int num,String contact,int courseId,int courseRecordId,int couponId,BigDecimal bonusMoney){
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The stored uid is sent together with the quantity, contact, course, record, coupon and
        // bonus amount. The bonus stays a BigDecimal, so no floating-point rounding is applied to
        // it here.
        Subscription subscription = AppService.getsDaimaniu()
                .order(uid, num, contact, courseId, courseRecordId, couponId, bonusMoney)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewOrderBean>() {
                    @Override
                    public void call(NewOrderBean newOrderBean) {
                        // The returned order is passed straight to the view so it can start
                        // payment.
                        getMvpView().startToPay(newOrderBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null parsed message shows nothing; an exception during parsing shows
                        // the generic "service error" tip.
                        try {
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (info != null) {
                                getMvpView().showTipMessage(info);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public LoginUserEntity getCacheUser(){
        LoginUserEntity loginUserEntity = null;
        UserDao userDao = AppService.getsDBHelper().getDaoSession().getUserDao();
        Query<User> query = userDao.queryBuilder().build();
        List<User> userList = query.list();
        // This is the same single-row lookup the login screen uses: null when nothing is cached,
        // otherwise the first row decoded from JSON.
        if (userList != null && userList.size() > 0) {
            loginUserEntity = AppService.getsGson().fromJson(userList.get(0).getUserInfo(),LoginUserEntity.class);
        }
        return loginUserEntity;
    }

    public void queryWallet(){
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu()
                .queryWallet(uid,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WalletEntity>() {
                    @Override
                    public void call(WalletEntity walletEntity) {
                        // Only the bonus is taken from the wallet response.
                        getMvpView().initBonus(walletEntity.getBonus());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure sets the bonus to zero and shows no tip, so the screen still
                        // gets a usable amount.
                        getMvpView().initBonus(BigDecimal.ZERO);
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
