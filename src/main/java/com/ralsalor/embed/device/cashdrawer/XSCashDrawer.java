/*
 * Cash drawer driven by GPIO pin 234: after the base USB path it raises the pin to 1, and a
 * main-looper Handler lowers it to 0 one second later, giving a single pulse. The constructor
 * prepares the pin through a reflective wrapper around a platform Gpio class. Status is always -1.
 */
package com.ralsalor.embed.device.cashdrawer;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public class XSCashDrawer extends CashDrawer {
    private Handler       handler       = new Handler(Looper.getMainLooper());
    /**
     * True while a pulse is in progress; only the caller that flips it from false to true starts
     * one.
     */
    private AtomicBoolean atomicBoolean = new AtomicBoolean();
    private Gpio gpio;

    public XSCashDrawer() {
        gpio = new Gpio();
        gpio.init(234);
    }

    @Override
    public void openDrawer() {
        super.openDrawer();
        // A call during the 1000 ms pulse skips the GPIO step, though super.openDrawer has already
        // run, so the base USB command is still sent.
        if (atomicBoolean.compareAndSet(false, true)) {
            gpio.set(234, 1);
            // Runs on the main thread whatever thread called openDrawer; clearing the flag after
            // lowering the pin lets the next call start a new pulse.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gpio.set(234, 0);
                    atomicBoolean.set(false);
                }
            }, 1000);
        }
    }

    @Override
    public int getDrawerStatus() {
        return -1;
    }

    /**
     * Reflection wrapper: if the class or a method cannot be found, init logs the error and the
     * unset Method fields make get and set return -1.
     */
    private static class Gpio {
        private Class<?>           gpioClass;
        private Method             init     = null;
        private Method             setValue = null;
        private Method             setDirection = null;
        private Method             getValue = null;
        private Object             obj      = null;

        void init(int pin) {
            try {
                gpioClass = Class.forName("com.android.Gpio");
                obj = gpioClass.newInstance();
                setValue = gpioClass.getMethod("setValue", int.class, int.class);
                getValue = gpioClass.getMethod("getValue", int.class);
                init = gpioClass.getMethod("init", int.class);
                init.invoke(obj, pin);
                setDirection = gpioClass.getMethod("setDirection", int.class, int.class);
                setDirection.invoke(obj, pin, 1);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int get(int pin) {
            if (getValue != null) {
                try {
                    return (int) getValue.invoke(obj, pin);
                } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }

        int set(int pin, int status) {
            if (setValue != null) {
                try {
                    return (int) setValue.invoke(obj, pin, status);
                } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }
    }
}
