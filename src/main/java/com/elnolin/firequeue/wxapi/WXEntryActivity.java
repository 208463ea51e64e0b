/*
 * Receives the result of a WeChat sign-in, trades the returned code for an access token over HTTP,
 * fetches the user's profile with that token, and posts a WeixinLogin event carrying the unionid
 * on EventBus. onCreate passes the launching intent to the SDK handle, which calls back onReq or
 * onResp. On success, onResp stores the code and starts an AsyncTask whose background thread runs
 * the token request and then requestWXUserInfo, both through httpGet. The two parsed responses are
 * kept in fields that link these steps. Network errors and an empty token show a toast on the UI
 * thread and finish the activity, while a loading animation plays meanwhile.
 */
package com.elnolin.firequeue.wxapi;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.WXAccessTokenDO;
import com.elnolin.firequeue.entity.WXUserInfoDO;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.log.L;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * APP_ID registers the SDK handle in onCreate; together with APP_SECRET it goes into the
     * token-exchange query string.
     */
    private static final String APP_ID="YOUR_WX_APP_ID";
    private static final String APP_SECRET="YOUR_WX_APP_SECRET";
    // WeChat's API host is a setting (runs and tests point it at this machine).
    private static final String WX_API_URL=AppConstants.setting("firequeue.wx.url","https://api.weixin.qq.com");

    private IWXAPI api;
    /**
     * Authorization code from a successful reply; it is written on the UI thread in onResp and
     * read later by the background task.
     */
    private String code;
    private ImageView imgLoading;

    /**
     * Both are written on the background thread. wxAccessTokenDO must hold a non-empty token
     * before requestWXUserInfo runs, because that method reads access_token and openid from it.
     */
    WXAccessTokenDO wxAccessTokenDO=null;
    WXUserInfoDO wxUserInfoDO=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        initWindow();

        api=WXAPIFactory.createWXAPI(this,APP_ID,false);

        // handleIntent reads the SDK result from the launching intent and calls onReq or onResp on
        // this activity, so api has to be created first.
        api.handleIntent(getIntent(),this);

        imgLoading=findViewById(R.id.img_loading);
        // The cast assumes img_loading holds an AnimationDrawable; the animation runs until the
        // activity finishes.
        AnimationDrawable drawable=(AnimationDrawable)imgLoading.getDrawable();
        drawable.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent before the SDK reads it; the
        // activity then finishes right away.
        setIntent(intent);
        api.handleIntent(intent,this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat to the app are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only ERR_OK carries on with the login; denial, cancellation and any other code each show
        // their own toast and close.
        switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                String tip = getString(R.string.wx_req_authority_success);
                // The cast assumes the reply is a SendAuth.Resp; its token field is used as the
                // authorization code in the exchange.
                code=((SendAuth.Resp) baseResp).token;
                requestAccessToken();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this,getString(R.string.wx_req_refused),Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this,getString(R.string.wx_cancle_req_authority),Toast.LENGTH_LONG).show();
                finish();
                break;
            default:
                Toast.makeText(this,getString(R.string.wx_req_back),Toast.LENGTH_LONG).show();
                finish();
                break;
        }
    }

    private void requestAccessToken(){
        // Both HTTP calls stay off the main thread, because requestWXUserInfo is called from
        // inside doInBackground and so also runs in the background.
        new AsyncTask<String, Integer, Void>(){
            @Override
            protected Void doInBackground(String... strings) {
                try {
                    // The token-exchange query is built from the configured host, the app id, the
                    // secret and the stored code, with the values concatenated as they are.
                    URL url = new URL(WX_API_URL+
                            "/sns/oauth2/access_token?"+
                            "appid="+APP_ID+
                            "&secret="+APP_SECRET+
                            "&code="+code+
                            "&grant_type=authorization_code");
                    byte[] data=httpGet(url);

                    String result=new String(data, StandardCharsets.UTF_8);
                    Gson gson=GsonUtils.gson();
                    wxAccessTokenDO=gson.fromJson(result,WXAccessTokenDO.class);
                    if (null!=wxAccessTokenDO) {
                        L.i(wxAccessTokenDO.toString());
                        // A parsed reply without an access_token, such as an error body, goes to
                        // onRequestFailed instead of the profile step.
                        if (!TextUtils.isEmpty(wxAccessTokenDO.getAccess_token())){
                            requestWXUserInfo();
                        }else{
                            onRequestFailed();
                        }

                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    onRequestFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    onRequestFailed();
                }
                return null;
            }
        }.execute();
    }

    // Runs on the background thread of requestAccessToken
    private void requestWXUserInfo(){
        try {
            // Second step: the access_token and openid from the first response select whose
            // profile is fetched.
            URL url = new URL(WX_API_URL+
            "/sns/userinfo?"+
                    "access_token="+wxAccessTokenDO.getAccess_token()+"&openid="+wxAccessTokenDO.getOpenid());
            byte[] data=httpGet(url);

            String result=new String(data, StandardCharsets.UTF_8);
            Gson gson=GsonUtils.gson();
            wxUserInfoDO=gson.fromJson(result,WXUserInfoDO.class);
            if (null!=wxUserInfoDO){
                String unionid=wxUserInfoDO.getUnionid();
                // Only a non-empty unionid posts WeixinLogin to subscribers; an empty one shows
                // the timeout toast instead, and both paths then finish.
                if (!TextUtils.isEmpty(unionid)) {
                    QueueEvents.WeixinLogin weixinLogin = new QueueEvents.WeixinLogin(unionid);
                    EventBus.getDefault().post(weixinLogin);
                }else{
                    // Toasts must be shown on the main thread, hence the runOnUiThread call from
                    // this background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(WXEntryActivity.this, R.string.wx_request_timeout, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                finish();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            onRequestFailed();
        } catch (IOException e) {
            e.printStackTrace();
            onRequestFailed();
        }
    }

    /**
     * Failure exit shared by both steps and called from the background thread: the toast is posted
     * to the UI thread, then the activity finishes.
     */
    private void onRequestFailed(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WXEntryActivity.this, R.string.wx_request_timeout, Toast.LENGTH_SHORT).show();
            }
        });
        finish();
    }

    /** A GET of url; the connection is closed whatever happens, and a failed read throws. */
    private byte[] httpGet(URL url) throws IOException {
        // The connection is opened before the try block, so the finally block only disconnects a
        // connection that exists.
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.connect();
            byte[] data=getBytesByInputStream(urlConnection.getInputStream());
            // getInputStream throws IOException for HTTP error statuses, and a null from a failed
            // read becomes one too, so both reach the callers' IOException branches.
            if (data==null) throw new IOException("read failed");
            return data;
        } finally {
            urlConnection.disconnect();
        }
    }

    /**
     * Copies the whole stream into memory in 8 KB chunks and returns the bytes, or returns null if
     * a read fails; bis is closed in every case.
     */
    private byte[] getBytesByInputStream(InputStream in){
        BufferedInputStream bis=new BufferedInputStream(in);
        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
        BufferedOutputStream bos=new BufferedOutputStream(byteArrayOutputStream);
        byte[] buffer=new byte[1024*8];
        int length=0;
        try{
            // read returns -1 at end of stream, which ends the loop.
            while ((length=bis.read(buffer))>0){
                bos.write(buffer,0,length);
            }
            // Without flush, bytes still held in bos's buffer would be missing from the returned
            // array.
            bos.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void initWindow(){
        // From API 21 on, the status bar is made translucent with a fully transparent tint (alpha
        // 0), so the layout shows beneath it; older versions keep the default bar.
        if (Build.VERSION.SDK_INT>=21){
            Window window=getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager=new SystemBarTintManager(this);
            tintManager.setStatusBarAlpha(0);
            tintManager.setStatusBarTintEnabled(true);
        }
    }
}
