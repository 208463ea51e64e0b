/*
 * Maps SeatType objects to rows of the t_seattype SQLite table for greenDAO, keyed by a text id
 * rather than a row id. createTable and dropTable manage the schema. The bindValues overloads
 * write an entity's eleven fields into statement parameters 1 to 11. readKey and the readEntity
 * methods read them back from cursor columns starting at a given offset. The column order in the
 * CREATE statement, the bind indexes, the cursor offsets and the Properties ordinals must all
 * agree, because each maps position n to the same field.
 */
package com.elnolin.firequeue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elnolin.firequeue.entity.local.SeatType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class SeatTypeDao extends AbstractDao<SeatType, String> {

    /**
     * dropTable and the index statement use this constant, but createTable spells the same name
     * inside its CREATE string, so a rename must change both.
     */
    public static final String TABLENAME = "t_seattype";

    public SeatTypeDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also hands the owning DaoSession to AbstractDao.
     */
    public SeatTypeDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements get IF NOT EXISTS, so
        // running createTable on an existing schema does nothing instead of failing with an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order defines positions 0 to 10. The integer columns are NOT NULL, while the
        // text columns other than id may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"t_seattype\" (" + //
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ENTITY_ID\" TEXT," + // 1: entityId
                "\"CODE\" TEXT," + // 2: code
                "\"NAME\" TEXT," + // 3: name
                "\"CURRENT_SEQUENCE_NUM\" INTEGER NOT NULL ," + // 4: currentSequenceNum
                "\"CURRENT_QUEUE_NO\" TEXT," + // 5: currentQueueNo
                "\"CURRENT_QUEUE_NUM\" INTEGER NOT NULL ," + // 6: currentQueueNum
                "\"MIN_CUSTOMER_NUM\" INTEGER NOT NULL ," + // 7: minCustomerNum
                "\"MAX_CUSTOMER_NUM\" INTEGER NOT NULL ," + // 8: maxCustomerNum
                "\"SORT_CODE\" INTEGER NOT NULL ," + // 9: sortCode
                "\"IS_LIMIT\" INTEGER NOT NULL );"); // 10: isLimit
        // 创建索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_t_seattype_ENTITY_ID ON \"" + TABLENAME + "\" (\"ENTITY_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is dropped by name; SQLite removes a table's indexes with it, so
        // IDX_t_seattype_ENTITY_ID goes too.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SeatType entity) {
        // Bindings are cleared first so that a null string field leaves its parameter NULL.
        // Without this, a reused statement would keep the value bound for the previous entity.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // The bind index is the column position plus one, because SQLite parameters are
            // 1-based; id at column 0 goes to parameter 1.
            stmt.bindString(1, id);
        }

        String entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindString(2, entityId);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        // Integer fields are bound without a null check, matching their NOT NULL columns.
        stmt.bindLong(5, entity.getCurrentSequenceNum());

        String currentQueueNo = entity.getCurrentQueueNo();
        if (currentQueueNo != null) {
            stmt.bindString(6, currentQueueNo);
        }
        stmt.bindLong(7, entity.getCurrentQueueNum());
        stmt.bindLong(8, entity.getMinCustomerNum());
        stmt.bindLong(9, entity.getMaxCustomerNum());
        stmt.bindLong(10, entity.getSortCode());
        // isLimit is stored as an integer column, not a separate boolean type.
        stmt.bindLong(11, entity.getIsLimit());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SeatType entity) {
        // Does the same binding as the DatabaseStatement overload, for Android's SQLiteStatement,
        // and must stay identical to it.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindString(2, entityId);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getCurrentSequenceNum());

        String currentQueueNo = entity.getCurrentQueueNo();
        if (currentQueueNo != null) {
            stmt.bindString(6, currentQueueNo);
        }
        stmt.bindLong(7, entity.getCurrentQueueNum());
        stmt.bindLong(8, entity.getMinCustomerNum());
        stmt.bindLong(9, entity.getMaxCustomerNum());
        stmt.bindLong(10, entity.getSortCode());
        stmt.bindLong(11, entity.getIsLimit());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is read at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SeatType readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull so they come back as null. The constructor
        // arguments follow column positions 0 to 10 in order.
        SeatType entity = new SeatType( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entityId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.getInt(offset + 4), // currentSequenceNum
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // currentQueueNo
                cursor.getInt(offset + 6), // currentQueueNum
                cursor.getInt(offset + 7), // minCustomerNum
                cursor.getInt(offset + 8), // maxCustomerNum
                cursor.getInt(offset + 9), // sortCode
                cursor.getInt(offset + 10) // isLimit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SeatType entity, int offset) {
        // Refills an existing instance in place, with the same column mapping as the readEntity
        // that constructs a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEntityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCurrentSequenceNum(cursor.getInt(offset + 4));
        entity.setCurrentQueueNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurrentQueueNum(cursor.getInt(offset + 6));
        entity.setMinCustomerNum(cursor.getInt(offset + 7));
        entity.setMaxCustomerNum(cursor.getInt(offset + 8));
        entity.setSortCode(cursor.getInt(offset + 9));
        entity.setIsLimit(cursor.getInt(offset + 10));
    }

    @Override
    protected final String updateKeyAfterInsert(SeatType entity, long rowId) {
        // The key is the entity's own text id, so the SQLite row id from the insert is ignored and
        // the entity is left unchanged.
        return entity.getId();
    }

    @Override
    public String getKey(SeatType entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SeatType entity) {
        // An entity counts as keyed only when its id is set; this requires a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that SeatType instances may be updated.
        return true;
    }

    /**
     * Properties of entity SeatType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * The ordinals match the column positions, and true marks Id as the primary key. The last
         * argument is the column name, which for id is lowercase, unlike the other columns.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "id");
        public final static Property EntityId = new Property(1, String.class, "entityId", false, "ENTITY_ID");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property CurrentSequenceNum = new Property(4, int.class, "currentSequenceNum", false, "CURRENT_SEQUENCE_NUM");
        public final static Property CurrentQueueNo = new Property(5, String.class, "currentQueueNo", false, "CURRENT_QUEUE_NO");
        public final static Property CurrentQueueNum = new Property(6, int.class, "currentQueueNum", false, "CURRENT_QUEUE_NUM");
        public final static Property MinCustomerNum = new Property(7, int.class, "minCustomerNum", false, "MIN_CUSTOMER_NUM");
        public final static Property MaxCustomerNum = new Property(8, int.class, "maxCustomerNum", false, "MAX_CUSTOMER_NUM");
        public final static Property SortCode = new Property(9, int.class, "sortCode", false, "SORT_CODE");
        public final static Property IsLimit = new Property(10, int.class, "isLimit", false, "IS_LIMIT");
    }

}
