/*
 * A chained-call wrapper over the shared Retrofit service for GET, POST, multipart upload and file
 * download. A caller fills a Builder with URL, params, headers, file and callbacks, calls build,
 * then calls one request method. Each method subscribes on the IO scheduler and delivers results
 * to the Builder's callbacks on the Android main thread. get, post and upload need success and
 * error set; download needs file, downloadSuccess and error. HttpUtils holds the Builder by
 * reference, so changes made to it after build affect later requests.
 */
package com.alnotra.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpUtils {
    /**
     * A null builder makes every request method throw RuntimeException.
     */
    private Builder builder;

    public HttpUtils(Builder builder) {
        this.builder = builder;
    }

    public static Builder startBuilder() {
        return new Builder();
    }

    //post请求参数
    public void post() {
        if (builder != null) {
            // The params and header maps go to the service as they are, including null when they
            // were never set.
            RetrofitManager.getNetService()
                    .post(builder.getUrl(), builder.getmParams(), builder.getmHeader())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Response<ResponseBody>>() {
                        @Override
                        public void call(Response<ResponseBody> response) {
                            // Only a 2xx response with a body reaches success; any other response
                            // goes to error as a BizException.
                            if (response.isSuccessful() && response.body() != null) {
                                try {
                                    // string() reads the whole body into memory. Its IOException
                                    // goes to error, and success is not called.
                                    String result = response.body().string();//解析返回的 result
                                    builder.getSuccess().success(response.code(), result);
                                } catch (IOException e) {
                                    builder.getError().error(e);
                                }
                            } else {
                                BizException bizException = new BizException("服务器开小差了");
                                builder.error.error(bizException);
                                response.errorBody();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Network and other stream failures arrive here as the raw Throwable.
                            builder.getError().error(throwable);
                        }
                    });
        } else {
            throw new RuntimeException("Please init a builder first");
        }
    }


    @SuppressWarnings("unchecked")
    public void upload() {
        if (builder != null) {
            // The file must be set before upload. It is sent as a part named "file", with the
            // file's own name as the filename.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), builder.getFile());
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", builder.getFile().getName(), requestBody);
            // Each text param becomes its own multipart part. Unlike post, upload needs mParams to
            // be non-null, or entrySet throws NullPointerException.
            Set<Map.Entry<String,String>> entrys = builder.getmParams().entrySet();
            Map<String, RequestBody> params = new HashMap<>();
            for( Map.Entry<String, String> entry : entrys){
                params.put(entry.getKey(), RequestBody.create(MediaType.parse("multipart/form-data"), entry.getValue()));
            }

            RetrofitManager.getNetService()
                    .upload(builder.getUrl(), params , builder.getmHeader(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Response<ResponseBody>>() {
                        @Override
                        public void call(Response<ResponseBody> response) {
                            String result = null;
                            int code = response.code();
                            // Unlike post and get, upload does not check isSuccessful. Any
                            // response with a body goes to success with its status code, and a
                            // null body calls neither callback.
                            if (response.body() == null) {
                                return;
                            }

                            try {
                                result = response.body().string();
                            } catch (IOException e) {
                                // After a read failure error is called, and success then still
                                // runs with a null result.
                                builder.error.error(e);
                            }
                            builder.getSuccess().success(code, result);

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            builder.getError().error(throwable);
                        }
                    });
        } else {
            throw new RuntimeException("Please init a builder first");
        }
    }


    public void download() {
        if (builder != null) {
            RetrofitManager.getNetService()
                    .download(builder.getUrl())
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<Response<ResponseBody>, File>() {
                        @Override
                        public File call(Response<ResponseBody> responseBody) {
                            try {
                                writeFileToDisk(responseBody.body(), builder.getFile());
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                            return builder.getFile();
                        }
                    })
                    
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<File>() {
                                   @Override
                                   public void call(File file) {
                                       // downloadSuccess receives the same File object the builder
                                       // holds.
                                       builder.downloadSuccess.success(file);
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {
                                       builder.error.error(throwable);
                                   }
                               }
                    );
        } else {
            throw new RuntimeException("Please init a builder first");
        }
    }

    public void get() {
        if (builder != null) {
            RetrofitManager.getNetService()
                    .get(builder.url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Response<ResponseBody>>() {
                        @Override
                        public void call(Response<ResponseBody> response) {
                            // Non-2xx responses and empty bodies go to error as a BizException.
                            if (response.isSuccessful() && response.body() != null) {
                                try {
                                    String result = response.body().string();//解析返回的 result
                                    builder.getSuccess().success(response.code(), result);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    builder.getError().error(e);
                                }
                            } else {
                                builder.error.error(new BizException("服务器开小差了"));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            builder.error.error(throwable);
                        }
                    });
        } else {
            throw new RuntimeException("Please init a builder first");
        }
    }



    /**
     * Copies the body stream into file in 2000-byte chunks, replacing any existing content. Both
     * streams are closed in finally, even when a read or write fails.
     */
    private void writeFileToDisk(ResponseBody body, File file) throws IOException{
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[2000];

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                // read returns -1 only at end of stream; a read of 0 bytes just loops again.
                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }

            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Mutable request settings collected through chained calls. Each chained setter returns this,
     * and build wraps this same instance without copying it.
     */
    public static class Builder {
        private Map<String, String> mParams;
        private Map<String, String> mHeader;

        private String url;
        private DownloadSuccess downloadSuccess;

        public Builder file(File file){
            this.file = file;
            return this;
        }

        public Builder downloadSuccess(DownloadSuccess success){
            this.downloadSuccess = success;
            return this;
        }

        public Builder url(String url){
            this.url = url;
            return this;
        }

        /**
         * Creates the header map on the first single put. A later header(Map) call replaces the
         * whole map, dropping headers added before it.
         */
        public Builder header(String key, String value){
            if(mHeader == null){
                mHeader = new HashMap<>();
            }
            mHeader.put(key, value);
            return this;
        }

        /**
         * Keeps the caller's map itself, so later header(key, value) calls write into that map.
         */
        public Builder header(Map<String, String> header){
            this.mHeader = header;
            return this;
        }


        /**
         * Keeps the caller's map itself; later params(key, value) calls add to it.
         */
        public Builder params(Map<String, String> param){
            this.mParams = param;return this;
        }

        public Builder success(Success success){
            this.success = success;return this;
        }

        public Builder error(Error error){
            this.error = error;return this;
        }

        /**
         * Creates the params map on the first single put; a later params(Map) call replaces it
         * entirely.
         */
        public Builder params(String key, String value){
            if(mParams == null){
                mParams = new HashMap<>();
            }
            mParams.put(key, value);
            return this;
        }

        public HttpUtils build(){
          return new HttpUtils(this);
        }

        private Success success;
        private Error error;

        private File file;

        public Map<String, String> getmParams() {
            return mParams;
        }

        public void setmParams(Map<String, String> mParams) {
            this.mParams = mParams;
        }

        public Map<String, String> getmHeader() {
            return mHeader;
        }

        public void setmHeader(Map<String, String> mHeader) {
            this.mHeader = mHeader;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Success getSuccess() {
            return success;
        }

        public void setSuccess(Success success) {
            this.success = success;
        }

        public Error getError() {
            return error;
        }

        public void setError(Error error) {
            this.error = error;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }
    }
}
