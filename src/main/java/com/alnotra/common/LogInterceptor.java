/*
 * Times each OkHttp call and logs it for debugging. After the request runs, requests with a
 * non-multipart body are printed as a shell curl command followed by a header and parameter
 * listing. Responses whose Content-Type mentions json have their body logged along with the
 * elapsed time. Requests whose lowercased URL starts with the fixed mock host prefix produce no
 * log output. The response body is read from a cloned buffer, so the caller still receives it
 * whole.
 */
package com.alnotra.common;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 用来打印网络请求相关信息的 
 *
 */
public class LogInterceptor implements Interceptor
{

    // 用来打印日志的TAG
    public static final String TAG = "LogInterceptor";
    
    public static final String TAG_MOCK = "LogInterceptorMock";

    @Override
    public Response intercept(Chain chain) throws IOException
    {

        Request request = chain.request();
        
        // 判断是否是mock
        boolean isMock;
        if (request.url().toString().toLowerCase().startsWith("http://mock.backend.example"))
        {
            // The flag is held per call and printHttpCmd derives it from the request itself, so it
            // must be set before either log step runs.
            isMock = true;
        }
        else
        {
            isMock = false;
        }

        // 记录开始执行请求时的时间值
        long t1 = System.currentTimeMillis();

        // Only this call is timed, so t2 - t1 covers the rest of the chain and the network, not
        // the logging below.
        Response response = chain.proceed(request);

        // 记录请求执行完成时的时间值
        long t2 = System.currentTimeMillis();

        // 打印http curl命令
        if (null != request.body())
        {
            MediaType type = request.body().contentType();
            // The curl line is built only for bodies that declare a content type other than
            // multipart; body-less requests such as a plain GET never reach printHttpCmd.
            if (null != type && !type.toString().toLowerCase().contains("multipart/form-data"))
            {
                printHttpCmd(request);
            }
        }

        // 打印json返回结果
        String header = response.header("Content-Type");
        // The match is case-sensitive and by substring, so "application/json; charset=utf-8"
        // qualifies.
        if (null != header && header.contains("json"))
        {
            // 返回结果
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE bytes makes okio load the entire body into the source's
            // buffer before it is read.
            source.request(java.lang.Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            
            // 获取响应的编码
            String bodyStr;
            Charset bodyCharset = Charset.defaultCharset();
            MediaType contentType = responseBody.contentType();
            
            if (null != contentType)
            {
                // charset(default) yields the charset parameter of the content type, or the
                // platform default when the parameter is absent.
                bodyCharset = contentType.charset(bodyCharset);
            }
            
            // Reading a clone consumes only the copy, leaving the original buffer intact for
            // whoever reads the returned response.
            bodyStr = buffer.clone().readString(bodyCharset);
            
            if (!isMock)
            {
                // json打印
                Log.d(TAG,"Time: " + (t2 - t1) + " ms  url:" + request.url() + "  " +
                        String.format("Received response json string [%s]", bodyStr));
            }
        }

        // The response is passed on unchanged; logging adds no headers and does not replace the
        // body.
        return response;
    }

    /**
     * 打印所有http命令
     * @param request request请求
     */
    protected void printHttpCmd(Request request)
    {

        // This repeats intercept's mock test so this method can decide on its own whether to log.
        boolean isMock = request.url().toString().toLowerCase().startsWith("http://mock.backend.example");

        StringBuilder cmdStr = new StringBuilder("curl");
        cmdStr.append(" ");

        // 配置超时时间连接时间和请求结果时间
        cmdStr.append("--connect-timeout 10 -m 15");

        // toMultimap groups repeated header names, so one name can map to several values.
        Map<String, List<String>> headersMap = request.headers().toMultimap();

        Iterator<Map.Entry<String, List<String>>> hIt = headersMap.entrySet().iterator();

        StringBuilder headsb = new StringBuilder();

        // headsb builds a readable listing of headers and then form fields, which is logged
        // separately from the curl command.
        headsb.append("\n").append("---------------------Header").append("------------------------").append("\n");

        while (hIt.hasNext())
        {
            Map.Entry<String, List<String>> headerEntry = hIt.next();

            List<String> value = headerEntry.getValue();

            StringBuilder headerValsb = new StringBuilder();
            // The values are joined with no separator, so ["a", "b"] prints as "ab".
            for (String valStr : value)
            {
                headerValsb.append(valStr);
            }

            cmdStr.append(" ");
            cmdStr.append("-H ");

            // header的key
            cmdStr.append(headerEntry.getKey());

            // 分隔符
            cmdStr.append(":");

            // header的value
            cmdStr.append(headerValsb.toString());

            headsb.append(headerEntry.getKey());
            headsb.append(" : ");
            headsb.append(headerValsb.toString());
            headsb.append("\n");
        }

        headsb.append("\n").append("---------------------Params").append("------------------------").append("\n");

        String paramsStr = "";
        String printParams = "";
        RequestBody body = request.body();
        if (null != body)
        {

            // For a FormBody, each field is added as name=value&, and the last '&' is then swapped
            // for a closing quote. For example, fields a=1 and b=2 give 'a=1&b=2'.
            StringBuilder formParamsb = new StringBuilder("'");
            if (body instanceof FormBody)
            {
                for (int i = 0; i < ((FormBody) body).size(); i++)
                {
                    headsb.append(((FormBody) body).name(i));
                    headsb.append(" : ");
                    headsb.append(((FormBody) body).value(i));
                    headsb.append("\n");

                    formParamsb.append(((FormBody) body).name(i));
                    formParamsb.append("=");
                    formParamsb.append(((FormBody) body).value(i));
                    formParamsb.append("&");
                }

                formParamsb.deleteCharAt(formParamsb.length() - 1).append("'");

            }

            paramsStr = formParamsb.toString();
            printParams = headsb.toString();
        }

        // POST adds --data and the URL, GET adds only the URL, and any other method adds neither.
        if (request.method().toLowerCase().equals("post"))
        {
            cmdStr.append(" ");
            cmdStr.append("--data ");
            cmdStr.append(paramsStr);
            cmdStr.append(" ");
            cmdStr.append(request.url());
        }
        else if (request.method().toLowerCase().equals("get"))
        {
            cmdStr.append(" ");
            cmdStr.append(request.url());
        }
        cmdStr.append(" ");
        // The command pipes its output to json_pp so the response is pretty-printed when it is run
        // in a shell.
        cmdStr.append("|");
        cmdStr.append(" ");
        cmdStr.append("json_pp");

        if (!isMock)
        {
            Log.d(TAG,"Http Cmd" + "\n" + cmdStr.toString());
        }
        if (!isMock)
        {
            Log.d(TAG,printParams);
        }

    }
}
