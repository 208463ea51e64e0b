/*
 * Performs one left-to-right pass that replaces each non-overlapping match of the subclass pattern
 * with format's result. Replacement text is not rescanned, so output that matches the pattern
 * again is kept as is.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;
import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractRegexTemplateChain extends AbstractTemplateChain {

    public AbstractRegexTemplateChain() {
    }

    public AbstractRegexTemplateChain(ITemplateChain next) {
        super(next);
    }

    @Override
    protected String doProcess(String template) {
        Matcher matcher = getPattern().matcher(template);
        StringBuilder result = new StringBuilder();
        int lastIndex = 0;
        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            result.append(template.substring(lastIndex, startIndex));
            // len is end minus start of the match, the full matched width.
            result.append(format(matcher, endIndex - startIndex));
            lastIndex = endIndex;
        }
        // Copies the text after the last match; with no match the whole template is copied
        // unchanged.
        if (lastIndex < template.length()) {
            result.append(template.substring(lastIndex));
        }
        return result.toString();
    }

    abstract String format(Matcher matcher, int len);

    /**
     * 获取命令匹配器
     */
    abstract Pattern getPattern();


}
