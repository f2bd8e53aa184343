/*
 * Models a status-coded response whose payload describes filter options: groups of dimensions,
 * three status flags, and download-volume and price ranges. Most getters for strings and lists
 * replace null with an empty string or a new empty ArrayList, so callers can iterate or call
 * equals without null checks. A list returned that way is not stored, so adding to it changes
 * nothing in the bean. Dimensions also carries a mutable checked flag, so the same objects can
 * record which options are selected.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Popword {
    /**
     * code	String	N	状态码, 0000-恢复正常, G001为维护
     */
    private String code;
    private DataBean data;

	public String getCode() {
		// Maps null to an empty string, so a caller can call equals on the result without first
		// checking for null.
		return code == null ?"":code;
	}

	public DataBean getData() {
		return data;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean{
		private PopWordInfo popWordInfo;

		public PopWordInfo getPopWordInfo() {
			return popWordInfo;
		}

		public void setPopWordInfo(PopWordInfo popWordInfo) {
			this.popWordInfo = popWordInfo;
		}
	}

	public static class PopWordInfo{
		private List<Map<String,List<Dimensions>>> dimensionList;//exp:[{"学科":[Dimensions对象]}]
		/**
		 * The three status fields start at -1 and keep it until assigned, so -1 marks a status
		 * that was never set.
		 */
		private int fileTypeStatus = -1;
		private int dowVolStatus = -1;
		private int priceStatus = -1;
		private List<Range> dowVolRangeList;
		private List<Range> priceRangeList;
		public List<Map<String, List<Dimensions>>> getDimensionList() {
			// A null list yields a fresh empty ArrayList on each call. Entries added to that list
			// are discarded because the field stays null.
			return dimensionList == null ? new ArrayList<>() : dimensionList;
		}

		public List<Range> getDowVolRangeList() {
			return dowVolRangeList == null ? new ArrayList<>() : dowVolRangeList;
		}

		public int getDowVolStatus() {
			return dowVolStatus;
		}

		public int getFileTypeStatus() {
			return fileTypeStatus;
		}

		public List<Range> getPriceRangeList() {
			return priceRangeList == null ? new ArrayList<>() : priceRangeList;
		}

		public int getPriceStatus() {
			return priceStatus;
		}

		public void setDimensionList(List<Map<String, List<Dimensions>>> dimensionList) {
			this.dimensionList = dimensionList;
		}

		public void setDowVolRangeList(List<Range> dowVolRangeList) {
			this.dowVolRangeList = dowVolRangeList;
		}

		public void setDowVolStatus(int dowVolStatus) {
			this.dowVolStatus = dowVolStatus;
		}

		public void setFileTypeStatus(int fileTypeStatus) {
			this.fileTypeStatus = fileTypeStatus;
		}

		public void setPriceRangeList(List<Range> priceRangeList) {
			this.priceRangeList = priceRangeList;
		}

		public void setPriceStatus(int priceStatus) {
			this.priceStatus = priceStatus;
		}
	}

	public static class Dimensions{
		private int flagId;
		private String flagName;
		private boolean isChecked = false;
		private List<OfficeCategory.CategoryListBean> subCategory;

		public Dimensions(int flagId, String flagName, boolean isChecked, List<OfficeCategory.CategoryListBean> subCategory) {
			this.flagId = flagId;
			this.flagName = flagName;
			this.isChecked = isChecked;
			this.subCategory = subCategory;
		}

        /**
         * Leaves subCategory null, and getSubCategory then returns an empty list rather than null.
         */
        public Dimensions(int flagId, String flagName, boolean isChecked) {
            this.flagId = flagId;
            this.flagName = flagName;
            this.isChecked = isChecked;
        }

        public int getFlagId() {
			return flagId;
		}

		public String getFlagName() {
			return flagName == null ? "" :flagName;
		}

		public List<OfficeCategory.CategoryListBean> getSubCategory() {
			return subCategory == null ? new ArrayList<>() : subCategory;
		}

		public boolean isChecked() {
			return isChecked;
		}

		public void setChecked(boolean checked) {
			isChecked = checked;
		}

		public void setFlagId(int flagId) {
			this.flagId = flagId;
		}

		public void setFlagName(String flagName) {
			this.flagName = flagName;
		}

		public void setSubCategory(List<OfficeCategory.CategoryListBean> subCategory) {
			this.subCategory = subCategory;
		}
	}

	/**
	 * Holds a floor and a ceil pair. Both default to 0, and nothing checks that floor is at most
	 * ceil.
	 */
	public static class Range{
		private int floor;
		private int ceil;

		public int getCeil() {
			return ceil;
		}

		public int getFloor() {
			return floor;
		}

		public void setCeil(int ceil) {
			this.ceil = ceil;
		}

		public void setFloor(int floor) {
			this.floor = floor;
		}
	}
}
