/*
 * Keeps one process-wide terminal object that picks a device factory for the running hardware and
 * hands out printers, the cash drawer, the customer display and other devices. Candidate factory
 * classes sit in a static set, and init can add external ones to it. The first getInstance call
 * builds the singleton, and its constructor scans that set once. It matches the SupportBrand and
 * SupportModel annotations against the Build fields and falls back to RalsalorDeviceFactory.
 * Device lookups by tag go to the chosen factory, while printer calls go to a PrinterManager that
 * only init creates, so init must run before any printer method. onProcessDestroy closes the
 * closable devices and that manager.
 */
package com.ralsalor.embed.device;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.ralsalor.embed.device.cashdrawer.CashDrawer;
import com.ralsalor.embed.device.customerdisplay.CustomerDisplay;
import com.ralsalor.embed.device.factory.RalsalorDeviceFactory;
import com.ralsalor.embed.device.factory.HisenseDeviceFactory;
import com.ralsalor.embed.device.factory.SunmiDeviceFactory;
import com.ralsalor.embed.device.factory.XSDeviceFactory;
import com.ralsalor.embed.device.printer.Printer;
import com.ralsalor.embed.device.printer.PrinterManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CashTerminal {

    /**
     * HashSet iteration order is unspecified, so if several factories match the hardware,
     * insertion order does not decide which one wins.
     */
    private static final Set<Class<? extends Device.Factory>> FACTORIES = new HashSet<>();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CashTerminal instance;

    private PrinterManager printerManager;

    private Device.Factory deviceFactory;

    private Context mContext;

    static {
        FACTORIES.add(RalsalorDeviceFactory.class);
        FACTORIES.add(HisenseDeviceFactory.class);
        FACTORIES.add(SunmiDeviceFactory.class);
        FACTORIES.add(XSDeviceFactory.class);
    }

    /**
     * 使用内置的设备工厂初始化
     *
     * @param context 上下文,内部使用其 Application Context
     */
    public static void init(Context context) {
        init(context, null);
    }

    /**
     * 初始化,可额外注册外部的设备工厂
     *
     * @param context    上下文,内部使用其 Application Context
     * @param deviceImpl 外部实现的 {@link Device.Factory} 类集合,可为 null;
     *                   实现类需要标注 {@link SupportBrand},可选标注 {@link SupportModel}
     */
    public static void init(Context context, Set<Class<? extends Device.Factory>> deviceImpl) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        // External factories only affect selection if they are added before the singleton is first
        // built; once it exists, the constructor never runs again.
        if (deviceImpl != null && deviceImpl.size() > 0) {
            FACTORIES.addAll(deviceImpl);
        }
        // Calling init again replaces the PrinterManager but keeps the already chosen device
        // factory.
        getInstance(context).printerManager = new PrinterManager(context.getApplicationContext());
    }

    public static void onProcessDestroy(Context context) {
        if (null != instance && instance.deviceFactory != null) {
            // The factory may return null for a tag it does not support, so each device is
            // null-checked before close.
            for (String tag : Device.DEVICES_CLOSABLE) {
                Device device = instance.getDevice(tag);
                if (device != null) {
                    device.close();
                }
            }
            instance.printerManager.close();
        }
    }

    private CashTerminal(Context context) {
        // 使用 Application Context,避免内存泄露
        mContext = context.getApplicationContext();
        // 硬件标识信息
        String brand = android.os.Build.BRAND;
        String model = android.os.Build.MODEL;
        String manufacturer = android.os.Build.MANUFACTURER;

        // 遍历所有的工厂,找出支持当前设备的工厂
        Class<? extends Device.Factory> factory = null;
        Iterator<Class<? extends Device.Factory>> itor = FACTORIES.iterator();
        boolean brandSupport = false;
        boolean modelSupport = false;

        while (itor.hasNext()) {
            factory = itor.next();
            // The flags are reset for each class, so after the loop they describe only the last
            // factory examined.
            brandSupport = false;
            modelSupport = false;
            // A factory without SupportBrand leaves both flags false and can never be chosen.
            SupportBrand sb = factory.getAnnotation(SupportBrand.class);
            if (sb != null) { // 没有品牌注解的工厂跳过
                String[] brands = sb.value(); // 获取持有注解 value

                // 检查是否支持该品牌
                for (String brandval : brands) {
                    if (brandval == null) {
                        continue;
                    }
                    // 比较品牌硬件信息字段
                    if (brandval.equalsIgnoreCase(brand) || brandval.equalsIgnoreCase(manufacturer) ||
                            brand.contains(brandval)) {
                        // For example, a value "abc" matches BRAND "ABC" or MANUFACTURER "abc"
                        // ignoring case, and also BRAND "xabcx" through the case-sensitive
                        // contains.
                        brandSupport = true;
                        break;
                    }
                }
                if (!brandSupport) {
                    continue;
                }

                // 检查是否支持该型号
                SupportModel sm = factory.getAnnotation(SupportModel.class);
                // 规则一 没有注入支持型号认为支持
                if (sm == null) {
                    // The first brand-matching factory without SupportModel wins at once, without
                    // any model check.
                    modelSupport = true;
                    break;
                }
                // 比较型号信息
                String[] models = sm.value();

                for (String modelval : models) {
                    if (modelval == null) {
                        continue;
                    }
                    // 比较型号硬件信息字段
                    if (modelval.equalsIgnoreCase(model)) {
                        // The model must equal Build.MODEL ignoring case; neither manufacturer nor
                        // partial text is considered here.
                        modelSupport = true;
                        break;
                    }
                }
                // Only a brand-and-model match stops the scan; otherwise the next factory is
                // tried.
                if (modelSupport) {
                    break;
                }
            }
        }

        Device.Factory deviceFactory;
        // Because factory keeps the last examined class even when nothing matched, the flags
        // decide the outcome; an empty set leaves factory null.
        if (factory == null || !brandSupport || !modelSupport) {
            // 无法识别的终端,默认使用 ralsalor 设备
            Log.w("CashTerminal", "Can not recognize the terminal,uses ralsalor devices instead.");
            deviceFactory = new RalsalorDeviceFactory();
        } else {
            try {
                // This needs an accessible no-arg constructor. Access or instantiation failures
                // fall back to the ralsalor factory, but exceptions thrown by the constructor itself
                // propagate.
                deviceFactory = factory.newInstance();
            } catch (IllegalAccessException e) {
                // The failure is only logged, and the null result is replaced with the ralsalor
                // factory below.
                e.printStackTrace();
                deviceFactory = null;
            } catch (InstantiationException e) {
                e.printStackTrace();
                deviceFactory = null;
            }
            if (deviceFactory == null) {
                deviceFactory = new RalsalorDeviceFactory();
            }
        }
        // The chosen factory is initialised with the application context before it is stored.
        deviceFactory.init(mContext);
        setDeviceFactory(deviceFactory);
    }

    /**
     * 获取单例
     */
    public static CashTerminal getInstance(Context context) {
        if (instance == null) {
            // The null check applies only while the instance is being created; later calls may
            // pass null and still get the existing singleton.
            if (context == null) {
                throw new IllegalArgumentException("context == null");
            }
            synchronized (CashTerminal.class) {
                if (instance == null) {
                    instance = new CashTerminal(context);
                }
            }
        }
        // 单例构造完毕
        return instance;
    }

    /**
     * 设置状态回调 Handler,为 null 时忽略
     */
    public void setMsgHandler(Handler handler) {
        // A null handler leaves any previously set handler in place.
        if (handler == null) {
            return;
        }
        printerManager.setHandler(handler);
    }

    /**
     * 检查所有打印机并请求权限
     */
    public void requestPermissionForPrinters() {
        printerManager.checkPrinters();
    }

    /**
     * 请求指定打印机的权限
     */
    public void requestPermissionForPrinter(int printerId) {
        printerManager.requestPermission(printerId);
    }

    /**
     * 获取默认打印机
     */
    public Printer getPrinter() {
        // Printer id 0 is treated as the default printer.
        return getPrinter(0);
    }

    public Printer getPrinter(int printerId) {
        return printerManager.getPrinter(printerId);
    }

    /**
     * 获取打印机
     */
    public List<Printer> getPrinters(int... printerIds) {
        // .. 可变参数 int[]
        return printerManager.getPrinters(printerIds);
    }

    /**
     * 获取钱箱
     */
    public CashDrawer getCashDrawer() {
        // A null device passes through the cast unchanged; a device of another type for this tag
        // raises ClassCastException.
        return (CashDrawer) getDevice(Device.DEVICE_CASHDRAWER);
    }

    /**
     * 获取客显
     */
    public CustomerDisplay getCustomerDisplay() {
        return (CustomerDisplay) getDevice(Device.DEVICE_CUSTOMER_DISPLAY);
    }

    /**
     * 获取设备对象
     */
    public Device getDevice(String tag) {
        return deviceFactory.getDevice(tag);
    }

    /**
     * 连接串口打印机
     *
     * @param serialport  串口
     * @param serialSpeed 波特率
     */
    public int connectSerialPrinter(String serialport, int serialSpeed) {
        return printerManager.connectSerialPrinter(serialport, serialSpeed);
    }

    private void setDeviceFactory(Device.Factory factory) {
        // The constructor relies on this check, so the device factory is never null after
        // construction.
        if (factory == null) {
            throw new NullPointerException("deviceFactory is null.");
        }
        deviceFactory = factory;
    }
}
