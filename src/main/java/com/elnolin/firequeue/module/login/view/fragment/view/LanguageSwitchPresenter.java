/*
 * Presenter for the language screen with no logic of its own; everything it does comes from
 * BasePresenter.
 */
package com.elnolin.firequeue.module.login.view.fragment.view;

import com.elnolin.firequeue.module.base.presenter.BasePresenter;

public class LanguageSwitchPresenter extends BasePresenter<LanguageSwitchView> {
}
