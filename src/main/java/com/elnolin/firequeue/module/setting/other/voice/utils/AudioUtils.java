/*
 * Queues and plays two kinds of audio: called numbers, built from short per-code clips held in a
 * SoundPool, and broadcast clips played through a MediaPlayer, queued either by hand or
 * automatically when the device is idle. A single shared instance owns both sets of queues. Call
 * codes go into soundQueue, where a worker thread drains them, sleeping for each clip's measured
 * length, then adds a suffix and repeats the sequence. A second thread checks once a second
 * whether the idle interval has passed since the last call, and if so fills the free-time queue
 * and starts a broadcast, whose completion listener schedules the next one through a Handler.
 * Calls make sound only after initSoundPool has created soundPool and filled soundMap.
 */
package com.elnolin.firequeue.module.setting.other.voice.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.VoiceDO;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.log.L;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.lang3.StringUtils;

public class AudioUtils {
    private MediaPlayer mediaPlayer;
    private SoundPool soundPool;
    // 播放语音广播
    private BlockingQueue<Map<String, String>> broadQueueInFreeTime = new LinkedBlockingQueue<>();
    /**
     * Holds manual broadcast paths. playBroadcastSound polls this queue before the free-time
     * queue, so a manual clip always goes ahead of an idle one.
     */
    private BlockingQueue<String> broadQueue = new LinkedBlockingQueue<>();
    // 播放语音准备
    private BlockingQueue<String> soundQueue = new LinkedBlockingQueue<>();
    /**
     * Whole call strings that arrive while a call is playing or codes are still pending.
     * checkReadList takes them one at a time, oldest first, after each call ends.
     */
    private List<String> readyList = new ArrayList<>();
    /**
     * Holds the codes of the current call in the order they were played, including "SUFFIX". It is
     * replayed for repeats and cleared when the call ends.
     */
    private List<String> playList = new ArrayList<>();
    /**
     * Maps each code to its loaded clip, which holds a SoundPool id and a duration in
     * milliseconds. initSoundPool fills it with digit and letter codes plus "BLANK", "SUFFIX" and
     * "pre".
     */
    private Map<String, VoiceFileDO> soundMap = new HashMap<>();
    /**
     * Set when a code is queued and cleared at the end of playCallNumber. Caller threads and the
     * audio thread both touch it. It is separate from isPlaying(Context), which asks the system
     * whether any music is active.
     */
    private volatile boolean isPlaying = false;
    /**
     * True while a clip from broadQueue is playing. While it is set, stopFreeTimeBroadcast only
     * clears the idle queue and leaves the clip playing.
     */
    private boolean manualBroadcastPlaying = false;
    private volatile int retryTime = 0;
    /**
     * Loop condition for the free-time thread. release() clears it, so that thread exits within
     * about one second.
     */
    private boolean playBroadcastInFreeTimeThreadFlag = true;
    private Thread playBroadcastInFreeTimeThread;

    private Thread audioThread;
    private boolean audioThreadFlag = true;

    private static AudioUtils instance;
    private AudioManager mgr;


    /**
     * Wall-clock milliseconds at the end of the last call, or at construction. The free-time
     * thread waits until the configured interval has passed since this time.
     */
    private long lastCallVoicePlayTime;

    /**
     * Runs delayed broadcast tasks on the creating thread's looper, or on the main looper when the
     * creating thread has none.
     */
    private Handler handler;
    /**
     * Kept as one instance so that removeCallbacks in stop() and playManualBroadcast can cancel a
     * pending scheduled broadcast.
     */
    private Runnable playBroadcastDelayTask = new Runnable() {
        @Override
        public void run() {
            playBroadcastSound(ContextUtils.getContext());
        }
    };

    /**
     * Builds the instance on first use. release() sets instance back to null, so the next call
     * creates a new object with fresh threads.
     */
    public static AudioUtils getInstance() {
        if (instance == null) {
            synchronized (AudioUtils.class) {
                if (instance == null) {
                    instance = new AudioUtils();
                }
            }
        }
        return instance;
    }

    public AudioUtils() {
        playBroadcastInFreeTimeThreadFlag = true;
        audioThreadFlag = true;
        Looper looper = Looper.myLooper();
        if (looper != null) {
            handler = new Handler(looper);
        } else {
            looper = Looper.getMainLooper();
            if (looper != null) {
                handler = new Handler(looper);
            } else {
                handler = null;
            }
        }
        // Starting the clock at construction means the first idle broadcast waits a full interval.
        lastCallVoicePlayTime = System.currentTimeMillis();
        initPlayBroadcastInFreeTimeThread(ContextUtils.getContext());
    }

    /**
     * The worker loop first gives pending broadcasts a chance while no code is waiting, then
     * blocks on take(). playCallNumber receives the first code of a call and polls the rest
     * itself. Exceptions, including the InterruptedException raised when release() interrupts
     * take(), are printed, and the loop continues until audioThreadFlag is false.
     */
    private void startAudioThread() {
        audioThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (audioThreadFlag) {
                    String calling = null;
                    try {
                        if (soundQueue.size() == 0) {
                            checkShoulPlayBroadCastVoice(ContextUtils.getContext());
                        }
                        calling = soundQueue.take();
                        playCallNumber(ContextUtils.getContext(), calling);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        audioThread.start();
    }

    /**
     * 初始化空闲时间播放语音广播
     */
    public void initPlayBroadcastInFreeTimeThread(Context context) {
        // The thread is created at most once while the field is non-null. Each pass re-reads the
        // interval in seconds. When no entity id is set or the interval is zero or less, the
        // thread clears its own field so a later call can start it again, drops the idle queue,
        // and ends.
        if (playBroadcastInFreeTimeThread == null) {
            synchronized (AudioUtils.class) {
                if (playBroadcastInFreeTimeThread == null) {
                    playBroadcastInFreeTimeThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (playBroadcastInFreeTimeThreadFlag) {
                                int seconds = AppSetting.BroadcastRuleSetting.getBroadcastRuleSetting(context).getIntervalTime();

                                if (StringUtils.isBlank(FireQueueApplication.getInstance().getEntityId()) || seconds <= 0) {
                                    playBroadcastInFreeTimeThread = null;
                                    stopFreeTimeBroadcast();
                                    break;
                                }

                                if (!isPlaying(ContextUtils.getContext())) {
                                    // Example: with an interval of 30, when no music is active,
                                    // more than 30000 ms have passed since the last call, and no
                                    // MediaPlayer exists, every selected clip is queued with
                                    // interval 30000 and the first one is played. mediaPlayer is
                                    // null only after playBroadcastSound has found both queues
                                    // empty and released it, so this condition means no broadcast
                                    // chain is still running.
                                    if (lastCallVoicePlayTime > 0 && (System.currentTimeMillis() - lastCallVoicePlayTime > seconds * 1000) && mediaPlayer == null) {
                                        for (VoiceDO vo : AppSetting.BroadcastRuleSetting.getBroadcastRuleSetting(context).getSelectedBroadcastAudioList()) {
                                            addBroadCastCodeInFreeTime(vo.getFileName(), seconds * 1000);
                                        }
                                        checkShoulPlayBroadCastVoice(context);
                                    }
                                }
                                try {
                                    // Sets the one-second polling period.
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                    playBroadcastInFreeTimeThread.start();
                }
            }
        }
    }

    /**
     * 关闭空闲广播
     */
    public synchronized void stopFreeTimeBroadcast() {
        // During a manual clip, only pending idle clips are dropped, so the clip finishes.
        // Otherwise, stop() halts the player and cancels any scheduled task, and then the player
        // is released.
        if (manualBroadcastPlaying) {
            broadQueueInFreeTime.clear();
        } else {
            this.stop();
            this.releaseMediaPlayer();
            broadQueueInFreeTime.clear();
        }
    }

    /**
     * 添加语音广播播放任务
     */
    public synchronized void addBroadCastCodeInFreeTime(String pathAndFileName, int interval) {
        if (TextUtils.isEmpty(pathAndFileName.trim())) {
            L.e("播放失败，请确认音频文件");
            return;
        }
        // Only names ending in .mp3 or .wav are accepted. The check is case-sensitive and runs on
        // the trimmed text, but the untrimmed path is what gets queued. The interval is stored as
        // text and parsed back in playBroadcastSound.
        if (!pathAndFileName.trim().endsWith(".mp3") && !pathAndFileName.trim().endsWith(".wav")) {
            L.e("播放失败，请确认音频文件格式");
            return;
        }
        HashMap<String, String> message = new HashMap<>();
        message.put("pathAndFileName", pathAndFileName);
        message.put("interval", String.valueOf(interval));

        broadQueueInFreeTime.add(message);
    }

    /**
     * Runs the same checks as the free-time version but stores no interval. After the clip plays,
     * the completion listener either plays the next manual clip at once or schedules an idle
     * broadcast after the configured number of seconds.
     */
    public synchronized void addBroadCastCodeManual(String pathAndFileName) {
        if (TextUtils.isEmpty(pathAndFileName.trim())) {
            L.e("播放失败，请确认音频文件");
            return;
        }
        if (!pathAndFileName.trim().endsWith(".mp3") && !pathAndFileName.trim().endsWith(".wav")) {
            L.e("播放失败，请确认音频文件格式");
            return;
        }
        broadQueue.add(pathAndFileName);
    }

    /**
     * Example: if nothing is playing or queued, "A12" becomes the codes "A", "1" and "2" in
     * soundQueue. If a call is playing, the whole string waits in readyList instead. An empty
     * string queues nothing.
     */
    public synchronized void addCallCodeStr(String strs) {
        int size = strs.length();
        if (isPlaying || soundQueue.size() > 0) {
            readyList.add(strs);
        } else {
            for (int i = 0; i < size; i++) {
                addCallCode(ConvertUtils.toString(strs.charAt(i), ""));
            }
        }
    }

    /**
     * Runs on the audio thread after isPlaying has been cleared. The deferred string is therefore
     * usually split into codes straight away rather than deferred again.
     */
    private synchronized void checkReadList() {
        if (readyList.size() > 0) {
            String str = readyList.get(0);
            readyList.remove(0);
            addCallCodeStr(str);
        }
    }

    /**
     * Blank codes are rejected and codes are queued trimmed. Setting isPlaying here makes later
     * strings wait in readyList. A worker is started only when none is alive.
     */
    private synchronized void addCallCode(String codeStr) {
        if (TextUtils.isEmpty(codeStr.trim())) {
            L.e("播放失败，请确认CODE");
            return;
        }
        soundQueue.add(codeStr.trim());
        isPlaying = true;

        if (audioThread == null || !audioThread.isAlive()) {
            startAudioThread();
        }
    }

    /**
     * Starts the next broadcast only when no music stream is active and this class's player is not
     * playing.
     */
    public synchronized void checkShoulPlayBroadCastVoice(Context context) {
        if (!isPlaying(context) && (mediaPlayer == null || !mediaPlayer.isPlaying())) {
            playBroadcastSound(context);
        }
    }

    /**
     * SoundPool.play returns at once, so the sleep for the clip's duration is what keeps the chime
     * from overlapping the number. initSoundPool adds the "pre" entry last, so it is missing when
     * an earlier load failed, and the chime is then skipped.
     */
    private void playPreAudio(float speedTimes, int max) {
        VoiceFileDO pre = soundMap.get("pre");
        if (pre == null) {
            return;
        }
        // speedTimes is passed as the SoundPool playback rate, where 1 is normal speed.
        soundPool.play(pre.getSoundId(), max, max, 1, 0, speedTimes);
        SystemClock.sleep(pre.getDuration());
    }

    /**
     * If music is active and it is not a manual clip, only the MediaPlayer is stopped, and the
     * broadcast is retried 500 ms later, once that stop has taken effect. Otherwise, any scheduled
     * idle broadcast is cancelled and playback is tried at once.
     */
    public void playManualBroadcast(Context context) {
        if (isPlaying(context) && !manualBroadcastPlaying) {
            stop();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkShoulPlayBroadCastVoice(context);
                }
            }, 500);
        } else {
            handler.removeCallbacks(playBroadcastDelayTask);
            checkShoulPlayBroadCastVoice(context);
        }
    }

    /**
     * Picks the source: the manual queue first, then the free-time queue. When both are empty, the
     * player is released, which ends the chain and lets the free-time thread refill it. Paths
     * starting with "woman" or "man" must have exactly three segments, and the first segment is
     * replaced by the current voice setting (0 selects woman). For example, "man/normal/x.mp3"
     * becomes "woman/normal/x.mp3".
     */
    private synchronized void playBroadcastSound(Context context) {
        try {
            String voicePath;
            int interval = 0;
            voicePath = broadQueue.poll();
            if (TextUtils.isEmpty(voicePath)) {
                manualBroadcastPlaying = false;
                Map<String, String> message = broadQueueInFreeTime.poll();
                if (message == null || TextUtils.isEmpty(message.get("pathAndFileName"))) {
                    releaseMediaPlayer();
                    return;
                }

                if (message.get("pathAndFileName").startsWith("woman") || message.get("pathAndFileName").startsWith("man")) {
                    String[] arr = message.get("pathAndFileName").split("/");
                    if (arr.length != 3) {
                        releaseMediaPlayer();
                        return;
                    }
                    voicePath = (AppSetting.BroadcastVoice.getBroadcastVoiceSetting(ContextUtils.getContext()).getSex() == 0 ? "woman" : "man") + "/" + arr[1] + "/" + arr[2];
                } else {
                    voicePath = message.get("pathAndFileName");
                }
                // Idle clips carry their interval in milliseconds, while manual clips keep 0.
                interval = Integer.parseInt(message.get("interval"));
            } else {
                manualBroadcastPlaying = true;
            }

            // A reused player must be reset before it can accept a new data source.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // An existing file path is played directly. Any other path is opened as an asset, and
            // openFd throws when the asset is missing; the catch below handles this by releasing
            // the player.
            File voice = new File(voicePath);
            if (voice.exists()) {
                mediaPlayer.setDataSource(voicePath);
            } else {
                AssetFileDescriptor afd = context.getAssets().openFd(voicePath);
                if (afd == null) {
                    L.e("没有发现可播放的文件");
                    return;
                }
                try {
                    mediaPlayer.setDataSource(afd.getFileDescriptor()
                            , afd.getStartOffset(), afd.getLength());
                } finally {
                    // MediaPlayer lets the caller close the descriptor once setDataSource has
                    // returned.
                    afd.close();
                }
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
            final int finalInterval = interval;
            // For an idle clip, the next entry is scheduled after the interval; for example, 30000
            // plays the next one 30 seconds later. For a manual clip, the next manual clip plays
            // immediately, or, if none is left, an idle broadcast is scheduled after the
            // configured seconds times 1000.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (finalInterval > 0 && handler != null) {
                        handler.postDelayed(playBroadcastDelayTask, finalInterval);
                    } else {
                        manualBroadcastPlaying = false;
                        if (broadQueue.size() == 0) {
                            handler.postDelayed(playBroadcastDelayTask, AppSetting.BroadcastRuleSetting.getBroadcastRuleSetting(context).getIntervalTime() * 1000);
                        } else {
                            playBroadcastSound(context);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Releasing the player on failure leaves mediaPlayer null, so the free-time thread can
            // start a new chain.
            releaseMediaPlayer();
        }
    }

    /**
     * Stops and resets the player but keeps it for reuse. The scheduled broadcast is cancelled
     * only when a player exists.
     */
    public synchronized void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (handler != null) {
                handler.removeCallbacks(playBroadcastDelayTask);
            }
        }

    }

    /**
     * Setting the field to null is what the free-time thread and checkShoulPlayBroadCastVoice read
     * as "no broadcast in progress".
     */
    public synchronized void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Caches the AudioManager and reports whether any music stream is active. Any error is treated
     * as not playing.
     */
    private synchronized boolean isPlaying(Context context) {
        try {
            if (this.mgr == null) {
                mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
            return this.mgr.isMusicActive();
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Runs on the audio thread. Every branch stops and releases the broadcast player before the
     * call. The chime plays only when the setting is on and either no music is active or the
     * active music is this class's own player.
     */
    private void playCallNumber(Context context, String callNumber) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 播放语音
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        isPlaying = true;
        // 先播放提示音
        if (isPlaying(context) && (mediaPlayer == null || !mediaPlayer.isPlaying())) {
            stop();
            releaseMediaPlayer();
        } else if (AppSetting.Setting.getLocalSetting(context).isOpenAudioPre()) {
            stop();
            releaseMediaPlayer();

            playPreAudio(1, max);
        } else {
            stop();
            releaseMediaPlayer();
        }
        // 先播放准备Code音频
        play(callNumber, max);
        while (true) {
            callNumber = soundQueue.poll();
            // 然后开始播放响铃队列音频
            if (callNumber == null) {
                break;
            } else {
                play(callNumber, max);
            }
        }

        // 播放后缀
        VoiceFileDO voiceFile = soundMap.get("SUFFIX");
        if (voiceFile != null) {
            playList.add("SUFFIX");
            soundPool.play(voiceFile.getSoundId(), max, max, 1, 0, 1f);
            SystemClock.sleep(voiceFile.getDuration());
            //循环播放播放几遍
            int num = AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext()).getNum();
            for (int i = 0; i < num - 1; i++) {
                for (int j = 0; j < playList.size(); j++) {
                    if (soundMap.get(playList.get(j)) != null) {
                        soundPool.play(soundMap.get(playList.get(j)).getSoundId(), max, max, 1, 0, 1f);
                        SystemClock.sleep(soundMap.get(playList.get(j)).getDuration());
                        // On SDK levels below 30, the BLANK clip is started after each clip,
                        // followed by a 5 ms pause.
                        if (Build.VERSION.SDK_INT < 30) {
                            soundPool.play(soundMap.get("BLANK").getSoundId(), max, max, 1, 0, 1f);
                        }
                        SystemClock.sleep(5);
                    }
                }
            }
        }

        // The end order matters. isPlaying is cleared first so that a pending broadcast may start.
        // The end time is then recorded for the idle timer, playList is cleared, and finally the
        // next deferred string is queued.
        isPlaying = false;
        checkShoulPlayBroadCastVoice(context);
        lastCallVoicePlayTime = System.currentTimeMillis();
        playList.clear();
        checkReadList();
    }

    /**
     * The code is recorded in playList even when no clip is loaded for it, and the repeat loop
     * then skips it. SoundPool.play returns at once, with 0 on failure, so the sleep for the
     * clip's duration is what keeps clips from overlapping.
     */
    private void play(String callNumber, int max) {
        playList.add(callNumber);
        if (soundMap.get(callNumber) != null) {
            int id = soundPool.play(soundMap.get(callNumber).getSoundId(), max, max, 1, 0, 1f);
            Log.e("播放完成：", "结果:" + id);
            SystemClock.sleep(soundMap.get(callNumber).getDuration());

            if (Build.VERSION.SDK_INT < 30) {
                soundPool.play(soundMap.get("BLANK").getSoundId(), max, max, 1, 0, 1f);
            }
            SystemClock.sleep(5);
        }
    }

    /**
     * Creates the pool once, with at most one stream. If the stored list is empty, the default
     * codes are used instead. A BLANK entry is added when missing, and the setting is saved before
     * "pre" is appended, which makes "pre" last. Each entry's clip comes from the raw resource
     * (for pre), an existing local file, or an asset. SoundPool.load returns an id immediately
     * while decoding continues in the background. Durations read as 0 when metadata is unreadable.
     * An exception stops loading every entry after it, including pre.
     */
    public void initSoundPool(Context context, VoiceSettingDO voiceSetting) {
        try {
            if (soundPool == null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // 控制属性
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                    soundPool = new SoundPool.Builder()
                            .setMaxStreams(1)
                            .setAudioAttributes(attributes).build();
                } else {
                    soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
                }
            }

            List<VoiceFileDO> voiceList = voiceSetting.getVoiceList();
            if (voiceList == null || voiceList.isEmpty()) {
                voiceList = new ArrayList<>();
                initDefaultVoiceFileList(voiceSetting, voiceList);
            }
            boolean hasBlank = false;
            for (int i = 0; i < voiceList.size(); i++) {
                if (voiceList.get(i).getCode().equals("BLANK")) {
                    hasBlank = true;
                }
            }
            if (!hasBlank) {
                VoiceFileDO blank = new VoiceFileDO();
                blank.setCode("BLANK");
                blank.setType(2);
                voiceList.add(blank);
            }

            AppSetting.CallVoice.add(ContextUtils.getContext(), voiceSetting);

            VoiceFileDO prepare = new VoiceFileDO();
            prepare.setCode("pre");
            voiceList.add(prepare);

            for (int i = 0; i < voiceList.size(); i++) {
                String localPath = voiceList.get(i).getLocalPath();
                // The SUFFIX local path is lowercased before the existence check.
                if (voiceList.get(i).getCode().equals("SUFFIX") && localPath != null) {
                    localPath = localPath.toLowerCase();
                }

                if (voiceList.get(i).getCode().equals("pre")) {
                    Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.pre);
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(context, uri);
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                    int time = ConvertUtils.toInteger(duration, 0);
                    voiceList.get(i).setDuration(time);
                    voiceList.get(i).setSoundId(soundPool.load(context, R.raw.pre, 1));
                    soundMap.put(voiceList.get(i).getCode(), voiceList.get(i));
                    L.i("装载raw文件夹内音频文件 pre 时间：" + time);
                } else if (localPath != null && new File(localPath).exists()) {

                    Uri uri = Uri.parse(localPath);
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(context, uri);
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                    int time = ConvertUtils.toInteger(duration, 0);
                    voiceList.get(i).setDuration(time);
                    voiceList.get(i).setSoundId(soundPool.load(localPath, 1));
                    soundMap.put(voiceList.get(i).getCode(), voiceList.get(i));
                    L.i("装载本地文件夹内音频文件" + localPath + "时间：" + time);

                } else {
                    String voicePath = "";
                    String dir = "";
                    if (voiceSetting.getSex() == 0) {
                        dir = "woman/";
                    } else {
                        dir = "man/";
                    }

                    // Example: code "7" with sex 1 and speed setting 1 gives "man/fast/7.mp3", and
                    // SUFFIX gives "man/suffix.mp3". BLANK always maps to "BLANK.mp3" whatever the
                    // voice.
                    if (voiceList.get(i).getCode().equals("SUFFIX")) {
                        voicePath = dir + "suffix.mp3";
                    } else if (AppSetting.Setting.getLocalSetting(context).getAudioPlaySpeed() == 1) {
                        voicePath = dir + "fast/" + voiceList.get(i).getCode() + ".mp3";
                    } else {
                        voicePath = (dir + "normal/" + voiceList.get(i).getCode() + ".mp3");
                    }

                    if (voiceList.get(i).getCode().equals("BLANK")) {
                        voicePath = voiceList.get(i).getCode() + ".mp3";
                    }

                    AssetFileDescriptor afd = context.getAssets().openFd(voicePath);
                    if (afd != null) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        int time = ConvertUtils.toInteger(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), 0);
                        retriever.release();
                        voiceList.get(i).setDuration(time);
                        voiceList.get(i).setSoundId(soundPool.load(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength(), 1));
                        afd.close();
                        soundMap.put(voiceList.get(i).getCode(), voiceList.get(i));
                        L.i("装载assset内音频文件" + voicePath + "时间：" + time);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Estimates the duration in milliseconds as bytes × 8 × 1000 / bitrate. For example, 160000
     * bytes at 128000 bits per second gives 10000 ms. A missing bitrate gives a zero divisor,
     * which throws ArithmeticException.
     */
    private long dealWithDuration(File file, MediaMetadataRetriever retriever) {
        String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        return file.length() * 8L * 1000 / ConvertUtils.toInteger(bitrate, 0);
    }

    /**
     * Builds the codes 0–9, A, B, C, F, SUFFIX (type 6) and BLANK, stores them on the setting, and
     * saves it.
     */
    private void initDefaultVoiceFileList(VoiceSettingDO voiceSetting, List<VoiceFileDO> voiceList) {
        for (int i = 0; i < 10; i++) {
            VoiceFileDO tmpVoice = new VoiceFileDO();
            tmpVoice.setCode(String.valueOf(i));
            tmpVoice.setType(2);
            voiceList.add(tmpVoice);
        }
        VoiceFileDO voiceA = new VoiceFileDO();
        voiceA.setCode("A");
        voiceA.setType(2);
        VoiceFileDO voiceB = new VoiceFileDO();
        voiceB.setCode("B");
        voiceB.setType(2);
        VoiceFileDO voiceC = new VoiceFileDO();
        voiceC.setCode("C");
        voiceC.setType(2);
        VoiceFileDO voiceF = new VoiceFileDO();
        voiceF.setCode("F");
        voiceF.setType(2);
        VoiceFileDO voiceSuffix = new VoiceFileDO();
        voiceSuffix.setCode("SUFFIX");
        voiceSuffix.setType(6);
        VoiceFileDO voiceBlank = new VoiceFileDO();
        voiceBlank.setCode("BLANK");
        voiceBlank.setType(2);
        voiceList.add(voiceA);
        voiceList.add(voiceB);
        voiceList.add(voiceC);
        voiceList.add(voiceF);
        voiceList.add(voiceSuffix);
        voiceList.add(voiceBlank);
        voiceSetting.setVoiceList(voiceList);
        AppSetting.CallVoice.add(ContextUtils.getContext(), voiceSetting);
    }

    /**
     * Once more than one clip is loaded, one entry is left out of the count. For example, 17
     * loaded entries report 16, while 0 or 1 are reported as they are.
     */
    public int getSoundSize() {
        if (soundMap.size() > 1) {
            return soundMap.size() - 1;
        } else {
            return soundMap.size();
        }
    }

    /**
     * Reports whether a shared instance currently exists. It is false again after release().
     */
    public static boolean isInited() {
        return instance != null;
    }

    /**
     * Clears both loop flags and interrupts the worker to wake it from take(). Queues, the map and
     * the pool are emptied and set to null, so this object should not be used afterwards; the next
     * getInstance() builds a new one.
     */
    public void release() {
        try {
            audioThreadFlag = false;
            if (audioThread != null) {
                audioThread.interrupt();
            }
            playBroadcastInFreeTimeThreadFlag = false;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
            if (soundMap != null) {
                soundMap.clear();
                soundMap = null;
            }
            if (soundQueue != null) {
                soundQueue.clear();
                soundQueue = null;
            }
            if (broadQueueInFreeTime != null) {
                broadQueueInFreeTime.clear();
                broadQueueInFreeTime = null;
            }
            if (broadQueue != null) {
                broadQueue.clear();
                broadQueue = null;
            }
            if (mgr != null) {
                mgr.unloadSoundEffects();
                mgr = null;
            }
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
