/*
 * Maps OprationRecord objects to rows of a five-column greenDAO table keyed by an autoincrement
 * long. DaoMaster calls createTable and dropTable. bindValues fills insert and update statements
 * from an entity, and readEntity and readKey rebuild it from a cursor starting at a given column
 * offset. updateKeyAfterInsert copies the generated row id back into the entity. Column ordinals
 * in Properties, the CREATE column list, the bind indexes (ordinal plus one) and the cursor
 * offsets all describe one order and must change together.
 */
package com.elnolin.firequeue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elnolin.firequeue.entity.local.OprationRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_oprationrecord".
*/
public class OprationRecordDao extends AbstractDao<OprationRecord, Long> {

    public static final String TABLENAME = "t_oprationrecord";

    /**
     * Properties of entity OprationRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; its column is named "_id", unlike the upper-case names of
         * the other columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityId = new Property(1, String.class, "entityId", false, "ENTITY_ID");
        public final static Property QueueId = new Property(2, String.class, "queueId", false, "QUEUE_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property OpTime = new Property(4, long.class, "opTime", false, "OP_TIME");
    }


    public OprationRecordDao(DaoConfig config) {
        super(config);
    }
    
    public OprationRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same guard string is applied to both the table and the index statement, so with
        // ifNotExists true neither fails on an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table is created together with an ascending index on QUEUE_ID, which speeds up
        // queries that filter by queueId.
        db.execSQL("CREATE TABLE " + constraint + "\"t_oprationrecord\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENTITY_ID\" TEXT," + // 1: entityId
                "\"QUEUE_ID\" TEXT," + // 2: queueId
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"OP_TIME\" INTEGER NOT NULL );"); // 4: opTime
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_t_oprationrecord_QUEUE_ID ON \"t_oprationrecord\"" +
                " (\"QUEUE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_oprationrecord\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OprationRecord entity) {
        // Null strings are skipped rather than bound, so a reused statement would keep the
        // previous entity's value. For example, saving a record with queueId null right after one
        // with queueId "A" would write "A" again without this call.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, which binds NULL, so SQLite's AUTOINCREMENT assigns the next
        // row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindString(2, entityId);
        }
 
        String queueId = entity.getQueueId();
        if (queueId != null) {
            stmt.bindString(3, queueId);
        }
        // type and opTime are primitives and are always bound, which matches their NOT NULL
        // columns.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getOpTime());
    }

    /**
     * Same binding for the plain Android SQLiteStatement path; the two overloads must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OprationRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindString(2, entityId);
        }
 
        String queueId = entity.getQueueId();
        if (queueId != null) {
            stmt.bindString(3, queueId);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getOpTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so a joined query can
        // read several entities from one row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OprationRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 4; nullable columns are checked with
        // isNull, so a NULL comes back as a null Long or String.
        OprationRecord entity = new OprationRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // queueId
            cursor.getInt(offset + 3), // type
            cursor.getLong(offset + 4) // opTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OprationRecord entity, int offset) {
        // Refills an existing object in place, for cases where greenDAO refreshes an entity it
        // already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQueueId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setOpTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OprationRecord entity, long rowId) {
        // Writes SQLite's generated row id into the entity, so that later update or delete calls
        // can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OprationRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OprationRecord entity) {
        // A null id marks a record that has no row yet, which is how greenDAO tells new entities
        // from stored ones.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows UPDATE statements for this table, which match rows by the _id key.
        return true;
    }
    
}
