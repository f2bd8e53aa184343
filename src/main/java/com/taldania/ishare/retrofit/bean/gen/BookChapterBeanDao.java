/*
 * Maps BookChapterBean objects to the two-column SQLite table BOOK_CHAPTER_BEAN through greenDAO's
 * AbstractDao, keyed by the String id. createTable and dropTable manage the schema. bindValues
 * copies an entity into a statement's parameters, and readEntity copies a cursor row back, both in
 * the column order that Properties lists. The key methods tell AbstractDao that the key is the id
 * the entity already carries, not a row id that SQLite assigns.
 */
package com.taldania.ishare.retrofit.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldania.ishare.retrofit.bean.reader.BookChapterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_CHAPTER_BEAN".
 */
public class BookChapterBeanDao extends AbstractDao<BookChapterBean, String> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "BOOK_CHAPTER_BEAN";

    /**
     * Properties of entity BookChapterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: Id has ordinal 0, is read at cursor offset +
         * 0 and is bound at parameter 1. The true marks it as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
    }


    /**
     * Builds the DAO without a session; the constructor below also hands a DaoSession to
     * AbstractDao.
     */
    public BookChapterBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BOOK_ID\" TEXT);"); // 1: bookId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapterBean entity) {
        // Clears the earlier bindings first, so a null id or bookId that is skipped below is
        // written as NULL instead of keeping a value from the previous entity bound to this
        // statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects on insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapterBean entity) {
        // Does the same binding as the DatabaseStatement overload for a plain Android
        // SQLiteStatement; the two bodies must stay identical.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, 0 for a plain query of
        // this table.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BookChapterBean readEntity(Cursor cursor, int offset) {
        BookChapterBean entity = new BookChapterBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // bookId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookChapterBean entity, int offset) {
        // Refills an existing entity in place instead of building a new one, with the same null
        // checks as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BookChapterBean entity, long rowId) {
        // The key is the entity's own String id, so the rowId that SQLite reports is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(BookChapterBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookChapterBean entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true tells AbstractDao that rows of this entity may be updated in place.
        return true;
    }
    
}
