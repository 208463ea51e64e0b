/*
 * Static helpers for Android screens. They convert times of day to and from minutes since
 * midnight, render numbers and Short flags as text, and find an item's index in id-keyed lists.
 * They also copy lists of a subtype into lists of the interface type, size a ListView to show all
 * its rows, build fixed choice lists from string resources and read the app's version name. No
 * method keeps state between calls; the one shared field is the DecimalFormat used by
 * doubleToString.
 */
package com.alnotra.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import phone.rest.zmsoft.common.R;

public class GlobalRender {
	public final static int TYPE_FILE_SHOP_IMG = 1;
	public final static int TYPE_FILE_MENU_IMG = 2;
	
	public final static int TYPE_FILE_XLS = 2;
	
	/**
	 * Keeps at most two decimals and drops trailing zeros, so 3.0 renders "3" and 2.456 renders
	 * "2.46".
	 */
	private final static DecimalFormat nf3 = new DecimalFormat("#.##");
	/**
	 * 文字划线
	 * 
	 * @param label
	 * @param stuff
	 */
	public static void setTextLine(TextView label, Boolean stuff) {
		// stuff is a boxed Boolean, so a null value throws NullPointerException on unboxing.
		if (stuff) {
			label.getPaint().setColor(Color.RED);
			label.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		} else {
			// Setting the flags to 0 drops both strike-through and anti-aliasing; the paint colour
			// is left as it is.
			label.getPaint().setFlags(0);
		}
	}

	/**
	 * 解析时间字符串为分钟数 10:22 --> 622
	 * 
	 * @param time
	 * @return
	 */
	public static int getTimeVal(String time) {
		int retval = 0;
		String[] arr;
		// StringUtils.isEmpty is true for null and "", and both yield the current local time of
		// day, e.g. 14:05 gives 14*60+5 = 845.
		if (StringUtils.isEmpty(time)) {
			Calendar c = Calendar.getInstance();
			retval += c.get(Calendar.HOUR_OF_DAY) * 60;
			retval += c.get(Calendar.MINUTE);
		} else {
			// Only the first two parts are read, so "10:22" and "10:22:30" both give 10*60+22 =
			// 622. A part that is not a decimal number throws NumberFormatException, and a string
			// with no colon throws ArrayIndexOutOfBoundsException.
			arr = time.split(":");
			retval += Integer.valueOf(arr[0]) * 60;
			retval += Integer.valueOf(arr[1]);
		}

		return retval;
	}

	/**
	 * 解析分钟数为时间字符串: 622 --> 10:22
	 * 
	 * @param time
	 * @return
	 */
	public static String getTimeStr(String time) {
		if (StringUtils.isEmpty(time)) {
			return "";
		}
		// time must be a decimal integer. 622 splits into 622/60 = 10 hours and 622%60 = 22
		// minutes, giving "10:22". Values of 1440 or more give hours past 23, e.g. 1500 gives
		// "25:00".
		Integer val = Integer.valueOf(time);
		int hours = val / 60;
		int minutes = val % 60;
		return String.format("%s:%s", getTimeFormat(hours),
				getTimeFormat(minutes));
	}

	/**
	 * Pads to at least two digits: 7 becomes "07", while 123 stays "123".
	 */
	public static String getTimeFormat(int minute_hour) {
		return String.format("%02d", minute_hour);
	}

	public static String doubleToString(Double val) {
		// A null value renders as "0", not as an empty string.
		if (val == null) {
			return "0";
		} else {
			return nf3.format(val);
		}
	}

	public static boolean listIsEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static String getErrorMessage(Context ctx, String errormsg) {
		if (StringUtils.isEmpty(errormsg)) {
			return ctx.getString(R.string.zg_error_operate_tip);
		} else {
			return errormsg;
		}
	}

	public static String booleanShortRender(Context ctx, Short val) {
		// Any non-null value other than Base.FALSE picks the "yes" string, so null counts as no.
		return ctx.getString((val != null && !val.equals(Base.FALSE)) ? R.string.yes
				: R.string.no);
	}

	public static boolean shortToBoolean(Short val) {
		// Uses the same rule as booleanShortRender: only non-null values unequal to Base.FALSE are
		// true.
		return val != null && !val.equals(Base.FALSE);
	}

	/**
	 * Returns the index of the first item whose getId equals itemid. It returns -1 for a null or
	 * empty list, for a null itemid, or when nothing matches. An item with a null id throws
	 * NullPointerException when it is compared.
	 */
	public static int getNameItemPos(List<NameItemVO> list, String
	 itemid){ if(list == null || list.size()==0 || itemid == null){ return -1;
	 }else{ for(int i = 0, cnt = list.size(); i < cnt; i++){
	 if(list.get(i).getId().equals(itemid.toString())){ return i; } } return
	 -1; } }

	/**
	 * Same search as getNameItemPos, but keyed on getItemId. It accepts only a List<INameItem>;
	 * getINameItemPos2 takes lists of subtypes.
	 */
	public static int getINameItemPos(List<INameItem> list, String itemid) {
		if (list == null || list.size() == 0 || itemid == null) {
			return -1;
		} else {
			for (int i = 0, cnt = list.size(); i < cnt; i++) {
				if (list.get(i).getItemId().equals(itemid.toString())) {
					return i;
				}
			}
			return -1;
		}
	}

	/**
	 * Same search as getINameItemPos; the wildcard lets a list of any INameItem subtype be passed
	 * without copying.
	 */
	public static int getINameItemPos2(List<? extends INameItem> list,
			String itemid) {
		if (list == null || list.size() == 0 || itemid == null) {
			return -1;
		} else {
			for (int i = 0, cnt = list.size(); i < cnt; i++) {
				if (list.get(i).getItemId().equals(itemid.toString())) {
					return i;
				}
			}
			return -1;
		}
	}

	/**
	 * Copies the items into a new List<INameItem>, so a list of a subtype can go where the
	 * interface list type is required. Null or empty input gives a new empty list, never null.
	 */
	public static List<INameItem> trans(List<? extends INameItem> list) {
		List<INameItem> retlist = new ArrayList<INameItem>();
		if (list != null && !list.isEmpty()) {
			for (INameItem item : list) {
				retlist.add(item);
			}
		}
		return retlist;
	}

	/**
	 * Same widening copy as trans, for ISort.
	 */
	public static List<ISort> transSort(List<? extends ISort> list) {
		List<ISort> retlist = new ArrayList<ISort>();
		if (list != null && !list.isEmpty()) {
			for (ISort item : list) {
				retlist.add(item);
			}
		}
		return retlist;
	}

	/**
	 * Same widening copy as trans, for INameValueItem.
	 */
	public static List<INameValueItem> trans2(List<? extends INameValueItem> list) {
		List<INameValueItem> retlist = new ArrayList<INameValueItem>();
		if (list != null && !list.isEmpty()) {
			for (INameValueItem item : list) {
				retlist.add(item);
			}
		}
		return retlist;
	}

	/**
	 * Same widening copy as trans, for INameValueTypeItem.
	 */
	public static List<INameValueTypeItem> trans3(List<? extends INameValueTypeItem> list) {
		List<INameValueTypeItem> retlist = new ArrayList<INameValueTypeItem>();
		if (list != null && !list.isEmpty()) {
			for (INameValueTypeItem item : list) {
				retlist.add(item);
			}
		}
		return retlist;
	}

	/**
	 * Returns a zero-length array, never null, when the list is null or empty.
	 */
	public static INameItem[] transArray(List<? extends INameItem> list) {
		INameItem[] array = new INameItem[0];
		if (list != null && !list.isEmpty()) {
			return list.toArray(new INameItem[list.size()]);
		}
		return array;
	}

	/**
	 * The Collection variant copies through an ArrayList first and sizes the target array from the
	 * source collection.
	 */
	public static INameItem[] transArray(Collection<? extends INameItem> list) {
		List<INameItem> arrayList = new ArrayList<INameItem>();
		if (list != null && !list.isEmpty()) {
			for (INameItem item : list) {
				arrayList.add(item);
			}
			return arrayList.toArray(new INameItem[list.size()]);
		}
		return new INameItem[0];
	}

	/**
	 * Same widening copy as trans, for IMultiItem.
	 */
	public static List<IMultiItem> tranMultis(List<? extends IMultiItem> list) {
		List<IMultiItem> retlist = new ArrayList<IMultiItem>();
		if (list != null && !list.isEmpty()) {
			for (IMultiItem item : list) {
				retlist.add(item);
			}
		}
		return retlist;
	}

	/**
	 * Joins getOrginName of each item with commas, e.g. "A" and "B" give "A,B". A comma is added
	 * only once the buffer is non-empty, so for "" then "B" the result is "B". A null name appends
	 * "null".
	 */
	public static String getNamesDetail(List<INameItem> list) {
		if (list != null && !list.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			for (INameItem item : list) {
				if (sb.toString().length() != 0) {
					sb.append(",");
				}
				sb.append(item.getOrginName());
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	/**
	 * Measures every adapter row without constraints and sets the ListView's layout height to
	 * their total, so all rows show at once.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		// With no adapter, the height is left unchanged.
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {// listAdapter.getCount()返回数据项的数目
			// A null convertView makes the adapter build a fresh row for each position. measure(0,
			// 0) passes UNSPECIFIED specs, so each row reports its natural height.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		// The ListView must already have layout params; otherwise setting params.height throws
		// NullPointerException.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of rows, then 20 pixels. Three rows of 50 with a
		// divider of 2 give 150 + 2*2 + 20 = 174. An empty adapter gives 20 minus one divider
		// height.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		params.height += 20;
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	public static List<NameItemVO> listBaseImageFindMode(Context ctx) {
		List<NameItemVO> list = new ArrayList<NameItemVO>();
		// Id "0" is the picture-directory option and "1" is the camera option.
		list.add(new NameItemVO("0", ctx.getString(R.string.menu_main_pic_dir)));
		list.add(new NameItemVO("1", ctx.getString(R.string.menu_main_pic_camera)));
		return list;
	}

	public static List<INameItem> transcollect(
			Collection<? extends INameItem> collect) {
		List<INameItem> retlist = new ArrayList<INameItem>();
		if (collect != null && !collect.isEmpty()) {
			for (INameItem item : collect) {
				retlist.add(item);
			}
		}
		return retlist;
	}

	public static List<INameItem> listShopModule(Context ctx) {
		List<INameItem> list = new ArrayList<INameItem>();
		// The three module choices carry ids "1", "2" and "3" in this order.
		list.add(new NameItem("1", ctx.getString(R.string.info_rest_module)));
		list.add(new NameItem("2", ctx.getString(R.string.info_fast_rest_module)));
		list.add(new NameItem("3", ctx.getString(R.string.info_bar_module)));
		return list;
	}

	/**
	 * Returns the installed package's versionName. If the lookup throws, the stack trace is
	 * printed and a localised fallback string is returned instead.
	 */
	public static String getVer(Context ctx) {
		String version = "";
		try {
			PackageManager packageManager = ctx.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					ctx.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();// 在程序后台Log中打印异常信息
			version = ctx.getString(R.string.can_not_find_version_name);
		}
		return version;
	}
}
