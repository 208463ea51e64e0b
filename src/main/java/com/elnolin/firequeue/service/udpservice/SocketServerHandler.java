/*
 * Handles the TCP message server's connection events and fans outgoing text out to every open
 * client. send only enqueues. A dedicated write thread takes each message, snapshots the
 * connection set under the lock, appends the CRLF delimiter and writes to each open connection
 * outside the lock. A daemon Timer enqueues a heartbeat every 20 seconds, and onData answers three
 * request strings with JSON built from the database and the application's account state. destroy
 * interrupts the writer and cancels the timer; a later send recreates both.
 */
package com.elnolin.firequeue.service.udpservice;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.LoginStatusVo;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.entity.socketmessage.UDPCallModeDO;
import com.elnolin.firequeue.entity.socketmessage.UDPFireQueueDo;
import com.elnolin.firequeue.entity.socketmessage.UDPSocketMessageDO;
import com.elnolin.firequeue.utils.AppUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.EmptyUtils;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.StringUtils;
import org.xsocket.IDestroyable;
import org.xsocket.connection.IConnectHandler;
import org.xsocket.connection.IDataHandler;
import org.xsocket.connection.IDisconnectHandler;
import org.xsocket.connection.INonBlockingConnection;

public class SocketServerHandler  implements IDataHandler,IConnectHandler,IDisconnectHandler,IDestroyable,ISocketSender {
    private final String TAG = "SocketServerHandler";

    private Thread writeThread;
    /**
     * Guards connections, a HashSet touched by xSocket callbacks, the write thread and destroy.
     */
    private Lock lock = new ReentrantLock();
    /**
     * An unbounded LinkedBlockingQueue, so offer in send fails only at Integer.MAX_VALUE entries.
     */
    private BlockingQueue<String> messageQueue = null;
    private Set<INonBlockingConnection> connections = null;
    private Timer timer = null;

    public SocketServerHandler() {
        messageQueue = new LinkedBlockingQueue<>();
        connections = new HashSet<>();
        initWriteThread();
        initHeartTimer();
    }

    private void initWriteThread(){
        writeThread = new Thread(new Runnable() {

            public void run() {
                while (true) {
                    String message = null;
                    try {
                        // Blocks until a message arrives. The interrupt from destroy ends the
                        // loop.
                        message = messageQueue.take();
                    } catch (InterruptedException e) {
                        break;
                    }
                    List<INonBlockingConnection> targetConnections = new ArrayList<>();

                    lock.lock();
                    try {
                        if (connections.isEmpty()) {
                            // The finally block still unlocks. A message taken while no client is
                            // connected is discarded, not kept for later clients.
                            continue;
                        }

                        // Copied so that the slow socket writes happen outside the lock and do not
                        // hold up onConnect or onDisconnect.
                        targetConnections.addAll(connections);

                    } finally {
                        lock.unlock();
                    }

                    if (message != null) {
                        // The same delimiter onData reads by, so peers can split the stream into
                        // messages.
                        message = message + IQueueMessage.SPLIT; // 分割符号
                        for (INonBlockingConnection connection : targetConnections) {
                            try {
                                if (connection.isOpen()) {
                                    Log.d(TAG, "客户端信息:" + connection);
                                    connection.write(message);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            }
        });
        writeThread.start();
    }

    private void initHeartTimer(){
        // A daemon timer, so it does not keep the process alive.
        timer = new Timer(TAG, true);
        // The first heartbeat comes 20 seconds after creation and then every 20 seconds.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                send(IQueueMessage.MESSAGE_HEART);
            }
        }, 1000 * 20, 1000 * 20);
    }

    @Override
    public boolean onData(INonBlockingConnection nonBlockingConnection) throws IOException, BufferUnderflowException {
        Log.d(TAG, "====================================================================");
        Log.d(TAG, "|收到客户端消息，客户端信息："+nonBlockingConnection);
        // Reads one CRLF-terminated request per call, trimmed; onData declares
        // BufferUnderflowException for the case where no full line is available.
        String messageDO = nonBlockingConnection.readStringByDelimiter(IQueueMessage.SPLIT).trim();
        if (StringUtils.isBlank(messageDO)) {
            return true;
        }
        Log.d(TAG, "|收到火叫号发送的消息体："+messageDO);
        // Replies go through send, which writes to every connection, not only to the requester.
        // Unknown requests get no reply.
        switch (messageDO){
            case IQueueMessage.MESSAGE_GET_QUEUESEAT_LIST:
                //初始化socket通道后发消息获取桌位列表.
                Log.d(TAG, "|将要发送桌位类型");
                List<SeatType> seatTypeAll = DBManager.getInstance().getSeatTypeAll(FireQueueApplication.getInstance().getEntityId());
                List<SeatTypeDO> seatTypeToSend = new ArrayList<>();
                // Each seat type is converted and, when that type has a latest ticket, tagged with
                // that ticket's code.
                for(int i=0; i<seatTypeAll.size(); i++){
                    SeatTypeDO seatTypeDO = SeatTypeDO.convertToCall( seatTypeAll.get(i) );
                    QueueTicket queueTicket = DBManager.getInstance().getLatestQueueTicketBySeatTypeCode(FireQueueApplication.getInstance().getEntityId(), seatTypeDO.getSeatTypeCode());
                    if(queueTicket!=null){
                        seatTypeDO.setLastQueueNo(queueTicket.getCode());
                    }
                    seatTypeToSend.add(seatTypeDO);
                }
                // With no seat types, no reply is sent.
                if(EmptyUtils.isNotEmpty(seatTypeToSend)){
                    // serializeNulls keeps null fields in the JSON as explicit nulls.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    String json = gson.toJson(seatTypeToSend, new TypeToken<List<SeatTypeDO>>(){}.getType());
                    send(UDPSocketMessageDO.socketMessage2JsonStr(json, IQueueMessage.MSG_TYPE_QUEUESEAT_LIST));
                }
                break;

            case IQueueMessage.MESSAGE_GET_MODE:
                Log.d(TAG, "|将要发送联网模式");
                UDPCallModeDO mode  = new UDPCallModeDO();
                // Offline maps to 1 and online to 0.
                mode.setMode(FireQueueApplication.getInstance().isOffline()?1:0);
                send(UDPSocketMessageDO.socketMessage2JsonStr(mode.toString(), IQueueMessage.MSG_TYPE_CONNECT_MODE));
                break;

            case IQueueMessage.MESSAGE_GET_LOGIN_STATUS:
                Log.d(TAG, "|将要发送登录状态");
                LoginStatusVo vo = new LoginStatusVo();
                vo.setEntityId(FireQueueApplication.getInstance().getAccountInfo().getEntityId());
                vo.setShopName(FireQueueApplication.getInstance().getAccountInfo().getShopName());
                vo.setSessionId(FireQueueApplication.getInstance().getAccountInfo().getToken());
                vo.setMemberId(FireQueueApplication.getInstance().getAccountInfo().getMemberId());
                send(UDPSocketMessageDO.socketMessage2JsonStr(vo.toString(), IQueueMessage.MSG_TYPE_LOGIN_STATUS));
                break;
            default:
                break;
        }
        Log.d(TAG, "====================================================================");

        return true;
    }


    /**
     * Because send broadcasts, every connected client receives the version again whenever any
     * client connects.
     */
    private void sendFireQueueData(){//发送android端版本号信息
        UDPFireQueueDo udpFireQueueDo = new UDPFireQueueDo();
        int versionCode = AppUtils.getAppVersionCode(ContextUtils.getContext());
        udpFireQueueDo.setVersionCode(versionCode);
        send(UDPSocketMessageDO.socketMessage2JsonStr(udpFireQueueDo.toString(), IQueueMessage.MSG_TYPE_FIRE_QUEUE));

    }


    @Override
    public boolean onConnect(INonBlockingConnection nonBlockingConnection) throws IOException, BufferUnderflowException {
        Log.d(TAG, "消息服务器，客户端连接上来了.onConnect" + nonBlockingConnection);
        lock.lock();
        try {
            // Added before the version is enqueued, so the writer's snapshot already includes this
            // client.
            connections.add(nonBlockingConnection);
        } finally {
            lock.unlock();
        }
        //当客户端连接上  发送版本号信息
        sendFireQueueData();
        return true;
    }

    @Override
    public boolean onDisconnect(INonBlockingConnection nonBlockingConnection) throws IOException {
        Log.d(TAG, "消息服务器，客户端断开连接.onDisconnect");
        lock.lock();
        try {
            connections.remove(nonBlockingConnection);
        } finally {
            lock.unlock();
        }
        return true;
    }

    @Override
    public void destroy() {
        Log.d(TAG, "消息服务器，destroy");
        if(writeThread!=null){
            // Ends the writer's blocking take.
            writeThread.interrupt();
        }
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        if(messageQueue != null){
            // Pending messages are discarded, not delivered.
            messageQueue.clear();
        }
        if(connections != null){
            lock.lock();
            try {
                connections.clear();
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public synchronized void send(String content) {
        // Revives a write thread that is dead after destroy's interrupt, and a timer that destroy
        // set to null. So any send after destroy restarts both.
        if(writeThread == null || (!writeThread.isAlive())){
            initWriteThread();
        }
        if(timer == null) {
            initHeartTimer();
        }
        if (content != null) {
            // 消息可能含登录令牌，只记录长度
            Log.d("SocketServerHandler", "|向火叫号发送消息，长度：" + content.length());
            // Clears the whole queue only if it is full.
            if (!messageQueue.offer(content)) {
                messageQueue.clear();
            }
        }
    }
}
