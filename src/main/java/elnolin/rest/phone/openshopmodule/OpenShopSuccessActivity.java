/*
 * Shows the login details of a newly opened shop and then logs the user into it. loadInitdata
 * restores an activation record from the intent, and initSuccessView appends one or two credential
 * cards to llContent. Which cards appear depends on the intent type, the work status, the entity
 * type and openShopStatus. Each login button runs one asynchronous chain: fetch the server time,
 * hash the password with it, call bind_work_shop or change_bind_work_shop, call loginShop, then
 * let initLoginResult write the session and shop identity into platform and close every live
 * activity. The fields memberUserVo, shopExtend and isHeadShop carry state between these
 * callbacks.
 */
package elnolin.rest.phone.openshopmodule;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnotra.common.ActivationCodeVo;
import com.alnotra.common.AuthenticationVo;
import com.alnotra.common.Base;
import com.alnotra.common.BranchVo;
import com.alnotra.common.Brand;
import com.alnotra.common.CompositeLoginResultVo;
import com.alnotra.common.ConvertUtils;
import com.alnotra.common.DialogUtils;
import com.alnotra.common.Entity;
import com.alnotra.common.HelpVO;
import com.alnotra.common.IDialogConfirmCallBack;
import com.alnotra.common.MemberExtendVo;
import com.alnotra.common.MemberUserStartWorkVo;
import com.alnotra.common.MemberUserVo;
import com.alnotra.common.RequstModel;
import com.alnotra.common.RestAsyncHttpResponseHandler;
import com.alnotra.common.SafeUtils;
import com.alnotra.common.SerializeToFlatByte;
import com.alnotra.common.ServiceUrlUtils;
import com.alnotra.common.SessionOutUtils;
import com.alnotra.common.Shop;
import com.alnotra.common.ShopExtend;
import com.alnotra.common.TemplateConstants;
import com.alnotra.common.User;
import com.alnotra.common.UserShopVo;
import com.alnotra.common.expose.OpenShop;
import com.alnotra.common.sign.MD5Util;

import java.util.LinkedHashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import elnolin.rest.phone.openshopmodule.template.AbstractTemplateMainActivity;

/**
 * 开通成功后的登录界面
 * **/
@SuppressWarnings("deprecation")
public class OpenShopSuccessActivity extends AbstractTemplateMainActivity implements IDialogConfirmCallBack {

	@Override
	public void onRightClick() {
		
		
	}

	/**
	 * No help content; initEvent also hides the help control.
	 */
	@Override
	protected HelpVO getHelpContent() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// initActivity runs before super.onCreate, so the title and layout are set before the
		// template's own creation steps run.
		super.initActivity(getString(R.string.open_shop_success),
				R.layout.activity_open_shop_success, -1);
		super.onCreate(savedInstanceState);
		
	}

	/**
	 * btnLogin logs in with the shop's credentials and btnBrandLogin with the chain's (see
	 * initEvent).
	 */
	Button btnLogin;
	Button btnBrandLogin;
	/**
	 * Restored from the intent bytes; holds the shop credentials and, when present, the chain
	 * credentials. Every card and login reads from it.
	 */
	private ActivationCodeVo activationCodeVo;
	private String intentType;
	private String openShopStatus;
	/**
	 * Filled from the member info in initLoginResult and pushed to platform as the work status.
	 */
	private Integer status;
	private String entityType;
	TextView tvSuccessTip;
	/**
	 * Set in initLoginResult to 1 when the returned entity type is "1", otherwise 0.
	 */
	private Short isBrand;
	/**
	 * Container that each initShopView call appends one inflated card to, in call order.
	 */
	LinearLayout llContent;

	/**
	 * Replaced on each server-time response; changeBindWorkShop resends these same credentials.
	 */
	private MemberUserVo memberUserVo = new MemberUserVo();
	/**
	 * Result of bind or change-bind. compositeLogin and its success handler read its id and entity
	 * type, so it must be non-null before compositeLogin runs.
	 */
	private ShopExtend shopExtend;
	/**
	 * Becomes true only when change_bind_work_shop returns a brand flag; initLoginResult copies it
	 * to platform at the end.
	 */
	private boolean isHeadShop = false;

	@Override
	protected void loadInitdata() {

		// Copied before initSuccessView, which branches on mPlatform's entity type and hide-chain
		// flag.
		mPlatform.setEntityType(OpenShop.getExternalParams().getEntityType());
		mPlatform.setHideChainShop(OpenShop.getExternalParams().isHideChainShop());

		Bundle bundle = this.getIntent().getExtras();
		// The extras must carry the ActivationCodeVo bytes. intentType and openShopStatus are
		// optional strings that select the cards.
		activationCodeVo = (ActivationCodeVo) SerializeToFlatByte
				.restoreObject(bundle.getByteArray("ActivationCodeVo"));

		intentType = bundle.getString("intentType");

		openShopStatus = bundle.getString("openShopStatus");

		// A null record adds no cards, and the buttons would then fail on its getters.
		if (activationCodeVo != null)
			initSuccessView(intentType);

	}

	/**
	 * Picks the tip text, button label and cards. Example: with intentType null, work status 1 and
	 * openShopStatus "1", a type "1" shop card (isHead true) and a type "1" chain card (isHead
	 * false) are added, and the brand tip replaces the plain tip.
	 */
	private void initSuccessView(String intentType) {

		if ("ADD_BRAND_SUCCESS".equals(intentType)) {

			tvSuccessTip.setText(getString(R.string.update_shop_invite_success_tip));
			btnLogin.setText(getString(R.string.update_shop_info_finish));
			this.initShopView("ADD_BRAND_SUCCESS", true);

		} else if ("UPDATE_SHOP_OPEN_SHOP".equals(intentType)) {

			btnLogin.setText(getString(R.string.update_shop_info_finish));
			tvSuccessTip.setText(String.format(getString(R.string.open_shop_success_tip), activationCodeVo.getShop()
					.getMobile()));
			this.initShopView("4", true);

		} else {

			tvSuccessTip.setText(String.format(getString(R.string.open_shop_success_tip), activationCodeVo.getShop()
					.getMobile()));
			
            // Work status 1, the value initLoginResult writes from member info, selects the
            // openShopStatus "0"/"1" cases; any other status falls through to the entity-type
            // cases.
            if (platform.getWorkStatus()==1) {
				if ("0".equals(openShopStatus)) {

					btnLogin.setText(getString(R.string.update_shop_info_finish));
					this.initShopView("0", true);

				} else if ("1".equals(openShopStatus)) {

					this.initShopView("1", true);
					this.initShopView("1", false);

					tvSuccessTip.setText(String.format(getString(R.string.open_shop_brand_success_tip),
							activationCodeVo.getShop().getMobile()));

				}

			} else {


				// For entity type 1, status "4" keeps the card's memo while "5" hides it (via the
				// else branch of initShopView); other statuses add no card.
				if (mPlatform.getEntityType()==1) {
					if ("4".equals(openShopStatus)) {

						this.initShopView("4", true);

					} else if ("5".equals(openShopStatus)) {

						this.initShopView("5", true);

					}

				}else {
					// When chain shops are not hidden, one card of type "" is added whatever
					// openShopStatus is.
					if (!mPlatform.isHideChainShop()) {
						btnLogin.setText(getString(R.string.update_shop_info_finish));
						this.initShopView("", true);
					}else {
						// "2" adds shop and chain cards. "0" and "3" both add a single type "0"
						// card. Any other value adds nothing.
						if ("2".equals(openShopStatus)) {

							this.initShopView("2", true);
							this.initShopView("2", false);
							tvSuccessTip.setText(String.format(getString(R.string.open_shop_brand_success_tip),
									activationCodeVo.getShop().getMobile()));

						} else if ("0".equals(openShopStatus)) {

							this.initShopView("0", true);

						} else if ("3".equals(openShopStatus)) {

							this.initShopView("0", true);

						}
					}

				}
			}

		}

	}

	/**
	 * Inflates one card, fills it with the shop's credentials, then adjusts it by type. For types
	 * "1" and "2" with isHead false, the shop data is overwritten with the chain's code, name and
	 * password, and the money-password row is hidden.
	 */
	private void initShopView(String type, boolean isHead) {
		View headLayout = LayoutInflater.from(this).inflate(R.layout.layout_open_shop_success_module, null);
		TextView frontName = (TextView) headLayout.findViewById(R.id.front_name);
		TextView frontMemo = (TextView) headLayout.findViewById(R.id.front_memo);
		TextView shop_code_edit = (TextView) headLayout.findViewById(R.id.tv_open_shop_shopcode_edit);
		TextView admin_name_edit = (TextView) headLayout.findViewById(R.id.tv_open_shop_admin_name_edit);
		TextView admin_pwd_edit = (TextView) headLayout.findViewById(R.id.tv_open_shop_admin_pwd_edit);
		TextView money_pwd_edit = (TextView) headLayout.findViewById(R.id.tv_open_shop_money_pwd_edit);
		TextView money_pwd = (TextView) headLayout.findViewById(R.id.tv_open_shop_money_pwd);
		RelativeLayout relativeLayout = (RelativeLayout) headLayout.findViewById(R.id.rlayout);
		TextView successTv = (TextView) headLayout.findViewById(R.id.tv_open_shop_success);
		// The card is attached before the null checks, so a missing shop leaves the inflated card
		// with its layout defaults.
		llContent.addView(headLayout);
		ActivationCodeVo.ShopBean shopBean = activationCodeVo.getShop();
		ActivationCodeVo.ChainBean chain = activationCodeVo.getChain();
		if (shopBean == null)
			return;
		// The memo names the shop and its chain, or the external shop name when there is no chain.
		if (chain != null)
			frontMemo.setText(String.format(getString(R.string.update_shop_has_add), shopBean.getShopName(),
					chain.getChainName()));
		else
			frontMemo.setText(String.format(getString(R.string.update_shop_has_add), shopBean.getShopName(),
					OpenShop.getExternalParams().getShopName()));
		frontName.setText(shopBean.getShopName());
		shop_code_edit.setText(shopBean.getShopCode());
		admin_name_edit.setText(shopBean.getName());
		admin_pwd_edit.setText(shopBean.getPassword());
		money_pwd_edit.setText(shopBean.getOtherPassword());
		if ("0".equals(type)) {
			frontMemo.setVisibility(View.GONE);

		} else if ("1".equals(type)) {
			// Without a chain the card keeps the shop data, so a second, non-head call shows the
			// shop credentials again.
			if (chain == null)
				return;
			if (!isHead) {
				frontName.setText("【" + chain.getChainName() + "】");
				frontMemo.setText(String.format(getString(R.string.update_shop_has_add), shopBean.getShopName(),
						chain.getChainName()));
				shop_code_edit.setText(chain.getChainCode());
				admin_name_edit.setText(chain.getName());
				admin_pwd_edit.setText(chain.getPassword());
				money_pwd_edit.setVisibility(View.GONE);
				money_pwd.setVisibility(View.GONE);
			}
		} else if ("2".equals(type)) {
			if (chain == null)
				return;
			if (!isHead) {
				money_pwd_edit.setVisibility(View.GONE);
				money_pwd.setVisibility(View.GONE);
				frontName.setText("【" + chain.getChainName() + "】");
				// The memo lists both shop names joined by "、" as having joined the chain.
				frontMemo.setText(String.format(getString(R.string.update_shop_has_add),
						shopBean.getShopName() + "、" + OpenShop.getExternalParams().getShopName(), chain.getChainName()));
				shop_code_edit.setText(chain.getChainCode());
				admin_name_edit.setText(chain.getName());
				admin_pwd_edit.setText(chain.getPassword());
			}
		} else if ("4".equals(type)) {

		} else if ("ADD_BRAND_SUCCESS".equals(type)) {
			// For a brand invite only the memo and success text stay visible; the credential block
			// under rlayout is hidden. Type "4" skips all adjustments and keeps the memo.
			frontName.setVisibility(View.GONE);
			frontMemo.setVisibility(View.VISIBLE);
			relativeLayout.setVisibility(View.GONE);
			successTv.setText(getString(R.string.update_shop_invite_success));

		} else {
			// Types such as "5" and "" hide the memo.
			frontMemo.setVisibility(View.GONE);
		}

	}

	@Override
	protected void initEvent(Activity activity) {

		// Sets the panel backdrop, a close icon and no help, then wires both buttons to the same
		// login chain.
		setFramePanelSide(R.color.white_bg_alpha_70);
		setIconType(TemplateConstants.STATE_CLOSE);
		setHelpVisible(false);

		btnLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// true means log in with the shop credentials (login_type 1).
				getCurrentTime(true);

			}
		});

		btnBrandLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// false means log in with the chain credentials, which requires activationCodeVo
				// to contain a chain.
				getCurrentTime(false);

			}
		});

	}

	@Override
	protected void onLeftClick() {
		super.onLeftClick();

	}

	// 获取服务器时间
	private void getCurrentTime(final boolean isShop) {
		// The server time is fetched first because the password hash is salted with it. The
		// loading indicator switched on here stays on through bind and login until a handler
		// clears it.
		SessionOutUtils.run(new Runnable() {
			public void run() {
				RequstModel<String, String> requstModel = new RequstModel<>("get_current_time", null);

				setNetProcess(true, PROCESS_LOADING);

				mServiceUtils.doGatewayPost(requstModel, new RestAsyncHttpResponseHandler() {
					@Override
					public void success(String content) {
						String data = mJsonUtils.analyzeJson(content);
						Long time = mJsonUtils.fromJSON("data", data, Long.class);

						// Kept in the field so that a later dialog confirm can resend the same
						// hashed credentials.
						memberUserVo = getMemberUserVo(time, isShop);

						bindWorkShop(memberUserVo, isShop);
					}

					@Override
					public void failure(String content) {
						setNetProcess(false, null);
						loginFail();
					}
				}, mPlatform);
			};
		});

	}

	/**
	 * Builds the bind request from the member id plus either the shop's or the chain's code, name
	 * and password. The password is uppercased before hashing, and the time is stored so the
	 * server can repeat the hash.
	 */
	private MemberUserVo getMemberUserVo(Long time, boolean isShop) {

		MemberUserVo mMemberUserVo = new MemberUserVo();
		mMemberUserVo.setMemberId(platform.getMemberId());

		if (isShop) {
			mMemberUserVo.setShopCode(activationCodeVo.getShop().getShopCode());
			mMemberUserVo.setUserName(activationCodeVo.getShop().getName());
			mMemberUserVo.setUserPass(getPassMd5(activationCodeVo.getShop().getPassword().toUpperCase(), time));

		} else {
			mMemberUserVo.setShopCode(activationCodeVo.getChain().getChainCode());
			mMemberUserVo.setUserName(activationCodeVo.getChain().getName());
			mMemberUserVo.setUserPass(getPassMd5(activationCodeVo.getChain().getPassword().toUpperCase(), time));

		}
		mMemberUserVo.setTime(time);
		return mMemberUserVo;
	}

	/**
	 * Sends the five values in insertion order. Data in the response leads to compositeLogin with
	 * the same isShop. No data clears the indicator and shows the login-failure dialog.
	 */
	private void bindWorkShop(final MemberUserVo memberUserVo, final boolean isShop) {
		SessionOutUtils.run(new Runnable() {
			@Override
			public void run() {

				LinkedHashMap<String, String> params = new LinkedHashMap<>();

				SafeUtils.safelyMapPut(params, "shop_code", memberUserVo.getShopCode());
				SafeUtils.safelyMapPut(params, "user_name", memberUserVo.getUserName());
				SafeUtils.safelyMapPut(params, "password", memberUserVo.getUserPass());
				SafeUtils.safelyMapPut(params, "time", ConvertUtils.toString(memberUserVo.getTime()));
				SafeUtils.safelyMapPut(params, "member_id", memberUserVo.getMemberId());

				RequstModel<String, String> requstModel = new RequstModel<>("bind_work_shop", params);

				mServiceUtils.doApiPost(requstModel, new RestAsyncHttpResponseHandler() {

					@Override
					public void failure(String content) {
						setNetProcess(false, null);
						loginFail();
					}

					@Override
					public void success(String content) {

						shopExtend = jsonUtils.fromJSON("data", content, ShopExtend.class);
						if (shopExtend == null) {
							setNetProcess(false, null);
							int status = jsonUtils.fromJSON("status", content, Integer.class);
							
							loginFail();
							return;
						}

						compositeLogin(isShop);
					}
				});
			}
		});

	}

	@Override
	public void dialogCallBack(String tag, Object... values) {
		changeBindWorkShop();
	}

	/**
	 * Same parameters as bindWorkShop but calls change_bind_work_shop, and it switches the
	 * indicator on itself because it is not started from getCurrentTime.
	 */
	private void changeBindWorkShop() {
		SessionOutUtils.run(new Runnable() {

			@Override
			public void run() {
				setNetProcess(true, PROCESS_LOADING);

				LinkedHashMap<String, String> params = new LinkedHashMap<>();

				SafeUtils.safelyMapPut(params, "shop_code", memberUserVo.getShopCode());
				SafeUtils.safelyMapPut(params, "user_name", memberUserVo.getUserName());
				SafeUtils.safelyMapPut(params, "password", memberUserVo.getUserPass());
				SafeUtils.safelyMapPut(params, "time", ConvertUtils.toString(memberUserVo.getTime()));
				SafeUtils.safelyMapPut(params, "member_id", memberUserVo.getMemberId());

				RequstModel<String, String> requstModel = new RequstModel<>("change_bind_work_shop", params);

				mServiceUtils.doApiPost(requstModel, new RestAsyncHttpResponseHandler() {

					@Override
					public void failure(String content) {
						setNetProcess(false, null);
						loginFail();
					}

					@Override
					public void success(String content) {
						shopExtend = jsonUtils.fromJSON("data", content, ShopExtend.class);
						// The head-shop flag is taken from the brand marker of the returned shop;
						// with no data it stays false.
						isHeadShop = shopExtend != null && Base.TRUE.equals(shopExtend.getIsBrand());
						if (shopExtend == null) {
							// With no data it falls back to a plain bind with isShop false, so
							// that path ends in a chain login (login_type 2).
							bindWorkShop(memberUserVo, false);
							return;
						}

						// A successful change-bind always continues as a chain login.
						compositeLogin(false);

					}
				});

			}
		});

	}

	/**
	 * Sends member_user_id from shopExtend, login_type "1" for shop or "2" otherwise, and
	 * base_param, a JSON string holding the device id, app key, device model and "android".
	 */
	private void compositeLogin(final boolean isShop) {
		
		SessionOutUtils.run(new Runnable() {
			public void run() {
				
				LinkedHashMap<String, String> params = new LinkedHashMap<>();
				JSONObject jsonObject=new JSONObject();

				try {
					jsonObject.put("deviceId", platform.getDeviceId());
					jsonObject.put("appKey", platform.getAppKey());
					jsonObject.put("sBR", android.os.Build.MODEL);
					jsonObject.put("sOS", "android");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				String baseParam=jsonObject.toString();
				SafeUtils.safelyMapPut(params, "member_user_id", shopExtend.getId());
				
				if (isShop) {					
					SafeUtils.safelyMapPut(params, "login_type", "1");
				}else {					
					SafeUtils.safelyMapPut(params, "login_type", "2");
				}
				SafeUtils.safelyMapPut(params, "base_param", baseParam);
								
				RequstModel<String, String> requstModel = new RequstModel<>("loginShop", params);;
				
				setNetProcess(true, PROCESS_LOADING);
			
				mServiceUtils.doGatewayPost(requstModel, new RestAsyncHttpResponseHandler() {

					@Override
					public void success(final String content) {

						// The payload is nested: the response's data node text is read, and its
						// own "data" field is parsed as the login result.
						String data = jsonUtils.getNodeText("data", content);
						CompositeLoginResultVo compositeLoginResultVo = jsonUtils.fromJSON("data", data, CompositeLoginResultVo.class);
						if (compositeLoginResultVo != null){
							initLoginResult(compositeLoginResultVo,shopExtend.getEntityType(),shopExtend.getId());
						} else {
							setNetProcess(false, null);
							loginFail();
						}
						
					}

					@Override
					public void failure(String content) {
						// This failure path only clears the indicator and shows no dialog.
						setNetProcess(false, null);	
					}
				}, platform);
			}
		});
	}
	//登录结果处理
	private void initLoginResult(final CompositeLoginResultVo composite,String userEntityType,String memberUserId){
		
		// Copies member info into platform, then saves the server root unless the entity type is
		// "3", then saves the shop identity and user. Each abort path (missing server root or
		// missing brand, branch or shop) clears the indicator, shows a dialog and returns before
		// finish, so the screen stays open.
		MemberExtendVo memberExtendVo = new MemberExtendVo();
		if (composite.getMemberInfoVo()!=null) {
			
			
			MemberUserStartWorkVo memberInfoVo=composite.getMemberInfoVo();
			if (memberInfoVo!=null) {
				memberExtendVo.setCountryCode(memberInfoVo.getCountryCode());
				memberExtendVo.setPhone(memberInfoVo.getMobile());
				// The status also drives the work-status branch of initSuccessView on later
				// screens.
				status = memberInfoVo.getStatus();
				platform.setWorkStatus(status);
				String memberId = memberInfoVo.getMemberId();
				platform.setMemberId(memberId);
				// memberUserId is stored here only when a work shop exists; it is stored again
				// below whenever shop info came back.
				if (memberInfoVo.getWorkShopVo() != null) {
					platform.setMemberUserId(memberUserId);
					memberExtendVo.setMemberId(memberInfoVo.getWorkShopVo().getMemberId());
				}
			}
			
			if (!(composite.getUserShopVo()==null)) {
				// A non-empty entity type in the returned shop info overrides the one from
				// shopExtend and decides isBrand.
				if (!StringUtils.isEmpty(composite.getUserShopVo().getEntityType())){
					userEntityType=composite.getUserShopVo().getEntityType();
					isBrand=userEntityType.equals("1")?Short.valueOf("1"):Short.valueOf("0");
				}
	
			}
		}
		platform.setMemberExtendVo(memberExtendVo);
		
		String jssessionId = composite.getjSessionId();
		platform.setJssessionId(jssessionId);
		// Branch logins ("3") keep the current server root; all other types require one from the
		// response.
		if (!"3".equals(userEntityType)){			
			//ROOT服务地址刷新为当前环境
			String serverPath =	composite.getServerRoot();
			if(StringUtils.isEmpty(serverPath)){
				setNetProcess(false, null);
				DialogUtils.showInfo(OpenShopSuccessActivity.this,getString(R.string.zg_tip_server_address_is_failure));
				
				return;
			}
			
			// Each value is written both to persisted preferences and to the in-memory map, so
			// readers in this process see it at once.
			platform.writePreferences("serverpath", serverPath);
			// 将操作的key和value存放在集合中
			platform.preferences.put("serverpath",serverPath);
		}
			
		if (!(composite.getUserShopVo()==null)) {
			UserShopVo mUserShopVo=composite.getUserShopVo();
			String entityType=userEntityType;
			// "1" reads the brand, "3" the branch, and anything else the plain shop. Brand and
			// shop also set the brand id and region ids; branch does not.
			if ("1".equals(entityType)) {// 品牌
				Brand brand = mUserShopVo.getBrand();
				if (brand==null) {
					setNetProcess(false, null);
					DialogUtils.showInfo(OpenShopSuccessActivity.this,getString(R.string.not_find_shop_info_result));
					
					return;
				}
				platform.writePreferences("shopId", brand.getId());
				// 将操作的key和value存放在集合中
				platform.preferences.put("shopId", brand.getId());
				
				// 店铺电话号码
				platform.writePreferences("SHOP_PHONE", StringUtils.isEmpty(brand.getTel())?"":brand.getTel());
				platform.preferences.put("SHOP_PHONE", StringUtils.isEmpty(brand.getTel())?"":brand.getTel());
				// 店铺地址
				platform.writePreferences("SHOP_ADDRESS", brand.getAddress()!=null?brand.getAddress():"");
				platform.preferences.put("SHOP_ADDRESS", brand.getAddress()!=null?brand.getAddress():"");
				platform.writePreferences("shopname", brand.getName());
				// 将操作的key和value存放在集合中
				platform.preferences.put("shopname", brand.getName());
				platform.writePreferences("shopcode", brand.getCode());
				// 将操作的key和value存放在集合中
				platform.preferences.put("shopcode", brand.getCode());
				
				// 保存到存储变量
				platform.setBrandId(brand.getId());
				platform.setCityId(brand.getCityId());
				platform.setCountryId(brand.getCountryId()!=null?brand.getCountryId():"");
				platform.setProvinceId(brand.getProvinceId()!=null?brand.getProvinceId():"");
				platform.setTownId(brand.getTownId()!=null?brand.getTownId():"");
				
			} else if ("3".equals(entityType)) {// 分店
				BranchVo branch = mUserShopVo.getBranch();
				if (branch==null) {
					setNetProcess(false, null);
					DialogUtils.showInfo(OpenShopSuccessActivity.this,getString(R.string.not_find_shop_info_result));
					
					return;
				}
				platform.writePreferences("shopId", branch.getBranchId());
				// 将操作的key和value存放在集合中
				platform.preferences.put("shopId", branch.getBranchId());
								
				// 店铺电话号码
				platform.writePreferences("SHOP_PHONE", StringUtils.isEmpty(branch.getTel())?"":branch.getTel());
				platform.preferences.put("SHOP_PHONE", StringUtils.isEmpty(branch.getTel())?"":branch.getTel());
				// 店铺地址
				platform.writePreferences("SHOP_ADDRESS", branch.getAddress()!=null?branch.getAddress():"");
				platform.preferences.put("SHOP_ADDRESS", branch.getAddress()!=null?branch.getAddress():"");
				platform.writePreferences("shopname", branch.getBranchName());
				// 将操作的key和value存放在集合中
				platform.preferences.put("shopname", branch.getBranchName());
				platform.writePreferences("shopcode", branch.getBranchCode());
				// 将操作的key和value存放在集合中
				platform.preferences.put("shopcode", branch.getBranchCode());
				
			} else {
				Shop shop = mUserShopVo.getShop();
				if (shop==null) {
					setNetProcess(false, null);
					DialogUtils.showInfo(OpenShopSuccessActivity.this,getString(R.string.not_find_shop_info_result));
					
					return;
				}
				platform.writePreferences("shopId", shop.getId());
				// 将操作的key和value存放在集合中
				platform.preferences.put("shopId", shop.getId());
				
				// 店铺电话号码
				platform.writePreferences("SHOP_PHONE", StringUtils.isEmpty(shop.getPhone1())?"":shop.getPhone1());
				platform.preferences.put("SHOP_PHONE", StringUtils.isEmpty(shop.getPhone1())?"":shop.getPhone1());
				// 店铺地址
				platform.writePreferences("SHOP_ADDRESS", shop.getAddress()!=null?shop.getAddress():"");
				platform.preferences.put("SHOP_ADDRESS", shop.getAddress()!=null?shop.getAddress():"");
				platform.writePreferences("shopname", shop.getName());
				// 将操作的key和value存放在集合中
				platform.preferences.put("shopname", shop.getName());
				platform.writePreferences("shopcode", shop.getCode());
				// 将操作的key和value存放在集合中
				platform.preferences.put("shopcode", shop.getCode());
				
				// 保存到存储变量
				platform.setBrandId(shop.getId());
				platform.setCityId(shop.getCityId());
				platform.setCountryId(shop.getContryId()!=null?shop.getContryId():"");
				platform.setProvinceId(shop.getProvinceId()!=null?shop.getProvinceId():"");
				platform.setTownId(shop.getTownId()!=null?shop.getTownId():"");
				
			}
			
			String postAttachmentUrl = mUserShopVo.getPostAttachmentUrl();
			User user = mUserShopVo.getUser();
			Entity entity = mUserShopVo.getEntity();
			platform.setUser(user);
			platform.setUserId(user==null? null: user.getId());
			// The session key concatenates app key, entity id and user id; for example "k", "e1"
			// and "u2" give "ke1u2".
			platform.setEntityId(entity.getId());
			platform.getApiParams().put("s_eid", entity.getId());
			platform.getApiParams().put("session_key", platform.getAppKey()+ entity.getId() + user.getId());
			
			// Without an attachment URL from the server, the current ZM_FILE_PATH service URL is
			// used.
			if (postAttachmentUrl == null)
				postAttachmentUrl = ServiceUrlUtils.getCurrentUrl("ZM_FILE_PATH");
			platform.setPostAttachmentUrl(postAttachmentUrl);
			platform.writePreferences("name", user.getName());
			platform.preferences.put("name", user.getName());
			platform.writePreferences("username", user.getName());
			platform.preferences.put("username", user.getName());
		
			// 角色名称
			platform.writePreferences("rolename", StringUtils.isNotBlank(user.getRoleName())?user.getRoleName():"");				
			platform.preferences.put("rolename", StringUtils.isNotBlank(user.getRoleName())?user.getRoleName():"");
			// The super-user flag is true only when isSupper equals Base.TRUE.
			platform.setSupper(user.getIsSupper().equals(Base.TRUE));
			platform.setMemberUserId(memberUserId);
			platform.setDialogShow(0);
			platform.setToken(composite.getEntityToken());
			// 记录默认的登录方式
			platform.setEntityType(Integer.parseInt(mUserShopVo.getEntityType()));
			// 记录当前登录的门店进入方式
			platform.setLoginEntityType(Integer.parseInt(mUserShopVo.getEntityType()));
			
			// A brand entity id is kept only for the branch-shop entity type; any other type
			// stores "".
			platform.setBrandEntityId(Integer.parseInt(mUserShopVo.getEntityType())== AuthenticationVo.ENTITY_TYPE_BRSHOP ? mUserShopVo.getBrandEntityId():"");
			platform.setHideChainShop(mUserShopVo.isHideChainShop());
			
			
		}
		// Closes every live activity and this one, leaving the flags reset for the next screen.
		setNetProcess(false, null);
		platform.finishAllLiveActivity();
		platform.setIsHeadShop(isHeadShop);
		platform.setIsRefesh(false);
		platform.setIsShopCountChanged(false);//	表示是不是门店进行了切换

		finish();
		
	}

	// 登录失败提示框
	private void loginFail() {
		// Callers clear the indicator before this dialog is shown.
		DialogUtils.showInfo(this, getString(R.string.open_shop_error_login));

	}

	/**
	 * Double MD5 salted with time. For pass "ABC" and time 1000, it takes the lowercase hex MD5 of
	 * "ABC", appends "1000", hashes that string again and lowercases the result.
	 */
	private String getPassMd5(String pass, Long time) {
		return MD5Util.encode(MD5Util.encode(pass.toUpperCase()).toLowerCase() + time).toLowerCase();
	}

}
