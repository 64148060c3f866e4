/*
 * greenDAO mapping between Bookmark objects and a seven-column SQLite table keyed by an
 * autoincrement id. bindValues writes an entity into an insert or update statement by 1-based
 * parameter index, readEntity builds or refills one from cursor columns starting at an offset, and
 * updateKeyAfterInsert copies the new row id back. The column order in Properties, createTable,
 * bindValues and readEntity must stay identical.
 */
package com.chad.sample.Dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.chad.sample.Model.Bookmark;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "bookmark". Type 0 rows are the user's bookmarks, type 1 the last-read mark;
 * tanggal is stored as milliseconds.
*/
public class BookmarkDao extends AbstractDao<Bookmark, Long> {

    public static final String TABLENAME = "bookmark";

    /**
     * Properties of entity Bookmark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes id the entity key; the lowercase column names
         * here match the quoted uppercase ones in createTable because SQLite ignores identifier
         * case.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "id");
        public final static Property sura = new Property(1, Long.class, "sura", false, "sura");
        public final static Property suraname = new Property(2, String.class, "suraname", false, "suraname");
        public final static Property aya = new Property(3, Long.class, "aya", false, "aya");
        public final static Property juz = new Property(4, Long.class, "juz", false, "juz");
        public final static Property tanggal = new Property(5, Date.class, "tanggal", false, "tanggal");
        public final static Property type = new Property(6, Long.class, "type", false, "type");
    }

    public BookmarkDao(DaoConfig config) {
        super(config);
    }

    public BookmarkDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the SQL reads CREATE TABLE IF NOT EXISTS  bookmark (...); the doubled space is
        // harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + " bookmark (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SURA\" INTEGER NOT NULL ," + // 1: sura
                "\"SURANAME\" TEXT NOT NULL ," + // 2: suraname
                "\"AYA\" INTEGER NOT NULL ," + // 3: aya
                "\"JUZ\" INTEGER NOT NULL ," + // 4: juz
                "\"TANGGAL\" INTEGER NOT NULL ," + // 5: tanggal
                "\"TYPE\" INTEGER NOT NULL );"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // dropTable(db, true) yields DROP TABLE IF EXISTS  bookmark, which succeeds when the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + " " + TABLENAME;
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Bookmark entity) {
        // greenDAO reuses statements, so old values are cleared first; with a null id parameter 1
        // stays NULL and SQLite assigns the next id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Every field but id must be non-null: the Long getters are unboxed and getTanggal is
        // dereferenced, so a null throws NullPointerException, and bindString rejects null with
        // IllegalArgumentException, in line with the NOT NULL columns.
        stmt.bindLong(2, entity.getSura());
        stmt.bindString(3, entity.getSuraname());
        stmt.bindLong(4, entity.getAya());
        stmt.bindLong(5, entity.getJuz());
        // The date is stored as epoch milliseconds; readEntity rebuilds it with new Date(long).
        stmt.bindLong(6, entity.getTanggal().getTime());
        stmt.bindLong(7, entity.getType());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Bookmark entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement; both
        // must change together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSura());
        stmt.bindString(3, entity.getSuraname());
        stmt.bindLong(4, entity.getAya());
        stmt.bindLong(5, entity.getJuz());
        stmt.bindLong(6, entity.getTanggal().getTime());
        stmt.bindLong(7, entity.getType());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, and offset is where those columns begin
        // in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected Bookmark readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field rather than 0 or empty text.
        Bookmark entity = new Bookmark( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sura
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // suraname
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // aya
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // juz
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // tanggal
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // type
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, Bookmark entity, int offset) {
        // Refills an existing instance in place, in the same column order, which
        // isEntityUpdateable permits.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSura(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSuraname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAya(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setJuz(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTanggal(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Bookmark entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so SQLite's row id is the id itself and the entity gets its
        // key right after insert.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    protected Long getKey(Bookmark entity) {
        // Accepts a null entity and returns null, unlike hasKey, which dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean hasKey(Bookmark entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
