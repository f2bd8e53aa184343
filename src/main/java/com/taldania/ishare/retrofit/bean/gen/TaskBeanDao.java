/*
 * Maps TaskBean objects to rows of the SQLite table TASK_BEAN through greenDAO, keyed by the text
 * column ID. The Properties ordinals, the column order in createTable, the bind indices in both
 * bindValues methods and the cursor offsets in both readEntity methods all describe the same
 * fourteen columns in the same order. A column change must therefore be made in every one of these
 * places together. Writing goes from entity through bindValues to a statement; reading goes from
 * cursor through readEntity, while readKey and getKey extract only the ID.
 */
package com.taldania.ishare.retrofit.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldania.ishare.retrofit.bean.reader.TaskBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_BEAN".
 */
public class TaskBeanDao extends AbstractDao<TaskBean, String> {

    /**
     * The SQL strings below spell the table name out instead of using this constant, so a rename
     * must change both.
     */
    public static final String TABLENAME = "TASK_BEAN";

    /**
     * Properties of entity TaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key. Each ordinal equals the cursor offset read in
         * readEntity and is one less than the bind index in bindValues, because SQLite statement
         * parameters count from 1. Example: Title has ordinal 1, is read at offset + 1 and is
         * bound at index 2.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * Primitive Java types (long, int) go with the INTEGER NOT NULL columns, while String
         * fields go with nullable TEXT columns.
         */
        public final static Property Size = new Property(2, long.class, "size", false, "SIZE");
        public final static Property Format = new Property(3, String.class, "format", false, "FORMAT");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property FileDirectory = new Property(6, String.class, "fileDirectory", false, "FILE_DIRECTORY");
        public final static Property FileDirectoryId = new Property(7, String.class, "fileDirectoryId", false, "FILE_DIRECTORY_ID");
        public final static Property Finished = new Property(8, long.class, "finished", false, "FINISHED");
        public final static Property Path = new Property(9, String.class, "path", false, "PATH");
        public final static Property DownloadUrl = new Property(10, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property UpdateTime = new Property(11, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Speed = new Property(12, int.class, "speed", false, "SPEED");
        public final static Property UId = new Property(13, String.class, "uId", false, "U_ID");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands a DaoSession to the base
     * class.
     */
    public TaskBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TASK_BEAN"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SIZE\" INTEGER NOT NULL ," + // 2: size
                "\"FORMAT\" TEXT," + // 3: format
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"FILE_DIRECTORY\" TEXT," + // 6: fileDirectory
                "\"FILE_DIRECTORY_ID\" TEXT," + // 7: fileDirectoryId
                "\"FINISHED\" INTEGER NOT NULL ," + // 8: finished
                "\"PATH\" TEXT," + // 9: path
                "\"DOWNLOAD_URL\" TEXT," + // 10: downloadUrl
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 11: updateTime
                "\"SPEED\" INTEGER NOT NULL ," + // 12: speed
                "\"U_ID\" TEXT);"); // 13: uId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskBean entity) {
        // Clearing first resets every parameter to NULL, so a null String field skipped below is
        // stored as NULL instead of keeping a value bound for an earlier entity on a reused
        // statement.
        stmt.clearBindings();
 
        // A null ID is not bound and stays NULL, which the PRIMARY KEY NOT NULL column rejects;
        // hasKey reports this case.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // Primitive fields are bound without a null check because they cannot be null and their
        // columns are NOT NULL.
        stmt.bindLong(3, entity.getSize());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(4, format);
        }
        // The int fields are widened to long because the statement binds whole numbers only as
        // long.
        stmt.bindLong(5, (long) entity.getType());
        stmt.bindLong(6, (long) entity.getStatus());
 
        String fileDirectory = entity.getFileDirectory();
        if (fileDirectory != null) {
            stmt.bindString(7, fileDirectory);
        }
 
        String fileDirectoryId = entity.getFileDirectoryId();
        if (fileDirectoryId != null) {
            stmt.bindString(8, fileDirectoryId);
        }
        stmt.bindLong(9, entity.getFinished());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(11, downloadUrl);
        }
        stmt.bindLong(12, entity.getUpdateTime());
        stmt.bindLong(13, (long) entity.getSpeed());
 
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(14, uId);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement version, but for Android's own
     * SQLiteStatement. Both methods must keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getSize());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(4, format);
        }
        stmt.bindLong(5, (long) entity.getType());
        stmt.bindLong(6, (long) entity.getStatus());
 
        String fileDirectory = entity.getFileDirectory();
        if (fileDirectory != null) {
            stmt.bindString(7, fileDirectory);
        }
 
        String fileDirectoryId = entity.getFileDirectoryId();
        if (fileDirectoryId != null) {
            stmt.bindString(8, fileDirectoryId);
        }
        stmt.bindLong(9, entity.getFinished());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(11, downloadUrl);
        }
        stmt.bindLong(12, entity.getUpdateTime());
        stmt.bindLong(13, (long) entity.getSpeed());
 
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(14, uId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and ID is the first of
        // them, so the key is read at offset + 0. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TaskBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset through offset + 13, in the constructor's
        // argument order. Example: with offset 0, title comes from column 1 and uId from column
        // 13; with offset 5, they come from columns 6 and 18. TEXT columns are null-checked, while
        // the NOT NULL INTEGER columns are read directly.
        TaskBean entity = new TaskBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getLong(offset + 2), // size
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // format
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileDirectory
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fileDirectoryId
            cursor.getLong(offset + 8), // finished
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // path
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // downloadUrl
            cursor.getLong(offset + 11), // updateTime
            cursor.getInt(offset + 12), // speed
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // uId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TaskBean entity, int offset) {
        // Overwrites every field of an existing entity from the same offsets the constructor form
        // uses, so the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSize(cursor.getLong(offset + 2));
        entity.setFormat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setFileDirectory(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileDirectoryId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFinished(cursor.getLong(offset + 8));
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDownloadUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdateTime(cursor.getLong(offset + 11));
        entity.setSpeed(cursor.getInt(offset + 12));
        entity.setUId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TaskBean entity, long rowId) {
        // The key is the entity's own text ID, so the SQLite rowId returned by the insert is
        // ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TaskBean entity) {
        // A null entity gives a null key instead of being dereferenced.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that TaskBean fields can be set after construction,
        // as the readEntity overload taking an existing entity does.
        return true;
    }
    
    @Override
    public boolean hasKey(TaskBean entity) {
        // An entity counts as keyed whenever its ID is non-null, so an empty string still counts
        // as a key.
        return entity.getId() != null;
    }

}
