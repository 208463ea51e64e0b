/*
 * Base class for top-level template pages. Each initActivity overload of AbstractTemplateAcitvity
 * is overridden here only to pass the same arguments to the parent, so the title, right-button,
 * background, network and error-view setup all behave exactly as in the parent.
 */
package elnolin.rest.phone.openshopmodule.template;

import com.alnotra.common.IBind;

/**
 * @描述: 模版一级页面
 */
public abstract class AbstractTemplateMainActivity extends AbstractTemplateAcitvity {

    @Override
    protected void initActivity(int title, int right, int bg) {
        super.initActivity(title, right, bg);
    }

    @Override
    protected void initActivity(String name, int right, int bg) {
        super.initActivity(name, right, bg);
    }

    @Override
    protected void initActivity(int title, int right, int bg, boolean isBack) {
        super.initActivity(title, right, bg, isBack);
    }

    @Override
    protected void initActivity(String name, int right, int bg, boolean isBack) {
        super.initActivity(name, right, bg, isBack);
    }

    @Override
    protected void initActivity(boolean network_enable, int page_view, int ovservable_view, int error_refresh) {
        super.initActivity(network_enable, page_view, ovservable_view, error_refresh);
    }

    @Override
    protected void initActivity(boolean network_enable, boolean right_visible, int page_view, int ovservable_view, int error_refresh) {
        super.initActivity(network_enable, right_visible, page_view, ovservable_view, error_refresh);
    }

    @Override
    protected void initActivity(boolean network_enable, String title, int page_view, int ovservable_view) {
        super.initActivity(network_enable, title, page_view, ovservable_view);
    }

    /**
     * Passes the IBind along with the title, right and background resources, just as the parent
     * receives them.
     */
    protected void initActivity(int title, int right, int bg, IBind bind) {
        super.initActivity(title, right, bg, bind);
    }

    protected void initActivity(String name, int right, int bg, IBind bind) {
        super.initActivity(name, right, bg, bind);
    }

    /**
     * The boolean flags for the right button and phone-only name go to the parent unchanged.
     */
    @Override
    protected void initActivity(int title, int right, int bg, boolean show_right, boolean onlyphonename) {
        super.initActivity(title, right, bg, show_right, onlyphonename);
    }

    /**
     * The pop-up and top-right visibility flags go to the parent as given.
     */
    @Override
    protected void initActivity(int title, int right, int bg, boolean show_popright, boolean show_topright, boolean onlyphonename) {
        super.initActivity(title, right, bg, show_popright, show_topright, onlyphonename);
    }
}
