/*
 * Creates and drops the schema for seven entity tables and registers the seven matching DAO
 * classes, so that the base class's daoConfigMap holds one DaoConfig for each. newSession passes
 * that map to DaoSession, which builds the DAO instances. The nested helpers connect
 * SCHEMA_VERSION to Android's database open lifecycle: OpenHelper builds every table on first
 * creation, and DevOpenHelper rebuilds them when the stored version differs.
 */
package com.taldania.ishare.retrofit.bean.gen;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs. Written in the form greenDAO generates.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to both AbstractDaoMaster and DatabaseOpenHelper. Raising it makes the open helper
     * run onUpgrade on an existing database.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO creates only its own table, so a new entity must be added here, in
        // dropAllTables and in the constructor.
        BookChapterBeanDao.createTable(db, ifNotExists);
        BookMarkDao.createTable(db, ifNotExists);
        BookRecordBeanDao.createTable(db, ifNotExists);
        CloudFileUploadTaskBeanDao.createTable(db, ifNotExists);
        CollBookBeanDao.createTable(db, ifNotExists);
        LocalDataRecordBeanDao.createTable(db, ifNotExists);
        TaskBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BookChapterBeanDao.dropTable(db, ifExists);
        BookMarkDao.dropTable(db, ifExists);
        BookRecordBeanDao.dropTable(db, ifExists);
        CloudFileUploadTaskBeanDao.dropTable(db, ifExists);
        CollBookBeanDao.dropTable(db, ifExists);
        LocalDataRecordBeanDao.dropTable(db, ifExists);
        TaskBeanDao.dropTable(db, ifExists);
    }

    /**
     * Every DAO class registered here must also be looked up in DaoSession's constructor.
     * Otherwise the map lookup there returns null and the clone call throws.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookChapterBeanDao.class);
        registerDaoClass(BookMarkDao.class);
        registerDaoClass(BookRecordBeanDao.class);
        registerDaoClass(CloudFileUploadTaskBeanDao.class);
        registerDaoClass(CollBookBeanDao.class);
        registerDaoClass(LocalDataRecordBeanDao.class);
        registerDaoClass(TaskBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key for the life of the session, so repeated
        // loads of one key can return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // This passes false, so CREATE TABLE fails if a table already exists. It relies on
            // onCreate running only for a database that has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true, so a table that is already missing does not stop the drop. The
            // onCreate call after it then starts from an empty schema, and every stored row is
            // lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
