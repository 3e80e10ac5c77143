/*
 * Holds process-wide shared objects behind static getters: an EventBus, a Gson, a
 * PreferencesHelper, a single-thread executor, and the HttpApi and DBHelper, which are created off
 * the calling thread. initService must run before any getter is used, because every field stays
 * null until then. The singleton also keeps one CompositeSubscription per integer id, so a group
 * of subscriptions can be released together.
 */
package com.milavan.daimaniu.core;

import com.google.gson.Gson;
import com.milavan.daimaniu.dao.DBHelper;
import com.milavan.daimaniu.model.http.HttpApi;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.subscriptions.CompositeSubscription;

public class AppService {

    /**
     * The executor is created before backgroundInit is called, because that method submits its
     * work to the executor.
     */
    public void initService() {
        sBus = new EventBus();
        sGson = new Gson();
        sPreferencesHelper = new PreferencesHelper();
        mCompositeSubMap = new HashMap<Integer, CompositeSubscription>();
        sSingleThreadExecutor = Executors.newSingleThreadExecutor();
        backgroundInit();
    }

    /**
     * Creates the HTTP API and the database helper on the executor thread, so initService returns
     * without waiting for them. Until that task finishes, getsDaimaniu and getsDBHelper return
     * null.
     */
    private void backgroundInit() {
        sSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                sDaimaniu = DaimaniuFactory.getDaimaniu();
                sDBHelper = DBHelper.getInstance(DaimaniuApplication.getContext());
            }
        });
    }

    /**
     * Registers an empty group for id. A second call with the same id keeps the existing group
     * rather than replacing it.
     */
    public void addCompositeSub(int id) {
        if (mCompositeSubMap.get(id) == null) {
            CompositeSubscription compositeSub = new CompositeSubscription();
            mCompositeSubMap.put(id, compositeSub);
        }

    }

    /**
     * Unsubscribes everything in the group and drops the entry, so a later addCompositeSub with
     * the same id starts a fresh group. An unknown id, or a call made before initService, does
     * nothing.
     */
    public void removeCompositeSub(int id) {
        if (mCompositeSubMap != null && mCompositeSubMap.get(id) != null) {
            CompositeSubscription compositeSub = mCompositeSubMap.get(id);
            compositeSub.unsubscribe();
            mCompositeSubMap.remove(id);
        }
    }

    private static final AppService DAIMANIU_SERVICE = new AppService();

    private static Gson sGson;

    private static EventBus sBus;

    /**
     * This field and sDaimaniu are volatile, so values written on the executor thread become
     * visible to threads that call the getters.
     */
    private static volatile DBHelper sDBHelper;

    private static volatile HttpApi sDaimaniu;

    private static PreferencesHelper sPreferencesHelper;

    private static ExecutorService sSingleThreadExecutor;

    /**
     * Created in initService, so addCompositeSub needs that call to have happened first.
     */
    private Map<Integer, CompositeSubscription> mCompositeSubMap;

    private AppService() {
    }

    public static AppService getInstance() {
        return DAIMANIU_SERVICE;
    }

    public static Gson getsGson() {
        return sGson;
    }

    public static EventBus getsBus() {
        return sBus;
    }

    public static DBHelper getsDBHelper() {
        return sDBHelper;
    }

    public static HttpApi getsDaimaniu() {
        return sDaimaniu;
    }

    public static PreferencesHelper getsPreferencesHelper() {
        return sPreferencesHelper;
    }

    public static ExecutorService getsSingleThreadExecutor() {
        return sSingleThreadExecutor;
    }

    public Map<Integer, CompositeSubscription> getmCompositeSubMap() {
        return mCompositeSubMap;
    }
}
