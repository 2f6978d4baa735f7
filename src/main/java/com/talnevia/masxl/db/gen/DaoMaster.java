package com.talnevia.masxl.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import n.a.a.b;
import n.a.a.m.g_2;
import n.a.a.n.d_2;

/**
 * Master of DAO (schema version 7): knows all DAOs.
*/
public class DaoMaster extends b {
    /**
     * Raising this makes DevOpenHelper drop and recreate CONVERSATION_BEAN on the next open,
     * deleting all stored rows.
     */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(n.a.a.m.a db, boolean ifNotExists) {
        ConversationBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(n.a.a.m.a db, boolean ifExists) {
        ConversationBeanDao.dropTable(db, ifExists);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper, opens the database again and returns a fresh session.
        n.a.a.m.a db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new g_2(db));
    }
    
    public DaoMaster(n.a.a.m.a db) {
        super(db, SCHEMA_VERSION);
        // ConversationBeanDao is the only registered DAO, matching the single table created and
        // dropped above. A new entity must be added in all three places.
        registerDaoClass(ConversationBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, d_2.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(d_2 type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends n.a.a.m.b {
        
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(n.a.a.m.a db) {
            // false is safe here because this runs only on a new database or right after onUpgrade
            // drops the table, so the table never exists yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(n.a.a.m.a db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Nothing is migrated: all rows are lost before onCreate rebuilds the table.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
