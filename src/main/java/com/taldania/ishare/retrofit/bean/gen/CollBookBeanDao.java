/*
 * Maps CollBookBean objects to rows of the COLL_BOOK_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the string _id. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's fields into a prepared statement, and readKey and both
 * readEntity overloads copy a cursor row back out. Columns line up by position alone: a Properties
 * ordinal is the column's place in the CREATE TABLE list and its cursor offset, and its statement
 * bind index is that ordinal plus one. Adding or reordering a column means changing Properties,
 * createTable, both bindValues and both readEntity overloads together.
 */
package com.taldania.ishare.retrofit.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldania.ishare.retrofit.bean.reader.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLL_BOOK_BEAN".
 */
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {

    public static final String TABLENAME = "COLL_BOOK_BEAN";

    /**
     * Properties of entity CollBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. For example, Cover is ordinal 4: readEntity
         * reads it at offset + 4 and bindValues binds it at parameter 5. The true flag marks _id
         * as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property ShortIntro = new Property(3, String.class, "shortIntro", false, "SHORT_INTRO");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        /**
         * This is the only primitive column, so it is declared NOT NULL and is always bound, as 1
         * or 0.
         */
        public final static Property IsLocal = new Property(5, boolean.class, "isLocal", false, "IS_LOCAL");
        public final static Property LastChapter = new Property(6, String.class, "lastChapter", false, "LAST_CHAPTER");
        public final static Property Updated = new Property(7, String.class, "updated", false, "UPDATED");
        public final static Property LastRead = new Property(8, String.class, "lastRead", false, "LAST_READ");
    }


    public CollBookBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession so that the DAO is tied to that session's identity scope.
     */
    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, CREATE TABLE fails if the table already exists.
        // DaoMaster.OpenHelper passes false because it only creates tables on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is a TEXT primary key, so rows are not keyed by SQLite's integer rowid, and the NOT
        // NULL rule makes an insert fail if the entity's _id is null.
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" + //
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"TITLE\" TEXT," + // 1: title
                "\"AUTHOR\" TEXT," + // 2: author
                "\"SHORT_INTRO\" TEXT," + // 3: shortIntro
                "\"COVER\" TEXT," + // 4: cover
                "\"IS_LOCAL\" INTEGER NOT NULL ," + // 5: isLocal
                "\"LAST_CHAPTER\" TEXT," + // 6: lastChapter
                "\"UPDATED\" TEXT," + // 7: updated
                "\"LAST_READ\" TEXT);"); // 8: lastRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollBookBean entity) {
        // Statements are reused between entities, so old bindings are cleared first. A null string
        // field is then skipped below and reaches SQLite as NULL rather than as the previous
        // entity's value.
        stmt.clearBindings();
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
 
        String shortIntro = entity.getShortIntro();
        if (shortIntro != null) {
            stmt.bindString(4, shortIntro);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        // The boolean is stored as an integer. For example, true binds 1L, and readEntity turns
        // any non-zero value back into true.
        stmt.bindLong(6, entity.getIsLocal() ? 1L: 0L);
 
        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(7, lastChapter);
        }
 
        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(8, updated);
        }
 
        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(9, lastRead);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Both
     * must keep the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        stmt.clearBindings();
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
 
        String shortIntro = entity.getShortIntro();
        if (shortIntro != null) {
            stmt.bindString(4, shortIntro);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        stmt.bindLong(6, entity.getIsLocal() ? 1L: 0L);
 
        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(7, lastChapter);
        }
 
        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(8, updated);
        }
 
        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(9, lastRead);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of the entity's block. Offset lets the entity's columns start later
        // in a wider row, such as a join.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the nine-argument constructor, whose argument order must
        // match the column order. String columns map SQL NULL to null, and IS_LOCAL is read
        // without a null check because it is NOT NULL.
        CollBookBean entity = new CollBookBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // author
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shortIntro
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover
            cursor.getShort(offset + 5) != 0, // isLocal
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastChapter
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // updated
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // lastRead
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        // Refills an existing instance in place through its setters, using the same offsets as the
        // constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShortIntro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsLocal(cursor.getShort(offset + 5) != 0);
        entity.setLastChapter(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdated(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastRead(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        // The key is the caller-supplied _id, so the generated rowId is ignored.
        return entity.get_id();
    }
    
    @Override
    public String getKey(CollBookBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollBookBean entity) {
        // Unlike getKey, this reads the entity directly, so entity must not be null. An entity
        // whose _id is null counts as having no key.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be changed in place. This fits
        // CollBookBean, which has a setter for every column.
        return true;
    }
    
}
