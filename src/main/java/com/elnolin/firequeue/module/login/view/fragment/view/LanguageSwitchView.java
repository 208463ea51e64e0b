/*
 * View contract for the language screen that adds nothing to BaseView.
 */
package com.elnolin.firequeue.module.login.view.fragment.view;

import com.elnolin.firequeue.module.base.view.BaseView;

public interface LanguageSwitchView extends BaseView {
}
