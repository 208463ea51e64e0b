/*
 * Converts each "<c:cmd>body</c>" block, scanning left to right, into a unit element with the body
 * inside CDATA. The body is the raw text up to the first following "</c>", so blocks cannot nest
 * and an opening tag inside a body stays literal text. Spaces are removed from the command. A
 * RuntimeException is thrown when an opening tag has no later "</c>".
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;
import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 代码标签转换<br/>
 * 例如:<c:code>aaaaa</c><br/>
 * ==><br/>
 * <unit cmd='code'><![CDATA[aaaaa]]></unit><br/>
 * <c:code> [打印代码标签]<br/>
 * </c> [打印代码标签结束]<br/>
 */
public class TagTemplateChain extends AbstractTemplateChain {
    /**
     * Spaces are allowed before and after "c"; the command runs up to the first '>'.
     */
    private static final String PATTERN_SOURCE = "< *c *:([^>]+)>";
    private static final String PATTERN_SOURCE_END = "</c>";
    private static final String FORMAT_RESULT = "<unit cmd='%1$s'><![CDATA[%2$s]]></unit>";
    private static final Pattern PATTERN = Pattern.compile(PATTERN_SOURCE);

    public TagTemplateChain() {
    }

    public TagTemplateChain(ITemplateChain next) {
        super(next);
    }

    @Override
    protected String doProcess(String template) {
        Matcher matcher = PATTERN.matcher(template);
        StringBuilder result = new StringBuilder();
        int endIndex = 0;
        // Searching resumes after the last consumed "</c>", so text inside a converted body is
        // never matched again.
        while (matcher.find(endIndex)) {
            int startIndex = matcher.start();
            int strEndIndex = template.indexOf(PATTERN_SOURCE_END, matcher.end());
            if(strEndIndex == -1){
                throw new RuntimeException("MULTI_003315!");
            }
            result.append(template.substring(endIndex,startIndex));
            String cmd = matcher.group(1);
            String value = template.substring(matcher.end(), strEndIndex);
            // For example, "< c : code >aa</c>" yields cmd "code" and "<unit
            // cmd='code'><![CDATA[aa]]></unit>".
            result.append(String.format(FORMAT_RESULT, cmd.trim().replaceAll(" ", ""), value));
            // The next copy starts after "</c>", so the closing tag never reaches the output.
            endIndex = strEndIndex + PATTERN_SOURCE_END.length();
        }
        if (endIndex < template.length()) {
            result.append(template.substring(endIndex));
        }
        return result.toString();
    }

}
