/*
 * Holds an environment description, a url plus three mqtt values. The fields are public and also
 * have getters and setters, so callers can read or change them either way.
 */
package com.elnolin.firequeue.entity;

public class EnvirDO extends BaseDO {
	public String url;
	public String mqtt_cid;
	public String mqtt_broke;
	public String mqtt_topic;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMqtt_cid() {
		return mqtt_cid;
	}

	public void setMqtt_cid(String mqtt_cid) {
		this.mqtt_cid = mqtt_cid;
	}

	public String getMqtt_broke() {
		return mqtt_broke;
	}

	public void setMqtt_broke(String mqtt_broke) {
		this.mqtt_broke = mqtt_broke;
	}

	public String getMqtt_topic() {
		return mqtt_topic;
	}

	public void setMqtt_topic(String mqtt_topic) {
		this.mqtt_topic = mqtt_topic;
	}

}
