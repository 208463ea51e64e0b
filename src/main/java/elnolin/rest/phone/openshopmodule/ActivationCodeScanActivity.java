/*
 * Scans a QR code from the camera or from an album image and checks it with the server as an
 * activation code. The camera opens once the preview surface exists and the camera permission is
 * granted, and a ScanActivityHandler is then made that calls back handleDecode. Non-empty decoded
 * text is posted as licence_code in a "query_licence_code" request; status 1 returns the code to
 * the caller under "licenceCodeBought" and finishes, and any other status shows an invalid-code
 * dialog. onStart and onStop open and close the camera, and every decode beeps and vibrates.
 */
package elnolin.rest.phone.openshopmodule;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.zxing.Result;
import com.hs.libs.imageselector.HsImageSelectCallback;
import com.hs.libs.imageselector.HsImageSelector;
import com.alnotra.common.DialogUtils;
import com.alnotra.common.InactivityTimer;
import com.alnotra.common.ProcessDialogUtils;
import com.alnotra.common.RequstModel;
import com.alnotra.common.RestAsyncHttpResponseHandler;
import com.alnotra.common.SafeUtils;
import com.alnotra.common.ScanTipView;
import com.alnotra.common.SessionOutUtils;
import com.alnotra.common.zxing.CameraManager;
import com.alnotra.common.zxing.ScanActivityHandler;
import com.alnotra.common.zxing.ViewfinderCallback;
import com.alnotra.common.zxing.ViewfinderView;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import elnolin.rest.phone.openshopmodule.template.BaseActivity;

public class ActivationCodeScanActivity extends BaseActivity implements ScanActivityHandler.HalderCallBack,
        com.alnotra.common.zxing.DecodeHandler.DecodeCallBack {

    /**
     * Read in onCreate; when non-empty, an undecodable result schedules a preview restart 2000 ms
     * later instead of only showing a toast.
     */
    public static final String DISPATCH_KEY = "DISPATCH_KEY";

    /**
     * Vibration length in milliseconds for each decode.
     */
    private static final long VIBRATE_DURATION = 200L;

    /**
     * Beep playback volume for both channels, on MediaPlayer's 0 to 1 scale.
     */
    private static final float BEEP_VOLUME = 0.10f;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int CODE_REQUEST_CAMERA = 1;
    private static final String PERMISSION_CAMERA = "android.permission.CAMERA";

    private SurfaceView mSurfaceView;
    /**
     * True between surfaceCreated and surfaceDestroyed; it lets onStart open the camera at once
     * when the surface already exists.
     */
    private boolean mHasSurface;
    private InactivityTimer mInactivityTimer;
    private MediaPlayer mPlayer;
    private boolean mShouldVibrate;
    private ViewfinderView mViewFinderView;
    private ScanTipView mScanTipView;
    /**
     * Created only after the camera opens and cleared in onStop; decode callbacks, restart
     * messages and getHandler all go through it.
     */
    private ScanActivityHandler mScanHandler;
    private String mDispatchValue = "";
    private Bitmap scanBitmap;

    /**
     * Back finishes the activity; album opens the image selector, whose chosen file is passed to
     * the scan handler.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_back) {
                finish();
            }
            if (v.getId() == R.id.album) {
                hsImageSelector.selectImage(ActivationCodeScanActivity.this);
                return;
            }
        }
    };

    @Override
    public void onCreate(Bundle icicle) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(icicle);
        setContentView(R.layout.activity_recharge_card_scan);
        mHasSurface = false;
        mInactivityTimer = new InactivityTimer(this);
        // Initialised before any CameraManager.get() call made later in this activity.
        CameraManager.init(getApplication());

        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A missing intent, bundle or extra leaves the empty default, which selects the
                // toast-only branch in handleDecode.
                mDispatchValue = extras.getString(DISPATCH_KEY, "");
            }
        }

        assignViews();
        dispatchScanType();

    }

    private void dispatchScanType() {
        initView();
    }

    private void initView() {
        TextView tvTitleView = (TextView) findViewById(R.id.tv_activity_scan_title);
        tvTitleView.setText(getString(R.string.open_shop_scan_qr_code));
        mScanTipView.setScanTipTitle("");
        mScanTipView.setScanDescription("");

        // An album file is scanned only if the camera handler exists; with a null handler the file
        // is ignored, and a failed selection does nothing.
        hsImageSelector = new HsImageSelector(this, new HsImageSelectCallback() {
            @Override
            public void onFileSelectSucess(File file) {
                if (mScanHandler != null) {
                    mScanHandler.scanAlbumPic(file, true);
                }
            }

            @Override
            public void onFileSelectFailure() {

            }
        });

    }


    private void assignViews() {
        findViewById(R.id.ll_back).setOnClickListener(mOnClickListener);
        findViewById(R.id.album).setVisibility(View.VISIBLE);
        findViewById(R.id.album).setOnClickListener(mOnClickListener);
        // The tip view is not placed in the layout here; drawViewfinder attaches it to the
        // viewfinder.
        mScanTipView = new ScanTipView(this, R.layout.view_scan_tip2);
        mViewFinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
    }

    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The guard limits setupCamera to one run per surface even if the callback repeats.
            if (!mHasSurface) {
                mHasSurface = true;
                setupCamera();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mHasSurface = false;
        }
    };

    /**
     * Without the permission it only requests it, and the camera is then opened from
     * onRequestPermissionsResult; any exception while opening is reported with the
     * permission-blocked toast.
     */
    private void setupCamera() {
        if (ActivityCompat.checkSelfPermission(this, PERMISSION_CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{PERMISSION_CAMERA}, CODE_REQUEST_CAMERA);
        } else {
            try {
                setupCameraOnPermission(mSurfaceView.getHolder());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "摄像头权限已被禁止", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the camera on the preview surface, then creates the decode handler only if none exists
     * yet.
     */
    private void setupCameraOnPermission(SurfaceHolder holder) throws IOException {
        CameraManager.get().openDriver(holder);
        if (mScanHandler == null) {
            mScanHandler = new ScanActivityHandler(this, null, null, this, this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        mSurfaceView = (SurfaceView) findViewById(R.id.preview_view);
        // If the surface already exists the camera opens now; otherwise opening waits for
        // surfaceCreated through the registered callback.
        if (mHasSurface) {
            setupCamera();
        } else {
            SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
            surfaceHolder.addCallback(mSurfaceCallback);
        }

        // setupBeepSound builds the player only while mPlayer is null, so repeated starts reuse it
        // and a failed setup is retried.
        setupBeepSound();
        mShouldVibrate = true;

    }

    @Override
    public void onStop() {
        super.onStop();

        // The handler is stopped and dropped before the camera closes, so the next start creates a
        // fresh one in setupCameraOnPermission.
        if (mScanHandler != null) {
            mScanHandler.quitSynchronously();
            mScanHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mInactivityTimer.shutdown();

        // The beep player lives for the whole activity and is released only here.
        if (mPlayer != null) {
            mPlayer.release();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not inspected; opening is attempted and any exception shows the
        // permission-blocked toast.
        if (requestCode == CODE_REQUEST_CAMERA) {
            try {
                setupCameraOnPermission(mSurfaceView.getHolder());
            } catch (Exception e) {
                Toast.makeText(this, "摄像头权限已被禁止", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Every decode, found or not, resets the inactivity timer and gives the beep and vibration
        // feedback.
        mInactivityTimer.onActivity();
        playBeepSoundAndVibrate();

        // With a dispatch value the toast says the code cannot be recognised and the preview
        // restarts after 2000 ms; without one it says no QR code was found and no restart is
        // scheduled.
        if (rawResult == null) {
            mViewFinderView.setSuccess(true);
            if (!TextUtils.isEmpty(mDispatchValue)) {
                Toast.makeText(this, getString(R.string.open_shop_can_not_distinguish_code), Toast.LENGTH_SHORT).show();
                mScanHandler.sendEmptyMessageDelayed(R.id.restart_preview, 2000);
            } else {
                Toast.makeText(this, getString(R.string.open_shop_not_find_qr_code), Toast.LENGTH_SHORT).show();
            }

            return;
        }

        String code = rawResult.getText();
        // Empty decoded text is ignored and no restart is scheduled.
        if (!TextUtils.isEmpty(code)) {
            mViewFinderView.setSuccess(true);

            queryQRCode(code);
        }

    }


    @Override
    public ViewfinderCallback getViewFinderCallback() {
        return mViewFinderView;
    }

    @Override
    public Handler getHandler() {
        return mScanHandler;
    }

    /**
     * Redraws the viewfinder and attaches the tip view to it.
     */
    @Override
    public void drawViewfinder() {
        mViewFinderView.drawViewfinder();
        mViewFinderView.setTipView2(mScanTipView);
    }


    /**
     * 查询扫描到的激活码是否有效
     */
    private void queryQRCode(final String shortUrl) {
        // The progress dialog shown here is dismissed in both the success and failure callbacks.
        ProcessDialogUtils.creatAndShow(ActivationCodeScanActivity.this, "正在查询");
        final Map<String, String> map = new LinkedHashMap<>();
        // shortUrl holds the raw decoded text and is sent as the licence_code parameter.
        SafeUtils.safelyMapPut(map, "licence_code", shortUrl);
        final RequstModel<String, String> requstModel = new RequstModel<>("query_licence_code", map);

        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {
                mServiceUtils.doApiPost(requstModel, new RestAsyncHttpResponseHandler(false) {
                    @Override
                    public void success(final String response) {
                        ProcessDialogUtils.dismessDialog();
                        // Missing or unparsable data becomes a new LicenceCodeResultVo, so the
                        // status check below always runs on a non-null object.
                        LicenceCodeResultVo resultVo = mJsonUtils.fromJSON("data", response, LicenceCodeResultVo.class);
                        if (resultVo == null) {
                            resultVo = new LicenceCodeResultVo();
                        }

                        final LicenceCodeResultVo finalLicenceCodeResultVo = resultVo;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only status 1 is accepted; the code is returned with
                                // REQUESTCODE_DEFALUT as the result code and the activity closes
                                // with a slide transition.
                                if (finalLicenceCodeResultVo.getStatus() != 1) {
                                    DialogUtils.showInfo(ActivationCodeScanActivity.this, "该激活码无效");
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("licenceCodeBought", shortUrl);
                                    setResult(REQUESTCODE_DEFALUT, intent);
                                    ActivationCodeScanActivity.this.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void failure(final String message) {
                        // On failure the message is toasted and the preview restarts after 2000 ms
                        // so scanning can go on.
                        ProcessDialogUtils.dismessDialog();
                        Toast.makeText(ActivationCodeScanActivity.this, message, Toast.LENGTH_SHORT).show();
                        mScanHandler.sendEmptyMessageDelayed(R.id.restart_preview, 2000);
                    }
                });
            }
        });
    }

    private void playBeepSoundAndVibrate() {
        // Sound plays only in normal ringer mode; vibration depends on mShouldVibrate alone.
        if (shouldBeep()) {
            if (mPlayer != null) {
                mPlayer.start();
            }
        }
        if (mShouldVibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private boolean shouldBeep() {
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        return audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    private void setupBeepSound() {
        if (mPlayer == null) {
            // Volume keys then adjust the music stream, the same stream the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(mBeepPlayerListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            // If reading or preparing the beep fails, mPlayer becomes null and
            // playBeepSoundAndVibrate skips the sound.
            try {
                mPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mPlayer.prepare();
            } catch (IOException e) {
                mPlayer = null;
            }
        }
    }

    /**
     * Rewinds after each beep so the next start plays from the beginning.
     */
    private final MediaPlayer.OnCompletionListener mBeepPlayerListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.seekTo(0);
        }
    };
}
