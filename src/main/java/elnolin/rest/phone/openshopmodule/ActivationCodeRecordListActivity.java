/*
 * Shows the current member's bought activation codes as a grouped list. loadInitdata posts a
 * "record_list" request keyed by member_id. On success it stores the parsed "data" groups and
 * calls initMainView, which flattens them through getItems into header and child Items for the
 * adapter. On failure the activity registers itself as reload listener with "RELOAD_EVENT_TYPE_1",
 * and reConnect repeats loadInitdata only for that event type.
 */
package elnolin.rest.phone.openshopmodule;

import android.app.Activity;
import android.os.Bundle;

import com.alnotra.common.GlobalRender;
import com.alnotra.common.HelpVO;
import com.alnotra.common.INetReConnectLisener;
import com.alnotra.common.Item;
import com.alnotra.common.RequstModel;
import com.alnotra.common.RestAsyncHttpResponseHandler;
import com.alnotra.common.XListView;
import com.alnotra.common.expose.OpenShop;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import elnolin.rest.phone.openshopmodule.adapter.ActivationCodeRecordAdapter;
import elnolin.rest.phone.openshopmodule.template.AbstractTemplateMainActivity;

/**
 * 查询已购激活码
 */
public class ActivationCodeRecordListActivity extends AbstractTemplateMainActivity implements INetReConnectLisener {

    /**
     * Assigned by ActivationCodeRecordListActivity_ViewBinding from the checkList view; it stays
     * null until that binding runs.
     */
    XListView mListView;

    /**
     * Latest server result; after a successful load it is never null, because a null parse is
     * replaced by an empty list.
     */
    private List<LicenceCodeRecordGroupVo> mLicenceCodeRecordGroupVoList;
    private ActivationCodeRecordAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(R.string.open_shop_bought_record, R.layout.simple_only_xlistview_view, -1, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected HelpVO getHelpContent() {
        return null;
    }

    @Override
    protected void loadInitdata() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("member_id", OpenShop.getExternalParams().getMemberId());
        final RequstModel<String, String> model = new RequstModel<>("record_list", map);

        // Loading state is cleared on success; on failure the error goes to the reload listener
        // instead.
        setNetProcess(true, PROCESS_LOADING);
        mServiceUtils.doApiPost(model, new RestAsyncHttpResponseHandler(false) {
            @Override
            public void success(final String response) {
                setNetProcess(false, null);
                mLicenceCodeRecordGroupVoList = mJsonUtils.fromJSONList("data", response, LicenceCodeRecordGroupVo.class);
                if (mLicenceCodeRecordGroupVoList == null) {
                    mLicenceCodeRecordGroupVoList = new ArrayList<>();
                }
                initMainView();
            }

            @Override
            public void failure(final String message) {
                ActivationCodeRecordListActivity.this.setReLoadNetConnectLisener(ActivationCodeRecordListActivity.this, "RELOAD_EVENT_TYPE_1", message);
            }
        });
    }

    @Override
    public void onRightClick() {
    }

    private void initMainView() {

        final List<Item> items = getItems(mLicenceCodeRecordGroupVoList);

        // The first load creates the adapter and attaches it; later loads, such as after
        // reConnect, swap the array and notify so the list keeps the same adapter.
        if (adapter == null) {
            adapter = new ActivationCodeRecordAdapter(this, items.toArray(new Item[items.size()]));

            mListView.setAdapter(adapter);
        } else {
            adapter.setDatas(items.toArray(new Item[items.size()]));
            adapter.notifyDataSetChanged();
        }


    }


    /**
     * &#x83b7;&#x5f97;subitem
     *
     * @param licenceCodeRecordGroupVos
     */
    private List<Item> getItems(final List<LicenceCodeRecordGroupVo> licenceCodeRecordGroupVos) {
        // Flattens groups into one list: group A with 2 records and group B with 0 give [A header
        // (type 1), child (type 0), child]; B is dropped because its temporary list stays empty.
        final List<Item> items = new ArrayList<Item>();
        final List<Item> tmpItems = new ArrayList<Item>();
        for (LicenceCodeRecordGroupVo recordGroupVo : licenceCodeRecordGroupVos) {
            Item itemGroup = new Item(1, recordGroupVo.getGroupName());
            // tmpItems is reused for every group, so it is cleared first; addAll copies its items
            // into the result before the next clear.
            tmpItems.clear();
            List<LicenceCodeRecordVo> records = recordGroupVo.getLicenceCodeRecordVos();
            for (LicenceCodeRecordVo rec : records) {
                Item itemGroupChild = new Item(0, "");
                itemGroupChild.setObjects(rec);
                tmpItems.add(itemGroupChild);
            }

            if (!GlobalRender.listIsEmpty(tmpItems)) {
                items.add(itemGroup);
                items.addAll(tmpItems);
            }
        }
        return items;
    }

    @Override
    protected void initEvent(Activity act) {
        // Help is hidden, matching the null help content, and pull refresh, load more and auto
        // load are all off, so data comes only from loadInitdata.
        setHelpVisible(false);
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadEnable(false);
    }

    @Override
    public void reConnect(String eventType, List params) {
        if ("RELOAD_EVENT_TYPE_1".equals(eventType)) {
            this.loadInitdata();
        }
    }
}
