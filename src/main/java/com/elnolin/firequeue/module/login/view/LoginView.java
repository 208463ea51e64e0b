/*
 * Login view contract: BaseView plus one callback that receives the country code list.
 */
package com.elnolin.firequeue.module.login.view;

import com.elnolin.firequeue.entity.CountryCodeVO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface  LoginView  extends BaseView {
    void getCountryCodeListSuccess(List<CountryCodeVO> data);
}
