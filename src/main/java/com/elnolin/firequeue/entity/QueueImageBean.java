/*
 * An image entry: a title, an image path and a default-QR flag.
 */
package com.elnolin.firequeue.entity;

public class QueueImageBean {
    public String title;
    public String imgPath;
    public boolean useDefaultQr;
}
