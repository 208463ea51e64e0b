/*
 * Runs a bound Android service that announces this device's IPv4 address and entity id over UDP,
 * and keeps two servers alive for peer devices: a TCP message server on port 17001 and a UDP
 * listener on port 17003. initSocket on the returned binder posts two monitor Runnables to a
 * Handler on the calling thread. Each monitor re-posts itself every 10 seconds and starts a worker
 * thread to (re)start its server when that server is absent or closed. stopSocketServer sets
 * socketServerStopped under the service's monitor, so worker threads discard any server they
 * finish building after a stop. When the customer-ticket preference is on and the app is not the
 * second view, sending is skipped and the pending monitor runs are removed.
 */
package com.elnolin.firequeue.service.udpservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.SPUtils;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.apache.commons.lang3.StringUtils;
import org.xsocket.connection.IServer;
import org.xsocket.connection.IServerListener;
import org.xsocket.connection.Server;

public class FireCallMonitorService extends Service {

    private UdpServer udpServer;
    private UdpSender udpSender;
    private SocketServerHandler socketServerHanlder;
    private IServer iServer;
    private Handler handler;
    private FireCallBinder.SocketServerMonitor socketServerMonitor;
    private FireCallBinder.UdpServerMonitor udpServerMonitor;
    /**
     * stopSocketServer sets this true and initSocket resets it to false. Worker threads read it
     * inside synchronized blocks before they publish a new server.
     */
    private volatile boolean socketServerStopped;

    @Override
    public IBinder onBind(Intent intent) {
        // FireCallBinder is an inner class, so each new binder shares this service's servers,
        // handler and monitors.
        return new FireCallBinder();
    }

    /**
     * Returns true only when the preference is true and the app is not the second view. As a side
     * effect it removes both monitors' pending runs. The monitors also return before re-posting in
     * that case, so their 10-second loops end until initSocket is called again.
     */
    private boolean isCusTomerTicket(){//判断是否是第二屏点餐取号
        boolean isCusTomerTake = (boolean) SPUtils.get(ContextUtils.getContext(), "isCustomerTakeTicket", false);
        if(isCusTomerTake && !FireQueueApplication.getInstance().isSecondView()){ // 如果定置点餐取号 并且主屏
            if(handler!=null && socketServerMonitor!=null){
                handler.removeCallbacks(socketServerMonitor); // 移除 启动消息服务器 任务
            }
            if(handler!=null && udpServerMonitor!=null){
                handler.removeCallbacks(udpServerMonitor); // 移除 启动udp服务器 任务
            }
        }
        return isCusTomerTake && !FireQueueApplication.getInstance().isSecondView() ;
    }

    public class FireCallBinder extends Binder implements UdpServer.OnSendServerIpListener {

        /**
         * 初始化udp发送 消息服务器(socket)的监听线程
         */
        public void initSocket() {
            // Reset so that a start after an earlier stop can publish servers again.
            socketServerStopped = false;
            // new Handler() binds to the calling thread's Looper, so initSocket must run on a
            // thread that has one. Both monitors then run on that thread.
            handler = new Handler();
            //socket服务器消息处理
            if (socketServerHanlder == null) {
                // The handler is created once and kept, so its connection set and write thread
                // persist across later initSocket calls.
                socketServerHanlder = new SocketServerHandler();
            }
            //开启socket服务器监听线程
            socketServerMonitor = new SocketServerMonitor(socketServerHanlder);
            handler.post(socketServerMonitor);
            //开启udp监听线程
            udpServerMonitor = new UdpServerMonitor();
            handler.post(udpServerMonitor);
            // 需要立即先发送一次
            sendIp();
        }

        @Override
        public void onSendServerIp() {
            sendIp();
        }

        /**
         * 向广播地址发送本机ip 让apad那边会获取到
         */
        public void sendIp() {
            if(isCusTomerTicket()){//如果设置为定制点餐取号 则不执行sendip 直接返回
                return;
            }
            // A blank entity id counts as logged out, and nothing is sent.
            if(!isLogin()){
                return;
            }
            String ip = getLocalIp();
            if (TextUtils.isEmpty(ip)) {
                return;
            }
            //创建发送广播的类
            if (udpSender == null) {
                // The sender is built once with the broadcast address computed now. Later address
                // changes do not reach it.
                udpSender = new UdpSender(getBroadcastIp());
            }
            //runnable中发送
            udpSender.sendServerIp(ip, getEntityId());
        }

        /**
         * @param message 消息内容
         */
        public void sendMessage(final String message) {//发送消息给apad
            if(isCusTomerTicket()){//如果设置为定制点餐取号 则不执行sendMessage 直接返回
                return;
            }
            if(!isLogin()){
                return;
            }
            //发送通过注册后安卓设备连接上来的socket通道
            if (socketServerHanlder != null) {
                socketServerHanlder.send(message);
            }
        }

        /**
         * 获取本地IP地址
         *
         */
        private String getLocalIp() {
            // Returns the first non-loopback IPv4 address in interface enumeration order. Returns
            // "" if there is none or if any exception is thrown, for example a
            // NullPointerException when no interfaces are reported.
            try {
                Enumeration<NetworkInterface> enumeration = NetworkInterface
                        .getNetworkInterfaces();
                while (enumeration.hasMoreElements()) {
                    NetworkInterface nif = enumeration.nextElement();
                    Enumeration<InetAddress> inetAddresses = nif.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        if (!inetAddress.isLoopbackAddress()
                                && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * 获取广播地址
         *
         */
        private String getBroadcastIp() {
            // A configured setting takes priority over the derived address.
            String broadcast = AppConstants.setting("firequeue.pad.broadcast", null);
            if (broadcast != null) {
                return broadcast;
            }
            String ip = getLocalIp();
            int end = ip.lastIndexOf(".");
            if (end < 0) {
                return "255.255.255.255";
            }
            return ip.substring(0, end + 1) + "255";
        }

        private boolean isLogin(){
            // isBlank is true for null, empty and whitespace-only ids.
            return !StringUtils.isBlank(getEntityId());
        }

        private String getEntityId(){
            return FireQueueApplication.getInstance().getEntityId();
        }

        public void stop() {
            stopSocketServer();
        }

        class UdpServerMonitor implements Runnable {//运行在线程中的udp服务器的任务

            @Override
            public void run() {
                if(isCusTomerTicket()){//如果设置为定制点餐取号 则不执行udpservermonitors 直接返回
                    return;
                }
                // The server is started on its own thread because initAndStart blocks in its
                // receive loop.
                if (udpServer == null) {//如果udp服务器不存在
                    new Thread(new Runnable() {//启动udp服务器
                        @Override
                        public void run() {
                            UdpServer server = new UdpServer(FireCallBinder.this);
                            // 与消息服务器相同：已停止时不再启动
                            synchronized (FireCallMonitorService.this) {
                                if (socketServerStopped) {
                                    return;
                                }
                                udpServer = server;
                            }
                            server.initAndStart();
                        }
                    }).start();
                } else
                    if(!udpServer.isConnect()) {//udp检测到udp服务器存在，但是未打开
                        Log.d("UdpServerMonitor", "udp服务器断开,正在重新启动...");
                        // A stop may clear the field before this thread runs, so it keeps its own
                        // reference.
                        final UdpServer server = udpServer;
                        new Thread(new Runnable() {//重启udp服务器
                            @Override
                            public void run() {
                                server.initAndStart();
                            }
                        }).start();
                    }
                // Reached only when the customer-ticket check passed, so that check alone ends the
                // loop.
                handler.postDelayed(this, 1000 * 10);//10秒后继续执行此线程任务
            }
        }

        class SocketServerMonitor implements Runnable {//监控消息服务器的类 运行在线程中的任务

            SocketServerHandler serverHandler;

            public SocketServerMonitor(SocketServerHandler serverHandler) {
                this.serverHandler = serverHandler;
            }

            @Override
            public void run() {
                if(isCusTomerTicket()){//如果设置为定制点餐取号 则不执行socketservermonitor 直接返回
                    return;
                }
                if (iServer == null || !iServer.isOpen()) {//如果socket服务器不存在或者没有打开
                    new Thread(new Runnable() {//开启socket服务器
                        @Override
                        public void run() {
                            try {
                                // Binding the port can throw IOException, for example when the
                                // port is busy. The error is logged and the next 10-second run
                                // tries again.
                                IServer server = new Server(IQueueMessage.SOCKET_MESSAGE_PORT, serverHandler);
                                server.start();
                                synchronized (FireCallMonitorService.this) {
                                    if (socketServerStopped) {
                                        // The server was started after a stop, so it is closed
                                        // rather than kept.
                                        server.close();
                                        return;
                                    }
                                    iServer = server;
                                }
                                server.addListener(new IServerListener() {
                                    @Override
                                    public void onInit() {
                                        Log.d("SocketServerMonitor", "消息服务器初始化...");
                                    }

                                    @Override
                                    public void onDestroy() throws IOException {
                                        Log.d("SocketServerMonitor", "消息服务器onDestroy...");
                                    }
                                });
                                Log.d("SocketServerMonitor", "启动/重启消息服务器成功");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                handler.postDelayed(this, 1000 * 10);//10秒后继续执行此线程任务
            }
        }
    }

    /**
     * 解除服务时，清掉线程任务任务,
     */
    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding tears down both servers and both monitor loops, just as onDestroy does.
        stopSocketServer();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        stopSocketServer();
        super.onDestroy();
    }

    /**
     * 关闭所有开启的服务器，并停止所有服务器监听任务
     */
    private synchronized void stopSocketServer() {
        try {
            // Set first and under the service's monitor, so a worker that has not yet published
            // its server sees the flag and drops that server.
            socketServerStopped = true;
            if (iServer != null) {
                iServer.close();
                iServer = null;
            }
            if (udpServer != null) {
                udpServer.close();
                udpServer = null;
            }
            if (handler != null) {
                // handler and both monitors are assigned together in initSocket, so both monitors
                // are non-null whenever handler is.
                handler.removeCallbacks(socketServerMonitor);
                handler.removeCallbacks(udpServerMonitor);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
