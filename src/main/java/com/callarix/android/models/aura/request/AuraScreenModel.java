/*
 * Groups eleven values as a mutable bean with no constructor of its own, so instances start from
 * the implicit no-argument constructor and are filled through setters. Each getter returns exactly
 * what was last set, with no checks or conversion.
 */
package com.callarix.android.models.aura.request;

public class AuraScreenModel {
	
	private String episode;
	private String id;
	private boolean isVod;
	private String mne;
	private String pg;
	private String promo;
	/**
	 * As a primitive int this defaults to 0, so an unset resume time cannot be told apart from one
	 * set to 0.
	 */
	private int resumeTime;
	private String season;
	private String taste;
	private String type;
	private String ucid;
	
	public String getEpisode() {
		return episode;
	}
	public String getId() {
		return id;
	}
	public String getMne() {
		return mne;
	}
	public String getPg() {
		return pg;
	}
	public String getPromo() {
		return promo;
	}
	public int getResumeTime() {
		return resumeTime;
	}
	public String getSeason() {
		return season;
	}
	public String getTaste() {
		return taste;
	}
	public String getType() {
		return type;
	}
	public String getUcid() {
		return ucid;
	}
	/**
	 * Under JavaBeans naming, the isVod field is exposed through this getter and setVod as a
	 * property named vod.
	 */
	public boolean isVod() {
		return isVod;
	}
	public void setEpisode(String episode) {
		this.episode = episode;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMne(String mne) {
		this.mne = mne;
	}
	public void setPg(String pg) {
		this.pg = pg;
	}
	public void setPromo(String promo) {
		this.promo = promo;
	}
	public void setResumeTime(int resumeTime) {
		this.resumeTime = resumeTime;
	}
	public void setSeason(String season) {
		this.season = season;
	}
	public void setTaste(String taste) {
		this.taste = taste;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUcid(String ucid) {
		this.ucid = ucid;
	}
	public void setVod(boolean isVod) {
		this.isVod = isVod;
	}
	
}
