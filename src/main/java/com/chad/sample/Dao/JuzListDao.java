/*
 * greenDAO mapping between JuzList objects and a four-column SQLite table: an autoincrement id,
 * one integer and two text columns. bindValues fills statements by 1-based parameter index,
 * readEntity builds or refills entities from cursor columns starting at an offset, and
 * updateKeyAfterInsert stores the new row id on the entity. The column order must match across
 * Properties, createTable, bindValues and readEntity.
 */
package com.chad.sample.Dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.chad.sample.Model.JuzList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "juzlist".
*/
public class JuzListDao extends AbstractDao<JuzList, Long> {

    public static final String TABLENAME = "juzlist";

    /**
     * Properties of entity JuzList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The lowercase column names match the quoted uppercase ones in createTable, since SQLite
         * names are case-insensitive.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "id");
        public final static Property juz = new Property(1, Long.class, "juz", false, "juz");
        public final static Property juzname = new Property(2, String.class, "juzname", false, "juzname");
        public final static Property ayasura = new Property(3, String.class, "ayasura", false, "ayasura");
    }

    public JuzListDao(DaoConfig config) {
        super(config);
    }

    public JuzListDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS  juzlist (...), so calling it on an existing
        // database changes nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + " juzlist (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"JUZ\" INTEGER NOT NULL ," + // 1: juz
                "\"JUZNAME\" TEXT NOT NULL ," + // 2: juzname
                "\"AYASURA\" TEXT NOT NULL );"); // 3: ayasura
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // dropTable(db, false) yields DROP TABLE  juzlist, which fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + " " + TABLENAME;
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, JuzList entity) {
        // Cleared first because greenDAO reuses statements; a null id leaves parameter 1 NULL so
        // SQLite picks the id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // juz, juzname and ayasura must be non-null: unboxing a null juz throws
        // NullPointerException, bindString rejects null with IllegalArgumentException, and the
        // columns are NOT NULL.
        stmt.bindLong(2, entity.getJuz());
        stmt.bindString(3, entity.getJuzname());
        stmt.bindString(4, entity.getAyasura());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, JuzList entity) {
        // Mirror of the DatabaseStatement overload for the plain Android statement; keep both in
        // step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getJuz());
        stmt.bindString(3, entity.getJuzname());
        stmt.bindString(4, entity.getAyasura());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds the key, and offset is where this entity's columns start in the
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected JuzList readEntity(Cursor cursor, int offset) {
        // NULL columns come back as null fields, not 0 or empty text.
        JuzList entity = new JuzList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // juz
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // juzname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ayasura
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, JuzList entity, int offset) {
        // Refills an existing JuzList in place, in the same order, as isEntityUpdateable permits.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJuz(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setJuzname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAyasura(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(JuzList entity, long rowId) {
        // The INTEGER PRIMARY KEY id equals SQLite's row id, so the returned rowId is the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    protected Long getKey(JuzList entity) {
        // Accepts null and returns null, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean hasKey(JuzList entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
