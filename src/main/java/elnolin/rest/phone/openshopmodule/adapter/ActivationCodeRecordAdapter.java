/*
 * Binds activation-code usage records into a pinned-header list, where each Item is either a
 * section header (type 1) or a record row (type 0) whose first param is a LicenceCodeRecordVo. A
 * single layout holds both a title block and a content block, and the item type decides which
 * block is visible. Row views are reused through a ViewHolder stored as the view's tag, and
 * setDatas hands a new array to the base class's generateDataset.
 */
package elnolin.rest.phone.openshopmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnotra.common.BasePinnedBlackAdapter;
import com.alnotra.common.Item;

import elnolin.rest.phone.openshopmodule.LicenceCodeRecordVo;
import elnolin.rest.phone.openshopmodule.R;

/**
 * @Description: 激活码使用记录adapter
 */
public class ActivationCodeRecordAdapter extends BasePinnedBlackAdapter {

	public ActivationCodeRecordAdapter(Context context,
                                       Item[] items) {
		super(context, items);
	}

	@Override
	protected View getAdapterView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A new row view is inflated and its subviews are looked up once; a recycled view brings
		// its holder back through getTag, so every row must set both blocks' visibility itself.
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activation_code_record_item, parent, false);
			holder = new ViewHolder();
			holder.mTitleItem = (RelativeLayout)convertView.findViewById(R.id.title_item);
			holder.mTitleTxt = (TextView)convertView.findViewById(R.id.title_item_title);
			holder.mContentItem = (RelativeLayout)convertView.findViewById(R.id.content_item);
			holder.mPurchaseMethod = (TextView)convertView.findViewById(R.id.purchase_method);
			holder.mPurchaseTime = (TextView)convertView.findViewById(R.id.purchase_time);
			holder.mPurchaseNum = (TextView)convertView.findViewById(R.id.purchase_num);
			holder.mCodeContent = (TextView)convertView.findViewById(R.id.code_content);
			holder.mCodeHasUsed = (TextView)convertView.findViewById(R.id.code_has_used);
			holder.mCodeHasNotUsed = (TextView)convertView.findViewById(R.id.code_has_not_used);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		Item item = getItem(position);

		// 设置cell数据
		if (item.type == 1) {
			// section cell
			holder.mTitleItem.setVisibility(View.VISIBLE);
			holder.mTitleTxt.setText(item.getTitle());
			holder.mContentItem.setVisibility(View.GONE);


			// A recycled header view that was left invisible is made visible again.
			if (convertView.getVisibility() == View.INVISIBLE) {
				convertView.setVisibility(View.VISIBLE);
			}
		} else if (item.type == 0) {

			// 没数据
			if (null == item.getParams()) {
				// With no params the view is returned as it stands, without setting visibility or
				// text.
				return convertView;
			}
			// row cell
			holder.mTitleItem.setVisibility(View.GONE);
			holder.mContentItem.setVisibility(View.VISIBLE);
			// Only the first element of params is read as the record.
			holder.licenceCodeRecordVo = (LicenceCodeRecordVo)item.getParams().get(0);
			holder.mPurchaseMethod.setText(holder.licenceCodeRecordVo.getTitle());
			holder.mPurchaseTime.setText(holder.licenceCodeRecordVo.getDate());
			// getMoney() is divided by 100 and formatted with Double.toString, so 1250 becomes
			// "12.5" and 1200 becomes "12.0".
			holder.mPurchaseNum.setText(String.format(context.getString(R.string.open_shop_activation_code_unit),
					Double.toString(holder.licenceCodeRecordVo.getMoney()/(double)100)));
			holder.mCodeContent.setText(String.format(context.getString(R.string.open_shop_activation_code),
					holder.licenceCodeRecordVo.getLicenceCode()));
			// Status 0 shows only the not-used label and status 1 only the used label; any other
			// status leaves both labels visible.
			holder.mCodeHasUsed.setVisibility(holder.licenceCodeRecordVo.getStatus() == 0
					?View.GONE :View.VISIBLE);
			holder.mCodeHasNotUsed.setVisibility(holder.licenceCodeRecordVo.getStatus() == 1
					?View.GONE :View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Caches the subviews of one inflated row, together with the record most recently bound to it.
	 */
	public static class ViewHolder {
		RelativeLayout mTitleItem;
		TextView mTitleTxt;
		RelativeLayout mContentItem;
		TextView mPurchaseMethod;
		TextView mPurchaseTime;
		TextView mPurchaseNum;
		TextView mCodeContent;
		TextView mCodeHasUsed;
		TextView mCodeHasNotUsed;
		LicenceCodeRecordVo licenceCodeRecordVo;
	}

	/**
	 * 从新填充数据
	 * 
	 * @param data
	 *            重新填充数据的数据集
	 */
	public void setDatas(Item[] data) {
		// The new items go to the base class's generateDataset with the flag set to true.
		generateDataset(data, true);
	}
}
