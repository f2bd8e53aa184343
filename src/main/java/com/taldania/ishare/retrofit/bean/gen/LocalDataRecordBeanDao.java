/*
 * Maps LocalDataRecordBean objects to rows of the LOCAL_DATA_RECORD_BEAN SQLite table through
 * greenDAO's AbstractDao, keyed by the string id. createTable and dropTable manage the schema. The
 * two bindValues overloads write an entity into a prepared statement, and readKey and both
 * readEntity overloads rebuild or refill an entity from a cursor row. Each Properties ordinal is
 * the column's place in the CREATE TABLE list and its cursor offset, and its bind index is that
 * ordinal plus one. Any column change must be made in Properties, createTable, both bindValues and
 * both readEntity overloads together.
 */
package com.taldania.ishare.retrofit.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldania.ishare.retrofit.bean.reader.LocalDataRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_DATA_RECORD_BEAN".
 */
public class LocalDataRecordBeanDao extends AbstractDao<LocalDataRecordBean, String> {

    public static final String TABLENAME = "LOCAL_DATA_RECORD_BEAN";

    /**
     * Properties of entity LocalDataRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal sets the column's position. For example, Size is ordinal 7: it is read at
         * offset + 7 and bound at parameter 8. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * int and long properties become INTEGER NOT NULL columns. String properties become
         * nullable TEXT columns.
         */
        public final static Property TotalPage = new Property(1, int.class, "totalPage", false, "TOTAL_PAGE");
        public final static Property LocalPath = new Property(2, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property Format = new Property(6, String.class, "format", false, "FORMAT");
        public final static Property Size = new Property(7, int.class, "size", false, "SIZE");
        /**
         * The only long property, so it is bound and read as a long with no narrowing.
         */
        public final static Property DownloadTime = new Property(8, long.class, "downloadTime", false, "DOWNLOAD_TIME");
        public final static Property RecordType = new Property(9, int.class, "recordType", false, "RECORD_TYPE");
        public final static Property CorpusId = new Property(10, String.class, "corpusId", false, "CORPUS_ID");
    }


    public LocalDataRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession so that the DAO works inside that session's identity scope.
     */
    public LocalDataRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // False makes CREATE TABLE fail on an existing table. DaoMaster.OpenHelper passes false
        // only when it creates a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primary key is TEXT, so the integer rowid is not the entity key, and NOT NULL makes
        // an insert with a null id fail.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_DATA_RECORD_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TOTAL_PAGE\" INTEGER NOT NULL ," + // 1: totalPage
                "\"LOCAL_PATH\" TEXT," + // 2: localPath
                "\"TITLE\" TEXT," + // 3: title
                "\"NAME\" TEXT," + // 4: name
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"FORMAT\" TEXT," + // 6: format
                "\"SIZE\" INTEGER NOT NULL ," + // 7: size
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL ," + // 8: downloadTime
                "\"RECORD_TYPE\" INTEGER NOT NULL ," + // 9: recordType
                "\"CORPUS_ID\" TEXT);"); // 10: corpusId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_DATA_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalDataRecordBean entity) {
        // The statement is reused, so bindings are cleared first. A null string is skipped below
        // and reaches SQLite as NULL rather than a leftover value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Primitive fields are bound without a null check, so a value of 0 is stored as 0, never
        // as NULL. This keeps the NOT NULL integer columns satisfied.
        stmt.bindLong(2, (long) entity.getTotalPage());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(7, format);
        }
        stmt.bindLong(8, (long) entity.getSize());
        // downloadTime is already a long, so it is bound as it is. The int fields around it are
        // widened with a cast.
        stmt.bindLong(9, entity.getDownloadTime());
        stmt.bindLong(10, (long) entity.getRecordType());
 
        String corpusId = entity.getCorpusId();
        if (corpusId != null) {
            // CORPUS_ID is the last column, at ordinal 10, so it binds at parameter 11, the
            // highest index in use.
            stmt.bindString(11, corpusId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalDataRecordBean entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement. Both must use
        // identical indexes.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, (long) entity.getTotalPage());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(7, format);
        }
        stmt.bindLong(8, (long) entity.getSize());
        stmt.bindLong(9, entity.getDownloadTime());
        stmt.bindLong(10, (long) entity.getRecordType());
 
        String corpusId = entity.getCorpusId();
        if (corpusId != null) {
            stmt.bindString(11, corpusId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, which begins at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LocalDataRecordBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the column order. String columns turn SQL NULL
        // into null. The NOT NULL integer columns are read with getInt or getLong and no null
        // check. For example, a SIZE of 2048 comes back as the int 2048.
        LocalDataRecordBean entity = new LocalDataRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // totalPage
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // format
            cursor.getInt(offset + 7), // size
            cursor.getLong(offset + 8), // downloadTime
            cursor.getInt(offset + 9), // recordType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // corpusId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalDataRecordBean entity, int offset) {
        // Writes the same columns into an existing instance through setters, instead of allocating
        // a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTotalPage(cursor.getInt(offset + 1));
        entity.setLocalPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFormat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSize(cursor.getInt(offset + 7));
        entity.setDownloadTime(cursor.getLong(offset + 8));
        entity.setRecordType(cursor.getInt(offset + 9));
        entity.setCorpusId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(LocalDataRecordBean entity, long rowId) {
        // The key is the entity's own string id, so the rowId passed in is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(LocalDataRecordBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalDataRecordBean entity) {
        // Dereferences entity, so it must be non-null. A null id means the entity has no key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that instances may be changed in place. The bean has a setter for
        // every column.
        return true;
    }
    
}
