/*
 * Maps ShopStatus objects to a fifteen-column greenDAO table keyed by a string id that the caller
 * supplies, not by a generated row id. DaoMaster creates the table along with an ENTITY_ID index,
 * and drops it. bindValues copies an entity into insert and update statements. readEntity and
 * readKey read it back from a cursor starting at a column offset, and updateKeyAfterInsert leaves
 * the key as it was. The ordinals in Properties, the CREATE column list, the bind indexes (ordinal
 * plus one) and the cursor offsets all describe the same order, so a new column must be added to
 * every one of them.
 */
package com.elnolin.firequeue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elnolin.firequeue.entity.local.ShopStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_shopstatus".
*/
public class ShopStatusDao extends AbstractDao<ShopStatus, String> {

    /**
     * The CREATE, index and DROP statements below spell this name out literally instead of using
     * the constant, so a rename must touch them too.
     */
    public static final String TABLENAME = "t_shopstatus";

    /**
     * Properties of entity ShopStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the TEXT key column, named lower-case "id", so the caller must set it
         * before inserting.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "id");
        public final static Property EntityId = new Property(1, String.class, "entityId", false, "ENTITY_ID");
        /**
         * isRunning is an int column; whatever int the entity holds is stored unchanged.
         */
        public final static Property IsRunning = new Property(2, int.class, "isRunning", false, "IS_RUNNING");
        /**
         * currentDay, createTime and opTime are longs held in INTEGER NOT NULL columns, so they
         * always have a value, defaulting to whatever the entity's primitive holds.
         */
        public final static Property CurrentDay = new Property(3, long.class, "currentDay", false, "CURRENT_DAY");
        public final static Property CurrentBatchNo = new Property(4, String.class, "currentBatchNo", false, "CURRENT_BATCH_NO");
        /**
         * The sequence number is a primitive int, so it is always written, even when the batch
         * number beside it is null.
         */
        public final static Property CurrentBatchSequenceNo = new Property(5, int.class, "currentBatchSequenceNo", false, "CURRENT_BATCH_SEQUENCE_NO");
        public final static Property ShopName = new Property(6, String.class, "shopName", false, "SHOP_NAME");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property Phone = new Property(8, String.class, "phone", false, "PHONE");
        public final static Property PicUrl = new Property(9, String.class, "picUrl", false, "PIC_URL");
        public final static Property QueueRemark = new Property(10, String.class, "queueRemark", false, "QUEUE_REMARK");
        public final static Property Conf = new Property(11, String.class, "conf", false, "CONF");
        public final static Property ActivityTip = new Property(12, String.class, "activityTip", false, "ACTIVITY_TIP");
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "CREATE_TIME");
        /**
         * Ordinal 14 is the last column, which makes fifteen bind parameters and cursor offsets 0
         * to 14.
         */
        public final static Property OpTime = new Property(14, long.class, "opTime", false, "OP_TIME");
    }


    public ShopStatusDao(DaoConfig config) {
        super(config);
    }
    
    public ShopStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The guard string is used for both the table and its index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL means SQLite generates no key here, and inserting an entity
        // whose id is null fails the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"t_shopstatus\" (" + //
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ENTITY_ID\" TEXT," + // 1: entityId
                "\"IS_RUNNING\" INTEGER NOT NULL ," + // 2: isRunning
                "\"CURRENT_DAY\" INTEGER NOT NULL ," + // 3: currentDay
                "\"CURRENT_BATCH_NO\" TEXT," + // 4: currentBatchNo
                "\"CURRENT_BATCH_SEQUENCE_NO\" INTEGER NOT NULL ," + // 5: currentBatchSequenceNo
                "\"SHOP_NAME\" TEXT," + // 6: shopName
                "\"ADDRESS\" TEXT," + // 7: address
                "\"PHONE\" TEXT," + // 8: phone
                "\"PIC_URL\" TEXT," + // 9: picUrl
                "\"QUEUE_REMARK\" TEXT," + // 10: queueRemark
                "\"CONF\" TEXT," + // 11: conf
                "\"ACTIVITY_TIP\" TEXT," + // 12: activityTip
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 13: createTime
                "\"OP_TIME\" INTEGER NOT NULL );"); // 14: opTime
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_t_shopstatus_ENTITY_ID ON \"t_shopstatus\"" +
                " (\"ENTITY_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; DevOpenHelper passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_shopstatus\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopStatus entity) {
        // A reused statement keeps its old bindings, and skipped null fields would inherit them.
        // For example, after saving a shop that has a phone, saving one whose phone is null would
        // write the first shop's number without this call.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id stays unbound, which means NULL, and the NOT NULL key column rejects it.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindString(2, entityId);
        }
        // Each bind index is the ordinal plus one: isRunning is ordinal 2 and therefore parameter
        // 3.
        stmt.bindLong(3, entity.getIsRunning());
        stmt.bindLong(4, entity.getCurrentDay());
 
        // Nullable text columns are bound only when set; the preceding clearBindings makes the
        // others NULL.
        String currentBatchNo = entity.getCurrentBatchNo();
        if (currentBatchNo != null) {
            stmt.bindString(5, currentBatchNo);
        }
        // Bound unconditionally because the column is NOT NULL and the getter returns a primitive.
        stmt.bindLong(6, entity.getCurrentBatchSequenceNo());
 
        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(7, shopName);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(10, picUrl);
        }
 
        String queueRemark = entity.getQueueRemark();
        if (queueRemark != null) {
            stmt.bindString(11, queueRemark);
        }
 
        String conf = entity.getConf();
        if (conf != null) {
            stmt.bindString(12, conf);
        }
 
        String activityTip = entity.getActivityTip();
        if (activityTip != null) {
            stmt.bindString(13, activityTip);
        }
        // The two timestamps fill the final parameters 14 and 15, which match ordinals 13 and 14.
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getOpTime());
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw SQLiteStatement path; any change to one
     * must be made in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopStatus entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindString(2, entityId);
        }
        // Same ordinal-plus-one indexing as the overload above.
        stmt.bindLong(3, entity.getIsRunning());
        stmt.bindLong(4, entity.getCurrentDay());
 
        String currentBatchNo = entity.getCurrentBatchNo();
        if (currentBatchNo != null) {
            stmt.bindString(5, currentBatchNo);
        }
        stmt.bindLong(6, entity.getCurrentBatchSequenceNo());
 
        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(7, shopName);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(10, picUrl);
        }
 
        String queueRemark = entity.getQueueRemark();
        if (queueRemark != null) {
            stmt.bindString(11, queueRemark);
        }
 
        String conf = entity.getConf();
        if (conf != null) {
            stmt.bindString(12, conf);
        }
 
        String activityTip = entity.getActivityTip();
        if (activityTip != null) {
            stmt.bindString(13, activityTip);
        }
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getOpTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the string key from the first column of this entity's block, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ShopStatus readEntity(Cursor cursor, int offset) {
        // Arguments are passed to the constructor in column order, so a change to ShopStatus's
        // constructor signature must be matched here. String columns pass through isNull so a
        // missing value becomes null, while numeric columns are read directly.
        ShopStatus entity = new ShopStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entityId
            cursor.getInt(offset + 2), // isRunning
            cursor.getLong(offset + 3), // currentDay
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // currentBatchNo
            cursor.getInt(offset + 5), // currentBatchSequenceNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shopName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // phone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // picUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // queueRemark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // conf
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // activityTip
            cursor.getLong(offset + 13), // createTime
            cursor.getLong(offset + 14) // opTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShopStatus entity, int offset) {
        // Overwrites every field of an existing instance, the key included, when greenDAO
        // refreshes an entity it already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEntityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsRunning(cursor.getInt(offset + 2));
        entity.setCurrentDay(cursor.getLong(offset + 3));
        entity.setCurrentBatchNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Offsets keep the column order: 5 is the sequence number and 6 the shop name.
        entity.setCurrentBatchSequenceNo(cursor.getInt(offset + 5));
        entity.setShopName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPicUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQueueRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setConf(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setActivityTip(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The last two offsets, 13 and 14, are the timestamps, read as longs.
        entity.setCreateTime(cursor.getLong(offset + 13));
        entity.setOpTime(cursor.getLong(offset + 14));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ShopStatus entity, long rowId) {
        // The rowId from SQLite is ignored because the key is the string id the caller set;
        // nothing is copied back, and the existing id is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(ShopStatus entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopStatus entity) {
        // A null id marks an entity with no key, which greenDAO treats as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows UPDATE statements for this table, which match rows by the string
        // id.
        return true;
    }
    
}
