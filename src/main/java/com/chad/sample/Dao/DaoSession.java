/*
 * Builds one DAO for each of the four entity types from the master's configuration and registers
 * each with greenDAO's session. The typed getters and the session's generic entity methods
 * therefore reach the same DAO instances.
 */
package com.chad.sample.Dao;

import com.chad.sample.Model.Bookmark;
import com.chad.sample.Model.JuzList;
import com.chad.sample.Model.Surah;
import com.chad.sample.Model.SurahList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity for a database.
 */
public class DaoSession extends AbstractDaoSession {
    private final SurahListDao surahListDao;
    private final JuzListDao juzListDao;
    private final SurahDao surahDao;
    private final BookmarkDao bookmarkDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The same identity-scope type is applied to all four DAOs.
        surahListDao = new SurahListDao(config(daoConfigMap, SurahListDao.class, type), this);
        juzListDao = new JuzListDao(config(daoConfigMap, JuzListDao.class, type), this);
        surahDao = new SurahDao(config(daoConfigMap, SurahDao.class, type), this);
        bookmarkDao = new BookmarkDao(config(daoConfigMap, BookmarkDao.class, type), this);
        // registerDao maps each entity class to its DAO, which the session's generic insert,
        // update, delete and load calls look up by the entity's class.
        registerDao(SurahList.class, surahListDao);
        registerDao(JuzList.class, juzListDao);
        registerDao(Surah.class, surahDao);
        registerDao(Bookmark.class, bookmarkDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The master's config is cloned so each session gets an identity scope of its own; a DAO
        // class missing from the map would throw NullPointerException here.
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    public SurahListDao getSurahListDao() {
        return surahListDao;
    }

    public JuzListDao getJuzListDao() {
        return juzListDao;
    }

    public SurahDao getSurahDao() {
        return surahDao;
    }

    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }
}
