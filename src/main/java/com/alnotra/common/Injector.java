/*
 * Picks one of three injector classes from a package name, loads it by reflection and runs its
 * initComponent method, then calls inject on the host. Exceptions, including the one raised for an
 * unknown package name, are printed and swallowed.
 */
package com.alnotra.common;

import java.lang.reflect.Method;

import phone.rest.zmsoft.common.R;

public class Injector {

    private final static String SUPPLY_INJECTOR_IMPL = "elnolin.rest.supply.config.component.InjectorImpl";

    private static final String APP_INJECTOR_IMPL = "elnolin.rest.phone.openshopmodule.InjectorImpl";

    private static final String LOGIN_SAMPLE_INJECTOR_IMPL = "elnolin.rest.phone.config.component.InjectorImpl";

    private static final String SUPPLY_PACKAGE_NAME = "elnolin.rest.supply";

    private static final String APP_PACKAGE_NAME = "elnolin.rest.phone";

    private static final String LOGIN_SAMPLE_PACKAGE_NAME = "tdf.elnolin.module.login";

    /**
     * Keeps the last loaded class; a failed lookup leaves the previous one in place.
     */
    static Class<?> injectorImpl = null;

    private static void init(String injectorImplClassName) {
        try {
            injectorImpl = Class.forName(injectorImplClassName);
            // Needs an accessible no-argument constructor; if instantiation fails, the exception
            // skips initComponent entirely.
            injectorImpl.newInstance(); // this force's the InjectorImpl static initialization block to be executed
            Method initComponent = injectorImpl.getDeclaredMethod("initComponent");
            initComponent.setAccessible(true);
            // Because getMethod is used and the receiver is null, initComponent must be public,
            // static and take no parameters.
            injectorImpl.getMethod("initComponent").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void init(Object host, String packageName) {
        if (SUPPLY_PACKAGE_NAME.equals(packageName)) {
            init(SUPPLY_INJECTOR_IMPL);
        } else if (APP_PACKAGE_NAME.equals(packageName)) {
            init(APP_INJECTOR_IMPL);
        } else if (LOGIN_SAMPLE_PACKAGE_NAME.equals(packageName)) {
            init(LOGIN_SAMPLE_INJECTOR_IMPL);
        } else {
            // Thrown and caught at once, so an unknown package only prints a trace and inject
            // still runs.
            try {
                throw new RuntimeException(AppContextWrapper.getString(R.string.zg_baomingcuowu));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        inject(host);
    }

    public static void inject(Object host) {
    }
}
