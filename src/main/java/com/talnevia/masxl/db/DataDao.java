/*
 * Wraps the ConversationBean DAO of DbManager's shared session in a lazily created singleton,
 * offering insert, bulk insert, clear, delete by key, query and update on the conversation table.
 * Each call fetches the DAO afresh through DbManager, so DbManager.init must have run before any
 * of them. Writes report success as a boolean and turn any exception into false, while the two
 * queries let exceptions reach the caller.
 */
package com.talnevia.masxl.db;

import com.talnevia.masxl.bean.db.ConversationBean;

import java.util.List;

/**
 * 消息数据（会话列表）的本地存储
 */

public class DataDao {
    private static DataDao dataDao;

    private DataDao() {

    }

    public static DataDao getInstance() {
        if (dataDao == null) {
            dataDao = new DataDao();
        }
        return dataDao;
    }

    /**
     * 增加单个 ConversationBean 对象数据
     */
    public boolean add(ConversationBean bean) {
        try {
            // A plain insert, so a bean whose im_account is already stored hits the primary key
            // constraint and this returns false; existing rows go through update instead.
            DbManager.getInstance().getDaoSession().getConversationBeanDao().insert(bean);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * 批量增加 ConversationBean 对象数据
     */
    public boolean addAll(List<ConversationBean> beans) {
        try {
            // insertInTx runs the whole list in one transaction, so a failure on any bean rolls
            // back the others and the method returns false.
            DbManager.getInstance().getDaoSession().getConversationBeanDao().insertInTx(beans);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * 删除表所有数据
     */
    public boolean clear() {
        try {
            DbManager.getInstance().getDaoSession().getConversationBeanDao().deleteAll();
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * 根据id 删除消息对象
     */
    public boolean deleteById(String id) {
        try {
            // The key is the im_account string, the table's primary key; a key with no matching
            // row deletes nothing and still returns true.
            DbManager.getInstance().getDaoSession().getConversationBeanDao().deleteByKey(id);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * 查询所有 ConversationBean 对象数据
     */
    public List<ConversationBean> queryAll() {
        return DbManager.getInstance().getDaoSession().getConversationBeanDao().loadAll();
    }

    /**
     * 查询某个 ConversationBean 对象数据
     */
    public ConversationBean queryOne(String imAccount) {
        // Looks up by primary key, so imAccount is matched against IM_ACCOUNT; null comes back
        // when no row has that key.
        return DbManager.getInstance().getDaoSession().getConversationBeanDao().load(imAccount);
    }

    /**
     * 更新 ConversationBean 对象数据
     */
    public boolean update(ConversationBean bean) {
        try {
            DbManager.getInstance().getDaoSession().getConversationBeanDao().update(bean);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

}
