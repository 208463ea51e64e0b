/*
 * Describes a file resource with two ids, a picture URL, a creation time, a photo file name, a
 * local image path, a download URL and a selection flag. It only stores values and has no logic.
 */
package com.elnolin.firequeue.entity;

public class FileResVo extends BaseDO {
	private String id;
	private String file_res_id;
	private String pic_url;
	private long createTime;
	private String photoFileName;

	private String imgPath;

	/**
	 * 下载文件
	 */
	private String downloadUrl;

	/**
	 * Starts as false and is read by isSelected and written by setSelected.
	 */
	private boolean isSelected;

	public String getFile_res_id() {
		return file_res_id;
	}

	public void setFile_res_id(String file_res_id) {
		this.file_res_id = file_res_id;

	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public String getPhotoFileName() {
		return photoFileName;
	}

	public void setPhotoFileName(String photoFileName) {
		this.photoFileName = photoFileName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * getPicUrl and setPicUrl read and write pic_url, so the accessor names differ from the field
	 * name.
	 */
	public String getPicUrl() {
		return pic_url;
	}

	public void setPicUrl(String pic_url) {
		this.pic_url = pic_url;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
