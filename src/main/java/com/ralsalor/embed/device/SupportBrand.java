/*
 * Runtime-visible class annotation listing brand strings that CashTerminal matches against the
 * device brand and manufacturer.
 */
package com.ralsalor.embed.device;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 支持声明注解
 *
 * @see SupportModel
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SupportBrand {
    String[] value();
}
