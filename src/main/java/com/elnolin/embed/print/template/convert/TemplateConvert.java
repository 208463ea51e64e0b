/*
 * Reads a template from a stream or a string and converts it once, at construction, through a
 * single static chain; toString and both write methods then return or emit that stored result.
 * Text flows innermost-first through the links: character cleanup, c-tag conversion,
 * assigned-length tags, format commands, merging of nested unit closes, merging of nested unit
 * openings, and finally line wrapping. Stream input is decoded with the given charset, but output
 * is always encoded as UTF-8.
 */
package com.elnolin.embed.print.template.convert;

import com.elnolin.embed.print.template.convert.impl.AssignLengthTemplateChain;
import com.elnolin.embed.print.template.convert.impl.CharConvertTemplateChain;
import com.elnolin.embed.print.template.convert.impl.CmdRepeatBeginTemplateChain;
import com.elnolin.embed.print.template.convert.impl.CmdRepeatEndTemplateChain;
import com.elnolin.embed.print.template.convert.impl.FormatTemplateChain;
import com.elnolin.embed.print.template.convert.impl.LineTemplateChain;
import com.elnolin.embed.print.template.convert.impl.TagTemplateChain;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 终端标签转换<br/>
 */
public class TemplateConvert {
    /**
     * One chain instance serves every conversion, because each link keeps only state set in its
     * constructor.
     */
    private static final LineTemplateChain lineTemplateChain = new LineTemplateChain(new CmdRepeatBeginTemplateChain(new CmdRepeatEndTemplateChain(new FormatTemplateChain(new AssignLengthTemplateChain(new TagTemplateChain(new CharConvertTemplateChain()))))));
    private String templateResult = null;

    public TemplateConvert(InputStream is, String charset) throws IOException {
        InputStreamReader inputStreamReader = new InputStreamReader(is, charset);
        char[] chars = new char[1024];
        StringBuilder templateBuffer = new StringBuilder();
        int offset;
        // read returns how many chars it filled (-1 at end of stream), so only that prefix of the
        // 1024-char buffer is appended.
        while ((offset = inputStreamReader.read(chars)) != -1) {
            templateBuffer.append(chars, 0, offset);
        }
        init(templateBuffer.toString());
    }

    public TemplateConvert(String template) {
        init(template);
    }

    public TemplateConvert(InputStream is) throws IOException {
        // "UTF8" is Java's alias for the UTF-8 charset.
        this(is, "UTF8");
    }

    private void init(String template) {
        templateResult = lineTemplateChain.process(template);
    }

    @Override
    public String toString() {
        return templateResult;
    }

    public void write(OutputStream os) throws UnsupportedEncodingException, IOException {
        // The bytes are UTF-8 whatever charset the template was read with.
        os.write(templateResult.getBytes("UTF8"));
    }

    public void write(File file) throws IOException {
        File parentFile = file.getParentFile();
        // Missing parent directories are created first so opening the stream has a folder to write
        // into.
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        FileOutputStream fos = new FileOutputStream(file);
        try {
            write(fos);
        } finally {
            // Flush and close run even when write throws, so the file handle is released.
            fos.flush();
            fos.close();
        }
    }
}
