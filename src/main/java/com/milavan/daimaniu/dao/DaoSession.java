/*
 * A greenDAO session that builds and registers one DAO for each of User, GreenCourses,
 * GreenCourseDetail and SearchHistory over a single SQLiteDatabase. Each DAO gets its own copy of
 * the passed-in config, with an identity scope of the requested type, so cached entities belong to
 * this session. clear empties those caches.
 */
package com.milavan.daimaniu.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig greenCoursesDaoConfig;
    private final DaoConfig greenCourseDetailDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;

    private final UserDao userDao;
    private final GreenCoursesDao greenCoursesDao;
    private final GreenCourseDetailDao greenCourseDetailDao;
    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning lets this session set an identity scope without changing the config held in
        // daoConfigMap. The map must have an entry for each of the four DAO classes, or the clone
        // call throws NullPointerException.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        greenCoursesDaoConfig = daoConfigMap.get(GreenCoursesDao.class).clone();
        greenCoursesDaoConfig.initIdentityScope(type);

        greenCourseDetailDaoConfig = daoConfigMap.get(GreenCourseDetailDao.class).clone();
        greenCourseDetailDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        greenCoursesDao = new GreenCoursesDao(greenCoursesDaoConfig, this);
        greenCourseDetailDao = new GreenCourseDetailDao(greenCourseDetailDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        // Registering each DAO by its entity class lets the base session's generic methods find
        // the right DAO for an entity object.
        registerDao(User.class, userDao);
        registerDao(GreenCourses.class, greenCoursesDao);
        registerDao(GreenCourseDetail.class, greenCourseDetailDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }

    /**
     * Only the in-memory identity scopes are emptied. Rows stay in the database, and later loads
     * read them again.
     */
    public void clear() {
        userDaoConfig.getIdentityScope().clear();
        greenCoursesDaoConfig.getIdentityScope().clear();
        greenCourseDetailDaoConfig.getIdentityScope().clear();
        searchHistoryDaoConfig.getIdentityScope().clear();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public GreenCoursesDao getGreenCoursesDao() {
        return greenCoursesDao;
    }

    public GreenCourseDetailDao getGreenCourseDetailDao() {
        return greenCourseDetailDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }
}
