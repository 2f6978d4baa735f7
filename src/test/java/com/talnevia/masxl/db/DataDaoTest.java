/*
 * Checks the conversation DAO against a database set up on the Robolectric application. The test
 * adds rows, has a duplicate account rejected, adds a batch, reads list fields back, updates a
 * remark, deletes one row and clears the table. It also checks that null, empty and filled tag
 * lists come back distinct.
 */
package com.talnevia.masxl.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talnevia.masxl.bean.db.ConversationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataDaoTest {

    private DataDao dao;

    @Before
    public void setUp() {
        DbManager.getInstance().init(RuntimeEnvironment.getApplication());
        dao = DbManager.getInstance().getConversationDataDao();
    }

    /**
     * The account is the key. The user-tag list holds a single element that contains a comma, so
     * getting an equal list back shows the element is not split on commas when stored.
     */
    private static ConversationBean bean(String account, List<String> tags) {
        return new ConversationBean(account, "nick " + account, "http://a/" + account, 1, 22, 0, 7,
                "intro", "杭州", null, 3, 2.5, 4, 0, tags, Collections.singletonList("a, b"));
    }

    @Test
    public void conversationsAreStoredUpdatedAndDeleted() {
        assertTrue(dao.add(bean("u1", Arrays.asList("唱歌", "旅行"))));
        // A second add with the same account returns false instead of replacing the stored row.
        assertFalse("duplicate key", dao.add(bean("u1", null)));
        assertTrue(dao.addAll(Arrays.asList(bean("u2", null), bean("u3", Collections.emptyList()))));

        ConversationBean one = dao.queryOne("u1");
        assertEquals(Arrays.asList("唱歌", "旅行"), one.getTags());
        assertEquals(Collections.singletonList("a, b"), one.getUser_tag());
        assertEquals(2.5, one.getCoin_setting(), 0);
        assertNull(one.getUser_remark());
        // A null tag list must come back null and an empty one empty, so the two cases stay
        // distinguishable after storage.
        assertNull(dao.queryOne("u2").getTags());
        assertEquals(Collections.emptyList(), dao.queryOne("u3").getTags());
        assertEquals(3, dao.queryAll().size());

        one.setUser_remark("老朋友");
        assertTrue(dao.update(one));
        assertEquals("老朋友", dao.queryOne("u1").getUser_remark());

        // After a delete, queryOne returns null rather than a stale row.
        assertTrue(dao.deleteById("u2"));
        assertNull(dao.queryOne("u2"));
        assertTrue(dao.clear());
        assertTrue(dao.queryAll().isEmpty());
    }
}
