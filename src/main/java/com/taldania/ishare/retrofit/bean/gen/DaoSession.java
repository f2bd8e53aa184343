/*
 * Gives each entity table its own DAO, built on one shared database, plus a getter for each. The
 * constructor takes the per-DAO configs that DaoMaster registered and clones each one, so every
 * session has its own identity scope. It then builds each DAO with that config and this session,
 * and registers it under its entity class. That registration lets the base AbstractDaoSession
 * route generic calls such as insert(entity) or load(Class, key) to the right DAO. A session is
 * built by DaoMaster.newSession and keeps the same DAOs for its whole life.
 */
package com.taldania.ishare.retrofit.bean.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.taldania.ishare.retrofit.bean.reader.BookChapterBean;
import com.taldania.ishare.retrofit.bean.reader.BookMark;
import com.taldania.ishare.retrofit.bean.reader.BookRecordBean;
import com.taldania.ishare.retrofit.bean.reader.CloudFileUploadTaskBean;
import com.taldania.ishare.retrofit.bean.reader.CollBookBean;
import com.taldania.ishare.retrofit.bean.reader.LocalDataRecordBean;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;

/**
 * Written in the form greenDAO generates: holds one DAO per entity table, all sharing one
 * database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies, separate from DaoMaster's shared map, so identity caches are
     * never shared between sessions.
     */
    private final DaoConfig bookChapterBeanDaoConfig;
    private final DaoConfig bookMarkDaoConfig;
    private final DaoConfig bookRecordBeanDaoConfig;
    private final DaoConfig cloudFileUploadTaskBeanDaoConfig;
    private final DaoConfig collBookBeanDaoConfig;
    private final DaoConfig localDataRecordBeanDaoConfig;
    private final DaoConfig taskBeanDaoConfig;

    /**
     * Built once in the constructor and then returned by the getters, so callers in one session
     * share these DAOs and their caches.
     */
    private final BookChapterBeanDao bookChapterBeanDao;
    private final BookMarkDao bookMarkDao;
    private final BookRecordBeanDao bookRecordBeanDao;
    private final CloudFileUploadTaskBeanDao cloudFileUploadTaskBeanDao;
    private final CollBookBeanDao collBookBeanDao;
    private final LocalDataRecordBeanDao localDataRecordBeanDao;
    private final TaskBeanDao taskBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class stores db, and every DAO built below runs on it.
        super(db);

        // daoConfigMap.get returns null for a DAO class that DaoMaster did not register, and the
        // clone call then throws. Cloning keeps the master's copy free of this session's scope.
        bookChapterBeanDaoConfig = daoConfigMap.get(BookChapterBeanDao.class).clone();
        // The type decides whether the cloned config gets an identity scope, which caches entities
        // by key. IdentityScopeType.None disables the cache.
        bookChapterBeanDaoConfig.initIdentityScope(type);

        bookMarkDaoConfig = daoConfigMap.get(BookMarkDao.class).clone();
        bookMarkDaoConfig.initIdentityScope(type);

        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        bookRecordBeanDaoConfig.initIdentityScope(type);

        cloudFileUploadTaskBeanDaoConfig = daoConfigMap.get(CloudFileUploadTaskBeanDao.class).clone();
        cloudFileUploadTaskBeanDaoConfig.initIdentityScope(type);

        collBookBeanDaoConfig = daoConfigMap.get(CollBookBeanDao.class).clone();
        collBookBeanDaoConfig.initIdentityScope(type);

        localDataRecordBeanDaoConfig = daoConfigMap.get(LocalDataRecordBeanDao.class).clone();
        localDataRecordBeanDaoConfig.initIdentityScope(type);

        taskBeanDaoConfig = daoConfigMap.get(TaskBeanDao.class).clone();
        taskBeanDaoConfig.initIdentityScope(type);

        // The configs must be set up before this point, because each DAO is built with its config
        // and a back-reference to this session.
        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        bookMarkDao = new BookMarkDao(bookMarkDaoConfig, this);
        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);
        cloudFileUploadTaskBeanDao = new CloudFileUploadTaskBeanDao(cloudFileUploadTaskBeanDaoConfig, this);
        collBookBeanDao = new CollBookBeanDao(collBookBeanDaoConfig, this);
        localDataRecordBeanDao = new LocalDataRecordBeanDao(localDataRecordBeanDaoConfig, this);
        taskBeanDao = new TaskBeanDao(taskBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic entity methods can find the
        // right DAO from the object's class.
        registerDao(BookChapterBean.class, bookChapterBeanDao);
        registerDao(BookMark.class, bookMarkDao);
        registerDao(BookRecordBean.class, bookRecordBeanDao);
        registerDao(CloudFileUploadTaskBean.class, cloudFileUploadTaskBeanDao);
        registerDao(CollBookBean.class, collBookBeanDao);
        registerDao(LocalDataRecordBean.class, localDataRecordBeanDao);
        registerDao(TaskBean.class, taskBeanDao);
    }

    public BookChapterBeanDao getBookChapterBeanDao() {
        return bookChapterBeanDao;
    }

    public BookMarkDao getBookMarkDao() {
        return bookMarkDao;
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }

    public CloudFileUploadTaskBeanDao getCloudFileUploadTaskBeanDao() {
        return cloudFileUploadTaskBeanDao;
    }

    public CollBookBeanDao getCollBookBeanDao() {
        return collBookBeanDao;
    }

    public LocalDataRecordBeanDao getLocalDataRecordBeanDao() {
        return localDataRecordBeanDao;
    }

    public TaskBeanDao getTaskBeanDao() {
        return taskBeanDao;
    }
}
