/*
 * Runtime-visible class annotation listing model names matched case-insensitively against
 * Build.MODEL; leaving it off accepts every model.
 */
package com.ralsalor.embed.device;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 支持声明注解
 *
 * @see SupportBrand
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SupportModel {
    String[] value();
}
