/*
 * Builds a chain of template transformers. Each link first passes the input to its next link, then
 * runs its own preProcess hook, then doProcess, so the innermost link transforms the text first
 * and the outermost link last.
 */
package com.elnolin.embed.print.template.convert;

public abstract class AbstractTemplateChain implements ITemplateChain {
    private ITemplateChain nextChain;

    public AbstractTemplateChain() {
    }

    public AbstractTemplateChain(ITemplateChain nextChain) {
        this.nextChain = nextChain;
    }

    @Override
    public String process(String template) {
        return doProcess(preProcess(nextChain != null ? nextChain.process(template) : template));
    }

    abstract protected String doProcess(String template);

    /**
     * 执行处理前方法</br>
     */
    protected String preProcess(String template) {
        return template;
    }
}
