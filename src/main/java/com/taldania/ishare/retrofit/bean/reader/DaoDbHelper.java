/*
 * Opens the greenDAO database once per process and keeps one DaoSession for all callers.
 * getInstance builds the helper lazily under double-checked locking. The constructor opens a
 * writable database at once, so the first call does disk work on the calling thread.
 */
package com.taldania.ishare.retrofit.bean.reader;

import com.taldania.ishare.MyApplication;
import com.taldania.ishare.retrofit.bean.gen.DaoMaster;
import com.taldania.ishare.retrofit.bean.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Describe:打开本地数据库，提供唯一的DaoSession
 */
public class DaoDbHelper {
    private static final String DB_NAME = "IShare_DB";
    /**
     * This is volatile so that a thread that sees a non-null sInstance also sees its fully built
     * mSession.
     */
    private static volatile DaoDbHelper sInstance;

    private DaoSession mSession;

    private DaoDbHelper() {
        DaoMaster.OpenHelper openHelper = new DaoMaster.OpenHelper(MyApplication.getInstance(), DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.createAllTables(db, true);//升级时保留已存的数据，只建缺少的表
            }
        };
        mSession = new DaoMaster(openHelper.getWritableDb()).newSession();
    }

    public static DaoDbHelper getInstance() {
        if (sInstance == null) {
            synchronized (DaoDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new DaoDbHelper();
                }
            }
        }
        return sInstance;
    }

    public DaoSession getSession() {
        return mSession;
    }
}
