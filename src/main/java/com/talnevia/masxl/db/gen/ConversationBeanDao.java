/*
 * Maps ConversationBean objects to rows of the CONVERSATION_BEAN table for greenDAO's AbstractDao,
 * keyed by the im_account string. The Properties list fixes each field's column index, and every
 * other member relies on that same 0–15 order: createTable declares the columns in it, bindValues
 * writes statement parameters at index+1, and both readEntity methods read cursor columns at
 * offset+index. The list fields tags and user_tag each go through their own StringConverter in
 * both directions, turning a List<String> into one TEXT value and back. A column change therefore
 * has to be made in all of these places together, and an existing database keeps its old table
 * until the schema version changes.
 */
package com.talnevia.masxl.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnevia.masxl.bean.db.ConversationBean;
import com.talnevia.masxl.bean.message.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "CONVERSATION_BEAN".
*/
public class ConversationBeanDao extends AbstractDao<ConversationBean, String> {

    public static final String TABLENAME = "CONVERSATION_BEAN";

    /**
     * Properties of entity ConversationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, whether it is the primary key,
         * and column name; Im_account is the only one marked as key.
         */
        public final static Property Im_account = new Property(0, String.class, "im_account", true, "IM_ACCOUNT");
        public final static Property Nick_name = new Property(1, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Gender = new Property(3, int.class, "gender", false, "GENDER");
        public final static Property Age = new Property(4, int.class, "age", false, "AGE");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property User_id = new Property(6, int.class, "user_id", false, "USER_ID");
        public final static Property Self_intro = new Property(7, String.class, "self_intro", false, "SELF_INTRO");
        public final static Property City = new Property(8, String.class, "city", false, "CITY");
        public final static Property User_remark = new Property(9, String.class, "user_remark", false, "USER_REMARK");
        public final static Property Rich_value = new Property(10, int.class, "rich_value", false, "RICH_VALUE");
        /**
         * The only double column; it is stored as REAL and written with bindDouble.
         */
        public final static Property Coin_setting = new Property(11, double.class, "coin_setting", false, "COIN_SETTING");
        public final static Property Level = new Property(12, int.class, "level", false, "LEVEL");
        public final static Property Followed = new Property(13, int.class, "followed", false, "FOLLOWED");
        public final static Property Tags = new Property(14, String.class, "tags", false, "TAGS");
        public final static Property User_tag = new Property(15, String.class, "user_tag", false, "USER_TAG");
    }

    /**
     * One converter per list column; each turns a List<String> into a single string for the TEXT
     * column and parses it back when reading.
     */
    private final StringConverter tagsConverter = new StringConverter();
    private final StringConverter user_tagConverter = new StringConverter();

    public ConversationBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ConversationBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing; OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive fields are NOT NULL, while String and list columns accept
        // NULL; the order here must match the Properties ordinals used by the bind and read
        // methods.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION_BEAN\" (" + //
                "\"IM_ACCOUNT\" TEXT PRIMARY KEY NOT NULL ," + // 0: im_account
                "\"NICK_NAME\" TEXT," + // 1: nick_name
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"GENDER\" INTEGER NOT NULL ," + // 3: gender
                "\"AGE\" INTEGER NOT NULL ," + // 4: age
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"USER_ID\" INTEGER NOT NULL ," + // 6: user_id
                "\"SELF_INTRO\" TEXT," + // 7: self_intro
                "\"CITY\" TEXT," + // 8: city
                "\"USER_REMARK\" TEXT," + // 9: user_remark
                "\"RICH_VALUE\" INTEGER NOT NULL ," + // 10: rich_value
                "\"COIN_SETTING\" REAL NOT NULL ," + // 11: coin_setting
                "\"LEVEL\" INTEGER NOT NULL ," + // 12: level
                "\"FOLLOWED\" INTEGER NOT NULL ," + // 13: followed
                "\"TAGS\" TEXT," + // 14: tags
                "\"USER_TAG\" TEXT);"); // 15: user_tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table is absent; DevOpenHelper passes
        // true during upgrade.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConversationBean entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound, so without clearing a null nick_name would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        String im_account = entity.getIm_account();
        if (im_account != null) {
            // Statement parameters are 1-based, so ordinal n binds at n+1; for example,
            // COIN_SETTING with ordinal 11 binds at 12.
            stmt.bindString(1, im_account);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(2, nick_name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        // int fields are bound every time with bindLong, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getGender());
        stmt.bindLong(5, entity.getAge());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getUser_id());
 
        String self_intro = entity.getSelf_intro();
        if (self_intro != null) {
            stmt.bindString(8, self_intro);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }
 
        String user_remark = entity.getUser_remark();
        if (user_remark != null) {
            stmt.bindString(10, user_remark);
        }
        stmt.bindLong(11, entity.getRich_value());
        stmt.bindDouble(12, entity.getCoin_setting());
        stmt.bindLong(13, entity.getLevel());
        stmt.bindLong(14, entity.getFollowed());
 
        List<String> tags = entity.getTags();
        if (tags != null) {
            // A non-null list is stored as the converter's single string; a null list leaves
            // parameter 15 unbound, so it is NULL, and readEntity turns it back into null rather
            // than an empty list.
            stmt.bindString(15, tagsConverter.convertToDatabaseValue(tags));
        }
 
        List<String> user_tag = entity.getUser_tag();
        if (user_tag != null) {
            stmt.bindString(16, user_tagConverter.convertToDatabaseValue(user_tag));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConversationBean entity) {
        // Same parameter order and null handling as the DatabaseStatement overload above; the two
        // must stay in step.
        stmt.clearBindings();
 
        String im_account = entity.getIm_account();
        if (im_account != null) {
            stmt.bindString(1, im_account);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(2, nick_name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        stmt.bindLong(4, entity.getGender());
        stmt.bindLong(5, entity.getAge());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getUser_id());
 
        String self_intro = entity.getSelf_intro();
        if (self_intro != null) {
            stmt.bindString(8, self_intro);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }
 
        String user_remark = entity.getUser_remark();
        if (user_remark != null) {
            stmt.bindString(10, user_remark);
        }
        stmt.bindLong(11, entity.getRich_value());
        stmt.bindDouble(12, entity.getCoin_setting());
        stmt.bindLong(13, entity.getLevel());
        stmt.bindLong(14, entity.getFollowed());
 
        List<String> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(15, tagsConverter.convertToDatabaseValue(tags));
        }
 
        List<String> user_tag = entity.getUser_tag();
        if (user_tag != null) {
            stmt.bindString(16, user_tagConverter.convertToDatabaseValue(user_tag));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block; offset shifts every index, so with
        // offset 5 the key is read from cursor column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ConversationBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column ordinals;
        // for tags and user_tag the isNull check keeps a NULL column away from the converter and
        // yields null.
        ConversationBean entity = new ConversationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // im_account
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nick_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.getInt(offset + 3), // gender
            cursor.getInt(offset + 4), // age
            cursor.getInt(offset + 5), // status
            cursor.getInt(offset + 6), // user_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // self_intro
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // city
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // user_remark
            cursor.getInt(offset + 10), // rich_value
            cursor.getDouble(offset + 11), // coin_setting
            cursor.getInt(offset + 12), // level
            cursor.getInt(offset + 13), // followed
            cursor.isNull(offset + 14) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 14)), // tags
            cursor.isNull(offset + 15) ? null : user_tagConverter.convertToEntityProperty(cursor.getString(offset + 15)) // user_tag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConversationBean entity, int offset) {
        // Overwrites every field of the given entity from the current row, so nothing from its
        // previous state survives.
        entity.setIm_account(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNick_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.getInt(offset + 3));
        entity.setAge(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setUser_id(cursor.getInt(offset + 6));
        entity.setSelf_intro(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUser_remark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRich_value(cursor.getInt(offset + 10));
        entity.setCoin_setting(cursor.getDouble(offset + 11));
        entity.setLevel(cursor.getInt(offset + 12));
        entity.setFollowed(cursor.getInt(offset + 13));
        entity.setTags(cursor.isNull(offset + 14) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setUser_tag(cursor.isNull(offset + 15) ? null : user_tagConverter.convertToEntityProperty(cursor.getString(offset + 15)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ConversationBean entity, long rowId) {
        // The key is the entity's own im_account rather than the SQLite rowId, so the rowId the
        // insert returns is ignored and the key stays unchanged.
        return entity.getIm_account();
    }
    
    @Override
    public String getKey(ConversationBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getIm_account();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConversationBean entity) {
        // Expects a non-null entity; true whenever im_account is set, whether or not a row with
        // that key exists yet.
        return entity.getIm_account() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
