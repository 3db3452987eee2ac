/*
 * Holds a JSON reply as a result code, a nested ResultData and a text message, filled by Gson or
 * the setters and read back through the getters.
 */
package com.callarix.android.cast.BoBMedia.models.HelloMessageResponse;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response implements Serializable {
	
	/**
	 * Kept fixed so Java serialization of stored instances stays compatible across rebuilds.
	 */
	private static final long serialVersionUID = 2934941799076862138L;
	
	/**
	 * Boxed Integer, so a reply without this key leaves it null rather than zero.
	 */
	@Expose
	@SerializedName("resultCode")
	private Integer resultCode;
	
	@Expose
	@SerializedName("resultData")
	private ResultData resultData;
	
	@Expose
	@SerializedName("resultText")
	private String resultText;
	
	public Integer getResultCode() {
		return resultCode;
	}
	
	public ResultData getResultData() {
		return resultData;
	}
	
	public String getResultText() {
		return resultText;
	}
	
	public void setResultCode(Integer resultCode) {
		this.resultCode = resultCode;
	}
	
	public void setResultData(ResultData resultData) {
		this.resultData = resultData;
	}
	
	public void setResultText(String resultText) {
		this.resultText = resultText;
	}
}
