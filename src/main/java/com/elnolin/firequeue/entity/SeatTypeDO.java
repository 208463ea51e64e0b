/*
 * Represents one table type for the queue screens, built from a locally stored SeatType record.
 * Both static converters copy the record's fields and add the live count of waiting tickets from
 * DBManager. convertToCall also replaces the current queue number with the code of the earliest
 * waiting ticket in the shop's current batch. getChgedSeatTypeName and getMaxPeople then read the
 * copied name, party-size range and isLimit flag to build display text and an upper bound, and
 * isLimit equal to 1 means the type has no upper limit.
 */
package com.elnolin.firequeue.entity;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.db.QueueTicketDao;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.EmptyUtils;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 桌位类型 实体类
 *
 */
public class SeatTypeDO extends BaseDO {

	private String id;
	private String entityId;
	private String seatTypeCode;
	private String seatTypeName;
	/**
	 * Kept as text; both converters fill it with String.valueOf of the waiting count for this shop
	 * and type code.
	 */
	private String seatQueueCount;
	//当前叫号号码
	private int currentSequenceNum;
	//当前叫号queueno
	private String currentQueueNo;
	/**
	 * 当前叫号queueNum字段
	 */
	private int  currentQueueNum;
	private int maxCustomerNum;
	private int minCustomerNum;
	private int sortCode;
	/**
	 * A value of 1 means there is no upper party size: getChgedSeatTypeName then prints a plus
	 * sign and getMaxPeople returns -1, while any other value uses maxCustomerNum.
	 */
	private int isLimit;
	/**
	 * Neither converter sets this, so it stays zero unless a caller sets it.
	 */
	private int freeNum;

	public String getLastQueueNo() {
		return lastQueueNo;
	}

	public void setLastQueueNo(String lastQueueNo) {
		this.lastQueueNo = lastQueueNo;
	}

	/**
	 * Package-private, and not filled by either converter.
	 */
	String lastQueueNo;

	public String getId() {return id;}

	public void setId(String id) {this.id = id;}

	public String getEntityId() {return entityId;}

	public void setEntityId(String entityId) {this.entityId = entityId;}

	public String getSeatTypeCode() {
		return seatTypeCode;
	}

	public void setSeatTypeCode(String seatTypeCode) {
		this.seatTypeCode = seatTypeCode;
	}

	public String getSeatTypeName() {
		return seatTypeName;
	}

	public void setSeatTypeName(String seatTypeName) {
		this.seatTypeName = seatTypeName;
	}

	public String getSeatQueueCount() {
		return seatQueueCount;
	}

	public void setSeatQueueCount(String seatQueueCount) {
		this.seatQueueCount = seatQueueCount;
	}

	public int getCurrentSequenceNum() {
		return currentSequenceNum;
	}

	public void setCurrentSequenceNum(int currentSequenceNum) {
		this.currentSequenceNum = currentSequenceNum;
	}

	public String getCurrentQueueNo() {
		return currentQueueNo;
	}

	public void setCurrentQueueNo(String currentQueueNo) {
		this.currentQueueNo = currentQueueNo;
	}

	public int getCurrentQueueNum() {
		return currentQueueNum;
	}

	public void setCurrentQueueNum(int currentQueueNum) {
		this.currentQueueNum = currentQueueNum;
	}

	public int getMinCustomerNum() {
		return minCustomerNum;
	}
	public void setMinCustomerNum(int minCustomerNum) {
		this.minCustomerNum = minCustomerNum;
	}

	public int getMaxCustomerNum() {
		return maxCustomerNum;
	}

	public void setMaxCustomerNum(int  maxCustomerNum) {
		this.maxCustomerNum = maxCustomerNum;
	}

	public int getSortCode() {
		return sortCode;
	}

	public void setSortCode(int sortCode) {
		this.sortCode = sortCode;
	}

	public int getIsLimit() {
		return isLimit;
	}

	public void setIsLimit(int isLimit) {
		this.isLimit = isLimit;
	}

	public int getFreeNum() {
		return freeNum;
	}

	public void setFreeNum(int freeNum) {
		this.freeNum = freeNum;
	}

	/**
	 * 转换成实例化对象
	 * @param seatTypeLocal
	 * @return
	 */
	public static SeatTypeDO convert(SeatType seatTypeLocal){
		// Copies the stored current queue number as it is, unlike convertToCall, and runs one
		// database query for the waiting count, so each call does database work.
		SeatTypeDO seatTypeDO = new SeatTypeDO();
		seatTypeDO.setId(seatTypeLocal.getId());
		seatTypeDO.setEntityId(seatTypeLocal.getEntityId());
		seatTypeDO.setSeatTypeCode(seatTypeLocal.getCode());
		seatTypeDO.setSeatTypeName(seatTypeLocal.getName());
		seatTypeDO.setCurrentSequenceNum(seatTypeLocal.getCurrentSequenceNum());
		seatTypeDO.setCurrentQueueNo(seatTypeLocal.getCurrentQueueNo());
		seatTypeDO.setCurrentQueueNum(seatTypeLocal.getCurrentQueueNum());
		seatTypeDO.setMinCustomerNum(seatTypeLocal.getMinCustomerNum());
		seatTypeDO.setMaxCustomerNum(seatTypeLocal.getMaxCustomerNum());
		seatTypeDO.setSortCode(seatTypeLocal.getSortCode());
		seatTypeDO.setSeatQueueCount(String.valueOf(DBManager.getInstance().getWaittingNumBySeatTypeCode(seatTypeLocal.getEntityId(),seatTypeLocal.getCode())));
		seatTypeDO.setIsLimit(seatTypeLocal.getIsLimit());
		return seatTypeDO;
	}

	/**
	 * 转换成实例化对象
	 * @param seatTypeLocal
	 * @return
	 */
	public static SeatTypeDO convertToCall(SeatType seatTypeLocal){
		SeatTypeDO seatTypeDO = new SeatTypeDO();
		seatTypeDO.setId(seatTypeLocal.getId());
		seatTypeDO.setEntityId(seatTypeLocal.getEntityId());
		seatTypeDO.setSeatTypeCode(seatTypeLocal.getCode());
		seatTypeDO.setSeatTypeName(seatTypeLocal.getName());
		// The shop status may come back empty; the ticket query below then gets no batch filter,
		// and tickets from any batch of this shop can match.
		ShopStatus shopStatus = DBManager.getInstance().getShopStatus(seatTypeLocal.getEntityId());

		QueryBuilder<QueueTicket> queryBuilder = DBManager.getInstance().getDaoSession().getQueueTicketDao().queryBuilder();
		queryBuilder.where(QueueTicketDao.Properties.EntityId.eq(seatTypeLocal.getEntityId()));

		if (EmptyUtils.isNotEmpty(shopStatus)){
			queryBuilder.where(QueueTicketDao.Properties.BatchNo.eq(ConvertUtils.toString(shopStatus.getCurrentBatchNo(),"")));
		}
		queryBuilder.where(QueueTicketDao.Properties.SeatTypeCode.eq(seatTypeLocal.getCode()));
		//只取状态为1的排队号，按取号时间最早的一条
		queryBuilder.where(QueueTicketDao.Properties.Status.eq(1));
		queryBuilder.orderAsc(QueueTicketDao.Properties.TakeTime);
		queryBuilder.limit(1);
		// With limit 1 at most one row comes back, and unique returns null when no waiting ticket
		// matches, which the next lines turn into an empty queue number.
		QueueTicket last = queryBuilder.unique();


		seatTypeDO.setCurrentSequenceNum(seatTypeLocal.getCurrentSequenceNum());
		// An empty string rather than null marks that nobody of this type is waiting.
		seatTypeDO.setCurrentQueueNo(last!=null?ConvertUtils.toString(last.getCode(),""):"");
		seatTypeDO.setCurrentQueueNum(seatTypeLocal.getCurrentQueueNum());
		seatTypeDO.setMinCustomerNum(seatTypeLocal.getMinCustomerNum());
		seatTypeDO.setMaxCustomerNum(seatTypeLocal.getMaxCustomerNum());
		seatTypeDO.setSortCode(seatTypeLocal.getSortCode());
		seatTypeDO.setSeatQueueCount(String.valueOf(DBManager.getInstance().getWaittingNumBySeatTypeCode(seatTypeLocal.getEntityId(),seatTypeLocal.getCode())));
		seatTypeDO.setIsLimit(seatTypeLocal.getIsLimit());
		return seatTypeDO;
	}
	/**
	 * 获取带人数范围的桌位类型名称
	 * @return
	 * 有上限时显示如：“中桌(3~6)”
	 * 不限上限时显示如：“超大桌(11+)”
	 *
	 */
	public String getChgedSeatTypeName() {
		// Only the names 小桌, 中桌, 大桌 and 超大桌 are translated, for en, zh and th; with any other
		// language code those four get no name at all, so 中桌 with min 3, max 6 and language fr
		// yields (3~6). A null name throws NullPointerException at the first equals, and a null
		// language does the same for those four names.
		String language = FireQueueApplication.getInstance().getLanguage();
		StringBuilder seatTypeBuilder = new StringBuilder();
		// With isLimit 1 the maximum is ignored: name 超大桌, min 11, isLimit 1 and language zh give
		// 超大桌(11+), while in en, 中桌 with min 3, max 6 and isLimit 0 gives Middle(3~6).
		String maxCount = getIsLimit()==1?"+":getMaxCustomerNum()+"";
		if (getSeatTypeName().equals("小桌")) {
			if (language.equals("en")) {
				seatTypeBuilder.append("Small");
			} else if (language.equals("zh")) {
				seatTypeBuilder.append(getSeatTypeName());
			}  else if (language.equals("th")) {
				seatTypeBuilder.append("โต๊ะขนาดเล็ก");
			}
		} else if (getSeatTypeName().equals("中桌")) {
			if (language.equals("en")) {
				seatTypeBuilder.append("Middle");
			} else if (language.equals("zh")) {
				seatTypeBuilder.append(getSeatTypeName());
			}  else if (language.equals("th")) {
				seatTypeBuilder.append("โต๊ะขนาดกลาง");
			}
		} else if (getSeatTypeName().equals("大桌")) {
			if (language.equals("en")) {
				seatTypeBuilder.append("Large");
			} else if (language.equals("zh")) {
				seatTypeBuilder.append(getSeatTypeName());
			}  else if (language.equals("th")) {
				seatTypeBuilder.append("โต๊ะขนาดใหญ่");
			}
		} else if (getSeatTypeName().equals("超大桌")) {
			if (language.equals("en")) {
				seatTypeBuilder.append("Extra Large");
			} else if (language.equals("zh")) {
				seatTypeBuilder.append(getSeatTypeName());
			}  else if (language.equals("th")) {
				seatTypeBuilder.append("โต๊ะขนาดใหญ่พิเศษ");
			}
		} else if (getSeatTypeName().equals("特大桌")) {
			seatTypeBuilder.append(getSeatTypeName());
		} else if (getSeatTypeName().equals("最大桌")) {
			seatTypeBuilder.append(getSeatTypeName());
		} else  {
			seatTypeBuilder.append(getSeatTypeName());
		}

		// The minimum is always appended, even when it is zero.
		seatTypeBuilder.append("(" + getMinCustomerNum());
			if (maxCount.equals("+")) {
				seatTypeBuilder.append("+)");
			} else {
				seatTypeBuilder.append("~" + maxCount + ")");
			}

		return seatTypeBuilder.toString();
	}

	/**
	 * Returns -1 as the no-limit marker when isLimit is 1, so callers must test for it before
	 * comparing a party size with the result.
	 */
	public int getMaxPeople(){
		if (getIsLimit() == 1){
			return -1;
		}
		return getMaxCustomerNum();
	}
}
