/*
 * Runs as the outermost link and wraps each line in "<line>" and "</line>". The closing tag goes
 * just before the newline. Lines starting with '#' are copied without tags, '#' included.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;
import com.elnolin.embed.print.template.convert.ITemplateChain;

/**
 * 行标签转换<br>
 * 当一行以#开头，表示该行忽略;
 */
public class LineTemplateChain extends AbstractTemplateChain {
    private static final char IGNORE = '#';
    private static final String LINE_BEGIN = "<line>";
    private static final String LINE_END = "</line>";

    public LineTemplateChain() {
    }

    public LineTemplateChain(ITemplateChain next) {
        super(next);
    }

    @Override
    protected String preProcess(String template) {
        // 补齐末尾换行符号
        if (!template.endsWith("\n")) {
            template = template + "\n";
        }
        return template;
    }

    @Override
    protected String doProcess(String template) {
        char[] charAttr = template.toCharArray();
        StringBuilder result = new StringBuilder();
        // cmdFlag marks the first character of a line, where the line's kind is decided.
        boolean cmdFlag = true;
        boolean ignoreChar = false;
        for (char c : charAttr) {
            if (cmdFlag) {
                if (c == IGNORE) {
                    ignoreChar = true;
                } else {
                    // An empty line also opens here, because its first character is '\n', so "\n"
                    // becomes "<line></line>\n".
                    result.append(LINE_BEGIN);
                }
            }
            if (c == '\n') {
                if (!ignoreChar) {
                    result.append(LINE_END);
                }
                ignoreChar = false;
                cmdFlag = true;
            } else {
                cmdFlag = false;
            }
            // Every character is copied, so for example "a\n#b\n" becomes "<line>a</line>\n#b\n".
            result.append(c);
        }
        if (!cmdFlag) {
            result.append(LINE_END);
        }
        return result.toString();
    }

}
