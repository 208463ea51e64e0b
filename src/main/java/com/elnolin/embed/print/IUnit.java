package com.elnolin.embed.print;

/**
 * 打印元子接口
 */
public interface IUnit extends IPrint {

}
