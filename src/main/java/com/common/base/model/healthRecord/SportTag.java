/*
 * Pairs a tag's text with a flag marking it as custom, and both can be changed after construction
 * through the setters.
 */
package com.common.base.model.healthRecord;

public class SportTag {
	private String text;
	private boolean isCustom;

	public SportTag(String text, boolean isCustom) {
		this.text = text;
		this.isCustom = isCustom;
	}

	public String getText() {
		return text;
	}

	public boolean isCustom() {
		return isCustom;
	}

	public void setCustom(boolean custom) {
		isCustom = custom;
	}

	public void setText(String text) {
		this.text = text;
	}
}
