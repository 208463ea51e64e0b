/*
 * Builds one DAO per entity table on a shared Database, and gives each DAO its own copy of the
 * master's config so identity scope is set per session. The constructor first clones and scopes
 * every config, then creates the DAOs, then registers each one under its entity class. That
 * registration lets the base session's generic methods route an entity to its DAO. The getters
 * return those same instances for the session's whole life.
 */
package com.elnolin.firequeue.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.elnolin.firequeue.entity.local.OprationRecord;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.entity.local.ShopStatus;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig oprationRecordDaoConfig;
    private final DaoConfig queueTicketDaoConfig;
    private final DaoConfig seatTypeDaoConfig;
    private final DaoConfig shopStatusDaoConfig;

    private final OprationRecordDao oprationRecordDao;
    private final QueueTicketDao queueTicketDao;
    private final SeatTypeDao seatTypeDao;
    private final ShopStatusDao shopStatusDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() keeps the scope set on the next line off the master's shared config, which other
        // sessions also copy. get() yields null for a class that was never registered in
        // DaoMaster, and the clone call then throws a NullPointerException.
        oprationRecordDaoConfig = daoConfigMap.get(OprationRecordDao.class).clone();
        oprationRecordDaoConfig.initIdentityScope(type);

        queueTicketDaoConfig = daoConfigMap.get(QueueTicketDao.class).clone();
        queueTicketDaoConfig.initIdentityScope(type);

        seatTypeDaoConfig = daoConfigMap.get(SeatTypeDao.class).clone();
        seatTypeDaoConfig.initIdentityScope(type);

        shopStatusDaoConfig = daoConfigMap.get(ShopStatusDao.class).clone();
        shopStatusDaoConfig.initIdentityScope(type);

        // DAOs are created only after all configs are scoped, and each holds a back-reference to
        // this session.
        oprationRecordDao = new OprationRecordDao(oprationRecordDaoConfig, this);
        queueTicketDao = new QueueTicketDao(queueTicketDaoConfig, this);
        seatTypeDao = new SeatTypeDao(seatTypeDaoConfig, this);
        shopStatusDao = new ShopStatusDao(shopStatusDaoConfig, this);

        // Maps each entity class to its DAO, so that insert, load or delete calls made on the
        // session reach the right table.
        registerDao(OprationRecord.class, oprationRecordDao);
        registerDao(QueueTicket.class, queueTicketDao);
        registerDao(SeatType.class, seatTypeDao);
        registerDao(ShopStatus.class, shopStatusDao);
    }
    
    public OprationRecordDao getOprationRecordDao() {
        return oprationRecordDao;
    }

    public QueueTicketDao getQueueTicketDao() {
        return queueTicketDao;
    }

    public SeatTypeDao getSeatTypeDao() {
        return seatTypeDao;
    }

    public ShopStatusDao getShopStatusDao() {
        return shopStatusDao;
    }

}
