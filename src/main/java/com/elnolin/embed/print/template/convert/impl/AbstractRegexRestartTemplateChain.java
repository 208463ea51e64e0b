/*
 * Replaces every match of the subclass pattern with the text returned by format, then rescans the
 * whole result, recursing until a pass finds no match. Because replacements are scanned again,
 * format must produce text that eventually stops matching, or the recursion continues.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;
import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 替换后重新匹配，直到没有匹配为止
 */
public abstract class AbstractRegexRestartTemplateChain extends AbstractTemplateChain {

    public AbstractRegexRestartTemplateChain() {
    }

    public AbstractRegexRestartTemplateChain(ITemplateChain next) {
        super(next);
    }

    @Override
    protected String doProcess(String template) {
        Matcher matcher = getPattern().matcher(template);
        StringBuilder result = new StringBuilder();
        int lastIndex = 0;
        boolean matchRight = false;
        while (matcher.find()) {
            matchRight = true;
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            result.append(template.substring(lastIndex, startIndex));
            // len is the length of the matched text; format may use it or ignore it.
            result.append(format(matcher, endIndex - startIndex));
            lastIndex = endIndex;
        }
        if (lastIndex < template.length()) {
            result.append(template.substring(lastIndex));
        }
        if (!matchRight) {
            return result.toString();
        }
        // For example, "<unit cmd='a'><![CDATA[<unit cmd='b'><![CDATA[<unit cmd='c'>" becomes
        // "<unit cmd='a:b'><![CDATA[<unit cmd='c'>" on the first pass and "<unit cmd='a:b:c'>" on
        // the second.
        return doProcess(result.toString());
    }

    abstract String format(Matcher matcher, int len);

    /**
     * 获取命令匹配器
     */
    abstract Pattern getPattern();

}
