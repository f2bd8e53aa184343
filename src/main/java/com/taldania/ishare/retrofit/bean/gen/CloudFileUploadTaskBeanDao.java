/*
 * Saves CloudFileUploadTaskBean objects in CLOUD_FILE_UPLOAD_TASK_BEAN through greenDAO's
 * AbstractDao, as eleven columns keyed by the String id. Each row records a file to upload: its
 * name, extension, path and localPath, its size and progress as longs, a folder id, a uId, an int
 * status and a long createDate. bindValues fills statement parameters 1 to 11 and readEntity reads
 * cursor columns offset to offset + 10, both in the ordinal order of Properties. The schema
 * string, the two bindValues overloads and both readEntity methods therefore change together.
 */
package com.taldania.ishare.retrofit.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldania.ishare.retrofit.bean.reader.CloudFileUploadTaskBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLOUD_FILE_UPLOAD_TASK_BEAN".
 */
public class CloudFileUploadTaskBeanDao extends AbstractDao<CloudFileUploadTaskBean, String> {

    /**
     * createTable and dropTable spell this name out again, so renaming the table means editing all
     * three places.
     */
    public static final String TABLENAME = "CLOUD_FILE_UPLOAD_TASK_BEAN";

    /**
     * Properties of entity CloudFileUploadTaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal gives a field's column position: Status, for example, has ordinal 8, so it
         * is read at cursor offset + 8 and bound at parameter 9.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public final static Property Extension = new Property(2, String.class, "extension", false, "EXTENSION");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        /**
         * long.class matches the INTEGER NOT NULL column and the getLong read; progress and
         * createDate follow the same rule.
         */
        public final static Property Size = new Property(4, long.class, "size", false, "SIZE");
        public final static Property FolderId = new Property(5, String.class, "folderId", false, "FOLDER_ID");
        public final static Property Progress = new Property(6, long.class, "progress", false, "PROGRESS");
        /**
         * The field is uId and the column U_ID; the entity's accessors are getUId and setUId.
         */
        public final static Property UId = new Property(7, String.class, "uId", false, "U_ID");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property LocalPath = new Property(9, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property CreateDate = new Property(10, long.class, "createDate", false, "CREATE_DATE");
    }


    /**
     * Builds the DAO without a session; the constructor below also stores a DaoSession through
     * AbstractDao.
     */
    public CloudFileUploadTaskBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CloudFileUploadTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched; with false, a second create
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Four columns are NOT NULL integers, namely SIZE, PROGRESS, STATUS and CREATE_DATE,
        // matching the primitive fields. The other six apart from ID are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOUD_FILE_UPLOAD_TASK_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"FILE_NAME\" TEXT," + // 1: fileName
                "\"EXTENSION\" TEXT," + // 2: extension
                "\"PATH\" TEXT," + // 3: path
                "\"SIZE\" INTEGER NOT NULL ," + // 4: size
                "\"FOLDER_ID\" TEXT," + // 5: folderId
                "\"PROGRESS\" INTEGER NOT NULL ," + // 6: progress
                "\"U_ID\" TEXT," + // 7: uId
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"LOCAL_PATH\" TEXT," + // 9: localPath
                "\"CREATE_DATE\" INTEGER NOT NULL);"); // 10: createDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the drop fail; with true, nothing happens.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOUD_FILE_UPLOAD_TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CloudFileUploadTaskBean entity) {
        // Resets all eleven parameters to NULL first, so a null string field skipped below is not
        // written with the previous task's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key refuses on insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
 
        String extension = entity.getExtension();
        if (extension != null) {
            stmt.bindString(3, extension);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        // size, progress and createDate are longs bound as they are, with no null check because
        // they are primitives.
        stmt.bindLong(5, entity.getSize());
 
        String folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindString(6, folderId);
        }
        stmt.bindLong(7, entity.getProgress());
 
        // A null uId is simply left unbound, so the row stores NULL.
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(8, uId);
        }
        // status is an int, widened to long for bindLong.
        stmt.bindLong(9, (long) entity.getStatus());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(10, localPath);
        }
        stmt.bindLong(11, entity.getCreateDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CloudFileUploadTaskBean entity) {
        // Repeats the DatabaseStatement binding for an Android SQLiteStatement; the parameter
        // numbers must match the overload above exactly.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
 
        String extension = entity.getExtension();
        if (extension != null) {
            stmt.bindString(3, extension);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.getSize());
 
        String folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindString(6, folderId);
        }
        stmt.bindLong(7, entity.getProgress());
 
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(8, uId);
        }
        stmt.bindLong(9, (long) entity.getStatus());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(10, localPath);
        }
        stmt.bindLong(11, entity.getCreateDate());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset, so the key can be taken without building the whole
        // task.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CloudFileUploadTaskBean readEntity(Cursor cursor, int offset) {
        // The constructor receives all eleven values in ordinal order, so its parameter list must
        // match Properties. Swapping path and localPath here would compile and silently exchange
        // the two stored strings, since both are Strings.
        CloudFileUploadTaskBean entity = new CloudFileUploadTaskBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // extension
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.getLong(offset + 4), // size
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // folderId
            cursor.getLong(offset + 6), // progress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // uId
            cursor.getInt(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // localPath
            cursor.getLong(offset + 10) // createDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CloudFileUploadTaskBean entity, int offset) {
        // Overwrites every field of an existing task from the row at offset, using the same column
        // numbers as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExtension(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSize(cursor.getLong(offset + 4));
        entity.setFolderId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProgress(cursor.getLong(offset + 6));
        entity.setUId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setLocalPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateDate(cursor.getLong(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CloudFileUploadTaskBean entity, long rowId) {
        // Keeps the caller's String id as the key; the rowId from SQLite is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(CloudFileUploadTaskBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CloudFileUploadTaskBean entity) {
        // Calls getId on entity directly, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true tells AbstractDao that stored upload tasks may be updated in place.
        return true;
    }
    
}
