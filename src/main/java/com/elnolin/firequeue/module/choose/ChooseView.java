/*
 * View side of the choose screen: reloading and reading back the settings, and the shop-expired
 * notice.
 */
package com.elnolin.firequeue.module.choose;

import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.module.base.view.BaseView;

public interface ChooseView extends BaseView{
	void updateLocalSetting();

	LocalSetting getLocalSettings();

	void shopIsExpired();
}
