/*
 * Maps TargetEntity objects to TARGET_ENTITY rows and back. DaoMaster calls createTable and
 * dropTable, bindValues writes an entity into a statement, and readKey and the readEntity methods
 * read a cursor row from an offset. updateKeyAfterInsert puts the new row id on the entity. The
 * column order id, title, message, time must match across Properties, createTable, bindValues and
 * the readers.
 */
package com.alvovik.taskdaily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alvovik.taskdaily.greendao.entity.TargetEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TARGET_ENTITY", in the shape greenDAO 3.3 generates. greenDAO reads TABLENAME
 * and Properties by reflection and builds its insert, update and delete statements with '?'
 * parameters, which bindValues fills in column order.
 */
public class TargetEntityDao extends AbstractDao<TargetEntity, Long> {

    public static final String TABLENAME = "TARGET_ENTITY";

    /**
     * Properties of entity TargetEntity. Can be used for QueryBuilder and for referencing column
     * names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property, and its column is "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property Time = new Property(3, Long.class, "time", false, "TIME");
    }


    public TargetEntityDao(DaoConfig config) {
        super(config);
    }

    public TargetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite give each new row an id above any it has used before, so ids
        // of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"TARGET_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"MESSAGE\" TEXT," + // 2: message
                "\"TIME\" INTEGER);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TARGET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TargetEntity entity) {
        // The statement is reused and a null field skips its bind. Without clearing, a null field
        // would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, one above the Property ordinal. When id is null the
            // parameter stays NULL, so SQLite picks the id on insert.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TargetEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the same reader work on a row whose entity columns start partway along, as
        // in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TargetEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column stays null in the entity
        // instead of becoming a number.
        TargetEntity entity = new TargetEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TargetEntity entity, int offset) {
        // Overwrites the fields of an existing object in place, as when an entity is refreshed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(TargetEntity entity, long rowId) {
        // For example, an entity inserted with a null id into a new table comes back with id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TargetEntity entity) {
        // Returns null for a null entity; hasKey, by contrast, needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TargetEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update existing rows of this entity, not only insert and delete them.
        return true;
    }

}
