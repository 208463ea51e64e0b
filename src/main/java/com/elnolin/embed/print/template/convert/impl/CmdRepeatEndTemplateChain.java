/*
 * Collapses an inner "</unit>" directly followed by the outer CDATA end and "</unit>" into a
 * single "</unit>". Rescanning reduces several nested closings to one; in the chain this runs
 * before the opening merge.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 命令循环结束<br/>
 */
public class CmdRepeatEndTemplateChain extends AbstractRegexRestartTemplateChain {
    private static final String PATTERN_SOURCE = "</unit>\\]\\]></unit>";
    private static final String FORMAT_RESULT = "</unit>";
    private static final Pattern PATTERN = Pattern.compile(PATTERN_SOURCE);

    public CmdRepeatEndTemplateChain() {
    }

    public CmdRepeatEndTemplateChain(ITemplateChain next) {
        super(next);
    }

    @Override
    Pattern getPattern() {
        return PATTERN;
    }

    @Override
    String format(Matcher matcher, int len) {
        return FORMAT_RESULT;
    }

}
