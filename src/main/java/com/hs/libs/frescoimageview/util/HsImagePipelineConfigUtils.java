/*
 * Builds a Fresco ImagePipelineConfig with a bitmap memory cache capped at a quarter of the
 * maximum heap, two disk caches, and RGB_565 decoding with downsampling. The small-image disk
 * cache sits under the app's cache directory and the main one under the external storage root;
 * both share the same size limits. A MemoryTrimmable is also registered that clears the pipeline's
 * memory caches for three trim types; it calls ImagePipelineFactory.getInstance() when it runs.
 */
package com.hs.libs.frescoimageview.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class HsImagePipelineConfigUtils {
    private static final String IMAGE_PIPELINE_CACHE_DIR = "ImagePipelineCacheDefault";
    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR="ImagePipelineCacheSmall";

    /**
     * Disk cache limits in bytes: 100 MB normally, 60 MB when disk space is low and 20 MB when it
     * is very low. Both disk caches use these.
     */
    private static final int MAX_DISK_CACHE_SIZE = 100*ByteConstants.MB;
    private static final int MAX_DISK_CACHE_LOW_SIZE = 60*ByteConstants.MB;
    private static final int MAX_DISK_CACHE_VERYLOW_SIZE = 20*ByteConstants.MB;

    private static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 60*ByteConstants.MB;
    private static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 20*ByteConstants.MB;

    /**
     * Read once when the class loads; for example, a 256 MB heap gives a 64 MB memory cache cap.
     */
    private static final int MAX_HEAP_SIZE=(int)Runtime.getRuntime().maxMemory();
    private static final int MAX_MEMORY_CACHE_SIZE =MAX_HEAP_SIZE/4;


    public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context){

        // Every count limit, and the per-entry size limit, is Integer.MAX_VALUE, so only the two
        // byte limits bound the cache and the eviction queue.
        MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE,// 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,// 内存缓存中图片的最大数量。
                MAX_MEMORY_CACHE_SIZE,// 内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,// 内存缓存中准备清除的总图片的最大数量。
                Integer.MAX_VALUE);// 内存缓存中单个图片的最大大小。

        // Returns the same instance on every call, so the memory cache limits stay fixed once the
        // config is built.
        final Supplier<MemoryCacheParams> bitmapCacheParamsSupplier=new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };
        // 设置小图磁盘配置(路径/缓存大小)
        DiskCacheConfig smallDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                .build();

        // 设置大图磁盘配置(路径/缓存大小)
        DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())//大图设置sd卡为主要磁盘路径
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                .build();

        // RGB_565 stores 2 bytes per pixel and no alpha, which halves bitmap memory compared with
        // ARGB_8888.
        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(bitmapCacheParamsSupplier)
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig)
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(mainDiskCacheConfig)
                .setMemoryTrimmableRegistry(NoOpMemoryTrimmableRegistry.getInstance())
                .setResizeAndRotateEnabledForNetwork(true);

        // 内存紧张时清空内存缓存
        NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType memoryTrimType) {
                // The match is on the suggested ratio rather than the trim type itself, so any
                // trim type sharing a ratio with one of the three below also triggers the clear.
                final double suggestedTrimRatio = memoryTrimType.getSuggestedTrimRatio();

                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        ||MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                        ) {
                    // Clears only the memory caches; both disk caches are left untouched.
                    ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                }
            }
        });

        // The caller receives the built config.
        return configBuilder.build();
    }
}
