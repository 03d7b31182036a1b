package com.alipay.xxbear.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two parallel lists: entry i of mainLists is a main item and entry i of subLists is its
 * sub list. Every add appends to both so the indexes stay aligned.
 */
public class FilterDictList {
	/**主数据*/
	ArrayList<FilterItem> mainLists = new ArrayList<FilterItem>(); 	
	/**子数据*/
	//FilterItem 为父节点
	ArrayList<List<FilterItem>> subLists = new ArrayList<List<FilterItem>>(); 

	/**
	 * 获取主分类数据
	 * @return
	 */
	public ArrayList<FilterItem> getMainLists() {
		return mainLists;
	}
	
	/**
	 * 新建一个分类
	 * @param mainItem
	 * @param subItems
	 */
	public void add(FilterItem mainItem, List<FilterItem> subItems) {
		mainLists.add(mainItem);
		subLists.add(subItems);
	}
	
	/**
	 * 新建一个分类
	 * @param mainItem
	 */
	public void add(FilterItem mainItem) {
		mainLists.add(mainItem);
		// Adds an empty sub list, never null, so hasSubList and getSubList can index any main item
		// that was added.
		subLists.add(new ArrayList<FilterItem>());
	}

	/**
	 * 获取某个分类下具体的主信息
	 * @param position
	 * @return
	 */
	public FilterItem get(int position) {
		return mainLists.get(position);
	}

	/**
	 * 获取某个分类下具体的子信息
	 * @param mainPosition
	 * @param subPosition
	 * @return
	 */
	public FilterItem getSubItem(int mainPosition, int subPosition) {
		// Positions that fail these bounds checks return null instead of throwing.
		if (mainPosition >= 0
				&& mainPosition < mainLists.size()
				&& subPosition >= 0
				&& subPosition < subLists.get(mainPosition).size()) {
			return subLists.get(mainPosition).get(subPosition);
		}
		return null;
	}
	
	/**
	 * 新建一个筛选条件
	 * @param key
	 * @param name
	 * @return
	 */
	public static FilterItem newInstance(String key, String name){
		return new FilterItem(key, name);
	}

	public List<FilterItem> getMainKey() {
		return mainLists;
	}

	/**
	 * 判断是否包含子列表
	 * @param position
	 * @return
	 */
	public boolean hasSubList(int position) {
		// Throws IndexOutOfBoundsException for a position that was never added.
		return subLists.get(position).size() > 0;
	}

	/**
	 * 获取子列表
	 * @param position
	 * @return
	 */
	public List<FilterItem> getSubList(int position) {
		return subLists.get(position);
	}


	
	/**
	 * 过滤词典项
	 */
	public static class FilterItem{
		private String key;
		private String value;
		
		public FilterItem(String key, String value) {
			super();
			this.key = key;
			this.value = value;
		}

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
		
	}
	
}
