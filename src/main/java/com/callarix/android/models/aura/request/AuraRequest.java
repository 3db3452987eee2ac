/*
 * Holds the values of one request as a plain mutable object. The nine-argument constructor fills
 * every field at once, or the no-argument constructor leaves them at Java defaults for the setters
 * to fill one by one. Nothing is checked, so any String or the Action may be null, and each getter
 * returns the field as stored.
 */
package com.callarix.android.models.aura.request;

import com.callarix.android.models.aura.Action;

public class AuraRequest {
	private int typeOfRequest;
	private String appPosition; 
	/**
	 * Held by reference, so later changes to the passed Action show through
	 * getSuggestionBotResponse.
	 */
	private Action suggestionBotResponse;
	private boolean isTextFromKeyboard;
	private String userText;
	private String typeOfMessageToAura;
	private String ucid;
	private boolean vod;
	private String promo;
	
	/**
	 * Assigns the arguments in order without validation; the compiler checks only types, so
	 * swapping two of the String arguments or the two booleans goes unnoticed.
	 */
	public AuraRequest(int typeOfRequest, String appPosition,
			Action suggestionBotResponse, boolean isTextFromKeyboard,
			String userText, String typeOfMessageToAura, String ucid,
			boolean vod, String promo) {
		super();
		this.typeOfRequest = typeOfRequest;
		this.appPosition = appPosition;
		this.suggestionBotResponse = suggestionBotResponse;
		this.isTextFromKeyboard = isTextFromKeyboard;
		this.userText = userText;
		this.typeOfMessageToAura = typeOfMessageToAura;
		this.ucid = ucid;
		this.vod = vod;
		this.promo = promo;
	}

	public String getAppPosition() {
		return appPosition;
	}

	public String getPromo() {
		return promo;
	}

	public Action getSuggestionBotResponse() {
		return suggestionBotResponse;
	}

	public String getTypeOfMessageToAura() {
		return typeOfMessageToAura;
	}

	public int getTypeOfRequest() {
		return typeOfRequest;
	}

	public String getUcid() {
		return ucid;
	}

	public String getUserText() {
		return userText;
	}

	/**
	 * By JavaBeans naming, this getter and setTextFromKeyboard form a property called
	 * textFromKeyboard.
	 */
	public boolean isTextFromKeyboard() {
		return isTextFromKeyboard;
	}

	public boolean isVod() {
		return vod;
	}

	public void setAppPosition(String appPosition) {
		this.appPosition = appPosition;
	}

	public void setPromo(String promo) {
		this.promo = promo;
	}

	public void setSuggestionBotResponse(Action suggestionBotResponse) {
		this.suggestionBotResponse = suggestionBotResponse;
	}

	public void setTextFromKeyboard(boolean isTextFromKeyboard) {
		this.isTextFromKeyboard = isTextFromKeyboard;
	}

	public void setTypeOfMessageToAura(String typeOfMessageToAura) {
		this.typeOfMessageToAura = typeOfMessageToAura;
	}

	public void setTypeOfRequest(int typeOfRequest) {
		this.typeOfRequest = typeOfRequest;
	}

	public void setUcid(String ucid) {
		this.ucid = ucid;
	}

	public void setUserText(String userText) {
		this.userText = userText;
	}

	public void setVod(boolean vod) {
		this.vod = vod;
	}
	
	/**
	 * Leaves typeOfRequest at 0, both booleans false and every reference null until the setters
	 * run.
	 */
	public AuraRequest() {
		super();
	}

}
