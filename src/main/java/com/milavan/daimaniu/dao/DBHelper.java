package com.milavan.daimaniu.dao;

import android.content.Context;

/**
 * Opens the app's database once and hands out its DaoSession.
 */
public class DBHelper {

    private static final String DB_NAME = "daimaniu-db";

    private static DBHelper sInstance;

    private final Context mContext;

    private final DaoSession mDaoSession;

    private DBHelper(Context context) {
        mContext = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        mDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static synchronized DBHelper getInstance(Context context) {
        // A new application (a new process, or a test's) opens its own database.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new DBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
