/*
 * Stores and queries the queueing data for a shop: seat types, queue tickets, the shop's status
 * row and operation records. All of it lives in one greenDAO database file, queue.db, reached
 * through a single shared DaoSession, which getNewSession can replace. Many ticket reads first
 * load the shop's status row and limit results to its current batch number; without that row they
 * return zero or an empty list, or do nothing. Status 1 marks a waiting ticket throughout. The two
 * waiting-ticket list reads first call changeOneDayQueueDatasStatus, so stale status-2 tickets
 * become status 6 before results are built.
 */
package com.elnolin.firequeue.db;

import android.database.Cursor;
import android.os.Environment;

import com.elnolin.firequeue.entity.SeatReporterVO;
import com.elnolin.firequeue.entity.local.OprationRecord;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.MonitorHelper;
import com.elnolin.log.L;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Process-wide singleton; every query and write below runs on whichever DaoSession mDaoSession
 * holds at call time.
 */
public class DBManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    private static volatile DBManager mInstance;

    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * Set while the bulk insertSeatType replaces a shop's seat types. The single-row
     * insertSeatType checks it and skips its write during that window. It is a flag, not a lock.
     */
    private volatile boolean mInsertingSeatType = false;

    /**
     * The first null check avoids locking once the instance exists; the second, inside the lock,
     * stops two racing threads from both opening the database.
     */
    public static DBManager getInstance() {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Opens or creates queue.db through DevOpenHelper with a GreenDaoContext wrapper, and takes a
     * writable database eagerly, so the first getInstance call does the disk work.
     */
    private DBManager() {
        if (mInstance == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(new GreenDaoContext(ContextUtils.getContext()), "queue.db");
            mDaoMaster = new DaoMaster(helper.getWritableDatabase());
            mDaoSession = mDaoMaster.newSession();
        }
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Replaces the shared session, so every later method in this class reads and writes through
     * the new one; callers still holding the old session keep using it separately.
     */
    public DaoSession getNewSession() {
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }

    /**
     * Returns the shop's seat types in ascending SortCode order. getQueueTicketListByConbineMode
     * relies on this order for its result.
     */
    public List<SeatType> getSeatTypeAll(String entityId) {
        return getDaoSession().getSeatTypeDao().queryBuilder().where(SeatTypeDao.Properties.EntityId.eq(entityId)).orderAsc(SeatTypeDao.Properties.SortCode).list();
    }

    /**
     * Marks every waiting (status 1) ticket of the current batch for this code with status 3;
     * finished tickets are left as they are. It does nothing when the shop has no status row.
     */
    public void allOverBySeatTypeCode(String entityId, String seatTypeCode) {
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        ShopStatus shopStatus = getShopStatus(entityId);
        if (shopStatus != null) {
            qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
            qb.where(QueueTicketDao.Properties.SeatTypeCode.eq(seatTypeCode));
            qb.where(QueueTicketDao.Properties.BatchNo.eq(ConvertUtils.toString(shopStatus.getCurrentBatchNo(), "")));
            qb.where(QueueTicketDao.Properties.Status.eq(1));
            List<QueueTicket> queueTickets = qb.list();
            long currentTimeMillis = System.currentTimeMillis();
            int size = queueTickets.size();
            for (int i = 0; i < size; i++) {
                queueTickets.get(i).setOpTime(currentTimeMillis);
                queueTickets.get(i).setStatus(3);
            }
            insertQueueTicket(queueTickets);
        }
    }

    /**
     * unique() expects at most one seat type per shop and code; it returns null when none matches.
     */
    public SeatType getSeatTypeByCode(String entityId, String seatTypeCode) {
        return getDaoSession().getSeatTypeDao().queryBuilder().where(SeatTypeDao.Properties.EntityId.eq(entityId), SeatTypeDao.Properties.Code.eq(seatTypeCode)).unique();
    }

    /**
     * unique() expects at most one status row per shop, which insertShopStatus keeps by deleting
     * before it inserts.
     */
    public ShopStatus getShopStatus(String entityId) {
        return getDaoSession().getShopStatusDao().queryBuilder().where(ShopStatusDao.Properties.EntityId.eq(entityId)).unique();
    }

    /**
     * Counts waiting tickets of one seat type in the current batch. The entity id comes back from
     * the loaded status row, which getShopStatus already matched to entityId.
     */
    public long getWaittingNumBySeatTypeCode(String entityId, String seatTypeCode) {
        ShopStatus shopStatus = getShopStatus(entityId);
        long waitingNo = 0;
        if (shopStatus != null) {
            waitingNo = getDaoSession().getQueueTicketDao().queryBuilder().where(QueueTicketDao.Properties.EntityId.eq(ConvertUtils.toString(shopStatus.getEntityId(), "")), QueueTicketDao.Properties.BatchNo.eq(ConvertUtils.toString(shopStatus.getCurrentBatchNo(), "")), QueueTicketDao.Properties.Status.eq(1), QueueTicketDao.Properties.SeatTypeCode.eq(seatTypeCode)).count();
        }
        return waitingNo;
    }

    /**
     * Counts how many waiting tickets of the same type and batch were taken strictly before the
     * given ticket, i.e. how many people are ahead of it. Example: waiting take times 100, 200 and
     * 300, with the ticket at 300, give 2. The ticket must exist whenever the shop has a status
     * row, because its take time is read.
     */
    public long getWaittingNumBySeatTypeCode(String entityId, String seatTypeCode, String ticketId) {
        ShopStatus shopStatus = getShopStatus(entityId);
        QueueTicket ticket = getQueueTicketById(ticketId);

        long waitingNo = 0;
        if (shopStatus != null) {
            waitingNo = getDaoSession().getQueueTicketDao().queryBuilder().where(QueueTicketDao.Properties.EntityId.eq(ConvertUtils.toString(shopStatus.getEntityId(), "")),
                    QueueTicketDao.Properties.BatchNo.eq(ConvertUtils.toString(shopStatus.getCurrentBatchNo(), "")),
                    QueueTicketDao.Properties.Status.eq(1),
                    QueueTicketDao.Properties.SeatTypeCode.eq(seatTypeCode),
                    QueueTicketDao.Properties.TakeTime.lt(ticket.getTakeTime())).count();
        }
        return waitingNo;
    }

    /**
     * Counts all waiting tickets in the current batch, across every seat type.
     */
    public long getWaittingNum(String entityId) {
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        ShopStatus shopStatus = getShopStatus(entityId);
        long waitingNo = 0;
        if (shopStatus != null) {
            qb.where(QueueTicketDao.Properties.EntityId.eq(ConvertUtils.toString(shopStatus.getEntityId(), "")));
            qb.where(QueueTicketDao.Properties.BatchNo.eq(ConvertUtils.toString(shopStatus.getCurrentBatchNo(), "")));
            qb.where(QueueTicketDao.Properties.Status.eq(1));
            waitingNo = qb.count();
        }
        return waitingNo;
    }

    /**
     * 获取指定品项用完餐、取消、过号的排队号数量
     */
    public long getQueueTicketHistoryNumBySeatTypeCode(String entityId, String seatTypeCode) {
        // Any status other than 1 counts here, so this is the complement of the waiting count for
        // the same type and batch.
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        ShopStatus shopStatus = getShopStatus(entityId);
        long waitingNo = 0;
        if (shopStatus != null) {
            qb.where(QueueTicketDao.Properties.EntityId.eq(ConvertUtils.toString(shopStatus.getEntityId(), "")));
            qb.where(QueueTicketDao.Properties.BatchNo.eq(ConvertUtils.toString(shopStatus.getCurrentBatchNo(), "")));
            qb.where(QueueTicketDao.Properties.Status.notEq(1));
            qb.where(QueueTicketDao.Properties.SeatTypeCode.eq(seatTypeCode));
            waitingNo = qb.count();
        }
        return waitingNo;
    }

    /**
     * 获取离线取号等待人数
     */
    public long getWaittingNumByOfflineTake(String entityId) {
        // Same as getWaittingNum, but only tickets flagged as taken offline are counted.
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        ShopStatus shopStatus = getShopStatus(entityId);
        long waitingNo = 0;
        if (shopStatus != null) {
            qb.where(QueueTicketDao.Properties.EntityId.eq(ConvertUtils.toString(shopStatus.getEntityId(), "")));
            qb.where(QueueTicketDao.Properties.BatchNo.eq(ConvertUtils.toString(shopStatus.getCurrentBatchNo(), "")));
            qb.where(QueueTicketDao.Properties.Status.eq(1));
            qb.where(QueueTicketDao.Properties.IsOfflineTake.eq(1));//离线取号 0默认 1离线取号
            waitingNo = qb.count();
        }
        return waitingNo;
    }

    /**
     * Returns one page of waiting tickets for a seat type, oldest take time first. pageno is
     * 1-based.
     */
    public List<QueueTicket> getQueueTicketBySeatType(String seatTypeCode, int pageno, int pagesize, String entityId) {
        // Run first so stale status-2 tickets are moved to status 6 before the page is read.
        changeOneDayQueueDatasStatus(entityId);
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        ShopStatus shopStatus = getShopStatus(entityId);
        List<QueueTicket> qlist = new ArrayList<>();

        if (shopStatus == null) {
            L.e("没有找到店铺信息");
        } else {
            qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
            qb.where(QueueTicketDao.Properties.BatchNo.eq(ConvertUtils.toString(shopStatus.getCurrentBatchNo(), "")));
            qb.where(QueueTicketDao.Properties.SeatTypeCode.eq(seatTypeCode));
            qb.where(QueueTicketDao.Properties.Status.eq(1));

            qb.orderAsc(QueueTicketDao.Properties.TakeTime);
            // Example: pageno 2 with pagesize 20 skips 20 rows and returns rows 21 to 40.
            qb.offset((pageno - 1) * pagesize);
            qb.limit(pagesize);
            qlist = qb.list();
        }

        List<String> customTicketList = new ArrayList<>();

        for (QueueTicket qt : qlist) {
            customTicketList.add(qt.getCode());
        }

        // The seat type, page index and a JSON list of the returned ticket codes go to
        // MonitorHelper. This upload happens even when the list is empty because the shop row was
        // missing.
        Map<String, String> customMap = new HashMap<>();
        customMap.put("custom_seatTypeCode", seatTypeCode);
        customMap.put("custom_pageIndex", pageno + "");
        customMap.put("custom_data", GsonUtils.gson().toJson(customTicketList));
        MonitorHelper.uploadCustomMap(customMap);

        return qlist;
    }


    /**
     * Newest ticket by take time for the shop, across all statuses and batches. limit(1) keeps
     * unique() to one row; it returns null when the shop has none.
     */
    public QueueTicket getQueueTicketByLastTakeTime(String entityId) {
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
        qb.orderDesc(QueueTicketDao.Properties.TakeTime);
        qb.limit(1);
        return qb.unique();

    }

    /**
     * Newest waiting ticket of a seat type, with no batch filter.
     */
    public QueueTicket getLatestQueueTicketBySeatTypeCode(String entityId, String seatTypeCode) {
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
        qb.where(QueueTicketDao.Properties.SeatTypeCode.eq(seatTypeCode));
        qb.where(QueueTicketDao.Properties.Status.eq(1));
        qb.orderDesc(QueueTicketDao.Properties.TakeTime);
        qb.limit(1);
        return qb.unique();
    }

    /**
     * Builds the head of every queue: for each seat type, in SortCode order, the oldest waiting
     * ticket of the current batch. Types with no waiting ticket are skipped, so the list can be
     * shorter than the seat-type list.
     */
    public List<QueueTicket> getQueueTicketListByConbineMode(String entityId) {
        changeOneDayQueueDatasStatus(entityId);
        List<QueueTicket> qlist = new ArrayList<>();
        List<SeatType> seatTypes = getSeatTypeAll(entityId);
        ShopStatus shopStatus = getShopStatus(entityId);
        if (shopStatus == null) {
            L.e("没有找到店铺信息");
        } else {
            int size = seatTypes.size();
            for (int i = 0; i < size; i++) {
                // A fresh builder per seat type, because where() adds conditions to a builder and
                // reusing one would AND every type's code together.
                QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
                qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
                qb.where(QueueTicketDao.Properties.BatchNo.eq(ConvertUtils.toString(shopStatus.getCurrentBatchNo(), "")));
                qb.where(QueueTicketDao.Properties.SeatTypeCode.eq(seatTypes.get(i).getCode()));
                qb.where(QueueTicketDao.Properties.Status.eq(1));
                qb.orderAsc(QueueTicketDao.Properties.TakeTime);
                qb.limit(1);
                QueueTicket queueTicket = qb.unique();
                if(queueTicket != null){
                    qlist.add(queueTicket);
                }
            }
        }
        return qlist;
    }

    /**
     * The finished side of a seat type's queue: non-waiting tickets of the current batch, newest
     * first, paged with a 1-based pageno.
     */
    public List<QueueTicket> getQueueTicketHistoryBySeatTypeCode(String seatTypeCode, int pageno, int pagesize, String entityId) {
        ShopStatus shopStatus = getShopStatus(entityId);
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        List<QueueTicket> qlist = new ArrayList<>();
        if (shopStatus == null) {
            L.e("没有找到店铺信息");
        } else {
            qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
            qb.where(QueueTicketDao.Properties.SeatTypeCode.eq(seatTypeCode));
            qb.where(QueueTicketDao.Properties.BatchNo.eq(ConvertUtils.toString(shopStatus.getCurrentBatchNo(), "")));
            qb.where(QueueTicketDao.Properties.Status.notEq(1));
            qb.orderDesc(QueueTicketDao.Properties.TakeTime);
            qb.offset((pageno - 1) * pagesize);
            qb.limit(pagesize);
            qlist = qb.list();
        }
        return qlist;
    }

    /**
     * Primary-key lookup; returns null when no ticket has this id.
     */
    public QueueTicket getQueueTicketById(String ticketId) {
        return getDaoSession().getQueueTicketDao().load(ticketId);
    }

    /**
     * The keyword decides the match: 11 characters means an exact mobile match, 1 to 4 characters
     * a substring match on the uppercased ticket code, and any other length returns an empty list
     * at once. The keyword must not be null.
     */
    public List<QueueTicket> getQueueTicketByKeyword(String entityId, String keyword, int pageno, int pagesize) {
        List<QueueTicket> list = new ArrayList<>();

        QueryBuilder qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));

        if (keyword.length() == 11) {
            qb.where(QueueTicketDao.Properties.Mobile.eq(keyword));
        } else if (keyword.length() == 1 || keyword.length() == 2
                || keyword.length() == 3 || keyword.length() == 4) {
            // Example: keyword "a5" becomes LIKE "%A5%", which matches codes such as A5 or A51.
            qb.where(QueueTicketDao.Properties.Code.like("%" + keyword.toUpperCase() + "%"));
        } else {
            return list;
        }
        // Only tickets taken in the last three hours are searched. Both bounds come from
        // getTimeByHour, so they are truncated to whole seconds.
        qb.where(QueueTicketDao.Properties.TakeTime.gt(getTimeByHour(-3)));
        qb.where(QueueTicketDao.Properties.TakeTime.lt(getTimeByHour(0)));
        qb.orderDesc(QueueTicketDao.Properties.TakeTime);
        qb.offset((pageno - 1) * pagesize);
        qb.limit(pagesize);

        return qb.list();
    }

    /**
     * 获取断网数据
     */
    public List<QueueTicket> getQueueTicketByOfflineUpdateDatas(String entityId, long lastOpTime, int pageno, int pagesize) {
        // Pages through the shop's tickets changed after lastOpTime and not yet uploaded, newest
        // take time first. pageno is 1-based.
        QueryBuilder qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
        qb.where(QueueTicketDao.Properties.OpTime.gt(lastOpTime));
        qb.where(QueueTicketDao.Properties.IsUploaded.eq(0));
        qb.orderDesc(QueueTicketDao.Properties.TakeTime);
        qb.offset((pageno - 1) * pagesize);
        qb.limit(pagesize);
        return qb.list();
    }

    /**
     * 获取断网未上传数据条数
     */
    public int getQueueTicketByOfflineUpdateDatasCount(String entityId, long lastOpTime) {
        // Same filter as getQueueTicketByOfflineUpdateDatas without paging. The ordering has no
        // effect on the count, and the long count is narrowed to int.
        QueryBuilder qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
        qb.where(QueueTicketDao.Properties.OpTime.gt(lastOpTime));
        qb.where(QueueTicketDao.Properties.IsUploaded.eq(0));
        qb.orderDesc(QueueTicketDao.Properties.TakeTime);
        return (int) qb.count();
    }

    /**
     * 获取断网取号需要插入的数据(只取50条)
     */
    public List<QueueTicket> getQueueTicketByOfflineInsertDatas(String entityId, long lastOpTime) {
        // Offline-taken, not-uploaded tickets changed after lastOpTime, newest take time first.
        QueryBuilder qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
        qb.where(QueueTicketDao.Properties.IsOfflineTake.eq(1));//离线取号 0默认 1离线取号
        qb.where(QueueTicketDao.Properties.OpTime.gt(lastOpTime));
        qb.where(QueueTicketDao.Properties.IsUploaded.eq(0));
        qb.orderDesc(QueueTicketDao.Properties.TakeTime);
        // There is no offset, so repeated calls return the same newest 50 until rows stop matching
        // the filter.
        qb.limit(50);
        return qb.list();
    }

    /**
     * 获取断网取号需要插入的数据条数
     */
    public int getQueueTicketByOfflineInsertDatasCount(String entityId, long lastOpTime) {
        // Count for the same filter as getQueueTicketByOfflineInsertDatas, without its 50-row cap.
        QueryBuilder qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
        qb.where(QueueTicketDao.Properties.IsOfflineTake.eq(1));//离线取号 0默认 1离线取号
        qb.where(QueueTicketDao.Properties.OpTime.gt(lastOpTime));
        qb.where(QueueTicketDao.Properties.IsUploaded.eq(0));
        qb.orderDesc(QueueTicketDao.Properties.TakeTime);
        return (int) qb.count();
    }


    /**
     * Reads the stored current batch sequence number and does not scan tickets; returns 0 when the
     * shop has no status row.
     */
    public int getMaxBatchSequenceNo(String enityId) {
        ShopStatus shopStatus = getShopStatus(enityId);
        if (shopStatus != null) {
            return shopStatus.getCurrentBatchSequenceNo();
        } else {
            return 0;
        }
    }


    /**
     * 获取操作记录
     */
    public List<OprationRecord> getOprationRecords(String queueId) {
        // All records of one queue, newest operation time first.
        QueryBuilder<OprationRecord> qb = getDaoSession().getOprationRecordDao().queryBuilder();
        qb.where(OprationRecordDao.Properties.QueueId.eq(queueId));
        qb.orderDesc(OprationRecordDao.Properties.OpTime);
        return qb.list();
    }

    /**
     * 操作记录最新一条
     */
    public OprationRecord getOprationRecordsLast(String entityId) {
        // Newest record for the shop across all queues; returns null when there is none.
        QueryBuilder<OprationRecord> qb = getDaoSession().getOprationRecordDao().queryBuilder();
        qb.where(OprationRecordDao.Properties.EntityId.eq(entityId));
        qb.orderDesc(OprationRecordDao.Properties.OpTime);
        qb.limit(1);
        return qb.unique();
    }

    /**
     * 获取操作记录
     */
    public List<OprationRecord> getOprationRecords(String queueId, int type) {
        QueryBuilder<OprationRecord> qb = getDaoSession().getOprationRecordDao().queryBuilder();
        qb.where(OprationRecordDao.Properties.QueueId.eq(queueId));
        qb.where(OprationRecordDao.Properties.Type.eq(type));
        qb.orderDesc(OprationRecordDao.Properties.OpTime);
        return qb.list();
    }

    /**
     * 查询指定队列某种操作记录的条数
     */
    public int getOprationRecordCount(String entityId, String queueId, int type) {
        // Counts the records of one operation type for a queue, scoped to the shop as well.
        QueryBuilder<OprationRecord> qb = getDaoSession().getOprationRecordDao().queryBuilder();
        qb.where(OprationRecordDao.Properties.QueueId.eq(queueId));
        qb.where(OprationRecordDao.Properties.EntityId.eq(entityId));
        qb.where(OprationRecordDao.Properties.Type.eq(type));
        return (int) qb.count();
    }

    /**
     * 获取操作记录
     */
    public OprationRecord getOprationRecord(String queueId, int type) {
        // Newest record of one type for a queue; limit(1) keeps unique() to a single row.
        QueryBuilder<OprationRecord> qb = getDaoSession().getOprationRecordDao().queryBuilder();
        qb.where(OprationRecordDao.Properties.QueueId.eq(queueId));
        qb.where(OprationRecordDao.Properties.Type.eq(type));
        qb.orderDesc(OprationRecordDao.Properties.OpTime);
        qb.limit(1);
        return qb.unique();
    }

    /**
     * 插入品项
     */
    public void insertSeatType(String entityId, List<SeatType> seatTypes) {
        // The flag is raised before the delete and cleared in finally, so single-row seat-type
        // writes stay blocked for the whole replace, even if the delete or insert throws.
        try {
            mInsertingSeatType = true;
            // Deletes all of the shop's seat types before inserting, so types absent from the new
            // list disappear instead of lingering.
            getDaoSession().getSeatTypeDao().queryBuilder().where(SeatTypeDao.Properties.EntityId.eq(entityId)).buildDelete().executeDeleteWithoutDetachingEntities();
            getDaoSession().getSeatTypeDao().insertOrReplaceInTx(seatTypes);
        } finally {
            mInsertingSeatType = false;
        }
    }

    /**
     * Skipped while a bulk replace is running, so the write is dropped rather than queued.
     */
    public void insertSeatType(SeatType seatType) {
        if (!mInsertingSeatType)
            getDaoSession().getSeatTypeDao().insertOrReplaceInTx(seatType);
    }

    /**
     * Copies QueueRemark into tips before saving, so a stored status row always starts with tips
     * equal to the remark.
     */
    public void insertShopStatus(String entityId, ShopStatus shopStatus) {
        shopStatus.setTips(shopStatus.getQueueRemark());//默认tips取QueueRemark
        // Deleting first keeps at most one status row per shop, which the unique() call in
        // getShopStatus requires.
        getDaoSession().getShopStatusDao().queryBuilder().where(ShopStatusDao.Properties.EntityId.eq(entityId)).buildDelete().executeDeleteWithoutDetachingEntities();
        getDaoSession().getShopStatusDao().insertOrReplace(shopStatus);
    }

    /**
     * Both ticket writers are synchronized on the singleton, so ticket writes through them never
     * overlap. Other writes in this class take no lock.
     */
    public synchronized void insertQueueTicket(QueueTicket queue) {
        getDaoSession().getQueueTicketDao().insertOrReplace(queue);
    }

    public synchronized void insertQueueTicket(List<QueueTicket> queues) {
        getDaoSession().getQueueTicketDao().insertOrReplaceInTx(queues);
    }

    public void insertOprationRecord(OprationRecord oprationRecord) {
        getDaoSession().getOprationRecordDao().insert(oprationRecord);
    }


    /**
     * Sets the seat type's current queue number to the code of its oldest waiting ticket, or to an
     * empty string when none waits. Nothing is written when the seat type does not exist.
     */
    public void updateSeatTypeQueueNo(String entityId, String seatTypeCode) {
        SeatType seatType = getSeatTypeByCode(entityId, seatTypeCode);
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
        qb.where(QueueTicketDao.Properties.SeatTypeCode.eq(seatTypeCode));
        // This lookup has no batch filter, so a waiting ticket from an earlier batch can become
        // the current number.
        qb.where(QueueTicketDao.Properties.Status.eq(1));
        qb.orderAsc(QueueTicketDao.Properties.TakeTime);
        qb.limit(1);
        QueueTicket queueTicket = qb.unique();
        if (seatType != null) {
            seatType.setCurrentQueueNo((queueTicket != null) ? ConvertUtils.toString(queueTicket.getCode(), "") : "");
            // This goes through the single-row insertSeatType, so the update is lost if a bulk
            // replace is running.
            insertSeatType(seatType);
        }

    }

    /**
     * Returns the current time shifted by whole hours, truncated to whole seconds. Example: at
     * 10:15:30.456 with hour -3 it returns the millis of 07:15:30.000. It returns 0 if parsing
     * fails.
     */
    private long getTimeByHour(int hour) {
        Calendar cal1 = Calendar.getInstance();
        // Calendar is lenient by default, so an hour below 0 rolls back into the previous day; -3
        // at 01:00 gives 22:00 of the day before.
        cal1.set(Calendar.HOUR_OF_DAY, cal1.get(Calendar.HOUR_OF_DAY) + hour);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format1 = simpleDateFormat.format(cal1.getTime());
        long timeInTime = 0;
        try {
            // Formatting and parsing back with a seconds-only pattern drops the milliseconds.
            timeInTime = simpleDateFormat.parse(format1).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInTime;
    }

    /**
     * Tickets in status 2 whose last operation is more than six hours old are moved to status 6,
     * with the operation time set to now. getReporter counts statuses 2 and 6 together as dining,
     * so this move leaves that count unchanged.
     */
    public void changeOneDayQueueDatasStatus(String entityId) {
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
        qb.where(QueueTicketDao.Properties.Status.eq(2));
        qb.where(QueueTicketDao.Properties.OpTime.lt(getTimeByHour(-6)));
        List<QueueTicket> queues = qb.list();
        if (queues != null && !queues.isEmpty()) {
            for (QueueTicket ticket : queues) {
                ticket.setStatus(6);
                ticket.setOpTime(System.currentTimeMillis());
            }
            // Written only when something matched, through the synchronized batch writer.
            insertQueueTicket(queues);
        }
    }

    /**
     * Deletes tickets taken, and operation records made, more than 24 hours (86,400,000 ms) before
     * the call. Both cutoffs use the same curMills.
     */
    public void clearOneDayQueueDatas() {
        long curMills = System.currentTimeMillis();
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.TakeTime.lt(curMills - 1000 * 3600 * 24));
        // The delete runs in SQL and does not detach entities, so ticket objects already loaded
        // into the session keep their values.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();

        QueryBuilder<OprationRecord> qb2 = getDaoSession().getOprationRecordDao().queryBuilder();
        qb2.where(OprationRecordDao.Properties.OpTime.lt(curMills - 1000 * 3600 * 24));
        qb2.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Returns one report for a seat type over the open interval (startTime, endTime), counting
     * only rows with is_valid = 1. It gives online takes (take_type 3), offline takes (take_type 1
     * or 2), dining (status 2 or 6) and desk loss (status 3), each as a ticket count and a sum of
     * customer_num.
     */
    public SeatReporterVO getReporter(String entityId, String seatTypeCode, long startTime, long endTime) {
        SeatReporterVO result = new SeatReporterVO();
        // Each subquery returns one row, so their cross join yields one row. SUM is NULL for a
        // subquery with no matching rows, while COUNT is 0. The 16 arguments repeat entityId,
        // seatTypeCode, start and end once per subquery, in that order.
        Cursor cursor = getDaoSession().getDatabase().rawQuery("select * from\n" +
                "         (select count(*) as onLineTakeCount, sum(customer_num) as onLineTakeCountOfPeople from t_queue\n" +
                "          where entity_id = ? and seat_type_code = ? and take_type = 3\n" +
                "          and take_time > ? and take_time <  ? and is_valid = 1) a,\n" +
                "\n" +
                "          (select count(*) as offLineTakeCount, sum(customer_num) as offLineTakeCountOfPeople from t_queue\n" +
                "          where entity_id = ? and seat_type_code = ? and take_type in (1, 2)\n" +
                "          and take_time > ? and take_time < ? and is_valid = 1) b,\n" +
                "\n" +
                "          (select count(*) as diningCount, sum(customer_num) as diningCountOfPeople from t_queue\n" +
                "          where entity_id = ? and seat_type_code = ? and status in (2, 6)\n" +
                "          and take_time > ? and take_time < ? and is_valid = 1) c,\n" +
                "\n" +
                "          (select count(*) as deskLossCount, sum(customer_num) as deskLossCountOfPeople from t_queue\n" +
                "          where entity_id = ? and seat_type_code = ? and status = 3\n" +
                "          and take_time > ? and take_time < ? and is_valid = 1) d",
                new String[]{entityId, seatTypeCode, String.valueOf(startTime), String.valueOf(endTime),
                        entityId, seatTypeCode, String.valueOf(startTime), String.valueOf(endTime),
                        entityId, seatTypeCode, String.valueOf(startTime), String.valueOf(endTime),
                        entityId, seatTypeCode, String.valueOf(startTime), String.valueOf(endTime)});
        // A null cursor leaves every field of the report at its default.
        if (cursor == null) {
            return result;
        }
        // The join yields a single row, so the loop body runs once.
        while (cursor.moveToNext()) {
            result.setOnLineTakeCount(cursor.getInt(cursor.getColumnIndexOrThrow("onLineTakeCount")));
            result.setOnLineTakeCountOfPeople(cursor.getInt(cursor.getColumnIndexOrThrow("onLineTakeCountOfPeople")));
            result.setOffLineTakeCount(cursor.getInt(cursor.getColumnIndexOrThrow("offLineTakeCount")));
            result.setOffLineTakeCountOfPeople(cursor.getInt(cursor.getColumnIndexOrThrow("offLineTakeCountOfPeople")));
            result.setDiningCount(cursor.getInt(cursor.getColumnIndexOrThrow("diningCount")));
            result.setDiningCountOfPeople(cursor.getInt(cursor.getColumnIndexOrThrow("diningCountOfPeople")));
            result.setDeskLossCount(cursor.getInt(cursor.getColumnIndexOrThrow("deskLossCount")));
            result.setDeskLossCountOfPeople(cursor.getInt(cursor.getColumnIndexOrThrow("deskLossCountOfPeople")));
        }
        cursor.close();
        return result;
    }

    /**
     * 获取离线取号为0的最后一条数据更新时间
     */
    public long getLastTicketOpTime(String entityId) {
        // Newest operation time among tickets not taken offline; returns 0 when the shop has none.
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
        qb.orderDesc(QueueTicketDao.Properties.OpTime);
        qb.where(QueueTicketDao.Properties.IsOfflineTake.eq(0));//离线取号 0默认 1离线取号
        qb.limit(1);
        QueueTicket ticket = qb.unique();
        if (ticket == null) {
            return 0;
        }
        return ticket.getOpTime();
    }

    /**
     * 获取离线取号为0的最后一条数据取号时间
     */
    public long getLastTicketTakeTime(String entityId) {
        // Newest take time among tickets not taken offline; returns 0 when there is none.
        QueryBuilder<QueueTicket> qb = getDaoSession().getQueueTicketDao().queryBuilder();
        qb.where(QueueTicketDao.Properties.EntityId.eq(entityId));
        qb.where(QueueTicketDao.Properties.IsOfflineTake.eq(0));//离线取号 0默认 1离线取号
        qb.orderDesc(QueueTicketDao.Properties.TakeTime);
        qb.limit(1);
        QueueTicket ticket = qb.unique();
        if (ticket == null) {
            return 0;
        }
        return ticket.getTakeTime();
    }

    /**
     * Chooses a folder on external storage when it is mounted, or else the app cache folder, and
     * creates the folder if missing. It returns folder/key without creating that file.
     */
    public static File getDefaultDbFile(String key) {
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/2dfire/" + "FireQueue");
        } else {
            file = new File(ContextUtils.getContext().getCacheDir().getAbsolutePath() + "/");
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        StringBuffer sb = new StringBuffer();
        sb.append(file.getPath()).append(File.separator).append(key);
        return new File(sb.toString());
    }

}
