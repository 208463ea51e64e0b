/*
 * A serializable holder for a help screen's title, its help items and an optional video URL; the
 * two-argument constructor leaves the URL null.
 */
package com.alnotra.common;

import java.io.Serializable;

public class HelpVO implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private final String title;
	private final HelpItem[] helpItems;

	private final String videoUrl;

	public HelpVO(String title, HelpItem[] helpItems){
		this.title = title;
		this.helpItems = helpItems;
		this.videoUrl = null;
	}

	public HelpVO(String title, HelpItem[] helpItems, String videoUrl){
		this.title = title;
		this.helpItems = helpItems;
		this.videoUrl = videoUrl;
	}
	
	public String getTitle(){
		return this.title;
	}
	
	/**
	 * Returns the stored array itself, so changes made to it are seen through this object.
	 */
	public HelpItem[] getHelpItems(){
		return this.helpItems;
	}

	public String getVideoUrl() {
		return videoUrl;
	}
}
