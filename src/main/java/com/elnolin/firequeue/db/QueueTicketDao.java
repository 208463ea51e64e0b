/*
 * A greenDAO data-access class that stores QueueTicket objects in the SQLite table t_queue, keyed
 * by a caller-supplied String id. Properties gives each of the 31 columns an ordinal from 0 to 30.
 * The same order is used in four places: createTable declares the columns in that order, both
 * bindValues methods bind statement parameter ordinal+1, and both readEntity methods read cursor
 * column offset+ordinal. A column added, removed or moved must be changed in all of these places
 * together, or values will land in the wrong fields. String fields may be NULL, while every int
 * and long field is stored NOT NULL.
 */
package com.elnolin.firequeue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elnolin.firequeue.entity.local.QueueTicket;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_queue".
*/
public class QueueTicketDao extends AbstractDao<QueueTicket, String> {

    /**
     * The SQL in createTable and dropTable spells the table name as a literal instead of using
     * this constant, so a rename has to change those strings as well.
     */
    public static final String TABLENAME = "t_queue";

    /**
     * Properties of entity QueueTicket.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are the ordinal, Java type, field name, primary-key flag and
         * column name. Only Id has the primary-key flag set, and its column name is lowercase "id"
         * while every other column uses upper snake case, so queries must quote or spell it
         * exactly.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "id");
        public final static Property EntityId = new Property(1, String.class, "entityId", false, "ENTITY_ID");
        /**
         * Flag-like fields such as this one are stored as int rather than boolean, so they are
         * bound and read as plain integers with no conversion.
         */
        public final static Property IsValid = new Property(2, int.class, "isValid", false, "IS_VALID");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property OpTime = new Property(4, long.class, "opTime", false, "OP_TIME");
        public final static Property LastVer = new Property(5, int.class, "lastVer", false, "LAST_VER");
        public final static Property BatchNo = new Property(6, String.class, "batchNo", false, "BATCH_NO");
        public final static Property SeatTypeCode = new Property(7, String.class, "seatTypeCode", false, "SEAT_TYPE_CODE");
        public final static Property Code = new Property(8, String.class, "code", false, "CODE");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property TypeSequenceNo = new Property(10, int.class, "typeSequenceNo", false, "TYPE_SEQUENCE_NO");
        public final static Property BatchSequenceNo = new Property(11, int.class, "batchSequenceNo", false, "BATCH_SEQUENCE_NO");
        public final static Property Mobile = new Property(12, String.class, "mobile", false, "MOBILE");
        public final static Property CustomerNum = new Property(13, int.class, "customerNum", false, "CUSTOMER_NUM");
        public final static Property UserId = new Property(14, String.class, "userId", false, "USER_ID");
        public final static Property TakeTime = new Property(15, long.class, "takeTime", false, "TAKE_TIME");
        public final static Property LastOpTime = new Property(16, long.class, "lastOpTime", false, "LAST_OP_TIME");
        public final static Property TakeType = new Property(17, int.class, "takeType", false, "TAKE_TYPE");
        public final static Property WxQrcodeUrl = new Property(18, String.class, "wxQrcodeUrl", false, "WX_QRCODE_URL");
        public final static Property WxQrcodeShortUrl = new Property(19, String.class, "wxQrcodeShortUrl", false, "WX_QRCODE_SHORT_URL");
        public final static Property WxSceneId = new Property(20, String.class, "wxSceneId", false, "WX_SCENE_ID");
        public final static Property WxTicket = new Property(21, String.class, "wxTicket", false, "WX_TICKET");
        public final static Property WaitingNum = new Property(22, int.class, "waitingNum", false, "WAITING_NUM");
        public final static Property AheadTypeWaitingNum = new Property(23, int.class, "aheadTypeWaitingNum", false, "AHEAD_TYPE_WAITING_NUM");
        public final static Property AheadBatchWaitingNum = new Property(24, int.class, "aheadBatchWaitingNum", false, "AHEAD_BATCH_WAITING_NUM");
        public final static Property IsPredictionOpen = new Property(25, int.class, "isPredictionOpen", false, "IS_PREDICTION_OPEN");
        public final static Property PredictMinutes = new Property(26, int.class, "predictMinutes", false, "PREDICT_MINUTES");
        public final static Property PredictString = new Property(27, String.class, "predictString", false, "PREDICT_STRING");
        public final static Property IsOfflineTake = new Property(28, int.class, "isOfflineTake", false, "IS_OFFLINE_TAKE");
        public final static Property IsUploaded = new Property(29, int.class, "isUploaded", false, "IS_UPLOADED");
        /**
         * This is the highest ordinal, which gives 31 columns in total. A new column would take
         * ordinal 31, statement parameter 32 and cursor column offset+31.
         */
        public final static Property CallOprationCount = new Property(30, int.class, "callOprationCount", false, "CALL_OPRATION_COUNT");
    }


    /**
     * Creates the DAO with no DaoSession, so it is not attached to a session.
     */
    public QueueTicketDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Creates the DAO inside a DaoSession, which passes its config and itself to AbstractDao.
     */
    public QueueTicketDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and the index, so one flag controls both.
        // With true, both statements become "CREATE ... IF NOT EXISTS" and a second call does
        // nothing. With false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT columns are nullable to match the String fields, and INTEGER columns are NOT NULL
        // to match the Java primitives. Because the id is declared NOT NULL PRIMARY KEY, an entity
        // with a null id leaves parameter 1 as NULL, and SQLite rejects the insert. After the
        // table, an ascending index on ENTITY_ID is created so that queries filtering on EntityId
        // do not scan the whole table.
        db.execSQL("CREATE TABLE " + constraint + "\"t_queue\" (" + //
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ENTITY_ID\" TEXT," + // 1: entityId
                "\"IS_VALID\" INTEGER NOT NULL ," + // 2: isValid
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"OP_TIME\" INTEGER NOT NULL ," + // 4: opTime
                "\"LAST_VER\" INTEGER NOT NULL ," + // 5: lastVer
                "\"BATCH_NO\" TEXT," + // 6: batchNo
                "\"SEAT_TYPE_CODE\" TEXT," + // 7: seatTypeCode
                "\"CODE\" TEXT," + // 8: code
                "\"STATUS\" INTEGER NOT NULL ," + // 9: status
                "\"TYPE_SEQUENCE_NO\" INTEGER NOT NULL ," + // 10: typeSequenceNo
                "\"BATCH_SEQUENCE_NO\" INTEGER NOT NULL ," + // 11: batchSequenceNo
                "\"MOBILE\" TEXT," + // 12: mobile
                "\"CUSTOMER_NUM\" INTEGER NOT NULL ," + // 13: customerNum
                "\"USER_ID\" TEXT," + // 14: userId
                "\"TAKE_TIME\" INTEGER NOT NULL ," + // 15: takeTime
                "\"LAST_OP_TIME\" INTEGER NOT NULL ," + // 16: lastOpTime
                "\"TAKE_TYPE\" INTEGER NOT NULL ," + // 17: takeType
                "\"WX_QRCODE_URL\" TEXT," + // 18: wxQrcodeUrl
                "\"WX_QRCODE_SHORT_URL\" TEXT," + // 19: wxQrcodeShortUrl
                "\"WX_SCENE_ID\" TEXT," + // 20: wxSceneId
                "\"WX_TICKET\" TEXT," + // 21: wxTicket
                "\"WAITING_NUM\" INTEGER NOT NULL ," + // 22: waitingNum
                "\"AHEAD_TYPE_WAITING_NUM\" INTEGER NOT NULL ," + // 23: aheadTypeWaitingNum
                "\"AHEAD_BATCH_WAITING_NUM\" INTEGER NOT NULL ," + // 24: aheadBatchWaitingNum
                "\"IS_PREDICTION_OPEN\" INTEGER NOT NULL ," + // 25: isPredictionOpen
                "\"PREDICT_MINUTES\" INTEGER NOT NULL ," + // 26: predictMinutes
                "\"PREDICT_STRING\" TEXT," + // 27: predictString
                "\"IS_OFFLINE_TAKE\" INTEGER NOT NULL ," + // 28: isOfflineTake
                "\"IS_UPLOADED\" INTEGER NOT NULL ," + // 29: isUploaded
                "\"CALL_OPRATION_COUNT\" INTEGER NOT NULL );"); // 30: callOprationCount
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_t_queue_ENTITY_ID ON \"t_queue\"" +
                " (\"ENTITY_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw. With true,
        // the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_queue\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QueueTicket entity) {
        // A statement can be reused for several entities, and null strings below are skipped
        // rather than bound. Clearing first makes every skipped parameter NULL instead of keeping
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so each parameter index is the property ordinal plus
            // one. Id has ordinal 0 and is bound to parameter 1.
            stmt.bindString(1, id);
        }
 
        String entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindString(2, entityId);
        }
        // Int fields are widened to long for bindLong and are read back with getInt, which stays
        // exact because the value started as an int.
        stmt.bindLong(3, entity.getIsValid());
        // Time fields are longs and are bound without conversion, so the full 64-bit value is
        // stored.
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getOpTime());
        stmt.bindLong(6, entity.getLastVer());
 
        String batchNo = entity.getBatchNo();
        if (batchNo != null) {
            stmt.bindString(7, batchNo);
        }
 
        String seatTypeCode = entity.getSeatTypeCode();
        if (seatTypeCode != null) {
            stmt.bindString(8, seatTypeCode);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(9, code);
        }
        // Status has ordinal 9 and therefore goes to parameter 10. The numeric columns have no
        // null check because primitives cannot be null.
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getTypeSequenceNo());
        stmt.bindLong(12, entity.getBatchSequenceNo());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(13, mobile);
        }
        stmt.bindLong(14, entity.getCustomerNum());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }
        stmt.bindLong(16, entity.getTakeTime());
        stmt.bindLong(17, entity.getLastOpTime());
        stmt.bindLong(18, entity.getTakeType());
 
        String wxQrcodeUrl = entity.getWxQrcodeUrl();
        if (wxQrcodeUrl != null) {
            stmt.bindString(19, wxQrcodeUrl);
        }
 
        String wxQrcodeShortUrl = entity.getWxQrcodeShortUrl();
        if (wxQrcodeShortUrl != null) {
            stmt.bindString(20, wxQrcodeShortUrl);
        }
 
        String wxSceneId = entity.getWxSceneId();
        if (wxSceneId != null) {
            stmt.bindString(21, wxSceneId);
        }
 
        String wxTicket = entity.getWxTicket();
        if (wxTicket != null) {
            stmt.bindString(22, wxTicket);
        }
        stmt.bindLong(23, entity.getWaitingNum());
        stmt.bindLong(24, entity.getAheadTypeWaitingNum());
        stmt.bindLong(25, entity.getAheadBatchWaitingNum());
        stmt.bindLong(26, entity.getIsPredictionOpen());
        stmt.bindLong(27, entity.getPredictMinutes());
 
        String predictString = entity.getPredictString();
        if (predictString != null) {
            stmt.bindString(28, predictString);
        }
        stmt.bindLong(29, entity.getIsOfflineTake());
        stmt.bindLong(30, entity.getIsUploaded());
        // Ordinal 30 maps to parameter 31, the last placeholder. Any change to the column count
        // must change this index in both bindValues methods.
        stmt.bindLong(31, entity.getCallOprationCount());
    }

    /**
     * This overload does the same binding for the Android SQLiteStatement type, and it must stay
     * parameter-for-parameter identical to the DatabaseStatement overload above. Its clearBindings
     * call is needed for the same reason.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QueueTicket entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindString(2, entityId);
        }
        stmt.bindLong(3, entity.getIsValid());
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getOpTime());
        stmt.bindLong(6, entity.getLastVer());
 
        String batchNo = entity.getBatchNo();
        if (batchNo != null) {
            stmt.bindString(7, batchNo);
        }
 
        String seatTypeCode = entity.getSeatTypeCode();
        if (seatTypeCode != null) {
            stmt.bindString(8, seatTypeCode);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(9, code);
        }
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getTypeSequenceNo());
        stmt.bindLong(12, entity.getBatchSequenceNo());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(13, mobile);
        }
        stmt.bindLong(14, entity.getCustomerNum());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }
        stmt.bindLong(16, entity.getTakeTime());
        stmt.bindLong(17, entity.getLastOpTime());
        stmt.bindLong(18, entity.getTakeType());
 
        String wxQrcodeUrl = entity.getWxQrcodeUrl();
        if (wxQrcodeUrl != null) {
            stmt.bindString(19, wxQrcodeUrl);
        }
 
        String wxQrcodeShortUrl = entity.getWxQrcodeShortUrl();
        if (wxQrcodeShortUrl != null) {
            stmt.bindString(20, wxQrcodeShortUrl);
        }
 
        String wxSceneId = entity.getWxSceneId();
        if (wxSceneId != null) {
            stmt.bindString(21, wxSceneId);
        }
 
        String wxTicket = entity.getWxTicket();
        if (wxTicket != null) {
            stmt.bindString(22, wxTicket);
        }
        stmt.bindLong(23, entity.getWaitingNum());
        stmt.bindLong(24, entity.getAheadTypeWaitingNum());
        stmt.bindLong(25, entity.getAheadBatchWaitingNum());
        stmt.bindLong(26, entity.getIsPredictionOpen());
        stmt.bindLong(27, entity.getPredictMinutes());
 
        String predictString = entity.getPredictString();
        if (predictString != null) {
            stmt.bindString(28, predictString);
        }
        stmt.bindLong(29, entity.getIsOfflineTake());
        stmt.bindLong(30, entity.getIsUploaded());
        stmt.bindLong(31, entity.getCallOprationCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the id at offset+0 is read, so the key can be taken without building the whole
        // entity. The offset lets this table's columns start partway through a wider cursor row,
        // for example in a joined query. A NULL column gives null rather than an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public QueueTicket readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the ordinal order. Only the String columns are checked
        // with isNull, because createTable declares every numeric column NOT NULL. With offset 0,
        // for example, column 15 fills takeTime and column 30 fills callOprationCount.
        QueueTicket entity = new QueueTicket( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entityId
            cursor.getInt(offset + 2), // isValid
            cursor.getLong(offset + 3), // createTime
            cursor.getLong(offset + 4), // opTime
            cursor.getInt(offset + 5), // lastVer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // batchNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // seatTypeCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // code
            cursor.getInt(offset + 9), // status
            cursor.getInt(offset + 10), // typeSequenceNo
            cursor.getInt(offset + 11), // batchSequenceNo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mobile
            cursor.getInt(offset + 13), // customerNum
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // userId
            cursor.getLong(offset + 15), // takeTime
            cursor.getLong(offset + 16), // lastOpTime
            cursor.getInt(offset + 17), // takeType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // wxQrcodeUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // wxQrcodeShortUrl
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // wxSceneId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // wxTicket
            cursor.getInt(offset + 22), // waitingNum
            cursor.getInt(offset + 23), // aheadTypeWaitingNum
            cursor.getInt(offset + 24), // aheadBatchWaitingNum
            cursor.getInt(offset + 25), // isPredictionOpen
            cursor.getInt(offset + 26), // predictMinutes
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // predictString
            cursor.getInt(offset + 28), // isOfflineTake
            cursor.getInt(offset + 29), // isUploaded
            cursor.getInt(offset + 30) // callOprationCount
        );
        // Returns a new instance that shares no state with the cursor, so it remains valid after
        // the cursor moves or closes.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QueueTicket entity, int offset) {
        // This overload refreshes an existing object in place, overwriting every field including
        // the id. It uses the same offset+ordinal mapping as the constructor-based overload, so
        // the two must be kept in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEntityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsValid(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setOpTime(cursor.getLong(offset + 4));
        entity.setLastVer(cursor.getInt(offset + 5));
        entity.setBatchNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSeatTypeCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setTypeSequenceNo(cursor.getInt(offset + 10));
        entity.setBatchSequenceNo(cursor.getInt(offset + 11));
        entity.setMobile(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCustomerNum(cursor.getInt(offset + 13));
        entity.setUserId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTakeTime(cursor.getLong(offset + 15));
        entity.setLastOpTime(cursor.getLong(offset + 16));
        entity.setTakeType(cursor.getInt(offset + 17));
        entity.setWxQrcodeUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWxQrcodeShortUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWxSceneId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWxTicket(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWaitingNum(cursor.getInt(offset + 22));
        entity.setAheadTypeWaitingNum(cursor.getInt(offset + 23));
        entity.setAheadBatchWaitingNum(cursor.getInt(offset + 24));
        entity.setIsPredictionOpen(cursor.getInt(offset + 25));
        entity.setPredictMinutes(cursor.getInt(offset + 26));
        entity.setPredictString(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIsOfflineTake(cursor.getInt(offset + 28));
        entity.setIsUploaded(cursor.getInt(offset + 29));
        // The last setter reads column offset+30, which matches the final constructor argument
        // above.
        entity.setCallOprationCount(cursor.getInt(offset + 30));
     }
    
    @Override
    protected final String updateKeyAfterInsert(QueueTicket entity, long rowId) {
        // The key is the caller-assigned String id, not the SQLite rowid, so rowId is ignored and
        // the entity's existing id is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(QueueTicket entity) {
        // A null entity yields a null key instead of an exception, so callers can pass an empty
        // lookup result straight in.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QueueTicket entity) {
        // Unlike getKey, this dereferences entity at once, so callers must pass a non-null object.
        // An entity with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that this entity has setters, so existing instances can
        // be updated in place, which the three-argument readEntity relies on.
        return true;
    }
    
}
