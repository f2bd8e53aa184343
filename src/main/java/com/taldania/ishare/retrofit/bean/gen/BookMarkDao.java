/*
 * Stores BookMark objects in the eight-column table BOOK_MARK through greenDAO's AbstractDao,
 * keyed by the String id. A row holds bookId, an int chapter, long start and end, and title, desc
 * and updated as text. bindValues writes an entity into a statement by parameter number, and
 * readEntity reads it back by cursor column. Both follow the ordinals in Properties, and each
 * column's parameter number is its ordinal plus one. The key is the id the caller supplies, so
 * inserts do not take SQLite's row id.
 */
package com.taldania.ishare.retrofit.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldania.ishare.retrofit.bean.reader.BookMark;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_MARK".
 */
public class BookMarkDao extends AbstractDao<BookMark, String> {

    public static final String TABLENAME = "BOOK_MARK";

    /**
     * Properties of entity BookMark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        /**
         * Ordinal 2 puts Chapter at cursor offset + 2 and at statement parameter 3. Adding a
         * column means shifting these numbers, the DDL, both bindValues and both readEntity
         * methods together.
         */
        public final static Property Chapter = new Property(2, int.class, "chapter", false, "CHAPTER");
        public final static Property Start = new Property(3, long.class, "start", false, "START");
        public final static Property End = new Property(4, long.class, "end", false, "END");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(6, String.class, "desc", false, "DESC");
        public final static Property Updated = new Property(7, String.class, "updated", false, "UPDATED");
    }


    /**
     * Builds the DAO without a session; the second constructor passes a DaoSession to AbstractDao
     * as well.
     */
    public BookMarkDao(DaoConfig config) {
        super(config);
    }
    
    public BookMarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is; with false, creating it twice
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // END and DESC are SQL keywords; every table and column name here is wrapped in double
        // quotes, which lets them serve as column names.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_MARK\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"CHAPTER\" INTEGER NOT NULL ," + // 2: chapter
                "\"START\" INTEGER NOT NULL ," + // 3: start
                "\"END\" INTEGER NOT NULL ," + // 4: end
                "\"TITLE\" TEXT," + // 5: title
                "\"DESC\" TEXT," + // 6: desc
                "\"UPDATED\" TEXT);"); // 7: updated
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails; with true, it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_MARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookMark entity) {
        // Resets every parameter to NULL before binding, so any nullable field skipped below
        // cannot inherit the previous bookmark's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        // chapter, start and end are primitives with NOT NULL columns, so they are bound with no
        // null check; the int chapter is widened to long for bindLong.
        stmt.bindLong(3, (long) entity.getChapter());
        stmt.bindLong(4, entity.getStart());
        stmt.bindLong(5, entity.getEnd());
 
        // title, desc and updated may be null; each one then stays unbound and is stored as NULL.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
 
        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(8, updated);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookMark entity) {
        // Mirrors the DatabaseStatement overload for an Android SQLiteStatement; any change to one
        // must be made in the other.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        stmt.bindLong(3, (long) entity.getChapter());
        stmt.bindLong(4, entity.getStart());
        stmt.bindLong(5, entity.getEnd());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
 
        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(8, updated);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column, so the key is found without building the whole BookMark.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BookMark readEntity(Cursor cursor, int offset) {
        // Passes the values to the BookMark constructor in ordinal order. The three primitive
        // columns skip isNull because their NOT NULL schema never stores NULL there.
        BookMark entity = new BookMark( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.getInt(offset + 2), // chapter
            cursor.getLong(offset + 3), // start
            cursor.getLong(offset + 4), // end
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // updated
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookMark entity, int offset) {
        // Overwrites all eight fields of an existing bookmark from the row, in the same order and
        // with the same null handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapter(cursor.getInt(offset + 2));
        entity.setStart(cursor.getLong(offset + 3));
        entity.setEnd(cursor.getLong(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdated(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BookMark entity, long rowId) {
        // Returns the caller-set id, so for a bookmark inserted with id "a1" the key stays "a1"
        // whatever rowId SQLite reports.
        return entity.getId();
    }
    
    @Override
    public String getKey(BookMark entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookMark entity) {
        // entity must not be null here, since getId is called on it directly.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao update stored bookmarks in place.
        return true;
    }
    
}
