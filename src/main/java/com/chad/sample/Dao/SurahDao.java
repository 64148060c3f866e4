/*
 * greenDAO mapping between Surah objects and a nine-column SQLite table: an autoincrement id, sura
 * and aya numbers, five text columns and an isBookmark value stored as an integer. bindValues
 * writes entities into statements by 1-based parameter index, readEntity builds or refills them
 * from cursor columns starting at an offset, and updateKeyAfterInsert copies the new row id back.
 * The nine positions line up across Properties, createTable, bindValues and readEntity, so adding
 * a column means changing all four.
 */
package com.chad.sample.Dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.chad.sample.Model.Surah;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "surah": one row per aya.
*/
public class SurahDao extends AbstractDao<Surah, Long> {

    public static final String TABLENAME = "surah";

    /**
     * Properties of entity Surah.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give each column's place after the cursor offset, and id with the key flag is
         * the entity key; the lowercase names match the quoted uppercase columns because SQLite
         * ignores identifier case.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "id");
        public final static Property sura = new Property(1, Long.class, "sura", false, "sura");
        public final static Property aya = new Property(2, Long.class, "aya", false, "aya");
        public final static Property text1 = new Property(3, String.class, "text1", false, "text1");
        public final static Property text2 = new Property(4, String.class, "text2", false, "text2");
        public final static Property text3 = new Property(5, String.class, "text3", false, "text3");
        public final static Property text4 = new Property(6, String.class, "text4", false, "text4");
        public final static Property text5 = new Property(7, String.class, "text5", false, "text5");
        /**
         * Held as a Long and bound with bindLong, so it stores whatever number the entity carries
         * rather than a boolean.
         */
        public final static Property isBookmark = new Property(8, Long.class, "isBookmark", false, "isBookmark");
    }

    public SurahDao(DaoConfig config) {
        super(config);
    }

    public SurahDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS  surah (...), which makes the call a no-op on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + " surah (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SURA\" INTEGER NOT NULL ," + // 1: sura
                "\"AYA\" INTEGER NOT NULL ," + // 2: aya
                "\"TEXT1\" TEXT NOT NULL ," + // 3: text1
                "\"TEXT2\" TEXT NOT NULL ," + // 4: text2
                "\"TEXT3\" TEXT NOT NULL ," + // 5: text3
                "\"TEXT4\" TEXT NOT NULL ," + // 6: text4
                "\"TEXT5\" TEXT NOT NULL ," + // 7: text5
                "\"ISBOOKMARK\" INTEGER NOT NULL );"); // 8: isBookmark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS  surah, which succeeds when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + " " + TABLENAME;
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Surah entity) {
        // greenDAO reuses statements, so old bindings are cleared; with a null id parameter 1
        // stays NULL and SQLite assigns the next id, which updateKeyAfterInsert then copies back.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter n holds the column with ordinal n-1, for example text1 (ordinal 3) at
        // parameter 4. All eight values must be non-null: a null Long fails on unboxing, and
        // bindString rejects null with IllegalArgumentException.
        stmt.bindLong(2, entity.getSura());
        stmt.bindLong(3, entity.getAya());
        stmt.bindString(4, entity.getText1());
        stmt.bindString(5, entity.getText2());
        stmt.bindString(6, entity.getText3());
        stmt.bindString(7, entity.getText4());
        stmt.bindString(8, entity.getText5());
        stmt.bindLong(9, entity.getIsBookmark());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Surah entity) {
        // Same binding for the plain Android SQLiteStatement; both overloads must change together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSura());
        stmt.bindLong(3, entity.getAya());
        stmt.bindString(4, entity.getText1());
        stmt.bindString(5, entity.getText2());
        stmt.bindString(6, entity.getText3());
        stmt.bindString(7, entity.getText4());
        stmt.bindString(8, entity.getText5());
        stmt.bindLong(9, entity.getIsBookmark());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0, the first of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected Surah readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field rather than 0 or empty text.
        Surah entity = new Surah( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sura
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // aya
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // text3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // text4
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // text5
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // isBookmark
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, Surah entity, int offset) {
        // Refills an existing Surah in place, in the same order, so a refresh keeps the same
        // object, which isEntityUpdateable allows.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSura(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAya(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setText1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setText3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setText4(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setText5(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsBookmark(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Surah entity, long rowId) {
        // Because ID is INTEGER PRIMARY KEY, SQLite's rowId is the id, so the entity has its key
        // right after insert.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    protected Long getKey(Surah entity) {
        // Accepts null and returns null, whereas hasKey dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean hasKey(Surah entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
