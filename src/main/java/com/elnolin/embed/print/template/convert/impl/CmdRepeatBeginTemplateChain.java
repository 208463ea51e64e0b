/*
 * Merges a unit whose CDATA body starts with another unit opening into one opening that joins both
 * commands with a colon. Rescanning makes deeper nesting collapse fully.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 命令循环开始<br/>
 */
public class CmdRepeatBeginTemplateChain extends AbstractRegexRestartTemplateChain {
    private static final String PATTERN_SOURCE = "<unit cmd='([^']+)'><\\!\\[CDATA\\[<unit cmd='([^']+)'>";
    /**
     * The outer command comes first, so "x" around "y" becomes cmd 'x:y'.
     */
    private static final String FORMAT_RESULT = "<unit cmd='%1$s:%2$s'>";
    private static final Pattern PATTERN = Pattern.compile(PATTERN_SOURCE);

    public CmdRepeatBeginTemplateChain() {
    }

    public CmdRepeatBeginTemplateChain(ITemplateChain next) {
        super(next);
    }

    @Override
    String format(Matcher matcher, int len) {
        return String.format(FORMAT_RESULT, matcher.group(1), matcher.group(2));
    }

    @Override
    Pattern getPattern() {
        return PATTERN;
    }

}
