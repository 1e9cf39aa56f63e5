/*
 * Describes a picture either by url, optionally with a file type, or by an int res; the class is
 * Serializable. Each constructor sets only its own fields, so the int constructor leaves url and
 * fileType null.
 */
package com.solmezo.motion.entity;

import java.io.Serializable;

public class PictureEntity implements Serializable {
	
	public PictureEntity(String url) {
		this.url = url;
	}

	public PictureEntity(int res) {
		this.res = res;
	}

	public PictureEntity(String url, String fileType) {
		this.url = url;
		this.fileType = fileType;
	}

	private String url;
	private String fileType;

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public PictureEntity() {
	}

	/**
	 * Although this initializer is written after the constructors, it runs before each constructor
	 * body. So new PictureEntity(5) ends with res 5, while the url constructors and the
	 * no-argument constructor keep res at -1.
	 */
	private int res = -1;

	public int getRes() {
		return res;
	}

	public void setRes(int res) {
		this.res = res;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
