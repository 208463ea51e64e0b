/*
 * Base screen for activities that fills one shared template layout, puts the subclass's own layout
 * into one of three containers (scrolling form, pull-to-refresh list, or special), and wires the
 * title bar, search bar, scan, filter and help controls around it. Data comes from initActivity or
 * dataloaded and is kept as two cloneBind results, a reference copy and an edited copy, either
 * single or as lists, with eventType recording which. Once the screen is visible and data is
 * loaded, post sends one EditItemChangedEvent per bound object on the event bus and then scrolls
 * to the top through myHandler. isChanged compares the reference and edited data, so the left
 * button and back key can ask for confirmation before leaving. initActivity must set the layout
 * ids and flags before onCreate reaches its inflation step, because onCreate reads them there.
 */
package elnolin.rest.phone.openshopmodule.template;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alnotra.common.BizExceptionEvent;
import com.alnotra.common.CommonConstants;
import com.alnotra.common.DialogUtils;
import com.alnotra.common.DisplayMetricsUtil;
import com.alnotra.common.EditItemChangedEvent;
import com.alnotra.common.HelpFragment;
import com.alnotra.common.HelpVO;
import com.alnotra.common.IBind;
import com.alnotra.common.IDataHandler;
import com.alnotra.common.IDialogConfirmCallBack;
import com.alnotra.common.INetReConnectLisener;
import com.alnotra.common.ITemplateHeadChickListener;
import com.alnotra.common.ItemEditValueChangedEvent;
import com.alnotra.common.NetProcessDivView;
import com.alnotra.common.ProcessDialogUtils;
import com.alnotra.common.PullToRefreshGroupView;
import com.alnotra.common.ResideMenu;
import com.alnotra.common.ResidentMenuShowEvent;
import com.alnotra.common.SerializeToFlatByte;
import com.alnotra.common.TemplateConstants;
import com.alnotra.common.WidgetRightFilterViewNew;
import com.alnotra.common.zxing.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import elnolin.rest.phone.openshopmodule.R;

public abstract class AbstractTemplateAcitvity extends BaseActivity implements
		IDataHandler, ITemplateHeadChickListener {
	
	/**
	 * Message codes handled by myHandler: FOCUS_UP scrolls the form ScrollView to the top and
	 * FOCUS_DOWN scrolls it to the bottom.
	 */
	protected static final int FOCUS_UP = 1;
	protected static final int FOCUS_DOWN = 2;

	/**
	 * Type codes for setNetProcess, which compares them with equals, so any Integer holding the
	 * same value selects the same progress text.
	 */
	protected Integer PROCESS_LOADING = new Integer(1); //加载中
	protected Integer PROCESS_SAVE = new Integer(2); //保存中
	protected Integer PROCESS_UPDATE = new Integer(3); //更新中
	protected Integer PROCESS_DELETE = new Integer(4); //删除中
	protected Integer PROCESS_LOGIN = new Integer(5); //登录中
	protected Integer PROCESS_DOING = new Integer(6); //处理中
	protected Integer PROCESS_VERIFY = new Integer(7); //验证中
	protected Integer PROCESS_UPLOADING = 8; //上传中
	
	private LinearLayout mLeftLayout;//左边图标Layout
	private LinearLayout mLeftLayout_help;//帮助左边图标Layout
	private ImageView mImageLeft;//左边图标
	private TextView mTextLeftStr;//左边文字
	private LinearLayout mRightLayout;//右边图标Layout
	private ImageView mImageRight;//右边图标
	private TextView mTextRightStr;//右边文字
	private TextView mTitle; //中间的文字信息
	private ImageView mHelp;//帮助图片
	private LinearLayout mTitleItem;//标题信息布局
	private TextView mTitle01;//标题信息1(显示主要的操作类型。)
	private TextView mTitle02;//标题信息2(显示对象。)
	private TextView mTitle_help;//帮助页的标题文字
	private FrameLayout frameLayout;//用来布局的FrameLayout主要用来为fragment来进行对应的布局的位置
	private ViewGroup framList; //列表形式的内容容器
	private ViewGroup framList3; //特殊布局的内容容器
    /**
     * Root container found in onCreate and returned by getMaincontent; it is null until onCreate
     * has run, and onClickEvent focuses it to pull focus away from edit fields.
     */
    private ViewGroup maincontent;
	/**
	 * When non-null, onCreate and setTitleName show this text instead of titleResourceId.
	 */
	private String titleName;

	/**
	 * Raw input data; onSaveInstanceState serializes it, and after dataloaded it holds the varargs
	 * array, so a restored value may be an Object[].
	 */
	protected Object object; //view main对象

	protected IBind oldBind; //initActivity传入的原数据，用此数据作参照
	protected IBind newBind; //用户操作后的数据，用此数据采集编辑后的view数据，用户确认后，由此数据回传给前一页
	/**
	 * The list pair is filled only for TEMPLATE_MULTI and built side by side, so isChanged can
	 * compare the two lists index by index.
	 */
	protected List<IBind> oldBindList; //initActivity传入的原数据，用此数据作参照
	protected List<IBind> newBindList; //用户操作后的数据，用此数据采集编辑后的view数据，用户确认后，由此数据回传给前一页

	/**
	 * Read by onCreate only when titleName is null.
	 */
	private int titleResourceId;	//页面标题id
	private int contentViewResourceId; //页面main layout id
	/**
	 * The value -1 means no bottom bar; any other value is inflated into btnViewGroup by onCreate.
	 */
	private int btnViewResourceId; //页面声明去设置的底部设置layout id
	private View btnView; //页面底部设置layout

	protected boolean isShowLeftMenu = true;
	/**
	 * Base context captured in onCreate and used only to look up the default error text.
	 */
	private Context _context;
    private ResideMenu resideMenu;
	private NetProcessDivView processDivView;
	/**
	 * Container for the form layout inside the ScrollView; getRootFocus moves focus onto it.
	 */
	private ViewGroup t_content;
	private View anchor;
	private PullToRefreshGroupView t_content2;
	private ViewGroup t_content3;
	private ViewGroup scrollView;
	/**
	 * True while the help fragment is shown; it changes what the back key and the help-mode left
	 * button do.
	 */
	private boolean ishelpClick = false;
	private ImageView status_eating;
	/**
	 * Set when data arrives and cleared by post, so each load is posted once, either at once or on
	 * the next onResume.
	 */
	protected boolean isDataLoaded = false;
	/**
	 * True between onResume and onPause; dataloaded posts immediately only while this is true.
	 */
	protected boolean isInView = false;

	/**
	 * Selects single or list handling in post, getBindObject, isChanged and getChangedResult; any
	 * value other than the two shown makes isChanged return false and the getters return the list.
	 */
	protected String eventType = "TEMPLATE_SINGLE"; //TEMPLATE_SINGLE,TEMPLATE_MULTI
	
	private boolean isListView = false; //true: 列表形式  false:多项目形式
	/**
	 * Last type passed to setIconType; onEvent compares it to decide whether the title buttons
	 * need switching.
	 */
	private Integer iconType = TemplateConstants.STATE_DEFAULT;
	private boolean isSpecial = false; //true: 无法采用AbstractTemplateFragment模式，自己编码处理输入

	//搜索功能
	private ViewGroup search_layout;
	private EditText search_text;
	private ImageView mCancelBtn;
	private Button search_cancel_btn;
	/**
	 * Records that the search bar was visible when help opened, so closing help can show it again.
	 */
	private boolean isSearchLayoutShow = false;
	private boolean isHidetitle = false;
	/**
	 * When true, the left button and back key go through checkDataSaved instead of leaving
	 * directly.
	 */
	private boolean checkDataSave = false;
	/**
	 * When true, post queues a FOCUS_UP message after sending its events.
	 */
	private boolean isScrollTop = true;
	private boolean showScanButton = false;
	private ImageView scan_btn;
	private RelativeLayout title_relativeLayout_main;
	private RelativeLayout title_relativeLayout_help;
	private TextView tvTitle;
	private LinearLayout llDown;
	
	//自动变化btnbar
	private boolean isAutoShowRightBtn = false;
	/**
	 * Icon types that onEvent switches between: defaultIconType when no edited widget reports a
	 * change, changedIconType otherwise.
	 */
	private Integer defaultIconType = TemplateConstants.STATE_DEFAULT;
	private Integer changedIconType = TemplateConstants.STATE_UNSAVE;
	/**
	 * Running count of change events from edit widgets; a changed event adds one, an unchanged
	 * event subtracts one, and the count never goes below zero.
	 */
	private int widgetChangeCount;
	
	// 筛选
	protected WidgetRightFilterViewNew widgetRightFilterViewNew;
	private boolean showFilterBtn = false;
	private TextView tvFilter;
	private RelativeLayout layoutFilter;
	private ImageView ivFilter;
	/**
	 * When true, the search bar stays shown and its cancel button runs a search instead of hiding
	 * the bar.
	 */
	private boolean showSearchLayoutAlways = false;
	/**
	 * Host for the bottom button bar; it is hidden while help or a network error is shown.
	 */
	private ViewGroup btnViewGroup;
	
	/**
	 * Notified after help is closed by the back key or by the help-mode left button.
	 */
	private IHelpStatus helpStatusListener = null;
	
	/**
	 * @param titleString
	 * 			页面title
	 * @param contentViewResourceId
	 * 			主页面布局声明号
	 * @param btnViewResourceId
	 * 			底部按钮布局声明号
	 */
	protected void initActivity(String titleString,
			int contentViewResourceId, int btnViewResourceId) {
		// Only stores values; the views are built later in onCreate, which prefers this title text
		// over any resource id.
		this.titleName = titleString;
		this.contentViewResourceId = contentViewResourceId;
		this.btnViewResourceId = btnViewResourceId;
	}
	
	protected void initActivity(int titleResourceId,
			int contentViewResourceId, int btnViewResourceId) {
		// titleName stays null here, so onCreate shows the title from this resource id.
		this.titleResourceId = titleResourceId;
		this.contentViewResourceId = contentViewResourceId;
		this.btnViewResourceId = btnViewResourceId;
	}
	
	protected void initActivity(int titleResourceId,
			int contentViewResourceId, int btnViewResourceId, boolean isListView) {
		// isListView makes onCreate put the content into the pull-to-refresh container instead of
		// the ScrollView.
		initActivity(titleResourceId,contentViewResourceId,btnViewResourceId);
		this.isListView = isListView;
	}
	
	protected void initActivity(String titleString,
			int contentViewResourceId, int btnViewResourceId, boolean isListView) {
		initActivity(titleString, contentViewResourceId, btnViewResourceId);
		this.isListView = isListView;
	}
	
	/**
	 * @param isSpecial 是否采用特殊布局 = true 内容放入特殊布局容器
	 * @param titleString
	 * @param contentViewResourceId
	 * @param btnViewResourceId
	 */
	protected void initActivity(boolean isSpecial,String titleString,
			int contentViewResourceId, int btnViewResourceId) {
		// isSpecial is checked before isListView in onCreate, so a special layout ignores the list
		// flag.
		initActivity(titleString, contentViewResourceId, btnViewResourceId, false);
		this.isSpecial = isSpecial;
	}
	
	protected void initActivity(boolean isSpecial,int titleResourceId,
			int contentViewResourceId, int btnViewResourceId) {
		initActivity(titleResourceId,contentViewResourceId,btnViewResourceId,false);
		this.isSpecial = isSpecial;
	}

	protected void initActivity(boolean isSpecial,boolean isHidetitle,int titleResourceId,
			int contentViewResourceId, int btnViewResourceId) {
		// isHidetitle makes onCreate hide the main title bar after inflation.
		initActivity(titleResourceId,contentViewResourceId,btnViewResourceId,false);
		this.isSpecial = isSpecial;
		this.isHidetitle = isHidetitle;
	}
	
	/**
	 * 
	 * <p>Description: 保存传入对象，并生成原数据与编辑数据的副本<／p>
	 * @param titleResourceId : 标题
	 * @param contentViewResourceId : contenview ID
	 * @param btnViewResourceId : buttonview ID
	 * @param object : 传入的数据对象
	 */
	protected void initActivity(int titleResourceId,
			int contentViewResourceId, int btnViewResourceId, Object object) {
		// A List gets two cloneBind results per element, one for each list, so a list of three
		// gives two lists of three and TEMPLATE_MULTI; an IBind gives a reference copy and an
		// edited copy built from it; any other type leaves both pairs and eventType unchanged.
		initActivity(titleResourceId,contentViewResourceId,btnViewResourceId);
		this.object = object;
		if (object != null) {

			if (object instanceof List<?>) {
				oldBindList = new ArrayList<IBind>();
				newBindList = new ArrayList<IBind>();
				for (IBind baseBind:(List<IBind>)object) {
					oldBindList.add((IBind)baseBind.cloneBind()); 
					newBindList.add((IBind)baseBind.cloneBind());
				}
				eventType = "TEMPLATE_MULTI";
			}
			else if (object instanceof IBind) {
				oldBind = (IBind)((IBind)object).cloneBind();
				newBind = (IBind)oldBind.cloneBind();
				eventType = "TEMPLATE_SINGLE";
			}
		}
		// Set even when object is null, so onResume still calls post, which then finds nothing to
		// send.
		isDataLoaded = true;
	}
	
	protected void initActivity(String titleString,
			int contentViewResourceId, int btnViewResourceId, Object object) {
		// Same split of the data into reference and edited copies as the resource-id overload,
		// with a title string that takes precedence in onCreate.
		initActivity(titleString,contentViewResourceId,btnViewResourceId);
		this.object = object;
		if (object != null) {

			if (object instanceof List<?> ) {
				oldBindList = new ArrayList<IBind>();
				newBindList = new ArrayList<IBind>();
				for (IBind baseBind:(List<IBind>)object) {
					oldBindList.add((IBind)baseBind.cloneBind()); 
					newBindList.add((IBind)baseBind.cloneBind());
				}
				eventType = "TEMPLATE_MULTI";
			}
			else if (object instanceof IBind) {
				oldBind = (IBind)((IBind)object).cloneBind();
				newBind = (IBind)oldBind.cloneBind();
				eventType = "TEMPLATE_SINGLE";
			}
		}
		isDataLoaded = true;
	}
	
	protected void initActivity(int titleResourceId,
			int contentViewResourceId, int btnViewResourceId, boolean isListView, boolean showScanButton) {
		// The scan button is shown or hidden by onCreate according to showScanButton.
		initActivity(titleResourceId,contentViewResourceId,btnViewResourceId);
		this.isListView = isListView;
		this.showScanButton = showScanButton;
	}
	

	protected void initActivity(int titleResourceId,
			int contentViewResourceId, int btnViewResourceId, boolean isListView, boolean showFilterBtn,
			boolean showScanButton) {
		// The filter button is shown by onCreate only when showFilterBtn is true; doFilter handles
		// its clicks.
		initActivity(titleResourceId,contentViewResourceId,btnViewResourceId);
		this.isListView = isListView;
		this.showFilterBtn = showFilterBtn;
		this.showScanButton = showScanButton;
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Writes the "isSaved" marker that onCreate checks, plus the title and layout ids and the
		// serialized data, so a re-created activity can rebuild its layout and its reference and
		// edited copies.
		super.onSaveInstanceState(outState);
		outState.putString("isSaved", "T");
		outState.putInt("titleResourceId", titleResourceId);
		outState.putInt("contentViewResourceId",contentViewResourceId);
		outState.putInt("btnViewResourceId",btnViewResourceId);
		outState.putString("titleName",titleName);
		outState.putByteArray("object", SerializeToFlatByte.serializeToByte(object));
	}
	
	@Override
	public void onDestroy() {
	
		super.onDestroy();
	}

    @Override
    protected ViewGroup getMaincontent(){
        // Returns the view found in onCreate, or null if onCreate has not run yet.
        return maincontent;
    }
	
    @Override
    protected void showResidentMenu(String str) {
        // Only RESIDENT_MENU_SHOW_RIGHT opens side 1; any other string opens side 0, with the same
        // background either way.
        if(ResidentMenuShowEvent.RESIDENT_MENU_SHOW_RIGHT.equals(str)){
            resideMenu.setBackground(R.drawable.zg_left_right_bg);
            resideMenu.openMenu(1);
        }else {
            resideMenu.setBackground(R.drawable.zg_left_right_bg);
            resideMenu.openMenu(0);
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// State is restored only when the marker written by onSaveInstanceState is present, so a
		// bundle from elsewhere leaves the values set by initActivity in place.
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getString("isSaved")!=null) {
			this.titleResourceId = savedInstanceState.getInt("titleResourceId");
			this.contentViewResourceId = savedInstanceState.getInt("contentViewResourceId");
			this.btnViewResourceId = savedInstanceState.getInt("btnViewResourceId");
			this.titleName = savedInstanceState.getString("titleName");
			this.object = SerializeToFlatByte.restoreObject(savedInstanceState.getByteArray("object"));
			if (object!= null) {
				// An array comes from dataloaded: length one gives the single pair, any other
				// length gives lists that skip null entries, so an empty array gives empty lists
				// and TEMPLATE_MULTI.
				if (object instanceof Object[]) {
					Object[] objects = (Object[])object;
					if (objects.length==1) {
						oldBind = (IBind)((IBind)objects[0]).cloneBind();
						newBind = (IBind)oldBind.cloneBind();
						eventType = "TEMPLATE_SINGLE";
					}
					else {
						this.oldBindList = new ArrayList<IBind>();
						this.newBindList = new ArrayList<IBind>();
						for (Object obj:objects) {
							if (obj != null) {
								this.oldBindList.add((IBind)((IBind)obj).cloneBind());
								this.newBindList.add((IBind)((IBind)obj).cloneBind());
							}
						}
						eventType = "TEMPLATE_MULTI";
					}
				}
				else if (object instanceof List<?>) { 
					this.oldBindList = new ArrayList<IBind>();
					this.newBindList = new ArrayList<IBind>();
					for (IBind baseBind:(List<IBind>)object) {
						oldBindList.add((IBind)baseBind.cloneBind()); 
						newBindList.add((IBind)baseBind.cloneBind());
					}
					eventType = "TEMPLATE_MULTI";
				}
				else if (object instanceof IBind) {
					oldBind = (IBind)((IBind)object).cloneBind();
					newBind = (IBind)oldBind.cloneBind();
					eventType = "TEMPLATE_SINGLE";
				}
				// Only non-null restored data marks the screen as loaded, so only that data is
				// reposted on resume.
				isDataLoaded = true;
			}
		}
		// The template layout must be set before the findViewById calls below, which all look up
		// ids inside it.
		setContentView(R.layout.temlate_fragment);
		// The side menu lies over the page, hidden until showResidentMenu opens one side.
		resideMenu = new ResideMenu(this);
		addContentView(resideMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		mImageLeft = (ImageView)findViewById(R.id.image_left);
        maincontent = (ViewGroup)findViewById(R.id.main_cont);
		mTextLeftStr = (TextView)findViewById(R.id.text_left_str);
		mLeftLayout = (LinearLayout)findViewById(R.id.left_layout);
		mLeftLayout_help = (LinearLayout)findViewById(R.id.left_layout_help);

		mImageRight = (ImageView)findViewById(R.id.image_right);
		mTextRightStr = (TextView)findViewById(R.id.text_right_str);
		mRightLayout = (LinearLayout)findViewById(R.id.right_layout);
		
		title_relativeLayout_main = (RelativeLayout)findViewById(R.id.title_relativeLayout_main);
		title_relativeLayout_help = (RelativeLayout)findViewById(R.id.title_relativeLayout_help);
		mTitle = (TextView)findViewById(R.id.t_title);
		tvTitle = (TextView)findViewById(R.id.tv_title);
		llDown = (LinearLayout)findViewById(R.id.ll_down);
		mTitleItem = (LinearLayout)findViewById(R.id.t_title_item);
		mTitle01 = (TextView)findViewById(R.id.t_title_1);
		mTitle02 = (TextView)findViewById(R.id.t_title_2);
		mTitle_help	= (TextView)findViewById(R.id.t_title_help);
		status_eating = (ImageView)findViewById(R.id.status_eating);
		processDivView = (NetProcessDivView)findViewById(R.id.processDiv);
		t_content = (ViewGroup)findViewById(R.id.t_content);
		anchor = findViewById(R.id.view_anchor);
		t_content2 = (PullToRefreshGroupView)findViewById(R.id.t_content2);
		t_content3 = (ViewGroup)findViewById(R.id.t_content3);
		scrollView = (ViewGroup)findViewById(R.id.scrollView);
		frameLayout = (FrameLayout)findViewById(R.id.body_f);
		framList = (ViewGroup)findViewById(R.id.frameList);
		framList3 = (ViewGroup)findViewById(R.id.frameList3);

		mHelp = (ImageView)findViewById(R.id.help);
		mNoItem = (LinearLayout) findViewById(R.id.no_item);
		mNoItemImg = (ImageView) findViewById(R.id.no_item_tip_img);
		mNoItemTipTxt = (TextView) findViewById(R.id.no_item_tip_txt);
		
		// 搜索功能
		search_layout = (ViewGroup ) findViewById(R.id.search_layout);
		search_text = (EditText)findViewById(R.id.search_text);
		mCancelBtn = (ImageView)findViewById(R.id.cancelBtn);
		search_cancel_btn = (Button)findViewById(R.id.search_cancel_btn);
		scan_btn = (ImageView)findViewById(R.id.scan_btn);
		tvFilter = (TextView)findViewById(R.id.filter_tv);
		layoutFilter = (RelativeLayout)findViewById(R.id.layoutFilter);
		ivFilter = (ImageView)findViewById(R.id.ivFilter);
		btnViewGroup = (ViewGroup) findViewById(R.id.t_btn);
		// Kept for getErrorMessage, which runs after the view is built.
		_context = getBaseContext();
		
		if (isHidetitle) {
			title_relativeLayout_main.setVisibility(View.GONE);
		}
		
		// The container choice here is repeated in setNetProcess and setReLoadNetConnectLisener:
		// special wins, otherwise form or list; the two unused containers are hidden.
		if (isSpecial) {
			inflateAndInjectView(contentViewResourceId,t_content3,true);
			scrollView.setVisibility(View.GONE);
			framList.setVisibility(View.GONE);
			framList3.setVisibility(View.VISIBLE);
		}
		else {
			
			if (!isListView) {
				inflateAndInjectView(contentViewResourceId,t_content,true);
				scrollView.setVisibility(View.VISIBLE);
				framList.setVisibility(View.GONE);
				framList3.setVisibility(View.GONE);
			}
			else {
				inflateAndInjectView(contentViewResourceId,t_content2,true);
				scrollView.setVisibility(View.GONE);
				framList.setVisibility(View.VISIBLE);
				framList3.setVisibility(View.GONE);
			}
		}
		
		// If neither title form was set, the resource id is still the default 0.
		if (titleName != null) {
			mTitle.setText(titleName);
		}
		else {
			mTitle.setText(titleResourceId);
		}

		// Inflated with no parent, then added to btnViewGroup.
		if (btnViewResourceId != -1) {
			btnView = getLayoutInflater().inflate(btnViewResourceId, null);
			btnViewGroup.addView(btnView);
		}
		
		if (showScanButton) {
			scan_btn.setVisibility(View.VISIBLE);
		}
		else {
			scan_btn.setVisibility(View.GONE);
		}
		if (showFilterBtn) {
			layoutFilter.setVisibility(View.VISIBLE);
		}
		else {
			layoutFilter.setVisibility(View.GONE);
		}
		
		// The drop-down title area calls the onTitleClick hook, which does nothing unless a
		// subclass overrides it.
		llDown.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
							onTitleClick(v);
			}
		});

		// Both left buttons, the right button and the help icon all go to onClickEvent, which
		// dispatches on the view id.
		mLeftLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickEvent(v);
			}
		});
		mLeftLayout_help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickEvent(v);
			}
		});
		mRightLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickEvent(v);
			}
		});
		mHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickEvent(v);
			}
		});
		search_cancel_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// In normal mode cancel hides the bar, calls the doCancel hook and clears the
				// text; in always-shown mode it searches with the current text.
				if (!showSearchLayoutAlways) {
					search_layout.setVisibility(View.GONE);
					doCancel();
					search_text.setText("");
				}
				else {
					doSearch(search_text.getText().toString());
				}
			}
		});
		
		// Pulling does not reload data here: it ends the refresh at once and reveals the search
		// bar, with the view changes posted to the UI thread.
		t_content2.setOnRefreshListener(new PullToRefreshGroupView.PullToRefreshListener() {
			
			@Override
			public void onRefresh() {
	
				AbstractTemplateAcitvity.this.runOnUiThread(new Runnable()  {  
                    @Override  
                    public void run()  {  
                        t_content2.finishRefreshing();  
                        search_layout.setVisibility(View.VISIBLE);
                    }  
                });
			}
		}, 0);
		
		// 设置搜索回车事件
		search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME search action triggers doSearch; returning false leaves the key
				// event to the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					doSearch(search_text.getText().toString());
				}
				return false;
			}
		});
		
		// The watcher only toggles the clear button; the search itself runs on the IME action or
		// the cancel button.
		search_text.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { 
				if (StringUtils.isEmpty(s.toString().trim())) {//编辑框的值，去掉空格后，为空时，隐藏清除按钮
					mCancelBtn.setVisibility(View.GONE);
				}else {
					mCancelBtn.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});

		
		mCancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing the text fires the watcher above, which then hides this button.
				search_text.setText("");
			}
		});
		scan_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				doScan();
			}
		});
		
        layoutFilter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				doFilter();
			}
		});
		
		// Both abstract hooks run after every view is found, so subclasses can use the views;
		// loadInitdata runs last.
		this.initEvent(this);
		loadInitdata();
	}
	
	protected void inflateAndInjectView(int layoutId,ViewGroup contentViewGroup,boolean isAdd) {
		// With isAdd true, inflate attaches the layout to the container and returns the container,
		// so ButterKnife binds the subclass fields from views inside it.
		ButterKnife.bind(this, getLayoutInflater().inflate(layoutId, contentViewGroup, isAdd));
	}
	
	protected void getRootFocus(){
		// Taking focus with the container and then the anchor view draws focus away from any edit
		// field; dataloaded calls this after each load.
		t_content.setFocusable(true);
		t_content.setFocusableInTouchMode(true);
		t_content.requestFocus();
		if (anchor != null) {
			anchor.setFocusable(true);
			anchor.setFocusableInTouchMode(true);
			anchor.requestFocus();
		}
	}
	
	protected void closeSearchLayout(){
		// Clearing the text also hides the clear button through the watcher.
		search_layout.setVisibility(View.GONE);
		search_text.setText("");
	}
	/**
	 * @param selected 选中状态
	 * @param southPointingArrow tvFilter的箭头是否向上
	 */
	protected void setFilterState(boolean selected, boolean southPointingArrow,boolean changeFilterColor) {
		// The text colour changes only when changeFilterColor is true, red when selected and white
		// otherwise; the arrow is always updated, and true for southPointingArrow shows the
		// up-arrow drawable.
		if (changeFilterColor) {
			if (selected) {
				tvFilter.setTextColor(getResources().getColor(R.color.common_red));
			}else {
				tvFilter.setTextColor(getResources().getColor(R.color.common_white));
			}
		}
		
		if (southPointingArrow) {
			ivFilter.setImageResource(R.drawable.zg_ico_arrow_up_grey);
		}else {
			ivFilter.setImageResource(R.drawable.zg_ico_arrow_down_grey);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Data that arrived while the screen was hidden is posted here; data that arrives while
		// visible is posted by dataloaded itself.
		isInView = true;
		if (isDataLoaded) {
			post();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		isInView = false;
	}
	protected void post() {
		
		// A single null edited copy, or a null or empty list, posts nothing; otherwise each object
		// is sent with the key from getKey, or without a key when it returns null.
		if (this.eventType.equals("TEMPLATE_SINGLE")) {
			IBind object = (IBind)getBindObject();
			if (object != null) {
				String key = getKey();
				if (key == null) {
					getEventBus().post(new EditItemChangedEvent(object));
				}
				else {
					getEventBus().post(new EditItemChangedEvent(key,object));
				}
			}
		}
		else if (this.eventType.equals("TEMPLATE_MULTI")) {
			List<IBind> objList = (List<IBind>)getBindObject();
			if (objList != null && !objList.isEmpty()) {
				for (IBind item:objList) {
					String key = getKey();
					if (key == null) {
						getEventBus().post(new EditItemChangedEvent(item));
					}
					else {
						getEventBus().post(new EditItemChangedEvent(key, item));
					}
				}
			}
		}
		// Cleared so a later onResume does not post the same data again until new data arrives.
		this.isDataLoaded = false;
		
		if(isScrollTop){
			// The scroll goes through myHandler so it runs after the current work on the message
			// queue finishes, not inside this call.
			myHandler.sendMessage(myHandler.obtainMessage(FOCUS_UP));
		}
	}
	
	@Override
	public void dataloaded(Object...object) {
		 // Null, empty, or first-element-null input is ignored completely, without posting or
		 // refocusing.
		 if(object!=null&&object.length!=0&&object[0]!=null ){
			// The whole varargs array is stored, which is why a saved and restored object can be
			// an Object[].
			this.object = object;
			// Example: dataloaded(a) gives a single pair from a; dataloaded(a, null, b) gives two
			// lists of two entries, because null items are skipped.
			if (object.length == 1) {
				oldBind = (IBind)((IBind)object[0]).cloneBind();
				newBind = (IBind)oldBind.cloneBind();
				this.eventType = "TEMPLATE_SINGLE";
			}
			else {
				this.oldBindList = new ArrayList<IBind>();
				this.newBindList = new ArrayList<IBind>();
				for (Object item:object) {
					if (item != null) {
						this.oldBindList.add((IBind)((IBind)item).cloneBind());
						this.newBindList.add((IBind)((IBind)item).cloneBind());
					}
				}
				
				this.eventType = "TEMPLATE_MULTI";
			}
			isDataLoaded = true;

			// When hidden, posting waits for onResume because isDataLoaded stays true.
			if (isInView) {
				post();
			}
			getRootFocus();
		}
	}

	protected Object getBindObject() {
		// Returns the edited copy, not the reference copy; any eventType other than
		// TEMPLATE_SINGLE returns the list.
		if (eventType.equals("TEMPLATE_SINGLE")) {
			return newBind;
		}
		return newBindList;
	}
	
	@Override
	public boolean isChanged() {
		// The result depends on IBind.equals; with no reference copy, a non-null edited copy
		// counts as a change.
		if (eventType.equals("TEMPLATE_SINGLE")) {
			if (oldBind == null) {
				if (newBind == null) {
					return false;
				}
				else {
					return true;
				}
			}
			else {
				return !oldBind.equals(newBind);
			}
		}
		else if (eventType.equals("TEMPLATE_MULTI")) { 
			// A null reference list gives false; otherwise the first unequal pair at the same
			// index gives true, and equal lists fall through to false.
			if (oldBindList == null) {
				if (oldBindList == null) {
					return false;
				}
				else {
					return true;
				}
			}
			else { 
				for (int i = 0;i<oldBindList.size();i++) {
					if (!oldBindList.get(i).equals(newBindList.get(i))) {
						return true;
					}
				}
			}
		}else{
			return false;
		}		
		return false;
	}
	
	@Override
	public Object getChangedResult() {
		// Returns the edited data that the caller hands back to the previous page: a single object
		// or a list, depending on eventType.
		if (eventType.equals("TEMPLATE_SINGLE")) {
			return newBind;
		}
		return newBindList;
	}
	
	protected void setTitleName(int resultId) {
		this.titleResourceId = resultId;
		// The resource id is stored too, and only the one-line title view is updated.
		mTitle.setText(titleResourceId);
	}
	
	protected void setTitleName(String resultId) {
		this.titleName = resultId;
		mTitle.setText(titleName);
	}

	protected void setTitleName(String titleName, String targetTitleName) {
		this.titleName = titleName;
		// Switches to the two-line title: the single title view is hidden and the two smaller ones
		// are shown.
		mTitle.setVisibility(View.GONE);
		mTitleItem.setVisibility(View.VISIBLE);
		mTitle01.setText(titleName);
		mTitle02.setText(targetTitleName);
	}
	
	protected void setFramePanelSide(int drawableId) {
		// The background is set on the body frame that the help fragment replaces.
		frameLayout.setBackgroundResource(drawableId);
	}
	
	protected void setNetProcess(boolean isProcess, Integer type) {
		// Showing progress also makes the current content container and bottom bar visible again
		// and hides the error view, undoing setReLoadNetConnectLisener.
		if (isProcess) {
			if (isSpecial) {
				scrollView.setVisibility(View.GONE);
				framList.setVisibility(View.GONE);
				framList3.setVisibility(View.VISIBLE);
			}
			else {
				if (!isListView) {
					scrollView.setVisibility(View.VISIBLE);
					framList.setVisibility(View.GONE);
					framList3.setVisibility(View.GONE);
				}
				else {
					scrollView.setVisibility(View.GONE);
					framList.setVisibility(View.VISIBLE);
					framList3.setVisibility(View.GONE);
				}
			}
			if(null != btnViewGroup){
				btnViewGroup.setVisibility(View.VISIBLE);
			}
				processDivView.setVisibility(View.INVISIBLE);
			// A null or unknown type keeps the loading text; for example PROCESS_SAVE selects
			// zg_process_save.
			String proStr = this.getString(R.string.zg_process_loading);
			if (type == null) {
				proStr = this.getString(R.string.zg_process_loading);
			}
			else {
				if (PROCESS_LOADING.equals(type)) {
					proStr = this.getString(R.string.zg_process_loading);
				}
				else if (PROCESS_SAVE.equals(type)) {
					proStr = this.getString(R.string.zg_process_save);
				}
				else if (PROCESS_UPDATE.equals(type)) {
					proStr = this.getString(R.string.zg_process_update);
				}
				else if (PROCESS_DELETE.equals(type)) {
					proStr = this.getString(R.string.zg_process_delete);
				}
				else if (PROCESS_LOGIN.equals(type)) {
					proStr = this.getString(R.string.zg_process_login);
				}
				else if (PROCESS_DOING.equals(type)) {
					proStr =this.getString(R.string.zg_process_doing);
				}
				else if (PROCESS_VERIFY.equals(type)) {
					proStr = this.getString(R.string.zg_process_verify);
				}
				else if (PROCESS_UPLOADING.equals(type)) {
					proStr = this.getString(R.string.zg_process_uploading);
				}
			}
			ProcessDialogUtils.creatAndShow(this, proStr);
		}
		else {
			// Turning progress off only dismisses the dialog; the visibility of the containers is
			// left as it is.
			ProcessDialogUtils.dismessDialog();
		}
	}
	
	protected void setReLoadNetConnectLisener(INetReConnectLisener netReConnectLisener, String errorCode, String errorMessage, Object ...args){
		// Error state: the dialog is closed and the error view shown, the active container becomes
		// INVISIBLE so its layout space is kept, and the bottom bar is hidden.
		ProcessDialogUtils.dismessDialog();
		processDivView.setVisibility(View.VISIBLE);
		if (isSpecial) {
			scrollView.setVisibility(View.GONE);
			framList.setVisibility(View.GONE);
			framList3.setVisibility(View.INVISIBLE);
		}
		else {
			if (!isListView) {
				scrollView.setVisibility(View.INVISIBLE);
				framList.setVisibility(View.GONE);
				framList3.setVisibility(View.GONE);
			}
			else {
				scrollView.setVisibility(View.GONE);
				framList.setVisibility(View.INVISIBLE);
				framList3.setVisibility(View.GONE);
			}
		}
		if(null != btnViewGroup){
			btnViewGroup.setVisibility(View.INVISIBLE);
		}
		processDivView.setNetReConnectLisener(netReConnectLisener);
		// The listener is set first, so the error view can call back to reload; an empty message
		// is replaced with the default tip.
		processDivView.error(errorCode,getErrorMessage(_context, errorMessage),args);
	}
	
	private static String getErrorMessage(Context context, String message){
		// A null or empty message becomes the default operation-error text.
		if(StringUtils.isEmpty(message)){
			message = context.getString(R.string.zg_error_operate_tip);;
		}
		return message;
	}

	protected void setListViewHeightBasedOnChildren(ListView lv) {
		ListAdapter listAdapter = lv.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		// measure(0, 0) measures each row with UNSPECIFIED in both directions, so each row reports
		// its natural height.
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			View listItem = listAdapter.getView(i, null, lv);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = lv.getLayoutParams();
		// Example: three rows of 100 px each with a 2 px divider give 300 + 2 × 2 = 304 px.
		params.height = totalHeight
				+ (lv.getDividerHeight() * (listAdapter.getCount() - 1));
		lv.setLayoutParams(params);
	}
	
	public void setImageChange(Integer leftImageId, Integer leftStrId, Integer rightImageId, Integer rightStrId) {
		// A null or -1 argument leaves that part of the title bar as it is.
		if (leftImageId != null && leftImageId != -1) {
			mImageLeft.setImageResource(leftImageId);
		}
		if (leftStrId != null && leftStrId != -1) {
			mTextLeftStr.setText(leftStrId.intValue());
		}
		if (rightImageId != null && rightImageId != -1) {
			mImageRight.setImageResource(rightImageId);
		}
		if (rightStrId != null && rightStrId != -1) {
			mTextRightStr.setText(rightStrId.intValue());
		}
	}
	
	public void setNavigation(View back) {
		// The whole title bar content is replaced by the given view, and colour 0 makes the bar
		// background transparent.
		title_relativeLayout_main.setBackgroundColor(0);
		title_relativeLayout_main.removeAllViews();
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		title_relativeLayout_main.addView(back, rlp);
	}

	public void setImageChange(Integer leftImageId, String leftStr, Integer rightImageId, String rightStr) {
		// Same as the full overload, with the red colour resource as the bar background.
		setImageChange(R.color.common_red, leftImageId, leftStr, rightImageId, rightStr);
	}

	public void setImageChange(int res,Integer leftImageId, String leftStr, Integer rightImageId, String rightStr) {
		// Unlike the resource-id overload, a null string leaves the text as it is, and the
		// background is always set.
		title_relativeLayout_main.setBackgroundResource(res);
		if (leftImageId != null && leftImageId != -1) {
			mImageLeft.setImageResource(leftImageId);
		}
		if (leftStr != null) {
			mTextLeftStr.setText(leftStr);
		}
		if (rightImageId != null && rightImageId != -1) {
			mImageRight.setImageResource(rightImageId);
		}
		if (rightStr != null) {
			mTextRightStr.setText(rightStr);
		}
	}

	protected void setIconTypeVisible(Integer visibleType) {
		// A null argument reports an error through the event bus and changes nothing.
		if (visibleType == null) {
			eventBus.post(new BizExceptionEvent("show_dialog_exception","visibleType can't null"));
			return;
		}
		title_relativeLayout_main.setVisibility(View.VISIBLE);
		title_relativeLayout_help.setVisibility(View.GONE);

		// INVISIBLE keeps the hidden side's layout space; a type matching none of the constants
		// changes only the title-bar visibility.
		if(CommonConstants.VISBLE_TYPE_LEFT.equals(visibleType)){
			mLeftLayout.setVisibility(View.VISIBLE);
			mRightLayout.setVisibility(View.INVISIBLE);
		}else if(CommonConstants.VISBLE_TYPE_RIGHT.equals(visibleType)){
			mLeftLayout.setVisibility(View.INVISIBLE);
			mRightLayout.setVisibility(View.VISIBLE);
		}else if(CommonConstants.VISBLE_TYPE_ALL.equals(visibleType)){
			mLeftLayout.setVisibility(View.VISIBLE);
			mRightLayout.setVisibility(View.VISIBLE);
		}
	}
	
	protected void setIconType(Integer iconType) { 
		// A null type reports an error and leaves the stored iconType unchanged.
		if (iconType == null) {
			eventBus.post(new BizExceptionEvent("show_dialog_exception","iconType can't null"));
			return;
		}
		title_relativeLayout_main.setVisibility(View.VISIBLE);
		title_relativeLayout_help.setVisibility(View.GONE);
		
		this.iconType = iconType;
		// Each constant sets the icon and label of both buttons; for example STATE_UNSAVE shows
		// cancel on the left and save on the right. An unknown type is still stored, and the
		// buttons keep their previous look.
		if (TemplateConstants.STATE_DEFAULT.equals(iconType)) {
			mRightLayout.setVisibility(View.INVISIBLE);
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_back);
			mTextLeftStr.setText(R.string.zg_returnback);
		}
		else if (TemplateConstants.STATE_UNSAVE.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_cancel);
			mTextLeftStr.setText(R.string.zg_cancel);
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.ico_ok);
			mTextRightStr.setText(R.string.save);
		}
		else if (TemplateConstants.STATE_CLOSE.equals(iconType)) {
			mRightLayout.setVisibility(View.INVISIBLE);
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_cancel);
			mTextLeftStr.setText(R.string.zg_close);
		} else if (TemplateConstants.STATE_NO_BAR.equals(iconType)) {
			mRightLayout.setVisibility(View.INVISIBLE);
			mLeftLayout.setVisibility(View.INVISIBLE);
		} else if (TemplateConstants.STATE_UNSAVE_BACK.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_back);
			mTextLeftStr.setText(R.string.zg_returnback);
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.ico_ok);
			mTextRightStr.setText(R.string.save);
		}else if (TemplateConstants.STATE_SUBMIT.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_cancel);
			mTextLeftStr.setText(R.string.zg_cancel);
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.ico_ok);
			mTextRightStr.setText(R.string.zg_submit);
		}else if (TemplateConstants.STATE_UPLOAD.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_cancel);
			mTextLeftStr.setText(R.string.zg_cancel);
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.ico_ok);
			mTextRightStr.setText(R.string.upload);
		}else if (TemplateConstants.STATE_CONTINUE.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_cancel);
			mTextLeftStr.setText(R.string.zg_cancel);
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.ico_ok);
			mTextRightStr.setText(R.string.sContinue);
		}else if (TemplateConstants.STATE_SEND.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_cancel);
			mTextLeftStr.setText(R.string.zg_cancel);
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.ico_ok);
			mTextRightStr.setText(R.string.send);
		}else if (TemplateConstants.STATE_CONFIRM.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_cancel);
			mTextLeftStr.setText(R.string.zg_cancel);
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.ico_ok);
			mTextRightStr.setText(R.string.confirm);
		}else if (TemplateConstants.STATE_CANCEL.equals(iconType)) {
			mRightLayout.setVisibility(View.INVISIBLE);
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_cancel);
			mTextLeftStr.setText(R.string.zg_cancel);
		}else if (TemplateConstants.STATE_SURE.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_cancel);
			mTextLeftStr.setText(R.string.zg_cancel);
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.ico_ok);
			mTextRightStr.setText(R.string.be_sure);
		}else if (TemplateConstants.STATE_REFRESH.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_back);
			mTextLeftStr.setText(R.string.zg_returnback);
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.ico_white_refresh);
			mTextRightStr.setText(R.string.refresh);
		}else if (TemplateConstants.STATE_FINISH.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_back);
			mTextLeftStr.setText(R.string.zg_returnback);
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.ico_ok);
			mTextRightStr.setText(R.string.finish);

		}
	}
	
	/**
	 * 
	 * <p>Description: 设置左边icon type<／p>
	 * @param iconType
	 */
	public void setLeftIconType(Integer iconType) { 
		// Only the default (back) and close types are handled, and iconType is not updated, so
		// onEvent does not see this change.
		if (TemplateConstants.STATE_DEFAULT.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_back);
			mTextLeftStr.setText(R.string.zg_returnback);
		}
		else if (TemplateConstants.STATE_CLOSE.equals(iconType)) {
			mLeftLayout.setVisibility(View.VISIBLE);
			mImageLeft.setImageResource(R.drawable.zg_ico_cancel);
			mTextLeftStr.setText(R.string.zg_close);
		}
	}
	
	/**
	 * 
	 * <p>Description: 设置右边icon type<／p>
	 * @param iconType
	 */
	public void setRightIconType(Integer iconType) { 
		// The default type hides the right button with GONE, which frees its space, unlike the
		// INVISIBLE used elsewhere.
		if (TemplateConstants.STATE_RIGHT_SHARE.equals(iconType)) {
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.zg_ico_web_share);
			mTextRightStr.setText(R.string.zg_umeng_socialize_share);
		}
		else if (TemplateConstants.STATE_UNSAVE.equals(iconType)) {
			mRightLayout.setVisibility(View.VISIBLE);
			mImageRight.setImageResource(R.drawable.ico_ok);
			mTextRightStr.setText(R.string.confirm);
		}else if (TemplateConstants.STATE_DEFAULT.equals(iconType)) {
			mRightLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Outside help mode onKeyDown handles the back key itself, so this restore branch applies
		// to leaving help: title bar, bottom bar, help icon and the remembered search-bar state
		// are restored.
		if (ishelpClick) {
			
			setHelpVisible(true);
			title_relativeLayout_main.setVisibility(View.VISIBLE);
			title_relativeLayout_help.setVisibility(View.GONE);
			btnViewGroup.setVisibility(View.VISIBLE);
			ishelpClick = false;
			
			search_layout.setVisibility(isSearchLayoutShow?View.VISIBLE:View.GONE);
			
			if(helpStatusListener!=null){
				helpStatusListener.backHelpShow();
			}
		}
	}
	
	public void onClickEvent(View v) {
		
		// Focus moves to the root before any handling, so the edit field being typed in loses
		// focus and its value is taken in before save logic runs.
		maincontent.requestFocus();	//选中整个布局，取消原编辑控件选中的状态，以便在contentView里面增加 EditItemView 时获取正确的焦点
		int id = v.getId();
		if (id == R.id.help) {
				showHelpFragment();
		} else if (id == R.id.left_layout) {
			maincontent.requestFocus();
			// With checkDataSave on, leaving goes through the confirmation in checkDataSaved;
			// otherwise onLeftClick runs at once.
			if (checkDataSave) {
				checkDataSaved();
			}else {
				onLeftClick();
			}
		} else if (id == R.id.left_layout_help) {
			// The help-mode left button does nothing unless help is showing; it pops the help
			// fragment and restores the same state as the back key, and also shows the filter
			// widget again.
			if (ishelpClick) {
				super.onBackPressed();
				setHelpVisible(true);
				ishelpClick = false;
				title_relativeLayout_main.setVisibility(View.VISIBLE);
				title_relativeLayout_help.setVisibility(View.GONE);
				btnViewGroup.setVisibility(View.VISIBLE);
				search_layout.setVisibility(isSearchLayoutShow?View.VISIBLE:View.GONE);
				setFilterVisible(true);
				if(helpStatusListener!=null){
					helpStatusListener.backHelpShow();
				}
			}
		} else if (id == R.id.right_layout) {
			onRightClick();
		}
	}
	

	protected void onLeftClick() {
		// Default exit for both the left button and the back key; subclasses override it to change
		// what leaving does.
		finish();
	}

	/**
	 * Called from onCreate with this activity, after all template views are found.
	 */
	protected abstract void initEvent(Activity activity);
	
	protected String getKey() {
		// A null key makes post send events without a key.
		return null;
	}
	
	/**
	 * Called last in onCreate; loaded data can be passed to dataloaded to fill the reference and
	 * edited copies.
	 */
	protected abstract void loadInitdata();
	
	protected void setIsCanPull (boolean isPull) {
		// Pull-to-refresh here only reveals the search bar, so disabling it also removes that way
		// of showing search.
		t_content2.setCanPull(isPull);
	}
	
	/**
	 * Receives the raw text of the search box, which may be empty.
	 */
	protected void doSearch(String keywork) {

	}
	/**
	 * 设置搜索框的提示文字。
	 * @param hintString
	 */
	protected void setSearchHitText(String hintString) {
		search_text.setHint(hintString);		
	}
	protected void setSearchText(String keywork) {
		// Setting text runs the watcher, which shows or hides the clear button to match.
		search_text.setText(keywork);		
	}
	
	protected void doScan() {
		
	}
	
	protected void doFilter() {
		
	}
	
	protected void doCancel() {
	}
	
	protected void setHelpVisible(boolean visible){
		// INVISIBLE keeps the icon's space, so the title layout does not shift while help is open.
		mHelp.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
	}
	
	protected void setFilterVisible(boolean visible){
		// Does nothing until a subclass assigns widgetRightFilterViewNew.
		if(widgetRightFilterViewNew != null){
			widgetRightFilterViewNew.setVisibility(visible? View.VISIBLE:View.INVISIBLE);
		}
	}
	
	
	protected void setIsScrollTop(boolean iscroll) {
		isScrollTop = iscroll;
	}
	
	protected void setCheckDataSave(boolean isCheckDataSave) {
		this.checkDataSave = isCheckDataSave;
	}
	
	protected void checkDataSaved() {
		// The dialog callback leaves whatever dialogKey it gets; with no change the page is left
		// at once.
		if (isChanged()) {
			DialogUtils.showOpInfo(this, this.getString(R.string.function_data_changed), new IDialogConfirmCallBack() {
				
				@Override
				public void dialogCallBack(String dialogKey,Object... object) {
					AbstractTemplateAcitvity.this.onLeftClick();
				}
			});
		}
		else {
			onLeftClick();
		}
	}

	/* 
	 * <p>Description: 返回键与左边图标的操作一致<／p> 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Outside help mode the back key is consumed (true) after the same exit logic as the left
		// button; in help mode the filter is shown again and the key goes on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!ishelpClick) {
				if (checkDataSave) {
					checkDataSaved();
					return true;
				}
				else {
					onLeftClick();
					return true;
				}
			}else{
				setFilterVisible(true);
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}

	protected void showHelpFragment() {
		//隐藏搜索
		if (search_layout.getVisibility() == View.VISIBLE) {
			isSearchLayoutShow =  true;
		}
		search_layout.setVisibility(View.INVISIBLE);
		// Help needs a HelpVO with a title and at least one item; otherwise an error event is
		// posted and the page is unchanged apart from the hidden search bar.
		if (getHelpContent()!= null && getHelpContent().getHelpItems() != null && getHelpContent().getHelpItems().length != 0 && getHelpContent().getTitle() != null) {
			HelpFragment helpFragment = HelpFragment.newInstance(getHelpContent().getHelpItems(),getHelpContent().getVideoUrl());
			FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
			
			beginTransaction.setCustomAnimations(R.anim.slide_in_from_bottom,R.anim.slide_out_to_top,R.anim.slide_in_from_top,R.anim.slide_out_to_bottom);
			beginTransaction.replace(R.id.body_f, helpFragment);
			// Adding the transaction to the back stack lets the back key or the help left button
			// remove the help fragment again.
			beginTransaction.addToBackStack(null);
			beginTransaction.commit();
			ishelpClick = true;
			title_relativeLayout_main.setVisibility(View.GONE);
			title_relativeLayout_help.setVisibility(View.VISIBLE);
			btnViewGroup.setVisibility(View.GONE);
			mTitle_help.setText(getHelpContent().getTitle());
			setHelpVisible(false);
			setFilterVisible(false);
		}
		else {
			
			eventBus.post(new BizExceptionEvent("show_dialog_exception","显示帮助需要传递getHelpContent()中HelpVO的值"));
			return;
		}
	}
	
	/**
	 * 
	 * <p>Description: 设置标题栏状态图标是否显示<／p>
	 * @param isSunShine
	 */
	public void setTitleIconVisible(boolean isSunShine) {
		if(isSunShine){
			// Shows or hides the status icon next to the title; GONE frees its space.
			status_eating.setVisibility(View.VISIBLE);
		}else{
			status_eating.setVisibility(View.GONE);
		}
	}
	
	protected void setSearchLayoutShowAlways(boolean showAlways) {
		// Pulling is turned off because pulling only reveals the search bar, which is already
		// shown in this mode.
		if (showAlways) {
			setIsCanPull(false);
		}
		showSearchLayoutAlways = showAlways;
		search_layout.setVisibility(showAlways?View.VISIBLE:View.GONE);
		// Clearing focus and hiding the cursor keeps the keyboard from appearing just because the
		// bar became visible.
		search_text.clearFocus();
		search_text.setCursorVisible(false);
	}

	public void setTitleViewShow(boolean isShow) {
		title_relativeLayout_main.setVisibility(isShow?View.VISIBLE:View.GONE);
	}
	
	public void setLeftTitle(String leftTitle) {
		mTextLeftStr.setText(leftTitle);
	}
	
	public void setRightTitle(String rightTitle) {
		mTextRightStr.setText(rightTitle);
	}
	
	public void setTitleAction(TextUtils.TruncateAt ellipsizeType) {
		// A repeat limit of -1 repeats a marquee indefinitely; focusability lets the title run
		// when the MARQUEE mode is passed.
		mTitle.setEllipsize(ellipsizeType);
		mTitle.setFocusableInTouchMode(true);
		mTitle.setMarqueeRepeatLimit(-1);
	}
	
	public void setmImageRightVisible(boolean visible) {
		if(visible){
			mImageRight.setVisibility(View.VISIBLE);
		}else{
			mImageRight.setVisibility(View.GONE);
		}
	}
	
	public void setLeftIcon(int resId) {
		mImageLeft.setImageResource(resId);
	}
	
	public void setRightIcon(int resId) {
		mImageRight.setImageResource(resId);
	}
	
	public void setRightLayoutVisibility(int visibility) {
		// Takes a raw View visibility constant.
		mRightLayout.setVisibility(visibility);
	}
	
	/**
	 * Called by showHelpFragment, several times per opening, so it should return the same value
	 * each time.
	 */
	protected abstract HelpVO getHelpContent();
	
	public Integer getIconType() {
		// Returns the type last passed to setIconType, starting at STATE_DEFAULT.
		return iconType;
	}
	
	
	/* 无数据时的提示 */
	private LinearLayout mNoItem;//无数据提示的Layout
	/**
	 * These views are found in onCreate together with the template views.
	 */
	private ImageView mNoItemImg;//图片提示
	private TextView mNoItemTipTxt;//提示文字
	
	/**
	 * 展示无数据提示，提示文字为空时显示空文字
	 * @param hintTxt
	 */
	protected void setNoItemTip(boolean show, String hintTxt) {
		// Uses the default no-bill image; see the three-argument overload for the text and image
		// rules.
		setNoItemTip(show, hintTxt, R.drawable.zg_img_nobill);
	}
	
	/**
	 * 设置当前页面显示的无数据提示
	 * @param show
	 * @param hintTxt
	 * @param drawableId 图片的id  为-1 不显示
	 */
	protected void setNoItemTip(boolean show, String hintTxt,int drawableId) {
		if (show) {
			mNoItem.setVisibility(View.VISIBLE);
			// Null or empty hint text is shown as an empty string, and a drawableId of -1 hides
			// the image.
			mNoItemTipTxt.setText(TextUtils.isEmpty(hintTxt)?"":hintTxt);
			mNoItemImg.setVisibility(drawableId != -1?View.VISIBLE:View.GONE);
			if (drawableId != -1) {
				mNoItemImg.setImageResource(drawableId);
			}
		}
		else {
			mNoItem.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 没有加载数据提示文字的大小
	 * @param textSize
	 */
	protected void setNoItemTipTxtSize(int textSize){
		// setTextSize with one argument uses sp units.
		mNoItemTipTxt.setTextSize(textSize);
	}
	
	
	/**
	 * 
	 * <p>Title setTitleWithDown</p>
	 * <p>Description 显示带下拉的标题 </p>
	 * @param title
	 */
	public void setTitleWithDown(String title){
		// Swaps the plain title for the drop-down title, whose clicks reach onTitleClick.
		mTitle.setVisibility(View.GONE);
		llDown.setVisibility(View.VISIBLE);
		tvTitle.setText(title);
	}
	
	protected void onTitleClick(View v){
		
	}
	
	
	/**
	 * 显示滚动到某个view
	 * @param id 滚动到id
	 * @param contentView ScrollView中的 ViewGroup
	 */
	protected void scrollTo(final int id,ViewGroup contentView) {
		// The scroll target starts 44 dp down, converted to pixels, and grows by each earlier
		// child's height; for example, a target third child after children of 100 px and 50 px
		// scrolls to that offset plus 150 px.
		int y = DisplayMetricsUtil.dip2px(AbstractTemplateAcitvity.this, 44f);
		for(int i=0;i<contentView.getChildCount();i++){
			View child = contentView.getChildAt(i);
			if(child.getId() == id){
				((ScrollView) scrollView).smoothScrollTo(0, y);
				return;
			}
			// Heights are 0 before layout, and an id that matches no child scrolls nothing.
			y+= child.getHeight();
		}
	}
	
	protected void showAddView(boolean isShow){
		if(isShow){
			// Acts on the bar inflated most recently by onCreate or setBtnBar.
			btnView.setVisibility(View.VISIBLE);
		}else{
			btnView.setVisibility(View.GONE);
		}
	}
	
	
	protected void setIsAutoShowRightBtn(boolean isAutoShowRightBtn,Integer defaultIconType,Integer changedIconType){
		this.isAutoShowRightBtn = isAutoShowRightBtn;
		// Switching off returns before the icon types are touched, so the last types stay stored.
		if(!isAutoShowRightBtn){
			return;
		}
		
		// Null arguments fall back to the default type and to the unsaved type.
		this.defaultIconType = defaultIconType==null?TemplateConstants.STATE_DEFAULT:defaultIconType;
		this.changedIconType = changedIconType==null?TemplateConstants.STATE_UNSAVE:changedIconType;
	}
	
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ItemEditValueChangedEvent event) {
		// The count is kept even while auto mode is off, so switching it on later uses the current
		// count.
		if (event.isChanged()) {
			widgetChangeCount++;
		} else {
			widgetChangeCount--;
			if(widgetChangeCount < 0) {
				widgetChangeCount = 0;
			}
		}
		if(!isAutoShowRightBtn){
			return;
		}
		
		Log.d("longyi", "count:" + widgetChangeCount);
		// Example: two changed events then one unchanged event leave a count of 1, so the changed
		// icon type is applied; the type is reapplied only when it differs from the current
		// iconType.
		if(widgetChangeCount == 0 && !(iconType.equals(this.defaultIconType))){
			setIconType(this.defaultIconType);
		}else if(widgetChangeCount != 0 && !iconType.equals(this.changedIconType)){
			setIconType(this.changedIconType);
		}
	}


	protected void setBtnBar(int btnBarResId) {
		// -1 removes every bar; otherwise the new bar is added next to any existing ones, not in
		// place of them.
		if(btnBarResId == -1) {
			btnViewGroup.removeAllViews();
		} else {
			btnView = getLayoutInflater().inflate(btnBarResId, null);
			btnViewGroup.addView(btnView);
		}
	}
	
	protected void scrollToTop(){
		((ScrollView) scrollView).fullScroll(View.FOCUS_UP);
	}

	public void setHelpStatusListener(IHelpStatus helpStatusListener) {
		// The listener is called after help closes, through either the back key or the help-mode
		// left button.
		this.helpStatusListener = helpStatusListener;
	}
	
	public interface IHelpStatus{
		/**
		 * Called once the title bar, bottom bar and search bar have been restored.
		 */
		void backHelpShow();
	}


	// 滚动到顶部或底部
	public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
             // Both cases cast the form container to ScrollView; any other message code is
             // ignored.
             switch (msg.what) {

	             case FOCUS_UP:
	            	 ((ScrollView) scrollView).fullScroll(View.FOCUS_UP);
	                   break;
	
	             case FOCUS_DOWN:
	            	 ((ScrollView) scrollView).fullScroll(View.FOCUS_DOWN);
	                   break;
            }
       }
 };
}
