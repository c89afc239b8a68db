package resume.app.ui.screens.shared.support.template.pager;

/**
 * One CV template: its label and its layout.
 */
public class TemplateItem {
    public String name;
    public int layoutId;

    public TemplateItem(String name, int layoutId) {
        this.name = name;
        this.layoutId = layoutId;
    }
}
