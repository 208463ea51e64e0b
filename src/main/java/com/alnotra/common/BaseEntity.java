/*
 * Abstract entity base that adds only a serialVersionUID to BaseDiff.
 */
package com.alnotra.common;

/**
 * 公用的基类
 */
public abstract class BaseEntity extends BaseDiff {
	private static final long serialVersionUID = 1L;

}
