/*
 * Lazily created singleton that holds the single DaoSession used for data access. init opens or
 * creates the database file through DaoMaster.DevOpenHelper and builds the session from it. Until
 * init runs, getDaoSession returns null, so init must be called before DataDao is used.
 */
package com.talnevia.masxl.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talnevia.masxl.db.gen.DaoMaster;
import com.talnevia.masxl.db.gen.DaoSession;

/**
 * 数据库管理
 */
public class DbManager {
    private static DbManager instance;
    private DaoSession daoSession;

    private DbManager() { }

    public static DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    public DataDao getConversationDataDao() {
        return DataDao.getInstance();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void init(Context context) {
        //moyu.db -> 数据库名称
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(context, "moyu.db");
        // Opening the writable database is what triggers table creation on a new file, or the
        // helper's drop-and-recreate when the stored schema version is lower.
        SQLiteDatabase db = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }
}
