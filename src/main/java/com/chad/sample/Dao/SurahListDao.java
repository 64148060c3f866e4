/*
 * Maps the SurahList entity to the "surahlist" SQLite table for greenDAO, with six columns in a
 * fixed order: id, sura, surahname, place, ayacount, title. createTable and dropTable manage the
 * table itself. The two bindValues overloads write an entity into statement parameters 1–6, and
 * both readEntity forms read cursor columns offset+0 to offset+5 back into an entity. The id
 * column is the key; after an insert, updateKeyAfterInsert copies the new row id into the entity.
 */
package com.chad.sample.Dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.chad.sample.Model.SurahList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "surahlist".
*/
public class SurahListDao extends AbstractDao<SurahList, Long> {

    /**
     * dropTable builds its SQL from this constant, while createTable spells the same name out
     * literally, so a rename must change both.
     */
    public static final String TABLENAME = "surahlist";

    /**
     * Properties of entity SurahList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–5 follow the column order in createTable and the cursor offsets used in
         * readEntity; id is the only property flagged as primary key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "id");
        public final static Property sura = new Property(1, Long.class, "sura", false, "sura");
        public final static Property surahname = new Property(2, String.class, "surahname", false, "surahname");
        public final static Property place = new Property(3, String.class, "place", false, "place");
        public final static Property ayacount = new Property(4, Long.class, "ayacount", false, "ayacount");
        public final static Property title = new Property(5, String.class, "title", false, "title");
    }


    public SurahListDao(DaoConfig config) {
        super(config);
    }
    
    public SurahListDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields "CREATE TABLE IF NOT EXISTS  surahlist (...". SQLite
        // ignores the doubled space, and with false a second create of an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + " surahlist (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SURA\" INTEGER NOT NULL ," + // 1: sura
                "\"SURAHNAME\" TEXT NOT NULL ," + // 2: surahname
                "\"PLACE\" TEXT NOT NULL ," + // 3: place
                "\"AYACOUNT\" INTEGER NOT NULL ," + // 4: ayacount
                "\"TITLE\" TEXT NOT NULL );"); // 5: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is "DROP TABLE IF EXISTS  surahlist"; with false,
        // dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + " " + TABLENAME;
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SurahList entity) {
        // Clearing first means a null id leaves parameter 1 as NULL instead of a value from an
        // earlier entity, so SQLite's AUTOINCREMENT assigns the id.
        stmt.clearBindings();
 
        Long id = entity.getid();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The other five fields are bound without null checks and must be set, matching their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getSura());
        stmt.bindString(3, entity.getSurahname());
        stmt.bindString(4, entity.getPlace());
        stmt.bindLong(5, entity.getAyacount());
        stmt.bindString(6, entity.getTitle());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SurahList entity) {
        // Same binding order as the DatabaseStatement overload, for Android's SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getid();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSura());
        stmt.bindString(3, entity.getSurahname());
        stmt.bindString(4, entity.getPlace());
        stmt.bindLong(5, entity.getAyacount());
        stmt.bindString(6, entity.getTitle());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of its six columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected SurahList readEntity(Cursor cursor, int offset) {
        // Each column is null-checked, so a NULL cell becomes a null field rather than 0 or an
        // empty string.
        SurahList entity = new SurahList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sura
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // surahname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // place
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // ayacount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, SurahList entity, int offset) {
        // Fills an existing entity in place, using the same column-to-field order as the
        // constructor form above.
        entity.setid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSura(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSurahname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlace(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAyacount(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SurahList entity, long rowId) {
        // After an insert that SQLite gives row id 5, the entity's id becomes 5 and 5 is returned
        // as the key.
        entity.setid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected Long getKey(SurahList entity) {
        // A null entity yields a null key, but hasKey below calls getid() directly and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean hasKey(SurahList entity) {
        return entity.getid() != null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh existing entity objects through the in-place
        // readEntity.
        return true;
    }
    
}
